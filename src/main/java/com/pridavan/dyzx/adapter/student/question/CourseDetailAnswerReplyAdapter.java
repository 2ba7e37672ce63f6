/*
 * Renders course comment replies, with each item's own getType() choosing its provider. Positions
 * serve as item ids, and the like and avatar views are child-click targets.
 */
package com.pridavan.dyzx.adapter.student.question;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridavan.dyzx.bean.student.mine.OffineCommentsBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import www.yishanxiang.R;

public class CourseDetailAnswerReplyAdapter extends BaseProviderMultiAdapter<OffineCommentsBean.DataBean.CommentListBean> {
    @Override
    protected int getItemType(@NotNull List<? extends OffineCommentsBean.DataBean.CommentListBean> data, int position) {
        // The item's type value is used directly as the provider key, with no mapping step in
        // between.
        return data.get(position).getType();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
    @Override
    protected void bindClick(@NotNull BaseViewHolder baseViewHolder) {
        super.bindClick(baseViewHolder);
        // Registered on each holder, so these clicks go to the item-child-click listener rather
        // than the row click.
        addChildClickViewIds(R.id.tv_question_detail_answer_like, R.id.iv_question_detail_answer_head);
    }

}
