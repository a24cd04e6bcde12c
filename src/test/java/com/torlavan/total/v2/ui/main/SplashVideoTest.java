/*
 * Runs the splash screen against different answers from the test backend and checks where it
 * leads. A fresh install and a version answer without an update both go to the opening screen with
 * no dialog, a signed-in member goes home, and a forced update shows only a dialog that cannot be
 * cancelled. The backend store is changed before the activity is built, because the splash reads
 * it while it is being set up.
 */
package com.torlavan.total.v2.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import com.orhanobut.hawk.Hawk;
import com.torlavan.total.v2.AppTestCase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class SplashVideoTest extends AppTestCase {

    @Test
    public void freshInstallEndsOnOpening() {
        SplashVideo splash = Robolectric.buildActivity(SplashVideo.class).setup().get();
        Intent next = nextStarted(splash);
        assertEquals(OpeningActivity.class.getName(), next.getComponent().getClassName());
        assertNull("no update dialog", ShadowDialog.getLatestDialog());
        // Launching the opening screen as well confirms the intent the splash builds can start it.
        launch(next);
    }

    @Test
    public void answerWithoutAnUpdateGoesOn() {
        backend.store().appVersion.version = "1.9.0";
        // A newer-looking version with newVersionInfo false must not raise the update dialog.
        backend.store().appVersion.newVersionInfo = false;
        SplashVideo splash = Robolectric.buildActivity(SplashVideo.class).setup().get();
        assertEquals(OpeningActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
        assertNull("no update dialog", ShadowDialog.getLatestDialog());
    }

    @Test
    public void memberWithoutAFirstNameStillGoesHome() {
        // A signed-in profile without a first name still routes home, but the splash marks it as
        // not valid in Hawk.
        signIn().profile.remove("Firstname");
        SplashVideo splash = Robolectric.buildActivity(SplashVideo.class).setup().get();
        assertEquals(HomeActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
        assertEquals(Boolean.FALSE, Hawk.get("validUser"));
    }

    @Test
    public void forcedUpdateShowsOnlyTheDialog() {
        backend.store().appVersion.version = "1.9.0";
        backend.store().appVersion.forceUpdate = true;
        SplashVideo splash = Robolectric.buildActivity(SplashVideo.class).setup().get();
        waitFor("the update dialog", () -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse("a forced update can't be cancelled", shadowOf(dialog).isCancelable());
        // With the forced update shown, no next activity may be queued behind the dialog.
        assertNull("nothing started behind the dialog", shadowOf(splash).getNextStartedActivity());
    }
}
