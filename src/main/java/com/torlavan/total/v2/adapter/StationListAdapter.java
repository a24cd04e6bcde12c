/*
 * Lists full station results as rows of city, district and address, and sends a tapped row's id to
 * an OnStationClickListener. It uses the same row layout as the nearby-station list but reads a
 * different result type, whose getters are getCity and getAddress. The caller's list is kept by
 * reference and indexed by position at bind time and at tap time.
 */
package com.torlavan.total.v2.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torlavan.total.v2.R;
import com.torlavan.total.v2.model.mappojo.FullStation;

import java.util.List;

public class StationListAdapter extends RecyclerView.Adapter<StationListAdapter.NewsViewHolder> {

    /**
     * Stored as passed, so a change to the caller's list must be followed by a notify call before
     * the next layout.
     */
    private List<FullStation.Result> stationList;
    private Context context;
    private OnStationClickListener listener;

    public StationListAdapter(Context context, List<FullStation.Result> stationList, OnStationClickListener listener) {
        this.stationList = stationList;
        this.context=context;
        this.listener=listener;
        notifyDataSetChanged();
    }

    public class NewsViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txt_title1)
        TextView txtTitle1;

        @BindView(R.id.txt_title2)
        TextView txtTitle2;

        @BindView(R.id.txt_title3)
        TextView txtTitle3;

        public NewsViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the tap happens, not when the holder is bound, and
                    // NO_POSITION is skipped so a row on its way out reports nothing.
                    int position = getAdapterPosition();
                    if (position != RecyclerView.NO_POSITION) {
                        FullStation.Result item=stationList.get(position);
                        // The listener gets the id both as a value and as its text form, for
                        // example 7 and "7".
                        listener.onItemClicks(item.getId(),String.valueOf(item.getId()));
                    }
                }
            });
        }
    }


    @Override
    public NewsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_station_full, parent, false);

        return new NewsViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(NewsViewHolder holder, int position) {
        FullStation.Result station = stationList.get(position);
        holder.txtTitle1.setText(station.getCity());
        holder.txtTitle2.setText(station.getDistrict());
        holder.txtTitle3.setText(station.getAddress());
    }

    @Override
    public int getItemCount() {
        return stationList.size();
    }
}
