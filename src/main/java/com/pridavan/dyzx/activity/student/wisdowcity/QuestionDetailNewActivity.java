/*
 * Shows one question in detail. It fetches the question named by the "id" intent extra through
 * WisdomCityPresenter and binds its title, time, tags, content, like/share/reply counts and either
 * the author row or a video cover into QuestionDetailNewView. Below that, a ViewPager holds two
 * QuestionDetailCommListFragment lists, "whole" and "mine". The tabs, sort buttons,
 * pull-to-refresh and load-more all act on whichever list currentTab points at. Likes, following,
 * sharing and answering go out through presenter callbacks, HttpUtils, dialogs and routes. Their
 * results come back as EventBus events in onMessageEvent, which edits the cached detail bean and
 * the counters. The inline video state (currentPlayer, playerMode, pendingReplay) is shared by
 * click handlers, pause/resume and the full-screen callbacks.
 */
package com.pridavan.dyzx.activity.student.wisdowcity;

import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.liteav.demo.superplayer.SuperPlayerDef;
import com.tencent.liteav.demo.superplayer.SuperPlayerView;
import com.pridavan.dyzx.adapter.ViewPageAdapter;
import com.pridavan.dyzx.adapter.student.provider.question.QuestionAnswerProvider4;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.base.MyApplication;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.bean.BaseBean;
import com.pridavan.dyzx.bean.BaseStringBean;
import com.pridavan.dyzx.bean.ExpertAdviceDetailBean;
import com.pridavan.dyzx.bean.ShareMsgBean;
import com.pridavan.dyzx.bean.UserInfoBean;
import com.pridavan.dyzx.bean.student.QuestionDetailBean;
import com.pridavan.dyzx.bean.student.wisdom.ExpertsSubscribeBean;
import com.pridavan.dyzx.dialog.QuestionDetailCommentReplyDialog;
import com.pridavan.dyzx.dialog.ShareDialog;
import com.pridavan.dyzx.dialog.StudyAnswerInputDialog;
import com.pridavan.dyzx.event.student.AnswerReplyLikeCommentEvent;
import com.pridavan.dyzx.event.student.DialogInputDestroyEvent;
import com.pridavan.dyzx.event.student.LoginEvent;
import com.pridavan.dyzx.event.student.QuestionChangeEvent;
import com.pridavan.dyzx.event.student.QuestionDetailNewEvent;
import com.pridavan.dyzx.event.student.SpSolutlonAnswerEvent;
import com.pridavan.dyzx.event.student.VideoFullScreenEvent;
import com.pridavan.dyzx.fragment.student.QuestionDetailCommListFragment;
import com.pridavan.dyzx.interfaces.DialogInputStringListener;
import com.pridavan.dyzx.interfaces.wisdomcity.IExpertAdviceDetailView;
import com.pridavan.dyzx.interfaces.wisdomcity.IQuestionAnswerDetailView;
import com.pridavan.dyzx.interfaces.wisdomcity.IThumbUpOrCancelSView;
import com.pridavan.dyzx.interfaces.wisdomcity.IheadPortraitsView;
import com.pridavan.dyzx.interfaces.wisdomcity.IiWillAnswerQuestionView;
import com.pridavan.dyzx.presenter.WisdomCityPresenter;
import com.pridavan.dyzx.utils.DateUtils2;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.CommonUtils;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.utils.HttpUtils;
import com.pridavan.dyzx.utils.LikeViewUtils;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.Logger2;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.utils.TextHelper;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.utils.lottie.LottieAnimationView;
import com.pridavan.dyzx.view.CustomBehavior;
import com.pridavan.dyzx.view.student.question.FollowDialogView;
import com.pridavan.dyzx.view.student.question.QuestionDetailNewView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import www.yishanxiang.R;

/**
 * 问题详情
 */
@Route(path = "/activity/quesDetail")
public class QuestionDetailNewActivity extends BaseActivity implements SuperPlayerView.OnSuperPlayerViewCallback, DialogInputStringListener {
    /**
     * Root content view, created in getLayoutView; every other method reaches its child views
     * through it.
     */
    public QuestionDetailNewView detailView;
    /**
     * Pause, resume, destroy and full-screen exit touch currentPlayer only while this is non-null.
     */
    public QuestionAnswerProvider4 answerProvider;
    public QuestionDetailCommentReplyDialog replyDialog;
    private StudyAnswerInputDialog answerInputDialog;
    /**
     * Character offset where the first line of the question content ends, computed in a post after
     * the content text is set.
     */
    private int firstLineEnd;
    /**
     * Cancelled and set to null in onDestroy.
     */
    public CountDownTimer countDownTimer;
    private List<String> tabTitles;
    private List<Fragment> fragments;
    /**
     * Inline player the user last started; the pause-button handler pauses a different playing
     * player before switching to the detail video.
     */
    public SuperPlayerView currentPlayer;
    private WisdomCityPresenter presenter;
    /**
     * Question bean from the detail request; null until the first successful getData, and replaced
     * on every later success.
     */
    private ExpertsSubscribeBean.ListBean detail;
    /**
     * Question id from the intent; used as the detail request id, the fragment argument, the share
     * parameter and the expertSupportId of loadExpertAdvice.
     */
    private String qas_id;
    /**
     * 1 while the full-screen player videoView1 is active (set in onStartFullScreenPlay),
     * otherwise 0; it picks which player pauseVideoIfPlaying and onResume act on.
     */
    private int playerMode = 0;
    /**
     * Fragments for tab 0 ("whole") and tab 1 ("mine"); created once in setupViewPager.
     */
    private QuestionDetailCommListFragment wholeFragment = null, mineFragment = null;
    private ViewPageAdapter viewPageAdapter;
    /**
     * Index of the visible tab: 0 for the whole list, 1 for the user's own list.
     */
    private int currentTab = 0;
    /**
     * sortType is "0" for newest first and "1" for hottest; orderByTeacher comes from the intent
     * and is passed to both fragments.
     */
    private String sortType = "0", orderByTeacher;//按新旧排序。1 按热度排序。
    /**
     * Reply count text shown in the bottom badge; null hides the badge, see updateReplyCount.
     */
    public String replyCountValue = null;
    private TextView likeCountText, replyCountText, shareCountText;
    private ImageView likeIcon;
    /**
     * Set when full screen is requested on an ended video; the next pause-button click then
     * schedules a pause 500 ms later and clears it.
     */
    private boolean pendingReplay = false;
    /**
     * Set when an event changes replies; the next page selection reloads the first page of the tab
     * being shown and clears it.
     */
    public boolean needRefresh = false;
    /**
     * Scroll distance in pixels at which the top bar background becomes fully opaque; set in
     * initData.
     */
    private int scrollThreshold;
    /**
     * JSON route description built by buildShareParams and appended to the share link.
     */
    private String jumpContent;
    /**
     * True when the "mSCExpert" extra parses as true; it switches the page title, the share link
     * and how answering works.
     */
    private boolean expertMode = false;

    /**
     * 取消关注弹框
     */
    private void showFollowPopup() {
        // The popup fills the screen, and followView itself dims the background, so the popup's
        // own background drawable is cleared further down.
        PopupWindow popup = new PopupWindow(mInstance);
        FollowDialogView followView = new FollowDialogView(mInstance);
        popup.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        followView.changeBgColor(followView, 0, 0x39000000, 1700, true);
        popup.showAtLocation(followView, Gravity.BOTTOM, 0, 0);
        popup.setAnimationStyle(R.style.pop_shop_anim);
        popup.setContentView(followView);
        followView.setFocusable(true);
        followView.setFocusableInTouchMode(true);
        popup.setFocusable(true);
        popup.setOutsideTouchable(true);
        // Only the unfollow and dismiss choices are offered here; the share option is hidden.
        followView.shareText.setVisibility(View.GONE);
        // The key listener only receives Back because followView is made focusable above.
        followView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    // The dim is removed first, and the dismissal is posted 50 ms later, after
                    // hideBgColor has been called.
                    followView.hideBgColor(followView);
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            popup.dismiss();
                        }
                    }, 50);
                    return true;
                } else {
                    return false;
                }
            }
        });
        popup.setBackgroundDrawable(null);
        popup.showAsDropDown(detailView);
        // Confirming sends followQuestion with "1" for the author's student id; the button state
        // is not changed here but flipped in onMessageEvent when a QuestionDetailNewEvent arrives.
        followView.cancleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //取消关注
                HttpUtils.followQuestion(mInstance, detail.getStudentId(), "1");
                followView.hideBgColor(followView);
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        popup.dismiss();
                    }
                }, 50);
            }
        });
        // Dismiss only; no request is made.
        followView.disText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                followView.hideBgColor(followView);
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        popup.dismiss();
                    }
                }, 50);
            }
        });
    }

    /**
     * 加载专家建议
     */
    private void loadExpertAdvice() {
        // Requests the expert advice for the same id as the question. The success callback does
        // nothing; on failure the load page shows the network message for errorCode -1, otherwise
        // the server message.
        HashMap<String, Object> map = new HashMap<>();
        map.put("expertSupportId", qas_id);
        presenter.getExpertAdviceDetailData(map, new IExpertAdviceDetailView() {
            @Override
            public void getExpertAdviceDetailData(ExpertAdviceDetailBean bean) {
            }

            @Override
            public void getExpertAdviceDetailDataError(int errorCode, String errorMsg) {
                if (errorCode == -1) {
                    setLoadShow(getString(R.string.the_network_cannot_be_connected), 0, R.color.white);
                } else {
                    setLoadShow(errorMsg, 0, R.color.white);
                }
            }
        });
    }

    /*
    设置TabLayout的显示
     */
    private void setupTabLayout() {
        // setupViewPager calls this after linking tabs to the pager; without a tab layout nothing
        // is styled.
        if (detailView.tabLayout == null) {
            return;
        }
        detailView.tabLayout.setmTabTextSize(14);
        detailView.tabLayout.setEndPadding(5);
        detailView.tabLayout.setTextColor(ContextCompat.getColor(mInstance, R.color.color_6d6d6d));
        detailView.tabLayout.addDataList(tabTitles);
    }

    /*
    ViewPager展示全部和我的Fragment
     */
    private void setupViewPager() {
        // Titles and fragments are added in the same order, so index 0 is "whole" and index 1 is
        // "mine"; currentTab, the listeners and the event handlers rely on this mapping.
        tabTitles = new ArrayList<String>();
        tabTitles.add(getString(R.string.home_whole1));
        tabTitles.add(getString(R.string.mine));
        // The first constructor argument, "0" or "1", tells each list which set of replies it
        // loads.
        wholeFragment = new QuestionDetailCommListFragment("0", qas_id, orderByTeacher);
        mineFragment = new QuestionDetailCommListFragment("1", qas_id, orderByTeacher);
        // fragments must already exist here; getLayoutView creates it.
        fragments.add(wholeFragment);
        fragments.add(mineFragment);
        // The anonymous adapter takes page titles from tabTitles, so setupWithViewPager gets its
        // tab labels from this list.
        viewPageAdapter = new ViewPageAdapter(this.getSupportFragmentManager(), fragments) {
            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return tabTitles.get(position);
            }
        };
        detailView.viewPager.setAdapter(viewPageAdapter);
        detailView.tabLayout.setupWithViewPager(detailView.viewPager);
        setupTabLayout();
        detailView.viewPager.setCurrentItem(currentTab);
        // The selected-tab listener is only attached later in initListeners, so the initial tab
        // gets its bold red style by hand here. This assumes the tab has a TextView custom view,
        // set up by addDataList.
        TextView textView = (TextView) detailView.tabLayout.getTabAt(currentTab).getCustomView();
        /**
         * 设置加粗
         */
        textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        textView.setTextColor(ContextCompat.getColor(mInstance, R.color.color_f92c1b));
        ScreenUtils2.sp2px(mInstance, 14);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        // At this point replyCountValue is still null, so the badge is hidden until setData
        // supplies a count.
        if (currentTab == 0) {
            updateReplyCount(true);//设置红点显示。
        }
    }

    /*
    专家的信息实例
     */
    private void bindAuthor() {
        // Called from setData only when the question has no playable video, so the author row
        // replaces the video card.
        GlideImageUtils.getInstance().loadPeopleImage(mInstance, detail.getStudentHeadPortrait(), detailView.headView);
        detailView.nameTv.setText(detail.getNickName());
        // The count is wrapped in dashes; for agreeNum "12" the label reads "―― 12人觉得很赞 ――".
        detailView.likePerNumTv.setText("―― " + detail.getAgreeNum() + "人觉得很赞 ――");
        setAttentionState(detail.getIsMineFollow());
        // The row of liker avatars is hidden when the list is null or empty.
        if (detail.getAgreeStudentHeadPortraits() == null || detail.getAgreeStudentHeadPortraits().size() <= 0) {
            detailView.sevenHeadView.setVisibility(View.GONE);
        } else {
            detailView.sevenHeadView.setVisibility(View.VISIBLE);
            detailView.sevenHeadView.addHomeHead(detail.getAgreeStudentHeadPortraits());
        }
    }

    /*
    点赞
     */
    private void toggleLike() {
        // The current isAgree value is sent as addOrCancel, so a question not yet liked ("0")
        // requests a like, and "1" requests a cancel. bizType "3" is the same value
        // refreshLikeHeads uses.
        LoadingUtils.showLoading(mInstance);
        HashMap<String, Object> map = new HashMap<>();
        map.put("addOrCancel", detail.getIsAgree());
        map.put("bizId", detail.getId());
        map.put("bizType", "3");
        map.put("authorId", detail.getStudentId());
        presenter.getThumbUpOrCancel(map, new IThumbUpOrCancelSView() {
            @Override
            public void getThumbUpOrCancelS(BaseBean bean) {
                // On success the local state is toggled from the old isAgree, without re-reading
                // the server. For a like, agreeNum "12" becomes "13"; for a cancel, "13" becomes
                // "12". The count is parsed with parseIntFloor with fallback argument 0.
                if (bean.getCode() == 0) {
                    if (TextUtils.equals("0", detail.getIsAgree())) {//未点赞,实现点赞效果
                        LottieAnimationView lottieAnimationView = new LottieAnimationView(mInstance);
                        lottieAnimationView.setRepeatCount(0);
                        lottieAnimationView.setAnimation(R.raw.give);
                        lottieAnimationView.playAnimation();
                        // QuestionChangeEvent type 0 (like) or 1 (cancel) tells other screens;
                        // this activity's onMessageEvent reacts only to types 2 and 6.
                        EventBus.getDefault().post(new QuestionChangeEvent(detail.getId(), 0));
                        detail.setIsAgree("1");
                        // needAnimation is set just before updateLikeAnimation(true), so this like
                        // plays the animated style once; updateLikeAnimation then resets the flag.
                        detail.setNeedAnimation(true);
                        likeIcon.setImageResource(R.mipmap.like_bottom_checked_icon);
                        detail.setAgreeNum("" + (CommonUtils.parseIntFloor(detail.getAgreeNum(), 0) + 1));
                        detailView.likeTopBtnIv.setImageResource(R.mipmap.like_top_big_checked_icon);
                        detailView.likePerNumTv.setText("―― " + detail.getAgreeNum() + "人觉得很赞 ――");
                        likeCountText.setText(detail.getAgreeNum());
                        updateLikeAnimation(true);
                        ToastHelper.show(getResources().getString(R.string.question_like_tip));
                    } else {
                        likeIcon.setImageResource(R.mipmap.like_bottom_no_check_icon);
                        EventBus.getDefault().post(new QuestionChangeEvent(detail.getId(), 1));
                        detail.setIsAgree("0");
                        detail.setAgreeNum("" + (CommonUtils.parseIntFloor(detail.getAgreeNum(), 0) - 1));
                        detailView.likeTopBtnIv.setImageResource(R.mipmap.like_top_big_no_check_icon);
                        detailView.likePerNumTv.setText("―― " + detail.getAgreeNum() + "人觉得很赞 ――");
                        likeCountText.setText(detail.getAgreeNum());
                        updateLikeAnimation(false);
                    }
                    // Runs after either outcome, so the liker avatar row reflects the new like.
                    refreshLikeHeads();
                } else {
                    ToastHelper.show(bean.getMsg());
                }
            }

            @Override
            public void getThumbUpOrCancelSError(int errorCode, String errorMsg) {
            }
        });
    }

    //刷新点赞样式动画
    private void updateLikeAnimation(boolean isLike) {
        // The bottom-bar like views are looked up by id each time. Any failure, for example a
        // missing view, is caught and printed, so the like state still changes without the style
        // update.
        try {
            RelativeLayout likeLayout = findViewById(R.id.rl_study_famous_comment_sub_like);
            ImageView imageView = likeLayout.findViewById(R.id.iv_study_famous_comment_icon_like);
            TextView textView = likeLayout.findViewById(R.id.tv_study_famous_comment_text_like);
            if (isLike) {
                // Only a like that toggleLike flagged is animated; binding from setData with
                // needAnimation false shows the liked style at once.
                if (!detail.isNeedAnimation())//不需要动画时直接显示点赞状态。
                    LikeViewUtils.applyLikeLayout(mInstance, likeLayout, imageView, textView, false);
                else
                    LikeViewUtils.applyLikeLayout(mInstance, likeLayout, imageView, textView, true);
                detail.setNeedAnimation(false);//重置动画条件。
            } else {
                LikeViewUtils.applyLikeLayout(mInstance, likeLayout, imageView, textView, false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*
    刷新评论列表
     */
    private void refreshReplyList() {
        // Keeps the newest/hottest buttons in step with sortType and passes the sort to the active
        // list. onPageSelected calls this after resetting sortType to "0".
        if (sortType.equals("0")) {
            detailView.setBtnShowState(0);
        } else {
            detailView.setBtnShowState(1);
        }
        if (currentTab == 0) {
            if (wholeFragment != null)
                wholeFragment.setOrderByAgreeNum(sortType);
        }
        if (currentTab == 1) {
            if (mineFragment != null)
                mineFragment.setOrderByAgreeNum(sortType);
        }
    }

    //设置分享内容
    private void buildShareParams() {
        // Builds the route that reopens this screen from a shared link, in one form per platform.
        // On Android it is this activity's own route, with the id and expertMode as "true" or
        // "false", which initData reads back through Boolean.parseBoolean.
        ShareMsgBean.RouteParameterAndroidBean androidParams = new ShareMsgBean.RouteParameterAndroidBean();
        androidParams.setId(qas_id);
        androidParams.setmSCExpert(expertMode + "");
        ShareMsgBean.RouteParameterIosBean iosParams = new ShareMsgBean.RouteParameterIosBean();
        iosParams.setType(1);
        iosParams.setQuestionId(qas_id);
        ShareMsgBean shareMsgBean = new ShareMsgBean();
        shareMsgBean.setRouteContentIos("StCommentMainVC");
        shareMsgBean.setRouteContentAndroid("/activity/quesDetail");
        // If serialization throws, jumpContent keeps its previous value, which is null before the
        // first success.
        try {
            shareMsgBean.setRouteParameterIos(new Gson().toJson(iosParams));
            shareMsgBean.setRouteParameterAndroid(new Gson().toJson(androidParams));
            jumpContent = new Gson().toJson(shareMsgBean);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //显示分享选择框。
    private void showShareDialog() {
        // Sharing needs a logged-in user and a loaded question; otherwise it returns silently.
        if (!CommonUtils.checkLogin(mInstance)) {
            return;
        }
        if (detail == null) {
            return;
        }
        // The invite code is an empty string unless the cached user has a non-empty one.
        String inviteCode = "";
        UserInfoBean userInfoBean = CacheStore.getUserInfo();
        if (userInfoBean != null && !TextUtils.isEmpty(userInfoBean.getInviteCode())) {
            inviteCode = userInfoBean.getInviteCode();
        }
        final String inviteCodeFinal = inviteCode;
        String shareUrl = detail.getShareUrl();
        // In expert mode the question's own share link is replaced by a fixed page link.
        if (expertMode) {
            //支招详情替换分享链接。
            shareUrl = "https://share.example/sharepage/expertAnswers.html";
        }
        ShareDialog shareDialog = new ShareDialog(3);
        // The link is built by concatenation: base + "?id=" + id + "&inviteCode=" + code +
        // "&jumpContent=" + JSON. With id "42" and no invite code it ends in
        // "?id=42&inviteCode=&jumpContent={...}".
        shareDialog.setShareInfo(detail.getQuestionTitle(), "",
                detail.getQuestionContent(), shareUrl + "?id=" + detail.getId() + "&inviteCode=" + inviteCodeFinal + "&jumpContent=" + jumpContent, "",
                detail.getId());
        shareDialog.show(getSupportFragmentManager(), "share");
    }

    /*
    根据接口返回，设置跟随按钮的显示
     */
    private void setAttentionState(String state) {
        // A null or empty state counts as "0", not following. The state is stored as the button's
        // tag, which the attention click handler reads back.
        if (TextUtils.isEmpty(state)) state = "0";
        detailView.attentionBtnTv.setTag(state);
        if (TextUtils.equals("0", state)) {
            detailView.setAttentionBtnFont(detailView.attentionBtnTv, false);
        } else {
            detailView.setAttentionBtnFont(detailView.attentionBtnTv, true);
        }
    }

    //请求详情接口
    private void getData() {
        // Runs on create, pull-to-refresh, LoginEvent and refresh(). Each success replaces detail
        // and rebinds every view, so local like or follow edits give way to server data. A
        // non-zero code shows the message on the load page with mode 1; request errors use mode 0.
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", qas_id);
        presenter.getQuestionAnswerDetail(map, new IQuestionAnswerDetailView() {
            @Override
            public void getQuestionAnswerDetail(QuestionDetailBean bean) {
                if (bean.getCode() == 0) {
                    setLoadGone();
                    detail = bean.getData();
                    setData();
                } else {
                    setLoadShow(bean.getMsg(), 1, R.color.white);
                }
            }

            @Override
            public void getQuestionAnswerDetailError(int errorCode, String errorMsg) {
                if (errorCode == -1) {
                    setLoadShow(getString(R.string.the_network_cannot_be_connected), 0, R.color.white);
                } else {
                    setLoadShow(errorMsg, 0, R.color.white);
                }
            }
        });
    }

    //获取点赞头像数据
    private void refreshLikeHeads() {
        // Re-fetches the liker avatars after a like toggle. Showing or hiding the avatar row
        // changes the header height, so the pager layout is recomputed on success.
        LoadingUtils.showLoading(mInstance);
        HashMap<String, Object> map = new HashMap<>();
        map.put("bizId", detail.getId());
        map.put("bizType", "3");
        presenter.getAgreeStudentHeadPortraits(map, new IheadPortraitsView() {
            @Override
            public void getHeadPortraits(BaseStringBean bean) {
                if (bean.getCode() == 0 && bean.getData() != null) {
                    if (bean.getData().getAgreeStudentHeadPortraits() == null || bean.getData().getAgreeStudentHeadPortraits().size() <= 0) {
                        detailView.sevenHeadView.setVisibility(View.GONE);
                    } else {
                        detailView.sevenHeadView.setVisibility(View.VISIBLE);
                        detailView.sevenHeadView.addHomeHead(bean.getData().getAgreeStudentHeadPortraits());
                    }
                    updateViewPagerLayout();
                } else {
                    ToastHelper.show(bean.getMsg());
                }
            }

            @Override
            public void getHeadPortraitsError(int errorCode, String errorMsg) {

            }
        });
    }

    /*
    获取上一个界面传递过来的Intent信息
     */
    private void mIntent() {
        // setupViewPager passes orderByTeacher to both fragments, so this must have run before it.
        qas_id = getIntent().getStringExtra("id");
        orderByTeacher = getIntent().getStringExtra("isOrderByTeacher");
    }

    //绑定控件数据
    private void setData() {
        // Runs first so jumpContent is ready before the share dialog can be opened.
        buildShareParams();
        //设置标题。
        detailView.titleText.setText(detail.getQuestionTitle());
        //问题发布时间。
        if (!TextUtils.isEmpty(detail.getCreateTime())) {
            detailView.issueTimeTv.setVisibility(View.VISIBLE);
            // createTime is parsed as a long; a non-numeric value is caught, and the label is
            // shown with its previous text.
            try {
                String timeString = DateUtils2.formatDateMinute(Long.parseLong(detail.getCreateTime()));
                detailView.issueTimeTv.setText("该问题发布于 " + timeString);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        //设置标签。
        if (detail.getFiveLabelList() != null) {
            // Null labels are removed from the bean's own list, then up to three labels are shown.
            // For example, a list of two shows tags one and two and hides tag three; an empty or
            // null list hides all three.
            detail.getFiveLabelList().removeAll(Collections.singleton(null));
            if (detail.getFiveLabelList().size() > 0) {
                detailView.tagOneText.setVisibility(View.VISIBLE);
                detailView.tagOneText.setText(detail.getFiveLabelList().get(0).getLabelName());
                if (detail.getFiveLabelList().size() > 1) {
                    detailView.tagTwoText.setVisibility(View.VISIBLE);
                    detailView.tagTwoText.setText(detail.getFiveLabelList().get(1).getLabelName());
                } else {
                    detailView.tagTwoText.setVisibility(View.GONE);
                }
                if (detail.getFiveLabelList().size() > 2) {
                    detailView.tagThreeText.setVisibility(View.VISIBLE);
                    detailView.tagThreeText.setText(detail.getFiveLabelList().get(2).getLabelName());
                } else {
                    detailView.tagThreeText.setVisibility(View.GONE);
                }
            } else {
                detailView.tagOneText.setVisibility(View.GONE);
                detailView.tagTwoText.setVisibility(View.GONE);
                detailView.tagThreeText.setVisibility(View.GONE);
            }
        } else {
            detailView.tagOneText.setVisibility(View.GONE);
            detailView.tagTwoText.setVisibility(View.GONE);
            detailView.tagThreeText.setVisibility(View.GONE);
        }
        //设置内容文字。
        detailView.contentText.setText(detail.getQuestionContent());
        // Posted so it runs after the text view has been laid out. It lifts the line limit and
        // computes firstLineEnd from the full text, a default TextPaint and the view's maximum
        // width.
        detailView.contentText.post(new Runnable() {
            @Override
            public void run() {
                detailView.contentText.setMaxLines(Integer.MAX_VALUE);
                detailView.contentText.setEllipsize(TextUtils.TruncateAt.END);
                firstLineEnd = TextHelper.firstLineEndOffset(detailView.contentText.getText().toString(), new TextPaint(), detailView.contentText.getMaxWidth());
            }
        });
        detailView.bottomLayout.setVisibility(View.VISIBLE);
        // The bottom and top like icons follow isAgree; "0" means not liked, and any other value
        // shows the checked icons.
        if (TextUtils.equals("0", detail.getIsAgree())) {
            likeIcon.setImageResource(R.mipmap.like_bottom_no_check_icon);
            detailView.likeTopBtnIv.setImageResource(R.mipmap.like_top_big_no_check_icon);
            updateLikeAnimation(false);
        } else {
            likeIcon.setImageResource(R.mipmap.like_bottom_checked_icon);
            detailView.likeTopBtnIv.setImageResource(R.mipmap.like_top_big_checked_icon);
            updateLikeAnimation(true);
        }
        likeCountText.setText(detail.getAgreeNum());
        shareCountText.setText(detail.getShareNum());
        // Content length changes the header height, so the pager height and top margin are
        // recomputed.
        updateViewPagerLayout();
        // The reply badge is set only for a non-empty count other than "0"; otherwise
        // replyCountValue keeps its previous value.
        if (!TextUtils.isEmpty(detail.getReplyNum())) {
            if (!TextUtils.equals("0", detail.getReplyNum())) {
                replyCountValue = detail.getReplyNum();
                updateReplyCount(true);
            }
        }
        // The question counts as having no video when the storage is null or its cover or name is
        // empty. In that case the author row is shown with black text; otherwise the author row is
        // hidden, the text turns grey and the cover is loaded into the video card.
        if (detail.getVideoStorage() == null || TextUtils.isEmpty(detail.getVideoStorage().getCoverImg()) || TextUtils.isEmpty(detail.getVideoStorage().getVideoName())) {
            detailView.issuePersonLlay.setVisibility(View.VISIBLE);
            detailView.cardView.setVisibility(View.GONE);
            bindAuthor();
            detailView.contentText.setTextColor(ContextCompat.getColor(mInstance, R.color.black));
        } else {
            detailView.issuePersonLlay.setVisibility(View.GONE);
            detailView.contentText.setTextColor(ContextCompat.getColor(mInstance, R.color.color_6b6b6b));
            detailView.cardView.setVisibility(View.VISIBLE);
            GlideImageUtils.getInstance().loadImageWithPlaceholder(mInstance, detail.getVideoStorage().getCoverImg(), detailView.videoView.mWindowPlayer.videoCover, R.color.color_f5f5f5);
        }
        // The follow button is hidden for anonymous questions ("1") and for the logged-in user's
        // own question, when userInfo's id equals the author id.
        if (!TextUtils.isEmpty(detail.getIsAnonymous()) && "1".equals(detail.getIsAnonymous())) {
            detailView.attentionBtnTv.setVisibility(View.GONE);
        } else {
            detailView.attentionBtnTv.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(detail.getStudentId())) {
                if (userInfo != null && userInfo.getUserId().equals(detail.getStudentId())) {
                    detailView.attentionBtnTv.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * 更新回复条数状态。
     */
    public void updateReplyCount(boolean showRed) {
        // Only replyCountValue is read: null hides the badge, and any other string, including "0",
        // is shown as is.
        if (replyCountText != null) {
            if (replyCountValue == null) {
                replyCountText.setVisibility(View.GONE);
            } else {
                replyCountText.setVisibility(View.VISIBLE);
                replyCountText.setText(replyCountValue);
            }
        }
    }

    /**
     * 关闭上一个专家回答弹框，再打开新的。
     */
    public void resetCommentReplyDialog() {
        // Dismisses only if the dialog is still attached, and always clears the reference, so
        // onResume stops treating a reply dialog as open.
        if (replyDialog != null && replyDialog.isAdded()) {
            replyDialog.dismiss();
        }
        replyDialog = null;
    }

    /**
     * 调整ViewPager的布局。
     */
    public void updateViewPagerLayout() {
        // Posted so all header heights are measured. Pager height = root height - status bar -
        // bottom bar; for example 2000 - 60 - 150 = 1790 px. The top margin is the top layout
        // height plus the tab row height, and a new CustomBehavior replaces the old params each
        // time.
        detailView.topLayout.post(() -> {
            int height = detailView.getHeight() - ScreenUtils2.getStatusBarHeight(mInstance) - detailView.bottomLayout.getHeight();
            CoordinatorLayout.LayoutParams layoutParams = new CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
            layoutParams.setMargins(0, detailView.topLayout.getHeight() + detailView.tabRLayout.getHeight(), 0, 0);
            CustomBehavior behavior = new CustomBehavior(mInstance);
            layoutParams.setBehavior(behavior);
            detailView.viewPager.setLayoutParams(layoutParams);
        });
    }

    //暂停播放视频
    public void pauseVideoIfPlaying() {
        // Full-screen mode pauses videoView1. Otherwise currentPlayer is paused only when
        // answerProvider is set and the player is PLAYING.
        if (playerMode == 1) {
            if (detailView != null && detailView.videoView1 != null
                    && detailView.videoView1.mWindowPlayer.mCurrentPlayState == SuperPlayerDef.PlayerState.PLAYING) {
                detailView.videoView1.mWindowPlayer.mControllerCallback.onPause();
            }
        } else {
            if (answerProvider != null && currentPlayer != null &&
                    currentPlayer.mWindowPlayer.mCurrentPlayState == SuperPlayerDef.PlayerState.PLAYING) {
                currentPlayer.mWindowPlayer.mControllerCallback.onPause();
            }
        }
    }

    @Override
    public View getLayoutView() {
        // fragments is created here because setupViewPager, called from initData, adds to it.
        detailView = new QuestionDetailNewView(mInstance);
        fragments = new ArrayList<Fragment>();
        return detailView;
    }

    /**
     * Input callback of answerInputDialog. It acts only when the dialog was shown with the tag
     * "comment", which both show calls in initListeners use.
     */
    @Override
    public void click(String content) {
        if (answerInputDialog.getTag().equals("comment")) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("questionId", detail.getId());
            map.put("answerContent", content);
            presenter.getiWillAnswerQuestion(map, new IiWillAnswerQuestionView() {
                @Override
                public void getWillAnswerQuestion(BaseBean bean) {
                    try {
                        if (bean.getCode() == 0) {
                            // A successful answer posts SpSolutlonAnswerEvent with the question
                            // id. onMessageEvent handles it by bumping the reply counts and
                            // reloading the active list.
                            EventBus.getDefault().post(new SpSolutlonAnswerEvent(true, detail.getId()));
                        } else {
                            ToastHelper.show(bean.getMsg());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void getWillAnswerQuestionError(int errorCode, String errorMsg) {
                }
            });
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(DialogInputDestroyEvent event) {
        hideKeyboard();
    }

    @Override
    public void initData() {
        // The threshold is the status bar height plus the pixel value stored for 48; for example
        // 72 + 144 = 216 px.
        int statusBarHeight = ScreenUtils2.getStatusBarHeight(mInstance);
        int maxHeight = TrackingCodes.dpInPixels.get(48);
        //设置顶部导航背景透明度变化结束距离。
        scrollThreshold = statusBarHeight + maxHeight;
        qas_id = getIntent().getStringExtra("id");
        // An absent or empty extra gives false through Boolean.parseBoolean, which accepts "true"
        // in any letter case.
        String mSCExpert = getIntent().getStringExtra("mSCExpert");
        if (TextUtils.isEmpty(mSCExpert)) {
            expertMode = false;
        }
        expertMode = Boolean.parseBoolean(mSCExpert);
        if (expertMode) {
            //是专家建议。
            setPageTitle("支招详情");
        }
        // The pager and fragments are set up before the presenter exists; nothing in
        // setupViewPager uses the presenter.
        setupViewPager();
        if (presenter == null) {
            presenter = new WisdomCityPresenter(mInstance);
        }
        // The detail and expert-advice requests are started back to back without waiting for each
        // other.
        LoadingUtils.showLoading(mInstance);
        getData();//加载专家问答详情。
        loadExpertAdvice();//加载专家回复详情。
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void initListeners() {
        // The full-screen player reports mode changes to this activity through
        // onStartFullScreenPlay and onStopFullScreenPlay.
        detailView.videoView1.setPlayerViewCallback(this);
        //下拉刷新
        detailView.refreshLayout.setEnableRefresh(true);
        detailView.refreshLayout.setEnableAutoLoadMore(true);
        detailView.backImage.setOnClickListener(v -> {
            if (ActivityStack.isFastClick()) {
                return;
            }
            finish();
        });
        detailView.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh resets the active list to page 1, reloads it, then reloads the detail.
                // If the active fragment is null it returns before getData.
                if (currentTab == 0) {
                    if (wholeFragment == null)
                        return;
                    wholeFragment.pageNum = 1;
                    wholeFragment.loadAnswers();
                } else if (currentTab == 1) {
                    if (mineFragment == null)
                        return;
                    mineFragment.pageNum = 1;
                    mineFragment.loadAnswers();
                }
                getData();
            }
        });
        //加载更多
        detailView.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more is ignored while the base class reports a load in progress; otherwise
                // the active list's page number is increased by one and reloaded.
                if (isLoadding)
                    return;
                if (currentTab == 0) {
                    if (wholeFragment == null)
                        return;
                    wholeFragment.pageNum++;
                    wholeFragment.loadAnswers();
                } else if (currentTab == 1) {
                    if (mineFragment == null)
                        return;
                    mineFragment.pageNum++;
                    mineFragment.loadAnswers();
                }
            }
        });
        // Keeps the selected tab bold red and the others normal dark grey, both at 14sp. The
        // initial tab was styled in setupViewPager.
        detailView.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab != null && tab.getCustomView() != null) {
                    TextView textView = (TextView) tab.getCustomView();
                    /**
                     * 设置加粗
                     */
                    textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    textView.setTextColor(ContextCompat.getColor(mInstance, R.color.color_f92c1b));
                    ScreenUtils2.sp2px(mInstance, 14);
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab != null && tab.getCustomView() != null) {
                    TextView textView = (TextView) tab.getCustomView();
                    textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    textView.setTextColor(ContextCompat.getColor(mInstance, R.color.color_333333));
                    ScreenUtils2.sp2px(mInstance, 14);
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        detailView.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // While the "mine" page is shown without a stored token, the pager is sent back to
                // tab 0.
                if (position == 1) {
                    //我的tab。
                    if (TextUtils.isEmpty(CacheStore.getToken())) {
                        //未登录/登录状态过期。
                        currentTab = 0;
                        detailView.viewPager.setCurrentItem(currentTab);
                    }
                }
            }

            @Override
            public void onPageSelected(int position) {
                // currentTab changes before the login check. For tab 1 without login the method
                // returns before the sort reset and the pending refresh.
                currentTab = position;
                if (currentTab == 1) {
                    if (!CommonUtils.checkLogin(mInstance)) {
                        return;
                    }
                }
                // Each tab switch resets the sort to newest first.
                sortType = "0";
                refreshReplyList();
                // A pending refresh is used up by the tab switched to. An answer posted on tab 0
                // reloads tab 0 at once and sets needRefresh, so moving to tab 1 reloads it once.
                if (needRefresh) {
                    if (currentTab == 0) {
                        wholeFragment.reloadFirstPage();
                    }
                    if (currentTab == 1) {
                        mineFragment.reloadFirstPage();
                    }
                    needRefresh = false;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        detailView.newMsgTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ActivityStack.isFastClick()) {
                    return;
                }
                // Switches the active list to newest first and reloads it under the loading
                // overlay; hotMsgTv below does the same with "1".
                sortType = "0";
                detailView.setBtnShowState(0);
                if (currentTab == 0) {
                    if (wholeFragment == null)
                        return;
                    LoadingUtils.showLoading(mInstance);
                    wholeFragment.setOrderByAgreeNum(sortType);
                    wholeFragment.loadAnswers();
                } else if (currentTab == 1) {
                    if (mineFragment == null)
                        return;
                    LoadingUtils.showLoading(mInstance);
                    mineFragment.setOrderByAgreeNum(sortType);
                    mineFragment.loadAnswers();
                }
            }
        });
        detailView.hotMsgTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ActivityStack.isFastClick()) {
                    return;
                }
                sortType = "1";
                detailView.setBtnShowState(1);
                if (currentTab == 0) {
                    if (wholeFragment == null)
                        return;
                    LoadingUtils.showLoading(mInstance);
                    wholeFragment.setOrderByAgreeNum(sortType);
                    wholeFragment.loadAnswers();
                } else if (currentTab == 1) {
                    if (mineFragment == null)
                        return;
                    LoadingUtils.showLoading(mInstance);
                    mineFragment.setOrderByAgreeNum(sortType);
                    mineFragment.loadAnswers();
                }
            }
        });
        detailView.commentSubLayout.commentText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ActivityStack.isFastClick()) {
                    return;
                }
                if (!CommonUtils.checkLogin(mInstance)) {
                    return;
                }
                // In expert mode the answer is typed in the inline dialog, tagged "comment" for
                // click(). Otherwise the answer screen is opened with the whole detail bean under
                // "data".
                if (expertMode) {
                    answerInputDialog.show(getSupportFragmentManager(), "comment");
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("data", detail);
                    //去回答。
                    RouteNavigator.navigate(mInstance, "0", "/activity/questionanswer", bundle, "0");
                }
            }
        });
        // The bottom share button and the top-right share icon both lead to showShareDialog.
        detailView.commentSubLayout.rightSubShareRlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ActivityStack.isFastClick()) {
                    return;
                }
                showShareDialog();
            }
        });
        detailView.rightImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ActivityStack.isFastClick()) {
                    return;
                }
                showShareDialog();
            }
        });
        detailView.commentSubLayout.rightSubMsgRlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ActivityStack.isFastClick()) {
                    return;
                }
                if (!CommonUtils.checkLogin(mInstance)) {
                    return;
                }
                if (expertMode) {
                    answerInputDialog.show(getSupportFragmentManager(), "comment");
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("data", detail);
                    //去回答。
                    RouteNavigator.navigate(mInstance, "0", "/activity/questionanswer", bundle, "0");
                }
            }
        });
        // Both like buttons need a login and a loaded question before toggleLike runs.
        detailView.commentSubLayout.rightSubLikeRlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ActivityStack.isFastClick()) {
                    return;
                }
                if (!CommonUtils.checkLogin(mInstance)) {
                    return;
                }
                if (detail == null)
                    return;
                toggleLike();
            }
        });
        detailView.likeTopBtnIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ActivityStack.isFastClick()) {
                    return;
                }
                if (!CommonUtils.checkLogin(mInstance)) {
                    return;
                }
                if (detail == null)
                    return;
                toggleLike();
            }
        });
        detailView.attentionBtnTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ActivityStack.isFastClick()) {
                    return;
                }
                //用户未登录或者登录已过期。
                if (!CommonUtils.checkLogin(mInstance)) {
                    return;
                }
                // The state is re-applied from the bean first, so the tag read next matches
                // detail. "0" sends a follow request ("0"); any other state asks for confirmation
                // through showFollowPopup.
                setAttentionState(detail.getIsMineFollow());
                if (TextUtils.equals("0", (String) detailView.attentionBtnTv.getTag())) {
                    //添加关注
                    HttpUtils.followQuestion(mInstance, detail.getStudentId(), "0");
                } else {
                    //取消关注弹框
                    showFollowPopup();
                }
            }
        });
        detailView.headView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ActivityStack.isFastClick()) {
                    return;
                }
                // Anonymous questions do not open a profile. Course teachers open the expert home
                // page with their teacher id; everyone else opens the personal home page with
                // their student id.
                if (TextUtils.equals("1", detail.getIsAnonymous()))
                    return;
                Bundle bundle = new Bundle();
                String routerUrl = "/activity/perhomepage";
                if (TextUtils.equals("1", detail.getIsCourseTeacher())) {
                    bundle.putSerializable("id", detail.getTeacherId());
                    routerUrl = "/activity/expertshome";
                } else {
                    bundle.putSerializable("id", detail.getStudentId());
                }
                RouteNavigator.navigate(mInstance, "0", routerUrl, bundle, "0");
            }
        });
        detailView.videoView.mWindowPlayer.mIvPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If a different inline player is playing, it is paused and marked END, so
                // selecting it later replays it from its URL.
                if (currentPlayer != detailView.videoView && currentPlayer != null &&
                        currentPlayer.mWindowPlayer.mCurrentPlayState == SuperPlayerDef.PlayerState.PLAYING) {
                    currentPlayer.mWindowPlayer.mControllerCallback.onPause();
                    currentPlayer.mWindowPlayer.mCurrentPlayState = SuperPlayerDef.PlayerState.END;
                }
                currentPlayer = detailView.videoView;
                // END starts the video from its URL, PLAYING pauses it, and PAUSE resumes it.
                if (currentPlayer.mWindowPlayer.mCurrentPlayState == SuperPlayerDef.PlayerState.END) {
                    currentPlayer.play(detail.getVideoStorage().getPlayUrl(), detail.getVideoStorage().getVideoName());
                } else if (currentPlayer.mWindowPlayer.mCurrentPlayState == SuperPlayerDef.PlayerState.PLAYING) {
                    currentPlayer.mWindowPlayer.mControllerCallback.onPause();
                } else if (currentPlayer.mWindowPlayer.mCurrentPlayState == SuperPlayerDef.PlayerState.PAUSE) {
                    currentPlayer.mWindowPlayer.mControllerCallback.onResume();
                }
                // After a replay started for full screen, the inline copy is paused 500 ms later
                // if it is still playing.
                if (pendingReplay) {
                    // 延时后若仍在播放则暂停。
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (currentPlayer.mWindowPlayer.mCurrentPlayState == SuperPlayerDef.PlayerState.PLAYING) {
                                currentPlayer.mWindowPlayer.mControllerCallback.onPause();
                            }

                        }
                    }, 500);
                    pendingReplay = false;
                }
            }
        });
        //全屏
        detailView.videoView.mWindowPlayer.mIvFullScreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ActivityStack.isFastClick()) {
                    return;
                }
                // An ended video sets pendingReplay, so the simulated pause click below restarts
                // it and pauses it later. Otherwise the click toggles the player, and the next
                // step pauses it.
                if (detailView.videoView.mWindowPlayer.mCurrentPlayState == SuperPlayerDef.PlayerState.END) {
                    pendingReplay = true;
                }
                detailView.videoView.mWindowPlayer.mIvPause.performClick();
                //非重播时暂停当前播放器。
                if (!pendingReplay) {
                    currentPlayer.mWindowPlayer.mControllerCallback.onPause();
                }
                // The position text goes through DateUtils2.toSeconds and, with the seek bar
                // progress, url and name, is posted as VideoFullScreenEvent for the full-screen
                // player.
                String mTvCurrent = detailView.videoView.mWindowPlayer.mTvCurrent.getText().toString();
                int progress = detailView.videoView.mWindowPlayer.mSeekBarProgress.getProgress();
                EventBus.getDefault().post(new VideoFullScreenEvent(detail.getVideoStorage().getPlayUrl(), DateUtils2.toSeconds(mTvCurrent), progress, detail.getVideoStorage().getVideoName()));
            }
        });
        detailView.appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Pull-to-refresh is enabled only when the app bar is fully expanded (offset 0).
                if (verticalOffset < 0) {
                    detailView.refreshLayout.setEnabled(false);
                } else {
                    detailView.refreshLayout.setEnabled(true);
                }
                // The background is opaque at or beyond the threshold and transparent within 20 px
                // of the top. In between it scales linearly; with a threshold of 216, an offset of
                // -108 gives alpha 0.5.
                if (Math.abs(verticalOffset) >= scrollThreshold) {
                    float alpha = 1;
                    detailView.bgView.setAlpha(alpha);
                    detailView.centerText.setTextColor(ContextCompat.getColor(mInstance, R.color.black));
                    detailView.backImage.setImageResource(R.mipmap.base_back);
                    detailView.rightImage.setImageResource(R.mipmap.top_share);
                } else if (Math.abs(verticalOffset) < 20) {
                    detailView.bgView.setAlpha(0);
                    detailView.backImage.setImageResource(R.mipmap.base_back);
                    detailView.centerText.setTextColor(ContextCompat.getColor(mInstance, R.color.black));
                    detailView.rightImage.setImageResource(R.mipmap.top_share);
                } else {
                    detailView.bgView.setAlpha(Math.abs(verticalOffset) / (float) scrollThreshold);
                    detailView.centerText.setBackground(null);
                }
                // The tab placeholder appears once the header has scrolled further than
                // detailView.layout is tall.
                if (Math.abs(verticalOffset) > detailView.layout.getHeight()) {
                    detailView.tabPlaceV.setVisibility(View.VISIBLE);
                } else {
                    detailView.tabPlaceV.setVisibility(View.GONE);
                }
                Logger2.debug("devuser", verticalOffset + "******" + detailView.layout.getHeight());
            }
        });
    }

    @Override
    public void initView() {
        // The intent is read here, before initData builds the fragments that use orderByTeacher.
        this.mIntent();
        removeTopView();
        detailView.centerText.setText(R.string.question_detail);
        detailView.rightImage.setVisibility(View.VISIBLE);
        detailView.rightImage.setImageResource(R.mipmap.top_share);
        // Answers are limited to 800 characters; submitted text comes back through click().
        answerInputDialog = new StudyAnswerInputDialog();
        answerInputDialog.maxLength = 800;
        answerInputDialog.setInputListener(this);
        // The bottom-bar views are looked up by id in the activity hierarchy; updateLikeAnimation
        // looks up the same ids again.
        likeCountText = findViewById(R.id.tv_study_famous_comment_text_like);
        likeIcon = findViewById(R.id.iv_study_famous_comment_icon_like);
        replyCountText = findViewById(R.id.tv_study_famous_comment_cm_msg);
        shareCountText = findViewById(R.id.tv_study_famous_comment_text_share);
        // Answering and the message button are available only when tenantId is "1". INVISIBLE
        // keeps their space so the bottom bar layout does not shift.
        if (TextUtils.equals("1", MyApplication.getInstance().tenantId)) {
            detailView.commentSubLayout.commentText.setVisibility(View.VISIBLE);
            detailView.commentSubLayout.rightSubMsgRlay.setVisibility(View.VISIBLE);
        } else {
            detailView.commentSubLayout.commentText.setVisibility(View.INVISIBLE);
            detailView.commentSubLayout.rightSubMsgRlay.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onBackPressed() {
        // Back first leaves full-screen playback by switching videoView1 to window mode; only a
        // second press leaves the screen.
        if (detailView.videoView1.getPlayerMode() == SuperPlayerDef.PlayerMode.FULLSCREEN) {
            detailView.videoView1.switchPlayMode(SuperPlayerDef.PlayerMode.WINDOW);
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.i("devtag", "onDestroy: aaaa");
        // Both players are released; resetPlayer is skipped for a player in FLOAT mode.
        if (answerProvider != null) {
            if (currentPlayer != null) {
                currentPlayer.release();
                if (currentPlayer.getPlayerMode() != SuperPlayerDef.PlayerMode.FLOAT) {
                    currentPlayer.resetPlayer();
                }
            }
        }
        if (detailView != null) {
            if (detailView.videoView1 != null) {
                detailView.videoView1.release();
                if (detailView.videoView1.getPlayerMode() != SuperPlayerDef.PlayerMode.FLOAT) {
                    detailView.videoView1.resetPlayer();
                }
            }
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = null;
    }

    @Override
    public void onMessageEvent(Object event) {
        super.onMessageEvent(event);
        // A login reloads the detail, which also refreshes the follow and like state for the new
        // user.
        if (event instanceof LoginEvent) {
            //刷新页面。
            getData();
        }
        if (event instanceof QuestionDetailNewEvent) {
            QuestionDetailNewEvent questionDetailNewEvent = (QuestionDetailNewEvent) event;
            // The follow state is flipped locally without reading the event's contents; this needs
            // detail to be loaded.
            if (TextUtils.equals("0", detail.getIsMineFollow())) {
                detail.setIsMineFollow("1");
            } else {
                detail.setIsMineFollow("0");
            }
            setAttentionState(detail.getIsMineFollow());
        } else if (event instanceof SpSolutlonAnswerEvent) {
            //回答了
            SpSolutlonAnswerEvent event1 = (SpSolutlonAnswerEvent) event;
            // The bean's reply count goes up by one, for example "5" to "6", and is written to the
            // badge before updateReplyCount shows replyCountValue.
            detail.setReplyNum("" + (CommonUtils.parseIntFloor(detail.getReplyNum(), 0) + 1));
            if (replyCountText != null) {
                replyCountText.setText(detail.getReplyNum());
            }
            // If the active fragment is null, the method returns here, before needRefresh and
            // replyCountValue are updated.
            if (currentTab == 0) {
                if (wholeFragment == null)
                    return;
                wholeFragment.reloadFirstPage();
            } else if (currentTab == 1) {
                if (mineFragment == null)
                    return;
                mineFragment.reloadFirstPage();
            }
            needRefresh = true;
            // A null or empty value starts at "1"; otherwise it is parsed and incremented, for
            // example "5" becomes "6".
            if (TextUtils.isEmpty(replyCountValue)) {
                replyCountValue = "1";
            } else {
                replyCountValue = (Integer.parseInt(replyCountValue) + 1) + "";
            }
            updateReplyCount(true);
        } else if (event instanceof QuestionChangeEvent) {//刷新问答。
            QuestionChangeEvent event1 = (QuestionChangeEvent) event;
            // Type 2 reloads the active list and bumps the reply badge the same way as a new
            // answer. Type 6 adds one to the share count. Other types, including the 0 and 1
            // posted by toggleLike, are ignored here.
            if (event1.getType() == 2) {
                if (currentTab == 0) {
                    if (wholeFragment == null)
                        return;
                    wholeFragment.reloadFirstPage();//更新回复列表。
                } else if (currentTab == 1) {
                    if (mineFragment == null)
                        return;
                    mineFragment.reloadFirstPage();//更新回复列表。
                }
                needRefresh = true;
                if (mInstance instanceof QuestionDetailNewActivity) {
                    if (TextUtils.isEmpty(((QuestionDetailNewActivity) mInstance).replyCountValue)) {
                        ((QuestionDetailNewActivity) mInstance).replyCountValue = "1";
                    } else {
                        ((QuestionDetailNewActivity) mInstance).replyCountValue = (Integer.parseInt(((QuestionDetailNewActivity) mInstance).replyCountValue) + 1) + "";
                    }
                    ((QuestionDetailNewActivity) mInstance).updateReplyCount(true);
                }
            } else if (event1.getType() == 6) {
                //更新分享次数。
                int curNum = CommonUtils.parseIntFloor(detail.getShareNum(), 0) + 1;
                detail.setShareNum("" + curNum);
                shareCountText.setText(detail.getShareNum());
            }
        } else if (event instanceof AnswerReplyLikeCommentEvent) {
            //评论回复点赞/喜欢
            AnswerReplyLikeCommentEvent event1 = (AnswerReplyLikeCommentEvent) event;
            // Only marks the other tab for reload on the next page switch.
            needRefresh = true;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen pauses whichever player playerMode points at.
        pauseVideoIfPlaying();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // While a reply dialog is showing, resume returns early, so the video stays paused under
        // the dialog.
        if (replyDialog != null) {
            if (replyDialog.getDialog() != null) {
                if (replyDialog.getDialog().isShowing())
                    return;
            }
        }
        if (playerMode == 1) {
            if (detailView != null && detailView.videoView1 != null
                    && detailView.videoView1.mWindowPlayer.mCurrentPlayState == SuperPlayerDef.PlayerState.PAUSE) {
                detailView.videoView1.mWindowPlayer.mControllerCallback.onResume();
            }
        } else {
            if (answerProvider != null && currentPlayer != null &&
                    currentPlayer.mWindowPlayer.mCurrentPlayState == SuperPlayerDef.PlayerState.PAUSE) {
                currentPlayer.mWindowPlayer.mControllerCallback.onResume();
            }
        }
    }

    @Override
    public void onStartFullScreenPlay() {
        // Entering full screen hides the status view and top bar, sets playerMode to 1 and
        // stretches videoView1 to fill its parent.
        baseView.statuView.setVisibility(View.GONE);
        playerMode = 1;
        removeTopView();
        detailView.videoView1.setHideFixedTime();//设置隐藏时间。
        detailView.videoView1.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

    }

    @Override
    public void onStopFullScreenPlay() {
        // Restores the bars and pauses and hides videoView1, reading its position first. The
        // inline player then seeks to that position and resumes, but only when answerProvider is
        // set.
        baseView.statuView.setVisibility(View.VISIBLE);
        baseView.topView.setVisibility(View.VISIBLE);
        detailView.videoView1.onPause();
        playerMode = 0;
        String mTvCurrent = detailView.videoView1.mWindowPlayer.mTvCurrent.getText().toString();
        int progress = detailView.videoView1.mWindowPlayer.mSeekBarProgress.getProgress();
        detailView.videoView1.setVisibility(View.GONE);
        if (answerProvider != null) {
            if (currentPlayer != null) {
                currentPlayer.mWindowPlayer.mControllerCallback.onSeekTo(DateUtils2.toSeconds(mTvCurrent));
                currentPlayer.onResume();
            }
        }
    }

    @Override
    public void onAudioPlayer() {

    }

    @Override
    public void onReport() {

    }

    @Override
    public void onStartFloatWindowPlay() {

    }

    @Override
    public void onFixedTime() {

    }

    @Override
    public void onSpeed() {

    }

    @Override
    public void onProjectionScreen() {

    }

    @Override
    public void onShare() {

    }

    @Override
    public void onsuspension() {

    }

    @Override
    public void onsuspeComment() {

    }

    @Override
    public void playStart() {
        // Calls stopAudio(true) as soon as video playback starts.
        stopAudio(true);
    }

    @Override
    public void pauseVideo() {

    }

    @Override
    public void reStart() {

    }

    @Override
    public void playStop() {

    }

    @Override
    public void onClickSmallReturnBtn() {

    }

    @Override
    public void onClickFloatCloseBtn() {

    }

    @Override
    public void onError() {

    }

    @Override
    public void refresh() {//重新加载界面
        // Shows the loading overlay and reloads only the question detail; the expert advice
        // request is not repeated.
        LoadingUtils.showLoading(mInstance);
        getData();
    }
}
