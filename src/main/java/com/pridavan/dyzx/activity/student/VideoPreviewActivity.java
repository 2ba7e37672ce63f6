/*
 * Plays one video from the "videoUrl" extra in a player view on a black status bar, with the top
 * bar items and the gesture progress bar hidden. The back image closes the page. The player is
 * paused and resumed with the activity, released on destroy, and reset only when it is not in
 * floating mode.
 */
package com.pridavan.dyzx.activity.student;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.tencent.liteav.demo.superplayer.SuperPlayerDef;
import com.tencent.liteav.demo.superplayer.ui.player.WindowPlayer;
import com.tencent.liteav.demo.superplayer.ui.view.VideoProgressLayout;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.view.student.question.VideoPreviewView;

import www.yishanxiang.R;

/**
 * Describe: 视频预览界面
 */
@Route(path = "/activity/videopreview")
public class VideoPreviewActivity extends BaseActivity {

    private VideoPreviewView previewView;
    /**
     * Stays null if the extras are missing, and then nothing plays.
     */
    private String videoUrl = null;

    private void mIntent() {
        Intent intent = getIntent();
        if (intent == null) return;
        Bundle bundle = intent.getExtras();
        if (bundle == null) return;
        videoUrl = bundle.getString("videoUrl");
    }

    @Override
    public View getLayoutView() {
        previewView = new VideoPreviewView(mInstance);
        return previewView;
    }

    @Override
    public void initData() {
        mIntent();
        previewView.videoView.setVideoDetail(true);

        // A null or empty URL leaves the player idle instead of calling play.
        if (!TextUtils.isEmpty(videoUrl)) {
            previewView.videoView.play(videoUrl, "");
        }
    }

    @Override
    public void initListeners() {
        previewView.backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void refresh() {

    }

    @Override
    public void initView() {
        baseView.statuView.setBackgroundColor(ContextCompat.getColor(mInstance, R.color.black));
        // Light status bar icons suit the black bar; key is inherited from BaseActivity.
        ImmersionBar.with(this).keyboardEnable(key).statusBarDarkFont(false, 0.2f).init();

        setTopVis(2, View.GONE);
        setTopVis(1, View.GONE);
        WindowPlayer windowPlayer = previewView.videoView.mWindowPlayer;
        // Each step is null-checked because the window player and its progress layout may be
        // absent.
        if (windowPlayer != null) {
            VideoProgressLayout progressLayout = windowPlayer.mGestureVideoProgressLayout;
            if (progressLayout != null) {
                progressLayout.setProgressVisibility(false);//隐藏进度条
            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (previewView != null) {
            if (previewView.videoView != null) {
                // release always runs; the reset below is skipped in FLOAT mode.
                previewView.videoView.release();
                if (previewView.videoView.getPlayerMode() != SuperPlayerDef.PlayerMode.FLOAT) {
                    previewView.videoView.resetPlayer();
                }
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses only an in-page player that has not reached END; a floating player keeps playing.
        if (previewView.videoView != null && previewView.videoView.getPlayerMode() != SuperPlayerDef.PlayerMode.FLOAT
                && previewView.videoView.getPlayerState() != SuperPlayerDef.PlayerState.END) {
            previewView.videoView.onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resumes only from PAUSE, so a player that ended or never started is left as it is.
        if (previewView.videoView != null && previewView.videoView.getPlayerState() == SuperPlayerDef.PlayerState.PAUSE) {
            previewView.videoView.onResume();
        }
    }

}
