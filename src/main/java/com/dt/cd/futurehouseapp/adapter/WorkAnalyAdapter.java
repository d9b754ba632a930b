/*
 * Adapts a list of SellShop.DataBean items to BaseQuickAdapter rows built from the layout passed
 * to the constructor.
 */
package com.dt.cd.futurehouseapp.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dt.cd.futurehouseapp.bean.SellShop;

import java.util.List;

public class WorkAnalyAdapter extends BaseQuickAdapter<SellShop.DataBean, BaseViewHolder> {
    public WorkAnalyAdapter(int layoutResId, @Nullable List<SellShop.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SellShop.DataBean item) {

    }
}
