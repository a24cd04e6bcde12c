/*
 * Connects EditFuelAnalyse to its layout: the constructor finds each view by id, stores it in the
 * activity's fields and attaches click listeners that call onclickDate, onclickAddButton,
 * onclickDelete and onclickBackButton. It keeps its own references to the four clicked views, so
 * unbind() can detach their listeners after it clears the activity's fields.
 */
package com.torlavan.total.v2.ui.fuelanalyse;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torlavan.total.v2.R;

import fr.ganfra.materialspinner.MaterialSpinner;

public class EditFuelAnalyse_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(); a null value marks the binding as cleared.
   */
  private EditFuelAnalyse target;

  private View inputEdt0View;

  private View addView;

  private View txtDeleteView;

  /**
   * The only reference to the close button, because the activity has no field for it.
   */
  private View closeView;

  @UiThread
  public EditFuelAnalyse_ViewBinding(EditFuelAnalyse target) {
    // Uses the window's decor view as the root, so each id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditFuelAnalyse_ViewBinding(final EditFuelAnalyse target, View source) {
    this.target = target;

    View view;
    // A missing view, or one of the wrong type, makes the lookup throw, and the quoted text names
    // the field in the message.
    target.edtStation = Utils.findRequiredViewAsType(source, R.id.edt_station, "field 'edtStation'", EditText.class);
    target.spinnerFuel = Utils.findRequiredViewAsType(source, R.id.spinner_fuel, "field 'spinnerFuel'", MaterialSpinner.class);
    // Clickable views are found once and then cast, so the same view serves both the field and the
    // listener.
    view = Utils.findRequiredView(source, R.id.input_edt_item0, "field 'inputEdt0' and method 'onclickDate'");
    target.inputEdt0 = Utils.castView(view, R.id.input_edt_item0, "field 'inputEdt0'", EditText.class);
    inputEdt0View = view;
    // The debouncing listener merges quick repeated taps into one handler call.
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
    addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickAddButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_delete, "field 'txtDelete' and method 'onclickDelete'");
    target.txtDelete = Utils.castView(view, R.id.txt_delete, "field 'txtDelete'", TextView.class);
    txtDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickDelete();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'onclickBackButton'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickBackButton();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditFuelAnalyse target = this.target;
    // A second unbind() throws instead of running on fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtStation = null;
    target.spinnerFuel = null;
    target.inputEdt0 = null;
    target.inputEdt1 = null;
    target.inputEdt2 = null;
    target.inputEdt3 = null;
    target.add = null;
    target.txtDelete = null;

    // Listeners are removed through the saved views because the activity's fields were just
    // cleared and btn_close never had a field.
    inputEdt0View.setOnClickListener(null);
    inputEdt0View = null;
    addView.setOnClickListener(null);
    addView = null;
    txtDeleteView.setOnClickListener(null);
    txtDeleteView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
