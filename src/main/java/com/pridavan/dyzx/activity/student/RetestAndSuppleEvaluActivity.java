/*
 * Lists the retest and supplementary evaluations for one task and student, and opens each entry.
 * mIntent (called from initView) reads the launch extras into fields and picks the header title.
 * initData creates the adapter and calls getData, which sends those ids through the presenter; its
 * callback fills the list or shows an empty or error state. getData depends on the fields that
 * mIntent fills, so the extras must be read before the first request. Tapping an entry opens
 * either the finished record or a web test page, and event-bus messages reload the list or show a
 * timed gif overlay.
 */
package com.pridavan.dyzx.activity.student;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.pridavan.dyzx.adapter.student.study.RetestAndSuppleEvaluaAdapter;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.bean.student.study.RetestAndSuppleEvaluaBean;
import com.pridavan.dyzx.event.student.RetestAndSuppleEvaluEvent;
import com.pridavan.dyzx.event.student.RetestAnimEvent;
import com.pridavan.dyzx.interfaces.coursecheckstand.IRetestAndSuppleEvaluaView;
import com.pridavan.dyzx.presenter.RetestAndSuppleEvaluaPresenter;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.AndroidUtilities;
import com.pridavan.dyzx.utils.DeviceParams;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.view.MClassicsFooter;
import com.pridavan.dyzx.view.student.cart.DividerItemDecoration;
import com.pridavan.dyzx.view.student.home.HomeFooterView;
import com.pridavan.dyzx.view.student.xuexclcus.RetestAndSuppleEvaluaView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

import org.slf4j.LoggerFactory;

import www.yishanxiang.R;

/**
 * @fileN : RetestAndSuppleEvaluActivity
 * @description : 复测补测列表
 */
@Route(path = "/activity/retestsuppleevaluac")
public class RetestAndSuppleEvaluActivity extends BaseActivity {

    /**
     * Each field is copied from the launch extras by mIntent. Any missing extra stays null and is
     * put into the request map as null.
     */
    private String titleName, taskId, taskType, childStudentId, familyIdentityNum;
    private RetestAndSuppleEvaluaView evaluaView;
    private RetestAndSuppleEvaluaAdapter evaluaAdapter;
    private RetestAndSuppleEvaluaPresenter evaluaPresenter;
    /**
     * The callbacks check this value to decide whether to replace the list (page 1) or append to
     * it (later pages). Pull-to-refresh resets it to 1.
     */
    private int pageNum = 1;

    static {
        LoggerFactory.getLogger(RetestAndSuppleEvaluActivity.class);
    }

    @Override
    public View getLayoutView() {
        evaluaView = new RetestAndSuppleEvaluaView(mInstance);
        return evaluaView;
    }

    @Override
    public void refresh() {

    }

    @Override
    public void initData() {
        initAdapter();
        getData();
    }

    @Override
    public void initView() {
        removeTopView();
        mIntent();
        String pageTitle = "测评列表";
        // The title follows a fixed priority. A non-empty titleName wins. Otherwise taskType "35"
        // selects the retest title, and any other type, or a missing one, keeps the default list
        // title. Example: titleName null and taskType "35" gives the retest title.
        if (!TextUtils.isEmpty(titleName)) {
            pageTitle = titleName;
        } else {
            if (!TextUtils.isEmpty(taskType)) {
                if (taskType.equals("35")) {
                    pageTitle = "复测列表";
                }
            }

        }
        evaluaView.titleText.setText(pageTitle);
    }

    @Override
    public void initListeners() {
        // Load-more is switched off, so the list is filled only by the first request,
        // pull-to-refresh and the reload event. If the load-more listener fires anyway, it just
        // closes the footer.
        evaluaView.refreshLayout.setEnableAutoLoadMore(false);
        evaluaView.refreshLayout.setEnableLoadMore(false);
        evaluaView.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNum = 1;
                getData();
            }
        });
        evaluaView.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                evaluaView.refreshLayout.finishLoadMore();

            }
        });
        evaluaView.backImage.setOnClickListener(v -> {
            if (ActivityStack.isRapidClick()) {
                return;
            }
            finish();
        });


        // The listener reads the row from the adapter's current data by position. evaluaAdapter
        // must already exist here, since it is created by initAdapter.
        evaluaAdapter.setOnItemClickListener((adapter, view, position) -> {
            onItemClick(evaluaAdapter.getData().get(position));
        });

    }

    private void getData() {
        // The loading dialog is shown before every request and dismissed first thing in both the
        // success and the error callback.
        LoadingUtils.showLoading(mInstance);
        // The presenter is created lazily on the first request and then reused for refreshes and
        // event-driven reloads.
        if (evaluaPresenter == null) {
            evaluaPresenter = new RetestAndSuppleEvaluaPresenter(mInstance);
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("taskId", taskId);
        map.put("evaluateStudentId", childStudentId);
        map.put("familyIdentityNum", familyIdentityNum);

        evaluaPresenter.getData(map, new IRetestAndSuppleEvaluaView() {
            @Override
            public void rspListData(RetestAndSuppleEvaluaBean result) {
                LoadingUtils.dismissLoading();
                evaluaView.refreshLayout.finishRefresh();
                evaluaView.refreshLayout.finishLoadMore();
                // The list layout is shown before the result is inspected; the branches below may
                // switch back to the no-data layout.
                showListLay(evaluaView.recyclerView, evaluaView.baseNoDataView);
                try {
                    // On page 1 the adapter is emptied, and the no-more-data flag and classic
                    // footer are reset. A refresh therefore never keeps rows or an end-of-list
                    // footer from an earlier load.
                    if (pageNum == 1) {
                        evaluaAdapter.setNewInstance(new ArrayList<>());
                        evaluaView.refreshLayout.setNoMoreData(false);
                        evaluaView.refreshLayout.setRefreshFooter(new MClassicsFooter(mInstance));
                    }
                    // A code of 0 means success and goes to showListData. Any other code shows the
                    // empty layout on page 1, but only a toast on later pages, so rows already
                    // shown stay visible.
                    if (result.getCode() == 0) {
                        showListData(result);
                    } else {
                        if (pageNum == 1) {
                            //暂无相关内容哦~
                            showNoDataLay(evaluaView.recyclerView, evaluaView.baseNoDataView, "暂无相关内容哦~", 1);
                        } else {
                            ToastHelper.showTipToast(result.getMsg());
                        }
                    }
                } catch (Exception e) {

                }

            }

            @Override
            public void rspListDataError(int code, String msg) {
                LoadingUtils.dismissLoading();
                if (pageNum == 1) {
                    // Code -1 is handled as a network failure and shows the cannot-connect string
                    // instead of the server's message. On later pages only a toast is shown.
                    if (code == -1) {
                        setLoadShow(getString(R.string.the_network_cannot_be_connected), 0);
                    } else {
                        setLoadShow(msg, 0);
                    }
                } else {
                    ToastHelper.showTipToast(msg);
                }
                // Both indicators are closed on failure as well as on success, so the refresh
                // header never stays spinning after an error.
                evaluaView.refreshLayout.finishRefresh();
                evaluaView.refreshLayout.finishLoadMore();
            }
        });
    }

    private void initAdapter() {
        evaluaAdapter = new RetestAndSuppleEvaluaAdapter();
        evaluaView.recyclerView.setLayoutManager(new LinearLayoutManager(mInstance, LinearLayoutManager.VERTICAL, false));
        evaluaView.recyclerView.setAdapter(evaluaAdapter);
        // 添加分割线
        evaluaView.recyclerView.addItemDecoration(new DividerItemDecoration(mInstance, 0, R.drawable.inset_list_divider_eeeeee));
    }

    private void showListData(RetestAndSuppleEvaluaBean result) {
        // A null or empty data list counts as no content. Page 1 shows the empty layout; later
        // pages mark the end of data and swap in a HomeFooterView with an empty label.
        if (result.getData() != null && !result.getData().isEmpty()) {
            setLoadGone();
            if (pageNum == 1) {
                evaluaAdapter.setNewInstance(result.getData());
            } else {
                evaluaAdapter.addData(result.getData());
            }
        } else {
            if (pageNum == 1) {
                //暂无相关内容哦~
                showNoDataLay(evaluaView.recyclerView, evaluaView.baseNoDataView, "暂无相关内容哦~", 1);
            } else {
                evaluaView.refreshLayout.setNoMoreData(true);
                evaluaView.refreshLayout.finishLoadMoreWithNoMoreData();
                evaluaView.refreshLayout.setRefreshFooter(new HomeFooterView(mInstance, ""));
            }
        }
    }

    private void mIntent() {
        Intent intent = getIntent();
        // If there is no intent or no extras, every field stays null. That gives the default title
        // and a request with null ids.
        if (intent == null) {
            return;
        }
        Bundle bundle = intent.getExtras();
        if (bundle == null) {
            return;
        }
        titleName = bundle.getString("titleName");
        taskId = bundle.getString("taskId");
        taskType = bundle.getString("taskType");
        childStudentId = bundle.getString("childStudentId");
        familyIdentityNum = bundle.getString("famIdentityNum");
    }

    private void onItemClick(RetestAndSuppleEvaluaBean.DataBean dataBean) {
        if (dataBean == null) {
            return;
        }
        // An isTest value of "1" marks an entry that has already been taken, and it opens the
        // saved record. Any other value, including null (TextUtils.equals accepts null), launches
        // the retest web page with the current student id.
        if (TextUtils.equals("1", dataBean.getIsTest())) {
            //已经测过了
            openEvaluationDetail(dataBean.getListRecordId(), dataBean.getEvaluationListId(), dataBean.getEvaluationName());
        } else {
            //复测量表 H5
            openRetestWebView(dataBean, childStudentId);
        }
    }

    /**
     * 打开 测评量表 (已经测过了)
     */
    private void openEvaluationDetail(String evaluaId, String evalId, String evalName) {
        // One specific record id is sent to a separate detail route; every other record id uses
        // the standard detail screen. The record id, list id and name are passed on in the bundle.
        String uiPath = "/activity/myevalmapdetailnew";
        if (evaluaId.equals("733211ed80804dcebd7ec8da4311dee1")) {
            uiPath = "/activity/myevalmapdetailnewattack";
        }
        Bundle bundle = new Bundle();
        bundle.putString("isEdit", "1"); //编辑状态
        bundle.putString("evaluaId", evaluaId); //记录id
        bundle.putString("evalId", evalId); //评估id
        bundle.putString("evalName", evalName); //评估名称
        RouteNavigator.navigate(mInstance, "0",   uiPath, bundle, "0");
    }

    /**
     * 复测量表 H5
     */
    private void openRetestWebView(RetestAndSuppleEvaluaBean.DataBean dataBean, String studentId) {
        Bundle bundle = new Bundle();
        // The URL is built by concatenation, starting with a timestamp in whole seconds
        // (milliseconds divided by 1000). Each getter's value is appended as returned, so a null
        // becomes the text "null".
        String appUrl = "https://app.example/ai/index?timestamp=" + Long.toString(System.currentTimeMillis() / 1000);
        appUrl = appUrl + "&type=retest";
        appUrl = appUrl + "&useStudentId=" + studentId;
        appUrl = appUrl + "&evaluationCount=" + dataBean.getEvaluationCount();
        appUrl = appUrl + "&evaluatePackageId=" + dataBean.getEvaluatePackageId();
        appUrl = appUrl + "&evaluationListId=" + dataBean.getEvaluationListId();
        // appHeader carries the device request parameters built for userInfo's user id.
        appUrl = appUrl + "&appHeader=" + DeviceParams.buildRequestParams(mInstance, userInfo.getUserId());
        bundle.putString("url", appUrl);
        bundle.putString("isNeedToken", "1"); // true 携带 h5 token
        bundle.putString("isShowShareBtn", "0"); //是否展示分享按钮 0 不展示 1 展示
        bundle.putString("isGoBackDialog", "0"); //返回弹窗 0 不需要 1 需要
        bundle.putString("sourceAc", "1");
        RouteNavigator.navigate(mInstance, "0",   "/activity/evaluationwv", bundle, "1");
        // Audio is stopped right after the web page is launched.
        stopAudio(true);
    }


    @Override
    public void onMessageEvent(Object messageEvent) {
        super.onMessageEvent(messageEvent);
        // The two event checks are independent. A RetestAndSuppleEvaluEvent reruns getData with
        // the current pageNum, and a RetestAnimEvent shows the gif overlay.
        if (messageEvent instanceof RetestAndSuppleEvaluEvent) {
            getData();
        }
        if (messageEvent instanceof RetestAnimEvent) {
            showAnimGif();
        }
    }

    /**
     * 动画
     */
    private void showAnimGif() {
        // Returns early if the view is not built yet, so an event that arrives before
        // getLayoutView cannot touch the overlay.
        if (evaluaView == null) {
            return;
        }
        try {
            // One of the gif URLs is chosen by a random index and loaded to loop 3 times into the
            // overlay image. Any exception from loading is caught and printed, so the overlay is
            // then not shown.
            Random random = new Random();
            int index = random.nextInt(2);
            String gifUrl = "https://app.example/ai-test/static/image/gif/g0.gif";
            switch (index) {
                case 0:
                    gifUrl = "https://app.example/ai-test/static/image/gif/g0.gif";
                    break;
                case 1:
                    gifUrl = "https://app.example/ai-test/static/image/gif/g1.gif";
                    break;
                case 2:
                    gifUrl = "https://app.example/ai-test/static/image/gif/g2.gif";
                    break;
            }
            GlideImageUtils.getInstance().loadGifWithLoopCount(mInstance, gifUrl, evaluaView.animIv, 3);
            setAnimVisible(true);
            // The overlay is hidden 1000 * 6 = 6000 ms after it is shown. setAnimVisible re-checks
            // evaluaView, so a late callback returns early if the view is null.
            AndroidUtilities.postDelayed(() -> {
                setAnimVisible(false); //6 秒后隐藏
            }, 1000 * 6);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Switches the whole overlay layout between VISIBLE and GONE; when GONE, it takes up no layout
     * space.
     */
    private void setAnimVisible(boolean isVisible) {
        if (evaluaView == null) {
            return;
        }
        if (isVisible) {
            evaluaView.animViewLay.setVisibility(View.VISIBLE);
        } else {
            evaluaView.animViewLay.setVisibility(View.GONE);
        }
    }
}
