/*
 * Binds MobilePaymentPlate to its layout. It fills the recyclerViewPlate field and routes clicks
 * on add_plates and btn_close to onclikcAddPlates and onclickClose through debouncing listeners.
 * unbind clears the field and both listeners, and it may run only once.
 */
package com.torlavan.total.v2.ui.payment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torlavan.total.v2.R;

public class MobilePaymentPlate_ViewBinding implements Unbinder {
  private MobilePaymentPlate target;

  private View view2131361823;

  private View view2131361916;

  @UiThread
  public MobilePaymentPlate_ViewBinding(MobilePaymentPlate target) {
    // Searches the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MobilePaymentPlate_ViewBinding(final MobilePaymentPlate target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view is not a RecyclerView; the activity's suitUp relies
    // on this field being set before it runs.
    target.recyclerViewPlate = Utils.findRequiredViewAsType(source, R.id.recycler_payment_plate, "field 'recyclerViewPlate'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.add_plates, "method 'onclikcAddPlates'");
    view2131361823 = view;
    // Debouncing drops a second tap that arrives before the first has been handled, so a double
    // tap does not open two plate dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclikcAddPlates();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'onclickClose'");
    view2131361916 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickClose();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MobilePaymentPlate target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewPlate = null;

    view2131361823.setOnClickListener(null);
    view2131361823 = null;
    view2131361916.setOnClickListener(null);
    view2131361916 = null;
  }
}
