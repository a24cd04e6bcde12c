/*
 * Edits the signed-in user's profile. Fields are prefilled from Hawk storage and the launching
 * intent's extras, a city list and then the chosen city's districts are fetched through AccountApi
 * into two spinners, and save validates the form, builds a ProfileUpdate and posts it. The spinner
 * listeners, validation and saveData share state through fields: cityCode and disctCode are set by
 * spinner picks, and plateFinal is rebuilt by validation just before saveData sends it. A photo
 * taken with the camera or picked from the gallery is PNG-encoded to Base64, stored under
 * "profil_image" and shown, and suitUp reads that same key on the next visit.
 */
package com.torlavan.total.v2.ui.profile;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PorterDuff;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blogspot.atifsoftwares.animatoolib.Animatoo;
import com.bumptech.glide.Glide;
import com.torlavan.total.v2.App;
import com.torlavan.total.v2.R;
import com.torlavan.total.v2.model.PostResult;
import com.torlavan.total.v2.model.profilepojo.ProfileCities;
import com.torlavan.total.v2.model.profilepojo.ProfileDistrict;
import com.torlavan.total.v2.model.profilepojo.ProfileUpdate;
import com.torlavan.total.v2.network.api.AccountApi;
import com.orhanobut.hawk.Hawk;

import de.hdodenhof.circleimageview.CircleImageView;

import fr.ganfra.materialspinner.MaterialSpinner;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import ly.count.android.sdk.Countly;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The screen expects every "send_*" string extra listed in suitUp, and Hawk values for the name
 * keys and "profil_image", to be present when it is created.
 */
public class ProfileEditActivity extends AppCompatActivity {

    @BindView(R.id.profile_image)
    CircleImageView photo;

    @BindView(R.id.scrollView)
    ScrollView scrollView;

    @BindView(R.id.input_edt_item)
    EditText inputName;

    @BindView(R.id.input_edt_item_2)
    EditText inputEmail;

    @BindView(R.id.input_edt_item_3)
    EditText inputPhone;

    @BindView(R.id.input_edt_item_4)
    EditText inputPlate;

    @BindView(R.id.img_male)
    ImageView imgMale;

    @BindView(R.id.img_female)
    ImageView imgFemale;

    @BindView(R.id.view_male)
    RelativeLayout viewMale;

    @BindView(R.id.view_female)
    RelativeLayout viewFemale;

    @BindView(R.id.txt_birthday)
    TextView txtBirhday;

    @BindView(R.id.spinner_country)
    MaterialSpinner spinnerCounty;

    @BindView(R.id.spinner_district)
    MaterialSpinner spinnerDistrict;

    @BindView(R.id.btn_save)
    Button save;

    /**
     * Kept in a field so the action's click listener, created before the snackbar is assigned, can
     * dismiss that same snackbar.
     */
    Snackbar snackbar;

    /**
     * Request codes that let onActivityResult and onRequestPermissionsResult tell gallery, camera
     * and permission results apart.
     */
    final static private int PICK_PHOTO_REQUEST_CODE = 101;
    final static private int PICK_CAMERA_REQUEST_CODE = 102;
    final static private int PHOTO_PERMISSIONS_REQUEST_CODE = 103;

    /**
     * Plate format checked against the whole string: two digits from 01 to 81, then one uppercase
     * letter with 4 or 5 digits, two letters with 3 or 4 digits, or three letters with 2 or 3
     * digits. Dashes and lowercase letters fail, so "34TT034" matches and "34-TT-034" does not.
     */
    String regexStr = "(0[1-9]|[1-7][0-9]|8[01])(([A-Z])(\\d{4,5})|([A-Z]{2})(\\d{3,4})|([A-Z]{3})(\\d{2,3}))";

    List<ProfileCities.City> citiesList;
    List<ProfileDistrict.District> distList;

    String name = "";
    String surname = "";
    String plate = "";
    String birthDay = "";
    /**
     * validation overwrites this before any save, so the initial value is never what gets sent.
     */
    String plateFinal = "34-TT-034";
    String segCode = "";
    String[] plateArray;
    String[] temName;
    String[] itemCity;
    String[] itemDict;
    String[] birthDayArray;
    String city;
    String dist;

    int gender = 0;
    /**
     * Replaced in suitUp by the extra or its fallback, and later by a city pick.
     */
    int cityCode = 9999;
    /**
     * Parallel to itemCity and itemDict: the same index gives a name and its code.
     */
    int itemCityCode[];
    int itemDisctCode[];
    int disctCode = 0;

    String cardNo;
    String paymentCode;

    /**
     * Default for when Hawk holds no "validUser" value. A stored false makes suitUp mark the email
     * as required.
     */
    Boolean validUser = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_edit);
        ButterKnife.bind(this);

        // The connectivity check only shows a toast, so setup and the city request still run while
        // offline.
        networkControl();
        suitUp();
        // Starts the async city request. The district request follows only after cities arrive and
        // a spinner selection event fires.
        loadDataCities();
        Countly.sharedInstance().recordView("Profil Düzenleme Sayfası");
    }

    private void networkControl() {
        ConnectivityManager connMgr = (ConnectivityManager)
                getSystemService(Context.CONNECTIVITY_SERVICE);
        // The connectivity decision is made by App.networkStatus, not here.
        boolean isConnected = App.networkStatus(connMgr);

        if (!isConnected) {
            Toast.makeText(getApplicationContext(), "Bağlantı Hatası\nİnternet ayarlarınızı kontrol ederek lütfen daha sonra tekrar deneyiniz.", Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Shared toast for any failed or unreadable server response from the three requests in this
     * class.
     */
    private void alertService(){
        Toast.makeText(getApplicationContext(), "Sunucu Bağlantı Hatası\nSunucu bağlantı hatası yaşamaktadır. Lütfen daha sonra tekrar deneyiniz", Toast.LENGTH_LONG).show();
    }

    private void suitUp() {

        name = Hawk.get("name");
        surname = Hawk.get("surname");

        String imageStr = Hawk.get("profil_image");

        // A non-empty string is Base64 that getTakenPhoto or getSelectedPhoto stored earlier,
        // decoded back to image bytes for Glide.
        if (!imageStr.equals("")) {
            byte [] encodeByte = Base64.decode(imageStr, Base64.DEFAULT);
            Glide.with(this)
                    .load(encodeByte)
                    .into(photo);
        } else {
            photo.setBackgroundResource(R.drawable.pp);
        }

        // Shown as one text. saveData splits it again on spaces when saving.
        inputName.setText(name + " " + surname);
        inputEmail.setText(getIntent().getExtras().getString("send_email"));
        inputPhone.setText(getIntent().getExtras().getString("send_phone"));


        // The plate arrives dash-separated and is shown without dashes so it can match regexStr,
        // for example "34-TT-034" becomes "34TT034". The text is set on each pass, but only the
        // final full join stays.
        plateArray = getIntent().getExtras().getString("send_plate").split("-");

        for (int i = 0; i < plateArray.length; i++) {
            plate = plate + plateArray[i];

            inputPlate.setText(plate);
        }

        // The parts are joined without separators into birthDay, which is what saveData sends,
        // while the text view shows the original slashed value.
        birthDayArray = getIntent().getExtras().getString("send_birthday").split("/");

        txtBirhday.setText(getIntent().getExtras().getString("send_birthday"));
        for (int i = 0; i < birthDayArray.length; i++) {
            birthDay = birthDay + birthDayArray[i];
        }

        cardNo = getIntent().getExtras().getString("send_card");

        // Both codes are parsed together, so if either fails, both take the fallback values, even
        // when the city code parsed.
        try{
            cityCode = Integer.parseInt(getIntent().getExtras().getString("send_city_code"));
            disctCode = Integer.parseInt(getIntent().getExtras().getString("send_distr_code"));
        } catch (Exception e){
            cityCode = 1000;
            disctCode = 2;
        }

        paymentCode = getIntent().getExtras().getString("send_payment");

        city = getIntent().getExtras().getString("send_city");
        // The current city and district appear as spinner hints until the lists load and a
        // selection is made.
        spinnerCounty.setHint(city);

        dist = getIntent().getExtras().getString("send_distr");
        spinnerDistrict.setHint(dist);

        // The extra is compared with the localized gender labels. genderControl first resets both
        // choices to passive, and then the match is highlighted and gender becomes 1 or 2. Any
        // other value leaves gender at 0 with neither highlighted.
        if ((getIntent().getExtras().getString("send_gender")).equals(getString(R.string.tv_gender_man))) {

            genderControl();
            gender = 1;

            viewMale.setBackgroundResource(R.drawable.bg_dark_btn);
            imgMale.setBackgroundResource(R.drawable.man_icn);

        } else if ((getIntent().getExtras().getString("send_gender")).equals(getString(R.string.tv_gender_woman))) {
            genderControl();
            gender = 2;

            viewFemale.setBackgroundResource(R.drawable.bg_dark_btn);
            imgFemale.setBackgroundResource(R.drawable.icon_login_gender_female_passive_copy);
        } else {
            genderControl();
        }

        inputPlate.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable s) {

                if (!s.toString().matches(regexStr)) {

                    inputPlate.getBackground().setColorFilter(Color.RED, PorterDuff.Mode.SRC_ATOP);
                    inputPlate.setError("Plaka Formatı Uyumsuz");

                } else {
                    inputPlate.getBackground().setColorFilter(Color.parseColor("#fbaa28"), PorterDuff.Mode.SRC_ATOP);
                    inputPlate.setError(null);
                }
            }
        });


        // Checked for null first because the flag may never have been stored.
        if (Hawk.get("validUser") != null) {
            validUser = Hawk.get("validUser");

            if (!validUser) {
                inputEmail.setError("Gerekli");
                inputEmail.getBackground().setColorFilter(Color.RED, PorterDuff.Mode.SRC_ATOP);
                inputEmail.requestFocus();
            }

        }

    }

    /**
     * Puts both gender choices in their unselected look. Callers apply the selected look after
     * this, so the order of calls matters.
     */
    private void genderControl() {
        viewFemale.setBackgroundResource(R.drawable.camp_edt);
        viewMale.setBackgroundResource(R.drawable.camp_edt);
        imgMale.setBackgroundResource(R.drawable.man_icn_copy);
        imgFemale.setBackgroundResource(R.drawable.icon_login_gender_female_passive);

    }

    private void loadDataCities() {

        citiesList = new ArrayList<>();

        // Retrofit delivers this callback on the main thread, which lets it update the spinner
        // directly.
        App.getNetwork().create(AccountApi.class).getCities()
                .enqueue(new Callback<ProfileCities>() {
                    @Override
                    public void onResponse(Call<ProfileCities> call, Response<ProfileCities> response) {

                        try{

                        // A null body or result throws into the catch and shows the server toast,
                        // while an unsuccessful status with no exception changes nothing.
                        if (response.isSuccessful()) {
                            citiesList = response.body().getResult().getCities();
                            ProfileEditActivity.this.initCitiesView();
                        }

                        } catch (Exception e){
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
     * Copies the fetched cities into parallel name and code arrays, so a spinner position indexes
     * both. An empty list gives an empty spinner.
     */
    private void initCitiesView() {

        itemCity = new String[citiesList.size()];
        itemCityCode = new int[citiesList.size()];

        for (int i = 0; i < citiesList.size(); i++) {

            itemCity[i] = citiesList.get(i).getCityName();
            itemCityCode[i] = citiesList.get(i).getCityCode();
        }

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                R.layout.item_layout_spinner, itemCity);
        adapter.setDropDownViewResource(R.layout.item_layout_spinner_dropdown);
        spinnerCounty.setAdapter(adapter);

        spinnerCounty.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // A real pick resets both hints, marks the district as unchosen with -1 so
                // validation blocks saving until one is picked, stores the city, and reloads
                // districts for it.
                if (position > -1) {

                    spinnerCounty.setHint(getString(R.string.tv_profile_cities));

                    spinnerDistrict.setHint(getString(R.string.tv_profile_dest));

                    disctCode = -1;

                    city = itemCity[position];
                    cityCode = itemCityCode[position];

                    loadDataDisctrit(itemCityCode[position]);

                }

                // With no city chosen, districts load for the current cityCode, which at first is
                // the one from the extras, so the district list matches the prefilled city.
                if (position == -1){

                    loadDataDisctrit(cityCode);

                }


            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

    }

    /**
     * Replaces distList and refills the district spinner once the response arrives. If several
     * requests are in flight, whichever returns last decides the list.
     */
    private void loadDataDisctrit(int code) {

        Log.d("TAG", "loadDataDisctrit: " + code);

        distList = new ArrayList<>();

        App.getNetwork().create(AccountApi.class).getDistrict(code)
                .enqueue(new Callback<ProfileDistrict>() {
                    @Override
                    public void onResponse(Call<ProfileDistrict> call, Response<ProfileDistrict> response) {

                        try{

                            if (response.isSuccessful()) {
                                distList = response.body().getResult().getDistricts();
                                ProfileEditActivity.this.initDisctView();
                            }

                        } catch (Exception e){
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
     * Same parallel-array build as initCitiesView. A pick stores both the district name and its
     * code.
     */
    private void initDisctView() {

        itemDict = new String[distList.size()];
        itemDisctCode = new int[distList.size()];

        for (int i = 0; i < distList.size(); i++) {

            itemDict[i] = distList.get(i).getDistrictName();
            itemDisctCode[i] = distList.get(i).getDistrictCode();
        }

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                R.layout.item_layout_spinner, itemDict);
        adapter.setDropDownViewResource(R.layout.item_layout_spinner_dropdown);
        spinnerDistrict.setAdapter(adapter);

        spinnerDistrict.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Only a real pick sets disctCode, which clears the -1 that a city change set.
                if (position > -1) {

                    spinnerDistrict.setHint(getString(R.string.tv_profile_dest));

                    dist = itemDict[position];
                    disctCode = itemDisctCode[position];

                    Log.d("TAG", "onItemSelected: " + dist + disctCode);
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

    }

    private void saveData() {

        // The name and plate passed here are the raw field texts. validation rebuilds plateFinal
        // from the plate.
        if (!validation(inputName.getText().toString(),
                inputEmail.getText().toString(),
                inputPlate.getText().toString()
        )) {
            return;
        }

        // Turned off so repeated taps cannot send duplicate updates while the request runs. Every
        // callback path turns it back on or leaves the screen.
        save.setEnabled(false);
        save.setBackgroundResource(R.drawable.bg_passive_login_btn);

        try {

            // Splitting on single spaces: "A B C" gives three parts, "A B" gives two, and "A"
            // gives one. Repeated spaces give empty parts.
            temName = inputName.getText().toString().split(" ");

        } catch (Exception e) {

            temName = (inputName.getText().toString() + " ").split(" ");

        }

        String izinliSmsControl = Hawk.get("izinliSms");

        ProfileUpdate update = new ProfileUpdate();

        update.setCardNo(cardNo);

        // Three or more parts: the first two form the first name and the third is the surname, so
        // any later parts are not sent. Two parts are split into first name and surname, and one
        // part becomes the first name with an empty surname.
        if (temName.length > 2) {
            update.setFirstname(temName[0].toUpperCase() + " " + temName[1].toUpperCase());
            update.setSurname(temName[2].toUpperCase());

        } else if (temName.length == 2) {
            update.setFirstname(temName[0].toUpperCase());
            update.setSurname(temName[1].toUpperCase());
        } else {
            update.setFirstname(inputName.getText().toString().toUpperCase());
            update.setSurname("");
        }

        // A missing or empty "copCode" is sent as an empty segment code.
        if (Hawk.get("copCode") == null || Hawk.get("copCode").equals("")) {

            segCode = "";
        } else {
            segCode = Hawk.get("copCode");
        }

        update.setGender(gender);

        update.setVehicleNo(plateFinal);

        // city is the extra's value or the last spinner pick, upper-cased for the address.
        update.setAddress(city.toUpperCase());

        // birthDay is the slash-free form built in suitUp. This screen has no control that edits
        // it.
        update.setBirthDate(birthDay);

        update.setZipCode("2");

        update.setCityCode(cityCode);

        update.setDistrictCode(disctCode);

        update.setGsmTel(inputPhone.getText().toString());

        update.setTel(inputPhone.getText().toString());

        update.setEmail(inputEmail.getText().toString());

        update.setMobilePayment(paymentCode);

        update.setSegmentCode(segCode);

        // A missing or empty "izinliSms" is sent as 1, and otherwise the stored text is parsed as
        // an integer.
        if (izinliSmsControl == null || izinliSmsControl.equals("")) {
            update.setIsIzinliSms(1);
        } else {

            update.setIsIzinliSms(Integer.valueOf(izinliSmsControl));
        }

        // Stored before the request is sent, so the new plate is kept locally whatever the server
        // answers.
        Hawk.put("plate", plateFinal);

        App.getNetwork().create(AccountApi.class).postProfileUpdate(update)
                .enqueue(new Callback<PostResult>() {
                    @Override
                    public void onResponse(Call<PostResult> call, Response<PostResult> response) {

                        try {

                            ProfileEditActivity.this.save.setEnabled(true);
                            ProfileEditActivity.this.save.setBackgroundResource(R.drawable.bg_login_btn);

                            // An error status leaves no body and throws into the catch; a refused
                            // update (a response code other than 0) keeps this screen and its edits.
                            if (response.body().getResult().getResponseCode() != 0) {
                                alertService();
                                return;
                            }

                            // Set once the update is taken. This drops the email-required marking
                            // that suitUp shows while the flag is false.
                            Hawk.put("validUser", true);

                            Intent intent = new Intent(getApplicationContext(), ProfileActivity.class);
                            startActivity(intent);
                            // Finishing removes this edit screen from the back stack, and the
                            // newly started profile screen shows the saved data.
                            finish();

                        } catch (Exception e) {

                            // The server toast is shown and the button restored, so the user can
                            // retry with the same input.
                            alertService();
                            ProfileEditActivity.this.save.setEnabled(true);
                            ProfileEditActivity.this.save.setBackgroundResource(R.drawable.bg_login_btn);
                        }

                    }

                    @Override
                    public void onFailure(Call<PostResult> call, Throwable t) {

                        alertService();
                        ProfileEditActivity.this.save.setEnabled(true);
                        ProfileEditActivity.this.save.setBackgroundResource(R.drawable.bg_login_btn);
                    }
                });


    }

    /**
     * Checks run in order and stop at the first failure, which gets focus and a red underline: the
     * email is present and well-formed, the plate is present and matches regexStr, the name is
     * present with no slash or digit, and a district is chosen. plateFinal is rewritten as soon as
     * the plate passes, even if a later check fails.
     */
    public boolean validation(String name, String email, String plate) {

        if (TextUtils.isEmpty(inputEmail.getText().toString())) {

            inputEmail.getBackground().setColorFilter(Color.RED, PorterDuff.Mode.SRC_ATOP);
            inputEmail.requestFocus();
            return false;
        }

        if (!inputEmail.getText().toString().matches("^[\\w-\\+]+(\\.[\\w]+)*@[\\w-]+(\\.[\\w]+)*(\\.[a-z]{2,})$")) {
            inputEmail.getBackground().setColorFilter(Color.RED, PorterDuff.Mode.SRC_ATOP);
            inputEmail.setError("E-Posta Formatı Uyumsuz");

            inputEmail.requestFocus();
            return false;

        }

        if (inputPlate.getText().toString().equals("")) {

            inputPlate.getBackground().setColorFilter(Color.RED, PorterDuff.Mode.SRC_ATOP);
            inputPlate.setError("Gerekli");
            inputPlate.requestFocus();
            return false;
        }

        // Uses the plate parameter, which saveData fills from the same field as the check above.
        if (!plate.matches(regexStr)) {

            inputPlate.getBackground().setColorFilter(Color.RED, PorterDuff.Mode.SRC_ATOP);
            inputPlate.setError("Girdiğiniz Plaka Formatı Uyumsuz");

            inputPlate.requestFocus();
            return false;
        }

        String chrs = "";
        String dgts = "";
        // Starting at index 2 skips the two region digits, and the rest is sorted into letters and
        // digits. For "34TT034", chrs becomes "TT", dgts becomes "034" and plateFinal becomes
        // "34-TT-034", the dashed form sent and stored.
        for (int i = 2; i < plate.length(); i++) {

            if (!Character.isDigit(plate.charAt(i))) {
                chrs = chrs + plate.charAt(i);

            } else {
                dgts = dgts + plate.charAt(i);
            }
        }

        plateFinal = String.valueOf(plate.charAt(0)) + plate.charAt(1) + "-" + chrs + "-" + dgts;
        Log.d("TAG", "validation: " + plateFinal);


        if (name.equals("")) {

            inputName.getBackground().setColorFilter(Color.RED, PorterDuff.Mode.SRC_ATOP);
            inputName.requestFocus();
            return false;
        }

        // A slash or any digit clears the whole name field instead of just marking it.
        if (name.contains("/") || name.contains("0") || name.contains("1")
                || name.contains("2") || name.contains("3") || name.contains("4")
                || name.contains("5") || name.contains("6") || name.contains("7")
                || name.contains("8") || name.contains("9")) {

            inputName.getBackground().setColorFilter(Color.RED, PorterDuff.Mode.SRC_ATOP);
            inputName.setText("");
            inputName.requestFocus();
            return false;
        }

        // -1 is set only when a new city is picked, so this blocks saving until a district from
        // that city is picked.
        if (disctCode == -1) {
            spinnerDistrict.setError("");
            return false;
        }

        return true;

    }


    /**
     * Returns true only when both permissions are already granted. Otherwise it requests both and
     * returns false, and the dialog then opens from onRequestPermissionsResult.
     */
    public boolean checkPermissions() {
        int storagePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        int cameraPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        if (storagePermission == PackageManager.PERMISSION_GRANTED && cameraPermission == PackageManager.PERMISSION_GRANTED)
            return true;
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE}, PHOTO_PERMISSIONS_REQUEST_CODE);
        return false;

    }

    private void showChooserDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.chooser_dialog_title_text);
        // The listener's which values follow this array order: 0 is the camera, 1 the gallery and
        // 2 cancel.
        builder.setItems(new CharSequence[]
                        {
                                getString(R.string.chooser_dialog_take_photo_text),
                                getString(R.string.chooser_dialog_form_gallery_text),
                                getString(R.string.chooser_dialog_cancel_text)
                        },
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case 0:
                                dialog.dismiss();
                                openCamera();
                                break;
                            case 1:
                                dialog.dismiss();
                                openGallery();
                                break;
                            case 2:
                                dialog.dismiss();
                                break;
                        }
                    }
                });


        builder.show();

    }

    private void openCamera() {
        // Without an output URI, the camera app returns only a small bitmap in the "data" extra,
        // which getTakenPhoto reads.
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        startActivityForResult(takePictureIntent, PICK_CAMERA_REQUEST_CODE);
    }

    private void openGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, PICK_PHOTO_REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        switch (requestCode) {
            case PICK_PHOTO_REQUEST_CODE:
                // A cancelled pick or one with no URI is ignored.
                if (resultCode != RESULT_OK || data.getData() == null) {
                    return;
                }

                getSelectedPhoto(data.getData());
                break;
            case PICK_CAMERA_REQUEST_CODE:
                // A missing intent or extras is ignored, so cancelling the camera changes nothing.
                if (resultCode == RESULT_OK && data != null && data.getExtras() != null) {
                    getTakenPhoto(data.getExtras());
                }
                break;
        }


    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {

        // grantResults[0] covers only the first permission requested, the camera, so both are
        // checked again before the chooser opens.
        if (requestCode == PHOTO_PERMISSIONS_REQUEST_CODE && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            int storagePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
            int cameraPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
            if (storagePermission == PackageManager.PERMISSION_GRANTED && cameraPermission == PackageManager.PERMISSION_GRANTED)
                showChooserDialog();
        }

    }

    private void getTakenPhoto(Bundle bundle) {

        Bitmap bitmap = (Bitmap) bundle.get("data");

        if (bitmap != null) {

            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            // PNG is lossless, so the quality value of 100 has no effect. The Base64 text is what
            // suitUp reads on the next visit.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            byte[] byteArray = stream.toByteArray();
            String encoded = Base64.encodeToString(byteArray, Base64.DEFAULT);

            Hawk.put("profil_image", encoded);

            // Decoding what was just encoded gives the same bytes, so the displayed image is
            // exactly what was stored.
            byte[] encodeByte = Base64.decode(encoded, Base64.DEFAULT);
            Glide.with(this)
                    .load(encodeByte)
                    .into(photo);

        }


    }


    private void getSelectedPhoto(Uri uri) {

        InputStream input;
        try {
            input = getContentResolver().openInputStream(uri);

            // Fully decodes the picked image once only to read its width, which is then passed as
            // the maximum side length.
            int width = BitmapFactory.decodeStream(input).getWidth();

            // Since the maximum is the image's own width, only a taller side causes downsampling.
            // For a 1000x2000 image with no rotation, the height ratio is 2 and inSampleSize is 2.
            Bitmap rotatedBitmap = ProfileEditActivity.getCorrectlyOrientedImage(this, uri, width);

            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            rotatedBitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            byte[] byteArray = stream.toByteArray();
            String encoded = Base64.encodeToString(byteArray, Base64.DEFAULT);

            Hawk.put("profil_image", encoded);

            byte[] encodeByte = Base64.decode(encoded, Base64.DEFAULT);

            Glide.with(this)
                    .load(encodeByte)
                    .into(photo);

        } catch (IOException e) {
            // Shown for IOException from opening or reading the picked image.
            snackbar = Snackbar
                    .make(scrollView, "Seçilen resimin boyutu çok büyük", Snackbar.LENGTH_LONG)
                    .setAction("Kapat", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            snackbar.dismiss();
                        }
                    });

            // Changing action button text color
            snackbar.setActionTextColor(Color.parseColor("#fbaa28"));

            // Changing message text color
            View sbView = snackbar.getView();
            TextView textView = sbView.findViewById(R.id.snackbar_text);
            textView.setTextColor(Color.WHITE);
            snackbar.show();
        }
    }


    /**
     * This method is responsible for solving the rotation issue if exist. Also downsamples the
     * image when either side exceeds the given maximum width
     *
     * @param context       The current context
     * @param imagePath     The direction of the image
     * @param selectedWidth The maximum allowed width and height before downsampling
     * @return Bitmap image results
     */
    public static Bitmap getCorrectlyOrientedImage(Context context, Uri imagePath, int selectedWidth) throws IOException {

        // The bounds-only decode reads the dimensions without allocating pixels. That stream is
        // then used up, so a second stream is opened for the real decode.
        InputStream is = context.getContentResolver().openInputStream(imagePath);
        BitmapFactory.Options dbo = new BitmapFactory.Options();
        dbo.inJustDecodeBounds = true;
        BitmapFactory.decodeStream(is, null, dbo);

        if (is != null) {
            is.close();
        }

        int orientation = getOrientation(context, imagePath);

        int rotatedWidth, rotatedHeight;
        // For 90 or 270 degrees, width and height are swapped so the size check uses the
        // dimensions as they will look after rotation.
        if (orientation == 90 || orientation == 270) {
            Log.d("ImageUtil", "Will be rotated");
            rotatedWidth = dbo.outHeight;
            rotatedHeight = dbo.outWidth;
        } else {
            rotatedWidth = dbo.outWidth;
            rotatedHeight = dbo.outHeight;
        }

        Bitmap srcBitmap;
        is = context.getContentResolver().openInputStream(imagePath);
        Log.d("ImageUtil", String.format("rotatedWidth=%s, rotatedHeight=%s, maxWidth=%s", rotatedWidth, rotatedHeight, selectedWidth));
        if (rotatedWidth > selectedWidth || rotatedHeight > selectedWidth) {

            float widthRatio = ((float) rotatedWidth) / ((float) selectedWidth);

            float heightRatio = ((float) rotatedHeight) / ((float) selectedWidth);

            float maxRatio = Math.max(widthRatio, heightRatio);
            Log.d("ImageUtil", String.format("Shrinking. maxRatio=%s", maxRatio));


            // Decode a downsampled bitmap from the stream
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The float ratio is truncated, for example 2.7 becomes 2. BitmapFactory then rounds
            // inSampleSize down to a power of two, so the result can stay larger than the maximum.
            options.inSampleSize = (int) maxRatio;
            srcBitmap = BitmapFactory.decodeStream(is, null, options);
        } else {
            Log.d("ImageUtil", String.format("No need for Shrinking. maxRatio=%s", 1));
            srcBitmap = BitmapFactory.decodeStream(is);
            Log.d("ImageUtil", "Decoded bitmap successful");
        }

        if (is != null) {
            is.close();
        }

        /*
         * if the orientation is not 0 (or -1, which means we don't know), we
         * have to do a rotation.
         */
        if (orientation > 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(orientation);

            // Rotation is applied after decoding by drawing into a new bitmap through the matrix,
            // with filtering on.
            srcBitmap = Bitmap.createBitmap(srcBitmap, 0, 0, srcBitmap.getWidth(),
                    srcBitmap.getHeight(), matrix, true);
        }

        return srcBitmap;


    }


    public static int getOrientation(Context context, Uri photoUri) {
        Cursor cursor = context.getContentResolver().query(photoUri,
                new String[]{MediaStore.Images.ImageColumns.ORIENTATION}, null, null, null);

        // Without exactly one MediaStore row (a null cursor or an unindexed URI), -1 is returned:
        // the orientation is unknown, so such images are not turned.
        if (cursor == null || cursor.getCount() != 1) {
            return -1;
        }

        cursor.moveToFirst();
        // Column 0 is the orientation, because it is the only column requested.
        return cursor.getInt(0);
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Called after the activity starts finishing, to add the slide transition. The close
        // button goes through this same path.
        Animatoo.animateSlideRight(this);
    }


    @OnClick(R.id.add_pht_icon)
    public void onclickAddPhoto() {

        // When permissions still need granting, the dialog opens from onRequestPermissionsResult
        // instead of here.
        if (checkPermissions())
            showChooserDialog();
    }

    @OnClick(R.id.btn_close)
    public void onclickClose() {
        onBackPressed();
    }

    @OnClick(R.id.btn_save)
    public void onclickSave() {

        saveData();

    }

    @Override
    protected void onStart() {
        super.onStart();
        // The analytics start and stop calls are paired with this activity's visible lifetime.
        Countly.sharedInstance().onStart(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        Countly.sharedInstance().onStop();
    }
}
