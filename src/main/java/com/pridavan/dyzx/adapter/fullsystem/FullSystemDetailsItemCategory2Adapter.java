/*
 * Renders one second-level sort in the three-column grid of FullSystemDetailsItemAdapter, styled
 * only by the bean's select flag. The owning adapter moves that flag and calls
 * notifyDataSetChanged, so this adapter holds no selection state of its own.
 */
package com.pridavan.dyzx.adapter.fullsystem;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridavan.dyzx.bean.FullSystemDetailsBean;
import com.pridavan.dyzx.view.student.fullsystem.FullSystemDetailsCategoryItem2View;

import java.util.List;

import www.yishanxiang.R;

/**
 * 列表类别适配器
 */
public class FullSystemDetailsItemCategory2Adapter extends BaseQuickAdapter<FullSystemDetailsBean.DataDTO.RowsDTO.SecondSortInfoDTO, BaseViewHolder> {

    /**
     * Layout id 0, because each cell is a FullSystemDetailsCategoryItem2View built in code.
     */
    public FullSystemDetailsItemCategory2Adapter(@Nullable List<FullSystemDetailsBean.DataDTO.RowsDTO.SecondSortInfoDTO> data) {
        super(0, data);
    }

    @NonNull
    @Override
    protected BaseViewHolder createBaseViewHolder(@NonNull ViewGroup parent, int viewType) {
        return super.createBaseViewHolder(new FullSystemDetailsCategoryItem2View(getContext()));
    }

    @Override
    protected void convert(@NonNull BaseViewHolder viewHolder, FullSystemDetailsBean.DataDTO.RowsDTO.SecondSortInfoDTO item) {
        FullSystemDetailsCategoryItem2View view1 = (FullSystemDetailsCategoryItem2View) viewHolder.itemView;
        view1.tvCategory.setText(item.getCategoryName());
        // Selected cells get white start-aligned text, the second background and a visible icon;
        // unselected cells get black centred text, the first background and no icon.
        if (item.isSelect()) {
            view1.tvCategory.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            view1.setBackgroundResource(R.mipmap.bg_full_system_category_2);
            view1.icon.setVisibility(View.VISIBLE);
            view1.tvCategory.setGravity(Gravity.START);
        } else {
            view1.tvCategory.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
            view1.setBackgroundResource(R.mipmap.bg_full_system_category_1);
            view1.icon.setVisibility(View.GONE);
            view1.tvCategory.setGravity(Gravity.CENTER);
        }
    }
}
