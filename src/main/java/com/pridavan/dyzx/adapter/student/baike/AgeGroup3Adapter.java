/*
 * Shows age groups as selectable chips on AgeGroupItemButtonView2 rows built in code. convert
 * writes the category name into the chip's text. A name equal to "-1-0", in any letter case, is
 * replaced with a fixed label. The item's select flag then picks the text colour and background
 * drawable. The adapter keeps no selection state of its own: whoever owns the data must set the
 * flags and refresh the rows.
 */
package com.pridavan.dyzx.adapter.student.baike;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridavan.dyzx.bean.baike.AgeGroupBean;
import com.pridavan.dyzx.view.student.baike.AgeGroupItemButtonView2;

import www.yishanxiang.R;

public class AgeGroup3Adapter extends BaseQuickAdapter<AgeGroupBean.AgeGroup, BaseViewHolder> {

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, AgeGroupBean.AgeGroup group) {
        // This cast holds only because createBaseViewHolder always supplies an
        // AgeGroupItemButtonView2.
        AgeGroupItemButtonView2 itemView=(AgeGroupItemButtonView2)baseViewHolder.itemView;
        // Calling equalsIgnoreCase on the literal means a null category name falls through to the
        // else branch instead of throwing.
        if("-1-0".equalsIgnoreCase(group.getCategoryName())){
            itemView.ageGroupText.setText("孕期");
        }else {
            itemView.ageGroupText.setText(group.getCategoryName());
        }
        // Both branches set the colour and the background, so a recycled chip never keeps the look
        // of the item it showed before.
        if(group.isSelect()){
            itemView.ageGroupText.setTextColor(ContextCompat.getColor(getContext(), R.color.colorWhite));
            itemView.setBackgroundResource(R.drawable.shape_baike_age_selected);
        }else {
            itemView.ageGroupText.setTextColor(ContextCompat.getColor(getContext(), R.color.text_color_black));
            itemView.setBackgroundResource(R.drawable.shape_baike_age_unselected);
        }
    }

    @NonNull
    @Override
    protected BaseViewHolder createBaseViewHolder(@NonNull ViewGroup parent, int viewType) {
        return super.createBaseViewHolder(new AgeGroupItemButtonView2(getContext()));
    }

    @Override
    public int getItemViewType(int position) {
        // Delegates unchanged; every row shares a single view type and a single view class.
        return super.getItemViewType(position);
    }

    /**
     * Because the constructor is protected, only classes in this package or subclasses can create
     * this adapter.
     */
    protected AgeGroup3Adapter() {
        super(0);
    }
}
