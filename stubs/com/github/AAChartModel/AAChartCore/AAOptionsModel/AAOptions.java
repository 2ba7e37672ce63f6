// Stand-in for AAChartCore (com.github.AAChartModel.AAChartCore, not served by Maven Central; the
// project holds only its R.java): only the members this app calls. Charts are drawn plainly on a
// Canvas instead of by Highcharts in a WebView.
package com.github.AAChartModel.AAChartCore.AAOptionsModel;

/** Everything a chart view needs to draw one chart. */
public class AAOptions {
    /** "spline" or "column". */
    public String chartType;
    public Object backgroundColor;
    /**
     * The real AAOptions holds categories under xAxis, not at top level.
     */
    public String[] categories;
    /** AASeriesElement items. */
    public Object[] series;
    public AAYAxis yAxis = new AAYAxis();
    public Number markerRadius;
    public String markerSymbolStyle;
    /** Corner radius of columns, in dp. */
    public Number borderRadius;
    public AAScrollablePlotArea scrollablePlotArea;
}
