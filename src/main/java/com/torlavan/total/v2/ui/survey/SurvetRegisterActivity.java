/*
 * Entry screen that offers login, sign-up or close. Each button disables itself when tapped so
 * that a second tap cannot open a second screen, and onRestart turns the login and sign-up buttons
 * back on when the user returns. A Countly session is started and stopped alongside the activity's
 * visible lifetime.
 */
package com.torlavan.total.v2.ui.survey;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blogspot.atifsoftwares.animatoolib.Animatoo;
import com.torlavan.total.v2.R;
import com.torlavan.total.v2.ui.login.LoginActivity;
import com.torlavan.total.v2.ui.login.RegisterActivity;

import ly.count.android.sdk.Countly;

public class SurvetRegisterActivity extends AppCompatActivity {
    @BindView(R.id.btn_camp_signup)
    AppCompatButton btnSignUp;
    @BindView(R.id.btn_camp_login)
    AppCompatButton btnLogin;
    @BindView(R.id.btn_close)
    AppCompatImageButton btnClose;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_survet_register);
        overridePendingTransition(R.anim.slide_up, R.anim.slide_down);
        // Binding needs the content view to exist, so it runs after setContentView.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.btn_camp_login)
    public void onclickRegisterButton(){
        // Stays disabled until onRestart runs after the user comes back from LoginActivity.
        btnLogin.setEnabled(false);
        Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
        // LoginActivity receives "key" with the value 0. What that value means is decided inside
        // LoginActivity.
        intent.putExtra("key", 0);
        startActivity(intent);
        Animatoo.animateCard(SurvetRegisterActivity.this);
    }

    @OnClick(R.id.btn_camp_signup)
    public void onclickSignUpButton(){
        // Disabled for the same reason as the login button, and turned back on in onRestart.
        btnSignUp.setEnabled(false);
        startActivity(new Intent(SurvetRegisterActivity.this, RegisterActivity.class));
        Animatoo.animateCard(SurvetRegisterActivity.this);
    }

    @OnClick(R.id.btn_close)
    public void onclickBackButton(){
        // The close button is disabled before leaving. onRestart does not re-enable it.
        btnClose.setEnabled(false);
        onBackPressed();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        btnLogin.setEnabled(true);
        btnSignUp.setEnabled(true);
        btnSignUp.setEnabled(true);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Countly onStart and onStop are paired with the activity's own onStart and onStop, so
        // each visible period is reported once.
        Countly.sharedInstance().onStart(this);
    }

    @Override
    public void onStop() {
        Countly.sharedInstance().onStop();
        super.onStop();
    }
}
