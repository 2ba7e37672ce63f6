/*
 * Builds, entirely in code, a remote-control panel for a casting session. The panel has a title
 * row with a back button and device name, an account link, a status line, a current-title label, a
 * play/pause button with elapsed and total times around a seek bar, and a fixed-size panel below.
 * All three constructors end in initCast2TvIng, so every child view exists as soon as construction
 * returns. Taps and finished seek-bar drags go to one Cast2TvIngClickListener, and events before
 * one is set are dropped. The public setters push status, name, pause icon, times and progress
 * back into the built views.
 */
package com.pridavan.dyzx.view;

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
import androidx.core.content.ContextCompat;

import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.AndroidUtilities;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.utils.TimeUtils;

import www.yishanxiang.R;

public class RemoteView extends FrameLayout {

    private Context mContext;

    /**
     * Public so a host can reach the button directly; its click is also forwarded to castBack() on
     * the listener.
     */
    public ImageView castBack;

    /**
     * Sized and filled only through setSeekBarProgress; user drags are reported through the
     * listener's seekBarPos.
     */
    private SeekBar seekBar;

    private TextView deviceName;

    private TextView castStatusTv;

    /**
     * Shows the elapsed time in red, placed to the right of the pause button.
     */
    private TextView leftTime;

    /**
     * Shows the total time, pinned to the row's right edge; the seek bar is stretched between this
     * label and leftTime by their ids.
     */
    private TextView rightTime;

    /**
     * Starts with the live_stop icon and shows whatever drawable resource setPauseStatus receives
     * afterwards.
     */
    private ImageView pauseImg;

    /**
     * Null until setCast2TvIngClickListener is called, and every click handler checks for null
     * before forwarding.
     */
    private Cast2TvIngClickListener cast2TvIngClickListener;

    //远程控制相关
    @SuppressLint("WrongConstant")
    private void initCast2TvIng(Context context){
        // Runs once, from the constructor, adding every child to this FrameLayout; nothing is
        // removed first, so a second call would stack a second copy of the whole tree.
        setBackgroundColor(0XFFF7F6F9);
        int h = ScreenUtils2.getScreenHeight(context);
        FrameLayout hideFl = new FrameLayout(context);
        // An empty frame, wrap-content wide and as tall as the screen, with a top margin of 10 as
        // passed to LayoutParamsUtils; it is added before allLl, so it is drawn beneath it.
        addView(hideFl, LayoutParamsUtils.frameLayoutParamsWithGravityAndMargins(ViewGroup.LayoutParams.WRAP_CONTENT, h, Gravity.CENTER_HORIZONTAL,0,10,0,0));
        LinearLayout allLl = new LinearLayout(context);
        allLl.setOrientation(LinearLayout.VERTICAL);
        // Vertical column that holds every visible part, from the white header down to the
        // fixed-size panel.
        addView(allLl, LayoutParamsUtils.frameLayoutParamsWithGravity(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL));

        LinearLayout topLl = new LinearLayout(context);
        topLl.setOrientation(LinearLayout.VERTICAL);
        topLl.setBackgroundColor(Color.WHITE);
        // White header block that groups the title row, the account link and the status text.
        allLl.addView(topLl, LayoutParamsUtils.frameLayoutParamsWithGravity(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL));

        LinearLayout titleLl = new LinearLayout(context);
        titleLl.setOrientation(LinearLayout.HORIZONTAL);
        topLl.addView(titleLl, LayoutParamsUtils.frameLayoutParamsWithGravityAndMargins(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL,0,AndroidUtilities.dpToPxCeil(5),0,0));
        castBack = new ImageView(context);
        castBack.setImageResource(R.mipmap.base_back);
        LinearLayout.LayoutParams layoutParams = LayoutParamsUtils.linearLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        // Indents the back arrow 10 dp from the left edge of the title row.
        layoutParams.leftMargin = AndroidUtilities.dpToPxCeil(10);
        titleLl.addView(castBack,layoutParams);
        castBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cast2TvIngClickListener != null){
                    cast2TvIngClickListener.castBack();
                }
            }
        });
        deviceName = new TextView(context);
        deviceName.setTextSize(16);
        // Placeholder text, shown until setDeviceName replaces it.
        deviceName.setText("客厅小米电视电视");
        deviceName.setTextColor(ContextCompat.getColor(context,R.color.black));
        deviceName.setGravity(Gravity.CENTER_HORIZONTAL);
        // MATCH_PARENT width takes the rest of the row after the back arrow, so the centred name
        // is centred in that remaining space, not across the full row.
        titleLl.addView(deviceName, LayoutParamsUtils.linearLayoutParamsGravity(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,Gravity.CENTER_HORIZONTAL));

        TextView changeAcountTv = new TextView(context);
        changeAcountTv.setTextSize(14);
        changeAcountTv.setTextColor(0XFF9A9A9A);
        changeAcountTv.setText("切换账号>");
        changeAcountTv.setGravity(Gravity.CENTER);
        // The 40 dp side padding widens the tappable area well beyond the text itself.
        changeAcountTv.setPadding(AndroidUtilities.dpToPxCeil(40), AndroidUtilities.dpToPxCeil(2), AndroidUtilities.dpToPxCeil(40), AndroidUtilities.dpToPxCeil(2));
        topLl.addView(changeAcountTv, LayoutParamsUtils.linearLayoutParamsGravityAndMargins(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,Gravity.CENTER_HORIZONTAL, 0,10,0,10));
        // This link reports changeDevice on the listener, as no separate account callback exists.
        changeAcountTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cast2TvIngClickListener != null){
                    cast2TvIngClickListener.changeDevice();
                }
            }
        });
        // Starts with no text or styling; setCastStatus fills it later.
        castStatusTv = new TextView(context);
        topLl.addView(castStatusTv, LayoutParamsUtils.linearLayoutParamsGravity(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,Gravity.CENTER_HORIZONTAL));
        TextView castNameTv = new TextView(context);
        castNameTv.setTextSize(16);
        castNameTv.setTextColor(ContextCompat.getColor(context,R.color.black));
        castNameTv.setText("当前播放直播课的名称");
        // Spacing values in this view are read by position from TrackingCodes.dpInPixels
        // (positions 3, 5, 6, 30 and 40 here). Those positions must be filled before the view is
        // built.
        castNameTv.setPadding(TrackingCodes.dpInPixels.get(6), TrackingCodes.dpInPixels.get(3),TrackingCodes.dpInPixels.get(6),TrackingCodes.dpInPixels.get(3));
        // Puts the live icon left of the title, separated from it by the spacing entry at position
        // 5.
        castNameTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.tp_live_bg,0,0,0);
        castNameTv.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(5));
        // Added to allLl, not topLl, so this label sits below the white header on the grey
        // background.
        allLl.addView(castNameTv, LayoutParamsUtils.linearLayoutParamsWithMargins(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,10,20,0,0));


        RelativeLayout seekRl = new RelativeLayout(context);
        allLl.addView(seekRl, LayoutParamsUtils.linearLayoutParamsGravityAndMargins(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,15,10,15,8));
        pauseImg = new ImageView(context);
        // The id is needed because leftTime is positioned RIGHT_OF this view.
        pauseImg.setId(R.id.progress_pause);
        pauseImg.setImageResource(R.mipmap.live_stop);  //若未播放后面变化
        pauseImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
        pauseImg.setPadding(AndroidUtilities.dpToPxCeil(5),AndroidUtilities.dpToPxCeil(5),AndroidUtilities.dpToPxCeil(5),AndroidUtilities.dpToPxCeil(5));
        RelativeLayout.LayoutParams imageParams = LayoutParamsUtils.relativeLayoutParamsWithRuleValue(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 16);
        // Overrides the wrap-content size with a fixed 38 dp square.
        imageParams.width = AndroidUtilities.dpToPxCeil(38);
        imageParams.height = AndroidUtilities.dpToPxCeil(38);
        imageParams.leftMargin = AndroidUtilities.dpToPxCeil(5);
        seekRl.addView(pauseImg, imageParams);
        pauseImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cast2TvIngClickListener != null){
                    cast2TvIngClickListener.pauseCast();
                }
            }
        });
        leftTime = new TextView(context);
        leftTime.setText("00:00");
        // The seek bar references this id with RIGHT_OF, so it must be set before the
        // RelativeLayout lays out.
        leftTime.setId(R.id.progress_left_time);
        leftTime.setTextSize(10);
        leftTime.setTextColor(0XFFF92C1B);
        RelativeLayout.LayoutParams timeParams = LayoutParamsUtils.relativeLayoutParamsSize(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        timeParams.addRule(RelativeLayout.CENTER_VERTICAL);
        timeParams.addRule(RelativeLayout.RIGHT_OF, R.id.progress_pause);
        seekRl.addView(leftTime, timeParams);
        rightTime = new TextView(context);
        rightTime.setText("00:00");
        rightTime.setTextSize(10);
        // The seek bar's LEFT_OF rule points at this id.
        rightTime.setId(R.id.progress_right_time);
        rightTime.setTextColor(0XFF9A9A9A);
        RelativeLayout.LayoutParams rightNumberParams = LayoutParamsUtils.relativeLayoutParamsSize(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        rightNumberParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        rightNumberParams.addRule(RelativeLayout.CENTER_VERTICAL);
        rightNumberParams.rightMargin = AndroidUtilities.dpToPxCeil(8);
        rightNumberParams.leftMargin = AndroidUtilities.dpToPxCeil(3);
        seekRl.addView(rightTime,rightNumberParams);
        seekBar = new SeekBar(context);
        seekBar.setProgressDrawable(context.getResources().getDrawable(R.drawable.po_seekbar));
        seekBar.setThumb(context.getResources().getDrawable(R.drawable.seekbar_thumb));
        // Shifts the thumb by 6 dp so it can reach both ends of the 4 dp track.
        seekBar.setThumbOffset(AndroidUtilities.dpToPxCeil(6));
        seekBar.setIndeterminate(false);
        // Only onStopTrackingTouch reports, so the listener gets one seekBarPos call per drag,
        // when the finger lifts, and reads the position from the SeekBar passed in. setProgress
        // calls from setSeekBarProgress trigger only the empty onProgressChanged, so they are
        // never echoed back.
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (cast2TvIngClickListener != null){
                    cast2TvIngClickListener.seekBarPos(seekBar);
                }
            }
        });
        RelativeLayout.LayoutParams seekBarParams = LayoutParamsUtils.relativeLayoutParamsSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The left and right rules together make the bar fill the space between the two time
        // labels, overriding its MATCH_PARENT width.
        seekBarParams.addRule(RelativeLayout.LEFT_OF,R.id.progress_right_time);
        seekBarParams.addRule(RelativeLayout.RIGHT_OF,R.id.progress_left_time);
        seekBarParams.addRule(RelativeLayout.CENTER_VERTICAL);
        // A fixed 4 dp height replaces WRAP_CONTENT so the track stays thin regardless of the
        // drawable's own size.
        seekBarParams.height = AndroidUtilities.dpToPxCeil(4);
        seekRl.addView(seekBar,seekBarParams);

        RelativeLayout contentRl = new RelativeLayout(context);
        RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Separates the lower panel from the seek row by the spacing entry at position 40.
        layoutParams1.topMargin = TrackingCodes.dpInPixels.get(40);
        contentRl.setLayoutParams(layoutParams1);
        allLl.addView(contentRl);
        RelativeLayout innerRl = new RelativeLayout(context);
        // A fixed 300 x 313 dp panel, centred horizontally, with yk_live_bg as its background.
        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(AndroidUtilities.dpToPxCeil(300),AndroidUtilities.dpToPxCeil(313));
        layoutParams2.addRule(RelativeLayout.CENTER_HORIZONTAL);
        innerRl.setBackgroundResource(R.mipmap.yk_live_bg);
        innerRl.setLayoutParams(layoutParams2);
        contentRl.addView(innerRl);
        ImageView centerImg = new ImageView(context);
        centerImg.setImageResource(R.mipmap.new_live_stop);
        // Each side gets 14 dp of padding inside a view sized at 20 x 20 dp.
        centerImg.setPadding(AndroidUtilities.dpToPxCeil(14),AndroidUtilities.dpToPxCeil(14),AndroidUtilities.dpToPxCeil(14),AndroidUtilities.dpToPxCeil(14));
        RelativeLayout.LayoutParams imageParams1 = LayoutParamsUtils.relativeLayoutParamsSize(AndroidUtilities.dpToPxCeil(20),AndroidUtilities.dpToPxCeil(20));
        imageParams1.addRule(RelativeLayout.CENTER_IN_PARENT);

        innerRl.addView(centerImg,imageParams1);
        TextView topTv = new TextView(context);
        // Four text views without text surround the centre image: the top and bottom ones are 35 x
        // 20 dp, inset by position 40, and the left and right ones are 20 x 25 dp, inset by
        // position 30.
        RelativeLayout.LayoutParams layoutParamsUp = LayoutParamsUtils.relativeLayoutParamsSize(AndroidUtilities.dpToPxCeil(35),AndroidUtilities.dpToPxCeil(20));
        layoutParamsUp.topMargin = TrackingCodes.dpInPixels.get(40);
        layoutParamsUp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        innerRl.addView(topTv,layoutParamsUp);
        TextView bottomTv = new TextView(context);
        RelativeLayout.LayoutParams layoutParamsDown = LayoutParamsUtils.relativeLayoutParamsSize(AndroidUtilities.dpToPxCeil(35),AndroidUtilities.dpToPxCeil(20));
        layoutParamsDown.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layoutParamsDown.addRule(RelativeLayout.CENTER_HORIZONTAL);
        layoutParamsDown.bottomMargin = TrackingCodes.dpInPixels.get(40);
        innerRl.addView(bottomTv,layoutParamsDown);
        TextView rightTv = new TextView(context);
        RelativeLayout.LayoutParams layoutParamsRight = LayoutParamsUtils.relativeLayoutParamsSize(AndroidUtilities.dpToPxCeil(20),AndroidUtilities.dpToPxCeil(25));
        layoutParamsRight.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        layoutParamsRight.addRule(RelativeLayout.CENTER_VERTICAL);
        layoutParamsRight.rightMargin = TrackingCodes.dpInPixels.get(30);
        innerRl.addView(rightTv,layoutParamsRight);
        TextView leftTv = new TextView(context);
        RelativeLayout.LayoutParams layoutParamsLeft = LayoutParamsUtils.relativeLayoutParamsSize(AndroidUtilities.dpToPxCeil(20),AndroidUtilities.dpToPxCeil(25));
        layoutParamsLeft.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        layoutParamsLeft.addRule(RelativeLayout.CENTER_VERTICAL);
        layoutParamsLeft.leftMargin = TrackingCodes.dpInPixels.get(30);
        innerRl.addView(leftTv,layoutParamsLeft);

    }

    /**
     * Replaces any earlier listener; passing null stops all forwarding.
     */
    public void setCast2TvIngClickListener(Cast2TvIngClickListener cast2TvIngClickListener){
        this.cast2TvIngClickListener = cast2TvIngClickListener;
    }

    public void setCastStatus(String status){
        castStatusTv.setText(status);
    }

    public void setDeviceName(String name){
        // Concatenating with "" means a null name is shown as the text "null" instead of being
        // passed to setText as null.
        deviceName.setText("" + name);
    }

    public void setPauseStatus(int res){
        // Takes a drawable resource id, for example to switch between pause and play icons.
        pauseImg.setImageResource(res);
    }

    /**
     * Arguments come as total then current, but the left label shows current and the right label
     * shows total. Both go through TimeUtils.formatDuration and are not compared, so a current
     * value above the total is shown as given.
     */
    public void setProgressTime(int total, int onePregress){
        leftTime.setText("" + TimeUtils.formatDuration(onePregress));
        rightTime.setText("" + TimeUtils.formatDuration(total));
    }

    public void setSeekBarProgress(int max, int progress){
        // Max is set before progress: with an old max of 100, setting progress 150 first would
        // clamp it to 100 before the new max of 200 arrived.
        seekBar.setMax(max);
        seekBar.setProgress(progress);
    }


    /**
     * Callbacks this view raises. Implementations must provide all seven methods.
     */
    public interface Cast2TvIngClickListener{

        /**
         * 点击返回
         */
        void castBack();

        /**
         * 切换设备
         */
        void changeDevice();

        /**
         * 暂停投屏
         */
        void pauseCast();

        /**
         * 上一个
         */
        void preVideo();

        /**
         * 下一个
         */
        void nextVideo();

        /**
         * seekbar改变监听
         */
        void seekBarPos(SeekBar seekBar);

        /**
         * 关闭播放
         */
        void closeCast();
    }

    public RemoteView(Context context) {
        // Used when the view is built from code; it chains to the three-argument constructor.
        this(context, null);
    }

    public RemoteView(Context context, @Nullable AttributeSet attrs) {
        // The constructor used when inflating from XML; it also chains down with a default style
        // of 0.
        this(context, attrs,0);
    }

    public RemoteView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        // Runs after super, so the whole tree exists, and the setters can be used as soon as the
        // constructor returns.
        initCast2TvIng(context);
    }
}
