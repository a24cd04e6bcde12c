/*
 * Lets a card holder donate loyalty points from their balance, entered either as points or as TL,
 * or donate the whole balance. onCreate binds the views, reads the card number and phone from
 * Hawk, starts the asynchronous balance request that fills maxBonus and maxTL, and wires the
 * listeners. The text watchers and checkbox listeners share viewState, the two balances and the
 * donate button's enabled state, and convert between units at 0.0144 TL per point. onclickDonate
 * always passes an amount in points to fetchDonate, which opens the success screen when the server
 * accepts it.
 */
package com.torlavan.total.v2.ui.main.donate;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatTextView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.blogspot.atifsoftwares.animatoolib.Animatoo;
import com.torlavan.total.v2.App;
import com.torlavan.total.v2.R;
import com.torlavan.total.v2.model.DonateRequest;
import com.torlavan.total.v2.model.clubtotalpojo.ClubTotalHeader;
import com.torlavan.total.v2.network.api.CustumerApi;
import com.torlavan.total.v2.network.api.PaymentApi;
import com.orhanobut.hawk.Hawk;

import es.dmoral.toasty.Toasty;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import ly.count.android.sdk.Countly;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Every view field below is null until ButterKnife.bind in onCreate fills it through
 * DonateActivity_ViewBinding, so nothing may touch them before that call.
 */
public class DonateActivity extends AppCompatActivity {

    ImageView btnClose;

    AppCompatTextView tvBonusPoint;

    AppCompatTextView tvBonusTl;

    EditText edtPoint;

    EditText edtPrice;

    LinearLayout lnr3;

    LinearLayout lnr4;

    Button point;

    Button price;

    AppCompatButton btnDonate;

    /**
     * viewTxt shows the entered amount converted to the other unit, or the full balance's
     * equivalent when cb2 is checked; viewTxt2 labels which unit that is.
     */
    TextView viewTxt;
    TextView viewTxt2;

    /**
     * Shows the balance in the active unit as a hint after a mode switch, and as text when cb2
     * selects the whole balance.
     */
    TextView view_from5;

    /**
     * cb0 and cb1 mean a custom amount in point and TL mode, and cb2 means the whole balance;
     * checking either side unchecks the other, and onclickDonate reads only the box of the current
     * mode.
     */
    CheckBox cb0;
    CheckBox cb1;
    CheckBox cb2;

    /**
     * 0 means points are typed into edtPoint; 1 means TL is typed into edtPrice. maxBonus and maxTL
     * stay 0 until the header arrives, so every positive entry fails the balance check until then.
     */
    int viewState = 0;
    double maxBonus = 0;
    double maxTL = 0;
    /**
     * Read from Hawk in onCreate and sent with both the balance request and the donation.
     */
    String cardNo, phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_donate);
        // Binding has to come before loadHeader and suitUp, since both use the view fields.
        ButterKnife.bind(this);
        Countly.sharedInstance().recordView("Bağış Sayfası");
        cardNo = Hawk.get("cardNo");
        phone = Hawk.get("phone");
        // The reply arrives later through Retrofit's callback, so suitUp runs while both balances
        // are still 0.
        loadHeader();
        suitUp();
    }

    /**
     * Fills maxBonus and maxTL from the header reply and shows them; a successful reply without
     * customer bonus leaves both at 0 with no message, while a null body, a parse error or a
     * network failure shows the generic error toast.
     */
    private void loadHeader() {
        App.getNetwork().create(CustumerApi.class).getClubTotalHeader(phone, cardNo).enqueue(new Callback<ClubTotalHeader>() {
            @Override
            public void onResponse(Call<ClubTotalHeader> call, Response<ClubTotalHeader> response) {
                try {
                    if (response.isSuccessful()) {
                        if (response.body().getResult().getCustomerBonus() != null) {
                            // Commas are swapped for dots so a value sent as "125,50" parses as
                            // 125.5.
                            maxBonus = Double.parseDouble(response.body().getResult().getCustomerBonus().getNetBonusPoint().replace(",", "."));
                            maxTL = Double.parseDouble(response.body().getResult().getCustomerBonus().getNetBonusTl().replace(",", "."));
                            tvBonusPoint.setText(decimalFormat(maxBonus));
                            tvBonusTl.setText(decimalFormat(maxTL) + " ₺");
                        }
                    }
                } catch (Exception e) {
                    Toasty.normal(DonateActivity.this.getApplicationContext(), getString(R.string.tv_error)).show();
                }
            }

            @Override
            public void onFailure(Call<ClubTotalHeader> call, Throwable t) {
                Toasty.normal(DonateActivity.this.getApplicationContext(), getString(R.string.tv_error)).show();
            }
        });
    }

    /**
     * Sends a donation of amount points for cardNo after rounding to two decimals; a 2xx reply
     * opens the success screen, anything else shows the error toast.
     */
    private void fetchDonate(double amount) {
        // String.format follows the default locale and may write a decimal comma, hence the
        // replace; for example 694.4444 becomes "694.44" or "694,44" and then 694.44.
        amount = Double.parseDouble(String.format("%.2f", amount).replace(",", "."));
        DonateRequest donateRequest = new DonateRequest();
        donateRequest.setCardNo(cardNo);
        donateRequest.setBonus(amount);

        App.getNetwork().create(PaymentApi.class).getDonate(donateRequest).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.isSuccessful()) {
                        navigate();
                    } else {
                        Toasty.normal(DonateActivity.this.getApplicationContext(), getString(R.string.tv_error)).show();
                    }
                } catch (Exception e) {
                    Toasty.normal(DonateActivity.this.getApplicationContext(), getString(R.string.tv_error)).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Toasty.normal(DonateActivity.this.getApplicationContext(), getString(R.string.tv_error)).show();
            }
        });
    }

    /**
     * Opens the success screen with Animatoo's in-and-out transition.
     */
    private void navigate() {
        startActivity(new Intent(this, DonateSuccessActivity.class));
        Animatoo.animateInAndOut(this);
    }

    /**
     * Switches between point entry (0) and TL entry (1): highlights the chosen tab, shows its
     * input row, clears both inputs and resets the boxes to custom amount.
     */
    private void control(int viewState) {
        this.viewState = viewState;
        if (viewState == 0) {
            point.setBackgroundResource(R.drawable.bg_login_btn);
            price.setBackgroundResource(R.drawable.bg_dark_background);
            lnr3.setVisibility(View.VISIBLE);
            lnr4.setVisibility(View.INVISIBLE);
            // Clearing the fields runs their watchers' empty branch, which disables the donate
            // button.
            edtPoint.setText("");
            edtPrice.setText("");
            viewTxt.setText("");
            viewTxt.setHint("0 ₺");
            viewTxt2.setText("TL karşılığı");
            // The hint reads maxBonus at call time, so switching before the header arrives shows
            // "0,00 puan".
            view_from5.setHint(decimalFormat(maxBonus) + " puan");
            // Checking cb0 or cb1 fires its listener only if it was unchecked, as after a
            // full-balance selection; that listener then unchecks cb2 and resets the display.
            cb0.setChecked(true);
            cb1.setChecked(true);
            cb2.setChecked(false);
        } else if (viewState == 1) {
            price.setBackgroundResource(R.drawable.bg_login_btn);
            point.setBackgroundResource(R.drawable.bg_dark_background);
            lnr4.setVisibility(View.VISIBLE);
            lnr3.setVisibility(View.INVISIBLE);
            edtPoint.setText("");
            edtPrice.setText("");
            viewTxt.setText("");
            viewTxt.setHint("0 puan");
            viewTxt2.setText("Puan karşılığı");
            view_from5.setHint(decimalFormat(maxTL) + " ₺");
            cb0.setChecked(true);
            cb1.setChecked(true);
            cb2.setChecked(false);
        }
    }

    /**
     * Registers the two input watchers and the three checkbox listeners; called once from
     * onCreate.
     */
    private void suitUp() {
        edtPoint.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // An empty field disables the button but leaves viewTxt showing its last value.
                if (editable.toString().length() > 0) {
                    try {
                        // Enabled only in point mode for a value above 0 and no greater than
                        // maxBonus; "12,5" is read as 12.5.
                        if (viewState == 0 && Double.parseDouble(edtPoint.getText().toString().replace(",", ".")) > 0 && Double.parseDouble(edtPoint.getText().toString().replace(",", ".")) <= maxBonus) {
                            btnDonate.setBackgroundResource(R.drawable.bg_login_btn);
                            btnDonate.setEnabled(true);
                            // At 0.0144 TL per point, 1000 points gives 14.4, shown as "14,40 ₺".
                            double amount = Double.parseDouble(edtPoint.getText().toString().replace(",",".")) * 0.0144;
                            viewTxt.setText(decimalFormat(amount) + " ₺");
                            // If cb0 was unchecked (whole-balance mode), checking it fires its
                            // listener, which resets viewTxt to "0" and disables the button set
                            // just above.
                            cb0.setChecked(true);
                        } else {
                            // Only an amount over the balance gets a toast; zero or a negative
                            // value just disables the button.
                            if (Double.parseDouble(edtPoint.getText().toString().replace(",", ".")) > maxBonus) {
                                Toasty.normal(DonateActivity.this.getApplicationContext(), "Bakiyenizin üzerinde bağış yapamazsınız.").show();
                            }
                            btnDonate.setBackgroundResource(R.drawable.bg_gray);
                            btnDonate.setEnabled(false);
                            viewTxt.setText("0 ₺");
                        }
                    } catch (Exception e) {
                        btnDonate.setBackgroundResource(R.drawable.bg_gray);
                        btnDonate.setEnabled(false);
                        viewTxt.setText("0 ₺");
                    }
                } else {
                    btnDonate.setBackgroundResource(R.drawable.bg_gray);
                    btnDonate.setEnabled(false);
                }
            }
        });

        edtPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.toString().length() > 0) {
                    try {
                        // TL mode counterpart: valid for a value above 0 and no greater than
                        // maxTL.
                        if (viewState == 1 && Double.parseDouble(edtPrice.getText().toString().replace(",", ".")) > 0 && Double.parseDouble(edtPrice.getText().toString().replace(",", ".")) <= maxTL) {
                            btnDonate.setBackgroundResource(R.drawable.bg_login_btn);
                            btnDonate.setEnabled(true);
                            // 14.4 TL divided by 0.0144 gives 1000 points, shown as "1.000,00
                            // puan".
                            double amount = Double.parseDouble(edtPrice.getText().toString().replace(",", ".")) / 0.0144;
                            viewTxt.setText(decimalFormat(amount) + " puan");
                            // As with cb0 above, this fires cb1's listener when coming from
                            // whole-balance mode.
                            cb1.setChecked(true);
                        } else {
                            if (Double.parseDouble(edtPrice.getText().toString().replace(",", ".")) > maxTL) {
                                Toasty.normal(DonateActivity.this.getApplicationContext(), "Bakiyenizin üzerinde bağış yapamazsınız.").show();
                            }
                            btnDonate.setBackgroundResource(R.drawable.bg_gray);
                            btnDonate.setEnabled(false);
                            viewTxt.setText("0 puan");
                        }
                    } catch (Exception e) {
                        btnDonate.setBackgroundResource(R.drawable.bg_gray);
                        btnDonate.setEnabled(false);
                        viewTxt.setText("0 puan");
                    }
                } else {
                    btnDonate.setBackgroundResource(R.drawable.bg_gray);
                    btnDonate.setEnabled(false);
                }
            }
        });

        // Checking cb0 leaves whole-balance mode: cb2 is unchecked, the display reset and the
        // button disabled until the watcher accepts a new entry; unchecking does nothing.
        cb0.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                cb2.setChecked(false);
                viewTxt.setText("0");
                view_from5.setText("");
                btnDonate.setBackgroundResource(R.drawable.bg_gray);
                btnDonate.setEnabled(false);
            }
        });

        // Same as cb0, for TL mode.
        cb1.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                cb2.setChecked(false);
                viewTxt.setText("0");
                view_from5.setText("");
                btnDonate.setBackgroundResource(R.drawable.bg_gray);
                btnDonate.setEnabled(false);
            }
        });

        // Selects the whole balance: unchecks both custom-amount boxes (their listeners act only
        // on checking), clears the active input and shows the full balance with its equivalent in
        // the other unit.
        cb2.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                cb0.setChecked(false);
                cb1.setChecked(false);
                if (viewState == 0) {
                    // Clearing the input fires its watcher, which disables the button, so the
                    // enable at the end has to come after this.
                    edtPoint.setText("");
                    edtPoint.clearFocus();
                    view_from5.setText(decimalFormat(maxBonus) + " puan");
                    viewTxt.setText(decimalFormat(maxTL) + " ₺");
                } else {
                    edtPrice.setText("");
                    edtPrice.clearFocus();
                    view_from5.setText(decimalFormat(maxTL) + " ₺");
                    viewTxt.setText(decimalFormat(maxBonus) + " puan");
                }
                viewTxt.requestFocus();
                // Enabled with no typed amount, since onclickDonate then sends maxBonus.
                btnDonate.setBackgroundResource(R.drawable.bg_login_btn);
                btnDonate.setEnabled(true);
            }
        });
    }

    /**
     * Bound to btn_point by DonateActivity_ViewBinding.
     */
    public void onclickPoint() {
        control(0);
    }

    /**
     * Bound to btn_price by DonateActivity_ViewBinding.
     */
    public void onclickPrice() {
        control(1);
    }

    /**
     * Sends the donation in points: in point mode the typed value or maxBonus, in TL mode the
     * typed TL divided by 0.0144 or maxBonus, so 7.2 TL becomes 500 points.
     */
    public void onclickDonate() {
        // When the amount checkbox is off the whole balance is donated, so the (cleared) input is not read
        if (viewState == 0 && (!cb0.isChecked() || Double.parseDouble(edtPoint.getText().toString().replace(",", ".")) <= maxBonus)) {
            if(cb0.isChecked()) fetchDonate(Double.parseDouble(edtPoint.getText().toString().replace(",", ".")));
            else fetchDonate(maxBonus);
        } else if (viewState == 1 && (!cb1.isChecked() || Double.parseDouble(edtPrice.getText().toString().replace(",", ".")) <= maxTL)) {
            if(cb1.isChecked()) fetchDonate(Double.parseDouble(edtPrice.getText().toString().replace(",", ".")) / 0.0144);
            else fetchDonate(maxBonus);
        } else {
            // Reached when the box of the current mode is checked and the typed value exceeds the
            // balance.
            Toasty.normal(DonateActivity.this.getApplicationContext(), "Bağış geçerli bir bağış miktarı giriniz.").show();
        }
    }

    /**
     * Formats with US symbols and then swaps the separators through a placeholder, since a direct
     * swap would merge them: 1234.5 gives "1,234.50", then "1,234*50", "1.234*50" and "1.234,50".
     */
    private String decimalFormat(double number) {
        return new DecimalFormat("#,##0.00", new DecimalFormatSymbols(Locale.US)).format(number).toString().replace(".", "*").replace(",", ".").replace("*", ",");
    }

    /**
     * Handled like the system back action.
     */
    public void onclickClose() {
        onBackPressed();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Countly's session start and stop follow the time this activity is visible.
        Countly.sharedInstance().onStart(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        Countly.sharedInstance().onStop();
    }
}
