/*
 * Renders one second-level sort in the five-column grid, colouring its label by the bean's select
 * flag, which FullSystemDetailsItemAdapter sets before calling notifyDataSetChanged.
 */
package com.pridavan.dyzx.adapter.fullsystem;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridavan.dyzx.bean.FullSystemDetailsBean;
import com.pridavan.dyzx.view.student.fullsystem.FullSystemDetailsCategoryItemView;

import java.util.List;

import www.yishanxiang.R;

/**
 * 列表类别适配器
 */
public class FullSystemDetailsItemCategoryAdapter extends BaseQuickAdapter<FullSystemDetailsBean.DataDTO.RowsDTO.SecondSortInfoDTO, BaseViewHolder> {

    public FullSystemDetailsItemCategoryAdapter(@Nullable List<FullSystemDetailsBean.DataDTO.RowsDTO.SecondSortInfoDTO> data) {
        super(0, data);
    }

    @NonNull
    @Override
    protected BaseViewHolder createBaseViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The cell is built in code, but convert finds the label by R.id.tv_category, so
        // FullSystemDetailsCategoryItemView must hold a view with that id.
        return super.createBaseViewHolder(new FullSystemDetailsCategoryItemView(getContext()));
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, FullSystemDetailsBean.DataDTO.RowsDTO.SecondSortInfoDTO item) {
        holder.setText(R.id.tv_category, item.getCategoryName());
        // Selected sorts use the highlight colour resource and all others the regular text colour;
        // nothing else about the cell changes.
        if (item.isSelect()) {
            holder.setTextColor(R.id.tv_category, ContextCompat.getColor(getContext(), R.color.color_f92c1b));
        } else {
            holder.setTextColor(R.id.tv_category, ContextCompat.getColor(getContext(), R.color.color_333333));
        }
    }
}
