/*
 * Holds three measures, sec_key, sec_add and sec_entrust, each in three forms: a total, an average
 * and per-section rows. The three forms use different number types, and no form is computed from
 * another. Every accessor reads or writes one field, so the totals, averages and rows agree only
 * if whoever fills them makes them agree.
 */
package com.dt.cd.futurehouseapp.bean;

import java.util.List;

public class SecBean {

    /**
     * All three totals are Strings and must be parsed before arithmetic with the numeric average
     * and row values.
     */
    private TotalBean total;
    private AvgBean avg;
    /**
     * This is null until it is set. A null list and an empty list need separate handling.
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

        /**
         * Each total is a String, so, for example, "12" and "12.0" differ under equals even though
         * they parse to the same number.
         */
        private String sec_key;
        private String sec_add;
        private String sec_entrust;

        public String getSec_key() {
            return sec_key;
        }

        public void setSec_key(String sec_key) {
            this.sec_key = sec_key;
        }

        public String getSec_add() {
            return sec_add;
        }

        public void setSec_add(String sec_add) {
            this.sec_add = sec_add;
        }

        public String getSec_entrust() {
            return sec_entrust;
        }

        public void setSec_entrust(String sec_entrust) {
            this.sec_entrust = sec_entrust;
        }
    }

    /**
     * Only sec_add is a double here; sec_key and sec_entrust are ints. So an average sec_add of
     * 2.5, from rows holding 2 and 3, fits here, but an average sec_key would lose the .5.
     */
    public static class AvgBean {

        private int sec_key;
        /**
         * A fractional value stays intact here, while the matching row field is an int. Converting
         * this average back to an int drops the fraction: (int) 2.5 gives 2.
         */
        private double sec_add;
        private int sec_entrust;

        public double getSec_add() {
            return sec_add;
        }

        public void setSec_add(double sec_add) {
            this.sec_add = sec_add;
        }

        public int getSec_key() {
            return sec_key;
        }

        public void setSec_key(int sec_key) {
            this.sec_key = sec_key;
        }

        public int getSec_entrust() {
            return sec_entrust;
        }

        public void setSec_entrust(int sec_entrust) {
            this.sec_entrust = sec_entrust;
        }
    }

    /**
     * One row per section label, holding section_total plus whole-number counts for each of the
     * three measures. No sum across the counts is checked against section_total.
     */
    public static class DataBean {

        private String section;
        private int section_total;
        /**
         * All three row measures are ints, so an unset one reads as 0, the same as a real zero.
         */
        private int sec_add;
        private int sec_key;
        private int sec_entrust;

        public String getSection() {
            return section;
        }

        public void setSection(String section) {
            this.section = section;
        }

        public int getSection_total() {
            return section_total;
        }

        public void setSection_total(int section_total) {
            this.section_total = section_total;
        }

        public int getSec_add() {
            return sec_add;
        }

        public void setSec_add(int sec_add) {
            this.sec_add = sec_add;
        }

        public int getSec_key() {
            return sec_key;
        }

        public void setSec_key(int sec_key) {
            this.sec_key = sec_key;
        }

        public int getSec_entrust() {
            return sec_entrust;
        }

        public void setSec_entrust(int sec_entrust) {
            this.sec_entrust = sec_entrust;
        }
    }
}
