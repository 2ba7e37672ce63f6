/*
 * Binds a task-list row of type 3 into a view built in code. convert hands the bean's plan type,
 * task list, layout position and the current click listener to the view, which lays out the task
 * items and reports taps through ITaskListClickListener.
 */
package com.pridavan.dyzx.adapter.student.provider.xyexclcus;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridavan.dyzx.bean.student.ExclCusCourseAndTaskBean;
import com.pridavan.dyzx.bean.student.ExclCustMadePlanBean;
import com.pridavan.dyzx.view.student.xuexclcus.ExclusCusMadeTaskListView;

import org.jetbrains.annotations.NotNull;

public class ExclusCusMadeTaskListProvider extends BaseItemProvider<ExclCustMadePlanBean> {

    private ITaskListClickListener listener;

    @Override
    public int getItemViewType() {
        return 3;
    }

    @Override
    public int getLayoutId() {
        // Never inflated, because onCreateViewHolder is overridden to build the view in code.
        return 0;
    }

    @NotNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NotNull ViewGroup viewGroup, int viewType) {
        ExclusCusMadeTaskListView exclusCusMadeTaskListView = new ExclusCusMadeTaskListView(getContext());
        return new BaseViewHolder(exclusCusMadeTaskListView);
    }

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, ExclCustMadePlanBean item) {
        if (item == null) {
            return;
        }
        ExclusCusMadeTaskListView holderView = (ExclusCusMadeTaskListView) baseViewHolder.itemView;
        // The listener is passed by value at bind time, so setTaskListClickListener affects only
        // rows bound after it is called; a null listener is passed through unchanged.
        holderView.setTaskItemData(holderView.taskListLay,item.getPlanType(), item.getTaskList(), listener, baseViewHolder.getLayoutPosition());
    }

    public void setTaskListClickListener(ITaskListClickListener l) {
        this.listener = l;
    }

    /**
     * Gets the tapped task view, its task bean and the row position that was passed at bind time.
     */
    public interface ITaskListClickListener {
        void onTaskClick(@NonNull View taskItemView, @NonNull ExclCusCourseAndTaskBean.DataBean.TaskListBean taskBean, int position);
    }
}
