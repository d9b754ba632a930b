/*
 * Lets the user pick a start and an end date on two DatePickers and returns both as yyyy-MM-dd
 * strings in the result intent, then closes. The toolbar's navigation arrow finishes without
 * calling setResult, so the caller gets RESULT_CANCELED unless the OK button was used.
 */
package com.dt.cd.futurehouseapp.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dt.cd.futurehouseapp.R;
import com.dt.cd.futurehouseapp.base.BaseActivity;
import com.dt.cd.futurehouseapp.utils.Utils;

import java.util.Locale;

/**
 * 选择开始、结束日期，以 "s_time"、"e_time"（yyyy-MM-dd）返回
 */
public class TimeSelectActivity extends BaseActivity {

    @BindView(R.id.time_toolbar)
    Toolbar timeToolbar;
    @BindView(R.id.s_date)
    DatePicker sDate;
    @BindView(R.id.e_date)
    DatePicker eDate;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_time_select;
    }

    @Override
    protected int getFragmentContentId() {
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentViewId());
        // Binding must come after setContentView, because ButterKnife looks the views up by id in
        // the inflated layout.
        ButterKnife.bind(this);
        // Pads the toolbar by the status bar height so its content is pushed below the status bar.
        timeToolbar.setPadding(0, Utils.getStatusBarHeight(this), 0, 0);
        timeToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @OnClick(R.id.ok_btn)
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        intent.putExtra("s_time", format(sDate));
        intent.putExtra("e_time", format(eDate));
        setResult(RESULT_OK, intent);
        finish();
    }

    private String format(DatePicker picker) {
        // DatePicker months are zero-based, hence the +1; a picker on month index 0, day 5 gives
        // "...-01-05". The fixed locale keeps the digits the same whatever the device language.
        return String.format(Locale.CHINA, "%04d-%02d-%02d", picker.getYear(), picker.getMonth() + 1, picker.getDayOfMonth());
    }
}
