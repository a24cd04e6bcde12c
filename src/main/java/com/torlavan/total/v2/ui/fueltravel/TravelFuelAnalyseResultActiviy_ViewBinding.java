/*
 * Binds the four text views of a TravelFuelAnalyseResultActiviy into its fields and routes its
 * retry and close buttons to their click methods, undoing both on unbind. Field lookups throw when
 * an id is missing or the view has another type. Clicks pass through DebouncingOnClickListener, so
 * rapid repeats are dropped.
 */
package com.torlavan.total.v2.ui.fueltravel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torlavan.total.v2.R;

public class TravelFuelAnalyseResultActiviy_ViewBinding implements Unbinder {
  private TravelFuelAnalyseResultActiviy target;

  private View view2131361945;

  private View view2131361916;

  @UiThread
  public TravelFuelAnalyseResultActiviy_ViewBinding(TravelFuelAnalyseResultActiviy target) {
    // The decor view makes the whole window the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TravelFuelAnalyseResultActiviy_ViewBinding(final TravelFuelAnalyseResultActiviy target,
      View source) {
    this.target = target;

    View view;
    target.tvFrom = Utils.findRequiredViewAsType(source, R.id.tv_from, "field 'tvFrom'", AppCompatTextView.class);
    target.tvTo = Utils.findRequiredViewAsType(source, R.id.tv_to, "field 'tvTo'", AppCompatTextView.class);
    target.tvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tvPay'", AppCompatTextView.class);
    target.tvKm = Utils.findRequiredViewAsType(source, R.id.tv_km, "field 'tvKm'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.btn_rety_calculate, "method 'onclickCaluate'");
    // The button is kept only so that unbind can remove its listener.
    view2131361945 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclickCaluate();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'onclickClose'");
    view2131361916 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclickClose();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied locally before the field is cleared, so its view fields can still be
    // nulled after the bound flag is reset; a second call throws.
    TravelFuelAnalyseResultActiviy target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFrom = null;
    target.tvTo = null;
    target.tvPay = null;
    target.tvKm = null;

    view2131361945.setOnClickListener(null);
    view2131361945 = null;
    view2131361916.setOnClickListener(null);
    view2131361916 = null;
  }
}
