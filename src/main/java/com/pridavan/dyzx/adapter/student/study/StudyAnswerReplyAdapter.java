/*
 * Binds the reply rows under an answer's comment: avatar, nickname, a relative time label, like
 * count and state, a delete control shown only on the signed-in user's own replies, and content
 * folded to five lines. convert hands the work to the public bindReply, so other code can bind a
 * holder the same way.
 */
package com.pridavan.dyzx.adapter.student.study;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.bean.student.mine.OffineCommentsBean;
import com.pridavan.dyzx.utils.DateUtils2;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.view.PackUpUnfoidNewTextView;
import com.pridavan.dyzx.view.student.study.StudyAnswerReplyItemView;

import www.yishanxiang.R;

/**
 * 回答详情的评论
 */
public class StudyAnswerReplyAdapter extends BaseQuickAdapter<OffineCommentsBean.DataBean.CommentReplyBean, BaseViewHolder> {
    /**
     * Layout id 0, because createBaseViewHolder builds each row in code.
     */
    public StudyAnswerReplyAdapter() {
        super(0);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, OffineCommentsBean.DataBean.CommentReplyBean item) {
        bindReply(helper,item);
    }

    public void bindReply(BaseViewHolder helper,OffineCommentsBean.DataBean.CommentReplyBean item) {
        // A null reply returns at once, leaving the recycled row's earlier content.
        if(item == null) return;
        ImageView imageView = helper.getView(R.id.iv_question_detail_answer_head);
        //加载头像
        GlideImageUtils.getInstance().loadPeopleImage(getContext(), item.getReplyHeadPortrait(), imageView);
        String nickName = "";
        // Shown as the time label when the create time is empty or cannot be parsed.
        String time = "0";
        if (!TextUtils.isEmpty(item.getReplyStudentName())) {
            nickName = item.getReplyStudentName();
        }
        if (!TextUtils.isEmpty(item.getReplyCreateTime())) {
            // A value holding "-" or ":" is parsed with the "yyyy-MM-dd HH:mm:ss" pattern; any
            // other value is parsed whole as a long. Both results go to formatTimeAgo.
            if(item.getReplyCreateTime().contains("-")||item.getReplyCreateTime().contains(":")){
                try {
                    long creatTime = DateUtils2.parseMillis(item.getReplyCreateTime(),"yyyy-MM-dd HH:mm:ss");
                    time = DateUtils2.formatTimeAgo(creatTime);
                } catch (Exception e) {
                    // Any failure is only printed, and time keeps its default.
                    e.printStackTrace();
                }
            }else {
                try {
                    long creatTime = Long.parseLong(item.getReplyCreateTime());
                    time = DateUtils2.formatTimeAgo(creatTime);
                } catch (NumberFormatException e) {
                    // A value that isn't a number only prints the error, and time keeps its
                    // default.
                    e.printStackTrace();
                }
            }
        }
        helper.setText(R.id.tv_question_detail_answer_nick, nickName)
                .setText(R.id.tv_question_detail_answer_time, time);
        TextView tvLike = helper.getView(R.id.tv_question_detail_answer_like);
        tvLike.setText(item.getReplyAgreeNum());
        // Only "0" means not liked; any other value, null included, shows the red liked icon.
        if (TextUtils.equals("0", item.getReplyIsMineAgree())) {
            tvLike.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.give_a_like_off, 0, 0, 0);
            tvLike.setTextColor(ContextCompat.getColor(getContext(), R.color.color_666666));
        } else {
            tvLike.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.give_a_like_on, 0, 0, 0);
            tvLike.setTextColor(ContextCompat.getColor(getContext(), R.color.color_f92c1b));
        }
        // Delete is shown only when the reply's student id equals the cached user's id.
        if(TextUtils.equals(item.getReplyStudentId(), CacheStore.getUserInfo().getUserId())){
            helper.getView(R.id.tv_circle_detail_comment_delete).setVisibility(View.VISIBLE);
        }else {
            helper.getView(R.id.tv_circle_detail_comment_delete).setVisibility(View.GONE);
        }
        PackUpUnfoidNewTextView content = helper.getView(R.id.tv_question_detail_answer_content);
        // The custom view folds the reply to five lines.
        content.setMaxLine(5);
        content.contentTextShowDispose(item.getReplyContent());
    }

    /**
     * Ignores layoutResId and wraps a StudyAnswerReplyItemView built in code.
     */
    @NonNull
    @Override
    protected BaseViewHolder createBaseViewHolder(@NonNull ViewGroup parent, int layoutResId) {
        //手动创建item布局
        return super.createBaseViewHolder(new StudyAnswerReplyItemView(getContext()));
    }
}
