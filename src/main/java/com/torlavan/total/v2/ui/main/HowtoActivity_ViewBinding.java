/*
 * Connects HowtoActivity to its layout. The constructor looks up the ViewPager into the activity's
 * field and makes the exit button call onclickSkip through a debouncing listener. unbind later
 * clears the same references. A missing view makes the lookups throw at bind time rather than
 * later on first use.
 */
package com.torlavan.total.v2.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torlavan.total.v2.R;

public class HowtoActivity_ViewBinding implements Unbinder {
  private HowtoActivity target;

  private View btnExit;

  @UiThread
  public HowtoActivity_ViewBinding(HowtoActivity target) {
    // The single-argument form searches the window's decor view, so setContentView must already
    // have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HowtoActivity_ViewBinding(final HowtoActivity target, View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    // btnExit is kept only so unbind can detach its listener; the activity has no field for this
    // view.
    view = Utils.findRequiredView(source, R.id.btn_exit, "method 'onclickSkip'");
    btnExit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickSkip();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HowtoActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;

    btnExit.setOnClickListener(null);
    btnExit = null;
  }
}
