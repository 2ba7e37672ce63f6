/*
 * Extends the base player with three buttons and forwards the base class's protected event hooks
 * to the listener. The listener is the hosting context, cast once in the constructor; with any
 * other context, every event and the share and cast buttons have no effect. The cast and share
 * buttons join the inherited title bar and start hidden, while the full-screen button sits at the
 * bottom right and starts visible. firstFrame makes the first Started state after construction or
 * initPlayer also report onFirstFrameStart.
 */
package www.yishanxiang.alibaba;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.view.Gravity;
import android.widget.ImageView;

import com.aliyun.vodplayer.media.IAliyunVodPlayer;

import www.yishanxiang.R;
import www.yishanxiang.alibaba.widget.AliyunScreenMode;
import www.yishanxiang.alibaba.widget.AliyunVodPlayerView;
import www.yishanxiang.core.base.LayoutHelper;

/**
 * The app's video player: AliyunVodPlayerView with share, cast-to-TV and full-screen buttons in
 * its title bar. A context that is an OnVideoListener (the video activities) gets its events.
 */
public class AliVideoView extends AliyunVodPlayerView {

    private final OnVideoListener onVideoListener;
    private final ImageView castView;
    private final ImageView shareView;
    private final ImageView modeView;
    private boolean firstFrame = true;

    public AliVideoView(Context context) {
        super(context);
        // The field is final, so the listener is fixed here and cannot be attached later.
        onVideoListener = context instanceof OnVideoListener ? (OnVideoListener) context : null;

        castView = new ImageView(context);
        castView.setImageResource(R.mipmap.video_cast_to_tv_flag);
        castView.setScaleType(ImageView.ScaleType.CENTER);
        castView.setVisibility(GONE);
        castView.setOnClickListener(v -> {
            if (onVideoListener != null) onVideoListener.onCast2Tv();
        });
        // The title view takes the free width with weight 1, so buttons added after it sit at the
        // right end of the bar.
        titleBar.addView(castView, LayoutHelper.createLinear(44, 44));

        shareView = new ImageView(context);
        // No icon is set here. setShareImageRes supplies one, while showShareBtn only toggles
        // visibility.
        shareView.setScaleType(ImageView.ScaleType.CENTER);
        shareView.setVisibility(GONE);
        shareView.setOnClickListener(v -> {
            if (onVideoListener != null) onVideoListener.showMore();
        });
        titleBar.addView(shareView, LayoutHelper.createLinear(44, 44));

        modeView = new ImageView(context);
        modeView.setImageResource(R.mipmap.video_player_float_icon);
        modeView.setScaleType(ImageView.ScaleType.CENTER);
        modeView.setOnClickListener(v -> toggleFullScreen());
        // Added to the player itself, not the title bar, so tapping the video to hide the bar
        // leaves this button in place.
        addView(modeView, LayoutHelper.createFrame(44, 44, Gravity.BOTTOM | Gravity.RIGHT));
    }

    /**
     * Prepares the player for a new video.
     */
    public void initPlayer() {
        // Resetting firstFrame lets the next Started state report onFirstFrameStart again for the
        // new video.
        firstFrame = true;
        setAutoPlay(true);
    }

    /** Icon of the share button; 0 hides it. */
    public void setShareImageRes(int resId) {
        // 0 means no icon: the button is hidden and its previous image is kept.
        if (resId == 0) {
            shareView.setVisibility(GONE);
        } else {
            shareView.setImageResource(resId);
            shareView.setVisibility(VISIBLE);
        }
    }

    public void showShareBtn(boolean show) {
        shareView.setVisibility(show ? VISIBLE : GONE);
    }

    public void showCast2TvImg(boolean show) {
        castView.setVisibility(show ? VISIBLE : GONE);
    }

    /** Shows the full-screen button. */
    public void showMode(boolean show) {
        modeView.setVisibility(show ? VISIBLE : GONE);
    }

    /** Hides the full-screen button when isGone is true. */
    public void modeGone(boolean isGone) {
        // Inverted wrapper: modeGone(true) is the same as showMode(false).
        showMode(!isGone);
    }

    public void showBackBtn(boolean show) {
        backView.setVisibility(show ? VISIBLE : GONE);
    }

    public void showContollerView(boolean show) {
        // Changes only the centre play button and whether taps on the video may show it. The title
        // bar is governed separately.
        setControlBarCanShow(show);
    }

    private void toggleFullScreen() {
        // Only Small leads to Full; every other mode leads to Small.
        AliyunScreenMode target = getScreenMode() == AliyunScreenMode.Small ? AliyunScreenMode.Full : AliyunScreenMode.Small;
        // Through onScreenModeChanged this reaches orientationChange with fromUser true, but only
        // when the mode actually changed.
        changeScreenMode(target, true);
        // Orientation is forced only when the player's context is an activity: landscape for Full,
        // portrait for Small.
        if (mContext instanceof Activity) {
            ((Activity) mContext).setRequestedOrientation(target == AliyunScreenMode.Full
                    ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    protected void onPrepared() {
        if (onVideoListener != null) onVideoListener.onPrepared();
    }

    @Override
    protected void onPlayStateSwitch(IAliyunVodPlayer.PlayerState state) {
        if (onVideoListener == null) {
            return;
        }
        // The base class reports Started on each start() after a change of state, so firstFrame
        // limits onFirstFrameStart to the first one. onPlayStateSwitch still follows for every
        // change.
        if (state == IAliyunVodPlayer.PlayerState.Started && firstFrame) {
            firstFrame = false;
            onVideoListener.onFirstFrameStart();
        }
        onVideoListener.onPlayStateSwitch(state);
    }

    @Override
    protected void onCompletion() {
        if (onVideoListener != null) onVideoListener.onCompletion();
    }

    @Override
    protected void onNetUnConnected() {
        if (onVideoListener != null) onVideoListener.onNetUnConnected();
    }

    @Override
    protected void onStopped() {
        if (onVideoListener != null) onVideoListener.onStopped();
    }

    @Override
    protected void onSeekStart() {
        if (onVideoListener != null) onVideoListener.onSeekStart();
    }

    @Override
    protected void onSeekComplete() {
        if (onVideoListener != null) onVideoListener.onSeekComplete();
    }

    @Override
    protected void onScreenModeChanged(boolean fromUser, AliyunScreenMode mode) {
        if (onVideoListener != null) onVideoListener.orientationChange(fromUser, mode);
    }
}
