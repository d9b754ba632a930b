package com.dt.cd.futurehouseapp.bean;

/**
 * The index letter of a row: "A" to "Z", or "#". IndexBar and the title decorations read it.
 */
public abstract class BaseIndexTagBean {
    private String tag;

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
