/*
 * Multi-type adapter for replies to an answer, where each row's view type comes from the item's
 * getType. Like and avatar taps are registered as child clicks, and item ids equal positions.
 */
package com.pridavan.dyzx.adapter.student.question;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridavan.dyzx.bean.student.QuestionAnswerBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import www.yishanxiang.R;

public class QuestionDetailAnswerReplyAdapter extends BaseProviderMultiAdapter<QuestionAnswerBean.ListBean> {

    @Override
    protected void bindClick(@NotNull BaseViewHolder viewHolder) {
        // The like and avatar ids are added after the base click binding for every holder created.
        super.bindClick(viewHolder);
        addChildClickViewIds(R.id.tv_question_detail_answer_like);
        addChildClickViewIds(R.id.iv_question_detail_answer_head);
    }

    @Override
    protected int getItemType(@NotNull List<? extends QuestionAnswerBean.ListBean> list, int position) {
        return list.get(position).getType();
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so they change whenever rows shift.
        return position;
    }
}
