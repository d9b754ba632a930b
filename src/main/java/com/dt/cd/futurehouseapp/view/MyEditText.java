package com.dt.cd.futurehouseapp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

public class MyEditText extends AppCompatEditText {

    public interface BackListener {
        void back(TextView textView);
    }

    public MyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
