/*
 * Plays one lesson video in a Tencent SuperPlayerView, taking the source, like data and
 * learning-task identifiers from intent extras in initView, so initData and initListeners can
 * build the screen and wire the portrait and landscape controls from those fields. The player's
 * progress callback fills playProgress and totalDuration; saveLearnRecord writes them to a
 * preferences file, reportLearnEnd sends them to the presenter, and finishLearnSession clears the
 * file when the session ends. Choosing the floating window saves fullscreen and speed to a second
 * preferences file, sets isFloating and finishes, so finish skips the end report. A later launch
 * marked fromFloatWindow reads those values back and applies them in playStart. Two Handlers drive
 * control auto-hide and a delayed session finish after float playback ends, and both are cancelled
 * in onDestroy.
 */
package com.pridavan.dyzx.activity.student;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.tencent.liteav.demo.superplayer.SuperPlayerDef;
import com.tencent.liteav.demo.superplayer.SuperPlayerView;
import com.tencent.liteav.demo.superplayer.ui.view.PointSeekBar;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.base.EventTracker;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.bean.MediaAgreeInfoBean;
import com.pridavan.dyzx.bean.VideoDetailLikesBean;
import com.pridavan.dyzx.event.student.ExclCustomPlanFormEvent;
import com.pridavan.dyzx.event.student.LevelLikeEvent;
import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.interfaces.wisdomcity.IGetMediaAgreeInfoView;
import com.pridavan.dyzx.interfaces.wisdomcity.IVideoDetailLikesView;
import com.pridavan.dyzx.presenter.VideoDetailPlayerPresenter;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.CommonUtils;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.view.student.VideoDetailPlayerView;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import www.yishanxiang.R;

/**
 * 视频详情播放页面
 * 使用腾讯云播放SDK进行视频播放
 */
@Route(path = "/activity/videoplayer")
public class VideoDetailPlayerActivity extends BaseActivity implements SuperPlayerView.OnSuperPlayerViewCallback {

    /**
     * Holds the SuperPlayerView and every portrait and landscape control; created in
     * getLayoutView, and every other method reaches the UI through it.
     */
    private VideoDetailPlayerView playerView;
    /**
     * Network layer for like, like-info and task start/end calls; toggleLike, reportLearnEnd and
     * startLearnTask recreate it if null, but loadLikeState uses it as is.
     */
    private VideoDetailPlayerPresenter presenter;

    // 数据
    private int likeState = 0;  // 点赞状态：0-未点赞，1-已点赞
    /**
     * Shown in both the portrait and landscape like labels; starts from the extra and is replaced
     * by each server response.
     */
    private int likeCount = 0;
    /**
     * Filled from intent extras in initView; these default to empty strings, so later checks use
     * TextUtils.isEmpty instead of null tests.
     */
    private String videoUrl = "";
    private String coverUrl = "";
    /**
     * Like target and like-info query key when sourceType is not 1; also carried in LevelLikeEvent
     * and the tracking map.
     */
    private String levelId = "";
    private String videoTitle = "";
    /**
     * rightsId through taskName only feed the map sent to EventTracker after a successful like.
     */
    private String rightsId = "";
    private String rightsName = "";
    private String planId = "";
    private String planName = "";
    private String taskName = "";
    private String recommendTaskId = "";  // 任务id（推荐任务）
    /**
     * When the "taskId" extra is missing it takes recommendTaskId, so the two match unless the
     * caller sends both.
     */
    private String taskId = "";           // 任务id
    /**
     * With recommendTaskId, decides whether start/end learning reports are sent: both empty means
     * no report; also the key that loadLearnRecord matches the saved record against.
     */
    private String videoId = "";          // 视频id

    /**
     * One record per file: every save overwrites the same keys, so only the latest video's
     * progress is kept, and clearLearnRecord wipes the whole file.
     */
    private static final String PREFS_NAME = "video_learn_record";

    /**
     * -1 means no position was passed; any value at or below 0 skips both the initial seek and the
     * "last learned" tip.
     */
    private long lastPlayPosition = -1;

    /**
     * Hand-off file from exitToFloat to the next launch with fromFloatWindow; loadFloatState
     * clears it right after reading.
     */
    private static final String PREFS_FLOAT = "video_float_state";

    /**
     * True when the intent says the page is reopened from the floating window; it suppresses the
     * "last learned" tip and makes playStart call applyFloatState.
     */
    private boolean fromFloatWindow = false;
    /**
     * True if the float window was entered from fullscreen; applyFloatState clears it once the
     * delayed switch back to fullscreen is posted.
     */
    private boolean floatFullscreen = false;

    /**
     * playStart fires whenever playback starts, so speedRestored keeps applyFloatState to one run;
     * finishReported does the same for finishLearnSession.
     */
    private boolean speedRestored = false;
    private boolean finishReported = false;

    /**
     * Used only for exitFloatRunnable: after playback ends in float mode the session finish waits
     * 1500 ms, and playStart or onClickFloatCloseBtn removes it if they come first.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Runnable exitFloatRunnable = new Runnable() {
        @Override
        public void run() {
            finishLearnSession();
        }
    };
    /**
     * Latest position from the progress callback, clamped to 0 or more; saved, reported at the end
     * and used for the time label and seek bar.
     */
    private long playProgress;
    /**
     * Length passed by the caller; used when the player has not yet reported totalDuration, and
     * preferred over it when reporting the start.
     */
    private long videoLength = 0;

    /**
     * Value 40 turns off replay in relearn mode and makes finish and finishLearnSession post
     * ExclCustomPlanFormEvent.
     */
    private int taskType = 0;
    /**
     * Read from the "sourceAc" extra; 1 switches likes to videoId with bizType "25", while
     * loadLikeState queries by levelId only when it is 0.
     */
    private int sourceType = 0;
    private boolean isRelearn = false;
    /**
     * Makes the seek to lastPlayPosition happen on the first playStart only, so later pause/resume
     * cycles do not jump back.
     */
    private boolean seekRestored = false;
    /**
     * Set by playStop and endSessionOnce so neither sends reportLearnEnd a second time.
     */
    private boolean learnReported = false;

    /**
     * Total length from the progress callback; stays 0 until the player reports one.
     */
    private long totalDuration;
    /**
     * True while the user drags the seek bar, so progress callbacks do not move the thumb under
     * the finger.
     */
    private boolean isSeeking;

    /**
     * Parallel to speedValues: position i in the label list names speedValues[i], and the popup
     * adapter shows these labels in this order.
     */
    private final String[] speedLabels = {"×0.5", "×0.75", "正常", "×1.25", "×1.5", "×2.0", "×3.0"};
    private final float[] speedValues = {0.5f, 0.75f, 1.0f, 1.25f, 1.5f, 2.0f, 3.0f};
    /**
     * Index into speedValues; 2 is 1.0 (normal speed), the default and the fallback in
     * loadFloatState.
     */
    private int speedIndex = 2;
    /**
     * Kept so a second tap on a speed button, or onPause, can dismiss the open popup.
     */
    private PopupWindow speedPopup;

    /**
     * Set when the user is sent to the overlay settings screen; onResume checks it once, clears
     * it, and either enters float mode or warns.
     */
    private boolean awaitingOverlayPermission = false;
    /**
     * Set by exitToFloat before it finishes the page; it makes finish skip the end report and
     * makes playStop delay finishLearnSession.
     */
    private boolean isFloating = false;
    // 自动隐藏控制栏
    private boolean controlsVisible = true;
    /**
     * Holds the 5-second auto-hide for the control bars; scheduleHideControls restarts it and
     * cancelHideControls stops it.
     */
    private final Handler hideHandler = new Handler();
    private final Runnable hideControlsRunnable = new Runnable() {
        @Override
        public void run() {
            hideControls();
        }
    };

    /**
     * Creates the view and the presenter together; any method that dereferences playerView depends
     * on this having run.
     */
    @Override
    public View getLayoutView() {
        playerView = new VideoDetailPlayerView(mInstance);
        presenter = new VideoDetailPlayerPresenter(mInstance);
        return playerView;
    }

    /**
     * Uses fields filled by initView to set titles, like counts, cover and like icon, then starts
     * playback, checks volume and fetches the server's like state.
     */
    @Override
    public void initData() {
        // 设置标题
        playerView.titleTv.setText(videoTitle);
        playerView.landTitleTv.setText(videoTitle);

        // 设置点赞数
        playerView.likeCountTv.setText(String.valueOf(likeCount));
        if (playerView.landLikeCountTv != null) {
            playerView.landLikeCountTv.setText(String.valueOf(likeCount));
        }

        // 设置时间
        playerView.currentTimeTv.setText("00:00");
        playerView.totalTimeTv.setText("00:00");

        // 加载视频封面
        if (!TextUtils.isEmpty(coverUrl) && playerView.imagePause != null) {
            GlideImageUtils.getInstance().loadCenterCropWithError(mInstance, coverUrl,
                    playerView.imagePause, R.color.black);

            playerView.imagePause.setVisibility(View.VISIBLE);
        }

        // 设置点赞图标
        updateLikeIcon(likeState);

        // 重新学习模式：禁用播放完成后的"查看回放"按钮
        if (isRelearn && taskType == 40) {
            if (playerView.videoView.mWindowPlayer != null) {
                playerView.videoView.mWindowPlayer.enableReplay = false;
            }
            if (playerView.videoView.mFullScreenPlayer != null) {
                playerView.videoView.mFullScreenPlayer.enableReplay = false;
            }
        }

        // 显示上次学到xx分xx秒标记
        if (!fromFloatWindow && lastPlayPosition > 0 && videoLength > lastPlayPosition) {
            playerView.lastPlayTipTv.setText("上次学到 " + formatTime(lastPlayPosition));
            playerView.lastPlayTipTv.setVisibility(View.VISIBLE);
            // 等布局完成后再定位到进度条对应位置
            playerView.lastPlayTipTv.post(new Runnable() {
                @Override
                public void run() {
                    positionLastPlayTip();
                }
            });
            // After 3 s the tip fades out over 500 ms, then it is hidden and alpha reset to 1 so a
            // later show is visible; null checks cover the page being torn down.
            playerView.lastPlayTipTv.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (playerView != null && playerView.lastPlayTipTv != null) {
                        playerView.lastPlayTipTv.animate()
                                .alpha(0f)
                                .setDuration(500)
                                .withEndAction(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (playerView != null && playerView.lastPlayTipTv != null) {
                                            playerView.lastPlayTipTv.setVisibility(View.GONE);
                                            playerView.lastPlayTipTv.setAlpha(1f);
                                        }
                                    }
                                })
                                .start();
                    }
                }
            }, 3000);
        }

        // 开始播放视频
        playVideo();

        // 检查媒体音量
        checkVolume();

        // 获取累计赞
        loadLikeState();
    }

    /**
     * Wires every control; isRapidClick is checked first in each click handler so repeated taps
     * are ignored.
     */
    @Override
    public void initListeners() {
        // 全屏模式返回按钮
        playerView.backIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ActivityStack.isRapidClick()) return;
                // Back in fullscreen only returns to the window player; in window mode it closes
                // the page, which runs finish's end report.
                if (playerView.videoView.getPlayerMode() == SuperPlayerDef.PlayerMode.FULLSCREEN) {
                    playerView.videoView.switchPlayMode(SuperPlayerDef.PlayerMode.WINDOW);
                } else {
                    finish();
                }
            }
        });

        // 横屏关闭按钮
        playerView.landBackIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ActivityStack.isRapidClick()) return;
                if (playerView.videoView.getPlayerMode() == SuperPlayerDef.PlayerMode.FULLSCREEN) {
                    playerView.videoView.switchPlayMode(SuperPlayerDef.PlayerMode.WINDOW);
                }
            }
        });

        // 竖屏点赞
        playerView.likeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ActivityStack.isRapidClick()) return;
                // Likes need a logged-in user; when checkLogin returns false the tap does nothing
                // here.
                if (!CommonUtils.checkLogin(mInstance)) return;
                toggleLike();
            }
        });

        // 全屏按钮 - 切换屏幕模式
        playerView.fullscreenIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ActivityStack.isRapidClick()) return;
                if (playerView.videoView.getPlayerMode() == SuperPlayerDef.PlayerMode.FULLSCREEN) {
                    playerView.videoView.switchPlayMode(SuperPlayerDef.PlayerMode.WINDOW);
                } else {
                    playerView.videoView.switchPlayMode(SuperPlayerDef.PlayerMode.FULLSCREEN);
                }
            }
        });

        // 倍速选择
        playerView.speedTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ActivityStack.isRapidClick()) return;
                showSpeedPopup(v);
            }
        });

        // 小窗播放
        playerView.floatIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ActivityStack.isRapidClick()) return;
                requestFloatWindow();
            }
        });

        // 横屏全屏按钮 — 退出全屏
        if (playerView.landFullscreenIv != null) {
            playerView.landFullscreenIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ActivityStack.isRapidClick()) return;
                    if (playerView.videoView.getPlayerMode() == SuperPlayerDef.PlayerMode.FULLSCREEN) {
                        playerView.videoView.switchPlayMode(SuperPlayerDef.PlayerMode.WINDOW);
                    }
                }
            });
        }

        // 横屏点赞（与竖屏同一方法）
        if (playerView.landLikeLayout != null) {
            playerView.landLikeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ActivityStack.isRapidClick()) return;
                    if (!CommonUtils.checkLogin(mInstance)) return;
                    toggleLike();
                }
            });
        }

        // 横屏小窗（与竖屏同一方法）
        if (playerView.landFloatIv != null) {
            playerView.landFloatIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ActivityStack.isRapidClick()) return;
                    requestFloatWindow();
                }
            });
        }

        // 横屏倍速（与竖屏同一方法）
        if (playerView.landSpeedTv != null) {
            playerView.landSpeedTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ActivityStack.isRapidClick()) return;
                    showSpeedPopup(v);
                }
            });
        }

        // 播放器回调
        playerView.videoView.setPlayerViewCallback(this);

        // 设置时间更新监听 + 保存学习进度
        playerView.videoView.setProgressChangeCallBack(new SuperPlayerView.OnPlayProgressChange() {
            @Override
            public void onPlayProgress(long current, long total) {
                playProgress = current < 0 ? 0 : current;
                totalDuration = total < 0 ? 0 : total;

                float progressPercent;
                // An unknown total (0) counts as a full bar unless the position is also 0, which
                // the next line forces back to an empty bar.
                if (totalDuration > 0) {
                    progressPercent = (float) playProgress / totalDuration;
                } else {
                    progressPercent = 1;
                }
                if (playProgress == 0) progressPercent = 0;

                // Ratios above 1, such as a position past the reported total, leave the bar
                // unchanged.
                if (progressPercent >= 0 && progressPercent <= 1) {
                    int progress = Math.round(progressPercent * playerView.seekBar.getMax());
                    if (!isSeeking) {
                        playerView.seekBar.setProgress(progress);
                    }
                }

                playerView.currentTimeTv.setText(formatDuration(playProgress));
                playerView.totalTimeTv.setText(formatDuration(totalDuration));

                // Saves when the position falls in the first 200 units of each 5000 window (e.g.
                // 5000 to 5199), so saves are spaced out rather than made on every tick.
                if (playProgress > 0 && playProgress % 5000 < 200) {
                    saveLearnRecord();
                }
            }
        });

        // 点击视频区域切换播放/暂停
        playerView.videoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ActivityStack.isRapidClick()) return;
                togglePlayPause();
            }
        });

        // 全屏播放时点击切换控制栏显隐
        if (playerView.videoView.mFullScreenPlayer != null) {
            playerView.videoView.mFullScreenPlayer.setOnTouchListener(new View.OnTouchListener() {
                private float downX, downY;
                private long downTime;

                @Override
                public boolean onTouch(View v, MotionEvent ev) {
                    switch (ev.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            downX = ev.getX();
                            downY = ev.getY();
                            downTime = System.currentTimeMillis();
                            break;
                        case MotionEvent.ACTION_UP:
                            float dx = ev.getX() - downX;
                            float dy = ev.getY() - downY;
                            double dist = Math.sqrt(dx * dx + dy * dy);
                            long dt = System.currentTimeMillis() - downTime;
                            if (dt < 300 && dist < 20) {
                                toggleControls();
                            }
                            break;
                    }
                    // Returning false leaves the event unconsumed, so the player's own touch
                    // handling still runs.
                    return false;
                }
            });
        }

        // 自定义暂停图标按钮
        playerView.ivPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ActivityStack.isRapidClick()) return;
                togglePlayPause();
                if (playerView.videoView.getPlayerMode() == SuperPlayerDef.PlayerMode.FULLSCREEN) {
                    scheduleHideControls();
                }
            }
        });

        // 底部播放/暂停按钮
        playerView.playPauseIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ActivityStack.isRapidClick()) return;
                togglePlayPause();
                if (playerView.videoView.getPlayerMode() == SuperPlayerDef.PlayerMode.FULLSCREEN) {
                    scheduleHideControls();
                }
            }
        });

        // 横屏中心播放/暂停按钮
        playerView.playPauseBtnIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ActivityStack.isRapidClick()) return;
                togglePlayPause();
                if (playerView.videoView.getPlayerMode() == SuperPlayerDef.PlayerMode.FULLSCREEN) {
                    scheduleHideControls();
                }
            }
        });

        // 进度条拖动（仅用户主动操作时转发给播放器）
        playerView.seekBar.setOnSeekBarChangeListener(new PointSeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(PointSeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser && playerView.videoView.mWindowPlayer != null) {
                    playerView.videoView.mWindowPlayer.onProgressChanged(seekBar, progress, true);
                }
            }

            @Override
            public void onStartTrackingTouch(PointSeekBar seekBar) {
                isSeeking = true;
                if (playerView.videoView.mWindowPlayer != null) {
                    playerView.videoView.mWindowPlayer.onStartTrackingTouch(seekBar);
                }
            }

            @Override
            public void onStopTrackingTouch(PointSeekBar seekBar) {
                isSeeking = false;
                if (playerView.videoView.mWindowPlayer != null) {
                    playerView.videoView.mWindowPlayer.onStopTrackingTouch(seekBar);
                }
            }
        });
    }

    /**
     * Hides the base title bar, copies intent extras into fields, and restores float hand-off
     * state when reopened from the floating window.
     */
    @Override
    public void initView() {
        removeTopView();
        setTopVis(3, View.GONE);
        // 获取传递过来的参数
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            videoUrl = bundle.getString("videoUrl", "");
            videoTitle = bundle.getString("videoTitle", "");
            levelId = bundle.getString("levelId", "");
            likeState = bundle.getInt("isLiked", 0);
            likeCount = bundle.getInt("likeCount", 0);
            coverUrl = bundle.getString("videoCoverImg", "");
            recommendTaskId = bundle.getString("recommendTaskId", "");
            taskId = bundle.getString("taskId", recommendTaskId);
            videoId = bundle.getString("videoId", "");
            lastPlayPosition = bundle.getLong("playProgress", -1);
            videoLength = bundle.getLong("videoLength", 0);
            taskType = bundle.getInt("taskType", 0);
            sourceType = bundle.getInt("sourceAc", 0);
            isRelearn = bundle.getBoolean("isRelearn", false);
            // A saved position equal to the full length counts as finished and becomes 0, so no
            // seek or tip happens; e.g. 600 of 600 starts from the beginning.
            if (lastPlayPosition == videoLength) lastPlayPosition = 0;
            rightsId = bundle.getString("rightsId", "");
            rightsName = bundle.getString("rightsName", "");
            planId = bundle.getString("planId", "");
            planName = bundle.getString("planName", "");
            taskName = bundle.getString("taskName", "");

            // 从小窗返回
            if (bundle.getBoolean("fromFloatWindow", false)) {
                fromFloatWindow = true;
                loadFloatState();
                String current = bundle.getString("current", "");
                if (!TextUtils.isEmpty(current)) {
                    try {
                        lastPlayPosition = Long.parseLong(current);
                    } catch (NumberFormatException e) { /* 忽略 */ }
                }
                // intent未带current，从SharedPreferences兜底恢复
                if (lastPlayPosition <= 0) {
                    loadLearnRecord();
                }
            }
        }

        // 状态栏沉浸
        ImmersionBar.with(this)
                .keyboardEnable(key)
                .statusBarDarkFont(false, 0.2f)
                .init();
    }

    /**
     * Back in fullscreen returns to the window player instead of leaving the page.
     */
    @Override
    public void onBackPressed() {
        if (playerView != null && playerView.videoView != null
                && playerView.videoView.getPlayerMode() == SuperPlayerDef.PlayerMode.FULLSCREEN) {
            playerView.videoView.switchPlayMode(SuperPlayerDef.PlayerMode.WINDOW);
            return;
        }
        super.onBackPressed();
    }

    /**
     * Close button on the floating window: the pending delayed finish is removed both before and
     * after resetPlayer, so one posted while the player resets is also dropped; then the end
     * report is sent at most once and the page finishes.
     */
    @Override
    public void onClickFloatCloseBtn() {
        // 小窗关闭：重置播放器，上报结束
        cancelExitFloat();
        if (playerView != null && playerView.videoView != null) {
            playerView.videoView.resetPlayer();
        }
        cancelExitFloat();
        endSessionOnce();
        finish();
    }

    /**
     * Landscape hides system bars and sets window fullscreen; portrait shows them and clears the
     * flag.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_BAR)
                    .keyboardEnable(key)
                    .statusBarDarkFont(true, 0.2f)
                    .init();
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            ImmersionBar.with(this)
                    .hideBar(BarHide.FLAG_SHOW_BAR)
                    .keyboardEnable(key)
                    .statusBarDarkFont(true, 0.2f)
                    .init();
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        // 横竖屏切换后重新定位标记
        if (playerView != null && playerView.lastPlayTipTv != null
                && playerView.lastPlayTipTv.getVisibility() == View.VISIBLE) {
            playerView.lastPlayTipTv.post(new Runnable() {
                @Override
                public void run() {
                    positionLastPlayTip();
                }
            });
        }
    }

    /**
     * Cancels both handlers' pending work so neither fires after destruction; resetPlayer is
     * skipped in FLOAT mode so floating playback is not reset by this page closing.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        cancelHideControls();
        cancelExitFloat();
        if (playerView != null && playerView.videoView != null) {
            playerView.videoView.release();
            if (playerView.videoView.getPlayerMode() != SuperPlayerDef.PlayerMode.FLOAT) {
                playerView.videoView.resetPlayer();
            }
        }
    }

    /**
     * Saves progress every time the page is left, and pauses the player unless it is floating or
     * already ended.
     */
    @Override
    protected void onPause() {
        super.onPause();
        saveLearnRecord();
        if (playerView.videoView != null
                && playerView.videoView.getPlayerMode() != SuperPlayerDef.PlayerMode.FLOAT
                && playerView.videoView.getPlayerState() != SuperPlayerDef.PlayerState.END) {
            playerView.videoView.onPause();
        }
        // The speed popup is closed so it is not left showing over a paused page.
        if (speedPopup != null && speedPopup.isShowing()) {
            speedPopup.dismiss();
        }
    }

    /**
     * Returning from overlay settings is handled first and returns early, so the player is not
     * resumed on a page that is about to finish into float mode.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (awaitingOverlayPermission) {
            awaitingOverlayPermission = false;
            // Below Android M no runtime overlay permission exists, so that branch always proceeds
            // to exitToFloat.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(mInstance)) {
                ToastHelper.showTipToast("未获得悬浮窗权限，无法使用小窗口播放");
            } else {
                exitToFloat();
            }
            return;
        }
        // Only a PAUSE state is resumed; an ended or idle player stays as it is.
        if (playerView.videoView != null
                && playerView.videoView.getPlayerState() == SuperPlayerDef.PlayerState.PAUSE) {
            playerView.videoView.onResume();
        }
    }

    /**
     * Unless the page is handing playback to the floating window, finishing sends the
     * end-of-learning report, clears the saved record and, for task type 40, posts
     * ExclCustomPlanFormEvent.
     */
    @Override
    public void finish() {
        if (!isFloating) {
            reportLearnEnd();
            clearLearnRecord();
            if (taskType == 40) {
                EventBus.getDefault().post(new ExclCustomPlanFormEvent(true));
            }
        }
        super.finish();
    }

    /**
     * 取消小窗播放结束后的延迟收尾
     */
    private void cancelExitFloat() {
        // Drops any pending delayed session finish scheduled by playStop in float mode.
        mainHandler.removeCallbacks(exitFloatRunnable);
    }

    /**
     * 播放/暂停切换
     */
    private void togglePlayPause() {
        // Acts only when the underlying player exists; states other than PLAYING, PAUSE and END,
        // such as loading, are ignored.
        if (playerView == null || playerView.videoView == null
                || playerView.videoView.mSuperPlayer == null) {
            return;
        }

        SuperPlayerDef.PlayerState playerState = playerView.videoView.getPlayerState();
        if (playerState == SuperPlayerDef.PlayerState.PLAYING) {
            // 已播放→暂停
            playerView.videoView.mSuperPlayer.pause();
        } else if (playerState == SuperPlayerDef.PlayerState.PAUSE) {
            // 已暂停→继续播放
            playerView.videoView.mSuperPlayer.resume();
        } else if (playerState == SuperPlayerDef.PlayerState.END) {
            // 已停止→重新播放
            playerView.videoView.mSuperPlayer.reStart();
        }
    }


    /**
     * State 1 shows the checked icon and any other value the plain one; landscape icon is set only
     * if that view exists.
     */
    private void updateLikeIcon(int state) {
        if (playerView == null || playerView.likeIv == null) return;

        if (state == 1) {
            // 已点赞
            playerView.likeIv.setImageResource(R.mipmap.video_player_like_checked_ic);
            if (playerView.landLikeIv != null) {
                playerView.landLikeIv.setImageResource(R.mipmap.video_player_like_checked_ic);
            }
        } else {
            // 未点赞
            playerView.likeIv.setImageResource(R.mipmap.video_player_like_ic);
            if (playerView.landLikeIv != null) {
                playerView.landLikeIv.setImageResource(R.mipmap.video_player_like_ic);
            }
        }
    }

    /**
     * Called from playStart on a float return; the guard makes it run once, applying the saved
     * speed only if the index is in range.
     */
    private void applyFloatState() {
        if (speedRestored) return;
        speedRestored = true;
        // 保持原速继续播放（设置为之前保存的倍速）
        if (playerView != null && playerView.videoView != null
                && playerView.videoView.mSuperPlayer != null
                && speedIndex >= 0 && speedIndex < speedValues.length) {
            playerView.videoView.mSuperPlayer.setRate(speedValues[speedIndex]);
        }
        // 全屏状态下返回，延迟切换回全屏
        if (floatFullscreen && playerView != null && playerView.videoView != null) {
            floatFullscreen = false;
            playerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (playerView != null && playerView.videoView != null
                            && playerView.videoView.getPlayerMode() != SuperPlayerDef.PlayerMode.FULLSCREEN) {
                        playerView.videoView.switchPlayMode(SuperPlayerDef.PlayerMode.FULLSCREEN);
                    }
                }
            }, 600);
        }
    }

    /**
     * 显示控制栏（标题、底部进度条等）
     */
    private void showControls() {
        // Showing the bars always restarts the 5-second auto-hide timer.
        if (playerView == null) return;
        controlsVisible = true;
        if (playerView.landTopLayout != null) {
            playerView.landTopLayout.setVisibility(View.VISIBLE);
        }
        if (playerView.bottomControlLayout != null) {
            playerView.bottomControlLayout.setVisibility(View.VISIBLE);
        }
        scheduleHideControls();
    }

    /**
     * 隐藏控制栏
     */
    private void hideControls() {
        // The landscape top bar is always hidden, but the bottom bar only in fullscreen, so the
        // portrait controls never disappear.
        if (playerView == null) return;
        controlsVisible = false;
        if (playerView.landTopLayout != null) {
            playerView.landTopLayout.setVisibility(View.GONE);
        }
        // 仅全屏模式下隐藏底部控制栏
        if (playerView.videoView != null && playerView.bottomControlLayout != null
                && playerView.videoView.getPlayerMode() == SuperPlayerDef.PlayerMode.FULLSCREEN) {
            playerView.bottomControlLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 切换控制栏显隐
     */
    private void toggleControls() {
        // Shares the rapid-click guard with buttons, so a quick second tap is ignored instead of
        // toggling back.
        if (ActivityStack.isRapidClick()) return;
        if (controlsVisible) {
            hideControls();
        } else {
            showControls();
        }
    }

    /**
     * Input in seconds, minutes uncapped: 125 gives "02:05", 3725 gives "62:05", and a negative
     * value gives "00:00".
     */
    private String formatTime(long seconds) {
        if (seconds < 0) seconds = 0;
        long m = seconds / 60;
        long s = seconds % 60;
        return String.format(Locale.CHINA, "%02d:%02d", m, s);
    }

    /**
     * Adds hours only when needed: 125 gives "02:05", 3725 gives "01:02:05".
     */
    private String formatDuration(long totalSeconds) {
        long hours = totalSeconds / 3600;
        long minutes = (totalSeconds % 3600) / 60;
        long seconds = totalSeconds % 60;

        if (hours == 0) {
            return padTwoDigits(minutes) + ":" + padTwoDigits(seconds);
        } else {
            return padTwoDigits(hours) + ":" + padTwoDigits(minutes) + ":" + padTwoDigits(seconds);
        }
    }

    /**
     * Warns when music volume is under a tenth of its maximum; e.g. max 15: volume 1 (1×10 < 15)
     * warns, volume 2 (20) does not. Lookup failures are only logged.
     */
    private void checkVolume() {
        try {
            android.media.AudioManager am = (android.media.AudioManager) getSystemService(AUDIO_SERVICE);
            if (am == null) return;
            int max = am.getStreamMaxVolume(android.media.AudioManager.STREAM_MUSIC);
            if (max <= 0) return;
            int vol = am.getStreamVolume(android.media.AudioManager.STREAM_MUSIC);
            if (vol * 10 < max) {
                ToastHelper.showTipToast("当前媒体音量过小，请按音量+键调高音量");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears every key in the learning-record file, not just this video's.
     */
    private void clearLearnRecord() {
        SharedPreferences prefs = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        prefs.edit().clear().apply();
    }

    /**
     * Places the tip above the seek bar at the saved ratio, in playerView coordinates; e.g. bar 40
     * px from the left and 600 px wide, ratio 0.25 gives x 190, and a 100 px tip gives left 140.
     */
    private void positionLastPlayTip() {
        if (playerView == null || playerView.lastPlayTipTv == null
                || playerView.seekBar == null) return;
        if (videoLength <= 0 || lastPlayPosition <= 0) return;
        View tip = playerView.lastPlayTipTv;
        View bar = playerView.seekBar;
        int[] barLoc = new int[2]; int[] rootLoc = new int[2];
        bar.getLocationOnScreen(barLoc);
        playerView.getLocationOnScreen(rootLoc);
        float ratio = (float) lastPlayPosition / videoLength;
        float x = (barLoc[0] - rootLoc[0]) + bar.getWidth() * ratio;
        float left = x - tip.getWidth() / 2f;
        // 限制在父布局范围内
        if (left < 0) left = 0;
        float maxLeft = playerView.getWidth() - tip.getWidth();
        tip.setX(left > maxLeft ? maxLeft : left);
        float barTop = barLoc[1] - rootLoc[1];
        // Sits the tip's bottom above the bar's top with an extra gap taken from
        // TrackingCodes.dpInPixels.
        tip.setY(barTop - tip.getHeight() - TrackingCodes.dpInPixels.get(2));
    }

    /**
     * Reads the float hand-off; a saved index outside speedValues is ignored, leaving the default
     * 2, and clearing the file stops a later normal launch from inheriting it.
     */
    private void loadFloatState() {
        SharedPreferences prefs = getSharedPreferences(PREFS_FLOAT, MODE_PRIVATE);
        floatFullscreen = prefs.getBoolean("floatFullscreen", false);
        int saved = prefs.getInt("floatSpeedIndex", 2);
        if (saved >= 0 && saved < speedValues.length) speedIndex = saved;
        // 读完立即清理
        prefs.edit().clear().apply();
    }

    /**
     * Only a record whose videoId equals this page's is used; a saved progress of 0 is ignored,
     * and the saved length fills videoLength only when it is unknown.
     */
    private void loadLearnRecord() {
        if (TextUtils.isEmpty(videoId)) return;
        SharedPreferences prefs = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        String savedVideoId = prefs.getString("videoId", "");
        if (TextUtils.isEmpty(savedVideoId) || !savedVideoId.equals(videoId)) return;
        long savedProgress = prefs.getLong("playProgress", 0);
        if (savedProgress > 0) lastPlayPosition = savedProgress;
        if (videoLength <= 0) videoLength = prefs.getLong("videoLength", 0);
    }

    /**
     * The speedIndex parameter shadows the field; exitToFloat passes the field's current value.
     */
    private void saveFloatState(boolean fullscreen, int speedIndex) {
        SharedPreferences prefs = getSharedPreferences(PREFS_FLOAT, MODE_PRIVATE);
        prefs.edit()
                .putBoolean("floatFullscreen", fullscreen)
                .putInt("floatSpeedIndex", speedIndex)
                .apply();
    }

    /**
     * The stored length prefers the player-reported total, then the intent's videoLength, then 0;
     * progress is the current playProgress.
     */
    private void saveLearnRecord() {
        SharedPreferences prefs = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        prefs.edit()
                .putString("recommendTaskId", recommendTaskId)
                .putString("videoId", videoId)
                .putLong("videoLength", totalDuration > 0 ? totalDuration : (videoLength > 0 ? videoLength : 0))
                .putLong("playProgress", playProgress)
                .putBoolean("sessionStarted", true)
                .apply();
    }

    /**
     * 开始播放视频
     */
    private void playVideo() {
        // An empty URL leaves the cover visible and starts nothing, but the start-of-learning
        // report is still attempted.
        if (playerView == null || playerView.videoView == null) return;

        // 设置视频源并播放
        if (!TextUtils.isEmpty(videoUrl)) {
            playerView.videoView.play(videoUrl, "");
            // 隐藏封面
            if (playerView.imagePause != null) {
                playerView.imagePause.setVisibility(View.GONE);
            }
        }

        // 上报开始学习任务
        startLearnTask();
    }

    /**
     * "去开启" sets awaitingOverlayPermission before opening this package's overlay settings, so
     * onResume knows to check the result; "取消" only dismisses.
     */
    private void showOverlayPermissionDialog() {
        new AlertDialog.Builder(mInstance)
                .setTitle("需要悬浮窗权限")
                .setMessage("请开启悬浮窗权限，以便使用小窗口播放功能。")
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton("去开启", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        awaitingOverlayPermission = true;
                        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
                        intent.setData(Uri.parse("package:" + getPackageName()));
                        startActivity(intent);
                    }
                })
                .show();
    }

    /**
     * 倍速选择弹窗
     */
    private void showSpeedPopup(final View anchor) {
        // A tap while the popup shows just closes it. The popup is sized from 7 rows of 44 dp by
        // 80 dp plus 16 dp padding each way; at 2 px per dp that is 192 × 648 px.
        if (speedPopup != null && speedPopup.isShowing()) {
            speedPopup.dismiss();
            return;
        }
        View contentView = LayoutInflater.from(mInstance).inflate(R.layout.popup_speed_select, null);
        ListView listView = (ListView) contentView.findViewById(R.id.speed_list_view);
        final SpeedAdapter adapter = new SpeedAdapter(speedIndex);
        listView.setAdapter(adapter);
        int itemHeight = ScreenUtils2.dp2px(mInstance, 44.0f);
        int listWidth = ScreenUtils2.dp2px(mInstance, 80.0f);
        int listHeight = itemHeight * speedLabels.length;
        listView.setLayoutParams(new LinearLayout.LayoutParams(listWidth, listHeight));
        int padding = ScreenUtils2.dp2px(mInstance, 8.0f) * 2;
        final int popupHeight = listHeight + padding;
        speedPopup = new PopupWindow(contentView, listWidth + padding, popupHeight, true);
        speedPopup.setBackgroundDrawable(null);
        speedPopup.setOutsideTouchable(true);
        speedPopup.setFocusable(true);
        // Picking a row stores the index, applies the rate if the player exists, highlights the
        // row and closes the popup.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                speedIndex = position;
                float rate = speedValues[position];
                if (playerView != null && playerView.videoView != null
                        && playerView.videoView.mSuperPlayer != null) {
                    playerView.videoView.mSuperPlayer.setRate(rate);
                }
                adapter.setSelected(position);
                if (speedPopup != null) {
                    speedPopup.dismiss();
                }
            }
        });
        // 显示在进度条上方、按钮对应位置
        playerView.post(new Runnable() {
            @Override
            public void run() {
                if (speedPopup != null && !speedPopup.isShowing() && anchor != null) {
                    int[] anchorLoc = new int[2];
                    int[] barLoc = new int[2];
                    anchor.getLocationOnScreen(anchorLoc);
                    playerView.seekBar.getLocationOnScreen(barLoc);
                    int margin = ScreenUtils2.dp2px(mInstance, 8.0f);
                    int y = barLoc[1] - margin - popupHeight;
                    speedPopup.showAtLocation(playerView, Gravity.NO_GRAVITY, anchorLoc[0], y < 0 ? 0 : y);
                }
            }
        });
    }

    /**
     * This callback and the others left empty below are not used by this page.
     */
    @Override
    public void onAudioPlayer() {
    }

    @Override
    public void onClickSmallReturnBtn() {
    }

    @Override
    public void onError() {
    }

    @Override
    public void onFixedTime() {
    }

    @Override
    public void onProjectionScreen() {
    }

    @Override
    public void onReport() {
    }

    @Override
    public void onShare() {
    }

    @Override
    public void onSpeed() {
    }

    @Override
    public void onStartFloatWindowPlay() {
    }

    /**
     * Entering fullscreen hides the portrait-only controls, shows the landscape speed button, lets
     * the bottom bar wrap its content, and shows the bars with auto-hide running.
     */
    @Override
    public void onStartFullScreenPlay() {
        if (null == playerView) {
            return;
        }
        if (playerView.topBarLayout != null) {
            playerView.topBarLayout.setVisibility(View.GONE);
        }
        if (playerView.fullscreenIv != null) {
            playerView.fullscreenIv.setVisibility(View.GONE);
        }
        if (playerView.likeLayout != null) {
            playerView.likeLayout.setVisibility(View.GONE);
        }
        if (playerView.speedTv != null) {
            playerView.speedTv.setVisibility(View.GONE);
        }
        if (playerView.floatIv != null) {
            playerView.floatIv.setVisibility(View.GONE);
        }
        if (playerView.controlsRow != null) {
            playerView.controlsRow.setVisibility(View.GONE);
        }
        // 进入横屏隐藏底部播放按钮
        if (playerView.playPauseIv != null) {
            playerView.playPauseIv.setVisibility(View.GONE);
        }
        // 横屏底部控制栏显示横屏专属按钮
        if (playerView.landSpeedTv != null) {
            playerView.landSpeedTv.setVisibility(View.VISIBLE);
        }
        if (playerView.bottomControlLayout != null) {
            playerView.bottomControlLayout.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        showControls();
    }

    /**
     * Leaving fullscreen restores the portrait controls and hides landscape-only parts; the bottom
     * bar returns to a fixed height from TrackingCodes.dpInPixels, and the hide timer is cancelled
     * so it stays visible.
     */
    @Override
    public void onStopFullScreenPlay() {
        if (null == playerView) {
            return;
        }
        // 恢复原有布局
        if (playerView.topBarLayout != null) {
            playerView.topBarLayout.setVisibility(View.VISIBLE);
        }
        if (playerView.fullscreenIv != null) {
            playerView.fullscreenIv.setVisibility(View.VISIBLE);
        }
        if (playerView.likeLayout != null) {
            playerView.likeLayout.setVisibility(View.VISIBLE);
        }
        if (playerView.speedTv != null) {
            playerView.speedTv.setVisibility(View.VISIBLE);
        }
        if (playerView.floatIv != null) {
            playerView.floatIv.setVisibility(View.VISIBLE);
        }
        if (playerView.controlsRow != null) {
            playerView.controlsRow.setVisibility(View.VISIBLE);
        }
        // 竖屏隐藏播放按钮
        if (playerView.playPauseIv != null) {
            playerView.playPauseIv.setVisibility(View.GONE);
        }
        // 竖屏隐藏横屏专属按钮
        if (playerView.landSpeedTv != null) {
            playerView.landSpeedTv.setVisibility(View.GONE);
        }
        // 竖屏隐藏横屏顶部栏
        if (playerView.landTopLayout != null) {
            playerView.landTopLayout.setVisibility(View.GONE);
        }
        // 竖屏显示底部控制栏，恢复原高度
        if (playerView.bottomControlLayout != null) {
            playerView.bottomControlLayout.setVisibility(View.VISIBLE);
            playerView.bottomControlLayout.getLayoutParams().height = TrackingCodes.dpInPixels.get(84);
        }
        cancelHideControls();
    }

    @Override
    public void refresh() {
    }

    @Override
    public void onsuspeComment() {
    }

    @Override
    public void onsuspension() {
    }

    /**
     * 点赞/取消点赞
     */
    private void toggleLike() {

        LoadingUtils.showLoading(mInstance);

        HashMap<String, Object> params = new HashMap<>();
        params.put("addOrCancel", likeState);
        String bizId = levelId;
        String bizType = "24";
        // By default the like targets levelId with bizType "24"; sourceType 1 targets videoId with
        // bizType "25".
        if (sourceType == 1) {
            bizId = videoId;
            bizType = "25";
        }
        params.put("bizId", bizId);
        params.put("bizType", bizType);
        if (presenter == null) {
            presenter = new VideoDetailPlayerPresenter(mInstance);
        }
        presenter.thumbUpOrCancel(params, new IVideoDetailLikesView() {
            @Override
            public void videoLikesData(VideoDetailLikesBean result) {
                LoadingUtils.dismissLoading();
                if (playerView == null) return;
                // Any exception while reading the response, such as missing data, is only logged;
                // the loading dialog is already dismissed by then.
                try {
                    if (result.getCode() == 0) {
                        // 更新点赞状态
                        likeState = likeState == 1 ? 0 : 1;
                        // The count comes from the server, not a local ±1, so it matches likes
                        // made elsewhere.
                        likeCount = result.getData().getAgreeNum();
                        if (playerView.likeCountTv != null) {
                            playerView.likeCountTv.setText(String.valueOf(likeCount));
                        }
                        if (playerView.landLikeCountTv != null) {
                            playerView.landLikeCountTv.setText(String.valueOf(likeCount));
                        }
                        updateLikeIcon(likeState);
                        // 通知事件
                        EventBus.getDefault().post(new LevelLikeEvent(levelId, likeState, likeCount));

                        // Tracking is sent only for a new like, not an unlike.
                        if (likeState == 1) {
                            Map<String, String> map = new HashMap<>();
                            map.put("rightsId", rightsId);
                            map.put("rightsName", rightsName);
                            map.put("planId", planId);
                            map.put("planName", planName);
                            map.put("levelId", levelId != null ? levelId : "");
                            map.put("levelName", videoTitle != null ? videoTitle : "");
                            map.put("taskName", taskName);
                            map.put("taskId", taskId != null ? taskId : "");
                            map.put("taskStatus", "1");
                            map.put("videoUrl", videoUrl != null ? videoUrl : "");
                            // sourceType 1 maps to "2" and any other value to "1".
                            map.put("enterSourceType", String.valueOf(sourceType == 1 ? 2 : 1));
                            EventTracker.trackEvent("app_Customized_ShortVideoLikeSuccess", map);
                        }
                    } else {
                        // Non-zero codes show the server message and leave state and count
                        // unchanged.
                        ToastHelper.showTipToast(result.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void videoLikesDataErr(int err, String msg) {
                LoadingUtils.dismissLoading();
                ToastHelper.showTipToast(msg);
            }
        });
    }

    /**
     * 获取累计赞
     */
    private void loadLikeState() {
        // sourceType 0 queries by levelId and any other value by taskId; a failed request keeps
        // the values from the intent.
        HashMap<String, Object> params = new HashMap<>();

        if (sourceType == 0) {
            params.put("levelId", levelId);
        } else {
            params.put("taskId", taskId);
        }

        // 获取点赞信息
        presenter.getMediaAgreeInfo(params, new IGetMediaAgreeInfoView() {
            @Override
            public void onSuccess(MediaAgreeInfoBean result) {
                if (result.getCode() == 0 && result.getData() != null) {
                    if (playerView == null) return;
                    // 更新点赞状态
                    likeState = result.getData().getIsAgree();
                    likeCount = result.getData().getAgreeNum();

                    if (playerView.likeCountTv != null) {
                        playerView.likeCountTv.setText(String.valueOf(likeCount));
                    }
                    if (playerView.landLikeCountTv != null) {
                        playerView.landLikeCountTv.setText(String.valueOf(likeCount));
                    }

                    updateLikeIcon(likeState);
                }
            }

            @Override
            public void onError(int errCode, String errMsg) {
            }
        });
    }

    /**
     * Pads single digits only: 5 gives "05", 12 gives "12", 125 stays "125".
     */
    private String padTwoDigits(long num) {
        return (num < 10 ? "0" : "") + num;
    }

    /**
     * Removing first ensures only one hide is pending, so each call restarts the full 5 s.
     */
    private void scheduleHideControls() {
        hideHandler.removeCallbacks(hideControlsRunnable);
        hideHandler.postDelayed(hideControlsRunnable, 5000);
    }

    private void cancelHideControls() {
        hideHandler.removeCallbacks(hideControlsRunnable);
    }

    /**
     * isFloating is set before finish so the end report and record clearing are skipped;
     * fullscreen state and speed index are saved first so the reopened page can restore them.
     */
    private void exitToFloat() {
        isFloating = true;
        if (playerView != null && playerView.videoView != null) {
            saveFloatState(
                    playerView.videoView.getPlayerMode() == SuperPlayerDef.PlayerMode.FULLSCREEN,
                    speedIndex);
            // 切到小窗模式
            playerView.videoView.switchPlayMode(SuperPlayerDef.PlayerMode.FLOAT);
        }
        // 关闭页面，播放转入小窗
        finish();
    }

    /**
     * On Android M and above, overlay permission is required; without it the settings dialog is
     * shown instead.
     */
    private void requestFloatWindow() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Settings.canDrawOverlays(mInstance)) {
                exitToFloat();
            } else {
                showOverlayPermissionDialog();
            }
        } else {
            exitToFloat();
        }
    }

    /**
     * 开始播放回调
     */
    @Override
    public void playStart() {
        // 开始播放：保持屏幕常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // 取消小窗播放结束后的延迟收尾
        cancelExitFloat();
        if (playerView == null) return;
        if (playerView.ivPause != null) {
            playerView.ivPause.setVisibility(View.GONE);
        }
        // 更新播放按钮图标为暂停状态
        if (playerView.playPauseIv != null) {
            playerView.playPauseIv.setImageResource(R.drawable.superplayer_ic_vod_pause_normal);
        }
        if (playerView.playPauseBtnIv != null) {
            playerView.playPauseBtnIv.setImageResource(R.mipmap.video_player_pause_icon);
        }
        // seek 到上次播放位置（仅首次生效）
        if (!seekRestored && lastPlayPosition > 0
                && playerView != null && playerView.videoView != null
                && playerView.videoView.mSuperPlayer != null) {
            seekRestored = true;
            playerView.videoView.mSuperPlayer.seek((int) lastPlayPosition);
        }
        // 小窗恢复：应用倍速与全屏状态
        if (fromFloatWindow) applyFloatState();
    }

    @Override
    public void reStart() {
    }

    /**
     * 暂停播放回调
     */
    @Override
    public void pauseVideo() {
        if (playerView == null) return;
        if (playerView.ivPause != null) {
            playerView.ivPause.setVisibility(View.VISIBLE);
        }
        // 更新播放按钮图标为播放状态
        if (playerView.playPauseIv != null) {
            playerView.playPauseIv.setImageResource(R.drawable.superplayer_ic_vod_play_normal);
        }
        if (playerView.playPauseBtnIv != null) {
            playerView.playPauseBtnIv.setImageResource(R.mipmap.video_player_play_icon);
        }
    }

    /**
     * 播放结束回调
     */
    @Override
    public void playStop() {
        // 播放结束：取消屏幕常亮
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        if (playerView == null) return;
        if (playerView.ivPause != null) {
            playerView.ivPause.setVisibility(View.VISIBLE);
        }
        // 更新播放按钮图标为播放状态
        if (playerView.playPauseIv != null) {
            playerView.playPauseIv.setImageResource(R.drawable.superplayer_ic_vod_play_normal);
        }
        if (playerView.playPauseBtnIv != null) {
            playerView.playPauseBtnIv.setImageResource(R.mipmap.video_player_play_icon);
        }
        if (!learnReported) {
            learnReported = true;
            reportLearnEnd();
        }
        if (isFloating) {
            cancelExitFloat();
            mainHandler.postDelayed(exitFloatRunnable, 1500);
        } else {
            finishLearnSession();
        }
    }

    /**
     * 上报一次学习结束并收尾
     */
    private void endSessionOnce() {
        if (!learnReported) {
            learnReported = true;
            reportLearnEnd();
        }
        finishLearnSession();
    }

    // ==================== 学习任务上报 ====================

    private void reportLearnEnd() {
        if (TextUtils.isEmpty(recommendTaskId) && TextUtils.isEmpty(videoId)) return;
        if (presenter == null) {
            presenter = new VideoDetailPlayerPresenter(mInstance);
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("recommendTaskId", recommendTaskId);
        params.put("videoId", videoId);
        long totalLength = totalDuration > 0 ? totalDuration : (videoLength > 0 ? videoLength : 0);
        params.put("videoLength", totalLength);
        params.put("playProgress", playProgress);
        presenter.endTaskVideoLearn(params);
    }

    /**
     * Runs once per instance: clears the saved record and, for task type 40, posts
     * ExclCustomPlanFormEvent.
     */
    private void finishLearnSession() {
        if (finishReported) return;
        finishReported = true;
        clearLearnRecord();
        if (taskType == 40)
            EventBus.getDefault().post(new ExclCustomPlanFormEvent(true));
    }

    /**
     * 上报开始学习任务
     */
    private void startLearnTask() {
        if (TextUtils.isEmpty(recommendTaskId) && TextUtils.isEmpty(videoId)) return;
        if (presenter == null) {
            presenter = new VideoDetailPlayerPresenter(mInstance);
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("recommendTaskId", recommendTaskId);
        params.put("videoId", videoId);
        long totalLength = videoLength > 0 ? videoLength : (totalDuration > 0 ? totalDuration : 0);
        params.put("videoLength", totalLength);
        // playProgress：上次播放位置
        params.put("playProgress", lastPlayPosition > 0 ? lastPlayPosition : 0);
        // Both results are ignored; playback goes on whether or not the start report succeeds.
        presenter.startTaskVideoLearn(params, new HttpStringCallBack() {
            @Override
            public void onSuccess(String str) {
            }

            @Override
            public void onFailure(int err, String msg) {
            }
        });
        // Writes a record right away, using playProgress as it stands, which is 0 until the first
        // progress callback.
        saveLearnRecord();
    }

    /**
     * 倍速列表适配器
     */
    private class SpeedAdapter extends BaseAdapter {
        private int selectedIndex;

        SpeedAdapter(int selectedIndex) {
            this.selectedIndex = selectedIndex;
        }

        /**
         * Changes the highlighted row and redraws the list; the popup is dismissed right after in
         * the click handler.
         */
        void setSelected(int index) {
            selectedIndex = index;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return speedLabels.length;
        }

        @Override
        public Object getItem(int position) {
            return speedLabels[position];
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView textView;
            if (convertView == null) {
                convertView = LayoutInflater.from(mInstance)
                        .inflate(R.layout.item_speed_select, parent, false);
                textView = (TextView) convertView.findViewById(R.id.speed_item_tv);
                convertView.setTag(textView);
            } else {
                textView = (TextView) convertView.getTag();
            }
            textView.setText(speedLabels[position]);
            if (position == selectedIndex) {
                textView.setTextColor(ContextCompat.getColor(mInstance, R.color.color_f92c1b));
            } else {
                textView.setTextColor(ContextCompat.getColor(mInstance, R.color.white));
            }
            return convertView;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }
    }

}
