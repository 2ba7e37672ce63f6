/*
 * Builds a membership-rights page inside a lazily loaded fragment: a header with banner, price
 * cards, owner details and a bottom action bar, followed by content modules generated from the
 * directory list the server returns for the fragment's rights id. refreshData starts two
 * independent requests through MemberRightsPresenter. The rights-list reply rebinds the header
 * through bindHeader, and the content reply rebuilds the modules through bindDirectories and
 * createModule; the refreshing flag guards the pair and stopRefreshing clears it. The rights item
 * shown is picked from rightsList by the arg_position argument, and rightsList is filled from the
 * arguments, the list response or updateRightsList. For rights type 12 the modules become pages of
 * a ViewPager that is resized to each page; for other types they are stacked in a NestedScrollView
 * under a sticky anchor tab strip that follows the scroll position.
 */
package com.pridavan.dyzx.fragment.student.member;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pridavan.dyzx.activity.student.StudentMainActivity;
import com.pridavan.dyzx.activity.student.member.MemberSilverActivity;
import com.pridavan.dyzx.adapter.student.member.MemberSilverCampAdapter;
import com.pridavan.dyzx.adapter.student.member.MemberSilverOfflineAdapter;
import com.pridavan.dyzx.adapter.student.member.MemberSilverProCourseAdapter;
import com.pridavan.dyzx.adapter.student.member.MemberSilverPurchasedTaskAdapter;
import com.pridavan.dyzx.adapter.student.member.MemberSilverSeriesAdapter;
import com.pridavan.dyzx.base.BaseLazyFragment;
import com.pridavan.dyzx.base.EventTracker;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.bean.LableDictionBean;
import com.pridavan.dyzx.bean.UserInfoBean;
import com.pridavan.dyzx.bean.student.Rights18PendingBean;
import com.pridavan.dyzx.bean.student.member.MemberRightsContentBean;
import com.pridavan.dyzx.bean.student.member.MemberRightsListBean;
import com.pridavan.dyzx.bean.student.member.MemberSilverBean;
import com.pridavan.dyzx.event.student.ChildXyEvaluEvent;
import com.pridavan.dyzx.event.student.ChooseEvaluEvent;
import com.pridavan.dyzx.event.student.ExclCustomPlanFormEvent;
import com.pridavan.dyzx.event.student.OneOnOneEnrollStatusEvent;
import com.pridavan.dyzx.event.student.PaySuccessEvent;
import com.pridavan.dyzx.event.student.RefundResultEvent;
import com.pridavan.dyzx.interfaces.DialogClickListener;
import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.interfaces.coursecheckstand.IMemberRightsView;
import com.pridavan.dyzx.interfaces.minemodule.IRights18PendingView;
import com.pridavan.dyzx.presenter.MemberRightsPresenter;
import com.pridavan.dyzx.presenter.MineFunctionPresenter;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.ApiRequest;
import com.pridavan.dyzx.utils.CommonUtils;
import com.pridavan.dyzx.utils.DialogUtils;
import com.pridavan.dyzx.utils.GlideOptions;
import com.pridavan.dyzx.utils.HtmlImageUtil;
import com.pridavan.dyzx.utils.LogUtils;
import com.pridavan.dyzx.utils.MemberRightsDirectoryUtils;
import com.pridavan.dyzx.utils.RightsPurchaseUtils;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.view.MClassicsHeader;
import com.pridavan.dyzx.view.SeamButtonDrawable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 会员权益子页：头图、价格卡、底部操作栏，以及按权益目录生成的内容模块和锚点导航。
 */
public class MemberSilverFragment extends BaseLazyFragment {

    /**
     * Static, so it is shared by every instance of this fragment for the life of the process.
     * loadUpgradeRemark fills it from the first non-empty remark it receives, and later upgrade
     * dialogs then skip the network request.
     */
    private static String cachedRemark;

    /**
     * Three fixed labels that bindExpertSection inflates as points in the expert section. They are
     * shown only when the current rights type is 4.
     */
    private static final String[] sectionTitles = new String[]{"现状洞察", "成长方向", "行动建议"};

    /**
     * Pull-to-refresh container. syncHeaderTranslation also uses its on-screen top as the
     * reference line for the sticky anchor strip.
     */
    private SmartRefreshLayout refreshLayout;

    /**
     * Last successful content response. Null means content has never loaded, which loadIfNeeded
     * uses to decide whether to fetch; findCourseName searches its directories.
     */
    private MemberRightsContentBean contentBean;

    /**
     * Set by refreshData and cleared by stopRefreshing. Both the list and the content replies call
     * stopRefreshing, so the first reply to arrive clears it even while the other is still
     * pending.
     */
    private boolean refreshing;

    private MemberRightsPresenter rightsPresenter;

    private ImageView bannerImage;

    /**
     * Text handed to the upgrade image dialog. It comes from cachedRemark or from the
     * label-dictionary response, and stays at its previous value, possibly null, when the request
     * fails.
     */
    private String upgradeRemark;

    private ImageView systemCardImage;

    private LinearLayout systemCardLayout;

    private LinearLayout priceLayout;

    private LinearLayout bannerTagsLayout;

    private HorizontalScrollView bannerTagsScroll;

    private TextView bannerTitle;

    private TextView bannerSubtitle;

    private TextView upgradeButton;

    private LinearLayout bannerTextLayout;

    private LinearLayout ownerLayout;

    private ImageView ownerAvatar;

    private TextView ownerName;

    private TextView ownerLevel;

    private TextView ownerValid;

    private LinearLayout ownerUpgradeLayout;

    private TextView ownerUpgradeText;

    private TextView ownerUpgradeAction;

    private LinearLayout trialTipLayout;

    /**
     * Top margin the system card had in its layout, captured on the first applyBannerOffset call
     * so it can be restored when the card no longer overlaps the banner.
     */
    private int baseTopMargin;

    /**
     * Guards the one-time capture of baseTopMargin. Later calls have already written a negative
     * margin, so reading it again would lose the original value.
     */
    private boolean topMarginSaved;

    /**
     * Ensures watchBannerHeight adds its layout-change listener to the banner only once, although
     * refreshHeaderViews calls it on every header bind.
     */
    private boolean bannerListenerAdded;

    /**
     * Latest holding-rights state. The layout listener and the posted runnable read it when they
     * run, so they apply the current state instead of the one captured when they were created.
     */
    private boolean bannerCollapsed;

    /**
     * Root view inflated in getLayoutView. findView searches it, and requestContent and
     * loadIfNeeded do nothing while it is null.
     */
    private View contentView;

    /**
     * Banner height that applyBannerOffset last used. The layout listener skips layout passes that
     * leave the height unchanged.
     */
    private int bannerHeight;

    private LinearLayout actionsLayout;
    private TextView depositButton;
    private TextView openButton;
    private View bottomBar;

    private View contentLayout;

    private LinearLayout modulesLayout;

    private ViewPager dirPager;

    /**
     * Chosen in bindDirectories from isTrialRights. When true, modules are pages in dirPager and
     * modulesLayout is hidden, and syncAnchorOnScroll stops driving tab selection from the scroll
     * position.
     */
    private boolean pagerMode;

    private LinearLayout expertLayout;

    private LinearLayout expertPointsLayout;

    private NestedScrollView scrollView;

    /**
     * Placeholder inside the scroll content. The anchor strip is translated to follow its
     * on-screen position until it reaches the top of the refresh layout.
     */
    private View anchorHolder;

    private HorizontalScrollView anchorScroll;

    private LinearLayout anchorTabsLayout;

    /**
     * Kept so onDestroyView can remove the listener from the scroll view's tree observer. It is
     * null again after removal, so initAnchorScroll re-adds it when the view is created again.
     */
    private ViewTreeObserver.OnPreDrawListener preDrawListener;

    /**
     * Set by bindPurchasedCampModule to reload the study plan of the currently chosen course.
     * onMessageEvent runs it for the evaluation and custom-plan events.
     */
    private Runnable studyPlanReload;

    /**
     * Course id whose study plan loadStudyPlan last requested. When modules are rebuilt after a
     * refresh, bindPurchasedCampModule uses it to keep the user's chosen course selected.
     */
    private String selectedCourseId;

    /**
     * Rights items offered as price cards. getPosition indexes into it, and the list is refilled
     * in place by requestRightsList and updateRightsList.
     */
    private ArrayList<MemberRightsListBean.RightsItem> rightsList;

    /**
     * Page wrappers in pager mode, in module order. DirPagerAdapter reads this list directly, so
     * it must only change together with a new adapter, as bindDirectories does.
     */
    private final List<View> pageViews = new ArrayList<>();
    /**
     * Tab views in the same order as the module titles. An index here matches an index in
     * moduleAnchorViews and pageViews.
     */
    private final List<View> anchorTabViews = new ArrayList<>();

    /**
     * Title row of each module, used to compute scroll targets and the active section. An entry
     * can be null when a module layout lacks the title id; the slot is still kept so indices stay
     * aligned with the tabs.
     */
    private final List<View> moduleAnchorViews = new ArrayList<>();

    /**
     * Index of the highlighted tab, or -1 for none. It is reset whenever tabs are rebuilt so that
     * the next selectAnchorTab call restyles every tab.
     */
    private int selectedAnchor = -1;

    /**
     * Index of a tab whose smooth scroll is still in flight, or -1. While it is set,
     * syncAnchorOnScroll does not reselect tabs from the scroll position, so modules passed on the
     * way do not briefly take the highlight.
     */
    private int pendingAnchor = -1;

    /**
     * Safety net posted 600 ms after a tab tap. It releases pendingAnchor when the smooth scroll
     * never ends within 2 px of its target, for example when the content is too short to reach it.
     */
    private final Runnable clearPendingAnchor = new Runnable() {
        @Override
        public void run() {
            pendingAnchor = -1;
        }
    };

    /**
     * Reused for both getLocationOnScreen calls in syncHeaderTranslation, which runs on every
     * pre-draw, so no array is allocated per frame.
     */
    private final int[] locationBuffer = new int[2];

    /**
     * Starts at Float.MIN_VALUE so the first computed translation never compares equal and is
     * always applied.
     */
    private float lastTranslationY = Float.MIN_VALUE;

    /**
     * Holders of the modules currently built. bindDirectories uses its size to tell whether the
     * module being added is the first, which gets the smaller top margin.
     */
    private final List<ModuleHolder> moduleHolders = new ArrayList<>();

    /**
     * Returns the first argument that is neither null nor empty, in the order given, or "" when
     * none qualifies or the array is null. For ("", null, "x") the result is "x". A
     * whitespace-only string counts as non-empty here, unlike isNotBlank.
     */
    final String firstNonEmpty(String... values) {
        if (values == null) {
            return "";
        }
        for (String v : values) {
            if (!TextUtils.isEmpty(v)) {
                return v;
            }
        }
        return "";
    }

    /**
     * Scans the directory's course list in order and returns the first course that is purchased
     * and scheduled. It returns null for a null directory, a missing list or no match;
     * bindPurchasedCampModule uses it as the default course.
     */
    private MemberRightsContentBean.Course firstPurchasedCourse(MemberRightsContentBean.Directory directory) {
        if (directory != null && directory.getCourseList() != null) {
            for (MemberRightsContentBean.Course course : directory.getCourseList()) {
                if (course != null && course.isPurchasedAndScheduled()) {
                    return course;
                }
            }
        }
        return null;
    }

    /**
     * Ends the refresh animation and clears the refreshing flag before calling refreshData,
     * because refreshData would otherwise skip the reload as a duplicate. It is triggered by
     * OneOnOneEnrollStatusEvent and does nothing when the refresh layout is missing.
     */
    private void finishRefreshAndRetry() {
        SmartRefreshLayout refresh = refreshLayout;
        if (refresh == null) {
            return;
        }
        refresh.finishRefresh();
        refreshing = false;
        refreshData();
    }

    /**
     * courseId is a shared two-slot holder, with the id in slot 0 and the display name in slot 1.
     * The same array goes to StudyPlanCallback together with the fragment, status view, presenter
     * and adapter, so later in-place course switches are visible through it.
     */
    private void loadStudyPlan(final MineFunctionPresenter presenter, final String[] courseId,
                               final MemberSilverPurchasedTaskAdapter adapter, final TextView plan) {
        if (presenter == null || courseId == null) {
            return;
        }
        // Recorded before the request so that a module rebuild during loading still selects the
        // same course.
        selectedCourseId = courseId[0];
        showLoadingText(plan, "学习内容加载中…");
        presenter.liveStudyPlanList(new StudyPlanCallback(this, plan, courseId, presenter, adapter));
    }

    /**
     * On a cache hit the callback runs synchronously on the calling thread. Otherwise the label
     * dictionary is requested for type IMAGE_RIGHTS_UPGRADE and the remark of its first entry is
     * taken. On failure or a parse error the callback still runs, with whatever upgradeRemark held
     * before.
     */
    private void loadUpgradeRemark(Runnable callback) {
        if (!TextUtils.isEmpty(cachedRemark)) {
            upgradeRemark = cachedRemark;
            if (callback != null) {
                callback.run();
            }
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("lableType", "IMAGE_RIGHTS_UPGRADE");
        // The request URL comes from replacing the "@1" placeholder in the template with the label
        // type; the same type is also sent as the lableType parameter.
        String url = TextUtils.replace(ApiUrls.LABLE_DICTION_TYPE_URL, new String[]{"@1"},
                new String[]{"IMAGE_RIGHTS_UPGRADE"}).toString();
        ApiRequest request = ApiRequest.newInstance(mInstance);
        request.setUrl(url);
        request.getEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String msg) {
                runOnUi(callback);
            }

            @Override
            public void onSuccess(String result) {
                try {
                    LableDictionBean bean = new Gson().fromJson(result, LableDictionBean.class);
                    // An empty data list or an empty remark leaves upgradeRemark and the cache
                    // untouched, so the next call requests again.
                    if (bean != null && bean.getData() != null && bean.getData().size() > 0) {
                        String remark = bean.getData().get(0).getRemark();
                        if (!TextUtils.isEmpty(remark)) {
                            upgradeRemark = remark;
                            cachedRemark = remark;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Runs even when parsing threw, so the dialog still opens. runOnUi moves the
                // callback to the main thread and drops it once the activity is finishing.
                runOnUi(callback);
            }
        });
    }

    /**
     * Pager pages get a vertical LinearLayout wrapper so a module keeps the same top margin it
     * would have when stacked: 20 dp for the first module and 26 dp for the rest. With a null
     * module view the wrapper is returned empty.
     */
    private View wrapPage(ModuleHolder holder, boolean first) {
        LinearLayout page = new LinearLayout(mInstance);
        page.setOrientation(LinearLayout.VERTICAL);
        page.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.topMargin = ScreenUtils2.dp2px(mInstance, first ? 20.0F : 26.0F);
        View moduleView = holder.moduleView;
        if (moduleView != null) {
            page.addView(moduleView, params);
        }
        return page;
    }

    /**
     * Same scan as firstPurchasedCourse but only reports whether a match exists.
     * isPurchasedCampModule uses it as its last condition.
     */
    private boolean hasPurchasedCourse(MemberRightsContentBean.Directory directory) {
        if (directory == null || directory.getCourseList() == null) {
            return false;
        }
        for (MemberRightsContentBean.Course course : directory.getCourseList()) {
            if (course != null && course.isPurchasedAndScheduled()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stores the position, rights id and rights list in the fragment arguments. getPosition,
     * getRightsId and readRightsListArg read them back, so they survive when the fragment is
     * recreated from its arguments.
     */
    public static MemberSilverFragment newInstance(int position, String rightsId,
                                                   ArrayList<MemberRightsListBean.RightsItem> rights) {
        MemberSilverFragment fragment = new MemberSilverFragment();
        Bundle args = new Bundle();
        args.putInt("arg_position", position);
        args.putString("arg_rights_id", rightsId);
        args.putSerializable("arg_rights_list", rights);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Unlike TextUtils.isEmpty, a whitespace-only value counts as blank here; "  " returns false.
     */
    private boolean isNotBlank(String value) {
        return value != null && value.trim().length() > 0;
    }

    /**
     * Each scroll event first repositions the sticky strip. In pager mode the tabs follow page
     * changes instead, so the scroll position is ignored.
     */
    private void syncAnchorOnScroll(int scrollY) {
        syncHeaderTranslation();
        if (pagerMode) {
            return;
        }
        // While a tab-driven scroll is in flight, the tab selection waits until scrollY is within
        // 2 px of that module's offset minus the strip height. With the module at 1200 and the
        // strip 130 px tall, it is released for scrollY 1068 to 1072. An out-of-range index is
        // released at once.
        if (pendingAnchor >= 0) {
            View pending = pendingAnchor < moduleAnchorViews.size()
                    ? moduleAnchorViews.get(pendingAnchor) : null;
            int headHeight = anchorScroll == null ? 0 : anchorScroll.getHeight();
            if (pending == null || Math.abs(scrollY - (computeScrollableOffset(pending) - headHeight)) <= 2) {
                pendingAnchor = -1;
            }
            return;
        }
        // Normal case: the tab follows whichever module sits under the active line. A result of -1
        // from an empty module list is ignored by selectAnchorTab.
        int index = findAnchorIndex(scrollY);
        selectAnchorTab(index, true);
    }

    /**
     * Returns null for a module type with no layout, and bindDirectories skips those. Views looked
     * up by id may be null when a layout lacks them, so each bind method checks its own views.
     */
    private ModuleHolder createModule(MemberRightsContentBean.Directory directory, int moduleType) {
        int layoutRes = moduleLayoutRes(moduleType);
        if (layoutRes == 0) {
            return null;
        }
        boolean purchasedCamp = isPurchasedCampModule(moduleType, directory);
        // Type 5 swaps to the purchased-camp layout and binder only when isPurchasedCampModule
        // holds; otherwise the plain picture layout is used.
        int inflateRes = purchasedCamp ? www.yishanxiang.R.layout.member_silver_module_purchased_camp : layoutRes;
        View view = LayoutInflater.from(mInstance).inflate(inflateRes, modulesLayout, false);
        ModuleHolder holder = new ModuleHolder();
        holder.directory = directory;
        holder.moduleView = view;
        holder.titleLayout = view.findViewById(www.yishanxiang.R.id.ll_member_silver_module_title);
        holder.moduleRecycler = view.findViewById(www.yishanxiang.R.id.rv_member_silver_module_list);
        holder.dotsLayout = view.findViewById(www.yishanxiang.R.id.ll_member_silver_module_dots);
        holder.picsLayout = view.findViewById(www.yishanxiang.R.id.ll_member_silver_module_pics);
        holder.richText = view.findViewById(www.yishanxiang.R.id.tv_member_silver_module_rich);
        holder.moreButton = view.findViewById(www.yishanxiang.R.id.tv_member_silver_module_more);
        // Every module type gets its title and hint bound before the type-specific binder runs.
        bindModuleTitle(holder);
        switch (moduleType) {
            case 1:
                bindCampModule(holder);
                break;
            case 2:
                bindOfflineModule(holder);
                break;
            case 3:
                bindProCourseModule(holder);
                break;
            case 4:
                bindSeriesModule(holder);
                break;
            case 5:
                // Type 5 has two binders. The purchased-camp binder replaces the picture binder,
                // and the break after it keeps bindPicModule from also running.
                if (purchasedCamp) {
                    bindPurchasedCampModule(holder);
                    break;
                }
                bindPicModule(holder);
                break;
            case 6:
                bindRichModule(holder);
                break;
            default:
                break;
        }
        return holder;
    }

    /**
     * In pager mode a tap highlights the tab and switches the page. In stacked mode it
     * smooth-scrolls so the module's title row lands just below the sticky strip; Math.max keeps
     * the target at or above 0 for modules near the top.
     */
    private void scrollToAnchor(int index) {
        if (ActivityStack.isRapidClick()) {
            return;
        }
        if (pagerMode) {
            selectAnchorTab(index, true);
            scrollAnchorTabIntoView(index);
            // The page is only switched when it differs, so tapping the current tab does not
            // restart the page animation.
            if (dirPager != null && dirPager.getCurrentItem() != index) {
                dirPager.setCurrentItem(index, true);
            }
            return;
        }
        // Stacked mode needs a valid index, a scroll view and a non-null title row; otherwise the
        // tap does nothing.
        if (index < 0 || index >= moduleAnchorViews.size() || scrollView == null) {
            return;
        }
        View target = moduleAnchorViews.get(index);
        if (target == null) {
            return;
        }
        selectAnchorTab(index, true);
        // Marks the scroll as in flight before it starts, so the scroll events it generates do not
        // reselect intermediate tabs.
        pendingAnchor = index;
        if (contentView != null) {
            // Removing the earlier timeout first makes repeated taps restart the 600 ms window
            // instead of letting an older timeout cut a newer scroll short.
            contentView.removeCallbacks(clearPendingAnchor);
            contentView.postDelayed(clearPendingAnchor, 600L);
        }
        // The strip height is subtracted so the title lands below the strip, which covers the top
        // of the scroll view once pinned.
        int headHeight = anchorScroll == null ? 0 : anchorScroll.getHeight();
        scrollView.smoothScrollTo(0, Math.max(0, computeScrollableOffset(target) - headHeight));
    }

    private void initAnchorScroll() {
        if (anchorScroll == null || anchorTabsLayout == null || scrollView == null) {
            return;
        }
        // Replaces any earlier scroll listener on this scroll view; each scroll position change
        // drives syncAnchorOnScroll.
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                syncAnchorOnScroll(scrollY);
            }
        });
        // The pre-draw listener keeps the strip aligned on every frame, including layout changes
        // that do not scroll, such as the refresh header being pulled down. It is added only once
        // per view and removed in onDestroyView.
        if (preDrawListener == null) {
            preDrawListener = new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    syncHeaderTranslation();
                    // Returning true lets the frame be drawn.
                    return true;
                }
            };
            scrollView.getViewTreeObserver().addOnPreDrawListener(preDrawListener);
        }
    }

    /**
     * Rapid-click guard in front of onRightsAction. The open and primary buttons pass action 0,
     * and the deposit button passes 1.
     */
    private void onRightsActionClick(int action) {
        if (ActivityStack.isRapidClick()) {
            return;
        }
        onRightsAction(action);
    }

    /**
     * Enables pull-to-refresh with bounce and disables load-more. A pull calls refreshData; if a
     * refresh is still running it is skipped there, and the pending reply ends the animation
     * through stopRefreshing.
     */
    private void initRefresh() {
        SmartRefreshLayout refresh = refreshLayout;
        if (refresh == null) {
            return;
        }
        refresh.setRefreshHeader(new MClassicsHeader(mInstance));
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableOverScrollBounce(true);
        refreshLayout.setOnRefreshListener(layout -> {
            LogUtils.d("MemberSilver", "onRefresh: \u4e0b\u62c9\u5237\u65b0\u56de\u8c03\u89e6\u53d1");
            refreshData();
        });
    }

    /**
     * Nothing happens unless CommonUtils.checkLogin passes. Without a loaded rights item a toast
     * is shown; otherwise the click goes to RightsPurchaseUtils with an empty course id.
     */
    private void onRightsAction(int action) {
        if (!CommonUtils.checkLogin(mInstance)) {
            return;
        }
        MemberRightsListBean.RightsItem item = currentRights();
        if (item == null) {
            ToastHelper.show("\u6743\u76ca\u4fe1\u606f\u672a\u52a0\u8f7d\u5b8c\u6210");
            return;
        }
        // The empty last argument is the course id; camp clicks pass a real one through the same
        // call.
        RightsPurchaseUtils.handleRightsClick(mInstance, item, action, "");
    }

    /**
     * Unboxes a nullable Integer, mapping null to 0, so counts and sort keys from the beans can be
     * added and compared.
     */
    private static int toIntOrZero(Integer value) {
        return value == null ? 0 : value;
    }

    /**
     * The id is the course's courseId, or its id when that is empty. The default id is kept when
     * there is no course or both fields are empty, and the name falls back to "".
     */
    private void applyCourse(MemberRightsContentBean.Directory directory, MemberRightsContentBean.Course course) {
        if (ActivityStack.isRapidClick()) {
            return;
        }
        if (!CommonUtils.checkLogin(mInstance)) {
            return;
        }
        // 未指定课程时使用的默认课程
        String courseId = "ee97a6237a684c58b1222531944925a6";
        String courseName = "";
        if (course != null) {
            // courseId wins over id whenever it is non-empty; the same order is used everywhere a
            // course is matched.
            String id = firstNonEmpty(course.getCourseId(), course.getId());
            if (!TextUtils.isEmpty(id)) {
                courseId = id;
            }
            if (course.getCourseName() != null) {
                courseName = course.getCourseName();
            }
        }
        startRightsPurchase(courseId, courseName);
    }

    /**
     * True only while the host activity exists and is neither finishing nor destroyed. bindHeader
     * and the banner Glide load check it before touching the views.
     */
    private boolean isActivityAlive() {
        return mInstance != null && !mInstance.isFinishing() && !mInstance.isDestroyed();
    }

    /**
     * Price-card taps are forwarded to the host's selectTab. When the host is another activity the
     * tap has no effect.
     */
    private void selectActivityTab(final int index) {
        if (getActivity() instanceof MemberSilverActivity) {
            ((MemberSilverActivity) getActivity()).selectTab(index);
        }
    }

    /**
     * Type 11 switches texts, tags and chips to the black-gold colour and drawables.
     */
    private boolean isBlackGold(MemberRightsListBean.RightsItem item) {
        return item != null && item.getRightsType() == 11;
    }

    /**
     * Adds up getTop of the target and of each ancestor below scrollView, giving the target's y
     * inside the scroll content. For a title at top 12 in a module at 300 in a container at 900,
     * the result is 1212.
     */
    private int computeScrollableOffset(View target) {
        int offset = 0;
        View view = target;
        while (view != null && view != scrollView) {
            offset += view.getTop();
            // Stops at the view root when scrollView is not an ancestor, so the sum is then
            // relative to that root.
            if (!(view.getParent() instanceof View)) {
                break;
            }
            view = (View) view.getParent();
        }
        return offset;
    }

    /**
     * True for rights type 12, which bindDirectories uses to choose pager mode.
     */
    private boolean isTrialRights() {
        MemberRightsListBean.RightsItem item = currentRights();
        return item != null && item.getRightsType() == 12;
    }

    /**
     * Type 11 asks for the customer-service confirmation. An available upgrade opens the
     * checkstand, and any other case runs the normal open action 0.
     */
    private void onPrimaryAction() {
        MemberRightsListBean.RightsItem item = currentRights();
        if (item != null && item.getRightsType() == 11) {
            RightsPurchaseUtils.confirmCallCustomerService(mInstance);
        } else if (isUpgradeAvailable(item)) {
            openCheckstand();
        } else {
            onRightsActionClick(0);
        }
    }

    /**
     * A null payload passes null on, which clears the modules and hides the anchor strip.
     */
    private void bindContent(MemberRightsContentBean.ContentData data) {
        bindDirectories(data == null ? null : data.getDirList());
    }

    /**
     * All of these must hold: module type 5, a directory, current rights type 12, directory course
     * type 4 with show style 2, and at least one purchased and scheduled course. Only then is the
     * purchased-camp layout used.
     */
    private boolean isPurchasedCampModule(int moduleType, MemberRightsContentBean.Directory dir) {
        if (moduleType != 5 || dir == null) {
            return false;
        }
        MemberRightsListBean.RightsItem item = currentRights();
        if (item == null || item.getRightsType() != 12) {
            return false;
        }
        if (dir.courseTypeValue() != 4 || dir.showStyleValue() != 2) {
            return false;
        }
        return hasPurchasedCourse(dir);
    }

    /**
     * Decodes in ARGB_8888, downsamples only to fit the requested size, and caches the fetched
     * source data on disk. Integer.MIN_VALUE is Glide's original-size value, so only the width is
     * bounded.
     */
    private static RequestOptions buildGlideOptions(int maxWidth) {
        RequestOptions options = new RequestOptions()
                .format(DecodeFormat.PREFER_ARGB_8888)
                .downsample(DownsampleStrategy.AT_MOST)
                .diskCacheStrategy(DiskCacheStrategy.DATA);
        // A width of 0 or less leaves the size unbounded.
        if (maxWidth > 0) {
            options = options.override(maxWidth, Integer.MIN_VALUE);
        }
        return options;
    }

    /**
     * The selected row gets the highlight drawable, bold text and one fixed colour. The others get
     * resource 0, which clears their background, a second fixed colour and normal weight. Null
     * entries are skipped.
     */
    private void highlightOptions(List<TextView> options, int selectedIndex) {
        if (options == null) {
            return;
        }
        for (int i = 0; i < options.size(); i++) {
            TextView option = options.get(i);
            if (option != null) {
                boolean selected = i == selectedIndex;
                option.setBackgroundResource(selected ? www.yishanxiang.R.drawable.member_silver_sheet_option_selected_bg
                        : 0);
                option.setTextColor(selected ? -13421773 : -6710887);
                option.setTypeface(null, selected ? Typeface.BOLD : Typeface.NORMAL);
            }
        }
    }

    /**
     * Asks the host activity whether the current rights id is pending. It returns false when there
     * is no item, no id or a different host; refreshHeaderViews hides the bottom bar when it
     * returns true.
     */
    private boolean isRightsMarked() {
        MemberRightsListBean.RightsItem item = currentRights();
        if (item == null || TextUtils.isEmpty(item.getRightsId())) {
            return false;
        }
        if (getActivity() instanceof MemberSilverActivity) {
            return ((MemberSilverActivity) getActivity()).isPending(item.getRightsId());
        }
        return false;
    }

    /**
     * The drawable depends on the current page's rights type, not on each card's own type, so all
     * cards on a page share one style. Types 4, 11 and 12 have their own pairs; null and any other
     * type use the default pair.
     */
    private int priceCardBackground(MemberRightsListBean.RightsItem item, boolean selected) {
        if (item == null) {
            return selected ? www.yishanxiang.R.drawable.member_silver_price_card_bg_selected
                    : www.yishanxiang.R.drawable.member_silver_price_card_bg;
        }
        int rightsType = item.getRightsType();
        if (rightsType == 4) {
            return selected ? www.yishanxiang.R.drawable.member_silver_price_card_bg_gold_selected
                    : www.yishanxiang.R.drawable.member_silver_price_card_bg_gold;
        }
        if (rightsType == 11) {
            return selected ? www.yishanxiang.R.drawable.member_silver_price_card_bg_black_gold_selected
                    : www.yishanxiang.R.drawable.member_silver_price_card_bg_black_gold;
        }
        if (rightsType == 12) {
            return selected ? www.yishanxiang.R.drawable.member_silver_price_card_bg_sel_white
                    : www.yishanxiang.R.drawable.member_silver_price_card_bg_white;
        }
        return selected ? www.yishanxiang.R.drawable.member_silver_price_card_bg_selected
                : www.yishanxiang.R.drawable.member_silver_price_card_bg;
    }

    /**
     * A ViewPager does not size itself to its pages, so the page is measured at the pager's exact
     * width with an unspecified height and the pager takes the measured height.
     */
    private void fitPagerToContent(View source) {
        ViewGroup pager = dirPager;
        if (pager == null || source == null) {
            return;
        }
        int width = pager.getWidth();
        // Before the pager has been laid out its width is 0, so the screen width is used instead.
        // If that is also unavailable, nothing is measured.
        if (width <= 0) {
            width = ScreenUtils2.getScreenWidth(mInstance);
        }
        if (width <= 0) {
            return;
        }
        int widthSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        source.measure(widthSpec, heightSpec);
        int target = source.getMeasuredHeight();
        // A page that measures 0, for example before its images load, does not collapse the pager.
        if (target <= 0) {
            return;
        }
        ViewGroup.LayoutParams params = dirPager.getLayoutParams();
        if (params == null) {
            return;
        }
        // Layout params are set only on a change, so repeated refits with the same height do not
        // request another layout.
        if (params.height != target) {
            params.height = target;
            dirPager.setLayoutParams(params);
        }
    }

    /**
     * Needs a held right, isRightsUpgrade equal to "1" and payArrearsType equal to "0".
     * TextUtils.equals treats null as a mismatch, so missing fields mean no upgrade.
     */
    private boolean isUpgradeAvailable(MemberRightsListBean.RightsItem item) {
        return item != null && item.hasRights() && TextUtils.equals("1", item.getIsRightsUpgrade())
                && TextUtils.equals("0", item.getPayArrearsType());
    }

    /**
     * Returns a new list holding every purchased and scheduled course in directory order, or an
     * empty list, never null. The course switch sheet offers exactly these.
     */
    private List<MemberRightsContentBean.Course> purchasedCourses(MemberRightsContentBean.Directory directory) {
        List<MemberRightsContentBean.Course> list = new ArrayList<MemberRightsContentBean.Course>();
        if (directory == null || directory.getCourseList() == null) {
            return list;
        }
        for (MemberRightsContentBean.Course course : directory.getCourseList()) {
            if (course != null && course.isPurchasedAndScheduled()) {
                list.add(course);
            }
        }
        return list;
    }

    /**
     * Holding rights shows the owner block and hides the banner text and price cards. It also
     * decides between the upgrade button, the deposit pair and nothing, sets the bottom bar and
     * the matching bottom padding, and finally rebinds owner details and the banner overlap.
     */
    private void refreshHeaderViews() {
        MemberRightsListBean.RightsItem item = currentRights();
        boolean gotRights = item != null && item.hasRights();
        LinearLayout gold = ownerLayout;
        if (gold != null) {
            gold.setVisibility(gotRights ? View.VISIBLE : View.GONE);
        }
        LinearLayout silver = bannerTextLayout;
        if (silver != null) {
            silver.setVisibility(gotRights ? View.GONE : View.VISIBLE);
        }
        LinearLayout price = priceLayout;
        if (price != null) {
            price.setVisibility(gotRights ? View.GONE : View.VISIBLE);
        }
        // purchaseStatus "0" blocks buying, the same test updateActionButtons uses.
        boolean purchased = item != null && TextUtils.equals("0", item.getPurchaseStatus());
        boolean markedItem = isRightsMarked();
        boolean upgradable = isUpgradeAvailable(item);
        // && binds tighter than ||, so the bar shows when an upgrade is offered, or when the user
        // holds no right, buying is not blocked and the right is not pending.
        boolean showBottomBar = upgradable || !gotRights && !purchased && !markedItem;
        LinearLayout upgradePanel = ownerUpgradeLayout;
        if (upgradePanel != null) {
            upgradePanel.setVisibility(upgradable
                    ? View.VISIBLE : View.GONE);
        }
        if (ownerUpgradeText != null) {
            // The text falls back from rightsShowDesc to the upgrade amount plus a fixed suffix,
            // then to a fixed label. An amount of "99.00" gives "99.00元升级"; unlike
            // upgradeButtonText, no zeros are trimmed here.
            String showDesc = item == null ? "" : item.getRightsShowDesc();
            if (TextUtils.isEmpty(showDesc) && item != null) {
                String amount = item.getRightsUpgradeAmount();
                if (!TextUtils.isEmpty(amount)) {
                    showDesc = amount + "元升级";
                } else {
                    showDesc = "";
                }
            }
            ownerUpgradeText.setText(TextUtils.isEmpty(showDesc) ? "升级权益" : showDesc);
        }
        LinearLayout trial = trialTipLayout;
        if (trial != null) {
            // The trial tip appears only while a type-12 right is held and no upgrade is offered.
            boolean trialActive = gotRights && item != null
                    && item.getRightsType() == 12 && !upgradable;
            trial.setVisibility(trialActive ? View.VISIBLE : View.GONE);
        }
        // With an upgrade available, the single button carries the upgrade text and the deposit
        // pair is hidden, whatever updateActionButtons set before.
        if (upgradable) {
            if (upgradeButton != null) {
                upgradeButton.setVisibility(View.VISIBLE);
                upgradeButton.setText(upgradeButtonText(item));
                int blackGold = item != null && item.getRightsType() == 11 ? 1 : 0;
                upgradeButton.setBackgroundResource(blackGold != 0
                        ? www.yishanxiang.R.drawable.member_silver_btn_upgrade_black_gold
                        : www.yishanxiang.R.drawable.member_silver_btn_upgrade);
            }
            if (actionsLayout != null) {
                actionsLayout.setVisibility(View.GONE);
            }
        } else if (!gotRights && !purchased && !markedItem) {
            updateActionButtons(item);
        } else {
            if (upgradeButton != null) {
                upgradeButton.setVisibility(View.GONE);
            }
            if (actionsLayout != null) {
                actionsLayout.setVisibility(View.GONE);
            }
        }
        View bottom = bottomBar;
        if (bottom != null) {
            bottom.setVisibility(showBottomBar ? View.VISIBLE : View.GONE);
        }
        if (contentLayout != null) {
            // 80 dp of bottom padding keeps the last module clear of the visible bar; 28 dp is
            // used when the bar is gone.
            int bottomPadding = ScreenUtils2.dp2px(mInstance, showBottomBar ? 80.0F : 28.0F);
            contentLayout.setPadding(contentLayout.getPaddingLeft(),
                    contentLayout.getPaddingTop(), contentLayout.getPaddingRight(), bottomPadding);
        }
        bindOwnerInfo();
        // Runs last because the overlap of the system card over the banner depends on the
        // holding-rights state and on isUpgradeAvailable.
        watchBannerHeight(gotRights);
    }

    /**
     * Both the course type and the id must be non-empty, and the user must be logged in. Type "5"
     * opens the course detail route with title and schedule id; any other type opens the detail
     * list route with the course id. Both attach the current rights id, name, price and type when
     * a rights item exists.
     */
    private void openCourseDetail(String courseType, String courseId, String scheduleId, String title) {
        if (ActivityStack.isRapidClick()) {
            return;
        }
        if (!CommonUtils.checkLogin(mInstance)) {
            return;
        }
        if (!TextUtils.isEmpty(courseType) && !TextUtils.isEmpty(courseId)) {
            Bundle bundle = new Bundle();
            String path;
            if ("5".equals(courseType)) {
                bundle.putString("title", title);
                bundle.putString("courseType", courseType);
                bundle.putString("scheduleId", scheduleId);
                MemberRightsListBean.RightsItem item = currentRights();
                if (item != null) {
                    bundle.putString("memberRightsId", item.getRightsId());
                    bundle.putString("memberRightsName", item.getRightsName());
                    bundle.putString("memberRightsPrice", String.valueOf(item.getLearnPrice()));
                    bundle.putString("memberRightsType", String.valueOf(item.getRightsType()));
                }
                path = "/activity/coursedetail";
            } else {
                bundle.putString("courseId", courseId);
                bundle.putString("courseType", courseType);
                MemberRightsListBean.RightsItem item = currentRights();
                if (item != null) {
                    bundle.putString("memberRightsId", item.getRightsId());
                    bundle.putString("memberRightsName", item.getRightsName());
                    bundle.putString("memberRightsPrice", String.valueOf(item.getLearnPrice()));
                    bundle.putString("memberRightsType", String.valueOf(item.getRightsType()));
                }
                path = "/activity/coursedetaillist";
            }
            if (!TextUtils.isEmpty(path)) {
                RouteNavigator.navigate(mInstance, "0", path, bundle, "0");
            }
        }
    }

    /**
     * Copies the argument list, so clear and addAll on rightsList never change the list stored in
     * the arguments. It returns an empty list, not null, when arguments are missing or hold
     * another type.
     */
    @SuppressWarnings("unchecked")
    private ArrayList<MemberRightsListBean.RightsItem> readRightsListArg() {
        Bundle arguments = getArguments();
        if (arguments == null) {
            return new ArrayList<>();
        }
        Serializable serializable = arguments.getSerializable("arg_rights_list");
        if (serializable instanceof ArrayList) {
            return new ArrayList<>((ArrayList<MemberRightsListBean.RightsItem>) serializable);
        }
        return new ArrayList<>();
    }

    /**
     * Records the state, then applies the offset at once if the banner has a height, or after the
     * next layout pass through post. The listener re-applies it whenever the banner's height
     * changes, such as when a cover image with another aspect ratio arrives.
     */
    private void watchBannerHeight(boolean gotRights) {
        if (bannerImage == null) {
            return;
        }
        bannerCollapsed = gotRights;
        if (!bannerListenerAdded) {
            bannerListenerAdded = true;
            bannerImage.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int l, int t, int r, int b,
                                           int oldL, int oldT, int oldR, int oldB) {
                    int h = v.getHeight();
                    // Skips passes that leave the height at 0 or unchanged, which avoids setting
                    // layout params again from inside a layout pass.
                    if (h <= 0 || h == bannerHeight) {
                        return;
                    }
                    applyBannerOffset(bannerCollapsed, h);
                }
            });
        }
        int height = bannerImage.getHeight();
        if (height > 0) {
            applyBannerOffset(gotRights, height);
        } else {
            // The banner has not been measured yet, so the offset waits one message-queue turn;
            // the runnable reads bannerCollapsed so it uses the latest state.
            bannerImage.post(new Runnable() {
                @Override
                public void run() {
                    if (bannerImage == null) {
                        return;
                    }
                    int height = bannerImage.getHeight();
                    if (height > 0) {
                        applyBannerOffset(bannerCollapsed, height);
                    }
                }
            });
        }
    }

    /**
     * Shortcut used by the enrol-success dialog, which sends an empty order id.
     */
    private void openSpecialSignup(String rightsId, String courseId) {
        openSpecialSignup(rightsId, courseId, "");
    }

    /**
     * Skips while an earlier refresh is still running. It then requests the rights list, rebinds
     * the header at once from the list already held, and requests the content. The header bind is
     * wrapped so an exception there cannot stop the content request.
     */
    private void refreshData() {
        LogUtils.d("MemberSilver", "refreshData: refreshing=" + refreshing + " presenter="
                + (rightsPresenter != null) + " rightsId=" + getRightsId());
        if (refreshing) {
            LogUtils.d("MemberSilver",
                    "refreshData: \u4e0a\u4e00\u6b21\u5237\u65b0\u672a\u6536\u5c3e\uff0c\u672c\u6b21\u8df3\u8fc7");
            return;
        }
        // Set before the requests, so a pull arriving before either reply is skipped.
        refreshing = true;
        requestRightsList();
        try {
            bindHeader();
        } catch (Exception e) {
            e.printStackTrace();
        }
        requestContent();
    }

    /**
     * When rights are held, the system card is pulled up over the banner by a negative top margin.
     * The overlap is the part of the banner to keep visible minus a fixed amount, clamped between
     * 0 and the banner height minus 145 dp. Without rights the original margin returns.
     */
    private void applyBannerOffset(boolean gotRights, int bannerHeight) {
        this.bannerHeight = bannerHeight;
        this.bannerCollapsed = gotRights;
        LinearLayout source = systemCardLayout;
        if (source == null) {
            return;
        }
        int offset = 0;
        if (gotRights) {
            int keepVisible;
            int shrink;
            // With an upgrade offer less of the banner stays visible. At density 3 with a 600 px
            // banner: no upgrade gives 300 - 156 = 144, with an upgrade 120 - 48 = 72; the cap is
            // 600 - 435 = 165, so the margin becomes -144 or -72.
            if (isUpgradeAvailable(currentRights())) {
                keepVisible = Math.round(bannerHeight * 0.2f);
                shrink = ScreenUtils2.dp2px(mInstance, 16);
            } else {
                keepVisible = Math.round(bannerHeight * 0.5f);
                shrink = ScreenUtils2.dp2px(mInstance, 52);
            }
            offset = keepVisible - shrink;
        }
        if (offset < 0) {
            offset = 0;
        }
        int headerHeight = ScreenUtils2.dp2px(mInstance, 145);
        // The cap keeps at least 145 dp of banner height above the card; a banner shorter than
        // that gives a cap of 0 and no overlap.
        int maxHeight = Math.max(0, bannerHeight - headerHeight);
        if (offset > maxHeight) {
            offset = maxHeight;
        }
        ViewGroup.LayoutParams params = source.getLayoutParams();
        if (!(params instanceof ViewGroup.MarginLayoutParams)) {
            return;
        }
        ViewGroup.MarginLayoutParams margin = (ViewGroup.MarginLayoutParams) params;
        // The first call reads the margin from the layout XML; later calls would only see the
        // margin written here.
        if (!topMarginSaved) {
            topMarginSaved = true;
            baseTopMargin = margin.topMargin;
        }
        int target = gotRights ? -offset : baseTopMargin;
        if (margin.topMargin != target) {
            margin.topMargin = target;
            // Only applied when it differs, because this also runs from the banner's layout-change
            // listener.
            source.setLayoutParams(margin);
        }
    }

    /**
     * Does nothing without a rights id. The signup route receives rights, course and order ids
     * plus the cached student id.
     */
    private void openSpecialSignup(String rightsId, String courseId, String orderId) {
        if (TextUtils.isEmpty(rightsId)) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("rightsId", rightsId);
        bundle.putString("courseId", courseId);
        bundle.putString("orderId", orderId);
        bundle.putString("studentId", CacheStore.getStudentId());
        RouteNavigator.navigate(mInstance, "0", "/activity/specialclasssignup", bundle, "0");
    }

    /**
     * Needs the root view, a rights id and the presenter; without them it only ends the refresh.
     * The anonymous view implements both presenter callbacks, but only the content pair does
     * anything here. On success the response is kept and the modules are rebuilt; on failure a
     * toast shows the server message or a fixed text, and the current modules stay.
     */
    private void requestContent() {
        if (contentView == null) {
            LogUtils.d("MemberSilver", "requestContent: contentView \u4e3a\u7a7a\uff0c\u8df3\u8fc7");
            stopRefreshing();
            return;
        }
        String rightsId = getRightsId();
        if (!TextUtils.isEmpty(rightsId) && rightsPresenter != null) {
            LogUtils.d("MemberSilver",
                    "requestContent: \u8bf7\u6c42\u4f1a\u5458\u6743\u76ca\u76ee\u5f55 rightsId=" + rightsId);
            rightsPresenter.getMemberRightsContent(rightsId, new IMemberRightsView() {
                @Override
                public void rspMemberRightsContent(MemberRightsContentBean bean) {
                    stopRefreshing();
                    String failText = "\u6743\u76ca\u5185\u5bb9\u52a0\u8f7d\u5931\u8d25";
                    if (bean == null) {
                        ToastHelper.show("\u6743\u76ca\u5185\u5bb9\u52a0\u8f7d\u5931\u8d25");
                        return;
                    }
                    if (!bean.isSuccess()) {
                        ToastHelper.show(!TextUtils.isEmpty(bean.getMsg()) ? bean.getMsg() : failText);
                        return;
                    }
                    // Stored before binding, so findCourseName and loadIfNeeded see the new
                    // content.
                    contentBean = bean;
                    bindContent(bean.getData());
                }

                @Override
                public void rspMemberRightsContentError(int code, String msg) {
                    stopRefreshing();
                    ToastHelper.show(TextUtils.isEmpty(msg) ? "\u6743\u76ca\u5185\u5bb9\u52a0\u8f7d\u5931\u8d25" : msg);
                }

                @Override
                public void rspMemberRightsList(MemberRightsListBean bean) {
                }

                @Override
                public void rspMemberRightsListError(int code, String msg) {
                }
            });
            return;
        }
        LogUtils.d("MemberSilver", "requestContent: rightsId=" + rightsId + " presenter="
                + (rightsPresenter != null) + "\uff0c\u8df3\u8fc7");
        stopRefreshing();
    }

    /**
     * Called from initViews after both buttons are found. The deposit button gets a solid drawable
     * and the open button a vertical gradient, both built from colour resources.
     */
    private void styleButtons() {
        if (depositButton != null) {
            depositButton.setBackground(SeamButtonDrawable.solid(
                    ContextCompat.getColor(mInstance, www.yishanxiang.R.color.member_silver_deposit_bg), 0));
        }
        if (openButton != null) {
            openButton.setBackground(SeamButtonDrawable.gradient(
                    ContextCompat.getColor(mInstance, www.yishanxiang.R.color.member_silver_open_top),
                    ContextCompat.getColor(mInstance, www.yishanxiang.R.color.member_silver_open_bottom),
                    1));
        }
    }

    /**
     * Needs a current rights item. Null or empty course values are turned into "" before the
     * pending check.
     */
    private void startRightsPurchase(String courseId, String courseName) {
        MemberRightsListBean.RightsItem item = currentRights();
        if (item == null) {
            return;
        }
        String rightsId = item.getRightsId();
        String rightsName = item.getRightsName();
        checkPendingRights(rightsId, TextUtils.isEmpty(courseId) ? "" : courseId, item, rightsName,
                courseName == null ? "" : courseName);
    }

    private void checkPendingRights(String rightsId, String courseId, MemberRightsListBean.RightsItem item,
                                    String rightsName, String courseName) {
        // A missing rights id or presenter skips the server check and goes straight to
        // fallbackEnroll.
        if (!TextUtils.isEmpty(rightsId) && rightsPresenter != null) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("rightsId", rightsId);
            new MineFunctionPresenter(mInstance).rights18Pending(map, new IRights18PendingView() {
                @Override
                public void rights18PendingError(int code, String msg) {
                    fallbackEnroll(rightsId, courseId, item, courseName);
                }

                @Override
                public void rights18Pending(Rights18PendingBean bean) {
                    // On a successful reply with data there are three outcomes. An unselected
                    // course opens signup with its pending order id, a pending selection opens the
                    // enrol-success dialog in its chosen-plan form, and otherwise the purchase
                    // confirmation opens. An error or any other reply falls back.
                    if (bean != null && bean.isSuccess() && bean.getData() != null) {
                        if (bean.hasUnselectedCourse()) {
                            String orderId = bean.pendingOrderId(rightsId);
                            openSpecialSignup(rightsId, courseId, orderId);
                            return;
                        }
                        if (bean.hasPendingSelect()) {
                            showEnrollSuccessDialog(rightsId, courseId, true);
                            return;
                        }
                        confirmPurchase(rightsId, courseId, rightsName, item, courseName);
                        return;
                    }
                    fallbackEnroll(rightsId, courseId, item, courseName);
                }
            });
            return;
        }
        fallbackEnroll(rightsId, courseId, item, courseName);
    }

    /**
     * Black-gold items override any requested colour with the single black-gold text colour; other
     * items use the requested resource.
     */
    private int textColorFor(MemberRightsListBean.RightsItem item, int colorRes) {
        if (isBlackGold(item)) {
            return ContextCompat.getColor(mInstance, www.yishanxiang.R.color.member_silver_black_gold_text);
        }
        return ContextCompat.getColor(mInstance, colorRes);
    }

    /**
     * Shows a confirmation with two label/value rows, the buyer's real name and the rights name,
     * under the map keys "lable" and "value". Only button 1 goes on to the checkstand, with an
     * empty schedule id and sourceAc "4".
     */
    private void confirmPurchase(String rightsId, String courseId, String goodsName,
                                 MemberRightsListBean.RightsItem item, String courseName) {
        if (item == null) {
            return;
        }
        UserInfoBean user = CacheStore.getUserInfo();
        List<Map<String, String>> rows = new ArrayList<>();
        Map<String, String> studentRow = new HashMap<>();
        studentRow.put("lable", "\u8d2d\u4e70\u5b66\u5458");
        studentRow.put("value", user == null ? "" : nonNull(user.getRealName()));
        rows.add(studentRow);
        Map<String, String> rightsRow = new HashMap<>();
        rightsRow.put("lable", "\u6743\u76ca\u4fe1\u606f");
        rightsRow.put("value", goodsName);
        rows.add(rightsRow);
        DialogUtils.showPurchaseConfirmDialog(mInstance, "\u8bf7\u518d\u6b21\u786e\u8ba4\u6743\u76ca\u8d2d\u4e70\u4fe1\u606f",
                rows, "\u53d6\u6d88", "\u786e\u8ba4", new DialogClickListener() {
                    @Override
                    public void click(int which, Dialog dialog) {
                        // Any button other than 1 stops here, so cancelling leaves everything
                        // unchanged.
                        if (which != 1) {
                            return;
                        }
                        String id = TextUtils.isEmpty(courseId) ? "" : courseId;
                        String name = courseName == null ? "" : courseName;
                        Bundle bundle = new Bundle();
                        bundle.putString("rightsId", rightsId);
                        bundle.putString("goodsName", goodsName);
                        bundle.putString("rightsType", String.valueOf(item.getRightsType()));
                        bundle.putString("courseId", id);
                        bundle.putString("courseName", name);
                        bundle.putString("courseScheduleId", "");
                        bundle.putString("sourceAc", "4");
                        RouteNavigator.navigate(mInstance, "0", "/activity/experiencecardcheckstand", bundle, "0");
                    }
                });
    }

    /**
     * Sends an empty parameter map. A successful, non-empty reply replaces the contents of
     * rightsList with the items whose showStatus is non-zero; an empty, failed or error reply
     * keeps the old list. The header is rebound in both the success and the error path.
     */
    private void requestRightsList() {
        LogUtils.d("MemberSilver", "requestRightsList: \u8bf7\u6c42\u4f1a\u5458\u6743\u76ca\u5217\u8868 memberRightsList");
        if (rightsPresenter == null) {
            LogUtils.d("MemberSilver", "requestRightsList: mPresenter \u4e3a\u7a7a\uff0c\u8df3\u8fc7");
            stopRefreshing();
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        rightsPresenter.getMemberRightsList(map, new IMemberRightsView() {
            @Override
            public void rspMemberRightsList(MemberRightsListBean bean) {
                stopRefreshing();
                LogUtils.d("MemberSilver", "requestRightsList: \u8fd4\u56de size="
                        + (bean != null && bean.getData() != null ? bean.getData().size() : -1));
                if (bean != null && bean.isSuccess() && bean.getData() != null && bean.getData().size() > 0) {
                    List<MemberRightsListBean.RightsItem> visible = filterVisible(bean.getData());
                    // Refilled in place so the same list object stays in use. getPosition then
                    // indexes the filtered list.
                    if (rightsList != null) {
                        rightsList.clear();
                        rightsList.addAll(visible);
                    } else {
                        rightsList = new ArrayList<>(visible);
                    }
                }
                bindHeader();
            }

            @Override
            public void rspMemberRightsListError(int code, String msg) {
                LogUtils.d("MemberSilver", "requestRightsList: \u5931\u8d25 errCode=" + code + " msg=" + msg);
                stopRefreshing();
                bindHeader();
            }

            @Override
            public void rspMemberRightsContent(MemberRightsContentBean bean) {
            }

            @Override
            public void rspMemberRightsContentError(int code, String msg) {
            }
        });
    }

    /**
     * Sets title and subtitle with fallbacks and loads the cover only while the activity is alive.
     * The tag row is rebuilt from the non-empty labels; a tag gets an 8 dp start margin only when
     * another tag was already added, so skipped labels leave no gap.
     */
    private void bindBanner(MemberRightsListBean.RightsItem item) {
        if (bannerTitle != null) {
            String heroTitle = item == null ? "" : item.getHeroTitle();
            bannerTitle.setText(TextUtils.isEmpty(heroTitle) ? "\u4f1a\u5458\u6743\u76ca" : heroTitle);
            bannerTitle.setTextColor(textColorFor(item, www.yishanxiang.R.color.member_silver_title_brown));
        }
        if (bannerSubtitle != null) {
            bannerSubtitle.setText(item != null ? nonNull(item.getRightsTitle()) : "");
            bannerSubtitle.setTextColor(textColorFor(item, www.yishanxiang.R.color.member_silver_sub_brown));
        }
        if (bannerImage != null && item != null && !TextUtils.isEmpty(item.getRightsCover()) && isActivityAlive()) {
            Glide.with(mInstance).load(item.getRightsCover())
                    .placeholder(www.yishanxiang.R.mipmap.member_silver_card_bg).into(bannerImage);
        }
        if (bannerTagsLayout == null) {
            return;
        }
        bannerTagsLayout.removeAllViews();
        List<String> labels = item == null ? null : item.getRightsLabels();
        if (labels != null && labels.size() != 0) {
            for (int i = 0; i < labels.size(); i++) {
                if (!TextUtils.isEmpty(labels.get(i))) {
                    TextView tag = (TextView) LayoutInflater.from(mInstance)
                            .inflate(www.yishanxiang.R.layout.item_member_silver_tag, bannerTagsLayout, false);
                    tag.setText(labels.get(i));
                    tag.setTextColor(textColorFor(item, www.yishanxiang.R.color.member_silver_chip_text));
                    tag.setBackgroundResource(isBlackGold(item) ? www.yishanxiang.R.drawable.member_silver_tag_bg_black_gold
                            : www.yishanxiang.R.drawable.member_silver_tag_bg);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    if (bannerTagsLayout.getChildCount() > 0) {
                        params.setMarginStart(ScreenUtils2.dp2px(mInstance, 8.0F));
                    }
                    tag.setLayoutParams(params);
                    bannerTagsLayout.addView(tag);
                }
            }
            // Empty labels may leave no tag added, so visibility depends on the child count, not
            // on the label count.
            setTagsVisible(bannerTagsLayout.getChildCount() > 0);
            return;
        }
        setTagsVisible(false);
    }

    /**
     * Needs a rights id. The checkstand receives the id, fixed purchase-type values, the upgrade
     * flag and the rights type, and a tracking event is sent after navigating.
     */
    private void openCheckstand() {
        MemberRightsListBean.RightsItem item = currentRights();
        if (item != null && !TextUtils.isEmpty(item.getRightsId())) {
            Bundle bundle = new Bundle();
            bundle.putString("id", item.getRightsId());
            bundle.putString("type", "0");
            bundle.putString("rightBuyType", "hyRenew");
            bundle.putString("buyType", "rights");
            bundle.putString("isRightsUpgrade", item.getIsRightsUpgrade());
            bundle.putString("rightsType", String.valueOf(item.getRightsType()));
            RouteNavigator.navigate(mInstance, "0", "/activity/checkstand", bundle, "0");
            EventTracker.trackEvent("clickExcellentFamilyUpgradePurchase");
        }
    }

    private int findAnchorIndex(int scrollY) {
        int size = moduleAnchorViews.size();
        if (size == 0) {
            return -1;
        }
        int active = scrollY + ScreenUtils2.dp2px(mInstance, 46) + ScreenUtils2.dp2px(mInstance, 1);
        int index = 0;
        for (int i = 0; i < size; i++) {
            View child = moduleAnchorViews.get(i);
            if (child == null) {
                // A null title row is skipped, so that module can never become active by position.
                continue;
            }
            if (computeScrollableOffset(child) > active) {
                break;
            }
            index = i;
        }
        // At the bottom of the content the last tab is chosen, so a short final module, whose
        // title never reaches the active line, can still be highlighted.
        if (scrollView != null && !scrollView.canScrollVertically(1)) {
            return size - 1;
        }
        return index;
    }

    /**
     * Buying blocked by purchaseStatus "0" hides both the single button and the deposit pair.
     * During deposit payment the pair shows with the price on the open button; otherwise the
     * single button shows the balance-payment text or the type label. refreshHeaderViews runs
     * afterwards and can override this.
     */
    private void updateActionButtons(MemberRightsListBean.RightsItem item) {
        boolean depositPaying = item != null && item.isDepositPaying();
        boolean balancePaying = item != null && item.isBalancePaying();
        // A null item counts as purchasable.
        boolean purchasable = !(item != null && TextUtils.equals("0", item.getPurchaseStatus()));
        if (!purchasable) {
            if (upgradeButton != null) {
                upgradeButton.setVisibility(View.GONE);
            }
            if (actionsLayout != null) {
                actionsLayout.setVisibility(View.GONE);
            }
            return;
        }
        if (actionsLayout != null) {
            actionsLayout.setVisibility(depositPaying ? View.VISIBLE : View.GONE);
        }
        if (upgradeButton != null) {
            upgradeButton.setVisibility(depositPaying ? View.GONE : View.VISIBLE);
            upgradeButton.setText(balancePaying ? "\u652f\u4ed8\u5c3e\u6b3e"
                    : rightsTypeLabel(item == null ? 0 : item.getRightsType()));
            boolean blackGold = item != null && item.getRightsType() == 11;
            upgradeButton.setBackgroundResource(blackGold
                    ? www.yishanxiang.R.drawable.member_silver_btn_upgrade_black_gold
                    : www.yishanxiang.R.drawable.member_silver_btn_upgrade);
        }
        if (depositPaying) {
            bindOpenButtonPrice(item);
        }
    }

    /**
     * Opens the main activity with bottom-tab extras, finishes the host activity, then schedules a
     * ChooseEvaluEvent carrying the plan id.
     */
    private void goStudyHome(String planId) {
        Intent intent = new Intent(mInstance, StudentMainActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("bottomTabPos", "1");
        bundle.putString("bottomTabSubPos", "-1");
        intent.putExtras(bundle);
        startActivity(intent);
        if (mInstance != null) {
            mInstance.finish();
        }
        postChooseEvaluEvent(planId);
    }

    /**
     * Searches every directory of the last content response for a course whose id matches by the
     * courseId-then-id rule. The first match's name is returned, or "" when the name is empty,
     * nothing matches or no content has loaded.
     */
    private String findCourseName(String courseId) {
        if (TextUtils.isEmpty(courseId)) {
            return "";
        }
        if (contentBean == null || contentBean.getData() == null || contentBean.getData().getDirList() == null) {
            return "";
        }
        for (MemberRightsContentBean.Directory directory : contentBean.getData().getDirList()) {
            if (directory == null || directory.getCourseList() == null) {
                continue;
            }
            for (MemberRightsContentBean.Course course : directory.getCourseList()) {
                if (course == null || !TextUtils.equals(courseId, firstNonEmpty(course.getCourseId(), course.getId()))) {
                    continue;
                }
                if (TextUtils.isEmpty(course.getCourseName())) {
                    return "";
                }
                return course.getCourseName();
            }
        }
        return "";
    }

    /**
     * Vertical list of camps. A tap with a held right either opens the study home for a purchased
     * camp or the one-on-one route for a camp not yet joined. Without a held right the tap goes to
     * RightsPurchaseUtils with the camp's course id.
     */
    private void bindCampModule(ModuleHolder holder) {
        if (holder.moduleRecycler == null) {
            return;
        }
        MemberSilverCampAdapter campAdapter = new MemberSilverCampAdapter();
        holder.moduleRecycler.setLayoutManager(new LinearLayoutManager(mInstance));
        holder.moduleRecycler.setAdapter(campAdapter);
        campAdapter.setApplyListener(camp -> {
            if (ActivityStack.isRapidClick()) {
                return;
            }
            MemberRightsListBean.RightsItem item = currentRights();
            if (item != null && item.hasRights()) {
                if (camp != null && camp.isPurchasedAndScheduled()) {
                    goStudyHome(camp.getPlanId());
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("courseId", camp == null ? null : camp.getCourseId());
                    bundle.putString("rightsType", String.valueOf(item.getRightsType()));
                    RouteNavigator.navigate(mInstance, "0", "/activity/oneononerun", bundle, "0");
                }
                return;
            }
            RightsPurchaseUtils.handleRightsClick(mInstance, item, 0, camp == null ? "" : camp.getCourseId());
        });
        // Items are built from the directory's visible courses by buildCampItems.
        campAdapter.setNewInstance(buildCampItems(holder.directory));
    }

    /**
     * Drops null runnables and runs nothing once the activity is finishing. runOnUiThread runs at
     * once when already on the main thread.
     */
    private void runOnUi(Runnable runnable) {
        if (runnable != null && mInstance != null && !mInstance.isFinishing()) {
            mInstance.runOnUiThread(runnable);
        }
    }

    /**
     * Shown only for rights type 4. The three fixed points are rebuilt on every call, with 16 dp
     * between them.
     */
    private void bindExpertSection() {
        if (expertLayout == null && expertPointsLayout == null) {
            return;
        }
        MemberRightsListBean.RightsItem item = currentRights();
        boolean goldCard = item != null && item.getRightsType() == 4;
        if (expertLayout != null) {
            expertLayout.setVisibility(goldCard ? View.VISIBLE : View.GONE);
        }
        // The point row is cleared and refilled only when it is shown, so hidden sections keep
        // stale children without harm.
        if (!goldCard || expertPointsLayout == null) {
            return;
        }
        expertPointsLayout.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(mInstance);
        for (String title : sectionTitles) {
            View pointView = inflater.inflate(www.yishanxiang.R.layout.item_member_silver_expert_point,
                    expertPointsLayout, false);
            TextView pointText = pointView.findViewById(www.yishanxiang.R.id.tv_member_silver_expert_point);
            if (pointText != null) {
                pointText.setText(title);
            }
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            if (expertPointsLayout.getChildCount() > 0) {
                params.setMarginStart(ScreenUtils2.dp2px(mInstance, 16.0F));
            }
            pointView.setLayoutParams(params);
            expertPointsLayout.addView(pointView);
        }
    }

    /**
     * Course types 5, 4 and 1 each open their own list route; any other type makes "more" do
     * nothing. Series item taps use the same mapping.
     */
    private void onModuleMoreClick(ModuleHolder holder, View view) {
        if (ActivityStack.isRapidClick()) {
            return;
        }
        MemberRightsContentBean.Directory directory = holder.directory;
        int courseType = directory != null && directory.getCourseType() != null ? directory.getCourseType() : 0;
        String path;
        if (courseType == 5) {
            path = "/activity/profcour";
        } else if (courseType == 4) {
            path = "/activity/studyclasslist";
        } else if (courseType == 1) {
            path = "/activity/courseschedule";
        } else {
            return;
        }
        RouteNavigator.navigateSimple(mInstance, "0", path, "0");
    }

    /**
     * Skipped once the activity is gone. refreshHeaderViews runs last because it overrides the
     * button, bar and panel visibility set by the earlier steps.
     */
    private void bindHeader() {
        if (!isActivityAlive()) {
            LogUtils.d("MemberSilver", "bindHeader: Activity \u5df2\u9500\u6bc1\uff0c\u8df3\u8fc7\u91cd\u7ed1");
            return;
        }
        MemberRightsListBean.RightsItem item = currentRights();
        bindBanner(item);
        bindPriceCards();
        bindSystemCard(item);
        bindExpertSection();
        updateActionButtons(item);
        refreshHeaderViews();
    }

    /**
     * Scrolls the strip as little as possible to show the tab: left-aligned when it is cut on the
     * left, right-aligned when cut on the right. With width 1000, scrollX 200 and a tab spanning
     * 1100 to 1300, the target is 300.
     */
    private void scrollAnchorTabIntoView(int index) {
        if (anchorScroll == null || index < 0 || index >= anchorTabViews.size()) {
            return;
        }
        int width = anchorScroll.getWidth();
        // Before the strip is laid out its width is 0 and the tab positions are not known, so
        // nothing scrolls.
        if (width <= 0) {
            return;
        }
        View tab = anchorTabViews.get(index);
        int currentX = anchorScroll.getScrollX();
        int targetX;
        if (tab.getLeft() < currentX) {
            targetX = tab.getLeft();
        } else if (tab.getRight() > currentX + width) {
            targetX = tab.getRight() - width;
        } else {
            targetX = currentX;
        }
        if (targetX != currentX) {
            anchorScroll.smoothScrollTo(Math.max(0, targetX), 0);
        }
    }

    /**
     * Wires the module's "more" button to onModuleMoreClick; layouts without one are left alone.
     */
    private void bindModuleMore(ModuleHolder holder) {
        TextView more = holder.moreButton;
        if (more == null) {
            return;
        }
        more.setOnClickListener(view -> onModuleMoreClick(holder, view));
    }

    /**
     * Out-of-range indices, including -1, are ignored. Reselecting the current tab only scrolls it
     * into view. Otherwise every tab is restyled: text colour, fake bold and underline.
     */
    private void selectAnchorTab(int index, boolean scrollTab) {
        if (index < 0 || index >= anchorTabViews.size()) {
            return;
        }
        if (index == selectedAnchor) {
            if (scrollTab) {
                scrollAnchorTabIntoView(index);
            }
            return;
        }
        selectedAnchor = index;
        for (int i = 0; i < anchorTabViews.size(); i++) {
            View tab = anchorTabViews.get(i);
            boolean selected = i == index;
            TextView label = tab.findViewById(www.yishanxiang.R.id.tv_member_silver_anchor);
            if (label != null) {
                label.setTextColor(ContextCompat.getColor(mInstance,
                        selected ? www.yishanxiang.R.color.member_silver_anchor_selected
                                : www.yishanxiang.R.color.member_silver_anchor_normal));
                label.getPaint().setFakeBoldText(selected);
                label.invalidate();
            }
            View line = tab.findViewById(www.yishanxiang.R.id.v_member_silver_anchor_line);
            if (line != null) {
                // INVISIBLE rather than GONE keeps each tab's height the same whether or not it is
                // selected.
                line.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
            }
        }
        if (scrollTab) {
            scrollAnchorTabIntoView(index);
        }
    }

    /**
     * The title falls back to a fixed text when the directory name is empty. An empty hint is made
     * INVISIBLE so the title row keeps its height.
     */
    private void bindModuleTitle(ModuleHolder holder) {
        TextView titleView = findIn(holder.moduleView, www.yishanxiang.R.id.tv_member_silver_module_title);
        TextView hintView = findIn(holder.moduleView, www.yishanxiang.R.id.tv_member_silver_module_hint);
        if (titleView != null) {
            String dirName = holder.directory == null ? null : holder.directory.getDirName();
            titleView.setText(TextUtils.isEmpty(dirName) ? "\u6743\u76ca\u5185\u5bb9" : dirName);
        }
        if (hintView != null) {
            String dirTitle = holder.directory == null ? null : holder.directory.getDirTitle();
            hintView.setText(nonNull(dirTitle));
            hintView.setVisibility(TextUtils.isEmpty(dirTitle) ? View.INVISIBLE : View.VISIBLE);
        }
    }

    /**
     * The tapped image's course, possibly null, goes to applyCourse together with the module's
     * directory.
     */
    private void onPicApply(ModuleHolder holder, MemberRightsContentBean.Course course, View view) {
        applyCourse(holder.directory, course);
    }

    /**
     * Shows or hides both the tag row and its horizontal scroll container together.
     */
    private void setTagsVisible(boolean visible) {
        int visibility = visible ? View.VISIBLE : View.GONE;
        if (bannerTagsLayout != null) {
            bannerTagsLayout.setVisibility(visibility);
        }
        if (bannerTagsScroll != null) {
            bannerTagsScroll.setVisibility(visibility);
        }
    }

    /**
     * Horizontal list of offline courses with a page-dot row. Taps open course detail for the
     * tapped item, with a bounds check on its position.
     */
    private void bindOfflineModule(ModuleHolder holder) {
        if (holder.moduleRecycler == null) {
            return;
        }
        MemberSilverOfflineAdapter offlineAdapter = new MemberSilverOfflineAdapter();
        holder.moduleRecycler.setLayoutManager(new LinearLayoutManager(mInstance, LinearLayoutManager.HORIZONTAL, false));
        holder.moduleRecycler.setAdapter(offlineAdapter);
        List<MemberSilverBean.OfflineCourse> items = buildOfflineItems(holder.directory);
        offlineAdapter.setNewInstance(items);
        offlineAdapter.setOnItemClickListener((quickAdapter, view, position) -> {
            if (ActivityStack.isRapidClick()) {
                return;
            }
            if (position >= 0 && position < offlineAdapter.getData().size()) {
                MemberSilverBean.OfflineCourse course = offlineAdapter.getData().get(position);
                openCourseDetail(course.getCourseType(), course.getId(), course.getScheduleId(), course.getTitle());
            }
        });
        // Dots are updated on every scroll to mark the first visible item.
        holder.moduleRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                updateDots(holder);
            }
        });
        // Dots are only created for two or more items.
        buildDots(holder, items.size());
        bindModuleMore(holder);
    }

    /**
     * Installs a new adapter over pageViews and reacts to page changes by highlighting the tab
     * without scrolling it, scrolling it into view separately and resizing the pager. The first
     * page is shown and fitted at once when pages exist.
     */
    private void initDirPager() {
        if (dirPager == null) {
            return;
        }
        dirPager.setAdapter(new DirPagerAdapter());
        dirPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectAnchorTab(position, false);
                scrollAnchorTabIntoView(position);
                fitPage(position);
            }
        });
        // Without pages the pager keeps its old height.
        if (pageViews.size() > 0) {
            dirPager.setCurrentItem(0, false);
            fitPage(0);
        }
    }

    /**
     * The open button reads the display price, then a full-width space, then a fixed label;
     * without an item the price is replaced by an em dash.
     */
    private void bindOpenButtonPrice(MemberRightsListBean.RightsItem item) {
        if (openButton == null) {
            return;
        }
        String price = item == null ? "\u2014" : item.getDisplayPrice();
        openButton.setText(price + "\u3000\u5f00\u901a\u6743\u76ca");
    }

    /**
     * Tapping a price card asks the host activity to select that index instead of rebinding this
     * fragment.
     */
    private void onPriceCardClick(int position, View view) {
        if (ActivityStack.isRapidClick()) {
            return;
        }
        selectActivityTab(position);
    }

    /**
     * planChosen selects one of two messages and confirm texts; the chosen-plan message includes
     * the name found by findCourseName. The dialog is dismissed for any button, and only button 1
     * opens signup, without an order id.
     */
    private void showEnrollSuccessDialog(String rightsId, String courseId, boolean planChosen) {
        String message = planChosen
                ? "\u60a8\u5df2\u83b7\u5f97\u4f53\u9a8c\u5361\u6743\u76ca\uff1a\n\u5df2\u9009\u966a\u8dd1\u8ba1\u5212:"
                + findCourseName(courseId) + "\n\u9009\u62e9\u5f00\u8bfe\u671f\u6b21\uff0c\u5373\u53ef\u5f00\u59cb\u5b66\u4e60"
                : "\u60a8\u5df2\u83b7\u5f97\u4f53\u9a8c\u5361\u6743\u76ca\uff0c\n\u9009\u62e9\u966a\u8dd1\u8ba1\u5212\u53ca\u5f00\u8bfe\u671f\u6b21\u5f00\u542f\u5b66\u4e60\u4e4b\u65c5\u5427\uff01";
        String confirmText = planChosen ? "\u53bb\u9009\u671f" : "\u9009\u62e9\u966a\u8dd1\u8ba1\u5212";
        DialogUtils.showTipDialog(mInstance, "\u62a5\u540d\u6210\u529f", message, "\u53d6\u6d88", confirmText,
                new DialogClickListener() {
                    @Override
                    public void click(int which, Dialog dialog) {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        if (which != 1) {
                            return;
                        }
                        openSpecialSignup(rightsId, courseId);
                    }
                });
    }

    /**
     * Owner details come from the cached user info and the current rights item. The level chip and
     * validity text are hidden when empty, and black-gold items get their own chip drawable and
     * text colour.
     */
    private void bindOwnerInfo() {
        MemberRightsListBean.RightsItem item = currentRights();
        UserInfoBean user = CacheStore.getUserInfo();
        if (ownerAvatar != null) {
            String avatar = user == null ? null : user.getHeadPortrait();
            // The avatar load runs even with no user, passing a null address to Glide with the
            // app's avatar options.
            Glide.with(mInstance).load(avatar).apply(GlideOptions.avatarOptions()).into(ownerAvatar);
        }
        if (ownerName != null) {
            ownerName.setText(user == null ? "" : nonNull(user.getRealName()));
            ownerName.setTextColor(textColorFor(item, www.yishanxiang.R.color.member_silver_title_brown));
        }
        if (ownerLevel != null) {
            String displayName = item == null ? "" : item.getDisplayName();
            String level = TextUtils.isEmpty(displayName) ? "" : displayName + "\u4f1a\u5458";
            ownerLevel.setText(level);
            ownerLevel.setVisibility(TextUtils.isEmpty(level) ? View.GONE : View.VISIBLE);
            ownerLevel.setTextColor(textColorFor(item, www.yishanxiang.R.color.member_silver_owner_chip_text));
            ownerLevel.setBackgroundResource(isBlackGold(item)
                    ? www.yishanxiang.R.drawable.member_silver_owner_chip_bg_black_gold
                    : www.yishanxiang.R.drawable.member_silver_owner_chip_bg);
        }
        if (ownerValid != null) {
            String validText = item == null ? "" : item.getValidEndText();
            ownerValid.setText(validText);
            ownerValid.setVisibility(!TextUtils.isEmpty(validText) ? View.VISIBLE : View.GONE);
            ownerValid.setTextColor(textColorFor(item, www.yishanxiang.R.color.member_silver_sub_brown));
        }
    }

    /**
     * The apply button on picture modules appears only for directories with course type 4 while
     * the current rights type is 12.
     */
    private boolean showsApplyButton(MemberRightsContentBean.Directory directory) {
        if (directory != null && directory.courseTypeValue() == 4) {
            MemberRightsListBean.RightsItem item = currentRights();
            return item != null && item.getRightsType() == 12;
        }
        return false;
    }

    /**
     * Show style 2 gives one image per visible course that has an image address. Any other style
     * loads the directory's richText value as the address of a single image. Images are capped at
     * the screen width minus 32 dp, and each row's apply button applies its own course.
     */
    private void bindPicModule(ModuleHolder holder) {
        if (holder.picsLayout == null) {
            return;
        }
        holder.picsLayout.removeAllViews();
        List<String> urls = new ArrayList<>();
        List<MemberRightsContentBean.Course> courses = new ArrayList<>();
        MemberRightsContentBean.Directory directory = holder.directory;
        if (directory != null && directory.showStyleValue() == 2) {
            for (MemberRightsContentBean.Course course : MemberRightsDirectoryUtils.getVisibleCourses(holder.directory)) {
                // The address falls back from the course image to its first image-list entry, then
                // to its list cover.
                String url = firstNonEmpty(course.getImgUrl(), firstImageUrl(course), course.getListCoverImg());
                if (!TextUtils.isEmpty(url)) {
                    urls.add(url);
                    courses.add(course);
                }
            }
        } else {
            // This branch fills no courses, so the apply buttons receive a null course and
            // applyCourse keeps its default id.
            String richText = directory == null ? null : directory.getRichText();
            if (!TextUtils.isEmpty(richText)) {
                urls.add(richText);
            }
        }
        if (urls.size() == 0) {
            holder.picsLayout.setVisibility(View.GONE);
            return;
        }
        holder.picsLayout.setVisibility(View.VISIBLE);
        boolean showApply = showsApplyButton(holder.directory);
        LayoutInflater inflater = LayoutInflater.from(mInstance);
        // Leaves 16 dp on each side. If this is 0 or less, the full screen width with a minimum of
        // 1 is used.
        int maxWidth = ScreenUtils2.getScreenWidth(mInstance) - ScreenUtils2.dp2px(mInstance, 32.0F);
        RequestOptions options = buildGlideOptions(maxWidth <= 0
                ? Math.max(1, ScreenUtils2.getScreenWidth(mInstance)) : maxWidth);
        for (int i = 0; i < urls.size(); i++) {
            View itemView = inflater.inflate(www.yishanxiang.R.layout.item_member_silver_pic, holder.picsLayout, false);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            if (i > 0) {
                params.topMargin = ScreenUtils2.dp2px(mInstance, 12.0F);
            }
            itemView.setLayoutParams(params);
            ImageView imageView = itemView.findViewById(www.yishanxiang.R.id.iv_member_silver_pic);
            if (imageView != null) {
                Glide.with(mInstance).load(urls.get(i)).apply(options)
                        .placeholder(www.yishanxiang.R.mipmap.member_silver_pic_module).into(imageView);
            }
            TextView applyView = itemView.findViewById(www.yishanxiang.R.id.tv_member_silver_pic_apply);
            if (applyView != null) {
                applyView.setVisibility(showApply ? View.VISIBLE : View.GONE);
                // Images and courses are added in pairs in the style-2 branch, so index i names
                // the course of image i.
                MemberRightsContentBean.Course course = i < courses.size() ? courses.get(i) : null;
                applyView.setOnClickListener(view -> onPicApply(holder, course, view));
            }
            holder.picsLayout.addView(itemView);
            // In pager mode a page's height depends on its images, which arrive after the first
            // layout, so each row refits the current page whenever its own height changes.
            if (pagerMode) {
                // 图片加载完成后高度变化，需要重新适配分页高度
                int[] lastHeight = {0};
                // The one-slot array holds the last seen height, because the anonymous listener
                // can only capture effectively final locals.
                itemView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        int height = itemView.getHeight();
                        if (height > 0 && height != lastHeight[0]) {
                            lastHeight[0] = height;
                            refitCurrentPage();
                        }
                    }
                });
            }
        }
    }

    /**
     * Preselects the course whose id matches courseInfo[0], or index 0. Builds a bottom sheet
     * listing every purchased course, where a row tap only moves the highlight and confirm applies
     * the choice. The one-slot selectedIndex array is shared by the row listeners and the confirm
     * listener.
     */
    private void showPurchasedCourseSwitchDialog(List<MemberRightsContentBean.Course> courses, String[] courseInfo,
                                                 TextView nameView, MemberSilverPurchasedTaskAdapter taskAdapter,
                                                 TextView statusView, MineFunctionPresenter presenter) {
        if (courses == null || courses.isEmpty() || mInstance == null) {
            return;
        }
        int selected = 0;
        for (int i = 0; i < courses.size(); i++) {
            MemberRightsContentBean.Course course = courses.get(i);
            String id = course == null ? "" : firstNonEmpty(course.getCourseId(), course.getId());
            if (!TextUtils.isEmpty(id) && TextUtils.equals(id, courseInfo[0])) {
                selected = i;
                break;
            }
        }
        int[] selectedIndex = {selected};
        View sheetView = LayoutInflater.from(mInstance)
                .inflate(www.yishanxiang.R.layout.dialog_member_silver_course_sheet, null, false);
        Dialog dialog = new Dialog(mInstance);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(sheetView);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        if (window != null) {
            // Transparent window background, bottom gravity and 50 percent dimming make the dialog
            // appear as a sheet.
            window.setBackgroundDrawable(new ColorDrawable(0));
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.dimAmount = 0.5F;
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            window.setAttributes(attributes);
        }
        ScrollView optionsScroll = sheetView.findViewById(www.yishanxiang.R.id.sv_member_silver_sheet_options);
        LinearLayout optionsLayout = sheetView.findViewById(www.yishanxiang.R.id.ll_member_silver_sheet_options);
        List<TextView> optionViews = new ArrayList<>();
        if (optionsLayout != null) {
            LayoutInflater inflater = LayoutInflater.from(mInstance);
            for (int i = 0; i < courses.size(); i++) {
                MemberRightsContentBean.Course course = courses.get(i);
                TextView optionView = (TextView) inflater.inflate(
                        www.yishanxiang.R.layout.item_member_silver_course_option, optionsLayout, false);
                String optionText = "\u5b9a\u5236\u966a\u8dd1";
                if (course != null) {
                    optionText = firstNonEmpty(course.getStudyPlanName(), course.getCourseName(), "\u5b9a\u5236\u966a\u8dd1");
                }
                optionView.setText(optionText);
                int index = i;
                optionView.setOnClickListener(view -> onOptionClick(selectedIndex, index, optionViews, view));
                optionsLayout.addView(optionView);
                optionViews.add(optionView);
            }
            highlightOptions(optionViews, selectedIndex[0]);
            if (optionsScroll != null) {
                // The option area is 44 dp per row, capped at 220 dp and at least one row tall. At
                // density 3, three rows give 396 px; six rows would give 792 px and are capped at
                // 660 px.
                int rowHeight = ScreenUtils2.dp2px(mInstance, 44.0F);
                int height = Math.min(courses.size() * rowHeight, ScreenUtils2.dp2px(mInstance, 220.0F));
                ViewGroup.LayoutParams layoutParams = optionsScroll.getLayoutParams();
                if (layoutParams != null) {
                    layoutParams.height = Math.max(rowHeight, height);
                    optionsScroll.setLayoutParams(layoutParams);
                }
            }
        }
        View closeView = sheetView.findViewById(www.yishanxiang.R.id.iv_member_silver_sheet_close);
        if (closeView != null) {
            closeView.setOnClickListener(view -> dialog.dismiss());
        }
        TextView confirmView = sheetView.findViewById(www.yishanxiang.R.id.tv_member_silver_sheet_confirm);
        if (confirmView != null) {
            confirmView.setOnClickListener(view -> onSwitchCourseConfirm(selectedIndex, dialog, courses, courseInfo,
                    taskAdapter, nameView, presenter, statusView, view));
        }
        dialog.show();
        // The width is widened to match_parent only after show.
        Window shownWindow = dialog.getWindow();
        if (shownWindow != null) {
            shownWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * One card per rights item, with the card at this fragment's position selected. Type-11 cards
     * hide the amount and show the invite text. A price starting with the yen sign is split into
     * symbol and number; anything else shows an em dash. "¥199" gives "¥" and "199", "199" gives
     * "—".
     */
    private void bindPriceCards() {
        if (priceLayout == null) {
            return;
        }
        priceLayout.removeAllViews();
        List<MemberRightsListBean.RightsItem> items = rightsList;
        if (items == null || items.size() == 0) {
            return;
        }
        int position = getPosition();
        MemberRightsListBean.RightsItem current = currentRights();
        int normalBg = priceCardBackground(current, false);
        int selectedBg = priceCardBackground(current, true);
        LayoutInflater inflater = LayoutInflater.from(mInstance);
        for (int i = 0; i < items.size(); i++) {
            MemberRightsListBean.RightsItem card = items.get(i);
            boolean selected = i == position;
            View cardView = inflater.inflate(www.yishanxiang.R.layout.item_member_silver_price_card, priceLayout, false);
            // Inflating with priceLayout as parent gives LinearLayout params, which makes this
            // cast and the 8 dp start margin work.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) cardView.getLayoutParams();
            if (i > 0) {
                layoutParams.setMarginStart(ScreenUtils2.dp2px(mInstance, 8.0F));
            }
            cardView.setLayoutParams(layoutParams);
            FrameLayout itemLayout = cardView.findViewById(www.yishanxiang.R.id.fl_member_silver_price_item);
            LinearLayout amountLayout = cardView.findViewById(www.yishanxiang.R.id.ll_member_silver_price_amount);
            TextView symbolView = cardView.findViewById(www.yishanxiang.R.id.tv_member_silver_price_symbol);
            TextView amountView = cardView.findViewById(www.yishanxiang.R.id.tv_member_silver_price_amount);
            TextView nameView = cardView.findViewById(www.yishanxiang.R.id.tv_member_silver_price_name);
            ImageView fireView = cardView.findViewById(www.yishanxiang.R.id.iv_member_silver_price_fire);
            TextView inviteView = cardView.findViewById(www.yishanxiang.R.id.tv_member_silver_price_invite);
            int color = ContextCompat.getColor(mInstance, selected ? www.yishanxiang.R.color.member_silver_orange
                    : www.yishanxiang.R.color.member_silver_price_brown);
            itemLayout.setBackgroundResource(selected ? selectedBg : normalBg);
            boolean blackGold = card != null && card.getRightsType() == 11;
            amountLayout.setVisibility(blackGold ? View.GONE : View.VISIBLE);
            if (inviteView != null) {
                inviteView.setVisibility(blackGold ? View.VISIBLE : View.GONE);
            }
            if (!blackGold) {
                String price = card == null ? "\u2014" : card.getDisplayPrice();
                boolean hasSymbol = price != null && price.startsWith("\u00a5") && price.length() > 1;
                symbolView.setTextColor(color);
                symbolView.setText(hasSymbol ? "\u00a5" : "");
                amountView.setTextColor(color);
                amountView.setText(hasSymbol ? price.substring(1) : "\u2014");
            }
            // The fire icon shows only when isHot equals 1.
            fireView.setVisibility(card != null && card.getIsHot() == 1 ? View.VISIBLE : View.GONE);
            nameView.setTextColor(color);
            nameView.setText(card == null ? "" : card.getDisplayName());
            int index = i;
            cardView.setOnClickListener(view -> onPriceCardClick(index, view));
            priceLayout.addView(cardView);
        }
    }

    /**
     * courseInfo is read at click time, so the retrain page receives the course chosen last in the
     * switch sheet.
     */
    private void onRetrainClick(String rightsId, String[] courseInfo, View view) {
        if (ActivityStack.isRapidClick()) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("rightsId", rightsId);
        bundle.putString("courseId", courseInfo[0]);
        bundle.putString("courseName", courseInfo[1]);
        bundle.putString("studentId", CacheStore.getStudentId());
        RouteNavigator.navigate(mInstance, "0", "/activity/retrainperiodselect", bundle, "0");
    }

    /**
     * Makes the status view visible with the given text; nothing happens for a null view.
     */
    final void showLoadingText(TextView view, String text) {
        if (view == null) {
            return;
        }
        view.setVisibility(View.VISIBLE);
        view.setText(text);
    }

    /**
     * Vertical list of professional courses whose items open course detail, plus the module's
     * "more" button.
     */
    private void bindProCourseModule(ModuleHolder holder) {
        if (holder.moduleRecycler == null) {
            return;
        }
        MemberSilverProCourseAdapter proAdapter = new MemberSilverProCourseAdapter();
        holder.moduleRecycler.setLayoutManager(new LinearLayoutManager(mInstance));
        holder.moduleRecycler.setAdapter(proAdapter);
        proAdapter.setNewInstance(buildProCourseItems(holder.directory));
        proAdapter.setOnItemClickListener((quickAdapter, view, position) -> {
            if (ActivityStack.isRapidClick()) {
                return;
            }
            if (position >= 0 && position < proAdapter.getData().size()) {
                MemberSilverBean.ProCourse course = proAdapter.getData().get(position);
                openCourseDetail(course.getCourseType(), course.getId(), course.getScheduleId(), course.getTitle());
            }
        });
        bindModuleMore(holder);
    }

    /**
     * Loads the remark, from the cache or the server, before showing the image dialog; button 1 in
     * that dialog opens the checkstand.
     */
    private void showUpgradeDialog() {
        if (ActivityStack.isRapidClick()) {
            return;
        }
        loadUpgradeRemark(new Runnable() {
            @Override
            public void run() {
                DialogUtils.showUpgradeImageDialog(mInstance, upgradeRemark, new DialogClickListener() {
                    @Override
                    public void click(int which, Dialog dialog) {
                        if (which == 1) {
                            openCheckstand();
                        }
                    }
                });
            }
        });
    }

    /**
     * Picks the course last chosen by the user if it is still among the purchased courses, else
     * the first purchased course; with none, the module is left unbound. The two-slot courseInfo
     * array is then shared by the header, the retrain button, the switch sheet and
     * studyPlanReload, so a switch updates all of them.
     */
    private void bindPurchasedCampModule(ModuleHolder holder) {
        List<MemberRightsContentBean.Course> courses = purchasedCourses(holder.directory);
        MemberRightsContentBean.Course course = null;
        // selectedCourseId survives module rebuilds, so a refresh does not reset the user's course
        // choice.
        if (!TextUtils.isEmpty(selectedCourseId)) {
            for (MemberRightsContentBean.Course candidate : courses) {
                if (candidate != null && TextUtils.equals(selectedCourseId,
                        firstNonEmpty(candidate.getCourseId(), candidate.getId()))) {
                    course = candidate;
                    break;
                }
            }
        }
        if (course == null) {
            course = firstPurchasedCourse(holder.directory);
        }
        if (course == null) {
            return;
        }
        // [0] 课程 id，[1] 展示名称
        String[] courseInfo = {firstNonEmpty(course.getCourseId(), course.getId()),
                firstNonEmpty(course.getStudyPlanName(), course.getCourseName(), "\u5b9a\u5236\u966a\u8dd1")};
        // These views exist only in the purchased-camp layout; any that are missing are skipped.
        View header = findIn(holder.moduleView, www.yishanxiang.R.id.ll_member_silver_purchased_course_header);
        TextView nameView = findIn(holder.moduleView, www.yishanxiang.R.id.tv_member_silver_purchased_course_name);
        ImageView arrowView = findIn(holder.moduleView, www.yishanxiang.R.id.iv_member_silver_purchased_course_arrow);
        RecyclerView taskRecycler = findIn(holder.moduleView, www.yishanxiang.R.id.rv_member_silver_purchased_task);
        TextView statusView = findIn(holder.moduleView, www.yishanxiang.R.id.tv_member_silver_purchased_status);
        TextView retrainView = findIn(holder.moduleView, www.yishanxiang.R.id.tv_member_silver_purchased_retrain);
        if (nameView != null) {
            nameView.setText(courseInfo[1]);
        }
        if (taskRecycler == null) {
            return;
        }
        taskRecycler.setLayoutManager(new LinearLayoutManager(mInstance));
        // Nested scrolling is off so the task list scrolls with the outer scroll view.
        taskRecycler.setNestedScrollingEnabled(false);
        MemberSilverPurchasedTaskAdapter taskAdapter = new MemberSilverPurchasedTaskAdapter();
        taskAdapter.setSectionTitle(course.getCourseName());
        taskRecycler.setAdapter(taskAdapter);
        String rightsId = getRightsId();
        if (retrainView != null) {
            retrainView.setOnClickListener(view -> onRetrainClick(rightsId, courseInfo, view));
        }
        MineFunctionPresenter planPresenter = new MineFunctionPresenter(mInstance);
        if (arrowView != null) {
            arrowView.setVisibility(View.VISIBLE);
        }
        if (header != null) {
            header.setOnClickListener(view -> onCourseHeaderClick(courses, courseInfo, nameView, taskAdapter,
                    statusView, planPresenter, view));
        }
        // Replaced each time this module is built, so events reload the plan of the latest module
        // and its current courseInfo.
        studyPlanReload = new Runnable() {
            @Override
            public void run() {
                loadStudyPlan(planPresenter, courseInfo, taskAdapter, statusView);
            }
        };
        loadStudyPlan(planPresenter, courseInfo, taskAdapter, statusView);
    }

    /**
     * Rapid-click guard, then the course switch sheet.
     */
    private void onCourseHeaderClick(List<MemberRightsContentBean.Course> courses, String[] courseInfo,
                                     TextView nameView, MemberSilverPurchasedTaskAdapter taskAdapter,
                                     TextView statusView, MineFunctionPresenter presenter, View view) {
        if (ActivityStack.isRapidClick()) {
            return;
        }
        showPurchasedCourseSwitchDialog(courses, courseInfo, nameView, taskAdapter, statusView, presenter);
    }

    /**
     * Splits on ASCII or full-width commas, trims each part, drops empty parts and keeps at most
     * three. "a, b，,c,d" gives [a, b, c].
     */
    private List<String> splitTags(String names) {
        List<String> tags = new ArrayList<>();
        if (TextUtils.isEmpty(names)) {
            return tags;
        }
        for (String part : names.split("[,\uff0c]")) {
            if (part != null) {
                String tag = part.trim();
                if (tag.length() != 0) {
                    tags.add(tag);
                    if (tags.size() == 3) {
                        return tags;
                    }
                }
            }
        }
        return tags;
    }

    /**
     * An empty value clears the text; otherwise HtmlImageUtil renders the HTML with its images
     * into the view.
     */
    private void bindRichModule(ModuleHolder holder) {
        if (holder.richText == null) {
            return;
        }
        String richText = holder.directory == null ? null : holder.directory.getRichText();
        if (TextUtils.isEmpty(richText)) {
            holder.richText.setText("");
            return;
        }
        HtmlImageUtil.setHtmlTextWithImages(mInstance, holder.richText, richText);
    }

    /**
     * 让锚点栏跟随占位视图，滚出刷新区域顶部后保持吸顶。
     */
    private void syncHeaderTranslation() {
        if (anchorScroll == null || anchorHolder == null || refreshLayout == null) {
            return;
        }
        anchorHolder.getLocationOnScreen(locationBuffer);
        int holderY = locationBuffer[1];
        refreshLayout.getLocationOnScreen(locationBuffer);
        // The strip is moved down by the distance between the placeholder and the top of the
        // refresh layout, never less than 0. With the placeholder at 900 and the refresh layout at
        // 200, it moves 700 px; once the placeholder scrolls above 200 the translation is 0.
        float translationY = Math.max(0.0F, holderY - locationBuffer[1]);
        // Only changes are applied, since this runs on every pre-draw and every scroll.
        if (Float.compare(translationY, lastTranslationY) != 0) {
            lastTranslationY = translationY;
            anchorScroll.setTranslationY(translationY);
        }
    }

    /**
     * The single bottom button runs the same three-way choice as onPrimaryAction.
     */
    private void onUpgradeClick(View view) {
        onPrimaryAction();
    }

    /**
     * The upgrade action text and its whole panel open the same upgrade dialog.
     */
    private void onOwnerUpgradeActionClick(View view) {
        showUpgradeDialog();
    }

    private void onOwnerUpgradeClick(View view) {
        showUpgradeDialog();
    }

    /**
     * The deposit button runs rights action 1 through the rapid-click guard.
     */
    private void onDepositClick(View view) {
        onRightsActionClick(1);
    }

    /**
     * Vertical list of course series. Tapping a series row opens the module-level route for the
     * directory's course type, and tapping a course inside a series opens that course's detail.
     */
    private void bindSeriesModule(ModuleHolder holder) {
        if (holder.moduleRecycler == null) {
            return;
        }
        MemberSilverSeriesAdapter seriesAdapter = new MemberSilverSeriesAdapter();
        holder.moduleRecycler.setLayoutManager(new LinearLayoutManager(mInstance));
        holder.moduleRecycler.setAdapter(seriesAdapter);
        seriesAdapter.setNewInstance(buildSeriesItems(holder.directory));
        seriesAdapter.setOnItemClickListener((quickAdapter, view, position) -> {
            if (ActivityStack.isRapidClick()) {
                return;
            }
            MemberRightsContentBean.Directory directory = holder.directory;
            int courseType = directory != null && directory.getCourseType() != null ? directory.getCourseType() : 0;
            String path;
            if (courseType == 5) {
                path = "/activity/profcour";
            } else if (courseType == 4) {
                path = "/activity/studyclasslist";
            } else if (courseType == 1) {
                path = "/activity/courseschedule";
            } else {
                return;
            }
            RouteNavigator.navigateSimple(mInstance, "0", path, "0");
        });
        seriesAdapter.setClickListener(course -> openCourseDetail(course.getCourseType(), course.getId(),
                course.getScheduleId(), course.getName()));
    }

    /**
     * Refits the pager to the page currently shown; the measurement is posted so it runs after the
     * current layout pass.
     */
    final void refitCurrentPage() {
        if (dirPager == null || pageViews.isEmpty()) {
            return;
        }
        int current = dirPager.getCurrentItem();
        if (current < 0 || current >= pageViews.size()) {
            return;
        }
        View page = pageViews.get(current);
        if (page == null) {
            return;
        }
        page.post(new Runnable() {
            @Override
            public void run() {
                fitPagerToContent(page);
            }
        });
    }

    /**
     * The layered background is used only while a right is held. The detail cover image is hidden
     * when no cover address exists and loaded with a placeholder otherwise.
     */
    private void bindSystemCard(MemberRightsListBean.RightsItem item) {
        if (systemCardLayout != null) {
            if (item != null && item.hasRights()) {
                systemCardLayout.setBackgroundResource(www.yishanxiang.R.drawable.member_silver_top_layer_bg);
            } else {
                systemCardLayout.setBackground(null);
            }
        }
        if (systemCardImage == null) {
            return;
        }
        String cover = item == null ? null : item.getDetailCover();
        if (TextUtils.isEmpty(cover)) {
            systemCardImage.setVisibility(View.GONE);
            return;
        }
        systemCardImage.setVisibility(View.VISIBLE);
        Glide.with(mInstance).load(cover).placeholder(www.yishanxiang.R.mipmap.member_silver_system_card)
                .into(systemCardImage);
    }

    /**
     * Turns each visible course into a camp row with name, join count, image, course id, plan id
     * and apply text. Totals come from the plan, or from its levels when missing: with no level
     * total, three levels and task counts 4, null and 6, the totals are 3 levels and 10 tasks.
     */
    private List<MemberSilverBean.Camp> buildCampItems(MemberRightsContentBean.Directory directory) {
        List<MemberSilverBean.Camp> list = new ArrayList<>();
        for (MemberRightsContentBean.Course course : MemberRightsDirectoryUtils.getVisibleCourses(directory)) {
            MemberSilverBean.Camp camp = new MemberSilverBean.Camp();
            camp.setName(TextUtils.isEmpty(course.getCourseName()) ? "\u5b9a\u5236\u966a\u8dd1" : course.getCourseName());
            String joinNum = course.getDisplayJoinNum();
            camp.setSub("\u7d2f\u8ba1\u62a5\u540d\u7528\u6237\uff1a" + (TextUtils.isEmpty(joinNum) ? "\u2014" : joinNum));
            camp.setPicUrl(firstNonEmpty(course.getImgUrl(), firstImageUrl(course), course.getListCoverImg()));
            camp.setCourseId(firstNonEmpty(course.getCourseId(), course.getId()));
            MemberRightsContentBean.CampInfo campInfo = course.getCamp();
            // The plan id is taken from the camp info first, then from the plan.
            camp.setPlanId(firstNonEmpty(campInfo == null ? null : campInfo.getPlanId(),
                    course.getPlan() != null ? course.getPlan().getPlanId() : null));
            camp.setIsPurchasedAndSchedule(course.getIsPurchasedAndSchedule());
            camp.setApplyText(course.isPurchasedAndScheduled() ? "\u7acb\u5373\u5b66\u4e60" : "\u7acb\u5373\u62a5\u540d");
            MemberRightsContentBean.PlanInfo plan = course.getPlan();
            if (plan != null) {
                List<MemberRightsContentBean.Level> levelList = plan.getLevelList();
                int levelTotal = toIntOrZero(plan.getLevelTotal());
                int taskTotal = toIntOrZero(plan.getTaskTotal());
                // A missing or zero level total is replaced by the number of listed levels.
                if (levelTotal <= 0) {
                    levelTotal = levelList != null ? levelList.size() : 0;
                }
                // A missing or zero task total is summed from the levels, counting null task
                // counts as 0.
                if (taskTotal <= 0 && levelList != null) {
                    for (MemberRightsContentBean.Level level : levelList) {
                        taskTotal += toIntOrZero(level.getTaskCount());
                    }
                }
                camp.setTotalText("\u5171" + levelTotal + "\u4e2a\u5173\u5361~" + taskTotal + "\u4e2a\u4efb\u52a1");
                List<MemberSilverBean.Camp.Level> levels = new ArrayList<>();
                if (levelList != null) {
                    for (MemberRightsContentBean.Level level : levelList) {
                        String levelName = TextUtils.isEmpty(level.getLevelName()) ? "\u5b66\u4e60\u5173\u5361"
                                : level.getLevelName();
                        levels.add(new MemberSilverBean.Camp.Level(levelName,
                                toIntOrZero(level.getTaskCount()) + "\u4e2a\u4efb\u52a1"));
                    }
                }
                camp.setLevels(levels);
            } else {
                // Without a plan the total text is empty.
                camp.setTotalText("");
            }
            list.add(camp);
        }
        return list;
    }

    /**
     * Rebuilds the tabs from the module titles, with an 11 dp gap between them, and resets the
     * selection. After layout the strip is positioned, the first tab selected and the strip shown.
     * With no titles the strip and its placeholder are hidden.
     */
    private void buildAnchorTabs(List<String> titles) {
        if (anchorScroll == null || anchorTabsLayout == null) {
            return;
        }
        anchorTabsLayout.removeAllViews();
        anchorTabViews.clear();
        selectedAnchor = -1;
        if (titles != null && titles.size() != 0) {
            if (anchorHolder != null) {
                anchorHolder.setVisibility(View.VISIBLE);
            }
            LayoutInflater inflater = LayoutInflater.from(mInstance);
            int gap = ScreenUtils2.dp2px(mInstance, 11.0F);
            for (int i = 0; i < titles.size(); i++) {
                View tab = inflater.inflate(www.yishanxiang.R.layout.item_member_silver_anchor_tab, anchorTabsLayout,
                        false);
                TextView label = tab.findViewById(www.yishanxiang.R.id.tv_member_silver_anchor);
                if (label != null) {
                    label.setText(titles.get(i));
                }
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tab.getLayoutParams();
                if (i > 0) {
                    layoutParams.setMarginStart(gap);
                }
                tab.setLayoutParams(layoutParams);
                int index = i;
                tab.setOnClickListener(view -> onAnchorTabClick(index, view));
                anchorTabViews.add(tab);
                anchorTabsLayout.addView(tab);
            }
            // Posted so the strip and placeholder have been laid out before their positions are
            // read.
            anchorScroll.post(new Runnable() {
                @Override
                public void run() {
                    syncHeaderTranslation();
                    selectAnchorTab(0, false);
                    anchorScroll.setVisibility(View.VISIBLE);
                }
            });
            return;
        }
        anchorScroll.setVisibility(View.GONE);
        if (anchorHolder != null) {
            anchorHolder.setVisibility(View.GONE);
        }
    }

    private void onAnchorTabClick(int index, View view) {
        scrollToAnchor(index);
    }

    /**
     * Show style 2 prefers the course image over the list cover; other styles prefer the list
     * cover.
     */
    private List<MemberSilverBean.OfflineCourse> buildOfflineItems(MemberRightsContentBean.Directory directory) {
        List<MemberSilverBean.OfflineCourse> list = new ArrayList<>();
        boolean imageFirst = directory != null && directory.showStyleValue() == 2;
        for (MemberRightsContentBean.Course course : MemberRightsDirectoryUtils.getVisibleCourses(directory)) {
            MemberSilverBean.OfflineCourse item = new MemberSilverBean.OfflineCourse();
            item.setId(firstNonEmpty(course.getCourseId(), course.getId()));
            item.setCover(imageFirst ? firstNonEmpty(course.getImgUrl(), course.getListCoverImg())
                    : firstNonEmpty(course.getListCoverImg(), course.getImgUrl()));
            item.setTitle(TextUtils.isEmpty(course.getCourseName()) ? "\u8bfe\u7a0b" : course.getCourseName());
            item.setCourseType(String.valueOf(course.getCourseType()));
            item.setScheduleId(course.getScheduleId());
            list.add(item);
        }
        return list;
    }

    /**
     * Creates one dot per item, with the first dot wide and active. With fewer than two items the
     * row is hidden.
     */
    private void buildDots(ModuleHolder holder, int count) {
        if (holder.dotsLayout == null) {
            return;
        }
        holder.dotsLayout.removeAllViews();
        if (count <= 1) {
            holder.dotsLayout.setVisibility(View.GONE);
            return;
        }
        holder.dotsLayout.setVisibility(View.VISIBLE);
        int dotSize = ScreenUtils2.dp2px(mInstance, 6.0F);
        int activeWidth = ScreenUtils2.dp2px(mInstance, 14.0F);
        for (int i = 0; i < count; i++) {
            View dot = new View(mInstance);
            // Active dots are 14 dp wide, the others 6 dp, all 6 dp tall with 5 dp between them.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(i == 0 ? activeWidth : dotSize, dotSize);
            if (i > 0) {
                params.setMarginStart(ScreenUtils2.dp2px(mInstance, 5.0F));
            }
            dot.setLayoutParams(params);
            dot.setBackgroundResource(i == 0 ? www.yishanxiang.R.drawable.member_silver_dot_active
                    : www.yishanxiang.R.drawable.member_silver_dot_normal);
            holder.dotsLayout.addView(dot);
        }
    }

    /**
     * Turns visible courses into professional-course rows, preferring images the same way
     * buildOfflineItems does. The row carries at most three tags from splitTags, the teacher
     * names, the chapter count and the join count.
     */
    private List<MemberSilverBean.ProCourse> buildProCourseItems(MemberRightsContentBean.Directory directory) {
        List<MemberSilverBean.ProCourse> list = new ArrayList<>();
        boolean imageFirst = directory != null && directory.showStyleValue() == 2;
        for (MemberRightsContentBean.Course course : MemberRightsDirectoryUtils.getVisibleCourses(directory)) {
            MemberSilverBean.ProCourse item = new MemberSilverBean.ProCourse();
            item.setId(firstNonEmpty(course.getCourseId(), course.getId()));
            item.setCover(imageFirst ? firstNonEmpty(course.getImgUrl(), course.getListCoverImg())
                    : firstNonEmpty(course.getListCoverImg(), course.getImgUrl()));
            item.setTitle(TextUtils.isEmpty(course.getCourseName()) ? "\u4e13\u4e1a\u8bfe" : course.getCourseName());
            item.setCourseType(String.valueOf(course.getCourseType()));
            item.setScheduleId(course.getScheduleId());
            item.setTags(splitTags(course.getCourseLabelNames()));
            item.setTeacher(course.getTeacherNames());
            item.setChapterCount(course.getChapterNum());
            item.setStudentNum(course.getJoinNum());
            item.setLearnText("\u7acb\u5373\u5b66\u4e60");
            list.add(item);
        }
        return list;
    }

    /**
     * Clears every per-module list and the anchor state, then creates a module for each directory
     * with a known display type. Modules are added to modulesLayout or wrapped as pager pages, and
     * moduleHolders, moduleAnchorViews and the titles are filled at matching indices. Finally the
     * pager is set up and the tabs are rebuilt.
     */
    private void bindDirectories(List<MemberRightsContentBean.Directory> directories) {
        if (modulesLayout == null) {
            return;
        }
        modulesLayout.removeAllViews();
        pageViews.clear();
        moduleHolders.clear();
        moduleAnchorViews.clear();
        selectedAnchor = -1;
        pendingAnchor = -1;
        // 体验卡用分页展示目录，其余权益纵向平铺
        pagerMode = isTrialRights();
        // Only one container is visible: the stacked layout or the pager.
        modulesLayout.setVisibility(pagerMode ? View.GONE : View.VISIBLE);
        if (dirPager != null) {
            dirPager.setVisibility(pagerMode ? View.VISIBLE : View.GONE);
        }
        List<String> titles = new ArrayList<>();
        if (directories != null) {
            for (MemberRightsContentBean.Directory directory : directories) {
                int moduleType = MemberRightsDirectoryUtils.getDisplayType(directory);
                // Display type 0 is skipped with no tab, so tab indices count only built modules.
                if (moduleType == 0) {
                    continue;
                }
                ModuleHolder holder = createModule(directory, moduleType);
                if (holder == null) {
                    continue;
                }
                // Checked before adding the holder, so it is true only for the first module
                // actually built.
                boolean first = moduleHolders.size() == 0;
                if (pagerMode) {
                    pageViews.add(wrapPage(holder, first));
                } else {
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    params.topMargin = ScreenUtils2.dp2px(mInstance, first ? 20.0F : 26.0F);
                    modulesLayout.addView(holder.moduleView, params);
                }
                moduleHolders.add(holder);
                // Added even when null, so this index stays aligned with the tab index.
                moduleAnchorViews.add(holder.titleLayout);
                titles.add(TextUtils.isEmpty(directory.getDirName()) ? "\u6743\u76ca\u5185\u5bb9"
                        : directory.getDirName());
            }
        }
        if (pagerMode) {
            initDirPager();
        }
        buildAnchorTabs(titles);
        if (anchorScroll != null) {
            anchorScroll.post(new Runnable() {
                @Override
                public void run() {
                    syncHeaderTranslation();
                }
            });
        }
    }

    /**
     * Builds one series row per visible series, with its courses sorted by indexNo ascending (null
     * as 0). A blank tag is replaced by the subtitle, while a blank description takes the subtitle
     * only when the tag is present, so the subtitle appears at most once.
     */
    private List<MemberSilverBean.Series> buildSeriesItems(MemberRightsContentBean.Directory directory) {
        List<MemberSilverBean.Series> list = new ArrayList<>();
        for (MemberRightsContentBean.Series series : MemberRightsDirectoryUtils.getVisibleSeries(directory)) {
            String seriesTag = isNotBlank(series.getSeriesTag()) ? series.getSeriesTag() : "";
            String description = firstNonEmpty(series.getSeriesDescription(), series.getSeriesIntro());
            if (!isNotBlank(description) && isNotBlank(series.getSeriesTag())) {
                description = nonNull(series.getSeriesSubTitle());
            }
            if (!isNotBlank(seriesTag)) {
                seriesTag = nonNull(series.getSeriesSubTitle());
            }
            List<MemberRightsContentBean.Course> courseList = series.getCourseList();
            List<MemberRightsContentBean.Course> sorted = courseList == null ? new ArrayList<>()
                    : new ArrayList<>(courseList);
            Collections.sort(sorted, new Comparator<MemberRightsContentBean.Course>() {
                @Override
                public int compare(MemberRightsContentBean.Course first, MemberRightsContentBean.Course second) {
                    // Ascending by indexNo; null indices count as 0 and sort before positive ones.
                    return toIntOrZero(first.getIndexNo()) - toIntOrZero(second.getIndexNo());
                }
            });
            List<MemberSilverBean.SeriesCourse> seriesCourses = new ArrayList<>();
            for (MemberRightsContentBean.Course course : sorted) {
                String courseName = TextUtils.isEmpty(course.getCourseName()) ? "\u7cfb\u5217\u8bfe\u7a0b"
                        : course.getCourseName();
                MemberSilverBean.SeriesCourse seriesCourse = new MemberSilverBean.SeriesCourse(
                        firstNonEmpty(course.getCourseId(), course.getId()), courseName);
                seriesCourse.setCourseType(String.valueOf(course.getCourseType()));
                seriesCourse.setScheduleId(course.getScheduleId());
                seriesCourses.add(seriesCourse);
            }
            String title = TextUtils.isEmpty(series.getSeriesTitle()) ? "\u8bfe\u7a0b\u7cfb\u5217"
                    : series.getSeriesTitle();
            list.add(new MemberSilverBean.Series(series.getId(), title, seriesTag, description,
                    "\u5171" + seriesCourses.size() + "\u95e8\u8bfe\u7a0b\uff0c\u6301\u7eed\u66f4\u65b0...",
                    seriesCourses));
        }
        return list;
    }

    private void postChooseEvaluEvent(String planId) {
        // Posted 2000 ms later on a Handler bound to the calling thread's looper, after the host
        // activity has been asked to finish.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                EventBus.getDefault().post(new ChooseEvaluEvent(true, null, null, planId));
            }
        }, 2000L);
    }

    /**
     * Returns null when no list is loaded. A position outside the list falls back to index 0, so
     * position 3 with two visible items returns the first item.
     */
    private MemberRightsListBean.RightsItem currentRights() {
        if (rightsList == null || rightsList.size() == 0) {
            return null;
        }
        int position = getPosition();
        int index = position < 0 || position >= rightsList.size() ? 0 : position;
        return rightsList.get(index);
    }

    /**
     * Drops a decimal part made only of zeros, or an empty one. "99.00" and "99." give "99", while
     * "99.50" and "99" stay as they are.
     */
    private String trimZeroDecimals(String amount) {
        if (TextUtils.isEmpty(amount)) {
            return amount;
        }
        int dot = amount.lastIndexOf('.');
        if (dot < 0) {
            return amount;
        }
        String decimals = amount.substring(dot + 1);
        if (TextUtils.isEmpty(decimals)) {
            return amount.substring(0, dot);
        }
        for (int i = 0; i < decimals.length(); i++) {
            if (decimals.charAt(i) != '0') {
                return amount;
            }
        }
        return amount.substring(0, dot);
    }

    /**
     * Called from both lazy-load hooks. It fetches only when no content has loaded yet and the
     * view exists, so returning to the page does not reload.
     */
    private void loadIfNeeded() {
        if (contentBean == null && contentView != null) {
            refreshData();
        }
    }

    /**
     * Refits the pager to the given page once the page has been laid out; out-of-range positions
     * are ignored.
     */
    private void fitPage(int position) {
        if (dirPager == null || position < 0 || position >= pageViews.size()) {
            return;
        }
        View page = pageViews.get(position);
        if (page == null) {
            return;
        }
        page.post(new Runnable() {
            @Override
            public void run() {
                fitPagerToContent(page);
            }
        });
    }

    /**
     * Used when the pending check cannot answer. A held right shows the enrol-success dialog
     * without a chosen plan, otherwise the purchase confirmation opens with the rights name.
     */
    private void fallbackEnroll(String rightsId, String courseId, MemberRightsListBean.RightsItem item,
                                String courseName) {
        if (item != null && item.hasRights()) {
            showEnrollSuccessDialog(rightsId, courseId, false);
        } else {
            confirmPurchase(rightsId, courseId, item == null ? "" : item.getRightsName(), item, courseName);
        }
    }

    private void onOpenClick(View view) {
        onRightsActionClick(0);
    }

    /**
     * Widens and activates the dot at the first visible item and resets the rest. A position
     * outside the dot count, such as -1 during layout, leaves the dots unchanged.
     */
    private void updateDots(ModuleHolder holder) {
        if (holder.moduleRecycler == null || holder.dotsLayout == null || holder.dotsLayout.getChildCount() == 0) {
            return;
        }
        LinearLayoutManager layoutManager = (LinearLayoutManager) holder.moduleRecycler.getLayoutManager();
        if (layoutManager == null) {
            return;
        }
        int first = layoutManager.findFirstVisibleItemPosition();
        if (first < 0 || first >= holder.dotsLayout.getChildCount()) {
            return;
        }
        int dotSize = ScreenUtils2.dp2px(mInstance, 6.0F);
        int activeWidth = ScreenUtils2.dp2px(mInstance, 14.0F);
        for (int i = 0; i < holder.dotsLayout.getChildCount(); i++) {
            View dot = holder.dotsLayout.getChildAt(i);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) dot.getLayoutParams();
            if (i == first) {
                layoutParams.width = activeWidth;
                dot.setBackgroundResource(www.yishanxiang.R.drawable.member_silver_dot_active);
            } else {
                layoutParams.width = dotSize;
                dot.setBackgroundResource(www.yishanxiang.R.drawable.member_silver_dot_normal);
            }
            dot.setLayoutParams(layoutParams);
        }
    }

    /**
     * Keeps non-null items whose showStatus is non-zero, in their original order.
     */
    private List<MemberRightsListBean.RightsItem> filterVisible(List<MemberRightsListBean.RightsItem> items) {
        List<MemberRightsListBean.RightsItem> visible = new ArrayList<>();
        if (items == null) {
            return visible;
        }
        for (MemberRightsListBean.RightsItem item : items) {
            if (item != null && item.getShowStatus() != 0) {
                visible.add(item);
            }
        }
        return visible;
    }

    /**
     * A fixed label when there is no amount; otherwise a fixed prefix plus the trimmed amount, so
     * "199.00" is shown as 199.
     */
    private String upgradeButtonText(MemberRightsListBean.RightsItem item) {
        String amount = item == null ? "" : item.getRightsUpgradeAmount();
        return TextUtils.isEmpty(amount) ? "\u5347\u7ea7\u6743\u76ca" : "\u5347\u7ea7\uffe5" + trimZeroDecimals(amount);
    }

    /**
     * Returns null before the root view exists. An exception thrown by the lookup is printed and
     * also gives null, so each view field must be null-checked.
     */
    private <T extends View> T findView(int id) {
        if (contentView == null) {
            return null;
        }
        try {
            return contentView.findViewById(id);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Binds every view field from the root view. The button styling runs right after the deposit
     * and open buttons are found.
     */
    private void initViews() {
        refreshLayout = findView(www.yishanxiang.R.id.refresh_member_silver);
        bannerImage = findView(www.yishanxiang.R.id.iv_member_silver_banner);
        systemCardImage = findView(www.yishanxiang.R.id.iv_member_silver_system_card);
        systemCardLayout = findView(www.yishanxiang.R.id.linear_system_card);
        priceLayout = findView(www.yishanxiang.R.id.ll_member_silver_price);
        bannerTagsLayout = findView(www.yishanxiang.R.id.ll_member_silver_banner_tags);
        bannerTagsScroll = findView(www.yishanxiang.R.id.hsv_member_silver_banner_tags);
        bannerTitle = findView(www.yishanxiang.R.id.tv_member_silver_banner_title);
        bannerSubtitle = findView(www.yishanxiang.R.id.tv_member_silver_banner_sub);
        bannerTextLayout = findView(www.yishanxiang.R.id.ll_member_silver_banner_text);
        ownerLayout = findView(www.yishanxiang.R.id.ll_member_silver_owner);
        ownerAvatar = findView(www.yishanxiang.R.id.iv_member_silver_owner_avatar);
        ownerName = findView(www.yishanxiang.R.id.tv_member_silver_owner_name);
        ownerLevel = findView(www.yishanxiang.R.id.tv_member_silver_owner_level);
        ownerValid = findView(www.yishanxiang.R.id.tv_member_silver_owner_valid);
        ownerUpgradeLayout = findView(www.yishanxiang.R.id.ll_member_silver_owner_upgrade);
        ownerUpgradeText = findView(www.yishanxiang.R.id.tv_member_silver_owner_upgrade_text);
        ownerUpgradeAction = findView(www.yishanxiang.R.id.tv_member_silver_owner_upgrade_action);
        trialTipLayout = findView(www.yishanxiang.R.id.ll_member_silver_owner_trial_tip);
        upgradeButton = findView(www.yishanxiang.R.id.tv_member_silver_upgrade);
        actionsLayout = findView(www.yishanxiang.R.id.ll_member_silver_actions);
        depositButton = findView(www.yishanxiang.R.id.tv_member_silver_deposit);
        openButton = findView(www.yishanxiang.R.id.tv_member_silver_open);
        bottomBar = findView(www.yishanxiang.R.id.ll_member_silver_bottom_bar);
        contentLayout = findView(www.yishanxiang.R.id.ll_member_silver_content);
        modulesLayout = findView(www.yishanxiang.R.id.ll_member_silver_modules);
        dirPager = findView(www.yishanxiang.R.id.vp_member_silver_dir);
        expertLayout = findView(www.yishanxiang.R.id.ll_member_silver_expert);
        expertPointsLayout = findView(www.yishanxiang.R.id.ll_member_silver_expert_points);
        styleButtons();
        scrollView = findView(www.yishanxiang.R.id.nsv_member_silver);
        anchorHolder = findView(www.yishanxiang.R.id.v_member_silver_anchor_holder);
        anchorScroll = findView(www.yishanxiang.R.id.hsv_member_silver_anchor);
        anchorTabsLayout = findView(www.yishanxiang.R.id.ll_member_silver_anchor_tabs);
    }

    /**
     * Dismisses the sheet, then writes the chosen course into the shared courseInfo array in place
     * so the retrain button and the reload runnable follow it. The task list is cleared before the
     * new plan loads, so the previous course's tasks are not shown meanwhile.
     */
    private void onSwitchCourseConfirm(int[] selectedIndex, Dialog dialog, List<MemberRightsContentBean.Course> courses,
                                       String[] courseInfo, MemberSilverPurchasedTaskAdapter taskAdapter,
                                       TextView nameView, MineFunctionPresenter presenter, TextView statusView,
                                       View view) {
        if (ActivityStack.isRapidClick()) {
            return;
        }
        int index = selectedIndex[0];
        // The sheet is dismissed before validation, so an invalid index still closes it.
        dialog.dismiss();
        if (index < 0 || index >= courses.size()) {
            return;
        }
        MemberRightsContentBean.Course course = courses.get(index);
        if (course == null) {
            return;
        }
        courseInfo[0] = firstNonEmpty(course.getCourseId(), course.getId());
        courseInfo[1] = firstNonEmpty(course.getStudyPlanName(), course.getCourseName(), "\u5b9a\u5236\u966a\u8dd1");
        if (taskAdapter != null) {
            taskAdapter.setSectionTitle(course.getCourseName());
        }
        if (nameView != null) {
            nameView.setText(courseInfo[1]);
        }
        if (taskAdapter != null) {
            taskAdapter.setNewInstance(new ArrayList<>());
        }
        loadStudyPlan(presenter, courseInfo, taskAdapter, statusView);
    }

    /**
     * Null-safe lookup inside a module or sheet view.
     */
    private <T extends View> T findIn(View parent, int id) {
        return parent == null ? null : parent.findViewById(id);
    }

    /**
     * Clears the in-flight flag and ends the pull-to-refresh animation.
     */
    private void stopRefreshing() {
        refreshing = false;
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
    }

    /**
     * Returns the first image entry with a non-blank address, or "" when there is no list or no
     * usable entry.
     */
    private String firstImageUrl(MemberRightsContentBean.Course course) {
        List<MemberRightsContentBean.ImageItem> images = course == null ? null : course.getImageList();
        if (images == null) {
            return "";
        }
        for (MemberRightsContentBean.ImageItem image : images) {
            if (image != null && isNotBlank(image.getImgUrl())) {
                return image.getImgUrl();
            }
        }
        return "";
    }

    /**
     * Only moves the highlight; the confirm button reads selectedIndex to apply the choice.
     */
    private void onOptionClick(int[] selectedIndex, int index, List<TextView> optionViews, View view) {
        selectedIndex[0] = index;
        highlightOptions(optionViews, selectedIndex[0]);
    }

    public MemberRightsListBean.RightsItem getCurrentRights() {
        return currentRights();
    }

    /**
     * Defaults to 0 when arguments are missing; currentRights also maps an out-of-range value to
     * 0.
     */
    public int getPosition() {
        Bundle arguments = getArguments();
        return arguments != null ? arguments.getInt("arg_position", 0) : 0;
    }

    /**
     * Can be null, in which case requestContent skips the content request.
     */
    public String getRightsId() {
        Bundle arguments = getArguments();
        return arguments == null ? null : arguments.getString("arg_rights_id");
    }

    /**
     * Lets the host push its own list. Unlike requestRightsList, no showStatus filter is applied,
     * and a null list keeps the current one. The header is rebound and content requested even
     * while a refresh is in flight.
     */
    public void updateRightsList(List<MemberRightsListBean.RightsItem> items) {
        if (items != null) {
            if (rightsList != null) {
                rightsList.clear();
                rightsList.addAll(items);
            } else {
                rightsList = new ArrayList<>(items);
            }
        }
        bindHeader();
        requestContent();
    }

    /**
     * Both this and lazyLoad only load when content is still missing.
     */
    @Override
    protected void defaultShow() {
        loadIfNeeded();
    }

    @Override
    public View getLayoutView() {
        // The inflated root is also stored in contentView for findView.
        return contentView = LayoutInflater.from(mInstance).inflate(www.yishanxiang.R.layout.fragment_member_silver, null);
    }

    /**
     * The presenter and the argument list are set before bindHeader needs them, and views are
     * found before the refresh and anchor setup that use them. Content is not requested here; the
     * lazy-load hooks do that.
     */
    @Override
    public void initData() {
        removeTopView();
        rightsPresenter = new MemberRightsPresenter(mInstance);
        rightsList = readRightsListArg();
        initViews();
        initRefresh();
        initAnchorScroll();
        bindHeader();
    }

    @Override
    public void initListeners() {
        // Wires the five click targets; the two upgrade-panel targets share one action.
        setListener(upgradeButton, view -> onUpgradeClick(view));
        setListener(ownerUpgradeAction, view -> onOwnerUpgradeActionClick(view));
        setListener(ownerUpgradeLayout, view -> onOwnerUpgradeClick(view));
        setListener(depositButton, view -> onDepositClick(view));
        setListener(openButton, view -> onOpenClick(view));
    }

    @Override
    protected void lazyLoad() {
        loadIfNeeded();
    }

    @Override
    public void onDestroyView() {
        // The observer may have been replaced since the listener was added, so removal is only
        // attempted on a live observer.
        if (preDrawListener != null && scrollView != null) {
            ViewTreeObserver observer = scrollView.getViewTreeObserver();
            if (observer.isAlive()) {
                observer.removeOnPreDrawListener(preDrawListener);
            }
        }
        preDrawListener = null;
        super.onDestroyView();
    }

    @Override
    public void onMessageEvent(Object event) {
        super.onMessageEvent(event);
        // Payment and refund events refresh this page only when it is hosted outside
        // MemberSilverActivity.
        if (event instanceof PaySuccessEvent || event instanceof RefundResultEvent) {
            if (!(getActivity() instanceof MemberSilverActivity)) {
                refreshData();
            }
        } else if (event instanceof ChildXyEvaluEvent) {
            // The evaluation event reloads the study plan only when it carries the update flag;
            // the custom-plan form event always reloads it.
            if (((ChildXyEvaluEvent) event).isUpData() && studyPlanReload != null) {
                studyPlanReload.run();
            }
        } else if (event instanceof ExclCustomPlanFormEvent) {
            if (studyPlanReload != null) {
                studyPlanReload.run();
            }
        } else if (event instanceof OneOnOneEnrollStatusEvent) {
            finishRefreshAndRetry();
        }
    }

    /**
     * Public entry for opening the current right: type 11 asks for the customer-service
     * confirmation, anything else runs action 0 without the rapid-click guard.
     */
    public void handleOpenRights() {
        MemberRightsListBean.RightsItem item = currentRights();
        if (item != null && item.getRightsType() == 11) {
            RightsPurchaseUtils.confirmCallCustomerService(mInstance);
            return;
        }
        onRightsAction(0);
    }

    @Override
    public void refresh() {
        if (refreshLayout == null) {
            return;
        }
        // Starts the refresh animation, which fires the refresh listener and through it
        // refreshData.
        refreshLayout.autoRefresh();
    }

    /**
     * Maps display types 1 to 6 to their module layouts and anything else to 0, which createModule
     * treats as no module.
     */
    private int moduleLayoutRes(int moduleType) {
        switch (moduleType) {
            case 1:
                return www.yishanxiang.R.layout.member_silver_module_camp;
            case 2:
                return www.yishanxiang.R.layout.member_silver_module_offline;
            case 3:
                return www.yishanxiang.R.layout.member_silver_module_pro;
            case 4:
                return www.yishanxiang.R.layout.member_silver_module_series;
            case 5:
                return www.yishanxiang.R.layout.member_silver_module_pic;
            case 6:
                return www.yishanxiang.R.layout.member_silver_module_rich;
            default:
                return 0;
        }
    }

    private String nonNull(String value) {
        return value == null ? "" : value;
    }

    /**
     * Fixed labels for types 4, 11 and 12, and a default label for every other type.
     */
    private String rightsTypeLabel(int type) {
        if (type == 4) {
            return "升级金卡";
        }
        if (type == 11) {
            return "联系专属顾问";
        }
        if (type == 12) {
            return "升级体验卡";
        }
        return "升级银卡";
    }

    /**
     * View references for one built module. Any of them can be null when the layout inflated for
     * the module type does not contain that id.
     */
    private static final class ModuleHolder {

        MemberRightsContentBean.Directory directory;

        View moduleView;

        /**
         * Title row used as the module's scroll anchor.
         */
        View titleLayout;

        RecyclerView moduleRecycler;

        LinearLayout dotsLayout;

        LinearLayout picsLayout;

        TextView richText;

        TextView moreButton;
    }

    /**
     * Serves the views in pageViews directly and is replaced, not notified, when modules are
     * rebuilt.
     */
    private class DirPagerAdapter extends PagerAdapter {
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The page is removed from the pager but kept in pageViews, so it can be added again
            // when the user pages back.
            if (object instanceof View) {
                container.removeView((View) object);
            }
        }

        @Override
        public int getCount() {
            return pageViews.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // A page is removed in destroyItem before it is added again, so it never has two
            // parents.
            View page = pageViews.get(position);
            container.addView(page);
            return page;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }
}
