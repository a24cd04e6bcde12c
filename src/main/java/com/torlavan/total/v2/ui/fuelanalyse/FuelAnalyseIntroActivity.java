/*
 * Shows the fuel-analysis intro screen, whose text and buttons depend on whether the user is
 * logged in. onCreate binds the views and then calls control(), which picks one of two layouts
 * from HomeActivity.LOGINSTATUS. A logged-out user gets login and sign-up buttons; a logged-in
 * user gets a single start button that opens FuelAnalyseActivity. Each navigation plays an
 * Animatoo transition, and onStart/onStop report this screen to Countly.
 */
package com.torlavan.total.v2.ui.fuelanalyse;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blogspot.atifsoftwares.animatoolib.Animatoo;
import com.torlavan.total.v2.R;
import com.torlavan.total.v2.ui.login.LoginActivity;
import com.torlavan.total.v2.ui.login.RegisterActivity;
import com.torlavan.total.v2.ui.main.HomeActivity;

import ly.count.android.sdk.Countly;

public class FuelAnalyseIntroActivity extends AppCompatActivity {

    @BindView(R.id.tv_fuel_intro_body)
    TextView introBodyTxt;

    @BindView(R.id.btn_fuel_login)
    AppCompatButton btnFuelLogin;

    @BindView(R.id.btn_fuel_sign_up)
    AppCompatButton btnFuelSignUp;

    @BindView(R.id.btn_fuel_start)
    AppCompatButton btnFuelStart;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fuel_analyse_intro);

        ButterKnife.bind(this);
        // control() needs the bound fields, so it must run after ButterKnife.bind; before that the
        // fields are still null.
        control();

    }

    private void control() {
        // The string "0" selects the logged-out layout; any other value is treated as logged in.
        if (HomeActivity.LOGINSTATUS.equals("0")){
            introBodyTxt.setText("Harcamalarınızı kaydetmek ve aylık yakıt alımlarınızı takip etmek için hesabınıza giriş yapın veya Club TOTAL’e hemen üye olun. ");
            // The buttons of the other state are set to GONE rather than INVISIBLE, so they take
            // no space in the layout.
            btnFuelStart.setVisibility(View.GONE);
            btnFuelLogin.setVisibility(View.VISIBLE);
            btnFuelLogin.setText("GİRİŞ YAP");
            btnFuelSignUp.setVisibility(View.VISIBLE);
            btnFuelSignUp.setText("ÜYE OL");

        }else {
            introBodyTxt.setText("Yakıt tüketiminizi buradan takip edebilir ve aylık tüketim analizlerinizi yapabilirsiniz.");
            btnFuelLogin.setVisibility(View.GONE);
            btnFuelSignUp.setVisibility(View.GONE);
            btnFuelStart.setVisibility(View.VISIBLE);
            btnFuelStart.setText("BAŞLA");

        }
    }

    @OnClick(R.id.btn_fuel_login)
    public void onclickLoginButton(){

        // Uses the application context rather than the activity, unlike the other two buttons.
        Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
        // LoginActivity receives an int extra "key" with value 0.
        intent.putExtra("key", 0);
        startActivity(intent);
        // The transition must be set right after startActivity so that it applies to this launch.
        Animatoo.animateInAndOut(this);
    }

    @OnClick(R.id.btn_fuel_sign_up)
    public void onclickSignUpButton(){
        Intent intent = new Intent(this, RegisterActivity.class);
        startActivity(intent);
        Animatoo.animateInAndOut(this);
    }

    @OnClick(R.id.btn_fuel_start)
    public void onclickFuelStartButton(){
        Intent intent = new Intent(this, FuelAnalyseActivity.class);
        startActivity(intent);
        Animatoo.animateSlideLeft(this);
    }


    @OnClick(R.id.btn_close)
    public void onclickBackButton(){
        // Routes the close button through onBackPressed so it closes the screen with the same
        // slide-right animation as the system back key.
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after super.onBackPressed() has started finishing the activity, so the slide-right
        // transition applies to the exit.
        Animatoo.animateSlideRight(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Paired with the onStop call below, so Countly counts this activity as visible from
        // onStart until onStop.
        Countly.sharedInstance().onStart(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        Countly.sharedInstance().onStop();
    }
}
