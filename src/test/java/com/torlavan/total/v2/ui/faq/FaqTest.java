/*
 * Robolectric tests that drive the help screen from the home card, then the contact form's send
 * path and its field checks. They check the views, the intents each tap starts and the mails the
 * in-process backend stores. The inherited helpers (launch, nextStarted, waitFor, signIn, backend)
 * start activities, wait on conditions and hold the backend state between calls. Results that
 * arrive asynchronously, such as the question list, the member's details and the stored mail, are
 * read only after a waitFor on them.
 */
package com.torlavan.total.v2.ui.faq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableWrapper;
import android.graphics.drawable.NinePatchDrawable;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.torlavan.total.v2.AppTestCase;
import com.torlavan.total.v2.R;
import com.torlavan.total.v2.backend.SurveyRoutes;
import com.torlavan.total.v2.model.faqpojo.Faq;
import com.torlavan.total.v2.ui.main.HomeActivity;

import fr.ganfra.materialspinner.MaterialSpinner;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

public class FaqTest extends AppTestCase {

    @Test
    public void homeCardShowsTheQuestionsAndTheWaysToReachUs() {
        // setup() takes the home screen through create, start and resume, so its views exist and
        // taps reach their listeners.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Drops any activity started during setup, so the next nextStarted returns the one the
        // card's tap starts.
        shadowOf(home).clearNextStartedActivities();
        home.findViewById(R.id.card_faq).performClick();
        FaqActivity faq = launch(nextStarted(home));
        ExpandableListView list = faq.findViewById(R.id.expandable_list_view_faq);
        // The adapter is set only once the questions have loaded, so reading it earlier would hit
        // null.
        waitFor("the questions", () -> list.getExpandableListAdapter() != null);
        assertEquals(4, list.getExpandableListAdapter().getGroupCount());
        // Group objects are Faq.Detail items, and index 1 is the second question.
        assertEquals("Puanlarım ne zaman hesabıma geçer?", ((Faq.Detail) list.getExpandableListAdapter().getGroup(1)).getName());
        list.expandGroup(0);
        // With four question rows, five laid-out children means the expanded group added one
        // answer row.
        waitFor("every row laid out", () -> list.getChildCount() == 5);
        TextView phone = faq.findViewById(R.id.txt_phone);
        assertEquals("0850 222 00 00", phone.getText().toString());

        // The call button first asks in an AlertDialog, and only its positive button starts the
        // dial.
        faq.findViewById(R.id.btn_faq_call).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent dial = nextStarted(faq);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The tel: URI carries the number exactly as displayed, spaces included.
        assertEquals("tel:0850 222 00 00", dial.getDataString());

        // The R.id.card_isitme_engelliler card opens a web page through ACTION_VIEW rather than a
        // screen of the app.
        faq.findViewById(R.id.card_isitme_engelliler).performClick();
        Intent web = nextStarted(faq);
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals("https://support-line.example/join/cagrimerkezi", web.getDataString());

        faq.findViewById(R.id.btn_faq_write_form).performClick();
        // Only the target class name is checked, since the form needs no extras.
        assertEquals(ContactFormActivity.class.getName(), nextStarted(faq).getComponent().getClassName());
    }

    @Test
    public void memberSendsAComplaint() {
        // Signing in lets the form fill the member's details itself.
        signIn();
        ContactFormActivity form = launch(new Intent(RuntimeEnvironment.getApplication(), ContactFormActivity.class));
        EditText name = form.findViewById(R.id.edt_name);
        // The details arrive after the form opens, so the name field is empty until then.
        waitFor("the member's details", () -> name.getText().length() > 0);
        assertEquals("AYŞE YILMAZ", name.getText().toString());
        assertEquals("ayse.yilmaz@example.com", ((EditText) form.findViewById(R.id.edt_email)).getText().toString());

        MaterialSpinner type = form.findViewById(R.id.spinner_message_type);
        // Position 2 is the type whose subject is sent as asserted below.
        type.setSelection(2);
        // Moves the clock 100 ms so the spinner's selection callback runs before the message is
        // typed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        EditText message = form.findViewById(R.id.edt_message);
        message.setText("Pompa fişi verilmedi.");
        // The counter shows characters typed over the limit: the message above has 21 characters,
        // giving 21/2000.
        assertEquals("21/2000", ((TextView) form.findViewById(R.id.txt_size)).getText().toString());
        form.findViewById(R.id.btn_send_contact_form).performClick();

        // The reference is taken before the wait, which therefore sees the send only while the
        // backend adds to this same list.
        List<JsonObject> mails = SurveyRoutes.state(backend.store()).mails;
        waitFor("the mail", () -> !mails.isEmpty());
        JsonObject customer = mails.get(0).getAsJsonObject("CustomerInformation");
        assertEquals("Şikayet", customer.get("Subject").getAsString());
        assertEquals("Pompa fişi verilmedi.", customer.get("Message").getAsString());
        // Gsm and TotalCardNo are not typed in this test, so they come from the signed-in member.
        assertEquals("5321234567", customer.get("Gsm").getAsString());
        assertEquals("7000100020003000", customer.get("TotalCardNo").getAsString());
        assertEquals("1.8.7", mails.get(0).getAsJsonObject("DeviceInformation").get("AppVersion").getAsString());
        // The form closes itself after a successful send, and the toast is read only after that.
        waitFor("the form to close", form::isFinishing);
        assertEquals("mesajınız gönderildi", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emptyFieldsAreFlaggedAndNothingIsSent() {
        // Without signIn the name, e-mail and phone fields start empty, and only the message gets
        // text.
        ContactFormActivity form = launch(new Intent(RuntimeEnvironment.getApplication(), ContactFormActivity.class));
        ((EditText) form.findViewById(R.id.edt_message)).setText("Merhaba");
        form.findViewById(R.id.btn_send_contact_form).performClick();
        // Runs the queued main-thread work so the validation's marks are drawn before they are
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("name", flagged(form.findViewById(R.id.edt_name)));
        assertTrue("e-mail", flagged(form.findViewById(R.id.edt_email)));
        assertTrue("phone", flagged(form.findViewById(R.id.edt_phone)));
        assertFalse("message", flagged(form.findViewById(R.id.edt_message)));
        // With no type chosen the spinner's error is set to its prompt text.
        assertEquals("no type picked", "Lütfen Seçiniz",
                String.valueOf(((MaterialSpinner) form.findViewById(R.id.spinner_message_type)).getError()));
        // A failed check leaves the form open and puts nothing into the backend's mail list.
        assertFalse(form.isFinishing());
        assertTrue(SurveyRoutes.state(backend.store()).mails.isEmpty());
    }

    @Test
    public void addressWithACountryDomainIsSent() {
        ContactFormActivity form = launch(new Intent(RuntimeEnvironment.getApplication(), ContactFormActivity.class));
        ((EditText) form.findViewById(R.id.edt_name)).setText("DENİZ KAYA");
        ((EditText) form.findViewById(R.id.edt_email)).setText("deniz.kaya@posta-2.Example.com.tr");
        ((EditText) form.findViewById(R.id.edt_phone)).setText("5339876543");
        ((EditText) form.findViewById(R.id.edt_message)).setText("Merhaba");
        // The address has a hyphen, a capital letter and a two-part country ending, and it must
        // pass the check and be sent unchanged.
        form.findViewById(R.id.btn_send_contact_form).performClick();
        List<JsonObject> mails = SurveyRoutes.state(backend.store()).mails;
        waitFor("the mail", () -> !mails.isEmpty());
        // The payload key is spelled EmailAdress, which is the name the backend reads.
        assertEquals("deniz.kaya@posta-2.Example.com.tr", mails.get(0).getAsJsonObject("CustomerInformation").get("EmailAdress").getAsString());
    }

    /** The field's underline is tinted (red) as the form marks a bad field. */
    private static boolean flagged(EditText field) {
        // Reaches the state drawable inside the background wrapper; a colour filter on its paint
        // counts as flagged, and a background of any other shape makes these casts throw.
        Drawable line = ((DrawableWrapper) field.getBackground()).getDrawable().getCurrent();
        return ((NinePatchDrawable) line).getPaint().getColorFilter() != null;
    }
}
