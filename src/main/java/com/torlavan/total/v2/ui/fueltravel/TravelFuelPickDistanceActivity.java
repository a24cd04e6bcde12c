/*
 * Walks the user through four picks in one AutoCompleteTextView: start province, start district,
 * destination province, destination district. A pass index (0 for the start, 1 for the
 * destination) is carried through loadData, suitUp, loadDisct and suitUpDisct, and each step swaps
 * in a new adapter and click listener when its network call succeeds. After the second district is
 * picked, loadDistance asks for the distance between the two district codes. It then opens
 * TravelFuelAvergeActivity with the fuel type, the four names and that distance.
 */
package com.torlavan.total.v2.ui.fueltravel;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torlavan.total.v2.App;
import com.torlavan.total.v2.R;
import com.torlavan.total.v2.model.travelpojo.Cities;
import com.torlavan.total.v2.model.travelpojo.Distance;
import com.torlavan.total.v2.network.api.DistanceApi;

import es.dmoral.toasty.Toasty;

import java.util.List;

import ly.count.android.sdk.Countly;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TravelFuelPickDistanceActivity extends AppCompatActivity {

    @BindView(R.id.container)
    RelativeLayout container;

    @BindView(R.id.autoCompleteTextView1)
    AutoCompleteTextView autoTextView;
    @BindView(R.id.txt_way1)
    TextView txtWay1;
    @BindView(R.id.txt_way2)
    TextView txtWay2;

    /**
     * Set only in loadDistance from the server's result and forwarded as the "send_distance"
     * extra.
     */
    Double distance;
    /**
     * Province entries shown in the first and third picks, each formatted as "<id> - <name>" so
     * the id can be parsed back out on click.
     */
    String[] city;
    /**
     * discrt holds district names and discrtIds their ids at the same index. The district click
     * handler depends on this pairing.
     */
    String[] discrt, discrtIds;
    /**
     * wayOne* hold the first pass's province and district, wayTwo* the second's. All four are
     * forwarded as extras.
     */
    String wayOneCity = "", wayOneDisct = "", wayTwoCity = "", wayTwoDisct = "";
    /**
     * Taken from the launching intent's "send" extra and passed on unchanged under the same key.
     */
    String fuelType;

    /**
     * Both are set from discrtIds when a district is picked, and both are sent to getDisctance.
     */
    int nerdenCode = 0, nereyeCode=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_travel_fuel_pick_distance);
        overridePendingTransition(R.anim.slide_in,R.anim.slide_out);
        ButterKnife.bind(this);

        // initView runs first so fuelType is read before any pick can lead to loadDistance.
        initView();
        // Starts pass 0, the start province.
        loadData(0);
    }

    private void initView() {

        TextView tv = new TextView(getApplicationContext());
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        tv.setLayoutParams(lp);
        // The title is copied from the action bar before the custom view replaces the default
        // title display.
        tv.setText(getSupportActionBar().getTitle());
        tv.setTextSize(24);
        tv.setTextColor(Color.BLACK);
        tv.setTypeface(Typeface.createFromAsset(getAssets(),"pressgothic.otf"));
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(tv);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // getExtras() is null when the launching intent carries no extras, so this screen must be
        // opened with a "send" extra.
        fuelType = getIntent().getExtras().getString("send");
    }

    /**
     * The province list is fetched again on each pass. Only a successful response moves on; a
     * failure is logged and shown with the error warning.
     */
    private void loadData(final int suitUp) {
        Log.d("TAG", "suitUp: "+suitUp);
        // Pass 0 asks for the start province; any other value asks for the destination.
        if (suitUp==0) {
            Toasty.normal(getApplicationContext(), "Başlangıç İlinizi Seçiniz").show();
        }
        else {
            Toasty.normal(getApplicationContext(), "Hedef İlinizi Seçiniz").show();
        }
        App.getNetwork().create(DistanceApi.class).getCities().enqueue(new Callback<Cities>() {
            @Override
            public void onResponse(Call<Cities> call, Response<Cities> response) {
                if (response.isSuccessful()){
                    List<Cities.Result> cList = response.body().getResult();
                    Log.d("TAG", "onResponse: " + cList.get(0).getAdi());
                    // For a result with id 34, the entry becomes "34 - " followed by the province
                    // name.
                    city = new String[response.body().getResult().size()];
                    for (int i=0; i< response.body().getResult().size(); i++){
                        city[i] = response.body().getResult().get(i).getId()+" - "+response.body().getResult().get(i).getAdi();
                    }
                    // The adapter is bound only after city is fully built, and only on success, so
                    // a failed fetch leaves the previous list and listener in place.
                    suitUp(suitUp);
                }
            }
            @Override
            public void onFailure(Call<Cities> call, final Throwable t) {
                Log.d("onResponse Error",String.valueOf(t.getMessage()));
                Toasty.warning(getApplicationContext(), getString(R.string.tv_error), Toast.LENGTH_SHORT, true).show();
            }
        });
    }

    private void suitUp(final int suitUp){
        Log.d("TAG", "suitUp: suitUp"+suitUp);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.select_dialog_item, city);
        // Suggestions appear after a single typed character.
        autoTextView.setThreshold(1);
        autoTextView.setAdapter(adapter);
        // setOnItemClickListener replaces the previous listener, so only the handler for the
        // current step and pass is active.
        autoTextView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Entries are "<id> - <name>"
                String name = autoTextView.getText().toString().trim();
                // "34 - Name" splits into "34 " and " Name"; brd[1] keeps its leading space, and a
                // name with its own hyphen is cut at that hyphen.
                String[] brd = name.split("-");
                if (suitUp==0){
                    wayOneCity = brd[1];
                }
                else {
                    wayTwoCity = brd[1];
                }
                // The trimmed id selects the province's districts, and the same pass index is
                // passed on so the district pick knows which leg it fills.
                loadDisct(Integer.parseInt(brd[0].trim()),suitUp);
            }
        });
    }

    private void loadDisct(int code, final int suitUp){
        Log.d("TAG", "suitUp: loadDisct"+suitUp);
        // The field is cleared and its hint changed before the request, so the province text is
        // gone while districts load.
        autoTextView.setText("");
        autoTextView.setHint("İlçe Giriniz");
        Toasty.normal(getApplicationContext(),"İlçe Seçimini Yapınız").show();
        App.getNetwork().create(DistanceApi.class).getDisct(code).enqueue(new Callback<Cities>() {
            @Override
            public void onResponse(Call<Cities> call, Response<Cities> response) {
                if (response.isSuccessful()){
                    // Both arrays are rebuilt at the same size so that index i in one matches
                    // index i in the other.
                    discrt = new String[response.body().getResult().size()];
                    discrtIds = new String[response.body().getResult().size()];
                    for (int i=0; i< response.body().getResult().size(); i++){
                        discrt[i] = response.body().getResult().get(i).getAdi();
                        discrtIds[i] = String.valueOf(response.body().getResult().get(i).getId());
                    }
                    suitUpDisct(suitUp);
                }
            }
            @Override
            public void onFailure(Call<Cities> call, Throwable t) {
                Log.d("onResponse Error",String.valueOf(t.getMessage()));
                Toasty.warning(getApplicationContext(), getString(R.string.tv_error), Toast.LENGTH_SHORT, true).show();
            }
        });
    }

    private void suitUpDisct(final int suitUp){

        Log.d("TAG", "suitUp:  suitUpDisct"+suitUp);
        // Only names go into the adapter; the id is found again through discrt's index in the
        // click handler.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.select_dialog_item, discrt);
        autoTextView.setThreshold(1);
        autoTextView.setAdapter(adapter);
        autoTextView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position counts rows in the filtered suggestion list, not in discrt, so the id
                // is found by matching the text.
                Object item = parent.getItemAtPosition(position);
                // Greys the first leg's label and darkens the second's; the same colours are set
                // on both passes.
                txtWay1.setTextColor(Color.parseColor("#999999"));
                txtWay2.setTextColor(Color.parseColor("#000000"));

                // Resets the field for a province pick, which is what pass 0 leads to next.
                autoTextView.setText("");
                autoTextView.setHint("İl Giriniz");

                // There is no break, so when two districts share a name the branch runs once for
                // each match.
                for (int i=0; i<discrt.length; i++){
                    if (item.toString().equals(discrt[i])){
                        Log.d("TAG", "onItemClick A : "+discrt[i]+" - "+discrtIds[i]);
                        if (suitUp==0){
                            wayOneDisct = item.toString();
                            // nerdenCode is the start district code; it must be set in pass 0
                            // before pass 1 calls loadDistance.
                            nerdenCode = Integer.parseInt(discrtIds[i]);
                            // Begins the destination pass by fetching provinces again.
                            loadData(1);
                        }
                        else {
                            wayTwoDisct = item.toString();
                            nereyeCode = Integer.parseInt(discrtIds[i]);
                            // Both district codes are set at this point.
                            loadDistance();
                        }
                    }
                }
            }
        });

    }

    private void loadDistance(){
        Log.d("TAG", "loadDistance: "+nerdenCode +"-"+nereyeCode);
        App.getNetwork().create(DistanceApi.class).getDisctance(nerdenCode,nereyeCode).enqueue(new Callback<Distance>() {
            @Override
            public void onResponse(Call<Distance> call, Response<Distance> response) {
                if (response.isSuccessful()){
                    // The length comes from the result's getUzunluk and is boxed into the Double
                    // field for the extra.
                    distance = response.body().getResult().getUzunluk();

                    // Extras are keyed "send" and "send_way1_*", "send_way2_*", "send_distance";
                    // the next screen reads them by these names.
                    Intent intent = new Intent(getApplicationContext(), TravelFuelAvergeActivity.class);
                    intent.putExtra("send", fuelType);
                    intent.putExtra("send_way1_city", wayOneCity);
                    intent.putExtra("send_way1_disct", wayOneDisct);
                    intent.putExtra("send_way2_city", wayTwoCity);
                    intent.putExtra("send_way2_disct", wayTwoDisct);
                    intent.putExtra("send_distance", distance);
                    startActivity(intent);
                }
            }

            @Override
            public void onFailure(Call<Distance> call, Throwable t) {
                // On failure only a warning is shown; the user stays on the last pick with no
                // retry.
                Toasty.warning(getApplicationContext(), getString(R.string.tv_error), Toast.LENGTH_SHORT, true).show();
            }
        });
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation goes through the same path as the back key.
        onBackPressed();
        return true;
    }


    @Override
    public void onBackPressed() {
        // Back always opens TravelFuelActivity and finishes this screen instead of popping the
        // back stack.
        startActivity(new Intent(getApplicationContext(), TravelFuelActivity.class));
        finish();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Countly session tracking is started and stopped with the activity's visibility.
        Countly.sharedInstance().onStart(this);
    }

    @Override
    public void onStop() {
        Countly.sharedInstance().onStop();
        super.onStop();
    }

}
