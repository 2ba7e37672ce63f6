/*
 * Binds question-and-answer rows into QuestionHelpItemView1 views, covering null items with
 * Broccoli skeleton placeholders and filling real ones with title, content, tags, counts and an
 * optional reply video. Video playback is coordinated across rows through the shared
 * playingPosition and currentVideoView fields. Starting one row's video pauses the row that was
 * playing before. The full-screen button posts a VideoFullScreenEvent carrying the URL and
 * position, and detaching a row tears down its active player. Header text and mode, set before
 * binding, decide whether row 0 shows a summary header and whether the delete view appears. Star,
 * delete and share taps go to the AdapterClickListener with action codes 0, 1 and 2.
 */
package com.pridavan.dyzx.adapter.student.question;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.tencent.liteav.demo.superplayer.SuperPlayerDef;
import com.tencent.liteav.demo.superplayer.SuperPlayerView;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.bean.student.wisdom.ExpertsSubscribeBean;
import com.pridavan.dyzx.event.student.VideoFullScreenEvent;
import com.pridavan.dyzx.interfaces.AdapterClickListener;
import com.pridavan.dyzx.utils.DateUtils2;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.utils.LikeViewUtils;
import com.pridavan.dyzx.view.student.mine.QuestionHeaderView;
import com.pridavan.dyzx.view.student.question.QuestionHelpItemView1;

import java.util.ArrayList;
import java.util.List;

import me.samlss.broccoli.Broccoli;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

import www.yishanxiang.R;

public class QuestionHelpAdapter1 extends BaseQuickAdapter<ExpertsSubscribeBean.ListBean, BaseViewHolder> {
    /**
     * Holds one Broccoli for each null row bound so far, so clearPlaceholders can clear all of
     * them in one pass.
     */
    ArrayList<Broccoli> broccolis = new ArrayList<>();
    private AdapterClickListener clickListener;
    private String headText;
    /**
     * A value of 1 shows the there_were_questions header on row 0 and makes the delete view
     * visible. A value of 4 shows the it_helped_individuals header. Any other value leaves the
     * header view untouched and the delete view hidden.
     */
    private int headMode;
    /**
     * Layout position of the row whose video was last started or sent to full screen, or -1 for
     * none. Together with currentVideoView it lets a tap on another row pause the old player, and
     * lets a rebind of that same row keep its player state instead of forcing END.
     */
    public int playingPosition = -1;
    public SuperPlayerView currentVideoView;
    /**
     * Set to true when full screen opens with seek bar progress above 0; nothing in this adapter
     * sets it back to false.
     */
    public boolean progressSeen = false;

    /**
     * Layout id 0 is passed because createBaseViewHolder builds the row view in code instead of
     * inflating a layout.
     */
    public QuestionHelpAdapter1() {
        super(0);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, ExpertsSubscribeBean.ListBean item) {
        Log.i("dev", "convert: " + holder.getLayoutPosition());
        QuestionHelpItemView1 itemView = (QuestionHelpItemView1) holder.itemView;
        // A null item marks a loading row: its views are covered with placeholders and binding
        // returns before any item field is read.
        if (item == null) {
            Broccoli broccoli = new Broccoli();
            broccoli.addPlaceholders(itemView.titleView, itemView.hotListView, itemView.contentView, itemView.recyclerView, itemView.delView, itemView.time, itemView.starImg, itemView.shareImg, itemView.commitImg);
            broccoli.show();
            broccolis.add(broccoli);
            return;
        }
        // The video card is shown only when the reply has a storage object with a non-empty play
        // URL; otherwise the card is hidden.
        if (item.getReplyVideoStorage() != null && !TextUtils.isEmpty(item.getReplyVideoStorage().getPlayUrl())) {
            itemView.cardView.setVisibility(View.VISIBLE);
            GlideImageUtils.getInstance().loadDrawable(getContext(),item.getReplyVideoStorage().getCoverImg(),itemView.videoView.mWindowPlayer.videoCover);
            // A recycled view can still carry another row's player state. Unless this is both the
            // view and the position last played, the state is forced to END and the controls are
            // hidden. For example, a view reused from row 2 for row 7 while playingPosition is 2
            // gets reset.
            if (itemView.videoView != currentVideoView || playingPosition != holder.getLayoutPosition()) {
                itemView.videoView.mWindowPlayer.mCurrentPlayState = SuperPlayerDef.PlayerState.END;
                itemView.videoView.mWindowPlayer .hide();
            }
            itemView.videoView.mTXCloudVideoView.setBackgroundResource(R.drawable.shape_round_transparent_12);
            // The play button first pauses the previously current player if it belongs to a
            // different row and is PLAYING. It then makes this row current, and its state picks
            // the action: END starts playback from the URL, PLAYING pauses and PAUSE resumes.
            itemView.videoView.mWindowPlayer.mIvPause.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ViewClickInjector.viewOnClick(this, v);
                    if (playingPosition != holder.getLayoutPosition()) {
                        if (currentVideoView != null && currentVideoView.mWindowPlayer.mCurrentPlayState == SuperPlayerDef.PlayerState.PLAYING) {
                            currentVideoView.mWindowPlayer.mControllerCallback.onPause();
                        }
                    }
                    playingPosition = holder.getLayoutPosition();
                    currentVideoView = itemView.videoView;
                    if (itemView.videoView.mWindowPlayer.mCurrentPlayState == SuperPlayerDef.PlayerState.END) {
                        //点击重新播放
                        itemView.videoView.play(item.getReplyVideoStorage().getPlayUrl(),item.getReplyVideoStorage().getVideoName());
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
                    ViewClickInjector.viewOnClick(this, v);
                    // The inline player is paused before the elapsed-time text and seek bar
                    // progress are read, so the full-screen player receives a stable position. The
                    // text is converted to seconds by DateUtils2.toSeconds before it is posted.
                    itemView.videoView.onPause();
                    String current = itemView.videoView.mWindowPlayer.mTvCurrent.getText().toString();
                    int progress = itemView.videoView.mWindowPlayer.mSeekBarProgress.getProgress();
                    // Progress of 0 leaves progressSeen unchanged, so opening full screen before
                    // playback starts does not set it.
                    if (progress > 0){
                        progressSeen = true;
                    }
                    playingPosition = holder.getLayoutPosition();
                    currentVideoView = itemView.videoView;
                    EventBus.getDefault().post(
                            new VideoFullScreenEvent(item.getReplyVideoStorage().getPlayUrl(), DateUtils2.toSeconds(current),progress,item.getReplyVideoStorage().getVideoName())
                    );
                }
            });
        }else {
            itemView.cardView.setVisibility(View.GONE);
        }
        holder.setText(R.id.tv_question_help_content, item.getQuestionContent());

        itemView.starText.setText(item.getAgreeNum());
        itemView.commitText.setText(item.getReplyNum());
        // createTime must be a numeric millisecond string; Long.parseLong throws
        // NumberFormatException on anything else, including null.
        itemView.time.setText(DateUtils2.formatTimeAgo(Long.parseLong(item.getCreateTime())));
        itemView.delView.setVisibility(View.GONE);
        itemView.delView.setCompoundDrawablesRelativeWithIntrinsicBounds(getContext().getResources().getDrawable(R.mipmap.question_del), null, null, null);
        itemView.delView.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(5));

        // Label names are copied in list order; a null or empty label list gives an empty tag row.
        List<String> tags = new ArrayList<>();
        if (item.getFiveLabelList() != null && item.getFiveLabelList().size() > 0) {
            for (int i = 0; i < item.getFiveLabelList().size(); i++) {
                tags.add(item.getFiveLabelList().get(i).getLabelName());
            }
        }

        // A fresh tag adapter is created on every bind, so a recycled row never keeps the previous
        // item's tags.
        QuestionHelpTypeAdapter typeAdapter = new QuestionHelpTypeAdapter();
        typeAdapter.setTextColor(getContext().getResources().getColor(R.color.color_999999));
        typeAdapter.setBackgroundRes(R.drawable.shape_round_color_f7f7f7_2);
        itemView.recyclerView.setAdapter(typeAdapter);
        typeAdapter.addData(tags);
        // Both branches hide hotListView and differ only in the icon. The title gets two leading
        // spaces, and the ImageSpan replaces the first one, leaving the second as a gap before the
        // text.
        if (TextUtils.equals(item.getIsWellChosen(), "1")) {
            itemView.hotListView.setVisibility(View.GONE);
            SpannableString boutique = new SpannableString("  " + item.getQuestionTitle());
            boutique.setSpan(new ImageSpan(getContext(), R.mipmap.persona_boutique), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            holder.setText(R.id.tv_question_help_title, boutique);
        } else {
            itemView.hotListView.setVisibility(View.GONE);
            SpannableString boutique = new SpannableString("  " + item.getQuestionTitle());
            boutique.setSpan(new ImageSpan(getContext(), R.mipmap.ic_ask), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            holder.setText(R.id.tv_question_help_title, boutique);
        }
        // Only layout position 0 shows the header. Other rows hide it explicitly, so a recycled
        // view does not carry a header into a later position.
        if (headMode == 1) {
            QuestionHeaderView headerView = holder.getView(R.id.ll_mine_question_head);
            if (holder.getLayoutPosition() == 0) {
                headerView.setVisibility(View.VISIBLE);
                headerView.textView.setText(String.format(getContext().getString(R.string.there_were_questions), headText));
                headerView.textView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.my_question_head_ask,0,0,0);
            } else {
                headerView.setVisibility(View.GONE);
            }
            itemView.delView.setVisibility(View.VISIBLE);
        } else if (headMode == 4) {
            QuestionHeaderView headerView = holder.getView(R.id.ll_mine_question_head);
            if (holder.getLayoutPosition() == 0) {
                headerView.setVisibility(View.VISIBLE);
                headerView.textView.setText(String.format(getContext().getString(R.string.it_helped_individuals), headText));
                headerView.textView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.my_question_head_ask,0,0,0);
            } else {
                headerView.setVisibility(View.GONE);
            }
        }

        addChildClickViewIds(R.id.image_question_help_del);
        addChildClickViewIds(R.id.image_question_help_follow);
        addChildClickViewIds(R.id.tv_question_help_commont);

         // getIsAgree must not be null. "0" shows the unliked icon, and any other value shows the
         // liked one. The animation flag is cleared after use, so later rebinds show the liked
         // state without replaying the gif.
         if (item.getIsAgree().equals("0")) {
            itemView.starImg.setImageResource(R.mipmap.give_a_like_off);
        } else {
            LikeViewUtils.setLikeImage(getContext(), itemView.starImg, R.mipmap.like_icon_on, "gif_give_like.png", item.isNeedAnimation());
            item.setNeedAnimation(false);
        }
        // The position is read with getLayoutPosition at click time, not at bind time, so it
        // follows any moves since the row was bound.
        itemView.starImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewClickInjector.viewOnClick(this, v);
                if (clickListener != null) {
                    clickListener.onAdapterClick(holder.getLayoutPosition(), null, 0);
                }
            }
        });
        itemView.delView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewClickInjector.viewOnClick(this, v);
                if (clickListener != null) {
                    clickListener.onAdapterClick(holder.getLayoutPosition(), null, 1);
                }
            }
        });
        itemView.shareImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewClickInjector.viewOnClick(this, v);
                if (clickListener != null) {
                    clickListener.onAdapterClick(holder.getLayoutPosition(), null, 2);
                }
            }
        });

    }

    /**
     * Every row is a QuestionHelpItemView1 built in code; convert casts holder.itemView to that
     * type and depends on this.
     */
    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int viewType) {
        return super.createBaseViewHolder(new QuestionHelpItemView1(getContext()));
    }

    public SuperPlayerView getCurrentVideoView() {
        return currentVideoView;
    }

    public void clearPlaceholders() {
        for (int i = 0; i < broccolis.size(); i++) {
            broccolis.get(i).clearAllPlaceholders();
        }
    }

    public void setClickListener(AdapterClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setHeadText(String text) {
        headText = text;
    }

    public void setHeadMode(int headMode) {
        this.headMode = headMode;
    }

    @Override
    public void onViewDetachedFromWindow(@NotNull BaseViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        View view = holder.itemView;
        if (view instanceof QuestionHelpItemView1) {
            QuestionHelpItemView1 itemView = (QuestionHelpItemView1) view;
            if (itemView.videoView != null){
                SuperPlayerDef.PlayerState state = itemView.videoView.mWindowPlayer.mCurrentPlayState;
                if (state == SuperPlayerDef.PlayerState.PLAYING || state == SuperPlayerDef.PlayerState.PAUSE || state == SuperPlayerDef.PlayerState.LOADING) {
                    itemView.videoView.mSuperPlayer.destroy();
                    itemView.videoView.mWindowPlayer.mControllerCallback.onPause();
                    itemView.videoView.mWindowPlayer.updatePlayState(SuperPlayerDef.PlayerState.PAUSE);
                    itemView.videoView.mWindowPlayer.mCurrentPlayState = SuperPlayerDef.PlayerState.END;
                    itemView.videoView.mWindowPlayer.videoCover.setVisibility(View.VISIBLE);
                    itemView.videoView.mSuperPlayer.seek(0);
                    itemView.videoView.mWindowPlayer.show();
                    itemView.videoView.release();
                }
            }
        }
    }
}
