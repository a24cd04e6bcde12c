/*
 * Entry screen for users without a stored login. It offers login, registration, skipping straight
 * to HomeActivity, or the how-to guide. Each of the first three actions disables its own view
 * before starting the next activity, and onRestart enables all three again when the user comes
 * back, so a repeated tap cannot launch a screen twice. Back sends the app to the launcher instead
 * of closing this screen. Countly records the view once in onCreate and follows each start and
 * stop.
 */
package com.torlavan.total.v2.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blogspot.atifsoftwares.animatoolib.Animatoo;
import com.torlavan.total.v2.R;
import com.torlavan.total.v2.ui.login.LoginActivity;
import com.torlavan.total.v2.ui.login.RegisterActivity;

import ly.count.android.sdk.Countly;

public class OpeningActivity extends AppCompatActivity{
    @BindView(R.id.btn_login)
    AppCompatButton btnLogin;
    @BindView(R.id.btn_next)
    AppCompatButton btnRegister;
    @BindView(R.id.tv_login_skip)
    AppCompatTextView btnSkip;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_opening);
        // Sets the slide animations for the transition that brought this screen in.
        overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
        ButterKnife.bind(this);
        Countly.sharedInstance().recordView("Açılış Sayfası");

    }

    @OnClick(R.id.btn_login)
    public void onclickLogin() {
        // The button stays disabled until onRestart. Debouncing alone would not stop a second tap
        // once the first has been handled.
        btnLogin.setEnabled(false);
        Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
        intent.putExtra("key", 0);
        startActivity(intent);
        Animatoo.animateSlideLeft(OpeningActivity.this);
    }

    @OnClick(R.id.btn_next)
    public void onclickRegister() {
        btnRegister.setEnabled(false);
        Intent intent = new Intent(this,RegisterActivity.class);
        startActivity(intent);
        Animatoo.animateSlideLeft(this);
    }

    @OnClick(R.id.tv_login_skip)
    public void skip() {
        btnSkip.setEnabled(false);
        Intent intent = new Intent(this, HomeActivity.class);
        startActivity(intent);
        Animatoo.animateSlideLeft(this);
    }

    @OnClick(R.id.img_login_intro)
     public void intro()
    {
        Intent  intent = new Intent(getApplicationContext(), HowtoActivity.class);
        // 0 under "send" makes HowtoActivity's skip return to OpeningActivity rather than
        // ProfileActivity.
        intent.putExtra("send",0);
        startActivity(intent);
        Animatoo.animateSlideLeft(this);
    }
    /**
     * Runs when the user comes back from any screen launched here. It re-enables the three views
     * that were disabled on tap.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        btnLogin.setEnabled(true);
        btnRegister.setEnabled(true);
        btnSkip.setEnabled(true);
    }
    @Override
    public void onBackPressed() {
        // Starting the home screen in a new task moves the app to the background. This activity is
        // neither finished nor popped, and super is not called.
        Intent home = new Intent(Intent.ACTION_MAIN);
        home.addCategory(Intent.CATEGORY_HOME);
        home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(home);
    }

    @Override
    protected void onStart()
    {
        super.onStart();
        Countly.sharedInstance().onStart(this);
    }
    @Override
    protected  void onStop()
    {
        super.onStop();
        Countly.sharedInstance().onStop();
    }
}
