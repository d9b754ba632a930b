/*
 * Binds MainFragment's layout views to its fields, taking a root view that must already hold the
 * inflated layout. Each id is looked up and cast, then stored in a field of the fragment. Eight of
 * the views also get debouncing click listeners that all forward to target.onViewClicked, so that
 * one method must tell the views apart by id. Each view with a listener is also kept in a private
 * field so unbind can detach it later. unbind clears everything once and then sets target to null,
 * so calling it a second time throws.
 */
package com.dt.cd.futurehouseapp.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dt.cd.futurehouseapp.R;
import com.google.android.material.tabs.TabLayout;

public class MainFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment from the constructor until unbind; a null value here marks the bindings
     * as already cleared.
     */
    private MainFragment target;

    /**
     * These fields keep every view that received a listener, so unbind can remove it; the analyse
     * view is held only here because the fragment has no field for it.
     */
    private View view7f0901eb;
    private View view7f0901a8;
    private View view7f090311;
    private View view7f09023f;
    private View view7f09023e;
    private View view7f0902ab;
    private View view7f090099;
    private View view7f09003a;

    @UiThread
    public MainFragment_ViewBinding(final MainFragment target, View source) {
        this.target = target;

        // Scratch variable, reused for each view that needs both a fragment field and a click
        // listener.
        View view;
        // A missing id or a wrong widget type raises an exception whose message quotes the given
        // field description, so a layout change that drops a view fails here rather than later.
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.mTab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'mTab'", TabLayout.class);
        // Found first as a plain View and then cast, because the same instance is stored in the
        // fragment, kept for unbind and given a listener.
        view = Utils.findRequiredView(source, R.id.name, "field 'name' and method 'onViewClicked'");
        target.name = Utils.castView(view, R.id.name, "field 'name'", TextView.class);
        view7f0901eb = view;
        // DebouncingOnClickListener drops rapid repeated clicks, so a double tap does not call
        // onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener in this class passes the clicked view itself, so onViewClicked
                // must switch on p0's id.
                target.onViewClicked(p0);
            }
        });
        target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
        target.vf = Utils.findRequiredViewAsType(source, R.id.vf, "field 'vf'", ViewFlipper.class);
        view = Utils.findRequiredView(source, R.id.math, "field 'math' and method 'onViewClicked'");
        target.math = Utils.castView(view, R.id.math, "field 'math'", TextView.class);
        view7f0901a8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.test, "field 'test' and method 'onViewClicked'");
        target.test = Utils.castView(view, R.id.test, "field 'test'", TextView.class);
        view7f090311 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.r_name, "field 'rName' and method 'onViewClicked'");
        target.rName = Utils.castView(view, R.id.r_name, "field 'rName'", TextView.class);
        view7f09023f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.txt = Utils.findRequiredViewAsType(source, R.id.txt, "field 'txt'", TextView.class);
        view = Utils.findRequiredView(source, R.id.r_cost, "field 'rCost' and method 'onViewClicked'");
        target.rCost = Utils.castView(view, R.id.r_cost, "field 'rCost'", TextView.class);
        view7f09023e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.shop, "field 'shop' and method 'onViewClicked'");
        target.shop = Utils.castView(view, R.id.shop, "field 'shop'", TextView.class);
        view7f0902ab = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ll1 = Utils.findRequiredViewAsType(source, R.id.ll_1, "field 'll1'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.code, "field 'code' and method 'onViewClicked'");
        target.code = Utils.castView(view, R.id.code, "field 'code'", TextView.class);
        view7f090099 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Only a listener is bound for analyse, but the lookup is still required: the layout must
        // contain R.id.analyse or binding throws.
        view = Utils.findRequiredView(source, R.id.analyse, "method 'onViewClicked'");
        view7f09003a = view;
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
        MainFragment target = this.target;
        // Reading into a local and clearing this.target before the rest means a repeated or
        // re-entrant unbind throws here instead of touching half-cleared state.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the fragment's references to views that belong to the layout
        // being released.
        target.rv = null;
        target.mTab = null;
        target.name = null;
        target.img = null;
        target.vf = null;
        target.math = null;
        target.test = null;
        target.rName = null;
        target.txt = null;
        target.rCost = null;
        target.shop = null;
        target.ll1 = null;
        target.code = null;

        // Each listener is removed before its field is nulled; these fields are all non-null here
        // because the constructor either set every one or threw.
        view7f0901eb.setOnClickListener(null);
        view7f0901eb = null;
        view7f0901a8.setOnClickListener(null);
        view7f0901a8 = null;
        view7f090311.setOnClickListener(null);
        view7f090311 = null;
        view7f09023f.setOnClickListener(null);
        view7f09023f = null;
        view7f09023e.setOnClickListener(null);
        view7f09023e = null;
        view7f0902ab.setOnClickListener(null);
        view7f0902ab = null;
        view7f090099.setOnClickListener(null);
        view7f090099 = null;
        view7f09003a.setOnClickListener(null);
        view7f09003a = null;
    }
}
