/*
 * Shows a loading animation while it asks the vehicle service for the stored card's car details,
 * records whether a vehicle came back, and then moves on to the home screen. onCreate binds the
 * views, warns with a dialog when there is no connection, and starts the request either way. Every
 * outcome of the request, including an error response or a thrown exception, stores a carStatus
 * flag and calls openHome. openHome starts HomeActivity and finishes this screen. Countly is told
 * when the screen starts and stops.
 */
package com.torlavan.total.v2.ui.login;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.torlavan.total.v2.App;
import com.torlavan.total.v2.R;
import com.torlavan.total.v2.model.carpojo.CarDetail;
import com.torlavan.total.v2.network.api.VehicleApi;
import com.torlavan.total.v2.ui.main.HomeActivity;
import com.orhanobut.hawk.Hawk;

import ly.count.android.sdk.Countly;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginSplashActivity extends AppCompatActivity {

    LottieAnimationView lottieAnimationView;
    CarDetail carDetail;
    AlertDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_splash);
        overridePendingTransition(R.anim.slide_up, R.anim.slide_down);
        // Binding must come before loadData, which calls methods on lottieAnimationView, a field
        // only the binding sets.
        ButterKnife.bind(this);
        // The warning does not stop loading; the request is still sent, and its failure handler
        // still opens home.
        networkControl();
        loadData();

    }

    private void networkControl() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (!App.networkStatus(cm)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(LoginSplashActivity.this);
            builder.setTitle("Bağlantı Hatası");
            builder.setMessage("İnternet ayarlarınızı kontrol ederek lütfen daha sonra tekrar deneyiniz.");
            builder.setPositiveButton("TAMAM", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            dialog = builder.show();
        }
    }

    private void openHome() {
        startActivity(new Intent(getApplicationContext(), HomeActivity.class));
        // Finishing removes the splash from the back stack, so pressing back on home does not
        // return here.
        finish();
    }

    private void loadData() {
        final String cardNo = Hawk.get("cardNo");
        carDetail = new CarDetail();
        lottieAnimationView.setAnimation("anim_loading.json");
        lottieAnimationView.playAnimation();
        App.getNetwork().create(VehicleApi.class).getCarDetail(cardNo).enqueue(new Callback<CarDetail>() {
            @Override
            public void onResponse(Call<CarDetail> call, Response<CarDetail> response) {
                try {
                    // carStatus is 1 only when the body's result has a non-null vehicle. A null
                    // body or result throws here, and the catch stores 0, the same as a missing
                    // vehicle.
                    if (response.body().getResult().getVehicle() != null) {
                        Hawk.put("carStatus", 1);
                        openHome();
                    } else {
                        Hawk.put("carStatus", 0);
                        openHome();
                    }
                } catch (Exception e) {
                    Hawk.put("carStatus", 0);
                    openHome();
                }

            }

            @Override
            public void onFailure(Call<CarDetail> call, Throwable t) {
                Hawk.put("carStatus", 0);
                openHome();
            }
        });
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

    @Override
    protected void onDestroy() {
        // The connection warning closes with the screen, which the failed request finishes at once.
        if (dialog != null) {
            dialog.dismiss();
        }
        super.onDestroy();
    }
}
