/*
 * Shows a student's learning records in two parts: a record section whose result decides whether
 * the search bar and refreshable list or the find layout is visible, and a paged, searchable list
 * of line-class records filtered by three tabs. getLayoutView builds the view and presenter, and
 * initData attaches the adapter and calls getData, which starts both requests. Tab clicks, search,
 * refresh and load-more share pageNum, tabType and the edit text, and all end in
 * loadLineClassRecords. That method's callback clears the adapter for page 1 and appends rows for
 * later pages. After an item click, needsReload makes onResume refetch the record section and the
 * counts.
 */
package com.pridavan.dyzx.activity.student;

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

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.pridavan.dyzx.adapter.student.mine.LearnAdapter;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.bean.student.mine.LearnRecordBean;
import com.pridavan.dyzx.bean.student.mine.LearnRecordClassV1Bean;
import com.pridavan.dyzx.bean.student.mine.LearnRecordCountBean;
import com.pridavan.dyzx.event.student.LoginEvent;
import com.pridavan.dyzx.event.student.MainEvent;
import com.pridavan.dyzx.interfaces.minemodule.ILineClassLearningRecordView;
import com.pridavan.dyzx.interfaces.professionalcourse.ILearnRecordCountView;
import com.pridavan.dyzx.interfaces.professionalcourse.ILearnRecordView;
import com.pridavan.dyzx.presenter.ProfessionalCoursePresenter;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.CommonUtils;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.view.MClassicsFooter;
import com.pridavan.dyzx.view.student.home.HomeFooterView;
import com.pridavan.dyzx.view.student.study.LearningRecordsAcView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import www.yishanxiang.R;

@Route(path = "/activity/learningrecords")
public class LearningRecordsActivity extends BaseActivity {
    /**
     * Created in getLayoutView and used by nearly every method without a null check; only
     * updateCountView and updateRecordView guard against null.
     */
    private LearningRecordsAcView learningRecordsView;
    /**
     * Built once in initData with the tabType of that moment (0); later tab clicks change only the
     * request, not this adapter.
     */
    private LearnAdapter adapter;
    /**
     * Selected tab: 0 for TabText1, 2 for TabText2, 1 for TabText3. getSelectType turns it into
     * the request's selectType.
     */
    int tabType = 0;
    private ProfessionalCoursePresenter presenter;
    /**
     * Filled only by a successful loadLearnRecordCount, which is called only from onResume after
     * an item click.
     */
    private LearnRecordCountBean.DataBean countData = null;
    /**
     * Rows of the last non-empty loadLearnRecords result, replaced on each success rather than
     * appended.
     */
    private List<LearnRecordBean.ListBean> recordList = null;
    /**
     * Set by an item click and cleared in onResume, so only the resume after leaving for a course
     * screen refetches records and counts.
     */
    public boolean needsReload = false;

    @Override
    public View getLayoutView() {
        setTopVis(3, View.GONE);
        learningRecordsView = new LearningRecordsAcView(mInstance);
        // loadLearnRecords and loadLearnRecordCount call the presenter without a null check, so it
        // has to exist before initData runs.
        if (presenter == null) {
            presenter = new ProfessionalCoursePresenter(mInstance);
        }
        return learningRecordsView;
    }

    @Override
    public void initData() {
        learningRecordsView.recyclerView.setBackgroundColor(ContextCompat.getColor(mInstance, R.color.white));
        //RecyclerView
        LinearLayoutManager manager = new LinearLayoutManager(mInstance, LinearLayoutManager.VERTICAL, false);
        learningRecordsView.recyclerView.setLayoutManager(manager);
        // tabType is still 0 here.
        adapter = new LearnAdapter(tabType);
        learningRecordsView.recyclerView.setAdapter(adapter);
        // Needs the adapter in place first; bindItemClick does nothing when adapter is null.
        bindItemClick();
        //SmartRefreshLayout
        learningRecordsView.refreshLayout.setEnableRefresh(true);
        getData();
    }


    /**
     * Shows the loading dialog, requests the record section, then page 1 of the line-class list.
     * Only the line-class callbacks dismiss the dialog. The selected tab and the search text are
     * kept, so a pull-to-refresh or login reloads the current filter.
     */
    public void getData() {
        LoadingUtils.showLoading(mInstance);
        loadLearnRecords();
        // Must be reset before loadLineClassRecords, because the request reads pageNum when it
        // builds its params.
        pageNum = 1;
        loadLineClassRecords();
    }


    /**
     * One-based page of the line-class list. Every new query sets it to 1, and only load-more
     * increments it.
     */
    int pageNum = 1;
    /**
     * Last line-class response. Load-more reads it to decide whether another page is worth
     * requesting.
     */
    private LearnRecordClassV1Bean lineClassBean;

    @Override
    public void initListeners() {

        // Highlights the first tab (18sp, red, indicator drawable below) and dims the other two
        // (16sp, grey, no drawable). It then restarts from page 1 with tabType 0, so no selectType
        // is sent.
        learningRecordsView.TabText1.setOnClickListener(v -> {
            ScreenUtils2.identityPx(mInstance, 18);
            learningRecordsView.TabText1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            learningRecordsView.TabText1.setTextColor(ContextCompat.getColor(mInstance, R.color.color_f92c1b));
            learningRecordsView.TabText1.setCompoundDrawablesWithIntrinsicBounds(null, null, null, mInstance.getDrawable(R.mipmap.tab_indicator));
            ScreenUtils2.identityPx(mInstance, 16);
            learningRecordsView.TabText2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            learningRecordsView.TabText2.setTextColor(ContextCompat.getColor(mInstance, R.color.color_666666));
            learningRecordsView.TabText2.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            ScreenUtils2.identityPx(mInstance, 16);
            learningRecordsView.TabText3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            learningRecordsView.TabText3.setTextColor(ContextCompat.getColor(mInstance, R.color.color_666666));
            learningRecordsView.TabText3.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            pageNum = 1;
            tabType = 0;
            loadLineClassRecords();
        });
        // Same styling pattern for the second tab, which sets tabType 2 so the request carries
        // selectType "2".
        learningRecordsView.TabText2.setOnClickListener(v -> {
            ScreenUtils2.identityPx(mInstance, 16);
            learningRecordsView.TabText1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            learningRecordsView.TabText1.setTextColor(ContextCompat.getColor(mInstance, R.color.color_666666));
            learningRecordsView.TabText1.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            ScreenUtils2.identityPx(mInstance, 18);
            learningRecordsView.TabText2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            learningRecordsView.TabText2.setTextColor(ContextCompat.getColor(mInstance, R.color.color_f92c1b));
            learningRecordsView.TabText2.setCompoundDrawablesWithIntrinsicBounds(null, null, null, mInstance.getDrawable(R.mipmap.tab_indicator));
            ScreenUtils2.identityPx(mInstance, 16);
            learningRecordsView.TabText3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            learningRecordsView.TabText3.setTextColor(ContextCompat.getColor(mInstance, R.color.color_666666));
            learningRecordsView.TabText3.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            pageNum = 1;
            tabType = 2;
            loadLineClassRecords();
        });
        // The third tab sets tabType 1, so the request carries selectType "1"; tab order and
        // tabType values do not match.
        learningRecordsView.TabText3.setOnClickListener(v -> {
            ScreenUtils2.identityPx(mInstance, 16);
            learningRecordsView.TabText1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            learningRecordsView.TabText1.setTextColor(ContextCompat.getColor(mInstance, R.color.color_666666));
            learningRecordsView.TabText1.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            ScreenUtils2.identityPx(mInstance, 16);
            learningRecordsView.TabText2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            learningRecordsView.TabText2.setTextColor(ContextCompat.getColor(mInstance, R.color.color_666666));
            learningRecordsView.TabText2.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            ScreenUtils2.identityPx(mInstance, 18);
            learningRecordsView.TabText3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            learningRecordsView.TabText3.setTextColor(ContextCompat.getColor(mInstance, R.color.color_f92c1b));
            learningRecordsView.TabText3.setCompoundDrawablesWithIntrinsicBounds(null, null, null, mInstance.getDrawable(R.mipmap.tab_indicator));
            pageNum = 1;
            tabType = 1;
            loadLineClassRecords();
        });
        //刷新
        learningRecordsView.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The refresh header is closed right after the requests start, not when data
                // arrives; the loading dialog from getData covers the wait.
                getData();
                learningRecordsView.refreshLayout.finishRefresh();
            }
        });
        //加载更多
        learningRecordsView.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Skips while isLoadding is set.
                if (isLoadding) {
                    return;
                }
                // Stops the pull when the last response failed, was missing or had no rows. For
                // example, once a page comes back empty, further pulls end here until a page-1
                // query stores a new response.
                if (lineClassBean == null || lineClassBean.getCode() != 0 || lineClassBean.getData() == null || lineClassBean.getData().getRows() == null || lineClassBean.getData().getRows().size() == 0) {
                    learningRecordsView.refreshLayout.finishLoadMore();
                    return;
                }
                // Incremented before the request because loadLineClassRecords reads pageNum into
                // its params.
                pageNum++;
                loadLineClassRecords();
            }
        });
        // Ignores rapid double taps and opens the route only when checkLogin passes.
        learningRecordsView.tvMore.setOnClickListener(v -> {
            if (ActivityStack.isRapidClick()) return;
            if (!CommonUtils.checkLogin(mInstance)) {
                return;
            }
            RouteNavigator.navigateSimple(mInstance, "0", "/activity/learnrecord", "0");
        });
        //-搜索按钮文字
        learningRecordsView.searchBtnTv.setOnClickListener(v -> {
            if (ActivityStack.isRapidClick()) return;
            pageNum = 1;
            loadLineClassRecords();
        });
        //- 输入框监听
        if (learningRecordsView.editText != null) {
            learningRecordsView.editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                /**文本变化时回调*/
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Reads the field itself rather than s; either way the clear button shows only
                    // while some text is present.
                    String content = learningRecordsView.editText.getText().toString();
                    //先隐藏清除按钮
                    learningRecordsView.clearImage.setVisibility(View.GONE);
                    //有文字时显示按钮
                    if (!TextUtils.isEmpty(content)) {
                        learningRecordsView.clearImage.setVisibility(View.VISIBLE);
                    }
                }

                /**当文本改变后会回调*/
                @Override
                public void afterTextChanged(Editable s) {
                    // Reloads page 1 only when the raw text is empty, for example after deleting
                    // the last character. A field holding only spaces trims to empty, but s is not
                    // empty, so no request is made.
                    String string = learningRecordsView.editText.getText().toString().trim();
                    if (TextUtils.isEmpty(string)) {
                        if (s == null || TextUtils.isEmpty(s.toString())) {
                            pageNum = 1;
                            loadLineClassRecords();
                        }
                    }
                }
            });
            //-键盘搜索动作
            learningRecordsView.editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    // A rapid repeat returns false, leaving the action to the default handling.
                    if (ActivityStack.isRapidClick()) return false;
                    // An empty or all-space query shows a tip and consumes the action, so no
                    // request is sent.
                    if (TextUtils.isEmpty(learningRecordsView.editText.getText().toString().trim())) {
                        ToastHelper.showTipToast("请先输入搜索文本");
                        return true;
                    }
                    // Only the send or search IME actions, or an Enter key event, start a page-1
                    // query; any other action falls through and returns false.
                    if (actionId == EditorInfo.IME_ACTION_SEND
                            || actionId == EditorInfo.IME_ACTION_SEARCH
                            || (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode())) {
                        pageNum = 1;
                        loadLineClassRecords();
                    }
                    return false;
                }
            });
            //删除按钮点击事件
            learningRecordsView.clearImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //点击后将输入框的文字清空
                    learningRecordsView.editText.setText("");
                    pageNum = 1;
                    loadLineClassRecords();
                }
            });
        }
        initPlaceholder();
        learningRecordsView.findImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ActivityStack.isRapidClick()) return;
                // Posts MainEvent(0, 0) on the default EventBus for subscribers elsewhere.
                EventBus.getDefault().post(new MainEvent(0, 0));
                if (mInstance instanceof StudentMainActivity) {
                    ((StudentMainActivity) mInstance).onResume();
                }
            }
        });
    }

    @Override
    public void initView() {
        // Shows the base status view and sets the page title.
        baseView.statuView.setVisibility(View.VISIBLE);
        baseView.topView.titleText.setText("学习记录");
    }

    private void initPlaceholder() {
    }

    /**
     * On click, a null item is ignored. A showFlag of "0" opens the course shelves; any other
     * value opens course detail with the item's scheduleId, courseType and chapterId. needsReload
     * makes the return to this screen refetch records and counts.
     */
    private void bindItemClick() {
        if (adapter != null) {
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    // The lambda's adapter parameter hides the field, so the activity's adapter is
                    // named explicitly.
                    if (LearningRecordsActivity.this.adapter.getData().get(position) == null) {
                        return;
                    }
                    if (ActivityStack.isRapidClick()) return;
                    needsReload = true;
                    if (TextUtils.equals("0", LearningRecordsActivity.this.adapter.getData().get(position).getShowFlag())) {
                        RouteNavigator.navigateSimple(mInstance, "0", "/activity/courseshelves", "0");
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("scheduleId", LearningRecordsActivity.this.adapter.getData().get(position).getScheduleId());
                        bundle.putString("courseType", LearningRecordsActivity.this.adapter.getData().get(position).getCourseType());
                        bundle.putString("chapterId", LearningRecordsActivity.this.adapter.getData().get(position).getChapterId());
                        RouteNavigator.navigate(mInstance, "0", "/activity/coursedetail", bundle, "0");
                    }
                }
            });
        }
    }

    /**
     * The list is shown and the no-data view hidden before each request, so an earlier empty state
     * does not linger. Example: third tab, text "A1", page 2 sends pageNum 2, pageSize 15,
     * scheduleNum "A1", selectType "1".
     */
    private void loadLineClassRecords() {
        learningRecordsView.recyclerView.setVisibility(View.VISIBLE);
        learningRecordsView.baseNoDataView.setVisibility(View.GONE);
        HashMap<String, Object> params = new HashMap<>();
        params.put("pageNum", pageNum);
        params.put("pageSize", 15);
        // Sent untrimmed and also sent when empty.
        params.put("scheduleNum", learningRecordsView.editText.getText().toString());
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
                // Ends the loading dialog and both refresh animations whatever the response holds.
                LoadingUtils.dismissLoading();
                learningRecordsView.refreshLayout.finishRefresh();
                learningRecordsView.refreshLayout.finishLoadMore();
                // Stored before the adapter check so load-more always judges from the newest
                // response.
                lineClassBean = bean;
                if (adapter == null) return;
                try {
                    adapter.setShowPlaceholders(false);
                    // A page-1 result starts from an empty list. It restores the normal footer and
                    // re-enables load-more, which appendRecords may have switched off on an
                    // earlier query.
                    if (pageNum == 1) {
                        learningRecordsView.refreshLayout.setRefreshFooter(new MClassicsFooter(mInstance));
                        learningRecordsView.refreshLayout.setNoMoreData(false);
                        adapter.setNewInstance(new ArrayList<>());
                    }
                    // Code 0 means success. A non-zero code on page 1 shows the no-data view; on
                    // later pages the rows already loaded stay.
                    if (bean.getCode() == 0) {
                        appendRecords(bean);
                    } else {
                        if (pageNum == 1) {
                            learningRecordsView.recyclerView.setVisibility(View.GONE);
                            learningRecordsView.baseNoDataView.setVisibility(View.VISIBLE);
                        }
                    }
                } catch (Exception ignored) {
                }
            }

            @Override
            public void getLineClassLearningRecordError(int code, String message) {
                // Any failure, on later pages too, hides the list and shows the no-data view along
                // with the server message.
                learningRecordsView.recyclerView.setVisibility(View.GONE);
                learningRecordsView.baseNoDataView.setVisibility(View.VISIBLE);
                LoadingUtils.dismissLoading();
                ToastHelper.showTipToast(message);
                learningRecordsView.refreshLayout.finishRefresh();
                learningRecordsView.refreshLayout.finishLoadMore();
            }
        });

    }

    private void appendRecords(LearnRecordClassV1Bean bean) {
        if (bean != null) {
            bean.setPlacehData(false);
        }
        // An empty result on page 1 shows the no-data view; on later pages nothing is added, and
        // the stored empty response stops further load-more.
        if (bean.getData() == null || bean.getData().getRows() == null || bean.getData().getRows().size() == 0) {
            if (pageNum == 1) {
                learningRecordsView.recyclerView.setVisibility(View.GONE);
                learningRecordsView.baseNoDataView.setVisibility(View.VISIBLE);
            }
        } else {
            setLoadGone();
            adapter.addData(bean.getData().getRows());
            //全部加载完后不再加载更多
            if (adapter.getData().size() >= bean.getData().getTotal()) {
                learningRecordsView.refreshLayout.setNoMoreData(true);
                learningRecordsView.refreshLayout.finishLoadMoreWithNoMoreData();
                learningRecordsView.refreshLayout.setRefreshFooter(new HomeFooterView(mInstance, ""));
            }
        }
    }

    // 把当前标签转换成请求的selectType，标签0不传
    private String getSelectType() {
        // Any tabType other than 1 or 2 also yields "", so the request carries no filter.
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

    private void updateCountView() {
        // Pushes the latest countData into the view.
        if (learningRecordsView == null) return;
        learningRecordsView.setViewCountData(countData);
    }

    private void updateRecordView() {
        if (learningRecordsView == null) return;
        // Hands the record rows and this activity to the view, which renders them.
        learningRecordsView.setViewData(recordList, this);
    }

    // 听课记录列表，没有记录时显示空页面
    private void loadLearnRecords() {
        // Unlike loadLineClassRecords, the presenter is not created here if missing.
        presenter.getLearnRecord(new ILearnRecordView() {
            @Override
            public void getLearnRecordList(LearnRecordBean bean) {
                // Only a success with at least one row shows the search bar and list. A null bean,
                // a failure code or no rows shows findLayout instead, and an error callback leaves
                // the visibility as it was.
                if (bean != null && bean.getCode() == 0 && bean.getData() != null && bean.getData().getRows() != null && bean.getData().getRows().size() != 0) {
                    learningRecordsView.searchLayout.setVisibility(View.VISIBLE);
                    learningRecordsView.refreshLayout.setVisibility(View.VISIBLE);
                    learningRecordsView.findLayout.setVisibility(View.GONE);
                    recordList = bean.getData().getRows();
                    updateRecordView();
                } else {
                    learningRecordsView.searchLayout.setVisibility(View.GONE);
                    learningRecordsView.refreshLayout.setVisibility(View.GONE);
                    learningRecordsView.findLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void getLearnRecordError(int code, String msg) {
            }
        });
    }

    // 听课统计信息
    private void loadLearnRecordCount() {
        // Only a successful response updates countData; errors are ignored and the previous counts
        // stay on screen.
        presenter.getLearnRecordCount(new ILearnRecordCountView() {
            @Override
            public void getLearnRecordInfo(LearnRecordCountBean bean) {
                if (bean != null && bean.getCode() == 0 && bean.getData() != null) {
                    countData = bean.getData();
                    updateCountView();
                }
            }

            @Override
            public void getLearnRecordInfoError(int code, String msg) {
            }
        });
    }

    @Override
    public void refresh() {

    }

    @Override
    public void onMessageEvent(Object event) {
        super.onMessageEvent(event);
        // A login refetches both the record section and the line-class list for the current tab
        // and query.
        if (event instanceof LoginEvent) {
            getData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetches only records and counts, not the line-class list, and clears the flag so
        // ordinary resumes make no requests.
        if (needsReload) {
            loadLearnRecords();
            loadLearnRecordCount();
            needsReload = false;
        }
    }
}
