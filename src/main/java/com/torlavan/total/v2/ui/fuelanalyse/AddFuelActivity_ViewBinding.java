/*
 * Wires AddFuelActivity to its layout: the constructor looks up each view by id, stores it in the
 * matching activity field and attaches click listeners that forward to the activity's handlers.
 * Each clickable view is also kept here, so unbind can later detach its listener. unbind clears
 * the activity's fields and these references, and it works once only.
 */
package com.torlavan.total.v2.ui.fuelanalyse;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torlavan.total.v2.R;

import fr.ganfra.materialspinner.MaterialSpinner;

public class AddFuelActivity_ViewBinding implements Unbinder {
  private AddFuelActivity target;

  /**
   * These references exist only so unbind can remove the click listeners; the close button has no
   * activity field and is held only here.
   */
  private View btnTotalView;

  private View btnOtherView;

  private View dateView;

  private View btnAddView;

  private View btnCloseView;

  public AddFuelActivity_ViewBinding(AddFuelActivity target) {
    // Uses the window's decor view as the root, so every id must exist somewhere in the activity's
    // content view.
    this(target, target.getWindow().getDecorView());
  }

  public AddFuelActivity_ViewBinding(final AddFuelActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the description string names the field and
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.btn_total, "field 'btnTotal' and method 'onclickTotalButton'");
    target.btnTotal = Utils.castView(view, R.id.btn_total, "field 'btnTotal'", Button.class);
    btnTotalView = view;
    // DebouncingOnClickListener drops repeated clicks that arrive in quick succession before
    // forwarding to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickTotalButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_other, "field 'btnOther' and method 'onclickOtherButton'");
    target.btnOther = Utils.castView(view, R.id.btn_other, "field 'btnOther'", Button.class);
    btnOtherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickOtherButton();
      }
    });
    // Views without click handlers are looked up and cast in one step, since no listener has to be
    // attached.
    target.edtStation = Utils.findRequiredViewAsType(source, R.id.edt_station, "field 'edtStation'", EditText.class);
    target.spinnerFuel = Utils.findRequiredViewAsType(source, R.id.spinner_fuel, "field 'spinnerFuel'", MaterialSpinner.class);
    view = Utils.findRequiredView(source, R.id.input_edt_item0, "field 'inputEdt0' and method 'onclickDate'");
    target.inputEdt0 = Utils.castView(view, R.id.input_edt_item0, "field 'inputEdt0'", EditText.class);
    dateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickDate();
      }
    });
    target.inputEdt1 = Utils.findRequiredViewAsType(source, R.id.input_edt_item, "field 'inputEdt1'", EditText.class);
    target.inputEdt2 = Utils.findRequiredViewAsType(source, R.id.input_edt_item_2, "field 'inputEdt2'", EditText.class);
    target.inputEdt3 = Utils.findRequiredViewAsType(source, R.id.input_edt_item_3, "field 'inputEdt3'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_add, "field 'add' and method 'onclickAddButton'");
    target.add = Utils.castView(view, R.id.btn_add, "field 'add'", Button.class);
    btnAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickAddButton();
      }
    });
    // Only a listener is bound for this id; no activity field receives the view.
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'onclickBackButton'");
    btnCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickBackButton();
      }
    });
  }

  @Override
  public void unbind() {
    AddFuelActivity target = this.target;
    // A second unbind finds target already null and throws, which guards against clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnTotal = null;
    target.btnOther = null;
    target.edtStation = null;
    target.spinnerFuel = null;
    target.inputEdt0 = null;
    target.inputEdt1 = null;
    target.inputEdt2 = null;
    target.inputEdt3 = null;
    target.add = null;

    // Removing the listeners drops their references to the activity, so the bound views no longer
    // keep it reachable.
    btnTotalView.setOnClickListener(null);
    btnTotalView = null;
    btnOtherView.setOnClickListener(null);
    btnOtherView = null;
    dateView.setOnClickListener(null);
    dateView = null;
    btnAddView.setOnClickListener(null);
    btnAddView = null;
    btnCloseView.setOnClickListener(null);
    btnCloseView = null;
  }
}
