/*
 * Fills each cell of a TypeBean list with the name and the drawable that getImge supplies.
 */
package com.dt.cd.futurehouseapp.adapter;

import android.content.Context;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dt.cd.futurehouseapp.R;
import com.dt.cd.futurehouseapp.bean.TypeBean;

import java.util.List;

public class TypeAdapter extends BaseQuickAdapter<TypeBean, BaseViewHolder> {

    private Context context;

    public TypeAdapter(int layoutResId, @Nullable List<TypeBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, TypeBean item) {
        // setImageResource takes a resource id, so getImge must return a drawable resource id, not
        // a path or URL.
        helper.setImageResource(R.id.img, item.getImge());
        helper.setText(R.id.tv_name, item.getName());
    }
}
