/*
 * Shows a paged list of evaluation systems fetched through EvaluationPresenter, and sends a tapped
 * row to a web page, a family evaluation screen or a code-based entry flow. getLayoutView builds
 * the view and presenter. initData then calls getData, which shows parsed placeholder rows and
 * requests page 1. The presenter answers through reqUrlGetData or rspDataError, which update
 * pageIndex, rowsList and the adapter. pageIndex and loadingMore are shared between the refresh
 * and load-more listeners and those callbacks. Code entry runs from the input dialog through
 * enterEvaluation and reqUrlEnterEvalua to enterByCodeActive, which relies on curDataBean having
 * been set by btnOnClickListener.
 */
package com.pridavan.dyzx.activity.student;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.pridavan.dyzx.adapter.student.myevalua.MyEvaluaSystemAdapter;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.bean.UserInfoBean;
import com.pridavan.dyzx.bean.student.EvaluaCodeInfoBean;
import com.pridavan.dyzx.bean.student.EvaluaSystemListBean;
import com.pridavan.dyzx.event.student.EvaluaFamilyInfoEvent;
import com.pridavan.dyzx.interfaces.DialogAddTextChangedListener;
import com.pridavan.dyzx.interfaces.DialogClickListener;
import com.pridavan.dyzx.interfaces.EvaluationView;
import com.pridavan.dyzx.interfaces.IEvaluaSystemClickListener;
import com.pridavan.dyzx.presenter.EvaluationPresenter;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.CommonUtils;
import com.pridavan.dyzx.utils.DialogUtils;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.NumberUtils;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.view.MClassicsFooter;
import com.pridavan.dyzx.view.student.myevalua.MyEvaluationNewView;

import java.util.ArrayList;
import java.util.List;

import www.yishanxiang.R;

@Route(path = "/activity/evalsys")
public class EvaluationSystemActivity extends BaseActivity implements IEvaluaSystemClickListener, EvaluationView {

    private MyEvaluationNewView evaluationView;
    private MyEvaluaSystemAdapter evaluaSystemAdapter;
    /**
     * Latest list response. Its total decides when load-more stops, and its placeholder flag tells
     * the adapter whether to draw rows in the loading style.
     */
    private EvaluaSystemListBean evaluaSystemListBean;
    /**
     * Rows currently shown. They start as the placeholder rows, are replaced when page 1 arrives
     * and are appended to for later pages.
     */
    private List<EvaluaSystemListBean.DataBean.RowsBean> rowsList = new ArrayList<>();
    private EvaluationPresenter evaluationPresenter;
    //当前选择的item数据对象
    private EvaluaSystemListBean.DataBean.RowsBean curDataBean = null;
    //输入的测评码
    private String peInputCode = null;
    //默认第一页
    private int pageIndex = 1;
    //是否正在加载更多
    private boolean loadingMore = false;

    @Override
    public View getLayoutView() {
        evaluationView = new MyEvaluationNewView(mInstance);
        // The presenter is created only once, and setView routes its results back to this
        // activity's EvaluationView callbacks.
        if (evaluationPresenter == null) {
            evaluationPresenter = new EvaluationPresenter(mInstance);
            evaluationPresenter.setView(this);
        }
        return evaluationView;
    }

    /**
     * stage is "0" from the bottom button, which passes an empty code, and "1" from
     * enterByCodeActive. The system id falls back to an empty string when no row was tapped or the
     * row has no id.
     */
    private void openFamilyInfo(String stage, String codeId) {
        String evaluateSystemId = "";
        if (curDataBean != null) {
            if (!TextUtils.isEmpty(curDataBean.getEvaluateSystemId())) {
                evaluateSystemId = curDataBean.getEvaluateSystemId();
            }
        }

        Bundle bundle = new Bundle();
        bundle.putString("codeActiveId", codeId);
        bundle.putString("evaluateSystemId", evaluateSystemId);
        bundle.putString("acIntoTag", stage);
        RouteNavigator.navigate(mInstance, "0", "/activity/evaluafamiinfo", bundle, "0");
    }

    @Override
    public void initData() {
        getData();
    }

    @Override
    public void initListeners() {
        evaluationView.evaluaReportLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ActivityStack.isRapidClick()) {
                    return;
                }
                //我的测评报告
                RouteNavigator.navigateSimple(mInstance, "0", "/activity/myevareportnew", "0");
            }
        });

        evaluationView.evaluaCodeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ActivityStack.isRapidClick()) {
                    return;
                }
                //我的测评码
                RouteNavigator.navigateSimple(mInstance, "0", "/activity/evacodemana", "0");
            }
        });

        evaluationView.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to page 1 makes reqUrlGetData replace the rows instead of appending.
                // The refresh indicator closes at once while the loading dialog covers the
                // request.
                pageIndex = 1;
                loadPage(pageIndex);
                evaluationView.refreshLayout.finishRefresh();
            }
        });

        evaluationView.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Pages hold 15 rows, so this is the number already requested. For example,
                // pageIndex 2 gives 30: with a total of 28 nothing more is fetched and the footer
                // shows its no-more text, while with a total of 40 page 3 is requested.
                int totalCount = (int) NumberUtils.multiply(pageIndex, 15.0);
                if (evaluaSystemListBean != null
                        && evaluaSystemListBean.getData() != null
                        && totalCount >= evaluaSystemListBean.getData().getTotal()) {
                    // The footer text changes only for an MClassicsFooter, but the early return
                    // happens either way.
                    if (evaluationView.refreshLayout.getRefreshFooter() instanceof MClassicsFooter) {
                        ((MClassicsFooter) evaluationView.refreshLayout.getRefreshFooter()).setMmTitleText(getResources().getString(R.string.load_more_pr_text));
                        evaluationView.refreshLayout.finishLoadMore(600);
                    }
                    return;
                }
                pageIndex++;
                // Marks the request as a load-more so that rspDataError can step pageIndex back.
                // For example, if page 3 fails, pageIndex returns to 2 and the next pull asks for
                // page 3 again.
                loadingMore = true;
                loadPage(pageIndex);
                evaluationView.refreshLayout.finishLoadMore(500);
            }
        });

        baseView.topView.rightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ActivityStack.isRapidClick()) {
                    return;
                }
                //测评记录
                RouteNavigator.navigateSimple(mInstance, "0", "/activity/myevarecor", "0");
            }
        });

        evaluationView.completeRlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ActivityStack.isRapidClick()) {
                    return;
                }
                // A failed login check stops here before the family info page opens.
                if (!CommonUtils.checkLogin(mInstance)) {
                    return;
                }
                openFamilyInfo("0", "");
            }
        });

    }

    /**
     * Shows the loading indicator and asks the presenter for the given page. The result comes back
     * through reqUrlGetData or rspDataError.
     */
    private void loadPage(int pageIndex) {
        if (evaluationPresenter != null) {
            LoadingUtils.showLoading(mInstance);
            evaluationPresenter.reqUrlGetData(pageIndex);
        }
    }

    /**
     * Adds the new page's rows to rowsList, then stores the response's DataBean, now carrying the
     * merged list, on the held bean. The caller has already checked that getData() is non-null.
     */
    private void appendListData(EvaluaSystemListBean evaluaSystemListBean) {
        if (evaluaSystemListBean != null) {
            if (evaluaSystemListBean.getData().getRows() != null) {
                List<EvaluaSystemListBean.DataBean.RowsBean> rowsBeans = evaluaSystemListBean.getData().getRows();
                if (rowsList != null) {
                    for (int i = 0; i < rowsBeans.size(); i++) {
                        rowsList.add(rowsBeans.get(i));
                    }
                    EvaluaSystemListBean.DataBean data = evaluaSystemListBean.getData();
                    data.setTotal(evaluaSystemListBean.getData().getTotal());
                    data.setRows(rowsList);
                    this.evaluaSystemListBean.setData(data);
                }
            }
        }
    }

    /**
     * The placeholder is built only when no response is held yet, so it appears on first load
     * only. The request for the current page is made in every case.
     */
    private void getData() {
        if (evaluaSystemListBean == null) {
            //请求前先用占位数据展示列表
            String evaluaSystemListString = "{'code':0,'msg':null,'data':{'total':10,'rows':[{'evaluateSystemId':'b6f67b2dd1df43088bab1f31e4d409aa','evaluateSystemName':'1111','systemBriefIntroduction':'1111111','listCoverImg':'https://cdn.media-host.example/group1/M00/00/33/rBQAAmJFWG-ANMAwAAUMq2TsYx8096.jpg?width=1920&height=1080','activeType':0,'validStatus':0,'codeActiveId':'','activeFamilyNumbers':0,'isHaveFamily':1,'isEvaluateSystemCodeRecord':1,'createTime':'2022-03-31 16:09:08'},{'evaluateSystemId':'07d92cbe773748ee95cfdb263b1c0df5','evaluateSystemName':'张三测评测试体系','systemBriefIntroduction':'张三测评测试体系简介','listCoverImg':'https://cdn.media-host.example/group1/M00/00/2C/rBQAAmIqxYOAa47cADwIp_PcW_8304.png','activeType':0,'validStatus':0,'codeActiveId':'','activeFamilyNumbers':2,'isHaveFamily':1,'isEvaluateSystemCodeRecord':1,'createTime':'2022-03-30 14:20:02'},{'evaluateSystemId':'90b59617221c42609bfa3fa8bd6d2bb7','evaluateSystemName':'优势智能评估工具','systemBriefIntroduction':'评估少年儿童优势智能','listCoverImg':'https://cdn.media-host.example/group1/M00/00/18/rBQAAmHlMyKAMqIwAAERW2GlNr4869.png','activeType':1,'validStatus':1,'codeActiveId':'3da0496dab1a46498cb7f0e54f17ca91','activeFamilyNumbers':15,'isHaveFamily':1,'isEvaluateSystemCodeRecord':1,'createTime':'2022-03-02 16:45:24'},{'evaluateSystemId':'9525aa705b2a4b5e94ce8ee1eb2ab723','evaluateSystemName':'亲子关系测评量表','systemBriefIntroduction':'全面了解家庭亲子关系质量，用于指导家长学习成长，促进家庭和谐、孩子卓越','listCoverImg':'https://cdn.media-host.example/group1/M00/00/17/rBQAAmHflfKAHBpbAAOoqrsQOWc710.png','activeType':0,'validStatus':0,'codeActiveId':'','activeFamilyNumbers':11,'isHaveFamily':1,'isEvaluateSystemCodeRecord':1,'createTime':'2022-02-25 16:57:28'},{'evaluateSystemId':'75df43ed4d72482c96c66073cfc1eee3','evaluateSystemName':'学习方法测评量表','systemBriefIntroduction':'了解中小学生对学习方法掌握水平，用于指导家长和孩子共同学习，促进孩子从苦学到乐学','listCoverImg':'https://cdn.media-host.example/group1/M00/00/23/rBQAAmIV22uAT8upAARmaq3hDb8725.jpg','activeType':0,'validStatus':0,'codeActiveId':'','activeFamilyNumbers':8,'isHaveFamily':1,'isEvaluateSystemCodeRecord':1,'createTime':'2022-02-25 16:53:58'}]}}";
            // The inline JSON is parsed into the same bean type the server returns, and the
            // placeholder flag makes the adapter draw its rows in the loading style.
            EvaluaSystemListBean placeholderBean = new Gson().fromJson(evaluaSystemListString, EvaluaSystemListBean.class);
            placeholderBean.setPlacehData(true);
            evaluaSystemListBean = placeholderBean;
            rowsList = placeholderBean.getData().getRows();
            //禁用自动加载更多
            disableLoadMore();
            // The adapter is created only here, and showRows updates the list only when an adapter
            // exists.
            setAdapter();
        }
        loadPage(pageIndex);
    }


    @Override
    public void initView() {
        setTopVis(1, View.GONE);
        setPageTitle(R.string.evaluation_system_title);
        baseView.topView.rightImage.setVisibility(View.GONE);
        baseView.topView.rightImage.setImageResource(R.mipmap.invite_more);
        baseView.topView.rightImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

    }

    @Override
    public void onMessageEvent(Object event) {
        super.onMessageEvent(event);
        if (event instanceof EvaluaFamilyInfoEvent) {
            pageIndex = 1;
            // autoRefresh runs the refresh listener above, which reloads page 1 and so replaces
            // the whole list.
            evaluationView.refreshLayout.autoRefresh();
        }
    }

    private void setAdapter() {
        evaluaSystemAdapter = new MyEvaluaSystemAdapter(this);
        // The adapter takes the loading style from the bean's placeholder flag before it receives
        // the rows.
        evaluaSystemAdapter.setLoading(evaluaSystemListBean.isPlacehData());
        evaluationView.recyclerView.setAdapter(evaluaSystemAdapter);
        evaluaSystemAdapter.addData(rowsList);
    }

    @Override
    public void refresh() {

    }

    @Override
    public void rspDataError(int status, String message) {
        if (TextUtils.isEmpty(message)) {
            message = "请检查您的网络是否正常";
        }
        // Only a failed load-more undoes its increment. A failed page-1 request keeps pageIndex at
        // 1.
        if (loadingMore && pageIndex > 1) {
            pageIndex--;
        }
        loadingMore = false;
        LoadingUtils.dismissLoading();
        ToastHelper.showTipToast(message);
    }

    @Override
    public void reqUrlGetData(EvaluaSystemListBean evaluaSystemListBean) {
        // The flag is cleared first, because any response ends the pending load-more.
        loadingMore = false;
        if (evaluaSystemListBean != null && evaluaSystemListBean.getCode() == 0) {
            if (evaluaSystemListBean.getData() != null && evaluaSystemListBean.getData().getRows() != null) {
                // Clearing the flag before showRows drops the loading style, so real rows replace
                // the placeholder look.
                evaluaSystemListBean.setPlacehData(false);
                // Page 1 replaces both the held bean and rowsList. Later pages are merged through
                // appendListData, and showRows always receives the full accumulated list.
                if (pageIndex > 1) {
                    appendListData(evaluaSystemListBean);
                } else {
                    this.evaluaSystemListBean = evaluaSystemListBean;
                    rowsList = evaluaSystemListBean.getData().getRows();
                }
                showRows(evaluaSystemListBean.isPlacehData(), rowsList);

            } else {
                // Missing data or rows show the no-data layout only on page 1. On later pages the
                // rows already shown stay as they are.
                if (pageIndex == 1) {
                    showNoDataLay(evaluationView.recyclerView, evaluationView.baseNoDataView, evaluaSystemListBean.getMsg(), 1);
                }
            }

        } else {
            // A null response falls back to a fixed message. Page 1 shows it in the no-data
            // layout, while later pages show it as a toast and keep their rows.
            String msg = evaluaSystemListBean != null ? evaluaSystemListBean.getMsg() : "返回数据失败";
            if (pageIndex == 1) {
                showNoDataLay(evaluationView.recyclerView, evaluationView.baseNoDataView, msg, 1);
            } else {
                ToastHelper.showTipToast(msg);
            }
        }
    }

    /**
     * 输入测评码，进入测评
     */
    private void enterEvaluation(String evaluaSystemId, String codeActiveId) {
        if (evaluationPresenter != null) {
            LoadingUtils.showLoading(mInstance);
            evaluationPresenter.reqUrlEnterEvalua(evaluaSystemId, codeActiveId);
        }
    }

    @Override
    public void reqUrlEnterEvalua(EvaluaCodeInfoBean evaluaCodeInfoBean) {
        if (evaluaCodeInfoBean != null && evaluaCodeInfoBean.getCode() == 0) {
            // A success code with no data still fails: the toast is shown and the loading
            // indicator is closed, and pageIndex and the typed code are left unchanged.
            if (evaluaCodeInfoBean.getData() == null) {
                ToastHelper.showTipToast("返回数据失败");
                LoadingUtils.dismissLoading();
                return;
            }
            // After a code is accepted, the list is reloaded from page 1, the returned activation id
            // is used to enter, and the typed code is cleared so the next dialog opens empty.
            pageIndex = 1;
            loadPage(pageIndex);
            enterByCodeActive(evaluaCodeInfoBean.getData().getCodeActiveId());
            peInputCode = null;
        } else {
            ToastHelper.showTipToast(evaluaCodeInfoBean != null ? evaluaCodeInfoBean.getMsg() : "返回数据失败");
            LoadingUtils.dismissLoading();
        }
    }

    private void disableLoadMore() {
        if (evaluationView != null && evaluationView.refreshLayout != null) {
            evaluationView.refreshLayout.setEnableAutoLoadMore(false);
            evaluationView.refreshLayout.setEnableLoadMore(false);
        }
    }


    private void enableAutoLoadMore() {
        if (evaluationView != null && evaluationView.refreshLayout != null) {
            evaluationView.refreshLayout.setEnableAutoLoadMore(true);
            evaluationView.refreshLayout.setEnableLoadMore(true);
        }
    }

    /**
     * Load-more is enabled only when there are rows. With rows and an adapter, the bottom button
     * and the list become visible and the adapter gets the whole list. Otherwise the no-data
     * layout appears only on page 1.
     */
    private void showRows(boolean isLoading, List<EvaluaSystemListBean.DataBean.RowsBean> rowsBeans) {
        if (rowsBeans != null && rowsBeans.size() > 0) {
            enableAutoLoadMore();
        }else {
            disableLoadMore();
        }

        if (evaluaSystemAdapter != null && rowsBeans != null && rowsBeans.size() > 0) {
            evaluationView.completeRlay.setVisibility(View.VISIBLE);
            showListLay(evaluationView.recyclerView, evaluationView.baseNoDataView);
            evaluaSystemAdapter.setLoading(isLoading);
            evaluaSystemAdapter.setList(rowsBeans);
        } else {
            if (pageIndex == 1) {
                showNoDataLay(evaluationView.recyclerView, evaluationView.baseNoDataView, null, 1);
            }


        }
    }

    @Override
    public void btnOnClickListener(View view, EvaluaSystemListBean.DataBean.RowsBean data) {
        if (!CommonUtils.checkLogin(mInstance)) {
            return;
        }
        if (data == null) {
            return;
        }
        // The row is stored before any branch, so openFamilyInfo and enterByCodeActive can read it
        // later, including after the asynchronous code check.
        curDataBean = data;
        UserInfoBean userinfobean = CacheStore.getUserInfo();
        if (userinfobean != null) {
            if ("0".equals(userinfobean.getIsAuth())) {
                //未实名认证
                DialogUtils.showDialog(mInstance, "提示", "您还未实名认证，请进行实名认证", "取消", "去认证", new DialogClickListener() {
                    @Override
                    public void click(int whichDialogBtn, Dialog dialog) {
                        if (whichDialogBtn == 1) {
                            RouteNavigator.navigateSimple(mInstance, "0", "/activity/certifwriteinfo", "0");
                        }
                    }
                });
                return;
            }
        }
        // Type "1" opens the row's link in a web view with token and type "2" opens the family
        // evaluation screen. Any other type falls through to the activation check below.
        if (data.getType().equals("1")) {
            //H5测评体系
            Bundle bundle = new Bundle();
            bundle.putString("url", data.getLink());
            bundle.putString("isNeedToken", "1");
            bundle.putString("isShowShareBtn", "0");
            bundle.putString("isGoBackDialog", "0");
            RouteNavigator.navigate(mInstance, "0", "/activity/evaluationwv", bundle, "1");
            return;
        } else if (data.getType().equals("2")) {
            Bundle bundle = new Bundle();
            bundle.putString("evaluateSystemId", data.getEvaluateSystemId());
            RouteNavigator.navigate(mInstance, "0", "/activity/famevaluation", bundle, "1");
            return;
        }
        //进入测评 判断类型
        if (data.getActiveType() == 1) {
            enterByCodeActive(data.getCodeActiveId());
        } else {
            showCodeInputDialog(data);
        }
    }

    /**
     * Returns early if no row was tapped. An empty codeActiveId keeps the id already on the row.
     * The family info page still receives the id exactly as it was passed, so an empty value stays
     * empty there.
     */
    private void enterByCodeActive(String codeActiveId) {
        if (curDataBean == null) {
            return;
        }
        if (!TextUtils.isEmpty(codeActiveId)) {
            //赋值测评码
            curDataBean.setCodeActiveId(codeActiveId);
        }
        //有测评码测评记录时直接进入测评信息页，否则先进入家庭信息页
        if (curDataBean != null && !TextUtils.isEmpty(curDataBean.getIsEvaluateSystemCodeRecord())
                && curDataBean.getIsEvaluateSystemCodeRecord().equals("1")) {
            Bundle bundle = new Bundle();
            bundle.putString("evaluateSystemId", curDataBean.getEvaluateSystemId());
            bundle.putString("codeActiveId", curDataBean.getCodeActiveId());
            RouteNavigator.navigate(mInstance, "0", "/activity/evaluainfo", bundle, "0");
        } else {
            openFamilyInfo("1", codeActiveId);
        }
    }

    /**
     * 输入测评码弹窗
     */
    private void showCodeInputDialog(EvaluaSystemListBean.DataBean.RowsBean dataBean) {
        // The field is prefilled with peInputCode, so a code typed but not yet accepted reappears;
        // reqUrlEnterEvalua clears it on success. The text listener updates peInputCode on every
        // change.
        DialogUtils.showEditDialog(
                this,
                "测评码",
                "输入测评码",
                "请输入数字、字母",
                "取消",
                "确定",
                peInputCode,
                null,
                getResources().getColor(R.color.color_999999),
                getResources().getColor(R.color.study_class_homework_full),
                R.drawable.shape_edt_gray_bg,
                -1, false,
                false,true,
                new DialogClickListener() {
                    @Override
                    public void click(int whichDialogBtn, Dialog dialog) {
                        // An empty code keeps the dialog open with a toast. Otherwise the request
                        // is sent and the dialog closes without waiting for the result.
                        if (TextUtils.isEmpty(peInputCode)) {
                            ToastHelper.showTipToast("请先输入测评码");
                            return;
                        }
                        //请求接口，进入测评
                        enterEvaluation(dataBean.getEvaluateSystemId(), peInputCode);
                        dialog.dismiss();
                    }
                }, new DialogAddTextChangedListener() {
                    @Override
                    public void afterTextChanged(String s) {
                        peInputCode = s;
                    }
                });
    }
}
