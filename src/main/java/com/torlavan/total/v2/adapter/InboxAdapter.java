/*
 * Shows inbox messages in a RecyclerView with the message body, a formatted date and a read
 * marker. Tapping a row records its message in an in-memory set, switches the marker at once, and
 * passes the message id and deep link to the OnStationClickListener given to the constructor. The
 * set belongs to this adapter only, so the marks last as long as the adapter does.
 */
package com.torlavan.total.v2.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torlavan.total.v2.R;
import com.torlavan.total.v2.model.notificationpojo.InboxResult;
import com.torlavan.total.v2.utils.DateHelper;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class InboxAdapter extends RecyclerView.Adapter<InboxAdapter.NewsViewHolder> {

    private Context context;
    private OnStationClickListener listener;
    private List<InboxResult.Result> messageList;
    /**
     * Membership is checked through the equals and hashCode of Result, both on every bind and on
     * every tap.
     */
    private Set<InboxResult.Result> tapped = new HashSet<>();

    public InboxAdapter(Context context, List<InboxResult.Result> messageList, OnStationClickListener listener) {
        this.messageList = messageList;
        this.context = context;
        this.listener = listener;
        notifyDataSetChanged();
    }

    @Override
    public NewsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_message, parent, false);
        return new NewsViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(NewsViewHolder holder, int position) {
        final InboxResult.Result result = messageList.get(position);
        String date = "";
        // Only the text before the first 'T' of the timestamp is converted. Any exception,
        // including a null timestamp, leaves the date empty instead of stopping the bind.
        try{
            date = DateHelper.convertToDate(result.getDateTime().split("T")[0]);
        }catch (Exception e){}
        holder.txtMessage.setText(result.getBody());
        holder.txtDate.setText(date);
        // Every bind sets the marker from the set, so a recycled holder never keeps another
        // message's state. Tapped messages get the silhouette drawable and all others the orange
        // color.
        holder.imageView.setBackgroundResource(tapped.contains(result) ? R.drawable.ic_circular_shape_silhouette : R.color.orange);
    }

    @Override
    public int getItemCount() {
        return messageList.size();
    }


    public class NewsViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txt_message)
        TextView txtMessage;

        @BindView(R.id.txt_title)
        TextView txtDate;

        @BindView(R.id.img_sellect)
        ImageView imageView;

        public NewsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(view -> {
                int clickedPosition = getAdapterPosition();
                if (clickedPosition != RecyclerView.NO_POSITION) {
                    final InboxResult.Result result = messageList.get(clickedPosition);
                    // The tapped message is kept, so its row shows the tapped icon again when it is
                    // bound anew. The message data is not changed here.
                    tapped.add(result);
                    // The icon is changed directly so the change shows without waiting for a
                    // rebind.
                    imageView.setBackgroundResource(R.drawable.ic_circular_shape_silhouette);
                    // The listener runs on every tap, including repeated taps on a message that is
                    // already marked.
                    listener.onItemClicks(result.getId(),result.getDeepUrl());
                }
            });
        }
    }
}
