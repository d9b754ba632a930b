/*
 * Declares an empty public class with no fields or methods.
 */
package com.dt.cd.futurehouseapp.adapter;

public class GrabAdapter2 {
}
