/*
 * Shows the follow tab of the discover screen: a search bar above a pull-to-refresh scroll area
 * that holds a refresh banner, a strip of followed users and a feed list. Loading is chained:
 * getFollowList fetches the followed users, then always calls getData for page currpager filtered
 * by keyWord. initData, pull-to-refresh, load-more, the empty-page button and follow-change
 * notifications all enter through getFollowList, while search and cancel call getData directly.
 * Feed callbacks open detail pages by entity type and toggle likes and follows locally. The share
 * dialog's four targets each fetch a share URL for curFindEntity, record the share, then hand off
 * to QQ, Qzone or WeChat.
 */
package www.yishanxiang.ui.fragments.find;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;

import com.tencent.tauth.Tencent;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.R;
import www.yishanxiang.core.AccountController;
import www.yishanxiang.core.NotificationController;
import www.yishanxiang.core.QQShareListener;
import www.yishanxiang.core.WXShareController;
import www.yishanxiang.core.apis.CcApiClient;
import www.yishanxiang.core.apis.CcApiResult;
import www.yishanxiang.core.base.BaseFragment;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.FindEntity;
import www.yishanxiang.model.FollowList;
import www.yishanxiang.model.LiveModel;
import www.yishanxiang.model.MainTipMessage;
import www.yishanxiang.ui.activity.articleDetail.ArticleDetailActivity;
import www.yishanxiang.ui.activity.attetioincenter.AttentionCenterActivity;
import www.yishanxiang.ui.activity.columnDetail.VideoDetailActivity;
import www.yishanxiang.ui.activity.consultant.ConsultantInfoActivity;
import www.yishanxiang.ui.activity.courseInfo.CourseInfoActivity;
import www.yishanxiang.ui.activity.liveAppoint.LiveAppointmentActivity;
import www.yishanxiang.ui.activity.liveAppoint.TeacherLiveTimerActivity;
import www.yishanxiang.ui.activity.personal.PersonalHomepageActivity;
import www.yishanxiang.ui.activity.register.OneKeyLogin;
import www.yishanxiang.ui.cell.AttentionAddItem;
import www.yishanxiang.ui.cell.find.BaseFindView;
import www.yishanxiang.ui.cell.find.FindListView;
import www.yishanxiang.ui.cell.find.OneKeyFollowView;
import www.yishanxiang.ui.component.CusScrollView;
import www.yishanxiang.ui.component.LoadingDialog;
import www.yishanxiang.ui.component.MainMessageTip;
import www.yishanxiang.ui.component.RefreshTitleView;
import www.yishanxiang.ui.component.ShareShowMoreDialog;
import www.yishanxiang.ui.component.defaultPager.DefaultType;
import www.yishanxiang.ui.component.defaultPager.DefaultView;
import www.yishanxiang.ui.component.defaultPager.OnDefaultPageClickListener;
import www.yishanxiang.ui.component.question.AttentionListView;
import www.yishanxiang.ui.component.question.QuestionView;
import www.yishanxiang.ui.component.swipetoloadlayout.OnLoadMoreListener;
import www.yishanxiang.ui.component.swipetoloadlayout.OnRefreshListener;
import www.yishanxiang.ui.component.swipetoloadlayout.SwipeToLoadLayout;
import www.yishanxiang.ui.fragments.NavPages.NavBasePage;
import www.yishanxiang.ui.live.LivePullActivity;
import www.yishanxiang.utils.LogUtils;

/**
 * 说明:关注
 */
public class FindFollowPager extends NavBasePage
        implements NotificationController.NotificationControllerDelegate,
        OnLoadMoreListener, OnRefreshListener {
    private static final String TAG = "FindFollowPager";
    private final QuestionView questionView;
    private final FrameLayout frameLayout;
    private final FindPresenter findPresenter;
    /**
     * One-based feed page requested by getData; reset to 1 by refresh, search, cancel and
     * notifications, and incremented by load-more.
     */
    private int currpager = 1;
    private final DefaultView defaultPageView;
    /**
     * Guards initData so the first load runs only once per pager instance.
     */
    private boolean inited;

    private LoadingDialog loadingDialog;
    /**
     * Search filter sent to discoverList; empty when no search is active, and cleared again by
     * cancel.
     */
    private String keyWord = "";
    private SwipeToLoadLayout swipeToLoadLayout;
    private final RefreshTitleView refreshTitleView;
    /**
     * Set by onRefresh and consumed by the next first-page response, so the "updated N items"
     * banner appears only after a pull-to-refresh and not after search or the initial load.
     */
    private boolean isShowRefreshTitle = false;
    private ShareShowMoreDialog shareDialog;
    /**
     * Feed item whose share button was pressed last; all share callbacks and
     * getImgUrl/getShareType read it, so it must be set before showCourse opens the dialog.
     */
    private FindEntity curFindEntity;
    private FragmentActivity activity;

    /**
     * Created lazily on the first non-empty hot-follow response and reused on later ones.
     */
    private OneKeyFollowView oneKeyFollowView;

    /**
     * The three listener fields passed below are field initializers, which Java runs after super()
     * and before this body, so they are non-null when registered here. The view tree is:
     * questionView on top, then the inflated frame whose scroll target holds the refresh banner,
     * the followed-user strip, a divider and the feed list, with defaultPageView layered over the
     * whole frame.
     */
    public FindFollowPager(Context context, BaseFragment baseFragment, FragmentActivity activity) {
        super(context, baseFragment);
        this.activity = activity;
        setBackgroundColor(Color.WHITE);

        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        addView(linearLayout, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));

        RelativeLayout relativeLayout = new RelativeLayout(mContext);
        linearLayout.addView(relativeLayout, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));

        questionView = new QuestionView(mContext);
        questionView.setFocusableInTouchMode(true);
        questionView.setFocusable(true);
        questionView.setOnSearchClickListener(searchClickListener);
        relativeLayout.addView(questionView, LayoutHelper.createRelative(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, RelativeLayout.CENTER_IN_PARENT));

        // The inflated layout supplies both the SwipeToLoadLayout and its swipe_target scroll
        // view, which are found by id below. Both are cast without checks, so the layout must keep
        // those ids and types.
        frameLayout = (FrameLayout) LayoutInflater.from(mContext).inflate(R.layout.fragment_swipttoloadlayout, null);

        linearLayout.addView(frameLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        swipeToLoadLayout = (SwipeToLoadLayout) frameLayout.findViewById(R.id.swipeToLoadLayout);

        swipeToLoadLayout.setOnLoadMoreListener(this);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setLoadMoreEnabled(true);
        swipeToLoadLayout.setRefreshEnabled(true);

        defaultPageView = new DefaultView(mContext);
        defaultPageView.setNoDataImg(R.mipmap.perseonal_page_default);
        defaultPageView.setNoDataDesc("您还没有关注哦");
        defaultPageView.setBtnText("刷新");
        // The empty/error page button restarts the full chain (follow list, then feed), not only
        // the feed.
        defaultPageView.setOnDefaultPageClickListener(new OnDefaultPageClickListener() {
            @Override
            public void onClick() {
                defaultPageView.show(DefaultType.LOADING);
                getFollowList();
            }
        });
        frameLayout.addView(defaultPageView, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT));

        CusScrollView scrollView = (CusScrollView) frameLayout.findViewById(R.id.swipe_target);
        scrollView.setFocusableInTouchMode(false);
        scrollView.setOnScrollChangeListener(new CusScrollView.OnScrollChangeListener() {
            @Override
            public void onChange(int l, int t, boolean isByUser) {
                // Only user-driven scrolls set a direction. When l is greater than t the status is
                // DOWN; otherwise, equal values included, it is UP.
                if (isByUser) {//手动移动
                    if (l > t) {
                        scrollStatus = BaseFragment.ScrollStatus.DOWN;
                    } else {
                        scrollStatus = BaseFragment.ScrollStatus.UP;
                    }
                }
            }

            @Override
            public void onComputeScroll() {
                // Reports a pending direction once to onScollerListener and then clears it to
                // NONE, so the listener hears nothing more until the user scrolls again.
                if (scrollStatus != BaseFragment.ScrollStatus.NONE) {
                    if (onScollerListener != null) {
                        onScollerListener.onChange(scrollStatus);
                    }
                    scrollStatus = BaseFragment.ScrollStatus.NONE;

                }
            }
        });

        LinearLayout pulltLinearlayout = new LinearLayout(context);
        pulltLinearlayout.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(pulltLinearlayout, LayoutHelper.createScroll(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));

        // Hidden until a pull-to-refresh completes; getData fills in its text and shows it.
        refreshTitleView = new RefreshTitleView(mContext);
        refreshTitleView.setVisibility(View.GONE);
        refreshTitleView.setBackgroundColor(0xFFFFF7E0);
        refreshTitleView.setRefreshTitleColor(0xFFFF8700);
        pulltLinearlayout.addView(refreshTitleView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL));

        attentionListView = new AttentionListView(mContext);
        attentionListView.setOnAttentionClickListener(attentionClickListener);
        pulltLinearlayout.addView(attentionListView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));

        // Thin gray strip separating the followed-user strip from the feed list.
        View shadowView = new View(mContext);
        shadowView.setBackgroundColor(0xFFEFEFEF);
        pulltLinearlayout.addView(shadowView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, 4));

        findListView = new FindListView(context);
        findListView.setOnFindListener(onFindItemClickListener);
        pulltLinearlayout.addView(findListView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 0.0F, 10.0F, 0.0F, 0.0F));

        // Used only by gotoPager to turn a type-6 feed item into a LiveModel.
        findPresenter = new FindPresenter(null, null);
    }

    @Override
    public void onPause() {
        super.onPause();
        questionView.hideKeyboard();
    }

    @Override
    public void onResume() {
        questionView.hideKeyboard();
    }

    /**
     * Lazy first load. It shows the loading page and starts the chain once; later calls do nothing
     * because inited stays true.
     */
    @Override
    public void initData() {
        if (!inited) {
            this.inited = true;

            defaultPageView.show(DefaultType.LOADING);
            getFollowList();
        }
    }

    /**
     * Fetches the followed users and fills the strip, then requests feed page currpager. Load-more
     * therefore re-fetches the follow list as well as the next feed page.
     */
    private void getFollowList() {
        ApplicationLoader.apiClient.findFollowList(new CcApiClient.OnCcListener() {
            @Override
            public void onResponse(CcApiResult ccApiResult) {
                if (ccApiResult.isOk()) {
                    List<FollowList> list = (List<FollowList>) ccApiResult.getData();
                    if (list != null && !list.isEmpty()) {
                        // A synthetic entry named "关注更多" with an empty image is appended last. The
                        // attention click handler recognises it by that name and opens the
                        // attention center instead of a profile.
                        FollowList followList = new FollowList();
                        followList.setUserImg("");
                        followList.setUserName("关注更多");
                        list.add(followList);
                        attentionListView.setVisibility(View.VISIBLE);
                        attentionListView.setData(list);
                    } else {
                        // With no follows, the strip gets only the "关注更多" entry and a hot-follow
                        // list is requested to offer one-key following. This branch does not
                        // change the strip's visibility.
                        List<FollowList> followLists = new ArrayList<>();
                        FollowList followList = new FollowList();
                        followList.setUserImg("");
                        followList.setUserName("关注更多");
                        followLists.add(followList);
                        attentionListView.setData(followLists);
                        showFollowListDialog();
                    }
                }
                // Runs whether the follow request succeeded or failed, so the feed always loads
                // after it.
                getData(currpager);
            }
        });
    }

    /**
     * Loads one feed page filtered by keyWord. Page 1 replaces the list and any other page is
     * appended. Every response hides the loading page and dialog and stops both swipe indicators.
     */
    private void getData(final int pager) {
        ApplicationLoader.apiClient.discoverList(1, keyWord, pager, new CcApiClient.OnCcListener() {
            @Override
            public void onResponse(CcApiResult ccApiResult) {
                // The frame is shown and the loading page dismissed before the result is checked,
                // so a failed response leaves the existing list visible rather than an error page.
                frameLayout.setVisibility(View.VISIBLE);
                defaultPageView.dismiss();
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                if (ccApiResult.isOk()) {
                    CcApiResult.FindEntityPager findEntityPager = (CcApiResult.FindEntityPager) ccApiResult.getData();
                    if (findEntityPager != null) {
                        List<FindEntity> data = findEntityPager.getPersonPageList();
                        // A null first page is treated as empty, so the banner count reads 0 and
                        // the list is cleared. Example: a refresh returning 12 items shows
                        // "已更新12条信息" once, and then the flag is reset.
                        if (pager == 1) {
                            if (data == null) {
                                data = new ArrayList<>();
                            }
                            if (isShowRefreshTitle) {
                                refreshTitleView.setRefreshTitle("已更新" + data.size() + "条信息");
                                refreshTitleView.show();
                                isShowRefreshTitle = false;
                            }
                            findListView.setList(data);
                            // An empty first page puts the no-data page back over the cleared
                            // list.
                            if (data.isEmpty()) {
                                defaultPageView.show(DefaultType.NONETDATA);
                            }
                        } else {
                            findListView.addList(data);
                        }
                        if (swipeToLoadLayout.isLoadingMore()) {
                            swipeToLoadLayout.setLoadingMore(false);
                        }
                        if (swipeToLoadLayout.isRefreshing()) {
                            swipeToLoadLayout.setRefreshing(false);
                        }

                        // Load-more stays on only when the page returned at least maxRetry items.
                        // A shorter or null page turns it off, and the next response sets it
                        // again.
                        swipeToLoadLayout.setLoadMoreEnabled(data != null
                                && data.size() >= ApplicationLoader.apiClient.maxRetry);
                    } else {
                        // A successful response with no pager object is shown as no data, and
                        // paging is switched off.
                        defaultPageView.show(DefaultType.NONETDATA);
                        if (swipeToLoadLayout.isLoadingMore()) {
                            swipeToLoadLayout.setLoadingMore(false);
                        }
                        if (swipeToLoadLayout.isRefreshing()) {
                            swipeToLoadLayout.setRefreshing(false);
                        }

                        swipeToLoadLayout.setLoadMoreEnabled(false);
                    }

                } else {
                    // A failed request keeps the current list untouched and only stops the
                    // indicators and disables load-more.
                    if (swipeToLoadLayout.isLoadingMore()) {
                        swipeToLoadLayout.setLoadingMore(false);
                    }
                    if (swipeToLoadLayout.isRefreshing()) {
                        swipeToLoadLayout.setRefreshing(false);
                    }
                    swipeToLoadLayout.setLoadMoreEnabled(false);

                }
                // Repeats the indicator reset after every branch, so no path leaves a refresh or
                // load-more spinner running.
                if (swipeToLoadLayout.isLoadingMore()) {
                    swipeToLoadLayout.setLoadingMore(false);
                }
                if (swipeToLoadLayout.isRefreshing()) {
                    swipeToLoadLayout.setRefreshing(false);
                }
            }
        });

    }

    /**
     * Asks for the hot-follow list and, when it is non-empty, shows the one-key follow view. Empty
     * or failed responses show nothing.
     */
    private void showFollowListDialog() {
        ApplicationLoader.apiClient.hotFollowList(new CcApiClient.OnCcListener() {
            @Override
            public void onResponse(CcApiResult ccApiResult) {
                if (ccApiResult.isOk()) {
                    List<FollowList> followLists = (List<FollowList>) ccApiResult.getData();
                    if (followLists != null && !followLists.isEmpty()) {
                        if (oneKeyFollowView == null) {
                            oneKeyFollowView = new OneKeyFollowView(mContext);
                        }
                        // When the user finishes one-key following, the whole chain reloads so the
                        // new follows and their feed appear.
                        oneKeyFollowView.setOnFollowEndListener(new OneKeyFollowView.OnFollowEndListener() {
                            @Override
                            public void onEnd() {
                                getFollowList();
                            }
                        });
                        oneKeyFollowView.setBaseFragment(baseFragment);
                        oneKeyFollowView.setData(followLists);
                        oneKeyFollowView.show();
                    }
                }
            }
        });
    }

    private final FindListView findListView;
    /**
     * Feed item callbacks. Like and follow change the entity at once and redraw the list without
     * waiting for the server, since both calls pass a null listener.
     */
    private BaseFindView.OnFindItemClickListener<FindEntity> onFindItemClickListener = new BaseFindView.OnFindItemClickListener<FindEntity>() {
        @Override
        public void onShare(FindEntity entity) {
            curFindEntity = entity;
            showCourse();
        }

        @Override
        public void onAnswer(FindEntity data) {
            gotoPager(data);
        }

        @Override
        public void onLike(FindEntity entity) {
            if (entity != null) {
                // isLike is toggled between 1 and 0. Example: isLike 1 sends 0 (unlike), and any
                // other value sends 1.
                int isLike = entity.getIsLike();//0取消点赞，1点赞
                int newLIke = isLike == 1 ? 0 : 1;
                // The entity type is mapped to the code like() takes: type 1 to 7, 2 to 6, 3 to 8,
                // 4 to 4 and 6 to 5. Other types send no request, yet the local like state below
                // still flips.
                if (entity.getType() == 1) {
                    ApplicationLoader.apiClient.like(7, entity.getKeyNo(), newLIke, null);
                } else if (entity.getType() == 2) {
                    ApplicationLoader.apiClient.like(6, entity.getKeyNo(), newLIke, null);
                } else if (entity.getType() == 3) {
                    ApplicationLoader.apiClient.like(8, entity.getKeyNo(), newLIke, null);
                } else if (entity.getType() == 4) {
                    ApplicationLoader.apiClient.like(4, entity.getKeyNo(), newLIke, null);
                } else if (entity.getType() == 6) {
                    ApplicationLoader.apiClient.like(5, entity.getKeyNo(), newLIke, null);
                }
                entity.setIsLike(newLIke);

                int likeNum = entity.getLikeNum();
                // Example: a like on count 3 gives 4. An unlike on 3 gives 2, and an unlike on 0
                // pre-decrements to -1 and is clamped back to 0.
                likeNum = newLIke == 1 ? (likeNum + 1) : ((--likeNum) < 0 ? 0 : likeNum);
                entity.setLikeNum(likeNum);
                findListView.notif();
            }
        }

        @Override
        public void onFollow(FindEntity entity) {
            if (entity != null) {
                // Follow state flips locally between 1 and 0 while follow() is sent with only the
                // user number, so the server request carries no direction.
                entity.setIsFollow(entity.getIsFollow() == 1 ? 0 : 1);
                ApplicationLoader.apiClient.follow(entity.getUserNo(), null);
                findListView.notif();
            }
        }

        @Override
        public void onUserInfo(FindEntity entity) {
            Bundle bundle = new Bundle();
            bundle.putInt("userNo", entity.getUserNo());
            baseFragment.startPage(new PersonalHomepageActivity(), bundle);
        }

        // Opening an item needs a login; otherwise the one-key login flow starts and nothing is
        // opened.
        @Override
        public void onItem(FindEntity data) {
            if (AccountController.getInstance().isLogin()) {
                gotoPager(data);
            } else {
                OneKeyLogin oneKeyLogin = new OneKeyLogin();
                oneKeyLogin.initLogin(mContext, false);
            }
        }
    };

    private final AttentionListView attentionListView;
    private AttentionListView.AttentionClickListener attentionClickListener = new AttentionListView.AttentionClickListener() {
        @Override
        public void attention(FollowList followList, int pager, AttentionAddItem attentionAddItem) {
            if (AccountController.getInstance().isLogin()) {
                // The appended "关注更多" entry is recognised by its name string, so a real user with
                // that exact name would also open the attention center.
                if (followList.getUserName().equals("关注更多")) {
                    baseFragment.startPage(new AttentionCenterActivity());
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putInt("userNo", followList.getUserNo());
                    baseFragment.startPage(new PersonalHomepageActivity(), bundle);
                }
            } else {
                OneKeyLogin oneKeyLogin = new OneKeyLogin();
                oneKeyLogin.initLogin(mContext, false);
            }
        }
    };

    /**
     * Search and cancel skip the follow-list request and reload only the feed from page 1. The
     * loading dialog they show is dismissed by getData's response.
     */
    private QuestionView.SearchClickListener searchClickListener = new QuestionView.SearchClickListener() {
        @Override
        public void search(String editText) {
            keyWord = editText;
            currpager = 1;
            if (loadingDialog == null) {
                loadingDialog = new LoadingDialog(mContext);
            }
            loadingDialog.setLoadingText("请稍等");
            loadingDialog.show();
            getData(currpager);
        }

        @Override
        public void cancel() {
            // Cancel clears the filter so the next feed page is unfiltered.
            keyWord = "";
            currpager = 1;
            if (loadingDialog == null) {
                loadingDialog = new LoadingDialog(mContext);
            }
            loadingDialog.setLoadingText("请稍等");
            loadingDialog.show();
            getData(currpager);
        }
    };

    /**
     * Opens the share dialog for curFindEntity when logged in; otherwise starts the login flow.
     * The dialog is created once, and its listener is set again on every call.
     */
    public void showCourse() {
        if (AccountController.getInstance().isLogin()) {
            if (shareDialog == null) {
                shareDialog = new ShareShowMoreDialog(mContext);
            }
            shareDialog.setOnShareListener(new ShareShowMoreDialog.OnShareListener() {
                @Override
                public void onFriend() {
                    onShareFriend();
                }

                @Override
                public void onCircleFriend() {
                    onShareCircle();
                }

                @Override
                public void onQQ() {
                    onShareQQ();
                }

                @Override
                public void onQzone() {
                    onShareQzone();
                }
            });
            shareDialog.show();
        } else {
            OneKeyLogin oneKeyLogin = new OneKeyLogin();
            oneKeyLogin.initLogin(mContext, false);
        }
    }

    /**
     * Resolves the share URL for the current item, records the share (showing a reward tip when
     * the server returns one), then shares to QQ with a single image URL. Nothing happens when no
     * item was chosen.
     */
    private void onShareQQ() {
        if (curFindEntity == null) return;
        WXShareController.getInstance().getShareUrl(getShareType(), curFindEntity.getKeyNo(), new WXShareController.OnWxShareListener() {
            @Override
            public void onShare(String shareUrl) {
                ApplicationLoader.apiClient.saveShare(
                        String.valueOf(curFindEntity.getKeyNo())
                        , getShareType().getId(), new CcApiClient.OnCcListener() {
                            @Override
                            public void onResponse(CcApiResult ccApiResult) {
                                if (ccApiResult.isOk()) {
                                    MainTipMessage mainTipMessage = (MainTipMessage) ccApiResult.getData();
                                    if (mainTipMessage != null) {
                                        MainMessageTip.getInstance(mContext).show(mainTipMessage.getGiveType(), mainTipMessage.getGiveNum());
                                    }
                                }
                            }
                        });
                // The Tencent instance is created on each share, using the application context and
                // the app's file provider authority.
                Tencent tencent = Tencent.createInstance("YOUR_QQ_APP_ID", mContext.getApplicationContext(), "www.yishanxiang.fileprovider");
                Bundle bundle = new Bundle();
                bundle.putInt("req_type", 1);// 分享类型
                bundle.putString("title", curFindEntity.getTitle());
                bundle.putString("summary", curFindEntity.getShareTag());
                bundle.putString("targetUrl", shareUrl);
                bundle.putString("imageUrl", getImgUrl(curFindEntity.getType()));
                tencent.shareToQQ(activity, bundle, new QQShareListener(activity.getApplicationContext()));

            }
        });
    }

    private void onShareQzone() {
        if (curFindEntity == null) return;
        WXShareController.getInstance().getShareUrl(getShareType(), curFindEntity.getKeyNo(), new WXShareController.OnWxShareListener() {
            @Override
            public void onShare(String shareUrl) {
                ApplicationLoader.apiClient.saveShare(
                        String.valueOf(curFindEntity.getKeyNo())
                        , getShareType().getId(), new CcApiClient.OnCcListener() {
                            @Override
                            public void onResponse(CcApiResult ccApiResult) {
                                if (ccApiResult.isOk()) {
                                    MainTipMessage mainTipMessage = (MainTipMessage) ccApiResult.getData();
                                    if (mainTipMessage != null) {
                                        MainMessageTip.getInstance(mContext).show(mainTipMessage.getGiveType(), mainTipMessage.getGiveNum());
                                    }
                                }
                            }
                        });

                Tencent tencent = Tencent.createInstance("YOUR_QQ_APP_ID", mContext.getApplicationContext(), "www.yishanxiang.fileprovider");
                Bundle bundle = new Bundle();
                bundle.putInt("req_type", 1);// 分享类型
                bundle.putString("title", curFindEntity.getTitle());
                bundle.putString("summary", curFindEntity.getShareTag());
                bundle.putString("targetUrl", shareUrl);
                // Qzone takes its image as a string list under "imageUrl", unlike the single
                // string used for QQ.
                ArrayList<String> arrayList = new ArrayList<String>();
                arrayList.add(getImgUrl(curFindEntity.getType()));
                bundle.putStringArrayList("imageUrl", arrayList);
                tencent.shareToQzone(activity, bundle, new QQShareListener(activity.getApplicationContext()));
            }
        });
    }

    /**
     * Same resolve-record-share sequence as the QQ path, sent through WeChat. It differs from
     * onShareFriend only in the final false passed to shareWebUrl.
     */
    public void onShareCircle() {
        if (curFindEntity == null) return;
        WXShareController.getInstance().getShareUrl(getShareType(), curFindEntity.getKeyNo(), new WXShareController.OnWxShareListener() {
            @Override
            public void onShare(String shareUrl) {
                ApplicationLoader.apiClient.saveShare(
                        String.valueOf(curFindEntity.getKeyNo())
                        , getShareType().getId(), new CcApiClient.OnCcListener() {
                            @Override
                            public void onResponse(CcApiResult ccApiResult) {
                                if (ccApiResult.isOk()) {
                                    MainTipMessage mainTipMessage = (MainTipMessage) ccApiResult.getData();
                                    if (mainTipMessage != null) {
                                        MainMessageTip.getInstance(mContext).show(mainTipMessage.getGiveType(), mainTipMessage.getGiveNum());
                                    }
                                }
                            }
                        });
                WXShareController.getInstance().shareWebUrl(mContext, curFindEntity.getTitle(), curFindEntity.getShareTag(), shareUrl, getImgUrl(curFindEntity.getType()), false);
            }
        });
    }

    /**
     * WeChat share with true as the last shareWebUrl argument; otherwise identical to
     * onShareCircle.
     */
    public void onShareFriend() {
        if (curFindEntity == null) return;
        WXShareController.getInstance().getShareUrl(getShareType(), curFindEntity.getKeyNo(), new WXShareController.OnWxShareListener() {
            @Override
            public void onShare(String shareUrl) {
                ApplicationLoader.apiClient.saveShare(
                        String.valueOf(curFindEntity.getKeyNo())
                        , getShareType().getId(), new CcApiClient.OnCcListener() {
                            @Override
                            public void onResponse(CcApiResult ccApiResult) {
                                if (ccApiResult.isOk()) {
                                    MainTipMessage mainTipMessage = (MainTipMessage) ccApiResult.getData();
                                    if (mainTipMessage != null) {
                                        MainMessageTip.getInstance(mContext).show(mainTipMessage.getGiveType(), mainTipMessage.getGiveNum());
                                    }
                                }
                            }
                        });
                WXShareController.getInstance().shareWebUrl(mContext, curFindEntity.getTitle(), curFindEntity.getShareTag(), shareUrl, getImgUrl(curFindEntity.getType()), true);
            }
        });
    }

    /**
     * Picks the share thumbnail. Types 1 and 3 use the author's image. Other types read "imgUrl"
     * from the first object of the JSON array stored in getImgUrl(), and fall back to the author's
     * image. Example: "[{\"imgUrl\":\"a.png\"}]" gives a.png, while "[]" or bad JSON gives the
     * user image.
     */
    private String getImgUrl(int type) {
        String imgUrl = "";
        if (type == 1 || type == 3) {
            if (curFindEntity != null) {
                imgUrl = curFindEntity.getUserImg();
            }
        } else {
            if (curFindEntity != null && !TextUtils.isEmpty(curFindEntity.getImgUrl())) {
                try {
                    JSONArray ja = new JSONArray(curFindEntity.getImgUrl());
                    // On an empty array get(0) throws JSONException, which lands in the catch and
                    // leaves imgUrl empty for the fallback.
                    JSONObject json = (JSONObject) ja.get(0);
                    if (json != null) {
                        imgUrl = json.getString("imgUrl");
                    }
                } catch (JSONException e) {
                    // fall back to the user image below
                }
            }
            // A missing or empty "imgUrl" value also falls back to the user image.
            if (imgUrl == null || imgUrl.isEmpty()) {
                if (curFindEntity != null) {
                    imgUrl = curFindEntity.getUserImg();
                }
            }
        }
        return imgUrl;
    }

    /**
     * Maps the entity type to the share page type: 1 column, 2 article, 3 video, 4 consult, 6 live
     * appointment. Type 5, any other type or no current item give NONE.
     */
    private WXShareController.PageType getShareType() {
        if (curFindEntity != null) {
            if (curFindEntity.getType() == 1) {
                return WXShareController.PageType.COLUMN_DETAIL;
            } else if (curFindEntity.getType() == 2) {
                return WXShareController.PageType.ARTICLE_DETAIL;
            } else if (curFindEntity.getType() == 3) {
                return WXShareController.PageType.VIODEO_DETAIL;
            } else if (curFindEntity.getType() == 4) {
                return WXShareController.PageType.CONSULT;
            } else if (curFindEntity.getType() == 6) {
                return WXShareController.PageType.LIVE_APPOINT;
            }
        }
        return WXShareController.PageType.NONE;
    }

    /**
     * Opens the detail page for a feed item by type. Types 1 to 4 pass getKeyNo() under a
     * page-specific key, and type 4 also passes whether the item is the user's own. Type 6 goes
     * through the live-status routing below, and any other type does nothing.
     */
    private void gotoPager(FindEntity findEntity) {
        if (findEntity != null) {
            Log.e(TAG, "-findEntity.getType()->" + findEntity.getType());
            if (findEntity.getType() == 1) {
                Bundle bundle = new Bundle();
                bundle.putInt("courseNo", findEntity.getKeyNo());
                baseFragment.startPage(new CourseInfoActivity(), bundle);
            } else if (findEntity.getType() == 2) {
                Bundle bundle = new Bundle();
                bundle.putInt("keyNo", findEntity.getKeyNo());
                baseFragment.startPage(new ArticleDetailActivity(), bundle);
            } else if (findEntity.getType() == 3) {
                Bundle bundle = new Bundle();
                bundle.putInt("keyNo", findEntity.getKeyNo());
                baseFragment.startPage(new VideoDetailActivity(), bundle);
            } else if (findEntity.getType() == 4) {
                Bundle bundle = new Bundle();
                bundle.putInt("askRedNo", findEntity.getKeyNo());
                bundle.putBoolean("isMine", findEntity.getIsOwn() == 1);
                baseFragment.startPage(new ConsultantInfoActivity(), bundle);
            } else if (findEntity.getType() == 6) {
                try {
                    // Live items are parsed from the feed entity; a parse failure is only logged,
                    // and nothing opens.
                    LiveModel live = findPresenter.parseData(findEntity);
                    if (live != null && live != null) {
                        Bundle bundle = new Bundle();
                        // Status 3: the item's own teacher goes to the teacher timer page with
                        // isStartLive true, and any other viewer goes to the live pull player with
                        // the pusher's details.
                        if (live.getStatus() == 3) {
                            //直播
                            if (live.getIsLiveTeacher() == 1) {
                                bundle.putString("userName", live.getTeacherName());
                                bundle.putString("avatar", live.getTeacherImg());
                                bundle.putString("liveCover", live.getTeacherImg());
                                bundle.putInt("userId", live.getTeacherID());
                                bundle.putBoolean("isStartLive", true);
                                bundle.putInt("liveNo", live.getLiveNo());
                                bundle.putString("title", live.getTitle());
                                bundle.putString("endtime", live.getLiveTime());
                                baseFragment.startPage(new TeacherLiveTimerActivity(), bundle);
                            } else {
                                bundle.putBoolean("isStartLive", true);
                                bundle.putBoolean("isFollow", live.getIsFollow() > 0 ? true : false);
                                bundle.putString("mPusherNickname", live.getTeacherName());
                                bundle.putString("mPusherAvatar", live.getTeacherImg());
                                bundle.putInt("mPusherId", live.getTeacherID());
                                bundle.putInt("liveNo", live.getLiveNo());
                                bundle.putString("title", live.getTitle());
                                bundle.putString("shareTag", live.getShareTag());
                                bundle.putInt("sourceType", live.getSourceType());
                                baseFragment.startPage(new LivePullActivity(), bundle);
                            }
                        } else if (live.getStatus() == 2) {
                            // Status 2: the teacher gets the same timer page with isStartLive
                            // false, and other users get the appointment page keyed by liveNo.
                            if (live.getIsLiveTeacher() == 1) {
                                bundle.putString("userName", live.getTeacherName());
                                bundle.putString("avatar", live.getTeacherImg());
                                bundle.putString("liveCover", live.getTeacherImg());
                                bundle.putInt("userId", live.getTeacherID());
                                bundle.putBoolean("isStartLive", false);
                                bundle.putInt("liveNo", live.getLiveNo());
                                bundle.putString("title", live.getTitle());
                                bundle.putString("endtime", live.getLiveTime());
                                baseFragment.startPage(new TeacherLiveTimerActivity(), bundle);
                            } else {
                                Bundle bundle1 = new Bundle();
                                bundle1.putInt("liveNo", live.getLiveNo());
                                baseFragment.startPage(new LiveAppointmentActivity(), bundle1);
                            }
                        } else if (live.getStatus() == 4) {
                            // Status 4 always opens the appointment page. Other status values open
                            // nothing.
                            Bundle bundle1 = new Bundle();
                            bundle1.putInt("liveNo", live.getLiveNo());
                            baseFragment.startPage(new LiveAppointmentActivity(), bundle1);
                        }
                    }
                } catch (JSONException e) {
                    LogUtils.e(TAG, e);
                }
            }
        }
    }

    /**
     * Advances the page and reruns the full chain, so the follow strip is refreshed too before the
     * next feed page is appended.
     */
    @Override
    public void onLoadMore() {
        currpager++;
        getFollowList();
    }

    /**
     * Marks the next first-page response to show the update banner, then reloads from page 1.
     */
    @Override
    public void onRefresh() {
        isShowRefreshTitle = true;
        currpager = 1;
        getFollowList();
    }

    /**
     * A followChanged notification reloads both the follow strip and the feed from page 1; other
     * notification ids are ignored.
     */
    @Override
    public void didReceivedNotification(int id, String... params) {
        if (id == NotificationController.followChanged) {
            currpager = 1;
            getFollowList();
        }
    }

    @Override
    public String getTitle() {
        return "关注";
    }
}
