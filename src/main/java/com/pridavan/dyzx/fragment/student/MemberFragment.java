/*
 * Shows the member area as one swipeable page per membership category fetched from the server.
 * initData calls loadMemberTabs. A successful reply goes to bindTabs, which builds the titles and
 * pages, picks the starting tab through selectInitialTab and attaches the ViewPager to the
 * TabLayout. The two listeners from initListeners then style each tab's custom view as it gains or
 * loses selection. When the page changes, they refresh that page's list. The tab lists, the
 * selected positions and currentFragment are fields shared by all of these paths.
 */
package com.pridavan.dyzx.fragment.student;

import android.graphics.Typeface;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.pridavan.dyzx.activity.student.StudentMainActivity;
import com.pridavan.dyzx.adapter.ViewPageAdapter;
import com.pridavan.dyzx.base.BaseFragment;
import com.pridavan.dyzx.bean.MemberBean;
import com.pridavan.dyzx.interfaces.coursecheckstand.IMemberListView;
import com.pridavan.dyzx.presenter.MemberListPresenter;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.view.student.member.MemberFrgView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import www.yishanxiang.R;

public class MemberFragment extends BaseFragment {
    /**
     * Public so other classes can reach the tab bar, pager and remaining-payment banner; built in
     * getLayoutView, which must run before initData and initListeners.
     */
    public MemberFrgView memberView;
    private ViewPageAdapter pagerAdapter;
    /**
     * Page fragments and their titles, kept index-aligned: entry i of one matches entry i of the
     * other and position i of the pager.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> tabTitles = new ArrayList<>();
    /**
     * Holds the category whose tab should open first; selectInitialTab maps it to an id with
     * mapMemberTypeToIndex.
     */
    private int selectedType;
    /**
     * Position selected when tabs are bound; set by selectInitialTab, then overwritten with
     * pendingIndex at the end of bindTabs.
     */
    private int selectedIndex;
    /**
     * Last position reported by onTabSelected.
     */
    private int pendingIndex;
    private MemberListPresenter presenter;
    /**
     * Points to the last page created in bindTabs, and afterwards to whichever page onPageSelected
     * last showed.
     */
    private MemberDataListFragment currentFragment;

    /**
     * Rebuilds the whole tab set from a non-empty reply; callers have already checked that
     * bean.getData() has entries.
     */
    private void bindTabs(MemberBean bean) {
        // Clearing first means a second reply replaces the tabs instead of appending duplicates.
        if (tabTitles != null && tabTitles.size() > 0) {
            tabTitles.clear();
        }
        if (fragments != null && fragments.size() > 0) {
            fragments.clear();
        }

        for (int i = 0; i < bean.getData().size(); i++) {
            // Entries with id "10" or "3" keep the raw id as their title; the same ids are later
            // matched against the icon tag on the tab view.
            if (TextUtils.equals("10", bean.getData().get(i).getId())) {
                tabTitles.add(bean.getData().get(i).getId());
            } else if (TextUtils.equals("3", bean.getData().get(i).getId())) {
                tabTitles.add(bean.getData().get(i).getId());
            } else {
                tabTitles.add(bean.getData().get(i).getRightName());
            }
            // Each page gets this fragment, its position and its category id, so pages can load
            // their own data.
            currentFragment = new MemberDataListFragment(MemberFragment.this, null, i, bean.getData().get(i).getId());
            fragments.add(currentFragment);
        }
        // Runs before the tab is selected below, so selectedIndex is ready by then.
        selectInitialTab(bean.getData());
        pagerAdapter = new ViewPageAdapter(getChildFragmentManager(), fragments) {
            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                // Titles come from tabTitles by position, so that list must stay aligned with
                // fragments.
                return tabTitles.get(position);
            }
        };
        memberView.viewPager.setAdapter(pagerAdapter);
        // A limit equal to the tab count keeps every page alive, so switching tabs does not
        // recreate pages.
        memberView.viewPager.setOffscreenPageLimit(tabTitles.size());
        memberView.tabLayout.setupWithViewPager(memberView.viewPager);

        memberView.tabLayout.addDataList(tabTitles);

        // Selecting an already selected tab reaches onTabReselected, which is empty. The styling
        // below is therefore applied directly, so the starting tab always looks selected.
        if (memberView.tabLayout.getTabCount() > 0) {
            memberView.tabLayout.getTabAt(selectedIndex).select();
        }
        // The custom view holds an indicator image at child 0 and either an icon image or a title
        // text at child 1.
        ConstraintLayout v1 = (ConstraintLayout) memberView.tabLayout.getTabAt(selectedIndex).getCustomView();
        ImageView conImg = (ImageView) v1.getChildAt(0);
        ImageView titleImg = null;
        conImg.setVisibility(View.VISIBLE);
        if (v1.getChildAt(1) instanceof ImageView) {
            titleImg = (ImageView) v1.getChildAt(1);
            try {
                String tagStr = (String) titleImg.getTag();
                // Tags "10" and "3" get their large icons; any other tag keeps its current image.
                if (TextUtils.equals("10",tagStr)){
                    titleImg.setImageResource(R.mipmap.member_tab_365_icon_big);
                }else if (TextUtils.equals("3",tagStr)){
                    titleImg.setImageResource(R.mipmap.member_tab_yxfm_icon_big);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Text titles get the selected look: 20sp, bold, dark color, matching onTabSelected.
        if (v1.getChildAt(1) instanceof TextView) {
            TextView title = (TextView) v1.getChildAt(1);
            title.setTextSize(20);
            title.setTextColor(ContextCompat.getColor(mInstance, R.color.color_333333));
            title.setTypeface(Typeface.DEFAULT_BOLD);
        }
        // pendingIndex was updated by the tab-selected callback, so selectedIndex now follows the
        // actual selection.
        selectedIndex = pendingIndex;
    }

    /**
     * 查找默认选中的tab
     */
    private void selectInitialTab(List<MemberBean.DataBean> data) {
        // With no entries, selectedIndex keeps its previous value.
        if (data == null || data.size() == 0) {
            return;
        }
        // A non-numeric id throws from parseInt. The catch then ends the search and keeps whatever
        // selectedIndex already held.
        try {
            for (int i = 0; i < data.size(); i++) {
                int id = Integer.parseInt(data.get(i).getId());
                // Example: selectedType 3 maps to 2, so the first entry whose id parses to 2
                // becomes the starting tab.
                if (mapMemberTypeToIndex(selectedType) == id) {
                    selectedIndex = i;
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public View getLayoutView() {
        // The presenter is created here together with the view, so it exists before initData calls
        // loadMemberTabs.
        memberView = new MemberFrgView(mInstance);
        presenter = new MemberListPresenter(mInstance);
        return memberView;
    }

    @Override
    public void initData() {
        removeTopView();
        if (mInstance instanceof StudentMainActivity) {
            ((StudentMainActivity) mInstance).setStatusBarStyle(true);
        }
        loadMemberTabs();//会员列表
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void initListeners() {
        memberView.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Recorded first, so bindTabs can copy the latest selection into selectedIndex.
                pendingIndex = tab.getPosition();
                if (tab != null && tab.getCustomView() != null) {
                    ConstraintLayout v1 = (ConstraintLayout) tab.getCustomView();
                    ImageView conImg = (ImageView) v1.getChildAt(0);
                    ImageView titleImg = null;
                    // A selected tab shows its indicator, its large icon for tags "10"/"3", or a
                    // 20sp bold dark title.
                    conImg.setVisibility(View.VISIBLE);
                    if (v1.getChildAt(1) instanceof ImageView) {
                        titleImg = (ImageView) v1.getChildAt(1);
                        try {
                            String tagStr = (String) titleImg.getTag();
                            if (TextUtils.equals("10",tagStr)){
                                titleImg.setImageResource(R.mipmap.member_tab_365_icon_big);
                            }else if (TextUtils.equals("3",tagStr)){
                                titleImg.setImageResource(R.mipmap.member_tab_yxfm_icon_big);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    if (v1.getChildAt(1) instanceof TextView) {
                        TextView title = (TextView) v1.getChildAt(1);
                        title.setTextSize(20);
                        title.setTextColor(ContextCompat.getColor(mInstance, R.color.color_333333));
                        title.setTypeface(Typeface.DEFAULT_BOLD);
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab != null && tab.getCustomView() != null) {
                    ConstraintLayout v1 = (ConstraintLayout) tab.getCustomView();
                    ImageView conImg = (ImageView) v1.getChildAt(0);
                    ImageView titleImg = null;
                    // The reverse of onTabSelected: it hides the indicator, restores the small
                    // icon, or sets a 16sp plain gray title.
                    conImg.setVisibility(View.GONE);
                    if (v1.getChildAt(1) instanceof ImageView) {
                        titleImg = (ImageView) v1.getChildAt(1);
                        try {
                            String tagStr = (String) titleImg.getTag();
                            if (TextUtils.equals("10",tagStr)){
                                titleImg.setImageResource(R.mipmap.member_tab_365_icon);
                            }else if (TextUtils.equals("3",tagStr)){
                                titleImg.setImageResource(R.mipmap.member_tab_yxfm_icon);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    if (v1.getChildAt(1) instanceof TextView) {
                        TextView title = (TextView) v1.getChildAt(1);
                        title.setTextSize(16);
                        title.setTextColor(ContextCompat.getColor(mInstance, R.color.gray_625c57));
                        title.setTypeface(Typeface.DEFAULT);
                    }
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        memberView.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Every entry in fragments is a MemberDataListFragment, so the cast holds. The
                // newly shown page is asked to refresh its deposit data.
                currentFragment = (MemberDataListFragment) fragments.get(position);
                currentFragment.refreshCurrentDeposit();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Requests the category list with no parameters; the loading indicator shown here is dismissed
     * on empty data, a non-zero code, an exception or a request error.
     */
    public void loadMemberTabs() {
        LoadingUtils.showLoading(mInstance);
        HashMap<String, Object> params = new HashMap<>();
        presenter.getMemberTabData(params, new IMemberListView() {
            @Override
            public void rspMemberTabData(MemberBean bean) {
                try {
                    // Code 0 is success; any other code shows the server message as a toast.
                    if (bean.getCode() == 0) {
                        if (bean.getData() == null || bean.getData() == null
                                || bean.getData().size() == 0) {
                            LoadingUtils.dismissLoading();
                            return;
                        }
                        bindTabs(bean);
                    } else {
                        LoadingUtils.dismissLoading();
                        ToastHelper.showToast(bean.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    LoadingUtils.dismissLoading();
                }
            }

            @Override
            public void rspMemberTabDataError(int errorCode, String errorMessage) {
                LoadingUtils.dismissLoading();
            }
        });
    }

    @Override
    public void refresh() {

    }

    /**
     * An empty or null type hides the remaining-payment banner; any other value shows it with a
     * fixed reminder text.
     */
    public void showRemainingPaymentTip(String memberType) {
        if (TextUtils.isEmpty(memberType)) {
            memberView.badRlay.setVisibility(View.GONE);
        } else {
            memberView.badRlay.setVisibility(View.VISIBLE);
            memberView.badTv.setText("您已支付定金，请尽快补缴尾款");
        }
    }

    /**
     * Maps a member type to a category id for selectInitialTab: 5→4, 4→1, 3→2, 2→3, and any other
     * value (including 0) → 0.
     */
    private int mapMemberTypeToIndex(int memberType) {
        int index = 0;
        switch (memberType) {
            case 5:
                index = 4;
                break;
            case 4:
                index = 1;
                break;
            case 3:
                index = 2;
                break;
            case 2:
                index = 3;
                break;
            default:
                index = 0;
                break;
        }
        return index;
    }
}
