/*
 * Shows a paged, pull-to-refresh list of buyers for the course plan in the launching intent, and
 * returns the buyer the user picks if that buyer qualifies. createView builds the views and reads
 * courseNo and classesNo from the intent. startInitData then asks ChoicePeoplePresenter for page
 * 1. The presenter answers through setData, which replaces or appends adapter rows depending on
 * whether a refresh or a load-more was running. Search, cancel, refresh and load-more all share
 * currpager and searchKey, so load-more keeps a search filter until refresh or cancel clears it.
 */
package www.yishanxiang.ui.activity.choicePeople;

import android.content.Intent;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import www.yishanxiang.R;
import www.yishanxiang.core.apis.CcApiResult;
import www.yishanxiang.core.base.BaseActivity;
import www.yishanxiang.core.base.BaseRecycleAdapter;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.BuyUser;
import www.yishanxiang.model.CoursePlan;
import www.yishanxiang.ui.adapters.BuyUserAdapter;
import www.yishanxiang.ui.cell.ChoicePeopleItem;
import www.yishanxiang.ui.component.ActionBarView;
import www.yishanxiang.ui.component.LearnSearchView;
import www.yishanxiang.ui.component.MRecyclerView;
import www.yishanxiang.ui.component.defaultPager.DefaultType;
import www.yishanxiang.ui.component.swipetoloadlayout.SwipeToLoadLayout;
import www.yishanxiang.utils.AndroidUtilities;
import www.yishanxiang.utils.LogUtils;

public class ChoicePeopleActivity extends BaseActivity implements ChoicePeopleView {

    private BuyUserAdapter adapter;
    private ChoicePeoplePresenter presenter;
    private LearnSearchView searchView;
    private SwipeToLoadLayout swipeToLoadLayout;
    /**
     * Page index starts at 1; refresh, search and cancel reset it to 1 and load-more increments
     * it.
     */
    private int currpager =1;
    /**
     * Current search filter. It is never null because onSearch maps a null key to an empty string,
     * and load-more reuses it so appended pages stay filtered.
     */
    private String searchKey = "";
    /**
     * Stays null, and classesNo stays 0, if the intent has no coursePlan extra or reading it
     * throws; requests are still sent with those values.
     */
    private String courseNo;
    private int classesNo;

    @Override
    public View createView() {
        defaultPagerView.setNoDataDesc("暂无数据");
        defaultPagerView.showBtn(false);
        // The base class's action bar is hidden and a custom ActionBarView is added below instead,
        // so the search view can sit in the same frame.
        actionBarView.setVisibility(View.GONE);
        LinearLayout contentView = new LinearLayout(this);
        contentView.setOrientation(LinearLayout.VERTICAL);
        // The action bar and the search view share this frame, so showing the search view draws it
        // over the bar instead of pushing the list down.
        FrameLayout actionLayout=new FrameLayout(this);
        contentView.addView(actionLayout, LayoutHelper.createLinear(ViewGroup.LayoutParams.MATCH_PARENT,48));
        ActionBarView customActionBarView = new ActionBarView(this);
        customActionBarView.setTitleViewText("选择参课人");
        customActionBarView.setOnActionBarItemClickListener(onActionBarItemClickListener);
        customActionBarView.setRightRes(R.mipmap.home_search);
        actionLayout.addView(customActionBarView ,LayoutHelper.createFrame(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));

        searchView=new LearnSearchView(this);
        searchView.setHintText("姓名/手机号码");
        searchView.setOnSearchListener(new LearnSearchView.OnSearchListener() {
            @Override
            public void onSearch(String key) {
                showLoading("请稍等...");
                // A new search starts again at page 1, so setData treats the result as a first
                // page: it replaces the rows and shows the no-data view if the result is empty.
                currpager = 1;
                searchKey = key == null ? "" : key;
                presenter.getData(courseNo,currpager,classesNo,searchKey,1);
            }

            @Override
            public void onCancle() {
                showLoading("请稍等...");
                currpager = 1;
                searchKey = "";
                // Cancelling drops the filter, reloads the unfiltered page 1 and hides the search
                // box; the action bar's right icon shows it again.
                presenter.getData(courseNo,currpager,classesNo,"",1);
                searchView.setVisibility(View.GONE);
            }
        });
        searchView.setVisibility(View.GONE);
        actionLayout.addView(searchView,LayoutHelper.createFrame(ViewGroup.LayoutParams.MATCH_PARENT,38,Gravity.CENTER_VERTICAL,15,0,15,0));

        FrameLayout recyclerLayout= (FrameLayout) LayoutInflater.from(this).inflate(R.layout.swipttoloadlayout, null);
        recyclerLayout.setBackgroundColor(0xfff0f0f0);
        contentView.addView(recyclerLayout,LayoutHelper.createLinear(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
        swipeToLoadLayout=recyclerLayout.findViewById(R.id.swipeToLoadLayout);
        // The activity can be passed here because ChoicePeopleView extends both listener
        // interfaces; onLoadMore and onRefresh below handle them.
        swipeToLoadLayout.setOnLoadMoreListener(this);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setLoadMoreEnabled(true);
        swipeToLoadLayout.setRefreshEnabled(true);
        MRecyclerView mRecyclerView=recyclerLayout.findViewById(R.id.swipe_target);
        mRecyclerView.addItemDecoration(new ItemSpaceDecoration());
        mRecyclerView.setHasFixedSize(true);
        LinearLayoutManager manager=new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);

        adapter=new BuyUserAdapter(this);
        adapter.setOnItemClickListener(onItemClickListener);
        mRecyclerView.setAdapter(adapter);
        presenter = new ChoicePeoplePresenter(this,null);
        // Any exception while reading the extra is logged and swallowed, so the screen still opens
        // with courseNo null and classesNo 0.
        try {
            CoursePlan coursePlan= (CoursePlan) getIntent().getSerializableExtra("coursePlan");
            if(coursePlan!=null){
                // courseNo is sent as a string, so the course number is joined to an empty string.
                courseNo=coursePlan.getCourseNo()+"";
                classesNo=coursePlan.getClassesNo();
            }
        }catch (Exception e){
            LogUtils.e("ChoicePeopleActivity",e);
        }
        return contentView;
    }

    @Override
    public void startInitData() {
        // The full-page loading view covers the list until setData dismisses it.
        showDefaultPager(DefaultType.LOADING);
        presenter.getData(courseNo,currpager,classesNo,"",1);
    }

    private BaseRecycleAdapter.OnItemClickListener<BuyUser,ChoicePeopleItem> onItemClickListener=new BaseRecycleAdapter.OnItemClickListener<BuyUser, ChoicePeopleItem>() {
        @Override
        public void onClick(BuyUser model,final int pos,ChoicePeopleItem view) {
            // A buyer can be picked only if isAuth is 1 and signState is not 2. Otherwise,
            // including a null model, an alert is shown and the screen stays open.
            if (model != null && model.getIsAuth() == 1) {
                if (model.getSignState() != 2) {
                    Intent intent = getIntent();
                    // The result reuses the launching intent, so the caller gets back its own
                    // extras, such as coursePlan, plus the chosen buyUser.
                    intent.putExtra("buyUser", model);
                    setResult(99, intent);
                    finish();
                } else {
                    showAlterDialog("该用户已报名该课程", null);
                }
            } else {
                showAlterDialog("该用户尚未实名", null);
            }

        }
    };
    private ActionBarView.OnActionBarItemClickListener onActionBarItemClickListener=new ActionBarView.OnActionBarItemClickListener() {
        @Override
        public void onBackClick() {
            finish();
        }

        @Override
        public void onRightClick() {
            // Only reveals the search box; the search itself runs from LearnSearchView's listener.
            searchView.setVisibility(View.VISIBLE);
        }

        @Override
        public void onTitleClick() {

        }
    };

    @Override
    public void setData(CcApiResult.BuyUserPager buyUserPager) {
        dissLoading();
        dissDefaultPager();
        // Both swipe states are read before they are reset below, because they decide whether the
        // rows replace or extend the list.
        boolean refreshing = swipeToLoadLayout.isRefreshing();
        boolean loadingMore = swipeToLoadLayout.isLoadingMore();
        if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.setRefreshing(false);
        }
        if (swipeToLoadLayout.isLoadingMore()) {
            swipeToLoadLayout.setLoadingMore(false);
        }
        if(buyUserPager!=null) {
            List<BuyUser> buyUsers=buyUserPager.getCourseAgentBuyUserList();
            if (buyUsers!=null && !buyUsers.isEmpty()) {
                // A page with fewer than 10 rows is taken as the last page. For example, 7 rows
                // turns load-more off and 10 rows keeps it on, so after a full last page the next
                // request comes back empty.
                if (buyUsers.size() < 10) {
                    swipeToLoadLayout.setLoadMoreEnabled(false);
                } else {
                    swipeToLoadLayout.setLoadMoreEnabled(true);
                }
                if (refreshing) {
                    adapter.setList(buyUsers);
                }else if(loadingMore){
                    adapter.addList(buyUsers);
                }else{
                    adapter.setList(buyUsers);
                }
            }else{
                // An empty page shows the no-data view only on a refresh or on page 1. An empty
                // load-more result leaves the current rows in place.
                if (refreshing || currpager == 1) {
                    showDefaultPager(DefaultType.NONETDATA);
                }
            }
        }else{
            // A null pager shows the same no-data view as an empty first page.
            showDefaultPager(DefaultType.NONETDATA);
        }
    }

    @Override
    public void onLoadMore() {
        // The page number rises before the request. For example, after page 1 the next call asks
        // for page 2 with the same searchKey.
        currpager += 1;
        presenter.getData(courseNo,currpager,classesNo,searchKey,1);
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh also clears any search filter, so the list returns to unfiltered page 1
        // even if the search box is still visible.
        currpager = 1;
        searchKey = "";
        presenter.getData(courseNo,currpager,classesNo,"",1);
    }

    private class ItemSpaceDecoration extends RecyclerView.ItemDecoration{

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Each row gets 15 dp of space left and right and 10 dp above, with no bottom gap, so
            // the space between rows comes from the top offset alone.
            outRect.set(AndroidUtilities.dp(15),AndroidUtilities.dp(10),AndroidUtilities.dp(15),0);

        }
    }

    @Override
    public void onError(int error) {

    }
    @Override
    public String getActionBarTitle() {
        return "选择参课人";
    }
}
