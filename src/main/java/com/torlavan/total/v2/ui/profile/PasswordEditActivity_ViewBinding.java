/*
 * Connects a PasswordEditActivity to its views. The constructor looks up the three password fields
 * by id into the activity and attaches debounced click listeners that call onclickClose and
 * onclickSave. unbind nulls those fields, detaches both listeners and drops its own references,
 * and it can run only once.
 */
package com.torlavan.total.v2.ui.profile;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torlavan.total.v2.R;

public class PasswordEditActivity_ViewBinding implements Unbinder {
  private PasswordEditActivity target;

  private View view2131361916;

  private View view2131361946;

  @UiThread
  public PasswordEditActivity_ViewBinding(PasswordEditActivity target) {
    // Searches from the window's decor view, so the content view must already be set, which
    // onCreate does before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PasswordEditActivity_ViewBinding(final PasswordEditActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not an EditText, and names the field
    // in the message.
    target.edtCurrentPassword = Utils.findRequiredViewAsType(source, R.id.input_edt_item, "field 'edtCurrentPassword'", EditText.class);
    target.edtNewPassword = Utils.findRequiredViewAsType(source, R.id.input_edt_item2, "field 'edtNewPassword'", EditText.class);
    target.edtNewPasswordRepeat = Utils.findRequiredViewAsType(source, R.id.input_edt_item3, "field 'edtNewPasswordRepeat'", EditText.class);
    view2131361916 = Utils.findRequiredView(source, R.id.btn_close, "method 'onclickClose'");
    view2131361916.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickClose();
      }
    });
    view2131361946 = Utils.findRequiredView(source, R.id.btn_save, "method 'onclickSave'");
    // The debouncing listener ignores repeat clicks until it re-enables itself, so a double tap on
    // save sends only one request.
    view2131361946.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickSave();
      }
    });
  }

  @Override
  public void unbind() {
    PasswordEditActivity target = this.target;
    // The first unbind sets target to null, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtCurrentPassword = null;
    target.edtNewPassword = null;
    target.edtNewPasswordRepeat = null;

    view2131361916.setOnClickListener(null);
    view2131361916 = null;
    view2131361946.setOnClickListener(null);
    view2131361946 = null;
  }
}
