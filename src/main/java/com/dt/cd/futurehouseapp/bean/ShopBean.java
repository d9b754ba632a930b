/*
 * Reply with an int status and a msg string, read-only.
 */
package com.dt.cd.futurehouseapp.bean;

public class ShopBean {
    private int status;
    private String msg;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
