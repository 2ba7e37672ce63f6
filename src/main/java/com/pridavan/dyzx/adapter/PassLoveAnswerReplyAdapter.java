/*
 * Multi-provider adapter for comment rows in which every row reports item type 1, so all rows go
 * to the provider registered for that type.
 */
package com.pridavan.dyzx.adapter;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridavan.dyzx.bean.student.live.PassLoveCommentBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import www.yishanxiang.R;

public class PassLoveAnswerReplyAdapter extends BaseProviderMultiAdapter<PassLoveCommentBean.RowsBean> {
    public PassLoveAnswerReplyAdapter() {}


    @Override
    protected void bindClick(@NotNull BaseViewHolder baseViewHolder) {
        super.bindClick(baseViewHolder);
        // Runs after the base click wiring and adds the like button and head image as child-click
        // targets.
        addChildClickViewIds(R.id.tv_question_detail_answer_like, R.id.iv_question_detail_answer_head);
    }



    @Override
    protected int getItemType(@NotNull List<? extends PassLoveCommentBean.RowsBean> list, int position) {
        return 1;
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an item's id changes when rows are inserted or removed above it.
        return position;
    }
}
