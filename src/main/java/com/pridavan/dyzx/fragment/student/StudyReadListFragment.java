/*
 * Lists book clubs, 15 per page, for one tab of StudyReadListActivity, reading the city and
 * keyword from that activity on every request. A tabType of 0 lists all clubs; any other value is
 * sent as isJoin. In initData only the fragment whose tabType equals initialTabType loads at once;
 * the others load later through switchTabUpData or refresh. loadClubs posts an encrypted request
 * to one of two URLs, chosen by whether an access token is cached, and parses the reply with Gson.
 * It then replaces or appends rows depending on page, which refresh resets, load-more raises and a
 * failed later page steps back. ReadingGroupEvent keeps the join state shown in step, and tapping
 * a row or its inner control opens the club details route.
 */
package com.pridavan.dyzx.fragment.student;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.pridavan.dyzx.activity.student.StudyReadListActivity;
import com.pridavan.dyzx.adapter.student.study.StudyReadClubAdapter;
import com.pridavan.dyzx.base.BaseFragment;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.bean.student.study.StudyReadClubBean;
import com.pridavan.dyzx.event.student.ReadingGroupEvent;
import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.interfaces.ReadClubClickListener;
import com.pridavan.dyzx.utils.ApiRequest;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.HttpUtils;
import com.pridavan.dyzx.utils.RouteNavigator;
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

/**
 * @Description: 读书会列表
 */
public class StudyReadListFragment extends BaseFragment {


    //为0时不按加入状态筛选，否则作为isJoin传给接口，1为我加入的
    int tabType;

    /**
     * One-based page number shared by loadClubs and its callbacks. The callbacks read it when the
     * reply arrives, so they treat the reply as belonging to whatever page the field holds at that
     * moment.
     */
    int page = 1;

    private BaseRefreshRecycler refreshRecycler;
    private StudyReadClubAdapter clubAdapter;

    //初始选中的tab，与tabType相同时才在initData中加载
    private int initialTabType = 0;
    /**
     * Host activity, which loadClubs uses for the city and keyword filters. The fragment therefore
     * works only inside StudyReadListActivity.
     */
    private StudyReadListActivity listActivity;

    /**
     * jsonType becomes tabType. With initialTabType 0, the tab-0 fragment loads in initData and a
     * tab-1 fragment waits until it is shown.
     */
    public StudyReadListFragment(int jsonType, int initialTabType) {
        tabType = jsonType;
        this.initialTabType = initialTabType;
    }


    @Override
    public View getLayoutView() {
        // The host is captured here, before initData can call loadClubs, because loadClubs reads
        // the filters from it.
        listActivity = (StudyReadListActivity) getActivity();
        refreshRecycler = new BaseRefreshRecycler(mInstance);

        return refreshRecycler;
    }

    @Override
    public void initData() {
        removeTopView();
        refreshRecycler.recyclerView.setLayoutManager(new LinearLayoutManager(mInstance));
        clubAdapter = new StudyReadClubAdapter();
        refreshRecycler.recyclerView.setAdapter(clubAdapter);
        refreshRecycler.recyclerView.addItemDecoration(new ItemDecoration(getContext(), R.drawable.shape_recycler_divider_bg));

        // Keeps hidden tabs from sending requests when the screen first opens.
        if (tabType == initialTabType) {
            loadClubs();
        }
    }

    @Override
    public void initListeners() {
        refreshRecycler.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                loadClubs();
            }
        });

        refreshRecycler.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is raised only when no load is marked as running, so one load-more
                // gesture cannot skip a page.
                if (isLoadding) {
                    return;
                }
                page++;
                loadClubs();
            }
        });

        clubAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {

                if (ActivityStack.isRapidClick()) {
                    return;
                }
                Bundle bundle = new Bundle();
                // Both click paths build the same bundle from the clicked row: the id, name,
                // introduction and list cover.
                bundle.putString("id", clubAdapter.getData().get(position).getId());
                bundle.putString("title", clubAdapter.getData().get(position).getBookClubName());
                bundle.putString("introduce", clubAdapter.getData().get(position).getBookClubIntroduce());
                bundle.putString("cover", clubAdapter.getData().get(position).getListCoverImg());
                // Opens the details route with the bundle. The string arguments are passed to
                // RouteNavigator unchanged.
                RouteNavigator.navigate(mInstance, "0", "/activity/srdetails", bundle, "0");
            }
        });

        // The adapter's own listener also receives a type, but every type here opens the same
        // details page as a row tap.
        clubAdapter.setClickListener(new ReadClubClickListener() {
            @Override
            public void onItemClick(View view, String type, int position) {
                if (ActivityStack.isRapidClick()) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("id", clubAdapter.getData().get(position).getId());
                bundle.putString("title", clubAdapter.getData().get(position).getBookClubName());
                bundle.putString("introduce", clubAdapter.getData().get(position).getBookClubIntroduce());
                bundle.putString("cover", clubAdapter.getData().get(position).getListCoverImg());
                RouteNavigator.navigate(mInstance, "0", "/activity/srdetails", bundle, "0");

            }
        });


        // The base view's action text asks the host activity to show the all-clubs tab.
        baseView.actionText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ViewClickInjector.viewOnClick(this, view);
                if (ActivityStack.isRapidClick()) {
                    return;
                }
                ((StudyReadListActivity) getActivity()).showAllTab();
            }
        });


    }

    /**
     * 接收读书会事件
     * 0=加入，1=退出
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ReadingGroupEvent readClubEvent) {
        switch (readClubEvent.getType()) {
            case 0:
                //加入读书会
                if (tabType == 1) {
                    // The joined tab reloads from page 1 because the newly joined club may not be
                    // among the rows loaded so far.
                    page = 1;
                    loadClubs();
                } else {

                    // Other tabs only flag matching rows as joined ("1"), so their scroll position
                    // and paging stay as they are.
                    if (clubAdapter.getData().size() > 0) {
                        for (int i = 0; i < clubAdapter.getData().size(); i++) {
                            if (TextUtils.equals(readClubEvent.getId(), clubAdapter.getData().get(i).getId())) {
                                clubAdapter.getData().get(i).setIsJoin("1");
                            }
                        }
                    }
                    clubAdapter.notifyDataSetChanged();
                }
                break;

            case 1:
                //退出读书会
                if (clubAdapter.getData().size() > 0) {
                    for (int i = 0; i < clubAdapter.getData().size(); i++) {
                        if (TextUtils.equals(readClubEvent.getId(), clubAdapter.getData().get(i).getId())) {
                            // The joined tab drops the club's row; other tabs keep the row and
                            // mark it as not joined ("0").
                            if (tabType == 1) {
                                clubAdapter.getData().remove(i);
                            } else {
                                clubAdapter.getData().get(i).setIsJoin("0");
                            }

                        }
                    }
                }
                // The whole list is redrawn whether or not any row matched the event id.
                clubAdapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }


    /**
     * The last parsed reply, kept so switchTabUpData can tell whether this tab already has rows.
     */
    private StudyReadClubBean clubResult;

    /**
     * 读书会列表
     */
    public void loadClubs() {
        showLoaddingDialog();
        HashMap<String, Object> params = new HashMap<>();

        // When the chosen city is the nationwide string from resources, an empty area is sent;
        // otherwise the city itself is sent.
        if (TextUtils.equals(getString(R.string.the_national), listActivity.getCity())) {
            params.put("queryDetailArea", "");
        } else {
            params.put("queryDetailArea", listActivity.getCity());

        }
        params.put("bookClubName", listActivity.getKeyword());

        // isJoin is left out for tab 0, so that tab is not filtered by membership.
        if (tabType != 0) {
            params.put("isJoin", tabType);
        }

        //当前页数,当前页大小
        params.put("params", HttpUtils.buildPageParams(page, 15));

        // With no cached access token, the request goes to the other list URL.
        String url = ApiUrls.getBookClubsUrl;
        if (TextUtils.isEmpty(CacheStore.getAccessToken())) {
            url = ApiUrls.getBookClubsBizUrl;
        }
        ApiRequest request = ApiRequest.newInstance(mInstance);
        request.setUrl(url);
        request.postEncrypted(params, new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String throwable) {
                cancelLoadingDialog();
                // On page 1 a failure replaces the content with an error placeholder, and -1 shows
                // the connection message. Later pages toast, keep their rows and step the page
                // back, so the next load-more asks for it again.
                if (page == 1) {
                    if (code == -1) {
                        setLoadShow(getString(R.string.the_network_cannot_be_connected), 0);
                    } else {
                        setLoadShow(throwable, 0);
                    }
                } else {
                    ToastHelper.showTipToast(throwable);
                    page--;
                }
                refreshRecycler.finishLoadMore();
                refreshRecycler.finishRefresh();

            }

            @Override
            public void onSuccess(String s) {
                // The refresh and load-more animations stop before parsing, so they end even when
                // the parsing below throws.
                refreshRecycler.finishLoadMore();
                refreshRecycler.finishRefresh();
                cancelLoadingDialog();
                try {
                    if (page == 1) {
                        // A first page empties the list and its placeholders before parsing, so an
                        // empty or failed first reply leaves no rows from the earlier query.
                        clubAdapter.setNewInstance(new ArrayList<>());
                        clubAdapter.clearPlaceholders();
                    }
                    clubResult = new Gson().fromJson(s, StudyReadClubBean.class);

                    if (page == 1) {
                        // The footer is reset only for a first page. Later pages keep whatever
                        // no-more-data state the list already has.
                        refreshRecycler.setNoMoreData(false);
                        refreshRecycler.setRefreshFooter(new MClassicsFooter(mInstance));
                    }

                    if (clubResult.getCode() == 0) {

                        if (clubResult.getData() == null
                                || clubResult.getData().getRows() == null
                                || clubResult.getData().getRows().size() == 0) {

                            if (page == 1) {

                                // Placeholder type 5 is used for both tabs. Only the joined tab
                                // adds a message saying the user has joined no clubs.
                                if (tabType == 1) {
                                    setLoadShow("您还未加入任何读书会", 5);
                                } else {
                                    setLoadShow("", 5);
                                }

                            } else {
                                refreshRecycler.setNoMoreData(true);
                                refreshRecycler.finishLoadMoreWithNoMoreData();
                                refreshRecycler.setRefreshFooter(new HomeFooterView(mInstance, ""));
                            }
                            return;
                        }

                        setLoadGone();
                        if (page == 1) {
                            clubAdapter.setNewInstance(clubResult.getData().getRows());
                        } else {
                            clubAdapter.addData(clubResult.getData().getRows());
                        }

                        // With 20 matching clubs, page 1 returns 15 rows and page 2 returns 5, so
                        // page 2 ends the list here. With exactly 30, page 3 comes back empty and
                        // the empty branch ends it.
                        if (clubResult.getData().getRows().size() < 15) {
                            refreshRecycler.setNoMoreData(true);
                            refreshRecycler.finishLoadMoreWithNoMoreData();
                            refreshRecycler.setRefreshFooter(new HomeFooterView(mInstance, ""));
                        }


                    } else {
                        // A non-zero code on page 1 is shown like an empty result, not as an
                        // error. Later pages toast the server message and step the page back, as
                        // a failed request does.
                        if (page == 1) {
                            //没有加入任何读书会
                            if (tabType == 1) {
                                setLoadShow("您还未加入任何读书会", 5);
                            } else {
                                setLoadShow("", 5);
                            }

                        } else {
                            ToastHelper.showTipToast(clubResult.getMsg());
                            page--;
                        }
                    }
                } catch (Exception e) {

                }

            }
        });


    }

    @Override
    public void refresh() {
        // Unlike loadClubs, this always starts over from page 1.
        page = 1;
        loadClubs();
    }


    /**
     * 切换顶部tab之后更新数据
     */
    public void switchTabUpData(int tabType) {
        // The new tab value is kept, but the list is reloaded only when the last reply gave no
        // rows. Otherwise the rows already shown stay.
        this.tabType=tabType;
        //没有数据时重新加载
        if (clubResult == null
                || clubResult.getData() == null
                || clubResult.getData().getRows() == null
                || clubResult.getData().getRows().size() <= 0) {

            loadClubs();
        }

    }
}
