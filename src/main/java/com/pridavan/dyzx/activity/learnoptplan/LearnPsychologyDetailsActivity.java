/*
 * Shows a paged list of score-detail rows for one record id taken from the launching intent,
 * inside a pull-to-refresh recycler view. The "id" extra is read into recordId in initView, and
 * getData sends it as childStudentId, so a missing extra sends null. Refresh resets pageNum to 1
 * and load-more increments it, and both call getData. The presenter callback empties the list on
 * page 1, and showRows then replaces or appends rows, stopping further loading when a page brings
 * fewer than 15 rows. A failed later page decrements pageNum so the next load-more asks for the
 * same page again.
 */
package com.pridavan.dyzx.activity.learnoptplan;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.pridavan.dyzx.adapter.student.mine.PsychologyAdapter;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.bean.student.study.SixthSenseListBean;
import com.pridavan.dyzx.interfaces.coursecheckstand.IELearnSixSenseView;
import com.pridavan.dyzx.presenter.ExclusiveInforMadePresenter;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.view.MClassicsFooter;
import com.pridavan.dyzx.view.PsychologyDetailsRecycler;
import com.pridavan.dyzx.view.student.home.HomeFooterView;

import java.util.ArrayList;
import java.util.HashMap;

import www.yishanxiang.R;

@Route(path = "/activity/psychologydetails")
public class LearnPsychologyDetailsActivity extends BaseActivity {

    private PsychologyDetailsRecycler recycler;
    private PsychologyAdapter adapter;
    private ExclusiveInforMadePresenter presenter;
    /**
     * Current page, starting at 1. Page 1 means a fresh list and higher pages are appended; the
     * listeners move it and failed later pages roll it back.
     */
    private int pageNum = 1;
    /**
     * Read from the "id" extra; stays null when the intent or its extras are absent.
     */
    private String recordId;

    @Override
    public View getLayoutView() {
        // The custom view is both the content view and the owner of the refresh/load-more controls
        // and the inner recyclerView, so it is kept in a field.
        recycler = new PsychologyDetailsRecycler(mInstance);
        return recycler;
    }

    @Override
    public void initData() {
        setPageTitle("得分明细");
        initAdapter();
        getData();
    }

    @Override
    public void initListeners() {
        recycler.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Going back to page 1 makes the callback clear the adapter and turn loading back
                // on after an earlier "no more data" state.
                pageNum = 1;
                getData();
            }
        });
        recycler.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request. For example, if page 3 fails the
                // callback puts pageNum back to 2, and the next load-more asks for page 3 again.
                pageNum++;
                getData();
            }
        });
    }

    @Override
    public void initView() {
        setTopVis(1, View.GONE);
        mIntent();
    }

    @Override
    public void refresh() {

    }

    //请求数据
    private void getData() {
        LoadingUtils.show(mInstance);
        // Created once on first use and reused for every later page.
        if (presenter == null) {
            presenter = new ExclusiveInforMadePresenter(mInstance);
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("childStudentId", recordId);
        map.put("pageNum", pageNum);
        // This page size must match the 15 in showRows, which treats a shorter page as the last
        // one.
        map.put("pageSize", 15);
        presenter.sixthSenseList(map, new IELearnSixSenseView() {
            @Override
            public void rspMemberData(SixthSenseListBean response) {
                LoadingUtils.dismiss();
                // Both finish calls run whatever gesture started the request, so the active
                // indicator always stops.
                recycler.finishRefresh();
                recycler.finishLoadMore();
                try {
                    // On page 1 old rows are dropped before the code is checked, so a refresh
                    // never leaves stale rows. The normal footer and load-more are also restored.
                    if (pageNum == 1) {
                        adapter.setNewInstance(new ArrayList<>());
                        recycler.setNoMoreData(false);
                        recycler.setRefreshFooter(new MClassicsFooter(mInstance));
                    }
                    // Only code 0 counts as success here; any other code is handled below by the
                    // page number.
                    if (response.getCode() == 0) {
                        showRows(response);
                    } else {
                        if (pageNum == 1) {
                            setLoadShow(getString(R.string.no_data_pr_text), 1);
                        } else {
                            // A rejected later page is rolled back so it can be asked for again.
                            pageNum--;
                            ToastHelper.showTipToast(response.getMsg());
                        }
                    }
                } catch (Exception ignored) {
                }
            }

            @Override
            public void rspMemberDataError(int code, String msg) {
                LoadingUtils.dismiss();
                if (pageNum == 1) {
                    // Code -1 is shown with the fixed network message; other codes show the
                    // message the server sent.
                    if (code == -1) {
                        setLoadShow(getString(R.string.the_network_cannot_be_connected), 0);
                    } else {
                        setLoadShow(msg, 0);
                    }
                } else {
                    pageNum--;
                    ToastHelper.showTipToast(msg);
                }
                recycler.finishRefresh();
                recycler.finishLoadMore();
            }
        });
    }

    //初始化adapter
    private void initAdapter() {
        adapter = new PsychologyAdapter();
        // Vertical, not reversed.
        recycler.recyclerView.setLayoutManager(new LinearLayoutManager(mInstance, LinearLayoutManager.VERTICAL, false));
        recycler.recyclerView.setAdapter(adapter);
    }

    //读取传入参数
    private void mIntent() {
        Intent intent = getIntent();
        // A missing intent or extras leaves recordId null, and getData still runs with it.
        if (intent == null) {
            return;
        }
        Bundle intentExtras = intent.getExtras();
        if (intentExtras == null) {
            return;
        }
        recordId = intentExtras.getString("id");
    }

    //展示数据
    private void showRows(SixthSenseListBean response) {
        // No data or an empty page shows the empty state on page 1. On a later page it means the
        // previous page ended the list exactly, so loading is locked and the end footer is shown.
        if (null == response.getData() || response.getData().getRows().size() == 0) {
            if (pageNum == 1) {
                setLoadShow(getString(R.string.no_data_pr_text), 1);
            } else {
                recycler.setNoMoreData(true);
                recycler.finishLoadMoreWithNoMoreData();
                recycler.setRefreshFooter(new HomeFooterView(mInstance, ""));
            }
        } else {
            setLoadGone();
            if (pageNum == 1) {
                // Page 1 replaces the list; later pages are appended to it.
                adapter.setNewInstance(response.getData().getRows());
            } else {
                adapter.addData(response.getData().getRows());
            }
            // A short page marks the end. For 37 rows in total, the pages hold 15, 15 and 7; the
            // third has 7 < 15, so loading stops without one more empty request. With exactly 30
            // rows, page 3 comes back empty and the branch above handles it.
            if (response.getData().getRows().size() < 15) {
                recycler.setNoMoreData(true);
                recycler.finishLoadMoreWithNoMoreData();
                recycler.setRefreshFooter(new HomeFooterView(mInstance, ""));
            }

        }
    }
}
