/*
 * Holds the app's custom RECEIVE_MSG permission name as a constant.
 */
package com.dt.cd.futurehouseapp;

public final class Manifest {
    public static final class permission {
        public static final String RECEIVE_MSG = "com.dt.cd.futurehouseapp.permission.RECEIVE_MSG";
    }
}
