/*
 * Binds one answer of a question detail list into an item view that is built in code, as a
 * provider for a multi-type BaseRecyclerViewAdapterHelper adapter. onCreateViewHolder caches the
 * logged-in user's id and builds the view with the view mode given to the constructor. convert
 * then fills the avatar, display name, relative time, collapsible content, like state, follow
 * controls and reply-list visibility from each item. The cached user id is what convert compares
 * against to tell the user's own answers apart.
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
import com.pridavan.dyzx.bean.student.QuestionAnswerBean;
import com.pridavan.dyzx.interfaces.IIssueAnswerReplyAdapterItemListener;
import com.pridavan.dyzx.utils.DateUtils2;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.utils.LikeViewUtils;
import com.pridavan.dyzx.view.PackUpUnfoidNewTextView;
import com.pridavan.dyzx.view.student.question.QuestionDetailAnswerItemView2;

import org.jetbrains.annotations.NotNull;

import www.yishanxiang.R;

public class QuestionDetailAnswerProvider2 extends BaseItemProvider<QuestionAnswerBean.ListBean> {


    /**
     * Passed to every QuestionDetailAnswerItemView2 this provider creates; the constructor always
     * overwrites the default 0.
     */
    private int viewMode = 0;
  /**
   * Set in onCreateViewHolder and read in convert, so every bind compares against the id cached
   * when the most recent holder was created.
   */
  private String currentUserId;

    public QuestionDetailAnswerProvider2(int vm) {
        viewMode = vm;
    }

    @Override
    @NotNull
    public BaseViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        // Read again on each holder creation; holders recycled later keep using whatever value
        // this last stored.
        currentUserId = CacheStore.getUserInfo().getUserId();
        // The view is built in code rather than inflated, so the R.id lookups in convert only work
        // if this view contains those ids.
        QuestionDetailAnswerItemView2 mQuestionDetailAnswerItemView2 = new QuestionDetailAnswerItemView2(getContext(), viewType, viewMode);
        return new BaseViewHolder(mQuestionDetailAnswerItemView2);
    }

    @Override
    public int getItemViewType() {
        // The owning adapter must report type 1 for answer items, or they are never routed to this
        // provider.
        return 1;
    }

    @Override
    public int getLayoutId() {
        // Unused here, because onCreateViewHolder is overridden and builds the view in code
        // instead of inflating a layout.
        return 0;
    }

    public void setAnswerItemListener(IIssueAnswerReplyAdapterItemListener mIssueAnswerReplyAdapterItemListener) {

    }


    @Override
    public void convert(@NotNull BaseViewHolder holder, QuestionAnswerBean.ListBean item) {
        // The cast throws ClassCastException if the holder was not created by this provider's
        // onCreateViewHolder.
        QuestionDetailAnswerItemView2 mQuestionDetailAnswerItemView2 = (QuestionDetailAnswerItemView2) holder.itemView;

        ImageView iv_question_detail_answer_head = holder.getView(R.id.iv_question_detail_answer_head);
        GlideImageUtils.getInstance().loadPeopleImage(getContext(), item.getHeadPortrait(), iv_question_detail_answer_head);

        // The identity tag is configured but kept hidden for every identity
        RelativeLayout lin_queation_tag = holder.getView(R.id.lin_queation_tag);
        ImageView image_queation_tag_icon = holder.getView(R.id.image_queation_tag_icon);
        TextView tv_queation_tag = holder.getView(R.id.tv_queation_tag);
        // Identities "1" and "2" share the tutor assets; "3" to "5" each pick their own icon and
        // background, and any other value, null included, only hides the tag.
        if (TextUtils.equals("1",item.getInstructorIdentity())){
            lin_queation_tag.setVisibility(View.GONE);
            image_queation_tag_icon.setImageResource(R.mipmap.education_tutor_icon);
            tv_queation_tag.setBackgroundResource(R.mipmap.education_tutor_bg);
            tv_queation_tag.setText(item.getInstructorIdentityName());
        }else if (TextUtils.equals("2",item.getInstructorIdentity())){
            lin_queation_tag.setVisibility(View.GONE);
            image_queation_tag_icon.setImageResource(R.mipmap.education_tutor_icon);
            tv_queation_tag.setBackgroundResource(R.mipmap.education_tutor_bg);
            tv_queation_tag.setText(item.getInstructorIdentityName());
        }else if (TextUtils.equals("3",item.getInstructorIdentity())){
            lin_queation_tag.setVisibility(View.GONE);
            image_queation_tag_icon.setImageResource(R.mipmap.education_appraiser_icon);
            tv_queation_tag.setBackgroundResource(R.mipmap.education_appraiser_bg);
            tv_queation_tag.setText(item.getInstructorIdentityName());
        }else if (TextUtils.equals("4",item.getInstructorIdentity())){
            lin_queation_tag.setVisibility(View.GONE);
            image_queation_tag_icon.setImageResource(R.mipmap.education_guide_icon);
            tv_queation_tag.setBackgroundResource(R.mipmap.education_guide_bg);
            tv_queation_tag.setText(item.getInstructorIdentityName());
        }else if (TextUtils.equals("5",item.getInstructorIdentity())){
            lin_queation_tag.setVisibility(View.GONE);
            image_queation_tag_icon.setImageResource(R.mipmap.education_training_icon);
            tv_queation_tag.setBackgroundResource(R.mipmap.education_training_bg);
            tv_queation_tag.setText(item.getInstructorIdentityName());
        }else{
            lin_queation_tag.setVisibility(View.GONE);
        }

        // The nickname wins when non-empty; otherwise the student name is shown even if it is null
        // or empty.
        String name = "";
        if (!TextUtils.isEmpty(item.getNickName())) {
            name = item.getNickName();
        } else {
            name = item.getStudentName();
        }

        // Defaults to "0" so that an empty or null time parses to 0 instead of failing; a
        // non-numeric time still makes parseLong throw NumberFormatException.
        String timeStr = "0";
        if (!TextUtils.isEmpty(item.getCreateTime())) {
            timeStr = item.getCreateTime();
        }

        holder.setText(R.id.tv_question_detail_answer_nick, name)
                .setText(R.id.tv_question_detail_answer_time, DateUtils2.formatTimeAgo(Long.parseLong(timeStr)));
        PackUpUnfoidNewTextView packUpUnfoidNewTextView = holder.getView(R.id.tv_question_detail_answer_content);
        // The line limit is set before the content is passed in, so the collapse check uses 5
        // lines.
        packUpUnfoidNewTextView.setMaxLine(5);
        packUpUnfoidNewTextView.contentTextShowDispose(item.getAnswerContent());

        LinearLayout llay_question_detail_answer_like = holder.getView(R.id.llay_question_detail_answer_like);
        ImageView iv_question_detail_answer_like = holder.getView(R.id.iv_question_detail_answer_like);
        TextView tv_question_detail_answer_like = holder.getView(R.id.tv_question_detail_answer_like);
        tv_question_detail_answer_like.setText(item.getAgreeNum());


        // Only the exact string "0" counts as not liked; null or any other value takes the liked
        // branch.
        if (TextUtils.equals("0", item.getIsAgree())) {
            iv_question_detail_answer_like.setImageResource(R.mipmap.like_icon_off);
            LikeViewUtils.applyLikeIconLayout(context, llay_question_detail_answer_like, iv_question_detail_answer_like, false);
            tv_question_detail_answer_like.setTextColor(ContextCompat.getColor(context, R.color.color_a7a7a7));
        } else {
            // With the animation flag set, the icon resource is left unset here and
            // applyLikeIconLayout is called with true; otherwise the liked icon is set directly.
            if (!item.isNeedAnimation()) {
                iv_question_detail_answer_like.setImageResource(R.mipmap.like_icon_on);
                LikeViewUtils.applyLikeIconLayout(context, llay_question_detail_answer_like, iv_question_detail_answer_like, false);
            }else{
                LikeViewUtils.applyLikeIconLayout(context, llay_question_detail_answer_like, iv_question_detail_answer_like, true);
            }
            tv_question_detail_answer_like.setTextColor(ContextCompat.getColor(context, R.color.color_a7a7a7));
            // Cleared so that the next bind of this same item, for example after scrolling, takes
            // the static branch and does not replay the animation.
            item.setNeedAnimation(false);
        }

        // For the user's own answer both the more and follow controls are hidden; an answer by
        // someone already followed ("1") shows only more; any other answer shows the follow
        // button.
        if (TextUtils.equals(item.getStudentId(), currentUserId)) {
            holder.getView(R.id.image_sc_more).setVisibility(View.GONE);
            holder.getView(R.id.tv_sc_follow).setVisibility(View.GONE);
        } else if (TextUtils.equals("1", item.getIsConcern())) {
            holder.getView(R.id.image_sc_more).setVisibility(View.VISIBLE);
            holder.getView(R.id.tv_sc_follow).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.image_sc_more).setVisibility(View.GONE);
            holder.getView(R.id.tv_sc_follow).setVisibility(View.VISIBLE);
            ((TextView) holder.getView(R.id.tv_sc_follow)).setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.question_expert_add, 0, 0, 0);
            ((TextView) holder.getView(R.id.tv_sc_follow)).setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(3));
            ((TextView) holder.getView(R.id.tv_sc_follow)).setText(R.string.question_follow);
        }
        // The reply list is shown only when the application's tenantId is exactly "1"; it is
        // hidden for every other value, null included.
        if (TextUtils.equals("1", MyApplication.getInstance().tenantId)){
            holder.getView(R.id.rv_circle_detail_comment_reply).setVisibility(View.VISIBLE);
        }else {
            holder.getView(R.id.rv_circle_detail_comment_reply).setVisibility(View.GONE);
        }
    }
}
