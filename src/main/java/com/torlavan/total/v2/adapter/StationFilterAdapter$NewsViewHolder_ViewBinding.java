/*
 * Looks up the three text views of a station row by id, stores them in the holder's fields, and
 * clears them again on unbind.
 */
package com.torlavan.total.v2.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torlavan.total.v2.R;

public class StationFilterAdapter$NewsViewHolder_ViewBinding implements Unbinder {
  private StationFilterAdapter.NewsViewHolder target;

  public StationFilterAdapter$NewsViewHolder_ViewBinding(StationFilterAdapter.NewsViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the row lacks this id or the view is not a TextView, and
    // the quoted field name goes into that error message.
    target.txtTitle1 = Utils.findRequiredViewAsType(source, R.id.txt_title1, "field 'txtTitle1'", TextView.class);
    target.txtTitle2 = Utils.findRequiredViewAsType(source, R.id.txt_title2, "field 'txtTitle2'", TextView.class);
    target.txtTitle3 = Utils.findRequiredViewAsType(source, R.id.txt_title3, "field 'txtTitle3'", TextView.class);
  }

  @Override
  public void unbind() {
    StationFilterAdapter.NewsViewHolder target = this.target;
    // Unbind works only once, because the first call sets target to null and any later call fails
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle1 = null;
    target.txtTitle2 = null;
    target.txtTitle3 = null;
  }
}
