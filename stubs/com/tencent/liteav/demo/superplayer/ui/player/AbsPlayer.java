// Stand-in for the LiteAV super player demo module (Tencent; a source module, not served): what
// the window and full-screen controls share, built in code rather than from layouts.
package com.tencent.liteav.demo.superplayer.ui.player;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.liteav.demo.superplayer.SuperPlayerDef;
import com.tencent.liteav.demo.superplayer.ui.view.PointSeekBar;
import com.tencent.liteav.demo.superplayer.ui.view.TimeCoverUtils;

public abstract class AbsPlayer extends RelativeLayout implements Player, PointSeekBar.OnSeekBarChangeListener {

    /** Extra requests of the controls that the player view answers. */
    public interface UiCallback {
        void onShare();

        void onProjectionScreen();

        void onSpeed();

        void onFixedTime();

        void onAudioPlayer();

        void onComment();

        void onSuspension();

        void onStartTrackingTouch();

        void onReplay();
    }

    public Player.Callback mControllerCallback;
    public SuperPlayerDef.PlayerState mCurrentPlayState = SuperPlayerDef.PlayerState.END;
    /** When false, the play button does nothing once playback has ended. */
    public boolean enableReplay = true;
    /** Tip shown while a trial part is playing; hidden until a caller shows it. */
    public TextView mTvTrySee;
    /** Cast button. */
    public ImageView screenImage;

    protected UiCallback mUiCallback;
    protected LinearLayout mLayoutTop;
    protected LinearLayout mLayoutBottom;
    protected ImageView mIvPlayButton;
    protected TextView mTvCurrentTime;
    protected TextView mTvDurationTime;
    protected PointSeekBar mSeekBar;
    protected TextView mTvTitleView;

    protected long mProgress;
    protected long mDuration;
    protected boolean mIsChangingSeekBarProgress;
    protected boolean mControlsShowing = true;
    protected boolean mLive;

    public AbsPlayer(Context context) {
        super(context);
    }

    public AbsPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCallback(Player.Callback callback) {
        mControllerCallback = callback;
    }

    public void setUiCallback(UiCallback callback) {
        mUiCallback = callback;
    }

    protected int dp(float value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    protected ImageView icon(Context context, int resId) {
        ImageView view = new ImageView(context);
        view.setImageResource(resId);
        view.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        int pad = dp(6);
        view.setPadding(pad, pad, pad, pad);
        return view;
    }

    protected TextView text(Context context, String value) {
        TextView view = new TextView(context);
        view.setText(value);
        view.setTextColor(Color.WHITE);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        view.setGravity(Gravity.CENTER_VERTICAL);
        int pad = dp(6);
        view.setPadding(pad, 0, pad, 0);
        return view;
    }

    /** The bars at the top and bottom, the play button, the times and the progress bar. */
    protected void buildCommonViews(Context context) {
        mLayoutTop = new LinearLayout(context);
        mLayoutTop.setOrientation(LinearLayout.HORIZONTAL);
        mLayoutTop.setGravity(Gravity.CENTER_VERTICAL);
        mLayoutTop.setBackgroundColor(0x66000000);
        LayoutParams topParams = new LayoutParams(LayoutParams.MATCH_PARENT, dp(44));
        topParams.addRule(ALIGN_PARENT_TOP);
        addView(mLayoutTop, topParams);

        mLayoutBottom = new LinearLayout(context);
        mLayoutBottom.setOrientation(LinearLayout.HORIZONTAL);
        mLayoutBottom.setGravity(Gravity.CENTER_VERTICAL);
        mLayoutBottom.setBackgroundColor(0x66000000);
        LayoutParams bottomParams = new LayoutParams(LayoutParams.MATCH_PARENT, dp(44));
        bottomParams.addRule(ALIGN_PARENT_BOTTOM);
        addView(mLayoutBottom, bottomParams);

        mTvTitleView = text(context, "");
        mTvTitleView.setSingleLine(true);

        mIvPlayButton = icon(context, android.R.drawable.ic_media_play);
        mIvPlayButton.setOnClickListener(v -> togglePlayState());

        mTvCurrentTime = text(context, "00:00");
        mTvDurationTime = text(context, "00:00");
        mSeekBar = new PointSeekBar(context);
        mSeekBar.setMax(100);
        mSeekBar.setOnSeekBarChangeListener(this);

        mTvTrySee = text(context, "");
        mTvTrySee.setBackgroundColor(0x99000000);
        mTvTrySee.setVisibility(GONE);
        LayoutParams trySeeParams = new LayoutParams(LayoutParams.WRAP_CONTENT, dp(28));
        trySeeParams.addRule(ALIGN_PARENT_LEFT);
        mLayoutBottom.setId(generateViewId());
        trySeeParams.addRule(ABOVE, mLayoutBottom.getId());
        addView(mTvTrySee, trySeeParams);

        screenImage = icon(context, android.R.drawable.ic_menu_slideshow);
        screenImage.setOnClickListener(v -> {
            if (mUiCallback != null) {
                mUiCallback.onProjectionScreen();
            }
        });
    }

    protected LinearLayout.LayoutParams weightOne() {
        return new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f);
    }

    public void updateTitle(String title) {
        mTvTitleView.setText(title);
    }

    /** Play at END (when replay is allowed) or PAUSE, pause while PLAYING. */
    public void togglePlayState() {
        if (mControllerCallback == null) {
            return;
        }
        switch (mCurrentPlayState) {
            case PLAYING:
                mControllerCallback.onPause();
                break;
            case PAUSE:
                mControllerCallback.onResume();
                break;
            case END:
                if (enableReplay) {
                    if (mUiCallback != null) {
                        mUiCallback.onReplay();
                    }
                    mControllerCallback.onResume();
                }
                break;
            default:
                break;
        }
    }

    public void updatePlayState(SuperPlayerDef.PlayerState playState) {
        mCurrentPlayState = playState;
        mIvPlayButton.setImageResource(playState == SuperPlayerDef.PlayerState.PLAYING
                ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
    }

    /** @param current position in seconds, @param duration length in seconds */
    public void updateVideoProgress(long current, long duration) {
        mProgress = Math.max(0, current);
        mDuration = Math.max(0, duration);
        mTvCurrentTime.setText(TimeCoverUtils.formattedTime(mProgress));
        mTvDurationTime.setText(TimeCoverUtils.formattedTime(mDuration));
        if (!mIsChangingSeekBarProgress) {
            int percent = mDuration > 0 ? (int) Math.min(100, mProgress * 100 / mDuration) : 0;
            mSeekBar.setProgress(percent);
        }
    }

    public void setLive(boolean live) {
        mLive = live;
        int visibility = live ? GONE : VISIBLE;
        mSeekBar.setVisibility(visibility);
        mTvCurrentTime.setVisibility(visibility);
        mTvDurationTime.setVisibility(visibility);
    }

    public void show() {
        mControlsShowing = true;
        mLayoutTop.setVisibility(VISIBLE);
        mLayoutBottom.setVisibility(VISIBLE);
    }

    public void hide() {
        mControlsShowing = false;
        mLayoutTop.setVisibility(GONE);
        mLayoutBottom.setVisibility(GONE);
    }

    public void toggleControls() {
        if (mControlsShowing) {
            hide();
        } else {
            show();
        }
    }

    @Override
    public void onProgressChanged(PointSeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser && mDuration > 0 && seekBar != null && seekBar.getMax() > 0) {
            mTvCurrentTime.setText(TimeCoverUtils.formattedTime(mDuration * progress / seekBar.getMax()));
        }
    }

    @Override
    public void onStartTrackingTouch(PointSeekBar seekBar) {
        mIsChangingSeekBarProgress = true;
        if (mUiCallback != null) {
            mUiCallback.onStartTrackingTouch();
        }
    }

    /** Seeks to where the bar was let go. */
    @Override
    public void onStopTrackingTouch(PointSeekBar seekBar) {
        mIsChangingSeekBarProgress = false;
        if (seekBar == null || seekBar.getMax() <= 0 || mControllerCallback == null) {
            return;
        }
        int position = (int) (mDuration * seekBar.getProgress() / seekBar.getMax());
        mControllerCallback.onSeekTo(position);
        if (mCurrentPlayState == SuperPlayerDef.PlayerState.PAUSE) {
            mControllerCallback.onResume();
        }
    }
}
