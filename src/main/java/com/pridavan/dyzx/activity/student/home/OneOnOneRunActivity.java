/*
 * Shows a paged, searchable list of one-on-one run schedules and lets a logged-in user open, sign
 * in to, or cancel an entry. getLayoutView builds a title bar over a refreshable list, initData
 * configures the list and loads page one, and initListeners wires up refresh, load-more, item
 * clicks and the search bar. Every load goes through getData, which sends the page number, the
 * search keyword and the optional courseId and rightsType filters to OneOnOneCampManager.
 * updateList then turns each returned schedule into a list item and decides whether more pages
 * exist. Event bus messages and the refresh override either patch single rows or reload from page
 * one.
 */
package com.pridavan.dyzx.activity.student.home;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.pridavan.dyzx.activity.student.StudentMainActivity;
import com.pridavan.dyzx.activity.student.home.net.IOneOnOneRunView;
import com.pridavan.dyzx.activity.student.home.net.OneOnOneCampManager;
import com.pridavan.dyzx.adapter.student.study.OneOnOneRunListAdapter;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.bean.student.OneOnOneCampScheduleBean;
import com.pridavan.dyzx.bean.student.OneOnOneCampScheduleItem;
import com.pridavan.dyzx.bean.student.OneOnOneCancelCountBean;
import com.pridavan.dyzx.bean.student.OneOnOneRunDataBean;
import com.pridavan.dyzx.bean.student.OneOnOneSignInBean;
import com.pridavan.dyzx.dialog.OneOnOneCancelEnrollDialog;
import com.pridavan.dyzx.event.student.OneOnOneEnrollStatusEvent;
import com.pridavan.dyzx.event.student.OneOnOneRunRefreshEvent;
import com.pridavan.dyzx.event.student.onOnOneXyEvaluEvent;
import com.pridavan.dyzx.utils.AndroidUtilities;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.utils.CommonUtils;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.view.BaseRefreshRecycler;
import com.pridavan.dyzx.view.BaseTitleBarSeekView;
import com.pridavan.dyzx.view.ItemDecoration;
import com.pridavan.dyzx.view.student.home.HomeFooterView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import www.yishanxiang.R;

/**
 * The router opens this screen under this path; courseId and rightsType extras, read in initView,
 * narrow the list it shows.
 */
@Route(path = "/activity/oneononerun")
public class OneOnOneRunActivity extends BaseActivity {

    private BaseTitleBarSeekView titleBar;
    private BaseRefreshRecycler refreshRecycler;
    private OneOnOneRunListAdapter listAdapter;
    private LinearLayout rootLayout;

    /**
     * Items from the last page-one load; updateEmptyView tests this list to choose between the
     * list and the no-data view.
     */
    private List<OneOnOneRunDataBean.ItemBean> itemList = new ArrayList<>();
    /**
     * 1-based page to request. Refresh, search, clear and refresh events reset it to 1, load-more
     * increments it, and it steps back when a later page fails.
     */
    private int pageIndex = 1;
    /**
     * Incremented by every getData call; callbacks compare their captured value with it so only
     * the latest request's results are applied.
     */
    private int requestSeq = 0;
    /**
     * Trimmed search text sent with each request; empty means no keyword.
     */
    private String searchKeyword = "";
    /**
     * Filters from the launching intent; a new search sets both to null so results are no longer
     * narrowed by them.
     */
    private String courseId;
    private String rightsType;

    /**
     * Created lazily on first use by any of the request methods.
     */
    private OneOnOneCampManager apiService;
    /**
     * Footer whose text updateList switches between the load-more hint and the all-loaded hint.
     */
    private HomeFooterView footerView;

    @Override
    public View getLayoutView() {
        // Vertical root holding the title bar, then a thin divider that initTitleBar inserts at
        // index 1, then the list.
        rootLayout = new LinearLayout(mInstance);
        rootLayout.setOrientation(LinearLayout.VERTICAL);

        titleBar = new BaseTitleBarSeekView(mInstance);
        rootLayout.addView(titleBar);

        refreshRecycler = new BaseRefreshRecycler(mInstance);
        // Height 0 with weight 1 makes the list take whatever height the title bar and divider
        // leave.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, 0, 1);
        refreshRecycler.setLayoutParams(lp);
        rootLayout.addView(refreshRecycler);

        return rootLayout;
    }

    @Override
    public void initData() {
        refreshRecycler.recyclerView.setLayoutManager(new LinearLayoutManager(mInstance));
        refreshRecycler.recyclerView.setBackgroundColor(Color.parseColor("#FAF6F6"));

        listAdapter = new OneOnOneRunListAdapter();
        refreshRecycler.recyclerView.setAdapter(listAdapter);

        refreshRecycler.setBackgroundColor(Color.parseColor("#FAF6F6"));
        refreshRecycler.recyclerView.setBackgroundColor(Color.parseColor("#FAF6F6"));

        // 16dp horizontal padding on both sides of the list.
        refreshRecycler.recyclerView.setPadding(TrackingCodes.dpInPixels.get(16).intValue(), 0,
                TrackingCodes.dpInPixels.get(16).intValue(), 0);

        // Top spacing above the first item only
        refreshRecycler.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                int position = parent.getChildAdapterPosition(view);
                // getChildAdapterPosition returns -1 for a view without a position, so such a view
                // gets no extra offset.
                if (position == 0) {
                    outRect.top = TrackingCodes.dpInPixels.get(16).intValue();
                }
            }
        });

        ItemDecoration divider = new ItemDecoration(mInstance,
                android.R.color.transparent, 0, 12);
        // Spacing only: the decoration reserves the offset but paints nothing, and no border is
        // added above or below.
        divider.setOnlySetItemOffsetsButNoDraw(true);
        divider.setDrawBorderTopAndBottom(false);
        divider.setDrawBorderBottom(false);
        refreshRecycler.recyclerView.addItemDecoration(divider);

        footerView = new HomeFooterView(mInstance, "");
        refreshRecycler.setRefreshFooter(footerView);

        // Initial load of page one, shown with the loading overlay.
        getData();
    }

    @Override
    public void initListeners() {
        refreshRecycler.setOnRefreshListener(refreshLayout -> {
            // Pull-to-refresh always restarts from page one.
            pageIndex = 1;
            getData();
        });

        refreshRecycler.setOnLoadMoreListener(refreshLayout -> {
            // Skips the load while a request is marked in progress, so the page number is not
            // advanced a second time.
            if (isLoadding) {
                return;
            }
            // The page is advanced before the request; getInfoError steps it back if this page
            // fails.
            pageIndex++;
            getData();
        });

        listAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Ignores taps that ActivityStack treats as coming too quickly after the previous
                // one.
                if (ActivityStack.isRapidClick()) {
                    return;
                }
                OneOnOneRunDataBean.ItemBean item = (OneOnOneRunDataBean.ItemBean) adapter.getItem(position);
                if (item == null) {
                    return;
                }
                Bundle bundle = new Bundle();
                // The detail screen is keyed by scheduleId, which toItemBean fills from the
                // schedule's id.
                bundle.putString("scheduleId", item.getScheduleId());
                RouteNavigator.navigate(mInstance, "0", "/activity/oneononerundetail", bundle, "0");
            }
        });
        // Registering these ids sends taps on the enroll, sign-in and cancel views to
        // onItemChildClick instead of onItemClick.
        listAdapter.addChildClickViewIds(R.id.tv_one_on_one_enroll);
        listAdapter.addChildClickViewIds(R.id.tv_one_on_one_sign_in);
        listAdapter.addChildClickViewIds(R.id.tv_one_on_one_cancel);
        listAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if (ActivityStack.isRapidClick()) {
                    return;
                }
                // Child actions require login; a false result from checkLogin stops the action.
                if (!CommonUtils.checkLogin(mInstance)) {
                    return;
                }
                OneOnOneRunDataBean.ItemBean item = (OneOnOneRunDataBean.ItemBean) adapter.getItem(position);
                if (item == null) {
                    return;
                }
                int id = view.getId();
                if (id == R.id.tv_one_on_one_enroll) {
                    // Enroll opens the same detail screen as tapping the row.
                    Bundle bundle = new Bundle();
                    bundle.putString("scheduleId", item.getScheduleId());
                    RouteNavigator.navigate(mInstance, "0", "/activity/oneononerundetail", bundle, "0");
                } else if (id == R.id.tv_one_on_one_cancel) {
                    // Cancel first asks the server for the cancel count, which decides which
                    // dialog is shown.
                    queryCancelCount(item, position);
                } else if (id == R.id.tv_one_on_one_sign_in) {
                    // If isSignUp is already "1" the user goes to the student main screen;
                    // otherwise the sign-in request is sent.
                    if (TextUtils.equals("1", item.getIsSignUp())) {
                        goToStudentMain();
                    } else {
                        signIn(item, position);
                    }
                }
            }
        });

        titleBar.backImage.setOnClickListener(this::onBackClick);
        titleBar.rightImage.setOnClickListener(this::onRightImageClick);
        titleBar.searchText.setOnClickListener(this::onSearchClick);
        titleBar.searchEt.setOnEditorActionListener((v, actionId, event) -> {
            if (ActivityStack.isRapidClick()) {
                return false;
            }
            // The keyword is read on any editor action, including ones not listed below. An empty
            // keyword shows a tip and returns true, so the action is consumed.
            searchKeyword = titleBar.searchEt.getText().toString().trim();
            if (TextUtils.isEmpty(searchKeyword)) {
                ToastHelper.showTipToast("请先输入搜索文本");
                return true;
            }
            // Only send, search or an Enter key event starts a search; a search drops the intent
            // filters and restarts at page one.
            if (actionId == EditorInfo.IME_ACTION_SEND
                    || actionId == EditorInfo.IME_ACTION_SEARCH
                    || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                courseId = null;
                rightsType = null;
                pageIndex = 1;
                getData();
            }
            // Returning false lets the default handling of the action continue.
            return false;
        });
        titleBar.searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear button is visible only while the field has text.
                titleBar.clearImage.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
            }
        });
        titleBar.clearImage.setOnClickListener(this::onClearClick);
    }

    @Override
    public void initView() {
        // The base class's top view is removed first, then the custom title bar is styled.
        super.removeTopView();
        initTitleBar();

        // Reads the filters; a missing extra leaves that filter null.
        Intent intent = getIntent();
        if (intent != null) {
            courseId = intent.getStringExtra("courseId");
            rightsType = intent.getStringExtra("rightsType");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEnrollStatusChanged(OneOnOneEnrollStatusEvent event) {
        if (event == null || listAdapter == null || TextUtils.isEmpty(event.getScheduleId())) {
            return;
        }
        List<OneOnOneRunDataBean.ItemBean> items = listAdapter.getData();
        if (items == null) {
            return;
        }
        // Only the first row whose scheduleId matches is changed; the loop returns after notifying
        // it.
        for (int i = 0; i < items.size(); i++) {
            OneOnOneRunDataBean.ItemBean bean = items.get(i);
            if (bean == null || !TextUtils.equals(event.getScheduleId(), bean.getScheduleId())) {
                continue;
            }
            // Type 0 clears both purchase and sign-up, 1 marks the row bought, and 2 marks it
            // signed in. Any other type changes nothing but still refreshes the row.
            if (event.getType() == 0) {
                bean.setIsBuy("0");
                bean.setIsSignUp("0");
            } else if (event.getType() == 1) {
                bean.setIsBuy("1");
            } else if (event.getType() == 2) {
                bean.setIsSignUp("1");
            }
            listAdapter.notifyItemChanged(i);
            return;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOneOnOneRunRefresh(OneOnOneRunRefreshEvent event) {
        if (event == null) {
            return;
        }
        pageIndex = 1;
        getData();
    }

    @Override
    public void refresh() {
        pageIndex = 1;
        getData();
    }

    /**
     * Must run after getLayoutView because it inserts into rootLayout.
     */
    private void initTitleBar() {
        titleBar.bgView.setAlpha(1f);
        titleBar.backImage.setImageResource(R.mipmap.base_back);
        titleBar.rightImage.setImageResource(R.mipmap.dd_detail_title_seek_black_icon);
        titleBar.titleText.setTextColor(ContextCompat.getColor(mInstance, R.color.black));
        titleBar.titleText.setText("定制陪跑");
        titleBar.searchEt.setHint("请输入课程或老师搜索");

        View divider = new View(mInstance);
        divider.setBackgroundColor(Color.parseColor("#FAF6F6"));
        // The divider is 0.8dp truncated to whole pixels, but never below 1px: density 3.0 gives
        // 2px, and density 1.0 gives 0, which becomes 1.
        int dividerHeight = Math.max(1, (int) (mInstance.getResources().getDisplayMetrics().density * 0.8f));
        divider.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, dividerHeight));
        // Index 1 places the divider between the title bar and the list.
        rootLayout.addView(divider, 1);
    }

    private void getData() {
        // The full-screen loading overlay appears only for page one; later pages rely on the
        // footer instead.
        if (pageIndex == 1) {
            LoadingUtils.show(mInstance);
        }
        if (apiService == null) apiService = new OneOnOneCampManager(mInstance);
        // The page is captured so callbacks use the page actually requested, even if pageIndex
        // changes meanwhile.
        final int page = pageIndex;
        // Only the most recent request may update the list and the loading state.
        final int seq = ++requestSeq;
        // Marks a load as running; only the latest request's getFinish clears it.
        isLoadding = true;
        // Requests 15 rows per page; updateList uses the same 15 to judge whether more pages
        // follow when no total is known.
        apiService.getCampScheduleList(page, 15, searchKeyword, courseId, rightsType, new IOneOnOneRunView<OneOnOneCampScheduleBean>() {
            @Override
            public void getInfo(OneOnOneCampScheduleBean info) {
                // Stale responses are dropped. If a search raises requestSeq to 4 while page 2
                // (seq 3) is still loading, the seq 3 result never reaches the list.
                if (seq != requestSeq) {
                    return;
                }
                updateList(page, info);
                refreshRecycler.finishRefresh();
                refreshRecycler.finishLoadMore();
            }

            @Override
            public void getFinish() {
                // A stale finish must not hide the overlay or clear isLoadding for the newer
                // request.
                if (seq != requestSeq) {
                    return;
                }
                LoadingUtils.dismiss();
                isLoadding = false;
            }

            @Override
            public void getInfoError(int code, String msg) {
                if (seq != requestSeq) {
                    return;
                }
                // Rolls the page back so the next load-more retries it: a failed page 3 sets
                // pageIndex to 2, and load-more asks for 3 again. A failed page one stays at 1.
                if (page > 1) {
                    pageIndex = page - 1;
                }
                refreshRecycler.finishRefresh();
                refreshRecycler.finishLoadMore();
                if (!TextUtils.isEmpty(msg)) {
                    ToastHelper.showTipToast(msg);
                }
                // The list is left as it was; only the empty view is rechecked.
                updateEmptyView();
            }
        });
    }

    private Animation createEnterAnimation() {
        // Slides in from one full parent width to the right until it reaches its place.
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 1.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f
        );
        animation.setDuration(400);
        // Keeps the end position after the 400ms slide finishes.
        animation.setFillAfter(true);
        return animation;
    }

    /**
     * Swaps the title and search icon for the search field and slides the field in.
     */
    private void expandSearchBar() {
        titleBar.titleText.setVisibility(View.GONE);
        titleBar.rightImage.setVisibility(View.GONE);

        titleBar.seekLayout.setVisibility(View.VISIBLE);
        titleBar.seekLayout.startAnimation(createEnterAnimation());
        // After the 400ms slide, hides the right icon again and gives the title area 16dp of right
        // padding.
        AndroidUtilities.postDelayed(() -> {
            titleBar.rightImage.setVisibility(View.GONE);
            titleBar.titleTvLay.setPadding(0, 0, TrackingCodes.dpInPixels.get(16).intValue(), 0);
        }, 400);
    }

    /**
     * Merges one page of results into the adapter and sets the load-more state and footer text.
     */
    private void updateList(int page, OneOnOneCampScheduleBean info) {
        int total;

        // A null response or null data counts as zero rows with an unknown total.
        List<OneOnOneCampScheduleItem> rows = null;
        if (info != null && info.getData() != null) {
            rows = info.getData().getRows();
            total = info.getData().getTotal();
        } else {
            total = 0;
        }
        List<OneOnOneRunDataBean.ItemBean> pageItems = new ArrayList<>();
        if (rows != null && !rows.isEmpty()) {
            for (OneOnOneCampScheduleItem item : rows) {
                // Null rows are skipped, so a page can hold fewer items than the rows returned.
                if (item == null) {
                    continue;
                }
                pageItems.add(toItemBean(item));
            }
        }
        // Page one replaces the whole list; later pages are appended.
        if (page == 1) {
            itemList = new ArrayList<>();
            itemList.addAll(pageItems);
            listAdapter.setNewInstance(itemList);
        } else {
            listAdapter.addData(pageItems);
        }

        // Counts items in the adapter, falling back to itemList when the adapter or its data is
        // null.
        int loadedCount = listAdapter != null && listAdapter.getData() != null
                ? listAdapter.getData().size()
                : itemList.size();
        // Without a known total, a full page means more may follow
        boolean hasMore = total > 0
                ? loadedCount < total
                : (rows != null && rows.size() >= 15);
        // With a total of 32, 30 loaded items means more remain. With no total, a page of 15 rows
        // means more and 14 rows means the end.
        if (hasMore) {
            refreshRecycler.setNoMoreData(false);
            refreshRecycler.setEnableLoadMore(true);
            if (footerView != null) footerView.setLoadText(getString(R.string.pull_up_to_load_more));
        } else {
            // Marks the end so load-more stops triggering until a later result calls
            // setNoMoreData(false).
            refreshRecycler.finishLoadMoreWithNoMoreData();
            if (footerView != null) footerView.setLoadText(getString(R.string.all_loads_have_been_completed));
        }
        updateEmptyView();
        refreshRecycler.recyclerView.requestLayout();
    }

    /**
     * Maps a server schedule to the adapter's item type; every string field becomes "" when null.
     */
    private OneOnOneRunDataBean.ItemBean toItemBean(OneOnOneCampScheduleItem item) {
        OneOnOneRunDataBean.ItemBean bean = new OneOnOneRunDataBean.ItemBean();
        bean.setId(nullToEmpty(item.getId()));
        // The schedule id fills both id and scheduleId; clicks, cancel and sign-in all use
        // scheduleId.
        bean.setScheduleId(nullToEmpty(item.getId()));
        bean.setCourseId(nullToEmpty(item.getStudyBuddyCampId()));
        bean.setStudyPlanIdValue(nullToEmpty(item.getStudyPlanId()));
        bean.setCourseName(nullToEmpty(item.getCampName()));
        bean.setCoverImg(nullToEmpty(item.getListCoverImg()));
        bean.setClassStartTime(nullToEmpty(item.getClassStartTime()));
        bean.setTeacherNames(nullToEmpty(item.getBelongS4Name()));
        // Negative remaining counts are shown as "0", e.g. -2 becomes "0".
        bean.setRemainingSignedUserNum(String.valueOf(Math.max(item.getRemainCount(), 0)));
        bean.setCornerMark(nullToEmpty(item.getRightsName()));
        // isAlreadySigned is "1" only when isBuy is exactly "1", otherwise "0".
        bean.setIsAlreadySigned(TextUtils.equals("1", nullToEmpty(item.getIsBuy())) ? "1" : "0");
        bean.setIsBuy(nullToEmpty(item.getIsBuy()));
        bean.setIsSignUp(nullToEmpty(item.getIsSignUp()));
        bean.setCanBuy(nullToEmpty(item.getCanBuy()));
        bean.setRightsTypeName(nullToEmpty(item.getRightsName()));
        bean.setRightsType(nullToEmpty(item.getRightsType()));
        bean.setScheduleNum(nullToEmpty(item.getScheduleNum()));
        bean.setVersionName(nullToEmpty(item.getRightsName()));
        return bean;
    }

    private String nullToEmpty(String value) {
        return value == null ? "" : value;
    }

    /**
     * Fetches the cancel count and then shows the dialog; getFinish hides the overlay whichever
     * way the request ends.
     */
    private void queryCancelCount(OneOnOneRunDataBean.ItemBean item, int position) {
        if (item == null || TextUtils.isEmpty(item.getScheduleId())) {
            return;
        }
        if (apiService == null) apiService = new OneOnOneCampManager(mInstance);
        LoadingUtils.show(mInstance);
        apiService.getCancelCount(item.getScheduleId(), new IOneOnOneRunView<OneOnOneCancelCountBean>() {
            @Override
            public void getInfo(OneOnOneCancelCountBean info) {
                // A null response counts as 0, which leads to the confirm view.
                int count = info != null ? info.getData() : 0;
                showCancelDialog(item, position, count);
            }

            @Override
            public void getFinish() {
                LoadingUtils.dismiss();
            }

            @Override
            public void getInfoError(int code, String msg) {
                // Shows the server message if there is one, otherwise a generic failure tip; no
                // dialog appears.
                ToastHelper.showTipToast(TextUtils.isEmpty(msg) ? "查询失败" : msg);
            }
        });
    }

    private void showCancelDialog(OneOnOneRunDataBean.ItemBean item, int position, int remainCount) {
        OneOnOneCancelEnrollDialog dialog = new OneOnOneCancelEnrollDialog();
        // A count of 2 or more shows the view that does not allow cancelling, with listeners that
        // do nothing. A count of 0 or 1 shows the confirm view, whose confirm button calls
        // cancelEnroll.
        if (remainCount >= 2) {
            dialog.showCannotCancelView(remainCount, new OneOnOneCancelEnrollDialog.OnCancelEnrollListener() {
                @Override
                public void onCancelConfirmed() {
                }

                @Override
                public void onCloseRequested() {
                }
            });
        } else {
            dialog.showCancelConfirmView(remainCount, new OneOnOneCancelEnrollDialog.OnCancelEnrollListener() {
                @Override
                public void onCancelConfirmed() {
                    cancelEnroll(item, position);
                }

                @Override
                public void onCloseRequested() {
                }
            });
        }
        // The tag identifies the dialog within the fragment manager.
        dialog.show(getSupportFragmentManager(), "OneOnOneCancelEnrollDialog");
    }

    private void cancelEnroll(OneOnOneRunDataBean.ItemBean item, int position) {
        if (item == null || TextUtils.isEmpty(item.getScheduleId())) {
            return;
        }
        if (apiService == null) apiService = new OneOnOneCampManager(mInstance);
        LoadingUtils.show(mInstance);
        // On success the row is reset locally to not bought and not signed in, then redrawn at the
        // position captured at click time, without reloading.
        apiService.finishCampSchedule(item.getScheduleId(), new IOneOnOneRunView<String>() {
            @Override
            public void getInfo(String o) {
                ToastHelper.showTipToast("取消成功");
                item.setIsBuy("0");
                item.setIsSignUp("0");
                listAdapter.notifyItemChanged(position);
            }

            @Override
            public void getFinish() {
                LoadingUtils.dismiss();
            }

            @Override
            public void getInfoError(int code, String msg) {
                ToastHelper.showTipToast(TextUtils.isEmpty(msg) ? "取消失败" : msg);
            }
        });
    }

    private void signIn(OneOnOneRunDataBean.ItemBean item, int position) {
        if (item == null || TextUtils.isEmpty(item.getScheduleId())) {
            return;
        }
        if (apiService == null) apiService = new OneOnOneCampManager(mInstance);
        LoadingUtils.show(mInstance);
        // On success only isSignUp becomes "1", so the next tap on the sign-in view sends the user
        // to goToStudentMain.
        apiService.signIn(item.getScheduleId(), new IOneOnOneRunView<OneOnOneSignInBean>() {
            @Override
            public void getInfo(OneOnOneSignInBean o) {
                ToastHelper.showTipToast("签到成功");
                item.setIsSignUp("1");
                listAdapter.notifyItemChanged(position);
            }

            @Override
            public void getFinish() {
                LoadingUtils.dismiss();
            }

            @Override
            public void getInfoError(int code, String msg) {
                ToastHelper.showTipToast(TextUtils.isEmpty(msg) ? "签到失败" : msg);
            }
        });
    }

    private void goToStudentMain() {
        // The event is posted before StudentMainActivity starts. The extras pass tab positions as
        // strings, and finish closes this screen.
        EventBus.getDefault().post(new onOnOneXyEvaluEvent(true));
        Intent intent = new Intent(mInstance, StudentMainActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("bottomTabPos", "1");
        bundle.putString("bottomTabSubPos", "-1");
        intent.putExtras(bundle);
        startActivity(intent);
        finish();
    }

    private void updateEmptyView() {
        // Does nothing if the refresh view lacks either the no-data view or the list.
        if (refreshRecycler.baseNoDataView == null || refreshRecycler.recyclerView == null) {
            return;
        }
        // Whether itemList is empty decides which of the two views is visible.
        if (itemList.isEmpty()) {
            refreshRecycler.recyclerView.setVisibility(View.GONE);
            refreshRecycler.baseNoDataView.setBackgroundColor(Color.parseColor("#FAF6F6"));
            refreshRecycler.baseNoDataView.setVisibility(View.VISIBLE);
        } else {
            refreshRecycler.baseNoDataView.setVisibility(View.GONE);
            refreshRecycler.recyclerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Search icon tap follows the same rules as the keyboard search: empty text shows a tip,
     * otherwise the filters are dropped and page one reloads.
     */
    private void onSearchClick(View v) {
        if (ActivityStack.isRapidClick()) {
            return;
        }
        searchKeyword = titleBar.searchEt.getText().toString().trim();
        if (TextUtils.isEmpty(searchKeyword)) {
            ToastHelper.showTipToast("请先输入搜索文本");
            return;
        }
        courseId = null;
        rightsType = null;
        pageIndex = 1;
        getData();
    }

    /**
     * Clears the keyword and reloads page one; courseId and rightsType keep their current values,
     * which are null after any search.
     */
    private void onClearClick(View v) {
        searchKeyword = "";
        titleBar.searchEt.setText("");
        pageIndex = 1;
        getData();
    }

    /**
     * The right icon opens the search bar after the rapid-click check.
     */
    private void onRightImageClick(View v) {
        if (ActivityStack.isRapidClick()) {
            return;
        }
        expandSearchBar();
    }

    private void onBackClick(View v) {
        if (ActivityStack.isRapidClick()) {
            return;
        }
        finish();
    }
}
