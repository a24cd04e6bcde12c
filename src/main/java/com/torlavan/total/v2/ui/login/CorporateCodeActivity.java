/*
 * Shows a loading screen while it applies a corporate code or a mobile payment choice to the
 * user's profile. It reads the "code", "pay" and "send" extras, fetches the profile summary with
 * the stored phone and password, and copies it into a ProfileUpdate with the new segment code and
 * payment flag. That object is posted, and the code is stored locally when the server answers with
 * response code 0. Any response that parses leads on to ProfileActivity.
 */
package com.torlavan.total.v2.ui.login;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.torlavan.total.v2.App;
import com.torlavan.total.v2.R;
import com.torlavan.total.v2.model.PostResult;
import com.torlavan.total.v2.model.profilepojo.ProfileSummary;
import com.torlavan.total.v2.model.profilepojo.ProfileUpdate;
import com.torlavan.total.v2.network.api.AccountApi;
import com.torlavan.total.v2.ui.profile.ProfileActivity;
import com.orhanobut.hawk.Hawk;

import es.dmoral.toasty.Toasty;

import ly.count.android.sdk.Countly;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CorporateCodeActivity extends AppCompatActivity {

    @BindView(R.id.img_gif)
    LottieAnimationView lottieAnimationView;
    @BindView(R.id.txt)
    TextView txt;

    /**
     * segmentCode, pay and sts come from the "code", "pay" and "send" extras; sts "1" enables
     * result toasts.
     */
    String segmentCode="", pay = "", sts = "";
    /**
     * Defaults to 1 and is replaced when the pay extra is not empty.
     */
    int mobilePayment = 1;
    /**
     * Built in the summary callback and read by profilUpdate, so the summary call must finish
     * first.
     */
    ProfileUpdate post;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_corporate_code);
        overridePendingTransition(R.anim.slide_up, R.anim.slide_down);
        ButterKnife.bind(this);

        // A missing "code" extra makes segmentCode null and the equals check throw; an empty code
        // selects the mobile payment message.
        segmentCode = getIntent().getExtras().getString("code");
        pay = getIntent().getExtras().getString("pay");
        sts = getIntent().getExtras().getString("send");
        if (segmentCode.equals("")){
            txt.setText("Mobil ödeme bilgisi güncelleniyor, lütfen bekleyiniz...");
        }
        else {
            txt.setText("Kurumsal kod güncelleniyor, lütfen bekleyiniz...");
        }

        // The connectivity check only warns; the profile load is started whether or not a network
        // is available.
        networkControl();
        loadProfileData();
    }

    private void networkControl() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        boolean isAvailable = App.networkStatus(connectivityManager);
        if (!isAvailable) {
            Toast.makeText(getApplicationContext(), "Bağlantı Hatası\n"
                    + "İnternet ayarlarınızı kontrol ederek lütfen daha sonra tekrar deneyiniz.", Toast.LENGTH_LONG).show();
        }
    }

    private void alertService(){
        Toast.makeText(getApplicationContext(), "Sunucu Bağlantı Hatası\nSunucu bağlantı hatası yaşanmaktadır. Lütfen daha sonra tekrar deneyiniz", Toast.LENGTH_LONG).show();
    }

    private void loadProfileData() {
        // Credentials and card number are read from Hawk storage, so they must have been saved
        // before this screen opens.
        String phone = Hawk.get("phone");
        String password = Hawk.get("password");
        final String cardNo = Hawk.get("cardNo");

        if (pay.equals("")){
            mobilePayment = 1;
        }
        else {
            // For example, "0" gives 0; a non-numeric pay value throws here, before any request is
            // made.
            mobilePayment = Integer.parseInt(pay);
        }

        lottieAnimationView.setAnimation("anim_loading.json");
        lottieAnimationView.playAnimation();

        App.getNetwork().create(AccountApi.class).getLoginSummary(phone, password).enqueue(new Callback<ProfileSummary>() {
            @Override
            public void onResponse(Call<ProfileSummary> call, Response<ProfileSummary> response) {
                // A null body, a missing nested result or an unparsable number lands in the catch,
                // which reports a server error and stops the animation.
                try {
                    ProfileSummary summary = response.body();

                    post = new ProfileUpdate();

                    post.setCardNo(cardNo);
                    post.setFirstname(summary.getResult().getResultPojo().getFirstname());
                    post.setSurname(summary.getResult().getResultPojo().getSurname());
                    post.setGender(Integer.valueOf(summary.getResult().getResultPojo().getGender()));
                    post.setVehicleNo(summary.getResult().getResultPojo().getVehicleNo1());
                    post.setAddress(summary.getResult().getResultPojo().getAddress());
                    // Slashes are stripped, so "a/b/c" is sent as "abc".
                    post.setBirthDate(summary.getResult().getResultPojo().getBirthDate().replace("/", ""));
                    post.setZipCode("2");
                    post.setCityCode(Integer.valueOf(summary.getResult().getResultPojo().getCityCode()));
                    post.setDistrictCode(Integer.valueOf(summary.getResult().getResultPojo().getDistrictCode()));
                    post.setGsmTel(summary.getResult().getResultPojo().getGsmTel());
                    post.setTel(summary.getResult().getResultPojo().getTel());
                    post.setEmail(summary.getResult().getResultPojo().getEmail());
                    post.setMobilePayment(String.valueOf(mobilePayment));
                    // Only segmentCode and mobilePayment come from this screen's input; the other
                    // fields resend the values from the summary.
                    post.setSegmentCode(segmentCode);
                    post.setIsIzinliSms(Integer.valueOf(summary.getResult().getResultPojo().getIsIzinliSms()));

                    // The update is chained here so it only runs with a fully built post.
                    profilUpdate();

                } catch (Exception e) {
                    alertService();
                    lottieAnimationView.cancelAnimation();
                }
            }
            @Override
            public void onFailure(Call<ProfileSummary> call, Throwable t) {
                alertService();
                lottieAnimationView.cancelAnimation();
            }
        });
    }

    private void profilUpdate(){
        App.getNetwork().create(AccountApi.class).postProfileUpdate(post).enqueue(new Callback<PostResult>() {
            @Override
            public void onResponse(Call<PostResult> call, Response<PostResult> response) {
                try {
                    // The animation is stopped before the result is checked, so it ends on both
                    // success and rejection.
                    lottieAnimationView.cancelAnimation();

                    // Response code 0 means the update was accepted; only then is the code saved
                    // under "copCode".
                    if (response.body().getResult().getResponseCode() == 0){
                        Hawk.put("copCode",segmentCode);

                        // Result toasts are shown only when the "send" extra was "1".
                        if (sts.equals("1")){
                            Toasty.normal(getApplicationContext(),"Kurumsal kod girişi gerçekleştirildi").show();
                        }
                    }
                    else {
                        if (sts.equals("1")){
                            Toasty.normal(getApplicationContext(),"Hatalı kurumsal kod girişi yaptınız").show();
                        }
                    }

                    // ProfileActivity opens after both accepted and rejected updates; only an
                    // exception or a failed call keeps the user here.
                    Intent intent = new Intent(getApplicationContext(), ProfileActivity.class);
                    startActivity(intent);
                    finish();

                } catch (Exception e) {
                    alertService();
                }
            }
            @Override
            public void onFailure(Call<PostResult> call, Throwable t) {
                alertService();
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Countly tracking follows the activity's start and stop.
        Countly.sharedInstance().onStart(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        Countly.sharedInstance().onStop();
    }
}
