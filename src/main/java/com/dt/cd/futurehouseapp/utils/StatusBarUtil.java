package com.dt.cd.futurehouseapp.utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Content is laid out under the status bar in both modes; screens pad their toolbars by
 * Utils.getStatusBarHeight.
 */
public class StatusBarUtil {

    public static void setTranslucentStatus(Activity activity) {
        setBar(activity, Color.TRANSPARENT, false);
    }

    /**
     * colorRes is a colour resource id; dark asks for dark status bar icons.
     */
    public static void setStatusBarMode(Activity activity, boolean dark, int colorRes) {
        setBar(activity, activity.getResources().getColor(colorRes), dark);
    }

    private static void setBar(Activity activity, int color, boolean dark) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if (dark) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        window.getDecorView().setSystemUiVisibility(flags);
        window.setStatusBarColor(color);
    }
}
