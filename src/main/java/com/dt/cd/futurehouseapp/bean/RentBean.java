/*
 * Holds a rent_deal measure as an overall total, an average, and per-group rows that also carry
 * user_total and section_id. The class stores and returns values only and computes nothing from
 * the rows. Its shape matches the parking and shop rent classes.
 */
package com.dt.cd.futurehouseapp.bean;

import java.util.List;

public class RentBean {

    /**
     * The total holds rent_deal as a String, but the average and the rows hold ints. Parse it
     * before mixing it with them.
     */
    private TotalBean total;
    private AvgBean avg;
    /**
     * This is null until it is set. Callers need a null check as well as an empty check.
     */
    private List<DataBean> data;

    public TotalBean getTotal() {
        return total;
    }

    public void setTotal(TotalBean total) {
        this.total = total;
    }

    public AvgBean getAvg() {
        return avg;
    }

    public void setAvg(AvgBean avg) {
        this.avg = avg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class TotalBean {

        private String rent_deal;

        public String getRent_deal() {
            return rent_deal;
        }

        public void setRent_deal(String rent_deal) {
            this.rent_deal = rent_deal;
        }
    }

    public static class AvgBean {

        private int rent_deal;

        public int getRent_deal() {
            return rent_deal;
        }

        public void setRent_deal(int rent_deal) {
            this.rent_deal = rent_deal;
        }
    }

    /**
     * Each row identifies a group by name and section_id. Neither is checked for duplicates.
     */
    public static class DataBean {

        private String group_name;
        private int user_total;
        /**
         * These int fields read 0 when unset, the same as a genuine zero count.
         */
        private int section_id;
        private int rent_deal;

        public String getGroup_name() {
            return group_name;
        }

        public void setGroup_name(String group_name) {
            this.group_name = group_name;
        }

        public int getUser_total() {
            return user_total;
        }

        public void setUser_total(int user_total) {
            this.user_total = user_total;
        }

        public int getSection_id() {
            return section_id;
        }

        public void setSection_id(int section_id) {
            this.section_id = section_id;
        }

        public int getRent_deal() {
            return rent_deal;
        }

        public void setRent_deal(int rent_deal) {
            this.rent_deal = rent_deal;
        }
    }
}
