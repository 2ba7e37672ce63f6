/*
 * Adapter for a flat list of replies under a pass-love comment. createBaseViewHolder wraps a new
 * QuestionDetailAnswerReplyItemView instead of inflating a layout. convert hands each row to the
 * public bindReplyItem, which a caller can also use to rebind a single holder directly. Each bind
 * fills the avatar, nickname, raw time string, like count and state, a delete button that appears
 * only on the signed-in user's own replies, and collapsible content.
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
import com.pridavan.dyzx.bean.student.PassLoveDetailCReplyDialogBean;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.view.PackUpUnfoidNewTextView;
import com.pridavan.dyzx.view.student.question.QuestionDetailAnswerReplyItemView;

import www.yishanxiang.R;

public class PassLoveReplyDetailAdapter extends BaseQuickAdapter<PassLoveDetailCReplyDialogBean.DataBean.CommentReplyListBean, BaseViewHolder> {

    public PassLoveReplyDetailAdapter() {
        // Layout id 0 is passed because createBaseViewHolder supplies a view built in code.
        super(0);
    }

    @Override
    protected void convert(BaseViewHolder holder, PassLoveDetailCReplyDialogBean.DataBean.CommentReplyListBean itemData) {
        bindReplyItem(holder, itemData);
    }

    public void bindReplyItem(BaseViewHolder holder, PassLoveDetailCReplyDialogBean.DataBean.CommentReplyListBean item) {
        // A null item binds nothing, so the holder keeps its previous content.
        if (item == null) {
            return;
        }
        // 头像
        ImageView headImage = (ImageView) holder.getView(R.id.iv_question_detail_answer_head);
        GlideImageUtils.getInstance().loadPeopleImage(getContext(), item.getReplyPersonImg(), headImage);

        // 昵称
        String nick = "";
        if (!TextUtils.isEmpty(item.getReplyPerson())) {
            nick = item.getReplyPerson();
        }
        // 时间
        String time = "0";
        if (!TextUtils.isEmpty(item.getCreateTime())) {
            time = item.getCreateTime();
        }
        holder.setText(R.id.tv_question_detail_answer_nick, nick)
                .setText(R.id.tv_question_detail_answer_time, time);

        TextView iv_question_detail_answer_like = (TextView) holder.getView(R.id.tv_question_detail_answer_like);
        // 点赞数
        String thumbUpNum = item.getThumbUpNum();
        // An empty or null count shows "0".
        iv_question_detail_answer_like.setText(TextUtils.isEmpty(thumbUpNum) ? "0" : thumbUpNum);

        // 是否已经点赞
        if (TextUtils.equals("0", item.getThumbUpStatus())) {
            iv_question_detail_answer_like.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.give_a_like_off, 0, 0, 0);
            iv_question_detail_answer_like.setTextColor(ContextCompat.getColor(getContext(), R.color.color_666666));
        } else {
            iv_question_detail_answer_like.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.give_a_like_on, 0, 0, 0);
            iv_question_detail_answer_like.setTextColor(ContextCompat.getColor(getContext(), R.color.color_f92c1b));
        }

        // The current user id is read from CacheStore on every bind, so the delete button follows
        // the user who is signed in at bind time.
        if (TextUtils.equals(item.getReplyPersonId(), CacheStore.getUserInfo().getUserId())) {
            holder.getView(R.id.tv_circle_detail_comment_delete).setVisibility(View.VISIBLE);
        }else{
            holder.getView(R.id.tv_circle_detail_comment_delete).setVisibility(View.GONE);
        }
        // 文字展开收起
        PackUpUnfoidNewTextView tv_question_detail_answer_content = (PackUpUnfoidNewTextView) holder.getView(R.id.tv_question_detail_answer_content);
        tv_question_detail_answer_content.setMaxLine(5);
        tv_question_detail_answer_content.contentTextShowDispose(item.getReplyContent());
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int layoutResId) {
        // layoutResId is ignored; every row gets a freshly built reply view.
        return super.createBaseViewHolder(new QuestionDetailAnswerReplyItemView(getContext()));
    }

}
