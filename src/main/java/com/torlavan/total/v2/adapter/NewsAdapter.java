/*
 * Shows a list of news results in a RecyclerView, one row per item with a title, a date and a
 * picture loaded by Picasso. The caller supplies the list and a click listener up front. Rows read
 * the list by position, and a tap on a row reports that item's id, not its position, to the
 * listener.
 */
package com.torlavan.total.v2.adapter;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.torlavan.total.v2.R;
import com.torlavan.total.v2.model.newspojo.News;
import com.squareup.picasso.Picasso;

import java.util.List;

public class NewsAdapter extends RecyclerView.Adapter<NewsAdapter.NewsViewHolder>{
    private List<News.Result> newsList;
    private Context context;
    private OnItemClickListener listener;

    public NewsAdapter(Context context, List<News.Result> newsList, OnItemClickListener listener) {
        this.newsList = newsList;
        this.context = context;
        this.listener = listener;
        notifyDataSetChanged();
    }

    @Override
    public NewsViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_news, parent, false);
        return new NewsViewHolder(v);
    }

    @Override
    public void onBindViewHolder(NewsViewHolder holder, final int position) {
        // The list is kept by reference, so the caller's later changes to it appear only after the
        // caller notifies this adapter.
        News.Result news = newsList.get(position);

        holder.newsTitle.setText(news.getName());
        holder.newsDate.setText(news.getCrateDate());
        // Picasso loads the picture URL asynchronously into the recycled image view, so the image
        // may appear after the text.
        Picasso.with(context).load(news.getPicture()).into(holder.imgNews);
    }

    @Override
    public int getItemCount() {
        return newsList.size();
    }

    /**
     * Inner (non-static) so the click handler can read the adapter's newsList and listener.
     */
    public class NewsViewHolder extends RecyclerView.ViewHolder{
        AppCompatImageView imgNews;
        AppCompatTextView newsTitle;
        AppCompatTextView newsDate;

        public NewsViewHolder(View itemView){
            super(itemView);
            ButterKnife.bind(this,itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getAdapterPosition returns NO_POSITION while the row is being removed or
                    // before a data change has been laid out, and such taps are ignored.
                    int position = getAdapterPosition();
                    if (position != RecyclerView.NO_POSITION) {
                        News.Result clickedDataItem = newsList.get(position);
                        listener.onItemClick(clickedDataItem.getId());
                    }
                }
            });
        }
    }
}
