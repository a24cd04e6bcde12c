// Stand-in for the YouTube Android Player API (com.google.android.youtube.player, not served): a
// plain FrameLayout that takes the key of the video to play and shows it as cued; it plays nothing.
package com.google.android.youtube.player;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class YouTubePlayerView extends FrameLayout {

    private final TextView label;
    private String cuedVideo;

    public YouTubePlayerView(Context context) {
        this(context, null);
    }

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public YouTubePlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.BLACK);
        label = new TextView(context);
        label.setTextColor(Color.WHITE);
        label.setGravity(Gravity.CENTER);
        addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Cues the video with this key and shows the key. */
    public void cueVideo(String videoKey) {
        cuedVideo = videoKey;
        label.setText(videoKey == null ? "" : "Video: " + videoKey);
    }

    /** The key last cued, or null. */
    public String getCuedVideo() {
        return cuedVideo;
    }
}
