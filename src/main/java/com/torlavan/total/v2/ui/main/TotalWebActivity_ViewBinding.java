/*
 * Connects TotalWebActivity's web and pb fields to the views with ids web and progressbar2, and
 * sets them back to null on unbind.
 */
package com.torlavan.total.v2.ui.main;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torlavan.total.v2.R;

public class TotalWebActivity_ViewBinding implements Unbinder {
  private TotalWebActivity target;

  public TotalWebActivity_ViewBinding(TotalWebActivity target) {
    // Searches the window's decor view, so the activity's content view must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public TotalWebActivity_ViewBinding(TotalWebActivity target, View source) {
    this.target = target;

    target.web = Utils.findRequiredViewAsType(source, R.id.web, "field 'web'", WebView.class);
    // The field named pb is bound to the view with id progressbar2, not one with id pb.
    target.pb = Utils.findRequiredViewAsType(source, R.id.progressbar2, "field 'pb'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    TotalWebActivity target = this.target;
    // target is set to null on the first call, so calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.web = null;
    target.pb = null;
  }
}
