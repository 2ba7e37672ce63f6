/*
 * Lists family members as selectable children, each with a name, a selected or unselected icon and
 * an order label. The data comes in through the constructor. The sort-label view is registered for
 * child clicks, so taps on it go to the adapter's child-click listener. convert prefers the row's
 * own sort label and falls back to a name derived from the child's rank.
 */
package com.pridavan.dyzx.adapter;

import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridavan.dyzx.bean.student.FamilyMembersBean;
import com.pridavan.dyzx.view.learnoptplan.ChildItemView;

import java.util.List;

import www.yishanxiang.R;

public class LearnOptPlanConsChildInfoAdapter extends BaseQuickAdapter<FamilyMembersBean.DataDTO, BaseViewHolder> {
    public LearnOptPlanConsChildInfoAdapter(@Nullable List<FamilyMembersBean.DataDTO> data) {
        super(0, data);
        // This view id must exist inside ChildItemView, or taps on that area are never reported.
        addChildClickViewIds(R.id.layout_center_child_sort);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, FamilyMembersBean.DataDTO item) {
        ChildItemView childItemView = (ChildItemView) helper.itemView;
        childItemView.tvChildName.setText(item.getStudentName());
        // The icon is set in both branches so a recycled view never keeps the previous row's
        // selection state.
        if (item.isSelect()) {
            childItemView.selectImg.setImageResource(R.mipmap.ic_select_child);
        } else {
            childItemView.selectImg.setImageResource(R.mipmap.ic_unselect_child);
        }

        helper.getAdapterPosition();
        // If the label is null or empty, the rank decides the text: rank 2 shows "二宝". A non-empty
        // label is shown as given.
        if (TextUtils.isEmpty(item.getSortLabel())) {
            childItemView.tvChildSort.setText(getChildrenRankName(item.getChildrenRank()));
        } else {
            childItemView.tvChildSort.setText(item.getSortLabel());
        }
    }

    @NonNull
    @Override
    protected BaseViewHolder createBaseViewHolder(@NonNull ViewGroup parent, int viewType) {
        return super.createBaseViewHolder(new ChildItemView(getContext()));
    }

    private String getChildrenRankName(int rank) {
        // Ranks 1 to 8 map to their own names. Every other value, including 0, negatives and
        // anything above 9, falls through to "九宝".
        return rank == 1 ? "大宝" : rank == 2 ? "二宝" : rank == 3 ? "三宝"
                : rank == 4 ? "四宝" : rank == 5 ? "五宝" : rank == 6 ? "六宝"
                : rank == 7 ? "七宝" : rank == 8 ? "八宝" : "九宝";
    }
}
