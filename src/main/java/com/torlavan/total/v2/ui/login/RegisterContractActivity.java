/*
 * Lets the user accept a consent checkbox and an optional SMS checkbox before moving on to SMS
 * login. The screen reads a type and a user status from its intent and keeps next disabled until
 * the consent box is ticked. Ticking the box opens RegisterContractDetail, which writes the shared
 * static kvvkCheack. onRestart copies that value back into the box, so the detail screen's answer
 * decides whether it stays ticked.
 */
package com.torlavan.total.v2.ui.login;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.blogspot.atifsoftwares.animatoolib.Animatoo;
import com.torlavan.total.v2.R;
import com.torlavan.total.v2.ui.main.TotalWebActivity;

import java.util.Objects;

import ly.count.android.sdk.Countly;

public class RegisterContractActivity extends AppCompatActivity {
    int type=1;
    CheckBox ch_kvvk,ch_cont;
    Button  next;
    String statusUser="1";
    int sms=0;
    /**
     * Static, so RegisterContractDetail can write it while this activity waits; 1 means ticked and
     * 0 means unticked.
     */
    public static int kvvkCheack;
    /**
     * Opens TotalWebActivity when the view binding reports a click on the link text.
     */
    void onclickLink() {
        Intent intent = new Intent(getApplicationContext(), TotalWebActivity.class);
        startActivity(intent);
        Animatoo.animateSlideLeft(this);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_contract);
        // Binding must follow setContentView so that next and ch_kvvk exist before initView uses
        // them.
        ButterKnife.bind(this);
        initView();
        Countly.sharedInstance().recordView("Kullanıcı İzinleri Sayfası");
    }

    private void initView(){
        TextView title = new TextView(getApplicationContext());
        title.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        // Throws if there is no support action bar; the custom view repeats the existing title in
        // the bundled font.
        title.setText(Objects.requireNonNull(getSupportActionBar()).getTitle());
        title.setTextSize(24);
        title.setTextColor(Color.BLACK);
        Typeface typeface = Typeface.createFromAsset(getAssets(), "pressgothic.otf");
        title.setTypeface(typeface);
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(title);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // Throws if the intent has no extras; a missing "send_type" gives 0 and a missing "send"
        // gives null, replacing the field defaults.
        type = Objects.requireNonNull(getIntent().getExtras()).getInt("send_type");
        statusUser=Objects.requireNonNull(getIntent().getExtras()).getString("send");
        next.setEnabled(false);
        // Setting kvvkCheack to 1 here means that leaving the detail screen with back, without
        // either button, keeps the box ticked.
        ch_kvvk.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                next.setBackgroundResource(R.drawable.bg_login_btn);
                next.setEnabled(true);
                kvvkCheack = 1;
                onclickKVVK();
            } else {
                next.setBackgroundResource(R.drawable.bg_passive_login_btn);
                next.setEnabled(false);
                kvvkCheack = 0;
            }
        });

    }
    private void onclickKVVK(){
        startActivity(new Intent(getApplicationContext(), RegisterContractDetail.class));
        Animatoo.animateSlideLeft(this);
    }

    public void onclicNext(){
        // Keys are renamed on the way out: the incoming "send_type" goes out as "send", and the
        // incoming "send" goes out as "sendUser".
        sms=ch_cont.isChecked()?1:0;
        Intent intent = new Intent(getApplicationContext(), LoginSmartSms.class);
        intent.putExtra("send",type);
        intent.putExtra("send_sms",sms);
        intent.putExtra("sendUser",statusUser);
        startActivity(intent);
        Animatoo.animateSlideLeft(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // The listener fires only on a state change, so an already ticked box with 1 does nothing.
        // A 0 from the detail dialog unticks the box and disables next.
        ch_kvvk.setChecked(kvvkCheack != 0);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up takes the back path so both use the slide-right animation.
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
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
