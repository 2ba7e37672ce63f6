/*
 * Shows a countdown to a target time as zero-padded day, hour, minute and second fields, each a
 * large bold number followed by a small unit label. setTime stores the target, and on its first
 * call it starts a background thread that posts setRunTime to the view's UI thread once a second.
 * setRunTime works out the whole seconds left against the current clock and updates the four
 * fields. Once the target has passed, it clears isRun to end the loop and calls onTimerCount on
 * the LiveDetailPageView given to the constructor. stopTime ends the loop the same way.
 */
package www.yishanxiang.ui.cell;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Date;

import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.ui.activity.liveCourse.liveDetail.detail.LiveDetailPageView;

public class TimerCount extends LinearLayout {
    private final TextView day;
    private final TextView hourse;
    private final TextView minute;
    private final TextView second;
    /**
     * Worker that drives the refresh; it leaves its loop at the first isRun check that finds the
     * flag false.
     */
    private Thread thread;
    /**
     * Target time read by each posted tick; a later setTime replaces it, and the running loop uses
     * the new value on its next tick.
     */
    private Date parse;

    private LiveDetailPageView view;

    /**
     * Keeps a second loop from starting: true from the first setTime until the countdown ends or
     * stopTime is called.
     */
    private boolean isRun = false;

    public TimerCount(Context context,LiveDetailPageView view){
        super(context);
        this.view = view;
        setOrientation(LinearLayout.HORIZONTAL);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
        setGravity(Gravity.BOTTOM);


        //天
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setGravity(Gravity.BOTTOM|Gravity.CENTER_HORIZONTAL);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        addView(linearLayout,LayoutHelper.createLinear(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        day = new TextView(context);
        day.setTextSize(30);
        day.setText("00");
        day.setTextColor(Color.BLACK);
        day.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        linearLayout.addView(day,LayoutHelper.createLinear(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView dtv = new TextView(context);
        dtv.setTextSize(15);
        dtv.setTextColor(Color.BLACK);
        dtv.setText("天");
        dtv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        linearLayout.addView(dtv, LayoutHelper.createLinear(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        //时
        LinearLayout hourLayout = new LinearLayout(context);
        hourLayout.setGravity(Gravity.BOTTOM|Gravity.CENTER_HORIZONTAL);
        hourLayout.setOrientation(LinearLayout.HORIZONTAL);
        // The 20 left margin separates each field group from the one before it; the day group has
        // none because it comes first.
        addView(hourLayout,LayoutHelper.createLinear(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,20f,0f,0f,0f));

        hourse = new TextView(context);
        hourse.setTextSize(30);
        hourse.setTextColor(Color.BLACK);
        hourse.setText("00");
        hourse.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        hourLayout.addView(hourse,LayoutHelper.createLinear(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView htv = new TextView(context);
        htv.setTextSize(15);
        htv.setText("时");
        htv.setTextColor(Color.BLACK);
        htv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        hourLayout.addView(htv, LayoutHelper.createLinear(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        //分
        LinearLayout minuteLayout = new LinearLayout(context);
        minuteLayout.setGravity(Gravity.BOTTOM|Gravity.CENTER_HORIZONTAL);
        minuteLayout.setOrientation(LinearLayout.HORIZONTAL);
        addView(minuteLayout,LayoutHelper.createLinear(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,20f,0f,0f,0f));

        minute = new TextView(context);
        minute.setTextSize(30);
        minute.setTextColor(Color.BLACK);
        minute.setText("00");
        minute.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        minuteLayout.addView(minute,LayoutHelper.createLinear(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView mtv = new TextView(context);
        mtv.setTextSize(15);
        mtv.setText("分");
        mtv.setTextColor(Color.BLACK);
        mtv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        minuteLayout.addView(mtv, LayoutHelper.createLinear(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        //秒
        LinearLayout secondLayout = new LinearLayout(context);
        secondLayout.setGravity(Gravity.BOTTOM|Gravity.CENTER_HORIZONTAL);
        secondLayout.setOrientation(LinearLayout.HORIZONTAL);
        addView(secondLayout,LayoutHelper.createLinear(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,20f,0f,0f,0f));

        second = new TextView(context);
        second.setTextSize(30);
        second.setTextColor(Color.BLACK);
        second.setText("00");
        second.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        secondLayout.addView(second,LayoutHelper.createLinear(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView stv = new TextView(context);
        stv.setTextSize(15);
        stv.setText("秒");
        stv.setTextColor(Color.BLACK);
        stv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        secondLayout.addView(stv, LayoutHelper.createLinear(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * 赋值时间
     * @param time 倒计时的目标时间（毫秒时间戳）
     */
    public void setTime(long time) {
        parse = new Date(time);
        // A thread is only started when no loop is running; otherwise only the new target takes
        // effect.
        if (!isRun){
            isRun = true;
            startTime();
        }
    }
    private void startTime(){
        thread = new Thread(){
            @Override
            public void run() {
                    super.run();
                    try {
                        // post hands setRunTime to the UI thread, since TextViews and the page
                        // callback must be touched there and not from this worker.
                        while (isRun){
                            post(new Runnable() {
                                @Override
                                public void run() {
                                    setRunTime(parse);
                                }
                            });
                            // One second between ticks; an interrupt during the sleep ends the
                            // loop through the catch below.
                            sleep(1000);
                        }
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
            }
        };
        thread.start();
    }

    private  void setRunTime(Date f) {
        if (f == null) {
            return;
        }
        Calendar cal1 = Calendar.getInstance();// 当前日期
        Calendar cal = Calendar.getInstance();// 获取指定日期
        cal.setTime(f);// 设置为指定时间
        // Seconds remaining, truncated toward zero by the integer division, so the value only
        // turns negative once the target is at least a full second past.
        long timer = (cal.getTimeInMillis() - cal1.getTimeInMillis()) / 1000;// 转化为秒
        // Split example: timer 90061 gives day 90061/86400 = 1, remainder 3661 gives hour 1, 90061
        // % 3600 = 61 gives minute 1, and 90061 % 60 gives second 1.
        int day = (int) (timer / (3600 * 24));
        int hour = (int) (timer % (3600 * 24) / 3600);
        int minute = (int) (timer % 3600 / 60);
        int second = (int) (timer % 60);
        // A negative timer stops the loop and notifies the page instead of showing values; at
        // exactly 0 the fields show 00 and the callback waits for a later tick.
        if (timer<0){
            //如果时间已经结束了，刷新页面到结束--未开始状态
            isRun = false;
            view.onTimerCount();
            return;
        }
        // Values below 10 gain a leading zero, so 5 becomes "05"; days of 100 or more print in
        // full.
        this.day.setText(day<10 ? "0"+day+"" : day+"");
        this.hourse.setText(hour<10 ? "0"+hour+"" : hour+"");
        this.minute.setText(minute<10 ? "0"+minute+"" : minute+"");
        this.second.setText(second<10 ? "0"+second+"" : second+"");
    }

    /**
     * The loop notices the flag at its next check after the current sleep; a later setTime then
     * starts a new thread because isRun is false again.
     */
    public void stopTime() {
        isRun = false;
    }
}
