/*
 * Shows course category labels, each row built in code as a CustomStudyTypeItemView. A selected
 * label gets red text on a white background shape, and every other label gets grey text on a light
 * grey shape.
 */
package com.pridavan.dyzx.adapter.student.study;

import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridavan.dyzx.bean.student.home.LabelListBean;
import com.pridavan.dyzx.view.student.study.CustomStudyTypeItemView;

import java.util.List;

import www.yishanxiang.R;

/**
 * 自定制课程分类显示
 */
public class CustomStudyClassListAdapter extends BaseQuickAdapter<LabelListBean.DataBean, BaseViewHolder> {

    /**
     * The data list may be null; the layout id is 0 because createBaseViewHolder supplies each
     * view.
     */
    public CustomStudyClassListAdapter(@Nullable List<LabelListBean.DataBean> data) {
        super(0, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, LabelListBean.DataBean item) {

        helper.setText(R.id.tv_study_class_type, item.getLabelName());
        helper.setBackgroundColor(R.id.tv_study_class_type, ContextCompat.getColor(getContext(), R.color.color_f1f3f5));
        // Both branches set a background resource, which replaces the plain colour set just above;
        // the selection state alone decides the final look.
        if (item.isSelect()) {
            helper.setTextColor(R.id.tv_study_class_type, ContextCompat.getColor(getContext(), R.color.color_eb4035));
            helper.setBackgroundResource(R.id.tv_study_class_type, R.drawable.shape_ffffff_top_left_8);
        }else{
            helper.setTextColor(R.id.tv_study_class_type, ContextCompat.getColor(getContext(), R.color.color_666666));
            helper.setBackgroundResource(R.id.tv_study_class_type, R.drawable.shape_f1f3f5_top_left_8);
        }
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int layoutResId) {
        // The layoutResId argument is ignored in favour of a view built from the adapter's
        // context.
        return super.createBaseViewHolder(new CustomStudyTypeItemView(getContext()));
    }
}
