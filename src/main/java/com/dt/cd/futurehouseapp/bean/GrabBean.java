/*
 * Reply with an int status and a txt message, read-only.
 */
package com.dt.cd.futurehouseapp.bean;

public class GrabBean {
    private int status;
    private String txt;

    public int getStatus() {
        return status;
    }

    public String getTxt() {
        return txt;
    }
}
