/*
 * Binds RentShop.DataBean items to rental list rows showing a picture, a layout summary, the
 * monthly rent and the rent way, plus share and remove child-click targets.
 */
package com.dt.cd.futurehouseapp.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dt.cd.futurehouseapp.R;
import com.dt.cd.futurehouseapp.bean.RentShop;
import com.squareup.picasso.Picasso;

import java.util.List;

public class RentShopAdapter extends BaseQuickAdapter<RentShop.DataBean, BaseViewHolder> {

    private Context context;

    public RentShopAdapter(int layoutResId, @Nullable List<RentShop.DataBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, RentShop.DataBean item) {
        if (item.getImage().length() > 0) {
            Picasso.with(context).load(item.getImage()).placeholder(R.drawable.def).error(R.drawable.def).into((ImageView) helper.getView(R.id.img));
        }
        // Room and ting are joined with no separator, then acreage and direction follow after
        // slashes. For example, room "A", ting "B", acreage "60" and direction "S" give "AB/60/S".
        // The money text ends with a dot, so the rent way in the price view reads as its
        // continuation.
        helper.setText(R.id.title, item.getRoom() + item.getTing() + "/" + item.getAcreage() + "/" + item.getDirection()).setText(R.id.money, item.getPrice() + "元/月  ·").setText(R.id.price, item.getRent_way());
        // The price view holds the rent way rather than a price, so it is recoloured with
        // shop_txt_color.
        helper.setTextColor(R.id.price, context.getResources().getColor(R.color.shop_txt_color));
        helper.addOnClickListener(R.id.share);
        helper.addOnClickListener(R.id.remove);
    }
}
