/*
 * Shows a list of CallBean contacts in a RecyclerView, one call_item row each with a picture, a
 * name and a phone number. The constructor stores a reference to the caller's list, which is read
 * on every bind and count. onBindViewHolder fills the row, then, if a listener has been set,
 * attaches click and long-click handlers that pass the row's current position to it.
 */
package com.dt.cd.futurehouseapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dt.cd.futurehouseapp.R;
import com.dt.cd.futurehouseapp.bean.CallBean;

import java.util.List;

public class CallAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<CallBean> stringList;

    public void setmOnItemClickListener(CallAdapter.OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    /**
     * Read only inside onBindViewHolder, so rows bound before a listener is set get no click
     * handlers until they are bound again.
     */
    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
        void onItemLongClick(View view, int position);
    }


    public CallAdapter(Context context, List<CallBean> stringList) {
        this.context = context;
        this.stringList = stringList;
    }

    @Override
    public @NonNull RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row uses the same layout, so viewType is ignored. attachToRoot is false because
        // the RecyclerView adds the row to itself.
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.call_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MyViewHolder) {
            ((MyViewHolder) holder).img.setImageBitmap(stringList.get(position).getBitmap());
            ((MyViewHolder) holder).txt_name.setText(stringList.get(position).getName());
            ((MyViewHolder) holder).tv_phone.setText(stringList.get(position).getPhoneNum());
        }

        //如果设置了回调，则设置点击事件
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read when the click happens rather than taken from the bind,
                    // so a row that moved after binding reports where it is now.
                    int layoutPosition = holder.getLayoutPosition();
                    mOnItemClickListener.onItemClick(holder.itemView,layoutPosition);
                }
            });

           holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    int layoutPosition = holder.getLayoutPosition();
                    mOnItemClickListener.onItemLongClick(holder.itemView,layoutPosition);
                    // Returning true consumes the long press, so the plain click handler does not
                    // also fire for it.
                    return true;
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return stringList.size();
    }

    /**
     * Looks up the row's child views once, when the holder is created, so binding does not search
     * the view tree on each bind.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView img;
        TextView txt_name, tv_shop, tv_phone;


        public MyViewHolder(@NonNull View view) {
            super(view);
            img = view.findViewById(R.id.img);
            txt_name = view.findViewById(R.id.name);
            tv_shop = view.findViewById(R.id.shop);
            tv_phone = view.findViewById(R.id.phone_num);
        }
    }
}
