/*
 * Sets up a screen that shows the shared base layout and adds one first fragment, which each
 * subclass picks; a subclass can also read the launching intent first.
 */
package com.dt.cd.futurehouseapp.base;

import android.content.Intent;
import android.os.Bundle;

import com.dt.cd.futurehouseapp.R;

public abstract class AppActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentViewId());
        // This runs before getFirstFragment, so a subclass that overrides it can store intent
        // extras that the first fragment needs.
        handleIntent(getIntent());
        addFragment(getFirstFragment());
    }

    @Override protected int getContentViewId() {
        return R.layout.activity_base;
    }

    @Override protected int getFragmentContentId() {
        return R.id.fragment_container;
    }

    protected void handleIntent(Intent intent){
    }

    protected abstract BaseFragment getFirstFragment();
}
