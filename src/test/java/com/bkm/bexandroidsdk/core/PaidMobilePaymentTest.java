/*
 * Signs in, opens the mobile payment screen and waits until its data is filled. It then calls
 * BEXStarter.payNext() before tapping pay, and checks that the success dialog shows its expected
 * title and that closing the dialog starts HomeActivity.
 */
package com.bkm.bexandroidsdk.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import com.torlavan.total.v2.AppTestCase;
import com.torlavan.total.v2.R;
import com.torlavan.total.v2.ui.main.HomeActivity;
import com.torlavan.total.v2.ui.payment.MobilePaymentActivity;
import com.torlavan.total.v2.ui.payment.MobilePaymentTest;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** Here, beside the BKM stand-in, a test may make the next payment pay. */
public class PaidMobilePaymentTest extends AppTestCase {

    private ActivityController<MobilePaymentActivity> controller;

    @After
    public void stopPolling() {
        // The null check covers a test that failed before it built the activity. Pausing, stopping
        // and destroying keeps the screen from running on into AppTestCase's settle step and the
        // next test.
        if (controller != null) controller.pause().stop().destroy();
    }

    @Test
    public void aPaidPaymentShowsTheSuccessDialog() {
        signIn();
        controller = Robolectric.buildActivity(MobilePaymentActivity.class).setup();
        MobilePaymentActivity payment = controller.get();
        MobilePaymentTest.refreshUntilFilled(payment);

        BEXStarter.payNext();
        payment.findViewById(R.id.btn_payment).performClick();
        waitFor("the success dialog", () -> {
            // idleFor moves the main looper's clock forward 100 ms on each round, so tasks posted
            // with a delay also come due; plain idle would only run tasks that are already due.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return ShadowDialog.getLatestDialog() != null;
        });
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("\u00d6demeniz ba\u015far\u0131yla tamamland\u0131",
                ((TextView) dialog.findViewById(R.id.item_title)).getText().toString());
        dialog.findViewById(R.id.btn_close).performClick();
        // nextStarted waits until the dialog's close button has made the payment screen start
        // another activity.
        assertEquals(HomeActivity.class.getName(), nextStarted(payment).getComponent().getClassName());
    }
}
