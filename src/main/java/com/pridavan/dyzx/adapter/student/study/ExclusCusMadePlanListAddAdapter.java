/*
 * Binds each third-level plan item as a row showing its name, a foldable target text and a nested
 * list of its courses. Each bind creates a new ExclusCusMadePlanListAddSchemeAdapter and fills it
 * with that item's courseInfo.
 */
package com.pridavan.dyzx.adapter.student.study;

import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridavan.dyzx.activity.learnoptplan.LearnOptPlanAddActivity;
import com.pridavan.dyzx.bean.student.study.ExclusiveInforBean;
import com.pridavan.dyzx.view.student.mine.ExclusCusMadePlanAddSchemeListItemView;
import com.pridavan.dyzx.view.student.study.ExpandTextUtils;

public class ExclusCusMadePlanListAddAdapter extends BaseQuickAdapter<ExclusiveInforBean.DataBean.LevelOneBean.LevelTwoBean.LevelThreeBean, BaseViewHolder> {

    /**
     * This public field is replaced on every convert, so it only points at the course adapter of
     * the most recently bound row.
     */
    public ExclusCusMadePlanListAddSchemeAdapter schemeAdapter;
    private LearnOptPlanAddActivity activity;
    public ExclusCusMadePlanListAddAdapter(LearnOptPlanAddActivity activity){
        super(0);
        this.activity=activity;
    }
    @Override
    protected void convert(BaseViewHolder holder, ExclusiveInforBean.DataBean.LevelOneBean.LevelTwoBean.LevelThreeBean bean) {
        if(bean==null) return;
        ExclusCusMadePlanAddSchemeListItemView itemView= (ExclusCusMadePlanAddSchemeListItemView) holder.itemView;
        itemView.promptTv.setText(bean.getPartName());
        // Folds the target to 2 lines with a red expand/collapse toggle.
        new ExpandTextUtils(getContext())
            .setMaxLine(2)
            .setFoldStr("收起")
            .setExpandStr("展开")
            .setMargin(32)
            .setColorStr("#eb4035")
            .show(itemView.prcontentTv, "             "+bean.getTarget(), bean, new ExpandTextUtils.OnClickPosListener() {
                @Override
                public void onClick(View v, Object txt) { }
            });

        schemeAdapter=new ExclusCusMadePlanListAddSchemeAdapter(activity);
        itemView.futurePlanRv.setAdapter(schemeAdapter);
        // Each row's course list is installed as new data on a fresh adapter, so rows never share
        // course data.
        schemeAdapter.setNewInstance(bean.getCourseInfo());

    }

    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int layoutResId) {
        return super.createBaseViewHolder(new ExclusCusMadePlanAddSchemeListItemView(getContext()));
    }
}
