/*
 * Builds AAChartCore AAOptions for a "spline" line chart or a "column" bar chart, with a white
 * background, hidden legend and markers, xy zoom and a dashed y-axis grid of six ticks.
 * buildDemoOptions uses fourteen fixed date categories and sample series. buildOptions takes the
 * categories and one data array from the caller for a spline. A column chart still plots the four
 * fixed series and uses the caller's data only for plot width and y-axis bounds. In buildOptions
 * the scrollable plot width grows with the number of data points, and the y-axis range comes from
 * the numeric data. Any other type string gives a chart model with no series set.
 */
package com.pridavan.dyzx.chart;

import com.github.AAChartModel.AAChartCore.AAChartCreator.AAChartModel;
import com.github.AAChartModel.AAChartCore.AAChartCreator.AASeriesElement;
import com.github.AAChartModel.AAChartCore.AAOptionsModel.AALabels;
import com.github.AAChartModel.AAChartCore.AAOptionsModel.AAOptions;
import com.github.AAChartModel.AAChartCore.AAOptionsModel.AAScrollablePlotArea;
import com.github.AAChartModel.AAChartCore.AAOptionsModel.AATooltip;

/**
 * 构建图表的 AAOptions
 */
public class ChartOptionsFactory {
    /**
     * The series are built first and then set on the model in the branch matching type, which also
     * becomes the model's chartType.
     */
    public static AAOptions buildDemoOptions(String type) {
        AASeriesElement series1 = null;
        AASeriesElement series2 = null;
        AASeriesElement series3 = null;
        AASeriesElement series4 = null;
        // Spline: one series of 14 values, one per date category.
        if ((type.equals("spline"))) {
            series1 = new AASeriesElement()
                    .name("Tokyo")
                    .lineWidth(2)
                    .data(new Object[]{1, 2, 3, 6, 2, 8, 1, 5, 12, 5, 3, 9, 12, 15,});
        } else if ((type.equals("column"))) {
            // Column: four series with fixed names and colors and 14 values each, 8 wide with a
            // border in the series color.
            series1 = new AASeriesElement()
                    .name("汇报课")
                    .size(8)
                    .borderWidth(1.5)
                    .borderColor("#FF671E")
                    .color("#FF671E")
                    .data(new Object[]{3, 5, 2, 4, 6, 7, 6, 10, 15, 5, 2, 10, 13, 17,});
            series2 = new AASeriesElement()
                    .name("嘉年华")
                    .size(8)
                    .borderWidth(1.5)
                    .borderColor("#2B66F9")
                    .color("#2B66F9")
                    .data(new Object[]{1, 2, 3, 6, 2, 8, 1, 5, 12, 5, 3, 9, 12, 15,});
            series3 = new AASeriesElement()
                    .name("卓越父母课")
                    .size(8)
                    .borderWidth(1.5)
                    .borderColor("#D052F8")
                    .color("#D052F8")
                    .data(new Object[]{6, 8, 10, 12, 13, 15, 5, 8, 15, 12, 5, 10, 19, 14,});
            series4 = new AASeriesElement()
                    .name("传爱课")
                    .size(8)
                    .borderWidth(1.5)
                    .borderColor("#2EE989")
                    .color("#2EE989")
                    .data(new Object[]{8, 7, 6, 5, 3, 10, 5, 1, 9, 16, 12, 8, 20, 22,});
        }
        AAChartModel aaChartModel = new AAChartModel()
                .categories(new String[]{
                        "10.01",
                        "10.02",
                        "10.03",
                        "10.04",
                        "10.05",
                        "10.06",
                        "10.07",
                        "10.08",
                        "10.09",
                        "10.10",
                        "10.11",
                        "10.12",
                        "10.13",
                        "10.14"})
                .markerRadius(0)
                .chartType(type)
                .backgroundColor("#fff")
                .markerSymbol("circle")
                .markerSymbolStyle("innerBlank")
                .markerRadius(0)
                .animationType("swingFromTo")
                .yAxisGridLineWidth(0.5f)
                .yAxisLabelsEnabled(true)
                .zoomType("xy")
                .scrollablePlotArea(new AAScrollablePlotArea().minWidth(400))//开启图表的可滚动绘图区域功能并设置图表绘图区域最小宽度为 400
                .legendEnabled(false)
                ;

        if (type.equals("spline")){
            aaChartModel.series(new AASeriesElement[]{
                    series1,
            });
        } else if (type.equals("column")) {
            // Rounded corners are applied only to the column chart, and each branch passes exactly
            // the series it built.
            aaChartModel.borderRadius(2) //设置柱形图圆角半径
                    .series(new AASeriesElement[]{
                            series1,
                            series2,
                            series3,
                            series4,
                    });
        }
        // The tick count and dash style are set on the y axis of the converted options rather than
        // on the model.
        AAOptions aaOptions = aaChartModel.aa_toAAOptions();
        aaOptions.yAxis
                .tickAmount(6)
                .gridLineDashStyle("Dash");
        return aaOptions;
    }

    /**
     * seriesName, colorName and uneitName affect only the spline series, where uneitName is
     * appended to each value in the tooltip. Each data value is plotted against the category at
     * the same index, so categories is expected to hold one entry per value.
     */
    public static AAOptions buildOptions(String type,String seriesName, String colorName,String uneitName, String[] categories ,Object[] data ) {

        AASeriesElement series1 = null;
        AASeriesElement series2 = null;
        AASeriesElement series3 = null;
        AASeriesElement series4 = null;
        if ((type.equals("spline"))) {
            series1 = new AASeriesElement()
                    .name(seriesName)
                    .lineWidth(2)
                    .tooltip(new AATooltip()
                            .valueSuffix(uneitName))
                    .color(colorName)
                    .data(data);
        } else if ((type.equals("column"))) {
            series1 = new AASeriesElement()
                    .name("汇报课")
                    .size(8)
                    .borderWidth(1.5)
                    .borderColor("#FF671E")
                    .color("#FF671E")
                    .data(new Object[]{3, 5, 2, 4, 6, 7, 6, 10, 15, 5, 2, 10, 13, 17,});
            series2 = new AASeriesElement()
                    .name("嘉年华")
                    .size(8)
                    .borderWidth(1.5)
                    .borderColor("#2B66F9")
                    .color("#2B66F9")
                    .data(new Object[]{1, 2, 3, 6, 2, 8, 1, 5, 12, 5, 3, 9, 12, 15,});
            series3 = new AASeriesElement()
                    .name("卓越父母课")
                    .size(8)
                    .borderWidth(1.5)
                    .borderColor("#D052F8")
                    .color("#D052F8")
                    .data(new Object[]{6, 8, 10, 12, 13, 15, 5, 8, 15, 12, 5, 10, 19, 14,});
            series4 = new AASeriesElement()
                    .name("传爱课")
                    .size(8)
                    .borderWidth(1.5)
                    .borderColor("#2EE989")
                    .color("#2EE989")
                    .data(new Object[]{8, 7, 6, 5, 3, 10, 5, 1, 9, 16, 12, 8, 20, 22,});
        }
        AAChartModel aaChartModel = new AAChartModel()
                .categories(categories)
                .markerRadius(0)
                .chartType(type)
                .backgroundColor("#fff")
                .markerSymbol("circle")
                .markerSymbolStyle("innerBlank")
                .markerRadius(0)
                .animationType("swingFromTo")
                .yAxisGridLineWidth(0.5f)
                .yAxisLabelsEnabled(true)
                .zoomType("xy")
                .legendEnabled(false)
                ;
        // Minimum plot-area width by number of data points: up to 3 gives 100, 4 to 7 gives 300, 8
        // to 12 gives 500, more than 12 gives 1200, and null data keeps 600. For example, 14
        // points give 1200, and the plot area scrolls when it is narrower than that.
        int chartMinWidth = 600; // 默认宽度
        if (data != null && data.length <= 3) {
            chartMinWidth = 100;  // 数据少时缩小宽度
        } else if (data != null && data.length > 3 && data.length <= 7) {
            chartMinWidth = 300;  // 中等数据量
        } else if (data != null && data.length > 7 && data.length <= 12) {
            chartMinWidth = 500;  // 数据量较多
        } else if (data != null && data.length > 12) {
            chartMinWidth = 1200;  // 数据量大
        }
        // Unlike the demo, the width is set after the model is built, so it can depend on the data
        // length.
        aaChartModel.scrollablePlotArea(new AAScrollablePlotArea().minWidth(chartMinWidth));
        if (type.equals("spline")){
            aaChartModel.series(new AASeriesElement[]{
                    series1,
            });
        } else if (type.equals("column")) {
            aaChartModel.borderRadius(2) //设置柱形图圆角半径
                    .series(new AASeriesElement[]{
                            series1,
                            series2,
                            series3,
                            series4,
                    });
        }
        AAOptions aaOptions = aaChartModel.aa_toAAOptions();


        // 计算有效的最小值和最大值（忽略非数值数据）
        double minValue = Double.MAX_VALUE;
        double maxValue = -Double.MAX_VALUE;
        // Null data is iterated as an empty array, and entries that are not a Number, such as
        // strings or nulls, are skipped so they do not affect the range.
        for (Object obj : data != null ? data : new Object[0]) {
            if (obj instanceof Number) {
                double val = ((Number) obj).doubleValue();
                minValue = Math.min(minValue, val);
                maxValue = Math.max(maxValue, val);
            }
        }


        // 动态调整 Y 轴范围（让图表不压缩）
        double tickInterval = (maxValue - minValue) / 5;
        // The range is split into five steps, rounded up to a whole number of at least 1, and both
        // bounds are snapped outward to multiples of the step. Example: values from 3 to 17 give
        // 14 / 5 = 2.8, so the step is 3, yMin = floor(3 / 3) * 3 = 3 and yMax = ceil(17 / 3) * 3
        // = 18.
        tickInterval = Math.max(1, Math.ceil(tickInterval));
        double yMin = Math.floor(minValue / tickInterval) * tickInterval;
        // These bounds and the step go to the y axis with six ticks and a dashed grid. A
        // JavaScript formatter rounds each label to an integer, so labels show whole numbers even
        // when a value falls between integers.
        double yMax = Math.ceil(maxValue / tickInterval) * tickInterval;


        // 确保刻度数量固定
        int tickAmount = 6;



        // 构建 Y 轴配置
        aaOptions.yAxis
                .min(yMin)
                .max(yMax)
                .tickInterval(tickInterval)
                .tickAmount(tickAmount) // 强制设置 Y 轴刻度数
                .gridLineDashStyle("Dash")
                .labels(new AALabels()
                        .enabled(true)  // 确保刻度显示
                        .formatter("function () { return Math.round(this.value); }"));

        return aaOptions;
    }
}
