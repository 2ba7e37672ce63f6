/*
 * Binds each stage of the plan into a code-built ExclusCusMadePlanAddStageListItemView. Each row
 * shows the stage's part name and a nested list of its level-three entries, shown through an
 * ExclusCusMadePlanListAddAdapter created for that row on every bind.
 */
package com.pridavan.dyzx.adapter.student.study;

import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridavan.dyzx.activity.learnoptplan.LearnOptPlanAddActivity;
import com.pridavan.dyzx.bean.student.study.ExclusiveInforBean;
import com.pridavan.dyzx.view.student.mine.ExclusCusMadePlanAddStageListItemView;

public class ExclusCusMadePlanListAddStageAdapter extends BaseQuickAdapter<ExclusiveInforBean.DataBean.LevelOneBean.LevelTwoBean, BaseViewHolder> {
    private LearnOptPlanAddActivity activity;
    /**
     * Public and overwritten on each convert, so it holds only the adapter of the stage row bound
     * most recently, not one per stage.
     */
    public ExclusCusMadePlanListAddAdapter adapter;

    public ExclusCusMadePlanListAddStageAdapter(LearnOptPlanAddActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder holder, ExclusiveInforBean.DataBean.LevelOneBean.LevelTwoBean item) {
        if (item == null) return;

        ExclusCusMadePlanAddStageListItemView v = (ExclusCusMadePlanAddStageListItemView) holder.itemView;

        v.stageTv.setText(item.getPartName()); // 设置阶段名

        // A new adapter per bind keeps each row's nested list separate, because item views and
        // their RecyclerViews are reused across stages.
        adapter = new ExclusCusMadePlanListAddAdapter(activity);
        v.futurePlanRv.setAdapter(adapter); // 设置Adapter
        adapter.setNewInstance(item.getLevelThree()); // 设置列表数据
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int viewType) {
        ExclusCusMadePlanAddStageListItemView v = new ExclusCusMadePlanAddStageListItemView(getContext());
        return super.createBaseViewHolder(v);
    }
}
