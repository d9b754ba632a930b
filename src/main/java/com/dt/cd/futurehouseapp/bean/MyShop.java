/*
 * Reply with a numeric code and a list of shop rows. Each row has an int id and string image,
 * name, price and unit_price, all read-only.
 */
package com.dt.cd.futurehouseapp.bean;

import java.util.List;

/**
 * Shops (type 3) of a cloud store.
 */
public class MyShop {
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
        private String name;
        /**
         * price and unit_price are both strings; any arithmetic needs parsing.
         */
        private String price;
        private String unit_price;

        public int getId() {
            return id;
        }

        public String getImage() {
            return image;
        }

        public String getName() {
            return name;
        }

        public String getPrice() {
            return price;
        }

        public String getUnit_price() {
            return unit_price;
        }
    }
}
