/*
 * Shows one child and one age stage for that child, then a paged list of details for that stage,
 * with popups to switch either choice. The flow is lazyLoad, then loadCategories, which fills
 * familyList and categoryList; next refreshSelectedChild picks a stage, refreshAge sets its label
 * and resets paging, and loadDetails fetches page one. Pull-to-refresh, load-more and both popups
 * re-enter the same chain, so all of them share the selection fields and pageIndex. The presenter
 * is created in initData and mainView in getLayoutView, and the loading methods need both to exist
 * first.
 */
package com.pridavan.dyzx.fragment.student.yibobaodian;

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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.pridavan.dyzx.adapter.fullsystem.FullSystemDetailsItemNewAdapter;
import com.pridavan.dyzx.adapter.fullsystem.FullSystemSelectAgeAdapter;
import com.pridavan.dyzx.adapter.fullsystem.FullSystemSelectChildAdapter;
import com.pridavan.dyzx.base.BaseLazyFragment;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.bean.FullSystemDetailsBean;
import com.pridavan.dyzx.bean.student.ChildAndAgesBean;
import com.pridavan.dyzx.interfaces.IFullSystemCategoryView;
import com.pridavan.dyzx.interfaces.IFullSystemDetailsView;
import com.pridavan.dyzx.presenter.FullSystemPresenter;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.view.student.cart.DividerItemDecoration;
import com.pridavan.dyzx.view.student.fullsystem.FullSystemPlanDetailsMainNewView;
import com.pridavan.dyzx.view.student.home.HomeFooterView;

import java.util.ArrayList;
import java.util.List;

import www.yishanxiang.R;

public class Yibo0_18_SystemFragment extends BaseLazyFragment {

    /**
     * Root view built in getLayoutView; every listener and callback reads its child views, so none
     * of them may run before it exists.
     */
    private FullSystemPlanDetailsMainNewView mainView;
    private FullSystemPresenter presenter;
    /**
     * Both lists are cleared and refilled in place by loadCategories rather than replaced, and the
     * popup adapters are handed these same list objects.
     */
    private List<ChildAndAgesBean.FamilyInfo> familyList = new ArrayList<>();
    private List<ChildAndAgesBean.GsCategoryInfo> categoryList = new ArrayList<>();
    //选择孩子弹框
    private PopupWindow childPopup;
    /**
     * Set true after the popup is shown and false by its dismiss listener, so a second tap while
     * it is visible does nothing.
     */
    private boolean childPopupShowing = false;
    //选择段位
    private boolean agePopupShowing = false;
    /**
     * One-based page sent to the presenter; load-more raises it before the request and the error
     * callback lowers it again.
     */
    private int pageIndex = 1;
    private FullSystemDetailsItemNewAdapter detailsAdapter;
    /**
     * Response for page one; showDetailsList builds the adapter and its share keyword from it.
     */
    private FullSystemDetailsBean detailsBean;

    /**
     * selectedCategoryIndex tracks selectedCategory's position in categoryList, so the age popup
     * can scroll to the current entry.
     */
    private ChildAndAgesBean.FamilyInfo selectedFamily;
    private ChildAndAgesBean.GsCategoryInfo selectedCategory;
    private int selectedCategoryIndex = 0;

    @Override
    public View getLayoutView() {
        mainView = new FullSystemPlanDetailsMainNewView(mInstance);
        removeTopView();
        return mainView;
    }

    @Override
    public void initData() {
        presenter = new FullSystemPresenter(mInstance);
    }

    @Override
    protected void lazyLoad() {
        loadCategories();
    }

    @Override
    public void refresh() {

    }

    @Override
    public void initListeners() {
        mainView.childTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tracking call runs before the rapid-click check, so taps that are then
                // ignored are still reported.
                ViewClickInjector.viewOnClick(this, v);
                if (ActivityStack.isRapidClick()) {
                    return;
                }
                showChildPopup();
            }
        });


        mainView.selectAgeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewClickInjector.viewOnClick(this, v);
                if (ActivityStack.isRapidClick()) {
                    return;
                }
                showAgePopup();

            }
        });

        mainView.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // isLoadding comes from the base class; when it is set, the tap is skipped so
                // pageIndex is not advanced while a request is pending.
                if (isLoadding) return;
                pageIndex++;
                loadDetails();
            }
        });
        mainView.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh restarts at page one, which makes loadDetails rebuild the adapter
                // instead of appending.
                pageIndex = 1;
                loadDetails();
            }
        });

    }

    //查询孩子信息
    private void loadCategories() {
        // The spinner shown here is hidden either by getFinish or by the error callback.
        LoadingUtils.showLoading(mInstance);
        presenter.getChildInfo(new IFullSystemCategoryView() {
            @Override
            public void getFinish() {
                LoadingUtils.hideLoading();
            }

            @Override
            public void getFullSystemCategoryData(ChildAndAgesBean bean) {
                if (bean == null) {
                    return;
                }
                // A non-zero code or a missing data object shows the server message and leaves the
                // existing lists untouched.
                if (bean.getCode() == 0 && bean.getData() != null) {
                    familyList.clear();
                    familyList.addAll(bean.getData().getFamilyInfo());

                    categoryList.clear();
                    categoryList.addAll(bean.getData().getGsCategoryInfo());

                    // The first child becomes the default, and its current category id then
                    // decides the stage.
                    if (!familyList.isEmpty()) {
                        for (int i = 0; i < familyList.size(); i++) {
                            familyList.get(i).setSelect(false);
                        }
                        familyList.get(0).setSelect(true);

                        selectedFamily = familyList.get(0);
                        refreshSelectedChild();

                    } else {

                        // With no children, the child selector is hidden and a stage comes
                        // straight from categoryList; the first stage is chosen only if no stage
                        // was chosen before.
                        mainView.selectChildLayout.setVisibility(View.GONE);

                        if (!categoryList.isEmpty()) {
                            for (int i = 0; i < categoryList.size(); i++) {
                                categoryList.get(i).setSelect(false);
                            }
                            if (selectedCategory == null) {
                                categoryList.get(0).setSelect(true);
                                selectedCategory = categoryList.get(0);
                                selectedCategoryIndex = 0;
                            }
                            refreshAge();

                        }

                    }

                } else {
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

    //查询详细数据
    private void loadDetails() {
        // Nothing is requested until a stage exists, for example a pull-to-refresh before
        // loadCategories has returned.
        if (selectedCategory == null) return;
        LoadingUtils.showLoading(mInstance);
        presenter.getChildInfoDetails(selectedCategory.getId(), pageIndex, new IFullSystemDetailsView() {
            @Override
            public void getFinish() {
                LoadingUtils.hideLoading();
            }

            @Override
            public void getFullSystemDetailsData(FullSystemDetailsBean bean) {
                // Both finish calls run so that whichever gesture started the request stops its
                // animation.
                mainView.refreshLayout.finishRefresh();
                mainView.refreshLayout.finishLoadMore();
                // An empty result on page one shows the no-data layout, while an empty later page
                // only marks the list as exhausted.
                if (bean.getData() == null || bean.getData().getRows() == null || bean.getData().getRows().size() == 0) {
                    if (pageIndex == 1) {
                        showNoDataLay(mainView.mRecyclerView, mainView.baseNoDataView, "", 1);
                    } else {
                        mainView.refreshLayout.setNoMoreData(true);
                        mainView.refreshLayout.finishLoadMoreWithNoMoreData();
                    }

                } else {
                    showListLay(mainView.mRecyclerView, mainView.baseNoDataView);
                    // Page one replaces the whole adapter through showDetailsList; later pages
                    // append their rows to the existing detailsAdapter.
                    if (pageIndex == 1) {
                        mainView.refreshLayout.setNoMoreData(false);
                        detailsBean = bean;
                        showDetailsList();
                    } else {
                        detailsAdapter.addData(bean.getData().getRows());
                    }

                    // A page shorter than 15 rows ends paging; for example, 12 rows on page 2 turn
                    // off load-more and swap in the footer view.
                    if (bean.getData().getRows().size() < 15) {
                        mainView.refreshLayout.setNoMoreData(true);
                        mainView.refreshLayout.finishLoadMoreWithNoMoreData();
                        mainView.refreshLayout.setRefreshFooter(new HomeFooterView(mInstance, ""));
                    }
                }
            }

            @Override
            public void getFullSystemDetailsError(int code, String msg) {
                mainView.refreshLayout.finishRefresh();
                mainView.refreshLayout.finishLoadMore();
                // Rolling back means the next load-more retries the failed page; if page 3 fails,
                // pageIndex returns to 2 and the next swipe asks for 3 again.
                if (pageIndex > 1) {
                    pageIndex--;
                }
                ToastHelper.showTipToast(msg);
            }
        });
    }


    /**
     * Resets the stage and then matches the child's current category id against categoryList,
     * falling back to the first entry. If categoryList is empty, only the name label changes,
     * selectedCategory stays null, and no details are loaded.
     */
    private void refreshSelectedChild() {
        if (selectedFamily == null) return;
        selectedCategory = null;
        mainView.childTextView.setText(selectedFamily.getStudentName());

        if (!categoryList.isEmpty()) {
            String gsCategoryId = selectedFamily.getCurrentCategoryId();
            for (int i = 0; i < categoryList.size(); i++) {
                categoryList.get(i).setSelect(false);
                // The loop does not stop at a match, so if several entries share the id, the last
                // one becomes selected.
                if (gsCategoryId.equals(categoryList.get(i).getId())) {
                    categoryList.get(i).setSelect(true);
                    selectedCategory = categoryList.get(i);
                    selectedCategoryIndex = i;
                }
            }
            if (selectedCategory == null) {
                categoryList.get(0).setSelect(true);
                selectedCategory = categoryList.get(0);
                selectedCategoryIndex = 0;
            }

            refreshAge();

        }

    }

    /**
     * Builds the stage label from the status value. Status 0 shows months, with a years prefix
     * when ageStart is non-zero; for example, ageStart 2 and ageInMonths 3 give "2岁3月龄". Status 1
     * shows years only and status 2 shows a fixed text. Any other status keeps the old label but
     * still reloads.
     */
    private void refreshAge() {
        if (selectedCategory == null) return;
        if (selectedCategory.getStatus() == 0) {
            if (selectedCategory.getAgeStart() == 0) {
                mainView.ageTextView.setText("" + selectedCategory.getAgeInMonths() + "月龄");
            } else {
                mainView.ageTextView.setText("" + selectedCategory.getAgeStart() + "岁" + selectedCategory.getAgeInMonths() + "月龄");

            }

        } else if (selectedCategory.getStatus() == 1) {
            mainView.ageTextView.setText("" + selectedCategory.getAgeStart() + "岁");
        } else if (selectedCategory.getStatus() == 2) {
            mainView.ageTextView.setText("" + "孕期");
        }


        // Every stage change restarts paging, so the list always shows the new stage from its
        // first page.
        pageIndex = 1;
        loadDetails();
    }

    //显示详情
    private void showDetailsList() {

        // Only called with a non-empty page one; if the data is missing, the previous adapter
        // stays in place.
        if (detailsBean == null) return;
        if (detailsBean.getData() == null || detailsBean.getData().getRows() == null || detailsBean.getData().getRows().isEmpty()) {
            return;
        }

        mainView.mRecyclerView.setLayoutManager(new LinearLayoutManager(mInstance));
        // A fresh layout manager and adapter are built for each page one, which drops rows from an
        // earlier stage or refresh.
        detailsAdapter = new FullSystemDetailsItemNewAdapter(detailsBean.getData().getRows());
        detailsAdapter.addChildClickViewIds(R.id.layout_right_more);
        // The share link from the response's extra data is passed to the adapter as its keyword.
        detailsAdapter.setKeyword(detailsBean.getData().getExtraData().getShareLink());
        mainView.mRecyclerView.setAdapter(detailsAdapter);
        detailsAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {

                // Each bundle value is added only when its source is non-null, so the route may
                // receive fewer keys.
                if (view.getId() == R.id.layout_right_more) {
                    //习惯广场
                    Bundle bundle = new Bundle();
                    if (selectedFamily!=null) {
                        bundle.putString("ChildId", selectedFamily.getStudentId());
                    }
                    if (selectedCategory!=null) {
                        bundle.putInt("studentAge", selectedCategory.getAgeStart());
                    }
                    if (userInfo!=null) {
                        bundle.putString("AnswerStudentId", userInfo.getStudentId());
                    }
                    RouteNavigator.navigate(mInstance, "0", "/activity/habitsquarehome", bundle, "1");
                }


            }
        });


    }

    //选择孩子弹出框
    private void showChildPopup() {
        // The child popup is built once and reused, so its height and width are fixed from
        // familyList's size and the selector width at the first tap.
        if (childPopupShowing) return;
        if (childPopup == null) {
            childPopup = new PopupWindow(mInstance);
            if (familyList.size() >= 6) {
                childPopup.setHeight(TrackingCodes.dpInPixels.get(260));
            } else {
                childPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            // The width is the selector's current width plus 30 px, for both the window and its
            // list.
            childPopup.setWidth(mainView.selectChildLayout.getWidth() + 30);
            childPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            childPopup.setOutsideTouchable(true);
            childPopup.setFocusable(true);
            childPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    childPopupShowing = false;
                }
            });
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(mainView.selectChildLayout.getWidth() + 30, ViewGroup.LayoutParams.WRAP_CONTENT);
            RecyclerView recyclerView = new RecyclerView(mInstance);
            recyclerView.setLayoutParams(layoutParams);
            recyclerView.setPadding(16, 0, 16, 0);
            recyclerView.setBackgroundResource(R.drawable.shape_color_ffffff_10);
            recyclerView.setLayoutManager(new LinearLayoutManager(mInstance));
            recyclerView.addItemDecoration(new DividerItemDecoration(mInstance, 0, TrackingCodes.dpInPixels.get(1), Color.parseColor("#DBDBDB")));
            FullSystemSelectChildAdapter selectChildAdapter = new FullSystemSelectChildAdapter(familyList);
            recyclerView.setAdapter(selectChildAdapter);
            childPopup.setContentView(recyclerView);

            selectChildAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    // Only the tapped child stays selected; the popup then closes, and
                    // refreshSelectedChild chooses that child's stage and reloads the details.
                    for (int i = 0; i < familyList.size(); i++) {
                        familyList.get(i).setSelect(false);
                    }
                    familyList.get(position).setSelect(true);
                    selectedFamily = familyList.get(position);
                    selectChildAdapter.notifyDataSetChanged();
                    if (childPopup != null) {
                        childPopup.dismiss();
                    }
                    refreshSelectedChild();
                }
            });

        }
        // Drops below the child selector with a 10 px vertical offset, aligned to its start edge.
        childPopup.showAsDropDown(mainView.selectChildLayout, 0, 10, Gravity.START);
        childPopupShowing = true;
    }


    /**
     * Unlike the child popup, this one is rebuilt on every open, so its height follows the current
     * categoryList size and it scrolls to the selected stage.
     */
    private void showAgePopup() {
        if (agePopupShowing) return;
        PopupWindow popupWindow = new PopupWindow(mInstance);

        // Six or more stages get a fixed height from TrackingCodes.dpInPixels; fewer stages let
        // the window wrap its content.
        if (categoryList.size() >= 6) {
            popupWindow.setHeight(TrackingCodes.dpInPixels.get(260));
        } else {
            popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        popupWindow.setWidth(mainView.selectAgeLayout.getWidth() + 30);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                agePopupShowing = false;
            }
        });
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(mainView.selectAgeLayout.getWidth() + 30, ViewGroup.LayoutParams.MATCH_PARENT);
        RecyclerView recyclerView = new RecyclerView(mInstance);
        recyclerView.setLayoutParams(layoutParams);
        recyclerView.setPadding(TrackingCodes.dpInPixels.get(16), 0, TrackingCodes.dpInPixels.get(16), 0);
        recyclerView.setBackgroundResource(R.drawable.shape_color_ffffff_10);
        recyclerView.setLayoutManager(new LinearLayoutManager(mInstance));
        recyclerView.addItemDecoration(new DividerItemDecoration(mInstance, 0, TrackingCodes.dpInPixels.get(1), Color.parseColor("#DBDBDB")));
        popupWindow.setContentView(recyclerView);

        FullSystemSelectAgeAdapter selectAgeAdapter = new FullSystemSelectAgeAdapter(categoryList);
        recyclerView.setAdapter(selectAgeAdapter);
        // The bounds check stops the scroll when the stored index no longer fits, for example
        // after categoryList was refilled with fewer entries or emptied.
        if (selectedCategoryIndex >= 0 && selectedCategoryIndex < categoryList.size()) {
            recyclerView.scrollToPosition(selectedCategoryIndex);
        }

        selectAgeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {

                // Clears every flag so only the tapped stage shows as selected, then stores both
                // the stage and its index before refreshing the label and list.
                for (int i = 0; i < categoryList.size(); i++) {
                    categoryList.get(i).setSelect(false);
                }
                categoryList.get(position).setSelect(true);
                selectedCategory = categoryList.get(position);
                selectedCategoryIndex = position;
                selectAgeAdapter.notifyDataSetChanged();
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                refreshAge();

            }
        });
        // Shown below the age selector with the same offset and alignment as the child popup; the
        // flag set afterwards blocks reopening until dismissal.
        popupWindow.showAsDropDown(mainView.selectAgeLayout, 0, 10, Gravity.START);
        agePopupShowing = true;
    }

}
