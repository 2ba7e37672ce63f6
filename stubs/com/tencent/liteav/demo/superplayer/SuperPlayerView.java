// Stand-in for the LiteAV super player demo module (Tencent; a source module, not served): the
// player view with its window, full-screen and float modes. Playback goes through
// model.SuperPlayer; the float mode keeps playing without a floating window of its own.
package com.tencent.liteav.demo.superplayer;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.tencent.liteav.demo.superplayer.model.SuperPlayer;
import com.tencent.liteav.demo.superplayer.model.entity.StudyCourseBean;
import com.tencent.liteav.demo.superplayer.ui.player.AbsPlayer;
import com.tencent.liteav.demo.superplayer.ui.player.FullScreenPlayer;
import com.tencent.liteav.demo.superplayer.ui.player.Player;
import com.tencent.liteav.demo.superplayer.ui.player.WindowPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.List;

public class SuperPlayerView extends RelativeLayout {

    /** What the page hosting the player is told. */
    public interface OnSuperPlayerViewCallback {
        default void onStartFullScreenPlay() {
        }

        default void onStopFullScreenPlay() {
        }

        default void onClickFloatCloseBtn() {
        }

        default void onClickSmallReturnBtn() {
        }

        default void onStartFloatWindowPlay() {
        }

        default void onSpeed() {
        }

        default void onShare() {
        }

        default void onProjectionScreen() {
        }

        default void onError() {
        }

        default void onReport() {
        }

        default void onFixedTime() {
        }

        default void onAudioPlayer() {
        }

        default void onsuspeComment() {
        }

        default void reStart() {
        }

        default void onsuspension() {
        }

        default void playStart() {
        }

        default void pauseVideo() {
        }

        default void playStop() {
        }
    }

    public interface OnPlayProgressChange {
        /** Both in seconds. */
        void onPlayProgress(long current, long duration);
    }

    public TXCloudVideoView mTXCloudVideoView;
    /** Spare surface for pages that render a live stream themselves; hidden until shown. */
    public TextureView textureView;
    public WindowPlayer mWindowPlayer;
    public FullScreenPlayer mFullScreenPlayer;
    public ImageView mWaterMark;
    public SuperPlayer mSuperPlayer;
    /** Last reported position, in seconds. */
    public long currents;

    private SuperPlayerDef.PlayerMode mPlayerMode = SuperPlayerDef.PlayerMode.WINDOW;
    private OnSuperPlayerViewCallback mPlayerViewCallback;
    private OnPlayProgressChange mProgressChange;
    private WindowPlayer.IOnPBarChangeCallback mOnPBarChangeCallback;
    private String mTitle = "";

    public SuperPlayerView(Context context) {
        super(context);
        init(context);
    }

    public SuperPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SuperPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setBackgroundColor(Color.BLACK);
        mTXCloudVideoView = new TXCloudVideoView(context);
        addView(mTXCloudVideoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        textureView = new TextureView(context);
        textureView.setVisibility(GONE);
        addView(textureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mWaterMark = new ImageView(context);
        mWaterMark.setVisibility(GONE);
        addView(mWaterMark, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        mWindowPlayer = new WindowPlayer(context);
        addView(mWindowPlayer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mFullScreenPlayer = new FullScreenPlayer(context);
        mFullScreenPlayer.setVisibility(GONE);
        addView(mFullScreenPlayer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        mSuperPlayer = new SuperPlayer(context);
        mSuperPlayer.setObserver(new SuperPlayer.Observer() {
            @Override
            public void onPlayStateChanged(SuperPlayerDef.PlayerState state) {
                mWindowPlayer.updatePlayState(state);
                mFullScreenPlayer.updatePlayState(state);
                if (mPlayerViewCallback == null) {
                    return;
                }
                if (state == SuperPlayerDef.PlayerState.PLAYING) {
                    mPlayerViewCallback.playStart();
                } else if (state == SuperPlayerDef.PlayerState.PAUSE) {
                    mPlayerViewCallback.pauseVideo();
                } else if (state == SuperPlayerDef.PlayerState.END) {
                    mPlayerViewCallback.playStop();
                }
            }

            @Override
            public void onPlayProgress(long current, long duration) {
                currents = current;
                mWindowPlayer.updateVideoProgress(current, duration);
                mFullScreenPlayer.updateVideoProgress(current, duration);
                if (mProgressChange != null) {
                    mProgressChange.onPlayProgress(current, duration);
                }
            }

            @Override
            public void onError(int what, int extra) {
                if (mPlayerViewCallback != null) {
                    mPlayerViewCallback.onError();
                }
            }
        });
        mTXCloudVideoView.getHWVideoView().setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                mSuperPlayer.setSurface(new Surface(surface));
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                mSuperPlayer.setSurface(null);
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {
            }
        });

        Player.Callback controllerCallback = new Player.Callback() {
            @Override
            public void onSwitchPlayMode(SuperPlayerDef.PlayerMode playerMode) {
                switchPlayMode(playerMode);
            }

            @Override
            public void onBackPressed(SuperPlayerDef.PlayerMode playMode) {
                if (playMode == SuperPlayerDef.PlayerMode.FULLSCREEN) {
                    switchPlayMode(SuperPlayerDef.PlayerMode.WINDOW);
                } else if (mPlayerViewCallback != null) {
                    mPlayerViewCallback.onClickSmallReturnBtn();
                }
            }

            @Override
            public void onPause() {
                mSuperPlayer.pause();
            }

            @Override
            public void onResume() {
                if (mSuperPlayer.getPlayerState() == SuperPlayerDef.PlayerState.END) {
                    mSuperPlayer.reStart();
                } else {
                    mSuperPlayer.resume();
                }
            }

            @Override
            public void onSeekTo(int position) {
                mSuperPlayer.seek(position);
            }

            @Override
            public void onSpeedChange(float speedLevel) {
                mSuperPlayer.setRate(speedLevel);
            }
        };
        AbsPlayer.UiCallback uiCallback = new AbsPlayer.UiCallback() {
            @Override
            public void onShare() {
                if (mPlayerViewCallback != null) {
                    mPlayerViewCallback.onShare();
                }
            }

            @Override
            public void onProjectionScreen() {
                if (mPlayerViewCallback != null) {
                    mPlayerViewCallback.onProjectionScreen();
                }
            }

            @Override
            public void onSpeed() {
                if (mPlayerViewCallback != null) {
                    mPlayerViewCallback.onSpeed();
                }
            }

            @Override
            public void onFixedTime() {
                if (mPlayerViewCallback != null) {
                    mPlayerViewCallback.onFixedTime();
                }
            }

            @Override
            public void onAudioPlayer() {
                if (mPlayerViewCallback != null) {
                    mPlayerViewCallback.onAudioPlayer();
                }
            }

            @Override
            public void onComment() {
                if (mPlayerViewCallback != null) {
                    mPlayerViewCallback.onsuspeComment();
                }
            }

            @Override
            public void onSuspension() {
                if (mPlayerViewCallback != null) {
                    mPlayerViewCallback.onsuspension();
                }
            }

            @Override
            public void onStartTrackingTouch() {
                if (mOnPBarChangeCallback != null) {
                    mOnPBarChangeCallback.onStartTrackingTouch();
                }
            }

            @Override
            public void onReplay() {
                if (mPlayerViewCallback != null) {
                    mPlayerViewCallback.reStart();
                }
            }
        };
        mWindowPlayer.setCallback(controllerCallback);
        mWindowPlayer.setUiCallback(uiCallback);
        mFullScreenPlayer.setCallback(controllerCallback);
        mFullScreenPlayer.setUiCallback(uiCallback);
    }

    public void setPlayerViewCallback(OnSuperPlayerViewCallback callback) {
        mPlayerViewCallback = callback;
    }

    public void setProgressChangeCallBack(OnPlayProgressChange callback) {
        mProgressChange = callback;
    }

    public void setiOnPBarChangeCallback(WindowPlayer.IOnPBarChangeCallback callback) {
        mOnPBarChangeCallback = callback;
    }

    /** Shows the button that moves playback into a floating window. */
    public void setFloatingWindow(boolean enable) {
        mWindowPlayer.mIvFloat.setVisibility(enable ? VISIBLE : GONE);
    }

    public void play(String url) {
        play(url, mTitle);
    }

    public void play(String url, String title) {
        mTitle = title == null ? "" : title;
        mWindowPlayer.updateTitle(mTitle);
        mFullScreenPlayer.updateTitle(mTitle);
        mWindowPlayer.updateVideoProgress(0, 0);
        mFullScreenPlayer.updateVideoProgress(0, 0);
        mSuperPlayer.play(url);
    }

    public SuperPlayerDef.PlayerMode getPlayerMode() {
        return mPlayerMode;
    }

    public SuperPlayerDef.PlayerState getPlayerState() {
        return mSuperPlayer.getPlayerState();
    }

    public void onPause() {
        mSuperPlayer.pause();
    }

    public void onResume() {
        mSuperPlayer.resume();
    }

    /** Hides the controls and their pending work; playback itself is left to resetPlayer. */
    public void release() {
        mWindowPlayer.hide();
        mFullScreenPlayer.hide();
        mFullScreenPlayer.mVodMoreView.setVisibility(GONE);
    }

    /** Stops playback and puts the controls back to their first state. */
    public void resetPlayer() {
        mSuperPlayer.destroy();
        currents = 0;
        mWindowPlayer.updateVideoProgress(0, 0);
        mFullScreenPlayer.updateVideoProgress(0, 0);
        mWindowPlayer.videoCover.setVisibility(VISIBLE);
        mWindowPlayer.show();
    }

    public void switchPlayMode(SuperPlayerDef.PlayerMode playerMode) {
        if (playerMode == mPlayerMode) {
            return;
        }
        SuperPlayerDef.PlayerMode previous = mPlayerMode;
        mPlayerMode = playerMode;
        Activity activity = findActivity(getContext());
        if (playerMode == SuperPlayerDef.PlayerMode.FULLSCREEN) {
            mWindowPlayer.setVisibility(GONE);
            mFullScreenPlayer.setVisibility(VISIBLE);
            mFullScreenPlayer.show();
            if (activity != null) {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
            if (mPlayerViewCallback != null) {
                mPlayerViewCallback.onStartFullScreenPlay();
            }
        } else if (playerMode == SuperPlayerDef.PlayerMode.WINDOW) {
            mFullScreenPlayer.setVisibility(GONE);
            mFullScreenPlayer.mVodMoreView.setVisibility(GONE);
            mWindowPlayer.setVisibility(VISIBLE);
            if (previous == SuperPlayerDef.PlayerMode.FULLSCREEN) {
                if (activity != null) {
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                }
                if (mPlayerViewCallback != null) {
                    mPlayerViewCallback.onStopFullScreenPlay();
                }
            }
        } else {
            // Unlike the demo module, which in FLOAT mode puts a floating player into the window
            // manager and needs the overlay permission for it, this stub only hides both control
            // layers and tells the page, so the video keeps drawing in the normal layout.
            mWindowPlayer.setVisibility(GONE);
            mFullScreenPlayer.setVisibility(GONE);
            if (mPlayerViewCallback != null) {
                mPlayerViewCallback.onStartFloatWindowPlay();
            }
        }
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * Fills the chapter list of the full-screen "more" panel. showList shows its chapter button,
     * showFixedTime its timer choice.
     */
    public void setCourseData(boolean showList, boolean showFixedTime, List<StudyCourseBean> courseData) {
        mFullScreenPlayer.mVodMoreView.setChapters(courseData);
        mFullScreenPlayer.playerChapter.setVisibility(showList && courseData != null && !courseData.isEmpty()
                ? VISIBLE : GONE);
        mFullScreenPlayer.mVodMoreView.setFixedTimeVisible(showFixedTime);
    }

    /** Marks chapter i of the list as the one playing. */
    public void playNext(int i) {
        mFullScreenPlayer.mVodMoreView.selectChapter(i);
    }

    public void setHideFixedTime() {
        mFullScreenPlayer.setSpeedAndFixedTimeVisible(true, false);
    }

    public void setHideSpeedAndFixedTime() {
        mWindowPlayer.mSuperPalyerSpeed.setVisibility(GONE);
        mFullScreenPlayer.setSpeedAndFixedTimeVisible(false, false);
    }

    /** A live stream: no progress bar or times. */
    public void setLive() {
        mWindowPlayer.setLive(true);
        mFullScreenPlayer.setLive(true);
    }

    /** A short clip: no share, speed, cast or audio buttons. */
    public void setVideo() {
        mWindowPlayer.isVideo = true;
        mWindowPlayer.shareImage.setVisibility(GONE);
        mWindowPlayer.mSuperPalyerSpeed.setVisibility(GONE);
        mWindowPlayer.screenImage.setVisibility(GONE);
        mWindowPlayer.audioPlayImage.setVisibility(GONE);
    }

    /** On a detail page that draws its own controls, the window controls stay hidden. */
    public void setVideoDetail(boolean videoDetail) {
        mWindowPlayer.setControlsDisabled(videoDetail);
        if (!videoDetail) {
            mWindowPlayer.show();
        }
    }
}
