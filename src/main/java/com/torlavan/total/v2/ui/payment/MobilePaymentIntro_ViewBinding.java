/*
 * Wires the intro screen's next and close buttons, found under the given root, to
 * onclcikPaymentNext and onclickBackButton through debouncing click listeners. It keeps both views
 * so unbind can detach them. The screen has no bound view fields, so unbind only clears the target
 * and the two listeners, and a second unbind throws.
 */
package com.torlavan.total.v2.ui.payment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torlavan.total.v2.R;

public class MobilePaymentIntro_ViewBinding implements Unbinder {
  private MobilePaymentIntro target;

  private View view2131361939;

  private View view2131361916;

  @UiThread
  public MobilePaymentIntro_ViewBinding(MobilePaymentIntro target) {
    // The decor view is the search root, so construction has to follow setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MobilePaymentIntro_ViewBinding(final MobilePaymentIntro target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if btn_payment_next is not in the layout, and its message names the
    // method that needed it.
    view = Utils.findRequiredView(source, R.id.btn_payment_next, "method 'onclcikPaymentNext'");
    view2131361939 = view;
    // Debouncing means a double tap reaches onclcikPaymentNext once, so one press starts one
    // MobilePaymentActivity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclcikPaymentNext();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'onclickBackButton'");
    view2131361916 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickBackButton();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MobilePaymentIntro target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view2131361939.setOnClickListener(null);
    view2131361939 = null;
    view2131361916.setOnClickListener(null);
    view2131361916 = null;
  }
}
