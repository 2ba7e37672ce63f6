/*
 * Shows a paged, three-column grid of hot recommended people fetched through WisdomCityPresenter,
 * with pull-to-refresh and automatic load-more. pageNum is the shared state: refresh, login events
 * and refresh() reset it to 1, load-more raises it, and the callbacks read it to decide whether to
 * replace or append rows, and whether a failure shows an empty-state layout or a toast. Item child
 * clicks either follow through HttpUtils or open a profile route, and ExpertFocusEvent messages
 * patch the follow flag and count of the matching row in place.
 */
package com.pridavan.dyzx.activity.student.wisdowcity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.pridavan.dyzx.adapter.student.mine.RecommendAdapter;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.bean.student.wisdom.ExpertTeamBean;
import com.pridavan.dyzx.event.student.ExpertFocusEvent;
import com.pridavan.dyzx.event.student.LoginEvent;
import com.pridavan.dyzx.interfaces.wisdomcity.IHotRecommendGroupsViews;
import com.pridavan.dyzx.presenter.WisdomCityPresenter;
import com.pridavan.dyzx.utils.HttpUtils;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.utils.CommonUtils;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.view.MClassicsFooter;
import com.pridavan.dyzx.view.student.RecommendRefreshRecycler;
import com.pridavan.dyzx.view.student.home.HomeFooterView;

import java.util.ArrayList;
import java.util.HashMap;

import www.yishanxiang.R;

@Route(path = "/activity/recommendac")
public class RecommendActivity extends BaseActivity {
    /**
     * 1-based page index sent with each request; while it is 1 a response replaces the list
     * instead of appending to it.
     */
    private int pageNum = 1;
    /**
     * Created on the first getData call and reused for every later request.
     */
    private WisdomCityPresenter presenter;
    private RecommendAdapter adapter;
    private RecommendRefreshRecycler refreshRecycler;

    @Override
    public View getLayoutView() {
        // Kept in a field so initData, the callbacks and the listeners can reach its recycler,
        // empty-state view and refresh controls.
        return refreshRecycler = new RecommendRefreshRecycler(mInstance);
    }

    /*初始化*/
    @Override
    public void initView() {
        setPageTitle("热门");
    }

    @Override
    public void initData() {
        adapter = new RecommendAdapter();

        // Three cells per row; the adapter starts empty and is filled by the first response.
        refreshRecycler.recyclerView.setLayoutManager(new GridLayoutManager(mInstance, 3));
        refreshRecycler.recyclerView.setAdapter(adapter);
        refreshRecycler.setEnableAutoLoadMore(true);

        getData();

    }

    /**
     * The page size of 15 sent here is the same number showRecommendRows compares against to
     * detect the last page.
     */
    private void getData() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("pageNum", pageNum);
        params.put("pageSize", 15);
        params.put("isStudentPortrait", "1");
        if (presenter == null) presenter = new WisdomCityPresenter(mInstance);
        presenter.getHotRecommendGroupss(params, new IHotRecommendGroupsViews() {
            @Override
            public void getHotRecommendGroups(@NonNull ExpertTeamBean bean) {
                // The loading indicator and both refresh and load-more animations are stopped
                // before the response is read, so they end even if the body below throws into the
                // empty catch.
                LoadingUtils.hide();
                refreshRecycler.finishRefresh();
                refreshRecycler.finishLoadMore();
                try {
                    // Page 1 clears the list and restores the normal footer, replacing a
                    // HomeFooterView left by an earlier last page.
                    if (pageNum == 1) {
                        adapter.setNewInstance(new ArrayList<>());
                        refreshRecycler.setRefreshFooter(new MClassicsFooter(mInstance));
                    }

                    // Code 0 is success; any other code shows the server message, as the
                    // empty-state layout on page 1 or as a toast on later pages, which keeps the
                    // rows already shown.
                    if (bean.getCode() == 0) {
                        showRecommendRows(bean);
                    } else {
                        if (pageNum == 1) {
                            showNoDataLay(refreshRecycler.recyclerView, refreshRecycler.baseNoDataView, bean.getMsg(), 1);
                        } else {
                            ToastHelper.showTipToast(bean.getMsg());
                        }
                    }
                } catch (Exception ignored) {
                }
            }
            @Override
            public void getHotRecommendGroupsError(int code, @NonNull String msg) {
                LoadingUtils.hide();
                if (pageNum == 1) {
                    // Code -1 shows the local no-network string; other codes show the message
                    // passed in.
                    if (code == -1) {
                        showNoDataLay(
                                refreshRecycler.recyclerView,
                                refreshRecycler.baseNoDataView,
                                getString(R.string.the_network_cannot_be_connected),
                                0);
                    } else {
                        showNoDataLay(
                                refreshRecycler.recyclerView,
                                refreshRecycler.baseNoDataView,
                                msg,
                                0);
                    }
                } else {
                    // Later pages keep the rows already loaded and only show the message.
                    ToastHelper.showTipToast(msg);
                    pageNum--;
                }
                refreshRecycler.finishRefresh();
                refreshRecycler.finishLoadMore();
            }
        });
    }

    /**
     * Empty or null rows on page 1 show the empty-state layout; on a later page they mark the end
     * of data. Otherwise rows replace the adapter data on page 1 and are appended on later pages.
     */
    private void showRecommendRows(@NonNull ExpertTeamBean bean) {
        if (bean.getData().getRows() == null || bean.getData().getRows().size() == 0) {
            if (pageNum == 1) {
                showNoDataLay(refreshRecycler.recyclerView, refreshRecycler.baseNoDataView, getString(R.string.try_other_keywords), 7);
            } else {
                refreshRecycler.setNoMoreData(true);
                refreshRecycler.finishLoadMoreWithNoMoreData();
                refreshRecycler.setRefreshFooter(new HomeFooterView(mInstance, ""));
            }
            return;
        }
        showListLay(refreshRecycler.recyclerView, refreshRecycler.baseNoDataView);
        if (pageNum == 1) {
            adapter.setNewInstance(bean.getData().getRows());
        } else {
            adapter.addData(bean.getData().getRows());
        }

        // A page shorter than 15 rows is treated as the last: with 37 rows in all, page 3 returns
        // 7, so load-more is turned off after appending. A full final page of exactly 15 leaves it
        // on, and the next request returns no rows and ends paging through the empty branch above.
        if (bean.getData().getRows().size() < 15) {
            refreshRecycler.setNoMoreData(true);
            refreshRecycler.finishLoadMoreWithNoMoreData();
            refreshRecycler.setRefreshFooter(new HomeFooterView(mInstance, ""));
        }
    }

    @Override
    public void initListeners() {
        refreshRecycler.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNum = 1;
                getData();
            }
        });
        refreshRecycler.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // pageNum is raised before the request; the error callback lowers it again, so the
                // next load-more asks for the page that failed.
                pageNum++;
                getData();
            }
        });

        // Registers the child views whose clicks reach the listener below.
        adapter.addChildClickViewIds(R.id.tv_mine_attention_focus, R.id.iv_mine_attention_head);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Clicks that ActivityStack.isRapidClick reports as too quick are ignored.
                if (ActivityStack.isRapidClick()) return;
                if (view.getId() == R.id.tv_mine_attention_focus) {//关注
                    // Stops here when checkLogin returns false; otherwise sends the row's student
                    // id with its current follow flag.
                    if (!CommonUtils.checkLogin(mInstance)) return;
                    HttpUtils.followExpertSimple(
                            mInstance,
                            RecommendActivity.this.adapter.getData().get(position).getStudentId(),
                            RecommendActivity.this.adapter.getData().get(position).getIsMineFollow());
                } else if (view.getId() == R.id.iv_mine_attention_head) {
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    String activity;
                    // isTeacher "1" opens the expert home with the teacher id; any other value,
                    // null included, opens the personal home page with the student id.
                    if (TextUtils.equals("1", RecommendActivity.this.adapter.getData().get(position).getIsTeacher())) {//教师
                        activity = "/activity/expertshome";
                        bundle.putString("id", RecommendActivity.this.adapter.getData().get(position).getTeacherId());
                    } else {
                        activity = "/activity/perhomepage";
                        bundle.putString("id", RecommendActivity.this.adapter.getData().get(position).getStudentId());
                    }
                    RouteNavigator.navigate(mInstance, "0", activity, bundle, "0");
                }
            }
        });
    }

    @Override
    public void refresh() {
        // Explicit reload from page 1; the loading indicator shown here is hidden by whichever
        // callback runs.
        pageNum = 1;
        LoadingUtils.show(mInstance);
        getData();
    }

    @Override
    public void onMessageEvent(Object event) {
        super.onMessageEvent(event);
        if (event instanceof LoginEvent) {
            // Reloads from page 1 after login, since the rows carry the viewer's follow state.
            pageNum = 1;
            getData();
        }
        if (event instanceof ExpertFocusEvent) {
            ExpertFocusEvent expertFocusEvent = (ExpertFocusEvent) event;
            if (adapter != null && adapter.getData().size() > 0) {
                for (int i = 0; i < adapter.getData().size(); i++) {
                    // A row matches when the event id equals either its teacher id or its student
                    // id; only the first match is changed, then the loop stops.
                    if (TextUtils.equals(expertFocusEvent.getId(), adapter.getData().get(i).getTeacherId())
                            || TextUtils.equals(expertFocusEvent.getId(), adapter.getData().get(i).getStudentId())) {
                        // Type "0" is a follow: the flag becomes "1" and the count rises by one,
                        // so "12" becomes "13"; any other type sets "0" and lowers the count by
                        // one. The count is parsed with CommonUtils.parseIntFloor, with 0 as its
                        // fallback argument.
                        if (TextUtils.equals("0", expertFocusEvent.getType())) {//关注
                            adapter.getData().get(i).setIsMineFollow("1");
                            adapter.getData().get(i).setFollowNums(CommonUtils.parseIntFloor(adapter.getData().get(i).getFollowNums(), 0) + 1 + "");
                        } else {//取消关注
                            adapter.getData().get(i).setIsMineFollow("0");
                            adapter.getData().get(i).setFollowNums(CommonUtils.parseIntFloor(adapter.getData().get(i).getFollowNums(), 0) - 1 + "");
                        }
                        // Redraws the list so the changed row shows its new flag and count.
                        adapter.notifyDataSetChanged();
                        break;
                    }
                }
            }
        }
    }
}
