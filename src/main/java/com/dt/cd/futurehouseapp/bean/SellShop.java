/*
 * Reply with a numeric code and a list of sale rows, read-only. Each row has an int id and string
 * image, room, hall, use_area, orientations, price and unit_price.
 */
package com.dt.cd.futurehouseapp.bean;

import java.util.List;

/**
 * Second-hand houses (type 1) of a cloud store.
 */
public class SellShop {
    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String image;
        private String room;
        private String hall;
        private String use_area;
        private String orientations;
        private String price;
        /**
         * Both prices are strings; parse them before any calculation.
         */
        private String unit_price;

        public int getId() {
            return id;
        }

        public String getImage() {
            return image;
        }

        public String getRoom() {
            return room;
        }

        public String getHall() {
            return hall;
        }

        public String getUse_area() {
            return use_area;
        }

        public String getOrientations() {
            return orientations;
        }

        public String getPrice() {
            return price;
        }

        public String getUnit_price() {
            return unit_price;
        }
    }
}
