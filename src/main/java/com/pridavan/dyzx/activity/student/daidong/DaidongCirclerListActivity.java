/*
 * Shows a paged, searchable list of circle posts with a collapsing header whose title bar fades in
 * as the app bar scrolls. initView builds the adapter with three item providers and five null
 * placeholder rows, initListeners wires search, scrolling, refresh and row taps, and initData
 * creates the presenter and asks for the first page. getData is the one fetch path: the shared
 * fields pageIndex and searchText, set by the search, clear, refresh and load-more handlers,
 * decide which page is requested and whether results replace or extend the adapter data. Events
 * delivered to onMessageEvent from other screens patch loaded rows in place or trigger a reload.
 */
package com.pridavan.dyzx.activity.student.daidong;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.EditorInfo;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.pridavan.dyzx.adapter.student.daidong.DaidongCirclesListAdapter;
import com.pridavan.dyzx.adapter.student.provider.circle.CircleListProvider;
import com.pridavan.dyzx.adapter.student.provider.circle.CircleListProvider2;
import com.pridavan.dyzx.adapter.student.provider.circle.CircleItemProvider;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.base.CacheStore;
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
import com.pridavan.dyzx.interfaces.ExpandTextListener;
import com.pridavan.dyzx.interfaces.wisdomcity.IDaidongCirclerListView;
import com.pridavan.dyzx.presenter.DaidongCirclerListPresenter;
import com.pridavan.dyzx.utils.AndroidUtilities;
import com.pridavan.dyzx.utils.HttpUtils;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.utils.LiveAudienceNavigator;
import com.pridavan.dyzx.utils.CommonUtils;
import com.pridavan.dyzx.utils.Logger2;
import com.pridavan.dyzx.utils.DialogUtils;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.view.CustomBehavior;
import com.pridavan.dyzx.view.MClassicsFooter;
import com.pridavan.dyzx.view.student.daidong.DaidongCirclerListView;
import com.pridavan.dyzx.view.student.home.HomeFooterView;
import com.pridavan.dyzx.view.student.pay.AccountController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import www.yishanxiang.R;

/**
 * 圈子列表
 */
@Route(path = "/activity/ddcirclerlist")
public class DaidongCirclerListActivity extends BaseActivity implements ExpandTextListener {

    /**
     * Last absolute app-bar offset handled; a callback reporting the same offset returns early, so
     * the initial offset 0 callback is skipped.
     */
    private int lastOffset = 0;
    private DaidongCirclerListView listView;
    /**
     * 1-based page number sent by getData; every reload action resets it to 1 and only load-more
     * increments it, and the response callbacks compare it to 1 to choose between replacing and
     * appending rows.
     */
    private int pageIndex = 1;
    /**
     * Both come from the intent extras in mIntent; mineFollow "1" hides the attention button, and
     * the attention click sends a request only when both are non-empty.
     */
    private String mineFollow, teacherId;
    private DaidongCirclerListPresenter presenter;
    /**
     * Last submitted search term; set only by the keyboard search action with non-empty input and
     * cleared by the clear icon, and sent by getData alongside the live edit-text contents.
     */
    private String searchText = "";
    private DaidongCirclesListAdapter circlesAdapter;
    private CircleListProvider circleTopicProvider;
    private CircleListProvider2 circleNoticeProvider;
    private CircleItemProvider circleVideoProvider;
    private CircleListBean.DataBean circleData;

    //搜索是否显示了标题
    private boolean titleShown = true;
    /**
     * Scroll distance in pixels (60dp, set in initView) at which the title bar background becomes
     * fully opaque.
     */
    private int titleBarHeight;
    private FollowDialog followDialog;
    /**
     * Base share URL taken from each successful response; share links append "?id=" with the
     * circle id and "&inviteCode=" with the user's invite code.
     */
    private String shareLink;
    /**
     * Avatar of the row whose child view was tapped last, used as the share image by both share
     * paths.
     */
    private String sharePersonImg;

    //标题下方隐藏布局和顶部标题栏布局的高度差
    private int collapseOffset;

    /**
     * Creates the root view and stores it in listView, which every other method in this class
     * reads its widgets from.
     */
    @Override
    public View getLayoutView() {

        return listView = new DaidongCirclerListView(mInstance);
    }

    /**
     * The presenter is created only once, so repeated calls just reissue the request for the
     * current pageIndex; the attention button visibility relies on mineFollow having been read
     * from the intent by mIntent.
     */
    @Override
    public void initData() {
        if (presenter == null) {
            presenter = new DaidongCirclerListPresenter(mInstance);
        }
        getData();
        if (TextUtils.equals("1", mineFollow)) {
            listView.attentionBtn.setVisibility(View.GONE);
        } else {
            listView.attentionBtn.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reads circlesAdapter, so it needs initView to have created the adapter first.
     */
    @Override
    public void initListeners() {
        listView.mTitleBar.backImage.setOnClickListener(v -> {
            // isRapidClick is checked at the top of every handler here to drop repeated taps.
            if (ActivityStack.isRapidClick()) return;
            finish();
        });
        listView.mTitleBar.rightImage.setOnClickListener(this::onSearchIconClick);
        // Tapping the search text folds the search bar back if it is open and reloads page 1;
        // searchText itself is not changed, but getData also sends the current edit-text contents.
        listView.mTitleBar.searchText.setOnClickListener(v -> {
            if (ActivityStack.isRapidClick()) return;
            if (!titleShown) {
                restoreTitleBar();
            }
            pageIndex = 1;
            getData();
        });
        //edittext点击完成按键监听
        listView.mTitleBar.searchEt.setOnEditorActionListener((v, actionId, event) -> {
            if (ActivityStack.isRapidClick()) return false;
            // Accepts the IME search or send action, or a hardware Enter key; event is null for
            // IME actions, hence the null check.
            if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_SEND || (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode())) {
                listView.mTitleBar.searchEt.requestFocus();
                searchText = listView.mTitleBar.searchEt.getText().toString();
                // Empty input only shows a tip toast and leaves searchText and the list unchanged.
                if (TextUtils.isEmpty(searchText)) {
                    ToastHelper.showTipToast(getString(R.string.please_enter_your_search_content));
                    return false;
                }
                if (!titleShown) {
                    restoreTitleBar();
                }
                hideSoftInput(mInstance);
                pageIndex = 1;
                getData();
                return false;
            }
            return false;
        });
        //监听edittext输入改变
        listView.mTitleBar.searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon is visible only while the field has text.
                if (TextUtils.isEmpty(s)) {
                    listView.mTitleBar.clearImage.setVisibility(View.GONE);
                } else {
                    listView.mTitleBar.clearImage.setVisibility(View.VISIBLE);
                }
            }
        });
        listView.mTitleBar.clearImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both the stored term and the field are emptied before reloading, so getData
                // sends no filter text at all.
                searchText = "";
                pageIndex = 1;
                listView.mTitleBar.searchEt.setText("");
                if (!titleShown) {
                    restoreTitleBar();
                }
                getData();
            }
        });
        listView.appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset is 0 when fully expanded and grows negative while collapsing, so
                // its absolute value is the distance scrolled.
                int absOffset = Math.abs(verticalOffset);
                if (lastOffset == absOffset) {
                    //滑动距离无变化
                    return;
                }
                // Three bands: at or past titleBarHeight the bar is opaque with dark icons and
                // setStatusBar(true); under 20px it is transparent with white icons and
                // setStatusBar(false); in between only the alpha changes.
                if (absOffset >= titleBarHeight) {
                    listView.mTitleBar.bgView.setAlpha(1f);
                    listView.mTitleBar.backImage.setImageResource(R.mipmap.base_back);
                    listView.mTitleBar.rightImage.setImageResource(R.mipmap.dd_detail_title_seek_black_icon);
                    listView.mTitleBar.titleText.setTextColor(ContextCompat.getColor(mInstance, R.color.black));
                    setStatusBar(true);
                } else {
                    if (absOffset < 20) {
                        listView.mTitleBar.bgView.setAlpha(0f);
                        listView.mTitleBar.backImage.setImageResource(R.mipmap.base_back_white);
                        listView.mTitleBar.rightImage.setImageResource(R.mipmap.dd_detail_title_seek_icon);
                        listView.mTitleBar.titleText.setTextColor(ContextCompat.getColor(mInstance, R.color.white));
                        setStatusBar(false);
                    } else {
                        // Alpha is proportional to the distance, e.g. titleBarHeight 180px and
                        // offset 90px give 0.5; icons keep whatever the last outer band set.
                        listView.mTitleBar.bgView.setAlpha((float) absOffset / titleBarHeight);
                    }
                }
                // Any scroll while the search bar is open folds it back to the title.
                if (!titleShown) {
                    //title 已经缩放
                    restoreTitleBar();
                }
                // Computed lazily because heights are 0 before layout; while the difference is 0
                // or negative it is recomputed on every callback.
                if (collapseOffset <= 0) {
                    collapseOffset = listView.topHideLayout.getHeight() - listView.mTitleBar.getHeight();
                }
                Logger2.error("devtag", "onOffsetChanged: " + absOffset);
                // Once scrolled past the hidden header, the content gets top padding so rows are
                // not covered by the title bar; below that the padding is removed.
                if (absOffset >= collapseOffset) {
                    setContentPadding(true);
                } else {
                    setContentPadding(false);
                }
                lastOffset = absOffset;
            }
        });

        bindRefreshListeners();

        // Tapping a row body opens its detail page through openCircleAt.
        circlesAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (ActivityStack.isRapidClick()) return;
            openCircleAt(position);
        });
        // One share dialog instance is reused for every share tap from this list.
        ShareDialog shareDialog = new ShareDialog(3);

        // Only these child view ids are delivered to the child click listener below; other views
        // inside a row fall through to the row click.
        circlesAdapter.addChildClickViewIds(R.id.tv_sc_star, R.id.tv_givelike_icon, R.id.image_sc_more, R.id.tv_sc_share, R.id.tv_share_icon, R.id.circle_curriculum, R.id.image_sc_head);
        circlesAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (ActivityStack.isRapidClick()) return;
            // Every child action except the avatar needs a logged-in user; when checkLogin returns
            // false nothing happens.
            if (view.getId() != R.id.image_sc_head) {
                if (!CommonUtils.checkLogin(mInstance)) {
                    return;
                }
            }
            CircleListBean.DataBean.DataListBean.RowsBean bean = circlesAdapter.getData().get(position);
            sharePersonImg = bean.getPersonImg();
            String route;
            Bundle bundle = new Bundle();
            switch (view.getId()) {
                case R.id.image_sc_more:
                    showFollowDialog(bean.getCircleId(), bean.getPersonId());
                    break;
                case R.id.tv_sc_star:
                case R.id.tv_givelike_icon:
                    try {
                        // Sends the row's current isAgree; the callback reads the row again and
                        // still sees the old value, because the row is only updated when the
                        // posted CircleLikeEvent reaches onMessageEvent: old 0 posts type 0 (like,
                        // +1) and anything else posts type 1 (unlike, -1). Exceptions thrown here
                        // are swallowed.
                        HttpUtils.toggleLikeOrCollect(mInstance,
                                bean.getIsAgree() + "",
                                bean.getCircleId(), "5",
                                bean.getStudentId(), new HttpUtils.OnSuccess() {
                                    @Override
                                    public void onSucceed() {
                                        if (circlesAdapter.getData().get(position).getIsAgree() == 0) {
                                            ToastHelper.showIconToast(getResources().getString(R.string.question_like_tip));
                                            EventBus.getDefault().post(new CircleLikeEvent(0, circlesAdapter.getData().get(position).getCircleId(), ""));
                                        } else {
                                            EventBus.getDefault().post(new CircleLikeEvent(1, circlesAdapter.getData().get(position).getCircleId(), ""));
                                        }
                                    }
                                });
                    } catch (Exception ignored) {
                    }

                    break;
                case R.id.tv_share_icon:
                case R.id.tv_sc_share:
                    // The invite code stays empty when no user is cached or the user has no code.
                    String shareUser = "";
                    UserInfoBean userInfo = CacheStore.getUserInfo();
                    if (userInfo != null && !TextUtils.isEmpty(userInfo.getInviteCode())) {
                        shareUser = userInfo.getInviteCode();
                    }
                    shareDialog.setShareInfo("云端书院", sharePersonImg, "", shareLink + "?id=" + bean.getCircleId() + "&inviteCode=" + shareUser, bean.getCircleId(), "");
                    shareDialog.show(getSupportFragmentManager(), "circle");
                    break;
                case R.id.circle_curriculum:
                    // For every circle type except 4, an isShowFlag of "0" shows a notice dialog
                    // and stops before any navigation.
                    if (bean.getCircleType() != 4) {
                        if (bean != null && !TextUtils.isEmpty(bean.getIsShowFlag())) {
                            //0: 不对外开放
                            if ("0".equals(bean.getIsShowFlag())) {
                                DialogUtils.showHighlightedDialog(mInstance, "", "该课程暂不对外开放", "", null);
                                return;
                            }
                        }
                    }
                    // Types 1, 2, 3 and 5 open course pages: course type "1" or "4" goes to the
                    // course list page with the course id, any other course type goes to the
                    // course detail page with title, type and schedule id. Types outside 1 to 5 do
                    // nothing here.
                    if (bean.getCircleType() == 3 || bean.getCircleType() == 5 || bean.getCircleType() == 2 || bean.getCircleType() == 1) {
                        // When there is no course object, the tap does nothing.
                        if (bean.getCourseObj() == null) {
                            return;
                        }

                        if (TextUtils.equals("1", bean.getCourseObj().getCourseType())) {
                            bundle.putString("courseId", bean.getCourseObj().getCourseId());
                            bundle.putString("courseType", "1");
                            route = "/activity/coursedetaillist";
                        } else {
                            if (TextUtils.equals("4", bean.getCourseObj().getCourseType())) {
                                bundle.putString("courseId", bean.getCourseObj().getCourseId());
                                bundle.putString("courseType", "4");
                                route = "/activity/coursedetaillist";
                            } else {
                                bundle.putString("title", bean.getCourseObj().getCourseName());
                                bundle.putString("courseType", bean.getCourseObj().getCourseType());
                                bundle.putString("scheduleId", bean.getCourseObj().getCourseScheduleId());
                                route = "/activity/coursedetail";
                            }
                        }
                        RouteNavigator.navigate(mInstance, "0", route, bundle, "0");
                    } else if (bean.getCircleType() == 4) {
                        // Type 4 opens the live audience screen; chapterId is added only when
                        // streamType is "1", and liveType is "1" only when streamStatus is exactly
                        // "2", otherwise "0".
                        AccountController.getInstance().setLiveEvent("6");
                        if (TextUtils.equals("1", bean.getStreamType())) {
                            bundle.putString("chapterId", bean.getChapterId());
                        }
                        bundle.putString("id", bean.getStreamPlanId());
                        bundle.putString("liveType", TextUtils.isEmpty(bean.getStreamStatus()) || !"2".equals(bean.getStreamStatus()) ? "0" : "1");
                        LiveAudienceNavigator.openLiveAudience(mInstance, bundle);
                    }
                    break;
                case R.id.image_sc_head:
                    // personType "2" and "1" open two different home pages with the row's person
                    // id; any other value passes an empty route and an empty bundle.
                    String personType = bean.getPersonType();
                    if (TextUtils.equals("2", personType)) {
                        route = "/activity/perhomepage";
                        bundle.putString("id", circlesAdapter.getData().get(position).getPersonId());
                    } else if (TextUtils.equals("1", personType)) {
                        route = "/activity/expertshome";
                        bundle.putString("id", circlesAdapter.getData().get(position).getPersonId());
                    } else {
                        route = "";
                    }
                    RouteNavigator.navigate(mInstance, "0", route, bundle, "0");
                    break;
            }
        });
        // The attention button toggles following through onAttentionClick; its visibility changes
        // only when an ExpertFocusEvent arrives.
        listView.attentionBtn.setOnClickListener(this::onAttentionClick);
    }

    /**
     * Reads the intent before the title bar is set up, computes titleBarHeight before any scroll
     * callback can use it, and posts the list layout fix so it runs after measurement.
     */
    @Override
    public void initView() {
        removeTopView();
        setStatusBar(false);
        mIntent();
        listView.mTitleBar.titleText.setText("李华•圈子");
        titleBarHeight = ScreenUtils2.dp2px(mInstance, 60f);
        adjustRecycleLayout();
        circlesAdapter = new DaidongCirclesListAdapter();
        listView.recyclerView.setAdapter(circlesAdapter);
        listView.recyclerView.setLayoutManager(new LinearLayoutManager(mInstance, LinearLayoutManager.VERTICAL, false));

        // All three providers are registered on one adapter and each reports text taps back to
        // this activity, which routes them to openCircle.
        circleTopicProvider = new CircleListProvider(1);
        circleTopicProvider.setTextClickListener(this);
        circlesAdapter.addItemProvider(circleTopicProvider);

        circleNoticeProvider = new CircleListProvider2(1);
        circleNoticeProvider.setExpandTextListener(this);
        circlesAdapter.addItemProvider(circleNoticeProvider);

        circleVideoProvider = new CircleItemProvider(1);
        circleVideoProvider.setExpandTextListener(this);
        circlesAdapter.addItemProvider(circleVideoProvider);

        //是否可以刷新
        listView.refreshLayout.setEnableRefresh(true);

        // Five null rows act as loading placeholders; the first response clears them through the
        // providers' clearPlaceholders and replaces them with setNewInstance.
        List<CircleListBean.DataBean.DataListBean.RowsBean> lists = new ArrayList<>();
        lists.add(null);
        lists.add(null);
        lists.add(null);
        lists.add(null);
        lists.add(null);
        circlesAdapter.setNewInstance(lists);
    }

    /**
     * LoginEvent is checked separately from the else-if chain below, so it reloads page 1
     * regardless of the other branches.
     */
    @Override
    public void onMessageEvent(Object event) {
        super.onMessageEvent(event);
        //登录成功后刷新
        if (event instanceof LoginEvent) {
            pageIndex = 1;
            getData();
        }
        if (event instanceof VideoEvent) {
            VideoEvent videoEvent = (VideoEvent) event;
        } else if (event instanceof ReleaseEvent) {
            //发布动态刷新
            pageIndex = 1;
            getData();
        } else if (event instanceof ExpertFocusEvent) {
            ExpertFocusEvent expertFocusEvent = (ExpertFocusEvent) event;

            // Type "0" marks the teacher as followed (mineFollow "1", button hidden); any other
            // type marks it unfollowed and shows the button, so the next attention click sends the
            // new state.
            if (TextUtils.equals("0", expertFocusEvent.getType())) {
                mineFollow = "1";
                listView.attentionBtn.setVisibility(View.GONE);
            } else {
                mineFollow = "0";
                listView.attentionBtn.setVisibility(View.VISIBLE);
            }
        } else if (event instanceof CircleLikeEvent) {
            // Every loaded row whose circle id matches is updated by type: 0 like (+1 and
            // animation flag), 1 unlike (-1), 2 comment +1, 6 comment -1, 9 share +1, 7 view +1;
            // other types change nothing. String counts go through parseIntFloor with fallback 0,
            // so "12" becomes "13".
            CircleLikeEvent circleLikeEvent = (CircleLikeEvent) event;
            if (circlesAdapter.getData() != null && circlesAdapter.getData().size() > 0) {
                for (int i = 0; i < circlesAdapter.getData().size(); i++) {
                    if (TextUtils.equals(circleLikeEvent.getId(), circlesAdapter.getData().get(i).getCircleId())) {
                        switch (circleLikeEvent.getType()) {
                            case 0:
                                circlesAdapter.getData().get(i).setIsAgree(1);
                                circlesAdapter.getData().get(i).setNeedAnimation(true);
                                circlesAdapter.getData().get(i).setAgreeNum((CommonUtils.parseIntFloor(circlesAdapter.getData().get(i).getAgreeNum(), 0) + 1) + "");
                                break;
                            case 1:
                                circlesAdapter.getData().get(i).setIsAgree(0);
                                circlesAdapter.getData().get(i).setAgreeNum((CommonUtils.parseIntFloor(circlesAdapter.getData().get(i).getAgreeNum(), 0) - 1) + "");
                                break;
                            case 2:
                                circlesAdapter.getData().get(i).setCommentNum((CommonUtils.parseIntFloor(circlesAdapter.getData().get(i).getCommentNum(), 0) + 1) + "");
                                break;
                            case 6:
                                circlesAdapter.getData().get(i).setCommentNum((CommonUtils.parseIntFloor(circlesAdapter.getData().get(i).getCommentNum(), 0) - 1) + "");
                                break;
                            case 9:
                                circlesAdapter.getData().get(i).setShareNum((CommonUtils.parseIntFloor(circlesAdapter.getData().get(i).getShareNum(), 0) + 1) + "");
                                break;
                            case 7:
                                circlesAdapter.getData().get(i).setViewNum(circlesAdapter.getData().get(i).getViewNum() + 1);
                                break;
                        }
                        // The adapter is refreshed once per matching row, including for types that
                        // changed nothing.
                        circlesAdapter.notifyDataSetChanged();
                    }
                }
            }
        } else if (event instanceof DelCircleEvent) {
            //删除朋友圈
            DelCircleEvent delCircleEvent = (DelCircleEvent) event;
            // Only a deleted id that is present in the loaded rows triggers autoRefresh, which
            // runs the refresh listener and reloads page 1; other ids are ignored.
            String id = delCircleEvent.getId();
            for (int i = 0; i < circlesAdapter.getData().size(); i++) {
                if (TextUtils.equals(circlesAdapter.getData().get(i).getCircleId(), id)) {
                    listView.refreshLayout.autoRefresh();
                    break;
                }
            }
        }
    }

    @Override
    public void refresh() {

    }

    /**
     * Text taps from the item providers arrive here with the row object as data.
     */
    @Override
    public void textOnClick(View view, Object data) {
        openCircle(data);
    }

    /**
     * 点击圈子链接打开圈子
     */
    private void openCircle(Object data) {
        CircleListBean.DataBean.DataListBean.RowsBean bean = null;
        // Anything that is not a row bean, including null, is ignored.
        if (data != null && data instanceof CircleListBean.DataBean.DataListBean.RowsBean) {
            bean = (CircleListBean.DataBean.DataListBean.RowsBean) data;
        }
        if (bean == null) {
            return;
        }
        // Types 2 and 5 open the cvdetails page with just the id; every other type opens the
        // circle detail page with the id plus the serialized row.
        if (2 == bean.getCircleType() || 5 == bean.getCircleType()) {
            Bundle bundle = new Bundle();
            bundle.putString("id", bean.getCircleId());
            RouteNavigator.navigate(mInstance, "0", "/activity/cvdetails", bundle, "0");
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("id", bean.getCircleId());
            bundle.putSerializable("data", bean);
            RouteNavigator.navigate(mInstance, "0", "/activity/circledetail", bundle, "0");
        }
    }

    /**
     * Same split as openCircle but reads the row by adapter position, and the cvdetails route also
     * carries entryType "88" and a teacherName.
     */
    private void openCircleAt(int position) {
        if (2 == circlesAdapter.getData().get(position).getCircleType() || 5 == circlesAdapter.getData().get(position).getCircleType()) {
            Bundle bundle = new Bundle();
            bundle.putString("id", circlesAdapter.getData().get(position).getCircleId());
            bundle.putString("entryType", "88");
            bundle.putString("teacherName", "李华");
            RouteNavigator.navigate(mInstance, "0", "/activity/cvdetails", bundle, "0");
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("id", circlesAdapter.getData().get(position).getCircleId());
            bundle.putSerializable("data", circlesAdapter.getData().get(position));
            RouteNavigator.navigate(mInstance, "0", "/activity/circledetail", bundle, "0");
        }
    }

    //隐藏搜索框的过渡动画
    private Animation createSlideInAnimation() {
        // Slides the search box from its place to one parent width to the right over 400ms;
        // fill-after is off so the view returns to its layout position when done.
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0f,
                Animation.RELATIVE_TO_PARENT, 1f,
                Animation.RELATIVE_TO_PARENT, 0f,
                Animation.RELATIVE_TO_PARENT, 0f);
        animation.setDuration(300 + 100); // 动画持续时间（毫秒）
        animation.setFillAfter(false); // 是否保持动画结束后的状态
        return animation;
    }

    //显示搜索框的过渡动画
    private Animation createSlideOutAnimation() {
        // Slides the search box in from one parent width to the right to its place over 400ms and
        // keeps the final position.
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 1f,
                Animation.RELATIVE_TO_PARENT, 0f,
                Animation.RELATIVE_TO_PARENT, 0f,
                Animation.RELATIVE_TO_PARENT, 0f);
        animation.setDuration(300 + 100); // 动画持续时间（毫秒）
        animation.setFillAfter(true); // 是否保持动画结束后的状态
        return animation;
    }

    //让搜索框的标题缩放回来
    private void restoreTitleBar() {
        // The search box is made invisible at once while its exit animation runs, and after the
        // same 400ms the title and search icon return and the end padding added by showSearchBar
        // is cleared.
        titleShown = true;
        listView.mTitleBar.seekLayout.startAnimation(createSlideInAnimation());
        listView.mTitleBar.seekLayout.setVisibility(View.INVISIBLE);
        AndroidUtilities.postDelayed(new Runnable() {
            @Override
            public void run() {
                listView.mTitleBar.titleText.setVisibility(View.VISIBLE);
                listView.mTitleBar.rightImage.setVisibility(View.VISIBLE);
                listView.mTitleBar.titleTvLay.setPadding(0, 0, 0, 0);
            }
        }, 300 + 100);
    }

    //搜索
    private void onSearchIconClick(View v) {
        if (ActivityStack.isRapidClick()) return;
        showSearchBar();
    }

    /**
     * Sends the current mineFollow value for teacherId; nothing is sent when either is missing.
     */
    private void onAttentionClick(View v) {
        if (ActivityStack.isRapidClick()) return;
        if (!TextUtils.isEmpty(mineFollow) && !TextUtils.isEmpty(teacherId)) {
            HttpUtils.followExpertSimple(mInstance, teacherId, mineFollow);
        }
    }

    /**
     * Refresh always reloads page 1 and load-more asks for the next page; both finish calls here
     * do not wait for the response, which also calls finishRefresh and finishLoadMore.
     */
    private void bindRefreshListeners() {
        listView.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageIndex = 1;
                getData();
                listView.refreshLayout.finishRefresh();
            }
        });
        listView.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pageIndex++;
                getData();
                listView.refreshLayout.finishLoadMore(500);
            }
        });
    }

    //隐藏主体内容向下移动
    private void setContentPadding(boolean b) {
        // Posted so the title bar height is measured; true sets top padding to title bar height
        // plus 16dp, false sets it to 0.
        listView.contentLlay.post(new Runnable() {
            @Override
            public void run() {
                int min = b ? listView.mTitleBar.getHeight() + ScreenUtils2.dp2px(mInstance, 16f) : 0;
                listView.contentLlay.setPadding(0, min, 0, 0);
            }
        });
    }

    /**
     * 动态调整recycleView到正常位置
     */
    private void adjustRecycleLayout() {
        // Posted so topHideLayout and the root are measured first. The list container gets the
        // root height minus the status bar and 10dp (e.g. 2000 - 72 - 30 = 1898px), a top margin
        // of the hidden header height plus TrackingCodes.dpInPixels.get(6), and a CustomBehavior
        // to drive its scrolling.
        listView.topHideLayout.post(new Runnable() {
            @Override
            public void run() {
                int personTypeHeight = TrackingCodes.dpInPixels.get(6);
                int mHeight = listView.getHeight() - ScreenUtils2.getStatusBarHeight(mInstance) - ScreenUtils2.dp2px(mInstance, 10f);
                CoordinatorLayout.LayoutParams layoutParams = new CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mHeight);
                layoutParams.setMargins(0, (listView.topHideLayout.getHeight() + personTypeHeight), 0, 0);
                CoordinatorLayout.Behavior behavior = new CustomBehavior(mInstance);
                layoutParams.setBehavior(behavior);
                listView.recycleRlay.setLayoutParams(layoutParams);
            }
        });
    }

    /**
     * A new dialog is built per tap; position 0 shares this circle using the same link format as
     * the share buttons, position 1 sends a follow request with "1" for the poster, other
     * positions do nothing.
     */
    private void showFollowDialog(String circleId, String personId) {
        followDialog = new FollowDialog();
        followDialog.setClickListener(new AdapterClickListener() {
            @Override
            public void onAdapterClick(int position, View v, int type) {
                UserInfoBean userInfo = CacheStore.getUserInfo();
                String shareUser = "";
                if (userInfo != null) {
                    if (!TextUtils.isEmpty(userInfo.getInviteCode())) {
                        shareUser = userInfo.getInviteCode();
                    }
                }
                if (position == 0) {
                    ShareDialog shareDialog = new ShareDialog(3);
                    shareDialog.setShareInfo("云端书院", sharePersonImg, "", shareLink + "?id=" + circleId + "&inviteCode=" + shareUser, circleId, "");
                    shareDialog.show(getSupportFragmentManager(), "circle");
                } else if (position == 1) {
                    HttpUtils.followExpertSimple(mInstance, personId, "1");
                }
            }
        });
        followDialog.show(getSupportFragmentManager(), "follow");
    }

    //点击搜索时展示搜索框
    private void showSearchBar() {
        // Clearing titleShown makes the next scroll, search submit, search-text tap or clear fold
        // the box back; after the 400ms animation the title area gets end padding from
        // TrackingCodes.dpInPixels.get(16).
        titleShown = false;
        listView.mTitleBar.titleText.setVisibility(View.GONE);
        listView.mTitleBar.rightImage.setVisibility(View.GONE);
        listView.mTitleBar.seekLayout.setVisibility(View.VISIBLE);
        listView.mTitleBar.seekLayout.startAnimation(createSlideOutAnimation());
        AndroidUtilities.postDelayed(new Runnable() {
            @Override
            public void run() {
                listView.mTitleBar.rightImage.setVisibility(View.GONE);
                listView.mTitleBar.titleTvLay.setPadding(0, 0, TrackingCodes.dpInPixels.get(16), 0);
            }
        }, 300 + 100);
    }

    /**
     * A missing intent or extras leaves mineFollow and teacherId null, which shows the attention
     * button and makes its click send nothing.
     */
    private void mIntent() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        Bundle extras = intent.getExtras();
        if (extras == null) {
            return;
        }
        mineFollow = extras.getString("isMineFollow");
        teacherId = extras.getString("teacherId");
    }

    /**
     * Requests page pageIndex with a page size of 15, passing both the live edit-text contents and
     * the stored searchText; the loading indicator shown here is hidden by both callbacks.
     */
    public void getData() {
        LoadingUtils.showLoading(mInstance);
        HashMap<String, Object> map = new HashMap<>();
        map.put("params", HttpUtils.buildPageParamsWithSearchAndTeacher(pageIndex, 15, listView.mTitleBar.searchEt.getText().toString(), "李华"));
        map.put("circleType", "1");
        map.put("searchText", searchText);
        presenter.getAttentionAndCircle(map, new IDaidongCirclerListView() {

            @Override
            public void getAttentionAndCircle(CircleListBean circleListBean) {
                LoadingUtils.hideLoading();
                listView.refreshLayout.finishRefresh();
                listView.refreshLayout.finishLoadMore();
                try {
                    // Placeholders are cleared on every successful response, whatever its code.
                    circleTopicProvider.clearPlaceholders();
                    circleNoticeProvider.clearPlaceholders();
                    if (circleListBean.getCode() == 0) {
                        circleData = circleListBean.getData();
                        if (circleListBean.getData().getDataList() != null) {
                            List<CircleListBean.DataBean.DataListBean.RowsBean> rows = circleListBean.getData().getDataList().getRows();
                            shareLink = circleListBean.getData().getCircleShareLink();
                            listView.refreshLayout.setRefreshFooter(new MClassicsFooter(mInstance));
                            // A non-empty page replaces the list on page 1 and is appended
                            // otherwise; fewer than 15 rows marks the last page and swaps in the
                            // end footer, e.g. 7 rows stop paging while 15 allow another load.
                            if (rows != null && rows.size() > 0) {
                                showListLay(listView.recyclerView, listView.baseNoDataView);
                                if (pageIndex == 1) {
                                    circlesAdapter.setNewInstance(rows);
                                } else {
                                    circlesAdapter.addData(rows);
                                }
                                if (rows.size() < 15) {
                                    listView.refreshLayout.setNoMoreData(true);
                                    listView.refreshLayout.finishLoadMoreWithNoMoreData();
                                    listView.refreshLayout.setRefreshFooter(new HomeFooterView(mInstance, ""));
                                }
                            } else {
                                // An empty page 1 clears the list and shows the no-data view with
                                // the server message; an empty later page only ends paging and
                                // keeps loaded rows.
                                if (pageIndex == 1) {
                                    circlesAdapter.setNewInstance(new ArrayList<>());
                                    showNoDataLay(listView.recyclerView, listView.baseNoDataView, circleListBean.getMsg(), 1);
                                }
                                listView.refreshLayout.setNoMoreData(true);
                                listView.refreshLayout.finishLoadMoreWithNoMoreData();
                                listView.refreshLayout.setRefreshFooter(new HomeFooterView(mInstance, ""));
                            }
                        } else {
                            if (pageIndex == 1) {
                                circlesAdapter.setNewInstance(new ArrayList<>());
                                showNoDataLay(listView.recyclerView, listView.baseNoDataView, circleListBean.getMsg(), 1);
                            }

                            listView.refreshLayout.setNoMoreData(true);
                            listView.refreshLayout.finishLoadMoreWithNoMoreData();
                            listView.refreshLayout.setRefreshFooter(new HomeFooterView(mInstance, ""));
                        }
                    } else {
                        // A non-zero code shows the message in the no-data view on page 1 and as a
                        // toast on later pages, leaving loaded rows in place.
                        if (pageIndex == 1) {
                            showNoDataLay(listView.recyclerView, listView.baseNoDataView, circleListBean.getMsg(), 1);
                        } else {
                            ToastHelper.showTipToast(circleListBean.getMsg());
                        }
                    }
                } catch (Exception ignored) {
                }
            }

            @Override
            public void getAttentionAndCircleError(int errorType, String msg) {
                LoadingUtils.hideLoading();
                if (pageIndex == 1) {
                    if (errorType == -1) {
                        showNoDataLay(listView.recyclerView, listView.baseNoDataView, getString(R.string.the_network_cannot_be_connected), 0);
                    } else {
                        showNoDataLay(listView.recyclerView, listView.baseNoDataView, msg, 0);
                    }
                } else {
                    ToastHelper.showTipToast(msg);
                }
                listView.refreshLayout.finishRefresh();
                listView.refreshLayout.finishLoadMore();
            }
        });
    }
}
