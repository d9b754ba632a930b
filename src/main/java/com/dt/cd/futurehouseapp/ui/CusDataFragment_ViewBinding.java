/*
 * Wires the 21 TextView fields of CusDataFragment to views found under a root view, and later
 * releases them. The constructor looks up each id in source and stores the typed view on the
 * fragment. unbind clears the stored fragment reference first, then nulls every field. Ids use
 * snake case (shop_rent1, car_sell2) while the matching fields use camel case (shopRent1,
 * carSell2).
 */
package com.dt.cd.futurehouseapp.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dt.cd.futurehouseapp.R;

public class CusDataFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value means the bindings have already been
   * released.
   */
  private CusDataFragment target;

  /**
   * Runs on the main thread. Each lookup throws, naming the field, when the id is absent from
   * source or its view is not a TextView, so the layout must define all 21 ids.
   */
  @UiThread
  public CusDataFragment_ViewBinding(CusDataFragment target, View source) {
    this.target = target;

    target.new1 = Utils.findRequiredViewAsType(source, R.id.new1, "field 'new1'", TextView.class);
    target.new2 = Utils.findRequiredViewAsType(source, R.id.new2, "field 'new2'", TextView.class);
    target.new3 = Utils.findRequiredViewAsType(source, R.id.new3, "field 'new3'", TextView.class);
    target.sell1 = Utils.findRequiredViewAsType(source, R.id.sell1, "field 'sell1'", TextView.class);
    target.sell2 = Utils.findRequiredViewAsType(source, R.id.sell2, "field 'sell2'", TextView.class);
    target.sell3 = Utils.findRequiredViewAsType(source, R.id.sell3, "field 'sell3'", TextView.class);
    target.rent1 = Utils.findRequiredViewAsType(source, R.id.rent1, "field 'rent1'", TextView.class);
    target.rent2 = Utils.findRequiredViewAsType(source, R.id.rent2, "field 'rent2'", TextView.class);
    target.rent3 = Utils.findRequiredViewAsType(source, R.id.rent3, "field 'rent3'", TextView.class);
    target.shop1 = Utils.findRequiredViewAsType(source, R.id.shop1, "field 'shop1'", TextView.class);
    target.shop2 = Utils.findRequiredViewAsType(source, R.id.shop2, "field 'shop2'", TextView.class);
    target.shop3 = Utils.findRequiredViewAsType(source, R.id.shop3, "field 'shop3'", TextView.class);
    target.shopRent1 = Utils.findRequiredViewAsType(source, R.id.shop_rent1, "field 'shopRent1'", TextView.class);
    target.shopRent2 = Utils.findRequiredViewAsType(source, R.id.shop_rent2, "field 'shopRent2'", TextView.class);
    target.shopRent3 = Utils.findRequiredViewAsType(source, R.id.shop_rent3, "field 'shopRent3'", TextView.class);
    target.carSell1 = Utils.findRequiredViewAsType(source, R.id.car_sell1, "field 'carSell1'", TextView.class);
    target.carSell2 = Utils.findRequiredViewAsType(source, R.id.car_sell2, "field 'carSell2'", TextView.class);
    target.carSell3 = Utils.findRequiredViewAsType(source, R.id.car_sell3, "field 'carSell3'", TextView.class);
    target.carRent1 = Utils.findRequiredViewAsType(source, R.id.car_rent1, "field 'carRent1'", TextView.class);
    target.carRent2 = Utils.findRequiredViewAsType(source, R.id.car_rent2, "field 'carRent2'", TextView.class);
    target.carRent3 = Utils.findRequiredViewAsType(source, R.id.car_rent3, "field 'carRent3'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CusDataFragment target = this.target;
    // A second unbind throws here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the check above catches any repeated call.
    this.target = null;

    // After these assignments, code that reads the fields, such as a late network callback, sees
    // null rather than the old views.
    target.new1 = null;
    target.new2 = null;
    target.new3 = null;
    target.sell1 = null;
    target.sell2 = null;
    target.sell3 = null;
    target.rent1 = null;
    target.rent2 = null;
    target.rent3 = null;
    target.shop1 = null;
    target.shop2 = null;
    target.shop3 = null;
    target.shopRent1 = null;
    target.shopRent2 = null;
    target.shopRent3 = null;
    target.carSell1 = null;
    target.carSell2 = null;
    target.carSell3 = null;
    target.carRent1 = null;
    target.carRent2 = null;
    target.carRent3 = null;
  }
}
