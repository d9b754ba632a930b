/*
 * Holder for com_id, role and user_id that has setters and no getters. Only code that reads the
 * fields directly, such as a serializer, can see the values.
 */
package com.dt.cd.futurehouseapp.bean;

public class UserInfo {
    private int com_id;
    private int role;
    private int user_id;

    public void setCom_id(int com_id) {
        this.com_id = com_id;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }
}
