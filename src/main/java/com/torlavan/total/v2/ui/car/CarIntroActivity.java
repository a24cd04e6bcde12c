/*
 * Shows the car-area intro screen in one of two layouts, depending on whether the shared
 * HomeActivity.LOGINSTATUS flag says the user is logged in. A guest sees login and sign-up buttons
 * that open the login or registration screens. A logged-in user sees a start button. It reads the
 * Hawk "carStatus" value to choose between creating a first car and opening the car list. Every
 * forward move animates in and backward moves slide right, and the Countly session follows
 * onStart/onStop.
 */
package com.torlavan.total.v2.ui.car;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatButton;
import android.util.Log;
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
import com.orhanobut.hawk.Hawk;

import ly.count.android.sdk.Countly;

public class CarIntroActivity extends AppCompatActivity {

    //Identity
    int type = 0;

    //TextView
    @BindView(R.id.tv_car_intro_body) TextView introBodyTxt;

    //AppCompactButton
    @BindView(R.id.btn_car_login) AppCompatButton btnCarLogin;
    @BindView(R.id.btn_car_sign_up) AppCompatButton btnCarSignUp;
    @BindView(R.id.btn_car_start) AppCompatButton btnCarStart;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_intro);
        // Views must be bound before control() runs, because control() writes text and visibility
        // into the bound buttons.
        ButterKnife.bind(this);

        control();
    }

    private void control(){
        // "0" is the guest state: only login and sign-up show. Any other value shows the single
        // start button, so exactly one mode's buttons are ever visible.
        if(HomeActivity.LOGINSTATUS.equals("0")){
            introBodyTxt.setText("Aracınızın kasko, sigorta, bakım ve lastik bilgilerini ekleyebileceğiniz, ihtiyacınız olduğunda bu bilgilere hızlıca ulaşabileceğiniz ve önemli tarihlere hatırlatma kurabileceğiniz bu alana erişmek için hesabınıza giriş yapın veya Club TOTAL’e hemen üye olun.");
            btnCarStart.setVisibility(View.GONE);
            btnCarLogin.setVisibility(View.VISIBLE);
            btnCarLogin.setText("GİRİŞ YAP");
            btnCarSignUp.setVisibility(View.VISIBLE);
            btnCarSignUp.setText("ÜYE OL");
        }else{
            introBodyTxt.setText("Aracınızın kasko, sigorta, bakım, lastik gibi bilgilerini buradan ekleyebilir, ihtiyacınız olduğunda bu bilgilere hızlıca ulabilir ve önemli tarihler için hatırlatma alabilirsiniz.");
            btnCarLogin.setVisibility(View.GONE);
            btnCarSignUp.setVisibility(View.GONE);
            btnCarStart.setVisibility(View.VISIBLE);
            btnCarStart.setText("BAŞLA");
        }
    }

    @OnClick(R.id.btn_car_login)
    public void onclickLoginButton(){
        Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
        // The login screen receives key 0 so it knows it was opened from here.
        intent.putExtra("key",0);
        startActivity(intent);
        Animatoo.animateInAndOut(this);
    }

    @OnClick(R.id.btn_car_sign_up)
    public void onclickSignUpButton(){
        startActivity(new Intent(this, RegisterActivity.class));
        Animatoo.animateInAndOut(this);
    }

    @OnClick(R.id.btn_car_start)
    public void onclickCarStartButton(){
        // A stored carStatus of 0 sends the user to CarCreateActivity (with send=0); any other
        // value opens the existing CarActivity list.
        int carStatus = Hawk.get("carStatus");
        Log.d("TAG", "onclickCarStartButton: " +  carStatus);
        if(carStatus==0){
            Intent intent = new Intent(getApplicationContext(), CarCreateActivity.class);
            intent.putExtra("send",0);
            startActivity(intent);
            Animatoo.animateSlideLeft(this);
        }else{
            startActivity(new Intent(getApplicationContext(), CarActivity.class));
            Animatoo.animateSlideLeft(this);
        }
    }

    @OnClick(R.id.btn_close)
    public void onclickBackButton(){
        // Routing the close button through onBackPressed gives it the same finish and slide-right
        // animation as the system back key.
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The slide animation runs after super.onBackPressed() so it replaces the default
        // transition of the finishing activity.
        Animatoo.animateSlideRight(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Countly onStart/onStop are paired with the activity lifecycle so the analytics session
        // counts only while this screen is visible.
        Countly.sharedInstance().onStart(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        Countly.sharedInstance().onStop();
    }
}
