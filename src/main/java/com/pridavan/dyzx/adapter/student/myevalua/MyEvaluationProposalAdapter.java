/*
 * Binds advice rows, each with a numbered title, an analysis text and, when the row has a video
 * URL, an embedded player. While loading is set, rows get Broccoli placeholders, and the first
 * later bind removes them all and fills rows through bindItem. Every bound player is kept in
 * players and tagged with its row position. pauseOthers uses those tags to pause the other rows
 * whenever a row starts playing or its pause or full-screen button is tapped. The full-screen
 * button also posts the video's URL, time and progress on EventBus.
 */
package com.pridavan.dyzx.adapter.student.myevalua;

import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.tencent.liteav.demo.superplayer.SuperPlayerDef;
import com.tencent.liteav.demo.superplayer.SuperPlayerView;
import com.tencent.liteav.demo.superplayer.ui.player.WindowPlayer;
import com.pridavan.dyzx.bean.student.EvaluateListResultAdviceBean;
import com.pridavan.dyzx.event.student.VideoFullScreenEvent;
import com.pridavan.dyzx.interfaces.IEvaluaProposalClickListener;
import com.pridavan.dyzx.utils.DateUtils2;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.view.RoundRelativeLayout;
import com.pridavan.dyzx.view.student.myevalua.MyEvaluationProposalItemView;

import java.util.ArrayList;
import java.util.List;

import me.samlss.broccoli.Broccoli;

import org.greenrobot.eventbus.EventBus;

import www.yishanxiang.R;

public class MyEvaluationProposalAdapter extends BaseQuickAdapter<EvaluateListResultAdviceBean.DataBean.DetailListBean, BaseViewHolder> {

    private boolean loading = false;
    private List<Broccoli> placeholders = new ArrayList<>();
    private MyEvaluationProposalItemView proposalItemView;

    public MyEvaluationProposalAdapter(IEvaluaProposalClickListener clickListener) {
        // Layout id 0 is passed because createBaseViewHolder supplies a row view built in code.
        super(0);
    }

    /**
     * Set by the full-screen button when its video is ended. ProposalPlayClickListener reads it,
     * schedules a delayed pauseOthers and resets it to false.
     */
    boolean resumeAfterFullScreen = false;
    /**
     * Each row's player view is added once and tagged with the row position it is bound to.
     * pauseOthers compares that tag with row positions.
     */
    List<SuperPlayerView> players = new ArrayList<>();

    private void bindVideo(SuperPlayerView playerView, EvaluateListResultAdviceBean.DataBean.DetailListBean bean, int position) {
        GlideImageUtils.getInstance().loadCenterCropWithError(getContext(), bean.getRecommendVideoCoverImg(),
                playerView.mWindowPlayer.videoCover, R.color.color_f5f5f5);
        // Forcing END makes the next pause-button tap call play with this bean's URL, instead of
        // resuming whatever a recycled row left in the player.
        playerView.mWindowPlayer.mCurrentPlayState = SuperPlayerDef.PlayerState.END;

        playerView.mWindowPlayer.setiVideoCustomListenerCallBack(new WindowPlayer.IVideoCustomListenerCallBack() {
            @Override
            public void onUpdatePlayState(SuperPlayerDef.PlayerState playerState) {
                // This also catches playback that was started outside the pause button.
                if (playerState == SuperPlayerDef.PlayerState.PLAYING) {

                    pauseOthers(position);
                }
            }

            @Override
            public void onTouchViewToggles() {

            }

            @Override
            public void onSingleTapConfirmed(MotionEvent motionEvent) {

            }
        });


        playerView.mWindowPlayer.mIvPause.setOnClickListener(new ProposalPlayClickListener(this, position, playerView, bean));
        playerView.mWindowPlayer.mIvFullScreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ViewClickInjector.viewOnClick(this, view);
                // performClick runs ProposalPlayClickListener at once. The flag is consumed there,
                // and the video is started, paused or resumed before its time and progress are
                // read below.
                if (playerView.mWindowPlayer.mCurrentPlayState == SuperPlayerDef.PlayerState.END) {
                    resumeAfterFullScreen = true;
                }
                playerView.mWindowPlayer.mIvPause.performClick();
                if (!resumeAfterFullScreen) {
                    pauseOthers(position);
                }


                // The displayed time text is converted by DateUtils2.toSeconds and sent together
                // with the raw seek bar progress.
                String currentTime = playerView.mWindowPlayer.mTvCurrent.getText().toString();
                int progress = playerView.mWindowPlayer.mSeekBarProgress.getProgress();
                EventBus.getDefault().post(new VideoFullScreenEvent(
                        bean.getRecommendVideoUrl(), DateUtils2.toSeconds(currentTime), progress,
                        1, bean.getRecommendVideoName()
                ));

            }
        });
    }

    /**
     * Pauses each registered player whose tag differs from index and whose state is PLAYING, then
     * marks it END so its next tap restarts through play. Tags are boxed Integers, so equals
     * compares values. For example, with players tagged 0, 1 and 2 and index 1, a playing row 0 or
     * row 2 is paused and row 1 is left alone.
     */
    final void pauseOthers(int index) {
        for (int i = 0; i < players.size(); i++) {
            if (!Integer.valueOf(index).equals(players.get(i).getTag(R.id.evaluation_proposal_detail_video_plv))) {
                if (players.get(i).mWindowPlayer.mCurrentPlayState == SuperPlayerDef.PlayerState.PLAYING) {

                    players.get(i).onPause();
                    players.get(i).mWindowPlayer.mCurrentPlayState = SuperPlayerDef.PlayerState.END;
                }
            }
        }
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int viewType) {
        // Each new holder overwrites proposalItemView, so the field only holds the most recently
        // created row view.
        proposalItemView = new MyEvaluationProposalItemView(getContext());
        return super.createBaseViewHolder(proposalItemView);
    }

    @Override
    protected void convert(BaseViewHolder helper, EvaluateListResultAdviceBean.DataBean.DetailListBean item) {
        if (item == null) {
            return;
        }


        MyEvaluationProposalItemView itemView = (MyEvaluationProposalItemView) helper.itemView;
        RoundRelativeLayout videoLayout = helper.getView(R.id.evaluation_proposal_detail_video_rlay);

        // bindItem shows this video area again later, but only for rows that have a video URL.
        if (loading) {
            videoLayout.setVisibility(View.GONE);
            Broccoli broccoli = new Broccoli();
            broccoli.addPlaceholders(itemView,
                    R.id.evaluation_proposal_issue_title_tv,
                    R.id.evaluation_proposal_issue_detail_tv);
            broccoli.show();
            placeholders.add(broccoli);
            return;
        } else {
            // Every normal bind strips the placeholders from all rows, so the first bind after
            // loading ends clears the whole list.
            if (placeholders != null) {
                for (Broccoli broccoli : placeholders) {
                    broccoli.removeAllPlaceholders();
                }
                placeholders.clear();
            }
            bindItem(helper, item);
        }
    }

    /**
     * Returns the first player in registration order whose state is PLAYING, or null if none is
     * playing.
     */
    public SuperPlayerView getPlayingPlayer() {
        for (SuperPlayerView player : players) {
            if (player.mWindowPlayer.mCurrentPlayState == SuperPlayerDef.PlayerState.PLAYING) {
                return player;
            }
        }
        return null;
    }


    public void bindItem(BaseViewHolder helper, EvaluateListResultAdviceBean.DataBean.DetailListBean item) {

        if (item == null) {
            return;
        }

        // Position 0 gives a title such as '1.' followed by the evaluation title.
        int position = helper.getLayoutPosition();
        TextView evaluationProposalIssueTitleTv = helper.getView(R.id.evaluation_proposal_issue_title_tv);
        TextView evaluationProposalIssueDetailTv = helper.getView(R.id.evaluation_proposal_issue_detail_tv);
        RelativeLayout videoLayout = helper.getView(R.id.evaluation_proposal_detail_video_rlay);
        SuperPlayerView playerView = helper.getView(R.id.evaluation_proposal_detail_video_plv);
        // Recycled views are kept once and retagged with the row they now show.
        playerView.setTag(R.id.evaluation_proposal_detail_video_plv, position);
        if (!players.contains(playerView)) {
            players.add(playerView);
        }
        evaluationProposalIssueTitleTv.setText(((position + 1) + "." + item.getEvaluateTitle()));
        evaluationProposalIssueDetailTv.setText(item.getOptionAnalysis());

        // TextUtils.isEmpty is true for null as well as for an empty URL, so in both cases the
        // video area is hidden and bindVideo is skipped.
        if (TextUtils.isEmpty(item.getRecommendVideoUrl())) {
            videoLayout.setVisibility(View.GONE);
        } else {
            videoLayout.setVisibility(View.VISIBLE);
            bindVideo(playerView, item, position);
        }


    }


    /**
     * The flag is read only in convert, so the change affects rows when they are next bound.
     */
    public void setLoading(boolean loading) {
        this.loading = loading;
    }
}
