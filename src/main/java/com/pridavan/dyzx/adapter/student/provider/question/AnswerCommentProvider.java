/*
 * Binds one answer comment row in a multi-type list. convert fills a
 * QuestionDetailAnswerNewItemView with the author, time, foldable content, like state, reply count
 * and either the delete or the follow controls, then passes the comment's replies to
 * bindReplyList. bindReplyList shows zero, one or two reply slots of the CommentReplyLayListView
 * and posts the filling of those slots to bindReplyItem, which then calls bindReplyClicks to send
 * clicks to the shared replyListener. currentUserId is read when a holder is created and is later
 * compared with the comment author. A needAnimation flag on a liked row plays the animated like
 * layout once and is then cleared.
 */
package com.pridavan.dyzx.adapter.student.provider.question;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.base.MyApplication;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.bean.student.city.CircleCommentBean;
import com.pridavan.dyzx.interfaces.IIssueAnswerReplyAdapterItemNewListener;
import com.pridavan.dyzx.utils.AndroidUtilities;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.utils.LikeViewUtils;
import com.pridavan.dyzx.view.CommentReplyLayListView;
import com.pridavan.dyzx.view.PackUpUnfoidNewTextView;
import com.pridavan.dyzx.view.student.question.QuestionDetailAnswerNewItemView;
import com.pridavan.dyzx.view.student.question.QuestionDetailAnswerReplyItemView;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import www.yishanxiang.R;

/**
 * Registered under view type 1; the row view is built in code rather than inflated from a layout
 * resource.
 */
public class AnswerCommentProvider extends BaseItemProvider<CircleCommentBean.DataBean.RowsBean> {

    /**
     * Receives every reply click; while it is null, reply clicks do nothing.
     */
    private IIssueAnswerReplyAdapterItemNewListener replyListener;
    /**
     * User id read from CacheStore each time a holder is created; convert compares the comment
     * author id with it to choose between the delete control and the follow controls.
     */
    private String currentUserId;
    /**
     * Style code passed to each new QuestionDetailAnswerNewItemView.
     */
    private int itemStyle = 0;

    public AnswerCommentProvider(int itemStyle) {
        this.itemStyle = itemStyle;
    }

    @Override
    public int getLayoutId() {
        return 0; //defines the existing layout id for normal types or should be 0 for extended types
    }

    @Override
    public int getItemViewType() {
        return 1; //define the view type
    }

    /**
     * Views are recycled, so each visibility toggle below is set in both branches to clear state
     * left by the previous row.
     */
    @Override
    public void convert(@NotNull BaseViewHolder helper, CircleCommentBean.DataBean.RowsBean itemRow) {
        QuestionDetailAnswerNewItemView applicableView = (QuestionDetailAnswerNewItemView) helper.itemView;
        ImageView mHeadImg = (ImageView) helper.getView(R.id.iv_question_detail_answer_head);
        GlideImageUtils.getInstance().loadPeopleImage(getContext(), itemRow.getCommentPersonImg(), mHeadImg);
        RelativeLayout worldView = (RelativeLayout) helper.getView(R.id.lin_queation_tag);
        ImageView imageView = (ImageView) helper.getView(R.id.image_queation_tag_icon);
        TextView tagTextView = (TextView) helper.getView(R.id.tv_queation_tag);
        LinearLayout mRepliesLay = (LinearLayout) helper.getView(R.id.rv_question_expert_detail);

        // The tag block is hidden on every bind of an answer comment.
        worldView.setVisibility(View.GONE);

        // A non-empty nickname wins, otherwise the comment person's name is used; an empty or null
        // time is shown as "0".
        String userName = !TextUtils.isEmpty(itemRow.getNickName()) ? itemRow.getNickName() : itemRow.getCommentPersonName();
        String dateTime = TextUtils.isEmpty(itemRow.getDataTime()) ? "0" : itemRow.getDataTime();
        helper.setText(R.id.tv_question_detail_answer_nick, userName)
                .setText(R.id.tv_question_detail_answer_time, dateTime);
        PackUpUnfoidNewTextView packUpUnfoidNewTextView = (PackUpUnfoidNewTextView) helper.getView(R.id.tv_study_famous_comment_list_content);
        // Content folds once it passes five lines.
        packUpUnfoidNewTextView.setMaxLine(5);
        packUpUnfoidNewTextView.contentTextShowDispose(itemRow.getCommentContent());
        TextView replyNumber = (TextView) helper.getView(R.id.rv_circle_detail_comment_reply);

        LinearLayout likeLay = (LinearLayout) helper.getView(R.id.llay_question_detail_answer_like);
        ImageView likeIV = (ImageView) helper.getView(R.id.iv_question_detail_answer_like);
        TextView likeTV = (TextView) helper.getView(R.id.tv_question_detail_answer_like);
        likeTV.setText(itemRow.getAgreeNum());
        // Only an isAgree of exactly "0" counts as not liked; any other value, null included,
        // takes the liked branch.
        if (TextUtils.equals("0", itemRow.getIsAgree())) {
            likeIV.setImageResource(R.mipmap.like_icon_off);
            LikeViewUtils.applyLikeIconLayout(context, likeLay, likeIV, false);
            likeTV.setTextColor(ContextCompat.getColor(context, R.color.color_a7a7a7));
        } else {
            // needAnimation picks the animated layout for this bind only; the flag is cleared
            // below, so a later rebind of the same row shows the static liked icon.
            if (!itemRow.isNeedAnimation()) {
                likeIV.setImageResource(R.mipmap.like_icon_on);
                LikeViewUtils.applyLikeIconLayout(context, likeLay, likeIV, false);
            } else {
                LikeViewUtils.applyLikeIconLayout(context, likeLay, likeIV, true);
            }
            likeTV.setTextColor(ContextCompat.getColor(context, R.color.color_a7a7a7));
            itemRow.setNeedAnimation(false);
        }

        String circleCommentRepliesCountStr = itemRow.getCommentRepliesCount();
        // A null or empty count is shown as "0".
        replyNumber.setText((TextUtils.isEmpty(circleCommentRepliesCountStr) ? "0" : circleCommentRepliesCountStr));


        // TextUtils.equals also returns true when both ids are null, so a row with no author id
        // counts as the user's own while currentUserId is null.
        if (TextUtils.equals(itemRow.getCommentPersonId(), currentUserId)) {
            helper.getView(R.id.tv_circle_detail_comment_delete).setVisibility(View.VISIBLE);
            helper.getView(R.id.image_sc_more).setVisibility(View.GONE);
            helper.getView(R.id.tv_sc_follow).setVisibility(View.GONE);
        } else {
            // For other authors, an isConcern of "1" shows the more icon; any other value shows
            // the follow button with its add icon, padding read from index 3 of
            // TrackingCodes.dpInPixels, and the follow label.
            helper.getView(R.id.tv_circle_detail_comment_delete).setVisibility(View.GONE);
            //关注相关
            if (TextUtils.equals("1", itemRow.getIsConcern())) {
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


        // The unfold label appears only when a reply list exists and the count parses above 2,
        // because at most two replies are shown inline; a count of "5" gives a label that contains
        // 5. A count that is not numeric makes parseInt throw a NumberFormatException, which ends
        // this bind.
        if (itemRow.getCircleCommentReplyList() != null && !TextUtils.isEmpty(itemRow.getCommentRepliesCount()) && Integer.parseInt(itemRow.getCommentRepliesCount()) > 2) {
            StringBuilder stringBuffer = new StringBuilder();
            stringBuffer.append("查看全部 ");
            stringBuffer.append(Integer.parseInt(itemRow.getCommentRepliesCount()));
            stringBuffer.append(" 条回复 >");
            helper.getView(R.id.tv_question_expert_reply_unfold).setVisibility(View.VISIBLE);
            ((TextView) helper.getView(R.id.tv_question_expert_reply_unfold)).setText(stringBuffer.toString());
        } else {
            helper.getView(R.id.tv_question_expert_reply_unfold).setVisibility(View.GONE);
        }

        // The holder's layout position is used as the comment position that reply clicks forward.
        bindReplyList(mRepliesLay, helper.getLayoutPosition(), itemRow.getCircleCommentReplyList());

        // Runs last and decides the final visibility of the reply count set earlier: it shows only
        // when the application's tenantId equals "1".
        if (TextUtils.equals("1", MyApplication.getInstance().tenantId)) {
            replyNumber.setVisibility(View.VISIBLE);
        } else {
            replyNumber.setVisibility(View.GONE);
        }
    }

    @Override
    public @NotNull BaseViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        // The id is read again for each holder, so rows bound after a holder is created compare
        // against the newest value.
        currentUserId = CacheStore.getUserInfo().getUserId();
        // viewType and itemStyle go to the custom view, which holds the child views that convert
        // looks up by id.
        QuestionDetailAnswerNewItemView applicableView = new QuestionDetailAnswerNewItemView(getContext(), viewType, itemStyle);

        return new BaseViewHolder(applicableView);
    }

    /**
     * The click handlers read this field when a click happens, so a listener set after binding
     * still reaches rows that are already bound.
     */
    public void setReplyListener(IIssueAnswerReplyAdapterItemNewListener replyListener) {
        this.replyListener = replyListener;

    }

    /**
     * Sends clicks on the starLin, deleteText and imageView children to the same listener call,
     * which tells them apart by the clicked view v. bindReplyItem passes the reply's slot index, 0
     * or 1, as answerAdapterPos.
     */
    private void bindReplyClicks(QuestionDetailAnswerReplyItemView replyItemView, int commentAdapterPos, int answerAdapterPos, CircleCommentBean.DataBean.RowsBean.CircleCommentReplyListBean replyBean) {
        if (replyItemView == null) {
            return;
        }
        replyItemView.starLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click is reported to the autotrack injector before the listener sees it.
                ViewClickInjector.viewOnClick(this, v);
                if (replyListener != null) {
                    replyListener.btnOnClickListener(replyBean, v, commentAdapterPos, answerAdapterPos);
                }
            }
        });
        replyItemView.deleteText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewClickInjector.viewOnClick(this, v);
                if (replyListener != null) {
                    replyListener.btnOnClickListener(replyBean, v, commentAdapterPos, answerAdapterPos);
                }
            }
        });
        replyItemView.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewClickInjector.viewOnClick(this, v);
                if (replyListener != null) {
                    replyListener.btnOnClickListener(replyBean, v, commentAdapterPos, answerAdapterPos);
                }
            }
        });
    }


    /**
     * Binds at most the first two replies; further entries show only through the unfold label set
     * in convert.
     */
    private void bindReplyList(LinearLayout repliesContainer, int commentAdapterPos, List<CircleCommentBean.DataBean.RowsBean.CircleCommentReplyListBean> replyBeans) {
        boolean isDisplay = true;
        // With no replies, both slots and the container are hidden.
        if (replyBeans == null || replyBeans.size() <= 0) {
            isDisplay = false;
            CommentReplyLayListView commentReplyLayListView = (CommentReplyLayListView) repliesContainer;
            commentReplyLayListView.itemView1.setVisibility(View.GONE);
            commentReplyLayListView.itemView2.setVisibility(View.GONE);
            repliesContainer.setVisibility(View.GONE);
        }

        // 只有一条回复
        if (isDisplay && replyBeans.size() == 1) {
            // Exactly one reply: the first slot is shown and the second is hidden.
            repliesContainer.setVisibility(View.VISIBLE);
            CommentReplyLayListView commentReplyLayListView = (CommentReplyLayListView) repliesContainer;
            commentReplyLayListView.itemView1.setVisibility(View.VISIBLE);
            commentReplyLayListView.itemView2.setVisibility(View.GONE);
        }

        // 2 条回复
        int replieNum = 1;
        // Two or more replies show both slots; with five replies, indexes 0 and 1 are bound.
        if (isDisplay && replyBeans.size() >= 2) {
            repliesContainer.setVisibility(View.VISIBLE);
            CommentReplyLayListView commentReplyLayListView = (CommentReplyLayListView) repliesContainer;
            commentReplyLayListView.itemView1.setVisibility(View.VISIBLE);
            commentReplyLayListView.itemView2.setVisibility(View.VISIBLE);
            replieNum = 2;
        }

        // Copied into a final local so the anonymous Runnable can read it.
        final int replieNum2 = replieNum;
        // Slot contents are bound inside a Runnable handed to AndroidUtilities.post, while slot
        // visibility above is set directly.
        AndroidUtilities.post(new Runnable() {
            @Override
            public void run() {
                // Any exception while binding the slots is printed and ends the Runnable, so the
                // remaining slot is left as it was.
                try {
                    if (replieNum2 == 1) {
                        bindReplyItem(((CommentReplyLayListView) repliesContainer).itemView1,
                                replyBeans.get(0), commentAdapterPos, 0);
                    }
                    if (replieNum2 == 2) {
                        bindReplyItem(((CommentReplyLayListView) repliesContainer).itemView1, replyBeans.get(0), commentAdapterPos, 0);
                        bindReplyItem(((CommentReplyLayListView) repliesContainer).itemView2, replyBeans.get(1), commentAdapterPos, 1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Fills one reply slot. The like block follows the same isAgree and needAnimation rules as the
     * parent comment in convert.
     */
    private void bindReplyItem(QuestionDetailAnswerReplyItemView replyItemView, CircleCommentBean.DataBean.RowsBean.CircleCommentReplyListBean replyBean, int commentAdapterPos, int replyAdapterPos) {
        if (replyItemView == null) {
            return;
        }
        // 头像
        ImageView headImg = (ImageView) replyItemView.findViewById(R.id.iv_question_detail_answer_head);
        // Loads the reply author's avatar into the slot's own head image view.
        GlideImageUtils.getInstance().loadPeopleImage(getContext(),replyBean.getHeadPortrait(), headImg);
        // 用户昵称
        String userName = !TextUtils.isEmpty(replyBean.getNickName()) ? replyBean.getNickName() : replyBean.getReplyPersonName();
        // 创建时间
        String createTime = TextUtils.isEmpty(replyBean.getDataTime()) ? "0" : replyBean.getDataTime();
        // 用户昵称
        TextView userNameTV = (TextView) replyItemView.findViewById(R.id.tv_question_detail_answer_nick);
        userNameTV.setText(userName);
        // 创建时间
        TextView createTimeTV = (TextView) replyItemView.findViewById(R.id.tv_question_detail_answer_time);
        createTimeTV.setText(createTime);

        // 赞的数量
        LinearLayout likeLay = (LinearLayout) replyItemView.findViewById(R.id.llay_question_detail_answer_like);
        ImageView likeIV = (ImageView) replyItemView.findViewById(R.id.iv_question_detail_answer_like);
        TextView likeTV = (TextView) replyItemView.findViewById(R.id.tv_question_detail_answer_like);

        likeTV.setText(replyBean.getAgreeNum());
        // "0" means not liked; needAnimation is used for one bind and then cleared, as in convert.
        if (TextUtils.equals("0", replyBean.getIsAgree())) {
            likeIV.setImageResource(R.mipmap.like_icon_off);
            LikeViewUtils.applyLikeIconLayout(context, likeLay, likeIV, false);
            likeTV.setTextColor(ContextCompat.getColor(context, R.color.color_a7a7a7));
        } else {
            if (!replyBean.isNeedAnimation()) {
                likeIV.setImageResource(R.mipmap.like_icon_on);
                LikeViewUtils.applyLikeIconLayout(context, likeLay, likeIV, false);
            } else {
                LikeViewUtils.applyLikeIconLayout(context, likeLay, likeIV, true);
            }
            likeTV.setTextColor(ContextCompat.getColor(context, R.color.color_a7a7a7));
            replyBean.setNeedAnimation(false);
        }
        // 删除回复按钮
        TextView deleteTV = (TextView) replyItemView.findViewById(R.id.tv_circle_detail_comment_delete);
        // Unlike convert, this check reads the user id from CacheStore at bind time rather than
        // from currentUserId.
        if ( TextUtils.equals(replyBean.getReplyPersonId(), CacheStore.getUserInfo().getUserId())) {
            deleteTV.setVisibility(View.VISIBLE);
        } else {
            deleteTV.setVisibility(View.GONE);
        }
        String comments = replyBean.getReplyContent();
        ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_3f3f3f));
        SpannableString spannableString = new SpannableString(comments);
        spannableString.setSpan(colorSpan1, replyBean.getReplyContent().length(), comments.length()
                , Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // 回复的内容
        PackUpUnfoidNewTextView contentTV = (PackUpUnfoidNewTextView) replyItemView.findViewById(R.id.tv_question_detail_answer_content);
        // Reply text folds past five lines, like the parent comment. The click wiring that follows
        // passes the slot index as the answer position.
        contentTV.setMaxLine(5);
        contentTV.contentTextShowDispose(spannableString);
        // 绑定点击事件
        bindReplyClicks(replyItemView, commentAdapterPos, replyAdapterPos, replyBean);
    }
}
