/*
 * Launch screen that checks connectivity, asks for location permission, records location fixes in
 * Hawk, and after a fixed delay routes to HomeActivity or OpeningActivity by the stored "login"
 * flag. Without a network, only an error dialog is shown and no route is taken. With a network,
 * the permission answer decides whether GPS updates start and sets the Hawk "location" flag, and
 * both answers end in goHome. The activity itself is the LocationListener for network and GPS
 * updates, so its callbacks keep updating Hawk until onDestroy removes them.
 */
package com.torlavan.total.v2.ui.main;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;

import com.torlavan.total.v2.R;
import com.nabinbhandari.android.permissions.PermissionHandler;
import com.nabinbhandari.android.permissions.Permissions;
import com.nabinbhandari.android.permissions.Permissions.Options;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;

import ly.count.android.sdk.Countly;

public class SplashActivity extends AppCompatActivity implements LocationListener {
    /**
     * 3000 ms between the permission answer and navigation.
     */
    private final int SPLASH_DISPLAY_LENGTH = 3000;

    LocationManager locationManager;
    /**
     * Created during construction on the main thread, so the delayed navigation also runs on the
     * main thread.
     */
    Handler handler = new Handler();

    SharedPreferences.Editor editor;
    SharedPreferences sharedPref;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        Countly.sharedInstance().recordView("Splash");
        sharedPref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        editor = sharedPref.edit();
        // With no network, only the dialog appears. Dismissing it leaves the app on the splash
        // with no permission request and no navigation.
        if (!newtorkStatus()) {
            MaterialPopup();
        } else {
            permission();
        }

    }

    private void permission() {
        final String[] PERMISSIONS = {
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
        };
        Options options = new Options()
                .setRationaleDialogTitle("İzin Ver")
                .setSettingsDialogTitle("Reddet");
        // The rationale message is shown when the library finds it needed. onGranted stores true
        // and starts GPS; onDenied stores false. Both end in goHome.
        Permissions.check(this, PERMISSIONS, "En yakın istasyonları listelebilmemiz için konum izninize ihtiyacımız vardır", options,
                new PermissionHandler() {
                    @Override
                    public void onGranted() {
                        Hawk.put("location", true);
                        onCheacked();

                    }

                    @Override
                    public void onDenied(Context context, ArrayList<String> deniedPermissions) {
                        onDontCheack();

                    }
                });
        // Runs right after the check is issued, without waiting for the answer. If the permission
        // is not yet held, the SecurityException is caught and printed, and no network-provider
        // updates are registered.
        try {
            locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
            // Network fixes come at most every 5000 ms and only after a move of at least 5 m.
            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER,
                    5000,
                    5, this);
        } catch (SecurityException e) {
            e.printStackTrace();
        }


    }

    private void onCheacked() {
        // A local manager asks for every GPS fix (0 ms, 0 m) on this listener until removed.
        LocationManager locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER,
                0,
                0, this);
        goHome();
    }

    private void onDontCheack() {
        Hawk.put("location", false);
        goHome();
    }

    private void goHome() {
        // Runs once after SPLASH_DISPLAY_LENGTH, unless the splash is destroyed first. finish
        // removes the splash screen so back cannot return to it.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // An absent "login" key reads as false, so a first launch goes to OpeningActivity.
                if (sharedPref.getBoolean("login", false)) {
                    Intent intent = new Intent(SplashActivity.this, HomeActivity.class);
                    startActivity(intent);
                    finish();
                } else {
                    Intent intent = new Intent(SplashActivity.this, OpeningActivity.class);
                    startActivity(intent);
                    finish();
                }

            }
        }, SPLASH_DISPLAY_LENGTH);
    }

    public boolean newtorkStatus() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // The && chain stops at a null NetworkInfo, returned when no network is active, before any
        // method is called on it.
        return (connectivityManager.getActiveNetworkInfo() != null
                && connectivityManager.getActiveNetworkInfo().isAvailable()
                && connectivityManager.getActiveNetworkInfo().isConnected());
    }

    private void MaterialPopup() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Bağlantı Hatası");
        builder.setMessage("İnternet ayarlarınızı kontrol ederek lütfen daha sonra tekrar deneyiniz.");
        // The button only closes the dialog; nothing retries the check.
        builder.setPositiveButton("TAMAM", (dialog, which) -> dialog.dismiss());
        builder.show();
    }

    @Override
    public void onLocationChanged(Location location) {
        // Each fix overwrites the previous lat and lng, so Hawk holds only the latest position.
        Hawk.put("lat", location.getLatitude());
        Hawk.put("lng", location.getLongitude());
        Hawk.put("location", true);

    }

    @Override
    public void onStatusChanged(String s, int i, Bundle bundle) {

    }

    @Override
    public void onProviderEnabled(String s) {

    }

    @Override
    public void onProviderDisabled(String s) {
        // Only disabling clears the flag. Re-enabling leaves it false until the next fix sets it
        // true in onLocationChanged.
        Hawk.put("location", false);
    }

    @Override
    protected void onStart() {
        super.onStart();
        Countly.sharedInstance().onStart(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        Countly.sharedInstance().onStop();
    }

    @Override
    protected void onDestroy() {
        // Both providers' updates come to this listener; none must outlive the screen.
        if (locationManager != null) {
            locationManager.removeUpdates(this);
        }
        // A null token removes every pending callback, including the delayed navigation posted by
        // goHome.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
