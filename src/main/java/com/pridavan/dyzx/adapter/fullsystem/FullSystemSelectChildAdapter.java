/*
 * Lists the family's children as MonthAgeItemView rows, each showing the student name. A selected
 * child gets a visible check icon and the color_f92c1b text color; all others get text_color_black
 * with the icon hidden. It shares its row view and ids with the age picker.
 */
package com.pridavan.dyzx.adapter.fullsystem;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridavan.dyzx.bean.student.ChildAndAgesBean;
import com.pridavan.dyzx.view.student.baike.MonthAgeItemView;

import java.util.List;

import www.yishanxiang.R;

public class FullSystemSelectChildAdapter extends BaseQuickAdapter<ChildAndAgesBean.FamilyInfo, BaseViewHolder> {
    public FullSystemSelectChildAdapter(@Nullable List<ChildAndAgesBean.FamilyInfo> data) {
        // Layout id 0 because the row view is created in createBaseViewHolder.
        super(0,data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, ChildAndAgesBean.FamilyInfo familyInfo) {

        ImageView ivSelect = baseViewHolder.getView(R.id.iv_baike_month_age_item_select);
        TextView tvInfo = baseViewHolder.getView(R.id.iv_baike_month_age_item);

        // Only the name is shown, with no age or status text.
        tvInfo.setText(familyInfo.getStudentName());
        if(familyInfo.isSelect()){
            ivSelect.setVisibility(View.VISIBLE);
            tvInfo.setTextColor(ContextCompat.getColor(getContext(),R.color.color_f92c1b));
        }else {
            tvInfo.setTextColor(ContextCompat.getColor(getContext(),R.color.text_color_black));
            // INVISIBLE keeps the icon's space, so names line up whether or not they are selected.
            ivSelect.setVisibility(View.INVISIBLE);
        }

    }

    @NonNull
    @Override
    protected BaseViewHolder createBaseViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent is not used for inflation; the row is built from the context.
        return super.createBaseViewHolder(new MonthAgeItemView(getContext()));
    }
}
