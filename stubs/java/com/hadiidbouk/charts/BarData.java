// Stand-in for the ChartProgressBar library (com.hadiidbouk.charts, not served): one bar, with a
// title drawn under it and a value for its height (the pin text is not drawn).
package com.hadiidbouk.charts;

public class BarData {

    private final String barTitle;
    private final float barValue;

    public BarData(String barTitle, float barValue, String pinText) {
        this.barTitle = barTitle;
        this.barValue = barValue;
    }

    public String getBarTitle() {
        return barTitle;
    }

    public float getBarValue() {
        return barValue;
    }
}
