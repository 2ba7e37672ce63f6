/*
 * Binds course comment replies into reply item views showing the avatar, a bold name, a relative
 * time, content collapsed to five lines and the like state. The row's create time may be a
 * formatted date string or a millisecond number, and both become a time-ago text. The like branch
 * reads and then clears a one-shot animation flag on the bean. A delete label shows only when the
 * reply's author id matches the cached user's id. removeItem drops a row from the backing list
 * with bounds checking.
 */
package com.pridavan.dyzx.adapter.student.provider;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.bean.student.mine.CourseCommentsReplyBean;
import com.pridavan.dyzx.utils.DateUtils2;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.utils.LikeViewUtils;
import com.pridavan.dyzx.view.PackUpUnfoidNewTextView;
import com.pridavan.dyzx.view.student.question.QuestionDetailAnswerReplyItemView;

import java.util.List;

import www.yishanxiang.R;

/**
 * 类的介绍 课程评论回复列表
 */
public class CcReplyAdapter extends BaseQuickAdapter<CourseCommentsReplyBean.DataBean.CommentListBean, BaseViewHolder> {
    public CcReplyAdapter() {
        super(0);
    }

    @Override
    protected void convert(BaseViewHolder holder, CourseCommentsReplyBean.DataBean.CommentListBean bean) {
        convertReply(holder, bean);
    }

    /**
     * 提问回复 数据绑定
     *
     * @param holder
     * @param bean
     */
    public void convertReply(BaseViewHolder holder, CourseCommentsReplyBean.DataBean.CommentListBean bean) {
        if (bean == null) return;
        ImageView iv = holder.getView(R.id.iv_question_detail_answer_head);
        GlideImageUtils.getInstance().loadPeopleImage(getContext(), bean.getReplyHeadPortrait(), iv);
        // The title falls back to an empty string when the name is null or empty.
        String title = TextUtils.isEmpty(bean.getReplyStudentName()) ? "" : bean.getReplyStudentName();
        if (!TextUtils.isEmpty(bean.getReplyStudentName())) {
            title = bean.getReplyStudentName();
        }
        TextView tv_answer_nick = holder.getView(R.id.tv_question_detail_answer_nick);
        tv_answer_nick.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        // Stays empty if the time is missing or fails to parse, so the time view then shows
        // nothing.
        String createTime = "";
        if (!TextUtils.isEmpty(bean.getReplyCreateTime())) {
            try {
                // Text containing '-' or ':' is parsed with the "yyyy-MM-dd HH:mm:ss" pattern;
                // other text is read as a number of milliseconds, the same unit parseMillis
                // returns.
                if (bean.getReplyCreateTime().contains("-") || bean.getReplyCreateTime().contains(":")) {
                    createTime = DateUtils2.formatTimeAgo(DateUtils2.parseMillis(bean.getReplyCreateTime(), "yyyy-MM-dd HH:mm:ss"));
                } else {
                    //调用服务器返回的创建时间，这里转化为时间差
                    createTime = DateUtils2.formatTimeAgo(Long.parseLong(bean.getReplyCreateTime()));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        holder.setText(R.id.tv_question_detail_answer_nick, title)
                .setText(R.id.tv_question_detail_answer_time, "" + createTime);

        PackUpUnfoidNewTextView contentTv = holder.getView(R.id.tv_question_detail_answer_content);
        contentTv.setMaxLine(5);
        contentTv.contentTextShowDispose(bean.getReplyContent());
        LinearLayout likeLlay = holder.getView(R.id.llay_question_detail_answer_like);
        ImageView like_iv = holder.getView(R.id.iv_question_detail_answer_like);
        TextView like_tv = holder.getView(R.id.tv_question_detail_answer_like);
        like_tv.setText(bean.getReplyAgreeNum());
        // Only "0" counts as not liked; any other value, including null, takes the liked branch.
        if (TextUtils.equals("0", bean.getReplyIsMineAgree())) {
            like_iv.setImageResource(R.mipmap.like_icon_off);
            LikeViewUtils.applyLikeIconLayout(getContext(), likeLlay, like_iv, false);
            like_tv.setTextColor(ContextCompat.getColor(getContext(), R.color.color_a7a7a7));
        } else {
            // With the animation flag set, true is passed to applyLikeIconLayout instead of
            // setting the on icon here; resetting the flag makes later rebinds of the same bean
            // take the static path.
            if (!bean.isNeedAnimation()) {
                like_iv.setImageResource(R.mipmap.like_icon_on);
                LikeViewUtils.applyLikeIconLayout(getContext(), likeLlay, like_iv, false);
            } else {
                LikeViewUtils.applyLikeIconLayout(getContext(), likeLlay, like_iv, true);
            }
            like_tv.setTextColor(ContextCompat.getColor(getContext(), R.color.color_a7a7a7));
            bean.setNeedAnimation(false);
        }

        //这里判断发布回复的人是不是自己
        if (TextUtils.equals(bean.getReplyStudentId(), CacheStore.getUserInfo().getUserId())) {
            holder.getView(R.id.tv_circle_detail_comment_delete).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.tv_circle_detail_comment_delete).setVisibility(View.GONE);
        }
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int viewType) {
        return super.createBaseViewHolder(new QuestionDetailAnswerReplyItemView(getContext()));
    }

    /**
     * Positions outside the list are ignored; after removal, notifyItemRangeChanged rebinds the
     * single item that moved into the freed position.
     */
    public void removeItem(int position) {
        try {
            List<CourseCommentsReplyBean.DataBean.CommentListBean> list = getData();
            if (list != null && position >= 0 && position < list.size()) {
                list.remove(position);
                notifyItemRemoved(position);
                notifyItemRangeChanged(position, 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
