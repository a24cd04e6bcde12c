/*
 * Binds the label text view and the card of a property row into the holder, and unbind drops both
 * references.
 */
package com.torlavan.total.v2.adapter;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torlavan.total.v2.R;

public class StationPropAdapter$NewsViewHolder_ViewBinding implements Unbinder {
  private StationPropAdapter.NewsViewHolder target;

  public StationPropAdapter$NewsViewHolder_ViewBinding(StationPropAdapter.NewsViewHolder target,
      View source) {
    this.target = target;

    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt, "field 'txtTitle'", TextView.class);
    // The card must be a CardView, because a view of another type with this id makes the lookup
    // throw.
    target.card = Utils.findRequiredViewAsType(source, R.id.card, "field 'card'", CardView.class);
  }

  @Override
  public void unbind() {
    StationPropAdapter.NewsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind throw instead of nulling the fields twice.
    this.target = null;

    target.txtTitle = null;
    target.card = null;
  }
}
