/*
 * Shows a searchable, paged list of study classes. initData installs a vertical list holding seven
 * null placeholder rows. Lazy load, refresh, pull-to-refresh, load-more, the search button, the
 * keyboard search action, clearing the box and reloadIfNeeded all feed into loadData through the
 * shared page counter. loadData asks LearnPresenter for that page, filtered by the trimmed search
 * text. Page 1 replaces the rows and later pages append to them, and a short or empty page closes
 * paging. Tapping a row opens its series list, and tapping a schedule inside a row opens the
 * parent series list or that schedule's detail page, after a login check.
 */
package com.pridavan.dyzx.fragment.student;

import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.pridavan.dyzx.adapter.student.study.StudySeminarListAdapter;
import com.pridavan.dyzx.base.BaseLazyFragment;
import com.pridavan.dyzx.bean.student.camp.StudyClassListBean;
import com.pridavan.dyzx.interfaces.ISeminarSubListClickListener;
import com.pridavan.dyzx.interfaces.learn.IStudyCourseListInfoView;
import com.pridavan.dyzx.presenter.LearnPresenter;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.CommonUtils;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.view.MClassicsFooter;
import com.pridavan.dyzx.view.student.camp.NewStudyClassListView;
import com.pridavan.dyzx.view.student.home.HomeFooterView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.apache.commons.lang3.StringUtils;

import www.yishanxiang.R;

public class NewStudyClassListFragment extends BaseLazyFragment {

    /**
     * Page number sent to the presenter. Every fresh load resets it to 1 and load-more increments
     * it. A failed later page decrements it again, so the same page is requested next time.
     */
    private int page = 1;
    /**
     * Data of the last successful response. reloadIfNeeded checks its rows to decide whether a
     * reload is due.
     */
    private StudyClassListBean.DataBean curData;
    public NewStudyClassListView view;
    private LearnPresenter learnPresenter;
    private StudySeminarListAdapter adapter;

    public NewStudyClassListFragment() { }

    public NewStudyClassListFragment(int searchType) { }

    @Override
    public View getLayoutView() {
        // Kept in a field because initData, initListeners and loadData all reach the recycler,
        // search box and refresh footer through it.
        view = new NewStudyClassListView(mInstance);
        return view;
    }

    @Override
    public void initData() {
        removeTopView();
        ScreenUtils2.getStatusBarHeight(mInstance);
        if (learnPresenter == null) {
            learnPresenter = new LearnPresenter(mInstance);
        }
        view.partRecycler.setLayoutManager(new LinearLayoutManager(mInstance,LinearLayoutManager.VERTICAL,false));
        adapter = new StudySeminarListAdapter(0);
        view.partRecycler.setAdapter(adapter);
        // These seven null rows fill the list until the first page-1 response empties it. Both
        // click listeners return early on a null row, so the placeholders cannot be opened.
        List<StudyClassListBean.ListBean> studyClassListBeans = new ArrayList<>();
        studyClassListBeans.add(null);
        studyClassListBeans.add(null);
        studyClassListBeans.add(null);
        studyClassListBeans.add(null);
        studyClassListBeans.add(null);
        studyClassListBeans.add(null);
        studyClassListBeans.add(null);
        adapter.setNewInstance(studyClassListBeans);
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void initListeners() {
        view.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh always restarts from page 1, so the response replaces the rows
                // instead of appending to them.
                page = 1;
                loadData();
            }
        });

        view.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more is skipped while isLoadding is set, so page is not advanced twice for
                // one outstanding request.
                if (isLoadding) {
                    return;
                }
                page++;
                loadData();
            }
        });

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The parameter named adapter hides the field, so the outer field is named
                // explicitly to read the row.
                if (NewStudyClassListFragment.this.adapter.getData().get(position) == null) {
                    return;
                }
                Bundle params = new Bundle();
                params.putString("courseId", NewStudyClassListFragment.this.adapter.getData().get(position).getId());
                params.putString("courseType", "4");//直接跳转到系列课列表,courseType=4
                RouteNavigator.navigate(mInstance, "0", "/activity/coursedetaillist", params, "0");
            }
        });
        // Handles taps on a schedule inside a row. Here adapter is the parameter, the nested list
        // the tap came from, so its items are cast to schedule beans rather than rows.
        adapter.setSeminarClickListener(new ISeminarSubListClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Returns without navigating when checkLogin reports the user is not logged in.
                if (!CommonUtils.checkLogin(mInstance)) {
                    return;
                }
                if (adapter.getData().get(position) == null) {
                    return;
                }
                StudyClassListBean.ListBean.BusinessCourseSchedulesBean bean = (StudyClassListBean.ListBean.BusinessCourseSchedulesBean) adapter.getData().get(position);
                if (bean == null) {
                    return;
                }
                Bundle params = new Bundle();
                String routeApi = "";
                // A courseId of "-100" opens the list of the parent course (upLevelCourseId) with
                // courseType 4. Any other id opens the schedule's own detail page, carrying its
                // number as title and its own schedule type.
                if (Objects.equals(bean.getCourseId(), "-100")) {
                    //系列课
                    params.putString("courseId", bean.getUpLevelCourseId());
                    params.putString("courseType", "4");//直接跳转到系列课列表,courseType=4
                    routeApi = "/activity/coursedetaillist";
                } else {
                    //其他类型课程
                    params.putString("title", bean.getScheduleNum());
                    params.putString("courseType", bean.getScheduleType());
                    params.putString("scheduleId", bean.getScheduleId());
                    routeApi = "/activity/coursedetail";
                }
                RouteNavigator.navigate(mInstance, "0", routeApi, params, "0");
            }
        });

        initExtraListeners();

        view.searchBtnTv.setOnClickListener(v -> {
            // isRapidClick filters repeated taps so that one press does not start several loads.
            if (!ActivityStack.isRapidClick()) {
                // 点击搜索后直接去搜索
                page = 1;
                loadData();
            }
        });

        if (view.editText != null) {
            view.editText.addTextChangedListener(new TextWatcher() {

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // The clear icon shows whenever the box holds any text, spaces included,
                    // because this test does not trim.
                    String content = view.editText.getText().toString();
                    view.clearImage.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(content)) {
                        view.clearImage.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                    //输入字符后点击删除后，也需要查询一遍
                    if (TextUtils.isEmpty(view.editText.getText().toString().trim())) {
                        if (s == null || TextUtils.isEmpty(s.toString())) {
                            page = 1;
                            loadData();
                        }
                    }
                }
            });
            view.editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                    // On a rapid repeat it returns false, leaving the action to the editor's
                    // default handling.
                    if (ActivityStack.isRapidClick()) {
                        return false;
                    }
                    // When the trimmed text is empty it returns true, which consumes the action,
                    // so nothing is searched and the toast asks for input.
                    if (TextUtils.isEmpty(view.editText.getText().toString().trim())) {
                        ToastHelper.showTipToast("请先输入搜索文本");
                        return true;
                    } else {
                        // Only the search or send action, or an Enter key event, starts the query.
                        // Any other action falls through to return false without loading.
                        if ((i == EditorInfo.IME_ACTION_SEARCH) || (i == EditorInfo.IME_ACTION_SEND) || (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                            //点击软键盘的搜索按钮后触发查询操作
                            page = 1;
                            loadData();
                        }
                    }
                    return false;
                }
            });
            view.clearImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Emptying the box first means loadData below sends an empty filter.
                    NewStudyClassListFragment.this.view.editText.setText("");
                    page = 1;
                    loadData();
                }
            });
        }
    }

    @Override
    protected void lazyLoad() {
        // The loading dialog shown here is closed by getFinish or by the error callback.
        showLoaddingDialog();
        page = 1;
        loadData();
    }

    @Override
    public void refresh() {
        page = 1;
        showLoaddingDialog();
        loadData();
    }

    private void initExtraListeners() {

    }

    /**
     * 刷新数据
     */
    private void loadData() {
        // The second argument is always -1 here. The filter is the trimmed search text, so leading
        // and trailing spaces never reach the request.
        learnPresenter.getStudyCourseListInfo(page,
                -1,
                view.editText.getText().toString().trim(),
                new IStudyCourseListInfoView() {
                    @Override
                    public void getFinish() {
                        cancelLoadingDialog();
                        view.finishRefresh();
                        view.finishLoadMore();

                    }

                    @Override
                    public void getStudyCourseListInfo(StudyClassListBean bean) {
                        // A page-1 response first empties the list, placeholders included, and
                        // reopens paging with a normal footer. This clears any no-more-data state
                        // left by an earlier search.
                        if (page == 1) {
                            adapter.setNewInstance(new ArrayList<>());
                            adapter.clearPlaceholders();
                            view.setNoMoreData(false);
                            view.setRefreshFooter(new MClassicsFooter(mInstance));
                        }
                        // Code 0 counts as success. Any other code shows the no-data view on page
                        // 1, and on later pages it rolls page back and shows the server message.
                        if (bean.getCode() == 0) {
                            if (bean.getData() != null) {
                                // curData is stored even when the rows are empty, so
                                // reloadIfNeeded can see that the last load had nothing.
                                curData = bean.getData();
                                setData();
                            }
                            if (bean.getData() != null && bean.getData().getRows() != null && bean.getData().getRows().size() != 0) {
                                showListLay(view.partRecycler, view.baseNoDataView);
                                if (page == 1) {
                                    adapter.setNewInstance(bean.getData().getRows());
                                } else {
                                    adapter.addData(bean.getData().getRows());
                                }
                                // A page with fewer than 15 rows ends paging. With 15 rows
                                // load-more stays open; with 14 rows the footer switches to the
                                // no-more-data footer.
                                if (bean.getData().getRows().size() < 15) {
                                    view.setNoMoreData(true);
                                    view.finishLoadMoreWithNoMoreData();
                                    view.setRefreshFooter(new HomeFooterView(mInstance, ""));
                                }
                            } else {
                                // An empty first page shows the no-data view. An empty later page
                                // only closes paging, keeps the rows already shown, and does not
                                // roll page back.
                                if (page == 1) {
                                    showNoDataLay(view.partRecycler, view.baseNoDataView, NewStudyClassListFragment.this.getString(R.string.no_data_pr_text), 7);
                                } else {
                                    view.setNoMoreData(true);
                                    view.finishLoadMoreWithNoMoreData();
                                    view.setRefreshFooter(new HomeFooterView(mInstance, ""));
                                }
                            }
                        } else {
                            if (page == 1) {
                                showNoDataLay(view.partRecycler, view.baseNoDataView, NewStudyClassListFragment.this.getString(R.string.no_data_pr_text), 7);
                            } else {
                                // Rolls the counter back so the failed page is asked for again on
                                // the next load-more. For example, if page 3 fails, page drops to
                                // 2 and the next load-more requests 3.
                                page--;
                                ToastHelper.showTipToast(bean.getMsg());
                            }
                        }
                    }

                    @Override
                    public void getStudyCourseListInfoError(int errorcode, String msg) {
                        // Unlike the success path, which relies on getFinish, the error path
                        // closes the dialog and stops both indicators itself.
                        cancelLoadingDialog();
                        if (page == 1) {
                            showNoDataLay(view.partRecycler, view.baseNoDataView, NewStudyClassListFragment.this.getString(R.string.no_data_pr_text), 7);
                        } else {
                            page--;
                            ToastHelper.showTipToast(msg);
                        }
                        view.finishRefresh();
                        view.finishLoadMore();
                    }
                });

    }

    private void setData() {
        if (curData == null) {
            return;
        }
        String[] backColors = null;
        if (!TextUtils.isEmpty(curData.getBackgroundPic())) {
            // StringUtils.split treats runs of "&" as one separator and drops empty parts, so "&a"
            // gives a single element; the length checks below guard each index.
            backColors = StringUtils.split(curData.getBackgroundPic(), "&");
        }
        if (backColors != null) {
            if (backColors.length > 0) {
                String topColor = backColors[0];
            }
            if (backColors.length > 1) {
                String bottomColor = backColors[1];
            }
        }
    }

    /**
     * 强制刷新或当前列表为空时重新加载数据
     *
     * @param autoRefresh 是否主动刷新数据
     */
    public void reloadIfNeeded(int searchType, boolean autoRefresh) {
        // Reloads page 1 when autoRefresh is true, when no response has arrived yet, or when the
        // last response had no rows. Otherwise the list is kept; for example, autoRefresh false
        // with 20 rows loaded does nothing.
        if (autoRefresh || curData == null || curData.getRows() == null || curData.getRows().size() <= 0) {
            page = 1;
            loadData();
        }
    }
}
