/*
 * Inflates the empty month layout and binds its three chart views and container with ButterKnife.
 * No values are set on the charts here, so they show whatever the layout defines.
 */
package com.torlavan.total.v2.ui.fuelanalyse.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hadiidbouk.charts.ChartProgressBar;
import com.torlavan.total.v2.R;

/**
 * Placeholder that FuelAnalyseActivity shows while the month's data loads. Its charts stay empty
 * until FragmentFuelTab1 or FragmentFuelTab2 replaces it.
 */
public class FragmentFuelTab0 extends Fragment {

    @BindView(R.id.ChartProgressBar)
    ChartProgressBar mChart;
    @BindView(R.id.ChartProgressBar2)
    ChartProgressBar mChart2;
    @BindView(R.id.ChartProgressBar3)
    ChartProgressBar mChart3;
    @BindView(R.id.container)
    RelativeLayout container;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the framework adds the returned view to the container
        // itself.
        View view = inflater.inflate(R.layout.fragment_mounth_empty, container, false);
        // Binds against the inflated view, not an activity, because the fragment's views live in
        // their own hierarchy.
        ButterKnife.bind(this, view);
        return view;
    }

}
