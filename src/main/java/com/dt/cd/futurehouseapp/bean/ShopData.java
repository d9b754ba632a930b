/*
 * An empty class with no fields or methods, so its instances hold no data.
 */
package com.dt.cd.futurehouseapp.bean;

public class ShopData {
}
