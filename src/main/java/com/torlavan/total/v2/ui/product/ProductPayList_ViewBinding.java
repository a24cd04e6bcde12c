/*
 * Generated-style ButterKnife binder for ProductPayList. It looks up the activity's four required
 * views under a root view, assigns them to its fields, and on unbind sets those fields back to
 * null.
 */
package com.torlavan.total.v2.ui.product;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torlavan.total.v2.R;

import fr.ganfra.materialspinner.MaterialSpinner;

public class ProductPayList_ViewBinding implements Unbinder {
    private ProductPayList target;

    @UiThread
    public ProductPayList_ViewBinding(ProductPayList target) {
        // Uses the window's decor view as the search root for the lookups.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ProductPayList_ViewBinding(ProductPayList target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the ID is missing or has the wrong type, and the
        // quoted field name goes into that error message.
        target.spinnerCity = Utils.findRequiredViewAsType(source, R.id.spinner_city, "field 'spinnerCity'", MaterialSpinner.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_product_pay_list, "field 'recyclerView'", RecyclerView.class);
        target.pb = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'pb'", ProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProductPayList target = this.target;
        // The first unbind clears target, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.spinnerCity = null;
        target.mViewPager = null;
        target.recyclerView = null;
        target.pb = null;
    }
}
