/*
 * Binds SellShop.DataBean items to sale list rows showing a picture, a layout summary, the total
 * price in 万 and the unit price in 万/㎡, plus share and remove child-click targets.
 */
package com.dt.cd.futurehouseapp.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dt.cd.futurehouseapp.R;
import com.dt.cd.futurehouseapp.bean.SellShop;
import com.squareup.picasso.Picasso;

import java.util.List;

public class SellShopAdapter extends BaseQuickAdapter<SellShop.DataBean, BaseViewHolder> {

    private Context context;

    public SellShopAdapter(int layoutResId, @Nullable List<SellShop.DataBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, SellShop.DataBean item) {
        // Picasso runs only for a non-empty image string, and def covers both loading and failure.
        if (item.getImage().length() > 0) {
            Picasso.with(context).load(item.getImage()).placeholder(R.drawable.def).error(R.drawable.def).into((ImageView) helper.getView(R.id.img));
        }
        // Room and hall are joined with no separator, and m² is appended to the area. For example,
        // room "A", hall "B", area 90 and orientation "S" give "AB/90m²/S".
        helper.setText(R.id.title, item.getRoom() + item.getHall() + "/" + item.getUse_area() + "m²/" + item.getOrientations()).setText(R.id.money, item.getPrice() + "万").setText(R.id.price, item.getUnit_price() + "万/㎡");
        helper.addOnClickListener(R.id.share);
        helper.addOnClickListener(R.id.remove);
    }
}
