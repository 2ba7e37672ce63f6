/*
 * Binds habit categories into HabitCategoryItemView cells, each showing its level5Name and drawn
 * as selected or unselected from the bean's own isSelect flag. Since the flag lives on each item,
 * changing the selection means updating the beans and rebinding the affected rows.
 */
package com.pridavan.dyzx.adapter.habithquare;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridavan.dyzx.bean.habitsquare.HabitCategoryBean;
import com.pridavan.dyzx.view.habithquare.HabitCategoryItemView;

import java.util.List;

import www.yishanxiang.R;

public class HabitCategoryAdapter extends BaseQuickAdapter<HabitCategoryBean.DataDTO, BaseViewHolder> {

    public HabitCategoryAdapter(@Nullable List<HabitCategoryBean.DataDTO> data) {
        // Layout id 0 is never used; createBaseViewHolder builds the cell in code.
        super(0, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, HabitCategoryBean.DataDTO item) {
        HabitCategoryItemView itemView = (HabitCategoryItemView) helper.itemView;

        itemView.tvCategory.setText(item.getLevel5Name());

        // Both branches set text colour, background and icon visibility, so a recycled cell never
        // keeps the other state's look.
        if (item.isSelect()) {
            itemView.tvCategory.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            itemView.setBackgroundResource(R.mipmap.bg_full_system_category_2);
            itemView.icon.setVisibility(View.VISIBLE);
        } else {
            itemView.tvCategory.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
            itemView.setBackgroundResource(R.mipmap.bg_full_system_category_1);
            itemView.icon.setVisibility(View.GONE);
        }
    }

    @NonNull
    @Override
    protected BaseViewHolder createBaseViewHolder(@NonNull ViewGroup parent, int viewType) {
        return super.createBaseViewHolder(new HabitCategoryItemView(getContext()));
    }
}
