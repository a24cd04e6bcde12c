/*
 * Attaches debounced click listeners to the login, sign-up and close buttons of
 * CampaignRegisterActivity, each calling the matching activity method. No view fields are bound.
 * The three views are kept so that unbind() can remove the listeners, which hold the activity.
 * unbind() is allowed once per binding.
 */
package com.torlavan.total.v2.ui.campaign;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torlavan.total.v2.R;

public class CampaignRegisterActivity_ViewBinding implements Unbinder {
  private CampaignRegisterActivity target;

  private View campLoginView;

  private View campSignupView;

  private View closeView;

  @UiThread
  public CampaignRegisterActivity_ViewBinding(CampaignRegisterActivity target) {
    // Searches the decor view, so the activity's content view must already be set. A missing id
    // throws an exception that names the method it was meant for.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CampaignRegisterActivity_ViewBinding(final CampaignRegisterActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_camp_login, "method 'onclickRegisterButton'");
    campLoginView = view;
    // A second tap that arrives before the first has been handled is dropped. This keeps a double
    // tap from calling onclickRegisterButton twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickRegisterButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_camp_signup, "method 'onclickSignUpButton'");
    campSignupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickSignUpButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'onclickBackButton'");
    closeView = view;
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
    CampaignRegisterActivity target = this.target;
    // A second unbind() fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the listeners releases the captured activity from views that may outlive it.
    campLoginView.setOnClickListener(null);
    campLoginView = null;
    campSignupView.setOnClickListener(null);
    campSignupView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
