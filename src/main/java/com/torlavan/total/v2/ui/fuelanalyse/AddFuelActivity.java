/*
 * Collects one fuel purchase from a form and posts it to the server. control switches between two
 * station modes: it rebuilds the fuel spinner, shows it only in mode "0" and records the mode in
 * isTotal, while the spinner listener keeps prod in step with the chosen product. On an add click,
 * validateForm marks every empty required field; if all are filled, the form becomes a FuelPost
 * sent asynchronously, with a loading dialog up and the add button disabled. A response with a
 * body opens the analysis screen after two seconds, and any other outcome restores the button and
 * shows an error toast.
 */
package com.torlavan.total.v2.ui.fuelanalyse;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.torlavan.total.v2.App;
import com.torlavan.total.v2.R;
import com.torlavan.total.v2.model.PostResult;
import com.torlavan.total.v2.model.fuelpojo.FuelPost;
import com.torlavan.total.v2.network.api.CustumerApi;
import com.torlavan.total.v2.ui.dialog.DatePickerDialog;
import com.orhanobut.hawk.Hawk;

import es.dmoral.toasty.Toasty;

import fr.ganfra.materialspinner.MaterialSpinner;

import java.util.Objects;

import ly.count.android.sdk.Countly;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddFuelActivity extends AppCompatActivity {

    @BindView(R.id.btn_total)
    Button btnTotal;
    @BindView(R.id.btn_other)
    Button btnOther;
    @BindView(R.id.edt_station)
    EditText edtStation;
    @BindView(R.id.spinner_fuel)
    MaterialSpinner spinnerFuel;
    @BindView(R.id.input_edt_item0)
    EditText inputEdt0;
    @BindView(R.id.input_edt_item)
    EditText inputEdt1;
    @BindView(R.id.input_edt_item_2)
    EditText inputEdt2;
    @BindView(R.id.input_edt_item_3)
    EditText inputEdt3;
    @BindView(R.id.btn_add)
    Button add;

    Boolean isTotal = true; // true when the Total station mode is selected
    String stationMode = "0"; // initial station mode: "0" Total, "1" other
    String prod = "-1"; // selected fuel product, "-1" when none
    Dialog dialog;

    /**
     * The spinner lists these strings in this order, so a spinner position is an index into this
     * array, and prod holds the product name itself rather than its index.
     */
    String[] ITEMSFUEL = null;

    {
        ITEMSFUEL = new String[]{
                "SUPER",
                "KURSUNSUZ 98",
                "KURSUNSUZ 95",
                "EXTRA EURODİZEL MOTORİN",
                "LPG",
                "KATKILI KURŞUNSUZ 95",
                "MOTORİN (EXCELLİUM)",
                "EXTRA 95 KURŞUNSUZ",
                "MOTORİN",
        };
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_fuel);
        ButterKnife.bind(this);

        // Builds the spinner and applies the default mode, so the spinner is visible and isTotal
        // is true before any button is pressed.
        control(stationMode);

        // analytics page view
        Countly.sharedInstance().recordView("Yakıt Bilgisi Ekleme Sayfası");
    }


    private void control(String type) {
        // Each call makes a new adapter and listener, so switching modes repeatedly rebuilds the
        // spinner contents from ITEMSFUEL.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.item_layout_spinner, ITEMSFUEL);
        adapter.setDropDownViewResource(R.layout.item_layout_spinner_dropdown);
        spinnerFuel.setAdapter(adapter);
        spinnerFuel.setPaddingSafe(0, 20, 0, 0);

        // remember the selected fuel product
        spinnerFuel.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                // Negative positions are skipped, so ITEMSFUEL is only indexed with a real item
                // position and prod keeps its previous value otherwise.
                if (pos > -1) {
                    hideSoftKeyboard(spinnerFuel);
                    prod = ITEMSFUEL[pos];
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                prod = "-1";
            }
        });


        // Any type other than "0" or "1" changes nothing, leaving the spinner visibility, isTotal
        // and the button backgrounds as they were.
        if (type.equals("0")) {
            spinnerFuel.setVisibility(View.VISIBLE);
            isTotal = true;
            btnTotal.setBackgroundResource(R.drawable.bg_login_btn);
            btnOther.setBackgroundResource(R.drawable.bg_dark_background);

        } else if (type.equals("1")) {
            spinnerFuel.setVisibility(View.GONE);
            isTotal = false;
            btnOther.setBackgroundResource(R.drawable.bg_login_btn);
            btnTotal.setBackgroundResource(R.drawable.bg_dark_background);
        }
    }


    /**
     * Every check runs, with no early return, so all empty fields are marked in one pass; the
     * mileage field inputEdt3 is not checked and may be sent empty.
     */
    private boolean validateForm() {
        boolean valid = true;

        String station = edtStation.getText().toString();
        if (TextUtils.isEmpty(station)) {
            edtStation.getBackground().setColorFilter(Color.RED, PorterDuff.Mode.SRC_ATOP);
            edtStation.setError("Gerekli");
            valid = false;
        }
        String date = inputEdt0.getText().toString();
        if (TextUtils.isEmpty(date)) {
            inputEdt0.getBackground().setColorFilter(Color.RED, PorterDuff.Mode.SRC_ATOP);
            inputEdt0.setError("Gerekli");
            valid = false;
        }
        String price = inputEdt1.getText().toString();
        if (TextUtils.isEmpty(price)) {
            inputEdt1.getBackground().setColorFilter(Color.RED, PorterDuff.Mode.SRC_ATOP);
            inputEdt1.setError("Gerekli");
            valid = false;
        }
        String quantity = inputEdt2.getText().toString();
        if (TextUtils.isEmpty(quantity)) {
            inputEdt2.getBackground().setColorFilter(Color.RED, PorterDuff.Mode.SRC_ATOP);
            inputEdt2.setError("Gerekli");
            valid = false;
        }
        // Only the Total station form shows the product spinner, so only there is a product needed.
        if (isTotal && prod.equals("-1")) {
            spinnerFuel.setError("Gerekli");
            valid = false;
        }

        return valid;
    }


    // hide keyboard
    public void hideSoftKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // HIDE_IMPLICIT_ONLY hides the keyboard only if it was not opened explicitly by the user.
        imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    //custom loading dialog
    private void customDialog() {
        // The dialog is kept in a field because both network callbacks dismiss it; the transparent
        // window background leaves only the animation visible.
        dialog = new Dialog(AddFuelActivity.this, android.R.style.Theme_Light);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_progress);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        LottieAnimationView GIFView = dialog.findViewById(R.id.img_gif);
        GIFView.setAnimation("load.json");
        GIFView.playAnimation();
        dialog.show();
    }

    @OnClick(R.id.btn_total)
    public void onclickTotalButton() {
        control("0");
    }

    @OnClick(R.id.btn_other)
    public void onclickOtherButton() {
        control("1");
    }

    @OnClick(R.id.input_edt_item0)
    public void onclickDate() {
        // The picker writes into inputEdt0, whose text onclickAddButton later splits on "/".
        DatePickerDialog datePickerDialog = new DatePickerDialog().setEditText(inputEdt0, true);
        datePickerDialog.show(getSupportFragmentManager(), null);
    }

    @OnClick(R.id.btn_add)
    public void onclickAddButton() {
        if (validateForm()) {
            customDialog();
            // Disabling the button keeps a second tap from sending a duplicate post while the
            // request is pending; both error paths enable it again.
            add.setEnabled(false);
            add.setBackgroundResource(R.drawable.bg_passive_login_btn);

            String date = inputEdt0.getText().toString();
            // Day, month and year are read from list[0], list[1] and list[2] with parseInt, so the
            // date text must hold three slash-separated integers in that order.
            String[] list = date.split("/");
            String cardNo = Hawk.get("cardNo");
            String price = inputEdt1.getText().toString();
            String fuel = inputEdt2.getText().toString();
            String mct = inputEdt3.getText().toString();
            String station = edtStation.getText().toString();
            // City and district are fixed rather than taken from the form; they are parsed to the
            // integers 10000 and 3.
            String cityKode = "10000";
            String districtKode = "3";


            FuelPost fuelPost = new FuelPost();

            fuelPost.setCustomerCardNo(cardNo);
            fuelPost.setCityCode(Integer.parseInt(cityKode));
            fuelPost.setDistrictCode(Integer.parseInt(districtKode));
            fuelPost.setStationName(station);
            fuelPost.setProductType(prod);
            fuelPost.setDateDay(Integer.parseInt(list[0]));
            fuelPost.setDateMonth(Integer.parseInt(list[1]));
            fuelPost.setDateYear(Integer.parseInt(list[2]));
            // Commas become dots before parsing, so a price typed as "12,5" is sent as 12.5f;
            // quantity is handled the same way.
            fuelPost.setAmountTl(Float.parseFloat(price.replace(',', '.')));
            // Mileage is passed as raw text and may be an empty string.
            fuelPost.setCurrentKm(mct);
            fuelPost.setQuantityLt(Float.parseFloat(fuel.replace(',', '.')));
            fuelPost.setIsTotal(isTotal);


            // Retrofit delivers these callbacks on the main thread, so views, the dialog and the
            // new Handler can be used directly here.
            App.getNetwork().create(CustumerApi.class).postFeul(fuelPost).enqueue(new Callback<PostResult>() {
                @Override
                public void onResponse(Call<PostResult> call, Response<PostResult> response) {
                    // Retrofit calls onResponse for any HTTP status. An error status has no body,
                    // and it ends on the error path below.
                    if (response.body() != null) {
                        Log.d("TAG", "onResponse: " + response.body().getResult().getResponseMessage());
                    }
                    try {
                        // A missing body throws here and falls into the catch, taking the same
                        // recovery path as a network failure.
                        Objects.requireNonNull(response.body());
                        final Handler handler = new Handler();
                        // The dialog stays up for 2000 ms before the analysis screen opens; finish
                        // removes this form so back does not return to it.
                        handler.postDelayed(() -> {
                            dialog.dismiss();

                            Intent intent = new Intent(getApplicationContext(), FuelAnalyseActivity.class);
                            startActivity(intent);
                            finish();

                        }, 2000);
                    } catch (Exception e) {
                        Toasty.normal(getApplicationContext(), getString(R.string.tv_error)).show();
                        add.setEnabled(true);
                        add.setBackgroundResource(R.drawable.bg_login_btn);
                        dialog.dismiss();
                    }
                }

                @Override
                public void onFailure(Call<PostResult> call, Throwable t) {
                    // Fires when no HTTP response arrived at all; the button is restored so the
                    // user can try again.
                    Toasty.normal(getApplicationContext(), getString(R.string.tv_error)).show();
                    add.setEnabled(true);
                    add.setBackgroundResource(R.drawable.bg_login_btn);
                    dialog.dismiss();

                }
            });
        }
    }

    @OnClick(R.id.btn_close)
    public void onclickBackButton() {
        this.onBackPressed();
    }


    @Override
    public void onStart() {
        super.onStart();
        // Countly's session tracking is paired with the activity lifecycle: it starts here after
        // super.onStart and stops in onStop.
        Countly.sharedInstance().onStart(this);
    }

    @Override
    public void onStop() {
        Countly.sharedInstance().onStop();
        super.onStop();
    }


}
