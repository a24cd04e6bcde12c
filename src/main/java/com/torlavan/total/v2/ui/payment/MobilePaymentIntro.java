/*
 * Shows the mobile-payment introduction screen. The next button stores a flag under the key
 * mobilePaymentIntro and opens MobilePaymentActivity with a left slide. The close button and the
 * back key both leave with a right slide. Countly session tracking follows the activity's start
 * and stop.
 */
package com.torlavan.total.v2.ui.payment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blogspot.atifsoftwares.animatoolib.Animatoo;
import com.torlavan.total.v2.R;
import com.orhanobut.hawk.Hawk;

import ly.count.android.sdk.Countly;

public class MobilePaymentIntro extends AppCompatActivity {

    int payment = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mobile_payment_intro);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.btn_payment_next)
    public void onclcikPaymentNext() {
        // The flag is written before the next screen is launched.
        Hawk.put("mobilePaymentIntro",1);
        Intent intent = new Intent(getApplicationContext(), MobilePaymentActivity.class);
        startActivity(intent);
        Animatoo.animateSlideLeft(this);
    }

    @OnClick(R.id.btn_close)
    public void onclickBackButton() {
        // Routed through onBackPressed so the close button gets the same slide animation as the
        // hardware back key.
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after super, so the slide applies to the exit that the back handling has just
        // started.
        Animatoo.animateSlideRight(this);
    }

    @Override
    public void onStart()
    {
        super.onStart();
        Countly.sharedInstance().onStart(this);
    }
    @Override
    public void onStop()
    {
        Countly.sharedInstance().onStop();
        super.onStop();
    }
}
