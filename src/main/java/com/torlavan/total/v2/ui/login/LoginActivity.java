/*
 * Login screen that checks a 10-character phone and a 6-character password, sends them to the
 * account service and routes the user by the returned consent flag. A flag of "1" does the
 * following before opening LoginSplashActivity: the profile goes to Hawk, a login flag goes to
 * shared preferences, the device registers for push, and the profile goes to Countly and Adjust. A
 * null, empty or "0" flag builds and stores a ProfileUpdate and opens RegisterActivity instead.
 * onCreate also requests the Firebase instance id, whose result reaches onComplete and is stored
 * under "token" for createUpdatePushUser. Each request shows a progress dialog and disables the
 * login button, and each response or failure path enables the button again.
 */
package com.torlavan.total.v2.ui.login;

import android.app.Activity;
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
import android.os.Handler;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatButton;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import br.com.sapereaude.maskedEditText.MaskedEditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.airbnb.lottie.LottieAnimationView;
import com.blogspot.atifsoftwares.animatoolib.Animatoo;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.torlavan.total.v2.App;
import com.torlavan.total.v2.R;
import com.torlavan.total.v2.model.notificationpojo.PushModel;
import com.torlavan.total.v2.model.profilepojo.ProfileSummary;
import com.torlavan.total.v2.model.profilepojo.ProfileUpdate;
import com.torlavan.total.v2.network.api.AccountApi;
import com.torlavan.total.v2.network.api.NotificationApi;
import com.orhanobut.hawk.Hawk;

import es.dmoral.toasty.Toasty;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import ly.count.android.sdk.Countly;
import ly.count.android.sdk.messaging.CountlyPush;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements OnCompleteListener so this activity itself receives the instance-id task result
 * registered in onCreate.
 */
public class LoginActivity extends AppCompatActivity implements OnCompleteListener<InstanceIdResult> {

    @BindView(R.id.tv_login_phone)
    TextInputLayout tvInputPhone;
    @BindView(R.id.edt_phone)
    MaskedEditText edtPhone;
    @BindView(R.id.tv_login_password)
    TextInputLayout tvInputPassword;
    @BindView(R.id.edt_password)
    EditText edtPassword;
    @BindView(R.id.btn_login)
    AppCompatButton btnLogin;
    @BindView(R.id.btn_forgat_passwort)
    LinearLayout forgatPassword;

    /**
     * Default shared preferences, set in initView; the editor below is used only to write the
     * "login" flag after a consented login.
     */
    SharedPreferences sharedPref;
    /**
     * Replaced on every login attempt by customDialog; the response callbacks dismiss whichever
     * dialog is current.
     */
    Dialog dialog;
    SharedPreferences.Editor editor;

    /**
     * Read from the "key" intent extra; a value of 1 shows a five-second success toast when the
     * screen opens.
     */
    int type;
    private String regexEmail = "^[\\w-\\+]+(\\.[\\w]+)*@[\\w-]+(\\.[\\w]+)*(\\.[a-z]{2,})$";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Binding must follow setContentView so the annotated views can be found, and must precede
        // initView, which uses edtPassword.
        ButterKnife.bind(this);
        initView();

        // Fetch the push token
        FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(this);
        // Records this screen in Countly under that view name.
        Countly.sharedInstance().recordView("Giriş Yap Sayfası");

    }

    /**
     * Only warns with a long toast when offline; it does not block the screen or any later
     * request.
     */
    private void networkControl() {
        ConnectivityManager cm =(ConnectivityManager)getSystemService(CONNECTIVITY_SERVICE);
        boolean isConnected = App.networkStatus(cm);
        if (!isConnected) {
            Toast.makeText(getApplicationContext(), "Bağlantı Hatası\nİnternet ayarlarınızı kontrol ederek lütfen daha sonra tekrar deneyiniz.", Toast.LENGTH_LONG).show();
        }
    }

    private void alertService() {
        Toast.makeText(getApplicationContext(),
                "Sunucu Bağlantı Hatası\nSunucu bağlantı hatası yaşanmaktadır. Lütfen daha sonra tekrar deneyiniz", Toast.LENGTH_LONG).show();
    }

    /**
     * Builds a custom action bar title, checks connectivity, reads the launch extra and prepares
     * preferences and the password field.
     */
    private void initView() {

        // Custom Action Bar
        TextView textView = new TextView(getApplicationContext());
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        textView.setLayoutParams(params);
        // requireNonNull throws if the theme provides no support action bar; the later calls on
        // getSupportActionBar rely on this check.
        textView.setText(Objects.requireNonNull(getSupportActionBar()).getTitle());
        textView.setTextSize(24);
        textView.setTextColor(Color.BLACK);
        Typeface customFont = Typeface.createFromAsset(getAssets(),  "pressgothic.otf");
        textView.setTypeface(customFont);
        // setDisplayOptions replaces every display flag, so the Up and Home flags must be set
        // again after it, as the next two lines do.
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(textView);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        networkControl();

        // The starting intent must carry extras or getExtras() returns null; a missing "key" reads
        // as 0, which shows no toast.
        type = getIntent().getExtras().getInt("key");
        if (type == 1) {
            Toasty.success(getApplicationContext(), "Cep Telefonuna Gelecek Olan Club TOTAL Şifreniz ile Giriş Yapabilirsiniz", 5000, true).show();
        }

        sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
        editor = sharedPref.edit();

        // Masks typed characters in the password field.
        edtPassword.setTransformationMethod(new PasswordTransformationMethod());

    }

    public void hideSoftKeyboard(View view) {
        // The view only supplies the window token whose keyboard is hidden.
        InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    public void showSoftKeyboard(View view) {
        // The keyboard is requested only when the view actually takes focus.
        if (view.requestFocus()) {
            InputMethodManager imm = (InputMethodManager)
                    getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public boolean isPhoneNumberValid() {

        // Only the length of getRawText is checked. For example, "5321234567" (10 characters)
        // passes, while 9 or 11 characters tint the field red and show an error.
        if (edtPhone.getRawText().length() != 10) {
            edtPhone.getBackground().setColorFilter(Color.RED, PorterDuff.Mode.SRC_ATOP);
            edtPhone.setError("Girdiğiniz Numara 10 Karakterden Oluşmalıdır");
            return false;
        } else {
            return true;
        }
    }

    public boolean isPassword (String password) {
        // Empty input only tints the field red, with no error text.
        if (password.equals("")) {
            edtPassword.getBackground().setColorFilter(Color.RED, PorterDuff.Mode.SRC_ATOP);
            return false;
        }

        // Any length other than 6 fails; for example, "12345" adds the error message. Exactly 6
        // characters passes with no content check.
        if (password.length() != 6) {
            edtPassword.getBackground().setColorFilter(Color.RED, PorterDuff.Mode.SRC_ATOP);
            edtPassword.setError("Şifreniz 6 Karakterden Oluşmalıdır");
            return false;
        } else
            return true;
    }

    private void customDialog() {
        // Full-screen dialog with no title and a transparent background that plays the "load.json"
        // Lottie animation; it is stored in the field so the callbacks can dismiss it.
        dialog = new Dialog(this, android.R.style.Theme_Light);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_progress);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        LottieAnimationView img = dialog.findViewById(R.id.img_gif);
        img.setAnimation("load.json");
        img.playAnimation();
        dialog.show();
    }

    /**
     * Sends the credentials and, on a response, branches by the profile's consent flag; any
     * exception from the nested getters or number parsing is reported as a server error.
     */
    private void cheackLoginControl(String phone, String password) {
        customDialog();
        // Retrofit runs the call in the background and delivers these callbacks on the main
        // thread, so they can touch views directly.
        App.getNetwork().create(AccountApi.class).getLoginSummary(phone, password).enqueue(new Callback<ProfileSummary>() {
            @Override
            public void onResponse(Call<ProfileSummary> call, Response<ProfileSummary> response) {
                try {
                    if (response.isSuccessful()) {

                        ProfileSummary profileSummary = response.body();
                        // A missing body or result record dismisses the dialog and shows the
                        // server's message when a body exists.
                        if (profileSummary == null || profileSummary.getResult().getResultPojo() == null) {
                            dialog.dismiss();
                            if (response.body() != null) {
                                Toasty.normal(getApplicationContext(), response.body().getResult().getResponseMessage()).show();
                            }
                        } else if ("1".equals(profileSummary.getResult().getResultPojo().getKvkk())){

                            // Stores credentials and profile fields in Hawk; carStatus,
                            // profil_image and mobilePaymentIntro are reset to defaults on each
                            // login.
                            Hawk.put("phone", phone);
                            Hawk.put("password", password);
                            Hawk.put("name", profileSummary.getResult().getResultPojo().getFirstname());
                            Hawk.put("surname", profileSummary.getResult().getResultPojo().getSurname());
                            Hawk.put("cardNo", profileSummary.getResult().getResultPojo().getCardNo());
                            Hawk.put("carStatus", 0);
                            Hawk.put("profil_image", "");
                            Hawk.put("mobilePaymentIntro", 0);
                            Hawk.put("refCode", profileSummary.getResult().getResultPojo().getRefCode());
                            Hawk.put("copCode", profileSummary.getResult().getResultPojo().getSegment());

                            // A missing first vehicle number is stored as "-", so the plate key
                            // always holds a string.
                            if (profileSummary.getResult().getResultPojo().getVehicleNo1() == null) {
                                Hawk.put("plate", "-");
                            } else {
                                Hawk.put("plate", profileSummary.getResult().getResultPojo().getVehicleNo1());
                            }

                            // commit writes synchronously, so the flag is saved before the screen
                            // changes.
                            editor.putBoolean("login", true);
                            editor.commit();

                            // validUser is true only for a non-null, non-empty address that
                            // matches regexEmail.
                            if (profileSummary.getResult().getResultPojo().getEmail() == null || profileSummary.getResult().getResultPojo().getEmail().equals("") || !profileSummary.getResult().getResultPojo().getEmail().matches(regexEmail)) {
                                Hawk.put("validUser", false);
                            } else {
                                Hawk.put("validUser", true);
                            }

                            // createUpdatePushUser reads "cardNo" from Hawk, so it must run after
                            // the put above.
                            createUpdatePushUser();
                            sendCountlyCustomData(profileSummary);

                            // Waits 3000 ms before dismissing the dialog and opening
                            // LoginSplashActivity; finish() then removes this screen from the back
                            // stack.
                            new Handler().postDelayed(() -> {

                                dialog.dismiss();
                                Intent startIntent = new Intent(getApplicationContext(), LoginSplashActivity.class);
                                startActivity(startIntent);
                                finish();

                            }, 3000);
                        } else if (profileSummary.getResult().getResultPojo().getKvkk() == null || profileSummary.getResult().getResultPojo().getKvkk().equals("0")
                                    || profileSummary.getResult().getResultPojo().getKvkk().equals("")) {

                            // Reached when the consent flag is null, "" or "0". The profile is
                            // copied into a ProfileUpdate for RegisterActivity, and the phone
                            // typed at login replaces the stored one.
                            ProfileUpdate updateModel = new ProfileUpdate();
                            updateModel.setCardNo(profileSummary.getResult().getResultPojo().getCardNo());
                            updateModel.setFirstname(profileSummary.getResult().getResultPojo().getFirstname());
                            updateModel.setSurname(profileSummary.getResult().getResultPojo().getSurname());
                            updateModel.setBirthDate(profileSummary.getResult().getResultPojo().getBirthDate());
                            // Integer.valueOf throws on a null or non-numeric gender, which sends
                            // control to the catch and its server-error toast.
                            updateModel.setGender(Integer.valueOf(profileSummary.getResult().getResultPojo().getGender()));

                            // phone replace
                            updateModel.setGsmTel(phone);

                            updateModel.setRefCode(profileSummary.getResult().getResultPojo().getRefCode());
                            updateModel.setSegmentCode(profileSummary.getResult().getResultPojo().getSegment());

                            // For example, a city code of "34" is parsed to 34 and the city name
                            // is stored. A null or empty code is sent as 9999 with the fixed name
                            // "ADANA".
                            if (profileSummary.getResult().getResultPojo().getCityCode() != null && !profileSummary.getResult().getResultPojo().getCityCode().equals("")) {
                                updateModel.setCityCode(Integer.valueOf(profileSummary.getResult().getResultPojo().getCityCode()));
                                Hawk.put("cityName", profileSummary.getResult().getResultPojo().getCity());
                            } else {
                                updateModel.setCityCode(9999);
                                Hawk.put("cityName", "ADANA");
                            }

                            // A null or empty district code is sent as 0 with the fixed name
                            // "CEYHAN"; otherwise the code is parsed and the district name stored.
                            if (profileSummary.getResult().getResultPojo().getDistrictCode() != null && !profileSummary.getResult().getResultPojo().getDistrictCode().equals("")) {
                                updateModel.setDistrictCode(Integer.valueOf(profileSummary.getResult().getResultPojo().getDistrictCode()));
                                Hawk.put("districtName", profileSummary.getResult().getResultPojo().getDistrict());
                            } else {
                                updateModel.setDistrictCode(0);
                                Hawk.put("districtName", "CEYHAN");
                            }

                            updateModel.setEmail(profileSummary.getResult().getResultPojo().getEmail());
                            updateModel.setVehicleNo(profileSummary.getResult().getResultPojo().getVehicleNo1());

                            // The model and password must be in Hawk before RegisterActivity
                            // starts; unlike the consent branch, this screen is not finished, so
                            // Back returns here.
                            Hawk.put("model", updateModel);
                            Hawk.put("password", password);

                            // Waits 2000 ms, then opens registration with a send_type extra of 0.
                            new Handler().postDelayed(() -> {
                                dialog.dismiss();
                                Intent intent = new Intent(getApplicationContext(), RegisterActivity.class);
                                intent.putExtra("send_type",0);
                                startActivity(intent);
                            }, 2000);
                        }
                    } else {
                        // Unsuccessful HTTP status: the dialog is closed and a toast is shown only
                        // when a body is present.
                        dialog.dismiss();
                        if (response.body() != null) {
                            Toasty.normal(getApplicationContext(), response.body().getResult().getResponseMessage()).show();
                        }
                    }

                    // Runs as soon as a response is handled, before any delayed navigation fires,
                    // so the button is usable again in every branch above.
                    btnLogin.setBackgroundResource(R.drawable.bg_login_btn);
                    btnLogin.setEnabled(true);

                } catch (Exception e) {
                    // Cleans up as in onFailure so the dialog does not stay open after a parsing
                    // or null error.
                    dialog.dismiss();
                    btnLogin.setBackgroundResource(R.drawable.bg_login_btn);
                    btnLogin.setEnabled(true);
                    alertService();
                    Log.d("TAG", "Burada 1 -> " + e.getLocalizedMessage());
                }
            }

            @Override
            public void onFailure(Call<ProfileSummary> call, Throwable t) {
                // Network or conversion failure: closes the dialog, enables the button and shows
                // the server-error toast.
                dialog.dismiss();
                btnLogin.setBackgroundResource(R.drawable.bg_login_btn);
                btnLogin.setEnabled(true);
                alertService();

                Log.d("TAG", "Burada 1 -> " + t.getLocalizedMessage());
            }
        });
    }

    /**
     * Registers this device with the notification service using its Android id, card number, push
     * token, brand, model and OS release. A null card number or token is sent as "". Both
     * callbacks are empty, so the outcome has no effect on the login flow.
     */
    private void createUpdatePushUser() {
        String cardNo = Hawk.get("cardNo");
        // Filled by onComplete; if the instance-id task has not finished yet, this is the previous
        // value or null.
        String token = Hawk.get("token");
        Log.d("Test", "TestXX " + token);
        PushModel model;
        NotificationApi notificationApi = App.getNetwork().create(NotificationApi.class);
        model = new PushModel(
                                Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID), // device id
                                (cardNo != null) ? cardNo : "", // user card no
                                (token != null) ? token : "", // fm token
                                Build.BRAND, // phone brand
                                android.os.Build.MODEL, //  phone model
                                String.valueOf(android.os.Build.VERSION.RELEASE), //  phone version
                                true,
                                true);

        notificationApi.createUpdatePushUser(model).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });
    }

    private void sendCountlyCustomData(ProfileSummary profileSummary) {
        // Exceptions are swallowed, so a null field, such as a missing consent flag, skips the
        // rest, including the Adjust event, without notice.
        try {
            Map<String, String> modifications = new HashMap<>();
            modifications.put("name", profileSummary.getResult().getResultPojo().getFirstname() + " " + profileSummary.getResult().getResultPojo().getSurname());
            modifications.put("email", (profileSummary.getResult().getResultPojo().getEmail() != null) ? profileSummary.getResult().getResultPojo().getEmail() : "-");
            modifications.put("phone", profileSummary.getResult().getResultPojo().getGsmTel());
            // A gender of "1", compared case-insensitively, maps to "M"; any other value, such as
            // "2" or "", maps to "F".
            modifications.put("gender", (profileSummary.getResult().getResultPojo().getGender().equalsIgnoreCase("1")) ? "M" : "F");

            Map<String, String> customModifications = new HashMap<>();
            customModifications.put("Kullanıcı Adı Soyadı", profileSummary.getResult().getResultPojo().getFirstname() + " " + profileSummary.getResult().getResultPojo().getSurname());
            customModifications.put("Kullanıcı CardNo", profileSummary.getResult().getResultPojo().getCardNo());
            customModifications.put("Kullanıcı E-posta", (profileSummary.getResult().getResultPojo().getEmail() != null) ? profileSummary.getResult().getResultPojo().getEmail() : "-");
            customModifications.put("Kullanıcı Cep-Telefonu", profileSummary.getResult().getResultPojo().getGsmTel());
            customModifications.put("Kullanıcı Doğum Tarihi", profileSummary.getResult().getResultPojo().getBirthDate());
            customModifications.put("Kullanıcı Yaşadığı İl", profileSummary.getResult().getResultPojo().getCity());
            customModifications.put("Kullanıcı Yaşadığı İlçe", profileSummary.getResult().getResultPojo().getDistrict());
            customModifications.put("Kullanıcı Araç Plakası", profileSummary.getResult().getResultPojo().getVehicleNo1());
            customModifications.put("Kullanıcı Mevcuttaki Puanı", profileSummary.getResult().getResultPojo().getAwardBonus());
            customModifications.put("Kullanıcı Mevcuttaki Puanı TL Karşılığı", profileSummary.getResult().getResultPojo().getNetBonusTl());

            // Only the exact string "1" gives "Evet"; any other non-null value gives "Hayır".
            if (profileSummary.getResult().getResultPojo().getIsIzinliSms().equals("1")) {
                customModifications.put("Kullanıcı Ticari İleti İzni", "Evet");
            } else {
                customModifications.put("Kullanıcı Ticari İleti İzni", "Hayır");
            }

            if (profileSummary.getResult().getResultPojo().getMobilePayment().equals("1")) {
                customModifications.put("Kullanıcı Mobil Ödeme İzni", "Evet");
            } else {
                customModifications.put("Kullanıcı Mobil Ödeme İzni", "Hayır");
            }

            if (profileSummary.getResult().getResultPojo().getGender().equals("1")) {
                customModifications.put("Kullanıcı Cinsiyeti", "Erkek");
            } else {
                customModifications.put("Kullanıcı Cinsiyeti", "Kadın");
            }

            // Sets both the standard and custom maps, then save() sends them to Countly.
            Countly.userData.setUserData(modifications, customModifications);
            Countly.userData.save();

            // Tracks the login in Adjust with callback id "Login" after the Countly data is saved.
            AdjustEvent adjustEvent = new AdjustEvent("ADJUST_EVENT_TOKEN");
            adjustEvent.setCallbackId("Login");
            Adjust.trackEvent(adjustEvent);

        } catch (Exception ignored) {

        }
    }

    /**
     * Tapping the masked phone field focuses it and raises the keyboard.
     */
    @OnClick(R.id.edt_phone)
    public void onclickInputLayout() {
        showSoftKeyboard(edtPhone);
    }

    @OnClick(R.id.edt_password)
    public void onclickInputLayout2() {
        showSoftKeyboard(edtPassword);
    }

    @OnClick(R.id.btn_login)
    public void onclickLogin() {

        // Phone is checked first and returns early, so one tap shows at most one field's error.
        if (!isPhoneNumberValid()) {
            return;
        }

        if (!isPassword(edtPassword.getText().toString())) {
            return;
        }

        // Disabling and dimming the button before the request stops repeated taps from starting a
        // second login; the callbacks in cheackLoginControl enable it again.
        btnLogin.setBackgroundResource(R.drawable.bg_passive_login_btn);
        btnLogin.setEnabled(false);
        hideSoftKeyboard(btnLogin);
        // Sends the raw phone text, the same value isPhoneNumberValid measured.
        cheackLoginControl(edtPhone.getRawText(), edtPassword.getText().toString());
    }

    @OnClick(R.id.btn_forgat_passwort)
    public void onclickForgatPassword() {

        // Disabled so a double tap cannot open two reset screens; onRestart enables it again when
        // the user returns.
        forgatPassword.setEnabled(false);
        startActivity(new Intent(getApplicationContext(), ForgotPasswordActivity.class));
        Animatoo.animateSlideLeft(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();

        // Runs when this activity comes back from a stopped state, such as after the password
        // screen closes.
        forgatPassword.setEnabled(true);
    }

    @Override
    public boolean onSupportNavigateUp() {

        // The Up arrow behaves like Back, so both use the slide-right transition.
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The transition runs after super so it applies to this finishing activity.
        Animatoo.animateSlideRight(this);
    }

    // Stores the push token and passes it to Countly
    @Override
    public void onComplete(Task<InstanceIdResult> task) {
        // A failed lookup only logs a warning and leaves any earlier "token" in Hawk unchanged.
        if (!task.isSuccessful()) {
            Log.w("TAG", "getInstanceId failed", task.getException());
            return;
        }

        // Get new Instance ID token
        InstanceIdResult result = task.getResult();
        // The token is stored for createUpdatePushUser and passed to Countly push; a login that
        // completes before this runs uses the older or empty token.
        if (result != null) {
            String token = result.getToken();
            Hawk.put("token", token);
            CountlyPush.onTokenRefresh(token);
        }
    }

    // countly on stop and on start
    @Override
    protected void onStart(){
        super.onStart();

        Countly.sharedInstance().onStart(this);
    }

    @Override
    protected void onStop(){
        super.onStop();

        // Paired with the onStart call so Countly sees this activity stop.
        Countly.sharedInstance().onStop();
    }
}
