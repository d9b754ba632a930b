package com.netease.nimlib.sdk.auth;

// Stand-in for NetEase NIM's login credentials (no registry serves it).
public class LoginInfo {

    private final String account;
    private final String token;

    public LoginInfo(String account, String token) {
        this.account = account;
        this.token = token;
    }

    public String getAccount() {
        return account;
    }

    public String getToken() {
        return token;
    }
}
