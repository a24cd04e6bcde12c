/*
 * Shows fuel stations on a Mapbox map, with a bottom sheet that switches between a list of
 * stations near a stored location and one station's detail. onCreate sets up the views and asks
 * for the map; onMapReady loads a style, then either loads the nearby list with clustered layers
 * (no intent extras) or opens one station straight away from the extras "send_id" and
 * "send_distance". Both Retrofit callbacks update views on arrival, and loadStationDetail stores
 * the station's coordinates and phone in fields that the camera, route and call handlers read
 * later. The status field records the mode (0 list, 1 detail), and the bottom-sheet callback reads
 * it to choose where the camera goes.
 */
package com.torlavan.total.v2.ui.main;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.blogspot.atifsoftwares.animatoolib.Animatoo;
import com.mapbox.android.core.location.LocationEngine;
import com.mapbox.android.core.location.LocationEngineCallback;
import com.mapbox.android.core.location.LocationEngineProvider;
import com.mapbox.android.core.location.LocationEngineRequest;
import com.mapbox.android.core.location.LocationEngineResult;
import com.mapbox.android.core.permissions.PermissionsListener;
import com.mapbox.android.core.permissions.PermissionsManager;
import com.mapbox.mapboxsdk.Mapbox;
import com.mapbox.mapboxsdk.annotations.Icon;
import com.mapbox.mapboxsdk.annotations.IconFactory;
import com.mapbox.mapboxsdk.annotations.Marker;
import com.mapbox.mapboxsdk.annotations.MarkerOptions;
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.location.LocationComponent;
import com.mapbox.mapboxsdk.location.modes.CameraMode;
import com.mapbox.mapboxsdk.location.modes.RenderMode;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.OnMapReadyCallback;
import com.mapbox.mapboxsdk.maps.Style;
import com.mapbox.mapboxsdk.style.expressions.Expression;
import com.mapbox.mapboxsdk.style.layers.CircleLayer;
import com.mapbox.mapboxsdk.style.layers.PropertyFactory;
import com.mapbox.mapboxsdk.style.layers.SymbolLayer;
import com.mapbox.mapboxsdk.style.sources.GeoJsonOptions;
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource;
import com.mlsdev.animatedrv.AnimatedRecyclerView;
import com.torlavan.total.v2.App;
import com.torlavan.total.v2.R;
import com.torlavan.total.v2.adapter.OnStationClickListener;
import com.torlavan.total.v2.adapter.StationAdapter;
import com.torlavan.total.v2.adapter.StationCampaignAdapter;
import com.torlavan.total.v2.adapter.StationWorkAdapter;
import com.torlavan.total.v2.model.mappojo.ClosestStation;
import com.torlavan.total.v2.model.mappojo.StationDetail;
import com.torlavan.total.v2.network.api.StationApi;
import com.torlavan.total.v2.ui.map.MapFilterActivity;
import com.torlavan.total.v2.ui.map.MapSearchActivity;
import com.orhanobut.hawk.Hawk;

import es.dmoral.toasty.Toasty;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import ly.count.android.sdk.Countly;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import static com.mapbox.mapboxsdk.style.expressions.Expression.all;
import static com.mapbox.mapboxsdk.style.expressions.Expression.division;
import static com.mapbox.mapboxsdk.style.expressions.Expression.get;
import static com.mapbox.mapboxsdk.style.expressions.Expression.gte;
import static com.mapbox.mapboxsdk.style.expressions.Expression.has;
import static com.mapbox.mapboxsdk.style.expressions.Expression.literal;
import static com.mapbox.mapboxsdk.style.expressions.Expression.lt;
import static com.mapbox.mapboxsdk.style.expressions.Expression.toNumber;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.textAllowOverlap;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.textColor;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.textField;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.textIgnorePlacement;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.textSize;

/**
 * Serves as its own location-engine callback (onSuccess, onFailure), map-ready callback and
 * permission listener, so engine and permission results come back to the methods below.
 */
public class MapActivity extends AppCompatActivity implements LocationEngineCallback<LocationEngineResult>,
        MapboxMap.OnMapClickListener, OnMapReadyCallback, PermissionsListener {

    /**
     * Target of the circular reveal when search is opened; the filter reveal animates
     * layoutBottomSheet instead.
     */
    CoordinatorLayout container;
    LottieAnimationView lottieAnimationView, lottieAnimationView2;
    private MapView mapView;
    /**
     * The loaded map style, set once the style callback in onMapReady runs; it stays null until
     * then, and onclickClose reuses it to reload the list.
     */
    Style styles;
    private MapboxMap mapboxMap;
    private Location originLocation;
    private LocationEngine locationEngine;
    private PermissionsManager permissionsManager;
    /**
     * detailMarker is the pin of the open station; it is removed before each new detail request
     * and when the detail is closed.
     */
    private Marker marker, detailMarker;
    private IconFactory iconFactory;
    /**
     * The resources behind these icons differ between list mode and detail mode, and each mode's
     * set is assigned in onMapReady.
     */
    private Icon icon, icon2, icon3;
    private LatLng latLngPoint, latLngDetail;
    List<ClosestStation.Result> listMap;
    StationAdapter adapter;
    RecyclerView recyclerViewCamp, recyclerViewWork;
    RelativeLayout rltList, rltListDetail;
    TextView txt2, txtKm, txtFilter, txtTitle1, txtTitle2, txtTitle3;
    /**
     * Empty until a station detail arrives, so the call dialog and the dial intent use whatever
     * number was loaded last.
     */
    String phone = "";
    int[] pointArray;
    List<StationDetail.StationParametersByStation> listWork;
    RelativeLayout layoutBottomSheet, rltRota1, rltRota2;
    BottomSheetBehavior sheetBehavior;
    List<StationDetail.CampaignsByStation> list;
    /**
     * lat and lng come from Hawk in initView; destLat and destLng are filled only by a station
     * detail response.
     */
    double lat = 0, destLat = 0, lng = 0, destLng = 0;
    /**
     * 1 while a station detail is shown or loading, 0 in list mode; both the sheet callback and
     * onclickClose depend on it.
     */
    int status = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The Mapbox instance is set up before setContentView, because inflating the layout
        // creates the MapView.
        Mapbox.getInstance(this, getString(R.string.access_token));
        setContentView(R.layout.activity_map);
        ButterKnife.bind(this);
        // setStatusBarColor exists only from API 21, hence the version check.
        if (android.os.Build.VERSION.SDK_INT >= 21) {
            Window window = this.getWindow();
            window.setStatusBarColor(ContextCompat.getColor(MapActivity.this, R.color.black));
        }
        initView(savedInstanceState);
        Countly.sharedInstance().recordView("En Yakın İstasyon Sayfası");
    }

    private void initView(Bundle savedInstanceState) {
        try {
            mapView = findViewById(R.id.mapView);
            // MapView needs its own onCreate with the saved state before getMapAsync; onMapReady
            // is then called later.
            mapView.onCreate(savedInstanceState);
            mapView.getMapAsync(MapActivity.this);
            // The full-screen map animation stays until the first location update reaches
            // onSuccess.
            lottieActive();
            // Without a stored fix (e.g. opened from a push) both stay 0. Any exception in this
            // block skips the rest of the view setup without a message.
            lat = Hawk.get("lat", 0.0);
            lng = Hawk.get("lng", 0.0);
            // Start in list mode: list visible, detail panel and small loader hidden.
            rltList.setVisibility(View.VISIBLE);
            rltListDetail.setVisibility(View.GONE);
            lottieAnimationView2.setVisibility(View.GONE);
            // Two separate managers are needed because one LayoutManager can be attached to only
            // one RecyclerView.
            LinearLayoutManager layoutManager = new LinearLayoutManager(MapActivity.this, LinearLayoutManager.HORIZONTAL, false);
            LinearLayoutManager layoutManager2 = new LinearLayoutManager(MapActivity.this, LinearLayoutManager.HORIZONTAL, false);
            recyclerViewCamp.setLayoutManager(layoutManager);
            recyclerViewCamp.setHasFixedSize(true);
            recyclerViewWork.setLayoutManager(layoutManager2);
            recyclerViewWork.setHasFixedSize(true);
            sheetBehavior = BottomSheetBehavior.from(layoutBottomSheet);
            sheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                @Override
                public void onStateChanged(View bottomSheet, int newState) {
                    // Expanding or collapsing the sheet recenters the camera: on the station when
                    // status is 1, otherwise on the stored origin.
                    switch (newState) {
                        case BottomSheetBehavior.STATE_HIDDEN:
                            Log.d("tag", "statess hid");
                            break;
                        case BottomSheetBehavior.STATE_EXPANDED:
                            if(status==1){
                                setCameraPositionToDest(destLat, destLng);
                            }else{
                                setCameraPositionToOrigin();
                            }
                            break;
                        case BottomSheetBehavior.STATE_COLLAPSED:
                            Log.d("tag", "statess Col");
                            if(status==1){
                                setCameraPositionToDest(destLat, destLng);
                            }else{
                                setCameraPositionToOrigin();
                            }
                            break;
                        case BottomSheetBehavior.STATE_DRAGGING:
                            break;
                        case BottomSheetBehavior.STATE_SETTLING:
                            break;
                    }
                }
                @Override
                public void onSlide(View bottomSheet, float slideOffset) {
                }
            });
            // Not hideable, so dragging can take the sheet down only to its collapsed height.
            sheetBehavior.setHideable(false);
        } catch (Exception e) {

        }
    }

    @Override
    public void onMapReady(MapboxMap mapboxMap) {
        // Hides the Mapbox logo and attribution overlays.
        mapboxMap.getUiSettings().setLogoEnabled(false);
        mapboxMap.getUiSettings().setAttributionEnabled(false);
        // Stored before setStyle because every later camera, marker and location call goes through
        // this field.
        MapActivity.this.mapboxMap = mapboxMap;
        // The lambda runs only after the style has loaded; sources, layers, images and the
        // location component all need a loaded style.
        mapboxMap.setStyle(new Style.Builder().fromUrl("mapbox://styles/example-user/example-style-id"),
                styles -> {
                    enableLocationComponent(styles);
                    MapActivity.this.styles=styles;
                    // Without extras the screen opens in list mode; with extras it opens one
                    // station chosen elsewhere.
                    if(getIntent().getExtras()==null){
                        rltRota1.setVisibility(View.VISIBLE);
                        rltRota2.setVisibility(View.GONE);
                        iconFactory = IconFactory.getInstance(MapActivity.this);
                        icon = iconFactory.fromResource(R.drawable.total_map_icon);
                        icon2 = iconFactory.fromResource(R.drawable.small_blue);
                        icon3 = iconFactory.fromResource(R.drawable.circle_white);
                        loadMaps(styles);
                        // Registers the bitmap under "cross-icon-id", the image that the
                        // unclustered symbol layer in addClusteredGeoJsonSource refers to.
                        styles.addImage("cross-icon-id", BitmapFactory.decodeResource(
                                getResources(), R.drawable.total_map_icon));
                    }else{
                        // status is set before the sheet expands, so the sheet callback moves the
                        // camera to destLat and destLng, which stay 0 until the detail arrives.
                        status=1;
                        sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                        // A distance of "-" shows the second route block instead of the first, the
                        // same rule loadStationDetail applies.
                        if(getIntent().getExtras().getString("send_distance").equals("-")){
                            rltRota1.setVisibility(View.GONE);
                            rltRota2.setVisibility(View.VISIBLE);
                        }else{
                            rltRota1.setVisibility(View.VISIBLE);
                            rltRota2.setVisibility(View.GONE);
                        }
                        lottieAnimationView2.setVisibility(View.VISIBLE);
                        lottieAnimationView2.setAnimation("anim_loading.json");
                        lottieAnimationView2.playAnimation();
                        iconFactory = IconFactory.getInstance(MapActivity.this);
                        icon = iconFactory.fromResource(R.drawable.circle_white);
                        icon2 = iconFactory.fromResource(R.drawable.map_pin_sellected);
                        icon3 = iconFactory.fromResource(R.drawable.circle_white);
                        loadStationDetail(getIntent().getExtras().getInt("send_id"),
                                getIntent().getExtras().getString("send_distance"));
                        // After 1500 ms the sheet collapses and the loader hides, whether or not
                        // the detail has arrived; the collapse fires the sheet callback again, and
                        // with status 1 the camera goes to the station.
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                                lottieAnimationView2.cancelAnimation();
                                lottieAnimationView2.setVisibility(View.GONE);
                            }
                        }, 1500);
                    }
                });
    }

    private void addClusteredGeoJsonSource(Style loadedMapStyle) {
        try {
            // All four layers below read this one source id. Points merge into clusters up to zoom
            // 12, within a 50-pixel radius.
            loadedMapStyle.addSource(
                    new GeoJsonSource("earthquakes",
                            new URL("https://mobileapi.fuelstations.example/Station/GetStationsCoordinates"),
                            new GeoJsonOptions()
                                    .withCluster(true)
                                    .withClusterMaxZoom(12)
                                    .withClusterRadius(50)
                    ));
        } catch (MalformedURLException uriSyntaxException) {
            Log.d("TAG", "Burada -> " + uriSyntaxException.getLocalizedMessage());
        }
        // Each row is {lowest point_count, colour}, ordered from the largest threshold down, so
        // row i's filter takes row i-1's threshold as its upper bound.
        int[][] layers = new int[][]{
                new int[]{150, ContextCompat.getColor(this, R.color.red)},
                new int[]{20, ContextCompat.getColor(this, R.color.orange)},
                new int[]{0, ContextCompat.getColor(this, R.color.blue)}
        };
        SymbolLayer unclustered = new SymbolLayer("unclustered-points", "earthquakes");
        // Icon size is the feature's "mag" property divided by 10; for example mag 10 gives size
        // 1.0 and mag 5 gives 0.5.
        unclustered.setProperties(PropertyFactory.iconImage("cross-icon-id"),
                PropertyFactory.iconSize(division(get("mag"), literal(10.0f))));
        loadedMapStyle.addLayer(unclustered);
        // Produces layers "cluster-0" to "cluster-2". A cluster of 35 fails row 0 (needs 150 or
        // more), matches row 1 (at least 20, below 150) and is orange; a cluster of 5 matches row
        // 2 (at least 0, below 20) and is blue.
        for (int i = 0; i < layers.length; i++) {
            CircleLayer circles = new CircleLayer("cluster-" + i, "earthquakes");
            circles.setProperties(
                    PropertyFactory.circleColor(layers[i][1]),
                    PropertyFactory.circleRadius(25.2f));
            Expression pointCount = toNumber(get("point_count"));
            // The top tier has no upper bound, so any cluster of 150 or more points is red.
            if (i == 0) {
                circles.setFilter(
                        all(has("point_count"),
                                gte(pointCount, literal(layers[i][0]))
                        )
                );
            } else {
                circles.setFilter(
                        all(has("point_count"),
                                gte(pointCount, literal(layers[i][0])),
                                lt(pointCount, literal(layers[i - 1][0]))
                        )
                );
            }
            loadedMapStyle.addLayer(circles);
        }
        // Added last so the counts draw above the circles; ignoring placement and allowing overlap
        // keeps every count visible even when labels collide.
        SymbolLayer count = new SymbolLayer("count", "earthquakes");
        count.setProperties(
                textField(Expression.toString(get("point_count"))),
                textSize(13f),
                textColor(Color.WHITE),
                textIgnorePlacement(true),
                textAllowOverlap(true)
        );
        loadedMapStyle.addLayer(count);
    }

    private void enableLocationComponent(@NonNull Style loadedMapStyle) {
        // Only with permission granted is the component started; otherwise permissions are
        // requested and onPermissionResult calls this again after a grant.
        if (PermissionsManager.areLocationPermissionsGranted(this)) {
            try {
                // The engine starts before the component is activated; activation needs the loaded
                // style passed in.
                initializeLocationEngine();
                LocationComponent locationComponent = mapboxMap.getLocationComponent();
                locationComponent.activateLocationComponent(this, loadedMapStyle);
                locationComponent.setLocationComponentEnabled(true);
                // TRACKING keeps the camera following the user's fix, and GPS render mode shows
                // the puck with a bearing arrow.
                locationComponent.setCameraMode(CameraMode.TRACKING);
                locationComponent.setRenderMode(RenderMode.GPS);
            } catch (Exception e) {
                // Any failure while activating only shows a toast; the map stays usable without
                // the puck.
                Toasty.normal(getApplicationContext(), "Konumunuz doğru saptanamadı").show();
            }
        } else {
            permissionsManager = new PermissionsManager(this);
            permissionsManager.requestLocationPermissions(this);
        }
    }

    /**
     * Lint's permission check is suppressed here; the only caller runs this after
     * areLocationPermissionsGranted returns true.
     */
    @SuppressLint("MissingPermission")
    private void initializeLocationEngine() {
        locationEngine = LocationEngineProvider.getBestLocationEngine(this);
        // Asks for updates every 100 ms at high accuracy.
        LocationEngineRequest request = new LocationEngineRequest.Builder(100)
                .setPriority(LocationEngineRequest.PRIORITY_HIGH_ACCURACY)
                .build();
        // Updates come on the main looper to this activity's onSuccess and onFailure, so view work
        // in them needs no thread switch.
        locationEngine.requestLocationUpdates(request, this, getMainLooper());
    }

    @SuppressLint("MissingPermission")
    public void setCameraPositionToOrigin() {
        // Uses the lat and lng stored in Hawk, not the live fix, at zoom 12; with no stored fix
        // the camera goes to 0,0.
        mapboxMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(lat, lng), 12));
    }

    @SuppressLint("MissingPermission")
    public void setCameraPositionToDest(double destLat, double destLng) {
        try {
            // Station view zooms in slightly more than the origin view (13.3 against 12); any
            // exception is swallowed.
            mapboxMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(destLat, destLng), 13.3));
        } catch (Exception e) {
        }
    }

    @Override
    public void onSuccess(LocationEngineResult result) {
        // Each update just hides the map animation; the location in result is not read, and the
        // camera keeps using the stored lat and lng.
        lottieInactive();
    }

    private void lottieActive() {
        // The map animation plays from the "animap.json" asset.
        lottieAnimationView.setVisibility(View.VISIBLE);
        lottieAnimationView.setAnimation("animap.json");
        lottieAnimationView.playAnimation();
    }

    private void lottieInactive() {
        // Cancelling before hiding stops the animation from running while it is invisible.
        lottieAnimationView.cancelAnimation();
        lottieAnimationView.setVisibility(View.GONE);
    }

    @Override
    public void onFailure(@NonNull Exception exception) {

    }

    @Override
    public boolean onMapClick(@NonNull LatLng point) {
        return true;
    }

    private void loadMaps(Style loadedMapStyle) {
        // Icons are reassigned even when onMapReady has just set the same list-mode resources.
        iconFactory = IconFactory.getInstance(MapActivity.this);
        icon = iconFactory.fromResource(R.drawable.total_map_icon);
        icon2 = iconFactory.fromResource(R.drawable.small_blue);
        icon3 = iconFactory.fromResource(R.drawable.circle_white);
        lottieAnimationView2.setVisibility(View.VISIBLE);
        lottieAnimationView2.setAnimation("anim_loading.json");
        lottieAnimationView2.playAnimation();
        listMap = new ArrayList<>();
        // Back to list mode, so sheet movements now recenter on the origin.
        status=0;
        StationApi client = App.getNetwork().create(StationApi.class);
        // Searches around the stored origin; the response fills the list, the clusters and one
        // marker per station.
        client.getClosestStation(lat, lng, 600).enqueue(new Callback<ClosestStation>() {
            @Override
            public void onResponse(Call<ClosestStation> call, Response<ClosestStation> response) {
                try {
                    // A null body throws inside the try and ends in the alert; a null or empty
                    // result list changes nothing, and the loader keeps playing.
                    if (response.body().getResult() != null && response.body().getResult().size() > 0) {
                        listMap = response.body().getResult();
                        // Tapping an item collapses the sheet and loads the detail with the pos
                        // and km the adapter passes.
                        adapter = new StationAdapter(getApplicationContext(), listMap,
                                new OnStationClickListener() {
                                    @Override
                                    public void onItemClicks(int pos, String km) {
                                        sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                                        loadStationDetail(pos, km);

                                    }
                                });
                        AnimatedRecyclerView mRecyclerView = findViewById(R.id.recycler_view);
                        mRecyclerView.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                        // Runs the list's entry animation after the new adapter is set.
                        mRecyclerView.scheduleLayoutAnimation();
                        // A reload (closing a detail opened with extras) keeps the clusters added before.
                        if (loadedMapStyle.getSource("earthquakes") == null) {
                            addClusteredGeoJsonSource(loadedMapStyle);
                        }

                        lottieAnimationView2.cancelAnimation();
                        lottieAnimationView2.setVisibility(View.GONE);
                        // The snippet ends with "#<id>" so a marker click can load that station
                        for (int i = 0; i < listMap.size(); i++) {
                            latLngPoint = new LatLng(listMap.get(i).getLatitude(), listMap.get(i).getLongtitude());
                            marker = mapboxMap.addMarker(new MarkerOptions()
                                    .position(latLngPoint).setTitle("")
                                    .setSnippet(listMap.get(i).getDistrict() + "\n" + listMap.get(i).getName()+"\n#"+listMap.get(i).getId())
                                    .icon(icon3));
                        }
                        // Set after the markers are added; it also fires for the detail pin, whose
                        // snippet ends in "#" and the site id as well.
                        mapboxMap.setOnMarkerClickListener(new MapboxMap.OnMarkerClickListener() {
                            @Override
                            public boolean onMarkerClick(@NonNull Marker marker) {
                                try {
                                    // For a snippet "District\nName\n#42", split gives info[1] =
                                    // "42", which loads station 42 with "-" as its distance, so
                                    // the second route block shows.
                                    String[] info=marker.getSnippet().split("#");
                                    loadStationDetail(Integer.parseInt(info[1]),"-");
                                }catch (Exception e){
                                    // A snippet without "#" makes info[1] throw, and the alert
                                    // appears.
                                    alert();
                                }
                                // Returning false leaves the map's own marker handling, such as
                                // showing its info window, in place.
                                return false;
                            }
                        });
                    }
                } catch (Exception e) {
                    lottieAnimationView2.cancelAnimation();
                    lottieAnimationView2.setVisibility(View.GONE);
                    alert();
                }
            }

            @Override
            public void onFailure(Call<ClosestStation> call, Throwable t) {
                lottieAnimationView2.cancelAnimation();
                lottieAnimationView2.setVisibility(View.GONE);
                alert();
            }
        });
    }

    private void loadStationDetail(int siteId, String uzaklık) {
        // A "-" or blank distance shows the second route block; any other text shows the first,
        // which displays that distance.
        if(uzaklık.equals("-") || uzaklık.trim().equals("") || uzaklık.equals(null)){
            rltRota1.setVisibility(View.GONE);
            rltRota2.setVisibility(View.VISIBLE);
        }else{
            rltRota1.setVisibility(View.VISIBLE);
            rltRota2.setVisibility(View.GONE);
        }
        list = new ArrayList<>();
        // The list hides at once, but the detail panel appears only when a result arrives.
        rltList.setVisibility(View.GONE);
        lottieAnimationView2.setVisibility(View.VISIBLE);
        lottieAnimationView2.setAnimation("anim_loading.json");
        lottieAnimationView2.playAnimation();
        // status becomes 1 before the response, so a sheet movement during loading aims the camera
        // at the previous destination.
        status=1;
        // The previous station's pin goes before the request, leaving at most the new pin once
        // this response is handled.
        if (detailMarker != null) {
            detailMarker.remove();
        }
        StationApi client = App.getNetwork().create(StationApi.class);
        client.getStationDetail(siteId, "", "").enqueue(new Callback<StationDetail>() {
            @Override
            public void onResponse(Call<StationDetail> call, Response<StationDetail> response) {
                try {
                    // A missing body throws and ends in the alert, while a body with a null result
                    // shows a "no information" toast.
                    if (response.body().getResult() != null) {
                        rltListDetail.setVisibility(View.VISIBLE);
                        txt2.setVisibility(View.VISIBLE);
                        StationDetail.Result result = response.body().getResult();
                        txtTitle1.setText(result.getCityName());
                        txtTitle2.setText(result.getDistrict());
                        txtTitle3.setText(result.getAddress());
                        // The distance is shown exactly as passed in, "-" included.
                        txtKm.setText(uzaklık);
                        phone = result.getPhone();
                        // These coordinates feed the camera, the sheet callback and onclickRota's
                        // directions link.
                        destLat = result.getLatitude();
                        destLng = result.getLongitude();
                        latLngDetail = new LatLng(destLat, destLng);
                        status=1;
                        // The pin's snippet ends with "#" and siteId, so tapping it reloads the
                        // same station through the marker listener.
                        detailMarker = mapboxMap.addMarker(new MarkerOptions()
                                .position(latLngDetail).setTitle("")
                                .setSnippet(txtTitle1.getText().toString() + " " + txtTitle2.getText().toString()+"\n#"+siteId)
                                .icon(icon2));
                        // When a list is null, its adapter is not replaced.
                        if (response.body().getResult().getStationParametersByStations() != null) {
                            listWork = response.body().getResult().getStationParametersByStations();
                            recyclerViewWork.setAdapter(new StationWorkAdapter(getApplicationContext(), listWork));
                        }
                        if (response.body().getResult().getCampaignsByStations() != null) {
                            list = response.body().getResult().getCampaignsByStations();
                            recyclerViewCamp.setAdapter(new StationCampaignAdapter(getApplicationContext(), list));
                            // The campaign heading made visible above hides again when the station
                            // has no campaigns.
                            if (list.size() > 0) {
                                txt2.setVisibility(View.VISIBLE);
                            } else {
                                txt2.setVisibility(View.GONE);
                            }
                        }
                        lottieAnimationView2.cancelAnimation();
                        lottieAnimationView2.setVisibility(View.GONE);
                        // Also hides the full-screen map animation, in case no location update has
                        // arrived yet.
                        lottieInactive();
                        // status was set to 1 a few lines up, so the camera moves to the station
                        // just loaded.
                        if(status==1){
                            setCameraPositionToDest(destLat, destLng);
                        }else{
                            setCameraPositionToOrigin();
                        }
                    } else {
                        Toasty.normal(getApplicationContext(), "İstasyona Ait Bilgi Bulunamadı").show();
                        lottieAnimationView2.cancelAnimation();
                        lottieAnimationView2.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    lottieAnimationView2.cancelAnimation();
                    lottieAnimationView2.setVisibility(View.GONE);
                    alert();
                }
            }

            @Override
            public void onFailure(Call<StationDetail> call, Throwable t) {
                lottieAnimationView2.cancelAnimation();
                lottieAnimationView2.setVisibility(View.GONE);
                alert();
            }
        });
    }

    private void revealShow(boolean b, int status) {
        int revealX;
        int revealY;

        final View view = layoutBottomSheet;
        // The reveal is centred horizontally on the filter text, 56 pixels below its bottom edge.
        revealX = (int) (txtFilter.getX() + (txtFilter.getWidth() / 2));
        revealY = (int) txtFilter.getY() + txtFilter.getHeight() + 56;
        // The diagonal of the bottom sheet covers the whole sheet from any centre inside it; a
        // 1080 by 600 sheet gives about 1235.
        int finalRadius = (int) Math.hypot(layoutBottomSheet.getWidth(), layoutBottomSheet.getHeight());
        // Mode 0 animates the bottom sheet and leads to the filter screen; mode 1 animates the
        // container and leads to search. The parameter hides the status field.
        if (status == 0) {
            if (b) {
                Animator anim =
                        ViewAnimationUtils.createCircularReveal(view, revealX, revealY, 0, finalRadius);
                view.setVisibility(View.VISIBLE);
                anim.setDuration(400);
                anim.start();
            } else {
                // A closing reveal shrinks the sheet to a point, and only then does the filter
                // screen open, with "send_status" set to "0".
                Animator anim =
                        ViewAnimationUtils.createCircularReveal(view, revealX, revealY, finalRadius, 0);
                anim.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        Intent intent = new Intent(getApplicationContext(), MapFilterActivity.class);
                        intent.putExtra("send_status", "0");
                        startActivity(intent);
                    }
                });
                anim.setDuration(400);
                anim.start();
            }
        }

        if (status == 1) {
            if (b) {
                Animator anim =
                        ViewAnimationUtils.createCircularReveal(container, revealX, revealY, 0, finalRadius);
                container.setVisibility(View.VISIBLE);
                anim.setDuration(400);
                anim.start();
            } else {
                // Same as the filter branch, but the container shrinks and the search screen opens
                // with no extras.
                Animator anim =
                        ViewAnimationUtils.createCircularReveal(container, revealX, revealY, finalRadius, 0);
                anim.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        Intent intent = new Intent(getApplicationContext(), MapSearchActivity.class);
                        startActivity(intent);
                    }
                });
                anim.setDuration(400);
                anim.start();
            }
        }
    }

    /**
     * Back to list mode: detail hidden, sheet collapsed, list scrolled to the first item and the
     * station pin removed.
     */
    public void onclickClose() {
        rltList.setVisibility(View.VISIBLE);
        rltListDetail.setVisibility(View.GONE);
        sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        AnimatedRecyclerView mRecyclerView = findViewById(R.id.recycler_view);
        mRecyclerView.smoothScrollToPosition(0);
        if (detailMarker != null) {
            detailMarker.remove();
        }
        setCameraPositionToOrigin();
        status=0;
        // A screen opened with extras never loaded the list, so it loads now; the source check in
        // loadMaps keeps the clusters from being added twice.
        if(getIntent().getExtras()!=null){
            loadMaps(styles);
            styles.addImage("cross-icon-id", BitmapFactory.decodeResource(
                    getResources(), R.drawable.total_map_icon));

        }
    }

    /**
     * Shared by every network and parsing failure on this screen: a connection-error dialog with
     * one OK button that just dismisses it.
     */
    private void alert() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Bağlantı Hatası");
        builder.setMessage("İnternet ayarlarınızı kontrol ederek lütfen daha sonra tekrar deneyiniz.");
        builder.setMessage("");
        builder.setPositiveButton("TAMAM", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    public void onclickHome() {
        // Goes through onBackPressed, so Home opens with the slide transition.
        onBackPressed();
    }

    public void onclickFilter() {
        revealShow(false, 0);
    }

    public void onclickGPS() {
        // The map may not be ready yet; until onMapReady stores it, the field is null.
        if(mapboxMap!=null){
        setCameraPositionToOrigin();}
    }

    public void onclickRota() {
        // Directions go from the stored origin to the last loaded station. Before any detail
        // loads, destLat and destLng are still 0.
        startActivity(new Intent(android.content.Intent.ACTION_VIEW, Uri.parse("http://maps.google.com/maps?saddr=" + lat + "," + lng + "&daddr=" + destLat + "," + destLng)));
    }

    public void onclickCallStation() {
        // The dialog shows the number loaded with the last station detail.
        AlertDialog alertDialog = new AlertDialog.Builder(MapActivity.this).create();
        alertDialog.setTitle("İstasyonu Ara");
        alertDialog.setMessage(phone);
        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "ARA",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // ACTION_DIAL only opens the dialer with the number filled in, so it needs
                        // no call permission; before any detail loads the URI is just "tel:".
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        intent.setData(Uri.parse("tel:" + phone));
                        startActivity(intent);
                        dialog.dismiss();
                    }
                });
        alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "VAZGEÇ",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        alertDialog.show();

    }

    public void onclickFabSearch() {
        // Mode 1 of revealShow: the container shrinks, then search opens.
        revealShow(false, 1);
    }

    public void onclickUpDown() {
        // Any state but expanded (collapsed, dragging or settling) expands the sheet; expanded
        // collapses it. The sheet callback then recenters the camera.
        if (sheetBehavior.getState() != BottomSheetBehavior.STATE_EXPANDED) {
            sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        } else sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // permissionsManager is created only in enableLocationComponent's else branch, the one
        // path here that requests permissions.
        permissionsManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onExplanationNeeded(List<String> permissionsToExplain) {
        // Only a short toast is shown; the request itself goes on.
        Toast.makeText(this, "İzinler", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onPermissionResult(boolean granted) {
        if (granted) {
            // Waits for the style before enabling the component again, since activation needs a
            // loaded style.
            mapboxMap.getStyle(new Style.OnStyleLoaded() {
                @Override
                public void onStyleLoaded(@NonNull Style style) {
                    enableLocationComponent(style);
                }
            });
        } else {
            Toast.makeText(this, "İzinler Verilemedi", Toast.LENGTH_LONG).show();
            // Without location permission the screen closes.
            finish();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // MapView must get each lifecycle call the activity gets; the methods below forward them
        // the same way.
        mapView.onStart();
        // The Countly session follows onStart and onStop.
        Countly.sharedInstance().onStart(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mapView.onStop();
        Countly.sharedInstance().onStop();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The engine exists only if permission was granted and the component started.
        if (locationEngine != null) {
            // Removing updates stops the engine from calling this activity after it is destroyed.
            locationEngine.removeLocationUpdates(this);
        }
        mapView.onDestroy();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mapView.onLowMemory();
    }

    @Override
    public void onBackPressed() {
        // super is not called, so this activity is not finished; Home is started on top with a
        // slide-right transition.
        startActivity(new Intent(getApplicationContext(), HomeActivity.class));
        Animatoo.animateSlideRight(MapActivity.this);
    }
}
