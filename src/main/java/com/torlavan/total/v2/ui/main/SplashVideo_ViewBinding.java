/*
 * Connects SplashVideo's container and pb fields to the views with ids rltsplash and pb, and sets
 * them back to null on unbind.
 */
package com.torlavan.total.v2.ui.main;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torlavan.total.v2.R;

public class SplashVideo_ViewBinding implements Unbinder {
  private SplashVideo target;

  public SplashVideo_ViewBinding(SplashVideo target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SplashVideo_ViewBinding(SplashVideo target, View source) {
    this.target = target;

    // Each view is found by id within source and checked against the field's type.
    target.container = Utils.findRequiredViewAsType(source, R.id.rltsplash, "field 'container'", RelativeLayout.class);
    target.pb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'pb'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    SplashVideo target = this.target;
    // target is set to null on the first call, so calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.pb = null;
  }
}
