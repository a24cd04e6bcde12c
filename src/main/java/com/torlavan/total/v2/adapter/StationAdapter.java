/*
 * Lists nearby stations from a ClosestStation result list, one item_station row each, showing
 * city, district, address and distance in kilometres. Tapping a row sends that station's id and
 * its distance, as a string, to the OnStationClickListener. The list is kept by reference, so
 * binds and clicks read whatever it holds at that moment.
 */
package com.torlavan.total.v2.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torlavan.total.v2.R;
import com.torlavan.total.v2.model.mappojo.ClosestStation;

import java.util.List;

public class StationAdapter extends RecyclerView.Adapter<StationAdapter.NewsViewHolder> {

    private List<ClosestStation.Result> stationList;
    private Context context;
    private OnStationClickListener listener;

    public StationAdapter(Context context, List<ClosestStation.Result> stationList,
                          OnStationClickListener listener) {
        this.stationList = stationList;
        this.context = context;
        this.listener = listener;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public NewsViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_station, viewGroup, false);
        return new NewsViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull NewsViewHolder newsViewHolder, int i) {

        final ClosestStation.Result station = stationList.get(i);

        newsViewHolder.txtTitle1.setText(station.getCityName());
        newsViewHolder.txtTitle2.setText(station.getDistrict());
        newsViewHolder.txtTitle3.setText(station.getAdress());
        // Appends a KM suffix to the distance's default string form, so a distance of 3.2 shows as
        // 3.2 KM.
        newsViewHolder.txtTitle4.setText(station.getDistance()+" KM");

    }

    @Override
    public int getItemCount() {
        return stationList.size();
    }

    /**
     * An inner class, so its click listener can read the adapter's stationList and listener.
     */
    public class NewsViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_title1)
        TextView txtTitle1;
        @BindView(R.id.txt_title2)
        TextView txtTitle2;
        @BindView(R.id.txt_title3)
        TextView txtTitle3;
        @BindView(R.id.txt_title4)
        TextView txtTitle4;

        public NewsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(v -> {
                // getAdapterPosition returns NO_POSITION while the row is being removed or before
                // the adapter has laid it out, so the click is dropped instead of reading a
                // missing row.
                int position = getAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    final ClosestStation.Result station = stationList.get(position);
                    // The distance is turned into a String with String.valueOf before it reaches
                    // the listener, so 3.2 arrives as "3.2".
                    listener.onItemClicks(station.getId(),String.valueOf(station.getDistance()));
                }
            });
        }
    }
}
