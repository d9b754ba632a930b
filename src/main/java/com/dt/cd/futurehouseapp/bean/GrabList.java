/*
 * List reply of grab rows. Each row has an int id and data_type, plus strings vname, type_name,
 * create_time, name, room, buildarea, decoration_type, house_type, type_ps and price. Every member
 * is read-only.
 */
package com.dt.cd.futurehouseapp.bean;

import java.util.List;

public class GrabList {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private int data_type;
        private String vname;
        private String type_name;
        private String create_time;
        private String name;
        private String room;
        private String buildarea;
        private String decoration_type;
        /**
         * A String here, while CuRecord's house_type is an int, so values from the two classes
         * cannot be compared directly.
         */
        private String house_type;
        private String type_ps;
        private String price;

        public int getId() {
            return id;
        }

        public int getData_type() {
            return data_type;
        }

        public String getVname() {
            return vname;
        }

        public String getType_name() {
            return type_name;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getName() {
            return name;
        }

        public String getRoom() {
            return room;
        }

        public String getBuildarea() {
            return buildarea;
        }

        public String getDecoration_type() {
            return decoration_type;
        }

        public String getHouse_type() {
            return house_type;
        }

        public String getType_ps() {
            return type_ps;
        }

        public String getPrice() {
            return price;
        }
    }
}
