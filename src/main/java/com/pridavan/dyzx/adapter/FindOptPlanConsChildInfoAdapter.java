/*
 * Lists family children for selection, showing each child's name, a selected or unselected icon,
 * and a sort label.
 */
package com.pridavan.dyzx.adapter;

import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridavan.dyzx.bean.student.FamilyMembersBean;
import com.pridavan.dyzx.view.learnoptplan.FindChildItemView;

import java.util.List;

import www.yishanxiang.R;

public class FindOptPlanConsChildInfoAdapter extends BaseQuickAdapter<FamilyMembersBean.DataDTO,
        BaseViewHolder> {
    public FindOptPlanConsChildInfoAdapter(@Nullable List<FamilyMembersBean.DataDTO> data) {
        super(0, data);
        // Registers the sort label view for child clicks, so taps on it reach the adapter's child
        // click listener.
        addChildClickViewIds(R.id.layout_center_child_sort);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, FamilyMembersBean.DataDTO item) {
        FindChildItemView itemView = (FindChildItemView) helper.itemView;
        itemView.tvChildName.setText(item.getStudentName());
        if (item.isSelect()) {
            itemView.selectImg.setImageResource(R.mipmap.ic_select_child);
        } else {
            itemView.selectImg.setImageResource(R.mipmap.ic_unselect_child);
        }
        int position = helper.getAdapterPosition();

        // A non-empty sort label from the item wins; otherwise the label is derived from
        // childrenRank.
        if (TextUtils.isEmpty(item.getSortLabel())) {
            itemView.tvChildSort.setText(getChildRankName(item.getChildrenRank()));
        } else {
            itemView.tvChildSort.setText(item.getSortLabel());
        }
    }

    @NonNull
    @Override
    protected BaseViewHolder createBaseViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Layout id 0 in the constructor works because the row view is built here in code.
        return super.createBaseViewHolder(new FindChildItemView(getContext()));
    }

    /**
     * Maps rank 1 to 大宝 through rank 8 to 八宝; every other value, including 0, negatives and 9 or
     * above, falls through to 九宝.
     */
    private String getChildRankName(int rank) {
        return rank == 1 ? "大宝" : rank == 2 ? "二宝" : rank == 3 ? "三宝" : rank == 4 ? "四宝" : rank ==
                5 ? "五宝" : rank == 6 ? "六宝" : rank == 7 ? "七宝" : rank == 8 ? "八宝" : "九宝";
    }
}
