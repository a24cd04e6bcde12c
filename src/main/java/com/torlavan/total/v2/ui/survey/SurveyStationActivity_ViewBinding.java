/*
 * Links SurveyStationActivity's fields and click handlers to its views. The constructor looks up
 * each view by id, stores it on the activity, and wires the skip and back clicks to onclickSkip
 * and onclickBack. unbind() reverses this, clearing the fields and listeners, and may run only
 * once.
 */
package com.torlavan.total.v2.ui.survey;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.torlavan.total.v2.R;

public class SurveyStationActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private SurveyStationActivity target;

  /**
   * The two clickable views are kept so that unbind can remove their listeners.
   */
  private View view7f0a02f1;

  private View view7f0a02e6;

  @UiThread
  public SurveyStationActivity_ViewBinding(SurveyStationActivity target) {
    // Uses the window's decor view as the root, so each id is searched in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SurveyStationActivity_ViewBinding(final SurveyStationActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, naming the field, when the id is
    // missing or the view has a different type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.rootLayout, "field 'rootLayout'", CoordinatorLayout.class);
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.lottieAnimationView = Utils.findRequiredViewAsType(source, R.id.animation_view, "field 'lottieAnimationView'", LottieAnimationView.class);
    view = Utils.findRequiredView(source, R.id.tv_skip, "field 'textViewSkip' and method 'onclickSkip'");
    target.textViewSkip = Utils.castView(view, R.id.tv_skip, "field 'textViewSkip'", TextView.class);
    view7f0a02f1 = view;
    // DebouncingOnClickListener drops a second click that arrives before the main thread has
    // handled the first, so a fast double tap calls onclickSkip once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickSkip();
      }
    });
    // The back view gets only a listener; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onclickBack'");
    view7f0a02e6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SurveyStationActivity target = this.target;
    // A second unbind call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rootLayout = null;
    target.edtSearch = null;
    target.recyclerView = null;
    target.lottieAnimationView = null;
    target.textViewSkip = null;

    // Listeners are removed because each one holds a reference to the target activity.
    view7f0a02f1.setOnClickListener(null);
    view7f0a02f1 = null;
    view7f0a02e6.setOnClickListener(null);
    view7f0a02e6 = null;
  }
}
