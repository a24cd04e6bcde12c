/*
 * Calls MyFirebaseMessagingService's handlers directly and reads what it posts through the shadow
 * NotificationManager. tapOf reads the intent held inside a notification's PendingIntent without
 * sending it, so no screen opens unless a test launches one itself. The tests cover token storage,
 * plain notification pushes, routing of data-push links for members and guests, and pushes marked
 * for Countly.
 */
package com.torlavan.total.v2.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.messaging.RemoteMessage;
import com.orhanobut.hawk.Hawk;
import com.torlavan.total.v2.AppTestCase;
import com.torlavan.total.v2.ui.campaign.CampaignDetailActivity;
import com.torlavan.total.v2.ui.login.LoginActivity;
import com.torlavan.total.v2.ui.main.MapActivity;
import com.torlavan.total.v2.ui.main.SplashVideo;
import com.torlavan.total.v2.ui.news.NewsDetailActivity;
import com.torlavan.total.v2.ui.payment.MobilePaymentActivity;
import com.torlavan.total.v2.ui.survey.SurveyDeepLinkActivity;
import com.torlavan.total.v2.ui.survey.SurveyDetail;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

public class MyFirebaseMessagingServiceTest extends AppTestCase {

    /**
     * JUnit builds a new test instance for each test, so every test gets its own freshly created
     * service.
     */
    private final MyFirebaseMessagingService service =
            Robolectric.buildService(MyFirebaseMessagingService.class).create().get();

    @Test
    public void newTokenIsKept() {
        service.onNewToken("token-2");
        assertEquals("token-2", Hawk.get("token"));
    }

    @Test
    public void notificationPushOpensTheApp() {
        // A push with only a title and a body and no link; tapping it should open SplashVideo.
        service.onMessageReceived(new RemoteMessage("Hafta sonu fırsatı", "Yakıtta çift puan"));
        Notification shown = shown();
        assertEquals("Hafta sonu fırsatı", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Yakıtta çift puan", shown.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(SplashVideo.class.getName(), tapOf(shown).getComponent().getClassName());
    }

    @Test
    public void dataPushOpensTheScreenItsLinkNames() {
        signIn();
        // For these links, the number after the host is passed to the opened screen as the int
        // extra send_id. Hosts without a route of their own, and haberler without a number, fall
        // back to SplashVideo.
        Intent news = tapOf(push("total://haberler/5"));
        assertEquals(NewsDetailActivity.class.getName(), news.getComponent().getClassName());
        assertEquals(5, news.getIntExtra("send_id", 0));
        Intent campaign = tapOf(push("total://kampanyalar/12"));
        assertEquals(CampaignDetailActivity.class.getName(), campaign.getComponent().getClassName());
        assertEquals(12, campaign.getIntExtra("send_id", 0));
        Intent station = tapOf(push("total://istasyon/2"));
        assertEquals(MapActivity.class.getName(), station.getComponent().getClassName());
        assertEquals(2, station.getIntExtra("send_id", 0));
        assertEquals(MobilePaymentActivity.class.getName(), tapOf(push("total://mobilodeme/odeme")).getComponent().getClassName());
        assertEquals(SplashVideo.class.getName(), tapOf(push("total://duyurular/3")).getComponent().getClassName());
        assertEquals(SplashVideo.class.getName(), tapOf(push("total://haberler")).getComponent().getClassName());

        // The notification title comes from the data's title field. Launching the deep-link
        // activity is what starts SurveyDetail, which receives stationId from the link as the
        // string extra stationID.
        Notification survey = push("total://anket/surveyId=1&stationId=2");
        assertEquals("Anket", survey.extras.getString(Notification.EXTRA_TITLE));
        Intent deepLink = tapOf(survey);
        assertEquals(SurveyDeepLinkActivity.class.getName(), deepLink.getComponent().getClassName());
        Intent detail = nextStarted(launch(deepLink));
        assertEquals(SurveyDetail.class.getName(), detail.getComponent().getClassName());
        assertEquals("2", detail.getStringExtra("stationID"));
    }

    @Test
    public void aLaterPushOpensItsOwnItem() {
        signIn();
        // shown() reads the notification posted under id 0, so this later push replaces the
        // earlier one. The check is that the new tap carries 6, not the 7 from the previous
        // notification.
        push("total://haberler/7");
        assertEquals(6, tapOf(push("total://haberler/6")).getIntExtra("send_id", 0));
    }

    @Test
    public void signedOutLinksThatNeedAMemberAskToSignIn() {
        for (String link : new String[] {"total://kampanyalar/12", "total://mobilodeme/odeme",
                "total://anket/surveyId=1&stationId=2"}) {
            Intent tap = tapOf(push(link));
            assertEquals(link, LoginActivity.class.getName(), tap.getComponent().getClassName());
            assertEquals(0, tap.getIntExtra("key", -1));
        }
    }

    @Test
    public void countlyPushIsShownThroughCountly() {
        Map<String, String> data = new HashMap<>();
        data.put("c.i", "5f1a");
        data.put("title", "Anket");
        data.put("message", "Görüşünüz bizim için önemli");
        data.put("c.l", "total://anket/surveyId=1&stationId=2");
        service.onMessageReceived(new RemoteMessage(data));
        NotificationManager manager = (NotificationManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(manager).size());
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        // String.valueOf turns the extra, which can be any CharSequence, into text that can be
        // compared.
        assertEquals("Görüşünüz bizim için önemli", String.valueOf(shown.extras.getCharSequence(Notification.EXTRA_TEXT)));
    }

    /** A data push with a link, as the app's own push sender makes it; the notification it shows. */
    private Notification push(String link) {
        // Uses the same title and message for every link, so tests tell pushes apart only by the
        // screen a tap opens.
        Map<String, String> data = new HashMap<>();
        data.put("title", "Anket");
        data.put("message", "Görüşünüz bizim için önemli");
        data.put("link", link);
        service.onMessageReceived(new RemoteMessage(data));
        return shown();
    }

    private static Notification shown() {
        NotificationManager manager = (NotificationManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getNotification(0);
        assertNotNull("a notification", notification);
        return notification;
    }

    /** The screen a tap on the notification opens. */
    private static Intent tapOf(Notification notification) {
        // getSavedIntent returns the intent that the PendingIntent would send, without sending it.
        return shadowOf(notification.contentIntent).getSavedIntent();
    }
}
