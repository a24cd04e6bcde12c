/*
 * Fills the chart and container fields of a FragmentFuelTab2 from a given root view, and empties
 * them again on unbind. The constructor must run before the fragment reads those fields. Each
 * lookup throws when the id is absent from the layout or the view has another type. The target
 * reference doubles as the bound flag, so a second unbind throws instead of passing silently.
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

public class FragmentFuelTab2_ViewBinding implements Unbinder {
  private FragmentFuelTab2 target;

  @UiThread
  public FragmentFuelTab2_ViewBinding(FragmentFuelTab2 target, View source) {
    this.target = target;

    target.mChart = Utils.findRequiredViewAsType(source, R.id.ChartProgressBar, "field 'mChart'", ChartProgressBar.class);
    target.mChart2 = Utils.findRequiredViewAsType(source, R.id.ChartProgressBar2, "field 'mChart2'", ChartProgressBar.class);
    target.mChart3 = Utils.findRequiredViewAsType(source, R.id.ChartProgressBar3, "field 'mChart3'", ChartProgressBar.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentFuelTab2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mChart = null;
    target.mChart2 = null;
    target.mChart3 = null;
    target.container = null;
  }
}
