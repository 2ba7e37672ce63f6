/*
 * Shows a banner above two pages of book clubs, 全部 and 已加入, each a BookClubListFragment in a
 * ViewPager tied to a TabLayout with custom tab views. initData loads the banner, builds the
 * pager, links the tabs, replaces their views and opens the page named by the
 * "defaultSelectedIndex" extra. setupTabViews sets the first tab highlight from selectedIndex, and
 * the tab listener added in initListeners keeps it current afterwards. The page listener asks the
 * shown fragment to refresh, except on the second page when the user is not logged in.
 */
package com.pridavan.dyzx.activity.student.bookclub;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.pridavan.dyzx.adapter.ViewPageAdapter;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.bean.LableDictionBean;
import com.pridavan.dyzx.fragment.student.BookClubListFragment;
import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.utils.ApiRequest;
import com.pridavan.dyzx.utils.CommonUtils;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.view.student.bookclub.BookClubListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import www.yishanxiang.R;

@Route(path = "/activity/bookclublist")
public class BookClubListActivity extends BaseActivity {
    private BookClubListView bookClubListView;
    private ViewPageAdapter pagerAdapter;
    /**
     * Index 0 is 全部 and 1 is 已加入, matching the titles list and the number passed to each fragment.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Page to open first, taken from the intent; it also decides which custom tab starts
     * highlighted.
     */
    private int selectedIndex = 0;

    private void loadBanner(){
        HashMap<String, Object> map = new HashMap<>();
        map.put("lableType", "FEL_CENTER_BANNER_IMG");
        String url = TextUtils.replace(ApiUrls.dictDataTypeFourthUrl,
                new String[]{"@1"}, new String[]{"FEL_CENTER_BANNER_IMG"}).toString();
        ApiRequest request = ApiRequest.newInstance(this);
        request.setUrl(url);
        request.getEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onSuccess(String data) {
                try {
                    LableDictionBean bean = new Gson().fromJson(data, LableDictionBean.class);
                    // A null body, a null list or an empty list leaves the banner unchanged, as
                    // does an empty remark.
                    if (null == bean || null == bean.getData() || bean.getData().size() <= 0) {
                        return;
                    }
                    String remark = bean.getData().get(0).getRemark();
                    if (!TextUtils.isEmpty(remark)) {
                        GlideImageUtils.getInstance().loadImage(BookClubListActivity.this, remark, bookClubListView.bannerIv);
                    }
                } catch (Exception e) {
                    // Parse errors are only printed, so a bad response also leaves the banner
                    // unchanged.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int code, String msg) {

            }
        });
    }

    /**
     * Replaces each generated tab with layout_bookclub_tab and copies the page title into it; tabs
     * that already have a custom view are skipped, so a second call does not inflate them again.
     */
    private void setupTabViews() {
        for (int i = 0; i < bookClubListView.tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = bookClubListView.tabLayout.getTabAt(i);
            if (tab != null && tab.getCustomView() == null) {
                tab.setCustomView(R.layout.layout_bookclub_tab);
                TextView textView = tab.getCustomView().findViewById(R.id.tv_bookclub_tab);
                if (textView != null && tab.getText() != null) {
                    textView.setText(tab.getText());
                }
                // The starting highlight comes from selectedIndex, e.g. an extra of 1 makes 已加入
                // red with its indicator shown.
                updateTabStyle(tab, i == selectedIndex);
            }
        }
    }

    /**
     * Selected tabs get color_f92c1b text and a visible indicator, others color_666666 and an
     * INVISIBLE indicator, which keeps its space so the tab size does not change.
     */
    private void updateTabStyle(TabLayout.Tab tab, boolean isSelected) {
        if (tab != null && tab.getCustomView() != null) {
            TextView textView = tab.getCustomView().findViewById(R.id.tv_bookclub_tab);
            View indicator = tab.getCustomView().findViewById(R.id.view_bookclub_indicator);
            
            if (textView != null) {
                textView.setTextColor(ContextCompat.getColor(this, isSelected ? R.color.color_f92c1b : R.color.color_666666));
            }
            if (indicator != null) {
                indicator.setVisibility(isSelected ? View.VISIBLE : View.INVISIBLE);
            }
        }
    }

    @Override
    public View getLayoutView() {
        bookClubListView = new BookClubListView(this);
        return bookClubListView;
    }

    @Override
    public void initData() {
        // 获取传递过来的目标索引
        selectedIndex = getIntent().getIntExtra("defaultSelectedIndex", 0);
        loadBanner();
        List<String> titles = new ArrayList<>();
        titles.add("全部");
        titles.add("已加入");
        
        BookClubListFragment fragment0 = new BookClubListFragment(0);
        BookClubListFragment fragment1 = new BookClubListFragment(1);
        fragments.add(fragment0);
        fragments.add(fragment1);
        pagerAdapter = new ViewPageAdapter(getSupportFragmentManager(), fragments) {
            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                // These titles are the text that setupWithViewPager puts on each tab.
                return titles.get(position);
            }
        };
        // The adapter must be set before setupWithViewPager builds tabs from its titles, and
        // setupTabViews must follow so those tabs exist to customize.
        bookClubListView.viewPager.setAdapter(pagerAdapter);
        // A limit of 2 covers both pages, so neither fragment is destroyed while the other is
        // shown.
        bookClubListView.viewPager.setOffscreenPageLimit(2);

        // 关联TabLayout和ViewPager
        bookClubListView.tabLayout.setupWithViewPager(bookClubListView.viewPager);
        
        // 设置自定义视图
        setupTabViews();
        
        // 设置默认选中的标签
        bookClubListView.viewPager.setCurrentItem(selectedIndex);

        // 监听页面切换
        bookClubListView.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // 切换到已加入时检查登录状态
                if (position == 1 && !CommonUtils.checkLogin(mInstance)) {
                    return; // 未登录时不刷新
                }

                if (fragments != null && !fragments.isEmpty()) {
                    // The cast relies on every entry in fragments being a BookClubListFragment,
                    // and the fragment is told its page index.
                    BookClubListFragment f = (BookClubListFragment) fragments.get(position);
                    // tab切换数据刷新
                    f.switchTabUpData(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    public void initListeners() {
        // The newly selected tab is highlighted and the one just left is reset, after
        // setupTabViews has set the first state.
        bookClubListView.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Reports the tab selection to the GrowingIO autotrack SDK.
                ViewClickInjector.tabLayoutOnTabSelected(this, tab);
                updateTabStyle(tab, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                updateTabStyle(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    @Override
    public void initView() {
        setPageTitle("未来教育中心");
    }

    @Override
    public void refresh() {

    }
}
