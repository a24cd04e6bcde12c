/*
 * Connects the title, web view and close button of the survey screen to SurveyDetail's fields and
 * to its onclickBackButton method. The two-argument constructor looks up each view by id in the
 * given root and fails if any is missing; the one-argument form uses the activity window's decor
 * view as that root. unbind clears the fields and the click listener once, and a second call
 * throws.
 */
package com.torlavan.total.v2.ui.survey;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torlavan.total.v2.R;

public class SurveyDetail_ViewBinding implements Unbinder {
  private SurveyDetail target;

  private View btnClose;

  @UiThread
  public SurveyDetail_ViewBinding(SurveyDetail target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SurveyDetail_ViewBinding(final SurveyDetail target, View source) {
    this.target = target;

    View view;
    target.itemTitle = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'itemTitle'", TextView.class);
    target.web = Utils.findRequiredViewAsType(source, R.id.web, "field 'web'", WebView.class);
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'onclickBackButton'");
    btnClose = view;
    // The debouncing listener drops repeat clicks that arrive before the first click has been
    // handled, so one tap finishes the screen only once.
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
    SurveyDetail target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemTitle = null;
    target.web = null;

    btnClose.setOnClickListener(null);
    btnClose = null;
  }
}
