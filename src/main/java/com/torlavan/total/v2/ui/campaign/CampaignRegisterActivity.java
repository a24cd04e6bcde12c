/*
 * Screen with login, sign-up and close buttons. Login and sign-up each open their activity with a
 * card animation, and close goes back with a fade. Countly tracking is started and stopped
 * together with the activity's onStart and onStop.
 */
package com.torlavan.total.v2.ui.campaign;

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

public class CampaignRegisterActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_campaign_register);
        // Binding must follow setContentView, since the bound views are looked up in that layout.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.btn_camp_login)
    public void onclickRegisterButton() {
        Intent registerIntent = new Intent(getApplicationContext(), LoginActivity.class);
        registerIntent.putExtra("key", 0);
        startActivity(registerIntent);
        Animatoo.animateCard(this);
    }

    @OnClick(R.id.btn_camp_signup)
    public void onclickSignUpButton() {
        Intent registerIntent = new Intent(this, RegisterActivity.class);
        startActivity(registerIntent);
        Animatoo.animateCard(this);
    }

    @OnClick(R.id.btn_close)
    public void onclickBackButton() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after super so that the fade overrides the default transition of the finishing
        // activity.
        Animatoo.animateFade(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Paired with the Countly onStop call below, so tracking covers only the span between
        // onStart and onStop.
        Countly.sharedInstance().onStart(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        Countly.sharedInstance().onStop();
    }


}
