/*
 * Builds the scholarship detail screen in code and returns it as the activity's content. A
 * CoordinatorLayout holds an AppBarLayout and a ViewPager below it. The AppBarLayout has a
 * collapsing header showing the remaining amount, and above the pager a tab strip. The pager holds
 * two paging list pages. Both pages start loading while the view is built. Each reports the amount
 * it receives through a listener that writes it into the header text, so the header shows
 * whichever report arrived last. The shared list field feeds the pager adapter, and the tab strip
 * is bound to that pager.
 */
package www.yishanxiang.ui.activity.family.scholarship;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import java.util.ArrayList;
import java.util.List;

import www.yishanxiang.R;
import www.yishanxiang.core.base.BaseActivity;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.ui.activity.family.scholarship.left.ScholarShipHave;
import www.yishanxiang.ui.activity.family.scholarship.right.ScholarShipUse;
import www.yishanxiang.ui.component.RunText;
import www.yishanxiang.ui.component.SmartTabLayout.BaseSmartTabLayout;
import www.yishanxiang.ui.component.SmartTabLayout.SmartTabLayout;
import www.yishanxiang.ui.component.SmartTabLayout.TabPagerAdapter;
import www.yishanxiang.utils.AndroidUtilities;

public class ScholarShipActivity extends BaseActivity{
    private AppBarLayout appBarLayout;
    /**
     * Pager pages in tab order, the earned page at index 0 and the usage page at index 1; filled
     * in createView and handed to the adapter once both are added.
     */
    final List<BaseSmartTabLayout> list = new ArrayList<>();
    @Override
    public View createView() {
        addActivityList(this);
        FrameLayout fragmentLayout =new FrameLayout(mContext);
        fragmentLayout.setBackgroundColor(Color.WHITE);
        NestedScrollView nestedScrollView =new NestedScrollView(mContext);
        nestedScrollView.setVerticalScrollBarEnabled(false);

        // Added before the CoordinatorLayout, so in this FrameLayout it lies underneath the
        // coordinator, which fills the same area and draws on top.
        fragmentLayout.addView(nestedScrollView, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT,LayoutHelper.MATCH_PARENT));

        CoordinatorLayout  coordinatorLayout = new CoordinatorLayout(mContext);
        coordinatorLayout.setBackgroundColor(0xfff0f0f0);
        fragmentLayout.addView(coordinatorLayout,LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT));
        //Toolbar 和 ViewPager 的 布局
        appBarLayout = new AppBarLayout(mContext);
        coordinatorLayout.addView(appBarLayout,new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
        CollapsingToolbarLayout collapsingToolbarLayout =new CollapsingToolbarLayout(mContext);
        collapsingToolbarLayout.setContentScrimColor(Color.WHITE);
        AppBarLayout.LayoutParams initparams =new AppBarLayout.LayoutParams(AppBarLayout.LayoutParams.MATCH_PARENT,AppBarLayout.LayoutParams.WRAP_CONTENT);
        // SCROLL lets the collapsing header move off screen as the page content scrolls up;
        // EXIT_UNTIL_COLLAPSED stops it at its collapsed minimum height instead of removing it.
        initparams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED);

        appBarLayout.addView(collapsingToolbarLayout, initparams);

        LinearLayout container = new LinearLayout(mContext);
        container.setOrientation(LinearLayout.VERTICAL);
        AppBarLayout.LayoutParams appparms =new AppBarLayout.LayoutParams(AppBarLayout.LayoutParams.MATCH_PARENT,AppBarLayout.LayoutParams.WRAP_CONTENT);

        // appparms sets no scroll flags, so under AppBarLayout's rules this container and every
        // app bar child added after it stay in place while the header collapses.
        appBarLayout.addView(container,appparms);
        //设置样式
        LinearLayout collapsingLayout =new LinearLayout(mContext);
        collapsingLayout.setOrientation(LinearLayout.VERTICAL);
        collapsingLayout.setBackgroundResource(R.mipmap.reward_bg);
        collapsingLayout.setGravity(Gravity.CENTER);
        RunText t = new RunText(mContext);
        t.setTextColor(Color.BLACK);
        t.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        t.setTextSize(35.0f);
        // Stays "0" until one of the pages reports an amount through its listener.
        t.setText("0");

        collapsingLayout.addView(t,LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT,LayoutHelper.WRAP_CONTENT));

        TextView textView = new TextView(mContext);
        textView.setTextColor(0xffb3b3b3);
        textView.setTextSize(12);
        textView.setText("剩余可用奖学金");
        collapsingLayout.addView(textView,LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT,LayoutHelper.WRAP_CONTENT));

        CollapsingToolbarLayout.LayoutParams collapsingToolbarLayoutParam =new CollapsingToolbarLayout.LayoutParams(CollapsingToolbarLayout.LayoutParams.MATCH_PARENT,CollapsingToolbarLayout.LayoutParams.MATCH_PARENT);
        // Parallax mode moves the header more slowly than the scroll while it collapses; the white
        // content scrim set above covers it once collapsed.
        collapsingToolbarLayoutParam.setCollapseMode(CollapsingToolbarLayout.LayoutParams.COLLAPSE_MODE_PARALLAX);
        collapsingToolbarLayout.addView(collapsingLayout ,collapsingToolbarLayoutParam);
        FrameLayout top = new FrameLayout(mContext);
        top.setBackgroundColor(Color.WHITE);
        top.setPadding(0,0,0, 0);
        // Holds the tab strip; added after the flag-less container, so it stays pinned below the
        // collapsing header.
        appBarLayout.addView(top,LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT,48));

        SmartTabLayout smartTabLayout = new SmartTabLayout(mContext);
        smartTabLayout.setDistributeEvenly(true);
        smartTabLayout.setIndicatorWidth(-1);
        smartTabLayout.setSelectedIndicatorColors(0xffff7800);
        smartTabLayout.setDefaultTabTextColor(0xff343434);
        smartTabLayout.setDefaultTabTextSize(18.0f);
        smartTabLayout.setDividerColors(0);
        smartTabLayout.setSelectViewColor(0xffff7800);
        smartTabLayout.setSelectViewColor(0xffff8700);
        smartTabLayout.setDefaultTabTextColor(0xff8d8d8d);
        smartTabLayout.setDefaultTabTextSize(14);
        smartTabLayout.setTabViewSelectTextSize(16);
        smartTabLayout.setTextAllCaps(false);
        top.addView(smartTabLayout,LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT,48,Gravity.CENTER));

        LinearLayout layout =new LinearLayout(mContext);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(Color.WHITE);
        container.addView(layout,LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT,LayoutHelper.MATCH_PARENT));

        final ViewPager ViewPager_container =new ViewPager(mContext);
        // The dp(8) top padding leaves a gap between the tab strip and the first row.
        ViewPager_container.setPadding(0, AndroidUtilities.dp(8.0f),0,0);
        CoordinatorLayout.LayoutParams scrollViewParam =new CoordinatorLayout.LayoutParams(CoordinatorLayout.LayoutParams.MATCH_PARENT,CoordinatorLayout.LayoutParams.MATCH_PARENT);
        // ScrollingViewBehavior places the pager directly below the AppBarLayout and routes nested
        // scrolls from the page lists to it, which drives the header collapse.
        scrollViewParam.setBehavior(new AppBarLayout.ScrollingViewBehavior());
        coordinatorLayout.addView(ViewPager_container,scrollViewParam);
        ViewPager_container.setBackgroundColor(Color.WHITE);
        final TabPagerAdapter adapter=new TabPagerAdapter();
        ViewPager_container.setAdapter(adapter);

        ScholarShipHave scholarShipHave =new ScholarShipHave(mContext);
        scholarShipHave.setBaseActivity(this);
        // Each earned-page result reports its amount here. RunText's two-argument setText is
        // called with blanks before the amount. "" + money uses Java's double formatting, so 120
        // shows as "120.0" and 35.5 as "35.5".
        scholarShipHave.setOninitDataListener(new ScholarShipHave.OninitDataListener() {
            @Override
            public void onLoad(double money) {
                t.setText("   ",false);
                t.setText("" + money);

            }
        });
        // Requests page 1 at once, before the page is in the pager; the answer comes back later
        // through the presenter.
        scholarShipHave.initData();
        list.add(scholarShipHave);

        ScholarShipUse scholarShipUse = new ScholarShipUse(mContext);
        scholarShipUse.setBaseActivity(this);
        // The usage page skips its first result, so at start the header comes from the earned
        // page, and later usage results such as refreshes overwrite it.
        scholarShipUse.setOninitDataListener(new ScholarShipHave.OninitDataListener() {
            @Override
            public void onLoad(double money) {
                t.setText(" ",false);
                t.setText("" + money);
            }
        });
        scholarShipUse.initData();
        list.add(scholarShipUse);

        adapter.setList(list);
        // Bound after adapter.setList, so both pages are already in the adapter when the tab strip
        // attaches.
        smartTabLayout.setViewPager(ViewPager_container);

        return fragmentLayout;
    }

    @Override
    public String getActionBarTitle() {
        return "奖学金明细";
    }
}
