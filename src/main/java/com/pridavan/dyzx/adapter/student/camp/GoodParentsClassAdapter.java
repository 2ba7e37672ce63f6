/*
 * Renders course schedule beans as study class cards. Each row is a StudyClassItemViewNew created
 * in code, and convert writes the learner count, up to three label tags, the schedule title, the
 * course type badge and the cover image straight into that view's public fields. The adapter holds
 * no state of its own, and its data arrives through the BaseQuickAdapter data list that the caller
 * sets.
 */
package com.pridavan.dyzx.adapter.student.camp;

import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridavan.dyzx.bean.student.camp.GoodParentsDetailBean;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.utils.TextHelper;
import com.pridavan.dyzx.view.student.study.StudyClassItemViewNew;

public class GoodParentsClassAdapter extends BaseQuickAdapter<GoodParentsDetailBean.CourseScheduleBean, BaseViewHolder> {
    public GoodParentsClassAdapter(boolean selectable) {
        // Layout id 0 is passed because createBaseViewHolder builds the row view in code instead
        // of inflating a layout.
        super(0);
    }

    @Override
    protected void convert(BaseViewHolder holder, GoodParentsDetailBean.CourseScheduleBean item) {
        StudyClassItemViewNew itemView = (StudyClassItemViewNew) holder.itemView;
        itemView.learnedText.setText(TextHelper.formatWanNumber(item.getLearningNumber()));
        // Tags come from thirdLabelList in order. With two labels, tags one and two show labels 0
        // and 1 and tag three is made invisible. A null or empty list hides all three.
        if (item.getThirdLabelList() != null && item.getThirdLabelList().size() != 0) {
            if (item.getThirdLabelList().size() > 0) {
                itemView.tagOneText.setText(item.getThirdLabelList().get(0).getLabelName());
            } else {
                itemView.tagOneText.setVisibility(View.INVISIBLE);
            }
            if (item.getThirdLabelList().size() > 1) {
                itemView.tagTwoText.setText(item.getThirdLabelList().get(1).getLabelName());
            } else {
                itemView.tagTwoText.setVisibility(View.INVISIBLE);
            }
            if (item.getThirdLabelList().size() > 2) {
                itemView.tagThreeText.setText(item.getThirdLabelList().get(2).getLabelName());
            } else {
                itemView.tagThreeText.setVisibility(View.INVISIBLE);
            }
        } else {
            itemView.tagOneText.setVisibility(View.INVISIBLE);
            itemView.tagTwoText.setVisibility(View.INVISIBLE);
            itemView.tagThreeText.setVisibility(View.INVISIBLE);
        }
        itemView.titleText.setText(item.getScheduleNum());
        itemView.vipView.textView.setText(item.getCourseTypeName());
        GlideImageUtils.getInstance().loadCenterCrop(getContext(), item.getListCoverImg(), itemView.vipView.imageView);
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int viewType) {
        return super.createBaseViewHolder(new StudyClassItemViewNew(getContext()));
    }

}
