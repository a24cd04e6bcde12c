/*
 * Connects a CouponAdapter.CampaignViewHolder to the views of its row. The constructor looks up
 * four views in the source view and stores them in the holder's fields, and unbind clears those
 * fields again, so the fields hold views only between binding and unbinding.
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

public class CouponAdapter$CampaignViewHolder_ViewBinding implements Unbinder {
  private CouponAdapter.CampaignViewHolder target;

  @UiThread
  public CouponAdapter$CampaignViewHolder_ViewBinding(CouponAdapter.CampaignViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws if the id is missing from the row or the view has another class,
    // and the quoted text names the field in that error.
    target.txtCode = Utils.findRequiredViewAsType(source, R.id.txt_code, "field 'txtCode'", TextView.class);
    target.txtStartDate = Utils.findRequiredViewAsType(source, R.id.txt_start_date, "field 'txtStartDate'", TextView.class);
    target.txtEndDate = Utils.findRequiredViewAsType(source, R.id.txt_end_date, "field 'txtEndDate'", TextView.class);
    target.copy = Utils.findRequiredViewAsType(source, R.id.img_copy, "field 'copy'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponAdapter.CampaignViewHolder target = this.target;
    // After the first unbind, target is null, so a second call fails here; each binding can be
    // cleared once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtCode = null;
    target.txtStartDate = null;
    target.txtEndDate = null;
    target.copy = null;
  }
}
