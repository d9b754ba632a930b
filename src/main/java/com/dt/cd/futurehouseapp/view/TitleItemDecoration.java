/*
 * Reserves a fixed band above each row whose tag differs from the tag of the row before it, and
 * paints a grey bar holding that tag into the band. getItemOffsets makes the gap and onDraw fills
 * it, and both decide through isGroupStart. isGroupStart reads the shared list by layout position,
 * so that list must hold the same rows, in the same order, as the adapter; setmDatas swaps it.
 * Sizes come from the display metrics: a 30dp bar, a 15dp text inset and 14sp text.
 */
package com.dt.cd.futurehouseapp.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dt.cd.futurehouseapp.bean.BaseIndexPinyinBean;

import java.util.List;

/**
 * Draws a letter header above the first row of each tag group of the phone book. The list is the
 * one the adapter shows (setmDatas when the adapter changes), read at draw time.
 */
public class TitleItemDecoration extends RecyclerView.ItemDecoration {

    private List<? extends BaseIndexPinyinBean> mDatas;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Bar height in pixels, for example 90 px at density 3; getItemOffsets and onDraw must use the
     * same value, or the bar and the gap would not line up.
     */
    private final int mTitleHeight;
    private final int mPaddingLeft;

    public TitleItemDecoration(Context context, List<? extends BaseIndexPinyinBean> datas) {
        mDatas = datas;
        float density = context.getResources().getDisplayMetrics().density;
        mTitleHeight = (int) (30 * density);
        mPaddingLeft = (int) (15 * density);
        mPaint.setTextSize(14 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    public void setmDatas(List<? extends BaseIndexPinyinBean> datas) {
        mDatas = datas;
    }

    /**
     * True when the row at position starts a new tag group.
     */
    private boolean isGroupStart(int position) {
        // A position outside the list, such as -1 or one past the end of a list swapped for a
        // shorter one, gets no header instead of an out-of-bounds read.
        if (position < 0 || position >= mDatas.size()) {
            return false;
        }
        // Row 0 always starts a group; after that a row starts one only when its tag differs from
        // the one above. For tags A, A, B, rows 0 and 2 get headers.
        return position == 0 || !mDatas.get(position).getTag().equals(mDatas.get(position - 1).getTag());
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        // Only the top inset is set, so a group's first row moves down by mTitleHeight and the
        // band above it is left for onDraw.
        outRect.set(0, isGroupStart(position) ? mTitleHeight : 0, 0, 0);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // The bar spans the list's inner width between its left and right padding.
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int position = params.getViewLayoutPosition();
            if (isGroupStart(position)) {
                // The bar ends where the child's top margin begins, so it fills exactly the gap
                // from getItemOffsets. It uses the child's current top, so the bar moves with the
                // row while scrolling.
                int bottom = child.getTop() - params.topMargin;
                int top = bottom - mTitleHeight;
                // The one Paint is shared, so its colour is set again for each bar: first the
                // background, then the text.
                mPaint.setColor(0xFFF2F2F2);
                c.drawRect(left, top, right, bottom, mPaint);
                mPaint.setColor(0xFF666666);
                Paint.FontMetrics metrics = mPaint.getFontMetrics();
                // Centres the text in the bar: ascent is negative and descent positive. With top
                // 0, height 90, ascent -39 and descent 10, the baseline is 45 + 14.5 = 59.5.
                float baseline = top + mTitleHeight / 2f - (metrics.ascent + metrics.descent) / 2;
                c.drawText(mDatas.get(position).getTag(), left + mPaddingLeft, baseline, mPaint);
            }
        }
    }
}
