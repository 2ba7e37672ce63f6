/*
 * Builds a user's homepage screen entirely in code: a collapsing profile header with a pinned
 * title bar, a tab strip, and a ViewPager whose pages are created from tag types. createView
 * assembles the view tree, reads the optional bundle and asks the presenter for header and tag
 * data. setData stores the header and fills the profile, and Tags turns each tag type into a page
 * in the shared list that backs the adapter and tab strip. The stored header is then reused by the
 * share, follow and attestation actions, which do nothing useful until setData has stored it.
 */
package www.yishanxiang.ui.activity.personal;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.tencent.tauth.Tencent;

import java.util.ArrayList;
import java.util.List;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.MainActivity;
import www.yishanxiang.R;
import www.yishanxiang.core.AccountController;
import www.yishanxiang.core.NotificationController;
import www.yishanxiang.core.QQShareListener;
import www.yishanxiang.core.WXShareController;
import www.yishanxiang.core.apis.CcApiClient;
import www.yishanxiang.core.apis.CcApiResult;
import www.yishanxiang.core.base.AppFonts;
import www.yishanxiang.core.base.BaseActivity;
import www.yishanxiang.core.base.BaseFragment;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.MainTipMessage;
import www.yishanxiang.model.PersonalHomePageHeaderRoot;
import www.yishanxiang.model.PersonalSubjectTag;
import www.yishanxiang.ui.activity.articleDetail.WriteAritcleActivity;
import www.yishanxiang.ui.activity.attest.PlatformAttestActivity;
import www.yishanxiang.ui.activity.fans.FansActivity;
import www.yishanxiang.ui.activity.register.OneKeyLogin;
import www.yishanxiang.ui.component.ActionBarView;
import www.yishanxiang.ui.component.MainMessageTip;
import www.yishanxiang.ui.component.PersonalHomeNewHeader;
import www.yishanxiang.ui.component.ShareShowMoreDialog;
import www.yishanxiang.ui.component.SmartTabLayout.BaseSmartTabLayout;
import www.yishanxiang.ui.component.SmartTabLayout.SmartTabLayout;
import www.yishanxiang.ui.component.SmartTabLayout.TabPagerAdapter;
import www.yishanxiang.ui.component.guidview.GuideView;
import www.yishanxiang.ui.fragments.NavPages.newPersonal.NewPersonalAll;
import www.yishanxiang.ui.fragments.NavPages.newPersonal.NewPersonalArticle;
import www.yishanxiang.ui.fragments.NavPages.newPersonal.NewPersonalClass;
import www.yishanxiang.ui.fragments.NavPages.newPersonal.NewPersonalColumn;
import www.yishanxiang.ui.fragments.NavPages.newPersonal.NewPersonalLive;
import www.yishanxiang.ui.fragments.NavPages.newPersonal.NewPersonalQA;
import www.yishanxiang.ui.fragments.NavPages.newPersonal.NewPersonalVideo;
import www.yishanxiang.utils.AndroidUtilities;

/**
 * Also receives notifications as a delegate, though it only forwards them to the article page if
 * one was created.
 */
public class PersonalHomepageActivity extends BaseActivity implements NotificationController.NotificationControllerDelegate, PersonalHomepageView {

    private ActionBarView titleBarView;
    /**
     * Holds this activity as a Context, set at the start of createView and passed to every view
     * and page built here.
     */
    private Context activity;
    private PersonalHomeNewHeader homeHeader;
    protected BaseFragment.ScrollStatus scrollStatus = BaseFragment.ScrollStatus.NONE;
    private ViewPager viewPager;
    private SmartTabLayout tabLayout;
    /**
     * One TextView per tab, indexed by tab position; filled by the tab provider and read when
     * restyling tabs and when placing the first guide.
     */
    private TextView[] tabTextViews;
    private PersonalHomepagePresenter presenter;
    /**
     * When true, taps on the fan and followed counts do nothing; set true when a bundle arrives
     * and false otherwise.
     */
    private boolean isMine;
    /**
     * User number the page is about, kept as a String; every page built in createSubFragment
     * receives it.
     */
    private String inviterUserNo;
    /**
     * Share summary, rewritten on each showShareDialog call and read later by the share callbacks.
     */
    private String desc;
    private List<PersonalSubjectTag> subjectTags;
    /**
     * Last header given to setData; null until then, and read by share, follow, attestation and
     * activity results.
     */
    private PersonalHomePageHeaderRoot header;

    private NewPersonalAll allFragment; //全部
    private NewPersonalColumn columnFragment; //专栏
    /**
     * The only page field read outside createSubFragment: notifications and the write-article
     * guide go through it.
     */
    private NewPersonalArticle articleFragment; //文章
    private NewPersonalVideo videoFragment;//视频
    private NewPersonalQA qaFragment;//问答
    private NewPersonalClass classFragment;//课程
    private NewPersonalLive liveFragment;//直播
    private TabPagerAdapter tabAdapter;

    /**
     * Pages in the order Tags created them, so an index here equals the ViewPager position and the
     * tab position.
     */
    final List<BaseSmartTabLayout> list = new ArrayList<>();

    public PersonalHomepageActivity() {
        inviterUserNo = null;
        isMine = false;
    }

    @Override
    public View createView() {
        // The base action bar is hidden because titleBarView, placed inside the toolbar, takes its
        // place.
        actionBarView.setVisibility(View.GONE);
        activity = this;
        final FrameLayout frame = new FrameLayout(activity);
        frame.setBackgroundColor(Color.WHITE);
        // Added before the coordinator, so it sits underneath it; nothing is placed inside it
        // here.
        NestedScrollView scrollView = new NestedScrollView(activity);
        frame.addView(scrollView, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT));
        scrollView.setVerticalScrollBarEnabled(false);
        CoordinatorLayout coordinatorLayout = new CoordinatorLayout(activity);
        frame.addView(coordinatorLayout, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT));
        AppBarLayout appBarLayout = new AppBarLayout(activity);
        coordinatorLayout.addView(appBarLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        CollapsingToolbarLayout collapsingToolbar = new CollapsingToolbarLayout(activity);
        collapsingToolbar.setContentScrimColor(Color.WHITE);
        // With the flags set below, the header collapses down to the pinned toolbar and snaps fully open or shut when a
        // scroll ends.
        AppBarLayout.LayoutParams layoutParams = new AppBarLayout.LayoutParams(AppBarLayout.LayoutParams.MATCH_PARENT, AppBarLayout.LayoutParams.WRAP_CONTENT);
        //收缩，滚出屏幕（但保留一定高度）
        layoutParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED | AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP);
        appBarLayout.addView(collapsingToolbar, layoutParams);
        LinearLayout fansView = new LinearLayout(activity);
        fansView.setOrientation(LinearLayout.VERTICAL);
        //滚出屏幕,且minHeight属性不起作用
        appBarLayout.addView(fansView, new AppBarLayout.LayoutParams(AppBarLayout.LayoutParams.MATCH_PARENT, AppBarLayout.LayoutParams.WRAP_CONTENT));
        //头部
        homeHeader = new PersonalHomeNewHeader(activity);
        CollapsingToolbarLayout.LayoutParams layoutParams2 = new CollapsingToolbarLayout.LayoutParams(CollapsingToolbarLayout.LayoutParams.MATCH_PARENT, CollapsingToolbarLayout.LayoutParams.WRAP_CONTENT);
        // The header scrolls more slowly than the bar while it collapses.
        layoutParams2.setCollapseMode(CollapsingToolbarLayout.LayoutParams.COLLAPSE_MODE_PARALLAX);
        collapsingToolbar.addView(homeHeader, layoutParams2);
        // Fans opens FansActivity on page 0, followed opens it on page 1, both only when isMine is
        // false; attention toggles following and attest opens the attestation screen.
        homeHeader.setOnFansClickListener(new PersonalHomeNewHeader.FansClickListener() {
            @Override
            public void fans() {
                if (!isMine) {
                    Bundle bundle = new Bundle();
                    bundle.putString("inviterUserNo", inviterUserNo);
                    bundle.putInt("page", 0);
                    bundle.putBoolean("isMine", isMine);
                    startPage(new FansActivity(), bundle);
                }
            }

            @Override
            public void followed() {
                if (!isMine) {
                    Bundle bundle = new Bundle();
                    bundle.putString("inviterUserNo", inviterUserNo);
                    bundle.putBoolean("isMine", isMine);
                    bundle.putInt("page", 1);
                    startPage(new FansActivity(), bundle);
                }
            }

            @Override
            public void attention() {
                followUser();
            }

            @Override
            public void attest() {
                Bundle bundle = new Bundle();
                // The header is passed as it stands, so the attestation screen gets null if
                // setData has not yet stored one.
                bundle.putSerializable("homePageHeader", header);


                Intent intent = new Intent(PersonalHomepageActivity.this, PlatformAttestActivity.class);
                intent.putExtra("bundle", bundle);
                // The result comes back to onActivityResult, matched by attestRequestCode.
                startActivityForResult(intent, attestRequestCode);
            }
        });
        Toolbar toolbar = new Toolbar(activity);
        // Top padding equal to the status bar height keeps the title bar below the status bar.
        toolbar.setPadding(0, AndroidUtilities.getStatusBarHeight(activity), 0, 0);
        CollapsingToolbarLayout.LayoutParams layoutParams3 = new CollapsingToolbarLayout.LayoutParams(CollapsingToolbarLayout.LayoutParams.MATCH_PARENT, CollapsingToolbarLayout.LayoutParams.WRAP_CONTENT);
        // The toolbar stays in place while the header scrolls away behind it.
        layoutParams3.setCollapseMode(CollapsingToolbarLayout.LayoutParams.COLLAPSE_MODE_PIN);
        // A negative start margin shifts the pinned toolbar 16dp toward the start edge.
        layoutParams3.setMarginStart(-AndroidUtilities.dp(16));
        collapsingToolbar.addView(toolbar, layoutParams3);
        titleBarView = new ActionBarView(activity);
        titleBarView.setRightRes(R.mipmap.entitycard_more_icon);
        titleBarView.setBackGraound(Color.TRANSPARENT);
        titleBarView.showDivLine(true);
        titleBarView.showBack(true);
        titleBarView.getTitleView().setTextColor(Color.BLACK);
        titleBarView.setTitleViewText("个人主页");
        titleBarView.getTitleView().setTextSize(17f);
        Toolbar.LayoutParams layoutParams4 = new Toolbar.LayoutParams(Toolbar.LayoutParams.MATCH_PARENT, AndroidUtilities.dp(48));
        toolbar.addView(titleBarView, layoutParams4);
        titleBarView.setOnActionBarItemClickListener(new ActionBarView.OnActionBarItemClickListener() {
            @Override
            public void onTitleClick() {

            }

            @Override
            public void onRightClick() {
                // The share button does nothing until setData has stored a header.
                if (header != null) {
                    showShareDialog(header);
                }
            }

            @Override
            public void onBackClick() {
                finish();
            }
        });
        presenter = new PersonalHomepagePresenter(this, null);
        // With a bundle, the int userNo becomes the page's user as text, for example 42 becomes
        // "42" (a missing key gives "0"); without one, both requests go out with inviterUserNo
        // still null.
        Bundle bundle = getBundle();
        if (bundle != null) {
            this.inviterUserNo = bundle.getInt("userNo") + "";
            presenter.personalHeader(this.inviterUserNo);
            presenter.personalTags(this.inviterUserNo);
            this.isMine = true;
        } else {
            presenter.personalHeader(inviterUserNo);
            presenter.personalTags(inviterUserNo);
            this.isMine = false;
        }
        FrameLayout frameLayout2 = new FrameLayout(activity);
        frameLayout2.setBackgroundColor(Color.WHITE);
        frameLayout2.setPadding(0, AndroidUtilities.dp(7), 0, 0);
        // Added after the empty layout that has no scroll flags, so the tab bar stays on screen
        // when the header collapses.
        appBarLayout.addView(frameLayout2, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, 48, Gravity.CENTER_HORIZONTAL));
        tabLayout = new SmartTabLayout(activity);
        tabLayout.setDistributeEvenly(false);
        tabLayout.setSelectedIndicatorColors(0xffff7800);
        tabLayout.setDefaultTabTextColor(0xff343434);
        tabLayout.setDefaultTabTextSize(18);
        tabLayout.setDividerColors(0);
        tabLayout.setSelectViewColor(0xffff7800);
        // Each tab is a padded FrameLayout holding a centred TextView, which is stored in
        // tabTextViews at its position.
        tabLayout.setCustomTabView(new SmartTabLayout.TabProvider() {
            @Override
            public View createTabView(ViewGroup container, int position, PagerAdapter adapter) {
                // Sized only on the first call, from the adapter's page count at that moment.
                if (tabTextViews == null) {
                    tabTextViews = new TextView[adapter.getCount()];
                }
                //外边大布局
                FrameLayout tabView = new FrameLayout(activity);
                tabView.setPadding(AndroidUtilities.dp(10), AndroidUtilities.dp(5), AndroidUtilities.dp(5), AndroidUtilities.dp(5));
                tabView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
                TextView tabTv = new TextView(activity);
                tabTv.setTextSize(16);
                tabTv.setTextColor(Color.BLACK);
                tabTv.setAllCaps(false);
                tabTv.setPadding(AndroidUtilities.dp(2), 0, AndroidUtilities.dp(2), 0);
                tabTv.setText(adapter.getPageTitle(position));
                tabView.addView(tabTv, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER));
                tabTextViews[position] = tabTv;
                // The first tab starts emphasised because page 0 is the one shown before any
                // selection happens.
                if (position == 0) {
                    tabTv.setTextColor(Color.BLACK);
                    tabTv.setTextSize(15);
                    tabTv.setTypeface(AppFonts.emphasisTypeface);
                }
                return tabView;
            }
        });
        // On selection the chosen tab turns orange with the emphasis typeface and every other tab
        // turns grey with the regular one, all at size 15.
        tabLayout.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                if (tabTextViews != null && tabTextViews.length > 0) {
                    for (int i = 0; i < tabTextViews.length; i++) {
                        // instanceof is false for an empty slot, so tabs not yet created are
                        // skipped.
                        if (tabTextViews[i] instanceof TextView) {
                            tabTextViews[i].setTextColor(i == position ? 0xffff7800 : 0xff4e4e4e);
                            tabTextViews[i].setTextSize(15);
                            tabTextViews[i].setTypeface(i == position ? AppFonts.emphasisTypeface : AppFonts.regularTypeface);
                        }
                    }
                }
            }
        });

        // The tab strip is centred when narrower than the bar.
        frameLayout2.addView(tabLayout, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 0.0f, 0.0f, 0.0f, 0.0f));
        View diVLive = new View(activity);
        diVLive.setBackgroundColor(0xfff9f9f9);
        frameLayout2.addView(diVLive, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, 1, Gravity.BOTTOM));
        viewPager = new ViewPager(activity);
        CoordinatorLayout.LayoutParams layoutParams7 = new CoordinatorLayout.LayoutParams(CoordinatorLayout.LayoutParams.MATCH_PARENT, CoordinatorLayout.LayoutParams.MATCH_PARENT);
        // ScrollingViewBehavior lays the pager out below the app bar and passes its nested scrolls
        // to the bar, which drives the collapse.
        layoutParams7.setBehavior(new AppBarLayout.ScrollingViewBehavior());

        coordinatorLayout.addView(viewPager, layoutParams7);
        tabAdapter = new TabPagerAdapter();
        viewPager.setAdapter(tabAdapter);

        // Posted so the coordinator has already given the app bar its default behaviour before the
        // cast reads it; canDrag returning true lets a touch drag on the header itself scroll the
        // bar.
        appBarLayout.post(new Runnable() {
            @Override
            public void run() {
                CoordinatorLayout.LayoutParams layoutParams2 = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
                AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) layoutParams2.getBehavior();
                behavior.setDragCallback(new AppBarLayout.Behavior.DragCallback() {
                    @Override
                    public boolean canDrag(AppBarLayout appBarLayout) {
                        return true;
                    }
                });
            }
        });
        // Calls initData on the page at the selected position on every selection; the initial page
        // is handled in Tags instead.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (list != null) {
                    list.get(position).initData();
                }
            }
        });
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Fades the header as it collapses: with a scroll range of 400 and an offset of
                // -100 the alpha is 1 - 0.25 = 0.75, and at -400 it reaches 0.
                homeHeader.setAlpha(1.0f - (Math.abs(verticalOffset) / (float) appBarLayout.getTotalScrollRange()));
            }
        });
        return frame;
    }

    private ShareShowMoreDialog shareDialog;

    /**
     * Logged-in users get a share dialog, created once and reused, whose listener is replaced on
     * each call so it captures the current root; others are sent to one-key login instead. Each of
     * the four channels first fetches a share URL, then records the share with saveShare and, when
     * the result is OK and carries data, shows a reward tip.
     */
    private void showShareDialog(PersonalHomePageHeaderRoot root) {
        desc = root.getSelfDesc();
        if (AccountController.getInstance().isLogin()) {
            // An empty self-description is replaced with a fixed default so the share summary is
            // never blank.
            if (TextUtils.isEmpty(desc)) {
                desc = "来源于示例平台";
            }
            if (AccountController.getInstance().isLogin()) {
                if (shareDialog == null) {
                    shareDialog = new ShareShowMoreDialog(PersonalHomepageActivity.this);
                }
                shareDialog.setOnShareListener(new ShareShowMoreDialog.OnShareListener() {
                    @Override
                    public void onFriend() {
                        // Here the share is sent before saveShare is called; the final true is the
                        // only difference from the circle channel's call.
                        WXShareController.getInstance().getShareUrl(WXShareController.PageType.PERSONALPAGE, header.getUserNo(), new WXShareController.OnWxShareListener() {
                            @Override
                            public void onShare(String url) {
                                WXShareController.getInstance().shareWebUrl(PersonalHomepageActivity.this, root.getUserName(), desc, url, root.getUserImg(), true);
                                ApplicationLoader.apiClient.saveShare(String.valueOf(header.getUserNo()), 18, new CcApiClient.OnCcListener() {
                                    @Override
                                    public void onResponse(CcApiResult result) {
                                        if (result.isOk()) {
                                            MainTipMessage data = (MainTipMessage) result.getData();
                                            if (data != null) {
                                                MainMessageTip.getInstance(PersonalHomepageActivity.this).
                                                        show(data.getGiveType(), data.getGiveNum());
                                            }

                                        }
                                    }
                                });
                            }
                        });

                    }

                    @Override
                    public void onCircleFriend() {
                        WXShareController.getInstance().getShareUrl(WXShareController.PageType.PERSONALPAGE, header.getUserNo(), new WXShareController.OnWxShareListener() {
                            @Override
                            public void onShare(String url) {
                                // Records the share first, then sends it with false as the final
                                // argument.
                                ApplicationLoader.apiClient.saveShare(String.valueOf(header.getUserNo()), 18, new CcApiClient.OnCcListener() {
                                    @Override
                                    public void onResponse(CcApiResult result) {
                                        if (result.isOk()) {
                                            MainTipMessage data = (MainTipMessage) result.getData();
                                            if (data != null) {
                                                MainMessageTip.getInstance(PersonalHomepageActivity.this).
                                                        show(data.getGiveType(), data.getGiveNum());
                                            }

                                        }
                                    }
                                });
                                WXShareController.getInstance().shareWebUrl(PersonalHomepageActivity.this, root.getUserName(), desc, url, root.getUserImg(), false);
                            }
                        });
                    }

                    @Override
                    public void onQQ() {

                        WXShareController.getInstance().getShareUrl(WXShareController.PageType.PERSONALPAGE, header.getUserNo(), new WXShareController.OnWxShareListener() {
                            @Override
                            public void onShare(String url) {
                                ApplicationLoader.apiClient.saveShare(String.valueOf(header.getUserNo()), 18, new CcApiClient.OnCcListener() {
                                    @Override
                                    public void onResponse(CcApiResult result) {
                                        if (result.isOk()) {
                                            MainTipMessage data = (MainTipMessage) result.getData();
                                            if (data != null) {
                                                MainMessageTip.getInstance(PersonalHomepageActivity.this).
                                                        show(data.getGiveType(), data.getGiveNum());
                                            }

                                        }
                                    }
                                });
                                // The QQ share reads its fields from the bundle: req_type 1, the
                                // user name as title, desc as summary, the fetched URL and the
                                // avatar URL.
                                Tencent tencent = Tencent.createInstance("YOUR_QQ_APP_ID", mContext.getApplicationContext(), "www.yishanxiang.fileprovider");
                                Bundle urlArg = new Bundle();
                                urlArg.putInt("req_type", 1);
                                urlArg.putString("title", root.getUserName());
                                urlArg.putString("summary", desc);
                                urlArg.putString("targetUrl", url);
                                urlArg.putString("imageUrl", root.getUserImg());
                                tencent.shareToQQ(PersonalHomepageActivity.this, urlArg, new QQShareListener(PersonalHomepageActivity.this));
                            }
                        });
                    }

                    @Override
                    public void onQzone() {

                        WXShareController.getInstance().getShareUrl(WXShareController.PageType.PERSONALPAGE, header.getUserNo(), new WXShareController.OnWxShareListener() {
                            @Override
                            public void onShare(String url) {
                                ApplicationLoader.apiClient.saveShare(String.valueOf(header.getUserNo()), 18, new CcApiClient.OnCcListener() {
                                    @Override
                                    public void onResponse(CcApiResult result) {
                                        if (result.isOk()) {
                                            MainTipMessage data = (MainTipMessage) result.getData();
                                            if (data != null) {
                                                MainMessageTip.getInstance(PersonalHomepageActivity.this).
                                                        show(data.getGiveType(), data.getGiveNum());
                                            }

                                        }
                                    }
                                });
                                Tencent tencent = Tencent.createInstance("YOUR_QQ_APP_ID", mContext.getApplicationContext(), "www.yishanxiang.fileprovider");
                                Bundle urlArg = new Bundle();
                                urlArg.putInt("req_type", 1);
                                urlArg.putString("title", root.getUserName());
                                urlArg.putString("summary", desc);
                                urlArg.putString("targetUrl", url);
                                // The Qzone share takes the avatar as a one-element list of image
                                // URLs under the same key.
                                ArrayList<String> list = new ArrayList<>();
                                list.add(root.getUserImg());
                                urlArg.putStringArrayList("imageUrl", list);
                                tencent.shareToQzone(PersonalHomepageActivity.this, urlArg, new QQShareListener(PersonalHomepageActivity.this));
                            }
                        });
                    }
                });
                shareDialog.show();
            }
        } else {
            OneKeyLogin oneKeyLogin = new OneKeyLogin();
            oneKeyLogin.initLogin(mContext, false);
        }
    }

    /**
     * Toggles following the shown user: returns at once with no header, otherwise shows a loading
     * view and calls follow. On an OK result the toast, the button state and the stored flag all
     * derive from the old flag, for example 1 gives the cancelled toast, button state 0 and a
     * stored 0, and a followStatusChanged notification is posted; any other result shows a retry
     * toast.
     */
    private void followUser() {
        if (header == null) {
            return;
        }
        showLoading("请稍等...");
        ApplicationLoader.apiClient.follow(header.getUserNo(), new CcApiClient.OnCcListener() {
            @Override
            public void onResponse(CcApiResult result) {
                if (result.isOk()) {
                    if (header.getIsFolow() == 1) {
                        showToast("已取消关注");
                    } else {
                        showToast("关注成功");
                    }
                    // The button is updated before the flag flips, so both lines compute the new
                    // state from the old value.
                    homeHeader.updateBtnStatus(header.getUserNo(), header.getIsFolow() == 1 ? 0 : 1);
                    header.setIsFolow(header.getIsFolow() == 1 ? 0 : 1);
                    NotificationController.getInstance().postNotification(NotificationController.followStatusChanged);
                } else {
                    showToast("异常请重试");
                }
                // Runs on both branches, so the loading view always closes once a response
                // arrives.
                dissLoading();
            }
        });
    }


    @Override
    public void onError(int reqType) {

    }

    @Override
    public void startInitData() {
        super.startInitData();
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {

    }

    /**
     * A non-null object becomes the stored header and fills the profile view and the title; a null
     * leaves the previous header in place.
     */
    @Override
    public void setData(Object object) {
        if (object != null) {
            header = (PersonalHomePageHeaderRoot) object;
            homeHeader.setdata(header);
            titleBarView.setTitleViewText(header.getUserName());
        }

        // The write-article guide runs only while its status is unset and only on the viewer's own
        // page; since the status is set only in the last step, leaving earlier shows the guide
        // again next time.
        if (!AccountController.getInstance().getGuideWriteArticleStatus()) {
            if (header != null && header.getIsOwn() == 1) {
                // The 500ms delay and the post that follows let the tab strip lay out first so the
                // on-screen location is real.
                ApplicationLoader.handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // If the tabs have not been built yet, the guide is skipped for this call.
                        if (tabTextViews == null || tabTextViews.length < 2 || tabTextViews[1] == null) {
                            return;
                        }
                        tabTextViews[1].post(new Runnable() {
                            @Override
                            public void run() {
                                //文字
                                int[] location = new int[2];
                                tabTextViews[1].getLocationOnScreen(location);
                                GuideView guideView = new GuideView(PersonalHomepageActivity.this);
                                tabTextViews[1].getLocationOnScreen(location);
                                // Places the guide 16dp right of and 8dp below the top-left corner
                                // of the second tab's text.
                                guideView.setLocation(location[0] + AndroidUtilities.dp(16), location[1] + AndroidUtilities.dp(8), AndroidUtilities.dp(40));
                                guideView.show(PersonalHomepageActivity.this);
                                guideView.setOnNextListener(new GuideView.OnNextListener() {
                                    @Override
                                    public void onNext() {
                                        // Moving to page 1 fires onPageSelected, which loads that
                                        // page before the button guide is placed 500ms later.
                                        viewPager.setCurrentItem(1);
                                        //按钮
                                        ApplicationLoader.handler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (articleFragment != null && articleFragment.getAddArticleTv() != null) {
                                                    articleFragment.getAddArticleTv().post(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            int[] location = new int[2];
                                                            articleFragment.getAddArticleTv().getLocationOnScreen(location);
                                                            GuideView guideView = new GuideView(PersonalHomepageActivity.this);
                                                            articleFragment.getAddArticleTv().getLocationOnScreen(location);
                                                            // This guide is centred horizontally on the screen
                                                            // and placed vertically from the add-article button.
                                                            guideView.setLocation(AndroidUtilities.getRealScreenSize().x / 2, location[1] + AndroidUtilities.dp(13), AndroidUtilities.dp(40));
                                                            guideView.show(PersonalHomepageActivity.this);
                                                            guideView.setOnNextListener(new GuideView.OnNextListener() {
                                                                @Override
                                                                public void onNext() {
                                                                    // The status is stored before leaving, so the guide
                                                                    // is not shown again.
                                                                    AccountController.getInstance().setGuideWriteArticleStatus(true);
                                                                    startPage(new WriteAritcleActivity());
                                                                }
                                                            });
                                                        }
                                                    });
                                                }
                                            }
                                        }, 500);
                                    }
                                });
                            }
                        });
                    }
                }, 500);
            }
        }
    }

    @Override
    public void didReceivedNotification(int id, String... args) {
        // Only the article page receives notifications; nothing happens when no tag created it.
        if (articleFragment != null) {
            articleFragment.didReceivedNotification(id, args);
        }

    }

    //动态tab
    @Override
    public void Tags(List<PersonalSubjectTag> tags) {
        subjectTags = tags;
        for (int i = 0; i < this.subjectTags.size(); i++) {
            // Tag types outside 0 to 6 create no page, so the list can be shorter than the tags.
            createSubFragment(subjectTags.get(i).getType());
        }
        tabAdapter.setList(list);
        tabLayout.setViewPager(viewPager);
        if (!list.isEmpty()) {
            list.get(0).initData();
        }
    }

    //二级tab
    private void createSubFragment(int type) {
        // Maps a tag type to a page built with this activity's context and the user number, linked
        // back through setBaseActivity and appended to the list; a repeated type replaces the
        // field but both pages stay in the list.
        switch (type) {
            case 0:
                allFragment = new NewPersonalAll(activity, inviterUserNo);
                allFragment.setBaseActivity(this);
                list.add(allFragment);
                break;
            case 1:
                columnFragment = new NewPersonalColumn(activity, inviterUserNo);
                columnFragment.setBaseActivity(this);
                list.add(columnFragment);
                break;
            case 2:
                articleFragment = new NewPersonalArticle(activity, inviterUserNo);
                articleFragment.setBaseActivity(this);
                list.add(articleFragment);
                break;
            case 3:
                videoFragment = new NewPersonalVideo(activity, inviterUserNo);
                videoFragment.setBaseActivity(this);
                list.add(videoFragment);
                break;
            case 4:
                qaFragment = new NewPersonalQA(activity, inviterUserNo);
                qaFragment.setBaseActivity(this);
                list.add(qaFragment);
                break;
            case 5:
                classFragment = new NewPersonalClass(activity, inviterUserNo);
                classFragment.setBaseActivity(this);
                list.add(classFragment);
                break;
            case 6:
                liveFragment = new NewPersonalLive(activity, inviterUserNo);
                liveFragment.setBaseActivity(this);
                list.add(liveFragment);
                break;
        }
    }
    /**
     * Links the attestation launch in createView to its result here.
     */
    private final int attestRequestCode = 10;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A missing applyState extra falls back to the current state, so the
        // header is redrawn only when the state really changed.
        if (requestCode == attestRequestCode && resultCode == Activity.RESULT_OK) {
            int applyState = data.getIntExtra("applyState", header.getApplyState());
            if (header.getApplyState() != applyState) {
                header.setApplyState(applyState);
                homeHeader.setdata(header);
            }
        } else if (requestCode == attestRequestCode && resultCode == -200) {
            MainActivity.tabSwitchCode = 200;
            NotificationController.getInstance().postNotification(NotificationController.switchMainTab);
            finish();
        }
    }

    @Override
    protected boolean showDarkStatus() {
        return false;
    }
}
