/*
 * Connects MobilePaymentActivity to its layout. The constructor looks up every required view under
 * a root view, stores each one in the activity's fields and attaches click listeners that forward
 * to the activity's handler methods. unbind reverses all of this. The constructor has to run after
 * the activity's content is set, because any missing view makes the lookup fail. unbind may run
 * only once, and after it the activity's bound fields are null.
 */
package com.torlavan.total.v2.ui.payment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.torlavan.total.v2.R;

public class MobilePaymentActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null here marks the bindings as already released, which makes a second
   * unbind throw.
   */
  private MobilePaymentActivity target;

  /**
   * Each of these view fields keeps a clicked view only so unbind can remove its listener. The
   * refresh and cancel buttons get no activity field, so these fields are their only references
   * here.
   */
  private View view2131362088;

  private View view2131361937;

  private View view2131361943;

  private View view2131361938;

  @UiThread
  public MobilePaymentActivity_ViewBinding(MobilePaymentActivity target) {
    // Uses the window's decor view as the search root, so this works only once setContentView has
    // inflated the layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MobilePaymentActivity_ViewBinding(final MobilePaymentActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has another type; the quoted
    // string names the field in that error message.
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", RelativeLayout.class);
    target.viewStatus1 = Utils.findRequiredViewAsType(source, R.id.view_status_1, "field 'viewStatus1'", RelativeLayout.class);
    target.viewStatus2 = Utils.findRequiredViewAsType(source, R.id.view_status_2, "field 'viewStatus2'", RelativeLayout.class);
    target.viewStatus3 = Utils.findRequiredViewAsType(source, R.id.view_status_3, "field 'viewStatus3'", RelativeLayout.class);
    target.rltItemPlate = Utils.findRequiredViewAsType(source, R.id.rlt_item_plate, "field 'rltItemPlate'", RelativeLayout.class);
    target.txtPay = Utils.findRequiredViewAsType(source, R.id.txt_pay, "field 'txtPay'", TextView.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'txtDate'", TextView.class);
    target.txtLt = Utils.findRequiredViewAsType(source, R.id.txt_lt, "field 'txtLt'", TextView.class);
    target.txtProd = Utils.findRequiredViewAsType(source, R.id.txt_prod, "field 'txtProd'", TextView.class);
    target.txtplate = Utils.findRequiredViewAsType(source, R.id.txt_plate, "field 'txtplate'", TextView.class);
    target.txtStation = Utils.findRequiredViewAsType(source, R.id.txt_station, "field 'txtStation'", TextView.class);
    target.txtPayType = Utils.findRequiredViewAsType(source, R.id.txt_pay_type, "field 'txtPayType'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.lottieAnimationView = Utils.findRequiredViewAsType(source, R.id.img_gif, "field 'lottieAnimationView'", LottieAnimationView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img_view, "field 'img'", ImageView.class);
    // The fab view is fetched once and used for both the field and the click listener, so the cast
    // and the listener refer to the same button.
    view = Utils.findRequiredView(source, R.id.fab, "field 'fab' and method 'onclickFab'");
    target.fab = Utils.castView(view, R.id.fab, "field 'fab'", Button.class);
    view2131362088 = view;
    // The debouncing listener drops clicks that arrive before the previous one has been handled by
    // the main loop, so a quick double tap calls onclickFab once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickFab();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_payment, "field 'payment' and method 'onclickPayment'");
    target.payment = Utils.castView(view, R.id.btn_payment, "field 'payment'", AppCompatButton.class);
    view2131361937 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickPayment();
      }
    });
    // Only a listener is bound here; no activity field receives this button.
    view = Utils.findRequiredView(source, R.id.btn_refresh, "method 'onclickRefreshButton'");
    view2131361943 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickRefreshButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_payment_cancel, "method 'onclickPaymentCancel'");
    view2131361938 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickPaymentCancel();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MobilePaymentActivity target = this.target;
    // target is nulled just below, so a repeated unbind is reported as an error instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields means the activity no longer holds references to the layout's views
    // after unbinding.
    target.container = null;
    target.viewStatus1 = null;
    target.viewStatus2 = null;
    target.viewStatus3 = null;
    target.rltItemPlate = null;
    target.txtPay = null;
    target.txtDate = null;
    target.txtLt = null;
    target.txtProd = null;
    target.txtplate = null;
    target.txtStation = null;
    target.txtPayType = null;
    target.progressBar = null;
    target.lottieAnimationView = null;
    target.img = null;
    target.fab = null;
    target.payment = null;

    // Listeners are removed before the references are dropped, because each anonymous listener
    // holds the activity as its target.
    view2131362088.setOnClickListener(null);
    view2131362088 = null;
    view2131361937.setOnClickListener(null);
    view2131361937 = null;
    view2131361943.setOnClickListener(null);
    view2131361943 = null;
    view2131361938.setOnClickListener(null);
    view2131361938 = null;
  }
}
