/*
 * Binds each learning-plan row into a FamMerLearPlanListItemView with the people drawable as its
 * head image and a fixed text. The bound item's fields are not read.
 */
package com.pridavan.dyzx.adapter.student;

import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridavan.dyzx.bean.student.FamilyMemberListBean;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.view.student.mine.FamMerLearPlanListItemView;

import www.yishanxiang.R;

/**
 * 家庭成员学习计划列表
 */
public class FamMerLearnPlanListAdapter extends BaseQuickAdapter<FamilyMemberListBean.DataBean.RowsBean, BaseViewHolder> {

    public FamMerLearnPlanListAdapter() {
        super(0);
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int viewType) {
        // The row view is built in code, which is why the constructor passes layout id 0.
        return super.createBaseViewHolder(new FamMerLearPlanListItemView(getContext()));
    }

    @Override
    protected void convert(BaseViewHolder helper, FamilyMemberListBean.DataBean.RowsBean item) {
        FamMerLearPlanListItemView itemView = (FamMerLearPlanListItemView) helper.itemView;
        // R.mipmap.people is passed as the error image, and no item field supplies the image path.
        GlideImageUtils.getInstance().loadCenterCropWithError(getContext(), "", itemView.headIv, R.mipmap.people);
        itemView.contentTv.setText("爸爸学优养成学习中");
    }
}
