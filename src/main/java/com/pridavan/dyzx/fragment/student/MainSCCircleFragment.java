/*
 * Shows a paged social-circle feed in a pull-to-refresh list. The constructor's mode picks the
 * endpoint and request parameters for that feed. Taps on rows or their child views open post
 * details, courses, live rooms, profiles, or the share, follow and delete dialogs. initData builds
 * the adapter and its three item providers, initListeners wires clicks, refresh and load-more, and
 * lazyLoad fires the first loadCircleList. Every list load also requests the unread-message count
 * for the header. pageNum is shared state: refresh resets it, load-more increments it, and failed
 * later pages step it back. EventBus events patch counts and follow flags in place or trigger
 * reloads.
 */
package com.pridavan.dyzx.fragment.student;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.pridavan.dyzx.adapter.student.provider.question.StudentCircleProvider2;
import com.pridavan.dyzx.adapter.student.provider.question.QuestionCircleProvider;
import com.pridavan.dyzx.adapter.student.provider.question.QuestionCircleProvider2;
import com.pridavan.dyzx.adapter.student.question.CircleHotRecommendAdapter;
import com.pridavan.dyzx.adapter.student.question.CityCircleAdapter;
import com.pridavan.dyzx.base.BaseLazyFragment;
import com.pridavan.dyzx.base.EventTracker;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.bean.BaseBean;
import com.pridavan.dyzx.bean.CircleHotRecommendBean;
import com.pridavan.dyzx.bean.UserInfoBean;
import com.pridavan.dyzx.bean.student.MineFrgBean;
import com.pridavan.dyzx.bean.student.city.CircleListBean;
import com.pridavan.dyzx.dialog.FollowDialog;
import com.pridavan.dyzx.dialog.ShareDialog;
import com.pridavan.dyzx.event.student.CircleEvent;
import com.pridavan.dyzx.event.student.CircleLikeEvent;
import com.pridavan.dyzx.event.student.DelCircleEvent;
import com.pridavan.dyzx.event.student.ExpertFocusEvent;
import com.pridavan.dyzx.event.student.FamTrackCommMsgStateEvent;
import com.pridavan.dyzx.event.student.LoginEvent;
import com.pridavan.dyzx.event.student.ReleaseEvent;
import com.pridavan.dyzx.event.student.VideoEvent;
import com.pridavan.dyzx.interfaces.AdapterClickListener;
import com.pridavan.dyzx.interfaces.DialogClickListener;
import com.pridavan.dyzx.interfaces.ExpandTextListener;
import com.pridavan.dyzx.interfaces.coursecheckstand.IMineFrgView;
import com.pridavan.dyzx.interfaces.wisdomcity.IAttentionAndCircleView;
import com.pridavan.dyzx.interfaces.wisdomcity.ICityCircleDelCircleView;
import com.pridavan.dyzx.interfaces.wisdomcity.IHotRecommendGroupsView;
import com.pridavan.dyzx.presenter.WisdomCityPresenter;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.utils.HttpUtils;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.utils.LiveAudienceNavigator;
import com.pridavan.dyzx.utils.CommonUtils;
import com.pridavan.dyzx.utils.DialogUtils;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.view.MClassicsFooter;
import com.pridavan.dyzx.view.student.CircleListMsgHeadView;
import com.pridavan.dyzx.view.student.home.HomeFooterView;
import com.pridavan.dyzx.view.student.mine.HomeAddMenuView;
import com.pridavan.dyzx.view.student.pay.AccountController;
import com.pridavan.dyzx.view.student.question.QuestionFollowView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.slf4j.LoggerFactory;

import www.yishanxiang.R;

/**
 * Implements ExpandTextListener so that expand-text clicks from the item providers arrive at
 * textOnClick and are routed through openDetail.
 */
public class MainSCCircleFragment extends BaseLazyFragment implements ExpandTextListener {
    /**
     * One-based page index sent with each list request. A response on page 1 replaces the adapter
     * data, and any later page appends to it.
     */
    private int pageNum = 1;
    /**
     * Selects the feed in loadCircleList: 0 is the followed feed, 1 the circle feed, and 2 and 3
     * are lists filtered by expertId with type "2" and "1". The value -1 from the no-argument
     * constructor matches no case, so the request map and URL stay empty.
     */
    public int mode = -1;
    /**
     * When this is 0, initData turns pull-to-refresh off after first enabling it.
     */
    private int refreshMode = -1;//刷新控制按钮
    private CityCircleAdapter adapter;
    private QuestionCircleProvider circleCourseProvider;
    private StudentCircleProvider2 circleCardProvider;
    private QuestionCircleProvider2 circleImageProvider;
    private QuestionFollowView followView;
    private CircleHotRecommendAdapter hotRecommendAdapter;
    /**
     * Keeps the data block of the most recent response whose code was 0.
     */
    private CircleListBean.DataBean circleData;
    private CircleListMsgHeadView msgHeadView;
    /**
     * shareLink comes from each successful list response and is the base that the circle id and
     * invite code are appended to. shareImage is overwritten with the tapped row's person image on
     * every child click, and both share paths read it.
     */
    private String shareLink, shareImage;//分享链接和分享基础头像
    /**
     * Created lazily by loadHotRecommend, deleteCircle and loadCircleList. loadCircleList creates
     * it before it calls loadUnreadMsg, which uses it directly.
     */
    private WisdomCityPresenter presenter;
    /**
     * Sent as the expertId parameter only in modes 2 and 3.
     */
    private String expertId;
    /**
     * Built in initListeners and cancelled and cleared in onDestroy.
     */
    private CountDownTimer countDownTimer;
    private FollowDialog followDialog;

    static {
        LoggerFactory.getLogger(MainSCCircleFragment.class);
    }

    /**
     * Leaves mode at -1 and expertId null.
     */
    public MainSCCircleFragment() {
    }

    /**
     * Stores the feed mode and the expert filter that loadCircleList reads later.
     */
    public MainSCCircleFragment(int mode, String expertId) {
        this.mode = mode;
        this.expertId = expertId;
    }

    /**
     * Hook called from onResume after the base class has resumed.
     */
    public void resumeCallbacks() {

    }

    /**
     * Hook called from onPause after the base class has paused.
     */
    public void pauseCallbacks() {

    }

    @Override
    public void onPause() {
        super.onPause();
        pauseCallbacks();
    }

    @Override
    public void onResume() {
        super.onResume();
        resumeCallbacks();
    }

    @Override
    public View getLayoutView() {
        // Creates the root view. initData, initListeners and every load callback dereference
        // followView, so they depend on this view having been built.
        followView = new QuestionFollowView(mInstance);
        return followView;
    }

    @Override
    public void initData() {
        removeTopView();
        adapter = new CityCircleAdapter();
        followView.recyclerView.setAdapter(adapter);
        msgHeadView = new CircleListMsgHeadView(mInstance);
        // The unread-message header is added first, so in mode 0 it sits above the linearLayout1
        // header that is added below.
        if (null != adapter && 0 == adapter.getHeaderViewPosition()) {
            adapter.addHeaderView(msgHeadView);
        }
        // Registers three providers on one adapter, each built with the current mode. Every
        // provider gets this fragment as its expand-text listener, so text clicks in any row type
        // reach openDetail.
        circleCardProvider = new StudentCircleProvider2(mode);
        circleCardProvider.setExpandTextListener(MainSCCircleFragment.this);
        adapter.addItemProvider(circleCardProvider);
        circleCourseProvider = new QuestionCircleProvider(mode);
        circleCourseProvider.setListener(this);
        adapter.addItemProvider(circleCourseProvider);
        circleImageProvider = new QuestionCircleProvider2(mode);
        circleImageProvider.setExpandListener(this);
        adapter.addItemProvider(circleImageProvider);

        // Only the followed feed gets the extra header and the hot-recommend list.
        // hotRecommendAdapter stays null in the other modes, and initListeners touches it only
        // when mode is 0.
        if (mode == 0) {
            adapter.addHeaderView(followView.linearLayout1);
            hotRecommendAdapter = new CircleHotRecommendAdapter(mInstance);
            followView.expertRecyclerView.setAdapter(hotRecommendAdapter);
        }

        // Pull-to-refresh is enabled first and then switched off when refreshMode is 0.
        followView.refreshLayout.setEnableRefresh(true);
        if (refreshMode == 0) {
            followView.refreshLayout.setEnableRefresh(false);
        }

    }

    @Override
    public void initListeners() {
        // Sets up the hot-recommend list for mode 0. Tapping an avatar opens the expert home page
        // using that row's teacherId.
        if (mode == 0) {
            hotRecommendAdapter.addChildClickViewIds(R.id.image_questionexpert_head);
            hotRecommendAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                    // Drops the tap when ActivityStack reports a rapid repeat click. Every click
                    // handler in this fragment begins with the same guard.
                    if (ActivityStack.isRapidClick()) {
                        return;
                    }

                    Bundle bundle = new Bundle();
                    bundle.putString("id", hotRecommendAdapter.getData().get(position).getTeacherId());
                    RouteNavigator.navigate(mInstance, "0", "/activity/expertshome", bundle, "0");

                }
            });
            hotRecommendAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    if (ActivityStack.isRapidClick()) {
                        return;
                    }
                    // Only a tap on the last recommended item navigates, to the full
                    // recommendation page; with six rows only position 5 acts. The size and null
                    // checks stop the index lookup on empty data.
                    if (hotRecommendAdapter.getData().size() == 0) {
                        return;
                    }
                    if (hotRecommendAdapter.getData().get(position) == null) {
                        return;
                    }

                    if (position == hotRecommendAdapter.getData().size() - 1) {
                        RouteNavigator.navigateSimple(mInstance, "0", "/activity/recommendnewac", "0");
                    }
                }
            });

        }
        // The follow button requires login. In mode 0 it opens the recommendation page; in other
        // modes it posts CircleEvent(2) for other listeners to handle.
        followView.followTv.setOnClickListener(v -> {
            if (ActivityStack.isRapidClick()) {
                return;
            }
            if (!CommonUtils.checkLogin(mInstance)) {
                return;
            }

            if (mode == 0) {
                RouteNavigator.navigateSimple(mInstance, "0", "/activity/recommendnewac", "0");
            } else {
                EventBus.getDefault().post(new CircleEvent(2));
            }
        });
        // Runs for 2000 ms with a 1000 ms tick. linearLayout2 stays visible while ticks arrive and
        // is hidden in onFinish, about two seconds after the timer starts.
        countDownTimer = new CountDownTimer(2000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                followView.linearLayout2.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFinish() {
                followView.linearLayout2.setVisibility(View.GONE);
            }
        };
        followView.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Going back to page 1 makes the response replace the list and lets the success
                // path reset the no-more-data state.
                pageNum = 1;
                loadCircleList();
            }
        });
        followView.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is incremented before the request. The failure paths in loadCircleList
                // decrement it, so a retry asks for the same page.
                pageNum++;
                loadCircleList();
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (ActivityStack.isRapidClick()) {
                    return;
                }
                openItem(position);

            }
        });
        // A single ShareDialog instance serves every share tap in the list. setShareInfo
        // overwrites its content before each show.
        ShareDialog shareDialog = new ShareDialog(3);
        // Only these child view ids reach onItemChildClick; taps elsewhere on a row go to the item
        // click listener.
        adapter.addChildClickViewIds(R.id.tv_sc_star, R.id.tv_givelike_icon, R.id.rl_sc_follow, R.id.image_sc_more, R.id.tv_sc_share, R.id.tv_share_icon, R.id.circle_curriculum, R.id.image_sc_head);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if (ActivityStack.isRapidClick()) {
                    return;
                }
                // Tapping an avatar works without login; every other registered child view
                // requires it first.
                if (view.getId() != R.id.image_sc_head) {
                    if (!CommonUtils.checkLogin(mInstance)) {
                        return;
                    }
                }
                // The position is used directly as an index into the adapter's data list.
                CircleListBean.DataBean.DataListBean.RowsBean bean = MainSCCircleFragment.this.adapter.getData().get(position);
                shareImage = bean.getPersonImg();
                Bundle bundle = new Bundle();
                String id;
                switch (view.getId()) {
                    // The like icon falls through to the star case, so both toggle the same agree
                    // state.
                    case R.id.tv_givelike_icon:

                    case R.id.tv_sc_star:
                        try {
                            // Sends the row's current isAgree value as a string. On success,
                            // isAgree still holds the value from before the toggle, because the
                            // row is updated only when the posted CircleLikeEvent is handled in
                            // onMessageEvent. For example, isAgree 0 sends "0", shows the like
                            // toast and posts type 0, which sets isAgree to 1 and adds one to
                            // agreeNum.
                            HttpUtils.toggleLikeOrCollect(getActivity(), bean.getIsAgree() + "", bean.getCircleId(), "5", bean.getStudentId(), new HttpUtils.OnSuccess() {
                                @Override
                                public void onSucceed() {
                                    if (MainSCCircleFragment.this.adapter.getData().get(position).getIsAgree() == 0) {
                                        ToastHelper.showIconToast(getResources().getString(R.string.question_like_tip));
                                        EventBus.getDefault().post(new CircleLikeEvent(0, MainSCCircleFragment.this.adapter.getData().get(position).getCircleId(), ""));
                                    } else {
                                        EventBus.getDefault().post(new CircleLikeEvent(1, MainSCCircleFragment.this.adapter.getData().get(position).getCircleId(), ""));
                                    }

                                }
                            });


                        } catch (Exception e) {

                        }
                        break;
                    case R.id.tv_sc_share:
                    case R.id.tv_share_icon:
                        // The invite code stays empty when no user is cached or the cached user
                        // has no code.
                        String invitationcode = "";
                        UserInfoBean userInfoBean = CacheStore.getUserInfo();
                        if (userInfoBean != null && !TextUtils.isEmpty(userInfoBean.getInviteCode())) {
                            invitationcode = userInfoBean.getInviteCode();
                        }
                        // Builds the link as shareLink + "?id=" + circleId + "&inviteCode=" +
                        // code. Circle "c9" with no invite code gives shareLink?id=c9&inviteCode=.
                        shareDialog.setShareInfo("示例课堂", shareImage, "", shareLink + "?id=" + bean.getCircleId() + "&inviteCode=" + invitationcode, bean.getCircleId(), "");
                        shareDialog.show(getChildFragmentManager(), "circle");
                        break;
                    case R.id.rl_sc_follow:
                        // On the user's own post (studentId equals the cached userId) this control
                        // opens the delete menu. On someone else's post it sends a follow only
                        // when isfollow is "0"; an already-followed author gets no action here.
                        if (TextUtils.equals(bean.getStudentId(), CacheStore.getUserInfo().getUserId())) {
                            showCircleMenu(view, bean.getCircleId());
                        } else {

                            if (TextUtils.equals("0", bean.getIsfollow())) {
                                HttpUtils.followExpertSimple(mInstance, bean.getPersonId(), "0");
                            }
                        }
                        break;

                    case R.id.image_sc_more:
                        // Opens the operations dialog, which offers sharing (type 0) and
                        // unfollowing (type 1).
                        showFollowDialog(bean.getCircleId(), bean.getPersonId());
                        break;

                    case R.id.image_sc_head:
                        // In mode 3, avatar taps do nothing.
                        if (mode == 3) {
                            return;
                        }
                        // personType "2" opens the personal home page and "1" opens the expert
                        // home page, each passed the personId. Any other type leaves path empty
                        // and puts no id in the bundle.
                        String path = "";
                        if (TextUtils.equals("2", bean.getPersonType())) {
                            bundle.putString("id", MainSCCircleFragment.this.adapter.getData().get(position).getPersonId());
                            path = "/activity/perhomepage";
                        } else if (TextUtils.equals("1", bean.getPersonType())) {
                            bundle.putString("id", MainSCCircleFragment.this.adapter.getData().get(position).getPersonId());
                            path = "/activity/expertshome";
                        }
                        RouteNavigator.navigate(mInstance, "0", path, bundle, "0");
                        break;
                    case R.id.circle_curriculum:
                        // For every type except live (4), an isShowFlag of "0" shows the not-open
                        // dialog and stops before any navigation.
                        if (bean.getCircleType() != 4) {
                            if (bean != null && !TextUtils.isEmpty(bean.getIsShowFlag())) {
                                if ("0".equals(bean.getIsShowFlag())) {
                                    DialogUtils.showHighlightedDialog(mInstance, "", "该课程暂不对外开放", "", null);
                                    return;
                                }
                            }
                        }
                        if (bean.getCircleType() == 3 || bean.getCircleType() == 5 || bean.getCircleType() == 2 || bean.getCircleType() == 1) {
                            // Returns when the post has no courseObj. Otherwise courseObj is used
                            // below.
                            if (bean.getCourseObj() == null) {//是否关联课程
                                return;
                            }
                            // courseType "1" and "4" open the course list page with courseId,
                            // courseType and circleId. Every other course type opens the course
                            // detail page with title, type and scheduleId, and records an
                            // enter-course tracking event first.
                            if (TextUtils.equals("1", bean.getCourseObj().getCourseType())) {

                                bundle.putString("courseId", bean.getCourseObj().getCourseId());
                                bundle.putString("courseType", "1");
                                bundle.putString("circleId", bean.getCircleId());
                                id = "/activity/coursedetaillist";
                            } else if (TextUtils.equals("4", bean.getCourseObj().getCourseType())) {
                                bundle.putString("courseId", bean.getCourseObj().getCourseId());
                                bundle.putString("courseType", "4");
                                bundle.putString("circleId", bean.getCircleId());
                                id = "/activity/coursedetaillist";
                            } else {
                                bundle.putString("title", bean.getCourseObj().getCourseName());
                                bundle.putString("courseType", bean.getCourseObj().getCourseType());
                                bundle.putString("scheduleId", bean.getCourseObj().getCourseScheduleId());

                                Map<String, String> map = new HashMap<>();
                                map.put("courseId", bean.getCourseObj().getCourseId());
                                map.put("courseName", bean.getCourseObj().getCourseName());
                                map.put("courseType", bean.getCourseObj().getCourseType());
                                map.put("scheduleId", bean.getCourseObj().getCourseScheduleId());
                                map.put("scheduleName", bean.getCourseObj().getScheduleName());
                                map.put("circleId", bean.getCircleId());
                                map.put("goodsType", "课程");
                                map.put("enterSourceType", "1");
                                EventTracker.trackEvent("App_Courses_Enter_Course", map);
                                id = "/activity/coursedetail";
                            }
                            // Records the course event "1" and the circle id for all three course
                            // branches before navigating.
                            AccountController.getInstance().setCourseEvent("1");
                            AccountController.getInstance().setCircleId(bean.getCircleId());
                            RouteNavigator.navigate(mInstance, "0", id, bundle, "0");
                        } else if (bean.getCircleType() == 4) {
                            AccountController.getInstance().setLiveEvent("8");

                            if (TextUtils.equals("1", bean.getStreamType())) {
                                bundle.putString("chapterId", bean.getChapterId());
                            }
                            bundle.putString("id", bean.getStreamPlanId());
                            if (!TextUtils.isEmpty(bean.getStreamStatus()) && "2".equals(bean.getStreamStatus())) {
                                bundle.putString("liveType", "1");
                            } else {
                                bundle.putString("liveType", "0");
                            }
                            LiveAudienceNavigator.openLiveAudience(mInstance, bundle);
                        }
                        break;
                }
            }
        });
        if (msgHeadView != null) {
            // The unread-message bar opens the not-read list, passing sourceAc "1".
            msgHeadView.topmsgItemLay.setOnClickListener(v -> {
                if (ActivityStack.isRapidClick()) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("sourceAc", "1");
                RouteNavigator.navigate(mInstance, "0", "/activity/socialcirclenotread", bundle, "0");
            });
        }
    }

    @Override
    protected void lazyLoad() {
        // Shows the loading indicator; the loadCircleList callbacks hide it. Recommendations are
        // loaded only for the followed feed.
        LoadingUtils.showLoading(mInstance);
        loadCircleList();
        if (mode == 0) {
            loadHotRecommend();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops any pending timer callbacks so they cannot touch followView after the fragment is
        // destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = null;
    }

    @Override
    public void refresh() {
        // Unlike pull-to-refresh, this leaves pageNum unchanged and reloads whichever page is
        // current.
        LoadingUtils.showLoading(getActivity());
        loadCircleList();
    }

    @Override
    public void onMessageEvent(Object event) {
        super.onMessageEvent(event);
        // Reacts only after the first lazy load has run, then reloads recommendations and restarts
        // the list from page 1. This is a separate if, so the else-if chain below still runs for
        // the same event.
        if (event instanceof LoginEvent) {
            if (isLazyLoaded) {
                loadHotRecommend();
                pageNum = 1;
                loadCircleList();
            }
        }
        if (event instanceof VideoEvent) {
            VideoEvent videoEvent = (VideoEvent) event;
        } else if (event instanceof ReleaseEvent) {
            pageNum = 1;
            loadCircleList();
        } else if (event instanceof CircleLikeEvent) {
            CircleLikeEvent commentEvent = (CircleLikeEvent) event;

            // Nothing is patched while the list is empty.
            if (adapter.getData() == null || adapter.getData().size() <= 0) {
                return;
            }
            // Every row whose circleId matches is patched in place. Counts are parsed with
            // parseIntFloor using 0 as the fallback and written back as strings; for example
            // agreeNum "12" with type 0 becomes "13". viewNum is numeric and is incremented
            // directly. Other type values change no field but still trigger the notify below.
            for (int i = 0; i < adapter.getData().size(); i++) {
                if (TextUtils.equals(commentEvent.getId(), adapter.getData().get(i).getCircleId())) {
                    switch (commentEvent.getType()) {
                        case 0://点赞
                            adapter.getData().get(i).setIsAgree(1);
                            adapter.getData().get(i).setNeedAnimation(true);
                            adapter.getData().get(i).setAgreeNum("" + (CommonUtils.parseIntFloor(adapter.getData().get(i).getAgreeNum(), 0) + 1));
                            break;
                        case 1://取消点赞
                            adapter.getData().get(i).setIsAgree(0);
                            adapter.getData().get(i).setAgreeNum("" + (CommonUtils.parseIntFloor(adapter.getData().get(i).getAgreeNum(), 0) - 1));
                            break;
                        case 2://评论
                            adapter.getData().get(i).setCommentNum("" + (CommonUtils.parseIntFloor(adapter.getData().get(i).getCommentNum(), 0) + 1));
                            break;
                        case 6://删除评论
                            adapter.getData().get(i).setCommentNum("" + (CommonUtils.parseIntFloor(adapter.getData().get(i).getCommentNum(), 0) - 1));
                            break;
                        case 7://浏览
                            adapter.getData().get(i).setViewNum(adapter.getData().get(i).getViewNum() + 1);
                            break;
                        case 9://分享
                            adapter.getData().get(i).setShareNum("" + (CommonUtils.parseIntFloor(adapter.getData().get(i).getShareNum(), 0) + 1));
                            break;
                    }
                    // Redraws the whole list once for each matching row.
                    adapter.notifyDataSetChanged();
                }
            }
        } else if (event instanceof DelCircleEvent) {
            // A deleted post triggers autoRefresh, which goes through onRefresh and reloads page
            // 1, only if that post is in this list. The loop returns at the first match.
            String id = ((DelCircleEvent) event).getId();
            for (int i = 0; i < adapter.getData().size(); i++) {
                if (TextUtils.equals(adapter.getData().get(i).getCircleId(), id)) {
                    followView.refreshLayout.autoRefresh();
                    return;
                }
            }
        } else if (event instanceof ExpertFocusEvent) {//关注事件
            ExpertFocusEvent commentEvent = (ExpertFocusEvent) event;
            // In the followed feed, a follow change alters which posts belong in the list, so both
            // lists reload from page 1. In other modes only the isfollow flag is flipped on every
            // row by that person: type "0" sets "1", and any other type sets "0".
            if (mode == 0) {
                pageNum = 1;
                loadHotRecommend();
                loadCircleList();
            } else {
                String id = commentEvent.getId();
                String focused = commentEvent.getType();
                for (int i = 0; i < adapter.getData().size(); i++) {
                    CircleListBean.DataBean.DataListBean.RowsBean row = adapter.getData().get(i);
                    if (row != null && TextUtils.equals(row.getPersonId(), id)) {
                        if (TextUtils.equals("0", focused)) {//关注
                            adapter.getData().get(i).setIsfollow("1");
                        } else {//取消关注
                            adapter.getData().get(i).setIsfollow("0");
                        }
                    }
                }
                adapter.notifyDataSetChanged();
            }

        } else if (event instanceof FamTrackCommMsgStateEvent) {
            // Reloads the unread count shown in the message header.
            loadUnreadMsg();
        }
    }


    @Override
    public void textOnClick(View view, Object item) {
        // Receives expand-text clicks from the item providers; the clicked item object is passed
        // through to openDetail.
        openDetail(item);
    }


    /**
     * Applies the same routing as openItem but starts from an item object. Anything that is not a
     * row is ignored. Types 2 and 5 open the CV detail page; every other type opens circle detail
     * with the row serialized into the bundle.
     */
    private void openDetail(Object item) {
        CircleListBean.DataBean.DataListBean.RowsBean bean = null;
        if (item instanceof CircleListBean.DataBean.DataListBean.RowsBean && item != null) {
            bean = (CircleListBean.DataBean.DataListBean.RowsBean) item;
        }
        if (bean == null) {
            return;
        }
        if (2 == bean.getCircleType() || 5 == bean.getCircleType()) {
            Bundle bundle = new Bundle();
            bundle.putString("id", bean.getCircleId());
            // entryType is "1" for mode 0 and "2" for modes 2 and 3. Mode 1 passes only the id,
            // without studentId.
            if (0 == mode) {
                bundle.putString("studentId", bean.getStudentId());
                bundle.putString("entryType", "1");
            } else if (2 == mode || 3 == mode) {
                bundle.putString("studentId", bean.getStudentId());
                bundle.putString("entryType", "2");
            }
            RouteNavigator.navigate(mInstance, "0", "/activity/cvdetails", bundle, "0");
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("id", bean.getCircleId());
            bundle.putSerializable("data", bean);
            RouteNavigator.navigate(mInstance, "0", "/activity/circledetail", bundle, "0");
        }
    }

    private void openItem(int position) {
        // Routes a row tap by circle type, with the same rules as openDetail but reading the row
        // at the given position.
        if (2 == adapter.getData().get(position).getCircleType() || 5 == adapter.getData().get(position).getCircleType()) {
            Bundle bundle = new Bundle();
            bundle.putString("id", adapter.getData().get(position).getCircleId());
            if (0 == mode) {
                bundle.putString("studentId", adapter.getData().get(position).getStudentId());
                bundle.putString("entryType", "1");
            } else if (2 == mode || 3 == mode) {
                bundle.putString("studentId", adapter.getData().get(position).getStudentId());
                bundle.putString("entryType", "2");
            }
            RouteNavigator.navigate(mInstance, "0", "/activity/cvdetails", bundle, "0");
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("id", adapter.getData().get(position).getCircleId());
            bundle.putSerializable("data", (Serializable) adapter.getData().get(position));
            RouteNavigator.navigate(mInstance, "0", "/activity/circledetail", bundle, "0");
        }

    }

    private void loadUnreadMsg() {
        // Codes 200 and 0 both count as success. The bar is shown only when circleNotReadNum is
        // above 0. A null response, a failing code or missing data calls updateMsgHead(false, "",
        // 0), which hides the bar. A request error leaves the header unchanged.
        presenter.getMinePersonal(new IMineFrgView() {
            @Override
            public void rspMinePersonal(MineFrgBean mineFrgBean) {
                int circleNotReadNum = 0;
                String headPortrait = "";
                boolean needShow = false;

                if (mineFrgBean != null) {
                    if (mineFrgBean.getCode() == 200 || mineFrgBean.getCode() == 0) {
                        if (mineFrgBean.getData() != null) {
                            circleNotReadNum = mineFrgBean.getData().getCircleNotReadNum();
                            headPortrait = userInfo.getHeadPortrait();
                            needShow = circleNotReadNum > 0;
                        }
                    }
                }
                updateMsgHead(needShow, headPortrait, circleNotReadNum);
            }

            @Override
            public void rspMinePersonalError(int status, String erroMsg) {

            }
        });
    }

    /**
     * 加载热门专家和机构
     */
    private void loadHotRecommend() {
        // Always asks for the first six recommendations. Only code 0 with non-null rows replaces
        // the adapter data; any other result keeps the previous items.
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageNum", 1);
        map.put("pageSize", 6);
        map.put("isStudentPortrait", "1");
        if (presenter == null) {
            presenter = new WisdomCityPresenter(mInstance);
        }

        presenter.getHotRecommendGroups(map, new IHotRecommendGroupsView() {
            @Override
            public void getHotRecommendGroups(CircleHotRecommendBean bean) {
                try {
                    int code = bean.getCode();
                    if (0 == code) {
                        if (bean.getData() != null && bean.getData().getRows() != null) {
                            hotRecommendAdapter.setNewInstance(bean.getData().getRows());
                        }
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void getHotRecommendGroupsError(int status, String erroMsg) {
            }
        });
    }


    private void confirmDelete(PopupWindow popupWindow, String circleId, View view) {
        // The popup is dismissed before the rapid-click and login guards, so the menu closes even
        // when those guards stop the deletion.
        popupWindow.dismiss();
        if (ActivityStack.isRapidClick()) {
            return;
        }
        if (!CommonUtils.checkLogin(mInstance)) {
            return;
        }
        String title = "";
        String content = getString(R.string.sure_you_want_to_delete_it);
        String cancleText = "";
        String cofirmText = "";
        DialogUtils.showDialog(mInstance, title, content, cancleText, cofirmText, new DialogClickListener() {
            @Override
            public void click(int which, Dialog dialog) {
                // Only a click with which equal to 1 in the confirmation dialog deletes the post.
                if (which == 1) {
                    deleteCircle(circleId);
                }
            }
        });
    }

    //更新圈子的未读消息头部
    private void updateMsgHead(boolean needShow, String headUrl, int num) {
        // Returns early when no header view exists, so loads that finish without the header do not
        // fail here.
        if (msgHeadView == null) {
            return;
        }
        msgHeadView.topmsgItemLay.setVisibility(needShow ? View.VISIBLE : View.GONE);
        // Loads the avatar center-cropped, falling back to R.mipmap.people when the image fails to
        // load.
        GlideImageUtils.getInstance().loadCenterCropWithError(mInstance, headUrl, msgHeadView.headImg, R.mipmap.people);
        msgHeadView.msgTv.setText(String.format(getString(R.string.mine_msg_count), num + ""));
    }

    /**
     * 操作弹窗
     *
     * @param personId
     */
    private void showFollowDialog(String circleId, String personId) {
        // Builds a new dialog on each call. Type 0 shares using the same link format as the list
        // share, and type 1 sends an unfollow request by passing "1".
        followDialog = new FollowDialog();
        followDialog.setClickListener(new AdapterClickListener() {
            @Override
            public void onAdapterClick(int type, View view, int position) {
                String invitationcode = "";
                UserInfoBean userInfoBean = CacheStore.getUserInfo();
                if (userInfoBean != null && !TextUtils.isEmpty(userInfoBean.getInviteCode())) {
                    invitationcode = userInfoBean.getInviteCode();
                }
                if (type == 0) {
                    ShareDialog shareDialog = new ShareDialog(3);
                    shareDialog.setShareInfo("示例课堂", shareImage, "", shareLink + "?id=" + circleId + "&inviteCode=" + invitationcode, circleId, "");
                    shareDialog.show(getChildFragmentManager(), "circle");
                } else if (type == 1) {
                    HttpUtils.followExpertSimple(mInstance, personId, "1");
                }
            }
        });
        followDialog.show(getChildFragmentManager(), "follow");
    }

    /**
     * On code 0 this posts DelCircleEvent, which onMessageEvent turns into a refresh when the post
     * is in the list. Any other code shows the server message, and a request error shows the error
     * text. Both callbacks hide the loading indicator.
     */
    public void deleteCircle(String circleId) {
        LoadingUtils.showLoading(mInstance);
        HashMap<String, Object> map = new HashMap<>();
        map.put("circleId", circleId);
        if (presenter == null) {
            presenter = new WisdomCityPresenter(mInstance);
        }
        presenter.getCityCircleDelCircle(map, new ICityCircleDelCircleView() {
            @Override
            public void getCityCircleDelCircle(BaseBean bean) {
                LoadingUtils.hideLoading();
                try {
                    int code = bean.getCode();
                    if (0 == code) {
                        EventBus.getDefault().post(new DelCircleEvent(circleId));
                    } else {
                        ToastHelper.showTipToast(bean.getMsg());
                    }
                } catch (Exception e) {
                }

            }

            @Override
            public void getCityCircleDelCircleError(int status, String erroMsg) {
                LoadingUtils.hideLoading();
                ToastHelper.showTipToast(erroMsg);
            }
        });

    }

    public void loadCircleList() {
        String url = "";
        HashMap<String, Object> map = new HashMap<>();
        // Mode 0 sends pageNum and pageSize as flat keys, while modes 1 to 3 wrap them with
        // buildPageParams. In every mode an empty access token switches to the alternate URL for
        // that mode. The page size of 15 must match the short-page check in the callback.
        switch (mode) {
            case 0://关注
                map.put("pageNum", pageNum);
                map.put("pageSize", 15);
                url = ApiUrls.myConcernSocialCircleListUrl;
                if (TextUtils.isEmpty(CacheStore.getAccessToken())) {
                    url = ApiUrls.newLivePlaybackListAppUrl;
                }
                break;
            case 1://圈子
                map.put("params", HttpUtils.buildPageParams(pageNum, 15));
                url = ApiUrls.newListV5Url;
                if (TextUtils.isEmpty(CacheStore.getAccessToken())) {
                    url = ApiUrls.newListV5SocialUrl;
                }
                map.put("circleType", "1");
                break;
            case 2:

            case 3:
                map.put("params", HttpUtils.buildPageParams(pageNum, 15));
                url = ApiUrls.newStudentCircleListUrl;
                if (TextUtils.isEmpty(CacheStore.getAccessToken())) {
                    url = ApiUrls.newStudentCircleListWisdomUrl;
                }
                if (mode == 2) {
                    map.put("type", "2");
                } else if (mode == 3) {
                    map.put("type", "1");
                }
                map.put("expertId", expertId);
                break;
            default:

                break;
        }

        if (presenter == null) {
            presenter = new WisdomCityPresenter(mInstance);
        }
        presenter.getAttentionAndCircle(map, url, new IAttentionAndCircleView() {
            @Override
            public void getAttentionAndCircle(CircleListBean bean) {
                // The refresh and load-more states are finished before the body is parsed, so the
                // spinners stop even when the code below throws.
                LoadingUtils.hideLoading();
                followView.refreshLayout.finishRefresh();
                followView.refreshLayout.finishLoadMore();
                try {
                    // Placeholders are cleared from two of the providers on every response,
                    // whatever its code.
                    circleCardProvider.clearPlaceholders();
                    circleCourseProvider.clearPlaceholders();
                    if (0 == bean.getCode()) {
                        circleData = bean.getData();
                        if (bean.getData().getDataList() != null) {
                            List<CircleListBean.DataBean.DataListBean.RowsBean> list = bean.getData().getDataList().getRows();
                            shareLink = bean.getData().getCircleShareLink();
                            // The footer is reset to the standard footer on each non-empty
                            // response, then swapped for HomeFooterView once the last page is
                            // reached.
                            followView.refreshLayout.setRefreshFooter(new MClassicsFooter(mInstance));
                            if (list != null && list.size() > 0) {
                                // Mode 0 shows its empty state as the loadLayout header, and other
                                // modes use baseNoDataView. When rows arrive, each mode clears its
                                // own kind of empty state.
                                if (mode == 0) {
                                    adapter.removeHeaderView(followView.loadLayout);
                                } else {
                                    showListLay(followView.recyclerView, followView.baseNoDataView);
                                }
                                if (pageNum == 1) {
                                    adapter.setNewInstance(list);
                                } else {
                                    adapter.addData(list);
                                }
                                // A page with fewer than 15 rows is treated as the last page. For
                                // example, 15 rows keep load-more active, while 7 rows end it and
                                // switch the footer.
                                if (list.size() < 15) {
                                    followView.refreshLayout.setNoMoreData(true);
                                    followView.refreshLayout.finishLoadMoreWithNoMoreData();
                                    followView.refreshLayout.setRefreshFooter(new HomeFooterView(mInstance, ""));
                                }
                            } else {
                                // An empty page 1 clears the list and shows the empty state. An
                                // empty later page keeps the loaded rows, and both cases end
                                // load-more.
                                if (pageNum == 1) {
                                    adapter.setNewInstance(new ArrayList<>());
                                    if (mode == 0) {
                                        adapter.addHeaderView(followView.loadLayout);
                                    } else {
                                        showNoDataLay(followView.recyclerView, followView.baseNoDataView, bean.getMsg(), 1);
                                    }
                                }
                                followView.refreshLayout.setNoMoreData(true);
                                followView.refreshLayout.finishLoadMoreWithNoMoreData();
                                followView.refreshLayout.setRefreshFooter(new HomeFooterView(mInstance, ""));
                            }
                        } else {
                            // A missing dataList is handled the same way as an empty one.
                            if (pageNum == 1) {
                                adapter.setNewInstance(new ArrayList<>());
                                if (mode == 0) {
                                    adapter.addHeaderView(followView.loadLayout);
                                } else {
                                    showNoDataLay(followView.recyclerView, followView.baseNoDataView, bean.getMsg(), 1);
                                }
                            }
                            followView.refreshLayout.setNoMoreData(true);
                            followView.refreshLayout.finishLoadMoreWithNoMoreData();
                            followView.refreshLayout.setRefreshFooter(new HomeFooterView(mInstance, ""));
                        }
                    } else {
                        // A non-zero code on the first page shows the empty state. On later pages
                        // it shows a toast, keeps the loaded rows and steps the page back, so the
                        // next load-more asks for the same page again.
                        if (pageNum == 1) {
                            if (mode == 0) {
                                adapter.addHeaderView(followView.loadLayout);
                            } else {
                                showNoDataLay(followView.recyclerView, followView.baseNoDataView, bean.getMsg(), 1);
                            }
                        } else {
                            ToastHelper.showTipToast(bean.getMsg());
                            pageNum--;
                        }
                    }
                } catch (Exception e) {

                }

            }

            @Override
            public void getAttentionAndCircleError(int status, String erroMsg) {
                LoadingUtils.hideLoading();
                // On page 1 a status of -1 shows the no-network text, and any other status shows
                // the server message, both with type 0. A failure on a later page shows a toast
                // and steps pageNum back so load-more retries the same page.
                if (pageNum == 1) {
                    if (status == -1) {
                        showNoDataLay(followView.recyclerView, followView.baseNoDataView, getString(R.string.the_network_cannot_be_connected), 0);
                    } else {
                        showNoDataLay(followView.recyclerView, followView.baseNoDataView, erroMsg, 0);
                    }
                } else {
                    ToastHelper.showTipToast(erroMsg);
                    pageNum--;
                }
                followView.refreshLayout.finishRefresh();
                followView.refreshLayout.finishLoadMore();
            }
        });
        // The unread-count request is sent right after the list request, without waiting for the
        // list response.
        loadUnreadMsg();
    }


    /**
     * 删除菜单弹窗
     *
     * @param view
     * @param circleId
     */
    public void showCircleMenu(View view, String circleId) {
        try {
            PopupWindow popupWindow;
            // Nothing is shown if the layout inflater service cannot be obtained.
            LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            if (inflater == null) {
                return;
            }
            // Reuses the add-menu view as a single-entry delete menu. The icon and send-circle
            // entries are hidden, and the remaining label becomes the delete action.
            HomeAddMenuView menuView = new HomeAddMenuView(getContext());
            menuView.setFocusable(true);
            menuView.setFocusableInTouchMode(true);
            menuView.imageView0.setVisibility(View.GONE);
            menuView.sendCircle.setVisibility(View.GONE);
            menuView.setGravity(Gravity.CENTER);

            menuView.suspension.setText("删除");
            menuView.suspension.setTextSize(14);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER;
            menuView.suspension.setLayoutParams(params);
            menuView.suspension.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.icon_del_cir, 0, 0, 0);
            menuView.suspension.setPadding(TrackingCodes.dpInPixels.get(0), TrackingCodes.dpInPixels.get(7), TrackingCodes.dpInPixels.get(0),
                    TrackingCodes.dpInPixels.get(7));
            // The popup width comes from a TrackingCodes.dpInPixels entry converted with dp2px;
            // its height wraps the content.
            int widthSize = ScreenUtils2.dp2px(getContext(), TrackingCodes.dpInPixels.get(27));
            popupWindow = new PopupWindow(menuView, widthSize, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The popup takes focus so that the back key reaches the menu view's key listener.
            // That listener dismisses the popup and consumes the key.
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(false);
            menuView.setOnKeyListener((v, keyCode, event) -> {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    popupWindow.dismiss();
                    return true;
                }
                return false;
            });
            // Tapping delete goes through confirmDelete, which dismisses this popup and asks for
            // confirmation.
            menuView.suspension.setOnClickListener(v -> {
                confirmDelete(popupWindow, circleId, v);
            });
            // Anchors the menu below the tapped control, shifted 130 pixels to the left.
            popupWindow.showAsDropDown(view, -130, 0);
        } catch (Exception ex) {
            // Any exception while building the menu is printed, and no popup is shown.
            ex.printStackTrace();
        }
    }
}
