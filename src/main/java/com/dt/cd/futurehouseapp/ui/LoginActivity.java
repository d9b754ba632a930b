/*
 * Hosts the first fragment of the login flow, chosen by an intent extra and handed the username
 * passed in the intent.
 */
package com.dt.cd.futurehouseapp.ui;

import android.content.Intent;
import android.os.Bundle;

import com.dt.cd.futurehouseapp.base.AppActivity;
import com.dt.cd.futurehouseapp.base.BaseFragment;

/**
 *  登录页面
 *  欢迎 Activity
 */
public class LoginActivity extends AppActivity {

    private String username;

    @Override
    protected void handleIntent(Intent intent) {
        super.handleIntent(intent);
        /*获取传入的用户登录账号*/
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            username = bundle.getString("username");
        }
    }

    @Override
    protected BaseFragment getFirstFragment() {

        // A missing or 0 "tag" extra picks StartFragment; any other value picks FirstFragment.
        int tag = getIntent().getIntExtra("tag", 0);
        if (tag==0){
            return StartFragment.newInstance(username);

        }else{
            return FirstFragment.newInstance(username);

        }
    }
}
