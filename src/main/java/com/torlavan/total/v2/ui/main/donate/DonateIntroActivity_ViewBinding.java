/*
 * Hooks the intro screen's three buttons to its methods through debouncing listeners:
 * btn_car_login to onclickLoginButton, btn_car_sign_up to onclickSignUpButton and btn_close to
 * onclickBackButton. No fields of the activity are assigned. The three views are kept only so
 * unbind can detach their listeners, and unbind works once, throwing if target is already null.
 */
package com.torlavan.total.v2.ui.main.donate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torlavan.total.v2.R;

public class DonateIntroActivity_ViewBinding implements Unbinder {
  private DonateIntroActivity target;

  private View view2131361911;

  private View view2131361913;

  private View view2131361916;

  /**
   * Searches the whole window through its decor view.
   */
  @UiThread
  public DonateIntroActivity_ViewBinding(DonateIntroActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DonateIntroActivity_ViewBinding(final DonateIntroActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout; the string only names the method for that
    // message.
    view = Utils.findRequiredView(source, R.id.btn_car_login, "method 'onclickLoginButton'");
    view2131361911 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickLoginButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_car_sign_up, "method 'onclickSignUpButton'");
    view2131361913 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickSignUpButton();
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

  /**
   * Clears target first so a second call fails at once, then removes each listener.
   */
  @Override
  @CallSuper
  public void unbind() {
    DonateIntroActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view2131361911.setOnClickListener(null);
    view2131361911 = null;
    view2131361913.setOnClickListener(null);
    view2131361913 = null;
    view2131361916.setOnClickListener(null);
    view2131361916 = null;
  }
}
