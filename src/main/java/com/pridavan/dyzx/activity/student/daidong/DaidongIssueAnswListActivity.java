/*
 * Shows a paged, searchable list of question-and-answer items under a collapsing app bar, with a
 * button to follow the teacher. getData sends the current page number and the text of the search
 * field to the presenter, 15 rows at a time. Its callback uses pageNum to decide whether to
 * replace the adapter's rows or append to them. pageNum is reset to 1 by search, clear and
 * pull-to-refresh, and raised by load-more. The code needs initView to run before initListeners
 * and initData, because those use the adapter and the intent extras that initView sets up. An app
 * bar offset listener fades the title bar, swaps its icons and toggles top padding on the content.
 */
package com.pridavan.dyzx.activity.student.daidong;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.material.appbar.AppBarLayout;
import com.pridavan.dyzx.adapter.student.daidong.DaidongQuestAnswListAdapter;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.bean.student.daidong.DaidongIssueAnswAllBean;
import com.pridavan.dyzx.bean.student.daidong.DaidongListBean;
import com.pridavan.dyzx.event.student.ExpertFocusEvent;
import com.pridavan.dyzx.interfaces.wisdomcity.IDaidongIssueAnswListView;
import com.pridavan.dyzx.presenter.DaidongIssueAnswListPresenter;
import com.pridavan.dyzx.utils.AndroidUtilities;
import com.pridavan.dyzx.utils.HttpUtils;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.Logger2;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.view.CustomBehavior;
import com.pridavan.dyzx.view.student.daidong.DaidongIssueAnswListView;
import com.pridavan.dyzx.view.student.home.HomeFooterView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import www.yishanxiang.R;

@Route(path = "/activity/ddissueanswlist")
public class DaidongIssueAnswListActivity extends BaseActivity {
    private DaidongIssueAnswListView listView;
    private DaidongIssueAnswListPresenter presenter;
    private DaidongQuestAnswListAdapter listAdapter;
    /**
     * followFlag comes from the "isMineFollow" extra, where "1" hides the follow button;
     * ExpertFocusEvent rewrites it, and onFollowClick passes it unchanged to followExpertSimple.
     */
    private String followFlag, teacherId;
    /**
     * One-based page index sent as pageNum; the response handler reads it to choose between
     * replacing and appending rows.
     */
    private int pageNum = 1;
    /**
     * Last absolute app bar offset that was handled, so a repeated callback with the same offset
     * does no work.
     */
    private int lastOffset = 0;
    /**
     * Set on a search and cleared by the clear icon, but getData reads the search field's text
     * directly rather than this field.
     */
    private String searchKeyword = "";
    /**
     * False while the search bar is showing in place of the title; restoreTitle is called only
     * when it is false.
     */
    private boolean titleShown = true;

    // 折叠阈值
    private int collapseThreshold;
    /**
     * Computed lazily in the offset listener, because view heights are 0 before layout; any value
     * of 0 or less is recomputed on the next callback.
     */
    private int contentPaddingThreshold;

    @Override
    public View getLayoutView() {
        // This view is kept and used for every later widget lookup.
        listView = new DaidongIssueAnswListView(mInstance);
        return listView;
    }

    @Override
    public void initData() {
        // The presenter is created only once, even if initData runs again.
        if (presenter == null) presenter = new DaidongIssueAnswListPresenter(mInstance);
        getData();
        // Any followFlag other than "1", including null when the extra is missing, shows the
        // follow button.
        if (TextUtils.equals("1", followFlag))
            listView.attentionBtn.setVisibility(View.GONE);
        else listView.attentionBtn.setVisibility(View.VISIBLE);
    }

    @Override
    public void initListeners() {
        listView.mTitleBar.backImage.setOnClickListener(v -> onBackClick(v));
        listView.mTitleBar.rightImage.setOnClickListener(v -> onRightClick(v));
        listView.mTitleBar.searchText.setOnClickListener(v -> onSearchClick(v));

        listView.mTitleBar.searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning false here leaves the editor's default action handling in place.
                if (ActivityStack.isRapidClick())
                    return false;
                // Soft-keyboard actions can arrive with a null event, so the Enter key check is
                // guarded against null.
                if ((actionId == EditorInfo.IME_ACTION_SEARCH ||
                        actionId == EditorInfo.IME_ACTION_SEND ||
                        (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER))) {
                    listView.mTitleBar.searchEt.requestFocus();
                    searchKeyword = listView.mTitleBar.searchEt.getText().toString();
                    // An empty keyword only shows a toast and does not reload.
                    if (TextUtils.isEmpty(searchKeyword)) {
                        ToastHelper.showTipToast(getString(R.string.please_enter_your_search_content));
                        return false;
                    }
                    // Collapses the search bar back to the title before the new results load.
                    if (!titleShown) restoreTitle();
                    hideSoftInput(mInstance);
                    // Restarting at page 1 makes the callback replace the current rows instead of
                    // appending to them.
                    pageNum = 1;
                    getData();
                }
                return false;
            }
        });

        listView.mTitleBar.searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon is shown only while the field has text.
                if (TextUtils.isEmpty(s)) {
                    listView.mTitleBar.clearImage.setVisibility(View.GONE);
                } else {
                    listView.mTitleBar.clearImage.setVisibility(View.VISIBLE);
                }
            }
        });
        listView.mTitleBar.clearImage.setOnClickListener(v -> {
            // After the field is cleared, getData sends an empty searchKey and reloads the first
            // page.
            searchKeyword = "";
            listView.mTitleBar.searchEt.setText("");
            if (!titleShown) restoreTitle();
            pageNum = 1;
            getData();
        });

        // AppBar折叠监听
        listView.appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset is zero or negative as the bar collapses, so its absolute value
                // is the collapsed distance in pixels.
                int absOffset = Math.abs(verticalOffset);
                // Offsets of 20 or more up to collapseThreshold fade the title bar; below 20 it is
                // fully transparent, and at or past the threshold it is opaque with dark icons.
                if (lastOffset == absOffset) return;
                // 动态计算顶部栏透明度
                if (absOffset >= collapseThreshold) {
                    // 完全折叠：不透明，字体和图标变黑
                    listView.mTitleBar.bgView.setAlpha(1.0f);
                    // The fully collapsed state sets dark icons and calls setStatusBar(true); the
                    // other branch reverses both.
                    listView.mTitleBar.backImage.setImageResource(R.mipmap.base_back);
                    listView.mTitleBar.rightImage.setImageResource(R.mipmap.dd_detail_title_seek_black_icon);
                    listView.mTitleBar.titleText.setTextColor(ContextCompat.getColor(mInstance, R.color.black));
                    setStatusBar(true);
                } else if (absOffset < 20) {
                    // 未折叠：透明背景，字体和图标变白
                    listView.mTitleBar.bgView.setAlpha(0f);
                    listView.mTitleBar.backImage.setImageResource(R.mipmap.base_back_white);
                    listView.mTitleBar.rightImage.setImageResource(R.mipmap.dd_detail_title_seek_icon);
                    listView.mTitleBar.titleText.setTextColor(ContextCompat.getColor(mInstance, R.color.white));
                    setStatusBar(false);
                } else {
                    // 折叠中：渐变
                    float alpha = (float) absOffset / collapseThreshold;
                    // With a 60dp threshold at density 3 (180px), an offset of 90 gives alpha 0.5,
                    // and an offset of 20 gives about 0.11.
                    listView.mTitleBar.bgView.setAlpha(alpha);
                }
                // Any change in the app bar offset closes an open search bar.
                if (!titleShown) restoreTitle();
                if (contentPaddingThreshold <= 0) {
                    // Measures the distance the header can scroll before the title bar covers its
                    // bottom edge.
                    contentPaddingThreshold = listView.topHideLayout.getHeight() - listView.mTitleBar.getHeight();
                }
                Logger2.error("devtag", "onOffsetChanged: " + absOffset);
                // Content gets top padding once the header has scrolled under the title bar, and
                // loses it when the header comes back.
                if (absOffset >= contentPaddingThreshold) {
                    updateContentPadding(true);
                } else {
                    updateContentPadding(false);
                }
                // Saved only after handling, so the early return above skips exact repeats only.
                lastOffset = absOffset;
            }

        });


        listAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Skips the null placeholder rows that initView adds before the first response.
                if (listAdapter.getData().get(position) == null)
                    return;
                if (ActivityStack.isRapidClick()) return;
                Bundle bundle = new Bundle();
                bundle.putString("id", listAdapter.getData().get(position).getId());
                // The detail screen receives the row id together with a fixed "isOrderByTeacher"
                // flag.
                bundle.putString("isOrderByTeacher", "1");
                RouteNavigator.navigate(mInstance, "0", "/activity/quesDetail", bundle, "0");
            }
        });

        // 列表刷新监听
        setupRefreshListeners();

        listView.attentionBtn.setOnClickListener(v -> onFollowClick(v));
    }

    private void setupRefreshListeners() {
        // 下拉刷新
        listView.refreshLayout.setOnRefreshListener(refreshLayout -> {
            // Refresh restarts at page 1; finishRefresh is called again in both callbacks.
            pageNum = 1;
            getData();
            listView.refreshLayout.finishRefresh();
        });

        // 上拉加载
        listView.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // isLoadding comes from the base class; while it is set, load-more leaves pageNum
            // unchanged.
            if (isLoadding) return;
            // The next page is appended by handleIssueList, because pageNum is no longer 1.
            pageNum++;
            getData();
            // The load-more indicator is closed after a 500 ms delay, and the callbacks also close
            // it.
            listView.refreshLayout.finishLoadMore(500);
        });
    }

    @Override
    public void initView() {
        removeTopView();
        setStatusBar(false);
        // Extras are read here so that followFlag and teacherId are set before initData checks
        // them.
        mIntent();
        // 标题
        listView.mTitleBar.titleText.setText("王明•问答");

        // 折叠阈值
        collapseThreshold = ScreenUtils2.dp2px(mInstance, 60f);

        // 根据顶部隐藏区域调整列表位置
        adjustTopLayout();

        // 初始化列表适配器
        listAdapter = new DaidongQuestAnswListAdapter(1);
        // The adapter must exist here, because initListeners attaches its item click listener.
        listView.recyclerView.setAdapter(listAdapter);
        listView.recyclerView.setLayoutManager(new LinearLayoutManager(mInstance, LinearLayoutManager.VERTICAL, false));
        List<DaidongListBean.DataBean.QuestionListBean> dataBeans = new ArrayList<>();
        // Five null rows serve as placeholders until the first page replaces them through
        // setNewInstance.
        dataBeans.add(null);
        dataBeans.add(null);
        dataBeans.add(null);
        dataBeans.add(null);
        dataBeans.add(null);
        listAdapter.setNewInstance(dataBeans);

    }

    @Override
    public void refresh() {

    }


    @Override
    public void onMessageEvent(Object o) {
        super.onMessageEvent(o);
        // Type "0" marks the teacher as followed and hides the button; any other type shows it
        // again.
        if (o instanceof ExpertFocusEvent) {
            if (TextUtils.equals("0", ((ExpertFocusEvent) o).getType())) {
                followFlag = "1";
                listView.attentionBtn.setVisibility(View.GONE);
            } else {
                followFlag = "0";
                listView.attentionBtn.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 显示搜索框
     */
    private void showSearchBar() {
        // Hides the title and right icon, then slides the search layout in from the right edge of
        // its parent.
        titleShown = false;
        listView.mTitleBar.titleText.setVisibility(View.GONE);
        listView.mTitleBar.rightImage.setVisibility(View.GONE);
        listView.mTitleBar.seekLayout.setVisibility(View.VISIBLE);
        listView.mTitleBar.seekLayout.startAnimation(showSeekAnimation());
        // Runs after the 400 ms slide-in and adds 16dp of right padding to the title area.
        AndroidUtilities.postDelayed(new Runnable() {
            @Override
            public void run() {
                listView.mTitleBar.rightImage.setVisibility(View.GONE);
                listView.mTitleBar.titleTvLay.setPadding(0, 0, TrackingCodes.dpInPixels.get(16), 0);
            }
        }, 400);
    }

    /**
     * 还原标题
     */
    private void restoreTitle() {
        titleShown = true;
        listView.mTitleBar.seekLayout.startAnimation(hideSeekAnimation());//做完动画后再让其不显示
        listView.mTitleBar.seekLayout.setVisibility(View.INVISIBLE);
        // The title and icon come back after the same 400 ms as the slide-out.
        AndroidUtilities.postDelayed(new Runnable() {
            @Override
            public void run() {
                listView.mTitleBar.titleText.setVisibility(View.VISIBLE);
                listView.mTitleBar.rightImage.setVisibility(View.VISIBLE);
                listView.mTitleBar.titleTvLay.setPadding(0, 0, 0, 0);
            }
        }, 400);
    }

    private void onBackClick(View v) {
        if (ActivityStack.isRapidClick()) return;
        finish();
    }

    private void onRightClick(View v) {
        if (ActivityStack.isRapidClick()) return;
        showSearchBar();
    }

    private void onSearchClick(View v) {
        if (ActivityStack.isRapidClick()) return;
        if (!titleShown) restoreTitle();
        pageNum = 1;
        getData();
    }

    private void onFollowClick(View v) {
        if (ActivityStack.isRapidClick()) return;
        // A follow request is sent only when both the flag and the teacher id are present.
        if (!TextUtils.isEmpty(followFlag) && !TextUtils.isEmpty(teacherId)) {
            HttpUtils.followExpertSimple(mInstance, teacherId, followFlag);
        }
    }

    private void mIntent() {
        Intent intent = getIntent();
        // With no intent or no extras, both fields stay null, so the button is shown and a follow
        // click does nothing.
        if (intent == null) return;
        Bundle bundle = intent.getExtras();
        if (bundle == null) return;
        followFlag = bundle.getString("isMineFollow");
        teacherId = bundle.getString("teacherId");
    }

    private void handleIssueList(DaidongIssueAnswAllBean Bean) {
        // Empty rows on page 1 show the no-data view; on a later page they end paging, which
        // covers totals that are an exact multiple of 15.
        if (Bean.getData().getRows() == null || Bean.getData().getRows().size() == 0) {
            if (pageNum == 1) {
                showNoDataLay(listView.recyclerView, listView.baseNoDataView, Bean.getMsg(), 1);
            } else {
                listView.refreshLayout.setNoMoreData(true);
                listView.refreshLayout.finishLoadMoreWithNoMoreData();
                listView.refreshLayout.setRefreshFooter(new HomeFooterView(mInstance, ""));
            }
            return;
        }
        Bean.getData().getRows();
        showListLay(listView.recyclerView, listView.baseNoDataView);
        // Page 1 replaces everything, including the placeholders; later pages append.
        if (pageNum == 1) {
            listAdapter.setNewInstance(Bean.getData().getRows());
        } else {
            listAdapter.addData(Bean.getData().getRows());
        }
        // A short page marks the end: 32 items arrive as 15, 15 and 2, and the third page sets no
        // more data.
        if (Bean.getData().getRows().size() < 15) {
            listView.refreshLayout.setNoMoreData(true);
            listView.refreshLayout.finishLoadMoreWithNoMoreData();
            listView.refreshLayout.setRefreshFooter(new HomeFooterView(mInstance, ""));
        }
    }


    private void getData() {
        // Both callbacks dismiss the loading dialog through cancelLoadingDialog.
        LoadingUtils.showLoading(mInstance);
        HashMap<String, Object> params = new HashMap<>();
        params.put("pageNum", pageNum);
        params.put("pageSize", 15);
        params.put("isQuestAnsw", "1");
        params.put("questionType", "1");
        params.put("firstLabelId", "");
        params.put("teacherName", "王明");
        // The search key is read from the field each time, so refresh and load-more keep the
        // current search.
        params.put("searchKey", listView.mTitleBar.searchEt.getText().toString());

        presenter.getIssueAnswList(params, new IDaidongIssueAnswListView() {

            @Override
            public void getSubscribeList(DaidongIssueAnswAllBean bean) {
                cancelLoadingDialog();
                listView.refreshLayout.finishRefresh();
                listView.refreshLayout.finishLoadMore();
                // Any exception while handling the response is caught and ignored, which leaves
                // the list as it was.
                try {
                    // A code of 0 means success; other codes show the message, in the no-data view
                    // on page 1 or as a toast on later pages.
                    if (bean.getCode() == 0) {
                        handleIssueList(bean);
                    } else {
                        if (pageNum == 1) {
                            showNoDataLay(listView.recyclerView,
                                    listView.baseNoDataView, bean.getMsg(), 1);
                        } else {
                            ToastHelper.showTipToast(bean.getMsg());
                        }
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void getSubscribeListError(int code, String msg) {
                cancelLoadingDialog();
                if (pageNum == 1) {
                    // Code -1 shows the localized "network cannot be connected" text instead of
                    // the server message.
                    if (code == -1) {
                        showNoDataLay(listView.recyclerView,
                                listView.baseNoDataView, getString(R.string.the_network_cannot_be_connected), 0);
                    } else {
                        showNoDataLay(listView.recyclerView, listView.baseNoDataView, msg, 0);
                    }
                } else {
                    ToastHelper.showTipToast(msg);
                }
                listView.refreshLayout.finishRefresh();
                listView.refreshLayout.finishLoadMore();
            }
        });
    }


    private Animation hideSeekAnimation() {
        // Slides the layout from its own position to one full parent width to the right over 400
        // ms, with no fill after.
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 1.0f, Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f);
        translateAnimation.setDuration(400);
        translateAnimation.setFillAfter(false);
        return translateAnimation;
    }

    private Animation showSeekAnimation() {
        // Slides in from one parent width to the right, and fill-after keeps it at its final
        // position.
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 1.0f, Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f);
        translateAnimation.setDuration(400);
        translateAnimation.setFillAfter(true);
        return translateAnimation;
    }

    private void adjustTopLayout() {
        // Posted so that heights are measured before they are read.
        listView.topHideLayout.post(new Runnable() {
            @Override
            public void run() {
                final int topHideHeight = TrackingCodes.dpInPixels.get(24);
                // The list height is the root height minus the status bar and 10dp; at density 3,
                // 2400 - 80 - 30 gives 2290px.
                int rvHeight = listView.getHeight() - ScreenUtils2.getStatusBarHeight(mInstance)
                        - ScreenUtils2.dp2px(mInstance, 10f);
                CoordinatorLayout.LayoutParams params = new CoordinatorLayout.LayoutParams(
                        CoordinatorLayout.LayoutParams.MATCH_PARENT,
                        rvHeight);
                // The list starts below the header plus a 24dp gap.
                params.setMargins(0, listView.topHideLayout.getHeight() + topHideHeight, 0, 0);
                // CustomBehavior is attached to the list container through these layout params.
                params.setBehavior(new CustomBehavior(mInstance));
                listView.recycleRlay.setLayoutParams(params);
            }
        });
    }

    /**
     * 头部滑出后为内容添加顶部间距，否则去掉间距
     */
    private void updateContentPadding(boolean shouldAdd) {
        // Posted so that the title bar height is read after layout.
        listView.contentLlay.post(new Runnable() {
            @Override
            public void run() {
                // The padding equals the title bar height plus 16dp, for example 168 + 48 = 216px
                // at density 3.
                int paddingTop = shouldAdd
                        ? listView.mTitleBar.getHeight() + ScreenUtils2.dp2px(mInstance, 16f)
                        : 0;
                listView.contentLlay.setPadding(0, paddingTop, 0, 0);
            }
        });
    }
}
