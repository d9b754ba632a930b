package com.dt.cd.futurehouseapp.bean;

/**
 * The JSON in the QR code that the PC side shows for a privacy call.
 */
public class HidePhone {
    private int user_id;
    private int com_id;
    private String resource;
    private int resource_pk;

    public int getUser_id() {
        return user_id;
    }

    public int getCom_id() {
        return com_id;
    }

    public String getResource() {
        return resource;
    }

    public int getResource_pk() {
        return resource_pk;
    }
}
