/*
 * Shows one knowledge-point video with its details and a paged comment list. Users can comment,
 * reply, like, delete their own comments, open related pages and share. createView builds the
 * whole view tree and the presenter. startInitData then asks the presenter for the item, and
 * setData fills the views, starts the video and requests comment page 1; onComment, onStatus and
 * onCommitComment take the presenter's results back. The fields currpage, isShowMyComment and
 * isShowAll hold the paging and filter state sent with every comment request. Video player
 * callbacks pause the shared AudioPlayerNew when the video starts and resume it when the video
 * pauses or the page stops.
 */
package www.yishanxiang.ui.activity.knowlegeInfo;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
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
import www.yishanxiang.core.QQShareListener;
import www.yishanxiang.core.WXShareController;
import www.yishanxiang.core.apis.CcApiClient;
import www.yishanxiang.core.apis.CcApiResult;
import www.yishanxiang.core.base.BaseVideoActivity;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.core.base.ViewClickListener;
import www.yishanxiang.model.Comment;
import www.yishanxiang.model.MainTipMessage;
import www.yishanxiang.model.TodayKnowledge;
import www.yishanxiang.model.Transfer;
import www.yishanxiang.music.service.AudioPlayerNew;
import www.yishanxiang.ui.activity.commDetail.CommentDetailActivity;
import www.yishanxiang.ui.activity.commentInfo.CommentInfoNewActivity;
import www.yishanxiang.ui.activity.courseInfo.CourseInfoActivity;
import www.yishanxiang.ui.activity.personal.PersonalHomepageActivity;
import www.yishanxiang.ui.cell.CommentHandlerBtn;
import www.yishanxiang.ui.cell.CommentShowBtn;
import www.yishanxiang.ui.cell.CourseCommentItem;
import www.yishanxiang.ui.cell.CourseCommentView;
import www.yishanxiang.ui.cell.daidongshuo.DaiDongShuoHeadView;
import www.yishanxiang.ui.cell.knowlegeInfo.KnowlegeView;
import www.yishanxiang.ui.component.ConfirmDialog;
import www.yishanxiang.ui.component.CusScrollView;
import www.yishanxiang.ui.component.InputDialog;
import www.yishanxiang.ui.component.KeyboardListenRelativeLayout;
import www.yishanxiang.ui.component.MainMessageTip;
import www.yishanxiang.ui.component.defaultPager.DefaultType;
import www.yishanxiang.ui.component.defaultPager.OnDefaultPageClickListener;
import www.yishanxiang.ui.component.swipetoloadlayout.SwipeToLoadLayout;
import www.yishanxiang.utils.AndroidUtilities;

public class KnowlegeInfoActivity extends BaseVideoActivity implements KnowlegeInfoView{

    private FrameLayout frameLayout;
    private SwipeToLoadLayout swipeToLoadLayout;
    private CourseCommentView courseCommentView;
    private DaiDongShuoHeadView headView;
    private LinearLayout commentBtnCon;
    private CommentHandlerBtn commentHandlerBtn;
    private KnowlegeInfoPresenter presenter;
    private KnowlegeView knowlegeView;
    /**
     * Read from the launch bundle in createView and stays 0 if that read throws. Every comment
     * list request and saveComment use it.
     */
    private int courseNo;
    private TextView buyButton;
    /**
     * Null until setData runs with a loaded item. The click handlers and all share methods return
     * early while it is null.
     */
    private TodayKnowledge knowledge;
    /**
     * 1-based number of the comment page last requested. onLoadMore increments it before asking,
     * and onComment compares it with 1 to choose between replacing and appending the list.
     */
    private int currpage = 1;
    /**
     * Never changed here, so every list request passes true.
     */
    private boolean isShowAll = true;
    /**
     * True while the own-comments filter is selected. onCommitComment reads it to reload the same
     * filter after a new comment.
     */
    private boolean isShowMyComment = false;
    //点击课程详情
    private ViewClickListener courseClickListener = new ViewClickListener(this) {
        @Override
        public void onClick(View v) {
            // Opens the course page only once the item has loaded, and passes the item's own
            // course number rather than the courseNo field.
            if (knowledge != null ){
                Bundle bundle  =new Bundle();
                bundle.putInt("courseNo",knowledge.getCourseNo());
                startPage(new CourseInfoActivity(),bundle);
            }
        }

        @Override
        public void click(View v) {
        }
    };
    //选择全部或我的评论
    private CommentShowBtn.OnCommentShowBtnListener showBtnListener = new CommentShowBtn.OnCommentShowBtnListener() {
        @Override
        public void onAll() {
            // Switching filter restarts paging. Page 1 is requested and load-more is re-enabled,
            // because an earlier short page may have turned it off. onComment dismisses the
            // loading indicator when the page arrives.
            showLoading("请稍等...");
            isShowMyComment = false;
            currpage =1;
            swipeToLoadLayout.setLoadMoreEnabled(true);
            presenter.getCommnetList(courseNo,isShowAll,isShowMyComment,currpage);
        }

        @Override
        public void onMy() {
            showLoading("请稍等...");
            // Same reset as onAll, with the filter set to the user's own comments.
            isShowMyComment = true;
            currpage =1;
            swipeToLoadLayout.setLoadMoreEnabled(true);
            presenter.getCommnetList(courseNo,isShowAll,isShowMyComment,currpage);
        }
    };
    //点击没有数据时的dialog
    private OnDefaultPageClickListener onDefaultPageClickListener = new OnDefaultPageClickListener() {
        @Override
        public void onClick() {
            // The empty-list placeholder opens the input for a top-level comment (removeNo 0) and
            // raises the keyboard on its edit field.
            showDialog(true,0);
            AndroidUtilities.showKeyboard(inputDialog.getEdite());
        }
    };
    //底部点击
    private CommentHandlerBtn.OnCommentHandlerListener onCommentHandlerListener = new CommentHandlerBtn.OnCommentHandlerListener() {
        @Override
        public void onPushComment() {
            // Opens the input for a top-level comment without raising the keyboard, unlike the
            // placeholder and comment-tap paths.
            showDialog(true,0);
        }

        @Override
        public void onAllComment() {
            // Opens the full comment list for this course, with keyNo set to the courseNo field
            // and linkType and commentType both 2. Does nothing until the item has loaded.
            if (knowledge != null){
                Bundle bundle = new Bundle();
                bundle.putInt("keyNo",courseNo);
                bundle.putInt("linkType",2);
                bundle.putInt("commentType" ,2);
                startPage(new CommentInfoNewActivity(),bundle);
            }
        }
    };
    //点击评论
    private CourseCommentView.OnCommentListener onCommentListener = new CourseCommentView.OnCommentListener() {
        @Override
        public void onLike(Comment comment) {
            // The second argument is true only when isLike is 0, that is when the comment is not
            // yet liked.
            presenter.like(comment.getCommentNo(),comment.isLike() == 0);
        }

        @Override
        public void onComment(Comment comment, int finalI) {
            // Own comments (isOwn 1) get a delete confirmation. Any other comment opens the input
            // for a new top-level comment, not a reply to the tapped one.
            if(comment.getIsOwn() == 1){
                showconfirmdialog("是否删除评论", new ConfirmDialog.OnComfirmDialogListener() {
                    @Override
                    public void onOkClick() {
                        showLoading("请稍等...");
                        ApplicationLoader.apiClient.deleteComments(comment.getCommentNo(), new CcApiClient.OnCcListener() {
                            @Override
                            public void onResponse(CcApiResult ccApiResult) {
                                // On status 2000 the list is reloaded from page 1 with the current
                                // filter and load-more re-enabled, and the loading indicator stays
                                // up until onComment dismisses it. Any other status dismisses it
                                // and shows a retry toast.
                                if (ccApiResult.getstatus() == 2000){
                                    showToast("删除成功");
                                    currpage = 1;
                                    swipeToLoadLayout.setLoadMoreEnabled(true);
                                    presenter.getCommnetList(courseNo,isShowAll,isShowMyComment,currpage);
                                }else{
                                    dissLoading();
                                    showToast("删除失败,请重试");
                                }
                            }
                        });
                    }

                    @Override
                    public void onCancle() {

                    }
                });

            }else {
                showDialog(true,0);
                AndroidUtilities.showKeyboard(inputDialog.getEdite());
            }

        }

        @Override
        public void onItemClick(Comment comment, int finalI, CourseCommentItem courseCommentItem) {
            Bundle bundle = new Bundle();
            Transfer transfer = new Transfer();
            // The detail page gets the comment number as a string inside a Transfer with kind type
            // 2.
            transfer.setKindType(2);
            transfer.setCommentNo(String.valueOf(comment.getCommentNo()));
            bundle.putSerializable("transfer",transfer);
            startPage(new CommentDetailActivity(),bundle);
        }

        @Override
        public void onAdopt(Comment comment, int finalI) {

        }

        @Override
        public void onPersonal(Comment comment, int finalI) {

            Bundle bundle = new Bundle();
            // Opens the commenter's home page, keyed by the comment's user number.
            bundle.putInt("userNo",comment.getUserNo());
            startPage(new PersonalHomepageActivity(),bundle);
        }
    };
    /**
     * Comment input overlay. createView adds it hidden, showDialog shows it, and each showDialog
     * call replaces its listener.
     */
    private InputDialog inputDialog;
    @Override
    protected void initStatusBar() {
        AndroidUtilities.setBlackStatusBar(this);
    }

    @Override
    public View createView() {
        // The page draws no action bar and paints the status strip above the video black.
        actionBarView.setVisibility(View.GONE);
        if (statusView != null){
            statusView.setBackgroundColor(0xff000000);
        }
        // Root layout is a vertical column (video, header, scrolling list) with the buy button and
        // the input overlay stacked over its bottom edge.
        KeyboardListenRelativeLayout relativeLayout = new KeyboardListenRelativeLayout(this);
        relativeLayout.setFitsSystemWindows(true);
        LinearLayout mainLayout = new LinearLayout(this);
        mainLayout.setOrientation(LinearLayout.VERTICAL);
        relativeLayout.addView(mainLayout,LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT,LayoutHelper.WRAP_CONTENT));
        videoView = new  AliVideoView(this);
        videoView.setShareImageRes(R.mipmap.share_circle);
        // The video height keeps a 16:9 frame from the screen width. For example, a width of 1080
        // gives 1080 × 0.5625 = 607.5, which is truncated to 607.
        float aspectRatio =  9.0f / 16;
        int playHeight = (int) (DisplayUtils.getWidth(this)* aspectRatio);
        mainLayout.addView(videoView,new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,playHeight));
        headView = new DaiDongShuoHeadView(this);
        mainLayout.addView(headView,LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT,LayoutHelper.WRAP_CONTENT));
        frameLayout = (FrameLayout) LayoutInflater.from(this).inflate(R.layout.fragment_swipttoloadlayout,null);
        mainLayout.addView(frameLayout,LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT,LayoutHelper.MATCH_PARENT));
        swipeToLoadLayout = (SwipeToLoadLayout) frameLayout.findViewById(R.id.swipeToLoadLayout);
        // Only load-more paging is used: pull-to-refresh is off, and load-more calls onLoadMore on
        // this activity.
        swipeToLoadLayout.setOnLoadMoreListener(this);
        swipeToLoadLayout.setLoadMoreEnabled(true);
        swipeToLoadLayout.setRefreshEnabled(false);
        CusScrollView scrollView = (CusScrollView) frameLayout.findViewById(R.id.swipe_target);
        LinearLayout linearLayout = new LinearLayout(this);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setBackgroundColor(0xfff0f0f0);
        scrollView.addView(linearLayout,LayoutHelper.createScroll(LayoutHelper.MATCH_PARENT,LayoutHelper.WRAP_CONTENT));
        knowlegeView = new KnowlegeView(this);
        knowlegeView.setOnCourseClickListener(courseClickListener);
        linearLayout.addView(knowlegeView,LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT,LayoutHelper.WRAP_CONTENT,0,10,0,0));
        courseCommentView = new CourseCommentView(this);
        courseCommentView.showComment(true);
        courseCommentView.setOnCommentShowBtnListener(showBtnListener);
        courseCommentView.setOnCommentListener(onCommentListener);
        courseCommentView.setOnDefaultPageClickLisener(onDefaultPageClickListener);
        linearLayout.addView(courseCommentView,LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT,LayoutHelper.WRAP_CONTENT,0,10,0,0));
        commentBtnCon = new LinearLayout(this);
        commentBtnCon.setOrientation(LinearLayout.VERTICAL);
        commentBtnCon.setBackgroundColor(0xffffffff);
        // The bottom margin of 45 leaves room under the comment buttons for the 45-high buy button
        // laid over the bottom of the root.
        linearLayout.addView(commentBtnCon,LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT,LayoutHelper.WRAP_CONTENT,0,0,0,45));
        commentHandlerBtn = new CommentHandlerBtn(this);
        commentHandlerBtn.setOnCommentHandlerListener(onCommentHandlerListener);
        commentBtnCon.addView(commentHandlerBtn,LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT,LayoutHelper.WRAP_CONTENT,Gravity.CENTER_HORIZONTAL));
        buyButton = new TextView(this);
        buyButton.setTextSize(19);
        buyButton.setTextColor(0xffffffff);
        buyButton.setText("去购买此课程");
        // Same navigation as courseClickListener: it needs the loaded item and uses its course
        // number.
        buyButton.setOnClickListener(new ViewClickListener(this) {
            @Override
            public void onClick(View v) {
                if (knowledge != null ){
                    Bundle bundle  =new Bundle();
                    bundle.putInt("courseNo",knowledge.getCourseNo());
                    startPage(new CourseInfoActivity(),bundle);
                }
            }

            @Override
            public void click(View v) {
            }
        });
        buyButton.setGravity(Gravity.CENTER);
        buyButton.setPadding(0,AndroidUtilities.dp(10),0,AndroidUtilities.dp(10));
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
        gradientDrawable.setColors(new int[]{0xfffbdf19,0xffff9935});
        buyButton.setBackground(gradientDrawable);
        relativeLayout.addView(buyButton,LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT,45,Gravity.BOTTOM));
        inputDialog = new InputDialog(this);
        inputDialog.setVisibility(View.GONE);
        // Added after the buy button, so the input overlay draws above it when shown.
        relativeLayout.addView(inputDialog,LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT,LayoutHelper.WRAP_CONTENT,Gravity.BOTTOM));
        try {
            // The course number is stored as a long in the bundle and narrowed to int. If reading
            // it throws, courseNo keeps its default of 0.
            courseNo = (int) getBundle().getLong("courseNo");
        }catch (Exception e){

        }
        // The player and presenter are created here, and startInitData and every listener above
        // rely on the presenter existing.
        videoView.initPlayer();
        presenter = new KnowlegeInfoPresenter(this,null);
        return relativeLayout;
    }

    //播放准备好后，把马上学习中的音频暂停
    @Override
    public void onPrepared() {
            // Acts only if the audio is playing and otherwise leaves its state alone.
            if (AudioPlayerNew.getInstance().isPlaying()){
                AudioPlayerNew.getInstance().playPause();
            }
    }

    //当前页面消失的时候，重新开启马上学习中被暂停的音频
    @Override
    protected void onStop() {
        super.onStop();
        // Runs after super.onStop, and restarts the audio only when it is in the pausing state.
        if (AudioPlayerNew.getInstance().isPausing()){
            AudioPlayerNew.getInstance().startPlayer();
        }
    }
    //播放状态切换的时候 马上学习中的音频播放或暂停
    @Override
    public void onPlayStateSwitch(IAliyunVodPlayer.PlayerState playerState) {
        // A null state, or any state other than Started and Paused, leaves the audio untouched.
        // Started pauses playing audio, and Paused restarts audio that is pausing.
        if (playerState == null){
            return;
        }
        if (playerState == IAliyunVodPlayer.PlayerState.Started){
            if (AudioPlayerNew.getInstance().isPlaying()){
                AudioPlayerNew.getInstance().playPause();
            }
        }else if (playerState == IAliyunVodPlayer.PlayerState.Paused){
            if (AudioPlayerNew.getInstance().isPausing()){
                AudioPlayerNew.getInstance().startPlayer();
            }
        }
    }

    @Override
    public void startInitData() {
        // The loading placeholder stays until setData dismisses it with dissDefaultPager.
        showDefaultPager(DefaultType.LOADING);
        presenter.getInfo(courseNo);
    }


    //点击share图片
    @Override
    public void onShareCircle() {
        super.onShareCircle();
        // Every share path needs the loaded item for its trailer number, title, share tag and
        // teacher image.
        if (knowledge == null){
            return;
        }
        // The trailer number is narrowed to int to request the share URL. The share and the
        // saveShare record both happen in the callback, once the URL arrives.
        WXShareController.getInstance().getShareUrl(WXShareController.PageType.KNOWLEGE, (int) knowledge.getCourseTrailerNo(),
                new WXShareController.OnWxShareListener() {
                    @Override
                    public void onShare(String url) {
                        // Records the share on the server. A MainTipMessage in a successful reply
                        // is shown through MainMessageTip with its give type and give number. On
                        // this path the record is sent before the web share, whose last flag is
                        // false.
                        ApplicationLoader.apiClient.saveShare(String.valueOf(knowledge.getCourseTrailerNo()), WXShareController.PageType.KNOWLEGE.getId(), new CcApiClient.OnCcListener() {
                            @Override
                            public void onResponse(CcApiResult ccApiResult) {
                                if (ccApiResult.isOk()) {
                                    MainTipMessage mainTipMessage = (MainTipMessage) ccApiResult.getData();
                                    if (mainTipMessage != null) {
                                        MainMessageTip.getInstance(KnowlegeInfoActivity.this).show(mainTipMessage.getGiveType(), mainTipMessage.getGiveNum());
                                    }
                                }
                            }
                        });
                        WXShareController.getInstance().shareWebUrl(KnowlegeInfoActivity.this,knowledge.getTitle(),knowledge.getShareTag(),url,knowledge.getTeacherImg(),false);
                    }
                });

    }

    @Override
    public void onShareFriend() {
        super.onShareFriend();
        if (knowledge == null){
            return;
        }
        WXShareController.getInstance().getShareUrl(WXShareController.PageType.KNOWLEGE, (int) knowledge.getCourseTrailerNo(),
                new WXShareController.OnWxShareListener() {
                    @Override
                    public void onShare(String url) {
                        // Same as onShareCircle, except the last flag is true and the share is
                        // sent before it is recorded.
                        WXShareController.getInstance().shareWebUrl(KnowlegeInfoActivity.this,
                                knowledge.getTitle(),knowledge.getShareTag(),url,knowledge.getTeacherImg(),true);
                        ApplicationLoader.apiClient.saveShare(String.valueOf(knowledge.getCourseTrailerNo()), WXShareController.PageType.KNOWLEGE.getId(), new CcApiClient.OnCcListener() {
                            @Override
                            public void onResponse(CcApiResult ccApiResult) {
                                if (ccApiResult.isOk()) {
                                    MainTipMessage mainTipMessage = (MainTipMessage) ccApiResult.getData();
                                    if (mainTipMessage != null) {
                                        MainMessageTip.getInstance(KnowlegeInfoActivity.this).show(mainTipMessage.getGiveType(), mainTipMessage.getGiveNum());
                                    }
                                }
                            }
                        });
                    }
                });

    }

    @Override
    public void onShareQQ() {
        if (knowledge == null){
            return;
        }
        WXShareController.getInstance().getShareUrl(WXShareController.PageType.KNOWLEGE, (int) knowledge.getCourseTrailerNo(),
                new WXShareController.OnWxShareListener() {
                    @Override
                    public void onShare(String url) {
                        String appid = "YOUR_QQ_APP_ID";
                        // A Tencent instance is created for each share, with the application
                        // context and the app's file provider authority. The single image URL is
                        // passed as a plain string.
                        Tencent mTencent = Tencent.createInstance(appid, KnowlegeInfoActivity.this.mContext.getApplicationContext(),"www.yishanxiang.fileprovider");
                        final Bundle params = new Bundle();
                        params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE,QQShare.SHARE_TO_QQ_TYPE_DEFAULT);
                        params.putString(QQShare.SHARE_TO_QQ_TITLE, knowledge.getTitle());
                        params.putString(QQShare.SHARE_TO_QQ_SUMMARY, knowledge.getShareTag());
                        params.putString(QQShare.SHARE_TO_QQ_TARGET_URL, url);
                        params.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, knowledge.getTeacherImg());
                        mTencent.shareToQQ(KnowlegeInfoActivity.this, params, new QQShareListener(KnowlegeInfoActivity.this));
                        ApplicationLoader.apiClient.saveShare(String.valueOf(knowledge.getCourseTrailerNo()), WXShareController.PageType.KNOWLEGE.getId(), new CcApiClient.OnCcListener() {
                            @Override
                            public void onResponse(CcApiResult ccApiResult) {
                                if (ccApiResult.isOk()) {
                                    MainTipMessage mainTipMessage = (MainTipMessage) ccApiResult.getData();
                                    if (mainTipMessage != null) {
                                        MainMessageTip.getInstance(KnowlegeInfoActivity.this).show(mainTipMessage.getGiveType(), mainTipMessage.getGiveNum());
                                    }
                                }
                            }
                        });

                    }
                });
    }

    @Override
    public void onShareQzone() {
        if (knowledge == null){
            return;
        }
        WXShareController.getInstance().getShareUrl(WXShareController.PageType.KNOWLEGE, (int) knowledge.getCourseTrailerNo(),
                new WXShareController.OnWxShareListener() {
                    @Override
                    public void onShare(String url) {
                        String appid = "YOUR_QQ_APP_ID";
                        Tencent mTencent = Tencent.createInstance(appid, KnowlegeInfoActivity.this.mContext.getApplicationContext(),"www.yishanxiang.fileprovider");
                        final Bundle params = new Bundle();
                        params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE,QQShare.SHARE_TO_QQ_TYPE_DEFAULT);
                        params.putString(QQShare.SHARE_TO_QQ_TITLE, knowledge.getTitle());
                        params.putString(QQShare.SHARE_TO_QQ_SUMMARY, knowledge.getShareTag());
                        params.putString(QQShare.SHARE_TO_QQ_TARGET_URL, url);
                        // shareToQzone takes the image as a list, which here holds only the
                        // teacher image.
                        ArrayList<String> imageUrls = new ArrayList<String>();
                        imageUrls.add(knowledge.getTeacherImg());
                        params.putStringArrayList(QQShare.SHARE_TO_QQ_IMAGE_URL, imageUrls);
                        mTencent.shareToQzone(KnowlegeInfoActivity.this, params, new QQShareListener(KnowlegeInfoActivity.this));
                        ApplicationLoader.apiClient.saveShare(String.valueOf(knowledge.getCourseTrailerNo()), WXShareController.PageType.KNOWLEGE.getId(), new CcApiClient.OnCcListener() {
                            @Override
                            public void onResponse(CcApiResult ccApiResult) {
                                if (ccApiResult.isOk()) {
                                    MainTipMessage mainTipMessage = (MainTipMessage) ccApiResult.getData();
                                    if (mainTipMessage != null) {
                                        MainMessageTip.getInstance(KnowlegeInfoActivity.this).show(mainTipMessage.getGiveType(), mainTipMessage.getGiveNum());
                                    }
                                }
                            }
                        });
                    }
                });
    }


    /**
     * Set by showDialog, and true when the open input is for a top-level comment (removeNo 0).
     * onCommitComment reloads the list only in that case.
     */
    private boolean isRootComment = true;
    //点击评论，出现对话框
    public void showDialog(boolean isShow , int removeNo){
        isRootComment = removeNo == 0;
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
            public void send(String content) {
                // The overlay closes on send even for empty text, which is then dropped without
                // any request.
                inputDialog.setVisibility(View.GONE);
                if (TextUtils.isEmpty(content)){
                    return;
                }
                showLoading("请稍等...");
                // A top-level comment goes through presenter.createComment, while a reply is added
                // to the shown list at once with addCommentComment. Both are then saved with
                // saveComment using courseNo and removeNo.
                if (removeNo == 0){
                    presenter.createComment(content);
                }else{

                    courseCommentView.addCommentComment(removeNo,content);
                }
                presenter.saveComment(courseNo,content,removeNo);

            }
        });
    }

    //把数据展示到view 并播放视频
    @Override
    public void setData(TodayKnowledge todayKnowledge) {
        // Dismisses the default pager and requests the current comment page even when the item is
        // null. The player, header, detail view and study record are touched only for a non-null
        // item.
        dissDefaultPager();
        this.knowledge = todayKnowledge;
        presenter.getCommnetList(courseNo,isShowAll,isShowMyComment,currpage);
        if (todayKnowledge != null) {
            videoView.startPlay(todayKnowledge.getVideoUrl(), todayKnowledge.getTitle());
            headView.setData(todayKnowledge.getTitle(), todayKnowledge.getPlayNum());
            knowlegeView.setData(todayKnowledge);
            // Records a study entry for the trailer number, with the fixed arguments 0 and 2 and
            // no callback.
            ApplicationLoader.apiClient.saveStudyRecord((int) todayKnowledge.getCourseTrailerNo(), 0, 2, null);
        }
    }

    //视频播放器在全屏播放时候，隐藏下面的view
    @Override
    public void orientationChange(boolean isFullScreen, AliyunScreenMode currentMode) {
        // Full hides the comment list and the buy button, and Small shows them again. Any other
        // mode leaves them as they are.
        if (currentMode == AliyunScreenMode.Full) {
            frameLayout.setVisibility(View.GONE);
            buyButton.setVisibility(View.GONE);
        }else if (currentMode == AliyunScreenMode.Small) {
            frameLayout.setVisibility(View.VISIBLE);
            buyButton.setVisibility(View.VISIBLE);
        }
    }

    //加载更多
    @Override
    public void onLoadMore() {
        // The page number advances before the request, so onComment appends the result because it
        // is no longer page 1.
        currpage++;
        presenter.getCommnetList(courseNo,isShowAll,isShowMyComment,currpage);
    }

    @Override
    public void onError(int error) {

    }

    @Override
    public void onStatus(int state) {
        // Every status dismisses the loading indicator. 502 shows the comment-success toast, 503
        // the comment-retry toast and 504 the like-retry toast; other values do nothing more.
        dissLoading();
        if (state == 502){
            showToast("评论成功");
        }else if (state == 503){
            showToast("评论失败,请重试");
        }else if (state == 504){
            showToast("点赞失败,请重试");
        }
    }

    @Override
    public void onComment(CcApiResult.CommentListPager commentListPager) {
        dissLoading();
        // Ends the load-more spinner whichever page arrived.
        if (swipeToLoadLayout.isLoadingMore()) {
            swipeToLoadLayout.setLoadingMore(false);
        }
        if (commentListPager != null) {
            List<Comment> comments = commentListPager.getUserCommentList();
            if (currpage == 1) {
                courseCommentView.setData(comments, commentListPager.getTotal());
                // An empty first page hides the bottom comment buttons and stops paging; any other
                // first page shows them. Fewer than 10 items is taken as the last page. With 10 or
                // more, load-more is left as it was.
                commentBtnCon.setVisibility(comments.isEmpty() ? View.INVISIBLE : View.VISIBLE);
                if (comments.size() < 10) {
                    swipeToLoadLayout.setLoadMoreEnabled(false);
                }
            } else {
                // A later page always shows the buttons, even if it brought no items.
                commentBtnCon.setVisibility(View.VISIBLE);
                courseCommentView.addCommentData(comments, commentListPager.getTotal());
                // On later pages, paging stops once the view holds the server's total. For
                // example, with a total of 25 arriving in pages of 10, page 2 leaves 20 items and
                // paging on; page 3 adds 5 to reach 25 and turns it off.
                if (courseCommentView.getItemCount() >= commentListPager.getTotal()) {
                    swipeToLoadLayout.setLoadMoreEnabled(false);
                }
            }
            // After either branch, the comment handler shows the server total.
            commentHandlerBtn.setData(commentListPager.getTotal());
        }else{
            // A null result hides the buttons and stops paging.
            commentBtnCon.setVisibility(View.INVISIBLE);
            swipeToLoadLayout.setLoadMoreEnabled(false);
        }
    }

    @Override
    public void onCommitComment(Comment comment) {
        dissLoading();
        if (comment != null) {
            // Shows the give type and give number carried by the new comment through
            // MainMessageTip.
            MainMessageTip.getInstance(this).show(comment.getGiveType(), comment.getGiveNum());

            // Brings back the buttons, which an empty first page may have hidden.
            commentBtnCon.setVisibility(View.VISIBLE);
            // Only a top-level comment reloads the list, through the filter listener, which resets
            // to page 1 and shows the loading indicator again. A reply was already added locally
            // in showDialog.
            if (isRootComment) {
                if (isShowMyComment){
                    showBtnListener.onMy();
                }else{
                    showBtnListener.onAll();
                }
            }
        }
    }


    @Override
    public String getActionBarTitle() {
        return "知识点详情";
    }
}
