/*
 * Carries shop-sale figures through plain getters and setters: one overall total, one average, and
 * a list of per-group rows, each row holding a section_id, a group_name, a user_total and a
 * shopsell_deal.
 */
package com.dt.cd.futurehouseapp.bean;

import java.util.List;

/**
 * 商铺销售
 */
public class ShopSellBean {
    /**
     * The total's shopsell_deal is a String, while the average and each row hold it as an int, so
     * only the total needs parsing before it can be compared with the others.
     */
    private TotalBean total;
    private AvgBean avg;

    /**
     * Stays null until setData is called, and getData hands back that same list instance rather
     * than a copy.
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
        private String shopsell_deal;

        public String getShopsell_deal() {
            return shopsell_deal;
        }

        public void setShopsell_deal(String shopsell_deal) {
            this.shopsell_deal = shopsell_deal;
        }
    }

    public static class AvgBean {
        private int shopsell_deal;

        public int getShopsell_deal() {
            return shopsell_deal;
        }

        public void setShopsell_deal(int shopsell_deal) {
            this.shopsell_deal = shopsell_deal;
        }
    }

    /**
     * Each row's fields are set independently, and nothing here checks that the rows add up to the
     * total or the average.
     */
    public static class DataBean {
        private int section_id;
        private String group_name;
        private int user_total;
        private int shopsell_deal;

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

        public int getShopsell_deal() {
            return shopsell_deal;
        }

        public void setShopsell_deal(int shopsell_deal) {
            this.shopsell_deal = shopsell_deal;
        }
    }
}
