/*
 * Drives the vehicle screen against the in-process backend. Each test seeds a signed-in member's
 * vehicle and some cards, opens the screen and waits for the asynchronous load. It then checks the
 * header, the card list and the intents that taps on a card start. Cards are read through their
 * view holders, so the rows must be laid out. A reminder tap opens a dialog whose choice is stored
 * under the Hawk key carAlarm and, for a lead time, becomes a calendar insert intent whose begin
 * time is counted back from the card's end date.
 */
package com.torlavan.total.v2.ui.car;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.provider.CalendarContract;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.orhanobut.hawk.Hawk;
import com.torlavan.total.v2.R;
import com.torlavan.total.v2.backend.VehicleRoutes;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * The 2000dp-tall screen keeps every card laid out, since findViewHolderForAdapterPosition finds
 * only laid-out rows and card() would otherwise return null.
 */
@Config(qualifiers = "w411dp-h2000dp")
public class CarActivityTest extends CarTestCase {

    private CarActivity openCar() {
        CarActivity car = launch(new Intent(RuntimeEnvironment.getApplication(), CarActivity.class));
        // The brand field stays empty until the vehicle request has answered, so its first text
        // marks the end of the load.
        waitFor("the vehicle", () -> ((TextView) car.findViewById(R.id.car_brand)).length() > 0);
        return car;
    }

    private static RecyclerView.ViewHolder card(CarActivity car, int position) {
        return ((RecyclerView) car.findViewById(R.id.recycler_view)).findViewHolderForAdapterPosition(position);
    }

    @Test
    public void showsTheVehicleAndItsFourCards() {
        VehicleRoutes.Vehicle vehicle = seedVehicle(signIn().cardNo(), "AAECAwQF");
        seedCard(vehicle, 1, "AXA", "01/02/2026", "01/02/2027");
        seedCard(vehicle, 4, "PIRELLI", "", "03/2024");
        CarActivity car = openCar();

        assertEquals("Renault", ((TextView) car.findViewById(R.id.car_brand)).getText().toString());
        assertEquals("CLIO", ((TextView) car.findViewById(R.id.car_mark)).getText().toString());
        assertEquals("2016", ((TextView) car.findViewById(R.id.car_year)).getText().toString());
        assertEquals("Otomatik", ((TextView) car.findViewById(R.id.car_gear)).getText().toString());
        assertEquals("AAECAwQF", Hawk.get("bannerImageCar"));
        RecyclerView list = car.findViewById(R.id.recycler_view);
        assertEquals(4, list.getAdapter().getItemCount());
        // saved kasko and tyres first, then the empty traffic insurance and service cards
        int[] types = {1, 1, 0, 0};
        // View type 1 is a saved card showing its values, 0 an empty card with an add button.
        for (int i = 0; i < 4; i++) assertEquals(types[i], list.getAdapter().getItemViewType(i));
        assertEquals("AXA", ((TextView) card(car, 0).itemView.findViewById(R.id.item1)).getText().toString());
        assertEquals("03/2024", ((TextView) card(car, 1).itemView.findViewById(R.id.item4)).getText().toString());

        // Position 2 is the empty card of type 2, so its add intent carries info 2, card id 0
        // because no card exists yet, and the seeded vehicle's id.
        card(car, 2).itemView.findViewById(R.id.item_car_add).performClick();
        Intent add = nextStarted(car);
        assertEquals(CarEditCard.class.getName(), add.getComponent().getClassName());
        assertEquals("add", add.getStringExtra("send_type"));
        assertEquals(2, add.getIntExtra("send_info", 0));
        assertEquals(0, add.getIntExtra("send_typeID", -1));
        assertEquals((int) vehicle.id, add.getIntExtra("send_vecID", 0));
    }

    @Test
    public void reminderOpensTheCalendarBeforeTheEndDate() {
        seedCard(seedVehicle(signIn().cardNo(), ""), 2, "AXA", "20/03/2026", "20/03/2027");
        CarActivity car = openCar();

        // The only seeded card is at position 0, and time3 is the three-day lead: 20 March 2027
        // minus 3 days gives 17 March 2027 as the start of the all-day event.
        card(car, 0).itemView.findViewById(R.id.item_alarm).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.time3).performClick();
        assertEquals("3", Hawk.get("carAlarm"));
        Intent insert = nextStarted(car);
        assertEquals(Intent.ACTION_INSERT, insert.getAction());
        assertEquals("vnd.android.cursor.item/event", insert.getType());
        assertTrue(insert.getBooleanExtra(CalendarContract.Events.ALL_DAY, false));
        assertEquals("Aracınızın Sigortasının Bitimine 3 Gün Kaldı", insert.getStringExtra(CalendarContract.Events.DESCRIPTION));
        assertEquals(new GregorianCalendar(2027, Calendar.MARCH, 17).getTimeInMillis(),
                insert.getLongExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, 0));

        // A second reminder dialog: time4 stores "4" under carAlarm but starts no calendar
        // activity.
        card(car, 0).itemView.findViewById(R.id.item_alarm).performClick();
        Dialog again = ShadowDialog.getLatestDialog();
        again.findViewById(R.id.time4).performClick();
        assertEquals("4", Hawk.get("carAlarm"));
        assertNull("removing opens no calendar", shadowOf(car).getNextStartedActivity());
    }

    /**
     * Opens the reminder dialog of the card at position, picks the option with view id lead, and
     * returns the begin time of the calendar intent this starts.
     */
    private static long reminder(CarActivity car, int position, int lead) {
        card(car, position).itemView.findViewById(R.id.item_alarm).performClick();
        ShadowDialog.getLatestDialog().findViewById(lead).performClick();
        return nextStarted(car).getLongExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, 0);
    }

    @Test
    public void remindersNearAMonthStartCountBackIntoThePreviousMonth() {
        VehicleRoutes.Vehicle vehicle = seedVehicle(signIn().cardNo(), "");
        seedCard(vehicle, 1, "AXA", "04/03/2026", "04/03/2027");
        seedCard(vehicle, 2, "AXA", "02/01/2026", "02/01/2027");
        CarActivity car = openCar();

        // Leads that cross a month or year: 4 March 2027 minus seven days is 25 February, and 2
        // January 2027 minus three days is 30 December 2026.
        assertEquals("a week before 4 March", new GregorianCalendar(2027, Calendar.FEBRUARY, 25).getTimeInMillis(),
                reminder(car, 0, R.id.time2));
        assertEquals("three days before 2 January", new GregorianCalendar(2026, Calendar.DECEMBER, 30).getTimeInMillis(),
                reminder(car, 1, R.id.time3));
    }
}
