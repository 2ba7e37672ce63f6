/*
 * Shows the child categories of one age group passed in the intent, as a left list of top groups
 * beside a right two-column grid that holds each top group followed by its children. initData
 * reads the group, builds both adapters over the shared topGroups and allGroups lists, and calls
 * getData, whose response fills those lists in place and notifies the adapters. Tapping a left
 * item selects it and scrolls the grid to that group's header through scrollToGroup. Every grid
 * scroll runs syncSelectedTypeWithScroll, which moves the left selection to the group of the first
 * visible row. initListeners uses the adapters that initData creates, so it must run after it.
 */
package com.pridavan.dyzx.activity.student.baike;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.pridavan.dyzx.adapter.student.baike.AgeGroup2Adapter;
import com.pridavan.dyzx.adapter.student.baike.AgeGroupAdapter;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.bean.baike.AgeGroupBean;
import com.pridavan.dyzx.interfaces.OnItemViewListener;
import com.pridavan.dyzx.interfaces.baike.IAgeGroupInfoView;
import com.pridavan.dyzx.presenter.BaikePresenter;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.LogUtils;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.view.student.baike.BaikeAgeGroupView;

import java.util.ArrayList;
import java.util.List;

import www.yishanxiang.R;

@Route(
        path = "/activity/baikeagecategorydetails"
)
public class BaikeCategoryDetailsActivity extends BaseActivity {

    private BaikeAgeGroupView baikeAgeGroupView;
    private AgeGroupAdapter ageGroupAdapter;
    private AgeGroup2Adapter ageGroup2Adapter;
    /**
     * Group read from the intent extra "AgeGroup"; its id is the parent id requested in getData,
     * and it is forwarded to the article list.
     */
    private AgeGroupBean.AgeGroup firstLevelGroup;
    private BaikePresenter baikePresenter;

    /**
     * Stays null until the first successful response, and both scroll helpers do nothing while it
     * is null.
     */
    private AgeGroupBean ageGroupBean;
    /**
     * Top groups in response order, backing the left adapter; a load or a tap leaves exactly one
     * of them selected.
     */
    private List<AgeGroupBean.AgeGroup> topGroups = new ArrayList<>();
    /**
     * Flattened grid rows, each top group followed directly by its children, e.g. [A, a1, a2, B,
     * b1]; the right adapter and the span lookup both index this list, so grid positions equal
     * indexes here.
     */
    private List<AgeGroupBean.AgeGroup> allGroups = new ArrayList<>();

    /**
     * Requests the children of firstLevelGroup behind a loading overlay that getFinish removes.
     */
    private void getData() {
        LoadingUtils.showLoading(mInstance);
        baikePresenter.getAgeGroupCategory(firstLevelGroup.getId(), new IAgeGroupInfoView<AgeGroupBean>() {
            @Override
            public void getAgeGroupInfo(AgeGroupBean data) {
                ageGroupBean = data;
                topGroups.clear();
                // The first top group starts selected, matching the grid, which opens at its
                // header.
                data.getData().get(0).setSelect(true);
                topGroups.addAll(data.getData());
                // Only one level of children is flattened; children of children are not added as
                // rows.
                for (AgeGroupBean.AgeGroup bean : data.getData()) {
                    allGroups.add(bean);
                    allGroups.addAll(bean.getChildren());
                }
                ageGroupAdapter.notifyDataSetChanged();
                ageGroup2Adapter.notifyDataSetChanged();
            }

            @Override
            public void getAgeGroupInfoError(int code, String error) {

            }

            @Override
            public void getFinish() {
                LoadingUtils.hideLoading();
            }
        });
    }

    // 根据右侧列表的滑动位置，同步更新左侧选中状态
    private void syncSelectedTypeWithScroll() {
        if (ageGroupBean == null) return;
        // 获取第一个可见项的位置
        if (baikeAgeGroupView.recyclerView.getLayoutManager() != null) {
            GridLayoutManager glManager = (GridLayoutManager) baikeAgeGroupView.recyclerView.getLayoutManager();
            int firstVisibleItemPos = glManager.findFirstVisibleItemPosition();
            LogUtils.debug("TAG", "第一个可见ITEM：" + firstVisibleItemPos);
            // 根据首个可见项，找到对应的左侧分类，更新选中状态
            if (firstVisibleItemPos >= 0 && firstVisibleItemPos < allGroups.size()) {
                // The row is matched against topGroups by id when it is a header, or by parentId
                // when it is a child; the last match wins and 0 is the fallback. With allGroups
                // [A, a1, a2, B, b1] and b1 first visible, b1's parentId equals B's id, so
                // selectTargetPos is 1.
                AgeGroupBean.AgeGroup firstVisibleItemGroup = allGroups.get(firstVisibleItemPos);
                int selectTargetPos = 0;
                for (int x = 0; x < topGroups.size(); x++) {
                    if (firstVisibleItemGroup.getId().equals(topGroups.get(x).getId())) {
                        selectTargetPos = x;
                    } else if (
                            firstVisibleItemGroup.getParentId().equals(topGroups.get(x).getId())) {
                        selectTargetPos = x;
                    }
                }
                // The left list is scrolled on every call, but selection is rewritten and the
                // adapter notified only when the target changes, so continuous scroll events do
                // not rebind the list each time.
                baikeAgeGroupView.typeView.smoothScrollToPosition(selectTargetPos);
                LogUtils.debug("TAG", "滑动到目标位置：" + selectTargetPos);

                if (!topGroups.get(selectTargetPos).isSelect()) {
                    for (int x = 0; x < topGroups.size(); x++) {
                        topGroups.get(x).setSelect(false);
                    }
                    LogUtils.debug("TAG", "目标位置设置true：");
                    topGroups.get(selectTargetPos).setSelect(true);
                    ageGroupAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    // 将右侧列表滚动到选中的分类
    private void scrollToGroup(int position) {
        // position indexes topGroups; the loop takes the last row in allGroups with the same id,
        // which is that group's header. For topGroups [A, B] and allGroups [A, a1, a2, B, b1],
        // position 1 gives targetPosition 3.
        if (ageGroupBean != null) {
            if (position >= 0 && position < allGroups.size()) {
                // 选择目标
                AgeGroupBean.AgeGroup targetGroup = topGroups.get(position);
                int targetPosition = 0;
                for (int x = 0; x < allGroups.size(); x++) {
                    if (allGroups.get(x).getId().equals(targetGroup.getId())) {
                        targetPosition = x;
                    }
                }
                LogUtils.debug("TAG", "滑动到位置：" + targetPosition);

                if (baikeAgeGroupView.recyclerView.getLayoutManager() != null) {
                    GridLayoutManager layoutManager = (GridLayoutManager) baikeAgeGroupView.recyclerView.getLayoutManager();
                    // Both scrolls are posted so they run after pending layout, in posting order,
                    // so the second one sets the final position.
                    baikeAgeGroupView.recyclerView.post(new Runnable() {
                        @Override
                        public void run() {
                            layoutManager.scrollToPositionWithOffset(position, 0);
                        }
                    });
                    final int finalTargetPosition = targetPosition;
                    baikeAgeGroupView.recyclerView.post(() -> {
                        // 滚动到目标项
                        layoutManager.scrollToPositionWithOffset(finalTargetPosition, 0);

                        // Only a header row that is on screen and spans both columns is pulled
                        // flush with the top; level 5 items stay where scrollToPositionWithOffset
                        // left them.
                        int visibleStartPos = layoutManager.findFirstVisibleItemPosition();
                        int visibleEndPos = layoutManager.findLastVisibleItemPosition();

                        if (finalTargetPosition >= visibleStartPos && finalTargetPosition <= visibleEndPos) {
                            View targetView = layoutManager.findViewByPosition(finalTargetPosition);
                            if (targetView != null && layoutManager.getSpanSizeLookup().getSpanSize(finalTargetPosition) > 1) {
                                // 将目标项对齐到列表顶部
                                baikeAgeGroupView.recyclerView.scrollBy(0, targetView.getTop());
                            }
                        }
                    });
                }
            }
        }
    }

    @Override
    public View getLayoutView() {
        // Builds the page view in code and shows its status-bar spacer, background image and title
        // bar.
        baikeAgeGroupView = new BaikeAgeGroupView(mInstance);
        baikeAgeGroupView.statuView.setVisibility(View.VISIBLE);
        baikeAgeGroupView.homeBgImage.setVisibility(View.VISIBLE);
        baikeAgeGroupView.topTitleLayout.setVisibility(View.VISIBLE);
        return baikeAgeGroupView;
    }

    @Override
    public void initData() {
        // A missing bundle or extra leaves firstLevelGroup null, and the age title is then left
        // unset.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            firstLevelGroup = (AgeGroupBean.AgeGroup) bundle.getSerializable("AgeGroup");
        }
        if (firstLevelGroup != null) {
            baikeAgeGroupView.tvAge.setText(firstLevelGroup.getCategoryName());
            baikeAgeGroupView.tvAge.setTextColor(ContextCompat.getColor(mInstance, R.color.color_f92c1b));
            baikeAgeGroupView.tvAge.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            baikeAgeGroupView.dividerView.setVisibility(View.VISIBLE);
        }

        ageGroupAdapter = new AgeGroupAdapter(topGroups);
        baikeAgeGroupView.typeView.setAdapter(ageGroupAdapter);

        // 网格列数
        final int gridSpanCount = 2;
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mInstance, gridSpanCount);
        // The lookup reads allGroups directly, so it must stay in the same order as the data given
        // to ageGroup2Adapter.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                AgeGroupBean.AgeGroup group = allGroups.get(position);
                // 第5层级占一列，其余占满整行
                return group.getCategoryLevel() == 5 ? 1 : gridSpanCount;
            }
        });
        gridLayoutManager.setSmoothScrollbarEnabled(true);
        baikeAgeGroupView.recyclerView.setLayoutManager(gridLayoutManager);
        ageGroup2Adapter = new AgeGroup2Adapter(allGroups);
        baikeAgeGroupView.recyclerView.setAdapter(ageGroup2Adapter);

        if (baikePresenter == null) {
            baikePresenter = new BaikePresenter(mInstance);
        }
        getData();
    }

    @Override
    public void initListeners() {
        ageGroupAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Tapping the group that is already selected does nothing; otherwise selection
                // moves to the tapped item and the grid scrolls to its header.
                if (ActivityStack.isFastClick()) {
                    return;
                }
                if (!topGroups.get(position).isSelect()) {
                    for (int i = 0; i < topGroups.size(); i++) {
                        topGroups.get(i).setSelect(false);
                    }
                    // 选中改变
                    topGroups.get(position).setSelect(true);
                    ageGroupAdapter.notifyDataSetChanged();
                    scrollToGroup(position);
                }
            }
        });

        ageGroup2Adapter.setItemViewListener(new OnItemViewListener<AgeGroupBean.AgeGroup>() {
            @Override
            public void onItemViewClick(View v, AgeGroupBean.AgeGroup bean) {
                if (ActivityStack.isFastClick()) {
                    return;
                }
                // Opens the article list for the tapped category, passing it under "AgeGroup" and
                // this page's group under "FirstLevelBean".
                Bundle bundle = new Bundle();
                bundle.putSerializable("AgeGroup", bean);
                bundle.putSerializable("FirstLevelBean", firstLevelGroup);
                RouteNavigator.navigate(mInstance,
                        "0", "/activity/baikeagearticlelist", bundle, "0");
            }
        });

        // Fires for user and programmatic scrolls alike, so the jump made by scrollToGroup also
        // ends in syncSelectedTypeWithScroll, which sets the left selection from the first visible
        // row.
        baikeAgeGroupView.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                syncSelectedTypeWithScroll();
            }
        });

    }

    @Override
    public void initView() {
        removeTopView();

        baikeAgeGroupView.searchTopView.backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports the click to the GrowingIO autotrack SDK, then returns early whenever
                // ActivityStack.isFastClick() is true.
                ViewClickInjector.viewOnClick(this, view);
                if (ActivityStack.isFastClick()) {
                    return;
                }
                finish();
            }
        });
        baikeAgeGroupView.searchTopView.searchTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ViewClickInjector.viewOnClick(this, view);
                if (ActivityStack.isFastClick()) {
                    return;
                }
                // Opens the search page.
                RouteNavigator.navigateSimple(
                        mInstance, "0",
                        "/activity/search",
                        "1");
            }
        });
    }

    @Override
    public void refresh() {

    }
}
