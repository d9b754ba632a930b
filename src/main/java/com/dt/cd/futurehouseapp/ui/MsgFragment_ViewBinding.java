/*
 * Binds MsgFragment's views from an inflated root view: a phone label, a toolbar, and three rows
 * that each have an image, a title view and a message view. The three RelativeLayout rows are
 * stored in the fragment and also get debouncing click listeners that forward to
 * target.onViewClicked. The row views are kept privately so unbind can detach their listeners
 * after it clears the fragment's fields.
 */
package com.dt.cd.futurehouseapp.ui;

import android.view.View;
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

public class MsgFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor; unbind sets it to null, which makes any further unbind call throw.
     */
    private MsgFragment target;

    /**
     * The three clickable rows, kept so unbind can remove their listeners.
     */
    private View view7f090273;
    private View view7f090264;
    private View view7f090263;

    @UiThread
    public MsgFragment_ViewBinding(final MsgFragment target, View source) {
        this.target = target;

        View view;
        target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
        target.loginToolbar = Utils.findRequiredViewAsType(source, R.id.login_toolbar, "field 'loginToolbar'", Toolbar.class);
        target.img1 = Utils.findRequiredViewAsType(source, R.id.img1, "field 'img1'", ImageView.class);
        target.txt1 = Utils.findRequiredViewAsType(source, R.id.txt1, "field 'txt1'", TextView.class);
        target.msg1 = Utils.findRequiredViewAsType(source, R.id.msg1, "field 'msg1'", TextView.class);
        // The description names both the field and the click method, so a missing rl_sys reports
        // both in its error.
        view = Utils.findRequiredView(source, R.id.rl_sys, "field 'rlSys' and method 'onViewClicked'");
        target.rlSys = Utils.castView(view, R.id.rl_sys, "field 'rlSys'", RelativeLayout.class);
        view7f090273 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All three rows route to the same onViewClicked, which must branch on p0's id.
                target.onViewClicked(p0);
            }
        });
        target.img2 = Utils.findRequiredViewAsType(source, R.id.img2, "field 'img2'", ImageView.class);
        target.txt2 = Utils.findRequiredViewAsType(source, R.id.txt2, "field 'txt2'", TextView.class);
        target.msg2 = Utils.findRequiredViewAsType(source, R.id.msg2, "field 'msg2'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_an, "field 'rlAn' and method 'onViewClicked'");
        target.rlAn = Utils.castView(view, R.id.rl_an, "field 'rlAn'", RelativeLayout.class);
        view7f090264 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.img3 = Utils.findRequiredViewAsType(source, R.id.img3, "field 'img3'", ImageView.class);
        target.txt3 = Utils.findRequiredViewAsType(source, R.id.txt3, "field 'txt3'", TextView.class);
        // msg3 is cast to ImageView where msg1 and msg2 are TextViews, so the layout's widget
        // under R.id.msg3 must be an ImageView or the cast throws.
        target.msg3 = Utils.findRequiredViewAsType(source, R.id.msg3, "field 'msg3'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_ac, "field 'rlAc' and method 'onViewClicked'");
        target.rlAc = Utils.castView(view, R.id.rl_ac, "field 'rlAc'", RelativeLayout.class);
        view7f090263 = view;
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
        MsgFragment target = this.target;
        // Guards against a second unbind; target is cleared right after the check so re-entry also
        // fails.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Releases the fragment's view references, including the three row fields also held below.
        target.phone = null;
        target.loginToolbar = null;
        target.img1 = null;
        target.txt1 = null;
        target.msg1 = null;
        target.rlSys = null;
        target.img2 = null;
        target.txt2 = null;
        target.msg2 = null;
        target.rlAn = null;
        target.img3 = null;
        target.txt3 = null;
        target.msg3 = null;
        target.rlAc = null;

        // Listeners are detached only from the three rows; the other views never had one.
        view7f090273.setOnClickListener(null);
        view7f090273 = null;
        view7f090264.setOnClickListener(null);
        view7f090264 = null;
        view7f090263.setOnClickListener(null);
        view7f090263 = null;
    }
}
