/*
 * Shows a paged, searchable list of one-on-one camp schedules and lets the student enroll, sign in
 * or cancel from each row. requestList fetches a page through OneOnOneCampManager, and
 * applyPageData maps each row with toRunItem into a list item, then either replaces the list or
 * appends to it. Refresh, load-more, search changes and EventBus events all drive requestList
 * through the shared pageIndex and searchText fields. The row buttons go through login and
 * rapid-click checks, then call the sign-in, cancel-count and cancel requests, and on success they
 * patch the bound item in place and redraw its row.
 */
package com.pridavan.dyzx.fragment.student;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.pridavan.dyzx.activity.student.StudentMainActivity;
import com.pridavan.dyzx.activity.student.home.net.IOneOnOneRunView;
import com.pridavan.dyzx.activity.student.home.net.OneOnOneCampManager;
import com.pridavan.dyzx.adapter.student.study.OneOnOneRunListAdapter;
import com.pridavan.dyzx.base.BaseLazyFragment;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.bean.student.OneOnOneCampScheduleBean;
import com.pridavan.dyzx.bean.student.OneOnOneCampScheduleItem;
import com.pridavan.dyzx.bean.student.OneOnOneCancelCountBean;
import com.pridavan.dyzx.bean.student.OneOnOneRunDataBean;
import com.pridavan.dyzx.bean.student.OneOnOneSignInBean;
import com.pridavan.dyzx.dialog.OneOnOneCancelEnrollDialog;
import com.pridavan.dyzx.event.student.ChooseEvaluEvent;
import com.pridavan.dyzx.event.student.OneOnOneEnrollStatusEvent;
import com.pridavan.dyzx.event.student.OneOnOneRunRefreshEvent;
import com.pridavan.dyzx.interfaces.studyofflineclass.IActionPageInterface;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.CommonUtils;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.view.BaseRefreshRecycler;
import com.pridavan.dyzx.view.ItemDecoration;
import com.pridavan.dyzx.view.student.home.HomeFooterView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import www.yishanxiang.R;

/**
 * Extends BaseLazyFragment, so lazyLoad, isLoadding and mInstance come from that base class; the
 * host activity may also supply the search text by implementing IActionPageInterface.
 */
public class OneOnOneRunListFragment extends BaseLazyFragment {


    private BaseRefreshRecycler refreshRecycler;
    private OneOnOneRunListAdapter runListAdapter;
    private OneOnOneCampManager oneOnOneApi;
    private IActionPageInterface actionPage;
    /**
     * Rows shown for the current query; page 1 replaces this list with a fresh one and hands it to
     * the adapter, and updateEmptyView decides visibility from it.
     */
    private List<OneOnOneRunDataBean.ItemBean> items=new ArrayList<>();
    /**
     * One-based page to request next; load-more raises it before the request and a failed
     * load-more lowers it again.
     */
    private int pageIndex=1;
    private static final int pageSize = 15;
    /**
     * Query sent with each request; requestList reloads it from actionPage whenever that interface
     * is present.
     */
    private String searchText = "";


    @Override
    public View getLayoutView() {
        refreshRecycler = new BaseRefreshRecycler(mInstance);
        // actionPage stays null when the host is not an IActionPageInterface, and requestList then
        // keeps using the last searchText.
        if(mInstance instanceof IActionPageInterface){
            actionPage = (IActionPageInterface) mInstance;
        }
        return refreshRecycler;
    }

    @Override
    public void initData() {
        removeTopView();

        refreshRecycler.recyclerView.setLayoutManager(new LinearLayoutManager(mInstance));
        // The grey set here is replaced by white a few lines below, so the list shows white; the
        // same grey is still used for the empty view.
        refreshRecycler.recyclerView.setBackgroundColor(0xFFFAF6F6);
        runListAdapter = new OneOnOneRunListAdapter();
        refreshRecycler.recyclerView.setAdapter(runListAdapter);
        refreshRecycler.setBackgroundColor(Color.WHITE);
        refreshRecycler.recyclerView.setBackgroundColor(Color.WHITE);
        refreshRecycler.recyclerView.setPadding(TrackingCodes.dpInPixels.get(16),TrackingCodes.dpInPixels.get(5),TrackingCodes.dpInPixels.get(16),0);
        // Gives the rows spacing only; the flags below turn off all drawing and the top and bottom
        // borders.
        ItemDecoration itemDecoration = new ItemDecoration(mInstance, android.R.color.transparent, 0F, 12F);
        itemDecoration.setOnlySetItemOffsetsButNoDraw(true);
        itemDecoration.setDrawBorderTopAndBottom(false);
        itemDecoration.setDrawBorderBottom(false);
        refreshRecycler.recyclerView.addItemDecoration(itemDecoration);

        requestList();
    }

    @Override
    public void initListeners() {
        // Pull-to-refresh always restarts from page 1 and does not check isLoadding, unlike
        // load-more.
        refreshRecycler.setOnRefreshListener(refreshLayout -> {
            pageIndex=1;
            requestList();
        });
        refreshRecycler.setOnLoadMoreListener(refreshLayout -> {
            // Skips load-more while a request is in flight so pageIndex is not raised twice for
            // one page.
            if(isLoadding){
                return;
            }
            pageIndex++;
            requestList();
        });

        // Tapping anywhere on a row opens the schedule detail, keyed by scheduleId.
        runListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (ActivityStack.isRapidClick()) {
                    return;
                }
                OneOnOneRunDataBean.ItemBean item = (OneOnOneRunDataBean.ItemBean) adapter.getItem(position);
                if(item==null){
                    return;
                }

                Bundle bundle = new Bundle();
                bundle.putString("scheduleId", item.getScheduleId());
                RouteNavigator.navigate(mInstance,"0", "/activity/oneononerundetail", bundle,"0");
            }
        });
        runListAdapter.addChildClickViewIds(R.id.tv_one_on_one_enroll);
        runListAdapter.addChildClickViewIds(R.id.tv_one_on_one_sign_in);
        runListAdapter.addChildClickViewIds(R.id.tv_one_on_one_cancel);
        runListAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if (ActivityStack.isRapidClick()) {
                    return;
                }
                // Every row button needs a logged-in user; CommonUtils.checkLogin returning false
                // stops the click here.
                if(!CommonUtils.checkLogin(mInstance)){
                    return;
                }
                OneOnOneRunDataBean.ItemBean item = (OneOnOneRunDataBean.ItemBean) adapter.getItem(position);
                if(item==null){
                    return;
                }
                int id = view.getId();
                if (id == R.id.tv_one_on_one_enroll) {
                    // The enroll button does not enroll directly; it opens the same detail page as
                    // a row tap.
                    Bundle bundle = new Bundle();
                    bundle.putString("scheduleId", item.getScheduleId());
                    RouteNavigator.navigate(mInstance,"0", "/activity/oneononerundetail", bundle,"0");
                } else if (id == R.id.tv_one_on_one_sign_in) {
                    // A row already signed in ("1") opens the main tab instead of signing in
                    // again.
                    if (TextUtils.equals("1", item.getIsSignUp())) {
                        openMainTab(item);
                        return;
                    }
                    signIn(item, position);
                } else if (id == R.id.tv_one_on_one_cancel) {
                    queryCancelCount(item, position);
                }
            }
        });

    }

    @Override
    protected void lazyLoad() {
        // Lazy loading shows a dialog and fetches with the current pageIndex, in addition to the
        // fetch that initData already makes.
        showLoaddingDialog();
        requestList();
    }


    private void requestList() {
        // The loading overlay appears only for page 1, so load-more relies on the list footer
        // instead.
        if (pageIndex == 1) {
            LoadingUtils.showLoading(mInstance);
        }
        if (oneOnOneApi == null) {
            oneOnOneApi = new OneOnOneCampManager(mInstance);
        }
        if (actionPage != null) {
            searchText = actionPage.getSeekText();
        }
        // Snapshots pageIndex so the callbacks work with the page that was asked for, even if a
        // refresh resets pageIndex before the reply arrives.
        final int page = pageIndex;
        // Cleared only in getFinish, which gates load-more until the request ends.
        isLoadding = true;
        oneOnOneApi.getCampScheduleList(page, pageSize, searchText, new IOneOnOneRunView<OneOnOneCampScheduleBean>() {
            @Override
            public void getInfo(OneOnOneCampScheduleBean obj) {
                applyPageData(page, obj);
                refreshRecycler.finishRefresh();
                refreshRecycler.finishLoadMore();
            }

            @Override
            public void getFinish() {
                LoadingUtils.hideLoading();
                isLoadding = false;
            }

            @Override
            public void getInfoError(int code, String msg) {
                // Undoes the load-more increment so the next load-more asks for the same page
                // again; for example, a failed page 3 sets pageIndex back to 2, while a failed
                // page 1 leaves it at 1.
                if (page > 1) {
                    pageIndex = page - 1;
                }
                refreshRecycler.finishRefresh();
                refreshRecycler.finishLoadMore();
                if(!TextUtils.isEmpty(msg)){
                    ToastHelper.showTipToast(msg);
                }
                updateEmptyView();
            }
        });
    }

    /**
     * Turns a response into list rows and updates the no-more-data state. A null body, null data
     * or null rows all produce an empty page, with total taken as 0.
     */
    private void applyPageData(int page, OneOnOneCampScheduleBean body) {
        List<OneOnOneCampScheduleItem> rows = null;
        int total = 0;
        if (body != null && body.getData() != null) {
            rows = body.getData().getRows();
            total = body.getData().getTotal();
        }

        List<OneOnOneRunDataBean.ItemBean> newItems = new ArrayList<>();
        if (rows != null && !rows.isEmpty()) {
            for (OneOnOneCampScheduleItem row : rows) {
                // Null rows are dropped, so a page can hold fewer items than rows were returned.
                if (row == null) {
                    continue;
                }
                newItems.add(toRunItem(row));
            }
        }

        // Page 1 builds a new list, which removes rows from an earlier query or refresh; later
        // pages are appended through the adapter.
        if (page == 1) {
            items = new ArrayList<>();
            items.addAll(newItems);
            runListAdapter.setNewInstance(items);
        } else {
            runListAdapter.addData(newItems);
        }

        // With a positive total, more pages exist while fewer than total rows are held; for
        // example, 15 of 40 gives true. With no total, a full page of 15 or more rows is taken to
        // mean another page may follow.
        boolean hasMore = total > 0
                ? items.size() < total
                : rows != null && rows.size() >= pageSize;
        if (hasMore) {
            refreshRecycler.setNoMoreData(false);
            refreshRecycler.setEnableLoadMore(true);
        } else {
            refreshRecycler.finishLoadMoreWithNoMoreData();
        }
        // The footer is replaced on every page that arrives.
        refreshRecycler.setRefreshFooter(new HomeFooterView(mInstance, ""));

        updateEmptyView();
        refreshRecycler.recyclerView.requestLayout();
    }

    /**
     * Maps a server schedule row onto the list item model and turns null strings into empty ones
     * so the adapter never sees null. The row id fills both id and scheduleId, and rightsName
     * fills cornerMark, rightsTypeName and versionName.
     */
    private OneOnOneRunDataBean.ItemBean toRunItem(OneOnOneCampScheduleItem row) {
        OneOnOneRunDataBean.ItemBean item = new OneOnOneRunDataBean.ItemBean();
        item.setId(nullToEmpty(row.getId()));
        item.setScheduleId(nullToEmpty(row.getId()));
        item.setCourseId(nullToEmpty(row.getStudyBuddyCampId()));
        item.setStudyPlanIdValue(nullToEmpty(row.getStudyPlanId()));
        item.setRightsIds(nullToEmpty(row.getRightIds()));
        item.setCourseName(nullToEmpty(row.getCampName()));
        item.setCoverImg(nullToEmpty(row.getListCoverImg()));
        item.setClassStartTime(nullToEmpty(row.getClassStartTime()));
        item.setTeacherNames(nullToEmpty(row.getBelongS4Name()));
        // Clamps a negative remaining count to zero; -3 is shown as "0".
        item.setRemainingSignedUserNum(String.valueOf(Math.max(row.getRemainCount(), 0)));
        item.setCornerMark(nullToEmpty(row.getRightsName()));
        // Signed state is derived from isBuy: "1" gives "1", and anything else, null included,
        // gives "0".
        item.setIsAlreadySigned(TextUtils.equals("1", nullToEmpty(row.getIsBuy())) ? "1" : "0");
        item.setIsBuy(nullToEmpty(row.getIsBuy()));
        item.setIsSignUp(nullToEmpty(row.getIsSignUp()));
        item.setCanBuy(nullToEmpty(row.getCanBuy()));
        item.setRightsTypeName(nullToEmpty(row.getRightsName()));
        item.setRightsType(nullToEmpty(row.getRightsType()));
        item.setScheduleNum(nullToEmpty(row.getScheduleNum()));
        item.setVersionName(nullToEmpty(row.getRightsName()));
        return item;
    }

    private String nullToEmpty(String value) {
        return value == null ? "" : value;
    }

    /**
     * Fetches how many times this schedule has been cancelled before deciding which dialog to
     * show; a null response counts as 0, and a blank scheduleId makes no request.
     */
    private void queryCancelCount(OneOnOneRunDataBean.ItemBean item, int position) {
        if (item == null || TextUtils.isEmpty(item.getScheduleId())) {
            return;
        }
        if (oneOnOneApi == null) {
            oneOnOneApi = new OneOnOneCampManager(mInstance);
        }
        LoadingUtils.showLoading(mInstance);
        oneOnOneApi.getCancelCount(item.getScheduleId(), new IOneOnOneRunView<OneOnOneCancelCountBean>() {
            @Override
            public void getInfo(OneOnOneCancelCountBean obj) {
                int cancelCount = obj != null ? obj.getData() : 0;
                showCancelEnrollDialog(item, position, cancelCount);
            }

            @Override
            public void getFinish() {
                LoadingUtils.hideLoading();
            }

            @Override
            public void getInfoError(int code, String msg) {
                ToastHelper.showTipToast(TextUtils.isEmpty(msg) ? "查询失败" : msg);
            }
        });
    }

    private void showCancelEnrollDialog(OneOnOneRunDataBean.ItemBean item, int position, int cancelCount) {
        OneOnOneCancelEnrollDialog dialog = new OneOnOneCancelEnrollDialog();
        // With two or more earlier cancellations the dialog only shows that cancelling is not
        // possible, and both buttons do nothing; with 0 or 1, confirming calls cancelEnroll.
        if (cancelCount >= 2) {
            dialog.showCannotCancelView(cancelCount, new OneOnOneCancelEnrollDialog.OnCancelEnrollListener() {
                @Override
                public void onCancelConfirmed() {
                    // 用尽次数，不执行取消
                }

                @Override
                public void onCloseRequested() {
                    // 取消
                }
            });
        } else {
            dialog.showCancelConfirmView(cancelCount, new OneOnOneCancelEnrollDialog.OnCancelEnrollListener() {
                @Override
                public void onCancelConfirmed() {
                    cancelEnroll(item, position);
                }

                @Override
                public void onCloseRequested() {
                    // 取消
                }
            });
        }
        // Uses getActivity() with no null check, so this must run while the fragment is attached.
        dialog.show(getActivity().getSupportFragmentManager(), "OneOnOneCancelEnrollDialog");
    }

    /**
     * Cancels the enrollment on the server, then on success clears isBuy and isSignUp on the same
     * item object. The row is redrawn at the position captured when the button was clicked.
     */
    private void cancelEnroll(OneOnOneRunDataBean.ItemBean item, int position) {
        if (item == null || TextUtils.isEmpty(item.getScheduleId())) {
            return;
        }
        if (oneOnOneApi == null) {
            oneOnOneApi = new OneOnOneCampManager(mInstance);
        }
        LoadingUtils.showLoading(mInstance);
        oneOnOneApi.finishCampSchedule(item.getScheduleId(), new IOneOnOneRunView<String>() {
            @Override
            public void getInfo(String obj) {
                ToastHelper.showTipToast("取消成功");
                item.setIsBuy("0");
                item.setIsSignUp("0");
                runListAdapter.notifyItemChanged(position);
            }

            @Override
            public void getFinish() {
                LoadingUtils.hideLoading();
            }

            @Override
            public void getInfoError(int code, String msg) {
                ToastHelper.showTipToast(TextUtils.isEmpty(msg) ? "取消失败" : msg);
            }
        });
    }

    /**
     * Signs the student in for the schedule and, on success, marks the item as signed in ("1") so
     * the sign-in button click now opens the main tab.
     */
    private void signIn(OneOnOneRunDataBean.ItemBean item, int position) {
        if (item == null || TextUtils.isEmpty(item.getScheduleId())) {
            return;
        }
        if (oneOnOneApi == null) {
            oneOnOneApi = new OneOnOneCampManager(mInstance);
        }
        LoadingUtils.showLoading(mInstance);
        oneOnOneApi.signIn(item.getScheduleId(), new IOneOnOneRunView<OneOnOneSignInBean>() {
            @Override
            public void getInfo(OneOnOneSignInBean obj) {
                ToastHelper.showTipToast("签到成功");
                item.setIsSignUp("1");
                runListAdapter.notifyItemChanged(position);
            }

            @Override
            public void getFinish() {
                LoadingUtils.hideLoading();
            }

            @Override
            public void getInfoError(int code, String msg) {
                ToastHelper.showTipToast(TextUtils.isEmpty(msg) ? "签到失败" : msg);
            }
        });
    }

    /**
     * Posts ChooseEvaluEvent 2000 ms later through a Handler bound to the calling thread's looper,
     * carrying the item's rights ids and study plan id.
     */
    private void postChooseEvaluEvent(OneOnOneRunDataBean.ItemBean item) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                EventBus.getDefault().post(new ChooseEvaluEvent(true, null, item.getRightsIds(), item.getStudyPlanId()));
            }
        }, 2000);
    }

    /**
     * Opens StudentMainActivity on bottom tab "1" with sub-tab "-1", finishes the current activity
     * when one is attached, and then schedules the delayed event.
     */
    private void openMainTab(OneOnOneRunDataBean.ItemBean item) {
        Intent homeIntent = new Intent(mInstance, StudentMainActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("bottomTabPos", "1");
        bundle.putString("bottomTabSubPos", "-1");
        homeIntent.putExtras(bundle);
        startActivity(homeIntent);
        if (getActivity() != null) {
            getActivity().finish();
        }
        postChooseEvaluEvent(item);
    }

    /**
     * Any refresh event reloads from page 1 with the current search text.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOneOnOneRunRefresh(OneOnOneRunRefreshEvent event) {
        if (event == null) {
            return;
        }
        pageIndex = 1;
        requestList();
    }

    /**
     * Applies an enrollment change made elsewhere to the matching row without refetching. Type 0
     * clears isBuy and isSignUp, 1 sets isBuy, and 2 sets isSignUp; any other type still redraws
     * the row. Only the first row whose scheduleId matches is updated.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEnrollStatusChanged(OneOnOneEnrollStatusEvent event) {
        if (event == null || runListAdapter == null || TextUtils.isEmpty(event.getScheduleId())) {
            return;
        }

        List<OneOnOneRunDataBean.ItemBean> datas = runListAdapter.getData();

        if (datas == null) {
            return;
        }
        for (int i = 0; i < datas.size(); i++) {
            OneOnOneRunDataBean.ItemBean item = datas.get(i);
            if (item == null || !TextUtils.equals(event.getScheduleId(), item.getScheduleId())) {
                continue;
            }

            if (event.getType() == 0) {
                item.setIsBuy("0");
                item.setIsSignUp("0");
            } else if (event.getType() == 1) {
                item.setIsBuy("1");
            } else if (event.getType() == 2) {
                item.setIsSignUp("1");
            }
            runListAdapter.notifyItemChanged(i);
            return;
        }
    }

    private void updateEmptyView() {
        // Exits quietly when BaseRefreshRecycler has no no-data view or list.
        if (refreshRecycler.baseNoDataView == null || refreshRecycler.recyclerView == null) {
            return;
        }
        // The no-data view replaces the list entirely when items is empty, which also covers a
        // failed page-1 load.
        if (items.isEmpty()) {
            refreshRecycler.recyclerView.setVisibility(View.GONE);
            refreshRecycler.baseNoDataView.setBackgroundColor(0xFFFAF6F6);
            refreshRecycler.baseNoDataView.setVisibility(View.VISIBLE);
        } else {
            refreshRecycler.baseNoDataView.setVisibility(View.GONE);
            refreshRecycler.recyclerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only input is read here; requestList takes the query from actionPage, not from this
     * argument. Input that differs from the current searchText reloads page 1, and when it
     * matches, page 1 is reloaded only if nothing is shown yet.
     */
    public void onSearchChanged(int from, int openAfterMajor, int type, String columnName, String input, String columnCode) {
        if ((TextUtils.isEmpty(input) && !TextUtils.isEmpty(searchText))
                || (!TextUtils.isEmpty(input) && TextUtils.isEmpty(searchText))
                || !TextUtils.equals(input, searchText)) {
            pageIndex = 1;
            requestList();
            return;
        }

        if (items != null && items.size() > 0) {
            return;
        }

        pageIndex = 1;
        requestList();
    }

    /**
     * External refresh entry point; it resets to page 1 and refetches with whatever search text
     * actionPage gives.
     */
    @Override
    public void refresh() {
        pageIndex=1;
        requestList();
    }
}
