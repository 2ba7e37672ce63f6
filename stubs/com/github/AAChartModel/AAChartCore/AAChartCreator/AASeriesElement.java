// Stand-in for AAChartCore (com.github.AAChartModel.AAChartCore, not served by Maven Central; the
// project holds only its R.java): only the members this app calls. Charts are drawn plainly on a
// Canvas instead of by Highcharts in a WebView.
package com.github.AAChartModel.AAChartCore.AAChartCreator;

import com.github.AAChartModel.AAChartCore.AAOptionsModel.AATooltip;

public class AASeriesElement {
    public String name;
    /** In dp. */
    public Number lineWidth;
    public Object[] data;
    /** Column width, in dp. */
    public Number size;
    /** In dp. */
    public Number borderWidth;
    public String borderColor;
    public Object color;
    public AATooltip tooltip;

    public AASeriesElement name(String prop) {
        name = prop;
        return this;
    }

    public AASeriesElement lineWidth(Number prop) {
        lineWidth = prop;
        return this;
    }

    public AASeriesElement data(Object[] prop) {
        data = prop;
        return this;
    }

    public AASeriesElement size(Number prop) {
        size = prop;
        return this;
    }

    public AASeriesElement borderWidth(Number prop) {
        borderWidth = prop;
        return this;
    }

    public AASeriesElement borderColor(String prop) {
        borderColor = prop;
        return this;
    }

    public AASeriesElement color(Object prop) {
        color = prop;
        return this;
    }

    public AASeriesElement tooltip(AATooltip prop) {
        tooltip = prop;
        return this;
    }
}
