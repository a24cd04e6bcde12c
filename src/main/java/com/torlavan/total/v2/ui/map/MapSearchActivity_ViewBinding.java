/*
 * Connects a MapSearchActivity to the views in its layout and clears those links again. The
 * constructor looks up each required view by id in the source tree, casts it to the field's type
 * and stores it on the activity. It also attaches click handlers to the filter button and the back
 * view, and keeps both views so unbind can detach them. unbind may run only once: it nulls the
 * target first, so a second call throws.
 */
package com.torlavan.total.v2.ui.map;

import android.support.annotation.CallSuper;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.torlavan.total.v2.R;

public class MapSearchActivity_ViewBinding implements Unbinder {
  private MapSearchActivity target;

  /**
   * The back view. It has no field on the activity and is kept only so unbind can remove its
   * listener.
   */
  private View view2131361893;

  /**
   * The same view as target.fab. It is held here so unbind can clear its listener after the
   * activity's field is nulled.
   */
  private View view2131362088;

  public MapSearchActivity_ViewBinding(MapSearchActivity target) {
    // Searching from the window's decor view covers the whole activity hierarchy, including the
    // toolbar.
    this(target, target.getWindow().getDecorView());
  }

  public MapSearchActivity_ViewBinding(final MapSearchActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", EditText.class);
    // The view is fetched once as a plain View so the same instance can be cast into the field and
    // also receive the listener.
    view = Utils.findRequiredView(source, R.id.fab, "field 'fab' and method 'onclickFabFilter'");
    target.fab = Utils.castView(view, R.id.fab, "field 'fab'", ImageView.class);
    view2131362088 = view;
    // The debouncing listener drops repeated taps that arrive while an earlier click is still
    // being dispatched, so onclickFabFilter does not fire twice for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickFabFilter();
      }
    });
    target.filterImage = Utils.findRequiredViewAsType(source, R.id.img_red, "field 'filterImage'", ImageView.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootLayout, "field 'rootView'", CoordinatorLayout.class);
    target.lottieAnimationView = Utils.findRequiredViewAsType(source, R.id.img_gif, "field 'lottieAnimationView'", LottieAnimationView.class);
    // Only a click method is bound here, so a missing back view still fails the binding even
    // though no field stores it.
    view = Utils.findRequiredView(source, R.id.back, "method 'onclickBack'");
    view2131361893 = view;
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
    MapSearchActivity target = this.target;
    // The target is nulled before the fields are cleared, so a repeated or concurrent second call
    // fails here instead of running on half-cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.edtSearch = null;
    target.fab = null;
    target.filterImage = null;
    target.rootView = null;
    target.lottieAnimationView = null;

    // Removing the listeners drops the anonymous handlers, which hold the activity, from views
    // that may outlive it.
    view2131362088.setOnClickListener(null);
    view2131362088 = null;
    view2131361893.setOnClickListener(null);
    view2131361893 = null;
  }
}
