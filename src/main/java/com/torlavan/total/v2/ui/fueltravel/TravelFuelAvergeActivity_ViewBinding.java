/*
 * Connects the activity's annotated fields and click handlers to views found under a root view,
 * and undoes that in unbind. The constructor finds each view by id and fails with the quoted
 * description if a required view is missing or of the wrong type. It then sets five fields and
 * attaches debouncing listeners that call the activity's handlers. It keeps each clicked view, so
 * unbind can detach their listeners later. unbind works once; a second call throws.
 */
package com.torlavan.total.v2.ui.fueltravel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torlavan.total.v2.R;

public class TravelFuelAvergeActivity_ViewBinding implements Unbinder {
    private TravelFuelAvergeActivity target;

    /**
     * These views are kept separately so their listeners can still be removed after the activity's
     * fields are nulled.
     */
    private View view2131362169;
    private View view2131362467;
    private View view2131362761;
    private View view2131362777;
    private View view2131361908;

    @UiThread
    public TravelFuelAvergeActivity_ViewBinding(TravelFuelAvergeActivity target) {
        // The window's decor view is the root, so ids are searched across the whole window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TravelFuelAvergeActivity_ViewBinding(final TravelFuelAvergeActivity target, View source) {
        this.target = target;

        View view;
        // This view is both a field and a click target, so one lookup serves both the cast and the
        // listener.
        view = Utils.findRequiredView(source, R.id.img_fuel_type, "field 'imgFuelType' and method 'onclickInfo'");
        target.imgFuelType = Utils.castView(view, R.id.img_fuel_type, "field 'imgFuelType'", AppCompatImageView.class);
        view2131362169 = view;
        // A debouncing listener drops rapid repeat clicks, so a double tap calls the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclickInfo();
            }
        });
        target.tvFrom = Utils.findRequiredViewAsType(source, R.id.tv_from, "field 'tvFrom'", AppCompatTextView.class);
        target.tvTo = Utils.findRequiredViewAsType(source, R.id.tv_to, "field 'tvTo'", AppCompatTextView.class);
        target.etAverageFuel = Utils.findRequiredViewAsType(source, R.id.et_average_fuel, "field 'etAverageFuel'", AppCompatEditText.class);
        view = Utils.findRequiredView(source, R.id.srcll, "field 'sview' and method 'onclickViews'");
        target.sview = Utils.castView(view, R.id.srcll, "field 'sview'", ScrollView.class);
        view2131362467 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclickViews();
            }
        });
        // view_from, view_to and btn_calucate only get handlers; the activity keeps no field for
        // them.
        view = Utils.findRequiredView(source, R.id.view_from, "method 'onclickTvFrom'");
        view2131362761 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclickTvFrom();
            }
        });
        view = Utils.findRequiredView(source, R.id.view_to, "method 'onclickTvTo'");
        view2131362777 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclickTvTo();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_calucate, "method 'onclickCalculate'");
        view2131361908 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclickCalculate();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TravelFuelAvergeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind call throw.
        this.target = null;

        target.imgFuelType = null;
        target.tvFrom = null;
        target.tvTo = null;
        target.etAverageFuel = null;
        target.sview = null;

        // Removing the listeners stops these views from calling into the activity after unbinding.
        view2131362169.setOnClickListener(null);
        view2131362169 = null;
        view2131362467.setOnClickListener(null);
        view2131362467 = null;
        view2131362761.setOnClickListener(null);
        view2131362761 = null;
        view2131362777.setOnClickListener(null);
        view2131362777 = null;
        view2131361908.setOnClickListener(null);
        view2131361908 = null;
    }
}
