/*
 * Binds the consent text and scroll view into RegisterContractDetail and routes the accept and
 * cancel buttons to onclickCheak and onclickCancel. Unbinding clears both fields and detaches both
 * listeners, and it throws if repeated.
 */
package com.torlavan.total.v2.ui.login;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torlavan.total.v2.R;

public class RegisterContractDetail_ViewBinding implements Unbinder {
  private RegisterContractDetail target;

  private View btnCheakView;
  private View cancelView;

  /**
   * Uses the window's decor view as the search root, so the layout must be set first.
   */
  public RegisterContractDetail_ViewBinding(RegisterContractDetail target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegisterContractDetail_ViewBinding(final RegisterContractDetail target, View source) {
    this.target = target;

    target.kvvk = Utils.findRequiredViewAsType(source, R.id.item_contract, "field 'kvvk'", TextView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", ScrollView.class);
    // Both buttons are bound for clicks only, so the binder keeps them just to remove their
    // listeners in unbind.
    View view = Utils.findRequiredView(source, R.id.btn_cheak, "method 'onclickCheak'");
    btnCheakView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickCheak();
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel, "method 'onclickCancel'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickCancel();
      }
    });
  }

  @Override
  public void unbind() {
    RegisterContractDetail target = this.target;
    // The first unbind clears target, so any later call fails here before touching the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.kvvk = null;
    target.container = null;

    btnCheakView.setOnClickListener(null);
    btnCheakView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
