/*
 * Toggles the selection of the level at position p in ExclusiveCustomMadeNewLevelFragment's
 * planList2, writing the chosen position into the fragment's selectedIndex, or -1 when the level
 * is deselected, and loading its unlock tasks when it becomes selected.
 */
package com.pridavan.dyzx.fragment.student;

import com.pridavan.dyzx.bean.student.ExclCusXyPlanListBean;

import java.util.Iterator;

class LevelSelectTask implements Runnable {
    final ExclusiveCustomMadeNewLevelFragment f;
    final int p;

    LevelSelectTask(ExclusiveCustomMadeNewLevelFragment fragment, int position) {
        f = fragment;
        p = position;
    }


    @Override
    public void run() {
        // A level whose isHasLatestLevel is anything other than the string "true" ignores the tap.
        if (!((ExclCusXyPlanListBean.DataBean) f.planList2.get(p)).getIsHasLatestLevel().equals("true")) {
            return;
        }
        if (((ExclCusXyPlanListBean.DataBean) f.planList2.get(p)).getIsSelected().equals("0")) {

            // Every row in the adapter's data is set to "0" first, so selecting a new level drops
            // the previous selection.
            for (Iterator iterator = f.levelAdapter.getData().iterator(); iterator.hasNext();) {
                ExclCusXyPlanListBean.DataBean planData = (ExclCusXyPlanListBean.DataBean) iterator.next();
                planData.setIsSelected("0");
            }

            f.selectedIndex = p;
            ((ExclCusXyPlanListBean.DataBean) f.planList2.get(p)).setIsSelected("1");
            f.loadUnlockTasks(true, (ExclCusXyPlanListBean.DataBean) f.planList2.get(p));
        } else {
            // Deselecting clears only this row and redraws the list; no tasks are loaded.
            f.selectedIndex = -1;
            ((ExclCusXyPlanListBean.DataBean) f.planList2.get(p)).setIsSelected("0");
            f.levelAdapter.notifyDataSetChanged();
        }
    }

}
