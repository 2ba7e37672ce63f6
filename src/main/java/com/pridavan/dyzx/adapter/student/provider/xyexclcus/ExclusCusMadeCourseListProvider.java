/*
 * Renders a course-navigation row that lists a plan's courses in an ExclusCusMadeCourseListView.
 * convert passes the course list, the provider's ICourseListClickListener and the row's layout
 * position to the view, which binds them into its listLay. The listener has to be set before a row
 * binds for that row to report clicks.
 */
package com.pridavan.dyzx.adapter.student.provider.xyexclcus;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridavan.dyzx.bean.student.ExclCusCourseAndTaskBean;
import com.pridavan.dyzx.bean.student.ExclCustMadePlanBean;
import com.pridavan.dyzx.view.student.xuexclcus.ExclusCusMadeCourseListView;

import org.jetbrains.annotations.NotNull;

// 课程导航的课程列表item
public class ExclusCusMadeCourseListProvider extends BaseItemProvider<ExclCustMadePlanBean> {
    private ICourseListClickListener courseClickListener;

    @Override
    public int getItemViewType() {
        // The type is fixed at 4 and must match the type the adapter gives course-list rows.
        return 4;
    }

    // 加载布局样式，暂略
    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, ExclCustMadePlanBean item) {
        // A null item is skipped, so a recycled row keeps its previous content.
        if (item == null) return;
        ExclusCusMadeCourseListView topicCreditView = (ExclusCusMadeCourseListView) helper.itemView;
        //绑定课程数据
        topicCreditView.setCourseItemData(topicCreditView.listLay,item.getCourseList(),courseClickListener,helper.getLayoutPosition());
    }

    /**
     * Read on each convert, so rows bound after this call pass the new listener to their views.
     */
    public void setCourseClickListener(ICourseListClickListener courseClickListener) {
        this.courseClickListener = courseClickListener;
    }

    // 绑定自定义的样式
    @NotNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        ExclusCusMadeCourseListView exclusCusMadeCourseListView = new ExclusCusMadeCourseListView(getContext());
        return new BaseViewHolder(exclusCusMadeCourseListView);
    }

    public interface ICourseListClickListener {
        /** recyclerView条目的点击事件，返回了所有适配器需要的数据 */
        void onCourseClick(@NonNull View view,@NonNull ExclCusCourseAndTaskBean.DataBean.CourseListBean bean, int position);

        /**
         * Reports a tap on a button inside a course row, passing the nested list and adapter, the
         * tapped course, the whichBtClick value supplied by the view, and the position.
         */
        void onCourseChildClick(@NonNull RecyclerView parent, @NonNull BaseQuickAdapter adapter, @NonNull View itemView,ExclCusCourseAndTaskBean.DataBean.CourseListBean item, int whichBtClick,int position);
    }
}
