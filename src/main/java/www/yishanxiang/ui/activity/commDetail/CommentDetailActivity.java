/*
 * Builds a scrollable detail screen for either a comment or a practice record, chosen by the kind
 * type of the Transfer passed under the "transfer" bundle key. createView lays out every view with
 * the content hidden and a loading page on top, then asks the presenter for comment data or
 * practice info. The presenter answers through the CommentDetailView callbacks (setData,
 * practiceInfo, onLikeCourse, onStatus), which fill the views and reveal them. The star row drives
 * liking and sharing. Both read the detail objects those callbacks stored, so they depend on the
 * data having arrived first. Like state is shown on screen before the request's status comes back.
 */
package www.yishanxiang.ui.activity.commDetail;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.tencent.connect.share.QQShare;
import com.tencent.tauth.Tencent;

import java.util.ArrayList;
import java.util.List;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.R;
import www.yishanxiang.core.AccountController;
import www.yishanxiang.core.QQShareListener;
import www.yishanxiang.core.WXShareController;
import www.yishanxiang.core.apis.CcApiClient;
import www.yishanxiang.core.apis.CcApiResult;
import www.yishanxiang.core.base.AppFonts;
import www.yishanxiang.core.base.BaseActivity;
import www.yishanxiang.core.base.BaseRecycleAdapter;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.CommetDetailRoot;
import www.yishanxiang.model.MainTipMessage;
import www.yishanxiang.model.PracticeDetail;
import www.yishanxiang.model.RecommendCourse;
import www.yishanxiang.model.RecommendList;
import www.yishanxiang.model.Transfer;
import www.yishanxiang.ui.activity.courseInfo.CourseInfoActivity;
import www.yishanxiang.ui.activity.daidongshuo.DaiDongShuoInfoActivity;
import www.yishanxiang.ui.activity.register.OneKeyLogin;
import www.yishanxiang.ui.cell.CommetDetailGuessLike;
import www.yishanxiang.ui.cell.CourseInfoStarView;
import www.yishanxiang.ui.cell.commdetail.CommentDetailGuessLikeBaseView;
import www.yishanxiang.ui.cell.courseInfo.YourLikeView;
import www.yishanxiang.ui.cell.newHome.HomeRecommendItem;
import www.yishanxiang.ui.component.CircleImageView;
import www.yishanxiang.ui.component.MainMessageTip;
import www.yishanxiang.ui.component.ShareShowMoreDialog;
import www.yishanxiang.ui.component.defaultPager.DefaultType;
import www.yishanxiang.utils.AndroidUtilities;

public class CommentDetailActivity extends BaseActivity implements CommentDetailView {
    private LinearLayout content;
    private TextView title;
    private CircleImageView avatar;
    private TextView name;
    private TextView time;
    private LinearLayout teac;
    private ImageView teacimg;
    private TextView teactitle;
    private TextView subTitleView;
    private TextView contentView;
    private CourseInfoStarView starView;
    private CommetDetailGuessLike guessLikeView;
    private YourLikeView yourLikeView;
    private CommentDetailPresenter presenter;

    private ShareShowMoreDialog shareDialog;

    /**
     * Kind type copied from the Transfer. 17 selects practice-record mode, any other nonzero value
     * selects comment mode, and 0 starts no request.
     */
    private int commentType;
    private String commentNo;
    /**
     * Set by setData. Comment-mode sharing and liking read it and change its like fields.
     */
    private CommetDetailRoot commentDetail;
    private Transfer transfer;
    /**
     * Set by practiceInfo. share() reads title, teacher name and teacher image from it in kind 17.
     */
    private PracticeDetail practiceDetail;

    /**
     * These four share fields are filled by share() just before the dialog opens. The dialog's
     * listeners read them when a target is picked.
     */
    private int shareCourseNo = 0;
    private String shareTag = "";
    private String shareSummary = "";
    private String shareImage = "";
    /**
     * Taken from the Transfer in kind 17. It is the id for both getPracticeInfo and the practice
     * like request.
     */
    private int practiceRecordNo;
    /**
     * Gray divider placed above the guess-like list. setData hides it when there are no
     * recommendations.
     */
    private View view;

    private WXShareController.PageType pageType;
    /**
     * Set by share() from the kind type and sent with saveShare. toStar also checks it.
     */
    private int shareType;
    /**
     * Read from the "courseNo" bundle extra in practiceInfo. A nonzero value loads liked courses,
     * and share() uses it as the shared id in kind 17.
     */
    private int courseNo;

    /**
     * Only used in kind 17. practiceInfo seeds it from the server flag and toStar flips it on
     * every tap.
     */
    private boolean liked;
    /**
     * The activity itself, assigned first thing in createView. courseClickListener casts it back
     * to BaseActivity to start pages.
     */
    private Context mContext;

    /**
     * Opens the item chosen in the guess-like list. Type 1 opens the course page and type 2 opens
     * the DaiDongShuo page. Any other type does nothing.
     */
    private BaseRecycleAdapter.OnItemClickListener<RecommendList, CommentDetailGuessLikeBaseView> onLikeListener = new BaseRecycleAdapter.OnItemClickListener<RecommendList, CommentDetailGuessLikeBaseView>() {
        @Override
        public void onClick(RecommendList data, int position, CommentDetailGuessLikeBaseView holder) {
            Bundle bundle = new Bundle();
            if (data.getType() == 1) {
                bundle.putInt("courseNo", data.getCourseNo());
                startPage(new CourseInfoActivity(), bundle);
            } else if (data.getType() == 2) {
                // Uses the same "courseNo" key as type 1 but stores a long from
                // getCourseTrailerNo, so the receiving page has to read a long.
                bundle.putLong("courseNo", data.getCourseTrailerNo());
                startPage(new DaiDongShuoInfoActivity(), bundle);
            }
        }
    };

    /**
     * Opens the course page for an item in the liked-courses list. A null item is ignored.
     */
    private BaseRecycleAdapter.OnItemClickListener<RecommendCourse, HomeRecommendItem> courseClickListener = new BaseRecycleAdapter.OnItemClickListener<RecommendCourse, HomeRecommendItem>() {

        @Override
        public void onClick(RecommendCourse data, int position, HomeRecommendItem holder) {
            if (data == null) {
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putInt("courseNo", data.getCourseNo());
            ((BaseActivity) mContext).startPage(new CourseInfoActivity(), bundle);
        }
    };


    @Override
    public View createView() {
        mContext = this;
        FrameLayout frameLayout = new FrameLayout(mContext);
        ScrollView scrollView = new ScrollView(mContext);
        frameLayout.addView(scrollView, LayoutHelper.createFrame(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        scrollView.setFocusableInTouchMode(true);
        scrollView.setBackgroundColor(0xFFFFFFFF);

        content = new LinearLayout(mContext);
        content.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(content, LayoutHelper.createScroll(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Stays hidden until setData or practiceInfo receives non-null data. Until then the
        // loading page set at the end of this method is what shows.
        content.setVisibility(View.GONE);

        title = new TextView(mContext);
        title.setTextSize(24);
        // Only practiceInfo makes the title visible, so in comment mode it never appears.
        title.setVisibility(View.GONE);
        title.setTextColor(0xFF000000);
        title.setMaxLines(2);
        title.setEllipsize(TextUtils.TruncateAt.END);
        title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        content.addView(title, LayoutHelper.createLinear(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 16, 16, 0, 0));
        //info
        RelativeLayout relativeLayout = new RelativeLayout(mContext);
        content.addView(relativeLayout, LayoutHelper.createLinear(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 16, 16, 16, 0));

        LinearLayout linearLayout = new LinearLayout(mContext);
        relativeLayout.addView(linearLayout, LayoutHelper.createLinear(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        avatar = new CircleImageView(mContext);
        linearLayout.addView(avatar, LayoutHelper.createLinear(25, 25));

        LinearLayout nameLayout = new LinearLayout(mContext);
        nameLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.addView(nameLayout, LayoutHelper.createLinear(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0, 0, 0, 0));

        LinearLayout timeLayout = new LinearLayout(mContext);
        timeLayout.setOrientation(LinearLayout.HORIZONTAL);
        nameLayout.addView(timeLayout, LayoutHelper.createLinear(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL));

        name = new TextView(mContext);
        timeLayout.addView(name, LayoutHelper.createLinear(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL, 8, 0, 0, 0));
        name.setTextColor(0xFF4E4E4E);
        name.setTextSize(15);
        name.setTypeface(AppFonts.typeface);

        // Narrow fixed-width flag image that separates the user name from the time.
        ImageView rectagle = new ImageView(mContext);
        rectagle.setImageResource(R.mipmap.rectagle_flag);
        timeLayout.addView(rectagle, LayoutHelper.createLinear(2, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL, 5, 0, 0, 0));

        time = new TextView(mContext);
        time.setTypeface(AppFonts.typeface);
        time.setTextSize(12);
        time.setTextColor(0xFFB8B8B8);
        timeLayout.addView(time, LayoutHelper.createLinear(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL, 5, 0, 0, 0));


        //teac
        teac = new LinearLayout(mContext);
        teac.setOrientation(LinearLayout.HORIZONTAL);
        teac.setPadding(AndroidUtilities.dp(5), AndroidUtilities.dp(5), AndroidUtilities.dp(5), AndroidUtilities.dp(5));
        AndroidUtilities.setCornerBackground(teac, 3, 3, 3, 3, 0xFFF7F7F7);
        content.addView(teac, LayoutHelper.createLinear(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 15, 15, 15, 0));

        teacimg = new ImageView(mContext);
        teac.addView(teacimg, LayoutHelper.createLinear(35, 35, Gravity.CENTER_VERTICAL));
        teacimg.setImageResource(R.mipmap.default_avatar);

        LinearLayout t = new LinearLayout(mContext);
        t.setOrientation(LinearLayout.VERTICAL);
        teac.addView(t, LayoutHelper.createLinear(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 16, 0, 16, 0));

        teactitle = new TextView(mContext);
        teactitle.setTextColor(0xFF4B4B4B);
        teactitle.setSingleLine(true);
        teactitle.setEllipsize(TextUtils.TruncateAt.END);
        teactitle.setTextSize(14);
        t.addView(teactitle, LayoutHelper.createLinear(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout layout1 = new LinearLayout(mContext);
        layout1.setOrientation(LinearLayout.HORIZONTAL);
        t.addView(layout1, LayoutHelper.createLinear(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL, 0, 2, 0, 0));

        subTitleView = new TextView(mContext);
        subTitleView.setTextColor(0xFF939393);
        subTitleView.setTextSize(11);
        subTitleView.setIncludeFontPadding(false);
        layout1.addView(subTitleView, LayoutHelper.createLinear(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        //content
        contentView = new TextView(mContext);
        // Lets the user select and copy the comment or practice text.
        contentView.setTextIsSelectable(true);
        content.addView(contentView, LayoutHelper.createLinear(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 16, 16, 16, 0));
        contentView.setTextSize(16);
        contentView.setTextColor(0xff000000);
        contentView.setTypeface(AppFonts.typeface);
        // The first argument to setLineSpacing is extra pixels added to each line and the second
        // is a multiplier on line height.
        contentView.setLineSpacing(1.1f, 1.5f);
        starView = new CourseInfoStarView(mContext);
        content.addView(starView, LayoutHelper.createLinear(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 0, 22, 0, 0));
        // Share taps go to share(). Star taps branch on the mode.
        starView.setOnCommShareListener(new CourseInfoStarView.OnCommShareListener() {
            @Override
            public void toShare() {
                share();
            }

            @Override
            public void toStar() {
                // Practice mode works from the number shown on screen. For example, if the counter
                // reads "12" and liked is true, it becomes "11", liked becomes false, and like(1,
                // practiceRecordNo, 0) is sent. The text is always numeric because practiceInfo
                // writes getLikeNum into it.
                if (commentType == 17) {
                    showLoading("点赞中...");
                    if (liked) {
                        int i = Integer.parseInt(starView.setMyNum().getText().toString().trim());
                        starView.setMyNum().setText((i - 1) + "");
                        liked = false;
                        changeStarStatus(false);
                        presenter.like(1, practiceRecordNo, 0);
                    } else {
                        int i = Integer.parseInt(starView.setMyNum().getText().toString().trim());
                        starView.setMyNum().setText((i + 1) + "");
                        liked = true;
                        changeStarStatus(true);
                        presenter.like(1, practiceRecordNo, 1);
                    }
                } else {
                    // Comment mode. changeStarStatus flips commentDetail's isLike and count before
                    // the request, and isLike is read after that flip, so the value sent is the
                    // new state. For example, if isLike was 0, changeStarStatus(true) sets it to 1
                    // and like(2, courseNo, 1) is sent.
                    int isLike = 0;
                    String courseListNo = "";
                    if (shareType == 17) {
                        courseListNo = shareCourseNo + "";
                    } else {
                        changeStarStatus(commentDetail.getIsLike() == 1 ? false : true);
                        courseListNo = commentDetail.getCourseNo() + "";
                        isLike = commentDetail.getIsLike();
                    }
                    showLoading("点赞中...");
                    // The request goes out only when the kind is nonzero and a course id string
                    // exists. onStatus dismisses the loading indicator shown just above.
                    if (commentType != 0 && !TextUtils.isEmpty(courseListNo)) {

                        presenter.like(2, Integer.parseInt(courseListNo), isLike);
                    }
                }
            }
        });

        view = new View(CommentDetailActivity.this);
        view.setBackgroundColor(0xFFF0F0F0);
        content.addView(view, LayoutHelper.createLinear(ViewGroup.LayoutParams.MATCH_PARENT, 10, 0, 20, 0, 0));

        // The guess-like list starts hidden. The bundle handling below shows it for comment mode
        // and setData hides it again if the list is empty.
        guessLikeView = new CommetDetailGuessLike(CommentDetailActivity.this);
        guessLikeView.setVisibility(View.GONE);
        guessLikeView.setOnItemClickListener(onLikeListener);
        content.addView(guessLikeView, LayoutHelper.createLinear(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 15, 20, 15, 0));

        yourLikeView = new YourLikeView(mContext);
        yourLikeView.setOnItemClickListener(courseClickListener);
        yourLikeView.setVisibility(View.GONE);
        content.addView(yourLikeView, LayoutHelper.createLinear(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Created before the bundle is read because the getData and getPracticeInfo calls below
        // need it.
        presenter = new CommentDetailPresenter(this, null);

        Bundle bundle = getBundle();
        if (bundle != null) {
            transfer = (Transfer) bundle.getSerializable("transfer");
            commentType = transfer.getKindType();
            // Kind 0 matches neither branch, so no data request is made for it.
            if (commentType != 0 && commentType != 17) {
                commentNo = transfer.getCommentNo();
                presenter.getData(commentNo, commentType);
                guessLikeView.setVisibility(View.VISIBLE);
            } else if (commentType != 0 && commentType == 17) {
                practiceRecordNo = transfer.getPracticeRecordNo();
                presenter.getPracticeInfo(practiceRecordNo);
                guessLikeView.setVisibility(View.GONE);
            }
        }
        // Shown over everything until a data callback dismisses it.
        defaultPagerView.show(DefaultType.LOADING);
        return frameLayout;
    }

    /**
     * Requires a logged-in account. Without one it starts the one-key login flow and returns
     * without opening the dialog.
     */
    private void share() {
        if (!AccountController.getInstance().isLogin()) {
            OneKeyLogin oneKeyLogin = new OneKeyLogin();
            oneKeyLogin.initLogin(mContext, false);
            return;

        }
        // Maps the kind to the share type sent to saveShare and the page type used to build the
        // link: 2→5, 3→6, 1→1, 5→22, 17→17. Any other kind keeps whatever values the fields
        // already hold, which start as 0 and null.
        if (transfer.getKindType() == 2) {
            shareType = 5;
            pageType = WXShareController.PageType.KNOWLEGE;
        } else if (transfer.getKindType() == 3) {
            shareType = 6;
            pageType = WXShareController.PageType.DAIDONGSHUO;
        } else if (transfer.getKindType() == 1) {
            shareType = 1;
            pageType = WXShareController.PageType.ONLINECOURSE;
        } else if (transfer.getKindType() == 5) {
            shareType = 22;
            pageType = WXShareController.PageType.ARTICLE_DETAIL;
        } else if (transfer.getKindType() == 17) {
            shareType = 17;
            pageType = WXShareController.PageType.COMMENTDETAIL;
        }
        // Kind 17 shares the practice record with the bundle course number, using title, teacher
        // name and teacher image. Other kinds share the comment's course, using share tag, title
        // and user image.
        if (shareType == 17) {
            shareCourseNo = courseNo;
            shareTag = practiceDetail.getTitle();
            shareSummary = practiceDetail.getTeacherName();
            shareImage = practiceDetail.getTeacherImg();
        } else {
            shareCourseNo = commentDetail.getCourseNo();
            shareTag = commentDetail.getShareTag();
            shareSummary = commentDetail.getTitle();
            shareImage = commentDetail.getUserImg();
        }

        // The dialog is created once and reused. The listener is set again on each call.
        if (shareDialog == null) {
            shareDialog = new ShareShowMoreDialog(this);
        }
        shareDialog.setOnShareListener(new ShareShowMoreDialog.OnShareListener() {
            @Override
            public void onFriend() {
                // Every target first asks WXShareController for a link built from pageType and
                // shareCourseNo, then shares and records the share. Here the link is shared with
                // the final flag true, then recorded.
                WXShareController.getInstance().getShareUrl(pageType, shareCourseNo, new WXShareController.OnWxShareListener() {
                    @Override
                    public void onShare(String link) {
                        WXShareController.getInstance().shareWebUrl(CommentDetailActivity.this,
                                shareTag, shareSummary,
                                link, shareImage, true);
                        // Records the share on the server. On an OK result carrying a
                        // MainTipMessage it shows the reward tip with the give type and amount.
                        // Failed results are not reported to the user.
                        ApplicationLoader.apiClient.saveShare(String.valueOf(shareCourseNo), shareType, new CcApiClient.OnCcListener() {
                            @Override
                            public void onResponse(CcApiResult ccApiResult) {
                                if (ccApiResult.isOk()) {
                                    MainTipMessage message = (MainTipMessage) ccApiResult.getData();
                                    if (message != null) {
                                        MainMessageTip.getInstance(CommentDetailActivity.this).show(message.getGiveType(), message.getGiveNum());
                                    }
                                }
                            }
                        });
                    }


                });
            }

            @Override
            public void onCircleFriend() {
                // Same flow as onFriend, but the share is recorded before sharing, and shareWebUrl
                // gets false as its final flag.
                WXShareController.getInstance().getShareUrl(pageType, shareCourseNo, new WXShareController.OnWxShareListener() {
                    @Override
                    public void onShare(String link) {
                        ApplicationLoader.apiClient.saveShare(String.valueOf(shareCourseNo), shareType, new CcApiClient.OnCcListener() {
                            @Override
                            public void onResponse(CcApiResult ccApiResult) {
                                if (ccApiResult.isOk()) {
                                    MainTipMessage message = (MainTipMessage) ccApiResult.getData();
                                    if (message != null) {
                                        MainMessageTip.getInstance(CommentDetailActivity.this).show(message.getGiveType(), message.getGiveNum());
                                    }
                                }


                            }
                        });

                        WXShareController.getInstance().shareWebUrl(CommentDetailActivity.this,
                                shareTag, shareSummary,
                                link, shareImage, false);
                    }
                });

            }

            @Override
            public void onQQ() {
                WXShareController.getInstance().getShareUrl(pageType, shareCourseNo, new WXShareController.OnWxShareListener() {
                    @Override
                    public void onShare(String link) {


                        ApplicationLoader.apiClient.saveShare(String.valueOf(shareCourseNo), shareType, new CcApiClient.OnCcListener() {
                            @Override
                            public void onResponse(CcApiResult ccApiResult) {
                                if (ccApiResult.isOk()) {
                                    MainTipMessage message = (MainTipMessage) ccApiResult.getData();
                                    if (message != null) {
                                        MainMessageTip.getInstance(CommentDetailActivity.this).show(message.getGiveType(), message.getGiveNum());
                                    }
                                }


                            }
                        });
                        // Creates a QQ SDK instance with an app id and the app's file provider
                        // authority, then shares a default-type message. The message uses the
                        // share fields and the fetched link as its target URL.
                        Tencent mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", mContext.getApplicationContext(), "www.yishanxiang.fileprovider");
                        Bundle bundle = new Bundle();
                        bundle.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT);
                        bundle.putString(QQShare.SHARE_TO_QQ_TITLE, shareTag);
                        bundle.putString(QQShare.SHARE_TO_QQ_SUMMARY, shareSummary);
                        bundle.putString(QQShare.SHARE_TO_QQ_TARGET_URL, link);
                        // For QQ the image URL is passed as a single string.
                        bundle.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, shareImage);
                        mTencent.shareToQQ(CommentDetailActivity.this, bundle, new QQShareListener(CommentDetailActivity.this));

                    }
                });
            }

            @Override
            public void onQzone() {
                WXShareController.getInstance().getShareUrl(pageType, shareCourseNo, new WXShareController.OnWxShareListener() {
                    @Override
                    public void onShare(String link) {


                        ApplicationLoader.apiClient.saveShare(String.valueOf(shareCourseNo), shareType, new CcApiClient.OnCcListener() {
                            @Override
                            public void onResponse(CcApiResult ccApiResult) {
                                if (ccApiResult.isOk()) {
                                    MainTipMessage message = (MainTipMessage) ccApiResult.getData();
                                    if (message != null) {
                                        MainMessageTip.getInstance(CommentDetailActivity.this).show(message.getGiveType(), message.getGiveNum());
                                    }
                                }


                            }
                        });
                        Tencent mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", mContext.getApplicationContext(), "www.yishanxiang.fileprovider");
                        Bundle bundle = new Bundle();
                        bundle.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT);
                        bundle.putString(QQShare.SHARE_TO_QQ_TITLE, shareTag);
                        bundle.putString(QQShare.SHARE_TO_QQ_SUMMARY, shareSummary);
                        bundle.putString(QQShare.SHARE_TO_QQ_TARGET_URL, link);
                        // Qzone expects image URLs as a string list under the same key, so the
                        // single share image is wrapped in a one-element list.
                        ArrayList<String> data = new ArrayList<>();
                        data.add(shareImage);
                        bundle.putStringArrayList(QQShare.SHARE_TO_QQ_IMAGE_URL, data);
                        mTencent.shareToQzone(CommentDetailActivity.this, bundle, new QQShareListener(CommentDetailActivity.this));

                    }
                });
            }
        });

        shareDialog.show();
    }

    @Override
    public String getActionBarTitle() {
        return "评论详情";
    }

    @Override
    public void startInitData() {
        super.startInitData();
    }

    /**
     * Re-enables the star frame and swaps the star icon. In comment mode it also moves
     * commentDetail's like count by one and sets isLike to match. In practice mode the counter is
     * kept by toStar instead.
     */
    public void changeStarStatus(boolean liked) {
        starView.starFrame().setEnabled(true);
        if (liked) {
            starView.setMyNum().setCompoundDrawablesWithIntrinsicBounds(R.mipmap.course_liked, 0, 0, 0);
            if (commentType != 17) {
                commentDetail.setLikeNum(commentDetail.getLikeNum() + 1);
                commentDetail.setIsLike(1);
            }

        } else {
            starView.setMyNum().setCompoundDrawablesWithIntrinsicBounds(R.mipmap.course_like, 0, 0, 0);
            if (commentType != 17) {
                commentDetail.setLikeNum(commentDetail.getLikeNum() - 1);
                commentDetail.setIsLike(0);
            }

        }
    }


    @Override
    public void setData(Object data) {
        defaultPagerView.dismiss();
        commentDetail = (CommetDetailRoot) data;
        if (commentDetail != null) {
            content.setVisibility(View.VISIBLE);
            ApplicationLoader.glideRequestManager.load(commentDetail.getUserImg()).dontAnimate().into(avatar);
            name.setText(commentDetail.getUserName());
            time.setText(commentDetail.getCreateTime());
            // Type 1 loads the teacher image through Glide. Types 2 and 3 use fixed icons. Any
            // other type keeps the default avatar.
            if (commentDetail.getType() == 1) {
                ApplicationLoader.glideRequestManager.load(commentDetail.getTeacherImg()).dontAnimate().into(teacimg);
            } else if (commentDetail.getType() == 2) {
                teacimg.setImageResource(R.mipmap.personal_todayknowledge);
            } else if (commentDetail.getType() == 3) {
                teacimg.setImageResource(R.mipmap.personal_daidongshuo);
            }
            teactitle.setText(commentDetail.getTitle());
            // Joins teacher name and subtitle with one space. For example, "T" and "S" become "T
            // S".
            subTitleView.setText(commentDetail.getTeacherName() + " " + commentDetail.getSubTitle());
            contentView.setText(commentDetail.getContent());
            // A non-empty list fills the guess-like view and shows the divider. A null or empty
            // list hides both.
            if (commentDetail.getRecommendList() != null && commentDetail.getRecommendList().size() > 0) {
                guessLikeView.setData(commentDetail.getRecommendList());
                view.setVisibility(View.VISIBLE);
            } else {
                guessLikeView.setVisibility(View.GONE);
                view.setVisibility(View.GONE);
            }

            // Only the icon reflects isLike here. The counter text is not written in comment mode.
            if (commentDetail.getIsLike() == 1) {
                starView.setMyNum().setCompoundDrawablesWithIntrinsicBounds(R.mipmap.course_liked, 0, 0, 0);
            } else {
                starView.setMyNum().setCompoundDrawablesWithIntrinsicBounds(R.mipmap.course_like, 0, 0, 0);
            }
        } else {
            defaultPagerView.show(DefaultType.NONETDATA);
        }

    }

    @Override
    public void onStatus(int status) {
        dissLoading();
        if (status == 504) {
            showToast("点赞失败,请重试");
        }

    }

    @Override
    public void practiceInfo(PracticeDetail detail) {
        defaultPagerView.dismiss();
        practiceDetail = detail;
        if (detail != null) {
            title.setText(detail.getTitle());
            title.setVisibility(View.VISIBLE);
            content.setVisibility(View.VISIBLE);
            ApplicationLoader.glideRequestManager.load(detail.getUserImg()).dontAnimate().into(avatar);
            name.setText(detail.getUserName());
            time.setText(detail.getCreateTime());
            ApplicationLoader.glideRequestManager.load(detail.getTeacherImg()).dontAnimate().into(teacimg);
            Bundle bundle = getBundle();

            // Reads the extras "classTitle", "courseNo" (default 0) and "actionBarTitle" from the
            // launching bundle.
            String titlestr = bundle.getString("classTitle");
            courseNo = bundle.getInt("courseNo", 0);
            String title = bundle.getString("actionBarTitle");
            if (bundle != null && !TextUtils.isEmpty(title)) {
                actionBarView.setTitleViewText(title);
            }
            // A non-empty class title goes into the lesson card's title line. Otherwise that line
            // stays empty.
            if (bundle != null && !TextUtils.isEmpty(titlestr)) {
                this.title.setVisibility(View.VISIBLE);
                teactitle.setText(titlestr);
            }
            // A nonzero course number requests the liked-courses list. The result arrives in
            // onLikeCourse.
            if (courseNo != 0) {
                presenter.likeCourseList(courseNo);
            }
            subTitleView.setText(detail.getTeacherName());
            contentView.setText(detail.getContent());

            if (detail.getIsLike() == 1) {
                liked = true;
                starView.setMyNum().setCompoundDrawablesWithIntrinsicBounds(R.mipmap.course_liked, 0, 0, 0);
            } else {
                liked = false;
                starView.setMyNum().setCompoundDrawablesWithIntrinsicBounds(R.mipmap.course_like, 0, 0, 0);
            }

            // Writes the server count as plain digits. toStar later parses this text to adjust it.
            starView.setMyNum().setText(detail.getLikeNum() + "");
        } else {
            defaultPagerView.show(DefaultType.NONETDATA);
        }
    }

    @Override
    public void onLikeCourse(List<RecommendCourse> course) {
        yourLikeView.setVisibility(View.VISIBLE);
        yourLikeView.setData(course);
    }

    @Override
    public void onError(int errorCode) {

    }


}
