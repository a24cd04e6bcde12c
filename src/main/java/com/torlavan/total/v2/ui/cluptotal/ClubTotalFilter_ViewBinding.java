/*
 * Connects a ClubTotalFilter to its layout. The four chip TextViews are looked up under a root
 * view, stored in the activity's fields and given click listeners that call filter1 to filter4.
 * The close and search buttons only get listeners, for closeButton and filterButton. Each view
 * with a listener is kept here so that unbind can later clear the fields and listeners, once.
 */
package com.torlavan.total.v2.ui.cluptotal;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torlavan.total.v2.R;

public class ClubTotalFilter_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value afterwards marks the binding as spent.
   */
  private ClubTotalFilter target;

  /**
   * This field and the five below exist only so unbind can detach the listeners.
   */
  private View tvFilter1View;

  private View tvFilter2View;

  private View tvFilter3View;

  private View tvFilter4View;

  private View btnCloseView;

  private View btnSearchView;

  public ClubTotalFilter_ViewBinding(ClubTotalFilter target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ClubTotalFilter_ViewBinding(final ClubTotalFilter target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing; the quoted description names both the field and the handler for
    // that error. The view is then cast to TextView for the field.
    view = Utils.findRequiredView(source, R.id.tv_filter1, "field 'tv_filter1' and method 'filter1'");
    target.tv_filter1 = Utils.castView(view, R.id.tv_filter1, "field 'tv_filter1'", TextView.class);
    tvFilter1View = view;
    // The debounced listener captures the final target, so it keeps the activity reachable until
    // unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.filter1();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_filter2, "field 'tv_filter2' and method 'filter2'");
    target.tv_filter2 = Utils.castView(view, R.id.tv_filter2, "field 'tv_filter2'", TextView.class);
    tvFilter2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.filter2();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_filter3, "field 'tv_filter3' and method 'filter3'");
    target.tv_filter3 = Utils.castView(view, R.id.tv_filter3, "field 'tv_filter3'", TextView.class);
    tvFilter3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.filter3();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_filter4, "field 'tv_filter4' and method 'filter4'");
    target.tv_filter4 = Utils.castView(view, R.id.tv_filter4, "field 'tv_filter4'", TextView.class);
    tvFilter4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.filter4();
      }
    });
    // There is no activity field for this button; only its handler is wired.
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'closeButton'");
    btnCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_search, "method 'filterButton'");
    btnSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.filterButton();
      }
    });
  }

  @Override
  public void unbind() {
    ClubTotalFilter target = this.target;
    // A second call fails instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_filter1 = null;
    target.tv_filter2 = null;
    target.tv_filter3 = null;
    target.tv_filter4 = null;

    // Removing the listeners releases the references to the activity held by the anonymous
    // classes.
    tvFilter1View.setOnClickListener(null);
    tvFilter1View = null;
    tvFilter2View.setOnClickListener(null);
    tvFilter2View = null;
    tvFilter3View.setOnClickListener(null);
    tvFilter3View = null;
    tvFilter4View.setOnClickListener(null);
    tvFilter4View = null;
    btnCloseView.setOnClickListener(null);
    btnCloseView = null;
    btnSearchView.setOnClickListener(null);
    btnSearchView = null;
  }
}
