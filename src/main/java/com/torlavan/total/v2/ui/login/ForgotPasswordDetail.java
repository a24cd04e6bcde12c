/*
 * Handles the second step of password recovery. The user enters the six-digit code sent by SMS,
 * and that code is used as the password for a login call. A 60-second countdown drives a progress
 * bar and a seconds label. When it ends, confirming is disabled until the user taps resend, which
 * sends the SMS again and restarts the timer. On a successful login the result branches on the
 * consent field. If consent is missing, a ProfileUpdate model is stored in Hawk and the register
 * screen opens. Otherwise session values are stored in Hawk, a "login" flag is committed to
 * default preferences, and the home screen opens.
 */
package com.torlavan.total.v2.ui.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.preference.PreferenceManager;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatButton;
import android.text.Html;
import android.view.View;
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

import com.blogspot.atifsoftwares.animatoolib.Animatoo;
import com.torlavan.total.v2.App;
import com.torlavan.total.v2.R;
import com.torlavan.total.v2.model.PostResult;
import com.torlavan.total.v2.model.profilepojo.ProfileSummary;
import com.torlavan.total.v2.model.profilepojo.ProfileUpdate;
import com.torlavan.total.v2.network.api.AccountApi;
import com.torlavan.total.v2.ui.main.HomeActivity;
import com.orhanobut.hawk.Hawk;

import es.dmoral.toasty.Toasty;

import java.util.Objects;

import ly.count.android.sdk.Countly;

import retrofit2.Call;
import retrofit2.Response;

public class ForgotPasswordDetail extends AppCompatActivity {
    @BindView(R.id.btn_save)
    AppCompatButton cheakButton;
    @BindView(R.id.tv_login_password)
    TextInputLayout tvLoginPassword;
    @BindView(R.id.edt_password)
    EditText edtPassword;
    @BindView(R.id.txt_time)
    TextView txtTime;
    @BindView(R.id.retry_code_view)
    LinearLayout retyButton;
    @BindView(R.id.txt_info)
    TextView txtInfo;
    @BindView(R.id.progressbar)
    ProgressBar mProgressBar;
    /**
     * Replaced with a new timer each time suitUp runs; retry is only possible after the previous
     * timer has finished.
     */
    CountDownTimer mCountDownTimer;
    /**
     * Created in onCreate and used only when a login succeeds, to set the login flag.
     */
    SharedPreferences.Editor editor;
    SharedPreferences sharedPref;

    /**
     * The unmasked phone number passed by ForgotPasswordActivity; it is used both for resending
     * the SMS and for the login call.
     */
    String phone;
    /**
     * tickCount counts timer ticks for the progress bar. countdownRunning is 1 while the countdown
     * runs and 0 once it finishes, and onBackPressed reads it.
     */
    int tickCount = 0;
    int countdownRunning = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password_detail);
        ButterKnife.bind(ForgotPasswordDetail.this);
        initView();
        // suitUp starts the timer here, so the countdown begins as soon as the screen is created.
        suitUp();
        sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
        editor = sharedPref.edit();
    }

    /**
     * This only warns with a toast when there is no connection; the screen stays usable and
     * nothing is blocked.
     */
    private void networkControl() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (!App.networkStatus(connectivityManager)) {
            Toast.makeText(getApplicationContext(), "Bağlantı Hatası\nİnternet ayarlarınızı kontrol ederek lütfen daha sonra tekrar deneyiniz.", Toast.LENGTH_LONG).show();
        }
    }

    private void alertService() {
        Toast.makeText(getApplicationContext(), "Sunucu Bağlantı Hatası\nSunucu bağlantı hatası yaşanmaktadır. Lütfen daha sonra tekrar deneyiniz", Toast.LENGTH_LONG).show();
    }

    private void initView() {
        TextView txtView = new TextView(getApplicationContext());
        txtView.setLayoutParams(new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT));
        txtView.setText(Objects.requireNonNull(getSupportActionBar()).getTitle());
        txtView.setTextSize(24);
        txtView.setTextColor(Color.BLACK);
        txtView.setTypeface(Typeface.createFromAsset(getAssets(), "pressgothic.otf"));
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(txtView);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // Throws if the activity is started without extras; the number is expected under
        // "send_phone".
        phone = Objects.requireNonNull(getIntent().getExtras()).getString("send_phone");
        // The number goes through Html.fromHtml and then %s, so any markup in it is stripped
        // before it appears in the info text.
        txtInfo.setText(String.format("%s nolu telefonunuza gelen 6 haneli Club Total şifrenizi giriniz.", Html.fromHtml(phone)));
        // Resend stays disabled until the countdown's onFinish enables it.
        retyButton.setEnabled(false);
        networkControl();
    }

    // 60-second countdown; while it runs, back navigation is blocked and a new code cannot be requested
    private void suitUp() {
        tickCount = 0;
        // Resetting the tick count and progress lets a restart from resend begin from an empty
        // bar.
        mProgressBar.setProgress(0);
        mCountDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tickCount++;
                countdownRunning = 1;
                // Integer math maps ticks to a percentage; for example, after 30 ticks the bar is
                // at 30*100/60 = 50.
                mProgressBar.setProgress(tickCount * 100 / (60));
                // The remaining milliseconds are truncated to whole seconds; for example, 45500
                // shows as "45 SANİYE".
                txtTime.setText(String.format("%s SANİYE", String.valueOf(millisUntilFinished / 1000)));
            }

            @Override
            public void onFinish() {
                tickCount++;
                countdownRunning = 0;
                // The bar is set to full before being hidden, so it is already complete when
                // resend shows it again.
                mProgressBar.setProgress(100);
                txtTime.setVisibility(View.GONE);
                mProgressBar.setVisibility(View.GONE);
                retyButton.setVisibility(View.VISIBLE);
                // After a timeout the entered code can no longer be confirmed; onclickRetyCode
                // enables the button again.
                cheakButton.setBackgroundResource(R.drawable.bg_passive_login_btn);
                cheakButton.setEnabled(false);
                retyButton.setEnabled(true);
            }
        };
        mCountDownTimer.start();
    }

    /**
     * Unlike the first screen, this shows no loading dialog and no success feedback. The user sees
     * a toast only for an error response or a failure.
     */
    private void sendSMS(String phoneNum) {
        Call<PostResult> call = App.getNetwork().create(AccountApi.class).getForgotPassword(phoneNum);
        call.enqueue(new retrofit2.Callback<PostResult>() {
            @Override
            public void onResponse(Call<PostResult> call, Response<PostResult> response) {
                try {
                    PostResult result = response.body();
                    // In effect this shows the server message only when a body is present and its
                    // response code is not 0.
                    if ((result == null || result.getResult().getResponseCode() != 0) && result != null) {
                        Toasty.normal(getApplicationContext(), result.getResult().getResponseMessage()).show();
                    }
                } catch (Exception ignored) {
                    alertService();
                }
            }

            @Override
            public void onFailure(Call<PostResult> call, Throwable t) {
                alertService();
            }
        });
    }

    public void hideSoftKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    public void showSoftKeyboard(View view) {
        if (view.requestFocus()) {
            InputMethodManager imm = (InputMethodManager)
                    getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    @OnClick(R.id.retry_code_view)
    public void onclickRetyCode() {
        // The views are reset to the counting state before the new SMS request and timer start;
        // resend is hidden and disabled so it cannot be tapped again mid-countdown.
        cheakButton.setBackgroundResource(R.drawable.bg_login_btn);
        txtTime.setVisibility(View.VISIBLE);
        mProgressBar.setVisibility(View.VISIBLE);
        retyButton.setVisibility(View.GONE);
        retyButton.setEnabled(false);
        cheakButton.setEnabled(true);
        sendSMS(phone);
        suitUp();
    }

    @OnClick(R.id.edt_password)
    public void onclickInputLayout() {
        showSoftKeyboard(edtPassword);
    }

    @OnClick(R.id.btn_save)
    public void onclickCheak() {
        hideSoftKeyboard(cheakButton);
        // The code must be exactly six characters; anything else tints the field red and shows an
        // error without a network call.
        if (!edtPassword.getText().toString().equals("") && edtPassword.getText().toString().length() == 6) {
            // The entered code is sent as the password together with the stored phone number.
            Call<ProfileSummary> call = App.getNetwork().create(AccountApi.class).getLoginSummary(phone, edtPassword.getText().toString());
            call.enqueue(new retrofit2.Callback<ProfileSummary>() {
                @Override
                public void onResponse(Call<ProfileSummary> call, Response<ProfileSummary> response) {
                    try {
                        ProfileSummary result = response.body();
                        // A body without a result object is treated as a failed login, and the
                        // server message is shown instead.
                        if (result != null && result.getResult().getResultPojo() != null) {
                            // A consent value that is null, "0" or empty sends the user to
                            // complete their profile instead of logging in directly.
                            if (result.getResult().getResultPojo().getKvkk() == null || result.getResult().getResultPojo().getKvkk().equals("0") || result.getResult().getResultPojo().getKvkk().equals("")) {
                                ProfileUpdate profileUpdate = new ProfileUpdate();
                                profileUpdate.setCardNo(result.getResult().getResultPojo().getCardNo());
                                profileUpdate.setFirstname(result.getResult().getResultPojo().getFirstname());
                                profileUpdate.setSurname(result.getResult().getResultPojo().getSurname());
                                profileUpdate.setBirthDate(result.getResult().getResultPojo().getBirthDate());
                                // Integer.valueOf throws on a null or non-numeric gender. The
                                // catch below turns that into the server-error toast, and the
                                // screen does not change.
                                profileUpdate.setGender(Integer.valueOf(result.getResult().getResultPojo().getGender()));
                                profileUpdate.setGsmTel(phone);
                                profileUpdate.setRefCode(result.getResult().getResultPojo().getRefCode());
                                profileUpdate.setSegmentCode(result.getResult().getResultPojo().getSegment());
                                // When the city or district code is missing or empty, fixed
                                // fallback codes and names are stored instead, so the profile
                                // model always has both set.
                                if (result.getResult().getResultPojo().getCityCode() != null && !result.getResult().getResultPojo().getCityCode().equals("")) {
                                    profileUpdate.setCityCode(Integer.valueOf(result.getResult().getResultPojo().getCityCode()));
                                    Hawk.put("cityName", result.getResult().getResultPojo().getCity());
                                } else {
                                    profileUpdate.setCityCode(9999);
                                    Hawk.put("cityName", "ADANA");
                                }
                                if (result.getResult().getResultPojo().getDistrictCode() != null && !result.getResult().getResultPojo().getDistrictCode().equals("")) {
                                    profileUpdate.setDistrictCode(Integer.valueOf(result.getResult().getResultPojo().getDistrictCode()));
                                    Hawk.put("districtName", result.getResult().getResultPojo().getDistrict());
                                } else {
                                    profileUpdate.setDistrictCode(0);
                                    Hawk.put("districtName", "CEYHAN");
                                }
                                profileUpdate.setEmail(result.getResult().getResultPojo().getEmail());
                                profileUpdate.setVehicleNo(result.getResult().getResultPojo().getVehicleNo1());
                                // The register screen opened with send_type 0 reads the stored
                                // model and password back from Hawk.
                                Hawk.put("model", profileUpdate);
                                Hawk.put("password", edtPassword.getText().toString());
                                Intent i = new Intent(getApplicationContext(), RegisterActivity.class);
                                i.putExtra("send_type", 0);
                                startActivity(i);
                                Animatoo.animateSlideLeft(ForgotPasswordDetail.this);
                            } else {
                                Hawk.put("phone", phone);
                                Hawk.put("password", edtPassword.getText().toString());
                                Hawk.put("name", result.getResult().getResultPojo().getFirstname());
                                Hawk.put("surname", result.getResult().getResultPojo().getSurname());
                                Hawk.put("cardNo", result.getResult().getResultPojo().getCardNo());
                                // Session values that the response does not supply are reset to
                                // fixed starting values for this login.
                                Hawk.put("carStatus", 0);
                                Hawk.put("profil_image", "");
                                Hawk.put("mobilePaymentIntro", 0);
                                Hawk.put("refCode", result.getResult().getResultPojo().getRefCode());
                                Hawk.put("copCode", result.getResult().getResultPojo().getSegment());

                                // A missing vehicle number is stored as "-", so the "plate" key
                                // always holds a string.
                                if ((result.getResult().getResultPojo().getVehicleNo1() == null))
                                    Hawk.put("plate", "-");
                                else
                                    Hawk.put("plate", result.getResult().getResultPojo().getVehicleNo1());

                                editor.putBoolean("login", true);
                                // commit writes synchronously, so the login flag is saved before
                                // the home screen starts.
                                editor.commit();
                                Intent i = new Intent(getApplicationContext(), HomeActivity.class);
                                startActivity(i);
                                Animatoo.animateSlideLeft(ForgotPasswordDetail.this);
                            }
                        } else {
                            if (result != null) {
                                Toasty.normal(getApplicationContext(), result.getResult().getResponseMessage()).show();
                            }
                        }
                    } catch (Exception e) {
                        alertService();
                    }
                }

                @Override
                public void onFailure(Call<ProfileSummary> call, Throwable t) {
                    alertService();
                }
            });
        } else {
            edtPassword.getBackground().setColorFilter(Color.RED, PorterDuff.Mode.SRC_ATOP);
            edtPassword.setError("Şifreniz 6 Karakterden Oluşmalıdır");

        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation goes through onBackPressed, so the countdown block applies to it as well.
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        // Back and Up do nothing while the countdown runs (countdownRunning 1).
        if (countdownRunning == 0) {
            super.onBackPressed();
            Animatoo.animateSlideRight(ForgotPasswordDetail.this);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        Countly.sharedInstance().onStart(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        Countly.sharedInstance().onStop();
    }
}
