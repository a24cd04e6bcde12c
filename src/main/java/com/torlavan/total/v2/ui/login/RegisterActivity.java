/*
 * Builds the form a user fills in to register, or to edit an existing profile when the launching
 * intent carries any extras. onCreate binds the views, chooses the mode and starts an asynchronous
 * city download. It then fills the gender spinner and, in edit mode, copies the profile stored in
 * Hawk under "model" into the fields. Choosing a city triggers a district download, and the
 * spinner listeners keep the chosen names and codes in fields. Pressing next validates the form
 * and, if the referral box is ticked, checks the referral code on the server. It then writes a new
 * ProfileUpdate back to Hawk under "model" and opens RegisterContractActivity.
 */
package com.torlavan.total.v2.ui.login;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import br.com.sapereaude.maskedEditText.MaskedEditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blogspot.atifsoftwares.animatoolib.Animatoo;
import com.torlavan.total.v2.App;
import com.torlavan.total.v2.R;
import com.torlavan.total.v2.model.profilepojo.ProfileCities;
import com.torlavan.total.v2.model.profilepojo.ProfileDistrict;
import com.torlavan.total.v2.model.profilepojo.ProfileUpdate;
import com.torlavan.total.v2.model.profilepojo.RefCode;
import com.torlavan.total.v2.network.api.AccountApi;
import com.orhanobut.hawk.Hawk;

import es.dmoral.toasty.Toasty;

import fr.ganfra.materialspinner.MaterialSpinner;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;

import ly.count.android.sdk.Countly;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Values set by listeners and network callbacks are kept in the fields below and read later by
 * validateForm and registerNext. The fields therefore carry the form's state between its
 * asynchronous steps.
 */
public class RegisterActivity extends AppCompatActivity {

    @BindView(R.id.edt_name)
    EditText edtName;
    @BindView(R.id.edt_surname)
    EditText edtSurname;
    @BindView(R.id.edt_mail)
    EditText edtMail;
    @BindView(R.id.edt_phone)
    MaskedEditText edtPhone;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.edt_plate)
    EditText edtPlate;
    @BindView(R.id.edt_ref)
    EditText edtRef;
    @BindView(R.id.tv_input_ly_ref)
    TextInputLayout lyEdtRef;
    @BindView(R.id.spinner_city)
    MaterialSpinner spinnerCity;
    @BindView(R.id.spinner_district)
    MaterialSpinner spinnerDistrict;
    @BindView(R.id.spinner_gender)
    MaterialSpinner spinnerGender;
    @BindView(R.id.txt_birthday)
    TextView txtBirthday;
    @BindView(R.id.refSwitch)
    CheckBox refSwitch;
    @BindView(R.id.container)
    ScrollView container;

    /**
     * Filled from the city response. itemCity and itemCityCode are parallel arrays built from it,
     * so index i of both refers to the same city and to spinner position i.
     */
    List<ProfileCities.City> CitiesList;
    /**
     * Filled from the district response. itemDict and itemDisctCode are built from it in the same
     * parallel way.
     */
    List<ProfileDistrict.District> DistList;
    String[] itemCity;
    String[] itemDict;
    int[] itemCityCode;
    int[] itemDisctCode;
    /**
     * In edit mode holds the profile read from Hawk. registerNext copies its card number when
     * statusUser is "0".
     */
    ProfileUpdate models;
    String[] ITEMGENDER = {" Erkek", " Kadın"};
    String[] ITEMS_EMPTY = {};
    String dayStr;
    String monthStr;
    /**
     * Birth date in ddMMyyyy form without separators. The date picker and edit mode overwrite it.
     */
    String resultDate = "01011970";
    String city = "";
    String dist = "";
    String refCode = "";
    /**
     * Plate in "NN-LETTERS-DIGITS" form, rebuilt from the plate field by suitUp and validateForm.
     */
    String plateFinal = "34-TT-34";
    /**
     * "1" for a new registration and "0" for editing an existing profile. It is passed to the next
     * screen as the "send" extra.
     */
    String statusUser = "1";
    String plt = "";
    /**
     * 0 means no selection; the gender spinner sets 1 or 2.
     */
    int gender = 0;
    // 9999 means no city selected
    int cityCode = 9999;
    /**
     * 0 means no district is selected, and registerNext does not continue while it is 0.
     */
    int disctCode = 0;
    /**
     * The date picker sets this to 0 when the picked year is too recent, which makes validateForm
     * fail. It starts at 1, so a date that was never picked does not block.
     */
    int ageStatus = 1;
    /**
     * Mirrors the referral checkbox. When true, the next button verifies the typed code with the
     * server before continuing.
     */
    Boolean refType = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        // Views must be bound before any of the methods below touch them.
        ButterKnife.bind(this);
        // initView runs before suitUp because it decides edit mode. In edit mode it also restores
        // cityCode and disctCode from the saved profile.
        initView();
        // The request returns asynchronously, so the city spinner stays empty until the response
        // arrives.
        loadDataCities();
        suitUp();
        Countly.sharedInstance().recordView("Üye Ol Sayfası");
    }

    /**
     * Only warns with a toast; it does not stop the requests that follow.
     */
    private void networkControl() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (!(App.networkStatus(cm))) {
            Toast.makeText(getApplicationContext(), "Bağlantı Hatası\nİnternet ayarlarınızı kontrol ederek lütfen daha sonra tekrar deneyiniz.", Toast.LENGTH_LONG).show();
        }
    }

    private void alertService() {
        Toast.makeText(getApplicationContext(), "Sunucu Bağlantı Hatası\nSunucu bağlantı hatası yaşanmaktadır. Lütfen daha sonra tekrar deneyiniz", Toast.LENGTH_LONG).show();
    }

    /**
     * Sets up the custom action-bar title and picks edit or register mode. It also gives both
     * location spinners an empty adapter until data arrives.
     */
    private void initView() {

        TextView textClose = new TextView(getApplicationContext());
        RelativeLayout.LayoutParams relativeParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        textClose.setLayoutParams(relativeParams);

        // Any extras at all switch to edit mode, where phone and birth date are locked against
        // changes.
        if (getIntent().getExtras() != null) {
            textClose.setText("PROFİLİM");
            statusUser = "0";
            edtPhone.setEnabled(false);
            txtBirthday.setEnabled(false);
            models = Hawk.get("model");
            // If reading the codes from the stored profile throws, the catch falls back to the
            // no-city and no-district markers.
            try {
                cityCode = models.getCityCode();
                disctCode = models.getDistrictCode();
            } catch (Exception e) {
                cityCode = 9999;
                disctCode = 0;
            }

        } else {
            // requireNonNull fails at once if there is no action bar; the calls further down use
            // it too.
            textClose.setText(Objects.requireNonNull(getSupportActionBar()).getTitle());
            statusUser = "1";
        }
        textClose.setTextSize(24);
        textClose.setTextColor(Color.BLACK);
        textClose.setTypeface(Typeface.createFromAsset(getAssets(), "pressgothic.otf"));
        // DISPLAY_SHOW_CUSTOM shows the text view built above in place of the default title.
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(textClose);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        ArrayAdapter<String> adapterCity = new ArrayAdapter<>(this, R.layout.item_layout_spinner, ITEMS_EMPTY);
        adapterCity.setDropDownViewResource(R.layout.item_layout_spinner_dropdown);
        spinnerCity.setAdapter(adapterCity);
        // The district spinner shares the empty adapter until a city is picked.
        spinnerDistrict.setAdapter(adapterCity);
        networkControl();

        // Besides showing or hiding the input, this flips refType, so the server check in
        // onclickNexts runs only while the box is ticked.
        refSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            lyEdtRef.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            refType = isChecked;
        });


    }

    /**
     * On success builds the city spinner, and on an unsuccessful response shows the server's
     * message. A network failure or any exception while reading the body shows the generic server
     * toast instead.
     */
    private void loadDataCities() {
        CitiesList = new ArrayList<>();
        App.getNetwork().create(AccountApi.class).getCities()
                .enqueue(new Callback<ProfileCities>() {
                    @Override
                    public void onResponse(Call<ProfileCities> call, Response<ProfileCities> response) {
                        try {
                            if (response.isSuccessful()) {
                                if (response.body() != null) {
                                    CitiesList = response.body().getResult().getCities();
                                    initCitiesView();
                                }
                            } else {
                                if (response.body() != null)
                                    Toasty.normal(getApplicationContext(), response.body().getResult().getResponseMessage()).show();
                            }
                        } catch (Exception e) {
                            alertService();
                        }
                    }

                    @Override
                    public void onFailure(Call<ProfileCities> call, Throwable t) {
                        alertService();
                    }
                });
    }

    /**
     * Builds parallel name and code arrays so a spinner position can be turned back into a city
     * code. For example, if the response lists three cities, positions 0 to 2 index both arrays.
     */
    private void initCitiesView() {
        itemCity = new String[CitiesList.size()];
        itemCityCode = new int[CitiesList.size()];
        for (int i = 0; i < CitiesList.size(); i++) {
            itemCity[i] = CitiesList.get(i).getCityName();
            itemCityCode[i] = CitiesList.get(i).getCityCode();
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.item_layout_spinner, itemCity);
        adapter.setDropDownViewResource(R.layout.item_layout_spinner_dropdown);
        spinnerCity.setAdapter(adapter);

        spinnerCity.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                GripItemCity(position);
                // GripItemCity ignores position -1. For -1, this branch instead restores the city
                // name saved in Hawk under "cityName" and reloads districts for the current
                // cityCode, which in edit mode came from the stored profile.
                if (position == -1) {
                    GripItemCityCode();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                // Resetting to the markers makes registerNext block until a city is picked again.
                cityCode = 9999;
                city = "";
            }
        });
    }

    /**
     * Handles the response the same way as loadDataCities, for the districts of the given city
     * code. Every city pick starts a new request, and each successful response replaces the
     * district adapter.
     */
    private void loadDataDisctrit(int code) {
        DistList = new ArrayList<>();
        App.getNetwork().create(AccountApi.class).getDistrict(code)
                .enqueue(new Callback<ProfileDistrict>() {
                    @Override
                    public void onResponse(Call<ProfileDistrict> call, Response<ProfileDistrict> response) {
                        try {
                            if (response.isSuccessful()) {
                                if (response.body() != null) {
                                    DistList = response.body().getResult().getDistricts();
                                    initDisctView();
                                }
                            } else {
                                if (response.body() != null)
                                    Toasty.normal(getApplicationContext(), response.body().getResult().getResponseMessage()).show();
                            }
                        } catch (Exception e) {
                            alertService();
                        }
                    }

                    @Override
                    public void onFailure(Call<ProfileDistrict> call, Throwable t) {
                        alertService();
                    }
                });
    }

    /**
     * Mirrors initCitiesView for districts, so spinner position i maps to itemDict[i] and
     * itemDisctCode[i].
     */
    private void initDisctView() {
        itemDict = new String[DistList.size()];
        itemDisctCode = new int[DistList.size()];
        for (int i = 0; i < DistList.size(); i++) {
            itemDict[i] = DistList.get(i).getDistrictName();
            itemDisctCode[i] = DistList.get(i).getDistrictCode();
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.item_layout_spinner, itemDict);
        adapter.setDropDownViewResource(R.layout.item_layout_spinner_dropdown);
        spinnerDistrict.setAdapter(adapter);
        spinnerDistrict.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                GripItem(position);
                // For position -1, restores only the district name saved in Hawk under
                // "districtName"; disctCode keeps its current value.
                if (position == -1) {
                    GripItemCode();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                // Clearing the code to 0 makes registerNext mark both spinners and stay on this
                // screen.
                dist = "";
                disctCode = 0;
            }
        });
    }

    /**
     * Fills the gender spinner. In edit mode it also copies the stored profile into the fields and
     * rebuilds plateFinal from the stored vehicle number.
     */
    private void suitUp() {

        ArrayAdapter<String> adapterGender = new ArrayAdapter<>(this, R.layout.item_layout_spinner, ITEMGENDER);
        adapterGender.setDropDownViewResource(R.layout.item_layout_spinner_dropdown);

        spinnerGender.setAdapter(adapterGender);

        spinnerGender.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {

                if (position > -1) {
                    // Example: position 0 gives gender 1 and position 1 gives gender 2.
                    gender = position + 1;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                gender = 0;
            }
        });

        if (getIntent().getExtras() != null) {
            models = new ProfileUpdate();
            // Overwrites the freshly built object with the profile stored in Hawk under "model".
            models = Hawk.get("model");
            edtName.setText(models.getFirstname());
            edtSurname.setText(models.getSurname());
            edtMail.setText(models.getEmail());
            edtPhone.setText(models.getGsmTel());
            txtBirthday.setText(models.getBirthDate());
            // Removing slashes turns a dd/MM/yyyy string, the shape the picker displays, into the
            // ddMMyyyy form kept in resultDate.
            resultDate = models.getBirthDate().replace("/", "");
            if (models.getGender() == 1) {
                spinnerGender.setSelection(1);
            } else if (models.getGender() == 2) {
                spinnerGender.setSelection(2);
            }
            StringBuilder plateCharForServer = new StringBuilder();
            StringBuilder plateIntForServer = new StringBuilder();
            // Dashes are removed and letters uppercased so the text can match the plate pattern in
            // validateForm. For example, "34-abc-123" becomes "34ABC123".
            edtPlate.setText(models.getVehicleNo().replace("-", "").toUpperCase());

            // Split the part after the two-digit province code into letters and digits
            for (int m = 2; m < edtPlate.getText().toString().length(); m++) {
                if (!Character.isDigit(edtPlate.getText().toString().charAt(m))) {

                    plateCharForServer.append(edtPlate.getText().toString().charAt(m));
                } else {
                    plateIntForServer.append(edtPlate.getText().toString().charAt(m));
                }

            }
            // charAt(0) and charAt(1) throw on text shorter than two characters, and the catch
            // then empties plateFinal. For example, "34ABC123" gives "34-ABC-123".
            try {
                plateFinal = String.valueOf(edtPlate.getText().toString().charAt(0)) + edtPlate.getText().toString().charAt(1)
                        + "-" + plateCharForServer + "-" + plateIntForServer;
                plateFinal = plateFinal.toUpperCase();
            } catch (Exception e) {
                plateFinal = "";
            }


        }
    }

    /**
     * The early checks only clear result, so every bad field is marked at once. The phone and
     * plate checks further down return false immediately. When those pass, the method rebuilds
     * plateFinal, which registerNext sends.
     */
    private boolean validateForm() {
        boolean result = true;
        StringBuilder plateCharForServer = new StringBuilder();
        StringBuilder plateIntForServer = new StringBuilder();

        if (ageStatus == 0) {
            txtBirthday.setError("");
            Snackbar.make(container, "18 Yaşından Büyük Olmalısınız", Snackbar.LENGTH_SHORT).show();
            result = false;
        }

        // A plate must start with a province number from 01 to 81. It then needs one letter with
        // four or five digits, two letters with three or four digits, or three letters with two or
        // three digits. Only uppercase letters match, so "34AB1234" passes and "90AB123" fails on
        // the province number.
        if (!edtPlate.getText().toString().matches("(0[1-9]|[1-7][0-9]|8[01])(([A-Z])(\\d{4,5})"
                + "|([A-Z]{2})(\\d{3,4})|([A-Z]{3})(\\d{2,3}))")) {
            edtPlate.getBackground().setColorFilter(Color.RED, PorterDuff.Mode.SRC_ATOP);
            edtPlate.setError("Plaka Formatı Uyumsuz");
            edtPlate.requestFocus();
            result = false;
        }

        if (TextUtils.isEmpty(edtName.getText().toString())) {
            edtName.getBackground().setColorFilter(Color.RED, PorterDuff.Mode.SRC_ATOP);
            edtName.requestFocus();
            result = false;
        }

        if (TextUtils.isEmpty(edtSurname.getText().toString())) {
            edtSurname.getBackground().setColorFilter(Color.RED, PorterDuff.Mode.SRC_ATOP);
            edtSurname.requestFocus();
            result = false;
        }

        if (TextUtils.isEmpty(edtMail.getText().toString())) {
            edtMail.getBackground().setColorFilter(Color.RED, PorterDuff.Mode.SRC_ATOP);
            edtMail.requestFocus();
            result = false;
        }

        // The address needs a local part of word characters, hyphens or plus signs with optional
        // dotted parts, then an @ and a domain. It must end in a dotted suffix of at least two
        // lowercase letters, so an uppercase ending fails.
        if (!(edtMail.getText().toString().matches("^[\\w-\\+]+(\\.[\\w]+)*@[\\w-]+(\\.[\\w]+)*(\\.[a-z]{2,})$"))) {
            edtMail.getBackground().setColorFilter(Color.RED, PorterDuff.Mode.SRC_ATOP);
            edtMail.setError("E-Posta Formatı Uyumsuz");
            edtMail.requestFocus();
            result = false;
        }

        if(TextUtils.isEmpty(edtPlate.getText().toString())){
            edtPlate.setText("");
        }

        if (TextUtils.isEmpty(edtRef.getText().toString())) {
            edtRef.setText("");
        }

        // getRawText returns the digits without the mask, so this counts only what was typed;
        // exactly 10 digits pass.
        if (edtPhone.getRawText().length() == 0) {
            edtPhone.getBackground().setColorFilter(Color.RED, PorterDuff.Mode.SRC_ATOP);
            edtPhone.requestFocus();
            return false;
        } else if (edtPhone.getRawText().length() != 10) {
            edtPhone.getBackground().setColorFilter(Color.RED, PorterDuff.Mode.SRC_ATOP);
            edtPhone.requestFocus();
            edtPhone.setError("Girdiğiniz Numara 10 Karakterden Oluşmalıdır");
            return false;
        } else if (edtPlate.getText().toString().equals("")) {
            edtPlate.getBackground().setColorFilter(Color.RED, PorterDuff.Mode.SRC_ATOP);
            edtPlate.setError("Gerekli");
            edtPlate.requestFocus();
            return false;
        } else if (!edtPlate.getText().toString().matches("(0[1-9]|[1-7][0-9]|8[01])(([A-Z])(\\d{4,5})"
                + "|([A-Z]{2})(\\d{3,4})|([A-Z]{3})(\\d{2,3}))")) {
            edtPlate.getBackground().setColorFilter(Color.RED, PorterDuff.Mode.SRC_ATOP);
            edtPlate.setError("Girdiğiniz Plaka Formatı Uyumsuz");
            edtPlate.requestFocus();
            return false;
        }
        // Split the part after the two-digit province code into letters and digits
        for (int m = 2; m < edtPlate.getText().toString().length(); m++) {
            if (!Character.isDigit(edtPlate.getText().toString().charAt(m))) {
                plateCharForServer.append(edtPlate.getText().toString().charAt(m));
            } else {
                plateIntForServer.append(edtPlate.getText().toString().charAt(m));
            }
        }
        plateFinal = String.valueOf(edtPlate.getText().toString().charAt(0)) + edtPlate.getText().toString().charAt(1) + "-" + plateCharForServer + "-" + plateIntForServer;
        // These only mark a spinner and leave result unchanged; registerNext repeats the city and
        // district check itself.
        if (cityCode == 9999) {
            spinnerCity.setError("");
        } else if (disctCode == 0) {
            spinnerDistrict.setError("");
        }

        return result;
    }

    /**
     * Builds the profile only when both a city and a district are chosen; otherwise it marks both
     * spinners and stays here. The new profile replaces the "model" entry in Hawk before
     * RegisterContractActivity starts.
     */
    private void registerNext() {
        if (cityCode == 9999 || disctCode == 0) {
            spinnerCity.setError("");
            spinnerDistrict.setError("");
        } else {
            ProfileUpdate profileUpdates = new ProfileUpdate();
            profileUpdates.setFirstname(edtName.getText().toString());
            profileUpdates.setSurname(edtSurname.getText().toString());
            profileUpdates.setGender(gender);
            profileUpdates.setBirthDate(resultDate);
            profileUpdates.setAddress("");
            // The unmasked digits are stored, not the formatted text shown in the field.
            profileUpdates.setGsmTel(edtPhone.getRawText());
            profileUpdates.setEmail(edtMail.getText().toString());
            profileUpdates.setCityCode(cityCode);
            profileUpdates.setDistrictCode(disctCode);
            profileUpdates.setVehicleNo(plateFinal);
            profileUpdates.setIsIzinliSms(0);
            profileUpdates.setRefCode(refCode);
            // Only edit mode carries a card number over, taken from the profile loaded from Hawk.
            if (statusUser.equals("0")) {
                profileUpdates.setCardNo(models.getCardNo());
            }
            Hawk.put("model", profileUpdates);
            Intent i = new Intent(getApplicationContext(), RegisterContractActivity.class);
            i.putExtra("send_type", 1);
            i.putExtra("send", statusUser);
            startActivity(i);
            Animatoo.animateSlideLeft(this);
        }
    }

    /**
     * Opens a picker set to today's date. The listener formats the chosen date and sets ageStatus.
     */
    @OnClick(R.id.txt_birthday)
    public void onclickDatePicker() {
        Calendar c = Calendar.getInstance();
        final int year = c.get(Calendar.YEAR);
        final int month = c.get(Calendar.MONTH);
        final int day = c.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog datePickerDialog = new DatePickerDialog(this,
                (view, years, zeroBasedMonth, days) -> {
                    // DatePickerDialog reports months starting from 0, so 1 is added before
                    // formatting.
                    int pickedMonth = zeroBasedMonth + 1;
                    // Compares whole years only, ignoring month and day. For example, a picked
                    // year 19 less than the current year is accepted on any day.
                    if (year - years >= 19) {
                        if (days < 10) {
                            dayStr = "0" + days;
                        } else {
                            dayStr = String.valueOf(days);
                        }

                        if (pickedMonth < 10) {
                            monthStr = "0" + pickedMonth;
                        } else {
                            monthStr = String.valueOf(pickedMonth);
                        }
                        // Example: day 5 and zero-based month 2 give dayStr "05" and monthStr
                        // "03". resultDate becomes "0503" followed by the four-digit year, and the
                        // label shows "05/03/" plus the year.
                        resultDate = (dayStr + monthStr + years);
                        txtBirthday.setText(String.format("%s/%s/%s", dayStr, monthStr, String.valueOf(years)));
                        ageStatus = 1;
                    } else {
                        Snackbar.make(container, "18 Yaşından Büyük Olmalısınız", Snackbar.LENGTH_SHORT).show();
                        ageStatus = 0;
                    }
                }, year, month, day);
        // The dialog itself is passed as the click listener so it keeps its own handling. The
        // relabelled positive button still delivers the date, and the negative one cancels.
        datePickerDialog.setButton(DialogInterface.BUTTON_POSITIVE, "Seç", datePickerDialog);
        datePickerDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "İptal", datePickerDialog);
        datePickerDialog.show();
    }

    /**
     * Validation runs first. With the referral box ticked, moving on waits for the server's
     * answer.
     */
    @OnClick(R.id.btn_next)
    public void onclickNexts() {
        hideSoftKeyboard(btnNext);
        if (validateForm()) {
            if (refType) {
                App.getNetwork().create(AccountApi.class).getRefCode(edtRef.getText().toString())
                        .enqueue(new Callback<RefCode>() {
                            @Override
                            public void onResponse(Call<RefCode> call, Response<RefCode> response) {
                                try {
                                    // A response code of 0 accepts the code. Only then is it saved
                                    // into refCode, which registerNext puts into the profile.
                                    if (response.body() != null && response.body().getResult().getResponseCode() == 0) {
                                        refCode = edtRef.getText().toString();
                                        registerNext();
                                    } else {
                                        if (response.body() != null)
                                            Toasty.normal(getApplicationContext(), response.body().getResult().getResponseMessage()).show();
                                    }
                                } catch (Exception e) {
                                    alertService();
                                }
                            }

                            @Override
                            public void onFailure(Call<RefCode> call, Throwable t) {
                                alertService();
                            }
                        });

            } else {
                // Without the box, refCode keeps its earlier value, which stays empty unless an
                // earlier check accepted a code.
                registerNext();
            }
        }
    }

    public void hideSoftKeyboard(View view) {
        InputMethodManager inputMethodManager =
                (InputMethodManager) getSystemService(
                        INPUT_METHOD_SERVICE
                );
        // HIDE_IMPLICIT_ONLY leaves a keyboard the user opened explicitly up.
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    /**
     * Makes the action-bar up arrow act like back, including the slide animation.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * Converts a district spinner position into a name and code through the parallel arrays.
     */
    private void GripItem(int position) {
        if (position > -1) {
            dist = itemDict[position];
            disctCode = itemDisctCode[position];
        }
    }

    private void GripItemCode() {
        dist = Hawk.get("districtName");
    }

    private void GripItemCityCode() {
        city = Hawk.get("cityName");
        loadDataDisctrit(cityCode);
    }

    /**
     * Each real pick stores the city and immediately requests its districts, which refills the
     * district spinner.
     */
    private void GripItemCity(int position) {
        if (position > -1) {
            city = itemCity[position];
            cityCode = itemCityCode[position];
            loadDataDisctrit(itemCityCode[position]);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after super.onBackPressed so the slide-right transition applies to the finishing
        // activity.
        Animatoo.animateSlideRight(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Countly tracking starts and stops with the visible lifetime of the activity, paired with
        // onStop below.
        Countly.sharedInstance().onStart(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        Countly.sharedInstance().onStop();
    }
}
