/*
 * Connects CarActivity's annotated fields and click methods to views found under a root view. The
 * constructor looks up each required view by id, casts it to the field's type, stores it on the
 * target, and attaches debouncing click listeners that call onclickEditCar or onclickBack. The
 * three views that have listeners are also kept here so unbind can detach them. unbind nulls every
 * field it set and works only once; a second call throws IllegalStateException.
 */
package com.torlavan.total.v2.ui.car;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torlavan.total.v2.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class CarActivity_ViewBinding implements Unbinder {
  private CarActivity target;

  private View view2131362062;

  private View view2131361895;

  private View view2131362063;

  @UiThread
  public CarActivity_ViewBinding(CarActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarActivity_ViewBinding(final CarActivity target, View source) {
    this.target = target;

    View view;
    // A missing view or one of the wrong type fails at once with an exception naming the field in
    // the quoted description.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootLayout, "field 'rootView'", CoordinatorLayout.class);
    target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapse_toolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBarLayout'", AppBarLayout.class);
    target.carBrands = Utils.findRequiredViewAsType(source, R.id.car_brand, "field 'carBrands'", TextView.class);
    target.carMark = Utils.findRequiredViewAsType(source, R.id.car_mark, "field 'carMark'", TextView.class);
    target.carYear = Utils.findRequiredViewAsType(source, R.id.car_year, "field 'carYear'", TextView.class);
    target.carFuel = Utils.findRequiredViewAsType(source, R.id.car_fuel, "field 'carFuel'", TextView.class);
    target.carGear = Utils.findRequiredViewAsType(source, R.id.car_gear, "field 'carGear'", TextView.class);
    target.brandImage = Utils.findRequiredViewAsType(source, R.id.profile_image, "field 'brandImage'", CircleImageView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banneer, "field 'banner'", ImageView.class);
    // edit_car backs both a field and a click method, so a single lookup feeds both the cast and
    // the listener.
    view = Utils.findRequiredView(source, R.id.edit_car, "field 'edtCar' and method 'onclickEditCar'");
    target.edtCar = Utils.castView(view, R.id.edit_car, "field 'edtCar'", ImageView.class);
    view2131362062 = view;
    // The debouncing listener drops a second click that arrives before the first has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickEditCar();
      }
    });
    view = Utils.findRequiredView(source, R.id.back_button, "field 'back' and method 'onclickBack'");
    target.back = Utils.castView(view, R.id.back_button, "field 'back'", ImageView.class);
    view2131361895 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickBack();
      }
    });
    // edit_car_icon has no field; only its listener is wired, to the same edit handler.
    view = Utils.findRequiredView(source, R.id.edit_car_icon, "method 'onclickEditCar'");
    view2131362063 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickEditCar();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CarActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rootView = null;
    target.collapsingToolbar = null;
    target.appBarLayout = null;
    target.carBrands = null;
    target.carMark = null;
    target.carYear = null;
    target.carFuel = null;
    target.carGear = null;
    target.brandImage = null;
    target.banner = null;
    target.edtCar = null;
    target.back = null;

    // Detaching the listeners removes the views' references to the target's handlers.
    view2131362062.setOnClickListener(null);
    view2131362062 = null;
    view2131361895.setOnClickListener(null);
    view2131361895 = null;
    view2131362063.setOnClickListener(null);
    view2131362063 = null;
  }
}
