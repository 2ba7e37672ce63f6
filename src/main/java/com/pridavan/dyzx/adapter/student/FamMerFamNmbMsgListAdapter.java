/*
 * Fills each family-member message row with fixed content and value texts rather than fields of
 * the bound item. It also hides the divider line only on the first position, using the views
 * exposed by FamMerFamNmbMsgListItemView.
 */
package com.pridavan.dyzx.adapter.student;

import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridavan.dyzx.bean.student.FamilyMemberListBean;
import com.pridavan.dyzx.view.student.mine.FamMerFamNmbMsgListItemView;

/**
 * 家庭成员消息列表
 */
public class FamMerFamNmbMsgListAdapter extends BaseQuickAdapter<FamilyMemberListBean.DataBean.RowsBean, BaseViewHolder>{

    public FamMerFamNmbMsgListAdapter() {
        super(0);
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int viewType) {
        return super.createBaseViewHolder(new FamMerFamNmbMsgListItemView(getContext()));
    }

    @Override
    protected void convert(BaseViewHolder helper, FamilyMemberListBean.DataBean.RowsBean item) {
        // The cast holds because createBaseViewHolder always supplies this item view type.
        FamMerFamNmbMsgListItemView itemView = (FamMerFamNmbMsgListItemView) helper.itemView;
        itemView.contentTv.setText("学优计划完成");
        itemView.contentValueTv.setText("+5学点");
        // Both branches set visibility because rows are recycled; a view reused at position 0 must
        // lose its divider, and later ones must regain it.
        if (helper.getLayoutPosition() == 0) {
            itemView.lineV.setVisibility(View.GONE);
        } else {
            itemView.lineV.setVisibility(View.VISIBLE);
        }
    }
}
