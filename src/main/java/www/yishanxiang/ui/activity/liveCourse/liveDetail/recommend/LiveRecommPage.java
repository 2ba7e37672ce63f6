/*
 * Shows the recommendation list for one course on the live course detail screen, as a
 * swipe-to-refresh page holding a vertical RecyclerView inside a scroll view. initData and a
 * pull-to-refresh both request page 1 from LiveRecommPresenter for courseNo, and the results are
 * expected back through setData and onError. setData stops the spinners, fills the adapter and
 * shows an empty-state view when the adapter holds no items. Tapping an item opens the matching
 * course screen chosen by the item's course type.
 */
package www.yishanxiang.ui.activity.liveCourse.liveDetail.recommend;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import www.yishanxiang.R;
import www.yishanxiang.core.base.BaseActivity;
import www.yishanxiang.core.base.BaseRecycleAdapter;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.LiveRecommData;
import www.yishanxiang.ui.activity.courseInfo.CourseInfoActivity;
import www.yishanxiang.ui.activity.liveCourse.liveDetail.LiveDetailView;
import www.yishanxiang.ui.activity.offlineCourse.OfflineCourseActivity;
import www.yishanxiang.ui.adapters.LiveRecommAdapter;
import www.yishanxiang.ui.cell.LiveRecommItem;
import www.yishanxiang.ui.component.CusScrollView;
import www.yishanxiang.ui.component.MRecyclerView;
import www.yishanxiang.ui.component.defaultPager.DefaultType;
import www.yishanxiang.ui.component.defaultPager.DefaultView;
import www.yishanxiang.ui.component.swipetoloadlayout.SwipeToLoadLayout;
import www.yishanxiang.ui.fragments.NavPages.NavBasePage;
import www.yishanxiang.utils.AndroidUtilities;
import www.yishanxiang.utils.ClickUtils;

public class LiveRecommPage extends NavBasePage implements LiveRecommView {
    private LiveDetailView activityView;
    private Context context;
    /**
     * The presenter is built once with this page as its view; every request in this class goes
     * through it with the stored courseNo.
     */
    private final LiveRecommPresenter presenter = new LiveRecommPresenter(this, null);
    /**
     * currentPage is the 1-based page number of the most recent request; courseNo is fixed at
     * construction and sent with every request.
     */
    private int currentPage = 1,courseNo;
    private final SwipeToLoadLayout swipeToLoadLayout;
    private final LiveRecommAdapter adapter;
    private final DefaultView defaultView;

    public LiveRecommPage(Context context, int courseNo, BaseActivity baseActivity) {
        super(context);
        this.context =context;
        this.courseNo = courseNo;
        this.baseActivity = baseActivity;
        // The activity passed in must also implement LiveDetailView, otherwise this cast throws a
        // ClassCastException while the page is being built.
        activityView = (LiveDetailView) baseActivity;
        setOrientation(LinearLayout.VERTICAL);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));

        // The layout is inflated with no parent and then attached with explicit match-parent
        // params, so the page's own LayoutHelper params are the ones that apply.
        FrameLayout swipeToLoadLayoutRoot = (FrameLayout) LayoutInflater.from(context).inflate(R.layout.fragment_swipttoloadlayout,null);
        addView(swipeToLoadLayoutRoot, LayoutHelper.createLinear(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        swipeToLoadLayout = swipeToLoadLayoutRoot.findViewById(R.id.swipeToLoadLayout);
        // Pull-to-refresh is switched on, while load-more is switched off here, so the load-more
        // listener below only matters if it is enabled again elsewhere.
        swipeToLoadLayout.setRefreshEnabled(true);
        swipeToLoadLayout.setLoadMoreEnabled(false);

        // The page number is pre-incremented before the request, so from page 1 the next load asks
        // for page 2, and currentPage keeps that value even if the request fails.
        swipeToLoadLayout.setOnLoadMoreListener(()->{
            baseActivity.showLoading("请稍等");
            presenter.initData(courseNo,(++currentPage));
        });

        // Refreshing restarts paging, so after pages 1 to 3 have been loaded the next request is
        // page 1 again.
        swipeToLoadLayout.setOnRefreshListener(() -> {
            baseActivity.showLoading("请稍等");
            currentPage =1;
            presenter.initData(courseNo,currentPage);
        });

        CusScrollView scrollView = swipeToLoadLayoutRoot.findViewById(R.id.swipe_target);
        scrollView.setFocusableInTouchMode(false);


        LinearLayout linearLayout = new LinearLayout(mContext);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(linearLayout, LayoutHelper.createLinear(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        MRecyclerView recyclerView = new MRecyclerView(mContext);
        // Nested scrolling is off so drag gestures go to the enclosing scroll view rather than
        // being shared with the list.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setMaxHeight(true);
        // The decoration leaves a thin gap under each item, through which the list's background
        // colour set on the next line can show.
        recyclerView.addItemDecoration(new ItemSpacingDecoration());
        recyclerView.setBackgroundColor(0xffe3e3e5);
        linearLayout.addView(recyclerView, LayoutHelper.createLinear(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,0.0F,17.0F,0.0F,70.0F));
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        adapter=new LiveRecommAdapter(mContext);
        // Tapping an item chooses its screen from getCourseType: type 1 opens the course info
        // screen, type 2 opens the offline course screen, and any other type opens nothing.
        adapter.setOnItemClickListener(new BaseRecycleAdapter.OnItemClickListener<LiveRecommData, LiveRecommItem>() {
            @Override
            public void onClick(LiveRecommData data, int position, LiveRecommItem cell) {
                // Repeated taps within the ClickUtils window are dropped, so one tap cannot start
                // the same screen twice.
                if (ClickUtils.isFastClick()) return;
                Bundle args;
                if (data.getCourseType()==1){
                    args=new Bundle();
                    args.putInt("courseNo",data.getCourseNo());
                    baseActivity.startPage(new CourseInfoActivity(), args);
                }else if (data.getCourseType()==2){
                    //离线
                    args=new Bundle();
                    // Offline courses get the same courseNo argument plus curMenuIndex 0, which
                    // selects the first menu entry on that screen.
                    args.putInt("courseNo",data.getCourseNo());
                    args.putInt("curMenuIndex", 0);
                    baseActivity.startPage(new OfflineCourseActivity(), args);
                }else{
                    data.getCourseType();
                }

            }
        });
        recyclerView.setAdapter(adapter);

        // The empty-state view is added last to the FrameLayout root, so it draws on top of the
        // list; it starts hidden and only setData shows or hides it.
        defaultView = new DefaultView(context);
        defaultView.setNoDataDesc("暂无数据");
        defaultView.dismiss();
        swipeToLoadLayoutRoot.addView(defaultView,LayoutHelper.createFrame(ViewGroup.LayoutParams.MATCH_PARENT, LayoutHelper.MATCH_PARENT));
    }

    /**
     * Called to load the first page; it resets paging to 1 just as a refresh does, but without
     * showing the loading dialog.
     */
    @Override
    public void initData() {
        currentPage = 1;
        presenter.initData(courseNo,currentPage);
    }





    /**
     * Adds a bottom offset of half a density-independent pixel under every item, converted to
     * pixels by AndroidUtilities.dp, and no offset on the other sides.
     */
    public class ItemSpacingDecoration extends RecyclerView.ItemDecoration{
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.set(0, 0, 0, AndroidUtilities.dp(0.5f));
        }
    }


    @Override
    public void setData(Object data) {
        // The loading dialog and both swipe indicators are cleared before anything else, so they
        // stop even when the data turns out to be null.
        baseActivity.dissLoading();
        if (swipeToLoadLayout!=null){
            swipeToLoadLayout.setLoadingMore(false);
            swipeToLoadLayout.setRefreshing(false);
        }
        // A null result keeps the current list and empty-state view as they are.
        if (data==null)return;
        List<LiveRecommData> list = (List<LiveRecommData>) data;

        // While loading more, the new page is appended to the list; otherwise it replaces the
        // adapter's contents.
        if (swipeToLoadLayout.isLoadingMore()){
            adapter.addList(list);
        }else {
            adapter.setList(list);
        }

        // The empty state depends on the adapter's whole list, not only on this response, so an
        // empty later page does not hide items already shown.
        if (adapter.getObjectList().isEmpty()){
            defaultView.show(DefaultType.NONETDATA);
        }else {
            defaultView.dismiss();
        }

    }


    @Override
    public void onError(int code) {
        // A failed request clears the loading dialog and spinners just as setData does, then shows
        // a toast with the error code appended, so code 404 produces the failure text followed by
        // 404.
        baseActivity.dissLoading();
        if (swipeToLoadLayout!=null){
            swipeToLoadLayout.setLoadingMore(false);
            swipeToLoadLayout.setRefreshing(false);
        }
        baseActivity.showToast("请求失败"+code);
    }



    /**
     * Fixed tab label for this page.
     */
    @Override
    public String getTitle() {
        return "推荐";
    }





}
