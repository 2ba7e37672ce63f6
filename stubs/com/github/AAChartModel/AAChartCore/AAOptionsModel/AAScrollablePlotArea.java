// Stand-in for AAChartCore (com.github.AAChartModel.AAChartCore, not served by Maven Central; the
// project holds only its R.java): only the members this app calls. Charts are drawn plainly on a
// Canvas instead of by Highcharts in a WebView.
package com.github.AAChartModel.AAChartCore.AAOptionsModel;

public class AAScrollablePlotArea {
    /** In dp; a narrower view scrolls sideways over a plot this wide. */
    public Number minWidth;

    public AAScrollablePlotArea minWidth(Number prop) {
        minWidth = prop;
        return this;
    }
}
