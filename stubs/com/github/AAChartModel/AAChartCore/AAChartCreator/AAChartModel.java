// Stand-in for AAChartCore (com.github.AAChartModel.AAChartCore, not served by Maven Central; the
// project holds only its R.java): only the members this app calls. Charts are drawn plainly on a
// Canvas instead of by Highcharts in a WebView.
package com.github.AAChartModel.AAChartCore.AAChartCreator;

import com.github.AAChartModel.AAChartCore.AAOptionsModel.AALabels;
import com.github.AAChartModel.AAChartCore.AAOptionsModel.AAOptions;
import com.github.AAChartModel.AAChartCore.AAOptionsModel.AAScrollablePlotArea;

/**
 * The simple chart settings, turned into AAOptions by aa_toAAOptions. The plain drawing has no
 * animation, zoom, legend or marker shapes, so those settings are accepted and not kept.
 */
public class AAChartModel {
    public String chartType = "line";
    public Object backgroundColor = "#ffffff";
    public String[] categories;
    public Object[] series;
    public Number markerRadius = 4;
    public String markerSymbolStyle;
    public Number yAxisGridLineWidth = 1;
    public Boolean yAxisLabelsEnabled = true;
    public Number borderRadius = 0;
    public AAScrollablePlotArea scrollablePlotArea;

    public AAChartModel chartType(String prop) {
        chartType = prop;
        return this;
    }

    public AAChartModel backgroundColor(Object prop) {
        backgroundColor = prop;
        return this;
    }

    public AAChartModel categories(String[] prop) {
        categories = prop;
        return this;
    }

    public AAChartModel series(Object[] prop) {
        series = prop;
        return this;
    }

    /** In dp; 0 draws no point markers. */
    public AAChartModel markerRadius(Number prop) {
        markerRadius = prop;
        return this;
    }

    public AAChartModel markerSymbol(String prop) {
        return this;
    }

    /** "innerBlank" draws markers hollow (white inside). */
    public AAChartModel markerSymbolStyle(String prop) {
        markerSymbolStyle = prop;
        return this;
    }

    public AAChartModel animationType(String prop) {
        return this;
    }

    public AAChartModel yAxisGridLineWidth(Number prop) {
        yAxisGridLineWidth = prop;
        return this;
    }

    public AAChartModel yAxisLabelsEnabled(Boolean prop) {
        yAxisLabelsEnabled = prop;
        return this;
    }

    public AAChartModel zoomType(String prop) {
        return this;
    }

    public AAChartModel scrollablePlotArea(AAScrollablePlotArea prop) {
        scrollablePlotArea = prop;
        return this;
    }

    public AAChartModel legendEnabled(Boolean prop) {
        return this;
    }

    public AAChartModel borderRadius(Number prop) {
        borderRadius = prop;
        return this;
    }

    public AAOptions aa_toAAOptions() {
        AAOptions options = new AAOptions();
        options.chartType = chartType;
        options.backgroundColor = backgroundColor;
        options.categories = categories;
        options.series = series;
        options.markerRadius = markerRadius;
        options.markerSymbolStyle = markerSymbolStyle;
        options.borderRadius = borderRadius;
        options.scrollablePlotArea = scrollablePlotArea;
        options.yAxis.gridLineWidth(yAxisGridLineWidth).labels(new AALabels().enabled(yAxisLabelsEnabled));
        return options;
    }
}
