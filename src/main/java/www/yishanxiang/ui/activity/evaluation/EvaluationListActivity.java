/*
 * Lists evaluation papers page by page in a pull-to-refresh, load-more list, and opens the guide
 * page for a tapped paper, passing its EvaluationRecommend as a serializable under
 * "evaluationRecommend". startInitData, onRefresh and onLoadMore all go through getData. getData
 * replaces the list for page 1, appends for later pages, stops the refresh or load-more indicator,
 * and enables load-more only while full pages keep arriving. currPager is the only paging state,
 * and it is rolled back when a later page fails.
 */
package www.yishanxiang.ui.activity.evaluation;

import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.R;
import www.yishanxiang.core.apis.CcApiClient;
import www.yishanxiang.core.apis.CcApiResult;
import www.yishanxiang.core.base.BaseActivity;
import www.yishanxiang.core.base.BaseRecycleAdapter;
import www.yishanxiang.model.EvaluationRecommend;
import www.yishanxiang.ui.adapters.EvaluationListAdapter;
import www.yishanxiang.ui.cell.evaluation.EvaluationListItem;
import www.yishanxiang.ui.component.MRecyclerView;
import www.yishanxiang.ui.component.defaultPager.DefaultType;
import www.yishanxiang.ui.component.swipetoloadlayout.OnLoadMoreListener;
import www.yishanxiang.ui.component.swipetoloadlayout.OnRefreshListener;
import www.yishanxiang.ui.component.swipetoloadlayout.SwipeToLoadLayout;
import www.yishanxiang.utils.AndroidUtilities;

public class EvaluationListActivity extends BaseActivity implements OnLoadMoreListener , OnRefreshListener{
    private SwipeToLoadLayout swipeToLoadLayout ;
    private EvaluationListAdapter adapter ;
    /**
     * Number of the last requested page, starting at 1. onLoadMore advances it before each request
     * and onRefresh resets it.
     */
    private int currPager = 1 ;


    @Override
    public View createView() {

        actionBarView.setTitleViewText("测评");
        // Text shown when the first page comes back empty; the pager's button is hidden.
        defaultPagerView.setNoDataDesc("暂无数据");
        defaultPagerView.showBtn(false);
        FrameLayout containerFramlayout =  (FrameLayout) LayoutInflater.from(this).inflate(R.layout.swipttoloadlayout, null);
        containerFramlayout.setBackgroundColor(Color.WHITE);
        swipeToLoadLayout = (SwipeToLoadLayout)containerFramlayout.findViewById(R.id.swipeToLoadLayout);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setLoadMoreEnabled(true);
        swipeToLoadLayout.setRefreshEnabled(true);
        MRecyclerView mRecyclerView = (MRecyclerView)containerFramlayout.findViewById(R.id.swipe_target);
        mRecyclerView.setHasFixedSize(true);
        // Adds the 10dp top gap before every item, the first included.
        mRecyclerView.addItemDecoration(new ItemSpacingDecoration());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this) ;
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        adapter = new EvaluationListAdapter(this) ;
        adapter.setOnItemClickListener(onItemClickListener);
        mRecyclerView.setAdapter(adapter);



        return containerFramlayout;
    }

    private BaseRecycleAdapter.OnItemClickListener<EvaluationRecommend , EvaluationListItem> onItemClickListener = new BaseRecycleAdapter.OnItemClickListener<EvaluationRecommend, EvaluationListItem>() {
        @Override
        public void onClick(EvaluationRecommend evaluationRecommend, int index, EvaluationListItem view) {
            if(evaluationRecommend != null)
            {
                Bundle bundle = new Bundle() ;
                bundle.putSerializable("evaluationRecommend" , evaluationRecommend) ;
                startPage(new EvaluationGuideActivity() , bundle);
            }

        }
    };

    @Override
    public void startInitData() {
         showDefaultPager(DefaultType.LOADING);
         getData(currPager);
    }


    /**
     * pageNum is final so the callback can compare it with currPager, which may have moved on by
     * the time the response arrives.
     */
    private void getData(final int pageNum)
    {
        ApplicationLoader.apiClient.paperList(pageNum, new CcApiClient.OnCcListener() {
            @Override
            public void onResponse(CcApiResult ccApiResult) {

                dissDefaultPager();
                if(ccApiResult.isOk())
                {
                    // Unchecked cast: the result's data is treated as a list of recommendations.
                    List<EvaluationRecommend> list = (List<EvaluationRecommend>) ccApiResult.getData() ;

                    // Page 1 replaces the whole list, which is how a refresh drops stale items; an
                    // empty or null first page also shows the no-data pager.
                    if(pageNum == 1)
                    {
                        adapter.setList(list);

                        if(list == null || list.isEmpty())
                        {
                            showDefaultPager(DefaultType.NONETDATA);
                        }
                    }else{

                        adapter.addList(list);
                    }

                    // Both indicators are cleared on success and failure alike, so neither keeps
                    // spinning after a response.
                    if(swipeToLoadLayout.isRefreshing())
                    {
                        swipeToLoadLayout.setRefreshing(false);
                    }

                    if(swipeToLoadLayout.isLoadingMore())
                    {
                        swipeToLoadLayout.setLoadingMore(false);
                    }

                    // A full page means there may be more to load
                    swipeToLoadLayout.setLoadMoreEnabled(list != null && list.size() >= ApplicationLoader.apiClient.pageSize);

                }else{

                    if(swipeToLoadLayout.isRefreshing())
                    {
                        swipeToLoadLayout.setRefreshing(false);
                    }

                    if(swipeToLoadLayout.isLoadingMore())
                    {
                        swipeToLoadLayout.setLoadingMore(false);
                    }

                    // A failed first page shows the network-error pager. A failed later page
                    // lowers currPager only if no newer request has moved it, so the next
                    // load-more retries the same page. For example, if page 3 fails, currPager
                    // drops back to 2 and the next pull asks for page 3 again.
                    if(pageNum == 1)
                    {
                       showDefaultPager(DefaultType.NETERROR);
                    }else if(currPager == pageNum)
                    {
                        -- currPager ;
                    }
                }

            }
        });
    }

    @Override
    public void onLoadMore() {
        // The counter is advanced before the request, and getData undoes this if the request
        // fails.
        ++ currPager ;
        getData(currPager);
    }

    @Override
    public void onRefresh() {
        // Restarting at page 1 makes getData replace the list and re-decide whether load-more is
        // enabled from the response size.
        currPager = 1 ;
        getData(1);

    }


    /**
     * Gives every item a 10dp top offset and no side or bottom offset, spacing the items apart.
     */
    private class ItemSpacingDecoration extends RecyclerView.ItemDecoration {

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.set(0, AndroidUtilities.dp(10) ,0 ,0);

        }
    }
}
