/*
 * Wires IdeaApplyActivity's annotated fields and handlers to its inflated views, and later removes
 * that wiring. The constructor finds each view by id under a root view and stores it in the
 * activity's field. For the three radio buttons and the two clickable views, it also installs
 * listeners that forward to OnCheckedChangeListener and onViewClicked. Those five views are kept
 * here so unbind can detach their listeners after it clears the activity's fields.
 */
package com.dt.cd.futurehouseapp.ui;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dt.cd.futurehouseapp.R;

public class IdeaApplyActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, which is how a second unbind is detected.
   */
  private IdeaApplyActivity target;

  /**
   * Views that received listeners, kept so unbind can remove those listeners once the activity's
   * own fields are cleared.
   */
  private View rbComplainView;
  private View rbBugView;
  private View rbAdviceView;
  private View btnApplyView;
  private View imgView;

  @UiThread
  public IdeaApplyActivity_ViewBinding(IdeaApplyActivity target) {
    // Searches from the window's decor view, so the layout must already be set; onCreate calls
    // setContentView before binding for this reason.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IdeaApplyActivity_ViewBinding(final IdeaApplyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with a message naming the field when the id is absent or the
    // view has another type. A mismatched layout therefore fails at bind time rather than as a
    // later null.
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.ideaToolbar = Utils.findRequiredViewAsType(source, R.id.idea_toolbar, "field 'ideaToolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.rb_complain, "field 'rbComplain' and method 'OnCheckedChangeListener'");
    target.rbComplain = Utils.castView(view, R.id.rb_complain, "field 'rbComplain'", RadioButton.class);
    rbComplainView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.OnCheckedChangeListener(buttonView, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_bug, "field 'rbBug' and method 'OnCheckedChangeListener'");
    target.rbBug = Utils.castView(view, R.id.rb_bug, "field 'rbBug'", RadioButton.class);
    rbBugView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.OnCheckedChangeListener(buttonView, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_advice, "field 'rbAdvice' and method 'OnCheckedChangeListener'");
    target.rbAdvice = Utils.castView(view, R.id.rb_advice, "field 'rbAdvice'", RadioButton.class);
    rbAdviceView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.OnCheckedChangeListener(buttonView, isChecked);
      }
    });
    target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
    target.edMsg = Utils.findRequiredViewAsType(source, R.id.ed_msg, "field 'edMsg'", EditText.class);
    target.edCall = Utils.findRequiredViewAsType(source, R.id.ed_call, "field 'edCall'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_apply, "field 'btnApply' and method 'onViewClicked'");
    target.btnApply = Utils.castView(view, R.id.btn_apply, "field 'btnApply'", TextView.class);
    btnApplyView = view;
    // DebouncingOnClickListener filters rapid repeated clicks before forwarding them to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img, "field 'img' and method 'onViewClicked'");
    target.img = Utils.castView(view, R.id.img, "field 'img'", ImageView.class);
    imgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.img2 = Utils.findRequiredViewAsType(source, R.id.img2, "field 'img2'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IdeaApplyActivity target = this.target;
    // A repeated unbind throws instead of silently passing. After the activity's fields are
    // cleared, listeners are detached and the views dropped so this binding no longer holds the
    // layout.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phone = null;
    target.ideaToolbar = null;
    target.rbComplain = null;
    target.rbBug = null;
    target.rbAdvice = null;
    target.rg = null;
    target.edMsg = null;
    target.edCall = null;
    target.btnApply = null;
    target.img = null;
    target.img2 = null;

    ((CompoundButton) rbComplainView).setOnCheckedChangeListener(null);
    rbComplainView = null;
    ((CompoundButton) rbBugView).setOnCheckedChangeListener(null);
    rbBugView = null;
    ((CompoundButton) rbAdviceView).setOnCheckedChangeListener(null);
    rbAdviceView = null;
    btnApplyView.setOnClickListener(null);
    btnApplyView = null;
    imgView.setOnClickListener(null);
    imgView = null;
  }
}
