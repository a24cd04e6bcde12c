/*
 * Exercises the forgotten-password flow. ForgotPasswordActivity sends a phone number to the test
 * backend, which replaces the member's password with a new six-digit one, and ForgotPasswordDetail
 * then logs in with what is typed. The tests type into the views directly and click the buttons,
 * then read the backend store, Hawk, the login flag through LoginActivityTest.loggedIn, and the
 * toasts. Main-looper time is advanced by hand to pass the delays after which the screens move on
 * or a new request is allowed.
 */
package com.torlavan.total.v2.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.orhanobut.hawk.Hawk;
import com.torlavan.total.v2.AppTestCase;
import com.torlavan.total.v2.backend.Store;
import com.torlavan.total.v2.model.profilepojo.ProfileUpdate;
import com.torlavan.total.v2.ui.main.HomeActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class ForgotPasswordTest extends AppTestCase {

    /**
     * Types and clicks right after launch, so the request is still in flight when this returns;
     * callers wait for a visible result before asserting.
     */
    private static ForgotPasswordActivity ask(String phone) {
        ForgotPasswordActivity forgot = launch(new Intent(RuntimeEnvironment.getApplication(), ForgotPasswordActivity.class));
        forgot.edtPhone.setText(phone);
        forgot.cheakButton.performClick();
        return forgot;
    }

    /**
     * Opens the detail screen directly with the phone in send_phone, the same extra the request
     * screen passes on.
     */
    private static ForgotPasswordDetail detailFor(String phone) {
        return launch(new Intent(RuntimeEnvironment.getApplication(), ForgotPasswordDetail.class).putExtra("send_phone", phone));
    }

    @Test
    public void newPasswordBySmsLogsIn() {
        Store.Member member = backend.store().members.get(0);
        ForgotPasswordActivity forgot = ask("5321234567");
        // The seeded password 123456 changing is the sign that the backend has handled the
        // request.
        waitFor("the new password", () -> !member.password.equals("123456"));
        assertTrue(member.password.matches("\\d{6}"));
        // The move to the detail screen comes only after a delay, so two seconds of main-looper
        // time pass before the started intent is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = nextStarted(forgot);
        assertEquals(ForgotPasswordDetail.class.getName(), next.getComponent().getClassName());
        assertEquals("5321234567", next.getStringExtra("send_phone"));

        ForgotPasswordDetail detail = launch(next);
        detail.edtPassword.setText(member.password);
        detail.cheakButton.performClick();
        Intent home = nextStarted(detail);
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // A successful login through the detail screen stores the new password and the card number
        // in Hawk and sets the login flag.
        assertEquals(member.password, Hawk.get("password"));
        assertEquals(member.cardNo(), Hawk.get("cardNo"));
        assertTrue(LoginActivityTest.loggedIn());
    }

    @Test
    public void unknownPhoneGetsTheBackendsMessage() {
        ForgotPasswordActivity forgot = ask("5559998877");
        // The button becoming enabled again marks that the answer has been handled.
        waitFor("the answer", () -> forgot.cheakButton.isEnabled());
        assertEquals("Bu telefon numarasına kayıtlı üyelik bulunamadı.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void serverErrorLetsTheMemberAskAgain() {
        // Makes the backend fail this route so that the error toast branch runs.
        backend.fail("GET", "/Account/ForgetPassword");
        ForgotPasswordActivity forgot = ask("5321234567");
        waitFor("the answer", () -> forgot.cheakButton.isEnabled());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Sunucu Bağlantı Hatası"));
    }

    @Test
    public void wrongCodeAndMissingConsentTakeTheLoginsOtherWays() {
        ForgotPasswordDetail detail = detailFor("5321234567");
        // 000000 differs from the member's password 123456, so the backend refuses the login and
        // no login flag is written.
        detail.edtPassword.setText("000000");
        detail.cheakButton.performClick();
        waitFor("the refusal", () -> "Telefon numaranız veya şifreniz hatalı.".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(LoginActivityTest.loggedIn());

        // With consent removed, the right password leads to RegisterActivity with send_type 0
        // instead of home. The district name and code come from the member's stored profile
        // through Hawk.
        LoginActivityTest.withoutConsent();
        detail.edtPassword.setText("123456");
        detail.cheakButton.performClick();
        Intent register = nextStarted(detail);
        assertEquals(RegisterActivity.class.getName(), register.getComponent().getClassName());
        assertEquals(0, register.getIntExtra("send_type", -1));
        assertEquals("SEYHAN", Hawk.get("districtName"));
        assertEquals(Integer.valueOf(101), ((ProfileUpdate) Hawk.get("model")).getDistrictCode());
    }

    @Test
    public void afterTheCountdownANewPasswordCanBeAsked() {
        Store.Member member = backend.store().members.get(0);
        ForgotPasswordDetail detail = detailFor("5321234567");
        // Back is ignored while the countdown runs, and the retry button stays disabled.
        detail.onBackPressed();
        assertFalse("back waits for the countdown", detail.isFinishing());
        assertFalse(detail.retyButton.isEnabled());
        // Sixty-one seconds of looper time takes the screen past its countdown. After that the
        // retry button shows and the check button is disabled because the code has expired.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals(View.VISIBLE, detail.retyButton.getVisibility());
        assertFalse("the code is over", detail.cheakButton.isEnabled());

        // Asking again replaces the password once more, enables checking and hides the retry
        // button.
        detail.retyButton.performClick();
        waitFor("the new password", () -> !member.password.equals("123456"));
        assertTrue(detail.cheakButton.isEnabled());
        assertNotEquals(View.VISIBLE, detail.retyButton.getVisibility());
    }
}
