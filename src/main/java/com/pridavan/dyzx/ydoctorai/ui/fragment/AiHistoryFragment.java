/*
 * Shows a paged list of the user's saved AI chat sessions, with pull-to-refresh, pull-up paging,
 * opening a session and deleting one from a per-row menu. The shared pageNum drives paging:
 * refresh sets it to 1, load-more increments it and getData sends it. The success callback then
 * uses it to decide whether to replace or append rows and whether an empty result means "no data"
 * or "end of list". A confirmed delete calls the presenter and, on success, reloads without the
 * loading dialog. initListeners uses the adapter built in initData, so it must run after initData.
 */
package com.pridavan.dyzx.ydoctorai.ui.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.pridavan.dyzx.base.BaseLazyFragment;
import com.pridavan.dyzx.bean.BaseBean;
import com.pridavan.dyzx.interfaces.DialogClickListener;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.AndroidUtilities;
import com.pridavan.dyzx.utils.DialogUtils;
import com.pridavan.dyzx.utils.Logger2;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.view.MClassicsFooter;
import com.pridavan.dyzx.view.student.home.HomeFooterView;
import com.pridavan.dyzx.ydoctorai.bean.response.YDoctorAiHiListResponse;
import com.pridavan.dyzx.ydoctorai.mvp.presenter.YDoctorAiHiPresenter;
import com.pridavan.dyzx.ydoctorai.mvp.view.IYDoctorAiHiDeleteItemView;
import com.pridavan.dyzx.ydoctorai.mvp.view.IYDoctorAiHiListView;
import com.pridavan.dyzx.ydoctorai.ui.adapter.YiDoctorAiHiListAdapter;
import com.pridavan.dyzx.ydoctorai.ui.widget.YDoctorAiHistoryView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import www.yishanxiang.R;

public class AiHistoryFragment extends BaseLazyFragment {

    /**
     * Created in initAdapter and also the source of rows for jumpDetails and the child-click
     * handler.
     */
    private YiDoctorAiHiListAdapter adapter;
    private YDoctorAiHistoryView contentView;
    private YDoctorAiHiPresenter mPresenter;

    /**
     * Holds only the rows of the latest successful page, not the accumulated list; null until the
     * first non-null response reaches setData, and used by switchTabUpData and delete as a "data
     * loaded" check.
     */
    private List<YDoctorAiHiListResponse.RowsBean> dataList = null;
    /**
     * One-based page index sent with every list request and read again in the callbacks to choose
     * between first-page and later-page handling.
     */
    private int pageNum = 1;

    /**
     * The row menu last shown or hidden, so that opening another row's menu can close it.
     */
    private LinearLayout lastMenuLay = null;

    @Override
    public View getLayoutView() {
        // Both the view and the presenter are built here, before initData and the listeners, which
        // dereference them.
        contentView = new YDoctorAiHistoryView(mInstance);
        mPresenter = new YDoctorAiHiPresenter(mInstance);
        return contentView;
    }

    @Override
    public void initData() {

        removeTopView();

        contentView.titleBarView.titleText.setText("我的会话");
        contentView.titleBarView.lineView.setVisibility(View.GONE);

        initAdapter();

    }

    @Override
    public void initListeners() {
        // Load-more is switched on, so the load-more listener runs when the user pulls up at the
        // end of the list.
        contentView.refreshLayout.setEnableLoadMore(true);
        // Auto load-more is off, so reaching the bottom alone does not start a page request.
        contentView.refreshLayout.setEnableAutoLoadMore(false);
        contentView.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 1 makes the success callback clear the adapter and restore the
                // paging footer.
                pageNum = 1;
                getData(true);
            }
        });
        contentView.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page number is raised before the request, so after page 1 a pull-up asks for
                // page 2 and its rows are appended.
                pageNum++;
                getData(true);
            }
        });

        contentView.titleBarView.backImage.setOnClickListener(v -> mInstance.finish());

        adapter.setOnItemClickListener((adapter, view, position) -> {

            if (ActivityStack.isRapidClick()) return;

            // Hides this row's menu and any previously opened one before navigating, so the list
            // never keeps an open menu.
            LinearLayout subLay = (LinearLayout) adapter.getViewByPosition(position, R.id.yd_fb_hi_menu_lay);
            if (subLay != null) {
                subLay.setVisibility(View.GONE);
            }
            if (lastMenuLay != null) {
                lastMenuLay.setVisibility(View.GONE);
                lastMenuLay = null;
            }
            jumpDetails(position);
        });

        // Taps on these two views go to the child-click listener below rather than the item-click
        // listener.
        adapter.addChildClickViewIds(R.id.yd_fb_hi_item_delete_iv, R.id.yd_fb_hi_menu_lay);
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {

            if (ActivityStack.isRapidClick()) return;

            YDoctorAiHiListResponse.RowsBean bean = (YDoctorAiHiListResponse.RowsBean) adapter1.getData().get(position);
            LinearLayout subLay = (LinearLayout) adapter1.getViewByPosition(position, R.id.yd_fb_hi_menu_lay);
            switch(view.getId()) {
                case R.id.yd_fb_hi_item_delete_iv:
                    // The three-dot icon toggles this row's menu through setItemMenu.
                    setItemMenu(subLay);

                    Logger2.error("devtag", "-----三个点-----");

                    break;
                case R.id.yd_fb_hi_menu_lay:
                    // Tapping the shown menu asks for confirmation; only clickId 1 deletes the row
                    // captured in bean.
                    DialogUtils.showDialog(mInstance, "提示", "是否确认删除", "取消", "确认",
                            new DialogClickListener() {
                                @Override
                                public void click(int clickId, Dialog dialog) {
                                    if (clickId == 1) {
                                        delete(bean);
                                    }
                                }
                            });
                    // The menu was visible when tapped, so setItemMenu hides it and records it,
                    // whatever the dialog's outcome.
                    setItemMenu(subLay);
                    break;
                default:
            }

        });

    }

    @Override
    public void refresh() {

    }

    @Override
    protected void lazyLoad() {
        getData(true);
    }

    private void jumpDetails(int position) {
        YDoctorAiHiListResponse.RowsBean bean = adapter.getData().get(position);
        String title = bean.getDoctorAppName();
        // The chat screen gets the session's app id, history id and student id; typeId and
        // currName are sent empty and sourceAc is fixed to "1".
        Bundle reqBundle = new Bundle();
        reqBundle.putString("title", title);
        reqBundle.putString("typeId", "");
        reqBundle.putString("appId", bean.getAppId());
        reqBundle.putString("historyId", bean.getId());
        reqBundle.putString("currName", "");
        reqBundle.putString("sourceAc", "1");
        reqBundle.putString("hiDoctorAppName", bean.getDoctorAppName());
        reqBundle.putString("currUseStudentId", bean.getStudentId());
        RouteNavigator.navigate(mInstance, "0", "/activity/YdAiChat", reqBundle, "0");
    }

    private void getData(boolean isShowLoading) {

        // Only the post-delete reload passes false, which skips the loading dialog.
        if (isShowLoading) LoadingUtils.showLoading(mInstance);

        HashMap<String, Object> map = new HashMap<>();
        map.put("saveType", 1);
        map.put("pageNum", pageNum);
        // The page size of 15 must match the short-page check in setData.
        map.put("pageSize", 15);

        mPresenter.getListData(map, new IYDoctorAiHiListView() {
            @Override
            public void aiHiListError(int code, String msg) {
                LoadingUtils.hideLoading();
                // A failure on the first page replaces the list with the empty view, using the
                // network message when code is -1. On later pages it only shows a toast, so rows
                // already loaded stay.
                if(pageNum == 1) {
                    if(code == -1) {
                        showNoDataLay(contentView.recyclerView, contentView.baseNoDataView,
                                getString(R.string.the_network_cannot_be_connected), 0,
                                R.mipmap.yd_no_data_img, R.color.white);
                    } else {
                        showNoDataLay(contentView.recyclerView, contentView.baseNoDataView, msg, 0,
                                R.mipmap.yd_no_data_img, R.color.white);
                    }
                } else {
                    ToastHelper.showTipToast(msg);
                }

                // Both are finished because the callback does not know whether a refresh or a
                // load-more started the request.
                contentView.refreshLayout.finishRefresh();
                contentView.refreshLayout.finishLoadMore();
            }

            @Override
            public void getAiHiListSuccess(YDoctorAiHiListResponse bean) {
                AndroidUtilities.post(new Runnable() {
                    @Override
                    public void run() {
                        contentView.refreshLayout.finishRefresh();
                        contentView.refreshLayout.finishLoadMore();
                        try {
                            // A first-page result clears the old rows, clears the no-more-data
                            // flag and restores the normal footer, so paging restarts after a
                            // previous end-of-list.
                            if (pageNum == 1) {
                                adapter.setNewInstance(new ArrayList<>());
                                contentView.refreshLayout.setNoMoreData(false);
                                contentView.refreshLayout.setRefreshFooter(new MClassicsFooter(mInstance));
                            }

                            // Both 200 and 0 are treated as success codes.
                            if(bean != null && (bean.getCode() == 200 || bean.getCode() == 0)) {
                                setData(bean);
                            } else {
                                if (pageNum == 1) {
                                    showNoDataLay(contentView.recyclerView, contentView.baseNoDataView, "未查询到相关结果", 1,
                                            R.mipmap.yd_no_data_img, R.color.white);
                                } else {

                                    ToastHelper.showTipToast(bean.getMsg());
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

    private void initAdapter() {
        adapter = new YiDoctorAiHiListAdapter();

        contentView.recyclerView.setLayoutManager(new LinearLayoutManager(mInstance, RecyclerView.VERTICAL, false));
        contentView.recyclerView.setAdapter(adapter);
    }

    private void setData(YDoctorAiHiListResponse bean) {
        // Overwrites dataList with just this page's rows.
        if(bean != null) dataList = bean.getRows();

        // An empty or missing page means "no results" on page 1, but "end of list" on later pages,
        // where the footer switches to the end view.
        if(bean == null || bean.getRows() == null || bean.getRows().size() == 0) {
            if(pageNum == 1) {
                showNoDataLay(contentView.recyclerView, contentView.baseNoDataView,"未查询到相关结果", 1,
                        R.mipmap.yd_no_data_img, R.color.white);
            } else {
                contentView.refreshLayout.setNoMoreData(true);
                contentView.refreshLayout.finishLoadMoreWithNoMoreData();
                contentView.refreshLayout.setRefreshFooter(new HomeFooterView(mInstance, ""));
            }
            return;
        }

        setLoadGone();
        showListLay(contentView.recyclerView, contentView.baseNoDataView);
        // Page 1 replaces the adapter's data; later pages append to it.
        if(pageNum == 1) {
            adapter.setNewInstance(bean.getRows());
        } else {
            adapter.addData(bean.getRows());
        }
        // A short page marks the last page. With 22 sessions, page 2 returns 7 rows and paging
        // stops. With exactly 15, page 2 comes back empty and the branch above ends paging.
        if(bean.getRows().size() < 15) {
            contentView.refreshLayout.setNoMoreData(true);
            contentView.refreshLayout.finishLoadMoreWithNoMoreData();
            contentView.refreshLayout.setRefreshFooter(new HomeFooterView(mInstance, ""));
        }
    }

    /**
     * Loads page 1 only when no page has been received yet; later tab switches keep the current
     * list.
     */
    public void switchTabUpData() {
        if(dataList != null) return;

        pageNum = 1;
        getData(true);
    }

    final void delete(YDoctorAiHiListResponse.RowsBean item) {
        // Does nothing until a page with rows has been loaded.
        if(dataList == null || dataList.size() <= 0) return;

        HashMap<String, Object> delMap = new HashMap<>();
        // Only the session id is sent to the presenter.
        delMap.put("id", item.getId());

        mPresenter.deleteItem(delMap, new IYDoctorAiHiDeleteItemView() {
            @Override
            public void deleteError(int code, String msg) {
                LoadingUtils.hideLoading();
                ToastHelper.showTipToast(msg);
            }

            @Override
            public void deleteSuccess(BaseBean bean) {
                AndroidUtilities.post(new Runnable() {
                    @Override
                    public void run() {
                        // A null body or any code other than 200 or 0 is reported as a failed
                        // delete.
                        if(bean == null || (bean.getCode() != 200 && bean.getCode() != 0)) {
                            ToastHelper.showTipToast("删除失败~");
                            return;
                        }

                        ToastHelper.showTipToast("删除成功~");

                        // Reloads at the current pageNum without the loading dialog.
                        getData(false);
                    }
                });
            }
        });

    }

    /**
     * Toggles a row menu while keeping at most one menu open. If row A's menu is open and B's dots
     * are tapped, A is hidden, B is shown and B becomes lastMenuLay. Tapping B again hides it.
     */
    private void setItemMenu(LinearLayout menuView) {
        // 先判断点击的ITEM菜单是否处于显示状态，如果是，则隐藏
        if(menuView != null && menuView.getVisibility() == View.VISIBLE) {
            menuView.setVisibility(View.GONE);

            // 记录上一次的菜单
            lastMenuLay = menuView;

            return;
        }

        // 判断是否上一次记录的菜单存在
        if(lastMenuLay != null) {
            lastMenuLay.setVisibility(View.GONE);
        }

        lastMenuLay = menuView;

        // A null menu view, when the row is off screen, still clears the remembered menu above but
        // toggles nothing.
        if(lastMenuLay == null) return;

        // The visible case has already returned, so a GONE menu becomes VISIBLE here.
        lastMenuLay.setVisibility(lastMenuLay.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);

    }

    @Override
    public void onDestroy() {
        // Only delegates to the base class; no presenter or request cleanup happens here.
        super.onDestroy();
    }

}
