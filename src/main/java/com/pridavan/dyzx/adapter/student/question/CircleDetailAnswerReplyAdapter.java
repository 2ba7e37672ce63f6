/*
 * Works like the answer adapter but for replies. Every position is item type 1, the like and
 * avatar views are child-click targets, and the position doubles as the item id. There is no
 * removal helper.
 */
package com.pridavan.dyzx.adapter.student.question;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridavan.dyzx.bean.student.city.CircleCommentBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import www.yishanxiang.R;

public class CircleDetailAnswerReplyAdapter extends BaseProviderMultiAdapter<CircleCommentBean.DataBean.RowsBean> {

    @Override
    protected int getItemType(@NotNull List<? extends CircleCommentBean.DataBean.RowsBean> data, int position) {
        return 1;
    }

    @Override
    protected void bindClick(@NotNull BaseViewHolder baseViewHolder) {
        super.bindClick(baseViewHolder);
        // These ids must match views in the type-1 provider's layout for child clicks to reach the
        // listener.
        addChildClickViewIds(R.id.tv_question_detail_answer_like, R.id.iv_question_detail_answer_head);
    }


    @Override
    public long getItemId(int position) {
        return position;
    }

}
