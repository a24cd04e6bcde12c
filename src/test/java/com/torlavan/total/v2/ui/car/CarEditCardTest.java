/*
 * Tests the card editor for a vehicle's insurance, service and tyre cards. add() builds add-mode
 * intents, while an edit intent carries the card's current values as send_item extras. Dates are
 * entered through the real picker dialogs rather than typed, so the formatting path runs. After a
 * save, tests poll the backend's card list for the member. They check that wrong dates or a server
 * refusal keep the form usable, and that an edit replaces the card with the same id instead of
 * adding another.
 */
package com.torlavan.total.v2.ui.car;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.NumberPicker;

import com.torlavan.total.v2.R;
import com.torlavan.total.v2.backend.VehicleRoutes;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

public class CarEditCardTest extends CarTestCase {

    /**
     * Builds an add intent: send_info is the card type, and send_id and send_typeID are 0 because
     * no card exists yet.
     */
    private static Intent add(VehicleRoutes.Vehicle car, int info, String title) {
        return new Intent(RuntimeEnvironment.getApplication(), CarEditCard.class).putExtra("send_type", "add")
                .putExtra("send_info", info).putExtra("send_title", title).putExtra("send_id", 0)
                .putExtra("send_typeID", 0).putExtra("send_vecID", (int) car.id);
    }

    private static void type(CarEditCard edit, int id, String text) {
        ((EditText) edit.findViewById(id)).setText(text);
    }

    /** Taps a date input and picks the day in the ui.dialog.DatePickerDialog it opens. */
    private static void pickDate(CarEditCard edit, int id, int year, int month, int day) {
        tap(edit, id);
        // Picker months are zero-based, so updateDate(2026, 1, 5) is 5 February 2026 and the field
        // shows 05/02/2026.
        android.app.DatePickerDialog picker = (android.app.DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the main looper so the chosen date reaches the field before the next step.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void addsAKaskoCardWithItsDates() {
        VehicleRoutes.Vehicle car = seedVehicle(signIn().cardNo(), "");
        CarEditCard edit = launch(add(car, 1, "Kasko"));
        type(edit, R.id.input_edt_item, "AXA SIGORTA");
        type(edit, R.id.input_edt_item_2, "556677");
        pickDate(edit, R.id.input_edt_item_3, 2026, 1, 5);
        pickDate(edit, R.id.input_edt_item_4, 2027, 1, 5);
        type(edit, R.id.input_edt_item_5, "GENİŞ");
        assertEquals("05/02/2026", ((EditText) edit.findViewById(R.id.input_edt_item_3)).getText().toString());

        tap(edit, R.id.btn_car_save);
        // Polls until the backend holds exactly one card for the member.
        waitFor("the card", () -> VehicleRoutes.state(backend).cards(car.customerCardNo).size() == 1);
        VehicleRoutes.Extension kasko = VehicleRoutes.state(backend).cards(car.customerCardNo).get(0);
        assertEquals(Integer.valueOf(1), kasko.extensionType);
        assertEquals(car.id, kasko.vehicleId);
        assertEquals("AXA SIGORTA", kasko.companyName);
        assertEquals("556677", kasko.policeNo);
        assertEquals("05/02/2026", kasko.startDate);
        assertEquals("05/02/2027", kasko.endDate);
        assertEquals("GENİŞ", kasko.kaskoType);

        // As after a vehicle save, the return to the vehicle screen waits for three seconds of
        // looper time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(CarActivity.class.getName(), nextStarted(edit).getComponent().getClassName());
        assertTrue(edit.isFinishing());
    }

    @Test
    public void endBeforeStartIsRefused() {
        VehicleRoutes.Vehicle car = seedVehicle(signIn().cardNo(), "");
        CarEditCard edit = launch(add(car, 2, "Trafik Sigortası"));
        type(edit, R.id.input_edt_item, "ANADOLU");
        // Month 5 is June and month 4 is May, so the end (30 May 2026) lies before the start (1
        // June 2026); the check runs before any request, so the toast is already there.
        pickDate(edit, R.id.input_edt_item_3, 2026, 5, 1);
        pickDate(edit, R.id.input_edt_item_4, 2026, 4, 30);
        tap(edit, R.id.btn_car_save);
        assertEquals("Bitiş tarihi başlangıç tarihinden önce olamaz.", ShadowToast.getTextOfLatestToast());
        assertTrue(edit.findViewById(R.id.btn_car_save).isEnabled());
        assertTrue(VehicleRoutes.state(backend).cards(car.customerCardNo).isEmpty());
    }

    @Test
    public void aRefusedSaveLetsTheUserTryAgain() {
        // a card of a vehicle that the server no longer holds: it answers success false
        VehicleRoutes.Vehicle gone = new VehicleRoutes.Vehicle();
        gone.id = 5;
        signIn();
        CarEditCard dated = launch(add(gone, 2, "Trafik Sigortası"));
        type(dated, R.id.input_edt_item, "ANADOLU");
        pickDate(dated, R.id.input_edt_item_3, 2026, 4, 1);
        pickDate(dated, R.id.input_edt_item_4, 2027, 4, 1);
        // Both forms are opened before the loop; the service card (type 3) is given only its first
        // field and no dates, yet it still reaches the server and is refused.
        CarEditCard service = launch(add(gone, 3, "Bakım"));
        type(service, R.id.input_edt_item, "PERİYODİK");

        for (CarEditCard edit : new CarEditCard[] {dated, service}) {
            // Each pass clears the toasts so the wait sees this form's own refusal.
            ShadowToast.reset();
            tap(edit, R.id.btn_car_save);
            waitFor("the refusal", () -> ShadowToast.showedToast(edit.getString(R.string.tv_error)));
            assertTrue(edit.findViewById(R.id.btn_car_save).isEnabled());
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        }
    }

    @Test
    public void editsTheTyreCardWithTheMonthYearPicker() {
        VehicleRoutes.Vehicle car = seedVehicle(signIn().cardNo(), "");
        // The tyre card keeps its production date as month/year, 01/2019 here.
        VehicleRoutes.Extension tyres = seedCard(car, 4, "PIRELLI", "", "01/2019");
        CarEditCard edit = launch(new Intent(RuntimeEnvironment.getApplication(), CarEditCard.class)
                .putExtra("send_type", "save").putExtra("send_id", 1).putExtra("send_info", 4)
                .putExtra("send_title", "Lastik").putExtra("send_item1", "PIRELLI").putExtra("send_item2", "KIŞ")
                .putExtra("send_item3", "205/55 R16").putExtra("send_item4", "01/2019")
                .putExtra("send_typeID", (int) tyres.id).putExtra("send_vecID", (int) car.id));

        // The tyre date field opens a month-year dialog of two NumberPickers instead of a date
        // picker; month 3 and year 2020 give 03/2020.
        tap(edit, R.id.input_edt_item_4);
        android.support.v7.app.AlertDialog picker = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
        ((NumberPicker) picker.findViewById(R.id.picker_month)).setValue(3);
        ((NumberPicker) picker.findViewById(R.id.picker_year)).setValue(2020);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("03/2020", ((EditText) edit.findViewById(R.id.input_edt_item_4)).getText().toString());

        tap(edit, R.id.btn_car_save);
        // Polls the first stored card until its production date holds the new value.
        waitFor("the edit", () -> "03/2020".equals(VehicleRoutes.state(backend).cards(car.customerCardNo).get(0).yearOfProduction));
        List<VehicleRoutes.Extension> cards = VehicleRoutes.state(backend).cards(car.customerCardNo);
        assertEquals("replaced, not added", 1, cards.size());
        // The same id, with the season and size unchanged, shows the edit sent the prefilled
        // fields back along with the new date.
        assertEquals(tyres.id, cards.get(0).id);
        assertEquals("KIŞ", cards.get(0).season);
        assertEquals("205/55 R16", cards.get(0).properties);
    }
}
