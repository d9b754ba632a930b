package com.dt.cd.futurehouseapp.bean;

/**
 * Real-name check: status 1 match, 2 no match, 3 invalid ID number.
 */
public class Card {
    private int status;
    private String msg;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
