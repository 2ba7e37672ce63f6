/*
 * Shows a paged, pull-to-refresh list of expert questions and lets the user mark one as "want to
 * watch", join its live stream or open its detail page. getData posts the field pageNum with a
 * page size of 15, choosing between two list URLs by whether an access token is cached, then
 * either replaces the adapter data (page 1) or appends to it. Refresh gestures reset pageNum to 1,
 * while load-more increments it first and rolls it back when the request fails. watchExpert
 * changes the tapped row in place after a successful request and broadcasts a QuestionChangeEvent
 * instead of reloading the list.
 */
package com.pridavan.dyzx.activity.student;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.pridavan.dyzx.adapter.student.question.ExpertSubscribeAdapter;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.bean.BaseBean;
import com.pridavan.dyzx.bean.student.wisdom.ExpertsSubscribeBean;
import com.pridavan.dyzx.event.student.QuestionChangeEvent;
import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.ApiRequest;
import com.pridavan.dyzx.utils.CommonUtils;
import com.pridavan.dyzx.utils.LiveAudienceNavigator;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.view.BaseRefreshRecycler;
import com.pridavan.dyzx.view.ItemDecoration;
import com.pridavan.dyzx.view.MClassicsFooter;
import com.pridavan.dyzx.view.student.home.HomeFooterView;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

import www.yishanxiang.R;

/**
 * 订阅
 */
@Route(path = "/activity/subscribe")
public class SubscribeActivity extends BaseActivity {
    //订阅列表
    private BaseRefreshRecycler refreshList;
    //列表适配器
    private ExpertSubscribeAdapter expertAdapter;
    //页数
    private int pageNum = 1;

    @Override
    public View getLayoutView() {
        // refreshList is created here and used by initView and initListeners, so this view has to
        // exist before either of them runs.
        refreshList = new BaseRefreshRecycler(this);
        return refreshList;
    }

    @Override
    public void initData() {
        // The loader is shown before the first request and hidden in both callbacks of getData.
        LoadingUtils.showLoading(mInstance);
        getData();
    }

    @Override
    public void initListeners() {
        refreshList.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 1 makes onSuccess clear the adapter and re-enable load-more rather
                // than append.
                pageNum = 1;
                getData();
            }
        });
        refreshList.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // pageNum is incremented before the request because getData reads the field. Both
                // failure paths decrement it again, so the next swipe asks for the same page, e.g.
                // a failed page 3 leaves pageNum at 2.
                pageNum++;
                getData();
            }
        });
        // Child clicks are only delivered for view ids registered here. expertAdapter is created
        // in initView, so initView must have run before this method.
        expertAdapter.addChildClickViewIds(R.id.sc_expert_sub_watch, R.id.sc_expert_sub_join);
        expertAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if (ActivityStack.isRapidClick()) return;
                if (view.getId() == R.id.sc_expert_sub_watch) {
                    // Only rows whose isJoin is "0" send the request. watchExpert sets it to "1"
                    // on success, so a second tap on the same row does nothing.
                    if (TextUtils.equals(expertAdapter.getData().get(position).getIsJoin(), "0")) {
                        watchExpert(position);
                    }
                }
                if (view.getId() == R.id.sc_expert_sub_join) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", expertAdapter.getData().get(position).getLiveStreamPlan().getRelStreamId());
                    // liveType is "1" only when streamStatus is exactly "2". Any other value,
                    // including null or empty, gives "0", e.g. status "1" gives "0".
                    bundle.putString("liveType", !TextUtils.isEmpty(expertAdapter.getData().get(position).getLiveStreamPlan().getStreamStatus()) && "2".equals(expertAdapter.getData().get(position).getLiveStreamPlan().getStreamStatus()) ? "1" : "0");
                    LiveAudienceNavigator.openLiveAudience(mInstance,bundle);
                }
            }
        });
        expertAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (ActivityStack.isRapidClick()) return;
                Bundle bundle = new Bundle();
                bundle.putString("questionId", expertAdapter.getData().get(position).getId());
                // Tapping the row body opens the detail route with the row's id under the key
                // "questionId".
                RouteNavigator.navigate(mInstance,"0", "/activity/sqDetails", bundle, "0");
            }
        });
    }

    @Override
    public void initView() {
        baseView.topView.titleText.setText(R.string.subscribe);

        refreshList.recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        refreshList.recyclerView.setBackgroundColor(ContextCompat.getColor(mInstance, R.color.white));
        expertAdapter = new ExpertSubscribeAdapter();
        expertAdapter.setFullWidth(true);
        refreshList.recyclerView.setAdapter(expertAdapter);
        refreshList.recyclerView.addItemDecoration(new ItemDecoration(mInstance, R.drawable.shape_recycler_divider_f3));
    }

    @Override
    public void refresh() {
        // Unlike a pull-to-refresh, this does not reset pageNum, so it requests whichever page
        // pageNum currently holds.
        LoadingUtils.showLoading(mInstance);
        getData();
    }

    /**
     * 获取数据列表
     */
    private void getData() {
        //初始化请求体
        HashMap<String, Object> param = new HashMap<>();
        param.put("pageNum", pageNum);
        // The size 15 is also the last-page threshold checked in onSuccess, so both values must
        // change together.
        param.put("pageSize", 15);
        param.put("questionType", "2");
        //预约列表接口
        String subscribeUrl = ApiUrls.getSubscribeListUrl;
        //是否登录
        if (TextUtils.isEmpty(CacheStore.getAccessToken())) {
            // Without a cached access token the alternative list URL is used, with the same
            // parameters.
            subscribeUrl = ApiUrls.getWisdomSubscribeListUrl;
        }
        ApiRequest httpUtil = ApiRequest.newInstance(mInstance);
        httpUtil.setUrl(subscribeUrl);
        httpUtil.postEncrypted(param, new HttpStringCallBack() {
            @Override
            public void onFailure(int errorCode, String errorMsg) {
                LoadingUtils.hideLoading();
                // A failure on the first page replaces the list with a full-screen message, using
                // the network text when errorCode is -1. A failure on a later page keeps the
                // loaded rows, shows a toast and undoes the increment.
                if (pageNum == 1) {
                    if (errorCode == -1) {
                        setLoadShow(getString(R.string.the_network_cannot_be_connected), 0, R.color.white);
                    } else {
                        setLoadShow(errorMsg, 0, R.color.white);
                    }
                } else {
                    ToastHelper.showToast(errorMsg);
                    pageNum--;
                }
                // Both finish calls are made because either a refresh or a load-more may be in
                // progress.
                refreshList.finishRefresh();
                refreshList.finishLoadMore();
            }

            @Override
            public void onSuccess(String result) {
                LoadingUtils.hideLoading();
                refreshList.finishRefresh();
                refreshList.finishLoadMore();
                try {
                    ExpertsSubscribeBean expertsSubscribeBean = new Gson().fromJson(result, ExpertsSubscribeBean.class);
                    if (pageNum == 1) {
                        // On page 1 the old rows are cleared and the footer is reset before the
                        // response code is checked, so even an error response or an empty result
                        // leaves the list empty.
                        expertAdapter.setNewInstance(new ArrayList<>());
                        expertAdapter.clearPlaceholders();
                        refreshList.setNoMoreData(false);
                        refreshList.setRefreshFooter(new MClassicsFooter(mInstance));
                    }
                    if (expertsSubscribeBean.getCode() == 0) {
                        // No rows on page 1 shows an empty state with the server message. No rows
                        // on a later page only marks the end of data and swaps in the end footer.
                        if (expertsSubscribeBean.getData().getRows() == null || expertsSubscribeBean.getData().getRows().size() == 0) {
                            if (pageNum == 1) {
                                setLoadShow(expertsSubscribeBean.getMsg(), 1, R.color.white);
                            } else {
                                refreshList.setNoMoreData(true);
                                refreshList.finishLoadMoreWithNoMoreData();
                                refreshList.setRefreshFooter(new HomeFooterView(mInstance, ""));
                            }
                        } else {
                            setLoadGone();
                            if (pageNum == 1) {
                                expertAdapter.setNewInstance(expertsSubscribeBean.getData().getRows());
                            } else {
                                expertAdapter.addData(expertsSubscribeBean.getData().getRows());
                            }
                            // A short page ends paging. For example, 15 rows still allow another
                            // load, and if that load returns 0 rows the end is marked through the
                            // empty-rows branch instead.
                            if (expertsSubscribeBean.getData().getRows().size() < 15) {
                                refreshList.setNoMoreData(true);
                                refreshList.finishLoadMoreWithNoMoreData();
                                refreshList.setRefreshFooter(new HomeFooterView(mInstance, ""));
                            }
                        }
                    } else {
                        // A non-zero code is handled like a transport failure: a full-screen
                        // message on page 1, otherwise a toast and a rollback of pageNum.
                        if (pageNum == 1) {
                            setLoadShow(expertsSubscribeBean.getMsg(), 1, R.color.white);
                        } else {
                            ToastHelper.showToast(expertsSubscribeBean.getMsg());
                            pageNum--;
                        }
                    }

                } catch (Exception e) {

                }
            }
        });
    }

    /**
     * 我要看
     */
    private void watchExpert(int position) {
        LoadingUtils.showLoading(mInstance);
        //初始化请求体
        HashMap<String, Object> param = new HashMap<>();
        // The row is looked up again by position when the response arrives, so position must still
        // point at the same item then.
        param.put("questionId", expertAdapter.getData().get(position).getId());

        ApiRequest httpUtil = ApiRequest.newInstance(mInstance);
        httpUtil.setUrl(ApiUrls.iWantToWatchUrl);
        httpUtil.postEncrypted(param, new HttpStringCallBack() {
            @Override
            public void onFailure(int errorCode, String errorMsg) {
                LoadingUtils.hideLoading();
                ToastHelper.showToast(errorMsg);
            }

            @Override
            public void onSuccess(String result) {
                LoadingUtils.hideLoading();
                try {
                    BaseBean baseBean = new Gson().fromJson(result, BaseBean.class);
                    if (baseBean.getCode() == 0) {
                        // The event carries the question id and the constant 4 and is posted on
                        // the default EventBus before the local row is changed.
                        EventBus.getDefault().post(new QuestionChangeEvent(expertAdapter.getData().get(position).getId(), 4));
                        expertAdapter.getData().get(position).setIsJoin("1");
                        // The watcher count is increased locally rather than refetched, e.g. "12"
                        // becomes "13". The result is stored back as a string.
                        expertAdapter.getData().get(position).setCircuseeNum(CommonUtils.parseIntFloor(expertAdapter.getData().get(position).getCircuseeNum(), 0) + 1 + "");
                        // The whole list is redrawn so the changed isJoin and count appear.
                        expertAdapter.notifyDataSetChanged();
                    } else {
                        ToastHelper.showToast(baseBean.getMsg());
                    }
                } catch (Exception e) {

                }
            }
        });
    }

}
