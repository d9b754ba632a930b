/*
 * Butter Knife binding for GrabActivity. The constructor finds each required view by id in source,
 * casts it to the field's type and assigns it to the activity field. The single-argument form uses
 * the window's decor view as the root. unbind clears the target and all eight view fields.
 */
package com.dt.cd.futurehouseapp.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dt.cd.futurehouseapp.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class GrabActivity_ViewBinding implements Unbinder {
    private GrabActivity target;

    @UiThread
    public GrabActivity_ViewBinding(GrabActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GrabActivity_ViewBinding(GrabActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if a view id is absent from the layout or has the wrong
        // type, naming the field in the message.
        target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.collapLayout = Utils.findRequiredViewAsType(source, R.id.collap_layout, "field 'collapLayout'", CollapsingToolbarLayout.class);
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.fab = Utils.findRequiredViewAsType(source, R.id.fab, "field 'fab'", FloatingActionButton.class);
        target.swp = Utils.findRequiredViewAsType(source, R.id.swp, "field 'swp'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GrabActivity target = this.target;
        // A second unbind throws, because the target was cleared by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.img = null;
        target.title = null;
        target.toolbar = null;
        target.collapLayout = null;
        target.appBarLayout = null;
        target.recyclerView = null;
        target.fab = null;
        target.swp = null;
    }
}
