/*
 * Shows a form for adding or editing one card of vehicle details and posts the entered values to
 * the server. The launching intent supplies a mode ("add" or "save"), a form kind in send_info and
 * record ids; suitUp uses these to set hints, input types and visible fields, and in "save" mode
 * fills the fields. The three date fields are not focusable, so taps reach the onclickDate
 * handlers, which open picker dialogs that write into the field. onclickCarSave checks the date
 * range for kinds 1 and 2, builds a CarProperties from the fields, shows a loading dialog and
 * sends it through VehicleApi. On success it returns to CarActivity after a delay; otherwise it
 * re-enables the save button.
 */
package com.torlavan.total.v2.ui.car;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatButton;
import android.text.InputType;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.torlavan.total.v2.App;
import com.torlavan.total.v2.R;
import com.torlavan.total.v2.model.carpojo.CarProperties;
import com.torlavan.total.v2.model.carpojo.CarResult;
import com.torlavan.total.v2.network.api.VehicleApi;
import com.torlavan.total.v2.ui.dialog.DatePickerDialog;
import com.torlavan.total.v2.ui.dialog.MonthYearPickerDialog;
import com.orhanobut.hawk.Hawk;

import es.dmoral.toasty.Toasty;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import ly.count.android.sdk.Countly;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Views are bound in onCreate by ButterKnife.bind, so the view fields are null before that call
 * and after the binding is cleared.
 */
public class CarEditCard extends AppCompatActivity {

    @BindView(R.id.item_title)
    TextView itemTitle;
    @BindView(R.id.input_edt_item)
    EditText inputEdt1;
    @BindView(R.id.input_edt_item_2)
    EditText inputEdt2;
    @BindView(R.id.input_edt_item_3)
    EditText inputEdt3;
    @BindView(R.id.input_edt_item_4)
    EditText inputEdt4;
    @BindView(R.id.input_edt_item_5)
    EditText inputEdt5;
    @BindView(R.id.btn_car_save)
    AppCompatButton save;

    @BindView(R.id.input_edt_1)
    TextInputLayout edt1;
    @BindView(R.id.input_edt_2)
    TextInputLayout edt2;
    @BindView(R.id.input_edt_3)
    TextInputLayout edt3;
    @BindView(R.id.input_edt_4)
    TextInputLayout edt4;
    @BindView(R.id.input_edt_5)
    TextInputLayout edt5;

    /**
     * Mode read from the "send_type" extra; suitUp only acts on "add" and "save".
     */
    String type;
    int id;
    /**
     * Form kind from "send_info": 1 uses five fields with dates in fields 3 and 4, 2 uses four
     * fields with the same dates, 3 uses three fields with a date in field 2, and 4 uses a
     * month/year value in field 4. It stays 0 when the mode is neither "add" nor "save", which
     * sends a save through the branch with no date check.
     */
    int info;
    int vecID;
    int itemID;
    /**
     * Built anew on each save attempt and kept only as the request body.
     */
    CarProperties model;
    /**
     * Loading dialog from customDialog; the network callbacks dismiss whichever dialog the latest
     * save created.
     */
    Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_edit_card);
        ButterKnife.bind(this);
        suitUp();
        Countly.sharedInstance().recordView("Aracım Düzenle Sayfası");
    }

    /**
     * Requires the intent to carry extras and a "send_type" string; a missing bundle or type
     * throws here. The "add" and "save" branches set the same hints and input types per kind, and
     * "save" also copies send_item1 to send_item5 into the visible fields and hides the unused
     * EditTexts.
     */
    private void suitUp() {
        itemTitle.setText(getIntent().getExtras().getString("send_title"));
        type = getIntent().getExtras().getString("send_type");
        id = getIntent().getExtras().getInt("send_id");
        itemID = getIntent().getExtras().getInt("send_typeID");
        vecID = getIntent().getExtras().getInt("send_vecID");

        // For "add", the fields start empty and keep whatever text the layout gives them.
        if (type.equals("add")) {
            info = getIntent().getExtras().getInt("send_info");
            if (info == 1) {
                edt1.setHint(getString(R.string.txt_title_car_holder1));
                edt2.setHint(getString(R.string.txt_title_car_holder2));
                edt3.setHint(getString(R.string.txt_title_car_holder3));
                edt4.setHint(getString(R.string.txt_title_car_holder4));
                edt5.setHint(getString(R.string.txt_title_car_holder5));
                // TYPE_CLASS_TEXT with the caps flag makes the keyboard enter capitals.
                inputEdt1.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
                inputEdt2.setInputType(InputType.TYPE_CLASS_NUMBER);
                inputEdt3.setInputType(InputType.TYPE_CLASS_DATETIME | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);//date
                // Not focusable, so the keyboard never edits the date and a tap is delivered to
                // onclickDate3 instead, which opens the picker.
                inputEdt3.setFocusable(false);
                inputEdt3.setLongClickable(false);
                inputEdt3.setSelectAllOnFocus(false);
                inputEdt4.setInputType(InputType.TYPE_CLASS_DATETIME | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);//date
                inputEdt4.setFocusable(false);
                inputEdt4.setLongClickable(false);
                inputEdt4.setSelectAllOnFocus(false);
                inputEdt5.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);

            } else if (info == 2) {
                edt1.setHint(getString(R.string.txt_title_car_holder1));
                edt2.setHint(getString(R.string.txt_title_car_holder2));
                edt3.setHint(getString(R.string.txt_title_car_holder3));
                edt4.setHint(getString(R.string.txt_title_car_holder4));
                edt5.setVisibility(View.GONE);
                inputEdt1.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
                inputEdt2.setInputType(InputType.TYPE_CLASS_NUMBER);
                inputEdt3.setInputType(InputType.TYPE_CLASS_DATETIME | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);//date
                inputEdt3.setFocusable(false);
                inputEdt3.setLongClickable(false);
                inputEdt3.setSelectAllOnFocus(false);
                inputEdt4.setInputType(InputType.TYPE_CLASS_DATETIME | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);//date
                inputEdt4.setFocusable(false);
                inputEdt4.setLongClickable(false);
                inputEdt4.setSelectAllOnFocus(false);

            } else if (info == 3) {
                // Kind 3 reuses the first three fields with their own hints; field 2 is the date.
                edt1.setHint(getString(R.string.txt_title_car_holder6));
                edt2.setHint(getString(R.string.txt_title_car_holder7));
                edt3.setHint(getString(R.string.txt_title_car_holder8));
                edt4.setVisibility(View.GONE);
                edt5.setVisibility(View.GONE);
                inputEdt1.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
                inputEdt2.setInputType(InputType.TYPE_CLASS_DATETIME | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);//date
                inputEdt2.setFocusable(false);
                inputEdt2.setLongClickable(false);
                inputEdt2.setSelectAllOnFocus(false);
                inputEdt3.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);

            } else {
                // Covers kind 4 and any other value; only kind 4 gets a month/year picker on field
                // 4.
                edt1.setHint(getString(R.string.txt_title_car_holder9));
                edt2.setHint(getString(R.string.txt_title_car_holder10));
                edt3.setHint(getString(R.string.txt_title_car_holder11));
                edt4.setHint(getString(R.string.txt_title_car_holder12));
                edt5.setVisibility(View.GONE);
                inputEdt1.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
                inputEdt2.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
                inputEdt3.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
                inputEdt4.setInputType(InputType.TYPE_CLASS_DATETIME | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);//date

                inputEdt4.setFocusable(false);
                inputEdt4.setLongClickable(false);
                inputEdt4.setSelectAllOnFocus(false);
            }

        } else if (type.equals("save")) {
            // Same layout as "add" for each kind, followed by prefilling the fields from the
            // extras.
            info = getIntent().getExtras().getInt("send_info");
            if (info == 1) {
                edt1.setHint(getString(R.string.txt_title_car_holder1));
                edt2.setHint(getString(R.string.txt_title_car_holder2));
                edt3.setHint(getString(R.string.txt_title_car_holder3));
                edt4.setHint(getString(R.string.txt_title_car_holder4));
                edt5.setHint(getString(R.string.txt_title_car_holder5));
                inputEdt1.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
                inputEdt2.setInputType(InputType.TYPE_CLASS_NUMBER);
                inputEdt3.setInputType(InputType.TYPE_CLASS_DATETIME | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);//date
                inputEdt3.setFocusable(false);
                inputEdt3.setLongClickable(false);
                inputEdt3.setSelectAllOnFocus(false);
                inputEdt4.setInputType(InputType.TYPE_CLASS_DATETIME | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);//date
                inputEdt4.setFocusable(false);
                inputEdt4.setLongClickable(false);
                inputEdt4.setSelectAllOnFocus(false);
                inputEdt5.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);

                inputEdt1.setText(getIntent().getExtras().getString("send_item1"));
                inputEdt2.setText(getIntent().getExtras().getString("send_item2"));
                inputEdt3.setText(getIntent().getExtras().getString("send_item3"));
                inputEdt4.setText(getIntent().getExtras().getString("send_item4"));
                inputEdt5.setText(getIntent().getExtras().getString("send_item5"));
            } else if (info == 2) {
                edt1.setHint(getString(R.string.txt_title_car_holder1));
                edt2.setHint(getString(R.string.txt_title_car_holder2));
                edt3.setHint(getString(R.string.txt_title_car_holder3));
                edt4.setHint(getString(R.string.txt_title_car_holder4));
                edt5.setVisibility(View.GONE);
                inputEdt1.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
                inputEdt2.setInputType(InputType.TYPE_CLASS_NUMBER);
                inputEdt3.setInputType(InputType.TYPE_CLASS_DATETIME | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);//date
                inputEdt3.setFocusable(false);
                inputEdt3.setLongClickable(false);
                inputEdt3.setSelectAllOnFocus(false);
                inputEdt4.setInputType(InputType.TYPE_CLASS_DATETIME | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);//date
                inputEdt4.setFocusable(false);
                inputEdt4.setLongClickable(false);
                inputEdt4.setSelectAllOnFocus(false);
                inputEdt1.setText(getIntent().getExtras().getString("send_item1"));
                inputEdt2.setText(getIntent().getExtras().getString("send_item2"));
                inputEdt3.setText(getIntent().getExtras().getString("send_item3"));
                inputEdt4.setText(getIntent().getExtras().getString("send_item4"));
                // The EditText itself is hidden as well as its layout, yet its text is still read
                // when saving.
                inputEdt5.setVisibility(View.GONE);
            } else if (info == 3) {
                edt1.setHint(getString(R.string.txt_title_car_holder6));
                edt2.setHint(getString(R.string.txt_title_car_holder7));
                edt3.setHint(getString(R.string.txt_title_car_holder8));
                edt4.setVisibility(View.GONE);
                edt5.setVisibility(View.GONE);
                inputEdt1.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
                inputEdt2.setInputType(InputType.TYPE_CLASS_DATETIME | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);//date
                inputEdt2.setFocusable(false);
                inputEdt2.setLongClickable(false);
                inputEdt2.setSelectAllOnFocus(false);
                inputEdt3.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);

                inputEdt1.setText(getIntent().getExtras().getString("send_item1"));
                inputEdt2.setText(getIntent().getExtras().getString("send_item2"));
                inputEdt3.setText(getIntent().getExtras().getString("send_item3"));
                inputEdt4.setVisibility(View.GONE);
                inputEdt5.setVisibility(View.GONE);
            } else {
                edt1.setHint(getString(R.string.txt_title_car_holder9));
                edt2.setHint(getString(R.string.txt_title_car_holder10));
                edt3.setHint(getString(R.string.txt_title_car_holder11));
                edt4.setHint(getString(R.string.txt_title_car_holder12));
                edt5.setVisibility(View.GONE);
                inputEdt1.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
                inputEdt2.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
                inputEdt3.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
                inputEdt4.setInputType(InputType.TYPE_CLASS_DATETIME | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);//date

                inputEdt4.setFocusable(false);
                inputEdt4.setLongClickable(false);
                inputEdt4.setSelectAllOnFocus(false);


                inputEdt1.setText(getIntent().getExtras().getString("send_item1"));
                inputEdt2.setText(getIntent().getExtras().getString("send_item2"));
                inputEdt3.setText(getIntent().getExtras().getString("send_item3"));
                inputEdt4.setText(getIntent().getExtras().getString("send_item4"));
                inputEdt5.setVisibility(View.GONE);
            }
        }

    }




    /**
     * HIDE_IMPLICIT_ONLY only closes a keyboard that was not opened explicitly by the user.
     */
    public void hideSoftKeyboard(View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    /**
     * A new dialog replaces the field each call; earlier ones are no longer reachable for
     * dismissal.
     */
    private void customDialog() {

        // Full-screen light theme with no title and a transparent window background, so only the
        // layout's animation is seen over the activity.
        dialog =new Dialog(this,android.R.style.Theme_Light);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_progress);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        LottieAnimationView animationView = dialog.findViewById(R.id.img_gif);
        animationView.setAnimation("load.json");

        animationView.playAnimation();
        dialog.show();
    }

    /**
     * Parses both strings as day.month.year and returns true only when the end is strictly later
     * than the start; equal dates give a difference of 0 and are refused with a toast. A string
     * that fails to parse is logged, and its calendar keeps the moment it was created at.
     */
    public boolean calucateDate(String startDate, String finishDate) {

        Calendar calendar = Calendar.getInstance();
        Calendar endCalendar = Calendar.getInstance();

        // Locale.US keeps the digit parsing fixed whatever the device locale is.
        SimpleDateFormat format = new SimpleDateFormat("dd.MM.yyyy", Locale.US);
        try {
            calendar.setTime(format.parse(startDate));
            endCalendar.setTime(format.parse(finishDate));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        Date d1 = new Date(calendar.getTimeInMillis());
        Date d2 = new Date(endCalendar.getTimeInMillis());
        // Difference in milliseconds; the sign alone decides the result.
        long diffInTime = d2.getTime() - d1.getTime();

        if (diffInTime > 0) {
            return true;// doğru
        } else {
            Toasty.normal(getApplicationContext(), "Bitiş tarihi başlangıç tarihinden önce olamaz.").show();
            return false;//yanlış
        }
    }

    /**
     * Entry point of the save button; on every path that sends a request, the button stays
     * disabled until a refusal, exception or failure restores it.
     */
    @OnClick(R.id.btn_car_save)
    public void onclickCarSave() {
        // Only kinds 1 and 2 hold a start and end date in fields 3 and 4, so only they get the
        // range check.
        if (info == 1 || info == 2) {
            // Slashes are swapped for dots so the text matches the dd.MM.yyyy pattern in
            // calucateDate.
            String startDate = inputEdt3.getText().toString().replace("/", ".");
            String endDate = inputEdt4.getText().toString().replace("/", ".");

            // A false result returns without touching the button or sending anything; calucateDate
            // has already shown the toast.
            if (calucateDate(startDate, endDate)) {
                //BTN SETTING
                save.setEnabled(false);
                // The button is disabled and greyed so repeat taps cannot post twice while the
                // call runs. The refusal, exception and failure paths below restore both.
                save.setBackgroundResource(R.drawable.bg_passive_login_btn);
                customDialog();
                // Card number from Hawk storage under "cardNo"; it is sent as the customer card
                // number.
                String cardNumber = Hawk.get("cardNo");

                // Every property is filled whatever the kind, each from the field that carries it
                // in some kind: field 1 feeds company, maintenance type and tire brand; field 2
                // feeds last maintenance date, policy number and season; field 3 feeds start date,
                // maintenance place and properties; field 4 feeds end date and production year.
                model = new CarProperties();
                model.setId(itemID);
                model.setVehicleId(vecID);
                model.setCustomerCardNo(cardNumber);
                //CARD EDIT
                model.setCompanyName(inputEdt1.getText().toString());
                // Unlike the check above, these dates are sent as typed, slashes included.
                model.setEndDate(inputEdt4.getText().toString());
                model.setStartDate(inputEdt3.getText().toString());
                // Sends the kind so the values can be told apart on the receiving side.
                model.setExtensionType(info);
                model.setKaskoType(inputEdt5.getText().toString());
                model.setLastMaintenceDate(inputEdt2.getText().toString());
                model.setLastMaintencePlace(inputEdt3.getText().toString());
                model.setMaintenceType(inputEdt1.getText().toString());
                model.setPoliceNo(inputEdt2.getText().toString());
                model.setProperties(inputEdt3.getText().toString());
                model.setSeason(inputEdt2.getText().toString());
                model.setTireBrand(inputEdt1.getText().toString());
                model.setYearOfProduction(inputEdt4.getText().toString());

                // A Retrofit service instance is made from the app's shared client for each save.
                VehicleApi vehicleApi = App.getNetwork().create(VehicleApi.class);

                //CALL CAR
                vehicleApi.postCarProp(model).enqueue(new Callback<CarResult>() {
                    // A response whose body is missing makes body() null, which throws inside the
                    // try and ends in the catch branch.
                    @Override
                    public void onResponse(@NonNull Call<CarResult> call, @NonNull final Response<CarResult> response) {
                        try {
                            if (response.body().getSuccess()) {
                                Toasty.normal(getApplicationContext(), getString(R.string.txt_title_car_edit_response)).show();

                                // Delays 2000 ms so the success toast is seen before the dialog
                                // closes, CarActivity starts and this activity finishes. The
                                // button stays disabled on this path.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        dialog.dismiss();
                                        Intent intent = new Intent(getApplicationContext(), CarActivity.class);
                                        startActivity(intent);
                                        finish();
                                    }
                                }, 2000);
                            } else {
                                // A body that reports no success is treated as an error: the
                                // dialog closes and the button is usable again.
                                Toasty.normal(getApplicationContext(), getString(R.string.tv_error)).show();
                                dialog.dismiss();
                                save.setEnabled(true);
                                save.setBackgroundResource(R.drawable.bg_login_btn);
                            }
                        } catch (Exception e) {
                            // Any exception while reading the response takes the same recovery as
                            // a refused save.
                            Toasty.normal(getApplicationContext(), getString(R.string.tv_error)).show();
                            dialog.dismiss();
                            save.setEnabled(true);
                            save.setBackgroundResource(R.drawable.bg_login_btn);

                        }
                    }

                    // Network or conversion failure restores the button so the user can try again.
                    @Override
                    public void onFailure(@NonNull Call<CarResult> call, @NonNull Throwable t) {
                        Toasty.normal(getApplicationContext(), getString(R.string.tv_error)).show();
                        dialog.dismiss();
                        save.setEnabled(true);
                        save.setBackgroundResource(R.drawable.bg_login_btn);
                    }
                });
            }
        } else {

            //BTN SETTING
            save.setEnabled(false);
            // Kinds other than 1 and 2, and kind 0, skip the date check and send straight away.
            save.setBackgroundResource(R.drawable.bg_passive_login_btn);

            customDialog();

            String cardNumber = Hawk.get("cardNo");

            // Same mapping from fields to properties as in the checked branch.
            model = new CarProperties();
            model.setId(itemID);
            model.setVehicleId(vecID);
            model.setCustomerCardNo(cardNumber);
            //CARD EDIT
            model.setCompanyName(inputEdt1.getText().toString());
            model.setEndDate(inputEdt4.getText().toString());
            model.setStartDate(inputEdt3.getText().toString());
            model.setExtensionType(info);
            model.setKaskoType(inputEdt5.getText().toString());
            model.setLastMaintenceDate(inputEdt2.getText().toString());
            model.setLastMaintencePlace(inputEdt3.getText().toString());
            model.setMaintenceType(inputEdt1.getText().toString());
            model.setPoliceNo(inputEdt2.getText().toString());
            model.setProperties(inputEdt3.getText().toString());
            model.setSeason(inputEdt2.getText().toString());
            model.setTireBrand(inputEdt1.getText().toString());
            model.setYearOfProduction(inputEdt4.getText().toString());

            VehicleApi vehicleApi = App.getNetwork().create(VehicleApi.class);

            //CALL CAR
            vehicleApi.postCarProp(model).enqueue(new Callback<CarResult>() {
                @Override
                public void onResponse(@NonNull Call<CarResult> call, @NonNull final Response<CarResult> response) {
                    try {
                        // Same success handling as above: toast, then after 2000 ms dismiss, open
                        // CarActivity and finish.
                        if (response.body().getSuccess()) {
                            Toasty.normal(getApplicationContext(), getString(R.string.txt_title_car_edit_response)).show();

                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    dialog.dismiss();
                                    Intent intent = new Intent(getApplicationContext(), CarActivity.class);
                                    startActivity(intent);
                                    finish();
                                }
                            }, 2000);

                        } else {
                            Toasty.normal(getApplicationContext(), getString(R.string.tv_error)).show();
                            dialog.dismiss();
                            save.setEnabled(true);
                            save.setBackgroundResource(R.drawable.bg_login_btn);
                        }

                    } catch (Exception e) {

                        // Unreadable or missing body: error toast and the button is enabled again.
                        Toasty.normal(getApplicationContext(), getString(R.string.tv_error)).show();
                        dialog.dismiss();
                        save.setEnabled(true);
                        save.setBackgroundResource(R.drawable.bg_login_btn);
                    }
                }

                @Override
                public void onFailure(@NonNull Call<CarResult> call, @NonNull Throwable t) {
                    // Request failed: error toast, dialog closed, button restored.
                    Toasty.normal(getApplicationContext(), getString(R.string.tv_error)).show();
                    dialog.dismiss();
                    save.setEnabled(true);
                    save.setBackgroundResource(R.drawable.bg_login_btn);
                }
            });
        }


    }


    /**
     * Same as the system back action.
     */
    @OnClick(R.id.btn_close)
    public void onclickBackButton() {
        onBackPressed();
    }

    /**
     * Field 2 holds a date only in kind 3; for other kinds the tap does nothing here and the field
     * behaves as plain input.
     */
    @OnClick(R.id.input_edt_item_2)
    public void onclickDate2() {
        if (info==3) {

            hideSoftKeyboard(inputEdt2);

            // The picker writes the chosen date into inputEdt2; the second argument is passed as
            // given.
            DatePickerDialog datePickerDialog1 = new DatePickerDialog();
            datePickerDialog1.setEditText(inputEdt2, true);
            datePickerDialog1.show(getSupportFragmentManager(), null);

        }

    }

    /**
     * Field 3 is the start date for kinds 1 and 2.
     */
    @OnClick(R.id.input_edt_item_3)
    public void onclickDate3() {
        if (info == 1 || info == 2) {

            hideSoftKeyboard(inputEdt3);
            DatePickerDialog datePickerDialog = new DatePickerDialog();
            datePickerDialog.setEditText(inputEdt3, true);
            datePickerDialog.show(getSupportFragmentManager(), null);

        }
    }

    /**
     * Field 4 is the end date for kinds 1 and 2 and a month/year value for kind 4; other kinds do
     * nothing on tap.
     */
    @OnClick(R.id.input_edt_item_4)
    public void onclickDate4() {
        if (info == 1 || info == 2) {

            hideSoftKeyboard(inputEdt4);
            DatePickerDialog datePickerDialog1 = new DatePickerDialog();
            datePickerDialog1.setEditText(inputEdt4, true);
            datePickerDialog1.show(getSupportFragmentManager(), null);
        }
        if (info == 4) {

            // The month/year picker reports through a framework OnDateSetListener, which fills
            // field 4.
            final MonthYearPickerDialog mMonthYearDialog = new MonthYearPickerDialog();
            mMonthYearDialog.setListener(new android.app.DatePickerDialog.OnDateSetListener() {

                @Override
                public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {

                    // Months below 10 get a leading zero, so month 3 gives "03" and the field
                    // reads 03/ followed by the year; the day argument is ignored.
                    String value = month < 10 ? "0" + month : String.valueOf(month);
                    inputEdt4.setText(value + "/" + year);
                }
            });
            // The tag lets the fragment manager find this dialog by name.
            mMonthYearDialog.show(getSupportFragmentManager(), "MonthYearPickerDialog");
        }
    }


    /**
     * Countly's activity start and stop calls pair with the view recorded in onCreate for session
     * tracking.
     */
    @Override
    public void onStart()
    {
        super.onStart();
        Countly.sharedInstance().onStart(this);
    }

    /**
     * Countly is told first, before the superclass stops the activity.
     */
    @Override
    public void onStop() {
        Countly.sharedInstance().onStop();
        super.onStop();
    }
}
