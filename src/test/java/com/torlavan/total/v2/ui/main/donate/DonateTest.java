/*
 * Covers the donation flow: converting a typed point amount to its currency value, sending it, and
 * the effect on the member's balance held by the test backend. A signed-in member reaches the
 * donate screen from the home card or directly, and openDonate waits for the balance of 1.250,00
 * points, worth 18,00. The currency mode blocks amounts above that value, and a checkbox donates
 * the whole balance as points. A guest who taps the same home card gets an intro that leads to
 * login or sign-up instead.
 */
package com.torlavan.total.v2.ui.main.donate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.torlavan.total.v2.AppTestCase;
import com.torlavan.total.v2.R;
import com.torlavan.total.v2.backend.Store;
import com.torlavan.total.v2.ui.login.LoginActivity;
import com.torlavan.total.v2.ui.login.RegisterActivity;
import com.torlavan.total.v2.ui.main.HomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class DonateTest extends AppTestCase {


    /**
     * With fromHome the screen is reached through the home card, which needs a signed-in member;
     * otherwise it is built directly.
     */
    private static DonateActivity openDonate(boolean fromHome) {
        DonateActivity donate;
        if (fromHome) {
            HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
            home.findViewById(R.id.card_donate).performClick();
            donate = launch(nextStarted(home));
        } else {
            donate = Robolectric.buildActivity(DonateActivity.class).setup().get();
        }
        // The balance uses dot grouping and comma decimals; its currency value implies 18 / 1250 =
        // 0.0144 per point.
        waitFor("the balance", () -> "1.250,00".equals(text(donate, R.id.view_from)));
        assertEquals("18,00 \u20ba", text(donate, R.id.view_from2));
        return donate;
    }

    @Test
    public void donatesTypedPointsThenCloses() {
        Store.Member member = signIn();
        DonateActivity donate = openDonate(true);
        ((EditText) donate.findViewById(R.id.view_from3)).setText("250");
        // 250 points × 0.0144 = 3.60, shown with the screen's comma decimal format.
        assertEquals("3,60 \u20ba", text(donate, R.id.viewTxt));
        donate.findViewById(R.id.btn_donate).performClick();
        Intent next = nextStarted(donate);
        assertEquals(DonateSuccessActivity.class.getName(), next.getComponent().getClassName());
        // The backend profile is updated by the donation: 1250 − 250 = 1000 points and 18.00 −
        // 3.60 = 14.40 left.
        assertEquals("1000", member.profile.get("AwardBonus").getAsString());
        assertEquals("14.40", member.profile.get("NetBonusTl").getAsString());

        DonateSuccessActivity success = launch(next);
        success.findViewById(R.id.btn_close).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Closing the success screen finishes it once the looper has run.
        assertTrue(success.isFinishing());
    }

    @Test
    public void tlModeStaysWithinTheBalanceAndTheWholeBalanceGoesAsPoints() {
        Store.Member member = signIn();
        DonateActivity donate = openDonate(false);
        // Switches the entry to currency mode, whose amount field is view_from4.
        donate.findViewById(R.id.btn_price).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) donate.findViewById(R.id.view_from4)).setText("20");
        // 20 exceeds the 18,00 balance, so the donate button is disabled and a toast explains why.
        assertFalse(donate.findViewById(R.id.btn_donate).isEnabled());
        assertEquals("Bakiyenizin \u00fczerinde ba\u011f\u0131\u015f yapamazs\u0131n\u0131z.", ShadowToast.getTextOfLatestToast());

        // The checkbox fills in the whole balance as points, so the donation leaves 0 points and
        // 0.00.
        donate.findViewById(R.id.cb2).performClick();
        assertEquals("1.250,00 puan", text(donate, R.id.viewTxt));
        donate.findViewById(R.id.btn_donate).performClick();
        assertEquals(DonateSuccessActivity.class.getName(), nextStarted(donate).getComponent().getClassName());
        assertEquals("0", member.profile.get("AwardBonus").getAsString());
        assertEquals("0.00", member.profile.get("NetBonusTl").getAsString());
    }

    @Test
    public void guestIntroLeadsToLoginSignUpOrBack() {
        // Without signIn the donate card opens the intro instead of the donate screen.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.card_donate).performClick();
        DonateIntroActivity intro = launch(nextStarted(home));
        intro.findViewById(R.id.btn_car_login).performClick();
        Intent login = nextStarted(intro);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(0, login.getIntExtra("key", -1));
        intro.findViewById(R.id.btn_car_sign_up).performClick();
        assertEquals(RegisterActivity.class.getName(), nextStarted(intro).getComponent().getClassName());
        intro.findViewById(R.id.btn_close).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(intro.isFinishing());
    }
}
