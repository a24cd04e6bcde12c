/*
 * Hooks the success screen's btn_close to onclickBackButton through a debouncing listener and
 * keeps that view so unbind can detach it again; unbind may run only once.
 */
package com.torlavan.total.v2.ui.main.donate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torlavan.total.v2.R;

public class DonateSuccessActivity_ViewBinding implements Unbinder {
  private DonateSuccessActivity target;

  private View view2131361916;

  /**
   * Uses the window's decor view as the lookup root.
   */
  @UiThread
  public DonateSuccessActivity_ViewBinding(DonateSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DonateSuccessActivity_ViewBinding(final DonateSuccessActivity target, View source) {
    this.target = target;

    View view;
    // Throws if btn_close is not in the layout.
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'onclickBackButton'");
    view2131361916 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickBackButton();
      }
    });
  }

  /**
   * Throws on a second call, since target is nulled the first time.
   */
  @Override
  @CallSuper
  public void unbind() {
    DonateSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view2131361916.setOnClickListener(null);
    view2131361916 = null;
  }
}
