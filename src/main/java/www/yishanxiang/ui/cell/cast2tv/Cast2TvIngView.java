/*
 * Control screen shown while video is cast to a TV. It has a top bar with back, cast status and
 * device name, a change-device button, previous/close/next buttons, and a row with pause, elapsed
 * time, seek bar and total time. The view keeps no playback state. Every tap and every finished
 * drag goes to one Cast2TvIngClickListener, and nothing happens while none is set. The caller
 * pushes state back in through setCastStatus, setDeviceName, setPauseStatus, setSeekBarProgress
 * and setProgressTime, each of which only updates a view built in initCast2TvIng.
 */
package www.yishanxiang.ui.cell.cast2tv;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import www.yishanxiang.R;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.ui.activity.cast2tv.util.CastJumpHelper;
import www.yishanxiang.utils.AndroidUtilities;

public class Cast2TvIngView extends FrameLayout {

    /**
     * Kept for setProgressTime, which builds a CastJumpHelper from it.
     */
    private Context mContext;
    private TextView deviceName, castStatusTv;
    private SeekBar seekBar;
    private ImageView pauseImg;
    private TextView leftTime, rightTime;

    /**
     * Replaces any earlier listener. Passing null makes every control do nothing when tapped.
     */
    public void setCast2TvIngClickListener(Cast2TvIngClickListener cast2TvIngClickListener) {
        this.cast2TvIngClickListener = cast2TvIngClickListener;
    }

    private Cast2TvIngClickListener cast2TvIngClickListener;

    /**
     * Overwrites the initial status text set in initCast2TvIng.
     */
    public void setCastStatus(String status) {
        castStatusTv.setText(status);
    }

    public Cast2TvIngView(Context context) {
        this(context, null);
    }

    public Cast2TvIngView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors chain here, so the layout is built once whichever constructor is
     * used, including inflation from XML.
     */
    public Cast2TvIngView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initCast2TvIng(mContext);
    }

    private void initCast2TvIng(Context context) {
        setBackgroundColor(0xff111010);
        // Added before linearLayout, so as an earlier FrameLayout child it is drawn beneath the
        // controls. It only supplies a background image.
        FrameLayout showCastNameFl = new FrameLayout(context);
        showCastNameFl.setBackgroundResource(R.mipmap.video_cast_to_tv_bg);
        addView(showCastNameFl, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 0, 10, 0, 0));
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        addView(linearLayout, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL));

        ImageView backImg = new ImageView(context);
        backImg.setImageResource(R.mipmap.play_back);
        LinearLayout.LayoutParams layoutParams = LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT);
        layoutParams.leftMargin = AndroidUtilities.dp(10);
        layoutParams.topMargin = AndroidUtilities.dp(10);
        linearLayout.addView(backImg, layoutParams);
        backImg.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cast2TvIngClickListener != null)
                    cast2TvIngClickListener.castBack();
            }
        });

        // Kept as a field so setCastStatus can replace its text later.
        castStatusTv = new TextView(context);
        castStatusTv.setTextSize(12);
        castStatusTv.setTextColor(Color.WHITE);
        castStatusTv.setText("投放中");
        castStatusTv.setGravity(Gravity.CENTER_HORIZONTAL);
        linearLayout.addView(castStatusTv, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL));

        // Kept as a field; setDeviceName replaces this initial text.
        deviceName = new TextView(context);
        deviceName.setTextSize(12);
        deviceName.setTextColor(Color.WHITE);
        deviceName.setText("华为智慧屏2020");
        deviceName.setGravity(Gravity.CENTER_HORIZONTAL);
        linearLayout.addView(deviceName, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 0, 5, 0, 0));

        TextView changeDeviceTv = new TextView(context);
        changeDeviceTv.setTextSize(12);
        changeDeviceTv.setTextColor(Color.WHITE);
        changeDeviceTv.setText("设备更换");
        changeDeviceTv.setPadding(AndroidUtilities.dp(10), AndroidUtilities.dp(4), AndroidUtilities.dp(10), AndroidUtilities.dp(4));
        AndroidUtilities.setCornerBackground(changeDeviceTv, 15, 15, 15, 15, 0xff202020);
        linearLayout.addView(changeDeviceTv, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER, 0, 35, 0, 10));
        changeDeviceTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cast2TvIngClickListener != null)
                    cast2TvIngClickListener.changeDevice();
            }
        });

        // Holds the previous, close and next controls side by side, centred under the
        // change-device button.
        LinearLayout contorlLinear = new LinearLayout(context);
        contorlLinear.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.addView(contorlLinear, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 0, 0, 0, 5));

        {
            TextView preVideTv = new TextView(context);
            preVideTv.setTextSize(12);
            preVideTv.setTextColor(Color.WHITE);
            preVideTv.setText("上一讲");
            preVideTv.setBackgroundResource(R.mipmap.video_up);
            preVideTv.setPadding(AndroidUtilities.dp(10), AndroidUtilities.dp(5), AndroidUtilities.dp(5), AndroidUtilities.dp(5));
            preVideTv.setGravity(Gravity.CENTER_VERTICAL);
            preVideTv.setCompoundDrawablePadding(AndroidUtilities.dp(2));
            preVideTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.video_up_icon, 0, 0, 0);
            contorlLinear.addView(preVideTv, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER));
            preVideTv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (cast2TvIngClickListener != null)
                        cast2TvIngClickListener.preVideo();
                }
            });


            // The close control is a container holding an image. The click listener sits on the
            // container, so the whole padded area responds.
            LinearLayout centerLinear = new LinearLayout(context);
            centerLinear.setOrientation(LinearLayout.HORIZONTAL);
            centerLinear.setBackgroundResource(R.mipmap.video_close);
            centerLinear.setGravity(Gravity.CENTER);
            centerLinear.setPadding(AndroidUtilities.dp(10), AndroidUtilities.dp(5), AndroidUtilities.dp(10), AndroidUtilities.dp(5));
            contorlLinear.addView(centerLinear, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL));

            ImageView imgClose = new ImageView(context);
            imgClose.setImageResource(R.mipmap.video_close_icon);
            centerLinear.addView(imgClose, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER));
            centerLinear.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (cast2TvIngClickListener != null)
                        cast2TvIngClickListener.closeCast();
                }
            });

            TextView nextVideTv = new TextView(context);
            nextVideTv.setTextSize(12);
            nextVideTv.setTextColor(Color.WHITE);
            nextVideTv.setText("下一讲");
            nextVideTv.setBackgroundResource(R.mipmap.video_next);
            nextVideTv.setPadding(AndroidUtilities.dp(10), AndroidUtilities.dp(5), AndroidUtilities.dp(10), AndroidUtilities.dp(5));
            nextVideTv.setGravity(Gravity.CENTER_VERTICAL);
            nextVideTv.setCompoundDrawablePadding(AndroidUtilities.dp(2));
            nextVideTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.video_next_icon, 0);
            contorlLinear.addView(nextVideTv, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER));
            nextVideTv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (cast2TvIngClickListener != null)
                        cast2TvIngClickListener.nextVideo();
                }
            });
        }


        RelativeLayout relativeLayout = new RelativeLayout(context);
        linearLayout.addView(relativeLayout, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, 0, 0, 0, 8));
        {
            pauseImg = new ImageView(context);
            // The ID is required because leftTime is placed RIGHT_OF it, and RelativeLayout
            // resolves that rule by ID.
            pauseImg.setId(R.id.progress_pause);
            pauseImg.setImageResource(R.mipmap.live_stop);
            pauseImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
            pauseImg.setPadding(AndroidUtilities.dp(5), AndroidUtilities.dp(5), AndroidUtilities.dp(5), AndroidUtilities.dp(5));
            RelativeLayout.LayoutParams p = LayoutHelper.createRelative(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, 16);
            // Replaces the wrap-content size with a fixed 38dp square, so any icon passed to
            // setPauseStatus keeps the same footprint.
            p.width = AndroidUtilities.dp(38);
            p.height = AndroidUtilities.dp(38);
            p.leftMargin = AndroidUtilities.dp(5);
            relativeLayout.addView(pauseImg, p);
            pauseImg.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (cast2TvIngClickListener != null)
                        cast2TvIngClickListener.pauseCast();
                }
            });

            // Elapsed position; setProgressTime writes positionSec here. Its ID lets the seek bar
            // sit RIGHT_OF it.
            leftTime = new TextView(context);
            leftTime.setText("00:00");
            leftTime.setId(R.id.progress_left_time);
            leftTime.setTextSize(10);
            leftTime.setTextColor(Color.WHITE);
            RelativeLayout.LayoutParams p2 = LayoutHelper.createRelative(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT);
            p2.addRule(RelativeLayout.CENTER_VERTICAL);
            p2.addRule(RelativeLayout.RIGHT_OF, pauseImg.getId());
            relativeLayout.addView(leftTime, p2);

            // Total duration, pinned to the right edge. Its ID lets the seek bar stop LEFT_OF it.
            rightTime = new TextView(context);
            rightTime.setText("00:00");
            rightTime.setTextSize(10);
            rightTime.setId(R.id.progress_right_time);
            rightTime.setTextColor(Color.WHITE);
            RelativeLayout.LayoutParams p3 = LayoutHelper.createRelative(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT);
            p3.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            p3.addRule(RelativeLayout.CENTER_VERTICAL);
            p3.rightMargin = AndroidUtilities.dp(8);
            p3.leftMargin = AndroidUtilities.dp(3);
            relativeLayout.addView(rightTime, p3);

            seekBar = new SeekBar(context);
            seekBar.setProgressDrawable(context.getResources().getDrawable(R.drawable.po_seekbar));
            seekBar.setThumb(context.getResources().getDrawable(R.drawable.seekbar_thumb));
            seekBar.setThumbOffset(AndroidUtilities.dp(6));
            seekBar.setIndeterminate(false);
            // Only onStopTrackingTouch reports, so a drag produces one seekBarPos call and the
            // listener reads the final progress from the SeekBar it is given. Progress set by
            // setSeekBarProgress never reaches the listener.
            seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    if (cast2TvIngClickListener != null) {
                        cast2TvIngClickListener.seekBarPos(seekBar);
                    }
                }
            });
            // The MATCH_PARENT width is then limited by the LEFT_OF and RIGHT_OF rules, so the
            // 4dp-high bar fills whatever space the two time labels leave.
            RelativeLayout.LayoutParams p4 = LayoutHelper.createRelative(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT);
            p4.addRule(RelativeLayout.LEFT_OF, rightTime.getId());
            p4.addRule(RelativeLayout.RIGHT_OF, leftTime.getId());
            p4.addRule(RelativeLayout.CENTER_VERTICAL);
            p4.height = AndroidUtilities.dp(4);
            relativeLayout.addView(seekBar, p4);
        }
    }

    public void setDeviceName(String name) {
        // Joining with an empty string turns a null name into the text "null" instead of throwing.
        deviceName.setText("" + name);
    }

    public void setPauseStatus(int resId) {
        pauseImg.setImageResource(resId);
    }

    public void setSeekBarProgress(int duration, int position) {
        // Max is set before progress because SeekBar clamps progress to the current max. For
        // example, raising max from 100 to 3600 and then setting 1800 keeps 1800; the reverse
        // order would clamp it to 100. Both arguments only need to share one unit.
        seekBar.setMax(duration);
        seekBar.setProgress(position);
    }

    /**
     * Arguments are seconds. Each label is formatted by CastJumpHelper.secToTime, and a new helper
     * is created for each label on every call.
     */
    public void setProgressTime(int durationSec, int positionSec) {
        leftTime.setText("" + new CastJumpHelper(mContext).secToTime(positionSec));
        rightTime.setText("" + new CastJumpHelper(mContext).secToTime(durationSec));
    }

    /**
     * Callback contract for the casting controls. Each method matches one control, and seekBarPos
     * receives the bar itself so the listener can read its progress and max.
     */
    public interface Cast2TvIngClickListener {
        public void castBack();

        public void changeDevice();

        public void preVideo();

        public void nextVideo();

        public void closeCast();

        public void pauseCast();

        public void seekBarPos(SeekBar seekBar);
    }
}
