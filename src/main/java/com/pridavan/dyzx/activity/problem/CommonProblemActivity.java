/*
 * Shows a common-questions help screen with two modes: a default page of question types and
 * grouped questions, and a keyword search list with paging. The default page is filled by
 * reqUrlGetListData, which stores the response and rebuilds the views in setData. A search builds
 * the adapter once via searchFirstPage, then searchListData either replaces or appends rows
 * depending on pageNo. Clearing the search box calls switchMode(0), which drops detailBean so the
 * next search builds a fresh adapter. Question clicks open a web page, and type clicks route to a
 * detail list.
 */
package com.pridavan.dyzx.activity.problem;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.growingio.android.sdk.autotrack.inject.UtilsInjector;
import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.pridavan.dyzx.adapter.student.CommonProblemDetailListAdapter;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.bean.student.CommonProblemBean;
import com.pridavan.dyzx.bean.student.CommonProblemDetailBean;
import com.pridavan.dyzx.interfaces.CommonFrgView;
import com.pridavan.dyzx.interfaces.ICommProblemDetailAdapterClickListener;
import com.pridavan.dyzx.interfaces.ICommonProblemClickListener;
import com.pridavan.dyzx.presenter.CommonListFrgPresenter;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.NumberUtils;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.utils.TextHelper;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.view.MClassicsFooter;
import com.pridavan.dyzx.view.problem.ProblemView;

import java.util.ArrayList;
import java.util.List;

import www.yishanxiang.R;

@Route(path = "/activity/commonprob")
public class CommonProblemActivity extends BaseActivity implements ICommonProblemClickListener, ICommProblemDetailAdapterClickListener, CommonFrgView {


    private ProblemView problemView;
    /**
     * Question groups from the last successful list response; setData turns each into a title
     * followed by numbered question rows.
     */
    private List<CommonProblemBean.DataBean.QuestionInfoListBean> questionInfoList = new ArrayList<>();
    /**
     * Question types from the last list response; setData adds one self-service entry per item.
     */
    private List<CommonProblemBean.DataBean.QuestionTypeListBean> questionTypeList = new ArrayList<>();

    /**
     * Text of the current search; refresh and load-more reuse it instead of rereading the input
     * box.
     */
    private String searchKeyword = "";
    /**
     * One-based page of search results; it is incremented before a load-more request and
     * decremented again in rspDataError when that request fails.
     */
    private int pageNo = 1;
    /**
     * Null while no search adapter exists; searchFirstPage only builds the adapter and enters
     * search mode when this is null.
     */
    private CommonProblemDetailBean detailBean;
    /**
     * Rows the search list shows; page one replaces this reference and later pages append to it.
     */
    private List<CommonProblemDetailBean.DataBean.RowsBean> detailRows;
    private CommonProblemBean.DataBean problemData;
    private CommonProblemDetailListAdapter detailAdapter;
    private CommonListFrgPresenter listPresenter;


    /**
     * @param type 0默认  1正在搜索
     */
    private void switchMode(int type) {
        // The views are created in getLayoutView, so calls before that point do nothing.
        if (problemView == null || problemView.searchListLlay == null || problemView.refreshLayout == null) {
            return;
        }
        // Any type other than 0 or 1 changes nothing.
        if (type == 0) {//恢复默认状态
            problemView.searchListLlay.setVisibility(View.GONE);
            problemView.refreshLayout.setVisibility(View.VISIBLE);

            // Clearing these makes the next searchFirstPage build a new adapter and switch back
            // into search mode.
            detailBean = null;
            detailRows.clear();

            problemView.llSearch.setBackgroundResource(R.drawable.shape_round_color_fffdfc_20);
            problemView.nameLlay.setVisibility(View.VISIBLE);
            problemView.viewTopBg.setVisibility(View.VISIBLE);
            problemView.ivTopBg.setVisibility(View.VISIBLE);

        } else if (type == 1) {
            problemView.searchListLlay.setVisibility(View.VISIBLE);
            problemView.refreshLayout.setVisibility(View.GONE);
            problemView.llSearch.setBackgroundResource(R.drawable.shape_round_color_f6f8fa_20);
            problemView.nameLlay.setVisibility(View.GONE);
            problemView.viewTopBg.setVisibility(View.GONE);
            problemView.ivTopBg.setVisibility(View.GONE);
        }
    }


    /**
     * 获取列表数据
     */
    private void loadListData() {
        // The loading dialog is shown only when a presenter exists to send the request; the
        // response arrives through reqUrlGetListData or rspDataError.
        if (listPresenter != null) {
            //显示加载框
            LoadingUtils.showLoading(mInstance);
            listPresenter.reqUrlGetListData();
        }
    }

    /**
     * 关闭自动加载更多 + 关闭手动加载
     */
    private void disableLoadMore() {
        if (problemView == null || problemView.searchReLayout == null) {
            return;
        }
        problemView.searchReLayout.setEnableAutoLoadMore(false);
        problemView.searchReLayout.setEnableLoadMore(false);


    }

    /**
     * 搜索数据
     */
    private void searchByKeyword(String keyword) {
        if (listPresenter != null) {
            //显示加载框
            LoadingUtils.showLoading(mInstance);
            listPresenter.searchListData(keyword, pageNo);
        }
    }

    /**
     * 启用自动加载更多 + 开启手动加载
     */
    private void enableLoadMore() {
        if (problemView == null || problemView.searchReLayout == null) {
            return;
        }
        problemView.searchReLayout.setEnableAutoLoadMore(true);
        problemView.searchReLayout.setEnableLoadMore(true);

    }

    /**
     * 显示列表
     *
     * @param isLoading true加载中占位状态
     * @param rows      列表数据
     */
    private void showSearchResult(boolean isLoading, List<CommonProblemDetailBean.DataBean.RowsBean> rows) {
        // Paging is allowed only while the latest row list is non-empty, so an empty result also
        // stops further load-more attempts.
        if (rows != null && rows.size() > 0) {
            enableLoadMore();
        } else {
            disableLoadMore();
        }
        // On page one an empty result replaces the list with the no-data view; on later pages the
        // current list is left as it is.
        if (detailAdapter == null || rows == null || rows.size() <= 0) {
            //无数据或数据为空
            if (pageNo == 1) {
                //第一页显示无数据
                showNoDataLay(problemView.searcdhRView, problemView.searchBaseNoDataView, null, 1);
            }
            return;
        }
        showListLay(problemView.searcdhRView, problemView.searchBaseNoDataView);
        if (detailAdapter != null) {
            detailAdapter.setLoading(isLoading);
            detailAdapter.setList(rows);
        }
    }

    /**
     * 设置适配器
     */
    private void setupAdapter() {
        detailAdapter = new CommonProblemDetailListAdapter(this);
        // detailBean must already be set; searchFirstPage sets it just before calling this, so the
        // adapter starts in the loading state.
        detailAdapter.setLoading(detailBean.isPlacehData());
        problemView.searcdhRView.setAdapter(detailAdapter);
        // The adapter is created once per search session, and later results reach it through
        // setList in showSearchResult.
        detailAdapter.addData(detailRows);
    }

    /**
     * 获取数据
     */
    private void getData() {
        loadListData();
        // Loads the avatar of the cached user into the header, using the welcome image if loading
        // fails.
        GlideImageUtils.getInstance().loadCenterCropWithError(mInstance, CacheStore.getUserInfo().getHeadPortrait(), problemView.nameIconIv, R.mipmap.ic_welcome);

    }

    /**
     * 设置数据
     */
    private void setData() {
        // Runs only after a successful list response has set problemData.
        if (problemView == null || problemData == null) {
            return;
        }
        // The greeting has two lines, the person's name and a fixed second line, and is styled by
        // buildTitleText.
        String hiText = "Hi~" + problemData.getPersonName() + "\n很高兴为你服务";
        problemView.titlevie.setText(problemView.buildTitleText(this, hiText));

        // Both containers are emptied before refilling, so a pull-to-refresh does not duplicate
        // entries.
        if (problemView.selfServerLlay.getChildCount() > 0) {
            problemView.selfServerLlay.removeAllViews();
        }
        if (questionTypeList != null && questionTypeList.size() > 0) {
            for (CommonProblemBean.DataBean.QuestionTypeListBean questionTypeListBean : questionTypeList) {
                problemView.selfServerLlay.addView(problemView.addSelfServer(this, R.mipmap.ic_payment, questionTypeListBean));
            }
        }


        if (problemView.bottomLlay.getChildCount() > 0) {
            problemView.bottomLlay.removeAllViews();
        }
        if (questionInfoList != null && questionInfoList.size() > 0) {
            for (CommonProblemBean.DataBean.QuestionInfoListBean questionInfoListBean : questionInfoList) {
                // Each group adds a divider and its title, then for every question a numbered row
                // and a line; a group with two questions adds six views, numbered 1 and 2.
                problemView.bottomLlay.addView(problemView.addLineItemView());
                problemView.bottomLlay.addView(problemView.addTitle(questionInfoListBean));
                if (questionInfoListBean.getQuestionList() != null && questionInfoListBean.getQuestionList().size() > 0) {
                    int index = 0;
                    for (CommonProblemBean.DataBean.QuestionInfoListBean.QuestionListBean questionListBean : questionInfoListBean.getQuestionList()) {
                        index++;
                        problemView.bottomLlay.addView(problemView.addLinear(questionListBean, index));
                        problemView.bottomLlay.addView(problemView.addLineView());
                    }
                }


            }
        }
    }

    /**
     * 添加新获取到的列表数据到列表中
     *
     * @param bean
     */
    private void appendRows(CommonProblemDetailBean.DataBean bean) {
        // A missing page or a missing row list leaves the list unchanged.
        if (bean == null || bean.getRows() == null || detailRows == null) {
            return;
        }
        for (CommonProblemDetailBean.DataBean.RowsBean row : bean.getRows()) {
            detailRows.add(row);
        }
    }

    /**
     * 搜索第一页数据（列表新页面，设置适配器）
     */
    private void searchFirstPage() {
        pageNo = 1;
        // A fixed list of eight rows parsed with Gson fills the list while the real search runs.
        if (detailBean == null) {
            //显示列表加载框
            CommonProblemDetailBean detailBean1 = new Gson().fromJson("{'code':0,'msg':null,'data':{'total':2,'rows':[{'questionTitle':'测试问题标题2121111','indexNo':3,'id':'3a8b005b041747c6aa471575d3663753'},{'questionTitle':'测试问题标题2121111','indexNo':3,'id':'3a8b005b041747c6aa471575d3663753'},{'questionTitle':'测试问题标题2121111','indexNo':3,'id':'3a8b005b041747c6aa471575d3663753'},{'questionTitle':'测试问题标题2121111','indexNo':3,'id':'3a8b005b041747c6aa471575d3663753'},{'questionTitle':'测试问题标题2121111','indexNo':3,'id':'3a8b005b041747c6aa471575d3663753'},{'questionTitle':'测试问题标题2121111','indexNo':3,'id':'3a8b005b041747c6aa471575d3663753'},{'questionTitle':'测试问题标题2121111','indexNo':3,'id':'3a8b005b041747c6aa471575d3663753'},{'questionTitle':'测试问题标题2121111','indexNo':3,'id':'3a8b005b041747c6aa471575d3663753'}]}}", CommonProblemDetailBean.class);
            // This flag drives setLoading in setupAdapter; searchListData clears it on the real
            // response.
            detailBean1.setPlacehData(true);
            detailBean = detailBean1;


            // The adapter shares this row list until page one of the real response replaces the
            // reference.
            detailRows = detailBean.getData().getRows();
            setupAdapter();

            //切换列表搜索模式
            switchMode(1);
        }

        //搜索数据
        searchByKeyword(searchKeyword);
    }

    /**
     * 打开问题详情列表
     *
     * @param id
     * @param title
     */
    private void openDetail(String id, String title) {
        // The detail screen reads the type id and title under these keys.
        Bundle bundle = new Bundle();
        bundle.putString("typeId", id);
        bundle.putString("typeTitle", title);
        RouteNavigator.navigate(mInstance, "0", "/activity/commonprodet", bundle, "0");
    }


    @Override
    public void btomSerOnClickCallBackListener(View view, CommonProblemBean.DataBean.QuestionInfoListBean.QuestionListBean data) {
        // Repeated taps close together are ignored, so only one screen opens.
        if (ActivityStack.isRapidClick()) {
            return;
        }
        if (data == null) {
            return;
        }
        // The question id is the only parameter of the web page; the same bundle is built in
        // onAdapterClick.
        String url = "https://share.example/sharepage/page15.html?id=" + data.getId();
        Bundle bundle = new Bundle();
        bundle.putString("title", getString(R.string.common_problem_detail_title));
        bundle.putString("url", url);
        bundle.putString("issueTitle", data.getQuestionTitle());
        bundle.putString("sourceAc", "0");
        bundle.putString("isShowShareBtn", "1");  //是否显示分享按钮
        RouteNavigator.navigate(mInstance, "0", "/activity/x5web", bundle, "0");
    }

    @Override
    public void btomSerTitleOnClickCallBackListener(View view, CommonProblemBean.DataBean.QuestionInfoListBean data) {
        if (ActivityStack.isRapidClick()) {
            return;
        }
        // Unlike the question callback, data is not null-checked here.
        openDetail(data.getTypeId(), data.getTypeName());
    }

    @Override
    public View getLayoutView() {
        problemView = new ProblemView(mInstance);
        // Created together with the view so detailRows is non-null before any search callback
        // runs.
        detailRows = new ArrayList<>();
        // The presenter is created only once and reports back to this activity through the
        // CommonFrgView callbacks.
        if (listPresenter == null) {
            listPresenter = new CommonListFrgPresenter(mInstance);
            listPresenter.setView(this);

        }
        // initData, initListeners and initView all dereference problemView, so they depend on this
        // having run first.
        return problemView;
    }

    @Override
    public void initData() {
        problemView.setiCommonProblemClickListener(this);
        getData();

    }

    @Override
    public void initListeners() {
        problemView.mTitle.backImage.setOnClickListener(v -> {
            ViewClickInjector.viewOnClick(null, v);
            finish();
            UtilsInjector.log("[GenerateDynamicMethod]", "lambda$initListeners$0$GIO0");
        });
        // The default page has no paging; only pull-to-refresh reloads it.
        problemView.refreshLayout.setEnableAutoLoadMore(false);
        problemView.refreshLayout.setEnableLoadMore(false);
        problemView.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadListData();
                // The refresh indicator is closed right away; the response updates the page later
                // through setData.
                problemView.refreshLayout.finishRefresh();
            }
        });


        problemView.searchReLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                //刷新列表
                pageNo = 1;
                // The list is reloaded from page one with the keyword already stored, not the
                // current text of the input box.
                searchByKeyword(searchKeyword);
                problemView.searchReLayout.finishRefresh();
            }
        });
        problemView.searchReLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                //加载列表
                int totalPage = (int) NumberUtils.multiply(pageNo, 15.0);
                // Without a previous response there is no total to compare against, so loading is
                // always allowed.
                if (detailBean == null || detailBean.getData() == null || totalPage < detailBean.getData().getTotal()) {
                    //可加载
                    pageNo++;
                    searchByKeyword(searchKeyword);
                    problemView.searchReLayout.finishLoadMore(500);
                } else {
                    //不可加载，显示提示
                    if (problemView.searchReLayout.getRefreshFooter() instanceof MClassicsFooter) {
                        ((MClassicsFooter) problemView.searchReLayout.getRefreshFooter()).setMmTitleText(getResources().getString(R.string.load_more_pr_text));
                        // finishLoadMore is called only when the footer is an MClassicsFooter.
                        problemView.searchReLayout.finishLoadMore(600);
                    }
                }
            }
        });

        problemView.searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (ActivityStack.isRapidClick()) {//快速点击
                    return false;
                }
                // A search starts on the send or search IME action, or on an Enter key event.
                if (actionId == EditorInfo.IME_ACTION_SEND
                        || actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    problemView.searchEt.requestFocus();
                    searchKeyword = problemView.searchEt.getText().toString();
                    if (TextUtils.isEmpty(searchKeyword)) {
                        //搜索内容为空
                        ToastHelper.showTipToast(getString(R.string.please_enter_your_search_content));
                    } else {
                        //开始搜索
                        searchFirstPage();
                    }
                    // Every path returns false, so the editor also runs its default handling of
                    // the action.
                    return false;
                }
                return false;
            }
        });
        problemView.searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty box returns the screen to default mode, so clearing the text closes the
                // search results.
                if (TextUtils.isEmpty(s)) {
                    //输入内容为空
                    //切换列表状态
                    switchMode(0);
                    problemView.clearImage.setVisibility(View.GONE);
                } else {
                    problemView.clearImage.setVisibility(View.VISIBLE);
                }
                String content = s.toString();
                try {
                    // Input is reduced to what keepChineseOnly keeps; setText runs this watcher
                    // again with the filtered text, which then matches and stops the loop.
                    String match = TextHelper.keepChineseOnly(content);
                    if (!content.equals(match)) {
                        problemView.searchEt.setText(match);
                        // Moves the cursor to the end, since setText would otherwise leave it at
                        // the start.
                        problemView.searchEt.setSelection(match.length());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
        problemView.clearImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewClickInjector.viewOnClick(this, v);
                // Setting empty text triggers afterTextChanged, which switches back to default
                // mode.
                searchKeyword = "";
                problemView.searchEt.setText(searchKeyword);
            }
        });


        problemView.searchText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewClickInjector.viewOnClick(this, v);
                // Behaves the same as the IME search action and the search image below: an empty
                // box shows a toast, otherwise page one is searched.
                searchKeyword = problemView.searchEt.getText().toString();
                if (TextUtils.isEmpty(searchKeyword)) {//未输入搜索内容
                    ToastHelper.showTipToast(getString(R.string.please_enter_your_search_content));
                } else {
                    //开始搜索
                    searchFirstPage();
                }
            }
        });

        problemView.searchImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewClickInjector.viewOnClick(this, v);
                searchKeyword = problemView.searchEt.getText().toString();
                if (TextUtils.isEmpty(searchKeyword)) {//未输入搜索内容
                    ToastHelper.showTipToast(getString(R.string.please_enter_your_search_content));
                } else {
                    //开始搜索
                    searchFirstPage();
                }
            }
        });

    }

    @Override
    public void initView() {
        // Removes the base top view so the screen shows its own title bar.
        removeTopView();
        problemView.mTitle.titleText.setText("常见问题");

    }

    @Override
    public void onAdapterClick(int position, View view, CommonProblemDetailBean.DataBean.RowsBean rowsBean) {
        if (ActivityStack.isRapidClick()) {
            return;
        }
        if (rowsBean == null) {
            return;
        }
        // Built the same way as btomSerOnClickCallBackListener, with the id of the search result
        // row.
        String url = "https://share.example/sharepage/page15.html?id=" + rowsBean.getId();
        Bundle bundle = new Bundle();
        bundle.putString("title", getString(R.string.common_problem_detail_title));
        bundle.putString("url", url);
        bundle.putString("issueTitle", rowsBean.getQuestionTitle());
        bundle.putString("sourceAc", "0");
        bundle.putString("isShowShareBtn", "1");  //是否显示分享按钮
        RouteNavigator.navigate(mInstance, "0", "/activity/x5web", bundle, "0");


    }

    @Override
    public void refresh() {

    }


    @Override
    public void reqUrlGetData(CommonProblemDetailBean responseBean) {

    }

    @Override
    public void reqUrlGetListData(CommonProblemBean responseBean) {
        // A null response or a non-zero code shows the server message, or a generic failure text
        // when there is no response.
        if (responseBean == null || responseBean.getCode() != 0) {
            ToastHelper.showTipToast(responseBean == null ? "获得数据失败" : responseBean.getMsg());
            return;
        }
        if (responseBean.getData() == null) {
            ToastHelper.showTipToast("获得数据失败");
            return;
        }

        // The two lists are replaced, not merged, so setData always shows only the latest
        // response.
        problemData = responseBean.getData();
        questionInfoList = responseBean.getData().getQuestionInfoList();
        questionTypeList = responseBean.getData().getQuestionTypeList();
        setData();
    }

    @Override
    public void rspDataError(int code, String message) {
        // This network hint is shown unless the server sends a message.
        String tipText = "请检查您的网络是否正常";
        if (!(TextUtils.isEmpty(message))) {
            tipText = message;
        }
        LoadingUtils.dismissLoading();
        // Rolls back the increment from load-more, so the next attempt asks for the same page
        // again; for example, pageNo 3 returns to 2.
        if (pageNo > 1) {
            pageNo--;
        }
        ToastHelper.showTipToast(tipText);
    }

    @Override
    public void searchListData(CommonProblemDetailBean responseBean) {
        if (responseBean == null || responseBean.getCode() != 0) {
            // The first page shows the error in the no-data view; later pages keep their rows and
            // show only a toast.
            if (pageNo == 1) {
                //首次，显示空视图
                showNoDataLay(problemView.searcdhRView, problemView.searchBaseNoDataView, responseBean == null ? null : responseBean.getMsg(), 1);
            } else {
                //其他，分页提示
                ToastHelper.showTipToast(responseBean == null ? "获得数据失败" : responseBean.getMsg());
            }
            return;
        }
        // Missing rows on a later page return silently without changing the list.
        if (responseBean.getData() == null || responseBean.getData().getRows() == null) {
            if (pageNo == 1) {
                //首次，显示空视图
                showNoDataLay(problemView.searcdhRView, problemView.searchBaseNoDataView, responseBean.getMsg(), 1);
            }
            return;
        }
        //显示列表
        responseBean.setPlacehData(false);
        // Stored so load-more can compare its count with this response's total.
        detailBean = responseBean;
        // Page one replaces detailRows with the response's own list; later pages append to it, so
        // the adapter gets the full list each time.
        if (pageNo > 1) {
            //其他页,添加新数据到列表
            appendRows(responseBean.getData());
        } else {
            //首页，直接覆盖旧的列表数据
            detailRows = responseBean.getData().getRows();
        }
        //显示列表搜索结果
        showSearchResult(responseBean.isPlacehData(), detailRows);
    }

    @Override
    public void selfSerOnClickCallBackListener(View view, CommonProblemBean.DataBean.QuestionTypeListBean questionTypeListBean) {
        if (ActivityStack.isRapidClick()) {
            return;
        }
        // Opens the same detail list as a group title click, keyed by the type id.
        openDetail(questionTypeListBean.getId(), questionTypeListBean.getTypeName());
    }
}
