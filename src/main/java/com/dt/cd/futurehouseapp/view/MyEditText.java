/*
 * Holds only a callback interface that is handed a TextView.
 */
package com.dt.cd.futurehouseapp.view;

import android.widget.TextView;

public class MyEditText {

    public interface BackListener {
        void back(TextView textView);
    }
}
