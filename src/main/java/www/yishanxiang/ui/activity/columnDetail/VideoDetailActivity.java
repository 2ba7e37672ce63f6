/*
 * Shows one video item: a 16:9 player on top and, below it, a pull-to-refresh scroll column with
 * the title, an author follow bar, like/share/reward buttons, a reward summary and a paged comment
 * list, plus a bottom input bar and an overlay input dialog. createView builds the views, reads
 * the item number from the bundle and asks ColumnDetailPresenter for the detail and the first
 * comment page. The presenter answers through setData, the onComment overloads, onCommitComment
 * and onError. videoDetail stays null until setData succeeds, so the handlers that read it check
 * it first. currpager and isShowMyComment together select which comment page is fetched. Player
 * state callbacks pause or resume the shared AudioPlayerNew so the video and background audio do
 * not play together.
 */
package www.yishanxiang.ui.activity.columnDetail;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.aliyun.vodplayer.media.IAliyunVodPlayer;
import com.tencent.connect.share.QQShare;
import com.tencent.tauth.Tencent;

import java.util.ArrayList;
import java.util.List;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.R;
import www.yishanxiang.alibaba.AliVideoView;
import www.yishanxiang.alibaba.utils.DisplayUtils;
import www.yishanxiang.alibaba.widget.AliyunScreenMode;
import www.yishanxiang.core.AccountController;
import www.yishanxiang.core.QQShareListener;
import www.yishanxiang.core.WXShareController;
import www.yishanxiang.core.apis.CcApiClient;
import www.yishanxiang.core.apis.CcApiResult;
import www.yishanxiang.core.base.AppFonts;
import www.yishanxiang.core.base.BaseActivity;
import www.yishanxiang.core.base.BaseVideoActivity;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.Comment;
import www.yishanxiang.model.MainTipMessage;
import www.yishanxiang.model.Transfer;
import www.yishanxiang.model.VideoDetailRoot;
import www.yishanxiang.music.service.AudioPlayerNew;
import www.yishanxiang.ui.activity.commDetail.CommentDetailActivity;
import www.yishanxiang.ui.activity.personal.PersonalHomepageActivity;
import www.yishanxiang.ui.activity.register.OneKeyLogin;
import www.yishanxiang.ui.cell.CommentShowBtn;
import www.yishanxiang.ui.cell.CourseCommentItem;
import www.yishanxiang.ui.cell.CourseCommentView;
import www.yishanxiang.ui.cell.personal.NewPersonalConmmentView;
import www.yishanxiang.ui.component.ConfirmDialog;
import www.yishanxiang.ui.component.CusScrollView;
import www.yishanxiang.ui.component.InputDialog;
import www.yishanxiang.ui.component.KeyboardListenRelativeLayout;
import www.yishanxiang.ui.component.LikeShareRewardView;
import www.yishanxiang.ui.component.MainMessageTip;
import www.yishanxiang.ui.component.RewardPayDialog;
import www.yishanxiang.ui.component.RewardView;
import www.yishanxiang.ui.component.ShareShowMoreDialog;
import www.yishanxiang.ui.component.ToastUtils;
import www.yishanxiang.ui.component.UserInfoAttentionView;
import www.yishanxiang.ui.component.defaultPager.DefaultType;
import www.yishanxiang.ui.component.defaultPager.OnDefaultPageClickListener;
import www.yishanxiang.ui.component.swipetoloadlayout.OnRefreshListener;
import www.yishanxiang.ui.component.swipetoloadlayout.SwipeToLoadLayout;
import www.yishanxiang.utils.AndroidUtilities;

/**
 * 视频详情
 */

public class VideoDetailActivity extends BaseVideoActivity implements ColumnDetailView, OnRefreshListener {

    /**
     * Holds the swipe layout, the bottom input bar and the input dialog; orientationChange hides
     * it in full screen so the player fills the screen.
     */
    private FrameLayout frameLayout;

    private TextView title;

    private UserInfoAttentionView userInfoAttentionView;

    private LikeShareRewardView likeShareRewardView;

    private RewardView rewardView;

    private CourseCommentView courseCommentView;

    private InputDialog inputDialog;

    private NewPersonalConmmentView personalCommentView;

    private SwipeToLoadLayout swipeToLoadLayout;

    /**
     * Item number read from the bundle key "keyNo" and sent with every detail, comment and paging
     * request; it stays 0 when no bundle arrives, and the first comment request in createView
     * still uses it.
     */
    private int courseTrailerNo;

    /**
     * Latest detail from setData; null before the first response or after a null response. Like,
     * collect and follow flip its flags locally to track the current state.
     */
    private VideoDetailRoot videoDetail;

    //是否显示自己评论
    private boolean isShowMyComment = false;

    /**
     * 1-based comment page. Refresh, the all/mine switch and a delete reset it to 1; onLoadMore
     * raises it; onComment(CommentListPager) uses page 1 to replace the list and any other page to
     * append.
     */
    private int currpager = 1;

    /**
     * Sends every detail and comment request; its answers come back through the ColumnDetailView
     * callbacks this class implements.
     */
    private ColumnDetailPresenter presenter;

    /**
     * This activity stored as a Context; the comment listener casts it back to BaseActivity for
     * dialogs, toasts and the loading spinner.
     */
    private Context activity;

    /**
     * Created on the first share and reused; its listener is set again on each show.
     */
    private ShareShowMoreDialog shareDialog;

    @Override
    public View createView() {
        // Must be set before the views below are built, because LikeShareRewardView and the reward
        // dialog are constructed with it.
        activity = this;
        // The player replaces the action bar, and the status bar is painted black to sit flush
        // with the video.
        actionBarView.setVisibility(View.GONE);
        if (statusView != null) {
            statusView.setBackgroundColor(Color.BLACK);
        }
        // Root that can take focus in touch mode; a vertical column inside it stacks the player
        // above the scrolling content.
        KeyboardListenRelativeLayout relativeLayout1 = new KeyboardListenRelativeLayout(this);
        relativeLayout1.setFocusableInTouchMode(true);
        relativeLayout1.setFocusable(true);
        relativeLayout1.setFitsSystemWindows(true);
        LinearLayout linearLayout = new LinearLayout(this);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        relativeLayout1.addView(linearLayout, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT));

        // The player is created before the rest of the layout; initPlayer runs at the end of
        // createView and playback starts only in setData.
        videoView = new AliVideoView(this);
        videoView.setShareImageRes(R.mipmap.share_circle);
        //获取屏幕宽度
        int width = DisplayUtils.getWidth(this);
        //计算高度
        int height = (int) (width * 9.0f / 16f);

        // Height follows the screen width at 9:16; a 1080-wide screen gives 1080 * 9 / 16 = 607.5,
        // truncated by the cast to 607.
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        linearLayout.addView(videoView, lp);

        // The inflated layout supplies the SwipeToLoadLayout and its scroll target by id; this
        // activity serves as both the refresh and the load-more listener.
        frameLayout = (FrameLayout) LayoutInflater.from(this).inflate(R.layout.fragment_swipttoloadlayout, null);
        frameLayout.setFitsSystemWindows(true);
        linearLayout.addView(frameLayout, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT));
        swipeToLoadLayout = frameLayout.findViewById(R.id.swipeToLoadLayout);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setLoadMoreEnabled(true);
        swipeToLoadLayout.setRefreshEnabled(true);

        // Every content section goes into one white vertical column inside this scroll view, in
        // the order it appears on screen.
        CusScrollView scrollView = frameLayout.findViewById(R.id.swipe_target);
        LinearLayout linearLayout11 = new LinearLayout(this);
        linearLayout11.setOrientation(LinearLayout.VERTICAL);
        linearLayout11.setBackgroundColor(Color.WHITE);
        scrollView.addView(linearLayout11, LayoutHelper.createScroll(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));

        title = new TextView(this);
        // Fixed text shown until setData puts the real title in place.
        title.setText("今天看一下全球疫情的分析");
        title.setTextColor(Color.BLACK);
        title.setTextSize(20);
        title.setTypeface(AppFonts.titleTypeface);
        linearLayout11.addView(title, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 15, 15, 0, 0));

        userInfoAttentionView = new UserInfoAttentionView(this);
        linearLayout11.addView(userInfoAttentionView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 0, 15, 0, 0));

        //关注
        userInfoAttentionView.setOnFansClickListener(new UserInfoAttentionView.FansClickListener() {
            @Override
            public void follow() {
                // Flips the follow flag on the model, sends the follow request with no callback,
                // and redraws the button from the local flag, so the server's answer is not
                // consulted.
                videoDetail.setIsFollow(videoDetail.getIsFollow() == 1 ? 0 : 1);
                ApplicationLoader.apiClient.follow(videoDetail.getUserNo(), null);
                userInfoAttentionView.changeFollowStatus(videoDetail.getIsFollow() == 1);
            }
        });

        //赞赏
        likeShareRewardView = new LikeShareRewardView(activity);
        likeShareRewardView.setOnClickListenet(new LikeShareRewardView.OnClickListenet() {
            @Override
            public void onLikeClick() {
                toggleLike();
            }

            @Override
            public void onShareClick() {
                showShareDialog();
            }

            @Override
            public void onRewardClisk() {
                // The dialog gets 2 and the item number; after a successful reward it shows the
                // diamond count and requests the detail again, so setData redraws the reward
                // summary.
                RewardPayDialog payDialog = new RewardPayDialog(VideoDetailActivity.this.activity, 2, videoDetail.getCourseTrailerNo());
                payDialog.setOnRewardListener(new RewardPayDialog.OnRewardListener() {
                    @Override
                    public void onSuccess(int diamond) {
                        ToastUtils.show(mContext, "成功打赏" + diamond + "钻石");
                        presenter.videoDetail(courseTrailerNo);
                    }
                });
                payDialog.show();
            }

            @Override
            public void onCollect() {
                toggleCollect();
            }
        });
        linearLayout11.addView(likeShareRewardView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));


        // Grey 5-unit divider between the action buttons and the reward summary; the same divider
        // follows the summary below.
        View fgx = new View(this);
        fgx.setBackgroundColor(0xfff0f0f0);
        linearLayout11.addView(fgx, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, 5));

        //打赏
        rewardView = new RewardView(activity);
        linearLayout11.addView(rewardView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 0, 0, 0, 0));

        View fgx1 = new View(this);
        fgx1.setBackgroundColor(0xfff0f0f0);
        linearLayout11.addView(fgx1, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, 5));


        //评论
        courseCommentView = new CourseCommentView(this);
        courseCommentView.showComment(true);
        courseCommentView.showCommentBtn(false);
        courseCommentView.setOnCommentShowBtnListener(showBtnListener);
        courseCommentView.setOnDefaultPageClickLisener(onDefaultPageClickListener);
        courseCommentView.setOnCommentListener(onCommentListener);
        // The 70 bottom margin leaves room below the list for the input bar, which is overlaid at
        // the bottom of frameLayout rather than placed in this column.
        linearLayout11.addView(courseCommentView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT, 0, 0, 0, 70));

        //底部输入
        personalCommentView = new NewPersonalConmmentView(this);
        personalCommentView.setInputTipsTv("我来评论");
        personalCommentView.setOnInputDetailListener(new NewPersonalConmmentView.OnInputDetailListener() {
            @Override
            public void onEnter() {
                // A commentNo of 0 opens the dialog for a new top-level comment rather than a
                // reply.
                showDialog(true, 0);
            }

            @Override
            public void onShare() {
                showShareDialog();
            }

            @Override
            public void onLike() {
                toggleLike();
            }

            @Override
            public void onCollection() {
                toggleCollect();
            }

            @Override
            public void onComment() {
                // Scrolls to the end of the column, where the comment list sits.
                if (scrollView == null) return;
                scrollView.fullScroll(ScrollView.FOCUS_DOWN);
            }
        });
        // Added to frameLayout, not the scroll column, so it stays pinned at the bottom while the
        // content scrolls.
        frameLayout.addView(personalCommentView, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, Gravity.BOTTOM));

        //输入框
        inputDialog = new InputDialog(this);
        inputDialog.setVisibility(View.GONE);
        frameLayout.addView(inputDialog, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT, Gravity.BOTTOM));

        presenter = new ColumnDetailPresenter(this, null);
        Bundle bundle = getBundle();
        if (bundle != null) {
            // The detail request goes out before the loading page is shown; setData or onError
            // later dismisses that page.
            courseTrailerNo = bundle.getInt("keyNo");
            presenter.videoDetail(courseTrailerNo);
            showDefaultPager(DefaultType.LOADING);
        }
        // Comments are requested whether or not a bundle arrived, starting from page 1 with the
        // current all/mine filter.
        presenter.getCommnetList(courseTrailerNo, isShowMyComment, currpager);
        videoView.initPlayer();
        return relativeLayout1;
    }

    /**
     * 收藏或取消收藏
     */
    private void toggleCollect() {
        // Does nothing until the detail has loaded.
        if (videoDetail == null) return;
        showLoading("请稍等...");
        // Target state is the opposite of the current flag, e.g. isCollect 1 gives 0; the model
        // and bottom bar change only after the server returns ok.
        int newCollect = videoDetail.getIsCollect() == 1 ? 0 : 1;
        ApplicationLoader.apiClient.articleDetailcollection(2, videoDetail.getCourseTrailerNo(), newCollect, new CcApiClient.OnCcListener() {
            @Override
            public void onResponse(CcApiResult result) {
                if (result.isOk()) {
                    personalCommentView.setCollected(newCollect == 1 ? true : false);
                    videoDetail.setIsCollect(newCollect);
                } else {
                    showToast("异常请重试");
                }
                // Runs on both success and failure so the spinner never stays up after a response.
                dissLoading();
            }
        });
    }


    /**
     * 点赞与取消点赞
     */
    private void toggleLike() {
        if (videoDetail == null) return;
        showLoading("请稍等...");
        // Same flip-then-confirm pattern as toggleCollect; on success the model and both like
        // buttons are updated, while the like count keeps its last value from setData.
        int newLike = videoDetail.getIsLike() == 1 ? 0 : 1;
        ApplicationLoader.apiClient.like(8, videoDetail.getCourseTrailerNo(), newLike, new CcApiClient.OnCcListener() {
            @Override
            public void onResponse(CcApiResult result) {
                if (result.isOk()) {
                    videoDetail.setIsLike(newLike);
                    personalCommentView.changeLikeStatus(newLike == 1 ? true : false);
                    likeShareRewardView.setLiked(newLike == 1 ? true : false);
                } else {
                    showToast("异常请重试");
                }
                dissLoading();
            }
        });
    }


    /**
     * 输入框
     *
     * @param show      是否显示
     * @param commentNo 0 是评论 or 评论回复
     */
    private void showDialog(boolean show, int commentNo) {
        // The listener is replaced on each call so send always uses the commentNo from the latest
        // opening.
        inputDialog.setVisibility(show ? View.VISIBLE : View.GONE);
        inputDialog.setmOnInputListener(new InputDialog.OnInputListener() {
            @Override
            public void shutdown() {
                // Closes the keyboard input before hiding so the soft keyboard does not stay up
                // over the page.
                inputDialog.closeInput();
                inputDialog.setVisibility(View.GONE);
            }

            @Override
            public void send(String s) {
                inputDialog.setVisibility(View.GONE);
                // Empty text only closes the dialog; otherwise the spinner stays up until a later
                // callback, since onComment(MainTipMessage, ...) and onCommitComment both dismiss
                // it.
                if (!TextUtils.isEmpty(s)) {
                    showLoading("请稍等...");
                    // A top-level comment also goes through presenter.createComment; both kinds
                    // are then saved with 4 and the comment number, where 0 marks a new comment.
                    if (commentNo == 0) {
                        presenter.createComment(s);
                    }
                    presenter.saveComment(courseTrailerNo, 4, s, commentNo);
                }
            }

            @Override
            public void hide() {
            }
        });
    }

    /**
     * 分享
     */
    private void showShareDialog() {
        // Logged-out users get the one-key login flow instead of the share sheet.
        if (AccountController.getInstance().isLogin()) {
            if (AccountController.getInstance().isLogin()) {
                if (shareDialog == null) {
                    shareDialog = new ShareShowMoreDialog(activity);
                }
                // Each of the four targets forwards to the matching onShare method below, which
                // all use the same share URL request.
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
            }
        } else {
            OneKeyLogin login = new OneKeyLogin();
            login.initLogin(mContext, false);
        }
    }

    /**
     * 微信
     */
    @Override
    public void onShareFriend() {
        // Does nothing until the detail has loaded.
        if (videoDetail == null) return;
        // The share URL is fetched asynchronously for this page type and item; the share happens
        // only inside the callback.
        WXShareController.getInstance().getShareUrl(WXShareController.PageType.VIODEO_DETAIL, videoDetail.getCourseTrailerNo(), new WXShareController.OnWxShareListener() {
            @Override
            public void onShare(String url) {
                // Shares a web link with the title, content text and author image; true here and
                // false in onShareCircle choose between the two WeChat targets.
                WXShareController.getInstance().shareWebUrl(activity, videoDetail.getTitle(), videoDetail.getContent(), url, videoDetail.getUserImg(), true);
                // Records the share with the server using 23; when the response carries a
                // MainTipMessage, its give type and amount are shown as a tip.
                ApplicationLoader.apiClient.saveShare(String.valueOf(videoDetail.getCourseTrailerNo()), 23, new CcApiClient.OnCcListener() {
                    @Override
                    public void onResponse(CcApiResult result) {
                        if (result.isOk()) {
                            MainTipMessage message = (MainTipMessage) result.getData();
                            if (message != null) {
                                MainMessageTip.getInstance(VideoDetailActivity.this).show(message.getGiveType(), message.getGiveNum());
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * 微信朋友圈
     */
    @Override
    public void onShareCircle() {
        // Same flow as onShareFriend, but the final share flag is false.
        WXShareController.getInstance().getShareUrl(WXShareController.PageType.VIODEO_DETAIL, videoDetail.getCourseTrailerNo(), new WXShareController.OnWxShareListener() {
            @Override
            public void onShare(String url) {
                WXShareController.getInstance().shareWebUrl(activity, videoDetail.getTitle(), videoDetail.getContent(), url, videoDetail.getUserImg(), false);
                ApplicationLoader.apiClient.saveShare(String.valueOf(videoDetail.getCourseTrailerNo()), 23, new CcApiClient.OnCcListener() {
                    @Override
                    public void onResponse(CcApiResult result) {
                        if (result.isOk()) {
                            MainTipMessage message = (MainTipMessage) result.getData();
                            if (message != null) {
                                MainMessageTip.getInstance(VideoDetailActivity.this).show(message.getGiveType(), message.getGiveNum());
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * qq
     */
    @Override
    public void onShareQQ() {
        WXShareController.getInstance().getShareUrl(WXShareController.PageType.VIODEO_DETAIL, videoDetail.getCourseTrailerNo(), new WXShareController.OnWxShareListener() {
            @Override
            public void onShare(String url) {
                // A Tencent instance is made on each share with a file provider authority; the
                // bundle carries the default share type, title, summary, target URL and one image
                // URL string.
                Tencent mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", mContext.getApplicationContext(), "www.yishanxiang.fileprovider");
                Bundle params = new Bundle();
                params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT);
                params.putString(QQShare.SHARE_TO_QQ_TITLE, videoDetail.getTitle());
                params.putString(QQShare.SHARE_TO_QQ_SUMMARY, videoDetail.getContent());
                params.putString(QQShare.SHARE_TO_QQ_TARGET_URL, url);
                params.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, videoDetail.getUserImg());
                mTencent.shareToQQ(VideoDetailActivity.this, params, new QQShareListener(VideoDetailActivity.this));
                // The share is recorded right after shareToQQ is called, without waiting for
                // QQShareListener to report the outcome.
                ApplicationLoader.apiClient.saveShare(String.valueOf(videoDetail.getCourseTrailerNo()), 23, new CcApiClient.OnCcListener() {
                    @Override
                    public void onResponse(CcApiResult result) {
                        if (result.isOk()) {
                            MainTipMessage message = (MainTipMessage) result.getData();
                            if (message != null) {
                                MainMessageTip.getInstance(VideoDetailActivity.this).show(message.getGiveType(), message.getGiveNum());
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * qzone
     */
    @Override
    public void onShareQzone() {
        WXShareController.getInstance().getShareUrl(WXShareController.PageType.VIODEO_DETAIL, videoDetail.getCourseTrailerNo(), new WXShareController.OnWxShareListener() {
            @Override
            public void onShare(String url) {
                // Same as onShareQQ, except Qzone takes the image as a list of URLs, here holding
                // only the author image.
                Tencent mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", mContext.getApplicationContext(), "www.yishanxiang.fileprovider");
                Bundle bundle = new Bundle();
                bundle.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT);
                bundle.putString(QQShare.SHARE_TO_QQ_TITLE, videoDetail.getTitle());
                bundle.putString(QQShare.SHARE_TO_QQ_SUMMARY, videoDetail.getContent());
                bundle.putString(QQShare.SHARE_TO_QQ_TARGET_URL, url);
                ArrayList<String> imageUrls = new ArrayList<>();
                imageUrls.add(videoDetail.getUserImg());
                bundle.putStringArrayList(QQShare.SHARE_TO_QQ_IMAGE_URL, imageUrls);
                mTencent.shareToQzone(VideoDetailActivity.this, bundle, new QQShareListener(VideoDetailActivity.this));
                ApplicationLoader.apiClient.saveShare(String.valueOf(videoDetail.getCourseTrailerNo()), 23, new CcApiClient.OnCcListener() {
                    @Override
                    public void onResponse(CcApiResult result) {
                        if (result.isOk()) {
                            MainTipMessage message = (MainTipMessage) result.getData();
                            if (message != null) {
                                MainMessageTip.getInstance(VideoDetailActivity.this).show(message.getGiveType(), message.getGiveNum());
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * 数据回调设置
     *
     * @param o
     */
    @Override
    public void setData(Object o) {
        // The loading page, spinner and both swipe indicators are cleared first, whether the
        // detail is present or not.
        defaultPagerView.dismiss();
        dissLoading();

        if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.setRefreshing(false);
        }

        if (swipeToLoadLayout.isLoadingMore()) {
            swipeToLoadLayout.setLoadingMore(false);
        }

        // A null detail leaves videoDetail null and shows the no-data page instead of filling the
        // views.
        videoDetail = (VideoDetailRoot) o;
        if (videoDetail != null) {
            title.setText(videoDetail.getTitle());

            userInfoAttentionView.setdata(videoDetail);
            // The follow button is hidden when the item belongs to the current user.
            if (videoDetail.getIsOwn() == 1) {
                userInfoAttentionView.showBtn(false);
            }

            // Playback starts only when the player is idle, so a pull-to-refresh or post-reward
            // reload does not restart the video.
            if (!videoView.isPlaying()) {
                videoView.startPlay(videoDetail.getVideoUrl(), videoDetail.getTitle());
            }

            // Records study progress only for trailer types 1, 2 and 3, passed as 2, 3 and 7; any
            // other type records nothing.
            if (videoDetail.getTrailerType() == 1) {
                ApplicationLoader.apiClient.saveStudyRecord(videoDetail.getCourseTrailerNo(), 0, 2, null);
            } else if (videoDetail.getTrailerType() == 2) {
                ApplicationLoader.apiClient.saveStudyRecord(videoDetail.getCourseTrailerNo(), 0, 3, null);
            } else if (videoDetail.getTrailerType() == 3) {
                ApplicationLoader.apiClient.saveStudyRecord(videoDetail.getCourseTrailerNo(), 0, 7, null);
            }

            // Both bars are rebuilt from the server flags, where 1 means liked or collected; this
            // overwrites any local toggle state.
            personalCommentView.setLikeNum(videoDetail.getLikeNum());
            personalCommentView.setCollected(videoDetail.getIsCollect() == 1 ? true : false);
            personalCommentView.setCommentNum(videoDetail.getCommentNum());
            personalCommentView.setLiked(videoDetail.getIsLike() == 1 ? true : false);

            likeShareRewardView.setLiked(videoDetail.getIsLike() == 1 ? true : false);

            // The reward summary gets ownership, giver count, diamond total and the giver list in
            // one call.
            rewardView.setData(videoDetail.getIsOwn(), videoDetail.getGainUserNum(), videoDetail.getGainDiamondTotal(), videoDetail.getGainUserList());

            likeShareRewardView.setIsOwn(videoDetail.getIsOwn());

        } else {
            defaultPagerView.show(DefaultType.NONETDATA);
        }

    }

    //闭包
    private CommentShowBtn.OnCommentShowBtnListener showBtnListener = new CommentShowBtn.OnCommentShowBtnListener() {
        @Override
        public void onAll() {
            showLoading("请稍等...");
            isShowMyComment = false;
            currpager = 1;
            presenter.getCommnetList(courseTrailerNo, isShowMyComment, currpager);
        }

        @Override
        public void onMy() {
            showLoading("请稍等...");
            isShowMyComment = true;
            currpager = 1;
            presenter.getCommnetList(courseTrailerNo, isShowMyComment, currpager);
        }
    };

    //闭包
    private CourseCommentView.OnCommentListener onCommentListener = new CourseCommentView.OnCommentListener() {
        @Override
        public void onLike(Comment comment) {
            // Passes 8, the comment number and the comment's current like flag to the presenter.
            presenter.like(8, comment.getCommentNo(), comment.isLike());
        }

        @Override
        public void onComment(final Comment comment, int position) {
            // Tapping one's own comment offers to delete it; tapping anyone else's opens a reply
            // with that comment's number.
            if (comment.getIsOwn() == 1) {
                ((BaseActivity) activity).showconfirmdialog("是否删除评论", new ConfirmDialog.OnComfirmDialogListener() {
                    @Override
                    public void onOkClick() {
                        ((BaseActivity) activity).showLoading("请稍等...");
                        ApplicationLoader.apiClient.deleteComments(comment.getCommentNo(), new CcApiClient.OnCcListener() {
                            @Override
                            public void onResponse(CcApiResult result) {
                                // Only status 2000 counts as a deleted comment; any other status
                                // clears the spinner and asks the user to retry.
                                if (result.getstatus() == 2000) {
                                    ((BaseActivity) activity).showToast("删除成功");
                                    // Decrements the shown count, mirrors it into the bottom bar,
                                    // then clears and reloads from page 1.
                                    courseCommentView.setCommentCount(courseCommentView.getCommentCount() - 1);
                                    personalCommentView.setCommentNum(courseCommentView.getCommentCount());
                                    courseCommentView.clearnComment();
                                    currpager = 1;
                                    // Load-more is turned back on because the reloaded list may
                                    // have more pages again; the spinner stays until the new page
                                    // arrives.
                                    swipeToLoadLayout.setLoadMoreEnabled(true);
                                    presenter.getCommnetList(courseTrailerNo, isShowMyComment, currpager);
                                } else {
                                    ((BaseActivity) activity).dissLoading();
                                    ((BaseActivity) activity).showToast("删除失败,请重试");
                                }
                            }
                        });
                    }

                    @Override
                    public void onCancle() {

                    }
                });
            } else {
                showDialog(true, comment.getCommentNo());
                // The keyboard is raised right after the dialog is shown so the user can type the
                // reply at once.
                AndroidUtilities.showKeyboard(inputDialog.getEdite());
            }
        }

        @Override
        public void onItemClick(Comment comment, int position, CourseCommentItem item) {
            Bundle bundle1 = new Bundle();
            Transfer transfer = new Transfer();
            // The detail page gets a Transfer with kind 4 and the comment number as a string.
            transfer.setKindType(4);
            transfer.setCommentNo(String.valueOf(comment.getCommentNo()));
            bundle1.putSerializable("transfer", transfer);
            startPage(new CommentDetailActivity(), bundle1);
        }

        @Override
        public void onPersonal(Comment comment, int position) {
            Bundle bundle1 = new Bundle();
            // Opens the commenter's home page using only their user number.
            bundle1.putInt("userNo", comment.getUserNo());
            startPage(new PersonalHomepageActivity(), bundle1);
        }

        @Override
        public void onAdopt(Comment comment, int position) {
        }
    };

    /**
     * Clicks on the comment list's default page are ignored.
     */
    private OnDefaultPageClickListener onDefaultPageClickListener = new OnDefaultPageClickListener() {
        @Override
        public void onClick() {
        }
    };

    @Override
    public void onPrepared() {
        // Once the video is ready, background audio that is playing gets paused.
        if (AudioPlayerNew.getInstance().isPlaying()) {
            AudioPlayerNew.getInstance().playPause();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Leaving the screen resumes background audio that is paused; audio that is playing or
        // stopped is left as is.
        if (AudioPlayerNew.getInstance().isPausing()) {
            AudioPlayerNew.getInstance().startPlayer();
        }
    }

    @Override
    public void onPlayStateSwitch(IAliyunVodPlayer.PlayerState state) {
        // A null state is ignored.
        if (state == null) {
            return;
        }

        // Started pauses playing background audio and Paused resumes paused audio. Other states
        // change nothing.
        if (state == IAliyunVodPlayer.PlayerState.Started) {
            if (AudioPlayerNew.getInstance().isPlaying()) {
                AudioPlayerNew.getInstance().playPause();
            }
        } else if (state == IAliyunVodPlayer.PlayerState.Paused) {
            if (AudioPlayerNew.getInstance().isPausing()) {
                AudioPlayerNew.getInstance().startPlayer();
            }
        }
    }

    @Override
    public void onError(int errorCode) {
        // Clears the same indicators as setData, so a failed request never leaves a spinner or
        // refresh animation running.
        defaultPagerView.dismiss();
        dissLoading();
        if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.setRefreshing(false);
        }
        if (swipeToLoadLayout.isLoadingMore()) {
            swipeToLoadLayout.setLoadingMore(false);
        }
        // Only code 1 or codes from 500 up show an error, e.g. 503; a code like 404 just clears
        // the indicators. Without a loaded detail the full error page appears, otherwise only a
        // toast.
        if (errorCode == 1 || errorCode >= 500) {
            if (videoDetail == null) {
                defaultPagerView.show(DefaultType.NETERROR);
            } else ToastUtils.show(activity, "网络异常,请检查网络");
        }

    }

    /**
     * 切换全屏
     *
     * @param full
     * @param mode
     */
    @Override
    public void orientationChange(boolean full, AliyunScreenMode mode) {
        // Only mode is checked: Full hides everything below the player, Small shows it again, and
        // any other mode leaves it unchanged.
        if (mode == AliyunScreenMode.Full) {
            if (frameLayout != null) {
                frameLayout.setVisibility(View.GONE);
            }
        } else if (mode == AliyunScreenMode.Small) {
            if (frameLayout != null) {
                frameLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onStatus(int code) {
    }

    @Override
    public void onLike(boolean flag, boolean like) {

    }

    @Override
    public void onLoadMore() {
        // The page is raised before the request, so a load-more after page 1 asks for page 2;
        // onComment(CommentListPager) then appends the result.
        currpager++;
        presenter.getCommnetList(courseTrailerNo, isShowMyComment, currpager);
    }

    @Override
    public void onCommentComment(boolean flag, String data) {
    }

    @Override
    public void onFollow(boolean flag, int userNo) {
    }

    @Override
    public void onComment(MainTipMessage message, int id, String data, int to) {
        // A nonzero id adds the returned reply to the list using id, to and the text; a reward tip
        // is shown when the server sent one.
        dissLoading();
        if (id != 0) {
            courseCommentView.addCommentComment(id, to, data);
        }
        if (message != null) {
            MainMessageTip.getInstance(this).show(message.getGiveType(), message.getGiveNum());
        }
    }

    @Override
    public void onComment(CcApiResult.CommentListPager data) {
        // Clears the spinner and the load-more indicator whatever the response holds.
        dissLoading();
        if (swipeToLoadLayout.isLoadingMore()) {
            swipeToLoadLayout.setLoadingMore(false);
        }
        if (data != null) {
            List<Comment> comments = data.getUserCommentList();
            // Page 1 replaces the list and total; a first page with fewer than 10 items, including
            // none, turns load-more off.
            if (currpager == 1) {
                courseCommentView.setData(comments, data.getTotal());
                if (comments.isEmpty()) {
                    swipeToLoadLayout.setLoadMoreEnabled(false);
                } else if (comments.size() < 10) {
                    swipeToLoadLayout.setLoadMoreEnabled(false);
                }
            } else {
                courseCommentView.addCommentData(comments, data.getTotal());
                // Later pages append and stop load-more once the shown count reaches the total,
                // e.g. a total of 23 gives 10, 20, then 23 and stops.
                if (courseCommentView.getItemCount() >= data.getTotal()) {
                    swipeToLoadLayout.setLoadMoreEnabled(false);
                }
            }
        } else {
            // A null page turns load-more off until a refresh, filter switch or delete turns it
            // back on.
            swipeToLoadLayout.setLoadMoreEnabled(false);
        }

    }

    @Override
    public void onCommitComment(Comment message, boolean flag) {
        if (message != null) {
            dissLoading();
            // Adds the comment the presenter built for this comment number, then syncs the bottom
            // bar's count with the list's count.
            courseCommentView.addCommentData(presenter.getUserComment(message.getCommentNo()));
            personalCommentView.setCommentNum(courseCommentView.getCommentCount());
            // The tip uses the give type and the accept number from the returned comment.
            MainMessageTip.getInstance(this).show(message.getGiveType(), message.getAcceptNum());
        }
    }

    @Override
    public void onRefresh() {
        // Resets to page 1 and reloads both the detail and the comments; setData and
        // onComment(CommentListPager) stop the refresh indicator.
        currpager = 1;
        presenter.videoDetail(courseTrailerNo);
        presenter.getCommnetList(courseTrailerNo, isShowMyComment, currpager);
    }
}
