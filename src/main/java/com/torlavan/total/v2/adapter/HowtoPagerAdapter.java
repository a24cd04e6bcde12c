/*
 * Pages through a fixed array of image URLs in a ViewPager, one ImageView per page.
 * instantiateItem creates the view, has Picasso fill it and adds it to the container, then returns
 * the view itself as the page key. destroyItem removes that same view, and isViewFromObject
 * matches pages by identity for the same reason.
 */
package com.torlavan.total.v2.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

public class HowtoPagerAdapter extends PagerAdapter {

    private Context context;
    private String[] imageUrls;



    public HowtoPagerAdapter(Context context, String[] imageUrls){
        this.context = context;
        this.imageUrls = imageUrls;

    }

    @Override
    public int getCount() {
        return imageUrls.length;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        ImageView imageView = new ImageView(context);
        // Picasso loads the image in the background. With onlyScaleDown, images larger than 1080
        // by 1920 are resized down to that box and smaller ones keep their own size.
        Picasso.with(context).load(imageUrls[position]).resize(1080,1920).onlyScaleDown().into(imageView);
        container.addView(imageView);

        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
