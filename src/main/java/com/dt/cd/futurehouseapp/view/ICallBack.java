package com.dt.cd.futurehouseapp.view;

/**
 * SearchView: a search was submitted.
 */
public interface ICallBack {
    void SearchAciton(String string);
}
