/*
 * Lists a card holder's vehicle plates and lets the user add one. onCreate sets up the
 * RecyclerView and adapter, reads phone and cardNo from Hawk storage, and requests the plate list;
 * the response replaces platesList and is passed to the adapter. Adding a plate goes through a
 * dialog that checks the typed plate and sends it with the same phone and cardNo. On success it
 * reloads the list from the server. platesList stays null until the first list request succeeds,
 * and until then the add button shows a toast instead of the dialog.
 */
package com.torlavan.total.v2.ui.payment;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torlavan.total.v2.App;
import com.torlavan.total.v2.R;
import com.torlavan.total.v2.adapter.PlateListAdapter;
import com.torlavan.total.v2.model.paymentpojo.Plates;
import com.torlavan.total.v2.network.api.PaymentApi;
import com.orhanobut.hawk.Hawk;

import es.dmoral.toasty.Toasty;

import java.util.List;

import ly.count.android.sdk.Countly;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MobilePaymentPlate extends AppCompatActivity {

    @BindView(R.id.recycler_payment_plate)
    RecyclerView recyclerViewPlate;


    Activity activity;
    private List<String> platesList;
    private PlateListAdapter adapter;

    /**
     * Read once in onCreate and reused by both the list request and the insert request.
     */
    String phone, cardNo;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mobile_payment_plate);
        ButterKnife.bind(this);
        activity = this;
        // The adapter must exist before plateList runs, because that request's callback hands its
        // result straight to the adapter.
        suitUp();
        phone = Hawk.get("phone");
        cardNo = Hawk.get("cardNo");
        plateList(phone, cardNo);

        // Records this screen in Countly analytics under a fixed view name.
        Countly.sharedInstance().recordView("Plakalarım Sayfası");
    }

    private void suitUp() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerViewPlate.setLayoutManager(linearLayoutManager);
        recyclerViewPlate.setHasFixedSize(true);
        adapter = new PlateListAdapter(getApplicationContext());
        recyclerViewPlate.setAdapter(adapter);
    }

    private void plateList(String phone, String cardNo) {
        // The call runs asynchronously, and Retrofit on Android delivers callbacks on the main
        // thread, so the adapter and toasts can be touched directly.
        App.getNetwork().create(PaymentApi.class).getPlatesByCardNoV2(phone, cardNo).enqueue(new Callback<Plates>() {
            @Override
            public void onResponse(Call<Plates> call, Response<Plates> response) {
                // A non-successful status shows a toast and leaves platesList and the adapter as
                // they were.
                if (response.isSuccessful()) {
                    // platesList now holds the server's list, so later size checks in
                    // onclikcAddPlates count the plates the server returned.
                    platesList = response.body().getResult().getPlates();
                    adapter.setPlatesList(platesList);
                } else {
                    Toasty.normal(getApplicationContext(), "Bağlantı Hatası").show();
                }
            }

            @Override
            public void onFailure(Call<Plates> call, Throwable t) {
                Toasty.normal(getApplicationContext(), "Bağlantı Hatası").show();
            }
        });
    }

    private void addPlates(String phone, String cardNo, String plates) {
        // The insert call also answers with Plates, but only its response message is used.
        App.getNetwork().create(PaymentApi.class).getInsertPlateV2(phone, cardNo, plates).enqueue(new Callback<Plates>() {
            @Override
            public void onResponse(Call<Plates> call, Response<Plates> response) {
                try {
                    if (response.isSuccessful()) {
                        Toasty.normal(getApplicationContext(), response.body().getResult().getResponseMessage()).show();
                        platesList.remove(platesList);
                        platesList.clear();
                        // The list is fetched again, so the newly inserted plate comes from the
                        // server rather than being added locally.
                        plateList(MobilePaymentPlate.this.phone, cardNo);
                    } else {
                        Toasty.normal(getApplicationContext(), "Bağlantı Hatası").show();
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure(Call<Plates> call, Throwable t) {
                Toasty.normal(getApplicationContext(), "Bağlantı Hatası").show();
            }
        });
    }





    @OnClick(R.id.add_plates)
    public void onclikcAddPlates() {

        // The dialog opens only when the list has loaded and holds 0 to 2 plates. With 3 or more
        // plates, or before the first load, the toast is shown instead.
        if (platesList != null && platesList.size() < 3) {
            final Dialog plateDialog = new Dialog(this);
            plateDialog.setContentView(R.layout.dialog_plate);
            // A transparent window background lets the dialog layout's own shape show through.
            plateDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            plateDialog.setTitle("  ");
            final TextInputLayout textInputLayout = plateDialog.findViewById(R.id.input_edt_1);
            textInputLayout.setHint("Eklemek istediğiniz araç plakasını yazınız.");
            textInputLayout.setDefaultHintTextColor(ColorStateList.valueOf(Color.parseColor("#000000")));
            final EditText edt = plateDialog.findViewById(R.id.input_edt_item);
            Button button = plateDialog.findViewById(R.id.btn_close);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The whole text must match: a code from 01 to 81, then one letter with 4–5
                    // digits, two letters with 3–4 digits, or three letters with 2–3 digits,
                    // uppercase only. For example, 34AB123 passes (34, AB, 123), 82A1234 fails on
                    // the code, and 34ab123 fails on the lowercase letters.
                    if (!edt.getText().toString().matches("(0[1-9]|[1-7][0-9]|8[01])(([A-Z])(\\d{4,5})|([A-Z]{2})(\\d{3,4})|([A-Z]{3})(\\d{2,3}))")) {
                        // On a mismatch the dialog stays open and the field is tinted red with an
                        // error, so the user can correct the text.
                        edt.getBackground().setColorFilter(Color.RED, PorterDuff.Mode.SRC_ATOP);
                        edt.setError("Plaka Formatı Uyumsuz");

                    } else {
                        addPlates(phone, cardNo, edt.getText().toString());
                        // The dialog is dismissed as soon as the request is queued; the result
                        // arrives later as a toast and a list reload.
                        plateDialog.dismiss();
                    }
                }
            });
            plateDialog.show();
        } else {
            Toasty.normal(getApplicationContext(), "Bir araca ait maksimum 3 adet plaka girebilirsiniz").show();
        }
    }

    @OnClick(R.id.btn_close)
    public void onclickClose() {
        // This handler is bound to the btn_close in the activity's own layout. The dialog's button
        // with the same id lives in a separate window and has its own listener.
        onBackPressed();
    }

    @Override
    public void onStart()
    {
        super.onStart();
        // Countly's session for this screen starts and stops together with the activity.
        Countly.sharedInstance().onStart(this);
    }
    @Override
    public void onStop()
    {
        Countly.sharedInstance().onStop();
        super.onStop();
    }
}
