// Stand-in for AAChartCore (com.github.AAChartModel.AAChartCore, not served by Maven Central; the
// project holds only its R.java): only the members this app calls. Charts are drawn plainly on a
// Canvas instead of by Highcharts in a WebView.
package com.github.AAChartModel.AAChartCore.AAOptionsModel;

public class AAYAxis {
    public Number min;
    public Number max;
    public Number tickInterval;
    public Integer tickAmount;
    /** "Dash" draws dashed grid lines; anything else solid ones. */
    public String gridLineDashStyle;
    /** In dp. */
    public Number gridLineWidth;
    public AALabels labels;

    public AAYAxis min(Number prop) {
        min = prop;
        return this;
    }

    public AAYAxis max(Number prop) {
        max = prop;
        return this;
    }

    public AAYAxis tickInterval(Number prop) {
        tickInterval = prop;
        return this;
    }

    public AAYAxis tickAmount(Integer prop) {
        tickAmount = prop;
        return this;
    }

    public AAYAxis gridLineDashStyle(String prop) {
        gridLineDashStyle = prop;
        return this;
    }

    public AAYAxis gridLineWidth(Number prop) {
        gridLineWidth = prop;
        return this;
    }

    public AAYAxis labels(AALabels prop) {
        labels = prop;
        return this;
    }
}
