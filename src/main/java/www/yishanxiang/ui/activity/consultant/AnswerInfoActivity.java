/*
 * Shows one answer's detail screen: a header for the answer, a paged list of its replies and a
 * bottom bar for liking, collecting, commenting and sharing. startInitData reads the answer number
 * from the bundle and calls getData, which fills the header, the bar and the list from a single
 * answerInfo response. currentPage, answerNo and answerInfo are shared by pull-to-refresh,
 * load-more, the bar's handlers and the answerChanged notification. Changes made on this screen
 * post answerChanged with the tag "myself", which other observers act on but this screen ignores;
 * a posted reply sends no tag, so this screen reloads from page 1.
 */
package www.yishanxiang.ui.activity.consultant;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.tencent.tauth.Tencent;

import java.util.ArrayList;
import java.util.List;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.R;
import www.yishanxiang.core.AccountController;
import www.yishanxiang.core.NotificationController;
import www.yishanxiang.core.QQShareListener;
import www.yishanxiang.core.WXShareController;
import www.yishanxiang.core.apis.CcApiClient;
import www.yishanxiang.core.apis.CcApiResult;
import www.yishanxiang.core.base.BaseActivity;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.AnswerInfo;
import www.yishanxiang.model.AnswerReply;
import www.yishanxiang.model.MainTipMessage;
import www.yishanxiang.ui.activity.personal.PersonalHomepageActivity;
import www.yishanxiang.ui.activity.register.OneKeyLogin;
import www.yishanxiang.ui.adapters.AnswerListAdapter;
import www.yishanxiang.ui.cell.consultant.AnswerHeadView;
import www.yishanxiang.ui.cell.consultant.AnswerInfoListView;
import www.yishanxiang.ui.cell.personal.NewPersonalConmmentView;
import www.yishanxiang.ui.component.CusScrollView;
import www.yishanxiang.ui.component.InputDialog;
import www.yishanxiang.ui.component.KeyboardListenRelativeLayout;
import www.yishanxiang.ui.component.MainMessageTip;
import www.yishanxiang.ui.component.ShareShowMoreDialog;
import www.yishanxiang.ui.component.defaultPager.DefaultType;
import www.yishanxiang.ui.component.swipetoloadlayout.OnLoadMoreListener;
import www.yishanxiang.ui.component.swipetoloadlayout.OnRefreshListener;
import www.yishanxiang.ui.component.swipetoloadlayout.SwipeToLoadLayout;

public class AnswerInfoActivity extends BaseActivity implements NotificationController.NotificationControllerDelegate, OnLoadMoreListener, OnRefreshListener {

    /**
     * Pull-to-refresh and load-more container; getData clears its refreshing and loading-more
     * states and turns load-more on or off from the size of each page.
     */
    private SwipeToLoadLayout swipeToLoadLayout;
    private AnswerHeadView answerHeadView;
    private AnswerInfoListView answerListView;

    /**
     * One-based page of replies to request. init, refresh and answerChanged reset it to 1, and
     * each load-more increments it before calling getData.
     */
    private int currentPage = 1;
    /**
     * Answer id read from the start bundle; every later reload and the like request use it.
     */
    private int answerNo;
    /**
     * Last answer returned by getData. It stays null until the first successful response, so every
     * bar handler returns early while it is null.
     */
    private AnswerInfo answerInfo;

    private NewPersonalConmmentView commentView;
    private InputDialog inputDialog;
    private ShareShowMoreDialog shareDialog;

    @Override
    protected void onDestroy() {
        // Pairs with the addObserver call at the end of createView, so answerChanged is no longer
        // delivered to this activity once it is destroyed.
        NotificationController.getInstance().removeObserver(this, NotificationController.answerChanged);
        super.onDestroy();
    }

    @Override
    public View createView() {
        actionBarView.setTitleViewText("回答详情");
        KeyboardListenRelativeLayout keyboardListenRelativeLayout = new KeyboardListenRelativeLayout(this);
        keyboardListenRelativeLayout.setFitsSystemWindows(true);
        FrameLayout frameLayout = new FrameLayout(this);
        keyboardListenRelativeLayout.addView(frameLayout, LayoutHelper.createFrame(MATCH_PARENT, MATCH_PARENT));

        FrameLayout swept = (FrameLayout) LayoutInflater.from(this).inflate(R.layout.fragment_swipttoloadlayout, null);
        // The swipe area stops 41 above the bottom, leaving the strip where commentView is later
        // added with bottom gravity.
        frameLayout.addView(swept, LayoutHelper.createFrame(MATCH_PARENT, MATCH_PARENT, Gravity.TOP, 0, 0, 0, 41));
        swipeToLoadLayout = (SwipeToLoadLayout) swept.findViewById(R.id.swipeToLoadLayout);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        swipeToLoadLayout.setOnRefreshListener(this);
        // Both gestures start enabled; getData may later switch load-more off once a short page
        // arrives.
        swipeToLoadLayout.setLoadMoreEnabled(true);
        swipeToLoadLayout.setRefreshEnabled(true);

        // The scroll view is found by the swipe_target id inside the inflated layout, which the
        // swipe layout uses as its scrolling content.
        CusScrollView scrollView = (CusScrollView) swept.findViewById(R.id.swipe_target);
        scrollView.setBackgroundColor(Color.WHITE);
        LinearLayout linearLayout = new LinearLayout(this);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(linearLayout, LayoutHelper.scrollLayout(MATCH_PARENT, WRAP_CONTENT));

        answerHeadView = new AnswerHeadView(this);
        answerHeadView.setOnAnswerFollowListener(onAnswerFollowListener);
        linearLayout.addView(answerHeadView, LayoutHelper.createLinear(MATCH_PARENT, WRAP_CONTENT));

        View view = new View(this);
        view.setBackgroundColor(0xfff0f0f0);
        linearLayout.addView(view, LayoutHelper.createLinear(MATCH_PARENT, 10));

        answerListView = new AnswerInfoListView(this);
        answerListView.setOnAnswerReplyListener(answerReplyListener);
        // The list gets a 41 bottom margin as well, so its last reply can scroll clear of the
        // bottom bar.
        linearLayout.addView(answerListView, LayoutHelper.createLinear(MATCH_PARENT, WRAP_CONTENT, 0, 10, 0, 41));


        commentView = new NewPersonalConmmentView(this);
        // Share and collection buttons are hidden on the bar, so onShare and onCollection are only
        // reached if the bar still calls them.
        commentView.hideShare()
                .hideCollection();
        commentView.setOnInputDetailListener(new NewPersonalConmmentView.OnInputDetailListener() {
            @Override
            public void onEnter() {
                if (null == answerInfo) return;
                // Opens the reply input for this answer; askRedNo comes from the loaded answer,
                // which is why a null answerInfo returns early.
                showDialog(true, answerInfo.getAskRedNo(), answerNo);
            }

            @Override
            public void onShare() {
                showShareDialog();
            }

            @Override
            public void onLike() {
                if (null == answerInfo) return;
                showLoading("请稍等...");
                // Requests the opposite of the current state: isLike 1 sends 0, and any other
                // value sends 1.
                int status = answerInfo.getIsLike() == 1 ? 0 : 1;
                ApplicationLoader.apiClient.like(4, answerNo, status, new CcApiClient.OnCcListener() {
                    @Override
                    public void onResponse(CcApiResult result) {
                        if (result.isOk()) {
                            // Local state and the bar are updated only after the server accepts,
                            // so a failed request leaves both unchanged.
                            answerInfo.setIsLike(status);
                            commentView.changeLikeStatus(status == 1);
                            // Tagged "myself" so this activity's own didReceivedNotification skips
                            // the reload while other observers refresh.
                            NotificationController.getInstance().postNotification(NotificationController.answerChanged, "myself");
                        } else {
                            showToast("异常请重试");
                        }
                        // Runs on both branches, so the loading dialog opened above is always
                        // dismissed.
                        dissLoading();
                    }
                });
            }

            @Override
            public void onCollection() {
                if (null == answerInfo) return;
                showLoading("请稍等...");
                int status = answerInfo.getIsCollect() == 1 ? 0 : 1;
                // Unlike onLike, which sends the answerNo field, this sends the number stored in
                // the loaded answerInfo.
                ApplicationLoader.apiClient.answerCollection(4, answerInfo.getAnswerNo(), status, new CcApiClient.OnCcListener() {
                    @Override
                    public void onResponse(CcApiResult result) {
                        if (result.isOk()) {
                            commentView.setCollected(status == 1);
                            answerInfo.setIsCollect(status);
                        } else {
                            showToast("异常请重试");
                        }
                        dissLoading();
                    }
                });
            }

            @Override
            public void onComment() {
                if (null == scrollView) return;
                // Scrolls to the bottom of the content, where the reply list sits below the
                // header.
                scrollView.fullScroll(CusScrollView.FOCUS_DOWN);
            }
        });
        frameLayout.addView(commentView, LayoutHelper.createFrame(MATCH_PARENT, WRAP_CONTENT, Gravity.BOTTOM));

        inputDialog = new InputDialog(this);
        inputDialog.setVisibility(View.GONE);
        // The input overlay is added to the swipe container rather than the outer frame, so it
        // covers the scrolling content but not the bottom bar's strip.
        swept.addView(inputDialog, LayoutHelper.createFrame(MATCH_PARENT, MATCH_PARENT, Gravity.BOTTOM));

        // Registered here and removed in onDestroy; reloads triggered by it go through
        // didReceivedNotification.
        NotificationController.getInstance().addObserver(this, NotificationController.answerChanged);
        return keyboardListenRelativeLayout;
    }

    //分享dialog
    private void showShareDialog() {
        // A user who is not logged in gets the one-key login flow from the else branch instead of
        // the share dialog.
        if (AccountController.getInstance().isLogin()) {
            //判断登录状态
            if (AccountController.getInstance().isLogin()) {
                // The dialog is created once and reused, but its listener is replaced on every
                // call.
                if (null == shareDialog) {
                    shareDialog = new ShareShowMoreDialog(this);
                }
                shareDialog.setOnShareListener(new ShareShowMoreDialog.OnShareListener() {
                    @Override
                    public void onFriend() {
                        // Every share target first asks WXShareController for a page URL keyed by
                        // the question number, and only shares once that URL arrives in onShare.
                        WXShareController.getInstance().getShareUrl(WXShareController.PageType.CONSULT, answerInfo.getAskRedNo(), new WXShareController.OnWxShareListener() {
                            @Override
                            public void onShare(String url) {
                                // Shares the answer's title, content and question image with the
                                // fetched URL; the circle variant below differs only in passing
                                // false as the last argument.
                                WXShareController.getInstance().shareWebUrl(AnswerInfoActivity.this, answerInfo.getTitle(), answerInfo.getContent(), url, answerInfo.getAskImg(), true);
                                // Records the share on the server; if the response carries a
                                // MainTipMessage, its give type and count are shown in a message
                                // tip. The same block is repeated for every target.
                                ApplicationLoader.apiClient.saveShare(String.valueOf(answerInfo.getAskRedNo()), 16, new CcApiClient.OnCcListener() {
                                    @Override
                                    public void onResponse(CcApiResult result) {
                                        if (result.isOk()) {
                                            MainTipMessage mainTipMessage = (MainTipMessage) result.getData();
                                            if (null != mainTipMessage) {
                                                MainMessageTip.getInstance(AnswerInfoActivity.this).show(mainTipMessage.getGiveType(), mainTipMessage.getGiveNum());
                                            }
                                        }
                                    }
                                });
                            }
                        });
                    }

                    @Override
                    public void onCircleFriend() {
                        WXShareController.getInstance().getShareUrl(WXShareController.PageType.CONSULT, answerInfo.getAskRedNo(), new WXShareController.OnWxShareListener() {
                            @Override
                            public void onShare(String url) {
                                // Here the share is recorded before the WeChat call, the reverse
                                // of the order in onFriend.
                                ApplicationLoader.apiClient.saveShare(String.valueOf(answerInfo.getAskRedNo()), 16, new CcApiClient.OnCcListener() {
                                    @Override
                                    public void onResponse(CcApiResult result) {
                                        if (result.isOk()) {
                                            MainTipMessage mainTipMessage = (MainTipMessage) result.getData();
                                            if (null != mainTipMessage) {
                                                MainMessageTip.getInstance(AnswerInfoActivity.this).show(mainTipMessage.getGiveType(), mainTipMessage.getGiveNum());
                                            }
                                        }
                                    }
                                });
                                WXShareController.getInstance().shareWebUrl(AnswerInfoActivity.this, answerInfo.getTitle(), answerInfo.getContent(), url, answerInfo.getAskImg(), false);
                            }
                        });
                    }

                    @Override
                    public void onQQ() {
                        WXShareController.getInstance().getShareUrl(WXShareController.PageType.CONSULT, answerInfo.getAskRedNo(), new WXShareController.OnWxShareListener() {
                            @Override
                            public void onShare(String url) {
                                ApplicationLoader.apiClient.saveShare(String.valueOf(answerInfo.getAskRedNo()), 16, new CcApiClient.OnCcListener() {
                                    @Override
                                    public void onResponse(CcApiResult result) {
                                        if (result.isOk()) {
                                            MainTipMessage mainTipMessage = (MainTipMessage) result.getData();
                                            if (null != mainTipMessage) {
                                                MainMessageTip.getInstance(AnswerInfoActivity.this).show(mainTipMessage.getGiveType(), mainTipMessage.getGiveNum());
                                            }
                                        }
                                    }
                                });
                                // Creates a Tencent client each time a QQ share runs, using the
                                // app's file provider authority.
                                Tencent mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", mContext.getApplicationContext(), "www.yishanxiang.fileprovider");
                                Bundle bundle = new Bundle();
                                // QQ share parameters: title and summary come from the answer,
                                // targetUrl is the fetched page URL, and imageUrl is a single
                                // string.
                                bundle.putInt("req_type", 1);
                                bundle.putString("title", answerInfo.getTitle());
                                bundle.putString("summary", answerInfo.getContent());
                                bundle.putString("targetUrl", url);
                                //分享的图片URL
                                bundle.putString("imageUrl", answerInfo.getAskImg());
                                // QQShareListener receives the result of the QQ share.
                                mTencent.shareToQQ(AnswerInfoActivity.this, bundle, new QQShareListener(AnswerInfoActivity.this));
                            }
                        });
                    }

                    @Override
                    public void onQzone() {
                        WXShareController.getInstance().getShareUrl(WXShareController.PageType.CONSULT, answerInfo.getAskRedNo(), new WXShareController.OnWxShareListener() {
                            @Override
                            public void onShare(String url) {
                                ApplicationLoader.apiClient.saveShare(String.valueOf(answerInfo.getAskRedNo()), 16, new CcApiClient.OnCcListener() {
                                    @Override
                                    public void onResponse(CcApiResult result) {
                                        if (result.isOk()) {
                                            MainTipMessage mainTipMessage = (MainTipMessage) result.getData();
                                            if (null != mainTipMessage) {
                                                MainMessageTip.getInstance(AnswerInfoActivity.this).show(mainTipMessage.getGiveType(), mainTipMessage.getGiveNum());
                                            }
                                        }
                                    }
                                });
                                Tencent mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", mContext.getApplicationContext(), "www.yishanxiang.fileprovider");
                                Bundle params = new Bundle();
                                params.putInt("req_type", 1);
                                params.putString("title", answerInfo.getTitle());
                                params.putString("summary", answerInfo.getContent());
                                params.putString("targetUrl", url);
                                // Qzone takes its images as a string list under imageUrl, so the
                                // single question image is wrapped in a one-item list.
                                ArrayList<String> urls = new ArrayList<>();
                                urls.add(answerInfo.getAskImg());
                                params.putStringArrayList("imageUrl", urls);
                                mTencent.shareToQzone(AnswerInfoActivity.this, params, new QQShareListener(AnswerInfoActivity.this));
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

    @Override
    public void startInitData() {
        // The loading pager stays up until the first getData response dismisses it.
        showDefaultPager(DefaultType.LOADING);
        try {
            // The caller must put the answer id in the bundle under "answerNo"; any exception from
            // this block is swallowed, and no request is then made.
            answerNo = getBundle().getInt("answerNo");
            currentPage = 1;
            getData(answerNo);
        } catch (Exception ignored) {
        }
    }

    private void getData(int answerNo) {
        // Requests the answer together with one page of its replies; the same call serves init,
        // refresh, load-more and notification reloads.
        ApplicationLoader.apiClient.answerInfo(answerNo, currentPage, new CcApiClient.OnCcListener() {
            @Override
            public void onResponse(CcApiResult result) {
                // The pager is dismissed before the result is checked, so a failure shows the
                // error pager only in the status-1 case below.
                dissDefaultPager();
                if (result.isOk()) {
                    answerInfo = (AnswerInfo) result.getData();
                    List<AnswerReply> tHotActiveList = null;
                    if (null != answerInfo) {
                        commentView.setLikeNum(answerInfo.getLikeNum());
                        commentView.setLiked(answerInfo.getIsLike() == 1);
                        answerHeadView.setData(answerInfo);
                        if (null != answerInfo.getAnswerReplyInfo()) {
                            tHotActiveList = answerInfo.getAnswerReplyInfo().getAnswerReplyList();
                            // Page 1 replaces the list, and later pages are appended, so refresh
                            // and notification reloads reset it to 1 first.
                            if (currentPage == 1) {
                                answerListView.setData(tHotActiveList);
                            } else {
                                answerListView.addData(tHotActiveList);
                            }
                        }
                    }

                    // Refresh and load-more indicators are cleared on both success and failure so
                    // that neither spinner is left running.
                    if (swipeToLoadLayout.isRefreshing()) {
                        swipeToLoadLayout.setRefreshing(false);
                    }

                    if (swipeToLoadLayout.isLoadingMore()) {
                        swipeToLoadLayout.setLoadingMore(false);
                    }

                    if (null != tHotActiveList) {
                        // Load-more stays on only while a page is at least maxRetry long. If
                        // maxRetry were 10, a page of 7 replies would switch it off and a page of
                        // 10 would keep it on.
                        swipeToLoadLayout.setLoadMoreEnabled(!(tHotActiveList.size() < ApplicationLoader.apiClient.maxRetry));
                    }
                } else {
                    if (swipeToLoadLayout.isRefreshing()) {
                        swipeToLoadLayout.setRefreshing(false);
                    }
                    if (swipeToLoadLayout.isLoadingMore()) {
                        swipeToLoadLayout.setLoadingMore(false);
                    }


                    // Only status 1 brings up the network error pager; other failures leave
                    // whatever content is already on screen.
                    if (result.getstatus() == 1)
                        showDefaultPager(DefaultType.NETERROR);
                }
            }
        });
    }

    /**
     * Shows or hides the input overlay and installs a fresh listener bound to the given question
     * and answer numbers, replacing any earlier one.
     */
    public void showDialog(boolean show, int askRedNo, int answerNo) {
        inputDialog.setVisibility(show ? View.VISIBLE : View.GONE);
        inputDialog.setmOnInputListener(new InputDialog.OnInputListener() {
            @Override
            public void shutdown() {
                inputDialog.closeInput();
                inputDialog.setVisibility(View.GONE);
            }

            @Override
            public void hide() {

            }

            @Override
            public void send(String content) {
                // The overlay is hidden before the content is checked, so blank input just closes
                // it without a request.
                inputDialog.setVisibility(View.GONE);
                if (TextUtils.isEmpty(content.trim()))
                    return;
                //评论
                ApplicationLoader.apiClient.answerReply(askRedNo, answerNo, content.trim(), new CcApiClient.OnCcListener() {
                    @Override
                    public void onResponse(CcApiResult result) {
                        dissLoading();
                        if (result.isOk()) {
                            // Posted without the "myself" tag, so didReceivedNotification reloads
                            // this screen from page 1 and the new reply appears.
                            NotificationController.getInstance().postNotification(NotificationController.answerChanged);
                        } else {
                            showToast("网络异常请重试");
                        }
                    }
                });
            }
        });
    }

    @Override
    public void onLoadMore() {
        // Increments before the request, so getData asks for the next page and appends it.
        currentPage++;
        getData(answerNo);
    }

    @Override
    public void onRefresh() {
        // Back to page 1, so getData replaces the list instead of appending.
        currentPage = 1;
        getData(answerNo);
    }

    /**
     * Handles the header's follow button and avatar tap for the answer itself.
     */
    private AnswerHeadView.OnAnswerFollowListener onAnswerFollowListener = new AnswerHeadView.OnAnswerFollowListener() {
        @Override
        public void onFollow(final AnswerInfo answer) {
            if (answer == null) return;
            showLoading("请稍等...");
            ApplicationLoader.apiClient.follow(answer.getAnswerNo(), new CcApiClient.OnCcListener() {
                @Override
                public void onResponse(CcApiResult result) {
                    if (result.isOk()) {
                        // Flips the follow state only after the server accepts: 1 becomes 0, and
                        // any other value becomes 1. The header is then redrawn from the updated
                        // object.
                        answer.setIsFollow(answer.getIsFollow() == 1 ? 0 : 1);
                        answerHeadView.setData(answer);
                        NotificationController.getInstance().postNotification(NotificationController.answerChanged, "myself");
                    } else {
                        showToast("异常请重试");
                    }
                    dissLoading();
                }
            });
        }

        @Override
        public void onAvatar(AnswerInfo answerInfo) {
            Bundle bundle = new Bundle();
            // Passes the answer's answer number under the "userNo" key to the personal homepage.
            bundle.putInt("userNo", answerInfo.getAnswerNo());
            startPage(new PersonalHomepageActivity(), bundle);
        }
    };

    @Override
    public void didReceivedNotification(int type, String... values) {
        if (type == NotificationController.answerChanged) {
            // Notifications tagged "myself" come from this screen's own like and follow actions,
            // which already updated the views, so they are skipped.
            if (null != values && values.length > 0) {
                if ("myself".equals(values[0])) return;
            }
            // Any other answerChanged notification, including the untagged one from posting a
            // reply, reloads the answer and the first page of replies.
            currentPage = 1;
            getData(answerNo);
        }
    }

    /**
     * Handles follow and avatar taps on individual replies in the list; taps on a reply itself do
     * nothing.
     */
    private AnswerListAdapter.OnAnswerReplyListener answerReplyListener = new AnswerListAdapter.OnAnswerReplyListener() {
        @Override
        public void onItemClick(AnswerReply reply) {

        }

        @Override
        public void onFollow(AnswerReply reply) {
            if (reply == null) return;
            showLoading("请稍等...");
            ApplicationLoader.apiClient.follow(reply.getAnswerNo(), new CcApiClient.OnCcListener() {
                @Override
                public void onResponse(CcApiResult result) {
                    if (result.isOk()) {
                        // The toast is chosen from the state before the toggle: a reply that was
                        // followed (1) now reads as unfollowed.
                        if (reply.getIsFollow() == 1) {
                            showToast("已取消关注");
                        } else showToast("关注成功");
                        // Updates the list items matching the reply's answer number with the
                        // toggled value, without reloading the page.
                        answerListView.notifSpecItem(reply.getAnswerNo(), reply.getIsFollow() == 1 ? 0 : 1);
                        NotificationController.getInstance().postNotification(NotificationController.answerChanged, "myself");
                    } else {
                        showToast("异常请重试");
                    }
                    dissLoading();
                }
            });
        }

        @Override
        public void onAvatar(AnswerReply reply) {
            Bundle bundle = new Bundle();
            // Opens the homepage for the number returned by the reply's getAnswerNo, passed under
            // the "userNo" key.
            bundle.putInt("userNo", reply.getAnswerNo());
            startPage(new PersonalHomepageActivity(), bundle);
        }
    };
}
