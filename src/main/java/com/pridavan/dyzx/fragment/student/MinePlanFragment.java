/*
 * Shows the student's own habit plans as a paged, pull-to-refresh list grouped under headings, and
 * lets the student join a plan or open its details. getLayoutView builds the list view, initData
 * creates both presenters and the adapter, wires the item clicks and loads the first page, and
 * initListeners wires refresh and load-more. Refresh and load-more both go through loadPlanList,
 * which shares the page counter and the plans list with them. After each successful load the
 * grouping markers are rebuilt by comparing each row's Level5Name with the row before it. Joining
 * goes through joinPlan5, which opens the joined-details screen when the join succeeds.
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
import com.pridavan.dyzx.adapter.habithquare.HabitPlanItemAdapter;
import com.pridavan.dyzx.base.BaseFragment;
import com.pridavan.dyzx.bean.habitsquare.HabitPlanInfoBean;
import com.pridavan.dyzx.bean.habitsquare.JoinPlanBean;
import com.pridavan.dyzx.bean.habitsquare.SignInRowsBean;
import com.pridavan.dyzx.interfaces.habitsquare.IJoinPlanView;
import com.pridavan.dyzx.interfaces.minemodule.IPlanListView;
import com.pridavan.dyzx.presenter.HabitSquarePresenter;
import com.pridavan.dyzx.presenter.MinePlanPresenter;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.view.MClassicsFooter;
import com.pridavan.dyzx.view.student.home.HomeFooterView;
import com.pridavan.dyzx.view.student.mine.MinePlanListView;

import java.util.ArrayList;
import java.util.List;

import www.yishanxiang.R;

/**
 * 学生端-我的-习惯计划
 */
public class MinePlanFragment extends BaseFragment {
    /**
     * One-based page number sent to the presenter. Load-more raises it before fetching, refresh
     * resets it to 1, and a failed request steps it back, never below 1.
     */
    private int page = 1;
    private MinePlanPresenter minePlanPresenter;
    private MinePlanListView planListView;
    /**
     * The adapter is built over this list, and the loader changes it in place before calling
     * notifyDataSetChanged, so rows shown and rows stored stay in step.
     */
    private List<SignInRowsBean> plans = new ArrayList<>();
    private HabitPlanItemAdapter planAdapter;
    private HabitSquarePresenter habitSquarePresenter; // 习惯广场相关 Presenter

    @Override
    public View getLayoutView() {
        // Kept in a field because initData, initListeners and loadPlanList all reach into its
        // recycler view, refresh layout and no-data view.
        planListView = new MinePlanListView(mInstance);
        removeTopView();

        return planListView;
    }

    @Override
    public void initData() {
        minePlanPresenter = new MinePlanPresenter(mInstance);
        habitSquarePresenter=new HabitSquarePresenter(mInstance);

        planAdapter = new HabitPlanItemAdapter(plans);
        // Registering the button as a child click view is what makes onItemChildClick fire for it.
        planAdapter.addChildClickViewIds(R.id.btn_join_plan);
        planListView.habitRecyclerView.setAdapter(planAdapter);

        planAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Repeated quick taps are dropped so a single plan is not joined twice in a row.
                if (ActivityStack.isRapidClick()){
                    return;
                }
                if(view.getId() == R.id.btn_join_plan){
                    // A row with isExpired equal to 1 cannot be joined, so the tap is ignored.
                    if(planAdapter.getData().get(position).getIsExpired()==1){
                        return;
                    }

                    joinPlan5(position,planAdapter.getData().get(position).getId(),planAdapter.getData().get(position).getJoinId());

                }
            }
        });

        planAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // A value of 0 opens the plan-details route and any other value opens the
                // joined-details route. For example, isExpired 1 goes to
                // habitsquareplanjoineddetails.
                String detailsRoute = planAdapter.getData().get(position).getIsExpired() == 0
                        ? "/activity/habitsquareplandetails"
                        : "/activity/habitsquareplanjoineddetails";
                Bundle bundle1=new Bundle();
                bundle1.putString("planId",planAdapter.getData().get(position).getId());
                bundle1.putString("joinId",planAdapter.getData().get(position).getJoinId());
                bundle1.putInt("type",1);
                bundle1.putInt("position",position);
                bundle1.putInt("totalJoins",planAdapter.getData().get(position).getJoinNum());
                RouteNavigator.navigate(mInstance, "0",  detailsRoute, bundle1,"1");
            }
        });
        loadPlanList();
    }

    @Override
    public void refresh() {

    }

    @Override
    public void initListeners() {
        planListView.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advances to the next page before fetching, so loadPlanList appends instead of
                // replacing.
                page++;
                loadPlanList();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Clearing and notifying before the request removes stale rows at once. Resetting
                // page to 1 makes loadPlanList rebuild the list from scratch.
                page = 1;
                plans.clear();
                planAdapter.notifyDataSetChanged();
                loadPlanList();
            }
        });
    }

    /**
     * Requests the current page with a page size of 15. On success it updates plans and the footer
     * state, and on failure it rolls the page counter back.
     */
    private void loadPlanList(){
        LoadingUtils.showLoading(mInstance);
        minePlanPresenter.getPlanList(page, 15, new IPlanListView() {
            @Override
            public void getPlanList(HabitPlanInfoBean bean) {
                LoadingUtils.hideLoading();
                // Both indicators are finished whichever gesture started the request, since the
                // callback does not know which one did.
                planListView.refreshLayout.finishRefresh();
                planListView.refreshLayout.finishLoadMore();
                // Only code 0 counts as success. Any other code falls to the last branch and is
                // handled like an empty result.
                if(bean.getCode()==0){
                   if(bean.getData()!=null&&bean.getData().getRows()!=null&&bean.getData().getRows().size()>0){
                       showListLay(planListView.habitRecyclerView,planListView.baseNoDataView);

                       if(page==1){
                           // Restores the normal footer and clears the no-more-data flag that an
                           // earlier last page may have set, so load-more works again after a
                           // refresh.
                           planListView.refreshLayout.setRefreshFooter(new MClassicsFooter(mInstance));
                           planListView.refreshLayout.setNoMoreData(false);

                           // 处理分组逻辑开始
                           List<SignInRowsBean> records = new ArrayList<>(bean.getData().getRows());
                           SignInRowsBean previousBean = null; // 上一个实体bean

                           // Groups only neighbouring rows. For names A, A, B: the first A starts
                           // a group named A, the second A is not first and gets showMore false,
                           // and B starts a new group. Rows A, B, A give three groups, because a
                           // name that appears again after another one is not merged back.
                           for (int i = 0; i < records.size(); i++) {
                               SignInRowsBean rowsBean = records.get(i);

                               if (i == 0) {
                                   // 第一条，新分组首项
                                   rowsBean.setFirstInGroup(true);
                                   rowsBean.setGroupName(rowsBean.getLevel5Name());
                                   rowsBean.setGroupId(rowsBean.getLevel5NameId());
                               } else {
                                   // 比较当前和上一个的Level5Name，判断是否和上个相同
                                   if (rowsBean.getLevel5Name().equals(previousBean.getLevel5Name())) {
                                       // 相同则非首项
                                       rowsBean.setFirstInGroup(false);
                                       // showMore is cleared only on rows that continue a group.
                                       // On group-first rows it keeps whatever value the bean
                                       // already held.
                                       rowsBean.setShowMore(false);
                                   } else {
                                       // 不同则为新分组首项
                                       rowsBean.setFirstInGroup(true);
                                       rowsBean.setGroupName(rowsBean.getLevel5Name());
                                       rowsBean.setGroupId(rowsBean.getLevel5NameId());
                                   }
                               }

                               previousBean = rowsBean; // 更新上个bean
                           }
                           // 处理分组逻辑结束
                           plans.clear();
                           plans.addAll(records);
                           planAdapter.notifyDataSetChanged();
                       }else{
                           // Later pages are appended first, and grouping then runs over the whole
                           // list. This lets the first new row be compared with the last row of
                           // the previous page. If page 1 ends with A and page 2 starts with A,
                           // that row continues the group instead of opening a duplicate heading.
                           plans.addAll(bean.getData().getRows());
                           // 处理分组逻辑开始
                           SignInRowsBean previousBean = null; // 上一个实体bean

                           for (int i = 0; i < plans.size(); i++) {
                               SignInRowsBean rowsBean = plans.get(i);

                               if (i == 0) {
                                   // 第一条，新分组首项
                                   rowsBean.setFirstInGroup(true);
                                   rowsBean.setGroupName(rowsBean.getLevel5Name());
                                   rowsBean.setGroupId(rowsBean.getLevel5NameId());
                               } else {
                                   // 比较当前和上一个的Level5Name，判断是否和上个相同
                                   if (rowsBean.getLevel5Name().equals(previousBean.getLevel5Name())) {
                                       // 相同则非首项
                                       rowsBean.setFirstInGroup(false);
                                       rowsBean.setShowMore(false);
                                   } else {
                                       // 不同则为新分组首项
                                       rowsBean.setFirstInGroup(true);
                                       rowsBean.setGroupName(rowsBean.getLevel5Name());
                                       rowsBean.setGroupId(rowsBean.getLevel5NameId());
                                   }
                               }

                               previousBean = rowsBean; // 更新上个bean
                           }
                           // 处理分组逻辑结束
                           planAdapter.notifyDataSetChanged();
                       }
                       // A page shorter than 15 rows is taken as the last one. For example, 9 rows
                       // stops further load-more and swaps in HomeFooterView. If the final page
                       // has exactly 15 rows, the next request comes back empty and the branch
                       // below marks the end instead.
                       if(bean.getData().getRows().size()<15){
                           // 没有更多数据了
                           planListView.refreshLayout.setNoMoreData(true);
                           planListView.refreshLayout.finishLoadMoreWithNoMoreData();
                           planListView.refreshLayout.setRefreshFooter(new HomeFooterView(mInstance,""));
                       }
                   }else{
                       planListView.refreshLayout.finishRefresh();
                       planListView.refreshLayout.finishLoadMore();
                       // An empty first page shows the no-data view. An empty later page only
                       // marks the end of the list, and the page counter is not stepped back here.
                       if(page==1){
                           // 无数据
                           showNoDataLay(planListView.habitRecyclerView,planListView.baseNoDataView,"", 1);
                       }else{
                           planListView.refreshLayout.setNoMoreData(true);
                           planListView.refreshLayout.finishLoadMoreWithNoMoreData();
                           planListView.refreshLayout.setRefreshFooter(new HomeFooterView(mInstance,""));
                       }
                   }
                }else{
                    planListView.refreshLayout.finishRefresh();
                    planListView.refreshLayout.finishLoadMore();
                    // A non-zero code gets the same treatment as an empty result: a no-data view
                    // on page 1, the end-of-list state otherwise.
                    if(page==1){
                        // 无数据
                        showNoDataLay(planListView.habitRecyclerView,planListView.baseNoDataView,"", 1);
                    }else{
                        planListView.refreshLayout.setNoMoreData(true);
                        planListView.refreshLayout.finishLoadMoreWithNoMoreData();
                        planListView.refreshLayout.setRefreshFooter(new HomeFooterView(mInstance,""));
                    }
                }

            }

            @Override
            public void getPlanListError(int code, String msg) {
                LoadingUtils.hideLoading();
                ToastHelper.showTipToast(msg);
                planListView.refreshLayout.finishRefresh();
                planListView.refreshLayout.finishLoadMore();
                // Undoes the load-more increment so the next attempt asks for the same page again.
                // A failed first page would fall to 0, for example 1 to 0, and is clamped back to
                // 1.
                page--;
                if(page<1){
                    page=1;
                }
            }
        });
    }

    /**
     * Only planId is sent with the join request. A successful reply opens the joined-details
     * screen with the joinId returned by the server.
     */
    private void joinPlan5(int position,String planId,String joinId){
        LoadingUtils.showLoading(mInstance);
        habitSquarePresenter.joinPlan(planId, new IJoinPlanView() {
            @Override
            public void joinPlan(JoinPlanBean bean) {
                LoadingUtils.hideLoading();
                if(bean!=null){
                    if(bean.getCode()==0){
                        // Success needs both code 0 and a non-empty joinId in the data. Otherwise
                        // the server message is shown and nothing is opened.
                        if(bean.getData()!=null&&!TextUtils.isEmpty(bean.getData().getJoinId())){
                            ToastHelper.showTipToast("加入成功");
                            Bundle bundle1=new Bundle();
                            bundle1.putString("planId",planId);
                            bundle1.putString("joinId",bean.getData().getJoinId());
                            bundle1.putInt("type",1);
                            bundle1.putInt("position",position);
                            // totalJoins is read from the adapter row at this position, so it is
                            // the count held before this join.
                            bundle1.putInt("totalJoins",planAdapter.getData().get(position).getJoinNum());
                            RouteNavigator.navigate(mInstance, "0", "/activity/habitsquareplanjoineddetails", bundle1,"1");
                        }else{
                            ToastHelper.showTipToast(bean.getMsg());
                        }
                    }else{
                        ToastHelper.showTipToast(bean.getMsg());
                    }
                }else{
                    // A null response gets a generic failure toast instead of a server message.
                    ToastHelper.showTipToast("加入失败");
                }
            }

            @Override
            public void joinPlanError(int code, String msg) {
                // A request error only hides the loading view and shows the message. The list is
                // left unchanged.
                LoadingUtils.hideLoading();
                ToastHelper.showTipToast(msg);
            }
        });
    }

}
