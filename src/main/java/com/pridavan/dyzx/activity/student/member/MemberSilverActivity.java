/*
 * Shows the member rights as one tab and one pager page per visible rights item, and tints the
 * screen to match the selected item. Each rights fetch goes from requestRights through
 * filterVisible to applyRights, which either updates the existing pages in place or rebuilds tabs,
 * fragments and adapter when the list of ids changes. The tab listener, the page listener and
 * selectTab each move the other control only when it differs, and syncTabStates then restyles
 * every tab. After a payment, the paid rights id is kept pending and the list is polled again
 * until the server reports it or the retries run out. The static helpers find a running instance
 * on the ActivityStack and reuse it, passing a requested rights type that onResume applies.
 */
package com.pridavan.dyzx.activity.student.member;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.pridavan.dyzx.adapter.ViewPageAdapter;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.bean.ShareMsgBean;
import com.pridavan.dyzx.bean.UserInfoBean;
import com.pridavan.dyzx.bean.student.member.MemberRightsContentBean;
import com.pridavan.dyzx.bean.student.member.MemberRightsListBean;
import com.pridavan.dyzx.dialog.ShareDialog;
import com.pridavan.dyzx.event.student.PaySuccessEvent;
import com.pridavan.dyzx.event.student.RefundResultEvent;
import com.pridavan.dyzx.event.student.SelectScheduleSuccessEvent;
import com.pridavan.dyzx.fragment.student.member.MemberSilverFragment;
import com.pridavan.dyzx.interfaces.CustomPlanTaskJump;
import com.pridavan.dyzx.interfaces.coursecheckstand.IMemberRightsView;
import com.pridavan.dyzx.presenter.MemberRightsPresenter;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.utils.ToastHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import www.yishanxiang.R;

@Route(path = "/activity/membersilverac")
public class MemberSilverActivity extends BaseActivity {

    private TabLayout tabLayout; //标签栏

    private ViewPager viewPager;//切换页面的容器

    private View headerView;//标题

    private View rootView;//全局view

    /**
     * Requested rights type taken from the intent or from restartWithType; indexOfDefType matches
     * it against each item's rights type, and 0 or less means the first page.
     */
    private int defType; //权益类型

    /**
     * Set by restartWithType on a running instance and consumed once by onResume, which resets it
     * to -1 after applying it.
     */
    private int pendingDefType = -1; //待切换的权益类型
    private boolean pendingSelect = false; //onResume 时是否需要切换到待切换的权益

    private MemberRightsPresenter presenter;

    /**
     * Visible rights in tab order; tab i, fragment i and page i all refer to rights.get(i).
     */
    private ArrayList<MemberRightsListBean.RightsItem> rights = new ArrayList<>();//页面数据

    private ViewPageAdapter pageAdapter;

    private List<Fragment> fragments = new ArrayList<>();//切换的页面

    //刷新
    private final Set<String> pendingRightsIds = new HashSet<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Counts delayed re-fetches made while ids are still pending; applyRights caps it at 3 and
     * then resets it to 0.
     */
    private int retryCount = 0;

    /**
     * Silent re-fetch posted by applyRights two seconds after a response that still leaves ids
     * pending.
     */
    private final Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            requestRights(false);
        }
    };

    /**
     * False until applyRights first builds the pages, so the first response always builds them
     * even if the ids match the empty list.
     */
    private boolean loaded = false; //是否已经构建过页面

    /**
     * Page chosen by the last rebuild; getCurrentRightsItem falls back to it when the pager is
     * absent.
     */
    private int defaultIndex = 0;//默认展示第几页

    /**
     * Reads the selected item through the running instance's current fragment, not through the
     * rights list, and returns null when no instance or fragment is present.
     */
    public static MemberRightsListBean.RightsItem findCurrentRightsItem() {
        MemberSilverActivity sliver = findInstance();
        if (sliver == null) {
            return null;
        }

        MemberSilverFragment fragment = sliver.getCurrentFragment();
        return fragment != null ? fragment.getCurrentRights() : null;
    }

    public static boolean isRunning() {
        return findInstance() != null;
    }

    /**
     * Unlike start, does nothing when no instance exists.
     */
    public static void openIfRunning(Context context, int defType) {
        MemberSilverActivity sliver = findInstance();
        if (sliver != null) {
            sliver.restartWithType(context, defType);
        }
    }

    /**
     * Reuses a running instance so the requested type is applied in onResume; otherwise routes to
     * this screen with the type in the bundle and finishes the activities above the root.
     */
    public static void start(Context context, int defType) {
        MemberSilverActivity sliver = findInstance();
        if (sliver != null) {
            sliver.restartWithType(context, defType);
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putInt("defType", defType);
        RouteNavigator.navigate(context, "0", "/activity/membersilverac", bundle, "0");
        ActivityStack.getInstance().finishAboveRoot();
    }

    /**
     * Resolves the selected item by pager position, or by defaultIndex before the pager is bound,
     * and returns null for an empty list or an index out of range.
     */
    private MemberRightsListBean.RightsItem getCurrentRightsItem() {
        int index = viewPager == null ? defaultIndex : viewPager.getCurrentItem();
        if (rights == null || index < 0 || index >= rights.size()) {
            return null;
        }

        return rights.get(index);
    }

    /**
     * Builds nested JSON: each platform's route parameters are serialized to a string first, and
     * those strings are then stored in the outer bean before it is serialized. An empty string is
     * returned if serialization throws.
     */
    private String buildJumpContent(int rightsType) {
        ShareMsgBean.RouteParameterAndroidBean android = new ShareMsgBean.RouteParameterAndroidBean();
        android.setDefType(String.valueOf(rightsType));

        ShareMsgBean.RouteParameterIosBean ios = new ShareMsgBean.RouteParameterIosBean();
        ios.setRightsType(String.valueOf(rightsType));

        ShareMsgBean bean = new ShareMsgBean();
        bean.setRouteContentIos("YBMemberBenefitsViewController");
        bean.setRouteContentAndroid("/activity/membersilverac");
        try {
            Gson gson = new Gson();
            bean.setRouteParameterIos(gson.toJson(ios));
            bean.setRouteParameterAndroid(gson.toJson(android));
            return gson.toJson(bean);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Drops null items and items whose showStatus is 0; a null input gives an empty list, so the
     * caller never receives null.
     */
    private List<MemberRightsListBean.RightsItem> filterVisible(List<MemberRightsListBean.RightsItem> data) {
        List<MemberRightsListBean.RightsItem> visible = new ArrayList<>();
        if (data == null) {
            return visible;
        }

        for (MemberRightsListBean.RightsItem item : data) {
            if (item != null && item.getShowStatus() != 0) {
                visible.add(item);
            }
        }
        return visible;
    }

    /**
     * Returns the first MemberSilverActivity found while iterating the stack's activities, or
     * null.
     */
    private static MemberSilverActivity findInstance() {
        for (Activity activity : ActivityStack.getInstance().getActivities()) {
            if (activity instanceof MemberSilverActivity) {
                return (MemberSilverActivity) activity;
            }
        }
        return null;
    }

    private void bindViews() {
        tabLayout = getView(R.id.tl_member_silver_tab);
        viewPager = getView(R.id.vp_member_silver);
        headerView = getView(R.id.ll_member_silver_header);
        rootView = getView(R.id.ll_member_silver_root);
    }

    /**
     * Returns null when the pager position has no fragment yet, for example before the first
     * rebuild.
     */
    private MemberSilverFragment getCurrentFragment() {
        if (viewPager == null || fragments == null) {
            return null;
        }

        int position = viewPager.getCurrentItem();
        if (position < 0 || position >= fragments.size()) {
            return null;
        }

        Fragment fragment = fragments.get(position);
        return fragment instanceof MemberSilverFragment ? (MemberSilverFragment) fragment : null;
    }

    /**
     * Maps defType to a page index: a defType of 7 is looked up as rights type 3, so with types
     * [4,3,11] it gives index 1. An empty list, a type of 0 or less, or no match gives index 0.
     */
    private int indexOfDefType(List<MemberRightsListBean.RightsItem> data) {
        if (data == null || data.size() == 0) {
            return 0;
        }

        int type = defType == 7 ? 3 : defType;
        if (type <= 0) {
            return 0;
        }

        for (int i = 0; i < data.size(); i++) {
            MemberRightsListBean.RightsItem item = data.get(i);
            if (item != null && item.getRightsType() == type) {
                return i;
            }
        }
        return 0;
    }

    //页面切换
    private void setupTabListener() {
        if (tabLayout == null) {
            return;
        }

        // Tab selection drives the pager without animation, and setCurrentItem is skipped when the
        // pager is already there, so the page listener does not loop back into this one.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                updateTabStyle(tab, true);
                if (viewPager != null && tab != null) {
                    int position = tab.getPosition();
                    if (viewPager.getCurrentItem() != position) {
                        viewPager.setCurrentItem(position, false);
                    }
                }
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

    //page滑动
    private void setupPageListener() {
        if (viewPager == null) {
            return;
        }

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            // Keeps the tab row in step with swipes; tab.select() only runs if the tab is not
            // already selected, and syncTabStates restyles every tab in case no selection callback
            // fired.
            @Override
            public void onPageSelected(int position) {
                //联动tab
                TabLayout.Tab tab = tabLayout == null ? null : tabLayout.getTabAt(position);
                if (tab != null && !tab.isSelected()) {
                    tab.select();
                }
                syncTabStates();
                onPageChosen(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    private void onShareClick(View v) {
        if (ActivityStack.isRapidClick()) {
            return;
        }

        showShareDialog();
    }

    /**
     * Changes the background only for a position that has a fragment, which stays within the
     * rights list after a rebuild.
     */
    private void onPageChosen(int position) {
        if (position >= 0 && position < fragments.size()) {
            applyBackgroundAt(position);
        }
    }

    /**
     * Only fragments that are attached and have a view get the data; the rest receive the list
     * through newInstance when they are built.
     */
    private void notifyFragments(List<MemberRightsListBean.RightsItem> data) {
        for (Fragment fragment : fragments) {
            if (fragment instanceof MemberSilverFragment && fragment.isAdded() && fragment.getView() != null) {
                ((MemberSilverFragment) fragment).updateRightsList(data);
            }
        }
    }

    /**
     * showLoading is true for user-driven reloads and false for the delayed retry; the silent path
     * shows no dialog and no error toast, but still toasts a failed bean's message.
     */
    private void requestRights(boolean showLoading) {
        if (showLoading) {
            showLoaddingDialog();
        }

        HashMap<String, Object> params = new HashMap<>();
        presenter.getMemberRightsList(params, new IMemberRightsView() {
            @Override
            public void rspMemberRightsList(MemberRightsListBean bean) {
                if (showLoading) {
                    cancelLoadingDialog();
                }
                if (bean == null) {
                    return;
                }
                try {
                    if (!bean.isSuccess()) {
                        ToastHelper.showTipToast(TextUtils.isEmpty(bean.getMsg()) ? "权益列表加载失败" : bean.getMsg());
                        return;
                    }

                    // An empty or missing list leaves the current pages untouched and skips
                    // applyRights, so no further retry is scheduled from this response.
                    if (bean.getData() == null || bean.getData().size() == 0) {
                        return;
                    }

                    applyRights(filterVisible(bean.getData()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void rspMemberRightsListError(int code, String message) {
                if (showLoading) {
                    cancelLoadingDialog();
                    if (!TextUtils.isEmpty(message)) {
                        ToastHelper.showTipToast(message);
                    }
                }
            }

            @Override
            public void rspMemberRightsContent(MemberRightsContentBean bean) {
            }

            @Override
            public void rspMemberRightsContentError(int code, String message) {
            }
        });
    }

    /**
     * Picks the first non-empty of alias, name and short name, falling back to the default label
     * when the item is null or all three are empty.
     */
    private String getRightsTitle(MemberRightsListBean.RightsItem item) {
        if (item == null) {
            return "会员权益";
        }
        if (!TextUtils.isEmpty(item.getRightsAlias())) {
            return item.getRightsAlias();
        }
        if (!TextUtils.isEmpty(item.getRightsName())) {
            return item.getRightsName();
        }
        return TextUtils.isEmpty(item.getRightsShortName()) ? "会员权益" : item.getRightsShortName();
    }

    /**
     * Produces a comparable id list with "" in place of null items or ids, so lists that differ
     * only in order or count compare as unequal.
     */
    private List<String> rightsIds(List<MemberRightsListBean.RightsItem> data) {
        List<String> ids = new ArrayList<>();
        if (data == null) {
            return ids;
        }

        for (MemberRightsListBean.RightsItem item : data) {
            ids.add(item == null || item.getRightsId() == null ? "" : item.getRightsId());
        }
        return ids;
    }

    private void scrollTabIntoView(int position) {
        if (tabLayout == null) {
            return;
        }

        // Posted so it runs after the tabs are laid out and their getLeft values are final.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                if (tabLayout == null) {
                    return;
                }

                TabLayout.Tab tab = tabLayout.getTabAt(position);
                if (tab == null) {
                    return;
                }

                // 同步选中态
                if (!tab.isSelected()) {
                    tab.select();
                }

                // The first child of the TabLayout is the strip that holds the tab views, so the
                // tab's view is taken from it at the same position.
                View parent = tabLayout.getChildAt(0);
                if (!(parent instanceof ViewGroup)) {
                    return;
                }

                View view = ((ViewGroup) parent).getChildAt(position);
                if (view == null) {
                    return;
                }

                // Leaves an 11dp margin to the left of the tab: at a density of 3, a tab at left
                // 300px scrolls to 267px, and any tab closer to the edge than the gap scrolls to
                // 0.
                int gap = ScreenUtils2.dp2px(mInstance, 11f);
                int x = Math.max(0, view.getLeft() - gap);

                tabLayout.smoothScrollTo(x, 0);
            }
        });
    }

    //页面展示
    private void applyRights(List<MemberRightsListBean.RightsItem> data) {
        // Any response that reaches here first clears the ids now held or paying, then decides
        // whether to poll again before it touches the views.
        if (tabLayout == null || viewPager == null || data == null || data.size() == 0) {
            return;
        }

        for (MemberRightsListBean.RightsItem item : data) {
            if (item != null && !TextUtils.isEmpty(item.getRightsId()) && (item.hasRights() || item.isBalancePaying())) {
                pendingRightsIds.remove(item.getRightsId());
            }
        }

        // The earlier scheduled retry is removed first so that at most one delayed refresh is
        // queued at a time.
        handler.removeCallbacks(refreshRunnable);
        // With one id still pending the counter goes 0 to 1, 1 to 2 and 2 to 3, each time posting
        // a refresh; the response after the third resets it to 0 and posts nothing.
        if (pendingRightsIds.isEmpty() || retryCount >= 3) {
            retryCount = 0;
        } else {
            retryCount++;
            handler.postDelayed(refreshRunnable, 2000);
        }

        // 如果已经构建过页面，且权益 id 列表没变，就只更新数据，不重建页面
        boolean hasBuild = loaded && rightsIds(rights).equals(rightsIds(data));
        if (hasBuild) {
            rights.clear();
            rights.addAll(data);
            notifyFragments(rights);
            return;
        }

        //记录权益列表
        rights.clear();
        rights.addAll(data);
        //重建tab标签
        tabLayout.removeAllTabs();
        for (int index = 0; index < data.size(); index++) {
            TabLayout.Tab tab = tabLayout.newTab();
            View custom = LayoutInflater.from(mInstance).inflate(R.layout.item_member_silver_tab, tabLayout, false);
            TextView text = custom.findViewById(R.id.tv_member_silver_tab);
            text.setText(getRightsTitle(data.get(index)));
            tab.setCustomView(custom);
            tabLayout.addTab(tab, false);
        }

        //重建page切换数据
        fragments.clear();
        // Each fragment gets its position, its rights id and the rights list.
        for (int i = 0; i < data.size(); i++) {
            fragments.add(MemberSilverFragment.newInstance(i, data.get(i).getRightsId(), rights));
        }
        pageAdapter = new ViewPageAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pageAdapter);
        // Keeping every page within the offscreen limit keeps their views alive, so
        // notifyFragments can reach each page on later updates.
        viewPager.setOffscreenPageLimit(fragments.size());


        //默认展示第几页
        defaultIndex = indexOfDefType(data);
        StringBuilder builder = new StringBuilder();
        builder.append("MemberSilver defType=").append(defType)
                .append(" defaultIndex=").append(defaultIndex)
                .append(" rightsTypes=[");
        for (int i = 0; i < data.size(); i++) {
            builder.append(data.get(i) == null ? "null" : data.get(i).getRightsType());
            if (i < data.size() - 1) {
                builder.append(',');
            }
        }
        Log.d("MemberSilver", builder.append(']').toString());

        //page切换展示的同时，自动切换tab选中
        TabLayout.Tab selectedTab = tabLayout.getTabAt(defaultIndex);
        if (selectedTab != null) {
            selectedTab.select();
        }
        viewPager.setCurrentItem(defaultIndex, false);
        syncTabStates();

        //修改上部颜色
        applyBackgroundAt(defaultIndex);
        // tab滑动位置跟随page滑动
        scrollTabIntoView(defaultIndex);

        loaded = true;
    }

    private void showShareDialog() {
        MemberRightsListBean.RightsItem current = getCurrentRightsItem();
        String title = current == null || current.getRightsName() == null ? "" : current.getRightsName();
        int rightsType = current == null ? 0 : current.getRightsType();

        UserInfoBean user = CacheStore.getUserInfo();
        String code = user != null && !TextUtils.isEmpty(user.getInviteCode()) ? user.getInviteCode() : "";

        // 创建分享消息
        ShareDialog dialog = new ShareDialog(3);
        dialog.setShareContent(title, "https://cdn.example/image/2026-3-19/1773907651780_1773907651780_87640_9208.jpg", "",
                "https://share.example/sharepage/shareMember.html?inviteCode=" + code + "&rightsType=" + rightsType + "&jumpContent=" + buildJumpContent(rightsType));
        dialog.show(getSupportFragmentManager(), "share");
    }

    /**
     * Restyles every tab against the pager position, or against position 0 when the pager is
     * absent, covering tabs whose selection callbacks never fired.
     */
    private void syncTabStates() {
        if (tabLayout == null) {
            return;
        }

        //防空
        int position = viewPager == null ? 0 : viewPager.getCurrentItem();
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                updateTabStyle(tab, i == position);
            }
        }
    }

    /**
     * Selected tabs get 16sp bold text in the theme red and a visible indicator; other tabs get
     * 15sp regular text, and the indicator is set INVISIBLE so it keeps its space.
     */
    private void updateTabStyle(TabLayout.Tab tab, boolean selected) {
        if (tab == null || tab.getCustomView() == null) {
            return;
        }

        View view = tab.getCustomView();
        TextView text = view.findViewById(R.id.tv_member_silver_tab);
        TextView line = view.findViewById(R.id.tv_member_silver_tab_indicator);
        if (text != null) {
            text.setTextSize(selected ? 16f : 15f);
            text.setTextColor(ContextCompat.getColor(mInstance,
                    selected ? R.color.member_silver_red : R.color.member_silver_tab_normal));
            text.setTypeface(selected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        }
        if (line != null) {
            line.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /**
     * Fills the root with a top-to-bottom gradient of header color, page color, page color, so the
     * header color fades out over the upper half and the lower half stays solid.
     */
    private void applyBackground(MemberRightsListBean.RightsItem current) {
        if (rootView == null) {
            return;
        }

        int rightsType = current == null ? 0 : current.getRightsType();
        int headColor = ContextCompat.getColor(mInstance, getHeaderColor(current));
        int pageColor = ContextCompat.getColor(mInstance, getPageBgColor(rightsType));
        GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                new int[]{headColor, pageColor, pageColor});
        rootView.setBackground(drawable);
    }

    private void applyBackgroundAt(int position) {
        if (rights == null || position < 0 || position >= rights.size()) {
            return;
        }

        applyBackground(rights.get(position));
    }

    /**
     * Sets, rather than adds, the top padding to the status bar height, so calling it again does
     * not grow the header; a height of 0 or less leaves the padding unchanged.
     */
    private void applyStatusBarPadding() {
        if (headerView == null) {
            return;
        }

        int statusHeight = ScreenUtils2.getStatusBarHeight(mInstance);
        if (statusHeight <= 0) {
            return;
        }

        headerView.setPadding(headerView.getPaddingLeft(), statusHeight, headerView.getPaddingRight(), headerView.getPaddingBottom());
    }

    /**
     * A null item and any type other than 3, 4, 11 and 12 share the default header color.
     */
    private int getHeaderColor(MemberRightsListBean.RightsItem current) {
        if (current == null) {
            return R.color.member_silver_header_top;
        }

        switch (current.getRightsType()) {
            case 3:
                return R.color.member_silver_theme_type_3;
            case 4:
                return R.color.member_silver_theme_type_4;
            case 11:
                return R.color.member_silver_theme_type_11;
            case 12:
                return R.color.member_silver_theme_type_12;
            default:
                return R.color.member_silver_header_top;
        }
    }

    /**
     * Any type other than 4, 11 and 12, including 0 for a null item, uses the type 3 page color.
     */
    private int getPageBgColor(int rightsType) {
        switch (rightsType) {
            case 4:
                return R.color.member_silver_page_bg_end_4;
            case 11:
                return R.color.member_silver_page_bg_end_11;
            case 12:
                return R.color.member_silver_page_bg_end_12;
            default:
                return R.color.member_silver_page_bg_end_3;
        }
    }

    /**
     * Reads defType both ways because the route may carry it as an int or as a string; Bundle
     * returns the given default when the stored value has the other type, and a string that fails
     * to parse keeps the int value.
     */
    private void mIntent() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }

        Bundle bundle = intent.getExtras();
        if (bundle == null) {
            return;
        }

        //默认展示的权益类型（int 形式）
        defType = bundle.getInt("defType", 0);

        //默认展示的权益类型（字符串形式），存在时覆盖
        String defTypeStr = bundle.getString("defType", "");
        if (!TextUtils.isEmpty(defTypeStr)) {
            try {
                defType = Integer.parseInt(defTypeStr);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Runs on the found instance: the pending type is stored before the intent is sent, and
     * REORDER_TO_FRONT brings the existing activity forward so its onResume applies the type.
     */
    private void restartWithType(Context context, int defType) {
        pendingDefType = defType;
        pendingSelect = true;

        Intent intent = new Intent(context, MemberSilverActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        context.startActivity(intent);
    }

    public boolean isPending(String rightsId) {
        return !TextUtils.isEmpty(rightsId) && pendingRightsIds.contains(rightsId);
    }

    /**
     * The id is marked pending and the pages are told at once, before the reload whose result may
     * clear it; a null or empty id still triggers the reload.
     */
    public void onRightsPaid(String rightsId) {
        if (!TextUtils.isEmpty(rightsId)) {
            pendingRightsIds.add(rightsId);
            notifyFragments(rights);
        }

        refreshRights();
    }

    public void refreshRights() {
        reload();
    }

    /**
     * 页面tab切换
     */
    public boolean selectTab(int index) {
        if (tabLayout == null || index < 0 || index >= tabLayout.getTabCount()) {
            return false;
        }

        TabLayout.Tab tab = tabLayout.getTabAt(index);
        if (tab == null) {
            return false;
        }

        if (!tab.isSelected()) {
            tab.select();
        }

        if (viewPager != null && viewPager.getCurrentItem() != index) {
            viewPager.setCurrentItem(index, false);
        }

        syncTabStates();
        return true;
    }

    /**
     * 刷新权益数据
     */
    private void reload() {
        requestRights(true);
    }

    @Override
    public void refresh() {
        reload();
    }

    @Override
    public void onMessageEvent(Object message) {
        super.onMessageEvent(message);
        // The payment is credited to the rights item on the page in view when the event arrives.
        if (message instanceof PaySuccessEvent) {
            MemberRightsListBean.RightsItem current = getCurrentRightsItem();
            onRightsPaid(current == null ? null : current.getRightsId());
        } else if (message instanceof RefundResultEvent) {//退款成功之后更新权益
            refreshRights();
        } else if (message instanceof SelectScheduleSuccessEvent) {//选择赛程成功之后更新权益
            refreshRights();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The pending type waits until rights have loaded, since the index cannot be found in an
        // empty list; the flags stay set for a later resume.
        if (!pendingSelect || pendingDefType == -1 || rights == null || rights.size() == 0) {
            return;
        }

        int sourceDefType = pendingDefType;
        pendingSelect = false;
        pendingDefType = -1;

        // 刷新默认展示高光
        defType = sourceDefType;
        int index = indexOfDefType(rights);
        // indexOfDefType returns 0 when nothing matches, so this check only fails if the list is
        // empty.
        if (index >= 0 && index < rights.size()) {
            TabLayout.Tab tab = tabLayout == null ? null : tabLayout.getTabAt(index);
            if (tab != null) {
                tab.select();
            }
            if (viewPager != null) {
                viewPager.setCurrentItem(index, false);
            }
            applyBackgroundAt(index);
            scrollTabIntoView(index);
        }

        // Called after the page switch so the fragment for the requested type receives it.
        MemberSilverFragment fragment = getCurrentFragment();
        if (fragment != null) {
            fragment.handleOpenRights();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        CustomPlanTaskJump.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // Removes the queued retry so a delayed fetch does not run against a destroyed activity.
        handler.removeCallbacks(refreshRunnable);
        super.onDestroy();
    }

    @Override
    public View getLayoutView() {
        // requestRights calls the presenter directly, so it is created here, before initData
        // starts the first fetch.
        presenter = new MemberRightsPresenter(mInstance);
        return LayoutInflater.from(mInstance).inflate(R.layout.activity_member_silver, null);
    }

    @Override
    public void initView() {
        removeTopView();
        bindViews();
        applyStatusBarPadding();
        setupTabListener();
        setupPageListener();
        // Paints the default gradient so the screen is tinted before the first rights response
        // arrives.
        applyBackground(null);
    }

    @Override
    public void initData() {
        // The intent is read before the fetch because applyRights uses defType to choose the first
        // page.
        mIntent();
        reload();
    }

    @Override
    public void initListeners() {
        View back = getView(R.id.iv_member_silver_back);
        if (back != null) {
            back.setOnClickListener(this::onBackClick);
        }

        View share = getView(R.id.iv_member_silver_share);
        if (share != null) {
            share.setOnClickListener(v -> {
                onShareClick(v);
            });
        }
    }

    private void onBackClick(View v) {
        if (ActivityStack.isRapidClick()) {
            return;
        }

        finish();
    }
}
