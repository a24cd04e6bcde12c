/*
 * Computes the fuel cost of a trip from the route, distance, consumption and fuel name passed in
 * the intent, using a per-litre price fetched from ProductApi. The request takes its city from
 * TravelFuelAvergeActivity.fuelCityNames and its product code from
 * TravelFuelActivity.prodcutTypes, both static fields set on earlier screens. A successful reply
 * uses the first returned price. An unsuccessful reply, a network failure or an exception while
 * parsing falls back to errorHandle, which applies a fixed price per fuel name.
 */
package com.torlavan.total.v2.ui.fueltravel;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatTextView;
import android.util.Log;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blogspot.atifsoftwares.animatoolib.Animatoo;
import com.torlavan.total.v2.App;
import com.torlavan.total.v2.R;
import com.torlavan.total.v2.model.productpojo.Product;
import com.torlavan.total.v2.network.api.ProductApi;

import java.text.DecimalFormat;
import java.util.ArrayList;

import ly.count.android.sdk.Countly;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TravelFuelAnalyseResultActiviy extends AppCompatActivity {

    @BindView(R.id.tv_from)
    AppCompatTextView tvFrom;
    @BindView(R.id.tv_to)
    AppCompatTextView tvTo;
    @BindView(R.id.tv_pay)
    AppCompatTextView tvPay;
    @BindView(R.id.tv_km)
    AppCompatTextView tvKm;

    String way1city;
    String way1disct;
    String way2city;
    String way2distct;
    Double distance;
    String consumption;
    String type;

    Double pay = 0.0;
    ArrayList<Product> priceArrayList;
    Double cost;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_travel_fuel_analyse_result_activiy);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        way1city = getIntent().getExtras().getString("send_way1_city");
        way1disct = getIntent().getExtras().getString("send_way1_disct");
        way2city = getIntent().getExtras().getString("send_way2_city");
        way2distct = getIntent().getExtras().getString("send_way2_disct");
        // Bundle.getDouble returns 0.0 when the key is absent, which leads to a cost of 0.
        distance = getIntent().getExtras().getDouble("send_distance");
        consumption = getIntent().getExtras().getString("send_lt");
        type = getIntent().getExtras().getString("send");

        loadPrice();
    }

    private void loadPrice()
    {
        App.getNetwork().create(ProductApi.class).apiGetPrice(TravelFuelAvergeActivity.fuelCityNames.trim(), TravelFuelActivity.prodcutTypes).enqueue(new Callback<Product.ProductList>() {
            @Override
            public void onResponse(Call<Product.ProductList> call, Response<Product.ProductList> response) {
                try {
                    if (response.isSuccessful()) {
                        priceArrayList = response.body().getResult();

                        // distance / (100 / consumption) equals distance × consumption / 100
                        // litres: 250 km at "6" litres per 100 km gives 250 / 16.67 = 15 litres.
                        cost = distance / (100.0 / Double.parseDouble(consumption));
                        // Only the first result is used. Its price text may use a comma decimal
                        // mark, which parseDouble rejects, so "7,50" becomes 7.50 and 15 litres
                        // cost 112.5.
                        cost = cost * Double.parseDouble(priceArrayList.get(0).getPrice().replace(",","."));
                        Log.d("TAG", "onResponse: " + cost);

                        tvFrom.setText(way1city + "\n" + way1disct);
                        tvTo.setText(way2city + "\n" + way2distct);
                        tvKm.setText(distance + " KM MESAFE");
                        // The ##.## pattern rounds to at most two decimals and drops trailing
                        // zeros, so 112.5 shows as "112.5 ₺"; a comma separator from the locale is
                        // turned back into a dot.
                        tvPay.setText(new DecimalFormat("##.##").format(cost).replace(',','.') + " ₺");

                    } else {
                        errorHandle();
                    }
                } catch (Exception e)
                {
                    errorHandle();
                }
            }

            @Override
            public void onFailure(Call<Product.ProductList> call, Throwable t) {
                errorHandle();
            }
        });
    }

    private void errorHandle()
    {
        // Same litre formula as the response path, multiplied by a fixed per-litre price chosen by
        // the "send" fuel name.
        if(type.equals("Excellium")) {
            cost = distance / (100.0 / Double.parseDouble(consumption));
            cost = cost * 5.2;
        } else if(type.equals("Eurodiesel")) {
            cost = distance / (100.0 / Double.parseDouble(consumption));
            cost = cost * 5.23;
        } else if(type.equals("Kursunsuz")) {
            cost = distance / (100.0 / Double.parseDouble(consumption));
            cost = cost * 5.14;
        }else if(type.equals("LPG")) {
            cost = distance / (100.0 / Double.parseDouble(consumption));
            cost = cost * 3.8;
        }

        tvFrom.setText(way1city + "\n" + way1disct);
        tvTo.setText(way2city + "\n" + way2distct);
        tvKm.setText(distance + " KM MESAFE");
        tvPay.setText(new DecimalFormat("##.##").format(cost).replace(',','.') + " ₺");
    }

    @OnClick(R.id.btn_rety_calculate)
    public void onclickCaluate(){
        onBackPressed();
    }

    @OnClick(R.id.btn_close)
    public void onclickClose() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Both buttons come here. Unlike TravelFuelActivity's back handling, this screen finishes
        // itself, so it leaves the back stack.
        startActivity(new Intent(getApplicationContext(), TravelFuelActivity.class));
        finish();
        Animatoo.animateSlideRight(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        Countly.sharedInstance().onStart(this);
    }

    @Override
    public void onStop() {
        Countly.sharedInstance().onStop();
        super.onStop();
    }
}
