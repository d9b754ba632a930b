/*
 * Wires FirstFragment's annotated fields and handlers to the views in source, and undoes the
 * wiring in unbind. Each required view is found by id and cast to its field's type; ButterKnife
 * throws if a view is missing. The username field gets a TextWatcher that forwards only
 * afterTextChanged to the fragment's onTextChanged. Five clickable views get
 * DebouncingOnClickListeners that call onViewClicked. The views that carry listeners are kept in
 * fields so unbind can detach those listeners. The constructor must run on the UI thread, and
 * unbind may be called only once.
 */
package com.dt.cd.futurehouseapp.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dt.cd.futurehouseapp.R;

public class FirstFragment_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind. While it is non-null the bindings are live.
   */
  private FirstFragment target;

  /**
   * The view and the watcher are both kept so unbind can remove exactly this watcher from the
   * field.
   */
  private View usernameEdtView;

  private TextWatcher usernameEdtWatcher;

  private View forgetTxtView;

  private View phoneView;

  private View submitRlView;

  private View deleteView;

  private View eyeView;

  @UiThread
  public FirstFragment_ViewBinding(final FirstFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.username_edt, "field 'usernameEdt' and method 'onTextChanged'");
    target.usernameEdt = Utils.castView(view, R.id.username_edt, "field 'usernameEdt'", EditText.class);
    usernameEdtView = view;
    // Only afterTextChanged forwards, matching the AFTER_TEXT_CHANGED callback declared on the
    // fragment's handler.
    usernameEdtWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.onTextChanged(p0);
      }
    };
    ((TextView) view).addTextChangedListener(usernameEdtWatcher);
    // Views without handlers are found and cast in one step and are not kept, because unbind has
    // no listener to remove from them.
    target.passwordEdt = Utils.findRequiredViewAsType(source, R.id.password_edt, "field 'passwordEdt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.forget_txt, "field 'forgetTxt' and method 'onViewClicked'");
    target.forgetTxt = Utils.castView(view, R.id.forget_txt, "field 'forgetTxt'", TextView.class);
    forgetTxtView = view;
    // ButterKnife's debouncing listener drops clicks that arrive in quick succession, so a double
    // tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.phone, "field 'phone' and method 'onViewClicked'");
    target.phone = Utils.castView(view, R.id.phone, "field 'phone'", TextView.class);
    phoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.loginToolbar = Utils.findRequiredViewAsType(source, R.id.login_toolbar, "field 'loginToolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.submit_rl, "field 'submitRl' and method 'onViewClicked'");
    target.submitRl = Utils.castView(view, R.id.submit_rl, "field 'submitRl'", RelativeLayout.class);
    submitRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete, "field 'delete' and method 'onViewClicked'");
    target.delete = Utils.castView(view, R.id.delete, "field 'delete'", ImageView.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.eye, "field 'eye' and method 'onViewClicked'");
    target.eye = Utils.castView(view, R.id.eye, "field 'eye'", ImageView.class);
    eyeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * A second call throws. The fragment's view fields are nulled first, then the watcher and click
   * listeners are detached so the views no longer reference the fragment.
   */
  @Override
  @CallSuper
  public void unbind() {
    FirstFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.usernameEdt = null;
    target.passwordEdt = null;
    target.forgetTxt = null;
    target.phone = null;
    target.loginToolbar = null;
    target.submitRl = null;
    target.delete = null;
    target.eye = null;

    ((TextView) usernameEdtView).removeTextChangedListener(usernameEdtWatcher);
    usernameEdtWatcher = null;
    usernameEdtView = null;

    forgetTxtView.setOnClickListener(null);
    forgetTxtView = null;
    phoneView.setOnClickListener(null);
    phoneView = null;
    submitRlView.setOnClickListener(null);
    submitRlView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
    eyeView.setOnClickListener(null);
    eyeView = null;
  }
}
