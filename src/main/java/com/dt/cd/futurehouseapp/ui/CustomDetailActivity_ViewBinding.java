/*
 * Connects CustomDetailActivity's annotated fields and click handler to the views of its layout,
 * and undoes that link on unbind. The constructor looks up each id in the source view, casts it to
 * the field's type and assigns it to the activity. The four clickable views also get a listener
 * that forwards to onViewClicked, and they are kept here so unbind can detach those listeners.
 * unbind clears every field and listener and can run only once.
 */
package com.dt.cd.futurehouseapp.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dt.cd.futurehouseapp.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class CustomDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; it doubles as the flag that the bindings are still live.
   */
  private CustomDetailActivity target;

  /**
   * The four clickable views are kept only so unbind can remove their listeners.
   */
  private View imgView;
  private View callView;
  private View wxCopyView;
  private View deleteView;

  @UiThread
  public CustomDetailActivity_ViewBinding(CustomDetailActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomDetailActivity_ViewBinding(final CustomDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type. The
    // description string is what names the field in that error.
    target.detail = Utils.findRequiredViewAsType(source, R.id.detail, "field 'detail'", TextView.class);
    target.cuToolbar = Utils.findRequiredViewAsType(source, R.id.cu_toolbar, "field 'cuToolbar'", Toolbar.class);
    target.headImg = Utils.findRequiredViewAsType(source, R.id.head_img, "field 'headImg'", CircleImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.wx = Utils.findRequiredViewAsType(source, R.id.wx, "field 'wx'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.numCode = Utils.findRequiredViewAsType(source, R.id.num_code, "field 'numCode'", TextView.class);
    // For a clickable view, the raw view is found first, then cast for the field, and that same
    // view receives the listener.
    view = Utils.findRequiredView(source, R.id.img, "field 'img' and method 'onViewClicked'");
    target.img = Utils.castView(view, R.id.img, "field 'img'", ImageView.class);
    imgView = view;
    // The debouncing listener ignores a click that follows another too closely, so a quick double
    // tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.call, "field 'call' and method 'onViewClicked'");
    target.call = Utils.castView(view, R.id.call, "field 'call'", TextView.class);
    callView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wx_copy, "field 'wxCopy' and method 'onViewClicked'");
    target.wxCopy = Utils.castView(view, R.id.wx_copy, "field 'wxCopy'", TextView.class);
    wxCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete, "field 'delete' and method 'onViewClicked'");
    target.delete = Utils.castView(view, R.id.delete, "field 'delete'", TextView.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomDetailActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.detail = null;
    target.cuToolbar = null;
    target.headImg = null;
    target.name = null;
    target.wx = null;
    target.time = null;
    target.numCode = null;
    target.img = null;
    target.line = null;
    target.phone = null;
    target.rv = null;
    target.call = null;
    target.wxCopy = null;
    target.delete = null;

    // Removing the listeners drops the views' references back to the activity through
    // onViewClicked.
    imgView.setOnClickListener(null);
    imgView = null;
    callView.setOnClickListener(null);
    callView = null;
    wxCopyView.setOnClickListener(null);
    wxCopyView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
  }
}
