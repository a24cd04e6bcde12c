/*
 * Opens one survey by id from the intent extras. It reads surveyID and an optional stationID,
 * warns if offline, then fetches the survey's details and forwards them to the next screen. With a
 * station id it goes straight to SurveyDetail and this activity finishes. Without one it goes to
 * SurveyStationActivity and this activity stays. An unsuccessful response or a null result shows a
 * toast, while an exception or a network failure shows the server-error dialog. Back starts
 * HomeActivity.
 */
package com.torlavan.total.v2.ui.survey;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;

import com.blogspot.atifsoftwares.animatoolib.Animatoo;
import com.torlavan.total.v2.App;
import com.torlavan.total.v2.R;
import com.torlavan.total.v2.network.api.FaqApi;
import com.torlavan.total.v2.ui.main.HomeActivity;

import es.dmoral.toasty.Toasty;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SurveyDeepLinkActivity extends AppCompatActivity {
    /**
     * Stays 0 until init reads the extra. A missing "surveyID" key also gives 0 through getInt's
     * default.
     */
    int surveyID = 0;
    private String stationId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_survey_deep_link);
        init();
        loadData();
    }

    private void init(){
        // The launching intent must carry extras, because getExtras returns null otherwise and
        // this line throws.
        surveyID = getIntent().getExtras().getInt("surveyID");
        // Without a "stationID" extra this stays "", and the station is picked next.
        stationId = getIntent().getExtras().getString("stationID", "");
        // Only warns. onCreate still calls loadData right after init.
        networkControl();
    }

    private void loadData(){
        App.getNetwork()
                .create(FaqApi.class)
                .getSurveyID(surveyID).enqueue(new Callback<com.torlavan.total.v2.model.surveypojo.SurveyDetail>() {
            @Override
            public void onResponse(Call<com.torlavan.total.v2.model.surveypojo.SurveyDetail> call, Response<com.torlavan.total.v2.model.surveypojo.SurveyDetail> response) {
                try {
                    // Success, body and result are all checked before any getter is called on
                    // them. If any check fails, the toast is shown instead of the dialog.
                    if(response.isSuccessful() && response.body() != null && response.body().getResult() != null) {
                        // For example, stationID "12" opens SurveyDetail with stationID "12" and
                        // finishes this screen. An empty stationID opens SurveyStationActivity
                        // instead.
                        if (!stationId.isEmpty()){
                            Intent i = new Intent(getApplicationContext(), SurveyDetail.class);
                            i.putExtra("link",response.body().getResult().getSurveyLink());
                            i.putExtra("surveyID", surveyID);
                            i.putExtra("send_name", response.body().getResult().getSurveyName());
                            i.putExtra("stationID", stationId);
                            i.putExtra("send_campaignID", response.body().getResult().getCampainId());
                            i.putExtra("send_campaignCMSID", response.body().getResult().getCmsId());
                            // campaignType is sent as a String, in the same form SurveyActivity
                            // sends it.
                            i.putExtra("send_campaignType", String.valueOf(response.body().getResult().getSurveyType()));
                            startActivity(i);
                            // Only this branch finishes the activity, so after station selection
                            // the user can still come back here.
                            finish();
                        }else{
                            Intent i = new Intent(getApplicationContext(), SurveyStationActivity.class);
                            i.putExtra("link",response.body().getResult().getSurveyLink());
                            i.putExtra("surveyID", surveyID);
                            // stationSkip comes from the server's getStationSelected, whereas the
                            // list screen takes it from the tapped item.
                            i.putExtra("stationSkip", response.body().getResult().getStationSelected());
                            i.putExtra("send_name", response.body().getResult().getSurveyName());
                            i.putExtra("send_campaignID", response.body().getResult().getCampainId());
                            i.putExtra("send_campaignCMSID", response.body().getResult().getCmsId());
                            i.putExtra("send_campaignType", String.valueOf(response.body().getResult().getSurveyType()));
                            startActivity(i);
                        }
                        // Runs after either startActivity, so both routes use the same slide-left
                        // transition.
                        Animatoo.animateSlideLeft(SurveyDeepLinkActivity.this);
                    }else{
                        Toasty.normal(getApplicationContext(), "Aktif Anket Bulunamadı").show();
                    }
                } catch (Exception e) {
                    // Any exception thrown while reading the response or starting the next screen
                    // ends up here.
                    alertService();
                }
            }
            @Override
            public void onFailure(Call<com.torlavan.total.v2.model.surveypojo.SurveyDetail> call, Throwable err) {
                alertService();
            }
        });
    }

    private void networkControl(){
        if (!App.networkStatus((ConnectivityManager)getSystemService(CONNECTIVITY_SERVICE))) {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(SurveyDeepLinkActivity.this);
            alertDialogBuilder.setTitle("Bağlantı Hatası");
            alertDialogBuilder.setMessage("Lütfen internetinizi kontrol ediniz ve tekrar deneyiniz.");
            alertDialogBuilder.setPositiveButton("TAMAM", (dialog, id) -> dialog.dismiss());
            alertDialogBuilder.show();
        }
    }

    private void alertService() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(SurveyDeepLinkActivity.this);
        alertDialogBuilder.setTitle("Sunucu Bağlantı Hatası");
        alertDialogBuilder.setMessage("Sunucu bağlantı hatası yaşanmaktadır. Lütfen daha sonra tekrar deneyiniz");
        alertDialogBuilder.setPositiveButton("TAMAM", (dialog, id) -> dialog.dismiss());
        alertDialogBuilder.show();
    }

    @Override
    public void onBackPressed() {
        // Back starts HomeActivity without calling super, as in SurveyActivity, so this activity
        // is not finished by the back press.
        startActivity(new Intent(getApplicationContext(), HomeActivity.class));
        Animatoo.animateSlideRight(SurveyDeepLinkActivity.this);
    }
}
