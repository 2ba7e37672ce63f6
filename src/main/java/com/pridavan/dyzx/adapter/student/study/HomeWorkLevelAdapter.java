/*
 * Shows the task groups inside one level, each as an item view with a label and a nested list of
 * personal level items. The three strings given at construction are the unlock flag (kept as
 * planType), the level index name and the level name. They are passed unchanged into every
 * HomeWorkPersonallyLevelAdapter that convert creates. Clicks on the one registered child id are
 * sent to a MemberLevelClickListener as a fixed 0, this group's layout position, the tapped view
 * and the nested item position. When HomeLevelAdapter creates this adapter, it drops that leading
 * 0 and puts its own level position in its place.
 */
package com.pridavan.dyzx.adapter.student.study;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridavan.dyzx.adapter.student.mine.HomeWorkPersonallyLevelAdapter;
import com.pridavan.dyzx.bean.student.study.LearnTaskLevelBean;
import com.pridavan.dyzx.interfaces.MemberLevelClickListener;
import com.pridavan.dyzx.view.student.mine.HomeWorkPlanLevelNewItemView;

import org.jetbrains.annotations.NotNull;

import www.yishanxiang.R;

/**
 * @功能: 计划
 */
public class HomeWorkLevelAdapter extends BaseQuickAdapter<LearnTaskLevelBean.DataBean.LevelListBean.TaskGroupListBean, BaseViewHolder> {
    /**
     * 点击事件
     */
    private MemberLevelClickListener clickListener;
    /**
     * 个人计划适配器
     */
    public HomeWorkPersonallyLevelAdapter personallyLevelAdapter;
    /**
     * 是否解锁
     */
    private String planType;
    /**
     * 等级名称
     */
    private String levelIndexNoName;
    /**
     * 主题
     */
    private String levelName;

    public HomeWorkLevelAdapter(String planType, String levelIndexNoName, String levelName) {
        // Passes no layout id, because createBaseViewHolder builds the item view in code.
        super(0);
        this.planType = planType;
        this.levelIndexNoName = levelIndexNoName;
        this.levelName = levelName;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, LearnTaskLevelBean.DataBean.LevelListBean.TaskGroupListBean dataBean) {
        if (dataBean == null) {
            return;
        }
        HomeWorkPlanLevelNewItemView homeworkNewItemView = (HomeWorkPlanLevelNewItemView) baseViewHolder.itemView;

        homeworkNewItemView.stageTitleTv.setText(dataBean.getTaskLabel());
        // Visibility is set back to VISIBLE on every bind, so a recycled view starts visible
        // before the check below.
        homeworkNewItemView.stageTitleTv.setVisibility(View.VISIBLE);
        // The group label stays visible only when planType equals "1". Any other value, such as
        // "0", hides it. planType must not be null.
        if (!planType.equals("1")) {
            homeworkNewItemView.stageTitleTv.setVisibility(View.GONE);
        }

        // A new nested adapter is made on each bind and receives the same level-wide strings this
        // adapter was built with.
        personallyLevelAdapter = new HomeWorkPersonallyLevelAdapter(planType, levelIndexNoName, levelName);
        homeworkNewItemView.recyclerView.setAdapter(personallyLevelAdapter);
        personallyLevelAdapter.setNewInstance(dataBean.getItemList());

        // Only excl_cust_card_plan_1 inside a nested item produces a child click.
        personallyLevelAdapter.addChildClickViewIds(R.id.excl_cust_card_plan_1);
        personallyLevelAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull @NotNull BaseQuickAdapter adapter, @NonNull @NotNull View view, int position) {
                if (clickListener != null) {
                    // The first argument is always 0 here. The caller supplies the real level
                    // position.
                    clickListener.onAdapterClick(0, baseViewHolder.getLayoutPosition(), view, position);
                }
            }
        });
    }

    public void setClickListener(MemberLevelClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup viewGroup, int i) {
        // The viewType is ignored, so every row uses this programmatic item view.
        return super.createBaseViewHolder(new HomeWorkPlanLevelNewItemView(this.getContext()));
    }

}
