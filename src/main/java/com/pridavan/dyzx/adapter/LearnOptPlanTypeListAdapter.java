/*
 * Shows learning-plan dictionary entries as a plain list, each row with the entry's label and a
 * divider line. Item views are created in code, and their inner views are found by id through the
 * holder.
 */
package com.pridavan.dyzx.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridavan.dyzx.bean.student.LearnPlanDictionInfoBean;
import com.pridavan.dyzx.view.student.myevalua.LearnOptPlanTypeItemView;

import www.yishanxiang.R;

public class LearnOptPlanTypeListAdapter extends BaseQuickAdapter<LearnPlanDictionInfoBean.DataBean, BaseViewHolder> {
    public LearnOptPlanTypeListAdapter() {
        // Layout 0 is never inflated, because createBaseViewHolder builds each row view itself.
        super(0);
    }

    @Override
    protected void convert(BaseViewHolder helper, LearnPlanDictionInfoBean.DataBean item) {
        if (item == null) {
            return;
        }
        LearnOptPlanTypeItemView typeItemView = (LearnOptPlanTypeItemView) helper.itemView;
        // These ids are looked up inside LearnOptPlanTypeItemView, so that view must keep them.
        RelativeLayout typeItemRLay = helper.getView(R.id.evalua_code_type_list_item_rlay);
        TextView typeNameTv = helper.getView(R.id.evalua_code_type_list_item_tv);
        View lineV = helper.getView(R.id.evalua_code_type_list_item_line_v);

        typeNameTv.setText(item.getDictLabel());

        // The divider is made visible on every row, the last one included, which also resets any
        // visibility left on a recycled view.
        lineV.setVisibility(View.VISIBLE);
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int viewType) {
        return super.createBaseViewHolder(new LearnOptPlanTypeItemView(getContext()));
    }
}
