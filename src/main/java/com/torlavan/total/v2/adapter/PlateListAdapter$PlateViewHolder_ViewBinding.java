/*
 * Attaches a PlateListAdapter.PlateViewHolder to its row views. The constructor finds the plate
 * text and the delete button by id and fails with IllegalStateException if either is missing or of
 * the wrong type. unbind nulls both fields, and ButterKnife.bind in the holder locates this class
 * by its name.
 */
package com.torlavan.total.v2.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torlavan.total.v2.R;

public class PlateListAdapter$PlateViewHolder_ViewBinding implements Unbinder {

    private PlateListAdapter.PlateViewHolder target;

    public PlateListAdapter$PlateViewHolder_ViewBinding(PlateListAdapter.PlateViewHolder target, View source) {
        this.target = target;

        target.txt_item_plate_name = Utils.findRequiredViewAsType(source, R.id.txt_item_plate_name, "field 'txt_item_plate_name'", TextView.class);
        target.btn_delete = Utils.findRequiredViewAsType(source, R.id.btn_delete, "field 'btn_delete'", ImageView.class);
    }

    @Override
    public void unbind() {
        PlateListAdapter.PlateViewHolder target = this.target;
        // Calling unbind a second time is rejected here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txt_item_plate_name = null;
        target.btn_delete = null;
    }
}
