package com.netease.nim.uikit.api;

// Stand-in for NetEase NIM's chat sign-in (no registry serves it; no chat service is rebuilt):
// login succeeds for a non-empty account and token and fails otherwise, answering later on the main
// thread as the SDK does after its round trip; setAccount keeps the account.

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.LoginInfo;

public class NimUIKit {

    private static final int CODE_NO_CREDENTIALS = 400;

    private static String account;

    public static void login(final LoginInfo loginInfo, final RequestCallback<LoginInfo> callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!TextUtils.isEmpty(loginInfo.getAccount()) && !TextUtils.isEmpty(loginInfo.getToken())) {
                    callback.onSuccess(loginInfo);
                } else {
                    callback.onFailed(CODE_NO_CREDENTIALS);
                }
            }
        });
    }

    public static void setAccount(String account) {
        NimUIKit.account = account;
    }
}
