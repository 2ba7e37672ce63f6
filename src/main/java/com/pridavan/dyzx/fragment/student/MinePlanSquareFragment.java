/*
 * Shows a paged list of habit plans grouped by category and lets the user join a plan or open its
 * detail screen. Categories are fetched first and the first one is selected, then plans for the
 * selected category are loaded 15 rows per page into planAdapter. pageNum, selectedCategory and
 * planAdapter's data are shared by the refresh, load-more, category-click and join callbacks, so
 * each path resets or advances them before loading. A successful join, or an incoming
 * JoinPlanEvent, sets isExpired to 1 on the matching rows, which blocks the join button and sends
 * later row clicks to the joined-details screen.
 */
package com.pridavan.dyzx.fragment.student;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.pridavan.dyzx.adapter.habithquare.HabitCategoryAdapter;
import com.pridavan.dyzx.adapter.habithquare.HabitPlanItemAdapter;
import com.pridavan.dyzx.base.BaseFragment;
import com.pridavan.dyzx.bean.habitsquare.HabitCategoryBean;
import com.pridavan.dyzx.bean.habitsquare.HabitPlanInfoBean;
import com.pridavan.dyzx.bean.habitsquare.JoinPlanBean;
import com.pridavan.dyzx.bean.habitsquare.SignInRowsBean;
import com.pridavan.dyzx.event.student.JoinPlanEvent;
import com.pridavan.dyzx.interfaces.habitsquare.IGetHabitSquareCategoryView;
import com.pridavan.dyzx.interfaces.habitsquare.IGetHabitSquarePlanView;
import com.pridavan.dyzx.interfaces.habitsquare.IJoinPlanView;
import com.pridavan.dyzx.presenter.HabitSquarePresenter;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.LogUtils;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.view.MClassicsFooter;
import com.pridavan.dyzx.view.student.home.HomeFooterView;
import com.pridavan.dyzx.view.student.mine.PlanSquareView;

import java.util.ArrayList;
import java.util.List;

import www.yishanxiang.R;

/**
 * Fragment whose content view is a PlanSquareView; the top view from BaseFragment is removed when
 * the layout is built.
 */
public class MinePlanSquareFragment extends BaseFragment {


    /**
     * Holds the category strip, plan list, title text, refresh layout and no-data view that every
     * callback below writes to.
     */
    private PlanSquareView planSquareView;
    //分页索引  15一页
    private int pageNum = 1;
    private HabitCategoryAdapter categoryAdapter;
    private HabitPlanItemAdapter planAdapter;
    /**
     * Backing list first handed to planAdapter; a category click clears it and hands it back to
     * empty the visible list.
     */
    List<SignInRowsBean> planList = new ArrayList<>();
    private HabitCategoryBean.DataDTO selectedCategory; // 记录当前选中的分类
    /**
     * Created in initData, so loadCategories, loadPlans and joinPlan6 must not run before
     * initData.
     */
    private HabitSquarePresenter presenter;


    @Override
    public View getLayoutView() {
        planSquareView = new PlanSquareView(mInstance);
        removeTopView();
        return planSquareView;
    }

    @Override
    public void initData() {
        // The adapter and its listeners are created only once, guarded by the null check below,
        // while the presenter is rebuilt on every initData call.
        presenter = new HabitSquarePresenter(mInstance);

        //打卡计划适配器
        if (planAdapter == null) {
            planAdapter = new HabitPlanItemAdapter(planList);
            //注册加入按钮的点击事件
            planAdapter.addChildClickViewIds(R.id.btn_join_plan);
            planSquareView.habitRecyclerView.setAdapter(planAdapter);

            planAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                    // Repeated fast taps are dropped so one tap cannot start two join requests.
                    if (ActivityStack.isRapidClick()) {
                        return;
                    }
                    // 处理子项点击事件
                    if (view.getId() == R.id.btn_join_plan) {
                        // 点击加入计划按钮
                        int isExpired = planAdapter.getData().get(position).getIsExpired();
                        // A row whose isExpired is 1 is already joined, so the join button does
                        // nothing for it.
                        if (isExpired == 1) {
                            return;
                        }

                        // The row's joinId is passed along but the request itself is keyed by
                        // planId.
                        joinPlan6(position, planAdapter.getData().get(position).getId(), planAdapter.getData().get(position).getJoinId());
                    }
                }
            });

            //点击单条数据
            planAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    String schemeAddress = "";
                    //判断是否加入
                    int isExpired = planAdapter.getData().get(position).getIsExpired();
                    // Any isExpired other than 0 routes to the joined-details screen, the same
                    // screen a successful join opens.
                    if (isExpired == 0) { //本列表中的是未加入计划
                        schemeAddress = "/activity/habitsquareplandetails";
                    } else {
                        //已经加入的计划
                        schemeAddress = "/activity/habitsquareplanjoineddetails";
                    }
                    // The same keys are built in joinPlan6, so the detail screens receive one
                    // bundle shape from both entry points; type 1 marks the square as the source.
                    Bundle mBundle = new Bundle();
                    mBundle.putString("planId", planAdapter.getData().get(position).getId());
                    mBundle.putString("joinId", planAdapter.getData().get(position).getJoinId());
                    mBundle.putInt("type", 1); //标记来自广场
                    mBundle.putInt("position", position);
                    mBundle.putInt("totalJoins", planAdapter.getData().get(position).getJoinNum()); //已加入人数
                    RouteNavigator.navigate(mInstance, "0", schemeAddress, mBundle, "1");
                }
            });

        }


        loadCategories();

    }


    @Override
    public void initListeners() {
        planSquareView.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // isLoadding comes from BaseFragment; while it is set, pageNum is not advanced, so
                // a request already running keeps its page.
                if (isLoadding) {
                    return;
                }
                // Only the page number moves here; selectedCategory stays, so the next page comes
                // from the same category.
                pageNum++;
                loadPlans();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh restarts from page 1 and refetches the categories, which also resets the
                // selection to the first category.
                pageNum = 1;
                loadCategories();
            }
        });

    }

    /**
     * 获取分类
     */
    private void loadCategories() {
        LoadingUtils.show(mInstance);
        presenter.getHabitCategoryInfo(new IGetHabitSquareCategoryView() {

            @Override
            public void getHabitSquareCategory(HabitCategoryBean habitCategoryBean) {
                LoadingUtils.dismiss();

                if (habitCategoryBean != null) {
                    // A code of 0 with an empty category list falls to the else branch, just like
                    // a non-zero code.
                    if (habitCategoryBean.getCode() == 0 && habitCategoryBean.getData() != null && habitCategoryBean.getData().size() > 0) {
                        LogUtils.log("TAG", "分类信息：" + habitCategoryBean.getData().size());
                        //分类标签适配器
                        List<HabitCategoryBean.DataDTO> categories = new ArrayList<>(habitCategoryBean.getData());
                        //设置第一个选中
                        categories.get(0).setSelect(true);
                        // The first category is always the one selected after a load or refresh,
                        // even if another was chosen before the refresh.
                        selectedCategory = categories.get(0); // 保存当前选中的分类
                        // A new category adapter is built on each load; its click listener closes
                        // over this local categories list, not the adapter's own copy.
                        categoryAdapter = new HabitCategoryAdapter(categories);
                        planSquareView.categoryView.setAdapter(categoryAdapter);

                        categoryAdapter.setOnItemClickListener(new OnItemClickListener() {
                            @Override
                            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                                //首先找到 当前位置的categories 然后设置为选中
                                for (int i = 0; i < categories.size(); i++) {
                                    // Clearing every flag before setting one keeps a single
                                    // selected category in the strip.
                                    categories.get(i).setSelect(false);
                                }
                                categories.get(position).setSelect(true);
                                selectedCategory = categories.get(position); // 更新当前选中的分类
                                //更新 分类标签
                                categoryAdapter.notifyDataSetChanged();

                                //清空数据
                                planList.clear();
                                // Empties the visible plan list right away so rows from the
                                // previous category do not stay on screen while page 1 of the new
                                // one loads.
                                planAdapter.setNewInstance(planList);

                                //再去拿数据
                                pageNum = 1;
                                // pageNum is set to 1 just before this call, so the new category's
                                // rows replace the list instead of being appended.
                                showSelectedCategory();
                            }
                        });


                        //默认显示第一个标签的信息
                        showSelectedCategory();

                    } else {
                        // With no categories there is no selection to load plans for, so the
                        // refresh and load-more spinners are closed here.
                        ToastHelper.showTipToast(habitCategoryBean.getMsg());
                        planSquareView.refreshLayout.finishRefresh();
                        planSquareView.refreshLayout.finishLoadMore();
                        // pageNum 1 means a fresh load, so the no-data layout is shown; a later
                        // page only marks the list as complete.
                        if (pageNum == 1) {
                            showNoDataLay(planSquareView.habitRecyclerView, planSquareView.baseNoDataView, "", 1);
                        } else {
                            planSquareView.refreshLayout.setNoMoreData(true);
                            planSquareView.refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }
                }
            }


            @Override
            public void getHabitSquareCategoryError(int errCode, String errStr) {
                LoadingUtils.dismiss();
                ToastHelper.showTipToast(errStr);
                planSquareView.refreshLayout.finishRefresh();
                planSquareView.refreshLayout.finishLoadMore();
                if (pageNum == 1) {
                    showNoDataLay(planSquareView.habitRecyclerView, planSquareView.baseNoDataView, "", 1);
                } else {
                    planSquareView.refreshLayout.setNoMoreData(true);
                    planSquareView.refreshLayout.finishLoadMoreWithNoMoreData();
                }

            }
        });
    }


    /**
     * 获取计划列表
     */

    private void loadPlans() {
        // Guards load-more taps that arrive before any category has loaded successfully.
        if (selectedCategory == null) {
            return; // 如果没有选中的分类，直接返回
        }

        LoadingUtils.show(mInstance);
        // The request is keyed by the current page and the selected category's id, so a category
        // switch and its pageNum reset must happen before this call.
        presenter.getHabitPlanListInfo(pageNum, selectedCategory.getId(), new IGetHabitSquarePlanView() {

            @Override
            public void getHabitSquarePlan(HabitPlanInfoBean habitCategoryBean) {
                LoadingUtils.dismiss();
                planSquareView.refreshLayout.finishRefresh();
                planSquareView.refreshLayout.finishLoadMore();

                if (habitCategoryBean != null) {
                    // A code of 0 with zero rows counts as a failure here, so an empty page ends
                    // paging through the else branch.
                    if (habitCategoryBean.getCode() == 0 && habitCategoryBean.getData() != null && habitCategoryBean.getData().getRows() != null && habitCategoryBean.getData().getRows().size() > 0) {

                        showListLay(planSquareView.habitRecyclerView, planSquareView.baseNoDataView);

                        // Page 1 installs the normal footer and clears the no-more-data flag that
                        // a shorter previous page may have set.
                        if (pageNum == 1) {
                            planSquareView.refreshLayout.setRefreshFooter(new MClassicsFooter(mInstance));
                            planSquareView.refreshLayout.setNoMoreData(false);
                            // Replaces the adapter's list with this page's rows instead of adding
                            // to what was shown.
                            planAdapter.setNewInstance(habitCategoryBean.getData().getRows());
                        } else {
                            // Later pages append, so with pageNum 2 a 15-row first page followed
                            // by a 7-row page leaves 22 rows.
                            planAdapter.addData(habitCategoryBean.getData().getRows());
                        }
                        //不够15一页 没有加载更多
                        if (habitCategoryBean.getData().getRows().size() < 15) {
                            // A short page is taken as the last one; for example, 15 rows leave
                            // load-more enabled, while 7 rows set no-more-data and switch to the
                            // HomeFooterView footer.
                            planSquareView.refreshLayout.setNoMoreData(true);
                            planSquareView.refreshLayout.finishLoadMoreWithNoMoreData();
                            planSquareView.refreshLayout.setRefreshFooter(new HomeFooterView(mInstance, ""));
                        }

                    } else {
                        // On a failed later page, pageNum stays at the value load-more gave it and
                        // paging is marked finished.
                        ToastHelper.showTipToast(habitCategoryBean.getMsg());
                        planSquareView.refreshLayout.finishRefresh();
                        planSquareView.refreshLayout.finishLoadMore();
                        if (pageNum == 1) {
                            showNoDataLay(planSquareView.habitRecyclerView, planSquareView.baseNoDataView, "", 1);
                        } else {
                            planSquareView.refreshLayout.setNoMoreData(true);
                            planSquareView.refreshLayout.finishLoadMoreWithNoMoreData();

                            planSquareView.refreshLayout.setRefreshFooter(new HomeFooterView(mInstance, ""));
                        }
                    }
                }
            }


            @Override
            public void getHabitSquarePlanError(int errCode, String errStr) {
                LoadingUtils.dismiss();
                ToastHelper.showTipToast(errStr);
                planSquareView.refreshLayout.finishRefresh();
                planSquareView.refreshLayout.finishLoadMore();
                // Mirrors the failure branch above: a failed first page shows the no-data layout,
                // and a failed later page ends paging.
                if (pageNum == 1) {
                    showNoDataLay(planSquareView.habitRecyclerView, planSquareView.baseNoDataView, "", 1);
                } else {
                    planSquareView.refreshLayout.setNoMoreData(true);
                    planSquareView.refreshLayout.finishLoadMoreWithNoMoreData();
                    planSquareView.refreshLayout.setRefreshFooter(new HomeFooterView(mInstance, ""));
                }

            }
        });
    }


    //加入计划
    private void joinPlan6(int position, String planId, String jionId) {
        // Sends the join request for one plan and, on success, marks that row joined and opens the
        // joined-details screen.
        LoadingUtils.show(mInstance);

        // Only planId is sent; the new joinId comes back in the response.
        presenter.joinPlan(planId, new IJoinPlanView() {
            @Override
            public void joinPlan(JoinPlanBean joinPlanBean) {
                LoadingUtils.dismiss();

                if (joinPlanBean == null) {
                    ToastHelper.showTipToast("加入失败");
                    return;
                }


                // Success needs code 0, a data object and a non-empty joinId; anything else shows
                // the server's message and leaves the row as it was.
                if (joinPlanBean.getCode() == 0 && joinPlanBean.getData() != null && !TextUtils.isEmpty(joinPlanBean.getData().getJoinId())) {
                    ToastHelper.showTipToast("加入成功");

                    // 标记为已加入并刷新列表
                    int totalJoins = 0;
                    // The list may have been replaced by a refresh or category switch while the
                    // request ran, so the row is updated only if the position is still in range;
                    // otherwise totalJoins stays 0.
                    if (position >= 0 && position < planAdapter.getData().size()) {
                        SignInRowsBean itemToRefresh = planAdapter.getData().get(position);
                        itemToRefresh.setIsExpired(1);
                        planAdapter.notifyDataSetChanged();
                        totalJoins = itemToRefresh.getJoinNum();
                    }


                    // Built like the row-click bundle, but joinId here is the one just returned by
                    // the join call.
                    Bundle mBundle = new Bundle();
                    mBundle.putString("planId", planId);
                    mBundle.putString("joinId", joinPlanBean.getData().getJoinId());
                    mBundle.putInt("type", 1); //标记来自广场
                    mBundle.putInt("position", position);
                    mBundle.putInt("totalJoins", totalJoins); //已加入人数
                    // Always opens the joined-details screen, since the plan was just joined.
                    RouteNavigator.navigate(mInstance, "0", "/activity/habitsquareplanjoineddetails", mBundle, "1");
                } else {
                    ToastHelper.showTipToast(joinPlanBean.getMsg());
                }


            }

            @Override
            public void joinPlanError(int errCode, String errStr) {
                LoadingUtils.dismiss();
                ToastHelper.showTipToast(errStr);
            }
        });

    }

    /**
     * 显示选中的分类信息
     */
    private void showSelectedCategory() {
        // Called before any category has loaded, this returns without touching the title or the
        // list.
        if (selectedCategory == null) {
            return; // 如果没有选中的分类，直接返回
        }
        // The heading above the plan list shows the selected category's level-5 name.
        planSquareView.tvHabitPlanTitle.setText(selectedCategory.getLevel5Name());

        // 加载对应分类的计划列表
        loadPlans();
    }


    @Override
    public void refresh() {

    }


    /**
     * 消息事件处理
     *
     * @param event 事件
     */
    @Override
    public void onMessageEvent(Object event) {
        super.onMessageEvent(event);
        LogUtils.log("TAG", "事件通知  event:" + event);

        // Updates joined state when another screen reports a join, so the list matches without
        // reloading.
        if (event instanceof JoinPlanEvent) {
            JoinPlanEvent joinPlanEvent = (JoinPlanEvent) event;
            int position = joinPlanEvent.getPosition();
            String planId = joinPlanEvent.getPlanId();
            String joinId = joinPlanEvent.getJoinId();

            // 确保位置在有效范围内
            if (position >= 0 && position < planAdapter.getData().size()) {
                // Rows are matched by planId rather than by the event's position, so every row
                // with that id is marked joined and given the new joinId; the position only
                // decides whether the update runs.
                for (int i = 0; i < planAdapter.getData().size(); i++) {
                    if (planAdapter.getData().get(i).getId().equals(planId)) {
                        planAdapter.getData().get(i).setIsExpired(1);
                        planAdapter.getData().get(i).setJoinId(joinId);
                    }
                }
                // A full refresh is used because any number of rows may have changed in the loop
                // above.
                planAdapter.notifyDataSetChanged();
            }
        }
    }
}
