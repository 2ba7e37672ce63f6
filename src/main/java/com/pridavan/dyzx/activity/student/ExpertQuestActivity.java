/*
 * Shows a paged list of questions for the stream id passed in the "id" extra, loaded through
 * WisdomCityPresenter 15 rows at a time. initData sets up the list and makes the first request.
 * Pull-to-refresh resets pageNum to 1 and load-more raises it before each getData call. The
 * getData callback reads the shared pageNum to decide whether to replace or append rows, swap the
 * footer, or show an error page. A failed later page rolls pageNum back, and tapping a row opens
 * the question detail route with that row's id.
 */
package com.pridavan.dyzx.activity.student;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.pridavan.dyzx.adapter.student.question.ExpertMovesAdapter;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.bean.student.wisdom.ExpertsSubscribeBean;
import com.pridavan.dyzx.interfaces.wisdomcity.IExpertSubscribeListView;
import com.pridavan.dyzx.presenter.WisdomCityPresenter;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.view.BaseRefreshRecycler;
import com.pridavan.dyzx.view.ItemDecoration;
import com.pridavan.dyzx.view.MClassicsFooter;
import com.pridavan.dyzx.view.student.home.HomeFooterView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import www.yishanxiang.R;

/**
 * 专家所有提问
 */
@Route(path = "/activity/expertquest")
public class ExpertQuestActivity extends BaseActivity {
    /**
     * Page requested by the next getData call; 1 marks a first page, which clears the list and
     * reports failures on the error page instead of a toast.
     */
    private int pageNum = 1;
    /**
     * Read from the "id" extra and sent unchanged as relStreamId.
     */
    private String streamId;
    private BaseRefreshRecycler recycler;
    private ExpertMovesAdapter adapter;
    private WisdomCityPresenter presenter;

    @Override
    public View getLayoutView() {
        recycler = new BaseRefreshRecycler(this);
        return recycler;
    }

    @Override
    public void refresh() {
        // Reloads whatever page pageNum currently holds, without resetting it to 1.
        LoadingUtils.showLoading(mInstance);
        getData();
    }

    @Override
    public void initData() {
        streamId = getIntent().getStringExtra("id");
        recycler.recyclerView.setLayoutManager(new LinearLayoutManager(mInstance, RecyclerView.VERTICAL, false));
        adapter = new ExpertMovesAdapter();
        adapter.setShowTopDivider(true);
        recycler.recyclerView.setAdapter(adapter);
        recycler.recyclerView.setBackgroundColor(ContextCompat.getColor(mInstance, R.color.background));
        ItemDecoration itemDecoration = new ItemDecoration(mInstance, R.drawable.shape_recycler_divider_tr_10);
        itemDecoration.setDrawBorderTopAndBottom(true);
        recycler.recyclerView.addItemDecoration(itemDecoration);
        LoadingUtils.showLoading(mInstance);
        // Created once here; getData calls the presenter directly, so this must run before any
        // refresh or load-more request.
        if (presenter == null) {
            presenter = new WisdomCityPresenter(mInstance);
        }
        getData();
    }

    @Override
    public void initListeners() {
        recycler.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Back to the first page so the callback clears the list before filling it.
                pageNum = 1;
                getData();
            }
        });
        recycler.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Raised before the request; the callback lowers it again if this page fails.
                pageNum++;
                getData();
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Ignores rapid repeated taps so the detail page is not opened twice.
                if (ActivityStack.isRapidClick()) {
                    return;
                }
                Bundle bundle = new Bundle();
                // Reads the activity's adapter field, which the listener parameter of the same
                // name shadows, and passes the tapped row's id as questionId.
                bundle.putString("questionId", ExpertQuestActivity.this.adapter.getData().get(position).getId());
                RouteNavigator.navigate(mInstance, "0", "/activity/sqDetails", bundle, "0");
            }
        });
    }

    @Override
    public void initView() {
        setPageTitle(R.string.all_question);
    }


    private void getData() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("pageNum", pageNum);
        // Page size 15, which the callback also uses as its last-page threshold.
        params.put("pageSize", 15);
        params.put("relStreamId", streamId);
        presenter.getExpertSubscribeList(params, new IExpertSubscribeListView() {
            @Override
            public void getDelCircleComment(ExpertsSubscribeBean dataBean) {
                // On a first page, restores the classic footer, re-enables load-more and empties
                // the list before the result is checked, so an empty or failed first page shows no
                // stale rows.
                if (pageNum == 1) {
                    recycler.setRefreshFooter(new MClassicsFooter(mInstance));
                    recycler.setNoMoreData(false);
                    adapter.setNewInstance(new ArrayList<>());
                }
                if (dataBean.getCode() == 0) {
                    if (dataBean.getData().getRows() != null && dataBean.getData().getRows().size() != 0) {
                        setLoadGone();
                        if (pageNum == 1) {
                            adapter.setNewInstance(dataBean.getData().getRows());
                        } else {
                            adapter.addData(dataBean.getData().getRows());
                        }
                        // A short page is the last one. For example, 15 rows leaves load-more on,
                        // while 7 rows marks no more data and swaps in the end footer.
                        if (dataBean.getData().getRows().size() < 15) {
                            recycler.setNoMoreData(true);
                            recycler.finishLoadMoreWithNoMoreData();
                            recycler.setRefreshFooter(new HomeFooterView(mInstance, ""));
                        }
                    } else {
                        // An empty first page shows the message page. An empty later page means
                        // the previous full page was the last, so loading stops there.
                        if (pageNum == 1) {
                            setLoadShow(dataBean.getMsg(), 1, R.color.white);
                        } else {
                            recycler.setNoMoreData(true);
                            recycler.finishLoadMoreWithNoMoreData();
                            recycler.setRefreshFooter(new HomeFooterView(mInstance, ""));
                        }
                    }
                } else {
                    if (pageNum == 1) {
                        setLoadShow(dataBean.getMsg(), 1, R.color.white);
                    } else {
                        // Steps back so the next load-more requests the same page again; a failed
                        // page 3 leaves pageNum at 2, and the next pull asks for 3.
                        pageNum--;
                        ToastHelper.showTipToast(dataBean.getMsg());
                    }
                }
            }

            @Override
            public void getDelCircleCommentError(int errorCode, String error) {
                if (pageNum == 1) {
                    // Error code -1 is shown as the no-connection string; other codes show the
                    // returned text.
                    if (errorCode == -1) {
                        setLoadShow(getString(R.string.the_network_cannot_be_connected), 0, R.color.white);
                    } else {
                        setLoadShow(error, 0, R.color.white);
                    }
                } else {
                    pageNum--;
                    ToastHelper.showTipToast(error);
                }
                // Stops both indicators here as well as in getFinish.
                recycler.finishRefresh();
                recycler.finishLoadMore();
            }

            @Override
            public void getFinish() {
                recycler.finishRefresh();
                recycler.finishLoadMore();
            }
        });
    }
}
