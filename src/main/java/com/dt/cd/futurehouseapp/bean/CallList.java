/*
 * Reply listing users: a numeric code, a message and one DataBean per user. Every member is
 * read-only.
 */
package com.dt.cd.futurehouseapp.bean;

import java.util.List;

public class CallList {
    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One user: int user_id plus string username, account, role_name, dname and photo. ErpList
     * carries the same fields with setters added.
     */
    public static class DataBean {
        private int user_id;
        private String username;
        private String account;
        private String role_name;
        private String dname;
        private String photo;

        public int getUser_id() {
            return user_id;
        }

        public String getUsername() {
            return username;
        }

        public String getAccount() {
            return account;
        }

        public String getRole_name() {
            return role_name;
        }

        public String getDname() {
            return dname;
        }

        public String getPhoto() {
            return photo;
        }
    }
}
