/*
 * Lists task groups, each shown as an ExclusCogTarSyncTaskItemListView with a title and its task
 * items. The adapter holds a groupKey and a click listener from the constructor and passes both,
 * with the row's layout position and group bean, to each view's setTaskItemData. Item clicks are
 * handled by that listener, not here.
 */
package com.pridavan.dyzx.adapter.student.study;

import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridavan.dyzx.adapter.student.provider.xyexclcus.ExclusCogTraSyncTaskListProvider;
import com.pridavan.dyzx.bean.student.ExclCusCourseAndTaskBean;
import com.pridavan.dyzx.view.student.xuexclcus.ExclusCogTarSyncTaskItemListView;

/**
 * 任务组列表
 */
public class ExclusCogTraSyncTaskGropListAdapter extends BaseQuickAdapter<ExclCusCourseAndTaskBean.DataBean.TaskGroupListBean, BaseViewHolder> {

    /**
     * Not read here; it is passed unchanged to every row's setTaskItemData.
     */
    private String groupKey;

    /**
     * Shared by all rows and passed on to each row's task items, so clicks in every group reach
     * one listener.
     */
    private ExclusCogTraSyncTaskListProvider.ITaskGroupListClickListener taskGroupClickListener;

    public ExclusCogTraSyncTaskGropListAdapter(String groupKey, ExclusCogTraSyncTaskListProvider.ITaskGroupListClickListener taskGroupClickListener) {
        super(0);
        this.groupKey = groupKey;
        this.taskGroupClickListener = taskGroupClickListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, ExclCusCourseAndTaskBean.DataBean.TaskGroupListBean item) {

        // Null groups bind nothing and leave the recycled view as it is.
        if (item == null){
            return;
        }

        ExclusCogTarSyncTaskItemListView itemView = (ExclusCogTarSyncTaskItemListView) helper.itemView;

        itemView.taskTitleTv.setText(item.getTaskLabel());

        // The layout position is passed along so the listener can tell which group a clicked task
        // item belongs to.
        itemView.setTaskItemData(itemView.taskListLay,groupKey,item.getItemList(),taskGroupClickListener,helper.getLayoutPosition(),item);
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int viewType) {
        return super.createBaseViewHolder(new ExclusCogTarSyncTaskItemListView(getContext()));
    }
}
