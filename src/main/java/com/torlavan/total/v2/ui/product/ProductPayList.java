/*
 * Shows fuel prices for a chosen city and product type. onCreate binds the views, puts a custom
 * title in the action bar, attaches the pager and list adapters, registers the page listener and
 * then fetches the city list. When the cities response arrives it fills the spinner, picks the
 * first city and asks for prices. Every price request reads the shared fields productCity and
 * productType at call time, so choosing a page or a city updates one field and sends a new
 * request. Prices are not requested while productCity is still empty, which holds until the cities
 * response has been handled.
 */
package com.torlavan.total.v2.ui.product;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blogspot.atifsoftwares.animatoolib.Animatoo;
import com.torlavan.total.v2.App;
import com.torlavan.total.v2.R;
import com.torlavan.total.v2.adapter.ProductListAdapter;
import com.torlavan.total.v2.adapter.ViewPagerAdapter;
import com.torlavan.total.v2.model.productpojo.Cities;
import com.torlavan.total.v2.model.productpojo.Product;
import com.torlavan.total.v2.network.api.ProductApi;

import fr.ganfra.materialspinner.MaterialSpinner;

import java.util.ArrayList;

import ly.count.android.sdk.Countly;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProductPayList extends AppCompatActivity {

    /**
     * ButterKnife.bind in onCreate fills these view fields through the generated binding class, so
     * they are null before that call.
     */
    @BindView(R.id.spinner_city)
    MaterialSpinner spinnerCity;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    @BindView(R.id.recycler_product_pay_list)
    RecyclerView recyclerView;
    @BindView(R.id.progressBar)
    ProgressBar pb;
    ViewPagerAdapter adapter;
    /**
     * Takes the product list from each successful price response.
     */
    ProductListAdapter recyclerAdapter;

    /**
     * Holds the latest price result and is replaced on every successful price response.
     */
    ArrayList<Product> priceArrayList;
    ArrayList<Cities> citiesList;
    /**
     * citiesArray and citiesID run in parallel: index i holds the name and the ID of the same city
     * from the cities response, and the spinner and the price requests use the name array.
     */
    String[] citiesArray;
    String[] citiesID;

    /**
     * Each opening of the screen starts from these defaults, which match pager page 0.
     */
    public int productType = 20;
    /**
     * The empty string means no city is chosen yet, and callProductPayService sends nothing while
     * it holds.
     */
    public String productCity = "";
    public String productTitle = "Kurşunsuz 95 (Excellium95)";



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_pay_list);
        // Must run before initView, setUpView and setTab, because those use the bound views.
        ButterKnife.bind(this);
        Countly.sharedInstance().recordView("Ürün Fiyat Sayfası");

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        initView();
        setUpView();
        setTab();
        // Page changes can call callProductPayService before this response arrives, and those
        // calls do nothing until spinnerCity sets productCity.
        callCitiesService();
    }

    /**
     * Only shows a toast when App.networkStatus reports no connection; the requests that follow in
     * onCreate are still sent.
     */
    private void networkControl() {
        final ConnectivityManager connMgr = (ConnectivityManager)
                getSystemService(Context.CONNECTIVITY_SERVICE);
        boolean isConnected = App.networkStatus(connMgr);
        if (!isConnected) {
            Toast.makeText(getApplicationContext(), "Bağlantı Hatası\nİnternet ayarlarınızı kontrol ederek lütfen daha sonra tekrar deneyiniz.", Toast.LENGTH_LONG).show();
        }
    }

    private void alertService() {
        Toast.makeText(getApplicationContext(), "Sunucu Bağlantı Hatası\nSunucu bağlantı hatası yaşanmaktadır. Lütfen daha sonra tekrar deneyiniz", Toast.LENGTH_LONG).show();
    }


    /**
     * Swaps the action bar title for a TextView that carries the same title text in a font loaded
     * from assets.
     */
    private void initView() {
        TextView title = new TextView(getApplicationContext());
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        title.setLayoutParams(lp);
        title.setText(getSupportActionBar().getTitle());
        title.setTextSize(24);
        title.setTextColor(Color.BLACK);

        Typeface typeface = Typeface.createFromAsset(getAssets(), "pressgothic.otf");
        title.setTypeface(typeface);

        // setDisplayOptions with a single flag replaces every display option, so home-as-up is
        // switched on again on the next lines.
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(title);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        networkControl();
    }

    private void setUpView() {
        adapter = new ViewPagerAdapter(getApplicationContext(), getSupportFragmentManager());
        mViewPager.setAdapter(adapter);

        LinearLayoutManager mLinear = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mLinear);
        // Tells the RecyclerView that changes to the adapter's content do not change its own size.
        recyclerView.setHasFixedSize(true);

        recyclerAdapter = new ProductListAdapter(getApplicationContext());
        recyclerView.setAdapter(recyclerAdapter);
    }

    private void setTab() {
        // Maps a page index to a product type code and title, then requests prices. For example,
        // selecting page 2 sets type 13 and requests prices for the current city with 13. Indexes
        // above 3 change nothing.
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                switch (i) {
                    case 0:
                        productType = 20;
                        productTitle = "Kurşunsuz 95 (Excellium95)";
                        callProductPayService();
                        break;
                    case 1:
                        productType = 5;
                        productTitle = "Motorin (Excellium EuroDiesel)";
                        callProductPayService();
                        break;
                    case 2:
                        productType = 13;
                        productTitle = "Motorin (EuroDiesel)";
                        callProductPayService();
                        break;
                    case 3:
                        productType = 9;
                        productTitle = "Otogaz";
                        callProductPayService();
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        mViewPager.setCurrentItem(0);
    }

    /**
     * Shows the progress bar and fetches the city list asynchronously; Retrofit on Android
     * delivers the callback on the main thread, so the views can be touched there.
     */
    private void callCitiesService() {
        pb.setVisibility(View.VISIBLE);
        ProductApi productApi = App.getNetwork().create(ProductApi.class);
        productApi.apiGetCities().enqueue(new Callback<Cities.CitiesList>() {
            @Override
            public void onResponse(Call<Cities.CitiesList> call, Response<Cities.CitiesList> response) {
                try {
                    if (response.isSuccessful()) {
                        Log.d("TAG", "onResponse Code: " + response.code());
                        // citiesList keeps the full Cities objects, while the two arrays below
                        // hold only the names and the IDs as text.
                        citiesList = response.body().getResult();

                        citiesArray = new String[response.body().getResult().size()];
                        citiesID = new String[response.body().getResult().size()];

                        // A response with three cities fills indexes 0 to 2 of both arrays from
                        // the same element.
                        for (int i = 0; i < response.body().getResult().size(); i++) {
                            citiesArray[i] = response.body().getResult().get(i).getName();
                            citiesID[i] = String.valueOf(response.body().getResult().get(i).getCityID());
                            Log.d("TAG", "onResponse: " + citiesList.get(i).getName());
                            pb.setVisibility(View.GONE);
                        }
                        // With an empty result, spinnerCity reads citiesArray[0] and throws, and
                        // the catch below shows the server error toast.
                        spinnerCity();
                    } else {
                        alertService();
                        pb.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    alertService();
                }

            }

            @Override
            public void onFailure(Call<Cities.CitiesList> call, Throwable t) {
                alertService();
                pb.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Fills the spinner with city names and registers a listener that requests prices on each
     * selection. It then preselects the first city and requests prices directly, so the list loads
     * before the user picks anything.
     */
    private void spinnerCity() {
        ArrayAdapter<String> spinnerArrayAdapterCity = new ArrayAdapter<>(this, R.layout.item_layout_spinner, citiesArray);
        spinnerArrayAdapterCity.setDropDownViewResource(R.layout.item_layout_spinner_dropdown);
        spinnerCity.setAdapter(spinnerArrayAdapterCity);
        spinnerCity.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Negative positions are ignored, so only valid indexes are used to read
                // citiesArray.
                if (position > -1) {
                    spinnerCity.setHint("İL SEÇİMİNİZ");
                    productCity = citiesArray[position];
                    callProductPayService();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        productCity = citiesArray[0];
        spinnerCity.setHint("ADANA");
        callProductPayService();
    }

    /**
     * Sends nothing while no city is set. On success the adapter's list is replaced with the whole
     * response list.
     */
    private void callProductPayService() {
        if (!productCity.equals("")) {
            pb.setVisibility(View.VISIBLE);
            ProductApi apiProductApi = App.getNetwork().create(ProductApi.class);
            apiProductApi.apiGetPrice(productCity, productType).enqueue(new Callback<Product.ProductList>() {
                @Override
                public void onResponse(Call<Product.ProductList> call, Response<Product.ProductList> response) {
                    try {
                        if (response.isSuccessful()) {
                            Log.d("TAG", "onResponse Code: " + response.code());
                            priceArrayList = response.body().getResult();
                            recyclerAdapter.setProductList(priceArrayList);
                            pb.setVisibility(View.GONE);
                        } else {
                            alertService();
                            pb.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        alertService();
                    }
                }

                @Override
                public void onFailure(Call<Product.ProductList> call, Throwable t) {
                    alertService();
                    pb.setVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * Shows productTitle and an image chosen by productType. The description replaces the subtitle
     * only when it is not empty. For type codes other than 20, 5, 13 and 9, the image and subtitle
     * keep whatever the layout sets.
     */
    private void dialogProduct(String description) {
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_product);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setTitle("  ");

        TextView title = dialog.findViewById(R.id.item_title);
        TextView cont = dialog.findViewById(R.id.item_subtitle);
        ImageView img = dialog.findViewById(R.id.item_img);
        title.setText(productTitle);
        if (productType == 20) {
            img.setBackgroundResource(R.drawable.a1_1);
            if (!description.equals("")) {
                cont.setText(description);
            }
        } else if (productType == 5) {
            img.setBackgroundResource(R.drawable.a1_2);
            if (!description.equals("")) {
                cont.setText(description);
            }
        } else if (productType == 13) {
            img.setBackgroundResource(R.drawable.a1_3);
            if (!description.equals("")) {
                cont.setText(description);
            }
        } else if (productType == 9) {
            img.setBackgroundResource(R.drawable.a1_4);
            if (!description.equals("")) {
                cont.setText(description);
            }
        }

        Button btnClose = dialog.findViewById(R.id.btn_close);
        // The close button only dismisses this dialog.
        btnClose.setOnClickListener(v -> dialog.dismiss());

        dialog.show();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation goes through onBackPressed so it gets the same slide-right animation.
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after super.onBackPressed so the slide animation applies to the finish transition.
        Animatoo.animateSlideRight(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Countly's onStart here and its onStop in onStop are paired with the activity's visible
        // lifetime.
        Countly.sharedInstance().onStart(this);
    }

    @Override
    public void onStop() {
        Countly.sharedInstance().onStop();
        super.onStop();
    }
}
