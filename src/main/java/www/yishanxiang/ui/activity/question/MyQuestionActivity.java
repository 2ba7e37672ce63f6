/*
 * Shows the signed-in user's own questions as a pull-to-refresh, load-more list. Pages come from
 * MyQuestionPresenter, which is built with this activity as its view, and arrive back in setData
 * or onError. The page counter currpager is shared state: refresh, retry and search reset it to 1,
 * load-more increments it, and setData reads it to choose between replacing and appending rows.
 * Row taps go through onFindItemClickListener, which sends like or follow requests, opens a detail
 * page chosen by the row's type, or opens the share dialog. Sharing keeps the tapped row in
 * curFindEntity; each channel then fetches a share URL, records the share, and passes title,
 * summary, link and image to the sharing SDK.
 */
package www.yishanxiang.ui.activity.question;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.tencent.tauth.Tencent;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.R;
import www.yishanxiang.core.AccountController;
import www.yishanxiang.core.WXShareController;
import www.yishanxiang.core.apis.CcApiClient;
import www.yishanxiang.core.apis.CcApiResult;
import www.yishanxiang.core.QQShareListener;
import www.yishanxiang.core.base.BaseActivity;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.FindEntity;
import www.yishanxiang.model.LiveModel;
import www.yishanxiang.model.MainTipMessage;
import www.yishanxiang.model.PersonalDetailTag;
import www.yishanxiang.ui.activity.articleDetail.ArticleDetailActivity;
import www.yishanxiang.ui.activity.columnDetail.VideoDetailActivity;
import www.yishanxiang.ui.activity.consultant.ConsultantInfoActivity;
import www.yishanxiang.ui.activity.courseInfo.CourseInfoActivity;
import www.yishanxiang.ui.activity.liveAppoint.LiveAppointmentActivity;
import www.yishanxiang.ui.activity.liveAppoint.TeacherLiveTimerActivity;
import www.yishanxiang.ui.activity.personal.PersonalHomepageActivity;
import www.yishanxiang.ui.activity.register.OneKeyLogin;
import www.yishanxiang.ui.cell.find.BaseFindView;
import www.yishanxiang.ui.cell.find.FindListView;
import www.yishanxiang.ui.component.CusScrollView;
import www.yishanxiang.ui.component.LoadingDialog;
import www.yishanxiang.ui.component.MainMessageTip;
import www.yishanxiang.ui.component.ShareShowMoreDialog;
import www.yishanxiang.ui.component.ToastUtils;
import www.yishanxiang.ui.component.defaultPager.DefaultType;
import www.yishanxiang.ui.component.defaultPager.DefaultView;
import www.yishanxiang.ui.component.defaultPager.OnDefaultPageClickListener;
import www.yishanxiang.ui.component.question.QuestionView;
import www.yishanxiang.ui.component.swipetoloadlayout.OnLoadMoreListener;
import www.yishanxiang.ui.component.swipetoloadlayout.OnRefreshListener;
import www.yishanxiang.ui.component.swipetoloadlayout.SwipeToLoadLayout;
import www.yishanxiang.ui.fragments.find.FindPresenter;
import www.yishanxiang.ui.live.LivePullActivity;
import www.yishanxiang.utils.ImageFileUtils;
import www.yishanxiang.utils.LogUtils;

/**
 * Implements MyQuestionView so the presenter can deliver setData and onError, and takes both swipe
 * callbacks from SwipeToLoadLayout.
 */
public class MyQuestionActivity extends BaseActivity implements MyQuestionView, OnLoadMoreListener, OnRefreshListener {
    private MyQuestionPresenter questionPresenter;
    /**
     * One-based page number of the latest request; setData treats 1 as "replace the list" and any
     * other value as "append".
     */
    private int currpager = 1;
    private FindListView findListView;
    /**
     * Built with two null arguments and used only by gotoPager, to turn a type 6 row into a
     * LiveModel.
     */
    private FindPresenter findPresenter;//主要用来解析直播数据
    private SwipeToLoadLayout swipeToLoadLayout;
    private FrameLayout frameLayout;
    private DefaultView defaultPageView;
    private ShareShowMoreDialog shareDialog;
    /**
     * Row whose share button was tapped last; the share callbacks read it again when the URL
     * arrives, so a tap on another row before then changes what is shared.
     */
    private FindEntity curFindEntity;
    /**
     * Created lazily by the search listener; setData dismisses it if it exists.
     */
    private LoadingDialog loadingDialog;
    @Override
    public View createView() {
        // Built first because both the retry click listener and the first getData call at the end
        // of this method depend on it.
        questionPresenter = new MyQuestionPresenter(this, null);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        // Inflated with a null parent, so the XML root's layout params are not applied; the next
        // line supplies MATCH_PARENT for both sides.
        frameLayout = (FrameLayout) LayoutInflater.from(this).inflate(R.layout.fragment_swipttoloadlayout, null);
        layout.addView(frameLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        swipeToLoadLayout = (SwipeToLoadLayout) frameLayout.findViewById(R.id.swipeToLoadLayout);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        swipeToLoadLayout.setOnRefreshListener(this);
        // Starts enabled; setData turns it off once a page returns fewer than 10 rows.
        swipeToLoadLayout.setLoadMoreEnabled(true);
        swipeToLoadLayout.setRefreshEnabled(true);
        // Added to the frame after the inflated content, so it is drawn on top of the list while
        // it shows the loading, empty or error state.
        defaultPageView = new DefaultView(this);
        defaultPageView.setNoDataDesc("还没有提问");
        defaultPageView.setOnDefaultPageClickListener(new OnDefaultPageClickListener() {
            @Override
            public void onClick() {
                // Retry shows the loading state and asks for page 1 again, so setData replaces the
                // list instead of appending to it.
                defaultPageView.show(DefaultType.LOADING);
                currpager = 1;
                questionPresenter.getData(currpager);
            }
        });
        frameLayout.addView(defaultPageView, LayoutHelper.createFrame(ViewGroup.LayoutParams.MATCH_PARENT, LayoutHelper.MATCH_PARENT));
        // The cast requires swipe_target in the layout to be a CusScrollView.
        CusScrollView cusRecyclerView = (CusScrollView) frameLayout.findViewById(R.id.swipe_target);//取出滚动容器
        cusRecyclerView.setFocusableInTouchMode(false);
        // Both callbacks are empty, so scrolling triggers nothing here; paging is driven only by
        // SwipeToLoadLayout's load-more callback.
        cusRecyclerView.setOnScrollChangeListener(new CusScrollView.OnScrollChangeListener() {
            @Override
            public void onChange(int l, int t, boolean isBottom) {

            }

            @Override
            public void onComputeScroll() {

            }
        });
        //容器加入FindListView
        findListView = new FindListView(this);
        findListView.showHeadDiv(false);
        findListView.setOnFindListener(onFindItemClickListener);
        // WRAP_CONTENT height lets the list grow to its full length inside the scroll view, which
        // then does the scrolling.
        cusRecyclerView.addView(findListView,LayoutHelper.createScroll(LayoutHelper.MATCH_PARENT,LayoutHelper.WRAP_CONTENT));
        //数据处理
        findPresenter = new FindPresenter(null, null);
        // First request; its result arrives in setData with currpager still 1.
        questionPresenter.getData(currpager);
        return layout;
    }

    /**
     * Handles every action on a row; each handler gets the FindEntity of the row that was tapped.
     */
    private BaseFindView.OnFindItemClickListener<FindEntity> onFindItemClickListener = new BaseFindView.OnFindItemClickListener<FindEntity>() {
        @Override
        public void onShare(FindEntity entity) {
            curFindEntity = entity;
            showCourse();
        }

        @Override
        public void onAnswer(FindEntity entity) {
            gotoPager(entity);
        }

        @Override
        public void onLike(FindEntity entity) {
            if (entity != null) {
                // Toggles the flag: a current value of 1 becomes 0, and any other value becomes 1.
                int isLike = entity.getIsLike() == 1 ? 0 : 1;
                // Maps the row type to the target code the like API expects: 1→7, 2→6, 3→8, 4→4,
                // 6→5. Rows of any other type send no request, but their local flag and count are
                // still toggled below.
                if (entity.getType() == 1) {
                    // The null listener discards the response, so the local state below changes
                    // whether or not the request succeeds.
                    ApplicationLoader.apiClient.like(7, entity.getKeyNo(), isLike, null);
                } else if (entity.getType() == 2) {
                    ApplicationLoader.apiClient.like(6, entity.getKeyNo(), isLike, null);
                } else if (entity.getType() == 3) {
                    ApplicationLoader.apiClient.like(8, entity.getKeyNo(), isLike, null);
                }else if (entity.getType() == 4) {
                    ApplicationLoader.apiClient.like(4, entity.getKeyNo(), isLike, null);
                }else if (entity.getType() == 6) {
                    ApplicationLoader.apiClient.like(5, entity.getKeyNo(), isLike, null);
                }
                // The row is updated in place, so the list reflects the change without reloading
                // from the server.
                entity.setIsLike(isLike);
                int num = entity.getLikeNum();
                if (isLike == 1) {
                    num++;
                } else {
                    // Clamped so an unlike never shows a negative count, e.g. likeNum 0 with
                    // isLike 0 gives -1, which becomes 0.
                    num--;
                    if (num < 0) {
                        num = 0;
                    }
                }
                entity.setLikeNum(num);
                // Only liking a question (type 4) waits 500 ms before redrawing; unliking, and
                // liking any other type, redraws at once. The Handler posts to the looper of the
                // thread that creates it, here the UI thread handling the click.
                if (isLike == 1 && entity.getType() == 4) {
                    //点赞提问时延迟刷新列表
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            findListView.notif();
                        }
                    }, 500);
                } else {
                    findListView.notif();
                }
            }
        }

        @Override
        public void onFollow(FindEntity entity) {
            if (entity != null) {
                // Follow flag is flipped locally before the request; the request's result is
                // ignored because its listener is null.
                entity.setIsFollow(entity.getIsFollow() == 1 ? 0 : 1);
                ApplicationLoader.apiClient.follow(entity.getUserNo(), null);
                findListView.notif();
            }
        }

        @Override
        public void onUserInfo(FindEntity entity) {
            Bundle bundle = new Bundle();
            try {
                // Gson returns null for a null detailTag. For a type 4 row the next line then
                // throws, and the catch below swallows it, so the tap does nothing; other types
                // never read personTag.
                PersonalDetailTag personTag = new Gson().fromJson(entity.getDetailTag(), PersonalDetailTag.class);
                if (entity.getType() == 4 && personTag.getIsReal() == 0) {//匿名提问不能查看用户详情
                    ToastUtils.show(MyQuestionActivity.this, "您无权限查看匿名用户个人主页");
                } else {
                    bundle.putInt("userNo", entity.getUserNo());
                    startPage(new PersonalHomepageActivity(), bundle);
                }
            }catch (Exception localException) {

            }
        }

        @Override
        public void onItem(FindEntity entity) {
            gotoPager(entity);
        }
    };
    /**
     * Opens the share sheet for curFindEntity when logged in, otherwise starts the one-key login
     * flow and shares nothing.
     */
    public void showCourse() {
        boolean loginSuccess = AccountController.getInstance().isLogin();
        if (loginSuccess) {
            // The dialog is created once and reused, while its listener is set again on every
            // call.
            if (shareDialog == null) {
                shareDialog = new ShareShowMoreDialog(this);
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
    //qq空间
    private void onShareQzone() {
        // Requires a row from onShare; without one no URL is requested.
        if (curFindEntity == null) return;
        // The share URL is fetched asynchronously for this row's page type and key; all share
        // content is built inside the callback once the URL exists.
        WXShareController.getInstance().getShareUrl(getShareType(), curFindEntity.getKeyNo(), new WXShareController.OnWxShareListener() {
            @Override
            public void onShare(String url) {
                final String keyNo = String.valueOf(curFindEntity.getKeyNo());
                final int type = getShareType().getId();
                // Records the share on the server; an OK response carrying a MainTipMessage shows
                // that reward's give type and amount as a tip.
                ApplicationLoader.apiClient.saveShare(keyNo, type, new CcApiClient.OnCcListener() {
                    @Override
                    public void onResponse(CcApiResult response) {
                        if (response.isOk()) {
                            MainTipMessage tip = (MainTipMessage) response.getData();
                            if (tip != null) {
                                MainMessageTip.getInstance(MyQuestionActivity.this).show(tip.getGiveType(), tip.getGiveNum());
                            }
                        }
                    }
                });
                // A Tencent instance is created for each share, from the app id, the application
                // context and the file provider authority.
                Tencent mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", mContext.getApplicationContext(), "www.yishanxiang.fileprovider");
                Bundle params = new Bundle();
                params.putInt("req_type", 1);
                // A null title becomes an empty string here, whereas the QQ friend share passes
                // the title through unchanged.
                params.putString("title", curFindEntity.getTitle() == null ? "" : curFindEntity.getTitle());
                if (curFindEntity.getShareTag() != null && !curFindEntity.getShareTag().isEmpty()) {
                    params.putString("summary", curFindEntity.getShareTag());
                }
                params.putString("targetUrl", url);
                // Qzone takes its images as a string list under "imageUrl"; the QQ friend share
                // below puts one string under the same key.
                ArrayList<String> imageUrls = new ArrayList<String>();
                //分享文章分享图片固定，其他分享当前列表图片
                if (curFindEntity.getType() == 2) {
                    // Articles (type 2) use the bundled article_share image, written out by
                    // ImageFileUtils to a path the SDK can read; the key is omitted if no path
                    // comes back.
                    Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.mipmap.article_share);
                    String path = ImageFileUtils.getPath(bmp, mContext.getApplicationContext());
                    if (path != null && !path.isEmpty()) {
                        imageUrls.add(path);
                        params.putStringArrayList("imageUrl", imageUrls);
                    }
                } else {
                    // Other types use the first image URL of the row, and the key is left out when
                    // getImgUrl returns an empty string.
                    String imgStr = getImgUrl();
                    if (imgStr != null && !imgStr.isEmpty()) {
                        imageUrls.add(imgStr);
                        params.putStringArrayList("imageUrl", imageUrls);
                    }
                }
                // Hands the request to the SDK; the QQShareListener receives the outcome.
                mTencent.shareToQzone(MyQuestionActivity.this, params, new QQShareListener(MyQuestionActivity.this));
            }
        });
    }
    //qq好友分享
    private void onShareQQ() {
        if (curFindEntity == null) return;
        // Same flow as the Qzone share: fetch the URL, record the share, then build the QQ
        // request.
        WXShareController.getInstance().getShareUrl(getShareType(), curFindEntity.getKeyNo(), new WXShareController.OnWxShareListener() {
            @Override
            public void onShare(String url) {
                final String keyNo = String.valueOf(curFindEntity.getKeyNo());
                final int type = getShareType().getId();
                ApplicationLoader.apiClient.saveShare(keyNo, type, new CcApiClient.OnCcListener() {
                    @Override
                    public void onResponse(CcApiResult response) {
                        if (response.isOk()) {
                            MainTipMessage tip = (MainTipMessage) response.getData();
                            if (tip != null) {
                                MainMessageTip.getInstance(MyQuestionActivity.this).show(tip.getGiveType(), tip.getGiveNum());
                            }
                        }
                    }
                });
                Tencent mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", mContext.getApplicationContext(), "www.yishanxiang.fileprovider");
                Bundle params = new Bundle();
                params.putInt("req_type", 1);
                params.putString("title", curFindEntity.getTitle());
                if (curFindEntity.getShareTag() != null && !curFindEntity.getShareTag().isEmpty()) {
                    params.putString("summary", curFindEntity.getShareTag());
                }
                params.putString("targetUrl", url);
                //分享文章分享图片固定，其他分享当前列表图片
                if (curFindEntity.getType() == 2) {
                    Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.mipmap.article_share);
                    String path = ImageFileUtils.getPath(bmp, mContext.getApplicationContext());
                    if (path != null && !path.isEmpty()) {
                        // Here "imageUrl" is a single string, not the list used for Qzone.
                        params.putString("imageUrl", path);
                    }
                } else {
                    String imgStr = getImgUrl();
                    if (imgStr != null && !imgStr.isEmpty()) {
                        params.putString("imageUrl", imgStr);
                    }
                }
                mTencent.shareToQQ(MyQuestionActivity.this, params, new QQShareListener(MyQuestionActivity.this));
            }
        });
    }
    //微信朋友圈分享
    public void onShareCircle() {
        if (curFindEntity == null) return;
        // Same flow as the QQ shares, but the content goes to WXShareController.shareWebUrl
        // instead of the Tencent SDK.
        WXShareController.getInstance().getShareUrl(getShareType(), curFindEntity.getKeyNo(), new WXShareController.OnWxShareListener() {
            @Override
            public void onShare(String url) {
                final String keyNo = String.valueOf(curFindEntity.getKeyNo());
                final int type = getShareType().getId();
                ApplicationLoader.apiClient.saveShare(keyNo, type, new CcApiClient.OnCcListener() {
                    @Override
                    public void onResponse(CcApiResult response) {
                        if (response.isOk()) {
                            MainTipMessage tip = (MainTipMessage) response.getData();
                            if (tip != null) {
                                MainMessageTip.getInstance(MyQuestionActivity.this).show(tip.getGiveType(), tip.getGiveNum());
                            }
                        }
                    }
                });
                //分享文章分享图片固定，其他分享当前列表图片
                if (curFindEntity.getType() == 2) {
                    // Articles pass the article_share resource id; other types pass the first
                    // image URL, which may be an empty string. The final argument is false here
                    // and true in onShareFriend, the only difference between the two methods.
                    WXShareController.getInstance().shareWebUrl(MyQuestionActivity.this, curFindEntity.getTitle(), curFindEntity.getShareTag(), url, R.mipmap.article_share, false);
                } else {
                    WXShareController.getInstance().shareWebUrl(MyQuestionActivity.this, curFindEntity.getTitle(), curFindEntity.getShareTag(), url, getImgUrl(), false);
                }
            }
        });
    }
    //微信好友分享
    public void onShareFriend() {
        if (curFindEntity == null) return;
        WXShareController.getInstance().getShareUrl(getShareType(), curFindEntity.getKeyNo(), new WXShareController.OnWxShareListener() {
            @Override
            public void onShare(String url) {
                final String keyNo = String.valueOf(curFindEntity.getKeyNo());
                final int type = getShareType().getId();
                ApplicationLoader.apiClient.saveShare(keyNo, type, new CcApiClient.OnCcListener() {
                    @Override
                    public void onResponse(CcApiResult response) {
                        if (response.isOk()) {
                            MainTipMessage tip = (MainTipMessage) response.getData();
                            if (tip != null) {
                                MainMessageTip.getInstance(MyQuestionActivity.this).show(tip.getGiveType(), tip.getGiveNum());
                            }
                        }
                    }
                });
                //分享文章分享图片固定，其他分享当前列表图片
                if (curFindEntity.getType() == 2) {
                    // Same calls as in onShareCircle except that the final argument is true.
                    WXShareController.getInstance().shareWebUrl(MyQuestionActivity.this, curFindEntity.getTitle(), curFindEntity.getShareTag(), url, R.mipmap.article_share, true);
                } else {
                    WXShareController.getInstance().shareWebUrl(MyQuestionActivity.this, curFindEntity.getTitle(), curFindEntity.getShareTag(), url, getImgUrl(), true);
                }
            }
        });
    }

    /**
     * Reads the row's imgUrl field as a JSON array of objects and returns the "imgUrl" of the
     * first one. For [{"imgUrl":"a.jpg"},{"imgUrl":"b.jpg"}] it returns "a.jpg". A missing or
     * empty field gives "", and so does "[]", because get(0) throws JSONException and the catch
     * leaves the default.
     */
    private String getImgUrl() {
        String imgUrl = "";
        if (curFindEntity != null && !TextUtils.isEmpty(curFindEntity.getImgUrl())) {
            try {
                JSONArray imgArrs = new JSONArray(curFindEntity.getImgUrl());//图片字段是json数组,取第一张
                JSONObject jsonObj = (JSONObject) imgArrs.get(0);
                if (jsonObj != null) {
                    imgUrl = jsonObj.getString("imgUrl");
                }
            } catch (JSONException ex) {

            }
        }
        return imgUrl;
    }

    /**
     * Maps the row type to the page type used to build share URLs: 1 column, 2 article, 3 video, 4
     * consult, 6 live appointment. A null row or any other type gives NONE.
     */
    private WXShareController.PageType getShareType() {
        WXShareController.PageType type = WXShareController.PageType.NONE;
        if (curFindEntity != null) {
            if (curFindEntity.getType() == 1) {
                type = WXShareController.PageType.COLUMN_DETAIL;
            } else if (curFindEntity.getType() == 2) {
                type = WXShareController.PageType.ARTICLE_DETAIL;
            } else if (curFindEntity.getType() == 3) {
                type = WXShareController.PageType.VIODEO_DETAIL;
            } else if (curFindEntity.getType() == 4) {
                type = WXShareController.PageType.CONSULT;
            } else if (curFindEntity.getType() == 6) {
                type = WXShareController.PageType.LIVE_APPOINT;
            }
        }
        return type;
    }
    /**
     * Opens the detail page for the row's type. The key goes under a different bundle name per
     * page: courseNo for type 1, keyNo for types 2 and 3, askRedNo for type 4. Other types do
     * nothing.
     */
    private void gotoPager(FindEntity findEntity) {
        if (findEntity != null) {
            if (findEntity.getType() == 1) {
                Bundle bundle = new Bundle();
                bundle.putInt("courseNo", findEntity.getKeyNo());
                startPage(new CourseInfoActivity(), bundle);
            } else if (findEntity.getType() == 2) {
                Bundle bundle = new Bundle();
                bundle.putInt("keyNo", findEntity.getKeyNo());
                startPage(new ArticleDetailActivity(), bundle);
            } else if (findEntity.getType() == 3) {
                Bundle bundle = new Bundle();
                bundle.putInt("keyNo", findEntity.getKeyNo());
                startPage(new VideoDetailActivity(), bundle);
            }else if (findEntity.getType() == 4) {
                Bundle bundle = new Bundle();
                bundle.putInt("askRedNo", findEntity.getKeyNo());
                // Tells the consult page whether the question belongs to the current user, true
                // only when isOwn is 1.
                bundle.putBoolean("isMine", findEntity.getIsOwn() == 1);
                startPage(new ConsultantInfoActivity(), bundle);
            } else if (findEntity.getType() == 6) {
                try {
                    // parseData may throw JSONException, which the catch below logs. A null
                    // result, or a status other than 2 or 3, opens nothing.
                    LiveModel liveModel = findPresenter.parseData(findEntity);
                    if (liveModel != null) {
                        if (liveModel == null) return;
                        Bundle bundle = new Bundle();
                        if (liveModel.getStatus() == 3) {//3已开播
                            // If the current user is the host, the timer page opens with
                            // isStartLive true; any other user opens the pull player as a viewer.
                            if (liveModel.getIsLiveTeacher() == 1){
                                bundle.putString("userName", liveModel.getTeacherName());
                                bundle.putString("avatar", liveModel.getTeacherImg());
                                // The teacher image is used both as the avatar and as the live
                                // cover.
                                bundle.putString("liveCover", liveModel.getTeacherImg());
                                bundle.putInt("userId", liveModel.getTeacherID());
                                bundle.putBoolean("isStartLive", true);
                                bundle.putInt("liveNo", liveModel.getLiveNo());
                                bundle.putString("title", liveModel.getTitle());
                                bundle.putString("endtime", liveModel.getLiveTime());
                                startPage(new TeacherLiveTimerActivity(), bundle);
                            }else {
                                bundle.putBoolean("isStartLive", true);
                                // Any follow value above 0 counts as following.
                                bundle.putBoolean("isFollow", liveModel.getIsFollow() > 0);
                                bundle.putString("mPusherNickname", liveModel.getTeacherName());
                                bundle.putString("mPusherAvatar", liveModel.getTeacherImg());
                                bundle.putInt("mPusherId", liveModel.getTeacherID());
                                bundle.putInt("liveNo", liveModel.getLiveNo());
                                bundle.putString("title",liveModel.getTitle());
                                bundle.putString("shareTag",liveModel.getShareTag());
                                bundle.putInt("sourceType",liveModel.getSourceType());
                                startPage(new LivePullActivity(), bundle);
                            }
                        } else if (liveModel.getStatus() == 2) {//2 直播预告
                            if(liveModel.getIsLiveTeacher() == 1){
                                //直播老师的预约界面
                                bundle.putString("userName", liveModel.getTeacherName());
                                bundle.putString("avatar", liveModel.getTeacherImg());
                                bundle.putString("liveCover", liveModel.getTeacherImg());
                                bundle.putInt("userId", liveModel.getTeacherID());
                                // Same timer page as the live case; isStartLive false here is what
                                // tells it the broadcast has not started.
                                bundle.putBoolean("isStartLive", false);
                                bundle.putInt("liveNo", liveModel.getLiveNo());
                                bundle.putString("title", liveModel.getTitle());
                                bundle.putString("endtime", liveModel.getLiveTime());
                                startPage(new TeacherLiveTimerActivity(), bundle);
                            }else {
                                //普通用户预约
                                bundle = new Bundle();
                                bundle.putInt("liveNo", liveModel.getLiveNo());
                                startPage(new LiveAppointmentActivity(), bundle);
                            }
                        }
                    }
                } catch (JSONException ex) {
                    LogUtils.e("FindRecommendPager", ex);
                }
            }
        }
    }
    @Override
    public void onLoadMore() {
        // Asks for the page after the last one requested; setData appends it because currpager is
        // now above 1.
        currpager += 1;
        questionPresenter.getData(currpager);
    }

    @Override
    public void onRefresh() {
        // Page 1 makes setData replace the whole list and clear the empty state.
        currpager = 1;
        questionPresenter.getData(currpager);//请求第一页
    }

    @Override
    public String getActionBarTitle() {
        return "我的提问";
    }


    @Override
    public void setData(Object data) {
        // Hides the overlay and any search loading dialog before the result is applied, so a later
        // empty result can show the overlay again.
        defaultPageView.dismiss();
        frameLayout.setVisibility(View.VISIBLE);
        if(loadingDialog!=null){
            loadingDialog.dismiss();
        }
        // A null result takes the else branch: no-data page, loading stopped and load-more
        // disabled.
        CcApiResult.QuestionEntityPager entity = (CcApiResult.QuestionEntityPager) data;//可能为null
        if (entity != null) {
            List<FindEntity> mList  = entity.getMyAskList();
            // On page 1 the list is replaced, and an empty or null page shows the no-data view
            // over it; later pages only append, so an empty later page leaves the current rows
            // visible.
            if(currpager==1) {
                findListView.setList(mList);
                if(mList == null || mList.isEmpty()){
                    defaultPageView.show(DefaultType.NONETDATA);
                }
            } else {
                findListView.addList(mList);
            }
            if(swipeToLoadLayout.isLoadingMore()){
                swipeToLoadLayout.setLoadingMore(false);
            }
            if(swipeToLoadLayout.isRefreshing()){
                swipeToLoadLayout.setRefreshing(false);
            }
            // Fewer than 10 rows is taken as the last page: 10 rows keep load-more on, 7 rows or a
            // null list turn it off.
            swipeToLoadLayout.setLoadMoreEnabled(mList == null || mList.size() < 10?false:true);
        }else{
            defaultPageView.show(DefaultType.NONETDATA);
            if(swipeToLoadLayout.isLoadingMore()){
                swipeToLoadLayout.setLoadingMore(false);
            }
            if(swipeToLoadLayout.isRefreshing()){
                swipeToLoadLayout.setRefreshing(false);
            }
            swipeToLoadLayout.setLoadMoreEnabled(false);
        }
        // Runs after both branches, so the refresh and load-more spinners are stopped whatever the
        // result.
        if(swipeToLoadLayout.isLoadingMore()){
            swipeToLoadLayout.setLoadingMore(false);
        }
        if(swipeToLoadLayout.isRefreshing()){
            swipeToLoadLayout.setRefreshing(false);
        }
    }

    @Override
    public void onError(int statusCode) {
        // Any failure shows the same no-data page as an empty result, stops both spinners and
        // turns off load-more until a later successful page turns it back on.
        defaultPageView.show(DefaultType.NONETDATA);
        if(swipeToLoadLayout.isLoadingMore()){
            swipeToLoadLayout.setLoadingMore(false);
        }
        if(swipeToLoadLayout.isRefreshing()){
            swipeToLoadLayout.setRefreshing(false);
        }
        swipeToLoadLayout.setLoadMoreEnabled(false);
    }

    /**
     * Both actions reset to page 1, show a loading dialog that setData dismisses, and reload.
     * getData receives only the page number, so search and cancel send the same request.
     */
    private QuestionView.SearchClickListener searchClickListener = new QuestionView.SearchClickListener() {
        @Override
        public void search(String query) {
            currpager = 1;
            if (loadingDialog == null) {
                loadingDialog = new LoadingDialog(MyQuestionActivity.this);
            }
            loadingDialog.setLoadingText("请稍等");
            loadingDialog.show();
            questionPresenter.getData(currpager);
        }

        @Override
        public void cancel() {
            currpager = 1;
            if (loadingDialog == null) {
                loadingDialog = new LoadingDialog(MyQuestionActivity.this);
            }
            loadingDialog.setLoadingText("请稍等");
            loadingDialog.show();
            questionPresenter.getData(currpager);
        }
    };
}
