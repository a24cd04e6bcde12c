/*
 * Lets a user ask for a password-reset SMS by entering a phone number. The number must be exactly
 * 10 digits without the mask. After that the save button is disabled, a full-screen loading dialog
 * is shown, and the request goes out through AccountApi. Every outcome dismisses the dialog and
 * restores the button. On success (response code 0) the screen waits two seconds, then opens
 * ForgotPasswordDetail and passes the unmasked number as "send_phone". Countly gets a named view
 * record on create and is told about start and stop.
 */
package com.torlavan.total.v2.ui.login;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import br.com.sapereaude.maskedEditText.MaskedEditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.blogspot.atifsoftwares.animatoolib.Animatoo;
import com.torlavan.total.v2.App;
import com.torlavan.total.v2.R;
import com.torlavan.total.v2.model.PostResult;
import com.torlavan.total.v2.network.api.AccountApi;

import es.dmoral.toasty.Toasty;

import java.util.Objects;

import ly.count.android.sdk.Countly;

import retrofit2.Call;
import retrofit2.Response;

public class ForgotPasswordActivity extends AppCompatActivity {

    @BindView(R.id.edt_phone)
    MaskedEditText edtPhone;
    @BindView(R.id.btn_save)
    AppCompatButton cheakButton;
    Dialog dialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);
        // Binding must follow setContentView so the views can be found, and must come before
        // initView, which reads edtPhone.
        ButterKnife.bind(ForgotPasswordActivity.this);
        initView();
        Countly.sharedInstance().recordView("Şifremi Unuttum Sayfası");
    }

    private void initView() {
        TextView txtView = new TextView(getApplicationContext());
        txtView.setLayoutParams(new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT));
        // requireNonNull throws if the theme supplies no action bar; later calls reuse that same
        // bar without checking it again.
        txtView.setText(Objects.requireNonNull(getSupportActionBar()).getTitle());
        txtView.setTextSize(24);
        txtView.setTextColor(Color.BLACK);
        txtView.setTypeface(Typeface.createFromAsset(getAssets(), "pressgothic.otf"));
        // setDisplayOptions replaces every display flag with the custom-view flag alone, so the
        // home and up flags are turned back on by the two calls after setCustomView.
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(txtView);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        showSoftKeyboard(edtPhone);
    }

    /**
     * The check uses getRawText, so mask characters are not counted; for example, ten typed digits
     * pass and nine fail. On failure the field is tinted red and shows an error, and nothing else
     * happens.
     */
    public boolean isPhoneNumberValid() {
        boolean flag = true;
        if (edtPhone.getRawText().length() != 10) {
            edtPhone.getBackground().setColorFilter(Color.RED, PorterDuff.Mode.SRC_ATOP);
            edtPhone.setError("Girdiğiniz Numara 10 Karakterden Oluşmalıdır");
            flag = false;
        }
        return flag;
    }

    private void customDialog() {
        // The light theme makes the dialog cover the screen; the transparent window background
        // lets only the Lottie animation show over the activity.
        dialog = new Dialog(this, android.R.style.Theme_Light);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_progress);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(
                new ColorDrawable(Color.TRANSPARENT));
        LottieAnimationView animationView = dialog.findViewById(R.id.img_gif);
        animationView.setAnimation("load.json");
        animationView.playAnimation();
        // The dialog is kept in a field so that every callback path below can dismiss it.
        dialog.show();
    }


    /**
     * Callers disable the button before calling this; each branch of both callbacks below
     * re-enables it and restores the active background.
     */
    private void sendSMS(String num) {
        customDialog();
        Call<PostResult> call = App.getNetwork().create(AccountApi.class).getForgotPassword(num);
        call.enqueue(new retrofit2.Callback<PostResult>() {
            @Override
            public void onResponse(Call<PostResult> call, Response<PostResult> response) {
                try {
                    PostResult result = response.body();
                    // Only a non-null body with response code 0 counts as success.
                    if (result != null && result.getResult().getResponseCode() == 0) {
                        Handler handler = new Handler();
                        // The dialog stays up and the button stays disabled for two seconds; after
                        // that the detail screen opens with the raw number read again from the
                        // field.
                        handler.postDelayed(() -> {
                            dialog.dismiss();
                            cheakButton.setEnabled(true);
                            cheakButton.setBackgroundResource(R.drawable.bg_login_btn);
                            Intent intent = new Intent(getApplicationContext(), ForgotPasswordDetail.class);
                            intent.putExtra("send_phone", edtPhone.getRawText());
                            startActivity(intent);
                            Animatoo.animateSlideLeft(ForgotPasswordActivity.this);
                        }, 2000);
                    } else {
                        dialog.dismiss();
                        cheakButton.setEnabled(true);
                        cheakButton.setBackgroundResource(R.drawable.bg_login_btn);
                        // A null body means no usable server answer, so the generic server-error
                        // toast is shown; otherwise the server's own message is shown.
                        if (result != null) {
                            Toasty.normal(getApplicationContext(), result.getResult().getResponseMessage()).show();
                        } else {
                            alertService();
                        }
                    }
                } catch (Exception ignored) {
                    dialog.dismiss();
                    cheakButton.setEnabled(true);
                    cheakButton.setBackgroundResource(R.drawable.bg_login_btn);
                    alertService();
                }
            }

            @Override
            public void onFailure(Call<PostResult> call, Throwable t) {
                cheakButton.setEnabled(true);
                cheakButton.setBackgroundResource(R.drawable.bg_login_btn);
                dialog.dismiss();
                alertService();
            }
        });
    }

    private void alertService() {
        Toast.makeText(getApplicationContext(), "Sunucu Bağlantı Hatası\nSunucu bağlantı hatası yaşanmaktadır. Lütfen daha sonra tekrar deneyiniz", Toast.LENGTH_LONG).show();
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

    @OnClick(R.id.edt_phone)
    public void onclickInputLayout() {
        showSoftKeyboard(edtPhone);
    }

    @OnClick(R.id.btn_save)
    public void onclickCheak() {
        // The keyboard is hidden before validation, so it stays closed even when an error is
        // shown.
        hideSoftKeyboard(cheakButton);
        if (isPhoneNumberValid()) {
            // The button is disabled before the request so repeated taps cannot start a second
            // request while one is pending.
            cheakButton.setBackgroundResource(R.drawable.bg_passive_login_btn);
            cheakButton.setEnabled(false);
            sendSMS(edtPhone.getRawText());
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        // The slide animation runs after the activity starts finishing, so it overrides the
        // default exit transition.
        super.onBackPressed();
        Animatoo.animateSlideRight(ForgotPasswordActivity.this);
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
