/*
 * Handles taps on a row's pause button in the proposal list. It first pauses the host activity's
 * own player if that player is playing, then pauses the adapter's other rows, then starts, pauses
 * or resumes this row according to its state. After a full-screen tap on an ended video it also
 * schedules a ProposalResumeRunnable, which pauses the other rows again after 500 ms. Each tap
 * posts an EvaluationProposalEvent.
 */
package com.pridavan.dyzx.adapter.student.myevalua;

import android.os.Handler;
import android.view.View;

import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.tencent.liteav.demo.superplayer.SuperPlayerDef;
import com.tencent.liteav.demo.superplayer.SuperPlayerView;
import com.pridavan.dyzx.activity.student.MyEvaluationProposalActivity;
import com.pridavan.dyzx.bean.student.EvaluateListResultAdviceBean;
import com.pridavan.dyzx.event.student.EvaluationProposalEvent;

import org.greenrobot.eventbus.EventBus;

class ProposalPlayClickListener implements View.OnClickListener {
    /**
     * These fields are fixed when bindVideo creates the listener, so position is the row position
     * at that bind.
     */
    final MyEvaluationProposalAdapter adapter;
    final int position;
    final SuperPlayerView playerView;
    final EvaluateListResultAdviceBean.DataBean.DetailListBean bean;

    ProposalPlayClickListener(MyEvaluationProposalAdapter adapter, int position, SuperPlayerView playerView, EvaluateListResultAdviceBean.DataBean.DetailListBean bean) {
        this.adapter = adapter;
        this.position = position;
        this.playerView = playerView;
        this.bean = bean;
    }

    @Override
    public void onClick(View view) {
        ViewClickInjector.viewOnClick(this, view);
        // This only applies when the adapter's context is MyEvaluationProposalActivity with a
        // player view. If that player is playing, it is paused and marked END.
        if (adapter.getContext() instanceof MyEvaluationProposalActivity && ((MyEvaluationProposalActivity) adapter.getContext()).getSuperPlayerView() != null &&
                ((MyEvaluationProposalActivity) adapter.getContext()).getSuperPlayerView().mWindowPlayer.mCurrentPlayState == SuperPlayerDef.PlayerState.PLAYING) {
            ((MyEvaluationProposalActivity) adapter.getContext()).getSuperPlayerView().onPause();
            ((MyEvaluationProposalActivity) adapter.getContext()).getSuperPlayerView().mWindowPlayer.mCurrentPlayState = SuperPlayerDef.PlayerState.END;
        }

        if (adapter.getContext() instanceof MyEvaluationProposalActivity && ((MyEvaluationProposalActivity) adapter.getContext()).getSuperPlayerView() != null &&
                ((MyEvaluationProposalActivity) adapter.getContext()).getSuperPlayerView().mWindowPlayer.mCurrentPlayState == SuperPlayerDef.PlayerState.PLAYING) {
            ((MyEvaluationProposalActivity) adapter.getContext()).getSuperPlayerView().onPause();
            ((MyEvaluationProposalActivity) adapter.getContext()).getSuperPlayerView().mWindowPlayer.mCurrentPlayState = SuperPlayerDef.PlayerState.END;
        }
        adapter.pauseOthers(position);
        //底部视图点击播放或者暂停
        if (playerView.mWindowPlayer.mCurrentPlayState == SuperPlayerDef.PlayerState.END) {
            playerView.play(bean.getRecommendVideoUrl(), bean.getRecommendVideoName());
        } else if (playerView.mWindowPlayer.mCurrentPlayState == SuperPlayerDef.PlayerState.PLAYING) {
            playerView.mWindowPlayer.mControllerCallback.onPause();
        } else if (playerView.mWindowPlayer.mCurrentPlayState == SuperPlayerDef.PlayerState.PAUSE) {
            playerView.mWindowPlayer.mControllerCallback.onResume();
        }
        if (adapter.resumeAfterFullScreen) {
            // Handler() binds to the current thread's looper, which for a click is the UI thread.
            // The runnable repeats pauseOthers after 500 ms.
            new Handler().postDelayed(new ProposalResumeRunnable(this), 500);
            adapter.resumeAfterFullScreen = false;
        }
        EventBus.getDefault().post(new EvaluationProposalEvent(true, 1));

    }
}
