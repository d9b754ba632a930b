/*
 * Shows a list of grab items in a RecyclerView: each row inflates grab_item, MyViewHolder looks up
 * its views once, and bind fills them from one GrabList.DataBean. The list passed to the
 * constructor is stored as given and its size is the item count, so callers that change it must
 * notify the adapter. An optional OnItemClickListener, set through setmOnItemClickListener, gets
 * click and long-click events together with the row's layout position.
 */
package com.dt.cd.futurehouseapp.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dt.cd.futurehouseapp.R;
import com.dt.cd.futurehouseapp.bean.GrabList;

import java.util.List;

public class GrabAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<GrabList.DataBean> mList;
    /**
     * Stays null until setmOnItemClickListener is called; rows bound while it is null get no click
     * handlers.
     */
    private OnItemClickListener mOnItemClickListener;


    public GrabAdapter(Context mContext, List<GrabList.DataBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    /**
     * Only rows bound after this call get the listener, so set it before the adapter is attached
     * or rebind the visible rows.
     */
    public void setmOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so RecyclerView adds the view itself while the parent still
        // supplies layout params.
        View view = LayoutInflater.from(mContext).inflate(R.layout.grab_item,parent,false);
        return new MyViewHolder(view);
    }

    /**
     * The cast holds because onCreateViewHolder only ever returns MyViewHolder.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        ((MyViewHolder) holder).bind(mList.get(position));
        // New listener objects are set on every bind, replacing those from the row's previous
        // item.
        if (mOnItemClickListener!=null){
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The position is read when the click happens, not captured at bind time, so
                    // it reflects where the row sits after items move.
                    int layoutPosition = holder.getLayoutPosition();
                    mOnItemClickListener.onItemClick(holder.itemView,layoutPosition);
                }
            });
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {

                    int layoutPosition = holder.getLayoutPosition();
                    mOnItemClickListener.onItemLongClick(holder.itemView,layoutPosition);
                    // Returning true consumes the long press, so the normal click does not also
                    // fire.
                    return true;
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // The list must be non-null; its size is read directly.
        return mList.size();
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tv_house;
        TextView tv_type;
        TextView tv_date;
        TextView tv_detail;
        TextView tv_cost;
        TextView tv_btn;
        ImageView imageView;
        public MyViewHolder(View itemView) {
            super(itemView);
            tv_house = itemView.findViewById(R.id.house);
            tv_type = itemView.findViewById(R.id.type);
            tv_date = itemView.findViewById(R.id.date);
            tv_detail = itemView.findViewById(R.id.detail);
            tv_cost = itemView.findViewById(R.id.cost);
            imageView = itemView.findViewById(R.id.img);
            tv_btn = itemView.findViewById(R.id.grab_btn);
        }

        public void bind(GrabList.DataBean bean) {
            tv_house.setText(bean.getVname());
            tv_type.setText("("+bean.getType_name()+")");
            tv_date.setText(bean.getCreate_time());

            // data_type 4 takes the else branch, where room is not a room count but a transfer
            // fee.
            if (bean.getData_type() !=4 ) {
                // Types below 7 other than 4 include the name and room count, e.g. room "3" gives
                // "name/3室/area/decoration/house type".
                if (bean.getData_type() < 7) {
                    tv_detail.setText(bean.getName() + "/" + bean.getRoom() + "室" + "/" + bean.getBuildarea() + "/" + bean.getDecoration_type() + "/" + bean.getHouse_type());
                } else if (bean.getData_type() == 10 || bean.getData_type() == 12) {
                    tv_detail.setText(bean.getBuildarea() + "/" + bean.getDecoration_type() + "/" + bean.getHouse_type());
                } else {
                    // Remaining types of 7 or more add the room count only when it is non-empty;
                    // getRoom must not return null.
                    if (bean.getRoom().length() == 0) {
                        tv_detail.setText(bean.getBuildarea() + "/" + bean.getDecoration_type() + "/" + bean.getHouse_type());
                    } else {
                        tv_detail.setText(bean.getRoom() + "室" + "/" + bean.getBuildarea() + "/" + bean.getDecoration_type() + "/" + bean.getHouse_type());
                    }
                }
                // type_ps is tested by substring in order (sale, purchase, rental), and anything
                // matching none gets the rent-request icon with a budget phrase.
                if (bean.getType_ps().contains("出售")) {
                    imageView.setImageResource(R.drawable.sale);
                    // Html.fromHtml renders the price in larger blue text, so a price of "100万"
                    // reads "愿以100万出售" with the amount highlighted.
                    String cost ="愿以"+ "<font color = '#3072F6'><big>"+bean.getPrice()+"</big></font>"+"出售";
                    tv_cost.setText(Html.fromHtml(cost));
                } else if (bean.getType_ps().contains("求购")) {
                    imageView.setImageResource(R.drawable.purchases);
                    String cost ="预算为"+"<font color = '#3072F6'><big>"+bean.getPrice()+"</big></font>";
                    tv_cost.setText(Html.fromHtml(cost));
                } else if (bean.getType_ps().contains("出租")) {
                    imageView.setImageResource(R.drawable.lease);
                    String cost ="愿以"+"<font color = '#3072F6'><big>"+bean.getPrice()+"</big></font>"+"出租";
                    tv_cost.setText(Html.fromHtml(cost));
                } else {
                    imageView.setImageResource(R.drawable.rent_request);
                    String cost = "预算为" + "<font color = '#3072F6'><big>"+ bean.getPrice() + "</big></font>";
                    tv_cost.setText(Html.fromHtml(cost));
                }
            }else {
                tv_detail.setText(bean.getName() +"/"+ bean.getBuildarea() + "/" + bean.getDecoration_type() + "/" + bean.getHouse_type());
                // A room value longer than one character is appended as the transfer fee; length 0
                // or 1 shows only the rent price.
                if (bean.getRoom().length()>1){
                    imageView.setImageResource(R.drawable.lease);
                    String cost ="愿以"+"<font color = '#3072F6'><big>"+bean.getPrice()+"</big></font>"+"出租,转让费为"+"<font color = '#3072F6'><big>"+bean.getRoom()+"</big></font>";
                    tv_cost.setText(Html.fromHtml(cost));
                }else {
                    imageView.setImageResource(R.drawable.lease);
                    String cost ="愿以"+"<font color = '#3072F6'><big>"+bean.getPrice()+"</big></font>"+"出租";
                    tv_cost.setText(Html.fromHtml(cost));
                }
            }

        }
    }

    /**
     * Both callbacks receive the row view and its layout position at the time of the event.
     */
    public interface  OnItemClickListener{
        void onItemClick(View view,int postion);
        void onItemLongClick(View view,int position);
    }
}
