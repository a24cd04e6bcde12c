/*
 * Covers LoginActivity's sign-in and provides helpers that other login tests reuse. logIn fills
 * and submits the form, loggedIn reads the login flag from default shared preferences, and
 * withoutConsent sets the first seeded member's Kvkk to "0". A right password stores the session
 * in Hawk and registers a push user before the splash screen opens. A member without consent is
 * sent to RegisterActivity with the profile prepared in Hawk "model". Wrong input is refused
 * either on the form or by the backend.
 */
package com.torlavan.total.v2.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.orhanobut.hawk.Hawk;
import com.torlavan.total.v2.AppTestCase;
import com.torlavan.total.v2.backend.NotificationRoutes;
import com.torlavan.total.v2.backend.Store;
import com.torlavan.total.v2.model.profilepojo.ProfileUpdate;
import com.torlavan.total.v2.ui.main.HomeActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class LoginActivityTest extends AppTestCase {

    /**
     * Launches with extra key 0 and submits at once; the request completes after this returns, so
     * callers wait for its outcome.
     */
    static LoginActivity logIn(String phone, String password) {
        LoginActivity login = launch(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class).putExtra("key", 0));
        login.edtPhone.setText(phone);
        login.edtPassword.setText(password);
        login.btnLogin.performClick();
        return login;
    }

    /**
     * Reads the flag the app writes on a completed login; it is false when the flag was never
     * written.
     */
    static boolean loggedIn() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getBoolean("login", false);
    }

    /** The seeded member whose consent (kvkk) is missing, as an old card's member is. */
    static Store.Member withoutConsent() {
        // Changes the member held by the test backend in place, so the next profile read sees Kvkk
        // "0".
        Store.Member member = backend.store().members.get(0);
        member.profile.addProperty("Kvkk", "0");
        return member;
    }

    @Test
    public void rightPasswordStoresTheMemberAndGoesHomeThroughTheSplash() {
        Store.Member member = backend.store().members.get(0);
        LoginActivity login = logIn("5321234567", "123456");
        // Both the preference flag and the card number in Hawk must be written before the other
        // session keys are read.
        waitFor("the session", () -> loggedIn() && member.cardNo().equals(Hawk.get("cardNo")));
        assertEquals("5321234567", Hawk.get("phone"));
        assertEquals("123456", Hawk.get("password"));
        assertEquals("AYŞE", Hawk.get("name"));
        assertEquals("01-ABC-123", Hawk.get("plate"));
        assertEquals(Boolean.TRUE, Hawk.get("validUser"));
        // Registering the push user runs alongside the session; its status must be true for this
        // card.
        waitFor("the push user", () -> NotificationRoutes.state(backend.store()).pushUsers.values().stream()
                .anyMatch(user -> member.cardNo().equals(user.customerCardNo) && user.status));

        // The splash opens after a delay. Three seconds of looper time pass it, and the login
        // screen finishes as it leaves.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent splash = nextStarted(login);
        assertEquals(LoginSplashActivity.class.getName(), splash.getComponent().getClassName());
        assertTrue(login.isFinishing());
        LoginSplashActivity next = launch(splash);
        assertEquals(HomeActivity.class.getName(), nextStarted(next).getComponent().getClassName());
        // carStatus 0 here contrasts with 1 once a vehicle is saved for the member, as
        // LoginSplashActivityTest checks.
        assertEquals(Integer.valueOf(0), Hawk.get("carStatus"));
    }

    @Test
    public void wrongPasswordShowsTheBackendsMessage() {
        LoginActivity login = logIn("5321234567", "654321");
        waitFor("the answer", () -> login.btnLogin.isEnabled());
        assertEquals("Telefon numaranız veya şifreniz hatalı.", ShadowToast.getTextOfLatestToast());
        assertFalse(loggedIn());
        // A refusal leaves no card number in Hawk.
        assertNull(Hawk.get("cardNo"));
    }

    @Test
    public void memberWithoutConsentCompletesTheProfile() {
        Store.Member member = withoutConsent();
        LoginActivity login = logIn("5321234567", "123456");
        // Hawk "model" appearing shows that the profile was read and turned into the form that the
        // register screen completes.
        waitFor("the profile to complete", () -> Hawk.get("model") != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent register = nextStarted(login);
        assertEquals(RegisterActivity.class.getName(), register.getComponent().getClassName());
        assertEquals(0, register.getIntExtra("send_type", -1));
        ProfileUpdate model = Hawk.get("model");
        assertEquals(member.cardNo(), model.getCardNo());
        // The stored place maps to city 1 and district 101. Their names are kept in Hawk for the
        // register screen.
        assertEquals(Integer.valueOf(1), model.getCityCode());
        assertEquals(Integer.valueOf(101), model.getDistrictCode());
        assertEquals("ADANA", Hawk.get("cityName"));
        assertEquals("SEYHAN", Hawk.get("districtName"));
        assertFalse("not logged in until the profile is complete", loggedIn());
    }

    @Test
    public void profileThatCantBeReadLetsTheMemberTryAgain() {
        // Removing Gender from a profile that needs completing makes reading it fail. That must
        // show the connection-error toast, close the progress dialog and enable the button again.
        withoutConsent().profile.remove("Gender");
        LoginActivity login = logIn("5321234567", "123456");
        waitFor("the error", () -> ShadowToast.getTextOfLatestToast() != null
                && ShadowToast.getTextOfLatestToast().startsWith("Sunucu Bağlantı Hatası"));
        assertFalse(login.dialog.isShowing());
        assertTrue(login.btnLogin.isEnabled());
    }

    @Test
    public void phoneAndPasswordAreCheckedBeforeAsking() {
        // Nine digits fail the ten-digit check and five characters fail the six-character check.
        // Both are caught on the form before any request, so the button stays enabled.
        LoginActivity shortPhone = logIn("532123456", "123456");
        assertEquals("Girdiğiniz Numara 10 Karakterden Oluşmalıdır", shortPhone.edtPhone.getError().toString());
        LoginActivity shortPassword = logIn("5321234567", "12345");
        assertEquals("Şifreniz 6 Karakterden Oluşmalıdır", shortPassword.edtPassword.getError().toString());
        assertTrue("nothing was sent", shortPassword.btnLogin.isEnabled());
    }
}
