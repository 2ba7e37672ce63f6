/*
 * Shows a paged list of the user's expert consultations, filtered by the answer status passed in
 * at construction. getLayoutView builds the views and the presenter. initData installs the adapter
 * with placeholder rows and loads page 1. initListeners wires pull-to-refresh, load-more and row
 * clicks. loadConsultList sends the status, pageNum and a page size of 15 through the presenter;
 * its callback replaces or appends rows, swaps the footers and shows an empty-state footer.
 * pageNum is shared state: refresh, events and tab switches reset it to 1, and load-more
 * increments it. The live button posts an encrypted request, and its response launches a WeChat
 * mini program.
 */
package com.pridavan.dyzx.fragment.student;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.pridavan.dyzx.adapter.student.expert.MyExpertConsultAdapter;
import com.pridavan.dyzx.base.BaseFragment;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.bean.PaySuccessBean;
import com.pridavan.dyzx.bean.student.wisdom.MyExpertsConsultBean;
import com.pridavan.dyzx.event.student.StudyFamousCommentEvent;
import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.interfaces.wisdomcity.IMyExpertConsultListView;
import com.pridavan.dyzx.presenter.MyExpertConsultPresenter;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.utils.ApiRequest;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.view.MClassicsFooter;
import com.pridavan.dyzx.view.student.expert.ExpertsConsultView;
import com.pridavan.dyzx.view.student.home.HomeFooterView;
import com.pridavan.dyzx.view.student.myevalua.BaseNoDataView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import www.yishanxiang.R;

public class ExpertConsultListFragment extends BaseFragment {
    private ExpertsConsultView expertsConsultView;
    private BaseNoDataView noDataView;
    /**
     * Sent as the "answerStatus" request parameter; the constructor overwrites the default of 1
     * with the tab index.
     */
    int answerStatus = 1;
    private MyExpertConsultAdapter adapter;
    private MyExpertConsultPresenter consultPresenter;
    /**
     * One-based page to request. The response callback reads it to decide between replacing and
     * appending, so it must not change while a request is in flight.
     */
    int pageNum = 1;

    public ExpertConsultListFragment(int mTabIndex) {
        answerStatus = mTabIndex;
    }

    @Override
    public View getLayoutView() {
        // The views and the presenter are created here, before initData uses them. noDataView
        // stays detached until a response is empty or fails, and is then added as an adapter
        // footer.
        expertsConsultView = new ExpertsConsultView(mInstance);
        consultPresenter = new MyExpertConsultPresenter(mInstance);
        noDataView = new BaseNoDataView(mInstance);
        noDataView.setBackgroundColor(ContextCompat.getColor(mInstance, R.color.white));
        return expertsConsultView;
    }

    @Override
    public void initData() {
        removeTopView();
        adapter = new MyExpertConsultAdapter();
        expertsConsultView.recyclerView.setAdapter(adapter);
        expertsConsultView.recyclerView.setLayoutManager(new LinearLayoutManager(
                mInstance, RecyclerView.VERTICAL, false));
        expertsConsultView.recyclerView.setLayoutManager(new LinearLayoutManager(mInstance));

        // placeholder rows shown until the first page arrives
        List<MyExpertsConsultBean.DataBean.RowsBean> dataBeanList = new ArrayList<>();
        // Six null rows fill the list until the first page arrives; the item click handler ignores
        // null rows, and the page-1 response clears them.
        dataBeanList.add(null);
        dataBeanList.add(null);
        dataBeanList.add(null);
        dataBeanList.add(null);
        dataBeanList.add(null);
        dataBeanList.add(null);
        adapter.setNewInstance(dataBeanList);

        loadConsultList();

    }

    @Override
    public void initListeners() {
        // Pull-to-refresh restarts from page 1; the response callback also calls finishRefresh, so
        // closing the header here only hides it early.
        expertsConsultView.refreshLayout.setOnRefreshListener(refreshLayout -> {
            pageNum = 1;
            loadConsultList();
            expertsConsultView.refreshLayout.finishRefresh();
        });
        expertsConsultView.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // While the base class's loading flag is set, the gesture is ignored without advancing
            // the page.
            if (isLoadding) {
                return;
            }
            // The page advances before the request, e.g. after page 1 the next call asks for
            // pageNum 2 with pageSize 15.
            pageNum++;
            loadConsultList();
            // SmartRefreshLayout closes the load-more footer after a 500 ms delay, whatever the
            // response.
            expertsConsultView.refreshLayout.finishLoadMore(500);
        });

        adapter.setOnItemClickListener((adapter, view, position) -> {
            // Drops taps that come too soon after a previous one.
            if (ActivityStack.isRapidClick()) {
                return;
            }
            MyExpertsConsultBean.DataBean.RowsBean rowsBean = (MyExpertsConsultBean.DataBean.RowsBean) adapter.getData().get(position);
            // Placeholder rows carry no data, so tapping them does nothing.
            if (rowsBean == null) {
                return;
            }
            Bundle bundle = new Bundle();
            // The detail screen receives the consultation id under the key "expertId".
            bundle.putString("expertId", rowsBean.getId());
            RouteNavigator.navigate(mInstance, "0", "/activity/expcondetailac", bundle, "0");

        });
        // The adapter only reports child clicks for view ids registered here, so a new clickable
        // child must be added to this list and to the switch below.
        adapter.addChildClickViewIds(R.id.live_linear, R.id.item_linear, R.id.item_btn1);
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (ActivityStack.isRapidClick()) {
                return;
            }
            MyExpertsConsultBean.DataBean.RowsBean rowsBean = (MyExpertsConsultBean.DataBean.RowsBean) adapter.getData().get(position);
            Bundle bundle = new Bundle();

            switch (view.getId()) {
                case R.id.live_linear: {
                    if (ActivityStack.isRapidClick()) {
                        return;
                    }
                    // Fetches live-room parameters for this consultation and, on success, opens
                    // the mini program.
                    requestConsultMiniProgram(rowsBean.getId());
                    break;
                }
                case R.id.item_linear:
                    // The web view route receives the page URL, carrying the questionnaire flag
                    // and the consultation id as query parameters, plus string flags for token,
                    // share button and back dialog.
                    bundle.putString("url", "https://share.example/sharepage/data.html?isQuestionnaire=" + rowsBean.getIsQuestionnaire() + "&expertConsultId=" + rowsBean.getId());
                    bundle.putString("isNeedToken", "1");
                    bundle.putString("isShowShareBtn", "0");
                    bundle.putString("isGoBackDialog", "0");
                    RouteNavigator.navigate(mInstance, "0", "/activity/evaluationwv", bundle, "1");


                    break;
                case R.id.item_btn1:
                    if (TextUtils.equals("3", rowsBean.getAnswerStatus())) {
                        bundle.putString("answerStatus", rowsBean.getAnswerStatus());
                        bundle.putString("myConsultId", rowsBean.getId());
                        bundle.putString("teacherName", rowsBean.getNickName());
                        bundle.putString("teacherHeadImg", rowsBean.getHeadPortrait());
                    } else {
                        bundle.putString("answerStatus", rowsBean.getAnswerStatus());
                        bundle.putString("myConsultId", rowsBean.getId());
                        bundle.putString("teacherName", rowsBean.getNickName());
                        bundle.putString("teacherHeadImg", rowsBean.getHeadPortrait());
                    }
                    // The evaluation screen receives the status, consultation id, teacher name and
                    // head image.
                    RouteNavigator.navigate(mInstance, "0", "/activity/evaluateac", bundle, "0");
                    break;
            }

        });
        // The empty-state button opens the page for starting a new consultation.
        noDataView.btnTv.setOnClickListener(v -> openExpertConsultPage(v));

    }

    private void loadConsultList() {
        LoadingUtils.showLoading(mInstance);
        HashMap<String, Object> map = new HashMap<>();
        // The same status, page and size are sent on every call; the size of 15 is also the
        // short-page threshold checked in the callback.
        map.put("answerStatus", answerStatus);
        map.put("pageNum", pageNum);
        map.put("pageSize", 15);
        // Recreates the presenter if a load runs before getLayoutView has set it.
        if (consultPresenter == null) {
            consultPresenter = new MyExpertConsultPresenter(mInstance);
        }
        consultPresenter.getMyExpertConsultList(map, new IMyExpertConsultListView() {
            @Override
            public void getMyExprtConsultList(MyExpertsConsultBean response) {
                // Stops every spinner and re-enables load-more first, because the empty and error
                // paths below may have disabled it on an earlier call.
                LoadingUtils.hideLoading();
                expertsConsultView.refreshLayout.finishRefresh();
                expertsConsultView.refreshLayout.finishLoadMore();
                expertsConsultView.refreshLayout.setEnableAutoLoadMore(true);
                expertsConsultView.refreshLayout.setEnableLoadMore(true);
                try {
                    // On page 1, the footer and no-more-data flag are reset and the list is
                    // cleared, placeholders included, before the response is inspected.
                    if (pageNum == 1) {
                        expertsConsultView.refreshLayout.setRefreshFooter(new MClassicsFooter(mInstance));
                        expertsConsultView.refreshLayout.setNoMoreData(false);
                        adapter.setNewInstance(new ArrayList<>());
                    }
                    // A code of 0 marks success.
                    if (response != null && response.getCode() == 0) {
                        if (response.getData() != null && response.getData().getRows() != null && response.getData().getRows().size() != 0) {
                            adapter.removeFooterView(noDataView);
                            // Page 1 replaces the list; later pages append to it.
                            if (pageNum == 1) {
                                adapter.setNewInstance(response.getData().getRows());
                            } else {
                                adapter.addData(response.getData().getRows());
                            }
                            // A page shorter than 15 is treated as the last. For example, 7 rows
                            // switch to the no-more-data footer, while exactly 15 rows leave
                            // load-more on, and the next empty page then takes the empty branch.
                            if (response.getData().getRows().size() < 15) {
                                expertsConsultView.refreshLayout.setNoMoreData(true);
                                expertsConsultView.refreshLayout.finishLoadMoreWithNoMoreData();
                                expertsConsultView.refreshLayout.setRefreshFooter(new HomeFooterView(mInstance, ""));
                            }
                        } else {
                            // An empty page disables load-more and shows the "no consultations"
                            // footer. On a later page that footer sits below the rows already
                            // loaded. Removing it before adding keeps only one copy.
                            expertsConsultView.refreshLayout.setEnableAutoLoadMore(false);
                            expertsConsultView.refreshLayout.setEnableLoadMore(false);
                            adapter.removeFooterView(noDataView);
                            noDataView.setLoadShow("暂无咨询", 12);
                            adapter.addFooterView(noDataView);
                        }
                    } else {
                        // With a non-zero code, page 1 shows the empty-state footer, while later
                        // pages only toast the server message.
                        if (pageNum == 1) {
                            expertsConsultView.refreshLayout.setEnableAutoLoadMore(false);
                            expertsConsultView.refreshLayout.setEnableLoadMore(false);
                            adapter.removeFooterView(noDataView);
                            noDataView.setLoadShow("暂无咨询", 12);
                            adapter.addFooterView(noDataView);
                        } else {
                            ToastHelper.showTipToast(response.getMsg());
                        }
                    }
                } catch (Exception e) {
                    // Any exception while applying the response falls back to the empty-state
                    // footer with load-more disabled.
                    expertsConsultView.refreshLayout.setEnableAutoLoadMore(false);
                    expertsConsultView.refreshLayout.setEnableLoadMore(false);
                    adapter.removeFooterView(noDataView);
                    noDataView.setLoadShow("暂无咨询", 12);
                    adapter.addFooterView(noDataView);
                }

            }

            @Override
            public void getMyExprtLisError(int code, String error) {
                // On a request error the toast shows the error text, load-more is disabled, and
                // the base class's setLoadShow receives a network message.
                LoadingUtils.hideLoading();
                ToastHelper.showTipToast(error);
                expertsConsultView.refreshLayout.finishRefresh();
                expertsConsultView.refreshLayout.finishLoadMore();
                expertsConsultView.refreshLayout.setEnableAutoLoadMore(false);
                expertsConsultView.refreshLayout.setEnableLoadMore(false);
                setLoadShow("接口请求失败，请检查网络", 0);

            }
        });
    }

    @Override
    public void onMessageEvent(Object event) {
        super.onMessageEvent(event);
        // Any StudyFamousCommentEvent reloads the list from page 1.
        if (event instanceof StudyFamousCommentEvent) {
            StudyFamousCommentEvent famousCommentEvent = (StudyFamousCommentEvent) event;
            pageNum = 1;
            loadConsultList();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void refresh() {
        // Reloads from page 1 behind the loading dialog.
        pageNum = 1;
        LoadingUtils.showLoading(mInstance);
        loadConsultList();
    }

    private void openExpertConsultPage(View v) {
        if (ActivityStack.isRapidClick()) {
            return;
        }
        RouteNavigator.navigateSimple(mInstance, "0", "/activity/ExpertConsultNew", "0");

    }

    public void switchTabUpData(int position) {
        // Reloads page 1 with the status fixed at construction.
        pageNum = 1;
        loadConsultList();
    }

    /**
     * 请求直播服务，调起微信小程序直播参数
     */
    public void requestConsultMiniProgram(String id) {
        LoadingUtils.showLoading(mInstance);
        HashMap<String, Object> map = new HashMap<>();
        map.put("expertConsultId", id);
        // Posts the consultation id, encrypted, to the live URL; the reply is parsed as
        // PaySuccessBean for its code, data and message.
        ApiRequest apiRequest = ApiRequest.newInstance(mInstance);
        apiRequest.setUrl(ApiUrls.getLiveUrl);
        apiRequest.postEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onSuccess(String response) {
                // The spinner is hidden before parsing, so it closes even when parsing throws; a
                // parse failure is caught and shows nothing.
                LoadingUtils.hideLoading();
                try {
                    PaySuccessBean paySuccessBean = new Gson().fromJson(response, PaySuccessBean.class);
                    if (paySuccessBean.getCode() == 0 && paySuccessBean.getData() != null) {
                        launchMiniProgram(paySuccessBean);
                    } else {
                        ToastHelper.showTipToast(paySuccessBean.getMsg());
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure(int code, String error) {
                // A transport failure only hides the spinner and shows no message.
                LoadingUtils.hideLoading();
            }
        });
    }

    /**
     * 调起微信小程序直播间
     */
    private void launchMiniProgram(PaySuccessBean successBean) {
        // Launching needs both the mini program's original id and a page path; if either is empty,
        // a toast reports missing parameters.
        if (successBean != null && successBean.getData() != null && !TextUtils.isEmpty(successBean.getData().getOriginalId()) && !TextUtils.isEmpty(successBean.getData().getUrl())) {
            IWXAPI api = WXAPIFactory.createWXAPI(mInstance, "YOUR_WX_APP_ID");
            // sendReq needs the WeChat client, so the user is told when it is not installed.
            if (!api.isWXAppInstalled()) {
                ToastHelper.showTipToast("您的设备未安装微信客户端");
                return;
            }
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            req.userName = successBean.getData().getOriginalId(); // 小程序原始id
            req.path = successBean.getData().getUrl();  // 拉起小程序页面的路径
            // In the WeChat SDK, type 0 selects the released build of the mini program.
            req.miniprogramType = 0;
            api.sendReq(req); //跳转至直播
        } else {
            ToastHelper.showTipToast("直播小程序页面参数缺失");
        }
    }
}
