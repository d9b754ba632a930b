/*
 * Reply to MyActivity's profile edits; code 200 there means success, and msg is shown as a toast.
 */
package com.dt.cd.futurehouseapp.bean;

public class DataChange {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
