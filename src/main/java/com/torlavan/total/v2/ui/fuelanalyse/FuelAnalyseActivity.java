/*
 * Shows a monthly fuel analysis screen. On creation it shows a progress dialog, sets the current
 * month and requests that month's fuel transactions for the stored card number and phone. A
 * non-empty response fills the list and, two seconds later, shows the litre or the lira tab
 * according to pos. An empty or failed response shows a message and zero totals. The LT and TL
 * buttons and the month picker reuse loadFragment and loadData, and the floating button plays a
 * shrinking circular reveal before opening AddFuelActivity, which onRestart reverses; the chosen
 * month, the year and the four totals are public statics open to any class.
 */
package com.torlavan.total.v2.ui.fuelanalyse;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.blogspot.atifsoftwares.animatoolib.Animatoo;
import com.torlavan.total.v2.App;
import com.torlavan.total.v2.R;
import com.torlavan.total.v2.adapter.FuelAnalyseAdapter;
import com.torlavan.total.v2.model.fuelpojo.FuelAnalysis;
import com.torlavan.total.v2.network.api.CustumerApi;
import com.torlavan.total.v2.ui.dialog.MonthYearPickerDialog;
import com.torlavan.total.v2.ui.fuelanalyse.fragment.FragmentFuelTab0;
import com.torlavan.total.v2.ui.fuelanalyse.fragment.FragmentFuelTab1;
import com.torlavan.total.v2.ui.fuelanalyse.fragment.FragmentFuelTab2;
import com.torlavan.total.v2.ui.main.HomeActivity;
import com.orhanobut.hawk.Hawk;

import es.dmoral.toasty.Toasty;

import java.util.Calendar;
import java.util.List;
import java.util.Objects;

import ly.count.android.sdk.Countly;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FuelAnalyseActivity extends AppCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rootLayout)
    CoordinatorLayout rootView;
    @BindView(R.id.toolbar_layout)
    CollapsingToolbarLayout collapsingToolbar;
    @BindView(R.id.app_bar)
    AppBarLayout appBarLayout;
    @BindView(R.id.title_mounth)
    TextView titleMounth;
    @BindView(R.id.fab)
    FloatingActionButton fab;
    @BindView(R.id.btn_lt)
    Button btnLt;
    @BindView(R.id.btn_tl)
    Button btnTl;
    private RecyclerView recyclerView;
    private FuelAnalyseAdapter adapter;

    /**
     * Assigned in globalView; being static, other classes can write to these labels without a
     * reference to this activity.
     */
    public static TextView txt_rlt_lt, txt_rlt2_lt, txt_input_type1, txt_input_type2;
    Dialog dialog;
    /**
     * The defaults are overwritten by getDateTime during onCreate and again by each month picked.
     */
    public static int fuelYears = 2020, fuelMounth = 1;
    /**
     * loadData sets all four to zero before each request and nothing in this class adds to them,
     * so loadFragment shows whatever other code has stored, truncated to int.
     */
    public static float totalsLT = 0, othersLT = 0, totalsTL = 0, othersTL = 0;
    /**
     * pos is 0 while litres are shown and 1 while lira are shown; loadFragment sets it and the
     * response handler reads it to keep the same unit after a reload.
     */
    int yil, ay, gun, pos = 0, years;
    /**
     * Index 0 is empty so 1-based month numbers index directly, e.g. 3 gives "Mart".
     */
    String[] calender = {"", "Ocak", "Şubat", "Mart", "Nisan", "Mayıs", "Haziran", "Temmuz", "Ağustos", "Eylül", "Ekim", "Kasım", "Aralık"};
    /**
     * Two-digit month string sent to the API, e.g. "03" for March or "11" for November.
     */
    String mo = "";
    List<FuelAnalysis.FuelAnalysisTransaction> listFuel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fuel_analyse);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        // The dialog is shown before the request starts, and initCollapsingToolbar fills mo,
        // fuelYears and the label fields that initializeViewsAdapter and the response handlers
        // then use.
        customDialog();
        initCollapsingToolbar();
        initializeViewsAdapter();
        Countly.sharedInstance().recordView("Yakıt Analizi Sayfası");
    }

    private void initCollapsingToolbar() {

        // Throws if there is no action bar, so setSupportActionBar must run first.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // getDateTime must run before loadData reads mo, and globalView before loadFragment writes
        // into the label fields.
        getDateTime();
        globalView();
        // Tab0 fills the frame while the first request runs, in litre mode with totals at zero.
        loadFragment(new FragmentFuelTab0(), 0);
        collapsingToolbar.setTitle(" ");
        appBarLayout.setExpanded(true);
        // hiding & showing the title when toolbar expanded & collapsed
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            boolean isShow = false;
            int scrollRange = -1;

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                Log.d("TAG", "onOffsetChanged: " + verticalOffset);
                // The total scroll range is read once, on the first callback, and reused.
                if (scrollRange == -1) {
                    scrollRange = appBarLayout.getTotalScrollRange();
                }
                // The offset runs from 0 when expanded to minus the range when collapsed; with a
                // range of 300 and an offset of -300 the sum is 0, so the title appears only when
                // fully collapsed, and isShow makes the title reset happen once per expand rather
                // than on every scroll step.
                if (scrollRange + verticalOffset == 0) {
                    collapsingToolbar.setTitle("YAKIT ANALİZİ");
                    collapsingToolbar.setExpandedTitleTextAppearance(R.style.CollapsedAppBar);
                    collapsingToolbar.setCollapsedTitleTextAppearance(R.style.CollapsedAppBar);
                    isShow = true;
                } else if (isShow) {
                    collapsingToolbar.setTitle(" ");
                    isShow = false;

                }

            }

        });
    }

    private void getDateTime() {
        Calendar calendar = Calendar.getInstance();
        yil = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so March comes back as 2 and becomes 3, matching the
        // calender array and the padded API month "03".
        ay = calendar.get(Calendar.MONTH);
        ay = ay + 1;
        fuelYears = yil;
        fuelMounth = ay;
        gun = calendar.get(Calendar.DAY_OF_MONTH);
        if (ay < 10) {
            mo = "0" + ay;
        } else {
            mo = String.valueOf(ay);
        }

        titleMounth.setText(String.format("%s %s", calender[ay], String.valueOf(yil)));
    }

    private void globalView() {
        txt_rlt_lt = findViewById(R.id.txt_rlt_lt);
        txt_rlt2_lt = findViewById(R.id.txt_rlt2_lt);
        txt_input_type1 = findViewById(R.id.txt_input_type1);
        txt_input_type1.setText(" LT ");
        txt_input_type2 = findViewById(R.id.txt_input_type2);
        txt_input_type2.setText(" LT ");
    }


    private void disableScroll() {

        AppBarLayout.LayoutParams params =
                (AppBarLayout.LayoutParams) collapsingToolbar.getLayoutParams();
        // Zero flags pin the toolbar so it no longer collapses; used when the month has no data.
        params.setScrollFlags(0);
        collapsingToolbar.setLayoutParams(params);
    }

    private void enableScroll() {

        AppBarLayout.LayoutParams params =
                (AppBarLayout.LayoutParams) collapsingToolbar.getLayoutParams();
        // Scroll away with the content but stop at the collapsed toolbar height.
        params.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED);
        collapsingToolbar.setLayoutParams(params);

    }

    // shows the given fragment and switches the totals and the LT/TL buttons to the chosen unit
    private void loadFragment(Fragment fragment, int po) {

        // Any po other than 0 or 1 only swaps the fragment and leaves the labels, buttons and pos
        // unchanged.
        if (po == 0) {
            txt_input_type1.setText(" LT ");
            txt_input_type2.setText(" LT ");
            txt_rlt_lt.setText(String.valueOf((int) totalsLT));
            txt_rlt2_lt.setText(String.valueOf((int) othersLT));
            pos = 0;
            btnLt.setBackgroundResource(R.drawable.bg_login_btn);
            btnTl.setBackgroundResource(R.drawable.bg_dark_background);
            btnLt.setTypeface(btnLt.getTypeface(), Typeface.BOLD);
            btnTl.setTypeface(btnLt.getTypeface(), Typeface.NORMAL);
        } else if (po == 1) {
            txt_input_type1.setText(" ₺ ");
            txt_input_type2.setText(" ₺ ");
            txt_rlt_lt.setText(String.valueOf((int) totalsTL));
            txt_rlt2_lt.setText(String.valueOf((int) othersTL));
            pos = 1;
            btnTl.setBackgroundResource(R.drawable.bg_login_btn);
            btnLt.setBackgroundResource(R.drawable.bg_dark_background);
            btnTl.setTypeface(btnLt.getTypeface(), Typeface.BOLD);
            btnLt.setTypeface(btnLt.getTypeface(), Typeface.NORMAL);
        }
        // replace drops whatever fragment is currently in R.id.frame. A load that ends after the
        // screen was left still swaps it; a recreated screen loads its month anew in onCreate.
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        ft.replace(R.id.frame, fragment);
        ft.commitAllowingStateLoss();

    }

    private void initializeViewsAdapter() {
        loadData(mo, fuelYears);
    }

    private void customDialog() {
        // Each call builds and shows a new full-screen dialog with a transparent window and
        // replaces the field, so the response handlers dismiss whichever dialog the field holds at
        // that moment.
        dialog = new Dialog(FuelAnalyseActivity.this, android.R.style.Theme_Light);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_progress);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        LottieAnimationView lottie = dialog.findViewById(R.id.img_gif);
        lottie.setAnimation("load.json");
        lottie.playAnimation();
        dialog.show();
    }


    private void loadData(String mouth, int year) {
        // Cleared before the request so a month without data, or a failed request, shows zeros
        // rather than the previous month's figures.
        totalsLT = 0;
        othersLT = 0;
        totalsTL = 0;
        othersTL = 0;
        String cardNo = Hawk.get("cardNo");
        String phone = Hawk.get("phone");
        // The call is queued asynchronously; Retrofit on Android runs these callbacks on the main
        // thread, which the view updates below need.
        App.getNetwork().create(CustumerApi.class).getFuel(cardNo, phone, year, mouth).enqueue(new Callback<FuelAnalysis>() {
            @SuppressLint("WrongConstant")
            @Override
            public void onResponse(Call<FuelAnalysis> call, Response<FuelAnalysis> response) {
                try {
                    // The data branch needs a body and a non-null, non-empty transaction list; a
                    // null result object throws here and lands in the catch block.
                    if (response.body() != null && response.body().getResult().getFuelAnalysisTransactions() != null && response.body().getResult().getFuelAnalysisTransactions().size() > 0) {
                        listFuel = response.body().getResult().getFuelAnalysisTransactions();
                        // A new adapter is built for each month with data instead of refilling the
                        // old one.
                        adapter = new FuelAnalyseAdapter(getApplicationContext(), listFuel);
                        recyclerView = findViewById(R.id.recycler_view);
                        recyclerView.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                        recyclerView.scheduleLayoutAnimation();
                        enableScroll();
                        // The dialog stays up for 2000 ms after the list is set; then the tab for
                        // the current pos is loaded, so a user viewing lira stays on lira across
                        // month changes.
                        new Handler().postDelayed(() -> {
                            dialog.dismiss();
                            if (pos == 0) {
                                txt_input_type1.setText(" LT ");
                                txt_input_type2.setText(" LT ");
                                txt_rlt_lt.setText(String.valueOf((int) totalsLT));
                                txt_rlt2_lt.setText(String.valueOf((int) othersLT));
                                loadFragment(new FragmentFuelTab1(), 0);
                            } else {
                                txt_input_type1.setText(" ₺ ");
                                txt_input_type2.setText(" ₺ ");
                                txt_rlt_lt.setText(String.valueOf((int) totalsTL));
                                txt_rlt2_lt.setText(String.valueOf((int) othersTL));
                                loadFragment(new FragmentFuelTab2(), 1);
                            }
                        }, 2000);

                    } else {
                        // With no data, scrolling is locked, any list from an earlier month is
                        // emptied, the totals read "0", and po 0 sends the view back to litre
                        // mode.
                        disableScroll();
                        dialog.dismiss();
                        Toasty.normal(getApplicationContext(), "Bu Aya Ait Yakıt Tüketim Verisi Bulunmamaktadır").show();
                        // listFuel and adapter are only ever assigned together, so adapter is set
                        // whenever listFuel is.
                        if (listFuel != null) {
                            listFuel.clear();
                            listFuel.remove(listFuel);
                            adapter.notifyDataSetChanged();
                        }
                        if (pos == 0) {
                            txt_input_type1.setText(" LT ");
                            txt_input_type2.setText(" LT ");
                            txt_rlt_lt.setText("0");
                            txt_rlt2_lt.setText("0");

                        } else {
                            txt_input_type1.setText(" ₺ ");
                            txt_input_type2.setText(" ₺ ");
                            txt_rlt_lt.setText("0");
                            txt_rlt2_lt.setText("0");
                        }
                        loadFragment(new FragmentFuelTab1(), 0);

                    }
                } catch (Exception io) {
                    dialog.dismiss();
                    Toasty.normal(getApplicationContext(), getString(R.string.tv_error)).show();
                    loadFragment(new FragmentFuelTab1(), 0);
                }
            }

            @Override
            public void onFailure(Call<FuelAnalysis> call, Throwable e) {
                dialog.dismiss();
                Toasty.normal(getApplicationContext(), getString(R.string.tv_error)).show();
                loadFragment(new FragmentFuelTab1(), 0);
            }
        });
    }


    private void revealShow(boolean show) {
        int x = rootView.getWidth();
        int y = rootView.getHeight();
        int startRadius = 0;
        // The radius reaches the far corner of the root view, e.g. 1080 by 1920 gives 2202.
        int endRadius = (int) Math.hypot(x, y);

        int fabX = (int) (fab.getX() + fab.getWidth() / 2);
        // The circle is centred on the button's horizontal middle, 56 px below its bottom edge.
        int fabY = (int) fab.getY() + fab.getHeight() + 56;

        if (show) {
            Animator revealAnimator = ViewAnimationUtils.createCircularReveal(rootView, fabX, fabY, startRadius, endRadius);
            rootView.setVisibility(View.VISIBLE);

            revealAnimator.setDuration(400);
            revealAnimator.start();
        } else {
            // The circle shrinks from full size to nothing; the root is then hidden and
            // AddFuelActivity opened, and the root stays invisible until onRestart calls
            // revealShow(true).
            Animator anim = ViewAnimationUtils.createCircularReveal(rootView, fabX, fabY, endRadius, startRadius);
            anim.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    rootView.setVisibility(View.INVISIBLE);
                    Intent intent = new Intent(getApplicationContext(), AddFuelActivity.class);
                    startActivity(intent);
                }
            });
            anim.setDuration(400);
            anim.start();
        }
    }

    @OnClick(R.id.fab)
    public void onclickFab() {
        revealShow(false);
    }

    @OnClick(R.id.btn_lt)
    public void onclickLT() {
        loadFragment(new FragmentFuelTab1(), 0);
    }

    @OnClick(R.id.btn_tl)
    public void onclickTL() {
        loadFragment(new FragmentFuelTab2(), 1);
    }

    @OnClick({R.id.onclick, R.id.title_mounth, R.id.icon_mounth_sellecet})
    public void onclickMounth() {
        MonthYearPickerDialog pd = new MonthYearPickerDialog();
        // The picker's month is used as 1-based, both for the calender index and for the same zero
        // padding as getDateTime.
        pd.setListener((view, year, month, dayOfMonth) -> {
            if (month < 10) {
                mo = "0" + month;
            } else {
                mo = String.valueOf(month);
            }
            fuelYears = year;
            fuelMounth = month;
            titleMounth.setText(String.format("%s %s", calender[month], String.valueOf(year)));
            // A new progress dialog covers the reload, and loadData resets the totals before
            // requesting the new month.
            customDialog();
            loadData(mo, fuelYears);
        });
        pd.show(getSupportFragmentManager(), "MonthYearPickerDialog");
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back and up both open HomeActivity with a slide animation
        // instead of just finishing this screen.
        startActivity(new Intent(getApplicationContext(), HomeActivity.class));
        Animatoo.animateSlideRight(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        Log.d("lifecycle", "onStart invoked");
        // Countly's view tracking begins here and ends in onStop.
        Countly.sharedInstance().onStart(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.d("lifecycle", "onResume invoked");
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.d("lifecycle", "onPause invoked");
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // On returning to this screen, for example from AddFuelActivity, the root view hidden by
        // the closing reveal grows back into view.
        revealShow(true);
    }

    @Override
    protected void onStop() {
        super.onStop();
        Countly.sharedInstance().onStop();
    }
}
