/*
 * Shows a student's learning records: a summary list with counts at the top, and below it a paged,
 * filterable list of class learning records with tabs, a search box, pull-to-refresh and
 * load-more. initData builds the adapter and calls refreshAll, which loads the summary list and
 * then page 1 through requestRecordPage. requestRecordPage builds its request from pageNum,
 * tabType and the search text, and its callback either replaces the adapter data (page 1) or
 * appends to it. Handlers share pageNum, tabType and recordResult, and learningView must exist
 * before any of them runs. Item clicks set needReload, and onResume consumes it to reload the
 * summary.
 */
package com.pridavan.dyzx.fragment.student;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.pridavan.dyzx.activity.student.StudentMainActivity;
import com.pridavan.dyzx.adapter.student.mine.LearnAdapter;
import com.pridavan.dyzx.base.BaseFragment;
import com.pridavan.dyzx.bean.student.mine.LearnRecordBean;
import com.pridavan.dyzx.bean.student.mine.LearnRecordClassV1Bean;
import com.pridavan.dyzx.bean.student.mine.LearnRecordCountBean;
import com.pridavan.dyzx.event.student.LoginEvent;
import com.pridavan.dyzx.event.student.MainEvent;
import com.pridavan.dyzx.interfaces.minemodule.ILineClassLearningRecordView;
import com.pridavan.dyzx.interfaces.professionalcourse.ILearnRecordCountView;
import com.pridavan.dyzx.interfaces.professionalcourse.ILearnRecordView;
import com.pridavan.dyzx.presenter.ProfessionalCoursePresenter;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.utils.CommonUtils;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.view.MClassicsFooter;
import com.pridavan.dyzx.view.student.home.HomeFooterView;
import com.pridavan.dyzx.view.student.study.LearningRecordsView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import www.yishanxiang.R;

/**
 * Nearly every method dereferences learningView without a check, so getLayoutView must have
 * created it before initData, initListeners, refreshAll or any presenter callback runs.
 */
public class LearningRecordsFragment extends BaseFragment {
    private LearningRecordsView learningView;

    private ProfessionalCoursePresenter presenter;
    /**
     * Tab 1 sets 0, tab 2 sets 2 and tab 3 sets 1. The value reaches the LearnAdapter constructor
     * only once, in initData, so later tab switches change only the request filter.
     */
    int tabType = 0;// selected tab, mapped to "selectType" by getSelectType()
    private LearnAdapter adapter;
    /**
     * Set only by a successful loadRecordCount response and passed to updateCountView as is; it
     * stays null until then.
     */
    private LearnRecordCountBean.DataBean countData = null;
    /**
     * Rows of the summary list from loadLearnRecords, handed to learningView.setViewData; kept
     * separate from the paged adapter data.
     */
    private List<LearnRecordBean.ListBean> recordList = null;

    @Override
    public void refresh() {
    }

    @Override
    public View getLayoutView() {
        setTopVis(3, View.GONE);
        learningView = new LearningRecordsView(getContext());
        // The presenter is created here and again on demand in requestRecordPage, so both entry
        // points find it non-null.
        if (presenter == null) {
            presenter = new ProfessionalCoursePresenter(mInstance);
        }


        return learningView;
    }

    @Override
    public void initData() {
        removeTopView();

        learningView.recyclerView.setBackgroundColor(ContextCompat.getColor(mInstance, R.color.white));
        learningView.recyclerView.setLayoutManager(new LinearLayoutManager(mInstance, LinearLayoutManager.VERTICAL, false));
        // The adapter takes the tabType current at this moment, which is 0 on first creation.
        adapter = new LearnAdapter(tabType);
        learningView.recyclerView.setAdapter(adapter);
        setItemClickListener();
        learningView.refreshLayout.setEnableRefresh(true);
        // Shows the loading overlay and starts both the summary request and the page-1 request.
        refreshAll();
    }

    @Override
    public void initListeners() {
        learningView.TabText1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ScreenUtils2.identityPx(mInstance, 18);
                // The selected tab gets 18sp, the highlight colour and the indicator drawable
                // below it, and the other two go back to 16sp grey with no drawable; each tab
                // handler repeats this pattern for its own tab.
                learningView.TabText1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                learningView.TabText1.setTextColor(ContextCompat.getColor(mInstance, R.color.color_f92c1b));
                learningView.TabText1.setCompoundDrawablesWithIntrinsicBounds(null, null, null, mInstance.getDrawable(R.mipmap.tab_indicator));

                ScreenUtils2.identityPx(mInstance, 16);
                learningView.TabText2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                learningView.TabText2.setTextColor(ContextCompat.getColor(mInstance, R.color.color_666666));
                learningView.TabText2.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);

                ScreenUtils2.identityPx(mInstance, 16);
                learningView.TabText3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                learningView.TabText3.setTextColor(ContextCompat.getColor(mInstance, R.color.color_666666));
                learningView.TabText3.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                // Resetting pageNum to 1 makes the callback replace the adapter data and restore
                // the footer, so the new filter replaces the list instead of extending it.
                pageNum = 1;
                tabType = 0;
                requestRecordPage();
            }
        });
        learningView.TabText2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ScreenUtils2.identityPx(mInstance, 16);
                learningView.TabText1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                learningView.TabText1.setTextColor(ContextCompat.getColor(mInstance, R.color.color_666666));
                learningView.TabText1.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);

                ScreenUtils2.identityPx(mInstance, 18);
                learningView.TabText2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                learningView.TabText2.setTextColor(ContextCompat.getColor(mInstance, R.color.color_f92c1b));
                learningView.TabText2.setCompoundDrawablesWithIntrinsicBounds(null, null, null, mInstance.getDrawable(R.mipmap.tab_indicator));

                ScreenUtils2.identityPx(mInstance, 16);
                learningView.TabText3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                learningView.TabText3.setTextColor(ContextCompat.getColor(mInstance, R.color.color_666666));
                learningView.TabText3.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                pageNum = 1;
                // The second tab sends selectType "2" through getSelectType.
                tabType = 2;
                requestRecordPage();
            }
        });
        learningView.TabText3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ScreenUtils2.identityPx(mInstance, 16);
                learningView.TabText1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                learningView.TabText1.setTextColor(ContextCompat.getColor(mInstance, R.color.color_666666));
                learningView.TabText1.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);

                ScreenUtils2.identityPx(mInstance, 16);
                learningView.TabText2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                learningView.TabText2.setTextColor(ContextCompat.getColor(mInstance, R.color.color_666666));
                learningView.TabText2.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);

                ScreenUtils2.identityPx(mInstance, 18);
                learningView.TabText3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                learningView.TabText3.setTextColor(ContextCompat.getColor(mInstance, R.color.color_f92c1b));
                learningView.TabText3.setCompoundDrawablesWithIntrinsicBounds(null, null, null, mInstance.getDrawable(R.mipmap.tab_indicator));
                pageNum = 1;
                // The third tab sends selectType "1", so tab order and tabType values differ.
                tabType = 1;
                requestRecordPage();
            }
        });

        learningView.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The requests are asynchronous: finishRefresh here ends the pull gesture at once,
                // and the page callbacks call finishRefresh again when data arrives.
                refreshAll();
                learningView.refreshLayout.finishRefresh();
            }
        });
        learningView.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if(isLoadding){
                    return;
                }
                // Load-more continues only if the last page response had code 0 and at least one
                // row; otherwise the footer is closed and pageNum stays. For example, if page 3
                // came back empty, pageNum stays 3 and nothing is sent.
                if (recordResult == null || recordResult.getCode() != 0 || recordResult.getData() == null || recordResult.getData().getRows() == null || recordResult.getData().getRows().size() == 0) {
                    learningView.refreshLayout.finishLoadMore();
                    return;
                }
                // pageNum is incremented before the request, and the callback treats any value
                // other than 1 as an append.
                pageNum++;
                requestRecordPage();
            }
        });

        learningView.tvMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Debounces repeated taps and requires a logged-in user before opening the full
                // learning-record screen.
                if (ActivityStack.isFastClick()) {
                    return;
                }
                if (!CommonUtils.checkLogin(mInstance)) {
                    return;

                }
                RouteNavigator.navigateSimple(mInstance, "0", "/activity/learnrecord", "0");
            }
        });
        learningView.searchBtnTv.setOnClickListener(v -> {
            if (ActivityStack.isFastClick()) {
                return;
            }
            // The search text is read from editText inside requestRecordPage as "scheduleNum", so
            // this reloads page 1 with the current text.
            pageNum = 1;
            requestRecordPage();
        });
        if (learningView.editText != null) {
            learningView.editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    String content = learningView.editText.getText().toString();
                    // The clear icon is shown whenever the raw text is non-empty, including text
                    // made only of spaces.
                    learningView.clearImage.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(content)) {
                        learningView.clearImage.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Only a truly empty box reloads: deleting the last character gives "" and
                    // requests unfiltered page 1, while "  " trims to empty but fails the
                    // untrimmed check, so nothing is sent.
                    String txt = learningView.editText.getText().toString().trim();
                    if (TextUtils.isEmpty(txt)) {
                        if (s == null || TextUtils.isEmpty(s.toString())) {
                            pageNum = 1;
                            requestRecordPage();
                        }
                    }
                }
            });
            learningView.editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                    // A fast repeat returns false and leaves the action to default handling.
                    if (ActivityStack.isFastClick()) {
                        return false;
                    }
                    // Blank text shows a toast and returns true, which consumes the action so no
                    // search runs.
                    if (TextUtils.isEmpty(learningView.editText.getText().toString().trim())) {
                        ToastHelper.show("请先输入搜索文本");
                        return true;
                    }
                    // Send or search IME actions, or a hardware Enter key, start a page-1 search;
                    // returning false still lets the default editor handling run.
                    if (i == EditorInfo.IME_ACTION_SEND ||
                            i == EditorInfo.IME_ACTION_SEARCH || (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                        pageNum = 1;
                        requestRecordPage();

                    }
                    return false;
                }
            });
            learningView.clearImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // setText("") also fires the TextWatcher above, whose afterTextChanged sees
                    // empty text and requests page 1 as well.
                    learningView.editText.setText("");
                    pageNum = 1;
                    requestRecordPage();
                }
            });

        }
        initPlaceholder();
        learningView.findImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ActivityStack.isFastClick()) {
                    return;
                }
                // Posts a MainEvent on the default EventBus and, when the host is
                // StudentMainActivity, calls its onResume directly.
                EventBus.getDefault().post(new MainEvent(0,0));
                if(mInstance instanceof StudentMainActivity){
                    ((StudentMainActivity)mInstance).onResume();
                }

            }
        });
    }


    private void initPlaceholder() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // needReload is set by item clicks, so returning from a course screen reloads the summary
        // list and counts once. The paged list is not reloaded here.
        if (needReload) {
            loadLearnRecords();
            loadRecordCount();
            needReload = false;
        }
    }

    /**
     * Last paged response, stored even when its code is not 0. Load-more reads it to decide
     * whether another page exists; it is null until the first response, and the error callback
     * leaves it unchanged.
     */
    private LearnRecordClassV1Bean recordResult;

    private void updateListView() {
        // Callbacks may arrive before or after the view exists, so a missing view skips the
        // update.
        if (learningView == null) return;
        learningView.setViewData(recordList, this);
    }

    private void updateCountView() {
        if (learningView == null) return;
        learningView.setViewCountData(countData);
    }

    private void loadLearnRecords() {
        presenter.getLearnRecord(new ILearnRecordView() {
            @Override
            public void getLearnRecordList(LearnRecordBean bean) {
                // A failed or empty summary hides the search bar and the paged list and shows
                // findLayout instead, so with no records only findLayout and its findImage are
                // visible.
                if (bean == null || bean.getCode() != 0 || bean.getData() == null || bean.getData().getRows() == null || bean.getData().getRows().size() == 0) {
                    learningView.searchLayout.setVisibility(View.GONE);
                    learningView.refreshLayout.setVisibility(View.GONE);
                    learningView.findLayout.setVisibility(View.VISIBLE);
                    return;
                }
                learningView.searchLayout.setVisibility(View.VISIBLE);
                learningView.refreshLayout.setVisibility(View.VISIBLE);
                learningView.findLayout.setVisibility(View.GONE);
                recordList = bean.getData().getRows();
                updateListView();
            }

            @Override
            public void getLearnRecordError(int code, String msg) {
            }
        });
    }

    private void loadRecordCount() {
        presenter.getLearnRecordCount(new ILearnRecordCountView() {
            @Override
            public void getLearnRecordInfo(LearnRecordCountBean bean) {
                // Counts are replaced only on code 0 with data; any other response keeps the
                // previous countData.
                if (bean == null || bean.getCode() != 0 || bean.getData() == null) return;
                countData = bean.getData();
                updateCountView();
            }

            @Override
            public void getLearnRecordInfoError(int code, String msg) {
            }
        });
    }

    @Override
    public void onMessageEvent(Object messageEvent) {
        super.onMessageEvent(messageEvent);
        // After a login, the summary and page 1 are reloaded so they reflect the new user.
        if (messageEvent instanceof LoginEvent) {
            refreshAll();
        }
    }

    public boolean needReload = false;

    private void setItemClickListener() {
        if (adapter != null) {
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    // Rows are read from the adapter's own data by position and implicitly cast to the
                    // list bean of the paged response.
                    if (LearningRecordsFragment.this.adapter.getData().get(position) == null) return;
                    if (ActivityStack.isFastClick()) {
                        return;
                    }
                    // Set before the showFlag branch, so both destinations trigger the reload in
                    // onResume.
                    needReload = true;
                    // A showFlag of "0" opens the course-shelves route; any other value opens
                    // course detail with the row's scheduleId, courseType and chapterId.
                    if (TextUtils.equals("0", LearningRecordsFragment.this.adapter.getData().get(position).getShowFlag())) {
                        RouteNavigator.navigateSimple(mInstance, "0", "/activity/courseshelves", "0");
                        return;
                    }

                    Bundle bundle = new Bundle();
                    bundle.putString("scheduleId", LearningRecordsFragment.this.adapter.getData().get(position).getScheduleId());
                    bundle.putString("courseType", LearningRecordsFragment.this.adapter.getData().get(position).getCourseType());
                    bundle.putString("chapterId", LearningRecordsFragment.this.adapter.getData().get(position).getChapterId());

                    RouteNavigator.navigate(mInstance, "0", "/activity/coursedetail", bundle, "0");

                }
            });
        }
    }


    /**
     * Current page of the paged list, starting at 1, shared by every handler and by the callback's
     * page-1 checks.
     */
    int pageNum = 1;

    public void refreshAll() {
        // The overlay is dismissed only by the page callbacks, not by the summary request, so it
        // stays until the page-1 response or error arrives.
        LoadingUtils.show(mInstance);
        loadLearnRecords();
        pageNum = 1;
        requestRecordPage();
    }

    // tab 0 sends no "selectType" filter
    private String getSelectType() {
        // Any tabType outside 0 to 2 also yields "" and therefore sends no filter.
        String selectType = "";
        switch (tabType) {
            case 0:
                selectType = "";
                break;
            case 1:
                selectType = "1";
                break;
            case 2:
                selectType = "2";
                break;
        }
        return selectType;
    }

    private void requestRecordPage() {
        // The list is shown and the no-data view hidden before each request, and the callbacks
        // switch them back if the result is empty or fails.
        learningView.recyclerView.setVisibility(View.VISIBLE);
        learningView.baseNoDataView.setVisibility(View.GONE);
        HashMap<String, Object> params = new HashMap<>();
        params.put("pageNum", pageNum);
        // The fixed page size of 15 sets the page boundaries: with a total of 40, pages 1 to 3
        // hold 15, 15 and 10 rows.
        params.put("pageSize", 15);
        // The search text is sent untrimmed, and it is sent even when empty.
        params.put("scheduleNum", learningView.editText.getText().toString());
        String selectType = getSelectType();
        if (!TextUtils.isEmpty(selectType)) {
            params.put("selectType", selectType);
        }
        if (presenter == null) {
            presenter = new ProfessionalCoursePresenter(mInstance);
        }
        presenter.getLineClassLearningRecord(params, new ILineClassLearningRecordView() {
            @Override
            public void getLineClassLearningRecord(LearnRecordClassV1Bean bean) {
                // Loading and both refresh states are ended before the result is inspected,
                // whatever its outcome.
                LoadingUtils.dismiss();
                learningView.refreshLayout.finishRefresh();
                learningView.refreshLayout.finishLoadMore();
                // recordResult is stored before the adapter check, so load-more sees this response
                // even if the adapter is missing.
                recordResult = bean;
                if (null == adapter) return;
                try {
                    adapter.setShowPlaceholders(false);

                    // Page 1 restores the normal footer, clears the no-more-data state and swaps
                    // in an empty list, so that appendRecords fills the list from scratch.
                    if (pageNum == 1) {
                        learningView.refreshLayout.setRefreshFooter(new MClassicsFooter(mInstance));
                        learningView.refreshLayout.setNoMoreData(false);
                        adapter.setNewInstance(new ArrayList<LearnRecordClassV1Bean.ListBean>());
                    }
                    // A non-zero code shows the no-data view only on page 1; on later pages the
                    // rows already loaded stay visible.
                    if (bean.getCode() == 0) {
                        appendRecords(bean);
                    } else {
                        if (pageNum == 1) {
                            learningView.recyclerView.setVisibility(View.GONE);
                            learningView.baseNoDataView.setVisibility(View.VISIBLE);
                        }
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void getLineClassLearningRecordError(int code, String msg) {
                // Unlike a non-zero code, a transport error hides the list and shows the no-data
                // view on any page, including during load-more.
                learningView.recyclerView.setVisibility(View.GONE);
                learningView.baseNoDataView.setVisibility(View.VISIBLE);
                LoadingUtils.dismiss();
                ToastHelper.show(msg);
                learningView.refreshLayout.finishRefresh();
                learningView.refreshLayout.finishLoadMore();
            }
        });
    }

    private void appendRecords(LearnRecordClassV1Bean bean) {
        if (null != bean) {
            bean.setPlacehData(false);
        }
        // An empty page shows the no-data view only when it is page 1; a later empty page leaves
        // the list intact, and recordResult then has no rows, so further load-more calls return
        // early.
        if (bean.getData() == null || bean.getData().getRows() == null || bean.getData().getRows().size() == 0) {
            if (pageNum == 1) {
                learningView.recyclerView.setVisibility(View.GONE);
                learningView.baseNoDataView.setVisibility(View.VISIBLE);
            }
            return;
        }
        setLoadGone();
        adapter.addData(bean.getData().getRows());
        // The end is reached when the loaded rows cover the total: with total 20, page 1 gives 15
        // < 20, and page 2 adds 5, giving 20 >= 20. At that point no-more-data is set and the
        // footer is swapped to HomeFooterView until the next page-1 request restores
        // MClassicsFooter.
        if (adapter.getData().size() >= bean.getData().getTotal()) {
            learningView.refreshLayout.setNoMoreData(true);
            learningView.refreshLayout.finishLoadMoreWithNoMoreData();
            learningView.refreshLayout.setRefreshFooter(new HomeFooterView(mInstance,""));
            return;
        }
    }

}
