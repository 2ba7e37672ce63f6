/*
 * Shows the user's homework records in a paged, pull-to-refresh list backed by
 * MineHomeworkPresenter, which is created on first use and shared by loading and deleting. page
 * holds the page being requested: a refresh resets it to 1, load-more increments it, and a failed
 * later page steps it back. Each row can be deleted after a confirm dialog or opened in course
 * detail, and returning from detail triggers a refresh in onResume. Replies come through callback
 * interfaces that dismiss the loading indicator and end the refresh or load-more state.
 */
package com.pridavan.dyzx.activity.student.mine;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.pridavan.dyzx.adapter.student.mine.MineHomeworkAdapter;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.bean.BaseBean;
import com.pridavan.dyzx.bean.student.MineHomeworkBean;
import com.pridavan.dyzx.interfaces.AdapterClickListener;
import com.pridavan.dyzx.interfaces.DialogClickListener;
import com.pridavan.dyzx.interfaces.minemodule.IDeleteHomeworkView;
import com.pridavan.dyzx.interfaces.minemodule.IMineHomeworkView;
import com.pridavan.dyzx.presenter.MineHomeworkPresenter;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.DialogUtils;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.view.BaseRefreshRecycler;
import com.pridavan.dyzx.view.MClassicsFooter;
import com.pridavan.dyzx.view.student.home.HomeFooterView;

import java.util.ArrayList;

import www.yishanxiang.R;

@Route(path = "/activity/minehomework")
public class MineHomeworkActivity extends BaseActivity {
    private BaseRefreshRecycler refreshRecycler;
    private MineHomeworkAdapter adapter;
    /**
     * Counts from 1; page 1 replaces the list, and any later page appends to it.
     */
    private int page = 1;//分页

    private MineHomeworkPresenter presenter;
    /**
     * Set when a detail screen is opened, so the list reloads once on return.
     */
    private boolean needRefresh = false;

    private void initAdapter() {
        adapter = new MineHomeworkAdapter();
        refreshRecycler.recyclerView.setLayoutManager(new LinearLayoutManager(mInstance, LinearLayoutManager.VERTICAL, false));
        refreshRecycler.recyclerView.setAdapter(adapter);
    }

    /**
     * @Description: 删除作业
     */
    private void deleteItem(int position) {
        LoadingUtils.showLoading(mInstance);
        if (presenter == null) {
            presenter = new MineHomeworkPresenter(mInstance);
        }

        // The position is looked up in the adapter's current data, so it must still be a valid
        // index when the user confirms.
        presenter.deleteHomework(adapter.getData().get(position).getId(), new IDeleteHomeworkView() {
            @Override
            public void deleteHomework(BaseBean bean) {
                LoadingUtils.dismissLoading();
                try {
                    // Only code 0 triggers a refresh, but the message toast shows either way,
                    // falling back to the default success text when msg is empty. Exceptions are
                    // caught and dropped, so a null bean ends with only the loading indicator
                    // dismissed.
                    if (bean.getCode() == 0) {
                        refreshRecycler.autoRefresh();
                    }
                    if (TextUtils.isEmpty(bean.getMsg())) ToastHelper.showTipToast("删除成功");
                    else ToastHelper.showTipToast(bean.getMsg());
                } catch (Exception e) {
                }
            }

            @Override
            public void deleteHomeworkError(int loadType, String error) {
                LoadingUtils.dismissLoading();
                ToastHelper.showTipToast(error);
            }
        });
    }

    /**
     * @Description: 获取列表作业
     */
    private void loadData(boolean needLoading) {
        if (needLoading) LoadingUtils.showLoading(mInstance);
        if (presenter == null) {
            presenter = new MineHomeworkPresenter(mInstance);
        }

        presenter.getMineHomeworkData(page, new IMineHomeworkView() {
            @Override
            public void getMineHomeworkData(MineHomeworkBean bean) {
                LoadingUtils.dismissLoading();
                refreshRecycler.finishRefresh();
                refreshRecycler.finishLoadMore();
                try {
                    // For page 1 the old rows are cleared and the no-more-data flag and footer are
                    // reset first. This lets a refresh after reaching the end load more again.
                    if (page == 1) {
                        adapter.setNewInstance(new ArrayList<>());
                        refreshRecycler.setNoMoreData(false);
                        refreshRecycler.setRefreshFooter(new MClassicsFooter(mInstance));
                    }
                    if (bean.getCode() == 0) {
                        showHomeworkList(bean);
                    } else {
                        if (page == 1) setLoadShow(getString(R.string.no_operation_record_is_available), 1);
                        else {
                            ToastHelper.showTipToast(bean.getMsg());
                            // Stepping page back makes the next load-more ask for the same page
                            // again. For example, if page 3 fails, page drops to 2 and the next
                            // pull requests 3 again.
                            page--;
                        }
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void getMineHomeworkError(int loadType, String error) {
                LoadingUtils.dismissLoading();
                if (page == 1) {
                    // A loadType of -1 shows the network message; any other load type shows the
                    // error text it came with.
                    if (loadType == -1)
                        setLoadShow(getString(R.string.the_network_cannot_be_connected), 0);
                    else
                        setLoadShow(error, 0);
                } else {
                    ToastHelper.showTipToast(error);
                    page--;
                }
                refreshRecycler.finishRefresh();
                refreshRecycler.finishLoadMore();
            }
        });


    }

    private void showHomeworkList(MineHomeworkBean bean) {
        // Null data, null rows and zero rows are treated alike: page 1 shows the empty view, and a
        // later page marks the end of the list.
        if (bean.getData() == null || bean.getData().getRows() == null || bean.getData().getRows().size() == 0) {

            if (page == 1) setLoadShow(getString(R.string.no_operation_record_is_available), 1);
            else {
                refreshRecycler.setNoMoreData(true);
                refreshRecycler.finishLoadMoreWithNoMoreData();
                refreshRecycler.setRefreshFooter(new HomeFooterView(mInstance, ""));

            }
            return;
        }
        setLoadGone();
        if (page == 1) adapter.setNewInstance(bean.getData().getRows());
        else
            adapter.addData(bean.getData().getRows());
        // A page with fewer than 15 rows is taken as the last. For example, 15 rows leaves
        // load-more on and 9 rows ends it, while a final page of exactly 15 rows ends the list
        // only on the next, empty, request.
        if (bean.getData().getRows().size() < 15) {
            refreshRecycler.setNoMoreData(true);
            refreshRecycler.finishLoadMoreWithNoMoreData();
            refreshRecycler.setRefreshFooter(new HomeFooterView(mInstance, ""));
        }
    }

    /**
     * @Description:删除提示
     */
    private void confirmDelete(int position) {
        DialogUtils.showDialogWithTextSizes(mInstance, "提示", getString(R.string.delete_tip), "取消", getString(R.string.set_confirm_text), new DialogClickListener() {
            @Override
            public void click(int click, Dialog dialog) {
                if (ActivityStack.isRapidClick()) return;
                // Only a click value of 1 leads to deletion; any other value does nothing here.
                if (click == 1) {
                    deleteItem(position);
                }
            }
        }, 1);
    }

    @Override
    public View getLayoutView() {
        refreshRecycler = new BaseRefreshRecycler(mInstance);
        return refreshRecycler;
    }

    @Override
    public void initData() {
        // initAdapter must run before loadData, because the load callback writes into the adapter.
        setPageTitle(R.string.my_homework_notes);
        initAdapter();
        loadData(true);
    }

    @Override
    public void initListeners() {
        refreshRecycler.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                loadData(false);
            }
        });
        refreshRecycler.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // page is incremented before the request, and the error and empty-result paths
                // rely on this when they step it back or end the list.
                page++;
                loadData(false);
            }
        });
        adapter.setClickListener(new AdapterClickListener() {
            @Override
            public void onAdapterClick(int poistion, View view, int index) {
                if (ActivityStack.isRapidClick()) return;
                if (index == 0) {//删除
                    confirmDelete(poistion);
                } else {//跳转详情
                    // Marks the list for a refresh in onResume once the user comes back from the
                    // detail screen.
                    needRefresh = true;
                    Bundle bundle = new Bundle();
                    bundle.putString("scheduleId", adapter.getData().get(poistion).getScheduleId());
                    bundle.putString("courseType", "4");//4 传作业
                    bundle.putString("chapterId", adapter.getData().get(poistion).getChapterId());
                    RouteNavigator.navigate(mInstance, "0", "/activity/coursedetail", bundle, "1");
                }
            }
        });

    }

    @Override
    public void initView() {
        baseView.topView.lineView.setVisibility(View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared first, so each return from detail causes only one reload.
        if (needRefresh) {
            needRefresh = false;
            refreshRecycler.autoRefresh();
        }
    }

    @Override
    public void refresh() {
        // Reloads with the loading indicator using the current page value, without resetting it to
        // 1.
        loadData(true);
    }
}
