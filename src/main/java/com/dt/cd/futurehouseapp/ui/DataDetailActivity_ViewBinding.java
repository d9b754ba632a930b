/*
 * Binds DataDetailActivity for ButterKnife. The constructor finds each bound view by id in the
 * source view and assigns it to the activity field, throwing if a required view is missing or has
 * the wrong type. It also routes clicks on the date, type and close icons to onViewClicked through
 * debouncing listeners. unbind nulls every field, detaches those listeners and throws if called a
 * second time.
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

public class DataDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind so that a second call can be detected.
   */
  private DataDetailActivity target;

  /**
   * The three clickable views are kept so unbind can remove their listeners.
   */
  private View dateView;

  private View typeView;

  private View closeView;

  @UiThread
  public DataDetailActivity_ViewBinding(DataDetailActivity target) {
    // Uses the window's decor view as the source, so the layout must already be set. onCreate
    // calls setContentView before ButterKnife.bind for this reason.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DataDetailActivity_ViewBinding(final DataDetailActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.time1 = Utils.findRequiredViewAsType(source, R.id.time1, "field 'time1'", TextView.class);
    target.time2 = Utils.findRequiredViewAsType(source, R.id.time2, "field 'time2'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.area = Utils.findRequiredViewAsType(source, R.id.area, "field 'area'", TextView.class);
    // Finds the view once and uses it both for the field cast and for the click listener. The
    // message names the field and the method in case the lookup fails.
    view = Utils.findRequiredView(source, R.id.date, "field 'date' and method 'onViewClicked'");
    target.date = Utils.castView(view, R.id.date, "field 'date'", ImageView.class);
    dateView = view;
    // The debouncing listener filters rapid repeat taps before forwarding to the activity.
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
    target.dLayout = Utils.findRequiredViewAsType(source, R.id.d_layout, "field 'dLayout'", DrawerLayout.class);
    target.deal = Utils.findRequiredViewAsType(source, R.id.deal, "field 'deal'", RadioButton.class);
    target.rgType = Utils.findRequiredViewAsType(source, R.id.rg_type, "field 'rgType'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.close, "field 'close' and method 'onViewClicked'");
    target.close = Utils.castView(view, R.id.close, "field 'close'", ImageView.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.house = Utils.findRequiredViewAsType(source, R.id.house, "field 'house'", RadioButton.class);
    target.cus = Utils.findRequiredViewAsType(source, R.id.cus, "field 'cus'", RadioButton.class);
    target.houseFollow = Utils.findRequiredViewAsType(source, R.id.house_follow, "field 'houseFollow'", RadioButton.class);
    target.cusFollow = Utils.findRequiredViewAsType(source, R.id.cus_follow, "field 'cusFollow'", RadioButton.class);
    target.look = Utils.findRequiredViewAsType(source, R.id.look, "field 'look'", RadioButton.class);
    target.cloud = Utils.findRequiredViewAsType(source, R.id.cloud, "field 'cloud'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DataDetailActivity target = this.target;
    // A second unbind fails loudly rather than acting on an activity that has already been
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the work below so that any later call hits the guard above.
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
    target.dLayout = null;
    target.deal = null;
    target.rgType = null;
    target.close = null;
    target.house = null;
    target.cus = null;
    target.houseFollow = null;
    target.cusFollow = null;
    target.look = null;
    target.cloud = null;

    // Removes the anonymous listeners, which hold a reference to the activity, so the views no
    // longer keep it reachable.
    dateView.setOnClickListener(null);
    dateView = null;
    typeView.setOnClickListener(null);
    typeView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
