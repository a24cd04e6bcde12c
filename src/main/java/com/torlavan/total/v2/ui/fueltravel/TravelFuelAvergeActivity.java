/*
 * Lets the user pick a start and a destination district for the fuel type received from the
 * launching screen, fetch the road distance between them, and send the trip and a typed average
 * consumption to a result screen. Each of the two picker dialogs first lists cities from a network
 * call. Once a city is chosen, the same text field's suggestions are replaced with that city's
 * districts. The shared temp flag (0 for start, 1 for destination) tells the selection listeners
 * which leg to fill. Once both district ids are non-zero, loadDistance stores the distance in a
 * field that onclickCalculate sends on, and tapping the fuel image loads and shows a description
 * dialog.
 */
package com.torlavan.total.v2.ui.fueltravel;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.Html;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blogspot.atifsoftwares.animatoolib.Animatoo;
import com.torlavan.total.v2.App;
import com.torlavan.total.v2.R;
import com.torlavan.total.v2.model.productpojo.Cities;
import com.torlavan.total.v2.model.profilepojo.Kvvk;
import com.torlavan.total.v2.model.travelpojo.Distance;
import com.torlavan.total.v2.network.api.DistanceApi;
import com.torlavan.total.v2.network.api.DocumentApi;
import com.torlavan.total.v2.network.api.ProductApi;

import es.dmoral.toasty.Toasty;

import java.util.Objects;

import ly.count.android.sdk.Countly;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TravelFuelAvergeActivity extends AppCompatActivity {

    @BindView(R.id.img_fuel_type)
    AppCompatImageView imgFuelType;
    @BindView(R.id.tv_from)
    AppCompatTextView tvFrom;
    /**
     * City and district names of the start leg. The city keeps the text after the dash, including
     * its leading space. Empty until the start district is picked.
     */
    String wayOneCity = "";
    String wayOneDisct = "";
    /**
     * Same as the start leg, but filled only while temp is 1.
     */
    String wayTwoCity = "";
    String wayTwoDisct = "";
    @BindView(R.id.tv_to)
    AppCompatTextView tvTo;
    @BindView(R.id.et_average_fuel)
    AppCompatEditText etAverageFuel;
    @BindView(R.id.srcll)
    ScrollView sview;
    /**
     * Public and static, so it outlives this activity and is readable from other classes. It
     * starts as "ADANA" and is overwritten with the trimmed start city name each time a start city
     * is picked.
     */
    public static String fuelCityNames = "ADANA";
    String type;
    /**
     * District ids of the start and destination. Zero means not chosen yet, and that value gates
     * every call to loadDistance.
     */
    int nerdenCode = 0;
    int nereyeCode = 0;
    /**
     * Null until a distance response arrives. Because it is a boxed Double, putExtra stores it as
     * a Serializable extra, including when it is still null.
     */
    Double distance;
    String fuelCode;
    /**
     * Set to 0 by onclickTvFrom and 1 by onclickTvTo before loading cities. Both selection
     * listeners read it at click time, so opening the other dialog changes which leg later picks
     * fill.
     */
    int temp = 0;
    /**
     * city holds "id - name" entries. discrt and discrtIds are parallel arrays: the district name
     * and its id share an index.
     */
    String city[], discrt[], discrtIds[];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_travel_fuel_averge);
        // Binding must come before suitUp, which writes to imgFuelType.
        ButterKnife.bind(this);
        initView();
        suitUp();
    }

    /**
     * Replaces the action bar title with a TextView showing the same title in a custom asset font.
     * requireNonNull throws if there is no support action bar, so the later unchecked calls can
     * rely on it.
     */
    private void initView() {
        // GETTING VIEW TOOLBAR
        TextView textView = new TextView(getApplicationContext());
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        textView.setLayoutParams(layoutParams);
        textView.setText(Objects.requireNonNull(getSupportActionBar()).getTitle());
        textView.setTextSize(24);
        textView.setTextColor(Color.BLACK);
        textView.setTypeface(Typeface.createFromAsset(getAssets(), "pressgothic.otf"));

        // CHANCE VIEW TO TITLE TOOLBAR
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(textView);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }
    /**
     * Reads the fuel type from the "send" extra. requireNonNull throws if the activity was started
     * with no extras. A null or unrecognised type leaves the image from the layout unchanged.
     */
    private void suitUp() {
        // GETTING EXTRAS
        type = Objects.requireNonNull(getIntent().getExtras()).getString("send");
        if (type != null) {
            // CHECKING PRODUCT TITLE AND CHANCE PRODUCT TITLE AND PHOTO
            switch (type) {
                case "Kursunsuz":
                    imgFuelType.setImageResource(R.drawable.a1_1);
                    break;
                case "Excellium":
                    imgFuelType.setImageResource(R.drawable.a1_2);
                    break;
                case "Eurodiesel":
                    imgFuelType.setImageResource(R.drawable.a1_3);
                    break;
                case "LPG":
                    imgFuelType.setImageResource(R.drawable.a1_4);
                    break;
            }
        }
    }

    /**
     * Requests the city list asynchronously. On a successful, non-empty response it rebuilds city
     * and wires the suggestions through suitUpCity. Failures, error responses and exceptions do
     * nothing, so the dialog stays without suggestions.
     */
    private void loadData(@NotNull AutoCompleteTextView autoCompleteTextView,
                          TextView textView, TextView textView1, Dialog dialog) {
        Call<Cities.CitiesList> call = App.getNetwork().create(ProductApi.class).apiGetCities();
        call.enqueue(new Callback<Cities.CitiesList>() {
            @Override
            public void onResponse(@NotNull Call<Cities.CitiesList> call,
                                   @NotNull Response<Cities.CitiesList> response) {
                try {
                    if (response.isSuccessful()) {
                        if (response.body() != null) {
                            int citiesSize = response.body().getResult().size();
                            city = new String[citiesSize];
                            for (int i = 0; i < citiesSize; i++) {
                                // For example, city id 1 named ADANA becomes "1 - ADANA";
                                // suitUpCity splits on the dash to get both parts back.
                                city[i] = response.body().getResult().get(i).getCityID() + " - " +
                                        response.body().getResult().get(i).getName();
                            }
                            // CHANCE CIVITY ALANI FUCCTION
                            suitUpCity(autoCompleteTextView, textView, textView1, dialog);
                        }
                    }
                } catch (Exception e) {
                }
            }
            @Override
            public void onFailure(@NotNull Call<Cities.CitiesList> call, @NotNull Throwable t) {
            }
        });
    }

    private void suitUpCity(AutoCompleteTextView autoCompleteTextView, TextView textView,
                            TextView textView1, Dialog dialog) {
        // Threshold 1 makes suggestions appear after the first typed character.
        ArrayAdapter adapter = new ArrayAdapter<>(TravelFuelAvergeActivity.
                this, android.R.layout.select_dialog_item, city);
        autoCompleteTextView.setThreshold(1);
        // SETTING ADAPTÖR TO AUTO COMPLETE TEXT VIEW
        autoCompleteTextView.setAdapter(adapter);
        // ON CLİCK ITEM AND CHANCE TEMP STRİNG
        autoCompleteTextView.setOnItemClickListener((parent, view, position, id) -> {
            // For example, "1 - ADANA" splits into ["1 ", " ADANA"]. Index 0 is trimmed and parsed
            // as the city id; index 1 keeps its leading space. In a name with a further dash, only
            // the part before that dash is used.
            String[] allText = autoCompleteTextView.getText().toString().trim().split("-");
            // TEMP controller
            if (temp == 0) {
                wayOneCity = allText[1];
                // TEMP CİTY NAME
                fuelCityNames = allText[1].trim();
            } else {
                wayTwoCity = allText[1];
            }
            loadDisct(Integer.parseInt(allText[0].trim()), autoCompleteTextView,
                    textView, textView1, dialog);
        });
    }

    /**
     * Turns the same field into a district input by clearing it, changing its hint and swapping
     * the step label colours (first grey, second black). It then requests the districts of city id
     * i, and suitUpDisct gives them to that field.
     */
    private void loadDisct(int i, AutoCompleteTextView autoCompleteTextView,
                           TextView textView, TextView textView1, Dialog dialog) {
        autoCompleteTextView.setText("");
        autoCompleteTextView.setHint("İlçe Giriniz");
        textView.setTextColor(Color.parseColor("#999999"));
        textView1.setTextColor(Color.parseColor("#000000"));

        Call<com.torlavan.total.v2.model.travelpojo.Cities> call = App.getNetwork().create(DistanceApi.class).getDisct(i);
        call.enqueue(new Callback<com.torlavan.total.v2.model.travelpojo.Cities>() {
            @Override
            public void onResponse(@NotNull Call<com.torlavan.total.v2.model.travelpojo.Cities> call,
                                   @NotNull Response<com.torlavan.total.v2.model.travelpojo.Cities> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        int size = response.body().getResult().size();
                        // Both arrays are rebuilt on each response, so they always describe the
                        // latest city chosen in either dialog.
                        discrt = new String[size];
                        discrtIds = new String[size];
                        for (int a = 0; a < response.body().getResult().size(); a++) {
                            discrt[a] = response.body().getResult().get(a).getAdi();
                            discrtIds[a] = String.valueOf(response.body().getResult().get(a).getId());
                        }
                        // CHANCE DİSCT ALANI FUCNTİON
                        suitUpDisct(autoCompleteTextView, dialog);
                    }
                }
            }
            @Override
            public void onFailure(@NotNull Call<com.torlavan.total.v2.model.travelpojo.Cities> call, @NotNull Throwable t) {
                Log.d("onResponse Error", t.getMessage());
            }
        });
    }

    /**
     * Replaces the city adapter and listener on the same field, so from here on clicks choose
     * districts.
     */
    private void suitUpDisct(AutoCompleteTextView autoCompleteTextView, Dialog dialog) {
        ArrayAdapter adapter = new ArrayAdapter<>(this, android.R.layout.select_dialog_item, discrt);
        autoCompleteTextView.setThreshold(1);
        // SETTING ADAPTÖR TO AUTO COMPLETE TEXT VIEW
        autoCompleteTextView.setAdapter(adapter);
        // ON CLICK ITEM AND CHANCE TEMP STRING
        autoCompleteTextView.setOnItemClickListener((parent, view, position, id) -> {
            Object selectedItem = parent.getItemAtPosition(position);
            // Finds the clicked name in discrt to recover its id from the same index. If two
            // districts share a name, the first match wins, and break stops the search.
            for (int a = 0; a < discrt.length; a++) {
                if (selectedItem.toString().equals(discrt[a])) {
                    if (temp == 0) {
                        wayOneDisct = selectedItem.toString();
                        tvFrom.setText(Html.fromHtml(String.format(getString(R.string.fuel_analyse_from_to), wayOneCity, wayOneDisct)));
                        nerdenCode = Integer.parseInt(discrtIds[a]);
                        // The destination may have been picked first.
                        if (nereyeCode != 0) {
                            loadDistance();
                        }
                    } else {
                        wayTwoDisct = selectedItem.toString();
                        tvTo.setText(Html.fromHtml(String.format(getString(R.string.fuel_analyse_from_to), wayTwoCity, wayTwoDisct)));
                        // On the destination leg the distance loads only if the start id is also
                        // set. Otherwise tvFrom gets an error marker, so the user is prompted to
                        // choose the start.
                        nereyeCode = Integer.parseInt(discrtIds[a]);

                        // TEST ID CODE
                        if (nerdenCode != 0 && nereyeCode != 0) {
                            // DISTANCES LOAD DATA FUNCTION
                            loadDistance();
                        } else {
                            // TEST IS ON API Error
                            tvFrom.setError("");
                        }
                    }

                    // Runs only after a match, so the picker stays open if the clicked item is not
                    // in discrt.
                    dialog.dismiss();
                    // CONTROL OF VERSION AND CHANCE DIALOG TEMP
                    if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
                        // TEMP DIALOG ACTİVİTY TWO DİALOG
                        showTempDialog(100);
                    }
                    if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1) {
                        // TEMP DIALOG ACTİVİTY TWO DİALOG
                        showTempDialog(150);
                    }
                    break;
                }
            }
        });
    }

    /**
     * Uses the ids held at call time. Each successful response overwrites distance, so the value
     * always reflects the last response to arrive. A network failure shows a warning toast; an
     * unsuccessful HTTP status is silent.
     */
    private void loadDistance() {
        Call<Distance> call = App.getNetwork().create(DistanceApi.class).getDisctance(nerdenCode, nereyeCode);
        call.enqueue(new Callback<Distance>() {
            @Override
            public void onResponse(@NotNull Call<Distance> call, @NotNull Response<Distance> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        distance = response.body().getResult().getUzunluk();
                        Log.d("TAG", "onResponse Distance : " + distance.toString());

                    }
                }
            }
            @Override
            public void onFailure(@NotNull Call<Distance> call, @NotNull Throwable t) {
                Toasty.warning(getApplicationContext(), getString(R.string.tv_error), Toast.LENGTH_SHORT, true).show();
            }
        });
    }
    /**
     * Shows the product dialog for the current type. The title is "Kurşunsuz" for "Kursunsuz" and
     * the raw type otherwise. An empty description leaves the subtitle as the layout defines it.
     */
    private void dialog(String description) {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_product);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setTitle("  ");

        TextView textView = dialog.findViewById(R.id.item_title);
        TextView textView1 = dialog.findViewById(R.id.item_subtitle);
        ImageView imageView = dialog.findViewById(R.id.item_img);
        if (type.equals("Kursunsuz")){
            textView.setText("Kurşunsuz");
        } else {
            textView.setText(type);
        }
        // Maps the type to a code: Excellium 0, Eurodiesel 1, Kursunsuz 2, LPG 3, anything else
        // -1. A -1 matches no case below, so no image or description is set.
        int control = 0;
        switch (type) {
            case "Kursunsuz":
                control = 2;
                break;
            case "Excellium":
                control = 0;
                break;
            case "Eurodiesel":
                control = 1;
                break;
            case "LPG":
                control = 3;
                break;
            default:
                control = -1;
                break;
        }
        switch (control) {
            case 2:
                imageView.setBackgroundResource(R.drawable.a1_1);
                if(!description.equals("")){
                    textView1.setText(description);
                }
                break;
            case 0:
                imageView.setBackgroundResource(R.drawable.a1_2);
                if(!description.equals("")){
                    textView1.setText(description);
                }
                break;
            case 1:
                imageView.setBackgroundResource(R.drawable.a1_3);
                if(!description.equals("")){
                    textView1.setText(description);
                }
                break;
            case 3:
                imageView.setBackgroundResource(R.drawable.a1_4);
                if(!description.equals("")){
                    textView1.setText(description);
                }
                break;
        }
        Button button = dialog.findViewById(R.id.btn_close);
        button.setOnClickListener(view -> dialog.dismiss());
        dialog.show();
    }
    /**
     * Builds a new city picker on each tap, shows the keyboard on its field, and marks the start
     * leg before loading cities.
     */
    @OnClick(R.id.view_from)
    public void onclickTvFrom() {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_travelfuel_city);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setTitle("  ");

        // KEYBOARD INPUT FUNCTİON
        @SuppressLint("CutPasteId")
        AutoCompleteTextView completeTextView = dialog.findViewById(R.id.autoCompleteTextView1);
        completeTextView.setInputType(InputType.TYPE_CLASS_TEXT);
        completeTextView.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_FORCED keeps the keyboard up for the whole picker.
        imm.showSoftInput(completeTextView, InputMethodManager.SHOW_FORCED);
        // KEYBOAR INPUT FUNCTİON END

        AppCompatImageView backBtn = dialog.findViewById(R.id.backBtn);
        backBtn.setOnClickListener(view -> dialog.dismiss());
        // WAY ONE WAY TWO TEXTVİEW
        TextView textView = dialog.findViewById(R.id.txt_way1);
        TextView textView1 = dialog.findViewById(R.id.txt_way2);
        // Must be set before loadData, because the listeners it installs read temp when an item is
        // clicked.
        temp = 0;
        // LOAD DATA AND CHANCE CIVITY AND DISCT
        loadData(completeTextView, textView, textView1, dialog);

        dialog.show();
    }
    /**
     * Same picker as onclickTvFrom, but it fills the destination leg.
     */
    @OnClick(R.id.view_to)
    public void onclickTvTo() {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_travelfuel_city);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setTitle("  ");

        // KEYBOARD İNPUT FUNCTİON
        @SuppressLint("CutPasteId")
        AutoCompleteTextView autoCompleteTextView = dialog.findViewById(R.id.autoCompleteTextView1);
        autoCompleteTextView.setInputType(InputType.TYPE_CLASS_TEXT);
        autoCompleteTextView.requestFocus();

        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(autoCompleteTextView, InputMethodManager.SHOW_FORCED);
        // KEYBOARD İNPUT FUNCTİON END

        AppCompatImageView backBtn = dialog.findViewById(R.id.backBtn);
        backBtn.setOnClickListener(view -> dialog.dismiss());

        // WAY ONE AND WAY TWO TEXT VİEW
        TextView textView = dialog.findViewById(R.id.txt_way1);
        TextView textView1 = dialog.findViewById(R.id.txt_way2);

        temp = 1;
        // LAOD DATA AND CHANCE CIVITY AND DISCT FUNCTION
        loadData(autoCompleteTextView, textView, textView1, dialog);

        dialog.show();
    }
    /**
     * Proceeds only when the fuel average and both route labels are non-empty. Otherwise it shows
     * a toast asking for the missing fields.
     */
    @OnClick(R.id.btn_calucate)
    public void onclickCalculate() {
        // FORM WAY CONTROL
        if (!Objects.requireNonNull(etAverageFuel.getText()).toString().equals("") &&
                !tvFrom.getText().toString().equals("") && !tvTo.getText().toString().equals("")) {
            Intent intent = new Intent(getApplicationContext(), TravelFuelAnalyseResultActiviy.class);
            // SEND WAY ONE VALUES AND WAY TWO VALUES
            intent.putExtra("send_distance", distance);
            intent.putExtra("send_way1_city",wayOneCity);
            intent.putExtra("send_way1_disct", wayOneDisct);
            intent.putExtra("send_way2_city", wayTwoCity);
            intent.putExtra("send_way2_disct", wayTwoDisct);
            // Sends the typed text as a String; it is not parsed here.
            intent.putExtra("send_lt", etAverageFuel.getText().toString());

            // SEND PRODUCT TYPE
            intent.putExtra("send", type);
            // GO TO ACTİVİTY
            startActivity(intent);
            Animatoo.animateSlideLeft(this);
        } else {
            Toasty.normal(getApplicationContext(),"Lütfen Eksik Kısımları Doldurunuz!").show();
        }
    }

    /**
     * Maps the type to a document code through the same control values as dialog, then fetches
     * that code's description. An exception while reading the body, or a network failure, opens
     * the dialog with an empty description. A null body opens nothing. For an unrecognised type,
     * fuelCode keeps its previous value, which is null the first time.
     */
    @OnClick(R.id.img_fuel_type)
    public void onclickInfo() {
        int control = 0;
        // OTO KODU CHECK FUNCTİON
        switch (type) {
            case "Kursunsuz":
                control = 2;
                break;
            case "Excellium":
                control = 0;
                break;
            case "Eurodiesel":
                control = 1;
                break;
            case "LPG":
                control = 3;
                break;
            default:
                control = -1;
                break;
        }
        switch (control) {
            case 2:
                fuelCode = "KURSUNSUZ95";
                break;
            case 0:
                fuelCode = "MOTORINEX";
                break;
            case 1:
                fuelCode = "MOTORINEU";
                break;
            case 3:
                fuelCode = "OTOGAZ";
                break;
        }
        Call<Kvvk> call = App.getNetwork().create(DocumentApi.class).getKvvk(fuelCode);
        call.enqueue(new Callback<Kvvk>() {
            @Override
            public void onResponse(@NotNull Call<Kvvk> call, @NotNull Response<Kvvk> response) {
                try {
                    if (response.body() != null) {
                        dialog(response.body().getResult().getDescription());
                    }
                } catch (Exception e) {
                    dialog("");
                }
            }
            @Override
            public void onFailure(@NotNull Call<Kvvk> call, @NotNull Throwable t) {
                dialog("");
            }
        });
    }
    /**
     * Tapping the scroll area hides the keyboard.
     */
    @OnClick(R.id.srcll)
    public void onclickViews() {
        hideSoftKeyboard(sview);
    }
    public void hideSoftKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(
                Context.INPUT_METHOD_SERVICE);
        // HIDE_IMPLICIT_ONLY limits hiding to a keyboard that was not shown explicitly.
        imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    // TEMP DİALOG SETTİNGS FUNCTİON
    private void showTempDialog(int tempTime) {
        // Uses the city picker layout without loading data or changing temp, so it appears empty.
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_travelfuel_city);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setTitle("  ");

        AppCompatImageView backBtn = dialog.findViewById(R.id.backBtn);
        backBtn.setOnClickListener(view -> dialog.dismiss());
        // The Handler runs on the main thread here. After tempTime ms it clicks backBtn, and that
        // click's listener dismisses the dialog.
        dialog.show();

        //PERFORM BUTTON CLICK AFTER SPECİFİC TİME
        new Handler().postDelayed(backBtn::performClick, tempTime);
    }

    /**
     * Up navigation runs the same back handling; returning true marks the event as handled.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * Opens TravelFuelActivity with a right slide instead of calling super, so this method does
     * not finish the activity.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(getApplicationContext(), TravelFuelActivity.class));
        Animatoo.animateSlideRight(this);
    }

    @Override
    public void onStart() {
        // The Countly session starts after the activity's own start and stops before its own stop.
        super.onStart();
        //Countly
        Countly.sharedInstance().onStart(this);
    }
    @Override
    public void onStop() {
        //Countly
        Countly.sharedInstance().onStop();
        super.onStop();
    }

}
