/*
 * Connects CarEditCard's annotated fields to views found by id and routes clicks on three date
 * fields, the save button and the close button to the activity's handlers. Each view is looked up
 * once in the constructor, and a missing or wrongly typed view throws at that point. unbind clears
 * the fields and listeners and can run only once.
 */
package com.torlavan.total.v2.ui.car;

import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torlavan.total.v2.R;

/**
 * Holds the views that got click listeners so unbind can detach them.
 */
public class CarEditCard_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private CarEditCard target;

  private View inputEdt2Bound;
  private View inputEdt3Bound;
  private View inputEdt4Bound;
  private View saveBound;
  private View closeBound;

  /**
   * Uses the window's decor view as the root for every lookup.
   */
  @UiThread
  public CarEditCard_ViewBinding(CarEditCard target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in field order; the first required view not found stops binding with an exception
   * that names the field.
   */
  @UiThread
  public CarEditCard_ViewBinding(final CarEditCard target, View source) {
    this.target = target;

    View view;
    target.itemTitle = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'itemTitle'", TextView.class);
    target.inputEdt1 = Utils.findRequiredViewAsType(source, R.id.input_edt_item, "field 'inputEdt1'", EditText.class);
    // One lookup serves both the field and its click handler, so the handler is bound to the same
    // view.
    view = Utils.findRequiredView(source, R.id.input_edt_item_2, "field 'inputEdt2' and method 'onclickDate2'");
    target.inputEdt2 = Utils.castView(view, R.id.input_edt_item_2, "field 'inputEdt2'", EditText.class);
    inputEdt2Bound = view;
    // The debouncing listener drops taps that follow another too closely, so a quick double tap
    // does not open two pickers or send two saves.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickDate2();
      }
    });
    view = Utils.findRequiredView(source, R.id.input_edt_item_3, "field 'inputEdt3' and method 'onclickDate3'");
    target.inputEdt3 = Utils.castView(view, R.id.input_edt_item_3, "field 'inputEdt3'", EditText.class);
    inputEdt3Bound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickDate3();
      }
    });
    view = Utils.findRequiredView(source, R.id.input_edt_item_4, "field 'inputEdt4' and method 'onclickDate4'");
    target.inputEdt4 = Utils.castView(view, R.id.input_edt_item_4, "field 'inputEdt4'", EditText.class);
    inputEdt4Bound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickDate4();
      }
    });
    target.inputEdt5 = Utils.findRequiredViewAsType(source, R.id.input_edt_item_5, "field 'inputEdt5'", EditText.class);
    target.edt1 = Utils.findRequiredViewAsType(source, R.id.input_edt_1, "field 'edt1'", TextInputLayout.class);
    target.edt2 = Utils.findRequiredViewAsType(source, R.id.input_edt_2, "field 'edt2'", TextInputLayout.class);
    target.edt3 = Utils.findRequiredViewAsType(source, R.id.input_edt_3, "field 'edt3'", TextInputLayout.class);
    target.edt4 = Utils.findRequiredViewAsType(source, R.id.input_edt_4, "field 'edt4'", TextInputLayout.class);
    target.edt5 = Utils.findRequiredViewAsType(source, R.id.input_edt_5, "field 'edt5'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_car_save, "field 'save' and method 'onclickCarSave'");
    target.save = Utils.castView(view, R.id.btn_car_save, "field 'save'", AppCompatButton.class);
    saveBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickCarSave();
      }
    });
    // The close button has no field; only its listener is kept so it can be removed later.
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'onclickBackButton'");
    closeBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickBackButton();
      }
    });
  }

  /**
   * Nulls the activity's view fields first and then removes each stored listener, so no click can
   * reach the activity afterwards.
   */
  @Override
  public void unbind() {
    CarEditCard target = this.target;
    // A second call throws because the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemTitle = null;
    target.inputEdt1 = null;
    target.inputEdt2 = null;
    target.inputEdt3 = null;
    target.inputEdt4 = null;
    target.inputEdt5 = null;
    target.edt1 = null;
    target.edt2 = null;
    target.edt3 = null;
    target.edt4 = null;
    target.edt5 = null;
    target.save = null;

    // Removing the listener drops the reference it holds to the activity.
    inputEdt2Bound.setOnClickListener(null);
    inputEdt2Bound = null;
    inputEdt3Bound.setOnClickListener(null);
    inputEdt3Bound = null;
    inputEdt4Bound.setOnClickListener(null);
    inputEdt4Bound = null;
    saveBound.setOnClickListener(null);
    saveBound = null;
    closeBound.setOnClickListener(null);
    closeBound = null;
  }
}
