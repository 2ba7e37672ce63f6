// Stand-in for AAChartCore (com.github.AAChartModel.AAChartCore, not served by Maven Central; the
// project holds only its R.java): only the members this app calls. Charts are drawn plainly on a
// Canvas instead of by Highcharts in a WebView.
package com.github.AAChartModel.AAChartCore.AAOptionsModel;

public class AALabels {
    public Boolean enabled;
    /** A JavaScript formatter; with no JavaScript here, labels show the value (no decimals when whole). */
    public String formatter;

    public AALabels enabled(Boolean prop) {
        enabled = prop;
        return this;
    }

    public AALabels formatter(String prop) {
        formatter = prop;
        return this;
    }
}
