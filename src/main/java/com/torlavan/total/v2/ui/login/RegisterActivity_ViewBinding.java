/*
 * Wires the registration form's views into RegisterActivity's fields and routes two clicks to it.
 * A binder is built with the activity, or with the activity and a root view to search, and fills
 * every field in the constructor. Only the birthday text and the next button get listeners, so the
 * binder keeps just those two views for unbind to detach. Unbinding must happen once; a second
 * call throws.
 */
package com.torlavan.total.v2.ui.login;

import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import br.com.sapereaude.maskedEditText.MaskedEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torlavan.total.v2.R;

import fr.ganfra.materialspinner.MaterialSpinner;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled; it is set to null by unbind, which is how a repeated unbind is
   * detected.
   */
  private RegisterActivity target;

  private View txtBirthdayView;
  private View btnNextView;

  /**
   * Searches the window's decor view, so the activity's layout must already be set or every
   * required lookup fails.
   */
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, and the quoted text
    // names the field in that error. The first missing view therefore stops the remaining bindings
    // in this order.
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edtName'", EditText.class);
    target.edtSurname = Utils.findRequiredViewAsType(source, R.id.edt_surname, "field 'edtSurname'", EditText.class);
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", MaskedEditText.class);
    target.edtMail = Utils.findRequiredViewAsType(source, R.id.edt_mail, "field 'edtMail'", EditText.class);
    target.edtPlate = Utils.findRequiredViewAsType(source, R.id.edt_plate, "field 'edtPlate'", EditText.class);
    target.edtRef = Utils.findRequiredViewAsType(source, R.id.edt_ref, "field 'edtRef'", EditText.class);
    target.lyEdtRef = Utils.findRequiredViewAsType(source, R.id.tv_input_ly_ref, "field 'lyEdtRef'", TextInputLayout.class);
    target.refSwitch = Utils.findRequiredViewAsType(source, R.id.refSwitch, "field 'refSwitch'", CheckBox.class);
    // The birthday view serves both as a field and as a click source, so it is found untyped once,
    // then cast for the field and given the listener.
    View view = Utils.findRequiredView(source, R.id.txt_birthday, "field 'txtBirthday' and method 'onclickDatePicker'");
    target.txtBirthday = Utils.castView(view, R.id.txt_birthday, "field 'txtBirthday'", TextView.class);
    txtBirthdayView = view;
    // The debouncing listener drops a click that arrives before the previous one is released on
    // the next frame, so a double tap opens the picker once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickDatePicker();
      }
    });
    target.spinnerGender = Utils.findRequiredViewAsType(source, R.id.spinner_gender, "field 'spinnerGender'", MaterialSpinner.class);
    target.spinnerCity = Utils.findRequiredViewAsType(source, R.id.spinner_city, "field 'spinnerCity'", MaterialSpinner.class);
    target.spinnerDistrict = Utils.findRequiredViewAsType(source, R.id.spinner_district, "field 'spinnerDistrict'", MaterialSpinner.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onclickNexts'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickNexts();
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtName = null;
    target.edtSurname = null;
    target.edtPhone = null;
    target.edtMail = null;
    target.edtPlate = null;
    target.edtRef = null;
    target.lyEdtRef = null;
    target.refSwitch = null;
    target.txtBirthday = null;
    target.spinnerGender = null;
    target.spinnerCity = null;
    target.spinnerDistrict = null;
    target.container = null;
    target.btnNext = null;

    // Each anonymous listener captures the activity, so leaving them attached would keep it
    // reachable through these views.
    txtBirthdayView.setOnClickListener(null);
    txtBirthdayView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
