/*
 * Finds the image view of a station-work row and keeps it in the holder until unbind sets it to
 * null.
 */
package com.torlavan.total.v2.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torlavan.total.v2.R;

public class StationWorkAdapter$CampaignViewHolder_ViewBinding implements Unbinder {
  private StationWorkAdapter.CampaignViewHolder target;

  public StationWorkAdapter$CampaignViewHolder_ViewBinding(
      StationWorkAdapter.CampaignViewHolder target, View source) {
    this.target = target;

    // This throws if the row has no view with this id or that view is not an ImageView.
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
  }

  @Override
  public void unbind() {
    StationWorkAdapter.CampaignViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target marks the binding as cleared, so a second unbind call throws.
    this.target = null;

    target.img = null;
  }
}
