// Stand-in for the LiteAV super player demo module (Tencent; a source module, not served): the
// controls of the player in its small (window) mode.
package com.tencent.liteav.demo.superplayer.ui.player;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.liteav.demo.superplayer.SuperPlayerDef;
import com.tencent.liteav.demo.superplayer.ui.view.PointSeekBar;
import com.tencent.liteav.demo.superplayer.ui.view.TimeCoverUtils;
import com.tencent.liteav.demo.superplayer.ui.view.VideoProgressLayout;

public class WindowPlayer extends AbsPlayer {

    public interface IOnProgressBarCallback {
        void updateVideoProgress(int currProgressPercentage, long currProgress, long duration);
    }

    public interface IOnPBarChangeCallback {
        void onStartTrackingTouch();
    }

    public interface IVideoCustomListenerCallBack {
        void onSingleTapConfirmed(MotionEvent event);

        void onTouchViewToggles();

        void onUpdatePlayState(SuperPlayerDef.PlayerState playState);
    }

    public ImageView backImage;
    public ImageView shareImage;
    public ImageView audioPlayImage;
    public TextView mSuperPalyerSpeed;
    /** Moves playback into a floating window; hidden unless the page allows it. */
    public ImageView mIvFloat;
    public ImageView mIvPause;
    public ImageView mIvFullScreen;
    public TextView mTvCurrent;
    public TextView mTvDuration;
    public PointSeekBar mSeekBarProgress;
    /** Length of the video, shown over the cover before playback. */
    public TextView mTvLeftDuration;
    public ImageView videoCover;
    public VideoProgressLayout mGestureVideoProgressLayout;
    /** Set by pages that show a short clip rather than a lesson. */
    public boolean isVideo;

    private IOnProgressBarCallback mOnProgressBarCallback;
    private IVideoCustomListenerCallBack mVideoCustomListenerCallBack;
    private GestureDetector mGestureDetector;
    private boolean mControlsDisabled;

    public WindowPlayer(Context context) {
        super(context);
        init(context);
    }

    public WindowPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        videoCover = new ImageView(context);
        videoCover.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(videoCover, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        buildCommonViews(context);
        mIvPause = mIvPlayButton;
        mTvCurrent = mTvCurrentTime;
        mTvDuration = mTvDurationTime;
        mSeekBarProgress = mSeekBar;

        backImage = icon(context, android.R.drawable.ic_menu_revert);
        backImage.setOnClickListener(v -> {
            if (mControllerCallback != null) {
                mControllerCallback.onBackPressed(SuperPlayerDef.PlayerMode.WINDOW);
            }
        });
        shareImage = icon(context, android.R.drawable.ic_menu_share);
        shareImage.setOnClickListener(v -> {
            if (mUiCallback != null) {
                mUiCallback.onShare();
            }
        });
        audioPlayImage = icon(context, android.R.drawable.ic_lock_silent_mode_off);
        audioPlayImage.setOnClickListener(v -> {
            if (mUiCallback != null) {
                mUiCallback.onAudioPlayer();
            }
        });
        mSuperPalyerSpeed = text(context, "倍速");
        mSuperPalyerSpeed.setOnClickListener(v -> {
            if (mUiCallback != null) {
                mUiCallback.onSpeed();
            }
        });
        mIvFloat = icon(context, android.R.drawable.ic_menu_crop);
        mIvFloat.setVisibility(GONE);
        mIvFloat.setOnClickListener(v -> {
            if (mUiCallback != null) {
                mUiCallback.onSuspension();
            }
        });
        mLayoutTop.addView(backImage);
        mLayoutTop.addView(mTvTitleView, weightOne());
        mLayoutTop.addView(mIvFloat);
        mLayoutTop.addView(audioPlayImage);
        mLayoutTop.addView(screenImage);
        mLayoutTop.addView(shareImage);

        mIvFullScreen = icon(context, android.R.drawable.ic_menu_zoom);
        mIvFullScreen.setOnClickListener(v -> {
            if (mControllerCallback != null) {
                mControllerCallback.onSwitchPlayMode(SuperPlayerDef.PlayerMode.FULLSCREEN);
            }
        });
        mLayoutBottom.addView(mIvPause);
        mLayoutBottom.addView(mTvCurrent);
        mLayoutBottom.addView(mSeekBarProgress, new LinearLayout.LayoutParams(0, dp(24), 1f));
        mLayoutBottom.addView(mTvDuration);
        mLayoutBottom.addView(mSuperPalyerSpeed);
        mLayoutBottom.addView(mIvFullScreen);

        mTvLeftDuration = text(context, "");
        mTvLeftDuration.setBackgroundColor(0x66000000);
        mTvLeftDuration.setVisibility(GONE);
        LayoutParams leftParams = new LayoutParams(LayoutParams.WRAP_CONTENT, dp(24));
        leftParams.addRule(ALIGN_PARENT_RIGHT);
        leftParams.addRule(ALIGN_PARENT_BOTTOM);
        leftParams.rightMargin = dp(8);
        leftParams.bottomMargin = dp(8);
        addView(mTvLeftDuration, leftParams);

        mGestureVideoProgressLayout = new VideoProgressLayout(context);
        LayoutParams gestureParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        gestureParams.addRule(CENTER_IN_PARENT);
        addView(mGestureVideoProgressLayout, gestureParams);

        // Only taps are recognised here: a confirmed single tap and a double tap. The LiteAV
        // WindowPlayer also reads swipes to change volume, brightness or position and shows
        // mGestureVideoProgressLayout while seeking. This stub never does either, so that layout
        // is added but never updated.
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (mVideoCustomListenerCallBack != null) {
                    mVideoCustomListenerCallBack.onSingleTapConfirmed(e);
                    mVideoCustomListenerCallBack.onTouchViewToggles();
                }
                if (!mControlsDisabled) {
                    toggleControls();
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                togglePlayState();
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return mGestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    public void setiOnProgressBarCallback(IOnProgressBarCallback callback) {
        mOnProgressBarCallback = callback;
    }

    public void setiVideoCustomListenerCallBack(IVideoCustomListenerCallBack callback) {
        mVideoCustomListenerCallBack = callback;
    }

    /** Keeps the bars hidden, for pages that draw their own controls. */
    public void setControlsDisabled(boolean disabled) {
        mControlsDisabled = disabled;
        if (disabled) {
            hide();
        }
    }

    @Override
    public void show() {
        if (!mControlsDisabled) {
            super.show();
        }
    }

    @Override
    public void updatePlayState(SuperPlayerDef.PlayerState playState) {
        super.updatePlayState(playState);
        if (playState == SuperPlayerDef.PlayerState.PLAYING) {
            videoCover.setVisibility(GONE);
        }
        if (mVideoCustomListenerCallBack != null) {
            mVideoCustomListenerCallBack.onUpdatePlayState(playState);
        }
    }

    @Override
    public void updateVideoProgress(long current, long duration) {
        super.updateVideoProgress(current, duration);
        mTvLeftDuration.setText(TimeCoverUtils.formattedTime(mDuration));
        if (mOnProgressBarCallback != null) {
            int percent = mDuration > 0 ? (int) Math.min(100, mProgress * 100 / mDuration) : 0;
            mOnProgressBarCallback.updateVideoProgress(percent, mProgress, mDuration);
        }
    }
}
