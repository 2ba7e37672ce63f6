/*
 * Shows a paged list of offline study sessions with pull-to-refresh and load-more, and lets the
 * user share an entry. The first load comes through lazyLoad; after that, refresh, load-more and a
 * login event all go through loadList, which builds the location query and hands the response to
 * showList. The shared pageNum field drives that cycle: load-more moves it forward, a failed page
 * moves it back, and page 1 replaces the adapter data while later pages append to it. A share
 * click first builds shareContentJson with buildShareContent and then reads it into the share
 * link, so that order must be kept.
 */
package com.pridavan.dyzx.fragment.student;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.pridavan.dyzx.activity.student.StudentMainActivity;
import com.pridavan.dyzx.adapter.student.home.HomeStudyOfflineAdapter;
import com.pridavan.dyzx.base.BaseLazyFragment;
import com.pridavan.dyzx.base.BaseRefreshRecycler;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.bean.ShareMsgBean;
import com.pridavan.dyzx.bean.UserInfoBean;
import com.pridavan.dyzx.bean.student.StudyOfflineListNewBean;
import com.pridavan.dyzx.dialog.ShareDialog;
import com.pridavan.dyzx.event.student.CircleLikeEvent;
import com.pridavan.dyzx.event.student.LoginEvent;
import com.pridavan.dyzx.event.student.VideoEvent;
import com.pridavan.dyzx.interfaces.AdapterClickListener;
import com.pridavan.dyzx.interfaces.wisdomcity.IStudyOffLineListView;
import com.pridavan.dyzx.presenter.StudyOfflinePresenter;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.CommonUtils;
import com.pridavan.dyzx.utils.HttpUtils;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.view.MClassicsFooter;
import com.pridavan.dyzx.view.student.home.HomeFooterView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import www.yishanxiang.R;

public class HomeStudyOfflineFragment extends BaseLazyFragment implements AdapterClickListener {

    private HomeStudyOfflineAdapter adapter;
    private BaseRefreshRecycler recycler;
    /**
     * Page to request next, starting at 1; it is rolled back by one whenever a later page fails,
     * so the next load-more asks for the same page again.
     */
    private int pageNum = 1;
    /**
     * Coordinates copied from the host activity; 0.0 is treated as unknown and sent as an empty
     * string.
     */
    double longitude = 0.0;
    double latitude = 0.0;
    public String areaCode = null;
    public String cityCode = null;
    private int listType = -1;
    private StudyOfflinePresenter presenter;
    /**
     * Gson JSON filled by buildShareContent and appended to the share link as the jumpContent
     * parameter; it keeps its previous value if serialization throws.
     */
    private String shareContentJson; // 分享跳转内容

    public HomeStudyOfflineFragment() {
    }

    @Override
    public View getLayoutView() {
        // Both the recycler and the presenter are created here, before initData and initListeners
        // use them.
        recycler = new BaseRefreshRecycler(mInstance);
        presenter = new StudyOfflinePresenter(mInstance);
        return recycler;
    }

    @Override
    public void initData() {
        setTopVis(3, View.GONE);
        baseView.topView.setVisibility(View.GONE);
        // Nine null rows fill the list until the first response arrives; the page-1 branch of the
        // callback replaces them, and the click and event handlers skip null entries.
        List<StudyOfflineListNewBean.DataBean.ItemBean> nullList = new ArrayList<>();
        nullList.add(null);
        nullList.add(null);
        nullList.add(null);
        nullList.add(null);
        nullList.add(null);
        nullList.add(null);
        nullList.add(null);
        nullList.add(null);
        nullList.add(null);
        adapter = new HomeStudyOfflineAdapter(0);
        adapter.setNewInstance(nullList);
        recycler.recyclerView.setLayoutManager(new LinearLayoutManager(mInstance));
        recycler.recyclerView.setAdapter(adapter);
        recycler.setEnableAutoLoadMore(true);
        recycler.setEnableRefresh(true);
        if (listType == 0) { // 列表类型为0时不可下拉刷新
            recycler.setEnableRefresh(false);
        }
    }

    @Override
    public void initListeners() {
        // Pull-to-refresh starts over from page 1, which also clears the list and resets the
        // no-more-data footer when the response arrives.
        recycler.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNum = 1;
                loadList();
            }
        });
        recycler.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pageNum += 1;
                loadList();
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Quick repeat taps are ignored, and null placeholder rows have nothing to open.
                if (ActivityStack.isRapidClick()) {
                    return;
                }
                StudyOfflineListNewBean.DataBean.ItemBean bean = ((HomeStudyOfflineAdapter) adapter).getData().get(position);
                if (bean == null) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("id", bean.getScheduleId());
                RouteNavigator.navigate(mInstance, "0", "/activity/stuofflinedetails", bundle, "0");
            }
        });
        adapter.setListener(this);
    }


    @Override
    protected void lazyLoad() {
        // The loading indicator shown here is hidden by whichever callback fires, success or
        // error.
        LoadingUtils.showLoading(mInstance);
        loadList();
    }


    private void loadList() {
        // Location and area are refreshed from the host on every load only when the host is
        // StudentMainActivity; under any other host the last values are reused.
        if (mInstance instanceof StudentMainActivity) {
            longitude = ((StudentMainActivity) mInstance).longitude;
            latitude = ((StudentMainActivity) mInstance).latitude;
            areaCode = ((StudentMainActivity) mInstance).city;
            cityCode = ((StudentMainActivity) mInstance).cityCode;
        }
        String longitudeStr = "";
        String latitudeStr = "";
        if (longitude != 0.0) {
            longitudeStr = longitude + "";
        }
        if (latitude != 0.0) {
            latitudeStr = latitude + "";
        }
        // Null area and city codes become empty strings so the request map never carries a null
        // value.
        if (areaCode == null) {
            areaCode = "";
        }

        if (cityCode == null) {
            cityCode = "";
        }
        HashMap<String, Object> map = new HashMap<>();
        // The page size of 15 must match the less-than-15 check in showList that detects the last
        // page.
        map.put("params", HttpUtils.buildPageParamsOnly(pageNum, 15));
        map.put("queryActivityArea", areaCode);
        map.put("lng", longitudeStr);
        map.put("lat", latitudeStr);
        // cityCode is sent only when a coordinate is unknown. For example, lng 0.0 and lat 30.5
        // give an empty lng string, so the city code goes along as a fallback.
        if (TextUtils.isEmpty(longitudeStr) || TextUtils.isEmpty(latitudeStr)) {
            map.put("cityCode", cityCode);
        }
        if (presenter == null) {
            presenter = new StudyOfflinePresenter(mInstance);
        }
        presenter.getStudyOfflineList(map, 0, new IStudyOffLineListView() {
            @Override
            public void getStudyOffLineList(StudyOfflineListNewBean bean) {
                LoadingUtils.hideLoading();
                recycler.finishRefresh();
                recycler.finishLoadMore();
                try {
                    // The first page clears the old rows, including the placeholders, and restores
                    // the normal footer that an earlier end-of-list may have swapped out.
                    if (pageNum == 1) {
                        adapter.setNewInstance(new ArrayList<>());
                        recycler.setNoMoreData(false);
                        recycler.setRefreshFooter(new MClassicsFooter(mInstance));
                    }
                    if (bean.getCode() == 0) {
                        showList(bean);
                    } else {
                        // A non-zero code on page 1 replaces the list with the empty layout; on a
                        // later page it undoes the pageNum increment and only shows a toast.
                        if (pageNum == 1) {
                            showNoDataLay(recycler.recyclerView, recycler.baseNoDataView, bean.getMsg(), 1);
                        } else {
                            pageNum -= 1;
                            ToastHelper.showTipToast(bean.getMsg());
                        }
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void getStudyOffLineListError(int code, String msg) {
                LoadingUtils.hideLoading();
                // Code -1 gets the fixed network-unavailable text; any other error shows the
                // server message in the empty layout.
                if (pageNum == 1) {
                    if (code == -1) {
                        showNoDataLay(recycler.recyclerView, recycler.baseNoDataView, getString(R.string.the_network_cannot_be_connected), 0);
                    } else {
                        showNoDataLay(recycler.recyclerView, recycler.baseNoDataView, msg, 0);
                    }
                } else {
                    pageNum -= 1;
                    ToastHelper.showTipToast(msg);
                }
                // Refresh and load-more are finished after the error handling, so the header and
                // footer animations stop in every case.
                recycler.finishRefresh();
                recycler.finishLoadMore();
            }
        });

    }

    /**
     * Turns a successful response into list content: an empty first page shows the no-data layout,
     * while an empty later page only marks the end of the list.
     */
    private void showList(StudyOfflineListNewBean bean) {
        StudyOfflineListNewBean.DataBean dataBean = bean.getData();
        List<StudyOfflineListNewBean.DataBean.ItemBean> rows = bean.getData().getRows();
        if (rows == null || rows.size() == 0) {
            if (pageNum == 1) {
                showNoDataLay(recycler.recyclerView, recycler.baseNoDataView, getString(R.string.no_data_pr_text), 7);
            } else {
                recycler.setNoMoreData(true);
                recycler.finishLoadMoreWithNoMoreData();
                recycler.setRefreshFooter(new HomeFooterView(mInstance, ""));
            }
        } else {
            showListLay(recycler.recyclerView, recycler.baseNoDataView);
            if (pageNum == 1) {
                adapter.setNewInstance(bean.getData().getRows());
            } else {
                adapter.addData(bean.getData().getRows());
            }
            // 已经加载完数据(有可能已经加载了所有数据)
            if (bean.getData().getRows().size() < 15) {
                recycler.setNoMoreData(true);
                recycler.finishLoadMoreWithNoMoreData();
                recycler.setRefreshFooter(new HomeFooterView(mInstance, ""));
            }
        }
    }

    @Override
    public void refresh() {
        pageNum = 1;
        LoadingUtils.showLoading(mInstance);
        loadList();
    }

    @Override
    public void onAdapterClick(int p, View view, int childP) {
        if (ActivityStack.isRapidClick()) {
            return;
        }
        boolean b = CommonUtils.checkLogin(mInstance);
        if (!b) return;

        if (childP == 0) { // 分享
            UserInfoBean bean = CacheStore.getUserInfo();
            // Without a cached user or invite code, the share link carries an empty inviteCode.
            String useInviteCode = "";// 邀请码
            if (bean != null && !TextUtils.isEmpty(bean.getInviteCode())) {
                useInviteCode = bean.getInviteCode();
            }
            // Must run before the link below is built, because the link reads shareContentJson.
            buildShareContent(adapter.getData().get(p));

            String sharePoint = "https://share.example/sharepage/page5.html";
            String listCoverImg = adapter.getData().get(p).getListCoverImg();
            // An empty list cover falls back to the detail cover image.
            if (TextUtils.isEmpty(listCoverImg)) {
                listCoverImg = adapter.getData().get(p).getDetailCoverImg();
            }
            String scheduleId = adapter.getData().get(p).getScheduleId();
            ShareDialog dialog = new ShareDialog(3);
            // The course brief is HTML, so it is converted to plain text before being used as the
            // share description.
            dialog.setCourseShareInfo(adapter.getData().get(p).getCourseName(),
                    listCoverImg,
                    Html.fromHtml(adapter.getData().get(p).getCourseBriefIntroduction(), null, null).toString(),
                    "https://share.example/sharepage/page5.html?id=" + scheduleId + "&inviteCode=" + useInviteCode + "&jumpContent=" + shareContentJson,
                    adapter.getData().get(p).getCourseId(), adapter.getData().get(p).getScheduleId(), "1");
            dialog.show(getChildFragmentManager(), "circle");
        }
    }


    @Override
    public void onMessageEvent(Object event) {
        super.onMessageEvent(event);
        // After a re-login, the list is reloaded from page 1, but only if the lazy first load has
        // already happened; otherwise lazyLoad will do it later.
        if (event instanceof LoginEvent) {//重新登录成功
            if (isLazyLoaded) {
                pageNum = 1;
                loadList();
            }
        }
        if (event instanceof VideoEvent) {
            VideoEvent en = (VideoEvent) event;
        } else if (event instanceof CircleLikeEvent) {
            // Finds the first row whose schedule id matches the event. Type 8 adds one to its
            // share count, parsed with a floor of 0, so a missing or unparsable count becomes 1.
            // The list is redrawn for any matching event type, and the loop stops at that first
            // match.
            CircleLikeEvent en = (CircleLikeEvent) event;
            if (adapter.getData() != null && adapter.getData().size() > 0) {
                for (int i = 0; i < adapter.getData().size(); i++) {
                    if (adapter.getData().get(i) != null) {
                        if (TextUtils.equals(en.getId(), adapter.getData().get(i).getScheduleId())) {
                            if (en.getType() == 8) { // 分享
                                int num = CommonUtils.parseIntFloor(adapter.getData().get(i).getShareNum(), 0);
                                adapter.getData().get(i).setShareNum((num + 1) + "");
                            }
                            adapter.notifyDataSetChanged();
                            return;
                        }
                    }
                }
            }
        }
    }


    /**
     * Builds the share jump payload: per-platform route parameters are serialized to JSON strings
     * first and then embedded in the outer ShareMsgBean JSON, so a receiver has to decode twice. A
     * null bean gives an empty course id, and the course type is 1 for Android and 2 for iOS.
     */
    private void buildShareContent(StudyOfflineListNewBean.DataBean.ItemBean bean) {
        String courseId = "";
        if (bean != null) {
            courseId = bean.getCourseId();
        }
        ShareMsgBean.RouteParameterAndroidBean routeParameterAndroidBean = new ShareMsgBean.RouteParameterAndroidBean();
        routeParameterAndroidBean.setCourseId(courseId);
        routeParameterAndroidBean.setCourseType("1");
        ShareMsgBean.RouteParameterIosBean routeParameterIosBean = new ShareMsgBean.RouteParameterIosBean();
        routeParameterIosBean.setCourseId(courseId);
        routeParameterIosBean.setCourseType("2");

        ShareMsgBean msgBean = new ShareMsgBean();
        msgBean.setRouteContentIos("YBMemberExclusiveDetailCourseViewController");
        msgBean.setRouteContentAndroid("/activity/coursedetaillist");
        try {
            msgBean.setRouteParameterIos(new Gson().toJson(routeParameterIosBean));
            msgBean.setRouteParameterAndroid(new Gson().toJson(routeParameterAndroidBean));
            shareContentJson = new Gson().toJson(msgBean);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
