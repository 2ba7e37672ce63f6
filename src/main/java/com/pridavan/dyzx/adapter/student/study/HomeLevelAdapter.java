/*
 * Shows each study level as a custom item view with a stage title and a nested list of that
 * level's task groups. For every bound row, convert builds a new HomeWorkLevelAdapter from the
 * row's unlock flag, index name and level name, and gives it the row's task groups. It relays that
 * child's clicks to the listener set through setClickListener, with this level's layout position
 * put first. The planType given at construction is read on every bind, so it must not be null.
 */
package com.pridavan.dyzx.adapter.student.study;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridavan.dyzx.bean.student.study.LearnTaskLevelBean;
import com.pridavan.dyzx.interfaces.MemberLevelClickListener;
import com.pridavan.dyzx.view.student.mine.HomePlanLevelNewItemView;

/**
 * @功能: 等级
 */
public class HomeLevelAdapter extends BaseQuickAdapter<LearnTaskLevelBean.DataBean.LevelListBean, BaseViewHolder> {
    /**
     * 点击事件
     */
    private MemberLevelClickListener clickListener;
    /**
     * 课程适配器
     */
    public HomeWorkLevelAdapter levelAdapter;
    /**
     * Read in convert to decide whether the divider and centering rules are applied.
     */
    private String planType;

    public HomeLevelAdapter(String planType) {
        // Passes no layout id, because createBaseViewHolder builds the item view in code.
        super(0);
        this.planType = planType;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, LearnTaskLevelBean.DataBean.LevelListBean dataBean) {
        if (dataBean == null) {
            return;
        }
        HomePlanLevelNewItemView homeLevelNewItemView = (HomePlanLevelNewItemView) baseViewHolder.itemView;
        // Only planType "0" shows the divider and adds the horizontal-centering rules to the title
        // image and text. Any other value leaves them as they are.
        if (planType.equals("0")) {
            homeLevelNewItemView.lineView.setVisibility(View.VISIBLE);
            homeLevelNewItemView.titleImgBgLp.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
            homeLevelNewItemView.titleTvLp.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        }
        // A level whose isUnlock is not "1" shows only its index name. An unlocked level adds the
        // level name after a space, so "A" and "B" become "A B". getIsUnlock must not return null,
        // because equals is called on it.
        if (!dataBean.getIsUnlock().equals("1")) {
            homeLevelNewItemView.stageTitleTv.setText(dataBean.getIndexNoName());
        } else {
            homeLevelNewItemView.stageTitleTv.setText(dataBean.getIndexNoName() + " " + dataBean.getLevelName());
        }
        // A new child adapter is made on each bind and receives the unlock flag and both names, so
        // the nested rows can show the level's state.
        levelAdapter = new HomeWorkLevelAdapter(dataBean.getIsUnlock(), dataBean.getLevelIndexNoName(), dataBean.getLevelName());
        homeLevelNewItemView.recyclerView.setAdapter(levelAdapter);
        levelAdapter.setNewInstance(dataBean.getTaskGroupList());
        levelAdapter.setClickListener((levelNameView, position, itemView, index) -> {
            if (levelAdapter.getData() == null) {
                return;
            }
            if (clickListener != null) {
                // The first value from the child is dropped and replaced by this level's layout
                // position, read when the click happens. The nested position, view and index are
                // passed on unchanged.
                clickListener.onAdapterClick(baseViewHolder.getLayoutPosition(), position, itemView, index);
            }
        });
    }

    public void setClickListener(MemberLevelClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup viewGroup, int i) {
        // The viewType is ignored, so every row uses the same programmatic item view built with
        // the adapter's context.
        return super.createBaseViewHolder(new HomePlanLevelNewItemView(this.getContext()));
    }

}
