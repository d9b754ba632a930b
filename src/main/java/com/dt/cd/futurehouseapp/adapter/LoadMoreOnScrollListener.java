/*
 * Requests the next page when a list driven by a LinearLayoutManager is scrolled to its end,
 * passing a page counter that starts at 1. The loading flag blocks repeat requests until the item
 * count grows past the count recorded earlier.
 */
package com.dt.cd.futurehouseapp.adapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView 滚动到末尾时回调 onLoadMore 加载下一页
 */

public abstract class LoadMoreOnScrollListener extends RecyclerView.OnScrollListener {

    private int currentPage = 0;
    private int visibleItemCount, totalItemCount, firstVisibleItem;
    private int previousTotal = 0;
    private boolean loading = true;
    private LinearLayoutManager mLinearLayoutManager;

    public LoadMoreOnScrollListener(LinearLayoutManager linearLayoutManager) {
        this.mLinearLayoutManager = linearLayoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        visibleItemCount = recyclerView.getChildCount();
        totalItemCount = mLinearLayoutManager.getItemCount();
        firstVisibleItem = mLinearLayoutManager.findFirstVisibleItemPosition();
        // loading clears only when items are added. For example, with previousTotal 0, a first
        // page of 20 items unblocks requests and records 20.
        if (loading) {
            if (totalItemCount > previousTotal) {
                loading = false;
                previousTotal = totalItemCount;
            }
        }
        // Fires once the first visible position reaches total minus visible. With 20 items, 5
        // visible and first 15, the test is 15 ≤ 15, so page 1 is requested.
        if (!loading && (totalItemCount - visibleItemCount) <= (firstVisibleItem)) {
            currentPage++;
            onLoadMore(currentPage);
            loading = true;
        }
    }

    public abstract void onLoadMore(int currentPage);
}
