/*
 * Binds one comment or answer row to a QuestionDetailAnswerItemView2 that is built in code,
 * filling the avatar, name, time, foldable content, like state and follow controls.
 * onCreateViewHolder reads the current user's id from CacheStore, and convert compares it with the
 * commenter to hide the follow and more buttons on the user's own comments. This comparison relies
 * on a holder having been created before any bind. Once a liked row has been bound, its one-shot
 * animation flag is cleared.
 */
package com.pridavan.dyzx.adapter.student.provider.question;

import android.text.TextUtils;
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
import com.pridavan.dyzx.bean.student.city.CircleCommentBean;
import com.pridavan.dyzx.interfaces.IIssueAnswerReplyAdapterItemListener;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.utils.LikeViewUtils;
import com.pridavan.dyzx.view.PackUpUnfoidNewTextView;
import com.pridavan.dyzx.view.student.question.QuestionDetailAnswerItemView2;

import org.jetbrains.annotations.NotNull;

import www.yishanxiang.R;

public class QuestionAnswerProvider extends BaseItemProvider<CircleCommentBean.DataBean.RowsBean> {

    /**
     * Passed to each item view's constructor to choose its visual style.
     */
    private int itemStyle = 0;

    public QuestionAnswerProvider(int itemStyle) {
        this.itemStyle = itemStyle;
    }

    public void setReplyListener(IIssueAnswerReplyAdapterItemListener replyListener) {

    }

    private String currentUserId;

    @Override
    public int getItemViewType() {
        // Must match the type key that the adapter uses for comment rows.
        return 1;
    }

    @Override
    public int getLayoutId() {
        // No layout resource is returned because onCreateViewHolder builds the item view in code.
        return 0;
    }

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, CircleCommentBean.DataBean.RowsBean data) {
        QuestionDetailAnswerItemView2 view = (QuestionDetailAnswerItemView2) baseViewHolder.itemView;
        ImageView head = baseViewHolder.getView(R.id.iv_question_detail_answer_head);
        GlideImageUtils.getInstance().loadPeopleImage(getContext(), data.getCommentPersonImg(), head);
        RelativeLayout lin_queation_tag = baseViewHolder.getView(R.id.lin_queation_tag);
        ImageView image_queation_tag_icon = baseViewHolder.getView(R.id.image_queation_tag_icon);
        TextView tv_queation_tag = baseViewHolder.getView(R.id.tv_queation_tag);
        // The tag row is hidden on every bind, so a recycled view never shows a tag from a
        // previous row.
        lin_queation_tag.setVisibility(View.GONE);
        String commentPersonName = "";
        String createTime = "0";
        // A nickname takes priority over the commenter's name, and an empty dataTime is shown as
        // "0".
        if (!TextUtils.isEmpty(data.getNickName())){
            commentPersonName = data.getNickName();
        }else {
            commentPersonName = data.getCommentPersonName();
        }
        if (!TextUtils.isEmpty(data.getDataTime())){
            createTime = data.getDataTime();
        }
        baseViewHolder.setText(R.id.tv_question_detail_answer_nick,
                commentPersonName)
                .setText(R.id.tv_question_detail_answer_time, createTime);
        PackUpUnfoidNewTextView tv_question_detail_answer_content = baseViewHolder.getView(R.id.tv_question_detail_answer_content);
        // Content longer than 5 lines is shown folded by PackUpUnfoidNewTextView.
        tv_question_detail_answer_content.setMaxLine(5);
        tv_question_detail_answer_content.contentTextShowDispose(data.getCommentContent());

        LinearLayout likeLayout = baseViewHolder.getView(R.id.llay_question_detail_answer_like);
        ImageView likeIcon = baseViewHolder.getView(R.id.iv_question_detail_answer_like);
        TextView likeCount = baseViewHolder.getView(R.id.tv_question_detail_answer_like);

        likeCount.setText(data.getAgreeNum());
        // An isAgree value of "0" means not liked. Any other value counts as liked: the on icon is
        // set directly, or, when the row is waiting for an animation, applyLikeIconLayout is told
        // to animate.
        if (TextUtils.equals("0", data.getIsAgree())) {
            likeIcon.setImageResource(R.mipmap.like_icon_off);
            LikeViewUtils.applyLikeIconLayout(context, likeLayout, likeIcon, false);
            int replyStarColor = ContextCompat.getColor(context, R.color.color_a7a7a7);
            likeCount.setTextColor(replyStarColor);
        } else {
            if (!data.isNeedAnimation()) {
                likeIcon.setImageResource(R.mipmap.like_icon_on);
                LikeViewUtils.applyLikeIconLayout(context, likeLayout, likeIcon, false);
            } else {
                LikeViewUtils.applyLikeIconLayout(context, likeLayout, likeIcon, true);
            }
            int starColor = ContextCompat.getColor(context, R.color.color_a7a7a7);
            likeCount.setTextColor(starColor);
            // Clearing the flag stops the like animation from replaying when this row is bound
            // again.
            data.setNeedAnimation(false);
        }

        // The user's own comment shows neither button. A followed commenter ("1") shows the more
        // button, and anyone else shows the follow button with its icon, padding and label reset
        // each bind.
        if (TextUtils.equals(data.getCommentPersonId(), currentUserId)) {
            baseViewHolder.getView(R.id.image_sc_more).setVisibility(View.GONE);
            baseViewHolder.getView(R.id.tv_sc_follow).setVisibility(View.GONE);
        } else {
            if (TextUtils.equals("1", data.getIsConcern())) {
                baseViewHolder.getView(R.id.image_sc_more).setVisibility(View.VISIBLE);
                baseViewHolder.getView(R.id.tv_sc_follow).setVisibility(View.GONE);
            } else {
                baseViewHolder.getView(R.id.image_sc_more).setVisibility(View.GONE);
                baseViewHolder.getView(R.id.tv_sc_follow).setVisibility(View.VISIBLE);
                ((TextView) baseViewHolder.getView(R.id.tv_sc_follow)).setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.question_expert_add, 0, 0, 0);
                ((TextView) baseViewHolder.getView(R.id.tv_sc_follow)).setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(3));
                ((TextView) baseViewHolder.getView(R.id.tv_sc_follow)).setText(R.string.question_follow);
            }
        }
        // The reply list under a comment is shown only when the application's tenantId is "1".
        if (TextUtils.equals("1", MyApplication.getInstance().tenantId)){
            baseViewHolder.getView(R.id.rv_circle_detail_comment_reply).setVisibility(View.VISIBLE);
        }else {
            baseViewHolder.getView(R.id.rv_circle_detail_comment_reply).setVisibility(View.GONE);
        }

    }

    @Override
    public @NotNull
    BaseViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        // Caches the logged-in user's id for convert; this call expects CacheStore to return user
        // info when the view holder is created.
        currentUserId = CacheStore.getUserInfo().getUserId();
        QuestionDetailAnswerItemView2 circleItemView = new QuestionDetailAnswerItemView2(getContext(), viewType, itemStyle);
        return new BaseViewHolder(circleItemView);
    }
}
