package com.dt.cd.futurehouseapp.view;

/**
 * SearchView: a history record was tapped.
 */
public interface RCallBack {
    void searchRecord(String record);
}
