/*
 * Shows a paged home recommendation feed with several kinds of rows, and sends taps on its rows to
 * detail screens, share dialogs and like toggles. getLayoutView builds the refresh container and
 * the presenter. initData fills the adapter with nine null rows and registers one item provider
 * per content kind, and initListeners wires the refresh, paging and click handlers. Every load
 * path (lazyLoad, refresh, pull-to-refresh, load-more, LoginEvent) goes through loadRecommendList,
 * whose callbacks read the shared pageNum to decide whether to replace rows or append them. Event
 * bus messages patch like, comment and share counters on matching rows in place.
 */
package com.pridavan.dyzx.fragment.student;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.pridavan.dyzx.adapter.student.home.HomeRecommentAdapter;
import com.pridavan.dyzx.adapter.student.provider.HomeOffLineCourseProvider;
import com.pridavan.dyzx.adapter.student.provider.HomePassLoveProvider;
import com.pridavan.dyzx.adapter.student.provider.ProfessionalCourseProvider;
import com.pridavan.dyzx.adapter.student.provider.question.QuestionHelpItemProvider;
import com.pridavan.dyzx.adapter.student.provider.question.SocialCircleProvider;
import com.pridavan.dyzx.base.BaseLazyFragment;
import com.pridavan.dyzx.base.BaseRefreshRecycler;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.bean.BaseBean;
import com.pridavan.dyzx.bean.HomeRecommendBean;
import com.pridavan.dyzx.bean.ShareMsgBean;
import com.pridavan.dyzx.bean.UserInfoBean;
import com.pridavan.dyzx.dialog.ShareDialog;
import com.pridavan.dyzx.event.student.CircleLikeEvent;
import com.pridavan.dyzx.event.student.LoginEvent;
import com.pridavan.dyzx.event.student.QuestionChangeEvent;
import com.pridavan.dyzx.interfaces.ExpandTextListener;
import com.pridavan.dyzx.interfaces.wisdomcity.IHomeRecommView;
import com.pridavan.dyzx.interfaces.wisdomcity.IPassLoveUpLoadView;
import com.pridavan.dyzx.presenter.HomeRecommPresenter;
import com.pridavan.dyzx.utils.CommonUtils;
import com.pridavan.dyzx.utils.HttpUtils;
import com.pridavan.dyzx.utils.LiveAudienceNavigator;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.Logger2;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.view.MClassicsFooter;
import com.pridavan.dyzx.view.student.home.HomeFooterView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import www.yishanxiang.R;

public class HomeRecommendFragment extends BaseLazyFragment implements ExpandTextListener {
    /**
     * Server page index, starting at 1. It is reset to 1 on pull-to-refresh or login and raised by
     * load-more, then lowered again when a later page fails or returns a non-zero code, so a retry
     * asks for the same page. The callbacks read it when the reply arrives, not when the request
     * was sent.
     */
    private int pageNum = 1;

    /**
     * Only the value 0 changes behaviour: initData then turns pull-to-refresh off. Nothing shown
     * here changes the initial -1.
     */
    private int sourceType = -1;


    /**
     * Adapter that drives the several row providers. onMessageEvent also scans its data list to
     * update counters by contentId.
     */
    private HomeRecommentAdapter adapter;


    /**
     * Kept as a field because initListeners attaches the circle click listener to this provider
     * after initData has created it.
     */
    private SocialCircleProvider questionProvider;

    /**
     * Created in getLayoutView. loadRecommendList and reportReadNum create it again if it is still
     * null when they run.
     */
    private HomeRecommPresenter presenter;

    /**
     * Root view of the fragment. It holds the RecyclerView, the refresh and load-more layout, and
     * the empty view that showNoDataLay switches to.
     */
    private BaseRefreshRecycler refreshRecycler;

    @Override
    public View getLayoutView() {
        // initData and initListeners dereference refreshRecycler, so it must exist before either
        // of them runs.
        refreshRecycler = new BaseRefreshRecycler(mInstance);
        presenter = new HomeRecommPresenter(mInstance);
        return refreshRecycler;
    }

    @Override
    public void initData() {
        setTopVis(3, View.GONE);
        baseView.topView.setVisibility(View.GONE);


        //适配器
        List<HomeRecommendBean.DataBean.RowsBean> testData = new ArrayList<>();
        // The adapter starts with nine null rows before any reply. The item click handler returns
        // on a null row, and a page-1 getHomeRecommList callback clears the list through
        // setNewInstance.
        testData.add(null);
        testData.add(null);
        testData.add(null);
        testData.add(null);
        testData.add(null);
        testData.add(null);
        testData.add(null);
        testData.add(null);
        testData.add(null);
        adapter = new HomeRecommentAdapter();
        adapter.setNewInstance(testData);
        refreshRecycler.recyclerView.setLayoutManager(new LinearLayoutManager(mInstance));
        refreshRecycler.recyclerView.setAdapter(adapter);
        refreshRecycler.setEnableAutoLoadMore(true);


        questionProvider = new SocialCircleProvider(getChildFragmentManager());
        // Registering this fragment here sends the provider's text clicks to textOnClick, which
        // opens the circle detail for that row.
        questionProvider.setExpandTextListener(this);
        adapter.addItemProvider(questionProvider);

        //求助热问
        QuestionHelpItemProvider questionHelpItemProvider = new QuestionHelpItemProvider();
        adapter.addItemProvider(questionHelpItemProvider);

        //专业课程
        ProfessionalCourseProvider professionalCourseProvider = new ProfessionalCourseProvider();
        adapter.addItemProvider(professionalCourseProvider);

        //线下课程
        HomeOffLineCourseProvider homeOffLineCourseProvider = new HomeOffLineCourseProvider();
        adapter.addItemProvider(homeOffLineCourseProvider);

        //传播大爱
        HomePassLoveProvider homePassLoveProvider = new HomePassLoveProvider();
        adapter.addItemProvider(homePassLoveProvider);

        // Refresh is on by default and turned off only when sourceType is 0. With the field's
        // initial -1 it stays on.
        refreshRecycler.setEnableRefresh(true);

        if (sourceType == 0) {
            refreshRecycler.setEnableRefresh(false);
        }
    }

    @Override
    public void initListeners() {
        refreshRecycler.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

                // Resetting the page to 1 makes the callback clear the list and the no-more-data
                // state before showing the reply.
                pageNum = 1;
                loadRecommendList();
            }
        });

        refreshRecycler.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Raised before the request is sent. Both callbacks lower it again when this page
                // fails, so the next load-more requests the same page.
                pageNum++;
                loadRecommendList();
            }
        });


        // Rapid repeat taps and null rows are ignored. Otherwise contentType picks the
        // destination: 1 circle detail, 2 question detail, 3 course detail with courseType "5", 4
        // offline course detail, and 5 a web page for the article link. Any other type does
        // nothing.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            if (ActivityStack.isRapidClick()) {
                return;
            }
            HomeRecommendBean.DataBean.RowsBean data = (HomeRecommendBean.DataBean.RowsBean) adapter1.getData().get(position);
            if (data == null) {
                return;
            }

            Bundle bundle = new Bundle();
            switch (data.getContentType()) {
                case 1:
                    // Passes the row's socialCircle so that openCircleDetail can pick one of two
                    // circle screens by circleType.
                    openCircleDetail(data, data.getSocialCircle());
                    break;
                case 2:
                    bundle.putString("id", data.getContentId());
                    RouteNavigator.navigate(mInstance, "0", "/activity/quesDetail", bundle, "0");
                    break;
                case 3:
                    //跳转课程详情
                    bundle.putString("courseType", "5");
                    bundle.putString("scheduleId", data.getContentId());
                    bundle.putString("title", data.getContentInfo());
                    RouteNavigator.navigate(mInstance, "0", "/activity/coursedetail", bundle, "0");
                    break;
                case 4:
                    //跳转线下课程detail
                    bundle.putString("id", data.getContentId());
                    RouteNavigator.navigate(mInstance, "0", "/activity/stuofflinedetails", bundle, "0");
                    break;
                case 5:
                    HomeRecommendBean.DataBean.RowsBean.SpreadLoveArticleBean spreadLoveArticle = data.getSpreadLoveArticle();
                    // Returns before the read report, so a read is counted only when there is an
                    // article to open. The report is not awaited before navigating.
                    if (spreadLoveArticle == null) {
                        return;
                    }
                    reportReadNum(data.getContentId());
                    bundle.putString("title", spreadLoveArticle.getArticleTitle());
                    bundle.putString("url", spreadLoveArticle.getLinkAddress());
                    RouteNavigator.navigate(mInstance, "0", "/activity/x5web", bundle, "0");
                    break;
            }

        });

        // A single dialog is shared by every share tap. Each tap overwrites its share info before
        // calling show.
        ShareDialog shareDialog = new ShareDialog(3);
        // Only these six ids reach the child click listener. The first three act as like buttons
        // and the last three as share buttons.
        adapter.addChildClickViewIds(R.id.tv_sc_star, R.id.iv_sc_star, R.id.tv_givelike_icon
                , R.id.tv_sc_share, R.id.iv_sc_share, R.id.tv_share_icon);
        // Child clicks are dropped on rapid repeats and when checkLogin returns false.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (ActivityStack.isRapidClick()) {
                return;
            }
            if (!CommonUtils.checkLogin(mInstance)) {
                return;
            }
            HomeRecommendBean.DataBean.RowsBean data = (HomeRecommendBean.DataBean.RowsBean) adapter.getData().get(position);
            switch (view.getId()) {
                case R.id.tv_sc_star:
                case R.id.tv_givelike_icon:
                case R.id.iv_sc_star:
                    try {
                        // isAgree is sent as the current state. The biz type falls back to an
                        // empty string when null, and the student id comes from questionAnswer
                        // only when that object exists.
                        HttpUtils.toggleLikeOrCollect(getActivity(), data.getIsAgree() + "", data.getContentId(), (data.getIsAgreeBizType() == null ? "" : data.getIsAgreeBizType()),
                                data.getQuestionAnswer() != null ? data.getQuestionAnswer().getStudentId() : "", new HttpUtils.OnSuccess() {
                                    // The row is not changed here. The success path posts a
                                    // CircleLikeEvent, and onMessageEvent flips isAgree and
                                    // adjusts the count. Example: isAgree "0" shows the like toast
                                    // and posts type 0, which turns isAgree into "1" and
                                    // thumbUpNum "4" into "5". The row is read again by position
                                    // when the reply arrives.
                                    @Override
                                    public void onSucceed() {
                                        if (((HomeRecommendBean.DataBean.RowsBean) adapter.getData().get(position)).getIsAgree().equals("0")) {
                                            ToastHelper.showIconToast(getResources().getString(R.string.question_like_tip));
                                            EventBus.getDefault().post(new CircleLikeEvent(0, ((HomeRecommendBean.DataBean.RowsBean) adapter.getData().get(position)).getContentId(), ""));
                                        } else {
                                            EventBus.getDefault().post(new CircleLikeEvent(1, ((HomeRecommendBean.DataBean.RowsBean) adapter.getData().get(position)).getContentId(), ""));
                                        }
                                    }
                                });

                    } catch (Exception e) {
                    }
                    break;
                case R.id.iv_sc_share:
                case R.id.tv_sc_share:
                case R.id.tv_share_icon:
                    // Must run before the course branch below, because that branch appends the
                    // shareJson field to the share link.
                    buildShareJson(data);
                    try {
                        //分享
                        UserInfoBean userInfoBean = CacheStore.getUserInfo();
                        // With no user info or an empty code, the link still carries the
                        // inviteCode parameter, but with no value.
                        String inviteCode = "";
                        if (userInfoBean != null) {
                            if (!TextUtils.isEmpty(userInfoBean.getInviteCode())) {
                                inviteCode = userInfoBean.getInviteCode();
                            }
                        }
                        String title = "";
                        String courseId = "";
                        String courseType = "";
                        // The title, course id and course type stay empty strings when the row has
                        // no course.
                        if (data.getCourse() != null) {
                            courseId = data.getCourse().getCourseId();
                            title = data.getCourse().getCourseName();
                            courseType = data.getCourse().getCourseType();
                        }
                        //社交圈分享
                        if (data.getContentType() == 1) {
                            // Circle rows (type 1) and question rows (type 2) share their own
                            // shareUrl with id and inviteCode appended. Example: shareUrl "u",
                            // contentId "42", code "AB" gives "u?id=42&inviteCode=AB". The content
                            // id goes into the fifth argument for circles and the sixth for
                            // questions. Every other type takes the course branch, built from the
                            // course fields and shareJson.
                            shareDialog.setShareInfo("示例学堂", null, "", data.getShareUrl() + "?id=" + data.getContentId() + "&inviteCode=" + inviteCode, data.getContentId(), "");
                        } else if (data.getContentType() == 2) {
                            //问答分享
                            shareDialog.setShareInfo("示例学堂", null, "", data.getShareUrl() + "?id=" + data.getContentId() + "&inviteCode=" + inviteCode, "", data.getContentId());

                        } else {
                            //课程分享
                            shareDialog.setCourseShareInfo(title, data.getCourse().getListCoverImg(), data.getCourse().getCourseBriefIntroduction()
                                    , "https://share.example/sharepage/page5.html?id=" + courseId + "&inviteCode=" + inviteCode + "&jumpContent=" + shareJson
                                    , courseId, data.getContentId(), courseType);

                        }

                        // The same "circle" tag is used for every content type.
                        shareDialog.show(getChildFragmentManager(), "circle");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;

            }

        });

        if (questionProvider != null) {
            // Handles taps on the avatar and on the course or live area inside rows. Both cases
            // act only on contentType 1 rows.
            questionProvider.setCircleListener((view, bean) -> {
                if (bean == null) {
                    return;
                }
                HomeRecommendBean.DataBean.RowsBean.SocialCircleBean circleBean = bean.getSocialCircle();
                Bundle bundle = new Bundle();
                String url = "";
                switch (view.getId()) {
                    case R.id.image_sc_head:
                        if (bean.getContentType() != 1) {
                            return;
                        }
                        // personType "2" opens the student home page and "1" the teacher page. In
                        // each case an empty id shows a toast and navigation stops.
                        if (TextUtils.equals("2", circleBean.getPersonType())) { //动态所属是学生
                            if (TextUtils.isEmpty(circleBean.getStudentId())) {
                                ToastHelper.showTipToast("学员id不能为空");
                                return;
                            }
                            bundle.putString("id", circleBean.getStudentId());
                            url = "/activity/perhomepage";
                        } else if (TextUtils.equals("1", circleBean.getPersonType())) { //动态所属是教师
                            if (TextUtils.isEmpty(circleBean.getTeacherId())) {
                                ToastHelper.showTipToast("讲师id不能为空");
                                return;
                            }
                            bundle.putString("id", circleBean.getTeacherId());
                            url = "/activity/expertshome";
                        }

                        RouteNavigator.navigate(mInstance, "0", url, bundle, "0");
                        break;

                    case R.id.circle_curriculum:
                        if (bean.getContentType() != 1) {
                            return;
                        }
                        // circleType 1, 2, 3 and 5 lead to a course screen unless
                        // isRelevancyCourse is "0". circleType 4 opens a live stream, after a
                        // login check and a non-null plan. Other circle types do nothing.
                        if (TextUtils.equals("3", circleBean.getCircleType()) || TextUtils.equals("5", circleBean.getCircleType()) || TextUtils.equals("2", circleBean.getCircleType())
                                || TextUtils.equals("1", circleBean.getCircleType())) {
                            //如果课程不关联
                            if (TextUtils.equals("0", circleBean.getIsRelevancyCourse())) {
                                return;
                            }
                            // courseType "1" and "4" open the course list by course id, and "4"
                            // also needs login. Any other courseType opens a single course detail
                            // by schedule id, with the course name as title.
                            if (TextUtils.equals("1", circleBean.getCourseType())) {
                                bundle.putString("courseId", circleBean.getCourseId());
                                bundle.putString("courseType", "1");
                                url = "/activity/coursedetaillist";
                            } else if (TextUtils.equals("4", circleBean.getCourseType())) {
                                if (!CommonUtils.checkLogin(mInstance))
                                    return;
                                bundle.putString("courseId", circleBean.getCourseId());
                                bundle.putString("courseType", "4");
                                url = "/activity/coursedetaillist";
                            } else {
                                bundle.putString("title", circleBean.getCourseName());
                                bundle.putString("courseType", circleBean.getCourseType());
                                bundle.putString("scheduleId", circleBean.getCourseScheduleId());
                                url = "/activity/coursedetail";
                            }
                            RouteNavigator.navigate(mInstance, "0", url, bundle, "0");

                        } else if (TextUtils.equals("4", circleBean.getCircleType())) {
                            if (!CommonUtils.checkLogin(mInstance))
                                return;
                            if (circleBean.getLiveStreamPlan() == null) {
                                return;
                            }

                            bundle.putString("id", circleBean.getLiveStreamPlan().getStreamPlanId());
                            // liveType is "1" only when streamStatus equals "2". A null, empty or
                            // any other status gives "0". Example: status "2" gives "1", status
                            // "3" gives "0".
                            bundle.putString("liveType", TextUtils.isEmpty(circleBean.getLiveStreamPlan().getStreamStatus())
                                    || !"2".equals(circleBean.getLiveStreamPlan().getStreamStatus()) ? "0" : "1");
                            LiveAudienceNavigator.openLiveAudience(mInstance, bundle);
                        }

                        break;
                }

            });
        }
    }

    /**
     * Last JSON built by buildShareJson, read by the course share branch right after each rebuild.
     * It is null until the first share tap. If serialization throws, the previous value stays.
     */
    private String shareJson;

    /**
     * Builds the routing payload appended to a course share link: a route name and a parameter set
     * for each platform. Each parameter set is serialized to a JSON string first, then nested as a
     * string inside the outer JSON.
     */
    private void buildShareJson(HomeRecommendBean.DataBean.RowsBean bean) {
        //组装分享功能所需参数
        String courseId = "";
        // A null bean, or a row without a course, leaves the course id as an empty string in both
        // parameter sets.
        HomeRecommendBean.DataBean.RowsBean.CourseBean course = bean != null ? bean.getCourse() : null;
        if (course != null) {
            courseId = course.getCourseId();
        }
        // The Android parameters carry courseType "1" and the iOS parameters "2", both with the
        // same course id.
        ShareMsgBean.RouteParameterAndroidBean android = new ShareMsgBean.RouteParameterAndroidBean();
        android.setCourseId(courseId);
        android.setCourseType("1");

        ShareMsgBean.RouteParameterIosBean ios = new ShareMsgBean.RouteParameterIosBean();
        ios.setCourseId(courseId);
        ios.setCourseType("2");

        ShareMsgBean shareMsgBean = new ShareMsgBean();
        shareMsgBean.setRouteContentIos("YBMemberExclusiveDetailCourseViewController");
        shareMsgBean.setRouteContentAndroid("/activity/coursedetaillist");
        try {
            shareMsgBean.setRouteParameterIos(new Gson().toJson(ios));
            shareMsgBean.setRouteParameterAndroid(new Gson().toJson(android));
            shareJson = new Gson().toJson(shareMsgBean);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void lazyLoad() {
        // Shows the loading indicator for the first fetch, which uses the initial page 1. Both
        // callbacks dismiss it.
        LoadingUtils.showLoading(mInstance);
        loadRecommendList();
    }

    private void loadRecommendList() {
        // Requests page pageNum with a fixed size of 15. showRecommendList uses the same 15 as the
        // threshold below which the feed counts as finished.
        HashMap<String, Object> params = new HashMap<>();
        params.put("pageNum", pageNum);
        params.put("pageSize", 15);
        if (presenter == null) {
            presenter = new HomeRecommPresenter(mInstance);
        }
        presenter.getHomeRecommendList(params, new IHomeRecommView() {
            @Override
            public void getHomeRecommList(HomeRecommendBean homeRecommendBean) {
                // Both the refresh and the load-more animations are ended, whichever one started
                // the request.
                LoadingUtils.dismissLoading();
                refreshRecycler.finishRefresh();
                refreshRecycler.finishLoadMore();
                try {
                    // A page-1 reply of any code clears the list, including the initial null rows.
                    // It also resets the no-more-data flag and footer that an earlier last page
                    // may have set.
                    if (pageNum == 1) {
                        adapter.setNewInstance(new ArrayList<>());
                        refreshRecycler.setNoMoreData(false);
                        refreshRecycler.setRefreshFooter(new MClassicsFooter(mInstance));
                    }
                    // Code 0 means success. Otherwise page 1 shows the message in the empty view,
                    // while later pages undo the page increment and toast the message.
                    if (homeRecommendBean.getCode() == 0) {
                        showRecommendList(homeRecommendBean);
                    } else {
                        if (pageNum == 1) {
                            showNoDataLay(refreshRecycler.recyclerView, refreshRecycler.baseNoDataView, homeRecommendBean.getMsg(), 1);
                        } else {
                            pageNum--;
                            ToastHelper.showTipToast(homeRecommendBean.getMsg());
                        }
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void getHomeRecommListError(int code, String msg) {
                LoadingUtils.dismissLoading();
                // Only page-1 errors switch to the empty view, and code -1 shows the fixed network
                // message instead of msg. On later pages the rows stay, and pageNum goes back so
                // the next load-more retries that page.
                if (pageNum == 1) {
                    if (code == -1) { //网络加载失败
                        showNoDataLay(refreshRecycler.recyclerView, refreshRecycler.baseNoDataView, getString(R.string.the_network_cannot_be_connected), 0);
                    } else {
                        showNoDataLay(refreshRecycler.recyclerView, refreshRecycler.baseNoDataView, msg, 0);
                    }
                } else {
                    pageNum--;
                    ToastHelper.showTipToast(msg);
                }


                refreshRecycler.finishRefresh();
                refreshRecycler.finishLoadMore();
            }
        });
    }

    private void openCircleDetail(HomeRecommendBean.DataBean.RowsBean data, HomeRecommendBean.DataBean.RowsBean.SocialCircleBean socialCircleBean) {
        // Does nothing for rows without a socialCircle.
        if (socialCircleBean == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("id", data.getContentId());
        // circleType "2" and "5" go to the cvdetails route. There the later put replaces the
        // content id with the row id, and studentId and entryType "4" are added. Every other
        // circle type opens circle detail with the content id.
        if (TextUtils.equals("2", socialCircleBean.getCircleType()) || TextUtils.equals("5", socialCircleBean.getCircleType())) {
            bundle.putString("studentId", socialCircleBean.getStudentId());
            bundle.putString("id", data.getId());
            bundle.putString("entryType", "4");
            RouteNavigator.navigate(mInstance, "0", "/activity/cvdetails", bundle, "0");
        } else {
            RouteNavigator.navigate(mInstance, "0", "/activity/circledetail", bundle, "0");
        }
    }

    @Override
    public void onMessageEvent(Object event) {
        super.onMessageEvent(event);
        // After login, page 1 is reloaded only if the lazy load has already run.
        if (event instanceof LoginEvent && isLazyLoaded) {
            pageNum = 1;
            loadRecommendList();
        }


        //增加分享数
        if (event instanceof QuestionChangeEvent) {
            // Every row whose contentId matches is redrawn, but only type 6 changes data: it adds
            // one to shareNum, for example "7" becomes "8".
            QuestionChangeEvent questionChangeEvent = (QuestionChangeEvent) event;
            for (int i = 0; i < adapter.getData().size(); i++) {
                if (TextUtils.equals(questionChangeEvent.getId(), adapter.getData().get(i).getContentId())) {
                    if (questionChangeEvent.getType() == 6) {
                        adapter.getData().get(i).setShareNum((CommonUtils.parseIntFloor(adapter.getData().get(i).getShareNum(), 0) + 1) + "");
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        } else if (event instanceof CircleLikeEvent) {
            CircleLikeEvent circleLikeEvent = (CircleLikeEvent) event;
            if (adapter.getData() != null && adapter.getData().size() > 0) {
                for (int i = 0; i < adapter.getData().size(); i++) {
                    if (TextUtils.equals(circleLikeEvent.getId(), adapter.getData().get(i).getContentId())) {
                        // Type 0 marks the row liked, asks for the like animation and adds one to
                        // thumbUpNum. Type 1 unmarks it and subtracts one. Types 2 and 6 add or
                        // subtract a comment, and 8 and 9 add a share. Counts are stored back as
                        // strings, for example thumbUpNum "4" with type 0 becomes "5". Any other
                        // type only triggers a redraw.
                        switch (circleLikeEvent.getType()) {
                            case 0:
                                adapter.getData().get(i).setIsAgree("1");
                                adapter.getData().get(i).setNeedAnimation(true);
                                adapter.getData().get(i).setThumbUpNum((CommonUtils.parseIntFloor(adapter.getData().get(i).getThumbUpNum(), 0) + 1) + "");
                                break;
                            case 1:
                                adapter.getData().get(i).setIsAgree("0");
                                adapter.getData().get(i).setThumbUpNum((CommonUtils.parseIntFloor(adapter.getData().get(i).getThumbUpNum(), 0) - 1) + "");
                                break;
                            case 2:
                                adapter.getData().get(i).setCommentNum((CommonUtils.parseIntFloor(adapter.getData().get(i).getCommentNum(), 0) + 1) + "");
                                break;
                            case 6:
                                adapter.getData().get(i).setCommentNum((CommonUtils.parseIntFloor(adapter.getData().get(i).getCommentNum(), 0) - 1) + "");
                                break;
                            case 8:
                            case 9:
                                adapter.getData().get(i).setShareNum((CommonUtils.parseIntFloor(adapter.getData().get(i).getShareNum(), 0) + 1) + "");
                                break;
                        }
                        adapter.notifyDataSetChanged();
                    }

                }

            }
        }
    }

    private void showRecommendList(HomeRecommendBean homeRecommendBean) {
        homeRecommendBean.getData();
        // Handles a code-0 reply. A null or empty row list shows the no-data view on page 1, and
        // on later pages marks the end of the feed and swaps in the end footer.
        if (homeRecommendBean.getData().getRows() == null || homeRecommendBean.getData().getRows().size() == 0) {
            if (pageNum == 1) {
                showNoDataLay(refreshRecycler.recyclerView, refreshRecycler.baseNoDataView, getString(R.string.no_data_pr_text), 7);
            } else {
                //显示加载数据完成
                refreshRecycler.setNoMoreData(true);
                refreshRecycler.finishLoadMoreWithNoMoreData();
                refreshRecycler.setRefreshFooter(new HomeFooterView(mInstance, ""));
            }
        } else {
            showListLay(refreshRecycler.recyclerView, refreshRecycler.baseNoDataView);
            // Page 1 replaces the list and later pages append to it.
            if (pageNum == 1) {
                adapter.setNewInstance(homeRecommendBean.getData().getRows());
            } else {
                adapter.addData(homeRecommendBean.getData().getRows());
            }

            //显示加载数据完成
            if (homeRecommendBean.getData().getRows().size() < 15) {
                // A page shorter than the requested 15 rows marks the feed as finished. Example:
                // page 2 returning 9 rows is appended, then the no-more-data footer is shown.
                refreshRecycler.setNoMoreData(true);
                refreshRecycler.finishLoadMoreWithNoMoreData();
                refreshRecycler.setRefreshFooter(new HomeFooterView(mInstance, ""));
            }
        }
    }

    /**
     * 上报阅读
     *
     * @param id
     */
    private void reportReadNum(String id) {
        // Sends a read report for the article id. Neither callback touches the list: both only
        // dismiss the loading indicator, and the error callback also logs the message.
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", id);
        if (presenter == null) {
            presenter = new HomeRecommPresenter(mInstance);
        }
        presenter.reqUpReadNum(params, new IPassLoveUpLoadView() {
            @Override
            public void rspData(BaseBean baseBean) {
                LoadingUtils.dismissLoading();
            }

            @Override
            public void rspDataError(int code, String msg) {
                LoadingUtils.dismissLoading();
                Logger2.error("homePlFrag", msg);
            }
        });
    }


    @Override
    public void refresh() {
        // Reloads whatever page pageNum holds at this moment, without resetting it to 1, and shows
        // the loading indicator.
        LoadingUtils.showLoading(mInstance);
        loadRecommendList();
    }

    @Override
    public void textOnClick(View v, Object data) {
        // Accepts only recommendation rows and ignores null or any other object. It opens them as
        // a circle post whatever their contentType, so rows without a socialCircle do nothing.
        HomeRecommendBean.DataBean.RowsBean item = data != null && data instanceof HomeRecommendBean.DataBean.RowsBean ? (HomeRecommendBean.DataBean.RowsBean) data : null;
        if (item == null) {
            return;
        }
        openCircleDetail(item, item.getSocialCircle());
    }
}
