/*
 * Binds question rows into MineQuestionHelpItemView views built in code, and draws placeholder
 * blocks when the item is null. A row whose reply has a play URL gets an inline player. The
 * adapter tracks one current player through playingVideoView and playingPosition, so starting a
 * video in one row pauses the one playing in another. The full-screen button pauses the inline
 * player and posts a VideoFullScreenEvent on the default EventBus, leaving full-screen playback to
 * its subscriber. Like, delete and share taps go to the AdapterClickListener as codes 0, 1 and 2,
 * and a row that leaves the window while its player is active has that player stopped and reset.
 */
package com.pridavan.dyzx.adapter.student.question;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tencent.liteav.demo.superplayer.SuperPlayerDef;
import com.tencent.liteav.demo.superplayer.SuperPlayerView;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.bean.student.wisdom.ExpertsSubscribeBean;
import com.pridavan.dyzx.event.student.VideoFullScreenEvent;
import com.pridavan.dyzx.interfaces.AdapterClickListener;
import com.pridavan.dyzx.utils.DateUtils2;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.utils.LikeViewUtils;
import com.pridavan.dyzx.view.student.question.MineQuestionHelpItemView;

import java.util.ArrayList;
import java.util.List;

import me.samlss.broccoli.Broccoli;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

import www.yishanxiang.R;

public class MineQuestionHelpAdapter extends BaseQuickAdapter<ExpertsSubscribeBean.ListBean, BaseViewHolder> {
    /**
     * Collects every Broccoli created for a null item so clearPlaceholders can clear them later;
     * entries are added on each placeholder bind and never removed in this class.
     */
    ArrayList<Broccoli> placeholders = new ArrayList<>();
    private AdapterClickListener clickListener;
    /**
     * The tracked view and playingPosition are always set together by the pause and full-screen
     * handlers, and -1 means no row has started a video; bind compares both to decide whether a
     * recycled row's player must be reset.
     */
    public SuperPlayerView playingVideoView; // 记录当前播放的视频
    public int playingPosition = -1; // 记录当前播放的视频位置
    /**
     * Set to true only by the full-screen handler when the seek bar has moved past 0, and never
     * set back to false in this class.
     */
    public boolean hasSeekProgress = false;

    public MineQuestionHelpAdapter() {
        // Layout id 0 is passed because createBaseViewHolder builds the row view in code instead
        // of inflating a layout.
        super(0);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, ExpertsSubscribeBean.ListBean item) {
        Log.i("devuser", "convert: " + holder.getLayoutPosition());
        // The cast holds because createBaseViewHolder always supplies a MineQuestionHelpItemView.
        MineQuestionHelpItemView itemView = (MineQuestionHelpItemView) holder.itemView;
        // A null item marks a loading row: placeholders cover the content views, and the early
        // return leaves the row without text or click listeners.
        if (item == null) {
            Broccoli broccoli = new Broccoli();
            broccoli.addPlaceholders(itemView.titleView,
                    itemView.hotListView, itemView.contentView, itemView.recyclerView, itemView.delViewtext,
                    itemView.time, itemView.starImg, itemView.shareImg, itemView.commitImg);
            broccoli.show();
            placeholders.add(broccoli);
            return;
        }
        // The video card is shown only when storage exists and its play URL is non-empty;
        // otherwise the else branch hides it with GONE.
        if (item.getReplyVideoStorage() != null && !TextUtils.isEmpty(item.getReplyVideoStorage().getPlayUrl())) {
            itemView.cardView.setVisibility(View.VISIBLE);
            GlideImageUtils.getInstance().loadImage(getContext(),
                    item.getReplyVideoStorage().getCoverImg(), itemView.videoView.mWindowPlayer.videoCover
            );
            // A recycled holder may still carry the state of another row's player, so unless this
            // exact view is the tracked one at the tracked position, it is forced to END and
            // hidden; a later tap then starts the stream at the play call instead of resuming
            // stale playback.
            if (itemView.videoView != playingVideoView || playingPosition != holder.getLayoutPosition()) {
                itemView.videoView.mWindowPlayer.mCurrentPlayState = SuperPlayerDef.PlayerState.END;
                itemView.videoView.mWindowPlayer.hide();
            }
            itemView.videoView.mTXCloudVideoView.setBackgroundResource(R.drawable.shape_round_transparent_12);
            // The pause icon works as a play/pause toggle: END starts the URL, PLAYING pauses,
            // PAUSE resumes, and any other state, such as LOADING, does nothing.
            itemView.videoView.mWindowPlayer.mIvPause.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only a different row's player is paused here; a tap on the row already
                    // tracked falls through to the toggle below.
                    if (playingPosition != holder.getLayoutPosition() && playingVideoView != null) {
                        if (playingVideoView.mWindowPlayer.mCurrentPlayState == SuperPlayerDef.PlayerState.PLAYING) {
                            playingVideoView.mWindowPlayer.mControllerCallback.onPause();
                        }
                    }
                    // Tracking is claimed before the state branch so that a rebind of this row
                    // matches the check above and does not reset the player that is now starting.
                    playingPosition = holder.getLayoutPosition();
                    playingVideoView = itemView.videoView;
                    if (itemView.videoView.mWindowPlayer.mCurrentPlayState == SuperPlayerDef.PlayerState.END) {
                        itemView.videoView.play(item.getReplyVideoStorage().getPlayUrl(), item.getReplyVideoStorage().getVideoName());
                    } else if (itemView.videoView.mWindowPlayer.mCurrentPlayState == SuperPlayerDef.PlayerState.PLAYING) {
                        itemView.videoView.mWindowPlayer.mControllerCallback.onPause();
                    } else if (itemView.videoView.mWindowPlayer.mCurrentPlayState == SuperPlayerDef.PlayerState.PAUSE) {
                        itemView.videoView.mWindowPlayer.mControllerCallback.onResume();
                    }
                }
            });
            itemView.videoView.mWindowPlayer.mIvFullScreen.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemView.videoView.onPause();
                    // The current-time label text is turned into seconds with DateUtils2.toSeconds
                    // for the event, while the raw seek-bar progress is sent next to it.
                    String time = itemView.videoView.mWindowPlayer.mTvCurrent.getText().toString();
                    int seekProgress = itemView.videoView.mWindowPlayer.mSeekBarProgress.getProgress();
                    if (seekProgress > 0) {
                        hasSeekProgress = true;
                    }
                    playingPosition = holder.getLayoutPosition();
                    playingVideoView = itemView.videoView;
                    // The event carries the play URL, the position in seconds, the seek progress
                    // and the video name; this adapter does not resume inline playback afterwards.
                    EventBus.getDefault().post(new VideoFullScreenEvent(item.getReplyVideoStorage().getPlayUrl(), DateUtils2.toSeconds(time), seekProgress, item.getReplyVideoStorage().getVideoName()));
                }
            });
        } else {
            itemView.cardView.setVisibility(View.GONE);
        }


        holder.setText(R.id.tv_question_help_content, item.getQuestionContent());
        itemView.starText.setText(item.getAgreeNum());
        itemView.commitText.setText(item.getReplyNum());
        // createTime must be a numeric string of a long value, and it is formatted as a relative
        // time; the reply count and an answer suffix are appended after a "  |  " separator.
        itemView.time.setText(DateUtils2.formatTimeAgo(Long.parseLong(item.getCreateTime())) + "  |  " + item.getReplyNum() + "人回答");
        // Stays empty when the label list is null or empty, so the tag adapter below then gets no
        // data.
        List<String> strings = new ArrayList<>();
        if (item.getFiveLabelList() != null && item.getFiveLabelList().size() > 0) {
            for (int i = 0; i < item.getFiveLabelList().size(); i++) {
                // Every label element must be a LabelListBean.DataBean, or the implicit cast throws
                // ClassCastException.
                strings.add(item.getFiveLabelList().get(i).getLabelName());
            }
        }
        // A new tag adapter is attached on every bind, so labels from the item that last used this
        // recycled row are not kept.
        QuestionHelpTypeAdapter questionHelpTypeAdapter = new QuestionHelpTypeAdapter();
        itemView.recyclerView.setAdapter(questionHelpTypeAdapter);
        questionHelpTypeAdapter.addData(strings);

        if (TextUtils.equals(item.getIsWellChosen(), "1")) {
            // Two leading spaces are added so the span below replaces only the first one with the
            // badge image and the second stays as a gap before the title.
            SpannableString spannableString = new SpannableString("  " + item.getQuestionTitle());
            ImageSpan imageSpan = new ImageSpan(getContext(), R.mipmap.persona_boutique);
            spannableString.setSpan(imageSpan, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE); // 用图片替换第一个字符
            holder.setText(R.id.tv_question_help_title, spannableString);
        } else {
            holder.setText(R.id.tv_question_help_title, item.getQuestionTitle());
        }
        // Child click ids are registered again on every bind for the base adapter's child-click
        // handling.
        addChildClickViewIds(R.id.image_question_help_del);
        addChildClickViewIds(R.id.image_question_help_follow);
        addChildClickViewIds(R.id.tv_question_help_commont);
        // "0" shows the unliked icon and any other value shows the liked one; needAnimation is
        // cleared right after, so the like animation plays once and not on later rebinds.
        if (item.getIsAgree().equals("0")) {
            itemView.starImg.setImageResource(R.mipmap.give_a_like_off);
        } else {
            LikeViewUtils.setLikeImage(getContext(), itemView.starImg, R.mipmap.like_icon_on, "gif_give_like.png", item.isNeedAnimation());
            item.setNeedAnimation(false);
        }
        // The delete control is shown only when the question's student id equals the cached user's
        // id.
        if (TextUtils.equals(item.getStudentId(), CacheStore.getUserInfo().getUserId())) {
            itemView.delViewtext.setVisibility(View.VISIBLE);
        } else {
            itemView.delViewtext.setVisibility(View.GONE);
        }
        // The three listeners report like as 0 and share as 2 with a null view, and delete as 1
        // with the clicked view; each reads getLayoutPosition at click time, so the position
        // reflects moves made since the bind.
        itemView.starImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onAdapterClick(holder.getLayoutPosition(), null, 0);
                }
            }
        });
        itemView.delViewtext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onAdapterClick(holder.getLayoutPosition(), v, 1);
                }
            }
        });
        itemView.shareImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onAdapterClick(holder.getLayoutPosition(), null, 2);
                }
            }
        });
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int viewType) {
        return super.createBaseViewHolder(new MineQuestionHelpItemView(getContext()));
    }

    public SuperPlayerView getPlayingVideoView() {
        return playingVideoView;
    }

    /**
     * Clears every recorded placeholder but keeps the list, so a second call clears the same
     * objects again.
     */
    public void clearPlaceholders() {
        for (int i = 0; i < placeholders.size(); i++) {
            placeholders.get(i).clearAllPlaceholders();
        }
    }

    public void setClickListener(AdapterClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void onKeywordChanged(String newKeyword) {

    }

    public void onPositionChanged(int position) {
    }

    @Override
    public void onViewDetachedFromWindow(@NotNull BaseViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        View itemView = holder.itemView;
        if (itemView instanceof MineQuestionHelpItemView){
            MineQuestionHelpItemView itemView1 = (MineQuestionHelpItemView) itemView;
            if (itemView1.videoView != null){
                if (itemView1.videoView.mWindowPlayer.mCurrentPlayState == SuperPlayerDef.PlayerState.PLAYING
                ||itemView1.videoView.mWindowPlayer.mCurrentPlayState == SuperPlayerDef.PlayerState.PAUSE
                ||itemView1.videoView.mWindowPlayer.mCurrentPlayState == SuperPlayerDef.PlayerState.LOADING){
                    itemView1.videoView.mSuperPlayer.destroy();
                    itemView1.videoView.mWindowPlayer.mControllerCallback.onPause();
                    itemView1.videoView.mWindowPlayer.updatePlayState(SuperPlayerDef.PlayerState.PAUSE);
                    itemView1.videoView.mWindowPlayer.mCurrentPlayState = SuperPlayerDef.PlayerState.END;
                    itemView1.videoView.mWindowPlayer.videoCover .setVisibility(View.VISIBLE);
                    itemView1.videoView.mSuperPlayer.seek(0);
                    itemView1.videoView.mWindowPlayer.show();
                    itemView1.videoView.release();
                }
            }
        }

    }
}
