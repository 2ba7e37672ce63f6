/*
 * Shows a white course-preview card with a title, the class name and a live badge, a
 * day/hour/minute/second countdown, the expected start time, and an up-arrow hint. setTime shows
 * the start string and passes it to startTime. startTime parses it and starts a background thread
 * that once a second posts setRunTime to the main thread through titleView. setRunTime writes the
 * remaining time into the four counters and clears isRun once the start has passed, which ends the
 * loop. isRun, countThread and countTime are shared by these steps and by the attach/detach
 * callbacks, which restart or interrupt the thread. down and up slide the card in and out along
 * translationY.
 */
package www.yishanxiang.ui.cell.classcell;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import www.yishanxiang.R;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.classes.ClassTask;
import www.yishanxiang.utils.AndroidUtilities;
import www.yishanxiang.utils.SpanTextBuilder;

/**
 * 课程预告头部视图，显示开课倒计时.
 *
 */
public class ClassHeadVideoView extends LinearLayout {

    /**
     * Needed by SpanTextBuilder and for creating the child views.
     */
    private Context mContext;

    //标题
    private final TextView titleView;

    //天
    private final TextView day;
    //小时
    private final TextView hourse;
    //分
    private final TextView minute;
    //秒
    private final TextView second;

    //开课时间
    private final TextView tvTime;
    //课程
    private final TextView tvClassName;

    /**
     * Builds the whole card with placeholder texts (a class name, 00 counters, a sample time) that
     * setClassName and setTime later replace.
     */
    public ClassHeadVideoView(Context context) {
        super(context);
        mContext = context;

        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);

        AndroidUtilities.setCornerBackground(this, 8, 8, 8, 8, Color.WHITE);

        //标题
        titleView = new TextView(context);
        titleView.setTextSize(17);
        titleView.setLineSpacing(0, 1.2f);
        // Initial title; setData replaces it with a task reminder.
        titleView.setText(SpanTextBuilder.getBuilder(mContext, "【课程预告】")
                .setForegroundColor(0xFFFF7800).create());
        addView(titleView, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT,
                LayoutHelper.WRAP_CONTENT, 15f, 15f, 15f, 0f));

        LinearLayout linearLayout = new LinearLayout(mContext);
        linearLayout.setGravity(Gravity.CENTER);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        addView(linearLayout, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, 0f, 26f, 0f, 0f));

        tvClassName = new TextView(mContext);
        tvClassName.setText("活出经典 第一颗");
        tvClassName.setTextSize(17);
        tvClassName.setLineSpacing(0, 1.2f);
        linearLayout.addView(tvClassName, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT));

        TextView btnLive = new TextView(mContext);
        btnLive.setPadding(AndroidUtilities.dp(4), 0, AndroidUtilities.dp(4), 0);
        btnLive.setText("直播");
        btnLive.setGravity(Gravity.CENTER);
        btnLive.setTextColor(Color.WHITE);
        AndroidUtilities.setCornerBackground(btnLive, 4, 4, 0, 0, Color.RED);
        linearLayout.addView(btnLive, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, 5f, 0f, 0f, 0f));

        LinearLayout llTime = new LinearLayout(context);
        llTime.setOrientation(LinearLayout.HORIZONTAL);
        llTime.setGravity(Gravity.BOTTOM);
        llTime.setPadding(AndroidUtilities.dp(16), AndroidUtilities.dp(0),
                AndroidUtilities.dp(16), AndroidUtilities.dp(0));
        // Holds four columns, each a bold number bottom-aligned with its unit label: days, hours,
        // minutes, seconds.
        addView(llTime, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 0f, 19f, 0f, 0f));

        LinearLayout dayTime = new LinearLayout(mContext);
        dayTime.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        dayTime.setOrientation(LinearLayout.HORIZONTAL);
        llTime.addView(dayTime, LayoutHelper.createLinear(0, LayoutHelper.WRAP_CONTENT, 1f));

        day = new TextView(mContext);
        day.setTextSize(30);
        day.setText("00");
        day.setTextColor(Color.BLACK);
        day.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        dayTime.addView(day, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT));

        TextView tip = new TextView(mContext);
        tip.setTextSize(16);
        tip.setTextColor(Color.BLACK);
        tip.setText("天");
        tip.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        dayTime.addView(tip, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT));

        LinearLayout hourseTime = new LinearLayout(mContext);
        hourseTime.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        hourseTime.setOrientation(LinearLayout.HORIZONTAL);
        llTime.addView(hourseTime, LayoutHelper.createLinear(0, LayoutHelper.WRAP_CONTENT, 1f));

        hourse = new TextView(mContext);
        hourse.setTextSize(30);
        hourse.setTextColor(Color.BLACK);
        hourse.setText("00");
        hourse.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        hourseTime.addView(hourse, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT));

        TextView tip1 = new TextView(mContext);
        tip1.setTextSize(16);
        tip1.setText("时");
        tip1.setTextColor(Color.BLACK);
        tip1.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        hourseTime.addView(tip1, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT));

        LinearLayout minuteTime = new LinearLayout(mContext);
        minuteTime.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        minuteTime.setOrientation(LinearLayout.HORIZONTAL);
        llTime.addView(minuteTime, LayoutHelper.createLinear(0, LayoutHelper.WRAP_CONTENT, 1f));

        minute = new TextView(mContext);
        minute.setTextSize(30);
        minute.setTextColor(Color.BLACK);
        minute.setText("00");
        minute.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        minuteTime.addView(minute, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT));

        TextView tip2 = new TextView(mContext);
        tip2.setTextSize(16);
        tip2.setText("分");
        tip2.setTextColor(Color.BLACK);
        tip2.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        minuteTime.addView(tip2, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT));

        LinearLayout secondTIme = new LinearLayout(mContext);
        secondTIme.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        secondTIme.setOrientation(LinearLayout.HORIZONTAL);
        llTime.addView(secondTIme, LayoutHelper.createLinear(0, LayoutHelper.WRAP_CONTENT, 1f));

        second = new TextView(mContext);
        second.setTextSize(30);
        second.setTextColor(Color.BLACK);
        second.setText("00");
        second.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        secondTIme.addView(second, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT));

        TextView tip3 = new TextView(mContext);
        tip3.setTextSize(16);
        tip3.setText("秒");
        tip3.setTextColor(Color.BLACK);
        tip3.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        secondTIme.addView(tip3, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT));

        LinearLayout timeLayout = new LinearLayout(mContext);
        timeLayout.setOrientation(LinearLayout.HORIZONTAL);
        timeLayout.setGravity(Gravity.CENTER);
        addView(timeLayout, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT,
                LayoutHelper.WRAP_CONTENT, 0f, 19f, 0f, 0f));

        TextView preView = new TextView(mContext);
        preView.setText("预计 ");
        preView.setTextColor(Color.LTGRAY);
        preView.setTextSize(13);
        timeLayout.addView(preView, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT));

        tvTime = new TextView(mContext);
        // Placeholder shown until setTime supplies the real start string.
        tvTime.setText("2020/10/10 20:22");
        tvTime.setTextColor(0xFFFF0000);
        tvTime.setTextSize(13);
        timeLayout.addView(tvTime, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT));

        TextView beginClass = new TextView(mContext);
        beginClass.setText(" 开课");
        beginClass.setTextColor(Color.LTGRAY);
        beginClass.setTextSize(13);
        timeLayout.addView(beginClass, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT));


        // The card itself handles no swipe gesture; up() performs the slide the hint refers to.
        ImageView upArrow = new ImageView(mContext);
        upArrow.setBackgroundResource(R.mipmap.up_arrow);
        addView(upArrow, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, 0f, 16f, 0f, 0f));

        TextView upView = new TextView(mContext);
        upView.setText("上滑关闭");
        upView.setTextColor(Color.LTGRAY);
        upView.setTextSize(10);
        addView(upView, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT,
                LayoutHelper.WRAP_CONTENT, 0f, 8f, 0f, 15f));

    }

    /**
     * 设置数据
     */
    public void setData(ClassTask classTask) {
        // Replaces the title with a 作业提醒 prefix followed by the task title in a second color.
        // classTask must not be null; the countdown and other fields are left untouched.
        titleView.setText(SpanTextBuilder.getBuilder(mContext, "[作业提醒]")
                .setForegroundColor(0xFFFF7800)
                .append(classTask.getTaskTitle())
                .setForegroundColor(0xFFB3B3B3).create());
    }

    //下拉显示视图
    public void down() {
        // Uses the current height, so before measurement (height 0) nothing moves. For example, a
        // height of 200 animates translationY from -200 to 0 over 300 ms. The view becomes visible
        // as the animation starts.
        ObjectAnimator animator = ObjectAnimator.ofFloat(this,
                "translationY", -getHeight(), 0);
        animator.setDuration(300);
        animator.setInterpolator(new AccelerateDecelerateInterpolator()); // 设置插值器，非线性变化
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                setVisibility(VISIBLE);
            }
        });
        animator.start();
    }

    //上移视图
    public void up() {
        // The reverse of down(): after the slide the card is INVISIBLE and keeps translationY at
        // minus its height until down() runs.
        ObjectAnimator animator = ObjectAnimator.ofFloat(this,
                "translationY", 0, -getHeight());
        animator.setDuration(300);

        animator.setInterpolator(new AccelerateDecelerateInterpolator()); // 设置插值器，非线性变化
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                setVisibility(INVISIBLE);
            }
        });
        animator.start();
    }

    /**
     * 设置课程名称
     */
    public void setClassName(String className) {
        // A null name leaves the current text unchanged.
        if (className == null) return;
        tvClassName.setText(className);
    }

    /**
     * 设置课程开始时间
     * @param time 格式为 yyyy/MM/dd HH:mm
     */
    public void setTime(String time) {
        // The text is shown even if it does not parse. In that case startTime only prints the
        // ParseException and no new countdown starts.
        if (time == null) return;
        tvTime.setText(time);
        startTime(time);
    }

    /**
     * Loop condition for the countdown thread. It is cleared by stopTime and when setRunTime finds
     * the start has passed. onAttachedToWindow also checks it, so once false, only a new setTime
     * restarts counting.
     */
    private boolean isRun = true;
    private Thread countThread;
    /**
     * Last string that parsed successfully; it is used to restart the countdown after the view is
     * attached again.
     */
    private String countTime;
    /**
     * 开始计算时间
     *
     * @param time 格式为 yyyy/MM/dd HH:mm
     */
    private void startTime(String time) {

        // Parses in the device's default time zone, so the start is read as local time.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm");

        try {
            // Parsing runs before the old thread is interrupted, so a bad string throws and leaves
            // any previous countdown running.
            Date f = sdf.parse(time);
            // Interrupting the old thread keeps a single thread posting updates; the interrupt
            // ends its sleep with InterruptedException.
            if (countThread != null) {
                countThread.interrupt();
            }
            // Reset because stopTime or a passed start time may have left it false.
            isRun = true;
            countTime = time;
            // A background thread ticks once a second. Views may only be changed on the main
            // thread, so each update is posted through titleView. The loop ends when isRun becomes
            // false or the thread is interrupted.
            Thread thread = new Thread() {
                @Override
                public void run() {
                    super.run();

                    try {

                        while (isRun) {
                            // Posting through titleView queues the update on the main thread,
                            // where the TextViews may be changed.
                            titleView.post(new Runnable() {
                                @Override
                                public void run() {
                                    setRunTime((f));
                                }
                            });

                            // An interrupt during this sleep, or one already pending from the post
                            // step, leaves the loop through the catch.
                            sleep(1000);
                        }

                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            };

            countThread = thread;
            thread.start();

        } catch (ParseException e) {
            e.printStackTrace();
        }

    }

    /**
     * The Calendar named now is set to the start date and cal holds the current time, so times is
     * the milliseconds until the start. For example, 90061 s left gives d = 90061/86400 = 1, h =
     * (90061%86400)/3600 = 1, minutes = (90061%3600)/60 = 1 and s = 1. These are shown as 1 1 1 1,
     * without zero padding.
     */
    private void setRunTime(Date date) {
        Calendar cal = Calendar.getInstance();
        Calendar now = Calendar.getInstance();

        now.setTime(date);
        long times = now.getTimeInMillis() - cal.getTimeInMillis();

        // Integer division truncates toward zero, so 1999 ms gives 1 s and anything from -999 to 0
        // ms gives 0.
        long diff = times / 1000;
        int d = (int) (diff / (24 * 60 * 60));
        int h = (int) ((diff % (24 * 60 * 60)) / (60 * 60));
        int sin = (int) ((diff % (60 * 60)) / (60));
        int s = (int) ((diff % (60)));

        // Because of that truncation, the last tick usually shows all zeros; the next tick sees a
        // negative diff and stops the loop after the current sleep. The counters keep their last
        // values.
        if (diff < 0) {
            isRun = false;
            return;
        }

        day.setText(d + "");
        hourse.setText(h + "");
        minute.setText(sin + "");
        second.setText(s + "");
    }

    /**
     * The thread is not interrupted; it stops after its current sleep. countThread is not cleared,
     * and because isRun is now false, re-attaching does not restart the countdown.
     */
    public void stopTime() {
        isRun = false;
    }

    /**
     * Restarts after a detach, which nulls countThread, but only if a start time was set and
     * counting was not stopped or finished.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (countThread == null && isRun && countTime != null) {
            startTime(countTime);
        }
    }

    /**
     * Interrupting stops updates while the view is off screen; isRun stays true so
     * onAttachedToWindow can restart from countTime.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (countThread != null) {
            countThread.interrupt();
            countThread = null;
        }
    }

    public static interface OnTimeUpListener {
        void onTime();
    }

    private OnTimeUpListener onTimeUpListener;

    public void setOnTimeUpListener(OnTimeUpListener onTimeUpListener) {
        this.onTimeUpListener = onTimeUpListener;
    }
}
