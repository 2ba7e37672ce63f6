/*
 * Renders task groups as titled rows whose nested lists get a fresh child adapter on every bind.
 * Clicks on four card views inside a nested row go through a rapid-click check. They are then
 * reported with the group row's position, the clicked view and the child index to the listener,
 * when one is set.
 */
package com.pridavan.dyzx.adapter.student.study;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridavan.dyzx.adapter.student.mine.LearnTaskPersonallyAdapter;
import com.pridavan.dyzx.bean.student.study.LearnTaskIssuesCourseBean;
import com.pridavan.dyzx.interfaces.MemberCourseAdapterClickListener;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.view.student.mine.ExclusCusMadePlanNewLevelItemView;

import org.jetbrains.annotations.NotNull;

import www.yishanxiang.R;

public class ExclusStudiesNewLevelAdapter extends BaseQuickAdapter<LearnTaskIssuesCourseBean.DataBean.GroupListBean, BaseViewHolder> {

    /**
     * Replaced on each bind, so it holds the nested adapter of the most recently bound row only.
     */
    public LearnTaskPersonallyAdapter childAdapter;
    private MemberCourseAdapterClickListener clickListener;

    public ExclusStudiesNewLevelAdapter() {
        // Layout id 0 is passed because the row view is created in code in createBaseViewHolder.
        super(0);
    }

    @Override
    protected void convert(BaseViewHolder holder, LearnTaskIssuesCourseBean.DataBean.GroupListBean item) {
        if (item == null) return;
        ExclusCusMadePlanNewLevelItemView itemView = (ExclusCusMadePlanNewLevelItemView)holder.itemView;
        itemView.stageTitleTv.setText(item.getTaskLabel());

        // A recycled row gets a brand-new nested adapter, so nothing from the group it showed
        // before remains attached.
        childAdapter = new LearnTaskPersonallyAdapter();
        itemView.recyclerView.setAdapter(childAdapter);
        childAdapter.setNewInstance(item.getItemList());
        childAdapter.addChildClickViewIds(
                R.id.excl_cust_card_plan_4,
                R.id.excl_cust_card_plan_3,
                R.id.excl_cust_card_plan_1,
                R.id.excl_cust_card_plan_0
        );
        childAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull @NotNull BaseQuickAdapter baseQuickAdapter, @NonNull @NotNull View view, int i) {
                // If ActivityStack.isRapidClick() is true, the click is discarded before the
                // listener check.
                if(ActivityStack.isRapidClick()){
                    return;
                }
                if (clickListener != null) {
                    // The group index is read with getLayoutPosition when the click happens, so it
                    // reflects the row's current place in the list.
                    clickListener.onAdapterClick(holder.getLayoutPosition(), view, i);
                }
            }
        });
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int viewType) {
        ExclusCusMadePlanNewLevelItemView itemView = new ExclusCusMadePlanNewLevelItemView(getContext());
        return super.createBaseViewHolder(itemView);
    }
}
