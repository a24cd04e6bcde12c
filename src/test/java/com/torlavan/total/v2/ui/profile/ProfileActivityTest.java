/*
 * Tests the profile screen and the settings reached from it. The shared helpers open the profile
 * with its rows laid out and click a view to return the activity it started. They also read the
 * "login" flag from the default preferences and check the logged-out state: the opening screen
 * with FLAG_ACTIVITY_CLEAR_TASK, the flag false, and no "cardNo" in Hawk. The tests cover the
 * member's fields and edit extras, and the redirect to editing for an incomplete member. They also
 * cover logout after a failed load, each settings row, the push record left by logout, and
 * deleting the account. Each test signs in first, and some tests change Hawk or store values
 * before opening the screen.
 */
package com.torlavan.total.v2.ui.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import com.orhanobut.hawk.Hawk;
import com.torlavan.total.v2.AppTestCase;
import com.torlavan.total.v2.R;
import com.torlavan.total.v2.backend.NotificationRoutes;
import com.torlavan.total.v2.backend.Store;
import com.torlavan.total.v2.ui.login.CorporateCodeActivity;
import com.torlavan.total.v2.ui.main.HomeActivity;
import com.torlavan.total.v2.ui.main.HowtoActivity;
import com.torlavan.total.v2.ui.main.OpeningActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class ProfileActivityTest extends AppTestCase {

    /** Opens the profile and lays out its two rows once the member has loaded. */
    static ProfileActivity openProfile() {
        ProfileActivity profile = launch(new Intent(RuntimeEnvironment.getApplication(), ProfileActivity.class));
        RecyclerView rows = profile.findViewById(R.id.recycler_view);
        waitFor("the member", () -> rows.getAdapter() != null);
        rows.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 720, 4000);
        return profile;
    }


    static Intent click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        return nextStarted(activity);
    }

    static boolean loggedIn() {
        // Falls back to false when the flag is absent, so a cleared preference also counts as
        // logged out.
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getBoolean("login", false);
    }

    /**
     * Logout and account deletion must both leave this same state, so both tests finish with it.
     */
    static void assertLoggedOut(ProfileActivity profile) {
        Intent opening = nextStarted(profile);
        assertEquals(OpeningActivity.class.getName(), opening.getComponent().getClassName());
        assertTrue((opening.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertFalse(loggedIn());
        assertNull(Hawk.get("cardNo"));
    }

    @Test
    public void profileCardShowsTheMember() {
        signIn();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertEquals(ProfileActivity.class.getName(), click(home, R.id.profile_image).getComponent().getClassName());

        ProfileActivity profile = openProfile();
        assertEquals("AYŞE", text(profile, R.id.textView2));
        assertEquals("YILMAZ", text(profile, R.id.textView3));
        // txt_name_symbol holds the two letters "AY", and the plate is shown with dashes.
        assertEquals("AY", text(profile, R.id.txt_name_symbol));
        assertEquals("ayse.yilmaz@example.com", text(profile, R.id.txt_email));
        assertEquals("5321234567", text(profile, R.id.txt_lt));
        assertEquals("12/04/1990", text(profile, R.id.txt_birthday));
        assertEquals("Kadın", text(profile, R.id.txt_sex));
        assertEquals("ADANA/SEYHAN", text(profile, R.id.txt_county));
        assertEquals("01-ABC-123", text(profile, R.id.txt_plate));
        // Loading the member stores "1" under "izinliSms" in Hawk.
        assertEquals("1", Hawk.get("izinliSms"));

        Intent edit = click(profile, R.id.item_edit);
        assertEquals(ProfileEditActivity.class.getName(), edit.getComponent().getClassName());
        // The edit intent carries the card number and the district code as strings.
        assertEquals("7000100020003000", edit.getStringExtra("send_card"));
        assertEquals("101", edit.getStringExtra("send_distr_code"));

        profile.findViewById(R.id.message).performClick();
        // The message row's intent is read only after the main-looper clock has moved 500 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(MessageActivity.class.getName(), nextStarted(profile).getComponent().getClassName());
    }

    @Test
    public void memberWithoutAValidEmailIsTakenToTheEditScreen() {
        Store.Member member = signIn();
        // With no first vehicle plate and "validUser" false, the profile opens the edit screen at
        // once. It passes "-" as the plate, and the edit screen marks its second input "Gerekli".
        member.profile.remove("VehicleNo1");
        Hawk.put("validUser", false);
        ProfileActivity profile = launch(new Intent(RuntimeEnvironment.getApplication(), ProfileActivity.class));
        Intent edit = nextStarted(profile);
        assertEquals(ProfileEditActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("no plate", "-", edit.getStringExtra("send_plate"));
        ProfileEditActivity editing = launch(edit);
        assertEquals("Gerekli", ((EditText) editing.findViewById(R.id.input_edt_item_2)).getError().toString());
    }

    @Test
    public void profileThatCannotLoadOffersLogout() {
        signIn();
        // A wrong stored password makes the member load fail. The loading dialog closes, an
        // AlertDialog is shown, and its positive button logs out.
        Hawk.put("password", "000000");
        ProfileActivity profile = launch(new Intent(RuntimeEnvironment.getApplication(), ProfileActivity.class));
        waitFor("the dialog", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertFalse("the loading screen has gone", profile.dialog.isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertLoggedOut(profile);
    }

    @Test
    public void settingsRowsOpenTheirScreensAndDialogs() {
        signIn();
        ProfileActivity profile = openProfile();
        ((Switch) profile.findViewById(R.id.paymentSwitch)).setChecked(false);
        Intent payment = nextStarted(profile);
        assertEquals(CorporateCodeActivity.class.getName(), payment.getComponent().getClassName());
        assertEquals("0", payment.getStringExtra("pay"));
        assertEquals("", payment.getStringExtra("code"));
        assertEquals(Integer.valueOf(0), Hawk.get("mobile_payment_status"));

        assertEquals(PasswordEditActivity.class.getName(), click(profile, R.id.item_setting_1).getComponent().getClassName());
        Intent guide = click(profile, R.id.item_setting_4a);
        assertEquals(HowtoActivity.class.getName(), guide.getComponent().getClassName());
        // The guide row passes send 1 to HowtoActivity.
        assertEquals(1, guide.getIntExtra("send", 0));

        profile.findViewById(R.id.item_setting_2).performClick();
        // The first language choice in the dialog shows a confirming toast.
        ShadowDialog.getLatestDialog().findViewById(R.id.item_lang1).performClick();
        assertEquals("Dil Seçimi Türkçe Olarak Ayarlandı", ShadowToast.getTextOfLatestToast());

        profile.findViewById(R.id.item_setting_3).performClick();
        // The KVKK text is loaded after the dialog is shown, so the test waits until the text is
        // present.
        waitFor("the KVKK text", () -> ShadowDialog.getLatestDialog().findViewById(R.id.txt) != null
                && ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txt)).getText().toString().contains("Kişisel verileriniz"));

        // A stored corporate code is set first. The row then asks for confirmation, and the code
        // dialog is shown only after the main looper idles. The entered code is passed on as
        // "code", together with send "1".
        Hawk.put("copCode", "FILO2024");
        profile.findViewById(R.id.item_setting_4).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog code = ShadowDialog.getLatestDialog();
        ((EditText) code.findViewById(R.id.input_edt_item)).setText("TORLAVAN");
        code.findViewById(R.id.btn_close).performClick();
        Intent corporate = nextStarted(profile);
        assertEquals(CorporateCodeActivity.class.getName(), corporate.getComponent().getClassName());
        assertEquals("TORLAVAN", corporate.getStringExtra("code"));
        assertEquals("1", corporate.getStringExtra("send"));
    }

    @Test
    public void logoutTurnsNotificationsOffAndClearsTheSession() {
        Store.Member member = signIn();
        // The device token in Hawk is what logout sends to the backend. The resulting push record
        // holds the member's card number and that token, with status false.
        Hawk.put("token", "token-1");
        ProfileActivity profile = openProfile();
        profile.findViewById(R.id.txt_exit).performClick();
        assertLoggedOut(profile);
        NotificationRoutes.PushUser user = NotificationRoutes.state(backend.store()).pushUsers.values().iterator().next();
        assertEquals(member.cardNo(), user.customerCardNo);
        assertEquals("token-1", user.deviceToken);
        assertFalse(user.status);
    }

    @Test
    public void deletedAccountIsGoneAndLoggedOut() {
        signIn();
        ProfileActivity profile = openProfile();
        profile.findViewById(R.id.txt_delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertLoggedOut(profile);
        // After deletion, the backend store has no member with that phone number.
        assertNull(backend.store().memberByPhone("5321234567"));
    }
}
