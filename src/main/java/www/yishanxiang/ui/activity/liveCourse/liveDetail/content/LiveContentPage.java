/*
 * Builds a pull-to-refresh page that lists a live course's sessions and decides what a tapped
 * session opens. The constructor inflates the swipe layout and puts a recycler view inside a
 * scroll view. It wires pull-to-refresh to reload page 1 through the presenter. The presenter
 * answers through setData or onError, and both hide the loading indicator and stop the swipe
 * animations. A tap is checked against the host activity's detail data (its purchase state) and
 * the session's live status before the page opens the live screen or passes a replay to the
 * listener set from outside.
 */
package www.yishanxiang.ui.activity.liveCourse.liveDetail.content;

import android.content.Context;
import android.content.Intent;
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
import www.yishanxiang.model.LiveContentData;
import www.yishanxiang.model.LiveDetailData;
import www.yishanxiang.ui.activity.liveCourse.live.LiveLessonLiveActivity;
import www.yishanxiang.ui.activity.liveCourse.liveDetail.LiveDetailView;
import www.yishanxiang.ui.adapters.LiveContentAdapter;
import www.yishanxiang.ui.cell.LiveContentItem;
import www.yishanxiang.ui.component.CusScrollView;
import www.yishanxiang.ui.component.MRecyclerView;
import www.yishanxiang.ui.component.defaultPager.DefaultType;
import www.yishanxiang.ui.component.defaultPager.DefaultView;
import www.yishanxiang.ui.component.swipetoloadlayout.SwipeToLoadLayout;
import www.yishanxiang.ui.fragments.NavPages.NavBasePage;
import www.yishanxiang.utils.AndroidUtilities;
import www.yishanxiang.utils.ClickUtils;

public class LiveContentPage extends NavBasePage implements LiveContentView {

    private Context context;
    private LiveDetailView activityView;

    private SwipeToLoadLayout swipeToLoadLayout;
    /**
     * Page number sent to the presenter. Refresh and initData reset it to 1; load-more increments
     * it before the request, so the first load-more asks for page 2.
     */
    private int currentPage = 1;
    private int courseNo;
    private LiveContentAdapter adapter;
    private DefaultView defaultView;
    /**
     * The presenter holds this page as its view and calls back setData or onError.
     */
    private final LiveContentPresenter presenter = new LiveContentPresenter(this, null);

    public LiveContentPage(Context context, int courseNo, BaseActivity activity) {
        super(context);
        this.context = context;
        this.courseNo = courseNo;
        baseActivity = activity;
        // The activity must implement LiveDetailView, or this cast throws ClassCastException. The
        // page later reads the course detail data and the show-content flag through it.
        activityView = (LiveDetailView) activity;

        setOrientation(LinearLayout.VERTICAL);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        FrameLayout contentView = (FrameLayout) LayoutInflater.from(context).inflate(R.layout.fragment_swipttoloadlayout, null);

        addView(contentView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT));

        swipeToLoadLayout = contentView.findViewById(R.id.swipeToLoadLayout);
        swipeToLoadLayout.setRefreshEnabled(true);
        // With load-more disabled here, only pull-to-refresh starts requests from this layout.
        swipeToLoadLayout.setLoadMoreEnabled(false);//禁止加载更多
        //实现上拉加载更多监听
        swipeToLoadLayout.setOnLoadMoreListener(() -> {
            activity.showLoading("请稍等");
            // The pre-increment sends the next page number, so a current page of 1 requests page
            // 2.
            presenter.initData(courseNo, ++currentPage);
        });
        //实现下拉刷新监听
        swipeToLoadLayout.setOnRefreshListener(() -> {
            if (presenter == null) {
                return;
            }
            activity.showLoading("请稍等");
            // Resetting to 1 lets a later load-more continue from page 2 instead of from where the
            // old list ended.
            currentPage = 1;
            presenter.initData(courseNo, 1);
        });

        CusScrollView scrollView = contentView.findViewById(R.id.swipe_target);
        scrollView.setFocusableInTouchMode(false);

        LinearLayout cantentParentLL = new LinearLayout(mContext);
        cantentParentLL.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(cantentParentLL, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT));

        MRecyclerView recyclerView = new MRecyclerView(mContext);
        // Nested scrolling is off, so the outer scroll view drives scrolling and the recycler does
        // not scroll on its own.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setMaxHeight(true);
        // The grey background shows through the gap that this decoration leaves under each row,
        // and that gap draws the row divider.
        recyclerView.addItemDecoration(new BottomDividerDecoration());
        recyclerView.setBackgroundColor(0xffE3E3E5);

        cantentParentLL.addView(recyclerView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 0, 0, 0, 70));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new LiveContentAdapter(mContext);
        adapter.setOnItemClickListener(new BaseRecycleAdapter.OnItemClickListener<LiveContentData, LiveContentItem>() {
            @Override
            public void onClick(LiveContentData data, int position, LiveContentItem view) {
                // Ignores rapid repeated taps.
                if (ClickUtils.isFastClick()) return;
                LiveDetailData detailData = activityView.getData();
                // No action is taken until the host activity has loaded the course detail.
                if (detailData == null) return;

                int isFree = data.getIsFree();
                int buyStatus = detailData.getBuyStatus();
                int liveStatus = data.getLiveStatus();

                // A session with isFree 0 plays only when buyStatus is 2. For example, isFree 0
                // with buyStatus 1 shows the purchase toast and stops. Any isFree value other than
                // 0 skips the purchase check.
                if (isFree == 0 && buyStatus != 2) {
                    activity.showToast("此课程为付费课程，购买后方可学习");
                    return;
                }

                // Status 3 opens the live screen with liveNo inside a Bundle stored under the
                // "bundle" extra. Status 5 is a replay, status 4 has ended, and any other status
                // shows the no-live toast.
                if (liveStatus == 3) {
                    Intent intent = new Intent(context, LiveLessonLiveActivity.class);
                    Bundle bundleData = new Bundle();
                    bundleData.putInt("liveNo", data.getLiveNo());
                    intent.putExtra("bundle", bundleData);
                    context.startActivity(intent);
                } else if (liveStatus == 5) {//回放
                    // A replay goes to the outside listener only when one is set and the video URL
                    // is non-empty. With no listener set, the tap does nothing.
                    if (onItemClickListener != null) {
                        if (!data.getVideoUrl().isEmpty()) {
                            onItemClickListener.onClick(data, position, view);
                        } else
                            activity.showToast("视频不存在");
                    }
                } else if (liveStatus == 4)
                    activity.showToast("直播已结束");
                else
                    activity.showToast("暂无直播");
            }
        });
        recyclerView.setAdapter(adapter);

        // Overlays the same FrameLayout as the list and stays hidden until setData finds the list
        // empty.
        defaultView = new DefaultView(context);
        defaultView.setNoDataDesc("暂无数据");
        defaultView.dismiss();
        contentView.addView(defaultView, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT));
    }

    /**
     * Set by the host to handle replay taps (status 5).
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public String getTitle() {
        return "目录";
    }

    @Override
    public void initData() {
        if (presenter == null){
            return;
        }
        // Starts a fresh first-page load, matching the refresh path.
        currentPage = 1;
        presenter.initData(courseNo,1);
    }

    @Override
    public void setData(Object obj) {
        // The loading indicator and swipe animations are cleared before the null check, so a null
        // result still ends the spinner.
        baseActivity.dissLoading();
        if (swipeToLoadLayout != null) {
            swipeToLoadLayout.setLoadingMore(false);
            swipeToLoadLayout.setRefreshing(false);
        }
        // A null result leaves the current list unchanged.
        if (obj == null) return;
        // Reads the show-content flag from the activity on every load, so the adapter follows the
        // latest detail state.
        adapter.setIsShowContent(activityView.getIsShowContent());
        // The presenter must pass a List of LiveContentData; anything else fails here with
        // ClassCastException.
        List<LiveContentData> list = (List<LiveContentData>) obj;
        if (swipeToLoadLayout.isLoadingMore())
            adapter.addList(list);
        else
            adapter.setList(list);

        // The empty check uses the adapter's whole list, not just this batch.
        if (adapter.getObjectList().isEmpty())
            defaultView.show(DefaultType.NONETDATA);
        else
            defaultView.dismiss();
    }

    @Override
    public void onError(int code) {
        baseActivity.dissLoading();
        if (swipeToLoadLayout != null) {
            swipeToLoadLayout.setLoadingMore(false);
            swipeToLoadLayout.setRefreshing(false);
        }
        // Appends the numeric error code to the failure toast.
        baseActivity.showToast("请求失败" + code);
    }

    public class BottomDividerDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Adds a half-dp bottom offset to every row, which leaves the divider gap.
            outRect.set(0, 0, 0, AndroidUtilities.dp(0.5f));
        }
    }

    public interface OnItemClickListener {
        void onClick(LiveContentData data, int position, LiveContentItem itemView);
    }
}
