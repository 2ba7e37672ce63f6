/*
 * Shows a student's level check-in insights in two swipeable tabs: tab 0 is the shared list and
 * tab 1 is the user's own list. Each tab is loaded from the server in pages of 10. Tab 0's first
 * row also fills a banner. Both lists share deliverId and studyExecutionPlanId, which come from
 * the launch extras or, when those are empty, from the first row of a page-1 response; both are
 * sent with every list request and passed on to the publish screen. Data loads lazily: on the
 * first onResume, on page selection, by pull-to-refresh and at the scroll bottom, and again on
 * return from publishing. Each row's menu offers edit, which opens the publish screen, or delete,
 * which posts to the server and reloads.
 */
package com.pridavan.dyzx.activity.student.checkin;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.bean.BaseBean;
import com.pridavan.dyzx.bean.UserInfoBean;
import com.pridavan.dyzx.bean.checkin.LevelCheckInListBean;
import com.pridavan.dyzx.bean.checkin.LevelCheckInRecordBean;
import com.pridavan.dyzx.interfaces.DialogClickListener;
import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.ApiRequest;
import com.pridavan.dyzx.utils.CommonUtils;
import com.pridavan.dyzx.utils.DeviceParams;
import com.pridavan.dyzx.utils.DialogUtils;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.PlayerViewManager;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.view.student.checkin.LevelCheckInsightPageView;
import com.pridavan.dyzx.view.student.checkin.LevelCheckInsightView;
import com.pridavan.dyzx.ydoctorai.network.SseHttpClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import www.yishanxiang.R;

/**
 * The route path lets RouteNavigator-style navigation open this screen; the extras deliverId,
 * studyExecutionPlanId and defaultTab are read in initData.
 */
@Route(path = "/activity/levelcheckininsight")
public class LevelCheckInsightActivity extends BaseActivity {
    /**
     * Root content view holding the tab header, banner, pager, back button and bottom button; it
     * is created in getLayoutView, and initData and every later method rely on it.
     */
    private LevelCheckInsightView insightView;

    /**
     * The two list pages are created once and reused by the pager adapter; getPage maps position 1
     * to secondPage and every other position to firstPage.
     */
    private LevelCheckInsightPageView firstPage;
    private LevelCheckInsightPageView secondPage;

    /**
     * Only a value of 1 changes the starting tab; any other value leaves tab 0 selected.
     */
    private int defaultTab = 0;

    private FrameLayout rootLayout;
    private FrameLayout loadingOverlay;
    private ImageView loadingIcon;
    /**
     * savedState, destroyed and aiListening are consulted only in onDestroy, where destroyed keeps
     * the stop-and-restore step to a single run.
     */
    private String savedState = "";
    private boolean destroyed = false;
    private boolean aiListening = false;

    /**
     * Values already set, from extras or earlier rows, are never overwritten by saveIdsFromRecord,
     * so extras take precedence over ids found in list rows.
     */
    private String deliverId = "";
    private String studyExecutionPlanId = "";

    /**
     * Banner texts copied from tab 0's first row; they keep their previous values when that row
     * has an empty planName.
     */
    private String planName = "";
    private String levelName = "";
    private String indexNoName = "";

    /**
     * The first onResume performs the initial load; later resumes reload only when openPublish has
     * set needsRefreshOnResume.
     */
    private boolean firstResume = true;
    private boolean needsRefreshOnResume = false;

    /**
     * Cleared when a tab-1 load starts; if it is set again before that load answers, tab 1 is
     * reloaded from page 1 once the response arrives.
     */
    private boolean pendingRefresh = false;

    /**
     * Wraps insightView in a FrameLayout so the loading overlay, added afterwards in
     * initLoadingOverlay, stacks above the content.
     */
    @Override
    public View getLayoutView() {
        insightView = new LevelCheckInsightView(mInstance);
        rootLayout = new FrameLayout(mInstance);
        rootLayout.addView(insightView, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        initLoadingOverlay();
        return rootLayout;
    }

    @Override
    public void initView() {
        removeTopView();
    }

    @Override
    public void initData() {
        // A missing bundle or missing keys leave the defaults: empty ids and tab 0.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            deliverId = bundle.getString("deliverId", "");
            studyExecutionPlanId = bundle.getString("studyExecutionPlanId", "");
            defaultTab = bundle.getInt("defaultTab", 0);
            bundle.getString("aiRecordId", "");
            bundle.getString("aiContent", "");
        }

        // The banner starts empty and is filled only when tab 0's page 1 arrives.
        insightView.updateBanner(null, null, null);

        firstPage = new LevelCheckInsightPageView(mInstance, 0);
        secondPage = new LevelCheckInsightPageView(mInstance, 1);

        // The adapter hands out the two fixed page views instead of creating new ones, so list
        // state and scroll position survive page changes.
        insightView.viewPager.setAdapter(new androidx.viewpager.widget.PagerAdapter() {
            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                View page = getPage(position);
                // A page view can still be attached to a previous container; addView throws if the
                // child already has a parent, so the page is detached first.
                if (page.getParent() != null) {
                    ((ViewGroup) page.getParent()).removeView(page);
                }
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        // Keeps both pages attached so switching tabs never destroys and rebuilds a page.
        insightView.viewPager.setOffscreenPageLimit(2);

        // This only wires listeners; the first request comes from onResume or from a page
        // selection.
        bindPage(firstPage);
        bindPage(secondPage);
    }

    @Override
    public void initListeners() {
        insightView.backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores taps that follow another one too quickly, so a double tap cannot finish
                // twice.
                if (ActivityStack.isRapidClick()) {
                    return;
                }
                finish();
            }
        });

        // A header tap moves the pager without animation; the resulting onPageSelected then syncs
        // the header, loads the page if needed and updates the bottom button.
        insightView.setOnTabChangeListener(new LevelCheckInsightView.OnTabChangeListener() {
            @Override
            public void onTabChange(int position) {
                insightView.viewPager.setCurrentItem(position, false);
            }
        });

        insightView.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                insightView.setTabSelected(position);
                loadPageIfNeeded(position);
                updateBottomButton();
            }
        });

        insightView.btnBottomGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ActivityStack.isRapidClick()) {
                    return;
                }
                openPublish(null);
            }
        });

        // Runs after the page-change listener is registered, so moving to tab 1 also goes through
        // onPageSelected and its lazy load.
        if (defaultTab == 1) {
            insightView.setTabSelected(1);
            insightView.viewPager.setCurrentItem(1, false);
        }

    }

    /**
     * Any position other than 1, including out-of-range values, falls back to the first page.
     */
    private LevelCheckInsightPageView getPage(int position) {
        if (position == 1) {
            return secondPage;
        }
        return firstPage;
    }

    /**
     * Updates the banner from tab 0's first row. An empty or null list clears both the banner and
     * the stored texts. Example: if row 0 has planName "A", the banner shows "A" with that row's
     * indexNoName and levelName; if row 0's planName is empty, the texts from the previous load
     * stay on screen.
     */
    private void showBannerFromList(List<LevelCheckInRecordBean> dataList) {
        if (dataList == null || dataList.isEmpty()) {
            // 列表为空时清空横幅
            planName = "";
            levelName = "";
            indexNoName = "";

            insightView.updateBanner(null, null, null);
            return;
        }

        LevelCheckInRecordBean top = dataList.get(0);

        // A null first row leaves the stored texts untouched, so the banner shows whatever
        // planName was kept before.
        if (top != null) {
            if (!TextUtils.isEmpty(top.planName)) {
                planName = top.planName;
                levelName = top.levelName;
                indexNoName = top.indexNoName;
            }

            // Ids are taken from the row even when it has no planName.
            saveIdsFromRecord(top);
        }

        if (!TextUtils.isEmpty(planName)) {
            insightView.updateBanner(planName, indexNoName, levelName);
        } else {
            insightView.updateBanner(null, null, null);
        }
    }

    /**
     * Fills each id only while it is still empty and the record has a non-empty value; null
     * records are ignored.
     */
    private void saveIdsFromRecord(LevelCheckInRecordBean bean) {
        if (bean == null) {
            return;
        }
        if (TextUtils.isEmpty(deliverId) && !TextUtils.isEmpty(bean.deliverId)) {
            deliverId = bean.deliverId;
        }
        if (TextUtils.isEmpty(studyExecutionPlanId) && !TextUtils.isEmpty(bean.studyExecutionPlanId)) {
            studyExecutionPlanId = bean.studyExecutionPlanId;
        }
    }

    private void bindPage(LevelCheckInsightPageView page) {
        page.refreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                // Pull-to-refresh restarts the list at page 1; the response replaces the list
                // instead of appending to it.
                page.resetPage();
                loadInsightPage(page.tab, 1, false);
            }
        });

        page.recyclerView.addOnScrollListener(new androidx.recyclerview.widget.RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull androidx.recyclerview.widget.RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // canScrollVertically(1) is false once the list bottom is reached. Example: with
                // pageNum 2 and hasMore true, this asks for page 3. The loading flag stops the
                // repeated scroll callbacks at the bottom from sending duplicate requests.
                if (!recyclerView.canScrollVertically(1) && page.hasMore && !page.loading) {
                    loadPageSilently(page.tab, page.pageNum + 1);
                }
            }
        });

        page.adapter.addChildClickViewIds(R.id.iv_insight_more);
        page.adapter.setOnItemChildClickListener(new com.chad.library.adapter.base.listener.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull com.chad.library.adapter.base.BaseQuickAdapter adapter,
                                         @NonNull View view, int position) {
                // The more icon opens the edit/delete popup anchored to that icon for the tapped
                // row.
                if (view.getId() == R.id.iv_insight_more) {
                    LevelCheckInRecordBean record = page.adapter.getItem(position);
                    if (record != null) {
                        showItemMenu(view, record);
                    }
                } else if (view.getId() == R.id.iv_insight_ai_chat) {
                    openAiChat();
                }
            }
        });

        // The empty-state button opens the publish screen for a new record, the same as the bottom
        // button.
        page.btnEmptyGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ActivityStack.isRapidClick()) {
                    return;
                }
                openPublish(null);
            }
        });
    }

    /**
     * Loads without the blocking loading dialog; every caller in this activity goes through here.
     */
    private void loadPageSilently(int tab, int pageNum) {
        loadInsightPage(tab, pageNum, false);
    }

    /**
     * Loads one page for a tab. Page 1 replaces the list and updates the banner or ids; later
     * pages append. The same page object's loading, hasMore, pageNum and loaded fields carry state
     * between the scroll, refresh and resume triggers.
     */
    private void loadInsightPage(int tab, int pageNum, boolean showLoading) {
        final LevelCheckInsightPageView page = getPage(tab);
        // Drops a request while one is in flight for this tab; finishRefresh still stops the
        // pull-to-refresh spinner that triggered the dropped call.
        if (page.loading) {
            page.refreshLayout.finishRefresh();
            return;
        }
        page.loading = true;

        if (pendingRefresh && tab == 1) {
            pendingRefresh = false;
        }
        if (pageNum == 1 && showLoading) {
            LoadingUtils.showLoading(mInstance);
        }

        // Tab 1 reads the user's own list and tab 0 the general list; both take the same
        // parameters.
        String url = tab == 1 ? ApiUrls.checkInMyListUrl : ApiUrls.checkInListUrl;

        ApiRequest request = ApiRequest.newInstance(mInstance);
        request.setUrl(url);
        request.addParam("pageNum", String.valueOf(pageNum));
        // The page size of 10 must match the hasMore test below.
        request.addParam("pageSize", String.valueOf(10));
        request.addParam("deliverId", deliverId);
        request.addParam("studyExecutionPlanId", studyExecutionPlanId);

        request.get(new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String errMsg) {
                // Clearing loading lets the next scroll or pull retry; existing rows stay as they
                // were.
                page.loading = false;
                page.refreshLayout.finishRefresh(false);
                ToastHelper.showTipToast(errMsg);
            }

            @Override
            public void onSuccess(String result) {
                page.loading = false;
                page.refreshLayout.finishRefresh(true);

                try {
                    LevelCheckInListBean data = new Gson().fromJson(result, LevelCheckInListBean.class);
                    // A null body or data yields an empty row list, so page 1 then shows the empty
                    // state.
                    List<LevelCheckInRecordBean> rows = data != null && data.data != null ? data.data.rows : null;
                    if (rows == null) {
                        rows = new ArrayList<>();
                    }

                    if (pageNum == 1) {
                        page.dataList.clear();
                        // Only tab 0 drives the banner; tab 1's first row only contributes missing
                        // ids.
                        if (tab == 0) {
                            showBannerFromList(rows);
                        } else if (!rows.isEmpty()) {
                            saveIdsFromRecord(rows.get(0));
                        }
                    }

                    page.dataList.addAll(rows);
                    // A full page means more may follow. Example: 10 rows gives hasMore true and
                    // the next bottom scroll requests pageNum + 1; 7 rows gives false. With
                    // exactly 20 records, page 3 returns 0 rows and ends paging.
                    page.hasMore = rows.size() >= 10;
                    // pageNum advances only on success, so a failed page-3 request is retried as
                    // page 3.
                    page.pageNum = pageNum;
                    page.loaded = true;

                    page.adapter.setUserId(deliverId);
                    page.applyData(page.dataList);
                    boolean isEmpty = page.dataList.isEmpty();
                    page.switchEmpty(isEmpty, true);

                    // The bottom button depends on the visible tab, so a response for the hidden
                    // tab does not touch it.
                    if (tab == insightView.getCurrentTab()) {
                        updateBottomButton();
                    }
                    if (pendingRefresh && tab == 1) {
                        pendingRefresh = false;
                        secondPage.resetPage();
                        loadPageSilently(1, 1);
                    }
                } catch (Exception e) {
                    page.switchEmpty(page.dataList.isEmpty(), true);
                }
            }
        });
    }

    /**
     * loaded becomes true only after a successful response, so a failed first load is retried the
     * next time the tab is selected or resumed.
     */
    private void loadPageIfNeeded(int position) {
        LevelCheckInsightPageView page = getPage(position);
        if (!page.loaded) {
            page.resetPage();
            loadPageSilently(position, 1);
        }
    }

    /**
     * Forces both tabs to reload when next selected; the current tab is reloaded directly by
     * refreshCurrentPage.
     */
    private void resetLoadedFlags() {
        firstPage.loaded = false;
        secondPage.loaded = false;
    }

    private void refreshCurrentPage() {
        LevelCheckInsightPageView page = getPage(insightView.getCurrentTab());
        page.resetPage();
        loadPageSilently(page.tab, 1);
    }

    /**
     * Builds a two-item popup menu (edit, delete) in code and shows it right-aligned under the
     * anchor icon.
     */
    private void showItemMenu(View anchor, LevelCheckInRecordBean record) {
        LinearLayout menuLayout = new LinearLayout(mInstance);
        menuLayout.setOrientation(LinearLayout.VERTICAL);
        menuLayout.setBackgroundResource(R.mipmap.insight_menu_popup_bg);
        menuLayout.setGravity(Gravity.CENTER);

        // Popup width and height are sizes looked up from TrackingCodes.dpInPixels.
        int popW = TrackingCodes.dpInPixels.get(72);
        int popH = TrackingCodes.dpInPixels.get(86);

        LinearLayout itemEdit = createMenuItem(mInstance, R.mipmap.insight_edit_icon, "编辑");
        itemEdit.setId(R.id.insight_menu_edit);

        LinearLayout itemDelete = createMenuItem(mInstance, R.mipmap.insight_delete_icon, "删除");
        itemDelete.setId(R.id.insight_menu_delete);

        // Zero height with weight 1 splits the popup height evenly between the two items.
        menuLayout.addView(itemEdit, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        menuLayout.addView(itemDelete, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));

        // A focusable popup with a background drawable and outside touch enabled closes when the
        // user taps outside it or presses back.
        final PopupWindow popupWindow = new PopupWindow(menuLayout, popW, popH, true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setElevation(TrackingCodes.dpInPixels.get(6));

        itemEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                // Passing the recordId makes the publish screen open in edit mode for this row.
                openPublish(record.recordId);
            }
        });
        itemDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                confirmDelete(record);
            }
        });
        menuLayout.measure(View.MeasureSpec.UNSPECIFIED,
                View.MeasureSpec.UNSPECIFIED);

        // Aligns the popup's right edge with the anchor's right edge. Example: popW 216 px and an
        // anchor 72 px wide give offsetX -144; offsetY moves the popup up so it overlaps the
        // anchor slightly.
        int offsetX = -(popW - anchor.getWidth());
        int offsetY = -TrackingCodes.dpInPixels.get(8);
        popupWindow.showAsDropDown(anchor, offsetX, offsetY);
    }

    /**
     * One menu row: a 14-unit icon with a 4-unit right margin, followed by white 13sp text,
     * centered both ways.
     */
    private LinearLayout createMenuItem(Context context, int iconRes, String label) {
        LinearLayout item = new LinearLayout(context);
        item.setOrientation(LinearLayout.HORIZONTAL);
        item.setGravity(Gravity.CENTER);
        ImageView icon = new ImageView(context);
        LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(
                TrackingCodes.dpInPixels.get(14), TrackingCodes.dpInPixels.get(14));
        iconParams.rightMargin = TrackingCodes.dpInPixels.get(4);
        icon.setLayoutParams(iconParams);
        icon.setImageResource(iconRes);
        item.addView(icon);
        TextView text = new TextView(context);
        text.setText(label);
        text.setTextColor(0xFFFFFFFF);
        text.setTextSize(13);
        item.addView(text);
        return item;
    }

    /**
     * Only a which value of 1 from the dialog starts the delete; any other value does nothing
     * here.
     */
    private void confirmDelete(LevelCheckInRecordBean record) {
        DialogUtils.showDialog(mInstance, "提示", "确定删除这条感悟吗？", "取消", "删除", new DialogClickListener() {
            @Override
            public void click(int which, Dialog dialog) {
                if (which == 1) {
                    deleteRecord(record);
                }
            }
        });
    }

    /**
     * Deletes on the server, then reloads instead of editing the list in place. A code of 0 counts
     * as success. The server message is shown when present, otherwise a default success or failure
     * text.
     */
    private void deleteRecord(LevelCheckInRecordBean record) {
        LoadingUtils.showLoading(mInstance);

        HashMap<String, Object> params = new HashMap<>();
        params.put("recordId", record.recordId);

        ApiRequest request = ApiRequest.newInstance(mInstance);
        request.setUrl(ApiUrls.checkInDeleteUrl);
        request.postEncrypted(params, new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String errMsg) {
                LoadingUtils.dismissLoading();
                ToastHelper.showTipToast(errMsg);
            }

            @Override
            public void onSuccess(String result) {
                LoadingUtils.dismissLoading();
                try {
                    BaseBean bean = new Gson().fromJson(result, BaseBean.class);
                    if (bean != null && bean.getCode() == 0) {
                        ToastHelper.showTipToast(
                                TextUtils.isEmpty(bean.getMsg()) ? "删除成功" : bean.getMsg());
                        // The current tab reloads from page 1 now; the other tab reloads when it
                        // is next selected.
                        resetLoadedFlags();
                        refreshCurrentPage();
                    } else {
                        ToastHelper.showTipToast(
                                bean != null && !TextUtils.isEmpty(bean.getMsg()) ? bean.getMsg() : "删除失败");
                    }
                } catch (Exception e) {
                    ToastHelper.showTipToast("删除失败");
                }
            }
        });
    }

    /**
     * Opens the publish screen, for a new record when recordId is null or empty and for editing
     * otherwise. The flags are set before navigating so that, on return, onResume reloads the
     * current tab from page 1 and the other tab reloads when next selected.
     */
    private void openPublish(String recordId) {
        needsRefreshOnResume = true;
        resetLoadedFlags();

        Bundle bundle = new Bundle();
        bundle.putString("deliverId", deliverId);
        bundle.putString("studyExecutionPlanId", studyExecutionPlanId);
        if (!TextUtils.isEmpty(recordId)) {
            bundle.putString("recordId", recordId);
        }
        RouteNavigator.navigate(mInstance, "0", "/activity/levelcheckinpublish", bundle, "0");
    }

    // ========== AI 对话 ==========

    private void openAiChat() {
        // Requires a non-rapid tap and a logged-in user before opening the AI web page.
        if (ActivityStack.isRapidClick()) {
            return;
        }
        if (!CommonUtils.checkLogin(mInstance)) {
            return;
        }

        UserInfoBean user = CacheStore.getUserInfo();
        // A missing cached user gives empty student and user ids in the query.
        String studentId = user == null ? "" : user.getStudentId();
        String userId = user != null ? user.getUserId() : "";

        String url = "https://app.example/ai/index";
        // The timestamp is in whole seconds; for example, 12345 ms becomes 12.
        url += "?timestamp=" + Long.toString(System.currentTimeMillis() / 1000L);
        url += "&type=trumpetIndex";
        url += "&StudyExcellenceStudentId=" + studentId;
        url += "&appHeader=" + DeviceParams.buildRequestParams(mInstance, userId);

        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putString("isNeedToken", "1");
        bundle.putString("isShowShareBtn", "0");
        bundle.putString("isGoBackDialog", "0");
        bundle.putString("sourceAc", "1");
        RouteNavigator.navigate(mInstance, "0", "/activity/evaluationwv", bundle, "1");

        // Audio is stopped and all players are released once the web page has been opened.
        stopAudio(true);
        PlayerViewManager.getInstance().releaseAll();
    }

    // ========== 底部按钮 ==========

    private void updateBottomButton() {
        // The bottom button shows only on tab 0 and only when its list has rows; an empty list
        // relies on the page's own empty-state button.
        int currentPos = insightView.getCurrentTab();
        int position = currentPos == 1 ? 1 : 0;
        LevelCheckInsightPageView page = getPage(currentPos);
        boolean isEmpty = page.dataList.isEmpty();
        insightView.btnBottomGo.setVisibility(isEmpty || position != 0 ? View.GONE : View.VISIBLE);
    }

    // ========== Loading 遮罩 ==========

    private void initLoadingOverlay() {
        // A transparent, clickable layer that swallows touches to the content beneath while
        // visible; it starts hidden.
        loadingOverlay = new FrameLayout(mInstance);
        loadingOverlay.setBackgroundColor(0x00000000);
        loadingOverlay.setClickable(true);
        loadingOverlay.setVisibility(View.GONE);
        rootLayout.addView(loadingOverlay, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        LinearLayout loadingCard = new LinearLayout(mInstance);
        loadingCard.setOrientation(LinearLayout.VERTICAL);
        loadingCard.setGravity(Gravity.CENTER_HORIZONTAL);
        GradientDrawable cardBg = new GradientDrawable();
        // The 0xF2 alpha makes the card nearly opaque white.
        cardBg.setColor(0xF2FFFFFF);
        cardBg.setCornerRadius(TrackingCodes.dpInPixels.get(18));
        loadingCard.setBackground(cardBg);
        loadingCard.setElevation(TrackingCodes.dpInPixels.get(4));
        loadingCard.setPadding(0, TrackingCodes.dpInPixels.get(10),
                0, TrackingCodes.dpInPixels.get(10));
        FrameLayout.LayoutParams cardParams = new FrameLayout.LayoutParams(
                TrackingCodes.dpInPixels.get(116), TrackingCodes.dpInPixels.get(100));
        cardParams.gravity = Gravity.CENTER;
        loadingOverlay.addView(loadingCard, cardParams);

        loadingIcon = new ImageView(mInstance);
        LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(
                TrackingCodes.dpInPixels.get(60), TrackingCodes.dpInPixels.get(60));
        loadingCard.addView(loadingIcon, iconParams);

        TextView loadingText = new TextView(mInstance);
        loadingText.setText("AI 正在点评...");
        loadingText.setTextColor(0xFF4A4A4A);
        loadingText.setTextSize(13);
        loadingText.setIncludeFontPadding(false);
        loadingText.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        textParams.topMargin = TrackingCodes.dpInPixels.get(2);
        loadingCard.addView(loadingText, textParams);
    }

    // ========== 生命周期 ==========

    @Override
    protected void onResume() {
        super.onResume();
        if (firstResume) {
            firstResume = false;
            // The first load targets whichever tab is current, so a defaultTab of 1 loads the
            // user's own list first.
            loadPageIfNeeded(insightView.getCurrentTab());
        } else if (needsRefreshOnResume) {
            needsRefreshOnResume = false;
            // Reached after returning from the publish screen that openPublish opened.
            refreshCurrentPage();
        }
    }

    @Override
    public void refresh() {
    }

    @Override
    protected void onDestroy() {
        // Runs the stop only once and only when aiListening is set. Exceptions from stopListening
        // are swallowed so that super.onDestroy always runs, and logTag is restored to savedState.
        if (aiListening && !destroyed) {
            destroyed = true;
            try {
                SseHttpClient.getInstance().stopListening();
            } catch (Exception ignored) {
            }
            TrackingCodes.logTag = savedState;
        }
        super.onDestroy();
    }

}
