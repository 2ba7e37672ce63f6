/*
 * Shows a paged feed of circle posts in a RecyclerView, with a header that holds a hot-topic list,
 * sort tabs and two feed tabs. tabType picks the endpoint and request parameters in loadCircles,
 * and pageNum drives paging: refresh and tab switches reset it to 1, and load-more increments it.
 * The response callback either replaces or appends rows, or shows an empty state, and it closes
 * the refresh and load-more states. EventBus messages handled in onMessageEvent patch like,
 * comment, view, share and follow values on the loaded items in place, or trigger a reload. Row
 * child clicks can like, follow, share, delete or open course and live pages, and most of these
 * first pass a rapid-click guard and a login check.
 */
package com.pridavan.dyzx.fragment.student;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.pridavan.dyzx.adapter.student.provider.question.QuestionCircleProvider;
import com.pridavan.dyzx.adapter.student.provider.question.QuestionCircleProvider2;
import com.pridavan.dyzx.adapter.student.provider.question.StudentCircleProvider2;
import com.pridavan.dyzx.adapter.student.question.CircleCommentHotAdapter;
import com.pridavan.dyzx.adapter.student.question.CityCircleAdapter;
import com.pridavan.dyzx.base.BaseLazyFragment;
import com.pridavan.dyzx.base.MyApplication;
import com.pridavan.dyzx.base.Common;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.bean.BaseBean;
import com.pridavan.dyzx.bean.UserInfoBean;
import com.pridavan.dyzx.bean.student.city.CircleListBean;
import com.pridavan.dyzx.dialog.FollowDialog;
import com.pridavan.dyzx.dialog.ShareDialog;
import com.pridavan.dyzx.event.student.CircleEvent;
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
import com.pridavan.dyzx.presenter.WisdomCityPresenter;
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
import com.pridavan.dyzx.view.student.home.HomeFooterView;
import com.pridavan.dyzx.view.student.mine.HomeAddMenuView;
import com.pridavan.dyzx.view.student.pay.AccountController;
import com.pridavan.dyzx.view.student.question.HomeQuestionFollowView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import www.yishanxiang.R;

/**
 * Also acts as the ExpandTextListener for its item providers, so expanding text in a row ends up
 * in textOnClick and then in openClickedItem.
 */
public class HomeSCCircleFragment extends BaseLazyFragment implements ExpandTextListener {

    /**
     * One-based page index. It is set to 1 by tab clicks, pull-to-refresh, login and release
     * events, and incremented by load-more; loadCircles replaces the list when it is 1 and appends
     * otherwise.
     */
    private int pageNum = 1;
    //列表类型，决定请求的接口和参数
    public int tabType = -1;
    /**
     * Put into the request only for tabType 2 and 3, under the key "expertId".
     */
    private String expertId;

    /**
     * The three item providers each receive tabType once, by value, in initData, so a later tab
     * click that changes tabType does not change what they were built with.
     */
    private QuestionCircleProvider expertProvider;
    private QuestionCircleProvider2 courseProvider;
    private CityCircleAdapter circleAdapter;
    /**
     * Root view built in getLayoutView; initData and initListeners read its child views, so they
     * depend on getLayoutView having run first.
     */
    private HomeQuestionFollowView contentView;

    /**
     * Countdown of 2000 ms with 1000 ms ticks: each tick shows linearLayout2 and onFinish hides
     * it; onDestroy cancels it.
     */
    private CountDownTimer hideTimer;
    private StudentCircleProvider2 cardProvider;

    /**
     * With this constructor tabType stays -1 unless the public field is set, and loadCircles then
     * matches none of its cases.
     */
    public HomeSCCircleFragment() {
    }

    /**
     * The type argument becomes tabType, which selects the endpoint in loadCircles and the routing
     * extras in openCircleDetail.
     */
    public HomeSCCircleFragment(int type, int count) {
        this.tabType = type;
    }

    /**
     * Empty by default; onResume calls it after the base class has resumed.
     */
    public void onResumeHook() {

    }

    /**
     * Empty by default; onPause calls it after the base class has paused.
     */
    public void onPauseHook() {

    }

    @Override
    public void onPause() {
        super.onPause();
        onPauseHook();
    }

    @Override
    public void onResume() {
        super.onResume();
        onResumeHook();
    }

    /**
     * Cancelling the timer stops pending ticks from touching linearLayout2 once the fragment is
     * gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (hideTimer != null) {
            hideTimer.cancel();
        }
        hideTimer = null;
    }


    /**
     * Keeps the created view in contentView so every later method can reach its child widgets.
     */
    @Override
    public View getLayoutView() {
        contentView = new HomeQuestionFollowView(mInstance);
        return contentView;
    }

    /**
     * Order matters here: the adapter is attached before the providers and the header are added,
     * and hotAdapter is created here because initListeners registers its item click listener.
     */
    @Override
    public void initData() {
        removeTopView();
        circleAdapter = new CityCircleAdapter();
        contentView.recyclerView.setAdapter(circleAdapter);
        // All three providers are added to the same adapter, which picks a provider for each row.
        cardProvider = new StudentCircleProvider2(tabType);
        cardProvider.setExpandTextListener(this);
        circleAdapter.addItemProvider(cardProvider);

        expertProvider = new QuestionCircleProvider(tabType);
        expertProvider.setListener(this);
        circleAdapter.addItemProvider(expertProvider);

        courseProvider = new QuestionCircleProvider2(tabType);
        courseProvider.setExpandListener(this);
        circleAdapter.addItemProvider(courseProvider);
        //头部线性布局
        circleAdapter.addHeaderView(contentView.linearLayout1);
        //添加热门话题
        hotAdapter = new CircleCommentHotAdapter(mInstance);
        // The hot list starts as selected and visible, which matches the initial sortMode of 0.
        contentView.hotRecyclerView.setAdapter(hotAdapter);
        selectTab(contentView.hotTabIv);
        setHotListVisible(true);
        setHotTabVisible(true);
        // Pull-to-refresh calls onRefresh, which reloads page 1.
        contentView.refreshLayout.setEnableRefresh(true);
        // Sets the send button and comment row visibility from the tenant id at startup.
        updateSendButton();
    }

    /**
     * Registers every click, refresh and load-more handler; it expects initData to have created
     * circleAdapter and hotAdapter already.
     */
    @Override
    public void initListeners() {
        // The first feed tab: it enlarges and highlights TabText1, resets TabText2, and loads
        // tabType 1 from page 1.
        contentView.TabText1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                contentView.TabText1.setTextSize(TypedValue.COMPLEX_UNIT_SP, ScreenUtils2.identityPx(mInstance, 18));
                contentView.TabText1.setTextColor(ContextCompat.getColor(mInstance, R.color.color_f92c1b));
                contentView.TabText1.setCompoundDrawablesWithIntrinsicBounds(null, null, null, mInstance.getDrawable(R.mipmap.tab_indicator));
                //第二个
                contentView.TabText2.setTextSize(TypedValue.COMPLEX_UNIT_SP, ScreenUtils2.identityPx(mInstance, 16));
                contentView.TabText2.setTextColor(ContextCompat.getColor(mInstance, R.color.color_666666));
                contentView.TabText2.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                // pageNum is reset before loading so the callback replaces the list instead of
                // appending to it.
                pageNum = 1;
                tabType = 1;
                loadCircles();
            }
        });
        // The second feed tab, the mirror of the first; it switches to tabType 0, the feed that
        // uses loadLayout as its empty-state header.
        contentView.TabText2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                contentView.TabText1.setTextSize(TypedValue.COMPLEX_UNIT_SP, ScreenUtils2.identityPx(mInstance, 16));
                contentView.TabText1.setTextColor(ContextCompat.getColor(mInstance, R.color.color_666666));
                contentView.TabText1.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                //第二个
                contentView.TabText2.setTextSize(TypedValue.COMPLEX_UNIT_SP, ScreenUtils2.identityPx(mInstance, 18));
                contentView.TabText2.setTextColor(ContextCompat.getColor(mInstance, R.color.color_f92c1b));
                contentView.TabText2.setCompoundDrawablesWithIntrinsicBounds(null, null, null, mInstance.getDrawable(R.mipmap.tab_indicator));
                pageNum = 1;
                tabType = 0;
                loadCircles();
            }
        });

        //切换到按热度排列
        contentView.hotTabIv.setOnClickListener((v) -> {
            // Only the hot list is shown or hidden and nothing is reloaded; a later response hides
            // the list again while sortMode is 1.
            sortMode = 0;
            selectTab(contentView.hotTabIv);
            setHotListVisible(true);
        });

        //切换到按时间排列
        contentView.newTabIv.setOnClickListener((v) -> {
            sortMode = 1;
            selectTab(contentView.newTabIv);
            setHotListVisible(false);
        });

        //点击排序的条目进行跳转到详情页
        hotAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Rapid repeated clicks are dropped so one tap opens only one detail page.
            if (ActivityStack.isRapidClick()) return;
            // Hot items pass null as the bean, so openCircleDetail fills in an empty bean for the
            // "data" extra.
            openCircleDetail(hotAdapter.getData().get(position).getId(), hotAdapter.getData().get(position).getStudentId(), hotAdapter.getData().get(position).getCircleType(), null);
        });

        contentView.followTv.setOnClickListener((v) -> {
            onFollowClick(v);
        });

        // A tick interval of 1000 ms over 2000 ms means about two onTick calls before onFinish
        // hides the bar.
        hideTimer = new CountDownTimer(2000, 1000) {
            @Override
            public void onTick(long l) {
                contentView.linearLayout2.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFinish() {
                contentView.linearLayout2.setVisibility(View.GONE);
            }
        };
        // Refresh always starts again from page 1.
        contentView.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNum = 1;
                loadCircles();
            }
        });
        contentView.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page number is advanced before the request, so the request asks for the next
                // page, for example page 2 after the first load.
                pageNum++;
                loadCircles();
            }
        });
        circleAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (ActivityStack.isRapidClick()) return;
                // Routes by circle type through openCircleDetail, using the bean at the clicked
                // position.
                openItem(position);
            }
        });
        // One ShareDialog is created here and reused for every share click on list rows.
        ShareDialog shareDialog = new ShareDialog(3);
        // Only these view ids produce onItemChildClick calls; a new clickable id in a row layout
        // has to be added to this list.
        circleAdapter.addChildClickViewIds(R.id.tv_sc_star, R.id.tv_givelike_icon, R.id.rl_sc_follow, R.id.image_sc_more, R.id.tv_sc_share, R.id.tv_share_icon, R.id.circle_curriculum, R.id.image_sc_head);
        circleAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if (ActivityStack.isRapidClick()) return;
                // Every child action except the avatar requires a logged-in user; checkLogin
                // returns false to stop the action.
                if (view.getId() != R.id.image_sc_head && !CommonUtils.checkLogin(mInstance))
                    return; //登录控制

                // The row bean at the clicked position; the handlers below act on its ids and
                // flags.
                CircleListBean.DataBean.DataListBean.RowsBean rowsBean = circleAdapter.getData().get(position);

                // The share image is kept in a field because the share option in showFollowDialog
                // reads it later.
                shareImage = rowsBean.getPersonImg();
                Bundle bundle = new Bundle();
                switch (view.getId()) {
                    case R.id.tv_sc_star://点赞图标
                    case R.id.tv_givelike_icon:
                        try {
                            // The current isAgree value is sent as a string with the type code
                            // "5". On success the row is not changed here: a CircleLikeEvent is
                            // posted and onMessageEvent updates the count. For example, isAgree 0
                            // with agreeNum "12" posts type 0, and the row becomes isAgree 1 with
                            // agreeNum "13".
                            HttpUtils.toggleLikeOrCollect(getActivity(), rowsBean.getIsAgree() + "", rowsBean.getCircleId(), "5", rowsBean.getStudentId(), new HttpUtils.OnSuccess() {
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
                        } catch (Exception e) {
                        }
                        break;
                    // On the user's own post this control opens the delete menu; on another
                    // person's post it follows only when isfollow is "0", and when isfollow is
                    // anything else it does nothing.
                    case R.id.rl_sc_follow:
                        if (TextUtils.equals(rowsBean.getStudentId(), CacheStore.getUserInfo().getUserId())) {
                            showDeleteMenu(view, rowsBean.getCircleId());
                        } else if (TextUtils.equals("0", rowsBean.getIsfollow())) {
                            HttpUtils.followExpertSimple(mInstance, rowsBean.getPersonId(), "0");
                        }

                        break;
                    // The link is built from the shareLink of the last response plus the id and
                    // invite code; with shareLink "L", circle id 42 and no invite code it becomes
                    // "L?id=42&inviteCode=".
                    case R.id.tv_sc_share://分享按钮
                    case R.id.tv_share_icon:
                        // The invite code stays empty when there is no cached user or the user's
                        // code is empty.
                        String inviteCode = "";
                        UserInfoBean userInfo = CacheStore.getUserInfo();
                        if (userInfo != null && !TextUtils.isEmpty(userInfo.getInviteCode())) {
                            inviteCode = userInfo.getInviteCode();
                        }
                        shareDialog.setShareInfo("大于众学", shareImage, "", shareLink + "?id=" + rowsBean.getCircleId() + "&inviteCode=" + inviteCode, rowsBean.getCircleId(), "");
                        shareDialog.show(getChildFragmentManager(), "circle");
                        break;
                    // Opens the dialog with the share and follow options for this post and its
                    // author.
                    case R.id.image_sc_more://显示分享与关注的弹窗
                        showFollowDialog(rowsBean.getCircleId(), rowsBean.getPersonId());
                        break;
                    case R.id.image_sc_head:
                        // Avatar clicks do nothing on tab 3.
                        if (tabType == 3) {
                            return;
                        }
                        //点击社群头像
                        String cityPerson = rowsBean.getPersonType();
                        // A personType of "2" routes to the personal homepage and "1" to the
                        // expert homepage; any other value leaves the path empty and navigate is
                        // still called with it.
                        String address = "";
                        if (TextUtils.equals("2", cityPerson)) {
                            bundle.putString("id", circleAdapter.getData().get(position).getPersonId());
                            address = "/activity/perhomepage";
                        } else if (TextUtils.equals("1", cityPerson)) {
                            bundle.putString("id", circleAdapter.getData().get(position).getPersonId());
                            address = "/activity/expertshome";
                        }
                        RouteNavigator.navigate(mInstance, "0", address, bundle, "0");
                        break;
                    case R.id.circle_curriculum:
                        //课程和直播的点击
                        if (rowsBean.getCircleType() != 4 && rowsBean != null && !TextUtils.isEmpty(rowsBean.getIsShowFlag()) && "0".equals(rowsBean.getIsShowFlag())) {
                            // Rows other than live rows (type 4) whose isShowFlag is "0" only show
                            // this dialog and stop there.
                            DialogUtils.showHighlightedDialog(mInstance, "", "该课程暂不对外开放", "", null);
                            return;
                        }
                        // Course rows are types 1, 2, 3 and 5; without a courseObj the click is
                        // ignored.
                        if (rowsBean.getCircleType() == 3 || rowsBean.getCircleType() == 5 || rowsBean.getCircleType() == 2 || rowsBean.getCircleType() == 1) {
                            String cpath = "";
                            if (rowsBean.getCourseObj() == null) {
                                return;
                            }
                            // Course types "1" and "4" open the course list by courseId; any other
                            // course type opens the schedule detail, with the title and
                            // scheduleId.
                            if (TextUtils.equals("1", rowsBean.getCourseObj().getCourseType())) {
                                cpath = "/activity/coursedetaillist";
                                bundle.putString("courseId", rowsBean.getCourseObj().getCourseId());
                                bundle.putString("courseType", "1");
                            } else if (TextUtils.equals("4", rowsBean.getCourseObj().getCourseType())) {
                                cpath = "/activity/coursedetaillist";
                                bundle.putString("courseId", rowsBean.getCourseObj().getCourseId());
                                bundle.putString("courseType", "4");
                            } else {
                                bundle.putString("title", rowsBean.getCourseObj().getCourseName());
                                bundle.putString("courseType", rowsBean.getCourseObj().getCourseType());
                                //查看课程的详情
                                bundle.putString("scheduleId", rowsBean.getCourseObj().getCourseScheduleId());
                                cpath = "/activity/coursedetail";
                            }
                            RouteNavigator.navigate(mInstance, "0", cpath, bundle, "0");
                        } else if (rowsBean.getCircleType() == 4) {
                            AccountController.getInstance().setLiveEvent("8");
                            // A chapterId is added only when streamType is "1".
                            if (TextUtils.equals("1", rowsBean.getStreamType())) {
                                bundle.putString("chapterId", rowsBean.getChapterId());
                            }
                            //直播动态点击事件
                            bundle.putString("id", rowsBean.getStreamPlanId());
                            // liveType is "1" only when streamStatus is "2", and "0" in every
                            // other case, including an empty status.
                            bundle.putString("liveType", !TextUtils.isEmpty(rowsBean.getStreamStatus()) && "2".equals(rowsBean.getStreamStatus()) ? "1" : "0");
                            LiveAudienceNavigator.openLiveAudience(mInstance, bundle);
                        }
                        break;
                }
            }
        });

        //对发送进行点击事件
        contentView.sendCircle.setOnClickListener((v) -> {
            // The send button and the comment input both lead to openSendCircle.
            onSendClick(v);
        });

        contentView.commontInputContentLay.setOnClickListener((v) -> {
            onCommentClick(v);
        });

    }

    /**
     * Created on first use and shared by loadCircles and deleteCircle.
     */
    private WisdomCityPresenter presenter;
    /**
     * Cleared in both response callbacks of loadCircles.
     */
    private boolean loading;

    //圈子内容的加载
    public void loadCircles() {
        // Each case builds different parameters with a page size of 15. Tab 0 sends flat pageNum
        // and pageSize, tab 1 sends nested params plus circleType "1", and tabs 2 and 3 send
        // nested params, a type of "1" for 3 or "2" for 2, and expertId. Every case switches to a
        // second URL when there is no access token.
        String url = "";
        HashMap<String, Object> map = new HashMap<>();
        switch (tabType) {
            case 0:
                map.put("pageNum", pageNum);
                map.put("pageSize", 15);
                url = ApiUrls.myConcernSocialCircleListUrl;
                if (TextUtils.isEmpty(CacheStore.getAccessToken())) {
                    url = ApiUrls.newLivePlaybackListAppUrl;
                }
                break;
            case 1:
                map.put("params", HttpUtils.buildPageParams(pageNum, 15));
                map.put("circleType", "1");
                url = ApiUrls.newListV5Url;
                if (TextUtils.isEmpty(CacheStore.getAccessToken())) {
                    url = ApiUrls.newListV5SocialUrl;
                }
                break;
            case 2:
            case 3:
                map.put("params", HttpUtils.buildPageParams(pageNum, 15));
                if (tabType == 3) {
                    map.put("type", "1");
                } else {
                    map.put("type", "2");
                }
                url = ApiUrls.newStudentCircleListUrl;
                if (TextUtils.isEmpty(CacheStore.getAccessToken())) {
                    url = ApiUrls.newStudentCircleListWisdomUrl;
                }
                map.put("expertId", expertId);
                break;
        }
        // Created lazily so the presenter exists whether loadCircles or deleteCircle runs first.
        if (presenter == null) {
            presenter = new WisdomCityPresenter(mInstance);
        }
        //请求数据
        presenter.getAttentionAndCircle(map, url, new IAttentionAndCircleView() {
            @Override
            public void getAttentionAndCircle(CircleListBean content) {
                // Loading, refreshing and load-more are ended before the result is inspected, so
                // the spinners stop whatever the outcome.
                LoadingUtils.hideLoading();
                loading = false;
                contentView.refreshLayout.finishRefresh();
                contentView.refreshLayout.finishLoadMore();
                try {
                    // Placeholders and the loadLayout header are removed first, so the empty-state
                    // header is added back below only when this response is empty.
                    cardProvider.clearPlaceholders();
                    expertProvider.clearPlaceholders();
                    circleAdapter.removeHeaderView(contentView.loadLayout);

                    // Code 0 means success; any other code goes to the branch that shows the
                    // server message.
                    if (content.getCode() == 0) {
                        circleData = content.getData();
                        //头部的排序话题
                        if (content.getData().getTopList() != null && !content.getData().getTopList().isEmpty()) {
                            // The hot list is replaced only when topList is non-empty; an empty or
                            // missing list keeps the previous hot items.
                            List<CircleListBean.DataBean.TopListBean> topList = content.getData().getTopList();
                            hotAdapter.setNewInstance(topList);
                            if (sortMode == 1) {
                                setHotListVisible(false);
                            }
                        }
                        //判断是否为空
                        if (content.getData().getDataList() != null) {
                            // shareLink is updated from every response that has a dataList, before
                            // the rows are handled.
                            List<CircleListBean.DataBean.DataListBean.RowsBean> rows = content.getData().getDataList().getRows();
                            //获取分享的对应的链接
                            shareLink = content.getData().getCircleShareLink();
                            // The classic footer is set back on each load and is replaced by
                            // HomeFooterView only when the end is reached.
                            contentView.refreshLayout.setRefreshFooter(new MClassicsFooter(mInstance));
                            if (rows != null && rows.size() > 0) {
                                // Tab 0 signals empty results with a header inside the list; the
                                // other tabs swap the list with baseNoDataView.
                                if (tabType == 0) {
                                    circleAdapter.removeHeaderView(contentView.loadLayout);
                                } else {
                                    showListLay(contentView.recyclerView, contentView.baseNoDataView);
                                }

                                // Page 1 replaces the adapter data and later pages append to it.
                                if (pageNum == 1) {
                                    circleAdapter.setNewInstance(rows);
                                } else {
                                    circleAdapter.addData(rows);
                                }
                                // A short page marks the end. With 15 rows load-more stays on, and
                                // the next page with 0 rows reaches the empty branch; with 9 rows
                                // paging stops at once.
                                if (rows.size() < 15) {
                                    contentView.refreshLayout.setNoMoreData(true);
                                    contentView.refreshLayout.finishLoadMoreWithNoMoreData();
                                    contentView.refreshLayout.setRefreshFooter(new HomeFooterView(mInstance, ""));
                                }
                            } else {
                                // An empty later page keeps the rows already loaded and only marks
                                // that there is no more data.
                                if (pageNum == 1) {
                                    circleAdapter.setNewInstance(new ArrayList<CircleListBean.DataBean.DataListBean.RowsBean>());
                                    if (tabType == 0) {
                                        circleAdapter.addHeaderView(contentView.loadLayout);
                                    } else {
                                        showNoDataLay(contentView.recyclerView, contentView.baseNoDataView, content.getMsg(), 1);
                                    }
                                }
                                contentView.refreshLayout.setNoMoreData(true);
                                contentView.refreshLayout.finishLoadMoreWithNoMoreData();
                                contentView.refreshLayout.setRefreshFooter(new HomeFooterView(mInstance, ""));
                            }
                        } else {
                            // A missing dataList is handled like an empty page.
                            if (pageNum == 1) {
                                circleAdapter.setNewInstance(new ArrayList<CircleListBean.DataBean.DataListBean.RowsBean>());
                                if (tabType == 0) {
                                    circleAdapter.addHeaderView(contentView.loadLayout);
                                } else {
                                    showNoDataLay(contentView.recyclerView, contentView.baseNoDataView, content.getMsg(), 1);
                                }
                            }
                            contentView.refreshLayout.setNoMoreData(true);
                            contentView.refreshLayout.finishLoadMoreWithNoMoreData();
                            contentView.refreshLayout.setRefreshFooter(new HomeFooterView(mInstance, ""));
                        }

                    } else {
                        // On a non-zero code, page 1 shows the server message as the empty state
                        // without clearing the adapter, and later pages only show a toast.
                        if (pageNum == 1) {
                            if (tabType == 0) {
                                circleAdapter.addHeaderView(contentView.loadLayout);
                            } else {
                                showNoDataLay(contentView.recyclerView, contentView.baseNoDataView, content.getMsg(), 1);
                            }
                        } else {
                            ToastHelper.showTipToast(content.getMsg());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void getAttentionAndCircleError(int errorCode, String msg) {
                LoadingUtils.hideLoading();
                loading = false;
                if (pageNum == 1) {
                    // errorCode -1 is shown as the network message; other codes show the msg
                    // given. Here tab 0 also uses the no-data view instead of its header.
                    if (errorCode == -1) {
                        //第一页 网络错误
                        showNoDataLay(contentView.recyclerView, contentView.baseNoDataView, getString(R.string.the_network_cannot_be_connected), 0);
                    } else {
                        //第一页，其他错误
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


    /**
     * Shows loading for the first fetch; the response callbacks hide it.
     */
    @Override
    protected void lazyLoad() {
        LoadingUtils.showLoading(mInstance);
        loadCircles();
    }

    /**
     * Reloads the feed, or patches loaded rows, in response to events from other screens and from
     * this fragment's own posts.
     */
    @Override
    public void onMessageEvent(Object event) {
        super.onMessageEvent(event);
        if (event instanceof LoginEvent) {
            // Login reloads only after the first lazy load, so a fragment that has not been shown
            // yet leaves its first fetch to lazyLoad.
            if (isLazyLoaded) {
                pageNum = 1;
                loadCircles();
            }
        } else if (event instanceof VideoEvent) {
            VideoEvent event1 = (VideoEvent) event;
        } else if (event instanceof ReleaseEvent) {
            //发布了动态之后更新数据
            pageNum = 1;
            // Publishing a post reloads page 1 whether or not the first lazy load has happened.
            loadCircles();
        } else if (event instanceof CircleLikeEvent) {
            // Counts are strings, parsed with CommonUtils.parseIntFloor with 0 as its second
            // argument and then adjusted; viewNum is a number and is incremented directly. The
            // loop does not break, so every row with that circleId is updated and the adapter is
            // notified once for each match.
            CircleLikeEvent event1 = (CircleLikeEvent) event;
            if (circleAdapter.getData() == null || circleAdapter.getData().size() <= 0) {
                return;
            }
            for (int i = 0; i < circleAdapter.getData().size(); i++) {
                if (TextUtils.equals(event1.getId(), circleAdapter.getData().get(i).getCircleId())) {
                    // Types: 0 like, 1 unlike, 2 comment added, 6 comment deleted, 7 view, 9
                    // share; for example agreeNum "7" with type 0 becomes "8", and type 1 sets it
                    // back to "7".
                    switch (event1.getType()) {
                        case 0:
                            //点赞
                            circleAdapter.getData().get(i).setIsAgree(1);
                            // needAnimation is set only when liking.
                            circleAdapter.getData().get(i).setNeedAnimation(true);
                            circleAdapter.getData().get(i).setAgreeNum("" + (CommonUtils.parseIntFloor(circleAdapter.getData().get(i).getAgreeNum(), 0) + 1));
                            break;
                        case 1:
                            //取消点赞
                            circleAdapter.getData().get(i).setIsAgree(0);
                            circleAdapter.getData().get(i).setAgreeNum("" + (CommonUtils.parseIntFloor(circleAdapter.getData().get(i).getAgreeNum(), 0) - 1));
                            break;
                        case 2:
                            //评论
                            circleAdapter.getData().get(i).setCommentNum("" + (CommonUtils.parseIntFloor(circleAdapter.getData().get(i).getCommentNum(), 0) + 1));
                            break;
                        case 6:
                            //删除评论
                            circleAdapter.getData().get(i).setCommentNum("" + (CommonUtils.parseIntFloor(circleAdapter.getData().get(i).getCommentNum(), 0) - 1));
                            break;
                        case 7:
                            //浏览次数
                            circleAdapter.getData().get(i).setViewNum(circleAdapter.getData().get(i).getViewNum() + 1);
                            break;
                        case 9:
                            //分享次数
                            circleAdapter.getData().get(i).setShareNum("" + (CommonUtils.parseIntFloor(circleAdapter.getData().get(i).getShareNum(), 0) + 1));
                            break;
                    }
                    circleAdapter.notifyDataSetChanged();
                }
            }
        } else if (event instanceof DelCircleEvent) {
            //删除动态
            DelCircleEvent event2 = (DelCircleEvent) event;
            // If the deleted post is in the list, autoRefresh triggers onRefresh and reloads page
            // 1; the first match ends the loop.
            String circleId = event2.getId();
            for (int i = 0; i < circleAdapter.getData().size(); i++) {
                if (TextUtils.equals(circleAdapter.getData().get(i).getCircleId(), circleId)) {
                    contentView.refreshLayout.autoRefresh();
                    return;
                }
            }
        } else if (event instanceof ExpertFocusEvent) {
            //关注状态变化
            ExpertFocusEvent event3 = (ExpertFocusEvent) event;
            // Tab 0 reloads because a change in follows changes that feed's content; other tabs
            // flip isfollow on every row by that person, to "1" when the event type is "0" and to
            // "0" otherwise.
            if (tabType == 0) {
                pageNum = 1;
                loadCircles();
            } else {
                String expertId = event3.getId();
                String type = event3.getType();
                for (int i = 0; i < circleAdapter.getData().size(); i++) {
                    CircleListBean.DataBean.DataListBean.RowsBean item = circleAdapter.getData().get(i);
                    if (item != null) {
                        if (TextUtils.equals(item.getPersonId(), expertId)) {
                            if (TextUtils.equals("0", type)) {
                                circleAdapter.getData().get(i).setIsfollow("1");
                            } else {
                                circleAdapter.getData().get(i).setIsfollow("0");
                            }
                        }
                    }
                }
                circleAdapter.notifyDataSetChanged();
            }

        }
    }

    //点击打开对应的条目
    private void openItem(int position) {
        // Passes the full bean so the non-course detail page receives it as the "data" extra.
        openCircleDetail(circleAdapter.getData().get(position).getCircleId(), circleAdapter.getData().get(position).getStudentId(), circleAdapter.getData().get(position).getCircleType(), circleAdapter.getData().get(position));
    }

    //点击列表中展开文字的条目
    private void openClickedItem(Object obj) {
        // Objects that are not a RowsBean, and null, are ignored.
        CircleListBean.DataBean.DataListBean.RowsBean dataBean = null;
        if (obj != null && obj instanceof CircleListBean.DataBean.DataListBean.RowsBean) {
            dataBean = (CircleListBean.DataBean.DataListBean.RowsBean) obj;
        }
        if (dataBean == null) {
            return;
        }
        // Types 2 and 5 open cvdetails with entryType "1" on tab 0 or "2" on tabs 2 and 3, and no
        // studentId on other tabs; every other type opens circledetail with the bean serialized.
        if (2 == dataBean.getCircleType() || 5 == dataBean.getCircleType()) {
            Bundle bundle = new Bundle();
            bundle.putString("id", dataBean.getCircleId());
            if (tabType == 0) {
                bundle.putString("studentId", dataBean.getStudentId());
                bundle.putString("entryType", "1");
            } else if (tabType == 2 || tabType == 3) {
                bundle.putString("studentId", dataBean.getStudentId());
                bundle.putString("entryType", "2");
            }
            RouteNavigator.navigate(mInstance, "0", "/activity/cvdetails", bundle, "0");
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("id", dataBean.getCircleId());
            bundle.putSerializable("data", dataBean);
            RouteNavigator.navigate(mInstance, "0", "/activity/circledetail", bundle, "0");
        }
    }

    /**
     * Uses the same routing as openClickedItem but takes explicit ids; a null bean is replaced by
     * an empty one, so "data" is never put as null.
     */
    private void openCircleDetail(String id, String studentId, int circleType, CircleListBean.DataBean.DataListBean.RowsBean dataBean) {
        if (dataBean == null) {
            dataBean = new CircleListBean.DataBean.DataListBean.RowsBean();
        }

        if (2 == circleType || 5 == circleType) {
            Bundle bundle = new Bundle();
            bundle.putString("id", id);
            if (tabType == 0) {
                bundle.putString("studentId", studentId);
                bundle.putString("entryType", "1");
            } else if (tabType == 2 || tabType == 3) {
                bundle.putString("studentId", studentId);
                bundle.putString("entryType", "2");
            }
            RouteNavigator.navigate(mInstance, "0", "/activity/cvdetails", bundle, "0");
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("id", id);
            bundle.putSerializable("data", dataBean);
            RouteNavigator.navigate(mInstance, "0", "/activity/circledetail", bundle, "0");
        }
    }

    private void onSendClick(View view) {
        // Delegates to openSendCircle, which applies the click and login guards.
        openSendCircle();
    }

    private void onCommentClick(View view) {
        // Same path as onSendClick.
        openSendCircle();
    }

    //打开发送动态页面
    private void openSendCircle() {
        // The rapid-click check runs before the login check, so a fast second tap does not trigger
        // a login prompt.
        if (ActivityStack.isRapidClick()) return;
        if (!CommonUtils.checkLogin(mInstance))
            return; //登录控制
        Bundle bundle = new Bundle();
        RouteNavigator.navigate(mInstance, "0", "/activity/sendcircle", bundle, "0");
    }

    //删除动态
    public void deleteCircle(final String id) {
        // On success a DelCircleEvent is posted, and onMessageEvent refreshes this list if the
        // post is in it; a non-zero code only shows the message. Both callbacks hide the loading
        // indicator.
        LoadingUtils.showLoading(mInstance);
        HashMap<String, Object> map = new HashMap<>();
        map.put("circleId", id);
        if (presenter == null) {
            presenter = new WisdomCityPresenter(mInstance);
        }

        presenter.getCityCircleDelCircle(map, new ICityCircleDelCircleView() {
            @Override
            public void getCityCircleDelCircle(BaseBean content) {
                LoadingUtils.hideLoading();
                try {
                    if (content.getCode() == 0) {
                        EventBus.getDefault().post(new DelCircleEvent(id));
                    } else {
                        ToastHelper.showTipToast(content.getMsg());
                    }
                } catch (Exception throwable) {
                }
            }

            @Override
            public void getCityCircleDelCircleError(int errorCode, String msg) {
                LoadingUtils.hideLoading();
                ToastHelper.showTipToast(msg);
            }
        });
    }

    /**
     * Holds the hot-topic rows; created in initData and filled from topList in loadCircles.
     */
    private CircleCommentHotAdapter hotAdapter;
    /**
     * Both are set elsewhere: shareImage by the last row child click and shareLink by the last
     * response with a dataList; the share paths read them.
     */
    private String shareImage, shareLink;

    /**
     * Position 0 shares using the shareImage from the latest row child click; position 1 calls
     * followExpertSimple with "1". A new ShareDialog is made for each share here.
     */
    private void showFollowDialog(String id, String personId) {

        followDialog = new FollowDialog();
        followDialog.setClickListener(new AdapterClickListener() {
            @Override
            public void onAdapterClick(int position, View view, int clickType) {
                String inviteCode = "";
                UserInfoBean userInfo = CacheStore.getUserInfo();
                if (userInfo != null && !TextUtils.isEmpty(userInfo.getInviteCode())) {
                    inviteCode = userInfo.getInviteCode();
                }
                if (position == 0) {
                    ShareDialog shareDialog = new ShareDialog(3);
                    shareDialog.setShareInfo("大于众学", shareImage, "", shareLink + "?id=" + id + "&inviteCode=" + inviteCode, id, "");
                    shareDialog.show(getChildFragmentManager(), "circle");
                } else if (position == 1) {
                    HttpUtils.followExpertSimple(mInstance, personId, "1");
                }
            }
        });
        followDialog.show(getChildFragmentManager(), "follow");
    }

    /**
     * Holds the most recently shown follow dialog.
     */
    private FollowDialog followDialog;

    //简单隐藏评论
    private void setCommentVisible(boolean show) {
        // Toggles the comment title and input row together.
        if (show) {
            contentView.commentTitleTv.setVisibility(View.VISIBLE);
            contentView.commontInputContentLay.setVisibility(View.VISIBLE);
        } else {
            contentView.commentTitleTv.setVisibility(View.GONE);
            contentView.commontInputContentLay.setVisibility(View.GONE);
        }
    }

    //弹出删除动态的菜单
    public void showDeleteMenu(View anchor, String id) {
        // Reuses HomeAddMenuView as a one-item popup: it hides two of its children and turns the
        // suspension text into a delete button with an icon. The width comes from dp2px of
        // Common.dimenList entry 27, and the popup opens 130 px to the left of the anchor.
        try {
            LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            if (null == inflater)
                return;

            HomeAddMenuView menuView = new HomeAddMenuView(getContext());
            menuView.setFocusable(true);
            menuView.setFocusableInTouchMode(true);
            menuView.imageView0.setVisibility(View.GONE);
            menuView.sendCircle.setVisibility(View.GONE);
            menuView.setGravity(Gravity.CENTER);
            TextView textView = menuView.suspension;
            textView.setText("删除");
            textView.setTextSize(14);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER;
            textView.setLayoutParams(params);
            textView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.icon_del_cir, 0, 0, 0);
            textView.setPadding(Common.dimenList.get(0), Common.dimenList.get(7), Common.dimenList.get(0), Common.dimenList.get(7));

            final PopupWindow window = new PopupWindow(menuView, ScreenUtils2.dp2px(getContext(), Common.dimenList.get(27)), ViewGroup.LayoutParams.WRAP_CONTENT);
            // The popup is focusable, and the key listener on menuView dismisses it when Back is
            // pressed.
            window.setFocusable(true);
            window.setOutsideTouchable(false);
            menuView.setOnKeyListener((v, keyCode, event) -> {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    window.dismiss();
                    return true;
                }
                return false;
            });
            // Tapping delete closes the popup and asks for confirmation before anything is
            // deleted.
            menuView.suspension.setOnClickListener(v -> {
                confirmDelete(window, id, v);
            });

            window.showAsDropDown(anchor, -130, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The popup is dismissed first, so it closes even when the click or login guard returns early;
     * button 1 of the confirmation dialog runs deleteCircle.
     */
    private void confirmDelete(PopupWindow window, String id, View v) {
        window.dismiss();
        if (ActivityStack.isRapidClick())
            return;
        if (!CommonUtils.checkLogin(mInstance))
            return; //登录控制

        DialogUtils.showDialog(mInstance, "", getString(R.string.sure_you_want_to_delete_it), "", "", new DialogClickListener() {
            @Override
            public void click(int button, Dialog dialog) {
                if (button == 1) {
                    deleteCircle(id);
                }
            }
        });
    }

    /**
     * On tab 0 this opens the recommendation page; on other tabs it posts CircleEvent(2) to any
     * subscriber.
     */
    private void onFollowClick(View view) {
        if (ActivityStack.isRapidClick())
            return;
        if (!CommonUtils.checkLogin(mInstance))
            return; //登录控制
        if (tabType == 0) {
            RouteNavigator.navigateSimple(mInstance, "0", "/activity/recommendnewac", "0");
        } else {
            EventBus.getDefault().post(new CircleEvent(2));
        }
    }

    /**
     * The data object from the last successful response.
     */
    private CircleListBean.DataBean circleData;
    /**
     * 0 means sorted by heat and 1 by time; it is read in loadCircles to keep the hot list hidden
     * in time mode.
     */
    private int sortMode = 0;

    //切换排序的方式
    private void selectTab(TextView hotTab) {
        // Resets both sort tabs to the unchecked look, then marks the given tab; null leaves both
        // as they are.
        if (hotTab == null) {
            return;
        }

        contentView.hotTabIv.setBackgroundResource(R.mipmap.comment_hn_tab_icon);
        contentView.newTabIv.setBackgroundResource(R.mipmap.comment_hn_tab_icon);

        contentView.hotTabIv.setTextColor(ContextCompat.getColor(mInstance, R.color.color_040202));
        contentView.newTabIv.setTextColor(ContextCompat.getColor(mInstance, R.color.color_040202));

        hotTab.setBackgroundResource(R.mipmap.comment_hn_tab_checked_icon);
        hotTab.setTextColor(ContextCompat.getColor(mInstance, R.color.white));
    }

    /**
     * Shows or hides the sort tab bar and the hot list together.
     */
    private void setHotTabVisible(boolean show) {
        if (show) {
            contentView.hotTabLay.setVisibility(View.VISIBLE);
            contentView.hotRecyclerView.setVisibility(View.VISIBLE);
        } else {
            contentView.hotTabLay.setVisibility(View.GONE);
            contentView.hotRecyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * Does not reset pageNum, so the response replaces the list only while pageNum is 1 and
     * appends otherwise.
     */
    @Override
    public void refresh() {
        LoadingUtils.showLoading(getActivity());
        loadCircles();
    }


    //展开文字条目的点击事件
    @Override
    public void textOnClick(View view, Object obj) {
        // Called by the providers when expanded text is tapped, with the row object.
        openClickedItem(obj);
    }

    //更新发送的这一个btn的显示与隐藏
    public void updateSendButton() {
        // The send button is visible only when tenantId equals "1"; the comment row is shown in
        // both branches.
        if (TextUtils.equals("1", MyApplication.getInstance().tenantId)) {
            contentView.sendCircle.setVisibility(View.VISIBLE);
            setCommentVisible(true);
        } else {
            contentView.sendCircle.setVisibility(View.GONE);
            setCommentVisible(true);
        }
    }

    /**
     * Hides only the hot list and leaves the sort tabs visible, unlike setHotTabVisible.
     */
    private void setHotListVisible(boolean show) {
        if (show) {
            contentView.hotRecyclerView.setVisibility(View.VISIBLE);
        } else {
            contentView.hotRecyclerView.setVisibility(View.GONE);
        }
    }
}
