/*
 * Shows stations either as a full list searched by text or as results for chosen properties,
 * picking the mode by whether the starting intent has extras. Without extras, loadData fetches
 * every station and loadSearch narrows that list as the user types. With extras, loadBundleList
 * posts the chosen ids and the stored location, shows the matches, and loadSearchFilter narrows
 * them. Tapping a result opens MapActivity with the adapter's value as "send_id". The fab shrinks
 * the screen with a circular reveal and then opens MapFilterActivity with status and array, and
 * onRestart grows it back.
 */
package com.torlavan.total.v2.ui.map;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.mlsdev.animatedrv.AnimatedRecyclerView;
import com.torlavan.total.v2.App;
import com.torlavan.total.v2.R;
import com.torlavan.total.v2.adapter.OnStationClickListener;
import com.torlavan.total.v2.adapter.StationFilterAdapter;
import com.torlavan.total.v2.adapter.StationListAdapter;
import com.torlavan.total.v2.model.mappojo.ClosestStation;
import com.torlavan.total.v2.model.mappojo.FullStation;
import com.torlavan.total.v2.network.api.StationApi;
import com.torlavan.total.v2.ui.main.MapActivity;
import com.orhanobut.hawk.Hawk;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

import ly.count.android.sdk.Countly;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MapSearchActivity extends AppCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.fab)
    ImageView fab;
    @BindView(R.id.rootLayout)
    CoordinatorLayout rootView;

    @BindView(R.id.edt_search)
    EditText edtSearch;

    /**
     * adapterStation is replaced on each search of more than two characters; the one built in
     * loadData is never set on the recycler view.
     */
    StationListAdapter adapterStation;
    StationFilterAdapter adapterFilterStation;


    @BindView(R.id.img_red)
    ImageView filterImage;


    /**
     * Full station list from loadData, scanned by loadSearch.
     */
    List<FullStation.Result> list;
    /**
     * The same instance is cleared and refilled on each keystroke.
     */
    List<FullStation.Result> listSearch;
    /**
     * Ids from MapFilterActivity, leading 0 first; posted to the server and sent back when the
     * filter screen is reopened.
     */
    int array[];

    /**
     * Filtered results from loadBundleList, scanned by loadSearchFilter.
     */
    List<ClosestStation.Result> filter;


    List<ClosestStation.Result> filterSearch;


    /**
     * "0" means full-list mode and "1" means filtered mode; it is forwarded as "send_status".
     */
    String status = "0";
    double lat = 0;
    double lng = 0;

    @BindView(R.id.img_gif)
    LottieAnimationView lottieAnimationView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map_search);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        initView();
        Countly.sharedInstance().recordView("İstasyon Arama Sayfası");

    }

    private void initView() {

        // An intent with nothing added returns null here, which is what MapFilterActivity.control
        // sends when only the leading 0 is in its list.
        if (getIntent().getExtras() == null) {
            filterImage.setVisibility(View.GONE);
            status = "0";
            loadData();


        } else {
            // The filter indicator is visible only in filtered mode.
            filterImage.setVisibility(View.VISIBLE);
            status = "1";
            loadBundleList();

        }


    }

    private void loadData() {
        list = new ArrayList<>();

        // The loading animation runs until the response is handled.
        lottieAnimationView.setVisibility(View.VISIBLE);
        lottieAnimationView.setAnimation("anim_loading.json");
        lottieAnimationView.playAnimation();


        App.getNetwork().create(StationApi.class).getStationList().enqueue(new Callback<FullStation>() {
            @Override
            public void onResponse(Call<FullStation> call, Response<FullStation> response) {
                // Any exception here, including a null body on an error status, ends in alert.
                try {
                    list = response.body().getResult();
                    lottieAnimationView.cancelAnimation();
                    lottieAnimationView.setVisibility(View.GONE);
                    // This adapter is not set on the recycler view, so stations appear only after
                    // the search text passes two characters.
                    adapterStation = new StationListAdapter(getApplicationContext(), list, new OnStationClickListener() {
                        @Override
                        public void onItemClicks(int pos, String va) {

                            // Forwards the adapter's pos value as "send_id" with "-" as the
                            // distance; every click handler in this file sends the same extras.
                            Intent intent = new Intent(getApplicationContext(), MapActivity.class);
                            intent.putExtra("send_id", pos);
                            intent.putExtra("send_distance", "-");
                            startActivity(intent);
                        }
                    });

                    // The watcher is attached only after list is set, because it reads list on
                    // every change.
                    loadSearch();
                } catch (Exception e) {
                    alert();
                }

            }

            @Override
            public void onFailure(Call<FullStation> call, Throwable t) {
                alert();
            }
        });


    }

    private void loadBundleList() {
        filter = new ArrayList<>();
        lottieAnimationView.setVisibility(View.VISIBLE);
        lottieAnimationView.setAnimation("anim_loading.json");
        lottieAnimationView.playAnimation();

        // Index 0 holds MapFilterActivity's leading 0 and is posted along with the chosen ids.
        array = getIntent().getExtras().getIntArray("send_array");
        for (int i = 0; i < array.length; i++) {
            Log.d("TAG", "loadBundleList: " + array[i]);
        }

        // "lat" and "lng" are stored in Hawk as Double; without a stored fix both stay 0.
        lat = Hawk.get("lat", 0.0);
        lng = Hawk.get("lng", 0.0);

        // Sends the ids with the stored position, e.g. [0, 5, 9] with 0.0, 0.0 when no position
        // was stored.
        App.getNetwork().create(StationApi.class).postStationFilter(array, lat, lng).enqueue(new Callback<ClosestStation>() {
            @Override
            public void onResponse(Call<ClosestStation> call, Response<ClosestStation> response) {
                try {
                    // A null result and an empty result both stop the animation and show the
                    // not-found message; only a non-empty result fills the list and attaches
                    // search.
                    if (response.body().getResult() != null) {
                        if (response.body().getResult().size() > 0) {
                            filter = response.body().getResult();
                            lottieAnimationView.cancelAnimation();
                            lottieAnimationView.setVisibility(View.GONE);
                            adapterFilterStation = new StationFilterAdapter(getApplicationContext(), filter, new OnStationClickListener() {
                                @Override
                                public void onItemClicks(int pos, String va) {
                                    Intent intent = new Intent(getApplicationContext(), MapActivity.class);
                                    intent.putExtra("send_id", pos);
                                    intent.putExtra("send_distance", "-");
                                    startActivity(intent);
                                }
                            });

                            // Unlike the full list, filtered results are shown at once.
                            AnimatedRecyclerView recyclerView = findViewById(R.id.recycler_view);
                            recyclerView.setAdapter(adapterFilterStation);
                            recyclerView.smoothScrollToPosition(0);
                            adapterFilterStation.notifyDataSetChanged();

                            recyclerView.scheduleLayoutAnimation();
                            loadSearchFilter();

                        } else {
                            lottieAnimationView.cancelAnimation();
                            lottieAnimationView.setVisibility(View.GONE);

                            Toasty.normal(getApplicationContext(), "Filtre seçeneklerine uygun istasyon bulunamadı").show();
                        }
                    } else {
                        lottieAnimationView.cancelAnimation();
                        lottieAnimationView.setVisibility(View.GONE);
                        Toasty.normal(getApplicationContext(), "Filtre seçeneklerine uygun istasyon bulunamadı").show();
                    }
                } catch (Exception e) {

                    // Exceptions, such as one from a null body, stop the animation before the
                    // connection message appears.
                    lottieAnimationView.cancelAnimation();
                    lottieAnimationView.setVisibility(View.GONE);
                    alert();
                }
            }

            @Override
            public void onFailure(Call<ClosestStation> call, Throwable t) {
                alert();
            }
        });


    }


    private void loadSearch() {

        listSearch = new ArrayList<>();
        // Each call adds another watcher; loadData calls this once per successful response.
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                listSearch.remove(listSearch);
                // Empties the shared result list before the new scan.
                listSearch.clear();
                AnimatedRecyclerView recyclerView = findViewById(R.id.recycler_view);

                // Two characters or fewer hide the list: "an" hides it, while "ank" shows the
                // matches.
                if (editable.length() <= 2) {
                    recyclerView.setVisibility(View.GONE);

                }

                if (editable.length() > 2) {
                    recyclerView.setVisibility(View.VISIBLE);

                    for (int i = 0; i < list.size(); i++) {

                        // Each field is upper-cased against the upper-cased query, or lower-cased
                        // against the query as typed. So "ank", "ANK" and "Ank" all match "Ankara".
                        // Case conversion uses the default locale, which changes how "i" and "I"
                        // map under Turkish.
                        if (list.get(i).getCity().toUpperCase().contains(editable.toString().toUpperCase()) ||
                                list.get(i).getCity().toLowerCase().contains(editable.toString())

                                ||
                                list.get(i).getCounty().toUpperCase().contains(editable.toString().toUpperCase()) ||
                                list.get(i).getCounty().toLowerCase().contains(editable.toString())

                                ||
                                list.get(i).getDistrict().toUpperCase().contains(editable.toString().toUpperCase()) ||
                                list.get(i).getDistrict().toLowerCase().contains(editable.toString())

                                ||
                                list.get(i).getStationName().toUpperCase().contains(editable.toString().toUpperCase()) ||
                                list.get(i).getStationName().toLowerCase().contains(editable.toString())
                        )

                        {

                            listSearch.add(list.get(i));


                        }


                    }

                    // A new adapter over listSearch is set on each qualifying change, so the view
                    // always shows the latest scan.
                    adapterStation = new StationListAdapter(getApplicationContext(), listSearch, new OnStationClickListener() {
                        @Override
                        public void onItemClicks(int pos, String va) {

                            Intent intent = new Intent(getApplicationContext(), MapActivity.class);
                            intent.putExtra("send_id", pos);
                            intent.putExtra("send_distance", "-");
                            startActivity(intent);
                        }
                    });
                    recyclerView.setAdapter(adapterStation);
                }


            }
        });


    }


    private void loadSearchFilter() {
        filterSearch = new ArrayList<>();
        // Registered only in filtered mode, after filter holds a non-empty result.
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                filterSearch.remove(filterSearch);
                filterSearch.clear();
                AnimatedRecyclerView recyclerView = findViewById(R.id.recycler_view);

                // Unlike loadSearch, short queries do not hide the list, and only city, district
                // and county names are matched, not station names, using the same case rules.
                if (editable.length() > 2) {
                    recyclerView.setVisibility(View.VISIBLE);

                    for (int i = 0; i < filter.size(); i++) {

                        if (filter.get(i).getCityName().toLowerCase().contains(editable.toString()) ||
                                filter.get(i).getCityName().toUpperCase().contains(editable.toString().toUpperCase()) ||
                                filter.get(i).getDistrict().toLowerCase().contains(editable.toString()) ||
                                filter.get(i).getDistrict().toUpperCase().contains(editable.toString().toUpperCase()) ||
                                filter.get(i).getCountyName().toLowerCase().contains(editable.toString()) ||
                                filter.get(i).getCountyName().toUpperCase().contains(editable.toString().toUpperCase())

                                ) {

                            filterSearch.add(filter.get(i));


                        }


                    }

                    adapterFilterStation = new StationFilterAdapter(getApplicationContext(), filterSearch, new OnStationClickListener() {
                        @Override
                        public void onItemClicks(int pos, String va) {

                            Intent intent = new Intent(getApplicationContext(), MapActivity.class);
                            intent.putExtra("send_id", pos);
                            intent.putExtra("send_distance", "-");
                            startActivity(intent);
                        }
                    });
                    recyclerView.setAdapter(adapterFilterStation);
                }


            }
        });


    }


    private void revealShow(boolean dismiss) {


        // The radius is the diagonal of the root layout, e.g. 1080 by 1920 gives hypot 2202.9,
        // cast to 2202.
        int endRadius = (int) Math.hypot(rootView.getWidth(), rootView.getHeight());
        // The centre is the fab's horizontal middle, 56 px below its bottom edge, taken from the
        // fab's position in its parent.
        int x = (int) (fab.getX() + (fab.getWidth() / 2));
        int y = (int) (fab.getY()) + fab.getHeight() + 56;
        // true grows the circle from 0 and shows the root; false shrinks it to 0.
        if (dismiss) {
            Animator anim = ViewAnimationUtils.createCircularReveal(rootView, x, y, 0, endRadius);
            rootView.setVisibility(View.VISIBLE);
            anim.setDuration(400);
            anim.start();
        } else {
            Animator anim = ViewAnimationUtils.createCircularReveal(rootView, x, y, endRadius, 0);
            anim.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // The root is hidden, and the filter screen started, only after the shrink has
                    // finished.
                    rootView.setVisibility(View.INVISIBLE);
                    if (status.equals("1")) {
                        // array[0] is the leading 0, which MapFilterActivity's restore loop skips.
                        Log.d("TAG", "ARRAYFİLTER A : " + array[0]);
                        Intent intent = new Intent(getApplicationContext(), MapFilterActivity.class);
                        intent.putExtra("send_status", status);
                        intent.putExtra("send_array", array);
                        startActivity(intent);
                    } else {
                        // No array is sent in full-list mode; MapFilterActivity reads "send_array"
                        // only when status is "1".
                        Intent intent = new Intent(getApplicationContext(), MapFilterActivity.class);
                        intent.putExtra("send_status", status);
                        startActivity(intent);
                    }

                }
            });
            anim.setDuration(400);
            anim.start();
        }
    }


    private void alert() {

        Toast.makeText(getApplicationContext(), "Sunucu Bağlantı Hatası\nSunucu bağlantı hatası yaşanmaktadır. Lütfen daha sonra tekrar deneyiniz", Toast.LENGTH_LONG).show();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // On returning, the growing reveal makes the root visible again after the shrink hid it.
        revealShow(true);
    }

    @OnClick(R.id.fab)
    public void onclickFabFilter() {
        revealShow(false);
    }


    @OnClick(R.id.back)
    public void onclickBack() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {

        // super is not called, so this activity is not finished; both back paths open MapActivity.
        startActivity(new Intent(getApplicationContext(), MapActivity.class));

    }

    @Override
    protected void onStart() {
        super.onStart();
        // The Countly session follows the activity's visible lifetime.
        Countly.sharedInstance().onStart(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        Countly.sharedInstance().onStop();
    }
}
