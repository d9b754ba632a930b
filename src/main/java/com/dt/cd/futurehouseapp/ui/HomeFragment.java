/*
 * Fragment that returns layout id 0 and does nothing in initView.
 */
package com.dt.cd.futurehouseapp.ui;

import android.os.Bundle;
import android.view.View;

import com.dt.cd.futurehouseapp.base.BaseFragment;

public class HomeFragment extends BaseFragment {
    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
    }
}
