/*
 * A tab page that fetches past sessions of one OfflineCourse from the API, page by page, and shows
 * them in a RecyclerView inside a SwipeToLoadLayout. Pull-to-refresh resets to page 1 and
 * load-more asks for the next page. Both go through getData, whose callback replaces or appends
 * the adapter list. It also stops the swipe indicators and enables load-more only after a full
 * page. currpager is shared by the listeners and that callback. setExdata must supply the course
 * before any fetch. initData shows a loading view once and fetches again.
 */
package www.yishanxiang.ui.cell.offlineCourseInfo;

import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.R;
import www.yishanxiang.core.apis.CcApiClient;
import www.yishanxiang.core.apis.CcApiResult;
import www.yishanxiang.core.base.BaseActivity;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.OfflineCourse;
import www.yishanxiang.model.OfflineHistoryCourse;
import www.yishanxiang.ui.adapters.HistoryCourseAdapter;
import www.yishanxiang.ui.component.MRecyclerView;
import www.yishanxiang.ui.component.defaultPager.DefaultType;
import www.yishanxiang.ui.component.defaultPager.DefaultView;
import www.yishanxiang.ui.component.swipetoloadlayout.OnLoadMoreListener;
import www.yishanxiang.ui.component.swipetoloadlayout.OnRefreshListener;
import www.yishanxiang.ui.component.swipetoloadlayout.SwipeToLoadLayout;
import www.yishanxiang.ui.fragments.NavPages.NavBasePage;
import www.yishanxiang.utils.AndroidUtilities;

/**
 * Paged list of past sessions for one course, with pull-to-refresh and load-more. An empty result
 * or an error on page 1 swaps the list for a no-data view.
 */
public class OfflineCoursePastreviewPage extends NavBasePage implements OnLoadMoreListener, OnRefreshListener {

    private static final String TAG ="OfflineCoursePastreviewPage" ;
    private final FrameLayout frameLayout;
    /**
     * This is the 1-based page number sent with every request. onRefresh resets it to 1.
     * onLoadMore increments it before the request, and the callback decrements it when a load-more
     * fails.
     */
    private  int currpager = 1;
    private OfflineCourse offlineCourse;

    private SwipeToLoadLayout swipeToLoadLayout;
    private final DefaultView defaultView;

    private final HistoryCourseAdapter adapter;
    private boolean inited;

    public OfflineCoursePastreviewPage(Context context) {
        super(context);
        // Inflating with a null root drops the layout's own root params, so explicit MATCH_PARENT
        // params are given when the view is added.
        frameLayout = (FrameLayout) LayoutInflater.from(context).inflate(R.layout.swipttoloadlayout, null);
        addView(frameLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        swipeToLoadLayout = (SwipeToLoadLayout) frameLayout.findViewById(R.id.swipeToLoadLayout);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setLoadMoreEnabled(true);
        swipeToLoadLayout.setRefreshEnabled(true);

        // Hidden at first; initData turns it into a loading view, and the callback turns it into a
        // no-data view when nothing can be shown.
        defaultView=new DefaultView(context);
        defaultView.showBtn(false);
        defaultView.setVisibility(GONE);
        defaultView.setNoDataDesc("暂无数据");
        addView(defaultView, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT,LayoutHelper.MATCH_PARENT,Gravity.CENTER,0,15,0,0));

        MRecyclerView pageRecycler =(MRecyclerView) frameLayout.findViewById(R.id.swipe_target);
        // The list contents change but the RecyclerView's own size does not depend on them.
        pageRecycler.setHasFixedSize(true);
        // The 10dp bottom padding leaves a gap under the last card, matching the 10dp top offset
        // each card gets from ItemSpaceDecoration.
        pageRecycler.setPadding(AndroidUtilities.dp(15),0,AndroidUtilities.dp(15),AndroidUtilities.dp(10));
        LinearLayoutManager linearLayoutManager =new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        pageRecycler.setLayoutManager(linearLayoutManager);
        pageRecycler.addItemDecoration(new ItemSpaceDecoration());
        adapter =new HistoryCourseAdapter(context);
        pageRecycler.setAdapter(adapter);
    }

    @Override
    public void onRefresh() {
        // The page number is reset before fetching, so the response takes the replace path rather
        // than the append path.
        currpager =1;
        getData();
    }

    @Override
    public void onLoadMore() {
        // The page number goes up before the request; if the request fails, the callback rolls it
        // back.
        currpager++;
        getData();
    }

    @Override
    public String getTitle() {
        return "往期回顾";
    }
    @Override
    public void setExdata(Object obj) {
        if (obj instanceof OfflineCourse)
        {
            offlineCourse=(OfflineCourse) obj;
            // The fetch starts as soon as a course arrives, even before the page is selected.
            // initData's first call fetches the current page again.
            getData();
        }
    }

    @Override
    public void initData() {
        if (inited)
            return;

        inited=true;
        if (offlineCourse!=null)
        {
            // The list is hidden behind the loading view until the first response switches it
            // back.
            frameLayout.setVisibility(GONE);
            defaultView.show(DefaultType.LOADING);
            getData();
        }
    }

    /**
     * Must not run before setExdata has stored a course, because it calls
     * offlineCourse.getCourseNo() with no null check. The request uses the current currpager, and
     * the callback reads it again when the response comes back.
     */
    private void getData() {
        ApplicationLoader.apiClient.historyCourseReviewList(offlineCourse.getCourseNo(), currpager, new CcApiClient.OnCcListener() {
            @Override
            public void onResponse(CcApiResult apiResult) {
                if (apiResult.isOk())
                {
                    // Any OK response first shows the list again and hides the default view; the
                    // empty and null branches below may hide the list once more.
                    frameLayout.setVisibility(VISIBLE);
                    defaultView.setVisibility(View.GONE);
                    CcApiResult.OfflineHistoryCoursePager pageData =(CcApiResult.OfflineHistoryCoursePager)apiResult.getData();
                    if (pageData!=null)
                    {
                        List<OfflineHistoryCourse> list =pageData.getHistoryCourseReviewList();
                        // The first page or a refresh replaces the adapter contents; an empty
                        // first page shows the no-data view instead of clearing the list.
                        if (swipeToLoadLayout.isRefreshing()||currpager ==1)
                        {
                            if (list!=null&&!list.isEmpty())
                                adapter.setList(list);
                            else {
                                frameLayout.setVisibility(GONE);
                                defaultView.show(DefaultType.NONETDATA);
                            }

                        }else if (swipeToLoadLayout.isLoadingMore()) {
                            // A later page is appended, even if it is empty; the load-more switch
                            // below then turns off.
                            adapter.addList(pageData.getHistoryCourseReviewList());
                        }

                        if (swipeToLoadLayout.isLoadingMore())
                        {
                            swipeToLoadLayout.setLoadingMore(false);
                        }
                        if (swipeToLoadLayout.isRefreshing())
                        {
                            swipeToLoadLayout.setRefreshing(false);

                        }
                        // a full page of 10 items means more may follow
                        swipeToLoadLayout.setLoadMoreEnabled(list!=null&&list.size()>=10);
                    }else {
                        // A missing page object counts as no data on any page, not only the first.
                        frameLayout.setVisibility(GONE);
                        defaultView.show(DefaultType.NONETDATA);
                    }

                    // Stops the indicators again so the null-page branch, which skips the checks
                    // above, also ends any spinner.
                    if (swipeToLoadLayout.isLoadingMore())
                    {
                        swipeToLoadLayout.setLoadingMore(false);
                    }
                    if (swipeToLoadLayout.isRefreshing())
                    {
                        swipeToLoadLayout.setRefreshing(false);

                    }
                } else {
                    // The host Activity's handlerError gets the status first, so the context must
                    // be a BaseActivity. Only when it does not handle the status, and only on page
                    // 1, does the list give way to the no-data view. Later pages keep the rows
                    // already loaded.
                    if (!((BaseActivity) mContext).handlerError(apiResult.getstatus()) && currpager == 1) {
                        frameLayout.setVisibility(GONE);
                        defaultView.show(DefaultType.NONETDATA);
                    }
                    if (swipeToLoadLayout.isLoadingMore())
                    {
                        // The failed page is undone so the next load-more asks for it again. For
                        // example, pages 1 and 2 loaded, page 3 fails, currpager drops to 2, and
                        // the next load-more requests 3.
                        currpager--;
                        swipeToLoadLayout.setLoadingMore(false);
                    }
                    if (swipeToLoadLayout.isRefreshing())
                    {
                        swipeToLoadLayout.setRefreshing(false);
                    }
                }
            }
        });
    }

    private class ItemSpaceDecoration extends RecyclerView.ItemDecoration {

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Each card gets a 10dp gap above it, the first card included.
                outRect.set(0, AndroidUtilities.dp(10), 0, 0);
        }
    }
}
