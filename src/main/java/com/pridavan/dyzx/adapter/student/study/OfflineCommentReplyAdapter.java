/*
 * Shows the replies to a comment, each as a folding text view that combines the replier's name
 * with the reply content. Rows are StudyFamousCommentReplyItemView instances built in code and
 * wrapped in the nested ViewHolder. convert finds the text view by id, caps it at five lines and
 * then sets the content.
 */
package com.pridavan.dyzx.adapter.student.study;

import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridavan.dyzx.bean.student.mine.OffineCommentsBean;
import com.pridavan.dyzx.view.PackUpUnfoidNewTextView;
import com.pridavan.dyzx.view.student.study.StudyFamousCommentReplyItemView;

import org.jetbrains.annotations.NotNull;

import www.yishanxiang.R;

/**
 * *********************************Manifest*********************************
 * <p>
 * *类      别: 评论回复列表Adapter
 * *描       述: 用于展示评论回复列表
 * *********************************Manifest*********************************
 */
public class OfflineCommentReplyAdapter extends BaseQuickAdapter<OffineCommentsBean.DataBean.CommentReplyBean, BaseViewHolder> {

    /**
     * Protected, so only this package or a subclass can create it. Layout id 0 is used because
     * rows are built in code.
     */
    protected OfflineCommentReplyAdapter() {
        super(0);
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int viewType) {
        View view = new StudyFamousCommentReplyItemView(getContext());

        ViewHolder viewHolder = new ViewHolder(view);

        return viewHolder;
    }

    @Override
    protected void convert(BaseViewHolder helper, OffineCommentsBean.DataBean.CommentReplyBean item) {
        // The cast relies on the item view holding a PackUpUnfoidNewTextView under this id.
        PackUpUnfoidNewTextView tvStudyFamousCommentReplyList = (PackUpUnfoidNewTextView) helper.getView(R.id.tv_study_famous_comment_reply_list);  //用于回复评论的内容

        tvStudyFamousCommentReplyList.setMaxLine(5);
        // The name and content are joined with a colon and a space, for example name "A" and
        // content "ok" give "A: ok".
        String commentInfoStr = item.getReplyStudentName() + ": " + item.getReplyContent();
        tvStudyFamousCommentReplyList.contentTextShowDispose(commentInfoStr);
    }

    /**
     * Plain subclass, used as the holder type returned by createBaseViewHolder.
     */
    public class ViewHolder extends BaseViewHolder {

        public ViewHolder(@NotNull View view) {
            super(view);
        }
    }

}
