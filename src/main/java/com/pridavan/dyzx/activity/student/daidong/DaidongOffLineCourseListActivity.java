/*
 * Shows a pull-to-refresh, paged list of offline courses under a collapsing header, with a title
 * bar that switches between a title mode and a search mode. initView reads the extras, replaces
 * the list area's layout params and fills the adapter with placeholder rows. initData then loads
 * page 1, and the listeners drive further loads through getData, which passes pageIndex and the
 * search box text to the presenter. The callbacks feed bindCourseList or the no-data view. An
 * AppBarLayout offset listener recolours the title bar, pads the content and leaves search mode,
 * while a follow button and ExpertFocusEvent keep isMineFollow and the button's visibility in
 * step.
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

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.appbar.AppBarLayout;
import com.pridavan.dyzx.adapter.student.daidong.DaidongOffLineNewListAdapter;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.bean.student.daidong.DaidongListBean;
import com.pridavan.dyzx.bean.student.daidong.DaidongOffLineCourseAllBean;
import com.pridavan.dyzx.event.student.ExpertFocusEvent;
import com.pridavan.dyzx.interfaces.wisdomcity.IDaidongOffLineCourseListView;
import com.pridavan.dyzx.presenter.DaidongOffLineCourseListPresenter;
import com.pridavan.dyzx.utils.AndroidUtilities;
import com.pridavan.dyzx.utils.HttpUtils;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.utils.Logger2;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.view.CustomBehavior;
import com.pridavan.dyzx.view.student.daidong.DaidongOffLineCourseListView;
import com.pridavan.dyzx.view.student.home.HomeFooterView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import www.yishanxiang.R;

@Route(path = "/activity/ddofflinecourselist")
public class DaidongOffLineCourseListActivity extends BaseActivity {
    private DaidongOffLineCourseListView listView;
    private DaidongOffLineCourseListPresenter presenter;
    private DaidongOffLineNewListAdapter adapter;
    /**
     * 1-based page number: reset to 1 by refresh, search and clear, and raised by load more.
     * bindCourseList replaces the list on page 1 and appends on any other page.
     */
    private int pageIndex = 1;
    /**
     * Last absolute AppBar offset handled, so a repeated identical offset returns early.
     */
    private int lastOffset = 0;
    /**
     * Set to 60dp in initView; an offset at or past it gives a fully opaque title bar, and it is
     * the divisor for the partial alpha.
     */
    private int collapseThreshold = 0;
    /**
     * Computed lazily in the offset listener and recomputed while it is still zero or negative, as
     * when the views have not been measured yet.
     */
    private int expandThreshold = 0;
    /**
     * getData reads the EditText directly, so this copy does not itself filter requests.
     */
    private String searchKeyword = "";
    /**
     * True while the plain title is shown, false while the search bar is open.
     */
    private boolean isTitleShown = true;

    /**
     * Taken from the intent extras. "1" hides the follow button, and onMessageEvent rewrites it to
     * "1" or "0".
     */
    private String isMineFollow;
    private String teacherId;

    /**
     * Moves the view from its place to one full parent width to the right over 400ms; fillAfter is
     * false, so it snaps back when done. showTitle uses it to push the search layout out.
     */
    private Animation getSlideInAnimation() {
        TranslateAnimation anim = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 0,
                Animation.RELATIVE_TO_PARENT, 1.0f,
                Animation.RELATIVE_TO_PARENT, 0,
                Animation.RELATIVE_TO_PARENT, 0);
        anim.setDuration(400);
        anim.setFillAfter(false);
        return anim;
    }

    /**
     * Moves the view from one parent width right back to its place over 400ms and keeps the end
     * state, sliding the search layout in.
     */
    private Animation getSlideOutAnimation() {
        TranslateAnimation anim = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 1,
                Animation.RELATIVE_TO_PARENT, 0,
                Animation.RELATIVE_TO_PARENT, 0,
                Animation.RELATIVE_TO_PARENT, 0);
        anim.setDuration(400);
        anim.setFillAfter(true);
        return anim;
    }

    private void showTitle() {
        isTitleShown = true;
        // Setting INVISIBLE right after starting the animation still lets the slide play, since a
        // parent draws a child with a running animation; afterwards the layout stays hidden.
        listView.mTitleBar.seekLayout.startAnimation(getSlideInAnimation());
        listView.mTitleBar.seekLayout.setVisibility(View.INVISIBLE);
        // The 400ms delay matches the animation length. It restores the title and search icon and
        // clears the right padding that showSearchBar added.
        AndroidUtilities.postDelayed(new Runnable() {
            @Override
            public void run() {
                listView.mTitleBar.titleText.setVisibility(View.VISIBLE);
                listView.mTitleBar.rightImage.setVisibility(View.VISIBLE);
                listView.mTitleBar.titleTvLay.setPadding(0, 0, 0, 0);
            }
        }, 400);
    }

    private void onSearchClick(View view) {
        if (ActivityStack.isRapidClick()){
            return;
        }
        showSearchBar();
    }

    private void onAttentionClick(View view) {
        if (ActivityStack.isRapidClick()){
            return;
        }
        // Sends the follow request only when both extras are present. The button itself is only
        // shown or hidden in initData and onMessageEvent.
        if (!TextUtils.isEmpty(isMineFollow) && !TextUtils.isEmpty(teacherId))
            HttpUtils.followExpertSimple(mInstance, teacherId, isMineFollow);
    }

    /**
     * 分页刷新
     */
    private void initRefreshListeners() {
        // Pull-to-refresh restarts at page 1 and closes the spinner at once instead of waiting for
        // the response.
        listView.refreshLayout.setOnRefreshListener(refreshLayout -> {
            this.pageIndex = 1;
            getData();
            listView.refreshLayout.finishRefresh();
        });
        listView.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Skips while isLoadding is set, so pageIndex is not raised again before the pending
            // page arrives.
            if (isLoadding) {
                return;
            }
            this.pageIndex++;
            getData();
            listView.refreshLayout.finishLoadMore(500);
        });
    }

    /**
     * An empty page 1 shows the no-data view; an empty later page ends load-more and swaps in a
     * plain footer. A full page 1 reopens load-more and replaces the data, which also drops the
     * null placeholders. Fewer than 15 rows, the page size getData requests, marks the last page:
     * for example, 12 rows on page 3 are appended and load-more then closes. If the final page
     * holds exactly 15 rows, the next request returns empty rows and the first branch ends it.
     */
    private void bindCourseList(DaidongOffLineCourseAllBean bean) {
        if (bean.getData().getRows() == null || bean.getData().getRows().size() == 0) {
            if (pageIndex == 1) {
                showNoDataLay(listView.recyclerView, listView.baseNoDataView, getString(R.string.no_data_pr_text), 7);
            } else {
                listView.refreshLayout.setNoMoreData(true);
                listView.refreshLayout.finishLoadMoreWithNoMoreData();
                listView.refreshLayout.setRefreshFooter(new HomeFooterView(mInstance, ""));
            }
            return;
        }
        showListLay(listView.recyclerView, listView.baseNoDataView);
        if (pageIndex == 1) {
            listView.refreshLayout.setNoMoreData(false);
            adapter.setNewInstance(bean.getData().getRows());
        } else {
            adapter.addData(bean.getData().getRows());
        }
        if (bean.getData().getRows().size() < 15) {
            listView.refreshLayout.setNoMoreData(true);
            listView.refreshLayout.finishLoadMoreWithNoMoreData();
            listView.refreshLayout.setRefreshFooter(new HomeFooterView(mInstance, ""));
        }
    }

    private void updateContentPadding(boolean isTitleReachTop) {
        // Posted so that mTitleBar.getHeight() is read after layout. With a 150px title bar and
        // 16dp equal to 48px, the top padding becomes 198px; otherwise it is 0.
        listView.contentLlay.post(new Runnable() {
            @Override
            public void run() {
                // 根据标题位置动态调整内边距
                int paddingTop = isTitleReachTop ?
                        listView.mTitleBar.getHeight() + ScreenUtils2.dp2px(mInstance, 16) : 0;
                listView.contentLlay.setPadding(0, paddingTop, 0, 0);
            }
        });
    }

    private void adjustRecycleLayout() {
        // Runs after topHideLayout is measured. The list area gets the root height minus the
        // status bar and 10dp, and sits below topHideLayout plus the value
        // TrackingCodes.dpInPixels holds for 28.
        listView.topHideLayout.post(new Runnable() {
            @Override
            public void run() {
                int marginTop = TrackingCodes.dpInPixels.get(28);
                int height = listView.getHeight() - ScreenUtils2.getStatusBarHeight(mInstance)-
                        ScreenUtils2.dp2px(mInstance, 10);
                CoordinatorLayout.LayoutParams params = new CoordinatorLayout.LayoutParams(
                        CoordinatorLayout.LayoutParams.MATCH_PARENT,
                        height);
                params.setMargins(0, listView.topHideLayout.getHeight() + marginTop, 0, 0);
                // The new LayoutParams replace whatever the list area had, so the CustomBehavior
                // must be set again here.
                params.setBehavior(new CustomBehavior(mInstance));
                listView.recycleRlay.setLayoutParams(params);
            }
        });
    }

    private void showSearchBar() {
        // Hides the title text and search icon outright, then slides the search layout in from the
        // right edge.
        isTitleShown = false;
        listView.mTitleBar.titleText.setVisibility(View.GONE);
        listView.mTitleBar.rightImage.setVisibility(View.GONE);
        listView.mTitleBar.seekLayout.setVisibility(View.VISIBLE);
        listView.mTitleBar.seekLayout.startAnimation(getSlideOutAnimation());
        // After the 400ms slide, hides the search icon once more and gives titleTvLay right
        // padding, which showTitle resets to 0.
        AndroidUtilities.postDelayed(new Runnable() {
            @Override
            public void run() {
                listView.mTitleBar.rightImage.setVisibility(View.GONE);
                listView.mTitleBar.titleTvLay.setPadding(
                        0, 0,
                        TrackingCodes.dpInPixels.get(16),
                        0);
            }
        }, 400);
    }

    private void getData() {
        // Shows the loading dialog on every request. Both callbacks close it and end any refresh
        // or load-more state.
        LoadingUtils.showLoadingDialog(mInstance);
        HashMap<String, Object> map = new HashMap<>();
        // Page size 15 must match the last-page check in bindCourseList. The current EditText text
        // is sent even if it was never submitted, so refresh and load-more keep any typed filter.
        map.put("params",HttpUtils.buildPageParamsWithSearchAndTeacher(pageIndex, 15, listView.mTitleBar.searchEt.getText().toString(),
                "李明"));
        map.put("cityCode", "");
        map.put("isScdLt","0");
        presenter.getStudyOfflineList(map, new IDaidongOffLineCourseListView() {
            @Override
            public void getStudyOffLineList(DaidongOffLineCourseAllBean bean) {
                cancelLoadingDialog();
                listView.refreshLayout.finishRefresh();
                listView.refreshLayout.finishLoadMore();
                try {
                    // Code 0 means success. Any other code shows the server message in the no-data
                    // view on page 1, but only as a toast on later pages, so rows already loaded
                    // stay visible.
                    if (bean.getCode() == 0) {
                        bindCourseList(bean);
                    } else {
                        if (pageIndex == 1) {
                            showNoDataLay(listView.recyclerView, listView.baseNoDataView, bean.getMsg(), 1);
                        } else {
                            ToastHelper.showTipToast(bean.getMsg());
                        }
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void getStudyOffLineListError(int code, String msg) {
                cancelLoadingDialog();
                // Code -1 shows the fixed no-network text; any other code shows the returned
                // message.
                if (pageIndex == 1) {
                    if (code == -1) {
                        showNoDataLay(listView.recyclerView, listView.baseNoDataView, getString(R.string.the_network_cannot_be_connected), 0);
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

    @Override
    public View getLayoutView() {
        // Every other method reaches its views through this root view.
        listView = new DaidongOffLineCourseListView(mInstance);
        return listView;
    }

    // 接收数据页
    private void mIntent() {
        // With no intent or extras, both fields stay null: the follow button is shown, because
        // only "1" hides it, and onAttentionClick sends nothing.
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        Bundle bundle = intent.getExtras();
        if (bundle == null) {
            return;
        }
        isMineFollow = bundle.getString("isMineFollow");
        teacherId = bundle.getString("teacherId");
    }

    @Override
    public void initData() {
        // The presenter is created once and reused for every later getData call.
        if (presenter == null) {
            presenter = new DaidongOffLineCourseListPresenter(mInstance);
        }
        getData();
        if (TextUtils.equals("1", isMineFollow)) {
            listView.attentionBtn.setVisibility(View.GONE);
        } else {
            listView.attentionBtn.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initListeners() {
        listView.mTitleBar.backImage.setOnClickListener(view -> {
            if (ActivityStack.isRapidClick()){
                return;
            }
            finish();
        });
        listView.mTitleBar.rightImage.setOnClickListener(view -> {
            onSearchClick(view);
        });
        // Searches with whatever is typed, including an empty string, which resets to the
        // unfiltered first page. The keyboard path instead rejects empty input.
        listView.mTitleBar.searchText.setOnClickListener(view -> {
            if (ActivityStack.isRapidClick()){
                return;
            }
            pageIndex = 1;
            if (!isTitleShown) {
                showTitle();
            }
            getData();
        });

        listView.mTitleBar.searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (ActivityStack.isRapidClick()){
                    return false;
                }
                // Handles the Send or Search IME actions and the hardware Enter key. event is null
                // for IME actions, hence the null check. Every path returns false.
                if ((actionId == EditorInfo.IME_ACTION_SEND)
                        || (actionId == EditorInfo.IME_ACTION_SEARCH)
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    listView.mTitleBar.searchEt.requestFocus();
                    searchKeyword = listView.mTitleBar.searchEt.getText().toString();
                    if (TextUtils.isEmpty(searchKeyword)) {
                        ToastHelper.showTipToast(getString(R.string.please_enter_your_search_content));
                        return false;
                    } else {
                        if(!isTitleShown){
                            showTitle();
                        }
                        hideSoftInput(mInstance);
                        pageIndex = 1;
                        getData();
                    }
                    return false;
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
                // The clear icon appears only while the box holds text.
                if (TextUtils.isEmpty(s)) {
                    listView.mTitleBar.clearImage.setVisibility(View.GONE);
                } else {
                    listView.mTitleBar.clearImage.setVisibility(View.VISIBLE);
                }
            }
        });
        listView.mTitleBar.clearImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchKeyword = "";
                // Emptying the text also fires afterTextChanged, which hides the clear icon. The
                // reload then fetches page 1 without a filter.
                listView.mTitleBar.searchEt.setText("");
                pageIndex = 1;
                if (!isTitleShown) {
                    showTitle();
                }
                getData();
            }
        });
        // 获取 AppBarLayout 的偏移
        listView.appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // 获取偏移后的位置
                int offset = Math.abs(verticalOffset);
                if (lastOffset == offset) {
                    return;
                }
                // At or past collapseThreshold the bar is opaque with dark icons; under 20px it is
                // transparent with white icons. In between only the alpha changes: with a 180px
                // threshold, an offset of 90 gives 0.5.
                if (offset >= collapseThreshold) {
                    listView.mTitleBar.bgView.setAlpha(1);
                    listView.mTitleBar.backImage.setImageResource(R.mipmap.base_back);
                    listView.mTitleBar.rightImage.setImageResource(R.mipmap.dd_detail_title_seek_black_icon);
                    listView.mTitleBar.titleText.setTextColor(ContextCompat.getColor(mInstance, R.color.black));
                    setStatusBar(true);
                } else if (offset < 20) {
                    listView.mTitleBar.bgView.setAlpha(0);
                    listView.mTitleBar.backImage.setImageResource(R.mipmap.base_back_white);
                    listView.mTitleBar.rightImage.setImageResource(R.mipmap.dd_detail_title_seek_icon);
                    listView.mTitleBar.titleText.setTextColor(ContextCompat.getColor(mInstance, R.color.white));
                    setStatusBar(false);
                } else {
                    listView.mTitleBar.bgView.setAlpha((float) offset / collapseThreshold);
                }
                // Any header movement closes search mode and brings the title back.
                if (!isTitleShown) {
                    showTitle();
                }
                // 根据滚动进度调整内容区域位置
                if (expandThreshold <= 0) {
                    expandThreshold = listView.topHideLayout.getHeight() - listView.mTitleBar.getHeight();
                }
                Logger2.error("wangwu", "onOffsetChanged: " + offset);
                // Once the header has scrolled by topHideLayout's height less the title bar's, the
                // content is padded below the pinned title bar.
                if (offset >= expandThreshold) {
                    updateContentPadding(true);
                } else {
                    updateContentPadding(false);
                }
                lastOffset = offset;
            }
        });
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // Skips the null placeholder rows added in initView. The lambda's adapter parameter
            // shadows the field.
            if (adapter.getData().get(position) == null) {
                return;
            }
            if (ActivityStack.isRapidClick()){
                return;
            }
            DaidongListBean.DataBean.BusinessCourseListBean bean = (DaidongListBean.DataBean.BusinessCourseListBean) adapter.getData().get(position);
            Bundle bundle = new Bundle();
            // Opens the details route with the row's scheduleId under the key "id".
            bundle.putString("id", bean.getScheduleId());
            RouteNavigator.navigate(mInstance, "0", "/activity/stuofflinedetails", bundle, "0");
        });
        initRefreshListeners();
        listView.attentionBtn.setOnClickListener(view -> {
            onAttentionClick(view);
        });
    }

    @Override
    public void initView() {
        removeTopView();
        setStatusBar(false);
        // The extras read here are used later by initData and onAttentionClick. The adapter
        // created below must exist before initListeners attaches its click listener.
        mIntent();
        listView.mTitleBar.titleText.setText("李明•线下课");
        collapseThreshold = ScreenUtils2.dp2px(mInstance, 60);
        adjustRecycleLayout();
        adapter = new DaidongOffLineNewListAdapter();
        listView.recyclerView.setAdapter(adapter);
        listView.recyclerView.setLayoutManager(new LinearLayoutManager(mInstance, LinearLayoutManager.VERTICAL, false));
        // Five null rows act as placeholders until the first successful page 1 response replaces
        // them.
        List<DaidongListBean.DataBean.BusinessCourseListBean> list = new ArrayList<>();
        list.add(null);
        list.add(null);
        list.add(null);
        list.add(null);
        list.add(null);
        adapter.setNewInstance(list);
    }

    @Override
    public void onMessageEvent(Object event) {
        super.onMessageEvent(event);
        if (event instanceof ExpertFocusEvent) {
            // Type "0" marks the teacher as followed and hides the button; any other type marks
            // them unfollowed and shows it again.
            if (TextUtils.equals("0", ((ExpertFocusEvent) event).getType())) {
                isMineFollow = "1";
                listView.attentionBtn.setVisibility(View.GONE);
            } else {
                isMineFollow = "0";
                listView.attentionBtn.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void refresh() {
    }
}
