/*
 * Shows one campaign's details and lets the user request, list and confirm coupons or join the
 * campaign, all through Retrofit calls whose callbacks update the screen. onCreate reads the
 * extras and calls suitUp, which loads the campaign, stores its campID and picks which join panels
 * are visible from the campaign type. When the screen was opened with send_create set, suitUp then
 * calls createCoupon, and createCoupon always ends by calling couponList to refresh the coupon
 * panels. campID, code and the cardNo and phone values read from Hawk are shared by every coupon
 * request. campID must hold a decimal integer before any coupon method runs, because each one
 * parses it.
 */
package com.torlavan.total.v2.ui.campaign;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.airbnb.lottie.LottieAnimationView;
import com.blogspot.atifsoftwares.animatoolib.Animatoo;
import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;
import com.torlavan.total.v2.App;
import com.torlavan.total.v2.R;
import com.torlavan.total.v2.adapter.CouponAdapter;
import com.torlavan.total.v2.model.PostResult;
import com.torlavan.total.v2.model.campaignpojo.CampaignCreateCoupon;
import com.torlavan.total.v2.model.campaignpojo.CampaignDetail;
import com.torlavan.total.v2.model.campaignpojo.CampaignGetCoupon;
import com.torlavan.total.v2.network.api.ContentApi;
import com.torlavan.total.v2.network.api.CouponApi;
import com.torlavan.total.v2.ui.main.HomeActivity;
import com.orhanobut.hawk.Hawk;
import com.squareup.picasso.Picasso;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import ly.count.android.sdk.Countly;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Views are bound by ButterKnife in onCreate, so the bound fields are usable only after that call.
 */
public class CampaignDetailActivity extends AppCompatActivity {

    @BindView(R.id.container)
    ConstraintLayout container;
    @BindView(R.id.img_camp)
    AppCompatImageView imgCamp;
    @BindView(R.id.tv_camp_detail_title)
    AppCompatTextView campTitle;
    @BindView(R.id.tv_camp_detail_desc)
    AppCompatTextView campDesciption;
    @BindView(R.id.tv_camp_conditions)
    AppCompatTextView campConditions;
    @BindView(R.id.tv_camp_detail_date)
    AppCompatTextView campDate;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_camp_code_txt)
    AppCompatTextView campCodetxt;
    @BindView(R.id.btn_show_code)
    AppCompatButton btnShowCode;
    @BindView(R.id.btn_join_new_camp)
    AppCompatButton btnJoinCamp;

    @BindView(R.id.btn_barcode)
    AppCompatImageView btnBarcode;

    /**
     * Five panels inside joinView take turns being visible. Type1 appears when no coupon exists,
     * type2 for the join-campaign type, type3 when coupons were listed, type4 after a confirmed
     * code, and type5 for the "Yeni Nesil Kampanya" type.
     */
    @BindView(R.id.rlt_join_view_type1)
    RelativeLayout rltjoincCampType1;
    @BindView(R.id.rlt_join_view_type2)
    RelativeLayout rltjoincCampType2;
    @BindView(R.id.rlt_join_view_type3)
    RelativeLayout rltjoincCampType3;
    @BindView(R.id.rlt_join_view_type4)
    RelativeLayout rltjoincCampType4;
    @BindView(R.id.rlt_join_view_type5)
    RelativeLayout rltjoincCampType5;
    @BindView(R.id.rlt_join_camp)
    RelativeLayout rltjoincCamp;
    @BindView(R.id.rlt_join_view)
    RelativeLayout joinView;
    @BindView(R.id.tv_camp_join_txt_size)
    TextView txtSize;
    @BindView(R.id.btn_code_cheack)
    AppCompatButton codeConfirm;
    @BindView(R.id.edt_code)
    EditText edtCode;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    /**
     * Progress dialog built by customDialog. The joinNewCamp callbacks dismiss it on every path,
     * so customDialog must run before joinNewCamp.
     */
    private Dialog dialog;

    /**
     * Campaign id for the detail request. It keeps 1 only when the intent has no extras at all.
     */
    int id = 1;
    /**
     * Replaced with a new empty list at the start of each couponList call, and with the server's
     * list when that list is non-empty.
     */
    List<CampaignGetCoupon.GetCampaignCoupon> list;
    /**
     * True when the screen was opened to create a coupon. It makes suitUp call createCoupon,
     * routes createCoupon results to dialogs and changes the back action.
     */
    Boolean isCreate = false;
    /**
     * campID is empty until the detail response sets it. code is the value sent by confirmCoupon,
     * and qr holds the last value taken from Hawk in onRestart.
     */
    String date = "", campID = "", code = "", qr = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_campaign_detail);
        ButterKnife.bind(this);

        if (getIntent() != null) {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                // Bundle.getInt returns 0 when the key is absent, so an intent with extras but no
                // send_id requests campaign 0, not 1.
                id = bundle.getInt("send_id");
                // May become null when the key is missing; the date line in suitUp handles that
                // case.
                date = bundle.getString("send_date");
                isCreate = bundle.getBoolean("send_create", false);
            }
        }

        // The progress bar and both join containers start hidden. The detail response alone
        // decides which of them to show.
        progressBar.setVisibility(View.GONE);
        suitUp();
        rltjoincCamp.setVisibility(View.GONE);
        joinView.setVisibility(View.GONE);
        // Records a screen view with Countly under the given view name.
        Countly.sharedInstance().recordView("Kampanya Detay Sayfası");

        // Sends an Adjust event carrying the campaign id as a partner parameter, so the id read
        // from the extras, or its default, is what gets reported.
        AdjustEvent adjustEvent = new AdjustEvent("lw46c0");
        adjustEvent.addPartnerParameter("CampaignDetail", String.valueOf(id));
        Adjust.trackEvent(adjustEvent);
    }

    /**
     * Loads the campaign detail behind a shimmering skeleton and fills the views from the
     * response. It also sets campID and picks the panels from the campaign type, then starts
     * coupon creation when isCreate is true. Any exception inside the response handler ends it
     * without further action.
     */
    private void suitUp() {
        // The skeleton covers container and is hidden only after a successful response has been
        // applied.
        SkeletonScreen skeletonScreen = Skeleton.bind(container)
                .load(R.layout.skeleton_camp_news)
                .shimmer(true)
                .angle(20)
                .duration(2200)
                .show();
        App.getNetwork()
                .create(ContentApi.class)
                .getCampaignDetail(id)
                .enqueue(new Callback<CampaignDetail>() {
                    @Override
                    public void onResponse(Call<CampaignDetail> call, Response<CampaignDetail> response) {

                        try {
                            // An HTTP error response skips all updates, so the skeleton and the
                            // hidden panels stay as they are.
                            if (response.isSuccessful()) {
                                CampaignDetail campaignDetail = response.body();
                                if (campaignDetail != null) {
                                    campTitle.setText(campaignDetail.getResult().getName());
                                    campDesciption.setText(campaignDetail.getResult().getDescription());
                                    campConditions.setText(campaignDetail.getResult().getRequirements());
                                    // Stored for the later coupon calls, each of which passes it
                                    // through Integer.parseInt; for example "42" becomes 42.
                                    campID = campaignDetail.getResult().getCampId();
                                    Picasso.with(getApplicationContext())
                                            .load(campaignDetail.getResult().getPicture())
                                            .into(imgCamp);

                                    // The switch compares the type text exactly. A type that
                                    // matches no case leaves joinView and the join container
                                    // hidden, as onCreate left them.
                                    switch (campaignDetail.getResult().getType()) {
                                        // Shows the coupon container and hides all five panels;
                                        // couponList then shows either type1 or type3. couponList
                                        // is called only when campID is non-empty, because it
                                        // parses campID as an integer.
                                        case "Club'lılara iş ortaklarında fırsatlar": //2 recycler göster

                                            joinView.setVisibility(View.VISIBLE);
                                            rltjoincCamp.setVisibility(View.VISIBLE);
                                            rltjoincCampType1.setVisibility(View.GONE);//KOD AL
                                            rltjoincCampType2.setVisibility(View.GONE);//KAMPANYAYA KATIL
                                            rltjoincCampType3.setVisibility(View.GONE);//İNDİRİM KODUNU HARCA
                                            rltjoincCampType4.setVisibility(View.GONE);
                                            rltjoincCampType5.setVisibility(View.GONE);


                                            rltjoincCampType5.setVisibility(View.GONE);

                                            if (!campID.equals(""))
                                                couponList();
                                            break;
                                        // Only the join panel (type2) is shown. The coupon
                                        // container stays hidden as set in onCreate, so no coupon
                                        // list is requested here.
                                        case "İş ortağında kazan Total'de harca":  //1 joincamp göster
                                            joinView.setVisibility(View.VISIBLE);
                                            rltjoincCampType1.setVisibility(View.GONE);//KOD AL
                                            rltjoincCampType2.setVisibility(View.VISIBLE);//KAMPANYAYA KATIL - join camp
                                            rltjoincCampType3.setVisibility(View.GONE);//İNDİRİM KODUNU HARCA
                                            rltjoincCampType4.setVisibility(View.GONE);
                                            rltjoincCampType5.setVisibility(View.GONE);

                                            rltjoincCampType5.setVisibility(View.GONE);
                                            break;
                                        // This type shows no join area at all.
                                        case "Total'de kazan Total'de harca": //non view
                                            joinView.setVisibility(View.GONE);
                                            break;

                                        // Shows the container with only type5 visible, and
                                        // requests no coupon list.
                                        case "Yeni Nesil Kampanya":  //x view göster
                                            joinView.setVisibility(View.VISIBLE);

                                            rltjoincCamp.setVisibility(View.VISIBLE);

                                            rltjoincCampType1.setVisibility(View.GONE);//KOD AL
                                            rltjoincCampType2.setVisibility(View.GONE);//KAMPANYAYA KATIL - //joincamp
                                            rltjoincCampType3.setVisibility(View.GONE);//İNDİRİM KODU RECYCLER
                                            rltjoincCampType4.setVisibility(View.GONE);//KAMPANYAYA KATILDINIZ
                                            rltjoincCampType5.setVisibility(View.VISIBLE);

                                            break;

                                    }
                                }
                                // With date set to s, this shows the prefix, a space, then s. With
                                // no extras, date is "", which leaves a trailing space. A null
                                // date gives the prefix alone.
                                campDate.setText(date != null ? String.format("Son Katılım Tarihi %s", date) : "Son Katılım Tarihi");
                                skeletonScreen.hide();
                                progressBar.setVisibility(View.GONE);

                                // Runs only after the detail response because createCoupon parses
                                // campID, and this response is what sets it.
                                if (isCreate) {
                                    createCoupon();
                                }
                            }
                        } catch (Exception ignored) {
                        }
                    }

                    @Override
                    public void onFailure(Call<CampaignDetail> call, Throwable t) {
                        // On a network failure only a toast appears, and the skeleton stays in
                        // place.
                        Toasty.normal(getApplicationContext(), getString(R.string.tv_error)).show();
                    }
                });


    }

    /**
     * Builds a full-screen dialog with no title and a transparent background that plays the
     * load.json Lottie animation. It is kept in the dialog field so the joinNewCamp callbacks can
     * dismiss it.
     */
    private void customDialog() {

        dialog = new Dialog(this, android.R.style.Theme_Light);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_progress);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        LottieAnimationView lottieAnimationView = dialog.findViewById(R.id.img_gif);
        lottieAnimationView.setAnimation("load.json");
        lottieAnimationView.playAnimation();
        dialog.show();

    }

    /**
     * Asks the server to create a coupon for this campaign with the stored phone and card number.
     * On success it shows the remaining and total counts. The outcome goes to a dialog when
     * isCreate is true. A failure message otherwise goes to a toast.
     */
    private void createCoupon() {
        String cardNo = Hawk.get("cardNo");
        String phone = Hawk.get("phone");
        // Sets a horizontal layout so the coupons that couponList attaches later scroll sideways.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        App.getNetwork().create(CouponApi.class)
                .createCampaignCoupon(phone, cardNo, Integer.parseInt(campID))
                .enqueue(new Callback<CampaignCreateCoupon>() {
                    @Override
                    public void onResponse(Call<CampaignCreateCoupon> call, Response<CampaignCreateCoupon> response) {

                        try {
                            CampaignCreateCoupon createCoupon = response.body();
                            // Success needs both a body and a non-null coupon. A body without a
                            // coupon counts as a refusal and shows the server's message.
                            if (createCoupon != null && createCoupon.getResult().getCampaignCoupon() != null) {
                                // For example, a remaining count of 3 and a total of 10 show as "3
                                // / 10".
                                txtSize.setText(String.format("%s / %s", createCoupon.getResult().getCount().getRemainingCouponCount(), createCoupon.getResult().getCount().getTotalCouponCount()));
                                sendCountlyCustomData("Kod Al");

                                if (isCreate) {
                                    campaignDialog(true, createCoupon.getResult().getResponseMessage());
                                }

                            } else {
                                // A null body shows nothing and goes straight on to couponList.
                                if (createCoupon != null) {

                                    if (isCreate) {
                                        campaignDialog(false, createCoupon.getResult().getResponseMessage());
                                    } else {
                                        Toasty.normal(getApplicationContext(), createCoupon.getResult().getResponseMessage()).show();
                                    }
                                }
                            }
                            // Runs after both branches, unless an exception has already left the
                            // handler. This way the panels always reflect the server's coupon list
                            // after a create attempt.
                            couponList();
                        } catch (Exception ignored) {
                        }
                    }

                    @Override
                    public void onFailure(Call<CampaignCreateCoupon> call, Throwable t) {
                        Toasty.normal(getApplicationContext(), getString(R.string.tv_error)).show();
                    }
                });
    }

    /**
     * Fetches this user's coupons for the campaign. A non-empty list is shown in the recycler with
     * panel type3. Otherwise the container is hidden and panel type1 invites the user to get a
     * code.
     */
    private void couponList() {
        String cardNo = Hawk.get("cardNo");
        String phone = Hawk.get("phone");
        // The list starts empty so that a failed or empty response never leaves an earlier list in
        // the field.
        list = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        App.getNetwork().create(CouponApi.class)
                .getCouponList(phone, cardNo, Integer.parseInt(campID))
                .enqueue(new Callback<CampaignGetCoupon>() {
                    @Override
                    public void onResponse(Call<CampaignGetCoupon> call, Response<CampaignGetCoupon> response) {

                        try {

                            CampaignGetCoupon getCoupon = response.body();
                            // All three checks must pass. A null body, a null list or an empty
                            // list goes to the else branch.
                            if (getCoupon != null && getCoupon.getResult().getGetCampaignCoupon() != null && getCoupon.getResult().getGetCampaignCoupon().size() > 0) {
                                list = getCoupon.getResult().getGetCampaignCoupon();
                                CouponAdapter couponAdapter = new CouponAdapter(getApplicationContext(), list);
                                recyclerView.setAdapter(couponAdapter);
                                rltjoincCampType1.setVisibility(View.GONE);//KOD AL
                                rltjoincCampType2.setVisibility(View.GONE);//KAMPANYAYA KATIL - join camp
                                rltjoincCampType3.setVisibility(View.VISIBLE);//İNDİRİM KODUNU HARCA tekli
                                rltjoincCampType4.setVisibility(View.GONE);//KAMPANYAYA KATILDINIZ
                                rltjoincCamp.setVisibility(View.VISIBLE);

                            } else {
                                // The server's message appears as an error toast only when a body
                                // came back. A null body switches the panels silently.
                                if (getCoupon != null) {
                                    Toasty.error(getApplicationContext(), getCoupon.getResult().getResponseMessage(), Toast.LENGTH_SHORT, true).show();
                                }
                                // Hides the coupon container and shows type1, so the user can
                                // request a new code.
                                rltjoincCamp.setVisibility(View.GONE);
                                rltjoincCampType1.setVisibility(View.VISIBLE);//KOD AL
                                rltjoincCampType2.setVisibility(View.GONE);//KAMPANYAYA KATIL - join camp
                                rltjoincCampType3.setVisibility(View.GONE);//İNDİRİM KODUNU HARCA recycler
                                rltjoincCampType4.setVisibility(View.GONE);//KAMPANYAYA KATILDINIZ
                            }

                        } catch (Exception ignored) {
                            // An exception while reading the response shows the generic error
                            // toast, unlike the silent handlers elsewhere in this file.
                            Toasty.normal(getApplicationContext(), getString(R.string.tv_error)).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<CampaignGetCoupon> call, Throwable t) {
                        Toasty.normal(getApplicationContext(), getString(R.string.tv_error)).show();
                    }
                });
    }

    /**
     * Sends the current code for this campaign. The confirm button is disabled and dimmed while
     * the request runs and is restored on every outcome: parsed response, exception or network
     * failure.
     */
    private void confirmCoupon() {

        String cardNo = Hawk.get("cardNo");
        String phone = Hawk.get("phone");
        // Disabling the button first stops a second tap from sending the same code again before
        // the reply arrives.
        codeConfirm.setEnabled(false);
        codeConfirm.setBackgroundResource(R.drawable.bg_passive_login_btn);
        App.getNetwork().create(CouponApi.class)
                .confirmCoupon(phone, cardNo, Integer.parseInt(campID), code)
                .enqueue(new Callback<PostResult>() {
                    @Override
                    public void onResponse(Call<PostResult> call, Response<PostResult> response) {

                        try {
                            PostResult confirm = response.body();
                            // Response code 0 is treated as success. Any other code, or a null
                            // body, shows the rejection dialog.
                            if (confirm != null && confirm.getResult().getResponseCode() == 0) {

                                // After a confirmed code, only panel type4 stays visible and the
                                // coupon container is hidden.
                                rltjoincCampType1.setVisibility(View.GONE);//KOD AL
                                rltjoincCampType2.setVisibility(View.GONE);//KAMPANYAYA KATIL - join camp
                                rltjoincCampType3.setVisibility(View.GONE);//İNDİRİM KODUNU HARCA rv
                                rltjoincCampType4.setVisibility(View.VISIBLE);//KAMPANYAYA KATILDINIZ
                                rltjoincCamp.setVisibility(View.GONE);
                                sendCountlyCustomData("Kodu Okut");

                                // The dialog is local to this callback. The close lambda captures
                                // this instance, not the progress dialog field.
                                Dialog dialog = new Dialog(CampaignDetailActivity.this);
                                dialog.setContentView(R.layout.dialog_camp);
                                Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                dialog.setTitle("  ");

                                TextView txtMessage = dialog.findViewById(R.id.txt_message);
                                txtMessage.setText(confirm.getResult().getResponseMessage());

                                Button close = dialog.findViewById(R.id.btn_close);
                                close.setOnClickListener(view -> dialog.dismiss());

                                dialog.show();

                            } else {

                                Dialog dialog = new Dialog(CampaignDetailActivity.this);
                                dialog.setContentView(R.layout.dialog_camp_rej);
                                Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                dialog.setTitle("  ");

                                TextView txtMessage = dialog.findViewById(R.id.txt_message);
                                // With a null body, the rejection dialog keeps whatever text its
                                // layout defines.
                                if (confirm != null) {
                                    txtMessage.setText(confirm.getResult().getResponseMessage());
                                }
                                Button close = dialog.findViewById(R.id.btn_close);
                                close.setOnClickListener(view -> dialog.dismiss());

                                dialog.show();
                            }
                            // Re-enabling here covers both branches. The catch block repeats it
                            // for the case where building a dialog throws.
                            codeConfirm.setEnabled(true);
                            codeConfirm.setBackgroundResource(R.drawable.bg_login_btn);
                        } catch (Exception ignored) {
                            codeConfirm.setEnabled(true);
                            codeConfirm.setBackgroundResource(R.drawable.bg_login_btn);
                        }
                    }

                    @Override
                    public void onFailure(Call<PostResult> call, Throwable t) {
                        // Network failure shows a toast and makes the button usable again.
                        Toasty.normal(getApplicationContext(), getString(R.string.tv_error)).show();
                        codeConfirm.setEnabled(true);
                        codeConfirm.setBackgroundResource(R.drawable.bg_login_btn);
                    }
                });
    }

    /**
     * Joins the campaign for the stored user. It expects customDialog to have set the dialog
     * field, which every path dismisses. While the request runs, the join button is disabled,
     * dimmed and shrunk to scale 0.
     */
    private void joinNewCamp() {
        String cardNo = Hawk.get("cardNo");
        String phone = Hawk.get("phone");
        btnJoinCamp.setEnabled(false);
        btnJoinCamp.setBackgroundResource(R.drawable.bg_passive_login_btn);
        // Scales the button to zero. Every callback path restores it to scale 1.
        btnJoinCamp.animate().scaleX(0f).scaleY(0f);
        App.getNetwork().create(CouponApi.class)
                .joinNewCamp(phone, cardNo, Integer.parseInt(campID))
                .enqueue(new Callback<PostResult>() {
                    @Override
                    public void onResponse(Call<PostResult> call, Response<PostResult> response) {

                        try {
                            PostResult joincamp = response.body();
                            if (joincamp != null && joincamp.getResult().getResponseCode() == 0) {
                                // Dismisses the progress dialog field, before the local variable
                                // of the same name below hides it for the rest of this block.
                                dialog.dismiss();
                                sendCountlyCustomData("Kampanyaya Katıl ");
                                // Success reuses the confirmation layout with the server's message
                                // and makes the join button usable again.
                                Dialog dialog = new Dialog(CampaignDetailActivity.this);
                                dialog.setContentView(R.layout.dialog_camp);
                                Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                dialog.setTitle("  ");

                                TextView txtMessage = dialog.findViewById(R.id.txt_message);
                                txtMessage.setText(joincamp.getResult().getResponseMessage());

                                Button close = dialog.findViewById(R.id.btn_close);
                                close.setOnClickListener(view -> dialog.dismiss());
                                btnJoinCamp.setEnabled(true);
                                btnJoinCamp.setBackgroundResource(R.drawable.bg_login_btn);

                                dialog.show();

                            } else {
                                // On a refusal or a null body, the progress dialog closes and the
                                // rejection layout appears. The join button stays disabled with
                                // the passive background.
                                dialog.dismiss();
                                Dialog dialog = new Dialog(CampaignDetailActivity.this);
                                dialog.setContentView(R.layout.dialog_camp_rej);
                                Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                dialog.setTitle("  ");

                                TextView txtMessage = dialog.findViewById(R.id.txt_message);
                                if (joincamp != null) {
                                    txtMessage.setText(joincamp.getResult().getResponseMessage());
                                }
                                Button close = dialog.findViewById(R.id.btn_close);
                                close.setOnClickListener(view -> dialog.dismiss());
                                btnJoinCamp.setEnabled(false);
                                btnJoinCamp.setBackgroundResource(R.drawable.bg_passive_login_btn);
                                dialog.show();
                            }
                            // Restores the full button size after either branch; the button's
                            // enabled state was already set inside the branch.
                            btnJoinCamp.animate().scaleX(1).scaleY(1);
                        } catch (Exception ignored) {
                            // If reading the response throws, the button is fully restored and the
                            // progress dialog closed, as on network failure.
                            btnJoinCamp.setEnabled(true);
                            btnJoinCamp.setBackgroundResource(R.drawable.bg_login_btn);
                            btnJoinCamp.animate().scaleX(1).scaleY(1);
                            dialog.dismiss();

                        }
                    }

                    @Override
                    public void onFailure(Call<PostResult> call, Throwable t) {
                        Toasty.normal(getApplicationContext(), getString(R.string.tv_error)).show();
                        btnJoinCamp.setEnabled(true);
                        btnJoinCamp.setBackgroundResource(R.drawable.bg_login_btn);
                        btnJoinCamp.animate().scaleX(1).scaleY(1);
                        dialog.dismiss();

                    }
                });
    }

    /**
     * Shows the success layout when val is true and the rejection layout when val is false. Both
     * put message in txt_message and close on btn_close. The dialog is local and is discarded once
     * dismissed.
     */
    private void campaignDialog(boolean val, String message) {
        if (val) {
            Dialog dialog = new Dialog(this);
            dialog.setContentView(R.layout.dialog_camp);
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setTitle("  ");

            TextView txtMessage = dialog.findViewById(R.id.txt_message);
            txtMessage.setText(message);

            Button close = dialog.findViewById(R.id.btn_close);
            close.setOnClickListener(view -> dialog.dismiss());

            dialog.show();
        } else {
            Dialog dialog = new Dialog(this);
            dialog.setContentView(R.layout.dialog_camp_rej);
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setTitle("  ");

            TextView txtMessage = dialog.findViewById(R.id.txt_message);
            txtMessage.setText(message);

            Button close = dialog.findViewById(R.id.btn_close);
            close.setOnClickListener(view -> dialog.dismiss());

            dialog.show();
        }
    }

    /**
     * Reports a campaign participation to Countly. The title and date come from the views, so it
     * must run after suitUp has filled them. type names the action: "Kod Al", "Kodu Okut" or
     * "Kampanyaya Katıl ". Any exception is swallowed, so an analytics failure never stops the
     * calling flow.
     */
    private void sendCountlyCustomData(String type) {

        try {
            // Saves the latest campaign name, date text and id as custom user data. save() sends
            // these properties to Countly.
            HashMap<String, String> userData = new HashMap<>();
            userData.put("Kullanıcı Son Kampanya Katılım Adı", campTitle.getText().toString());
            userData.put("Kullanıcı Son Kampanya Katılım Tarihi", campDate.getText().toString());
            userData.put("Kullanıcı Son Kampanya Katılım ID", campID);
            Countly.userData.setCustomUserData(userData);
            Countly.userData.save();

            // The same values plus the action type go into the segments of one "Kampanya Katılım"
            // event recorded with count 1.
            Map<String, String> segments = new HashMap<>();
            segments.put("Kampanya Tipi", type);
            segments.put("Kampanya Adı", campTitle.getText().toString());
            segments.put("Kampanya ID", campID);
            segments.put("Kullanıcı Kampanya katılma Tarihi", campDate.getText().toString());
            Countly.sharedInstance().recordEvent("Kampanya Katılım", segments, 1);

        } catch (Exception ignored) {
        }
    }

    /**
     * Both the show-code button and the retry button request a new coupon, which then refreshes
     * the list.
     */
    @OnClick({R.id.btn_show_code, R.id.btn_retry_code_code})
    public void onclickShowCode() {
        createCoupon();
    }

    @OnClick(R.id.btn_join_new_camp)
    public void onclickNewCamp() {
        // The progress dialog must exist before joinNewCamp starts, because its callbacks dismiss
        // the dialog field.
        customDialog();
        joinNewCamp();
    }

    @OnClick(R.id.btn_barcode)
    public void onclickQrRead() {
        // Opens the QR reader with a zoom transition. When the user comes back, onRestart submits
        // any value found under "qr".
        startActivity(new Intent(getApplicationContext(), QrReadActivtiy.class));
        Animatoo.animateZoom(this);
    }

    @OnClick(R.id.btn_code_cheack)
    public void onclickCodeConfirm() {
        // Empty input sends nothing. setError("") marks the field with no message text.
        if (!edtCode.getText().toString().equals("")) {
            code = edtCode.getText().toString();
            confirmCoupon();
        } else {
            edtCode.setError("");
        }
    }

    /**
     * On returning to this screen, any value stored under "qr" is put into the code field and
     * submitted as if confirmed by hand, once: it is removed as it is read.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        try {
            // Hawk.get is called twice, once to test and once to read; the read value goes into
            // qr.
            if (Hawk.get("qr") != null) {
                qr = Hawk.get("qr");
                Hawk.delete("qr");
                edtCode.setText(qr);
                code = edtCode.getText().toString();
                confirmCoupon();
            } else {
                // Clearing qr means an earlier scan never lingers once the key is gone.
                qr = "";
            }

        } catch (Exception ignored) {
            // A failure while reading or submitting also leaves qr empty.
            qr = "";
        }
    }

    @OnClick(R.id.backBtn)
    public void onclickBackButton() {
        onBackPressed();
    }

    /**
     * A screen opened without send_create goes back normally. One opened for coupon creation
     * starts HomeActivity instead. The slide-right transition runs in both cases.
     */
    @Override
    public void onBackPressed() {
        if (!isCreate) {
            super.onBackPressed();
        } else {
            startActivity(new Intent(getApplicationContext(), HomeActivity.class));
        }
        Animatoo.animateSlideRight(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Pairs with onStop so Countly tracks the time this screen is in the foreground.
        Countly.sharedInstance().onStart(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Ends the Countly tracking that onStart began.
        Countly.sharedInstance().onStop();
    }
}
