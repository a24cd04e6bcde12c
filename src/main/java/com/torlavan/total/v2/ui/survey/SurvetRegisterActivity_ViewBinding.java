/*
 * Binds SurvetRegisterActivity's three buttons. Each is looked up by id, cast into the activity
 * field, and given a debounced click listener that calls the matching handler. The views are also
 * kept here so unbind can drop their listeners. unbind clears all three fields and listeners once
 * and throws if called again.
 */
package com.torlavan.total.v2.ui.survey;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageButton;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torlavan.total.v2.R;

public class SurvetRegisterActivity_ViewBinding implements Unbinder {
  private SurvetRegisterActivity target;

  private View view7f0a0075;

  private View view7f0a0076;

  private View view7f0a007c;

  @UiThread
  public SurvetRegisterActivity_ViewBinding(SurvetRegisterActivity target) {
    // Uses the decor view as the lookup root, so the ids must already be in the activity's content
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SurvetRegisterActivity_ViewBinding(final SurvetRegisterActivity target, View source) {
    this.target = target;

    View view;
    // The btn_camp_login id is wired to onclickRegisterButton, and that handler opens
    // LoginActivity.
    view = Utils.findRequiredView(source, R.id.btn_camp_login, "field 'btnLogin' and method 'onclickRegisterButton'");
    target.btnLogin = Utils.castView(view, R.id.btn_camp_login, "field 'btnLogin'", AppCompatButton.class);
    view7f0a0075 = view;
    // The debounced listener drops rapid repeat clicks before onclickRegisterButton even runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickRegisterButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_camp_signup, "field 'btnSignUp' and method 'onclickSignUpButton'");
    target.btnSignUp = Utils.castView(view, R.id.btn_camp_signup, "field 'btnSignUp'", AppCompatButton.class);
    view7f0a0076 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickSignUpButton();
      }
    });
    // The close button is both a field, so the activity can disable it, and a click target that
    // triggers onclickBackButton.
    view = Utils.findRequiredView(source, R.id.btn_close, "field 'btnClose' and method 'onclickBackButton'");
    target.btnClose = Utils.castView(view, R.id.btn_close, "field 'btnClose'", AppCompatImageButton.class);
    view7f0a007c = view;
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
    SurvetRegisterActivity target = this.target;
    // Rejects a second unbind before any field is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnLogin = null;
    target.btnSignUp = null;
    target.btnClose = null;

    // Clearing the listeners stops the button views from keeping the activity reachable through
    // the anonymous listener classes.
    view7f0a0075.setOnClickListener(null);
    view7f0a0075 = null;
    view7f0a0076.setOnClickListener(null);
    view7f0a0076 = null;
    view7f0a007c.setOnClickListener(null);
    view7f0a007c = null;
  }
}
