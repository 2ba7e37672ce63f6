/*
 * Shows one circle post with its author header, text, images, an optional linked course or
 * live-stream card, and a comment list in a ViewPager, plus a bottom bar for like, comment and
 * share. getLayoutView must run before initView, which reads the "id" extra into circleId before
 * building the comment tab; initData then creates the comment input dialog and calls getData to
 * fetch the post. A successful fetch stores circleData and passes it to showCircleDetail, which
 * binds the views and attaches their click handlers. Likes and new comments do not edit the views
 * directly: their network callbacks post CircleLikeEvent, and onMessageEvent updates circleData,
 * the counters and the comment list when the event's id matches the loaded circle.
 */
package com.pridavan.dyzx.activity.student.wisdowcity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.NineGridView;
import com.lzy.ninegrid.preview.ImagePreviewActivity;
import com.lzy.ninegrid.preview.NineGridViewClickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.pridavan.dyzx.adapter.ViewPageAdapter;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.base.MyApplication;
import com.pridavan.dyzx.base.EventTracker;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.bean.BaseBean;
import com.pridavan.dyzx.bean.ShareMsgBean;
import com.pridavan.dyzx.bean.UserInfoBean;
import com.pridavan.dyzx.bean.student.city.CirCleDetailsBean;
import com.pridavan.dyzx.dialog.CircleDetailCommentReplyDialog;
import com.pridavan.dyzx.dialog.FollowDialog;
import com.pridavan.dyzx.dialog.ShareDialog;
import com.pridavan.dyzx.dialog.StudyAnswerInputDialog;
import com.pridavan.dyzx.event.student.CircleLikeEvent;
import com.pridavan.dyzx.event.student.CustEvaluPunchSuccEvent;
import com.pridavan.dyzx.event.student.DialogInputDestroyEvent;
import com.pridavan.dyzx.event.student.ExpertFocusEvent;
import com.pridavan.dyzx.event.student.LoginEvent;
import com.pridavan.dyzx.fragment.student.SCCircleDetailCommListFragment;
import com.pridavan.dyzx.interfaces.AdapterClickListener;
import com.pridavan.dyzx.interfaces.DialogInputStringListener;
import com.pridavan.dyzx.interfaces.wisdomcity.ICityCircleAddCommentView;
import com.pridavan.dyzx.interfaces.wisdomcity.ICityCircleInfoView;
import com.pridavan.dyzx.presenter.WisdomCityPresenter;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.utils.HttpUtils;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.utils.LiveAudienceNavigator;
import com.pridavan.dyzx.utils.CommonUtils;
import com.pridavan.dyzx.utils.TextHelper;
import com.pridavan.dyzx.utils.DateUtils2;
import com.pridavan.dyzx.utils.DialogUtils;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.LikeViewUtils;
import com.pridavan.dyzx.view.CustomBehavior;
import com.pridavan.dyzx.view.student.pay.AccountController;
import com.pridavan.dyzx.view.student.question.CircleDetailView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import www.yishanxiang.R;

/**
 * buildShareJson writes this same path as the Android route in the share payload, with the circle
 * id set through setId.
 */
@Route(path = "/activity/circledetail")
public class CircleDetailActivity extends BaseActivity implements DialogInputStringListener {

    /**
     * Created lazily by getData or by click(), whichever runs first, and then reused for both the
     * detail query and comment posting.
     */
    private WisdomCityPresenter presenter;
    /**
     * Root view created in getLayoutView; every other method reaches the header, tab strip, pager
     * and bottom bar through it, so none of them may run before getLayoutView.
     */
    public CircleDetailView detailView;
    private ViewPageAdapter pageAdapter;

    private List<String> tabTitles;
    /**
     * Allocated in getLayoutView and filled in initViewPager, so initViewPager depends on
     * getLayoutView having run first.
     */
    private List<Fragment> fragments;

    // 评论回复弹窗
    public CircleDetailCommentReplyDialog commentReplyDialog;
    /**
     * Created in initData and always shown with the tag "comment", which is the only tag that
     * click() acts on.
     */
    private StudyAnswerInputDialog answerInputDialog;

    /**
     * Built on the first showFollowDialog call and reused afterwards.
     */
    private FollowDialog followDialog;

    /**
     * Null until the first successful getData response. onMessageEvent returns early while it is
     * null, but click() and updateLikeState dereference it without a check, so they rely on the
     * fetch having completed.
     */
    private CirCleDetailsBean.DataBean circleData; // 圈子详情
    private TextView likeCountText; // 底部点赞计数
    private ImageView bottomLikeIcon; // 底部点赞图标
    private TextView commentCountText; // 评论计数文本
    private TextView shareCountText; // 分享计数文本
    /**
     * Page for tab 0, built in initViewPager with the argument "0" and the circle id. Refresh,
     * load more, sort changes and comment events act on it while currentTab is 0.
     */
    private SCCircleDetailCommListFragment wholeCommentFragment = null;
    /**
     * Page used by every branch that runs when currentTab is 1.
     */
    private SCCircleDetailCommListFragment hotCommentFragment = null;

    /**
     * Mirrors the ViewPager position and is set in onPageSelected. It decides which fragment is
     * affected by refresh, load more, sorting, comment events and whether updateTabTitle restyles
     * tab 0 as unselected.
     */
    private int currentTab = 0;
    /**
     * Passed to setOrderByAgreeNum. newMsgTv sets "0", while hotMsgTv and each page change set
     * "1", which is also the starting value.
     */
    private String sortType = "1";
    /**
     * Count shown in the tab title. It stays null until showCircleDetail copies a non-zero
     * getCircleCommentCount or a comment event sets it, and updateTabTitle shows the bare title
     * while it is empty.
     */
    public String commentCount = null;
    /**
     * Set from the response before its code is checked. Until then it is null, and Java string
     * concatenation in the share handlers turns it into the text "null".
     */
    private String shareLink; //分享url
    private String circleId; //圈子id
    /**
     * JSON text from buildShareJson, appended as is after "&jumpContent=" in each share URL.
     */
    private String shareJumpContent;//分享参数
    private String shareImage; //分享图片

    /**
     * Set after a new comment is posted. The next onPageSelected reloads the page being shown and
     * then clears the flag.
     */
    public boolean pendingCommentRefresh = false;

    @Override
    public void initView() {
        setPageTitle(R.string.detail);
        // circleId must be read before initViewPager, because the comment fragment is constructed
        // with it.
        circleId = getIntent().getStringExtra("id");
        detailView.topView.content.setTextSize(17);
        initViewPager();
        // 初始化底部点赞、评论、分享相关控件
        bottomLikeIcon = findViewById(R.id.iv_study_famous_comment_icon_like);
        likeCountText = findViewById(R.id.tv_study_famous_comment_text_like);
        commentCountText = findViewById(R.id.tv_study_famous_comment_cm_msg);
        shareCountText = findViewById(R.id.tv_study_famous_comment_text_share);
        // The course or live card stays hidden until showCircleDetail decides, from the loaded
        // data, whether to show it.
        detailView.topView.relativeLayout.setVisibility(View.GONE);
        // Only tenant "1" offers the comment input and message button in the bottom bar. Other
        // tenants get INVISIBLE, which keeps the space they occupy in the layout, unlike GONE.
        if (TextUtils.equals("1",MyApplication.getInstance().tenantId)) {
            detailView.commentSubLayout.commentText.setVisibility(View.VISIBLE);
            detailView.commentSubLayout.rightSubMsgRlay.setVisibility(View.VISIBLE);
        } else {
            detailView.commentSubLayout.commentText.setVisibility(View.INVISIBLE);
            detailView.commentSubLayout.rightSubMsgRlay.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Fills the card above the comments: knowledge tags, course or stream label, title, teacher
     * names, a red-highlighted head count and a cover image. Circle types 1 and 3 read from the
     * course object and type 4 reads stream fields from the post itself; any other type only
     * reaches the price check at the end.
     */
    private void fillTopInfo(CirCleDetailsBean.DataBean circleBean) {
        // The tag row is cleared first so that a second fetch, from pull-to-refresh or login, does
        // not append the same tags again.
        detailView.topView.linearLayout.removeAllViews();
        if (circleBean.getCircleType() == 1 || circleBean.getCircleType() == 3) {
            // This early return also skips the sectionText check at the end of the method.
            if (circleBean.getCourseObj() == null) return;
            if (circleBean.getCourseObj().getKnowledgeGraphNames() != null) {
                for (int i = 0; i < circleBean.getCourseObj().getKnowledgeGraphNames().size(); i++) {
                    detailView.topView.linearLayout.addView(detailView.topView.tagText(circleBean.getCourseObj().getKnowledgeGraphNames().get(i)));
                }
            }
            // Course types "1", "4" and "5" each pick a label; any other type leaves the label
            // text as it was.
            if (TextUtils.equals(circleBean.getCourseObj().getCourseType(), "1")) {
                //线上课程
                detailView.topView.classVipView.textView.setText(R.string.study_tab_line_class);
            } else if (TextUtils.equals(circleBean.getCourseObj().getCourseType(), "4")) {
                //服务课程
                detailView.topView.classVipView.textView.setText(R.string.service_class);
            } else if (TextUtils.equals(circleBean.getCourseObj().getCourseType(), "5")) {
                //专科课程
                detailView.topView.classVipView.textView.setText(R.string.professional_course);
            }
            detailView.topView.titleText.setText(circleBean.getCourseObj().getCourseName());
            // Every suffix used in this method is four characters long, so the span from 0 to
            // length minus 4 colors only the number. For example, if formatWanNumber returns
            // "120", the text "120人已学过" has length 7 and characters 0 to 3, "120", turn red.
            String people = String.format("%s人已学过", TextHelper.formatWanNumber(circleBean.getCourseObj().getStudentNums()));
            if (TextUtils.isEmpty(people)) {
                detailView.topView.peopleText.setVisibility(View.GONE);
            } else {
                detailView.topView.peopleText.setVisibility(View.VISIBLE);
                SpannableString spannableString = new SpannableString(people);
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FFEB4035")), 0, people.length() - 4, 0);
                detailView.topView.peopleText.setText(spannableString);
            }
            GlideImageUtils.getInstance().loadCenterCrop(this, circleBean.getCourseObj().getListCoverImg(), detailView.topView.classVipView.imageView);
            if (circleBean.getCourseObj() != null && TextUtils.equals("1", circleBean.getCourseObj().getIsVipCourse())) {
                detailView.topView.classVipView.vipImage.setVisibility(View.VISIBLE);
            } else {
                detailView.topView.classVipView.vipImage.setVisibility(View.GONE);
            }
        } else if (circleBean.getCircleType() == 4) {
            String people;
            // Used as the fallback when the stream status is none of "0", "1" or "2". Status "0"
            // shows the subscribe count, while "1" and "2" show the watch count with different
            // wording.
            people = String.format("%s人已学过", TextHelper.formatWanNumber(circleBean.getWatchNum()));
            if (TextUtils.equals("0", circleBean.getStreamStatus())) {
                people = String.format("%s人已预约", TextHelper.formatWanNumber(circleBean.getSubscribeNum()));
            } else if (TextUtils.equals("1", circleBean.getStreamStatus())) {
                people = String.format("%s人已看过", TextHelper.formatWanNumber(circleBean.getWatchNum()));
            } else if (TextUtils.equals("2", circleBean.getStreamStatus())) {
                people = String.format("%s人已参加", TextHelper.formatWanNumber(circleBean.getWatchNum()));
            }
            String streamType = "";
            // An empty stream type leaves the label empty. Types "1" to "3" map to their own
            // strings and any other non-empty value falls back to home_live.
            if (!TextUtils.isEmpty(circleBean.getStreamType())) {
                if (TextUtils.equals("1", circleBean.getStreamType())) {
                    streamType = getResources().getString(R.string.service_class);
                } else if (TextUtils.equals("2", circleBean.getStreamType())) {
                    streamType = getResources().getString(R.string.answering_questions_on_live);
                } else if (TextUtils.equals("3", circleBean.getStreamType())) {
                    streamType = getResources().getString(R.string.public_broadcast);
                } else {
                    streamType = getResources().getString(R.string.home_live);
                }
            }
            detailView.topView.classVipView.textView.setText(streamType);
            detailView.topView.titleText.setText(circleBean.getStreamName());
            detailView.topView.nameText.setText(circleBean.getTeacherNames());
            if (TextUtils.isEmpty(people)) {
                detailView.topView.peopleText.setVisibility(View.GONE);
            } else {
                detailView.topView.peopleText.setVisibility(View.VISIBLE);
                SpannableString spannableString = new SpannableString(people);
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FFEB4035")), 0, people.length() - 4, 0);
                detailView.topView.peopleText.setText(spannableString);
            }
            GlideImageUtils.getInstance().loadCenterCrop(this, circleBean.getPosterVerticalImg(), detailView.topView.classVipView.imageView);
        }
        // sectionText is only ever hidden here and never made visible again by this class.
        if (TextUtils.isEmpty(circleBean.getFirstTrainingPrice())) {
            detailView.topView.sectionText.setVisibility(View.GONE);
        }
    }

    /**
     * 评论列表Tab初始化
     */
    private void setupTabLayout() {
        // Returns without styling when the custom tab layout is absent. Otherwise it sets text
        // size, zero padding and text color, then hands the titles to addDataList.
        if (detailView.tabLayout == null) return;
        detailView.tabLayout.setmTabTextSize(14);
        detailView.tabLayout.setStartPadding(0);
        detailView.tabLayout.setTopPadding(0);
        detailView.tabLayout.setEndPadding(0);
        detailView.tabLayout.setBottomPadding(0);
        detailView.tabLayout.setmTextColor(mInstance.getResources().getColor(R.color.color_57565d));
        detailView.tabLayout.addDataList(tabTitles);
    }

    private void initViewPager() {
        tabTitles = new ArrayList<>();
        // The title is padded with sixteen trailing spaces. Wherever the tab text is read back, in
        // setTabChecked, setTabUnchecked and updateTabTitle, it is trimmed first, so the padding
        // never counts toward length checks.
        tabTitles.add(getString(R.string.home_whole2) + "                "); //全部评论

        // Only one page is built, so tabTitles and fragments each hold exactly one entry and
        // getPageTitle is only called with position 0.
        wholeCommentFragment = new SCCircleDetailCommListFragment("0", circleId);
        fragments.add(wholeCommentFragment);

        // 创建适配器
        pageAdapter = new ViewPageAdapter(getSupportFragmentManager(), fragments) {
            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return tabTitles.get(position);
            }
        };
        // 设置适配器
        detailView.viewPager.setAdapter(pageAdapter);
        // setupWithViewPager runs before setupTabLayout, so the tabs exist when addDataList styles
        // them and the custom view of tab 0 is read below.
        detailView.tabLayout.setupWithViewPager(detailView.viewPager);
        setupTabLayout();
        // 设置第一个Tab的样式
        LinearLayout tabCV0 = (LinearLayout) detailView.tabLayout.getTabAt(0).getCustomView();
        TextView titleTextView0 = (TextView) tabCV0.getChildAt(0); // 标题
        ImageView redImageView0 = (ImageView)  tabCV0.getChildAt(1);// 小红点
        titleTextView0.setTextSize(14);
        titleTextView0.setTextColor(mInstance.getResources().getColor(R.color.color_6b6b6b));
        // currentTab is still at its starting value 0 here, so the title is always styled as
        // selected on first build.
        if (currentTab == 0) {
            updateTabTitle(true);
        }
        // The tab strip itself is hidden, but updateTabTitle still writes the styled title into
        // detailView.bttv.
        detailView.tabLayout.setVisibility(View.GONE);
    }

    /**
     * Shows msg in a dialog that closes by itself; used for the punch success message in
     * onMessageEvent.
     */
    private void showMessage(String msg) {
        DialogUtils.showAutoDismissDialog(mInstance, msg);
    }

    // 设置Tab的选中状态
    private void setTabChecked(LinearLayout linearLayout) {
        // Reapplies the checked style from character 2 to the end of the trimmed title, keeping
        // the plain text when getWithTheStyleTextChecked returns null, and hides the red dot.
        if (linearLayout == null) return;
        TextView titleTextView = (TextView) linearLayout.getChildAt(0); // 标题
        ImageView redImageView = (ImageView)  linearLayout.getChildAt(1);// 小红点
        titleTextView.setTextSize(14);
        String titleText = titleTextView.getText().toString().trim(); // 获取标题文本
        //选中状态样式
        CharSequence charSequence;
        charSequence = titleText;
        charSequence = detailView.tabLayout.getWithTheStyleTextChecked(titleText, 2, titleText.length()) == null ? charSequence : detailView.tabLayout.getWithTheStyleTextChecked(titleText, 2, titleText.length());
        titleTextView.setText(charSequence);
        redImageView.setVisibility(View.GONE);
    }

    /**
     * Binds one fetched post: share payload, header layout type, follow or more button, body,
     * images, the course or live card, and every header click handler. It runs again on each
     * successful fetch and replaces the previous listeners, which capture data.
     */
    private void showCircleDetail(CirCleDetailsBean.DataBean data) {
        // 分享参数生成
        buildShareJson();
        // Type 6 is caught by the first branch, so the ">= 3" branch covers types 3, 4, 5 and 7
        // and above. For example, type 4 gets layout 1 and type 2 gets layout 3.
        if (data.getCircleType() == 1 || data.getCircleType() == 6) {
            detailView.topView.setType(2);
        } else if (data.getCircleType() == 2) {
            detailView.topView.setType(3);
        } else if (data.getCircleType() >= 3) {
            detailView.topView.setType(1);
        }
        detailView.bottomLayout.setVisibility(View.VISIBLE);
        // isConcern "0" shows the follow button; any other value shows the more menu instead.
        if (TextUtils.equals("0", data.getIsConcern())) {
            detailView.topView.followRela.setVisibility(View.VISIBLE);
            detailView.topView.moreImage.setVisibility(View.GONE);
        } else {
            detailView.topView.followRela.setVisibility(View.GONE);
            detailView.topView.moreImage.setVisibility(View.VISIBLE);
        }
        // This check runs after the follow choice and overrides it, so the author of the post sees
        // neither button. It relies on CacheStore.getUserInfo() returning a user.
        if (TextUtils.equals(CacheStore.getUserInfo().getUserId(), data.getStudentId())) {
            //自己发布的圈子不显示关注和更多
            detailView.topView.followRela.setVisibility(View.GONE);
            detailView.topView.moreImage.setVisibility(View.GONE);
        }
        bindCircleInfo(data);
        // Called after the body is bound; the posted runnable inside measures the laid-out
        // heights.
        updateViewPagerLayout();
        //同步一次评论量
        if (!TextUtils.isEmpty(data.getCircleCommentCount()) && !TextUtils.equals("0", data.getCircleCommentCount())) {
            commentCount = data.getCircleCommentCount();
            updateTabTitle(true);
        }


        detailView.topView.headImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ActivityStack.isFastClick()) return;
                Bundle bundle = new Bundle();
                String personType = data.getPersonType();
                String url = "";
                // personType "2" opens the personal home page and "1" the expert home page, both
                // with the person id. Any other value leaves url empty, so the tap does nothing.
                if (TextUtils.equals("2", personType)) {
                    //跳转个人主页
                    bundle.putString("id", data.getPersonId());
                    url = "/activity/perhomepage";
                } else if (TextUtils.equals("1", personType)) {
                    //跳转专家主页
                    bundle.putString("id", data.getPersonId());
                    url = "/activity/expertshome";
                }
                if (!TextUtils.isEmpty(url)) {
                    RouteNavigator.navigate(mInstance,"0", url, bundle,"0");
                }
            }
        });
        detailView.topView.starImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Log.e("onClick: ", "点赞");
                if (ActivityStack.isFastClick()) return;
                if (!CommonUtils.checkLogin(mInstance)) return;
                Log.e("onClick: ", "点赞");
                // The current isAgree, 0 or 1, is sent as text together with the circle id and
                // "5". The views change only when onMessageEvent receives the CircleLikeEvent
                // posted from the success callback: type 0 after a like, type 1 after an unlike.
                HttpUtils.toggleLikeOrCollect(mInstance, data.getIsAgree() + "", data.getCircleId(), "5", data.getPersonId(), new HttpUtils.OnSuccess() {
                    @Override
                    public void onSucceed() {
                        if (data.getIsAgree() == 0) {
                            ToastHelper.showIconToast(getResources().getString(R.string.question_like_tip));
                            // Marks the post so that the next updateLikeState(true) plays the like
                            // animation once and then clears the mark.
                            data.setNeedAnimation(true);
                            EventBus.getDefault().post(new CircleLikeEvent(0, data.getCircleId(), ""));
                        } else {
                            EventBus.getDefault().post(new CircleLikeEvent(1, data.getCircleId(), ""));
                        }
                    }
                });
            }
        });
        detailView.topView.commitImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ActivityStack.isFastClick()) return;
                if (!CommonUtils.checkLogin(mInstance)) return;
                // The "comment" tag is what click() checks when the dialog returns its text.
                answerInputDialog.show(getSupportFragmentManager(), "comment");
            }
        });
        detailView.topView.shareLin.setVisibility(View.GONE);
        // The bottom bar like button repeats the header star's handler, so both send the same
        // request and rely on the same CircleLikeEvent handling.
        detailView.commentSubLayout.rightSubLikeRlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("onClick: ", "点赞");
                if (ActivityStack.isFastClick()) return;
                if (!CommonUtils.checkLogin(mInstance)) return;
                Log.e("onClick: ", "点赞");
                HttpUtils.toggleLikeOrCollect(mInstance, data.getIsAgree() + "", data.getCircleId(), "5", data.getPersonId(), new HttpUtils.OnSuccess() {
                    @Override
                    public void onSucceed() {
                        if (data.getIsAgree() == 0) {
                            ToastHelper.showIconToast(getResources().getString(R.string.question_like_tip));
                            data.setNeedAnimation(true);
                            EventBus.getDefault().post(new CircleLikeEvent(0, data.getCircleId(), ""));
                        } else {
                            EventBus.getDefault().post(new CircleLikeEvent(1, data.getCircleId(), ""));
                        }
                    }
                });
            }
        });
        detailView.topView.moreImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!CommonUtils.checkLogin(mInstance)) return;
                // Opens the share and unfollow menu for this circle and its author. Only the ids
                // from the first call reach the menu, because showFollowDialog attaches its
                // listener once.
                showFollowDialog(data.getCircleId(), data.getPersonId());
            }
        });
        detailView.topView.followRela.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ActivityStack.isFastClick()) return;
                if (!CommonUtils.checkLogin(mInstance)) return;
                // Follows the author with the argument "0"; the unfollow entry in showFollowDialog
                // makes the same call with "1".
                HttpUtils.followExpertSimple(mInstance, data.getPersonId(), "0");
            }
        });
        // Images are shown only for circle types 1 and 6; the outer condition already excludes
        // types 2 and 3.
        if (!(data.getCircleType() == 2) && !(data.getCircleType() == 3)) {
            if (data.getCircleType() == 1 || data.getCircleType() == 6) {
                final ArrayList<ImageInfo> imageInfos = new ArrayList<>();
                // Each URL serves as both thumbnail and full image. A null or empty list leaves
                // imageInfos empty, which takes the grid branch below.
                if (data.getImgUrlList() != null && data.getImgUrlList().size() > 0) {
                    for (String url : data.getImgUrlList()) {
                        ImageInfo imageInfo = new ImageInfo();
                        imageInfo.setThumbnailUrl(url);
                        imageInfo.setBigImageUrl(url);
                        imageInfos.add(imageInfo);
                    }
                }
                // Exactly one image uses the single ImageView, sized from width and height values
                // in its URL. Zero or several images use the nine-grid view.
                if (data.getImgUrlList() != null && data.getImgUrlList().size() == 1) {
                    detailView.topView.imageView.setVisibility(View.VISIBLE);
                    detailView.topView.recyclerView.setVisibility(View.GONE);
                    String imgUrl = imageInfos.get(0).getThumbnailUrl();
                    if (imgUrl.contains("width=") && imgUrl.contains("&height")) {
                        // The width is read between "width=" and "&height", and the height is
                        // everything after "&height=" up to the end of the URL. Both go through
                        // parseIntFloor with fallback 0.
                        String width = imgUrl.substring(imgUrl.indexOf("width=") + 6, imgUrl.indexOf("&height"));
                        String height = imgUrl.substring(imgUrl.indexOf("&height=") + 8);
                        int widthPx = CommonUtils.parseIntFloor(width, 0);
                        int heightPx = CommonUtils.parseIntFloor(height, 0);
                        int maxWidthPx = ScreenUtils2.getScreenWidth(mInstance) / 2;
                        // On a 1080 px wide screen, maxWidthPx is 540 and minPx is (540 - 38) / 3
                        // = 167 in integer division.
                        int minPx = (ScreenUtils2.getScreenWidth(mInstance) / 2 - 38) / 3;
                        int realWidth = maxWidthPx;
                        int realHeight = maxWidthPx;
                        // The longer side is set to maxWidthPx and the other side scaled by the
                        // aspect ratio. For example, width=800 and height=400 gives realHeight 540
                        // * 400 / 800 = 270 with realWidth 540, while width=300 and height=900
                        // gives realWidth 180 with realHeight 540. Equal values, including both 0,
                        // give a 540 square.
                        if ((widthPx > heightPx)) {
                            realHeight = maxWidthPx * heightPx / widthPx;
                        } else if (widthPx == heightPx) {
                            realWidth = maxWidthPx;
                            realHeight = maxWidthPx;
                        } else {
                            realWidth = maxWidthPx * widthPx / heightPx;
                        }
                        // finalWidth holds the clamped height and finalHeight the clamped width. A
                        // side that scaled to 0, from a zero or unparsable value, is raised to
                        // minPx.
                        int finalWidth = realHeight < minPx ? minPx : realHeight;
                        int finalHeight = realWidth < minPx ? minPx : realWidth;
                        // The constructor takes width then height, so the 800x400 example becomes
                        // 540 wide and 270 tall.
                        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(finalHeight, finalWidth);
                        layoutParams.topMargin = TrackingCodes.dpInPixels.get(6);
                        detailView.topView.imageView.setLayoutParams(layoutParams);
                    } else {
                        // Without size information in the URL, the image gets a square of half the
                        // screen width.
                        int ih = ScreenUtils2.getScreenWidth(mInstance) / 2;
                        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ih, ih);
                        layoutParams.topMargin = TrackingCodes.dpInPixels.get(6);
                        detailView.topView.imageView.setLayoutParams(layoutParams);
                    }

                    GlideImageUtils.getInstance().loadDrawable(mInstance, imageInfos.get(0).getThumbnailUrl(), detailView.topView.imageView);
                    detailView.topView.imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (ActivityStack.isFastClick()) return;
                            // The preview receives the stored "saveQzImg" value, the image list
                            // and start index 0, which is the only image on this path.
                            String reserveStr = CacheStore.getStringValue("saveQzImg");
                            Intent intent = new Intent(mInstance, ImagePreviewActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("saveQzImg", reserveStr);
                            bundle.putSerializable("IMAGE_INFO", imageInfos);
                            int index = 0;
                            bundle.putInt("CURRENT_ITEM", index);
                            intent.putExtras(bundle);
                            startActivity(intent);
                            // Passing 0 for both animations starts the preview without a
                            // transition.
                            overridePendingTransition(0, 0);
                        }
                    });
                } else {
                    // A grid view is created here only if the layout did not already supply one.
                    if (detailView.topView.recyclerView == null) {
                        detailView.topView.recyclerView = new NineGridView(this);
                    }
                    detailView.topView.recyclerView.setVisibility(View.VISIBLE);
                    detailView.topView.imageView.setVisibility(View.GONE);
                    // The grid is populated only when CacheStore.isAgreed() returns true;
                    // otherwise it is hidden and gets no adapter.
                    if (!CacheStore.isAgreed()) {
                        detailView.topView.recyclerView.setVisibility(View.GONE);
                    } else {
                        NineGridViewClickAdapter adapter = new NineGridViewClickAdapter(this, imageInfos, CacheStore.getStringValue("saveQzImg"));
                        detailView.topView.recyclerView.setAdapter(adapter);
                    }
                }
            }
        }
        // The card is filled whenever a course object exists or the post is a live stream (type
        // 4). The flag checks below then have the final say on its visibility.
        if (data.getCourseObj() == null && data.getCircleType() != 4) {
            detailView.topView.relativeLayout.setVisibility(View.GONE);
        } else {
            detailView.topView.relativeLayout.setVisibility(View.VISIBLE);
            fillTopInfo(data);
        }
        //顶部区域是否显示：类型3、4只看是否显示为1；其他类型需是否显示为1且关联课程为1
        if (data.getCircleType() == 3 || data.getCircleType() == 4) {
            if (TextUtils.equals("1", data.getIsShowFlag())) {
                detailView.topView.relativeLayout.setVisibility(View.VISIBLE);
            } else {
                detailView.topView.relativeLayout.setVisibility(View.GONE);
            }
        } else {
            // For types other than 3 and 4, this overrides the choice made above: a post with a
            // course object still hides the card unless both isShowFlag and isRelevancyCourse are
            // "1".
            if (TextUtils.equals("1", data.getIsShowFlag()) && TextUtils.equals("1", data.getIsRelevancyCourse())) {
                detailView.topView.relativeLayout.setVisibility(View.VISIBLE);
            } else {
                detailView.topView.relativeLayout.setVisibility(View.GONE);
            }
        }
        detailView.topView.relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //进入课程详情或直播间
                Bundle bundle = new Bundle();
                String url = "";
                // For every type except live (4), an isShowFlag of "0" shows a notice and stops.
                // An empty flag lets the tap through.
                if (data.getCircleType() != 4) {
                    if (data != null && !TextUtils.isEmpty(data.getIsShowFlag())) {
                        if ("0".equals(data.getIsShowFlag())) {
                            //不显示，暂时没开放
                            DialogUtils.showHighlightedDialog(mInstance, "", "该课程暂不对外开放", "", null);
                            return;
                        }
                    }
                }
                if (data.getCircleType() == 1 || data.getCircleType() == 3) {
                    //跳转课程相关的页面
                    if (data.getCourseObj() == null) {
                        //没有关联的课程信息时不跳转
                        return;
                    }
                    // Course types "1" and "4" open the course list page with the course id, type
                    // and circle id. Every other course type opens the course detail page by
                    // schedule id and logs an entry event.
                    if (TextUtils.equals("1", data.getCourseObj().getCourseType())) {
                        //线上课程
                        bundle.putString("courseId", data.getCourseObj().getCourseId());
                        bundle.putString("courseType", "1");
                        bundle.putString("circleId", circleId);
                        url = "/activity/coursedetaillist";
                    } else if (TextUtils.equals("4", data.getCourseObj().getCourseType())) {
                        //服务课程
                        bundle.putString("courseId", data.getCourseObj().getCourseId());
                        bundle.putString("courseType", "4");
                        bundle.putString("circleId", circleId);
                        url = "/activity/coursedetaillist";
                    } else {
                        bundle.putString("title", data.getCourseObj().getCourseName());
                        bundle.putString("courseType", data.getCourseObj().getCourseType());
                        bundle.putString("scheduleId", data.getCourseObj().getCourseScheduleId());
                        // 埋点
                        if (data != null && data.getCourseObj() != null) {
                            Map<String, String> params = new HashMap<>();
                            params.put("courseId", data.getCourseObj().getCourseId());
                            params.put("circleId", circleId != null ? circleId : "");
                            params.put("courseName", data.getCourseObj().getCourseName());
                            params.put("courseType", data.getCourseObj().getCourseType());
                            params.put("scheduleId", data.getCourseObj().getCourseScheduleId());
                            params.put("scheduleName", data.getCourseObj().getScheduleName());
                            params.put("goodsType", "课程");
                            params.put("enterSourceType", "3");
                            EventTracker.trackEvent("App_Courses_Enter_Course", params);
                        }
                        url = "/activity/coursedetail";
                    }
                    // Runs for every course branch, but not when the missing course object caused
                    // the early return above.
                    AccountController.getInstance().setCourseEvent("3");
                    AccountController.getInstance().setCircleId(circleId);
                } else if (data.getCircleType() == 4) {
                    //直播间
                    AccountController.getInstance().setLiveEvent("9");
                    if (TextUtils.equals("1", data.getStreamType())) {
                        bundle.putString("chapterId", data.getChapterId());
                    }
                    bundle.putString("id", data.getStreamPlanId());
                    // liveType is "1" only when the stream status is "2". An empty status or any
                    // other value gives "0"; for example, status "1" gives "0".
                    bundle.putString("liveType", TextUtils.isEmpty(data.getStreamStatus())?"0":"2".equals(data.getStreamStatus())?"1":"0");
                    // An empty stream plan id opens nothing. url stays empty for live posts, so
                    // the RouteNavigator call below is skipped for them.
                    if (!TextUtils.isEmpty(data.getStreamPlanId())) {
                        LiveAudienceNavigator.openLiveAudience(mInstance, bundle);
                    }
                }
                // Circle types other than 1, 3 and 4 never set url, so tapping the card does
                // nothing for them.
                if (!TextUtils.isEmpty(url)) {
                    RouteNavigator.navigate(mInstance,"0", url, bundle,"0");
                }
            }
        });
        //评论开关
        if (TextUtils.equals("1",MyApplication.getInstance().tenantId) ) {
            // Unlike the INVISIBLE used in initView, GONE here removes the header comment entry
            // from the layout for other tenants.
            detailView.topView.commitLin.setVisibility(View.VISIBLE);
        } else {
            detailView.topView.commitLin.setVisibility(View.GONE);
        }
    }

    @Override
    public View getLayoutView() {
        // Both objects are created here rather than in initView, because initView and
        // initViewPager use them and must run afterwards.
        detailView = new CircleDetailView(mInstance);
        fragments = new ArrayList<>();
        return detailView;
    }

    /**
     * Restyles the header like row and animates the bottom like button. true applies the liked
     * margins and a 22-unit icon, false the unliked margins and a 16-unit icon. Any exception,
     * such as a missing view id or a null circleData, is caught and printed.
     */
    private void updateLikeState(boolean isLike) {
        try {
            // Views are looked up by id inside the bottom like container, the same ids initView
            // already read into bottomLikeIcon and likeCountText.
            RelativeLayout relativeLayout = (RelativeLayout) findViewById(R.id.rl_study_famous_comment_sub_like);
            ImageView starImg = (ImageView) relativeLayout.findViewById(R.id.iv_study_famous_comment_icon_like);//点赞图片
            TextView starText = (TextView) relativeLayout.findViewById(R.id.tv_study_famous_comment_text_like); //点赞数字
            if (isLike) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) detailView.topView.bottomLin.getLayoutParams();
                layoutParams.setMargins(0, TrackingCodes.dpInPixels.get(13), 0, -TrackingCodes.dpInPixels.get(3));
                LinearLayout.LayoutParams linp = (LinearLayout.LayoutParams) detailView.topView.commitLin.getLayoutParams();
                linp.rightMargin = TrackingCodes.dpInPixels.get(12);
                detailView.topView.starText.setPadding(TrackingCodes.dpInPixels.get(1), 0, 0, 0);
                //设置点赞图片
                LikeViewUtils.setLikeImage(mInstance, detailView.topView.starImg, R.mipmap.like_icon_on, "gif_give_like.png", true);
                LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) detailView.topView.starImg.getLayoutParams();
                layoutParams1.width = TrackingCodes.dpInPixels.get(22);
                layoutParams1.height = TrackingCodes.dpInPixels.get(22);
                //是否显示进出动画！
                if (!circleData.isNeedAnimation()) {
                    LikeViewUtils.applyLikeLayout(mInstance, relativeLayout, starImg, starText, false);
                } else {
                    LikeViewUtils.applyLikeLayout(mInstance, relativeLayout, starImg, starText, true);
                }
                circleData.setNeedAnimation(false);
            } else {
                // The unliked branch never animates, whatever needAnimation holds.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) detailView.topView.bottomLin.getLayoutParams();
                layoutParams.setMargins(0, TrackingCodes.dpInPixels.get(16), 0, 0);
                LinearLayout.LayoutParams linp = (LinearLayout.LayoutParams) detailView.topView.commitLin.getLayoutParams();
                linp.rightMargin = TrackingCodes.dpInPixels.get(15);
                detailView.topView.starText.setPadding(TrackingCodes.dpInPixels.get(4), 0, 0, 0);
                LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) detailView.topView.starImg.getLayoutParams();
                layoutParams1.width = TrackingCodes.dpInPixels.get(16);
                layoutParams1.height = TrackingCodes.dpInPixels.get(16);
                //是否显示进出动画！
                LikeViewUtils.applyLikeLayout(mInstance, relativeLayout, starImg, starText, false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // ========== 排序相关 ==========
    private void applySortType() {
        // "0" selects button state 0 and any other value state 1. The order is handed to the
        // current tab's fragment without reloading; the newMsgTv and hotMsgTv handlers reload
        // themselves.
        if (sortType.equals("0")) {
            detailView.setBtnShowState(0);
        } else {
            detailView.setBtnShowState(1);
        }
        if (currentTab == 0 && wholeCommentFragment != null) {
            wholeCommentFragment.setOrderByAgreeNum(sortType);
        }
        if (currentTab == 1 && hotCommentFragment != null) {
            hotCommentFragment.setOrderByAgreeNum(sortType);
        }
    }

    /**
     * Mirrors setTabChecked with the default style from character 2. It also clears the dot's
     * image before hiding it.
     */
    private void setTabUnchecked(LinearLayout linearLayout) {
        if (linearLayout == null) return;
        TextView titleTextView = (TextView) linearLayout.getChildAt(0); // 标题
        ImageView redImageView = (ImageView)  linearLayout.getChildAt(1);// 小红点
        titleTextView.setTextSize(14);
        String titleText = titleTextView.getText().toString().trim(); // 获取标题文本
        //未选中状态样式
        CharSequence charSequence;
        charSequence = titleText;
        charSequence = detailView.tabLayout.getWithTheStyleTextDef(titleText, 2, titleText.length()) == null ? charSequence : detailView.tabLayout.getWithTheStyleTextDef(titleText, 2, titleText.length());
        titleTextView.setText(charSequence);
        redImageView.setImageResource(0);
        redImageView.setVisibility(View.GONE);
    }

    /**
     * The payload nests JSON inside JSON: each platform's route parameters are serialized to a
     * string first and stored as a field of the outer ShareMsgBean, which is then serialized into
     * shareJumpContent.
     */
    private void buildShareJson() {
        ShareMsgBean.RouteParameterAndroidBean android = new ShareMsgBean.RouteParameterAndroidBean();
        android.setId(circleId);
        ShareMsgBean.RouteParameterIosBean ios = new ShareMsgBean.RouteParameterIosBean();
        ios.setType(3);
        ios.setCircleId(circleId);
        ShareMsgBean shareMsgBean = new ShareMsgBean();
        shareMsgBean.setRouteContentIos("StCommentMainVC");
        shareMsgBean.setRouteContentAndroid("/activity/circledetail");
        try {
            shareMsgBean.setRouteParameterIos(new Gson().toJson(ios));
            shareMsgBean.setRouteParameterAndroid(new Gson().toJson(android));
            shareJumpContent = new Gson().toJson(shareMsgBean);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Binds the post body and counters: content, avatar, name, relative time with view count,
     * like, share and comment counts, and the like icons. showCircleDetail calls it on every
     * successful fetch.
     */
    private void bindCircleInfo(CirCleDetailsBean.DataBean data) {
        LinearLayout.LayoutParams alllp = (LinearLayout.LayoutParams) detailView.topView.allLayout.getLayoutParams();
        if (alllp != null) {
            alllp.bottomMargin = TrackingCodes.dpInPixels.get(5);
        }
        detailView.topView.lineV.setVisibility(View.GONE);
        detailView.topView.bottomLin.setVisibility(View.VISIBLE);
        // An empty content hides the text view, and this method never makes it visible again on a
        // later call.
        if (TextUtils.isEmpty(data.getCircleContent())) {
            detailView.topView.content.setVisibility(View.GONE);
        } else {
            detailView.topView.content.setText(data.getCircleContent());
            // Clearing the ellipsize and allowing unlimited lines shows the full post text.
            detailView.topView.content.setEllipsize(null);
            detailView.topView.content.setMaxLines(Integer.MAX_VALUE);
        }
        GlideImageUtils.getInstance().loadPeopleImage(this, data.getPersonImg(), detailView.topView.headImage);

        String name = data.getPersonName();
        // The person name falls back to the nickname. Appending "" turns a null into the text
        // "null".
        if (TextUtils.isEmpty(name)) {
            name = data.getNickName();
        }
        detailView.topView.name.setText(name + "");
        String dataView = data.getViewNum() + "";
        //时间 | 浏览人数
        detailView.topView.time.setText(DateUtils2.formatTimeAgo(data.getDataTime()) + " | " + getResources().getString(R.string.live_list_people, dataView));

        TextUtils.isEmpty(data.getIdentityName());
        // 点赞计数
        if (likeCountText != null) {
            likeCountText.setText(data.getAgreeNum());
            detailView.topView.starText.setText(data.getAgreeNum());
        }
        // 更新分享计数
        shareCountText.setText(data.getShareNum());

        // 是否点过赞为0(未赞)，显示未赞样式，反之是已赞
        if (data.getIsAgree() == 0) {
            detailView.topView.starImg.setImageResource(R.mipmap.like_icon_off);
            //未赞底部
            bottomLikeIcon.setImageResource(R.mipmap.like_bottom_no_check_icon);
        } else {
            detailView.topView.starImg.setImageResource(R.mipmap.like_icon_on);
            //已赞底部
            bottomLikeIcon.setImageResource(R.mipmap.like_bottom_checked_icon);
        }

        // 评论数显示，为空时显示0
        if (commentCountText != null) {
            String commentCount;
            // An empty comment count shows "0" in both the bottom bar and the header.
            // showCircleDetail may overwrite both afterwards through updateTabTitle.
            if (!TextUtils.isEmpty(data.getCommentNum())) {
                commentCount = data.getCommentNum();
            } else {
                commentCount = "0";
            }
            commentCountText.setText(commentCount);
            detailView.topView.commitText.setText(commentCount);
        }
    }

    /**
     * The listener is attached only when the dialog is first created, so its captured id and
     * personId come from the first call; later calls just show the same dialog again.
     */
    private void showFollowDialog(String id, String personId) {
        if (followDialog == null) {
            followDialog = new FollowDialog();
            followDialog.setClickListener(new AdapterClickListener() {
                @Override
                public void onAdapterClick(int position, View view, int position2) {
                    UserInfoBean bean = CacheStore.getUserInfo();
                    String inviteCode = "";
                    if (bean != null && !TextUtils.isEmpty(bean.getInviteCode())) {
                        inviteCode = bean.getInviteCode();
                    }
                    if (position == 0) {
                        //分享
                        ShareDialog shareDialog = new ShareDialog(3);
                        // The share URL has the form
                        // shareLink?id=...&inviteCode=...&jumpContent=..., with an empty invite
                        // code when there is no user or no code.
                        shareDialog.setShareInfo("", shareImage, "", shareLink + "?id=" + id + "&inviteCode=" + inviteCode + "&jumpContent=" + shareJumpContent, id, "");
                        shareDialog.show(getSupportFragmentManager(), "circle");
                    } else if (position == 1) {
                        HttpUtils.followExpertSimple(mInstance, personId, "1");
                    }
                }
            });
            followDialog.show(getSupportFragmentManager(), "follow");
        } else {
            followDialog.show(getSupportFragmentManager(), "follow");
        }
    }

    /**
     * Requests the circle detail with page 1 and size 15. It runs from initData, pull-to-refresh
     * and LoginEvent, and each success rebinds the whole page.
     */
    private void getData() {
        HashMap<String, Object> requestMap = new HashMap<>();
        requestMap.put("circleId", circleId);
        requestMap.put("params", HttpUtils.buildPageParams(1, 15));
        if (presenter == null) {
            presenter = new WisdomCityPresenter(mInstance);
        }
        //圈子详情查询
        presenter.cityCircleInfo(requestMap, new ICityCircleInfoView() {
            @Override
            public void cityCircleInfo(CirCleDetailsBean cirCleBean) {
                try {
                    // These fields are read before the code check, so a response without data
                    // throws inside the try and is silently dropped.
                    shareLink = cirCleBean.getData().getCircleShareLink();
                    shareImage = cirCleBean.getData().getPersonImg();
                    // Only code 0 updates the page; any other code leaves the current views as
                    // they are.
                    if (cirCleBean.getCode() == 0) {
                        detailView.commentText.setText(getResources().getString(R.string.study_famous_class_comment) + " " + cirCleBean.getData().getCircleCommentCount());
                        //发送圈子获取到的信息
                        EventBus.getDefault().post(new CircleLikeEvent(7, cirCleBean.getData().getCircleId(), ""));
                        // 更新点赞计数
                        if (likeCountText != null) {
                            likeCountText.setText(cirCleBean.getData().getAgreeNum());
                            detailView.topView.starText.setText(cirCleBean.getData().getAgreeNum());
                        }
                        // circleData is replaced on every successful fetch, so like and comment
                        // events afterwards update the newest copy.
                        circleData = cirCleBean.getData();
                        showCircleDetail(circleData);
                        //埋点
                        Map<String, String> params = new HashMap<>();
                        params.put("circleId", circleId != null ? circleId : "");
                        params.put("circleType", circleData.getCircleType() + "");
                        params.put("enterSourceType", "3");
                        EventTracker.trackEvent("app_kongou_homelistfirstload", params);
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void cityCircleInfoError(int code, String msg) {
                // A failed request only dismisses the loading indicator and logs; the page keeps
                // what it showed before.
                LoadingUtils.dismissLoading();
                Log.i("wxy", "onFailure: " + msg);

            }
        });
    }

    // ========== 工具方法：Tab标题更新 ==========
    public void updateTabTitle(boolean isSelected) {
        LinearLayout tabCV0 = (LinearLayout) detailView.tabLayout.getTabAt(0).getCustomView();
        TextView titleTextView0 = (TextView) tabCV0.getChildAt(0); // 标题
        String frontTitle = titleTextView0.getText().toString().trim();
        CharSequence charSequence;
        charSequence = frontTitle;
        if (!TextUtils.isEmpty(commentCount) && frontTitle.length() == 2) {
            frontTitle = frontTitle + " (共" + commentCount + "条)";
            charSequence = frontTitle;
        }
        if (!TextUtils.isEmpty(commentCount) && frontTitle.length() > 2) {
            //全部评论 带数量
            frontTitle = "全部评论" + "  " + "(共" + commentCount + "条)";
            charSequence = frontTitle;
        }
        if (TextUtils.isEmpty(commentCount)) {
            frontTitle = getResources().getString(R.string.home_whole2);
            charSequence = frontTitle;
        }
        // Both styles start at index 4, which in "全部评论  (共12条)" is just after the four-character
        // label.
        if (isSelected) {
            titleTextView0.setTextSize(14);
            charSequence = detailView.tabLayout.getWithTheStyleTextCheckedCCC(frontTitle, 4, frontTitle.length()) == null ? charSequence : detailView.tabLayout.getWithTheStyleTextCheckedCCC(frontTitle, 4, frontTitle.length());
            titleTextView0.setText(charSequence);
        } else {
            titleTextView0.setTextSize(14);
            charSequence = detailView.tabLayout.getWithTheStyleTextDef(frontTitle, 4, frontTitle.length()) == null ? charSequence : detailView.tabLayout.getWithTheStyleTextDef(frontTitle, 4, frontTitle.length());
            titleTextView0.setText(charSequence);
        }
        CharSequence charSequence2;
        // detailView.bttv always gets the checked style, whatever isSelected is.
        charSequence2 = detailView.tabLayout.getWithTheStyleTextCheckedCCC(frontTitle, 4, frontTitle.length()) == null ? charSequence : detailView.tabLayout.getWithTheStyleTextCheckedCCC(frontTitle, 4, frontTitle.length());
        detailView.bttv.setText(charSequence2);
        // When another tab is current, tab 0 is restyled as unchecked, replacing the style chosen
        // above.
        if (currentTab != 0) setTabUnchecked(tabCV0);
        // Writes commentCount over the counts that bindCircleInfo set from getCommentNum.
        if (commentCountText != null) {
            //顶部数量信息
            commentCountText.setText(commentCount);
            detailView.topView.commitText.setText(commentCount);
        }
    }

    // ========== 工具方法：ViewPager高度适配 ==========
    public void updateViewPagerLayout() {
        detailView.topLayout.post(new Runnable() {
            @Override
            public void run() {
                int allHeight = detailView.getHeight(); // 帖子布局总高度
                int h = allHeight - ScreenUtils2.getStatusBarHeight(mInstance) - detailView.bottomLayout.getHeight();
                CoordinatorLayout.LayoutParams layoutParams = new CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, h);
                layoutParams.setMargins(0, detailView.topLayout.getHeight() + detailView.layoutRly.getHeight(), 0, 0);
                layoutParams.setBehavior(new CustomBehavior(mInstance));
                detailView.viewPager.setLayoutParams(layoutParams);
            }
        });
    }

    // ========== 输入对话框回调（评论） ==========
    @Override
    public void click(String s) {
        Log.e("click: ", s);
        // Only the "comment" tag posts anything; the dialog is shown with no other tag in this
        // class.
        String tag = answerInputDialog.getTag();
        HashMap<String, Object> requestMap = new HashMap<String, Object>();
        if (tag.equals("comment")) {
            requestMap.put("circleId", circleData.getCircleId());
            requestMap.put("commentContent", s);
            if (presenter == null) {
                presenter = new WisdomCityPresenter(mInstance);
            }
            presenter.cityCircleAddComment(requestMap, new ICityCircleAddCommentView() {
                @Override
                public void cityCircleAddComment(BaseBean baseBean) {
                    try {
                        // Code 0 posts a type 2 CircleLikeEvent, which raises the counts and
                        // reloads the comment list in onMessageEvent.
                        if (baseBean.getCode() == 0) {
                            //评论成功，评论数量改变
                            EventBus.getDefault().post(new CircleLikeEvent(2, circleData.getCircleId(), ""));
                        }
                        // The server message is shown for every response code, success or not.
                        ToastHelper.showActivityToast(mInstance, baseBean.getMsg());
                    } catch (Exception e) {
                    }
                }
                @Override
                public void cityCircleAddCommentError(int code, String msg) {

                }
            });
        }
    }

    /**
     * Any ExpertFocusEvent switches the header, whichever person it concerns. Type "0" shows the
     * more menu and any other value shows the follow button.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(Object object) {
        if (object instanceof ExpertFocusEvent) {
            if (TextUtils.equals("0", ((ExpertFocusEvent) object).getType())) {
                detailView.topView.followRela.setVisibility(View.GONE);
                detailView.topView.moreImage.setVisibility(View.VISIBLE);
            } else {
                detailView.topView.followRela.setVisibility(View.VISIBLE);
                detailView.topView.moreImage.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void initData() {
        // The dialog is created and hooked to this activity before getData, so it exists by the
        // time any comment button can open it.
        answerInputDialog = new StudyAnswerInputDialog();
        answerInputDialog.maxLength = 800;
        answerInputDialog.setInputListener(this);
        getData();
    }


    @Override
    public void initListeners() {
        // Pull-to-refresh and auto load-more both act on the current tab's fragment.
        detailView.refreshLayout.setEnableRefresh(true);
        detailView.refreshLayout.setEnableAutoLoadMore(true);
        detailView.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refreshing reloads the post and restarts the current tab's comments at page 1.
                getData();
                if (currentTab == 0) {
                    if (wholeCommentFragment == null) return;
                    wholeCommentFragment.pageNum = 1;
                    wholeCommentFragment.loadComments();
                } else if (currentTab == 1) {
                    if (hotCommentFragment == null) return;
                    hotCommentFragment.pageNum = 1;
                    hotCommentFragment.loadComments();
                }
            }
        });
        detailView.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // isLoadding is an inherited flag; while it is set, load-more requests are ignored
                // and the page number stays as it is.
                if (isLoadding) return;
                if (currentTab == 0) {
                    if (wholeCommentFragment == null) return;
                    // The page number is raised before loading, so each load-more asks for the
                    // next page.
                    wholeCommentFragment.pageNum++;
                    wholeCommentFragment.loadComments();
                } else if (currentTab == 1) {
                    if (hotCommentFragment == null) return;
                    hotCommentFragment.pageNum++;
                    hotCommentFragment.loadComments();
                }
            }
        });
        // The top bar share needs no login, unlike the bottom bar share button further down.
        baseView.topView.rightImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ActivityStack.isFastClick()) return;
                UserInfoBean bean = CacheStore.getUserInfo();
                String inviteCode = "";
                if (bean != null && !TextUtils.isEmpty(bean.getInviteCode())) {
                    inviteCode = bean.getInviteCode();
                }
                ShareDialog shareDialog = new ShareDialog(3);
                shareDialog.setShareInfo("", shareImage, null, shareLink + "?id=" + circleId + "&inviteCode=" + inviteCode + "&jumpContent=" + shareJumpContent, circleId, "");
                shareDialog.show(getSupportFragmentManager(), "circle");
            }
        });
        // Selection styling is done per tab's custom view. Reselecting a tab does nothing.
        detailView.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab == null || tab.getCustomView() == null) return;
                final LinearLayout customView = (LinearLayout) tab.getCustomView();
                setTabChecked(customView);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab == null || tab.getCustomView() == null) return;
                final LinearLayout customView = (LinearLayout) tab.getCustomView();
                setTabUnchecked(customView);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        detailView.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // currentTab is updated before the login check, so even a rejected switch to tab 1
                // changes which fragment later events target.
                currentTab = position;
                // Without login, the switch to tab 1 skips the sort reset and the pending reload.
                if (currentTab == 1 && !CommonUtils.checkLogin(mInstance)) {
                    return;
                }
                sortType = "1";
                applySortType();
                // Reloads only the page being shown and clears the flag, so a comment posted
                // earlier is reflected once after switching pages.
                if (pendingCommentRefresh) {
                    if (currentTab == 0) wholeCommentFragment.reloadComments();
                    if (currentTab == 1) hotCommentFragment.reloadComments();
                    pendingCommentRefresh = false;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Switches to order "0", shows the loading indicator and reloads the current tab's
        // comments. It stops early if that tab has no fragment.
        detailView.newMsgTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ActivityStack.isFastClick()) return;
                sortType = "0";
                detailView.setBtnShowState(0);
                if (currentTab == 0) {
                    if (wholeCommentFragment == null) return;
                    LoadingUtils.showLoading(mInstance);
                    wholeCommentFragment.setOrderByAgreeNum(sortType);
                    wholeCommentFragment.loadComments();
                } else if (currentTab == 1) {
                    if (hotCommentFragment == null) return;
                    LoadingUtils.showLoading(mInstance);
                    hotCommentFragment.setOrderByAgreeNum(sortType);
                    hotCommentFragment.loadComments();
                }
            }
        });
        // Same as the newMsgTv handler, but with order "1".
        detailView.hotMsgTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ActivityStack.isFastClick()) return;
                sortType = "1";
                detailView.setBtnShowState(1);
                if (currentTab == 0) {
                    if (wholeCommentFragment == null) return;
                    LoadingUtils.showLoading(mInstance);
                    wholeCommentFragment.setOrderByAgreeNum(sortType);
                    wholeCommentFragment.loadComments();
                } else if (currentTab == 1) {
                    if (hotCommentFragment == null) return;
                    LoadingUtils.showLoading(mInstance);
                    hotCommentFragment.setOrderByAgreeNum(sortType);
                    hotCommentFragment.loadComments();
                }
            }
        });
        // Both bottom bar comment entries open the same dialog with the "comment" tag after the
        // login check.
        detailView.commentSubLayout.commentText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ActivityStack.isFastClick()) return;
                if (!CommonUtils.checkLogin(mInstance)) return;
                answerInputDialog.show(getSupportFragmentManager(), "comment");
            }
        });
        detailView.commentSubLayout.rightSubMsgRlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ActivityStack.isFastClick()) return;
                if (!CommonUtils.checkLogin(mInstance)) return;
                answerInputDialog.show(getSupportFragmentManager(), "comment");
            }
        });
        if (detailView.topView.starImg == null) {
            Log.e("onClick: ", "点赞");
        }
        // The bottom bar share button requires login, then builds the same share URL as the top
        // bar button.
        detailView.commentSubLayout.rightSubShareRlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ActivityStack.isFastClick()) return;
                if (!CommonUtils.checkLogin(mInstance)) return;
                UserInfoBean bean = CacheStore.getUserInfo();
                String inviteCode = "";
                if (bean != null && !TextUtils.isEmpty(bean.getInviteCode())) {
                    inviteCode = bean.getInviteCode();
                }
                ShareDialog shareDialog = new ShareDialog(3);
                shareDialog.setShareInfo("", shareImage, null, shareLink + "?id=" + circleId + "&inviteCode=" + inviteCode + "&jumpContent=" + shareJumpContent, circleId, "");
                shareDialog.show(getSupportFragmentManager(), "circle");
            }
        });
        // Pull-to-refresh is enabled only while the app bar is fully expanded (offset 0); any
        // upward offset disables it.
        detailView.appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (verticalOffset >= 0) {
                    detailView.refreshLayout.setEnabled(true);// 解决下拉刷新冲突
                } else {
                    detailView.refreshLayout.setEnabled(false);// 解决下拉刷新冲突
                }
            }
        });
    }

    /**
     * The base handling runs first, then login, circle counter and punch events are handled in
     * turn.
     */
    @Override
    public void onMessageEvent(Object event) {
        super.onMessageEvent(event);
        if (event instanceof LoginEvent) {
            // After login the whole post is fetched again, which rebinds buttons and counts for
            // the new user.
            getData();
        }
        // 处理圈子点赞/评论/分享变化
        if (event instanceof CircleLikeEvent) {
            CircleLikeEvent eventData = (CircleLikeEvent) event;
            // Events that arrive before the detail has loaded are dropped.
            if (circleData == null || TextUtils.isEmpty(circleData.getCircleId())) return;
            // 校验事件ID是否匹配当前圈子
            if (TextUtils.equals(eventData.getId(), circleData.getCircleId())) {

                // Types: 0 is a like, 1 an unlike, 2 a new comment, 6 a comment count redraw and 9
                // a share. Any other type changes nothing here.
                switch (eventData.getType()) {
                    case 1:
                        // 取消点赞 - 更新数据+UI+底部按钮状态
                        circleData.setIsAgree(0);
                        // An unparsable like count counts as 0, so "12" becomes "11" while text
                        // that does not parse becomes "-1".
                        int agreeCancel = CommonUtils.parseIntFloor(circleData.getAgreeNum(), 0) - 1;
                        circleData.setAgreeNum(agreeCancel + "");

                        // 更新点赞计数
                        if (likeCountText != null) {
                            likeCountText.setText(circleData.getAgreeNum());
                            detailView.topView.starText.setText(circleData.getAgreeNum());
                        }

                        // 更新点赞按钮图标
                        bottomLikeIcon.setImageResource(R.mipmap.like_bottom_no_check_icon);
                        detailView.topView.starImg.setImageResource(R.mipmap.like_icon_off);
                        updateLikeState(false);
                        break;
                    case 0:
                        //点赞成功
                        circleData.setIsAgree(1);
                        // For example, "12" becomes "13". updateLikeState then plays the animation
                        // if the tap set needAnimation.
                        int agreeCount = CommonUtils.parseIntFloor(circleData.getAgreeNum(), 0) + 1;
                        circleData.setAgreeNum("" + agreeCount);

                        // 更新点赞计数
                        if (likeCountText != null) {
                            likeCountText.setText(circleData.getAgreeNum());
                            detailView.topView.starText.setText(circleData.getAgreeNum());
                        }

                        //更新点赞按钮状态
                        updateLikeState(true);
                        break;
                    case 2:
                        //评论成功
                        circleData.setCommentNum(((CommonUtils.parseIntFloor(circleData.getCommentNum(), 0) + 1)) + "");
                        if (commentCountText != null) {
                            commentCountText.setText(circleData.getCommentNum());
                            detailView.topView.commitText.setText(circleData.getCommentNum());
                        }
                        // If the current tab has no fragment, the return leaves the whole handler,
                        // so pendingCommentRefresh and the tab title below are not updated.
                        if (currentTab == 0) {
                            if (wholeCommentFragment == null) return;
                            wholeCommentFragment.pageNum = 1;
                            wholeCommentFragment.loadComments();
                        } else if (currentTab == 1) {
                            if (hotCommentFragment == null) return;
                            hotCommentFragment.pageNum = 1;
                            hotCommentFragment.loadComments();
                        }
                        pendingCommentRefresh = true;
                        // An empty count starts at "1"; otherwise it is raised by one, so "12"
                        // becomes "13" before the tab title is rebuilt.
                        if (TextUtils.isEmpty(commentCount)) {
                            commentCount = "1";
                        } else {
                            // parseIntFloor treats an unparsable count as 0. commentCount is
                            // either set to "1" below or copied from getCircleCommentCount.
                            commentCount = (CommonUtils.parseIntFloor(commentCount, 0) + 1) + "";
                        }
                        updateTabTitle(true);
                        break;
                    case 6:
                        //刷新评论数显示
                        detailView.commentText.setText(getResources().getString(R.string.study_famous_class_comment) + " " + circleData.getCommentNum());
                        if (commentCountText != null) {
                            commentCountText.setText(circleData.getCommentNum());
                            detailView.topView.commitText.setText(circleData.getCommentNum());
                        }
                        break;
                    case 9:
                        //转发
                        int num = Integer.parseInt(circleData.getShareNum()) + 1;
                        circleData.setShareNum(num + "");
                        // 更新分享计数
                        shareCountText.setText(circleData.getShareNum());
                        break;
                }

            }
        }
        //打卡成功后的提示
        if (event instanceof CustEvaluPunchSuccEvent) {
            // An empty message shows no dialog.
            String msg = ((CustEvaluPunchSuccEvent) event).getMessage();
            if (!TextUtils.isEmpty(msg)) {
                showMessage(msg);
            }
        }
    }

    @Override
    public void refresh() {
        // Only resets the current tab's page number to 1; it does not load comments itself.
        if (currentTab == 0) {
            if (wholeCommentFragment == null) return;
            wholeCommentFragment.pageNum = 1;
        } else if (currentTab == 1) {
            if (hotCommentFragment == null) return;
            hotCommentFragment.pageNum = 1;
        }
    }

    /**
     * Hides the soft keyboard when the input dialog posts its destroy event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(DialogInputDestroyEvent event) {
        hideKeyboard();
    }
}
