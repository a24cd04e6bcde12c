/*
 * Drives the station map screen end to end, entering it from the home screen, from a plain intent,
 * or from an intent that names a station with "send_id" and "send_distance". Each test waits for
 * the station data to load, then checks the horizontal station list, the map markers and clustered
 * source, and the detail sheet with its service and campaign lists and call and route actions. The
 * helpers lay lists out so rows exist, read the detail sheet by id, and pull the map object out of
 * the activity by reflection. The setup places the device at a fixed fix, and the expected
 * distances such as "0.1" depend on it.
 */
package com.torlavan.total.v2.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mapbox.mapboxsdk.annotations.Marker;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource;
import com.orhanobut.hawk.Hawk;
import com.torlavan.total.v2.AppTestCase;
import com.torlavan.total.v2.R;
import com.torlavan.total.v2.model.mappojo.StationDetail;
import com.torlavan.total.v2.ui.campaign.CampaignDetailActivity;
import com.torlavan.total.v2.ui.campaign.CampaignRegisterActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

public class MapActivityTest extends AppTestCase {

    @Before
    public void atKadikoy() {
        // Grants both location permissions before any activity starts, so the screen can read the
        // last known GPS location set below instead of falling back.
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(40.9900);
        here.setLongitude(29.0300);
        // This last known location is what the nearest-first order and the "0.1 KM" distance to
        // the first station are computed from.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
    }

    /**
     * Reads the private "mapboxMap" field, so renaming that field in the activity breaks every
     * test that inspects markers or map sources.
     */
    private static MapboxMap map(MapActivity activity) {
        return ReflectionHelpers.getField(activity, "mapboxMap");
    }

    /** Lays the list out so that its rows exist, then gives row i. */
    static View row(RecyclerView list, int i) {
        // A RecyclerView has no child views until it is measured and laid out; without this,
        // getChildAt returns null even when the adapter has items.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 480);
        return list.getChildAt(i);
    }

    /** A tap on a bound view (ButterKnife lets one click through per looper turn). */
    private static void tap(View view) {
        view.performClick();
        // Draining the main looper ends the current turn, so a second tap on another view in the
        // same test is not dropped.
        shadowOf(Looper.getMainLooper()).idle();
    }


    /** A text of the detail sheet (the list rows use the same ids). */
    private static String detail(MapActivity map, int id) {
        // Searching from the detail sheet's root is needed because the list rows reuse these ids,
        // and a lookup from the activity root could return a list row's text instead.
        return ((TextView) map.findViewById(R.id.rlt_station_list_detail).findViewById(id)).getText().toString();
    }

    @Test
    public void mapLinkListsNearestStationsWithMarkersAndClusters() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // A guest reaches the map through the home screen's full station list link; the started
        // intent is captured and launched by hand.
        home.findViewById(R.id.txt_statsion_full).performClick();
        MapActivity map = launch(nextStarted(home));
        RecyclerView list = map.findViewById(R.id.recycler_view);
        waitFor("the station list", () -> list.getAdapter() != null);

        assertEquals(LinearLayoutManager.HORIZONTAL, ((LinearLayoutManager) list.getLayoutManager()).getOrientation());
        // Ten stations are expected both in the list and as markers below.
        assertEquals(10, list.getAdapter().getItemCount());
        View first = row(list, 0);
        assertEquals("KADIKÖY", ((TextView) first.findViewById(R.id.txt_title2)).getText().toString());
        // Both fields come from the fixed location in the setup: Kadıköy is the nearest station,
        // about 0.1 km away.
        assertEquals("0.1 KM", ((TextView) first.findViewById(R.id.txt_title4)).getText().toString());

        List<Marker> markers = map(map).getMarkers();
        assertEquals(10, markers.size());
        // The marker snippet ends with the station id, so "#6" is the same Kadıköy station that
        // the next test opens with send_id 6.
        assertTrue(markers.get(0).getSnippet().endsWith("#6"));
        // The clustered layer lives in a GeoJSON source named "earthquakes" that is loaded from
        // the coordinates endpoint rather than from the listed stations.
        GeoJsonSource clusters = (GeoJsonSource) map(map).getStyle().getSource("earthquakes");
        assertTrue(clusters.getUrl().endsWith("/Station/GetStationsCoordinates"));
        assertTrue(clusters.getOptions() != null);
    }

    @Test
    public void stationCardOpensTheDetailSheet() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The home screen's closest station card fills in only once its distance arrives, so
        // clicking earlier would open an intent without the station id.
        waitFor("the closest station card", () -> text(home, R.id.txt_km).equals("0.1"));
        home.findViewById(R.id.rlt_station_1).performClick();
        Intent opened = nextStarted(home);
        assertEquals(6, opened.getIntExtra("send_id", 0));
        MapActivity map = launch(opened);
        waitFor("the station detail", () -> detail(map, R.id.txt_title3).length() > 0);

        assertEquals("İSTANBUL", detail(map, R.id.txt_title1));
        assertEquals("KADIKÖY", detail(map, R.id.txt_title2));
        assertEquals("Kuşdili Cad. No:21 Kadıköy/İstanbul", detail(map, R.id.txt_title3));
        assertEquals("0.1", detail(map, R.id.txt_km));
        // A known distance shows the first route row; a marker tap, which has no distance, shows
        // rlt_rota2 instead.
        assertEquals(View.VISIBLE, map.findViewById(R.id.rlt_rota1).getVisibility());
        RecyclerView services = map.findViewById(R.id.recycler_view_hiz);
        assertEquals(4, services.getAdapter().getItemCount());
        RecyclerView campaigns = map.findViewById(R.id.recycler_view_camp);
        assertEquals(1, campaigns.getAdapter().getItemCount());

        // campaigns: the register prompt for a guest, the campaign for a member
        View campaign = row(campaigns, 0);
        // Campaign taps depend on the login state: with the default guest status the row opens the
        // register screen.
        campaign.performClick();
        assertEquals(CampaignRegisterActivity.class.getName(), nextStarted(map).getComponent().getClassName());
        // Setting the static status to "1" makes the same row act as a member's tap and open
        // campaign 31's detail.
        HomeActivity.LOGINSTATUS = "1";
        campaign.performClick();
        Intent detail = nextStarted(map);
        assertEquals(CampaignDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(31, detail.getIntExtra("send_id", 0));

        // The call button asks first with a dialog; only its positive button starts the dial
        // intent.
        tap(map.findViewById(R.id.call_station));
        AlertDialog call = (AlertDialog) ShadowDialog.getLatestDialog();
        call.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Intent dial = nextStarted(map);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals(Uri.parse("tel:02163460606"), dial.getData());

        tap(map.findViewById(R.id.card_rota));
        // The route intent carries the station's own coordinates as the destination, not the
        // device's fix.
        assertTrue(nextStarted(map).getData().toString().endsWith("daddr=40.9897,29.0312"));

        // Closing the sheet must swap the visible panel back to the list and reload the ten
        // stations.
        tap(map.findViewById(R.id.btn_close));
        assertEquals(View.VISIBLE, map.findViewById(R.id.rlt_station_list).getVisibility());
        assertEquals(View.GONE, map.findViewById(R.id.rlt_station_list_detail).getVisibility());
        RecyclerView list = map.findViewById(R.id.recycler_view);
        waitFor("the station list", () -> list.getAdapter() != null);
        assertEquals(10, list.getAdapter().getItemCount());
    }

    @Test
    public void listAndMarkerTapsOpenThatStation() {
        // These stored coordinates stand in for the home screen's fix when the map is opened
        // directly.
        Hawk.put("lat", 40.9900);
        Hawk.put("lng", 29.0300);
        MapActivity map = launch(new Intent(RuntimeEnvironment.getApplication(), MapActivity.class));
        RecyclerView list = map.findViewById(R.id.recycler_view);
        waitFor("the station list", () -> list.getAdapter() != null);
        // Row 1 is Göztepe, whose address begins with Bağdat and whose distance shows as "3.0".
        row(list, 1).performClick(); // Göztepe, 3.0 km away
        waitFor("the station detail", () -> detail(map, R.id.txt_title3).startsWith("Bağdat"));
        assertEquals("3.0", detail(map, R.id.txt_km));
        assertEquals(View.GONE, map.findViewById(R.id.rlt_station_list).getVisibility());

        // Marker 2's snippet id is 8, the Beşiktaş station.
        Marker besiktas = map(map).getMarkers().get(2);
        assertTrue(besiktas.getSnippet().endsWith("#8"));
        map(map).clickMarker(besiktas);
        waitFor("the tapped station", () -> detail(map, R.id.txt_title2).equals("BEŞİKTAŞ"));
        assertEquals("no distance for a marker", View.VISIBLE, map.findViewById(R.id.rlt_rota2).getVisibility());
        assertEquals(View.GONE, map.findViewById(R.id.rlt_rota1).getVisibility());
        // Switching stations must replace the campaign list; Göztepe had one, Beşiktaş has none,
        // so a stale adapter would fail here.
        assertEquals("Göztepe's campaign is gone", 0, ((RecyclerView) map.findViewById(R.id.recycler_view_camp)).getAdapter().getItemCount());
        assertEquals(View.GONE, map.findViewById(R.id.txt2).getVisibility());
    }

    @Test
    public void pushOpensTheStationWithoutAStoredFix() {
        // A push opens the map with a station id and "-" as its distance, without the stored
        // coordinates the other tests put in Hawk.
        Intent push = new Intent(RuntimeEnvironment.getApplication(), MapActivity.class)
                .putExtra("send_id", Integer.valueOf(9)).putExtra("send_distance", "-");
        MapActivity map = launch(push);
        waitFor("the station detail", () -> detail(map, R.id.txt_title2).equals("KONAK"));
        assertEquals(View.VISIBLE, map.findViewById(R.id.rlt_rota2).getVisibility());
    }

    @Test
    public void stationFromOutsideClosesToTheListMoreThanOnce() {
        Hawk.put("lat", 40.9900);
        Hawk.put("lng", 29.0300);
        // Opens a station directly, then closes to the list, picks another and closes again,
        // covering the path where the list was never built before the first close.
        MapActivity map = launch(new Intent(RuntimeEnvironment.getApplication(), MapActivity.class)
                .putExtra("send_id", Integer.valueOf(6)).putExtra("send_distance", "0.1"));
        waitFor("the station detail", () -> detail(map, R.id.txt_title2).equals("KADIKÖY"));
        RecyclerView list = map.findViewById(R.id.recycler_view);
        tap(map.findViewById(R.id.btn_close));
        waitFor("the station list", () -> list.getAdapter() != null);
        row(list, 1).performClick();
        waitFor("the station detail", () -> detail(map, R.id.txt_title3).startsWith("Bağdat"));
        tap(map.findViewById(R.id.btn_close));
        waitForCalls();
        // A null latest dialog means neither close raised an error dialog, and the cluster source
        // must still exist afterwards.
        assertEquals("no error", null, ShadowDialog.getLatestDialog());
        assertTrue(map(map).getStyle().getSource("earthquakes") != null);
    }

    @Test
    public void serviceWithoutAPictureShowsNone() {
        MapActivity map = launch(new Intent(RuntimeEnvironment.getApplication(), MapActivity.class)
                .putExtra("send_id", Integer.valueOf(6)).putExtra("send_distance", "-"));
        RecyclerView services = map.findViewById(R.id.recycler_view_hiz);
        waitFor("the services", () -> services.getAdapter() != null);
        // Reads the services behind the adapter by reflection and blanks the first one's image,
        // then rebinds only that row.
        List<StationDetail.StationParametersByStation> items = ReflectionHelpers.getField(map, "listWork");
        ReflectionHelpers.setField(items.get(0), "image", ""); // as the server may send it
        services.getAdapter().notifyItemChanged(0);
        // An empty image must leave the row's ImageView without a drawable rather than showing a
        // picture.
        assertEquals(null, ((ImageView) row(services, 0).findViewById(R.id.img)).getDrawable());
    }

    @Test
    public void locationUpdatesEndWithTheScreen() {
        ActivityController<MapActivity> screen = Robolectric.buildActivity(MapActivity.class).setup();
        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // Waits until the screen has requested location updates from at least one provider, so the
        // zero count after destroy means they were removed.
        waitFor("location updates", () -> updates(locations) > 0);
        waitForCalls();
        screen.pause().stop().destroy();
        assertEquals(0, updates(locations));
    }

    /**
     * Sums the pending update requests over every provider the LocationManager reports, so a
     * listener left on any one provider keeps the total above zero.
     */
    private static int updates(LocationManager locations) {
        int count = 0;
        for (String provider : locations.getAllProviders()) {
            count += shadowOf(locations).getLocationRequests(provider).size();
        }
        return count;
    }
}
