/*
 * For a signed-in member, the Home tile leads to the campaign list of all 8 open campaigns, the
 * btn_me filter narrows it to the member's 4, and a row opens its detail. A guest who taps a row
 * or the filter is sent to CampaignRegisterActivity, whose buttons lead to login or sign-up. count
 * and row are shared with CampaignDetailActivityTest.
 */
package com.torlavan.total.v2.ui.campaign;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.torlavan.total.v2.AppTestCase;
import com.torlavan.total.v2.R;
import com.torlavan.total.v2.ui.login.LoginActivity;
import com.torlavan.total.v2.ui.login.RegisterActivity;
import com.torlavan.total.v2.ui.main.HomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class CampaignActivityTest extends AppTestCase {

    @Test
    public void memberListsAllOrTheirsAndOpensOne() {
        signIn();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.img1).performClick();
        // Robolectric records the start without opening the screen, so launch builds
        // CampaignActivity from the started intent.
        CampaignActivity campaigns = launch(nextStarted(home));
        RecyclerView list = campaigns.findViewById(R.id.recycler_view);
        // The expected counts, 8 and then 4, come from the backend's seed, which is reset before
        // each test.
        waitFor("the open campaigns", () -> count(list) == 8);

        campaigns.findViewById(R.id.btn_me).performClick();
        waitFor("the member's campaigns", () -> count(list) == 4);
        row(list, 0).performClick();
        Intent detail = nextStarted(campaigns);
        assertEquals(CampaignDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The first of the member's campaigns is id 11, and its last-join date is passed on as
        // send_date.
        assertEquals(11, detail.getIntExtra("send_id", 0));
        assertEquals("2049-12-31T00:00:00", detail.getStringExtra("send_date"));
    }

    @Test
    public void guestIsAskedToLogInOrSignUp() {
        CampaignActivity campaigns = Robolectric.buildActivity(CampaignActivity.class).setup().get();
        RecyclerView list = campaigns.findViewById(R.id.recycler_view);
        waitFor("the open campaigns", () -> count(list) == 8);
        row(list, 2).performClick();
        assertStarts(campaigns, CampaignRegisterActivity.class);
        campaigns.findViewById(R.id.btn_me).performClick();
        Intent register = assertStarts(campaigns, CampaignRegisterActivity.class);

        CampaignRegisterActivity ask = launch(register);
        ask.findViewById(R.id.btn_camp_login).performClick();
        // key 0 is the value that CampaignRegisterActivity passes to LoginActivity, matching what
        // member-only push links send.
        assertEquals(0, assertStarts(ask, LoginActivity.class).getExtras().getInt("key", -1));
        ask.findViewById(R.id.btn_camp_signup).performClick();
        assertStarts(ask, RegisterActivity.class);
    }

    private static Intent assertStarts(Activity activity, Class<?> next) {
        Intent intent = nextStarted(activity);
        assertEquals(next.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * Returns -1 until an adapter is set, so conditions such as count == 8 stay false instead of
     * throwing.
     */
    static int count(RecyclerView list) {
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    /** The row at this position, once the list is laid out. */
    static View row(RecyclerView list, int position) {
        // A fixed 1080 by 1920 measure and layout makes the list bind view holders for the rows
        // that fit. A position outside that area has no holder, and the call then throws a
        // NullPointerException.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
