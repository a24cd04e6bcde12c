/*
 * Shows monthly fuel consumption charts in a fragment. It puts twelve zero-valued month bars into
 * a third chart and shows a shimmering skeleton over the container. It then requests the fuel
 * header for the stored card and phone, the selected year and the current month. In the response,
 * each entry is divided by 20 and goes to mChart2, unless it is flagged as total. A total entry is
 * added on top of the previous entry's scaled value and goes to mChart. The two charts share the
 * array field, which carries values from one entry to the next.
 */
package com.torlavan.total.v2.ui.fuelanalyse.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;
import com.hadiidbouk.charts.BarData;
import com.hadiidbouk.charts.ChartProgressBar;
import com.torlavan.total.v2.App;
import com.torlavan.total.v2.R;
import com.torlavan.total.v2.model.fuelpojo.FuelAnalyseHeader;
import com.torlavan.total.v2.network.api.CustumerApi;
import com.torlavan.total.v2.ui.fuelanalyse.FuelAnalyseActivity;
import com.orhanobut.hawk.Hawk;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.Calendar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentFuelTab1 extends Fragment  {

    @BindView(R.id.ChartProgressBar)
    ChartProgressBar mChart;
    @BindView(R.id.ChartProgressBar2)
    ChartProgressBar mChart2;
    @BindView(R.id.ChartProgressBar3)
    ChartProgressBar mChart3;
    @BindView(R.id.container)
    RelativeLayout container;

    /**
     * ay holds the current month numbered 1 to 12, which is the form sent to the server.
     */
    int ay, gun;
    BarData data,data2,data3;

    SkeletonScreen skeletonScreen;

    FuelAnalyseHeader fuelAnalyseHeader;
    float monthValue = 0;
    /**
     * Index 0 is empty, so months 1 to 12 index the array directly.
     */
    String arryMounth[] = {"","Oca","Şub","Mar","Nis","May","Haz","Tem","Agu","Eyl","Eki","Kas","Ara"};
    /**
     * Holds each scaled non-total value at its response index, so a later total entry can read the
     * value before it.
     */
    float array[] = {0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0};
    /**
     * These lists belong to the fragment object and keep their contents after the view is gone,
     * which is why initView clears them.
     */
    ArrayList<BarData> dataList = new ArrayList<>();
    ArrayList<BarData> dataList2 = new ArrayList<>();
    ArrayList<BarData> dataList3 = new ArrayList<>();



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mounth_lt, container, false);
        ButterKnife.bind(this, view);
        initView();
        loadData();
        return view;
    }

    private void initView() {
        Calendar calendar = Calendar.getInstance();
        ay = calendar.get(Calendar.MONTH);
        // Calendar.MONTH counts from 0, so March gives 2, and adding 1 gives 3.
        ay = ay+1;
        gun = calendar.get(Calendar.DATE);
        // A view made again for this same fragment starts from empty charts.
        dataList.clear();
        dataList2.clear();
        dataList3.clear();
        // Gives the bottom chart twelve labelled bars of height 0, January to December.
        for (int i = 1; i < 13; i++) {
            data3 = new BarData(arryMounth[i], 0, "");
            dataList3.add(data3);
            mChart3.setDataList(dataList3);
            mChart3.build();
        }

    }


    private void loadData() {

        // The placeholder covers the container while the request runs; it is hidden only when data
        // arrives.
        skeletonScreen = Skeleton.bind(container)
                .load(R.layout.skeleton_bar)
                .shimmer(true)
                .angle(20)
                .duration(2200)
                .show();

        // Card number and phone come from Hawk storage and are sent as they are, null included.
        String cardNo = Hawk.get("cardNo");
        String phone = Hawk.get("phone");
        fuelAnalyseHeader = new FuelAnalyseHeader();
        // enqueue runs the call in the background; on Android, Retrofit calls the callback on the
        // main thread, so the callback can touch the views directly.
        App.getNetwork().create(CustumerApi.class)
                .getFuelHeader(cardNo,phone,FuelAnalyseActivity.fuelYears,String.valueOf(ay))
                .enqueue(new Callback<FuelAnalyseHeader>() {
                    @Override
                    public void onResponse(Call<FuelAnalyseHeader> call, Response<FuelAnalyseHeader> response) {
                       try {

                           fuelAnalyseHeader = response.body();
                           // Charts are drawn only if the body exists and holds at least one
                           // numeric entry; otherwise the else branch shows the server's message.
                           if (fuelAnalyseHeader != null && fuelAnalyseHeader.getResult().getFuelAnalysisesNumeric() != null  && fuelAnalyseHeader.getResult().getFuelAnalysisesNumeric().size() > 0) {


                               for (int i = 0; i < fuelAnalyseHeader.getResult().getFuelAnalysisesNumeric().size(); i++) {
                                   if (fuelAnalyseHeader.getResult().getFuelAnalysisesNumeric().get(i).getIsTotal()) {
                                       // total bar is stacked on the value of the entry before it
                                       monthValue = fuelAnalyseHeader.getResult().getFuelAnalysisesNumeric().get(i).getMontlyQuantity();
                                       // Quantities are scaled by 1/20 for bar height; for
                                       // example, a quantity of 100 gives 5.
                                       monthValue = monthValue / 20;
                                       // For example, a previous entry of 5 and a total quantity
                                       // of 60 give 60/20 + 5 = 8.
                                       monthValue = monthValue + array[i - 1];
                                       Log.d("TAG", "onResponse: " + monthValue);
                                       data = new BarData("", monthValue, "");
                                       dataList.add(data);
                                       mChart.setDataList(dataList);
                                       mChart.build();
                                   } else {
                                       monthValue = fuelAnalyseHeader.getResult().getFuelAnalysisesNumeric().get(i).getMontlyQuantity();
                                       monthValue = monthValue / 20;
                                       // Any index that was never written stays 0, so a total
                                       // entry read there adds nothing.
                                       array[i] = monthValue;
                                       data2 = new BarData("", monthValue, "");
                                       dataList2.add(data2);
                                       mChart2.setDataList(dataList2);
                                       mChart2.build();
                                   }
                               }
                                skeletonScreen.hide();

                           }else {
                               // getActivity() is null once the fragment is detached; showing a
                               // toast without a context would fail.
                               if (getActivity() != null && response.body() !=null) {
                                   Toasty.normal(getActivity(), response.body().getResult().getResponseMessage()).show();
                               }
                           }
                       }catch (Exception e){
                           if (getActivity() != null) {
                               Toasty.normal(getActivity(), getString(R.string.tv_error)).show();
                           }
                       }
                    }

                    @Override
                    public void onFailure(Call<FuelAnalyseHeader> call, Throwable t) {
                        // Covers network errors and failures to parse the response.
                        if (getActivity() != null)
                            Toasty.normal(getActivity(), getString(R.string.tv_error)).show();
                    }
                });
    }


}
