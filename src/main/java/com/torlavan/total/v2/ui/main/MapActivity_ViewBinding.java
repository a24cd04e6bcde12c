/*
 * Connects MapActivity to its layout. The constructor fills sixteen view fields of the activity
 * and hooks eight views to its click methods, and unbind undoes both. Each clickable view is also
 * stored in a private field of this binder so its listener can be removed later. Only the filter
 * text is both an activity field and a click target. Binding must run after the content view is
 * set, and unbind may run only once.
 */
package com.torlavan.total.v2.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.torlavan.total.v2.R;

public class MapActivity_ViewBinding implements Unbinder {
  private MapActivity target;

  /**
   * The views held from here down exist only for unbind, which must null their listeners. The
   * activity's own fields are cleared separately.
   */
  private View txtFilter;

  private View btnClose;

  private View fab;

  private View fabGps;

  private View cardRota;

  private View callStation;

  private View fabSearch;

  private View upDown;

  @UiThread
  public MapActivity_ViewBinding(MapActivity target) {
    // Searches the whole window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MapActivity_ViewBinding(final MapActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view is not of the named
    // class. The string names the field in that error message.
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", CoordinatorLayout.class);
    target.layoutBottomSheet = Utils.findRequiredViewAsType(source, R.id.bottom_sheet, "field 'layoutBottomSheet'", RelativeLayout.class);
    target.rltList = Utils.findRequiredViewAsType(source, R.id.rlt_station_list, "field 'rltList'", RelativeLayout.class);
    target.rltListDetail = Utils.findRequiredViewAsType(source, R.id.rlt_station_list_detail, "field 'rltListDetail'", RelativeLayout.class);
    target.recyclerViewCamp = Utils.findRequiredViewAsType(source, R.id.recycler_view_camp, "field 'recyclerViewCamp'", RecyclerView.class);
    target.recyclerViewWork = Utils.findRequiredViewAsType(source, R.id.recycler_view_hiz, "field 'recyclerViewWork'", RecyclerView.class);
    target.txtTitle1 = Utils.findRequiredViewAsType(source, R.id.txt_title1, "field 'txtTitle1'", TextView.class);
    target.txtTitle2 = Utils.findRequiredViewAsType(source, R.id.txt_title2, "field 'txtTitle2'", TextView.class);
    target.txtTitle3 = Utils.findRequiredViewAsType(source, R.id.txt_title3, "field 'txtTitle3'", TextView.class);
    target.txtKm = Utils.findRequiredViewAsType(source, R.id.txt_km, "field 'txtKm'", TextView.class);
    target.txt2 = Utils.findRequiredViewAsType(source, R.id.txt2, "field 'txt2'", TextView.class);
    // txt_filter is found once as a plain View, then cast for the field, so the same object serves
    // both the activity field and the click hook.
    view = Utils.findRequiredView(source, R.id.txt_filter, "field 'txtFilter' and method 'onclickFilter'");
    target.txtFilter = Utils.castView(view, R.id.txt_filter, "field 'txtFilter'", TextView.class);
    txtFilter = view;
    // DebouncingOnClickListener ignores taps that arrive before the main thread has handled the
    // current one, so a fast double tap runs onclickFilter once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickFilter();
      }
    });
    target.rltRota1 = Utils.findRequiredViewAsType(source, R.id.rlt_rota1, "field 'rltRota1'", RelativeLayout.class);
    target.rltRota2 = Utils.findRequiredViewAsType(source, R.id.rlt_rota2, "field 'rltRota2'", RelativeLayout.class);
    target.lottieAnimationView = Utils.findRequiredViewAsType(source, R.id.img_gif, "field 'lottieAnimationView'", LottieAnimationView.class);
    target.lottieAnimationView2 = Utils.findRequiredViewAsType(source, R.id.img_gif2, "field 'lottieAnimationView2'", LottieAnimationView.class);
    // From here on each view has no activity field and is bound only to route its taps to one
    // no-argument method on MapActivity.
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'onclickClose'");
    btnClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickClose();
      }
    });
    view = Utils.findRequiredView(source, R.id.fab, "method 'onclickHome'");
    fab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickHome();
      }
    });
    view = Utils.findRequiredView(source, R.id.fab_gps, "method 'onclickGPS'");
    fabGps = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickGPS();
      }
    });
    // card_rota, call_station, fab_search and up_down follow the same pattern as the buttons
    // above.
    view = Utils.findRequiredView(source, R.id.card_rota, "method 'onclickRota'");
    cardRota = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickRota();
      }
    });
    view = Utils.findRequiredView(source, R.id.call_station, "method 'onclickCallStation'");
    callStation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickCallStation();
      }
    });
    view = Utils.findRequiredView(source, R.id.fab_search, "method 'onclickFabSearch'");
    fabSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickFabSearch();
      }
    });
    view = Utils.findRequiredView(source, R.id.up_down, "method 'onclickUpDown'");
    upDown = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickUpDown();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MapActivity target = this.target;
    // target is cleared before anything else, so a second call fails here instead of touching
    // views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to all sixteen bound views.
    target.container = null;
    target.layoutBottomSheet = null;
    target.rltList = null;
    target.rltListDetail = null;
    target.recyclerViewCamp = null;
    target.recyclerViewWork = null;
    target.txtTitle1 = null;
    target.txtTitle2 = null;
    target.txtTitle3 = null;
    target.txtKm = null;
    target.txt2 = null;
    target.txtFilter = null;
    target.rltRota1 = null;
    target.rltRota2 = null;
    target.lottieAnimationView = null;
    target.lottieAnimationView2 = null;

    // Each anonymous listener holds the activity as target, so listeners are removed before the
    // binder lets go of the views.
    txtFilter.setOnClickListener(null);
    txtFilter = null;
    btnClose.setOnClickListener(null);
    btnClose = null;
    fab.setOnClickListener(null);
    fab = null;
    fabGps.setOnClickListener(null);
    fabGps = null;
    cardRota.setOnClickListener(null);
    cardRota = null;
    callStation.setOnClickListener(null);
    callStation = null;
    fabSearch.setOnClickListener(null);
    fabSearch = null;
    upDown.setOnClickListener(null);
    upDown = null;
  }
}
