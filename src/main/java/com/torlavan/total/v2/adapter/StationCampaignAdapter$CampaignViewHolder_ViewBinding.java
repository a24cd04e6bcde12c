/*
 * Fills the image, title and date views of a StationCampaignAdapter.CampaignViewHolder from an
 * item view and nulls them on unbind. Each lookup checks both the id and the AppCompat view type,
 * and throws if item_campaign_station lacks one of them. unbind may run only once: a second call
 * finds target already null and throws IllegalStateException.
 */
package com.torlavan.total.v2.adapter;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torlavan.total.v2.R;

public class StationCampaignAdapter$CampaignViewHolder_ViewBinding implements Unbinder {
    private StationCampaignAdapter.CampaignViewHolder target;

    public StationCampaignAdapter$CampaignViewHolder_ViewBinding(StationCampaignAdapter.CampaignViewHolder target,
                                                                 View source) {
        this.target = target;

        target.imgCampaign = Utils.findRequiredViewAsType(source, R.id.img_camp, "field 'imgCampaign'", AppCompatImageView.class);
        target.campaignTitle = Utils.findRequiredViewAsType(source, R.id.camp_title, "field 'campaignTitle'", AppCompatTextView.class);
        target.campaignDate = Utils.findRequiredViewAsType(source, R.id.cam_date, "field 'campaignDate'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        StationCampaignAdapter.CampaignViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgCampaign = null;
        target.campaignTitle = null;
        target.campaignDate = null;
    }
}
