/*
 * Lists stations so the user can pick one before a survey starts, then opens SurveyDetail with the
 * chosen station plus the survey data passed on from the launching intent. initView reads those
 * extras and picks a data source: with a stored lat and lng it asks for stations near that point,
 * otherwise it fetches the full list. Each source has its own adapter, list fields and search
 * watcher, and a tap in either adapter builds the same SurveyDetail intent. A skip link opens the
 * survey with an empty station id, and network or parsing failures go through alert.
 */
package com.torlavan.total.v2.ui.survey;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.blogspot.atifsoftwares.animatoolib.Animatoo;
import com.torlavan.total.v2.App;
import com.torlavan.total.v2.R;
import com.torlavan.total.v2.adapter.StationAdapter;
import com.torlavan.total.v2.adapter.StationListAdapter;
import com.torlavan.total.v2.model.mappojo.ClosestStation;
import com.torlavan.total.v2.model.mappojo.FullStation;
import com.torlavan.total.v2.network.api.StationApi;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SurveyStationActivity extends AppCompatActivity {

    /**
     * StationAdapter shows nearby results from loadData, and StationListAdapter shows the full
     * list from loadDataFull. Only one of the two is used per screen.
     */
    StationAdapter adapterStation;
    StationListAdapter adapterStationFull;
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.rootLayout) CoordinatorLayout rootLayout;
    @BindView(R.id.edt_search) EditText edtSearch;
    @BindView(R.id.recycler_view) RecyclerView recyclerView;
    @BindView(R.id.animation_view) LottieAnimationView lottieAnimationView;
    @BindView(R.id.tv_skip) TextView textViewSkip;
    /**
     * list and listFull keep the whole server result. listSearch and listSearchFull hold the
     * current filtered subset that the adapter is showing.
     */
    List<ClosestStation.Result> listSearch;
    List<FullStation.Result> listSearchFull;
    List<ClosestStation.Result> list;
    List<FullStation.Result> listFull;
    String link = "";
    String surveyCampaignType = "";
    String cmsID = "";
    String name = "";
    /**
     * getBoolean returns false when the "stationSkip" extra is absent, so the skip link shows by
     * default.
     */
    Boolean skip = false;
    int surveyID = 0;
    int campaignID = 0;
    /**
     * These are only filled, and only used, when Hawk holds both the "lat" and "lng" keys.
     */
    double lat = 0;
    double lng = 0;
    Snackbar snackbar;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_survey_station);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        initView();
    }

    private void initView() {
        recyclerView = findViewById(R.id.recycler_view);
        // The launching intent must carry extras. These values are not used here; they are passed
        // unchanged into each SurveyDetail intent.
        link = getIntent().getExtras().getString("link");
        name = getIntent().getExtras().getString("send_name");
        surveyID = getIntent().getExtras().getInt("surveyID");
        skip = getIntent().getExtras().getBoolean("stationSkip");
        campaignID = getIntent().getExtras().getInt("send_campaignID");
        surveyCampaignType = getIntent().getExtras().getString("send_campaignType");
        cmsID = getIntent().getExtras().getString("send_campaignCMSID");
        // The skip link shows when stationSkip is false and is hidden when it is true. An empty
        // nearby result in loadData shows it again either way.
        if (!skip) {
            textViewSkip.setVisibility(View.VISIBLE);
        } else {
            textViewSkip.setVisibility(View.GONE);
        }

        // Both keys must be present; if either is missing, the full station list is loaded.
        if (Hawk.contains("lat") && Hawk.contains("lng")) {
            lat = Hawk.get("lat", 0.0);
            lng = Hawk.get("lng", 0.0);
            loadData();
        } else {
            loadDataFull();
        }
    }

    /**
     * Fetches stations near the stored point. On a non-empty result it shows them, wires up search
     * and shows the snackbar hint.
     */
    private void loadData() {
        list = new ArrayList<>();
        lottieAnimationView.setVisibility(View.VISIBLE);
        lottieAnimationView.setAnimation("anim_loading.json");
        lottieAnimationView.playAnimation();
        App.getNetwork()
                .create(StationApi.class)
                .getClosestStation(lat, lng, 600)
                .enqueue(new Callback<ClosestStation>() {
                    @Override public void onResponse(Call<ClosestStation> call,
                            Response<ClosestStation> response) {
                        try {
                            // A null or empty result hides the animation and shows the skip link,
                            // so the survey can still be opened without a station. No search or
                            // snackbar is set up in that case.
                            if (response.body().getResult() != null
                                    && response.body().getResult().size() > 0) {
                                list = response.body().getResult();
                                lottieAnimationView.cancelAnimation();
                                lottieAnimationView.setVisibility(View.GONE);
                                adapterStation = new StationAdapter(getApplicationContext(), list,
                                        (stationId, stationName) -> {
                                            Intent i = new Intent(getApplicationContext(),
                                                    SurveyDetail.class);
                                            i.putExtra("link", link);
                                            // The id is sent as a string because SurveyDetail
                                            // reads stationID with getString and compares it with
                                            // "". For example, id 42 is sent as "42".
                                            i.putExtra("stationID", String.valueOf(stationId));
                                            i.putExtra("surveyID", surveyID);
                                            i.putExtra("send_name", name);
                                            i.putExtra("send_campaignID", campaignID);
                                            i.putExtra("send_campaignCMSID", cmsID);
                                            i.putExtra("send_campaignType", surveyCampaignType);
                                            // This activity is not finished, so back from the
                                            // survey can return to this list.
                                            startActivity(i);
                                            Animatoo.animateSlideLeft(SurveyStationActivity.this);
                                        });
                                recyclerView.setAdapter(adapterStation);

                                // The watcher is attached only after list holds server data, so
                                // typing before then filters nothing.
                                loadSearch();
                                snackBar();
                            } else {
                                lottieAnimationView.cancelAnimation();
                                lottieAnimationView.setVisibility(View.GONE);
                                textViewSkip.setVisibility(View.VISIBLE);
                            }
                        } catch (Exception ex) {
                            alert();
                        }
                    }

                    @Override public void onFailure(Call<ClosestStation> call, Throwable t) {
                        alert();
                    }
                });
    }

    /**
     * Fetches every station when no stored location exists. Unlike loadData, there is no
     * empty-result branch: any result it can read sets up the adapter, search and snackbar.
     */
    private void loadDataFull() {
        listFull = new ArrayList<>();
        lottieAnimationView.setVisibility(View.VISIBLE);
        lottieAnimationView.setAnimation("anim_loading.json");
        lottieAnimationView.playAnimation();
        App.getNetwork().create(StationApi.class).getStationList().enqueue(new Callback<FullStation>() {
            @Override public void onResponse(Call<FullStation> call, Response<FullStation> response) {
                try {
                    // listFull is replaced by the server result, and loadSearchFull filters this
                    // list.
                    listFull = response.body().getResult();
                    lottieAnimationView.cancelAnimation();
                    lottieAnimationView.setVisibility(View.GONE);
                    adapterStationFull = new StationListAdapter(getApplicationContext(), listFull,
                            (stationId, stationName) -> {
                                Intent i = new Intent(getApplicationContext(), SurveyDetail.class);
                                i.putExtra("link", link);
                                i.putExtra("stationID", String.valueOf(stationId));
                                i.putExtra("surveyID", surveyID);
                                i.putExtra("send_name", name);
                                i.putExtra("send_campaignID", campaignID);
                                i.putExtra("send_campaignCMSID", cmsID);
                                i.putExtra("send_campaignType", surveyCampaignType);
                                startActivity(i);
                                Animatoo.animateSlideLeft(SurveyStationActivity.this);
                            });
                    // Taps in this adapter build the same SurveyDetail intent as the nearby list,
                    // including the station id sent as a string.
                    recyclerView.setAdapter(adapterStationFull);

                    loadSearchFull();
                    snackBar();
                } catch (Exception ex) {
                    alert();
                }
            }

            @Override public void onFailure(Call<FullStation> call, Throwable t) {
                alert();
            }
        });
    }

    /**
     * Adds a new watcher on each call. It is called only once, after a successful nearby load.
     */
    private void loadSearch() {
        listSearch = new ArrayList<>();
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Matches are rebuilt and the adapter is replaced on every edit. Each field is
            // compared upper-cased against the upper-cased text, and lower-cased against the text
            // as typed. So "ank", "ANK" and "Ank" all find "Ankara". An empty query matches every
            // station and restores the whole list.
            @Override public void afterTextChanged(Editable editable) {
                listSearch.remove(listSearch);
                // The previous matches are cleared before refilling, so results never build up
                // across edits.
                listSearch.clear();
                // Filtering always starts from the whole list and not from the previous matches.
                // Deleting a character, for example going from "ank" back to "an", widens the
                // results again.
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getCityName().toUpperCase().contains(editable.toString().toUpperCase())
                            || list.get(i).getCityName().toLowerCase().contains(editable.toString())
                            || list.get(i).getCountyName().toUpperCase().contains(editable.toString().toUpperCase())
                            || list.get(i).getCountyName().toLowerCase().contains(editable.toString())
                            || list.get(i).getDistrict().toUpperCase().contains(editable.toString().toUpperCase())
                            || list.get(i).getDistrict().toLowerCase().contains(editable.toString())
                            || list.get(i).getName().toUpperCase().contains(editable.toString().toUpperCase())
                            || list.get(i).getName().toLowerCase().contains(editable.toString())) {
                        listSearch.add(list.get(i));
                    }
                }
                // A fresh adapter is built on every edit, with the same tap behaviour as the
                // unfiltered list.
                adapterStation = new StationAdapter(getApplicationContext(), listSearch,
                        (stationId, stationName) -> {
                            Intent i = new Intent(getApplicationContext(), SurveyDetail.class);
                            i.putExtra("link", link);
                            i.putExtra("stationID", String.valueOf(stationId));
                            i.putExtra("surveyID", surveyID);
                            i.putExtra("send_name", name);
                            i.putExtra("send_campaignID", campaignID);
                            i.putExtra("send_campaignCMSID", cmsID);
                            i.putExtra("send_campaignType", surveyCampaignType);
                            startActivity(i);
                            Animatoo.animateSlideLeft(SurveyStationActivity.this);
                        });
                recyclerView.setAdapter(adapterStation);
            }
        });
    }

    /**
     * Uses the same matching rules as loadSearch, applied to the city, county, district and
     * station name of full-list entries.
     */
    private void loadSearchFull() {
        listSearchFull = new ArrayList<>();
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override public void afterTextChanged(Editable editable) {
                listSearchFull.remove(listSearchFull);
                listSearchFull.clear();
                // As in loadSearch, the source is always the full listFull, so shortening the
                // query restores the broader matches.
                for (int i = 0; i < listFull.size(); i++) {
                    if (listFull.get(i).getCity().toUpperCase().contains(editable.toString().toUpperCase())
                            || listFull.get(i).getCity().toLowerCase().contains(editable.toString())
                            || listFull.get(i).getCounty().toUpperCase().contains(editable.toString().toUpperCase())
                            || listFull.get(i).getCounty().toLowerCase().contains(editable.toString())
                            || listFull.get(i).getDistrict().toUpperCase().contains(editable.toString().toUpperCase())
                            || listFull.get(i).getDistrict().toLowerCase().contains(editable.toString())
                            || listFull.get(i).getStationName().toUpperCase().contains(editable.toString().toUpperCase())
                            || listFull.get(i).getStationName().toLowerCase().contains(editable.toString())) {
                        listSearchFull.add(listFull.get(i));
                    }
                }
                // The full-list adapter is replaced on each edit, so a tap always refers to an
                // item in the current filtered list.
                adapterStationFull = new StationListAdapter(getApplicationContext(), listSearchFull,
                        (stationId, stationName) -> {
                            Intent i = new Intent(getApplicationContext(), SurveyDetail.class);
                            i.putExtra("link", link);
                            i.putExtra("stationID", String.valueOf(stationId));
                            i.putExtra("surveyID", surveyID);
                            i.putExtra("send_name", name);
                            i.putExtra("send_campaignID", campaignID);
                            i.putExtra("send_campaignCMSID", cmsID);
                            i.putExtra("send_campaignType", surveyCampaignType);
                            startActivity(i);
                            Animatoo.animateSlideLeft(SurveyStationActivity.this);
                        });
                recyclerView.setAdapter(adapterStationFull);
            }
        });
    }

    /**
     * Shows a long-duration hint with white message and action text, only after a successful load.
     * The action button just dismisses it.
     */
    private void snackBar() {
        snackbar = Snackbar.make(rootLayout, "İstasyon seçimi yaparak anketimize başlayabilirsiniz.",
                Snackbar.LENGTH_LONG).setAction("Tamam", view -> snackbar.dismiss());
        snackbar.setActionTextColor(Color.parseColor("#ffffff"));
        View sbView = snackbar.getView();
        TextView textView = sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.WHITE);
        snackbar.show();
    }

    /** A failed station list ends its loading animation and shows the server error. */
    private void alert() {
        lottieAnimationView.cancelAnimation();
        lottieAnimationView.setVisibility(View.GONE);
        Toast.makeText(getApplicationContext(),
                "Sunucu Bağlantı Hatası\nSunucu bağlantı hatası yaşanmaktadır. Lütfen daha sonra tekrar deneyiniz",
                Toast.LENGTH_LONG).show();
    }

    /**
     * Goes through onBackPressed so the slide-right transition also applies to the toolbar back
     * button.
     */
    @OnClick(R.id.tv_back) public void onclickBack() {
        onBackPressed();
    }

    /**
     * The empty station id makes SurveyDetail put "IstasyonID=null" in the survey URL. Unlike a
     * station tap, this finishes the activity, so it is no longer on the back stack.
     */
    @OnClick(R.id.tv_skip) public void onclickSkip() {
        Intent i = new Intent(getApplicationContext(), SurveyDetail.class);
        i.putExtra("link", link);
        i.putExtra("stationID", "");
        i.putExtra("surveyID", surveyID);
        i.putExtra("send_name", name);
        i.putExtra("send_campaignID", campaignID);
        i.putExtra("send_campaignCMSID", cmsID);
        i.putExtra("send_campaignType", surveyCampaignType);
        startActivity(i);
        finish();
        Animatoo.animateSlideLeft(SurveyStationActivity.this);
    }

    @Override public void onBackPressed() {
        // super finishes the activity; the Animatoo call after it then sets the slide-right exit
        // transition.
        super.onBackPressed();
        Animatoo.animateSlideRight(SurveyStationActivity.this);
    }
}
