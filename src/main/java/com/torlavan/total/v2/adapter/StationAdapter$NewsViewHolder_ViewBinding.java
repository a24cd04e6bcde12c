/*
 * Fills the four station text fields of a StationAdapter.NewsViewHolder from an item view and
 * clears them again on unbind. findRequiredViewAsType throws if an id is missing or has the wrong
 * view type, so item_station must supply all four. unbind works once; a second call throws
 * IllegalStateException because target has already been nulled.
 */
package com.torlavan.total.v2.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torlavan.total.v2.R;

public class StationAdapter$NewsViewHolder_ViewBinding implements Unbinder {
    private StationAdapter.NewsViewHolder target;

    public StationAdapter$NewsViewHolder_ViewBinding(StationAdapter.NewsViewHolder target, View source) {
        this.target = target;

        target.txtTitle1 = Utils.findRequiredViewAsType(source, R.id.txt_title1, "field 'txtTitle1'", TextView.class);
        target.txtTitle2 = Utils.findRequiredViewAsType(source, R.id.txt_title2, "field 'txtTitle2'", TextView.class);
        target.txtTitle3 = Utils.findRequiredViewAsType(source, R.id.txt_title3, "field 'txtTitle3'", TextView.class);
        target.txtTitle4 = Utils.findRequiredViewAsType(source, R.id.txt_title4, "field 'txtTitle4'", TextView.class);
    }

    @Override
    public void unbind() {
        StationAdapter.NewsViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtTitle1 = null;
        target.txtTitle2 = null;
        target.txtTitle3 = null;
        target.txtTitle4 = null;
    }
}
