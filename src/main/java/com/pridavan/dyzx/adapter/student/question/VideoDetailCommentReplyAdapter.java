/*
 * Binds one reply in the nested list under a video comment: avatar, name, like count, time,
 * collapsible content and like icon. VideoDetailCommentAdapter creates a fresh instance for each
 * comment row, enables stable ids and handles the child clicks itself, so this adapter only
 * renders.
 */
package com.pridavan.dyzx.adapter.student.question;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridavan.dyzx.bean.student.city.CircleCommentBean;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.utils.LikeViewUtils;
import com.pridavan.dyzx.view.PackUpUnfoidNewTextView;
import com.pridavan.dyzx.view.student.question.NewCircleDetailCommentReplyItem;

import www.yishanxiang.R;

/**
 * 视频评论回复界面
 */
public class VideoDetailCommentReplyAdapter extends BaseQuickAdapter<CircleCommentBean.DataBean.RowsBean.CircleCommentReplyListBean, BaseViewHolder> {

    public VideoDetailCommentReplyAdapter() {
        // Layout id 0 because createBaseViewHolder supplies a NewCircleDetailCommentReplyItem.
        super(0);
    }

    @Override
    protected void convert(BaseViewHolder holder, CircleCommentBean.DataBean.RowsBean.CircleCommentReplyListBean item) {

        //头像
        GlideImageUtils.getInstance().loadPeopleImage(getContext(), item.getHeadPortrait(), (ImageView) holder.getView(R.id.tv_circle_detail_comment_reply_head));
        holder.setText(R.id.tv_circle_detail_comment_reply_nick, item.getReplyPersonName())
                .setText(R.id.tv_circle_detail_comment_reply_like, item.getAgreeNum() + "")
                .setText(R.id.tv_circle_detail_comment_reply_time, item.getDataTime());
        PackUpUnfoidNewTextView packUpUnfoidNewTextView = (PackUpUnfoidNewTextView) holder.getView(R.id.tv_circle_detail_comment_reply_content);
        // Content collapses beyond 5 lines with selection turned off, the same as the comment
        // rows.
        packUpUnfoidNewTextView.setMaxLine(5);
        packUpUnfoidNewTextView.setNoSelectable();
        packUpUnfoidNewTextView.contentTextShowDispose(item.getReplyContent());


        //点赞
        LinearLayout praiseLl = (LinearLayout) holder.getView(R.id.llay_circle_detail_comment_reply_like);
        ImageView praiseImg = (ImageView) holder.getView(R.id.iv_circle_detail_comment_reply_like);
        // Only an isAgree that parses to 0 shows not-liked; an empty or null value falls to the
        // liked branch, and a non-numeric one makes parseInt throw.
        if (!TextUtils.isEmpty(item.getIsAgree()) && Integer.parseInt(item.getIsAgree()) == 0) {
            praiseImg.setImageResource(R.mipmap.video_comment_like_off);
            LikeViewUtils.applyVideoLikeLayout(getContext(), praiseLl, praiseImg, false);
        } else {
            if (!item.isNeedAnimation()){
                praiseImg.setImageResource(R.mipmap.video_comment_like_on);
                LikeViewUtils.applyVideoLikeLayout(getContext(), praiseLl, praiseImg, false);
            }else {
                LikeViewUtils.applyVideoLikeLayout(getContext(), praiseLl, praiseImg, true);
            }
            // Cleared after binding so the like animation plays once each time the flag is set.
            item.setNeedAnimation(false);
        }

    }

    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int viewType) {
        return super.createBaseViewHolder(new NewCircleDetailCommentReplyItem(getContext()));
    }

    @Override
    public long getItemId(int position) {
        // Delegates to the base id, while the parent enables stable ids on this adapter.
        return super.getItemId(position);
    }

}
