/*
 * Shows a list of up to 20 news items fetched from the content API, under a custom styled
 * action-bar title. onCreate sets the layout, builds the title view and starts an asynchronous
 * request. When a response succeeds, the list is replaced and a new NewsAdapter is attached to the
 * recycler view. Tapping an item opens NewsDetailActivity with the id the adapter reports. Countly
 * start and stop follow the activity lifecycle, and analytics events are sent once per onCreate.
 */
package com.torlavan.total.v2.ui.news;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.transition.Transition;
import android.transition.TransitionInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.blogspot.atifsoftwares.animatoolib.Animatoo;
import com.mlsdev.animatedrv.AnimatedRecyclerView;
import com.torlavan.total.v2.App;
import com.torlavan.total.v2.R;
import com.torlavan.total.v2.adapter.NewsAdapter;
import com.torlavan.total.v2.adapter.OnItemClickListener;
import com.torlavan.total.v2.model.newspojo.News;
import com.torlavan.total.v2.network.api.ContentApi;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

import ly.count.android.sdk.Countly;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewsActivity extends AppCompatActivity {
    /**
     * Starts as an empty list in suitUp and is replaced by the response's list. adapter stays null
     * until the first successful response.
     */
    List<News.Result> list;
    NewsAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news);
        ButterKnife.bind(this);
        initView();
        suitUp();

        // Records a named screen view with Countly each time the activity is created.
        Countly.sharedInstance().recordView("Haberler Sayfası");


        // Sends an Adjust event tagged with the callback id "News". The event token is passed
        // unchanged.
        AdjustEvent adjustEvent = new AdjustEvent("j9n85a");
        adjustEvent.setCallbackId("News");
        Adjust.trackEvent(adjustEvent);
    }

    private void initView() {
        // The text is copied from the action bar's current title before the custom view replaces
        // the default one, so the wording stays the same and only the styling changes.
        TextView titleTextView = new TextView(getApplicationContext());
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        titleTextView.setLayoutParams(layoutParams);
        titleTextView.setText(getSupportActionBar().getTitle());
        titleTextView.setTextSize(24);
        titleTextView.setTextColor(Color.BLACK);
        // The font is read from the app's assets. createFromAsset throws if the file is absent,
        // which would fail onCreate.
        Typeface typeface = Typeface.createFromAsset(getAssets(), "pressgothic.otf");
        titleTextView.setTypeface(typeface);
        // setDisplayOptions replaces every option with custom-view only, so the default title is
        // hidden. The next two calls then turn the up arrow back on.
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(titleTextView);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    private void suitUp() {
        list = new ArrayList<>();
        ContentApi api = App.getNetwork().create(ContentApi.class);
        // Retrofit on Android delivers these callbacks on the main thread, so views can be touched
        // directly inside them.
        api.getNews(20)
                .enqueue(new Callback<News>() {
                    @Override
                    public void onResponse(Call<News> call, final Response<News> response) {

                        // A null body or result throws here, and the toast shows the exception
                        // message after the localized text.
                        try {
                            // A non-2xx status is ignored without any toast, and the list stays
                            // empty.
                            if (response.isSuccessful()) {
                                list = response.body().getResult();
                                adapter = new NewsAdapter(getApplicationContext(), list, new OnItemClickListener() {
                                    @Override
                                    public void onItemClick(int position) {
                                        // The fade transition is set on this window just before
                                        // the detail activity starts. The slide animation below
                                        // then overrides the pair's default transition.
                                        Transition transition = TransitionInflater.from(getApplicationContext()).inflateTransition(R.transition.activity_fade);
                                        getWindow().setEnterTransition(transition);
                                        Intent intent = new Intent(getApplicationContext(), NewsDetailActivity.class);
                                        // The news id (NewsAdapter reports it as "position") is passed under
                                        // "send_id", which NewsDetailActivity reads as the id it requests.
                                        intent.putExtra("send_id", position);
                                        startActivity(intent);
                                        Animatoo.animateSlideLeft(NewsActivity.this);
                                    }
                                });

                                // The recycler view is looked up on each response, and a fresh
                                // adapter replaces any earlier one.
                                AnimatedRecyclerView recyclerView = findViewById(R.id.recycler_view);
                                recyclerView.setAdapter(adapter);
                                recyclerView.smoothScrollToPosition(0);
                                adapter.notifyDataSetChanged();
                                // Replays the item entry animation for the newly attached data.
                                recyclerView.scheduleLayoutAnimation();
                            }

                        } catch (Exception e) {
                            Toasty.warning(getApplicationContext(), getString(R.string.tv_unsucces_error)
                                    + " "
                                    + e.getMessage(), Toast.LENGTH_SHORT, true).show();
                        }

                    }

                    @Override
                    public void onFailure(Call<News> call, Throwable t) {
                        // Called for network or conversion failures. Only the generic error text
                        // is shown.
                        Toasty.warning(getApplicationContext(), getString(R.string.tv_error), Toast.LENGTH_SHORT, true).show();
                    }
                });
    }


    @Override
    public boolean onSupportNavigateUp() {
        // Routing the up arrow through onBackPressed gives it the same slide-right animation as
        // the system back button.
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Called after super.onBackPressed so that this slide replaces the default finish
        // transition.
        Animatoo.animateSlideRight(this);

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Countly's onStart and onStop are paired with the activity's own lifecycle, so each
        // visible period is tracked as a session span.
        Countly.sharedInstance().onStart(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        Countly.sharedInstance().onStop();
    }
}
