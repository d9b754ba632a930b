/*
 * Declares one method, getTarget, which returns a String that each implementor supplies.
 */
package com.dt.cd.futurehouseapp.bean;

public interface IIndexTargetInterface {

    /**
     * 设置首字母Tag
     */
    public String getTarget();

}
