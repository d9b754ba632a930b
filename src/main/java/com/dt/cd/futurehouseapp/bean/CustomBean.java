/*
 * Customer list reply: a numeric code and one row per customer. Each row has an int id,
 * vx_authority and type, plus string image, vx_number, tel, source_code and visit_time.
 */
package com.dt.cd.futurehouseapp.bean;

import java.io.Serializable;
import java.util.List;

public class CustomBean {
    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Passed to CustomDetailActivity as the "data" extra.
     */
    public static class DataBean implements Serializable {
        private int id;
        private String image;
        private String vx_number;
        private int vx_authority;
        private String tel;
        private String source_code;
        private int type;
        private String visit_time;

        public int getId() {
            return id;
        }

        public String getImage() {
            return image;
        }

        public String getVx_number() {
            return vx_number;
        }

        public int getVx_authority() {
            return vx_authority;
        }

        public String getTel() {
            return tel;
        }

        public String getSource_code() {
            return source_code;
        }

        public int getType() {
            return type;
        }

        public String getVisit_time() {
            return visit_time;
        }
    }
}
