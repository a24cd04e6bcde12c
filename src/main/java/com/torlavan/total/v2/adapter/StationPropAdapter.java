/*
 * Shows station properties as tappable cards that switch between selected (black card, white text)
 * and unselected (white card, black text). The selection lives in each result's selected flag, not
 * in the holder, so a row that scrolls back into view is painted from that flag again. A tap on
 * the card flips the flag, repaints the card at once and reports the id and name to an
 * OnStationClickListener.
 */
package com.torlavan.total.v2.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torlavan.total.v2.R;
import com.torlavan.total.v2.model.mappojo.StationProp;

import java.util.List;

public class StationPropAdapter extends RecyclerView.Adapter<StationPropAdapter.NewsViewHolder> {

    private List<StationProp.Result> propList;
    private Context context;

    /**
     * idArray is never assigned or read in this class.
     */
    private String[] idArray;
    private OnStationClickListener listener;

    public StationPropAdapter(Context context, List<StationProp.Result> propList, OnStationClickListener listener) {
        this.propList = propList;
        this.context = context;
        this.listener = listener;
        notifyDataSetChanged();
    }

    public class NewsViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txt)
        TextView txtTitle;

        @BindView(R.id.card)
        CardView card;

        public NewsViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The row-level listener only reads the position, and the toggling is handled
                    // by the card's own listener set in onBindViewHolder.
                    getAdapterPosition();
                }
            });
        }
    }


    @Override
    public NewsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_filter, parent, false);

        return new NewsViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(NewsViewHolder holder, int position) {
        StationProp.Result prop = propList.get(position);

        holder.txtTitle.setText(prop.getName());

        // Colors come from the stored flag on every bind, so a recycled holder that showed a
        // selected card turns white again if this row is not selected.
        holder.card.setCardBackgroundColor(propList.get(position).isSelected() ? Color.BLACK : Color.WHITE);
        holder.txtTitle.setTextColor(propList.get(position).isSelected() ? Color.WHITE : Color.BLACK);

        // Each bind installs a new listener on the card, replacing the one from the holder's
        // previous row.
        holder.card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StationProp.Result item = propList.get(position);
                // The flag is flipped before repainting, so the colors below show the new state,
                // and a second tap restores the first look.
                propList.get(position).setSelected(!propList.get(position).isSelected());
                holder.card.setCardBackgroundColor(propList.get(position).isSelected() ? Color.BLACK : Color.WHITE);
                holder.txtTitle.setTextColor(propList.get(position).isSelected() ? Color.WHITE : Color.BLACK);
                // Selecting and deselecting both call the listener. The second argument is the
                // name, not the id as text.
                listener.onItemClicks(item.getId(), String.valueOf(item.getName()));
            }
        });

    }

    @Override
    public int getItemCount() {
        return propList.size();
    }
}
