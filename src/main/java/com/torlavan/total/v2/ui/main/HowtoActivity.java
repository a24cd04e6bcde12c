/*
 * Shows a swipeable how-to guide. onCreate binds the views, reads the int extra "send" into
 * openedFrom, and hands the image address list to a HowtoPagerAdapter on the ViewPager. The exit
 * button, wired by the generated binding class, uses openedFrom to pick the next screen. Back
 * simply leaves with a reverse slide. Countly is told of each start and stop of this screen.
 */
package com.torlavan.total.v2.ui.main;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blogspot.atifsoftwares.animatoolib.Animatoo;
import com.torlavan.total.v2.R;
import com.torlavan.total.v2.adapter.HowtoPagerAdapter;
import com.torlavan.total.v2.ui.profile.ProfileActivity;

import ly.count.android.sdk.Countly;

public class HowtoActivity extends AppCompatActivity {
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * 0 means the guide was launched from OpeningActivity, which passes 0 under "send". Any other
     * value sends skip to ProfileActivity.
     */
    int openedFrom = 0;

    /**
     * Nine page images, shown one per page in array order. The trailing comma adds no element.
     */
    String[] images = {"http://cdn.fuelapp.example/content/images/mobileapp/android/1.jpg", "http://cdn.fuelapp.example/content/images/mobileapp/android/2.jpg",
            "http://cdn.fuelapp.example/content/images/mobileapp/android/3.jpg", "http://cdn.fuelapp.example/content/images/mobileapp/android/4.jpg",
            "http://cdn.fuelapp.example/content/images/mobileapp/android/5.jpg", "http://cdn.fuelapp.example/content/images/mobileapp/android/6.jpg",
            "http://cdn.fuelapp.example/content/images/mobileapp/android/7.jpg",
            "http://cdn.fuelapp.example/content/images/mobileapp/android/9.jpg", "http://cdn.fuelapp.example/content/images/mobileapp/android/10.jpg",};


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_howto);
        ButterKnife.bind(this);
        // The translucent status flag lets the layout draw under the status bar. It is set only on
        // API 21 and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        Bundle extras = getIntent().getExtras();
        // A missing "send" key reads as 0, the default of Bundle.getInt, which makes skip lead to
        // OpeningActivity.
        openedFrom = extras.getInt("send");
        //creating our adapter
        HowtoPagerAdapter adapter = new HowtoPagerAdapter(this, images);
        //adding the adapter to pager
        viewPager.setAdapter(adapter);
    }

    @OnClick(R.id.btn_exit)
    public void onclickSkip() {
        // Neither branch finishes this activity, so it stays below the next screen on the back
        // stack.
        if (openedFrom == 0) {
            startActivity(new Intent(getApplicationContext(), OpeningActivity.class));
            Animatoo.animateSlideLeft(this);
        } else {
            startActivity(new Intent(getApplicationContext(), ProfileActivity.class));
            Animatoo.animateSlideLeft(this);
        }

    }

    @Override
    public void onBackPressed() {
        // super finishes the activity first. The right slide then mirrors the left slide used to
        // enter.
        super.onBackPressed();
        Animatoo.animateSlideRight(this);
    }

    @Override
    public void onStart()
    {
        super.onStart();
        Countly.sharedInstance().onStart(this);
    }
    @Override
    public  void onStop()
    {
        Countly.sharedInstance().onStop();
        super.onStop();
    }

}
