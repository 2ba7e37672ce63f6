/*
 * Renders the replies under one feed record: each row shows the replier's friend memo followed by
 * a colon, then the reply text collapsed to five lines. Rows are built in code by
 * createBaseViewHolder, and FamilayRecordAdapter creates one instance for each record that has
 * replies.
 */
package com.pridavan.dyzx.adapter.student.familyfar;

import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridavan.dyzx.bean.student.FamilyRecordBean;
import com.pridavan.dyzx.view.PackUpUnfoidNewTextView;
import com.pridavan.dyzx.view.student.familyfar.FamilyGrowUpReplyItemView;

import www.yishanxiang.R;

/**
 * 家校录回复列表 适配器
 */
public class FamilayRecordReplyAdapter extends BaseQuickAdapter<FamilyRecordBean.DataBean.RowsBean.ReplyListBean, BaseViewHolder> {



    public FamilayRecordReplyAdapter() {
        // Layout id 0 because the row view comes from createBaseViewHolder.
        super(0);
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int viewType) {
        return super.createBaseViewHolder(new FamilyGrowUpReplyItemView(getContext()));
    }

    @Override
    protected void convert(BaseViewHolder holder, FamilyRecordBean.DataBean.RowsBean.ReplyListBean bean) {
        bindReplyItem(holder, bean);
    }

    public void bindReplyItem(BaseViewHolder holder, FamilyRecordBean.DataBean.RowsBean.ReplyListBean item) {
        // A null reply leaves the recycled row unchanged.
        if (item == null) {
            return;
        }
        holder.setText(R.id.mine_family_rep_item_person_tv,item.getFriendMemo()+":");

        PackUpUnfoidNewTextView content = holder.getView(R.id.mine_family_rep_item_content_tv);
        content.contentTextShowDispose(item.getReplyContent());
        content.setMaxLine(5);
    }
}
