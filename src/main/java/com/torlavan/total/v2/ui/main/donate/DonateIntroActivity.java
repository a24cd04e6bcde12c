/*
 * Guest entry screen for donations. Its three bound buttons open LoginActivity, open
 * RegisterActivity or close the screen, and each move plays an Animatoo transition. Countly is
 * told of the activity's start and stop.
 */
package com.torlavan.total.v2.ui.main.donate;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blogspot.atifsoftwares.animatoolib.Animatoo;
import com.torlavan.total.v2.R;
import com.torlavan.total.v2.ui.login.LoginActivity;
import com.torlavan.total.v2.ui.login.RegisterActivity;

import ly.count.android.sdk.Countly;

/**
 * Donation intro for guests: log in or sign up before donating.
 */
public class DonateIntroActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_donate_intro);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.btn_car_login)
    public void onclickLoginButton(){
        Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
        // LoginActivity receives 0 under "key"; what that value selects is decided in
        // LoginActivity.
        intent.putExtra("key",0);
        startActivity(intent);
        // Called right after startActivity so that the custom transition replaces the default one
        // for this launch.
        Animatoo.animateInAndOut(this);
    }

    @OnClick(R.id.btn_car_sign_up)
    public void onclickSignUpButton(){
        startActivity(new Intent(this, RegisterActivity.class));
        Animatoo.animateInAndOut(this);
    }

    @OnClick(R.id.btn_close)
    public void onclickBackButton(){
        // Goes through onBackPressed, so the close button and the system back key play the same
        // slide-right animation.
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Animatoo.animateSlideRight(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Countly's onStart and onStop are called in matching pairs with the activity's own start
        // and stop.
        Countly.sharedInstance().onStart(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        Countly.sharedInstance().onStop();
    }
}
