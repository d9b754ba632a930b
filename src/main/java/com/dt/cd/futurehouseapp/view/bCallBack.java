package com.dt.cd.futurehouseapp.view;

/**
 * SearchView: the back control was tapped.
 */
public interface bCallBack {
    void BackAciton();
}
