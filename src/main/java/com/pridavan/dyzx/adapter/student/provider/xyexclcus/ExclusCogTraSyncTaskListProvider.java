/*
 * Renders a course-navigation row that shows a plan's task groups as a nested vertical list inside
 * an ExclusCogTarSyncTaskListView. convert passes the plan's group list to a fresh
 * ExclusCogTraSyncTaskGropListAdapter. That adapter is built with the plan type and the provider's
 * click listener, so item clicks in the nested list reach the ITaskGroupListClickListener set
 * through setTaskGroupClickListener.
 */
package com.pridavan.dyzx.adapter.student.provider.xyexclcus;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridavan.dyzx.adapter.student.study.ExclusCogTraSyncTaskGropListAdapter;
import com.pridavan.dyzx.bean.student.ExclCusCourseAndTaskBean;
import com.pridavan.dyzx.bean.student.ExclCustMadePlanBean;
import com.pridavan.dyzx.view.SlideRecycleView;
import com.pridavan.dyzx.view.student.xuexclcus.ExclusCogTarSyncTaskListView;

import java.util.List;

import org.jetbrains.annotations.NotNull;

// 课程任务导航的任务列表item
public class ExclusCogTraSyncTaskListProvider extends BaseItemProvider<ExclCustMadePlanBean> {
    private ITaskGroupListClickListener taskGroupClickListener;

    @Override
    public int getItemViewType() {
        // The type is fixed at 6, and the adapter must give task-list rows this same type.
        return 6;
    }

    // 加载布局样式，暂略
    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, ExclCustMadePlanBean item) {
        // A null item returns early and leaves the row showing whatever it was last bound to.
        if (item == null) return;
        ExclusCogTarSyncTaskListView topicCreditView = (ExclusCogTarSyncTaskListView) helper.itemView;
        bindTaskGroupList(topicCreditView.recyclerView, item,item.getTaskGroupList());
    }

    private void bindTaskGroupList(SlideRecycleView listLay, ExclCustMadePlanBean item, List<ExclCusCourseAndTaskBean.DataBean.TaskGroupListBean> taskGroupList) {
        // A new adapter is built on every bind and captures the listener held at that moment, so
        // setTaskGroupClickListener has to run before rows bind for them to receive clicks.
        ExclusCogTraSyncTaskGropListAdapter exclusCogTraSyncTaskGrop2Adapter = new ExclusCogTraSyncTaskGropListAdapter(item.getPlanType(),taskGroupClickListener);
        listLay.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        listLay.setAdapter(exclusCogTraSyncTaskGrop2Adapter);
        // Hands the plan's own list instance to the adapter as its new data, replacing what it
        // held before.
        exclusCogTraSyncTaskGrop2Adapter.setNewInstance(taskGroupList);
    }



    /**
     * Affects only rows bound after this call, since existing nested adapters keep the listener
     * they were built with.
     */
    public void setTaskGroupClickListener(ITaskGroupListClickListener taskGroupClickListener) {
        this.taskGroupClickListener = taskGroupClickListener;
    }

    // 绑定自定义的样式
    @NotNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        ExclusCogTarSyncTaskListView exclusCusMadeCourseListView = new ExclusCogTarSyncTaskListView(getContext());
        return new BaseViewHolder(exclusCusMadeCourseListView);
    }

    public interface ITaskGroupListClickListener {
        /**
         * recyclerView条目的点击事件，返回了所有适配器需要的数据
         */
        void onItemClick(@NonNull View view, @NonNull ExclCusCourseAndTaskBean.DataBean.TaskGroupListBean.ItemListBean bean, int position);
    }
}
