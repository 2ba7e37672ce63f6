/*
 * Drives the habit-plan browsing screen. It first fetches children and age entries, then picks a
 * child and age, then fetches habit categories, then loads the plan list for the selected
 * category. The chain runs in that order through loadChildInfo, updateChildSelection,
 * updateAgeText, loadCategories and refreshCategory, and each step starts the next from its
 * callback. Choosing another child, age or category re-enters this chain part way and reloads
 * everything after it. planList is the list held by planAdapter, so every load changes it in place
 * and then notifies the adapter. A JoinPlanEvent or a successful join marks rows as joined without
 * reloading.
 */
package com.pridavan.dyzx.activity.student.habitsquare;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.pridavan.dyzx.adapter.fullsystem.FullSystemSelectAgeAdapter;
import com.pridavan.dyzx.adapter.fullsystem.FullSystemSelectChildAdapter;
import com.pridavan.dyzx.adapter.habithquare.HabitCategoryAdapter;
import com.pridavan.dyzx.adapter.habithquare.HabitPlanItemAdapter;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.bean.habitsquare.HabitCategoryBean;
import com.pridavan.dyzx.bean.habitsquare.HabitPlanInfoBean;
import com.pridavan.dyzx.bean.habitsquare.HabitSquareRecommendBean;
import com.pridavan.dyzx.bean.habitsquare.JoinPlanBean;
import com.pridavan.dyzx.bean.habitsquare.SignInRowsBean;
import com.pridavan.dyzx.bean.student.ChildAndAgesBean;
import com.pridavan.dyzx.event.student.JoinPlanEvent;
import com.pridavan.dyzx.interfaces.IFullSystemCategoryView;
import com.pridavan.dyzx.interfaces.habitsquare.IGetHabitSquareCategoryView;
import com.pridavan.dyzx.interfaces.habitsquare.IGetHabitSquarePlanView;
import com.pridavan.dyzx.interfaces.habitsquare.IGetHabitSquareRecommendInfoView;
import com.pridavan.dyzx.interfaces.habitsquare.IJoinPlanView;
import com.pridavan.dyzx.presenter.FullSystemPresenter;
import com.pridavan.dyzx.presenter.HabitSquarePresenter;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.view.MClassicsFooter;
import com.pridavan.dyzx.view.habithquare.HabitSquareHomeViews;
import com.pridavan.dyzx.view.student.cart.DividerItemDecoration;
import com.pridavan.dyzx.view.student.home.HomeFooterView;

import java.util.ArrayList;
import java.util.List;

import www.yishanxiang.R;

@Route(path = "/activity/habitsquarehome")
public class HabitSquareHomeActivity extends BaseActivity {
    /**
     * Custom root view; its child views (selectors, category list, plan list, refresh layout) are
     * used directly everywhere below.
     */
    private HabitSquareHomeViews views;
    private HabitSquarePresenter habitPresenter;
    private FullSystemPresenter fullSystemPresenter;
    private HabitPlanItemAdapter planAdapter;//计划适配器
    /**
     * Filled from the child-info response; the child popup adapter is built over this same list,
     * so clearing and refilling it keeps that adapter's data current.
     */
    private List<ChildAndAgesBean.FamilyInfo> childList = new ArrayList<>();
    /**
     * Filled from the same response. Both the age popup and the start-age matching in
     * updateChildSelection read from it.
     */
    private List<ChildAndAgesBean.GsCategoryInfo> ageList = new ArrayList<>();
    private ChildAndAgesBean.FamilyInfo selectedChild; // 当前选中的孩子
    private ChildAndAgesBean.GsCategoryInfo selectedAge; // 当前选中的年龄
    /**
     * Reset to the matched or fallback index whenever selectedAge changes; showAgePopup only
     * scrolls to it when it is inside the list bounds.
     */
    private int selectedAgeIndex = 0; // 当前选中的年龄在列表中的索引（用于滑动到选中位置）
    /**
     * Built on the first showChildPopup call and reused afterwards, unlike the age popup, which is
     * rebuilt on every open.
     */
    private PopupWindow childPopup; // 孩子选择弹窗
    private boolean childPopupShowing = false; // 孩子弹窗是否正在显示
    private boolean agePopupShowing = false; // 年龄弹窗是否正在显示
    /**
     * Page number sent with the plan request. Changing category or refreshing resets it to 1, and
     * load-more adds 1.
     */
    private int pageIndex = 1;
    private HabitCategoryAdapter categoryAdapter;
    /**
     * Either a server category or the synthetic first entry with an empty id; the empty id is what
     * routes loading through recommendations and a page size of 5.
     */
    private HabitCategoryBean.DataDTO selectedCategory;
    /**
     * Backing list of planAdapter. It is filled by both loadRecommendations and loadHabitPlans, so
     * recommended rows come before the category rows.
     */
    private List<SignInRowsBean> planList = new ArrayList<>();
    /**
     * Set from the "studentAge" extra. The extra's default of -1 means no age was passed, and age
     * matching is then done by the child's category id instead.
     */
    private int studentAge=0;

    @Override
    public View getLayoutView() {
        // Created here because getLayoutView supplies the root content, so views is non-null
        // before initData and initListeners use it.
        views = new HabitSquareHomeViews(mInstance);
        return views;
    }

    @Override
    public void initData() {
        // Both presenters are built before any load, because loadChildInfo at the end of this
        // method calls fullSystemPresenter right away.
        habitPresenter = new HabitSquarePresenter(mInstance);
        fullSystemPresenter = new FullSystemPresenter(mInstance);
        // Only studentAge is kept from the extras. Without extras it stays 0 and not -1, so
        // updateChildSelection then matches entries with a start age of 0.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            bundle.getString("ChildId");
            studentAge = bundle.getInt("studentAge",-1);
        }
        // The adapter is wired to planList once. Later loads only change planList and notify, so
        // the same instance stays on the RecyclerView.
        if(planAdapter==null){
            planAdapter = new HabitPlanItemAdapter(planList);
            // Registers the join button and the row title as child-click targets; clicks on other
            // parts of a row go to the item click listener.
            planAdapter.addChildClickViewIds(R.id.btn_join_plan,R.id.layout_habit_title);
            views.habitRecyclerView.setAdapter(planAdapter);
            planAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                    // Repeated taps within the rapid-click window are dropped, so one tap cannot
                    // send two join requests.
                    if (ActivityStack.isRapidClick()) {
                        return;
                    }
                    if(view.getId()==R.id.btn_join_plan){
                        // Only rows whose isExpired is 0 can be joined from the list. Joined rows
                        // have it set to 1 by joinPlan3 or onMessageEvent, so their button does
                        // nothing here.
                        if(planAdapter.getData().get(position).getIsExpired()==0){//未参与
                            joinPlan3(position,1,planAdapter.getData().get(position).getId(),planAdapter.getData().get(position).getJoinId());
                        }
                    }else if(view.getId()==R.id.layout_habit_title){
                        // The row's groupId was set from its level-5 id when the rows were
                        // grouped. Recommended rows carry "", which matches the synthetic first
                        // category, so tapping their title selects that category.
                        String left5Id  = planAdapter.getData().get(position).getGroupId();
                        int selectedId = -1;
                        for(int i=0;i<categoryAdapter.getData().size();i++){
                            if(categoryAdapter.getData().get(i).getId().equals(left5Id)){
                                selectedId = i;
                                break;
                            }
                        }
                        // If no category id matches, the selection and list stay as they are.
                        if (selectedId != -1) {
                            for(int i=0;i<categoryAdapter.getData().size();i++){
                                categoryAdapter.getData().get(i).setSelect(false);
                            }
                            categoryAdapter.getData().get(selectedId).setSelect(true);
                            selectedCategory = categoryAdapter.getData().get(selectedId);
                            categoryAdapter.notifyDataSetChanged();

                            //刷新计划
                            planList.clear();
                            // Hands the cleared list to the adapter before reloading, so old rows
                            // disappear at once while the request is running.
                            planAdapter.setNewInstance(planList);
                            pageIndex=1;
                            refreshCategory();
                        }
                    }
                }
            });
            // Opens a detail screen for the tapped row. Plans that are not yet joined go to the
            // plain detail route and joined plans go to the joined-detail route.
            planAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    String navigationPath="";
                    if(planAdapter.getData().get(position).getIsExpired()==0){//未参与
                        navigationPath="/activity/habitsquareplandetails";
                    }else{
                        navigationPath="/activity/habitsquareplanjoineddetails";
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("planId", planAdapter.getData().get(position).getId());
                    bundle.putString("joinId",planAdapter.getData().get(position).getJoinId());
                    bundle.putInt("type", 1);
                    // The position and joinId are passed on so that the detail screen can send
                    // back a JoinPlanEvent that onMessageEvent uses to mark the row.
                    bundle.putInt("position",position);
                    bundle.putInt("totalJoins",planAdapter.getData().get(position).getJoinNum());
                    RouteNavigator.navigate(mInstance, "0", navigationPath, bundle, "1");
                }
            });
        }
        loadChildInfo();
    }

    @Override
    public void initListeners() {
        // The child and age selectors only open popups; the reload happens when an entry inside a
        // popup is picked.
        views.childTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ActivityStack.isRapidClick()) {
                    return;
                }
                showChildPopup();
            }
        });
        views.selectAgeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ActivityStack.isRapidClick()) {
                    return;
                }
                showAgePopup();
            }
        });
        views.backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ActivityStack.isRapidClick()) {
                    return;
                }
                finish();
            }
        });
        views.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                // Skips paging while isLoadding is set, so pageIndex is not raised twice for one
                // pending load.
                if(isLoadding)return;
                // Example: after page 1 with 15 rows, the next pull asks for page 2 and
                // loadHabitPlans appends its rows.
                pageIndex++;
                loadHabitPlans();
            }
        });
        views.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageIndex=1;
                // Before categories have loaded there is nothing to refresh, so both indicators
                // are closed at once to stop the spinner.
                if(selectedCategory==null){
                    views.refreshLayout.finishRefresh();
                    views.refreshLayout.finishLoadMore();
                    return;
                }
                // Clears the backing list first; the reload then refills it from the start, with
                // recommendations first when the synthetic category is selected.
                planList.clear();
                // Same routing as refreshCategory, but the title text is not set again.
                if(selectedCategory.getId().equals("")){
                    loadRecommendations();
                }else{
                    loadHabitPlans();
                }
            }
        });
    }

    @Override
    public void initView() {
        // Hides the base screen's top bar; this screen uses its own back image from views.
        removeTopView();
    }

    @Override
    public void refresh() {

    }

    @Override
    public void onMessageEvent(Object message) {
        // The base class handles the event first, then only JoinPlanEvent is handled here.
        super.onMessageEvent(message);
        if(message instanceof JoinPlanEvent){
            JoinPlanEvent event = (JoinPlanEvent) message;
            int position =  event.getPosition();
            String joinId = event.getJoinId();
            String planId = event.getPlanId();
            event.getType();
            // The position is only used as a bounds check. The rows to update are found by planId,
            // so every row with that plan id, recommended or grouped, is marked joined with the
            // new joinId.
            if(position >= 0 && position < planAdapter.getData().size()){
                for(int i=0;i<planAdapter.getData().size();i++){
                    if(planAdapter.getData().get(i).getId().equals(planId)){
                        planAdapter.getData().get(i).setIsExpired(1);
                        planAdapter.getData().get(i).setJoinId(joinId);
                    }
                }
                planAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 获取孩子及年龄信息
     */
    private void loadChildInfo() {
        // Shows the loading dialog, which getFinish or the error callback dismisses. Later loads
        // in the chain show their own dialog.
        LoadingUtils.show(mInstance);
        fullSystemPresenter.getChildInfo(new IFullSystemCategoryView() {
            @Override
            public void getFinish() {
                LoadingUtils.dismiss();
            }

            @Override
            public void getFullSystemCategoryData(ChildAndAgesBean homeData) {
                // A null response returns without a toast or any selection, so no categories or
                // plans are loaded.
                if(homeData==null)return;
                if(homeData.getCode()==0&&homeData.getData()!=null){
                    childList.clear();
                    // Both lists are cleared and then refilled, so a repeat call does not keep
                    // entries from an earlier response.
                    childList.addAll(homeData.getData().getFamilyInfo());

                    ageList.clear();
                    ageList.addAll(homeData.getData().getGsCategoryInfo());

                    // With at least one child, the first child is selected, and
                    // updateChildSelection then chooses the age and starts the category load.
                    if(!childList.isEmpty()){
                        for(int i=0;i<childList.size();i++){
                            childList.get(i).setSelect(false);
                        }
                        childList.get(0).setSelect(true);
                        selectedChild = childList.get(0);
                        updateChildSelection();
                    }else{
                        // Without children the child selector is hidden and the age is picked from
                        // studentAge or the first entry. If the age list is also empty, no
                        // categories are loaded.
                        views.selectChildLayout.setVisibility(View.GONE);
                        if(!ageList.isEmpty()){
                            for(int i=0;i<ageList.size();i++){
                                ageList.get(i).setSelect(false);
                            }
                            // studentAge of -1 means no age was passed in, which is the getInt
                            // default. When several entries share the start age, the first match
                            // becomes selectedAge.
                            if(studentAge!=-1){
                                for(int i=0;i<ageList.size();i++){
                                    if(selectedAge==null&&ageList.get(i).getAgeStart()==studentAge){
                                        selectedAge = ageList.get(i);
                                        selectedAgeIndex = i;
                                        selectedAge.setSelect(true);
                                    }
                                }
                            }
                            // Fallback when no start age matched or none was passed: the first age
                            // entry is used.
                            if(selectedAge==null){
                                ageList.get(0).setSelect(true);
                                selectedAge=ageList.get(0);
                                selectedAgeIndex=0;
                            }
                            updateAgeText();
                        }
                    }
                }else{
                    // A non-zero code shows the server message, and the screen stays without
                    // categories.
                    ToastHelper.showTipToast(homeData.getMsg());
                }
            }

            @Override
            public void getFullSystemCategoryError(int errcode, String errmsg) {
                LoadingUtils.dismiss();
                ToastHelper.showTipToast(errmsg);
            }
        });
    }

    /**
     * 更新孩子选择
     */
    private void updateChildSelection() {
        // Clearing selectedAge first lets the matching below start fresh for the new child, so the
        // previous child's age cannot carry over.
        if (selectedChild == null) return;
        selectedAge=null;
        views.childTextView.setText(selectedChild.getStudentName());
        if(!ageList.isEmpty()){
            // A passed-in studentAge takes priority over the child's category id, so every child
            // ends up with the same age entry.
            if(studentAge!=-1){
                for(int i=0;i<ageList.size();i++){
                    ageList.get(i).setSelect(false);
                    if(selectedAge==null&&ageList.get(i).getAgeStart()==studentAge){
                        selectedAge = ageList.get(i);
                        selectedAgeIndex = i;
                        selectedAge.setSelect(true);
                    }
                }
            }else{
                // Matches the child's current category id against the age entry ids. If several
                // entries match, the last one becomes selectedAge.
                String categoryId = selectedChild.getCurrentCategoryId();
                for(int i=0;i<ageList.size();i++){
                    ageList.get(i).setSelect(false);
                    if(categoryId.equals(ageList.get(i).getId())){
                        ageList.get(i).setSelect(true);
                        selectedAge = ageList.get(i);
                        selectedAgeIndex = i;
                    }
                }
            }
            // If nothing matched, the first age entry is used, so selectedAge is non-null whenever
            // the list has entries.
            if(selectedAge==null){
                ageList.get(0).setSelect(true);
                selectedAge=ageList.get(0);
                selectedAgeIndex=0;
            }
            updateAgeText();
        }
    }
    /**
     * 更新年龄文本显示
     */
    private void updateAgeText() {
        if (selectedAge == null) return;
        // Builds the label from status. Example: status 0 with ageStart 2 and ageInMonths 3 gives
        // "2岁3月龄"; with ageStart 0 only the months part is shown. Status 1 shows only the years,
        // and status 2 shows fixed text.
        if(selectedAge.getStatus()==0){//月龄
            if(selectedAge.getAgeStart()==0){
                views.ageTextView.setText(selectedAge.getAgeInMonths()+"月龄");
            }else{
                views.ageTextView.setText(selectedAge.getAgeStart()+"岁"+selectedAge.getAgeInMonths()+"月龄");
            }
        }else if(selectedAge.getStatus()==1){//岁龄
            views.ageTextView.setText(selectedAge.getAgeStart()+"岁");
        }else if(selectedAge.getStatus()==2){
            views.ageTextView.setText("孕期");
        }
        // Every age change, from either popup or from the initial selection, reloads categories.
        // If the status is not 0, 1 or 2, the label stays unchanged but categories still reload.
        loadCategories();
    }
    /**
     * 获取行为习惯分类
     */
    private void loadCategories(){
        // Clears plans before the new categories arrive, so rows from the previous age are not
        // mixed in when the new ones are appended.
        planList.clear();
        LoadingUtils.show(mInstance);
        habitPresenter.getHabitCategoryInfo(new IGetHabitSquareCategoryView() {
            @Override
            public void getHabitSquareCategory(HabitCategoryBean habitData) {
                LoadingUtils.dismiss();
                if(habitData!=null){
                    if(habitData.getCode()==0){
                        if(habitData.getData()!=null&&habitData.getData().size()>0){
                            // Copies the server list, so the synthetic entry can be inserted at
                            // index 0 without changing the response data.
                            List<HabitCategoryBean.DataDTO> categories = new ArrayList<>(habitData.getData());
                            // Synthetic first category with an empty id. refreshCategory and
                            // loadHabitPlans treat that empty id as the "all" view, with
                            // recommendations first and a page size of 5.
                            HabitCategoryBean.DataDTO aa = new HabitCategoryBean.DataDTO();
                            aa.setLevel5Name("全\u00a0\u00a0部");
                            aa.setId("");
                            categories.add(0,aa);
                            categories.get(0).setSelect(true);
                            // The synthetic entry is selected by default, so the first plan load
                            // after an age change always goes through recommendations.
                            selectedCategory = categories.get(0);
                            // A new adapter is built on each category load, and its click listener
                            // keeps this local categories list.
                            categoryAdapter = new HabitCategoryAdapter(categories);
                            views.categoryView.setAdapter(categoryAdapter);
                            // Selecting a category resets the list and the page, then reloads
                            // through refreshCategory, just as a row's title tap does.
                            categoryAdapter.setOnItemClickListener(new OnItemClickListener() {
                                @Override
                                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                                    for(int i=0;i<categories.size();i++){
                                        categories.get(i).setSelect(false);
                                    }
                                    categories.get(position).setSelect(true);
                                    selectedCategory = categories.get(position);
                                    categoryAdapter.notifyDataSetChanged();

                                    //刷新计划
                                    planList.clear();
                                    // The adapter is given the emptied list right away so stale
                                    // rows are not shown while loading.
                                    planAdapter.setNewInstance(planList);
                                    pageIndex=1;
                                    refreshCategory();
                                }
                            });
                            // Starts the first plan load for the default synthetic category. An
                            // empty category list never reaches this line, so no plans are loaded
                            // then.
                            refreshCategory();
                        }
                    }else{
                        ToastHelper.showTipToast(habitData.getMsg());
                    }
                }
            }

            @Override
            public void getHabitSquareCategoryError(int errcode, String errmsg) {
                LoadingUtils.dismiss();
                ToastHelper.showTipToast(errmsg);
            }
        });
    }

    /**
     * Sets the section title to the category name and chooses the loading path: an empty id loads
     * recommendations first, and any other id goes straight to the paged plan list.
     */
    private void refreshCategory(){
        if(selectedCategory==null)return;
        views.tvHabitPlanTitle.setText(selectedCategory.getLevel5Name());
        if(selectedCategory.getId().equals("")){
            loadRecommendations();
        }else{
            loadHabitPlans();
        }
    }
    /**
     * 获取计划推荐列表
     */
    private void loadRecommendations() {
        // The selected entry's start age is sent when there is one. studentAge keeps the value
        // that was passed in.
        int age = studentAge;
        if(selectedAge!=null){
            age = selectedAge.getAgeStart();
        }
        // On success the recommended rows replace planList and are then followed by the paged
        // rows. On an empty result the paged rows alone are loaded. A non-zero code or an error
        // closes the refresh indicators and shows the message.
        habitPresenter.getHabitRecommendInfo(age, new IGetHabitSquareRecommendInfoView() {
            @Override
            public void getRecommendInfo(HabitSquareRecommendBean habitData) {
                if(habitData!=null){
                    if(habitData.getCode()==0){
                        if(habitData.getData()!=null&&habitData.getData().size()>0){
                            planList.clear();
                            planList.addAll(habitData.getData());
                            // Puts all recommended rows into one group: the first row starts it,
                            // each row gets the same group name and an empty groupId, and none
                            // shows the "more" entry.
                            for(int i=0;i<planList.size();i++){
                                if(i==0){
                                    planList.get(i).setFirstInGroup(true);
                                }else{
                                    planList.get(i).setFirstInGroup(false);
                                }
                                planList.get(i).setGroupName("推荐");
                                planList.get(i).setGroupId("");
                                planList.get(i).setShowMore(false);
                            }
                            // Chained after the recommendations, so the paged rows are appended
                            // below the recommended group.
                            loadHabitPlans();
                        }else{
                            loadHabitPlans();
                        }
                    }else{
                        views.refreshLayout.finishRefresh();
                        views.refreshLayout.finishLoadMore();
                        ToastHelper.showTipToast(habitData.getMsg());
                    }
                }
            }

            @Override
            public void getRecommendInfoError(int errcode, String errmsg) {
                views.refreshLayout.finishRefresh();
                views.refreshLayout.finishLoadMore();
                ToastHelper.showTipToast(errmsg);
            }
        });
    }
    /**
     * Rows per page. The request and the end-of-list test both use it: 15 by default, and 5 once
     * the synthetic category is loaded.
     */
    private int pageSize=15;
    /**
     * 获取计划列表
     */
    private void loadHabitPlans() {
        // Does nothing until a category is selected, so a load-more before categories arrive does
        // not send a request.
        if(selectedCategory==null)return;
        // The empty-id (synthetic) category requests only 5 rows per page. The value stays in the
        // field, so later requests for other categories also use 5.
        if(TextUtils.isEmpty(selectedCategory.getId())){
            pageSize=5;
        }
        // Shows the loading dialog; the success and error callbacks both dismiss it and close the
        // refresh and load-more indicators.
        LoadingUtils.show(mInstance);
        habitPresenter.getHabitPlanListInfo(pageIndex,pageSize, selectedCategory.getId(), new IGetHabitSquarePlanView() {
            @Override
            public void getHabitSquarePlan(HabitPlanInfoBean habitPlanInfoBean) {
                LoadingUtils.dismiss();
                views.refreshLayout.finishRefresh();
                views.refreshLayout.finishLoadMore();
                if(habitPlanInfoBean!=null){
                    if(habitPlanInfoBean.getCode()==0){
                        // A non-empty page makes the list visible. An empty page shows the no-data
                        // view on page 1, or marks the end of the list on later pages.
                        if(habitPlanInfoBean.getData()!=null&&habitPlanInfoBean.getData().getRows()!=null&&habitPlanInfoBean.getData().getRows().size()>0){
                            showListLay(views.habitRecyclerView,views.baseNoDataView);
                            if(pageIndex==1){
                                // A new page 1 restores the normal footer and re-enables
                                // load-more, undoing the end-of-list footer set by an earlier
                                // load.
                                views.refreshLayout.setRefreshFooter(new MClassicsFooter(mInstance));
                                views.refreshLayout.setNoMoreData(false);
                                // Only the new rows are grouped here, then appended after the
                                // recommended rows already in planList, so the recommended group
                                // keeps its own flags.
                                List<SignInRowsBean> signInRowsBeans = new ArrayList<>(habitPlanInfoBean.getData().getRows());
                                // Holds the previous row. A row whose level-5 name matches it
                                // continues that group; a different name starts a new one.
                                // Example: names A, A, B give firstInGroup true, false, true.
                                SignInRowsBean GroupIndex = null;
                                for(int i=0;i<signInRowsBeans.size();i++){
                                    if(i==0){
                                        signInRowsBeans.get(i).setFirstInGroup(true);
                                        if(TextUtils.isEmpty(selectedCategory.getId())){
                                            signInRowsBeans.get(i).setShowMore(true);
                                        }else{
                                            signInRowsBeans.get(i).setShowMore(false);
                                        }
                                        signInRowsBeans.get(i).setGroupName(signInRowsBeans.get(i).getLevel5Name());
                                        signInRowsBeans.get(i).setGroupId(signInRowsBeans.get(i).getLevel5NameId());
                                    }else{
                                        // Group names are compared as strings, so rows with equal
                                        // names must be next to each other to stay in one group.
                                        if(signInRowsBeans.get(i).getLevel5Name().equals(GroupIndex.getLevel5Name())){
                                            signInRowsBeans.get(i).setFirstInGroup(false);
                                            signInRowsBeans.get(i).setShowMore(false);
                                        }else{//新的分组
                                            signInRowsBeans.get(i).setFirstInGroup(true);
                                            if(TextUtils.isEmpty(selectedCategory.getId())){
                                                signInRowsBeans.get(i).setShowMore(true);
                                            }else{
                                                signInRowsBeans.get(i).setShowMore(false);
                                            }
                                            signInRowsBeans.get(i).setGroupName(signInRowsBeans.get(i).getLevel5Name());
                                            signInRowsBeans.get(i).setGroupId(signInRowsBeans.get(i).getLevel5NameId());
                                        }
                                    }
                                    // Updated on every row, so each row is compared only with the
                                    // row just before it.
                                    GroupIndex=signInRowsBeans.get(i);
                                }
                                // planList is the adapter's list, so one notify shows the appended
                                // rows.
                                planList.addAll(signInRowsBeans);
                                planAdapter.notifyDataSetChanged();
                            }else{
                                // On later pages the new rows are appended and the whole planList
                                // is regrouped from index 0, so a group split over two pages
                                // continues without a second header.
                                planList.addAll(habitPlanInfoBean.getData().getRows());
                                SignInRowsBean GroupIndex = null;
                                for(int i=0;i<planList.size();i++){
                                    if(i==0){
                                        planList.get(i).setFirstInGroup(true);
                                        // In this regroup pass the "more" flag for the synthetic
                                        // category also depends on the category name, unlike the
                                        // first-page pass, where the empty id alone sets it.
                                        if(TextUtils.isEmpty(selectedCategory.getId())){
                                            if(selectedCategory.getLevel5Name().equals("全部")){
                                                planList.get(i).setShowMore(false);
                                            }else{
                                                planList.get(i).setShowMore(true);
                                            }
                                        }else{
                                            planList.get(i).setShowMore(false);
                                        }
                                        planList.get(i).setGroupName(planList.get(i).getLevel5Name());
                                        planList.get(i).setGroupId(planList.get(i).getLevel5NameId());
                                    }else{
                                        if(planList.get(i).getLevel5Name().equals(GroupIndex.getLevel5Name())){
                                            planList.get(i).setFirstInGroup(false);
                                            planList.get(i).setShowMore(false);
                                        }else{//新的分组
                                            planList.get(i).setFirstInGroup(true);
                                            if(TextUtils.isEmpty(selectedCategory.getId())){
                                                if(selectedCategory.getLevel5Name().equals("全部")){
                                                    planList.get(i).setShowMore(false);
                                                }else{
                                                    planList.get(i).setShowMore(true);
                                                }
                                            }else{
                                                planList.get(i).setShowMore(false);
                                            }
                                            planList.get(i).setGroupName(planList.get(i).getLevel5Name());
                                            planList.get(i).setGroupId(planList.get(i).getLevel5NameId());
                                        }
                                    }
                                    GroupIndex=planList.get(i);
                                }
                                planAdapter.notifyDataSetChanged();
                            }
                            // Ends paging when fewer rows than pageSize arrive, or when the
                            // synthetic category is selected, whose view is a single page.
                            // Example: pageSize 15 and 15 rows keeps load-more on; 7 rows ends it.
                            if(habitPlanInfoBean.getData().getRows().size()<pageSize || TextUtils.isEmpty(selectedCategory.getId())){
                                views.refreshLayout.setNoMoreData(true);//加载完成
                                views.refreshLayout.finishLoadMoreWithNoMoreData();
                                views.refreshLayout.setRefreshFooter(new HomeFooterView(mInstance, ""));
                            }
                        }else{
                            if(pageIndex==1){
                                // An empty first page shows the no-data view in place of the list.
                                showNoDataLay(views.habitRecyclerView,views.baseNoDataView,"",1);
                            }else{
                                // An empty later page ends paging and swaps in the end-of-list
                                // footer.
                                views.refreshLayout.setNoMoreData(true);//加载完成
                                views.refreshLayout.finishLoadMoreWithNoMoreData();
                                views.refreshLayout.setRefreshFooter(new HomeFooterView(mInstance, ""));
                            }
                        }
                    }else{
                        ToastHelper.showTipToast(habitPlanInfoBean.getMsg());
                    }
                }
            }

            @Override
            public void getHabitSquarePlanError(int errcode, String errmsg) {
                LoadingUtils.dismiss();
                views.refreshLayout.finishRefresh();
                views.refreshLayout.finishLoadMore();
                ToastHelper.showTipToast(errmsg);
            }
        });
    }
    /**
     * 参加计划
     * @param planId
     * @param joinId
     */
    private void joinPlan3(int position,int type,String planId, String joinId){
        // An empty plan id stops here with a toast and no request.
        if(TextUtils.isEmpty(planId)){
            ToastHelper.showTipToast("缺少计划ID");
            return;
        }
        LoadingUtils.show(mInstance);
        habitPresenter.joinPlan(planId, new IJoinPlanView() {
            @Override
            public void joinPlan(JoinPlanBean joinPlanBean) {
                LoadingUtils.dismiss();
                if(joinPlanBean==null){
                    ToastHelper.showTipToast("加入失败");
                    return;
                }
                // A join counts as successful only when the code is 0 and a non-empty joinId is
                // returned. Any other response shows the server message, or a fixed failure text
                // when the response is null.
                if(joinPlanBean.getCode()==0&&joinPlanBean.getData()!=null&&!TextUtils.isEmpty(joinPlanBean.getData().getJoinId())){
                    ToastHelper.showTipToast("加入成功");
                    String navigationPath="";
                    navigationPath="/activity/habitsquareplanjoineddetails";
                    Bundle bundle = new Bundle();
                    // The row is only updated when the position is still in range. planId and
                    // totalJoins are only added to the bundle in that case, while joinId, type and
                    // position are always sent.
                    if(position>=0 && position<planAdapter.getData().size()){
                        planAdapter.getData().get(position).setIsExpired(1);
                        planAdapter.getData().get(position).setJoinId(joinPlanBean.getData().getJoinId());
                        planAdapter.notifyDataSetChanged();
                        bundle.putString("planId", planAdapter.getData().get(position).getId());
                        bundle.putInt("totalJoins",planAdapter.getData().get(position).getJoinNum());
                    }
                    // After a successful join, the app always opens the joined-detail route with
                    // the new joinId.
                    bundle.putString("joinId", joinPlanBean.getData().getJoinId());
                    bundle.putInt("type", type);
                    bundle.putInt("position",position);
                    RouteNavigator.navigate(mInstance, "0", navigationPath, bundle, "1");
                }else{
                    ToastHelper.showTipToast(joinPlanBean.getMsg());
                }
            }
            @Override
            public void joinPlanError(int errcode, String errmsg) {
                LoadingUtils.dismiss();
                ToastHelper.showTipToast(errmsg);
            }
        });
    }
    /**
     * 显示孩子选择弹窗
     */
    private void showChildPopup() {
        // 防止重复弹出
        if (childPopupShowing) {
            // A second open while the popup is visible returns at once; the dismiss listener
            // clears the flag again.
            return;
        }
        // The popup is built only once. Its height, chosen from the child count, and its width,
        // from the selector's width at that moment, then stay as first set.
        if (childPopup == null) {
            childPopup = new PopupWindow(mInstance);
            // Six or more children get a fixed height from dpInPixels so the list scrolls. Fewer
            // children wrap to their content.
            if(childList.size()>=6){
                childPopup.setHeight(TrackingCodes.dpInPixels.get(260));
            }else{
                childPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            // The selector must already be laid out, otherwise getWidth returns 0 and the popup is
            // only 30 pixels wide.
            childPopup.setWidth(views.selectChildLayout.getWidth()+30); // 比选择区域宽30
            childPopup.setBackgroundDrawable(new ColorDrawable(0)); // 透明背景
            childPopup.setOutsideTouchable(true);
            childPopup.setFocusable(true);

            // 设置dismiss监听，用于重置显示状态
            childPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    childPopupShowing = false;
                }
            });

            // 创建内容View
            ViewGroup.LayoutParams childParams = new ViewGroup.LayoutParams(views.selectChildLayout.getWidth()+30, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The content is a plain RecyclerView over childList, with a divider between rows.
            RecyclerView popupView = new RecyclerView(mInstance);
            popupView.setLayoutParams(childParams);
            // 设置左右内边距
            popupView.setPadding(16, 0, 16, 0);
            popupView.setBackgroundResource(R.drawable.shape_color_ffffff_10);
            popupView.setLayoutManager(new LinearLayoutManager(mInstance));
            // 添加分隔线装饰器
            DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(mInstance, 0, TrackingCodes.dpInPixels.get(1), Color.parseColor("#DBDBDB"));
            popupView.addItemDecoration(dividerItemDecoration);
            FullSystemSelectChildAdapter childAdapter = new FullSystemSelectChildAdapter(childList);
            popupView.setAdapter(childAdapter);

            childPopup.setContentView(popupView);
            // 设置点击事件
            childAdapter.setOnItemClickListener(new OnItemClickListener() {
                // Picking a child moves the select flag to that entry, closes the popup, and runs
                // updateChildSelection, which reloads the age, categories and plans.
                @Override
                public void onItemClick(@NonNull com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    for(int i=0;i<childList.size();i++){
                        childList.get(i).setSelect(false);
                    }
                    childList.get(position).setSelect(true);
                    selectedChild = childList.get(position);
                    childAdapter.notifyDataSetChanged();
                    if (childPopup != null) {
                        childPopup.dismiss();
                    }
                    // 更新选择
                    updateChildSelection();
                }
            });
        }

        // 在选择区域下方弹出
        childPopup.showAsDropDown(views.selectChildLayout, 0, 10, Gravity.START);
        // Set after showing, so the guard at the top blocks re-entry until the dismiss listener
        // clears it.
        childPopupShowing = true;
    }
    /**
     * 显示年龄选择弹窗
     */
    private void showAgePopup() {
        // Same re-entry guard as the child popup, using agePopupShowing.
        if (agePopupShowing) {
            return;
        }
        // A new popup is built on every open. Its height and width follow the current age list
        // size and the selector's current width.
        PopupWindow agePopup = new PopupWindow(mInstance);
        if(ageList.size()>=6){
            agePopup.setHeight(TrackingCodes.dpInPixels.get(260));
        }else{
            agePopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        agePopup.setWidth(views.selectAgeLayout.getWidth()+30);
        agePopup.setBackgroundDrawable(new ColorDrawable(0));
        agePopup.setOutsideTouchable(true);
        agePopup.setFocusable(true);

        agePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                agePopupShowing = false;
            }
        });

        // The content fills the popup's height and is as wide as the popup, and its padding uses
        // dpInPixels, not raw pixels.
        ViewGroup.LayoutParams ageParamss = new ViewGroup.LayoutParams(views.selectAgeLayout.getWidth()+30, ViewGroup.LayoutParams.MATCH_PARENT);
        RecyclerView ageRV = new RecyclerView(mInstance);
        ageRV.setLayoutParams(ageParamss);
        ageRV.setPadding(TrackingCodes.dpInPixels.get(16), 0, TrackingCodes.dpInPixels.get(16), 0);
        ageRV.setBackgroundResource(R.drawable.shape_color_ffffff_10);
        ageRV.setLayoutManager(new LinearLayoutManager(mInstance));
        DividerItemDecoration ageDivider = new DividerItemDecoration(mInstance, 0, TrackingCodes.dpInPixels.get(1), Color.parseColor("#DBDBDB"));
        ageRV.addItemDecoration(ageDivider);
        agePopup.setContentView(ageRV);

        FullSystemSelectAgeAdapter ageAdapter = new FullSystemSelectAgeAdapter(ageList);
        ageRV.setAdapter(ageAdapter);
        // Scrolls to the current age entry so it is visible when the popup opens, as long as the
        // stored index is inside the list.
        if(selectedAgeIndex>=0 && selectedAgeIndex<ageList.size()){
            ageRV.scrollToPosition(selectedAgeIndex);
        }
        // Picking an age moves the select flag, stores its index for the next open, closes the
        // popup, and calls updateAgeText, which reloads categories and then plans.
        ageAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                for (int i = 0; i < ageList.size(); i++) {
                    ageList.get(i).setSelect(false);
                }
                ageList.get(position).setSelect(true);
                selectedAge = ageList.get(position);
                selectedAgeIndex = position;
                ageAdapter.notifyDataSetChanged();
                if (agePopup != null) {
                    agePopup.dismiss();
                }
                updateAgeText();
            }
        });
        // Drops down 10 pixels below the age selector, aligned to its start edge.
        agePopup.showAsDropDown(views.selectAgeLayout, 0, 10, Gravity.START);
        agePopupShowing = true;
    }
}
