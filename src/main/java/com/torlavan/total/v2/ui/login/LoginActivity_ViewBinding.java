/*
 * Wires the views of a login screen into the fields of a LoginActivity and routes their clicks to
 * its handler methods, then undoes all of it on unbind. The constructor looks up each required
 * view under a root view, casts it, stores it on the target and keeps its own reference to each
 * clickable view. unbind() clears the target fields and uses those kept references to detach the
 * listeners, and it may run only once per binding.
 */
package com.torlavan.total.v2.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import br.com.sapereaude.maskedEditText.MaskedEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torlavan.total.v2.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); null marks the binding as cleared, so a second
   * unbind() throws.
   */
  private LoginActivity target;

  /**
   * Kept apart from the target's fields so unbind() can still reach the view to remove its
   * listener after those fields are nulled.
   */
  private View edtPhoneView;

  private View edtPasswordView;

  private View btnLoginView;

  private View forgatPasswordView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's layout must already be
    // set or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // The quoted description appears in the exception thrown when the id is missing or the view
    // has the wrong type.
    target.tvInputPhone = Utils.findRequiredViewAsType(source, R.id.tv_login_phone, "field 'tvInputPhone'", TextInputLayout.class);
    // One lookup serves both the field cast and the click listener, so the field and the listener
    // always refer to the same view.
    view = Utils.findRequiredView(source, R.id.edt_phone, "field 'edtPhone' and method 'onclickInputLayout'");
    target.edtPhone = Utils.castView(view, R.id.edt_phone, "field 'edtPhone'", MaskedEditText.class);
    edtPhoneView = view;
    // The debouncing listener drops a click that arrives before the previous one has been reset,
    // so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickInputLayout();
      }
    });
    target.tvInputPassword = Utils.findRequiredViewAsType(source, R.id.tv_login_password, "field 'tvInputPassword'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.edt_password, "field 'edtPassword' and method 'onclickInputLayout2'");
    target.edtPassword = Utils.castView(view, R.id.edt_password, "field 'edtPassword'", EditText.class);
    edtPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickInputLayout2();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onclickLogin'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", AppCompatButton.class);
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_forgat_passwort, "field 'forgatPassword' and method 'onclickForgatPassword'");
    target.forgatPassword = Utils.castView(view, R.id.btn_forgat_passwort, "field 'forgatPassword'", LinearLayout.class);
    forgatPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickForgatPassword();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // Reading target into a local first lets the guard and the field clearing below use it after
    // this.target is set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvInputPhone = null;
    target.edtPhone = null;
    target.tvInputPassword = null;
    target.edtPassword = null;
    target.btnLogin = null;
    target.forgatPassword = null;

    // Each listener captures the target, so removing it stops the views from referring to the
    // activity after unbind.
    edtPhoneView.setOnClickListener(null);
    edtPhoneView = null;
    edtPasswordView.setOnClickListener(null);
    edtPasswordView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    forgatPasswordView.setOnClickListener(null);
    forgatPasswordView = null;
  }
}
