/*
 * Binds a list of campaign results to RecyclerView rows. onCreateViewHolder inflates
 * item_campaign, the view holder looks up the picture and the two text views once, and
 * onBindViewHolder fills them from the item at the given position. The list passed in is held by
 * reference, not copied, so changes made to it elsewhere show only after the adapter is told of
 * them. Clicks are resolved in the holder against the same list, at the holder's current adapter
 * position.
 */
package com.torlavan.total.v2.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torlavan.total.v2.R;
import com.torlavan.total.v2.model.campaignpojo.Campaign;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Shows campaigns as rows with picture, title and closing date. A tap reports the campaign's id
 * and closing date.
 */
public class CampaignAdapter extends RecyclerView.Adapter<CampaignAdapter.CampaignViewHolder> {

    private Context context;
    private List<Campaign.Result> campaignList;
    private OnStationClickListener listener;

    public CampaignAdapter(Context context, List<Campaign.Result> campaignList, OnStationClickListener listener) {
        this.context = context;
        this.campaignList = campaignList;
        this.listener = listener;
        // Runs inside the constructor, before any RecyclerView can have registered as an observer
        // of this adapter.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public CampaignViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflates with the parent for layout params but without attaching, since RecyclerView
        // adds the row itself.
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_campaign, viewGroup, false);
        return new CampaignViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull CampaignViewHolder holder, int i) {
        Campaign.Result campaign = campaignList.get(i);
        holder.campaignTitle.setText(campaign.getName());
        try {
            // Only the part before the first "T" of the date is shown.
            holder.campaignDate.setText(campaign.getCloseDate().split("T")[0]);
        } catch (Exception e) {
            // Reached when getCloseDate() returns null, because split then throws; the raw value
            // is passed on. A value with no "T" needs no fallback, since split returns it whole:
            // "abc" shows as "abc", and "abcTdef" shows as "abc".
            holder.campaignDate.setText(campaign.getCloseDate());
        }
        // Picasso loads the picture URL asynchronously; on a recycled holder, the new request for
        // the same image view replaces the earlier one.
        Picasso.with(context)
                .load(campaign.getPicture())
                .into(holder.imgCampaign);
    }

    @Override
    public int getItemCount() {
        return campaignList.size();
    }

    public class CampaignViewHolder extends RecyclerView.ViewHolder {
        AppCompatImageView imgCampaign;
        AppCompatTextView campaignTitle;
        AppCompatTextView campaignDate;

        public CampaignViewHolder(View itemView) {
            super(itemView);
            imgCampaign = itemView.findViewById(R.id.img_camp);
            campaignTitle = itemView.findViewById(R.id.camp_title);
            campaignDate = itemView.findViewById(R.id.cam_date);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The adapter position can differ from the position bound earlier if the list
                    // changed. It is NO_POSITION while the item is being removed or a layout is
                    // pending, and the click is then dropped.
                    int position = getAdapterPosition();
                    if (position != RecyclerView.NO_POSITION) {
                        Campaign.Result clickedDataItem = campaignList.get(position);
                        // Passes the id and the raw close date, not the trimmed text shown in the
                        // row.
                        listener.onItemClicks(clickedDataItem.getId(), clickedDataItem.getCloseDate());
                    }
                }
            });
        }
    }
}
