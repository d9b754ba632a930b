/*
 * Holds counters in three shapes: one totals object, one averages object, and a list of per-row
 * entries that also carry user, group and section identifiers. Nothing here computes or checks a
 * value, and every method reads or writes exactly one field, so whatever fills the object decides
 * what the numbers mean. Counters are kept as String, so code that adds or compares them must
 * parse each one and handle null for fields that were never set. The three nested classes are
 * static and hold no link back to the outer object, so each can be built and passed around on its
 * own.
 */
package com.dt.cd.futurehouseapp.bean;

import java.util.List;

/**
 * Top-level holder that ties the three parts together by reference only. No constructor or
 * initializer creates the parts, so a caller that reaches for getTotal().getSec_add() before
 * setTotal has run gets a NullPointerException from the null total, not an empty value.
 */
public class NewBean {
    /**
     * Aggregate counters; stays null until setTotal is called.
     */
    private TotalBean total;
    /**
     * Averaged counters, using the same forty-six String field names as TotalBean; stays null
     * until setAvg is called.
     */
    private AvgBean avg;
    /**
     * Per-row entries; null rather than an empty list until setData runs, so a loop over getData()
     * must check for null first. Order and duplicates are whatever the supplied list holds, since
     * nothing here sorts or filters it.
     */
    private List<DataBean> data;

    /**
     * Returns the stored reference itself, so changes made through the returned TotalBean are seen
     * by every later caller of getTotal.
     */
    public TotalBean getTotal() {
        return total;
    }

    /**
     * Replaces the reference without copying; passing null clears it, and later edits to the
     * passed object show through getTotal.
     */
    public void setTotal(TotalBean total) {
        this.total = total;
    }

    /**
     * Returns the stored reference, shared with every other caller, or null if setAvg was never
     * called.
     */
    public AvgBean getAvg() {
        return avg;
    }

    /**
     * Stores the given object as is; null is accepted and makes a later getAvg() return null.
     */
    public void setAvg(AvgBean avg) {
        this.avg = avg;
    }

    /**
     * Returns the live list field, not a copy, so adding or removing elements through the result
     * changes what this object holds.
     */
    public List<DataBean> getData() {
        return data;
    }

    /**
     * Stores the caller's list as is; the caller and this object then share one list, and edits on
     * either side are visible to both. Null is accepted and stored.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Totals object with forty-six String fields grouped by prefix: new has add, follow, look and
     * deal; sec, rent, shopsell, shoprent, parksell and parkrent each have add, follow, look,
     * deal, key and entrust; six cloud_ fields stand apart. A value such as "12" has to go through
     * Integer.parseInt to become 12, and a field never set returns null, which makes parseInt
     * throw NumberFormatException, so callers doing arithmetic need a null and format check first.
     */
    public static class TotalBean {
        /**
         * The new group has four counters and, unlike the other prefixes, no key or entrust field
         * in this class.
         */
        private String new_add;
        private String new_follow;
        private String new_look;
        private String new_deal;
        /**
         * From here each of the six groups runs add, follow, look, deal, key, entrust in that
         * order. The accessors below are listed in a different order, so find a field's pair by
         * its name rather than by its position.
         */
        private String sec_add;
        private String sec_follow;
        private String sec_look;
        private String sec_deal;
        private String sec_key;
        private String sec_entrust;
        private String rent_add;
        private String rent_follow;
        private String rent_look;
        private String rent_deal;
        private String rent_key;
        private String rent_entrust;
        /**
         * The shopsell and shoprent groups repeat the same six suffixes as sec and rent; a new
         * suffix added to one group is not picked up by the others unless it is added to each by
         * hand.
         */
        private String shopsell_add;
        private String shopsell_follow;
        private String shopsell_look;
        private String shopsell_deal;
        private String shopsell_key;
        private String shopsell_entrust;
        private String shoprent_add;
        private String shoprent_follow;
        private String shoprent_look;
        private String shoprent_deal;
        private String shoprent_key;
        private String shoprent_entrust;
        /**
         * The parksell and parkrent groups complete the six full groups; in this class both have
         * key fields, which DataBean lacks.
         */
        private String parksell_add;
        private String parksell_follow;
        private String parksell_look;
        private String parksell_deal;
        private String parksell_key;
        private String parksell_entrust;
        private String parkrent_add;
        private String parkrent_follow;
        private String parkrent_look;
        private String parkrent_deal;
        private String parkrent_key;
        private String parkrent_entrust;
        /**
         * Six cloud_ counters that follow none of the add, follow, look, deal pattern; each has
         * its own getter and setter further down.
         */
        private String cloud_house;
        private String cloud_store;
        private String cloud_rent_house;
        private String cloud_sec_house;
        private String cloud_shopsell_house;
        private String cloud_shoprent_house;

        /**
         * Accessors start with the key and entrust pairs for each group, then the cloud_ fields,
         * then each group's deal, add, follow and look, with the new group last. Every pair is a
         * plain read or write of the same-named field, with no conversion.
         */
        public String getSec_key() {
            return sec_key;
        }

        public void setSec_key(String sec_key) {
            this.sec_key = sec_key;
        }

        public String getSec_entrust() {
            return sec_entrust;
        }

        public void setSec_entrust(String sec_entrust) {
            this.sec_entrust = sec_entrust;
        }

        public String getRent_key() {
            return rent_key;
        }

        public void setRent_key(String rent_key) {
            this.rent_key = rent_key;
        }

        public String getRent_entrust() {
            return rent_entrust;
        }

        public void setRent_entrust(String rent_entrust) {
            this.rent_entrust = rent_entrust;
        }

        public String getShopsell_key() {
            return shopsell_key;
        }

        public void setShopsell_key(String shopsell_key) {
            this.shopsell_key = shopsell_key;
        }

        public String getShopsell_entrust() {
            return shopsell_entrust;
        }

        public void setShopsell_entrust(String shopsell_entrust) {
            this.shopsell_entrust = shopsell_entrust;
        }

        public String getShoprent_key() {
            return shoprent_key;
        }

        public void setShoprent_key(String shoprent_key) {
            this.shoprent_key = shoprent_key;
        }

        public String getShoprent_entrust() {
            return shoprent_entrust;
        }

        public void setShoprent_entrust(String shoprent_entrust) {
            this.shoprent_entrust = shoprent_entrust;
        }

        public String getParksell_key() {
            return parksell_key;
        }

        public void setParksell_key(String parksell_key) {
            this.parksell_key = parksell_key;
        }

        public String getParksell_entrust() {
            return parksell_entrust;
        }

        public void setParksell_entrust(String parksell_entrust) {
            this.parksell_entrust = parksell_entrust;
        }

        public String getParkrent_key() {
            return parkrent_key;
        }

        public void setParkrent_key(String parkrent_key) {
            this.parkrent_key = parkrent_key;
        }

        public String getParkrent_entrust() {
            return parkrent_entrust;
        }

        public void setParkrent_entrust(String parkrent_entrust) {
            this.parkrent_entrust = parkrent_entrust;
        }

        /**
         * The cloud_ getters and setters keep whatever string they receive, including null or an
         * empty string, with no trimming or format check.
         */
        public String getCloud_sec_house() {
            return cloud_sec_house;
        }

        public void setCloud_sec_house(String cloud_sec_house) {
            this.cloud_sec_house = cloud_sec_house;
        }

        public String getCloud_rent_house() {
            return cloud_rent_house;
        }

        public void setCloud_rent_house(String cloud_rent_house) {
            this.cloud_rent_house = cloud_rent_house;
        }

        public String getCloud_shopsell_house() {
            return cloud_shopsell_house;
        }

        public void setCloud_shopsell_house(String cloud_shopsell_house) {
            this.cloud_shopsell_house = cloud_shopsell_house;
        }

        public String getCloud_shoprent_house() {
            return cloud_shoprent_house;
        }

        public void setCloud_shoprent_house(String cloud_shoprent_house) {
            this.cloud_shoprent_house = cloud_shoprent_house;
        }

        public String getCloud_house() {
            return cloud_house;
        }

        public void setCloud_house(String cloud_house) {
            this.cloud_house = cloud_house;
        }

        public String getCloud_store() {
            return cloud_store;
        }

        public void setCloud_store(String cloud_store) {
            this.cloud_store = cloud_store;
        }

        /**
         * Within each group the deal accessor comes before add, follow and look here, unlike the
         * field order above; the order has no effect on behavior.
         */
        public String getSec_deal() {
            return sec_deal;
        }

        public void setSec_deal(String sec_deal) {
            this.sec_deal = sec_deal;
        }

        public String getSec_add() {
            return sec_add;
        }

        public void setSec_add(String sec_add) {
            this.sec_add = sec_add;
        }

        public String getSec_follow() {
            return sec_follow;
        }

        public void setSec_follow(String sec_follow) {
            this.sec_follow = sec_follow;
        }

        public String getSec_look() {
            return sec_look;
        }

        public void setSec_look(String sec_look) {
            this.sec_look = sec_look;
        }

        /**
         * A setter call simply overwrites the previous value; calling setRent_deal twice keeps
         * only the second string.
         */
        public String getRent_deal() {
            return rent_deal;
        }

        public void setRent_deal(String rent_deal) {
            this.rent_deal = rent_deal;
        }

        public String getRent_add() {
            return rent_add;
        }

        public void setRent_add(String rent_add) {
            this.rent_add = rent_add;
        }

        public String getRent_follow() {
            return rent_follow;
        }

        public void setRent_follow(String rent_follow) {
            this.rent_follow = rent_follow;
        }

        public String getRent_look() {
            return rent_look;
        }

        public void setRent_look(String rent_look) {
            this.rent_look = rent_look;
        }

        public String getShopsell_deal() {
            return shopsell_deal;
        }

        public void setShopsell_deal(String shopsell_deal) {
            this.shopsell_deal = shopsell_deal;
        }

        public String getShopsell_add() {
            return shopsell_add;
        }

        public void setShopsell_add(String shopsell_add) {
            this.shopsell_add = shopsell_add;
        }

        public String getShopsell_follow() {
            return shopsell_follow;
        }

        public void setShopsell_follow(String shopsell_follow) {
            this.shopsell_follow = shopsell_follow;
        }

        public String getShopsell_look() {
            return shopsell_look;
        }

        public void setShopsell_look(String shopsell_look) {
            this.shopsell_look = shopsell_look;
        }

        public String getShoprent_deal() {
            return shoprent_deal;
        }

        public void setShoprent_deal(String shoprent_deal) {
            this.shoprent_deal = shoprent_deal;
        }

        public String getShoprent_add() {
            return shoprent_add;
        }

        public void setShoprent_add(String shoprent_add) {
            this.shoprent_add = shoprent_add;
        }

        public String getShoprent_follow() {
            return shoprent_follow;
        }

        public void setShoprent_follow(String shoprent_follow) {
            this.shoprent_follow = shoprent_follow;
        }

        public String getShoprent_look() {
            return shoprent_look;
        }

        public void setShoprent_look(String shoprent_look) {
            this.shoprent_look = shoprent_look;
        }

        public String getParksell_deal() {
            return parksell_deal;
        }

        public void setParksell_deal(String parksell_deal) {
            this.parksell_deal = parksell_deal;
        }

        public String getParksell_add() {
            return parksell_add;
        }

        public void setParksell_add(String parksell_add) {
            this.parksell_add = parksell_add;
        }

        public String getParksell_follow() {
            return parksell_follow;
        }

        public void setParksell_follow(String parksell_follow) {
            this.parksell_follow = parksell_follow;
        }

        public String getParksell_look() {
            return parksell_look;
        }

        public void setParksell_look(String parksell_look) {
            this.parksell_look = parksell_look;
        }

        public String getParkrent_deal() {
            return parkrent_deal;
        }

        public void setParkrent_deal(String parkrent_deal) {
            this.parkrent_deal = parkrent_deal;
        }

        public String getParkrent_add() {
            return parkrent_add;
        }

        public void setParkrent_add(String parkrent_add) {
            this.parkrent_add = parkrent_add;
        }

        public String getParkrent_follow() {
            return parkrent_follow;
        }

        public void setParkrent_follow(String parkrent_follow) {
            this.parkrent_follow = parkrent_follow;
        }

        public String getParkrent_look() {
            return parkrent_look;
        }

        public void setParkrent_look(String parkrent_look) {
            this.parkrent_look = parkrent_look;
        }

        /**
         * The new group's accessors come last in this class even though its fields are declared
         * first.
         */
        public String getNew_add() {
            return new_add;
        }

        public void setNew_add(String new_add) {
            this.new_add = new_add;
        }

        public String getNew_follow() {
            return new_follow;
        }

        public void setNew_follow(String new_follow) {
            this.new_follow = new_follow;
        }

        public String getNew_look() {
            return new_look;
        }

        public void setNew_look(String new_look) {
            this.new_look = new_look;
        }

        public String getNew_deal() {
            return new_deal;
        }

        public void setNew_deal(String new_deal) {
            this.new_deal = new_deal;
        }
    }

    /**
     * Averaged counters under the same forty-six String field names as TotalBean, but as a
     * separate class with no shared parent, so a TotalBean cannot be passed where an AvgBean is
     * expected and values must be copied field by field. Fields are declared in three blocks
     * spread through the class, and each one has a getter and a setter. If a value carries a
     * decimal point, such as "2.5", Integer.parseInt throws NumberFormatException on it while
     * Double.parseDouble returns 2.5.
     */
    public static class AvgBean {
        private String new_add;
        private String new_follow;
        private String new_look;
        private String sec_add;
        private String sec_follow;
        private String sec_look;
        private String rent_add;
        private String rent_follow;
        private String rent_look;
        private String shopsell_add;
        private String shopsell_follow;
        private String shopsell_look;
        /**
         * In this first block the key field sits with each shop and park group's add, follow and
         * look fields, while their deal and entrust fields are declared further down.
         */
        private String shopsell_key;
        private String shoprent_add;
        private String shoprent_follow;
        private String shoprent_look;
        private String shoprent_key;
        private String parksell_add;
        private String parksell_follow;
        private String parksell_look;
        private String parksell_key;
        private String parkrent_add;
        private String parkrent_follow;
        private String parkrent_look;
        private String parkrent_key;

        /**
         * These accessors come before the field they use; Java allows a field to be declared
         * anywhere in the class body, so the placement changes nothing at run time.
         */
        public String getNew_deal() {
            return new_deal;
        }

        public void setNew_deal(String new_deal) {
            this.new_deal = new_deal;
        }

        /**
         * Second block of fields: the deal field for all seven groups, then the key and entrust
         * pairs for sec and rent.
         */
        private String new_deal;
        private String sec_deal;
        private String rent_deal;
        private String shopsell_deal;
        private String shoprent_deal;
        private String parksell_deal;
        private String parkrent_deal;
        private String sec_key;
        private String sec_entrust;
        private String rent_key;
        private String rent_entrust;

        public String getNew_add() {
            return new_add;
        }

        public void setNew_add(String new_add) {
            this.new_add = new_add;
        }

        public String getNew_follow() {
            return new_follow;
        }

        public void setNew_follow(String new_follow) {
            this.new_follow = new_follow;
        }

        public String getNew_look() {
            return new_look;
        }

        public void setNew_look(String new_look) {
            this.new_look = new_look;
        }

        /**
         * shopsell_key's accessors sit apart from the rest of that group's accessors, which follow
         * further down.
         */
        public String getShopsell_key() {
            return shopsell_key;
        }

        public void setShopsell_key(String shopsell_key) {
            this.shopsell_key = shopsell_key;
        }

        public String getSec_deal() {
            return sec_deal;
        }

        public void setSec_deal(String sec_deal) {
            this.sec_deal = sec_deal;
        }

        public String getRent_deal() {
            return rent_deal;
        }

        public void setRent_deal(String rent_deal) {
            this.rent_deal = rent_deal;
        }

        public String getShopsell_deal() {
            return shopsell_deal;
        }

        public void setShopsell_deal(String shopsell_deal) {
            this.shopsell_deal = shopsell_deal;
        }

        public String getShoprent_deal() {
            return shoprent_deal;
        }

        public void setShoprent_deal(String shoprent_deal) {
            this.shoprent_deal = shoprent_deal;
        }

        public String getParksell_deal() {
            return parksell_deal;
        }

        public void setParksell_deal(String parksell_deal) {
            this.parksell_deal = parksell_deal;
        }

        public String getParkrent_deal() {
            return parkrent_deal;
        }

        public void setParkrent_deal(String parkrent_deal) {
            this.parkrent_deal = parkrent_deal;
        }

        public String getSec_add() {
            return sec_add;
        }

        public void setSec_add(String sec_add) {
            this.sec_add = sec_add;
        }

        public String getSec_follow() {
            return sec_follow;
        }

        public void setSec_follow(String sec_follow) {
            this.sec_follow = sec_follow;
        }

        public String getSec_look() {
            return sec_look;
        }

        public void setSec_look(String sec_look) {
            this.sec_look = sec_look;
        }

        /**
         * The sec group's accessors here cover all six of its fields, while its deal accessor
         * appears earlier with the other deal accessors.
         */
        public String getSec_key() {
            return sec_key;
        }

        public void setSec_key(String sec_key) {
            this.sec_key = sec_key;
        }

        public String getSec_entrust() {
            return sec_entrust;
        }

        public void setSec_entrust(String sec_entrust) {
            this.sec_entrust = sec_entrust;
        }

        public String getRent_add() {
            return rent_add;
        }

        public void setRent_add(String rent_add) {
            this.rent_add = rent_add;
        }

        public String getRent_follow() {
            return rent_follow;
        }

        public void setRent_follow(String rent_follow) {
            this.rent_follow = rent_follow;
        }

        public String getRent_look() {
            return rent_look;
        }

        public void setRent_look(String rent_look) {
            this.rent_look = rent_look;
        }

        public String getRent_key() {
            return rent_key;
        }

        public void setRent_key(String rent_key) {
            this.rent_key = rent_key;
        }

        public String getRent_entrust() {
            return rent_entrust;
        }

        public void setRent_entrust(String rent_entrust) {
            this.rent_entrust = rent_entrust;
        }

        /**
         * Each shop and park group below has add, follow, look, key and entrust accessors;
         * shopsell_key's pair is the one placed earlier.
         */
        public String getShopsell_add() {
            return shopsell_add;
        }

        public void setShopsell_add(String shopsell_add) {
            this.shopsell_add = shopsell_add;
        }

        public String getShopsell_follow() {
            return shopsell_follow;
        }

        public void setShopsell_follow(String shopsell_follow) {
            this.shopsell_follow = shopsell_follow;
        }

        public String getShopsell_look() {
            return shopsell_look;
        }

        public void setShopsell_look(String shopsell_look) {
            this.shopsell_look = shopsell_look;
        }

        public String getShopsell_entrust() {
            return shopsell_entrust;
        }

        public void setShopsell_entrust(String shopsell_entrust) {
            this.shopsell_entrust = shopsell_entrust;
        }

        public String getShoprent_add() {
            return shoprent_add;
        }

        public void setShoprent_add(String shoprent_add) {
            this.shoprent_add = shoprent_add;
        }

        public String getShoprent_follow() {
            return shoprent_follow;
        }

        public void setShoprent_follow(String shoprent_follow) {
            this.shoprent_follow = shoprent_follow;
        }

        public String getShoprent_look() {
            return shoprent_look;
        }

        public void setShoprent_look(String shoprent_look) {
            this.shoprent_look = shoprent_look;
        }

        public String getShoprent_key() {
            return shoprent_key;
        }

        public void setShoprent_key(String shoprent_key) {
            this.shoprent_key = shoprent_key;
        }

        public String getShoprent_entrust() {
            return shoprent_entrust;
        }

        public void setShoprent_entrust(String shoprent_entrust) {
            this.shoprent_entrust = shoprent_entrust;
        }

        public String getParksell_add() {
            return parksell_add;
        }

        public void setParksell_add(String parksell_add) {
            this.parksell_add = parksell_add;
        }

        public String getParksell_follow() {
            return parksell_follow;
        }

        public void setParksell_follow(String parksell_follow) {
            this.parksell_follow = parksell_follow;
        }

        public String getParksell_look() {
            return parksell_look;
        }

        public void setParksell_look(String parksell_look) {
            this.parksell_look = parksell_look;
        }

        public String getParksell_key() {
            return parksell_key;
        }

        public void setParksell_key(String parksell_key) {
            this.parksell_key = parksell_key;
        }

        public String getParksell_entrust() {
            return parksell_entrust;
        }

        public void setParksell_entrust(String parksell_entrust) {
            this.parksell_entrust = parksell_entrust;
        }

        public String getParkrent_add() {
            return parkrent_add;
        }

        public void setParkrent_add(String parkrent_add) {
            this.parkrent_add = parkrent_add;
        }

        public String getParkrent_follow() {
            return parkrent_follow;
        }

        public void setParkrent_follow(String parkrent_follow) {
            this.parkrent_follow = parkrent_follow;
        }

        public String getParkrent_look() {
            return parkrent_look;
        }

        public void setParkrent_look(String parkrent_look) {
            this.parkrent_look = parkrent_look;
        }

        public String getParkrent_key() {
            return parkrent_key;
        }

        public void setParkrent_key(String parkrent_key) {
            this.parkrent_key = parkrent_key;
        }

        public String getParkrent_entrust() {
            return parkrent_entrust;
        }

        public void setParkrent_entrust(String parkrent_entrust) {
            this.parkrent_entrust = parkrent_entrust;
        }

        /**
         * Third block: the entrust fields for shopsell, shoprent, parksell and parkrent, then the
         * six cloud_ fields, all declared after accessors that already use them.
         */
        private String shopsell_entrust;
        private String shoprent_entrust;
        private String parksell_entrust;
        private String parkrent_entrust;
        private String cloud_house;
        private String cloud_store;
        private String cloud_rent_house;
        private String cloud_sec_house;
        private String cloud_shopsell_house;
        private String cloud_shoprent_house;

        /**
         * The cloud_ accessors mirror those in TotalBean with the same names, so code copying
         * totals into averages can pair them one to one.
         */
        public String getCloud_sec_house() {
            return cloud_sec_house;
        }

        public void setCloud_sec_house(String cloud_sec_house) {
            this.cloud_sec_house = cloud_sec_house;
        }

        public String getCloud_rent_house() {
            return cloud_rent_house;
        }

        public void setCloud_rent_house(String cloud_rent_house) {
            this.cloud_rent_house = cloud_rent_house;
        }

        public String getCloud_shopsell_house() {
            return cloud_shopsell_house;
        }

        public void setCloud_shopsell_house(String cloud_shopsell_house) {
            this.cloud_shopsell_house = cloud_shopsell_house;
        }

        public String getCloud_shoprent_house() {
            return cloud_shoprent_house;
        }

        public void setCloud_shoprent_house(String cloud_shoprent_house) {
            this.cloud_shoprent_house = cloud_shoprent_house;
        }

        public String getCloud_house() {
            return cloud_house;
        }

        public void setCloud_house(String cloud_house) {
            this.cloud_house = cloud_house;
        }

        public String getCloud_store() {
            return cloud_store;
        }

        public void setCloud_store(String cloud_store) {
            this.cloud_store = cloud_store;
        }
    }

    /**
     * One row of the per-row list. Besides the String counters it carries username, group_name and
     * section as strings and section_id, section_total and user_total as int. It has no
     * parksell_key or parkrent_key field or accessor, unlike TotalBean and AvgBean, so code that
     * walks every group with the same method names across the three classes has to skip those two
     * here. Summing rows needs parsing first: two rows with sec_add "3" and "4" give 7 after
     * Integer.parseInt, but "34" if the strings are joined with +.
     */
    public static class DataBean {
        private String new_add;
        private String new_follow;
        private String new_look;
        private String new_deal;
        /**
         * sec, rent, shopsell and shoprent each have add, follow, look, key and entrust in this
         * first block; their deal fields are declared further down.
         */
        private String sec_add;
        private String sec_follow;
        private String sec_look;
        private String sec_key;
        private String sec_entrust;
        private String rent_add;
        private String rent_follow;
        private String rent_look;
        private String rent_key;
        private String rent_entrust;
        private String shopsell_add;
        private String shopsell_follow;
        private String shopsell_look;
        private String shopsell_key;
        private String shopsell_entrust;
        private String shoprent_add;
        private String shoprent_follow;
        private String shoprent_look;
        private String shoprent_key;
        private String shoprent_entrust;
        /**
         * The parksell and parkrent groups here have add, follow, look and entrust only; their
         * deal fields are declared further down and they have no key field at all.
         */
        private String parksell_add;
        private String parksell_follow;
        private String parksell_look;
        private String parksell_entrust;
        private String parkrent_add;
        private String parkrent_follow;
        private String parkrent_look;
        private String parkrent_entrust;
        /**
         * username and group_name are free-form strings; nothing checks them for null or empty
         * values.
         */
        private String username;
        private String group_name;
        /**
         * section_id and section_total are int, unlike the String counters, so they start at 0 and
         * can never hold null.
         */
        private int section_id;
        private int section_total;

        /**
         * section is a String declared just below these accessors, separate from the int
         * section_id; setting one never changes the other.
         */
        public String getSection() {
            return section;
        }

        public void setSection(String section) {
            this.section = section;
        }

        private String section;

        /**
         * Returns the int as stored, so 0 comes back both when it was set to zero and when it was
         * never set.
         */
        public int getSection_total() {
            return section_total;
        }

        public void setSection_total(int section_total) {
            this.section_total = section_total;
        }

        /**
         * user_total is declared just after these accessors; like the other int fields it starts
         * at 0 and has no null state.
         */
        public int getUser_total() {
            return user_total;
        }

        public void setUser_total(int user_total) {
            this.user_total = user_total;
        }

        private int user_total;

        /**
         * The cloud_ accessors here match the names in TotalBean and AvgBean, so the same getter
         * names work across all three classes for these six fields.
         */
        public String getCloud_rent_house() {
            return cloud_rent_house;
        }

        public void setCloud_rent_house(String cloud_rent_house) {
            this.cloud_rent_house = cloud_rent_house;
        }

        public String getCloud_sec_house() {
            return cloud_sec_house;
        }

        public void setCloud_sec_house(String cloud_sec_house) {
            this.cloud_sec_house = cloud_sec_house;
        }

        public String getCloud_shopsell_house() {
            return cloud_shopsell_house;
        }

        public void setCloud_shopsell_house(String cloud_shopsell_house) {
            this.cloud_shopsell_house = cloud_shopsell_house;
        }

        public String getCloud_shoprent_house() {
            return cloud_shoprent_house;
        }

        public void setCloud_shoprent_house(String cloud_shoprent_house) {
            this.cloud_shoprent_house = cloud_shoprent_house;
        }

        public String getCloud_house() {
            return cloud_house;
        }

        public void setCloud_house(String cloud_house) {
            this.cloud_house = cloud_house;
        }

        public String getCloud_store() {
            return cloud_store;
        }

        public void setCloud_store(String cloud_store) {
            this.cloud_store = cloud_store;
        }

        /**
         * Six cloud_ fields, declared after their accessors; their position in the class does not
         * affect behavior.
         */
        private String cloud_house;
        private String cloud_store;
        private String cloud_rent_house;
        private String cloud_sec_house;
        private String cloud_shopsell_house;
        private String cloud_shoprent_house;

        /**
         * From here come the key and entrust accessors for sec, rent, shopsell and shoprent, plus
         * the entrust accessors for parksell and parkrent; no key pair exists for the park groups
         * in this class.
         */
        public String getRent_entrust() {
            return rent_entrust;
        }

        public void setRent_entrust(String rent_entrust) {
            this.rent_entrust = rent_entrust;
        }

        public String getRent_key() {
            return rent_key;
        }

        public void setRent_key(String rent_key) {
            this.rent_key = rent_key;
        }

        public String getSec_entrust() {
            return sec_entrust;
        }

        public void setSec_entrust(String sec_entrust) {
            this.sec_entrust = sec_entrust;
        }

        public String getSec_key() {
            return sec_key;
        }

        public void setSec_key(String sec_key) {
            this.sec_key = sec_key;
        }

        public String getParkrent_entrust() {
            return parkrent_entrust;
        }

        public void setParkrent_entrust(String parkrent_entrust) {
            this.parkrent_entrust = parkrent_entrust;
        }

        public String getParksell_entrust() {
            return parksell_entrust;
        }

        public void setParksell_entrust(String parksell_entrust) {
            this.parksell_entrust = parksell_entrust;
        }

        public String getShoprent_entrust() {
            return shoprent_entrust;
        }

        public void setShoprent_entrust(String shoprent_entrust) {
            this.shoprent_entrust = shoprent_entrust;
        }

        public String getShopsell_entrust() {
            return shopsell_entrust;
        }

        public void setShopsell_entrust(String shopsell_entrust) {
            this.shopsell_entrust = shopsell_entrust;
        }

        public String getShopsell_key() {
            return shopsell_key;
        }

        public void setShopsell_key(String shopsell_key) {
            this.shopsell_key = shopsell_key;
        }

        public String getShoprent_key() {
            return shoprent_key;
        }

        public void setShoprent_key(String shoprent_key) {
            this.shoprent_key = shoprent_key;
        }

        /**
         * Deal accessors for the six non-new groups; they read and write the deal fields declared
         * just below them.
         */
        public String getSec_deal() {
            return sec_deal;
        }

        public void setSec_deal(String sec_deal) {
            this.sec_deal = sec_deal;
        }

        public String getRent_deal() {
            return rent_deal;
        }

        public void setRent_deal(String rent_deal) {
            this.rent_deal = rent_deal;
        }

        public String getShopsell_deal() {
            return shopsell_deal;
        }

        public void setShopsell_deal(String shopsell_deal) {
            this.shopsell_deal = shopsell_deal;
        }

        public String getShoprent_deal() {
            return shoprent_deal;
        }

        public void setShoprent_deal(String shoprent_deal) {
            this.shoprent_deal = shoprent_deal;
        }

        public String getParksell_deal() {
            return parksell_deal;
        }

        public void setParksell_deal(String parksell_deal) {
            this.parksell_deal = parksell_deal;
        }

        public String getParkrent_deal() {
            return parkrent_deal;
        }

        public void setParkrent_deal(String parkrent_deal) {
            this.parkrent_deal = parkrent_deal;
        }

        /**
         * The deal fields for the six non-new groups; new_deal is declared at the top of the class
         * with the rest of the new group.
         */
        private String sec_deal;
        private String rent_deal;
        private String shopsell_deal;
        private String shoprent_deal;
        private String parksell_deal;
        private String parkrent_deal;

        public String getNew_deal() {
            return new_deal;
        }

        public void setNew_deal(String new_deal) {
            this.new_deal = new_deal;
        }

        /**
         * The add, follow and look accessors for every group follow, new first, each a direct read
         * or write of its field.
         */
        public String getNew_add() {
            return new_add;
        }

        public void setNew_add(String new_add) {
            this.new_add = new_add;
        }

        public String getNew_follow() {
            return new_follow;
        }

        public void setNew_follow(String new_follow) {
            this.new_follow = new_follow;
        }

        public String getNew_look() {
            return new_look;
        }

        public void setNew_look(String new_look) {
            this.new_look = new_look;
        }

        public String getSec_add() {
            return sec_add;
        }

        public void setSec_add(String sec_add) {
            this.sec_add = sec_add;
        }

        public String getSec_follow() {
            return sec_follow;
        }

        public void setSec_follow(String sec_follow) {
            this.sec_follow = sec_follow;
        }

        public String getSec_look() {
            return sec_look;
        }

        public void setSec_look(String sec_look) {
            this.sec_look = sec_look;
        }

        public String getRent_add() {
            return rent_add;
        }

        public void setRent_add(String rent_add) {
            this.rent_add = rent_add;
        }

        public String getRent_follow() {
            return rent_follow;
        }

        public void setRent_follow(String rent_follow) {
            this.rent_follow = rent_follow;
        }

        public String getRent_look() {
            return rent_look;
        }

        public void setRent_look(String rent_look) {
            this.rent_look = rent_look;
        }

        public String getShopsell_add() {
            return shopsell_add;
        }

        public void setShopsell_add(String shopsell_add) {
            this.shopsell_add = shopsell_add;
        }

        public String getShopsell_follow() {
            return shopsell_follow;
        }

        public void setShopsell_follow(String shopsell_follow) {
            this.shopsell_follow = shopsell_follow;
        }

        public String getShopsell_look() {
            return shopsell_look;
        }

        public void setShopsell_look(String shopsell_look) {
            this.shopsell_look = shopsell_look;
        }

        public String getShoprent_add() {
            return shoprent_add;
        }

        public void setShoprent_add(String shoprent_add) {
            this.shoprent_add = shoprent_add;
        }

        public String getShoprent_follow() {
            return shoprent_follow;
        }

        public void setShoprent_follow(String shoprent_follow) {
            this.shoprent_follow = shoprent_follow;
        }

        public String getShoprent_look() {
            return shoprent_look;
        }

        public void setShoprent_look(String shoprent_look) {
            this.shoprent_look = shoprent_look;
        }

        /**
         * The park groups' add, follow and look accessors exist here even though their key
         * accessors do not.
         */
        public String getParksell_add() {
            return parksell_add;
        }

        public void setParksell_add(String parksell_add) {
            this.parksell_add = parksell_add;
        }

        public String getParksell_follow() {
            return parksell_follow;
        }

        public void setParksell_follow(String parksell_follow) {
            this.parksell_follow = parksell_follow;
        }

        public String getParksell_look() {
            return parksell_look;
        }

        public void setParksell_look(String parksell_look) {
            this.parksell_look = parksell_look;
        }

        public String getParkrent_add() {
            return parkrent_add;
        }

        public void setParkrent_add(String parkrent_add) {
            this.parkrent_add = parkrent_add;
        }

        public String getParkrent_follow() {
            return parkrent_follow;
        }

        public void setParkrent_follow(String parkrent_follow) {
            this.parkrent_follow = parkrent_follow;
        }

        public String getParkrent_look() {
            return parkrent_look;
        }

        public void setParkrent_look(String parkrent_look) {
            this.parkrent_look = parkrent_look;
        }

        /**
         * The identifier accessors come last; username and group_name are passed through
         * unchanged, with no trimming or null check.
         */
        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getGroup_name() {
            return group_name;
        }

        public void setGroup_name(String group_name) {
            this.group_name = group_name;
        }

        /**
         * Returns the stored int; a row built without a call to setSection_id reports 0.
         */
        public int getSection_id() {
            return section_id;
        }

        /**
         * Stores any int, including 0 and negative values, because no range is enforced.
         */
        public void setSection_id(int section_id) {
            this.section_id = section_id;
        }
    }
}
