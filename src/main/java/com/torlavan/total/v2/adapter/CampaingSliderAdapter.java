/*
 * Feeds a ViewPager one page per image URL. instantiateItem inflates item_campaign_slider, starts
 * a Picasso load into its image view, adds the page to the container and returns the page view
 * itself as the page's key. destroyItem and isViewFromObject both rely on that key being the view.
 */
package com.torlavan.total.v2.adapter;

import android.content.Context;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.torlavan.total.v2.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * Pager of campaign pictures. A tap reports the page position, not an id.
 */
public class CampaingSliderAdapter extends PagerAdapter {
    private Context context;
    private LayoutInflater inflater;
    private ArrayList<String> IMAGES;
    private OnItemClickListener listener;

    public CampaingSliderAdapter(Context context, ArrayList<String> images, OnItemClickListener listener) {
        this.context = context;
        this.IMAGES = images;
        this.listener = listener;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the view returned by instantiateItem, so it can be removed directly.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return IMAGES.size();
    }

    @Override
    public Object instantiateItem(final ViewGroup view, final int position) {
        View imageLayout = inflater.inflate(R.layout.item_campaign_slider, view, false);

        ImageView imageView = imageLayout.findViewById(R.id.img_slider_camp);
        RelativeLayout rlt = imageLayout.findViewById(R.id.rltcamp);
        Picasso.with(context).load(IMAGES.get(position)).into(imageView);
        view.addView(imageLayout, 0);
        // The position is captured when the page is built, so the listener gets the page's index
        // into IMAGES as it was at that time.
        rlt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItemClick(position);
            }
        });
        return imageLayout;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Holds because instantiateItem returns the page view as its key.
        return view.equals(object);
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    @Override
    public Parcelable saveState() {
        // Returning null here, with an empty restoreState, means the pager saves and restores no
        // adapter state.
        return null;
    }

}
