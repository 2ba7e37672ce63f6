/*
 * Shows each top-level stage of a learning plan as a titled row that holds a nested stage list.
 * Each bind builds a new ExclusCusMadePlanListAddStageAdapter for that stage's second-level items.
 * Clicks on that inner adapter's add-task and delete views are passed to one
 * ExclusiveInformationAdapterClickListener along with the outer row position.
 */
package com.pridavan.dyzx.adapter.student.study;

import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridavan.dyzx.activity.learnoptplan.LearnOptPlanAddActivity;
import com.pridavan.dyzx.bean.student.study.ExclusiveInforBean;
import com.pridavan.dyzx.interfaces.ExclusiveInformationAdapterClickListener;
import com.pridavan.dyzx.view.student.mine.ExclusCusMadePlanItemView;

import www.yishanxiang.R;

public class ExclusCusMadePlanAdapter extends BaseQuickAdapter<ExclusiveInforBean.DataBean.LevelOneBean, BaseViewHolder> {
    private ExclusiveInformationAdapterClickListener clickListener;
    /**
     * This public field is replaced on every convert, so it ends up holding the adapter of the
     * most recently bound row, not of any particular stage.
     */
    public ExclusCusMadePlanListAddStageAdapter stageAdapter;
    private LearnOptPlanAddActivity activity;
    public ExclusCusMadePlanAdapter(LearnOptPlanAddActivity activity){
        super(0);
        this.activity=activity;
    }
    @Override
    protected void convert(BaseViewHolder holder, ExclusiveInforBean.DataBean.LevelOneBean bean) {
        if(bean==null) return;
        ExclusCusMadePlanItemView mView= (ExclusCusMadePlanItemView) holder.itemView;

        mView.stageTitleTv.setText(bean.getPartName());
        stageAdapter=new ExclusCusMadePlanListAddStageAdapter(activity);
        mView.futurePlanRv.setAdapter(stageAdapter);
        stageAdapter.setNewInstance(bean.getLevelTwo());


        // Only these two child ids raise child clicks; other views inside the inner rows are not
        // forwarded.
        stageAdapter.addChildClickViewIds(R.id.excm_plan_add_task_tv,R.id.excm_plan_list_item_delete_iv);
        stageAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if(clickListener!=null){
                // The outer holder position identifies the stage, and position is the index inside
                // that stage's inner list.
                clickListener.onAdapterClick(holder.getLayoutPosition(),view,position);
            }
        });

    }
    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int layoutResId) {
        return super.createBaseViewHolder(new ExclusCusMadePlanItemView(getContext()));
    }
}
