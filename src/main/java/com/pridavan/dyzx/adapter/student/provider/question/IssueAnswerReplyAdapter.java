/*
 * Shows the replies to one answer in a list whose rows are QuestionDetailAnswerReplyItemView
 * objects built in code. convert delegates to the public bindReplyItem. That method fills the
 * avatar, name, relative time, like count and foldable comment text, and shows the delete control
 * only on the current user's replies. The like state is shown with drawables and colours only,
 * without animation.
 */
package com.pridavan.dyzx.adapter.student.provider.question;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.bean.student.QuestionAnswerBean;
import com.pridavan.dyzx.utils.DateUtils2;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.view.PackUpUnfoidNewTextView;
import com.pridavan.dyzx.view.student.question.QuestionDetailAnswerReplyItemView;

import www.yishanxiang.R;

public class IssueAnswerReplyAdapter extends BaseQuickAdapter<QuestionAnswerBean.ReplyCommentListBean, BaseViewHolder> {

    public IssueAnswerReplyAdapter() {
        // A layout id of 0 is used because createBaseViewHolder supplies the row view.
        super(0);
    }

    @Override
    protected void convert(BaseViewHolder helper, QuestionAnswerBean.ReplyCommentListBean item) {
        bindReplyItem(helper, item);
    }

    /**
     * 答疑回复列表项
     */
    public void bindReplyItem(BaseViewHolder helper, QuestionAnswerBean.ReplyCommentListBean item) {

        // A null item returns early, leaving the recycled view's earlier content.
        if (item == null) {
            return;
        }

        //用户头像
        ImageView head = helper.getView(R.id.iv_question_detail_answer_head);
        // Loads the author's portrait into the head view.
        GlideImageUtils.getInstance().loadPeopleImage(getContext(), item.getHeadPortrait(), head);

        //用户名称
        String nick = !TextUtils.isEmpty(item.getNickName()) ? item.getNickName() : item.getStudentName();
        //时间
        String addTime = !TextUtils.isEmpty(item.getCreateTime()) ? item.getCreateTime() : "0";

        // createTime is parsed as a decimal long; when it is null or empty, 0 is passed to
        // formatTimeAgo instead.
        helper.setText(R.id.tv_question_detail_answer_nick, nick)
                .setText(R.id.tv_question_detail_answer_time, DateUtils2.formatTimeAgo(Long.parseLong(addTime)));

        //点赞
        TextView likeNumTv = helper.getView(R.id.tv_question_detail_answer_like);
        //点赞数
        likeNumTv.setText(item.getAgreeNum());
        //点赞图标
        if (TextUtils.equals("0", item.getIsAgree())) {//未点赞
            likeNumTv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.give_a_like_off, 0, 0, 0);
            likeNumTv.setTextColor(ContextCompat.getColor(getContext(), R.color.color_666666));
        } else {
            likeNumTv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.give_a_like_on, 0, 0, 0);
            likeNumTv.setTextColor(ContextCompat.getColor(getContext(), R.color.color_f92c1b));
        }

        // Ownership is checked against studentId. The delete control shows when it equals the
        // cached user id, including when both are null.
        if (TextUtils.equals(item.getStudentId(), CacheStore.getUserInfo().getUserId())) {
            helper.getView(R.id.tv_circle_detail_comment_delete).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.tv_circle_detail_comment_delete).setVisibility(View.GONE);
        }

        //回答内容
        PackUpUnfoidNewTextView packUpUnfoidNewTextView=helper.getView(R.id.tv_question_detail_answer_content);
        // The comment text folds after five lines.
        packUpUnfoidNewTextView.setMaxLine(5);
        packUpUnfoidNewTextView.contentTextShowDispose(item.getCommentContent());
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int layoutResId) {
        QuestionDetailAnswerReplyItemView itemView = new QuestionDetailAnswerReplyItemView(getContext());
        // Every holder wraps a new code-built row view.
        return super.createBaseViewHolder(itemView);
    }
}
