/*
 * Builds the Learn tab as a vertical stack of a search field, a tab strip and a ViewPager over
 * five NavBasePage lists, in a fixed order whose last entry is the class list. The tab strip makes
 * its TextView tabs through a custom provider, which fills tabTextViews so that page changes can
 * restyle them. All pages share the fragment's scroll and play listeners. initData is called on a
 * page when it is selected, when this tab becomes visible, or when onExtraChange jumps to it, and
 * search input goes only to the page the pager shows.
 */
package www.yishanxiang.ui.fragments.learn;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import www.yishanxiang.core.base.AppFonts;
import www.yishanxiang.core.base.BaseFragment;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.ui.adapters.NavPageAdapter;
import www.yishanxiang.ui.component.LearnSearchView;
import www.yishanxiang.ui.component.SmartTabLayout.SmartTabLayout;
import www.yishanxiang.ui.fragments.NavPages.NavBasePage;
import www.yishanxiang.ui.fragments.OnPlayListener;
import www.yishanxiang.ui.fragments.learn.subLayout.BoughtLearnFragment;
import www.yishanxiang.ui.fragments.learn.subLayout.ClassListFragment;
import www.yishanxiang.ui.fragments.learn.subLayout.LearnedFragment;
import www.yishanxiang.ui.fragments.learn.subLayout.LearningFragment;
import www.yishanxiang.ui.fragments.learn.subLayout.NoLearnFragment;
import www.yishanxiang.utils.AndroidUtilities;

/**
 * The Learn tab: a search field over the learning lists 在学, 未学, 已学, 已购 and the class list.
 * A search goes to the page on screen; a page loads when it is first selected.
 */
public class LearnFragment extends BaseFragment {

    /** onExtraChange value that opens the class list page. */
    public static final int EXTRA_CLASS_LIST = 100;

    /**
     * The order is relied on: onExtraChange maps 1 to 4 onto the first four entries and
     * EXTRA_CLASS_LIST onto the last.
     */
    private final List<NavBasePage> pages = new ArrayList<>();
    /**
     * Created lazily by the tab provider and indexed by page position; it stays null until the
     * first tab is made.
     */
    private TextView[] tabTextViews;
    private ViewPager viewPager;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout layout = new LinearLayout(mContext);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(0xFFFFFFFF);

        LearnSearchView searchView = new LearnSearchView(mContext);
        searchView.setHintText("搜索课程");
        searchView.setBackgroupColor(0xFFF0F0F0);
        searchView.setOnSearchListener(new LearnSearchView.OnSearchListener() {
            @Override
            public void onSearch(String text) {
                // Only the page on screen is given the text; the other pages are not told of the
                // search.
                currentPage().setExdata(text);
            }

            @Override
            public void onCancle() {
                // Cancel sends the Boolean true through the same setExdata call that carries
                // search text.
                currentPage().setExdata(true);
            }
        });
        layout.addView(searchView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, 36, 15, 6, 15, 6));

        SmartTabLayout tabLayout = new SmartTabLayout(mContext);
        tabLayout.setDistributeEvenly(true);
        tabLayout.setSelectedIndicatorColors(0xFFFF7800);
        tabLayout.setDividerColors(0);
        tabLayout.setCustomTabView(new SmartTabLayout.TabProvider() {
            @Override
            public View createTabView(ViewGroup parent, int position, PagerAdapter adapter) {
                // Sized from the adapter's count on the first call, so there is one slot per page.
                if (tabTextViews == null)
                    tabTextViews = new TextView[adapter.getCount()];
                TextView tab = new TextView(mContext);
                tab.setGravity(Gravity.CENTER);
                tab.setPadding(AndroidUtilities.dp(8), AndroidUtilities.dp(5), AndroidUtilities.dp(8), AndroidUtilities.dp(5));
                tab.setText(adapter.getPageTitle(position));
                tabTextViews[position] = tab;
                // Tab 0 starts styled as selected, matching the pager's first item.
                styleTab(tab, position == 0);
                return tab;
            }
        });
        layout.addView(tabLayout, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, 44));

        viewPager = new ViewPager(mContext);
        layout.addView(viewPager, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT));

        pages.add(new LearningFragment(mContext, this));
        pages.add(new NoLearnFragment(mContext, this));
        pages.add(new LearnedFragment(mContext, this));
        pages.add(new BoughtLearnFragment(mContext, this));
        pages.add(new ClassListFragment(mContext, this));
        // Each page gets the playListener held at this moment; setOnPalyListener pushes a later
        // one to the pages already made.
        for (NavBasePage page : pages) {
            page.setOnScollerListener(onScollerListener);
            page.setOnPlayListener(playListener);
        }
        NavPageAdapter adapter = new NavPageAdapter();
        viewPager.setAdapter(adapter);
        adapter.setList(pages);
        tabLayout.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Restyles every tab so that only the selected one looks selected. The null check
                // covers a page change that arrives before any tab was made.
                for (int i = 0; tabTextViews != null && i < tabTextViews.length; i++) {
                    styleTab(tabTextViews[i], i == position);
                }
                // initData runs on every selection, not only the first one.
                pages.get(position).initData();
            }
        });
        tabLayout.setViewPager(viewPager);
        return layout;
    }

    private void styleTab(TextView tab, boolean selected) {
        if (tab == null) {
            return;
        }
        // Selected tab: black, size 17, selected typeface; the others are grey at size 15 with the
        // normal typeface.
        tab.setTextColor(selected ? 0xFF000000 : 0xFF4E4E4E);
        tab.setTextSize(selected ? 17 : 15);
        tab.setTypeface(selected ? AppFonts.selectedTypeface : AppFonts.normalTypeface);
    }

    private NavBasePage currentPage() {
        // Before the pager exists this picks index 0.
        return pages.get(viewPager == null ? 0 : viewPager.getCurrentItem());
    }

    /**
     * The lists are loaded when the tab is first shown, not with the other tabs at start.
     */
    @Override
    public void onVisible() {
        // Guards against onVisible arriving before createView has filled the pages.
        if (!pages.isEmpty()) {
            currentPage().initData();
        }
    }

    /**
     * An Integer picks the page to show: EXTRA_CLASS_LIST the class list, n the n-th list (1 is
     * 在学).
     */
    @Override
    public void onExtraChange(Object extra) {
        // Extras that are not Integer are ignored, and so are calls made before createView has
        // made the pager.
        if (!(extra instanceof Integer) || viewPager == null) {
            return;
        }
        int value = (Integer) extra;
        // Example: extra 3 gives index 2, the third page; 100 gives index 4, the last page; 0 or 6
        // fall out of range and are ignored.
        int index = value == EXTRA_CLASS_LIST ? pages.size() - 1 : value - 1;
        if (index >= 0 && index < pages.size()) {
            viewPager.setCurrentItem(index);
            // initData is also called directly, because setCurrentItem on the page already shown
            // does not fire onPageSelected.
            pages.get(index).initData();
        }
    }

    @Override
    public void setOnPalyListener(OnPlayListener playListener) {
        // Stored for pages made later in createView and passed to those already made.
        this.playListener = playListener;
        for (NavBasePage page : pages) {
            page.setOnPlayListener(playListener);
        }
    }

    @Override
    public void onDestroy() {
        // Each page is torn down before the base class's onDestroy runs.
        for (NavBasePage page : pages) {
            page.destory();
        }
        super.onDestroy();
    }
}
