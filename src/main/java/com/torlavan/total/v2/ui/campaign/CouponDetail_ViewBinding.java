/*
 * Looks up the four views showing a coupon's code, start date, end date and code image, and stores
 * them in the CouponDetail fields. unbind() sets those fields back to null. No click listeners are
 * set, so the only reference kept is the target.
 */
package com.torlavan.total.v2.ui.campaign;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torlavan.total.v2.R;

public class CouponDetail_ViewBinding implements Unbinder {
  private CouponDetail target;

  @UiThread
  public CouponDetail_ViewBinding(CouponDetail target) {
    // The search root is the window's decor view, so the layout must already be set on the
    // activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CouponDetail_ViewBinding(CouponDetail target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent or the view has a different type.
    target.txtCode = Utils.findRequiredViewAsType(source, R.id.txt_code, "field 'txtCode'", TextView.class);
    target.txtStartDate = Utils.findRequiredViewAsType(source, R.id.txt_start_date, "field 'txtStartDate'", TextView.class);
    target.txtEndDate = Utils.findRequiredViewAsType(source, R.id.txt_end_date, "field 'txtEndDate'", TextView.class);
    target.imgCode = Utils.findRequiredViewAsType(source, R.id.img_code, "field 'imgCode'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponDetail target = this.target;
    // Guards against a second unbind(), since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtCode = null;
    target.txtStartDate = null;
    target.txtEndDate = null;
    target.imgCode = null;
  }
}
