/*
 * Shows a two-tab list of live courses: tab 0 holds the planned sessions and tab 1 the replays,
 * each a NavBasePage inside a ViewPager. A custom tab provider builds one TextView per tab and
 * keeps it in tabViews, and the tab strip's listener recolours those views when the selection
 * changes. The pager's own listener stores the selected index and reloads that page, and onResume
 * reloads it again. Item clicks on either page are routed by the bean's isFree, buyStatus and
 * status values to LiveDetailActivity or LiveLessonLiveActivity.
 */
package www.yishanxiang.ui.activity.liveCourse.list;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import www.yishanxiang.core.base.AppFonts;
import www.yishanxiang.core.base.BaseActivity;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.ui.activity.liveCourse.live.LiveLessonLiveActivity;
import www.yishanxiang.ui.activity.liveCourse.liveDetail.LiveDetailActivity;
import www.yishanxiang.ui.adapters.NavPageAdapter;
import www.yishanxiang.ui.component.SmartTabLayout.SmartTabLayout;
import www.yishanxiang.ui.fragments.NavPages.NavBasePage;
import www.yishanxiang.ui.fragments.liveCourse.LivaReplayPager;
import www.yishanxiang.ui.fragments.liveCourse.LivePlanPager;
import www.yishanxiang.utils.AndroidUtilities;

public class LiveCourseListActivity extends BaseActivity{
    /**
     * List order sets the tab index: planPager is added first, replayPager second, and
     * selectPotion indexes into this list.
     */
    private List<NavBasePage> navBasePages = new ArrayList<>();
    /**
     * Allocated on the first createTabView call with the adapter's count at that moment, then
     * filled by tab position.
     */
    private TextView[] tabViews;
    private ViewPager viewPager;
    private LivePlanPager planPager;
    /**
     * Index of the last page selected in the pager, used by onResume to reload that page.
     */
    private int selectPotion = 0;
    private LivaReplayPager replayPager;

    @Override
    public View createView() {

        LinearLayout contentView = new LinearLayout(mContext);
        contentView.setBackgroundColor(Color.WHITE);
        contentView.setOrientation(LinearLayout.VERTICAL);

        SmartTabLayout navTab = new SmartTabLayout(mContext);
        navTab.setDistributeEvenly(true);
        navTab.setSelectedIndicatorColors(0xfff1637c);
        navTab.setTabViewSelectTextSize(17);
        navTab.setDefaultTabTextSize(17);
        navTab.setDefaultTabTextColor(0xff7f7f7f);
        navTab.setDividerColors(0);
        navTab.setSelectViewColor(0xFFff7800);
        navTab.setCustomTabView(new SmartTabLayout.TabProvider() {
            @Override
            public View createTabView(ViewGroup container, final int position, androidx.viewpager.widget.PagerAdapter adapter) {
                // The tab provider sizes this array from adapter.getCount() on its first call, so
                // a count taken before setList would be too small.
                if (tabViews == null) {
                    tabViews = new TextView[adapter.getCount()];
                }
                FrameLayout frameLayout = new FrameLayout(mContext);
                frameLayout.setPadding(AndroidUtilities.dp(10), AndroidUtilities.dp(5), AndroidUtilities.dp(5), AndroidUtilities.dp(5));
                // Zero width with weight 1 makes all tabs share the strip's width equally.
                frameLayout.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
                TextView tab = new TextView(mContext);
                tab.setTextSize(17);
                tab.setTextColor(0xff7f7f7f);
                tab.setAllCaps(false);
                tab.setGravity(Gravity.CENTER);
                tab.setText(adapter.getPageTitle(position));
                frameLayout.addView(tab, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER));
                tabViews[position] = tab;
                // Tab 0 starts black because the pager opens on page 0.
                if (position == 0) {
                    tab.setTextColor(Color.BLACK);
                    tab.setTextSize(17);
                    tab.setTypeface(AppFonts.typeface);
                }

                return frameLayout;
            }
        });
        navTab.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Selected tab turns black and the others grey. For example, selecting position 1
                // turns tab 0 grey and tab 1 black.
                if (tabViews != null && tabViews.length > 0) {
                    for (int i = 0; i < tabViews.length; i++) {
                        // instanceof is false for null, so slots whose tab view has not been
                        // created yet are skipped.
                        if (tabViews[i] instanceof TextView) {
                            tabViews[i].setTextColor(i == position ? Color.BLACK : 0xff7f7f7f);
                            tabViews[i].setTextSize(17);
                            tabViews[i].setTypeface(AppFonts.typeface);
                            tabViews[i].setAlpha(1f);
                        }
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        contentView.addView(navTab, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 0, 18, 0, 0));

        viewPager = new ViewPager(mContext);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Kept so onResume knows which page to reload.
                selectPotion = position;
                // The null check guards only null entries; a position beyond the list size would
                // still throw from get.
                if (navBasePages.get(position) != null)
                    navBasePages.get(position).initData();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        contentView.addView(viewPager, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT, 0f, 13f, 0f, 0f));
        NavPageAdapter adapter = new NavPageAdapter();
        viewPager.setAdapter(adapter);

        //已安排直播的页面
        planPager = new LivePlanPager(mContext);
        planPager.setBaseActivity(this);
        // Only the plan page loads here; the replay page first loads when its tab is selected
        // through the pager listener.
        planPager.initData();
        planPager.setOnItemClickListener((bean, position, itemView) ->{
            int isFree = bean.getIsFree();
            int buyStatus = bean.getBuyStatus();
            int status = bean.getStatus();
            // With isFree 0 and buyStatus other than 2 the detail page opens. Otherwise status 3
            // opens LiveLessonLiveActivity, and any other status opens the detail page. For
            // example, isFree 1 with status 3 goes to the live lesson; isFree 0, buyStatus 2 and
            // status 1 goes to the detail page.
            if (isFree == 0 && buyStatus != 2) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("liveListBean",bean);
                bundle.putInt("liveNo",bean.getLiveNo());
                startPage(new LiveDetailActivity(),bundle);
            } else {
                if (status == 3){
                    // A plain Intent is used here, with the bundle nested under the extra
                    // "bundle", so the receiving activity has to read liveNo from that extra.
                    Intent intent = new Intent(this, LiveLessonLiveActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("liveNo",bean.getLiveNo());
                    intent.putExtra("bundle",bundle);
                    startActivity(intent);
                }else {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("liveListBean",bean);
                    bundle.putInt("liveNo",bean.getLiveNo());
                    startPage(new LiveDetailActivity(),bundle);
                }

            }
        });

        navBasePages.add(planPager);



        //直播回放Pager
        replayPager = new LivaReplayPager(mContext);
        replayPager.setBaseActivity(this);
        replayPager.setOnItemClickListener((bean, position, itemView) -> {
            int isFree = bean.getIsFree();
            int buyStatus = bean.getBuyStatus();
            int status = bean.getStatus();

            // Both branches open LiveDetailActivity. The second branch adds isShowContent true,
            // and status does not affect the choice.
            if (isFree == 0 && buyStatus != 2) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("liveListBean",bean);
                bundle.putInt("liveNo",bean.getLiveNo());
                startPage(new LiveDetailActivity(),bundle);
            } else {
                Bundle bundle = new Bundle();
                bundle.putSerializable("liveListBean",bean);
                bundle.putInt("liveNo",bean.getLiveNo());
                bundle.putBoolean("isShowContent", true);
                startPage(new LiveDetailActivity(),bundle);
            }

        });

        navBasePages.add(replayPager);

        // The adapter receives the list only after both pages are added, so it reports two pages.
        adapter.setList(navBasePages);
        navTab.setViewPager(viewPager);
        viewPager.setCurrentItem(0);

        return contentView;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the selected page each time the screen resumes, for example after returning from
        // a detail page. The list is never null, but get throws on an empty list, so createView
        // must fill it before the first resume.
        if (navBasePages!=null&&navBasePages.get(selectPotion)!=null)
        navBasePages.get(selectPotion).initData();
    }

    @Override
    public String getActionBarTitle() {
        return "直播课";
    }
}
