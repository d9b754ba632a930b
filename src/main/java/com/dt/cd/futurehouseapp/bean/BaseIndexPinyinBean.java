/*
 * Adds a settable pyCity string to the index-tag base and declares IIndexTargetInterface. Because
 * the class is abstract, only its subclasses can be created.
 */
package com.dt.cd.futurehouseapp.bean;

public abstract class BaseIndexPinyinBean extends BaseIndexTagBean implements IIndexTargetInterface {

    private String pyCity;

    public String getPyCity() {
        return pyCity;
    }

    public void setPyCity(String pyCity) {
        this.pyCity = pyCity;
    }

}
