package com.dt.cd.futurehouseapp.bean;

/**
 * A cell of the home grid: its label and icon resource.
 */
public class MainItem {
    private String name;
    private int img;

    public MainItem(String name, int img) {
        this.name = name;
        this.img = img;
    }

    public String getName() {
        return name;
    }

    public int getImg() {
        return img;
    }
}
