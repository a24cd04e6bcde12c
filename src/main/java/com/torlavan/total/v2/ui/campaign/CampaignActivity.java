/*
 * Fetches campaigns from the content API and lists them in a RecyclerView, showing either every
 * result or only those flagged special. onCreate binds the two buttons, swaps the action bar title
 * for a styled TextView, loads the full list and records analytics. Both buttons go through
 * control: for a logged-in user (LOGINSTATUS "1") it changes the button highlight and refetches
 * with type "0" or "1", and otherwise it opens the campaign registration screen. Item clicks
 * follow the same login check, opening either the detail screen or registration. Countly session
 * tracking follows onStart and onStop.
 */
package com.torlavan.total.v2.ui.campaign;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.transition.Transition;
import android.transition.TransitionInflater;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.blogspot.atifsoftwares.animatoolib.Animatoo;
import com.torlavan.total.v2.App;
import com.torlavan.total.v2.R;
import com.torlavan.total.v2.adapter.CampaignAdapter;
import com.torlavan.total.v2.adapter.OnStationClickListener;
import com.torlavan.total.v2.model.campaignpojo.Campaign;
import com.torlavan.total.v2.network.api.ContentApi;
import com.torlavan.total.v2.ui.main.HomeActivity;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

import ly.count.android.sdk.Countly;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CampaignActivity extends AppCompatActivity {

    /**
     * Bound by ButterKnife in onCreate; control swaps the backgrounds of this button and btnMe to
     * mark which list is shown.
     */
    Button btnFull;
    Button btnMe;

    CampaignAdapter adapter;
    /**
     * Holds the raw results of the latest response; control clears it before refetching.
     */
    List<Campaign.Result> list;
    /**
     * suitUp fills one of these two lists and hands it to the adapter: listFull for type "0" and
     * listSpecial for any other type. Each suitUp call first replaces both with new empty lists.
     */
    List<Campaign.Result> listFull;
    List<Campaign.Result> listSpecial;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_campaign);
        // Must follow setContentView, because the binding searches the window's views for btn_full
        // and btn_me and throws if either is missing.
        ButterKnife.bind(this);
        initView();
        // Loads the full list at start; only control changes the button backgrounds.
        suitUp("0");
        //Analytics
        Countly.sharedInstance().recordView("Kampanyalar Sayfası");

         AdjustEvent adjustEvent = new AdjustEvent("v6mp56");
         adjustEvent.setCallbackId("Campaigns");
         Adjust.trackEvent(adjustEvent);
    }


    /**
     * Replaces the action bar title with a TextView that shows the same title at size 24, in
     * black, using the asset font pressgothic.otf. Every call here dereferences
     * getSupportActionBar(), so the theme must supply a support action bar.
     */
    private void initView() {
        TextView messageText = new TextView(getApplicationContext());
        messageText.setLayoutParams(new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        messageText.setText(getSupportActionBar().getTitle());
        messageText.setTextSize(24);
        messageText.setTextColor(Color.BLACK);
        messageText.setTypeface(Typeface.createFromAsset(getAssets(), "pressgothic.otf"));
        // Setting only DISPLAY_SHOW_CUSTOM hides the default title so that just the custom view
        // shows; the next two calls turn the up arrow back on, and onSupportNavigateUp handles it.
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(messageText);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    /**
     * Both list types make the same getCampaigns request and filter the results on the client.
     * Type "0" shows every result; any other value shows only results whose getIsSpecial() is
     * true.
     */
    private void suitUp(String listType) {
        list = new ArrayList<>();
        listFull = new ArrayList<>();
        listSpecial = new ArrayList<>();

        App.getNetwork().create(ContentApi.class).getCampaigns().enqueue(new Callback<Campaign>() {
            @Override
            public void onResponse(Call<Campaign> call, Response<Campaign> response) {
                // Any exception while building the list, such as a null body,
                // ends in the error toast. A non-successful response shows nothing and leaves the
                // screen unchanged.
                try {
                    if (response.isSuccessful()) {
                        if (listType.equals("0")) {
                            list = response.body().getResult();
                            for (int i = 0; i < list.size(); i++) {
                                listFull.add(list.get(i));
                            }
                            // When LOGINSTATUS is "1", a click opens the detail screen with the
                            // item's id and date as send_id and send_date; otherwise it opens the
                            // registration screen.
                            adapter = new CampaignAdapter(getApplicationContext(), listFull, new OnStationClickListener() {
                                @Override
                                public void onItemClicks(int id, String date) {
                                    if (HomeActivity.LOGINSTATUS.equals("1")) {
                                        Transition transition = TransitionInflater.from(getApplicationContext()).inflateTransition(R.transition.activity_fade);
                                        getWindow().setEnterTransition(transition);

                                        Intent intent = new Intent(getApplicationContext(), CampaignDetailActivity.class);
                                        intent.putExtra("send_id", id);
                                        intent.putExtra("send_date", date);
                                        startActivity(intent);

                                        Animatoo.animateSlideLeft(CampaignActivity.this);
                                    } else {
                                        Intent intent = new Intent(getApplicationContext(), CampaignRegisterActivity.class);
                                        startActivity(intent);
                                        Animatoo.animateCard(CampaignActivity.this);
                                    }

                                }
                            });
                            // A new adapter replaces any earlier one on every response. Scrolling
                            // to position 0 and scheduling the layout animation replay the list's
                            // entrance for the new data.
                            RecyclerView recyclerView = findViewById(R.id.recycler_view);
                            recyclerView.setAdapter(adapter);
                            recyclerView.smoothScrollToPosition(0);
                            adapter.notifyDataSetChanged();
                            recyclerView.scheduleLayoutAnimation();

                        } else {
                            list = response.body().getResult();
                            Log.d("TAG", "onResponse: " + list.size());

                            // For example, with five results of which two are special, type "0"
                            // puts all five in listFull, while type "1" puts just those two in
                            // listSpecial.
                            for (int i = 0; i < list.size(); i++) {
                                if (list.get(i).getIsSpecial()) {
                                    Log.d("TAG", "onResponse: " + list.get(i).getIsSpecial());
                                    listSpecial.add(list.get(i));
                                }
                            }
                            // Uses the same login-dependent click routing as the full list.
                            adapter = new CampaignAdapter(getApplicationContext(), listSpecial, new OnStationClickListener() {
                                @Override
                                public void onItemClicks(int id, String date) {
                                    if (HomeActivity.LOGINSTATUS.equals("1")) {
                                        Transition transition = TransitionInflater.from(getApplicationContext()).inflateTransition(R.transition.activity_fade);
                                        getWindow().setEnterTransition(transition);

                                        Intent intent = new Intent(getApplicationContext(), CampaignDetailActivity.class);
                                        intent.putExtra("send_id", id);
                                        intent.putExtra("send_date", date);
                                        startActivity(intent);

                                        Animatoo.animateSlideLeft(CampaignActivity.this);
                                    } else {
                                        Intent intent = new Intent(getApplicationContext(), CampaignRegisterActivity.class);
                                        startActivity(intent);
                                        Animatoo.animateCard(CampaignActivity.this);
                                    }
                                }
                            });
                            RecyclerView recyclerView = findViewById(R.id.recycler_view);
                            recyclerView.setAdapter(adapter);
                            recyclerView.smoothScrollToPosition(0);
                            adapter.notifyDataSetChanged();
                            recyclerView.scheduleLayoutAnimation();
                        }

                    }
                } catch (Exception e) {
                    Toasty.normal(getApplicationContext(), getString(R.string.tv_error)).show();
                }
            }

            @Override
            public void onFailure(Call<Campaign> call, Throwable t) {
                // Network or conversion failures show the same error toast as an exception thrown
                // inside onResponse.
                Toasty.normal(getApplicationContext(), getString(R.string.tv_error)).show();
            }
        });
    }

    /**
     * Type "0" highlights btnFull and type "1" highlights btnMe; each clears the current results
     * and refetches through suitUp, and any other value changes nothing. A logged-out user is sent
     * to registration instead, even when asking for the full list.
     */
    private void control(String listType) {
        if (HomeActivity.LOGINSTATUS.equals("1")) {
            if (listType.equals("0")) {
                btnFull.setBackgroundResource(R.drawable.bg_login_btn);
                btnMe.setBackgroundResource(R.drawable.bg_dark_background);
                list.remove(list);
                list.clear();
                suitUp("0");
            } else if (listType.equals("1")) {
                btnMe.setBackgroundResource(R.drawable.bg_login_btn);
                btnFull.setBackgroundResource(R.drawable.bg_dark_background);
                list.remove(list);
                list.clear();
                suitUp("1");
            }
        } else {
            Intent intent = new Intent(getApplicationContext(), CampaignRegisterActivity.class);
            startActivity(intent);
            Animatoo.animateCard(CampaignActivity.this);
        }
    }

    /**
     * Called from the debounced click listener that the view binding attaches to btn_full.
     */
    public void onclickFullButton() {
        control("0");
    }

    public void onclickMeButton() {
        control("1");
    }





    @Override
    public boolean onSupportNavigateUp() {
        // Returning true marks up navigation as handled, so it acts like back, including the
        // slide-right animation.
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Animatoo.animateSlideRight(this); //fire the slide right animation

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Paired with onStop so that Countly tracks this activity while it is visible.
        Countly.sharedInstance().onStart(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        Countly.sharedInstance().onStop();
    }
}
