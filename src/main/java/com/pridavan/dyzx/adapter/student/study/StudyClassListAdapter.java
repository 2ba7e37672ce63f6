/*
 * Shows label tabs, one text view per item. The selected tab is red on a white background rounded
 * at the top left, and the rest are grey on a light one. The highlight comes from each item's
 * isSelect flag, so callers change the flags and refresh the list to move it.
 */
package com.pridavan.dyzx.adapter.student.study;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridavan.dyzx.bean.student.home.LabelListBean;
import com.pridavan.dyzx.view.student.study.StudyTypeItemView;

import java.util.List;

import www.yishanxiang.R;

public class StudyClassListAdapter extends BaseQuickAdapter<LabelListBean.DataBean, BaseViewHolder> {

    public StudyClassListAdapter(@Nullable List<LabelListBean.DataBean> data) {
        // Layout id 0, since createBaseViewHolder builds rows in code; the data list goes straight
        // to the superclass.
        super(0, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LabelListBean.DataBean item) {
        helper.setText(R.id.tv_study_class_type, item.getLabelName());
        // Either background resource set below replaces this colour, so only the selected state
        // decides the final background.
        helper.setBackgroundColor(R.id.tv_study_class_type, ContextCompat.getColor(getContext(), R.color.color_f1f3f5));
        if(item.isSelect()){
            helper.setTextColor(R.id.tv_study_class_type, ContextCompat.getColor(getContext(), R.color.color_eb4035));
            helper.setBackgroundResource(R.id.tv_study_class_type, R.drawable.shape_ffffff_top_left_8);
        }else {
            helper.setTextColor(R.id.tv_study_class_type, ContextCompat.getColor(getContext(), R.color.color_666666));
            helper.setBackgroundResource(R.id.tv_study_class_type, R.drawable.shape_f1f3f5_top_left_8);
        }
    }

    @NonNull
    @Override
    protected BaseViewHolder createBaseViewHolder(@NonNull ViewGroup parent, int layoutResId) {
        // Each row is a StudyTypeItemView made in code; layoutResId is ignored.
        return super.createBaseViewHolder(new StudyTypeItemView(getContext()));
    }
}
