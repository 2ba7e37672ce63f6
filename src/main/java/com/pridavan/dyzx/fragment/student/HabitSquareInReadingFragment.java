/*
 * Shows habit plans filtered by child, age group and category, inside a lazily loaded fragment
 * that rebuilds the header of a shared habit-square view. Loading runs as a chain: loadChildren
 * picks a child, refreshSelectedChild picks that child's age group, and refreshAgeText reloads the
 * categories. The category callback then loads recommended plans and a page of plans, or a page of
 * plans alone. The child and age pop-ups re-enter this chain at refreshSelectedChild and
 * refreshAgeText, so any pick resets the category to its synthetic first entry. planList is shared
 * by the adapter and every loader, and grouping flags on its rows drive the group headers.
 */
package com.pridavan.dyzx.fragment.student;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pridavan.dyzx.adapter.fullsystem.FullSystemSelectAgeAdapter;
import com.pridavan.dyzx.adapter.fullsystem.FullSystemSelectChildAdapter;
import com.pridavan.dyzx.adapter.habithquare.HabitCategoryAdapter;
import com.pridavan.dyzx.adapter.habithquare.HabitPlanItemAdapter;
import com.pridavan.dyzx.base.BaseLazyFragment;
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
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.view.MClassicsFooter;
import com.pridavan.dyzx.view.habithquare.HabitSquareHomeView;
import com.pridavan.dyzx.view.student.cart.DividerItemDecoration;
import com.pridavan.dyzx.view.student.home.HomeFooterView;
import com.pridavan.dyzx.view.student.myevalua.BaseNoDataView;

import java.util.ArrayList;
import java.util.List;

import www.yishanxiang.R;

/**
 * Extends BaseLazyFragment and overrides its lazyLoad, refresh, onMessageEvent and layout hooks;
 * mInstance, isLoadding and removeTopView are used but not declared here, so they come from the
 * superclass.
 */
public class HabitSquareInReadingFragment extends BaseLazyFragment {
    private LinearLayout childSelectLayout;
    private TextView childNameText;
    /**
     * Kept as a field so the item-click lambda can dismiss the pop-up that contains the list.
     */
    private PopupWindow childPopup;
    private HabitSquareHomeView homeView;
    private HabitCategoryAdapter categoryAdapter;
    /**
     * Current category. The synthetic first entry built in loadCategories has an empty id and
     * stands for all categories, which switches loading to recommended plans followed by grouped
     * rows.
     */
    private HabitCategoryBean.DataDTO selectedCategory;
    private HabitSquarePresenter habitSquarePresenter;
    private FullSystemPresenter fullSystemPresenter;
    /**
     * Age start sent with the recommendation request. It stays -1 until an age group is chosen,
     * and keeps its last value if selectedAgeGroup later becomes null.
     */
    private int selectedAge = -1;
    /**
     * 1-based page for the plan list. It is reset to 1 on pull-down, refresh and category change,
     * and incremented only by load-more.
     */
    private int pageIndex =1;
    private HabitPlanItemAdapter planAdapter;
    /**
     * Children from the server, with the synthetic all-children entry inserted at index 0 after
     * loading, so its size counts that entry too.
     */
    private List<ChildAndAgesBean.FamilyInfo> childList =new ArrayList<>();
    private List<ChildAndAgesBean.GsCategoryInfo> ageGroupList =new ArrayList<>();
    private ChildAndAgesBean.FamilyInfo selectedChild;
    private ChildAndAgesBean.GsCategoryInfo selectedAgeGroup;
    /**
     * Position of selectedAgeGroup in ageGroupList, or -1 when none is chosen; showAgePopup
     * scrolls to it.
     */
    private int selectedAgeIndex = -1;
    /**
     * Set when the age pop-up is shown and cleared by its dismiss listener, so repeated taps do
     * not stack pop-ups.
     */
    private boolean agePopupShowing = false;

    /**
     * Backing list handed to planAdapter. The loaders clear and refill it in place and then notify
     * the adapter.
     */
    private List<SignInRowsBean> planList = new ArrayList<>();
    private boolean childPopupShowing = false;
    /**
     * Rows requested per page. loadPlanList lowers it to 5 when the category id is empty, and
     * nothing here raises it again.
     */
    private int pageSize =15;
    //孩子列表中添加”全部孩子“
    private ChildAndAgesBean.FamilyInfo allChildrenInfo; // “全部孩子”对象
    @Override
    public View getLayoutView() {
        // Stores the created view in homeView, which initData and every listener reach into, so
        // this must run before them.
        return homeView=new HabitSquareHomeView(mInstance);
    }

    @Override
    public void initData() {
        //隐藏顶部的title
        removeTopView();
        // The shared view's background, status bar, back button, title and background layer are
        // hidden so only the selector row and the list remain.
        homeView.homeBgImage.setVisibility(View.GONE);
        homeView.statuView.setVisibility(View.GONE);
        homeView.backImage.setVisibility(View.GONE);
        homeView.topTitleLayout.setVisibility(View.GONE);
        homeView.layoutBg.setVisibility(View.GONE);

        // Moves the selector row from vertical centring to the top edge. addRule with 0 clears the
        // earlier CENTER_VERTICAL rule, and the margins use the dpInPixels entries for 16 above
        // and 5 below.
        RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) homeView.rlSelect.getLayoutParams();
        layoutParams2.addRule(RelativeLayout.CENTER_VERTICAL, 0); // 取消之前的居中对齐
        layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_TOP);   // 靠着顶部对齐
        layoutParams2.setMargins(0, TrackingCodes.dpInPixels.get(16), 0, TrackingCodes.dpInPixels.get(5));
        homeView.rlSelect.setLayoutParams(layoutParams2);
        //tab选框
        homeView.childTabLayout.setVisibility(View.GONE);
        // The age selector gets a bordered background and the placeholder text 年龄 until
        // refreshAgeText writes a real age.
        homeView.selectAgeLayout.setBackgroundResource(R.drawable.shape_border_line_e5e5e5_8);
        homeView.selectAgeLayout.setVisibility(View.VISIBLE);
        homeView.ageTextView.setTextColor(ContextCompat.getColor(mInstance, R.color.color_666666));
        homeView.ageTextView.setText("年龄");
        // 修改右侧图标（通常是下拉箭头）
        if (homeView.selectAgeLayout.getChildCount() > 1 && homeView.selectAgeLayout.getChildAt(1) instanceof ImageView) {
            ImageView ageDownImage = (ImageView) homeView.selectAgeLayout.getChildAt(1);
            ageDownImage.setImageResource(R.mipmap.iv_select_age_group);  // 替换为新的下拉箭头图标
        }
        // 动态创建孩子选择布局
        childSelectLayout= new LinearLayout(mInstance);
        childSelectLayout.setId(View.generateViewId()); // 设置唯一 ID
        childSelectLayout.setOrientation(LinearLayout.HORIZONTAL); // 横向布局
        childSelectLayout.setGravity(Gravity.CENTER_VERTICAL); // 垂直居中
        childSelectLayout.setPadding(ScreenUtils2.dp2px(mInstance,12.0F),0,ScreenUtils2.dp2px(mInstance,12.0F),0);
        RelativeLayout.LayoutParams childSelectParams = new RelativeLayout.LayoutParams(
                TrackingCodes.dpInPixels.get(110), // 宽度
                TrackingCodes.dpInPixels.get(34) // 高度
        );
        childSelectParams.addRule(RelativeLayout.ALIGN_PARENT_START); // 起始边对齐
        childSelectParams.setMargins(ScreenUtils2.dp2px(mInstance,16.0F), 0, 0, 0); // 添加左外边距
        childSelectLayout.setBackgroundResource(R.drawable.shape_border_line_e5e5e5_8);

        childSelectLayout.setLayoutParams(childSelectParams);
        homeView.rlSelect.addView(childSelectLayout);
        // 为 selectAgeLayout 设置新的 LayoutParams
        RelativeLayout.LayoutParams selectAgeParams = new RelativeLayout.LayoutParams(
                TrackingCodes.dpInPixels.get(110), // 宽度
                TrackingCodes.dpInPixels.get(34) // 高度
        );
        // Depends on childSelectLayout's generated id; without this rule both selectors would sit
        // at the start edge on top of each other.
        selectAgeParams.addRule(RelativeLayout.END_OF, childSelectLayout.getId()); // 在 childSelectLayout 的右侧
        selectAgeParams.setMargins(TrackingCodes.dpInPixels.get(16), 0, 0, 0); // 添加左外边距
        homeView.selectAgeLayout.setLayoutParams(selectAgeParams);
        homeView.selectAgeLayout.setPadding(ScreenUtils2.dp2px(mInstance,12.0F),0,ScreenUtils2.dp2px(mInstance,12.0F),0);

        // 创建孩子姓名的 TextView
        childNameText = new TextView(mInstance);
        // Starts with the all-children label, and refreshSelectedChild overwrites it once the
        // children load.
        childNameText.setTextSize(14); // 设置字体大小
        childNameText.setGravity(Gravity.CENTER_VERTICAL); // 垂直居中
        childNameText.setText("全部孩子"); // 设置默认字段
        childNameText.setTextColor(ContextCompat.getColor(mInstance, R.color.color_666666));

        // 设置 TextView 的布局参数
        LinearLayout.LayoutParams nameParams = new LinearLayout.LayoutParams(
                0, // 宽度为 0，使用权重
                ViewGroup.LayoutParams.MATCH_PARENT // 高度全屏
        );
        // Zero width with weight 1 makes the name take all space left over after the arrow, so the
        // arrow stays at the end edge.
        nameParams.weight = 1; // 权重为 1，占据剩余空间
        childNameText.setLayoutParams(nameParams);

// 将姓名 TextView 添加到 `childSelectLayout`
        childSelectLayout.addView(childNameText);

// 创建下拉箭头 ImageView
        ImageView dropdownArrow = new ImageView(mInstance);
        dropdownArrow.setImageResource(R.mipmap.iv_select_age_group); // 使用下拉箭头图片

// 将下拉箭头添加到 `childSelectLayout`
        childSelectLayout.addView(dropdownArrow);
        //refreshLayout 位于 rlSelect 下方
      RelativeLayout.LayoutParams refreshParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, // 宽度全屏
                ViewGroup.LayoutParams.MATCH_PARENT // 高度全屏
        );
        // Pins the refresh layout directly below the selector row, replacing its previous layout
        // params entirely.
        refreshParams.addRule(RelativeLayout.BELOW, homeView.rlSelect.getId()); // 在 rlSelect 下方
        refreshParams.topMargin = 0;
        homeView.refreshLayout.setLayoutParams(refreshParams);
        // Paints the container and each list-related view white, skipping any that are null.
        homeView.setBackgroundColor(Color.WHITE);
        if (homeView.refreshLayout != null) {
            homeView.refreshLayout.setBackgroundColor(Color.WHITE);
        }
        if (homeView.habitRecyclerView != null) {
            homeView.habitRecyclerView.setBackgroundColor(Color.WHITE);
        }
        if (homeView.baseNoDataView != null) {
            homeView.baseNoDataView.setBackgroundColor(Color.WHITE);
        }
        if (homeView.nsv != null) {
            homeView.nsv.setBackgroundColor(Color.WHITE);
        }
        // The presenters are created here, so they exist before loadChildren issues the first
        // request.
        habitSquarePresenter=new HabitSquarePresenter(mInstance);
        fullSystemPresenter=new FullSystemPresenter(mInstance);
// 初始化 Adapter
        if (planAdapter == null) {
            // Registering these two ids is what routes taps on the join button and the group title
            // to setOnItemChildClickListener in bindPlanListeners.
            planAdapter = new HabitPlanItemAdapter(planList);
            planAdapter.addChildClickViewIds(R.id.btn_join_plan,
                    R.id.layout_habit_title);
            homeView.habitRecyclerView.setAdapter(planAdapter);
            bindPlanListeners();
        }
        // Starts the load chain; categories and plans all follow from the child callback.
        loadChildren();
    }

    @Override
    public void initListeners() {
        // Reads childSelectLayout, which initData creates, so initData must have run first.
        // isRapidClick swallows repeated taps.
        childSelectLayout.setOnClickListener(v -> {
            if (ActivityStack.isRapidClick()){
                return;
            }
            showChildPopup();
        });

        // 监听年龄选择按钮点击事件
        homeView.selectAgeLayout.setOnClickListener(v -> {
            if (ActivityStack.isRapidClick()){
                return;
            }
            //显示年龄选择框
            showAgePopup();
        });
        homeView.backImage.setOnClickListener(v -> {
            if (ActivityStack.isRapidClick()){
                return;
            }


        });
        // While the inherited isLoadding flag is set, the load-more gesture is ignored and the
        // page index stays unchanged.
        homeView.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            if (isLoadding) {
                //数据正在加载
                return;
            }
            pageIndex++;
            loadPlanList();
        });

        // Pull-down restarts at page 1. With no category yet it only closes both indicators. With
        // the empty-id category it reloads recommendations, which then load page 1.
        homeView.refreshLayout.setOnRefreshListener(refreshLayout -> {
            pageIndex = 1;
            if (selectedCategory==null){
                //为空
                homeView.refreshLayout.finishRefresh();
                homeView.refreshLayout.finishLoadMore();
                return;
            }
            // Clearing before the request means the page-1 response appends to an empty list
            // instead of duplicating rows.
            planList.clear();
            planAdapter.notifyDataSetChanged();
            if (selectedCategory.getId().equals("")){
                //说明是 全部
                loadRecommendPlans();
                return;
            }
            loadPlanList();

        });
    }

    @Override
    protected void lazyLoad() {
        // initData doubles as the first lazy load. planAdapter stays null until initData has run,
        // so this triggers it once.
        if(planAdapter==null){
            initData();
        }
    }

    //孩子选择框
    private void showChildPopup() {
        // A fresh PopupWindow, RecyclerView and adapter are built on every open. The flag is
        // cleared only by the dismiss listener.
        if (childPopupShowing) return; // 弹窗已显示时不再重复显示

        // 创建 PopupWindow
        childPopup = new PopupWindow(mInstance);
        // At six or more entries, counting the all-children entry, the height is capped at the
        // dpInPixels entry for 260 so the list scrolls; fewer entries wrap.
        if (childList.size() >= 6) {
            childPopup.setHeight(TrackingCodes.dpInPixels.get(260)); // 设置固定高度
        } else {
            childPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT); // 根据条目数自适应
        }

        // Width is the selector's measured width plus 30 pixels, e.g. a 330 px selector gives a
        // 360 px pop-up; the RecyclerView below uses the same width.
        childPopup.setWidth(childSelectLayout.getWidth() + 30); // 设置宽度
        // A non-null background together with outside touchability lets a tap outside dismiss the
        // pop-up.
        childPopup.setBackgroundDrawable(new ColorDrawable(0)); // 透明背景
        childPopup.setOutsideTouchable(true); // 点击外部关闭
        childPopup.setFocusable(true); // 可获得焦点

        childPopup.setOnDismissListener(() -> {
            childPopupShowing = false; // 更新状态
        });

        // 创建 RecyclerView
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                childSelectLayout.getWidth() + 30,
                ViewGroup.LayoutParams.MATCH_PARENT
        );
        RecyclerView recyclerView = new RecyclerView(mInstance);
        recyclerView.setLayoutParams(params);
        recyclerView.setPadding( TrackingCodes.dpInPixels.get(16), 0, TrackingCodes.dpInPixels.get(16), 0); // 内边距
        // 设置背景圆角
        recyclerView.setBackgroundResource(R.drawable.shape_color_ffffff_10);
        recyclerView.setLayoutManager(new LinearLayoutManager(mInstance));

        // 添加分割线
        recyclerView.addItemDecoration(new DividerItemDecoration(
                mInstance,
                0,
                TrackingCodes.dpInPixels.get(1), // 间距
                Color.parseColor("#DBDBDB") // 颜色
        ));
        childPopup.setContentView(recyclerView);

        // 设置 Adapter
        FullSystemSelectChildAdapter adapter = new FullSystemSelectChildAdapter(childList);

        recyclerView.setAdapter(adapter);
        // Marks only the tapped child as selected, closes the pop-up and reruns
        // refreshSelectedChild, which resets the age group and reloads categories and plans.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            for (int i = 0; i < childList.size(); i++) {
                childList.get(i).setSelect(false);
            }
            childList.get(position).setSelect(true);
            selectedChild=childList.get(position);
            adapter.notifyDataSetChanged();
            if (childPopup != null) {
                //选中某一个选项隐藏
                childPopup.dismiss();
            }
            refreshSelectedChild();
        });
        // 显示 PopupWindow
        childPopup.showAsDropDown(childSelectLayout, 0, 10, Gravity.START);
        childPopupShowing = true; // 更新状态
    }

    //年龄选择框
    private void showAgePopup() {
        // Mirrors showChildPopup, but for age groups: it is rebuilt on each open and guarded by
        // agePopupShowing.
        if (agePopupShowing) return; // 弹窗已显示时不再重复显示

        // 创建 PopupWindow
        PopupWindow popupWindow = new PopupWindow(mInstance);
        if (ageGroupList.size() >= 6) {
            popupWindow.setHeight(TrackingCodes.dpInPixels.get(260)); // 设置固定高度
        } else {
            popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT); // 根据条目数自适应
        }
        popupWindow.setWidth(homeView.selectAgeLayout.getWidth() + 30); // 设置宽度
        popupWindow.setBackgroundDrawable(new ColorDrawable(0)); // 透明背景
        popupWindow.setOutsideTouchable(true); // 点击外部关闭
        popupWindow.setFocusable(true); // 可获得焦点

        popupWindow.setOnDismissListener(() -> {
            agePopupShowing = false; // 更新状态
        });

        // 创建 RecyclerView
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                homeView.selectAgeLayout.getWidth() + 30, // 设置宽度
                ViewGroup.LayoutParams.MATCH_PARENT // 高度为 MATCH_PARENT
        );
        RecyclerView recyclerView = new RecyclerView(mInstance);
        recyclerView.setLayoutParams(params);
        recyclerView.setPadding(TrackingCodes.dpInPixels.get(16), 0, TrackingCodes.dpInPixels.get(16), 0); // 内边距
        recyclerView.setBackgroundResource(R.drawable.shape_color_ffffff_10); // 设置背景
        recyclerView.setLayoutManager(new LinearLayoutManager(mInstance));

        // 添加分割线
        recyclerView.addItemDecoration(new DividerItemDecoration(
                mInstance,
                0,
                TrackingCodes.dpInPixels.get(1), // 间距
                Color.parseColor("#DBDBDB") // 颜色
        ));
        popupWindow.setContentView(recyclerView);

        // 设置 Adapter
        FullSystemSelectAgeAdapter adapter = new FullSystemSelectAgeAdapter(ageGroupList);

        recyclerView.setAdapter(adapter);

        // Scrolls to the current age group only when the index is inside the list, since -1 means
        // none has been chosen.
        if (selectedAgeIndex >= 0 && selectedAgeIndex < ageGroupList.size()) {
            recyclerView.scrollToPosition(selectedAgeIndex);
        }
        // Picking an age keeps the child and stores the group and its index. refreshAgeText then
        // rewrites the label and reloads categories and plans.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            // 更新选中状态
            for (int i = 0; i < ageGroupList.size(); i++) {
                ageGroupList.get(i).setSelect(false);
            }
            ageGroupList.get(position).setSelect(true);
            selectedAgeGroup=ageGroupList.get(position);
            selectedAgeIndex=position;
            adapter.notifyDataSetChanged();
            if (popupWindow != null) {
                //选中某一个选项隐藏
                popupWindow.dismiss();
            }
            refreshAgeText();
        });
        // 显示 PopupWindow
        popupWindow.showAsDropDown(homeView.selectAgeLayout, 0, 10, Gravity.START);
        agePopupShowing = true; // 更新状态
    }
    /**
     * Fetches the categories, prepends a synthetic all entry with an empty id and selects it, so
     * every call resets selectedCategory to that entry.
     */
    private void loadCategories() {
        // Empties planList before the categories are fetched, so the load that follows starts with
        // no rows.
        planList.clear();
        // 显示加载动画
        LoadingUtils.showLoading(mInstance);
        habitSquarePresenter.getHabitCategoryInfo(new IGetHabitSquareCategoryView() {
            @Override
            public void getHabitSquareCategory(HabitCategoryBean bean) {
                LoadingUtils.hideLoading();

                // Only a code of 0 with a non-empty list installs a new adapter. Otherwise the old
                // categories and selection stay and the server message is shown.
                if (bean!=null && bean.getCode()==0 && bean.getData()!=null &&bean.getData().size()>0){
                    List<HabitCategoryBean.DataDTO> list=new ArrayList<>(bean.getData());
                    // The synthetic entry's empty id is the marker that refreshCategoryTitle,
                    // loadPlanList and the refresh paths test to choose recommended loading.
                    HabitCategoryBean.DataDTO dataDTO=new HabitCategoryBean.DataDTO();
                    dataDTO.setLevel5Name("全\u00a0\u00a0部");
                    dataDTO.setId("");
                    list.add(0,dataDTO);
                    list.get(0).setSelect(true);
                    selectedCategory=list.get(0);
                    categoryAdapter=new HabitCategoryAdapter(list);
                    homeView.categoryView.setAdapter(categoryAdapter);
                    // A category tap flips the flags on the same local list handed to the adapter.
                    // It then resets to page 1 with an empty list and reloads through
                    // refreshCategoryTitle.
                    categoryAdapter.setOnItemClickListener((adapter1, view, position) -> {
                        for (int i = 0; i < list.size(); i++) {
                            list.get(i).setSelect(false);
                        }
                        list.get(position).setSelect(true);
                        selectedCategory=list.get(position);
                        categoryAdapter.notifyDataSetChanged();
                        planList.clear();
                        planAdapter.setNewInstance(planList);
                        pageIndex=1;
                        refreshCategoryTitle();
                    });
                    refreshCategoryTitle();
                }else {
                    if (bean!=null) {
                        ToastHelper.showTipToast(bean.getMsg());
                    }
                }
            }

            @Override
            public void getHabitSquareCategoryError(int code, String msg) {
                LoadingUtils.hideLoading();
                ToastHelper.showTipToast(msg);
            }
        });
    }
    private void loadChildren() {
        // 显示加载动画
        LoadingUtils.showLoading(mInstance);

        // The loading indicator is hidden in getFinish and in the error callback; the data
        // callback does not touch it.
        fullSystemPresenter.getChildInfo(new IFullSystemCategoryView() {
            @Override
            public void getFinish() {
                LoadingUtils.hideLoading();
            }

            @Override
            public void getFullSystemCategoryData(ChildAndAgesBean bean) {
                // A null response is dropped silently, leaving the previous children and age
                // groups in place.
                if (bean == null) {
                    return;
                }
                if (bean.getCode() == 0 && bean.getData() != null) {
                    // 解析家庭信息和年龄段
                    childList.clear();
                    childList.addAll(bean.getData().getFamilyInfo());

                    ageGroupList.clear();
                    ageGroupList.addAll(bean.getData().getGsCategoryInfo());
                    // 创建“全部孩子”对象
                    allChildrenInfo = new ChildAndAgesBean.FamilyInfo();
                    allChildrenInfo.setStudentName("全部孩子"); // 设置名称为“全部孩子”

                    allChildrenInfo.setSelect(false); // 默认不选中
                    // 初始化选中孩子和年龄段
                    // 如果 childList 为空，则手动设置“全部孩子”为选中状态
                    if (!childList.isEmpty()) {
                        // 默认取第一个进行选择
                        for (int i = 0; i < childList.size(); i++) {
                            childList.get(i).setSelect(false);
                        }
                        // With real children, the first one is selected by default; with none, the
                        // all-children entry is. The entry is inserted at index 0 afterwards, so
                        // children A and B become all, A, B, with A selected.
                        ChildAndAgesBean.FamilyInfo selected0 = childList.get(0);
                        selected0.setSelect(true);
                        selectedChild = childList.get(0);
                    } else {
                        allChildrenInfo.setSelect(true); // 设置为选中状态
                        selectedChild = allChildrenInfo;
                    }
                    // 将“全部孩子”对象插入到 childList 的首位
                    childList.add(0, allChildrenInfo);
                    // Continues the chain: age group, age label, categories, then plans.
                    refreshSelectedChild();

                }else {
                    ToastHelper.showTipToast(bean.getMsg());
                }
            }

            @Override
            public void getFullSystemCategoryError(int code, String msg) {
                LoadingUtils.hideLoading();
                ToastHelper.showTipToast(msg);
            }
        });

    }

    //观察项目-分类
    private void refreshCategoryTitle() {
        // Shows the category name as the list title and picks the loader. An empty id goes through
        // recommendations first; any other id goes straight to paged plans.
        if (selectedCategory==null){
            return;
        }
        homeView.tvHabitPlanTitle.setText(selectedCategory.getLevel5Name());
        if (selectedCategory.getId().equals("")){
            //说明是 全部
            loadRecommendPlans();
        }else {
            loadPlanList();
        }
    }

    /**
     * 加载推荐习惯列表
     */
    private void loadRecommendPlans() {
        // selectedAge takes the chosen group's start age; without a group it keeps its previous
        // value, initially -1.
        if (selectedAgeGroup!=null){
            selectedAge=selectedAgeGroup.getAgeStart();
        }
        habitSquarePresenter.getHabitRecommendInfo(selectedAge, new IGetHabitSquareRecommendInfoView() {
            @Override
            public void getRecommendInfo(HabitSquareRecommendBean bean) {
                // On success, the recommended rows replace planList and form one group named 推荐
                // with an empty group id, the first row as header and no more-link. loadPlanList
                // then appends the category rows after them.
                if (bean!=null &&bean.getCode()==0 && bean.getData()!=null&&bean.getData().size()>0){
                    planList.clear();
                    planList.addAll(bean.getData());
                    for (int i = 0; i < planList.size(); i++) {
                        if (i==0){
                            planList.get(i).setFirstInGroup(true);
                        }else {
                            planList.get(i).setFirstInGroup(false);
                        }
                        planList.get(i).setGroupName("推荐");
                        planList.get(i).setGroupId("");
                        planList.get(i).setShowMore(false);
                    }
                    loadPlanList();

                } else {
                    // An empty result or a failed request leaves planList as it was and still
                    // loads the plan rows.
                    loadPlanList();
                }
            }

            @Override
            public void getRecommendInfoError(int code, String msg) {
                ToastHelper.showTipToast(msg);
                loadPlanList();
            }
        });
    }

    //观察项目-分类
    private void loadPlanList() {
        // Nothing is requested before the categories arrive, because the request needs the
        // category id.
        if (selectedCategory==null){
            return;
        }
        // The empty-id category requests 5 rows per page. Because pageSize is a field, the value
        // persists for later requests.
        if (TextUtils.isEmpty(selectedCategory.getId())){
            pageSize=5;
        }
        // 显示加载动画
        LoadingUtils.showLoading(mInstance);
        habitSquarePresenter.getHabitPlanListInfo(pageIndex,pageSize, selectedCategory.getId(), new IGetHabitSquarePlanView() {
            @Override
            public void getHabitSquarePlan(HabitPlanInfoBean bean) {
                // Both callbacks hide the loader and finish refresh and load-more, so the
                // indicators stop whatever the outcome.
                LoadingUtils.hideLoading();
                homeView.refreshLayout.finishRefresh();
                homeView.refreshLayout.finishLoadMore();
                if (bean!=null &&bean.getCode()==0){
                    if (bean.getData()!=null &&bean.getData().getRows()!=null &&bean.getData().getRows().size()>0){
                        // Rows are present, so the list is shown and the empty view hidden.
                        showListLay(homeView.habitRecyclerView,homeView.baseNoDataView);
                        //说明有数据
                        //根据pageIndex 来判断处理逻辑
                        if (pageIndex==1){
                            // Page 1 restores the normal footer and re-enables the load-more that
                            // an earlier last page turned off. It then groups the new rows before
                            // appending them after any recommended rows.
                            homeView.refreshLayout.setRefreshFooter(  new MClassicsFooter(mInstance));
                            homeView.refreshLayout.setNoMoreData(false);
                            SignInRowsBean rowsBean =null;
                            List<SignInRowsBean> list=new ArrayList<>(bean.getData().getRows());
                            // Each row whose level5Name differs from the previous row starts a
                            // group with that name and id, e.g. names A, A, B give headers at rows
                            // 0 and 2. showMore is set only on headers, and only when the category
                            // id is empty.
                            for (int i = 0; i < list.size(); i++) {

                                if (i==0){

                                    list.get(i).setFirstInGroup(true);
                                    list.get(i).setShowMore(TextUtils.isEmpty(selectedCategory.getId()));
                                    list.get(i).setGroupName(list.get(i).getLevel5Name());
                                    list.get(i).setGroupId(list.get(i).getLevel5NameId());
                                }else {
                                    //判断是否与上一条属于同一分类
                                    if (list.get(i).getLevel5Name().equals(rowsBean.getLevel5Name())){
                                        //存在于当前分类
                                        list.get(i).setFirstInGroup(false);
                                        list.get(i).setShowMore(false);

                                    }else {
                                        list.get(i).setFirstInGroup(true);
                                        list.get(i).setShowMore(TextUtils.isEmpty(selectedCategory.getId()));
                                        list.get(i).setGroupName(list.get(i).getLevel5Name());
                                        list.get(i).setGroupId(list.get(i).getLevel5NameId());
                                    }
                                }
                                // rowsBean trails one row behind, so each row is compared with its
                                // predecessor.
                                rowsBean=list.get(i);
                            }
                            // Appending instead of replacing keeps the recommended rows that
                            // loadRecommendPlans placed ahead of these.
                            planList.addAll(list);
                            planAdapter.notifyDataSetChanged();
                        }else {
                            // Later pages append first and then re-walk the whole planList. A
                            // group that continues across the page boundary keeps one header, e.g.
                            // page 1 ending in B and page 2 starting with B adds no new header.
                            planList.addAll(bean.getData().getRows());
                            SignInRowsBean rowsBean =null;
                            for (int i = 0; i < planList.size(); i++) {
                                if (i==0){

                                    planList.get(i).setFirstInGroup(true);
                                    planList.get(i).setShowMore(TextUtils.isEmpty(selectedCategory.getId()) && selectedCategory.getLevel5Name().equals("全部"));
                                    planList.get(i).setGroupName(planList.get(i).getLevel5Name());
                                    planList.get(i).setGroupId(planList.get(i).getLevel5NameId());
                                }else {
                                    //判断是否与上一条属于同一分类
                                    if (planList.get(i).getLevel5Name().equals(rowsBean.getLevel5Name())){
                                        //存在于当前分类
                                        planList.get(i).setFirstInGroup(false);
                                        planList.get(i).setShowMore(false);

                                    }else {
                                        planList.get(i).setFirstInGroup(true);
                                        planList.get(i).setShowMore(TextUtils.isEmpty(selectedCategory.getId()) && selectedCategory.getLevel5Name().equals("全部"));
                                        planList.get(i).setGroupName(planList.get(i).getLevel5Name());
                                        planList.get(i).setGroupId(planList.get(i).getLevel5NameId());
                                    }
                                }
                                rowsBean=planList.get(i);
                            }
                            planAdapter.notifyDataSetChanged();
                        }
                        // 检查是否数据不足，若不足则禁用加载更多
                        if(bean.getData().getRows().size() < pageSize|| TextUtils.isEmpty(selectedCategory.getId())){
                            //没有更多数据了
                            homeView.refreshLayout.setNoMoreData(true);
                            // Fewer rows than pageSize, e.g. 12 of 15, or the empty-id category
                            // ends paging: load-more is turned off and the footer replaced.
                            homeView.refreshLayout.finishLoadMoreWithNoMoreData();
                            homeView.refreshLayout.setRefreshFooter(
                                    new HomeFooterView(mInstance, "")
                            );
                        }

                    }else {
                        //说明不存在数据
                        if (pageIndex==1){
                            //说明为空
                            showNoDataLay(homeView.habitRecyclerView,homeView.baseNoDataView,"",1);
                        }else {
                            //无更多数据了
                            homeView.refreshLayout.setNoMoreData(true);
                            // An empty later page only ends paging; rows already shown stay
                            // visible.
                            homeView.refreshLayout.finishLoadMoreWithNoMoreData();
                            homeView.refreshLayout.setRefreshFooter(
                                    new HomeFooterView(mInstance, "")
                            );
                        }
                    }
                }else {
                    // A non-zero code shows the server message and leaves planList and the
                    // indicators' data unchanged.
                    if (bean!=null) {
                        ToastHelper.showTipToast(bean.getMsg());
                    }
                }
            }

            @Override
            public void getHabitSquarePlanError(int code, String msg) {
                LoadingUtils.hideLoading();
                homeView.refreshLayout.finishRefresh();
                homeView.refreshLayout.finishLoadMore();
                ToastHelper.showTipToast(msg);
            }
        });
    }
    /**
     * Handles join-button and group-title taps inside rows, and whole-row taps that open a detail
     * screen.
     */
    private void bindPlanListeners() {
        // 按钮点击监听器
        planAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (ActivityStack.isRapidClick()){
                return;
            }
            if (view.getId() == R.id.btn_join_plan) {
                //加入习惯
                if(planAdapter.getData().get(position).getIsExpired()==0){
                    joinPlan4(position,1,planAdapter.getData().get(position).getId(),planAdapter.getData().get(position).getJoinId());
                }
            }else if (view.getId()==R.id.layout_habit_title){
                // A group-title tap jumps to the category whose id equals the row's group id.
                // Recommended rows carry an empty group id, which matches the synthetic all entry
                // at index 0. Rows only exist after loadCategories has set categoryAdapter.
                String groupId=planAdapter.getData().get(position).getGroupId();
                int index=-1;
                for (int i = 0; i < categoryAdapter.getData().size(); i++) {
                    if (categoryAdapter.getData().get(i).getId().equals(groupId)){
                        //说明存在
                        index=i;
                        break;
                    }
                }
                // With no match nothing changes; a match reselects that category exactly as a
                // category tap does.
                if (index!=-1){
                    for (int i = 0; i < categoryAdapter.getData().size(); i++) {
                        categoryAdapter.getData().get(i).setSelect(false);
                    }
                    categoryAdapter.getData().get(index).setSelect(true);
                    selectedCategory=categoryAdapter.getData().get(index);
                    categoryAdapter.notifyDataSetChanged();
                    planList.clear();
                    planAdapter.setNewInstance(planList);
                    pageIndex=1;
                    refreshCategoryTitle();
                }

            }
        });

        // 项目点击监听器
        planAdapter.setOnItemClickListener((adapter, view, position) -> {

            // isExpired picks the screen: 0 opens the plan details, any other value the
            // joined-plan details. Both receive the same bundle with type 1 and the row position.
            String url="/activity/habitsquareplandetails";
            if (planAdapter.getData().get(position).getIsExpired()==0){
                //未加入
                url="/activity/habitsquareplandetails";
            }else {
                //已加入
                url="/activity/habitsquareplanjoineddetails";
            }
            Bundle bundle = new Bundle();
            bundle.putString("planId", planAdapter.getData().get(position).getId());
            bundle.putString("joinId", planAdapter.getData().get(position).getJoinId());
            bundle.putInt("type", 1);
            bundle.putInt("position",position);
            bundle.putInt("totalJoins", planAdapter.getData().get(position).getJoinNum());
            RouteNavigator.navigate(mInstance, "0", url, bundle, "1");
        });
    }
    /**
     * 加入习惯计划
     */
    private void joinPlan4(int position, int t,String planId,String joinId) {
        // A plan without an id stops here with a toast, before any loading indicator is shown.
        if (TextUtils.isEmpty(planId)){
            ToastHelper.showTipToast("缺少计划ID");
            return;
        }
        LoadingUtils.showLoading(mInstance);
        habitSquarePresenter.joinPlan(planId, new IJoinPlanView() {
            @Override
            public void joinPlan(JoinPlanBean bean) {
                LoadingUtils.hideLoading();
                if (bean==null){
                    //加入数据失败
                    ToastHelper.showTipToast("加入失败");
                    return;
                }
                // Success needs code 0 and a non-empty join id. The row is then marked joined in
                // place, so its button stops acting, and the joined-plan details open.
                if (bean.getCode()==0 && bean.getData()!=null && !TextUtils.isEmpty(bean.getData().getJoinId())){
                    ToastHelper.showTipToast("加入成功");
                    Bundle bundle = new Bundle();
                    // The position is checked again because the list may have been reloaded while
                    // the request was pending. When it is out of range, the bundle goes without
                    // planId and totalJoins.
                    if(position>=0 && position<planAdapter.getData().size()){
                        planAdapter.getData().get(position).setIsExpired(1);
                        planAdapter.getData().get(position).setJoinId(bean.getData().getJoinId());
                        planAdapter.notifyDataSetChanged();
                        bundle.putString("planId", planAdapter.getData().get(position).getId());
                        bundle.putInt("totalJoins", planAdapter.getData().get(position).getJoinNum());
                    }
                    bundle.putString("joinId", bean.getData().getJoinId());
                    bundle.putInt("type", t);
                    bundle.putInt("position", position);
                    RouteNavigator.navigate(mInstance, "0", "/activity/habitsquareplanjoineddetails", bundle,"1");
                }else {
                    ToastHelper.showTipToast(bean.getMsg());
                }

            }

            @Override
            public void joinPlanError(int code, String msg) {
                LoadingUtils.hideLoading();
                ToastHelper.showTipToast(msg);

            }
        });


    }
    //更新选中的孩子信息和年龄段
    private void refreshSelectedChild() {
        // With no child selected nothing happens; otherwise the age choice is reset on every call
        // before being picked again.
        if (selectedChild == null) {
            return;
        }
        selectedAgeGroup=null;
        selectedAgeIndex=-1;
        //更新childList中的 select字段
        for (int i = 0; i < childList.size(); i++) {
            // Reference equality marks only the entry that is selectedChild, which is taken from
            // childList or is the all-children entry.
            childList.get(i).setSelect(childList.get(i)==selectedChild);
        }
        childNameText.setText(selectedChild.getStudentName());
        // Without age groups, neither the age label nor the categories are refreshed, so the chain
        // stops here and no plans load.
        if (ageGroupList.isEmpty()){
            return;
        }
        //每次切换孩子时，重置所有选项为未选中状态
        for (int i = 0; i < ageGroupList.size(); i++) {
            ageGroupList.get(i).setSelect(false);
        }
        //当前切换的孩子是“全部孩子”时，直接默认选中第一个
        if (selectedChild != allChildrenInfo){
            //根据孩子当前选中的年龄段categoryId来设置选项
            String currentCategoryId = selectedChild.getCurrentCategoryId();
            // A real child's currentCategoryId is matched against the age group ids, e.g. a match
            // at index 2 selects that group and sets selectedAgeIndex to 2.
            if (currentCategoryId != null) {
                for (int i = 0; i < ageGroupList.size(); i++) {
                    if (currentCategoryId.equals(ageGroupList.get(i).getId())) {
                        ageGroupList.get(i).setSelect(true);
                        selectedAgeGroup = ageGroupList.get(i);
                        selectedAgeIndex = i;
                        break;
                    }
                }
            }
        }
        // The all-children entry, a null category id or no match all fall back to the first age
        // group.
        if (selectedAgeGroup==null){
            //默认选中第一个
            ageGroupList.get(0).setSelect(true);
            selectedAgeGroup=ageGroupList.get(0);
            selectedAgeIndex=0;
        }
        refreshAgeText();


    }
    //显示选中年龄
    private void refreshAgeText() {
        if (selectedAgeGroup==null){
            return;
        }
        // Status 0 shows years and months, dropping the years when ageStart is 0: 0 with 6 months
        // gives 6月龄, 2 with 3 months gives 2岁3月龄. Status 1 shows years only, status 2 a fixed
        // label, and any other status leaves the text unchanged.
        if (selectedAgeGroup.getStatus()==0){
            if (selectedAgeGroup.getAgeStart()==0){
                //说明是0岁，只显示月龄
                homeView.ageTextView.setText(selectedAgeGroup.getAgeInMonths() + "月龄");
            }else {
                //显示正常的岁月龄
                homeView.ageTextView.setText(selectedAgeGroup.getAgeStart() + "岁" + selectedAgeGroup.getAgeInMonths() + "月龄");
            }
        }else if (selectedAgeGroup.getStatus()==1){
            homeView.ageTextView.setText(selectedAgeGroup.getAgeStart()+"岁");
        }else if (selectedAgeGroup.getStatus()==2){
            //2:孕期
            homeView.ageTextView.setText("孕期");
        }
        // Reloading categories here means every child or age change resets the category and the
        // plan list.
        loadCategories();

    }


    @Override
    public void onMessageEvent(Object events) {
        // The base class handles the event first; only JoinPlanEvent is acted on here.
        super.onMessageEvent(events);
        if(events instanceof JoinPlanEvent){
            JoinPlanEvent event = (JoinPlanEvent) events;
            int position=event.getPosition();
            String joinId=event.getJoinId();
            String planId=event.getPlanId();
            event.getType();

            // position only gates the update by range. The rows changed are every row whose id
            // equals planId, which need not be the row at position.
            if(planAdapter!=null && position>=0 && position<planAdapter.getData().size() ){
                for (int i = 0; i < planAdapter.getData().size(); i++) {
                    if (planAdapter.getData().get(i).getId().equals(planId)){
                        planAdapter.getData().get(i).setIsExpired(1);
                        planAdapter.getData().get(i).setJoinId(joinId);
                    }
                }
                planAdapter.notifyDataSetChanged();
            }

        }
    }

    @Override
    public void refresh() {
        //子类刷新
        pageIndex=1;
        // Mirrors the pull-down handler: page 1, then recommendations or plans depending on the
        // category id. Nothing happens before a category exists.
        if (selectedCategory==null){
            return;
        }
        planList.clear();
        if (selectedCategory.getId().equals("")){
            //说明是 全部
            loadRecommendPlans();
            return;
        }
        loadPlanList();
    }
    /**
     * 显示空数据布局，同时隐藏列表。
     */
    @Override
    protected void showNoDataLay(RecyclerView listView, BaseNoDataView layNoData, String tip, int type) {
        // loadPlanList calls this only for an empty first page, passing an empty tip and type 1 to
        // the empty view.
        listView.setVisibility(View.GONE);
        layNoData.setVisibility(View.VISIBLE);
        layNoData.setLoadShow(tip, type);
    }

    /**
     * 显示列表布局，同时隐藏无数据布局。
     */
    @Override
    protected void showListLay(RecyclerView listView, BaseNoDataView layNoData) {
        // Visibility changes only when it differs, so repeated calls on every page change nothing
        // further.
        if (listView.getVisibility() != View.VISIBLE) {
            listView.setVisibility(View.VISIBLE);
        }
        if (layNoData.getVisibility() != View.GONE) {
            layNoData.setVisibility(View.GONE);

        }
    }

}
