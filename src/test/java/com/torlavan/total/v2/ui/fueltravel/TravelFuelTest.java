/*
 * Tests for the trip-cost flow: picking a fuel on TravelFuelActivity, choosing origin and
 * destination districts on TravelFuelAvergeActivity to get a distance, and pricing the trip on
 * TravelFuelAnalyseResultActiviy. The chosen fuel and the origin city pass between screens through
 * the static fields prodcutTypes and fuelCityNames. The distance and other choices travel as
 * intent extras. Statics outlive each test, so resetTrip puts them back first. pick and choose
 * drive the city and district dialog through its autocomplete box.
 */
package com.torlavan.total.v2.ui.fueltravel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.AutoCompleteTextView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.torlavan.total.v2.AppTestCase;
import com.torlavan.total.v2.R;
import com.torlavan.total.v2.ui.main.HomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class TravelFuelTest extends AppTestCase {

    @Before
    public void resetTrip() {
        // the statics' start values
        TravelFuelActivity.prodcutTypes = 5;
        // fuelCityNames is the origin city the result screen prices at, so a value left by one
        // test would change the next test's cost.
        TravelFuelAvergeActivity.fuelCityNames = "ADANA";
    }

    @Test
    public void homeTripCardPicksAFuel() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.card_travel).performClick();
        // The trip card starts the fuel picker.
        TravelFuelActivity fuels = launch(nextStarted(home));
        fuels.findViewById(R.id.image_item_3).performClick();
        Intent next = nextStarted(fuels);
        assertEquals(TravelFuelAvergeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Kursunsuz", next.getStringExtra("send"));
        // The tap also sets the static product value that later screens read.
        assertEquals(20, TravelFuelActivity.prodcutTypes);
    }

    @Test
    public void fromAndToDistrictsGiveTheDistance() {
        TravelFuelActivity fuels = Robolectric.buildActivity(TravelFuelActivity.class).setup().get();
        fuels.findViewById(R.id.image_item_1).performClick();
        TravelFuelAvergeActivity trip = launch(nextStarted(fuels));

        trip.findViewById(R.id.img_fuel_type).performClick();
        waitFor("the product dialog", () -> ShadowDialog.getLatestDialog() != null);
        // The product dialog's subtitle must come out as plain text with a line break.
        TextView info = ShadowDialog.getLatestDialog().findViewById(R.id.item_subtitle);
        assertEquals("the document as plain text", "Motorin Excellium\nOrtalama tüketimi aracınızın kullanım kılavuzunda bulabilirsiniz.",
                info.getText().toString());

        trip.findViewById(R.id.view_from).performClick();
        // City labels carry a number prefix, and the district is picked from the same box
        // afterwards.
        pick("6 - ANKARA", "ÇANKAYA");
        trip.findViewById(R.id.view_to).performClick();
        pick("34 - İSTANBUL", "KADIKÖY");
        // The distance field is filled only once both ends are chosen.
        waitFor("the distance", () -> trip.distance != null);
        ((TextView) trip.findViewById(R.id.et_average_fuel)).setText("6.5");
        trip.findViewById(R.id.btn_calucate).performClick();

        Intent result = nextStarted(trip);
        assertEquals(TravelFuelAnalyseResultActiviy.class.getName(), result.getComponent().getClassName());
        // great-circle Çankaya - Kadıköy, whole km
        assertEquals(346.0, result.getDoubleExtra("send_distance", 0), 0.0);
        assertEquals("KADIKÖY", result.getStringExtra("send_way2_disct"));
        // The typed consumption is passed on as a string, unchanged.
        assertEquals("6.5", result.getStringExtra("send_lt"));
        // Picking the origin stores its city name without the number prefix.
        assertEquals("ANKARA", TravelFuelAvergeActivity.fuelCityNames);
    }

    @Test
    public void destinationPickedFirstStillGivesTheDistance() {
        TravelFuelAvergeActivity trip = launch(new Intent(RuntimeEnvironment.getApplication(), TravelFuelAvergeActivity.class)
                .putExtra("send", "Excellium"));
        // The destination is chosen first to show the order of picks does not matter.
        trip.findViewById(R.id.view_to).performClick();
        pick("34 - İSTANBUL", "KADIKÖY");
        trip.findViewById(R.id.view_from).performClick();
        pick("6 - ANKARA", "ÇANKAYA");
        waitFor("the distance", () -> trip.distance != null);
        assertEquals(346.0, trip.distance, 0.0);
    }

    @Test
    public void resultCostsTheTripAtTheOriginPrice() {
        TravelFuelAvergeActivity.fuelCityNames = "İZMİR";
        TravelFuelAnalyseResultActiviy result = launch(trip("Eurodiesel"));
        TextView pay = result.findViewById(R.id.tv_pay);
        // The cost text is set after the price loads, so its length is zero until then.
        waitFor("the cost", () -> pay.length() > 0);
        // 400 km at 6 l/100 km is 24 l, at KONAK's 6.77 TL
        assertEquals("162.48 ₺", pay.getText().toString());
        assertEquals("400.0 KM MESAFE", ((TextView) result.findViewById(R.id.tv_km)).getText().toString());

        result.findViewById(R.id.btn_rety_calculate).performClick();
        assertEquals(TravelFuelActivity.class.getName(), nextStarted(result).getComponent().getClassName());
        // Retry returns to the fuel picker and closes the result screen.
        assertTrue(result.isFinishing());
    }

    @Test
    public void unpricedCityFallsBackToTheBuiltInPrice() {
        // With the city removed from the backend, no price is found for it.
        backend.store().cities.removeIf(city -> city.name.equals("İZMİR"));
        TravelFuelAvergeActivity.fuelCityNames = "İZMİR";
        TravelFuelAnalyseResultActiviy result = launch(trip("Eurodiesel"));
        TextView pay = result.findViewById(R.id.tv_pay);
        waitFor("the cost", () -> pay.length() > 0);
        // The fallback price works out at 125.52 / 24 = 5.23 per litre.
        assertEquals("125.52 ₺", pay.getText().toString());
    }

    /** What TravelFuelAvergeActivity sends for a 400 km trip at 6 l/100 km. */
    private static Intent trip(String type) {
        // The city extras keep a leading space, matching the code's doc above.
        return new Intent(RuntimeEnvironment.getApplication(), TravelFuelAnalyseResultActiviy.class)
                .putExtra("send_distance", 400.0).putExtra("send_lt", "6").putExtra("send", type)
                .putExtra("send_way1_city", " İZMİR").putExtra("send_way1_disct", "KONAK")
                .putExtra("send_way2_city", " ANKARA").putExtra("send_way2_disct", "ÇANKAYA");
    }

    /** Types into the open picker and chooses the city, then the district. */
    private static void pick(String city, String district) {
        // The latest dialog is the picker opened by the caller's preceding click.
        Dialog dialog = ShadowDialog.getLatestDialog();
        AutoCompleteTextView box = dialog.findViewById(R.id.autoCompleteTextView1);
        // Choosing the city switches the same box's suggestions to that city's districts.
        choose(box, city);
        choose(box, district);
    }

    private static void choose(AutoCompleteTextView box, String item) {
        // Waits until the item is among the suggestions before typing it.
        waitFor(item + " on offer", () -> indexOf(box.getAdapter(), item) >= 0);
        box.setText(item);
        // Typing filters the suggestions until only the item is left.
        waitFor("the one suggestion", () -> box.getAdapter().getCount() == 1);
        box.showDropDown();
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = shadowOf(RuntimeEnvironment.getApplication()).getLatestListPopupWindow().getListView();
        // Clicking the popup's first and only row makes the selection.
        list.performItemClick(list.getChildAt(0), 0, 0);
        // Runs the work the selection queued on the main thread.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int indexOf(ListAdapter adapter, String item) {
        // The adapter is null before suggestions load, and -1 keeps the wait going.
        if (adapter == null) return -1;
        for (int i = 0; i < adapter.getCount(); i++) {
            // Items match on their exact toString text.
            if (adapter.getItem(i).toString().equals(item)) return i;
        }
        return -1;
    }
}
