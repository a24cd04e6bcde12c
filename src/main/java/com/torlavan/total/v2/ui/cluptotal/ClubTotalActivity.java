/*
 * Shows the user's ClubTotal loyalty page. The profile header comes from Hawk-stored user data,
 * and the header totals and transaction list come from two asynchronous CustumerApi calls keyed by
 * phone and card number. Optional filter flags arrive as intent extras from ClubTotalFilter. When
 * all are empty the full list is shown; otherwise loadRecycler() builds a filtered copy. A
 * collapsing app bar toggles a scroll-to-top button and the title. The invite dialog copies the
 * referral code, and back always returns to HomeActivity.
 */
package com.torlavan.total.v2.ui.cluptotal;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.util.Base64;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blogspot.atifsoftwares.animatoolib.Animatoo;
import com.bumptech.glide.Glide;
import com.mlsdev.animatedrv.AnimatedRecyclerView;
import com.torlavan.total.v2.App;
import com.torlavan.total.v2.R;
import com.torlavan.total.v2.adapter.ClubTotalAdapter;
import com.torlavan.total.v2.model.clubtotalpojo.ClubTotalData;
import com.torlavan.total.v2.model.clubtotalpojo.ClubTotalHeader;
import com.torlavan.total.v2.network.api.CustumerApi;
import com.torlavan.total.v2.ui.main.HomeActivity;
import com.orhanobut.hawk.Hawk;
import com.tooltip.Tooltip;

import de.hdodenhof.circleimageview.CircleImageView;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

import ly.count.android.sdk.Countly;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ClubTotalActivity extends AppCompatActivity {

    /**
     * Full transaction list from the last successful data call; loadRecycler() reads it, so it
     * must be filled first.
     */
    List<ClubTotalData.Transaction> ctList;
    /**
     * Rebuilt from scratch on every loadRecycler() call.
     */
    List<ClubTotalData.Transaction> ctListFilter;
    ClubTotalAdapter adapter;
    ClubTotalHeader header;

    Toolbar toolbar;
    ImageView imgRed;
    private Tooltip tooltip;
    RelativeLayout rltPuan;
    CollapsingToolbarLayout collapsingToolbar;
    AppBarLayout appBarLayout;
    FloatingActionButton fab;
    CircleImageView profileImage;
    TextView txtCoin,txtTotalLt,txtTotalCount,txtTotalAward,txtName,txtNameSymbol,txtDate;

    /**
     * Tooltip toggle state: 0 means no tooltip shown, 1 means one is open.
     */
    int status=0;
    /**
     * Filter flags from the intent. Each is "" when inactive, and "1".."4" for its own filter when
     * active. filter5 becomes "1" only when extras exist but all four flags are empty.
     */
    String filter1="",filter2="",filter3="",filter4="",filter5="";
    String phone,name="",surname="",cardNo;
    /**
     * Bonus value in lira for the tooltip. It stays "0" until the header call returns a customer
     * bonus.
     */
    String text = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_club_total);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);

        // initCollapsingToolbar() must run before both network calls because it reads phone,
        // cardNo and the filter flags that those calls and their callbacks use.
        initCollapsingToolbar();
        loadHeader();
        loadData();
        Countly.sharedInstance().recordView("Total Club Sayfası");
    }

    @SuppressLint("SetTextI18n")
    private void initCollapsingToolbar() {
        String imageString;
        imageString = Hawk.get("profil_image");
        name = Hawk.get("name");
        surname = Hawk.get("surname");
        cardNo = Hawk.get("cardNo");
        phone = Hawk.get("phone");

        // Extras exist only when the page was reopened from the filter screen. The red marker is
        // shown when at least one filter is active and hidden when all four are "" or there are no
        // extras.
        if(getIntent().getExtras()!=null) {
            filter1 = getIntent().getExtras().getString("type1");
            filter2 = getIntent().getExtras().getString("type2");
            filter3 = getIntent().getExtras().getString("type3");
            filter4 = getIntent().getExtras().getString("type4");

            imgRed.setVisibility(View.VISIBLE);
            if (filter1.equals("") && filter2.equals("") && filter3.equals("") && filter4.equals("")) {
                filter5 = "1";
                imgRed.setVisibility(View.GONE);
            } else {
                filter5 = "0";
                imgRed.setVisibility(View.VISIBLE);
            }
        }else{
            imgRed.setVisibility(View.GONE);
        }

        // A stored Base64 profile image is decoded to bytes for Glide. With no image, the initials
        // of name and surname are drawn on a circle background instead.
        if(!imageString.equals("")) {
            byte[] decodedString = Base64.decode(imageString, Base64.DEFAULT);
            Glide.with(this)
                    .load(decodedString)
                    .into(profileImage);
        }else{
            // Adding a char to a String produces text, so "Ayşe" and "Kaya" give "AK".
            txtNameSymbol.setText(name.charAt(0)+String.valueOf(surname.charAt(0)));
            profileImage.setBackgroundResource(R.drawable.profile_circle);
        }

        collapsingToolbar.setTitle(" ");
        appBarLayout.setExpanded(true);
        fab.setVisibility(View.GONE);

        // The anonymous listener keeps its own isShow and scrollRange between callbacks.
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            boolean isShow = false;
            int scrollRange = -1;
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset is 0 when the bar is fully expanded and grows negative as it
                // collapses. Below -370 the scroll-to-top fab appears, above it the fab hides, and
                // at exactly -370 it keeps its state.
                if (verticalOffset < -370){
                    fab.setVisibility(View.VISIBLE);
                }
                if(verticalOffset > -370){
                    fab.setVisibility(View.GONE);
                }

                // Any bar movement dismisses an open points tooltip so it does not float away from
                // its anchor.
                if(status==1){
                    tooltip.dismiss();
                }

                // The total scroll range is read once on the first callback, after layout has
                // given it a real value.
                if (scrollRange == -1) {
                    scrollRange = appBarLayout.getTotalScrollRange();
                }
                // The sum is zero only when fully collapsed; for example, a range of 500 and an
                // offset of -500 show the "ClubTotal" title.
                if (scrollRange + verticalOffset == 0) {
                    collapsingToolbar.setTitle("ClubTotal");
                    collapsingToolbar.setExpandedTitleTextAppearance(R.style.CollapsedAppBar);
                    collapsingToolbar.setCollapsedTitleTextAppearance(R.style.CollapsedAppBar);
                    isShow = true;
                } else if(isShow) {
                    collapsingToolbar.setTitle(" ");
                    isShow = false;
                    fab.setVisibility(View.GONE);
                }
            }
        });
    }

    private void loadHeader(){
        txtName.setText(name+" "+surname);
        header = new ClubTotalHeader();
        // Runs asynchronously; views are updated in the callback, so nothing after this call can
        // rely on the header being loaded.
        App.getNetwork().create(CustumerApi.class).getClubTotalHeader(phone, cardNo).enqueue(new Callback<ClubTotalHeader>() {
            @Override
            public void onResponse(Call<ClubTotalHeader> call, Response<ClubTotalHeader> response) {
                try {
                    if (response.isSuccessful()) {
                        // A null body or result throws here, and the catch turns that into the
                        // generic error toast.
                        header = response.body();

                        // Without a customer bonus the header fields keep their layout defaults
                        // and text stays "0".
                        if(header.getResult().getCustomerBonus()!=null) {
                            txtDate.setText("Üyelik Tarihi " + header.getResult().getCustomerBonus().getActivationDate());
                            txtCoin.setText(header.getResult().getCustomerBonus().getNetBonusPoint());
                            txtTotalLt.setText(header.getResult().getCustomerBonus().getTotalQuantityLt() + " LT");
                            txtTotalCount.setText(header.getResult().getCustomerBonus().getTotalCount());
                            txtTotalAward.setText(header.getResult().getCustomerBonus().getTotalAward());
                            text = header.getResult().getCustomerBonus().getNetBonusTl();
                        }
                    }
                } catch (Exception e) {
                    Toasty.normal(getApplicationContext(), getString(R.string.tv_error)).show();
                }
            }

            @Override
            public void onFailure(Call<ClubTotalHeader> call, Throwable t) {
                Toasty.normal(getApplicationContext(), getString(R.string.tv_error)).show();
            }
        });
    }

    private void loadData(){
        App.getNetwork().create(CustumerApi.class).getClubTotalData(phone, cardNo).enqueue(new Callback<ClubTotalData>() {
            @Override
            public void onResponse(Call<ClubTotalData> call, Response<ClubTotalData> response) {
                try {
                    // A null transaction list leaves the recycler empty; a missing body or result
                    // throws and shows the error toast.
                    if(response.body().getResult().getTransactions() !=null){
                        ctList = response.body().getResult().getTransactions();

                        // All four flags empty, including the no-extras case where they keep their
                        // initial "", shows the unfiltered list directly.
                        if (filter1.equals("") && filter2.equals("") && filter3.equals("") && filter4.equals("")) {
                            adapter = new ClubTotalAdapter(getApplicationContext(), ctList);
                            AnimatedRecyclerView recyclerView = findViewById(R.id.recycler_view);
                            recyclerView.setAdapter(adapter);
                            adapter.notifyDataSetChanged();
                            recyclerView.scheduleLayoutAnimation();
                        }else{
                            loadRecycler();
                        }
                    }
                }catch (Exception e) {
                    Toasty.normal(getApplicationContext(), getString(R.string.tv_error)).show();
                }
            }

            @Override
            public void onFailure(Call<ClubTotalData> call, Throwable t) {
                Toasty.normal(getApplicationContext(), getString(R.string.tv_error)).show();
            }
        });
    }

    private void loadRecycler(){

        // Each transaction is checked against every active filter separately. One that matches
        // several filters, such as type "5" under both filter1 and filter4, is added once per
        // match.
        ctListFilter = new ArrayList<>();
        for (int i=0; i<ctList.size(); i++){

            // filter1 keeps types "5" and "15", filter2 keeps "60", and filter3 keeps "61" and
            // "62". With only filter1 = "1", a "15" transaction is kept and a "60" one is dropped.
            if(filter1.equals("1") && ( ctList.get(i).getTransactionType().equals("5") || ctList.get(i).getTransactionType().equals("15") )){
                ctListFilter.add(ctList.get(i));
            }

            if(filter2.equals("2") &&  ctList.get(i).getTransactionType().equals("60") ){
                ctListFilter.add(ctList.get(i));
            }

            if(filter3.equals("3") && ( ctList.get(i).getTransactionType().equals("61") || ctList.get(i).getTransactionType().equals("62") )){
                ctListFilter.add(ctList.get(i));
            }

            // filter4 narrows types "5"/"15" further to entries whose rec index is "0" and whose
            // redeemed bonus is not "0".
            if(filter4.equals("4")  && ( ctList.get(i).getTransactionType().equals("5") || ctList.get(i).getTransactionType().equals("15") )
                                    && ("0".equals(ctList.get(i).getRecIndex())) && !(ctList.get(i).getRedeemBonus().equals("0"))){
                ctListFilter.add(ctList.get(i));
            }

            if(filter5.equals("1")){
                ctListFilter.add(ctList.get(i));
            }
        }

        // A new adapter is set each time instead of updating the old one, so the layout animation
        // replays on the filtered list.
        adapter = new ClubTotalAdapter(getApplicationContext(), ctListFilter);
        AnimatedRecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        recyclerView.scheduleLayoutAnimation();
    }

    @OnClick(R.id.btn_add_friends)
    public void onclickAdd(){
        String refCode = Hawk.get("refCode");
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_invite);
        // A transparent window background leaves only the dialog layout's own cards visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setTitle("  ");

        CardView cardDialog = dialog.findViewById(R.id.card_dialog);
        final TextView inputEdt = dialog.findViewById(R.id.input_edt_1);
        // The referral code from Hawk is shown in the dialog and copied from there by both copy
        // actions.
        inputEdt.setText(refCode);
        final CardView card = dialog.findViewById(R.id.card);

        card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("label",inputEdt.getText().toString());
                clipboard.setPrimaryClip(clip);
                Toasty.normal(getApplicationContext(), "Panoya Kopyalandı").show();

                // The circle's centre is taken from the fab's position, offset 56 px below its
                // bottom edge.
                int x = (int) (fab.getX()+fab.getWidth()/2);
                int y = (int) fab.getY()+fab.getHeight()+56;
                // The card's diagonal as the start radius covers the whole card from any centre
                // near it; for a 300×400 card that is 500.
                int endRadius = (int) Math.hypot(card.getWidth(), card.getHeight());

                // Going from endRadius down to 0 shrinks the circle, so the card disappears. The
                // dialog is dismissed only when the 400 ms animation ends.
                Animator m = ViewAnimationUtils.createCircularReveal(card, x, y, endRadius, 0);
                m.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        card.setVisibility(View.INVISIBLE);
                        dialog.dismiss();
                    }
                });
                m.setDuration(400);
                m.start();
            }
        });

        Button imgCopy = dialog.findViewById(R.id.img_copy);
        imgCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("label",inputEdt.getText().toString());
                clipboard.setPrimaryClip(clip);
                Toasty.normal(getApplicationContext(), "Panoya Kopyalandı").show();

                int x = (int) (fab.getX()+fab.getWidth()/2);
                int y = (int) fab.getY()+fab.getHeight()+56;
                int endRadius = (int) Math.hypot(card.getWidth(), card.getHeight());

                Animator m = ViewAnimationUtils.createCircularReveal(card, x, y, endRadius, 0);
                m.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        card.setVisibility(View.INVISIBLE);
                        dialog.dismiss();
                    }
                });
                m.setDuration(400);
                m.start();
            }
        });

        Button buttonOk = dialog.findViewById(R.id.btn_close);
        buttonOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int x = (int) (fab.getX()+fab.getWidth()/2);
                int y = (int) fab.getY()+fab.getHeight()+56;
                // The close button animates the outer cardDialog instead of the inner card, so the
                // whole dialog body collapses before dismissal.
                int endRadius = (int) Math.hypot(cardDialog.getWidth(), cardDialog.getHeight());

                Animator m = ViewAnimationUtils.createCircularReveal(cardDialog, x, y, endRadius, 0);
                m.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        cardDialog.setVisibility(View.INVISIBLE);
                        dialog.dismiss();
                    }
                });
                m.setDuration(400);
                m.start();
            }
        });
        dialog.show();
    }

    @OnClick(R.id.btn_filters)
    public void onclickFilters(){
        // The current flags are forwarded only when this page was itself opened with extras, so
        // the filter screen can show the selections already in effect.
        if(getIntent().getExtras() !=null) {
            Intent intent = new Intent(getApplicationContext(),ClubTotalFilter.class);
            intent.putExtra("type1",filter1);
            intent.putExtra("type2",filter2);
            intent.putExtra("type3",filter3);
            intent.putExtra("type4",filter4);
            startActivity(intent);
            Animatoo.animateSlideLeft(this);
        }else{
            startActivity(new Intent(getApplicationContext(), ClubTotalFilter.class));
            Animatoo.animateSlideLeft(this);
        }
    }

    @OnClick(R.id.rlt_puan)
    public void onlclickPuanDetail(){
        // Each tap on the points area toggles the tooltip. The tooltip shows the lira value from
        // the header call, or "0 ₺" before it arrives.
        if(status==0) {
            status = 1;
            tooltip = new Tooltip.Builder(txtCoin)
                    .setText(text + " ₺")
                    .setTextColor(Color.parseColor("#ffffff"))
                    .setBackgroundColor(Color.parseColor("#A91C1C1C"))
                    .setCornerRadius(10f)
                    .show();
        }else{
            tooltip.dismiss();
            status=0;
        }
    }

    @OnClick(R.id.fab)
    public void onclcikFab(){
        final AnimatedRecyclerView recyclerView = findViewById(R.id.recycler_view);
        // Scrolls the transaction list back to the first item; the fab is visible only while the
        // app bar is mostly collapsed.
        recyclerView.smoothScrollToPosition(0);
    }

    @OnClick(R.id.back_button)
    public void onback(){
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Back always starts HomeActivity with a slide-right transition instead of returning to
        // whatever screen opened this one.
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
        // The Countly session is stopped before super.onStop(), mirroring onStart.
        Countly.sharedInstance().onStop();
        super.onStop();
    }
}
