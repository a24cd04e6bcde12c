/*
 * Connects FragmentFuelTab1's three ChartProgressBar views and its RelativeLayout container to its
 * fields in the inflated view. unbind() sets those fields to null and may run only once.
 */
package com.torlavan.total.v2.ui.fuelanalyse.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hadiidbouk.charts.ChartProgressBar;
import com.torlavan.total.v2.R;

public class FragmentFuelTab1_ViewBinding implements Unbinder {
  private FragmentFuelTab1 target;

  /**
   * Each lookup throws if the layout lacks its id or the view has another type, so the fragment's
   * layout must contain all four.
   */
  @UiThread
  public FragmentFuelTab1_ViewBinding(FragmentFuelTab1 target, View source) {
    this.target = target;

    target.mChart = Utils.findRequiredViewAsType(source, R.id.ChartProgressBar, "field 'mChart'", ChartProgressBar.class);
    target.mChart2 = Utils.findRequiredViewAsType(source, R.id.ChartProgressBar2, "field 'mChart2'", ChartProgressBar.class);
    target.mChart3 = Utils.findRequiredViewAsType(source, R.id.ChartProgressBar3, "field 'mChart3'", ChartProgressBar.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentFuelTab1 target = this.target;
    // Clearing target first makes a repeated unbind() fail here, before any field is touched
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mChart = null;
    target.mChart2 = null;
    target.mChart3 = null;
    target.container = null;
  }
}
