/*
 * Tests the message inbox screen. One test adds a pushed message to the backend store, opens the
 * inbox, and checks the row count. It then taps each of the five rows and checks which screen each
 * link opens and the ids passed on. Another test clears the stored inbox and expects the
 * empty-inbox text. A third test destroys the screen right after create and checks that its
 * loading dialog is not left showing. The helpers open the inbox, lay the rows out in a tall area
 * so that all five exist as children, and tap a row to return the intent it started.
 */
package com.torlavan.total.v2.ui.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.torlavan.total.v2.AppTestCase;
import com.torlavan.total.v2.R;
import com.torlavan.total.v2.backend.NotificationRoutes;
import com.torlavan.total.v2.ui.campaign.CampaignDetailActivity;
import com.torlavan.total.v2.ui.main.SplashVideo;
import com.torlavan.total.v2.ui.news.NewsDetailActivity;
import com.torlavan.total.v2.ui.payment.MobilePaymentActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

public class MessageActivityTest extends AppTestCase {

    private static MessageActivity openInbox() {
        return launch(new Intent(RuntimeEnvironment.getApplication(), MessageActivity.class));
    }

    /**
     * The area is 4000 pixels tall so that all five rows are laid out, which getChildAt(4) needs.
     */
    private static void layOut(RecyclerView rows) {
        rows.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 720, 4000);
    }

    /**
     * The rows are laid out again before every tap, then the started intent is returned.
     */
    private static Intent tap(MessageActivity inbox, RecyclerView rows, int position) {
        layOut(rows);
        rows.getChildAt(position).performClick();
        return nextStarted(inbox);
    }

    @Test
    public void inboxListsTheMessagesAndOpensTheirLinks() {
        signIn();
        // The message is stored for the signed-in card with a campaign link. The first row opens
        // campaign 12, the id in that link.
        NotificationRoutes.send(backend.store(), "7000100020003000", "Hafta sonu yakıtta çift puan!", "total://kampanyalar/12");
        MessageActivity inbox = openInbox();
        RecyclerView rows = inbox.recyclerView;
        waitFor("the messages", () -> rows.getAdapter() != null);
        layOut(rows);
        // There are five rows in all: the added message plus those already in the store.
        assertEquals(5, rows.getAdapter().getItemCount());
        TextView oldest = rows.getChildAt(4).findViewById(R.id.txt_title);
        // The last row's title shows its date in dd.MM.yyyy form.
        assertEquals("02.03.2024", oldest.getText().toString());

        Intent pushed = tap(inbox, rows, 0);
        assertEquals(CampaignDetailActivity.class.getName(), pushed.getComponent().getClassName());
        assertEquals(12, pushed.getIntExtra("send_id", 0));
        // Rows 1 and 2 open the splash video screen and the mobile payment screen.
        assertEquals(SplashVideo.class.getName(), tap(inbox, rows, 1).getComponent().getClassName());
        assertEquals(MobilePaymentActivity.class.getName(), tap(inbox, rows, 2).getComponent().getClassName());
        Intent campaign = tap(inbox, rows, 3);
        assertEquals(CampaignDetailActivity.class.getName(), campaign.getComponent().getClassName());
        // Row 3 links to campaign 11, and row 4 links to news item 101.
        assertEquals(11, campaign.getIntExtra("send_id", 0));
        Intent news = tap(inbox, rows, 4);
        assertEquals(NewsDetailActivity.class.getName(), news.getComponent().getClassName());
        assertEquals(101, news.getIntExtra("send_id", 0));
    }

    @Test
    public void emptyInboxShowsItsText() {
        signIn();
        // The stored inbox is cleared before the screen opens, so the request returns no messages.
        NotificationRoutes.state(backend.store()).inbox.clear();
        MessageActivity inbox = openInbox();
        waitFor("the empty inbox", () -> inbox.txtInfo.getVisibility() == View.VISIBLE);
    }

    @Test
    public void leavingBeforeTheMessagesArriveClosesTheLoadingScreen() {
        signIn();
        // Only create runs, so the messages cannot have arrived before destroy, and the loading
        // dialog must already be closed.
        ActivityController<MessageActivity> inbox = Robolectric.buildActivity(MessageActivity.class).create();
        inbox.destroy();
        assertFalse(inbox.get().dialog.isShowing());
    }
}
