/*
 * Binds CuRecord.DataBean activity entries through BaseQuickAdapter, which calls convert for each
 * row with a holder for the given layout. convert builds the title from the record's type and
 * house_type, fills in or hides the listing block from house_info, and sets the creation time. For
 * type, 1 gives the "shared" wording and 2 the "viewed" wording. For house_type, 0 is a store, 1 a
 * second-hand listing, 2 a rental and 3 or 4 a shop.
 */
package com.dt.cd.futurehouseapp.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dt.cd.futurehouseapp.R;
import com.dt.cd.futurehouseapp.bean.CuRecord;
import com.squareup.picasso.Picasso;

import java.util.List;

public class CuDetailAdapter extends BaseQuickAdapter<CuRecord.DataBean, BaseViewHolder> {
    private Context context;

    public CuDetailAdapter(int layoutResId, @Nullable List<CuRecord.DataBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CuRecord.DataBean item) {

        // A type other than 1 or 2, or a house_type outside 0 to 4, sets no title text in this
        // call.
        if (item.getType() == 1) {
            if (item.getHouse_type() == 0) {
                helper.setText(R.id.title, "分享了门店");
            } else if (item.getHouse_type() == 1) {
                helper.setText(R.id.title, "分享了二手房房源");
            } else if (item.getHouse_type() == 2) {
                helper.setText(R.id.title, "分享了租房房源");
            } else if (item.getHouse_type() == 3|| item.getHouse_type() ==4) {
                helper.setText(R.id.title, "分享了商铺房源");
            }
        } else if (item.getType() == 2) {
            if (item.getHouse_type() == 0) {
                helper.setText(R.id.title, "查看了门店");
            } else if (item.getHouse_type() == 1) {
                helper.setText(R.id.title, "查看了二手房房源");
            } else if (item.getHouse_type() == 2) {
                helper.setText(R.id.title, "查看了租房房源");
            } else if (item.getHouse_type() == 3|| item.getHouse_type() ==4) {
                helper.setText(R.id.title, "查看了商铺房源");
            }
        }
        // A null house_info hides the whole image block. Otherwise getCover_image must not be
        // null, and an empty value shows the default cover.
        if(item.getHouse_info()!=null){
            helper.getView(R.id.rl_img).setVisibility(View.VISIBLE);
            if(!item.getHouse_info().getCover_image().isEmpty()){
                // The default cover shows while the image loads and also replaces it if the load
                // fails.
                Picasso.with(context)
                        .load(item.getHouse_info().getCover_image())
                        .placeholder(R.drawable.def)
                        .error(R.drawable.def)
                        .into((ImageView) helper.getView(R.id.img));
            }else {
                // The holder's image view is reused across rows, so any pending load for a
                // previous row is cancelled before the default cover is set.
                Picasso.with(context).cancelRequest((ImageView) helper.getView(R.id.img));
                helper.setImageResource(R.id.img, R.drawable.def);
            }
            // For example, room 3 and hall 2 give the text 3室2厅, and area 89 gives 89㎡.
            helper.setText(R.id.name,item.getHouse_info().getOuter_title())
                    .setText(R.id.room,item.getHouse_info().getRoom()+"室"+item.getHouse_info().getHall()+"厅")
                    .setText(R.id.size,item.getHouse_info().getArea()+"㎡")
                    .setText(R.id.cost,item.getHouse_info().getPrice())
                    .setText(R.id.time,item.getCreate_time());
        }else {
            helper.getView(R.id.rl_img).setVisibility(View.GONE);
        }
        // Set after the branch so the time shows even when house_info is null and the image block
        // is hidden.
        helper.setText(R.id.time,item.getCreate_time());
    }

}
