/*
 * Wires a ProfileEditActivity to its layout: the constructor looks up each required view by id,
 * stores it in the activity's fields, and attaches debounced click listeners that call the
 * activity's save, add-photo and close handlers. The three clickable views are also kept in this
 * binding's own fields so that unbind can detach their listeners later. unbind clears the
 * activity's fields and these listeners, and calling it a second time throws.
 */
package com.torlavan.total.v2.ui.profile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torlavan.total.v2.R;

import de.hdodenhof.circleimageview.CircleImageView;

import fr.ganfra.materialspinner.MaterialSpinner;

public class ProfileEditActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, which marks this binding as used
   * up.
   */
  private ProfileEditActivity target;

  /**
   * Holds the btn_save view so that unbind can remove its click listener.
   */
  private View view7f0a009a;

  /**
   * Holds the add_pht_icon view. The activity has no field for it, so this is the binding's only
   * reference to that view.
   */
  private View view7f0a001e;

  private View view7f0a007c;

  @UiThread
  public ProfileEditActivity_ViewBinding(ProfileEditActivity target) {
    // Looks views up from the window's decor view, so every id must already be in the activity's
    // content. This constructor therefore has to run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProfileEditActivity_ViewBinding(final ProfileEditActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has a different type. The
    // quoted text names the field in that error.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.spinnerCounty = Utils.findRequiredViewAsType(source, R.id.spinner_country, "field 'spinnerCounty'", MaterialSpinner.class);
    target.spinnerDistrict = Utils.findRequiredViewAsType(source, R.id.spinner_district, "field 'spinnerDistrict'", MaterialSpinner.class);
    target.inputName = Utils.findRequiredViewAsType(source, R.id.input_edt_item, "field 'inputName'", EditText.class);
    target.inputEmail = Utils.findRequiredViewAsType(source, R.id.input_edt_item_2, "field 'inputEmail'", EditText.class);
    target.inputPhone = Utils.findRequiredViewAsType(source, R.id.input_edt_item_3, "field 'inputPhone'", EditText.class);
    target.inputPlate = Utils.findRequiredViewAsType(source, R.id.input_edt_item_4, "field 'inputPlate'", EditText.class);
    target.txtBirhday = Utils.findRequiredViewAsType(source, R.id.txt_birthday, "field 'txtBirhday'", TextView.class);
    target.viewFemale = Utils.findRequiredViewAsType(source, R.id.view_female, "field 'viewFemale'", RelativeLayout.class);
    target.viewMale = Utils.findRequiredViewAsType(source, R.id.view_male, "field 'viewMale'", RelativeLayout.class);
    target.imgFemale = Utils.findRequiredViewAsType(source, R.id.img_female, "field 'imgFemale'", ImageView.class);
    target.imgMale = Utils.findRequiredViewAsType(source, R.id.img_male, "field 'imgMale'", ImageView.class);
    target.photo = Utils.findRequiredViewAsType(source, R.id.profile_image, "field 'photo'", CircleImageView.class);
    // btn_save is both a field and a click target, so it is looked up untyped first, then cast for
    // the field, then kept for unbind.
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'save' and method 'onclickSave'");
    target.save = Utils.castView(view, R.id.btn_save, "field 'save'", Button.class);
    view7f0a009a = view;
    // The debounced listener ignores rapid repeat taps, so a burst of taps does not trigger
    // onclickSave several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickSave();
      }
    });
    // add_pht_icon only gets a click handler and is never assigned to an activity field.
    view = Utils.findRequiredView(source, R.id.add_pht_icon, "method 'onclickAddPhoto'");
    view7f0a001e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickAddPhoto();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'onclickClose'");
    view7f0a007c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickClose();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileEditActivity target = this.target;
    // A second unbind is rejected here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scrollView = null;
    target.spinnerCounty = null;
    target.spinnerDistrict = null;
    target.inputName = null;
    target.inputEmail = null;
    target.inputPhone = null;
    target.inputPlate = null;
    target.txtBirhday = null;
    target.viewFemale = null;
    target.viewMale = null;
    target.imgFemale = null;
    target.imgMale = null;
    target.photo = null;
    target.save = null;

    // Removing the listeners drops the views' references to the activity that the anonymous
    // listeners hold.
    view7f0a009a.setOnClickListener(null);
    view7f0a009a = null;
    view7f0a001e.setOnClickListener(null);
    view7f0a001e = null;
    view7f0a007c.setOnClickListener(null);
    view7f0a007c = null;
  }
}
