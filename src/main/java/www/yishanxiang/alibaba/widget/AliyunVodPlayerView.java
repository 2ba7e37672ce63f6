/*
 * Builds the whole player in code on the platform VideoView. It stacks the video, a cover image, a
 * title bar of height 44 and a centred play button in that order, so later views draw on top.
 * VideoView's prepared, completion and error callbacks become the protected hooks at the end of
 * the class, which subclasses override. All state changes go through setPlayerState, so
 * onPlayStateSwitch fires once per change. screenMode only records Small or Full and reports the
 * switch; laying the view out for it is left to the host.
 */
package www.yishanxiang.alibaba.widget;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.text.TextUtils.TruncateAt;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.aliyun.vodplayer.media.IAliyunVodPlayer;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.R;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.utils.AndroidUtilities;

/**
 * Video player view: the video over a cover image, a title bar with a back button and the title,
 * and a play button in the middle. Tapping the video shows or hides the title bar and the play
 * button. Positions are in seconds.
 */
public class AliyunVodPlayerView extends FrameLayout {

    /** Colour theme of the controls. */
    public enum Theme {
        Blue, Green, Orange, Red
    }

    public interface VideoBackClickListener {
        void videoBackClick();
    }

    protected final Context mContext;
    protected final VideoView videoView;
    protected final ImageView coverView;
    protected final LinearLayout titleBar;
    protected final ImageView backView;
    protected final TextView titleView;
    protected final ImageView playView;
    private VideoBackClickListener videoBackClickListener;
    private IAliyunVodPlayer.PlayerState playerState;
    /**
     * Starts as Small and changes only through changeScreenMode.
     */
    private AliyunScreenMode screenMode = AliyunScreenMode.Small;
    /**
     * When true, both startPlay and the prepared callback call start.
     */
    private boolean autoPlay = true;
    private boolean titleBarCanShow = true;
    private boolean controllerCanShow = true;
    /**
     * While true, taps on the player leave the title bar and play button as they are.
     */
    private boolean locked;
    private Theme theme = Theme.Blue;

    public AliyunVodPlayerView(Context context) {
        super(context);
        mContext = context;
        setBackgroundColor(Color.BLACK);

        videoView = new VideoView(context);
        addView(videoView, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT, Gravity.CENTER));

        coverView = new ImageView(context);
        coverView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Added after the video, so the cover hides it until the prepared callback makes the cover
        // GONE.
        addView(coverView, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT));

        titleBar = new LinearLayout(context);
        titleBar.setOrientation(LinearLayout.HORIZONTAL);
        titleBar.setGravity(Gravity.CENTER_VERTICAL);
        // AliVideoView adds its cast and share buttons to this bar, after the back button and
        // title.
        addView(titleBar, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, 44, Gravity.TOP));

        backView = new ImageView(context);
        backView.setImageResource(R.mipmap.back_white);
        backView.setScaleType(ImageView.ScaleType.CENTER);
        backView.setOnClickListener(v -> {
            // In full screen, back first returns to the small mode. Only in the small mode does
            // the press reach the listener.
            if (screenMode == AliyunScreenMode.Full) {
                changeScreenMode(AliyunScreenMode.Small, true);
            } else if (videoBackClickListener != null) {
                videoBackClickListener.videoBackClick();
            }
        });
        titleBar.addView(backView, LayoutHelper.createLinear(44, 44));

        titleView = new TextView(context);
        titleView.setTextColor(Color.WHITE);
        titleView.setTextSize(16);
        titleView.setSingleLine(true);
        titleView.setEllipsize(TruncateAt.END);
        // Zero width with weight 1 gives the title whatever width the 44-wide buttons leave, with
        // an ellipsis when the text is too long.
        titleBar.addView(titleView, LayoutHelper.createLinear(0, LayoutHelper.WRAP_CONTENT, 1.0f, Gravity.CENTER_VERTICAL));

        playView = new ImageView(context);
        playView.setImageResource(R.mipmap.video_play_icon);
        playView.setOnClickListener(v -> {
            // Decides by VideoView's real playing state, not playerState, so a video that has not
            // yet started counts as not playing.
            if (isPlaying()) {
                pause();
            } else {
                start();
            }
        });
        addView(playView, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER));

        // Once the source is ready, the cover goes and, with autoPlay, playback begins. startPlay
        // may already have called start, which VideoView accepts before preparation.
        videoView.setOnPreparedListener(mp -> {
            coverView.setVisibility(GONE);
            onPrepared();
            if (autoPlay) {
                start();
            }
        });
        videoView.setOnCompletionListener(mp -> {
            // Completion is reported as Paused before onCompletion, so listeners see the state
            // change first.
            setPlayerState(IAliyunVodPlayer.PlayerState.Paused);
            onCompletion();
        });
        videoView.setOnErrorListener((mp, what, extra) -> {
            setPlayerState(IAliyunVodPlayer.PlayerState.Paused);
            onNetUnConnected();
            // Returning true marks the error as handled, so VideoView shows no error dialog and
            // does not call the completion listener. Every player error is reported as
            // onNetUnConnected.
            return true;
        });
        setOnClickListener(v -> {
            if (locked) {
                return;
            }
            // Shows both parts only when neither is visible; otherwise the tap hides both.
            // Example: title bar visible and play button gone gives show false, so both end up
            // GONE.
            boolean show = titleBar.getVisibility() != VISIBLE && playView.getVisibility() != VISIBLE;
            // The CanShow flags keep a disabled part hidden even when the tap would show it.
            titleBar.setVisibility(show && titleBarCanShow ? VISIBLE : GONE);
            playView.setVisibility(show && controllerCanShow ? VISIBLE : GONE);
        });
    }

    /**
     * Plays the address from the start, with title in the title bar.
     */
    public void startPlay(String url, String title) {
        // The title is set even for an empty url, which then returns without touching playback.
        titleView.setText(title == null ? "" : title);
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // The cover returns for the new source and stays until the prepared callback hides it.
        coverView.setVisibility(VISIBLE);
        videoView.setVideoURI(Uri.parse(url));
        if (autoPlay) {
            start();
        }
    }

    public void start() {
        videoView.start();
        // playerState becomes Started at once, possibly before the video is prepared, and the
        // button switches to its pause icon.
        setPlayerState(IAliyunVodPlayer.PlayerState.Started);
        playView.setImageResource(R.mipmap.video_player_pause_icon);
    }

    public void pause() {
        // A VideoView that is not playing is not paused, but the state and icon are still set to
        // paused.
        if (videoView.isPlaying()) {
            videoView.pause();
        }
        setPlayerState(IAliyunVodPlayer.PlayerState.Paused);
        playView.setImageResource(R.mipmap.video_play_icon);
    }

    public boolean isPlaying() {
        return videoView.isPlaying();
    }

    /** Play position in seconds. */
    public int getCurrentPosition() {
        // Integer division drops the fraction: 65,999 ms gives 65.
        return videoView.getCurrentPosition() / 1000;
    }

    /** Goes to a position in seconds. */
    public void seekTo(int seconds) {
        onSeekStart();
        // Negative values become 0, and 12 seconds become 12,000 ms. onSeekStart and
        // onSeekComplete both fire within this call, around the request.
        videoView.seekTo(Math.max(0, seconds) * 1000);
        onSeekComplete();
    }

    public IAliyunVodPlayer.PlayerState getPlayerState() {
        return playerState;
    }

    private void setPlayerState(IAliyunVodPlayer.PlayerState state) {
        // Repeated states are dropped, so the hook sees only changes. For example, calling pause()
        // twice reports Paused once.
        if (playerState != state) {
            playerState = state;
            onPlayStateSwitch(state);
        }
    }

    public AliyunScreenMode getScreenMode() {
        return screenMode;
    }

    /**
     * Records the new screen mode; the activity lays the view out for it.
     */
    public void changeScreenMode(AliyunScreenMode mode, boolean fromUser) {
        // The same mode is ignored, so onScreenModeChanged fires only on a real switch.
        if (screenMode != mode) {
            screenMode = mode;
            onScreenModeChanged(fromUser, mode);
        }
    }

    public void setVideoBackClickListener(VideoBackClickListener listener) {
        this.videoBackClickListener = listener;
    }

    public void setCoverUri(String uri) {
        if (!TextUtils.isEmpty(uri)) {
            coverView.setVisibility(VISIBLE);
            // Uses the shared loader, so ApplicationLoader.init must have run. An empty uri leaves
            // the cover as it is.
            ApplicationLoader.glideRequestManager.load(uri).into(coverView);
        }
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void setTheme(Theme theme) {
        this.theme = theme;
    }

    /**
     * Caching of played video to disk: not done by this player, so the settings are not kept.
     */
    public void setPlayingCache(boolean enable, String saveDir, int maxDuration, long maxSize) {
    }

    public void setTitleBarCanShow(boolean canShow) {
        titleBarCanShow = canShow;
        // Takes effect at once: true shows the bar now, and false hides it and keeps taps from
        // bringing it back.
        titleBar.setVisibility(canShow ? VISIBLE : GONE);
    }

    public void setControlBarCanShow(boolean canShow) {
        controllerCanShow = canShow;
        playView.setVisibility(canShow ? VISIBLE : GONE);
    }

    /** A locked player ignores taps on the video. */
    public void lockScreen(boolean lock) {
        locked = lock;
    }

    /** The native player log is not used by this player. */
    public void disableNativeLog() {
    }

    public void onResume() {
        if (playerState == IAliyunVodPlayer.PlayerState.Started) {
            // Acts only when the recorded state is Started. After onStop, whose pause set Paused,
            // this call does nothing.
            videoView.resume();
        }
    }

    public void onStop() {
        pause();
    }

    public void onDestroy() {
        // Releases VideoView's player, then records Paused and reports onStopped so listeners
        // learn of the stop.
        videoView.stopPlayback();
        setPlayerState(IAliyunVodPlayer.PlayerState.Paused);
        onStopped();
    }

    /**
     * Back in full screen goes back to the small screen and reports the key as handled by
     * returning false, as the activities expect; other keys are left to them.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && screenMode == AliyunScreenMode.Full) {
            changeScreenMode(AliyunScreenMode.Small, true);
            return false;
        }
        return true;
    }

    protected int dp(float value) {
        return AndroidUtilities.dp(value);
    }

    // Hooks for the events of the player; AliVideoView passes them on.

    protected void onPrepared() {
    }

    /**
     * Called from setPlayerState, and only when the state really changes.
     */
    protected void onPlayStateSwitch(IAliyunVodPlayer.PlayerState state) {
    }

    protected void onCompletion() {
    }

    protected void onNetUnConnected() {
    }

    protected void onStopped() {
    }

    protected void onSeekStart() {
    }

    protected void onSeekComplete() {
    }

    /**
     * Called only from changeScreenMode on a real change, with fromUser as it was passed there.
     */
    protected void onScreenModeChanged(boolean fromUser, AliyunScreenMode mode) {
    }
}
