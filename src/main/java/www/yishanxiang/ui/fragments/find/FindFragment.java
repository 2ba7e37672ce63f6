/*
 * Builds the Find tab in code: a top bar with a centred tab strip over a ViewPager holding the two
 * feed pages. The pages are created here and shared by reference with the pager adapter. Most
 * events are forwarded rather than handled. Visibility, refresh and load-more go to the page on
 * screen, while pause, the play listener, notifications and destruction go to every page. The
 * follow-changed observer registered in createView is removed in onDestroy.
 */
package www.yishanxiang.ui.fragments.find;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import www.yishanxiang.core.NotificationController;
import www.yishanxiang.core.base.AppFonts;
import www.yishanxiang.core.base.BaseFragment;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.ui.adapters.NavPageAdapter;
import www.yishanxiang.ui.component.SmartTabLayout.SmartTabLayout;
import www.yishanxiang.ui.component.swipetoloadlayout.OnLoadMoreListener;
import www.yishanxiang.ui.component.swipetoloadlayout.OnRefreshListener;
import www.yishanxiang.ui.fragments.NavPages.NavBasePage;
import www.yishanxiang.ui.fragments.OnPlayListener;
import www.yishanxiang.utils.AndroidUtilities;

/**
 * The Find tab: the 推荐 and 关注 feeds under centred tabs. A feed loads when it is first shown;
 * follow changes reach the feeds through notifications.
 */
public class FindFragment extends BaseFragment implements FindView {

    /**
     * The index order matches the tab and pager positions. The list is filled in createView, so it
     * is empty before the view exists, which the pages.isEmpty() guards cover.
     */
    private final List<NavBasePage> pages = new ArrayList<>();
    private FragmentActivity activity;
    /**
     * Sized from the adapter's count when the first tab is created and indexed by position, so the
     * styling loop can reach every tab.
     */
    private TextView[] tabTextViews;
    private ViewPager viewPager;

    /** The activity the feeds open their screens and dialogs from. */
    public void setActivity(FragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Falls back to the host activity when setActivity was not called before the view was
        // built.
        if (activity == null) {
            activity = getActivity();
        }
        LinearLayout layout = new LinearLayout(mContext);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(0xFFFFFFFF);

        FrameLayout topBar = new FrameLayout(mContext);
        layout.addView(topBar, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, 48));
        SmartTabLayout tabLayout = new SmartTabLayout(mContext);
        tabLayout.setDistributeEvenly(false);
        tabLayout.setSelectedIndicatorColors(0xFFFF7800);
        tabLayout.setDividerColors(0);
        tabLayout.setCustomTabView(new SmartTabLayout.TabProvider() {
            @Override
            public View createTabView(ViewGroup parent, int position, PagerAdapter adapter) {
                // Allocated lazily, because the tab count is known only once the tab layout asks
                // for its first tab with the adapter in hand.
                if (tabTextViews == null)
                    tabTextViews = new TextView[adapter.getCount()];
                TextView tab = new TextView(mContext);
                tab.setGravity(Gravity.CENTER);
                tab.setPadding(AndroidUtilities.dp(15), AndroidUtilities.dp(5), AndroidUtilities.dp(15), AndroidUtilities.dp(5));
                tab.setText(adapter.getPageTitle(position));
                tabTextViews[position] = tab;
                styleTab(tab, position == 0);
                return tab;
            }
        });
        topBar.addView(tabLayout, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.MATCH_PARENT, Gravity.CENTER));

        viewPager = new ViewPager(mContext);
        layout.addView(viewPager, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT));

        // The order of adding sets the tab order: the recommend feed first, the follow feed
        // second.
        pages.add(new FindRecommendPager(mContext, this, activity));
        pages.add(new FindFollowPager(mContext, this, activity));
        for (NavBasePage page : pages) {
            page.setOnScollerListener(onScollerListener);
            // Each page gets the listener currently held; a later setOnPalyListener replaces it on
            // every page.
            page.setOnPlayListener(playListener);
        }
        NavPageAdapter adapter = new NavPageAdapter();
        viewPager.setAdapter(adapter);
        adapter.setList(pages);
        tabLayout.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Restyles every tab so exactly one looks selected; the null check covers a
                // selection before any tab view exists.
                for (int i = 0; tabTextViews != null && i < tabTextViews.length; i++) {
                    styleTab(tabTextViews[i], i == position);
                }
                // initData runs on every selection, so loading only once is left to the page.
                pages.get(position).initData();
            }
        });
        tabLayout.setViewPager(viewPager);
        NotificationController.getInstance().addObserver(this, NotificationController.followChanged);
        return layout;
    }

    /**
     * A selected tab gets black text at size 20 with the selected typeface, and others get grey at
     * 15 with the normal one. A null tab is skipped.
     */
    private void styleTab(TextView tab, boolean selected) {
        if (tab == null) {
            return;
        }
        tab.setTextColor(selected ? 0xFF000000 : 0xFF4E4E4E);
        tab.setTextSize(selected ? 20 : 15);
        tab.setTypeface(selected ? AppFonts.selectedTypeface : AppFonts.normalTypeface);
    }

    private NavBasePage currentPage() {
        // Uses the first page before the pager exists. Callers must make sure pages is non-empty,
        // since get on an empty list throws.
        return pages.get(viewPager == null ? 0 : viewPager.getCurrentItem());
    }

    @Override
    public void onVisible() {
        if (!pages.isEmpty()) {
            // Only the page on screen is loaded and resumed; the other waits until it is selected.
            currentPage().initData();
            currentPage().onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        for (NavBasePage page : pages) {
            page.onPause();
        }
    }

    @Override
    public void setOnPalyListener(OnPlayListener playListener) {
        // Kept on the fragment so pages built later in createView receive it, and pushed to the
        // pages that already exist.
        this.playListener = playListener;
        for (NavBasePage page : pages) {
            page.setOnPlayListener(playListener);
        }
    }

    @Override
    public void didReceivedNotification(int id, String... args) {
        // Every page receives every notification; filtering by id is left to each page.
        for (NavBasePage page : pages) {
            page.didReceivedNotification(id, args);
        }
    }

    /**
     * This tab issues no requests of its own, so the status and data callbacks do nothing; errors
     * still reach handlerError.
     */
    @Override
    public void onStatus(int status) {
    }

    @Override
    public void setData(Object data) {
    }

    @Override
    public void onError(int errorCode) {
        handlerError(errorCode);
    }

    @Override
    public void onLoadMore() {
        // Forwarded only when the current page implements the listener; otherwise the gesture does
        // nothing.
        if (!pages.isEmpty() && currentPage() instanceof OnLoadMoreListener) {
            ((OnLoadMoreListener) currentPage()).onLoadMore();
        }
    }

    @Override
    public void onRefresh() {
        if (!pages.isEmpty() && currentPage() instanceof OnRefreshListener) {
            ((OnRefreshListener) currentPage()).onRefresh();
        }
    }

    @Override
    public void onDestroy() {
        // The observer is removed before the pages are destroyed, so no notification is forwarded
        // to a page after its destory call.
        NotificationController.getInstance().removeObserver(this, NotificationController.followChanged);
        for (NavBasePage page : pages) {
            page.destory();
        }
        super.onDestroy();
    }
}
