/*
 * Binds the player view, reads the video key from the intent and hands it to the player's
 * cueVideo. Back slides the screen out to the right, and Countly follows the activity's start and
 * stop.
 */
package com.torlavan.total.v2.ui.news;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blogspot.atifsoftwares.animatoolib.Animatoo;
import com.google.android.youtube.player.YouTubePlayerView;
import com.torlavan.total.v2.R;

import ly.count.android.sdk.Countly;

/**
 * Plays a news video. The video key comes from NewsDetailActivity under "videoKey".
 */
public class NewsVideoActivity extends AppCompatActivity {

    @BindView(R.id.viewvideo)
    YouTubePlayerView youTubePlayerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_video);
        ButterKnife.bind(this);

        // Null when the launching intent lacks the extra; the value is passed to cueVideo as is.
        String videoKey = getIntent().getStringExtra("videoKey");
        youTubePlayerView.cueVideo(videoKey);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after super so the slide replaces the default exit animation.
        Animatoo.animateSlideRight(NewsVideoActivity.this);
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
