/*
 * Shows one news item, with its title, description, date, picture and an optional video button,
 * loaded by the id passed as "send_id". onCreate binds the views, reads the id, hides the progress
 * bar and calls suitUp. suitUp shows a shimmering skeleton over the container and requests the
 * details. A successful response fills the views, stores a non-empty YouTube url and reveals the
 * play button, then hides the skeleton. Tapping play hands the stored url to NewsVideoActivity
 * under "videoKey".
 */
package com.torlavan.total.v2.ui.news;

import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.blogspot.atifsoftwares.animatoolib.Animatoo;
import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;
import com.torlavan.total.v2.App;
import com.torlavan.total.v2.R;
import com.torlavan.total.v2.model.newspojo.NewsDetail;
import com.torlavan.total.v2.network.api.ContentApi;
import com.squareup.picasso.Picasso;

import es.dmoral.toasty.Toasty;

import ly.count.android.sdk.Countly;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewsDetailActivity extends AppCompatActivity {

    /**
     * The default of 1 is always overwritten in onCreate. youtubeUrl stays empty unless a response
     * carries a non-empty url.
     */
    int id = 1;
    String youtubeUrl = "";

    @BindView(R.id.container)
    ConstraintLayout container;
    @BindView(R.id.img_news)
    AppCompatImageView imgNews;
    @BindView(R.id.img_play)
    AppCompatImageView imgPlay;
    @BindView(R.id.tv_news_detail_title)
    AppCompatTextView newsTitle;
    @BindView(R.id.tv_new_detail_date)
    AppCompatTextView newsDate;
    @BindView(R.id.tv_new_detail_desc)
    AppCompatTextView newsDesciption;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_detail);
        ButterKnife.bind(this);

        // The starting intent must carry extras, or getExtras() returns null and this throws. A
        // missing key gives 0, which is then requested as the id.
        id = getIntent().getExtras().getInt("send_id");
        progressBar.setVisibility(View.GONE);
        suitUp();

        Countly.sharedInstance().recordView("Haber Detay Sayfası");


        AdjustEvent adjustEvent = new AdjustEvent("c5wzzi");
        // The news id is sent as a string partner parameter, so each detail view can be attributed
        // to its item.
        adjustEvent.addPartnerParameter("NewsDetail", String.valueOf(id));
        Adjust.trackEvent(adjustEvent);
    }

    private void suitUp() {
        // The play button stays hidden until a response carries a non-empty video url.
        imgPlay.setVisibility(View.GONE);
        // The skeleton_camp_news layout covers the container with a 20-degree shimmer that cycles
        // every 2200 ms. Only a successful response hides it.
        final SkeletonScreen skeletonScreen = Skeleton.bind(container)
                .load(R.layout.skeleton_camp_news)
                .shimmer(true)
                .angle(20)
                .duration(2200)
                .show();
        ContentApi api = App.getNetwork().create(ContentApi.class);
        api.getNewsDetail(id).enqueue(new Callback<NewsDetail>() {
            @Override
            public void onResponse(Call<NewsDetail> call, Response<NewsDetail> response) {
                // Any exception here, such as a null body or result, or an error status becomes a
                // toast, and the skeleton remains visible.
                try {
                    if (response.isSuccessful()) {
                        newsTitle.setText(response.body().getResult().getName());
                        newsDesciption.setText(response.body().getResult().getDescription());
                        newsDate.setText(response.body().getResult().getCreateDate());
                        Log.d("TAG", "onclickPlayButtonA: " + response.body().getResult().getYoutubeUrl());
                        // A null url hides the button, and an empty url leaves it hidden from
                        // suitUp. Only a non-empty url is stored and shown.
                        if (response.body().getResult().getYoutubeUrl() != null) {
                            if (!response.body().getResult().getYoutubeUrl().equals("")) {
                                youtubeUrl = response.body().getResult().getYoutubeUrl();
                                imgPlay.setVisibility(View.VISIBLE);
                            }

                        } else {
                            imgPlay.setVisibility(View.GONE);
                        }
                        // Picasso loads the picture asynchronously, so the skeleton is hidden
                        // before the image has arrived.
                        Picasso.with(getApplicationContext()).load(response.body().getResult().getPicture()).into(imgNews);
                        progressBar.setVisibility(View.GONE);
                        skeletonScreen.hide();
                    } else {
                        // On an error status the skeleton stays visible and no retry is made.
                        Toasty.normal(getApplicationContext(), getString(R.string.tv_unsucces_error)).show();
                    }

                } catch (Exception e) {
                    Toasty.normal(getApplicationContext(), getString(R.string.tv_unsucces_error)).show();
                }
            }

            @Override
            public void onFailure(Call<NewsDetail> call, Throwable t) {
                // On a network failure the skeleton also stays visible. The user can only leave
                // the screen with back.
                Toasty.normal(getApplicationContext(), getString(R.string.tv_error)).show();
            }
        });
    }

    @OnClick(R.id.backBtn)
    public void onclickBackButton() {
        onBackPressed();
    }

    @OnClick(R.id.img_play)
    public void onclickPlayButton() {

        Intent intent = new Intent(getApplicationContext(), NewsVideoActivity.class);
        // The button is only visible, and so only clickable, after a non-empty url was stored, so
        // the extra always carries that url.
        intent.putExtra("videoKey", youtubeUrl);
        startActivity(intent);
        Animatoo.animateSlideLeft(NewsDetailActivity.this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Slides right on leaving, mirroring the slide-left used when detail screens are opened.
        Animatoo.animateSlideRight(NewsDetailActivity.this);

    }

    @Override
    protected void onStart() {
        super.onStart();
        Countly.sharedInstance().onStart(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        Countly.sharedInstance().onStop();
    }
}
