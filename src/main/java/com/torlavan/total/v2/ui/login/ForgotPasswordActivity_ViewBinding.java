/*
 * Wires ForgotPasswordActivity to its layout. It looks up the phone field and the save button,
 * assigns them to the activity's fields, and routes their clicks to onclickInputLayout and
 * onclickCheak. unbind reverses this: it nulls the fields and detaches the listeners, and a second
 * call throws.
 */
package com.torlavan.total.v2.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.view.View;

import br.com.sapereaude.maskedEditText.MaskedEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torlavan.total.v2.R;

public class ForgotPasswordActivity_ViewBinding implements Unbinder {
  private ForgotPasswordActivity target;

  private View edtPhoneView;
  private View cheakButtonView;

  @UiThread
  public ForgotPasswordActivity_ViewBinding(ForgotPasswordActivity target) {
    // The window's decor view is used as the root, so ids are looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgotPasswordActivity_ViewBinding(final ForgotPasswordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the id is missing, and castView fails
    // if the view is not of the expected type.
    view = Utils.findRequiredView(source, R.id.edt_phone, "field 'edtPhone' and method 'onclickInputLayout'");
    target.edtPhone = Utils.castView(view, R.id.edt_phone, "field 'edtPhone'", MaskedEditText.class);
    edtPhoneView = view;
    // DebouncingOnClickListener drops rapid repeated clicks, so one tap leads to only one handler
    // call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickInputLayout();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'cheakButton' and method 'onclickCheak'");
    target.cheakButton = Utils.castView(view, R.id.btn_save, "field 'cheakButton'", AppCompatButton.class);
    cheakButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickCheak();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgotPasswordActivity target = this.target;
    // A null target means unbind already ran; the method is not idempotent.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtPhone = null;
    target.cheakButton = null;

    // Listeners are removed so the views no longer hold references back to the activity.
    edtPhoneView.setOnClickListener(null);
    edtPhoneView = null;
    cheakButtonView.setOnClickListener(null);
    cheakButtonView = null;
  }
}
