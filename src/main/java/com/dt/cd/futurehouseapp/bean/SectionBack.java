/*
 * Reply carrying three independent lists: areas, sections and groups. Each item has an int select
 * flag.
 */
package com.dt.cd.futurehouseapp.bean;

import java.util.List;

/**
 * Areas, stores and store groups; select 1 marks the user's own.
 */
public class SectionBack {
    private List<AreaBean> area;
    private List<SectionBean> section;
    private List<GroupBean> group;

    public List<AreaBean> getArea() {
        return area;
    }

    public List<SectionBean> getSection() {
        return section;
    }

    public List<GroupBean> getGroup() {
        return group;
    }

    /**
     * area_id is an int, while GroupBean's section_id is a String.
     */
    public static class AreaBean {
        private int select;
        private int area_id;
        private String area;

        public int getSelect() {
            return select;
        }

        public int getArea_id() {
            return area_id;
        }

        public String getArea() {
            return area;
        }
    }

    /**
     * Identified only by sectionname; it has no id field.
     */
    public static class SectionBean {
        private int select;
        private String sectionname;

        public int getSelect() {
            return select;
        }

        public String getSectionname() {
            return sectionname;
        }
    }

    /**
     * section_id is a String, so matching it against a numeric id needs a conversion.
     */
    public static class GroupBean {
        private int select;
        private String name;
        private String section_id;

        public int getSelect() {
            return select;
        }

        public String getName() {
            return name;
        }

        public String getSection_id() {
            return section_id;
        }
    }
}
