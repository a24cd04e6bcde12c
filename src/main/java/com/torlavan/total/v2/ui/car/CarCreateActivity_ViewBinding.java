/*
 * Connects a CarCreateActivity to the views of its screen and routes taps on those views to the
 * activity's handler methods. The constructor looks up each view by id in a source view tree,
 * stores it in a field of the activity, and attaches a click listener that calls one handler.
 * Views that get a listener are also kept in this object's own fields so that unbind can detach
 * the listeners later. unbind clears the activity's view fields and every listener, and may be
 * called only once per binding.
 */
package com.torlavan.total.v2.ui.car;

import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torlavan.total.v2.R;

import fr.ganfra.materialspinner.MaterialSpinner;

public class CarCreateActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. It is set to null by unbind, and unbind uses that null to detect a
     * second call.
     */
    private CarCreateActivity target;

    /**
     * Each view that has a click listener is stored in a field like this one so that unbind can
     * remove the listener. The field name is kept as it stands, and each such field is used only
     * within this class.
     */
    private View view7f0a0115;

    private View view7f0a011e;

    private View view7f0a0313;

    private View view7f0a0314;

    private View view7f0a0316;

    private View view7f0a0315;

    private View view7f0a0318;

    private View view7f0a0317;

    private View view7f0a0071;

    private View view7f0a0238;

    private View view7f0a03c8;

    public CarCreateActivity_ViewBinding(CarCreateActivity target) {
        // Uses the window's decor view as the source, so the activity's content view must already
        // be set; otherwise the required lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final because every anonymous listener below captures it and calls its handlers.
     */
    public CarCreateActivity_ViewBinding(final CarCreateActivity target, View source) {
        this.target = target;

        // A temporary reused for every view that needs both a field assignment and a click
        // listener.
        View view;
        // findRequiredViewAsType throws if the id is missing from source or the view has another
        // type. The quoted text only names the field in that error message.
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
        target.spinnerBrand = Utils.findRequiredViewAsType(source, R.id.spinner_car_brand, "field 'spinnerBrand'", MaterialSpinner.class);
        // The lookup and the cast are separate steps because the same view object is both stored
        // in a field and given a listener. The message names both the field and the method, so a
        // failure points at both.
        view = Utils.findRequiredView(source, R.id.edt_model, "field 'edtModel' and method 'onclickInputLayout2'");
        target.edtModel = Utils.castView(view, R.id.edt_model, "field 'edtModel'", EditText.class);
        view7f0a0115 = view;
        // DebouncingOnClickListener ignores further clicks until the current click has been
        // handled. A quick double tap therefore runs the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclickInputLayout2();
            }
        });
        // The year field calls onclickInputLayout, a different handler from the one the model
        // field uses.
        view = Utils.findRequiredView(source, R.id.edt_year, "field 'edtYear' and method 'onclickInputLayout'");
        target.edtYear = Utils.castView(view, R.id.edt_year, "field 'edtYear'", EditText.class);
        view7f0a011e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclickInputLayout();
            }
        });
        // Each fuel-type and gear-type text view calls its own numbered handler. The number in
        // each handler's name follows the order in which its view is bound here.
        view = Utils.findRequiredView(source, R.id.tv_fuel_type_diesel, "field 'fuelTypeTextDiesel' and method 'onclickFuelType1'");
        target.fuelTypeTextDiesel = Utils.castView(view, R.id.tv_fuel_type_diesel, "field 'fuelTypeTextDiesel'", AppCompatTextView.class);
        view7f0a0313 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclickFuelType1();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_fuel_type_gasoline, "field 'fuelTypeTextGas' and method 'onclickFuelType2'");
        target.fuelTypeTextGas = Utils.castView(view, R.id.tv_fuel_type_gasoline, "field 'fuelTypeTextGas'", AppCompatTextView.class);
        view7f0a0314 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclickFuelType2();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_fuel_type_lpg, "field 'fuelTypeTextLpg' and method 'onclickFuelType3'");
        target.fuelTypeTextLpg = Utils.castView(view, R.id.tv_fuel_type_lpg, "field 'fuelTypeTextLpg'", AppCompatTextView.class);
        view7f0a0316 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclickFuelType3();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_fuel_type_hibrit, "field 'fuelTypeTextHibrit' and method 'onclickFuelType4'");
        target.fuelTypeTextHibrit = Utils.castView(view, R.id.tv_fuel_type_hibrit, "field 'fuelTypeTextHibrit'", AppCompatTextView.class);
        view7f0a0315 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclickFuelType4();
            }
        });
        // The gear-type views are bound in the same way as the fuel-type views above.
        view = Utils.findRequiredView(source, R.id.tv_gear_type_oto, "field 'fuelGearTextOto' and method 'onclickGearType1'");
        target.fuelGearTextOto = Utils.castView(view, R.id.tv_gear_type_oto, "field 'fuelGearTextOto'", AppCompatTextView.class);
        view7f0a0318 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclickGearType1();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_gear_type_manuel, "field 'fuelHearTextManuel' and method 'onclickGearType2'");
        target.fuelHearTextManuel = Utils.castView(view, R.id.tv_gear_type_manuel, "field 'fuelHearTextManuel'", AppCompatTextView.class);
        view7f0a0317 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclickGearType2();
            }
        });
        // These views are stored only in fields and get no listener, so unbind does not keep a
        // reference to them.
        target.txtGearTypeHeader = Utils.findRequiredViewAsType(source, R.id.tv_car_gear_type_header, "field 'txtGearTypeHeader'", TextView.class);
        target.txtFuelTypeHeader = Utils.findRequiredViewAsType(source, R.id.tv_car_fuel_type_header, "field 'txtFuelTypeHeader'", TextView.class);
        target.photoIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'photoIcon'", ImageView.class);
        // The save button calls onclickAddCar on each debounced tap.
        view = Utils.findRequiredView(source, R.id.btn_add_car, "field 'save' and method 'onclickAddCar'");
        target.save = Utils.castView(view, R.id.btn_add_car, "field 'save'", AppCompatButton.class);
        view7f0a0071 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclickAddCar();
            }
        });
        target.imgCarBanners = Utils.findRequiredViewAsType(source, R.id.img_car, "field 'imgCarBanners'", AppCompatImageView.class);
        // The floating button with id remove_image is stored as deleteFab and calls onclickDelete.
        view = Utils.findRequiredView(source, R.id.remove_image, "field 'deleteFab' and method 'onclickDelete'");
        target.deleteFab = Utils.castView(view, R.id.remove_image, "field 'deleteFab'", FloatingActionButton.class);
        view7f0a0238 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclickDelete();
            }
        });
        // This view only gets a listener and has no field in the activity. It is still stored here
        // so that unbind can detach its listener.
        view = Utils.findRequiredView(source, R.id.view_first_photo_bg, "method 'onclickAddPhoto'");
        view7f0a03c8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclickAddPhoto();
            }
        });
    }

    @Override
    public void unbind() {
        CarCreateActivity target = this.target;
        // A second unbind, or an unbind after a failed construction, finds target already null and
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the remaining steps, so the binding counts as released even if
        // a later step throws.
        this.target = null;

        // Nulling the activity's view fields lets the activity drop its references to the views.
        target.scrollView = null;
        target.spinnerBrand = null;
        target.edtModel = null;
        target.edtYear = null;
        target.fuelTypeTextDiesel = null;
        target.fuelTypeTextGas = null;
        target.fuelTypeTextLpg = null;
        target.fuelTypeTextHibrit = null;
        target.fuelGearTextOto = null;
        target.fuelHearTextManuel = null;
        target.txtGearTypeHeader = null;
        target.txtFuelTypeHeader = null;
        target.photoIcon = null;
        target.save = null;
        target.imgCarBanners = null;
        target.deleteFab = null;

        // Removing each listener drops the view's reference to the anonymous listener, which holds
        // target. The stored reference is then cleared as well.
        view7f0a0115.setOnClickListener(null);
        view7f0a0115 = null;
        view7f0a011e.setOnClickListener(null);
        view7f0a011e = null;
        view7f0a0313.setOnClickListener(null);
        view7f0a0313 = null;
        view7f0a0314.setOnClickListener(null);
        view7f0a0314 = null;
        view7f0a0316.setOnClickListener(null);
        view7f0a0316 = null;
        view7f0a0315.setOnClickListener(null);
        view7f0a0315 = null;
        view7f0a0318.setOnClickListener(null);
        view7f0a0318 = null;
        view7f0a0317.setOnClickListener(null);
        view7f0a0317 = null;
        view7f0a0071.setOnClickListener(null);
        view7f0a0071 = null;
        view7f0a0238.setOnClickListener(null);
        view7f0a0238 = null;
        view7f0a03c8.setOnClickListener(null);
        view7f0a03c8 = null;
    }
}
