/*
 * Connects the five views of one list row to the fields of a ClubTotalAdapter.NewsViewHolder, and
 * later detaches them. The constructor looks up each view in source by its resource id. unbind
 * clears those fields and this object's own reference, so it can succeed only once per binding.
 */
package com.torlavan.total.v2.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torlavan.total.v2.R;

public class ClubTotalAdapter$NewsViewHolder_ViewBinding implements Unbinder {
  private ClubTotalAdapter.NewsViewHolder target;

  @UiThread
  public ClubTotalAdapter$NewsViewHolder_ViewBinding(ClubTotalAdapter.NewsViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if source has no view with this id or the view is not of the
    // requested class; the quoted field name is used in that error message.
    target.imgItem = Utils.findRequiredViewAsType(source, R.id.img_item, "field 'imgItem'", ImageView.class);
    target.imgResult = Utils.findRequiredViewAsType(source, R.id.img_result, "field 'imgResult'", ImageView.class);
    target.ctTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'ctTitle'", TextView.class);
    target.ctSubTitle = Utils.findRequiredViewAsType(source, R.id.txt_subtitle, "field 'ctSubTitle'", TextView.class);
    target.ctResult = Utils.findRequiredViewAsType(source, R.id.txt_result, "field 'ctResult'", TextView.class);
  }

  @Override
  public void unbind() {
    ClubTotalAdapter.NewsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgItem = null;
    target.imgResult = null;
    target.ctTitle = null;
    target.ctSubTitle = null;
    target.ctResult = null;
  }
}
