/*
 * Drives the station search screen through Robolectric and checks what the list shows and what a
 * tapped row opens. Before each test, a fixed position is put into Hawk under "lat" and "lng". The
 * first test reaches the search screen from the map's search button and types queries of different
 * lengths and letter cases. The second test opens the screen with a service filter and checks the
 * row order and which row opens which station. The row helpers lay the RecyclerView out before
 * every lookup, so rows can be read right after the adapter changes.
 */
package com.torlavan.total.v2.ui.map;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.orhanobut.hawk.Hawk;
import com.torlavan.total.v2.AppTestCase;
import com.torlavan.total.v2.R;
import com.torlavan.total.v2.ui.main.MapActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

public class MapSearchActivityTest extends AppTestCase {

    @Before
    public void atKadikoy() {
        // The second test expects KADIKÖY rows first and SEYHAN last, so its expected order
        // depends on this position.
        Hawk.put("lat", 40.9900);
        Hawk.put("lng", 29.0300);
    }

    /** Lays the list out so that its rows exist, then gives row i's first line. */
    private static View row(RecyclerView list, int i) {
        // A RecyclerView creates child views only during layout, so it is measured and laid out
        // with EXACTLY specs before getChildAt. The index counts laid-out children, not adapter
        // positions, so i must be a row that fits in the 1080 by 1920 area.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.getChildAt(i);
    }

    private static String city(RecyclerView list, int i) {
        return ((TextView) row(list, i).findViewById(R.id.txt_title1)).getText().toString();
    }

    private static String district(RecyclerView list, int i) {
        return ((TextView) row(list, i).findViewById(R.id.txt_title2)).getText().toString();
    }

    @Test
    public void searchFindsStationsFromTheThirdCharacter() {
        MapActivity map = launch(new Intent(RuntimeEnvironment.getApplication(), MapActivity.class));
        map.findViewById(R.id.fab_search).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        MapSearchActivity search = launch(nextStarted(map));
        RecyclerView list = search.findViewById(R.id.recycler_view);
        EditText query = search.findViewById(R.id.edt_search);
        // the whole list has come once the search answers typing
        waitFor("the station list", () -> {
            // The text is set again on every check, so the query is applied once the list has
            // loaded rather than only before it arrives.
            query.setText("ank");
            return list.getAdapter() != null;
        });
        // The three letters of "ank" match three stations, and ANKARA is the first row.
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("ANKARA", city(list, 0));

        // Two characters hide the list (GONE) instead of filtering it, which is why the first
        // query needed three.
        query.setText("ka");
        assertEquals(View.GONE, list.getVisibility());
        // An all-capitals query and a mixed-case one each give the same single match.
        query.setText("BORNOVA");
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(1, list.getAdapter().getItemCount());
        query.setText("Bornova");
        assertEquals("as a name is written", 1, list.getAdapter().getItemCount());
        row(list, 0).performClick();
        Intent opened = nextStarted(search);
        assertEquals(MapActivity.class.getName(), opened.getComponent().getClassName());
        // The tapped row's station id and a distance of "-" are carried to the map in the intent
        // extras.
        assertEquals(10, opened.getIntExtra("send_id", 0));
        assertEquals("-", opened.getStringExtra("send_distance"));
    }

    @Test
    public void filterListsOnlyStationsWithEveryServiceNearestFirst() {
        Intent filtered = new Intent(RuntimeEnvironment.getApplication(), MapSearchActivity.class)
                .putExtra("send_array", new int[] {0, 2, 5}); // placeholder, car wash, ATM
        MapSearchActivity search = launch(filtered);
        RecyclerView list = search.findViewById(R.id.recycler_view);
        waitFor("the filtered list", () -> list.getAdapter() != null);
        // The img_red marker is visible while a service filter is in effect.
        assertEquals(View.VISIBLE, search.findViewById(R.id.img_red).getVisibility());
        // Five stations offer all three requested services, and the rows are grouped by district
        // in the asserted order.
        assertEquals(5, list.getAdapter().getItemCount());
        assertEquals("KADIKÖY", district(list, 0));
        assertEquals("KADIKÖY", district(list, 1));
        assertEquals("ÇANKAYA", district(list, 2));
        assertEquals("ÇANKAYA", district(list, 3));
        assertEquals("SEYHAN", district(list, 4));

        // Row 2 is the first ÇANKAYA row, and it opens station 4.
        row(list, 2).performClick();
        Intent opened = nextStarted(search);
        assertEquals(4, opened.getIntExtra("send_id", 0)); // Eskişehir Yolu, west of Kızılay
        assertEquals("-", opened.getStringExtra("send_distance"));

        ((EditText) search.findViewById(R.id.edt_search)).setText("Kadıköy");
        // Typing a district name narrows the filtered list further, to the two KADIKÖY rows.
        assertEquals("as a name is written", 2, list.getAdapter().getItemCount());
    }
}
