/*
 * Builds a two-page screen: a custom top bar (back button plus tab strip) above a ViewPager
 * holding a fans page and an attention page. The bundle extras inviterUserNo, isMine and page are
 * read before either page is built, because both constructors take the first two. The strip's tab
 * TextViews are stored in tabViews as they are created, so a page change can restyle them. Page
 * data loads on demand: startInitData loads index 0, and each later page selection calls that
 * page's initData.
 */
package www.yishanxiang.ui.activity.fans;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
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
import www.yishanxiang.core.base.AppFonts;
import www.yishanxiang.core.base.BaseActivity;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.ui.component.SmartTabLayout.BaseSmartTabLayout;
import www.yishanxiang.ui.component.SmartTabLayout.SmartTabLayout;
import www.yishanxiang.ui.component.SmartTabLayout.TabPagerAdapter;
import www.yishanxiang.ui.fragments.NavPages.myfans.MyAttentionPage;
import www.yishanxiang.ui.fragments.NavPages.myfans.MyFansPage;
import www.yishanxiang.utils.AndroidUtilities;

public class FansActivity extends BaseActivity {
    private static final String TAG = FansActivity.class.getSimpleName();

    /**
     * Holds this activity, used as the Context for every view and page built in createView.
     */
    private Context activity;
    /**
     * Indexed by tab position. createTabView fills it and onPageSelected restyles from it; it
     * stays null until the strip creates its first tab.
     */
    private TextView[] tabViews;

    private MyFansPage fansPage;// 我的粉丝
    private MyAttentionPage attentionPage;// 我的关注

    private String inviterUserNo;// 邀请人ID
    /**
     * The insertion order fixes the page indices: 0 is the fans page and 1 is the attention page.
     * The adapter, the page listener and startInitData all index into this same list.
     */
    final List<BaseSmartTabLayout> list = new ArrayList<>();
    private boolean isMine = false;

    private int page;// 为 1 时打开关注页，否则打开粉丝页

    @Override
    public View createView() {
        activity = this;

        actionBarView.setVisibility(View.GONE);// 自定义导航栏,隐藏actionbar

        LinearLayout linearLayout = new LinearLayout(activity);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setBackgroundColor(Color.WHITE);

        // 自定义导航栏开始
        FrameLayout llAction = new FrameLayout(activity);
        linearLayout.addView(llAction, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));
        // 返回键
        ImageView leftAction = new ImageView(activity);
        leftAction.setImageResource(R.mipmap.back);
        leftAction.setBackgroundDrawable(AppFonts.createBarSelectorDrawable());
        leftAction.setScaleType(ImageView.ScaleType.CENTER);
        llAction.addView(leftAction, LayoutHelper.createFrame(48, 48, Gravity.CENTER_VERTICAL));
        leftAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        SmartTabLayout smartTabLayout = new SmartTabLayout(activity);
        smartTabLayout.setDistributeEvenly(false); // true 为平铺
        smartTabLayout.setSelectedIndicatorColors(0xFFFF8700); // 设置指示器背景色
        smartTabLayout.setDefaultTabTextColor(0xFFB3B3B3);
        smartTabLayout.setDefaultTabTextSize(18f);
        smartTabLayout.setDividerColors(0); // 不显示分割线
        smartTabLayout.setSelectViewColor(0xFFFF7800); // 设置indicatorView颜色
        smartTabLayout.setTextAllCaps(false); // 設置是否大写

        // 自定义tab布局，记录每个tab的TextView以便切换时修改样式
        smartTabLayout.setCustomTabView(new SmartTabLayout.TabProvider() {
            @Override
            public View createTabView(ViewGroup container, int position, PagerAdapter adapter) {
                // Sized once, on the first tab created, from the adapter's count; with the two
                // pages added below, the length is 2.
                if(tabViews == null) {
                    tabViews = new TextView[adapter.getCount()];
                }
                FrameLayout wordContainer = new FrameLayout(activity);
                wordContainer.setPadding(AndroidUtilities.dp(10), AndroidUtilities.dp(5), AndroidUtilities.dp(5), AndroidUtilities.dp(5));
                wordContainer.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));

                TextView wordTab = new TextView(activity);
                wordTab.setTextSize(14);
                wordTab.setTextColor(0xffB3B3B3);
                wordTab.setAllCaps(false);
                wordTab.setText(adapter.getPageTitle(position));
                wordContainer.addView(wordTab, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER));
                // Kept so onPageSelected can restyle tabs by position without searching the view
                // tree.
                tabViews[position] = wordTab;
                // 第一个tab默认选中
                if (position == 0) {
                    wordTab.setTextColor(0xff000000);
                    wordTab.setTextSize(18);
                    wordTab.setTypeface(AppFonts.boldTypeface);
                }
                return wordContainer;
            }
        });

        // 选中页变化时切换tab文字的颜色、大小和字体
        smartTabLayout.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The selected tab gets black, size 18 and bold; every other tab gets grey, 14 and
                // regular. For example, selecting position 1 makes tab 1 bold at 18 and sets tab 0
                // back to grey at 14, the reverse of the initial styling applied in createTabView.
                if(tabViews != null && tabViews.length > 0) {
                    for (int i = 0; i < tabViews.length; i++) {
                        if (tabViews[i] instanceof TextView) {
                            tabViews[i].setTextColor(i == position ? 0xff000000 : 0xffB3B3B3);
                            tabViews[i].setTextSize(i == position ? 18 : 14);
                            tabViews[i].setTypeface(i == position ? AppFonts.boldTypeface : AppFonts.regularTypeface);
                        }
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The strip is centred horizontally in the same 48-high FrameLayout as the back button, so
        // the two overlap only if the tabs grow wide.
        llAction.addView(smartTabLayout, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, 48, Gravity.CENTER_HORIZONTAL));
        // 自定义导航栏结束

        ViewPager viewPager = new ViewPager(activity);
        linearLayout.addView(viewPager, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT));

        // The adapter starts empty; setList below supplies the pages once they exist.
        TabPagerAdapter tabPagerAdapter = new TabPagerAdapter();
        viewPager.setAdapter(tabPagerAdapter);

        // Read before the pages are built, as they take the inviter ID and ownership flag.
        // With no bundle, page stays 0 and the fans page opens.
        Bundle bundle = getBundle();
        if (bundle != null) {
            inviterUserNo = bundle.getString("inviterUserNo");
            isMine = bundle.getBoolean("isMine");
            page = bundle.getInt("page");
        }

        // Both pages receive the same inviter ID and ownership flag read from the bundle above.
        fansPage = new MyFansPage(activity, inviterUserNo, isMine);
        fansPage.setBaseActivity(FansActivity.this);

        attentionPage = new MyAttentionPage(activity, inviterUserNo, isMine);
        attentionPage.setBaseActivity(FansActivity.this);

        list.add(fansPage);
        list.add(attentionPage);

        tabPagerAdapter.setList(list);
        // setList runs first, so the adapter already holds both pages when the strip is attached
        // and builds its tabs from it.
        smartTabLayout.setViewPager(viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if(list != null) {
                    // initData runs each time a page is selected, including on a return to a page
                    // already shown, so each page loads its data when it is reached rather than up
                    // front.
                    list.get(position).initData();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // page 为 1 时显示关注页，否则显示粉丝页
        if (page == 1) {
            // The page listener is registered above, before this call, so a move to item 1 here is
            // reported to it.
            viewPager.setCurrentItem(1);
        } else {
            viewPager.setCurrentItem(0);
        }

        return linearLayout;
    }

    @Override
    public void startInitData() {
        super.startInitData();
        // Loads only index 0, the fans page; the attention page loads when onPageSelected reaches
        // it.
        list.get(0).initData();
    }
}
