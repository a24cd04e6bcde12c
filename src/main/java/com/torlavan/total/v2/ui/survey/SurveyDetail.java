/*
 * Shows a survey web page for a chosen station. When the page navigates to a fixed success
 * address, it either opens a campaign detail screen or posts a survey record and returns to the
 * survey list. onCreate binds the views and calls loadData, which builds the URL from the intent
 * extras and the card number stored in Hawk, then loads it in a WebView whose client checks every
 * page start. The card number, phone and ids that loadData reads are kept in fields and reused
 * later by surveySucces and goCampaignDetail, so loadData must run first. Countly records the
 * screen view and is told when the activity starts and stops.
 */
package com.torlavan.total.v2.ui.survey;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.blogspot.atifsoftwares.animatoolib.Animatoo;
import com.torlavan.total.v2.App;
import com.torlavan.total.v2.R;
import com.torlavan.total.v2.model.surveypojo.SurveyPost;
import com.torlavan.total.v2.model.surveypojo.SurveyPostResponse;
import com.torlavan.total.v2.network.api.FaqApi;
import com.torlavan.total.v2.ui.campaign.CampaignDetailActivity;
import com.orhanobut.hawk.Hawk;

import es.dmoral.toasty.Toasty;

import java.util.Objects;

import ly.count.android.sdk.Countly;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SurveyDetail extends AppCompatActivity {

    // Bound by SurveyDetail_ViewBinding
    WebView web;
    TextView itemTitle;
    CustomWebViewClient webViewClient;
    String url, cardNo, phone;
    /**
     * These are placeholder defaults; loadData overwrites each of them from the launching intent
     * extras.
     */
    int surveyID = 0;
    int campaignID = 0;
    String stationID = "";
    String surveyCampaignType = "";
    String cmsID = "";
    private Dialog dialog;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_survey_detail);
        // Binding must come before loadData, because loadData writes to itemTitle and web.
        ButterKnife.bind(this);
        loadData();
        Countly.sharedInstance().recordView("Anket İçerik Sayfası");
    }

    private void loadData() {
        // The card number and phone come from Hawk storage. The card number goes into the URL and
        // the survey post; the phone goes only into the post.
        cardNo = Hawk.get("cardNo");
        phone = Hawk.get("phone");
        // The launching intent must carry extras, since getExtras() is used with no null check.
        itemTitle.setText(getIntent().getExtras().getString("send_name"));
        surveyID = getIntent().getExtras().getInt("surveyID");
        campaignID = getIntent().getExtras().getInt("send_campaignID");
        surveyCampaignType = getIntent().getExtras().getString("send_campaignType");
        // stationID must not be null because equals is called on it. SurveyStationActivity sends
        // either a station id string or "" when the user skips.
        stationID = getIntent().getExtras().getString("stationID");
        url = getIntent().getExtras().getString("link");
        cmsID = getIntent().getExtras().getString("send_campaignCMSID");

        // For example, with stationID "42" and cardNo "123", the result is link +
        // "?IstasyonID=42&CustomerCard=123".
        if (!stationID.equals("")) {
            url = url + "?IstasyonID=" + stationID + "&CustomerCard=" + cardNo;
        } else {
            // Concatenating the null literal puts the text "null" into the URL, giving
            // "?IstasyonID=null&CustomerCard=123".
            url = url + "?IstasyonID=" + null + "&CustomerCard=" + cardNo;
        }
        Log.d("TAG", "SurveyUrl : " + url + "\n" + surveyCampaignType + "\n" + campaignID);
        webViewClient = new CustomWebViewClient();
        web.getSettings().setBuiltInZoomControls(false);
        web.getSettings().setSupportZoom(true);
        web.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        web.getSettings().setAllowFileAccess(true);
        web.getSettings().setDomStorageEnabled(true);
        web.getSettings().setJavaScriptEnabled(true);
        // The client is set before loadUrl so that the very first page start also goes through the
        // success-address check.
        web.setWebViewClient(webViewClient);
        web.loadUrl(url);
    }

    private void customDialog() {
        try {
            // Builds a full-screen dialog in a light theme with a transparent window that plays
            // the "load.json" Lottie animation. Any exception while building it is swallowed, so
            // the survey post still goes ahead.
            dialog = new Dialog(this, android.R.style.Theme_Light);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_progress);
            Objects.requireNonNull(dialog.getWindow())
                    .setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            LottieAnimationView view = dialog.findViewById(R.id.img_gif);
            view.setAnimation("load.json");
            view.playAnimation();
            dialog.show();
        } catch (Exception e) {
        }
    }

    private void surveySucces() {
        // Progress dialog is dismissed in the callbacks below
        customDialog();
        SurveyPost surveyPost = new SurveyPost();
        // The card number fills both the customer id and the card number fields of the post.
        surveyPost.setCustomerId(cardNo);
        surveyPost.setCardNo(cardNo);
        surveyPost.setGsm(phone);
        surveyPost.setSurveyId(surveyID);
        surveyPost.setCampaingId(campaignID);
        // The device id is the platform's ANDROID_ID secure setting for this device.
        surveyPost.setDeviceId(Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
        // The call is enqueued asynchronously. Retrofit delivers these callbacks on the Android
        // main thread, which is why they can touch the dialog and show toasts directly.
        App.getNetwork().create(FaqApi.class).postSurveyMap(surveyPost).enqueue(new Callback<SurveyPostResponse>() {
            @Override public void onResponse(Call<SurveyPostResponse> call, Response<SurveyPostResponse> response) {
                try {
                    if (response.isSuccessful()) {
                        Toasty.normal(getApplicationContext(),
                                "Anketimize katıldığınız için teşekkür ederiz.").show();
                        dialog.dismiss();
                        // After a successful post the user goes back to SurveyActivity, and this
                        // screen is finished.
                        onclickBackButton();
                    } else {
                        dialog.dismiss();
                        Toasty.normal(getApplicationContext(), getString(R.string.tv_error)).show();
                    }
                } catch (Exception ex) {
                    // An exception inside the response handling also ends with the dialog
                    // dismissed and the error toast shown.
                    dialog.dismiss();
                    Toasty.normal(getApplicationContext(), getString(R.string.tv_error)).show();
                }
            }

            @Override public void onFailure(Call<SurveyPostResponse> call, Throwable t) {
                dialog.dismiss();
                Toasty.normal(getApplicationContext(), getString(R.string.tv_error)).show();
            }
        });
    }

    private void goCampaignDetail() {
        Intent i = new Intent(getApplicationContext(), CampaignDetailActivity.class);
        // cmsID must be a decimal integer string, for example "15" becomes 15. A null or
        // non-numeric value throws NumberFormatException, and nothing here catches it.
        i.putExtra("send_id", Integer.parseInt(cmsID));
        i.putExtra("send_date", "");
        i.putExtra("send_create", true);
        // This activity is not finished, so it stays on the back stack beneath the campaign
        // detail.
        startActivity(i);
    }

    private class CustomWebViewClient extends WebViewClient {
        @Override public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // The match is an exact string comparison. A different scheme, a query string or a
            // missing trailing slash will not trigger it.
            if (url.equals("https://www.cloud4feed.com/index/success/")) {
                // These two campaign type codes open campaign detail without posting the survey.
                // Any other value, including "", posts the survey record.
                if (surveyCampaignType.equals("717770001") || surveyCampaignType.equals("717770003")) {
                    goCampaignDetail();
                } else {
                    surveySucces();
                }
            }
            super.onPageStarted(view, url, favicon);
        }

        @Override public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        @Override public void onReceivedError(WebView view, int errorCode, String description,
                String failingUrl) {

        }

        /**
         * Every link and redirect is loaded inside this WebView and not handed to another app, so
         * each navigation reaches onPageStarted and the success check.
         */
        @Override public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    }

    /**
     * Back does not just pop this screen. Like onclickBackButton, it starts SurveyActivity fresh,
     * finishes this activity and slides to the right.
     */
    @Override public void onBackPressed() {
        startActivity(new Intent(getApplicationContext(), SurveyActivity.class));
        finish();
        Animatoo.animateSlideRight(this);
    }

    /**
     * This is public because the bound close button calls it; surveySucces also calls it after a
     * successful post.
     */
    public void onclickBackButton() {
        startActivity(new Intent(getApplicationContext(), SurveyActivity.class));
        finish();
        Animatoo.animateSlideRight(this);
    }

    @Override public void onStart() {
        super.onStart();
        // The Countly onStart here and the onStop below are paired with this activity's visible
        // lifetime.
        Countly.sharedInstance().onStart(this);
    }

    @Override public void onStop() {
        Countly.sharedInstance().onStop();
        super.onStop();
    }
}
