/*
 * Shows the parameters of a station detail as a list of images, one row per parameter, each loaded
 * with Picasso from the parameter's image address. The caller's list is kept by reference and read
 * by position in onBindViewHolder, and its size gives the row count. Rows react to taps only by
 * reading their position, so nothing is reported outside the adapter.
 */
package com.torlavan.total.v2.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torlavan.total.v2.R;
import com.torlavan.total.v2.model.mappojo.StationDetail;
import com.squareup.picasso.Picasso;

import java.util.List;

public class StationWorkAdapter extends RecyclerView.Adapter<StationWorkAdapter.CampaignViewHolder> {


    private Context context;
    /**
     * Kept as the caller's list, so its size decides the row count and each position must hold an
     * entry.
     */
    private List<StationDetail.StationParametersByStation> parameterList;

    public StationWorkAdapter(Context context, List<StationDetail.StationParametersByStation> parameterList) {
        this.context=context;
        this.parameterList = parameterList;
        notifyDataSetChanged();
    }

    public class CampaignViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img)
        ImageView img;

        public CampaignViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only the position is read here, so a tap on a row has no effect outside the
                    // adapter.
                    getAdapterPosition();
                }
            });
        }
    }


    @NonNull
    @Override
    public CampaignViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView adds the row itself, and passing parent still
        // gives the row its layout parameters.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_station_work, parent, false);

        return new CampaignViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull CampaignViewHolder holder, int position) {
        StationDetail.StationParametersByStation item = parameterList.get(position);
        // Picasso cancels an earlier request for the same ImageView, so a recycled holder does not
        // end up showing the previous item's image. An empty address loads nothing: a blank image.
        Picasso.with(context).load(TextUtils.isEmpty(item.getImage()) ? null : item.getImage()).into(holder.img);
    }

    @Override
    public int getItemCount() {
        return parameterList.size();
    }
}
