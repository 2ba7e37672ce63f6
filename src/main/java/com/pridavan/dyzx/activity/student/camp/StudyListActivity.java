/*
 * Searches professional courses by name and shows the results in a paged, pull-to-refresh list.
 * initData reads the starting query from the launching intent, fills the adapter with seven null
 * placeholders and fetches page 1. Every fetch goes through getData, which sends searchText, the
 * fixed scheduleType and pageNum with a page size of 15. The search button, keyboard action, clear
 * icon and pull-to-refresh all reset pageNum to 1 before fetching, while load-more increments it.
 * The response callback replaces or appends rows depending on pageNum, so pageNum and searchText
 * are state shared by all the listeners and the callback.
 */
package com.pridavan.dyzx.activity.student.camp;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.pridavan.dyzx.adapter.student.study.StudyListAdapter;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.bean.student.camp.StudyClassListBean;
import com.pridavan.dyzx.interfaces.professionalcourse.IStudyListView;
import com.pridavan.dyzx.presenter.ProfessionalCoursePresenter;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.HttpUtils;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.view.MClassicsFooter;
import com.pridavan.dyzx.view.student.home.HomeFooterView;
import com.pridavan.dyzx.view.student.study.StudSearchyListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import www.yishanxiang.R;

//专业课-搜索课程列表
@Route(path = "/activity/searchclasslist")
public class StudyListActivity extends BaseActivity {

    private StudSearchyListView searchView;

    private StudyListAdapter adapter;
    private ProfessionalCoursePresenter coursePresenter;
    /**
     * Page number sent with each request; it starts at 1, is raised by load-more and lowered again
     * when that page fails, so a retry asks for the same page.
     */
    private int pageNum = 1;

    private String scheduleType = "5";//课程类型

    /**
     * Sent as courseName; it is null when the intent carries no query and nothing has been typed
     * yet.
     */
    private String searchText;//搜索的text内容

    /**
     * Pull-to-refresh is turned off in initData only when this is 0.
     */
    private int refreshMode = -1;//为0时禁止下拉刷新

    @Override
    public void initView() {
        setPageTitle("专业课");
    }

    @Override
    public View getLayoutView() {
        searchView = new StudSearchyListView(mInstance);
        return searchView;
    }

    /**
     * Copies the launch extra stored under "defaultSelectedIndex" into searchText; with no intent
     * or no extras searchText keeps its previous value.
     */
    private void mIntent(){
        Intent intent = getIntent();
        if(intent != null){
            Bundle bundle = intent.getExtras();
            if(bundle == null){
                return;
            }

            searchText = bundle.getString("defaultSelectedIndex");

        }
    }

    @Override
    public void initData() {
        mIntent();
        setTopVis(1,8);
        if (coursePresenter == null) {
            coursePresenter = new ProfessionalCoursePresenter(mInstance);
        }

        // Seven null rows act as placeholders until the first response; item clicks ignore them
        // and the first-page callback clears them.
        List<StudyClassListBean.ListBean> strings = new ArrayList<>();
        strings.add(null);
        strings.add(null);
        strings.add(null);
        strings.add(null);
        strings.add(null);
        strings.add(null);
        strings.add(null);

        adapter = new StudyListAdapter(2);
        searchView.recyclerView.setAdapter(adapter);

        adapter.setNewInstance(strings);
        searchView.refreshLayout.setEnableRefresh(true);
        if (refreshMode == 0) {
            searchView.refreshLayout.setEnableRefresh(false);
        }

        // A query passed in from the intent is shown in the field with its clear icon, so the
        // visible text matches what the first fetch searches for.
        if(!TextUtils.isEmpty(searchText)){
            searchView.clearImage.setVisibility(View.VISIBLE);
            searchView.editText.setText(searchText);
        }
        getData();
    }

    @Override
    public void refresh() {
        // Restarting at page 1 makes the callback replace the list rather than append to it.
        pageNum = 1;
        getData();
    }

    private void getData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("firstCourseLabel", "");
        map.put("courseName", searchText);
        map.put("scheduleType", scheduleType);

        // The callback compares the number of returned rows with this same page size of 15 to
        // decide whether more pages exist.
        map.put("params", HttpUtils.buildPageParams(pageNum, 15));

        coursePresenter.getSelecteMajorCourseScheduleApp(map, new IStudyListView() {
            @Override
            public void getStudyListData(StudyClassListBean bean) {
                // On page 1 the list and its placeholders are cleared and the footer is reset
                // before the response code is checked, so a non-zero code on the first page leaves
                // the list empty without showing the empty view.
                if(pageNum == 1){
                    adapter.setNewInstance(new ArrayList<>());
                    adapter.clearPlaceholders();
                    searchView.refreshLayout.setRefreshFooter(new MClassicsFooter(mInstance));
                    searchView.refreshLayout.setNoMoreData(false);
                }


                if (bean.getCode() == 0) {
                    if (bean.getData() != null && bean.getData().getRows() != null && bean.getData().getRows().size() != 0) {
                        showListLay(searchView.recyclerView, searchView.baseNoDataView);

                        if (pageNum == 1) {
                            adapter.setNewInstance(bean.getData().getRows());
                        } else {
                            adapter.addData(bean.getData().getRows());
                        }

                        // A short page ends paging: for example, 9 rows on page 2 means no page 3
                        // is requested, while exactly 15 rows leaves load-more on.
                        if (bean.getData().getRows().size() < 15) {
                            searchView.refreshLayout.setNoMoreData(true);
                            searchView.refreshLayout.finishLoadMoreWithNoMoreData();
                            searchView.refreshLayout.setRefreshFooter(new HomeFooterView(mInstance,""));
                        }
                    } else {
                        // No rows on any page stops load-more; only an empty first page shows the empty view.
                        searchView.refreshLayout.setNoMoreData(true);
                        searchView.refreshLayout.finishLoadMoreWithNoMoreData();
                        searchView.refreshLayout.setRefreshFooter(new HomeFooterView(mInstance,""));

                        if (pageNum == 1) {
                            showNoDataLay(searchView.recyclerView, searchView.baseNoDataView, getString(R.string.no_data_pr_text), 7);
                        }
                    }


                } else {
                    ToastHelper.showTipToast(bean.getMsg());
                    // Undoes the increment made by load-more so the next load-more requests the
                    // same page again; page 1 is never lowered.
                    if (pageNum > 1) {
                        pageNum--;
                    }
                }
            }

            @Override
            public void getStudyListError(int code, String msg) {
                cancelLoadingDialog();
                // Same rollback as for a non-zero code; both the refresh and load-more indicators
                // are closed here because no data arrived.
                if (pageNum > 1) {
                    pageNum--;
                }

                ToastHelper.showTipToast(msg);

                searchView.refreshLayout.finishRefresh();
                searchView.refreshLayout.finishLoadMore();
            }

            @Override
            public void getStudyListRefresh() {
                // Closes both indicators, whichever gesture started the request.
                cancelLoadingDialog();

                searchView.refreshLayout.finishRefresh();
                searchView.refreshLayout.finishLoadMore();
            }
        });
    }

    @Override
    public void initListeners() {
        bindRefreshListeners();
        bindItemClickListener();

        // Uses searchText as last set by the field's watcher rather than reading the field, and
        // always restarts at page 1; taps that ActivityStack judges rapid are dropped.
        searchView.searchBtnTv.setOnClickListener(v -> {
            if (!ActivityStack.isRapidClick()) {
                pageNum = 1;
                getData();
            }
        });

        if(searchView.editText != null){
            searchView.editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // The clear icon is shown only while the field holds text.
                    String ss = searchView.editText.getText().toString();
                    searchView.clearImage.setVisibility(View.GONE);
                    if(!TextUtils.isEmpty(ss)){
                        searchView.clearImage.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Keeps searchText in step with the trimmed field text on every edit, which is
                    // what the search button and refresh then send.
                    searchText = searchView.editText.getText().toString().trim();
                    if(!TextUtils.isEmpty(searchText) && (s==null||TextUtils.isEmpty(s.toString()))){
                        searchText = "";
                        pageNum =1;
                        getData();
                    }
                }
            });
            searchView.editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    //防止快速点击按钮
                    if(ActivityStack.isRapidClick()){
                        // Returning false lets the system handle the action as usual.
                        return false;
                    }

                    searchText = searchView.editText.getText().toString().trim();
                    //不为空
                    if(TextUtils.isEmpty(searchText)){
                        // An empty query is refused and the action is consumed by returning true,
                        // so no request is sent.
                        ToastHelper.showTipToast("请先输入搜索文本");
                        return true;
                    }

                    //编辑框的搜索按钮或软键盘的搜索键
                    if(actionId == EditorInfo.IME_ACTION_SEND
                            || actionId == EditorInfo.IME_ACTION_SEARCH
                            || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)){
                        // Only the send or search action, or an Enter key event, triggers the
                        // search; any other action falls through to return false.
                        pageNum = 1;
                        getData();
                    }

                    return false;
                }
            });
            searchView.clearImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clearing the field makes the text watcher set searchText to an empty string,
                    // so the request that follows searches with an empty course name.
                    searchView.editText.setText("");
                    pageNum =1;
                    getData();
                }
            });
        }

    }

    private void bindRefreshListeners() {
        searchView.refreshLayout.setOnRefreshListener(refreshLayout -> {
            pageNum = 1;
            getData();
        });
        searchView.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // isLoadding is inherited from BaseActivity; while it is set, a load-more gesture
            // neither changes pageNum nor sends a request.
            if (isLoadding) {
                return;
            }
            pageNum++;
            getData();
        });
    }

    private void bindItemClickListener() {
        // The adapter is created in initData, so this must run after initData.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Null placeholder rows do nothing when tapped.
                if (StudyListActivity.this.adapter.getData().get(position) == null) {
                    return;
                }
                // A showFlag of "0" sends the user to the course-shelves route instead of the
                // detail page.
                if(TextUtils.equals("0",StudyListActivity.this.adapter.getData().get(position).getShowFlag())){
                    RouteNavigator.navigateSimple(mInstance,"0","/activity/courseshelves","0");
                    return;
                }
                Bundle bundle = new Bundle();
                // The detail page receives the fixed course type "5", matching scheduleType, plus
                // the row's id and its schedule number as the title.
                bundle.putString("courseType", "5");
                bundle.putString("scheduleId", StudyListActivity.this.adapter.getData().get(position).getId());
                bundle.putString("title", StudyListActivity.this.adapter.getData().get(position).getScheduleNum());
                RouteNavigator.navigate(mInstance,"0","/activity/coursedetail",bundle,"0");
            }
        });
    }
}
