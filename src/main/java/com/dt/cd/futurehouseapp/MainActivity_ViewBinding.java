/*
 * Connects MainActivity's bound fields and handler methods to the views under a root view, and
 * later undoes it. The constructor looks up each required view by id, casts it into the target's
 * field, and installs listeners. These forward check changes on the four radio buttons to
 * OnCheckedChangeListener and clicks on the image to onViewClicked. The views that carry listeners
 * are also kept privately, so unbind can detach those listeners after clearing the target's
 * fields. unbind works once; a second call throws.
 */
package com.dt.cd.futurehouseapp;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dt.cd.futurehouseapp.view.MyViewPager;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View rbMainView;

  private View rbMsgView;

  private View rbAgentView;

  private View rbMyView;

  private View imgView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups fail when the id is absent or the view has the wrong type, and the quoted
    // text names the field in that failure.
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", MyViewPager.class);
    // Found once, then both cast into the field and used as the listener host, because this id
    // serves a field and a method.
    view = Utils.findRequiredView(source, R.id.rb_main, "field 'rbMain' and method 'OnCheckedChangeListener'");
    target.rbMain = Utils.castView(view, R.id.rb_main, "field 'rbMain'", RadioButton.class);
    // Kept so unbind can remove this listener even after the target's field has been cleared.
    rbMainView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.OnCheckedChangeListener(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_msg, "field 'rbMsg' and method 'OnCheckedChangeListener'");
    target.rbMsg = Utils.castView(view, R.id.rb_msg, "field 'rbMsg'", RadioButton.class);
    rbMsgView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.OnCheckedChangeListener(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_agent, "field 'rbAgent' and method 'OnCheckedChangeListener'");
    target.rbAgent = Utils.castView(view, R.id.rb_agent, "field 'rbAgent'", RadioButton.class);
    rbAgentView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.OnCheckedChangeListener(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_my, "field 'rbMy' and method 'OnCheckedChangeListener'");
    target.rbMy = Utils.castView(view, R.id.rb_my, "field 'rbMy'", RadioButton.class);
    rbMyView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.OnCheckedChangeListener(p0, p1);
      }
    });
    target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.img, "field 'img' and method 'onViewClicked'");
    target.img = Utils.castView(view, R.id.img, "field 'img'", ImageView.class);
    imgView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a fast double tap
    // calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlBg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'rlBg'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the remaining steps, so any later call hits the guard above.
    this.target = null;

    // Nulling these fields releases the activity's references to the views.
    target.vp = null;
    target.rbMain = null;
    target.rbMsg = null;
    target.rbAgent = null;
    target.rbMy = null;
    target.rg = null;
    target.img = null;
    target.rlBg = null;

    ((CompoundButton) rbMainView).setOnCheckedChangeListener(null);
    rbMainView = null;
    ((CompoundButton) rbMsgView).setOnCheckedChangeListener(null);
    rbMsgView = null;
    ((CompoundButton) rbAgentView).setOnCheckedChangeListener(null);
    rbAgentView = null;
    ((CompoundButton) rbMyView).setOnCheckedChangeListener(null);
    rbMyView = null;
    // Removing listeners stops the views from reaching the activity through the anonymous
    // listeners.
    imgView.setOnClickListener(null);
    imgView = null;
  }
}
