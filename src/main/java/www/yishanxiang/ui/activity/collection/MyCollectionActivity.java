/*
 * Shows a paged, pull-to-refresh feed of FindEntity items fetched by CollectionLoader, and handles
 * the actions each feed item offers. createView builds the layout and requests page 1. Results
 * come back through setData or onError, which fill FindListView, show or hide the empty-state
 * view, and stop the refresh and load-more spinners; currpager decides whether a page replaces or
 * extends the list. Item callbacks lead to likes, follows, profile pages, detail pages or the
 * share dialog. Sharing stores the chosen item in curFindEntity, fetches a share link
 * asynchronously, records the share with the API, and then sends the link to the QQ or WeChat
 * share paths.
 */
package www.yishanxiang.ui.activity.collection;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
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
import www.yishanxiang.core.QQShareListener;
import www.yishanxiang.core.WXShareController;
import www.yishanxiang.core.apis.CcApiClient;
import www.yishanxiang.core.apis.CcApiResult;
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
 * 我的收藏
 */

public class MyCollectionActivity extends BaseActivity implements CollectionView, OnLoadMoreListener, OnRefreshListener {

    /**
     * Inflated container that holds the swipe layout; the default-page overlay is added on top of
     * it, so both share the same area.
     */
    private FrameLayout frameLayout;
    /**
     * Overlay that covers the list with a loading or empty state; its button reloads page 1.
     */
    private DefaultView defaultPageView;
    private CollectionLoader collectionLoader;
    /**
     * One-based page index for the next or current request: 1 means replace the list, anything
     * higher means append to it.
     */
    private int currpager = 1;
    private SwipeToLoadLayout swipeToLoadLayout;
    private FindListView findListView;
    private FindPresenter findPresenter;

    /**
     * Created lazily by the search listener and then reused; setData dismisses it when a page
     * arrives.
     */
    private LoadingDialog loadingDialog;
    /**
     * Item chosen for sharing; set in onShare and read later by the share callbacks, getImgUrl and
     * getShareType.
     */
    private FindEntity curFindEntity;
    /**
     * Created once on first use in showCourse and reused, with its listener replaced on each call.
     */
    private ShareShowMoreDialog shareDialog;

    /**
     * Single listener for every feed item action; it updates the FindEntity in place and calls
     * findListView.notif() to redraw, instead of reloading from the server.
     */
    private BaseFindView.OnFindItemClickListener<FindEntity> onFindItemClickListener = new BaseFindView.OnFindItemClickListener<FindEntity>() {
        @Override
        public void onShare(FindEntity data) {
            // The item must be stored before the dialog opens, because the share methods read
            // curFindEntity rather than taking a parameter.
            MyCollectionActivity.this.curFindEntity = data;
            MyCollectionActivity.this.showCourse();
        }

        @Override
        public void onAnswer(FindEntity data) {
            gotoPager(data);
        }

        @Override
        public void onLike(FindEntity data) {
            if (data != null) {
                // Toggles the like state: a current value of 1 becomes 0, and any other value
                // becomes 1.
                int isLike = data.getIsLike() == 1 ? 0 : 1;
                // Each item type sends its own first argument to like: type 1 sends 7, 2 sends 6,
                // 3 sends 8, 4 sends 4, 6 sends 5. Any other type sends no request but still flips
                // locally.
                if (data.getType() == 1) {
                    ApplicationLoader.apiClient.like(7, data.getKeyNo(), isLike, null);
                } else if (data.getType() == 2) {
                    ApplicationLoader.apiClient.like(6, data.getKeyNo(), isLike, null);
                } else if (data.getType() == 3) {
                    ApplicationLoader.apiClient.like(8, data.getKeyNo(), isLike, null);
                } else if (data.getType() == 4) {
                    ApplicationLoader.apiClient.like(4, data.getKeyNo(), isLike, null);
                } else if (data.getType() == 6) {
                    //直播
                    ApplicationLoader.apiClient.like(5, data.getKeyNo(), isLike, null);
                }
                // The local count is changed optimistically, without waiting for the like request,
                // because the listener passed is null.
                data.setIsLike(isLike);
                int newLikeNum = data.getLikeNum();
                if (isLike == 1) {
                    newLikeNum += 1;
                } else {
                    newLikeNum -= 1;
                    // Unliking never drives the count below zero: a count of 0 would become -1 and
                    // is clamped back to 0, while liking from 5 gives 6.
                    if (newLikeNum < 0) {
                        newLikeNum = 0;
                    }
                }
                data.setLikeNum(newLikeNum);
                findListView.notif();
            }
        }

        @Override
        public void onFollow(FindEntity data) {
            if (data != null) {
                // The follow flag flips locally, while the request passes only the user number and
                // no target state.
                boolean isFollow = data.getIsFollow() == 1;
                data.setIsFollow(isFollow ? 0 : 1);
                ApplicationLoader.apiClient.follow(data.getUserNo(), null);
                findListView.notif();
            }
        }

        @Override
        public void onUserInfo(FindEntity data) {
            Bundle bundle = new Bundle();
            try {
                // detailTag is a JSON string parsed with Gson; any exception, such as a null
                // result dereferenced for a type 4 item, is caught and no page opens.
                PersonalDetailTag detailTag = new Gson().fromJson(data.getDetailTag(), PersonalDetailTag.class);
                // Only type 4 items check whether the poster is real: when isReal is 0 a toast
                // refuses the profile, and every other type opens the homepage directly.
                if (data.getType() == 4) {
                    if (detailTag.getIsReal() == 0) {
                        ToastUtils.show(MyCollectionActivity.this, "您无权限查看匿名用户个人主页");
                    } else {
                        bundle.putInt("userNo", data.getUserNo());
                        startPage(new PersonalHomepageActivity(), bundle);
                    }
                } else {
                    bundle.putInt("userNo", data.getUserNo());
                    startPage(new PersonalHomepageActivity(), bundle);
                }
            } catch (Exception e) {
            }
        }

        @Override
        public void onItem(FindEntity data) {
            gotoPager(data);
        }
    };

    /**
     * Both callbacks reset to page 1, show the shared loading dialog with a wait text, and reload
     * the first page through collectionLoader.
     */
    private QuestionView.SearchClickListener searchClickListener = new QuestionView.SearchClickListener() {
        @Override
        public void search(String keyword) {
            MyCollectionActivity.this.currpager = 1;
            if (MyCollectionActivity.this.loadingDialog == null) {
                MyCollectionActivity.this.loadingDialog = new LoadingDialog(MyCollectionActivity.this);
            }
            MyCollectionActivity.this.loadingDialog.setLoadingText("请稍等");
            MyCollectionActivity.this.loadingDialog.show();
            MyCollectionActivity.this.collectionLoader.getData(MyCollectionActivity.this.currpager);
        }

        @Override
        public void cancel() {
            MyCollectionActivity.this.currpager = 1;
            if (MyCollectionActivity.this.loadingDialog == null) {
                MyCollectionActivity.this.loadingDialog = new LoadingDialog(MyCollectionActivity.this);
            }
            MyCollectionActivity.this.loadingDialog.setLoadingText("请稍等");
            MyCollectionActivity.this.loadingDialog.show();
            MyCollectionActivity.this.collectionLoader.getData(MyCollectionActivity.this.currpager);
        }
    };

    @Override
    public View createView() {
        // The activity passes itself as the first argument and implements CollectionView, whose
        // setData and onError receive the page results.
        collectionLoader = new CollectionLoader(this, null);
        LinearLayout linearLayout = new LinearLayout(this);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        // The inflated layout must contain views with ids swipeToLoadLayout and swipe_target,
        // which are looked up below.
        frameLayout = (FrameLayout) LayoutInflater.from(this).inflate(R.layout.fragment_swipttoloadlayout, null);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        linearLayout.addView(frameLayout, layoutParams);
        swipeToLoadLayout = frameLayout.findViewById(R.id.swipeToLoadLayout);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        swipeToLoadLayout.setOnRefreshListener(this);
        // Load-more starts enabled; setData turns it off once a page comes back with fewer than 10
        // items.
        swipeToLoadLayout.setLoadMoreEnabled(true);
        swipeToLoadLayout.setRefreshEnabled(true);
        defaultPageView = new DefaultView(this);
        defaultPageView.setBtnText("刷新");
        defaultPageView.setOnDefaultPageClickListener(new OnDefaultPageClickListener() {
            @Override
            public void onClick() {
                // A button press shows the loading state and restarts from page 1, so any appended
                // pages are replaced.
                defaultPageView.show(DefaultType.LOADING);
                currpager = 1;
                collectionLoader.getData(currpager);
            }
        });
        frameLayout.addView(defaultPageView, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT));
        // The list is placed inside the swipe layout's swipe_target scroll view, which makes it
        // scroll together with the pull gestures.
        CusScrollView cusScrollView = frameLayout.findViewById(R.id.swipe_target);
        cusScrollView.setFocusableInTouchMode(false);
        cusScrollView.setOnScrollChangeListener(new CusScrollView.OnScrollChangeListener() {
            @Override
            public void onComputeScroll() {

            }

            @Override
            public void onChange(int l, int t, boolean isIdleState) {

            }
        });
        // The feed list draws the items and reports item actions to onFindItemClickListener.
        findListView = new FindListView(this);
        findListView.showHeadDiv(false);
        findListView.setOnFindListener(onFindItemClickListener);

        cusScrollView.addView(findListView, LayoutHelper.createScroll(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));
        // Built with null arguments and used here only for parseData when a type 6 item is opened.
        findPresenter = new FindPresenter(null, null);
        // Initial request; the defaultPageView overlay stays until setData or onError updates it.
        collectionLoader.getData(currpager);
        return linearLayout;
    }

    /**
     * Opens the four-way share dialog for curFindEntity when the user is logged in; otherwise it
     * starts the one-key login flow instead, and nothing is shared.
     */
    public void showCourse() {
        if (AccountController.getInstance().isLogin()) {
            if (shareDialog == null) {
                shareDialog = new ShareShowMoreDialog(this);
            }
            // The listener is set again on every call, but it only forwards to the four share
            // methods, which read curFindEntity at the time they run.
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
            new OneKeyLogin().initLogin(mContext, false);
        }
    }

    /**
     * Qzone share: asks WXShareController for a link for the item, then records the share and
     * hands title, summary, link and image to the QQ SDK's shareToQzone.
     */
    private void onShareQzone() {
        if (curFindEntity == null) return;
        WXShareController.getInstance().getShareUrl(getShareType(), curFindEntity.getKeyNo(), new WXShareController.OnWxShareListener() {
            @Override
            public void onShare(String url) {
                // The share is recorded with the item's key number as a string and the page type's
                // id; when the call succeeds and returns a MainTipMessage, a reward tip shows its
                // giveType and giveNum.
                ApplicationLoader.apiClient.saveShare(curFindEntity.getKeyNo() + "", getShareType().getId(), new CcApiClient.OnCcListener() {
                    @Override
                    public void onResponse(CcApiResult ccApiResult) {
                        if (ccApiResult.isOk()) {
                            MainTipMessage mainTipMessage = (MainTipMessage) ccApiResult.getData();
                            if (mainTipMessage != null) {
                                MainMessageTip.getInstance(MyCollectionActivity.this).show(mainTipMessage.getGiveType(), mainTipMessage.getGiveNum());
                            }
                        }
                    }
                });
                Tencent tencent = Tencent.createInstance("YOUR_QQ_APP_ID", mContext.getApplicationContext(), "www.yishanxiang.fileprovider");
                Bundle bundle = new Bundle();
                // req_type is set to 1 in the QQ share bundle for both the QQ and Qzone paths.
                bundle.putInt("req_type", 1);
                //分享的标题
                bundle.putString("title", curFindEntity.getTitle());
                if (curFindEntity.getShareTag() != null) {
                    bundle.putString("summary", curFindEntity.getShareTag());
                }
                //这条分享消息被好友点击后的跳转URL。
                bundle.putString("targetUrl", url);
                //分享的图片URL
                ArrayList<String> imgUrlList = new ArrayList<>();
                // Type 2 items share a bundled image: the article_share resource is decoded to a
                // Bitmap and turned into a path by ImageFileUtils.getPath; the image is left out
                // if that path is null or empty.
                if (curFindEntity.getType() == 2) {
                    Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.article_share);
                    String path = ImageFileUtils.getPath(bitmap, mContext.getApplicationContext());
                    if (path != null && !path.isEmpty()) {
                        imgUrlList.add(path);
                        // Qzone takes imageUrl as a string list, unlike the QQ path, which puts a
                        // single string.
                        bundle.putStringArrayList("imageUrl", imgUrlList);
                    }
                } else {
                    // Other types use getImgUrl, which may return an empty string; in that case no
                    // image key is added.
                    String imgUrl = getImgUrl(curFindEntity.getType());
                    if (imgUrl != null && !imgUrl.isEmpty()) {
                        imgUrlList.add(imgUrl);
                        bundle.putStringArrayList("imageUrl", imgUrlList);
                    }
                }
                // The QQ listener here gets the application context, while onShareQQ passes the
                // activity.
                tencent.shareToQzone(MyCollectionActivity.this, bundle, new QQShareListener(getApplicationContext()));
            }
        });
    }

    /**
     * QQ friend share: same link, record and title steps as the Qzone path, but it calls shareToQQ
     * with a single image string.
     */
    private void onShareQQ() {
        if (curFindEntity == null) return;
        WXShareController.getInstance().getShareUrl(getShareType(), curFindEntity.getKeyNo(), new WXShareController.OnWxShareListener() {
            @Override
            public void onShare(String url) {
                ApplicationLoader.apiClient.saveShare(curFindEntity.getKeyNo() + "", getShareType().getId(), new CcApiClient.OnCcListener() {
                    @Override
                    public void onResponse(CcApiResult ccApiResult) {
                        if (ccApiResult.isOk()) {
                            MainTipMessage mainTipMessage = (MainTipMessage) ccApiResult.getData();
                            if (mainTipMessage != null) {
                                MainMessageTip.getInstance(MyCollectionActivity.this).show(mainTipMessage.getGiveType(), mainTipMessage.getGiveNum());
                            }
                        }
                    }
                });
                Tencent tencent = Tencent.createInstance("YOUR_QQ_APP_ID", mContext.getApplicationContext(), "www.yishanxiang.fileprovider");
                Bundle bundle = new Bundle();
                bundle.putInt("req_type", 1);
                //分享的标题
                bundle.putString("title", curFindEntity.getTitle());
                if (curFindEntity.getShareTag() != null) {
                    bundle.putString("summary", curFindEntity.getShareTag());
                }
                //这条分享消息被好友点击后的跳转URL。
                bundle.putString("targetUrl", url);
                //分享的图片URL
                if (curFindEntity.getType() == 2) {
                    // The same resource-to-path conversion as in the Qzone path; with no usable
                    // path the share goes out without an image.
                    Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.article_share);
                    String path = ImageFileUtils.getPath(bitmap, mContext.getApplicationContext());
                    if (path != null && !path.isEmpty()) {
                        bundle.putString("imageUrl", path);
                    }
                } else {
                    String imgUrl = getImgUrl(curFindEntity.getType());
                    if (imgUrl != null && !imgUrl.isEmpty()) {
                        bundle.putString("imageUrl", imgUrl);
                    }
                }
                tencent.shareToQQ(MyCollectionActivity.this, bundle, new QQShareListener(MyCollectionActivity.this));
            }
        });
    }

    /**
     * Shares curFindEntity through WXShareController.shareWebUrl after the link and the share
     * record; it passes false as the last flag, while onShareFriend passes true.
     */
    public void onShareCircle() {
        if (curFindEntity == null) return;
        WXShareController.getInstance().getShareUrl(getShareType(), curFindEntity.getKeyNo(), new WXShareController.OnWxShareListener() {
            @Override
            public void onShare(String url) {
                ApplicationLoader.apiClient.saveShare(curFindEntity.getKeyNo() + "", getShareType().getId(), new CcApiClient.OnCcListener() {
                    @Override
                    public void onResponse(CcApiResult ccApiResult) {
                        if (ccApiResult.isOk()) {
                            MainTipMessage mainTipMessage = (MainTipMessage) ccApiResult.getData();
                            if (mainTipMessage != null) {
                                MainMessageTip.getInstance(MyCollectionActivity.this).show(mainTipMessage.getGiveType(), mainTipMessage.getGiveNum());
                            }
                        }
                    }
                });

                // Type 2 passes the resource id R.mipmap.article_share, and every other type
                // passes the image URL string returned by getImgUrl.
                if (curFindEntity.getType() == 2) {
                    WXShareController.getInstance().shareWebUrl(MyCollectionActivity.this, curFindEntity.getTitle(), curFindEntity.getShareTag(),
                            url, R.mipmap.article_share, false);
                } else {
                    WXShareController.getInstance().shareWebUrl(MyCollectionActivity.this, curFindEntity.getTitle(), curFindEntity.getShareTag(),
                            url, getImgUrl(curFindEntity.getType()), false);
                }
            }
        });
    }

    /**
     * Mirrors onShareCircle step for step; the only difference is the final shareWebUrl flag,
     * which is true here.
     */
    public void onShareFriend() {
        if (curFindEntity == null) return;
        WXShareController.getInstance().getShareUrl(getShareType(), curFindEntity.getKeyNo(), new WXShareController.OnWxShareListener() {
            @Override
            public void onShare(String url) {
                ApplicationLoader.apiClient.saveShare(curFindEntity.getKeyNo() + "", getShareType().getId(), new CcApiClient.OnCcListener() {
                    @Override
                    public void onResponse(CcApiResult ccApiResult) {
                        if (ccApiResult.isOk()) {
                            MainTipMessage mainTipMessage = (MainTipMessage) ccApiResult.getData();
                            if (mainTipMessage != null) {
                                MainMessageTip.getInstance(MyCollectionActivity.this).show(mainTipMessage.getGiveType(), mainTipMessage.getGiveNum());
                            }
                        }
                    }
                });
                if (curFindEntity.getType() == 2) {
                    WXShareController.getInstance().shareWebUrl(MyCollectionActivity.this, curFindEntity.getTitle(), curFindEntity.getShareTag(),
                            url, R.mipmap.article_share, true);
                } else {
                    WXShareController.getInstance().shareWebUrl(MyCollectionActivity.this, curFindEntity.getTitle(), curFindEntity.getShareTag(),
                            url, getImgUrl(curFindEntity.getType()), true);
                }
            }
        });
    }


    /**
     * Picks the image to attach to a share of curFindEntity; the type argument comes from
     * curFindEntity itself. It returns "" when nothing is found, and can return null if getUserImg
     * does.
     */
    private String getImgUrl(int type) {
        String imgUrl = "";
        // Types 1 and 3 always use the user's image and never look at imgUrl.
        if (type == 1 || type == 3) {
            if (curFindEntity != null) {
                imgUrl = curFindEntity.getUserImg();
            }
        } else {
            if (curFindEntity != null && !TextUtils.isEmpty(curFindEntity.getImgUrl())) {
                try {
                    // For other types imgUrl holds a JSON array, and the first object's imgUrl
                    // field is used: for example, [{"imgUrl":"a.jpg"}] yields "a.jpg". Malformed
                    // JSON, a missing key, or a first element that is not an object is caught or
                    // falls through to the user image.
                    JSONArray jsonArray = new JSONArray(curFindEntity.getImgUrl());
                    JSONObject jsonObject = (JSONObject) jsonArray.get(0);
                    if (jsonObject != null) {
                        imgUrl = jsonObject.getString("imgUrl");
                    }
                } catch (JSONException e) {
                }
            }
            // Fallback when the array gave nothing: the user's image is used instead.
            if (imgUrl == null || imgUrl.isEmpty()) {
                if (curFindEntity != null) {
                    imgUrl = curFindEntity.getUserImg();
                }
            }
        }
        return imgUrl;
    }

    /**
     * Maps the item type to the share page type: 1, 2, 3, 4 and 6 have their own values, and any
     * other type or a null item gives NONE. It is called again in each share callback, so it
     * reflects curFindEntity at that moment.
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
     * Opens the detail page that matches the item type; the item key goes into the bundle under a
     * key each target page reads (courseNo, keyNo or askRedNo). Types outside 1 to 4 and 6 do
     * nothing.
     */
    private void gotoPager(FindEntity data) {
        if (data != null) {
            if (data.getType() == 1) {
                Bundle bundle = new Bundle();
                bundle.putInt("courseNo", data.getKeyNo());
                startPage(new CourseInfoActivity(), bundle);
            } else if (data.getType() == 2) {
                Bundle bundle = new Bundle();
                bundle.putInt("keyNo", data.getKeyNo());
                startPage(new ArticleDetailActivity(), bundle);
            } else if (data.getType() == 3) {
                Bundle bundle = new Bundle();
                bundle.putInt("keyNo", data.getKeyNo());
                startPage(new VideoDetailActivity(), bundle);
            } else if (data.getType() == 4) {
                Bundle bundle = new Bundle();
                bundle.putInt("askRedNo", data.getKeyNo());
                // isMine is true only when getIsOwn is exactly 1.
                bundle.putBoolean("isMine", data.getIsOwn() == 1);
                startPage(new ConsultantInfoActivity(), bundle);
            } else if (data.getType() == 6) {
                try {
                    // Type 6 items carry live data that parseData turns into a LiveModel; a
                    // JSONException is logged and no page opens.
                    LiveModel liveModel = findPresenter.parseData(data);
                    if (liveModel != null && liveModel != null) {
                        Bundle bundle = new Bundle();
                        // Status 3 starts the live view: the teacher goes to the timer page with
                        // isStartLive true, and any other user goes to the pull player with
                        // teacher and share details. Statuses other than 2 and 3 open nothing.
                        if (liveModel.getStatus() == 3) {
                            if (liveModel.getIsLiveTeacher() == 1) {
                                bundle.putString("userName", liveModel.getTeacherName());
                                bundle.putString("avatar", liveModel.getTeacherImg());
                                bundle.putString("liveCover", liveModel.getTeacherImg());
                                bundle.putInt("userId", liveModel.getTeacherID());
                                bundle.putBoolean("isStartLive", true);
                                bundle.putInt("liveNo", liveModel.getLiveNo());
                                bundle.putString("title", liveModel.getTitle());
                                bundle.putString("endtime", liveModel.getLiveTime());
                                startPage(new TeacherLiveTimerActivity(), bundle);
                            } else {
                                bundle.putBoolean("isStartLive", true);
                                bundle.putBoolean("isFollow", liveModel.getIsFollow() > 0);
                                bundle.putString("mPusherNickname", liveModel.getTeacherName());
                                bundle.putString("mPusherAvatar", liveModel.getTeacherImg());
                                bundle.putInt("mPusherId", liveModel.getTeacherID());
                                bundle.putInt("liveNo", liveModel.getLiveNo());
                                bundle.putString("title", liveModel.getTitle());
                                bundle.putString("shareTag", liveModel.getShareTag());
                                bundle.putInt("sourceType", liveModel.getSourceType());
                                startPage(new LivePullActivity(), bundle);
                            }
                        } else if (liveModel.getStatus() == 2) {
                            // Status 2 sends the teacher to the same timer page with isStartLive
                            // false, while other users get the appointment page with only liveNo.
                            if (liveModel.getIsLiveTeacher() == 1) {
                                //讲师
                                bundle.putString("userName", liveModel.getTeacherName());
                                bundle.putString("avatar", liveModel.getTeacherImg());
                                bundle.putString("liveCover", liveModel.getTeacherImg());
                                bundle.putInt("userId", liveModel.getTeacherID());
                                bundle.putBoolean("isStartLive", false);
                                bundle.putInt("liveNo", liveModel.getLiveNo());
                                bundle.putString("title", liveModel.getTitle());
                                bundle.putString("endtime", liveModel.getLiveTime());
                                startPage(new TeacherLiveTimerActivity(), bundle);
                            } else {
                                //用户
                                Bundle b = new Bundle();
                                b.putInt("liveNo", liveModel.getLiveNo());
                                startPage(new LiveAppointmentActivity(), b);
                            }
                        }
                    }
                } catch (JSONException e) {
                    LogUtils.e("FindRecommendPager", e);
                }
            }
        }
    }

    /**
     * Advances to the next page and requests it; setData appends the result because currpager is
     * no longer 1.
     */
    @Override
    public void onLoadMore() {
        // For example, after page 1 a pull-up sets currpager to 2 and requests page 2.
        currpager = currpager + 1;
        collectionLoader.getData(currpager);
    }

    /**
     * A pull-down resets to page 1, so the next setData replaces the whole list.
     */
    @Override
    public void onRefresh() {
        currpager = 1;
        collectionLoader.getData(currpager);
    }

    /**
     * Receives a loaded page: it hides the overlay and loading dialog, then replaces or appends
     * the list depending on currpager and sets load-more from the page size.
     */
    @Override
    public void setData(Object data) {
        defaultPageView.dismiss();
        frameLayout.setVisibility(View.VISIBLE);
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        // data is cast without checking; anything other than a CollectionEntityPager or null
        // throws ClassCastException here.
        CcApiResult.CollectionEntityPager pager = (CcApiResult.CollectionEntityPager) data;
        if (pager != null) {
            List<FindEntity> list = pager.getCollectList();
            // Page 1 replaces the list, and an empty or null list shows the empty-state overlay
            // over it.
            if (currpager == 1) {
                findListView.setList(list);
                if (list == null || list.isEmpty()) {
                    defaultPageView.show(DefaultType.NONETDATA);
                }
            } else {
                // Later pages are appended; an empty later page appends nothing and then turns off
                // load-more below.
                findListView.addList(list);
            }
            if (swipeToLoadLayout.isLoadingMore()) {
                swipeToLoadLayout.setLoadingMore(false);
            }
            if (swipeToLoadLayout.isRefreshing()) {
                swipeToLoadLayout.setRefreshing(false);
            }
            // Load-more stays on only for full pages of at least 10 items: a page of 10 keeps it
            // on, while a page of 7 or a null list turns it off.
            swipeToLoadLayout.setLoadMoreEnabled(list == null || list.size() < 10 ? false : true);
        } else {
            // A null pager is treated like an empty result: the overlay shows and load-more is
            // switched off.
            defaultPageView.show(DefaultType.NONETDATA);
            if (swipeToLoadLayout.isLoadingMore()) {
                swipeToLoadLayout.setLoadingMore(false);
            }
            if (swipeToLoadLayout.isRefreshing()) {
                swipeToLoadLayout.setRefreshing(false);
            }
            swipeToLoadLayout.setLoadMoreEnabled(false);
        }

        if (swipeToLoadLayout.isLoadingMore()) {
            swipeToLoadLayout.setLoadingMore(false);
        }
        if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.setRefreshing(false);
        }
    }

    /**
     * Failure path for a request: it shows the empty-state overlay, stops both spinners and
     * disables load-more, leaving pull-to-refresh and the overlay button as ways to reload page 1.
     */
    @Override
    public void onError(int code) {

        defaultPageView.show(DefaultType.NONETDATA);
        if (swipeToLoadLayout.isLoadingMore()) {
            swipeToLoadLayout.setLoadingMore(false);
        }
        if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.setRefreshing(false);
        }
        swipeToLoadLayout.setLoadMoreEnabled(false);
    }

    /**
     * Fixed title text shown in the action bar for this screen.
     */
    @Override
    public String getActionBarTitle() {
        return "我的收藏";
    }
}
