/*
 * Lists ErpList staff records in the same call_item row layout, loading each avatar from a URL
 * with Picasso into a circular image. onBindViewHolder fills in the avatar, a line joining
 * role_name and dname with a hyphen, the user name and a hyphenated phone number. When a listener
 * has been set, it also attaches click and long-click handlers that report the row's current
 * layout position. The constructor stores a reference to the caller's list, and getItemCount and
 * binding read that list directly.
 */
package com.dt.cd.futurehouseapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dt.cd.futurehouseapp.R;
import com.dt.cd.futurehouseapp.bean.ErpList;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class CallErpAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<ErpList> stringList;

    /**
     * The listener is read only while binding, so it must be set before rows are bound for their
     * clicks to be reported.
     */
    public void setmOnItemClickListener(CallErpAdapter.OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
        void onItemLongClick(View view, int position);
    }


    public CallErpAdapter(Context context, List<ErpList> stringList) {
        this.context = context;
        this.stringList = stringList;
    }

    @Override
    public @NonNull RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // One layout for all rows, so viewType is ignored. attachToRoot is false because the
        // RecyclerView attaches the row itself.
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.call_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MyViewHolder) {

            // getPhoto must not be null. An empty string shows the default avatar.
            if(!stringList.get(position).getPhoto().isEmpty()){
                // The default avatar shows while the image loads and replaces it if the load
                // fails. resize(100,100) scales the bitmap to 100 by 100 pixels before it is set.
                Picasso.with(context)
                        .load(stringList.get(position).getPhoto())
                        .placeholder(R.drawable.boy)
                        .error(R.drawable.boy)
                        .resize(100,100)
                        .into(((MyViewHolder) holder).img);
            }else {
                // Cancelling is needed because the view is recycled. A load still running for an
                // earlier row would otherwise overwrite the default avatar when it finishes.
                Picasso.with(context).cancelRequest(((MyViewHolder) holder).img);
                ((MyViewHolder) holder).img.setImageResource(R.drawable.boy);
            }

            ((MyViewHolder) holder).tv_shop.setText(stringList.get(position).getRole_name()+"-"+stringList.get(position).getDname());
            ((MyViewHolder) holder).txt_name.setText(stringList.get(position).getUsername());

            // Only an 11-character account is shown, split 3-4-4; for example 12345678901 becomes
            // 123-4567-8901. Any other length leaves the phone text empty.
            if(stringList.get(position).getAccount().length()==11) {
                // getAccount must not be null. The substring end indices are exclusive, so the
                // three pieces are characters 0 to 2, 3 to 6 and 7 to 10.
                String str1 = stringList.get(position).getAccount().substring(0, 3);
                String str2 = stringList.get(position).getAccount().substring(3, 7);
                String str3 = stringList.get(position).getAccount().substring(7, stringList.get(position).getAccount().length());

                ((MyViewHolder) holder).tv_phone.setText(str1 + "-" + str2 + "-" + str3);
            }else {
                ((MyViewHolder) holder).tv_phone.setText("");
            }

        }

        //如果设置了回调，则设置点击事件
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read at click time, not captured during binding, so the
                    // listener gets the row's position after any moves.
                    int layoutPosition = holder.getLayoutPosition();
                    mOnItemClickListener.onItemClick(holder.itemView,layoutPosition);
                }
            });

            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    int layoutPosition = holder.getLayoutPosition();
                    mOnItemClickListener.onItemLongClick(holder.itemView,layoutPosition);
                    // Returning true consumes the long press, so the ordinary click handler is not
                    // also triggered.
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
     * img is a CircleImageView, so the avatar is drawn cropped to a circle.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        CircleImageView img;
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
