/*
 * Binds a list of label beans into pill-shaped text rows built in code, styling each row by its
 * selection flag so the selected entry stands out from the rest.
 */
package com.pridavan.dyzx.adapter.student.camp;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridavan.dyzx.bean.student.camp.GoodParentsDetailBean;
import com.pridavan.dyzx.view.student.camp.GoodParentsAgeItemView;

import java.util.List;

import www.yishanxiang.R;

/**
 * @desc: 年龄段
 */

public class GoodParentsAgeListAdapter extends BaseQuickAdapter<GoodParentsDetailBean.LabelBean, BaseViewHolder> {
    public GoodParentsAgeListAdapter(@Nullable List<GoodParentsDetailBean.LabelBean> data) {
        // Layout id 0 is passed because createBaseViewHolder supplies a GoodParentsAgeItemView
        // built in code, so no layout is inflated.
        super(0, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodParentsDetailBean.LabelBean item) {
        TextView tabText = helper.getView(R.id.tv_good_parents_age_list);
        // Both branches set text color and background together, so a recycled row that was
        // selected is fully reset when it is rebound as unselected.
        if (item.isSelect()) {
            tabText.setTextColor(ContextCompat.getColor(getContext(), R.color.color_f92c1b));
            tabText.setBackgroundResource(R.drawable.shape_tag_bg);
        } else {
            tabText.setTextColor(ContextCompat.getColor(getContext(), R.color.color_57565d));
            tabText.setBackgroundResource(R.drawable.shape_round_e8_50);
        }
        tabText.setText(item.getLabelName());
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int viewType) {
        return super.createBaseViewHolder(new GoodParentsAgeItemView(getContext()));
    }
}
