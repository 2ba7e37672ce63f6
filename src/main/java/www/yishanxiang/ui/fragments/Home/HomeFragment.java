/*
 * Builds the Home tab's top bar and two pages, with a tab strip, search and message buttons, above
 * a ViewPager that holds a recommend page and a follow page. Choosing a tab restyles the tab texts
 * and asks that page to load its data; the first page loads right away. A HomePresenter fetches
 * the user's information when the tab is shown, and the message dot follows the count it returns.
 * Location results and the play listener are passed on to the pages, and all pages are destroyed
 * with the fragment.
 */
package www.yishanxiang.ui.fragments.Home;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import www.yishanxiang.R;
import www.yishanxiang.core.AccountController;
import www.yishanxiang.core.base.AppFonts;
import www.yishanxiang.core.base.BaseFragment;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.UserInfo;
import www.yishanxiang.model.YBLocation;
import www.yishanxiang.ui.activity.SearchActivity;
import www.yishanxiang.ui.activity.messageNotification.MessageNotificationActivity;
import www.yishanxiang.ui.activity.register.OneKeyLogin;
import www.yishanxiang.ui.adapters.NavPageAdapter;
import www.yishanxiang.ui.component.SmartTabLayout.SmartTabLayout;
import www.yishanxiang.ui.fragments.NavPages.NavBasePage;
import www.yishanxiang.ui.fragments.NavPages.homeattention.NewHomeAttention;
import www.yishanxiang.ui.fragments.NavPages.recommend.NewRecommendFragment;
import www.yishanxiang.ui.fragments.OnPlayListener;
import www.yishanxiang.utils.AndroidUtilities;

/**
 * The Home tab: a top bar with the page tabs (推荐, 商城), search and the message button, over the
 * pages. A page loads its data when it is first selected.
 */
public class HomeFragment extends BaseFragment implements HomeView {

    /**
     * Page order is the tab order: index 0 is the recommend page, which both createView and
     * onPageSelected rely on.
     */
    private final List<NavBasePage> pages = new ArrayList<>();
    /**
     * Stays null until the tab provider creates the first tab, and is then sized from the
     * adapter's page count.
     */
    private TextView[] tabTextViews;
    private ViewPager viewPager;
    private View messageDot;
    private HomePresenter presenter;
    private NewRecommendFragment recommendPage;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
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
                // Created on the first call, so its length equals the number of pages the adapter
                // held at that moment.
                if (tabTextViews == null)
                    tabTextViews = new TextView[adapter.getCount()];
                TextView tab = new TextView(mContext);
                tab.setPadding(AndroidUtilities.dp(12), AndroidUtilities.dp(5), AndroidUtilities.dp(12), AndroidUtilities.dp(5));
                tab.setGravity(Gravity.CENTER);
                tab.setText(adapter.getPageTitle(position));
                tabTextViews[position] = tab;
                // Only position 0 starts in the selected style, matching the pager's initial page.
                styleTab(tab, position == 0);
                return tab;
            }
        });
        // The 90 dp right margin keeps the tabs clear of the two 44 dp buttons on the right (44 +
        // 44 = 88).
        topBar.addView(tabLayout, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.MATCH_PARENT, Gravity.LEFT | Gravity.CENTER_VERTICAL, 5, 0, 90, 0));

        ImageView searchView = new ImageView(mContext);
        searchView.setImageResource(R.mipmap.home_search);
        searchView.setScaleType(ImageView.ScaleType.CENTER);
        searchView.setOnClickListener(v -> startPage(SearchActivity.class));
        // A 44 dp right margin places search just left of the message button, which sits flush at
        // the right edge.
        topBar.addView(searchView, LayoutHelper.createFrame(44, 44, Gravity.RIGHT | Gravity.CENTER_VERTICAL, 0, 0, 44, 0));

        FrameLayout messageLayout = new FrameLayout(mContext);
        messageLayout.setOnClickListener(v -> {
            // When logged out, the login flow opens instead of the message page.
            if (!AccountController.getInstance().isLogin()) {
                OneKeyLogin.initLogin(mContext, false);
                return;
            }
            startPage(MessageNotificationActivity.class);
        });
        topBar.addView(messageLayout, LayoutHelper.createFrame(44, 44, Gravity.RIGHT | Gravity.CENTER_VERTICAL));
        ImageView messageView = new ImageView(mContext);
        messageView.setImageResource(R.mipmap.home_stu_msg);
        messageView.setScaleType(ImageView.ScaleType.CENTER);
        messageLayout.addView(messageView, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT));
        messageDot = new View(mContext);
        AndroidUtilities.setCornerBackground(messageDot, 4, 4, 4, 4, 0xFFFF0000);
        // Hidden until setMess reports a message count above zero.
        messageDot.setVisibility(View.GONE);
        messageLayout.addView(messageDot, LayoutHelper.createFrame(8, 8, Gravity.TOP | Gravity.RIGHT, 0, 10, 10, 0));

        viewPager = new ViewPager(mContext);
        layout.addView(viewPager, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT));

        recommendPage = new NewRecommendFragment(mContext, this);
        pages.add(recommendPage);
        pages.add(new NewHomeAttention(mContext, this));
        for (NavBasePage page : pages) {
            // Uses the playListener held at this point. A listener set later through
            // setOnPalyListener is passed on to the pages again.
            page.setOnScollerListener(onScollerListener);
            page.setOnPlayListener(playListener);
        }
        NavPageAdapter adapter = new NavPageAdapter();
        viewPager.setAdapter(adapter);
        adapter.setList(pages);
        // Runs on every selection, not only the first, so initData is called again each time a
        // page is revisited. The loop restyles every tab so exactly one stays selected.
        tabLayout.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                for (int i = 0; tabTextViews != null && i < tabTextViews.length; i++) {
                    styleTab(tabTextViews[i], i == position);
                }
                pages.get(position).initData();
            }
        });
        // The tab strip builds its tabs through the provider above once the pager is attached,
        // which is why the adapter and its list are set before this call.
        tabLayout.setViewPager(viewPager);

        presenter = new HomePresenter(this, null);
        // ViewPager does not report its initial page as selected, so the first page has to be
        // loaded here directly.
        pages.get(0).initData();
        return layout;
    }

    /**
     * Null-safe, because tabTextViews can have empty slots when there are fewer tabs than pages.
     */
    private void styleTab(TextView tab, boolean selected) {
        if (tab == null) {
            return;
        }
        tab.setTextColor(selected ? 0xFF000000 : 0xFF4E4E4E);
        tab.setTextSize(selected ? 20 : 15);
        tab.setTypeface(selected ? AppFonts.selectedTypeface : AppFonts.normalTypeface);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A hidden fragment does not refresh; onVisible runs instead when it is shown.
        if (!isHidden()) {
            onVisible();
        }
    }

    @Override
    public void onVisible() {
        // The user information is requested only for a logged-in account; when logged out, the dot
        // keeps its last state.
        if (presenter != null && AccountController.getInstance().isLogin()) {
            presenter.getUserInfo();
        }
        if (viewPager != null && !pages.isEmpty()) {
            // Only the page the user currently sees is told to resume.
            pages.get(viewPager.getCurrentItem()).onResume();
        }
    }

    @Override
    public void setOnPalyListener(OnPlayListener playListener) {
        this.playListener = playListener;
        for (NavBasePage page : pages) {
            page.setOnPlayListener(playListener);
        }
    }

    @Override
    public void setData(Object data) {
    }

    @Override
    public void setMess(UserInfo info) {
        if (messageDot != null) {
            // The dot is shown only for a non-null info whose message count is above zero;
            // anything else hides it.
            messageDot.setVisibility(info != null && info.getMsgNum() > 0 ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void locationSuccess(YBLocation ybLocation) {
        if (recommendPage != null) {
            // Location results concern only the recommend page; the follow page never receives
            // them.
            recommendPage.locationSuccess(ybLocation);
        }
    }

    @Override
    public void locationFaild(YBLocation.ErrorType errorType, String address) {
        if (recommendPage != null) {
            recommendPage.locationFaild(errorType, address);
        }
    }

    @Override
    public void onError(int code) {
        handlerError(code);
    }

    @Override
    public void onDestroy() {
        // Every page is destroyed before the fragment's own teardown.
        for (NavBasePage page : pages) {
            page.destory();
        }
        super.onDestroy();
    }
}
