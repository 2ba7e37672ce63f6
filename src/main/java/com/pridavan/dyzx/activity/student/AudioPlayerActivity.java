/*
 * Runs the audio chapter player screen: it reads the intent extras, then loads chapter info, then
 * the chapter directory, then the introduction and the saved progress, each step starting in the
 * previous step's presenter callback. Playback, speed and the sleep timer are driven through the
 * shared AudioPlayerManage instance, whose progress callbacks feed the seek bar, and chapter moves
 * obey lock, free and purchase rules in switchChapter. progressSynced starts false and is set true
 * by whichever load or seek step ends the chain, including its failures; until then back and
 * enter-course clicks are refused. Below the player, a tab pager holds two comment list fragments
 * whose paging, sort order and height the activity controls through the refresh layout. Playback
 * position and online learn-time records are reported at pause, chapter change and completion, and
 * each chapter change is posted as an AudioReadEvent and mirrored in the audio notification.
 */
package com.pridavan.dyzx.activity.student;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.liteav.demo.superplayer.AudioPlayerManage;
import com.pridavan.dyzx.adapter.ViewPageAdapter;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.base.MyApplication;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.bean.BaseBean;
import com.pridavan.dyzx.bean.UserInfoBean;
import com.pridavan.dyzx.bean.student.AudioChapterInfoBean;
import com.pridavan.dyzx.bean.student.AudioIntoductionBean;
import com.pridavan.dyzx.bean.student.AudioListDataBean;
import com.pridavan.dyzx.bean.student.AudioProgressStatisticsBean;
import com.pridavan.dyzx.bean.student.CollectClassBean;
import com.pridavan.dyzx.bean.student.StudyDirectoryBean;
import com.pridavan.dyzx.bean.student.StudyLearnProgressBean;
import com.pridavan.dyzx.bean.student.camp.StudyClassListBean;
import com.pridavan.dyzx.dialog.ClassScheduleDialog;
import com.pridavan.dyzx.dialog.FixedTimeDialog;
import com.pridavan.dyzx.dialog.RateDialog;
import com.pridavan.dyzx.dialog.ShareDialog;
import com.pridavan.dyzx.event.student.AnswerReplyLikeCommentEvent;
import com.pridavan.dyzx.event.student.AudioCommentNmbChangeEvent;
import com.pridavan.dyzx.event.student.AudioEvent;
import com.pridavan.dyzx.event.student.AudioReadEvent;
import com.pridavan.dyzx.event.student.CollectEvent;
import com.pridavan.dyzx.event.student.CommentDelEvent;
import com.pridavan.dyzx.event.student.MessageAudioCatalogEvent;
import com.pridavan.dyzx.event.student.PaySuccessEvent;
import com.pridavan.dyzx.event.student.StudyFamousCommentEvent;
import com.pridavan.dyzx.fragment.student.AudioCommonListFragment;
import com.pridavan.dyzx.interfaces.DialogClickListener;
import com.pridavan.dyzx.interfaces.DialogFixedTimeListener;
import com.pridavan.dyzx.interfaces.DialogRateStringListener;
import com.pridavan.dyzx.interfaces.ICollectUnCollectView;
import com.pridavan.dyzx.interfaces.OnViewListener;
import com.pridavan.dyzx.interfaces.audio.IAudioChapterInfoView;
import com.pridavan.dyzx.interfaces.audio.IAudioChapterIntroductionView;
import com.pridavan.dyzx.interfaces.audio.IAudioCourseListView;
import com.pridavan.dyzx.interfaces.audio.IAudioProgressStatisticsView;
import com.pridavan.dyzx.interfaces.coursecheckstand.IOnLineLearnTimeRecordView;
import com.pridavan.dyzx.interfaces.professionalcourse.ILearnProgressInfoView;
import com.pridavan.dyzx.notifcation.NotificationUtils;
import com.pridavan.dyzx.presenter.AudioCourseListPresenter;
import com.pridavan.dyzx.presenter.ProfessionalCoursePresenter;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.AndroidUtilities;
import com.pridavan.dyzx.utils.CommonUtils;
import com.pridavan.dyzx.utils.DateUtils2;
import com.pridavan.dyzx.utils.DialogUtils;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.utils.HttpUtils;
import com.pridavan.dyzx.utils.Logger2;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.NumberUtils;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.view.MClassicsFooter;
import com.pridavan.dyzx.view.student.study.AudioPlayerDetailView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;

import www.yishanxiang.R;

/**
 * 音频播放器页面
 */
@Route(path = "/activity/audioplay")
public class AudioPlayerActivity extends BaseActivity implements DialogRateStringListener, DialogFixedTimeListener {
    //倍速dialog
    private RateDialog rateDialog;
    //定时器dialog
    private FixedTimeDialog fixedTimeDialog;
    //课程目录
    private ClassScheduleDialog classScheduleDialog;
    /**
     * Shared player manager obtained in getLayoutView; its public fields (isPlay, mCurrProgress,
     * rateName, fixedName, currChapterId and others) are both read and written here, so its state
     * outlives this screen.
     */
    private AudioPlayerManage audioManage;
    /**
     * Root view built in getLayoutView; every widget this activity touches is reached through it.
     */
    public AudioPlayerDetailView playerView;
    /**
     * Directory built by buildChapterList; the order of its rows defines previous and next in
     * switchChapter. It stays null until the list loads, so switchChapter does nothing and
     * showCatalog only shows a toast before then.
     */
    private StudyDirectoryBean.RowBeans studyDirectory;
    /**
     * Raw list response; the pull-to-refresh handler reloads the whole page only while this is
     * still null.
     */
    private AudioListDataBean.DataBean listData = null;
    /**
     * Chapter info response stored by bindChapterInfo; loadLearnProgress and
     * loadProgressStatistics return early while it is null, because both need its learn record id.
     */
    private AudioChapterInfoBean.DataBean chapterData = null;
    private AudioCourseListPresenter courseListPresenter;
    private ProfessionalCoursePresenter professionalPresenter;
    //当前播放章节信息
    private StudyDirectoryBean.StudyDirectoryListBean currentChapter = null;
    /**
     * Same list object as studyDirectory's rows; it is passed as is to AudioReadEvent and to the
     * audio notification.
     */
    private List<StudyDirectoryBean.StudyDirectoryListBean> chapterList = null;

    /**
     * Ids and flags taken from the intent extras; isCollect and collectNmb are replaced after a
     * collect request, and isTraining comes from the chapter info response.
     */
    private String scheduleId, courseId, collectNmb, isCollect, isTraining;
    /**
     * The value "4" changes three things: how the directory is flattened, which price is shown,
     * and whether the seat-full check applies.
     */
    public String courseType;
    /**
     * Values "2" and "3" mean the page resumes a paused position instead of restarting the audio;
     * "1" makes the enter-course button simply close this page.
     */
    public String sourceType = null;
    public String isSetUserLabelGroup = null;
    /**
     * Starts as the intent extra and is then overwritten by the chapter info id and by each
     * chapter change; progress uploads and online learn records are keyed by it.
     */
    private String chapterId;
    /**
     * Index of the comment tab on show: 0 is the all-comments fragment, 1 is the own-comments
     * fragment.
     */
    private int currentPage = 0;
    /**
     * Comment sort key: "0" for newest, "1" for hottest. Each page change resets it to "1".
     */
    private String orderFlag = "1";
    private List<String> tabTitles;
    public TextView commentCountTv;
    private AudioCommonListFragment commonListFragment = null;
    private AudioCommonListFragment commonListFragment2 = null;
    /**
     * Set by AnswerReplyLikeCommentEvent and cleared by the next page selection, which then
     * reloads that page's comments.
     */
    public boolean needRefresh = false;
    private List<Fragment> fragments = new ArrayList<>();
    private ViewPageAdapter pageAdapter;
    /**
     * Comment count kept as a string; a CommentDelEvent decrements it by parsing it as an int.
     */
    public String commentCount = null;
    /**
     * Teachers get no buy bar and may move onto paid chapters without buying.
     */
    private boolean isTeacher;
    /**
     * Seek target parsed from the "videoProgress" extra; 0 means the extra was absent or empty.
     */
    public long videoProgress = 0;
    /**
     * Pause position captured in initData when the page is reopened from source type 2 or 3.
     */
    public long audioPauseProgress = 0;
    /**
     * Reset to false and then recomputed by each bindChapterInfo; it is copied into every
     * directory row and into the manager's isbuy.
     */
    public boolean isBought = false;
    //章节信息加载成功后才可购买
    private boolean canBuy = false;
    /**
     * Message shown by the buy button when chapter info failed to load.
     */
    private String loadErrorMsg;
    /**
     * Scroll distance in pixels over which the title bar fades from transparent to opaque.
     */
    private int topOffset;
    /**
     * Stays true until resumePlaybackProgress finds both the directory and the chapter data
     * loaded, so the first restore waits for both.
     */
    private boolean firstProgressSync = true;
    /**
     * Gate read by checkSyncing; each load path sets it once it has finished or failed, so the
     * user can only leave the page after that.
     */
    private boolean progressSynced = false;
    private boolean titleBarDark = false;//默认白色字体
    private int alreadyExpChapters = 0;//已免费体验章节数量

    @Override
    public View getLayoutView() {
        playerView = new AudioPlayerDetailView(mInstance);
        audioManage = AudioPlayerManage.getInstance().setContext(mInstance).setAudioPlayerView();
        courseListPresenter = new AudioCourseListPresenter(mInstance);
        professionalPresenter = new ProfessionalCoursePresenter(mInstance);
        return playerView;
    }

    @Override
    public void initData() {
        // topOffset is the status bar height plus the TrackingCodes.dpInPixels value for 48, which
        // matches the title bar area the header image scrolls under.
        int statusBarHeight = ScreenUtils2.getStatusBarHeight(mInstance);
        int statusBarPlaceHolder = TrackingCodes.dpInPixels.get(48);
        topOffset = statusBarHeight + statusBarPlaceHolder;
        // Must run before initViewPager, because both comment fragments are built with scheduleId
        // and courseType from the extras.
        readIntentExtras();
        initViewPager();
        // The title bar starts transparent, so the initial collect icon uses the light variant.
        updateCollectIcon(isCollect, collectNmb, titleBarDark);
        //返回页面记录播放暂停进度等信息
        if (TextUtils.equals("2", sourceType) || TextUtils.equals("3", sourceType)) {
            if (!audioManage.isPlay && audioManage.mCurrProgress > 0) {
                audioPauseProgress = audioManage.mCurrProgress;
            }
        }
        // Starts the load chain; the loading dialog shown here is dismissed by whichever callback
        // ends the chain.
        getData();
        if (playerView.commentSubLayout.rightSubLikeRlay != null) {
            playerView.commentSubLayout.rightSubLikeRlay.setVisibility(View.GONE);
        }
        //isSetUserLabelGroup为1时不显示分享按钮
        if (!TextUtils.isEmpty(isSetUserLabelGroup) && "1".equals(isSetUserLabelGroup)) {
            playerView.shareIv.setVisibility(View.GONE);
            playerView.commentSubLayout.rightSubShareRlay.setVisibility(View.GONE);
        } else {
            playerView.shareIv.setVisibility(View.VISIBLE);
            playerView.commentSubLayout.rightSubShareRlay.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initListeners() {
        // Enables paging of the comment list through the footer; the refresh header reloads page 1
        // of the visible tab.
        playerView.refreshLayout.setEnableAutoLoadMore(true);
        playerView.refreshLayout.setEnableLoadMore(true);
        //刷新监听
        playerView.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The page data is reloaded only when the directory response never arrived; the
                // comment list of the visible tab is reset to page 1 in either case.
                if (listData == null) {
                    getData();
                }
                if (currentPage == 0) {
                    if (commonListFragment == null) return;
                    commonListFragment.bindViewPager(1, playerView.viewPager);
                    commonListFragment.page = 1;
                    commonListFragment.loadComments();
                } else if (currentPage == 1) {
                    if (commonListFragment2 == null) return;
                    commonListFragment2.bindViewPager(1, playerView.viewPager);
                    commonListFragment2.page = 1;
                    commonListFragment2.loadComments();
                }
                // Finishes the refresh animation at once instead of waiting for loadComments to
                // answer.
                playerView.refreshLayout.finishRefresh();
            }
        });
        //加载监听
        playerView.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // isLoadding is checked so that a second load-more does nothing while a load is
                // already in progress.
                if (isLoadding) {
                    return;
                }
                if (currentPage == 0) {
                    if (commonListFragment == null) return;
                    // Pages hold 15 comments. For example, page 3 with total "42" gives 45 >= 42,
                    // so no request is made and the footer shows the no-more text. If the total is
                    // unknown, the next page is requested anyway. The total must parse as an int.
                    int sizeNmb = (int) NumberUtils.multiply(commonListFragment.page, 15.0);
                    if (commonListFragment.commentsData != null) {
                        if (!TextUtils.isEmpty(commonListFragment.commentsData.getTotal())) {
                            if (sizeNmb >= Integer.parseInt(commonListFragment.commentsData.getTotal())) {
                                if (playerView.refreshLayout.getRefreshFooter() instanceof MClassicsFooter) {
                                    ((MClassicsFooter) playerView.refreshLayout.getRefreshFooter()).setMmTitleText(getResources().getString(R.string.load_more_pr_text));
                                    playerView.refreshLayout.finishLoadMore(600);
                                }
                                return;
                            }
                        }
                    }
                    // Rebinds the fragment to the pager, then advances the page counter before
                    // loading, so loadComments fetches the new page.
                    commonListFragment.bindViewPager(1, playerView.viewPager);
                    commonListFragment.page++;
                    commonListFragment.loadComments();
                } else if (currentPage == 1) {
                    if (commonListFragment2 == null) return;
                    // Same page-size check as for the all-comments tab, applied to the
                    // own-comments fragment.
                    int sizeNmb = (int) NumberUtils.multiply(commonListFragment2.page, 15.0);
                    if (commonListFragment2.commentsData != null) {
                        if (!TextUtils.isEmpty(commonListFragment2.commentsData.getTotal())) {
                            if (sizeNmb >= Integer.parseInt(commonListFragment2.commentsData.getTotal())) {
                                if (playerView.refreshLayout.getRefreshFooter() instanceof MClassicsFooter) {
                                    ((MClassicsFooter) playerView.refreshLayout.getRefreshFooter()).setMmTitleText(getResources().getString(R.string.load_more_pr_text));
                                    playerView.refreshLayout.finishLoadMore(600);
                                }
                                return;
                            }
                        }
                    }
                    commonListFragment2.bindViewPager(1, playerView.viewPager);
                    commonListFragment2.page++;
                    commonListFragment2.loadComments();
                }
                // Both tabs share this delayed finish once their request has started.
                playerView.refreshLayout.finishLoadMore(500);
            }
        });
        //滑动监听
        playerView.nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView scrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Three bands: at or beyond topOffset the bar is opaque with dark icons and a
                // light status bar; below 20 pixels it is transparent with white icons; in between
                // only the alphas change, and the icons and titleBarDark keep their last state.
                if (scrollY >= topOffset) {
                    playerView.bgView.setAlpha(1);
                    playerView.centerText.setAlpha(1);
                    playerView.topLineV.setAlpha(1);
                    titleBarDark = true;
                    playerView.backImage.setImageResource(R.mipmap.base_back);
                    //这里还是用黑色的分享图标
                    playerView.shareIv.setImageResource(R.mipmap.study_title_share_black_au);
                    setStatusBar(true);
                    // The collect icon depends on titleBarDark, so it is redrawn whenever the bar
                    // switches colour.
                    updateCollectIcon(isCollect, collectNmb, titleBarDark);
                } else if (scrollY < 20) {
                    playerView.bgView.setAlpha(0);
                    playerView.centerText.setAlpha(0);
                    playerView.topLineV.setAlpha(0);
                    titleBarDark = false;
                    playerView.backImage.setImageResource(R.mipmap.study_class_white_back);
                    //这里还是用白色的分享图标
                    playerView.shareIv.setImageResource(R.mipmap.study_title_share_white_au);
                    setStatusBar(false);
                    updateCollectIcon(isCollect, collectNmb, titleBarDark);
                } else {
                    // Alpha grows linearly with scroll distance; for example, with topOffset 200,
                    // scrollY 100 gives 0.5.
                    playerView.bgView.setAlpha(scrollY / (float) topOffset);
                    playerView.centerText.setAlpha(scrollY / (float) topOffset);
                    playerView.topLineV.setAlpha(scrollY / (float) topOffset);
                }
            }
        });
        //返回键
        playerView.backImage.setOnClickListener((View.OnClickListener) view -> {
            // audioPageClosed is set before the sync check, so it is already true even when the
            // check then keeps the page open.
            if (ActivityStack.isRapidClick()) return;
            MyApplication.getInstance().audioPageClosed = true;
            //正在同步进度时，点击返回无效
            if (checkSyncing()) {
                return;
            }
            finish();
        });
        //进入课堂
        playerView.intoCourseTv.setOnClickListener((View.OnClickListener) view -> onIntoCourseClick(view));
        //分享页查看
        playerView.shareIv.setOnClickListener((View.OnClickListener) view -> onShareClick(view));
        //立即购买
        playerView.buyBtnTv.setOnClickListener((View.OnClickListener) view -> onBuyClick(view));
        //评论
        playerView.commentSubLayout.commentText.setOnClickListener((View.OnClickListener) view -> onCommentClick(view));
        //分享页查看
        playerView.commentSubLayout.rightSubShareRlay.setOnClickListener((View.OnClickListener) view -> onShareClick(view));
        //收藏
        playerView.collectIv.setOnClickListener((View.OnClickListener) view -> onCollectClick(view));
        // Wires the tabs, pages, both sort buttons, the player controls and the notification
        // callback.
        setupTabListener();
        setupPageListener();
        setupNewMsgListener();
        setupHotMsgListener();
        setupControlListeners();
        setupAudioNotifListener();
    }

    @Override
    public void initView() {
        removeTopView();
        // false selects the style for the transparent, light title bar the page starts with.
        setStatusBar(false);
        // Count label inside the bottom comment bar; updateCommentCount and the comment events
        // write commentCount into it.
        commentCountTv = playerView.commentSubLayout.findViewById(R.id.tv_study_famous_comment_cm_msg);
        //隐藏消息和收藏入口
        playerView.commentSubLayout.rightSubMsgRlay.setVisibility(View.GONE);
        playerView.commentSubLayout.rightSubCollectRlay.setVisibility(View.GONE);
        // Registers the audio receiver defined in the base activity.
        registerAudioReceiver();
    }

    public void updateCommentCount(boolean isLight) {
        // Reads the custom view of tab 0, which exists only after setupTabLayout has run;
        // initViewPager calls this after that setup.
        LinearLayout view = (LinearLayout) playerView.tabLayout.getTabAt(0).getCustomView();
        // When another tab is shown, tab 0 is restyled as unselected before the count is written;
        // the isLight argument does not affect the result.
        if (currentPage != 0) {
            setTabUnselectedStyle(view);
        }
        commentCountTv.setText(commentCount);
    }

    public void showCatalog() {
        // The directory exists only after loadChapterList succeeds; before that the user is told
        // to reopen the page.
        if (studyDirectory == null || studyDirectory.getRows() == null) {
            ToastHelper.showShortToast("获得数据失败，请重新进入当前页面");
            return;
        }
        // The dialog receives the directory, the current chapterId and the teacher flag; a chapter
        // picked in the catalog arrives in onMessageEvent as MessageAudioCatalogEvent.
        classScheduleDialog = new ClassScheduleDialog(studyDirectory, chapterId, isTeacher);
        classScheduleDialog.show(getSupportFragmentManager(), "classSchedule");
    }

    public void showRateDialog() {
        if (audioManage == null) {
            return;
        }
        // The dialog starts from the manager's current rate; the chosen value comes back through
        // click(String).
        rateDialog = new RateDialog(this, audioManage.rateName);
        rateDialog.show(getSupportFragmentManager(), "rate");
    }

    public void showFixedTimeDialog() {
        if (audioManage == null) {
            return;
        }
        // The dialog starts from the manager's current timer choice; the result comes back through
        // clickFixedTime.
        fixedTimeDialog = new FixedTimeDialog(this, audioManage.fixedName);
        fixedTimeDialog.show(getSupportFragmentManager(), "fixed");
    }

    @Override
    public void onBackPressed() {
        //正在同步进度时，点击返回无效
        if (checkSyncing()) {
            return;
        }
        MyApplication.getInstance().audioPageClosed = true;
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The state-loss variant is used because onDestroy can run after state has been saved;
        // only dialogs still attached are dismissed.
        if (rateDialog != null && rateDialog.isAdded()) {
            rateDialog.dismissAllowingStateLoss();
            rateDialog = null;
        }
        if (fixedTimeDialog != null && fixedTimeDialog.isAdded()) {
            fixedTimeDialog.dismissAllowingStateLoss();
            fixedTimeDialog = null;
        }
        if (classScheduleDialog != null && classScheduleDialog.isAdded()) {
            classScheduleDialog.dismissAllowingStateLoss();
            classScheduleDialog = null;
        }
    }

    @Override
    public void onMessageEvent(Object event) {
        super.onMessageEvent(event);
        // Catalog pick: currentChapter is replaced first, so the arrow refresh, playback and
        // refreshChapter all work on the new chapter. uploadLearnProgress runs after
        // refreshChapter has moved chapterId, so that upload is keyed by the picked chapter.
        if (event instanceof MessageAudioCatalogEvent) {
            MessageAudioCatalogEvent audioEvent = (MessageAudioCatalogEvent) event;
            audioEvent.getCurrPosition();
            currentChapter = audioEvent.getCatalogData();
            //更新箭头
            switchChapter(1, false, false);
            playAudio(currentChapter.getAuditUrl(), currentChapter.getChapterName());
            refreshChapter();
            uploadLearnProgress();
            postReadEvent(chapterList);
        } else if (event instanceof AudioCommentNmbChangeEvent) {
            // Only an event whose isAll is "0" replaces the count; the label is rewritten in both
            // cases.
            AudioCommentNmbChangeEvent bean = (AudioCommentNmbChangeEvent) event;
            if (bean != null && bean.getIsAll().equals("0")) {
                commentCount = bean.getcNmb();
                updateCommentCount(true);
            }
            commentCountTv.setText(commentCount);
        } else if (event instanceof CommentDelEvent) {
            // The count is decremented as an int, for example "5" becomes "4"; an empty count
            // becomes "1".
            if (TextUtils.isEmpty(commentCount)) {
                commentCount = "1";
            } else {
                commentCount = (Integer.parseInt(commentCount) - 1) + "";
            }
            updateCommentCount(true);
            // Rebinding the visible tab's fragment lets the pager fit the shortened list.
            if (currentPage == 0) {
                commonListFragment.bindViewPager(1, playerView.viewPager);
            }
            if (currentPage == 1) {
                commonListFragment2.bindViewPager(1, playerView.viewPager);
            }
        } else if (event instanceof AnswerReplyLikeCommentEvent) {
            AnswerReplyLikeCommentEvent bean = (AnswerReplyLikeCommentEvent) event;
            // The reload is deferred until the next page selection, which reads and clears
            // needRefresh.
            needRefresh = true;
        } else if (event instanceof AudioEvent) {
            AudioEvent bean = (AudioEvent) event;
            // Pause event: a positive position is uploaded, the timer is turned off and playback
            // paused, and the chapter state is posted again. A "timing" event only refreshes the
            // countdown label.
            if (bean.getPause().equals("pause")) {
                if (audioManage != null && audioManage.mCurrProgress > 0) {
                    uploadLearnProgress();
                }
                stopTimingPlayback();
                postReadEvent(chapterList);
            } else if (bean.getPause().equals("timing")) {
                updateTimingFromPlayer();
            }
        } else if (event instanceof PaySuccessEvent) {
            PaySuccessEvent bean = (PaySuccessEvent) event;
            // A successful payment or a new comment reloads from chapter info, which recomputes
            // isBought, the bottom bar and the directory.
            getData();
        } else if (event instanceof StudyFamousCommentEvent) {
            getData();
        }
    }

    //后台切换
    @Override
    protected void onPause() {
        super.onPause();
        // The position is uploaded whenever the page leaves the foreground; the online learn
        // record is ended only when nothing is playing, so background playback keeps its record
        // running.
        uploadLearnProgress();
        if (!audioManage.isPlay) {
            endOnlineLearnRecord(chapterId);
        }
    }

    //来到前台
    @Override
    protected void onResume() {
        super.onResume();
        if (audioManage != null) {
            // Tells the manager the detail page is visible; bindPlayerCallback attaches the seek
            // bar only while this flag is set.
            audioManage.isAudioPlayerDetailAc = true;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (audioManage != null) {
            audioManage.isAudioPlayerDetailAc = false;
        }
    }

    @Override
    public void click(String rate) {
        if (audioManage != null) {
            // Example: choosing "1.5" applies it, shows a switched-to-1.5x toast, and turns the
            // label red as "1.5倍速播放". Empty, "正常" or "1.0" resets the label to the grey default;
            // only the literal default label skips the toast.
            audioManage.rateSet(rate);
        }
        if (rateDialog != null) {
            rateDialog.dismiss();
        }
        //非默认项给出提示
        if (!TextUtils.equals(rate, "倍速播放")) {
            ToastHelper.showShortToast("已切换至" + rate + "倍速播放");
        }
        if (TextUtils.isEmpty(rate) || rate.equals("正常") || rate.equals("1.0")) {
            rate = "倍速播放";
        }
        if ("倍速播放".equals(rate) || "正常".equals(rate)) {
            playerView.speedTv.setTextColor(ContextCompat.getColor(this, R.color.color_999999));
        } else {
            rate += "倍速播放";
            playerView.speedTv.setTextColor(ContextCompat.getColor(this, R.color.color_eb4035));
        }
        playerView.speedTv.setText(rate);
    }

    @Override
    public void clickFixedTime(String result) {
        // Any running countdown is stopped first; timingSet returns the display duration, and only
        // a positive value starts the app-wide countdown.
        if (audioManage != null && MyApplication.getInstance().audioTimingManager != null) {
            MyApplication.getInstance().audioTimingManager.stopTiming();
            long timingDisplay = audioManage.timingSet(result);
            if (timingDisplay > 0) {
                MyApplication.getInstance().audioTimingManager.startTiming(result, timingDisplay);
            }
        }
        if (fixedTimeDialog != null) {
            fixedTimeDialog.dismiss();
        }
        if (!result.equals("不开启")) {
            if (result.equals("播完本章")) {
                ToastHelper.showShortToast("音频将在播完本章节后关闭");
            } else {
                // The part before the first colon is shown as minutes; for example "30:00" gives a
                // 30-minute toast.
                String[] fixedTimeArr = StringUtils.split(result, ":");
                if (fixedTimeArr != null && fixedTimeArr.length > 0) {
                    ToastHelper.showShortToast("音频将在" + fixedTimeArr[0] + "分钟后关闭");
                }
            }
        }
        //避免空字符串
        if (!TextUtils.isEmpty(result) && !result.equals("不开启")) {
            playerView.timingTv.setTextColor(ContextCompat.getColor(this, R.color.color_eb4035));
        } else {
            result = "定时关闭";
            playerView.timingTv.setTextColor(ContextCompat.getColor(this, R.color.color_999999));
        }
        playerView.timingTv.setText(result);
    }

    @Override
    public void refresh() {
    }

    /**
     * 正在同步进度时，点击无效，给出提示
     */
    private boolean checkSyncing() {
        // Each load path sets the flag when it ends or fails: error responses, an empty
        // introduction, a completed seek, or a chapter with no audio URL.
        if (!progressSynced) {
            ToastHelper.showTipToast("正在同步进度，请稍等");
            return true;
        }
        return false;
    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        // Without an intent or extras every id stays null; chapter info is then requested with
        // null ids.
        if (intent == null) {
            return;
        }
        Bundle bundle = intent.getExtras();
        if (bundle == null) {
            return;
        }
        courseId = bundle.getString("courseId");
        collectNmb = bundle.getString("collectNmb");
        isCollect = bundle.getString("isCollect");
        scheduleId = bundle.getString("scheduleId");
        // These come from the same extras bundle, read through the intent accessors instead of the
        // local bundle.
        chapterId = getIntent().getStringExtra("chapterId");
        courseType = getIntent().getStringExtra("courseType");
        sourceType = getIntent().getStringExtra("sourceType");
        isSetUserLabelGroup = getIntent().getStringExtra("isSetUserLabelGroup");
        isTeacher = getIntent().getBooleanExtra("isTeacher", false);
        String v = getIntent().getStringExtra("videoProgress");
        if (!TextUtils.isEmpty(v)) {
            // The extra must be numeric; it is later the seek target when no server progress is
            // used.
            videoProgress = Long.parseLong(v);
        }
        // The shared manager learns the chapter, course and label flag before any playback starts.
        if (audioManage != null) {
            audioManage.currChapterId = chapterId;
            audioManage.courseId = courseId;
            audioManage.isSetUserLabelGroup = isSetUserLabelGroup;
        }
    }

    private void getData() {
        // The loading dialog stays up across the chained requests; the last callback in the chain
        // dismisses it.
        LoadingUtils.showLoading(mInstance);
        loadChapterInfo();
    }

    /**
     * 加载章节信息
     */
    private void loadChapterInfo() {
        courseListPresenter.getChapterInfo(chapterId, scheduleId, new IAudioChapterInfoView() {
            @Override
            public void getChapterInfoData(AudioChapterInfoBean bean) {
                // Success requires code 0, data, and the nested schedule chapter. On any other
                // result buying is disabled, the server message is kept for the buy button, and
                // the sync gate opens so the page can be left.
                if (bean == null || bean.getCode() != 0 ||
                        bean.getData() == null || bean.getData().getBizCourseScheduleChapter() == null) {
                    LoadingUtils.dismissLoading();
                    String message = "";
                    if (bean != null) {
                        message = bean.getMsg();
                    }
                    ToastHelper.showShortToast(message);
                    canBuy = false;
                    loadErrorMsg = message;
                    progressSynced = true;
                    return;
                }
                // Binding must come before the list request, because the list copies isBought into
                // each row and refreshChapter needs currentChapter.
                bindChapterInfo(bean.getData());
                loadChapterList();
            }

            @Override
            public void getChapterInfoError(int code, String message) {
                canBuy = false;
                loadErrorMsg = "暂无数据";
                progressSynced = true;
                if (TextUtils.isEmpty(message)) {
                    message = "请检查您的网络是否正常";
                }
                LoadingUtils.dismissLoading();
                ToastHelper.showShortToast(message);
            }
        });
    }

    /**
     * 加载目录
     */
    private void loadChapterList() {
        // Runs only after chapter info succeeded; a failure here still opens the sync gate.
        courseListPresenter.getChapterListData(scheduleId, courseType, new IAudioCourseListView() {
            @Override
            public void getCourseListData(AudioListDataBean bean) {
                if (bean == null || bean.getCode() != 0 || bean.getData() == null) {
                    LoadingUtils.dismissLoading();
                    ToastHelper.showShortToast(bean != null ? bean.getMsg() : "");
                    progressSynced = true;
                    return;
                }
                buildChapterList(bean.getData());
            }

            @Override
            public void getCourseListError(int code, String message) {
                progressSynced = true;
                if (TextUtils.isEmpty(message)) {
                    message = "请检查您的网络是否正常";
                }
                LoadingUtils.dismissLoading();
                ToastHelper.showShortToast(message);
            }
        });
    }

    /**
     * 加载学习进度
     */
    private void loadLearnProgress() {
        // Needs chapterData for the learn record id.
        if (chapterData == null) {
            return;
        }
        courseListPresenter.getLearnProgressInfo(chapterId, chapterData.getLearnRecordId(), new ILearnProgressInfoView() {
            @Override
            public void getLearnProgressInfoData(StudyLearnProgressBean bean) {
                LoadingUtils.dismissLoading();
                if (bean == null || bean.getCode() != 0 || bean.getData() == null) {
                    progressSynced = true;
                } else {
                    if (audioManage != null) {
                        // The server's watch length replaces the manager's position, but the seek
                        // target is videoProgress, so seekToProgress skips the seek when the two
                        // match. The watch length must be numeric.
                        audioManage.mCurrProgress = Long.parseLong(bean.getData().getWatchLength());
                    }
                    seekToProgress(videoProgress);
                }
            }

            @Override
            public void getLearnProgressInfoError(int code, String message) {
                progressSynced = true;
                LoadingUtils.dismissLoading();
            }
        });
    }

    /**
     * 加载已体验章节数量
     */
    private void loadProgressStatistics() {
        // Fetches the free chapter count and the count already tried for this learn record; it
        // runs again after each non-bought chapter change or playback end.
        if (chapterData == null) {
            return;
        }
        courseListPresenter.getProgressStatisticsInfo(scheduleId, chapterData.getLearnRecordId(), new IAudioProgressStatisticsView() {
            @Override
            public void getProgressStatisticsData(AudioProgressStatisticsBean bean) {
                LoadingUtils.dismissLoading();
                if (bean != null && bean.getCode() == 0 && bean.getData() != null) {
                    alreadyExpChapters = Integer.parseInt(bean.getData().getAlreadyExpChapterCounts());
                    //赋值文字
                    playerView.experienceTv.setText(buildHighlightedText("你可以免费体验" + bean.getData().getFreeChapterCounts() + "讲", 7));
                    updateAlreadyExpText();
                }
            }

            @Override
            public void getProgressStatisticsError(int code, String message) {
                LoadingUtils.dismissLoading();
            }
        });
    }

    /**
     * 构建课程列表
     */
    private void buildChapterList(AudioListDataBean.DataBean bean) {
        // The raw response is stored at once; the rows are built in a runnable posted to the
        // calling thread's looper.
        listData = bean;
        try {
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    LoadingUtils.dismissLoading();
                    StudyDirectoryBean.RowBeans rowBeans = new StudyDirectoryBean.RowBeans();
                    rowBeans.setPlacehData(false);
                    rowBeans.setTotal(bean.getTotal());
                    List<StudyDirectoryBean.StudyDirectoryListBean> directoryList = new ArrayList<>();
                    if (bean.getRows() != null && bean.getRows().size() > 0) {
                        //课程类型为4时按目录展开章节
                        if (TextUtils.equals("4", courseType)) {
                            for (AudioListDataBean.DataBean.RowsBean rowBean : bean.getRows()) {
                                if (rowBean.getCourseChapterList() != null && rowBean.getCourseChapterList().size() > 0) {
                                    for (AudioListDataBean.DataBean.RowsBean.CourseChapterListBean chapterBean : rowBean.getCourseChapterList()) {
                                        StudyDirectoryBean.StudyDirectoryListBean learningDirect = new StudyDirectoryBean.StudyDirectoryListBean();
                                        learningDirect.setScheduleNum(bean.getScheduleNum());
                                        learningDirect.setOrderRule(rowBean.getOrderRule());
                                        learningDirect.setChapterDirId(rowBean.getChapterDirId());
                                        learningDirect.setDirName(rowBean.getDirName());
                                        learningDirect.setDirTitle(rowBean.getDirTitle());
                                        learningDirect.setDirsIndexNo(rowBean.getDirsIndexNo());
                                        learningDirect.setDirChapterCount(rowBean.getDirChapterCount());
                                        learningDirect.setBuy(isBought);//是否购买
                                        learningDirect.setId(chapterBean.getId());
                                        learningDirect.setTimeLength(chapterBean.getTimeLength());
                                        learningDirect.setVideoUrl("");
                                        learningDirect.setIsFree(chapterBean.getIsFree());
                                        learningDirect.setCoverImg(chapterBean.getCoverImg());
                                        learningDirect.setChapterName(chapterBean.getChapterName());
                                        learningDirect.setChapterIndex(chapterBean.getChapterIndex());
                                        learningDirect.setPlayNum(chapterBean.getPlayNum());
                                        learningDirect.setIsCurrentLearnChapter(chapterBean.getIsCurrentLearnChapter());
                                        learningDirect.setAlertMsg(chapterBean.getAlertMsg());
                                        learningDirect.setCourseWay(chapterBean.getCourseWay());
                                        learningDirect.setOnShowTime(chapterBean.getOnShowTime());
                                        learningDirect.setLockStatus(chapterBean.getLockStatus());
                                        learningDirect.setStreamStatus("");
                                        learningDirect.setRelCourseData("");
                                        learningDirect.setAuditUrl(chapterBean.getAuditUrl());
                                        learningDirect.setChapterCoverImg(chapterBean.getChapterCoverImg());
                                        directoryList.add(learningDirect);
                                    }
                                }
                            }
                        } else {
                            //其他类型只保留有音频地址的章节
                            for (AudioListDataBean.DataBean.RowsBean rowBean : bean.getRows()) {
                                if (!rowBean.getAuditUrl().equals("")) {
                                    StudyDirectoryBean.StudyDirectoryListBean learningDirect = new StudyDirectoryBean.StudyDirectoryListBean();
                                    learningDirect.setScheduleNum(bean.getScheduleNum());
                                    learningDirect.setOrderRule(rowBean.getOrderRule());
                                    learningDirect.setChapterDirId(rowBean.getChapterDirId());
                                    learningDirect.setDirName(rowBean.getDirName());
                                    learningDirect.setDirTitle(rowBean.getDirTitle());
                                    learningDirect.setDirsIndexNo(rowBean.getDirsIndexNo());
                                    learningDirect.setDirChapterCount(rowBean.getDirChapterCount());
                                    learningDirect.setBuy(isBought);//是否购买
                                    learningDirect.setId(rowBean.getId());
                                    learningDirect.setTimeLength(rowBean.getTimeLength());
                                    learningDirect.setVideoUrl("");
                                    learningDirect.setIsFree(rowBean.getIsFree());
                                    learningDirect.setCoverImg(rowBean.getCoverImg());
                                    learningDirect.setChapterName(rowBean.getChapterName());
                                    learningDirect.setChapterIndex(rowBean.getChapterIndex());
                                    learningDirect.setPlayNum(rowBean.getPlayNum());
                                    learningDirect.setIsCurrentLearnChapter(rowBean.getIsCurrentLearnChapter());
                                    learningDirect.setAlertMsg(rowBean.getAlertMsg());
                                    learningDirect.setCourseWay(rowBean.getCourseWay());
                                    learningDirect.setOnShowTime(rowBean.getOnShowTime());
                                    learningDirect.setLockStatus(rowBean.getLockStatus());
                                    learningDirect.setStreamStatus("");
                                    learningDirect.setRelCourseData("");
                                    learningDirect.setAuditUrl(rowBean.getAuditUrl());
                                    learningDirect.setChapterCoverImg(rowBean.getChapterCoverImg());
                                    directoryList.add(learningDirect);
                                }
                            }
                        }
                    }
                    // studyDirectory and chapterList reference the same list, so both views stay
                    // in step.
                    rowBeans.setRows(directoryList);
                    //保存课程目录
                    studyDirectory = rowBeans;
                    //保存列表
                    chapterList = directoryList;
                    // refreshChapter restarts the learn record, loads the introduction and sets
                    // the arrows for currentChapter's position in the new list.
                    refreshChapter();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 绑定章节信息
     */
    private void bindChapterInfo(AudioChapterInfoBean.DataBean bean) {
        // Sets canBuy, copies ids into the manager, derives the buy label, builds currentChapter,
        // recomputes isBought, then starts the learn record.
        if (bean == null) {
            return;
        }
        canBuy = true;
        chapterData = bean;
        audioManage.scheduleId = scheduleId;
        audioManage.courseId = courseId;
        audioManage.collectNmb = collectNmb;
        audioManage.isCollect = isCollect;
        audioManage.courseType = courseType;
        isTraining = bean.getIsTraining();
        audioManage.isTraining = isTraining;
        //购买按钮文案
        String price = CommonUtils.formatCount(chapterData.getFirstTrainingPrice());
        if (TextUtils.equals("4", courseType)) {
            if (TextUtils.equals("0", chapterData.getIsTraining())) {
                price = CommonUtils.formatCount(chapterData.getFirstTrainingPrice());
            } else {
                price = CommonUtils.formatCount(chapterData.getConferencePrice());
            }
        }
        String buyStr = "立即购买：¥" + price;
        if (chapterData != null) {
            //未购买且未结课的培训课程显示会务费
            if (TextUtils.equals("0", chapterData.getCourseIsBuy()) && TextUtils.equals("0", chapterData.getIsSettle())
                    && TextUtils.equals("1", chapterData.getIsTraining())
            ) {
                buyStr = "会务费：¥" + price;
                playerView.buyBtnTv.setBackgroundResource(R.drawable.shape_round_color_d8d9df_50);
            }
        }
        //已满员
        if (TextUtils.equals("4", courseType)) {
            // For type "4" the full check runs last and overrides any earlier label when no seats
            // remain; the count must parse as an int.
            if (Integer.parseInt(chapterData.getRemainingSignedUserNum()) <= 0) {
                playerView.buyBtnTv.setBackgroundResource(R.drawable.shape_round_color_d8d9df_50);
                buyStr = "已满员";
            }
        }
        //文字
        playerView.buyBtnTv.setText(buyStr);
        //绑定章节内容
        if (bean.getBizCourseScheduleChapter() != null) {
            AudioChapterInfoBean.DataBean.BizCourseScheduleChapterBean chapter = bean.getBizCourseScheduleChapter();
            // Builds the current chapter from the info response; fields the response lacks are set
            // empty, and chapterIndex comes from the outer data.
            currentChapter = new StudyDirectoryBean.StudyDirectoryListBean();
            currentChapter.setScheduleNum(chapter.getScheduleNum());
            currentChapter.setBuy(isBought);//是否购买
            currentChapter.setCoverImg(chapter.getCoverImg());
            currentChapter.setPlayNum(chapter.getPlayNum());
            //标题
            currentChapter.setChapterName(chapter.getChapterName());
            currentChapter.setCourseWay(chapter.getCourseWay());
            currentChapter.setAlertMsg("");
            currentChapter.setIsCurrentLearnChapter("");
            currentChapter.setChapterDirId(chapter.getChapterDirId());
            currentChapter.setOnShowTime("");
            currentChapter.setTimeLength(chapter.getTimeLength());
            currentChapter.setIsFree(chapter.getIsFree());
            currentChapter.setLockStatus(chapter.getLockStatus());
            currentChapter.setAuditUrl(chapter.getAuditUrl());
            currentChapter.setStreamStatus("");
            currentChapter.setId(chapter.getId());
            currentChapter.setChapterCoverImg(chapter.getChapterCoverImg());
            currentChapter.setChapterIndex(chapterData.getChapterIndex());
            // The server's chapter id replaces the intent's, so later uploads and records use it.
            chapterId = chapter.getId();
            if (audioManage != null) {
                audioManage.currChapterId = chapterId;
                audioManage.courseId = courseId;
            }
            // The title is the course name followed directly by the schedule number.
            playerView.courseTitleTv.setText(chapter.getCourseName() + chapter.getScheduleNum());
            String headImg = null;
            if (chapter.getBaseTeacher() != null) {
                headImg = chapter.getBaseTeacher().getHeadPortrait();
                // The head portrait is used if present, otherwise the personal portrait; no image
                // is loaded when both are empty.
                if (TextUtils.isEmpty(headImg)) {
                    headImg = chapter.getBaseTeacher().getPersonalPortrait();
                }
            }
            if (!TextUtils.isEmpty(headImg)) {
                GlideImageUtils.getInstance().loadCenterCropWithError(mInstance, headImg, playerView.headView, R.mipmap.people);
            }
            GlideImageUtils.getInstance().loadDrawable(mInstance, chapter.getChapterCoverImg(), playerView.topImgIv);
            playerView.chapterTitleTv.setText(chapter.getChapterName());
            playerView.webView.initfte(chapter.getChapterIntroduction());
        }
        //更新控制界面，字体，图标
        updateControlsUi();
        //更新底部栏，讲师不显示购买
        isBought = false;
        if (!isTeacher) {
            updateBottomBar(true);
        }
        if (TextUtils.equals("1", bean.getCourseIsBuy()) ||
                TextUtils.equals("1", bean.getCourseIsFree()) ||
                (TextUtils.equals("1", bean.getIsTraining()) && TextUtils.equals("1", bean.getIsSecondTrainFree()))
        ) {
            isBought = true;
            if (audioManage != null) {
                audioManage.isbuy = true;
            }
            updateBottomBar(false);
        }
        //未购买时加载已体验章节数量
        if (!isBought) {
            loadProgressStatistics();
        }
        //上报在线学习记录
        startOnlineLearnRecord(courseId, chapterId);
    }

    /**
     * 点击进入课堂
     */
    private void onIntoCourseClick(View view) {
        // The closed flag is set before the sync check, as in the back icon handler.
        if (ActivityStack.isRapidClick()) {
            return;
        }
        //正在同步进度时，点击无效，给出提示
        MyApplication.getInstance().audioPageClosed = true;
        if (checkSyncing()) {
            return;
        }
        //来源类型为1时直接关闭本页
        if (!TextUtils.isEmpty(sourceType) && sourceType.equals("1")) {
            finish();
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("courseType", "4");
        bundle.putString("scheduleId", scheduleId);
        bundle.putString("sourceType", "0");
        RouteNavigator.navigate(mInstance, "0", "/activity/coursedetail", bundle, "0");
        finish();
    }

    /**
     * 点击购买
     */
    private void onBuyClick(View view) {
        if (ActivityStack.isRapidClick()) {
            return;
        }
        // Buying stays disabled until chapter info has bound; the stored load error explains why.
        if (!canBuy) {
            if (!TextUtils.isEmpty(loadErrorMsg)) {
                ToastHelper.showShortToast(loadErrorMsg);
            }
            return;
        }
        checkBuyCourse();
    }

    /**
     * 点击评论
     */
    private void onCommentClick(View view) {
        if (ActivityStack.isRapidClick()) {
            return;
        }
        openComment();
    }

    /**
     * 点击分享
     */
    private void onShareClick(View view) {
        if (ActivityStack.isRapidClick()) {
            return;
        }
        showShareDialog();
    }

    /**
     * 点击收藏
     */
    private void onCollectClick(View view) {
        if (ActivityStack.isRapidClick()) {
            return;
        }
        // Collecting requires a logged-in user; checkLogin handles the not-logged-in case.
        if (!CommonUtils.checkLogin(mInstance)) {
            return;
        }
        requestCollect();
    }

    /**
     * 更新播放按钮图标
     */
    private void updatePlayButton(boolean isPlaying, boolean isDelay) {
        if (playerView.playIv == null) {
            return;
        }
        // The delayed branch uses the isPlaying value passed in, so the state read at call time is
        // shown 200 ms later.
        if (isDelay) {
            //延时200ms设置按钮图标
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    playerView.setPlayBtn(playerView.playIv, isPlaying);
                }
            }, 200);
        } else {
            playerView.setPlayBtn(playerView.playIv, isPlaying);
        }
    }

    /**
     * 绑定播放器回调
     */
    private void bindPlayerCallback() {
        if (audioManage == null) {
            return;
        }
        // Without the manager's view and window player no callbacks are installed, and the seek
        // bar stays idle.
        if (audioManage.audioPlayerView == null || audioManage.audioPlayerView.mWindowPlayer == null) {
            return;
        }
        audioManage.setiOnProgressBarCallback(new AudioPlayerManage.IOnProgressBarCallback() {
            @Override
            public void onProgressChanged(int progress, String pos) {
                // While the bar is being dragged, the time label follows the drag position.
                if (audioManage.isPullProgressBar) {
                    playerView.countTimeTv.setText(pos);
                }
            }

            @Override
            public void onProgressPullState(boolean progressDragging) {
                audioManage.isPullProgressBar = progressDragging;
            }

            @Override
            public void updateVideoProgress(int progress, String durationStr, String posStr, long pos) {
                //进度调节结束了才能设置进度条
                if (!audioManage.isPullProgressBar) {
                    updateProgressUi(progress, durationStr, posStr);
                }
                //初始化时滑动到上次播放进度
                if (firstProgressSync) {
                    resumePlaybackProgress();
                }
                //播放完成
                if (progress >= 100) {
                    updateProgressUi(100, posStr, posStr);
                    audioManage.onStop(false);
                    updatePlayButton(audioManage.isPlay, false);
                    //上传播放进度
                    uploadLearnProgress();
                    //播完本章结束,关闭定时器
                    if (audioManage != null) {
                        // In play-to-chapter-end timer mode, playback stops here and does not
                        // advance: the timer is cleared, the counts refreshed, and the state
                        // posted.
                        if (!TextUtils.equals("不开启", audioManage.fixedName) && TextUtils.equals("1", audioManage.isTimingThisChapterPlayed)) {
                            stopTimingPlayback();
                            if (!isBought) {
                                //播放结束后实时更新已体验章节数量
                                loadProgressStatistics();
                            }
                            //上报听讲进度接口通知其他页面
                            postReadEvent(chapterList);
                            return;
                        }
                    }
                    //播放结束,直接切换到下一章
                    switchChapter(1, false, true);
                }
            }
        });
        //详情页可见时绑定进度条
        if (audioManage.isAudioPlayerDetailAc) {
            audioManage.onProgressChangeListener(playerView.pointSeekBar);
            audioManage.onProgressAndTime();
        }
    }

    /**
     * 刷新当前章节：结束上一章学习记录，刷新界面并开始新的学习记录
     */
    private void refreshChapter() {
        // Order matters: the learn record is ended under the old chapterId before
        // refreshChapterInfoUi overwrites it, and restarted under the new one.
        if (currentChapter == null) {
            return;
        }
        //停止上一章音频的在线学习记录上报
        endOnlineLearnRecord(chapterId);
        refreshChapterInfoUi();
        //更新箭头
        switchChapter(1, false, false);
        //更新在线学习记录上报
        startOnlineLearnRecord(courseId, chapterId);
    }

    /**
     * 加载界面显示
     */
    private void refreshChapterInfoUi() {
        if (currentChapter == null) {
            return;
        }
        // Syncs chapterId and the manager with currentChapter before the introduction is
        // requested.
        chapterId = currentChapter.getId();
        if (audioManage != null) {
            audioManage.currChapterId = chapterId;
            audioManage.courseId = courseId;
        }
        GlideImageUtils.getInstance().loadDrawable(mInstance, currentChapter.getChapterCoverImg(), playerView.topImgIv);
        playerView.chapterTitleTv.setText(currentChapter.getChapterName());
        loadIntroduction(chapterId);
    }

    /**
     * 加载简介
     */
    private void loadIntroduction(String chapterId) {
        courseListPresenter.getIntroduction(chapterId, new IAudioChapterIntroductionView() {
            @Override
            public void getIntroductionData(AudioIntoductionBean bean) {
                LoadingUtils.dismissLoading();
                // An empty introduction hides the web view and opens the sync gate; a non-empty
                // one leaves the gate to the progress path.
                if (bean == null || bean.getCode() != 0 ||
                        TextUtils.isEmpty(bean.getData())) {
                    playerView.webView.setVisibility(View.GONE);
                    progressSynced = true;
                } else {
                    playerView.webView.initfte(bean.getData());
                }
            }

            @Override
            public void getIntroductionError(int code, String msg) {
                progressSynced = true;
                if (TextUtils.isEmpty(msg)) {
                    msg = "请检查您的网络是否正常";
                }
                LoadingUtils.dismissLoading();
                ToastHelper.showShortToast(msg);
            }
        });
    }

    /**
     * 切换前后章节检查;
     * 当前章节为第一章（最后一章）时再切换到前（后）时提示;
     * 上一章（下一章）的锁状态为1;
     * 上一章（下一章）是收费章节,并且未购买;
     * 更新箭头显示
     */
    private void switchChapter(int type, boolean isManual, boolean isCurrentPage) {
        // type 0 means previous and 1 means next; any other value targets the first row. isManual
        // marks a user tap, and isCurrentPage marks an automatic advance after the chapter ends.
        // With both false the method only updates the arrows, can post the state, and plays
        // nothing.
        if (currentChapter == null || studyDirectory == null) {
            return;
        }
        if (studyDirectory.getRows() == null || studyDirectory.getRows().size() <= 0) {
            return;
        }
        //手动切换时，需要去除掉播完本章关闭的选项
        if (isManual) {
            // A manual move cancels the play-to-chapter-end timer, because the chapter it refers
            // to is being left.
            if (audioManage != null) {
                if (TextUtils.equals("播完本章", audioManage.fixedName)) {
                    stopTimingPlayback();
                }
            }
        }
        // If the current chapter is not in the directory, the index stays 0.
        int currentIndex = 0;
        for (int i = 0; i < studyDirectory.getRows().size(); i++) {
            StudyDirectoryBean.StudyDirectoryListBean dataBean = studyDirectory.getRows().get(i);
            if (dataBean != null && TextUtils.equals(currentChapter.getId(), dataBean.getId())) {
                currentIndex = i;
                break;
            }
        }
        updateArrowIcons(currentIndex, true, true);
        int lastIndex = currentIndex - 1;
        int nextIndex = currentIndex + 1;
        boolean checkFirst = true;
        // Example: in 5 rows at index 4, a next request gives nextIndex 5, which is clamped to 4
        // with checkLast false. A manual or automatic request toasts, greys the next arrow and
        // returns, while an arrow-only call goes on to check row 4 itself.
        if (lastIndex < 0) {
            lastIndex = 0;
            checkFirst = false;
        }
        boolean checkLast = true;
        if (nextIndex >= studyDirectory.getRows().size()) {
            nextIndex = studyDirectory.getRows().size() - 1;
            checkLast = false;
        }
        String checkMsg = "";
        if (type == 0 && !checkFirst) {
            checkMsg = "当前章节为第一章";
        } else if (type == 1 && !checkLast) {
            checkMsg = "当前章节为最后一章";
        }
        if (!checkFirst || !checkLast) {
            //通知无上一讲或下一讲
            if (isManual && !isCurrentPage && !TextUtils.isEmpty(checkMsg)) {
                ToastHelper.showShortToast(checkMsg);
            }
            //更新箭头icon
            updateArrowIcons(currentIndex, checkFirst, checkLast);
            // A manual request or an automatic advance past either end stops here after the toast
            // and the arrow update.
            if (type == 0 && (isManual || isCurrentPage) && !checkFirst || type == 1 && (isManual || isCurrentPage) && !checkLast) {
                // An automatic advance that hits the end refreshes the tried-chapter counts for
                // users who have not bought.
                if (isCurrentPage && !isBought) {
                    loadProgressStatistics();
                }
                return;
            }
        }
        // The notification callback passes its own index as the type, so values other than 0 and 1
        // land on the first row.
        int newIndex = lastIndex;
        if (type != 0) {
            if (type == 1) {
                newIndex = nextIndex;
            } else {
                newIndex = 0;
            }
        }
        StudyDirectoryBean.StudyDirectoryListBean chapterBean = studyDirectory.getRows().get(newIndex);
        //上一章（下一章）暂未解锁
        if (chapterBean != null && !TextUtils.isEmpty(chapterBean.getLockStatus())
                && TextUtils.equals("1", chapterBean.getLockStatus())) {
            if (type == 0) {
                checkMsg = "上一章节暂未解锁";
            } else if (type == 1) {
                checkMsg = "下一章节暂未解锁";
            }
            if (isManual && !isCurrentPage && !TextUtils.isEmpty(checkMsg)) {
                ToastHelper.showShortToast(checkMsg);
            }
            if (isCurrentPage && !isBought) {
                //播放结束后实时更新已体验章节数量
                loadProgressStatistics();
            }
            //上报听讲进度接口通知其他页面
            postReadEvent(chapterList);
            return;
        }
        //上一章（下一章）是收费章节并且没有购买
        if (chapterBean != null && !TextUtils.isEmpty(chapterBean.getIsFree()) && TextUtils.equals("0", chapterBean.getIsFree())
                && !isBought && !isTeacher) {
            if (type == 0) {
                checkMsg = "上一章节为收费章节";
            } else if (type == 1) {
                checkMsg = "下一章节为收费章节";
            }
            if (isManual && !isCurrentPage && !TextUtils.isEmpty(checkMsg)) {
                ToastHelper.showShortToast(checkMsg);
            }
            if (isCurrentPage && !isBought) {
                //播放结束后实时更新已体验章节数量
                loadProgressStatistics();
            }
            //上报听讲进度接口通知其他页面
            postReadEvent(chapterList);
            return;
        }
        //只有手动点击到上下一章或当前整章播放完时才播新音频
        if (!isManual && !isCurrentPage) {
            return;
        }
        currentChapter = studyDirectory.getRows().get(newIndex);
        // The recursive arrow-only call refreshes the arrows for the new position; it cannot
        // recurse further, because both flags are false.
        switchChapter(type, false, false);
        //播放音频
        playAudio(currentChapter.getAuditUrl(), currentChapter.getChapterName());
        //上报听讲进度接口通知其他页面
        postReadEvent(chapterList);
        //刷新界面
        refreshChapter();
        //重设上报章节
        chapterId = currentChapter.getId();
        startOnlineLearnRecord(courseId, chapterId);
    }

    /**
     * 播放音频
     */
    private void playAudio(String url, String name) {
        if (audioManage == null) {
            return;
        }
        // The paused icon is shown first; with an empty URL nothing plays and the button stays
        // paused.
        audioManage.isPlay = false;
        //先修改图标
        updatePlayButton(false, false);
        if (!TextUtils.isEmpty(url)) {
            // The delayed icon update receives isPlay as read right after audioPlay returns.
            audioManage.audioPlay(url, name);
            //延时更新图标
            updatePlayButton(audioManage.isPlay, true);
        }
        //未购买时加载已体验章节数量
        if (!isBought) {
            loadProgressStatistics();
        }
    }

    /**
     * 切换音频后更新箭头icon
     */
    private void updateArrowIcons(int currentIndex, boolean checkFirst, boolean checkLast) {
        // The icons are set from the position first, then the flags can grey either arrow.
        // Example: index 0 of 3 rows greys previous and enables next. Needs studyDirectory loaded.
        if (currentIndex - 1 < 0) {
            playerView.lastIv.setImageResource(R.mipmap.def_last_icon);
        }
        if (currentIndex + 1 >= studyDirectory.getRows().size()) {
            playerView.nextIv.setImageResource(R.mipmap.def_next_icon);
        }
        if (currentIndex - 1 >= 0) {
            playerView.lastIv.setImageResource(R.mipmap.last_icon);
        }
        if (currentIndex + 1 < studyDirectory.getRows().size()) {
            playerView.nextIv.setImageResource(R.mipmap.next_icon);
        }
        if (!checkFirst) {
            playerView.lastIv.setImageResource(R.mipmap.def_last_icon);
        }
        if (!checkLast) {
            playerView.nextIv.setImageResource(R.mipmap.def_next_icon);
        }
    }

    /**
     * 更新进度条
     */
    private void updateProgressUi(int progress, String durationStr, String posStr) {
        playerView.countTimeTv.setText(durationStr);
        playerView.totalTimeTv.setText(posStr);
        // At completion both labels receive the same position string.
        playerView.pointSeekBar.setProgress(progress);
    }

    /**
     * 上传学习进度
     */
    private void uploadLearnProgress() {
        if (audioManage != null) {
            // A negative position is sent as 0; the chapter, the position as a string and the
            // manager's training flag form the request.
            if (audioManage.mCurrProgress < 0) {
                audioManage.mCurrProgress = 0;
            }
        }
        HashMap pams = new HashMap<>();
        pams.put("chapterId", chapterId);
        pams.put("watchLength", audioManage.mCurrProgress + "");
        pams.put("isTraining", audioManage.isTraining);
        courseListPresenter.addStudentLearnProgress(pams);
    }

    /**
     * 更新进度为上次播放
     */
    private void resumePlaybackProgress() {
        // Sources 2 and 3 seek to the saved pause position after 150 ms; a positive videoProgress,
        // or source 3 without a pause position, seeks to videoProgress after 200 ms; otherwise the
        // server progress is loaded. The delayed paths open the sync gate only when they run.
        if (studyDirectory == null || chapterData == null) {
            return;
        }
        firstProgressSync = false;
        if (TextUtils.equals("2", sourceType) || TextUtils.equals("3", sourceType) || videoProgress > 0) {
            if (TextUtils.equals("2", sourceType) || (TextUtils.equals("3", sourceType) && audioPauseProgress > 0)) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Logger2.debug("audio_debug", "---audioPauseProgress--" + audioPauseProgress);
                        if (audioManage != null && audioPauseProgress > 0) {
                            //从暂停时的进度开始播放
                            audioManage.retreatOrAdvance(2, audioPauseProgress);
                        }
                        progressSynced = true;
                    }
                }, 150);
            } else {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        seekToProgress(videoProgress);
                    }
                }, 200);
            }
        } else {
            loadLearnProgress();
        }
        // Posts the current chapter state once the restore has been scheduled.
        postReadEvent(chapterList);
    }

    /**
     * 滑动到上次的播放进度
     * @param progress 播放进度
     */
    private void seekToProgress(long progress) {
        // A non-positive target, or one equal to the current position, skips the seek; both paths
        // open the sync gate.
        if (progress <= 0 || progress == audioManage.mCurrProgress) {
            progressSynced = true;
            return;
        }
        Logger2.debug("audio_debug", "---mpross--" + progress);
        if (audioManage != null && progress > 0) {
            audioManage.retreatOrAdvance(2, progress);
        }
        progressSynced = true;
    }

    /**
     * 形成免费体验章节文字
     */
    public SpannableString buildHighlightedText(String allContent, int highlightLength) {
        // Three spans: the first highlightLength characters and the last character use style 34,
        // and the characters between use style 35. Empty input gives null, and so does invalid
        // span bounds, which land in the catch.
        if (TextUtils.isEmpty(allContent)) {
            return null;
        }
        try {
            SpannableString spannableString = new SpannableString(allContent);
            // 前缀文字
            spannableString.setSpan(new TextAppearanceSpan(mInstance, R.style.TextViewTextStyle34),
                    0, highlightLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // 中间数字
            spannableString.setSpan(new TextAppearanceSpan(mInstance, R.style.TextViewTextStyle35),
                    highlightLength, allContent.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // 最后的“讲”
            spannableString.setSpan(new TextAppearanceSpan(mInstance, R.style.TextViewTextStyle34),
                    allContent.length() - 1, allContent.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            return spannableString;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 更新已体验文字
     */
    private void updateAlreadyExpText() {
        // Example: 12 tried chapters gives "已体验12讲", with "12" highlighted between the 3-character
        // prefix and the final "讲".
        playerView.alreadyTv.setText(buildHighlightedText("已体验" + alreadyExpChapters + "讲", 3));
    }

    /**
     * 显示分享对话框
     */
    private void showShareDialog() {
        // The invite code comes from cached user info and is empty when the cache has none.
        String inviteCode = "";
        UserInfoBean bean = CacheStore.getUserInfo();
        if (bean != null && !TextUtils.isEmpty(bean.getInviteCode())) {
            inviteCode = bean.getInviteCode();
        }
        ShareDialog dialog = new ShareDialog(2);
        // Share content is set only once chapter info and a current chapter exist; the URL
        // template's four placeholders become the schedule id, chapter id, chapter index and
        // invite code.
        if (currentChapter != null && chapterData != null && chapterData.getBizCourseScheduleChapter() != null) {
            String url = TextUtils.replace(
                    "https://share.example/sharepage/audioPage.html?id=@1&chapterId=@2&chapterIndex=@3&inviteCode=@4",
                    new String[]{"@1", "@2", "@3", "@4"},
                    new String[]{
                            chapterData.getBizCourseScheduleChapter().getCourseScheduleId()
                            , currentChapter.getId()
                            , chapterData.getChapterIndex()
                            , inviteCode
                    }
            ).toString();
            dialog.setShareContent(currentChapter.getChapterName()
                    , currentChapter.getChapterCoverImg()
                    , chapterData.getCourseDescribe()
                    , url);
        }
        dialog.show(getSupportFragmentManager(), "share");
        // The extra share option turns the course into a list item and opens the circle-image
        // route; it reads chapterData, so it needs chapter info loaded.
        dialog.setViewListener(new OnViewListener() {
            @Override
            public void onViewClickListenter(View view) {
                dialog.dismiss();
                StudyClassListBean.ListBean listBean = new StudyClassListBean.ListBean();
                listBean.setCourseScheduleId(chapterData.getBizCourseScheduleChapter().getCourseScheduleId());
                listBean.setIsVip(chapterData.getIsVipCourse());
                listBean.setScheduleNum(chapterData.getBizCourseScheduleChapter().getScheduleNum());
                listBean.setLabelName("");
                listBean.setCourseType(courseType);
                listBean.setListCoverImg(currentChapter.getChapterCoverImg());
                listBean.setTeacherNames(chapterData.getBizCourseScheduleChapter().getBaseTeacher().getTeacherName());
                listBean.setStudentNums(chapterData.getStudentNums());
                listBean.setFirst_training_price(chapterData.getFirstTrainingPrice());
                listBean.setChapterCounts(chapterData.getChapterCounts());
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", listBean);
                RouteNavigator.navigate(mInstance, "0", "/activity/sendcircleImg", bundle, "0");
            }
        });
    }

    /**
     * 跳转评论界面
     */
    private void openComment() {
        // The comment page is opened for the whole schedule and its course type.
        Bundle bundle = new Bundle();
        bundle.putString("id", scheduleId);
        bundle.putString("type", courseType);
        RouteNavigator.navigate(mInstance, "0", "/activity/sfcomment", bundle, "0");
    }

    /**
     * 上传听讲进度
     * @param dataBeans 课程目录
     */
    private void postReadEvent(List<StudyDirectoryBean.StudyDirectoryListBean> dataBeans) {
        if (currentChapter == null) {
            return;
        }
        // Teacher name and portrait are sent empty unless chapter info carries a teacher.
        String teacherName = "";
        String headImg = "";
        if (chapterData != null && chapterData.getBizCourseScheduleChapter() != null &&
                chapterData.getBizCourseScheduleChapter().getBaseTeacher() != null) {
            teacherName = chapterData.getBizCourseScheduleChapter().getBaseTeacher().getTeacherName();
            headImg = chapterData.getBizCourseScheduleChapter().getBaseTeacher().getHeadPortrait();
        }
        // The manager's purchase flag is synced before the event, so listeners and the
        // notification see the same state.
        audioManage.isbuy = isBought;
        // 听讲进度通知
        EventBus.getDefault().post(new AudioReadEvent(currentChapter.getId(), teacherName, headImg, isBought, dataBeans));
        // 更新音频通知栏
        NotificationUtils.showVoiceNotification(this, "课程音频", courseId, scheduleId, currentChapter.getId(), dataBeans, 244, "ybedu_dyzx_4.0_down_notiftion_id");
    }

    /**
     * 检查观看权限
     */
    private void checkBuyCourse() {
        // 判断是否已经实名
        if (userInfo != null && "0".equals(userInfo.getIsAuth()) && ("1".equals(courseType) || "4".equals(courseType))) {
            // Checks run in order and the first failure shows its message and returns. Unverified
            // users buying types "1" or "4" get a dialog whose second button opens real-name
            // verification.
            DialogUtils.showConfirmDialog(mInstance, "提示", "实名认证后才可报名该课程", "取消", "去实名", new DialogClickListener() {
                @Override
                public void click(int position, Dialog dialog) {
                    if (position == 1) {
                        RouteNavigator.navigateSimple(mInstance, "0", "/activity/certifwriteinfo", "0");
                    }
                }
            });
            return;
        }
        // Age limits need numeric strings. Example: a minimum of 18 with no maximum and age 16
        // rejects with the over-18 message.
        if (!TextUtils.isEmpty(chapterData.getMinAgeLimit()) && !TextUtils.isEmpty(userInfo.getAge())
                && Integer.parseInt(userInfo.getAge()) < Integer.parseInt(chapterData.getMinAgeLimit()) && TextUtils.isEmpty(chapterData.getMaxAgeLimit())) {
            ToastHelper.showTipToast("该课程适合" + chapterData.getMinAgeLimit() + "岁以上的学员学习，您不符合年龄限制");
            return;
        }
        if (!TextUtils.isEmpty(chapterData.getMaxAgeLimit()) && !TextUtils.isEmpty(userInfo.getAge())
                && Integer.parseInt(userInfo.getAge()) > Integer.parseInt(chapterData.getMaxAgeLimit()) && TextUtils.isEmpty(chapterData.getMinAgeLimit())) {
            ToastHelper.showTipToast("该课程适合" + chapterData.getMaxAgeLimit() + "岁以下的学员学习，您不符合年龄限制");
            return;
        }
        // With both limits set, the range message is used; a maximum of 100 or more falls back to
        // the over-minimum wording, so 18 to 100 with age 16 says over 18.
        if (!TextUtils.isEmpty(chapterData.getMinAgeLimit()) && !TextUtils.isEmpty(userInfo.getAge())
                && Integer.parseInt(userInfo.getAge()) < Integer.parseInt(chapterData.getMinAgeLimit())
                && !TextUtils.isEmpty(chapterData.getMaxAgeLimit())) {
            String str = "该课程适合" + chapterData.getMinAgeLimit() + "-" + chapterData.getMaxAgeLimit() + "岁之间的学员学习，您不符合年龄限制";
            if (!TextUtils.isEmpty(chapterData.getMaxAgeLimit()) && Integer.parseInt(chapterData.getMaxAgeLimit()) >= 100) {
                str = "该课程适合" + chapterData.getMinAgeLimit() + "岁以上的学员学习，您不符合年龄限制";
            }
            ToastHelper.showTipToast(str);
            return;
        }
        if (!TextUtils.isEmpty(chapterData.getMaxAgeLimit()) && !TextUtils.isEmpty(userInfo.getAge())
                && Integer.parseInt(userInfo.getAge()) > Integer.parseInt(chapterData.getMaxAgeLimit())
                && !TextUtils.isEmpty(chapterData.getMinAgeLimit())) {
            String str = "该课程适合" + chapterData.getMinAgeLimit() + "-" + chapterData.getMaxAgeLimit() + "岁之间的学员学习，您不符合年龄限制";
            if (!TextUtils.isEmpty(chapterData.getMaxAgeLimit()) && Integer.parseInt(chapterData.getMaxAgeLimit()) >= 100) {
                str = "该课程适合" + chapterData.getMinAgeLimit() + "岁以上的学员学习，您不符合年龄限制";
            }
            ToastHelper.showTipToast(str);
            return;
        }
        // An unbought, unsettled training course is rejected here, before the seat check.
        if (chapterData != null && TextUtils.equals("0", chapterData.getCourseIsBuy())
                && TextUtils.equals("1", chapterData.getIsTraining())
                && TextUtils.equals("0", chapterData.getIsSettle())) {
            ToastHelper.showTipToast("您购买的课程未结课，不可重复购买");
            return;
        }
        if (chapterData != null) {
            // Seat-full applies only to type "4"; the remaining count must parse as an int.
            if (Integer.parseInt(chapterData.getRemainingSignedUserNum()) <= 0 && TextUtils.equals("4", courseType)) {
                ToastHelper.showTipToast("该期课程已满员，不可报名");
                return;
            }
        }
        if (chapterData != null && TextUtils.equals("1", chapterData.getCourseIsBuy())) {
            ToastHelper.showTipToast("您已报名该期课程，不可重复报名");
            return;
        }
        if (chapterData != null && TextUtils.equals("0", chapterData.getCourseIsBuy())
                && TextUtils.equals("1", chapterData.getSettleClassStatus())
        ) {
            ToastHelper.showTipToast("该课程已结课，暂无法进行报名");
            return;
        }
        //跳转到报名界面
        Bundle bundle = new Bundle();
        bundle.putString("image", chapterData.getBizCourseScheduleChapter().getChapterCoverImg());
        bundle.putString("courseScheduleId", scheduleId);
        bundle.putString("courseId", chapterData.getBizCourseScheduleChapter().getCourseId());
        bundle.putString("courseType", courseType);
        RouteNavigator.navigate(mInstance, "0", "/activity/ccstand", bundle, "0");
    }

    /**
     * 关闭定时并暂停播放
     */
    private void stopTimingPlayback() {
        if (audioManage == null) {
            return;
        }
        // playOrPause is called only while playing, so this pauses and never starts playback.
        if (audioManage != null && audioManage.isPlay) {
            audioManage.playOrPause();
        }
        updatePlayButton(audioManage.isPlay, false);
        // Marks the timer off in the manager, stops the app-wide countdown, and resets the label,
        // so no timer mode survives.
        audioManage.fixedName = "不开启";
        if (MyApplication.getInstance().audioTimingManager != null) {
            MyApplication.getInstance().audioTimingManager.stopTiming();
        }
        //恢复定时关闭相关参数
        playerView.timingTv.setText("定时关闭");
        playerView.timingTv.setTextColor(ContextCompat.getColor(this, R.color.color_999999));
    }

    /**
     * 更新收藏图标
     * @param isTitleBarDark 为true时未收藏使用黑色图标，否则使用白色图标
     */
    private void updateCollectIcon(String isCollect, String collectNmb, boolean isTitleBarDark) {
        // The collected icon is the same in both bar colours; only the not-collected icon follows
        // titleBarDark.
        if (TextUtils.equals(isCollect, "1")) {
            if (playerView.collectIv != null) {
                playerView.collectIv.setImageResource(R.mipmap.audio_collect_icon_on);
            }
        } else {
            if (playerView.collectIv != null) {
                if (isTitleBarDark) {
                    playerView.collectIv.setImageResource(R.mipmap.audio_collect_icon_off_black);
                } else {
                    playerView.collectIv.setImageResource(R.mipmap.audio_collect_icon_off_white_au);
                }
            }
        }
    }

    /**
     * 刷新定时器文案
     */
    private void updateTimingFromPlayer() {
        // Reads the app-wide countdown. The chapter-end mode shows fixed text, other modes show
        // the remaining time as a clock, and an off or empty timer goes through
        // stopTimingPlayback, which also pauses playback.
        if (!TextUtils.isEmpty(MyApplication.getInstance().audioTimingManager.getTimingName()) && !MyApplication.getInstance().audioTimingManager.getTimingName().equals("不开启")) {
            if (MyApplication.getInstance().audioTimingManager.getTimingName().equals("播完本章")) {
                playerView.timingTv.setText("播完本章");
                playerView.timingTv.setTextColor(ContextCompat.getColor(this, R.color.color_eb4035));
            } else {
                playerView.timingTv.setText(DateUtils2.formatClock(MyApplication.getInstance().audioTimingManager.getRemainingTime()));
                playerView.timingTv.setTextColor(ContextCompat.getColor(this, R.color.color_eb4035));
            }
        } else {
            stopTimingPlayback();
        }
    }

    /**
     * 请求收藏
     */
    private void requestCollect() {
        // Nothing is sent without a course id.
        if (TextUtils.isEmpty(courseId)) {
            return;
        }
        HttpUtils.collectCourse(mInstance, scheduleId, courseId, courseType
                , new ICollectUnCollectView() {
                    @Override
                    public void rspInfoData(CollectClassBean bean) {
                        if (bean != null && bean.getData() != null) {
                            // The response's state replaces the local fields, so the icon stays
                            // right after later scroll colour changes; CollectEvent carries the
                            // new state and count to other screens.
                            isCollect = bean.getData().getIsCollect();
                            collectNmb = bean.getData().getCollectNum() + "";
                            updateCollectIcon(bean.getData().getIsCollect(), bean.getData().getCollectNum() + "", titleBarDark);
                            EventBus.getDefault().post(new CollectEvent(true, bean.getData().getIsCollect(), scheduleId, courseId, "1", "1", bean.getData().getCollectNum() + ""));
                        }
                    }
                });
    }

    /**
     * 切换底部栏显示
     */
    private void updateBottomBar(boolean isShowBuy) {
        // Exactly one of the buy bar and the comment bar is visible afterwards.
        playerView.bottomRlay.setVisibility(View.VISIBLE);
        playerView.bottomBuyRlay.setVisibility(View.GONE);
        playerView.commentLayout.setVisibility(View.VISIBLE);
        if (isShowBuy) {
            playerView.bottomBuyRlay.setVisibility(View.VISIBLE);
            playerView.commentLayout.setVisibility(View.GONE);
        }
    }

    /*
     * 更新控制界面的字体、图标和状态
     */
    private void updateControlsUi() {
        if (audioManage == null) {
            return;
        }
        // Restores the speed and timer labels from the shared manager, so a reopened page shows
        // the current settings.
        String rateStr = audioManage.rateName;
        String fixedStr = audioManage.fixedName;
        if (TextUtils.isEmpty(audioManage.rateName) || audioManage.rateName.equals("正常") || audioManage.rateName.equals("1.0")) {
            rateStr = "倍速播放";
        }
        //初始化定时文字的颜色
        if (TextUtils.isEmpty(audioManage.fixedName) || audioManage.fixedName.equals("不开启")) {
            fixedStr = "定时关闭";
            //默认
            playerView.timingTv.setTextColor(ContextCompat.getColor(this, R.color.color_999999));
        } else {
            //橙色
            playerView.timingTv.setTextColor(ContextCompat.getColor(this, R.color.color_eb4035));
        }
        //固定字
        playerView.timingTv.setText(fixedStr);
        if ("倍速播放".equals(rateStr) || "正常".equals(rateStr)) {
            playerView.speedTv.setTextColor(ContextCompat.getColor(this, R.color.color_999999));
        } else {
            playerView.speedTv.setTextColor(ContextCompat.getColor(this, R.color.color_eb4035));
            rateStr += "倍速播放";
        }
        playerView.speedTv.setText(rateStr);
        //播放按钮恢复时,设置图标
        if (!TextUtils.isEmpty(currentChapter.getAuditUrl())) {
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    //来源类型为2或3时不重新播放
                    if (!TextUtils.equals("2", sourceType) && !TextUtils.equals("3", sourceType)) {
                        audioManage.audioPlay(currentChapter.getAuditUrl(), currentChapter.getChapterName());
                    }
                    updatePlayButton(audioManage.isPlay, false);
                }
            });
            //绑定播放进度
            bindPlayerCallback();
        } else {
            progressSynced = true;
        }
    }

    /**
     * 未选中状态
     */
    private void setTabUnselectedStyle(LinearLayout view) {
        if (view == null) {
            return;
        }
        // Tab custom views hold the title at child 0 and the indicator at child 1; image resource
        // 0 clears the indicator.
        TextView tvTitle = (TextView) view.getChildAt(0);
        ImageView ivIcon = (ImageView) view.getChildAt(1);
        tvTitle.setTextSize(14);
        tvTitle.setTextColor(ContextCompat.getColor(this, R.color.black));
        //清除指示器图标
        ivIcon.setImageResource(0);
    }

    /**
     * 点击的时候，选中状态
     */
    private void setTabSelectedStyle(LinearLayout view) {
        if (view == null) {
            return;
        }
        // Selected style: red title and the indicator image, same text size as unselected.
        TextView tvTitle = (TextView) view.getChildAt(0);
        ImageView ivIcon = (ImageView) view.getChildAt(1);
        tvTitle.setTextSize(14);
        tvTitle.setTextColor(ContextCompat.getColor(this, R.color.color_eb4035));
        //设置指示器图标
        ivIcon.setImageResource(R.mipmap.tab_indicator);
    }

    /**
     * 初始化Viewpager和fragment
     */
    private void initViewPager() {
        tabTitles = new ArrayList<>();
        tabTitles.add("全部");
        tabTitles.add(getString(R.string.mine));
        // Argument "0" builds the all-comments list and "1" the own-comments list, matching the
        // tab titles in order.
        commonListFragment = new AudioCommonListFragment("0", scheduleId, courseType, "1");
        commonListFragment2 = new AudioCommonListFragment("1", scheduleId, courseType, "1");
        fragments.add(commonListFragment);
        fragments.add(commonListFragment2);
        //viewpager-fragment
        pageAdapter = new ViewPageAdapter(getSupportFragmentManager(), fragments) {
            @Override
            public @Nullable
            CharSequence getPageTitle(int position) {
                return tabTitles.get(position);
            }
        };
        //viewpager-fragment
        playerView.viewPager.setAdapter(pageAdapter);
        //关联tab和viewpager
        playerView.tabLayout.setupWithViewPager(playerView.viewPager);
        //初始化MtabLayout
        setupTabLayout();
        //选中后变颜色
        LinearLayout view = (LinearLayout) playerView.tabLayout.getTabAt(currentPage).getCustomView();
        // The starting tab gets the indicator but keeps a black title, unlike the red title used
        // after a selection.
        TextView tvTitle = (TextView) view.getChildAt(0);
        ImageView ivIcon = (ImageView) view.getChildAt(1);
        //普通字号
        tvTitle.setTextSize(14);
        tvTitle.setTextColor(mInstance.getResources().getColor(R.color.black));
        if (currentPage == 0) {
            updateCommentCount(true);
        }
        //设置指示器图标
        ivIcon.setImageResource(R.mipmap.tab_indicator);
    }

    /**
     * 初始化tab
     */
    private void setupTabLayout() {
        // Applies text size, zero padding and text colour to the custom tab layout, then adds the
        // titles as custom tabs.
        if (playerView.tabLayout == null) {
            return;
        }
        playerView.tabLayout.setmTabTextSize(14);
        playerView.tabLayout.setStartPadding(0);
        playerView.tabLayout.setTopPadding(0);
        playerView.tabLayout.setEndPadding(0);
        playerView.tabLayout.setBottomPadding(0);
        playerView.tabLayout.setmTextColor(mInstance.getResources().getColor(R.color.black));
        playerView.tabLayout.addDataList(tabTitles);
    }

    /**
     * 切换为最新评论排序
     */
    private void setupNewMsgListener() {
        // Newest order: only the visible tab reloads, with the loading dialog shown.
        playerView.newMsgTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ActivityStack.isRapidClick()) {
                    return;
                }
                orderFlag = "0";
                //选中最新
                playerView.setBtnShowState(0);
                if (currentPage == 0) {
                    if (commonListFragment == null) {
                        return;
                    }
                    LoadingUtils.showLoading(mInstance);
                    commonListFragment.setSortType(orderFlag);
                    commonListFragment.loadComments();
                } else if (currentPage == 1) {
                    if (commonListFragment2 == null) {
                        return;
                    }
                    LoadingUtils.showLoading(mInstance);
                    commonListFragment2.setSortType(orderFlag);
                    commonListFragment2.loadComments();
                }
            }
        });
    }

    /**
     * 切换为最热评论排序
     */
    private void setupHotMsgListener() {
        // Hottest order: only the visible tab reloads, with the loading dialog shown.
        playerView.hotMsgTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ActivityStack.isRapidClick()) {
                    return;
                }
                orderFlag = "1";
                //选中最热
                playerView.setBtnShowState(1);
                if (currentPage == 0) {
                    if (commonListFragment == null) {
                        return;
                    }
                    LoadingUtils.showLoading(mInstance);
                    commonListFragment.setSortType(orderFlag);
                    commonListFragment.loadComments();
                } else if (currentPage == 1) {
                    if (commonListFragment2 == null) {
                        return;
                    }
                    LoadingUtils.showLoading(mInstance);
                    commonListFragment2.setSortType(orderFlag);
                    commonListFragment2.loadComments();
                }
            }
        });
    }

    private void updateBtnShowState() {
        // Syncs the sort buttons with orderFlag and hands the order to the visible fragment
        // without reloading it.
        if (orderFlag.equals("0")) {
            //选中最新
            playerView.setBtnShowState(0);
        } else {
            //选中最热
            playerView.setBtnShowState(1);
        }
        if (currentPage == 0) {
            if (commonListFragment != null) {
                commonListFragment.setSortType(orderFlag);
            }
        }
        if (currentPage == 1) {
            if (commonListFragment2 != null) {
                commonListFragment2.setSortType(orderFlag);
            }
        }
    }

    /**
     * tab切换
     */
    private void setupTabListener() {
        // Tab selection only restyles the tabs; page changes are handled by the page listener.
        playerView.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab == null || tab.getCustomView() == null) {
                    return;
                }
                LinearLayout view = (LinearLayout) tab.getCustomView();
                //选中后变颜色
                setTabSelectedStyle(view);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab == null || tab.getCustomView() == null) {
                    return;
                }
                LinearLayout view = (LinearLayout) tab.getCustomView();
                setTabUnselectedStyle(view);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    private void setupPageListener() {
        playerView.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            //position:当前选中tab或滑动到的页面的位置
            @Override
            public void onPageSelected(int position) {
                // The order is reset to hottest and the fragment rebound; tab 0 reloads only when
                // needRefresh is set, while tab 1 reloads on each selection.
                currentPage = position;
                orderFlag = "1";
                //默认选中最热
                updateBtnShowState();
                boolean isNeedRefresh = needRefresh;
                if (currentPage == 0) {
                    commonListFragment.bindViewPager(1, playerView.viewPager);
                }
                if (currentPage == 1) {
                    commonListFragment2.bindViewPager(1, playerView.viewPager);
                }
                if (isNeedRefresh) {
                    if (currentPage == 0) {
                        commonListFragment = (AudioCommonListFragment) fragments.get(currentPage);
                        commonListFragment.reloadComments();
                    }
                    if (currentPage == 1) {
                        commonListFragment2 = (AudioCommonListFragment) fragments.get(currentPage);
                        commonListFragment2.reloadComments();
                    }
                    needRefresh = false;
                }
                //根据是否有评论调整ViewPager高度
                if (currentPage == 0) {
                    // A tab with comments wraps its content; an empty one gets a fixed 400 dp
                    // height. The pager's layout params must be LinearLayout ones.
                    if (commonListFragment.hasComments) {
                        playerView.viewPager.setSetHeight(false);
                        ViewGroup.LayoutParams lay = playerView.viewPager.getLayoutParams();
                        ((LinearLayout.LayoutParams) lay).height = ViewGroup.LayoutParams.WRAP_CONTENT;
                        ((LinearLayout.LayoutParams) lay).width = ViewGroup.LayoutParams.WRAP_CONTENT;
                    } else {
                        playerView.viewPager.setSetHeight(true);
                        ViewGroup.LayoutParams lay = playerView.viewPager.getLayoutParams();
                        ((LinearLayout.LayoutParams) lay).height = ScreenUtils2.dp2px(mInstance, 400.0F);
                    }
                }
                if (currentPage == 1) {
                    commonListFragment2.reloadComments();
                    if (commonListFragment2.hasComments) {
                        playerView.viewPager.setSetHeight(false);
                        ViewGroup.LayoutParams lay = playerView.viewPager.getLayoutParams();
                        ((LinearLayout.LayoutParams) lay).height = ViewGroup.LayoutParams.WRAP_CONTENT;
                        ((LinearLayout.LayoutParams) lay).width = ViewGroup.LayoutParams.WRAP_CONTENT;
                    } else {
                        playerView.viewPager.setSetHeight(true);
                        ViewGroup.LayoutParams lay = playerView.viewPager.getLayoutParams();
                        ((LinearLayout.LayoutParams) lay).height = ScreenUtils2.dp2px(mInstance, 400.0F);
                    }
                }
            }

            //positionOffsetPixels:滑动的偏移量
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * 播放控制按钮监听
     */
    private void setupControlListeners() {
        //后退
        playerView.retueatIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ActivityStack.isRapidClick()) {
                    return;
                }
                // Rewind and advance use 15 with the manager's units and need a current chapter
                // with an audio URL.
                if (currentChapter != null && !TextUtils.isEmpty(currentChapter.getAuditUrl())) {
                    if (audioManage != null) {
                        audioManage.retreatOrAdvance(0, 15L);
                    }
                    return;
                }
                ToastHelper.showShortToast("当前音频不可播放");
            }
        });
        //快进
        playerView.advanceIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ActivityStack.isRapidClick()) {
                    return;
                }
                if (currentChapter != null && !TextUtils.isEmpty(currentChapter.getAuditUrl())) {
                    if (audioManage != null) {
                        audioManage.retreatOrAdvance(1, 15L);
                    }
                    return;
                }
                ToastHelper.showShortToast("当前音频不可播放");
            }
        });
        //定时关闭
        playerView.timingTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ActivityStack.isRapidClick()) {
                    return;
                }
                // Timer and speed dialogs are offered only for a playable chapter.
                if (currentChapter != null && !TextUtils.isEmpty(currentChapter.getAuditUrl())) {
                    showFixedTimeDialog();
                    return;
                }
                ToastHelper.showShortToast("当前音频不可播放,无法设置");
            }
        });
        //倍速播放
        playerView.speedTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ActivityStack.isRapidClick()) {
                    return;
                }
                if (currentChapter != null && !TextUtils.isEmpty(currentChapter.getAuditUrl())) {
                    showRateDialog();
                    return;
                }
                ToastHelper.showShortToast("当前音频不可播放,无法设置");
            }
        });
        //上一章
        playerView.lastIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ActivityStack.isRapidClick()) {
                    return;
                }
                // The learn record is ended before any move; uploadLearnProgress runs after
                // switchChapter, so a successful move uploads under the new chapterId.
                endOnlineLearnRecord(chapterId);
                if (currentChapter != null && !TextUtils.isEmpty(currentChapter.getAuditUrl())) {
                    switchChapter(0, true, false);
                    uploadLearnProgress();
                    return;
                }
                ToastHelper.showShortToast("当前音频不可播放");
            }
        });
        //下一章
        playerView.nextIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ActivityStack.isRapidClick()) {
                    return;
                }
                endOnlineLearnRecord(chapterId);
                if (currentChapter != null && !TextUtils.isEmpty(currentChapter.getAuditUrl())) {
                    switchChapter(1, true, false);
                    uploadLearnProgress();
                    return;
                }
                ToastHelper.showShortToast("当前音频不可播放");
            }
        });
        //播放/暂停
        playerView.playIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ActivityStack.isRapidClick()) {
                    return;
                }
                // The record ends on every tap, even when the chapter cannot play; a playing state
                // restarts it after 1 s.
                endOnlineLearnRecord(chapterId);
                if (audioManage != null) {
                    audioManage.playOrPause();
                }
                if (currentChapter != null && !TextUtils.isEmpty(currentChapter.getAuditUrl())) {
                    updatePlayButton(audioManage.isPlay, false);
                    // Refreshes the arrows and checks without moving, then posts the new play
                    // state.
                    switchChapter(1, false, false);
                    postReadEvent(chapterList);
                    if (!audioManage.isPlay) {
                        uploadLearnProgress();
                    }
                    if (audioManage.isPlay) {
                        //延时1秒开始上报在线学习记录
                        AndroidUtilities.runOnUIThread(new Runnable() {
                            @Override
                            public void run() {
                                startOnlineLearnRecord(courseId, chapterId);
                            }
                        }, 1000L);
                    }
                    return;
                }
                ToastHelper.showShortToast("当前音频不可播放");
            }
        });
        //目录
        playerView.catalogTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ActivityStack.isRapidClick()) {
                    return;
                }
                showCatalog();
            }
        });
    }

    /**
     * 上报播放记录
     */
    private void startOnlineLearnRecord(String courseId, String chapterId) {
        // Starting needs both ids; the responses are ignored.
        if (TextUtils.isEmpty(courseId) || TextUtils.isEmpty(chapterId)) {
            return;
        }
        HashMap<String, Object> pams = new HashMap<>();
        pams.put("courseId", courseId);
        pams.put("chapterId", chapterId);
        professionalPresenter.startOnlineLearnTimeRecord(pams, new IOnLineLearnTimeRecordView() {
            @Override
            public void rspDataError(int code, String msgnum) {

            }

            @Override
            public void rspDataSuccess(BaseBean baseBean) {

            }
        });
    }

    /**
     * 停止上报播放记录
     */
    private void endOnlineLearnRecord(String chapterId) {
        // Unlike start, no empty check: whatever chapterId holds is sent.
        HashMap<String, Object> pams = new HashMap<>();
        pams.put("chapterId", chapterId);
        professionalPresenter.endOnlineLearnTimeRecord(pams, new IOnLineLearnTimeRecordView() {
            @Override
            public void rspDataError(int code, String msgnum) {

            }

            @Override
            public void rspDataSuccess(BaseBean baseBean) {

            }
        });
    }

    /**
     * 绑定通知栏音频操作回调
     */
    public void setupAudioNotifListener() {
        if (audioManage != null) {
            // Notification actions refresh the play button; type "2" moves chapters as a manual
            // switch, using index as the switch type (0 previous, 1 next, other the first row).
            audioManage.setiClickAudioNotifCallback(new AudioPlayerManage.IClickAudioNotifCallback() {
                @Override
                public void onClickAudioNotif(String type, int index, int index2, boolean isAutoPlay, boolean isNotif) {
                    updatePlayButton(audioManage.isPlay, false);
                    if ("2".equals(type)) {
                        switchChapter(index, true, false);
                    }
                }
            });
        }
    }
}
