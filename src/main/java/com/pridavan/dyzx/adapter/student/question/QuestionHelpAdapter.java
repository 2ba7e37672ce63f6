/*
 * Binds question items into a list whose rows are QuestionHelpItemView instances built in code,
 * filling title, labels, counters, author avatar and an optional inline reply video. A null item
 * is drawn as Broccoli placeholders that stay until clearPlaceholders is called. Across all rows,
 * playingPosition and currentVideoView track the single active video player: the play and
 * fullscreen listeners set them, convert resets rows that are not active, and
 * onViewDetachedFromWindow stops a player that scrolls away. Like, delete and share taps go to the
 * AdapterClickListener with codes 0, 1 and 2. setListType and setHeaderText should be called
 * before binding, because convert reads both for the header on row 0.
 */
package com.pridavan.dyzx.adapter.student.question;

import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tencent.liteav.demo.superplayer.SuperPlayerDef;
import com.tencent.liteav.demo.superplayer.SuperPlayerView;
import com.pridavan.dyzx.activity.student.mine.PersonalHomepageActivity;
import com.pridavan.dyzx.activity.student.wisdowcity.ExpertsHomeActivity;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.bean.student.wisdom.ExpertsSubscribeBean;
import com.pridavan.dyzx.event.student.VideoFullScreenEvent;
import com.pridavan.dyzx.interfaces.AdapterClickListener;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.DateUtils2;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.utils.LikeViewUtils;
import com.pridavan.dyzx.view.student.mine.QuestionHeaderView;
import com.pridavan.dyzx.view.student.question.QuestionHelpItemView;

import java.util.ArrayList;
import java.util.List;

import me.samlss.broccoli.Broccoli;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

import www.yishanxiang.R;

public class QuestionHelpAdapter extends BaseQuickAdapter<ExpertsSubscribeBean.ListBean, BaseViewHolder> {
    /**
     * May stay null; each forwarding listener checks for null, so taps are dropped until
     * setClickListener is called.
     */
    private AdapterClickListener clickListener;
    /**
     * Formatted into the header text shown on row 0 when listType is 1 or 4.
     */
    private String headerText;
    /**
     * 1 shows a header with the there_were_questions text and reveals the delete view; 4 shows a
     * header with the it_helped_individuals text; any other value leaves the header view
     * untouched.
     */
    private int listType;
    /**
     * Gets one entry for each placeholder bind so clearPlaceholders can remove the placeholders
     * later; entries are only ever added.
     */
    ArrayList<Broccoli> broccoliList = new ArrayList<>();

    //当前播放视频的位置
    public int playingPosition = -1;
    /**
     * Set true only when fullscreen is opened with seek-bar progress above 0; nothing in this
     * class sets it back to false.
     */
    public boolean hasPlayedProgress = false;
    //当前播放的视频playerView
    public SuperPlayerView currentVideoView;

    // item views are built in code by createBaseViewHolder, so no layout resource is used
    public QuestionHelpAdapter() {
        super(0);
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every row gets the same code-built view wrapped in a new holder.
        return super.createBaseViewHolder(new QuestionHelpItemView(getContext()));
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, ExpertsSubscribeBean.ListBean item) {
        Log.i("wxy", "convert: " + holder.getLayoutPosition());
        QuestionHelpItemView itemView = (QuestionHelpItemView) holder.itemView;
        // A null item means data has not arrived yet; the early return keeps the code below from
        // reading fields of a null bean.
        if (item == null) {
            //显示占位图
            Broccoli broccoli = new Broccoli();
            broccoli.addPlaceholders(itemView.titleView,
                    itemView.hotListView,
                    itemView.contentView,
                    itemView.oneHeadView, itemView.recyclerView
                    , itemView.delView, itemView.time, itemView.starImg, itemView.shareImg, itemView.commitImg);
            broccoli.show();
            broccoliList.add(broccoli);
            return;
        }

        // The video card appears only when the storage object exists and its play URL is
        // non-empty; the else branch hides it so a recycled row does not keep a previous item's
        // video.
        if (item.getReplyVideoStorage() != null && !TextUtils.isEmpty(item.getReplyVideoStorage().getPlayUrl())) {
            itemView.cardView.setVisibility(View.VISIBLE);
            GlideImageUtils.getInstance().loadDrawable(getContext(), item.getReplyVideoStorage().getCoverImg(), itemView.videoView.mWindowPlayer.videoCover);
            // A recycled view may still hold another row's playback state. Unless this view is the
            // active player at the active position, it is forced to END with its controls hidden.
            // For example, with playingPosition 3, binding row 5 resets it.
            if (itemView.videoView != currentVideoView || playingPosition != holder.getLayoutPosition()) {
                itemView.videoView.mWindowPlayer.mCurrentPlayState = SuperPlayerDef.PlayerState.END;
                itemView.videoView.mWindowPlayer.hide();
            }
            itemView.videoView.mTXCloudVideoView.setBackgroundResource(R.drawable.shape_round_transparent_12);

            // The pause button works as a play toggle: END starts playback from the item's URL,
            // PLAYING pauses, PAUSE resumes. Any other state, such as LOADING, does nothing.
            itemView.videoView.mWindowPlayer.mIvPause.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // When a different row is tapped, the previously active player is paused
                    // first, and only if it is PLAYING, so at most one video plays at a time.
                    if (playingPosition != holder.getLayoutPosition()) {
                        if (currentVideoView != null && currentVideoView.mWindowPlayer.mCurrentPlayState == SuperPlayerDef.PlayerState.PLAYING) {
                            currentVideoView.mWindowPlayer.mControllerCallback.onPause();
                        }
                    }
                    // Recorded before the state check so later binds at the reset check treat this
                    // row as the active one.
                    playingPosition = holder.getLayoutPosition();
                    currentVideoView = itemView.videoView;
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
                public void onClick(View view) {
                    itemView.videoView.onPause();
                    // The text read is mTvCurrent's, not a total; DateUtils2.toSeconds converts it
                    // for the event's duration argument.
                    String totalDuration = itemView.videoView.mWindowPlayer.mTvCurrent.getText().toString();
                    int seekProgress = itemView.videoView.mWindowPlayer.mSeekBarProgress.getProgress();
                    if (seekProgress > 0) {
                        hasPlayedProgress = true;
                    }
                    // This row stays marked active so the fullscreen event's receiver can reach
                    // the same player through getCurrentVideoView.
                    playingPosition = holder.getLayoutPosition();
                    currentVideoView = itemView.videoView;
                    EventBus.getDefault().post(new VideoFullScreenEvent(item.getReplyVideoStorage().getPlayUrl(), DateUtils2.toSeconds(totalDuration), seekProgress, item.getReplyVideoStorage().getVideoName()));
                }
            });


        } else {
            itemView.cardView.setVisibility(View.GONE);
        }

        // holder.setText finds these views by id inside the code-built item view.
        holder.setText(R.id.tv_question_help_content, item.getQuestionContent()).setText(R.id.tv_sc_share, item.getShareNum());
        itemView.starText.setText(item.getAgreeNum());
        itemView.commitText.setText(item.getReplyNum());
        // createTime must be a numeric string; Long.parseLong throws NumberFormatException on null
        // or non-digit text.
        itemView.time.setText(DateUtils2.formatTimeAgo(Long.parseLong(item.getCreateTime())));
        // Hidden on every bind and shown again only for listType 1, so a recycled row never keeps
        // a stale delete button.
        itemView.delView.setVisibility(View.GONE);
        itemView.delView.setCompoundDrawablesRelativeWithIntrinsicBounds(getContext().getResources().getDrawable(R.mipmap.comment_delete_icon), null, null, null);
        itemView.delView.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(4));
        List<String> list = new ArrayList<>();
        if (item.getFiveLabelList() != null && item.getFiveLabelList().size() > 0) {
            for (int i = 0; i < item.getFiveLabelList().size(); i++) {
                // Each label is cut to its first five chars: "abcdefg" becomes "abcde", while
                // "abc" stays as is.
                list.add(item.getFiveLabelList().get(i).getLabelName().length() > 5 ? item.getFiveLabelList().get(i).getLabelName().substring(0, 5) : item.getFiveLabelList().get(i).getLabelName());
            }
        }
        // A fresh label adapter on each bind replaces whatever a recycled row held before.
        BaseQuickAdapter adapter = new QuestionHelpTypeAdapter();
        itemView.recyclerView.setAdapter(adapter);
        adapter.addData(list);
        // Both branches hide hotListView; only the leading icon differs: persona_boutique when
        // isWellChosen is "1", ic_ask otherwise.
        if (TextUtils.equals(item.getIsWellChosen(), "1")) {
            itemView.hotListView.setVisibility(View.GONE);
            //设置图片占位
            SpannableString spannableString = new SpannableString("  " + item.getQuestionTitle());
            spannableString.setSpan(new ImageSpan(getContext(), R.mipmap.persona_boutique), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            holder.setText(R.id.tv_question_help_title, spannableString);
        } else {
            itemView.hotListView.setVisibility(View.GONE);
            //设置图片占位
            SpannableString spannableString = new SpannableString("  " + item.getQuestionTitle());
            spannableString.setSpan(new ImageSpan(getContext(), R.mipmap.ic_ask), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            holder.setText(R.id.tv_question_help_title, spannableString);
        }
        if (listType == 1) {
            QuestionHeaderView headerView = holder.getView(R.id.ll_mine_question_head);
            // The header shows only at layout position 0; other rows hide it so a recycled first
            // row does not repeat it.
            if (holder.getLayoutPosition() == 0) {
                headerView.setVisibility(View.VISIBLE);
                headerView.textView.setText(String.format(getContext().getString(R.string.there_were_questions), headerText));
                headerView.textView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.my_question_head_ask, 0, 0, 0);
            } else {
                headerView.setVisibility(View.GONE);
            }
            itemView.delView.setVisibility(View.VISIBLE);
        } else if (listType == 4) {
            QuestionHeaderView headerView = holder.getView(R.id.ll_mine_question_head);
            if (holder.getLayoutPosition() == 0) {
                headerView.setVisibility(View.VISIBLE);
                headerView.textView.setText(String.format(getContext().getString(R.string.it_helped_individuals), headerText));
                headerView.textView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.my_question_head_ask, 0, 0, 0);
            } else {
                headerView.setVisibility(View.GONE);
            }
        }

        itemView.oneHeadView.addHomeHead(item.getStudentHeadPortrait(), item.getNickName(), 24);
        // Registers these child ids with the base adapter so its item-child click listener
        // receives taps on them.
        addChildClickViewIds(R.id.image_question_help_del);
        addChildClickViewIds(R.id.image_question_help_follow);
        addChildClickViewIds(R.id.tv_question_help_commont);
        // getIsAgree() must not be null, since equals is called on it. "0" shows the off icon with
        // the normal layout.
        if (item.getIsAgree().equals("0")) {
            itemView.starImg.setImageResource(R.mipmap.like_icon_off);
            applyLikeLayout(itemView, false);
        } else {
            // needAnimation plays the gif layout once; clearing the flag below makes any later
            // rebind show the static on icon.
            if (item.isNeedAnimation()) {
                applyLikeLayout(itemView, true);
            } else {
                itemView.starImg.setImageResource(R.mipmap.like_icon_on);
                applyLikeLayout(itemView, false);
            }
            item.setNeedAnimation(false);
        }
        // Position is read at tap time through getLayoutPosition, so it follows moves made after
        // binding; code 0 marks a like tap.
        itemView.starImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickListener != null) {
                    clickListener.onAdapterClick(holder.getLayoutPosition(), null, 0);
                }
            }
        });

        itemView.delView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickListener != null) {
                    // Code 1 marks a delete tap; the delete view is only visible for listType 1.
                    clickListener.onAdapterClick(holder.getLayoutPosition(), null, 1);
                }
            }
        });
        itemView.shareImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickListener != null) {
                    // Code 2 marks a share tap.
                    clickListener.onAdapterClick(holder.getLayoutPosition(), null, 2);
                }
            }
        });
        itemView.oneHeadView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Taps that ActivityStack.isRapidClick reports as too rapid are ignored,
                        // so repeated taps do not open several screens.
                        if (ActivityStack.isRapidClick()) {
                            return;
                        }
                        // Anonymous questions, with isAnonymous "1", have no profile to open.
                        if(TextUtils.equals("1",item.getIsAnonymous())){
                            return;
                        }
                        Intent intent = new Intent();
                        // A course teacher opens ExpertsHomeActivity with teacherId; anyone else
                        // opens PersonalHomepageActivity with studentId. Both use the "id" extra.
                        if (TextUtils.equals("1", item.getIsCourseTeacher())) {
                            intent.setClass(getContext(), ExpertsHomeActivity.class);
                            intent.putExtra("id", item.getTeacherId());
                        } else {
                            intent.setClass(getContext(), PersonalHomepageActivity.class);
                            intent.putExtra("id", item.getStudentId());
                        }
                        getContext().startActivity(intent);
                    }
                }
        );
    }

    /**
     * Null until a play or fullscreen tap on some row sets it.
     */
    public SuperPlayerView getCurrentVideoView() {
        return currentVideoView;
    }

    /**
     * Clears every placeholder recorded so far; the list itself is kept, so a second call clears
     * the same placeholders again.
     */
    public void clearPlaceholders() {
        for (int i = 0; i < broccoliList.size(); i++) {
            Broccoli broccoli = broccoliList.get(i);
            broccoli.clearAllPlaceholders();
        }
    }

    public void setClickListener(AdapterClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setHeaderText(String headerText) {
        this.headerText = headerText;
    }

    public void setListType(int listType) {
        this.listType = listType;
    }

    @Override
    public void onViewDetachedFromWindow(@NotNull BaseViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        View view = holder.itemView;
        // The type check guards the cast before any player fields are read.
        if (view instanceof QuestionHelpItemView) {
            QuestionHelpItemView itemView = (QuestionHelpItemView) view;
            // Only PLAYING, PAUSE or LOADING players are reset; a player already at END, or in any
            // other state, is left alone.
            if (itemView.videoView != null
                    && (itemView.videoView.mWindowPlayer.mCurrentPlayState == SuperPlayerDef.PlayerState.PLAYING
                    || itemView.videoView.mWindowPlayer.mCurrentPlayState == SuperPlayerDef.PlayerState.PAUSE
                    || itemView.videoView.mWindowPlayer.mCurrentPlayState == SuperPlayerDef.PlayerState.LOADING)) {
                // Marking the state END is what makes the next pause-button tap call play with the
                // URL again. The cover, seek to 0 and visible controls make the row look unplayed
                // before release.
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

    /**
     * Gif mode uses tighter spacing, with TrackingCodes.dpInPixels keys 13/21 for margins and 1
     * for padding, and a larger icon (key 22). Static mode uses keys 16/24 and 4, with an icon of
     * key 16.
     */
    private void applyLikeLayout(QuestionHelpItemView itemView, boolean useGif) {
        // Any exception is printed and swallowed, for example a ClassCastException when the parent
        // is not a LinearLayout, and changes made before the failure stay in place.
        try {
            if (useGif) {
                LinearLayout.LayoutParams bottomLinParams = (LinearLayout.LayoutParams) itemView.bottomLin.getLayoutParams();
                bottomLinParams.setMargins(0, TrackingCodes.dpInPixels.get(13), 0, TrackingCodes.dpInPixels.get(21));
                LinearLayout.LayoutParams commitLinParams = (LinearLayout.LayoutParams) itemView.commitLin.getLayoutParams();
                commitLinParams.rightMargin = TrackingCodes.dpInPixels.get(21);
                itemView.starText.setPadding(TrackingCodes.dpInPixels.get(1), 0, 0, 0);
                LikeViewUtils.setLikeImage(getContext(), itemView.starImg, R.mipmap.like_icon_on, "gif_give_like.png", true);
                LinearLayout.LayoutParams imgParams = (LinearLayout.LayoutParams) itemView.starImg.getLayoutParams();
                imgParams.width = TrackingCodes.dpInPixels.get(22);
                imgParams.height = TrackingCodes.dpInPixels.get(22);
            } else {
                LinearLayout.LayoutParams bottomLinParams = (LinearLayout.LayoutParams) itemView.bottomLin.getLayoutParams();
                bottomLinParams.setMargins(0, TrackingCodes.dpInPixels.get(16), 0, TrackingCodes.dpInPixels.get(24));
                LinearLayout.LayoutParams commitLinParams = (LinearLayout.LayoutParams) itemView.commitLin.getLayoutParams();
                commitLinParams.rightMargin = TrackingCodes.dpInPixels.get(24);
                itemView.starText.setPadding(TrackingCodes.dpInPixels.get(4), 0, 0, 0);
                LinearLayout.LayoutParams imgParams = (LinearLayout.LayoutParams) itemView.starImg.getLayoutParams();
                imgParams.width = TrackingCodes.dpInPixels.get(16);
                imgParams.height = TrackingCodes.dpInPixels.get(16);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
