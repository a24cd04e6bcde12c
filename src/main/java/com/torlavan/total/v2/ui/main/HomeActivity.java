/*
 * Builds the home screen. It shows a logged-in or guest layout and fills its cards from several
 * asynchronous Retrofit calls: closest station, latest fuel purchase, car details, campaign slider
 * and news slider. onCreate runs the setup in a fixed order. control() first reads the login flag
 * from default SharedPreferences and the user data from Hawk, then starts the location, fuel, car
 * and push-registration work. After that the two sliders load. Each load binds a shimmer skeleton
 * over its card and hides it from its callback. Callbacks store results in fields (listCamp,
 * listNews, fuelType, carType, destLat/destLng, statationID) that the onclick handlers later read
 * to choose a target screen. Most handlers disable the tapped view to block repeat taps, and
 * onRestart turns those views back on.
 */
package com.torlavan.total.v2.ui.main;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.blogspot.atifsoftwares.animatoolib.Animatoo;
import com.bumptech.glide.Glide;
import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;
import com.torlavan.total.v2.App;
import com.torlavan.total.v2.R;
import com.torlavan.total.v2.adapter.CampaingSliderAdapter;
import com.torlavan.total.v2.adapter.NewsSliderAdapter;
import com.torlavan.total.v2.model.campaignpojo.Campaign;
import com.torlavan.total.v2.model.carpojo.CarDetail;
import com.torlavan.total.v2.model.fuelpojo.FuelAnalysis;
import com.torlavan.total.v2.model.mappojo.ClosestStation;
import com.torlavan.total.v2.model.newspojo.News;
import com.torlavan.total.v2.model.notificationpojo.PushModel;
import com.torlavan.total.v2.network.api.ContentApi;
import com.torlavan.total.v2.network.api.CustumerApi;
import com.torlavan.total.v2.network.api.NotificationApi;
import com.torlavan.total.v2.network.api.StationApi;
import com.torlavan.total.v2.network.api.VehicleApi;
import com.torlavan.total.v2.ui.campaign.CampaignActivity;
import com.torlavan.total.v2.ui.campaign.CampaignDetailActivity;
import com.torlavan.total.v2.ui.campaign.CampaignRegisterActivity;
import com.torlavan.total.v2.ui.car.CarActivity;
import com.torlavan.total.v2.ui.car.CarIntroActivity;
import com.torlavan.total.v2.ui.cluptotal.ClubTotalActivity;
import com.torlavan.total.v2.ui.faq.FaqActivity;
import com.torlavan.total.v2.ui.fuelanalyse.FuelAnalyseActivity;
import com.torlavan.total.v2.ui.fuelanalyse.FuelAnalyseIntroActivity;
import com.torlavan.total.v2.ui.fueltravel.TravelFuelActivity;
import com.torlavan.total.v2.ui.login.LoginActivity;
import com.torlavan.total.v2.ui.main.donate.DonateActivity;
import com.torlavan.total.v2.ui.main.donate.DonateIntroActivity;
import com.torlavan.total.v2.ui.news.NewsActivity;
import com.torlavan.total.v2.ui.news.NewsDetailActivity;
import com.torlavan.total.v2.ui.payment.MobilePaymentActivity;
import com.torlavan.total.v2.ui.payment.MobilePaymentIntro;
import com.torlavan.total.v2.ui.product.ProductPayList;
import com.torlavan.total.v2.ui.profile.ProfileActivity;
import com.torlavan.total.v2.ui.survey.SurvetRegisterActivity;
import com.torlavan.total.v2.ui.survey.SurveyActivity;
import com.torlavan.total.v2.utils.Constant;
import com.torlavan.total.v2.utils.GPSTracker;
import com.orhanobut.hawk.Hawk;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import jp.wasabeef.blurry.Blurry;

import ly.count.android.sdk.Countly;

import me.relex.circleindicator.CircleIndicator;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeActivity extends AppCompatActivity {


    AppBarLayout appBarLayout;
    TextView calenderMounth, calenderDay;
    ImageView calenderIcon, leftok, carImageBanner;
    CircleIndicator circleIndicator;
    CircleIndicator circleIndicator2;

    TextView txtKasko, txtBakim, txtSigorta;


    TextView txtFuelType, txtLocation1, txtKm, txtKm2, txtPayment, txtLt;
    TextView txtKmhHeader;
    RelativeLayout rltCarMap, rltCarLoginAdd, rltCarUnloginAdd, rltFuelUnnloginAdd,
            rltCarCard, rltMapActive, rltMapInactive, rltFueCard, rltCarIntro, rltFuelLoginAdd;
    RelativeLayout toolContent, toolContentLogin;
    TextView txtName, txtSurname, txtMark, txtPlate, txtNameSymbol;
    CardView cardCar, cardFuelAn, cardFaq, cardTravel, cardSurvey, cardDonate, cardProd, cardMaps, cardIsitmeEngelliler;
    /**
     * "1" after control() sees a logged-in user and "0" for a guest. It is static, so every
     * instance and every later read sees the value from the most recent control() call. The
     * campaign, donate and survey clicks and the back button branch on it.
     */
    public static String LOGINSTATUS = "0";
    SharedPreferences sharedPref;
    SharedPreferences.Editor editor;
    ViewPager viewPager;
    ViewPager viewPager2;
    ArrayList<String> imagesArray;
    List<Campaign.Result> listCamp;
    String[] newsArray;
    List<News.Result> listNews;
    int windowWidth;
    int years;
    /**
     * Set to 1 only after the campaign list arrives and the slider is built, and back to 0 on any
     * error. The campaign click checks it before indexing listCamp by page position.
     */
    int errorStatus = 0;
    /**
     * Plays the same role as errorStatus, but for the news list and the news click.
     */
    int errorStatus2 = 0;
    /**
     * Becomes 1 once loadFuelData shows a transaction for the current month. onclickFuel opens the
     * analysis screen when it is 1 and the intro screen while it is still 0.
     */
    int fuelType = 0;
    /**
     * Becomes 1 once car details with a vehicle arrive. onclickCar uses it to choose between the
     * car screen and the car intro.
     */
    int carType = 0;
    String phone;
    String mounths;
    /**
     * Slot 0 is empty so a transaction month from 1 to 12 can index the array directly. For
     * example, month 2 maps to the second abbreviation.
     */
    String[] calender = {"", "Ocak", "Şub", "Mart,", "Nis", "May", "Haz", "Tem", "Ağu", "Eyl", "Ekim", "Kas", "Arl"};
    int touchIndex = 0;
    /**
     * destLat and destLng hold the closest station's coordinates set by loadMaps. They stay 0.0
     * until that response succeeds, and onclickNavigation uses them as the route destination.
     */
    double myLat = 0.0, myLng = 0.0, destLat = 0.0, destLng = 0.0;
    GPSTracker gpsTracker;
    String image, surname, name, cardNo;
    /**
     * Defaults to true, so only an explicit false stored in Hawk under "validUser" brings up the
     * blocking validation dialog.
     */
    Boolean validUser = true;
    /**
     * Id of the closest station from loadMaps. onclickMapClosset passes it to MapActivity.
     */
    int statationID;
    CircleImageView profileImage, profileImageCar;
    Toolbar toolbar;
    LinearLayout lnrClubTotal, lnr_name;
    ImageView imgMobilePayment;
    CarDetail carDetail;
    CoordinatorLayout container;
    TextView txtMapCity, txtMapDistrict, txtMapAddress;
    TextView txt1, txtLogin;
    CollapsingToolbarLayout collapsingToolbar;
    ViewGroup rootLayout;
    Snackbar snackbar;
    List<ClosestStation.Result> listMap;
    RelativeLayout rltFuelist;
    /**
     * Tags the permission request made in checkLocationPermission so onRequestPermissionsResult
     * can recognise the reply.
     */
    public static final int LOCATION_PERMISSIONS_REQUEST_CODE = 202;

    TextView surveyTitle;

    /**
     * Only delegates to the superclass. Nothing on this screen is written to the bundles, so a
     * recreated activity reloads everything through onCreate.
     */
    @Override
    public void onSaveInstanceState(final Bundle bundle, final PersistableBundle persistableBundle) {
        super.onSaveInstanceState(bundle, persistableBundle);

    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        // The order matters: views are used only after setContentView and ButterKnife.bind.
        // control() runs before the sliders load, so LOGINSTATUS is already set when a campaign
        // page is tapped.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        // Only shows a warning toast. The loads below still start, and each handles its own
        // failure in its callback.
        networkControl();
        control();
        initCollapsingToolbar();
        loadCampSlider();
        loadNewsSlider();
        // Records this screen as a view in Countly under a fixed name.
        Countly.sharedInstance().recordView("AnaSayfa");
    }

    private void networkControl() {
        if (!App.networkStatus((ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE))) {
            Toast.makeText(getApplicationContext(), "Bağlantı Hatası\nİnternet ayarlarınızı kontrol ederek lütfen daha sonra tekrar deneyiniz.", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Called only from the campaign slider's transport failure. The other loads fail silently or
     * disable their card instead.
     */
    private void alertService() {
        Toast.makeText(getApplicationContext(), "Sunucu Bağlantı Hatası\nSunucu bağlantı hatası yaşanmaktadır. Lütfen daha sonra tekrar deneyiniz", Toast.LENGTH_LONG).show();
    }

    /**
     * Chooses the layout variant and starts the data loads. The permission check comes first. When
     * permission is not yet granted, the map card shows its inactive state, and
     * onRequestPermissionsResult later calls getLocation if the user grants it.
     */
    private void control() {
        sharedPref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        editor = sharedPref.edit();
        if (checkLocationPermission()) {
            getLocation();
        } else {
            rltMapActive.setVisibility(View.GONE);
            rltMapInactive.setVisibility(View.VISIBLE);
        }
        // Logged-in branch. It expects name, surname and profil_image to be stored in Hawk,
        // because the code calls methods on them without null checks.
        if (sharedPref.getBoolean("login", false)) { //giriş yapmış user
            name = Hawk.get("name");
            surname = Hawk.get("surname");
            cardNo = Hawk.get("cardNo");
            phone = Hawk.get("phone");
            image = Hawk.get("profil_image");

            // Hawk returns null for an absent key. Assigning that null would make the !validUser
            // check below throw on unboxing, so the default true is kept instead.
            if (Hawk.get("validUser") != null) {
                validUser = Hawk.get("validUser");
            }

            //profil fotoğrafı kontrolü. Fotoğraf varsa yüklenir. Yoksa harf gösterilir.
            if (!image.equals("")) {
                // The profile photo is stored as a Base64 string. The decoded bytes go straight to
                // Glide, which loads them into the circular image.
                byte[] imageByte = Base64.decode(image, Base64.DEFAULT);
                Glide.with(this).load(imageByte).into(profileImage);
            } else {

                // Builds two-letter initials and skips one leading space in the surname. For
                // example, name "Deniz" with surname " Yilmaz" gives "DY", and with surname
                // "Yilmaz" it also gives "DY".
                if (surname.charAt(0) == ' ') {
                    String boslukcontrol = surname.substring(1);
                    txtNameSymbol.setText(String.format("%s%s", name.charAt(0), boslukcontrol.charAt(0)));
                } else {
                    txtNameSymbol.setText(String.format("%s%s", name.charAt(0), surname.charAt(0)));
                }
                profileImage.setBackgroundResource(R.drawable.profile_circle);
            }
            toolContentLogin.setVisibility(View.VISIBLE);
            lnr_name.setVisibility(View.VISIBLE);

            txtName.setText(name);
            txtSurname.setText(surname);
            leftok.setVisibility(View.VISIBLE);
            toolContent.setVisibility(View.GONE);
            LOGINSTATUS = "1";
            rltCarLoginAdd.setVisibility(View.VISIBLE);
            rltCarIntro.setVisibility(View.GONE);
            rltFuelLoginAdd.setVisibility(View.VISIBLE);


            rltCarUnloginAdd.setVisibility(View.GONE);
            rltFuelUnnloginAdd.setVisibility(View.GONE);
            rltFuelist.setVisibility(View.GONE);
            // Reads the display width in pixels through the older Display API.
            windowWidth = getWindowManager().getDefaultDisplay().getWidth();

            // An unvalidated user gets a blur over the whole container (radius 4, sampling 4, a
            // semi-transparent dark tint, fading in over 100 ms). A dialog is then shown on top of
            // it.
            if (!validUser) {
                Blurry.with(this)
                        .radius(4)
                        .sampling(4)
                        .color(Color.parseColor("#4B000000"))
                        .async()
                        .animate(100)
                        .onto(container);

                Dialog dialog = new Dialog(this);
                dialog.setContentView(R.layout.dialog_email_valid);
                // Back presses and outside taps cannot dismiss the dialog. Its close button is the
                // only exit, and that button opens the profile screen.
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
                Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.setTitle("  ");

                ((Button) dialog.findViewById(R.id.btn_close)).setOnClickListener(view -> {
                    onclickProfile();
                });
                dialog.show();
            }
            // Fuel and car data are loaded only for logged-in users, because both requests send
            // the card number stored at login.
            loadFuelData();
            loadCarData();
            // This static flag is set before the call. Push registration therefore runs at most
            // once while the flag stays true, even if the request fails.
            if (!SplashVideo.isCreateNotificationUser) {
                SplashVideo.isCreateNotificationUser = true;
                createUpdatePushUser();
            }

        } else { // giriş yapmamış user
            // Guest branch. It hides the name row and the logged-in add prompts and shows the
            // guest prompts. No fuel or car request is made, so fuelType and carType stay 0.
            toolContentLogin.setVisibility(View.GONE);
            lnr_name.setVisibility(View.GONE);
            txtName.setText("");
            txtSurname.setText("");
            leftok.setVisibility(View.GONE);
            toolContent.setVisibility(View.VISIBLE);
            LOGINSTATUS = "0";
            rltCarUnloginAdd.setVisibility(View.VISIBLE);
            rltFuelUnnloginAdd.setVisibility(View.VISIBLE);

            rltCarLoginAdd.setVisibility(View.GONE);
            rltCarIntro.setVisibility(View.GONE);
            rltFuelLoginAdd.setVisibility(View.GONE);

            rltFuelist.setVisibility(View.GONE);
        }
    }


    /**
     * Switches the header between its expanded and collapsed looks as the app bar scrolls.
     * verticalOffset is 0 when the bar is fully expanded and falls to -scrollRange when it is
     * fully collapsed.
     */
    private void initCollapsingToolbar() {
        collapsingToolbar.setTitle(" ");
        appBarLayout.setExpanded(true);
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {

            boolean isShow = false;
            int scrollRange = -1;
            int size = -1;

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The scroll range is read on the first callback, after layout has measured the
                // bar. size is one fifth of it: a range of 500 gives a size of 100.
                if (scrollRange == -1) {
                    scrollRange = appBarLayout.getTotalScrollRange();
                    size = scrollRange / 5;
                }
                // Both checks run on every callback, and the second one's animations are issued
                // last. With size 100, offset -50 passes both checks, so txt1 and lnr_name end at
                // full size. Offset -300 passes only the first, which shrinks them and enlarges
                // txtLogin.
                if (verticalOffset < size) {
                    txt1.animate().scaleX(0.0F).scaleY(0.0F);
                    txtLogin.animate().scaleX(1.25F).scaleY(1.25F);
                    lnr_name.animate().scaleX(0.0F).scaleY(0.0F);
                }
                if (verticalOffset > -size) {
                    lnr_name.setVisibility(View.VISIBLE);
                    txt1.animate().scaleX(1.0F).scaleY(1.0F);
                    txtLogin.animate().scaleX(0.0F).scaleY(0.0F);
                    lnr_name.animate().scaleX(1.0F).scaleY(1.0F);
                }
                //Collapsed
                if (scrollRange + verticalOffset == 0) {
                    collapsingToolbar.setTitle(" ");
                    collapsingToolbar.setCollapsedTitleGravity(Gravity.CENTER_HORIZONTAL);
                    collapsingToolbar.setExpandedTitleTextAppearance(R.style.CollapsedAppBar);
                    collapsingToolbar.setCollapsedTitleTextAppearance(R.style.CollapsedAppBar);
                    isShow = true;
                }
                else if (isShow) {
                    collapsingToolbar.setTitle(" ");
                    isShow = false;
                    lnr_name.animate().scaleX(1.0F).scaleY(1.0F);
                }
            }
        });
    }

    /**
     * Shows a shimmer placeholder over the campaign pager until the list arrives. The placeholder
     * is hidden only on success, and only a transport failure shows the server-error toast.
     */
    private void loadCampSlider() {

        SkeletonScreen skeletonScreen = Skeleton.bind(viewPager)
                .load(R.layout.skeleton_home_viewpager)
                .shimmer(true)
                .angle(20)
                .duration(2200)
                .show();

        App.getNetwork().create(ContentApi.class).getCampSlider().enqueue(new Callback<Campaign>() {
            @Override
            public void onResponse(Call<Campaign> call, Response<Campaign> response) {
                try {
                    if (response.isSuccessful()) {
                        // A null body throws here and is caught, so errorStatus stays 0 and the
                        // slider is not built.
                        listCamp = response.body().getResult();
                        errorStatus = 1;
                        initCampSlider();
                        // The placeholder is hidden after the adapter is set, so the pager is
                        // never shown empty between the two steps.
                        skeletonScreen.hide();
                    } else {
                        errorStatus = 0;
                    }
                } catch (Exception e) {
                    errorStatus = 0;
                }
            }

            @Override
            public void onFailure(Call<Campaign> call, Throwable t) {
                errorStatus = 0;
                alertService();
            }
        });
    }

    /**
     * Loads the news pager with its own skeleton. Any failure just leaves errorStatus2 at 0, with
     * no message.
     */
    private void loadNewsSlider() {

        SkeletonScreen skeletonScreen = Skeleton.bind(viewPager2)
                .load(R.layout.skeleton_home_news_viewpager)
                .shimmer(true)
                .angle(20)
                .duration(2200)
                .show();

        App.getNetwork().create(ContentApi.class).getNews(5).enqueue(new Callback<News>() {
            @Override
            public void onResponse(Call<News> call, Response<News> response) {
                try {
                    if (response.isSuccessful()) {
                        listNews = response.body().getResult();
                        errorStatus2 = 1;
                        initNewsSlider();
                        skeletonScreen.hide();
                    } else {
                        errorStatus2 = 0;
                    }
                } catch (Exception e) {
                    errorStatus2 = 0;
                }
            }

            @Override
            public void onFailure(Call<News> call, Throwable t) {
                errorStatus2 = 0;

            }
        });
    }

    /**
     * Takes pictures only from the first seven campaigns (indexes 0 to 6). With 10 campaigns, the
     * pager gets 7 pages.
     */
    private void initCampSlider() {
        imagesArray = new ArrayList<>();

        for (int i = 0; i < listCamp.size(); i++) {
            if (i <= 6) {
                imagesArray.add(listCamp.get(i).getPicture());
            }
        }

        // Page positions match listCamp indexes because pictures are taken from the front of the
        // list. A logged-in user with a loaded list opens the detail screen with its id and close
        // date. Anyone else goes to the campaign register screen.
        viewPager.setAdapter(new CampaingSliderAdapter(this, imagesArray, position -> {

            if (errorStatus == 1 && LOGINSTATUS.equals("1")) {
                Intent i = new Intent(getApplicationContext(), CampaignDetailActivity.class);
                i.putExtra("send_id", listCamp.get(position).getId());
                i.putExtra("send_date", listCamp.get(position).getCloseDate());
                startActivity(i);
                Animatoo.animateSlideLeft(HomeActivity.this);
            } else {
                startActivity(new Intent(getApplicationContext(), CampaignRegisterActivity.class));
                Animatoo.animateSlideLeft(HomeActivity.this);
            }


        }));

        // The indicator is bound after the adapter is set, so it can count the pages.
        circleIndicator.setViewPager(viewPager);

    }

    private void initNewsSlider() {
        imagesArray = new ArrayList<>();
        // The array is sized to the whole list, but only the first seven slots are filled. With 9
        // news items, the array has length 9 and indexes 7 and 8 stay null, while there are 7
        // images.
        newsArray = new String[listNews.size()];
        for (int i = 0; i < listNews.size(); i++) {
            if (i <= 6) {
                imagesArray.add(listNews.get(i).getPicture());
                newsArray[i] = listNews.get(i).getName();
            }
        }
        viewPager2.setAdapter(new NewsSliderAdapter(this, imagesArray, newsArray, position -> {
            // News detail opens only when the news slider loaded (errorStatus2 is 1), so that
            // listNews can be indexed by position.
            if (errorStatus2 == 1) {
                Intent i = new Intent(getApplicationContext(), NewsDetailActivity.class);
                i.putExtra("send_id", listNews.get(position).getId());
                startActivity(i);
                Animatoo.animateSlideLeft(HomeActivity.this);
            }
        }));

        circleIndicator2.setViewPager(viewPager2);

    }

    /**
     * Called from control(), the permission callback and the snackbar retry. A 0.0 latitude or
     * longitude counts as no fix, which shows the inactive map card and turns off Countly
     * location.
     */
    private void getLocation() {
        gpsTracker = new GPSTracker(getApplicationContext());
        if (gpsTracker.latitude != 0.0 && gpsTracker.longitude != 0.0) {
            String countryCode = getApplicationContext().getResources().getConfiguration().locale.getCountry();
            // Stores the fix in Hawk under "lat" and "lng". It also gives Countly the locale
            // country code, the area name and a "lat,lng" string, with null for the last argument.
            Hawk.put("lat", gpsTracker.latitude);
            Hawk.put("lng", gpsTracker.longitude);
            Countly.sharedInstance()
                    .setLocation(countryCode, gpsTracker.getAddressArea(getApplicationContext()), gpsTracker.latitude + "," + gpsTracker.longitude, null);
            loadMaps(gpsTracker.latitude, gpsTracker.longitude);
        } else {
            rltMapActive.setVisibility(View.GONE);
            rltMapInactive.setVisibility(View.VISIBLE);
            Countly.sharedInstance().disableLocation();
        }
    }

    /**
     * Requests the closest station for the given coordinates with a third argument of 1, and uses
     * only the first result. The active map card becomes visible only when at least one station
     * comes back.
     */
    private void loadMaps(double lat, double lng) {
        SkeletonScreen skeletonScreen = Skeleton.bind(rltCarMap)
                .load(R.layout.skeleton_item_map)
                .shimmer(true)
                .angle(20)
                .duration(2200)
                .show();

        listMap = new ArrayList<>();
        App.getNetwork().create(StationApi.class).getClosestStation(lat, lng, 1).enqueue(new Callback<ClosestStation>() {
            @Override
            public void onResponse(Call<ClosestStation> call, Response<ClosestStation> response) {
                try {
                    if (response.body() != null && response.body().getResult() != null && response.body().getResult().size() > 0) {
                        listMap = response.body().getResult();
                        txtMapCity.setText(listMap.get(0).getCityName());
                        txtMapDistrict.setText(listMap.get(0).getDistrict());
                        txtMapAddress.setText(listMap.get(0).getAdress());
                        // The distance is shown as the raw number. onclickMapClosset later passes
                        // this same text to the map screen.
                        txtKm.setText(String.valueOf(listMap.get(0).getDistance()));
                        // These coordinates and the station id are what the navigation and
                        // closest-station clicks read later.
                        destLat = listMap.get(0).getLatitude();
                        destLng = listMap.get(0).getLongtitude();
                        statationID = listMap.get(0).getId();
                        skeletonScreen.hide();
                        rltMapActive.setVisibility(View.VISIBLE);
                        rltMapInactive.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    skeletonScreen.hide();
                }

            }

            @Override
            public void onFailure(Call<ClosestStation> call, Throwable t) {
                skeletonScreen.hide();
            }
        });
    }

    /**
     * Asks for the user's fuel transactions for the current month and year. The month is sent as a
     * two-digit string such as "03", and the card number and phone come from Hawk.
     */
    private void loadFuelData() {
        SkeletonScreen skeletonScreen = Skeleton.bind(rltFueCard)
                .load(R.layout.skeleton_item_fuel_home)
                .shimmer(true)
                .angle(20)
                .duration(2200)
                .show();

        long date = System.currentTimeMillis();
        Date dt = new Date(date);
        SimpleDateFormat simpleDateFormatCal = new SimpleDateFormat("MM");
        SimpleDateFormat simpleDateFormatYear = new SimpleDateFormat("yyyy");
        mounths = simpleDateFormatCal.format(dt);
        years = Integer.parseInt(simpleDateFormatYear.format(dt));
        String c = Hawk.get("cardNo");
        String p = Hawk.get("phone");
        App.getNetwork().create(CustumerApi.class).getFuel(c, p, years, mounths).enqueue(new Callback<FuelAnalysis>() {
            @Override
            public void onResponse(@NonNull Call<FuelAnalysis> call, @NonNull Response<FuelAnalysis> response) {
                try {

                    // Only the first transaction is shown. An empty or missing list falls through
                    // to the add-fuel prompt.
                    if (response.body() != null && response.body().getResult().getFuelAnalysisTransactions() != null && response.body().getResult().getFuelAnalysisTransactions().size() > 0) {

                        fuelType = 1;
                        // The month number from the transaction indexes the calender array, so it
                        // must be between 1 and 12.
                        calenderMounth.setText(calender[response.body().getResult().getFuelAnalysisTransactions().get(0).getMonth()]);
                        calenderDay.setText(String.valueOf(response.body().getResult().getFuelAnalysisTransactions().get(0).getDay()));
                        // Replaces the text set just above with a zero-padded day. For example, 7
                        // becomes "07" and 15 stays "15".
                        calenderDay.setText(response.body().getResult().getFuelAnalysisTransactions().get(0).getDay() < 10 ?
                                String.format("0%s", response.body().getResult().getFuelAnalysisTransactions().get(0).getDay()) : String.valueOf(response.body().getResult().getFuelAnalysisTransactions().get(0).getDay()));
                        txtFuelType.setText(response.body().getResult().getFuelAnalysisTransactions().get(0).getProductType());
                        // Amount and quantity arrive as strings with a decimal comma, which is
                        // turned into a point. For example, "512,40" becomes "512,40"→"512.40 ₺".
                        txtPayment.setText(String.format("%s ₺", response.body().getResult().getFuelAnalysisTransactions().get(0).getAmount().replace(",", ".")));
                        txtLt.setText(String.format("%s Lt", response.body().getResult().getFuelAnalysisTransactions().get(0).getQuantity().replace(",", ".")));
                        // A null or blank odometer value shows "-". Otherwise the value is parsed
                        // as a double, so "12345" is shown as "12345.0 KM". A non-numeric value
                        // throws and ends in the catch below.
                        txtKm2.setText(response.body().getResult().getFuelAnalysisTransactions().get(0).getCurrentKm() == null
                                || response.body().getResult().getFuelAnalysisTransactions().get(0).getCurrentKm().trim().equals("") ?
                                "-" : String.format("%s KM", Double.parseDouble(response.body().getResult().getFuelAnalysisTransactions().get(0).getCurrentKm())));

                        // getTotal() chooses the styling. True gives a yellow day and icon, a
                        // brand-prefixed station label, a product-name fallback and Countly user
                        // data. False gives red styling and a generic label for other brands or
                        // products.
                        if (response.body().getResult().getFuelAnalysisTransactions().get(0).getTotal()) {
                            calenderDay.setTextColor(Color.parseColor("#fbaa28"));
                            txtLocation1.setText(response.body().getResult().getFuelAnalysisTransactions().get(0).getStationName() != null ? String.format("TOTAL ENERGIES / %s",
                                    response.body().getResult().getFuelAnalysisTransactions().get(0).getStationName()) : "Diğer istasyonar");
                            // When the product type is missing, the product id string is mapped to
                            // a fixed label. An id not listed keeps the label set earlier from the
                            // product type.
                            if (response.body().getResult().getFuelAnalysisTransactions().get(0).getProductType() == null) {
                                switch (response.body().getResult().getFuelAnalysisTransactions().get(0).getProductId()) {
                                    case "1":
                                        txtFuelType.setText("SUPER");
                                        break;
                                    case "2":
                                        txtFuelType.setText("KURSUNSUZ 98");
                                        break;
                                    case "4":
                                        txtFuelType.setText("KURSUNSUZ 95");
                                        break;
                                    case "5":
                                        txtFuelType.setText("LPG");
                                        break;
                                    case "6":
                                        txtFuelType.setText("KATKILI KURŞUNSUZ 95");
                                        break;
                                    case "7":
                                        txtFuelType.setText("MOTORİN (EXCELLİUM)");
                                        break;
                                    case "9":
                                        txtFuelType.setText("EXTRA 95 KURŞUNSUZ");
                                        break;
                                    case "10":
                                        txtFuelType.setText("MOTORİN");
                                        break;
                                    case "8":
                                        txtFuelType.setText("EXTRA EURODİZEL MOTORİN");
                                        break;
                                    default:
                                        break;
                                }
                            } else {
                                txtFuelType.setText(response.body().getResult().getFuelAnalysisTransactions().get(0).getProductType());
                            }
                            // Saves the purchase date and the final fuel label as Countly custom
                            // user data. The label is read back from txtFuelType so it includes
                            // the result of the switch.
                            HashMap<String, String> segment = new HashMap<>();
                            segment.put("Kullanıcı En Son Alınan Akaryakıt Tarihi", response.body().getResult().getFuelAnalysisTransactions().get(0).getTransactionDate());
                            segment.put("Kullanıcı En Son Alınan Akaryakıt Tipi", txtFuelType.getText().toString());
                            Countly.userData.setCustomUserData(segment);
                            Countly.userData.save();
                            calenderIcon.setBackgroundResource(R.drawable.ic_clnder_icn_yellow);
                        } else {
                            txtLocation1.setText(response.body().getResult().getFuelAnalysisTransactions().get(0).getStationName() == null ? "Diğer istasyonar" :
                                    String.format("Diğer istasyonlar / %s", response.body().getResult().getFuelAnalysisTransactions().get(0).getStationName()));
                            calenderDay.setTextColor(Color.parseColor("#e10032"));
                            txtFuelType.setText("Başka marka/ürün");
                            calenderIcon.setBackgroundResource(R.drawable.ic_clnder_icn_red);
                        }
                        rltFuelLoginAdd.setVisibility(View.GONE);
                        rltFuelUnnloginAdd.setVisibility(View.GONE);
                        rltFuelist.setVisibility(View.VISIBLE);
                        skeletonScreen.hide();
                    } else {
                        rltFuelLoginAdd.setVisibility(View.VISIBLE);
                        rltFuelUnnloginAdd.setVisibility(View.GONE);
                        rltFuelist.setVisibility(View.GONE);
                        skeletonScreen.hide();
                    }
                } catch (Exception e) {
                    rltFuelLoginAdd.setVisibility(View.VISIBLE);
                    rltFuelUnnloginAdd.setVisibility(View.GONE);
                    rltFuelist.setVisibility(View.GONE);
                    skeletonScreen.hide();
                }
            }

            @Override
            public void onFailure(@NonNull Call<FuelAnalysis> call, @NonNull Throwable t) {
                // On a transport failure only the card is disabled. onRestart does not re-enable
                // cardFuelAn.
                cardFuelAn.setEnabled(false);
            }
        });

    }

    /**
     * Expects "carStatus" to be stored in Hawk for a logged-in user, because the value is cast and
     * unboxed to an int. 0 means no car: the add prompt is shown and no request is made.
     */
    private void loadCarData() {
        if (((int) Hawk.get("carStatus")) == 0) {
            rltCarLoginAdd.setVisibility(View.VISIBLE);
            rltCarUnloginAdd.setVisibility(View.GONE);
            rltCarIntro.setVisibility(View.GONE);
        } else {
            SkeletonScreen skeletonScreen = Skeleton.bind(rltCarCard)
                    .load(R.layout.skeleton_home_car)
                    .shimmer(true)
                    .angle(20)
                    .duration(2200)
                    .show();

            // The car card becomes visible before the response, with the skeleton covering it
            // while the request runs.
            rltCarLoginAdd.setVisibility(View.GONE);
            rltCarUnloginAdd.setVisibility(View.GONE);
            rltCarIntro.setVisibility(View.VISIBLE);
            String c = Hawk.get("cardNo");


            carDetail = new CarDetail();
            App.getNetwork().create(VehicleApi.class).getCarDetail(c).enqueue(new Callback<CarDetail>() {
                @Override
                public void onResponse(@NonNull Call<CarDetail> call, @NonNull Response<CarDetail> response) {
                    try {
                        if (response.body() != null && response.body().getResult().getVehicle() != null) {
                            carType = 1;
                            // The plate stored in Hawk must contain two dashes. For example,
                            // "34-ABC-123" is shown as "34 ABC 123". Fewer parts throw and end in
                            // the catch, which disables the car card.
                            String plaka = Hawk.get("plate");
                            String[] bolunen = plaka.split("-");
                            String brandImage = response.body().getResult().getVehicle().getBrandImage();

                            rltCarLoginAdd.setVisibility(View.GONE);
                            rltCarUnloginAdd.setVisibility(View.GONE);
                            rltCarIntro.setVisibility(View.VISIBLE);
                            // Uses the brand logo URL when present and a generic car drawable
                            // otherwise.
                            if (brandImage != null) {
                                Glide.with(HomeActivity.this).load(brandImage).into(profileImageCar);
                            } else {
                                profileImageCar.setBackgroundResource(R.drawable.genelaraba);
                            }
                            carDetail = response.body();
                            txtPlate.setText(String.format("%s %s %s", bolunen[0], bolunen[1], bolunen[2]));
                            txtMark.setText(String.format("%s %s",
                                    carDetail.getResult().getVehicle().getBrandName(),
                                    carDetail.getResult().getVehicle().getModelName()));
                            // Like the profile photo, the vehicle image is a Base64 string decoded
                            // to bytes for Glide. A null or empty value shows the default banner.
                            if (carDetail.getResult().getVehicle().getImage() != null && !carDetail.getResult().getVehicle().getImage().equals("")) {
                                byte[] imageByte = Base64.decode(carDetail.getResult().getVehicle().getImage(), Base64.DEFAULT);
                                Glide.with(HomeActivity.this).load(imageByte).into(carImageBanner);
                            } else {
                                carImageBanner.setBackgroundResource(R.drawable.bitmap_copy);
                            }
                            // Each date first shows " - ". Extension type 1 then fills kasko with
                            // its end date, type 2 fills sigorta with its end date, and type 3
                            // fills bakım with the last maintenance date. A later entry of the
                            // same type overwrites an earlier one.
                            if (carDetail.getResult().getVehicleExtensions() != null && carDetail.getResult().getVehicleExtensions().size() != 0) {
                                txtKasko.setText(" - ");
                                txtSigorta.setText(" - ");
                                txtBakim.setText(" - ");
                                for (int i = 0; i < carDetail.getResult().getVehicleExtensions().size(); i++) {
                                    if (carDetail.getResult().getVehicleExtensions().get(i).getExtensionType() == 1) {
                                        txtKasko.setText(carDetail.getResult().getVehicleExtensions().get(i).getEndDate());
                                    }
                                    if (carDetail.getResult().getVehicleExtensions().get(i).getExtensionType() == 2) {
                                        txtSigorta.setText(carDetail.getResult().getVehicleExtensions().get(i).getEndDate());
                                    }
                                    if (carDetail.getResult().getVehicleExtensions().get(i).getExtensionType() == 3) {
                                        txtBakim.setText(carDetail.getResult().getVehicleExtensions().get(i).getLastMaintenceDate());
                                    }
                                }
                                // Vehicle fields are sent to Countly as custom user data, with
                                // null values replaced by "". This happens only when there is at
                                // least one extension.
                                HashMap<String, String> segment = new HashMap<>();
                                segment.put("Kullanıcı Araç Markası", carDetail.getResult().getVehicle().getBrandName() != null ? carDetail.getResult().getVehicle().getBrandName() : "");
                                segment.put("Kullanıcı Araç Model", carDetail.getResult().getVehicle().getModelName() != null ? carDetail.getResult().getVehicle().getModelName() : "");
                                segment.put("Kullanıcı Araç Yılı", carDetail.getResult().getVehicle().getModelYear() != null ? carDetail.getResult().getVehicle().getModelYear() : "");
                                segment.put("Kullanıcı Araç Yakıt Tipi", carDetail.getResult().getVehicle().getFuelType() != null ? carDetail.getResult().getVehicle().getFuelType() : "");
                                segment.put("Kullanıcı Araç Vites Tipi", carDetail.getResult().getVehicle().getTransmissionType() != null ? carDetail.getResult().getVehicle().getTransmissionType() : "");
                                Countly.userData.setCustomUserData(segment);
                                Countly.userData.save();

                            }
                        } else {
                            rltCarLoginAdd.setVisibility(View.VISIBLE);
                            rltCarUnloginAdd.setVisibility(View.GONE);
                            rltCarIntro.setVisibility(View.GONE);
                        }
                        // Reached after both the vehicle and no-vehicle branches. An exception
                        // skips it and disables the car card instead.
                        skeletonScreen.hide();
                    } catch (Exception e) {
                        cardCar.setEnabled(false);
                    }
                }

                @Override
                public void onFailure(@NonNull Call<CarDetail> call, @NonNull Throwable t) {
                    // onRestart re-enables the card. Because carType is still 0 at that point, a
                    // later tap opens the car intro.
                    cardCar.setEnabled(false);
                }
            });
        }
    }

    /**
     * Registers the device for push messages. The payload holds the secure Android id, card number
     * and token (an absent value becomes ""), device brand, model and OS release, and two true
     * flags. Both callbacks are empty, so the result is ignored.
     */
    private void createUpdatePushUser() {
        String cardNo = Hawk.get("cardNo");
        String token = Hawk.get("token");
        NotificationApi notificationApi = App.getNetwork().create(NotificationApi.class);
        PushModel pushModel;
        pushModel = new PushModel(Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID),
                cardNo != null ? cardNo : "",
                token != null ? token : "",
                Build.BRAND,
                Build.MODEL,
                String.valueOf(Build.VERSION.RELEASE),
                true,
                true);
        notificationApi.createUpdatePushUser(pushModel).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
            }
        });
    }

    /**
     * Returns whether fine location is granted right now. When it is not, on API 23 and above it
     * also asks for fine location and phone state together. The answer arrives later in
     * onRequestPermissionsResult, and this call still returns false.
     */
    public boolean checkLocationPermission() {
        if (ContextCompat.checkSelfPermission(Objects.requireNonNull(getApplicationContext()), Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE},
                        LOCATION_PERMISSIONS_REQUEST_CODE);
            }
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, @NonNull final String[] permissions, @NonNull final int[] grantResults) {
        // Only the first result is checked; it belongs to fine location, the first permission
        // requested. The grant is checked again before getLocation runs.
        if (requestCode == LOCATION_PERMISSIONS_REQUEST_CODE && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

            // Permission was granted.
            if (ContextCompat.checkSelfPermission(Objects.requireNonNull(getApplicationContext()), Manifest.permission.ACCESS_FINE_LOCATION)
                    == PackageManager.PERMISSION_GRANTED) {
                getLocation();
            }
        }
    }

    public void onclickLogin() {
        // Opens the login screen with the extra "key" set to 0.
        Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
        intent.putExtra("key", 0);
        startActivity(intent);
        Animatoo.animateSlideLeft(HomeActivity.this);
    }

    public void onclickProfile() {
        // The name row and photo stay disabled until onRestart, which blocks a second profile
        // launch while this one opens.
        lnr_name.setEnabled(false);
        profileImage.setEnabled(false);
        startActivity(new Intent(getApplicationContext(), ProfileActivity.class));
        Animatoo.animateSlideLeft(HomeActivity.this);
    }

    public void onclickCampaign() {
        startActivity(new Intent(getApplicationContext(), CampaignActivity.class));
        Animatoo.animateSlideLeft(HomeActivity.this);

    }

    public void onclickCNews() {
        startActivity(new Intent(getApplicationContext(), NewsActivity.class));
        Animatoo.animateSlideLeft(HomeActivity.this);
    }

    public void onclickClubTotal() {
        lnrClubTotal.setEnabled(false);
        startActivity(new Intent(getApplicationContext(), ClubTotalActivity.class));
        Animatoo.animateSlideLeft(HomeActivity.this);

    }

    public void onClickIsitmeEngelliler() {
        Uri uri = Uri.parse(Constant.disabledPeopleUrl);
        // The value given to the constructor is replaced by ACTION_VIEW before the intent starts,
        // so Constant.disabledPeopleUrl opens in whatever app handles that link.
        Intent intent = new Intent(Intent.CATEGORY_BROWSABLE, uri);
        intent.setAction(Intent.ACTION_VIEW);
        startActivity(intent);
    }

    public void onclickProduct() {
        cardProd.setEnabled(false);
        startActivity(new Intent(getApplicationContext(), ProductPayList.class));
        Animatoo.animateSlideLeft(HomeActivity.this);
    }

    public void onclickTravel() {
        cardTravel.setEnabled(false);
        startActivity(new Intent(getApplicationContext(), TravelFuelActivity.class));
        Animatoo.animateSlideLeft(HomeActivity.this);
    }

    public void onclickDonate() {
        // Guests get the donate intro and logged-in users the donate screen. The card stays
        // disabled until onRestart.
        cardDonate.setEnabled(false);
        if (LOGINSTATUS.equals("0")) {
            startActivity(new Intent(getApplicationContext(), DonateIntroActivity.class));
        } else {
            startActivity(new Intent(getApplicationContext(), DonateActivity.class));
        }
        Animatoo.animateSlideLeft(HomeActivity.this);
    }

    public void onclickPayment() {
        // The button is disabled until onRestart.
        imgMobilePayment.setEnabled(false);
        // 1 means the intro has been seen, so the payment screen opens directly; an absent key
        // counts as not seen.
        if (((int) Hawk.get("mobilePaymentIntro", 0)) == 1) {
            startActivity(new Intent(getApplicationContext(), MobilePaymentActivity.class));
        } else {
            startActivity(new Intent(getApplicationContext(), MobilePaymentIntro.class));

        }
        Animatoo.animateSlideLeft(HomeActivity.this);
    }

    public void onclickFaq() {
        cardFaq.setEnabled(false);
        startActivity(new Intent(getApplicationContext(), FaqActivity.class));
        Animatoo.animateSlideLeft(HomeActivity.this);
    }

    public void onclickFuel() {
        // fuelType is still 0 for guests and for users with no transaction this month, so those
        // taps open the intro.
        rltFuelist.setEnabled(false);
        if (fuelType == 0) {
            startActivity(new Intent(getApplicationContext(), FuelAnalyseIntroActivity.class));
        } else {
            startActivity(new Intent(getApplicationContext(), FuelAnalyseActivity.class));
        }
        Animatoo.animateSlideLeft(HomeActivity.this);
    }

    public void onclickCar() {
        cardCar.setEnabled(false);
        // carType is 1 only after car details with a vehicle have arrived.
        if (carType == 1) {
            startActivity(new Intent(getApplicationContext(), CarActivity.class));
        } else {
            startActivity(new Intent(getApplicationContext(), CarIntroActivity.class));
        }
        Animatoo.animateSlideLeft(HomeActivity.this);

    }


    /**
     * Builds a directions URL from the current fix to the closest station. It needs gpsTracker,
     * which getLocation sets. The destination is 0.0,0.0 until loadMaps succeeds.
     */
    public void onclickNavigation() {
        Intent intent = new Intent(android.content.Intent.ACTION_VIEW,
                Uri.parse("http://maps.google.com/maps?saddr=" + gpsTracker.latitude + "," + gpsTracker.longitude + "&daddr=" + (destLat) + "," + (destLng)));
        startActivity(intent);
        Animatoo.animateSlideLeft(HomeActivity.this);
    }

    public void onclickMap() {
        cardMaps.setEnabled(false);
        startActivity(new Intent(getApplicationContext(), MapActivity.class));
        Animatoo.animateSlideLeft(HomeActivity.this);
    }

    /**
     * Passes the closest station's id and the distance text as it is displayed, so the map screen
     * can focus on that station.
     */
    public void onclickMapClosset() {
        cardMaps.setEnabled(false);
        Intent intent = new Intent(getApplicationContext(), MapActivity.class);
        intent.putExtra("send_id", statationID);
        intent.putExtra("send_distance", txtKm.getText().toString());
        startActivity(intent);
        Animatoo.animateSlideLeft(HomeActivity.this);
    }

    public void onclickSurvey() {
        cardSurvey.setEnabled(false);
        // Guests are sent to the survey registration screen and logged-in users to the survey.
        if (LOGINSTATUS.equals("0")) {
            startActivity(new Intent(getApplicationContext(), SurvetRegisterActivity.class));
        } else {
            startActivity(new Intent(getApplicationContext(), SurveyActivity.class));
        }
        Animatoo.animateSlideLeft(HomeActivity.this);
    }

    /**
     * Tells the user location is unavailable. The retry action calls getLocation again, which may
     * show the active map card if a fix is available now.
     */
    public void onclickMapInactive() {
        snackbar = Snackbar
                .make(container, "Cihazınızın konum bilgisine ulaşılamadı.", Snackbar.LENGTH_LONG)
                .setAction("Tekrar Dene", view -> {
                    getLocation();
                    snackbar.dismiss();
                });
        // Changing action button text color
        snackbar.setActionTextColor(Color.parseColor("#ffffff"));
        // Changing message text color
        TextView textView = snackbar.getView().findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.WHITE);
        snackbar.show();
    }


    @Override
    protected void onRestart() {
        // Re-enables the views the click handlers disabled before launching another screen.
        // Returning from that screen restarts this activity, so each card can be tapped again.
        super.onRestart();
        cardSurvey.setEnabled(true);
        cardMaps.setEnabled(true);
        cardCar.setEnabled(true);
        rltFuelist.setEnabled(true);
        cardFaq.setEnabled(true);
        imgMobilePayment.setEnabled(true);
        cardTravel.setEnabled(true);
        cardDonate.setEnabled(true);
        cardProd.setEnabled(true);
        lnrClubTotal.setEnabled(true);
        lnr_name.setEnabled(true);
        profileImage.setEnabled(true);
    }

    @Override
    public void onBackPressed() {
        // A guest goes back to OpeningActivity and this activity finishes. A logged-in user is
        // sent to the launcher home, and this activity stays in the back stack.
        if (LOGINSTATUS.equals("0")) {
            startActivity(new Intent(this, OpeningActivity.class));
            finish();
            Animatoo.animateSlideLeft(HomeActivity.this);

        } else {
            Intent home = new Intent(Intent.ACTION_MAIN);
            home.addCategory(Intent.CATEGORY_HOME);
            home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(home);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Starts Countly session tracking for this activity while it is visible.
        Countly.sharedInstance().onStart(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Ends Countly session tracking when the activity is no longer visible, matching the
        // onStart call.
        Countly.sharedInstance().onStop();
    }
}
