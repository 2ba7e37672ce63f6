/*
 * Builds the overlay for a live video player. The constructor lays down a 48dp top bar with back,
 * screen and share buttons. Three builder methods each create a separate centred panel: a
 * not-started countdown, an error message with a refresh button, and a buy-the-course prompt. Each
 * builder creates a new LinearLayout, stores it and its clickable children in public fields, and
 * returns it without attaching it, so the caller chooses where the panel goes. The countdown panel
 * turns a seconds count into day, hour, minute and second strings through formatLongToTimeStr, and
 * initText pads each one to two digits.
 */
package com.pridavan.dyzx.view.student.live;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.ScreenUtils2;

import www.yishanxiang.R;

public class AbnormalView extends LinearLayout {
    private Context context;
    /**
     * Panel roots, set anew by each call to their builder, so they point at the most recently
     * built panel and stay null until that builder has run once.
     */
    public LinearLayout remindLayout;
    public LinearLayout refreshLayout;
    public LinearLayout videoBuyLayout;

    /**
     * Top-bar buttons, created once in init and exposed publicly so click handling can be attached
     * from outside this view.
     */
    public ImageView backImage;
    public ImageView screenImage, shareImage;

    public TextView refreshText;
    public TextView videoBuyText;
    public TextView remindText;
    /**
     * Countdown digit views, replaced on every initLiveRemind call; they start out holding the
     * strings produced by initText.
     */
    public TextView dayText, hourText, minuteText, secondText;

    public TextView timeText;

    public AbnormalView(@NonNull Context context) {
        super(context);
        this.context = context;
        init();
    }

    /**
     * Only the top bar is added to this view here; the panels are added by whoever calls the
     * builders, and anything added to this vertical layout after the bar is stacked under it.
     */
    private void init() {
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);

        RelativeLayout relativeLayout = new RelativeLayout(context);
        // The bar is 48dp tall, and the buttons use MATCH_PARENT height so their tap area spans
        // the full bar, with the 10dp side padding widening it further.
        relativeLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, TrackingCodes.dpInPixels.get(48)));
        backImage = new ImageView(context);
        backImage.setId(R.id.live_back);
        RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        params2.leftMargin = TrackingCodes.dpInPixels.get(5);
        backImage.setLayoutParams(params2);
        backImage.setImageResource(R.drawable.superplayer_btn_back_play);
        backImage.setPadding(TrackingCodes.dpInPixels.get(10), 0, TrackingCodes.dpInPixels.get(10), 0);

        screenImage = new ImageView(context);
        screenImage.setId(R.id.live_screen);
        RelativeLayout.LayoutParams params3 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // The rule refers to live_share, so shareImage must keep that id and stay in the same
        // RelativeLayout; otherwise the rule is ignored and the screen button falls back to the
        // left edge over the back button.
        params3.addRule(RelativeLayout.LEFT_OF, R.id.live_share);
        screenImage.setLayoutParams(params3);
        screenImage.setImageResource(R.drawable.study_class_video_screen);
        screenImage.setPadding(TrackingCodes.dpInPixels.get(10), 0, TrackingCodes.dpInPixels.get(10), 0);

        shareImage = new ImageView(context);
        shareImage.setId(R.id.live_share);
        RelativeLayout.LayoutParams params4 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        params4.rightMargin = TrackingCodes.dpInPixels.get(5);
        // Pinned to the right edge with a 5dp margin, mirroring the back button's 5dp left margin.
        params4.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        shareImage.setLayoutParams(params4);
        shareImage.setImageResource(R.drawable.study_class_video_share);
        shareImage.setPadding(TrackingCodes.dpInPixels.get(10), 0, TrackingCodes.dpInPixels.get(10), 0);

        relativeLayout.addView(backImage);
        relativeLayout.addView(shareImage);
        relativeLayout.addView(screenImage);
        addView(relativeLayout);
    }
    /**
     * Builds one large bold digit view for the countdown. A null or empty value shows "00", and a
     * single character gets a leading zero, so "5" becomes "05". Longer values such as a
     * three-digit day count pass through unchanged.
     */
    private View initText(String text){
        TextView textView = new TextView(context);
        textView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        textView.setTextSize(28);
        textView.setTypeface(Typeface.DEFAULT_BOLD);
        textView.setTextColor(getResources().getColor(R.color.white));
        textView.setGravity(Gravity.CENTER);
        if(TextUtils.isEmpty(text)) text = "00";
        if(text.length() == 1){
            text = "0" + text;
        }
        textView.setText(text);
        return textView;
    }

    /**
     * Builds the small unit label that follows each number; the 18dp right margin separates each
     * number-and-unit pair from the next one.
     */
    private View initTexts(){
        TextView textView = new TextView(context);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.rightMargin = TrackingCodes.dpInPixels.get(18);
        textView.setLayoutParams(params);
        textView.setGravity(Gravity.BOTTOM);
        textView.setTextSize(13);
        textView.setTextColor(getResources().getColor(R.color.white));
        return textView;
    }

    /**
     * Splits a seconds count into days, hours, minutes and seconds by cascading division and
     * remainder, then joins them with commas for initLiveRemind to split again. Each step runs
     * only when its value reaches the next unit. Example: 90061 gives 1501 minutes and 1 second,
     * then 25 hours and 1 minute, then 1 day and 1 hour, so the result is "1,1,1,1". Input 45
     * gives "0,0,0,45". No padding is applied here.
     */
    public String formatLongToTimeStr(Long time){
        int day = 0;
        int hour = 0;
        int minute = 0;
        int second = time.intValue();
        if(second >= 60){
            minute = second / 60;
            second = second % 60;
        }
        if(minute >= 60){
            hour = minute / 60;
            minute = minute % 60;
        }
        if(hour >= 24){
            day = hour / 24;
            hour = hour % 24;
        }
        String timeText = day + "," + hour + "," + minute + "," + second;
        return timeText;
    }
    /**
     * 加载 直播未开始
     * @param second
     * @return
     */
    public ViewGroup initLiveRemind(boolean isRemind, long second){
        //直播未开始
        remindLayout = new LinearLayout(context);
        remindLayout.setOrientation(LinearLayout.VERTICAL);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.CENTER;
        remindLayout.setLayoutParams(layoutParams);
        remindLayout.setLayoutParams(layoutParams);
        remindLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.study_class_detail_video_buy));
        // Even with a null listener this call marks the panel clickable, so taps on it are
        // consumed instead of reaching the player or any views beneath.
        remindLayout.setOnClickListener(null);
        remindLayout.setGravity(Gravity.CENTER);


        timeText = new TextView(context);
        timeText.setId(R.id.live_start_time);
        timeText.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        timeText.setTextColor(getResources().getColor(R.color.white));
        timeText.setTextSize(14);
        timeText.setText(R.string.live_start_time);
        remindLayout.addView(timeText);

        LinearLayout layout = new LinearLayout(context);
        RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params2.topMargin = TrackingCodes.dpInPixels.get(6);
        layout.setLayoutParams(params2);
        // Bottom gravity lines up the 13sp unit labels with the base of the 28sp digits in the
        // same row.
        layout.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
        layout.setOrientation(LinearLayout.HORIZONTAL);

        // The formatted string always has four comma-separated parts in day, hour, minute, second
        // order, so indexes 0 to 3 match the four digit views.
        String[] timeStrArray = formatLongToTimeStr(second ).split(",");
        dayText = (TextView) initText(timeStrArray[0]);
        hourText = (TextView) initText(timeStrArray[1]);
        minuteText = (TextView) initText(timeStrArray[2]);
        secondText = (TextView) initText(timeStrArray[3]);

        TextView day = (TextView) initTexts();
        day.setText(R.string.day);
        TextView hour = (TextView) initTexts();
        hour.setText(R.string.houry);
        TextView minute = (TextView) initTexts();
        minute.setText(R.string.minute);
        TextView secondTxt = (TextView) initTexts();
        secondTxt.setText(R.string.second);
        layout.addView(dayText);
        layout.addView(day);
        layout.addView(hourText);
        layout.addView(hour);
        layout.addView(minuteText);
        layout.addView(minute);
        layout.addView(secondText);
        layout.addView(secondTxt);
        remindLayout.addView(layout);

        remindText = new TextView(context);
        remindText.setId(R.id.live_list_live_remind);
        LayoutParams params3 = new LayoutParams(ScreenUtils2.dp2px(context, 180), ScreenUtils2.dp2px(context, 40));
        params3.topMargin = TrackingCodes.dpInPixels.get(32);
        remindText.setLayoutParams(params3);

        // With a reminder already set, the button is disabled so it no longer delivers clicks, and
        // it shows a pale background with red text. Otherwise it stays enabled with a red
        // background and white text.
        if(isRemind){
            remindText.setEnabled(false);
            remindText.setBackgroundResource(R.drawable.shape_round_fce5e3_80);
            remindText.setText(context.getString(R.string.live_aleardy_live_remind));
            remindText.setTextColor(ContextCompat.getColor(context, R.color.color_eb4035));

        }else {
            remindText.setBackgroundResource(R.drawable.shape_round_color_eb4035_50);
            remindText.setText(context.getString(R.string.live_list_live_remind));
            remindText.setTextColor(ContextCompat.getColor(context, R.color.white));

        }

        remindText.setTextSize(15);
        remindText.setGravity(Gravity.CENTER);
        remindLayout.addView(remindText);
        return remindLayout;
    }

    /**
     * Builds the error panel. An errorMessageType of 1 shows the network message and icon; any
     * other value, including 0 or a negative number, shows the fault message and icon. Both cases
     * share the refresh button below.
     */
    public ViewGroup initRefresh(int errorMessageType){
        refreshLayout = new LinearLayout(context);
        refreshLayout.setOrientation(LinearLayout.VERTICAL);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.CENTER;
        refreshLayout.setLayoutParams(layoutParams);
        refreshLayout.setLayoutParams(layoutParams);
        refreshLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.study_class_detail_video_buy));
        // Same tap-blocking as the countdown panel, so the player underneath cannot be touched
        // through the error panel.
        refreshLayout.setOnClickListener(null);
        refreshLayout.setGravity(Gravity.CENTER);

        TextView textView = new TextView(context);
        textView.setLayoutParams(new LayoutParams( LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        textView.setPadding(0,0,0, TrackingCodes.dpInPixels.get(16));
        textView.setTextColor(ContextCompat.getColor(context, R.color.white));
        if(errorMessageType == 1){
            textView.setText(context.getString(R.string.live_network_question));
            Drawable drawable = context.getDrawable(R.mipmap.live_network);
            // The icon sits left of the text at its own intrinsic size; the 6dp drawable padding
            // set after the branch applies to whichever icon was chosen.
            textView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        }else {
            textView.setText(context.getString(R.string.live_fault_question));
            Drawable drawable = context.getDrawable(R.mipmap.live_fault);
            textView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);

        }

        textView.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(6));
        textView.setTextSize(14);
        refreshLayout.addView(textView);

        refreshText = new TextView(context);
        refreshText.setId(R.id.live_click_refresh);
        refreshText.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        refreshText.setBackgroundResource(R.drawable.shape_round_color_eb4035_50);
        refreshText.setText(context.getString(R.string.live_click_refresh));
        refreshText.setTextColor(ContextCompat.getColor(context, R.color.white));
        refreshText.setTextSize(12);
        refreshText.setPadding(TrackingCodes.dpInPixels.get(12),TrackingCodes.dpInPixels.get(6),TrackingCodes.dpInPixels.get(12),TrackingCodes.dpInPixels.get(6));
        refreshLayout.addView(refreshText);

        return refreshLayout;
    }

    /**
     * Same layout pattern as the error panel, with a fixed buy tip and a buy button whose id
     * tv_study_class_video_buy lets it be found by id.
     */
    public View initVideoBuy(){
        videoBuyLayout = new LinearLayout(context);
        videoBuyLayout.setOrientation(LinearLayout.VERTICAL);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.CENTER;
        videoBuyLayout.setLayoutParams(layoutParams);
        videoBuyLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.study_class_detail_video_buy));
        videoBuyLayout.setOnClickListener(null);
        videoBuyLayout.setGravity(Gravity.CENTER);

        TextView textView = new TextView(context);
        textView.setLayoutParams(new LayoutParams( LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        textView.setPadding(0,0,0, TrackingCodes.dpInPixels.get(16));
        textView.setTextColor(ContextCompat.getColor(context, R.color.white));
        textView.setText(context.getString(R.string.study_class_introduce_buy_tip));
        textView.setTextSize(14);
        videoBuyLayout.addView(textView);

        videoBuyText = new TextView(context);
        videoBuyText.setId(R.id.tv_study_class_video_buy);
        videoBuyText.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        videoBuyText.setBackgroundResource(R.drawable.shape_round_color_eb4035_50);
        videoBuyText.setText(context.getString(R.string.buy_the_course));
        videoBuyText.setTextColor(ContextCompat.getColor(context, R.color.white));
        videoBuyText.setTextSize(12);
        videoBuyText.setPadding(TrackingCodes.dpInPixels.get(12),TrackingCodes.dpInPixels.get(6),TrackingCodes.dpInPixels.get(12),TrackingCodes.dpInPixels.get(6));
        videoBuyLayout.addView(videoBuyText);

        return videoBuyLayout;
    }



}
