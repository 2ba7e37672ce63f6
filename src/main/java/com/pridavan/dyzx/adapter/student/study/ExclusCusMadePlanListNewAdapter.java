/*
 * Keeps a multi-type list of plan sections, one bean per section, whose int type is used directly
 * as the view type. When fresh task, task-group, course or footprint data arrives, it patches
 * single sections in place. updateByType is the main entry point. When every supplied list is
 * empty, it strips the type 3, 4 and 6 sections. Otherwise it calls helpers that find the first
 * section of a given type and then either replace its list or remove it. After each patch the list
 * is re-sorted by type and redrawn, either one row or in full. setDataWithDiff instead replaces
 * the whole list and lets DiffUtil match sections by type.
 */
package com.pridavan.dyzx.adapter.student.study;

import android.os.Build;

import androidx.recyclerview.widget.DiffUtil;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.pridavan.dyzx.bean.UserInfoBean;
import com.pridavan.dyzx.bean.student.ExclCusCourseAndTaskBean;
import com.pridavan.dyzx.bean.student.ExclCustMadePlanBean;
import com.pridavan.dyzx.bean.student.FootprintListDataBean;
import com.pridavan.dyzx.utils.Logger2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class ExclusCusMadePlanListNewAdapter extends BaseProviderMultiAdapter<ExclCustMadePlanBean> {

    public ExclusCusMadePlanListNewAdapter() {
        // Stable ids come from getItemId, which returns the position, so an id belongs to the slot
        // rather than to the section in it.
        setHasStableIds(true);
    }

    /**
     * 删除指定类型的项
     */
    private void removeTypedItems(List<ExclCustMadePlanBean> data) {
        if (data == null || data.isEmpty()) {
            return;
        }

        // Walks backwards so that removing index i never shifts an index still to be visited; for
        // example, types [1,3,4,99] lose index 2, then index 1, and end as [1,99].
        for (int i = data.size() - 1; i >= 0; i--) {
            int type = data.get(i).getType();
            if (type == 3 || type == 4 || type == 6) {
                data.remove(i);
                notifyItemRemoved(i);
            }
        }
    }

    /**
     * 查找指定类型的位置
     */
    private int findIndexByType(List<ExclCustMadePlanBean> data, int targetType) {
        // Only the first section of the target type is ever returned; -1 means no section has that
        // type.
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getType() == targetType) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 检查集合是否为空
     */
    private boolean isListEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }

    /**
     * 局部刷新方法
     */
    private void notifyRangeChanged(int updatedPosition, int oldSize, int newSize) {
        // 确保位置在有效范围内
        if (updatedPosition >= 0 && updatedPosition < oldSize) {
            // 计算有效的更新位置（不超过新数据的范围）
            int validPosition = Math.min(updatedPosition, newSize - 1);
            // Example: position 4 with an old size of 5 and a new size of 3 is clamped to 2, and
            // only that row is redrawn. A position of -1 or 5, or an empty new list, falls through
            // to a full refresh.
            if (validPosition >= 0) {
                notifyItemChanged(validPosition);
                return;
            }
        }
        // 如果位置无效，回退到全刷新
        notifyDataSetChanged();
    }

    /**
     * 排序并通知数据变化
     */
    private void sortAndNotify(List<ExclCustMadePlanBean> data) {
        sortByType(data);
        notifyDataSetChanged();
    }

    /**
     * 根据类型排序
     */
    private void sortByType(List<ExclCustMadePlanBean> data) {
        // Comparator.comparingInt needs API 24, so on older devices the list keeps its current
        // order. Collections.sort is stable, so sections sharing a type keep their relative order.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Collections.sort(data, Comparator.comparingInt(ExclCustMadePlanBean::getType));
        }
    }

    /**
     * 更新课程列表数据
     */
    private void updateCourseList(List<ExclCustMadePlanBean> data,
                                  List<ExclCusCourseAndTaskBean.DataBean.CourseListBean> courseList) {
        // Only an existing section is touched: a non-empty course list with no type 4 section
        // present is dropped, not inserted.
        int index = findIndexByType(data, 4);

        if (isListEmpty(courseList)) {
            // 如果列表为空，移除该类型的项
            if (index != -1) {
                data.remove(index);
                notifyItemRemoved(index);
            }
        } else {
            // 如果找到项，更新数据
            if (index != -1) {
                ExclCustMadePlanBean bean = data.get(index);
                bean.setCourseList(courseList);
                notifyItemChanged(index);
            }
        }
    }

    /**
     * 更新成长足迹数据
     */
    private void updateGrowthFootList(List<ExclCustMadePlanBean> data,
                                      List<FootprintListDataBean.DataBean.RowsBean> growthFootList,
                                      boolean isLoadMore) {
        // The footprint section has type 99. A load-more call stores only the extra page, while a
        // fresh load replaces the base list and clears any earlier extra page.
        int index = findIndexByType(data, 99);
        if (index != -1) {
            ExclCustMadePlanBean bean = data.get(index);
            if (isLoadMore) {
                bean.setMoreGrowthFootList(growthFootList);
            } else {
                bean.setGrowthFootList(growthFootList);
                bean.setMoreGrowthFootList(null);
            }
            notifyItemChanged(index);
        }
    }

    /**
     * 更新任务列表数据
     */
    private void updateTaskList(List<ExclCustMadePlanBean> data,
                                List<ExclCusCourseAndTaskBean.DataBean.TaskListBean> taskList) {
        int index = findIndexByType(data, 3);

        if (isListEmpty(taskList)) {
            // 移除空的任务列表项
            if (index != -1) {
                data.remove(index);
                notifyItemRemoved(index);
            }
        } else {
            // 更新任务列表
            if (index != -1) {
                ExclCustMadePlanBean bean = data.get(index);
                bean.setTaskList(taskList);
                notifyItemChanged(index);
            }
        }
    }

    /**
     * 更新任务组列表数据
     */
    private void updateTaskGroupList(List<ExclCustMadePlanBean> data,
                                     List<ExclCusCourseAndTaskBean.DataBean.TaskGroupListBean> taskGroupList) {
        int index = findIndexByType(data, 6);

        if (isListEmpty(taskGroupList)) {
            // 移除空的任务组列表项
            if (index != -1) {
                data.remove(index);
                notifyItemRemoved(index);
            }
        } else {
            // 更新任务组列表
            if (index != -1) {
                ExclCustMadePlanBean bean = data.get(index);
                bean.setTaskGroupList(taskGroupList);
                notifyItemChanged(index);
            }
        }
    }

    /**
     * 使用DiffUtil更新数据
     */
    public void setDataWithDiff(List<ExclCustMadePlanBean> newData) {
        // The diff is computed while the adapter still holds the old list. The new list is then
        // installed, and the computed inserts, removals and moves are dispatched against it.
        List<ExclCustMadePlanBean> oldData = getData();
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(
                new PlanDiffCallback(oldData, newData)
        );
        setList(newData);
        diffResult.dispatchUpdatesTo(this);
    }

    // DiffUtil callback：按类型判断同一项
    private static class PlanDiffCallback extends DiffUtil.Callback {
        private final List<ExclCustMadePlanBean> oldList;
        private final List<ExclCustMadePlanBean> newList;

        public PlanDiffCallback(List<ExclCustMadePlanBean> oldList, List<ExclCustMadePlanBean> newList) {
            this.oldList = oldList;
            this.newList = newList;
        }

        @Override
        public int getOldListSize() {
            return oldList == null ? 0 : oldList.size();
        }

        @Override
        public int getNewListSize() {
            return newList == null ? 0 : newList.size();
        }

        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            // Identity is the type alone, so same-typed sections on both sides count as the same
            // item and only their contents are compared.
            return oldList.get(oldItemPosition).getType() == newList.get(newItemPosition).getType();
        }

        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            ExclCustMadePlanBean oldItem = oldList.get(oldItemPosition);
            ExclCustMadePlanBean newItem = newList.get(newItemPosition);
            // 这里需要确保 ExclCustMadePlanBean 正确实现了 equals/hashCode
            return oldItem.equals(newItem);
        }
    }

    @Override
    protected int getItemType(@NotNull List<? extends ExclCustMadePlanBean> data, int position) {
        return data.get(position).getType();
    }

    @Override
    public long getItemId(int position) {
        // 以位置作为条目 id
        return position;
    }

    /**
     * 按类型更新对应的数据项
     */
    public void updateByType(
            int position,
            int type,
            List<ExclCusCourseAndTaskBean.DataBean.TaskListBean> taskList,
            List<ExclCusCourseAndTaskBean.DataBean.TaskGroupListBean> taskGroupList,
            List<ExclCusCourseAndTaskBean.DataBean.CourseListBean> courseList,
            List<FootprintListDataBean.DataBean.RowsBean> growthFootList,
            boolean isLoadMore
    ) {
        // The type argument does not map one-to-one onto section types. 1 updates the task section
        // (type 3) and 2 the course section (type 4). 3 updates the task, task-group and course
        // sections. 4 updates the footprint section (type 99), 6 the task-group section, and 99
        // strips types 3, 4 and 6.
        try {
            List<ExclCustMadePlanBean> data = getData();
            if (data == null) {
                data = new ArrayList<>();
            }

            // Captured before any removal so that notifyRangeChanged checks position against the
            // list the screen was showing.
            final int oldDataSize = data.size();

            // 检查是否移除项目
            if (type != 4
                    && isListEmpty(taskList)
                    && isListEmpty(taskGroupList)
                    && isListEmpty(courseList)
            ) {
                // Type 4 carries only footprint data and is exempt. For any other type whose task,
                // task-group and course lists are all null or empty, the type 3, 4 and 6 sections
                // are removed and the list is redrawn in full.
                removeTypedItems(data);
                sortAndNotify(data);
                return;
            }

            // 根据类型更新相应的数据
            switch (type) {
                case 1:
                    updateTaskList(data, taskList);
                    break;

                case 2:
                    updateCourseList(data, courseList);
                    break;

                case 3:
                    updateTaskList(data, taskList);
                    updateTaskGroupList(data, taskGroupList);
                    updateCourseList(data, courseList);
                    break;

                case 4:
                    updateGrowthFootList(data, growthFootList, isLoadMore);
                    break;

                case 6:
                    updateTaskGroupList(data, taskGroupList);
                    break;

                case 99:
                    removeTypedItems(data);
                    break;
            }

            // 确保排序
            sortByType(data);

            // 更新UI
            notifyRangeChanged(position, oldDataSize, data.size());

        } catch (Exception e) {
            // Any exception during an update is logged, then a full refresh redraws from whatever
            // state the list reached.
            Logger2.errorWithThrowable("ExclusCusMadePlanListNewAdapter", "更新项目时发生异常", e);
            // 发生异常时回退到全刷新
            notifyDataSetChanged();
        }
    }

    // 更新用户信息
    public void updateUserInfo(int position, UserInfoBean userInfoBean) {
        List<ExclCustMadePlanBean> data = getData();
        if (data == null || data.size() == 0) {
            return;
        }
        // User info always lives on the first section's ectDataBean, whatever position says;
        // position only chooses which row is redrawn.
        ExclCustMadePlanBean exclCustMadePlanBean = data.get(0);
        exclCustMadePlanBean.getEctDataBean().setUserInfo(userInfoBean);
        notifyItemChanged(position);
    }
}
