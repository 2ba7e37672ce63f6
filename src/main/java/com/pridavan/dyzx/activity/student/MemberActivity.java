/*
 * Builds the membership rights screen. getData asks MemberListPresenter for the tab list, and a
 * successful, non-empty response goes to showMemberTabs. That method makes one
 * MemberDataListFragment per entry, binds them to the ViewPager and TabLayout, and picks a default
 * tab from the entry type that mIntent reads. The tab listeners restyle the custom tab views on
 * selection, while the page listener tracks currentFragment, which the top-right share button
 * uses. getLayoutView must run before the other overrides, because it creates memberView and
 * presenter, which they all dereference.
 */
package com.pridavan.dyzx.activity.student;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.tabs.TabLayout;
import com.growingio.android.sdk.autotrack.GrowingAutotracker;
import com.pridavan.dyzx.adapter.ViewPageAdapter;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.bean.MemberBean;
import com.pridavan.dyzx.dialog.OneOnOneBuySuccessDialog;
import com.pridavan.dyzx.fragment.student.MemberDataListFragment;
import com.pridavan.dyzx.interfaces.coursecheckstand.IMemberListView;
import com.pridavan.dyzx.presenter.MemberListPresenter;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.AndroidUtilities;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.view.student.member.MemberAcView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import www.yishanxiang.R;

/**
 * 会员权益首页
 */
@Route(path = "/activity/memberac")
public class MemberActivity extends BaseActivity {

    /**
     * Created in getLayoutView. Its viewPager, tabLayout and arrears views are used throughout, so
     * it is null before that call.
     */
    public MemberAcView memberView;
    //tabLayout
    private List<String> tabTitles = new ArrayList<>();
    /**
     * Index-aligned with tabTitles and with memberBean.getData(): page i shows the fragment built
     * from data entry i.
     */
    private List<Fragment> tabFragments = new ArrayList<>();
    //viewpager 适配器
    private ViewPageAdapter viewPageAdapter;
    //当前显示的Fragment
    private MemberDataListFragment currentFragment = null;
    //默认选中的是第几个Tab，默认是第一个
    private int defaultTabIndex = 0;
    //当前选中的tab下标
    private int selectedTabPosition;
    //传入的流计划ID
    private String streamPlanId;
    //传入的直播权益ID
    private String liveRightsId;
    //入口类型
    private int defType;
    // presenter
    private MemberListPresenter presenter;
    // 会员Tab的数据
    private MemberBean memberBean = null;

    /**
     * 显示会员数据
     * @param memberBean
     */
    private void showMemberTabs(MemberBean memberBean) {
        // Kept so the page-change listener can look up the right name of the page at the same
        // index.
        this.memberBean = memberBean;
        // Both lists are emptied so that a second response replaces the tabs instead of appending
        // to them.
        if(tabTitles != null && tabTitles.size() > 0){
            tabTitles.clear();
        }
        if(tabFragments != null && tabFragments.size() > 0){
            tabFragments.clear();
        }
        for (int i = 0; i < memberBean.getData().size(); i++) {
            // Entries with id 10 or 3 use the id itself as the title, and every other entry is
            // titled with its right name. The tab listeners later compare an ImageView tag against
            // the same "10" and "3" strings to swap between the small and big icons.
            if(TextUtils.equals("10",memberBean.getData().get(i).getId())){
                tabTitles.add(memberBean.getData().get(i).getId());
            }else if(TextUtils.equals("3",memberBean.getData().get(i).getId())){
                tabTitles.add(memberBean.getData().get(i).getId());
            }else{
                tabTitles.add(memberBean.getData().get(i).getRightName());
            }
            // After the loop, currentFragment is the last tab's fragment until it is set to the
            // shown page once the adapter is in place.
            currentFragment = new MemberDataListFragment(null,this,i,memberBean.getData().get(i).getId());
            // Each fragment gets the stream plan and live rights ids from the intent, so these are
            // null unless mIntent ran first.
            currentFragment.setStreamIds(streamPlanId,liveRightsId);
            tabFragments.add(currentFragment);
        }
        //根据入口类型，设置默认选中tab
        selectDefaultTab(memberBean.getData());
        // The anonymous adapter reads titles from tabTitles, so that list must stay aligned with
        // tabFragments while the adapter is attached.
        viewPageAdapter = new ViewPageAdapter(getSupportFragmentManager(), tabFragments) {
            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return tabTitles.get(position);
            }
        };
        memberView.viewPager.setAdapter(viewPageAdapter);
        // After setAdapter, the current item is the page the pager opened on, so currentFragment
        // now points to the fragment actually shown rather than the last one built.
        currentFragment = (MemberDataListFragment) tabFragments.get(memberView.viewPager.getCurrentItem());
        // A limit equal to the tab count keeps every page's fragment alive, so switching tabs does
        // not recreate them.
        memberView.viewPager.setOffscreenPageLimit(tabTitles.size());
        // setupWithViewPager ties tab selection to page selection, so selecting a tab later also
        // moves the pager and fires onPageSelected.
        memberView.tabLayout.setupWithViewPager(memberView.viewPager);
        memberView.tabLayout.addDataList(tabTitles);
        //延时500毫秒后选中默认tab并设置其样式
        AndroidUtilities.postDelayed(new Runnable() {
            @Override
            public void run() {
                // If the default tab is already selected, select() reaches onTabReselected, which
                // does nothing here. The styling below repeats onTabSelected's work by hand so the
                // default tab looks selected either way.
                if(memberView.tabLayout.getTabCount() > 0){
                    memberView.tabLayout.getTabAt(defaultTabIndex).select();
                }
                // The custom tab view is expected to be a ConstraintLayout whose child 0 is the
                // selection background and whose child 1 is either an icon ImageView or a title
                // TextView, the same layout the listeners style.
                ConstraintLayout tabItemCl = (ConstraintLayout) memberView.tabLayout.getTabAt(defaultTabIndex).getCustomView();
                ImageView ivBg = (ImageView) tabItemCl.getChildAt(0);
                ivBg.setVisibility(View.VISIBLE);
                if(tabItemCl.getChildAt(1) instanceof ImageView){
                    ImageView imageView = (ImageView) tabItemCl.getChildAt(1);
                    try {
                        String id = (String) imageView.getTag();
                        if(TextUtils.equals("10",id)){
                            imageView.setImageResource(R.mipmap.member_tab_365_icon_big);
                        }else if(TextUtils.equals("3",id)){
                            imageView.setImageResource(R.mipmap.member_tab_yxfm_icon_big);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if(tabItemCl.getChildAt(1) instanceof TextView){
                    TextView itemTv = (TextView) tabItemCl.getChildAt(1);
                    itemTv.setTextSize(20);
                    itemTv.setTextColor(ContextCompat.getColor(mInstance, R.color.color_333333));
                    itemTv.setTypeface(Typeface.DEFAULT_BOLD);
                }
                // onTabSelected sets selectedTabPosition, so after select() fires it, this copies
                // the shown tab back into defaultTabIndex. On a reselect it keeps whatever
                // position was last recorded.
                defaultTabIndex = selectedTabPosition;
            }
        },500);
    }

    /**
     * 拿到传过来的值
     */
    private void mIntent() {
        // With no intent or no extras, the ids stay null and defType stays 0.
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        Bundle extras = intent.getExtras();
        if (extras == null) {
            return;
        }
        this.streamPlanId = extras.getString("streamPlanId");
        this.liveRightsId = extras.getString("liveRightsId");
        // defType may arrive as an int or as a string. Bundle.getInt returns the default 0 for a
        // string value, and getString returns "" for an int value, so trying both covers either
        // form, and a non-empty string wins.
        this.defType = extras.getInt("defType", 0);

        String defType = extras.getString("defType", "");
        if (!TextUtils.isEmpty(defType)) {
            // The string must be numeric: parseInt throws NumberFormatException otherwise, and
            // nothing here catches it.
            this.defType = Integer.parseInt(defType);
        }
    }

    /**
     * 根据入口类型，设置默认选中tab
     * @param data
     */
    private void selectDefaultTab(List<MemberBean.DataBean> data) {
        // Without data, defaultTabIndex keeps its current value, which is 0 at first.
        if(data == null || data.size() == 0){
            return;
        }
        try {
            for (int i = 0; i < data.size(); i++) {
                // A non-numeric id throws into the catch below, leaving defaultTabIndex at the
                // last match found before it.
                int id = Integer.parseInt(data.get(i).getId());
                // For mapped type 7, an id-7 entry wins and stops the search, while an id-6 entry
                // is only a fallback that later entries can replace. Example: defType 3 maps to 7;
                // with ids 1, 6, 7 the index becomes 1 at id 6 and then 2 at id 7, and with ids 1,
                // 6 it stays 1.
                if (mapDefType(this.defType) == 7 && (id == 6 || id == 7)) {
                    if (id == 7) {
                        defaultTabIndex = i;
                        break;
                    } else {
                        defaultTabIndex = i;
                    }
                } else if (mapDefType(this.defType) == id) {
                    defaultTabIndex = i;
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 更新欠费提醒布局
     * @param flag  为空时隐藏提醒
     */
    public void showArrearsTip(String flag){
        // A null or empty flag hides the reminder. Any other value shows it with a fixed message,
        // and the flag's content is not used.
        if(TextUtils.isEmpty(flag)){
            memberView.badRlay.setVisibility(View.GONE);
        }else{
            memberView.badRlay.setVisibility(View.VISIBLE);
            memberView.badTv.setText("您已支付定金，请尽快补缴尾款");
        }
    }

    /**
     * 获取首页Tab数据
     */
    public void getData() {
        // Loading is shown before the request and is dismissed below on error, on a non-zero code,
        // on an empty list and on an exception.
        LoadingUtils.showLoading(mInstance);
        // The request is sent with an empty parameter map.
        HashMap<String, Object> hashMap = new HashMap<>();
        presenter.getMemberTabData(hashMap, new IMemberListView() {
            @Override
            public void rspMemberTabData(MemberBean memberBean) {
                try {
                    // Code 0 means success; any other code shows the server message as a toast.
                    if (memberBean.getCode() == 0) {
                        if (memberBean.getData() == null || memberBean.getData().size() == 0) {
                            LoadingUtils.dismissLoading();
                            return;
                        }
                        showMemberTabs(memberBean);
                    } else {
                        LoadingUtils.dismissLoading();
                        ToastHelper.showTipToast(memberBean.getMsg());
                    }
                } catch(Exception e) {
                    // An exception while building the tabs, including one from a null response,
                    // lands here and only dismisses loading.
                    e.printStackTrace();
                    LoadingUtils.dismissLoading();
                }
            }

            @Override
            public void rspMemberTabDataError(int code, String msg) {
                LoadingUtils.dismissLoading();
            }
        });
    }

    @Override
    public void initListeners() {
        baseView.topView.backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rapid repeated taps are ignored. The success flag on OneOnOneBuySuccessDialog is
                // reset after finishing, the same as in onBackPressed.
                if (ActivityStack.isRapidClick()) {
                    return;
                }
                finish();
                OneOnOneBuySuccessDialog.setSuccessFlag(false);
            }
        });
        baseView.topView.rightImage.setOnClickListener(view -> {
            if (ActivityStack.isRapidClick()) {
                return;
            }
            //如果当前Fragment不为空，则执行分享逻辑
            if(currentFragment != null){
                // Sharing is delegated to the fragment of the shown page, and nothing happens
                // before any tabs exist.
                currentFragment.showShareDialog();
            }
        });
        memberView.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Recorded for the delayed block in showMemberTabs, which copies it into
                // defaultTabIndex.
                selectedTabPosition = tab.getPosition();
                if (tab != null && tab.getCustomView() != null) {
                    ConstraintLayout tabItemCl = (ConstraintLayout) tab.getCustomView();
                    ImageView ivBg = (ImageView) tabItemCl.getChildAt(0);
                    ivBg.setVisibility(View.VISIBLE);
                    // Icon tabs switch to the big icon for tags "10" and "3". A non-String tag
                    // makes the cast throw, which is caught and only printed.
                    if(tabItemCl.getChildAt(1) instanceof ImageView){
                        ImageView imageView = (ImageView) tabItemCl.getChildAt(1);
                        try {
                            String id = (String) imageView.getTag();
                            if(TextUtils.equals("10",id)){
                                imageView.setImageResource(R.mipmap.member_tab_365_icon_big);
                            }else if(TextUtils.equals("3",id)){
                                imageView.setImageResource(R.mipmap.member_tab_yxfm_icon_big);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // Text tabs become 20sp, dark and bold when selected, and onTabUnselected
                    // reverses this to 16sp, grey and regular.
                    if(tabItemCl.getChildAt(1) instanceof TextView){
                        TextView itemTv = (TextView) tabItemCl.getChildAt(1);
                        itemTv.setTextSize(20);
                        itemTv.setTextColor(ContextCompat.getColor(mInstance, R.color.color_333333));
                        itemTv.setTypeface(Typeface.DEFAULT_BOLD);
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab != null && tab.getCustomView() != null) {
                    ConstraintLayout tabItemCl = (ConstraintLayout) tab.getCustomView();
                    ImageView ivBg = (ImageView) tabItemCl.getChildAt(0);
                    // The background child is hidden again, so only the selected tab shows it.
                    ivBg.setVisibility(View.GONE);
                    if(tabItemCl.getChildAt(1) instanceof ImageView){
                        ImageView imageView = (ImageView) tabItemCl.getChildAt(1);
                        try {
                            String id = (String) imageView.getTag();
                            if(TextUtils.equals("10",id)){
                                imageView.setImageResource(R.mipmap.member_tab_365_icon);
                            }else if(TextUtils.equals("3",id)){
                                imageView.setImageResource(R.mipmap.member_tab_yxfm_icon);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    if(tabItemCl.getChildAt(1) instanceof TextView){
                        TextView itemTv = (TextView) tabItemCl.getChildAt(1);
                        itemTv.setTextSize(16);
                        itemTv.setTextColor(ContextCompat.getColor(mInstance, R.color.gray_625c57));
                        itemTv.setTypeface(Typeface.DEFAULT);
                    }
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        memberView.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // The page index equals the data index, so the fragment and the right name are
                // both taken from position i.
                currentFragment = (MemberDataListFragment) tabFragments.get(i);
                // Each time a page is shown, its fragment refreshes its deposit state.
                currentFragment.refreshCurrentDeposit();
                if(memberBean != null){
                    // 更新分享按钮
                    updateShareButton(memberBean.getData().get(i).getRightName());
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    //初始化
    @Override
    public void initData() {
        // Reports the page, with a title property, to GrowingIO autotracking before loading data.
        Map<String, String> properties = new HashMap<>();
        properties.put("title", "会员中心");
        GrowingAutotracker.get().autotrackPage(this, MemberActivity.class.getSimpleName(), properties);
        getData();
    }

    @Override
    public void initView() {
        baseView.topView.titleText.setText("会员权益");
        baseView.topView.lineView.setVisibility(View.GONE);
        baseView.topView.rightImage.setImageResource(R.mipmap.study_title_share_black);
        baseView.topView.rightImage.setVisibility(View.GONE);
        // 获取所有的请求参数
        mIntent();
        // Only raw entry type 7 shows the share button up front. Type 3, which mapDefType also
        // maps to 7, does not show it here, and later page changes set its visibility through
        // updateShareButton.
        if (String.valueOf(defType).equals("7")) {
            baseView.topView.rightImage.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public View getLayoutView() {
        // presenter is created together with the view, so getData can use it once initData runs.
        memberView = new MemberAcView(mInstance);
        presenter = new MemberListPresenter(mInstance);
        return memberView;
    }

    @Override
    public void refresh() {

    }

    @Override
    public void onBackPressed() {
        // Clears the success flag before the default back handling finishes the screen.
        OneOnOneBuySuccessDialog.setSuccessFlag(false);
        super.onBackPressed();
    }

    /**
     * 根据权益名称控制分享按钮的显示
     */
    public void updateShareButton(String rightName) {
        // Only this exact right name shows the share button; any other name hides it.
        if (rightName.equals("卓培计划")) {
            baseView.topView.rightImage.setVisibility(View.VISIBLE);
        } else {
            baseView.topView.rightImage.setVisibility(View.GONE);
        }
    }

    /**
     * 将入口类型映射为对应的权益Tab id
     * @param defType
     * @return
     */
    private int mapDefType(int defType) {
        // Maps an entry type to the tab id that selectDefaultTab looks for: 2 to 3, 3 and 7 to 7,
        // 4 to 1 and 5 to 4, while 6, 11 and 12 map to themselves. Unlisted types give 0, which
        // only matches a tab whose id parses to 0.
        switch (defType) {
            case 11: return 11;
            case 12: return 12;
            case 2: return  3;
            case 3:
            case 7: return  7;
            case 4: return  1;
            case 5: return  4;
            case 6: return  6;
            default: break;
        }
        return 0;
    }
}
