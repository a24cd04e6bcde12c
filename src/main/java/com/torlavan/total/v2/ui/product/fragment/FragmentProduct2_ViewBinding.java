/*
 * Links a FragmentProduct2 to its inflated view. The constructor finds img_product in the given
 * root and stores it in imgProduct, and unbind clears that field and drops the target reference.
 */
package com.torlavan.total.v2.ui.product.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torlavan.total.v2.R;

public class FragmentProduct2_ViewBinding implements Unbinder {
  private FragmentProduct2 target;

  @UiThread
  public FragmentProduct2_ViewBinding(FragmentProduct2 target, View source) {
    this.target = target;

    target.imgProduct = Utils.findRequiredViewAsType(source, R.id.img_product, "field 'imgProduct'", ImageView.class);
  }

  @Override
  public void unbind() {
    FragmentProduct2 target = this.target;
    // The first unbind sets target to null, so a second call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgProduct = null;
  }
}
