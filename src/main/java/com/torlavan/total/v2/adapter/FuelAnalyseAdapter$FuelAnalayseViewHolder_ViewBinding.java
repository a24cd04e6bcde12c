/*
 * Wires a FuelAnalyseAdapter.FuelAnalayseViewHolder to the eleven views of its row. The
 * constructor looks each one up by id in the source view and stores it in the matching holder
 * field, and unbind sets all eleven back to null. The holder calls ButterKnife.bind in its own
 * constructor, so the fields are filled before onBindViewHolder reads them.
 */
package com.torlavan.total.v2.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torlavan.total.v2.R;

public class FuelAnalyseAdapter$FuelAnalayseViewHolder_ViewBinding implements Unbinder {
  private FuelAnalyseAdapter.FuelAnalayseViewHolder target;

  @UiThread
  public FuelAnalyseAdapter$FuelAnalayseViewHolder_ViewBinding(
      FuelAnalyseAdapter.FuelAnalayseViewHolder target, View source) {
    this.target = target;

    // Each required lookup throws, naming the field, if the id is absent or the view is of another
    // class. A layout change therefore shows up when the holder is created rather than when a row
    // is first drawn.
    target.calenderIcon = Utils.findRequiredViewAsType(source, R.id.calender_icon, "field 'calenderIcon'", ImageView.class);
    target.logoIcon = Utils.findRequiredViewAsType(source, R.id.logo_icon, "field 'logoIcon'", ImageView.class);
    target.calenderMounth = Utils.findRequiredViewAsType(source, R.id.calender_mounth, "field 'calenderMounth'", TextView.class);
    target.calenderDay = Utils.findRequiredViewAsType(source, R.id.calender_day, "field 'calenderDay'", TextView.class);
    target.txtLocation1 = Utils.findRequiredViewAsType(source, R.id.txt_location_1, "field 'txtLocation1'", TextView.class);
    target.txtLocation2 = Utils.findRequiredViewAsType(source, R.id.txt_location_2, "field 'txtLocation2'", TextView.class);
    target.txtFuelType = Utils.findRequiredViewAsType(source, R.id.txt_fuel_type, "field 'txtFuelType'", TextView.class);
    target.txtPayment = Utils.findRequiredViewAsType(source, R.id.txt_payment, "field 'txtPayment'", TextView.class);
    target.txtLt = Utils.findRequiredViewAsType(source, R.id.txt_lt, "field 'txtLt'", TextView.class);
    target.txtKm = Utils.findRequiredViewAsType(source, R.id.txt_km, "field 'txtKm'", TextView.class);
    // The km header is bound as its own field so the adapter can hide it together with the km
    // value.
    target.txtkmheader = Utils.findRequiredViewAsType(source, R.id.txt_km_header, "field 'txtkmheader'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FuelAnalyseAdapter.FuelAnalayseViewHolder target = this.target;
    // target is null after the first unbind, so a repeated call stops here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field drops the holder's references to the row views.
    target.calenderIcon = null;
    target.logoIcon = null;
    target.calenderMounth = null;
    target.calenderDay = null;
    target.txtLocation1 = null;
    target.txtLocation2 = null;
    target.txtFuelType = null;
    target.txtPayment = null;
    target.txtLt = null;
    target.txtKm = null;
    target.txtkmheader = null;
  }
}
