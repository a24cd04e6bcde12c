/*
 * Opens HomeActivity as a guest, as a signed-in member, and with or without a location, then
 * checks which screen or address each tap on its cards leads to. click taps a view and returns the
 * intent started next. target reduces that intent to its class name, or to its action for implicit
 * intents. clickPage lays out a slider first so its first page can be tapped. picture waits for
 * Picasso to put a bitmap in an image view, and grantLocation grants fine location and simulates a
 * position before home is opened.
 */
package com.torlavan.total.v2.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.orhanobut.hawk.Hawk;
import com.torlavan.total.v2.AppTestCase;
import com.torlavan.total.v2.R;
import com.torlavan.total.v2.backend.NotificationRoutes;
import com.torlavan.total.v2.backend.Store;
import com.torlavan.total.v2.backend.VehicleRoutes;
import com.torlavan.total.v2.ui.campaign.CampaignDetailActivity;
import com.torlavan.total.v2.ui.car.CarActivity;
import com.torlavan.total.v2.ui.cluptotal.ClubTotalActivity;
import com.torlavan.total.v2.ui.faq.FaqActivity;
import com.torlavan.total.v2.ui.fuelanalyse.FuelAnalyseActivity;
import com.torlavan.total.v2.ui.fueltravel.TravelFuelActivity;
import com.torlavan.total.v2.ui.main.donate.DonateActivity;
import com.torlavan.total.v2.ui.news.NewsActivity;
import com.torlavan.total.v2.ui.payment.MobilePaymentActivity;
import com.torlavan.total.v2.ui.payment.MobilePaymentIntro;
import com.torlavan.total.v2.ui.product.ProductPayList;
import com.torlavan.total.v2.ui.profile.ProfileActivity;
import com.torlavan.total.v2.ui.survey.SurveyActivity;
import com.torlavan.total.v2.utils.Constant;
import com.torlavan.total.v2.ui.campaign.CampaignRegisterActivity;
import com.torlavan.total.v2.ui.login.LoginActivity;
import com.torlavan.total.v2.ui.main.donate.DonateIntroActivity;
import com.torlavan.total.v2.ui.news.NewsDetailActivity;
import com.torlavan.total.v2.ui.survey.SurvetRegisterActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

public class HomeActivityTest extends AppTestCase {

    static HomeActivity openHome() {
        // setup runs create, start and resume, so the screen's loads have begun when this returns.
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    static Intent click(HomeActivity home, int id) {
        home.findViewById(id).performClick();
        return nextStarted(home);
    }

    static String target(Intent intent) {
        // Implicit intents, such as a route or a web address, have no component, so their action
        // is compared instead.
        return intent.getComponent() == null ? intent.getAction() : intent.getComponent().getClassName();
    }

    /** Taps the first page of a slider once its pages are laid out. */
    static Intent clickPage(HomeActivity home, ViewPager pager, int id) {
        waitFor("the slider's pages", () -> pager.getAdapter() != null && pager.getAdapter().getCount() > 0);
        // Measuring and laying out the pager at 720 by 400 gives its pages a size, so the tap on
        // the page view lands on the first page.
        pager.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        pager.layout(0, 0, 720, 400);
        return click(home, id);
    }

    @Test
    public void guestHome() {
        HomeActivity home = openHome();
        // LOGINSTATUS is a static string: "0" for a guest and "1" once signed in.
        assertEquals("0", HomeActivity.LOGINSTATUS);
        assertEquals(CampaignRegisterActivity.class.getName(), target(clickPage(home, home.viewPager, R.id.rltcamp)));
        Intent news = clickPage(home, home.viewPager2, R.id.rltnew);
        assertEquals(NewsDetailActivity.class.getName(), target(news));
        // A send_id above 0 shows that a news item was passed along.
        assertTrue(news.getIntExtra("send_id", 0) > 0);
        Intent login = click(home, R.id.txt_login);
        assertEquals(LoginActivity.class.getName(), target(login));
        // From home the login screen gets key 0; the SMS step uses 1.
        assertEquals(0, login.getIntExtra("key", -1));
        assertEquals(DonateIntroActivity.class.getName(), target(click(home, R.id.card_donate)));
        assertEquals(SurvetRegisterActivity.class.getName(), target(click(home, R.id.card_survey)));
        // Back from home opens OpeningActivity and finishes home.
        home.onBackPressed();
        assertEquals(OpeningActivity.class.getName(), target(nextStarted(home)));
        assertTrue(home.isFinishing());
    }

    /** The picture that an image view shows once its load has ended (Picasso hands loads on in batches, after 200 ms). */
    static Bitmap picture(ImageView view) {
        waitFor("a picture", () -> {
            // Each poll advances the main looper by 200 ms so a batched load can be delivered.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return view.getDrawable() instanceof BitmapDrawable;
        });
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    @Test
    public void campaignNewsAndServicePicturesShow() {
        HomeActivity home = openHome();
        waitFor("the sliders", () -> home.viewPager.getChildCount() > 0 && home.viewPager2.getChildCount() > 0);
        assertEquals(640, picture(home.viewPager.getChildAt(0).findViewById(R.id.img_slider_camp)).getWidth());
        assertEquals(640, picture(home.viewPager2.getChildAt(0).findViewById(R.id.img_slider_new)).getWidth());

        // MapActivity is opened directly with station id 6 and distance "-". The picture check
        // then reaches the first service row through MapActivityTest.row.
        MapActivity map = launch(new Intent(home, MapActivity.class).putExtra("send_id", Integer.valueOf(6)).putExtra("send_distance", "-"));
        RecyclerView services = map.findViewById(R.id.recycler_view_hiz);
        waitFor("the station's services", () -> services.getAdapter() != null);
        assertEquals(96, picture(MapActivityTest.row(services, 0).findViewById(R.id.img)).getHeight());
    }

    @Test
    public void memberHome() {
        Store.Member member = signIn();
        // validUser false makes home show the e-mail dialog, and closing that dialog starts
        // ProfileActivity. carStatus 1 together with a saved vehicle lets the car card show.
        Hawk.put("validUser", false);
        Hawk.put("carStatus", 1);
        VehicleRoutes.Vehicle car = new VehicleRoutes.Vehicle();
        car.customerCardNo = member.cardNo();
        car.brandName = "Renault";
        car.modelName = "CLIO";
        car.modelYear = "2016";
        VehicleRoutes.state(backend).save(car);

        HomeActivity home = openHome();
        assertEquals("1", HomeActivity.LOGINSTATUS);
        assertEquals("AYŞE", text(home, R.id.txt_name));
        // The symbol is the first two letters of the name.
        assertEquals("AY", text(home, R.id.txt_name_symbol));
        Dialog emailDialog = ShadowDialog.getLatestDialog();
        assertTrue(emailDialog.isShowing());
        emailDialog.findViewById(R.id.btn_close).performClick();
        assertEquals(ProfileActivity.class.getName(), target(nextStarted(home)));

        NotificationRoutes.State push = NotificationRoutes.state(backend.store());
        waitFor("the push-user registration", () -> push.pushUsers.values().stream()
                .anyMatch(user -> member.cardNo().equals(user.customerCardNo) && user.status));
        // Clearing the registrations and opening a second home checks that the push user is
        // registered only once per process. Waiting for the second home's fuel entry gives its
        // loads time to run before the map is checked.
        push.pushUsers.clear();
        HomeActivity again = openHome();
        waitFor("the second home's fuel entry", () -> again.findViewById(R.id.rlt_fuel_list).getVisibility() == View.VISIBLE);
        assertTrue("registered once per process", push.pushUsers.isEmpty());

        waitFor("the last fuel entry", () -> home.findViewById(R.id.rlt_fuel_list).getVisibility() == View.VISIBLE);
        waitFor("the car card", () -> home.findViewById(R.id.rlt_car_intro).getVisibility() == View.VISIBLE
                && text(home, R.id.txt_plate).length() > 0);
        Intent campaign = clickPage(home, home.viewPager, R.id.rltcamp);
        assertEquals(CampaignDetailActivity.class.getName(), target(campaign));
        assertTrue(campaign.getIntExtra("send_id", 0) > 0);
        assertTrue(campaign.getStringExtra("send_date").length() > 0);

        // Without mobilePaymentIntro the payment card opens the intro. With mobilePaymentIntro set
        // to 1, the card opens MobilePaymentActivity directly, as checked after the loop.
        Hawk.delete("mobilePaymentIntro");
        // Each row pairs a view id with the screen its tap must start; the rows are tapped in
        // order on the same home.
        Object[][] cards = {
                {R.id.mobile_payment, MobilePaymentIntro.class}, {R.id.rlt_fuel_list, FuelAnalyseActivity.class},
                {R.id.card_car, CarActivity.class}, {R.id.card_donate, DonateActivity.class},
                {R.id.card_survey, SurveyActivity.class}, {R.id.card_faq, FaqActivity.class},
                {R.id.card_product, ProductPayList.class}, {R.id.card_travel, TravelFuelActivity.class},
                {R.id.club_total, ClubTotalActivity.class}, {R.id.lnr_name, ProfileActivity.class},
                {R.id.txt_news, NewsActivity.class}, {R.id.txt_statsion_full, MapActivity.class},
        };
        for (Object[] card : cards) {
            assertEquals(((Class<?>) card[1]).getName(), target(click(home, (Integer) card[0])));
        }
        Hawk.put("mobilePaymentIntro", 1);
        assertEquals(MobilePaymentActivity.class.getName(), target(click(home, R.id.mobile_payment)));
        Intent hearing = click(home, R.id.card_isitme_engelliler);
        // This card starts an intent whose data is Constant.disabledPeopleUrl rather than a
        // screen.
        assertEquals(Constant.disabledPeopleUrl, hearing.getData().toString());
    }


    @Test
    public void closestStationFromTheLastFix() {
        // The position is set before home opens, so home reads it on creation and saves it in Hawk
        // lat.
        grantLocation(39.9180, 32.8600);
        HomeActivity home = openHome();
        assertEquals(39.9180, Hawk.<Double>get("lat"), 1e-9);
        TextView name = home.findViewById(R.id.txt_sation_name1);
        waitFor("the closest station", () -> home.rltMapActive.getVisibility() == View.VISIBLE);
        assertEquals("ANKARA", name.getText().toString());
        Intent map = click(home, R.id.rlt_station_1);
        assertEquals(MapActivity.class.getName(), target(map));
        // Station 3 is the closest to this position. The map receives it together with the
        // distance text shown on home.
        assertEquals(3, map.getIntExtra("send_id", 0));
        assertEquals(((TextView) home.findViewById(R.id.txt_km)).getText().toString(), map.getStringExtra("send_distance"));
        Intent route = click(home, R.id.rlt_station_2);
        // The second station view starts a route whose daddr holds the station's coordinates,
        // 39.9208,32.8541.
        assertTrue(route.getData().toString().contains("daddr=39.9208,32.8541"));
    }

    @Test
    public void withoutAFixTheStationCardOffersRetry() {
        HomeActivity home = openHome();
        // Without a granted permission or position, the inactive card shows and the active card is
        // gone.
        assertEquals(View.VISIBLE, home.findViewById(R.id.rlt_map_inactive).getVisibility());
        assertEquals(View.GONE, home.rltMapActive.getVisibility());

        grantLocation(40.9903, 29.0290);
        home.findViewById(R.id.rlt_map_inactive).performClick();
        // Tapping the inactive card shows a snackbar whose action retries; it can now succeed
        // because the position has since been granted.
        waitFor("the retry snackbar", () -> home.findViewById(R.id.snackbar_action) != null);
        home.findViewById(R.id.snackbar_action).performClick();
        waitFor("the closest station", () -> home.rltMapActive.getVisibility() == View.VISIBLE);
    }

    static void grantLocation(double lat, double lng) {
        Context app = RuntimeEnvironment.getApplication();
        // The permission is granted on the application, so activities started from it see the
        // permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        // simulateLocation sets the position that the location manager reports to the screen.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
    }
}
