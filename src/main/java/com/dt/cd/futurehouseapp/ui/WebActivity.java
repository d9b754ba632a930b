/*
 * Shows a web page whose address arrives in the "url" extra, with JavaScript and DOM storage
 * enabled. Links stay inside the WebView, and the back key steps back through its page history
 * before leaving the screen.
 */
package com.dt.cd.futurehouseapp.ui;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dt.cd.futurehouseapp.R;
import com.dt.cd.futurehouseapp.base.BaseActivity;

/**
 * 显示 H5 页面，地址由 "url" 传入
 */
public class WebActivity extends BaseActivity {

    @BindView(R.id.web)
    WebView web;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_web;
    }

    @Override
    protected int getFragmentContentId() {
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentViewId());
        ButterKnife.bind(this);
        WebSettings settings = web.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // 链接在本页面内打开
        web.setWebViewClient(new WebViewClient());
        web.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void onBackPressed() {
        // Back walks the page history first; only when there is no earlier page does the activity
        // close.
        if (web.canGoBack()) {
            web.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
