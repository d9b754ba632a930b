/*
 * Binds a list of MainItem cells (icon resource and label) to main_item rows of a RecyclerView.
 * Taps and long presses go to one listener that the caller sets through setmOnItemClickListener.
 * That listener is read only when a row is touched, so it has to be set before the first touch.
 * The list is stored as given, so getItemCount follows whatever size it has at each call.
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
import com.dt.cd.futurehouseapp.bean.MainItem;

import java.util.List;

public class MainFragAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<MainItem> list;
    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
        void onItemLongClick(View view, int position);
    }

    /**
     * Replaces any earlier listener; the adapter holds only one at a time.
     */
    public void setmOnItemClickListener(MainFragAdapter.OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public MainFragAdapter(Context context, List<MainItem> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public @NonNull RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.main_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder always builds a MyViewHolder, so this check passes for every row the
        // adapter creates.
        if (holder instanceof MyViewHolder) {
            ((MyViewHolder) holder).img.setImageResource(list.get(position).getImg());
            ((MyViewHolder) holder).name.setText(list.get(position).getName());
        }
        // The listeners are set again on every bind. They report holder.getLayoutPosition() at
        // touch time, not the position passed in, so a row that has moved since binding reports
        // where it is now.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mOnItemClickListener.onItemClick(holder.itemView, holder.getLayoutPosition());
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                mOnItemClickListener.onItemLongClick(holder.itemView, holder.getLayoutPosition());
                // Consumed, so a long press does not also open the page.
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up the icon and label views once per created row, so rebinding a recycled row does not
     * search the layout again.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView img;
        TextView name;

        public MyViewHolder(@NonNull View view) {
            super(view);
            img = view.findViewById(R.id.main_item_img);
            name = view.findViewById(R.id.main_item_name);
        }
    }
}
