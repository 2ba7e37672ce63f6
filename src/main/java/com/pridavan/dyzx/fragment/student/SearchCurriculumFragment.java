/*
 * Lists course search results of one courseType in a paged list, filled by an encrypted POST that
 * sends the keyword as "streamName". Until the first page arrives, eight null placeholder rows are
 * shown; the first-page response clears them. A SearchEvent delivered on the main thread replaces
 * the keyword and reloads from page 1. Tapping a real result posts a LiveEvent carrying that row
 * and finishes the hosting activity. The endpoint depends on whether an access token is cached.
 */
package com.pridavan.dyzx.fragment.student;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.pridavan.dyzx.adapter.student.question.SearchCurriculumAdapter;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.base.BaseLazyFragment;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.bean.student.live.LivePlanBean;
import com.pridavan.dyzx.event.student.LiveEvent;
import com.pridavan.dyzx.event.student.SearchEvent;
import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.ApiRequest;
import com.pridavan.dyzx.utils.HttpUtils;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.view.MClassicsFooter;
import com.pridavan.dyzx.view.student.home.HomeFooterView;
import com.pridavan.dyzx.view.student.home.SearchResultItemView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

import www.yishanxiang.R;

/**
 * 搜索课程列表
 */
public class SearchCurriculumFragment extends BaseLazyFragment {

    private SearchResultItemView resultView;
    private SearchCurriculumAdapter curriculumAdapter;
    private int page = 1;
    private int courseType;
    /**
     * Search text sent as "streamName"; set by the constructor and replaced by each SearchEvent.
     */
    private String keyword = "";

    public SearchCurriculumFragment(int courseType, String keyword) {
        this.courseType = courseType;
        this.keyword = keyword;
    }

    /**
     * Left empty: the first request is started from initData instead.
     */
    @Override
    protected void lazyLoad() {

    }

    @Override
    public View getLayoutView() {
        resultView = new SearchResultItemView(mInstance);
        return resultView;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(SearchEvent searchEvent) {
        keyword = searchEvent.getWords();
        page =1;
        loadData();
    }




    @Override
    public void initData() {
        removeTopView();

        // Eight null rows act as placeholders; the click handler skips null entries so they cannot
        // be opened.
        List<LivePlanBean.DataBean.RowsBean> listTemp = new ArrayList<>();
        for (int i = 0; i < 8; i++) {
            listTemp.add(null);
        }
        curriculumAdapter = new SearchCurriculumAdapter(courseType);
        resultView.recyclerView.setAdapter(curriculumAdapter);
        //1、有占位数据的写法
        curriculumAdapter.addData(listTemp);
        loadData();

    }


    //加载数据
    private void loadData() {
        // Paired with cancelLoadingDialog in both callbacks.
        showLoaddingDialog();
        HashMap map = new HashMap();
        map.put("courseType", courseType + "");
        // Page size 15, the same number checked against the row count in onSuccess.
        map.put("params", HttpUtils.buildPageParamsWithKeyword(page, 15, "1"));
        map.put("streamName",keyword);
        String url = ApiUrls.newStreamPlanListUrl;
        // With no cached access token, the request goes to the base live list URL instead.
        if (TextUtils.isEmpty(CacheStore.getAccessToken())) {
            url = ApiUrls.newListBaseLiveUrl;
        }
        ApiRequest request = ApiRequest.newInstance(mInstance);
        request.setUrl(url);
        request.postEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onFailure(int errorCode, String msg) {
                cancelLoadingDialog();
                resultView.refreshLayout.finishRefresh();
                resultView.refreshLayout.finishLoadMore();
                if (page == 1) {
                    if (errorCode == -1) {
                        setLoadShow(getString(R.string.the_network_cannot_be_connected), 0);
                    } else {
                        setLoadShow(msg, 0);
                    }
                } else {
                    // page is not rolled back here, so after a failed load-more the next attempt
                    // asks for the following page.
                    ToastHelper.showTipToast(msg);
                }
            }

            @Override
            public void onSuccess(String returnInfo) {
                cancelLoadingDialog();
                resultView.refreshLayout.finishRefresh();
                resultView.refreshLayout.finishLoadMore();
                try {
                    //刷新时清空刷新footer
                        if (page == 1) {
                            // Runs before parsing, so any page-1 response removes the placeholders
                            // and old results, even one with an error code.
                            curriculumAdapter.setNewInstance(new ArrayList<>());
                            curriculumAdapter.clearPlaceholders();
                            resultView.refreshLayout.setRefreshFooter(new MClassicsFooter(mInstance));
                        }

                    // A missing data or rows object throws here or below and ends in the empty
                    // catch, leaving the list unchanged.
                    LivePlanBean bean = new Gson().fromJson(returnInfo, LivePlanBean.class);
                    if (bean.getCode() == 0) {
                        List<LivePlanBean.DataBean.RowsBean> list = bean.getData().getRows();
                        if (list.size() > 0) {
                            setLoadGone();
                            if (page == 1) {
                                curriculumAdapter.setNewInstance(list);
                            } else {
                                curriculumAdapter.addData(list);
                            }
                            //总数据量小于分页量
                            if (bean.getData().getRows().size() < 15) {
                                resultView.refreshLayout.setNoMoreData(true);
                                resultView.refreshLayout.finishLoadMoreWithNoMoreData();
                                resultView.refreshLayout.setRefreshFooter(new HomeFooterView(mInstance, ""));
                            }
                        } else {
                            if (page == 1) {
                                // An empty first page shows the empty state with the server's
                                // message.
                                setLoadShow(bean.getMsg(), 1);
                            } else {
                                resultView.refreshLayout.setNoMoreData(true);
                                resultView.refreshLayout.finishLoadMoreWithNoMoreData();
                                resultView.refreshLayout.setRefreshFooter(new HomeFooterView(mInstance, ""));
                            }
                        }
                    } else {
                        if (page == 1) {
                            setLoadShow(bean.getMsg(), 1);
                        } else {
                            ToastHelper.showTipToast(bean.getMsg());
                        }
                    }
                } catch (Exception e) {
                }
            }
        });

    }

    @Override
    public void initListeners() {
        //item点击
        curriculumAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull @NotNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull @NotNull View view, int i) {
                // Placeholder rows are null and ignore taps.
                if (baseQuickAdapter.getData().get(i) == null){return;}
                // Drops taps that come too close together, so one item is not posted twice.
                if (ActivityStack.isRapidClick()){return;}
                // Hands the chosen row to whichever subscriber handles LiveEvent, then closes the
                // activity.
                EventBus.getDefault().post(new LiveEvent(curriculumAdapter.getData().get(i)));
                mInstance.finish();
            }
        });
        resultView.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull @NotNull RefreshLayout refreshLayout) {
                page = 1;
                loadData();
            }
        });
        resultView.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull @NotNull RefreshLayout refreshLayout) {
                // While a request is in flight, load-more returns early, so page is not advanced
                // twice.
                if (isLoadding){return;}
                page++;
                loadData();
            }
        });
    }

    @Override
    public void refresh() {
        // Unlike a SearchEvent, this keeps the current keyword and only resets to the first page.
        page = 1;
        loadData();
    }


}
