/*
 * Binds CarIntroActivity's views and click handlers for ButterKnife. The constructor looks up each
 * required view under a root view and assigns the typed fields. It attaches debouncing click
 * listeners that call the activity's onclick methods, and it keeps each clicked view so unbind()
 * can detach it later.
 */
package com.torlavan.total.v2.ui.car;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torlavan.total.v2.R;

public class CarIntroActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), which is how a second unbind is detected.
   */
  private CarIntroActivity target;

  /**
   * Kept only so unbind() can remove the listener from the login button.
   */
  private View view2131361911;

  private View view2131361913;

  private View view2131361914;

  private View view2131361916;

  @UiThread
  public CarIntroActivity_ViewBinding(CarIntroActivity target) {
    // With only an activity, the window's decor view is the search root, so every id in the
    // content layout is reachable.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarIntroActivity_ViewBinding(final CarIntroActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView-style lookups throw if the id is absent or has the wrong type, so a layout
    // change fails at bind time instead of leaving a null field.
    target.introBodyTxt = Utils.findRequiredViewAsType(source, R.id.tv_car_intro_body, "field 'introBodyTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_car_login, "field 'btnCarLogin' and method 'onclickLoginButton'");
    target.btnCarLogin = Utils.castView(view, R.id.btn_car_login, "field 'btnCarLogin'", AppCompatButton.class);
    view2131361911 = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the first one is handled,
    // so a double tap opens only one login screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickLoginButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_car_sign_up, "field 'btnCarSignUp' and method 'onclickSignUpButton'");
    target.btnCarSignUp = Utils.castView(view, R.id.btn_car_sign_up, "field 'btnCarSignUp'", AppCompatButton.class);
    view2131361913 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickSignUpButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_car_start, "field 'btnCarStart' and method 'onclickCarStartButton'");
    target.btnCarStart = Utils.castView(view, R.id.btn_car_start, "field 'btnCarStart'", AppCompatButton.class);
    view2131361914 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickCarStartButton();
      }
    });
    // btn_close has no field in the activity, only a click method, so its view is kept just for
    // unbind().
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
    CarIntroActivity target = this.target;
    // unbind() is allowed once; the second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields and listeners drops every reference between the views and the activity.
    target.introBodyTxt = null;
    target.btnCarLogin = null;
    target.btnCarSignUp = null;
    target.btnCarStart = null;

    view2131361911.setOnClickListener(null);
    view2131361911 = null;
    view2131361913.setOnClickListener(null);
    view2131361913 = null;
    view2131361914.setOnClickListener(null);
    view2131361914 = null;
    view2131361916.setOnClickListener(null);
    view2131361916 = null;
  }
}
