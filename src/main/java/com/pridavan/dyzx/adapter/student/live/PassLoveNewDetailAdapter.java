/*
 * Adapter for pass-love comment rows in which every row reports view type 1, so the item provider
 * added for type 1 renders all of them. Item ids equal positions, and the like button and avatar
 * are registered as child-click views whenever clicks are bound to a holder.
 */
package com.pridavan.dyzx.adapter.student.live;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridavan.dyzx.bean.student.live.PassLoveCommentBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import www.yishanxiang.R;

public class PassLoveNewDetailAdapter extends BaseProviderMultiAdapter<PassLoveCommentBean.RowsBean> {

    @Override
    protected int getItemType(@NotNull List<? extends PassLoveCommentBean.RowsBean> data, int position) {
        return 1;
    }

    @Override
    public long getItemId(int position) {
        // Ids follow the row position, not the comment, so after an insert or removal an id points
        // to a different item.
        return position;
    }

    @Override
    protected void bindClick(@NotNull BaseViewHolder viewHolder) {
        super.bindClick(viewHolder);
        // Called after super so that the base click wiring stays in place.
        addChildClickViewIds(R.id.tv_question_detail_answer_like, R.id.iv_question_detail_answer_head);
    }
}
