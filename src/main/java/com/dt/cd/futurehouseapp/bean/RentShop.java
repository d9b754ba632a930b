/*
 * Reply with a numeric code and a list of rental rows, read-only. Each row has an int id and
 * string image, room, ting, acreage, direction, price and rent_way.
 */
package com.dt.cd.futurehouseapp.bean;

import java.util.List;

/**
 * Rentals (type 2) of a cloud store.
 */
public class RentShop {
    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Every field except id is a String, so room counts and acreage need parsing before any
     * comparison or sum.
     */
    public static class DataBean {
        private int id;
        private String image;
        private String room;
        private String ting;
        private String acreage;
        private String direction;
        private String price;
        private String rent_way;

        public int getId() {
            return id;
        }

        public String getImage() {
            return image;
        }

        public String getRoom() {
            return room;
        }

        public String getTing() {
            return ting;
        }

        public String getAcreage() {
            return acreage;
        }

        public String getDirection() {
            return direction;
        }

        public String getPrice() {
            return price;
        }

        public String getRent_way() {
            return rent_way;
        }
    }
}
