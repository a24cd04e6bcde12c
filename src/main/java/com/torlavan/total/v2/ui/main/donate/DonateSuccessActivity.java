/*
 * Confirmation screen with one close button. Closing goes through onBackPressed, which finishes
 * the activity and plays a slide-right transition, and Countly is notified on start and stop.
 */
package com.torlavan.total.v2.ui.main.donate;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blogspot.atifsoftwares.animatoolib.Animatoo;
import com.torlavan.total.v2.R;

import ly.count.android.sdk.Countly;

/**
 * Shown after a donation went through. Close goes back.
 */
public class DonateSuccessActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_donate_success);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.btn_close)
    public void onclickBackButton(){
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after super.onBackPressed() so that it replaces the exit transition of the
        // finishing activity.
        Animatoo.animateSlideRight(this);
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
