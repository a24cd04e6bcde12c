/*
 * Shows a station's campaigns as item_campaign_station rows, each with its name, its expiry date
 * cut to the date part and a picture loaded by Picasso. Tapping a row opens CampaignDetailActivity
 * with the campaign id and full expiry value when HomeActivity.LOGINSTATUS is "1", and
 * CampaignRegisterActivity otherwise. CampaignViewHolder is an inner class, bound by ButterKnife,
 * so its click listener can reach campaignList and context.
 */
package com.torlavan.total.v2.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torlavan.total.v2.R;
import com.torlavan.total.v2.model.mappojo.StationDetail;
import com.torlavan.total.v2.ui.campaign.CampaignDetailActivity;
import com.torlavan.total.v2.ui.campaign.CampaignRegisterActivity;
import com.torlavan.total.v2.ui.main.HomeActivity;
import com.squareup.picasso.Picasso;

import java.util.List;

public class StationCampaignAdapter extends RecyclerView.Adapter<StationCampaignAdapter.CampaignViewHolder> {

    /**
     * Supplies Picasso's loader and starts the campaign screens from row clicks.
     */
    private Context context;
    private List<StationDetail.CampaignsByStation> campaignList;

    public StationCampaignAdapter(Context context,
                                  List<StationDetail.CampaignsByStation> campList) {
        this.context = context;
        this.campaignList = campList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public StationCampaignAdapter.CampaignViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_campaign_station, viewGroup, false);
        return new CampaignViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull StationCampaignAdapter.CampaignViewHolder holder, int i) {

        final StationDetail.CampaignsByStation campaign = campaignList.get(i);
        holder.campaignTitle.setText(campaign.getName());
        try {
            // Keeps the text before the first T, so a value shaped like yyyy-MM-ddThh:mm:ss shows
            // as yyyy-MM-dd, and a value with no T is shown whole. A null date throws here, and
            // the catch passes that same null to setText.
            String campaignDate[] = campaign.getExpairedDate().split("T");
            holder.campaignDate.setText(campaignDate[0]);
        } catch (Exception e) {
            holder.campaignDate.setText(campaign.getExpairedDate());
        }
        // Picasso loads the picture off the main thread; calling into again on a recycled holder
        // replaces that view's pending request, so a late picture from an older row does not land
        // in it.
        Picasso.with(context)
                .load(campaign.getPicture())
                .into(holder.imgCampaign);
    }

    @Override
    public int getItemCount() {
        return campaignList.size();
    }

    public class CampaignViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_camp)
        AppCompatImageView imgCampaign;
        @BindView(R.id.camp_title)
        AppCompatTextView campaignTitle;
        @BindView(R.id.cam_date)
        AppCompatTextView campaignDate;


        public CampaignViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // NO_POSITION covers a row that is being removed or is not laid out yet; such
                    // clicks do nothing.
                    int position = getAdapterPosition();

                    if (position != RecyclerView.NO_POSITION) {
                        final StationDetail.CampaignsByStation campaign = campaignList.get(position);

                        // LOGINSTATUS is read at click time, so a login made after binding already
                        // takes effect. The detail screen gets the unsplit expiry value, not the
                        // trimmed date shown in the row.
                        if (HomeActivity.LOGINSTATUS.equals("1")) {
                            Intent intent = new Intent(context.getApplicationContext(), CampaignDetailActivity.class);
                            intent.putExtra("send_id", campaign.getId());
                            intent.putExtra("send_date", campaign.getExpairedDate());
                            // NEW_TASK lets startActivity succeed when context is not an Activity,
                            // for example an application context.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
                        } else {
                            Intent intent = new Intent(context.getApplicationContext(), CampaignRegisterActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
                        }

                    }
                }
            });
        }
    }


}
