/*
 * Shows a paged, searchable list of one-on-one schedule items fetched 15 at a time through
 * OneOnOneCampManager. Every load goes through getData, which records the page and a sequence
 * number so that only the newest response changes the list. handleListResult converts the raw rows
 * to ItemBean objects, then replaces or extends both the local items list and the adapter, and
 * decides whether load-more stays on. Row buttons open the detail route, sign in, or start a
 * cancel flow that first asks for a cancel count and then shows a dialog. Successful actions and
 * EventBus status events update the matching item in place, and refresh events reload page 1.
 */
package com.pridavan.dyzx.activity.student.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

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
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.AndroidUtilities;
import com.pridavan.dyzx.utils.CommonUtils;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.utils.ToastHelper;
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
 * Registered under a router path so other screens can open it by that string through the router.
 */
@Route(path = "/activity/customizedrun")
public class CustomizedRunActivity extends BaseActivity {

    private BaseTitleBarSeekView titleBar;
    private BaseRefreshRecycler refreshRecycler;
    private LinearLayout rootLayout;
    private OneOnOneRunListAdapter listAdapter;
    private OneOnOneCampManager runApi;
    /**
     * Mirrors the rows shown by listAdapter. Page 1 replaces it with a new list and later pages
     * append to it. The hasMore check and updateEmptyView read it rather than the adapter.
     */
    private List<OneOnOneRunDataBean.ItemBean> items = new ArrayList<>();
    /**
     * 1-based page for the current or next request. Load-more increments it, and a failed later
     * page rolls it back by one.
     */
    private int pageNum = 1;
    /**
     * Each getData call increments this. Every callback compares its own captured copy with it and
     * drops responses from requests that a newer one has superseded.
     */
    private int requestSeq = 0;
    /**
     * Sent with every list request, load-more included, so paging stays inside the current search.
     * Only the two search paths set it, and clearSearch empties it.
     */
    private String searchKeyword = "";

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    /**
     * Builds the view tree in code: a vertical layout with the title bar first and the refresh
     * list below it. setupTitleBar later inserts a spacer between the two, so rootLayout must
     * exist before initView runs.
     */
    @Override
    public View getLayoutView() {
        rootLayout = new LinearLayout(mInstance);
        rootLayout.setOrientation(LinearLayout.VERTICAL);

        titleBar = new BaseTitleBarSeekView(mInstance);
        rootLayout.addView(titleBar);

        refreshRecycler = new BaseRefreshRecycler(mInstance);
        // A height of 0 with weight 1 lets the list take all the height left under the title bar
        // and spacer.
        LinearLayout.LayoutParams refreshParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                0,
                1f
        );
        refreshRecycler.setLayoutParams(refreshParams);
        rootLayout.addView(refreshRecycler);

        return rootLayout;
    }

    @Override
    public void initView() {
        // setupTitleBar depends on titleBar and rootLayout, which getLayoutView creates.
        removeTopView();
        setupTitleBar();
    }

    /**
     * Sets up the recycler and its spacing, then loads page 1. initListeners registers listeners
     * on listAdapter, so it must not run before this method creates the adapter.
     */
    @Override
    public void initData() {
        refreshRecycler.recyclerView.setLayoutManager(new LinearLayoutManager(mInstance));
        refreshRecycler.recyclerView.setBackgroundColor(0xFFFAF6F6);
        listAdapter = new OneOnOneRunListAdapter();
        refreshRecycler.recyclerView.setAdapter(listAdapter);
        refreshRecycler.setBackgroundColor(0xFFFAF6F6);
        refreshRecycler.recyclerView.setBackgroundColor(0xFFFAF6F6);

        refreshRecycler.recyclerView.setPadding(
                TrackingCodes.dpInPixels.get(16), 0, TrackingCodes.dpInPixels.get(16), 0
        );
        // Top spacing above the first item only
        refreshRecycler.recyclerView.addItemDecoration(new androidx.recyclerview.widget.RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull android.graphics.Rect outRect, @NonNull android.view.View view, @NonNull androidx.recyclerview.widget.RecyclerView parent, @NonNull androidx.recyclerview.widget.RecyclerView.State state) {
                // Views that are being removed can report no adapter position (-1), and those get
                // no top offset.
                int position = parent.getChildAdapterPosition(view);
                if (position == 0) {
                    outRect.top = TrackingCodes.dpInPixels.get(16);
                }
            }
        });
        // Going by its setters, this decoration only reserves spacing between items and draws no
        // line or border.
        ItemDecoration dividerDecoration = new ItemDecoration(
                mInstance,
                android.R.color.transparent,
                0f,
                12f
        );
        dividerDecoration.setOnlySetItemOffsetsButNoDraw(true);
        dividerDecoration.setDrawBorderTopAndBottom(false);
        dividerDecoration.setDrawBorderBottom(false);
        refreshRecycler.recyclerView.addItemDecoration(dividerDecoration);

        getData();
    }

    @Override
    public void initListeners() {
        refreshRecycler.setOnRefreshListener(refreshLayout -> {
            // Pull-to-refresh has no in-flight guard. A newer request simply supersedes the older
            // one through requestSeq.
            pageNum = 1;
            getData();
        });

        refreshRecycler.setOnLoadMoreListener(refreshLayout -> {
            // Skipping load-more while a request is running keeps pageNum from advancing twice
            // before one page arrives.
            if (isLoadding) {
                return;
            }
            pageNum++;
            getData();
        });

        listAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(
                @NonNull BaseQuickAdapter<?, ?> adapter,
                @NonNull View view,
                int position
            ) {
                if (ActivityStack.isRapidClick()) {
                    return;
                }
                // The row click opens the detail route with scheduleId, which convertToItem fills
                // from the raw id.
                OneOnOneRunDataBean.ItemBean item =
                        (OneOnOneRunDataBean.ItemBean) adapter.getItem(position);
                if (item == null) {
                    return;
                }

                Bundle bundle = new Bundle();
                bundle.putString("scheduleId", item.getScheduleId());
                RouteNavigator.navigate(
                        mInstance,
                        "0",
                        "/activity/oneononerundetail",
                        bundle,
                        "0"
                );
            }
        });

        listAdapter.addChildClickViewIds(R.id.tv_one_on_one_enroll);
        listAdapter.addChildClickViewIds(R.id.tv_one_on_one_sign_in);
        listAdapter.addChildClickViewIds(R.id.tv_one_on_one_cancel);
        listAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(
                @NonNull BaseQuickAdapter adapter,
                @NonNull View view,
                int position
            ) {
                if (ActivityStack.isRapidClick()) {
                    return;
                }
                // Every row button requires login. If the check fails, nothing else runs.
                if (!CommonUtils.checkLogin(mInstance)) {
                    return;
                }

                OneOnOneRunDataBean.ItemBean item =
                        (OneOnOneRunDataBean.ItemBean) adapter.getItem(position);
                if (item == null) {
                    return;
                }
                int id = view.getId();
                // The enroll button does not enroll here; it opens the same detail route as a tap
                // on the row.
                if (id == R.id.tv_one_on_one_enroll) {
                    Bundle bundle = new Bundle();
                    bundle.putString("scheduleId", item.getScheduleId());
                    RouteNavigator.navigate(
                            mInstance,
                            "0",
                            "/activity/oneononerundetail",
                            bundle,
                            "0"
                    );
                } else if (id == R.id.tv_one_on_one_cancel) {
                    // Cancelling first asks the server for the cancel count, and showCancelDialog
                    // decides from that count whether cancelling is offered.
                    checkCancelCount(item, position);
                } else if (id == R.id.tv_one_on_one_sign_in) {
                    // isSignUp becomes "1" after a successful signIn or a type 2 event. In that
                    // state the button leads to the main tab instead of signing in again.
                    if (TextUtils.equals("1", item.getIsSignUp())) {
                        openMainTab();
                    } else {
                        signIn(item, position);
                    }
                }
            }
        });

        titleBar.backImage.setOnClickListener(view -> {
            if (ActivityStack.isRapidClick()) {
                return;
            }
            finish();
        });
        titleBar.rightImage.setOnClickListener(this::onRightImageClick);
        titleBar.searchText.setOnClickListener(this::performSearch);
        // searchKeyword is stored before the action type is checked, so any editor action updates
        // it, while only send, search or Enter reloads page 1.
        titleBar.searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                if (ActivityStack.isRapidClick()) {
                    return false;
                }
                searchKeyword = titleBar.searchEt.getText().toString().trim();
                if (TextUtils.isEmpty(searchKeyword)) {
                    ToastHelper.showTipToast("请先输入搜索文本");
                    // Returning true marks the action as handled when the input is empty. The
                    // false return further down lets the default handling for the action run as
                    // well.
                    return true;
                }
                if (actionId == EditorInfo.IME_ACTION_SEND
                    || actionId == EditorInfo.IME_ACTION_SEARCH
                    || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    pageNum = 1;
                    getData();
                }
                return false;
            }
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
                // Shows the clear icon only while the field has text. Clearing the field in
                // clearSearch hides it again through this callback.
                titleBar.clearImage.setVisibility(
                        TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE
                );
            }
        });
        titleBar.clearImage.setOnClickListener(this::clearSearch);
    }

    private void setupTitleBar() {
        titleBar.bgView.setAlpha(1f);
        titleBar.backImage.setImageResource(R.mipmap.base_back);
        titleBar.rightImage.setImageResource(R.mipmap.dd_detail_title_seek_black_icon);
        titleBar.titleText.setTextColor(ContextCompat.getColor(mInstance, R.color.black));
        titleBar.titleText.setText("定制化陪跑");
        titleBar.searchEt.setHint("请输入课程或老师搜索");

        View spaceView = new View(mInstance);
        spaceView.setBackgroundColor(0xFFFAF6F6);
        // 0.8 dp converted to pixels and truncated, but never less than 1 px. At density 1.0,
        // (int) 0.8 = 0 becomes 1 px; at density 3.0, 2.4 truncates to 2 px.
        int spaceHeight = Math.max(1, (int) (0.8f * mInstance.getResources().getDisplayMetrics().density));
        LinearLayout.LayoutParams spaceParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                spaceHeight
        );
        spaceView.setLayoutParams(spaceParams);
        // Index 1 places the spacer between the title bar at index 0 and the refresh list.
        rootLayout.addView(spaceView, 1);
    }

    private void onRightImageClick(View v) {
        if (ActivityStack.isRapidClick()) {
            return;
        }
        // The search icon only reveals the search field; no request is made until a search is
        // submitted.
        expandSearchBar();
    }

    private void performSearch(View v) {
        if (ActivityStack.isRapidClick()) {
            return;
        }
        // The keyword is overwritten before the empty check. An empty submission therefore still
        // clears the stored keyword that later load-more requests use, even though the list is not
        // reloaded.
        searchKeyword = titleBar.searchEt.getText().toString().trim();
        if (TextUtils.isEmpty(searchKeyword)) {
            ToastHelper.showTipToast("请先输入搜索文本");
            return;
        }
        pageNum = 1;
        getData();
    }

    /**
     * Unlike the other handlers, this has no rapid-click guard. It always reloads page 1 with an
     * empty keyword.
     */
    private void clearSearch(View v) {
        searchKeyword = "";
        titleBar.searchEt.setText("");
        pageNum = 1;
        getData();
    }

    private void expandSearchBar() {
        titleBar.titleText.setVisibility(View.GONE);
        titleBar.rightImage.setVisibility(View.GONE);
        titleBar.seekLayout.setVisibility(View.VISIBLE);
        // The title and search icon are hidden at once while the search layout slides in from the
        // right.
        titleBar.seekLayout.startAnimation(createSlideAnimation());

        // The delay equals the 400 ms slide duration, so the right icon is hidden again and the
        // right padding applied only after the animation ends.
        AndroidUtilities.postDelayed(() -> {
            titleBar.rightImage.setVisibility(View.GONE);
            titleBar.titleTvLay.setPadding(
                    0, 0, TrackingCodes.dpInPixels.get(16), 0
            );
        }, 400L);
    }

    private Animation createSlideAnimation() {
        // Moves from x = 1 parent width to x = 0 with y unchanged, so the view slides in from the
        // right edge.
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT,
                1f,
                Animation.RELATIVE_TO_PARENT,
                0f,
                Animation.RELATIVE_TO_PARENT,
                0f,
                Animation.RELATIVE_TO_PARENT,
                0f
        );
        animation.setDuration(400);
        // Fill-after keeps the view at its end position instead of snapping back when the
        // animation ends.
        animation.setFillAfter(true);
        return animation;
    }

    private void getData() {
        // The page is copied because pageNum can change through refresh, search or rollback before
        // this response arrives.
        int page = pageNum;
        // Only the most recent request may update the list and the loading state.
        final int seq = ++requestSeq;
        // The blocking loading view appears only for page 1. Load-more relies on the list footer
        // instead.
        if (pageNum == 1) {
            LoadingUtils.showLoading(mInstance);
        }
        if (runApi == null) {
            runApi = new OneOnOneCampManager(mInstance);
        }
        isLoadding = true;
        // The page size of 15 must match the 15 in the fallback hasMore check in handleListResult.
        // Only getFinish clears isLoadding and hides the loading view, so when an older request is
        // superseded, the newer request's getFinish does that work.
        runApi.getCampScheduleList(page, 15, searchKeyword, new IOneOnOneRunView<OneOnOneCampScheduleBean>() {
            @Override
            public void getInfo(OneOnOneCampScheduleBean data) {
                // A stale response, for example page 1 of an earlier search arriving after a newer
                // search, is dropped without touching the list.
                if (seq != requestSeq) {
                    return;
                }
                handleListResult(page, data);
                refreshRecycler.finishRefresh();
                refreshRecycler.finishLoadMore();
            }

            @Override
            public void getFinish() {
                if (seq != requestSeq) {
                    return;
                }
                LoadingUtils.hideLoading();
                isLoadding = false;
            }

            @Override
            public void getInfoError(int code, String msg) {
                if (seq != requestSeq) {
                    return;
                }
                // A failed later page rolls back so the next load-more asks for it again. For
                // example, page 3 fails, pageNum returns to 2, and the next load-more requests 3.
                // A failed page 1 leaves it at 1.
                if (page > 1) {
                    pageNum = page - 1;
                }
                refreshRecycler.finishRefresh();
                refreshRecycler.finishLoadMore();
                if (!TextUtils.isEmpty(msg)) {
                    ToastHelper.showTipToast(msg);
                }
                // Earlier results stay in items after an error, so the list stays visible. The
                // empty view appears only when nothing has been loaded.
                updateEmptyView();
            }
        });
    }

    /**
     * A null bean, missing data or null rows yields no new items with total 0. Null rows are
     * skipped.
     */
    private void handleListResult(int currentPage, OneOnOneCampScheduleBean bean) {
        List<OneOnOneCampScheduleItem> rawItems = null;
        int total = 0;
        if (bean != null && bean.getData() != null) {
            rawItems = bean.getData().getRows();
            total = bean.getData().getTotal();
        }
        List<OneOnOneRunDataBean.ItemBean> newItems = new ArrayList<>();
        if (rawItems != null && !rawItems.isEmpty()) {
            for (OneOnOneCampScheduleItem raw : rawItems) {
                if (raw == null) {
                    continue;
                }
                newItems.add(convertToItem(raw));
            }
        }

        // The adapter gets its own ArrayList copy. If it shared the items list, the later
        // items.addAll plus addData would add every appended row to the same list twice.
        if (currentPage == 1) {
            items = new ArrayList<>();
            items.addAll(newItems);
            listAdapter.setNewInstance(new ArrayList<>(items));
        } else {
            items.addAll(newItems);
            listAdapter.addData(newItems);
        }

        // With a server total, more pages exist while the loaded count is below it. For example,
        // total 40 gives 15, then 30, then 40, and the third page ends paging. Without a total, a
        // full page of 15 implies there may be more, and 14 or fewer ends paging.
        boolean hasMore;
        if (total > 0) {
            hasMore = items.size() < total;
        } else {
            hasMore = rawItems != null && rawItems.size() >= 15;
        }
        if (hasMore) {
            refreshRecycler.setNoMoreData(false);
            refreshRecycler.setEnableLoadMore(true);
        } else {
            refreshRecycler.finishLoadMoreWithNoMoreData();
        }
        // The footer is replaced after every successful load, page 1 or later.
        refreshRecycler.setRefreshFooter(new HomeFooterView(mInstance, ""));
        updateEmptyView();
        refreshRecycler.recyclerView.requestLayout();
    }

    /**
     * Null strings become "" so adapter comparisons such as TextUtils.equals("1", ...) never see
     * null. The raw id fills both id and scheduleId, and rightsName fills cornerMark,
     * rightsTypeName and versionName.
     */
    private OneOnOneRunDataBean.ItemBean convertToItem(OneOnOneCampScheduleItem raw) {
        OneOnOneRunDataBean.ItemBean item = new OneOnOneRunDataBean.ItemBean();
        item.setId(nullToEmpty(raw.getId()));
        item.setScheduleId(nullToEmpty(raw.getId()));
        item.setCourseId(nullToEmpty(raw.getStudyBuddyCampId()));
        item.setStudyPlanIdValue(nullToEmpty(raw.getStudyPlanId()));
        item.setCourseName(nullToEmpty(raw.getCampName()));
        item.setCoverImg(nullToEmpty(raw.getListCoverImg()));
        item.setClassStartTime(nullToEmpty(raw.getClassStartTime()));
        item.setTeacherNames(nullToEmpty(raw.getBelongS4Name()));
        // A negative remaining count is clamped to 0 before being stored as text. For example, -2
        // becomes "0" and 5 becomes "5".
        item.setRemainingSignedUserNum(String.valueOf(Math.max(raw.getRemainCount(), 0)));
        item.setCornerMark(nullToEmpty(raw.getRightsName()));
        // Derived only from isBuy: "1" gives "1", and anything else, including missing, gives "0".
        item.setIsAlreadySigned(TextUtils.equals("1", nullToEmpty(raw.getIsBuy())) ? "1" : "0");
        item.setIsBuy(nullToEmpty(raw.getIsBuy()));
        item.setIsSignUp(nullToEmpty(raw.getIsSignUp()));
        item.setCanBuy(nullToEmpty(raw.getCanBuy()));
        item.setRightsTypeName(nullToEmpty(raw.getRightsName()));
        item.setRightsType(nullToEmpty(raw.getRightsType()));
        item.setScheduleNum(nullToEmpty(raw.getScheduleNum()));
        item.setVersionName(nullToEmpty(raw.getRightsName()));
        return item;
    }

    private String nullToEmpty(String value) {
        return value == null ? "" : value;
    }

    /**
     * Signs in for one schedule. On success it marks the local item as signed in and redraws only
     * that row, so the list is not reloaded.
     */
    private void signIn(
        OneOnOneRunDataBean.ItemBean item,
        int position
    ) {
        if (item == null || TextUtils.isEmpty(item.getScheduleId())) {
            return;
        }
        if (runApi == null) {
            runApi = new OneOnOneCampManager(mInstance);
        }
        LoadingUtils.showLoading(mInstance);
        runApi.signIn(item.getScheduleId(), new IOneOnOneRunView<OneOnOneSignInBean>() {
            @Override
            public void getInfo(OneOnOneSignInBean data) {
                ToastHelper.showTipToast("签到成功");
                item.setIsSignUp("1");
                // The position was captured when the row was clicked. A reload in the meantime
                // could put a different row at that index.
                listAdapter.notifyItemChanged(position);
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
     * On success, resets isBuy and isSignUp to "0", the same state a type 0 enroll-status event
     * sets, and redraws that row.
     */
    private void cancelEnroll(
        OneOnOneRunDataBean.ItemBean item,
        int position
    ) {
        if (item == null || TextUtils.isEmpty(item.getScheduleId())) {
            return;
        }
        if (runApi == null) {
            runApi = new OneOnOneCampManager(mInstance);
        }
        LoadingUtils.showLoading(mInstance);
        runApi.finishCampSchedule(item.getScheduleId(), new IOneOnOneRunView<String>() {
            @Override
            public void getInfo(String data) {
                ToastHelper.showTipToast("取消成功");
                item.setIsBuy("0");
                item.setIsSignUp("0");
                listAdapter.notifyItemChanged(position);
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
     * Fetches how many cancels have been used for this schedule before deciding which dialog to
     * show. A null response counts as 0.
     */
    private void checkCancelCount(
        OneOnOneRunDataBean.ItemBean item,
        int position
    ) {
        if (item == null || TextUtils.isEmpty(item.getScheduleId())) {
            return;
        }
        if (runApi == null) {
            runApi = new OneOnOneCampManager(mInstance);
        }
        LoadingUtils.showLoading(mInstance);
        runApi.getCancelCount(item.getScheduleId(), new IOneOnOneRunView<OneOnOneCancelCountBean>() {
            @Override
            public void getInfo(OneOnOneCancelCountBean data) {
                int cancelCount = data == null ? 0 : data.getData();
                showCancelDialog(item, position, cancelCount);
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

    /**
     * A count of 2 or more shows the view that refuses cancelling, and its listener does nothing.
     * A count of 0 or 1 shows the confirm view, whose confirm button calls cancelEnroll. For
     * example, 1 leads to the confirm view and 2 to the refusal.
     */
    private void showCancelDialog(
        OneOnOneRunDataBean.ItemBean item,
        int position,
        int cancelCount
    ) {
        OneOnOneCancelEnrollDialog dialog = new OneOnOneCancelEnrollDialog();
        if (cancelCount >= 2) {
            dialog.showCannotCancelView(cancelCount, new OneOnOneCancelEnrollDialog.OnCancelEnrollListener() {
                @Override
                public void onCancelConfirmed() {
                }

                @Override
                public void onCloseRequested() {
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
                }
            });
        }
        dialog.show(getSupportFragmentManager(), "OneOnOneCancelEnrollDialog");
    }

    /**
     * Posts the evaluation event first, then opens the student main screen with tab positions
     * passed as strings ("1" and "-1"), and closes this screen.
     */
    private void openMainTab() {
        EventBus.getDefault().post(new onOnOneXyEvaluEvent(true));
        Intent intent = new Intent(mInstance, StudentMainActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("bottomTabPos", "1");
        bundle.putString("bottomTabSubPos", "-1");
        intent.putExtras(bundle);
        startActivity(intent);
        finish();
    }

    /**
     * Chooses between list and empty view from items, not from the adapter's data. It does nothing
     * if either view is missing.
     */
    private void updateEmptyView() {
        if (refreshRecycler.baseNoDataView == null || refreshRecycler.recyclerView == null) {
            return;
        }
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
     * Reloads from page 1 with the current searchKeyword, the same as pull-to-refresh.
     */
    @Override
    public void refresh() {
        pageNum = 1;
        getData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEnrollStatusChanged(OneOnOneEnrollStatusEvent event) {
        if (event == null || listAdapter == null
            || TextUtils.isEmpty(event.getScheduleId())) {
            return;
        }
        List<OneOnOneRunDataBean.ItemBean> data = listAdapter.getData();
        if (data == null) {
            return;
        }
        for (int i = 0; i < data.size(); i++) {
            OneOnOneRunDataBean.ItemBean item = data.get(i);
            if (item == null || !TextUtils.equals(event.getScheduleId(), item.getScheduleId())) {
                continue;
            }
            // 0: cancelled, 1: bought, 2: signed in
            if (event.getType() == 0) {
                item.setIsBuy("0");
                item.setIsSignUp("0");
            } else if (event.getType() == 1) {
                item.setIsBuy("1");
            } else if (event.getType() == 2) {
                item.setIsSignUp("1");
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
        pageNum = 1;
        getData();
    }
}
