/*
 * Lets a user edit or delete one saved fuel entry. onCreate fills the form from intent extras,
 * then control() locks or unlocks the fields and fills the product spinner. The save button
 * validates the form, builds a FuelEdit and sends it with CustumerApi.editFuel, while the delete
 * text sends the entry's id to deleteFuel. Both requests share the progress dialog held in the
 * dialog field, which customDialog() must create before each call because the callbacks dismiss
 * it. On success the screen waits two seconds, opens FuelAnalyseActivity and finishes; on error it
 * shows a toast and, for saving, turns the button back on.
 */
package com.torlavan.total.v2.ui.fuelanalyse;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.torlavan.total.v2.App;
import com.torlavan.total.v2.R;
import com.torlavan.total.v2.model.FuelAnalysisModel;
import com.torlavan.total.v2.model.FuelAnalysisModelList;
import com.torlavan.total.v2.model.PostResult;
import com.torlavan.total.v2.model.fuelpojo.FuelEdit;
import com.torlavan.total.v2.network.api.CustumerApi;
import com.torlavan.total.v2.ui.dialog.DatePickerDialog;

import es.dmoral.toasty.Toasty;

import fr.ganfra.materialspinner.MaterialSpinner;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import ly.count.android.sdk.Countly;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EditFuelAnalyse extends AppCompatActivity {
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
    @BindView(R.id.txt_delete)
    TextView txtDelete;

    /**
     * Sent as the entry's isTotal flag, and through control() it shows the product spinner only
     * when true; onCreate overwrites it from the send_total extra.
     */
    Boolean isTotal = true;
    /**
     * Server id of the entry, read from the send_id extra; both the edit and the delete request
     * use it.
     */
    int id;
    /**
     * When false, control() makes the form read-only and hides save and delete.
     */
    Boolean manuel = true;
    /**
     * prod is the product name sent with an edit: first the send_type extra, then the name of
     * whichever spinner row the user picks. fuelTypeId is used to find the entry's product in the
     * list.
     */
    String fuelTypeId,fuelType = "0",prod = " ";
    Dialog dialog;

    /**
     * Product list behind the spinner; its order fixes the spinner positions and the index lookups
     * below.
     */
    ArrayList<FuelAnalysisModel> fuelAnalysisModels = new FuelAnalysisModelList().getFuelAnalysisModels();

    @OnClick(R.id.input_edt_item0)
    public void onclickDate(){
        // The picker writes the chosen date back into inputEdt0, which the save handler later
        // splits on slashes.
        new DatePickerDialog().setEditText(inputEdt0,true).show(getSupportFragmentManager(),null);
    }

    @OnClick(R.id.btn_add)
    public void onclickAddButton(){
        // Invalid input leaves the button active and sends nothing.
        if (!validateForm()){
            return;
        }
        customDialog();
        // Disabling the button stops a second tap from sending a duplicate request while this one
        // is pending; both error paths turn it back on.
        add.setEnabled(false);
        add.setBackgroundResource(R.drawable.bg_passive_login_btn);

        // The date text has the day/month/year form that onCreate writes, so str holds three
        // numeric parts; parseInt throws on any other shape.
        String[] str = inputEdt0.getText().toString().split("/");

        FuelEdit fuelEdit = new FuelEdit();
        fuelEdit.setId(id);
        // City and district codes are fixed values, not read from the form.
        fuelEdit.setCityCode(10000);
        fuelEdit.setDistrictCode(3);
        fuelEdit.setProductType(prod);
        fuelEdit.setStationName(edtStation.getText().toString());
        fuelEdit.setDateDay(Integer.parseInt(str[0]));
        fuelEdit.setDateMonth(Integer.parseInt(str[1]));
        fuelEdit.setDateYear(Integer.parseInt(str[2]));
        // Commas become dots, so a value typed as 45,5 parses as 45.5.
        fuelEdit.setAmountTl(Float.parseFloat(inputEdt1.getText().toString().replace(",",".")));
        fuelEdit.setCurrentKm(inputEdt3.getText().toString());
        fuelEdit.setQuantityLt(Float.parseFloat(inputEdt2.getText().toString().replace(",",".")));
        fuelEdit.setIsTotal(isTotal);
        App.getNetwork().create(CustumerApi.class).editFuel(fuelEdit).enqueue(new Callback<PostResult>() {
            @Override
            public void onResponse(Call<PostResult> call, Response<PostResult> response) {
                try {
                    // An error status has no body, and it ends on the error path below.
                    Objects.requireNonNull(response.body());
                    // The two-second delay keeps the progress animation on screen before going
                    // back to FuelAnalyseActivity; finish() takes this screen off the back stack.
                    new Handler().postDelayed(()->{
                        dialog.dismiss();
                        Intent intent = new Intent(getApplicationContext(),FuelAnalyseActivity.class);
                        startActivity(intent);
                        finish();
                    },2000);
                }catch (Exception e){
                    // Reached on a null body or any exception above; the dialog closes and the
                    // button is restored so the user can try again.
                    Toasty.normal(getApplicationContext(),getString(R.string.tv_error)).show();
                    dialog.dismiss();
                    add.setEnabled(true);
                    add.setBackgroundResource(R.drawable.bg_login_btn);
                }
            }

            @Override
            public void onFailure(Call<PostResult> call, Throwable t) {
                // Network or conversion failure gets the same recovery as the error path in
                // onResponse.
                Toasty.normal(getApplicationContext(), getString(R.string.tv_error)).show();
                dialog.dismiss();
                add.setEnabled(true);
                add.setBackgroundResource(R.drawable.bg_login_btn);
            }
        });
    }

    private boolean validateForm() {
        // Every check runs even after one fails, so all empty fields are marked in a single pass.
        boolean valid = true;

        if (TextUtils.isEmpty(edtStation.getText().toString())) {
            edtStation.getBackground().setColorFilter(Color.RED, PorterDuff.Mode.SRC_ATOP);
            edtStation.setError("Gerekli");
            valid = false;
        }

        if (TextUtils.isEmpty(inputEdt0.getText().toString())) {
            inputEdt0.getBackground().setColorFilter(Color.RED, PorterDuff.Mode.SRC_ATOP);
            inputEdt0.setError("Gerekli");
            valid = false;
        }

        if (TextUtils.isEmpty(inputEdt1.getText().toString())) {
            inputEdt1.getBackground().setColorFilter(Color.RED, PorterDuff.Mode.SRC_ATOP);
            inputEdt1.setError("Gerekli");
            valid = false;
        }

        if (TextUtils.isEmpty(inputEdt2.getText().toString())) {
            inputEdt2.getBackground().setColorFilter(Color.RED, PorterDuff.Mode.SRC_ATOP);
            inputEdt2.setError("Gerekli");
            valid = false;
        }

        return valid;
    }

    private void customDialog() {
        // A Theme_Light dialog with no title and a transparent window shows only the load.json
        // animation in the layout's img_gif view. Each call builds a new Dialog and replaces the
        // field.
        dialog = new Dialog(this, android.R.style.Theme_Light);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_progress);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        LottieAnimationView lottieAnimationView = dialog.findViewById(R.id.img_gif);
        lottieAnimationView.setAnimation("load.json");
        lottieAnimationView.playAnimation();
        dialog.show();
    }

    @OnClick(R.id.btn_close)public void onclickBackButton(){
        onBackPressed();
    }

    @OnClick(R.id.txt_delete)public void onclickDelete(){
            // The dialog is created before enqueue so both callbacks can dismiss it.
            customDialog();
            App.getNetwork().create(CustumerApi.class).deleteFuel(id).enqueue(new Callback<PostResult>() {
                @Override
                public void onResponse(Call<PostResult> call, Response<PostResult> response) {
                    try {
                        // An error status has no body, and it ends on the error path below.
                        Objects.requireNonNull(response.body());
                        // The confirmation shows at once, then the screen waits two seconds, as on
                        // the save path, before returning to the list.
                        Toasty.normal(getApplicationContext(),"Kayıt Silindi").show();
                        new Handler().postDelayed(()->{
                            dialog.dismiss();
                            Intent intent = new Intent(getApplicationContext(),FuelAnalyseActivity.class);
                            startActivity(intent);
                            finish();
                        },2000);
                    }catch (Exception e){
                        dialog.dismiss();
                        Toasty.normal(getApplicationContext(),getString(R.string.tv_error)).show();
                    }
                }
                @Override
                public void onFailure(Call<PostResult> call, Throwable t) {
                    dialog.dismiss();
                    Toasty.normal(getApplicationContext(),getString(R.string.tv_error)).show();
                }
            });
    }

    public void hideSoftKeyboard(View view) {
        // HIDE_IMPLICIT_ONLY hides the keyboard only if the user did not open it explicitly.
        InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    /**
     * Linear search by fuel type id that returns the first matching index, or -1 when none
     * matches, so a missing id gives selection -1 + 1 = 0, the hint row.
     */
    private int getFuelPositionAtList(List<FuelAnalysisModel> fuelAnalysisModels, String s){
        for (int i=0; i<fuelAnalysisModels.size(); i++){
            if (fuelAnalysisModels.get(i).getFuelTypeId().equals(s)){
                return i;
            }
        }
        return -1;
    }

    /**
     * Names are kept in list order, so spinner rows line up with fuelAnalysisModels indexes.
     */
    private List<String> toStringList(List<FuelAnalysisModel> fuelAnalysisModels){
        List<String> fuelTypeNames = new ArrayList<>();
        for (FuelAnalysisModel fuelAnalysisModel : fuelAnalysisModels){
            fuelTypeNames.add(fuelAnalysisModel.getFuelTypeName());
        }
        return fuelTypeNames;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_fuel_analyse);
        ButterKnife.bind(this);

        //countly
        Countly.sharedInstance().recordView("Yakıt Bilgisi Düzenleme Sayfası");

        // getExtras() is used without a check, so the activity must be started with these extras;
        // a missing send_amt or send_qu string makes replace() throw.
        isTotal = getIntent().getExtras().getBoolean("send_total");
        manuel = getIntent().getExtras().getBoolean("send_manuel");
        edtStation.setText(getIntent().getExtras().getString("send_station"));
        // Rebuilds the date as day/month/year, the form the save handler splits.
        inputEdt0.setText(
                getIntent().getExtras().getInt("send_day")+"/"+
                getIntent().getExtras().getInt("send_mounth")+"/"+
                getIntent().getExtras().getInt("send_year")
        );
        // Commas are turned into dots here as well, so the shown amount and quantity parse back as
        // floats on save.
        inputEdt1.setText(getIntent().getExtras().getString("send_amt").replace(",","."));
        inputEdt2.setText(getIntent().getExtras().getString("send_qu").replace(",","."));
        inputEdt3.setText(getIntent().getExtras().getString("send_km"));
        id = getIntent().getExtras().getInt("send_id");
        fuelTypeId = getIntent().getExtras().getString("send_id2");
        // Must run after fuelTypeId is read, because control() selects the spinner item by it.
        control(isTotal,manuel);

        // Records a second view name once setup is done, in addition to the one recorded above.
        Countly.sharedInstance().recordView("EditFuelAnalyse");
    }

    /**
     * total decides whether the product spinner is shown. When manuel is false every field is
     * disabled and save and delete are hidden.
     */
    private void control(Boolean total , Boolean manuel){
        if (!manuel){
            edtStation.setEnabled(false);
            spinnerFuel.setEnabled(false);
            // A fully transparent arrow colour and zero size remove the drop-down arrow from the
            // locked spinner.
            spinnerFuel.setArrowColor(Color.parseColor("#00ffffff"));
            spinnerFuel.setArrowSize(0);
            inputEdt0.setEnabled(false);
            inputEdt1.setEnabled(false);
            inputEdt2.setEnabled(false);
            inputEdt3.setEnabled(false);
            // The km field is hidden as well as disabled.
            inputEdt3.setVisibility(View.GONE);
            add.setVisibility(View.GONE);
            txtDelete.setVisibility(View.GONE);
        }
        // prod starts as the stored product name and shows as the hint until the user picks a row.
        prod = Objects.requireNonNull(getIntent().getExtras()).getString("send_type");
        spinnerFuel.setHint(prod);
        ArrayAdapter adapter = new ArrayAdapter<>(this, R.layout.item_layout_spinner, toStringList(fuelAnalysisModels));
        adapter.setDropDownViewResource(R.layout.item_layout_spinner_dropdown);
        spinnerFuel.setAdapter(adapter);
        // Position 0 is the spinner's hint row, so the product at index i sits at i + 1.
        if (!manuel) {
            spinnerFuel.setSelection(getFuelPositionAtList(fuelAnalysisModels, fuelTypeId) + 1);
        }

        // Each selection replaces prod with the chosen name, which the next save sends, and
        // switches the hint to the generic label Ürün.
        spinnerFuel.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int i, long l) {
                if (i>-1) {
                    hideSoftKeyboard(spinnerFuel);
                    prod = fuelAnalysisModels.get(i).getFuelTypeName();
                    spinnerFuel.setHint("Ürün");
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        if (total){
            spinnerFuel.setVisibility(View.VISIBLE);
        }else {
            spinnerFuel.setVisibility(View.GONE);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The Countly session start and stop follow the activity's visible lifetime.
        Countly.sharedInstance().onStart(this);
    }

    @Override
    public void onStop() {
        Countly.sharedInstance().onStop();
        super.onStop();
    }

}
