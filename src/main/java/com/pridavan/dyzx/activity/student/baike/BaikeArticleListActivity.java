/*
 * Lists articles for one age group passed in the intent, with a category dropdown, keyword search
 * in the title bar, pull to refresh and paging. Every reload goes through loadArticles, which
 * reads the shared fields page, ageGroup, selectedCategory or ageGroups, and keyword, and sends
 * them to BaikePresenter. Its callback replaces the list on page 1, appends rows on later pages,
 * and marks the end of the list when a page has fewer than 15 rows. Listeners first set those
 * fields (page back to 1, a new keyword or category) and then call loadArticles. initListeners
 * uses the adapter created in initData, so it needs that call first.
 */
package com.pridavan.dyzx.activity.student.baike;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.EditorInfo;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.pridavan.dyzx.adapter.student.baike.BaikeListAdapter;
import com.pridavan.dyzx.adapter.student.baike.MonthAgeAdapter;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.bean.baike.AgeGroupBean;
import com.pridavan.dyzx.bean.baike.AgeGroupBean.AgeGroup;
import com.pridavan.dyzx.bean.baike.BaikeListBean;
import com.pridavan.dyzx.interfaces.baike.IAgeGroupInfoView;
import com.pridavan.dyzx.presenter.BaikePresenter;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.AndroidUtilities;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.view.MClassicsFooter;
import com.pridavan.dyzx.view.student.baike.BaikeListView;
import com.pridavan.dyzx.view.student.cart.DividerItemDecoration;
import com.pridavan.dyzx.view.student.home.HomeFooterView;

import java.util.ArrayList;
import java.util.List;

import www.yishanxiang.R;

@Route(path = "/activity/baikeagearticlelist")
public class BaikeArticleListActivity extends BaseActivity {
    private BaikeListView listView;
    private BaikePresenter presenter;
    /**
     * Set from the intent; its name fills the title, and its id goes with every list request.
     */
    private AgeGroup ageGroup; // 一级年龄类型
    private AgeGroupBean ageGroups; // 二级分类集合
    private BaikeListAdapter adapter;
    /**
     * One-based page number; it is raised before a load-more and lowered again when that page
     * fails.
     */
    private int page = 1;
    /**
     * An empty keyword is sent when no search is active.
     */
    private String keyword = "";
    /**
     * Overwritten by each response that has rows, so an article always opens with the share link
     * of the latest load.
     */
    private String shareLink = "";
    /**
     * Null until a popup entry is tapped; from then on it takes priority over the first-entry
     * default in loadArticles.
     */
    private AgeGroup selectedCategory; // 选中的分类
    private PopupWindow categoryPopup;
    /**
     * Stops the popup from being shown twice; only the popup's dismiss listener clears it.
     */
    private boolean popupShowing = false;
    /**
     * The same list object backs the popup's adapter, so selection flags set here show in the
     * popup after notifyDataSetChanged.
     */
    List<AgeGroup> categories = new ArrayList<>();

    private void getData() {
        if (presenter == null){
            presenter = new BaikePresenter(mInstance);
        }
        loadArticles();
    }

    private void loadArticles() {
        // The overlay is closed in getFinish, whichever way the request ends.
        LoadingUtils.show(mInstance);
        String categoryId = "";
        // The category sent is the one picked in the popup, else the first entry of ageGroups, or
        // "" when none are loaded.
        if (selectedCategory != null){
            categoryId = selectedCategory.getId();
        } else if (ageGroups != null && !ageGroups.getData().isEmpty()){
            categoryId = ageGroups.getData().get(0).getId();
        }
        // ageGroup must have been set from the intent before this runs, because its id is read
        // directly.
        presenter.getBaikeList(page, ageGroup.getId(), categoryId, keyword, new IAgeGroupInfoView<BaikeListBean>() {
            @Override
            public void getAgeGroupInfo(BaikeListBean baseBean) {
                // Both finish calls run on every success, so the spinner stops whether a refresh
                // or a load-more started the request.
                listView.refreshLayout.finishRefresh();
                listView.refreshLayout.finishLoadMore();
                if (baseBean.getData() == null || baseBean.getData().getRows() == null
                || baseBean.getData().getRows().size() == 0){
                    // An empty first page shows the no-data view. An empty later page switches the
                    // footer to the end-of-list state and leaves page as it is, so page 3 coming
                    // back empty keeps page at 3.
                    if (page == 1){
                        showNoDataLay(listView.mRecyclerView, listView.baseNoDataView, "", 1);
                    }else {
                        listView.refreshLayout.setNoMoreData(true);
                        listView.refreshLayout.finishLoadMoreWithNoMoreData();
                        listView.refreshLayout.setRefreshFooter(new HomeFooterView(mInstance, ""));
                    }
                    return;
                }
                showListLay(listView.mRecyclerView, listView.baseNoDataView);
                // The share link is refreshed from the extra data of every response that has rows.
                shareLink = baseBean.getData().getExtraData().getShareLink();
                if (page == 1){
                    // The normal footer and the paging flag are restored on page 1, so paging
                    // works again after an earlier search or category reached the end.
                    listView.refreshLayout.setRefreshFooter(new MClassicsFooter(mInstance));
                    listView.refreshLayout.setNoMoreData(false);
                    // setNewInstance replaces the placeholder rows and any older results with the
                    // new first page.
                    adapter.setNewInstance(baseBean.getData().getRows());
                    adapter.clearPlaceholders();
                }else {
                    adapter.addData(baseBean.getData().getRows());
                }
                // Fewer than 15 rows is taken as the last page. For example, 9 rows ends paging,
                // while 15 rows leaves it open, and the next load-more then lands in the
                // empty-page branch.
                if (baseBean.getData().getRows().size() < 15) {
                    listView.refreshLayout.setNoMoreData(true);
                    listView.refreshLayout.finishLoadMoreWithNoMoreData();
                    listView.refreshLayout.setRefreshFooter(new HomeFooterView(mInstance, ""));
                }
            }

            @Override
            public void getAgeGroupInfoError(int status, String msg) {
                if (page == 1){
                    // Status -1 shows the no-connection text; any other status shows the server
                    // message in the no-data view.
                    if (status == -1) {
                        showNoDataLay(listView.mRecyclerView, listView.baseNoDataView, getString(R.string.the_network_cannot_be_connected), 0);
                    } else {
                        showNoDataLay(listView.mRecyclerView, listView.baseNoDataView, msg, 0);
                    }
                }else {
                    // Undoes the increment from onLoadMore. For example, if page 2 fails, page
                    // returns to 1 and the next pull asks for page 2 again.
                    page--;
                    ToastHelper.showTipToast(msg);
                }
                listView.refreshLayout.finishRefresh();
                listView.refreshLayout.finishLoadMore();
            }
            @Override
            public void getFinish() {
                LoadingUtils.dismiss();
            }
        });
    }

    /**
     * 创建从右侧滑入的动画
     */
    private Animation createSlideInAnimation() {
        // Moves only on the x axis, by one full parent width; its 400 ms length matches the delay
        // in showSearchBar.
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 1.0f,  // fromX: 开始位置（父布局右侧外）
                Animation.RELATIVE_TO_PARENT, 0.0f,  // toX: 结束位置（原位置）
                Animation.RELATIVE_TO_PARENT, 0.0f,  // fromY: Y轴开始位置
                Animation.RELATIVE_TO_PARENT, 0.0f   // toY: Y轴结束位置
        );

        animation.setDuration(400);  // 设置动画时长为400毫秒
        animation.setFillAfter(true);  // 动画结束后保持最终状态

        return animation;
    }

    @Override
    public View getLayoutView() {
        listView = new BaikeListView(this.mInstance);
        return listView;
    }

    @Override
    public void initData() {
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null){
            AgeGroup ageGroup2 = (AgeGroup) bundle.getSerializable("FirstLevelBean");
            // ageGroup2 is read here but not used afterwards; only AgeGroup drives the screen.
            ageGroup = (AgeGroup) bundle.getSerializable("AgeGroup"); // 一级年龄类型
        }
        if (ageGroup != null){
            listView.mTitleBar.titleText.setText(ageGroup.getCategoryName());
        }
        // Five null rows act as placeholders until the first response; setNewInstance replaces
        // them when page 1 arrives.
        List list  = new ArrayList<>();
        list.add(null);
        list.add(null);
        list.add(null);
        list.add(null);
        list.add(null);
        adapter = new BaikeListAdapter();
        adapter.setNewInstance(list);
        listView.mRecyclerView.setLayoutManager(new LinearLayoutManager(this.mInstance));
        listView.mRecyclerView.setAdapter(adapter);
        // getData creates the presenter if needed and then loads page 1.
        getData();
    }

    @Override
    public void initListeners() {
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (ActivityStack.isRapidClick()) {
                    return;
                }
                Bundle bundle = new Bundle();
                // The tapped row supplies the article id, and the latest response supplies the
                // share link.
                bundle.putString("baikeID", BaikeArticleListActivity.this.adapter.getData().get(position).getBaikeId());
                bundle.putString("shareLink", shareLink);
                RouteNavigator.navigate(mInstance, "0", "/activity/baikeagearticledetails", bundle, "1");
            }
        });
        listView.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // While isLoadding is set, the page number is left alone and nothing loads, so one
                // pull cannot raise page twice.
                if (isLoadding) return;
                page++;
                loadArticles();
            }
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh restarts from page 1 with the current keyword and category kept.
                page = 1;
                loadArticles();
            }
        });
        listView.selectLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ActivityStack.isRapidClick()) {
                    return;
                }
                showCategoryPopup();
            }
        });
    }

    @Override
    public void initView() {
        removeTopView();
        listView.mTitleBar.bgView.setAlpha(1f);
        listView.mTitleBar.backImage.setImageResource(R.mipmap.base_back);
        listView.mTitleBar.rightImage.setImageResource(R.mipmap.dd_detail_title_seek_black_icon);
        listView.mTitleBar.titleText.setTextColor(ContextCompat.getColor(mInstance, R.color.black));

        listView.mTitleBar.searchEt.setHint(getString(R.string.please_enter_your_search_content));
        listView.mTitleBar.backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ActivityStack.isRapidClick()) {
                    return;
                }
                finish();
            }
        });
        listView.mTitleBar.rightImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ActivityStack.isRapidClick()) {
                    return;
                }
                showSearchBar();
            }
        });
        // Tapping the search text searches with whatever is in the field, even when it is empty,
        // so an empty field reloads the unfiltered list.
        listView.mTitleBar.searchText.setOnClickListener(v -> onSearch(v));
        listView.mTitleBar.searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (ActivityStack.isRapidClick()) {
                    // On a rapid repeat the action is not consumed, so the system handles it as
                    // usual.
                    return false;
                }
                // keyword is stored before the empty check, so an empty entry clears the stored
                // keyword even though no reload follows.
                keyword = listView.mTitleBar.searchEt.getText().toString().trim();
                if (TextUtils.isEmpty(keyword)) {
                    ToastHelper.showTipToast("请先输入搜索文本");
                    return true;
                }
                // Only the send or search actions or the Enter key reload the list; false is
                // returned afterwards, so the system still handles the action too.
                if (actionId == EditorInfo.IME_ACTION_SEND
                        || actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    // 执行搜索操作
                    try {
                        page = 1;
                        loadArticles();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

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
                // The clear icon appears only while the field has text.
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
                // Resets the stored keyword and the field, then reloads page 1 without a filter;
                // emptying the field also hides the clear icon through the text watcher.
                keyword = "";
                listView.mTitleBar.searchEt.setText("");
                try {
                    page = 1;
                    loadArticles();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    private void onSearch(View v){
        if (ActivityStack.isRapidClick()) {
            return;
        }
        keyword = listView.mTitleBar.searchEt.getText().toString().trim();
        page = 1;
        loadArticles();
    }

    /* 显示搜索条 */
    private void showSearchBar() {
        listView.mTitleBar.titleText.setVisibility(View.GONE);
        listView.mTitleBar.rightImage.setVisibility(View.GONE);
        listView.mTitleBar.seekLayout.setVisibility(View.VISIBLE);
        Animation slideInAnimation = createSlideInAnimation();
        listView.mTitleBar.seekLayout.startAnimation(slideInAnimation);
        // After 400 ms, when the slide-in ends, the right icon is hidden again and the title area
        // gets the right padding from TrackingCodes.dpInPixels for 16.
        AndroidUtilities.postDelayed(new Runnable() {
            @Override
            public void run() {
                listView.mTitleBar.rightImage.setVisibility(View.GONE);
                listView.mTitleBar.titleTvLay.setPadding(0, 0, TrackingCodes.dpInPixels.get(16).intValue(), 0);
            }
        }, 400);

    }

    private void showCategoryPopup() {
        // A tap while the popup is open does nothing.
        if (popupShowing) {
            return;
        }

        // The popup is built on the first tap and reused. Its width and entries come from
        // selectLayout and ageGroups at that moment, so later changes to either do not reach it.
        if (categoryPopup == null) {
            categoryPopup = new PopupWindow(mInstance);
            categoryPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            categoryPopup.setWidth(listView.selectLayout.getWidth());
            categoryPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Outside touches with focus let a tap outside close the popup, and closing runs the
            // dismiss listener that clears popupShowing.
            categoryPopup.setOutsideTouchable(true);
            categoryPopup.setFocusable(true);
            categoryPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    popupShowing = false;
                }
            });

            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(listView.selectLayout.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
            RecyclerView recyclerView = new RecyclerView(mInstance);
            recyclerView.setLayoutParams(params);
            // Padding of 12 raw pixels on each side.
            recyclerView.setPadding(12, 0, 12, 0);
            recyclerView.setBackgroundResource(R.drawable.shape_color_ffffff_15);
            recyclerView.setLayoutManager(new LinearLayoutManager(mInstance));
            //添加横线
            recyclerView.addItemDecoration(new DividerItemDecoration(mInstance, 0,
                    TrackingCodes.dpInPixels.get(1).intValue(), Color.parseColor("#989898")));

            // The entries are refilled from ageGroups; without ageGroups the popup is empty.
            categories.clear();
            if (ageGroups != null) {
                categories.addAll(ageGroups.getData());
            }
            MonthAgeAdapter categoryAdapter = new MonthAgeAdapter(categories);
            recyclerView.setAdapter(categoryAdapter);

            categoryPopup.setContentView(recyclerView);

            // 设置分类点击事件
            categoryAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    // Tapping the already selected entry does nothing and leaves the popup open.
                    // Otherwise all flags are cleared so exactly one entry is marked, and the list
                    // reloads from page 1 for it.
                    if (!categories.get(position).isSelect()){
                        for (int i = 0; i < categories.size(); i++) {
                            categories.get(i).setSelect(false);
                        }
                        categories.get(position).setSelect(true);
                        selectedCategory = categories.get(position);
                        categoryAdapter.notifyDataSetChanged();
                        // 更新选择显示
                        listView.ageTextView.setText(selectedCategory.getCategoryName());
                        if (categoryPopup != null) {
                            categoryPopup.dismiss();
                        }
                        page = 1;
                        loadArticles();
                    }
                }
            });
        }

        // Opens below selectLayout, 10 pixels down, aligned to its start edge.
        categoryPopup.showAsDropDown(listView.selectLayout, 0, 10, Gravity.START);
        popupShowing = true;
    }


    @Override
    public void refresh() {

    }
}
