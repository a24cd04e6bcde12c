/*
 * Shows a fuel choice screen where each of four image clicks stores a product code in the static
 * prodcutTypes and opens TravelFuelAvergeActivity with the fuel name as the "send" extra.
 * TravelFuelAnalyseResultActiviy later reads prodcutTypes directly when it requests a price, so
 * the code chosen here reaches it through static state rather than through the intent. Back
 * navigation starts HomeActivity instead of finishing, and Countly session tracking follows
 * onStart and onStop.
 */
package com.torlavan.total.v2.ui.fueltravel;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blogspot.atifsoftwares.animatoolib.Animatoo;
import com.torlavan.total.v2.R;
import com.torlavan.total.v2.ui.main.HomeActivity;

import ly.count.android.sdk.Countly;

public class TravelFuelActivity extends AppCompatActivity {

    /**
     * Starts at 5, the same code the Eurodiesel click sets, and keeps the last chosen value for as
     * long as the process lives.
     */
    public static int prodcutTypes = 5;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_travel_fuel);
        ButterKnife.bind(this);
        Countly.sharedInstance().recordView("Yol Yakıt Hesaplama Sayfası");
    }

    @OnClick(R.id.btn_close)
    public void onclickClose() {
        onBackPressed();
    }

    @OnClick(R.id.image_item_1)
    public void onExcelliumClick() {
        prodcutTypes = 13;
        Intent intent = new Intent(getApplicationContext(), TravelFuelAvergeActivity.class);
        // The result screen's fallback pricing compares its own "send" extra with these same four
        // names, so the strings must match its literals exactly.
        intent.putExtra("send","Excellium");
        startActivity(intent);
        Animatoo.animateSlideLeft(this);
    }

    @OnClick(R.id.image_item_2)
    public void onEurodieselClick() {
        prodcutTypes = 5;
        Intent intent = new Intent(getApplicationContext(), TravelFuelAvergeActivity.class);
        intent.putExtra("send","Eurodiesel");
        startActivity(intent);
        Animatoo.animateSlideLeft(this);
    }

    @OnClick(R.id.image_item_3)
    public void onKursunsuzClick() {
        prodcutTypes = 20;
        Intent intent = new Intent(getApplicationContext(), TravelFuelAvergeActivity.class);
        intent.putExtra("send","Kursunsuz");
        startActivity(intent);
        Animatoo.animateSlideLeft(this);
    }

    @OnClick(R.id.image_item_4)
    public void onLPGClick() {
        prodcutTypes = 9;
        Intent intent = new Intent(getApplicationContext(), TravelFuelAvergeActivity.class);
        intent.putExtra("send","LPG");
        startActivity(intent);
        Animatoo.animateSlideLeft(this);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so this activity stays on the back stack beneath the
        // new HomeActivity.
        startActivity(new Intent(getApplicationContext(), HomeActivity.class));
        Animatoo.animateSlideRight(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        Countly.sharedInstance().onStart(this);
    }

    @Override
    public void onStop() {
        Countly.sharedInstance().onStop();
        super.onStop();
    }
}
