/*
 * Connects DonateActivity to its layout: each field is looked up by id and cast to its declared
 * type, and the close, point, price and donate buttons get click listeners that call the matching
 * onclick method. The four clicked views are kept so unbind can remove their listeners. unbind
 * also nulls every field it set and works only once, since it clears target.
 */
package com.torlavan.total.v2.ui.main.donate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torlavan.total.v2.R;

public class DonateActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null here marks the bindings as cleared.
   */
  private DonateActivity target;

  /**
   * Clicked views are held only so unbind can remove their listeners; this one is btn_close.
   */
  private View view2131361916;

  /**
   * Holds btn_point.
   */
  private View view2131361940;

  /**
   * Holds btn_price.
   */
  private View view2131361942;

  /**
   * Holds btn_donate.
   */
  private View view2131361919;

  /**
   * Uses the window's decor view as root, so ids are searched across the whole window content.
   */
  @UiThread
  public DonateActivity_ViewBinding(DonateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DonateActivity_ViewBinding(final DonateActivity target, View source) {
    this.target = target;

    View view;
    // Throws if btn_close is absent from the layout, naming the field and method in the message;
    // the cast fails the same way for a view of the wrong type.
    view = Utils.findRequiredView(source, R.id.btn_close, "field 'btnClose' and method 'onclickClose'");
    target.btnClose = Utils.castView(view, R.id.btn_close, "field 'btnClose'", ImageView.class);
    view2131361916 = view;
    // The debouncing listener drops further clicks until the main thread has finished handling the
    // current one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickClose();
      }
    });
    // Field names do not match the ids. tvBonusPoint is view_from, tvBonusTl is view_from2,
    // edtPoint is view_from3 and edtPrice is view_from4.
    target.tvBonusPoint = Utils.findRequiredViewAsType(source, R.id.view_from, "field 'tvBonusPoint'", AppCompatTextView.class);
    target.tvBonusTl = Utils.findRequiredViewAsType(source, R.id.view_from2, "field 'tvBonusTl'", AppCompatTextView.class);
    target.edtPoint = Utils.findRequiredViewAsType(source, R.id.view_from3, "field 'edtPoint'", EditText.class);
    target.edtPrice = Utils.findRequiredViewAsType(source, R.id.view_from4, "field 'edtPrice'", EditText.class);
    target.lnr3 = Utils.findRequiredViewAsType(source, R.id.lnr3, "field 'lnr3'", LinearLayout.class);
    target.lnr4 = Utils.findRequiredViewAsType(source, R.id.lnr4, "field 'lnr4'", LinearLayout.class);
    // btn_point is both stored as the point field, whose background marks the active mode, and
    // wired to onclickPoint.
    view = Utils.findRequiredView(source, R.id.btn_point, "field 'point' and method 'onclickPoint'");
    target.point = Utils.castView(view, R.id.btn_point, "field 'point'", Button.class);
    view2131361940 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickPoint();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_price, "field 'price' and method 'onclickPrice'");
    target.price = Utils.castView(view, R.id.btn_price, "field 'price'", Button.class);
    view2131361942 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickPrice();
      }
    });
    // Stored so the activity can enable and disable it; its click runs onclickDonate.
    view = Utils.findRequiredView(source, R.id.btn_donate, "field 'btnDonate' and method 'onclickDonate'");
    target.btnDonate = Utils.castView(view, R.id.btn_donate, "field 'btnDonate'", AppCompatButton.class);
    view2131361919 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickDonate();
      }
    });
    // These views are only looked up, not clicked.
    target.viewTxt = Utils.findRequiredViewAsType(source, R.id.viewTxt, "field 'viewTxt'", TextView.class);
    target.viewTxt2 = Utils.findRequiredViewAsType(source, R.id.viewTxt2, "field 'viewTxt2'", TextView.class);
    target.view_from5 = Utils.findRequiredViewAsType(source, R.id.view_from5, "field 'view_from5'", TextView.class);
    target.cb0 = Utils.findRequiredViewAsType(source, R.id.cb0, "field 'cb0'", CheckBox.class);
    target.cb1 = Utils.findRequiredViewAsType(source, R.id.cb1, "field 'cb1'", CheckBox.class);
    target.cb2 = Utils.findRequiredViewAsType(source, R.id.cb2, "field 'cb2'", CheckBox.class);
  }

  /**
   * Clears the activity's view references so they no longer point into the layout, then detaches
   * each listener; a second call throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    DonateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnClose = null;
    target.tvBonusPoint = null;
    target.tvBonusTl = null;
    target.edtPoint = null;
    target.edtPrice = null;
    target.lnr3 = null;
    target.lnr4 = null;
    target.point = null;
    target.price = null;
    target.btnDonate = null;
    target.viewTxt = null;
    target.viewTxt2 = null;
    target.view_from5 = null;
    target.cb0 = null;
    target.cb1 = null;
    target.cb2 = null;

    // Detaching matters because each listener holds the activity through its captured target.
    view2131361916.setOnClickListener(null);
    view2131361916 = null;
    view2131361940.setOnClickListener(null);
    view2131361940 = null;
    view2131361942.setOnClickListener(null);
    view2131361942 = null;
    view2131361919.setOnClickListener(null);
    view2131361919 = null;
  }
}
