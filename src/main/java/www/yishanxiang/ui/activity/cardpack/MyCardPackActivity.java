/*
 * Builds a two-tab card pack screen entirely in code. A header image and a transparent action bar
 * are stacked in a RelativeLayout above an inflated layout that holds a TabLayout and a ViewPager.
 * The pager serves two prebuilt fragments, and selecting a tab recolors the tab text, action bar
 * and status bar and toggles the header image. startInitData uses the viewPager field that
 * createView assigns, so it depends on createView having run first.
 */
package www.yishanxiang.ui.activity.cardpack;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import www.yishanxiang.R;
import www.yishanxiang.core.base.BaseActivity;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.ui.activity.cardpack.fragment.CouponFragment;
import www.yishanxiang.ui.activity.cardpack.fragment.MyCardFragment;
import www.yishanxiang.ui.activity.family.boonDetail.HomeBoonActivity;
import www.yishanxiang.ui.component.ActionBarView;
import www.yishanxiang.utils.ClickUtils;

public class MyCardPackActivity extends BaseActivity {
    private TabLayout tabLayout;
    private ImageView imageView;
    private ViewPager viewPager;
    /**
     * Titles are looked up by the same position as fragments in getPageTitle, so the two arrays
     * must stay the same length and order.
     */
    private String[] tabTitles = {"我的卡包", "   卡劵   "};
    /**
     * getCount returns this array's length, so adding a tab means growing both this array and
     * tabTitles.
     */
    private Fragment[] fragments = new Fragment[2];

    @Override
    public View createView() {

        // setStatusBarColor only has an effect once the window draws system bar backgrounds and
        // translucent status is cleared, hence the two flag changes first.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().setStatusBarColor(Color.WHITE);
        // The inherited action bar is hidden and replaced by a custom one laid over the header
        // image.
        actionBarView.setVisibility(View.GONE);
        RelativeLayout rootView = new RelativeLayout(mContext);
        rootView.setBackgroundColor(0xFFF9F9F9);
        imageView = new ImageView(mContext);
        imageView.setBackgroundResource(R.mipmap.coupon);
        rootView.addView(imageView, LayoutHelper.createRelative(LayoutHelper.MATCH_PARENT, 220));
        //头部
        ActionBarView actionBar = new ActionBarView(this);
        // The generated id is what the BELOW rule for contentView anchors to; without it the
        // content would not be placed under the bar.
        actionBar.setId(View.generateViewId());
        actionBar.setTitleViewText(getActionBarTitle());
        actionBar.setRightTitle("明细");
        actionBar.setTitleColor(Color.WHITE);
        // A fully transparent background lets the header image show through the bar.
        actionBar.setBgColor(0x00000000);
        actionBar.showDivLine(false);
        rootView.addView(actionBar, LayoutHelper.createRelative(LayoutHelper.MATCH_PARENT, 48));
        actionBar.setOnActionBarItemClickListener(new ActionBarView.OnActionBarItemClickListener() {

            @Override
            public void onTitleClick() {

            }

            @Override
            public void onRightClick() {
                // A tap that ClickUtils.isFastClick flags is ignored, so the detail page is not
                // started for it.
                if (ClickUtils.isFastClick()) {
                    return;
                }
                startPage(new HomeBoonActivity());
            }

            @Override
            public void onBackClick() {
                finish();
            }
        });
        //contentView
        View contentView = View.inflate(this, R.layout.activity_card_pack, null);
        contentView.setBackgroundColor(0x00000000);
        // Content sits below the action bar and wraps its height over the grey root background.
        rootView.addView(contentView, LayoutHelper.createRelative(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, RelativeLayout.BELOW, actionBar.getId()));
        //tab栏
        tabLayout = contentView.findViewById(R.id.tab_layout);
        tabLayout.setBackgroundColor(0x00000000);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Position 0 hides the header image and switches to black text and icons on a
                // white status bar. Any other position, such as 1, shows the image with white text
                // on a dark status bar.
                if (tab.getPosition() == 0) {
                    imageView.setVisibility(View.GONE);
                    tabLayout.setTabTextColors(Color.BLACK, Color.BLACK);
                    actionBar.setTitleColor(Color.BLACK);
                    actionBar.setBackViewIcon(R.mipmap.back);
                    actionBar.setRightColor(Color.BLACK);
                    getWindow().setStatusBarColor(Color.WHITE);
                } else {
                    imageView.setVisibility(View.VISIBLE);
                    // Both colors are given, and the second is the one used for the selected tab.
                    tabLayout.setTabTextColors(Color.WHITE, 0xFFEEEEEE);
                    actionBar.setTitleColor(Color.WHITE);
                    actionBar.setBackViewIcon(R.mipmap.back_white);
                    actionBar.setRightColor(Color.WHITE);
                    getWindow().setStatusBarColor(0xFF312F30);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        //viewPager
        viewPager = (ViewPager) contentView.findViewById(R.id.vp_card);
        viewPager.setBackgroundColor(0x00000000);
        fragments[0] = MyCardFragment.newInstance("p1", "p2");
        fragments[1] = CouponFragment.newInstance("p1", "p2");
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), tabLayout.getTabCount()) {
            @Override
            public Fragment getItem(int position) {
                // The same fragment instances created above are returned each time, never new
                // ones.
                return fragments[position];
            }

            @Override
            public int getCount() {
                return fragments.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return tabTitles[position];
            }
        });
        // Tabs are rebuilt from the adapter, so their labels come from getPageTitle and tabTitles.
        tabLayout.setupWithViewPager(viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        return rootView;
    }

    @Override
    public void startInitData() {
        super.startInitData();
        Bundle bundle = getBundle();
        if (bundle != null) {
            // With no "startPage" key the value is 0, and negative values are skipped. For
            // example, startPage 1 opens the coupon tab, and ViewPager clamps values above the
            // last index.
            int startPage = bundle.getInt("startPage", 0);
            if (startPage >= 0) {
                viewPager.setCurrentItem(startPage);
            }
        }
    }

    @Override
    public String getActionBarTitle() {
        // createView passes this title to the custom action bar.
        return "我的卡包";
    }
}
