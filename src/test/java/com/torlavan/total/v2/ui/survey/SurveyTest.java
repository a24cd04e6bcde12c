/*
 * Exercises the survey screens with the app's test backend: the survey list behind the home card,
 * the station picker, the survey web page and the deep-link entry. Most tests tap a row through
 * clickRow, which lays the RecyclerView out at a fixed size, and then read the Intent the tap
 * started. A survey's end is simulated by reporting the provider's success page to the WebView's
 * client. Survey and answer records are read and changed through SurveyRoutes.state on the backend
 * store. Location is removed from Hawk before each test, so only tests that put lat and lng get
 * stations ordered by distance.
 */
package com.torlavan.total.v2.ui.survey;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.orhanobut.hawk.Hawk;
import com.torlavan.total.v2.AppTestCase;
import com.torlavan.total.v2.R;
import com.torlavan.total.v2.backend.SurveyRoutes;
import com.torlavan.total.v2.ui.campaign.CampaignDetailActivity;
import com.torlavan.total.v2.ui.login.LoginActivity;
import com.torlavan.total.v2.ui.main.HomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

public class SurveyTest extends AppTestCase {

    /**
     * The survey counts as finished when the page reaches this address; reachSuccess reports a
     * page start here.
     */
    private static final String SUCCESS = "https://www.cloud4feed.com/index/success/";

    /**
     * Without lat and lng the picker lists every station, so each test starts with no location
     * unless it puts one.
     */
    @Before
    public void noLocation() {
        Hawk.delete("lat");
        Hawk.delete("lng");
    }

    @Test
    public void homeCardListsTheRunningSurveys() {
        signIn();
        SurveyActivity surveys = openFromHome();
        RecyclerView list = surveys.findViewById(R.id.recycler_view);
        assertEquals("the ended survey is left out", 3, list.getAdapter().getItemCount());

        // Row 0 is the station survey. It goes to the picker with the station step not skippable
        // and the campaign type passed on.
        Intent station = clickRow(surveys, list, 0);
        assertEquals(SurveyStationActivity.class.getName(), station.getComponent().getClassName());
        assertEquals(1, station.getIntExtra("surveyID", 0));
        assertFalse(station.getBooleanExtra("stationSkip", true));
        assertEquals("717770002", station.getStringExtra("send_campaignType"));

        // Row 2 has no station step. It opens SurveyDetail directly with an empty stationID, and
        // the list closes itself.
        Intent detail = clickRow(surveys, list, 2);
        assertEquals(SurveyDetail.class.getName(), detail.getComponent().getClassName());
        assertEquals(3, detail.getIntExtra("surveyID", 0));
        assertEquals("", detail.getStringExtra("stationID"));
        assertTrue(surveys.isFinishing());
    }

    @Test
    public void noRunningSurveyShowsItsToast() {
        signIn();
        // Marking every survey inactive before the list loads makes the screen show its toast and
        // never set an adapter.
        SurveyRoutes.state(backend.store()).surveys.forEach(survey -> survey.addProperty("SurveyIsActive", false));
        SurveyActivity surveys = launch(screen(SurveyActivity.class));
        waitFor("the toast", () -> "Aktif Anket Bulunamadı".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(null, ((RecyclerView) surveys.findViewById(R.id.recycler_view)).getAdapter());
    }

    /**
     * Without signIn, the survey card leads to the register prompt, whose login button opens
     * LoginActivity with key 0.
     */
    @Test
    public void guestsAreAskedToSignIn() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Clears what the home screen started during setup, so nextStarted returns the card's
        // intent.
        shadowOf(home).clearNextStartedActivities();
        home.findViewById(R.id.card_survey).performClick();
        Activity register = launch(nextStarted(home));
        assertEquals(SurvetRegisterActivity.class, register.getClass());
        register.findViewById(R.id.btn_camp_login).performClick();
        Intent login = nextStarted(register);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(0, login.getIntExtra("key", -1));
    }

    @Test
    public void stationPickerSearchesTheNearbyStations() {
        signIn();
        // With this location the picker lists ten stations, nearest first. The search ignores
        // case, Turkish letters included, so KADIKÖY and Kadıköy each leave two rows.
        Hawk.put("lat", 39.92);
        Hawk.put("lng", 32.85);
        SurveyStationActivity picker = launch(stationSurvey());
        RecyclerView list = picker.findViewById(R.id.recycler_view);
        waitFor("nearby stations", () -> list.getAdapter() != null);
        assertEquals(10, list.getAdapter().getItemCount());
        ((EditText) picker.findViewById(R.id.edt_search)).setText("KADIKÖY");
        assertEquals(2, list.getAdapter().getItemCount());
        ((EditText) picker.findViewById(R.id.edt_search)).setText("Kadıköy");
        assertEquals("as a name is written", 2, list.getAdapter().getItemCount());
        ((EditText) picker.findViewById(R.id.edt_search)).setText("");

        // Clearing the search restores the full list, so row 0 is the nearest station, whose id is
        // "3".
        Intent detail = clickRow(picker, list, 0);
        assertEquals(SurveyDetail.class.getName(), detail.getComponent().getClassName());
        assertEquals("the nearest one", "3", detail.getStringExtra("stationID"));
        assertEquals(1, detail.getIntExtra("surveyID", 0));
    }

    @Test
    public void withoutLocationAllStationsAreListedAndTheStationCanBeSkipped() {
        signIn();
        // With no location all ten stations are listed and the search still matches either case.
        // The visible skip link opens SurveyDetail with an empty stationID and closes the picker.
        SurveyStationActivity picker = launch(stationSurvey());
        RecyclerView list = picker.findViewById(R.id.recycler_view);
        waitFor("all stations", () -> list.getAdapter() != null);
        assertEquals(10, list.getAdapter().getItemCount());
        ((EditText) picker.findViewById(R.id.edt_search)).setText("ANKARA");
        assertEquals(3, list.getAdapter().getItemCount());
        ((EditText) picker.findViewById(R.id.edt_search)).setText("Ankara");
        assertEquals("as a name is written", 3, list.getAdapter().getItemCount());

        TextView skip = picker.findViewById(R.id.tv_skip);
        assertEquals(View.VISIBLE, skip.getVisibility());
        skip.performClick();
        Intent detail = nextStarted(picker);
        assertEquals(SurveyDetail.class.getName(), detail.getComponent().getClassName());
        assertEquals("", detail.getStringExtra("stationID"));
        assertTrue(picker.isFinishing());
    }

    @Test
    public void finishedSurveyIsRecordedAndLeavesTheList() {
        signIn();
        SurveyActivity surveys = launch(screen(SurveyActivity.class));
        RecyclerView list = surveys.findViewById(R.id.recycler_view);
        waitFor("the surveys", () -> list.getAdapter() != null);
        SurveyDetail detail = launch(clickRow(surveys, list, 2));
        WebView web = detail.findViewById(R.id.web);
        // The page URL carries the station and the member's card number; with no station chosen,
        // IstasyonID reads null.
        assertEquals("https://survey.fuelstations.example/s/uygulama?IstasyonID=null&CustomerCard=7000100020003000",
                shadowOf(web).getLastLoadedUrl());

        // Reaching the success page stores one answer with the survey id, card number and phone.
        // It then sends the user back to the list with a thank-you toast.
        reachSuccess(web);
        List<JsonObject> answers = SurveyRoutes.state(backend.store()).answers;
        waitFor("the answer", () -> !answers.isEmpty());
        assertEquals(3, answers.get(0).get("SurveyId").getAsInt());
        assertEquals("7000100020003000", answers.get(0).get("CustomerId").getAsString());
        assertEquals("5321234567", answers.get(0).get("gsm").getAsString());
        Intent back = nextStarted(detail);
        assertEquals(SurveyActivity.class.getName(), back.getComponent().getClassName());
        assertEquals("Anketimize katıldığınız için teşekkür ederiz.", ShadowToast.getTextOfLatestToast());

        // Relaunching the list screen from the returned intent shows the answered survey gone.
        RecyclerView again = launch(back).findViewById(R.id.recycler_view);
        waitFor("the surveys", () -> again.getAdapter() != null);
        assertEquals("a one-time survey is answered", 2, again.getAdapter().getItemCount());
    }

    @Test
    public void campaignSurveyOpensItsCampaign() {
        signIn();
        SurveyActivity surveys = launch(screen(SurveyActivity.class));
        RecyclerView list = surveys.findViewById(R.id.recycler_view);
        waitFor("the surveys", () -> list.getAdapter() != null);
        // Row 1 is tied to a campaign, so its success page opens CampaignDetailActivity for
        // campaign 12 with send_create set, and no answer is stored.
        SurveyDetail detail = launch(clickRow(surveys, list, 1));
        reachSuccess(detail.findViewById(R.id.web));
        Intent campaign = nextStarted(detail);
        assertEquals(CampaignDetailActivity.class.getName(), campaign.getComponent().getClassName());
        assertEquals(12, campaign.getIntExtra("send_id", 0));
        assertTrue(campaign.getBooleanExtra("send_create", false));
        assertTrue(SurveyRoutes.state(backend.store()).answers.isEmpty());
    }

    @Test
    public void deepLinkOpensTheSurveyOrThePicker() {
        signIn();
        // A station id makes the deep link open the survey page directly with the survey's link.
        // An empty or missing station id opens the picker instead.
        Intent detail = nextStarted(launch(deepLink(1, "2")));
        assertEquals(SurveyDetail.class.getName(), detail.getComponent().getClassName());
        assertEquals("https://survey.fuelstations.example/s/istasyon-memnuniyet", detail.getStringExtra("link"));
        assertEquals("2", detail.getStringExtra("stationID"));

        Intent picker = nextStarted(launch(deepLink(1, "")));
        assertEquals(SurveyStationActivity.class.getName(), picker.getComponent().getClassName());
        assertEquals(1, picker.getIntExtra("surveyID", 0));
        // A missing stationID extra is handled like an empty one.
        Intent noStation = nextStarted(launch(screen(SurveyDeepLinkActivity.class).putExtra("surveyID", 1)));
        assertEquals(SurveyStationActivity.class.getName(), noStation.getComponent().getClassName());

        // Survey 4 only shows the no-active-survey toast and starts nothing.
        SurveyDeepLinkActivity ended = launch(deepLink(4, ""));
        waitFor("the toast", () -> "Aktif Anket Bulunamadı".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(null, shadowOf(ended).getNextStartedActivity());
    }

    /**
     * Follows a member's route: the home card's intent is launched, and the wait covers the list's
     * loading.
     */
    private SurveyActivity openFromHome() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(home).clearNextStartedActivities();
        home.findViewById(R.id.card_survey).performClick();
        SurveyActivity surveys = launch(nextStarted(home));
        RecyclerView list = surveys.findViewById(R.id.recycler_view);
        waitFor("the surveys", () -> list.getAdapter() != null);
        return surveys;
    }

    /** What SurveyActivity sends for the station survey. */
    private static Intent stationSurvey() {
        // surveyID 1 and the campaign type are the values homeCardListsTheRunningSurveys checks on
        // row 0's intent, so the picker runs as it would from the list.
        return screen(SurveyStationActivity.class)
                .putExtra("link", "https://survey.fuelstations.example/s/istasyon-memnuniyet")
                .putExtra("surveyID", 1).putExtra("stationSkip", Boolean.FALSE)
                .putExtra("send_name", "İstasyon Memnuniyet Anketi").putExtra("send_campaignID", 0)
                .putExtra("send_campaignCMSID", "").putExtra("send_campaignType", "717770002");
    }

    /** What the push service starts for anket/surveyId=N&stationId=S. */
    private static Intent deepLink(int surveyId, String stationId) {
        return screen(SurveyDeepLinkActivity.class)
                .putExtra("surveyID", surveyId).putExtra("stationID", stationId);
    }

    private static Intent screen(Class<? extends Activity> type) {
        return new Intent(RuntimeEnvironment.getApplication(), type);
    }

    /** Lays the list out, taps a row and returns what the tap started. */
    private static Intent clickRow(Activity activity, RecyclerView list, int position) {
        // A RecyclerView creates no view holders until it is measured and laid out; without this,
        // findViewHolderForAdapterPosition returns null and the tap throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        return nextStarted(activity);
    }

    /** The survey page moves on to the provider's success page. */
    private static void reachSuccess(WebView web) {
        // Calls the screen's WebViewClient directly instead of loading a page, so only its
        // reaction to the started URL runs, with a null favicon.
        shadowOf(web).getWebViewClient().onPageStarted(web, SUCCESS, null);
    }
}
