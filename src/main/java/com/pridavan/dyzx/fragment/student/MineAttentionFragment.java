/*
 * Shows a paged follow list for one followType, which is sent to the server as "type", 15 rows per
 * request. lazyLoad and refresh load page 1; pull-to-refresh resets to page 1 and load-more moves
 * to the next page. Every request goes through loadFollowList, whose callback either replaces or
 * appends rows depending on page. Taps on a row either toggle following or open a profile page.
 * Follow-state events from elsewhere update the follow flag and fan count of the matching row in
 * place.
 */
package com.pridavan.dyzx.fragment.student;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.pridavan.dyzx.activity.student.mine.PersonalHomepageActivity;
import com.pridavan.dyzx.activity.student.wisdowcity.ExpertsHomeActivity;
import com.pridavan.dyzx.adapter.student.mine.MineAttentionAdapter;
import com.pridavan.dyzx.base.BaseLazyFragment;
import com.pridavan.dyzx.bean.student.MineAttentionBean;
import com.pridavan.dyzx.event.student.ExpertFocusEvent;
import com.pridavan.dyzx.interfaces.minemodule.IMyFollowOrFollowMeView;
import com.pridavan.dyzx.presenter.MineFunctionPresenter;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.CommonUtils;
import com.pridavan.dyzx.utils.HttpUtils;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.view.BaseRefreshRecycler;
import com.pridavan.dyzx.view.ItemDecoration;
import com.pridavan.dyzx.view.MClassicsFooter;
import com.pridavan.dyzx.view.student.home.HomeFooterView;

import java.util.ArrayList;
import java.util.HashMap;

import www.yishanxiang.R;

public class MineAttentionFragment extends BaseLazyFragment {
    private BaseRefreshRecycler refreshRecycler;
    /**
     * One-based page number shared by the listeners and the response callback; the callback reads
     * it to decide between replace and append.
     */
    private int page = 1;
    private MineAttentionAdapter adapter;
    private MineFunctionPresenter presenter;
    /**
     * The only filter sent to the server; when it is "1", an unfollow event also removes the row.
     */
    private String followType;

    public MineAttentionFragment(String followType) {
        this.followType = followType;
    }

    /**
     * The presenter is created lazily on first use, so any entry point can start a request.
     */
    private void loadFollowList() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("type", followType);
        map.put("params", HttpUtils.buildPageParams(page, 15));
        if (null == presenter) {
            presenter = new MineFunctionPresenter(mInstance);
        }
        presenter.getMyFollowOrFollowMe(map, new IMyFollowOrFollowMeView() {
            @Override
            public void getMyFollowOrFollowMe(MineAttentionBean bean) {
                // Both refresh and load-more animations end on every reply, whichever gesture
                // started it.
                LoadingUtils.dismissLoading();
                refreshRecycler.finishRefresh();
                refreshRecycler.finishLoadMore();
                try {
                    // On page 1, the old rows are cleared and the normal footer is restored before
                    // the reply is checked. A fresh load therefore drops the no-more-data footer
                    // from an earlier pass.
                    if (page == 1) {
                        adapter.setNewInstance(new ArrayList<>());
                        refreshRecycler.setRefreshFooter(new MClassicsFooter(mInstance));
                    }
                    if (bean.getCode() == 0) {
                        // An empty page 1 shows the empty-state view. An empty later page marks
                        // the list as finished and swaps in the end footer.
                        if (bean.getData().getRows() == null || bean.getData().getRows().size() == 0) {
                            if (page == 1) {
                                showNoDataLay(refreshRecycler.recyclerView, refreshRecycler.baseNoDataView, bean.getMsg(), 1);
                            } else {
                                refreshRecycler.setNoMoreData(true);
                                refreshRecycler.finishLoadMoreWithNoMoreData();
                                refreshRecycler.setRefreshFooter(new HomeFooterView(mInstance, ""));
                            }
                        } else {
                            showListLay(refreshRecycler.recyclerView, refreshRecycler.baseNoDataView);
                            //成功
                            if (page == 1) {
                                adapter.setNewInstance(bean.getData().getRows());
                            } else {
                                adapter.addData(bean.getData().getRows());
                            }
                            // A short page ends paging. Example: page 1 returns 15 rows, so
                            // load-more stays enabled; page 2 returns 7, so no further page is
                            // requested.
                            if (bean.getData().getRows().size() < 15) {//没有更多数据了
                                refreshRecycler.setNoMoreData(true);
                                refreshRecycler.finishLoadMoreWithNoMoreData();
                                refreshRecycler.setRefreshFooter(new HomeFooterView(mInstance, ""));
                            }
                        }
                    } else {
                        // A non-zero code on page 1 replaces the list with the server message; on
                        // later pages the rows stay and only a toast appears.
                        if (page == 1) {
                            showNoDataLay(refreshRecycler.recyclerView, refreshRecycler.baseNoDataView, bean.getMsg(), 1);
                        } else {
                            ToastHelper.showToast(bean.getMsg());
                        }
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void getMyFollowOrFollowMeError(int errorCode, String errorMessage) {
                LoadingUtils.dismissLoading();
                if (page == 1) {
                    // Error code -1 shows the local no-network text; other codes show the message
                    // passed in.
                    if (errorCode == -1) {
                        showNoDataLay(refreshRecycler.recyclerView, refreshRecycler.baseNoDataView, getString(R.string.the_network_cannot_be_connected), 0);
                    } else {
                        showNoDataLay(refreshRecycler.recyclerView, refreshRecycler.baseNoDataView, errorMessage, 0);
                    }
                } else {
                    ToastHelper.showToast(errorMessage);
                }
                refreshRecycler.finishRefresh();
                refreshRecycler.finishLoadMore();
            }
        });
    }


    @Override
    public View getLayoutView() {
        refreshRecycler = new BaseRefreshRecycler(mInstance);
        return refreshRecycler;
    }

    @Override
    public void initData() {
        removeTopView();
        adapter = new MineAttentionAdapter();
        refreshRecycler.recyclerView.setLayoutManager(new LinearLayoutManager(mInstance, LinearLayoutManager.VERTICAL, false));
        refreshRecycler.recyclerView.setAdapter(adapter);

        ItemDecoration decoration = new ItemDecoration(mInstance, R.drawable.shape_recycler_divider_df);
        refreshRecycler.recyclerView.addItemDecoration(decoration);

        // Enables automatic load-more, which fires onLoadMore below as the user reaches the end of
        // the list.
        refreshRecycler.setEnableAutoLoadMore(true);
    }

    @Override
    public void initListeners() {
        refreshRecycler.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 1 makes the callback replace the rows instead of appending.
                page = 1;
                loadFollowList();
            }
        });
        refreshRecycler.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page += 1;
                loadFollowList();
            }
        });
        adapter.addChildClickViewIds(R.id.tv_mine_attention_focus, R.id.iv_mine_attention_head);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Taps that come too close together are ignored, so one tap cannot start duplicate
                // follow requests or profile screens.
                if (ActivityStack.isRapidClick()) {
                    return;
                }
                if (view.getId() == R.id.tv_mine_attention_focus) {//关注or取消关注
                    // Passes the row's person id and its current follow flag to the follow call.
                    HttpUtils.followExpertSimple(mInstance, MineAttentionFragment.this.adapter.getData().get(position).getFollowPersonId(), MineAttentionFragment.this.adapter.getData().get(position).getIsConcern());
                } else if (view.getId() == R.id.iv_mine_attention_head) {//头像
                    Intent intent = new Intent();
                    // Person type "1" opens the personal home page; every other type opens the
                    // expert home page. Both receive the person id as "id".
                    if (TextUtils.equals("1", MineAttentionFragment.this.adapter.getData().get(position).getPersonType())) {
                        //学生
                        intent.setClass(mInstance, PersonalHomepageActivity.class);
                    } else {
                        //专家老师
                        intent.setClass(mInstance, ExpertsHomeActivity.class);
                    }
                    intent.putExtra("id", MineAttentionFragment.this.adapter.getData().get(position).getFollowPersonId());
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    protected void lazyLoad() {
        // Runs on first visible load; the indicator is dismissed in both callbacks of
        // loadFollowList.
        LoadingUtils.showLoading(mInstance);
        loadFollowList();
    }

    @Override
    public void onMessageEvent(Object msg) {
        super.onMessageEvent(msg);
        if (msg instanceof ExpertFocusEvent) {
            ExpertFocusEvent event = (ExpertFocusEvent) msg;
            if (null != adapter && adapter.getData().size() > 0) {
                for (int i = 0; i < adapter.getData().size(); i++) {
                    // Only the first row with the event's person id is updated, because of the
                    // break below.
                    if (TextUtils.equals(event.getId(), adapter.getData().get(i).getFollowPersonId())) {//更新粉丝数
                        // Type "0" marks the row followed and adds one to its fan count; any other
                        // type marks it unfollowed and subtracts one. The count is parsed with
                        // parseIntFloor using 0 as its fallback argument, then stored back as a
                        // string.
                        if (TextUtils.equals("0", event.getType())) {
                            //关注
                            adapter.getData().get(i).setIsConcern("1");
                            adapter.getData().get(i).setFansCount("" + (CommonUtils.parseIntFloor(adapter.getData().get(i).getFansCount(), 0) + 1));
                        } else {
                            //取消关注
                            adapter.getData().get(i).setIsConcern("0");
                            adapter.getData().get(i).setFansCount("" + (CommonUtils.parseIntFloor(adapter.getData().get(i).getFansCount(), 0) - 1));
                            if (followType.equals("1")){
                                adapter.getData().remove(i);
                            }
                        }
                        // One full notify covers both the edited row and a removed one.
                        adapter.notifyDataSetChanged();
                        break;
                    }
                }
            }
        }
    }

    @Override
    public void refresh() {
        // Reloads from the first page with the loading indicator shown, like lazyLoad.
        page = 1;
        LoadingUtils.showLoading(mInstance);
        loadFollowList();
    }
}
