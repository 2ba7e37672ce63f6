/*
 * Builds a vertical statistics panel with a date row, a circular completion gauge with a
 * percentage label, and three count badges for finished, unfinished and leave. The constructor
 * lays out every view and prepares a bottom date picker. setdata then fills the gauge, label,
 * badges and date from a StaticsHeaderRoot. A date chosen in the picker is formatted as
 * yyyy-MM-dd, written to the date label and passed to the DateClickListener registered through
 * setOnDateClickListener. The ring and its percentage text are set separately, so both must change
 * together.
 */
package www.yishanxiang.ui.component;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import www.yishanxiang.R;
import www.yishanxiang.core.base.AppFonts;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.StaticsHeaderRoot;
import www.yishanxiang.ui.component.wheelview.OnTimeSelectChangeListener;
import www.yishanxiang.ui.component.wheelview.OnTimeSelectListener;
import www.yishanxiang.ui.component.wheelview.TimePickerBuilder;
import www.yishanxiang.ui.component.wheelview.TimePickerView;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

public class StatisticsHeader extends LinearLayout {

    /**
     * Large text in the gauge centre; it starts at "0%", and setdata rewrites it with the same
     * integer the ring animates to.
     */
    private final TextView tvpro;
    /**
     * Unfinished-count badge, turned grey through setColors; the other two badges keep MyFlag's
     * default black number and grey caption.
     */
    private final MyFlag flaguncom;
    private final MyFlag takeleave;
    private final MyFlag flagcom;
    private CircleProgressView circleProgressView;;
    /**
     * Context passed to the constructor and used to build every child view and the picker.
     */
    private Context activity;
    /**
     * Optional receiver of picked dates; it may stay null, so the picker callback checks it before
     * calling.
     */
    private DateClickListener mDateClickListener;
    /**
     * Shows the server-supplied date or, when that is empty, today's date; the picker also writes
     * here.
     */
    private TextView tvDate;

    public StatisticsHeader(Context context) {
        super(context);
        setOrientation(VERTICAL);
        activity = context;
        LinearLayout timellout = new LinearLayout(activity);
        addView(timellout, LayoutHelper.createLinear(WRAP_CONTENT, WRAP_CONTENT, 15f, 15f, 0f, 0f));
        tvDate = new TextView(activity);
        tvDate.setTypeface(AppFonts.textTypeface);
        tvDate.setTextSize(14);
        tvDate.setTextColor(0xFFFF8700);

        timellout.addView(tvDate, LayoutHelper.createLinear(WRAP_CONTENT, WRAP_CONTENT, Gravity.CENTER_VERTICAL));
        ImageView timeicon = new ImageView(activity);
        timeicon.setImageResource(R.mipmap.statistics_up);
        timellout.addView(timeicon, LayoutHelper.createLinear(WRAP_CONTENT, WRAP_CONTENT, Gravity.CENTER_VERTICAL, 8, 0, 0, 0));
        timellout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // Builds the picker once for the header's lifetime; its callback writes to tvDate, which
        // already exists at this point.
        initTimePicker(context);
        FrameLayout canvas = new FrameLayout(activity);
        addView(canvas, LayoutHelper.createFrame(MATCH_PARENT, 170f, Gravity.CENTER_HORIZONTAL, 0f, 28f, 0f, 0f));
        circleProgressView = new CircleProgressView(activity);
        canvas.addView(circleProgressView, LayoutHelper.createFrame(170, 170, Gravity.CENTER_HORIZONTAL));
        // Placeholder 15% ring shown until setdata animates from 0 to the real rate.
        circleProgressView.setPercentage(15.0f);
        circleProgressView.setProgressColor(0xFFFF8700);
        circleProgressView.setGradient(false);
        circleProgressView.setBgColor(0xfff0f0f0);
        LinearLayout tvtil = new LinearLayout(activity);
        tvtil.setOrientation(LinearLayout.VERTICAL);
        canvas.addView(tvtil, LayoutHelper.createFrame(WRAP_CONTENT, WRAP_CONTENT, Gravity.CENTER));
        tvpro = new TextView(activity);
        tvpro.setTypeface(AppFonts.textTypeface);
        tvpro.setTextSize(40);
        tvpro.setTextColor(0xffff8700);
        tvpro.setText("0%");
        tvtil.addView(tvpro, LayoutHelper.createLinear(WRAP_CONTENT, WRAP_CONTENT, Gravity.CENTER_HORIZONTAL));
        TextView tvti = new TextView(activity);
        tvti.setTypeface(AppFonts.textTypeface);
        tvti.setTextSize(16);
        tvti.setTextColor(0xffb3b3b3);
        tvti.setText("完成率");
        tvtil.addView(tvti, LayoutHelper.createLinear(WRAP_CONTENT, WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 0, 5, 0, 0));
        LinearLayout flaglayout = new LinearLayout(activity);
        flaglayout.setOrientation(HORIZONTAL);
        addView(flaglayout, LayoutHelper.createLinear(WRAP_CONTENT, WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 0, 30, 0, 0));
        flagcom = new MyFlag(activity);
        flagcom.setInfo("0", "已完成");
        flaglayout.addView(flagcom, LayoutHelper.createLinear(WRAP_CONTENT, WRAP_CONTENT, Gravity.CENTER_VERTICAL));
        flaguncom = new MyFlag(activity);
        flaguncom.setInfo("0", "未完成");
        flaguncom.setColors(0xffb3b3b3);
        flaglayout.addView(flaguncom, LayoutHelper.createLinear(WRAP_CONTENT, WRAP_CONTENT, Gravity.CENTER_VERTICAL, 45, 0, 0, 0));
        takeleave = new MyFlag(activity);
        takeleave.setInfo("0", "请假");
        flaglayout.addView(takeleave, LayoutHelper.createLinear(WRAP_CONTENT, WRAP_CONTENT, Gravity.CENTER_VERTICAL, 45, 0, 0, 0));
    }

    public void setdata(StaticsHeaderRoot staticsHeaderRoot) {
        // finishRate is a fraction, and multiplying by 100 then casting truncates, so 0.756
        // becomes 75 on both the ring and the label.
        int progress = (int) (staticsHeaderRoot.getFinishRate() * 100);
        setProgress(progress);
        tvpro.setText( progress + "%");
        flagcom.setInfo(String.valueOf(staticsHeaderRoot.getFinishNum()), "已完成");
        takeleave.setInfo(String.valueOf(staticsHeaderRoot.getLeaveNum()), "请假");
        flaguncom.setInfo(String.valueOf(staticsHeaderRoot.getNoFinishNum()), "未完成");
        // Fallback date uses the device's default time zone and the same yyyy-MM-dd pattern as
        // getTime, so the label looks the same whichever source fills it.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String current = sdf.format(new Date()).toString();
        tvDate.setText(!TextUtils.isEmpty(staticsHeaderRoot.getTaskAccounTime()) ? staticsHeaderRoot.getTaskAccounTime() : current);

    }

    /**
     * 设置进度条进度
     */
    private void setProgress(float Progress) {
        // ObjectAnimator drives the "percentage" property through
        // CircleProgressView.setPercentage(float) by name, always from 0 over two seconds, so
        // every setdata call replays the sweep from empty.
        ObjectAnimator animator = ObjectAnimator.ofFloat(circleProgressView, "percentage", 0.0f, Progress);
        animator.setDuration(2000);
        animator.start();
    }

    public void setOnDateClickListener(DateClickListener dateClickListener) {
        this.mDateClickListener = dateClickListener;
    }

    /**
     * Two-line badge: a large centred number above a small caption, both spanning the badge width.
     */
    public class MyFlag extends LinearLayout {
        private TextView textView;
        private TextView desc;

        public MyFlag(Context context) {
            super(context);
            setOrientation(LinearLayout.VERTICAL);
            textView = new TextView(context);
            textView.setTextColor(0xff000000);
            textView.setTextSize(35);
            textView.setTypeface(AppFonts.numberTypeface);
            textView.setGravity(Gravity.CENTER);
            addView(textView, LayoutHelper.createLinear(MATCH_PARENT, WRAP_CONTENT, Gravity.CENTER_HORIZONTAL));

            desc = new TextView(context);
            desc.setTextColor(0xffb3b3b3);
            desc.setTextSize(12);
            desc.setGravity(Gravity.CENTER);
            addView(desc, LayoutHelper.createLinear(MATCH_PARENT, WRAP_CONTENT, Gravity.CENTER_HORIZONTAL));
        }

        /**
         * Applies one colour to both lines, overriding the black number and grey caption set in
         * the constructor.
         */
        public void setColors(int color) {
            textView.setTextColor(color);
            desc.setTextColor(color);
        }

        /**
         * The parameter desc shadows the field, so the field is reached through this.
         */
        public void setInfo(String text, String desc) {
            this.textView.setText(text);
            this.desc.setText(desc);
        }
    }

    /**
     * Called with the picked date as a yyyy-MM-dd string.
     */
    public interface DateClickListener {
        void dateClick(String date);
    }

    //--------------------------------------time select start------------------------------//
    private TimePickerView pvTime;

    /**
     * Builds a picker with only year, month and day wheels and routes its selection to tvDate and
     * mDateClickListener. It then restyles the picker dialog to slide in full width at the bottom
     * of the screen over a light dim.
     */
    private void initTimePicker(Context context) {//Dialog 模式下，在底部弹出
        //控制时间范围
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so month argument 1 is the second month; the hour,
        // minute and second fields keep the current time of day.
        startDate.set(2020, 1, 1);
        Calendar endDate = Calendar.getInstance();
        // The upper bound is two years past the current year, on the same month and day as the
        // lower bound.
        endDate.set(getCurrentYear() + 2, 1, 1);

        //时间选择器
        pvTime = new TimePickerBuilder(activity, new OnTimeSelectListener() {
            // Fires when the user confirms a date; the label is updated whether or not a listener
            // is registered.
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                if (null != mDateClickListener)
                    mDateClickListener.dateClick(getTime(date));
                tvDate.setText(getTime(date));
            }
        })
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                        Log.i("pvTime", "onTimeSelectChanged");
                    }
                })
                .setType(new boolean[]{true, true, true, false, false, false})
                .isDialog(true)
                .addOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Log.i("pvTime", "onCancelClickListener");
                    }
                })
                .setCancelText("取消")
                .setSubmitText("确定")
                .setSubmitColor(0xFFFF8700)
                .setCancelColor(0xFFFF8700)
                .setItemVisibleCount(5)
                .setLineSpacingMultiplier(2.0f)
                .setTitleText("选择日期")
                .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(false)//是否循环滚动
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .isAlphaGradient(true)//透明度设置
                .build();

        // The dialog and then its window are null-checked before any restyling is applied.
        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {

            // Stretches the picker content to full width and pins it to the bottom of the dialog
            // container.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);

            // Window-level settings pair the slide animation with bottom gravity and a 30%
            // background dim.
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.3f);
            }
        }
    }

    private String getTime(Date date) {
        // Logs the raw epoch milliseconds of each selection before formatting.
        Log.d("getTime()", "choice date millis: " + date.getTime());
        // Same pattern as the fallback in setdata, so picked and default dates render identically.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    /**
     * Returns the current calendar year; the string round-trip yields the same int as
     * Calendar.YEAR.
     */
    public static int getCurrentYear() {
        Calendar mCal = Calendar.getInstance();
        return Integer.parseInt(String.valueOf(mCal.get(Calendar.YEAR)));
    }
//--------------------------------------time select end------------------------------//
}
