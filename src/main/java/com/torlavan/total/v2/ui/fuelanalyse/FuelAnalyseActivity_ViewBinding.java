/*
 * Connects FuelAnalyseActivity's annotated fields and click methods to its layout. The constructor
 * looks up each required view by id, stores it in the activity field and attaches a debouncing
 * click listener that calls the matching method; title_mounth, onclick and icon_mounth_sellecet
 * all call onclickMounth. unbind reverses this, nulling the fields and detaching every listener,
 * and may be called only once.
 */
package com.torlavan.total.v2.ui.fuelanalyse;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torlavan.total.v2.R;

public class FuelAnalyseActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind; null marks the bindings as cleared.
   */
  private FuelAnalyseActivity target;

  /**
   * Views are kept here so unbind can detach their listeners, including the two that have no field
   * in the activity.
   */
  private View titleMounthView;
  private View fabView;
  private View btnLtView;
  private View btnTlView;
  private View onclickView;
  private View iconMounthSellecetView;

  @UiThread
  public FuelAnalyseActivity_ViewBinding(FuelAnalyseActivity target) {
    // Lookups start at the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FuelAnalyseActivity_ViewBinding(final FuelAnalyseActivity target, View source) {
    this.target = target;

    // Throws with a message naming the field if the id is missing or the view is not of the given
    // class.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootLayout, "field 'rootView'", CoordinatorLayout.class);
    target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBarLayout'", AppBarLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.title_mounth, "field 'titleMounth' and method 'onclickMounth'");
    target.titleMounth = Utils.castView(view, R.id.title_mounth, "field 'titleMounth'", TextView.class);
    titleMounthView = view;
    // ButterKnife's debouncing listener ignores repeat clicks that arrive before the first has
    // been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickMounth();
      }
    });
    view = Utils.findRequiredView(source, R.id.fab, "field 'fab' and method 'onclickFab'");
    target.fab = Utils.castView(view, R.id.fab, "field 'fab'", FloatingActionButton.class);
    fabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickFab();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_lt, "field 'btnLt' and method 'onclickLT'");
    target.btnLt = Utils.castView(view, R.id.btn_lt, "field 'btnLt'", Button.class);
    btnLtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickLT();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_tl, "field 'btnTl' and method 'onclickTL'");
    target.btnTl = Utils.castView(view, R.id.btn_tl, "field 'btnTl'", Button.class);
    btnTlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickTL();
      }
    });
    view = Utils.findRequiredView(source, R.id.onclick, "method 'onclickMounth'");
    onclickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickMounth();
      }
    });
    view = Utils.findRequiredView(source, R.id.icon_mounth_sellecet, "method 'onclickMounth'");
    iconMounthSellecetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickMounth();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FuelAnalyseActivity target = this.target;
    // A second call throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rootView = null;
    target.collapsingToolbar = null;
    target.appBarLayout = null;
    target.titleMounth = null;
    target.fab = null;
    target.btnLt = null;
    target.btnTl = null;

    // Removing the listeners stops these views from calling into the released activity.
    titleMounthView.setOnClickListener(null);
    titleMounthView = null;
    fabView.setOnClickListener(null);
    fabView = null;
    btnLtView.setOnClickListener(null);
    btnLtView = null;
    btnTlView.setOnClickListener(null);
    btnTlView = null;
    onclickView.setOnClickListener(null);
    onclickView = null;
    iconMounthSellecetView.setOnClickListener(null);
    iconMounthSellecetView = null;
  }
}
