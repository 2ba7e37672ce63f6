/*
 * Draws a dark control panel for playback on another device: a centered column with a back icon,
 * status and device labels, a change-device button and a previous/stop/next row, plus a bottom bar
 * with a pause button, elapsed time, a seek bar and total time. Every tap, and the end of each
 * seek-bar drag, is forwarded to a single Cast2TvIngClickListener, and nothing happens while none
 * is set. The view keeps no playback state of its own; the owner pushes status, device name, pause
 * icon, times and seek position in through the public setters. All three constructors end in
 * initCast2TvIng, so the layout exists as soon as the view is built.
 */
package com.pridavan.dyzx.view.student;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.growingio.android.sdk.autotrack.inject.ViewChangeInjector;
import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.AndroidUtilities;
import com.pridavan.dyzx.utils.TimeUtils;

import www.yishanxiang.R;

public class Cast2TvIngView extends FrameLayout {
    private Context mContext;
    private SeekBar seekBar;
    private TextView castStatusTv;
    private TextView deviceName;
    private TextView leftTime;
    private TextView rightTime;
    /**
     * bottomControll, castBack and pauseImg are public so the owner can show, hide or restyle them
     * directly; the other views change only through the setters.
     */
    public RelativeLayout  bottomControll;
    public ImageView castBack;
    public ImageView pauseImg;
    /**
     * Set through setCast2TvIngClickListener; each handler reads it at tap time and skips the call
     * when it is null.
     */
    private Cast2TvIngClickListener cast2TvIngClickListener;
    /**
     * Chains through the two-argument constructor to the three-argument one, which builds the
     * layout.
     */
    public Cast2TvIngView(Context context) {
        this(context, null);
    }

    public void setCast2TvIngClickListener(Cast2TvIngClickListener cast2TvIngClickListener) {
        this.cast2TvIngClickListener = cast2TvIngClickListener;
    }

    /**
     * The panel is layered in one FrameLayout: the column is centered over the whole view and the
     * bottom bar is anchored to the bottom edge, so the two can overlap on a short view.
     */
    @SuppressLint("WrongConstant")
    private  void initCast2TvIng(Context context){
        setBackgroundColor(0xFF111010);
        FrameLayout frameLayout1 = new FrameLayout(context);
        addView(frameLayout1,LayoutParamsUtils.frameLayoutParamsWithGravityAndMargins(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT,Gravity.CENTER_HORIZONTAL,0f,10f,0f,0f));
        LinearLayout linearLayout1 = new LinearLayout(context);
        linearLayout1.setOrientation(LinearLayout.VERTICAL);
        // MATCH_PARENT width with Gravity.CENTER centers the column vertically. Its children
        // center themselves horizontally through their own layout gravity, except castBack, which
        // stays at the start with 10 margins.
        addView(linearLayout1,LayoutParamsUtils.frameLayoutParamsWithGravity(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        castBack = new ImageView(context);
        castBack.setImageResource(R.mipmap.play_back);
        LinearLayout.LayoutParams layoutParams1 = LayoutParamsUtils.linearLayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        layoutParams1.leftMargin = AndroidUtilities.dpToPxCeil(10.f);
        layoutParams1.topMargin = AndroidUtilities.dpToPxCeil(10.f);
        linearLayout1.addView(castBack,layoutParams1);
        castBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ViewClickInjector.viewOnClick(this, view);
                if (cast2TvIngClickListener != null){
                    cast2TvIngClickListener.castBack();
                }
            }
        });

        castStatusTv = new TextView(context);
        castStatusTv.setTextSize(12);
        castStatusTv.setTextColor(Color.WHITE);
        castStatusTv.setText("投放中");
        castStatusTv.setGravity(Gravity.CENTER_HORIZONTAL);
        linearLayout1.addView(castStatusTv,LayoutParamsUtils.linearLayoutParamsGravity(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT,Gravity.CENTER_HORIZONTAL));

        deviceName = new TextView(context);
        deviceName.setTextSize(12);
        deviceName.setTextColor(Color.WHITE);
        deviceName.setText("智慧屏电视");
        deviceName.setGravity(Gravity.CENTER_HORIZONTAL);
        linearLayout1.addView(deviceName,LayoutParamsUtils.linearLayoutParamsGravityAndMargins(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT,Gravity.CENTER_HORIZONTAL,0,5,0,0));


        TextView textView2 = new TextView(context);
        textView2.setTextSize(12);
        textView2.setTextColor(Color.WHITE);
        textView2.setText("设备更换");
        textView2.setBackgroundResource(R.mipmap.video_close);
        textView2.setGravity(Gravity.CENTER);
        textView2.setPadding(AndroidUtilities.dpToPxCeil(40.f),AndroidUtilities.dpToPxCeil(4.f),AndroidUtilities.dpToPxCeil(40.f),AndroidUtilities.dpToPxCeil(4.f));
        linearLayout1.addView(textView2,LayoutParamsUtils.linearLayoutParamsGravityAndMargins(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT,Gravity.CENTER_HORIZONTAL,0,15,0,10));
        textView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ViewClickInjector.viewOnClick(this, view);
                if (cast2TvIngClickListener != null){
                    cast2TvIngClickListener.changeDevice();
                }
            }
        });

        LinearLayout linearLayout2 = new LinearLayout(context);
        linearLayout2.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout1.addView(linearLayout2,LayoutParamsUtils.linearLayoutParamsGravityAndMargins(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT,Gravity.CENTER_HORIZONTAL,0,0,0,10));


        TextView textView = new TextView(context);
        textView.setTextSize(12);
        textView.setTextColor(Color.WHITE);
        textView.setText("上一讲");
        textView.setBackgroundResource(R.mipmap.video_up);
        textView.setPadding(AndroidUtilities.dpToPxCeil(10.f), AndroidUtilities.dpToPxCeil(5.f),AndroidUtilities.dpToPxCeil(5.f),AndroidUtilities.dpToPxCeil(5.f));
        textView.setGravity(Gravity.CENTER);
        textView.setCompoundDrawablePadding(AndroidUtilities.dpToPxCeil(2.f));
        linearLayout2.addView(textView,LayoutParamsUtils.linearLayoutParamsGravity(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT,Gravity.CENTER_HORIZONTAL));
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ViewClickInjector.viewOnClick(this, view);
                if (cast2TvIngClickListener != null){
                    cast2TvIngClickListener.preVideo();
                }
            }
        });

        LinearLayout linearLayout3 = new LinearLayout(context);
        linearLayout3.setOrientation(LinearLayout.HORIZONTAL);
        // The click listener sits on this container, so taps anywhere in its padded area, not only
        // on the icon, call closeCast.
        linearLayout3.setBackgroundResource(R.mipmap.video_close);
        linearLayout3.setGravity(Gravity.CENTER);
        linearLayout3.setPadding(TrackingCodes.dpSizes.get(15),AndroidUtilities.dpToPxCeil(5.f), TrackingCodes.dpSizes.get(15),AndroidUtilities.dpToPxCeil(5.f));

        linearLayout2.addView(linearLayout3,LayoutParamsUtils.linearLayoutParamsGravityAndMargins(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT,Gravity.CENTER_HORIZONTAL,5,0,5,0));
        ImageView imageView1 = new ImageView(context);
        imageView1.setImageResource(R.mipmap.video_close_icon);
        linearLayout3.addView(imageView1,LayoutParamsUtils.linearLayoutParamsGravity(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT,Gravity.CENTER));
        linearLayout3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ViewClickInjector.viewOnClick(this, view);
                if (cast2TvIngClickListener != null){
                    cast2TvIngClickListener.closeCast();
                }
            }
        });
        TextView textView1 = new TextView(context);
        textView1.setTextSize(12);
        textView1.setTextColor(Color.WHITE);
        textView1.setText("下一讲");
        textView1.setBackgroundResource(R.mipmap.video_next);
        textView1.setPadding(AndroidUtilities.dpToPxCeil(10.f), AndroidUtilities.dpToPxCeil(5.f),AndroidUtilities.dpToPxCeil(10.f),AndroidUtilities.dpToPxCeil(5.f));
        textView1.setGravity(Gravity.CENTER);

        textView1.setCompoundDrawablePadding(AndroidUtilities.dpToPxCeil(2.f));
        linearLayout2.addView(textView1,LayoutParamsUtils.linearLayoutParamsGravity(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT,Gravity.CENTER_HORIZONTAL));
        textView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ViewClickInjector.viewOnClick(this, view);
                if (cast2TvIngClickListener != null){
                    cast2TvIngClickListener.nextVideo();
                }
            }
        });

        bottomControll = new RelativeLayout(context);
        addView(bottomControll,LayoutParamsUtils.frameLayoutParamsWithGravityAndMargins(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT,Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,0f,0f,0f,0f));

        pauseImg = new ImageView(context);
        // The id is needed because leftTime is placed RIGHT_OF it; without it the time label would
        // sit at the bar's start under the button.
        pauseImg.setId(R.id.progress_pause);
        pauseImg.setImageResource(R.mipmap.live_stop);
        pauseImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
        pauseImg.setPadding(AndroidUtilities.dpToPxCeil(5),AndroidUtilities.dpToPxCeil(5),AndroidUtilities.dpToPxCeil(5),AndroidUtilities.dpToPxCeil(5));
        RelativeLayout.LayoutParams layoutParams2 = LayoutParamsUtils.relativeLayoutParamsWithRuleValue(LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,Gravity.CENTER_VERTICAL);
        // The helper's width and height are overwritten with a fixed square of dpToPxCeil(38f),
        // which the CENTER_CROP image fills.
        layoutParams2.width = AndroidUtilities.dpToPxCeil(38f);
        layoutParams2.height = AndroidUtilities.dpToPxCeil(38f);
        layoutParams2.leftMargin = AndroidUtilities.dpToPxCeil(5);
        bottomControll.addView(pauseImg,layoutParams2);
        pauseImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ViewClickInjector.viewOnClick(this, view);
                if (cast2TvIngClickListener != null){
                    // The icon is not changed here; it changes only when setPauseStatus is called.
                    cast2TvIngClickListener.pauseCast();
                }
            }
        });

        leftTime = new TextView(context);
        leftTime.setText("00:00");
        leftTime.setId(R.id.progress_left_time);
        leftTime.setTextSize(10);
        leftTime.setTextColor(Color.WHITE);
        RelativeLayout.LayoutParams layoutParams3 = LayoutParamsUtils.relativeLayoutParamsSize(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        layoutParams3.addRule(RelativeLayout.CENTER_VERTICAL);
        layoutParams3.addRule(RelativeLayout.RIGHT_OF,R.id.progress_pause);

        bottomControll.addView(leftTime,layoutParams3);

        rightTime = new TextView(context);
        rightTime.setText("00:00");
        rightTime.setTextSize(10);
        rightTime.setId(R.id.progress_right_time);
        rightTime.setTextColor(Color.WHITE);
        RelativeLayout.LayoutParams layoutParams4 = LayoutParamsUtils.relativeLayoutParamsSize(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        // The right time is pinned to the parent's right edge with a right margin of 8; its left
        // margin of 3 is the gap to the seek bar.
        layoutParams4.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        layoutParams4.addRule(RelativeLayout.CENTER_VERTICAL);
        layoutParams4.rightMargin = AndroidUtilities.dpToPxCeil(8);
        layoutParams4.leftMargin = AndroidUtilities.dpToPxCeil(3);
        bottomControll.addView(rightTime,layoutParams4);

        seekBar = new SeekBar(context);
        seekBar.setProgressDrawable(context.getResources().getDrawable(R.drawable.po_seekbar));
        seekBar.setThumb(context.getResources().getDrawable(R.drawable.seekbar_thumb));


        // The thumb offset lets the thumb extend that far past each end of the track, so it is
        // drawn whole at 0 and at max.
        seekBar.setThumbOffset(AndroidUtilities.dpToPxCeil(6));
        seekBar.setIndeterminate(false);
        // 监听进度条
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            // Only the end of a drag is reported: one seekBarPos call on release, passing the
            // SeekBar so the listener can read getProgress and getMax. Changes during the drag and
            // programmatic setProgress calls produce no callback.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                ViewChangeInjector.seekBarOnStopTrackingTouch(this, seekBar);
                if (cast2TvIngClickListener != null){
                    cast2TvIngClickListener.seekBarPos(seekBar);
                }
            }
        });
        RelativeLayout.LayoutParams layoutParams5 = LayoutParamsUtils.relativeLayoutParamsSize(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        // The MATCH_PARENT width is bounded by the LEFT_OF and RIGHT_OF rules, so the bar fills
        // the space between the labels. For example, a 360-wide bar minus a 43 pause block (38
        // plus 5 margin), a 30 left label and a 41 right block (30 plus 3 and 8) leaves 246, in
        // the same units.
        layoutParams5.addRule(RelativeLayout.LEFT_OF,R.id.progress_right_time);
        layoutParams5.addRule(RelativeLayout.RIGHT_OF,R.id.progress_left_time);
        layoutParams5.addRule(RelativeLayout.CENTER_VERTICAL);
        // The height is overwritten to dpToPxCeil(4) after the rules are added, giving a thin
        // track that CENTER_VERTICAL keeps in the middle of the bar.
        layoutParams5.height = AndroidUtilities.dpToPxCeil(4);
        bottomControll.addView(seekBar,layoutParams5);
    }

    /**
     * Replaces the status label set at build time; a null status passed to setText shows as empty
     * text.
     */
    public void setCastStatus(String status){

        castStatusTv.setText(status);
    }

    /**
     * The string concatenation turns a null name into the text "null", unlike setCastStatus.
     */
    public void setDeviceName(String name) {
        deviceName.setText(""+name);
    }

    /**
     * status goes straight to setImageResource, so it must be a drawable resource id such as
     * R.mipmap.live_stop, the icon set at build time, not a state code.
     */
    public void setPauseStatus(int status){
        pauseImg.setImageResource(status);
    }

    /**
     * Only updates the two labels, passing both values through TimeUtils.formatDuration. The seek
     * bar is left unchanged, so callers also call setSeekBarProgress with the same numbers to keep
     * the two in step. Total comes first and current position second.
     */
    public void setProgressTime(int maxPos, int episodeProgress){
        leftTime.setText(""+ TimeUtils.formatDuration(episodeProgress));
        rightTime.setText(""+TimeUtils.formatDuration(maxPos));
    }
    /**
     * setMax runs before setProgress because SeekBar clamps progress to its current max. With an
     * old max of 100, setting 2500 first would stick at 100 before the max rose to 3000.
     */
    public void setSeekBarProgress(int maxPos, int episodeProgress){
        seekBar.setMax(maxPos);
        seekBar.setProgress(episodeProgress);
    }

    public Cast2TvIngView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Stores the context in mContext and builds the whole view tree, so the public view fields are
     * non-null once any constructor returns.
     */
    public Cast2TvIngView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initCast2TvIng(context);
    }
    /**
     * Each method matches one control: castBack the back icon, changeDevice the change-device
     * label, preVideo and nextVideo the side labels, closeCast the center button, pauseCast the
     * pause button, and seekBarPos the end of a seek drag.
     */
    public interface Cast2TvIngClickListener{
        void castBack();

        void changeDevice();
        void preVideo();
        void closeCast();
        void nextVideo();
        void pauseCast();
        void seekBarPos(SeekBar seekBar);
    }

}
