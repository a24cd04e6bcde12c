/*
 * Tests the station filter: choosing service cards, sending their ids to the search screen,
 * reopening the filter from the search with the choice restored, and clearing it. The search array
 * always begins with a 0 that survives clearing, followed by the ids of the chosen services. The
 * "send_status" extra tells the filter where it was opened from, "0" from the map and "1" from the
 * search. A failed service request must show the screen's own toast.
 */
package com.torlavan.total.v2.ui.map;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.orhanobut.hawk.Hawk;
import com.torlavan.total.v2.AppTestCase;
import com.torlavan.total.v2.R;
import com.torlavan.total.v2.model.mappojo.StationProp;
import com.torlavan.total.v2.ui.main.MapActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.List;

public class MapFilterActivityTest extends AppTestCase {

    @Before
    public void atKadikoy() {
        // The map and search screens read the stored coordinates rather than a device fix.
        Hawk.put("lat", 40.9900);
        Hawk.put("lng", 29.0300);
    }

    /** The service card with this name, once the list is laid out. */
    private static View card(MapFilterActivity filter, String name) {
        // A 1920-high layout makes room for all eight cards, so a card missing from the children
        // means it is missing from the list.
        RecyclerView list = filter.findViewById(R.id.recycler_view);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        for (int i = 0; i < list.getChildCount(); i++) {
            View card = list.getChildAt(i);
            if (((TextView) card.findViewById(R.id.txt)).getText().toString().equals(name)) return card;
        }
        throw new AssertionError("no card " + name);
    }

    private static List<StationProp.Result> services(MapFilterActivity filter) {
        // Reads the filter's private "list" field, whose items carry the selection flags the tests
        // check.
        return ReflectionHelpers.getField(filter, "list");
    }

    /** Taps FİLTRELE and gives the ids sent to the search. */
    private static int[] sent(MapFilterActivity filter) {
        // The filter text starts the search only after a looper turn, hence the idle before
        // reading the intent.
        filter.findViewById(R.id.txt_filter).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent search = nextStarted(filter);
        assertEquals(MapSearchActivity.class.getName(), search.getComponent().getClassName());
        return search.getIntArrayExtra("send_array");
    }

    @Test
    public void chosenServicesGoToTheSearch() {
        MapActivity map = launch(new Intent(RuntimeEnvironment.getApplication(), MapActivity.class));
        map.findViewById(R.id.txt_filter).performClick();
        // The map opens the filter after a delay, so a second of looper time passes before the
        // intent is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent opened = nextStarted(map);
        assertEquals("0", opened.getStringExtra("send_status"));
        MapFilterActivity filter = launch(opened);
        waitFor("the services", () -> ((RecyclerView) filter.findViewById(R.id.recycler_view)).getAdapter() != null);
        assertEquals(8, services(filter).size());

        card(filter, "Oto Yıkama").performClick();
        card(filter, "Market").performClick();
        card(filter, "ATM").performClick();
        card(filter, "Market").performClick(); // changed my mind
        // Market's second tap unselects it, leaving car wash (2) and ATM (5) after the leading 0.
        assertArrayEquals(new int[] {0, 2, 5}, sent(filter));
    }

    @Test
    public void clearingKeepsThePlaceholder() {
        MapSearchActivity search = launch(new Intent(RuntimeEnvironment.getApplication(), MapSearchActivity.class)
                .putExtra("send_array", new int[] {0, 2, 5}));
        waitFor("the filtered list", () -> ((RecyclerView) search.findViewById(R.id.recycler_view)).getAdapter() != null);
        search.findViewById(R.id.fab).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent opened = nextStarted(search);
        assertEquals("1", opened.getStringExtra("send_status"));
        MapFilterActivity filter = launch(opened);
        waitFor("the services", () -> ((RecyclerView) filter.findViewById(R.id.recycler_view)).getAdapter() != null);
        // Restored ids 2 and 5 land on list positions 1 and 4, one below each id.
        assertTrue("car wash restored", services(filter).get(1).isSelected());
        assertTrue("ATM restored", services(filter).get(4).isSelected());

        Snackbar offer = ReflectionHelpers.getField(filter, "snackbar");
        // The snackbar's action clears every selection, and a later tap on LPG gives {0, 3}, so
        // the leading 0 stays.
        offer.getView().findViewById(R.id.snackbar_action).performClick();
        for (StationProp.Result service : services(filter)) {
            assertTrue(service.getName(), !service.isSelected());
        }
        card(filter, "LPG").performClick();
        assertArrayEquals(new int[] {0, 3}, sent(filter));
    }

    @Test
    public void serverErrorShowsTheScreensMessage() {
        // Making this one endpoint fail is enough to make the filter screen show its load-failure
        // toast.
        backend.fail("GET", "/Station/GetParentStationParameters");
        launch(new Intent(RuntimeEnvironment.getApplication(), MapFilterActivity.class).putExtra("send_status", "0"));
        waitForCalls();
        assertEquals("Filtreleme Seçenekleri Yüklenemedi!", ShadowToast.getTextOfLatestToast());
    }
}
