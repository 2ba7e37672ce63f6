/*
 * Binds one answer row of a question detail list: the answerer's avatar, name, relative time,
 * collapsible text, like state, delete or follow controls, up to two reply previews and an inline
 * video player. onCreateViewHolder builds the row view in code and caches the current user id,
 * which convert then compares against each answer's student id. The pause button's handler acts as
 * a small state machine and writes the hosting QuestionDetailNewActivity's currentPlayer, pausing
 * any other row's playing player first. The full-screen handler drives that same handler, shares
 * the resumeAfterFullScreen flag with it and posts a VideoFullScreenEvent carrying the current
 * position. Taps on reply previews are forwarded to the listener given through setListener.
 */
package com.pridavan.dyzx.adapter.student.provider.question;

import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tencent.liteav.demo.superplayer.SuperPlayerDef;
import com.pridavan.dyzx.activity.student.wisdowcity.QuestionDetailNewActivity;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.base.MyApplication;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.bean.student.QuestionAnswerBean;
import com.pridavan.dyzx.event.student.VideoFullScreenEvent;
import com.pridavan.dyzx.interfaces.IIssueAnswerReplyAdapterItemNewListener;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.AndroidUtilities;
import com.pridavan.dyzx.utils.DateUtils2;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.utils.LikeViewUtils;
import com.pridavan.dyzx.view.CommentReplyLayListView;
import com.pridavan.dyzx.view.PackUpUnfoidNewTextView;
import com.pridavan.dyzx.view.student.question.QuestionDetailAnswerNewItemView;
import com.pridavan.dyzx.view.student.question.QuestionDetailAnswerReplyItemView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

import www.yishanxiang.R;

/**
 * Provider for item view type 2 whose data is QuestionAnswerBean.ListBean. It assumes its context
 * is a QuestionDetailNewActivity, since the click handlers cast it without checking.
 */
public class QuestionAnswerProvider4 extends BaseItemProvider<QuestionAnswerBean.ListBean> {
    /**
     * Filled in onCreateViewHolder and read in convert to decide between the delete and follow
     * controls. It stays null until the first view holder is created.
     */
    private String userId;
    /**
     * May be null, in which case reply taps do nothing.
     */
    private IIssueAnswerReplyAdapterItemNewListener listener;
    /**
     * Passed unchanged to every QuestionDetailAnswerNewItemView this provider creates.
     */
    private int displayMode = 0;
    /**
     * Set to true by the full-screen handler when the player was at END before the tap. The pause
     * handler reads it, schedules a delayed pause and then clears it.
     */
    private boolean resumeAfterFullScreen = false;

    public QuestionAnswerProvider4(int displayMode) {
        super();
        this.displayMode = displayMode;
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, QuestionAnswerBean.ListBean data) {
        // A null item leaves the recycled row showing whatever it held before.
        if (data == null) {
            return;
        }
        // The cast holds because onCreateViewHolder always creates a
        // QuestionDetailAnswerNewItemView.
        QuestionDetailAnswerNewItemView itemView = (QuestionDetailAnswerNewItemView) helper.itemView;

        // The cover image and both click listeners are set again on every bind because rows are
        // recycled and must not keep an earlier item's video.
        itemView.videoView.mWindowPlayer.videoCover.setImageResource(R.mipmap.experts_home_bg);
        itemView.videoView.mWindowPlayer.mIvPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If another row's player is PLAYING, it is paused and its state is forced to END.
                // A later tap on that row then goes through the END branch and calls play again
                // instead of resume.
                if (((QuestionDetailNewActivity) context).currentPlayer != itemView.videoView &&
                        ((QuestionDetailNewActivity) context).currentPlayer != null && ((QuestionDetailNewActivity) context).currentPlayer.mWindowPlayer.mCurrentPlayState == SuperPlayerDef.PlayerState.PLAYING) {
                    ((QuestionDetailNewActivity) context).currentPlayer.mWindowPlayer.mControllerCallback.onPause();
                    ((QuestionDetailNewActivity) context).currentPlayer.mWindowPlayer.mCurrentPlayState = SuperPlayerDef.PlayerState.END;
                }
                ((QuestionDetailNewActivity) context).currentPlayer = itemView.videoView;

                // END starts the stream from this item's URL, PLAYING pauses and PAUSE resumes.
                // Any other state changes nothing, though this row has still become currentPlayer.
                if (itemView.videoView.mWindowPlayer.mCurrentPlayState == SuperPlayerDef.PlayerState.END) {
                    itemView.videoView.play(data.getVideoStorage().getPlayUrl(), data.getVideoStorage().getVideoName());
                } else if (itemView.videoView.mWindowPlayer.mCurrentPlayState == SuperPlayerDef.PlayerState.PLAYING) {
                    itemView.videoView.mWindowPlayer.mControllerCallback.onPause();
                } else if (itemView.videoView.mWindowPlayer.mCurrentPlayState == SuperPlayerDef.PlayerState.PAUSE) {
                    itemView.videoView.mWindowPlayer.mControllerCallback.onResume();
                }

                // Only true when the full-screen handler found the player at END. Playback has
                // just been started above, and 500 ms later the current player is paused if it
                // reached PLAYING, so the inline copy does not keep running.
                if (resumeAfterFullScreen) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (((QuestionDetailNewActivity) context).currentPlayer.mWindowPlayer.mCurrentPlayState == SuperPlayerDef.PlayerState.PLAYING) {
                                ((QuestionDetailNewActivity) context).currentPlayer.mWindowPlayer.mControllerCallback.onPause();
                            }
                        }
                    }, 500);
                    resumeAfterFullScreen = false;
                }
            }
        });

        /**点击全屏的事件**/
        itemView.videoView.mWindowPlayer.mIvFullScreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rapid repeat taps are ignored so that one tap does not toggle playback twice.
                if (ActivityStack.isRapidClick()) {
                    return;
                }
                // The END check must come before performClick, because performClick changes the
                // state this reads.
                if (itemView.videoView.mWindowPlayer.mCurrentPlayState == SuperPlayerDef.PlayerState.END) {
                    resumeAfterFullScreen = true;
                }
                // performClick runs the pause handler at once, which makes this row currentPlayer
                // and starts, pauses or resumes it.
                itemView.videoView.mWindowPlayer.mIvPause.performClick();
                // When the player was not at END, the handler above may have resumed it, so it is
                // paused straight away. From END, the delayed pause in the pause handler does this
                // instead.
                if (!resumeAfterFullScreen) {
                    ((QuestionDetailNewActivity) context).currentPlayer.mWindowPlayer.mControllerCallback.onPause();
                }
                // The shown time text is turned into seconds with DateUtils2.toSeconds and sent
                // together with the raw seek bar progress.
                String playerTime = itemView.videoView.mWindowPlayer.mTvCurrent.getText().toString();
                int second = DateUtils2.toSeconds(playerTime);
                int progress = itemView.videoView.mWindowPlayer.mSeekBarProgress.getProgress();
                // Whatever subscribes to this event receives the URL, the position in seconds, the
                // progress and the video name.
                EventBus.getDefault().post(new VideoFullScreenEvent(data.getVideoStorage().getPlayUrl(), second, progress, data.getVideoStorage().getVideoName()));
            }
        });

        RelativeLayout lin_queation_tag = helper.getView(R.id.lin_queation_tag);
        ImageView image_queation_tag_icon = helper.getView(R.id.image_queation_tag_icon);
        TextView tv_queation_tag = helper.getView(R.id.tv_queation_tag);
        LinearLayout rv_question_expert_detail = helper.getView(R.id.rv_question_expert_detail);
        // Identity codes 1 to 5 choose the icon and background, and codes 1 and 2 share the tutor
        // assets. Every branch sets the tag container to GONE, so these icons and texts stay
        // hidden.
        if (TextUtils.equals("1", data.getInstructorIdentity())) {
            lin_queation_tag.setVisibility(View.GONE);
            image_queation_tag_icon.setImageResource(R.mipmap.education_tutor_icon);
            tv_queation_tag.setBackgroundResource(R.mipmap.education_tutor_bg);
            tv_queation_tag.setText(data.getInstructorIdentityName());
        } else if (TextUtils.equals("2", data.getInstructorIdentity())) {
            lin_queation_tag.setVisibility(View.GONE);
            image_queation_tag_icon.setImageResource(R.mipmap.education_tutor_icon);
            tv_queation_tag.setBackgroundResource(R.mipmap.education_tutor_bg);
            tv_queation_tag.setText(data.getInstructorIdentityName());
        } else if (TextUtils.equals("3", data.getInstructorIdentity())) {
            lin_queation_tag.setVisibility(View.GONE);
            image_queation_tag_icon.setImageResource(R.mipmap.education_appraiser_icon);
            tv_queation_tag.setBackgroundResource(R.mipmap.education_appraiser_bg);
            tv_queation_tag.setText(data.getInstructorIdentityName());
        } else if (TextUtils.equals("4", data.getInstructorIdentity())) {
            lin_queation_tag.setVisibility(View.GONE);
            image_queation_tag_icon.setImageResource(R.mipmap.education_guide_icon);
            tv_queation_tag.setBackgroundResource(R.mipmap.education_guide_bg);
            tv_queation_tag.setText(data.getInstructorIdentityName());
        } else if (TextUtils.equals("5", data.getInstructorIdentity())) {
            lin_queation_tag.setVisibility(View.GONE);
            image_queation_tag_icon.setImageResource(R.mipmap.education_training_icon);
            tv_queation_tag.setBackgroundResource(R.mipmap.education_training_bg);
            tv_queation_tag.setText(data.getInstructorIdentityName());
        } else {
            lin_queation_tag.setVisibility(View.GONE);
        }
        ImageView imgView = helper.getView(R.id.iv_question_detail_answer_head);
        GlideImageUtils.getInstance().loadImage(getContext(), data.getHeadPortrait(), imgView);
        // A null or empty nickname falls back to the student name.
        String nickName;
        if (!TextUtils.isEmpty(data.getNickName())) {
            nickName = data.getNickName();
        } else {
            nickName = data.getStudentName();
        }
        // A null or empty time becomes "0" so that Long.parseLong has a number. A non-empty value
        // that is not numeric still throws NumberFormatException.
        String createTime;
        if (!TextUtils.isEmpty(data.getCreateTime())) {
            createTime = data.getCreateTime();
        } else {
            createTime = "0";
        }
        helper.setText(R.id.tv_question_detail_answer_nick, nickName)
                .setText(R.id.tv_question_detail_answer_time, DateUtils2.formatTimeAgo(Long.parseLong(createTime)));
        PackUpUnfoidNewTextView packUpUnfoidNewTextView = helper.getView(R.id.tv_study_famous_comment_list_content);
        // The answer text folds to 5 lines.
        packUpUnfoidNewTextView.setMaxLine(5);
        packUpUnfoidNewTextView.contentTextShowDispose(data.getAnswerContent());

        LinearLayout llayTypeOffSelect = helper.getView(R.id.llay_question_detail_answer_like);
        ImageView like = helper.getView(R.id.iv_question_detail_answer_like);
        TextView likeText = helper.getView(R.id.tv_question_detail_answer_like);
        likeText.setText(data.getAgreeNum());
        // Only "0" counts as not liked. Any other value, null included, takes the liked branch.
        if (TextUtils.equals("0", data.getIsAgree())) {
            like.setImageResource(R.mipmap.like_icon_off);
            LikeViewUtils.applyLikeIconLayout(context, llayTypeOffSelect, like, false);
            likeText.setTextColor(ContextCompat.getColor(context, R.color.color_a7a7a7));
        } else {
            // The animated layout plays once, because needAnimation is cleared right after. A
            // later rebind of the same item shows the static "on" icon.
            if (!data.isNeedAnimation()) {
                like.setImageResource(R.mipmap.like_icon_on);
                LikeViewUtils.applyLikeIconLayout(context, llayTypeOffSelect, like, false);
            } else {
                LikeViewUtils.applyLikeIconLayout(context, llayTypeOffSelect, like, true);
            }
            likeText.setTextColor(ContextCompat.getColor(context, R.color.color_a7a7a7));
            data.setNeedAnimation(false);
        }

        // When the answer is the current user's own, delete is shown and both follow controls are
        // hidden. If userId is null, this branch is taken only when the student id is also null.
        if (TextUtils.equals(data.getStudentId(), userId)) {
            helper.getView(R.id.tv_circle_detail_comment_delete).setVisibility(View.VISIBLE);
            helper.getView(R.id.image_sc_more).setVisibility(View.GONE);
            helper.getView(R.id.tv_sc_follow).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.tv_circle_detail_comment_delete).setVisibility(View.GONE);
            // An isConcern of "1" shows the more icon. Any other value shows the follow button
            // with its add icon and label.
            if (TextUtils.equals("1", data.getIsConcern())) {
                helper.getView(R.id.image_sc_more).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_sc_follow).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.image_sc_more).setVisibility(View.GONE);
                helper.getView(R.id.tv_sc_follow).setVisibility(View.VISIBLE);
                ((TextView) helper.getView(R.id.tv_sc_follow)).setCompoundDrawablesWithIntrinsicBounds(context.getDrawable(R.mipmap.question_expert_add), null, null, null);
                ((TextView) helper.getView(R.id.tv_sc_follow)).setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(3));
                ((TextView) helper.getView(R.id.tv_sc_follow)).setText(R.string.question_follow);
            }
        }
        ((TextView) helper.getView(R.id.rv_circle_detail_comment_reply)).setText(data.getReplyCommentCount());
        // The "view all" line appears only when the list is non-null and the count is above 2. For
        // example, a count of "5" gives "查看全部 5 条回复 >". A count that is non-empty but not numeric
        // makes parseInt throw.
        if (data.getReplyCommentList() != null && !TextUtils.isEmpty(data.getReplyCommentCount()) && Integer.parseInt(data.getReplyCommentCount()) > 2) {
            String msg = "查看全部 " + Integer.parseInt(data.getReplyCommentCount()) + " 条回复 >";
            helper.getView(R.id.tv_question_expert_reply_unfold).setVisibility(View.VISIBLE);
            ((TextView) helper.getView(R.id.tv_question_expert_reply_unfold)).setText(msg);
        } else {
            helper.getView(R.id.tv_question_expert_reply_unfold).setVisibility(View.GONE);
        }
        // Reply previews are bound only for a non-empty list, so bindReplyList is never reached
        // from here with an empty one.
        if (data.getReplyCommentList() != null && data.getReplyCommentList().size() > 0) {
            rv_question_expert_detail.setVisibility(View.VISIBLE);
            bindReplyList(rv_question_expert_detail, helper.getLayoutPosition(), data.getReplyCommentList());
        } else {
            rv_question_expert_detail.setVisibility(View.GONE);
        }


        // The reply count view is shown only when the application's tenantId equals "1".
        if (TextUtils.equals("1", MyApplication.getInstance().tenantId)) {
            helper.getView(R.id.rv_circle_detail_comment_reply).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.rv_circle_detail_comment_reply).setVisibility(View.GONE);
        }
    }

    /**
     * Fills the two fixed reply rows of a CommentReplyLayListView. One item shows the first row
     * and two or more show the first two items in both rows.
     */
    private void bindReplyList(LinearLayout layout, int groupPosition, List<QuestionAnswerBean.ReplyCommentListBean> dataSet) {
        // Both rows are cast from the given LinearLayout, so the caller must pass a
        // CommentReplyLayListView.
        boolean hasData = dataSet != null && dataSet.size() > 0;
        // This stays 1 unless two or more items are present. Visibility is set right away, while
        // the row contents are filled in the posted Runnable.
        int replyCount = 1;
        if (!hasData) {
            CommentReplyLayListView layListView = (CommentReplyLayListView) layout;
            layListView.itemView1.setVisibility(View.GONE);
            layListView.itemView2.setVisibility(View.GONE);
        }

        if (hasData && dataSet.size() == 1) {
            CommentReplyLayListView layListView = (CommentReplyLayListView) layout;
            layListView.itemView1.setVisibility(View.VISIBLE);
            layListView.itemView2.setVisibility(View.GONE);
        }
        if (hasData && dataSet.size() >= 2) {
            CommentReplyLayListView layListView = (CommentReplyLayListView) layout;
            layListView.itemView1.setVisibility(View.VISIBLE);
            layListView.itemView2.setVisibility(View.VISIBLE);
            replyCount = 2;
        }
        int finalReplyCount = replyCount;
        // The binding runs later through AndroidUtilities.post. Any exception thrown there, such
        // as a get on a too-short list, is caught and printed instead of reaching the caller.
        AndroidUtilities.post(new Runnable() {
            @Override
            public void run() {
                try {
                    if (finalReplyCount == 1) {
                        bindReplyItem(((CommentReplyLayListView) layout).itemView1, dataSet.get(0), groupPosition, 0);
                    }

                    if (finalReplyCount == 2) {
                        bindReplyItem(((CommentReplyLayListView) layout).itemView1, dataSet.get(0), groupPosition, 0);
                        // The second preview carries childPosition 1, so the listener can tell it
                        // apart from the first.
                        bindReplyItem(((CommentReplyLayListView) layout).itemView2, dataSet.get(1), groupPosition, 1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Fills one reply preview row and wires its taps. A null row is skipped.
     */
    private void bindReplyItem(QuestionDetailAnswerReplyItemView itemView, QuestionAnswerBean.ReplyCommentListBean dataSet, int groupPosition, int childPosition) {
        if (itemView == null) {
            return;
        }
        ImageView imgView2 = itemView.findViewById(R.id.iv_question_detail_answer_head);
        GlideImageUtils.getInstance().loadImage(getContext(), dataSet.getHeadPortrait(), imgView2);
        String nickName2;
        if (!TextUtils.isEmpty(dataSet.getNickName())) {
            nickName2 = dataSet.getNickName();
        } else {
            nickName2 = dataSet.getStudentName();
        }
        // Unlike the answer time in convert, this time string is shown as it is, with no relative
        // formatting. Its "0" fallback is only for display.
        String createTime2;
        if (!TextUtils.isEmpty(dataSet.getCreateTime())) {
            createTime2 = dataSet.getCreateTime();
        } else {
            createTime2 = "0";
        }
        ((TextView) itemView.findViewById(R.id.tv_question_detail_answer_nick)).setText(nickName2);
        ((TextView) itemView.findViewById(R.id.tv_question_detail_answer_time)).setText(createTime2);

        LinearLayout llayTypeOffSelect2 = itemView.findViewById(R.id.llay_question_detail_answer_like);
        ImageView like2 = itemView.findViewById(R.id.iv_question_detail_answer_like);
        TextView likeText2 = itemView.findViewById(R.id.tv_question_detail_answer_like);
        likeText2.setText(dataSet.getAgreeNum());
        // This uses the same like rules as convert: only "0" is not liked, and the one-shot
        // animation flag is cleared after use.
        if (TextUtils.equals("0", dataSet.getIsAgree())) {
            like2.setImageResource(R.mipmap.like_icon_off);
            LikeViewUtils.applyLikeIconLayout(context, llayTypeOffSelect2, like2, false);
            likeText2.setTextColor(ContextCompat.getColor(context, R.color.color_a7a7a7));
        } else {
            if (!dataSet.isNeedAnimation()) {
                like2.setImageResource(R.mipmap.like_icon_on);
                LikeViewUtils.applyLikeIconLayout(context, llayTypeOffSelect2, like2, false);
            } else {
                LikeViewUtils.applyLikeIconLayout(context, llayTypeOffSelect2, like2, true);
            }
            likeText2.setTextColor(ContextCompat.getColor(context, R.color.color_a7a7a7));
            dataSet.setNeedAnimation(false);
        }

        TextView deletet = itemView.findViewById(R.id.tv_circle_detail_comment_delete);
        // Unlike convert, this reads the user id from CacheStore on each call instead of using the
        // cached userId field.
        if (TextUtils.equals(dataSet.getStudentId(), CacheStore.getUserInfo().getUserId())) {
            deletet.setVisibility(View.VISIBLE);
        } else {
            deletet.setVisibility(View.GONE);
        }
        PackUpUnfoidNewTextView tv_question_detail_answer_content = itemView.findViewById(R.id.tv_question_detail_answer_content);
        String mainText = dataSet.getCommentContent();
        String replyText = "" + mainText;
        // TextViewTextStyle42 covers the whole comment text. The text then folds to 5 lines like
        // the answer body.
        SpannableString ss = new SpannableString(replyText);
        ss.setSpan(new TextAppearanceSpan(context, R.style.TextViewTextStyle42), 0, mainText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new TextAppearanceSpan(context, R.style.TextViewTextStyle43), mainText.length(), replyText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_question_detail_answer_content.setMaxLine(5);
        tv_question_detail_answer_content.contentTextShowDispose(ss);

        /***********adapter点击item内部view的事件*****************/
        bindReplyClicks(itemView, groupPosition, childPosition, dataSet);
    }

    public void setListener(IIssueAnswerReplyAdapterItemNewListener listener) {
        this.listener = listener;
    }

    /**
     * All three tappable views report through the same listener method with the tapped view, the
     * item and both positions. The listener tells them apart by the view.
     */
    private void bindReplyClicks(QuestionDetailAnswerReplyItemView popView, int groupPosition, int childPosition, QuestionAnswerBean.ReplyCommentListBean childBean) {
        if (popView == null) {
            return;
        }
        popView.starLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.btnOnClickListener(childBean, view, groupPosition, childPosition);
                }
            }
        });
        popView.deleteText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.btnOnClickListener(childBean, view, groupPosition, childPosition);
                }
            }
        });
        popView.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.btnOnClickListener(childBean, view, groupPosition, childPosition);
                }
            }
        });
    }

    @NotNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        // The user id is read again each time a holder is created, so a new holder picks up the
        // current login.
        userId = CacheStore.getUserInfo().getUserId();
        // The viewType given by the adapter and the stored displayMode both go to the item view's
        // constructor.
        QuestionDetailAnswerNewItemView tempView = new QuestionDetailAnswerNewItemView(getContext(), viewType, displayMode);
        return new BaseViewHolder(tempView);
    }

    @Override
    public void onViewDetachedFromWindow(@NotNull BaseViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        QuestionDetailAnswerNewItemView itemView = (QuestionDetailAnswerNewItemView) holder.itemView;
        Log.i("PlayerLog", "onViewDetachedFromWindow: ===" + itemView.videoView + "===" + itemView.videoView.mWindowPlayer.mCurrentPlayState);
        // Only a player that is PLAYING when its row scrolls away is torn down. It is destroyed
        // and paused, marked PAUSE, shown with its cover and controls, seeked to 0 and released,
        // while other states are left alone.
        if (itemView.videoView != null && itemView.videoView.mWindowPlayer.mCurrentPlayState == SuperPlayerDef.PlayerState.PLAYING) {
            Log.i("PlayerLog", "onViewDetachedFromWindow: " + holder.getLayoutPosition());
            itemView.videoView.mSuperPlayer.destroy();
            itemView.videoView.mWindowPlayer.mControllerCallback.onPause();
            // Marking PAUSE sends the next tap on this row into the resume branch of the pause
            // handler, not into play.
            itemView.videoView.mWindowPlayer.updatePlayState(SuperPlayerDef.PlayerState.PAUSE);
            itemView.videoView.mWindowPlayer.videoCover.setVisibility(View.VISIBLE);
            itemView.videoView.mSuperPlayer.seek(0);
            itemView.videoView.mWindowPlayer.show();
            itemView.videoView.release();

        }
    }

    /**
     * The adapter uses this value to send rows of type 2 to this provider.
     */
    @Override
    public int getItemViewType() {
        return 2;
    }

    /**
     * onCreateViewHolder here builds the view in code and does not read this layout id.
     */
    @Override
    public int getLayoutId() {
        return 0;
    }
}
