/*
 * Pages book clubs from the server, 15 per request, into a pull-to-refresh list. pageNum is the
 * shared cursor. refresh, pull-to-refresh, the event handler and switchTabUpData reset it to 1,
 * and load-more increments it. loadBookClubs reads its current value both when building the
 * request and inside the callback, to choose between replacing and appending rows. clubType sets
 * the adapter mode once in initData and, on every request, the isJoin filter and the empty-state
 * text. Both row listeners open the same detail route with the club's id, name, introduction and
 * cover.
 */
package com.pridavan.dyzx.fragment.student;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.pridavan.dyzx.adapter.student.study.BookClubListAdapter;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.base.BaseFragment;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.bean.student.study.StudyReadClubBean;
import com.pridavan.dyzx.event.student.ReadingGroupEvent;
import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.interfaces.ReadClubClickListener;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.ApiRequest;
import com.pridavan.dyzx.utils.HttpUtils;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.view.BaseRefreshRecycler;
import com.pridavan.dyzx.view.MClassicsFooter;
import com.pridavan.dyzx.view.student.home.HomeFooterView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import www.yishanxiang.R;

public class BookClubListFragment extends BaseFragment {

    private BaseRefreshRecycler refreshRecycler;
    private BookClubListAdapter adapter;
    /**
     * One-based page index; after a failed or erroring later page it is stepped back so the next
     * load-more asks for the same page again.
     */
    private int pageNum = 1;
    /**
     * Last parsed response; switchTabUpData looks at its rows to decide whether a reload is
     * needed.
     */
    private StudyReadClubBean readClubBean;
    /**
     * A value of 0 sends no isJoin filter, and any other value is sent as isJoin. A value of 1
     * also selects the adapter's joined mode and the "not joined any book club" empty message.
     */
    private int clubType;

    public BookClubListFragment(int clubType) {

        this.clubType = clubType;
    }

    @Override
    public void refresh() {
        pageNum = 1;
        loadBookClubs();
    }

    /**
     * Reloads from page 1 only when the last response held no rows; rows already shown are kept.
     * The adapter mode was fixed in initData, so a new type here changes only the request filter
     * and the empty message.
     */
    public void switchTabUpData(int clubType) {
        this.clubType = clubType;

        if (readClubBean == null
                || readClubBean.getData() == null
                || readClubBean.getData().getRows() == null
                || readClubBean.getData().getRows().size() <= 0) {
            pageNum = 1;
            loadBookClubs();
        }

    }

    @Override
    public View getLayoutView() {

        refreshRecycler = new BaseRefreshRecycler(mInstance);

        return refreshRecycler;
    }

    @Override
    public void initData() {
        removeTopView();

        refreshRecycler.recyclerView.setLayoutManager(new LinearLayoutManager(mInstance));

        // The adapter's mode is decided once here and is not updated when switchTabUpData changes
        // clubType.
        adapter = new BookClubListAdapter(clubType == 1);

        refreshRecycler.recyclerView.setAdapter(adapter);

        refreshRecycler.recyclerView.setNestedScrollingEnabled(true);


        // The same white is applied to the container, the list and the empty view, so the
        // background does not change when the empty view replaces the rows.
        int bgColor = ContextCompat.getColor(mInstance, R.color.white);
        refreshRecycler.setBackgroundColor(bgColor);
        refreshRecycler.recyclerView.setBackgroundColor(bgColor);
        refreshRecycler.baseNoDataView.setBackgroundColor(bgColor);

        // First load, with pageNum still 1.
        loadBookClubs();
    }

    @Override
    public void initListeners() {

        refreshRecycler.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNum = 1;
                loadBookClubs();
            }
        });

        refreshRecycler.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

                // The page is advanced and a request made only while isLoadding is false, so one
                // gesture cannot skip a page.
                if (isLoadding) return;

                pageNum++;

                loadBookClubs();
            }
        });

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (ActivityStack.isRapidClick()) return;

                Bundle bundle = new Bundle();
                // The listener's own adapter parameter shadows the field, so the rows are read
                // through the qualified field reference.
                bundle.putString("id", BookClubListFragment.this.adapter.getData().get(position).getId());
                bundle.putString("title", BookClubListFragment.this.adapter.getData().get(position).getBookClubName());
                bundle.putString("introduce", BookClubListFragment.this.adapter.getData().get(position).getBookClubIntroduce());
                bundle.putString("cover", BookClubListFragment.this.adapter.getData().get(position).getListCoverImg());

                RouteNavigator.navigate(mInstance, "0", "/activity/srdetails", bundle, "0");

            }
        });

        adapter.setReadClubClickListener(new ReadClubClickListener() {
            @Override
            public void onItemClick(View view, String id, int position) {

                if (ActivityStack.isRapidClick()) return;

                Bundle bundle = new Bundle();
                // Here adapter is the fragment's field, because this callback has no parameter of
                // that name. The id argument is not used; the id is taken from the row at
                // position.
                bundle.putString("id", adapter.getData().get(position).getId());
                bundle.putString("title", adapter.getData().get(position).getBookClubName());
                bundle.putString("introduce", adapter.getData().get(position).getBookClubIntroduce());
                bundle.putString("cover", adapter.getData().get(position).getListCoverImg());

                RouteNavigator.navigate(mInstance, "0", "/activity/srdetails", bundle, "0");

            }
        });

    }

    /**
     * Event types 0 and 1 reload from page 1; any other type, and a null event, are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ReadingGroupEvent event) {

        if (event == null) return;

        int type = event.getType();

        switch (type) {
            case 0:
            case 1:
                pageNum = 1;
                loadBookClubs();
                break;
        }

    }

    public void loadBookClubs() {

        showLoaddingDialog();


        HashMap<String, Object> map = new HashMap<>();

        // For example, clubType 1 sends isJoin=1, while clubType 0 sends no isJoin key at all.
        if (clubType != 0) map.put("isJoin", clubType);

        // The page size of 15 here matches the size check in onSuccess that decides when the last
        // page is reached.
        Object params = HttpUtils.buildPageParams(pageNum, 15);
        map.put("params", params);

        String accessToken = CacheStore.getAccessToken();
        String requestUrl = ApiUrls.getBookClubsUrl;

        // With no cached access token, the request goes to getBookClubsBizUrl instead.
        if (TextUtils.isEmpty(accessToken)) requestUrl = ApiUrls.getBookClubsBizUrl;

        ApiRequest api = ApiRequest.newInstance(mInstance);
        api.setUrl(requestUrl);
        api.postEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String msg) {

                // Both indicators are stopped on every outcome, because either a refresh or a
                // load-more may have started this request.
                refreshRecycler.finishLoadMore();
                refreshRecycler.finishRefresh();
                cancelLoadingDialog();

                // A failed first page shows a full-screen message; a failed later page toasts, keeps
                // the rows already shown and steps the page back, so the next load-more asks for it
                // again.
                if (pageNum == 1) {
                    setLoadShow(msg, 0);
                } else {
                    ToastHelper.showTipToast(msg);
                    pageNum--;
                }
            }

            @Override
            public void onSuccess(String result) {

                refreshRecycler.finishLoadMore();
                refreshRecycler.finishRefresh();
                cancelLoadingDialog();

                try {
                    // Page 1 empties the adapter before parsing, so if parsing throws, the list
                    // stays empty and the catch shows the empty view.
                    if (pageNum == 1) {
                        adapter.setNewInstance(new ArrayList<>());
                        adapter.clearPlaceholders();
                    }
                    Gson gson = new Gson();
                    readClubBean = gson.fromJson(result, StudyReadClubBean.class);

                    // A new first page re-enables load-more and restores the classic footer,
                    // undoing the no-more-data footer a previous run may have set.
                    if (pageNum == 1) {

                        refreshRecycler.setNoMoreData(false);

                        refreshRecycler.setRefreshFooter(new MClassicsFooter(mInstance));
                    }

                    // A null body or a non-zero code counts as a server error.
                    if (readClubBean == null || readClubBean.getCode() != 0) {

                        if (pageNum == 1) {
                            // Only joined mode gets the specific empty text; other types pass an
                            // empty message.
                            if (clubType == 1) {
                                showEmptyMessage("您还未加入任何读书会");
                            } else {
                                showEmptyMessage("");
                            }
                        } else {
                            // Later pages with a server error toast its message, keep the rows
                            // already loaded and step the page back, as a failed request does.
                            if (readClubBean != null) {
                                ToastHelper.showTipToast(readClubBean.getMsg());
                            }
                            pageNum--;
                        }

                    } else if (readClubBean.getData() == null
                            || readClubBean.getData().getRows() == null
                            || readClubBean.getData().getRows().size() == 0) {
                        if (pageNum == 1) {
                            if (clubType == 1) {
                                showEmptyMessage("您还未加入任何读书会");
                            } else {
                                showEmptyMessage("");
                            }
                        } else {

                            // A later page with no rows ends paging and swaps in the end footer.
                            refreshRecycler.setNoMoreData(true);
                            refreshRecycler.finishLoadMoreWithNoMoreData();
                            refreshRecycler.setRefreshFooter(new HomeFooterView(mInstance, ""));

                        }
                    } else {

                        setLoadGone();

                        // Page 1 replaces the rows and later pages append to them.
                        if (pageNum == 1) {
                            adapter.setNewInstance(readClubBean.getData().getRows());
                        } else {
                            adapter.addData(readClubBean.getData().getRows());
                        }

                        // A short page marks the end: 9 rows stop load-more, while 15 rows keep it
                        // on. If the last page holds exactly 15, one more request is needed, which
                        // returns no rows and ends paging in the branch above.
                        if (readClubBean.getData().getRows().size() < 15) {

                            refreshRecycler.setNoMoreData(true);
                            refreshRecycler.finishLoadMoreWithNoMoreData();
                            refreshRecycler.setRefreshFooter(new HomeFooterView(mInstance, ""));
                        }
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                    // When an exception is caught, only page 1 shows the empty view; later pages
                    // keep their rows and pageNum is not stepped back.
                    if (pageNum == 1) {
                        showEmptyMessage("");
                    }
                }

            }
        });
    }

    /**
     * Shows the base status view in mode 5 and, when it exists, hides its action text, so the
     * empty state offers no action.
     */
    private void showEmptyMessage(String msg) {

        setLoadShow(msg, 5);

        if (baseView != null && baseView.actionText != null) {
            baseView.actionText.setVisibility(View.GONE);
        }
    }

}
