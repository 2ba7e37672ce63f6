/*
 * Shows the questions asked on one live stream in a paged, pull-to-refresh list and lets the
 * viewer post and delete questions. Every request goes through loadQuestionList, which asks
 * LivePresenter for 15 rows of the current `page`. Refresh, load-more, send and delete first set
 * or advance `page`, and the callbacks read it to choose between replacing and appending rows.
 * Nothing loads in initData; the host must call loadFirstPage, which sends the first request once.
 * streamId survives recreation through the saved-instance bundle, while streamName must be set
 * through setStreamName.
 */
package com.pridavan.dyzx.fragment.student;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.pridavan.dyzx.adapter.student.live.LiveAskAdapter;
import com.pridavan.dyzx.base.BaseFragment;
import com.pridavan.dyzx.base.EventTracker;
import com.pridavan.dyzx.bean.BaseBean;
import com.pridavan.dyzx.bean.BaseStringBean;
import com.pridavan.dyzx.bean.student.LiveAskBean;
import com.pridavan.dyzx.interfaces.DialogClickListener;
import com.pridavan.dyzx.interfaces.PassAdapterClickListener;
import com.pridavan.dyzx.interfaces.live.IDeleteQuestionInfoView;
import com.pridavan.dyzx.interfaces.live.IQuestionListView;
import com.pridavan.dyzx.interfaces.live.ISendQuestionView;
import com.pridavan.dyzx.presenter.LivePresenter;
import com.pridavan.dyzx.utils.HttpUtils;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.utils.DialogUtils;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.view.ItemDecoration;
import com.pridavan.dyzx.view.MClassicsFooter;
import com.pridavan.dyzx.view.student.home.HomeFooterView;
import com.pridavan.dyzx.view.student.live.LiveAskView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

import www.yishanxiang.R;

public class LiveAskFragment extends BaseFragment {

    private LiveAskView view;
    private LivePresenter presenter;
    private LiveAskAdapter adapter;
    /**
     * Page of the request in flight or last sent, starting at 1; page 1 means the response
     * replaces the list instead of extending it.
     */
    private int  page = 1;
    private String streamId;
    private String streamName;

    /**
     * Last successful response; loadFirstPage treats a non-null value as already loaded.
     */
    private LiveAskBean listBean;
    private boolean loaded = false;
    /**
     * The no-arg constructor leaves streamId null, so when the framework recreates the fragment,
     * onCreate must restore the id from the bundle.
     */
    public LiveAskFragment(String streamId){
        this.streamId = streamId;
    }

    public LiveAskFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Keeps the current value when the bundle has no "streamId" key.
            streamId = savedInstanceState.getString("streamId", streamId);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("streamId", streamId);
    }

    @Override
    public View getLayoutView() {
        view = new LiveAskView(mInstance);
        return view;
    }

    @Override
    public void initData() {
        removeTopView();

        // Created only when missing, so a repeated initData reuses the same presenter.
        if (presenter == null) {
            presenter = new LivePresenter(mInstance);
        }

        adapter = new LiveAskAdapter();

        //配置通用样式
        view.refreshRecycler.recyclerView.setPadding(ScreenUtils2.dp2px(mInstance, 16), ScreenUtils2.dp2px(mInstance, 16),
                ScreenUtils2.dp2px(mInstance, 16), 0);
        view.refreshRecycler.recyclerView.setLayoutManager(new LinearLayoutManager(mInstance));
        view.refreshRecycler.recyclerView.setAdapter(adapter);

        view.refreshRecycler.recyclerView.addItemDecoration(new ItemDecoration(getContext(), R.drawable.shape_recycler_divider_12_trans));
        // 先填充 6 个空占位条目
        ArrayList list = new ArrayList<>();
        // On the first non-empty page 1, setNewInstance replaces these null placeholders; addData
        // for later pages appends after whatever the adapter holds.
        for (int i = 0; i < 6; i++) {
            list.add(null);
        }
        adapter.addData(list);
    }

    @Override
    public void initListeners() {
        adapter.setClickListener(new PassAdapterClickListener() {
            @Override
            public void onAdapterClick(View view, String type, String item, String position) {
                // The adapter's item string is used as the question id; type and position are
                // ignored.
                confirmDelete(item);
            }
        });
        view.refreshRecycler.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull @NotNull RefreshLayout refreshLayout) {
                // Restarting at page 1 makes the response replace the rows and reopen load-more.
                page = 1;
                loadQuestionList();
            }
        });
        view.refreshRecycler.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull @NotNull RefreshLayout refreshLayout) {
                // Advanced before the request so the callbacks see the page being loaded.
                page++;
                loadQuestionList();
            }
        });
    }

    @Override
    public void refresh() {

    }

    //确认删除对话框
    private void confirmDelete(String id){
        DialogUtils.showDialog(mInstance,"",getString(R.string.delete_tip),"",getString(R.string.sure_to_delete), new DialogClickListener() {
            @Override
            public void click(int which, Dialog dialog) {
                if (ActivityStack.isRapidClick()) {//防止重复点击
                    return;
                }

                // Only which == 1 starts the delete; any other value does nothing here.
                if (which == 1) {
                    deleteQuestion(id);
                }
            }
        });
    }

    /**
     * Called by the host with the typed text; isPublic true is sent as anonymous "1", false as
     * "0". On code 0 the list reloads from page 1, and the tracking event is sent only when
     * streamId, streamName and the returned data are all present.
     */
    public void sendQuestion(String content, boolean isPublic){
        LoadingUtils.showLoading(getActivity());
        String anonymous = isPublic ? "1" :"0";
        presenter.sendQuestion(streamId, content, anonymous, new ISendQuestionView() {
            @Override
            public void getSendQuestionView(BaseStringBean bean) {
                if(bean.getCode() == 0){
                    page = 1;
                    loadQuestionList();

                    if (streamId != null && streamName != null && bean.getData() != null) {
                        Map<String, String> map = new HashMap<>();
                        map.put("streamId", streamId);
                        map.put("streamName", streamName);
                        map.put("questionId", bean.getData().getId());
                        EventTracker.trackEvent("app_live_question", map);
                    }
                }
                // The server message is shown whether or not the code is 0.
                ToastHelper.show(bean.getMsg());
            }

            @Override
            public void getSendQuestionViewError(int code, String mMessage) {
            }
        });
    }

    private void loadQuestionList(){
        LoadingUtils.showLoading(getActivity());
        // The page size of 15 must match the size check in showQuestions that decides whether more
        // pages exist.
        presenter.questionList(streamId, HttpUtils.buildPageParams(page,15), new IQuestionListView() {
            @Override
            public void getQuestionList(LiveAskBean  bean) {
                if(page == 1){
                    // Page 1 undoes any no-more-data state and footer left by a short page from an
                    // earlier load.
                    view.refreshRecycler.setNoMoreData(false);
                    view.refreshRecycler.setRefreshFooter(new MClassicsFooter(mInstance));
                    if (bean == null || bean.getCode() != 0) {
                        // A null bean or empty message falls back to a fixed default text.
                        String msg = bean != null && !TextUtils.isEmpty(bean.getMsg()) ? bean.getMsg() : "暂无数据";
                        ToastHelper.show(msg);
                        if (view.refreshRecycler != null) {
                            showNoDataLay( view.refreshRecycler.recyclerView,
                                    view.refreshRecycler.baseNoDataView, msg,1);
                        }
                    }

                }

                // Only a code-0 response is stored and drawn; a failed page 1 has already shown
                // the no-data view.
                if( bean != null && bean.getCode() == 0 ) {
                    listBean = bean;
                    showQuestions(bean);
                }
            }

            @Override
            public void getQuestionListError (int code, String mMessage){
                // A failure on page 1 shows the no-data view with mode 0; on later pages it only
                // shows a toast, so rows already loaded stay visible.
                if (page == 1) {
                    if (view.refreshRecycler != null) {
                        showNoDataLay( view.refreshRecycler.recyclerView,
                                view.refreshRecycler.baseNoDataView, mMessage,0);
                    }
                } else {
                    ToastHelper.show(mMessage);
                }
                view.refreshRecycler.finishRefresh();
                view.refreshRecycler.finishLoadMore();
            }

            @Override
            public void getRefresh() {
                // Stops both indicators, whichever gesture started the request.
                view.refreshRecycler.finishRefresh();
                view.refreshRecycler.finishLoadMore();
            }
        });
    }

    private void showQuestions(LiveAskBean bean) {
        // Replaces the rows on page 1, appends them on later pages, and closes paging when a page
        // comes back short or empty.
        if(bean.getData().getRows() != null && bean.getData().getRows().size() > 0) {
            if (view.refreshRecycler != null) {
                showListLay(view.refreshRecycler.recyclerView,
                        view.refreshRecycler.baseNoDataView);
            }

            if (page == 1) {
                setLoadGone();
                adapter.setNewInstance(bean.getData().getRows());
            } else {
                adapter.addData(bean.getData().getRows());
            }

            // A page shorter than 15 is the last one. For example, 7 rows on page 3 ends
            // load-more. Exactly 15 rows keeps it open, and if the next page is empty the else
            // branch ends it.
            if (bean.getData().getRows().size() < 15) {
                //数据小于pageSzie，设置完成
                view.refreshRecycler.setNoMoreData(true);
                view.refreshRecycler.finishLoadMoreWithNoMoreData();
                view.refreshRecycler.setRefreshFooter(new HomeFooterView(mInstance, ""));
            }
        } else {
            //无数据时设置完成
            view.refreshRecycler.setNoMoreData(true);
            view.refreshRecycler.finishLoadMoreWithNoMoreData();
            // Only an empty first page shows the no-data view; an empty later page just ends
            // paging and keeps the loaded rows.
            if (page == 1) {
                view.refreshRecycler.setRefreshFooter(new HomeFooterView(mInstance, ""));
                String msg = bean != null && !TextUtils.isEmpty(bean.getMsg()) ? bean.getMsg() : "暂无数据";
                if (view.refreshRecycler != null) {
                    showNoDataLay(view.refreshRecycler.recyclerView,
                            view.refreshRecycler.baseNoDataView, msg,1);
                }

            }
        }
    }
    /**
     * On code 0 the whole list is fetched again from page 1 instead of removing the row locally;
     * otherwise the server message is shown.
     */
    private void deleteQuestion(String id){
        LoadingUtils.showLoading(mInstance);
        presenter.deleteQuestionInfo(id, new IDeleteQuestionInfoView() {
            @Override
            public void getSendQuestionView(BaseBean bean) {
                if( bean.getCode() == 0){
                    page = 1;
                    loadQuestionList();
                } else {
                    ToastHelper.show(bean.getMsg());
                }
            }
            @Override
            public void getSendQuestionViewError(int code, String mMessage) {
            }
            });
    }

    /**
     * Used only for the tracking event in sendQuestion.
     */
    public void setStreamName(String streamName){
        this.streamName = streamName;
    }
    //进入页面手动加载
    public void loadFirstPage(){
        //没有加载过
        if (listBean == null && !loaded){
            // Without a stream id no request is sent, but loaded still becomes true.
            if (streamId != null) {
                loadQuestionList();
            }
            loaded = true;
        }

    }
}
