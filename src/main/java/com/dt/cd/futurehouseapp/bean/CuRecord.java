/*
 * Reply holding a list of record entries. Each entry has a type, a house_type, a create_time
 * string and an optional house summary. Every member has only a getter.
 */
package com.dt.cd.futurehouseapp.bean;

import java.util.List;

public class CuRecord {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * type 1 shared, 2 viewed; house_type 0 store, 1 second-hand, 2 rent, 3 or 4 shop.
     * house_info may be null.
     */
    public static class DataBean {
        private int type;
        private int house_type;
        private String create_time;
        /**
         * Can be null, as the comment above notes, so callers must check it before reading the
         * cover image or title.
         */
        private HouseInfoBean house_info;

        public int getType() {
            return type;
        }

        public int getHouse_type() {
            return house_type;
        }

        public String getCreate_time() {
            return create_time;
        }

        public HouseInfoBean getHouse_info() {
            return house_info;
        }
    }

    /**
     * Every value is a String, including room, hall, area and price, so any sum or comparison
     * needs parsing first.
     */
    public static class HouseInfoBean {
        private String cover_image;
        private String outer_title;
        private String room;
        private String hall;
        private String area;
        private String price;

        public String getCover_image() {
            return cover_image;
        }

        public String getOuter_title() {
            return outer_title;
        }

        public String getRoom() {
            return room;
        }

        public String getHall() {
            return hall;
        }

        public String getArea() {
            return area;
        }

        public String getPrice() {
            return price;
        }
    }
}
