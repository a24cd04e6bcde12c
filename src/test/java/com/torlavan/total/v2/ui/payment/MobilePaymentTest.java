/*
 * Tests the mobile payment flow: the intro screen, pump status polling, paying, cancelling, and
 * managing plates. openPayment signs in and drives MobilePaymentActivity up to resumed. It keeps
 * the controller in a field so that the @After method can pause, stop and destroy the screen and
 * end its polling timer. refreshUntilFilled presses refresh until the third status view is
 * showing, then waits for the filling amount. shownUntilFilled instead steps the main looper one
 * task at a time and records each status view and toast in the order they appear. Tests that need
 * the full sequence call shownUntilFilled before visible(), and the others call visible() first
 * and then refreshUntilFilled.
 */
package com.torlavan.total.v2.ui.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.orhanobut.hawk.Hawk;
import com.torlavan.total.v2.AppTestCase;
import com.torlavan.total.v2.R;
import com.torlavan.total.v2.ui.main.HomeActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MobilePaymentTest extends AppTestCase {

    /**
     * Set only by openPayment, so it stays null in tests that never open the payment screen, and
     * the teardown skips it then.
     */
    private ActivityController<MobilePaymentActivity> controller;

    /** The payment screen polls on a timer of its own until it stops: stop it, as leaving the screen does. */
    @After
    public void stopPolling() {
        // The lifecycle is run down in the same order as leaving the screen, so the polling stops
        // before the next test starts.
        if (controller != null) controller.pause().stop().destroy();
    }

    /** Opens the payment screen up to resumed; visible() (which idles the main looper) is left to the test. */
    private MobilePaymentActivity openPayment() {
        signIn();
        // Stops at resume without visible(). Because visible() idles the main looper, the first
        // status tasks are still queued when shownUntilFilled begins stepping through them.
        controller = Robolectric.buildActivity(MobilePaymentActivity.class).create().start().postCreate(null).resume();
        return controller.get();
    }

    /** Presses refresh until the pump reports the filling done and its details are shown. */
    public static void refreshUntilFilled(MobilePaymentActivity payment) {
        View progress = payment.findViewById(R.id.progressBar);
        // The progress bar going GONE marks the end of one status request, so each refresh waits
        // for it before checking the status view again.
        waitFor("the first status", () -> progress.getVisibility() == View.GONE);
        // There are at most five refreshes, and the loop stops early once view_status_3 is
        // visible. If it never appears, the txt_pay wait below is what fails the test.
        for (int i = 0; i < 5 && payment.findViewById(R.id.view_status_3).getVisibility() != View.VISIBLE; i++) {
            payment.findViewById(R.id.btn_refresh).performClick();
            waitFor("a status", () -> progress.getVisibility() == View.GONE);
        }
        // The amount text is filled after the third status shows, so the test waits for it
        // separately.
        waitFor("the filling info", () -> text(payment, R.id.txt_pay).length() > 0);
    }


    /**
     * Runs the main looper one task at a time until the filling info is shown, noting each status
     * view that becomes the visible one and each toast, in turn.
     */
    private static List<String> shownUntilFilled(MobilePaymentActivity payment) {
        List<String> shown = new ArrayList<>();
        int[] views = {R.id.view_status_1, R.id.view_status_2, R.id.view_status_3};
        int toasts = 0;
        // Holds the name of the last status view recorded, so a view is added only when it newly
        // becomes the visible one, not on every task during which it stays visible.
        String visible = null;
        // A 30-second wall-clock limit, and the error message lists everything seen so far to show
        // where the sequence stopped.
        long end = System.currentTimeMillis() + 30_000;
        while (text(payment, R.id.txt_pay).isEmpty()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out; shown " + shown);
            // When no main-looper task is due, the loop sleeps briefly so results from work on
            // other threads can be posted, instead of spinning.
            if (shadowOf(Looper.getMainLooper()).isIdle()) {
                try { Thread.sleep(10); } catch (InterruptedException e) { throw new AssertionError(e); }
                continue;
            }
            // Running a single task before each check lets a status that is shown and replaced
            // within one idle still be recorded.
            shadowOf(Looper.getMainLooper()).runOneTask();
            for (int id : views) {
                String name = payment.getResources().getResourceEntryName(id);
                if (payment.findViewById(id).getVisibility() == View.VISIBLE && !name.equals(visible)) {
                    visible = name;
                    shown.add(name);
                }
            }
            // Compares the toast count with the last count seen. If several toasts appear in one
            // task, only the latest text is recorded.
            if (ShadowToast.shownToastCount() > toasts) {
                toasts = ShadowToast.shownToastCount();
                shown.add(ShadowToast.getTextOfLatestToast());
            }
        }
        return shown;
    }

    @Test
    public void introNextRemembersItAndOpensPayment() {
        signIn();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.mobile_payment).performClick();
        MobilePaymentIntro intro = launch(nextStarted(home));
        intro.findViewById(R.id.btn_payment_next).performClick();
        // Pressing next on the intro stores 1 under "mobilePaymentIntro" before the payment screen
        // starts.
        assertEquals(1, (int) Hawk.get("mobilePaymentIntro"));
        assertEquals(MobilePaymentActivity.class.getName(), nextStarted(intro).getComponent().getClassName());
    }

    @Test
    public void pumpRunShowsEachStateThenThePaymentEndsUnpaid() {
        MobilePaymentActivity payment = openPayment();
        // The expected order is status 1, then status 2, then a toast, then status 3.
        assertEquals(Arrays.asList("view_status_1", "view_status_2", "Ba\u011flant\u0131 hatas\u0131", "view_status_3"),
                shownUntilFilled(payment));
        controller.visible();
        RecyclerView plates = payment.findViewById(R.id.recycler_view);
        waitFor("the plates strip", () -> plates.getAdapter() != null);
        // Two plates are in the strip, and the plate item row is visible.
        assertEquals(2, plates.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, payment.findViewById(R.id.rlt_item_plate).getVisibility());
        // The amounts use a comma as the decimal separator, and the date must match the dd.MM.yyyy
        // HH:mm pattern.
        assertEquals("1705,39", text(payment, R.id.txt_pay));
        assertEquals("40,25", text(payment, R.id.txt_lt));
        assertEquals("01ABC123", text(payment, R.id.txt_plate));
        assertEquals("SEYHAN \u0130STASYONU", text(payment, R.id.txt_station));
        assertEquals("Kur\u015funsuz Benzin 95", text(payment, R.id.txt_prod));
        assertTrue(text(payment, R.id.txt_date).matches("\\d\\d\\.\\d\\d\\.\\d{4} \\d\\d:\\d\\d"));

        // This payment run ends in a toast, and the pay button is enabled again afterwards.
        payment.findViewById(R.id.btn_payment).performClick();
        waitFor("the payment to end", () -> "\u0130\u015flemi \u0130ptal Ettiniz".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue("pay again", payment.findViewById(R.id.btn_payment).isEnabled());
    }

    @Test
    public void failedTokenLeavesThePaymentToTryAgain() {
        MobilePaymentActivity payment = openPayment();
        controller.visible();
        refreshUntilFilled(payment);
        // Only the token request is made to fail, after the filling is already shown. The test
        // then checks for a server-error toast and that the pay button is enabled again.
        backend.fail("POST", "/MobilePayment/CreateBKMToken");
        payment.findViewById(R.id.btn_payment).performClick();
        waitForCalls();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Sunucu Ba\u011flant\u0131 Hatas\u0131"));
        assertTrue("pay again", payment.findViewById(R.id.btn_payment).isEnabled());
    }

    @Test
    public void cancelSendsThePaymentToTheStationOnce() {
        MobilePaymentActivity payment = openPayment();
        controller.visible();
        refreshUntilFilled(payment);
        // The first cancel shows a toast and returns to HomeActivity.
        payment.findViewById(R.id.btn_payment_cancel).performClick();
        waitFor("the cancel", () -> ShadowToast.getTextOfLatestToast().startsWith("\u00d6demenizi istasyonda"));
        assertEquals(HomeActivity.class.getName(), nextStarted(payment).getComponent().getClassName());

        // Pressing cancel a second time on the same screen ends with a different toast, so the
        // cancel is sent only once.
        payment.findViewById(R.id.btn_payment_cancel).performClick();
        waitFor("the second cancel", () -> "\u0130ptal \u0130\u015flemi Ba\u015far\u0131s\u0131z".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void platesFromThePaymentScreen() {
        MobilePaymentActivity payment = openPayment();
        controller.visible();
        payment.findViewById(R.id.fab).performClick();
        // The main-looper clock is advanced 500 ms before the started intent is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        Intent next = nextStarted(payment);
        assertEquals(MobilePaymentPlate.class.getName(), next.getComponent().getClassName());
        MobilePaymentPlate plates = launch(next);
        RecyclerView list = plates.findViewById(R.id.recycler_payment_plate);
        // The member starts with two plates.
        waitFor("the plates", () -> list.getAdapter().getItemCount() == 2);

        // A plate with spaces and lower-case letters is refused in the dialog itself. The dialog
        // stays open with an error on its input, and no request is made.
        Dialog dialog = addPlate(plates, "34 ab 1234");
        assertTrue("a plate with spaces is refused", dialog.isShowing());
        assertEquals("Plaka Format\u0131 Uyumsuz", ((EditText) dialog.findViewById(R.id.input_edt_item)).getError().toString());
        dialog.dismiss();
        // The same plate written without spaces is already registered, so it is refused with a
        // toast, and the list is reloaded back to two.
        addPlate(plates, "34AB1234");
        waitFor("the duplicate refused", () -> "Bu plaka zaten kay\u0131tl\u0131.".equals(ShadowToast.getTextOfLatestToast()));
        waitFor("the reload", () -> list.getAdapter().getItemCount() == 2);
        // A new plate makes three, and a fourth add is refused at once with a toast, because three
        // plates is the limit.
        addPlate(plates, "06ABC12");
        waitFor("the third plate", () -> list.getAdapter().getItemCount() == 3);
        assertEquals("Plaka eklendi.", ShadowToast.getTextOfLatestToast());
        plates.findViewById(R.id.add_plates).performClick();
        assertEquals("Bir araca ait maksimum 3 adet plaka girebilirsiniz", ShadowToast.getTextOfLatestToast());

        // A measure spec of 0 is UNSPECIFIED, which is enough to create the rows before the first
        // row's delete button is read.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        list.getChildAt(0).findViewById(R.id.btn_delete).performClick();
        // Delete asks for confirmation in an AlertDialog, and only its positive button removes the
        // plate.
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor("the delete", () -> "Plaka kald\u0131r\u0131ld\u0131.".equals(ShadowToast.getTextOfLatestToast()));
        // After the delete, the payment screen is started again with FLAG_ACTIVITY_CLEAR_TASK.
        Intent again = nextStarted(plates);
        assertEquals(MobilePaymentActivity.class.getName(), again.getComponent().getClassName());
        assertTrue((again.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }

    /** Taps add, types the plate into the dialog and confirms; the dialog is returned. */
    private static Dialog addPlate(MobilePaymentPlate plates, String plate) {
        plates.findViewById(R.id.add_plates).performClick();
        waitFor("the plate dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.input_edt_item)).setText(plate);
        dialog.findViewById(R.id.btn_close).performClick();
        return dialog;
    }
}
