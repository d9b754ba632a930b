/*
 * Connects DataDetail2Activity's annotated fields to views in its layout and routes clicks on the
 * date and type icons to onViewClicked. The constructor looks up each id under a root view and
 * assigns the result to the matching field. unbind reverses this, clearing every field and both
 * click listeners. Since the first unbind drops the target, unbind may run only once per binding.
 */
package com.dt.cd.futurehouseapp.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dt.cd.futurehouseapp.R;

public class DataDetail2Activity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null marks a binding that has already been
     * released.
     */
    private DataDetail2Activity target;

    /**
     * The two clickable views are kept so unbind can detach the listeners installed on them.
     */
    private View dateView;
    private View typeView;

    @UiThread
    public DataDetail2Activity_ViewBinding(DataDetail2Activity target) {
        // Searches the whole window from its decor view, so the activity's content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DataDetail2Activity_ViewBinding(final DataDetail2Activity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws IllegalStateException, naming the quoted field, when the
        // id is missing or the view has another type.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.time1 = Utils.findRequiredViewAsType(source, R.id.time1, "field 'time1'", TextView.class);
        target.time2 = Utils.findRequiredViewAsType(source, R.id.time2, "field 'time2'", TextView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        target.area = Utils.findRequiredViewAsType(source, R.id.area, "field 'area'", TextView.class);
        // For clickable views, lookup and cast are split so the raw View can also be saved and
        // given a listener.
        view = Utils.findRequiredView(source, R.id.date, "field 'date' and method 'onViewClicked'");
        target.date = Utils.castView(view, R.id.date, "field 'date'", ImageView.class);
        dateView = view;
        // DebouncingOnClickListener suppresses rapid repeat clicks, so a fast double tap reaches
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.type, "field 'type' and method 'onViewClicked'");
        target.type = Utils.castView(view, R.id.type, "field 'type'", ImageView.class);
        typeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llType = Utils.findRequiredViewAsType(source, R.id.ll_type, "field 'llType'", LinearLayout.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.rvRight = Utils.findRequiredViewAsType(source, R.id.rv_right, "field 'rvRight'", RecyclerView.class);
        target.deal = Utils.findRequiredViewAsType(source, R.id.deal, "field 'deal'", RadioButton.class);
        target.house = Utils.findRequiredViewAsType(source, R.id.house, "field 'house'", RadioButton.class);
        target.cus = Utils.findRequiredViewAsType(source, R.id.cus, "field 'cus'", RadioButton.class);
        target.houseFollow = Utils.findRequiredViewAsType(source, R.id.house_follow, "field 'houseFollow'", RadioButton.class);
        target.cusFollow = Utils.findRequiredViewAsType(source, R.id.cus_follow, "field 'cusFollow'", RadioButton.class);
        target.look = Utils.findRequiredViewAsType(source, R.id.look, "field 'look'", RadioButton.class);
        target.cloud = Utils.findRequiredViewAsType(source, R.id.cloud, "field 'cloud'", RadioButton.class);
        target.rgType = Utils.findRequiredViewAsType(source, R.id.rg_type, "field 'rgType'", RadioGroup.class);
        target.dLayout = Utils.findRequiredViewAsType(source, R.id.d_layout, "field 'dLayout'", DrawerLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DataDetail2Activity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.time1 = null;
        target.time2 = null;
        target.tvType = null;
        target.area = null;
        target.date = null;
        target.type = null;
        target.llType = null;
        target.rv = null;
        target.rvRight = null;
        target.deal = null;
        target.house = null;
        target.cus = null;
        target.houseFollow = null;
        target.cusFollow = null;
        target.look = null;
        target.cloud = null;
        target.rgType = null;
        target.dLayout = null;

        // The saved View references still point at the widgets, so the listeners can be removed
        // even after the date and type fields are set to null.
        dateView.setOnClickListener(null);
        dateView = null;
        typeView.setOnClickListener(null);
        typeView = null;
    }
}
