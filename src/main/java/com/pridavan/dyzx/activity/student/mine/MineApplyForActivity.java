/*
 * Lists the user's applications under the title 助教会务申请 in a pull-to-refresh list, fetching 15 rows
 * per page through MineApplyForPresenter. pageNum is the shared cursor: pull-to-refresh sets it to
 * 1, load-more adds 1 before the request, and a failed later page subtracts it back. Page 1
 * replaces the rows; later pages append them. An empty or short page switches the footer to its
 * no-more-data state. Tapping a row whose applyStatus is "2" shows its approvalRemark in a dialog.
 */
package com.pridavan.dyzx.activity.student.mine;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.pridavan.dyzx.adapter.student.mine.MineApplyForAdapter;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.bean.student.MineApplyForBean;
import com.pridavan.dyzx.interfaces.minemodule.IMineApplyForView;
import com.pridavan.dyzx.presenter.MineApplyForPresenter;
import com.pridavan.dyzx.utils.DialogUtils;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.view.BaseRefreshRecycler;
import com.pridavan.dyzx.view.MClassicsFooter;
import com.pridavan.dyzx.view.student.home.HomeFooterView;

import java.util.ArrayList;
import java.util.HashMap;

import www.yishanxiang.R;

@Route(path = "/activity/applyfor")
public class MineApplyForActivity extends BaseActivity {
    private BaseRefreshRecycler recycler;
    private MineApplyForPresenter presenter;
    /**
     * 1-based page sent with each request. Because failures on later pages are rolled back, after
     * a finished request it names the last page shown.
     */
    private int pageNum = 1;
    private MineApplyForAdapter adapter;
    /**
     * Checked and cleared together in onResume, so each time it is set, one automatic refresh
     * follows.
     */
    private boolean needsRefresh = false;

    private void initAdapter() {
        adapter = new MineApplyForAdapter();
        recycler.recyclerView.setLayoutManager(new LinearLayoutManager(mInstance, LinearLayoutManager.VERTICAL, false));
        recycler.recyclerView.setAdapter(adapter);
    }

    /**
     * Callers set pageNum first; the callback reads the same field, so a request finishing after
     * pageNum changed is treated as that new page.
     */
    private void loadData(boolean isShowLoading) {
        if (isShowLoading)
            LoadingUtils.show(mInstance);
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageNum", pageNum);
        // Must match the < 15 end-of-list test in bindData.
        map.put("pageSize", 15);
        presenter.getMineApplyForData(map, new IMineApplyForView() {
            @Override
            public void getMineApplyForData(MineApplyForBean result) {
                LoadingUtils.dismiss();
                recycler.finishRefresh();
                recycler.finishLoadMore();
                try {
                    if (pageNum == 1) {
                        // On page 1 the old rows are cleared before the result code is checked, so
                        // a failed refresh shows the empty state rather than stale rows. The
                        // footer and load-more are reset in case an earlier end of list had turned
                        // them off.
                        adapter.setNewInstance(new ArrayList<>());
                        recycler.setNoMoreData(false);
                        recycler.setRefreshFooter(new MClassicsFooter(mInstance));
                    }
                    if (result.getCode() == 0) {
                        bindData(result);
                    } else {
                        if (pageNum == 1) {
                            setLoadShow("暂无数据", 1);
                        } else {
                            // Rollback lets the next load-more ask for the same page again: a
                            // failure on page 3 returns pageNum to 2, and the next pull raises it
                            // back to 3.
                            pageNum -= 1;
                            ToastHelper.showTipToast(result.getMsg());
                        }
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void getMineApplyForError(int code, String errorMsg) {
                LoadingUtils.dismiss();
                if (pageNum == 1) {
                    // A code of -1 shows the network-unavailable string; any other code shows the
                    // message passed in.
                    if (code == -1)
                        setLoadShow(getString(R.string.the_network_cannot_be_connected), 0);
                    else
                        setLoadShow(errorMsg, 0);
                } else {
                    pageNum -= 1;
                    ToastHelper.showTipToast(errorMsg);
                }
                recycler.finishRefresh();
                recycler.finishLoadMore();
            }
        });
    }

    private void bindData(MineApplyForBean result) {
        // An empty page 1 shows the empty state. An empty later page marks the end, for example
        // when the previous page held exactly 15 rows.
        if (result.getData() == null || result.getData().getRows() == null || result.getData().getRows().size() == 0) {
            if (pageNum == 1) {
                setLoadShow("暂无数据", 1);
            } else {
                //没有数据
                recycler.setNoMoreData(true);
                recycler.finishLoadMoreWithNoMoreData();
                recycler.setRefreshFooter(new HomeFooterView(mInstance, ""));
            }
            return;
        }
        setLoadGone();
        if (pageNum == 1) {
            adapter.setNewInstance(result.getData().getRows());
        } else {
            adapter.addData(result.getData().getRows());
        }
        // A page with 7 rows ends the list at once; a full page of 15 keeps load-more on.
        if (result.getData().getRows().size() < 15) {
            recycler.setNoMoreData(true);
            recycler.finishLoadMoreWithNoMoreData();
            recycler.setRefreshFooter(new HomeFooterView(mInstance, ""));
        }
    }

    @Override
    public View getLayoutView() {
        // Both are created here because initData already uses recycler and presenter.
        recycler = new BaseRefreshRecycler(mInstance);
        presenter = new MineApplyForPresenter(mInstance);
        return recycler;
    }

    @Override
    public void initData() {
        setPageTitle("助教会务申请");
        initAdapter();
        loadData(true);
    }

    @Override
    public void initListeners() {
        recycler.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Restarting at page 1 makes the callback replace the list instead of appending to
                // it.
                pageNum = 1;
                loadData(false);
            }
        });
        recycler.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pageNum += 1;
                loadData(false);
            }
        });
        adapter.setOnItemClickListener((adapter, view, position) -> {
            MineApplyForBean.DataBean.RowsBean bean = (MineApplyForBean.DataBean.RowsBean) adapter.getData().get(position);
            // Only rows with applyStatus "2" react; any other row does nothing on tap.
            if (bean != null && TextUtils.equals("2", bean.getApplyStatus())) {
                DialogUtils.showCustomDialog(this, "驳回理由", bean.getApprovalRemark(), true, null);
            }
        });
    }

    @Override
    public void initView() {
        baseView.topView.lineView.setVisibility(View.GONE);
        recycler.recyclerView.setBackgroundColor(ContextCompat.getColor(mInstance, R.color.color_f6f8fa));
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (needsRefresh) {
            needsRefresh = false;
            recycler.autoRefresh();
        }
    }

    @Override
    public void refresh() {
        // Reloads whatever pageNum holds, with the loading dialog, without resetting it to 1.
        loadData(true);
    }
}
