/*
 * Holds a three-part result built on one new_add measure: a single total, a single average and a
 * list of per-section rows. Nothing here is computed. Each getter returns what its setter last
 * stored, which is null for an unset reference and 0 for an unset int.
 */
package com.dt.cd.futurehouseapp.bean;

import java.util.List;

public class AShopData {

    /**
     * The total keeps new_add as a String, but the average and each row keep it as an int, so
     * parse the total before doing arithmetic with the other two.
     */
    private TotalBean total;
    private AvgBean avg;
    /**
     * This is null until it is set. A null list and an empty list are different states, so callers
     * that loop over it must check for null.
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

        private String new_add;

        public String getNew_add() {
            return new_add;
        }

        public void setNew_add(String new_add) {
            this.new_add = new_add;
        }
    }

    public static class AvgBean {

        private int new_add;

        public int getNew_add() {
            return new_add;
        }

        public void setNew_add(int new_add) {
            this.new_add = new_add;
        }
    }

    /**
     * One row per section label. The code does not enforce any link between new_add and
     * section_total, so neither is checked against the other.
     */
    public static class DataBean {

        private String section;
        private int new_add;
        private int section_total;

        public String getSection() {
            return section;
        }

        public void setSection(String section) {
            this.section = section;
        }

        public int getNew_add() {
            return new_add;
        }

        public void setNew_add(int new_add) {
            this.new_add = new_add;
        }

        public int getSection_total() {
            return section_total;
        }

        public void setSection_total(int section_total) {
            this.section_total = section_total;
        }
    }
}
