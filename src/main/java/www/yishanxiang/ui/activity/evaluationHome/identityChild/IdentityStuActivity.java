/*
 * Shows a paged list of evaluation papers under an identity-choice heading and opens the answer
 * screen for the tapped one. createView builds the heading and a SwipeToLoadLayout whose
 * RecyclerView gets the adapter and click listener; startInitData then loads page 1. getData
 * handles the first load, pull-to-refresh and load-more alike: page 1 replaces the adapter list,
 * later pages append, and the shared currPager field tracks the last page requested. The response
 * callback also stops the refresh and load-more spinners and turns load-more on or off from the
 * size of the page returned.
 */
package www.yishanxiang.ui.activity.evaluationHome.identityChild;

import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.R;
import www.yishanxiang.core.EventTracker;
import www.yishanxiang.core.apis.CcApiClient;
import www.yishanxiang.core.apis.CcApiResult;
import www.yishanxiang.core.base.BaseActivity;
import www.yishanxiang.core.base.BaseRecycleAdapter;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.EvaluationRecommend;
import www.yishanxiang.ui.activity.evaluationHome.question.NewEvaluationAnswerActivity;
import www.yishanxiang.ui.component.MRecyclerView;
import www.yishanxiang.ui.component.defaultPager.DefaultType;
import www.yishanxiang.ui.component.swipetoloadlayout.OnLoadMoreListener;
import www.yishanxiang.ui.component.swipetoloadlayout.OnRefreshListener;
import www.yishanxiang.ui.component.swipetoloadlayout.SwipeToLoadLayout;
import www.yishanxiang.utils.AndroidUtilities;

public class IdentityStuActivity extends BaseActivity implements OnLoadMoreListener, OnRefreshListener {
    /**
     * Last page requested, 1-based; onLoadMore increments it before sending the request, and a
     * failed later page steps it back.
     */
    private int currPager=1;
    private SwipeToLoadLayout swipeToLoadLayout;
    private IdentityStuAdapter adapter;
    @Override
    public View createView() {
        actionBarView.setTitleViewText("身份选择");
        actionBarView.showDivLine(false);
        defaultPagerView.setNoDataDesc("暂无数据");
        defaultPagerView.showBtn(false);
        LinearLayout content=new LinearLayout(mContext);
        content.setPadding(AndroidUtilities.dp(16),0,AndroidUtilities.dp(16),0);
        content.setOrientation(LinearLayout.VERTICAL);
        TextView desTv=new TextView(mContext);
        desTv.setTextColor(Color.BLACK);
        desTv.setTextSize(18);
        desTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        desTv.setText("您的身份是?");
        content.addView(desTv,LayoutHelper.createLinear(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT,0.0F,23.0F,0.0F,0.0F));
        // The inflated layout must hold a SwipeToLoadLayout with id swipeToLoadLayout and an
        // MRecyclerView with id swipe_target, both looked up below.
        FrameLayout listFl=(FrameLayout) LayoutInflater.from(this).inflate(R.layout.swipttoloadlayout,null);
        listFl.setBackgroundColor(Color.WHITE);
        content.addView(listFl,LayoutHelper.createLinear(FrameLayout.LayoutParams.MATCH_PARENT,FrameLayout.LayoutParams.MATCH_PARENT,0.0F,39.0F,0.0F,0.0F));
        swipeToLoadLayout=listFl.findViewById(R.id.swipeToLoadLayout);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        swipeToLoadLayout.setOnRefreshListener(this);
        // Load-more starts enabled; each successful response decides it again from the page size.
        swipeToLoadLayout.setLoadMoreEnabled(true);
        swipeToLoadLayout.setRefreshEnabled(true);
        MRecyclerView recyclerView=listFl.findViewById(R.id.swipe_target);
        recyclerView.setHasFixedSize(true);
        recyclerView.addItemDecoration(new SpaceItemDecoration());
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter=new IdentityStuAdapter(this);
        adapter.setOnItemClickListener(onItemClickListener);
        recyclerView.setAdapter(adapter);
        return content;
    }

    @Override
    public void startInitData() {
        showDefaultPager(DefaultType.LOADING);
        getData(currPager);
    }

    /**
     * page is captured as final so the callback tests the page this request asked for, not the
     * current value of currPager, which a later refresh or load-more may have changed.
     */
    private void getData(final int page){
        ApplicationLoader.apiClient.paperList(page,new CcApiClient.OnCcListener(){

            @Override
            public void onResponse(CcApiResult ccApiResult) {
                // The loading pager is dismissed first so that an empty first page can replace it
                // with the no-data pager below.
                dissDefaultPager();
                if (ccApiResult.isOk()){
                    List<EvaluationRecommend> recommends=(List<EvaluationRecommend>) ccApiResult.getData();
                    // Page 1, from the first load or a refresh, replaces the list; any other page
                    // appends. A null or empty first page also shows the no-data pager.
                    if (page==1){
                        adapter.setList(recommends);
                        if (recommends==null||recommends.isEmpty()){
                            showDefaultPager(DefaultType.NONETDATA);
                        }
                    }else {
                        adapter.addList(recommends);
                    }
                    // Both spinners are stopped, whichever gesture started the request.
                    if (swipeToLoadLayout.isRefreshing()){
                        swipeToLoadLayout.setRefreshing(false);
                    }
                    if (swipeToLoadLayout.isLoadingMore()){
                        swipeToLoadLayout.setLoadingMore(false);
                    }
                    // a page shorter than the page size means there is nothing more to load
                    if (recommends==null||recommends.size()<ApplicationLoader.apiClient.maxRetry){
                        swipeToLoadLayout.setLoadMoreEnabled(false);
                    }else {
                        swipeToLoadLayout.setLoadMoreEnabled(true);
                    }
                }else {
                    if (swipeToLoadLayout.isRefreshing()){
                        swipeToLoadLayout.setRefreshing(false);
                    }
                    if (swipeToLoadLayout.isLoadingMore()){
                        swipeToLoadLayout.setLoadingMore(false);
                    }
                    // A failed first page shows the network error pager. For a later page,
                    // currPager is stepped back only if it still equals the failed page: load-more
                    // asks for page 3, it fails, and currPager returns to 2 so the next load-more
                    // asks for page 3 again; if a refresh has since reset it to 1, it is left
                    // alone.
                    if (page==1){
                        showDefaultPager(DefaultType.NETERROR);
                    }else if (currPager==page){
                        currPager=page-1;
                    }
                }
            }

        });
    }

    @Override
    public void onLoadMore() {
        // Pre-increment: with currPager at 2 this stores 3 and requests page 3 before any response
        // arrives.
        getData(++currPager);
    }

    @Override
    public void onRefresh() {
        // Refresh resets paging and requests page 1 again, which replaces the list.
        currPager=1;
        getData(currPager);
    }
    /**
     * Adds a 16dp gap below every item, the last one included.
     */
    private class SpaceItemDecoration  extends RecyclerView.ItemDecoration{
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.set(0,0,0, AndroidUtilities.dp(16));
        }
    }
    /**
     * Opens the answer screen for the tapped paper, passing its paper number as pagerNo and its
     * title as pageTitle; the bundle has no isChild entry, so the answer screen reads it as false.
     * A tap with null data does nothing.
     */
    private BaseRecycleAdapter.OnItemClickListener<EvaluationRecommend, IdentityStuItem> onItemClickListener=new BaseRecycleAdapter.OnItemClickListener<EvaluationRecommend, IdentityStuItem>() {
        @Override
        public void onClick(EvaluationRecommend data, int position, IdentityStuItem view) {
            if (data!=null){
                EventTracker.onEvent(mContext,"evaluation_start");
                Bundle bundle=new Bundle();
                bundle.putInt("pagerNo",data.getPaperNo());
                bundle.putBoolean("isXdz",false);
                bundle.putString("pageTitle",data.getTitle());
                startPage(new NewEvaluationAnswerActivity(),bundle);
            }
        }
    };
}
