/*
 * Shows a paged list of growth-plan lessons for a chosen child and age category, with pop-up lists
 * for picking either one. initData makes the presenter and calls getChildInfo, which loads the
 * children and age categories and picks a default. It then runs applySelectedChild (or picks a
 * category directly when there are no children), then updateAgeText, which resets to page one and
 * calls getChildInfoDetails. Both pop-ups and the pull-to-refresh and load-more gestures re-enter
 * this same chain. The chain shares the selected child, the selected category, its index tabSelect
 * and pageIndex.
 */
package com.pridavan.dyzx.activity.student.fullsystem;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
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
import com.pridavan.dyzx.adapter.fullsystem.FullSystemDetailsItemAdapter;
import com.pridavan.dyzx.adapter.fullsystem.FullSystemSelectAgeAdapter;
import com.pridavan.dyzx.adapter.fullsystem.FullSystemSelectChildAdapter;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.bean.FullSystemDetailsBean;
import com.pridavan.dyzx.bean.student.ChildAndAgesBean;
import com.pridavan.dyzx.event.student.MainEvent;
import com.pridavan.dyzx.interfaces.IFullSystemCategoryView;
import com.pridavan.dyzx.interfaces.IFullSystemDetailsView;
import com.pridavan.dyzx.presenter.FullSystemPresenter;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.view.student.cart.DividerItemDecoration;
import com.pridavan.dyzx.view.student.fullsystem.FullSystemPlanDetailsMainView;
import com.pridavan.dyzx.view.student.home.HomeFooterView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import www.yishanxiang.R;

/**
 * 全流程能力育儿 成长计划学习详情界面
 */
@Route(path = "/activity/fullsystemgrowthplandetails")
public class FullSystemGrowthPlanDetailsActivity extends BaseActivity {

    private FullSystemPlanDetailsMainView mainView;

    private FullSystemPresenter fullSystemPresenter;
    /**
     * Cleared and refilled in place on each load, so this same list object is the one handed to
     * the child pop-up adapter.
     */
    private List<ChildAndAgesBean.FamilyInfo> list = new ArrayList<>();//孩子列表
    /**
     * Age categories from the same response; each pick runs a single-select loop over their select
     * flags.
     */
    private List<ChildAndAgesBean.GsCategoryInfo> gsCategoryInfoList = new ArrayList<>();//年龄列表

    /**
     * Stays null when the account has no children; the "more" click then leaves ChildId out of its
     * bundle.
     */
    private ChildAndAgesBean.FamilyInfo childInfoBean;//孩子信息
    /**
     * getChildInfoDetails sends no request while this is null, so no lesson page loads until a
     * category is chosen.
     */
    private ChildAndAgesBean.GsCategoryInfo fullSystemCategoryBean;//年龄信息
    /**
     * Holds only the page-one response; later pages are appended to the adapter and never stored
     * here.
     */
    private FullSystemDetailsBean fullSystemDetailsBeanList;//课程列表信息
    /**
     * The child pop-up is built on first open and reused, unlike the age pop-up, which is rebuilt
     * on every open.
     */
    private PopupWindow popupWindow;
    private FullSystemDetailsItemAdapter fullSystemDetailsItemAdapter;
    /**
     * Set when the child pop-up is shown and cleared by its dismiss listener, so a second tap
     * while it is open does nothing.
     */
    private boolean isShowing = false;
    private boolean isSelectAgeShowing = false;
    /**
     * One-based page number. Load-more raises it before the request, and the error callback lowers
     * it again.
     */
    private int pageIndex = 1;
    /**
     * Index of the selected category in gsCategoryInfoList; the age pop-up scrolls to it when
     * opened.
     */
    private int tabSelect = 0;

    @Override
    public View getLayoutView() {
        // The click targets, refresh layout, lists and labels used by the other methods are all
        // fields of this view.
        mainView = new FullSystemPlanDetailsMainView(mInstance);
        return mainView;
    }

    @Override
    public void initView() {
        removeTopView();
        mainView.backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Returns early when ActivityStack reports a rapid repeat tap, so a double tap
                // cannot finish twice.
                if(ActivityStack.isRapidClick())
                    return;
                finish();
            }
        });
    }

    @Override
    public void initListeners() {
        mainView.childTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showChildList();
            }
        });

        //选择年龄点击
        mainView.selectAgeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showAgeList();
            }
        });

        mainView.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

                // Skips load-more while the inherited isLoadding flag is set, so pageIndex is not
                // raised for a request that never runs.
                if (isLoadding)
                    return;
                // Raised first so getChildInfoDetails asks for the next page; the error callback
                // undoes this.
                pageIndex++;
                getChildInfoDetails();
            }
        });
        mainView.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Going back to page one makes the response rebuild the adapter instead of
                // appending to it.
                pageIndex = 1;
                getChildInfoDetails();
            }
        });

        //去评测
        mainView.btnEvaluation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(ActivityStack.isRapidClick())
                    return;
                // Posts MainEvent(1, 0) on the default EventBus, then asks ActivityStack to finish
                // the activities above the root.
                EventBus.getDefault().post(new MainEvent(1, 0));
                ActivityStack.getInstance().finishAboveRoot();
            }
        });

        //成长计划介绍界面
        mainView.rightGrowth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(ActivityStack.isRapidClick())
                    return;
                Bundle bundle = new Bundle();
                // Tells the introduction screen it was opened from this screen.
                bundle.putBoolean("isFromDetail",true);
                RouteNavigator.navigate(mInstance, "0", "/activity/growthplanintroduction", bundle, "0");
            }
        });
    }

    @Override
    public void initData() {
        fullSystemPresenter = new FullSystemPresenter(mInstance);
        // Starts the load chain: children and categories first, then the first lesson page.
        getChildInfo();
    }

    @Override
    public void refresh() {

    }

    //获取孩子信息
    private void getChildInfo() {
        // Shown here and hidden in getFinish or the error callback, never in the success callback.
        LoadingUtils.showLoading(mInstance);
        fullSystemPresenter.getChildInfo(new IFullSystemCategoryView() {
            @Override
            public void getFullSystemCategoryData(ChildAndAgesBean dataBean) {
                // A null response returns with no toast; hiding the loader is left to getFinish.
                if (null == dataBean)
                    return;
                if (dataBean.getCode() == 0 && dataBean.getData() != null) {
                    list.clear();
                    list.addAll(dataBean.getData().getFamilyInfo());

                    gsCategoryInfoList.clear();
                    gsCategoryInfoList.addAll(dataBean.getData().getGsCategoryInfo());
                    // Clears every select flag, then marks only the first child, so the pop-up
                    // shows exactly one checked row.
                    if(!list.isEmpty()){
                        for (int i = 0; i < list.size(); i++) {
                            list.get(i).setSelect(false);
                        }
                        list.get(0).setSelect(true);
                        childInfoBean = list.get(0);
                        //默认初始化child
                        applySelectedChild();
                    }else{

                        // With no children, the child selector is hidden and a category is picked
                        // straight from the category list.
                        mainView.selectChildLayout.setVisibility(View.GONE);
                        if(!gsCategoryInfoList.isEmpty()){
                            for (int i = 0; i < gsCategoryInfoList.size(); i++) {
                                gsCategoryInfoList.get(i).setSelect(false);
                            }
                            // An already chosen category is kept; only when none is chosen yet
                            // does the first one become the default.
                            if(fullSystemCategoryBean == null){
                                gsCategoryInfoList.get(0).setSelect(true);
                                fullSystemCategoryBean = gsCategoryInfoList.get(0);
                                tabSelect = 0;
                            }
                            // Also fetches page one, because updateAgeText ends with a details
                            // request.
                            updateAgeText();
                        }

                    }

                } else {
                    // A non-zero code, or a null data block, only shows the server message.
                    ToastHelper.showToast(dataBean.getMsg());
                }
            }

            @Override
            public void getFullSystemCategoryError(int code, String message) {
                LoadingUtils.hideLoading();
                ToastHelper.showToast(message);
            }

            @Override
            public void getFinish() {
                LoadingUtils.hideLoading();
            }
        });
    }

    private void getChildInfoDetails() {
        // Nothing is requested until a category exists, so the list stays empty.
        if(fullSystemCategoryBean == null){
            return;
        }
        LoadingUtils.showLoading(mInstance);
        fullSystemPresenter.getChildInfoDetails(fullSystemCategoryBean.getId(), pageIndex, new IFullSystemDetailsView() {
            @Override
            public void getFullSystemDetailsData(FullSystemDetailsBean statusMessageBean) {
                // Both finish calls run whatever started the request, so the refresh and load-more
                // spinners both stop.
                mainView.refreshLayout.finishRefresh();
                mainView.refreshLayout.finishLoadMore();
                if(statusMessageBean.getData() != null
                        && statusMessageBean.getData().getRows() != null
                        && statusMessageBean.getData().getRows().size() != 0){
                    showListLay(mainView.mRecyclerView,mainView.baseNoDataView);
                    // Page one replaces the whole list through initDetailsList; any later page is
                    // appended to the existing adapter.
                    if(pageIndex == 1){

                        // Clears an earlier no-more-data state, so load-more works again after a
                        // refresh.
                        mainView.refreshLayout.setNoMoreData(false);
                        fullSystemDetailsBeanList = statusMessageBean;
                        initDetailsList();
                    }else{
                        fullSystemDetailsItemAdapter.addData(statusMessageBean.getData().getRows());
                    }
                    // A page with fewer than 15 rows is taken as the last one. For example, 12
                    // rows ends paging, while exactly 15 allows one more load-more, whose empty
                    // reply reaches the else branch below.
                    if(statusMessageBean.getData().getRows().size() < 15){
                        mainView.refreshLayout.setNoMoreData(true);
                        mainView.refreshLayout.finishLoadMoreWithNoMoreData();
                        mainView.refreshLayout.setRefreshFooter(new HomeFooterView(mInstance,""));
                    }
                } else {
                    // An empty first page shows the no-data view; an empty later page only marks
                    // the end of the data.
                    if(pageIndex == 1){
                        showNoDataLay(mainView.mRecyclerView,mainView.baseNoDataView ,"" ,1);
                    }else{
                        mainView.refreshLayout.setNoMoreData(true);
                        mainView.refreshLayout.finishLoadMoreWithNoMoreData();

                    }
                }
            }

            @Override
            public void getFullSystemDetailsError(int code, String message) {
                mainView.refreshLayout.finishRefresh();
                mainView.refreshLayout.finishLoadMore();
                // Undoes the increment from load-more. For example, if page 3 fails, pageIndex
                // goes back to 2, so the next load-more asks for page 3 again.
                if(pageIndex > 1){
                    pageIndex--;
                }
                ToastHelper.showToast(message);
            }

            @Override
            public void getFinish() {
                LoadingUtils.hideLoading();
            }
        });
    }


    //初始化年龄和子列表
    private void applySelectedChild(){
        if(childInfoBean == null){
            return;
        }
        // Cleared so the loop below picks the category for this child alone, not the previous
        // child's.
        fullSystemCategoryBean = null;
        mainView.childTextView.setText(childInfoBean.getStudentName());
        if (!gsCategoryInfoList.isEmpty()) {
            // The child's current category id is matched against the category list; a match is
            // selected and its index stored in tabSelect.
            String strCurrentAge = childInfoBean.getCurrentCategoryId();
            for (int i = 0; i < gsCategoryInfoList.size(); i++) {
                gsCategoryInfoList.get(i).setSelect(false);
                if(strCurrentAge.equals(gsCategoryInfoList.get(i).getId())){
                    gsCategoryInfoList.get(i).setSelect(true);
                    fullSystemCategoryBean = gsCategoryInfoList.get(i);
                    tabSelect = i;
                }
            }
            // If no category matches the child's id, the first category is used.
            if(fullSystemCategoryBean == null){
                gsCategoryInfoList.get(0).setSelect(true);
                fullSystemCategoryBean = gsCategoryInfoList.get(0);
                tabSelect = 0;
            }
            // Updating the label also reloads page one; with an empty category list, nothing is
            // fetched.
            updateAgeText();
        }

    }

    /**
     * Writes the category label, then reloads the list from page one. Status 0 with ageStart 0 and
     * 6 months gives "6月龄"; ageStart 1 and 3 months gives "1岁3月龄". Status 1 gives "<ageStart>岁",
     * and status 2 gives "孕期". Any other status leaves the label unchanged but still reloads.
     */
    private void updateAgeText(){
        if(fullSystemCategoryBean == null){
            return;
        }
        //判断选择是否是孕期还是就是月龄 // 0 月龄，1 年龄 2孕期
        if (fullSystemCategoryBean.getStatus() == 0) {
            if(fullSystemCategoryBean.getAgeStart() == 0){
                mainView.ageTextView.setText(fullSystemCategoryBean.getAgeInMonths() + "月龄");
            }else{
                mainView.ageTextView.setText(fullSystemCategoryBean.getAgeStart() + "岁" + fullSystemCategoryBean.getAgeInMonths() + "月龄");
            }
        } else if (fullSystemCategoryBean.getStatus() == 1) {
            mainView.ageTextView.setText(fullSystemCategoryBean.getAgeStart() +"岁");
        } else if (fullSystemCategoryBean.getStatus() == 2) {
            mainView.ageTextView.setText("孕期");
        }

        // Every selection change ends here, so picking a child or an age always restarts paging at
        // page one.
        pageIndex = 1;
        getChildInfoDetails();
    }

    private void showAgeList(){
        // Set when this pop-up is shown and cleared by its dismiss listener, so a repeat tap is
        // ignored while it is open.
        if (isSelectAgeShowing) return;

        // Rebuilt on every open, so it reflects the current category list, its select flags and
        // tabSelect.
        PopupWindow mPopupWindow = new PopupWindow(mInstance);
        // 设置PopupWindow的高和宽
        if(gsCategoryInfoList.size()>=6){
            // With six or more entries, the height is capped at the value TrackingCodes.dpInPixels
            // gives for 260 and the list scrolls; shorter lists wrap their content.
            mPopupWindow.setHeight(TrackingCodes.dpInPixels.get(260).intValue());
        }else{
            mPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        // 30 pixels wider than the anchor layout, matching the RecyclerView width set below.
        mPopupWindow.setWidth(mainView.selectAgeLayout.getWidth()+30);

        // 设置PopupWindow的背景
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0));

        // 设置PopupWindow是否能响应外部点击事件
        mPopupWindow.setOutsideTouchable(true);

        // 设置PopupWindow是否能响应点击事件
        mPopupWindow.setFocusable(true);


        // Clears the guard however the pop-up closes, whether by an outside touch or by picking an
        // item.
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                isSelectAgeShowing = false;
            }
        });

        // 创建RecyclerView的布局参数
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                mainView.selectAgeLayout.getWidth()+30, ViewGroup.LayoutParams.MATCH_PARENT);


        // 创建一个RecyclerView
        RecyclerView recyclerView = new RecyclerView(mInstance);
        recyclerView.setLayoutParams(params);
        recyclerView.setPadding(TrackingCodes.dpInPixels.get(16).intValue(), 0, TrackingCodes.dpInPixels.get(16).intValue(), 0);
        recyclerView.setBackgroundResource(R.drawable.shape_color_ffffff_10);
        // 创建一个RecyclerView的布局管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(mInstance);
        recyclerView.setLayoutManager(layoutManager);

        // 创建一个分隔线装饰器
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(mInstance, 0,
                TrackingCodes.dpInPixels.get(1).intValue(), Color.parseColor("#DBDBDB"));
        recyclerView.addItemDecoration(dividerItemDecoration);

        // 将RecyclerView添加到PopupWindow中
        mPopupWindow.setContentView(recyclerView);

        // 创建一个RecyclerView的数据适配器
        FullSystemSelectAgeAdapter adapter = new FullSystemSelectAgeAdapter(gsCategoryInfoList);


        // 设置RecyclerView的数据适配器
        recyclerView.setAdapter(adapter);

        // Scrolls only when tabSelect is a valid index, so the selected age is visible when the
        // list is longer than the capped height.
        if(tabSelect >= 0 && tabSelect < gsCategoryInfoList.size()){
            recyclerView.scrollToPosition(tabSelect);
        }
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                // Single selection: every flag is cleared before the tapped row is marked.
                for (int j = 0; j < gsCategoryInfoList.size(); j++) {
                    gsCategoryInfoList.get(j).setSelect(false);
                }
                gsCategoryInfoList.get(i).setSelect(true);
                fullSystemCategoryBean = gsCategoryInfoList.get(i);
                tabSelect = i;
                adapter.notifyDataSetChanged();
                // Dismissed before updateAgeText, so the pop-up is gone before the loader is shown
                // for the reload.
                if(mPopupWindow != null){
                    mPopupWindow.dismiss();
                }
                updateAgeText();
            }
        });

        // 显示PopupWindow
        mPopupWindow.showAsDropDown(mainView.selectAgeLayout,0,10,Gravity.START);
        isSelectAgeShowing = true;
    }


    private void showChildList() {
        if (isShowing) return;
        // Height and width are fixed on first open from the list size and anchor width at that
        // moment; later opens reuse them.
        if (popupWindow == null) {
            // 创建弹出窗口
            popupWindow = new PopupWindow(mInstance);

            // 设置PopupWindow的高和宽
            if(list.size()>=6){
                popupWindow.setHeight(TrackingCodes.dpInPixels.get(260).intValue());
            }else{
                popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            }

            // Uses the width of selectChildLayout at first open; the pop-up is 30 pixels wider
            // than the anchor.
            popupWindow.setWidth(mainView.selectChildLayout.getWidth()+30);

            // 设置PopupWindow的背景
            popupWindow.setBackgroundDrawable(new ColorDrawable(0));

            // 设置PopupWindow是否能响应外部点击事件
            popupWindow.setOutsideTouchable(true);

            // 设置PopupWindow是否能响应点击事件
            popupWindow.setFocusable(true);


            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    isShowing = false;
                }
            });

            // 创建RecyclerView的布局参数
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                    mainView.selectChildLayout.getWidth()+30, ViewGroup.LayoutParams.WRAP_CONTENT);


            // 创建一个RecyclerView
            RecyclerView recyclerView = new RecyclerView(mInstance);
            recyclerView.setLayoutParams(params);
            recyclerView.setPadding(16, 0, 16, 0);
            recyclerView.setBackgroundResource(R.drawable.shape_color_ffffff_10);
            // 创建一个RecyclerView的布局管理器
            LinearLayoutManager layoutManager = new LinearLayoutManager(mInstance);
            recyclerView.setLayoutManager(layoutManager);

            // 创建一个分隔线装饰器
            DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(mInstance, 0, TrackingCodes.dpInPixels.get(1).intValue(), Color.parseColor("#DBDBDB"));
            recyclerView.addItemDecoration(dividerItemDecoration);

            // 创建一个RecyclerView的数据适配器
            FullSystemSelectChildAdapter adapter = new FullSystemSelectChildAdapter(list);


            // 设置RecyclerView的数据适配器
            recyclerView.setAdapter(adapter);

            // 将RecyclerView添加到PopupWindow中
            popupWindow.setContentView(recyclerView);

            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                    for (int j = 0; j < list.size(); j++) {
                        list.get(j).setSelect(false);
                    }
                    // Marks the tapped child as the only selected one, then applySelectedChild
                    // resets the category and reloads page one.
                    list.get(i).setSelect(true);
                    childInfoBean = list.get(i);
                    adapter.notifyDataSetChanged();
                    if(popupWindow != null){
                        popupWindow.dismiss();
                    }
                    applySelectedChild();
                }
            });

        }

        // 显示PopupWindow
        popupWindow.showAsDropDown(mainView.selectChildLayout,0,10,Gravity.START);
        isShowing = true;
    }


    /**
     * Runs only for a page-one response and builds a fresh adapter from its rows, replacing any
     * earlier one.
     */
    private void initDetailsList() {
        if(fullSystemDetailsBeanList == null){
            return;
        }
        if(fullSystemDetailsBeanList.getData() == null
                || fullSystemDetailsBeanList.getData().getRows() == null
                || fullSystemDetailsBeanList.getData().getRows().isEmpty()){
            return;
        }

        //初始化课程列表
        mainView.mRecyclerView.setLayoutManager(new LinearLayoutManager(mInstance));
        fullSystemDetailsItemAdapter = new FullSystemDetailsItemAdapter(fullSystemDetailsBeanList.getData().getRows());
        // Registers the "more" view for child clicks; the listener below is its handler.
        fullSystemDetailsItemAdapter.addChildClickViewIds(R.id.layout_right_more);
        // Hands the share link from the page-one extra data to the adapter.
        fullSystemDetailsItemAdapter.setShareLink(fullSystemDetailsBeanList.getData().getExtraData().getShareLink());

        mainView.mRecyclerView.setAdapter(fullSystemDetailsItemAdapter);

        //更多的点击事件
        fullSystemDetailsItemAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Builds the bundle from whatever is currently selected; a missing child, category
                // or user leaves that key out.
                if (view.getId() == R.id.layout_right_more) {
                    Bundle bundle = new Bundle();
                    if(childInfoBean != null){
                        bundle.putString("ChildId",childInfoBean.getStudentId());
                    }
                    if(fullSystemCategoryBean != null){
                        bundle.putInt("studentAge", fullSystemCategoryBean.getAgeStart());
                    }
                    if(userInfo != null){
                        bundle.putString("AnswerStudentId",userInfo.getStudentId());
                    }
                    RouteNavigator.navigate(mInstance,"0", "/activity/habitsquarehome",bundle,"1");
                }
            }
        });
    }
}
