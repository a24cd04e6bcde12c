/*
 * Lists the customer's inbox messages and turns a tapped message's link into navigation. onCreate
 * binds the views, styles the title, hides the card and info text, records an analytics view,
 * shows a loading dialog and calls loadData. loadData posts the stored card number and the
 * device's Android ID to the inbox endpoint. Its callback then either fills the RecyclerView with
 * an InboxAdapter or reveals txtInfo. A tap passes the link to getIntent, which picks a news,
 * campaign, payment or splash screen by the link's host.
 */
package com.torlavan.total.v2.ui.profile;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.torlavan.total.v2.App;
import com.torlavan.total.v2.R;
import com.torlavan.total.v2.adapter.InboxAdapter;
import com.torlavan.total.v2.model.notificationpojo.InboxPost;
import com.torlavan.total.v2.model.notificationpojo.InboxResult;
import com.torlavan.total.v2.network.api.InboxApi;
import com.torlavan.total.v2.ui.campaign.CampaignDetailActivity;
import com.torlavan.total.v2.ui.main.SplashVideo;
import com.torlavan.total.v2.ui.news.NewsDetailActivity;
import com.torlavan.total.v2.ui.payment.MobilePaymentActivity;
import com.orhanobut.hawk.Hawk;

import es.dmoral.toasty.Toasty;

import java.util.List;
import java.util.Objects;

import ly.count.android.sdk.Countly;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MessageActivity extends AppCompatActivity {

    @BindView(R.id.recycler_message)
    RecyclerView recyclerView;
    @BindView(R.id.card)
    CardView cardView;
    @BindView(R.id.txt)
    TextView txtInfo;
    @BindView(R.id.item_title)
    TextView itemTitle;

    /**
     * Created only when the response holds at least one message, so on every other path the list
     * keeps no adapter.
     */
    InboxAdapter adapter;
    List<InboxResult.Result> inboxList;
    /**
     * Assigned in onCreate before any request is sent, so both callbacks and onDestroy can dismiss
     * it without a null check.
     */
    Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        ButterKnife.bind(this);

        Typeface typeface = Typeface.createFromAsset(getApplicationContext().getAssets(), "pressgothic.otf");
        itemTitle.setTypeface(typeface);

        // Nothing in this class shows the card again. txtInfo becomes visible only when the load
        // yields no messages or fails.
        cardView.setVisibility(View.GONE);
        txtInfo.setVisibility(View.GONE);

        Countly.sharedInstance().recordView("Mesajlarım Sayfası");
        // The progress dialog is shown before the request is sent, and every branch of the
        // callback dismisses it, as does onDestroy.
        customDialog();
        loadData();
    }

    private void customDialog() {
        // A full-screen light-theme dialog with no title and a transparent window background, so
        // the progress layout's Lottie view playing load.json sits over the activity.
        dialog = new Dialog(this, android.R.style.Theme_Light);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_progress);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        LottieAnimationView lottie = dialog.findViewById(R.id.img_gif);
        lottie.setAnimation("load.json");
        lottie.playAnimation();
        dialog.show();
    }

    private void loadData() {
        // Setting the layout manager before the request lets the list lay out as soon as an
        // adapter is attached.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Hawk returns null when nothing is stored under cardNo, and the value is sent as it is.
        String cardNo = Hawk.get("cardNo");

        InboxPost post = new InboxPost();
        post.setCustomerCardNo(cardNo);
        post.setDeviceId(Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));

        // On Android, Retrofit runs these callbacks on the main thread, which is why they change
        // views directly.
        App.getNetwork().create(InboxApi.class).postInbox(post).enqueue(new Callback<InboxResult>() {
            @Override
            public void onResponse(Call<InboxResult> call, Response<InboxResult> response) {
                // Any exception while handling the response, such as a null body, falls through to
                // the catch, which shows the info text.
                try {
                    if (response.isSuccessful()) {
                        // A successful status with a null or empty result list counts as no
                        // messages: the info text appears instead of a list.
                        if (response.body().getResult() != null && response.body().getResult().size() > 0) {
                            inboxList = response.body().getResult();
                            dialog.dismiss();
                            // The adapter gets the list object from the response, and its click
                            // callback receives the tapped position and that message's link.
                            adapter = new InboxAdapter(getApplicationContext(), inboxList, (pos, link) -> {
                                // Null links are ignored. Any exception from getIntent or
                                // startActivity is swallowed, so such a tap just does nothing.
                                if (link != null) {
                                    try {
                                        Intent intent = getIntent(link);
                                        startActivity(intent);
                                    } catch (Exception e) {
                                    }
                                }
                            });
                            recyclerView.setAdapter(adapter);
                        } else {
                            txtInfo.setVisibility(View.VISIBLE);
                            dialog.dismiss();
                        }
                    } else {
                        txtInfo.setVisibility(View.VISIBLE);
                        dialog.dismiss();
                    }
                } catch (Exception e) {
                    dialog.dismiss();
                    txtInfo.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<InboxResult> call, Throwable t) {
                // A network failure adds an error toast on top of the same info text that the
                // other failure paths show.
                Toasty.normal(getApplicationContext(), getString(R.string.tv_error)).show();
                dialog.dismiss();
                txtInfo.setVisibility(View.VISIBLE);
            }
        });
    }

    // Maps a message link's host to the screen it opens; unknown or empty links fall back to the splash screen
    private Intent getIntent(String data) {
        Intent intent = null;
        if (!(data == null || data.equalsIgnoreCase(""))) {
            Uri uri = Uri.parse(data);
            if (uri != null && uri.getHost() != null) {
                // When the link has a host but an empty or null path, no branch assigns the
                // intent, so null is returned.
                if (uri.getEncodedPath() != null && !uri.getEncodedPath().equals("")) {
                    // substring(1) drops the path's leading slash. For example, a link with host
                    // kampanyalar and path /17 gives uriData 17 and opens the campaign detail with
                    // send_id 17.
                    String uriData = uri.getEncodedPath().substring(1);
                    // Host matching is exact and case-sensitive. For mobilodeme the path must not
                    // be empty, but its value is never read.
                    switch (uri.getHost()) {
                        case "haberler":
                            intent = new Intent(getApplicationContext(), NewsDetailActivity.class);
                            // Integer.valueOf throws NumberFormatException for a non-numeric
                            // segment, and the caller's catch absorbs it.
                            intent.putExtra("send_id", Integer.valueOf(uriData));
                            // CLEAR_TOP together with SINGLE_TOP reuses an existing instance of
                            // the target screen in the task and delivers the intent to it, instead
                            // of stacking a new copy.
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            break;
                        case "kampanyalar":
                            intent = new Intent(getApplicationContext(), CampaignDetailActivity.class);
                            intent.putExtra("send_id", Integer.valueOf(uriData));
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            break;
                        case "mobilodeme":
                            intent = new Intent(getApplicationContext(), MobilePaymentActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            break;
                        default:
                            // Without SINGLE_TOP, CLEAR_TOP under the standard launch mode
                            // finishes and recreates any existing splash instance.
                            intent = new Intent(this, SplashVideo.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            break;
                    }
                }
            } else {
                // Reached when parsing finds no host, as with a link that has no scheme.
                intent = new Intent(this, SplashVideo.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            }
        } else {
            intent = new Intent(this, SplashVideo.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        return intent;
    }

    @OnClick(R.id.txt_full_sellect)
    public void onclickFullMessage() {

    }

    @OnClick(R.id.txt_full_delete)
    public void onclickFullDelete() {

    }

    @OnClick(R.id.btn_close)
    public void closeButton() {
        // Closing goes through the normal back handling, so it behaves like the system back key.
        onBackPressed();
    }


    @Override
    protected void onStart() {
        super.onStart();
        // Paired with onStop, so the Countly session follows whether this screen is visible.
        Countly.sharedInstance().onStart(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        Countly.sharedInstance().onStop();
    }

    @Override
    protected void onDestroy() {
        // The inbox may still be loading: its progress dialog goes with the screen.
        dialog.dismiss();
        super.onDestroy();
    }
}
