/*
 * Lets the user pick station properties to filter by and passes the picked values on to
 * MapSearchActivity. onCreate reads the incoming status and any earlier selection, then loadData
 * fetches the property list. When the status is "1", sellectedControl re-marks the earlier choices
 * and snakeBarView offers to clear them. Item clicks toggle values in filterList, which starts
 * with a leading 0, and the filter button hands that list to control, which starts the search
 * screen with or without an array.
 */
package com.torlavan.total.v2.ui.map;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatButton;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mlsdev.animatedrv.AnimatedRecyclerView;
import com.torlavan.total.v2.App;
import com.torlavan.total.v2.R;
import com.torlavan.total.v2.adapter.OnStationClickListener;
import com.torlavan.total.v2.adapter.StationPropAdapter;
import com.torlavan.total.v2.model.mappojo.StationProp;
import com.torlavan.total.v2.network.api.StationApi;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

import ly.count.android.sdk.Countly;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MapFilterActivity extends AppCompatActivity {

    /**
     * Replaced by the snackbar's clear action; the new adapter is built over the same list.
     */
    StationPropAdapter adapter;

    /**
     * Server result, set only when it is non-empty; sellectedControl and the clear action read it,
     * so both depend on a response having arrived.
     */
    List<StationProp.Result> list;

    /**
     * Toggled values after a leading 0 that loadData adds and the clear action re-adds; control
     * copies the whole list, leading 0 included.
     */
    List<Integer> filterList = new ArrayList<>();
    /**
     * Kept in a field so the clear action can dismiss it.
     */
    Snackbar snackbar;
    /**
     * Earlier selection sent back by MapSearchActivity, read only when status is "1"; its index 0
     * holds that screen's leading 0.
     */
    int[] array;
    Boolean b = false;
    /**
     * Set from the "send_status" extra; "1" means an earlier selection arrives in "send_array".
     */
    String status = "0";
    String clear = "0";

    @BindView(R.id.txt_filter)
    AppCompatButton filter;


    @BindView(R.id.container)
    RelativeLayout container;


    List<StationProp.Result> sellectList;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map_filter);
        ButterKnife.bind(this);
        initView();
        loadData();
        Countly.sharedInstance().recordView("İstasyon Filtreleme Sayfası");

    }

    private void initView() {
        // The starting intent must carry extras with a "send_status" string, because getExtras()
        // is dereferenced directly.
        status = getIntent().getExtras().getString("send_status");
        if (status.equals("1")) {

            array = getIntent().getExtras().getIntArray("send_array");
            // A restored selection makes the filter button look active before any click.
            filter.setBackgroundResource(R.drawable.bg_login_btn);


        }

    }


    private void loadData() {
        // Placeholder first entry; selected ids follow from index 1
        filterList.add(0);

        // enqueue returns at once and the callbacks run later, on the main thread under Retrofit's
        // Android defaults, so list and adapter stay null until then.
        App.getNetwork().create(StationApi.class).getStationProp().enqueue(new Callback<StationProp>() {
            @Override
            public void onResponse(Call<StationProp> call, Response<StationProp> response) {
                // The list, the restored selection and the adapter are set up only for a non-empty
                // result. On an empty result the screen stays blank with no message; an error
                // status shows the same message as a failure.
                if (response.body() == null) {
                    Toasty.normal(getApplicationContext(), "Filtreleme Seçenekleri Yüklenemedi!").show();
                } else if (response.body().getResult() != null && response.body().getResult().size() > 0) {
                    Log.d("TAG", "onResponse: " + response.body().getResult().size());
                    list = response.body().getResult();
                    // The selected flags are set before the adapter is created, so they are
                    // already on the items it receives.
                    if (status.equals("1")) {
                        sellectedControl();
                        snakeBarView();
                    }

                    adapter = new StationPropAdapter(getApplicationContext(), list, new OnStationClickListener() {
                        @Override
                        public void onItemClicks(int pos, String s) {
                            Log.d("TAG", "onItemClicks: " + filterList.size());
                            // The cast makes remove(Object) remove one matching value instead of
                            // an index; if none was there, pos is added. E.g. {0, 5}: a click with
                            // 5 gives {0}, a second click gives {0, 5}.
                            if (!filterList.remove((Integer) pos)) filterList.add(pos);
                            filter.setBackgroundResource(R.drawable.bg_login_btn);
                        }
                    });

                    AnimatedRecyclerView recyclerView = findViewById(R.id.recycler_view);
                    recyclerView.setAdapter(adapter);
                    // Scrolls to the top, refreshes and replays the entry animation for the new
                    // adapter.
                    recyclerView.smoothScrollToPosition(0);
                    adapter.notifyDataSetChanged();

                    recyclerView.scheduleLayoutAnimation();


                }
            }

            @Override
            public void onFailure(Call<StationProp> call, Throwable t) {
                Toasty.normal(getApplicationContext(), "Filtreleme Seçenekleri Yüklenemedi!").show();
            }
        });


    }


    private void sellectedControl() {
        for (int i = 0; i < list.size(); i++) {
            // j starts at 1 to skip the leading 0 in array. E.g. array {0, 5, 9} against ids 3, 5,
            // 9 marks the items with ids 5 and 9 and leaves filterList {0, 5, 9}; a value repeated
            // in array is added once per repeat.
            for (int j = 1; j < array.length; j++) {
                if (array[j] == list.get(i).getId()) {

                    filterList.add(list.get(i).getId());
                    list.get(i).setSelected(true);

                }
            }
        }


    }


    private void control() {
        // Unboxes filterList in order, e.g. {0, 5, 9} becomes [0, 5, 9].
        int intArray[] = new int[filterList.size()];
        for (int i = 0; i < filterList.size(); i++) {
            intArray[i] = filterList.get(i);

        }

        // A length above 1 means something besides the leading 0 was picked. Otherwise the intent
        // has no extras, and MapSearchActivity reads that as its full-list mode.
        if (intArray.length > 1) {
            Intent intent = new Intent(getApplicationContext(), MapSearchActivity.class);
            intent.putExtra("send_array", intArray);
            startActivity(intent);
        } else {
            startActivity(new Intent(getApplicationContext(), MapSearchActivity.class));
        }


    }


    private void snakeBarView() {
        // Offered only when the incoming array held more than the leading 0; the duration passed
        // is 5000 milliseconds.
        if (array.length > 1) {

            snackbar = Snackbar.make(container, "Filtreleri Temizlemek İster Misiniz ?", 5000).setAction("Temizle", new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    // Unselects every item and empties filterList back to the placeholder, then
                    // rebuilds the adapter so the list redraws with nothing selected.
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setSelected(false);
                    }
                    filterList.clear();
                    filterList.add(0);
                    adapter = new StationPropAdapter(getApplicationContext(), list, new OnStationClickListener() {
                        @Override
                        public void onItemClicks(int pos, String s) {
                            Log.d("TAG", "onItemClicks: " + pos);
                            filter.setBackgroundResource(R.drawable.bg_login_btn);
                            if (!filterList.remove((Integer) pos)) filterList.add(pos);
                        }
                    });

                    AnimatedRecyclerView recyclerView = findViewById(R.id.recycler_view);
                    recyclerView.setAdapter(adapter);
                    recyclerView.smoothScrollToPosition(0);
                    adapter.notifyDataSetChanged();

                    recyclerView.scheduleLayoutAnimation();


                    // Dismissed once the clear is done instead of waiting out the 5000 ms.
                    snackbar.dismiss();

                }
            });

            // Action and message text are both set to white.
            snackbar.setActionTextColor(Color.parseColor("#ffffff"));
            View snackbarView = snackbar.getView();
            TextView textView = snackbarView.findViewById(R.id.snackbar_text);
            textView.setTextColor(Color.WHITE);
            snackbar.show();
        }
    }

    @OnClick(R.id.back)
    public void onclickBack() {
        onBackPressed();
    }

    @OnClick(R.id.txt_filter)
    public void onclickFilters() {
        if (filterList.size() >= 0) {
            control();
        }
    }


    @Override
    protected void onStart() {
        super.onStart();
        // The Countly session follows the activity's visible lifetime, from onStart to onStop.
        Countly.sharedInstance().onStart(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        Countly.sharedInstance().onStop();
    }
}
