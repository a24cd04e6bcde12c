/*
 * Connects FuelAnalyseIntroActivity to its layout. The constructor finds each annotated view,
 * stores it in the activity's fields, and attaches click listeners that call the activity's
 * handler methods. Each clickable view is also kept here, so unbind() can remove its listener and
 * clear every reference. Call unbind() only once, after the activity no longer needs its views.
 */
package com.torlavan.total.v2.ui.fuelanalyse;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torlavan.total.v2.R;

public class FuelAnalyseIntroActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(); a null value marks these bindings as already released.
   */
  private FuelAnalyseIntroActivity target;

  /**
   * Each numbered View field keeps one clicked view so unbind() can detach its listener, even for
   * btn_close, which has no field in the activity.
   */
  private View view2131361925;

  private View view2131361926;

  private View view2131361927;

  private View view2131361916;

  @UiThread
  public FuelAnalyseIntroActivity_ViewBinding(FuelAnalyseIntroActivity target) {
    // Uses the window's decor view as the search root, so every id in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FuelAnalyseIntroActivity_ViewBinding(final FuelAnalyseIntroActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout or has the wrong type; the string names the
    // field in that error.
    target.introBodyTxt = Utils.findRequiredViewAsType(source, R.id.tv_fuel_intro_body, "field 'introBodyTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_fuel_login, "field 'btnFuelLogin' and method 'onclickLoginButton'");
    target.btnFuelLogin = Utils.castView(view, R.id.btn_fuel_login, "field 'btnFuelLogin'", AppCompatButton.class);
    view2131361925 = view;
    // DebouncingOnClickListener ignores repeated taps that come in quickly, so a double tap does
    // not start two activities.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickLoginButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_fuel_sign_up, "field 'btnFuelSignUp' and method 'onclickSignUpButton'");
    target.btnFuelSignUp = Utils.castView(view, R.id.btn_fuel_sign_up, "field 'btnFuelSignUp'", AppCompatButton.class);
    view2131361926 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickSignUpButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_fuel_start, "field 'btnFuelStart' and method 'onclickFuelStartButton'");
    target.btnFuelStart = Utils.castView(view, R.id.btn_fuel_start, "field 'btnFuelStart'", AppCompatButton.class);
    view2131361927 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickFuelStartButton();
      }
    });
    // btn_close is looked up only to attach the back handler; no activity field holds it.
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
    FuelAnalyseIntroActivity target = this.target;
    // A second unbind() throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.introBodyTxt = null;
    target.btnFuelLogin = null;
    target.btnFuelSignUp = null;
    target.btnFuelStart = null;

    // Removing each listener drops the anonymous class's hold on the activity, so the activity can
    // be collected even if a view outlives it.
    view2131361925.setOnClickListener(null);
    view2131361925 = null;
    view2131361926.setOnClickListener(null);
    view2131361926 = null;
    view2131361927.setOnClickListener(null);
    view2131361927 = null;
    view2131361916.setOnClickListener(null);
    view2131361916 = null;
  }
}
