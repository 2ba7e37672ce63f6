/*
 * Shows one paged list of charity entries in a pull-to-refresh recycler. flag picks which list the
 * server returns, and it also picks the empty-list text and how sign-up events change rows. Every
 * load goes through loadData, which sends pageNum, a page size of 15 and flag to
 * SpreadLovePresenter. Its callback replaces the adapter data on page 1 and appends to it on later
 * pages. Pull-to-refresh, refresh() and switchTabUpData reset pageNum to 1, load-more advances it,
 * and a failed later page steps it back. onResume and switchTabUpData share loadState to decide
 * whether showing the fragment again triggers a reload.
 */
package com.pridavan.dyzx.fragment.student;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.pridavan.dyzx.activity.student.NewPublicWelfareActivity;
import com.pridavan.dyzx.activity.student.home.PublicWelfareDetailActivity;
import com.pridavan.dyzx.adapter.student.study.StudyWelfareAdapter;
import com.pridavan.dyzx.base.BaseFragment;
import com.pridavan.dyzx.bean.student.home.PublicWelfareBean;
import com.pridavan.dyzx.event.student.ReadingGroupEvent;
import com.pridavan.dyzx.interfaces.ReadClubClickListener;
import com.pridavan.dyzx.interfaces.spreadLove.IBizCharitysView;
import com.pridavan.dyzx.presenter.SpreadLovePresenter;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.CommonUtils;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.view.BaseRefreshRecycler;
import com.pridavan.dyzx.view.ItemDecoration;
import com.pridavan.dyzx.view.MClassicsFooter;
import com.pridavan.dyzx.view.student.home.HomeFooterView;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import www.yishanxiang.R;

public class PublicWelfareListFragment extends BaseFragment {
    private SpreadLovePresenter presenter;
    private StudyWelfareAdapter adapter;
    /**
     * 1-based page index sent to the server; only load-more advances it, and a failed later page
     * rolls it back so the same page is asked for again.
     */
    int pageNum = 1;
    private BaseRefreshRecycler refreshRecycler;
    /**
     * List selector sent as the request's flag and compared with initialTab in onResume; the value
     * 1 gets its own empty text, reloads on sign-up events and drops rows on cancellations.
     */
    int flag;
    //初始化的tab索引
    private int initialTab = 0;
    //加载状态 0未加载 1已加载当前tab页面 2每次显示都加载
    private int loadState = 0;
    private NewPublicWelfareActivity activity;

    /**
     * flag picks the list this instance shows and position is the tab index meant to load first;
     * the fragment loads on its own first resume only when the two are equal.
     */
    public PublicWelfareListFragment(int flag, int position) {
        loadState = 0;
        this.flag = flag;
        this.initialTab = position;
    }

    @Override
    public View getLayoutView() {
        activity = (NewPublicWelfareActivity) getActivity();
        refreshRecycler = new BaseRefreshRecycler(mInstance);
        return refreshRecycler;
    }

    @Override
    public void initData() {
        removeTopView();
        refreshRecycler.recyclerView.setLayoutManager(new LinearLayoutManager(mInstance));
        // The adapter is created here, and initListeners attaches click handlers to it, so
        // initListeners must run after initData.
        adapter = new StudyWelfareAdapter();
        refreshRecycler.recyclerView.setAdapter(adapter);
        refreshRecycler.recyclerView.addItemDecoration(new ItemDecoration(getContext(), R.drawable.shape_recycler_divider_bg));

    }

    @Override
    public void refresh() {
        pageNum = 1;
        loadData();
    }

    @Override
    public void initListeners() {
        refreshRecycler.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNum = 1;
                loadData();
            }
        });
        refreshRecycler.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // While isLoadding is set the call is ignored, so pageNum is not advanced twice
                // for one page.
                if (isLoadding)
                    return;

                pageNum++;
                loadData();
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (ActivityStack.isRapidClick()) return;
                // The listener's own adapter parameter shadows the field, hence the qualified
                // PublicWelfareListFragment.this.adapter.
                openDetail(PublicWelfareListFragment.this.adapter, position);
            }
        });
        adapter.setReadClubClickListener(new ReadClubClickListener() {
            @Override
            public void onItemClick(View view, String type, int pos) {
                if (ActivityStack.isRapidClick()) return;
                openDetail(adapter, pos);
            }
        });

        baseView.actionText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ActivityStack.isRapidClick()) return;
                // Requires a logged-in user, then asks the hosting activity to go back to its
                // first tab.
                if (!CommonUtils.checkLogin(mInstance)) return;
                ((NewPublicWelfareActivity) getActivity()).resetToFirstTab();
            }
        });
    }

    /**
     * 跳转公益详情页
     *
     * @param pos
     */
    private void openDetail(StudyWelfareAdapter adapter, int pos) {
        // Reads the row at pos from the adapter's current data and passes its id as charityId and
        // its signUserType to the detail screen, so pos must lie within that data.
        Intent intent = new Intent(mInstance, PublicWelfareDetailActivity.class);
        intent.putExtra("charityId", adapter.getData().get(pos).getId());
        intent.putExtra("signUserType", adapter.getData().get(pos).getSignUserType());
        startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ReadingGroupEvent event) {
        // Type 0 is a sign-up for the event's id: the flag 1 list reloads from page 1, and other
        // lists set signUserType "1" on matching rows in place.
        if (event.getType() == 0) {
            if (flag == 1) {
                pageNum = 1;
                loadData();
            } else {
                if (adapter.getData().size() > 0) {
                    for (int i = 0; i < adapter.getData().size(); i++) {
                        if (TextUtils.equals(event.getId(), adapter.getData().get(i).getId())) {
                            adapter.getData().get(i).setSignUserType("1");
                        }
                    }
                }
                adapter.notifyDataSetChanged();
            }
        } else if (event.getType() == 1) {
            if (adapter.getData().size() > 0) {
                for (int i = 0; i < adapter.getData().size(); i++) {
                    if (TextUtils.equals(event.getId(), adapter.getData().get(i).getId())) {
                        if (flag == 1) {
                            adapter.getData().remove(i);
                        } else {
                            adapter.getData().get(i).setSignUserType("0");
                        }
                    }
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // loadState 0 with flag equal to initialTab loads once and moves to 1, after which resumes
        // do nothing; loadState 2, set by switchTabUpData, reloads on every resume. Example: flag
        // 0 with initialTab 0 loads on the first resume, while flag 1 with initialTab 0 stays
        // empty until a refresh or switchTabUpData.
        if (loadState == 0 && flag == initialTab) {
            loadState++;
            loadData();
        } else if (loadState > 1) {
            loadData();
        }
    }

    public void loadData() {
        showLoaddingDialog();
        if (presenter == null) presenter = new SpreadLovePresenter(mInstance);
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageNum", pageNum);
        // This 15 must match the size check in the callback, which treats a shorter page as the
        // last one.
        map.put("pageSize", 15);
        map.put("flag", flag);
        presenter.getBizCharitys(map, new IBizCharitysView() {
            @Override
            public void getBizCharitys(PublicWelfareBean bean) {
                // A first page always starts from an empty adapter and a fresh load-more footer,
                // which clears any no-more-data state left by an earlier pass.
                if (pageNum == 1) {
                    adapter.setNewInstance(new ArrayList<>());
                    adapter.clearPlaceholders();
                    refreshRecycler.setNoMoreData(false);
                    refreshRecycler.setRefreshFooter(new MClassicsFooter(mInstance));//加载更多
                }
                if (bean.getCode() == 0) {
                    // An empty first page shows the empty view; an empty later page only ends
                    // paging.
                    if (bean.getData().getRows() == null || bean.getData().getRows().size() == 0) {
                        if (pageNum == 1) {
                            if (flag == 1) {
                                setLoadShow("您还未报名任何活动", 6);
                            } else {
                                setLoadShow("", 6);
                            }
                        } else {
                            refreshRecycler.setNoMoreData(true);
                            refreshRecycler.finishLoadMoreWithNoMoreData();//完成加载并标记没有更多数据
                            refreshRecycler.setRefreshFooter(new HomeFooterView(mInstance, ""));//暂无更多数据
                        }
                    } else {
                        setLoadGone();
                        if (pageNum == 1) {
                            adapter.setNewInstance(bean.getData().getRows());
                        } else {
                            adapter.addData(bean.getData().getRows());
                        }
                        // Fewer than 15 rows means nothing follows this page. Example: 37 entries
                        // arrive as 15, 15 and 7, and the 7-row page switches the footer to the
                        // no-more-data view.
                        if (bean.getData().getRows().size() < 15) {
                            refreshRecycler.setNoMoreData(true);//设置没有更多数据
                            refreshRecycler.finishLoadMoreWithNoMoreData();//完成加载并标记没有更多数据
                            refreshRecycler.setRefreshFooter(new HomeFooterView(mInstance, ""));//暂无更多数据
                        }
                    }
                } else {
                    if (pageNum == 1) {
                        if (flag == 1) {
                            setLoadShow("您还未报名任何活动", 6);
                        } else {
                            setLoadShow("", 6);
                        }
                    } else {
                        ToastHelper.showTipToast(bean.getMsg());
                        // Undoes the increment from load-more so the next attempt asks for the
                        // same page again.
                        pageNum--;
                    }
                }
            }

            @Override
            public void getBizCharitysError(int code, String errorr) {
                cancelLoadingDialog();
                if (pageNum == 1) {
                    // Code -1 shows the network-unavailable text instead of the server message.
                    if (code == -1) {
                        setLoadShow(getString(R.string.the_network_cannot_be_connected), 0);
                    } else {
                        setLoadShow(errorr, 0);
                    }
                } else {
                    ToastHelper.showTipToast(errorr);
                    pageNum--;
                }
                // Stops both the refresh and load-more indicators on error.
                refreshRecycler.finishLoadMore();
                refreshRecycler.finishRefresh();
            }

            @Override
            public void getfinish() {
                // Ends whichever of refresh or load-more started this request and hides the dialog
                // shown at the start of loadData.
                refreshRecycler.finishLoadMore();
                refreshRecycler.finishRefresh();
                cancelLoadingDialog();
            }
        });
    }

    /**
     * tab页面更改时的请求数据
     *
     * @param flag
     */
    public void switchTabUpData(int flag) {
        // Switching to a flag other than initialTab sets loadState to 2, so every later onResume
        // reloads; the new flag applies from this load on, starting at page 1.
        if (initialTab != flag) {
            loadState = 2;
        }
        this.flag = flag;
        pageNum = 1;
        loadData();
    }

}
