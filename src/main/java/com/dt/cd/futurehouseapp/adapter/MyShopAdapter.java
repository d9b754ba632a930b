/*
 * Binds MyShop.DataBean items to list rows showing a picture, the name, the total price in 万 and
 * the unit price in 万/㎡. Each row also has share and remove buttons whose taps go to the adapter's
 * child-click listener.
 */
package com.dt.cd.futurehouseapp.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dt.cd.futurehouseapp.R;
import com.dt.cd.futurehouseapp.bean.MyShop;
import com.squareup.picasso.Picasso;

import java.util.List;

public class MyShopAdapter extends BaseQuickAdapter<MyShop.DataBean, BaseViewHolder> {

    private Context context;

    public MyShopAdapter(int layoutResId, @Nullable List<MyShop.DataBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyShop.DataBean item) {
        // An empty image string skips Picasso. Otherwise def shows while the image loads and also
        // when loading fails.
        if (item.getImage().length() > 0) {
            Picasso.with(context).load(item.getImage()).placeholder(R.drawable.def).error(R.drawable.def).into((ImageView) helper.getView(R.id.img));
        }

        helper.setText(R.id.title, item.getName()).setText(R.id.money, item.getPrice() + "万").setText(R.id.price, item.getUnit_price() + "万/㎡");
        // Registering share and remove routes their taps to the item-child click listener set on
        // this adapter.
        helper.addOnClickListener(R.id.share);
        helper.addOnClickListener(R.id.remove);
    }
}
