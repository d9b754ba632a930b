/*
 * Binds CustomBean.DataBean customer entries through BaseQuickAdapter's convert, one row each.
 * Each row shows a head image loaded with Picasso, the WeChat authorization text, and either the
 * source code or an image view. It also shows a phone view only when a number exists, plus the
 * WeChat number and the last visit time. Four child views are registered as click targets for the
 * adapter's item-child click listener.
 */
package com.dt.cd.futurehouseapp.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dt.cd.futurehouseapp.R;
import com.dt.cd.futurehouseapp.bean.CustomBean;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class CustomShopAdapter extends BaseQuickAdapter<CustomBean.DataBean, BaseViewHolder> {
    private Context context;

    public CustomShopAdapter(int layoutResId, @Nullable List<CustomBean.DataBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(final BaseViewHolder helper, CustomBean.DataBean item) {
        TextView num_code = helper.getView(R.id.num_code);
        ImageView img = helper.getView(R.id.img);
        TextView call_phone = helper.getView(R.id.phone);
        // getImage must not be null. An empty value shows the default head image.
        if (item.getImage().length() > 0) {
            // The default head image shows while loading and on a failed load. In the else branch,
            // the pending request is cancelled so a recycled view's earlier load cannot replace
            // the default.
            Picasso.with(context)
                    .load(item.getImage())
                    .placeholder(R.drawable.boy)
                    .error(R.drawable.boy)
                    .into((CircleImageView) helper.getView(R.id.head_img));
        } else {
            Picasso.with(context).cancelRequest((CircleImageView) helper.getView(R.id.head_img));
            helper.setImageResource(R.id.head_img, R.drawable.boy);
        }

        // Only the value 1 counts as authorized, and any other value shows the not-authorized
        // text.
        if (item.getVx_authority() == 1) {
            helper.setText(R.id.wx, "微信已授权");
        } else {
            helper.setText(R.id.wx, "微信未授权");
        }

        // getSource_code must not be null. Exactly one of the code text and the img view is
        // visible after this block.
        if (item.getSource_code().length() > 0) {
            num_code.setText(item.getSource_code());
            num_code.setVisibility(View.VISIBLE);
            img.setVisibility(View.GONE);
        } else {
            num_code.setVisibility(View.GONE);
            img.setVisibility(View.VISIBLE);
        }

        // getTel must not be null. An empty number hides the phone view, which is also one of the
        // click targets registered below.
        if(item.getTel().length()==0){
            call_phone.setVisibility(View.GONE);
        }else {
            call_phone.setVisibility(View.VISIBLE);
        }
        helper.setText(R.id.name,item.getVx_number())
                .setText(R.id.time,"最近访问:"+item.getVisit_time());

        // BaseQuickAdapter reports taps on these four child views to its item-child click
        // listener, together with the row position.
        helper.addOnClickListener(R.id.img)
                .addOnClickListener(R.id.phone)
                .addOnClickListener(R.id.wx_copy)
                .addOnClickListener(R.id.delete);
    }
}
