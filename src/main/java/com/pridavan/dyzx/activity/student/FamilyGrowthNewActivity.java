/*
 * Shows a family's consultation and course statistics for a chosen time range and draws them as
 * counts, trend icons, four spline charts and two rights progress bars. A period tab (week, month
 * or year) or a calendar pick sets the shared fields period, calendarFlag, startDate and endDate,
 * and getData then sends those four values to the presenter in two requests. The presenter answers
 * through rspConsultStatisData and rspCourseStatisData, which check the response code and hand the
 * data to the render methods. Chart axis labels are built by formatStatPeriod, which reads
 * calendarFlag and period at render time, so those fields must still match the request when the
 * response arrives.
 */
package com.pridavan.dyzx.activity.student;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.github.AAChartModel.AAChartCore.AAOptionsModel.AAOptions;
import com.pridavan.dyzx.chart.ChartOptionsFactory;
import com.pridavan.dyzx.adapter.student.familyfar.FamTrackShareListAdapter;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.bean.UserInfoBean;
import com.pridavan.dyzx.bean.student.FamGroConsultStatisBean;
import com.pridavan.dyzx.bean.student.FamGroCourseStatisBean;
import com.pridavan.dyzx.interfaces.DialogParamClickListener;
import com.pridavan.dyzx.interfaces.coursecheckstand.IFamilyGrowthNewView;
import com.pridavan.dyzx.presenter.FamilyGrowthNewPresenter;
import com.pridavan.dyzx.utils.CalendarDialogUtils;
import com.pridavan.dyzx.utils.DateUtils;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.NumberUtils;
import com.pridavan.dyzx.view.student.mine.FamilyGrowthNewAcView;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

import www.yishanxiang.R;

/**
 * 家庭成长
 */

@Route(path = "/activity/familygrowthnew")
public class FamilyGrowthNewActivity extends BaseActivity implements IFamilyGrowthNewView {

    /**
     * Holds every widget this screen updates; it is created in getLayoutView, so it must exist
     * before any listener or render method runs.
     */
    public FamilyGrowthNewAcView acView;
    /**
     * Request methods return without doing anything while this is null.
     */
    private FamilyGrowthNewPresenter presenter;
    /**
     * One of "week", "month" or "year" in tab mode, or "" after a calendar pick; it is sent as
     * "period" and also picks the label format in formatStatPeriod.
     */
    private String period = "month";
    /**
     * "0" means the range comes from a period tab and "1" means it comes from the calendar; it is
     * sent as "isCalendar" and switches formatStatPeriod to parse labels by their hyphen count.
     */
    private String calendarFlag = "0";
    //起始日期，终止日期
    private String startDate = "", endDate = "";
    private FamTrackShareListAdapter trackShareAdapter;
    /**
     * Only the first and last elements are used, as the start and end of the range.
     */
    private List<Date> selectedDates = new ArrayList<>();

    @Override
    public View getLayoutView() {
        // Creates the presenter here and binds it to this activity so its results come back
        // through the rsp callbacks.
        acView = new FamilyGrowthNewAcView(mInstance);
        presenter = new FamilyGrowthNewPresenter(mInstance);
        presenter.setView(this);
        return acView;
    }

    private void mIntent() {
        Intent intent = getIntent();
        if (intent == null) return;
        Bundle bundle = intent.getExtras();
        if (bundle == null) return;
    }

    @Override
    public void initData() {
        mIntent();
        setAdapter();
        // Forces tab mode for the first load, so the initial request carries the default "month"
        // period.
        calendarFlag = "0";
        getData();
    }

    @Override
    public void initListeners() {
        // All three tabs share one handler, which tells them apart by view id.
        acView.calendarShowTv.setOnClickListener(v -> showDateDialog());
        acView.weekTv.setOnClickListener(v -> onPeriodSwitched(v));
        acView.monthTv.setOnClickListener(v -> onPeriodSwitched(v));
        acView.yearTv.setOnClickListener(v -> onPeriodSwitched(v));
    }

    @Override
    public void initView() {
        baseView.statuView.setBackgroundColor(ContextCompat.getColor(mInstance, R.color.color_f8f8f8));
        baseView.topView.bgLayout.setBackgroundColor(ContextCompat.getColor(mInstance, R.color.color_f8f8f8));
        baseView.topView.lineView.setVisibility(View.GONE);
        baseView.topView.titleText.setText("家庭成长");
        // Highlights month to match the default period, and through selectTab also fills the range
        // label and start and end dates.
        selectTab(acView.monthTv);
    }

    /**
     * 初始化适配器
     */
    private void setAdapter() {
        trackShareAdapter = new FamTrackShareListAdapter();
        acView.trackShareRv.setAdapter(trackShareAdapter);
    }

    /**
     * 选择日期
     */
    private void showDateDialog() {
        // A callback type of 0 returns without touching any state, so the previous range and tabs
        // stay in effect.
        CalendarDialogUtils.showCalendarDialog(mInstance, "取消", "确定", new ArrayList<>(), false, (type, dialog, params) -> {
            if (type == 0) {
                return;
            }
            // params[0] is cast to a list of dates; showDateRange runs first so startDate and
            // endDate hold the picked range before the request is sent.
            selectedDates = (List<Date>) params[0];
            showDateRange(selectedDates);
            resetPeriodTabs();
            calendarFlag = "1";
            getData();
        });
    }

    /**
     * Greys all three tabs and clears period, so a calendar request is sent with an empty period
     * and the label formatter falls back to hyphen counting.
     */
    private void resetPeriodTabs() {
        acView.weekTv.setBackgroundResource(R.drawable.shape_circle_color_ffffff);
        acView.weekTv.setTextColor(ContextCompat.getColor(mInstance, R.color.color_9f9f9f));
        acView.monthTv.setBackgroundResource(R.drawable.shape_circle_color_ffffff);
        acView.monthTv.setTextColor(ContextCompat.getColor(mInstance, R.color.color_9f9f9f));
        acView.yearTv.setBackgroundResource(R.drawable.shape_circle_color_ffffff);
        acView.yearTv.setTextColor(ContextCompat.getColor(mInstance, R.color.color_9f9f9f));
        period = "";
    }

    /**
     * Maps the tapped tab to a period; an id outside the three cases leaves period unchanged.
     */
    private void onPeriodSwitched(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.family_growth_gt_tr_month_tv:
                period = "month";
                break;
            case R.id.family_growth_gt_tr_week_tv:
                period = "week";
                break;
            case R.id.family_growth_gt_tr_year_tv:
                period = "year";
                break;
        }
        if (view instanceof TextView) {
            // Must run after period is set, because selectTab computes the displayed range from
            // the period field.
            selectTab((TextView) view);
        }

        // The dates computed by selectTab are cleared here, so a tab request carries only the
        // period with empty dates and flag "0", while the label still shows the computed range.
        startDate = "";
        endDate = "";
        calendarFlag = "0";
        getData();
    }

    /**
     * Resets all tabs to the grey style first so that exactly one tab ends up highlighted, then
     * refreshes the range for the current period.
     */
    private void selectTab(TextView tabView) {
        if (tabView == null) {
            return;
        }

        acView.weekTv.setBackgroundResource(R.drawable.shape_circle_color_ffffff);
        acView.weekTv.setTextColor(ContextCompat.getColor(mInstance, R.color.color_9f9f9f));
        acView.monthTv.setBackgroundResource(R.drawable.shape_circle_color_ffffff);
        acView.monthTv.setTextColor(ContextCompat.getColor(mInstance, R.color.color_9f9f9f));
        acView.yearTv.setBackgroundResource(R.drawable.shape_circle_color_ffffff);
        acView.yearTv.setTextColor(ContextCompat.getColor(mInstance, R.color.color_9f9f9f));

        tabView.setBackgroundResource(R.drawable.shape_circle_color_f12556);
        tabView.setTextColor(ContextCompat.getColor(mInstance, R.color.white));
        updateDateRange(period);

    }

    /**
     * A period outside the three cases, such as "" after a calendar pick, leaves selectedDates as
     * it was before it is shown again.
     */
    private void updateDateRange(String period) {
        switch (period) {
            case "week":
                selectedDates = com.pridavan.dyzx.utils.DateUtils.getWeekDates();
                break;
            case "month":
                selectedDates = com.pridavan.dyzx.utils.DateUtils.getMonthDates();
                break;
            case "year":
                selectedDates = com.pridavan.dyzx.utils.DateUtils.getYearDates();
                break;
        }

        showDateRange(selectedDates);
    }

    /**
     * Formats the first and last dates as yyyy-MM-dd for the request fields and as yyyy/MM/dd
     * joined by "~" for the label. An empty list throws on get(0) before anything is assigned; the
     * exception is caught and printed, so the old dates and label stay.
     */
    private void showDateRange(List<Date> datesList) {
        if (datesList == null) {
            return;
        }

        try {
            startDate = DateUtils.formatDate(datesList.get(0), "yyyy-MM-dd");
            endDate = DateUtils.formatDate(datesList.get(datesList.size() - 1), "yyyy-MM-dd");
            String showText = DateUtils.formatDate(datesList.get(0), "yyyy/MM/dd")
                    + "~" + DateUtils.formatDate(datesList.get(datesList.size() - 1), "yyyy/MM/dd");
            acView.calendarShowTv.setText(showText);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Both requests receive the same four values; only the consult request shows the loading
     * indicator.
     */
    private void getData() {
        requestConsultStats(period, calendarFlag, startDate, endDate);
        requestCourseStats(period, calendarFlag, startDate, endDate);
    }

    /**
     * Turns a server period key into an axis label; null or empty returns "". In calendar mode a
     * key with two hyphens, such as yyyy-MM-dd, becomes "MM.dd", one with one hyphen, yyyy-MM,
     * becomes "MM月", and any other key is returned as is. In tab mode week and month keys are read
     * as days and year keys as months. A parse failure is rethrown unchecked, and
     * renderCourseCharts catches it, which skips every chart.
     */
    private String formatStatPeriod(String statPeriod) {
        if (TextUtils.isEmpty(statPeriod)) {
            return "";
        }

        try {
            if (TextUtils.equals(calendarFlag, "1")) {
                if (StringUtils.countMatches(statPeriod, "-") == 2) {
                    return DateUtils.reformatDate(statPeriod, "yyyy-MM-dd", "MM.dd");
                }
                if (StringUtils.countMatches(statPeriod, "-") == 1) {
                    return DateUtils.reformatDate(statPeriod, "yyyy-MM", "MM月");
                }
                return statPeriod;
            }

            switch (period) {
                case "week":
                case "month":
                    return DateUtils.reformatDate(statPeriod, "yyyy-MM-dd", "MM.dd");
                case "year":
                    return DateUtils.reformatDate(statPeriod, "yyyy-MM", "MM月");
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

        return statPeriod;
    }

    @Override
    public void refresh() {

    }

    @Override
    public void rspError(int eCode, String msg) {

    }

    /**
     * 请求咨询统计
     */
    private void requestConsultStats(String period, String calendarFlag, String startDate, String endDate) {
        // Falls back to an empty family id when no user info is loaded; the request is still sent.
        String familyId = userInfo != null ? userInfo.getFamilyId() : "";
        if (presenter == null) {
            return;
        }

        LoadingUtils.show(mInstance);
        HashMap<String, Object> params = new HashMap<>();
        params.put("familyId", familyId);
        params.put("period", period);
        params.put("isCalendar", calendarFlag);
        params.put("startDate", startDate);
        params.put("endDate", endDate);
        presenter.getConsultStatisData(params);
    }

    /**
     * 请求课程统计
     */
    private void requestCourseStats(String period, String calendarFlag, String startDate, String endDate) {
        String familyId = userInfo != null ? userInfo.getFamilyId() : "";
        if (presenter == null) {
            return;
        }

        HashMap<String, Object> params = new HashMap<>();
        params.put("familyId", familyId);
        params.put("period", period);
        params.put("isCalendar", calendarFlag);
        params.put("startDate", startDate);
        params.put("endDate", endDate);
        presenter.getCourseStatisData(params);
    }

    @Override
    public void rspConsultStatisData(FamGroConsultStatisBean param) {
        // Only codes 200 and 0 count as success; a null response, any other code or missing data
        // is dropped silently and the screen keeps its previous content.
        if (param == null || (param.getCode() != 200 && param.getCode() != 0)) {
            return;
        }

        if (param.getData() == null) {
            return;
        }

        renderConsultStatis(param.getData());
    }

    @Override
    public void rspCourseStatisData(FamGroCourseStatisBean param) {
        if (param == null || (param.getCode() != 200 && param.getCode() != 0)) {
            return;
        }

        if (param.getData() == null) {
            return;
        }

        renderCourseStatis(param.getData());
    }

    /**
     * 渲染课程统计
     */
    private void renderCourseStatis(FamGroCourseStatisBean.DataBean data) {
        // The course statistics block is required; without it no tiles, charts or rights are
        // drawn.
        FamGroCourseStatisBean.DataBean.CourseStatisticsBean bean = data.getCourseStatistics();
        if (bean == null) {
            return;
        }

        // Each trend value maps the same way: 1 gives the red up icon, 2 the green down icon, and
        // any other value the neutral icon.
        int supServiceImg = data.getServiceTrend() == 1 ? R.mipmap.fam_growth_up_red_icon
                : (data.getServiceTrend() == 2 ? R.mipmap.fam_growth_down_green_icon : R.mipmap.fam_growth_small_centre_icon);

        int supBussnessImg = data.getBussnessTrend() == 1 ? R.mipmap.fam_growth_up_red_icon
                : (data.getBussnessTrend() == 2 ? R.mipmap.fam_growth_down_green_icon : R.mipmap.fam_growth_small_centre_icon);

        int supMajorImg = data.getMajorTrend() == 1 ? R.mipmap.fam_growth_up_red_icon
                : (data.getMajorTrend() == 2 ? R.mipmap.fam_growth_down_green_icon : R.mipmap.fam_growth_small_centre_icon);

        int supLiveImg = data.getLiveTrend() == 1 ? R.mipmap.fam_growth_up_red_icon
                : (data.getLiveTrend() == 2 ? R.mipmap.fam_growth_down_green_icon : R.mipmap.fam_growth_small_centre_icon);

        // Clearing first makes a repeated response replace the four tiles instead of adding more;
        // only the last tile passes false as its final argument.
        acView.coursesStatisLay.removeAllViews();
        acView.coursesStatisItemView(acView.coursesStatisLay, "专业课", bean.getMajor() + "", R.mipmap.fam_track_major_icon, supMajorImg, true);
        acView.coursesStatisItemView(acView.coursesStatisLay, "研修课", bean.getService() + "", R.mipmap.fam_track_service_icon, supServiceImg, true);
        acView.coursesStatisItemView(acView.coursesStatisLay, "直播", bean.getLive() + "", R.mipmap.fam_track_live_icon, supLiveImg, true);
        acView.coursesStatisItemView(acView.coursesStatisLay, "线下课", bean.getBussness() + "", R.mipmap.fam_track_bussness_icon, supBussnessImg, false);

        renderCourseCharts(data);
    }

    /**
     * 获取课程统计图表数据
     */
    private void renderCourseCharts(FamGroCourseStatisBean.DataBean data) {
        // Charts are drawn only for a non-empty chart list, otherwise the old charts stay on
        // screen; the rights section below is drawn either way.
        List<FamGroCourseStatisBean.DataBean.ChartDataBean> lines = data.getChartData();
        if (lines != null && lines.size() > 0) {
            try {
                // Labels and all four series are built from the same list in the same order, so
                // index i of every array refers to the same period.
                String[] categories = collectStatPeriods(lines);
                Object[] pcLine = collectMajor(lines);
                Object[] ascLine = collectService(lines);
                Object[] lineLine = collectBussness(lines);
                Object[] liveLine = collectLive(lines);

                // Only drawPcChart checks for empty categories; the other three rely on the
                // non-empty check above.
                drawPcChart(categories, pcLine);
                drawAscChart(categories, ascLine);
                drawLiveChart(categories, liveLine);
                drawLineChart(categories, lineLine);
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }

        FamGroCourseStatisBean.DataBean.RightsStatisticsBean rightsStatisticsData = data.getRightsStatistics();
        if (rightsStatisticsData != null) {
            showRightsCount(rightsStatisticsData.getQjRightsNum(), rightsStatisticsData.getGrRightsNum());
        }
    }

    /**
     * 获取课程行图表数据
     */
    private String[] collectStatPeriods(List<FamGroCourseStatisBean.DataBean.ChartDataBean> lines) {
        // Each label goes through formatStatPeriod, so one bad key aborts the whole chart update.
        String[] out = new String[lines.size()];
        for (int i = 0; i < lines.size(); i++) {
            out[i] = formatStatPeriod(lines.get(i).getStatPeriod());
        }
        return out;
    }

    private Object[] collectMajor(List<FamGroCourseStatisBean.DataBean.ChartDataBean> lines) {
        // Copies the values into an Object array, one entry per period, in the shape the chart
        // builder takes.
        Object[] out = new Object[lines.size()];
        for (int i = 0; i < lines.size(); i++) {
            out[i] = lines.get(i).getMajor();
        }
        return out;
    }

    private Object[] collectService(List<FamGroCourseStatisBean.DataBean.ChartDataBean> lines) {
        Object[] out = new Object[lines.size()];
        for (int i = 0; i < lines.size(); i++) {
            out[i] = lines.get(i).getService();
        }
        return out;
    }

    private Object[] collectLive(List<FamGroCourseStatisBean.DataBean.ChartDataBean> lines) {
        Object[] out = new Object[lines.size()];
        for (int i = 0; i < lines.size(); i++) {
            out[i] = lines.get(i).getLive();
        }
        return out;
    }

    private Object[] collectBussness(List<FamGroCourseStatisBean.DataBean.ChartDataBean> lines) {
        Object[] out = new Object[lines.size()];
        for (int i = 0; i < lines.size(); i++) {
            out[i] = lines.get(i).getBussness();
        }
        return out;
    }

    /**
     * 展示课程权益
     */
    private void showRightsCount(int demandRightsNum, int lifelongRightsNum) {
        // For example 3 demand rights and 1 lifelong right give the text "共4个", a family progress
        // of percentOf(3, 4, 2) and a lifelong progress of 1.
        float[] rightsPercent = computeRightsRatio(demandRightsNum + "", lifelongRightsNum + "");
        acView.familyCrView.setProgress(rightsPercent[0]);
        acView.selfRightsCrView.setProgress(rightsPercent[1]);

        acView.rightTotalCountTv.setText("共" + (demandRightsNum + lifelongRightsNum) + "个");

        // The two count labels are looked up inside their own layouts each time the method runs.
        TextView familyCountTv = acView.famRightCountLay.findViewById(R.id.family_growth_gt_fam_right_tv);
        TextView selfTotalCountTv = acView.selfRightCountLay.findViewById(R.id.family_growth_gt_self_right_tv);
        familyCountTv.setText(demandRightsNum + "个");
        selfTotalCountTv.setText(lifelongRightsNum + "个");
    }

    /**
     * 计算比例
     */
    private float[] computeRightsRatio(String demandR免费权益, String lifelong个人终身权益) {
        // The counts arrive as strings and are parsed back into numbers. The demand share is
        // computed only when the demand count is positive, so two zero counts never divide by a
        // zero total and give [0, 0]. The lifelong value is not a share: it is 1 whenever any
        // lifelong right exists, and 0 otherwise.
        double freeRightsNmb = NumberUtils.parseNumber(demandR免费权益);
        double moneyRightsNmb = NumberUtils.parseNumber(lifelong个人终身权益);
        double freeRightsPercent = 0, moneyRightsPercent = 0;

        if (freeRightsNmb > 0) {
            freeRightsPercent = NumberUtils.percentOf(freeRightsNmb, freeRightsNmb + moneyRightsNmb, 2);
        }

        if (moneyRightsNmb > 0) {
            moneyRightsPercent = 1;
        }


        return new float[]{(float) freeRightsPercent, (float) moneyRightsPercent};
    }

    private void drawPcChart(String[] categories, Object[] values) {
        if (categories == null || categories.length == 0) {
            return;
        }

        // The arguments are the chart type, an empty title, the line color and the unit suffix;
        // the units are "个" here, "期" for the service and offline series and "场" for live.
        AAOptions opts = ChartOptionsFactory.buildOptions("spline", "", "#F12556", "个", categories, values);
        acView.pcAAChartView.aa_drawChartWithChartOptions(opts);
    }

    private void drawAscChart(String[] categories, Object[] values) {
        AAOptions opts = ChartOptionsFactory.buildOptions("spline", "", "#6955F9", "期", categories, values);
        acView.ascAAChartView.aa_drawChartWithChartOptions(opts);
    }

    private void drawLineChart(String[] categories, Object[] values) {
        // Draws the bussness series, which renderCourseCharts passes in as lineLine.
        AAOptions opts = ChartOptionsFactory.buildOptions("spline", "", "#65D165", "期", categories, values);
        acView.lineOffAAChartView.aa_drawChartWithChartOptions(opts);
    }

    private void drawLiveChart(String[] categories, Object[] values) {
        AAOptions opts = ChartOptionsFactory.buildOptions("spline", "", "#B53EF8", "场", categories, values);
        acView.liveAAChartView.aa_drawChartWithChartOptions(opts);
    }

    /**
     * 渲染咨询统计
     */
    private void renderConsultStatis(FamGroConsultStatisBean.DataBean data) {
        // The current block is required; without it no counts, marks or footprint entries change.
        FamGroConsultStatisBean.DataBean.CurrentBean consData = data.getCurrent();
        if (consData == null) {
            return;
        }
        acView.consTotalNmbTv.setText(consData.getAllCount() + "");
        acView.totalNmbTv.setText(consData.getTotalCount() + "");

        // Both marks are reset to neutral first, so an up or down icon from an earlier response
        // does not remain when the new trend is neither 1 nor 2.
        acView.totalNmbMarkIv.setImageResource(R.mipmap.fam_growth_centre_icon);
        acView.consTotalNmbMarkIv.setImageResource(R.mipmap.fam_growth_centre_icon);

        if (data.getTotalCountTrend() == 1) {
            acView.totalNmbMarkIv.setImageResource(R.mipmap.fam_growth_up_icon);
        } else if (data.getTotalCountTrend() == 2) {
            acView.totalNmbMarkIv.setImageResource(R.mipmap.fam_growth_down_icon);
        }

        if (data.getAllCounTrend() == 1) {
            acView.consTotalNmbMarkIv.setImageResource(R.mipmap.fam_growth_up_icon);
        } else if (data.getAllCounTrend() == 2) {
            acView.consTotalNmbMarkIv.setImageResource(R.mipmap.fam_growth_down_icon);
        }

        //其它咨询
        acView.otherNmbLay.removeAllViews();
        // Three rows are rebuilt after the clear; the first passes false and the other two pass
        // true as their last argument.
        acView.nmbItemView(acView.otherNmbLay, consData.getXlbCount() + "", "小喇叭咨询", false);
        acView.nmbItemView(acView.otherNmbLay, consData.getYbsCount() + "", "艺博士咨询", true);
        acView.nmbItemView(acView.otherNmbLay, consData.getZsgwCount() + "", "专属顾问咨询", true);

        //足迹
        if (data.getFootPrintShareData() != null && data.getFootPrintShareData().size() > 0) {
            // The adapter is updated only for a non-empty list, so a null or empty footprint list
            // leaves the previous entries visible; the item count is set before the list itself.
            trackShareAdapter.setItemCount(data.getFootPrintShareData().size());
            trackShareAdapter.setList(data.getFootPrintShareData());
        }
    }

}
