/*
 * Shows a paged, pull-to-refresh list of the user's evaluation-code entries and opens a detail
 * page when an entry is tapped. On the first load, getData parses a built-in sample response into
 * listBean and rows and binds them to the adapter in loading mode, so placeholder rows appear
 * while requestData fetches the real first page. A response for page 1 replaces rows, and a
 * response for a later page is appended into the same list. updateList then hands rows to the
 * adapter and switches load more on or off. The refresh listener, the load-more listener and the
 * response callbacks all share pageNum, and the callbacks roll it back when a later page fails.
 */
package com.pridavan.dyzx.activity.student;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.pridavan.dyzx.adapter.student.myevalua.MyEvaluaCodeManageAdapter;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.bean.student.EvaluaCodeManageListBean;
import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.interfaces.IEvaluaCodeManageClickListener;
import com.pridavan.dyzx.utils.ApiRequest;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.NumberUtils;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.view.MClassicsFooter;
import com.pridavan.dyzx.view.student.myevalua.MyEvaluationView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import www.yishanxiang.R;

@Route(path = "/activity/evacodemana")
public class EvaluationCodeManageActivity extends BaseActivity implements IEvaluaCodeManageClickListener {
    /**
     * Created in getLayoutView; setAdapter, updateList and the listeners use its recyclerView,
     * refreshLayout and baseNoDataView, and setAdapter dereferences it without a null check.
     */
    private MyEvaluationView evaluationView;
    private MyEvaluaCodeManageAdapter adapter;
    /**
     * 1-based page last requested: refresh resets it to 1, load more increments it before the
     * request, and failure callbacks decrement it again when it still equals the failed page.
     */
    private int pageNum = 1;
    /**
     * Last parsed response. It holds the placeholder sample at first, then page 1, and after each
     * later page it holds that page's data object carrying all the accumulated rows. It is null
     * only before getData runs, which is how getData knows to install the placeholder.
     */
    private EvaluaCodeManageListBean listBean;
    /**
     * Rows handed to the adapter; after page 1 this is the very list inside that response, and
     * appendData adds later pages to it in place.
     */
    private List<EvaluaCodeManageListBean.DataBean.RowsBean> rows = new ArrayList<>();

    @Override
    public void initData() {
        getData();
    }

    /**
     * Turns off both automatic and manual load more; used while placeholder rows are shown and
     * when the rows list is empty.
     */
    private void disableAutoLoadMore() {
        if (evaluationView != null) {
            if (evaluationView.refreshLayout != null) {
                evaluationView.refreshLayout.setEnableAutoLoadMore(false);
                evaluationView.refreshLayout.setEnableLoadMore(false);
            }
        }
    }
    /**
     * Posts the page number and a fixed pageSize of 15 to the evaluation-code endpoint with the
     * loading dialog shown. The callbacks capture page, so they can tell a first page from an
     * appended one and compare it with the current pageNum.
     */
    private void requestData(int page) {
        LoadingUtils.show(mInstance);
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageNum", page);
        map.put("pageSize", 15);
        ApiRequest apiRequest = ApiRequest.newInstance(mInstance);
        apiRequest.setUrl(ApiUrls.getMyEvaluateCodeUrl);
        apiRequest.postEncrypted(map, new HttpStringCallBack() {

            @Override
            public void onFailure(int status, String error_msg) {
                //错误
                LoadingUtils.dismiss();
                // Undo the increment from onLoadMore only if no refresh or further load has
                // changed pageNum since, e.g. page 3 fails while pageNum is 3, so pageNum becomes
                // 2 and the next load more asks for page 3 again; page 1 is never decremented.
                if (page > 1 && pageNum == page) {
                    pageNum--;
                }
                ToastHelper.showTipToast(error_msg);
            }

            @Override
            public void onSuccess(String json) {
                LoadingUtils.dismiss();
                // Parsing and view updates run in a Runnable posted to a Handler on the calling
                // thread's Looper; any exception is caught and only printed, leaving the list as
                // it was.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            EvaluaCodeManageListBean bean = new Gson().fromJson(json, EvaluaCodeManageListBean.class);
                            if (bean != null) {
                                if (bean.getCode() == 0) {
                                    if (bean.getData() != null) {
                                        // Real data has arrived, so the adapter leaves loading
                                        // mode; updateList receives this false flag.
                                        bean.setPlacehData(false);
                                        //加载更多的时候要把之前的数据复制过来 还要把之前的列表赋值给新返回的列表
                                        if (page > 1) {
                                            appendData(bean);
                                        } else {
                                            // Page 1 replaces both the stored response and the row
                                            // list, discarding placeholder or earlier rows.
                                            listBean = bean;
                                            rows = bean.getData().getRows();
                                        }
                                        updateList(bean.isPlacehData(), rows);
                                    } else {
                                        // A success code with no data changes the screen only for
                                        // page 1; on later pages nothing is shown and pageNum
                                        // keeps its increment.
                                        if (page == 1) {
                                            showNoDataLay(evaluationView.recyclerView, evaluationView.baseNoDataView, bean.getMsg(), 1);
                                        }
                                    }
                                } else {
                                    if (page == 1) {
                                        showNoDataLay(evaluationView.recyclerView, evaluationView.baseNoDataView, bean.getMsg(), 1);
                                    } else {
                                        // Same rollback rule as onFailure, so the failed page can
                                        // be requested again; the server message appears as a
                                        // toast and the rows already shown stay.
                                        if (pageNum == page) {
                                            pageNum--;
                                        }
                                        ToastHelper.showTipToast(bean.getMsg());
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }

    /**
     * When rows has entries, load more is turned on, the list layout is shown and the adapter's
     * list is replaced with the full rows. When rows is null or empty, load more is turned off,
     * and the empty layout appears only while pageNum is 1.
     */
    private void updateList(boolean isPlaceholderData, List<EvaluaCodeManageListBean.DataBean.RowsBean> rows) {
        if (rows != null && rows.size() > 0) {
            enableAutoLoadMore();
        } else {
            disableAutoLoadMore();
        }

        // Also needs the adapter, which exists only after getData has run setAdapter.
        if (adapter != null && rows != null && rows.size() > 0) {
            showListLay(evaluationView.recyclerView, evaluationView.baseNoDataView);
            adapter.setLoading(isPlaceholderData);
            adapter.setList(rows);
        } else {
            if (pageNum == 1) {
                showNoDataLay(evaluationView.recyclerView, evaluationView.baseNoDataView, null, 1);
            }
        }
    }

    private void enableAutoLoadMore() {
        if (evaluationView != null) {
            if (evaluationView.refreshLayout != null) {
                evaluationView.refreshLayout.setEnableAutoLoadMore(true);
                evaluationView.refreshLayout.setEnableLoadMore(true);
            }
        }
    }
    /**
     * On the first call listBean is null, so the built-in sample is parsed and shown as
     * placeholder rows with load more disabled until real data arrives. Later calls go straight to
     * requesting the current pageNum.
     */
    private void getData() {
        if (listBean == null) {
            //默认数据
            String json = "{'code':0,'msg':'获取测评码管理列表成功','data':{'total':1,'rows':[{'evaluateSystemId':'4203857e8fbe41dd84750d3a4cc1f4ad','evaluateSystemName':'学生心理健康量表 (MSSMHS)','shareStudentId':'69ca30915bcb4dc28f626b6bfbe34985','evaluateCodeNumber':10,'evaluateCodeUseNumber':3,'evaluateCodeUnUseNumber':7,'listCoverImg':'https://file-cdn.edu.example/group1/M00/00/0B/rBQAAmGvQhGAWnEhAABZkqhaSWQ225.jpg','evaluateCodeAllStr':'EYQQODAT,JPLAGNED,C3SQ8W3Z,72N1Z6U0,B7I0LNAE,1B6HAG9U,3H80P9ES,NXWQY7RL,P9IE7006,C1YO91RJ','evaluateCodeUseStr':'EYQQODAT,JPLAGNED,C3SQ8W3Z','evaluateCodeUnUseStr':'72N1Z6U0,B7I0LNAE,1B6HAG9U,3H80P9ES,NXWQY7RL,P9IE7006,C1YO91RJ'},{'evaluateSystemId':'4203857e8fbe41dd84750d3a4cc1f4ad','evaluateSystemName':'学生心理健康量表 (MSSMHS)','shareStudentId':'69ca30915bcb4dc28f626b6bfbe34985','evaluateCodeNumber':10,'evaluateCodeUseNumber':3,'evaluateCodeUnUseNumber':7,'listCoverImg':'https://file-cdn.edu.example/group1/M00/00/0B/rBQAAmGvQhGAWnEhAABZkqhaSWQ225.jpg','evaluateCodeAllStr':'EYQQODAT,JPLAGNED,C3SQ8W3Z,72N1Z6U0,B7I0LNAE,1B6HAG9U,3H80P9ES,NXWQY7RL,P9IE7006,C1YO91RJ','evaluateCodeUseStr':'EYQQODAT,JPLAGNED,C3SQ8W3Z','evaluateCodeUnUseStr':'72N1Z6U0,B7I0LNAE,1B6HAG9U,3H80P9ES,NXWQY7RL,P9IE7006,C1YO91RJ'},{'evaluateSystemId':'4203857e8fbe41dd84750d3a4cc1f4ad','evaluateSystemName':'学生心理健康量表 (MSSMHS)','shareStudentId':'69ca30915bcb4dc28f626b6bfbe34985','evaluateCodeNumber':10,'evaluateCodeUseNumber':3,'evaluateCodeUnUseNumber':7,'listCoverImg':'https://file-cdn.edu.example/group1/M00/00/0B/rBQAAmGvQhGAWnEhAABZkqhaSWQ225.jpg','evaluateCodeAllStr':'EYQQODAT,JPLAGNED,C3SQ8W3Z,72N1Z6U0,B7I0LNAE,1B6HAG9U,3H80P9ES,NXWQY7RL,P9IE7006,C1YO91RJ','evaluateCodeUseStr':'EYQQODAT,JPLAGNED,C3SQ8W3Z','evaluateCodeUnUseStr':'72N1Z6U0,B7I0LNAE,1B6HAG9U,3H80P9ES,NXWQY7RL,P9IE7006,C1YO91RJ'},{'evaluateSystemId':'4203857e8fbe41dd84750d3a4cc1f4ad','evaluateSystemName':'学生心理健康量表 (MSSMHS)','shareStudentId':'69ca30915bcb4dc28f626b6bfbe34985','evaluateCodeNumber':10,'evaluateCodeUseNumber':3,'evaluateCodeUnUseNumber':7,'listCoverImg':'https://file-cdn.edu.example/group1/M00/00/0B/rBQAAmGvQhGAWnEhAABZkqhaSWQ225.jpg','evaluateCodeAllStr':'EYQQODAT,JPLAGNED,C3SQ8W3Z,72N1Z6U0,B7I0LNAE,1B6HAG9U,3H80P9ES,NXWQY7RL,P9IE7006,C1YO91RJ','evaluateCodeUseStr':'EYQQODAT,JPLAGNED,C3SQ8W3Z','evaluateCodeUnUseStr':'72N1Z6U0,B7I0LNAE,1B6HAG9U,3H80P9ES,NXWQY7RL,P9IE7006,C1YO91RJ'}]}}";
            EvaluaCodeManageListBean bean = new Gson().fromJson(json, EvaluaCodeManageListBean.class);
            // Marks the sample as placeholder so setAdapter starts the adapter in loading mode.
            bean.setPlacehData(true);
            listBean = bean;
            rows = bean.getData().getRows();
            disableAutoLoadMore();
            setAdapter();
        }
        requestData(pageNum);

    }

    /**
     * Creates the adapter with this activity as its click listener, takes the loading flag from
     * listBean, attaches the adapter and adds the current rows; listBean and evaluationView must
     * already be set.
     */
    private void setAdapter() {
        adapter = new MyEvaluaCodeManageAdapter(this);
        adapter.setLoading(listBean.isPlacehData());
        evaluationView.recyclerView.setAdapter(adapter);
        adapter.addData(rows);
    }
    /**
     * Adds each row of a later page to the shared rows list, then stores that combined list in the
     * new page's data object and makes it listBean's data. listBean thus keeps the newest total
     * alongside all the rows. Nothing happens when the response, its data or rows is null.
     */
    private void appendData(EvaluaCodeManageListBean bean) {
        if (bean != null && bean.getData() != null && rows != null) {
            EvaluaCodeManageListBean.DataBean data = bean.getData();
            //将新的数据赋值个整个数据列表中去
            for (EvaluaCodeManageListBean.DataBean.RowsBean rowsBean : bean.getData().getRows()) {
                rows.add(rowsBean);
            }
            data.setRows(rows);
            listBean.setData(data);
        }
    }
    @Override
    public void initView() {
        setPageTitle(R.string.evaluatiocode_manage_code_btn);
        setTopVis(1, 8);
        baseView.topView.rightText.setVisibility(View.GONE);
    }

    @Override
    public void initListeners() {
        // Pull to refresh restarts from page 1, whose response replaces rows; the refresh
        // indicator closes right away rather than when the response arrives.
        evaluationView.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNum = 1;
                requestData(pageNum);
                evaluationView.refreshLayout.finishRefresh();
            }
        });
        evaluationView.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The result of NumberUtils.divide(pageNum, 15.0), truncated to int, is compared
                // with the total from the last response. Once it reaches that total no request is
                // made, and if the footer is an MClassicsFooter it shows the end text and load
                // more finishes after 600 ms.
                int page = (int) NumberUtils.divide(pageNum, 15.0);
                if (listBean != null && listBean.getData() != null) {
                    if (page >= listBean.getData().getTotal()) {
                        if (evaluationView.refreshLayout.getRefreshFooter() instanceof MClassicsFooter) {
                            ((MClassicsFooter) evaluationView.refreshLayout.getRefreshFooter()).setMmTitleText(getResources().getString(R.string.load_more_pr_text));
                            evaluationView.refreshLayout.finishLoadMore(600);
                        }
                        return;
                    }
                }
                pageNum++;
                requestData(pageNum);
                // Load more is finished after 500 ms without waiting for the response, and a later
                // failure undoes the pageNum increment so the page is requested again.
                evaluationView.refreshLayout.finishLoadMore(500);
            }
        });
        // Tapping the top bar's right text opens the /activity/myevarecor route.
        baseView.topView.rightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RouteNavigator.navigateSimple(mInstance, "0", "/activity/myevarecor", "0");
            }
        });
    }

    @Override
    public View getLayoutView() {
        // Builds the content view and keeps it in evaluationView for the other methods.
        evaluationView = new MyEvaluationView(mInstance);
        return evaluationView;
    }

    @Override
    public void refresh() {

    }


    /**
     * The adapter calls this for clicks inside a row: the three listed ids open the
     * /activity/evaluacodemaninfo route with the row's evaluateSystemId, and any other id is
     * ignored.
     */
    @Override
    public void btnOnClickListener(View view, EvaluaCodeManageListBean.DataBean.RowsBean dataBean) {
        switch (view.getId()) {
            case R.id.evalua_code_manage_share_btn_tv:
            case R.id.evalua_code_manage_parent_llay:
            case R.id.evalua_code_manage_into_btn_tv: {
                //列表项、分享按钮和进入按钮都进入详情页面
                Bundle bundle = new Bundle();
                bundle.putString("evaluateSystemId", dataBean.getEvaluateSystemId());

                RouteNavigator.navigate(mInstance, "0", "/activity/evaluacodemaninfo", bundle, "0");
            }
            break;
        }
    }
}
