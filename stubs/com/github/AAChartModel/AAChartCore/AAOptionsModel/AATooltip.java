// Stand-in for AAChartCore (com.github.AAChartModel.AAChartCore, not served by Maven Central; the
// project holds only its R.java): only the members this app calls. Charts are drawn plainly on a
// Canvas instead of by Highcharts in a WebView.
package com.github.AAChartModel.AAChartCore.AAOptionsModel;

public class AATooltip {
    public String valueSuffix;

    /** Text put after the value in the tooltip. */
    public AATooltip valueSuffix(String prop) {
        valueSuffix = prop;
        return this;
    }
}
