/*
 * Shows the replies under a circle post in a dialog list. Each row view is a
 * QuestionDetailAnswerReplyItemView built in code. convert only delegates to bindReplyItem, which
 * is public so other code can bind a holder the same way. That method fills the avatar, name, time
 * and foldable reply text, sets the like icon with a one-shot animation flag, and shows the delete
 * control only on the current user's replies. removeItem drops a row by index and notifies the
 * list.
 */
package com.pridavan.dyzx.adapter.student.provider.question;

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
import com.pridavan.dyzx.bean.student.wisdom.CircleDetailCReplyDialogBean;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.utils.LikeViewUtils;
import com.pridavan.dyzx.view.PackUpUnfoidNewTextView;
import com.pridavan.dyzx.view.student.question.QuestionDetailAnswerReplyItemView;

import java.util.List;

import www.yishanxiang.R;

/**
 * 朋友圈弹层评论adapter
 */
public class CirdiaReplyAdapter extends BaseQuickAdapter<CircleDetailCReplyDialogBean.DataBean.RowsBean, BaseViewHolder> {

    public CirdiaReplyAdapter(){
        // A layout id of 0 is used because createBaseViewHolder supplies the row view.
        super(0);
    }

    @Override
    protected void convert(BaseViewHolder helper, CircleDetailCReplyDialogBean.DataBean.RowsBean item) {
        bindReplyItem(helper, item);
    }

    /**
     * 答疑回复列表项
     */
    public void bindReplyItem(BaseViewHolder helper, CircleDetailCReplyDialogBean.DataBean.RowsBean item) {
        // A null item returns early, so a recycled view keeps the previous row's content.
        if (item == null) {
            return;
        }
        //点赞图标
        ImageView ivLike = helper.getView(R.id.iv_question_detail_answer_like);
        //数字
        TextView likeNumTv = helper.getView(R.id.tv_question_detail_answer_like);

        //用户头像
        ImageView head = helper.getView(R.id.iv_question_detail_answer_head);
        // loadPeopleImage loads the reply author's portrait into the round head view.
        GlideImageUtils.getInstance().loadPeopleImage(getContext(),
                item.getHeadPortrait(), head);
        //用户名称
        String nick = !TextUtils.isEmpty(item.getNickName()) ? item.getNickName() : item.getStudentName();
        //时间
        helper.setText(R.id.tv_question_detail_answer_nick, nick)
                .setText(R.id.tv_question_detail_answer_time, item.getDataTime());

        //回答内容
        PackUpUnfoidNewTextView packUpUnfoidNewTextView=helper.getView(R.id.tv_question_detail_answer_content);
        // The reply text folds after five lines.
        packUpUnfoidNewTextView.setMaxLine(5);
        packUpUnfoidNewTextView.contentTextShowDispose(item.getReplyContent());

        LinearLayout linearLayout = helper.getView(R.id.llay_question_detail_answer_like);
        //是否点赞信息
        //点赞数
        likeNumTv.setText(item.getAgreeNum());
        //点赞图标
        if (TextUtils.equals("0", item.getIsAgree())) {//未点赞
            ivLike.setImageResource(R.mipmap.like_icon_off);
            LikeViewUtils.applyLikeIconLayout(getContext(),linearLayout,ivLike,false);
            likeNumTv.setTextColor(ContextCompat.getColor(getContext(), R.color.color_a7a7a7));
        } else {

            // When needAnimation is set, LikeViewUtils is passed true and no static icon is set
            // here; otherwise the static on icon is used.
            if (!item.isNeedAnimation()){
                ivLike.setImageResource(R.mipmap.like_icon_on);
                LikeViewUtils.applyLikeIconLayout(getContext(),linearLayout,ivLike,false);
            }else {
                LikeViewUtils.applyLikeIconLayout(getContext(),linearLayout,ivLike,true);
            }
            likeNumTv.setTextColor(ContextCompat.getColor(getContext(), R.color.color_a7a7a7));
            // Cleared so the animation plays on this bind only.
            item.setNeedAnimation(false);
        }

        // The delete control shows only when the reply's author id equals the cached user id.
        // TextUtils.equals also returns true when both ids are null.
        if (TextUtils.equals(item.getReplyPersonId(), CacheStore.getUserInfo().getUserId())) {
            helper.getView(R.id.tv_circle_detail_comment_delete).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.tv_circle_detail_comment_delete).setVisibility(View.GONE);
        }
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int layoutResId) {
        QuestionDetailAnswerReplyItemView itemView = new QuestionDetailAnswerReplyItemView(getContext());
        // Passes the code-built view to the base class instead of inflating one.
        return super.createBaseViewHolder(itemView);
    }

    /**
     * Indexes outside 0 to size-1 are ignored. A valid index removes the row from the backing
     * list, animates the removal, then rebinds the one row that now sits at that position. Any
     * exception is printed and not thrown.
     */
    public void removeItem(int position) {
        try {
            List<CircleDetailCReplyDialogBean.DataBean.RowsBean> data = this.getData();
            if (data == null) {
                return;
            }
            if (position >= 0 && position < data.size()) {
                data.remove(position);
                notifyItemRemoved(position);
                notifyItemRangeChanged(position, 1);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
