/*
 * Looks up the activity's four annotated views in a layout root and assigns them to its fields;
 * unbind clears them again. A binding can be cleared once; after that it holds no target.
 */
package com.torlavan.total.v2.ui.fueltravel;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torlavan.total.v2.R;

public class TravelFuelPickDistanceActivity_ViewBinding implements Unbinder {
  private TravelFuelPickDistanceActivity target;

  public TravelFuelPickDistanceActivity_ViewBinding(TravelFuelPickDistanceActivity target) {
    // With no source given, views are looked up from the window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public TravelFuelPickDistanceActivity_ViewBinding(TravelFuelPickDistanceActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // field name appears in that error.
    target.autoTextView = Utils.findRequiredViewAsType(source, R.id.autoCompleteTextView1, "field 'autoTextView'", AutoCompleteTextView.class);
    target.txtWay1 = Utils.findRequiredViewAsType(source, R.id.txt_way1, "field 'txtWay1'", TextView.class);
    target.txtWay2 = Utils.findRequiredViewAsType(source, R.id.txt_way2, "field 'txtWay2'", TextView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    TravelFuelPickDistanceActivity target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views.
    target.autoTextView = null;
    target.txtWay1 = null;
    target.txtWay2 = null;
    target.container = null;
  }
}
