/*
 * Checks RegisterContractActivity, where both the consent box and the contract box must be ticked
 * before next leads to the SMS code screen. Ticking the consent box opens RegisterContractDetail
 * with the consent text, and accepting or declining there finishes that screen. The contract
 * screen reads the outcome through the static field kvvkCheack when it resumes, and the tests
 * replay this with the controller's lifecycle calls. The static field is set to 0 before each
 * build so that one test's answer does not carry into the next.
 */
package com.torlavan.total.v2.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.webkit.WebView;

import com.torlavan.total.v2.AppTestCase;
import com.torlavan.total.v2.R;
import com.torlavan.total.v2.ui.main.TotalWebActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

public class RegisterContractTest extends AppTestCase {

    /**
     * Built through an ActivityController rather than launch so the tests can later stop and
     * resume the screen.
     */
    private static ActivityController<RegisterContractActivity> contract() {
        RegisterContractActivity.kvvkCheack = 0;
        return Robolectric.buildActivity(RegisterContractActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RegisterContractActivity.class)
                        .putExtra("send_type", 1).putExtra("send", "1")).setup();
    }

    /** Ticks the consent box, which opens the KVKK text, and returns that screen once its text is in. */
    private static RegisterContractDetail tickConsent(RegisterContractActivity contract) {
        contract.ch_kvvk.setChecked(true);
        RegisterContractDetail detail = launch(nextStarted(contract));
        // The detail's text arrives after launch, so its buttons are used only once the text has
        // been set.
        waitFor("the KVKK text", () -> detail.kvvk.getText().toString().contains("Kişisel verileriniz"));
        return detail;
    }

    @Test
    public void acceptedConsentsGoOnToTheSmsCode() {
        ActivityController<RegisterContractActivity> controller = contract();
        RegisterContractActivity contract = controller.get();
        assertFalse(contract.next.isEnabled());
        RegisterContractDetail detail = tickConsent(contract);
        detail.findViewById(R.id.btn_cheak).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(detail.isFinishing());
        // The return from the detail is mimicked by stopping, restarting and resuming the contract
        // screen.
        controller.pause().stop().restart().start().resume();
        assertTrue(contract.ch_kvvk.isChecked());

        // Only with both boxes ticked does next start LoginSmartSms, passing send_sms 1, send 1
        // and sendUser "1" for a new member.
        contract.ch_cont.setChecked(true);
        contract.next.performClick();
        Intent sms = nextStarted(contract);
        assertEquals(LoginSmartSms.class.getName(), sms.getComponent().getClassName());
        assertEquals(1, sms.getIntExtra("send_sms", -1));
        assertEquals(1, sms.getIntExtra("send", -1));
        assertEquals("1", sms.getStringExtra("sendUser"));
    }

    @Test
    public void declinedConsentKeepsTheWayClosed() {
        ActivityController<RegisterContractActivity> controller = contract();
        RegisterContractActivity contract = controller.get();
        RegisterContractDetail detail = tickConsent(contract);
        // Declining asks for confirmation in an AlertDialog, and its positive button confirms.
        detail.findViewById(R.id.cancel).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(detail.isFinishing());
        controller.pause().stop().restart().start().resume();
        assertFalse(contract.ch_kvvk.isChecked());
        assertFalse(contract.next.isEnabled());
    }

    @Test
    public void contractLinkShowsTheContractPage() {
        RegisterContractActivity contract = contract().get();
        contract.findViewById(R.id.txt_link).performClick();
        TotalWebActivity web = launch(nextStarted(contract));
        // Only the scheme of the loaded address is checked. The progress bar remains visible
        // because no page finishes loading in the test.
        assertTrue(shadowOf((WebView) web.findViewById(R.id.web)).getLastLoadedUrl().startsWith("https://"));
        assertEquals(View.VISIBLE, web.findViewById(R.id.progressbar2).getVisibility());
    }
}
