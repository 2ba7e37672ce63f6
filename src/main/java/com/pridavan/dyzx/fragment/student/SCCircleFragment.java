/*
 * Shows a paged feed of circle posts in a pull-to-refresh RecyclerView, where CityCircleAdapter
 * renders rows through three item providers. lazyLoad shows a loading indicator and requests the
 * first page through loadCircles; for tabType 0 it also fills a header strip of hot
 * recommendations. Refresh resets pageNum to 1 and load-more increments it, and the response
 * callback reads pageNum to choose between replacing and appending rows. Taps route to detail,
 * share, like, follow, delete, course or live screens. EventBus messages patch rows in place or
 * reload page one. initListeners dereferences circleAdapter, and for tabType 0
 * hotRecommendAdapter, so it needs initData to have run first.
 */
package com.pridavan.dyzx.fragment.student;

import android.app.Dialog;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.pridavan.dyzx.adapter.student.provider.question.StudentCircleProvider;
import com.pridavan.dyzx.adapter.student.provider.question.CircleListProvider;
import com.pridavan.dyzx.adapter.student.provider.question.CircleItemProvider;
import com.pridavan.dyzx.adapter.student.question.CircleHotRecommendAdapter;
import com.pridavan.dyzx.adapter.student.question.CityCircleAdapter;
import com.pridavan.dyzx.base.BaseLazyFragment;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.bean.BaseBean;
import com.pridavan.dyzx.bean.CircleHotRecommendBean;
import com.pridavan.dyzx.bean.UserInfoBean;
import com.pridavan.dyzx.bean.student.city.CircleListBean;
import com.pridavan.dyzx.dialog.FollowDialog;
import com.pridavan.dyzx.dialog.ShareDialog;
import com.pridavan.dyzx.event.student.CircleLikeEvent;
import com.pridavan.dyzx.event.student.DelCircleEvent;
import com.pridavan.dyzx.event.student.ExpertFocusEvent;
import com.pridavan.dyzx.event.student.LoginEvent;
import com.pridavan.dyzx.event.student.ReleaseEvent;
import com.pridavan.dyzx.event.student.VideoEvent;
import com.pridavan.dyzx.interfaces.AdapterClickListener;
import com.pridavan.dyzx.interfaces.DialogClickListener;
import com.pridavan.dyzx.interfaces.ExpandTextListener;
import com.pridavan.dyzx.interfaces.wisdomcity.IAttentionAndCircleView;
import com.pridavan.dyzx.interfaces.wisdomcity.ICityCircleDelCircleView;
import com.pridavan.dyzx.interfaces.wisdomcity.IHotRecommendGroupsView;
import com.pridavan.dyzx.presenter.WisdomCityPresenter;
import com.pridavan.dyzx.utils.HttpUtils;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.utils.LiveAudienceNavigator;
import com.pridavan.dyzx.utils.CommonUtils;
import com.pridavan.dyzx.utils.DialogUtils;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.view.MClassicsFooter;
import com.pridavan.dyzx.view.student.home.HomeFooterView;
import com.pridavan.dyzx.view.student.pay.AccountController;
import com.pridavan.dyzx.view.student.question.QuestionFollowView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import www.yishanxiang.R;

/**
 * @Description: 朋友圈
 */
public class SCCircleFragment extends BaseLazyFragment implements ExpandTextListener {

    //分享链接
    private String shareLink;
    /**
     * Selects the request endpoint and parameters, the entryType sent to detail screens, and
     * whether the header and hot recommendations exist. With the no-arg constructor it stays -1,
     * which matches no case in loadCircles, so requestApi stays empty and the map stays empty.
     */
    public int tabType = -1;
    private WisdomCityPresenter presenter;
    private QuestionFollowView contentView;
    private StudentCircleProvider circleProvider;
    private CircleListProvider topicProvider;
    private CircleItemProvider videoProvider;
    private CircleHotRecommendAdapter hotRecommendAdapter;
    private CountDownTimer countDownTimer;//计时器
    private CityCircleAdapter circleAdapter;
    /**
     * initData fills this list with nine null placeholder rows and hands it to the adapter. The
     * first successful page replaces it through setNewInstance.
     */
    private List<CircleListBean.DataBean.DataListBean.RowsBean> circleItems = new ArrayList<>();
    private CircleListBean.DataBean circleData;
    /**
     * 1-based page index. Refreshes and reloads reset it to 1, load-more increments it before
     * requesting, and both response callbacks read its current value to decide between replacing
     * and appending.
     */
    private int pageNum = 1;

    //刷新模式（0：禁用刷新，其他：启用刷新）
    private int refreshMode = -1;

    //专家id
    private String expertId;

    public SCCircleFragment() {
    }

    /**
     * The providers and every tab-dependent branch read tabType, so it must be set here, before
     * initData builds the providers.
     */
    public SCCircleFragment(int tabType) {
        this.tabType = tabType;
    }

    @Override
    public View getLayoutView() {

        // contentView owns every view the fragment touches later: recyclerView, refreshLayout, the
        // header layouts, the loading layout and the no-data view.
        contentView = new QuestionFollowView(mInstance);

        return contentView;
    }

    @Override
    public void onPause() {
        super.onPause();

        // Runs after the framework pause; onPauseTask has an empty body here.
        onPauseTask();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs after the framework resume; onResumeTask has an empty body here.
        onResumeTask();
    }

    public void onResumeTask() {

    }

    public void onPauseTask() {

    }

    @Override
    public void initData() {

        removeTopView();

        //生成空数据
        for (int i = 0; i < 9; i++) {
            // The null rows fill the list before any data arrives. The response callback calls
            // clearPlaceholders on the providers before real rows replace them.
            CircleListBean.DataBean.DataListBean.RowsBean item = null;
            circleItems.add(item);
        }
        circleAdapter = new CityCircleAdapter();
        circleAdapter.setNewInstance(circleItems);
        contentView.recyclerView.setAdapter(circleAdapter);
        // The child-click listener in initListeners switches on these view ids; a tap on any view
        // not registered here never reaches it.
        circleAdapter.addChildClickViewIds(R.id.ll_sc_star, R.id.rl_sc_follow, R.id.image_sc_more, R.id.tv_sc_share, R.id.tv_share_icon, R.id.circle_curriculum, R.id.image_sc_head, R.id.circle_curriculum);

        // Each provider receives tabType and this fragment as its expand listener, so
        // expanded-text taps come back through textOnClick to openDetail.
        circleProvider = new StudentCircleProvider(tabType);
        circleProvider.setExpandTextListener(this);
        circleAdapter.addItemProvider(circleProvider);

        topicProvider = new CircleListProvider(tabType, getChildFragmentManager());
        topicProvider.setExpandListener(this);
        circleAdapter.addItemProvider(topicProvider);

        videoProvider = new CircleItemProvider(tabType);
        videoProvider.setExpandTextListener(this);
        circleAdapter.addItemProvider(videoProvider);

        // Only tabType 0 gets the header and a hotRecommendAdapter. On other tabs that adapter
        // stays null, and initListeners and lazyLoad reach it only under the same tabType check.
        if (tabType == 0) {

            circleAdapter.addHeaderView(contentView.linearLayout1);

            hotRecommendAdapter = new CircleHotRecommendAdapter(mInstance);
            contentView.expertRecyclerView.setAdapter(hotRecommendAdapter);
        }

        // Pull-to-refresh is enabled unless refreshMode is 0; the initial -1 leaves it enabled.
        contentView.refreshLayout.setEnableRefresh(true);
        if (this.refreshMode == 0) {
            contentView.refreshLayout.setEnableRefresh(false);
        }
    }

    @Override
    public void initListeners() {
        if (tabType == 0) {
            hotRecommendAdapter.addChildClickViewIds(R.id.image_questionexpert_head, R.id.tv_question_expert_follow);
            hotRecommendAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {

                    // isRapidClick drops taps that follow a previous one too closely, so a double
                    // tap cannot navigate or follow twice.
                    if (ActivityStack.isRapidClick()) {
                        return;
                    }
                    if (view.getId() == R.id.image_questionexpert_head) {
                        Bundle bundle = new Bundle();
                        bundle.putString("id", hotRecommendAdapter.getData().get(position).getTeacherId());
                        RouteNavigator.navigate(mInstance, "0", "/activity/expertshome", bundle, "0");
                    } else if (view.getId() == R.id.tv_question_expert_follow) {
                        // Following requires a logged-in user and a non-empty isMineFollow. Only
                        // "0" sends a follow request, so this button never unfollows; "1" does
                        // nothing.
                        if (!CommonUtils.checkLogin(mInstance)) {
                            return;
                        }
                        String isMineFollow = hotRecommendAdapter.getData().get(position).getIsMineFollow();
                        if (TextUtils.isEmpty(isMineFollow)) {
                            return;
                        }
                        if (isMineFollow.equals("0")) {
                            HttpUtils.followExpertSimple(mInstance, hotRecommendAdapter.getData().get(position).getTeacherId(), hotRecommendAdapter.getData().get(position).getIsMineFollow());
                        }
                    }
                }
            });

            hotRecommendAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    if (ActivityStack.isRapidClick()) {
                        return;
                    }
                    // The size and null checks stop the position lookup before it can index an
                    // empty list. Only a tap on the last recommendation row opens the
                    // recommendation list; other rows do nothing.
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
        // Runs for 2000 ms and ticks every 1000 ms. While it runs, each tick keeps linearLayout2
        // visible, and onFinish hides it, so the layout shows for about two seconds. onDestroy
        // cancels it.
        countDownTimer = new CountDownTimer(2000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) { //每次计时
                contentView.linearLayout2.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFinish() { //计时完毕时触发
                contentView.linearLayout2.setVisibility(View.GONE);
            }
        };
        contentView.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to page 1 makes the callback replace the list and restore the footer
                // instead of appending.
                pageNum = 1;
                loadCircles();
            }
        });
        contentView.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before the request. After a first page of 15 rows, for example, the
                // next request asks for page 2 and the callback appends its rows.
                pageNum++;
                loadCircles();
            }
        });
        circleAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (ActivityStack.isRapidClick()) {
                    return;
                }
                // Opening a post needs login; checkLogin returns false when there is no logged-in
                // user, and the tap is dropped.
                if (!CommonUtils.checkLogin(mInstance)) {
                    return;
                }
                openItemDetail(position);
            }
        });
        // A single ShareDialog is built once here and reused for every share tap on this list,
        // with fresh share info set before each show.
        ShareDialog shareDialog = new ShareDialog(3);
        circleAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if (ActivityStack.isRapidClick()) {
                    return;
                }
                // Only the avatar works without login; every other child view requires it.
                if (view.getId() != R.id.image_sc_head) {
                    if (!CommonUtils.checkLogin(mInstance)) {
                        return;
                    }
                }

                CircleListBean.DataBean.DataListBean.RowsBean item = circleAdapter.getData().get(position);
                Bundle bundle = new Bundle();
                switch (view.getId()) {
                    case R.id.tv_sc_share:
                    case R.id.tv_share_icon:
                        // Share links take the form shareLink?id=circleId&inviteCode=code. For
                        // circleId "42" and invite code "AB1" the result is shareLink +
                        // "?id=42&inviteCode=AB1"; with no user or code, inviteCode is left empty.
                        // shareLink comes from the last successful list response.
                        String id = "";
                        UserInfoBean userInfo = CacheStore.getUserInfo();
                        if (userInfo != null) {
                            if (!TextUtils.isEmpty(userInfo.getInviteCode())) {
                                id = userInfo.getInviteCode();
                            }
                        }
                        shareDialog.setShareInfo("示例课堂", item.getPersonImg(), "", shareLink + "?id=" + item.getCircleId() + "&inviteCode=" + id, item.getCircleId(), "");
                        shareDialog.show(getChildFragmentManager(), "circle");
                        break;
                    case R.id.image_sc_more:

                        // The post's personId is passed as the dialog's studentId, which the
                        // follow option later sends to followExpertSimple.
                        showFollowDialog(item.getCircleId(), item.getPersonId(), item.getCourseId(), item.getCourseScheduleId(), item.getCourseType());
                        break;
                    case R.id.ll_sc_star:
                        try {
                            // The request gets the current isAgree as a string. The success
                            // callback reads isAgree again before anything flips it, so 0 means a
                            // like was just added: it shows the toast and posts type 0. Any other
                            // value posts type 1. onMessageEvent then updates the counts and state
                            // in this list and in any other subscriber.
                            HttpUtils.toggleLikeOrCollect(getActivity(), item.getIsAgree() + "", item.getCircleId(), "5", item.getStudentId(), new HttpUtils.OnSuccess() {
                                @Override
                                public void onSucceed() {
                                    if (circleAdapter.getData().get(position).getIsAgree() == 0) {
                                        ToastHelper.showIconToast(getResources().getString(R.string.question_like_tip));

                                        EventBus.getDefault().post(new CircleLikeEvent(0, circleAdapter.getData().get(position).getCircleId(), ""));
                                    } else {
                                        EventBus.getDefault().post(new CircleLikeEvent(1, circleAdapter.getData().get(position).getCircleId(), ""));
                                    }
                                }
                            });
                        } catch (Exception exception) {
                        }
                        break;
                    case R.id.rl_sc_follow:
                        // On the user's own post the follow area becomes delete, behind a
                        // confirmation dialog where type 1 confirms. On someone else's post it
                        // follows only when isfollow is "0".
                        if (TextUtils.equals(item.getStudentId(), CacheStore.getUserInfo().getUserId())) {
                            DialogUtils.showDialog(mInstance, "", getString(R.string.sure_you_want_to_delete_it),
                                    "", "", new DialogClickListener() {
                                        @Override
                                        public void click(int type, Dialog dialog) {
                                            if (type == 1) {
                                                deleteCircle(item.getCircleId());
                                            }
                                        }
                                    });
                        } else {
                            if (TextUtils.equals("0", item.getIsfollow())) {
                                HttpUtils.followExpertSimple(mInstance, item.getPersonId(), "0");
                            }
                        }
                        break;
                    case R.id.image_sc_head:
                        // Avatars on tabType 3 open nothing.
                        if(tabType == 3){
                            return;
                        }
                        //人物主页
                        String personType = item.getPersonType();
                        String path = "";
                        // personType "2" opens the person home page and "1" opens the expert home
                        // page, both with personId as id.
                        if (TextUtils.equals("2", personType)) {
                            path = "/activity/perhomepage";
                            bundle.putString("id", circleAdapter.getData().get(position).getPersonId());
                        } else if (TextUtils.equals("1", personType)) {
                            path = "/activity/expertshome";
                            bundle.putString("id", circleAdapter.getData().get(position).getPersonId());
                        }
                        RouteNavigator.navigate(mInstance, "0", path, bundle, "0");
                        break;
                    case R.id.circle_curriculum:
                        // For any post type except live (4), an isShowFlag of "0" means the course
                        // is closed: a notice dialog shows and nothing opens.
                        if (item.getCircleType() != 4 && item != null && !TextUtils.isEmpty(item.getIsShowFlag()) && "0".equals(item.getIsShowFlag())) {
                            DialogUtils.showHighlightedDialog(mInstance, "", "该课程暂不对外开放", "", null);
                            return;
                        }
                        // Post types 1, 2, 3 and 5 open their course. Course types "1" and "4" go
                        // to the course list screen with courseId and that type. Any other course
                        // type goes to the course detail screen with its name, type and
                        // scheduleId.
                        if (item.getCircleType() == 3 || item.getCircleType() == 5 || item.getCircleType() == 2 || item.getCircleType() == 1) {
                            // A post carrying no course object opens nothing.
                            if (item.getCourseObj() == null) {
                                return;
                            }
                            if (TextUtils.equals("1", item.getCourseObj().getCourseType())) {
                                bundle.putString("courseId", item.getCourseObj().getCourseId());
                                bundle.putString("courseType", "1");
                                RouteNavigator.navigate(mInstance, "0", "/activity/coursedetaillist", bundle, "0");
                            } else if (TextUtils.equals("4", item.getCourseObj().getCourseType())) {
                                bundle.putString("courseId", item.getCourseObj().getCourseId());
                                bundle.putString("courseType", "4");
                                RouteNavigator.navigate(mInstance, "0", "/activity/coursedetaillist", bundle, "0");
                            } else {
                                bundle.putString("title", item.getCourseObj().getCourseName());
                                bundle.putString("courseType", item.getCourseObj().getCourseType());
                                bundle.putString("scheduleId", item.getCourseObj().getCourseScheduleId());
                                RouteNavigator.navigate(mInstance, "0", "/activity/coursedetail", bundle, "0");
                            }
                        } else if (item.getCircleType() == 4) {
                            //直播
                            AccountController.getInstance().setLiveEvent("8");
                            if(TextUtils.equals("1",item.getStreamType())){
                                bundle.putString("chapterId",item.getChapterId());
                            }
                            bundle.putString("id",item.getStreamPlanId());
                            bundle.putString("liveType", !TextUtils.isEmpty(item.getStreamStatus()) && "2".equals(item.getStreamStatus()) ? "1" : "0");
                            LiveAudienceNavigator.openLiveAudience(mInstance,bundle);
                        }
                        break;
                }
            }
        });
    }

    /**
     * 关注弹窗
     */
    private FollowDialog followDialog;

    /**
     * Dialog tag 0 shares the post's course with the same link format as the share button; tag 1
     * calls followExpertSimple for the given id with "1". The new dialog replaces the followDialog
     * field each time.
     */
    private void showFollowDialog(String circleId, String studentId, String courseId, String scheduleId, String courseType) {
        followDialog = new FollowDialog();
        followDialog.setClickListener(new AdapterClickListener() {
            @Override
            public void onAdapterClick(int tag, View view, int position) {
                String id = "";
                UserInfoBean userInfo = CacheStore.getUserInfo();
                if (userInfo != null) {
                    if (!TextUtils.isEmpty(userInfo.getInviteCode())) {
                        id = userInfo.getInviteCode();
                    }
                }
                if (tag == 0) {
                    ShareDialog shareDialog = new ShareDialog(3);
                    shareDialog.setCourseShareInfo("", null, "", shareLink + "?id=" + circleId + "&inviteCode=" + id, courseId, scheduleId, courseType);
                    shareDialog.show(getChildFragmentManager(), "circle");
                } else if (tag == 1) {
                    HttpUtils.followExpertSimple(mInstance, studentId, "1");
                }
            }
        });
        followDialog.show(getChildFragmentManager(), "follow");
    }

    /**
     * Post types 2 and 5 open cvdetails with the circle id. tabType 0 adds studentId with
     * entryType "1", tabs 2 and 3 add studentId with entryType "2", and tab 1 sends only the id.
     * Every other type opens circledetail with the serialized row. openDetail applies the same
     * routing to a row object instead of a position.
     */
    private void openItemDetail(int position) {
        if (circleAdapter.getData() == null) {
            return;
        }
        if (circleAdapter.getData().size() <= 0) {
            return;
        }
        if (2 == circleAdapter.getData().get(position).getCircleType() || 5 == circleAdapter.getData().get(position).getCircleType()) {
            Bundle bundle = new Bundle();
            bundle.putString("id", circleAdapter.getData().get(position).getCircleId());
            if (tabType == 0) {
                bundle.putString("studentId", circleAdapter.getData().get(position).getStudentId());
                bundle.putString("entryType", "1");
            } else if (tabType == 2) {
                bundle.putString("studentId", circleAdapter.getData().get(position).getStudentId());
                bundle.putString("entryType", "2");
            } else if (tabType == 3) {
                bundle.putString("studentId", circleAdapter.getData().get(position).getStudentId());
                bundle.putString("entryType", "2");
            }
            RouteNavigator.navigate(mInstance, "0", "/activity/cvdetails", bundle, "0");
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("id", circleAdapter.getData().get(position).getCircleId());
            bundle.putSerializable("data", circleAdapter.getData().get(position));
            RouteNavigator.navigate(mInstance, "0", "/activity/circledetail", bundle, "0");
        }
    }

    /**
     * 圈子列表
     */
    public void loadCircles() {
        HashMap<String, Object> map = new HashMap<>();
        String requestApi = "";
        // Tab 0 sends flat pageNum and pageSize. Tabs 1 to 3 send them nested through
        // buildPageParams. Without an access token every tab switches to its alternate endpoint.
        // Tab 1 adds circleType "1", tab 2 adds type "2", tab 3 adds type "1", and tabs 2 and 3
        // also send expertId.
        switch (tabType) {
            case 0:
                map.put("pageNum", pageNum);
                map.put("pageSize", 15);

                requestApi = ApiUrls.myConcernSocialCircleListUrl;
                if (TextUtils.isEmpty(CacheStore.getAccessToken())) {
                    requestApi = ApiUrls.newLivePlaybackListAppUrl;
                }
                break;
            case 1:
                map.put("params", HttpUtils.buildPageParams(pageNum, 15));
                requestApi = ApiUrls.newListUrl;
                if (TextUtils.isEmpty(CacheStore.getAccessToken())) {
                    requestApi = ApiUrls.socialCircleNewListUrl;
                }
                map.put("circleType", "1");
                break;
            case 2:
            case 3:
                map.put("params", HttpUtils.buildPageParams(pageNum, 15));
                requestApi = ApiUrls.newStudentCircleListUrl;
                if (TextUtils.isEmpty(CacheStore.getAccessToken())) {
                    requestApi = ApiUrls.newStudentCircleListWisdomUrl;
                }
                if (tabType == 2) {
                    map.put("type", "2");
                } else if (tabType == 3) {
                    map.put("type", "1");
                }
                map.put("expertId", expertId);
                break;
        }
        // The presenter is created lazily and shared by loadCircles, loadHotRecommend and
        // deleteCircle.
        if (presenter == null)
            presenter = new WisdomCityPresenter(mInstance);
        presenter.getAttentionAndCircle(map, requestApi, new IAttentionAndCircleView() {
            @Override
            public void getAttentionAndCircle(CircleListBean response) {
                // Both refresh and load-more are finished whichever one started the request, so
                // neither spinner is left running.
                LoadingUtils.dismissLoading();
                contentView.refreshLayout.finishRefresh();
                contentView.refreshLayout.finishLoadMore();
                try {
                    circleProvider.clearPlaceholders();
                    topicProvider.clearPlaceholders();
                    topicProvider.clearPlaceholders();
                    // On page 1 the no-more-data flag and the classic footer are restored, so an
                    // end-of-list state left from the previous paging does not survive a refresh.
                    if (pageNum == 1) {
                        contentView.refreshLayout.setNoMoreData(false);
                        contentView.refreshLayout.setRefreshFooter(new MClassicsFooter(mInstance));
                    }

                    // A success code with rows stores the share link. On tab 0 it removes the
                    // loading header; on other tabs it shows the list in place of the no-data
                    // view. Page 1 replaces the adapter data and later pages append.
                    if (response.getCode() == 0) {
                        if (response != null
                                && response.getData() != null
                                && response.getData().getDataList() != null
                                && response.getData().getDataList().getRows() != null) {
                            circleData = response.getData();
                            List<CircleListBean.DataBean.DataListBean.RowsBean> data = response.getData().getDataList().getRows();

                            shareLink = response.getData().getCircleShareLink();

                            contentView.refreshLayout.setRefreshFooter(new MClassicsFooter(mInstance));
                            if (tabType == 0) {
                                circleAdapter.removeHeaderView(contentView.loadLayout);
                            } else {
                                showListLay(contentView.recyclerView, contentView.baseNoDataView);
                            }
                            if (pageNum == 1) {
                                circleAdapter.setNewInstance(data);
                            } else {
                                circleAdapter.addData(data);
                            }
                            // 15 is the page size, so a shorter page marks the end: 9 rows stop
                            // paging and swap in HomeFooterView, while 15 rows allow another
                            // load-more. A last page of exactly 15 is detected only when the next
                            // page returns fewer rows or none.
                            if (data.size() < 15) {
                                contentView.refreshLayout.setNoMoreData(true);
                                contentView.refreshLayout.finishLoadMoreWithNoMoreData();
                                contentView.refreshLayout.setRefreshFooter(new HomeFooterView(mInstance, ""));
                            }
                        } else  {
                            // A success code with no rows clears the list on page 1 and shows the
                            // empty state: the loading header on tab 0, the no-data view
                            // elsewhere. On later pages it only marks the end of the list.
                            if (pageNum == 1) {
                                circleAdapter.setNewInstance(new ArrayList<>());
                                if (tabType == 0) {
                                    circleAdapter.addHeaderView(contentView.loadLayout);
                                } else {
                                    showNoDataLay(contentView.recyclerView, contentView.baseNoDataView, response.getMsg(), 1);
                                }
                            } else {
                                contentView.refreshLayout.setNoMoreData(true);
                                contentView.refreshLayout.finishLoadMoreWithNoMoreData();
                                contentView.refreshLayout.setRefreshFooter(new HomeFooterView(mInstance, ""));
                            }
                        }
                    } else {
                        // An error code shows the empty state on page 1 without clearing existing
                        // rows. On later pages it only shows the server message as a toast.
                        if (pageNum == 1) {
                            if (tabType == 0) {
                                circleAdapter.addHeaderView(contentView.loadLayout);
                            } else {
                                showNoDataLay(contentView.recyclerView, contentView.baseNoDataView, response.getMsg(), 1);
                            }
                        } else {
                            ToastHelper.showTipToast(response.getMsg());
                        }
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void getAttentionAndCircleError(int code, String msg) {
                LoadingUtils.dismissLoading();
                if (pageNum == 1) {
                    // Code -1 shows the fixed network-unavailable string; any other failure shows
                    // the message it received.
                    if (code == -1) {
                        showNoDataLay(contentView.recyclerView, contentView.baseNoDataView, getString(R.string.the_network_cannot_be_connected), 0);
                    } else {
                        showNoDataLay(contentView.recyclerView, contentView.baseNoDataView, msg, 0);
                    }
                } else {
                    ToastHelper.showTipToast(msg);
                }
                contentView.refreshLayout.finishRefresh();
                contentView.refreshLayout.finishLoadMore();
            }
        });
    }

    @Override
    protected void lazyLoad() {
        // Runs on the first lazy load: the loading indicator shows until a list callback dismisses
        // it.
        LoadingUtils.showLoading(mInstance);
        loadCircles();

        if (tabType == 0) {
            loadHotRecommend();
        }
    }

    /**
     * 获取推荐列表
     */
    private void loadHotRecommend() {
        HashMap<String, Object> map = new HashMap<>();
        // Always asks for the first six recommendations with isStudentPortrait "1"; there is no
        // paging here.
        map.put("pageNum", 1);
        map.put("pageSize", 6);
        map.put("isStudentPortrait", "1");
        if (presenter == null)
            presenter = new WisdomCityPresenter(mInstance);
        presenter.getHotRecommendGroups(map, new IHotRecommendGroupsView() {
            @Override
            public void getHotRecommendGroups(CircleHotRecommendBean response) {
                try {
                    if (response.getCode() == 0) {
                        if (response.getData() != null &&
                                response.getData().getRows() != null) {
                            // The list is replaced only on code 0 with rows. Other codes and
                            // errors leave the previous recommendations shown.
                            hotRecommendAdapter.setNewInstance(response.getData().getRows());
                        }
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void getHotRecommendGroupsError(int code, String msg) {
            }
        });
    }

    @Override
    public void refresh  () {
        // Shows the loading indicator, which either list callback dismisses, then requests through
        // loadCircles.
        LoadingUtils.showLoading(getActivity());
        loadCircles();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks from touching linearLayout2 after the fragment is
        // destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = null;
    }

    @Override
    public void textOnClick(View view, Object o) {
        // Providers call this with the row whose expanded text was tapped.
        openDetail(o);
    }

    private void openDetail(Object o) {
        CircleListBean.DataBean.DataListBean.RowsBean item = null;
        // Anything that is not a row, including null, is ignored.
        if (o != null) {
            if (o instanceof CircleListBean.DataBean.DataListBean.RowsBean) {
                item = (CircleListBean.DataBean.DataListBean.RowsBean) o;
            }
        }
        if (item == null) {
            return;
        }
        if (2 == item.getCircleType() || 5 == item.getCircleType()) {
            Bundle bundle = new Bundle();
            bundle.putString("id", item.getCircleId());
            if (tabType == 0) {
                bundle.putString("studentId", item.getStudentId());
                bundle.putString("entryType", "1");
            } else if (tabType == 2) {
                bundle.putString("studentId", item.getStudentId());
                bundle.putString("entryType", "2");
            } else if (tabType == 3) {
                bundle.putString("studentId", item.getStudentId());
                bundle.putString("entryType", "2");
            }
            RouteNavigator.navigate(mInstance, "0", "/activity/cvdetails", bundle, "0");
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("id", item.getCircleId());
            bundle.putSerializable("data", item);
            RouteNavigator.navigate(mInstance, "0", "/activity/circledetail", bundle, "0");
        }
    }

    public void deleteCircle(String circleId) {
        LoadingUtils.showLoading(mInstance);

        HashMap<String, Object> map = new HashMap<>();
        // On success nothing is removed locally. The posted DelCircleEvent makes every list that
        // holds the id auto-refresh, this one included.
        map.put("circleId", circleId);
        if (presenter == null)
            presenter = new WisdomCityPresenter(mInstance);
        presenter.getCityCircleDelCircle(map, new ICityCircleDelCircleView() {
            @Override
            public void getCityCircleDelCircle(BaseBean response) {
                LoadingUtils.dismissLoading();

                try {
                    if (response.getCode() == 0) {

                        EventBus.getDefault().post(new DelCircleEvent(circleId));//刷新所有动态列表
                    } else {
                        ToastHelper.showTipToast(response.getMsg());
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void getCityCircleDelCircleError(int code, String msg) {
                LoadingUtils.dismissLoading();
                ToastHelper.showTipToast(msg);
            }
        });
    }

    @Override
    public void onMessageEvent(Object eventObject) {
        super.onMessageEvent(eventObject);

        if(eventObject instanceof LoginEvent){
            // Reloads only after the first lazy load has happened; before that, lazyLoad will
            // fetch fresh data when the tab first shows.
            if(isLazyLoaded){
                loadHotRecommend();

                pageNum = 1;
                loadCircles();
            }
        } else if (eventObject instanceof VideoEvent) {
            VideoEvent event = (VideoEvent) eventObject;
        } else if (eventObject instanceof ReleaseEvent) {//更新列表数据
            // A release event reloads from page 1 so the new post appears at the top.
            pageNum = 1;
            loadCircles();
        } else if (eventObject instanceof CircleLikeEvent) {//圈子列表点赞收藏事件
            CircleLikeEvent event = (CircleLikeEvent) eventObject;
            if (circleAdapter.getData() == null) {
                return;
            }
            if (circleAdapter.getData().size() <= 0) {
                return;
            }

            // Every row with the event's circle id is updated. Type 0 sets agreed, flags the
            // animation and adds one like; type 1 clears agreed and subtracts one; type 2 adds a
            // comment; type 6 removes one; type 9 adds a share. Counts go through parseIntFloor
            // with a default of 0, so "12" becomes "13" and an unparsable count becomes "1" after
            // a like.
            for (int i = 0; i < circleAdapter.getData().size(); i++) {
                if (circleAdapter.getData().get(i) != null) {
                    if (TextUtils.equals(event.getId(), circleAdapter.getData().get(i).getCircleId())) {
                        switch (event.getType()) {
                            case 0://点赞
                                circleAdapter.getData().get(i).setIsAgree(1);
                                circleAdapter.getData().get(i).setNeedAnimation(true);
                                circleAdapter.getData().get(i).setAgreeNum((CommonUtils.parseIntFloor(circleAdapter.getData().get(i).getAgreeNum(), 0) + 1) + "");
                                break;
                            case 1://取消点赞
                                circleAdapter.getData().get(i).setIsAgree(0);
                                circleAdapter.getData().get(i).setAgreeNum((CommonUtils.parseIntFloor(circleAdapter.getData().get(i).getAgreeNum(), 0) - 1) + "");
                                break;
                            case 2://评论
                                circleAdapter.getData().get(i).setCommentNum((CommonUtils.parseIntFloor(circleAdapter.getData().get(i).getCommentNum(), 0) + 1) + "");
                                break;
                            case 6://评论数减一
                                circleAdapter.getData().get(i).setCommentNum((CommonUtils.parseIntFloor(circleAdapter.getData().get(i).getCommentNum(), 0) - 1) + "");
                                break;
                            case 9://转发
                                circleAdapter.getData().get(i).setShareNum((CommonUtils.parseIntFloor(circleAdapter.getData().get(i).getShareNum(), 0) + 1) + "");
                                break;
                        }
                        circleAdapter.notifyDataSetChanged();
                    }
                }
            }
        } else if (eventObject instanceof DelCircleEvent) {//删除动态事件
            DelCircleEvent event = (DelCircleEvent) eventObject;
            String id = event.getId();
            // If any row holds the deleted id, autoRefresh fires the refresh listener, which
            // reloads page 1; the loop stops at the first match.
            for (int i = 0; i < circleAdapter.getData().size(); i++) {
                if (circleAdapter.getData().get(i) != null && TextUtils.equals(circleAdapter.getData().get(i).getCircleId(), id)) {
                    contentView.refreshLayout.autoRefresh();
                    break;
                }
            }
        } else if (eventObject instanceof ExpertFocusEvent) {
            ExpertFocusEvent event = (ExpertFocusEvent) eventObject;
            // Tab 0 reloads both the recommendations and page 1 of the feed. Other tabs patch
            // isfollow on every row by that person: event type "0" sets "1", any other type sets
            // "0".
            if (tabType == 0) {
                pageNum = 1;
                loadHotRecommend();
                loadCircles();
            } else {
                String id = event.getId();
                String type = event.getType();
                for (int i = 0; i < circleAdapter.getData().size(); i++) {
                    if (circleAdapter.getData().get(i) != null && TextUtils.equals(circleAdapter.getData().get(i).getPersonId(), id)) {
                        if (TextUtils.equals("0", type)) {
                            circleAdapter.getData().get(i).setIsfollow("1");
                        } else {
                            circleAdapter.getData().get(i).setIsfollow("0");
                        }
                    }
                }
                circleAdapter.notifyDataSetChanged();
            }
        }
    }
}
