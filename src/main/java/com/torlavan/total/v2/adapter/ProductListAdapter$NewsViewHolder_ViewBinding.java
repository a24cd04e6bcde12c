/*
 * Attaches a ProductListAdapter.NewsViewHolder to its name and price text views by id. A missing
 * or wrongly typed view fails with IllegalStateException. unbind nulls both fields and throws if
 * called again, and ButterKnife.bind in the holder locates this class by its name.
 */
package com.torlavan.total.v2.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torlavan.total.v2.R;

public class ProductListAdapter$NewsViewHolder_ViewBinding implements Unbinder{

    private ProductListAdapter.NewsViewHolder target;

    public ProductListAdapter$NewsViewHolder_ViewBinding(ProductListAdapter.NewsViewHolder target, View source){
        this.target = target;

        target.itemName = Utils.findRequiredViewAsType(source, R.id.txt_item_name, "field 'itemName'", TextView.class);
        target.itemPay = Utils.findRequiredViewAsType(source, R.id.txt_item_pay, "field 'itemPay'", TextView.class);
    }

    @Override public void unbind(){
        ProductListAdapter.NewsViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.itemName = null;
        target.itemPay = null;
    }
}
