/*
 * Wires the close button and the four fuel images of a TravelFuelActivity to its click methods,
 * and detaches them on unbind. Each found view is kept in a field only so that unbind can clear
 * its listener later. Every listener is a DebouncingOnClickListener, which drops further clicks
 * until the main thread's next pass, so a fast double tap does not start two activities.
 */
package com.torlavan.total.v2.ui.fueltravel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torlavan.total.v2.R;

public class TravelFuelActivity_ViewBinding implements Unbinder {
  private TravelFuelActivity target;

  private View view2131361916;

  private View view2131362151;

  private View view2131362152;

  private View view2131362153;

  private View view2131362154;

  @UiThread
  public TravelFuelActivity_ViewBinding(TravelFuelActivity target) {
    // Uses the window's decor view as the root, so the ids are looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TravelFuelActivity_ViewBinding(final TravelFuelActivity target, View source) {
    this.target = target;

    View view;
    // A missing id throws here with the method name in the message, which stops the binding part
    // way through.
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'onclickClose'");
    view2131361916 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclickClose();
      }
    });
    view = Utils.findRequiredView(source, R.id.image_item_1, "method 'onExcelliumClick'");
    view2131362151 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onExcelliumClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.image_item_2, "method 'onEurodieselClick'");
    view2131362152 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEurodieselClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.image_item_3, "method 'onKursunsuzClick'");
    view2131362153 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onKursunsuzClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.image_item_4, "method 'onLPGClick'");
    view2131362154 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLPGClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // No fields were set on the target, so here the target is cleared only as the bound flag; a
    // second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Clearing each listener drops the anonymous class's hold on the activity.
    view2131361916.setOnClickListener(null);
    view2131361916 = null;
    view2131362151.setOnClickListener(null);
    view2131362151 = null;
    view2131362152.setOnClickListener(null);
    view2131362152 = null;
    view2131362153.setOnClickListener(null);
    view2131362153 = null;
    view2131362154.setOnClickListener(null);
    view2131362154 = null;
  }
}
