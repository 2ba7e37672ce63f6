/*
 * Shows a paged list of reading club activities inside a StudyReadNearListActivity host. It has
 * two modes: a joined-only list when activityStatus is 5, or a list filtered by city and keyword.
 * loadData builds the query from the host's keyword and city plus the current page. Its callback
 * replaces the list on page 1 and appends on later pages. Pull-to-refresh resets the page to 1,
 * load-more increments it, and failures on later pages step it back. ReadingGroupEvent messages
 * update the rows' join flags after joins and exits made elsewhere, or reload and prune the joined
 * list.
 */
package com.pridavan.dyzx.fragment.student;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.pridavan.dyzx.activity.student.ReadClubActDetailsActivity;
import com.pridavan.dyzx.activity.student.StudyReadNearListActivity;
import com.pridavan.dyzx.adapter.student.study.StudyReadActivityListAdapter;
import com.pridavan.dyzx.base.BaseLazyFragment;
import com.pridavan.dyzx.bean.student.study.StudyReadClubActivityBean;
import com.pridavan.dyzx.event.student.ReadingGroupEvent;
import com.pridavan.dyzx.interfaces.AdapterClickListener;
import com.pridavan.dyzx.interfaces.spreadLove.IBizBookClubActivityView;
import com.pridavan.dyzx.presenter.SpreadLovePresenter;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.HttpUtils;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.view.MClassicsFooter;
import com.pridavan.dyzx.view.student.home.HomeFooterView;
import com.pridavan.dyzx.view.student.study.StudyReadClubListView;

import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

import www.yishanxiang.R;

/**
 * 附近的读书会
 */
public class StudyReadNearListFragment extends BaseLazyFragment {
    private StudyReadClubListView listView;
    private StudyReadActivityListAdapter adapter;

    private SpreadLovePresenter presenter;

    /**
     * Current 1-based page sent to the server, with 15 rows per page.
     */
    int page = 1;

    /*活动的状态，0全部，5我参加的活动
    * */
    int activityStatus;

    /**
     * Host activity that loadData reads for the search keyword and selected city. It is set in
     * getLayoutView, so loadData relies on that having run.
     */
    private StudyReadNearListActivity activity;

    /**
     * activityStatus is fixed for each instance. It selects the adapter mode, the query fields and
     * how events are applied.
     */
    public StudyReadNearListFragment(int activityStatus) {
        this.activityStatus = activityStatus;
    }

    /**
     * Opens the detail screen for the row at position. It passes the row's id, its book club
     * introduce value as url, and the row itself, so the row must be storable as an Intent extra
     * and position must be inside the adapter's data.
     */
    private void openDetail(final StudyReadActivityListAdapter adapter, int position) {
        Intent intent = new Intent(mInstance, ReadClubActDetailsActivity.class);
        intent.putExtra("id", adapter.getData().get(position).getId());
        intent.putExtra("url", adapter.getData().get(position).getBookClubIntroduce());
        intent.putExtra("data", adapter.getData().get(position));
        mInstance.startActivity(intent);
    }

    @Override
    public View getLayoutView() {
        // The cast fails unless this fragment is hosted by StudyReadNearListActivity.
        activity = (StudyReadNearListActivity) getActivity();
        listView = new StudyReadClubListView(mInstance);
        return listView;
    }

    /**
     * 可以更新组件的
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(Object event) {
        if (event instanceof ReadingGroupEvent) {
            ReadingGroupEvent tag = (ReadingGroupEvent) event;
            String id = tag.getId();
            // In the joined list, a join (type 2) reloads from page 1 so the new activity appears.
            // An exit (type 3) drops the matching rows locally without sending a request.
            if (activityStatus == 5) {
                if (tag.getType() == 2) {
                    page = 1;
                    loadData();
                } else if (tag.getType() == 3) {

                    for (int i = 0; i < adapter.getData().size(); i++) {
                        if (TextUtils.equals(adapter.getData().get(i).getId(), id)) {
                            adapter.getData().remove(i);
                        }
                    }

                }
            } else if (activityStatus == 1) {
                // For status 1, only the matching row's join flag changes: type 2 sets it to "1"
                // and type 3 sets it to "0". Other statuses change nothing here but still redraw.
                for (int i = 0; i < adapter.getData().size(); i++) {
                    if (TextUtils.equals(adapter.getData().get(i).getId(), id)) {
                        if (tag.getType() == 2) {
                            adapter.getData().get(i).setIsJoin("1");
                        } else if (tag.getType() == 3) {
                            adapter.getData().get(i).setIsJoin("0");
                        }
                    }

                }
            }
            // Redraws once after any change. For a type 2 event in the joined list, the reload
            // replaces the data again when it returns.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void initData() {
        removeTopView();
        // The adapter is built with activityStatus so its rows render per mode. It must exist
        // before initListeners and the event handlers run, since both dereference it.
        adapter = new StudyReadActivityListAdapter(activityStatus);
        listView.recyclerView.setAdapter(adapter);
    }

    @Override
    public void initListeners() {
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull @NotNull BaseQuickAdapter<?, ?> adapter, @NonNull @NotNull View view, int position) {
                // Rapid repeat taps are ignored, so the detail screen is not opened twice.
                if (ActivityStack.isRapidClick()) return;
                // Uses the fragment's adapter field, because the callback parameter of the same
                // name shadows it.
                openDetail(StudyReadNearListFragment.this.adapter, position);
            }
        });
        // Clicks on child views inside a row also open the details, except type 10, which is
        // swallowed.
        adapter.setClickListener(new AdapterClickListener() {
            @Override
            public void onAdapterClick(int position, View view, int type) {
                if (ActivityStack.isRapidClick()) return;
                /*不需要点击*/
                if (type == 10) return;
                openDetail(StudyReadNearListFragment.this.adapter, position);
            }
        });

        listView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull @NotNull RefreshLayout refreshLayout) {
                // Refresh restarts paging so the callback replaces the rows instead of appending
                // to them.
                page = 1;
                loadData();

            }
        });

        listView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull @NotNull RefreshLayout refreshLayout) {
                // The page is incremented before the request. The failure paths in loadData
                // decrement it again, so the same page is retried on the next load-more.
                page++;
                loadData();
            }
        });
        // The header action text switches the host back to its first tab. The click is first
        // passed to the GrowingIO injector.
        baseView.actionText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewClickInjector.viewOnClick(this, v);
                if (ActivityStack.isRapidClick()) return;
                ((StudyReadNearListActivity) getActivity()).showFirstTab();

            }
        });

    }

    @Override
    protected void lazyLoad() {
        // The first lazy load uses the current value of page, which starts at 1.
        loadData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ReadingGroupEvent tag) {
        // Handles join (2) and exit (3) in every mode by setting the matching row's join flag.
        // Unlike getMessage, it does not check activityStatus. It skips an empty list.
        switch (tag.getType()) {
            case 2:
                /*加入*/
                if (adapter.getData().size() > 0) {
                    for (int i = 0; i < adapter.getData().size(); i++) {
                        if (TextUtils.equals(tag.getId(), adapter.getData().get(i).getId())) {
                            adapter.getData().get(i).setIsJoin("1");
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
                break;
            case 3:
                /*退出*/
                if (adapter.getData().size() > 0) {
                    for (int i = 0; i < adapter.getData().size(); i++) {
                        if (TextUtils.equals(tag.getId(), adapter.getData().get(i).getId())) {
                            adapter.getData().get(i).setIsJoin("0");
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
                break;
        }
    }

    public void loadData() {
        HashMap<String, Object> data = new HashMap<>();
        // Status 5 asks only for joined activities by keyword, with no area or status field.
        if (activityStatus == 5) {
            data.put("isJoin", "1");
            data.put("bookClubName", activity.getKeyword());

        } else {
            // When the host's city equals the nationwide label, an empty area string is sent
            // instead of the label.
            if (TextUtils.equals(getString(R.string.the_national), activity.getCity())) {
                data.put("queryActivityArea", "");
            } else {
                data.put("queryActivityArea", activity.getCity());
            }
            data.put("bookClubName", activity.getKeyword());
            // Status 0 leaves the activityStatus field out of the query. Any other value is sent
            // as it is.
            if (activityStatus != 0) {
                data.put("activityStatus", activityStatus);
            }
        }
        // The loading dialog shown here is dismissed in getFinish.
        LoadingUtils.showLoading(mInstance);
        data.put("params", HttpUtils.buildPageParams(page, 15));
        // The presenter is created once, on the first load, and reused for every later request.
        if (presenter == null) {
            presenter = new SpreadLovePresenter(mInstance);
        }
        presenter.getBizBookClubActivitys(data, new IBizBookClubActivityView() {
            @Override
            public void getBizBookClubActivity(StudyReadClubActivityBean bean) {
                // A first-page response re-enables load-more and restores the normal footer. This
                // undoes any earlier no-more-data state.
                if (page == 1) {
                    listView.setNoMoreData(false);
                    listView.setRefreshFooter(new MClassicsFooter(mInstance));
                }
                if (bean.getCode() == 0) {
                    if (bean.getData() != null && bean.getData().getRows() != null && bean.getData().getRows().size() != 0) {
                        setLoadGone();
                        if (page == 1) {
                            adapter.setNewInstance(bean.getData().getRows());
                        } else {
                            adapter.addData(bean.getData().getRows());

                        }
                        // A short page ends paging. With 15 rows per page, 9 rows on page 3 means
                        // page 4 is never requested and the footer is swapped. Exactly 15 rows
                        // keeps load-more on, and an empty next page then ends it in the branch
                        // below.
                        if (bean.getData().getRows().size() < 15) {
                            listView.setNoMoreData(true);
                            listView.finishLoadMoreWithNoMoreData();
                            listView.setRefreshFooter(new HomeFooterView(mInstance, ""));
                        }
                    } else {
                        // An empty first page shows the empty state, with the not-joined message
                        // for status 5. An empty later page just stops load-more.
                        if (page == 1) {
                            if (activityStatus == 5) {
                                setLoadShow("您还未报名任何活动", 6);
                            } else {
                                setLoadShow("", 6);
                            }
                        } else {
                            listView.setNoMoreData(true);
                            listView.finishLoadMoreWithNoMoreData();
                            listView.setRefreshFooter(new HomeFooterView(mInstance, ""));
                        }
                    }
                } else {
                    // A non-zero code on page 1 shows the same empty state as an empty result.
                    if (page == 1) {
                        if (activityStatus == 5) {
                            setLoadShow("您还未报名任何活动", 6);
                        } else {
                            setLoadShow("", 6);
                        }
                    } else {
                        // A later page keeps its rows and steps the page back, so the next
                        // load-more asks for it again.
                        ToastHelper.showTipToast(bean.getMsg());
                        page--;
                    }
                }
            }

            @Override
            public void getBizBookClubActivityError(int code, String msg) {
                // Ends both refresh and load-more on failure. Page 1 shows a full-screen message,
                // while later pages show a toast and step the page back, so the next load-more
                // asks for it again.
                listView.finishLoadMore();
                listView.finishRefresh();
                if (page == 1) {
                    // Code -1 shows the localized cannot-connect message instead of msg.
                    if (code == -1) {
                        setLoadShow(getString(R.string.the_network_cannot_be_connected), 0);
                    } else {
                        setLoadShow(msg, 0);
                    }
                } else {
                    ToastHelper.showTipToast(msg);
                    page--;
                }
            }

            @Override
            public void getFinish() {
                // Stops the load-more and refresh indicators and dismisses the loading dialog
                // opened in loadData.
                listView.finishLoadMore();
                LoadingUtils.dismissLoading();
                listView.finishRefresh();

            }
        });
    }

    @Override
    public void refresh() {
        // Starts the list view's automatic refresh.
        listView.autoRefresh();

    }

}
