/*
 * Login-style reply: a numeric code, a message and an info object describing the user. Every
 * member has only a getter.
 */
package com.dt.cd.futurehouseapp.bean;

public class User {
    private int code;
    private String msg;
    private InfoBean info;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public InfoBean getInfo() {
        return info;
    }

    /**
     * Photo, account, username, im_token and sname are strings. user_id, sex, role_id, cloud_id
     * and role are ints. MyActivity reads sex as 1 or 2.
     */
    public static class InfoBean {
        private String photo;
        private String account;
        private int user_id;
        private String username;
        private int sex;
        private String im_token;
        private int role_id;
        private int cloud_id;
        private int role;
        private String sname;

        public String getPhoto() {
            return photo;
        }

        public String getAccount() {
            return account;
        }

        public int getUser_id() {
            return user_id;
        }

        public String getUsername() {
            return username;
        }

        public int getSex() {
            return sex;
        }

        public String getIm_token() {
            return im_token;
        }

        public int getRole_id() {
            return role_id;
        }

        public int getCloud_id() {
            return cloud_id;
        }

        public int getRole() {
            return role;
        }

        public String getSname() {
            return sname;
        }
    }
}
