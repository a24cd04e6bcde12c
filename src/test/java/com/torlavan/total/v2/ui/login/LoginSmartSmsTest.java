/*
 * Tests LoginSmartSms, the SMS-code step that ends registration. form puts into Hawk "model" the
 * form RegisterActivity would leave there. The screen asks the test backend for a code, and typing
 * that code either creates a new member (sendUser "1") or completes an existing card (sendUser
 * "0"). AccountRoutes state exposes the codes the backend sent, keyed by phone, and the screen's
 * own code field holds the one it received. The tests check wrong codes, a phone already taken, a
 * failed code request and a resend after the countdown against the store's members.
 */
package com.torlavan.total.v2.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.orhanobut.hawk.Hawk;
import com.torlavan.total.v2.AppTestCase;
import com.torlavan.total.v2.backend.AccountRoutes;
import com.torlavan.total.v2.backend.NotificationRoutes;
import com.torlavan.total.v2.backend.Store;
import com.torlavan.total.v2.model.profilepojo.ProfileUpdate;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class LoginSmartSmsTest extends AppTestCase {

    /** The form as RegisterActivity leaves it in Hawk "model". */
    private static ProfileUpdate form(String cardNo, String phone) {
        // The birth date is kept as ddMMyyyy with no separators; the backend's profile shows
        // 05/03/1990 for it. A null card number marks a new member, and city 34 with district 3401
        // is the place the member's District name is checked against.
        ProfileUpdate model = new ProfileUpdate();
        model.setCardNo(cardNo);
        model.setFirstname("MEHMET");
        model.setSurname("KAYA");
        model.setGender(1);
        model.setBirthDate("05031990");
        model.setAddress("");
        model.setGsmTel(phone);
        model.setEmail("mehmet.kaya@example.com");
        model.setCityCode(34);
        model.setDistrictCode(3401);
        model.setVehicleNo("34-ABC-123");
        model.setIsIzinliSms(0);
        model.setRefCode("");
        Hawk.put("model", model);
        return model;
    }

    /** Opens the screen, waits for the SMS code and types it (or another one). */
    private static LoginSmartSms typeCode(String phone, String user, boolean right) {
        // send and send_sms are 1 in every call here, the same values RegisterContractActivity
        // passes.
        LoginSmartSms sms = launch(new Intent(RuntimeEnvironment.getApplication(), LoginSmartSms.class)
                .putExtra("send", 1).putExtra("send_sms", 1).putExtra("sendUser", user));
        AccountRoutes.State codes = AccountRoutes.state(backend.store());
        // Both the backend's record and the screen's field must be set, because the typed value is
        // compared with the screen's copy.
        waitFor("the SMS code", () -> codes.smsCodes.containsKey(phone) && sms.code != 0);
        int code = codes.smsCodes.get(phone);
        // A wrong code is the right one plus one, except that 999999 becomes 100000 so the guess
        // stays six digits. For example, 123456 becomes 123457.
        sms.edtPassword.setText(String.valueOf(right ? code : code == 999999 ? 100000 : code + 1));
        sms.cheakButton.performClick();
        return sms;
    }

    @Test
    public void newMemberGetsACardAndLogsInWithThePasswordSent() {
        form(null, "5331112233");
        LoginSmartSms sms = typeCode("5331112233", "1", true);
        waitFor("the new member", () -> backend.store().memberByPhone("5331112233") != null);
        Store.Member member = backend.store().memberByPhone("5331112233");
        assertNotEquals("7000100020003000", member.cardNo());
        assertTrue(member.password.matches("\\d{6}"));
        JsonObject profile = member.profile;
        assertEquals("MEHMET", profile.get("Firstname").getAsString());
        assertEquals("05/03/1990", profile.get("BirthDate").getAsString());
        assertEquals("KADIKÖY", profile.get("District").getAsString());
        // Consent and SMS permission are stored as "1" even though the form carries IsIzinliSms 0.
        assertEquals("1", profile.get("Kvkk").getAsString());
        assertEquals("1", profile.get("IsIzinliSms").getAsString());

        // After two seconds of looper time the screen opens LoginActivity with key 1, unlike the
        // key 0 used from home. Logging in there with the sent password ends the flow.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent login = nextStarted(sms);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(1, login.getIntExtra("key", -1));
        LoginActivity next = launch(login);
        next.edtPhone.setText("5331112233");
        next.edtPassword.setText(member.password);
        next.btnLogin.performClick();
        waitFor("the session", () -> member.cardNo().equals(Hawk.get("cardNo")));
    }

    @Test
    public void existingCardIsCompletedAndLoggedIn() {
        Store.Member member = LoginActivityTest.withoutConsent();
        form(member.cardNo(), member.phone());
        // Hawk holds the password as it would after a sign-in, and the same value is checked once
        // the completion has logged in.
        Hawk.put("password", member.password);
        LoginSmartSms sms = typeCode(member.phone(), "0", true);
        waitFor("the session", () -> LoginActivityTest.loggedIn());
        assertEquals("MEHMET", member.profile.get("Firstname").getAsString());
        assertEquals("1", member.profile.get("Kvkk").getAsString());
        assertEquals("5321234567", Hawk.get("phone"));
        assertEquals(member.password, Hawk.get("password"));
        assertEquals(member.cardNo(), Hawk.get("cardNo"));
        waitFor("the push user", () -> NotificationRoutes.state(backend.store()).pushUsers.values().stream()
                .anyMatch(user -> member.cardNo().equals(user.customerCardNo)));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(LoginSplashActivity.class.getName(), nextStarted(sms).getComponent().getClassName());
    }

    @Test
    public void wrongCodeAndTakenPhoneAreRefused() {
        form(null, "5321234567");
        LoginSmartSms wrong = typeCode("5321234567", "1", false);
        // A mismatch is refused on the screen and the button stays enabled. The right code then
        // reaches the backend, which refuses a phone already in use, so the store still holds one
        // member.
        assertEquals("Girdiğiniz Şifre SMS Şifresiyle Eşleşmemektedir!", ShadowToast.getTextOfLatestToast());
        assertTrue(wrong.cheakButton.isEnabled());

        typeCode("5321234567", "1", true);
        waitFor("the refusal", () -> "Bu telefon numarası ile kayıtlı bir üyelik bulunmaktadır."
                .equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, backend.store().members.size());
    }

    @Test
    public void noCodeMatchesWhileTheSmsRequestHasFailed() {
        // With code requests failing, no code arrives, so any typed value is refused and no member
        // is created.
        backend.fail("POST", "/SmartSms/getCode");
        form(null, "5331112233");
        LoginSmartSms sms = launch(new Intent(RuntimeEnvironment.getApplication(), LoginSmartSms.class)
                .putExtra("send", 1).putExtra("send_sms", 1).putExtra("sendUser", "1"));
        // Lets the failed request complete before typing, and again before the store is read.
        waitForCalls();
        sms.edtPassword.setText("000000");
        sms.cheakButton.performClick();
        assertEquals("Girdiğiniz Şifre SMS Şifresiyle Eşleşmemektedir!", ShadowToast.getTextOfLatestToast());
        waitForCalls();
        assertNull(backend.store().memberByPhone("5331112233"));
    }

    @Test
    public void newCodeAfterTheCountdown() {
        form(null, "5331112233");
        LoginSmartSms sms = typeCode("5331112233", "1", false);
        int first = sms.code;
        // Sixty-one seconds of looper time ends the countdown so the retry button can ask for
        // another code. The screen's code must then equal the backend's latest code for this
        // phone, and the earlier wrong guess must not have registered anyone.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        sms.retyButton.performClick();
        waitFor("a new code", () -> sms.code != 0 && sms.code != first);
        assertEquals(AccountRoutes.state(backend.store()).smsCodes.get("5331112233"), Integer.valueOf(sms.code));
        assertNull(backend.store().memberByPhone("5331112233"));
    }
}
