/*
 * Draws five charts and a rights-progress summary the first time the fragment is lazily loaded,
 * and wires the week, month and year tabs and a calendar picker. lazyLoad runs setData, which
 * renders each chart from ChartOptionsFactory options and then calls showRightsCounts. That method
 * must call calculateProgress before reading the two progress fields it fills. The tab handlers
 * share highlightTimeTab, which restyles all three tabs so only the clicked one stays highlighted.
 */
package com.pridavan.dyzx.fragment.student;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.github.AAChartModel.AAChartCore.AAOptionsModel.AAOptions;
import com.pridavan.dyzx.chart.ChartOptionsFactory;
import com.pridavan.dyzx.base.BaseLazyFragment;
import com.pridavan.dyzx.interfaces.DialogParamClickListener;
import com.pridavan.dyzx.utils.CalendarDialogUtils;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.utils.NumberUtils;
import com.pridavan.dyzx.view.student.mine.FamilyGrowthGtFrgView;

import www.yishanxiang.R;

public class FamilyGrowthGuFragment extends BaseLazyFragment {

    /**
     * Created in getLayoutView; every other method reaches its child views through it, so
     * getLayoutView must have run first.
     */
    private FamilyGrowthGtFrgView growthView;
    @Override
    public View getLayoutView() {
        growthView = new FamilyGrowthGtFrgView(mInstance);
        return growthView;
    }

    @Override
    public void initData() {
        removeTopView();
    }

    @Override
    public void initListeners() {
        // All three tabs route to one handler, which tells them apart by view id.
        growthView.calendarShowTv.setOnClickListener(v->showConfirmDialog());

        growthView.weekTv.setOnClickListener(this::topBarRightSwitch);
        growthView.monthTv.setOnClickListener(this::topBarRightSwitch);
        growthView.yearTv.setOnClickListener(this::topBarRightSwitch);

    }

    @Override
    protected void lazyLoad() {
        setData();
    }

    @Override
    public void refresh() {

    }
    /**
     * 数据加载
     */
    private void setData(){
        drawPcChart();
        drawAscChart();
        drawLiveChart();
        drawLineOffChart();

        drawPubChart();

        //显示权益数量
        showRightsCounts();
    }
    /**
     * 权益说明
     */
    private void showRightsCounts() {
        // The family and personal counts go in as strings; the texts below use the same figures,
        // with 13 as their sum.
        calculateProgress("12","1");

        growthView.familyCrView.setProgress(mfrProgress);
        growthView.selfRightsCrView.setProgress(selfProgress);

        growthView.rightTotalCountTv.setText("共13个");

        TextView famRightTv = growthView.famRightCountLay.findViewById(R.id.family_growth_gt_fam_right_tv);
        TextView selfRightTv = growthView.selfRightCountLay.findViewById(R.id.family_growth_gt_self_right_tv);

        famRightTv.setText(String.format("%s个", 12));
        selfRightTv.setText(String.format("%s个", 1));
    }
    /**
     * 家庭权益、本人权益进度
     */
    private float mfrProgress, selfProgress;

    /**
     * Family progress is the family count's share of the combined count, computed by
     * NumberUtils.percentage with 2 as its last argument; for example, 12 and 1 give 12 out of 13.
     * It stays 0 when the family count is not positive, which also avoids a zero total. Personal
     * progress is 1 if any personal right exists, else 0.
     */
    private void calculateProgress(String fCount, String sCount) {

        double fcounts = NumberUtils.parseDouble(fCount);
        double sRightCounts = NumberUtils.parseDouble(sCount);

        //家庭权益占总数的比例
        double percentage = fcounts > 0 ? NumberUtils.percentage(fcounts, fcounts + sRightCounts, 2) : 0;

        mfrProgress = (float) percentage;

        //本人权益只显示0或者100%
        selfProgress = 0;
        if (sRightCounts > 0) {
            selfProgress = 1;
        }
    }

    /**
     * 时间标签设置
     * @param textView
     */
    private void highlightTimeTab(TextView textView) {
        // A null tab leaves the current styling unchanged.
        if (textView == null) {
            return;
        }

        // Reset all three tabs to a white background and grey text before the chosen tab is
        // restyled; in the other order the reset would wipe out the highlight.
        growthView.weekTv.setBackgroundResource(R.drawable.shape_circle_color_ffffff);
        growthView.weekTv.setTextColor(ContextCompat.getColor(mInstance, R.color.color_9f9f9f));
        growthView.monthTv.setBackgroundResource(R.drawable.shape_circle_color_ffffff);
        growthView.monthTv.setTextColor(ContextCompat.getColor(mInstance, R.color.color_9f9f9f));
        growthView.yearTv.setBackgroundResource(R.drawable.shape_circle_color_ffffff);
        growthView.yearTv.setTextColor(ContextCompat.getColor(mInstance, R.color.color_9f9f9f));


        //高亮显示
        textView.setBackgroundResource(R.drawable.shape_circle_color_f12556);
        textView.setTextColor(ContextCompat.getColor(mInstance, R.color.white));
    }


    /**
     * 时间标签点击
     * @param view
     */
    private void topBarRightSwitch(View view) {
        // Only TextViews are highlighted, but the id switch below runs for any view.
        if(view instanceof TextView){
            highlightTimeTab((TextView)view);
        }
        // Each of the three ids shows a toast naming its period; any other id does nothing.
        switch (view.getId()) {
            case R.id.family_growth_gt_tr_month_tv:
                //切换到月
                ToastHelper.showTipToast("月");
                break;
            case R.id.family_growth_gt_tr_week_tv:
                //切换到周
                ToastHelper.showTipToast("周");
                break;
            case R.id.family_growth_gt_tr_year_tv:
                //切换到年
                ToastHelper.showTipToast("年");
                break;
        }
    }

    /**
     * 确认消息
     */
    private void showConfirmDialog(){

        // Opens the calendar dialog with cancel and confirm labels and a null fourth argument. The
        // callback shows the dialogId it receives in a toast.
        CalendarDialogUtils.showCalendarDialog(mInstance, "取消", "确定", null, false, new DialogParamClickListener() {
            @Override
            public void click(int dialogId, Dialog dialog, Object... params) {
                ToastHelper.showTipToast("点击了" +dialogId);
            }
        });

    }

    private void drawLineOffChart() {
        // Each draw method builds options for one chart type and hands them to its own chart view;
        // drawPubChart is the only one that uses column instead of spline.
        AAOptions model = ChartOptionsFactory.buildDemoOptions("spline");
        growthView.lineOffAAChartView.aa_drawChartWithChartOptions(model);
    }

    private void drawLiveChart() {
        AAOptions model = ChartOptionsFactory.buildDemoOptions("spline");
        growthView.liveAAChartView.aa_drawChartWithChartOptions(model);
    }

    private void drawPcChart() {
        AAOptions model = ChartOptionsFactory.buildDemoOptions("spline");
        growthView.pcAAChartView.aa_drawChartWithChartOptions(model);
    }

    private void drawPubChart() {
        AAOptions model = ChartOptionsFactory.buildDemoOptions("column");
        growthView.pubAAChartView.aa_drawChartWithChartOptions(model);
    }

    private void drawAscChart() {
        AAOptions model = ChartOptionsFactory.buildDemoOptions("spline");
        growthView.ascAAChartView.aa_drawChartWithChartOptions(model);
    }



}
