/*
 * Wires a NewsAdapter.NewsViewHolder to the views of its item layout. The constructor looks up
 * each required view by id and stores it in the holder, and unbind later clears those same fields.
 * ButterKnife.bind in the holder finds this class by the holder's binary name plus the
 * _ViewBinding suffix, so renaming either one breaks the lookup.
 */
package com.torlavan.total.v2.adapter;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torlavan.total.v2.R;

public class NewsAdapter$NewsViewHolder_ViewBinding implements Unbinder{

    private NewsAdapter.NewsViewHolder target;

    public NewsAdapter$NewsViewHolder_ViewBinding(NewsAdapter.NewsViewHolder target, View source){
        this.target = target;

        target.imgNews = Utils.findRequiredViewAsType(source, R.id.img_news, "field 'imgNews'", AppCompatImageView.class);
        target.newsTitle = Utils.findRequiredViewAsType(source, R.id.news_title, "field 'newsTitle'", AppCompatTextView.class);
        target.newsDate = Utils.findRequiredViewAsType(source, R.id.news_date, "field 'newsDate'", AppCompatTextView.class);
    }

    @Override public void unbind(){
        NewsAdapter.NewsViewHolder target = this.target;
        // A second unbind fails here because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgNews = null;
        target.newsTitle = null;
        target.newsDate = null;
    }
}
