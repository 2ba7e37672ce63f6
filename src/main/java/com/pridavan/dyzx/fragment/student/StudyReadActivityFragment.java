/*
 * Shows one club's activities in a paged list with pull-to-refresh and load-more, fetching each
 * page through the presenter with the club id given at construction. A shared page counter drives
 * everything: refresh and the refresh() hook reset it to 1, load-more raises it, and the callbacks
 * lower it again when a later page fails. Page 1 replaces the adapter's rows and resets the
 * end-of-list footer, while later pages append. initListeners relies on the adapter built in
 * initData, and both rely on the view created in getLayoutView.
 */
package com.pridavan.dyzx.fragment.student;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.pridavan.dyzx.adapter.student.study.StudyReadDetailsActivityAdapter;
import com.pridavan.dyzx.base.BaseFragment;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.bean.student.study.ReadClubActivityBean;
import com.pridavan.dyzx.event.student.ReadingGroupEvent;
import com.pridavan.dyzx.interfaces.spreadLove.IBizBookClubActivitysView;
import com.pridavan.dyzx.presenter.SpreadLovePresenter;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.view.MClassicsFooter;
import com.pridavan.dyzx.view.student.home.HomeFooterView;
import com.pridavan.dyzx.view.student.study.StudyReadActivityView;

import org.jetbrains.annotations.NotNull;

import www.yishanxiang.R;

/**
 * 阅读圈内活动tab
 */
public class StudyReadActivityFragment extends BaseFragment {

    private StudyReadActivityView activityView;

    private StudyReadDetailsActivityAdapter adapter;

    private String clubId;
    /**
     * One-based number of the page to request; it is changed by the listeners and then read by the
     * callbacks.
     */
    public int page = 1;

    private SpreadLovePresenter presenter;
    /**
     * The club id is kept and sent with every page request.
     */
    public StudyReadActivityFragment(String clubId) {
        this.clubId = clubId;
    }

    /**
     * The presenter is created on the first call only and reused afterwards. The callback reads
     * the page field when the response arrives, so its branches follow the page number current at
     * that moment.
     */
    private void loadActivities() {
        if (presenter == null) {
            presenter = new SpreadLovePresenter(mInstance);
        }
        presenter.getBizBookClubActivitys(clubId, page, new IBizBookClubActivitysView() {
            @Override
            public void getBizBookClubActivitys(ReadClubActivityBean activityBean) {
                // On a first page, the end-of-list state and the loading footer are restored, so a
                // list that reached its end before a refresh can page again.
                if (page == 1) {
                    activityView.setNoMoreData(false);
                    activityView.setRefreshFooter(new MClassicsFooter(mInstance));
                }
                if (activityBean.getCode() == 0) {
                    ReadClubActivityBean.ReadClubAct data = activityBean.getData();
                    if (data != null && data.getRows() != null && data.getRows().size() > 0) {
                        setLoadGone();
                        if (page == 1) {
                            adapter.setNewInstance(data.getRows());
                        } else {
                            adapter.addData(data.getRows());
                        }

                        // Fewer than 15 rows marks the last page: 9 rows ends load-more and swaps
                        // in the end footer, while a full 15 leaves it open. If that next page
                        // then comes back empty, the else branch ends the list instead.
                        if (activityBean.getData().getRows().size() < 15) {
                            activityView.setNoMoreData(true);
                            activityView.finishLoadMoreWithNoMoreData();
                            activityView.setRefreshFooter(new HomeFooterView(mInstance, ""));
                        }
                    } else {
                        // An empty first page shows the message view, while an empty later page
                        // only marks the end of the list.
                        if (page == 1) {
                            setLoadShow(activityBean.getMsg(), 1);

                        } else {
                            activityView.setNoMoreData(true);
                            activityView.finishLoadMoreWithNoMoreData();
                            activityView.setRefreshFooter(new HomeFooterView(mInstance, ""));
                        }

                    }
                } else {
                    // A non-zero code replaces the list with the message view only on page 1.
                    // Later pages keep the rows already shown, toast and step the page back.
                    if (page == 1) {
                        setLoadShow(activityBean.getMsg(), 1);

                    } else {
                        page = page - 1;
                        ToastHelper.show(activityBean.getMsg());
                    }
                }
            }

            @Override
            public void getBizBookClubActivitysError(int code, String msg) {
                // Both the refresh and load-more indicators are stopped, whichever one started
                // this request. On page 1, code -1 shows the fixed network string in place of the
                // server message.
                activityView.finishLoadMore();
                activityView.finishRefresh();
                if (page == 1) {
                    if (code == -1) {
                        setLoadShow(getString(R.string.the_network_cannot_be_connected), 0);
                    } else {
                        setLoadShow(msg, 0);
                    }
                } else {
                    // Stepping the page back means the next load-more asks for the same page
                    // again. For example, page 3 fails, the counter returns to 2, and the next
                    // pull requests page 3.
                    page = page - 1;
                    ToastHelper.show(msg);
                }
            }

            @Override
            public void getfinish() {
                // Stops both indicators after a request, whatever its outcome.
                activityView.finishLoadMore();
                activityView.finishRefresh();
            }
        });
    }

    @Override
    public View getLayoutView() {
        activityView = new StudyReadActivityView(mInstance);
        return activityView;
    }

    @Override
    public void initData() {
        removeTopView();
        adapter = new StudyReadDetailsActivityAdapter();
        // The RecyclerView's existing layout params are cast to the refresh layout's type, and
        // their side margins are set to the value stored under key 6.
        ViewGroup.MarginLayoutParams layoutParams = (SmartRefreshLayout.LayoutParams) activityView.recyclerView.getLayoutParams();
        layoutParams.leftMargin = TrackingCodes.dpInPixels.get(6);
        layoutParams.rightMargin = TrackingCodes.dpInPixels.get(6);
        activityView.recyclerView.setAdapter(adapter);
        activityView.recyclerView.setNestedScrollingEnabled(true);
        loadActivities();
    }

    @Override
    public void initListeners() {
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull @NotNull BaseQuickAdapter<?, ?> adapter, @NonNull @NotNull View view, int position) {
                // Taps that come too quickly after a previous one are dropped.
                if (ActivityStack.isRapidClick()) {
                    return;
                }
                Bundle bundle = new Bundle();
                // The outer field is named explicitly because the listener parameter shadows it.
                // The row's id becomes the "id" extra for the details route.
                bundle.putString("id",StudyReadActivityFragment.this.adapter.getData().get(position).getId());
                RouteNavigator.navigate(mInstance, "0", "/activity/rcadetails", bundle, "0");

            }
        });




        activityView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull @NotNull RefreshLayout refreshLayout) {
                // A pull-to-refresh always restarts from the first page.
                page = 1;
                loadActivities();
            }
        });

        activityView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull @NotNull RefreshLayout refreshLayout) {
                // The counter is raised before the request, and the failure paths undo the raise.
                page = page + 1;
                loadActivities();
            }
        });
    }

    @Override
    public void onMessageEvent(Object message) {
        super.onMessageEvent(message);
        if (message instanceof ReadingGroupEvent) {
            ReadingGroupEvent event = (ReadingGroupEvent) message;
            String id = event.getId();
            // Every row is checked without stopping at the first match, so all rows with the
            // event's id change. Type 2 sets the join flag to "1", type 3 sets it to "0", and any
            // other type leaves rows untouched.
            for (int i = 0; i < adapter.getData().size(); i++) {
                if (TextUtils.equals(adapter.getData().get(i).getId(), id)) {
                    if (event.getType() == 2) {
                        adapter.getData().get(i).setIsJoin("1");
                        adapter.notifyDataSetChanged();
                    } else if (event.getType() == 3) {
                        adapter.getData().get(i).setIsJoin("0");
                        adapter.notifyDataSetChanged();
                    }
                }

            }
        }
    }

    @Override
    public void refresh() {
        page = 1;
        // Shows a loading overlay, then reloads from page 1 through the same path as
        // pull-to-refresh.
        LoadingUtils.show(mInstance);
        loadActivities();
    }
}
