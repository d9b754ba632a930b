/*
 * Welcome screen fragment that carries a username in its arguments and, when the login button is
 * tapped, adds a FirstFragment built with that same username.
 */
package com.dt.cd.futurehouseapp.ui;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.dt.cd.futurehouseapp.R;
import com.dt.cd.futurehouseapp.base.BaseFragment;

/**
 * 欢迎页，点击登录进入账号密码登录
 */
public class StartFragment extends BaseFragment {

    public static String START_FRAGMENT = "start_fragment";

    /**
     * The username is stored as a Serializable under START_FRAGMENT and read back in
     * onViewClicked.
     */
    public static StartFragment newInstance(String username) {
        StartFragment fragment = new StartFragment();
        Bundle args = new Bundle();
        args.putSerializable(START_FRAGMENT, username);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_start;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
    }

    @OnClick(R.id.login_btn)
    public void onViewClicked(View view) {
        // Relies on newInstance having set the arguments; the stored value is cast back to String
        // and handed on as is.
        addFragment(FirstFragment.newInstance((String) getArguments().getSerializable(START_FRAGMENT)));
    }
}
