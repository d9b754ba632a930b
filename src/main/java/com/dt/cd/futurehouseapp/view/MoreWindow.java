/*
 * Popup menu of four shortcuts plus a close control. init inflates the layout, routes every
 * control's click to onClick, and sets the size, focus and animation; showMoreWindow then places
 * the popup at the bottom of the anchor's window. Each click starts the matching activity, or none
 * for close, and then dismisses the popup. init must run before showMoreWindow, since the
 * constructor sets no content view.
 */
package com.dt.cd.futurehouseapp.view;

import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.dt.cd.futurehouseapp.R;
import com.dt.cd.futurehouseapp.ui.GrabActivity;
import com.dt.cd.futurehouseapp.ui.IdeaApplyActivity;
import com.dt.cd.futurehouseapp.ui.MyShopActivity;
import com.dt.cd.futurehouseapp.ui.WorkAnalyseActivity;

/**
 * 首页中间按钮弹出的更多菜单
 */
public class MoreWindow extends PopupWindow implements View.OnClickListener {

    private Activity mContext;

    public MoreWindow(Activity context) {
        mContext = context;
    }

    public void init() {
        // Inflating with a null parent drops the layout root's own layout params, so the width and
        // height set below decide the size.
        View view = LayoutInflater.from(mContext).inflate(R.layout.more_window, null);
        view.findViewById(R.id.more_grab).setOnClickListener(this);
        view.findViewById(R.id.more_analyse).setOnClickListener(this);
        view.findViewById(R.id.more_shop).setOnClickListener(this);
        view.findViewById(R.id.more_idea).setOnClickListener(this);
        view.findViewById(R.id.more_close).setOnClickListener(this);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable together with outside-touchable lets a tap outside the popup or the back key
        // dismiss it.
        setFocusable(true);
        setOutsideTouchable(true);
        setAnimationStyle(R.style.pw_anim);
    }

    public void showMoreWindow(View anchor, int offset) {
        // With Gravity.BOTTOM, offset is the distance in pixels up from the bottom edge.
        showAtLocation(anchor, Gravity.BOTTOM, 0, offset);
    }

    @Override
    public void onClick(View v) {
        // more_close matches no case, so it only reaches dismiss.
        switch (v.getId()) {
            case R.id.more_grab:
                mContext.startActivity(new Intent(mContext, GrabActivity.class));
                break;
            case R.id.more_analyse:
                mContext.startActivity(new Intent(mContext, WorkAnalyseActivity.class));
                break;
            case R.id.more_shop:
                mContext.startActivity(new Intent(mContext, MyShopActivity.class));
                break;
            case R.id.more_idea:
                mContext.startActivity(new Intent(mContext, IdeaApplyActivity.class));
                break;
        }
        dismiss();
    }
}
