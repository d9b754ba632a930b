/*
 * Colleague row with a getter and setter for every field: username, account, role_name, dname,
 * user_id, photo and pinyin. getTarget returns the username, so the index works on that text.
 */
package com.dt.cd.futurehouseapp.bean;

/**
 * A colleague row of the agent list, indexed by the username.
 */
public class ErpList extends BaseIndexPinyinBean {
    private String username;
    private String account;
    private String role_name;
    private String dname;
    private int user_id;
    private String photo;
    /**
     * Held separately; getTarget does not read it.
     */
    private String pinyin;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getRole_name() {
        return role_name;
    }

    public void setRole_name(String role_name) {
        this.role_name = role_name;
    }

    public String getDname() {
        return dname;
    }

    public void setDname(String dname) {
        this.dname = dname;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    /**
     * Returns username unchanged, so a row with no username set yields null.
     */
    @Override
    public String getTarget() {
        return username;
    }
}
