/*
 * Receives Firebase Cloud Messaging pushes and turns them into notifications whose tap opens a
 * screen chosen from a link. handleNotification sorts each message into a notification payload, a
 * data map that Countly decodes, or another data map. The first and last kinds go through
 * sendNotification, and every path that shows something calls getIntent to map the link to an
 * Activity. handleNotification loads sharedPref, which getIntent later reads for the login flag,
 * so it must run first. After posting, wakeScreen briefly lights a dark screen, and onNewToken
 * stores each refreshed token with Hawk and passes it to Countly.
 */
package com.torlavan.total.v2.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;
import android.preference.PreferenceManager;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.torlavan.total.v2.R;
import com.torlavan.total.v2.ui.campaign.CampaignDetailActivity;
import com.torlavan.total.v2.ui.login.LoginActivity;
import com.torlavan.total.v2.ui.main.MapActivity;
import com.torlavan.total.v2.ui.main.SplashVideo;
import com.torlavan.total.v2.ui.news.NewsDetailActivity;
import com.torlavan.total.v2.ui.payment.MobilePaymentActivity;
import com.torlavan.total.v2.ui.survey.SurveyDeepLinkActivity;
import com.orhanobut.hawk.Hawk;

import java.util.Map;

import ly.count.android.sdk.messaging.CountlyPush;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "MyFirebaseMsgService";
    /**
     * These are the default shared preferences, reloaded by handleNotification for every message
     * and read by getIntent for the "login" flag.
     */
    SharedPreferences sharedPref;
    SharedPreferences.Editor editor;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.d(TAG, "Notification Received !!");
        // FCM calls this for data messages in any app state, but for notification messages only
        // while the app is in the foreground. In the background the system tray shows those
        // notification messages itself.
        handleNotification(remoteMessage);
    }

    @Override
    public void onNewToken(String token) {
        Log.d(TAG, "Refreshed token: " + token);
        // The token is kept under the key "token" and handed to Countly so that its push delivery
        // follows the new token.
        Hawk.put("token", token);
        CountlyPush.onTokenRefresh(token);
    }

    @Override
    public void onDeletedMessages() {
        super.onDeletedMessages();
    }

    private void handleNotification(RemoteMessage remoteMessage) {
        // This must happen before any getIntent call on this message, because getIntent reads the
        // login flag from sharedPref.
        sharedPref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        editor = sharedPref.edit();
        RemoteMessage.Notification notification = remoteMessage.getNotification();
        // A notification payload takes precedence over any data sent with it. It passes a null
        // link, so tapping it opens SplashVideo.
        if (notification != null) {
            Log.d(TAG, "Message Title: " + notification.getTitle());
            Log.d(TAG, "Message Body: " + notification.getBody());
            sendNotification(notification.getTitle(), notification.getBody(), null);
        } else {
            Map<String, String> data = remoteMessage.getData();
            // An empty data map posts nothing at all.
            if (data.size() > 0) {
                Log.d(TAG, "Message Data: " + data);
                for (Map.Entry<String, String> entry : data.entrySet()) {
                    Log.d(TAG, entry.getKey() + " -> " + entry.getValue());
                }
                // When Countly decodes the map into a message, Countly shows it with a tap intent
                // built from the "c.l" entry. Otherwise the "title", "message" and "link" entries
                // are passed to sendNotification.
                CountlyPush.Message message = CountlyPush.decodeMessage(remoteMessage.getData());

                if (message != null) {
                    CountlyPush.displayMessage(getApplicationContext(), message, R.mipmap.ic_launcher, getIntent(data.get("c.l")));
                    wakeScreen();
                } else {
                    Log.d(TAG, "Message Body 2 : " + data.get("title") + " --- " + data.get("link"));
                    sendNotification(data.get("title"), data.get("message"), data.get("link"));
                }
            }
        }
    }


    private void sendNotification(String title, String body, String link) {
        Log.d(TAG, "Message Body 3 : " + title + " --- " + body + " --- " + link);
        // With FLAG_ONE_SHOT the PendingIntent can be sent only once. FLAG_UPDATE_CURRENT gives
        // it this push's extras where an earlier one's intent differed only in them.
        PendingIntent resultPendingIntent = PendingIntent.getActivity(
                this,
                0,
                getIntent(link),
                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);

        String channelId = getString(R.string.default_notification_channel_id);
        // A null title falls back to the app name and a null body to an empty string. The LED
        // blinks blue for 2 s on and 1 s off, and tapping the notification dismisses it.
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this, channelId)
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setLights(Color.BLUE, 2000, 1000)
                        .setContentTitle(title == null ? getString(R.string.app_name) : title)
                        .setContentText(body == null ? "" : body)
                        .setAutoCancel(true)
                        .setSound(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.franz_alone))
                        .setContentIntent(resultPendingIntent);
        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Android 8.0 and later show a notification only on an existing channel, so the channel is
        // created here under the same id the builder uses. Creating it again with that id does not
        // reset its settings.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(channelId,
                    "Channel human readable title",
                    NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(channel);
        }
        // Every post uses the fixed id 0, so a new push replaces the one still showing instead of
        // appearing next to it.
        notificationManager.notify(0, notificationBuilder.build());
        // The screen is woken only after the notification has been posted.
        wakeScreen();
    }

    private Intent getIntent(String link) {
        Intent intent;
        if (link != null && !link.equalsIgnoreCase("")) {
            Uri uri = Uri.parse(link);
            Log.d("TAG", "burda 0 " + link);

            // A link without an authority part, such as a single word, has no host and therefore
            // opens SplashVideo.
            if (uri != null && uri.getHost() != null) {
                String url;
                // A link with a host but an empty path opens SplashVideo.
                if (uri.getEncodedPath() != null && !uri.getEncodedPath().equals("")) {
                    // Dropping the first character removes the leading slash, so "/42" becomes
                    // "42". Any later slashes stay in url.
                    url = uri.getEncodedPath().substring(1);
                    String host = uri.getHost();
                    // The value -1 stands for an unknown host and leads to the default case below.
                    int target = -1;
                    switch (host) {
                        case "mobilodeme":
                            target = 3;
                            break;
                        case "haberler":
                            target = 0;
                            break;
                        case "anket":
                            target = 4;
                            break;
                        case "istasyon":
                            target = 2;
                            break;
                        case "kampanyalar":
                            target = 1;
                            break;
                        default:
                            break;
                    }

                    // For the news, campaign and station targets, url must be a plain decimal
                    // integer so that Integer.valueOf can read it.
                    switch (target) {
                        case 0:
                            intent = new Intent(getApplicationContext(), NewsDetailActivity.class);
                            intent.putExtra("send_id", Integer.valueOf(url));
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            break;
                        case 1:
                            // The campaign, payment and survey targets need the "login" flag set
                            // to true. Without it the intent opens LoginActivity with key 0
                            // instead.
                            if (sharedPref.getBoolean("login", false)) {
                                intent = new Intent(getApplicationContext(), CampaignDetailActivity.class);
                                intent.putExtra("send_id", Integer.valueOf(url));
                            } else {
                                intent = new Intent(getApplicationContext(), LoginActivity.class);
                                intent.putExtra("key", 0);
                            }
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            break;
                        case 2:
                            intent = new Intent(getApplicationContext(), MapActivity.class);
                            intent.putExtra("send_id", Integer.valueOf(url));
                            intent.putExtra("send_distance", "-");
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            break;
                        // The payment target ignores url and passes no extras.
                        case 3:
                            if (sharedPref.getBoolean("login", false)) {
                                intent = new Intent(getApplicationContext(), MobilePaymentActivity.class);
                            } else {
                                intent = new Intent(getApplicationContext(), LoginActivity.class);
                                intent.putExtra("key", 0);
                            }
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            break;
                        case 4:
                            // path has the form surveyId=..&stationId=..
                            String[] parts = url.split("&");
                            // Only the values are read and the keys are never checked, so the
                            // survey pair must come first. For example, "surveyId=5&stationId=9"
                            // gives surveyID 5 as an int and stationID "9" as a String. The
                            // splitting happens before the login check, so even a logged-out
                            // user's link must have this shape.
                            String[] surveyPair = parts[0].split("=");
                            String[] stationPair = parts[1].split("=");
                            if (sharedPref.getBoolean("login", false)) {
                                intent = new Intent(getApplicationContext(), SurveyDeepLinkActivity.class);
                                intent.putExtra("surveyID", Integer.parseInt(surveyPair[1]));
                                intent.putExtra("stationID", stationPair[1]);
                            } else {
                                intent = new Intent(getApplicationContext(), LoginActivity.class);
                                intent.putExtra("key", 0);
                            }
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            break;
                        default:
                            // SplashVideo intents get only CLEAR_TOP, without the NEW_TASK flag
                            // that the targets above add.
                            intent = new Intent(this, SplashVideo.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            break;
                    }
                } else {
                    intent = new Intent(this, SplashVideo.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                }
            } else {
                intent = new Intent(this, SplashVideo.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            }
        } else {
            intent = new Intent(this, SplashVideo.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        return intent;
    }

    /**
     * Lights the screen only when the device is not interactive. The timed acquire releases the
     * wake lock by itself after 3000 ms, so no release call is needed.
     */
    private void wakeScreen() {
        PowerManager pm = (PowerManager) getApplicationContext().getSystemService(POWER_SERVICE);
        if (!pm.isInteractive()) {
            // ACQUIRE_CAUSES_WAKEUP makes acquiring the lock turn the screen on, rather than only
            // keep an already lit screen on.
            PowerManager.WakeLock wakeLock = pm.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK |
                    PowerManager.ACQUIRE_CAUSES_WAKEUP, "myApp:notificationLock");
            wakeLock.acquire(3000);
        }
    }
}
