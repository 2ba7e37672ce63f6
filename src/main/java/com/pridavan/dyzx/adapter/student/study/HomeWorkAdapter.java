/*
 * Shows plan groups, each as a custom item view with a label, a nested list of personal plan items
 * and a "more" control. On each bind, convert replaces the public workAdapter with a new
 * HomeWorkPersonallyAdapter holding the group's items. It registers four child view ids for
 * clicks. Both those child clicks and the more-control click go to one
 * MemberCourseAdapterClickListener. Every callback carries the group's layout position, read when
 * the click happens, so the listener can tell which group was tapped. Taps are first checked with
 * ActivityStack.isRapidClick and dropped when it returns true.
 */
package com.pridavan.dyzx.adapter.student.study;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridavan.dyzx.adapter.student.mine.HomeWorkPersonallyAdapter;
import com.pridavan.dyzx.bean.student.study.LearnTaskIssuesCourseBean;
import com.pridavan.dyzx.interfaces.MemberCourseAdapterClickListener;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.view.student.mine.HomeWorkPlanNewItemView;

import org.jetbrains.annotations.NotNull;

import www.yishanxiang.R;

/**
 * @功能: 计划
 */
public class HomeWorkAdapter extends BaseQuickAdapter<LearnTaskIssuesCourseBean.DataBean.GroupListBean, BaseViewHolder> {
    /**
     * 点击事件
     */
    private MemberCourseAdapterClickListener clickListener;
    /**
     * 个人计划适配器
     */
    public HomeWorkPersonallyAdapter workAdapter;

    public HomeWorkAdapter() {
        // Passes no layout id, because the item view comes from createBaseViewHolder.
        super(0);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, LearnTaskIssuesCourseBean.DataBean.GroupListBean dataBean) {
        if (dataBean == null) {
            return;
        }
        HomeWorkPlanNewItemView homeworkNewItemView = (HomeWorkPlanNewItemView) baseViewHolder.itemView;

        homeworkNewItemView.stageTitleTv.setText(dataBean.getTaskLabel());

        // A new nested adapter is made on each bind. The public field holds only the one bound
        // most recently.
        workAdapter = new HomeWorkPersonallyAdapter();
        homeworkNewItemView.recyclerView.setAdapter(workAdapter);
        workAdapter.setNewInstance(dataBean.getItemList());

        // Only taps on these four ids inside a nested item reach onItemChildClick. Taps elsewhere
        // in the item are not forwarded.
        workAdapter.addChildClickViewIds(R.id.excl_cust_card_plan_4, R.id.excl_cust_card_plan_3, R.id.excl_cust_card_plan_1, R.id.excl_cust_card_plan_0);
        workAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull @NotNull BaseQuickAdapter adapter, @NonNull @NotNull View view, int position) {
                // When isRapidClick returns true the tap is dropped before it reaches the
                // listener.
                if (ActivityStack.isRapidClick()) {
                    return;
                }
                if (clickListener != null) {
                    // Sends the group position, the tapped child view (whose id the listener can
                    // check) and the nested item position.
                    clickListener.onAdapterClick(baseViewHolder.getLayoutPosition(), view, position);
                }
            }
        });
        homeworkNewItemView.tvMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ActivityStack.isRapidClick()) {
                    return;
                }
                if (clickListener != null) {
                    // The more control uses the same callback with item position 0. Only the view
                    // argument tells it apart from a child click on the first nested item.
                    clickListener.onAdapterClick(baseViewHolder.getLayoutPosition(), view, 0);
                }
            }
        });
    }

    public void setClickListener(MemberCourseAdapterClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup viewGroup, int i) {
        // The viewType is ignored, so all rows share one item view type.
        return super.createBaseViewHolder(new HomeWorkPlanNewItemView(this.getContext()));
    }

}
