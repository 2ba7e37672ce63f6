/*
 * Loads the user's certificates into a refreshable list, filtered by a tab position that is turned
 * into a course type code. Lazy loading, tab switches, refresh, pull-to-refresh and onResume (when
 * needsRefresh is set) all end in requestCertificates. That method posts the parameters encrypted
 * to the certificate-by-month endpoint, parses the reply with Gson in a posted Runnable and hands
 * the data list to the adapter. Every entry point sets pageIndex to 1 first, so each successful
 * reply clears the list before filling it. recordView is created in getLayoutView, and
 * initListeners needs the adapter that initData creates.
 */
package com.pridavan.dyzx.fragment.student;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.pridavan.dyzx.adapter.student.study.CertificateLevelAdapter;
import com.pridavan.dyzx.base.BaseLazyFragment;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.bean.student.mine.CertificateClassBean;
import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.utils.ApiRequest;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.CommonUtils;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.view.MClassicsFooter;
import com.pridavan.dyzx.view.student.CertificateRecordView;

import java.util.ArrayList;
import java.util.HashMap;

import www.yishanxiang.R;

public class MyCertificateFragment extends BaseLazyFragment {

    private CertificateRecordView recordView;
    private CertificateLevelAdapter certificateAdapter;
    /**
     * Tab position, expected to be 0 to 3 (see getCourseTypeCode). The adapter receives this value
     * once, when initData builds it.
     */
    int certificateType = 0;
    /**
     * Every path in this class sets this to 1 before a request, so the page-one branches in the
     * success callback always run.
     */
    int pageIndex = 1;
    /**
     * When true, each onResume sends a new request, bypassing the pendingRequests check.
     */
    public boolean needsRefresh = false;
    /**
     * Count of requests started by lazyLoad or switchTabUpData and not yet answered. While it is
     * nonzero, both of those skip starting another, and each callback lowers it by one, never
     * below zero.
     */
    private int pendingRequests = 0;

    /**
     * Only Position is kept: it becomes certificateType and so chooses the course type filter.
     */
    public MyCertificateFragment(int Position, int btn) {
        this.certificateType = Position;
    }

    private void reload() {
        requestCertificates();
    }

    /**
     * Maps the tab position to the server's course type code: 0 gives "", 1 gives "4", 2 gives "5"
     * and 3 gives "1". Any other value matches no case and keeps "", so it behaves like 0. For
     * example, certificateType 2 yields "5", and the request carries courseType=5.
     */
    private String getCourseTypeCode() {
        String courseType = "";
        switch (certificateType) {
            case 0:
                courseType = "";
                break;
            case 1:
                courseType = "4";
                break;
            case 2:
                courseType = "5";
                break;
            case 3:
                courseType = "1";
                break;
        }
        return courseType;
    }

    /**
     * The null check lets this run before getLayoutView has created the view.
     */
    private void disableLoadMore() {
        if (recordView == null) {
            return;
        }
        recordView.setEnableAutoLoadMore(false);
        recordView.setEnableLoadMore(false);
    }

    /**
     * Shows the list and hides the no-data view before sending, so an earlier empty state does not
     * linger while loading. An empty course type code leaves courseType out of the parameters, so
     * the request for tab 0 carries no filter. On failure, the callback shows the no-data view,
     * shows the response text as a toast and ends both refresh and load-more animations.
     */
    private void requestCertificates() {
        recordView.recyclerView.setVisibility(View.VISIBLE);
        recordView.baseNoDataView.setVisibility(View.GONE);
        LoadingUtils.show(mInstance);
        HashMap<String, Object> paramsMap = new HashMap<>();
        String courseType = getCourseTypeCode();
        if (!TextUtils.isEmpty(courseType)) {
            paramsMap.put("courseType", courseType);
        }
        ApiRequest apiRequest = ApiRequest.newInstance(mInstance);
        apiRequest.setUrl(ApiUrls.listCertByMonthUrl);
        apiRequest.postEncrypted(paramsMap, new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String response) {
                LoadingUtils.dismiss();
                // Lowers the counter even when this request was started by a path that never
                // raised it, such as onResume; max(0, …) keeps it from going negative.
                pendingRequests = Math.max(0, pendingRequests - 1);
                recordView.recyclerView.setVisibility(View.GONE);
                recordView.baseNoDataView.setVisibility(View.VISIBLE);
                ToastHelper.showTipToast(response);
                recordView.finishRefresh();
                recordView.finishLoadMore();
            }

            @Override
            public void onSuccess(final String sourceResponse) {
                LoadingUtils.dismiss();
                // Defers parsing and view updates to a later message on the looper of the thread
                // running this callback.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        CertificateClassBean certificateBean;
                        // Decremented before parsing, so a parse exception or the adapter-null
                        // return below still releases the gate for lazyLoad and switchTabUpData.
                        pendingRequests = Math.max(0, pendingRequests - 1);
                        recordView.finishRefresh();
                        recordView.finishLoadMore();
                        try {
                            Gson gson = new Gson();
                            certificateBean = gson.fromJson(sourceResponse, CertificateClassBean.class);

                            // The adapter is only assigned in initData; while it is null, the
                            // reply is dropped without touching the list.
                            if (certificateAdapter == null) {
                                return;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            return;
                        }

                        try {
                            // On the first page, the footer is replaced, the no-more-data state is
                            // cleared and the adapter is emptied. A reply therefore replaces the
                            // old rows even when its code is not 0.
                            if (pageIndex == 1) {
                                recordView.setRefreshFooter(new MClassicsFooter(mInstance));
                                recordView.setNoMoreData(false);
                                certificateAdapter.setNewInstance(new ArrayList<>());
                            }
                            if (0 == certificateBean.getCode()) {
                                showCertificates(certificateBean);
                            } else {
                                // A nonzero code on page one shows the no-data view and turns off
                                // load-more.
                                if (pageIndex == 1) {
                                    recordView.recyclerView.setVisibility(View.GONE);
                                    recordView.baseNoDataView.setVisibility(View.VISIBLE);
                                    disableLoadMore();
                                }
                            }
                        } catch (Exception e) {

                        }
                    }
                });
            }
        });
    }

    /**
     * Load-more is turned on only when the reply holds at least one item. With no data on page
     * one, only the no-data view shows. Otherwise setNewInstance replaces the adapter's contents
     * with this reply's list.
     */
    private void showCertificates(CertificateClassBean bean) {
        if (bean != null && bean.getData() != null && bean.getData().size() > 0) {
            enableLoadMore();
        } else {
            disableLoadMore();
        }
        if (bean.getData() == null || bean.getData().size() == 0) {
            if (pageIndex == 1) {
                recordView.recyclerView.setVisibility(View.GONE);
                recordView.baseNoDataView.setVisibility(View.VISIBLE);
            }
        } else {
            bean.getData();
            setLoadGone();
            certificateAdapter.setNewInstance(bean.getData());
        }
    }

    private void enableLoadMore() {
        if (recordView == null) {
            return;
        }
        recordView.setEnableAutoLoadMore(true);
        recordView.setEnableLoadMore(true);
    }

    @Override
    public View getLayoutView() {
        // Every other method reaches the list, the no-data view and the refresh controls through
        // this one view.
        recordView = new CertificateRecordView(mInstance);
        return recordView;
    }

    @Override
    public void initData() {
        removeTopView();
        recordView.recyclerView.setBackgroundColor(ContextCompat.getColor(mInstance, R.color.white));
        // A vertical, non-reversed layout, so certificates stack top to bottom in reply order.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mInstance, LinearLayoutManager.VERTICAL, false);
        recordView.recyclerView.setLayoutManager(layoutManager);
        // The adapter is built with the tab position in force at this moment.
        certificateAdapter = new CertificateLevelAdapter(certificateType);
        recordView.recyclerView.setAdapter(certificateAdapter);

    }

    @Override
    public void initListeners() {
        // Pull-to-refresh restarts from page one and ends the refresh animation at once instead of
        // waiting for the reply. It does not raise pendingRequests.
        recordView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageIndex = 1;
                reload();
                recordView.finishRefresh();
            }
        });

        // Load-more sends no request; it only stops the footer animation.
        recordView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                recordView.finishLoadMore();
            }
        });
        // Item clicks are ignored in three cases: when the tapped group has no child items, on
        // rapid repeat taps, and when the user is not logged in. A tap on the ll_study_class_item
        // view opens the certificate screen with the child's id and isDetailed "0".
        certificateAdapter.setClickListener((position, view, childPosition) -> {
            if (certificateAdapter.getData() == null
                    || certificateAdapter.getData().get(position) == null
                    || certificateAdapter.getData().get(position).getItemList() == null
                    || certificateAdapter.getData().get(position).getItemList().size() == 0) {
                return;
            }
            if (ActivityStack.isRapidClick()) {
                return;
            }
            if (!CommonUtils.checkLogin(mInstance)) {
                return;
            }
            CertificateClassBean.DataBean.ItemListBean bean = certificateAdapter.getData().get(position).getItemList().get(childPosition);
            if (view.getId() == R.id.ll_study_class_item) {
                Bundle bundle = new Bundle();
                bundle.putString("id", bean.getId());
                bundle.putString("isDetailed", "0");
                RouteNavigator.navigate(mInstance, "0", "/activity/checkcertificate", bundle, "0");
            }
        });
    }

    @Override
    protected void lazyLoad() {
        // If a request from lazyLoad or switchTabUpData is still unanswered, this call is dropped.
        // Otherwise the counter goes from 0 to 1 and page one is requested.
        int beginningRequests = pendingRequests;
        if (beginningRequests != 0) {
            return;
        }
        pendingRequests = beginningRequests + 1;
        pageIndex = 1;
        reload();
    }

    @Override
    public void onResume() {
        super.onResume();
        // This path does not raise pendingRequests, so it can overlap a request from lazyLoad or a
        // tab switch.
        if (needsRefresh) {
            // 刷新数据
            requestCertificates();
        }
    }

    @Override
    public void refresh() {
        // Same as pull-to-refresh but without the animation call, and it also leaves
        // pendingRequests untouched.
        pageIndex = 1;
        reload();
    }

    /**
     * 切换加载数据
     *
     * @param Position 对应fragment参数
     */
    public void switchTabUpData(int Position) {
        // While a request is pending, the whole switch is dropped: certificateType keeps its old
        // value and nothing is requested for the new tab.
        int beginningRequests = pendingRequests;
        if (beginningRequests != 0) {
            return;
        }
        pendingRequests = beginningRequests + 1;
        certificateType = Position;
        pageIndex = 1;
        reload();
    }
}
