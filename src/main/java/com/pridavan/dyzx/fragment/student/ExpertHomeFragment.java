/*
 * Shows the expert consultation home screen: a strip of recommended expert teams and a paged list
 * of consultation schedules, filtered by tags picked in ExpertConsultTagDialog. Both adapters
 * start with null placeholder rows, and initData requests the first page. loadConsultList turns
 * the stored dialog selections into request strings through collectFilterParams, asks the
 * presenter for one page, then always reloads the team strip as well. If a filtered first page
 * comes back empty, showEmptyState sets filterActive to 1 and repeats the request with every
 * filter blanked; addFilteredHeader then puts noDataView above those unfiltered rows. Bus events
 * either reload page one or flip a teacher's follow flag in the team strip.
 */
package com.pridavan.dyzx.fragment.student;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.pridavan.dyzx.adapter.student.expert.ExpertConsultAdapter;
import com.pridavan.dyzx.adapter.student.question.HomeQuestionExpertTeamsAdapter;
import com.pridavan.dyzx.base.BaseLazyFragment;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.bean.student.DateLabelListBean;
import com.pridavan.dyzx.bean.student.home.LabelListBean;
import com.pridavan.dyzx.bean.student.wisdom.ExpertTeamBean;
import com.pridavan.dyzx.bean.student.wisdom.ExpertsConsultBean;
import com.pridavan.dyzx.dialog.ExpertConsultTagDialog;
import com.pridavan.dyzx.event.student.ExpertFocusEvent;
import com.pridavan.dyzx.event.student.ExpertPaySuccessEvent;
import com.pridavan.dyzx.event.student.ExpertsAppointEvent;
import com.pridavan.dyzx.interfaces.wisdomcity.IExpertConsultListView;
import com.pridavan.dyzx.interfaces.wisdomcity.IGetRecommendGoupsView;
import com.pridavan.dyzx.presenter.ExpertConsultPresenter;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.CommonUtils;
import com.pridavan.dyzx.utils.DateUtils2;
import com.pridavan.dyzx.utils.HttpUtils;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.view.MClassicsFooter;
import com.pridavan.dyzx.view.student.expert.ExpertConsultHomeView;
import com.pridavan.dyzx.view.student.home.HomeFooterView;
import com.pridavan.dyzx.view.student.myevalua.BaseNoDataView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ExpertHomeFragment extends BaseLazyFragment {
    private ExpertConsultHomeView homeView;

    private ExpertsConsultBean.DataBean consultData;
    /**
     * Filled with four nulls in initData so the strip has rows before the first response;
     * loadRecommendTeams removes them through removePlaceholders.
     */
    private ArrayList<ExpertTeamBean.ListBean> teamList = new ArrayList<>();
    private HomeQuestionExpertTeamsAdapter teamsAdapter;
    private ExpertConsultAdapter consultAdapter;
    /**
     * Set to true each time the tag dialog is shown; a later tap dismisses the dialog before
     * showing it again.
     */
    private boolean dialogShowing = false;
    private ExpertConsultTagDialog tagDialog;
    /**
     * 1-based page index sent as pageNum. It is reset to 1 by pull-to-refresh, by the appoint and
     * pay events and by a new dialog selection, and incremented before each load-more request.
     */
    private int pageNum = 1;
    private ExpertConsultPresenter presenter;
    private LabelListBean.DataBean categoryLabel = null;
    /**
     * Raw dialog selections; collectFilterParams rebuilds the comma-joined request strings from
     * these on every load.
     */
    private List<LabelListBean.DataBean> fiveLabels = null;
    private List<DateLabelListBean.DataBean> dates = null;
    private LabelListBean.DataBean scheduleTypeLabel = null;
    private LabelListBean.DataBean freeLabel = null;
    private String fiveLabelIds = "";
    private String scheduleType = "";
    private String freeFlag = "";
    private String consultDate = "";
    private String firstLabelId = "";
    private BaseNoDataView noDataView;
    /**
     * 0 sends the stored filters; 1 means a filtered first page was empty, so the request goes out
     * with every filter blanked and the filtered header is shown. Pull-to-refresh and a new dialog
     * selection set it back to 0.
     */
    private int filterActive = 0;
    /**
     * Handed to ExpertConsultHomeView, which decides what the value changes; the no-argument
     * constructor uses 0.
     */
    private int viewType = 0;

    public ExpertHomeFragment() {
        this.viewType = 0;
    }

    public ExpertHomeFragment(int viewType) {
        this.viewType = viewType;
    }

    @Override
    public void onMessageEvent(Object messageEvent) {
        super.onMessageEvent(messageEvent);
        // Appointment and payment success both reload from page one so the changed schedule shows
        // up.
        if (messageEvent instanceof ExpertsAppointEvent) {
            pageNum = 1;
            loadConsultList();
        } else if (messageEvent instanceof ExpertPaySuccessEvent) {
            pageNum = 1;
            loadConsultList();
        } else if (messageEvent instanceof ExpertFocusEvent) {
            ExpertFocusEvent event = (ExpertFocusEvent) messageEvent;
            if (teamsAdapter != null && teamsAdapter.getData().size() > 0) {
                for (int i = 0; i < teamsAdapter.getData().size(); i++) {
                    if (TextUtils.equals(event.getId(), teamsAdapter.getData().get(i).getTeacherId())) {
                        if (TextUtils.equals("0", event.getType())) {
                            teamsAdapter.getData().get(i).setIsMineFollow("1");
                        } else {
                            teamsAdapter.getData().get(i).setIsMineFollow("0");
                        }
                        teamsAdapter.notifyDataSetChanged();
                        return;
                    }
                }
            }
        }
    }

    @Override
    public View getLayoutView() {
        homeView = new ExpertConsultHomeView(getContext(), viewType);
        // noDataView is built once and reused, as the empty-list footer in showEmptyState and as
        // the filtered-result header in addFilteredHeader.
        presenter = new ExpertConsultPresenter(mInstance);
        noDataView = new BaseNoDataView(mInstance);
        noDataView.setBackgroundColor(ContextCompat.getColor(mInstance, www.yishanxiang.R.color.white));
        return homeView;
    }

    @Override
    public void initData() {
        removeTopView();
        teamList.add(null);
        teamList.add(null);
        teamList.add(null);
        teamList.add(null);
        teamsAdapter = new HomeQuestionExpertTeamsAdapter();
        // The team adapter gets the same list object that holds the four nulls.
        teamsAdapter.setNewInstance(teamList);
        homeView.expertRecyclerView.setAdapter(teamsAdapter);
        consultAdapter = new ExpertConsultAdapter();
        homeView.allAdviceListView.setAdapter(consultAdapter);
        homeView.allAdviceListView.setLayoutManager(new LinearLayoutManager(mInstance));
        // Six null rows fill the schedule list until the first response replaces them; the item
        // click handler returns early on a null row.
        List<ExpertsConsultBean.DataBean.RowsBean> rowsBeans = new ArrayList<>();
        rowsBeans.add(null);
        rowsBeans.add(null);
        rowsBeans.add(null);
        rowsBeans.add(null);
        rowsBeans.add(null);
        rowsBeans.add(null);
        consultAdapter.setNewInstance(rowsBeans);
        filterActive = 0;
        loadConsultList();
        // The callback clears every derived filter string, including firstLabelId, because
        // collectFilterParams only sets firstLabelId when a category is chosen. Without this
        // reset, clearing the category would keep sending the old id. The raw selections are
        // stored and the list reloads from page one with filterActive back at 0.
        tagDialog = new ExpertConsultTagDialog((dates, categoryLabels, fiveLabels, scheduleTypeLabel, freeLabel) -> {
            this.fiveLabelIds = "";
            this.scheduleType = "";
            this.freeFlag = "";
            this.consultDate = "";
            this.firstLabelId = "";
            this.filterActive = 0;
            this.dates = dates;
            this.scheduleTypeLabel = scheduleTypeLabel;
            this.categoryLabel = categoryLabels;
            this.fiveLabels = fiveLabels;
            this.freeLabel = freeLabel;
            pageNum = 1;
            reloadConsultList();
        });
    }

    @Override
    public void initListeners() {
        // Pull-to-refresh also sets filterActive back to 0, so the stored filters are tried again
        // before any fallback.
        homeView.refreshLayout.setOnRefreshListener(refreshLayout -> {
            pageNum = 1;
            filterActive = 0;
            loadConsultList();
        });
        homeView.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            pageNum++;
            loadConsultList();
        });
        // Login is required before the dialog opens; setSelection passes the current selections so
        // the dialog reopens with them checked.
        homeView.tagll.setOnClickListener(v -> {
            if (!CommonUtils.checkLogin(mInstance)) {
                return;
            }
            try {
                if (tagDialog != null && dialogShowing) {
                    tagDialog.dismiss();
                }
                dialogShowing = true;
                if (tagDialog != null) {
                    tagDialog.setSelection(dates, categoryLabel, fiveLabels, scheduleTypeLabel, freeLabel);
                    tagDialog.show(getChildFragmentManager(), "expertSelect");
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        });
        consultAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (ActivityStack.isRapidClick()) {
                return;
            }
            if (!CommonUtils.checkLogin(mInstance)) {
                return;
            }
            ExpertsConsultBean.DataBean.RowsBean bean = (ExpertsConsultBean.DataBean.RowsBean) adapter.getItem(position);
            if (bean == null) {
                return;
            }
            String expertId = bean.getTeacherId();
            Bundle bundle = new Bundle();
            bundle.putString("id", expertId);
            bundle.putString("position", String.valueOf(0));
            // Opens the expert's consultation page with the row's teacher id and a fixed position
            // of "0".
            RouteNavigator.navigate(mInstance, "0", "/activity/expertshomeconsult", bundle, "0");
        });
        // Only these two child views are registered, so onItemChildClick sees either the avatar or
        // the follow button.
        teamsAdapter.addChildClickViewIds(www.yishanxiang.R.id.rl_question_expert_follow, www.yishanxiang.R.id.image_questionexpert_head);
        teamsAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if (ActivityStack.isRapidClick()) {
                    return;
                }
                if (view.getId() == www.yishanxiang.R.id.image_questionexpert_head) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", teamsAdapter.getData().get(position).getTeacherId());
                    RouteNavigator.navigate(mInstance, "0", "/activity/expertshome", bundle, "0");
                } else if (view.getId() == www.yishanxiang.R.id.rl_question_expert_follow) {
                    if (!CommonUtils.checkLogin(mInstance)) {
                        return;
                    }
                    // Sends the current follow flag with the teacher id, so the request can tell a
                    // follow from an unfollow.
                    HttpUtils.followExpertSimple(mInstance, teamsAdapter.getData().get(position).getTeacherId(),
                            teamsAdapter.getData().get(position).getIsMineFollow());
                }
            }
        });
        teamsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The null check runs first so a tap on a placeholder row does nothing.
                if (teamsAdapter.getData().get(position) == null) {
                    return;
                }
                if (ActivityStack.isRapidClick()) {
                    return;
                }
                if (teamsAdapter.getData().size() == 0) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("id", teamsAdapter.getData().get(position).getTeacherId());
                RouteNavigator.navigate(mInstance, "0", "/activity/expertshome", bundle, "0");
            }
        });
        homeView.wholeViews.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ActivityStack.isRapidClick()) {
                    return;
                }
                RouteNavigator.navigateSimple(mInstance, "0", "/activity/moreexperts", "0");
            }
        });
    }

    private void reloadConsultList() {
        loadConsultList();
    }

    /**
     * Builds and sends one page request with the current pageNum, then also fires
     * loadRecommendTeams; this happens on refresh, load-more, events and the empty-result retry
     * alike.
     */
    private void loadConsultList() {
        collectFilterParams();
        LoadingUtils.show(mInstance);
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageNum", pageNum);
        // The page size of 15 is also the threshold used below to detect the last page.
        map.put("pageSize", 15);
        map.put("fiveLabelIds", fiveLabelIds);
        map.put("scheduleType", scheduleType);
        map.put("consultDate", consultDate);
        map.put("firstLabelId", firstLabelId);
        map.put("freeFlag", freeFlag);

        // Only the map values are blanked; the filter fields stay set, so a later showEmptyState
        // still sees them while filterActive is 1.
        if (filterActive == 1) {
            //清空筛选
            map.put("fiveLabelIds", "");
            map.put("scheduleType", "");
            map.put("consultDate", "");
            map.put("firstLabelId", "");
            map.put("freeFlag", "");
        }

        if (presenter == null) {
            presenter = new ExpertConsultPresenter(mInstance);
        }
        presenter.getExpertConsultList(map, new IExpertConsultListView() {
            @Override
            public void getExprtConsultList(ExpertsConsultBean expertsConsultBean) {
                LoadingUtils.hide();
                homeView.refreshLayout.finishRefresh();
                homeView.refreshLayout.finishLoadMore();
                try {
                    // A first-page response resets the footer and the no-more-data flag, and
                    // removes all rows and headers, including a filtered header left from an
                    // earlier load.
                    if (pageNum == 1) {
                        homeView.refreshLayout.setRefreshFooter(new MClassicsFooter(mInstance));
                        homeView.refreshLayout.setNoMoreData(false);
                        consultAdapter.setNewInstance(new ArrayList<>());
                        consultAdapter.removeAllHeaderView();
                    }

                    // A missing response or a non-zero code counts as an empty first page; on
                    // later pages only the server message is shown.
                    if (expertsConsultBean == null || expertsConsultBean.getCode() != 0) {
                        if (pageNum == 1) {
                            consultAdapter.removeFooterView(noDataView);
                            showEmptyState();
                        } else {
                            ToastHelper.showTipToast(expertsConsultBean.getMsg());
                        }
                        return;
                    }
                    // No rows on page one goes to the empty or retry path. No rows on a later page
                    // marks the end of the list and swaps in HomeFooterView.
                    if (expertsConsultBean.getData() == null || expertsConsultBean.getData().getRows() == null || expertsConsultBean.getData().getRows().size() == 0) {
                        if (pageNum == 1) {
                            consultAdapter.removeFooterView(noDataView);
                            showEmptyState();
                        } else {
                            //没有更多数据了
                            homeView.refreshLayout.setNoMoreData(true);
                            homeView.refreshLayout.finishLoadMoreWithNoMoreData();
                            homeView.refreshLayout.setRefreshFooter(new HomeFooterView(mInstance, ""));
                        }
                        return;
                    }
                    consultData = expertsConsultBean.getData();
                    // Runs on every successful response; it adds a header only while filterActive
                    // is 1.
                    addFilteredHeader();
                    consultAdapter.removeFooterView(noDataView);
                    if (pageNum == 1) {
                        consultAdapter.setNewInstance(expertsConsultBean.getData().getRows());
                    } else {
                        consultAdapter.addData(expertsConsultBean.getData().getRows());
                    }
                    // A short page means it is the last one: 15 rows leave load-more enabled, 7
                    // rows end it.
                    if (expertsConsultBean.getData().getRows().size() < 15) {
                        //没有更多数据了
                        homeView.refreshLayout.setNoMoreData(true);
                        homeView.refreshLayout.finishLoadMoreWithNoMoreData();
                        homeView.refreshLayout.setRefreshFooter(new HomeFooterView(mInstance, ""));
                    }
                } catch (Exception e) {
                    consultAdapter.removeFooterView(noDataView);
                    showEmptyState();
                }
            }

            @Override
            public void getExprtLisError(int code, String msg) {
                LoadingUtils.hide();
                ToastHelper.showTipToast(msg);
                homeView.refreshLayout.finishRefresh();
                homeView.refreshLayout.finishLoadMore();
                // setLoadShow is the base class's own method, not the one on noDataView.
                setLoadShow("接口请求失败，请检查网络", 0);
            }
        });
        loadRecommendTeams();
    }

    /**
     * Requests up to six recommended teams using the current pageNum, with both recommendation
     * flags set to "1".
     */
    private void loadRecommendTeams() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageNum", pageNum);
        map.put("pageSize", 6);
        map.put("isExpertTeamRecommend", "1");
        map.put("isStudentPortrait", "1");
        presenter.getRecommendGoups(map, new IGetRecommendGoupsView() {
            @Override
            public void getRecommendGoups(ExpertTeamBean expertTeamBean) {
                try {
                    // Placeholders are removed before the new rows are installed. A non-zero code
                    // leaves the strip empty, and an exception leaves it in whatever state
                    // removePlaceholders left.
                    teamsAdapter.removePlaceholders();
                    if (expertTeamBean.getCode() == 0) {
                        teamsAdapter.setNewInstance(expertTeamBean.getData().getRows());
                    } else {
                        teamsAdapter.setNewInstance(new ArrayList<>());
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void getRecommendGoupsError(int code, String msg) {
                teamsAdapter.removePlaceholders();
                teamsAdapter.setNewInstance(new ArrayList<>());
            }
        });
    }

    /**
     * collectFilterParams appends to fiveLabelIds and consultDate, so it clears them first. For
     * example, labels with ids a and b give "a,b". Dates become a comma list of
     * yyyy-MM-dd values.
     */
    private void collectFilterParams() {
        this.fiveLabelIds = "";
        this.consultDate = "";
        // firstLabelId is only overwritten when a category is selected; the dialog callback resets
        // it before reload.
        if (this.categoryLabel != null) {
            this.firstLabelId = categoryLabel.getId();
        }
        if (this.fiveLabels != null && fiveLabels.size() > 0) {
            for (LabelListBean.DataBean fiveLabel : fiveLabels) {
                if (TextUtils.isEmpty(fiveLabelIds)) {
                    fiveLabelIds = fiveLabel.getId();
                } else {
                    fiveLabelIds = fiveLabelIds + "," + fiveLabel.getId();
                }
            }
        }
        if (this.dates != null && dates.size() > 0) {
            for (DateLabelListBean.DataBean date : dates) {
                if (TextUtils.isEmpty(this.consultDate)) {
                    this.consultDate = DateUtils2.formatDate(date.getDate(), "yyyy-MM-dd");
                } else {
                    this.consultDate = this.consultDate + "," + DateUtils2.formatDate(date.getDate(), "yyyy-MM-dd");
                }
            }
        }
        // Three label names are recognised, mapping to "", "1" and "2". Any other name, or a null
        // label, leaves scheduleType at its previous value.
        if (this.scheduleTypeLabel != null) {
            String typeName = scheduleTypeLabel.getLabelName();
            if (typeName.equals("不限")) {
                this.scheduleType = "";
            } else if (typeName.equals("电话咨询")) {
                this.scheduleType = "1";
            } else if (typeName.equals("直播连麦")) {
                this.scheduleType = "2";
            }
        }
        // Three label names are recognised, mapping to "", "1" and "0". Any other name, or a null
        // label, leaves freeFlag unchanged.
        if (this.freeLabel != null) {
            String freeStatus = freeLabel.getLabelName();
            if (freeStatus.equals("不限")) {
                this.freeFlag = "";
            } else if (freeStatus.equals("免费")) {
                this.freeFlag = "1";
            } else if (freeStatus.equals("付费")) {
                this.freeFlag = "0";
            }
        }
    }

    /**
     * freeFlag alone does not trigger the retry. Example: a category is chosen and page one
     * returns no rows with filterActive at 0, so filterActive becomes 1 and the list reloads
     * unfiltered. If that is also empty, the else branch shows the empty footer.
     */
    private void showEmptyState() {
        //未重置过且有筛选条件时，第一页自动清空筛选条件重新请求一次
        if (filterActive != 1 && (!TextUtils.isEmpty(this.fiveLabelIds) ||
                !TextUtils.isEmpty(this.scheduleType) ||
                !TextUtils.isEmpty(this.consultDate) ||
                !TextUtils.isEmpty(this.firstLabelId))) {
            // The retry is only made from page one; on other pages this branch shows nothing.
            if (filterActive != 1 && pageNum == 1) {
                filterActive = 1;
                loadConsultList();
            }
        } else {
            //无筛选条件或已重置过，展示空页面提示
            noDataView.setLoadShow("暂无咨询排期哦~", 1);
            consultAdapter.addFooterView(noDataView);
        }
    }

    /**
     * Reuses noDataView in mode 11 with padding and an image top margin taken from
     * TrackingCodes.dpInPixels, and adds it as the list header above the unfiltered rows. If any
     * step throws, no header is added.
     */
    private void addFilteredHeader() {
        if (filterActive == 1) {
            try {
                noDataView.setLoadShow("", 11);
                noDataView.setPadding(TrackingCodes.dpInPixels.get(1), 0, 0, TrackingCodes.dpInPixels.get(60));
                RelativeLayout.LayoutParams text_linearLayouParams = (RelativeLayout.LayoutParams) noDataView.imageView.getLayoutParams();
                if (text_linearLayouParams != null) {
                    text_linearLayouParams.topMargin = TrackingCodes.dpInPixels.get(40);
                }
                consultAdapter.addHeaderView(noDataView);
            } catch (Exception e) {
                return;
            }
        }
    }

    /**
     * Reloads with the current pageNum and filter state, without resetting either.
     */
    @Override
    public void refresh() {
        loadConsultList();
    }

    @Override
    protected void lazyLoad() {

    }
}
