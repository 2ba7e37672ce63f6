/*
 * Shows hot recommended people as a vertical list whose first row is lifted into a header card
 * (avatar, name, motto, follow button) above the rest. getData requests the current pageNum; the
 * callback replaces rows on page 1 or appends on later pages, and on page 1 copies the first row's
 * ids and follow flag into fields that the header click handlers read later. Tapping the header
 * opens that person's profile, and its follow text sends a follow request for them. An
 * ExpertFocusEvent both reloads from page 1 and patches the matching row already in the adapter.
 */
package com.pridavan.dyzx.activity.student.wisdowcity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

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
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.utils.HttpUtils;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.utils.CommonUtils;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.view.MClassicsFooter;
import com.pridavan.dyzx.view.student.RecommendNewView;
import com.pridavan.dyzx.view.student.home.HomeFooterView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import www.yishanxiang.R;

@Route(path = "/activity/recommendnewac")
public class RecommendNewActivity extends BaseActivity {
    private int pageNum = 1;
    private WisdomCityPresenter presenter;
    private RecommendAdapter adapter;
    private RecommendNewView recommendView;
    /**
     * Rows of the latest page-1 response after the first row has been removed; handed to the
     * adapter as its data.
     */
    private List<ExpertTeamBean.ListBean> dataList;
    /**
     * Copied from the first row of each page-1 response and read by the header click handlers;
     * they stay empty strings until that response arrives.
     */
    private String teacherFlag = "", teacherId = "", studentId = "", isMineFollow = "";
    /**
     * The header view is added to the adapter once; later page-1 loads only replace the rows
     * beneath it.
     */
    private boolean headerAdded = false;

    @Override
    public View getLayoutView() {
        return recommendView = new RecommendNewView(mInstance);
    }

    /*初始化*/
    @Override
    public void initView() {
        setPageTitle("热门");
        setTopVis(1, 8);
    }

    @Override
    public void initData() {
        adapter = new RecommendAdapter();
        // Single-column list, unlike a grid.
        recommendView.recyclerView.setLayoutManager(new LinearLayoutManager(mInstance));
        recommendView.recyclerView.setAdapter(adapter);
        recommendView.setEnableAutoLoadMore(true);

        getData();
    }

    private void getData() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("pageNum", pageNum);
        // Requests pages of up to 999 rows, while showRecommendRows ends paging as soon as a page
        // holds fewer than 15.
        params.put("pageSize", 999);
        params.put("isStudentPortrait", "1");
        if (presenter == null) presenter = new WisdomCityPresenter(mInstance);
        presenter.getHotRecommendGroupss(params, new IHotRecommendGroupsViews() {
            @Override
            public void getHotRecommendGroups(@NonNull ExpertTeamBean bean) {
                // Indicators are stopped before the response is read, so they end even if the body
                // below throws into the empty catch.
                LoadingUtils.hide();
                recommendView.finishRefresh();
                recommendView.finishLoadMore();
                try {
                    // Page 1 clears the list and restores the normal footer, replacing a
                    // HomeFooterView left by an earlier last page.
                    if (pageNum == 1) {
                        adapter.setNewInstance(new ArrayList<>());
                        recommendView.setRefreshFooter(new MClassicsFooter(mInstance));
                    }

                    // Code 0 is success; other codes show the server message, as the empty-state
                    // layout on page 1 or as a toast on later pages.
                    if (bean.getCode() == 0) {
                        showRecommendRows(bean);
                    } else {
                        if (pageNum == 1) {
                            showNoDataLay(recommendView.recyclerView, recommendView.baseNoDataView, bean.getMsg(), 1);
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
                                recommendView.recyclerView,
                                recommendView.baseNoDataView,
                                getString(R.string.the_network_cannot_be_connected),
                                0);
                    } else {
                        showNoDataLay(
                                recommendView.recyclerView,
                                recommendView.baseNoDataView,
                                msg,
                                0);
                    }
                } else {
                    ToastHelper.showTipToast(msg);
                    // Undoes the increment made by load-more, so the next load-more asks for the
                    // same page again.
                    pageNum--;
                }
                recommendView.finishRefresh();
                recommendView.finishLoadMore();
            }
        });
    }

    /**
     * Empty or null rows show the empty-state layout on page 1 and end paging on later pages.
     * Otherwise page 1 fills the header from the first row and lists the rest, and later pages are
     * appended.
     */
    private void showRecommendRows(@NonNull ExpertTeamBean bean) {
        if (bean.getData().getRows() == null || bean.getData().getRows().size() == 0) {
            if (pageNum == 1) {
                showNoDataLay(recommendView.recyclerView, recommendView.baseNoDataView, getString(R.string.try_other_keywords), 7);
            } else {
                recommendView.setNoMoreData(true);
                recommendView.finishLoadMoreWithNoMoreData();
                recommendView.setRefreshFooter(new HomeFooterView(mInstance, ""));
            }
            return;
        }
        showListLay(recommendView.recyclerView, recommendView.baseNoDataView);
        if (pageNum == 1) {
            // The header shows "已关注" when the first row's follow flag is "1" and "关注TA" otherwise,
            // plus its avatar through Glide, its name and its motto.
            teacherFlag = bean.getData().getRows().get(0).getIsTeacher();
            teacherId = bean.getData().getRows().get(0).getTeacherId();
            studentId = bean.getData().getRows().get(0).getStudentId();
            isMineFollow = bean.getData().getRows().get(0).getIsMineFollow();
            if (isMineFollow.equals("1")) {
                recommendView.followTxt.setText("已关注");
            } else {
                recommendView.followTxt.setText("关注TA");
            }
            GlideImageUtils.getInstance().loadDrawable(mInstance, bean.getData().getRows().get(0).getHeadPortrait(), recommendView.imageView);
            recommendView.nickText.setText(bean.getData().getRows().get(0).getStudentName());
            recommendView.mottoText.setText(bean.getData().getRows().get(0).getMotto());
            dataList = bean.getData().getRows();

            // the first row is shown in the header, so drop it from the list
            for (int i = 0; i < dataList.size(); i++) {
                // Only the pass with i == 0 removes anything, so exactly one element goes: rows
                // [A, B, C] become [B, C], the pass with i = 1 changes nothing and the loop ends.
                // A single row [A] leaves an empty list, and only the header is shown.
                if (i == 0) {
                    dataList.remove(i);
                }
            }

            if (!headerAdded) {
                headerAdded = true;
                adapter.addHeaderView(recommendView.mainLinearLayout);
            }

            adapter.setNewInstance(dataList);
        } else {
            // Later pages append all their rows, the first included, since only page 1 feeds the
            // header.
            adapter.addData(bean.getData().getRows());
        }

        // Fewer than 15 rows ends paging: load-more is marked finished and HomeFooterView replaces
        // the footer.
        if (bean.getData().getRows().size() < 15) {
            recommendView.setNoMoreData(true);
            recommendView.finishLoadMoreWithNoMoreData();
            recommendView.setRefreshFooter(new HomeFooterView(mInstance, ""));
        }
    }

    @Override
    public void initListeners() {
        recommendView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNum = 1;
                getData();
            }
        });
        recommendView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pageNum++;
                getData();
            }
        });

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
                            RecommendNewActivity.this.adapter.getData().get(position).getStudentId(),
                            RecommendNewActivity.this.adapter.getData().get(position).getIsMineFollow());
                } else if (view.getId() == R.id.iv_mine_attention_head) {
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    String activity;
                    // isTeacher "1" opens the expert home with the teacher id; any other value,
                    // null included, opens the personal home page with the student id.
                    if (TextUtils.equals("1", RecommendNewActivity.this.adapter.getData().get(position).getIsTeacher())) {//教师
                        activity = "/activity/expertshome";
                        bundle.putString("id", RecommendNewActivity.this.adapter.getData().get(position).getTeacherId());
                    } else {
                        activity = "/activity/perhomepage";
                        bundle.putString("id", RecommendNewActivity.this.adapter.getData().get(position).getStudentId());
                    }
                    RouteNavigator.navigate(mInstance, "0", activity, bundle, "0");
                }
            }
        });

        // Routes like a list item but uses the fields saved from the first row; before page 1
        // arrives teacherFlag is empty, so this takes the personal-home branch with an empty id.
        recommendView.constraintLayout.setOnClickListener( view -> {
            Bundle bundle = new Bundle();
            String activity;
            if (TextUtils.equals("1", teacherFlag)) {//教师
                activity = "/activity/expertshome";
                bundle.putString("id", teacherId);
            } else {
                activity = "/activity/perhomepage";
                bundle.putString("id", studentId);
            }
            RouteNavigator.navigate(mInstance, "0", activity, bundle, "0");
        });
        recommendView.itPage.setOnClickListener(view -> {
            // Forwards the click to the header card, so both open the same profile.
            recommendView.constraintLayout.performClick();
        });
        recommendView.followTxt.setOnClickListener(view -> {
            // Follow button for the header person: needs login, then sends the saved studentId and
            // follow flag.
            if (!CommonUtils.checkLogin(mInstance)) return;
            HttpUtils.followExpertSimple(
                    mInstance,
                    studentId,
                    isMineFollow);
        });
    }

    @Override
    public void refresh() {
        pageNum = 1;
        LoadingUtils.show(mInstance);
        getData();
    }

    @Override
    public void onMessageEvent(Object event) {
        super.onMessageEvent(event);
        if (event instanceof LoginEvent) {
            // Reloads from page 1 after login, since the rows and header carry the viewer's follow
            // state.
            pageNum = 1;
            getData();
        }
        if (event instanceof ExpertFocusEvent) {
            ExpertFocusEvent expertFocusEvent = (ExpertFocusEvent) event;
            // A follow change reloads page 1 so the header label is rebuilt from the response, and
            // also patches the matching row in the adapter's current data straight away.
            pageNum = 1;
            getData();
            if (adapter != null && adapter.getData().size() > 0) {
                for (int i = 0; i < adapter.getData().size(); i++) {
                    // A row matches when the event id equals its teacher id or its student id;
                    // only the first match is changed, then the loop stops.
                    if (TextUtils.equals(expertFocusEvent.getId(), adapter.getData().get(i).getTeacherId())
                            || TextUtils.equals(expertFocusEvent.getId(), adapter.getData().get(i).getStudentId())) {
                        // Type "0" is a follow: the flag becomes "1" and the count rises by one,
                        // so "4" becomes "5"; any other type sets "0" and lowers the count by one,
                        // parsed with 0 as the fallback argument.
                        if (TextUtils.equals("0", expertFocusEvent.getType())) {//关注
                            adapter.getData().get(i).setIsMineFollow("1");
                            adapter.getData().get(i).setFollowNums(CommonUtils.parseIntFloor(adapter.getData().get(i).getFollowNums(), 0) + 1 + "");
                        } else {//取消关注
                            adapter.getData().get(i).setIsMineFollow("0");
                            adapter.getData().get(i).setFollowNums(CommonUtils.parseIntFloor(adapter.getData().get(i).getFollowNums(), 0) - 1 + "");
                        }
                        // Redraws the list, header included, so the changed row shows its new flag
                        // and count.
                        adapter.notifyDataSetChanged();
                        break;
                    }
                }
            }
        }
    }
}
