/*
 * Shows one article with its pictures, reward summary and paged comments, and lets the reader
 * like, collect, follow, share, reward and comment. createView builds the whole view tree in code,
 * reads the article number from the bundle and asks ArticleDetailPresenter for the article and the
 * first comment page. Results come back through the ArticleDetailView callbacks (setData,
 * onComment, onCommitComment, onError), which fill the views and stop the swipe spinners. Like,
 * collect, follow and share requests go straight to the shared api client. The fields
 * articleDetail, currpager, isShowMyComment and replyCommentNo carry state between these callbacks
 * and the click handlers.
 */
package www.yishanxiang.ui.activity.articleDetail;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.tauth.Tencent;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.R;
import www.yishanxiang.core.AccountController;
import www.yishanxiang.core.QQShareListener;
import www.yishanxiang.core.WXShareController;
import www.yishanxiang.core.apis.CcApiClient;
import www.yishanxiang.core.apis.CcApiResult;
import www.yishanxiang.core.base.BaseActivity;
import www.yishanxiang.core.base.BaseRecycleAdapter;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.core.base.AppFonts;
import www.yishanxiang.model.ArticleDetailRoot;
import www.yishanxiang.model.Comment;
import www.yishanxiang.model.ImageUrls;
import www.yishanxiang.model.MainTipMessage;
import www.yishanxiang.model.Transfer;
import www.yishanxiang.ui.activity.PhotoActivity;
import www.yishanxiang.ui.activity.commDetail.CommentDetailActivity;
import www.yishanxiang.ui.activity.personal.PersonalHomepageActivity;
import www.yishanxiang.ui.activity.register.OneKeyLogin;
import www.yishanxiang.ui.adapters.ArticleDetailPicsAdapter;
import www.yishanxiang.ui.cell.ArticleDetailPicsItem;
import www.yishanxiang.ui.cell.CommentShowBtn;
import www.yishanxiang.ui.cell.CourseCommentItem;
import www.yishanxiang.ui.cell.CourseCommentView;
import www.yishanxiang.ui.cell.personal.NewPersonalConmmentView;
import www.yishanxiang.ui.component.ActionBarView;
import www.yishanxiang.ui.component.CircleImageView;
import www.yishanxiang.ui.component.ConfirmDialog;
import www.yishanxiang.ui.component.CusScrollView;
import www.yishanxiang.ui.component.FollowView;
import www.yishanxiang.ui.component.InputDialog;
import www.yishanxiang.ui.component.KeyboardListenRelativeLayout;
import www.yishanxiang.ui.component.LikeShareRewardView;
import www.yishanxiang.ui.component.MRecyclerView;
import www.yishanxiang.ui.component.MainMessageTip;
import www.yishanxiang.ui.component.RewardPayDialog;
import www.yishanxiang.ui.component.RewardView;
import www.yishanxiang.ui.component.ShareShowMoreDialog;
import www.yishanxiang.ui.component.ToastUtils;
import www.yishanxiang.ui.component.defaultPager.DefaultType;
import www.yishanxiang.ui.component.defaultPager.OnDefaultPageClickListener;
import www.yishanxiang.ui.component.swipetoloadlayout.OnRefreshListener;
import www.yishanxiang.ui.component.swipetoloadlayout.SwipeToLoadLayout;
import www.yishanxiang.utils.AndroidUtilities;
import www.yishanxiang.utils.ImageFileUtils;
import www.yishanxiang.utils.GridSpacingDecoration;

public class ArticleDetailActivity extends BaseActivity implements ArticleDetailView, OnRefreshListener {
    /**
     * Set by setData to the parsed picture list, which is the same list handed to hotPicsAdapter,
     * so the picNum values written on its elements are what the adapter sees.
     */
    private List<ImageUrls> imageUrlList;
    private SwipeToLoadLayout swipeToLoadLayout;
    private TextView title, name, time, readCountView;
    private TextView contentView;
    private ArticleDetailPicsAdapter hotPicsAdapter;
    private NewPersonalConmmentView personalCommentView;
    private FollowView followView;
    private CircleImageView avatar;
    private CourseCommentView courseCommentView;
    private InputDialog inputDialog;
    private Context activity;
    private RewardView rewardView;
    private LikeShareRewardView likeShareRewardView;
    /**
     * One-based comment page number. It is reset to 1 on refresh, filter switch and delete, raised
     * by onLoadMore, and lowered again in onError when a load-more fails, so the next pull asks
     * for the same page.
     */
    private int currpager = 1;
    /**
     * Filter passed with every comment page request; showBtnListener switches it between all
     * comments and the user's own.
     */
    private boolean isShowMyComment = false;
    private ArticleDetailPresenter detailPresenter;
    private int articleNo;
    private MRecyclerView hotRecycler;
    /**
     * Last article from setData; it stays null until a non-null result arrives, and most handlers
     * return early or skip work while it is null.
     */
    private ArticleDetailRoot articleDetail;
    private ShareShowMoreDialog shareDialog;
    /**
     * Picture URLs in display order, rebuilt by setData whenever the article has pictures and
     * passed whole to PhotoActivity with the tapped position as the start index.
     */
    private ArrayList<String> picUrlList = null;
    /**
     * True while the input dialog is open for a comment on the article itself (commentNo 0), false
     * when it is open for a reply.
     */
    private boolean isArticleComment = true;
    /**
     * Number of the comment being replied to, or 0 for a comment on the article;
     * onComment(MainTipMessage, String, int) reads it to decide whether to attach the new text as
     * a reply.
     */
    private int replyCommentNo;

    @Override
    public View createView() {
        // Kept as a field so the anonymous listeners further down can cast it to BaseActivity for
        // dialogs, toasts and loading.
        activity = this;
        actionBarView.setRightRes(R.mipmap.entitycard_more_icon);
        actionBarView.setOnActionBarItemClickListener(new ActionBarView.OnActionBarItemClickListener() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onTitleClick() {
            }

            @Override
            public void onRightClick() {
                shareArticle();
            }
        });
        KeyboardListenRelativeLayout fram = new KeyboardListenRelativeLayout(this);
        // Lets the root apply system window insets, such as the status bar and keyboard, as
        // padding.
        fram.setFitsSystemWindows(true);

        FrameLayout v = (FrameLayout) LayoutInflater.from(this).inflate(R.layout.fragment_swipttoloadlayout, null);
        fram.addView(v, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT));

        swipeToLoadLayout = (SwipeToLoadLayout) v.findViewById(R.id.swipeToLoadLayout);
        // Load-more calls onLoadMore and pull-to-refresh calls onRefresh; onComment later turns
        // load-more off when no pages are left.
        swipeToLoadLayout.setOnLoadMoreListener(this);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setLoadMoreEnabled(true);
        swipeToLoadLayout.setRefreshEnabled(true);
        CusScrollView cusScrollView = v.findViewById(R.id.swipe_target);
        LinearLayout linearLayout = new LinearLayout(activity);
        // Every piece of article content below is added to this one column, which is the scroll
        // view's only child.
        cusScrollView.addView(linearLayout, LayoutHelper.createScroll(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setBackgroundColor(Color.WHITE);

        title = new TextView(activity);
        title.setTypeface(AppFonts.titleTypeface);
        title.setTextSize(20);
        title.setTextColor(Color.BLACK);
        title.setLineSpacing(0, 1.2f);
        linearLayout.addView(title, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 12f, 15f, 12f, 0f));

        FrameLayout mFrameLayout1 = new FrameLayout(activity);
        linearLayout.addView(mFrameLayout1, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 12f, 15f, 12f, 0f));
        avatar = new CircleImageView(activity);
        mFrameLayout1.addView(avatar, LayoutHelper.createFrame(40, 40, Gravity.CENTER_VERTICAL));
        // The whole author row opens the author's homepage; the null check covers taps made before
        // setData has delivered an article.
        mFrameLayout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (articleDetail != null) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("userNo", articleDetail.getUserNo());
                    startPage(new PersonalHomepageActivity(), bundle);
                }
            }
        });

        LinearLayout linearLayout2 = new LinearLayout(activity);
        linearLayout2.setOrientation(LinearLayout.VERTICAL);
        // The left margin of 45 puts the name and time column just right of the 40-wide avatar,
        // with a 5 gap.
        mFrameLayout1.addView(linearLayout2, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_VERTICAL, 45f, 0f, 0f, 0f));
        name = new TextView(activity);
        name.setTextColor(Color.BLACK);
        name.setIncludeFontPadding(false);
        name.setTextSize(14);
        name.setTypeface(AppFonts.titleTypeface);
        linearLayout2.addView(name, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT));

        LinearLayout linearLayout1 = new LinearLayout(activity);
        linearLayout1.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout2.addView(linearLayout1, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, 0f, 3f, 0f, 0f));
        time = new TextView(activity);
        time.setTypeface(AppFonts.textTypeface);
        time.setTextSize(12);
        time.setIncludeFontPadding(false);
        time.setTextColor(0xffb8b8b8);
        linearLayout1.addView(time, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_VERTICAL));
        readCountView = new TextView(activity);
        readCountView.setTextColor(0xffb8b8b8);
        readCountView.setTextSize(12);
        readCountView.setSingleLine(true);
        linearLayout1.addView(readCountView, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_VERTICAL, 10, 0, 0, 0));

        followView = new FollowView(activity);
        followView.setPadding(AndroidUtilities.dp(8), AndroidUtilities.dp(5), AndroidUtilities.dp(8), AndroidUtilities.dp(5));
        mFrameLayout1.addView(followView, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.RIGHT | Gravity.CENTER_VERTICAL, 0f, 0f, 0f, 0f));
        // Both follow and cancel go through onChange, which flips the local isFollow flag and
        // sends the follow request. No callback is passed, so nothing here reacts to the server
        // reply.
        followView.setOnFollowChangeListecer(new FollowView.OnFollowChangeListecer() {
            @Override
            public void onFollow() {
                onChange();
            }

            @Override
            public void onCancle() {
                onChange();
            }

            @Override
            public void onChange() {
                // The author's own article is skipped; setData also hides this view in that case.
                if (articleDetail.getIsOwn() != 1) {
                    articleDetail.setIsFollow(articleDetail.getIsFollow() == 1 ? 0 : 1);
                    ApplicationLoader.apiClient.follow(articleDetail.getUserNo(), null);
                }
            }
        });

        contentView = new TextView(activity);
        contentView.setTextSize(17);
        contentView.setEllipsize(TextUtils.TruncateAt.END);
        contentView.setTextColor(0xff111010);
        contentView.setIncludeFontPadding(false);
        // Selectable so readers can copy passages of the article.
        contentView.setTextIsSelectable(true);
        contentView.setLineSpacing(0, 1.6f);
        linearLayout.addView(contentView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 12f, 15f, 12f, 0f));


        // Hidden until setData finds at least one picture in the article.
        hotRecycler = new MRecyclerView(mContext);
        hotRecycler.setVisibility(View.GONE);
        linearLayout.addView(hotRecycler, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 5f, 20F, 5f, 0f));
        hotRecycler.setMaxHeight(true);
        // Nested scrolling is off so drags over the grid scroll the outer view, not the grid.
        hotRecycler.setNestedScrollingEnabled(false);
        hotRecycler.addItemDecoration(new GridSpacingDecoration(mContext, R.drawable.gridview_bg));
        // Starts at three columns; setData switches to 1, 2 or 3 columns by picture count.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
        hotRecycler.setLayoutManager(gridLayoutManager);
        hotPicsAdapter = new ArticleDetailPicsAdapter(mContext);
        hotPicsAdapter.setOnItemClickListener(picItemClickListener);
        hotRecycler.setAdapter(hotPicsAdapter);

        likeShareRewardView = new LikeShareRewardView(activity);
        // The collect callback is empty here; collecting is reached only through the bottom
        // comment bar.
        likeShareRewardView.setOnClickListenet(new LikeShareRewardView.OnClickListenet() {
            @Override
            public void onLikeClick() {
                likeArticle();
            }

            @Override
            public void onShareClick() {
                shareArticle();
            }

            @Override
            public void onRewardClisk() {
                rewardArticle();
            }

            @Override
            public void onCollect() {
            }
        });
        linearLayout.addView(likeShareRewardView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));

        View view = new View(activity);
        view.setBackgroundColor(0xfff5f5f5);
        linearLayout.addView(view, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, 5, 0f, 0f, 0f, 0f));

        rewardView = new RewardView(activity);
        // Tapping the reward summary opens the same reward dialog as the reward button.
        rewardView.setDefaultPagerViewClickListener(view1 -> rewardArticle());
        linearLayout.addView(rewardView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 0f, 0F, 0F, 0f));

        View line = new View(activity);
        line.setBackgroundColor(0xfff5f5f5);
        linearLayout.addView(line, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, 5, 0f, 0f, 0f, 0f));

        // Comment list with its all/mine switch; replies, likes, deletes and opening a comment go
        // through onCommentListener.
        courseCommentView = new CourseCommentView(this);
        courseCommentView.showComment(true);
        courseCommentView.showCommentBtn(false);
        courseCommentView.setOnDefaultPageClickLisener(onDefaultPageClickListener);
        courseCommentView.setOnCommentShowBtnListener(showBtnListener);
        courseCommentView.setOnCommentListener(onCommentListener);
        // The bottom margin of 70 leaves room below the last comment, where the comment bar is
        // laid over the frame.
        linearLayout.addView(courseCommentView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT, 0f, 0f, 0f, 70f));

        personalCommentView = new NewPersonalConmmentView(this);
        personalCommentView.setOnInputDetailListener(new NewPersonalConmmentView.OnInputDetailListener() {
            @Override
            public void onEnter() {
                // A commentNo of 0 opens the input for a comment on the article, not a reply.
                showDialog(true, 0);
            }

            @Override
            public void onShare() {
                shareArticle();
            }

            @Override
            public void onLike() {
                likeArticle();
            }

            @Override
            public void onCollection() {
                collectArticle();
            }

            @Override
            public void onComment() {
                // Posted so the scroll runs after any pending layout; scrolling to the grid's
                // bottom brings the action bar, rewards and comments below the pictures into view.
                cusScrollView.post(new Runnable() {
                    @Override
                    public void run() {
                        if (cusScrollView != null && personalCommentView != null) {
                            cusScrollView.scrollTo(0, hotRecycler.getBottom());
                        }
                    }
                });
            }
        });
        // Added to the outer frame rather than the scrolled column, so the bar stays in place
        // while the article scrolls.
        v.addView(personalCommentView, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, Gravity.BOTTOM));

        // Full-frame overlay kept hidden; showDialog toggles it and installs the send handler.
        inputDialog = new InputDialog(this);
        inputDialog.setVisibility(View.GONE);
        v.addView(inputDialog, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT, Gravity.BOTTOM));

        // Results of its requests come back through this activity's ArticleDetailView callbacks.
        detailPresenter = new ArticleDetailPresenter(this, null);
        Bundle bundle = getBundle();
        if (null != bundle) {
            // The article number under "keyNo" is used by every later article, comment and share
            // request.
            articleNo = bundle.getInt("keyNo");
            detailPresenter.getArticleDetail(articleNo);
            // The loading page stays up until setData or onError replaces or dismisses it.
            showDefaultPager(DefaultType.LOADING);
            currpager = 1;
            detailPresenter.getCommnetList(articleNo, isShowMyComment, 1);
        }
        return fram;
    }

    /**
     * Empty, so taps on the comment list's default page do nothing.
     */
    private OnDefaultPageClickListener onDefaultPageClickListener = new OnDefaultPageClickListener() {
        @Override
        public void onClick() {
        }
    };

    /**
     * Flips the collect state on the server and updates the local flag and the bar only when the
     * reply is ok. Example: isCollect 1 sends 0, and on success the bar shows not collected. Does
     * nothing until an article is loaded.
     */
    private void collectArticle() {
        if (articleDetail == null) return;
        showLoading("请稍等...");
        final int newCollectStatus = articleDetail.getIsCollect() == 1 ? 0 : 1;
        ApplicationLoader.apiClient.articleDetailcollection(3, articleDetail.getArticleNo(),
                newCollectStatus, new CcApiClient.OnCcListener() {
                    @Override
                    public void onResponse(CcApiResult result) {
                        if (result.isOk()) {
                            personalCommentView.setCollected(newCollectStatus == 1);
                            articleDetail.setIsCollect(newCollectStatus);
                        } else {
                            showToast("异常请重试");
                        }
                        dissLoading();
                    }
                });
    }

    /**
     * Same flip-and-confirm pattern as collectArticle for likes: isLike 0 sends 1, and on success
     * both the bottom bar and the action bar show liked. The like count is not changed here.
     */
    private void likeArticle() {
        if (articleDetail == null) return;
        showLoading("请稍等...");
        final int newLikeStatus = articleDetail.getIsLike() == 1 ? 0 : 1;
        ApplicationLoader.apiClient.like(6, articleDetail.getArticleNo(), newLikeStatus, new CcApiClient.OnCcListener() {
            @Override
            public void onResponse(CcApiResult result) {
                dissLoading();
                if (result.isOk()) {
                    articleDetail.setIsLike(newLikeStatus);
                    personalCommentView.changeLikeStatus(newLikeStatus == 1);
                    likeShareRewardView.setLiked(newLikeStatus == 1);
                } else {
                    showToast("异常请重试");
                }
                dissLoading();
            }
        });
    }

    /**
     * Opens or hides the input overlay. A commentNo of 0 means a comment on the article; any other
     * value is the comment being replied to. The listener is replaced on each call, so send always
     * uses the commentNo of the latest call.
     */
    public void showDialog(boolean isShow, final int commentNo) {
        replyCommentNo = commentNo;
        isArticleComment = commentNo == 0;
        inputDialog.setVisibility(isShow ? View.VISIBLE : View.GONE);
        inputDialog.setmOnInputListener(new InputDialog.OnInputListener() {
            @Override
            public void hide() {

            }

            @Override
            public void shutdown() {
                inputDialog.closeInput();
                inputDialog.setVisibility(View.GONE);
            }

            @Override
            public void send(String editContent) {
                inputDialog.setVisibility(View.GONE);
                // Empty text is dropped after the dialog is hidden, so nothing is sent.
                if (!TextUtils.isEmpty(editContent)) {
                    // For an article comment createComment runs before saveComment; a reply goes
                    // only to saveComment with the parent number.
                    if (commentNo == 0) {
                        detailPresenter.createComment(editContent);
                    }
                    detailPresenter.saveComment(articleNo, editContent, commentNo);
                }
            }
        });
    }

    /**
     * Needs a logged-in user; otherwise it starts the one-key login flow. The dialog is created
     * once and reused, but its listener is set again on every call. Each of the four targets first
     * fetches a share URL for the article page, shares it, then reports the share with saveShare
     * (type 22) and shows any reward tip returned.
     */
    private void shareArticle() {
        if (AccountController.getInstance().isLogin()) {
            if (AccountController.getInstance().isLogin()) {
                if (articleDetail == null) return;
                if (shareDialog == null) {
                    shareDialog = new ShareShowMoreDialog(this);
                }
                shareDialog.setOnShareListener(new ShareShowMoreDialog.OnShareListener() {
                    @Override
                    public void onFriend() {
                        WXShareController.getInstance().getShareUrl(WXShareController.PageType.ARTICLE_DETAIL, articleDetail.getArticleNo(), new WXShareController.OnWxShareListener() {
                            @Override
                            public void onShare(String url) {
                                // The final boolean is true here and false in onCircleFriend; it
                                // is the only difference between the two share calls.
                                WXShareController.getInstance().shareWebUrl(ArticleDetailActivity.this,
                                        articleDetail.getTitle(), articleDetail.getShareTag(), url, R.mipmap.article_share, true);
                                ApplicationLoader.apiClient.saveShare(articleDetail.getArticleNo() + "", 22, new CcApiClient.OnCcListener() {
                                    @Override
                                    public void onResponse(CcApiResult ccApiResult) {
                                        if (ccApiResult.isOk()) {
                                            MainTipMessage tipMessage = (MainTipMessage) ccApiResult.getData();
                                            if (tipMessage != null) {
                                                MainMessageTip.getInstance(ArticleDetailActivity.this).show(tipMessage.getGiveType(), tipMessage.getGiveNum());
                                            }
                                        }
                                    }
                                });
                            }
                        });
                    }

                    @Override
                    public void onCircleFriend() {
                        WXShareController.getInstance().getShareUrl(WXShareController.PageType.ARTICLE_DETAIL, articleDetail.getArticleNo(), new WXShareController.OnWxShareListener() {
                            @Override
                            public void onShare(String url) {
                                WXShareController.getInstance().shareWebUrl(ArticleDetailActivity.this,
                                        articleDetail.getTitle(), articleDetail.getShareTag(), url, R.mipmap.article_share, false);
                                ApplicationLoader.apiClient.saveShare(articleDetail.getArticleNo() + "", 22, new CcApiClient.OnCcListener() {
                                    @Override
                                    public void onResponse(CcApiResult ccApiResult) {
                                        if (ccApiResult.isOk()) {
                                            MainTipMessage tipMessage = (MainTipMessage) ccApiResult.getData();
                                            if (tipMessage != null) {
                                                MainMessageTip.getInstance(ArticleDetailActivity.this).show(tipMessage.getGiveType(), tipMessage.getGiveNum());
                                            }
                                        }
                                    }
                                });

                            }
                        });
                    }

                    @Override
                    public void onQQ() {
                        WXShareController.getInstance().getShareUrl(WXShareController.PageType.ARTICLE_DETAIL, articleDetail.getArticleNo(), new WXShareController.OnWxShareListener() {
                            @Override
                            public void onShare(String url) {
                                // A new Tencent instance is created for each share; the third
                                // argument is the app's file provider authority.
                                Tencent mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", mContext.getApplicationContext(), "www.yishanxiang.fileprovider");
                                Bundle params = new Bundle();
                                // The bundled share icon is decoded from resources and turned by
                                // ImageFileUtils into a path that is sent as the single imageUrl.
                                params.putInt("req_type", 1);
                                params.putString("title", articleDetail.getTitle());
                                params.putString("summary", articleDetail.getShareTag());
                                params.putString("targetUrl", url);
                                params.putString("imageUrl",
                                        ImageFileUtils.getPath(BitmapFactory.decodeResource(getResources(), R.mipmap.article_share), mContext));
                                mTencent.shareToQQ(ArticleDetailActivity.this, params, new QQShareListener(ArticleDetailActivity.this));
                                ApplicationLoader.apiClient.saveShare(articleDetail.getArticleNo() + "", 22, new CcApiClient.OnCcListener() {
                                    @Override
                                    public void onResponse(CcApiResult ccApiResult) {
                                        if (ccApiResult.isOk()) {
                                            MainTipMessage tipMessage = (MainTipMessage) ccApiResult.getData();
                                            if (tipMessage != null) {
                                                MainMessageTip.getInstance(ArticleDetailActivity.this).show(tipMessage.getGiveType(), tipMessage.getGiveNum());
                                            }
                                        }
                                    }
                                });

                            }
                        });

                    }

                    @Override
                    public void onQzone() {
                        WXShareController.getInstance().getShareUrl(WXShareController.PageType.ARTICLE_DETAIL, articleDetail.getArticleNo(), new WXShareController.OnWxShareListener() {
                            @Override
                            public void onShare(String url) {
                                Tencent mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", mContext.getApplicationContext(), "www.yishanxiang.fileprovider");
                                Bundle params = new Bundle();
                                params.putInt("req_type", 1);
                                params.putString("title", articleDetail.getTitle());
                                params.putString("summary", articleDetail.getShareTag());
                                params.putString("targetUrl", url);
                                // Qzone takes its image under the same key but as a list, so the
                                // single icon path is wrapped in one.
                                ArrayList<String> imageUrls = new ArrayList<>();
                                imageUrls.add(ImageFileUtils.getPath(BitmapFactory.decodeResource(getResources(), R.mipmap.article_share), mContext));
                                params.putStringArrayList("imageUrl", imageUrls);
                                mTencent.shareToQzone(ArticleDetailActivity.this, params, new QQShareListener(ArticleDetailActivity.this));
                                ApplicationLoader.apiClient.saveShare(articleDetail.getArticleNo() + "", 22, new CcApiClient.OnCcListener() {
                                    @Override
                                    public void onResponse(CcApiResult ccApiResult) {
                                        if (ccApiResult.isOk()) {
                                            MainTipMessage tipMessage = (MainTipMessage) ccApiResult.getData();
                                            if (tipMessage != null) {
                                                MainMessageTip.getInstance(ArticleDetailActivity.this).show(tipMessage.getGiveType(), tipMessage.getGiveNum());
                                            }
                                        }
                                    }
                                });

                            }
                        });

                    }
                });
                shareDialog.show();
            }
        } else {
            new OneKeyLogin();
            OneKeyLogin.initLogin(mContext, false);
        }
    }

    /**
     * These three view callbacks are left empty; follow and like state is updated directly by the
     * handlers above.
     */
    @Override
    public void onFollow(boolean isOwn, int currentStatus) {
    }

    @Override
    public void onLike(boolean isOwn, boolean likesucess) {
    }

    @Override
    public void onStatus(int newStatus) {
    }

    @Override
    public void setData(Object data) {
        dissLoading();
        if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.setRefreshing(false);
        }
        if (swipeToLoadLayout.isLoadingMore()) {
            swipeToLoadLayout.setLoadingMore(false);
        }
        articleDetail = (ArticleDetailRoot) data;
        if (articleDetail != null) {
            title.setText(articleDetail.getTitle());
            ApplicationLoader.glideRequestManager.load(articleDetail.getUserImg())
                    .dontAnimate()
                    .fallback(R.mipmap.default_avatar)
                    .into(avatar);
            name.setText(articleDetail.getUserName());
            time.setText(articleDetail.getCreateTime());
            contentView.setText(articleDetail.getContent());
            // Gson returns null for a null or empty JSON string, and the size check below covers
            // that case and an empty list, leaving the grid untouched.
            List<ImageUrls> urlsList = new Gson().fromJson(articleDetail.getImgList(), new TypeToken<List<ImageUrls>>() {
            }.getType());
            if (urlsList != null && urlsList.size() > 0) {
                hotRecycler.setVisibility(View.VISIBLE);
                picUrlList = new ArrayList<>();
                imageUrlList = urlsList;
                hotPicsAdapter.setList(urlsList);
                for (ImageUrls imageUrls : urlsList) {
                    picUrlList.add(imageUrls.getImgUrl());
                }
                // one or two pictures fill the row, otherwise a three-column grid
                GridLayoutManager gridLayoutManager = (GridLayoutManager) hotRecycler.getLayoutManager();
                if (imageUrlList.size() == 1) {
                    imageUrlList.get(0).setPicNum(1);
                    gridLayoutManager.setSpanCount(1);
                } else if (imageUrlList.size() == 2) {
                    imageUrlList.get(0).setPicNum(2);
                    imageUrlList.get(1).setPicNum(2);
                    gridLayoutManager.setSpanCount(2);
                } else {
                    for (int i = 0; i < imageUrlList.size(); i++) {
                        imageUrlList.get(i).setPicNum(3);
                    }
                    gridLayoutManager.setSpanCount(3);
                }
                hotRecycler.setLayoutManager(gridLayoutManager);
            }

            if (articleDetail.getIsOwn() == 1) {
                // Following oneself is not offered.
                followView.setVisibility(View.GONE);
            } else {
                followView.setVisibility(View.VISIBLE);
            }
            // getReadCount shortens large counts before the fixed suffix is appended.
            readCountView.setText(getReadCount(articleDetail.getReadNum()) + "人已阅读");
            personalCommentView.setLikeNum(articleDetail.getLikeNum());
            personalCommentView.setLiked(articleDetail.getIsLike() == 1);
            personalCommentView.setCollected(articleDetail.getIsCollect() == 1);
            personalCommentView.setCommentNum(articleDetail.getCommentNum());
            likeShareRewardView.setLiked(articleDetail.getIsLike() == 1);
            followView.changeFollow(articleDetail.getIsFollow() == 1);

            // The reward view gets the ownership flag, the giver count, the diamond total and the
            // giver list.
            rewardView.setData(articleDetail.getIsOwn(), articleDetail.getGainUserNum(),
                    articleDetail.getGainDiamondTotal(), articleDetail.getGainUserList());
            likeShareRewardView.setIsOwn(articleDetail.getIsOwn());
        } else {
            defaultPagerView.show(DefaultType.NONETDATA);
        }
    }

    /**
     * Opens the photo viewer over all article pictures, starting at the tapped one.
     */
    private BaseRecycleAdapter.OnItemClickListener<ImageUrls, ArticleDetailPicsItem> picItemClickListener =
            new BaseRecycleAdapter.OnItemClickListener<ImageUrls, ArticleDetailPicsItem>() {
                @Override
                public void onClick(ImageUrls imageUrls, int position, ArticleDetailPicsItem articleDetailPicsItem) {
                    Bundle bundle = new Bundle();
                    bundle.putStringArrayList("urlList", picUrlList);
                    bundle.putInt("index", position);
                    startPage(new PhotoActivity(), bundle);
                }
            };

    /**
     * Counts whose integer division by 10000 is above 1 are shown in units of 10000 with one
     * decimal; all others as plain digits. Example: 25000 gives 2 and so "2.5" plus the suffix,
     * while 15000 gives 1 and stays "15000".
     */
    public static String getReadCount(int count) {
        int year = count / 10000;
        if (year > 1) {
            DecimalFormat decimalFormat = new DecimalFormat();
            decimalFormat.applyPattern("0.0");
            String yearStr = decimalFormat.format(count / 10000.0);
            return yearStr + "万";
        } else {
            return String.valueOf(count);
        }
    }

    @Override
    public void onError(int type) {
        defaultPagerView.dismiss();
        dissLoading();
        if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.setRefreshing(false);
        }
        if (swipeToLoadLayout.isLoadingMore()) {
            swipeToLoadLayout.setLoadingMore(false);
            currpager--;
        }
        if (type == 1) {
            if (articleDetail == null) {
                defaultPagerView.show(DefaultType.NETERROR);
            } else {
                ToastUtils.show(activity, "网络异常,请检查网络");
            }
        } else if (type >= 500) {
            if (articleDetail == null) {
                defaultPagerView.show(DefaultType.NETERROR);
            } else {
                ToastUtils.show(activity, "网络异常,请检查网络");
            }
        }
    }

    @Override
    public void onComment(CcApiResult.CommentListPager ccApiResult) {
        dissLoading();
        if (swipeToLoadLayout.isLoadingMore()) {
            swipeToLoadLayout.setLoadingMore(false);
        }
        if (ccApiResult != null) {
            List<Comment> comments = ccApiResult.getUserCommentList();
            if (currpager == 1) {
                courseCommentView.setData(comments, ccApiResult.getTotal());
                if (comments.isEmpty()) {
                    swipeToLoadLayout.setLoadMoreEnabled(false);
                } else if (comments.size() < 10) {
                    swipeToLoadLayout.setLoadMoreEnabled(false);
                } else {
                    swipeToLoadLayout.setLoadMoreEnabled(true);
                }
            } else {
                courseCommentView.addCommentData(comments, ccApiResult.getTotal());
                if (courseCommentView.getItemCount() >= ccApiResult.getTotal()) {
                    swipeToLoadLayout.setLoadMoreEnabled(false);
                }
            }
        } else {
            swipeToLoadLayout.setLoadMoreEnabled(false);
        }
    }

    @Override
    public void onComment(MainTipMessage tipMessage, String msg, int commentNo) {
        dissLoading();
        if (replyCommentNo != 0) {
            courseCommentView.addCommentComment(replyCommentNo, commentNo, msg);
        }
        if (tipMessage != null) {
            MainMessageTip.getInstance(this).show(tipMessage.getGiveType(), tipMessage.getGiveNum());
        }
    }

    @Override
    public void onCommentComment(boolean isOwn, String commentNo) {
    }

    @Override
    public void onCommitComment(Comment comment, boolean isSaveFromUserEdite) {
        dissLoading();
        courseCommentView.addCommentData(detailPresenter.getUserComment(comment.getCommentNo()));
        personalCommentView.setCommentNum(courseCommentView.getCommentCount());
        if (comment != null) {
            MainMessageTip.getInstance(this).show(comment.getGiveType(), comment.getAcceptNum());
        }
    }

    private CommentShowBtn.OnCommentShowBtnListener showBtnListener = new CommentShowBtn.OnCommentShowBtnListener() {

        @Override
        public void onAll() {
            showLoading("请稍等...");
            isShowMyComment = false;
            currpager = 1;
            detailPresenter.getCommnetList(articleNo, isShowMyComment, currpager);
        }

        @Override
        public void onMy() {
            showLoading("请稍等...");
            isShowMyComment = true;
            currpager = 1;
            detailPresenter.getCommnetList(articleNo, isShowMyComment, currpager);
        }
    };

    @Override
    public String getActionBarTitle() {
        return "文章详情";
    }

    @Override
    public void onLoadMore() {
        currpager++;
        detailPresenter.getCommnetList(articleNo, isShowMyComment, currpager);
    }


    /**
     * Handles the comment list's actions: like, reply or delete, opening a comment, and opening a
     * commenter's homepage.
     */
    private CourseCommentView.OnCommentListener onCommentListener = new CourseCommentView.OnCommentListener() {
        @Override
        public void onLike(Comment comment) {
            // Passes the comment's current like state so the presenter can decide which way to
            // toggle it.
            detailPresenter.like(6, comment.getCommentNo(), comment.isLike());
        }

        @Override
        public void onComment(Comment comment, int poisition) {
            // Own comments open a delete confirmation; anyone else's opens the reply input.
            if (comment.getIsOwn() == 1) {
                ((BaseActivity) activity).showconfirmdialog("是否删除评论", new ConfirmDialog.OnComfirmDialogListener() {
                    @Override
                    public void onOkClick() {
                        ((BaseActivity) activity).showLoading("请稍等...");
                        ApplicationLoader.apiClient.deleteComments(comment.getCommentNo(), new CcApiClient.OnCcListener() {
                            @Override
                            public void onResponse(CcApiResult ccApiResult) {

                                // Only a status of 2000 counts as deleted. On success the loading
                                // indicator is left up, and the refill's onComment dismisses it.
                                if (ccApiResult.getstatus() == 2000) {
                                    ((BaseActivity) activity).showToast("删除成功");
                                    // The count is lowered locally first. The list is then cleared
                                    // and paging restarts from page 1 to refill
                                    // it.
                                    courseCommentView.setCommentCount(courseCommentView.getCommentCount() - 1);
                                    personalCommentView.setCommentNum(courseCommentView.getCommentCount());
                                    courseCommentView.clearnComment();
                                    currpager = 1;
                                    detailPresenter.getCommnetList(articleNo, isShowMyComment, currpager);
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
                // Opens the input as a reply to this comment and raises the keyboard on its edit
                // field.
                showDialog(true, comment.getCommentNo());
                AndroidUtilities.showKeyboard(inputDialog.getEdite());
            }
        }

        @Override
        public void onItemClick(Comment comment, int poisition, CourseCommentItem courseCommentItem) {
            Bundle bundle = new Bundle();
            Transfer transfer = new Transfer();
            transfer.setKindType(5);
            transfer.setCommentNo(comment.getCommentNo() + "");
            bundle.putSerializable("transfer", transfer);
            startPage(new CommentDetailActivity(), bundle);
        }

        @Override
        public void onPersonal(Comment comment, int position) {
            Bundle bundle = new Bundle();
            bundle.putInt("userNo", comment.getUserNo());
            startPage(new PersonalHomepageActivity(), bundle);
        }

        @Override
        public void onAdopt(Comment comment, int poisition) {

        }
    };

    @Override
    public void onRefresh() {
        detailPresenter.getArticleDetail(articleNo);
        currpager = 1;
        detailPresenter.getCommnetList(articleNo, isShowMyComment, 1);
    }


    private void rewardArticle() {
        // Expects articleDetail to be loaded. After a successful reward it shows the diamond
        // amount and reloads the article, so the reward summary shows the new totals.
        RewardPayDialog rewardPayDialog = new RewardPayDialog(activity, 1, articleDetail.getArticleNo());
        rewardPayDialog.setOnRewardListener(new RewardPayDialog.OnRewardListener() {
            @Override
            public void onSuccess(int diamond) {
                ToastUtils.show(mContext, "成功打赏" + diamond + "钻石");
                detailPresenter.getArticleDetail(articleNo);
            }
        });
        rewardPayDialog.show();
    }
}
