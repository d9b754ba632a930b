package com.dt.cd.futurehouseapp.bean;

import java.util.List;

/**
 * Rows 0-6: new, second-hand, rent, shop sale, shop rent, parking sale, parking rent.
 */
public class OrderCount {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String add;
        private String key;
        private String entrust;

        public String getAdd() {
            return add;
        }

        public String getKey() {
            return key;
        }

        public String getEntrust() {
            return entrust;
        }
    }
}
