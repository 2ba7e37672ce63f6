/*
 * Binds one answer card of a question-detail list (item view type 4) into a view built in code
 * instead of inflated from a layout. convert fills the header (avatar, name, relative time, folded
 * answer text), the live-stream block when the answer carries a stream plan, the like state, the
 * delete or follow controls and the reply-count row. It then hands a preview of up to two replies
 * to bindReplyList, which sets slot visibility at once and defers filling the slots, through
 * AndroidUtilities.post, to bindReplyItem and bindReplyClicks. Ownership checks in convert use the
 * user id cached in onCreateViewHolder, while reply rows read it from CacheStore on each bind.
 * Reply clicks reach the listener set by setItemListener together with the answer's layout
 * position and the reply's index.
 */
package com.pridavan.dyzx.adapter.student.provider.question;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.base.MyApplication;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.bean.student.QuestionAnswerBean;
import com.pridavan.dyzx.interfaces.IIssueAnswerReplyAdapterItemNewListener;
import com.pridavan.dyzx.utils.AndroidUtilities;
import com.pridavan.dyzx.utils.DateUtils2;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.utils.LikeViewUtils;
import com.pridavan.dyzx.view.CommentReplyLayListView;
import com.pridavan.dyzx.view.PackUpUnfoidNewTextView;
import com.pridavan.dyzx.view.student.question.QuestionDetailAnswerNewItemView;
import com.pridavan.dyzx.view.student.question.QuestionDetailAnswerReplyItemView;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import www.yishanxiang.R;

public class QuestionAnswerProvider3 extends BaseItemProvider<QuestionAnswerBean.ListBean> {
    /**
     * Passed into every item view this provider creates; the people-count line under a live stream
     * is filled only when it is 1.
     */
    private int displayMode = 0;
    /**
     * Refreshed from CacheStore each time a view holder is created, so convert can rely on it
     * being set before any bind.
     */
    private String currentUserId;
    /**
     * May stay null; every click handler checks it and does nothing when it is unset.
     */
    private IIssueAnswerReplyAdapterItemNewListener listener;

    public QuestionAnswerProvider3(int displayMode) {
        this.displayMode = displayMode;
    }

    @Override
    public int getItemViewType() {
        // Key the multi-type adapter uses to route items to this provider, so it must not clash
        // with other providers registered in the same adapter.
        return 4;
    }

    @Override
    public int getLayoutId() {
        // No layout resource is used because onCreateViewHolder is overridden to construct the
        // item view in code.
        return 0;
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, QuestionAnswerBean.ListBean item) {
        // The cast holds because onCreateViewHolder always builds a
        // QuestionDetailAnswerNewItemView as the holder's itemView.
        QuestionDetailAnswerNewItemView linearLayout = (QuestionDetailAnswerNewItemView) helper.itemView;
        ImageView taskImageView = helper.getView(R.id.iv_question_detail_answer_head);
        GlideImageUtils.getInstance().loadPeopleImage(getContext(), item.getHeadPortrait(), taskImageView);
        // An empty createTime falls back to "0" so parseLong always gets digits; a non-numeric
        // value would still throw NumberFormatException.
        String time = !TextUtils.isEmpty(item.getCreateTime()) ? item.getCreateTime() : "0";
        // The nick set here from studentName is replaced further down when the answer has a stream
        // plan.
        helper.setText(R.id.tv_question_detail_answer_nick, item.getStudentName())
                .setText(R.id.tv_sc_title, item.getBaseLiveStreamPlan() != null ? item.getBaseLiveStreamPlan().getStreamName() : null)
                .setText(R.id.tv_question_detail_answer_time, DateUtils2.formatTimeAgo(Long.parseLong(time)));
        PackUpUnfoidNewTextView answerContent = helper.getView(R.id.tv_study_famous_comment_list_content);
        // Answer text folds after five lines; the view handles the expand and collapse.
        answerContent.setMaxLine(5);
        answerContent.contentTextShowDispose(item.getAnswerContent());

        QuestionAnswerBean.RecommendStreamBean recommendLiveInfo = item.getBaseLiveStreamPlan();
        RelativeLayout lin_queation_tag = helper.getView(R.id.lin_queation_tag);
        ImageView image_queation_tag_icon = helper.getView(R.id.image_queation_tag_icon);
        TextView tv_queation_tag = helper.getView(R.id.tv_queation_tag);
        LinearLayout rv_question_expert_detail = helper.getView(R.id.rv_question_expert_detail);
        // Identities "1" and "2" share the tutor icon and background, while "3", "4" and "5" each
        // pick their own pair. The label text always comes from getInstructorIdentityName(); any
        // other value only sets the container's visibility.
        if (TextUtils.equals("1", item.getInstructorIdentity())) {
            lin_queation_tag.setVisibility(View.GONE);
            image_queation_tag_icon.setImageResource(R.mipmap.education_tutor_icon);
            tv_queation_tag.setBackgroundResource(R.mipmap.education_tutor_bg);
            tv_queation_tag.setText(item.getInstructorIdentityName());
        } else if (TextUtils.equals("2", item.getInstructorIdentity())) {
            lin_queation_tag.setVisibility(View.GONE);
            image_queation_tag_icon.setImageResource(R.mipmap.education_tutor_icon);
            tv_queation_tag.setBackgroundResource(R.mipmap.education_tutor_bg);
            tv_queation_tag.setText(item.getInstructorIdentityName());
        } else if (TextUtils.equals("3", item.getInstructorIdentity())) {
            lin_queation_tag.setVisibility(View.GONE);
            image_queation_tag_icon.setImageResource(R.mipmap.education_appraiser_icon);
            tv_queation_tag.setBackgroundResource(R.mipmap.education_appraiser_bg);
            tv_queation_tag.setText(item.getInstructorIdentityName());
        } else if (TextUtils.equals("4", item.getInstructorIdentity())) {
            lin_queation_tag.setVisibility(View.GONE);
            image_queation_tag_icon.setImageResource(R.mipmap.education_guide_icon);
            tv_queation_tag.setBackgroundResource(R.mipmap.education_guide_bg);
            tv_queation_tag.setText(item.getInstructorIdentityName());
        } else if (TextUtils.equals("5", item.getInstructorIdentity())) {
            lin_queation_tag.setVisibility(View.GONE);
            image_queation_tag_icon.setImageResource(R.mipmap.education_training_icon);
            tv_queation_tag.setBackgroundResource(R.mipmap.education_training_bg);
            tv_queation_tag.setText(item.getInstructorIdentityName());
        } else {
            lin_queation_tag.setVisibility(View.GONE);
        }

        if (recommendLiveInfo != null) {
            // An empty nickName falls back to studentName, and this value overwrites the nick
            // bound earlier in convert.
            String nickName = !TextUtils.isEmpty(item.getNickName()) ? item.getNickName() : item.getStudentName();
            String teacherName = recommendLiveInfo.getTeacherLiveStreamName();
            // The separator is appended only to a non-empty name, so an empty or null teacher name
            // shows no dangling " | ".
            if (!TextUtils.isEmpty(teacherName)) {
                teacherName = teacherName + " | ";
            }
            helper.setText(R.id.tv_question_detail_answer_nick, nickName)
                    .setText(R.id.tv_sc_teacher_name, teacherName);
            helper.getView(R.id.tv_sc_section).setVisibility(View.GONE);
            helper.setVisible(R.id.lin_sc_tag, false);
            linearLayout.vipView.textView.setText(getContext().getString(R.string.home_live));
            // Puts the live-stream poster in the vip view, with experts_home_bg as the placeholder
            // while the image loads.
            GlideImageUtils.getInstance().loadImageWithPlaceholder(getContext(), recommendLiveInfo.getPosterVerticalImg(), linearLayout.vipView.imageView, R.mipmap.experts_home_bg);
            // 按直播状态显示人数
            if (displayMode == 1 && !TextUtils.isEmpty(recommendLiveInfo.getStreamStatus())) {
                // Status "0" shows subscribeNum followed by a literal suffix, "1" formats watchNum
                // into live_list_people, and "2" appends people_take_part_in to watchNum. Any
                // other status leaves tv_sc_people unchanged.
                switch (recommendLiveInfo.getStreamStatus()) {
                    case "0":
                        helper.setText(R.id.tv_sc_people, recommendLiveInfo.getSubscribeNum() + "人已预约");
                        break;
                    case "1":
                        helper.setText(R.id.tv_sc_people, getContext().getResources().getString(R.string.live_list_people, recommendLiveInfo.getWatchNum()));
                        break;
                    case "2":
                        helper.setText(R.id.tv_sc_people, recommendLiveInfo.getWatchNum() + getContext().getString(R.string.people_take_part_in));
                        break;
                }
            }
        }

        LinearLayout llay_question_detail_answer_like = helper.getView(R.id.llay_question_detail_answer_like);
        ImageView iv_question_detail_answer_like = helper.getView(R.id.iv_question_detail_answer_like);
        TextView tv_question_detail_answer_like = helper.getView(R.id.tv_question_detail_answer_like);
        // agreeNum is a String, so it is shown as text and not read as a resource id.
        tv_question_detail_answer_like.setText(item.getAgreeNum());

        // isAgree "0" shows the off icon; any other value counts as liked. A liked item with
        // needAnimation set takes the animated layout path, and otherwise gets the static on icon.
        if (TextUtils.equals("0", item.getIsAgree())) {
            iv_question_detail_answer_like.setImageResource(R.mipmap.like_icon_off);
            LikeViewUtils.applyLikeIconLayout(context, llay_question_detail_answer_like, iv_question_detail_answer_like, false);
            tv_question_detail_answer_like.setTextColor(ContextCompat.getColor(context, R.color.color_a7a7a7));
        } else {
            if (!item.isNeedAnimation()) {
                iv_question_detail_answer_like.setImageResource(R.mipmap.like_icon_on);
                LikeViewUtils.applyLikeIconLayout(context, llay_question_detail_answer_like, iv_question_detail_answer_like, false);
            } else {
                LikeViewUtils.applyLikeIconLayout(context, llay_question_detail_answer_like, iv_question_detail_answer_like, true);
            }
            tv_question_detail_answer_like.setTextColor(ContextCompat.getColor(context, R.color.color_a7a7a7));
            // Clearing the flag makes the next bind of the same item take the static path instead
            // of replaying the animation.
            item.setNeedAnimation(false);
        }

        // TextUtils.equals treats two nulls as equal, so an answer with no studentId also counts
        // as the viewer's own while currentUserId is null.
        if (TextUtils.equals(item.getStudentId(), currentUserId)) {
            helper.getView(R.id.tv_circle_detail_comment_delete).setVisibility(View.VISIBLE);
            helper.getView(R.id.image_sc_more).setVisibility(View.GONE);
            helper.getView(R.id.tv_sc_follow).setVisibility(View.GONE);

        } else {
            helper.getView(R.id.tv_circle_detail_comment_delete).setVisibility(View.GONE);

            // For other users' answers, isConcern "1" shows the more button; any other value shows
            // the follow button with its add icon, padding and label.
            if (TextUtils.equals("1", item.getIsConcern())) {
                helper.getView(R.id.image_sc_more).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_sc_follow).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.image_sc_more).setVisibility(View.GONE);
                helper.getView(R.id.tv_sc_follow).setVisibility(View.VISIBLE);
                ((TextView) helper.getView(R.id.tv_sc_follow)).setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.question_expert_add, 0, 0, 0);
                ((TextView) helper.getView(R.id.tv_sc_follow)).setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(3));
                ((TextView) helper.getView(R.id.tv_sc_follow)).setText(R.string.question_follow);
            }
        }


        TextView rv_circle_detail_comment_reply = helper.getView(R.id.rv_circle_detail_comment_reply);
        rv_circle_detail_comment_reply.setText(item.getReplyCommentCount());

        String showText = "";
        // Example: count "5" with a non-null list gives "查看全部 5 条回复 >" and shows the unfold row,
        // while "2" or an empty count hides it. A non-numeric count throws NumberFormatException
        // here.
        if (item.getReplyCommentList() != null
                && !TextUtils.isEmpty(item.getReplyCommentCount())
                && Integer.parseInt(item.getReplyCommentCount()) > 2) {
            showText = "查看全部 " + Integer.parseInt(item.getReplyCommentCount()) + " 条回复 >";
            helper.getView(R.id.tv_question_expert_reply_unfold).setVisibility(View.VISIBLE);
            ((TextView) helper.getView(R.id.tv_question_expert_reply_unfold)).setText(showText);
        } else {
            helper.getView(R.id.tv_question_expert_reply_unfold).setVisibility(View.GONE);
        }
        // The layout position taken here is captured for the reply click callbacks, so it
        // identifies the answer as of this bind.
        if (item.getReplyCommentList() != null && item.getReplyCommentList().size() > 0) {
            rv_question_expert_detail.setVisibility(View.VISIBLE);
            bindReplyList(rv_question_expert_detail, helper.getLayoutPosition(), item.getReplyCommentList());
        } else {
            rv_question_expert_detail.setVisibility(View.GONE);
        }
        // The reply-count view is shown only when the application's tenantId is "1", whatever the
        // count is.
        if (TextUtils.equals("1", MyApplication.getInstance().tenantId)) {
            helper.getView(R.id.rv_circle_detail_comment_reply).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.rv_circle_detail_comment_reply).setVisibility(View.GONE);
        }
    }

    /**
     * The click lambdas read this field when a click happens, so a listener set after binding
     * still receives clicks.
     */
    public void setItemListener(IIssueAnswerReplyAdapterItemNewListener listener) {
        this.listener = listener;
    }

    @NotNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        // Each new holder refreshes the cached id, so an account change is picked up once new
        // holders are created.
        currentUserId = CacheStore.getUserInfo().getUserId();
        // viewType and displayMode go to the view so it can build its own child layout.
        QuestionDetailAnswerNewItemView questionDetailAnswerNewItemView = new QuestionDetailAnswerNewItemView(getContext(), viewType, displayMode);
        return new BaseViewHolder(questionDetailAnswerNewItemView);
    }

    /**
     * The container must be a CommentReplyLayListView. A list of one shows only the first slot,
     * and a list of two or more shows the first two in both slots.
     */
    private void bindReplyList(LinearLayout viewLinter, int position, List<QuestionAnswerBean.ReplyCommentListBean> list) {
        // Defaults to one slot; it is raised to two only when the list holds at least two replies.
        int size = 1;
        boolean isHasData = true;
        // Visibility is applied synchronously so the card's height is right before the deferred
        // content arrives.
        if (list != null && list.size() > 0) {
            isHasData = true;

        } else {
            ((CommentReplyLayListView) viewLinter).itemView1.setVisibility(View.GONE);
            ((CommentReplyLayListView) viewLinter).itemView2.setVisibility(View.GONE);
            isHasData = false;
        }
        if (isHasData && list.size() == 1) {
            ((CommentReplyLayListView) viewLinter).itemView1.setVisibility(View.VISIBLE);
            ((CommentReplyLayListView) viewLinter).itemView2.setVisibility(View.GONE);
        }
        if (isHasData && list.size() >= 2) {
            size = 2;
            ((CommentReplyLayListView) viewLinter).itemView1.setVisibility(View.VISIBLE);
            ((CommentReplyLayListView) viewLinter).itemView2.setVisibility(View.VISIBLE);
        }
        // Copied into a final local so the anonymous Runnable can capture it.
        final int itemCount = size;
        // Slot contents are filled later by the posted Runnable, using the list and position
        // captured at this bind. Any exception, such as a failed index lookup, is caught and
        // printed instead of propagating.
        AndroidUtilities.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // For a null or empty list, itemCount stays 1, so list.get(0) throws and the
                    // catch absorbs it; both slots were already hidden above.
                    if (itemCount == 1) {
                        bindReplyItem(((CommentReplyLayListView) viewLinter).itemView1, list.get(0), position, 0);
                    }
                    if (itemCount == 2) {
                        bindReplyItem(((CommentReplyLayListView) viewLinter).itemView1, list.get(0), position, 0);
                        bindReplyItem(((CommentReplyLayListView) viewLinter).itemView2, list.get(1), position, 1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    private void bindReplyItem(QuestionDetailAnswerReplyItemView viewLinter, QuestionAnswerBean.ReplyCommentListBean replyCommentListBean, int position, int replyIndex) {
        // Guards against a slot view that the container did not create.
        if (viewLinter == null) return;

        ImageView taskImageView = viewLinter.findViewById(R.id.iv_question_detail_answer_head);
        GlideImageUtils.getInstance().loadPeopleImage(getContext(), replyCommentListBean.getHeadPortrait(), taskImageView);

        String nickName = !TextUtils.isEmpty(replyCommentListBean.getNickName()) ? replyCommentListBean.getNickName() : replyCommentListBean.getStudentName();
        // Unlike the answer header, the reply time is shown as the stored string, with "0"
        // standing in for an empty value.
        String time = !TextUtils.isEmpty(replyCommentListBean.getCreateTime()) ? replyCommentListBean.getCreateTime() : "0";

        ((TextView) viewLinter.findViewById(R.id.tv_question_detail_answer_nick)).setText(nickName);
        ((TextView) viewLinter.findViewById(R.id.tv_question_detail_answer_time)).setText(time);

        LinearLayout llay_question_detail_answer_like = viewLinter.findViewById(R.id.llay_question_detail_answer_like);
        ImageView iv_question_detail_answer_like = viewLinter.findViewById(R.id.iv_question_detail_answer_like);
        TextView tv_question_detail_answer_like = viewLinter.findViewById(R.id.tv_question_detail_answer_like);
        // Like handling mirrors convert: "0" means not liked, and the animation flag is consumed
        // after one bind.
        tv_question_detail_answer_like.setText(replyCommentListBean.getAgreeNum());

        if (TextUtils.equals("0", replyCommentListBean.getIsAgree())) {
            iv_question_detail_answer_like.setImageResource(R.mipmap.like_icon_off);
            LikeViewUtils.applyLikeIconLayout(context, llay_question_detail_answer_like, iv_question_detail_answer_like, false);
            tv_question_detail_answer_like.setTextColor(ContextCompat.getColor(context, R.color.color_a7a7a7));
        } else {
            if (!replyCommentListBean.isNeedAnimation()) {
                iv_question_detail_answer_like.setImageResource(R.mipmap.like_icon_on);
                LikeViewUtils.applyLikeIconLayout(context, llay_question_detail_answer_like, iv_question_detail_answer_like, false);
            } else {
                LikeViewUtils.applyLikeIconLayout(context, llay_question_detail_answer_like, iv_question_detail_answer_like, true);
            }
            tv_question_detail_answer_like.setTextColor(ContextCompat.getColor(context, R.color.color_a7a7a7));
            replyCommentListBean.setNeedAnimation(false);
        }

        TextView deleteTv = viewLinter.findViewById(R.id.tv_circle_detail_comment_delete);
        // Reads the user id from CacheStore on each call rather than using the cached
        // currentUserId field.
        if (TextUtils.equals(replyCommentListBean.getStudentId(), CacheStore.getUserInfo().getUserId())) {
            deleteTv.setVisibility(View.VISIBLE);
        } else {
            deleteTv.setVisibility(View.GONE);
        }

        PackUpUnfoidNewTextView contentView = viewLinter.findViewById(R.id.tv_question_detail_answer_content);
        String postContentStr = replyCommentListBean.getCommentContent();
        // With an empty prefix, allPostContent equals the content. For "abc", style 42 spans 0 to
        // 3 and the style 43 span runs from 3 to 3, which is empty.
        String allPostContent = "" + postContentStr;

        SpannableString spannableString = new SpannableString(allPostContent);
        spannableString.setSpan(new TextAppearanceSpan(context, R.style.TextViewTextStyle42), 0, postContentStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new TextAppearanceSpan(context, R.style.TextViewTextStyle43), postContentStr.length(), allPostContent.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Reply text also folds after five lines.
        contentView.setMaxLine(5);
        contentView.contentTextShowDispose(spannableString);

        // Clicks are wired after the content so the handlers capture this reply's bean, answer
        // position and index.
        bindReplyClicks(viewLinter, position, replyIndex, replyCommentListBean);
    }

    private void bindReplyClicks(QuestionDetailAnswerReplyItemView viewLinter, int position, int replyIndex, QuestionAnswerBean.ReplyCommentListBean messageBean) {
        // 点赞、删除和头像点击
        if (viewLinter == null) return;

        // Like, delete and avatar all send the same callback; the listener tells them apart by the
        // clicked view.
        viewLinter.starLin.setOnClickListener(view -> {
            if (listener != null) {
                listener.btnOnClickListener(messageBean, view, position, replyIndex);
            }
        });
        viewLinter.deleteText.setOnClickListener(view -> {
            if (listener != null) {
                listener.btnOnClickListener(messageBean, view, position, replyIndex);
            }
        });
        viewLinter.imageView.setOnClickListener(view -> {
            if (listener != null) {
                listener.btnOnClickListener(messageBean, view, position, replyIndex);
            }
        });
    }
}
