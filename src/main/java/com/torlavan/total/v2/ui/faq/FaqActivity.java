/*
 * Shows frequently asked questions with a custom-font action bar title, a support phone number,
 * and views to call, write a message or open a web page. onCreate binds the views and styles the
 * action bar, then loadData fetches the FAQ from FaqApi. On success, the details feed an
 * expandable list adapter and the phone text view gets the returned number. The call dialog reads
 * that text view, so before the response it uses whatever text the layout holds. Back and up both
 * go through onBackPressed, which adds a slide-right animation.
 */
package com.torlavan.total.v2.ui.faq;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.CardView;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.blogspot.atifsoftwares.animatoolib.Animatoo;
import com.torlavan.total.v2.App;
import com.torlavan.total.v2.R;
import com.torlavan.total.v2.adapter.FaqExpandableListAdapter;
import com.torlavan.total.v2.model.faqpojo.Faq;
import com.torlavan.total.v2.network.api.FaqApi;
import com.torlavan.total.v2.utils.NonScrollExpandableListView;

import es.dmoral.toasty.Toasty;

import java.util.List;

import ly.count.android.sdk.Countly;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FaqActivity extends AppCompatActivity {

    /**
     * Set from the response and handed to the list adapter.
     */
    private List<Faq.Detail> details;
    NonScrollExpandableListView expandableListViewFaq;
    CardView cardView;
    AppCompatTextView phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faq);
        ButterKnife.bind(this);
        //noinspection ConstantConditions
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // initView runs before loadData, so the title is styled at once and the response only
        // fills the list and the phone.
        initView();
        loadData();
        Countly.sharedInstance().recordView("Sıkça Sorulan Sorular Sayfası");
    }

    private void initView() {
        // The action bar's title is copied into a new TextView drawn in black at size 24 with the
        // pressgothic.otf font from assets.
        TextView textView = new TextView(getApplicationContext());
        textView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        textView.setText(getSupportActionBar().getTitle());
        textView.setTextSize(24);
        textView.setTextColor(Color.BLACK);
        Typeface fontTf = Typeface.createFromAsset(getAssets(), "pressgothic.otf");
        textView.setTypeface(fontTf);
        //noinspection ConstantConditions
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(textView);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    private void loadData() {
        FaqApi faqApi = App.getNetwork().create(FaqApi.class);
        faqApi.getFaq().enqueue(new Callback<Faq>() {
            @Override
            public void onResponse(@NonNull Call<Faq> call, @NonNull Response<Faq> response) {
                try {
                    // Only a successful status fills the screen; a null body or result throws here
                    // and falls to the catch.
                    if (response.isSuccessful()) {
                        details = response.body().getResult().getDetails();
                        phone.setText(response.body().getResult().getPhone());
                        expandableListViewFaq.setAdapter(new FaqExpandableListAdapter(FaqActivity.this, details));
                    }
                } catch (Exception e) {
                    // The toast appends the exception message to the failure text.
                    Toasty.warning(getApplicationContext(), getString(R.string.tv_unsucces_error) + " " + e.getMessage(), Toast.LENGTH_SHORT, true).show();
                }
            }

            @Override
            public void onFailure(@NonNull Call<Faq> call, @NonNull Throwable t) {
                Toasty.warning(getApplicationContext(), getString(R.string.tv_error), Toast.LENGTH_SHORT, true).show();
            }
        });
    }

    public void onclickCall() {
        openCallDialog();
    }

    /**
     * The dialog shows the phone text. Its positive button opens the dialer with tel: plus the
     * trimmed number, so no call starts until the user presses call there.
     */
    private void openCallDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Müşteri Hizmetlerini Arayın");
        builder.setMessage(phone.getText().toString())
                .setPositiveButton("Ara", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        startActivity(new Intent("android.intent.action.DIAL", Uri.parse("tel:" + phone.getText().toString().trim())));
                    }
                })
                .setNegativeButton("İptal", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        builder.create().show();


    }

    /**
     * Opens the contact form on top of this screen.
     */
    public void onclickWrite() {
        startActivity(new Intent(this, ContactFormActivity.class));
    }

    public void onClickCard() {
        Uri webpage = Uri.parse("https://support-line.example/join/cagrimerkezi");
        // The intent is built with a category string as its action, then setAction replaces it
        // with ACTION_VIEW, so the link opens in whatever app handles web links.
        Intent intent = new Intent(Intent.CATEGORY_BROWSABLE, webpage);
        intent.setAction(Intent.ACTION_VIEW);
        startActivity(intent);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation is sent to onBackPressed, so both paths play the same slide animation.
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The animation is applied after super.onBackPressed has finished the activity.
        Animatoo.animateSlideRight(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Countly is started here and stopped in onStop before super.onStop, pairing each start
        // with a stop.
        Countly.sharedInstance().onStart(this);
    }

    @Override
    public void onStop() {
        Countly.sharedInstance().onStop();
        super.onStop();
    }
}
