/*
 * Connects a ForgotPasswordDetail screen to its layout. The constructor finds seven required views
 * by id and stores them in the target's fields. Three of those views get debounced click listeners
 * that call the target's click methods. unbind undoes this by clearing the fields and listeners,
 * and it may run only once per binding.
 */
package com.torlavan.total.v2.ui.login;

import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torlavan.total.v2.R;

public class ForgotPasswordDetail_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind sets it to null to mark the binding as
   * cleared.
   */
  private ForgotPasswordDetail target;

  /**
   * Kept only so unbind can remove the click listener attached to this view.
   */
  private View edtPasswordView;

  private View retyButtonView;

  private View cheakButtonView;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set when
   * this runs.
   */
  public ForgotPasswordDetail_ViewBinding(ForgotPasswordDetail target) {
    this(target, target.getWindow().getDecorView());
  }

  public ForgotPasswordDetail_ViewBinding(final ForgotPasswordDetail target, View source) {
    this.target = target;

    View view;
    target.tvLoginPassword = Utils.findRequiredViewAsType(source, R.id.tv_login_password, "field 'tvLoginPassword'", TextInputLayout.class);
    // findRequiredView throws if the id is absent, so a layout missing any of these views fails at
    // bind time rather than on first use.
    view = Utils.findRequiredView(source, R.id.edt_password, "field 'edtPassword' and method 'onclickInputLayout'");
    target.edtPassword = Utils.castView(view, R.id.edt_password, "field 'edtPassword'", EditText.class);
    edtPasswordView = view;
    // The debouncing listener filters rapid repeat clicks, so a quick double tap calls
    // onclickInputLayout once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclickInputLayout();
      }
    });
    target.txtInfo = Utils.findRequiredViewAsType(source, R.id.txt_info, "field 'txtInfo'", TextView.class);
    target.txtTime = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'txtTime'", TextView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'mProgressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.retry_code_view, "field 'retyButton' and method 'onclickRetyCode'");
    target.retyButton = Utils.castView(view, R.id.retry_code_view, "field 'retyButton'", LinearLayout.class);
    retyButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclickRetyCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'cheakButton' and method 'onclickCheak'");
    target.cheakButton = Utils.castView(view, R.id.btn_save, "field 'cheakButton'", AppCompatButton.class);
    cheakButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclickCheak();
      }
    });
  }

  @Override
  public void unbind() {
    ForgotPasswordDetail target = this.target;
    // A second unbind throws here instead of failing on the already-cleared views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLoginPassword = null;
    target.edtPassword = null;
    target.txtInfo = null;
    target.txtTime = null;
    target.mProgressBar = null;
    target.retyButton = null;
    target.cheakButton = null;

    // Removing the listeners drops their references to the target, so the views no longer keep it
    // reachable.
    edtPasswordView.setOnClickListener(null);
    edtPasswordView = null;
    retyButtonView.setOnClickListener(null);
    retyButtonView = null;
    cheakButtonView.setOnClickListener(null);
    cheakButtonView = null;
  }
}
