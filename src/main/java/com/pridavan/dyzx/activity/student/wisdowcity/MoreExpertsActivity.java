/*
 * Shows a paged three-column grid of experts or, when the launching intent's "cirlce" extra is
 * true, of recommended groups. initData picks the mode and makes the first request; getData builds
 * the page query, and its callback either replaces the adapter list (page 1) or appends to it.
 * Pull-to-refresh and refresh() restart at page 1, while load-more advances pageNum. Follow
 * toggles call the server, and incoming ExpertFocusEvent messages update the matching row's follow
 * state and count. Scrolling the page fades in the title bar.
 */
package com.pridavan.dyzx.activity.student.wisdowcity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.pridavan.dyzx.adapter.student.provider.MoreExpertsAdapter;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.bean.student.wisdom.ExpertTeamBean;
import com.pridavan.dyzx.event.student.ExpertFocusEvent;
import com.pridavan.dyzx.interfaces.wisdomcity.IMoreExpertsView;
import com.pridavan.dyzx.presenter.WisdomCityPresenter;
import com.pridavan.dyzx.utils.CommonUtils;
import com.pridavan.dyzx.utils.HttpUtils;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.view.MClassicsFooter;
import com.pridavan.dyzx.view.student.home.HomeFooterView;
import com.pridavan.dyzx.view.student.question.MoreExpertsView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import www.yishanxiang.R;

/**
 * 智慧城市-全部专家
 */
@Route(path = "/activity/moreexperts")
public class MoreExpertsActivity extends BaseActivity {

    //适配器
    private MoreExpertsAdapter adapter;
    private MoreExpertsView moreExpertsView;
    private List<ExpertTeamBean.ListBean> skeletonItems = new ArrayList<>();
    /**
     * One-based page index shared by getData and its callback; refresh resets it to 1, load-more
     * increments it, and failures roll it back.
     */
    private int pageNum = 1;
    /**
     * Set in initData to 60dp in pixels, so it depends on screen density, e.g. 180px at density 3.
     */
    private int scrollThreshold; // 渐变结束的滚动距离
    private boolean isCircleMode;//是否是圈子模式
    private WisdomCityPresenter presenter;

    //获取数据
    private void getData() {
        // Created lazily on the first request and reused for every later page.
        if (presenter == null) {
            presenter = new WisdomCityPresenter(mInstance);
        }
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("pageNum", pageNum);
        // Page size 15 must match the "fewer than 15 rows" end-of-list check in the callback.
        hashMap.put("pageSize", 15);
        String url = "";
        if (isCircleMode) {//是群组
            url = ApiUrls.getHotRecommendGroupsUrl;
            // Without an access token, each mode switches to its alternate endpoint.
            if (TextUtils.isEmpty(CacheStore.getAccessToken())) {
                url = ApiUrls.getHotRecommendGroupsWisdomUrl;
            }
        } else {//是专家
            // Only the expert request carries this flag; the group request sends just the paging
            // fields.
            hashMap.put("isExpertTeamRecommend", "1");//是否是专家团
            url = ApiUrls.getRecommendsUrl;
            if (TextUtils.isEmpty(CacheStore.getAccessToken())) {
                url = ApiUrls.getRecommendsConsultUrl;
            }
        }
        presenter.getMoreExperts(hashMap, url, new IMoreExpertsView() {

            @Override
            public void getMoreExpertsError(int code, String msg) {
                cancelLoadingDialog();
                ToastHelper.showTipToast(msg);
                // Rolls back the increment from onLoadMore so the next load-more asks for the same
                // page again, e.g. a failed page 3 sets pageNum to 2 and the retry increments it
                // back to 3.
                if (pageNum > 1) pageNum--;
                moreExpertsView.refreshLayout.finishRefresh();
                moreExpertsView.refreshLayout.finishLoadMore();
            }

            @Override
            public void getMoreExperts(ExpertTeamBean bean) {
                // Page 1 clears the list and placeholders before the response code is checked, so
                // a failed first page leaves an empty grid.
                if (pageNum == 1) {
                    // Puts back the normal footer in case an earlier pass swapped in the
                    // end-of-list HomeFooterView.
                    moreExpertsView.refreshLayout.setRefreshFooter(new MClassicsFooter(mInstance));
                    adapter.setNewInstance(new ArrayList<>());
                    adapter.clearPlaceholders();
                }

                if (bean.getCode() == 0) {
                    if (bean.getData() != null && bean.getData().getRows() != null && bean.getData().getRows().size() != 0) {
                        if (pageNum == 1) {
                            adapter.setNewInstance(bean.getData().getRows());
                        } else {
                            adapter.addData(bean.getData().getRows());
                        }
                        // A short page marks the end: with 15 per page, a third page of 7 rows
                        // stops further loading. If the last page is exactly 15 rows, the next
                        // request comes back empty and the else branch below ends the list.
                        if (bean.getData().getRows().size() < 15) {
                            moreExpertsView.refreshLayout.setNoMoreData(true);
                            moreExpertsView.refreshLayout.finishLoadMoreWithNoMoreData();
                            moreExpertsView.refreshLayout.setRefreshFooter(new HomeFooterView(mInstance, ""));
                        }
                    } else {
                        moreExpertsView.refreshLayout.setNoMoreData(true);
                        moreExpertsView.refreshLayout.finishLoadMoreWithNoMoreData();
                        moreExpertsView.refreshLayout.setRefreshFooter(new HomeFooterView(mInstance, ""));
                    }
                } else {
                    ToastHelper.showTipToast(bean.getMsg());
                    // A non-zero business code rolls back the page the same way as a transport
                    // error.
                    if (pageNum > 1) pageNum--;
                }
            }

            @Override
            public void getFinish() {
                // Runs after the success or error callback, so the dialog and the refresh and
                // load-more spinners are cleared either way.
                cancelLoadingDialog();
                moreExpertsView.refreshLayout.finishRefresh();
                moreExpertsView.refreshLayout.finishLoadMore();
            }
        });
    }

    @Override
    public View getLayoutView() {
        // Other hooks read fields of moreExpertsView, so the view must be built here before they
        // use it.
        moreExpertsView = new MoreExpertsView(mInstance);
        return moreExpertsView;
    }

    @Override
    public void initData() {
        scrollThreshold = ScreenUtils2.dp2px(mInstance, 60.0F);
        // The extra's key is spelled "cirlce"; callers must use exactly that key.
        isCircleMode = getIntent().getBooleanExtra("cirlce", false);
        //初始化骨架屏
        skeletonItems.add(null);
        skeletonItems.add(null);
        skeletonItems.add(null);
        skeletonItems.add(null);
        skeletonItems.add(null);
        skeletonItems.add(null);
        adapter = new MoreExpertsAdapter(mInstance);
        moreExpertsView.recyclerView.setAdapter(adapter);
        // Lets the refresh layout start load-more on its own when the list scrolls to the bottom.
        moreExpertsView.refreshLayout.setEnableAutoLoadMore(true);
        showLoaddingDialog();
        getData();
    }

    @Override
    public void initListeners() {
        moreExpertsView.backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the click to the GrowingIO autotrack injector before the click is
                // handled.
                ViewClickInjector.viewOnClick(this, v);
                if (ActivityStack.isRapidClick()) {
                    return;
                }
                finish();
            }
        });

        moreExpertsView.nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(final NestedScrollView v, final int scrollX, final int scrollY, final int oldScrollX, final int oldScrollY) {
                // At or past the threshold the bar is fully opaque, with the dark back icon and a
                // status bar style passed true.
                if (scrollY >= scrollThreshold) {
                    moreExpertsView.bgView.setAlpha(1);
                    moreExpertsView.centerText.setAlpha(1);
                    moreExpertsView.backImage.setImageResource(R.mipmap.base_back);
                    setStatusBar(true);
                } else if (scrollY < 20) {
                    moreExpertsView.bgView.setAlpha(0);
                    moreExpertsView.centerText.setAlpha(0);
                    moreExpertsView.backImage.setImageResource(R.mipmap.study_class_white_back);
                    setStatusBar(false);
                } else {
                    // Between 20px and the threshold only the alpha changes: with a 180px
                    // threshold, scrollY 90 gives 0.5. The icon and status bar keep whichever
                    // state was last set.
                    moreExpertsView.bgView.setAlpha(scrollY / (float) scrollThreshold);
                    moreExpertsView.centerText.setAlpha(scrollY / (float) scrollThreshold);
                }
            }
        });

        //刷新、加载更多
        moreExpertsView.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNum = 1;
                getData();
            }
        });
        moreExpertsView.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Skips the request while the inherited isLoadding flag is set, so pageNum is not
                // advanced twice for one in-flight page.
                if (isLoadding) return;
                pageNum++;
                getData();
            }
        });

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (ActivityStack.isRapidClick()) {
                    return;
                }
                Bundle bundle = new Bundle();
                // Reads the row from the activity's own adapter field, not the listener parameter,
                // and passes its teacher id as "id".
                bundle.putString("id", MoreExpertsActivity.this.adapter.getData().get(position).getTeacherId());
                RouteNavigator.navigate(mInstance, "0", "/activity/expertshome", bundle, "0");
            }
        });

        // Child clicks fire only for views registered here, so the id check below can only match
        // the follow button.
        adapter.addChildClickViewIds(R.id.tv_mine_attention_focus);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if (ActivityStack.isRapidClick()) {
                    return;
                }
                //登陆验证
                if (!CommonUtils.checkLogin(mInstance)) {
                    return;
                }
                if (view.getId() == R.id.tv_mine_attention_focus) {//专家的关注
                    // Sends the row's current isMineFollow so the helper can tell whether to
                    // follow or unfollow. The row itself is not changed here; onMessageEvent
                    // updates it when an ExpertFocusEvent arrives.
                    HttpUtils.followExpertSimple(mInstance, MoreExpertsActivity.this.adapter.getData().get(position).getTeacherId(), MoreExpertsActivity.this.adapter.getData().get(position).getIsMineFollow());

                }
            }
        });
    }

    @Override
    public void initView() {
        setStatusBar(false);
        removeTopView();

        moreExpertsView.recyclerView.setLayoutManager(new GridLayoutManager(mInstance, 3));
        // Spacing of 20dp for 3 columns, with the true flag, matches the GridLayoutManager's span
        // count above.
        GridSpacingItemDecoration gridSpacingItemDecoration = new GridSpacingItemDecoration(3, ScreenUtils2.dp2px(mInstance, 20.0F), true);
        moreExpertsView.recyclerView.addItemDecoration(gridSpacingItemDecoration);

    }

    @Override
    public void refresh() {
        // Same page-1 restart as pull-to-refresh, but it also shows the loading dialog.
        pageNum = 1;
        showLoaddingDialog();
        getData();
    }

    @Override
    public void onMessageEvent(Object o) {
        super.onMessageEvent(o);
        //关注
        if (o instanceof ExpertFocusEvent) {
            ExpertFocusEvent event = (ExpertFocusEvent) o;
            if (adapter != null) {
                if (adapter.getData().size() > 0) {
                    for (int i = 0; i < adapter.getData().size(); i++) {
                        // Matches on teacher id and stops at the first hit, so only one row
                        // changes per event.
                        if (TextUtils.equals(event.getId(), adapter.getData().get(i).getTeacherId())) {
                            // Type "0" means a new follow; any other type is treated as an
                            // unfollow.
                            if (TextUtils.equals("0", event.getType())) {//新增关注
                                adapter.getData().get(i).setIsMineFollow("1");
                                // The follow count is stored as a string: it is parsed with a
                                // fallback of 0, adjusted by one, and turned back into text, e.g.
                                // "12" becomes "13".
                                adapter.getData().get(i).setFollowNums("" + (CommonUtils.parseIntFloor(adapter.getData().get(i).getFollowNums(), 0) + 1));
                            } else {//取消关注
                                adapter.getData().get(i).setIsMineFollow("0");
                                adapter.getData().get(i).setFollowNums("" + (CommonUtils.parseIntFloor(adapter.getData().get(i).getFollowNums(), 0) - 1));
                            }

                            // Redraws the whole grid, not just the one changed item.
                            adapter.notifyDataSetChanged();
                            break;
                        }
                    }
                }
            }

        }
    }
}
