/*
 * Feeds a ViewPager-style slider with one page per image URL. Each page shows the image, a title
 * from the parallel titles array and a tappable area. The pager calls instantiateItem to build a
 * page and destroyItem to drop it, and the page view itself serves as the key object that
 * isViewFromObject matches by equality. A tap reports the page position to the listener.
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
import android.widget.TextView;

import com.torlavan.total.v2.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class NewsSliderAdapter extends PagerAdapter {
    private Context context;
    private LayoutInflater inflater;
    private ArrayList<String> IMAGES;
    private String[] titles;
    private OnItemClickListener listener;

    public NewsSliderAdapter(Context context, ArrayList<String> images, String[] titles,
                             OnItemClickListener listener){
        this.context=context;
        // The images list sets the page count. titles needs at least that many entries.
        this.IMAGES = images;
        this.titles = titles;
        this.listener = listener;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return IMAGES.size();
    }

    @Override
    public Object instantiateItem(final ViewGroup view, final int position) {
        // Inflated with attachToRoot false so the page is added to the container only once, by the
        // addView call below.
        View imageLayout = inflater.inflate(R.layout.item_news_slider, view, false);

        ImageView imageView = imageLayout.findViewById(R.id.img_slider_new);
        TextView txt = imageLayout.findViewById(R.id.item_txt);
        RelativeLayout rlt = imageLayout.findViewById(R.id.rltnew);
        Picasso.with(context).load(IMAGES.get(position)).into(imageView);
        txt.setText(titles[position]);
        view.addView(imageLayout, 0);
        rlt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // position is the final parameter captured when the page was built, so the
                // listener receives the page index rather than an item id.
                listener.onItemClick(position);
            }
        });
        return imageLayout;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view.equals(object);
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    @Override
    public Parcelable saveState() {
        return null;
    }

}
