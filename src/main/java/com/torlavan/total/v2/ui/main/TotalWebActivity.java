package com.torlavan.total.v2.ui.main;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.torlavan.total.v2.R;

import ly.count.android.sdk.Countly;

/**
 * Shows the membership contract page, opened from the link on RegisterContractActivity. It gets
 * no extras, so the page address is fixed here.
 */
public class TotalWebActivity extends AppCompatActivity {
    // Bound by TotalWebActivity_ViewBinding
    WebView web;
    ProgressBar pb;

    private static final String CONTRACT_URL = "https://www.fuelstations.example/uyelik-sozlesmesi";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_total_web);
        ButterKnife.bind(this);
        Countly.sharedInstance().recordView("Üyelik Sözleşmesi Sayfası");

        // Links stay in this view; the spinner is hidden once the page has loaded.
        web.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                pb.setVisibility(View.GONE);
            }
        });
        web.loadUrl(CONTRACT_URL);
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
