/*
 * Covers the news list, news detail and news video screens. The list is reached from the home
 * screen's icon_next_6, and the test waits until six items are present. It then lays the list out,
 * taps the item at adapter position 0, and checks that the detail intent carries send_id 103. The
 * detail helper launches the detail screen for a given id and waits until the title text is filled
 * in. The detail tests check the description, the date and the play button for a plain item and
 * for an item with a video. Tapping play starts the video screen with the item's key, and the
 * video screen passes that key on to its player view.
 */
package com.torlavan.total.v2.ui.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.android.youtube.player.YouTubePlayerView;
import com.torlavan.total.v2.AppTestCase;
import com.torlavan.total.v2.R;
import com.torlavan.total.v2.ui.main.HomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class NewsActivityTest extends AppTestCase {

    @Test
    public void newsListOpensTheTappedItem() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.icon_next_6).performClick();
        NewsActivity news = launch(nextStarted(home));
        RecyclerView list = news.findViewById(R.id.recycler_view);
        // The count is part of the wait, so the assertions below run against the full list of six
        // rather than a partly filled one.
        waitFor("the news", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 6);
        // The list is laid out explicitly because view holders exist only after layout, and
        // findViewHolderForAdapterPosition would otherwise return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // The holder is looked up by adapter position, not child index, so position 0 is the first
        // item the adapter holds.
        View newest = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Yeni reklam filmimiz yayında", ((TextView) newest.findViewById(R.id.news_title)).getText().toString());
        newest.performClick();
        Intent detail = nextStarted(news);
        assertEquals(NewsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(103, detail.getIntExtra("send_id", 0));
    }

    @Test
    public void detailPlaysOnlyAVideoItHas() {
        NewsDetailActivity plain = detail(101);
        assertEquals("Otoyol üzerindeki yeni istasyonumuz market ve oto yıkama hizmetleriyle kapılarını açtı.",
                ((TextView) plain.findViewById(R.id.tv_new_detail_desc)).getText().toString());
        // Item 101 has no video, so its play button stays GONE.
        assertEquals(View.GONE, plain.findViewById(R.id.img_play).getVisibility());

        NewsDetailActivity withVideo = detail(103);
        // The date appears as the raw ISO text, not reformatted.
        assertEquals("2025-04-02T12:00:00", ((TextView) withVideo.findViewById(R.id.tv_new_detail_date)).getText().toString());
        withVideo.findViewById(R.id.img_play).performClick();
        Intent video = nextStarted(withVideo);
        assertEquals(NewsVideoActivity.class.getName(), video.getComponent().getClassName());
        // The play button passes the item's video key under "videoKey".
        assertEquals("Vq7xK2mPz0A", video.getStringExtra("videoKey"));
    }

    @Test
    public void videoScreenCuesTheKey() {
        NewsVideoActivity video = launch(new Intent(RuntimeEnvironment.getApplication(), NewsVideoActivity.class)
                .putExtra("videoKey", "Vq7xK2mPz0A"));
        // The key given in the launch intent is the one that reaches the player view.
        assertEquals("Vq7xK2mPz0A", ((YouTubePlayerView) video.findViewById(R.id.viewvideo)).getCuedVideo());
    }

    /**
     * Launches the detail screen for one news id and returns it once the title has text. Callers
     * can then read the fields without waiting again.
     */
    private static NewsDetailActivity detail(int id) {
        NewsDetailActivity detail = launch(new Intent(RuntimeEnvironment.getApplication(), NewsDetailActivity.class)
                .putExtra("send_id", id));
        // the loading skeleton stands in the content's place until the item has come
        waitFor("the news item", () -> detail.findViewById(R.id.tv_news_detail_title) != null
                && ((TextView) detail.findViewById(R.id.tv_news_detail_title)).getText().length() > 0);
        return detail;
    }
}
