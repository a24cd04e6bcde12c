/*
 * Checks where the opening and guide screens lead by clicking each control and reading the intent
 * it starts. The click helper taps a view and returns the next started intent, so each check reads
 * one tap's target. The guide's exit depends on the "send" extra it was opened with.
 */
package com.torlavan.total.v2.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import com.torlavan.total.v2.AppTestCase;
import com.torlavan.total.v2.R;
import com.torlavan.total.v2.ui.login.LoginActivity;
import com.torlavan.total.v2.ui.login.RegisterActivity;
import com.torlavan.total.v2.ui.profile.ProfileActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class OpeningActivityTest extends AppTestCase {

    /**
     * Returns the next started intent right after the click, so each call must trigger exactly one
     * start or the result belongs to an earlier tap.
     */
    private static Intent click(android.app.Activity activity, int id) {
        activity.findViewById(id).performClick();
        return nextStarted(activity);
    }

    @Test
    public void openingLeadsToLoginSignUpGuestAndGuide() {
        OpeningActivity opening = Robolectric.buildActivity(OpeningActivity.class).setup().get();
        Intent login = click(opening, R.id.btn_login);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // Login is opened with key 0, the same value the donate intro sends for a guest.
        assertEquals(0, login.getIntExtra("key", -1));
        Intent register = click(opening, R.id.btn_next);
        assertEquals(RegisterActivity.class.getName(), register.getComponent().getClassName());
        // The sign-up intent has no extras at all, so the register screen starts empty.
        assertNull("a new member", register.getExtras());
        assertEquals(HomeActivity.class.getName(), click(opening, R.id.tv_login_skip).getComponent().getClassName());
        Intent guide = click(opening, R.id.img_login_intro);
        assertEquals(HowtoActivity.class.getName(), guide.getComponent().getClassName());
        assertEquals(0, guide.getIntExtra("send", -1));
    }

    @Test
    public void guideShowsItsPagesAndExitsToItsCaller() {
        HowtoActivity fromOpening = launch(new Intent(RuntimeEnvironment.getApplication(), HowtoActivity.class).putExtra("send", 0));
        // Opening the guide with send 0 shows nine pages.
        assertEquals(9, fromOpening.viewPager.getAdapter().getCount());
        // Exit goes back to the opening screen for send 0 and to the profile for send 1.
        assertEquals(OpeningActivity.class.getName(), click(fromOpening, R.id.btn_exit).getComponent().getClassName());
        HowtoActivity fromProfile = launch(new Intent(RuntimeEnvironment.getApplication(), HowtoActivity.class).putExtra("send", 1));
        assertEquals(ProfileActivity.class.getName(), click(fromProfile, R.id.btn_exit).getComponent().getClassName());
    }
}
