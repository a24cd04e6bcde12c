/*
 * Binds the consent screen's two checkboxes and its next button into RegisterContractActivity.
 * Clicks on next and on the link text are sent to the activity's handlers. Unbinding reverses this
 * once and throws if called again.
 */
package com.torlavan.total.v2.ui.login;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torlavan.total.v2.R;

public class RegisterContractActivity_ViewBinding implements Unbinder {
  private RegisterContractActivity target;

  private View btnNextView;
  private View txtLinkView;

  public RegisterContractActivity_ViewBinding(RegisterContractActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegisterContractActivity_ViewBinding(final RegisterContractActivity target, View source) {
    this.target = target;

    target.ch_kvvk = Utils.findRequiredViewAsType(source, R.id.checkbox_kvkk, "field 'ch_kvvk'", CheckBox.class);
    target.ch_cont = Utils.findRequiredViewAsType(source, R.id.checkbox_sms, "field 'ch_cont'", CheckBox.class);
    // One untyped lookup serves both the next field and its click listener.
    View view = Utils.findRequiredView(source, R.id.btn_next, "field 'next' and method 'onclicNext'");
    target.next = Utils.castView(view, R.id.btn_next, "field 'next'", Button.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclicNext();
      }
    });
    // The link text has no field, only a listener, so the view is kept solely so unbind can detach
    // it.
    view = Utils.findRequiredView(source, R.id.txt_link, "method 'onclickLink'");
    txtLinkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickLink();
      }
    });
  }

  @Override
  public void unbind() {
    RegisterContractActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ch_kvvk = null;
    target.ch_cont = null;
    target.next = null;

    // The anonymous listeners capture the activity, so detaching them drops the views' hold on it.
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    txtLinkView.setOnClickListener(null);
    txtLinkView = null;
  }
}
