/*
 * Shows a paged list of cooperation entries inside a pull-to-refresh and load-more container, and
 * acts as the EventsGalleryView that EventsGalleryPresenter reports to. pagerNo tracks the page
 * that was requested. Refresh and initData reset it to 1, load-more raises it only while the
 * presenter's row total exceeds the items held, and a failed load-more steps it back. setData and
 * onError read whether the swipe layout is refreshing or loading more to decide whether to replace
 * the list, append to it, or just end the gesture. A DefaultView covers the list for loading,
 * no-data and network-error states, and tapping it retries.
 */
package www.yishanxiang.ui.fragments.NavPages.cooper;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import www.yishanxiang.R;
import www.yishanxiang.core.AccountController;
import www.yishanxiang.core.base.BaseFragment;
import www.yishanxiang.core.base.BaseRecycleAdapter;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.AboutJoinUsList;
import www.yishanxiang.model.Transfer;
import www.yishanxiang.ui.activity.cooperDetail.CooperationDetailActivity;
import www.yishanxiang.ui.activity.register.OneKeyLogin;
import www.yishanxiang.ui.adapters.CooperationAdapter;
import www.yishanxiang.ui.cell.CooperationItem;
import www.yishanxiang.ui.component.CusScrollView;
import www.yishanxiang.ui.component.MRecyclerView;
import www.yishanxiang.ui.component.SmartTabLayout.BaseSmartTabLayout;
import www.yishanxiang.ui.component.ToastUtils;
import www.yishanxiang.ui.component.defaultPager.DefaultType;
import www.yishanxiang.ui.component.defaultPager.DefaultView;
import www.yishanxiang.ui.component.defaultPager.OnDefaultPageClickListener;
import www.yishanxiang.ui.component.swipetoloadlayout.SwipeToLoadLayout;
import www.yishanxiang.ui.fragments.NavPages.eventsgallery.EventsGalleryPresenter;
import www.yishanxiang.ui.fragments.NavPages.eventsgallery.EventsGalleryView;
import www.yishanxiang.utils.AndroidUtilities;

public class Cooperation extends BaseSmartTabLayout implements EventsGalleryView {

    private SwipeToLoadLayout swipeToLoadLayout;
    private MRecyclerView recyclerView;
    private CooperationAdapter adapter;
    /**
     * Direction of the latest user-driven scroll, reset to NONE when the scroll view computes
     * scrolling.
     */
    protected BaseFragment.ScrollStatus scrollStatus = BaseFragment.ScrollStatus.NONE;
    private EventsGalleryPresenter presenter;
    private List<AboutJoinUsList> joinUsLists;
    private Context activity;
    private DefaultView defaultPageView;
    /**
     * Page numbers start at 1. See onRefresh, onLoadMore and onError for how the value moves.
     */
    private int pagerNo = 1;
    private BaseRecycleAdapter.OnItemClickListener onItemClickListener =
            new BaseRecycleAdapter.OnItemClickListener<AboutJoinUsList, CooperationItem>() {
                @Override
                public void onClick(AboutJoinUsList cooperationInfo, int position, CooperationItem view) {
                    // A logged-in user opens the detail page with the tapped position and kind
                    // type 1. Anyone else gets the one-key login flow instead, and the tap is not
                    // carried over to the detail page.
                    if (AccountController.getInstance().isLogin()) {
                        Bundle bundle = new Bundle();
                        Transfer transfer = new Transfer();
                        transfer.setPosition(position);
                        transfer.setKindType(1);
                        bundle.putSerializable("transfer", transfer);
                        baseActivity.startPage(new CooperationDetailActivity(), bundle);
                    } else {
                        new OneKeyLogin();
                        OneKeyLogin.initLogin(activity, false);
                    }
                }
            };

    public Cooperation(Context context) {
        super(context);
        activity = context;
        setBackgroundColor(0xfff0f0f0);
        // The inflated layout must contain a SwipeToLoadLayout with id swipeToLoadLayout and a
        // CusScrollView with id swipe_target, or the casts below fail.
        FrameLayout frameLayout =
                (FrameLayout) LayoutInflater.from(activity).inflate(R.layout.fragment_swipttoloadlayout, null);
        addView(frameLayout, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT));
        swipeToLoadLayout = (SwipeToLoadLayout) frameLayout.findViewById(R.id.swipeToLoadLayout);
        // This page handles both gestures itself, as onRefresh and onLoadMore.
        swipeToLoadLayout.setOnLoadMoreListener(this);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setLoadMoreEnabled(true);
        swipeToLoadLayout.setRefreshEnabled(true);
        CusScrollView cusScrollView = (CusScrollView) frameLayout.findViewById(R.id.swipe_target);
        cusScrollView.setFocusableInTouchMode(true);
        cusScrollView.setOnScrollChangeListener(new CusScrollView.OnScrollChangeListener() {
            @Override
            public void onChange(int x, int oldX, boolean isUser) {
                // Only user-driven changes set a direction, and x greater than oldX counts as
                // DOWN. For example, x 120 and oldX 80 give DOWN, while x 80 and oldX 80 give UP.
                if (isUser) {
                    if (x > oldX) {
                        scrollStatus = BaseFragment.ScrollStatus.DOWN;
                    } else {
                        scrollStatus = BaseFragment.ScrollStatus.UP;
                    }
                }
            }

            @Override
            public void onComputeScroll() {
                if (scrollStatus != BaseFragment.ScrollStatus.NONE) {
                    scrollStatus = BaseFragment.ScrollStatus.NONE;
                }
            }
        });
        LinearLayout linearLayout = new LinearLayout(activity);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        cusScrollView.addView(linearLayout, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT));
        recyclerView = new MRecyclerView(activity);
        // Nested scrolling is off so that the outer scroll view, not the list, takes the drags.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setMaxHeight(true);
        recyclerView.addItemDecoration(new SpaceItemDecoration());
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        linearLayout.addView(recyclerView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));
        adapter = new CooperationAdapter(activity);
        adapter.setOnItemClickListener(onItemClickListener);
        recyclerView.setAdapter(adapter);
        // It is added to the frame last, so it covers the swipe layout while showing a state.
        defaultPageView = new DefaultView(activity);
        defaultPageView.setBtnText("点击刷新");
        defaultPageView.setNoDataDesc("暂无数据");
        frameLayout.addView(defaultPageView, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT, Gravity.CENTER));
        defaultPageView.show(DefaultType.LOADING);
        presenter = new EventsGalleryPresenter(this, null);
        defaultPageView.setOnDefaultPageClickListener(new OnDefaultPageClickListener() {
            @Override
            public void onClick() {
                defaultPageView.show(DefaultType.LOADING);
                // Retries the page in pagerNo, the last page that was requested without failing.
                presenter.getNetWork(1, pagerNo);
                // The list stays hidden during the retry; setData shows it again on a non-empty
                // result.
                recyclerView.setVisibility(GONE);
            }
        });
        // The first load asks for page 1 with a first argument of 1, the same pair that refresh
        // and initData send.
        pagerNo = 1;
        presenter.getNetWork(1, 1);
    }

    @Override
    public void initData() {
        pagerNo = 1;
        presenter.getNetWork(1, 1);
    }

    @Override
    public void onError(int code) {
        defaultPageView.dismiss();
        // Whichever gesture was running is ended. A failed load-more also undoes its pagerNo
        // increment, so the next load-more asks for the same page again. For example, page 3
        // fails, pagerNo drops to 2, and the next load-more requests 3.
        if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.setRefreshing(false);
        }
        if (swipeToLoadLayout.isLoadingMore()) {
            swipeToLoadLayout.setLoadingMore(false);
            pagerNo--;
        }
        // Feedback is given only for code 1 or codes of 500 and above. The full error page appears
        // only when nothing has loaded and pagerNo is 1; otherwise the current list stays and a
        // toast is shown. Every code, whatever its value, is also passed to
        // baseActivity.handlerError, so baseActivity must be set before any request can fail.
        if (code == 1 || code >= 500) {
            if (joinUsLists == null && pagerNo == 1) {
                defaultPageView.show(DefaultType.NETERROR);
            } else {
                ToastUtils.show(context, "网络异常,请检查网络");
            }
        }
        baseActivity.handlerError(code);
    }

    @Override
    public void onRefresh() {
        pagerNo = 1;
        presenter.getNetWork(1, 1);
    }

    @Override
    public void onLoadMore() {
        // Fetches only while the presenter's total row count exceeds the items already held. For
        // example, rows 25 with 20 items requests the next page, while rows 20 with 20 items sends
        // nothing.
        if (presenter.getRows() > adapter.getItemCount()) {
            pagerNo++;
            presenter.getNetWork(1, pagerNo);
        }
    }

    @Override
    public void setData(Object eventsGallery) {
        // The result is cast to a list without a check. joinUsLists then holds only this latest
        // page, and onError reads it to tell whether anything has loaded.
        joinUsLists = (List<AboutJoinUsList>) eventsGallery;
        defaultPageView.dismiss();
        // A null or empty result ends any refresh or load-more. An empty load-more keeps the current
        // list; otherwise the no-data view is shown.
        if (joinUsLists != null && joinUsLists.size() > 0) {
            recyclerView.setVisibility(VISIBLE);
            defaultPageView.dismiss();
            // Pull-to-refresh stays enabled only while the presenter reports a non-zero row total.
            swipeToLoadLayout.setRefreshEnabled(presenter.getRows() != 0);
            // A refresh replaces the list, a load-more appends to it, and a plain load (first
            // load, initData or retry) replaces it. In each case load-more stays on only while
            // rows exceed the items held. For example, 10 items plus 2 appended gives 12, and with
            // a row total of 12 load-more is disabled.
            if (swipeToLoadLayout.isRefreshing()) {
                swipeToLoadLayout.setRefreshing(false);
                adapter.setList(joinUsLists);
                swipeToLoadLayout.setLoadMoreEnabled(presenter.getRows() > adapter.getItemCount());
            } else if (swipeToLoadLayout.isLoadingMore()) {
                swipeToLoadLayout.setLoadingMore(false);
                adapter.addList(joinUsLists);
                swipeToLoadLayout.setLoadMoreEnabled(presenter.getRows() > adapter.getItemCount());
            } else {
                adapter.setList(joinUsLists);
                swipeToLoadLayout.setLoadMoreEnabled(presenter.getRows() > adapter.getItemCount());
            }
        } else {
            if (swipeToLoadLayout.isRefreshing()) {
                swipeToLoadLayout.setRefreshing(false);
            }
            if (swipeToLoadLayout.isLoadingMore()) {
                swipeToLoadLayout.setLoadingMore(false);
                return;
            }
            defaultPageView.show(DefaultType.NONETDATA);
        }
    }

    @Override
    public String getTitle() {
        // Tab label shown for this page.
        return "加盟合作";
    }

    // Adds a 10dp gap below each item.
    public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.set(0, 0, 0, AndroidUtilities.dp(10f));
        }
    }
}
