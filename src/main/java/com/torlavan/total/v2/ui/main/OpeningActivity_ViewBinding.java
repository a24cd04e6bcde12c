/*
 * Connects OpeningActivity to its layout. The login, register and skip views become both activity
 * fields and click targets, while the intro image only routes taps to intro. Each clickable view
 * is also kept here so unbind can remove its listener. unbind then clears both the activity fields
 * and these copies.
 */
package com.torlavan.total.v2.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torlavan.total.v2.R;

public class OpeningActivity_ViewBinding implements Unbinder {
  private OpeningActivity target;

  private View btnLogin;

  private View btnNext;

  /**
   * Holds the same tv_login_skip view that the activity keeps as btnSkip.
   */
  private View btnSkipView;

  private View imgLoginIntro;

  @UiThread
  public OpeningActivity_ViewBinding(OpeningActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OpeningActivity_ViewBinding(final OpeningActivity target, View source) {
    this.target = target;

    View view;
    // The lookup string names both the field and the method, so the error for a missing btn_login
    // reports both uses.
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onclickLogin'");
    // castView throws if btn_login is not an AppCompatButton, the type the activity field
    // requires.
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", AppCompatButton.class);
    btnLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickLogin();
      }
    });
    // btn_next feeds the activity field btnRegister and calls onclickRegister on tap.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnRegister' and method 'onclickRegister'");
    target.btnRegister = Utils.castView(view, R.id.btn_next, "field 'btnRegister'", AppCompatButton.class);
    btnNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickRegister();
      }
    });
    // tv_login_skip must be an AppCompatTextView; tapping it runs skip.
    view = Utils.findRequiredView(source, R.id.tv_login_skip, "field 'btnSkip' and method 'skip'");
    target.btnSkip = Utils.castView(view, R.id.tv_login_skip, "field 'btnSkip'", AppCompatTextView.class);
    btnSkipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.skip();
      }
    });
    // img_login_intro has no activity field and is bound only so that a tap runs intro.
    view = Utils.findRequiredView(source, R.id.img_login_intro, "method 'intro'");
    imgLoginIntro = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.intro();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OpeningActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's three view fields.
    target.btnLogin = null;
    target.btnRegister = null;
    target.btnSkip = null;

    // Listeners go first because each one holds the activity as target.
    btnLogin.setOnClickListener(null);
    btnLogin = null;
    btnNext.setOnClickListener(null);
    btnNext = null;
    btnSkipView.setOnClickListener(null);
    btnSkipView = null;
    imgLoginIntro.setOnClickListener(null);
    imgLoginIntro = null;
  }
}
