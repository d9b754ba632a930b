package com.netease.nimlib.sdk;

// Stand-in for NetEase NIM's request callback (no registry serves it).
public interface RequestCallback<T> {

    void onSuccess(T param);

    void onFailed(int code);

    void onException(Throwable exception);
}
