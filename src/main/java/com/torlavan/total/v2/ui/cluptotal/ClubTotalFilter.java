/*
 * Shows four toggle chips that let the user pick any combination of club total filters, then sends
 * the choice on by starting ClubTotalActivity again. onCreate restores the previous selection from
 * the intent extras type1 to type4, each click handler flips one chip, and filterButton copies the
 * four current values into the same extra keys. Each chip's state is a pair of fields, an int flag
 * and a string, which every handler here changes together. Countly is told about the screen view
 * and about the activity's start and stop.
 */
package com.torlavan.total.v2.ui.cluptotal;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blogspot.atifsoftwares.animatoolib.Animatoo;
import com.torlavan.total.v2.R;

import ly.count.android.sdk.Countly;

public class ClubTotalFilter extends AppCompatActivity {
    /**
     * Null until ButterKnife.bind runs in onCreate.
     */
    @BindView(R.id.tv_filter1)
    TextView tv_filter1;
    @BindView(R.id.tv_filter2)
    TextView tv_filter2;
    @BindView(R.id.tv_filter3)
    TextView tv_filter3;
    @BindView(R.id.tv_filter4)
    TextView tv_filter4;


    /**
     * 1 means the matching chip is selected and 0 means it is not; the click handlers read these
     * to decide which way to toggle.
     */
    int status1 = 0;
    int status2 = 0;
    int status3 = 0;
    int status4 = 0;

    /**
     * Holds "1" to "4" for a selected chip and "" otherwise; these strings, not the int flags, are
     * what filterButton sends.
     */
    String filter1 = "";
    String filter2 = "";
    String filter3 = "";
    String filter4 = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_club_total_filter);
        // Binding needs setContentView first, since it searches the window's view tree.
        ButterKnife.bind(this);
        Countly.sharedInstance().recordView("Total Club Filtreleme Sayfası");
        // Without extras, every flag stays 0 and every filter string stays empty.
        if (getIntent().getExtras() != null) {

            filter1 = getIntent().getExtras().getString("type1");
            filter2 = getIntent().getExtras().getString("type2");
            filter3 = getIntent().getExtras().getString("type3");
            filter4 = getIntent().getExtras().getString("type4");

            // Only the exact digit counts as selected; any other value, including the empty string
            // this screen sends for an unselected chip, gives the unselected look and an empty
            // string. For example, type1 "1" and type2 "" leave chip 1 selected and chip 2
            // cleared.
            if (filter1.equals("1")) {
                tv_filter1.setBackgroundResource(R.drawable.checked_bg);
                // White text on checked_bg marks a selected chip; #333333 text on camp_edt marks
                // an unselected one, the same pairing the click handlers use.
                tv_filter1.setTextColor(Color.parseColor("#ffffff"));
                status1 = 1;
                filter1 = "1";

            }else{
                tv_filter1.setBackgroundResource(R.drawable.camp_edt);
                tv_filter1.setTextColor(Color.parseColor("#333333"));
                status1 = 0;
                filter1 = "";
            }

            if (filter2.equals("2")) {
                tv_filter2.setBackgroundResource(R.drawable.checked_bg);
                tv_filter2.setTextColor(Color.parseColor("#ffffff"));
                status2 = 1;
                filter2 = "2";

            }else{
                tv_filter2.setBackgroundResource(R.drawable.camp_edt);
                tv_filter2.setTextColor(Color.parseColor("#333333"));
                status2 = 0;
                filter2 = "";
            }

            if (filter3.equals("3")) {
                tv_filter3.setBackgroundResource(R.drawable.checked_bg);
                tv_filter3.setTextColor(Color.parseColor("#ffffff"));
                status3 = 1;
                filter3 = "3";

            }else{
                tv_filter3.setBackgroundResource(R.drawable.camp_edt);
                tv_filter3.setTextColor(Color.parseColor("#333333"));
                status3 = 0;
                filter3 = "";
            }

            if (filter4.equals("4")) {
                tv_filter4.setBackgroundResource(R.drawable.checked_bg);
                tv_filter4.setTextColor(Color.parseColor("#ffffff"));
                status4 = 1;
                filter4 = "4";

            }else{
                tv_filter4.setBackgroundResource(R.drawable.camp_edt);
                tv_filter4.setTextColor(Color.parseColor("#333333"));
                status4 = 0;
                filter4 = "";
            }

        }
    }

    @OnClick(R.id.tv_filter1)
    public void filter1(){
        // Toggles chip 1: from 0 it selects the chip and stores "1", otherwise it clears the chip
        // back to "". filter2 through filter4 follow the same pattern with their own digits.
        if(status1 ==0) {
            tv_filter1.setBackgroundResource(R.drawable.checked_bg);
            tv_filter1.setTextColor(Color.parseColor("#ffffff"));
            status1 = 1;
            filter1 = "1";

        }else{
            tv_filter1.setBackgroundResource(R.drawable.camp_edt);
            tv_filter1.setTextColor(Color.parseColor("#333333"));
            status1 = 0;
            filter1 = "";
        }
    }

    @OnClick(R.id.tv_filter2)
    public void filter2(){
        if(status2 ==0) {
            tv_filter2.setBackgroundResource(R.drawable.checked_bg);
            tv_filter2.setTextColor(Color.parseColor("#ffffff"));
            status2 = 1;
            filter2 = "2";

        }else{
            tv_filter2.setBackgroundResource(R.drawable.camp_edt);
            tv_filter2.setTextColor(Color.parseColor("#333333"));
            status2 = 0;
            filter2 = "";
        }
    }
    @OnClick(R.id.tv_filter3)
    public void filter3(){
        if(status3 ==0) {
            tv_filter3.setBackgroundResource(R.drawable.checked_bg);
            tv_filter3.setTextColor(Color.parseColor("#ffffff"));
            status3 = 1;
            filter3 = "3";

        }else{
            tv_filter3.setBackgroundResource(R.drawable.camp_edt);
            tv_filter3.setTextColor(Color.parseColor("#333333"));
            status3 = 0;
            filter3 = "";
        }
    }
    @OnClick(R.id.tv_filter4)
    public void filter4(){
        if(status4 ==0) {
            tv_filter4.setBackgroundResource(R.drawable.checked_bg);
            tv_filter4.setTextColor(Color.parseColor("#ffffff"));
            status4 = 1;
            filter4 = "4";

        }else{
            tv_filter4.setBackgroundResource(R.drawable.camp_edt);
            tv_filter4.setTextColor(Color.parseColor("#333333"));
            status4 = 0;
            filter4 = "";
        }
    }

    @OnClick(R.id.btn_close)
    public void closeButton(){
        // Goes through onBackPressed so the close button gets the same slide animation as the
        // system back action.
        onBackPressed();
    }

    @OnClick(R.id.btn_search)
    public void filterButton(){
        // Starts a fresh ClubTotalActivity rather than returning a result; this screen is not
        // finished here.
        Intent intent = new Intent(getApplicationContext(), ClubTotalActivity.class);
        // With chips 2 and 4 selected, the extras are type1 "", type2 "2", type3 "", type4 "4".
        intent.putExtra("type1",filter1);
        intent.putExtra("type2",filter2);
        intent.putExtra("type3",filter3);
        intent.putExtra("type4",filter4);
        startActivity(intent);
        // The transition animation is applied right after startActivity so that it covers this
        // switch.
        Animatoo.animateSlideRight(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Animatoo.animateSlideRight(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        Countly.sharedInstance().onStart(this);
    }

    @Override
    public void onStop() {
        // Countly is stopped before super.onStop, mirroring onStart, where it is started after
        // super.onStart.
        Countly.sharedInstance().onStop();
        super.onStop();
    }
}
