/*
 * Lists the active surveys for the stored card number and sends a tapped survey either to station
 * selection or straight to the survey detail screen. onCreate binds views, sets up the action bar
 * and list layout, checks connectivity, then requests the survey list. The Retrofit callback
 * builds a SurveyAdapter whose click lambda picks the next screen. A failed request or an
 * exception while handling the response shows the server-error dialog, while an empty or missing
 * result shows a toast. Back and up navigation both start HomeActivity.
 */
package com.torlavan.total.v2.ui.survey;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blogspot.atifsoftwares.animatoolib.Animatoo;
import com.torlavan.total.v2.App;
import com.torlavan.total.v2.R;
import com.torlavan.total.v2.adapter.SurveyAdapter;
import com.torlavan.total.v2.model.surveypojo.Survey;
import com.torlavan.total.v2.network.api.FaqApi;
import com.torlavan.total.v2.ui.main.HomeActivity;
import com.orhanobut.hawk.Hawk;

import es.dmoral.toasty.Toasty;

import java.util.List;

import ly.count.android.sdk.Countly;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SurveyActivity extends AppCompatActivity {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Created only after a non-empty response arrives, and null until then.
     */
    SurveyAdapter adapter;
    List<Survey.Result> list;

    /**
     * Overwritten in loadData with the value stored in Hawk under "cardNo".
     */
    String cardNo = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_survey);
        ButterKnife.bind(this);
        initView();
        loadData();
        Countly.sharedInstance().recordView("Anket Sayfası");
    }

    /**
     * Only shows a warning dialog. onCreate still calls loadData afterwards, whatever this finds.
     */
    private void networkControl(){
        if (!App.networkStatus((ConnectivityManager)getSystemService(CONNECTIVITY_SERVICE))) {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(SurveyActivity.this);
            alertDialogBuilder.setTitle("Bağlantı Hatası");
            alertDialogBuilder.setMessage("Lütfen internetinizi kontrol ediniz ve tekrar deneyiniz.");
            alertDialogBuilder.setPositiveButton("TAMAM", (dialog, id) -> dialog.dismiss());
            alertDialogBuilder.show();
        }
    }

    /**
     * Shared by onFailure and by the catch block in onResponse.
     */
    private void alertService() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(SurveyActivity.this);
        alertDialogBuilder.setTitle("Sunucu Bağlantı Hatası");
        alertDialogBuilder.setMessage("Sunucu bağlantı hatası yaşanmaktadır. Lütfen daha sonra tekrar deneyiniz");
        alertDialogBuilder.setPositiveButton("TAMAM", (dialog, id) -> dialog.dismiss());
        alertDialogBuilder.show();
    }

    private void initView() {
        // The title is drawn as a custom TextView so that the bundled font asset can be applied to
        // it.
        TextView titleTextView = new TextView(this.getApplicationContext());
        titleTextView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Reads the action bar's current title before the custom view replaces it, so the label
        // keeps the activity's configured title.
        titleTextView.setText(getSupportActionBar().getTitle());    //To change text
        titleTextView.setTextSize(24);                        //To change text size
        titleTextView.setTextColor(Color.BLACK); //To change text Color
        titleTextView.setTypeface(Typeface.createFromAsset(getAssets(), "pressgothic.otf"));


        // Setting the display options to DISPLAY_SHOW_CUSTOM alone turns off the other flags. The
        // next two calls switch the home and up indicators back on.
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(titleTextView);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(SurveyActivity.this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);

        networkControl();
    }

    private void loadData(){
        // Read on every load, so the request always uses the card number that is currently stored.
        cardNo = Hawk.get("cardNo");
        App.getNetwork()
                .create(FaqApi.class)
                .getSurveyList(cardNo).enqueue(new Callback<Survey>() {
            @Override
            public void onResponse(Call<Survey> call, Response<Survey> response) {
                try {
                    // A null body makes this line throw, and the catch turns that into the
                    // server-error dialog. A null or empty result list falls through to the toast.
                    if(response.body().getResult() != null && response.body().getResult().size() > 0) {
                        list = response.body().getResult();
                        // The lambda runs when a survey is tapped, and hasStation chooses the
                        // route. If true, it opens SurveyStationActivity with stationSkip and this
                        // screen stays. If false, it opens SurveyDetail with an empty stationID
                        // and this screen finishes.
                        adapter = new SurveyAdapter(getApplicationContext(), list, (sendName, link, surveyId, campaignId, campaignCmsId, campaignType, hasStation, stationSkip) -> {
                            if (hasStation){
                                Intent i = new Intent(SurveyActivity.this.getApplicationContext(), SurveyStationActivity.class);
                                i.putExtra("link",link);
                                i.putExtra("surveyID", surveyId);
                                i.putExtra("stationSkip", stationSkip);
                                i.putExtra("send_name", sendName);
                                i.putExtra("send_campaignID", campaignId);
                                i.putExtra("send_campaignCMSID", campaignCmsId);
                                // campaignType is sent as a String, matching what
                                // SurveyDeepLinkActivity sends to the same screens.
                                i.putExtra("send_campaignType", String.valueOf(campaignType));
                                SurveyActivity.this.startActivity(i);
                                Animatoo.animateSlideLeft(SurveyActivity.this);
                            }else{
                                Intent i = new Intent(getApplicationContext(), SurveyDetail.class);
                                i.putExtra("link",link);
                                i.putExtra("surveyID", surveyId);
                                i.putExtra("send_name", sendName);
                                // An empty stationID tells SurveyDetail that no station was
                                // chosen, the same value SurveyDeepLinkActivity checks for.
                                i.putExtra("stationID", "");
                                i.putExtra("send_campaignID", campaignId);
                                i.putExtra("send_campaignCMSID", campaignCmsId);
                                i.putExtra("send_campaignType", String.valueOf(campaignType));
                                startActivity(i);
                                finish();
                                Animatoo.animateSlideLeft(SurveyActivity.this);
                            }
                        });

                        // A local lookup of the same recycler_view id the bound field already
                        // holds. It shadows that field.
                        RecyclerView recyclerView = findViewById(R.id.recycler_view);
                        recyclerView.setAdapter(SurveyActivity.this.adapter);
                        adapter.notifyDataSetChanged();
                        // Replays the list's layout animation for the newly attached items.
                        recyclerView.scheduleLayoutAnimation();
                    }else{
                        Toasty.normal(getApplicationContext(), "Aktif Anket Bulunamadı").show();
                    }
                } catch (Exception e) {
                    alertService();
                }
            }
            @Override
            public void onFailure(Call<Survey> call, Throwable err) {
                alertService();
            }
        });
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The up arrow reuses the back behaviour and reports the event as handled.
        onBackPressed();
        return true;
    }
    @Override
    public void onBackPressed() {
        // Back starts HomeActivity without calling super, so this activity is not finished here.
        startActivity(new Intent(getApplicationContext(), HomeActivity.class));
        Animatoo.animateSlideRight(SurveyActivity.this);
    }
    @Override
    public void onStart() {
        super.onStart();
        Countly.sharedInstance().onStart(this);
    }

    @Override
    public void onStop() {
        Countly.sharedInstance().onStop();
        super.onStop();
    }
}
