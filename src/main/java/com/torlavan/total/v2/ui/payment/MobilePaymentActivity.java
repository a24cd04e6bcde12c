/*
 * Follows one fuel-filling request from waiting to payment. A Timer polls every 3.5 s. Each tick
 * asks the server for the current request id for the stored phone and card number, then asks for
 * that request's filling status, and the status code picks which of three status panels is shown.
 * When the status reaches "0", polling stops and the filling details are loaded into the text
 * fields and kept in tempModel. Paying swaps the request id for a token and passes it to the
 * BEXStarter SDK, and cancelling sends a reject call for the same id. Only onCreate and the
 * refresh button start polling, and cancelTimer stops it on payment, back, stop and destroy.
 */
package com.torlavan.total.v2.ui.payment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatButton;
import android.util.Log;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.bkm.bexandroidsdk.core.BEXPaymentListener;
import com.bkm.bexandroidsdk.core.BEXStarter;
import com.bkm.bexandroidsdk.en.Environment;
import com.bkm.bexandroidsdk.n.bexdomain.PosResult;
import com.blogspot.atifsoftwares.animatoolib.Animatoo;
import com.mlsdev.animatedrv.AnimatedRecyclerView;
import com.torlavan.total.v2.App;
import com.torlavan.total.v2.R;
import com.torlavan.total.v2.adapter.PlatesAdapter;
import com.torlavan.total.v2.model.paymentpojo.BKMPost;
import com.torlavan.total.v2.model.paymentpojo.BKMReject;
import com.torlavan.total.v2.model.paymentpojo.CurrentRequest;
import com.torlavan.total.v2.model.paymentpojo.FillingInfo;
import com.torlavan.total.v2.model.paymentpojo.FillingStatus;
import com.torlavan.total.v2.model.paymentpojo.Plates;
import com.torlavan.total.v2.network.api.PaymentApi;
import com.torlavan.total.v2.ui.main.HomeActivity;
import com.orhanobut.hawk.Hawk;

import es.dmoral.toasty.Toasty;

import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import ly.count.android.sdk.Countly;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MobilePaymentActivity extends AppCompatActivity {

    @BindView(R.id.txt_pay)
    TextView txtPay;
    @BindView(R.id.txt_date)
    TextView txtDate;
    @BindView(R.id.txt_station)
    TextView txtStation;
    @BindView(R.id.txt_pay_type)
    TextView txtPayType;
    @BindView(R.id.txt_plate)
    TextView txtplate;
    @BindView(R.id.txt_lt)
    TextView txtLt;
    @BindView(R.id.txt_prod)
    TextView txtProd;
    @BindView(R.id.btn_payment)
    AppCompatButton payment;
    @BindView(R.id.img_view)
    ImageView img;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.container)
    RelativeLayout container;
    @BindView(R.id.rlt_item_plate)
    RelativeLayout rltItemPlate;
    @BindView(R.id.view_status_1)
    RelativeLayout viewStatus1;
    @BindView(R.id.view_status_2)
    RelativeLayout viewStatus2;
    @BindView(R.id.view_status_3)
    RelativeLayout viewStatus3;
    @BindView(R.id.fab)
    Button fab;
    @BindView(R.id.img_gif)
    LottieAnimationView lottieAnimationView;

    private static final String BKM_API_KEY = "YOUR_BKM_API_KEY";
    /**
     * Null means no polling is running. Every stop path sets it to null and every start creates a
     * new Timer, because a cancelled java.util.Timer cannot schedule again.
     */
    private Timer statusCheckTimer;
    /**
     * Read once in onCreate and sent with every plate-list and current-request call, including
     * those started by the refresh button.
     */
    String cardNo, phone;
    Activity activity;

    /**
     * The last filling-details response. It stays null until fillingInfo succeeds, and while it is
     * null sendCountlyCustomData records no event.
     */
    private FillingInfo tempModel = null;
    private List<String> platesList;
    private PlatesAdapter adapter;
    /**
     * Holds "-1" until the first current-request response arrives, and is overwritten on every
     * poll after that. The pay and cancel calls send it as the request id, so tapping either
     * before the first answer sends "-1".
     */
    private String currentRequestResult = "-1";
    /**
     * Starts at "-1", the code whose branch in fillingStatus shows the first panel, which matches
     * what suitUp shows.
     */
    private String fillingStatusResult = "-1";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mobile_payment);
        // Must follow setContentView, because ButterKnife looks the views up in the inflated
        // layout; every @BindView field is null before this call.
        ButterKnife.bind(this);

        Countly.sharedInstance().recordView("Mobil \u00d6deme Sayfas\u0131");

        activity = this;
        initView();
        // initView needs the action bar. suitUp shows the first panel before any status has
        // arrived.
        suitUp();

        phone = Hawk.get("phone");
        cardNo = Hawk.get("cardNo");
        // Stays visible until a filling-status response or a failure hides it.
        progressBar.setVisibility(View.VISIBLE);


        // Poll the current request status every 3.5 seconds
        statusCheckTimer = new Timer();
        // The task runs on the Timer's own thread. currentRequest only enqueues the call, and
        // Retrofit on Android delivers callbacks on the main thread, so the views are changed
        // there.
        TimerTask statusCheck = new TimerTask() {
            @Override
            public void run() {
                Log.d("TAG", "statusCheckTimer control");
                currentRequest(phone,cardNo);
            }
        };
        // A delay of 0 sends the first poll at once, then one every 3500 ms. Timer.schedule uses
        // fixed delay, so a late tick shifts the ticks after it rather than being made up.
        statusCheckTimer.schedule(statusCheck, 0,3500);

    }

    /**
     * Only warns with a long toast when App.networkStatus reports no connection. The calls that
     * follow are still made.
     */
    private void networkControl() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        if (!App.networkStatus(cm)){
            Toast.makeText(getApplicationContext(),"Ba\u011flant\u0131 Hatas\u0131\n\u0130nternet ayarlar\u0131n\u0131z\u0131 kontrol ederek l\u00fctfen daha sonra tekrar deneyiniz.", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * The shared long toast used when any API call fails or its response cannot be read.
     */
    private void alertService(){
        Toast.makeText(getApplicationContext(),"Sunucu Ba\u011flant\u0131 Hatas\u0131\nSunucu ba\u011flant\u0131 hatas\u0131 ya\u015fanmaktad\u0131r. L\u00fctfen daha sonra tekrar deneyiniz", Toast.LENGTH_LONG).show();
    }

    //region INIT
    private void initView() {
        // Builds a TextView that replaces the action bar title. It copies the current title text,
        // at size 24, in black, with the font loaded from the "pressgothic.otf" asset.
        TextView titletext = new TextView(getApplicationContext());
        titletext.setLayoutParams(new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        titletext.setText(getSupportActionBar().getTitle());
        titletext.setTextSize(24);
        titletext.setTextColor(Color.BLACK);
        titletext.setTypeface(Typeface.createFromAsset(getAssets(), "pressgothic.otf"));
        // Setting DISPLAY_SHOW_CUSTOM alone clears the other display flags and hides the default
        // title. The next two calls turn the up arrow and home display back on.
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(titletext);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        networkControl();
    }

    private void suitUp() {
        // The three panels are shown one at a time, and every branch in fillingStatus that changes
        // them sets all three.
        viewStatus1.setVisibility(View.VISIBLE);
        viewStatus2.setVisibility(View.GONE);
        viewStatus3.setVisibility(View.GONE);
    }
    //endregion

    //region API
    private void plateList(String phone, String cardNo) {
        // Called on every resume. When at least one plate comes back, the plate panel is shown and
        // a new adapter is attached; an empty list leaves the panel as it was.
        PaymentApi paymentApi = App.getNetwork().create(PaymentApi.class);
        Call<Plates> call = paymentApi.getPlatesByCardNoV2(phone, cardNo);
        call.enqueue(new Callback<Plates>() {
            @Override
            public void onResponse(Call<Plates> call, Response<Plates> response) {
                try {
                    if (response.isSuccessful()){
                        // A null body or result throws here and ends in the catch below, which
                        // shows the error toast.
                        platesList = response.body().getResult().getPlates();

                        if (platesList.size() > 0) {
                            rltItemPlate.setVisibility(View.VISIBLE);
                            adapter = new PlatesAdapter(getApplicationContext(), platesList);
                            AnimatedRecyclerView recyclerView = findViewById(R.id.recycler_view);
                            recyclerView.setAdapter(adapter);
                            adapter.notifyDataSetChanged();
                            // Replays the recycler's layout animation each time the list is
                            // reloaded.
                            recyclerView.scheduleLayoutAnimation();
                        }
                    }
                } catch (Exception e){
                    alertService();
                }
            }

            @Override
            public void onFailure(Call<Plates> call, Throwable t) {
                // Only the failure path hides the progress bar here; a successful plate response
                // leaves it alone.
                progressBar.setVisibility(View.GONE);
                alertService();
            }
        });
    }
    
    private void currentRequest(final String phone, String cardNo){
        // Makes the first of two chained calls on each tick. A failure shows a short toast but
        // polling goes on, so an outage shows one toast per tick.
        PaymentApi filling = App.getNetwork().create(PaymentApi.class);
        Call<CurrentRequest> call = filling.getCurrentRequestIdV2(phone, cardNo);
        call.enqueue(new Callback<CurrentRequest>() {
            @Override
            public void onResponse(Call<CurrentRequest> call, Response<CurrentRequest> response) {
                try {
                    if (response.isSuccessful()){
                        // Each tick stores the latest id and passes it on, so the status check
                        // always uses the id from the same tick.
                        currentRequestResult = response.body().getResult().getGetCurrentRequestIdV2Result();
                        fillingStatus(currentRequestResult);
                    }
                } catch (Exception e){
                    alertService();
                }
            }

            @Override
            public void onFailure(Call<CurrentRequest> call, Throwable t) {
                Toasty.normal(getApplicationContext(), "Ba\u011flant\u0131 Hatas\u0131").show();
            }
        });
    }
    
    private void fillingStatus(String reqID){
        PaymentApi fillingstatus = App.getNetwork().create(PaymentApi.class);
        // The second call of a tick, chained from currentRequest with the id that call returned.
        Call<FillingStatus> call = fillingstatus.getFillingStatus(reqID);
        call.enqueue(new Callback<FillingStatus>() {
            @Override
            public void onResponse(Call<FillingStatus> call, Response<FillingStatus> response) {
                try {
                    if (response.isSuccessful()){
                        fillingStatusResult = response.body().getResult().getFillingStatusResult();
                        Log.d("TAG", "statusCheckTimer currentRequest B: " + fillingStatusResult);

                    // "-99" only warns and leaves the panels as they are. "-1" shows the waiting
                    // panel, "1" shows the in-progress panel with an animation, and "0" shows the
                    // final panel and ends polling. Any other code changes no panel.
                    if (fillingStatusResult.equals("-99")) {
                        Toasty.warning(getApplicationContext(), "Ba\u011flant\u0131 hatas\u0131", Toast.LENGTH_SHORT, true).show();
                    } else if (fillingStatusResult.equals("-1")){
                        viewStatus1.setVisibility(View.VISIBLE);
                        viewStatus2.setVisibility(View.GONE);
                        viewStatus3.setVisibility(View.GONE);

                    } else if (fillingStatusResult.equals("1")){
                        viewStatus1.setVisibility(View.GONE);
                        viewStatus2.setVisibility(View.VISIBLE);
                        viewStatus3.setVisibility(View.GONE);

                        // The inner try swallows animation errors, so the panel switch above is
                        // kept. This block runs again on every poll that returns "1".
                        try {
                            lottieAnimationView.setVisibility(View.VISIBLE);
                            img.setVisibility(View.GONE);
                            lottieAnimationView.setAnimation("anim_loading.json");
                            lottieAnimationView.playAnimation();
                        }catch (Exception e){

                        }
                    } else if (fillingStatusResult.equals("0")){
                        viewStatus1.setVisibility(View.GONE);
                        viewStatus2.setVisibility(View.GONE);
                        viewStatus3.setVisibility(View.VISIBLE);

                        // Both the animation and the static image are hidden in the final panel.
                        // The try below repeats this, so they stay hidden even if pauseAnimation
                        // throws.
                        lottieAnimationView.setVisibility(View.GONE);
                        img.setVisibility(View.GONE);

                        try {
                            lottieAnimationView.pauseAnimation();
                            lottieAnimationView.setVisibility(View.GONE);
                            img.setVisibility(View.GONE);
                        }catch (Exception e){
                            lottieAnimationView.setVisibility(View.GONE);
                            img.setVisibility(View.GONE);
                        }

                        // Stops polling with the same steps as cancelTimer, so no further ticks
                        // are scheduled after "0" and the details are requested from this tick.
                        if(statusCheckTimer!=null){
                            statusCheckTimer.cancel();
                            statusCheckTimer.purge();
                            statusCheckTimer = null;
                        }
                        // Details are fetched with the same request id that reported "0".
                        fillingInfo(reqID);
                    }
                         // Runs for every successful response, whatever its code. After an
                         // unsuccessful HTTP response the bar stays visible.
                         progressBar.setVisibility(View.GONE);
                    }

                } catch (Exception e){
                    alertService();
                }
            }

            @Override
            public void onFailure(Call<FillingStatus> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                alertService();
            }
        });
    }

    private void fillingInfo(String reqID){
        PaymentApi fillingstatus = App.getNetwork().create(PaymentApi.class);
        Call<FillingInfo> call = fillingstatus.getFillingInfo(reqID);
        call.enqueue(new Callback<FillingInfo>() {
            @Override
            public void onResponse(Call<FillingInfo> call, Response<FillingInfo> response) {
                try {
                    if (response.isSuccessful()){
                        // Stored before the text fields are filled, so the model is kept for the
                        // analytics event even if a later read below throws.
                        tempModel = response.body();
                        // Each field reads the body again. A null result throws into the catch and
                        // leaves the earlier fields unchanged.
                        txtPay.setText(response.body().getResult().getAmount());
                        txtDate.setText(response.body().getResult().getPaymentDate());
                        txtProd.setText(response.body().getResult().getProduct());
                        txtStation.setText(response.body().getResult().getMerchant());
                        txtplate.setText(response.body().getResult().getPlate());
                        txtLt.setText(response.body().getResult().getQuantity());
                    }

                } catch (Exception e){
                    alertService();
                }
            }

            @Override
            public void onFailure(Call<FillingInfo> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                alertService();
            }
        });
    }

    //endregion


    //region LOGIC
    @OnClick(R.id.btn_refresh)
    public void onclickRefreshButton(){
        // Cancels any running timer first, so two timers never poll at the same time. A new Timer
        // is needed because a cancelled one cannot be reused. After onStop or a payment tap, this
        // is the only way polling starts again.
        progressBar.setVisibility(View.VISIBLE);
        cancelTimer();
        statusCheckTimer = new Timer();
        TimerTask statusCheck = new TimerTask() {
            @Override
            public void run() {
                Log.d("TAG", "statusCheckTimer control");
                currentRequest(phone,cardNo);
            }
        };
        // Uses the same immediate start and 3500 ms period as onCreate.
        statusCheckTimer.schedule(statusCheck, 0,3500);
    }

    /**
     * Shrinks the container toward the fab; revealShow opens the plate screen when the animation
     * ends.
     */
    @OnClick(R.id.fab)
    public void onclickFab(){revealShow(false);}

    @OnClick(R.id.btn_payment)
    public void onclickPayment(){
       // Polling is stopped before the token request, so a later status response cannot switch the
       // views while payment is under way. The button is disabled against repeated taps and
       // re-enabled in BKMPayment, or when the token request fails.
       cancelTimer();
       payment.setEnabled(false);
       payment.setBackgroundResource(R.drawable.bg_passive_login_btn);

        // Sends the current request id, the two app URIs as success and fail addresses, and three
        // fixed string values exactly as given.
        PaymentApi paymentApi = App.getNetwork().create(PaymentApi.class);
        Call<BKMPost> bkmpost = paymentApi.getBKMToken(currentRequestResult,
                "totalmob://success","totalmob://fail",
                "3","7.1.1","Android Apache");
        bkmpost.enqueue(new Callback<BKMPost>() {
            @Override
            public void onResponse(Call<BKMPost> call, Response<BKMPost> response) {
                try {
                    // There is no isSuccessful check. Retrofit returns a null body for an
                    // unsuccessful response, so this chain throws, and the catch turns the button
                    // back on.
                    String token = response.body().getResult().getCreateBKMTokenResult();
                    BKMPayment(token);
                }catch (Exception e){
                    payment.setEnabled(true);
                    payment.setBackgroundResource(R.drawable.bg_login_btn);
                    alertService();
                }
            }

            @Override
            public void onFailure(Call<BKMPost> call, Throwable t) {
                payment.setEnabled(true);
                payment.setBackgroundResource(R.drawable.bg_login_btn);
                alertService();
            }
        });
    }
    //endregion

    //region BKM
    private void BKMPayment(String token){

        // Reached only once a token was read. If the token call fails, the button is re-enabled
        // there; polling stays stopped until refresh.
        payment.setEnabled(true);
        payment.setBackgroundResource(R.drawable.bg_login_btn);

        try {
            // Starts the SDK in the PROD environment with the token. The listener below receives
            // the outcome.
            BEXStarter.startSDKForPayment(this,  Environment.PROD, token, new BEXPaymentListener() {
                @Override
                public void onSuccess(PosResult posResult) {
                   // Shows the success dialog after 1500 ms, using a Handler bound to the looper
                   // of the thread that calls onSuccess.
                   new Handler().postDelayed(() -> onSuccesBKM(), 1500L);
                }

                @Override
                public void onCancelled() {
                    // Cancel and failure only show a toast. The button was already re-enabled, so
                    // the user can tap pay again. On failure the toast shows the SDK's message
                    // followed by its code.
                    Toasty.normal(getApplicationContext(), "\u0130\u015flemi \u0130ptal Ettiniz").show();
                }

                @Override
                public void onFailure(int i, String s) {
                    Toasty.normal(getApplicationContext(), s+"\n"+i).show();
                }
            });
        }catch (Exception e){
            // Only catches exceptions thrown while the SDK is being started, not outcomes reported
            // later to the listener.
            alertService();
        }
    }

    private void onSuccesBKM(){
        // Builds the success dialog over a transparent window background.
        final Dialog mDialog = new Dialog(this);
        mDialog.setContentView(R.layout.dialog_payment_succes);
        mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The analytics event is sent while the dialog is built, before it is shown.
        mDialog.setTitle("  "); sendCountlyCustomData();

        TextView textView1 = mDialog.findViewById(R.id.item_title);
        textView1.setTypeface(Typeface.createFromAsset(getApplicationContext().getAssets(), "pressgothic.otf"));

        Button dialogButton = mDialog.findViewById(R.id.btn_close);
        // Closing the dialog starts HomeActivity on top; this activity is not finished here.
        dialogButton.setOnClickListener(view -> {
            mDialog.dismiss();
            startActivity(new Intent(getApplicationContext(), HomeActivity.class));
        });

        mDialog.show();
    }

    private void sendCountlyCustomData() {
        // Records one "Mobil Ödeme" event with five segment values read from tempModel. Nothing is
        // sent if the details never arrived, and any exception is swallowed so analytics cannot
        // stop the dialog.
        try {
            if(tempModel!=null){
                HashMap<String, String> segment = new HashMap<>();
                segment.put("Akaryak\u0131t Al\u0131nan \u0130stasyon Kanopi Ad\u0131",
                        tempModel.getResult().getMerchantId());
                segment.put("Akaryak\u0131t \u00dcr\u00fcn Ad\u0131",
                        tempModel.getResult().getProduct());
                segment.put("Akaryak\u0131t Al\u0131m Tarihi",
                        tempModel.getResult().getPaymentDate());
                segment.put("Akaryak\u0131t Tutar\u0131 (TL)",
                        tempModel.getResult().getAmount());
                segment.put("Akaryak\u0131t Miktar\u0131 (LT)",
                        tempModel.getResult().getQuantity());

                // Records the event with a count of 1 and the segment map built above.
                Countly.sharedInstance().recordEvent("Mobil \u00d6deme",segment, 1);
            }
        } catch (Exception e){

        }
    }
    //endregion

    //region CANCEL TIMER
    private void cancelTimer() {
        // cancel stops future ticks, purge drops cancelled tasks from the queue, and null marks
        // polling as stopped. Calling this when polling is already stopped does nothing.
        if (statusCheckTimer != null) {
            statusCheckTimer.cancel();
            statusCheckTimer.purge();
            statusCheckTimer = null;
        }
    }
    //endregion


    //region ANIMATIONS
    private void revealShow(boolean state) {

        // The circle is centred on the fab's horizontal middle, 56 px below its bottom edge. The
        // radius is the container's diagonal, so it covers the whole container from any point
        // inside it. For example, 1080×1920 gives hypot ≈ 2202.9, which truncates to 2202.
        int radiusX = container.getWidth();
        int radiusY = container.getHeight();
        final int cx = (int) (fab.getX() + (fab.getWidth() / 2));
        final int cy = (int) fab.getY() + fab.getHeight() + 56;
        int finalRadius = (int) Math.hypot(radiusX, radiusY);

        if (state) {
            // Grows from 0 to full size. The container is made visible before the animation
            // starts, so the growth can be seen.
            Animator revealAnimator = ViewAnimationUtils.createCircularReveal(container, cx, cy, 0, finalRadius);
            container.setVisibility(View.VISIBLE);
            revealAnimator.setDuration(400);
            revealAnimator.start();
        } else {
            // Shrinks from full size to 0. The container is hidden only when the animation ends,
            // and then the plate screen is opened.
            Animator revealAnimator = ViewAnimationUtils.createCircularReveal(container, cx, cy, finalRadius, 0);

            revealAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    container.setVisibility(View.INVISIBLE);
                    startActivity(new Intent(getApplicationContext(), MobilePaymentPlate.class));
                }
            });
            revealAnimator.setDuration(400);
            revealAnimator.start();
        }
    }
    //endregion


    @OnClick(R.id.btn_payment_cancel)
    public void onclickPaymentCancel(){
        // Sends a reject call for the current request id. A result of -1 keeps the user here with
        // a failure toast. Any other value shows an info toast and goes home through
        // onBackPressed. A null result does nothing, and a null body throws into the catch.
        PaymentApi csl = App.getNetwork().create(PaymentApi.class);
        Call<BKMReject> canceling = csl.getBKMReject(currentRequestResult);
        canceling.enqueue(new Callback<BKMReject>() {
            @Override
            public void onResponse(Call<BKMReject> call, Response<BKMReject> response) {
                try {
                    if (response.body().getResult()!=null){
                        if (response.body().getResult().getPaymentRejectedResult()==-1){
                            Toasty.normal(getApplicationContext(), "\u0130ptal \u0130\u015flemi Ba\u015far\u0131s\u0131z").show();
                        }  else {
                            Toasty.normal(getApplicationContext(), "\u00d6demenizi istasyonda nakit veya kredi kart\u0131 ile ger\u00e7ekle\u015ftirebilirsiniz.").show();
                            onBackPressed();
                        }
                    }
                }catch (Exception e){
                    alertService();
                }
            }

            @Override
            public void onFailure(Call<BKMReject> call, Throwable t) {
                alertService();
            }
        });
    }



    @Override
    public boolean onSupportNavigateUp() {
        // Sends the up arrow through onBackPressed so both paths go home the same way. Returning
        // true marks the event as handled.
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        // super is not called, so this activity is not finished. Polling is stopped first, then
        // HomeActivity is started with a slide-right transition.
        cancelTimer();
        startActivity(new Intent(getApplicationContext(), HomeActivity.class));
        Animatoo.animateSlideRight(this);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first one after onCreate, so the plate list is
        // reloaded each time the screen returns.
        plateList(phone, cardNo);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Expands the container again after revealShow(false) hid it before leaving. onResume
        // follows and requests the plate list a second time. Polling is not restarted here.
        revealShow(true);
        plateList(phone, cardNo);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops polling whenever the screen is no longer visible. It starts again only from the
        // refresh button.
        cancelTimer();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Repeats the stop for destruction; it does nothing if polling is already stopped.
        cancelTimer();
    }
}
