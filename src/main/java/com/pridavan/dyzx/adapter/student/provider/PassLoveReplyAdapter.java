/*
 * Binds replies to a comment into reply item views showing the avatar, name, raw create-time text,
 * like count, like state and content collapsed to five lines. Empty time and like count fall back
 * to "0". The like status picks both the drawable and the text color. A delete label shows only
 * when the reply author's id matches the cached user's id.
 */
package com.pridavan.dyzx.adapter.student.provider;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.bean.student.live.PassLoveCommentBean;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.view.PackUpUnfoidNewTextView;
import com.pridavan.dyzx.view.student.question.QuestionDetailAnswerReplyItemView;

import www.yishanxiang.R;

/**
 * 类的介绍:通往爱 回复
 */
public class PassLoveReplyAdapter extends BaseQuickAdapter<PassLoveCommentBean.RowsBean.CommentReplyListDTO, BaseViewHolder> {

    public PassLoveReplyAdapter() {
        super(0);
    }

    @Override
    protected void convert(BaseViewHolder holder, PassLoveCommentBean.RowsBean.CommentReplyListDTO bean) {
        convertReply(holder, bean);
    }

    /**
     * 评论回复 数据绑定
     *
     * @param holder
     * @param bean
     */
    public void convertReply(BaseViewHolder holder, PassLoveCommentBean.RowsBean.CommentReplyListDTO bean) {
        if (bean == null) return;
        ImageView iv = holder.getView(R.id.iv_question_detail_answer_head);
        GlideImageUtils.getInstance().loadPeopleImage(getContext(), bean.getReplyPersonImg(), iv);
        String title = TextUtils.isEmpty(bean.getReplyPerson()) ? "" : bean.getReplyPerson();
        // The time is shown exactly as received, without formatting; empty or null becomes "0".
        String createTime = TextUtils.isEmpty(bean.getCreateTime()) ? "0" : bean.getCreateTime();
        holder.setText(R.id.tv_question_detail_answer_nick, title)
                .setText(R.id.tv_question_detail_answer_time, "" + createTime);
        TextView like_tv = holder.getView(R.id.tv_question_detail_answer_like);
        String num=bean.getThumbUpNum();
        like_tv.setText(TextUtils.isEmpty(num) ? "0" : num);

        //是否已点赞（1:是，0：否）
        if (TextUtils.equals("0", bean.getThumbUpStatus())) {
            like_tv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.give_a_like_off,0,0,0);
            like_tv.setTextColor(ContextCompat.getColor(getContext(), R.color.color_666666));
        } else {
            like_tv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.give_a_like_on,0,0,0);
            like_tv.setTextColor(ContextCompat.getColor(getContext(), R.color.color_f92c1b));
        }

        //这里判断发布回复的人是不是自己
        if (TextUtils.equals(bean.getReplyPersonId(), CacheStore.getUserInfo().getUserId())) {
            holder.getView(R.id.tv_circle_detail_comment_delete).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.tv_circle_detail_comment_delete).setVisibility(View.GONE);
        }
        PackUpUnfoidNewTextView contentTv = holder.getView(R.id.tv_question_detail_answer_content);
        // Reply content is capped at five visible lines by the collapsible text view.
        contentTv.setMaxLine(5);
        contentTv.contentTextShowDispose(bean.getReplyContent());
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int viewType) {
        return super.createBaseViewHolder(new QuestionDetailAnswerReplyItemView(getContext()));
    }

}
