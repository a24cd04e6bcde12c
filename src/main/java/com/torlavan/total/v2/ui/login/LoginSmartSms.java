/*
 * Verifies a phone number by SMS code and then either creates or updates the user's profile. A
 * profile stored under "model" and intent extras are read first, then a 60-second countdown starts
 * and a code is requested for the profile's phone. The code returned by the request is kept in the
 * code field and compared with what the user types. A match sends the profile through saveUser or
 * upDateUser depending on userStatus, and each success path opens another screen after a short
 * delay. The countdownRunning flag is shared by the timer, the retry button and back navigation,
 * and cheakButton is disabled while a request is pending and re-enabled on every failure path.
 */
package com.torlavan.total.v2.ui.login;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatButton;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.airbnb.lottie.LottieAnimationView;
import com.blogspot.atifsoftwares.animatoolib.Animatoo;
import com.torlavan.total.v2.App;
import com.torlavan.total.v2.R;
import com.torlavan.total.v2.model.PostResult;
import com.torlavan.total.v2.model.notificationpojo.PushModel;
import com.torlavan.total.v2.model.profilepojo.ProfileUpdate;
import com.torlavan.total.v2.model.profilepojo.SmartSMS;
import com.torlavan.total.v2.network.api.AccountApi;
import com.torlavan.total.v2.network.api.NotificationApi;
import com.torlavan.total.v2.utils.DateHelper;
import com.orhanobut.hawk.Hawk;

import es.dmoral.toasty.Toasty;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import ly.count.android.sdk.Countly;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginSmartSms extends AppCompatActivity  {
    String phone;
    /**
     * Loaded from Hawk in initView; every request body is copied out of it.
     */
    ProfileUpdate model;
    @BindView(R.id.edt_password) EditText edtPassword;
    @BindView(R.id.txt_info) TextView txtInfo;
    @BindView(R.id.txt_time) TextView txtTime;
    @BindView(R.id.tv_login_password) TextInputLayout tvLoginPassword;
    @BindView(R.id.btn_save) AppCompatButton cheakButton;
    @BindView(R.id.retry_code_view) LinearLayout retyButton;
    @BindView(R.id.progressbar) ProgressBar mProgressBar;
    CountDownTimer mCountDownTimer;
    Dialog dialog;
    /**
     * Replaced by the "sendUser" extra in initView; "1" selects saveUser, any other value selects
     * upDateUser.
     */
    String userStatus ="1";
    SharedPreferences sharedPref;
    SharedPreferences.Editor editor;

    /**
     * Counts timer ticks to drive the progress bar; reset each time a countdown starts.
     */
    int tickCount = 0;
    /**
     * Verification code from the last SMS request; 0 means no code has arrived yet.
     */
    int code = 0;
    /**
     * Taken from the "send_sms" extra and sent unchanged as the SMS permission flag in both
     * profile requests.
     */
    int sms = 0;
    int type =1;
    // 1 while the countdown is running, 0 once it has finished
    int countdownRunning =0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_smart_sms);
        // Binding must come before initView, which writes to txtInfo and retyButton, and initView
        // must come before suitUp, which sends the SMS to the phone it sets.
        ButterKnife.bind(this);
        initView();
        suitUp();

        Countly.sharedInstance().recordView("Giriş Yap OTP Sayfası");
    }

    /**
     * Only shows a toast when there is no connection; it does not stop the SMS request that
     * follows.
     */
    private void networkControl(){
        ConnectivityManager networkConnection= (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        boolean network=App.networkStatus(networkConnection);
        if (!network){
            Toast.makeText(getApplicationContext(), "Bağlantı Hatası\n" + "İnternet ayarlarınızı kontrol ederek lütfen daha sonra tekrar deneyiniz.", Toast.LENGTH_LONG).show();
        }
    }

    private void alertService(){
        Toast.makeText(getApplicationContext(), "Sunucu Bağlantı Hatası\n" + "Sunucu bağlantı hatası yaşanmaktadır. Lütfen daha sonra tekrar deneyiniz", Toast.LENGTH_LONG).show();
    }

    private void initView() {
        TextView titleTextView = new TextView(getApplicationContext());
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        titleTextView.setLayoutParams(layoutParams);
        // Throws if the theme provides no action bar; the custom title then replaces the default
        // one.
        titleTextView.setText(Objects.requireNonNull(getSupportActionBar()).getTitle());
        titleTextView.setTextSize(24);
        titleTextView.setTextColor(Color.BLACK);
        titleTextView.setTypeface(Typeface.createFromAsset(getAssets(), "pressgothic.otf"));
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(titleTextView);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        model=new ProfileUpdate();
        // A profile must already be stored under the "model" key, since its phone number is read
        // on the next line.
        model= Hawk.get("model");
        phone =model.getGsmTel();
        // Throws if the activity was started without extras; a missing int key yields 0.
        sms=Objects.requireNonNull(getIntent().getExtras()).getInt("send_sms");
        type=Objects.requireNonNull(getIntent().getExtras()).getInt("send");
        userStatus=Objects.requireNonNull(getIntent().getExtras()).getString("sendUser");
        txtInfo.setText(String.format("%s numaralı cep telefonunuza gelen 6 haneli onay şifrenizi girerek kayıt işleminizi tamamlayabilirsiniz.", Html.fromHtml(phone)));
        // Retry stays disabled until the countdown's onFinish enables it.
        retyButton.setEnabled(false);
        networkControl();
    }

    /**
     * Each call resets the progress, starts a fresh 60-second countdown ticking every second and
     * requests a new code, so every call sends another SMS.
     */
    private void suitUp(){
        tickCount=0;
        mProgressBar.setProgress(0);
        mCountDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tickCount++;
                // Integer percent of the 60 seconds elapsed, e.g. after 30 ticks 30 * 100 / 60 =
                // 50.
                mProgressBar.setProgress((tickCount * 100 / 60));
                // Whole seconds left, truncated: 59500 ms shows "59 SANİYE".
                txtTime.setText(String.format("%s SANİYE", String.valueOf(millisUntilFinished / 1000)));
                // Set inside onTick, so the flag turns 1 only once the first tick has run.
                countdownRunning=1;
            }
            @Override
            public void onFinish() {
                tickCount++;
                // Clearing the flag re-allows back navigation and lets the retry button restart
                // the countdown.
                countdownRunning=0;
                mProgressBar.setProgress(100);
                txtTime.setVisibility(View.GONE);
                mProgressBar.setVisibility(View.GONE);
                retyButton.setVisibility(View.VISIBLE);
                retyButton.setEnabled(true);
                // After expiry the check button stays disabled until the retry button enables it
                // again.
                cheakButton.setBackgroundResource(R.drawable.bg_passive_login_btn);
                cheakButton.setEnabled(false);
            }
        };
        mCountDownTimer.start();
        sendSMS(phone);
    }

    private void sendSMS(String phone){
        // Cleared before the request so a previous code cannot be matched while the new one is
        // pending; it stays 0 if the response has no body.
        code=0;
        App.getNetwork().create(AccountApi.class).postSMS(phone).enqueue(new Callback<SmartSMS>() {
            @Override
            public void onResponse(@NonNull Call<SmartSMS> call, @NonNull Response<SmartSMS> response) {
                try {
                    if (response.body() != null) {
                        code = response.body().getResult().getVerificationCode();
                    }
                }catch (Exception e){
                    alertService();
                }
            }
            @Override
            public void onFailure(@NonNull Call<SmartSMS> call, @NonNull Throwable t) {
                alertService();
            }
        });
    }

    /**
     * Each call builds a new full-screen dialog with a transparent background playing "load.json"
     * and stores it in the dialog field, which the request callbacks later dismiss.
     */
    private void customDialog(){
        dialog = new Dialog(this, android.R.style.Theme_Light);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_progress);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        LottieAnimationView animationView= dialog.findViewById(R.id.img_gif);
        animationView.setAnimation("load.json");
        animationView.playAnimation();
        dialog.show();
    }

    /**
     * Copies the registration fields from model into a new profile, fixes kvkk to 1 and takes the
     * SMS permission from sms, then posts a profile creation. On response code 0 it waits 2
     * seconds and opens LoginActivity with "key" set to 1, without finishing this activity.
     */
    private void saveUser(){
        customDialog();
        final ProfileUpdate post=new ProfileUpdate();
        post.setFirstname(model.getFirstname());
        post.setSurname(model.getSurname());
        post.setGender(model.getGender());
        post.setBirthDate(model.getBirthDate());
        post.setGsmTel(model.getGsmTel());
        post.setEmail(model.getEmail());
        post.setCityCode(model.getCityCode());
        post.setDistrictCode(model.getDistrictCode());
        post.setVehicleNo(model.getVehicleNo());
        post.setIsIzinliSms(sms);
        post.setKvkk(1);
        post.setRefCode(model.getRefCode());
        // Written before the request, so the plate stays stored even if creation fails.
        Hawk.put("plate",model.getVehicleNo());
        App.getNetwork().create(AccountApi.class).postCrateProfile(post).enqueue(new Callback<PostResult>() {
            @Override
            public void onResponse(@NonNull Call<PostResult> call, @NonNull Response<PostResult> response) {
                try {
                    // Success needs a body and response code 0; any other code shows the server's
                    // message and re-enables the check button.
                    if (response.body() != null && response.body().getResult().getResponseCode() == 0) {
                        sendCountlyCustomData(post);
                        final Handler handler = new Handler();
                        // The delay keeps the loading dialog on screen for 2 seconds before moving
                        // on.
                        handler.postDelayed(() -> {
                            Hawk.put("carStatus",0);
                            dialog.dismiss();
                            cheakButton.setEnabled(true);
                            cheakButton.setBackgroundResource(R.drawable.bg_login_btn);
                            Intent intent=new Intent(getApplicationContext(),LoginActivity.class);
                            intent.putExtra("key",1);
                            startActivity(intent);
                            Animatoo.animateCard(LoginSmartSms.this);
                        }, 2000);
                    }else {
                        dialog.dismiss();
                        if (response.body() != null) {
                            Toasty.normal(getApplicationContext(), response.body().getResult().getResponseMessage()).show();
                        }
                        cheakButton.setEnabled(true);
                        cheakButton.setBackgroundResource(R.drawable.bg_login_btn);

                    }
                }catch (Exception e){
                    cheakButton.setEnabled(true);
                    cheakButton.setBackgroundResource(R.drawable.bg_login_btn);
                    dialog.dismiss();
                    alertService();
                }
            }
            @Override
            public void onFailure(@NonNull Call<PostResult> call, @NonNull Throwable t) {
                cheakButton.setEnabled(true);
                cheakButton.setBackgroundResource(R.drawable.bg_login_btn);
                dialog.dismiss();
                alertService();
            }
        });
    }

    /**
     * Posts a profile update built from model. On response code 0 it stores session values in
     * Hawk, sets "login" to true in the default shared preferences, registers the device for push,
     * records analytics, then after 3 seconds opens LoginSplashActivity and finishes this
     * activity.
     */
    private void upDateUser(){
        customDialog();
        sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
        editor = sharedPref.edit();
        final ProfileUpdate post = new ProfileUpdate();
        post.setCardNo(model.getCardNo());
        post.setFirstname(model.getFirstname());
        post.setSurname(model.getSurname());
        post.setGender(model.getGender());
        post.setVehicleNo(model.getVehicleNo());
        post.setAddress(model.getAddress());
        // Slashes are removed from the birth date, e.g. "01/02/1990" becomes "01021990".
        post.setBirthDate(model.getBirthDate().replace("/", ""));
        post.setZipCode("2");
        post.setCityCode(model.getCityCode());
        post.setDistrictCode(model.getDistrictCode());
        post.setGsmTel(model.getGsmTel());
        post.setTel(model.getGsmTel());
        post.setEmail(model.getEmail());
        post.setMobilePayment("1");
        post.setSegmentCode("");
        post.setIsIzinliSms(sms);
        Hawk.put("plate",model.getVehicleNo());
        // Read before the request and written back unchanged once the update succeeds.
        final String pass=Hawk.get("password");
        App.getNetwork().create(AccountApi.class).postProfileUpdate(post).enqueue(new Callback<PostResult>() {
            @Override
            public void onResponse(@NonNull Call<PostResult> call, final @NonNull Response<PostResult> response) {
                try {
                    if (response.body() != null && response.body().getResult().getResponseCode() == 0) {
                        Hawk.put("phone",phone);
                        Hawk.put("password",pass);
                        Hawk.put("name",model.getFirstname());
                        Hawk.put("surname",model.getSurname());
                        Hawk.put("cardNo",model.getCardNo());
                        Hawk.put("carStatus",0);
                        Hawk.put("profil_image","");
                        Hawk.put("mobilePaymentIntro",0);
                        Hawk.put("refCode",model.getRefCode());
                        Hawk.put("copCode",model.getSegmentCode());
                        // A missing plate is stored as "-" so later reads of "plate" find a value.
                        if (model.getVehicleNo()==null){
                            Hawk.put("plate","-");
                        }else {
                            Hawk.put("plate",model.getVehicleNo());
                        }
                        editor.putBoolean("login", true);
                        // commit() writes synchronously, so the flag is stored before the splash
                        // screen starts.
                        editor.commit();
                        // Must follow the Hawk writes above, since createUpdatePushUser reads
                        // "cardNo" back from Hawk.
                        createUpdatePushUser();
                        sendCountlyCustomData(post);
                        final Handler handler = new Handler();
                        handler.postDelayed(() -> {
                            dialog.dismiss();
                            cheakButton.setEnabled(true);
                            cheakButton.setBackgroundResource(R.drawable.bg_login_btn);
                            Intent intent=new Intent(getApplicationContext(),LoginSplashActivity.class);
                            startActivity(intent);
                            finish();
                        }, 3000);
                    } else {
                        dialog.dismiss();
                        if (response.body() != null) {
                            Toasty.normal(getApplicationContext(), response.body().getResult().getResponseMessage()).show();
                        }
                        cheakButton.setEnabled(true);
                        cheakButton.setBackgroundResource(R.drawable.bg_login_btn);
                    }
                }catch (Exception e){
                    alertService();
                    dialog.dismiss();
                    cheakButton.setEnabled(true);
                    cheakButton.setBackgroundResource(R.drawable.bg_login_btn);
                }
            }

            @Override
            public void onFailure(@NonNull Call<PostResult> call, @NonNull Throwable t) {
                alertService();
                dialog.dismiss();
                cheakButton.setEnabled(true);
                cheakButton.setBackgroundResource(R.drawable.bg_login_btn);
            }
        });
    }

    /**
     * Registers this device for push with its Android ID, card number, token, brand, model and OS
     * release; a missing card number or token is sent as an empty string, and the response and any
     * failure are both ignored.
     */
    private void createUpdatePushUser(){
        final String cardNo=Hawk.get("cardNo");
        final String token =Hawk.get("token");

        NotificationApi notifications= App.getNetwork().create(NotificationApi.class);
        PushModel pushModel;
        pushModel=new PushModel(Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID),
                cardNo!=null ? cardNo : "",
                token!=null ? token : "",
                Build.BRAND,
                Build.MODEL,
                String.valueOf(Build.VERSION.RELEASE),
                true,
                true);

        notifications.createUpdatePushUser(pushModel).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {}
            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {}
        });
    }

    /**
     * Records a "Kayıt Ol" event whose segmentation is built from the profile, then an Adjust
     * event. An exception anywhere, such as a null city code on toString(), is swallowed, so
     * neither event is sent and the calling flow continues.
     */
    private void sendCountlyCustomData(ProfileUpdate   profileUpdate){
        try{
            Map<String, String> segmentation = new HashMap<>();
            segmentation.put("Kullanıcı Adı Soyadı", profileUpdate.getFirstname() +" "+profileUpdate.getSurname());
            segmentation.put("Kullanıcı CardNo", profileUpdate.getCardNo());
            // Reads the gender from model rather than the argument; the value "1" maps to "Erkek"
            // and anything else to "Kadın".
            segmentation.put("Kullanıcı Cinsiyeti", String.valueOf(model.getGender()).equals("1") ? "Erkek":"Kadın");
            segmentation.put("Kullanıcı Yaşadığı İl Kodu", profileUpdate.getCityCode().toString());
            segmentation.put("Kullanıcı Yaşadığı İlçe Kodu", profileUpdate.getDistrictCode().toString());
            segmentation.put("Kullanıcı Doğum Tarihi", profileUpdate.getBirthDate());
            segmentation.put("Kullanıcı Cep-Telefonu" , profileUpdate.getGsmTel());
            segmentation.put("Kullanıcı E-posta",  profileUpdate.getEmail());
            segmentation.put("Kullanıcı Referans Kodu", profileUpdate.getRefCode());
            segmentation.put("Kullanıcı Kayıt Tarihi", DateHelper.today());
            // The SMS permission flag maps "1" to "Evet" and any other value to "Hayır".
            segmentation.put("Kullanıcı Ticari İleti İzni", String.valueOf(profileUpdate.getIsIzinliSms()).equals("1") ? "Evet":"Hayır");
            Countly.sharedInstance().recordEvent("Kayıt Ol", segmentation, 1);

            AdjustEvent adjustEvent = new AdjustEvent("ADJUST_EVENT_TOKEN");
            adjustEvent.setCallbackId("Register");
            Adjust.trackEvent(adjustEvent);

        }catch (Exception e){
        }
    }


    public void hideSoftKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    public void showSoftKeyboard(View view) {
        // The keyboard is requested only when the view actually takes focus.
        if(view.requestFocus()) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    @OnClick(R.id.retry_code_view)
    public void onclickRetyCode(){
        cheakButton.setBackgroundResource(R.drawable.bg_login_btn);
        txtTime.setVisibility(View.VISIBLE);
        mProgressBar.setVisibility(View.VISIBLE);
        retyButton.setVisibility(View.GONE);
        retyButton.setEnabled(false);
        cheakButton.setEnabled(true);
        if (countdownRunning==0) {
            suitUp();
        }
    }

    @OnClick(R.id.edt_password)
    public void onclickInputLayout(){
        showSoftKeyboard(edtPassword);
    }

    @OnClick (R.id.btn_save)
    public void onclickCheak(){
        hideSoftKeyboard(cheakButton);
        // Empty input only tints the field red and makes no comparison.
        if (!edtPassword.getText().toString().equals("")) {
            // code stays 0 until the SMS request has answered with one
            if (code != 0 && code ==Integer.parseInt(edtPassword.getText().toString()) ) {
                // Disabled before the request so a second tap cannot submit twice; every failure
                // path in saveUser and upDateUser enables it again.
                cheakButton.setEnabled(false);
                cheakButton.setBackgroundResource(R.drawable.bg_passive_login_btn);
                if (userStatus.equals("1")){
                    saveUser();
                }else {
                    upDateUser();
                }
            }  else {
                Toasty.error(getApplicationContext(), "Girdiğiniz Şifre SMS Şifresiyle Eşleşmemektedir!", Toast.LENGTH_SHORT, true).show();
            }
        }else {
            edtPassword.getBackground().setColorFilter(Color.RED, PorterDuff.Mode.SRC_ATOP);
        }
    }

    @Override
    public boolean onSupportNavigateUp(){
        // Goes through onBackPressed, so the action bar's up button is also ignored while the
        // countdown runs.
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed(){
        // While the countdown runs, back presses are consumed and do nothing.
        if (countdownRunning==0){
            super.onBackPressed ();
            Animatoo.animateSlideRight(this);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Countly's session tracking follows the activity's start and stop.
        Countly.sharedInstance().onStart(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        Countly.sharedInstance().onStop();
    }
}
