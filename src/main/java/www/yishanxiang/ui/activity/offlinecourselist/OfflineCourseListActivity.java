/*
 * Shows a paged, pull-to-refresh list of offline courses and opens a course's detail page when one
 * of its menu entries is tapped. createView builds a SwipeToLoadLayout around a custom scroll view
 * that holds a RecyclerView, registers the activity as both refresh and load-more listener, and
 * creates the presenter last. startInitData, onRefresh and onLoadMore each ask the presenter for
 * page currentPage. setData then checks which swipe state is active to decide whether to replace
 * or append the list, and onError undoes a failed page step.
 */
package www.yishanxiang.ui.activity.offlinecourselist;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import www.yishanxiang.R;
import www.yishanxiang.core.apis.CcApiResult;
import www.yishanxiang.core.base.BaseActivity;
import www.yishanxiang.core.base.BaseFragment;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.OfflineCousrList;
import www.yishanxiang.ui.activity.offlineCourse.OfflineCourseActivity;
import www.yishanxiang.ui.adapters.OfflineCourseAdapter;
import www.yishanxiang.ui.cell.OnlineCourseItem;
import www.yishanxiang.ui.component.CusScrollView;
import www.yishanxiang.ui.component.MRecyclerView;
import www.yishanxiang.ui.component.defaultPager.DefaultType;
import www.yishanxiang.ui.component.swipetoloadlayout.SwipeToLoadLayout;
import www.yishanxiang.utils.AndroidUtilities;

public class OfflineCourseListActivity extends BaseActivity implements OfflineCourseListView{
    private Context activity;
    private OfflineCourseListPresenter presenter;
    /**
     * Set only during touch scrolling in onChange and reset to NONE in onComputeScroll, so it
     * holds a direction only while a drag is in progress.
     */
    protected BaseFragment.ScrollStatus scrollStatus=BaseFragment.ScrollStatus.NONE;
    /**
     * Page cursor starting at 1: refresh resets it to 1, load-more increments it before
     * requesting, and a failed load-more decrements it so the next attempt asks for the same page
     * again.
     */
    private int currentPage = 1;
    private SwipeToLoadLayout swipeToLoadLayout;
    private MRecyclerView mRecycler;
    private OfflineCourseAdapter adapter;


    private OnlineCourseItem.OnOfflineMenuClickListener onOfflineMenuClickListener=new OnlineCourseItem.OnOfflineMenuClickListener(){
        @Override
        public void onMenuItem(OnlineCourseItem.OfflineMenuType type , OfflineCousrList offlineCousrList) {
            // Maps the menu type to a tab index: course info gives 0, student witness gives 1, and
            // past period or wonderful time give 2; any other non-null type keeps 0, and a null
            // type does nothing.
            int curMenuIndex=0;
            if(type!=null){
                if(type==OnlineCourseItem.OfflineMenuType.OFFLINECOURSEINFO){
                   curMenuIndex=0;
                }else if(type==OnlineCourseItem.OfflineMenuType.PASTPERIOD||type==OnlineCourseItem.OfflineMenuType.WONDERFULTIME){
                    curMenuIndex=2;
                }else if(type==OnlineCourseItem.OfflineMenuType.STUDENTWITNESS){
                    curMenuIndex=1;
                }
                // Navigation happens only with a course item; the detail page receives the tab
                // index and course number under the keys "curMenuIndex" and "courseNo".
                if(offlineCousrList!=null){
                    int courseNo=offlineCousrList.getCourseNo();
                    Bundle bundle=new Bundle();
                    bundle.putInt("curMenuIndex",curMenuIndex);
                    bundle.putInt("courseNo",courseNo);
                    startPage(new OfflineCourseActivity(), bundle);
                }
            }

        }
    };

    @Override
    public View createView() {
        // The empty-state pager shows a no-data text and hides its action button.
        defaultPagerView.setNoDataDesc("暂无数据");
        defaultPagerView.showBtn(false);
        activity = this;
        LinearLayout topView = new LinearLayout(activity);
        topView.setOrientation(LinearLayout.VERTICAL);
        topView.setBackgroundColor(0xfff0f0f0);

        FrameLayout layout = (FrameLayout) LayoutInflater.from(activity).inflate(R.layout.fragment_swipttoloadlayout,null);
        topView.addView(layout, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT));

        swipeToLoadLayout = (SwipeToLoadLayout) layout.findViewById(R.id.swipeToLoadLayout);
        // The activity can be passed here because OfflineCourseListView extends both swipe
        // listener interfaces.
        swipeToLoadLayout.setOnLoadMoreListener(this);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setLoadMoreEnabled(true);
        swipeToLoadLayout.setRefreshEnabled(true);

        CusScrollView mScrollView = (CusScrollView) layout.findViewById(R.id.swipe_target);
        mScrollView.setOnScrollChangeListener(new CusScrollView.OnScrollChangeListener() {
            @Override
            public void onChange(int upY, int curY, boolean isTouch) {
                if(isTouch){
                    // A release position above the current position (upY greater than curY) counts
                    // as DOWN, and everything else counts as UP.
                    if(upY>curY){
                        scrollStatus=BaseFragment.ScrollStatus.DOWN;
                    }else{
                        scrollStatus=BaseFragment.ScrollStatus.UP;
                    }
                }
            }

            @Override
            public void onComputeScroll() {
                if(scrollStatus!=BaseFragment.ScrollStatus.NONE){
                    scrollStatus=BaseFragment.ScrollStatus.NONE;
                }
            }
        });
        mRecycler = new MRecyclerView(activity);
        mScrollView.addView(mRecycler, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));
        mRecycler.setMaxHeight(true);
        // With nested scrolling off, the outer CusScrollView does the scrolling and the recycler
        // only lays out its items.
        mRecycler.setNestedScrollingEnabled(false);
        mRecycler.setBackgroundColor(0xfff0f0f0);
        mRecycler.addItemDecoration(new SpaceItemDecoration());
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecycler.setLayoutManager(layoutManager);

        adapter=new OfflineCourseAdapter(activity);
        adapter.setOnOfflineMenuClickListener(onOfflineMenuClickListener);
        mRecycler.setAdapter(adapter);

        // The presenter exists only after createView has run, so startInitData and the swipe
        // callbacks depend on this order.
        presenter = new OfflineCourseListPresenter(this, null);
        return topView;
    }

    @Override
    public void startInitData() {
        // The loading pager covers the screen until setData or onError dismisses it.
        showDefaultPager(DefaultType.LOADING);
        presenter.getData(currentPage);
    }

    @Override
    public void setData(CcApiResult.OfflineCourseListPager data) {
        dissDefaultPager();
        // Null data only dismisses the pager.
        if(data!=null){
            // A refresh reply replaces the list and a load-more reply appends to it. The first
            // load has neither flag set: it replaces the list and shows the no-data pager when
            // page 1 reports a total of 0.
            if(swipeToLoadLayout.isRefreshing()){
                swipeToLoadLayout.setRefreshing(false);
                adapter.setList(data.getOnSiteCourseList());
            } else if(swipeToLoadLayout.isLoadingMore()){
                swipeToLoadLayout.setLoadingMore(false);
                adapter.addList(data.getOnSiteCourseList());
            }else {
                if(currentPage==1&&data.getTotal()==0){
                    showDefaultPager(DefaultType.NONETDATA);
                }
                adapter.setList(data.getOnSiteCourseList());
            }
        }
    }


    @Override
    public void onError(int error) {
        dissDefaultPager();
        // This is checked before the flags are cleared below, otherwise a failed load-more could
        // not be told apart. For example, if loading page 3 fails, currentPage goes back to 2.
        if(swipeToLoadLayout.isLoadingMore()){
            currentPage--;
        }
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
        // Only error 401 shows the network-error pager; any other code only stops the indicators.
        switch (error){
            case 401:
                showDefaultPager(DefaultType.NETERROR);
                break;
        }
    }

    @Override
    public void onLoadMore() {
        // The page is incremented before the request, so setData's append branch receives the next
        // page.
        currentPage++;
        presenter.getData(currentPage);
    }

    @Override
    public void onRefresh() {
        // Refresh always restarts from page 1, and setData's refreshing branch then replaces the
        // whole list.
        currentPage=1;
        presenter.getData(currentPage);
    }



    @Override
    public String getActionBarTitle() {
        return "线下课";
    }




    /**
     * Gives each item 15dp horizontal and 10dp vertical insets, so neighbouring cards end up 20dp
     * apart.
     */
    public class SpaceItemDecoration extends RecyclerView.ItemDecoration {


        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.set(AndroidUtilities.dp(15),AndroidUtilities.dp(10),AndroidUtilities.dp(15),AndroidUtilities.dp(10));
        }
    }

}
