/*
 * Acts as the launch screen: onCreate binds views, stores the push token, logs signing-key hashes
 * and asks the version service whether an update is needed. A forced update or a new version shows
 * a dialog that links to the store. Every other outcome, including a network failure, goes to
 * goHome. goHome opens OpeningActivity or, when the "login" flag and a stored phone and password
 * exist, calls loadData to fetch the profile and open HomeActivity. The preference flag "login"
 * and the Hawk keys "phone", "password", "token" and "validUser" are the state these steps read
 * and write.
 */
package com.torlavan.total.v2.ui.main;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.blogspot.atifsoftwares.animatoolib.Animatoo;
import com.google.firebase.iid.FirebaseInstanceId;
import com.torlavan.total.v2.App;
import com.torlavan.total.v2.R;
import com.torlavan.total.v2.model.VersionRequest;
import com.torlavan.total.v2.model.profilepojo.ProfileSummary;
import com.torlavan.total.v2.model.profilepojo.VersionUpdate;
import com.torlavan.total.v2.network.api.AccountApi;
import com.torlavan.total.v2.network.api.VersionApi;
import com.orhanobut.hawk.Hawk;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;

import ly.count.android.sdk.Countly;
import ly.count.android.sdk.messaging.CountlyPush;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SplashVideo extends AppCompatActivity {
    /**
     * Filled by SplashVideo_ViewBinding during ButterKnife.bind in onCreate; pb is hidden by
     * alertService, so binding must happen before any network callback runs.
     */
    RelativeLayout container;
    ProgressBar pb;
    /**
     * Set in onCreate and read by goHome to decide whether a saved login exists.
     */
    SharedPreferences sharedPref;
    SharedPreferences.Editor editor;
    public static Boolean isCreateNotificationUser = false;
    /**
     * Copied from Hawk in goHome just before loadData sends them to the login summary call.
     */
    private String phone, password;
    private final String regexEmail =
            "^[\\w-\\+]+(\\.[\\w]+)*@[\\w-]+(\\.[\\w]+)*(\\.[a-z]{2,})$";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_video);
        // Must follow setContentView, since the binding looks the views up by id in the window's
        // decor view.
        ButterKnife.bind(this);
        Countly.sharedInstance().recordView("Splash");
        sharedPref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // These calls only start asynchronous work; onCreate returns at once, and navigation
        // happens later inside the version and login callbacks.
        firebaseInject();
        facebookSDK();
        versionControl();
    }

    private void firebaseInject() {
        FirebaseInstanceId.getInstance().getInstanceId()
                .addOnSuccessListener(SplashVideo.this, instanceIdResult -> {
                    // On success the token is saved under the Hawk key "token" and handed to
                    // Countly push; no failure listener is registered.
                    String deviceToken = instanceIdResult.getToken();
                    Log.d("TAG", "New token: " + deviceToken);
                    Hawk.put("token", deviceToken);
                    CountlyPush.onTokenRefresh(deviceToken);
                });
    }

    private void facebookSDK() {
        // Logs a Base64 digest of each signing certificate of the named package; if the package or
        // algorithm is not found, the exception is ignored and nothing is logged.
        try {
            PackageInfo info = getPackageManager().getPackageInfo("com.torlavan.total.v2", PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                // A new digest per signature keeps each logged hash to one certificate; "SHA"
                // names SHA-1 in the standard providers.
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                Log.d("KeyHash:", Base64.encodeToString(md.digest(), Base64.DEFAULT));
            }
        } catch (PackageManager.NameNotFoundException | NoSuchAlgorithmException e) {
        }
    }

    private void versionControl(){
        // The request carries fixed values, including the literal app version "1.8.7", which is
        // not read from the package info.
        App.getNetwork().create(VersionApi.class)
                .getVersion(new VersionRequest("tr-TR","Prod","Android","1.8.7"))
                .enqueue(new Callback<VersionUpdate>() {
                    @Override
                    public void onResponse(Call<VersionUpdate> call, Response<VersionUpdate> response) {
                        try{
                            // Any missing body or result, or a result with neither a forced update
                            // nor a new version, falls back to goHome instead of showing a dialog.
                            if(response.isSuccessful() && response.body()!=null && response.body().getResult() != null){
                                // The body's own statusCode is checked apart from HTTP success, so
                                // an HTTP 200 reply whose body holds statusCode 500 still goes
                                // home.
                                if (response.body().getStatusCode() == 200 && response.body().getResult() != null
                                        && (response.body().getResult().getForceUpdate() || response.body().getResult().getNewVersionInfo())) {
                                    Boolean cancelable;
                                    // A forced update always gives a non-cancelable dialog;
                                    // otherwise there is a new version, and forceUpdate false
                                    // with newVersionInfo true gives a cancelable dialog with a
                                    // "Vazgeç" button.
                                    cancelable = !response.body().getResult().getForceUpdate() ? response.body().getResult().getNewVersionInfo() : false;
                                    // Title and message text come straight from the server reply.
                                    alertMessage(response.body().getResult().getMessageTitle(),response.body().getResult().getMessage(),cancelable);
                                }else{
                                    goHome();
                                }
                            }else{
                                goHome();
                            }
                        }catch (Exception e){
                            // Any exception while reading the body also leads to goHome, so a
                            // malformed reply falls through to normal navigation.
                            goHome();
                        }
                    }

                    @Override
                    public void onFailure(Call<VersionUpdate> call, Throwable t) {
                        goHome();
                    }
                });
    }

    /**
     * cancel sets both back-button dismissal and whether a second button exists. With forceUpdate
     * true, cancel is false and only "Güncelle" is shown, which opens the store and never calls
     * goHome, so the user stays on this screen.
     */
    private void alertMessage(String title,String content,Boolean cancel) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(title);
        builder.setMessage(content);
        builder.setCancelable(cancel);
        // Opening the store does not finish this activity.
        builder.setPositiveButton("Güncelle",(dialog, which) -> openPlayStore());
        if (cancel){
            builder.setNegativeButton("Vazgeç", (dialog, which) -> goHome());
        }
        builder.show();

    }

    /* Play Stordaki uygulamayı açar */
    private void openPlayStore() {
        final String appPackageName = getPackageName();
        try {
            // Tries the store app's market scheme first; if no activity handles it, the catch
            // opens the web page for the same package id, e.g.
            // ".../details?id=com.torlavan.total.v2".
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
        } catch (ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
        }
    }


    /**
     * Three paths: "login" false opens OpeningActivity; "login" true but phone or password missing
     * resets the flag, wipes Hawk and opens OpeningActivity; both present starts loadData.
     */
    private void goHome(){
        if (sharedPref.getBoolean("login", false)) {
            if (Hawk.get("phone") == null || Hawk.get("password") == null) {
                editor = sharedPref.edit();
                editor.putBoolean("login", false);
                editor.commit();
                // deleteAll removes every Hawk key, including the "token" value that
                // firebaseInject may already have saved.
                Hawk.deleteAll();
                Intent openingactivity = new Intent(SplashVideo.this,OpeningActivity.class);
                startActivity(openingactivity);
                finish();
                // The fade is applied after startActivity and finish so it governs this
                // transition.
                Animatoo.animateFade(SplashVideo.this);
                return;
            } else {
                phone = Hawk.get("phone");
                password = Hawk.get("password");
                loadData();
            }
        }else{
            Intent openingactivity = new Intent(SplashVideo.this,OpeningActivity.class);
            startActivity(openingactivity);
            finish();
            Animatoo.animateFade(SplashVideo.this);
        }
    }
    /**
     * Sends the stored phone and password to the login summary endpoint; the callback either opens
     * HomeActivity or clears the saved session.
     */
    private void loadData() {
        App.getNetwork().create(AccountApi.class)
                .getLoginSummary(phone, password)
                .enqueue(new Callback<ProfileSummary>() {
                    @Override
                    public void onResponse(Call<ProfileSummary> call, Response<ProfileSummary> response) {
                        try {
                            // A response code of 0 with the member's profile counts as a successful
                            // login. Anything else clears the session as in goHome.
                            if (response.body() != null && response.body().getResult().getResponseCode() == 0
                                    && response.body().getResult().getResultPojo() != null) {
                                ProfileSummary profileSummary = response.body();
                                if (profileSummary.getResult().getResultPojo().getEmail() == null ||
                                        profileSummary.getResult().getResultPojo().getEmail().equals("") ||
                                        !profileSummary.getResult().getResultPojo().getEmail().matches(regexEmail) ||
                                        TextUtils.isEmpty(profileSummary.getResult().getResultPojo().getFirstname())) {
                                    /* Countly a göre invalid user atamak için kontrol */
                                    Hawk.put("validUser", false);
                                } else {
                                    Hawk.put("validUser", true);
                                }
                                // Called before HomeActivity starts; it catches its own
                                // exceptions, so a failed upload does not stop navigation.
                                sendCountlyCustomData(profileSummary);
                                Intent homeActivityintent = new Intent(SplashVideo.this, HomeActivity.class);
                                startActivity(homeActivityintent);
                            } else {
                                alertService();
                                // Re-reads the default preferences through the activity context;
                                // this is the same file goHome checked.
                                sharedPref = PreferenceManager.getDefaultSharedPreferences(SplashVideo.this);
                                editor = sharedPref.edit();
                                editor.putBoolean("login", false);
                                editor.commit();
                                Hawk.deleteAll();
                                Intent openingactivity = new Intent(SplashVideo.this, OpeningActivity.class);
                                startActivity(openingactivity);
                            }
                            // Runs after both branches, so a successful login or a rejected one
                            // always ends this screen with a fade.
                            finish();
                            Animatoo.animateFade(SplashVideo.this);
                        } catch (Exception e) {
                            // An exception here only shows the toast: no navigation happens and
                            // the activity stays open.
                            alertService();
                        }
                    }

                    @Override
                    public void onFailure(Call<ProfileSummary> call, Throwable t) {
                        Log.d("TAG", "Burada -> " + t.getLocalizedMessage());
                        // A network failure behaves the same way: toast only, with the user left
                        // on this screen.
                        alertService();
                    }
                });

    }

    private void alertService() {
        // Needs pb to be bound; it is set by the ViewBinding during onCreate.
        pb.setVisibility(View.GONE);
        Toast.makeText(getApplicationContext(), "Sunucu Bağlantı Hatası\nSunucu bağlantı hatası yaşanmaktadır. Lütfen daha sonra tekrar deneyiniz", Toast.LENGTH_LONG).show();
    }

    /**
     * Builds Countly's standard fields in segment and Turkish-labelled custom fields in userDetail
     * from the same profile. Any exception, such as a null gender, aborts before setUserData, so
     * nothing is sent.
     */
    private void sendCountlyCustomData(ProfileSummary summary) {
        try {
            /* Standard user fields */
            HashMap<String, String> segment = new HashMap<>();
            segment.put("name", summary.getResult().getResultPojo().getFirstname()
                    + " " + summary.getResult().getResultPojo().getSurname());
            segment.put("email", summary.getResult().getResultPojo().getEmail() != null ? summary.getResult().getResultPojo().getEmail() : "-");
            segment.put("phone", summary.getResult().getResultPojo().getGsmTel());
            // Gender "1" maps to "M" and any other value to "F"; the custom field below uses the
            // same rule with "Erkek" and "Kadın".
            segment.put("gender", summary.getResult().getResultPojo().getGender().equalsIgnoreCase("1") ? "M" : "F");

            /* Custom user fields */
            HashMap<String, String> userDetail = new HashMap<>();
            userDetail.put("Kullanıcı Adı Soyadı", summary.getResult().getResultPojo().getFirstname() + " " + summary.getResult().getResultPojo().getSurname());
            userDetail.put("Kullanıcı CardNo", summary.getResult().getResultPojo().getCardNo());
            userDetail.put("Kullanıcı E-posta", summary.getResult().getResultPojo().getEmail() != null ? summary.getResult().getResultPojo().getEmail() : "-");
            userDetail.put("Kullanıcı Cep-Telefonu", summary.getResult().getResultPojo().getGsmTel());
            userDetail.put("Kullanıcı Doğum Tarihi", summary.getResult().getResultPojo().getBirthDate());
            userDetail.put("Kullanıcı Yaşadığı İl", summary.getResult().getResultPojo().getCity());
            userDetail.put("Kullanıcı Yaşadığı İlçe", summary.getResult().getResultPojo().getDistrict());
            userDetail.put("Kullanıcı Araç Plakası", summary.getResult().getResultPojo().getVehicleNo1());
            userDetail.put("Kullanıcı Mevcuttaki Puanı", summary.getResult().getResultPojo().getAwardBonus());
            userDetail.put("Kullanıcı Mevcuttaki Puanı TL Karşılığı", summary.getResult().getResultPojo().getNetBonusTl());
            // Only the exact string "1" yields "Evet"; any other value gives "Hayır". The mobile
            // payment flag below follows the same rule.
            if (summary.getResult().getResultPojo().getIsIzinliSms().equals("1")) {
                userDetail.put("Kullanıcı Ticari İleti İzni", "Evet");
            } else {
                userDetail.put("Kullanıcı Ticari İleti İzni", "Hayır");
            }
            if (summary.getResult().getResultPojo().getMobilePayment().equals("1")) {
                userDetail.put("Kullanıcı Mobil Ödeme İzni", "Evet");
            } else {
                userDetail.put("Kullanıcı Mobil Ödeme İzni", "Hayır");
            }
            if (summary.getResult().getResultPojo().getGender().equals("1")) {
                userDetail.put("Kullanıcı Cinsiyeti", "Erkek");
            } else {
                userDetail.put("Kullanıcı Cinsiyeti", "Kadın");
            }
            // save follows setUserData so that the fields set just before are stored together in
            // one step.
            Countly.userData.setUserData(segment, userDetail);
            Countly.userData.save();
        } catch (Exception e) {
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Paired with onStop so Countly counts the time this screen is visible.
        Countly.sharedInstance().onStart(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        Countly.sharedInstance().onStop();
    }

    @Override
    public void onBackPressed() {
        // Sends the user to the launcher instead of calling super, so Back never finishes this
        // activity and pending callbacks can still navigate later.
        Intent startMain = new Intent(Intent.ACTION_MAIN);
        startMain.addCategory(Intent.CATEGORY_HOME);
        startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(startMain);
    }
}
