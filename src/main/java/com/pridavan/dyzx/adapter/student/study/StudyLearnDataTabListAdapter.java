/*
 * Binds tag items into StudyLearnDataListItemView cells built in code, highlighting any tag whose
 * isSelect is 1 and drawing the rest in the plain style.
 */
package com.pridavan.dyzx.adapter.student.study;

import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridavan.dyzx.bean.StudyLearnDataItemBean;
import com.pridavan.dyzx.view.student.study.StudyLearnDataListItemView;

import www.yishanxiang.R;

/**
 * 标签列表
 */
public class StudyLearnDataTabListAdapter extends BaseQuickAdapter<StudyLearnDataItemBean, BaseViewHolder> {

    public StudyLearnDataTabListAdapter() {
        // Layout id 0 is passed because the cell view is created in createBaseViewHolder.
        super(0);
    }

    @Override
    protected void convert(BaseViewHolder helper, StudyLearnDataItemBean item) {
        if (item == null) return;

        StudyLearnDataListItemView listItemView = (StudyLearnDataListItemView) helper.itemView;

        listItemView.tabTv.setText(item.getText());
        // Only an isSelect of exactly 1 highlights the tag. Each branch sets both the background
        // and the text colour, so a recycled cell never keeps the other state.
        if (1 == item.getIsSelect()) {
            listItemView.parentLay.setBackgroundResource(R.drawable.shape_round_color_1ae93900_50);
            listItemView.tabTv.setTextColor(ContextCompat.getColor(getContext(), R.color.color_eb4035));
        } else {
            listItemView.parentLay.setBackgroundResource(R.drawable.shape_round_color_f1f3f5_50);
            listItemView.tabTv.setTextColor(ContextCompat.getColor(getContext(), R.color.color_333333));
        }

    }

    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int layoutResId) {
        StudyLearnDataListItemView listItemView = new StudyLearnDataListItemView(getContext());

        return super.createBaseViewHolder(listItemView);
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an item's id changes whenever it moves in the list.
        return position;
    }
}
