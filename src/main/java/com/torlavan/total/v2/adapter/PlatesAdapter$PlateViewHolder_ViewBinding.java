/*
 * Attaches a PlatesAdapter.PlateViewHolder to its two text views, which are looked up by id in the
 * row and stored in the holder's fields. A missing or wrongly typed view fails with
 * IllegalStateException. unbind clears both fields and rejects a second call, and ButterKnife.bind
 * in the holder finds this class by its name.
 */
package com.torlavan.total.v2.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torlavan.total.v2.R;

public class PlatesAdapter$PlateViewHolder_ViewBinding implements Unbinder{

    private PlatesAdapter.PlateViewHolder target;

    public PlatesAdapter$PlateViewHolder_ViewBinding(PlatesAdapter.PlateViewHolder target, View source){
        this.target = target;

        target.txt_item_plate_info = Utils.findRequiredViewAsType(source, R.id.txt_item_plate_info, "field 'txt_item_plate_info'", TextView.class);
        target.txt_item_plate_name = Utils.findRequiredViewAsType(source, R.id.txt_item_plate_name, "field 'txt_item_plate_name'", TextView.class);
    }

    @Override public void unbind(){
        PlatesAdapter.PlateViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txt_item_plate_info = null;
        target.txt_item_plate_name = null;
    }
}
