/*
 * Shows a two-page comment area. Page 0 lists all comments and page 1 lists the user's own. Both
 * are StudyOfflineShareListFragment pages, built in lazyLoad with modes "0" and "1". Two sort
 * buttons load the visible list in newest ("0") or hot ("1") order. The listeners share
 * currentTab, filterState and refreshPending: every page change resets the sort to "0", and it
 * reloads that page's list when refreshPending or the host activity's flag is set. Comment-count
 * events update commentCount and write it into the host activity's counter text. getLayoutView
 * must run before initListeners, and the list fragments stay null until lazyLoad runs.
 */
package com.pridavan.dyzx.fragment.student;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.pridavan.dyzx.activity.student.CourseDetailActivity;
import com.pridavan.dyzx.activity.student.home.StudyOfflineClassActivity;
import com.pridavan.dyzx.adapter.ViewPageAdapter;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.base.BaseLazyFragment;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.base.MyApplication;
import com.pridavan.dyzx.event.student.AnswerReplyLikeCommentEvent;
import com.pridavan.dyzx.event.student.CommentDelEvent;
import com.pridavan.dyzx.event.student.CommentNmbChangeEvent;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.CommonUtils;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.view.TablayouViewPagerWrapItem;

import java.util.ArrayList;
import java.util.List;

import www.yishanxiang.R;

public class StudyOfflineShareFragment extends BaseLazyFragment {
    private TablayouViewPagerWrapItem tabPagerView;
    private List<Fragment> pageFragments;
    private ViewPageAdapter pagerAdapter;
    /**
     * Index of the visible page: 0 is the all list, 1 is the mine list. It is restored from saved
     * state on recreation.
     */
    private int currentTab = 0;
    /**
     * Sort type passed to the list fragments. The new button and every page change set it to "0";
     * the hot button sets it to "1".
     */
    private String filterState = "0";
    public String courseId;
    public String chapterId;
    /**
     * Both list pages are created only in lazyLoad, so the click handlers and applyFilter check
     * them for null first.
     */
    private StudyOfflineShareListFragment allListFragment = null;
    private StudyOfflineShareListFragment mineListFragment = null;
    private List<String> tabTitles;
    /**
     * Comment count as text, shown in the host activity's counter view. It stays null until a
     * count event for the all list arrives.
     */
    public String commentCount = null;
    /**
     * Set by requestRefresh and cleared the next time a page selection triggers a reload.
     */
    private boolean refreshPending = false;

    /**
     * Stores the course, chapter and starting page. The no-argument constructor leaves these null
     * or 0 until onCreate restores them from a saved bundle.
     */
    public StudyOfflineShareFragment(String courseId, String chapterId, int currentTab) {
        pageFragments = new ArrayList<>();
        this.courseId = courseId;
        this.chapterId = chapterId;
        this.currentTab = currentTab;
    }

    public StudyOfflineShareFragment() {
        pageFragments = new ArrayList<>();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Values from the saved bundle win. A missing key falls back to the value already in the
        // field.
        if (savedInstanceState != null) {
            courseId = savedInstanceState.getString("courseId", courseId);
            chapterId = savedInstanceState.getString("chapterId", chapterId);
            currentTab = savedInstanceState.getInt("currentTab", currentTab);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("courseId", courseId);
        outState.putString("chapterId", chapterId);
        outState.putInt("currentTab", currentTab);
    }

    /**
     * Called from lazyLoad after setupWithViewPager, so tabTitles is already filled. It returns
     * early if the wrapper has no tab layout.
     */
    private void setupTabLayout() {
        if (tabPagerView.tabLayout == null) {
            return;
        }

        tabPagerView.tabLayout.setmTabTextSize(14);
        tabPagerView.tabLayout.setStartPadding(0);
        tabPagerView.tabLayout.setTopPadding(0);
        tabPagerView.tabLayout.setEndPadding(0);
        tabPagerView.tabLayout.setBottomPadding(0);
        tabPagerView.tabLayout.setmTextColor(mInstance.getResources().getColor(R.color.color_57565d));
        tabPagerView.tabLayout.addDataList(tabTitles);
    }

    /**
     * Switches the visible list to hot order. The button state changes first, so if that page's
     * fragment is not built yet the method returns with the button updated but nothing loaded.
     * Rapid repeat clicks are ignored.
     */
    private void bindHotMsgClick() {
        tabPagerView.hotMsgTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ActivityStack.isRapidClick()) return;
                filterState = "1";
                tabPagerView.setBtnShowState(1);
                if (currentTab == 0) {
                    if (allListFragment == null) return;
                    LoadingUtils.showLoading(mInstance);
                    allListFragment.setSortType(filterState);
                    allListFragment.loadComments();
                }
                else if (currentTab == 1) {
                    if (mineListFragment == null) return;
                    LoadingUtils.showLoading(mInstance);
                    mineListFragment.setSortType(filterState);
                    mineListFragment.loadComments();
                }
            }
        });
    }

    /**
     * Mirror of the hot handler with sort "0". It shows the loading indicator and reloads only the
     * list on the current page.
     */
    private void bindNewMsgClick() {
        tabPagerView.newMsgTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ActivityStack.isRapidClick()) return;
                filterState = "0";
                tabPagerView.setBtnShowState(0);
                if (currentTab == 0) {
                    if (allListFragment == null) return;
                    LoadingUtils.showLoading(mInstance);
                    allListFragment.setSortType(filterState);
                    allListFragment.loadComments();
                }
                else if (currentTab == 1) {
                    if (mineListFragment == null) return;
                    LoadingUtils.showLoading(mInstance);
                    mineListFragment.setSortType(filterState);
                    mineListFragment.loadComments();
                }
            }
        });
    }

    private void bindPageListener() {
        // Keeps logged-out users off the mine page. It also resets the sort and replays pending
        // reloads when a page is selected.
        tabPagerView.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Whenever a scroll reports position 1 while no access token is cached, the pager
                // is forced back to page 0.
                if (position == 1){
                    if (TextUtils.isEmpty(CacheStore.getAccessToken())){
                        currentTab = 0;
                        tabPagerView.viewPager.setCurrentItem(currentTab);
                    }
                }
            }

            @Override
            public void onPageSelected(int position) {
                currentTab = position;
                // currentTab is already 1 here. If checkLogin fails, the method returns before the
                // sort reset and any reload.
                if (position == 1){
                    if (!CommonUtils.checkLogin(mInstance)){
                        return;
                    }
                }

                // Each page change starts again in newest order. applyFilter passes that order to
                // the list without loading it.
                filterState = "0";
                applyFilter();
                // The host activity's flag is set when an AnswerReplyLikeCommentEvent arrives (see
                // onMessageEvent). Activities of other types never request a reload this way.
                boolean shouldRefresh = false;
                if (getActivity() instanceof StudyOfflineClassActivity){
                    shouldRefresh = ((StudyOfflineClassActivity)mInstance).needRefreshComment;
                } else if (getActivity() instanceof CourseDetailActivity){
                    shouldRefresh = ((CourseDetailActivity)mInstance).isCastingVideo;
                }
                // For example, a like event sets needRefreshComment to true. The next swipe to
                // page 0 calls allListFragment.reloadComments, then clears both flags, so one
                // event causes one reload.
                if (shouldRefresh || refreshPending){
                    refreshPending = false;
                    if (currentTab == 0){
                        allListFragment.reloadComments();
                    }
                    if (currentTab == 1){
                        mineListFragment.reloadComments();
                    }
                    if (getActivity() instanceof StudyOfflineClassActivity){
                        ((StudyOfflineClassActivity)mInstance).needRefreshComment = false;
                    } else if (getActivity() instanceof CourseDetailActivity){
                        ((CourseDetailActivity)mInstance).isCastingVideo = false;
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
    private void bindTabListener(){
        // Restyles the custom tab views as the selection moves.
        tabPagerView.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if(tab != null && tab.getCustomView() != null){
                    LinearLayout tabView = (LinearLayout)tab.getCustomView();
                    setTabSelected(tabView);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if(tab != null && tab.getCustomView() != null){
                    LinearLayout tabView = (LinearLayout)tab.getCustomView();
                    setTabUnselected(tabView);
                }
            }
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }
    /**
     * Expects a TextView at child 0 and an ImageView at child 1. Resource 0 clears the indicator
     * image.
     */
    private void setTabUnselected(LinearLayout tabView) {
        if (tabView == null) {
            return;
        }

        TextView tv1 = (TextView)tabView.getChildAt(0);
        ImageView imv = (ImageView)tabView.getChildAt(1);

        tv1.setTextSize(14);
        tv1.setTextColor(mInstance.getResources().getColor(R.color.black));
        imv.setImageResource(0);
    }

    /**
     * Marks a tab as selected with colour color_eb4035 and the tab_indicator image, at the same 14
     * text size as unselected tabs.
     */
    private void setTabSelected(LinearLayout tabView) {
        if (tabView == null) {
            return;
        }

        TextView tv1 = (TextView)tabView.getChildAt(0);
        ImageView imv = (ImageView)tabView.getChildAt(1);

        tv1.setTextSize(14);
        tv1.setTextColor(mInstance.getResources().getColor(R.color.color_eb4035));
        imv.setImageResource(R.mipmap.tab_indicator);
    }

    /**
     * Syncs the button highlight with filterState and passes the sort to the visible list only. It
     * does not reload.
     */
    private void applyFilter() {
        if (filterState.equals("0")) {
            tabPagerView.setBtnShowState(0);
        } else {
            tabPagerView.setBtnShowState(1);
        }

        if (currentTab == 0 && allListFragment != null) {
            allListFragment.setSortType(filterState);
        }
        if (currentTab == 1 && mineListFragment != null) {
            mineListFragment.setSortType(filterState);
        }
    }

    @Override
    public void refresh() {

    }

    @Override
    public View getLayoutView() {
        // Every other method reaches its views through tabPagerView, so this must run before
        // initListeners and lazyLoad.
        tabPagerView = new TablayouViewPagerWrapItem(mInstance);
        tabPagerView.setNestedScrollingEnabled(true);
        return tabPagerView;
    }

    @Override
    public void initData() {
        // Applies only to the two host activity types. Their comment text is visible only when
        // tenantId equals "1"; otherwise it is INVISIBLE and keeps its layout space.
        removeTopView();
        if(mInstance instanceof BaseActivity) {
            if(mInstance instanceof CourseDetailActivity){
                TextView textView = ((CourseDetailActivity) mInstance).commentText;
                if (TextUtils.equals("1",MyApplication.getInstance().tenantId)){
                    textView.setVisibility(View.VISIBLE);
                }else {
                    textView.setVisibility(View.INVISIBLE);
                }
            }
            if (mInstance instanceof StudyOfflineClassActivity){
                TextView textView = ((StudyOfflineClassActivity) mInstance).commentTextView;
                if (TextUtils.equals("1",MyApplication.getInstance().tenantId)){
                    textView.setVisibility(View.VISIBLE);
                }else {
                    textView.setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    @Override
    public void initListeners() {
        bindTabListener();
        bindPageListener();
        bindNewMsgClick();
        bindHotMsgClick();
    }

    @Override
    protected void lazyLoad() {
        // The pages are added in a fixed order: index 0 gets mode "0" (all) and index 1 gets mode
        // "1" (mine). Every currentTab check in this class relies on that order.
        tabTitles = new ArrayList<>();
        tabTitles.add("全部");
        allListFragment = new StudyOfflineShareListFragment("0", courseId, chapterId);
        pageFragments.add(allListFragment);

        tabTitles.add(getString(R.string.mine));
        mineListFragment = new StudyOfflineShareListFragment("1", courseId, chapterId);
        pageFragments.add(mineListFragment);

        pagerAdapter = new ViewPageAdapter(getChildFragmentManager(), pageFragments) {
            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                // Tab titles come from tabTitles at the same index as the page.
                return tabTitles.get(position);
            }
        };
        tabPagerView.viewPager.setAdapter(pagerAdapter);
        tabPagerView.tabLayout.setupWithViewPager(tabPagerView.viewPager);
        setupTabLayout();

        // Opens the saved page, then styles that tab as selected directly. This code assumes its
        // custom view is not null.
        tabPagerView.viewPager.setCurrentItem(currentTab);

        LinearLayout tabView = (LinearLayout) tabPagerView.tabLayout.getTabAt(currentTab).getCustomView();
        TextView tv = (TextView) tabView.getChildAt(0);
        ImageView ig = (ImageView) tabView.getChildAt(1);

        tv.setTextSize(14);
        tv.setTextColor(mInstance.getResources().getColor(R.color.color_eb4035));

        // The count is pushed to the host activity only when starting on the all page.
        if (currentTab == 0){
            updateCommentCount(true);
        }

        ig.setImageResource(R.mipmap.tab_indicator);
    }

    @Override
    public void onMessageEvent(Object o) {
        super.onMessageEvent(o);
        if(o instanceof CommentNmbChangeEvent){
            CommentNmbChangeEvent event = (CommentNmbChangeEvent)o;
            // Only counts for the all list ("0") are stored. The host counter is then rewritten
            // with commentCount either way, so for other lists it shows the previous value.
            if (event != null && event.getIsAll().equals("0")) {
                StudyOfflineShareFragment.this.commentCount = event.getcNmb();
                StudyOfflineShareFragment.this.updateCommentCount(true);
            }

            if(mInstance instanceof CourseDetailActivity){
                ((CourseDetailActivity) mInstance).commentMsgText.setText(commentCount);
            }
            else if(mInstance instanceof StudyOfflineClassActivity){
                ((StudyOfflineClassActivity) mInstance).msgCountText.setText(commentCount);
            }

        }
        else if(o instanceof CommentDelEvent){
            // Decrements the stored text count, for example "5" becomes "4". An empty or null
            // count becomes "1". Other host activity types leave the count unchanged.
            if(mInstance instanceof CourseDetailActivity){
                if (TextUtils.isEmpty(commentCount)){
                    commentCount = "1";
                }else {
                    commentCount = ""+(Integer.parseInt(commentCount) - 1);
                }
                updateCommentCount(true);
            }
            else if(mInstance instanceof StudyOfflineClassActivity){
                if (TextUtils.isEmpty(commentCount)){
                    commentCount = "1";
                }else {
                    commentCount = ""+(Integer.parseInt(commentCount) - 1);
                }
                updateCommentCount(true);
            }
        }else if(o instanceof AnswerReplyLikeCommentEvent){
            // Sets the host activity's flag, so the next page selection reloads that page's list.
            AnswerReplyLikeCommentEvent event = (AnswerReplyLikeCommentEvent) o;
            if(mInstance instanceof CourseDetailActivity){
                ((CourseDetailActivity) mInstance).isCastingVideo = true;
            }else if(mInstance instanceof StudyOfflineClassActivity) {
                ((StudyOfflineClassActivity)mInstance).needRefreshComment = true;
            }
        }
    }

    /**
     * Writes commentCount to the host activity's counter. If another page is visible, it also
     * restyles tab 0 as unselected. It returns early if the views or tab 0's custom view are
     * missing.
     */
    public void updateCommentCount(boolean shouldUpdateTabBar) {
        if (tabPagerView == null || tabPagerView.tabLayout == null){
            return;
        }
        LinearLayout tabView = (LinearLayout) tabPagerView.tabLayout.getTabAt(0).getCustomView();
        if (tabView == null){
            return;
        }

        if (currentTab != 0) setTabUnselected(tabView);
        if(mInstance instanceof CourseDetailActivity){
            ((CourseDetailActivity) mInstance).commentMsgText.setText(commentCount);
        }
        else if(mInstance instanceof StudyOfflineClassActivity){
            ((StudyOfflineClassActivity) mInstance).msgCountText.setText(commentCount);
        }
    }

    /**
     * Always marks a reload for the next page selection. An immediate reload happens only when the
     * mine page is visible and built; the all page waits.
     */
    public void requestRefresh(boolean immediate){
        refreshPending = true;
        if (immediate && currentTab == 1 && mineListFragment != null) {
            mineListFragment.reloadComments();
        }
    }
}
