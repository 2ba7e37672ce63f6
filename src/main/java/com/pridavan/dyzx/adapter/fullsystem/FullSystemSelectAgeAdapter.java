/*
 * Shows each age option as a MonthAgeItemView row, with text chosen by the option's status and a
 * check icon plus highlight color when it is selected. The two child views are looked up by id
 * inside the view that createBaseViewHolder builds.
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

public class FullSystemSelectAgeAdapter extends BaseQuickAdapter<ChildAndAgesBean.GsCategoryInfo, BaseViewHolder> {
    public FullSystemSelectAgeAdapter(@Nullable List<ChildAndAgesBean.GsCategoryInfo> data) {
        super(0,data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, ChildAndAgesBean.GsCategoryInfo gsCategoryInfo) {

        ImageView ivSelect = baseViewHolder.getView(R.id.iv_baike_month_age_item_select);
        TextView tvInfo = baseViewHolder.getView(R.id.iv_baike_month_age_item);
        // Status 0 with ageStart 0 and 6 months shows "6月龄", and with ageStart 2 and 3 months
        // shows "2岁3月龄"; status 1 shows "3岁" for ageStart 3; status 2 shows "孕期"; any other status
        // sets no text.
        if(gsCategoryInfo.getStatus() == 0){
            if(gsCategoryInfo.getAgeStart()==0){
                tvInfo.setText(gsCategoryInfo.getAgeInMonths()+"月龄");
            }else {
                tvInfo.setText(gsCategoryInfo.getAgeStart()+"岁"+gsCategoryInfo.getAgeInMonths()+"月龄");
            }
        }else if(gsCategoryInfo.getStatus()== 1){
            tvInfo.setText(gsCategoryInfo.getAgeStart()+"岁");
        }else if(gsCategoryInfo.getStatus() == 2){
            tvInfo.setText("孕期");
        }

        // INVISIBLE rather than GONE keeps the icon's space, so the text stays in place when the
        // selection changes.
        if(gsCategoryInfo.isSelect()){
            ivSelect.setVisibility(View.VISIBLE);
            tvInfo.setTextColor(ContextCompat.getColor(getContext(),R.color.color_f92c1b));
        }else {

            tvInfo.setTextColor(ContextCompat.getColor(getContext(),R.color.text_color_black));
            ivSelect.setVisibility(View.INVISIBLE);
        }

    }

    @NonNull
    @Override
    protected BaseViewHolder createBaseViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The same row view as the child picker, built in code so both ids above exist.
        return super.createBaseViewHolder(new MonthAgeItemView(getContext()));
    }
}
