/*
 * Dialog with a title, a filter box and a list, built through the nested Builder: the caller sets
 * the strings, title and listener, and Builder.show creates, fills and shows the dialog. It
 * filters over its own copy of the strings, so the caller's list is left untouched. A tap reads
 * the string from the filtered list, closes the dialog and reports the string with its index in
 * the full list. setDialogWindowAttr resizes the window of an existing dialog, such as the one
 * show returns.
 */
package com.dt.cd.futurehouseapp.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dt.cd.futurehouseapp.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A titled list of strings with a filter box. A tap hands the string and its position in the full
 * list to the listener and closes the dialog.
 */
public class SerachSSDialog extends Dialog {

    public SerachSSDialog(Context context) {
        super(context);
    }

    /**
     * Sizes the window to the given fractions of the screen, e.g. 0.8 and 0.8.
     */
    public void setDialogWindowAttr(double width, double height, Activity activity) {
        Window window = getWindow();
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = window.getAttributes();
        // Fractions are multiplied by the screen size in pixels and truncated; a 1080px-wide
        // screen at 0.8 gives 864.
        params.width = (int) (metrics.widthPixels * width);
        params.height = (int) (metrics.heightPixels * height);
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
    }

    public static class Builder {

        public interface OnSelectedListiner {
            void onSelected(String result, int pos);
        }

        private Context context;
        private List<String> listData;
        private String title;
        private OnSelectedListiner listiner;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setListData(List<String> listData) {
            this.listData = listData;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setSelectedListiner(OnSelectedListiner listiner) {
            this.listiner = listiner;
            return this;
        }

        public SerachSSDialog show() {
            final SerachSSDialog dialog = new SerachSSDialog(context);
            // Must run before setContentView, because window features cannot be requested once
            // content has been added.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_search_select, null);
            dialog.setContentView(view);
            ((TextView) view.findViewById(R.id.dialog_title)).setText(title);
            // setListData must have been called before show. The copy is taken at this moment, so
            // later changes to the caller's list do not reach the dialog.
            final List<String> all = new ArrayList<>(listData);
            // shown starts as the full list and backs the adapter; it is refilled in place on
            // every text change.
            final List<String> shown = new ArrayList<>(all);
            final ArrayAdapter<String> adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, shown);
            ListView listView = view.findViewById(R.id.dialog_list);
            listView.setAdapter(adapter);
            EditText search = view.findViewById(R.id.dialog_search);
            search.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    shown.clear();
                    for (String item : all) {
                        // Case-sensitive substring match on the trimmed text, and empty text
                        // matches every item, so clearing the box restores the full list. "jing"
                        // on [Beijing, Nanjing, Xian] gives [Beijing, Nanjing].
                        if (item.contains(s.toString().trim())) {
                            shown.add(item);
                        }
                    }
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                    // position refers to the filtered list, so the string is read from shown
                    // rather than all.
                    String result = shown.get(position);
                    dialog.dismiss();
                    // indexOf returns the first equal string, so duplicates report the first
                    // copy's position. After filtering to [Nanjing], a tap reports 1 when the full
                    // list is [Beijing, Nanjing, Xian].
                    listiner.onSelected(result, all.indexOf(result));
                }
            });
            dialog.show();
            return dialog;
        }
    }
}
