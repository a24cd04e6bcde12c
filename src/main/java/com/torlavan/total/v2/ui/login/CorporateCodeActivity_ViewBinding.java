/*
 * Assigns the loading animation view and status text view from a layout root to the activity's
 * fields, and clears both on unbind. Unbinding twice throws.
 */
package com.torlavan.total.v2.ui.login;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.torlavan.total.v2.R;

public class CorporateCodeActivity_ViewBinding implements Unbinder {
  private CorporateCodeActivity target;

  public CorporateCodeActivity_ViewBinding(CorporateCodeActivity target) {
    // The decor view is the default lookup root, so setContentView must run before binding.
    this(target, target.getWindow().getDecorView());
  }

  public CorporateCodeActivity_ViewBinding(CorporateCodeActivity target, View source) {
    this.target = target;

    // A missing id or a wrong view type throws at bind time, naming the quoted field.
    target.lottieAnimationView = Utils.findRequiredViewAsType(source, R.id.img_gif, "field 'lottieAnimationView'", LottieAnimationView.class);
    target.txt = Utils.findRequiredViewAsType(source, R.id.txt, "field 'txt'", TextView.class);
  }

  @Override
  public void unbind() {
    CorporateCodeActivity target = this.target;
    // The target is cleared after the first unbind, so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lottieAnimationView = null;
    target.txt = null;
  }
}
