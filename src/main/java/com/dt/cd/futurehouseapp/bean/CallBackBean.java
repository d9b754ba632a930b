/*
 * Server reply whose code is a String rather than an int. Its data holds one dst_virtual_num
 * value. Every member has only a getter.
 */
package com.dt.cd.futurehouseapp.bean;

/**
 * code is a String here, e.g. "200".
 */
public class CallBackBean {
    private String code;
    private String msg;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Nested object holding the single dst_virtual_num string.
     */
    public static class DataBean {
        private String dst_virtual_num;

        public String getDst_virtual_num() {
            return dst_virtual_num;
        }
    }
}
