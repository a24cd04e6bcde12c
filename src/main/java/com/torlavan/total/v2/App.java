package com.torlavan.total.v2;

import android.app.Application;
import android.net.ConnectivityManager;

import com.orhanobut.hawk.Hawk;

import ly.count.android.sdk.Countly;
import ly.count.android.sdk.CountlyConfig;
import ly.count.android.sdk.messaging.CountlyPush;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The Application: sets up Hawk and Countly, and holds the one Retrofit instance every API call
 * goes through. The API base URL is the system property "total.api.url" when set, read once when
 * the Retrofit instance is first built; the Countly server is "total.countly.url".
 */
public class App extends Application {

    private static Retrofit retrofit;

    @Override
    public void onCreate() {
        super.onCreate();
        Hawk.init(this).build();
        CountlyConfig config = new CountlyConfig(this, "total-app-key",
                System.getProperty("total.countly.url", "http://127.0.0.1:8081"));
        Countly.sharedInstance().init(config);
        CountlyPush.init(this, Countly.CountlyMessagingMode.PRODUCTION);
    }

    public static synchronized Retrofit getNetwork() {
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(System.getProperty("total.api.url", "https://mobileapi.fuelstations.example/"))
                    .client(new OkHttpClient())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }

    /**
     * True when there is an active network that is both available and connected.
     */
    public static boolean networkStatus(ConnectivityManager connectivityManager) {
        return (connectivityManager.getActiveNetworkInfo() != null
                && connectivityManager.getActiveNetworkInfo().isAvailable()
                && connectivityManager.getActiveNetworkInfo().isConnected());
    }
}
