/*
 * Reply with a numeric code and a data object holding one name string, read-only.
 */
package com.dt.cd.futurehouseapp.bean;

public class ShopMsg {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String name;

        public String getName() {
            return name;
        }
    }
}
