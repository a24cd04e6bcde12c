/*
 * Lets the user change their password. onCreate binds three input fields, reads the stored phone
 * and card number, warns if there is no connection and records an analytics view. Save runs
 * validation, shows a loading dialog and posts the phone, card number, current password and new
 * password. A result code of 0 stores the new password, opens ProfileActivity and finishes this
 * screen. Any other outcome dismisses the dialog, and some outcomes also show a toast.
 */
package com.torlavan.total.v2.ui.profile;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.torlavan.total.v2.App;
import com.torlavan.total.v2.R;
import com.torlavan.total.v2.model.PostResult;
import com.torlavan.total.v2.network.api.AccountApi;
import com.orhanobut.hawk.Hawk;

import es.dmoral.toasty.Toasty;

import ly.count.android.sdk.Countly;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PasswordEditActivity extends AppCompatActivity {

    /**
     * Read once in onCreate, so a value Hawk stores later is not seen until the screen is created
     * again.
     */
    String phone;
    String cardNo;

    /**
     * Each save attempt that passes validation creates a new dialog here.
     */
    Dialog dialog;
    @BindView(R.id.input_edt_item)
    EditText edtCurrentPassword;
    @BindView(R.id.input_edt_item2)
    EditText edtNewPassword;
    @BindView(R.id.input_edt_item3)
    EditText edtNewPasswordRepeat;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_password_edit);
        ButterKnife.bind(this);

        phone = Hawk.get("phone");
        cardNo = Hawk.get("cardNo");

        networkControl();
        Countly.sharedInstance().recordView("Şifre Değiştirme Sayfası");
    }

    private void networkControl() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // This is only a warning: the form stays usable, and saving still sends the request.
        if (!App.networkStatus(connectivityManager)) {
            Toast.makeText(getApplicationContext(), "Bağlantı Hatası\nİnternet ayarlarınızı kontrol ederek lütfen daha sonra tekrar deneyiniz.", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Used by both the failure callback and the exception path of the response handler.
     */
    private void alertService(){
        Toast.makeText(getApplicationContext(), "Sunucu Bağlantı Hatası\nSunucu bağlantı hatası yaşanmaktadır. Lütfen daha sonra tekrar deneyiniz", Toast.LENGTH_LONG).show();
    }

    /**
     * Checks the fields in order and stops at the first problem, marking only that field red. The new
     * password and its repeat must match exactly, with no trimming and with case counted.
     */
    public boolean validation() {
        if (edtCurrentPassword.getText().toString().equals("")) {
            edtCurrentPassword.getBackground().setColorFilter(Color.RED, PorterDuff.Mode.SRC_ATOP);
            return false;
        }else if (edtNewPassword.getText().toString().equals("")) {
            edtNewPassword.getBackground().setColorFilter(Color.RED, PorterDuff.Mode.SRC_ATOP);
            return false;
        }else if (edtNewPasswordRepeat.getText().toString().equals("")) {
            edtNewPasswordRepeat.getBackground().setColorFilter(Color.RED, PorterDuff.Mode.SRC_ATOP);
            return false;
        }else if (!edtNewPassword.getText().toString().equals(edtNewPasswordRepeat.getText().toString())) {
            // Only the mismatch case sets an error message; the empty-field cases above only tint
            // the field red.
            edtNewPasswordRepeat.setError("Yeni şifleriniz eşleşmemektedir!");
            edtNewPasswordRepeat.getBackground().setColorFilter(Color.RED, PorterDuff.Mode.SRC_ATOP);
            return false;
        }

        return true;
    }

    private void customDialog() {
        dialog = new Dialog(this, android.R.style.Theme_Light);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_progress);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        LottieAnimationView lottie = dialog.findViewById(R.id.img_gif);
        lottie.setAnimation("load.json");
        lottie.playAnimation();

        dialog.show();
    }

    @OnClick(R.id.btn_close)
    public void onclickClose() {
        onBackPressed();
    }

    @OnClick(R.id.btn_save)
    public void onclickSave() {
        if (!validation()) {
            return;
        }
        // The dialog is created only after validation passes, so a rejected form never shows the
        // loading screen.
        customDialog();

        // The repeated new password is used only for the match check.
        App.getNetwork().create(AccountApi.class).postPassword(phone, cardNo, edtCurrentPassword.getText().toString(), edtNewPassword.getText().toString()).enqueue(new Callback<PostResult>() {
            @Override
            public void onResponse(@NonNull final Call<PostResult> call, @NonNull final Response<PostResult> apiResponse) {

                try {

                    // Retrofit returns a null body for an unsuccessful HTTP status, and the
                    // resulting exception is caught below and shown as a server error.
                    if (apiResponse.body().getResult() != null) {
                        // The server's message is shown for every result code, before the code
                        // decides whether the screen stays.
                        Toasty.normal(getApplicationContext(), apiResponse.body().getResult().getResponseMessage()).show();
                        dialog.dismiss();
                        // A refused change (e.g. a wrong current password) keeps this screen and the stored password.
                        if (apiResponse.body().getResult().getResponseCode() != 0) return;
                        // The stored password is read from the field when the response arrives, not
                        // when the request was sent.
                        Hawk.put("password", edtNewPassword.getText().toString());
                        // ProfileActivity starts as a new screen and this one finishes, so
                        // pressing back there does not return to this form.
                        Intent i = new Intent(getApplicationContext(), ProfileActivity.class);
                        startActivity(i);
                        finish();
                    } else {
                        // A body without a result only closes the dialog, with no message.
                        dialog.dismiss();
                    }
                }catch (Exception e){
                    // Any exception while handling the response, a null body included, shows the
                    // server-error toast.
                    alertService();
                    dialog.dismiss();

                }

            }

            @Override
            public void onFailure(@NonNull final Call<PostResult> call, @NonNull final Throwable t) {
                // Reached when no response arrives at all, for example on a network error.
                alertService();
                dialog.dismiss();
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Paired with onStop, so the Countly session follows whether this screen is visible.
        Countly.sharedInstance().onStart(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        Countly.sharedInstance().onStop();
    }
}
