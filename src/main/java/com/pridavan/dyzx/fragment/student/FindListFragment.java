/*
 * Builds a scrollable home feed. It shows a top shortcut grid, live stream cards, hot courses,
 * offline courses, consultation tags, a pinned top-circle list with hot/new toggles and a paged
 * list of circle posts. Every full load starts at loadOutstandFamilyStatus. Its dictionary
 * response sets a plan state and then calls loadHomeData, which fires the section requests side by
 * side. Six of those callbacks count down the shared loadLatch, which waitForLoads awaits on a
 * background thread. The circle list pages through the shared pageNum and tabType fields, and
 * EventBus events handled in onMessageEvent patch rows in place or start reloads.
 */
package com.pridavan.dyzx.fragment.student;

import android.Manifest;
import android.app.Dialog;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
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
import androidx.core.content.PermissionChecker;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.pridavan.dyzx.adapter.student.home.HomeLiveAdapter;
import com.pridavan.dyzx.adapter.student.home.HomeOfflineCourseAdapter;
import com.pridavan.dyzx.adapter.student.home.KingKongMultiRowManager;
import com.pridavan.dyzx.adapter.student.mine.HotCourseLIstAdapter;
import com.pridavan.dyzx.adapter.student.provider.question.StudentCircleProvider2;
import com.pridavan.dyzx.adapter.student.provider.question.QuestionCircleProvider;
import com.pridavan.dyzx.adapter.student.provider.question.QuestionCircleProvider2;
import com.pridavan.dyzx.adapter.student.question.CircleCommentHotAdapter;
import com.pridavan.dyzx.adapter.student.question.CityCircleAdapter;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.base.BaseLazyFragment;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.base.Dimens;
import com.pridavan.dyzx.base.EventTracker;
import com.pridavan.dyzx.bean.ApplyFroTeacheringBean;
import com.pridavan.dyzx.bean.BaseBean;
import com.pridavan.dyzx.bean.BaseStringBean;
import com.pridavan.dyzx.bean.ConsultationTagBean;
import com.pridavan.dyzx.bean.DictionBean;
import com.pridavan.dyzx.bean.LableDictionBean;
import com.pridavan.dyzx.bean.UserInfoBean;
import com.pridavan.dyzx.bean.student.Banner;
import com.pridavan.dyzx.bean.student.StudyOfflineListNewBean;
import com.pridavan.dyzx.bean.student.city.CircleListBean;
import com.pridavan.dyzx.bean.student.home.CarouselBean;
import com.pridavan.dyzx.bean.student.home.EvaluationResultsBean;
import com.pridavan.dyzx.bean.student.home.HomeLiveBean;
import com.pridavan.dyzx.bean.student.study.HotListBean;
import com.pridavan.dyzx.dialog.FollowDialog;
import com.pridavan.dyzx.dialog.ShareDialog;
import com.pridavan.dyzx.event.student.AccLogoutEvent;
import com.pridavan.dyzx.event.student.CircleEvent;
import com.pridavan.dyzx.event.student.CircleLikeEvent;
import com.pridavan.dyzx.event.student.CollectEvent;
import com.pridavan.dyzx.event.student.DelCircleEvent;
import com.pridavan.dyzx.event.student.ExpertFocusEvent;
import com.pridavan.dyzx.event.student.LiveEndUpdataEvent;
import com.pridavan.dyzx.event.student.LoginEvent;
import com.pridavan.dyzx.event.student.ParentChildEvaluEvent;
import com.pridavan.dyzx.event.student.ReleaseEvent;
import com.pridavan.dyzx.event.student.VideoEvent;
import com.pridavan.dyzx.interfaces.AdapterClickListener;
import com.pridavan.dyzx.interfaces.CalendarClickListener;
import com.pridavan.dyzx.interfaces.DialogClickListener;
import com.pridavan.dyzx.interfaces.ExpandTextListener;
import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.interfaces.YbDoctorFbDialogClickListener;
import com.pridavan.dyzx.interfaces.minemodule.IHotListView;
import com.pridavan.dyzx.interfaces.studyhome.IEvaluationResultsView;
import com.pridavan.dyzx.interfaces.studyhome.IStudentHomeLivePlanView;
import com.pridavan.dyzx.interfaces.studyhome.IkingKongCarouselView;
import com.pridavan.dyzx.interfaces.studyofflineclass.IApplyForTeachingView;
import com.pridavan.dyzx.interfaces.studyofflineclass.ILoPolPubCoruPostLableView;
import com.pridavan.dyzx.interfaces.wisdomcity.IAttentionAndCircleView;
import com.pridavan.dyzx.interfaces.wisdomcity.ICityCircleDelCircleView;
import com.pridavan.dyzx.interfaces.wisdomcity.IStudyOffLineListView;
import com.pridavan.dyzx.presenter.ActionNewPresenter;
import com.pridavan.dyzx.presenter.MineCollectPresenter;
import com.pridavan.dyzx.presenter.StudentHomePresenter;
import com.pridavan.dyzx.presenter.StudyOfflinePresenter;
import com.pridavan.dyzx.presenter.WisdomCityPresenter;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.ApiRequest;
import com.pridavan.dyzx.utils.AndroidUtilities;
import com.pridavan.dyzx.utils.BundleUtils;
import com.pridavan.dyzx.utils.CalendarPermissionUtil;
import com.pridavan.dyzx.utils.CalendarUtils;
import com.pridavan.dyzx.utils.CommonUtils;
import com.pridavan.dyzx.utils.DeviceParams;
import com.pridavan.dyzx.utils.DialogUtils;
import com.pridavan.dyzx.utils.HttpUtils;
import com.pridavan.dyzx.utils.LiveAudienceNavigator;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.Logger2;
import com.pridavan.dyzx.utils.PlayerViewManager;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.utils.TextHelper;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.view.FindListRecycler;
import com.pridavan.dyzx.view.ItemDecoration;
import com.pridavan.dyzx.view.MClassicsFooter;
import com.pridavan.dyzx.view.student.home.HomeFooterView;
import com.pridavan.dyzx.view.student.mine.HomeAddMenuView;
import com.pridavan.dyzx.view.student.pay.AccountController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;
import org.slf4j.LoggerFactory;

/**
 * Fragment that serves as its own listener: it is passed to the live adapter, the answer provider
 * and the topic and reply providers through their setListener and expand-listener setters.
 * onAdapterClick always indexes homeLiveAdapter's data, and textOnClick forwards the tapped object
 * to openCircle.
 */
public class FindListFragment extends BaseLazyFragment implements AdapterClickListener, ExpandTextListener {
    /**
     * Created once in getLayoutView and used by applyForTeaching and loadPostLabels, so those two
     * depend on the layout having been built first.
     */
    private ActionNewPresenter actionPresenter;

    static {
        LoggerFactory.getLogger(FindListFragment.class);
    }

    /**
     * Root view built in getLayoutView; every section view, adapter host and refresh layout is
     * reached through it, so it is null until getLayoutView has run.
     */
    private FindListRecycler contentView;
    /**
     * Created lazily by loadCircleList or deleteCircle, whichever runs first, and then reused for
     * both feed loading and circle deletion.
     */
    private WisdomCityPresenter wisdomCityPresenter;
    /**
     * Created in loadHomeData and needed by loadLivePlan, loadEvaluationResults and the hot list
     * request, so those rely on loadHomeData having run at least once.
     */
    private MineCollectPresenter mineCollectPresenter;
    /**
     * Selects the circle feed in loadCircleList: 0 is the attention list, 1 the general list, 2
     * and 3 the expert list with type "2" or "1". openCircleDetail and the avatar click also
     * branch on it. The providers receive its value only once, when initData constructs them.
     */
    public int tabType = 1;
    /**
     * Hot/new toggle state, 0 for hot and 1 for new; loadCircleList reads it to keep the top list
     * hidden after new data arrives while "new" is selected.
     */
    private int tabState = 0;
    /**
     * One-based page index shared by the circle list and the hot list request. Full reloads and
     * tab switches reset it to 1 before loading, load-more increments it, and loadCircleList
     * replaces adapter data on page 1 and appends otherwise.
     */
    private int pageNum = 1;
    private HomeLiveAdapter homeLiveAdapter;
    /**
     * Last successful circle response payload, assigned whenever loadCircleList gets code 0.
     */
    private CircleListBean.DataBean circleData;
    private StudentCircleProvider2 questionTopicProvider;
    private QuestionCircleProvider questionAnswerProvider;
    private QuestionCircleProvider2 questionReplyProvider;
    private HomeOfflineCourseAdapter offlineCourseAdapter;
    private StudentHomePresenter studentHomePresenter;
    private CityCircleAdapter circleAdapter;
    /**
     * Base share link taken from each circle response that carries a data list; share clicks
     * append "?id=" plus the circle id and "&inviteCode=" plus the user's code.
     */
    private String circleShareLink;
    /**
     * Set from the clicked row's person image on every circle child click before the switch runs,
     * so both share paths use the image of the last clicked row.
     */
    private String shareImage;
    private boolean requesting;

    /**
     * Resets both hot and new tab labels to the unchecked background and dark text, then marks
     * only the given label as checked with white text. A null argument returns before either label
     * is touched.
     */
    private void highlightTab(TextView selected) {
        if (selected == null) return;
        contentView.hotTabIv.setBackgroundResource(www.yishanxiang.R.mipmap.comment_hn_tab_icon);
        contentView.newTabIv.setBackgroundResource(www.yishanxiang.R.mipmap.comment_hn_tab_icon);

        contentView.hotTabIv.setTextColor(ContextCompat.getColor(mInstance, www.yishanxiang.R.color.color_040202));
        contentView.newTabIv.setTextColor(ContextCompat.getColor(mInstance, www.yishanxiang.R.color.color_040202));

        selected.setBackgroundResource(www.yishanxiang.R.mipmap.comment_hn_tab_checked_icon);
        selected.setTextColor(ContextCompat.getColor(mInstance, www.yishanxiang.R.color.white));
    }

    /**
     * Routes a circle to one of two detail pages by circleType. Types 2 and 5 go to the cvdetails
     * page with the id; a studentId and entryType are added only for tabType 0 ("1") or tabType 2
     * and 3 ("2"), so tabType 1 sends just the id. For example circleType 5 on tabType 3 sends
     * entryType "2". Every other type goes to circledetail with the row serialized under "data".
     */
    private void openCircleDetail(String id, String studentId, int circleType, CircleListBean.DataBean.DataListBean.RowsBean rowsBean) {
        // A null row is replaced by an empty one so the circledetail bundle always carries a
        // Serializable; the top-list click relies on this because it passes null.
        if (rowsBean == null) {
            rowsBean = new CircleListBean.DataBean.DataListBean.RowsBean();
        }

        if (2 == circleType || 5 == circleType) {
            Bundle mBundle = new Bundle();
            mBundle.putString("id", id);
            if (tabType == 0) {
                mBundle.putString("studentId", studentId);
                mBundle.putString("entryType", "1");
            } else if (tabType == 2 || tabType == 3) {
                mBundle.putString("studentId", studentId);
                mBundle.putString("entryType", "2");
            }
            RouteNavigator.navigate(mInstance, "0", "/activity/cvdetails", mBundle, "0");
        } else {
            Bundle mBundle = new Bundle();
            mBundle.putString("id", id);
            mBundle.putSerializable("data", rowsBean);
            RouteNavigator.navigate(mInstance, "0", "/activity/circledetail", mBundle, "0");
        }
    }

    /**
     * Filled by loadEvaluationResults when the response code is 200 or 0; it keeps the previous
     * value on any other code or on error.
     */
    private EvaluationResultsBean.DataBean evaluationResult;

    /**
     * Opens the evaluation web page. The query carries a Unix timestamp in seconds (a millisecond
     * clock of 1234567 becomes "1234"), a fixed type, the cached student id and device header
     * parameters built for the cached user id. The cached user info is dereferenced without a null
     * check, so callers run the login check first, as the AI entry click does.
     */
    private void openEvaluationPage() {
        UserInfoBean mUserInfoBean = CacheStore.getUserInfo();
        Bundle mBundle1 = new Bundle();
        String timestamp = Long.toString(System.currentTimeMillis() / 1000);
        String url = "https://h5.example/ai/index?timestamp=" + timestamp;
        url += "&type=trumpetIndex";
        url += "&StudyExcellenceStudentId=" + mUserInfoBean.getStudentId();
        url += "&appHeader=" + DeviceParams.buildRequestParams(mInstance, mUserInfoBean.getUserId());
        mBundle1.putString("url", url);
        mBundle1.putString("isNeedToken", "1");
        mBundle1.putString("isShowShareBtn", "0");
        mBundle1.putString("isGoBackDialog", "0");
        mBundle1.putString("sourceAc", "1");
        RouteNavigator.navigate(mInstance, "0", "/activity/evaluationwv", mBundle1, "1");
        // Audio is stopped and every player released after navigation starts, so media from the
        // feed does not keep playing behind the web page.
        mInstance.stopAudio(true);
        PlayerViewManager.getInstance().releaseAll();
    }

    /**
     * Rapid-click guard first and login check second, so a double tap by a logged-out user
     * triggers at most one login prompt.
     */
    private void openSendCircle() {
        if (ActivityStack.isRapidClick()) return;
        if (!CommonUtils.checkLogin(mInstance)) return;
        Bundle mBundle = new Bundle();
        RouteNavigator.navigate(mInstance, "0", "/activity/sendcircle", mBundle, "0");
    }

    /**
     * Switching to "new" only hides the top list and marks the tab; it does not reload, because
     * the feed request itself does not depend on tabState.
     */
    private void onNewTabClick(View v) {
        tabState = 1;
        highlightTab(contentView.newTabIv);
        setHotListVisible(false);
    }

    /**
     * On the attention tab (tabType 0) it opens the recommendation page; on any other tab it posts
     * CircleEvent(2) and leaves the reaction to its subscribers.
     */
    private void onFollowClick(View v) {
        if (ActivityStack.isRapidClick()) return;
        if (!CommonUtils.checkLogin(mInstance)) return;
        if (tabType == 0) {
            RouteNavigator.navigateSimple(mInstance, "0", "/activity/recommendnewac", "0");
        } else {
            EventBus.getDefault().post(new CircleEvent(2));
        }
    }

    private void onCommentInputClick(View v) {
        openSendCircle();
    }

    /**
     * Dismisses the popup before the guards, so the menu closes even when the rapid-click or login
     * check returns early. Only a dialog status of 1 goes on to deleteCircle.
     */
    private void showDeleteConfirm(PopupWindow popupWindow, String id, View anchor) {
        popupWindow.dismiss();
        if (ActivityStack.isRapidClick()) return;
        if (!CommonUtils.checkLogin(mInstance)) return;
        DialogUtils.showConfirmDialog(mInstance, "", getString(www.yishanxiang.R.string.sure_you_want_to_delete_it), "", "", new DialogClickListener() {
            @Override
            public void click(int status, Dialog dialog) {
                if (status == 1) {
                    deleteCircle(id);
                }
            }
        });
    }

    /**
     * Opens the live card at the given adapter position. Tracking is sent first. A streamStatus of
     * 2 maps to liveType "1" and anything else to "0".
     */
    private void openLiveItem(int position) {
        AccountController.getInstance().setLiveEvent("2");
        Map<String, String> trackMap1 = new HashMap<>();
        trackMap1.put("streamId", homeLiveAdapter.getData().get(position).getId());
        trackMap1.put("streamName", homeLiveAdapter.getData().get(position).getStreamName());
        EventTracker.trackEvent("clickHomepageLivestream", trackMap1);
        String liveType = "0";
        if (homeLiveAdapter.getData().get(position).getStreamStatus() == 2) {
            liveType = "1";
        } else {
            liveType = "0";
        }
        Bundle mBundle = new Bundle();
        mBundle.putString("liveType", liveType);
        mBundle.putString("id", homeLiveAdapter.getData().get(position).getId());

        // The live entry marker is stored before branching so both the web path and the native
        // audience path see it.
        CacheStore.putString(CacheStore.KEY_LIVE_ENTRY, "1");
        // A streamWay of "3" goes to the web live page after its own login check and returns
        // early. Other streams add chapterId only when streamType is 1, then open the native
        // audience screen.
        if (TextUtils.equals("3", homeLiveAdapter.getData().get(position).getStreamWay())) {
            if (!CommonUtils.checkLogin(mInstance)) {
                return;
            }
            AccountController.getInstance().setCourseEvent("7");
            mBundle.putString("title", "直播");
            RouteNavigator.navigate(mInstance, "0", "/activity/livex5web", mBundle, "0");
            return;
        }
        if (1 == homeLiveAdapter.getData().get(position).getStreamType()) {
            mBundle.putString("chapterId", homeLiveAdapter.getData().get(position).getChapterId());
        }
        LiveAudienceNavigator.openLiveAudience(mInstance, mBundle);
    }
    /**
     * Re-registers the grid click handler after each data load; a missing manager leaves the grid
     * without a handler instead of throwing.
     */
    private void setKingKongClickListener() {
        KingKongMultiRowManager manager = contentView.kingKongMultiRowManager;
        if (manager != null) {
            manager.setOnItemClickListener((bean, index) -> {
                handleKingKongClick(bean);
            });
        }
    }

    /**
     * Returns without showing the top area when the carousel has no items. The top view stays
     * hidden in that case, because initData hides it, and becomes visible only once at least one
     * item arrives.
     */
    private void fillKingKong(CarouselBean bean) {
        if (bean == null || bean.getData() == null || bean.getData().size() == 0) {
            return;
        }
        showTopView();
        contentView.kingKongMultiRowManager.setData(bean.getData());
        setKingKongClickListener();
    }

    /**
     * Sends an indicator record as an encrypted POST with the four values under the server's key
     * names. A network failure is ignored and nothing is retried.
     */
    private void reportIndicator(String indicatorType, String bizId, String bizValue, String comment) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("indicatorType", indicatorType);
        params.put("bizId", bizId);
        params.put("indicatorValue", bizValue);
        params.put("remark", comment);
        ApiRequest request = ApiRequest.newInstance(mInstance);
        request.setUrl(ApiUrls.REPORT_INDICATOR);
        request.postEncrypted(params, new HttpStringCallBack() {
            @Override
            public void onSuccess(String result) {
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            BaseStringBean bean = new Gson().fromJson(result, BaseStringBean.class);
                            if (bean != null && bean.getCode() == 0) {
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }

            @Override
            public void onFailure(int code, String message) {
            }
        });
    }

    private void showTopView() {
        contentView.newHomeTopRel.setVisibility(View.VISIBLE);
    }

    private void delayEmptyAction() {
        AndroidUtilities.postDelayed(new Runnable() {
            @Override
            public void run() {
            }
        }, 500);
    }

    private FollowDialog dialog;

    private String expertId;

    /**
     * Builds a new follow dialog each time and keeps it in the dialog field. Option 0 shares the
     * circle through a link built from circleShareLink, the circle id and the invite code, which
     * is empty when the user has none. Option 1 follows the expert id passed in, which shadows the
     * expertId field.
     */
    private void showFollowDialog(String circleId, String expertId) {
        dialog = new FollowDialog();
        dialog.setClickListener(new AdapterClickListener() {
            @Override
            public void onAdapterClick(int type, View view, int positon) {
                String inviteCode = "";
                UserInfoBean userInfoBean = CacheStore.getUserInfo();
                if (userInfoBean != null && !TextUtils.isEmpty(userInfoBean.getInviteCode())) {
                    inviteCode = userInfoBean.getInviteCode();
                }
                if (type == 0) {
                    /*分享圈子*/
                    ShareDialog shareDialog = new ShareDialog(3);
                    shareDialog.setShareInfo("示例学堂", shareImage, "", circleShareLink + "?id=" + circleId + "&inviteCode=" + inviteCode, circleId, "");
                    shareDialog.show(getChildFragmentManager(), "circle");
                } else if (type == 1) {
                    HttpUtils.followExpertSimple(mInstance, expertId, "1");
                }
            }
        });
        dialog.show(getChildFragmentManager(), "follow");
    }

    /**
     * Toggles the hot tab row together with the top list, while setHotListVisible changes only the
     * list and leaves the tab row in place.
     */
    private void setHotVisible(boolean visible) {
        if (visible) {
            contentView.hotTabLay.setVisibility(View.VISIBLE);
            contentView.hotRecyclerView.setVisibility(View.VISIBLE);
        } else {
            contentView.hotTabLay.setVisibility(View.GONE);
            contentView.hotRecyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * Turns a subscribed stream into a calendar event, reading streamTime by fixed positions: 0–4
     * year, 5–7 month, 8–10 day, 11–13 hour and 14–16 minute, so it expects a "yyyy-MM-dd HH:mm"
     * prefix. The month is passed minus one, so "05" is passed as 4. After inserting, it checks
     * for an event with the stream name: if found a success toast appears, otherwise the calendar
     * reminder dialog is shown. A shorter or non-numeric string throws and is swallowed, so no
     * event is added.
     */
    private void addLiveReminder(BaseStringBean bean) {
        try {
            if (bean != null && bean.getData() != null && !TextUtils.isEmpty(bean.getData().getStreamTime())) {
                String liveTime = bean.getData().getStreamTime();
                int hour = Integer.parseInt(liveTime.substring(11, 13));
                int minute = Integer.parseInt(liveTime.substring(14, 16));
                long timeStart = TextHelper.toTimeMillis(Integer.parseInt(liveTime.substring(0, 4)), Integer.parseInt(liveTime.substring(5, 7)) - 1,
                        Integer.parseInt(liveTime.substring(8, 10)), hour, minute);
                CalendarUtils.addCalendarEvent(getActivity(), bean.getData().getStreamName(),
                        "您预约的直播《" + bean.getData().getStreamName() + "》将于" + liveTime + "开播，请提前安排好时间参课哦。", timeStart, 0);
                if (CalendarUtils.hasEventWithTitle(getActivity(), bean.getData().getStreamName())) {
                    ToastHelper.showTipToast("开播提醒添加成功！");
                } else {
                    CalendarPermissionUtil.showCalendarReminderDialog(getActivity());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Handles a shortcut grid tap. A row without an Android route is ignored. The course event is
     * set to "0" before the title checks, so the two camp titles that set "6" override it. Three
     * titles also set the right event to "2" and track rightsType 4, 7 or 11, and the rest only
     * send their own tracking event.
     */
    private void handleKingKongClick(CarouselBean.DataBean chapertListBean) {
        if (chapertListBean == null) {
            return;
        }
        String path = chapertListBean.getRouteContentAndroid();
        if (TextUtils.isEmpty(path)) { // 没有跳转协议
            return;
        }
        AccountController.getInstance().setCourseEvent("0");

        if (TextUtils.equals("卓越家族", chapertListBean.getKkTitle())) {
            AccountController.getInstance().setRightEvent("2");
            Map<String, String> map = new HashMap<>();
            map.put("rightsType", "4");
            EventTracker.trackEvent("App_HomeClick_rightsType", map);
        } else if (TextUtils.equals("卓培计划", chapertListBean.getKkTitle())) {
            AccountController.getInstance().setRightEvent("2");
            Map<String, String> map = new HashMap<>();
            map.put("rightsType", "7");
            EventTracker.trackEvent("App_HomeClick_rightsType", map);
        } else if (TextUtils.equals("私董会", chapertListBean.getKkTitle())) {
            AccountController.getInstance().setRightEvent("2");
            Map<String, String> map = new HashMap<>();
            map.put("rightsType", "11");
            EventTracker.trackEvent("App_HomeClick_rightsType", map);
        } else if (TextUtils.equals("专业课", chapertListBean.getKkTitle())) {
            EventTracker.trackEvent("clickProfessionalCourseOnHomePage");
        } else if (TextUtils.equals("研修课", chapertListBean.getKkTitle()) ||
                TextUtils.equals("陪学营", chapertListBean.getKkTitle())) {
            EventTracker.trackEvent("clickStudyCampOnHomePage");
            AccountController.getInstance().setCourseEvent("6");
        } else if (TextUtils.equals("线下课", chapertListBean.getKkTitle())) {
            EventTracker.trackEvent("clickOfflineCourseOnHomePage");
        } else if (TextUtils.equals("习惯广场", chapertListBean.getKkTitle())) {
            EventTracker.trackEvent("clickHabitSquareOnHomePage");
        }


        // The route parameters are JSON converted to a Bundle. Only the habit square route
        // requires login and gets a non-null bundle with AnswerStudentId (when userInfo is set);
        // other routes navigate with whatever the converter returned, which may be null.
        Bundle mBundle = BundleUtils.getInstance().jsonToBundle(chapertListBean.getRouteParameterAndroid());
        if (TextUtils.equals("/activity/habitsquarehome", chapertListBean.getRouteContentAndroid())) {
            if (!CommonUtils.checkLogin(mInstance)) {
                return;
            }
            if (mBundle == null) {
                mBundle = new Bundle();
            }
            if (userInfo != null) {
                mBundle.putString("AnswerStudentId", userInfo.getStudentId());
            }
        }
        RouteNavigator.navigate(mInstance, "0", path, mBundle, "0");
    }

    /**
     * Attaches the live and offline course adapters to their recycler views. initListeners sets
     * click handlers on both adapters, so it must run after this method, which initData calls.
     */
    private void initAdapter() {
        List<HomeLiveBean.DataBean> mLiveData = new ArrayList<>();
        homeLiveAdapter = new HomeLiveAdapter();
        contentView.homeLiveView.recyclerView.setAdapter(homeLiveAdapter);
        homeLiveAdapter.setListener(this);
        offlineCourseAdapter = new HomeOfflineCourseAdapter(this, "1");
        contentView.recyclerView1.setAdapter(offlineCourseAdapter);
    }

    /**
     * Live card body taps pass the rapid-click and login guards before openLiveItem. Button taps
     * inside the card come through onAdapterClick instead.
     */
    private void setLiveClickListener() {
        homeLiveAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull @NotNull BaseQuickAdapter<?, ?> adapter, @NonNull @NotNull View view, int position) {
                if (ActivityStack.isRapidClick()) return;
                if (!CommonUtils.checkLogin(mInstance)) return;
                openLiveItem(position);
            }
        });
    }

    // 异步数据加载任务追踪 — 用 CountDownLatch 追踪所有异步请求
    // 总请求数初始化为任务数量，每完成一个 countDown()
    private CountDownLatch loadLatch = new CountDownLatch(6);
    // 为 true 时，全部请求完成后在主线程执行后续动作
    private boolean loadPending = false;

    /**
     * Marks the round as pending and starts a new thread that blocks on loadLatch, then posts back
     * to the main thread, where the count and flag are checked again before logging completion.
     * The participants are the dictionary call, the circle list, the banner, offline courses, the
     * live plan and the hot list; carousel and tags do not count down. The latch is created once
     * with six counts and is not replaced, so once six count-downs have happened, later waits
     * return at once. Each call starts its own thread.
     */
    private void waitForLoads() {
        loadPending = true;
        new Thread(() -> {
            try {
                loadLatch.await();
                AndroidUtilities.post(() -> {
                    if (loadLatch.getCount() <= 0L && loadPending) {
                        Logger2.info("LoadStatus", "所有数据加载完成");
                        delayEmptyAction();
                    }
                });
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }).start();
    }

    /**
     * Shows or hides only the top-circle list; the hot/new tab row is left as it is.
     */
    private void setHotListVisible(boolean visible) {
        if (visible) {
            contentView.hotRecyclerView.setVisibility(View.VISIBLE);
        } else {
            contentView.hotRecyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * Loads consultation tags outside the latch. Only a code of 200 with data is used, labels that
     * are empty are dropped, and setTags runs only when at least one label remains, so an
     * all-empty response keeps the previous tags.
     */
    private void loadConsultationTags() {
        ApiRequest request = ApiRequest.newInstance(mInstance);
        request.setUrl(ApiUrls.CONSULTATION_TAGS);
        request.getEncrypted(new HashMap<>(), new HttpStringCallBack() {
            @Override
            public void onSuccess(String result) {
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            ConsultationTagBean bean = new Gson().fromJson(result, ConsultationTagBean.class);
                            if (bean != null && bean.getCode() == 200 && bean.getData() != null) {
                                List<String> list = new ArrayList<>();
                                for (ConsultationTagBean.DataBean dataBean : bean.getData()) {
                                    if (!TextUtils.isEmpty(dataBean.getLabel())) {
                                        list.add(dataBean.getLabel());
                                    }
                                }
                                if (contentView != null && !list.isEmpty()) {
                                    contentView.setTags(list);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }

            @Override
            public void onFailure(int code, String msg) {

            }
        });
    }

    /**
     * Sends the cached user id under the key "studentId". The result is kept in evaluationResult.
     * It relies on mineCollectPresenter and cached user info both existing, which loadUserInfo
     * guarantees for the user part before calling it.
     */
    private void loadEvaluationResults() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("studentId", CacheStore.getUserInfo().getUserId());
        mineCollectPresenter.getEvaluationResults(params, new IEvaluationResultsView() {
            @Override
            public void getEvaluationResults(EvaluationResultsBean bean) {
                if (bean != null && (bean.getCode() == 200 || bean.getCode() == 0)) {
                    evaluationResult = bean.getData();
                }
            }

            @Override
            public void getEvaluationResultsError(int code, String msg) {

            }
        });
    }

    /**
     * Both callbacks count down first, so the latch advances even if the response body later
     * throws. The live section is shown and filled only for a non-empty list and hidden otherwise.
     */
    private void loadLivePlan() {
        mineCollectPresenter.getLivePlan(new IStudentHomeLivePlanView() {
            @Override
            public void getLivePlan(HomeLiveBean bean) {
                loadLatch.countDown();
                if (bean.getData().size() > 0) {
                    contentView.homeLiveView.setVisibility(View.VISIBLE);
                    homeLiveAdapter.setNewInstance(bean.getData());
                } else {
                    contentView.homeLiveView.setVisibility(View.GONE);
                }
            }

            @Override
            public void getLivePlanError(int code, String msg) {
                loadLatch.countDown();
            }
        });
    }

    private void loadOutstandFamilyStatus() {
        HashMap<String, Object> paramsMap = new HashMap<>();
        String[] str = {"@1"};
        String[] value = {"is_show_outstand_family"};
        String serviceUrl = TextUtils.replace(ApiUrls.DICT_BY_TYPE, str, value).toString();

        ApiRequest request = ApiRequest.newInstance(mInstance);
        request.setUrl(serviceUrl);
        request.getEncrypted(paramsMap, new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String message) {
                // On network failure the spinner and refresh indicator are hidden and the latch
                // advanced; loadHomeData is not called, so the home sections are not requested in
                // this round.
                LoadingUtils.hideLoading();
                loadLatch.countDown();
                AndroidUtilities.post(() -> contentView.refreshLayout.finishRefresh());
            }

            @Override
            public void onSuccess(String result) {
                // Counted down before parsing, so a response that later fails to parse still
                // advances the latch.
                loadLatch.countDown();
                AndroidUtilities.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            DictionBean dictionBean = new Gson().fromJson(result, DictionBean.class);
                            // An empty or missing dictionary still proceeds with plan state "0",
                            // so the home sections load even without the flag.
                            if (dictionBean == null || dictionBean.getData() == null || dictionBean.getData().size() == 0) {
                                AccountController.getInstance().setPlanState("0");
                                loadHomeData();
                                return;
                            }
                            // Only a first dictValue of exactly 1 under code 200 or 0 sets plan
                            // state "1"; any other value or code sets "0". A non-numeric value
                            // throws and is caught, and then loadHomeData is not called for that
                            // round.
                            if (dictionBean.getCode() == 200 || dictionBean.getCode() == 0) {
                                int selected = Integer.parseInt(dictionBean.getData().get(0).getDictValue());
                                if (selected == 1) {
                                    AccountController.getInstance().setPlanState("1");
                                } else {
                                    AccountController.getInstance().setPlanState("0");
                                }
                            } else {
                                AccountController.getInstance().setPlanState("0");
                            }
                            loadHomeData();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }

    /*加载线下课*/
    private void loadOfflineCourses() {
        // Requests page 1 of offline courses flagged as hot with a fresh presenter on each call.
        // The latch is counted down before the rows are set, and a response without rows is
        // swallowed, leaving the previous list.
        StudyOfflinePresenter presenter = new StudyOfflinePresenter(mInstance);
        HashMap<String, Object> map = new HashMap<>();
        map.put("isHotCourse", "1");
        presenter.getStudyOfflineList(map, 1, new IStudyOffLineListView() {
            @Override
            public void getStudyOffLineList(StudyOfflineListNewBean bean) {
                loadLatch.countDown();
                try {
                    offlineCourseAdapter.setNewInstance(bean.getData().getRows());
                } catch (Exception e) {

                }
            }

            @Override
            public void getStudyOffLineListError(int code, String msg) {
                loadLatch.countDown();
            }
        });
    }

    /**
     * Fetches the user profile and parses the code from raw JSON. On code 0 the data object is
     * parsed and cached, and evaluation results are loaded only when that bean exists and the
     * cached user id is non-empty. The two image strings from loadBanner are passed through
     * unchanged to applyZyRights after either branch. Any parse error skips everything, and
     * network failures are ignored.
     */
    private void loadUserInfo(String zyRightsTrueImage2, String zyRightsFalseImage2) {
        HashMap<String, Object> paramsMap = new HashMap<>();
        ApiRequest request = ApiRequest.newInstance(mInstance);
        request.setUrl(ApiUrls.USER_INFO);
        request.postEncrypted(paramsMap, new HttpStringCallBack() {
            @Override
            public void onSuccess(String result2) {
                AndroidUtilities.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            JSONObject jsonObject = new JSONObject(result2);
                            int code = jsonObject.getInt("code");
                            UserInfoBean userInfoBean = null;
                            if (code == 0) {
                                String dataStr = jsonObject.getString("data");
                                userInfoBean = new Gson().fromJson(dataStr, UserInfoBean.class);
                                CacheStore.saveUserInfo(userInfoBean);
                            }
                            if (userInfoBean != null && !TextUtils.isEmpty(CacheStore.getUserInfo().getUserId())) {
                                // 加载评测结果数据 → mineCollectPresenter
                                loadEvaluationResults();
                            } else {
                                onUserLogout();
                            }
                            applyZyRights(userInfoBean, zyRightsTrueImage2, zyRightsFalseImage2);
                        } catch (Exception e) {
                        }
                    }
                });
            }

            @Override
            public void onFailure(int code, String msg) {
            }

        });
    }

    private void onUserLogout() {
    }

    private void applyZyRights(UserInfoBean userInfoBean, String zyRightsTrueImage, String zyRightsFalseImage) {
    }

    /**
     * Builds the root view and creates the action presenter once. initData and initListeners
     * dereference contentView, so they depend on this having run.
     */
    @Override
    public View getLayoutView() {
        contentView = new FindListRecycler(mInstance);
        if (actionPresenter == null) {
            actionPresenter = new ActionNewPresenter(mInstance);
        }
        return contentView;
    }

    /**
     * Offline course chosen by the last child click. It is read later by showPostJobPicker, after
     * the label request returns, and is null until a first child click.
     */
    private StudyOfflineListNewBean.DataBean.ItemBean selectedOfflineItem = null;

    /**
     * Submits a teaching application with the picked identity and reason. Both callbacks hide the
     * spinner. On code 200 or 0 a toast is shown and the whole home is reloaded through
     * loadOutstandFamilyStatus. Otherwise the server message is shown, or a fixed fallback when
     * the message is empty or the bean is null.
     */
    public void applyForTeaching(String conferenceIdentity, String courseId, String courseScheduleId,
                                 String courseType, String applyReason) {
        LoadingUtils.showLoading(mInstance);
        HashMap<String, Object> params = new HashMap<>();
        params.put("conferenceIdentity", conferenceIdentity);
        params.put("courseId", courseId);
        params.put("courseScheduleId", courseScheduleId);
        params.put("courseType", courseType);
        params.put("applyReason", applyReason);
        actionPresenter.applyForTeachering(params, new IApplyForTeachingView() {
            @Override
            public void getDataError(int code, String msg) {
                LoadingUtils.hideLoading();
            }

            @Override
            public void getDataSuccess(ApplyFroTeacheringBean bean) {
                LoadingUtils.hideLoading();
                if (bean != null && (bean.getCode() == 200 || bean.getCode() == 0)) {
                    ToastHelper.showTipToast("申请成功");
                    loadOutstandFamilyStatus();
                } else {
                    ToastHelper.showTipToast(bean != null && !TextUtils.isEmpty(bean.getMsg()) ? bean.getMsg() : "申请失败，请重新申请！");
                }
            }
        });
    }

    /**
     * Sets up the static parts of the screen. Two similarly named views are used here:
     * hotrecyclerView holds hot courses, and hotRecyclerView holds the top circle list.
     */
    @Override
    public void initData() {

        removeTopView();
        contentView.hotrecyclerView.setLayoutManager(new LinearLayoutManager(mInstance));
        contentView.hotrecyclerView.setPadding(Dimens.sizes.get(16).intValue(), 0, Dimens.sizes.get(16).intValue(), 0);
        ItemDecoration decoration = new ItemDecoration(mInstance, www.yishanxiang.R.drawable.shape_line_one);
        decoration.setDrawBorderTopAndBottom(false);
        contentView.hotrecyclerView.addItemDecoration(decoration);
        // Five null rows are placed in the hot course list so the adapter has rows to draw before
        // data arrives. The hot list callback clears them on page 1 before setting real rows.
        List<HotListBean.ListBean> list = new ArrayList<>();
        list.add(null);
        list.add(null);
        list.add(null);
        list.add(null);
        list.add(null);
        hotCourseAdapter = new HotCourseLIstAdapter();
        contentView.hotrecyclerView.setAdapter(hotCourseAdapter);
        hotCourseAdapter.setNewInstance(list);

        contentView.refreshLayout.setEnableRefresh(true);
        initAdapter();

        circleAdapter = new CityCircleAdapter();
        contentView.recyclerView.setAdapter(circleAdapter);
        // Each provider receives tabType by value at construction, so a later tab switch does not
        // change what the providers were built with.
        questionTopicProvider = new StudentCircleProvider2(tabType);
        questionTopicProvider.setExpandTextListener(this);
        circleAdapter.addItemProvider(questionTopicProvider);
        questionAnswerProvider = new QuestionCircleProvider(tabType);
        questionAnswerProvider.setListener(this);
        circleAdapter.addItemProvider(questionAnswerProvider);

        questionReplyProvider = new QuestionCircleProvider2(tabType);
        questionReplyProvider.setExpandListener(this);
        circleAdapter.addItemProvider(questionReplyProvider);

        // linearLayout1 becomes the circle adapter's header, so the sections it contains scroll
        // together with the circle rows.
        circleAdapter.addHeaderView(contentView.linearLayout1);

        topCircleAdapter = new CircleCommentHotAdapter(mInstance);
        contentView.hotRecyclerView.setAdapter(topCircleAdapter);

        // 默认选中热门，显示热门列表
        highlightTab(contentView.hotTabIv);
        setHotListVisible(true);

        setHotVisible(true);

        contentView.refreshLayout.setEnableRefresh(true);

        onDataReady();
    }

    public void onDataReady() {
    }

    @Override
    public void initListeners() {
        setLiveClickListener();

        // Pull-to-refresh reloads every section from page 1 through the dictionary chain, while
        // load-more only advances pageNum and fetches the next circle page; the other sections are
        // not paged.
        contentView.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNum = 1;
                loadOutstandFamilyStatus();
            }
        });

        contentView.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pageNum++;
                loadCircleList();
            }
        });

        // Null rows are skipped before the guard; a real row opens the offline detail page by its
        // schedule id.
        offlineCourseAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (adapter.getData().get(position) == null) return;
            if (ActivityStack.isRapidClick()) return;
            StudyOfflineListNewBean.DataBean.ItemBean bean = (StudyOfflineListNewBean.DataBean.ItemBean) adapter.getData().get(position);
            Bundle mBundle = new Bundle();
            mBundle.putString("id", bean.getScheduleId());
            RouteNavigator.navigate(mInstance, "0", "/activity/stuofflinedetails", mBundle, "0");
        });

        contentView.nsv.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The threshold is one screen height in pixels. The visibility checks keep the
                // fade from restarting on every scroll event once the button is already shown or
                // hidden.
                if (scrollY > ScreenUtils2.getScreenHeight(mInstance)) {
                    // 超过一屏：显示吸顶按钮
                    if (contentView.sendPinned.getVisibility() != View.VISIBLE) {
                        // Visibility is set before the fade-in so the alpha animation is visible;
                        // on fade-out GONE is applied only when the animation ends.
                        contentView.sendPinned.setVisibility(View.VISIBLE);
                        contentView.sendPinned.animate().alpha(1f).setDuration(200).start();
                    }
                } else {
                    // 小于一屏：隐藏吸顶按钮
                    if (contentView.sendPinned.getVisibility() != View.GONE) {
                        contentView.sendPinned.animate().alpha(0f).setDuration(200)
                                .withEndAction(() -> contentView.sendPinned.setVisibility(View.GONE)).start();
                    }
                }
            }
        });

        // 点击吸顶按钮：平滑滚动到顶部
        contentView.sendPinned.setOnClickListener(new View.OnClickListener() {
            @Override

            public void onClick(View v) {
                contentView.nsv.smoothScrollTo(0, 0);

            }
        });



        // Only the teaching button is registered as a child view. The tapped item is stored before
        // the id check so the picker later reads this row.
        offlineCourseAdapter.addChildClickViewIds(www.yishanxiang.R.id.tv_study_offline_class_teaching);
        offlineCourseAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            selectedOfflineItem = (StudyOfflineListNewBean.DataBean.ItemBean) adapter.getItem(position);
            if (view.getId() == www.yishanxiang.R.id.tv_study_offline_class_teaching) {
                if (ActivityStack.isRapidClick()) return;
                if (!CommonUtils.checkLogin(mInstance)) return;
                loadPostLabels(true);
            }
        });

        // Hot course rows with courseType "4" open the list page by course id. Every other type
        // opens the detail page by schedule id with sourceType "0" and also sends the enter-course
        // event. The course event "4" and the hot course click are recorded for both.
        hotCourseAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (ActivityStack.isRapidClick()) return;
            HotListBean.ListBean bean = (HotListBean.ListBean) adapter.getData().get(position);
            String courseType = "";
            Map<String, String> trackMap1 = new HashMap<>();
            trackMap1.put("courseId", bean.getCourseId());
            trackMap1.put("courseName", bean.getCourseName());
            trackMap1.put("courseType", bean.getCourseType());
            trackMap1.put("scheduleId", bean.getCourseScheduleId());
            trackMap1.put("scheduleName", bean.getScheduleName());
            trackMap1.put("enterSourceType", "4");
            trackMap1.put("goodsType", "课程");
            Bundle mBundle = new Bundle();
            String path;
            if (TextUtils.equals(bean.getCourseType(), "4")) {
                courseType = "4";
                mBundle.putString("courseId", bean.getCourseId());
                mBundle.putString("courseType", courseType);
                path = "/activity/coursedetaillist";
            } else {
                courseType = bean.getCourseType();
                mBundle.putString("courseType", courseType);
                mBundle.putString("scheduleId", bean.getCourseScheduleId());
                mBundle.putString("sourceType", "0");
                EventTracker.trackEvent("App_Courses_Enter_Course", trackMap1);
                path = "/activity/coursedetail";
            }
            AccountController.getInstance().setCourseEvent("4");
            RouteNavigator.navigate(mInstance, "0", path, mBundle, "0");

            EventTracker.trackEvent("clickHomepageHotCourses", trackMap1);
        });

        contentView.homeLiveView.moreTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ActivityStack.isRapidClick()) return;
                EventTracker.trackEvent("clickHomepageMoreLive");
                RouteNavigator.navigateSimple(mInstance, "0", "/activity/livelistnew", "0");
            }
        });

        contentView.circleMoreTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ActivityStack.isRapidClick()) return;
                RouteNavigator.navigateSimple(mInstance, "0", "/activity/circlelistnew", "0");
            }
        });

        contentView.checkTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ActivityStack.isRapidClick()) return;
                if (!CommonUtils.checkLogin(mInstance)) return;
                EventTracker.trackEvent("clickViewGuideOnHomePage");
                RouteNavigator.navigateSimple(mInstance, "0", "/activity/yibobaodianhomeactivity", "0");
            }
        });

        contentView.homeLiveView.liveTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ActivityStack.isRapidClick()) return;
            }
        });


        // AI 智能医生入口点击事件：校验登录后跳转测评页面
        contentView.aiDoctorLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ActivityStack.isRapidClick()) return;
                if (!CommonUtils.checkLogin(mInstance)) return;
                openEvaluationPage();
            }
        });

        // 成长方案图片点击事件：跳转成长方案页面
        contentView.layout0_18.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ActivityStack.isRapidClick()) return;
                // The cached flag picks the growth plan introduction page or the plan details
                // page; each uses its own final navigation argument.
                if (CacheStore.isShowGrowthPlanIntro()) {
                    RouteNavigator.navigateSimple(mInstance, "0", "/activity/growthplanintroduction", "0");
                } else {
                    RouteNavigator.navigateSimple(mInstance, "0", "/activity/fullsystemgrowthplandetails", "1");
                }
            }
        });

        contentView.TabText1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ScreenUtils2.identityPx(mInstance, 18);
                // The selected tab is 18sp and the other
                // 16sp.
                contentView.TabText1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                contentView.TabText1.setTextColor(ContextCompat.getColor(mInstance, www.yishanxiang.R.color.color_f92c1b));
                contentView.TabText1.setCompoundDrawablesWithIntrinsicBounds(null, null, null, mInstance.getDrawable(www.yishanxiang.R.mipmap.tab_indicator));
                ScreenUtils2.identityPx(mInstance, 16);
                contentView.TabText2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                contentView.TabText2.setTextColor(ContextCompat.getColor(mInstance, www.yishanxiang.R.color.color_666666));
                contentView.TabText2.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                // Resetting pageNum to 1 before loadCircleList makes the response replace the list
                // instead of appending to it; tabType 1 selects the general circle feed.
                pageNum = 1;
                tabType = 1;
                loadCircleList();
            }
        });
        contentView.TabText2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ScreenUtils2.identityPx(mInstance, 16);
                contentView.TabText1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                contentView.TabText1.setTextColor(ContextCompat.getColor(mInstance, www.yishanxiang.R.color.color_666666));
                contentView.TabText1.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                ScreenUtils2.identityPx(mInstance, 18);
                contentView.TabText2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                contentView.TabText2.setTextColor(ContextCompat.getColor(mInstance, www.yishanxiang.R.color.color_f92c1b));
                contentView.TabText2.setCompoundDrawablesWithIntrinsicBounds(null, null, null, mInstance.getDrawable(www.yishanxiang.R.mipmap.tab_indicator));
                // The second tab switches to the attention feed (tabType 0) from page 1, with the
                // text styles swapped against the first tab.
                pageNum = 1;
                tabType = 0;
                loadCircleList();
            }
        });

        // 热门 / 最新 切换
        contentView.hotTabIv.setOnClickListener(v -> {
            // Switching back to hot only restores the already loaded top list; no request is made.
            tabState = 0;
            highlightTab(contentView.hotTabIv);
            setHotListVisible(true);
        });
        contentView.newTabIv.setOnClickListener(v -> onNewTabClick(v));

        // Passes a null row, so openCircleDetail sends an empty row object for types other than 2
        // and 5.
        topCircleAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (ActivityStack.isRapidClick()) return;
            openCircleDetail(topCircleAdapter.getData().get(position).getId(), topCircleAdapter.getData().get(position).getStudentId(), topCircleAdapter.getData().get(position).getCircleType(), null);
        });

        contentView.followTv.setOnClickListener(v -> onFollowClick(v));

        CountDownTimer tipCountDownTimer = new CountDownTimer(2000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                contentView.linearLayout2.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFinish() {
                contentView.linearLayout2.setVisibility(View.GONE);
            }
        };

        // Item点击事件
        circleAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (ActivityStack.isRapidClick()) return;
                openCircleAt(position);
            }
        });

        // One share dialog is shared by every share click in this listener and is reconfigured
        // with the tapped circle each time.
        ShareDialog shareDialog = new ShareDialog(3);
        // Only these child ids reach the child click listener; taps elsewhere in a row go to the
        // item click handler.
        circleAdapter.addChildClickViewIds(www.yishanxiang.R.id.tv_sc_star, www.yishanxiang.R.id.tv_givelike_icon, www.yishanxiang.R.id.rl_sc_follow,
                www.yishanxiang.R.id.image_sc_more, www.yishanxiang.R.id.tv_sc_share, www.yishanxiang.R.id.tv_share_icon, www.yishanxiang.R.id.circle_curriculum, www.yishanxiang.R.id.image_sc_head);
        circleAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if (ActivityStack.isRapidClick()) return;
                // Avatar taps skip the login check so guests can open profiles; every other child
                // action requires login.
                if (view.getId() != www.yishanxiang.R.id.image_sc_head) {
                    if (!CommonUtils.checkLogin(mInstance)) return;
                }
                CircleListBean.DataBean.DataListBean.RowsBean bean = circleAdapter.getData().get(position);
                shareImage = bean.getPersonImg();
                Bundle mBundle = new Bundle();
                switch (view.getId()) {
                    case www.yishanxiang.R.id.circle_curriculum:
                        //跳转课程详情
                        if (bean.getCircleType() != 4) {
                            if (bean != null && !TextUtils.isEmpty(bean.getIsShowFlag()) && "0".equals(bean.getIsShowFlag())) {
                                DialogUtils.showTipDialog(mInstance, "", "该课程暂不对外开放", "", null);
                                return;
                            }
                        }
                        // Types 1, 2, 3 and 5 need a course object. Course type "1" or "4" opens
                        // the course list page with courseId, the matching courseType and
                        // circleId. Any other course type opens the detail page by schedule id and
                        // sends the enter-course event. Course event "1" and the circle id are
                        // recorded for all three.
                        if (bean.getCircleType() == 3 || bean.getCircleType() == 5 || bean.getCircleType() == 2 || bean.getCircleType() == 1) {
                            // Returns when the circle has no course object to open.
                            if (bean.getCourseObj() == null) {
                                return;
                            }
                            String louseId = "";
                            if (TextUtils.equals("1", bean.getCourseObj().getCourseType())) {
                                louseId = "/activity/coursedetaillist";
                                mBundle.putString("courseId", bean.getCourseObj().getCourseId());
                                mBundle.putString("courseType", "1");
                                mBundle.putString("circleId", bean.getCircleId());
                            } else if (TextUtils.equals("4", bean.getCourseObj().getCourseType())) {
                                louseId = "/activity/coursedetaillist";
                                mBundle.putString("courseId", bean.getCourseObj().getCourseId());
                                mBundle.putString("courseType", "4");
                                mBundle.putString("circleId", bean.getCircleId());
                            } else {
                                louseId = "/activity/coursedetail";
                                mBundle.putString("title", bean.getCourseObj().getCourseName());
                                mBundle.putString("courseType", bean.getCourseObj().getCourseType());
                                mBundle.putString("scheduleId", bean.getCourseObj().getCourseScheduleId());
                                Map<String, String> trackMap1 = new HashMap<>();
                                trackMap1.put("courseId", bean.getCourseObj().getCourseId());
                                trackMap1.put("courseName", bean.getCourseObj().getCourseName());
                                trackMap1.put("courseType", bean.getCourseObj().getCourseType());
                                trackMap1.put("scheduleId", bean.getCourseObj().getCourseScheduleId());
                                trackMap1.put("scheduleName", bean.getCourseObj().getScheduleName());
                                trackMap1.put("circleId", bean.getCircleId());
                                trackMap1.put("goodsType", "课程");
                                trackMap1.put("enterSourceType", "1");
                                EventTracker.trackEvent("App_Courses_Enter_Course", trackMap1);
                            }
                            AccountController.getInstance().setCourseEvent("1");
                            AccountController.getInstance().setCircleId(bean.getCircleId());
                            RouteNavigator.navigate(mInstance, "0", louseId, mBundle, "0");
                        } else if (bean.getCircleType() == 4) {
                            // Live circles record live event "8". chapterId is added only when
                            // streamType is "1", and liveType becomes "1" only when streamStatus
                            // is "2", so an empty or other status stays "0".
                            AccountController.getInstance().setLiveEvent("8");
                            if (TextUtils.equals("1", bean.getStreamType())) {
                                mBundle.putString("chapterId", bean.getChapterId());
                            }
                            mBundle.putString("id", bean.getStreamPlanId());
                            String liveType = "0";
                            if (TextUtils.isEmpty(bean.getStreamStatus())) {
                            } else if ("2".equals(bean.getStreamStatus())) {
                                liveType = "1";
                            }
                            mBundle.putString("liveType", liveType);
                            LiveAudienceNavigator.openLiveAudience(mInstance, mBundle);
                        }
                        break;
                    case www.yishanxiang.R.id.image_sc_head: {
                        // On tabType 3 avatar taps do nothing. personType "2" opens the personal
                        // page and "1" the expert home, both keyed by the row's personId.
                        if (tabType == 3) break;
                        String skipUrl = "";
                        if (TextUtils.equals("2", bean.getPersonType())) {
                            skipUrl = "/activity/perhomepage";
                            mBundle.putString("id", circleAdapter.getData().get(position).getPersonId());
                        } else if (TextUtils.equals("1", bean.getPersonType())) {
                            skipUrl = "/activity/expertshome";
                            mBundle.putString("id", circleAdapter.getData().get(position).getPersonId());
                        }
                        RouteNavigator.navigate(mInstance, "0", skipUrl, mBundle, "0");
                    }
                    break;
                    case www.yishanxiang.R.id.image_sc_more:
                        // The more button opens the follow/share dialog for this circle's id and
                        // its author's person id.
                        showFollowDialog(bean.getCircleId(), bean.getPersonId());
                        break;
                    case www.yishanxiang.R.id.rl_sc_follow: {
                        // 无论tab类型如何，自己的圈子均显示删除菜单
                        if (TextUtils.equals(bean.getStudentId(), CacheStore.getUserInfo().getUserId())) {
                            showCircleMenu(view, bean.getCircleId());
                            break;
                        }
                        // 非自己的内容：关注逻辑
                        if (TextUtils.equals("0", bean.getIsfollow())) {
                            // Only an author not yet followed gets a follow request with flag "0".
                            // The row's isfollow flag is changed only by the ExpertFocusEvent
                            // handler below.
                            HttpUtils.followExpertSimple(mInstance, bean.getPersonId(), "0");
                        }
                    }
                    break;
                    case www.yishanxiang.R.id.tv_sc_star:
                    case www.yishanxiang.R.id.tv_givelike_icon:
                        try {
                            // The current isAgree is sent as a string with business type "5". In
                            // onSucceed the row still holds the old value, so 0 means the tap
                            // liked the post: a toast is shown and CircleLikeEvent type 0 is
                            // posted. Otherwise type 1 is posted. The counters are updated in
                            // onMessageEvent when that event returns.
                            HttpUtils.toggleLikeOrCollect(
                                    getActivity(),
                                    bean.getIsAgree() + "",
                                    bean.getCircleId(),
                                    "5",
                                    bean.getStudentId(),
                                    new HttpUtils.OnSuccess() {
                                        @Override
                                        public void onSucceed() {
                                            if (circleAdapter.getData().get(position).getIsAgree() == 0) {
                                                ToastHelper.showIconToast(getResources().getString(www.yishanxiang.R.string.question_like_tip));
                                                EventBus.getDefault().post(new CircleLikeEvent(0, circleAdapter.getData().get(position).getCircleId(), ""));
                                            } else {
                                                EventBus.getDefault().post(new CircleLikeEvent(1, circleAdapter.getData().get(position).getCircleId(), ""));
                                            }
                                        }
                                    }
                            );
                        } catch (Exception e) {
                        }
                        break;
                    case www.yishanxiang.R.id.tv_sc_share:
                    case www.yishanxiang.R.id.tv_share_icon: {
                        String inviteCode = "";
                        UserInfoBean userInfoBean = CacheStore.getUserInfo();
                        if (userInfoBean != null && !TextUtils.isEmpty(userInfoBean.getInviteCode())) {
                            inviteCode = userInfoBean.getInviteCode();
                        }
                        // The invite code is empty when the user has none, so a circle with id 42
                        // gets a link ending in "?id=42&inviteCode=".
                        shareDialog.setShareInfo("示例学堂", shareImage, "", circleShareLink + "?id=" + bean.getCircleId() + "&inviteCode=" + inviteCode, bean.getCircleId(), "");
                        shareDialog.show(getChildFragmentManager(), "circle");
                    }
                    break;

                }
            }
        });

        // 发布圈信息
        contentView.commontInputContentLay.setOnClickListener(v -> onCommentInputClick(v));
    }

    /**
     * Passes the row itself so the circledetail page receives the full data object.
     */
    private void openCircleAt(int position) {
        openCircleDetail(circleAdapter.getData().get(position).getCircleId(), circleAdapter.getData().get(position).getStudentId(),
                circleAdapter.getData().get(position).getCircleType(), circleAdapter.getData().get(position));
    }

    /**
     * Handles expand-text taps from the providers. Anything that is not a circle row is ignored.
     * Routing matches openCircleDetail, with the id taken from the row's circleId, so a change to
     * one routing path needs the same change in the other.
     */
    private void openCircle(Object o) {
        CircleListBean.DataBean.DataListBean.RowsBean position = null;
        if (o != null && o instanceof CircleListBean.DataBean.DataListBean.RowsBean) {
            position = (CircleListBean.DataBean.DataListBean.RowsBean) o;
        }
        if (position == null) return;
        if (2 == position.getCircleType() || 5 == position.getCircleType()) {
            Bundle mBundle = new Bundle();
            mBundle.putString("id", position.getCircleId());
            if (tabType == 0) {
                mBundle.putString("studentId", position.getStudentId());
                mBundle.putString("entryType", "1");
            } else if (tabType == 2 || tabType == 3) {
                mBundle.putString("studentId", position.getStudentId());
                mBundle.putString("entryType", "2");
            }
            RouteNavigator.navigate(mInstance, "0", "/activity/cvdetails", mBundle, "0");
        } else {
            Bundle mBundle = new Bundle();
            mBundle.putString("id", position.getCircleId());
            mBundle.putSerializable("data", position);
            RouteNavigator.navigate(mInstance, "0", "/activity/circledetail", mBundle, "0");
        }
    }

    /**
     * Reuses the add-menu view with its other items hidden to show a single delete action in a
     * focusable popup. Focus lets the back key dismiss it, the x offset shifts it left of the
     * anchor, and any exception while building it is printed and no popup is shown.
     */
    public void showCircleMenu(View anchor, String circleId) {
        try {
            if ((LayoutInflater) getContext().getSystemService("layout_inflater") == null) {
                return;
            }
            HomeAddMenuView menuView = new HomeAddMenuView(getContext());
            menuView.setFocusable(true);
            menuView.setFocusableInTouchMode(true);
            menuView.imageView0.setVisibility(View.GONE);
            menuView.sendCircle.setVisibility(View.GONE);
            menuView.setGravity(Gravity.CENTER);
            menuView.suspension.setText("删除");
            menuView.suspension.setTextSize(14.0F);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER;
            menuView.suspension.setLayoutParams(params);
            menuView.suspension.setCompoundDrawablesRelativeWithIntrinsicBounds(www.yishanxiang.R.mipmap.icon_del_cir, 0, 0, 0);
            menuView.suspension.setPadding(Dimens.sizes.get(0).intValue(), Dimens.sizes.get(7).intValue(),
                    Dimens.sizes.get(0).intValue(), Dimens.sizes.get(7).intValue());
            int width = ScreenUtils2.dp2px(getContext(), Dimens.sizes.get(27).intValue());
            PopupWindow popupWindow = new PopupWindow(menuView, width, ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(false);
            menuView.setOnKeyListener((v, keyCode, event) -> {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    popupWindow.dismiss();
                    return true;
                }
                return false;
            });
            menuView.suspension.setOnClickListener(v -> showDeleteConfirm(popupWindow, circleId, v));
            popupWindow.showAsDropDown(anchor, -130, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Deletes the circle by id. Code 0 posts DelCircleEvent, which this fragment also receives and
     * uses to trigger a refresh when the id is still listed; any other code shows the server
     * message.
     */
    public void deleteCircle(String circleId) {
        LoadingUtils.showLoading(mInstance);
        HashMap<String, Object> params = new HashMap<>();
        params.put("circleId", circleId);
        if (wisdomCityPresenter == null) {
            wisdomCityPresenter = new WisdomCityPresenter(mInstance);
        }
        wisdomCityPresenter.getCityCircleDelCircle(params, new ICityCircleDelCircleView() {
            @Override
            public void getCityCircleDelCircle(BaseBean bean) {
                LoadingUtils.hideLoading();
                try {
                    if (bean.getCode() == 0) {
                        EventBus.getDefault().post(new DelCircleEvent(circleId));
                    } else {
                        ToastHelper.showTipToast(bean.getMsg());
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void getCityCircleDelCircleError(int code, String msg) {
                LoadingUtils.hideLoading();
                ToastHelper.showTipToast(msg);
            }
        });
    }

    /**
     * First visible load: it shows the spinner and starts the page-1 dictionary chain. The spinner
     * is hidden by the banner success, the circle list callbacks or the dictionary failure.
     */
    @Override
    protected void lazyLoad() {
        LoadingUtils.showLoading(mInstance);
        pageNum = 1;
        loadOutstandFamilyStatus();
    }

    /**
     * Request code handed to the calendar permission request for the live reminder flow.
     */
    private static final int ACTION_ADD_CALENDAR = 16488;

    /**
     * Has three outcomes. Without the calendar permission it requests it. With the permission and
     * an accessible calendar it asks through the check dialog, and a choice of 1 adds the reminder
     * and clears the stored marker. With the permission but an inaccessible calendar, the first
     * time only stores "1" under the permission name, and later times show the reminder dialog. A
     * RuntimeException from the permission check stops the flow without prompting.
     */
    public void handleCalendarPermission(int requestCode, BaseStringBean bean) {
        int permissions = 0;
        try {
            permissions = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_CALENDAR);
        } catch (RuntimeException e) {
            e.printStackTrace();
            return;
        }

        if (permissions != PermissionChecker.PERMISSION_GRANTED) {
            CalendarPermissionUtil.requestCalendarPermission(
                    getActivity(), requestCode);
        } else if (!CalendarUtils.isCalendarInaccessible(getActivity())) {
            CalendarPermissionUtil.checkCalendarPermission(getActivity(), new CalendarClickListener() {
                @Override
                public void click(int type) {
                    if (type == 1) {
                        addLiveReminder(bean);
                        if (!TextUtils.isEmpty(CacheStore.getString(Manifest.permission.WRITE_CALENDAR))) {
                            CacheStore.remove(Manifest.permission.WRITE_CALENDAR);
                        }
                    }
                }
            });
        } else {
            if (TextUtils.isEmpty(CacheStore.getString(Manifest.permission.WRITE_CALENDAR))) {
                CacheStore.putString(Manifest.permission.WRITE_CALENDAR, "1");
                return;
            }
            CalendarPermissionUtil.showCalendarReminderDialog(getActivity());
        }
    }

    /**
     * Image pair picked from the banner entries whose route parameter is "zyRights-true" or
     * "zyRights-false". Login and logout reuse the pair when both are non-empty instead of
     * fetching the banner again.
     */
    private String zyRightsTrueImage = null;
    private String zyRightsFalseImage = null;

    /**
     * Loads advertisements of type "10". On success it hides the spinner and counts down before
     * parsing. It then clears both images and scans every entry, so a response missing one tag
     * leaves that image null. With offlineType 1, as on logout, it applies the pair with no user;
     * otherwise it fetches user info first.
     */
    public void loadBanner(int offlineType) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("advertiseType", "10");
        ApiRequest request = ApiRequest.newInstance(mInstance);
        request.setUrl(ApiUrls.ADVERTISE_LIST);
        request.postEncrypted(params, new HttpStringCallBack() {
            @Override
            public void onSuccess(String result2) {
                LoadingUtils.hideLoading();
                loadLatch.countDown();
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Banner banner = new Gson().fromJson(result2, Banner.class);
                            if (banner != null && banner.getData() != null && banner.getData().size() != 0) {
                                if (banner.getCode() == 200 || banner.getCode() == 0) {
                                    zyRightsTrueImage = null;
                                    zyRightsFalseImage = null;
                                    for (int i = 0; i < banner.getData().size(); i++) {
                                        if (banner.getData().get(i).getRouteParameter().equals("zyRights-true")) {
                                            zyRightsTrueImage = banner.getData().get(i).getCoverImg();
                                        } else if (banner.getData().get(i).getRouteParameter().equals("zyRights-false")) {
                                            zyRightsFalseImage = banner.getData().get(i).getCoverImg();
                                        }
                                    }
                                    if (offlineType == 1) {
                                        applyZyRights(null, zyRightsTrueImage, zyRightsFalseImage);
                                    } else {
                                        loadUserInfo(zyRightsTrueImage, zyRightsFalseImage);
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }

            @Override
            public void onFailure(int code, String msg) {
                loadLatch.countDown();
            }
        });
    }

    /**
     * viewType 0 is the subscribe button, which toggles subscription; any other view type opens
     * the live card at that position.
     */
    @Override
    public void onAdapterClick(int viewType, View v, int position) {
        if (ActivityStack.isRapidClick()) return;
        if (!CommonUtils.checkLogin(mInstance)) return;
        if (viewType == 0) {
            subscribeLive(homeLiveAdapter.getData().get(position).getId(), position);
        } else {
            openLiveItem(position);
        }
    }

    /**
     * Toggles a live subscription; the server returns which way it went in bizType.
     */
    public void subscribeLive(String streamId, int position) {
        LoadingUtils.showLoading(getActivity());
        HashMap<String, Object> params = new HashMap<>();
        params.put("streamId", streamId);
        ApiRequest request = ApiRequest.newInstance(getActivity());
        request.setUrl(ApiUrls.LIVE_SUBSCRIBE);
        request.postEncrypted(params, new HttpStringCallBack() {
            @Override
            public void onSuccess(String result) {
                LoadingUtils.hideLoading();
                try {
                    BaseStringBean bean = new Gson().fromJson(result, BaseStringBean.class);
                    // bizType "2" means now subscribed. The row is marked "1" with the new member
                    // count, and a calendar reminder is attempted when the calendar preference is
                    // empty or "1". The booking is tracked and reported as an indicator.
                    if (bean.getCode() == 0 && bean.getData() != null) {
                        int memberNum = bean.getData().getMemberNum();
                        if (bean.getData().getBizType().equals("2")) {
                            homeLiveAdapter.getData().get(position).setSubscribeStatus("1");
                            homeLiveAdapter.getData().get(position).setSubscribeNum(memberNum + "");
                            homeLiveAdapter.notifyDataSetChanged();
                            String calendarType = AccountController.getInstance().getCalendarChecked();
                            if (TextUtils.isEmpty(calendarType) || "1".equals(calendarType)) {
                                handleCalendarPermission(ACTION_ADD_CALENDAR, bean);
                            }
                            Map<String, String> trackMap1 = new HashMap<>();
                            trackMap1.put("streamId", bean.getData().getStreamId());
                            trackMap1.put("streamName", bean.getData().getStreamName());
                            trackMap1.put("streamWay", bean.getData().getStreamWay());
                            EventTracker.trackEvent("app_live_book", trackMap1);
                            reportIndicator("app_live_book", bean.getData().getStreamId(), bean.getData().getMemberNum() + "", "");
                        } else if (bean.getData().getBizType().equals("1")) {
                            // bizType "1" means unsubscribed. The row is marked "0", and events
                            // with the stream name are removed when the calendar is accessible. An
                            // empty streamTime returns there, skipping the cancel tracking and the
                            // toast.
                            homeLiveAdapter.getData().get(position).setSubscribeStatus("0");
                            homeLiveAdapter.getData().get(position).setSubscribeNum(memberNum + "");
                            homeLiveAdapter.notifyDataSetChanged();
                            if (!CalendarUtils.isCalendarInaccessible(mInstance)) {
                                if (bean.getData() == null || TextUtils.isEmpty(bean.getData().getStreamTime())) {
                                    return;
                                }
                                CalendarUtils.deleteEventsByTitle(mInstance, bean.getData().getStreamName());
                            }
                            Map<String, String> trackMap1 = new HashMap<>();
                            trackMap1.put("streamId", bean.getData().getStreamId());
                            trackMap1.put("streamName", bean.getData().getStreamName());
                            trackMap1.put("streamWay", bean.getData().getStreamWay());
                            EventTracker.trackEvent("app_live_book_cancel", trackMap1);
                        }
                    } else if (bean.getCode() == 2009) {
                        String planCourseName = "";
                        String scheduleId = "";
                        if (bean.getData() != null) {
                            planCourseName = bean.getData().getName();
                            scheduleId = bean.getData().getCourseScheduleId();
                        }
                        String finalScheduleId = scheduleId;
                        DialogUtils.showBuyDialog(mInstance, bean.getMsg(), planCourseName, "立即购买", new DialogClickListener() {
                            @Override
                            public void click(int state, Dialog dialog) {
                                if (state == 1) {
                                    Bundle mBundle = new Bundle();
                                    mBundle.putString("courseType", "4");
                                    mBundle.putString("scheduleId", finalScheduleId);
                                    mBundle.putBoolean("fromLive", true);
                                    RouteNavigator.navigate(mInstance, "0", "/activity/coursedetail", mBundle, "0");
                                }
                            }
                        });
                        return;
                    }
                    // Every other outcome, subscribe and unsubscribe included, ends with the
                    // server message as a toast. Parse errors are swallowed after the spinner is
                    // already hidden.
                    ToastHelper.showTipToast(bean.getMsg());
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                LoadingUtils.hideLoading();
            }

        });
    }

    /**
     * Sets the pending flag and drains the latch to zero, so any waitForLoads thread blocked in
     * await is released; its posted check then finds a count of 0.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        loadPending = true;
        if (loadLatch != null) {
            while (loadLatch.getCount() > 0) {
                loadLatch.countDown();
            }
        }
    }

    private HotListBean hotListData;
    private CircleCommentHotAdapter topCircleAdapter;
    private HotCourseLIstAdapter hotCourseAdapter;

    /**
     * The login and logout checks run independently of the else-if chain that follows, so those
     * two events are also tested against the remaining event types.
     */
    @Override
    public void onMessageEvent(Object event) {
        super.onMessageEvent(event);
        if (event instanceof LoginEvent) {
            // 用户登录：刷新首页数据
            if (isLazyLoaded) {
                pageNum = 1;
                loadOutstandFamilyStatus();
            }
            if (!TextUtils.isEmpty(zyRightsTrueImage) && !TextUtils.isEmpty(zyRightsFalseImage)) {
                if (userInfo != null) {
                    applyZyRights(userInfo, zyRightsTrueImage, zyRightsFalseImage);
                } else {
                    loadUserInfo(zyRightsTrueImage, zyRightsFalseImage);
                }
            } else {
                loadBanner(0);
            }
        }
        if (event instanceof AccLogoutEvent) {
            // 用户登出
            onUserLogout();
            // On logout the cached pair is applied with no user; without a cached pair,
            // loadBanner(1) fetches the banner and applies it the same way.
            if (!TextUtils.isEmpty(zyRightsTrueImage) && !TextUtils.isEmpty(zyRightsFalseImage)) {
                applyZyRights(null, zyRightsTrueImage, zyRightsFalseImage);
            } else {
                loadBanner(1);
            }
        }
        if (event instanceof VideoEvent) {
            VideoEvent videoEvent = (VideoEvent) event;
        } else if (event instanceof ReleaseEvent) {
            // A new post reloads the circle feed from page 1 without touching the other sections.
            pageNum = 1;
            loadCircleList();
        } else if (event instanceof CircleLikeEvent) {
            // Updates the counters of every row with the event's circle id, without stopping at
            // the first match. Type 0 likes (+1, with animation), 1 unlikes (−1), 2 adds a
            // comment, 6 removes one, 9 adds a share and 7 adds a view; other types change
            // nothing. Counts are strings passed through parseIntFloor, so if it yields 12 a like
            // stores "13".
            CircleLikeEvent circleLikeEvent = (CircleLikeEvent) event;
            if (circleAdapter.getData() == null || circleAdapter.getData().size() <= 0)
                return;
            for (int i = 0; i < circleAdapter.getData().size(); i++) {
                if (TextUtils.equals(circleLikeEvent.getId(), circleAdapter.getData().get(i).getCircleId())) {
                    switch (circleLikeEvent.getType()) {
                        case 0:
                            circleAdapter.getData().get(i).setIsAgree(1);
                            circleAdapter.getData().get(i).setNeedAnimation(true);
                            circleAdapter.getData().get(i).setAgreeNum((CommonUtils.parseIntFloor(circleAdapter.getData().get(i).getAgreeNum(), 0) + 1) + "");
                            break;
                        case 1:
                            circleAdapter.getData().get(i).setIsAgree(0);
                            circleAdapter.getData().get(i).setAgreeNum((CommonUtils.parseIntFloor(circleAdapter.getData().get(i).getAgreeNum(), 0) - 1) + "");
                            break;
                        case 2:
                            circleAdapter.getData().get(i).setCommentNum((CommonUtils.parseIntFloor(circleAdapter.getData().get(i).getCommentNum(), 0) + 1) + "");
                            break;
                        case 6:
                            circleAdapter.getData().get(i).setCommentNum((CommonUtils.parseIntFloor(circleAdapter.getData().get(i).getCommentNum(), 0) - 1) + "");
                            break;
                        case 9:
                            circleAdapter.getData().get(i).setShareNum((CommonUtils.parseIntFloor(circleAdapter.getData().get(i).getShareNum(), 0) + 1) + "");
                            break;
                        case 7:
                            circleAdapter.getData().get(i).setViewNum(circleAdapter.getData().get(i).getViewNum() + 1);
                            break;
                        default:
                            break;
                    }
                    circleAdapter.notifyDataSetChanged();
                }
            }
        } else if (event instanceof DelCircleEvent) {
            // A refresh is triggered only if the deleted circle is in this list; autoRefresh fires
            // the pull-to-refresh listener and so a full page-1 reload.
            String id = ((DelCircleEvent) event).getId();
            for (int i = 0; i < circleAdapter.getData().size(); i++) {
                if (TextUtils.equals(circleAdapter.getData().get(i).getCircleId(), id)) {
                    contentView.refreshLayout.autoRefresh();
                    break;
                }
            }
        } else if (event instanceof ParentChildEvaluEvent) {
            // Refetches the banner and, through it, the user info and evaluation results.
            loadBanner(0);
        } else if (event instanceof ExpertFocusEvent) {
            ExpertFocusEvent expertFocusEvent = (ExpertFocusEvent) event;
            // On the attention feed a follow change alters which posts belong there, so page 1 is
            // reloaded. Elsewhere, rows by that person flip isfollow: event type "0" sets "1", any
            // other sets "0", and null rows are skipped.
            if (tabType == 0) {
                pageNum = 1;
                loadCircleList();
            } else {
                String expertId1 = expertFocusEvent.getId();
                String code = expertFocusEvent.getType();
                List<CircleListBean.DataBean.DataListBean.RowsBean> data = circleAdapter.getData();
                for (int i = 0; i < data.size(); i++) {
                    CircleListBean.DataBean.DataListBean.RowsBean row = data.get(i);
                    if (row != null && TextUtils.equals(row.getPersonId(), expertId1)) {
                        if (TextUtils.equals("0", code)) {
                            circleAdapter.getData().get(i).setIsfollow("1");
                        } else {
                            circleAdapter.getData().get(i).setIsfollow("0");
                        }
                    }
                }
                circleAdapter.notifyDataSetChanged();
            }
        } else if (event instanceof CollectEvent) {
            // Parameters are read by position as collect state, schedule id, course id and
            // from-collect flag, so any non-empty array needs at least four entries.
            String[] params = ((CollectEvent) event).getParams();
            String isMcollect = "";
            String scheduleId = "";
            String courseId = "";
            String isFromCol = "";
            if (params != null && params.length > 0) {
                isMcollect = params[0];
                scheduleId = params[1];
                courseId = params[2];
                isFromCol = params[3];
            }
            List<HotListBean.ListBean> listData = null;
            if (hotCourseAdapter != null) {
                listData = hotCourseAdapter.getData();
            }

            int index = -1;
            if (listData != null && listData.size() > 0) {
                for (int i = 0; i < listData.size(); i++) {
                    if (TextUtils.equals(scheduleId, listData.get(i).getCourseScheduleId())) {
                        index = i;
                        break;
                    }
                }
            }

            // A change made from the collect page ("1") reloads the whole home. Otherwise only the
            // hot course row with the same schedule id gets the new collect state and is redrawn.
            if (TextUtils.equals("1", isFromCol)) {
                pageNum = 1;
                loadOutstandFamilyStatus();
            } else if (index >= 0) {
                hotCourseAdapter.getData().get(index).setIsMcollect(isMcollect);
                hotCourseAdapter.notifyItemChanged(index);
                boolean collectedSuccess = TextUtils.equals("0", isMcollect);
            }
        } else if (event instanceof LiveEndUpdataEvent) {
            // After a live ends only the live section is reloaded, which also counts the latch
            // down once more.
            loadLivePlan();
        }
    }


    /**
     * Loads one circle page of 15 for the current tabType, switching to the guest endpoint when no
     * token is cached. Tab 0 sends flat pageNum and pageSize. Tabs 1 to 3 nest the paging through
     * buildPageParams. Tab 1 adds circleType "1", and tabs 2 and 3 add a type and the expertId
     * field.
     */
    public void loadCircleList() {
        // 根据类型选择接口
        HashMap<String, Object> params = new HashMap<>();
        String url = "";
        switch (tabType) {
            case 0:
                params.put("pageNum", pageNum);
                params.put("pageSize", 15);
                url = ApiUrls.ATTENTION_CIRCLE_LIST;
                if (TextUtils.isEmpty(CacheStore.getToken())) {
                    url = ApiUrls.ATTENTION_CIRCLE_LIST_GUEST;
                }
                break;
            case 1:
                params.put("params", HttpUtils.buildPageParams(pageNum, 15));
                url = ApiUrls.CIRCLE_LIST;
                if (TextUtils.isEmpty(CacheStore.getToken())) {
                    url = ApiUrls.CIRCLE_LIST_GUEST;
                }
                params.put("circleType", "1");
                break;
            case 3:
            case 2:
                params.put("params", HttpUtils.buildPageParams(pageNum, 15));
                url = ApiUrls.EXPERT_CIRCLE_LIST;
                if (TextUtils.isEmpty(CacheStore.getToken())) {
                    url = ApiUrls.EXPERT_CIRCLE_LIST_GUEST;
                }
                if (tabType == 2) {
                    params.put("type", "2");
                } else if (tabType == 3) {
                    params.put("type", "1");
                }
                params.put("expertId", expertId);
                break;
        }
        if (wisdomCityPresenter == null) {
            wisdomCityPresenter = new WisdomCityPresenter(mInstance);
        }
        wisdomCityPresenter.getAttentionAndCircle(params, url, new IAttentionAndCircleView() {
                @Override
                public void getAttentionAndCircle(CircleListBean bean) {
                    // Both callbacks hide the spinner, count the latch down and finish the refresh
                    // and load-more indicators first, so the UI stops waiting whatever the
                    // response holds.
                    LoadingUtils.hideLoading();
                    loadLatch.countDown();
                    requesting = false;
                    contentView.refreshLayout.finishRefresh();
                    contentView.refreshLayout.finishLoadMore();
                    try {
                        // Placeholder rows and the empty-state header are removed before the new
                        // data is applied, so the header returns only if this page turns out
                        // empty.
                        questionTopicProvider.clearPlaceholders();
                        questionAnswerProvider.clearPlaceholders();
                        circleAdapter.removeHeaderView(contentView.loadLayout);
                        if (bean.getCode() == 0) {
                            circleData = bean.getData();
                            // A non-empty top list replaces the top adapter's data. While "new" is
                            // selected the list is kept hidden even after being filled.
                            if (bean.getData().getTopList() != null && !bean.getData().getTopList().isEmpty()) {
                                List<CircleListBean.DataBean.TopListBean> topList = bean.getData().getTopList();
                                topCircleAdapter.setNewInstance(topList);
                                if (tabState == 1) {
                                    setHotListVisible(false);
                                }
                            }
                            if (bean.getData().getDataList() != null) {
                                List<CircleListBean.DataBean.DataListBean.RowsBean> data = bean.getData().getDataList().getRows();
                                circleShareLink = bean.getData().getCircleShareLink();
                                // The footer is reset to the classic one on each page and swapped
                                // for the end footer when the page is short.
                                contentView.refreshLayout.setRefreshFooter(new MClassicsFooter(mInstance));
                                if (data != null && data.size() > 0) {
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
                                    // A page shorter than 15 rows marks the end. For example, 15
                                    // rows still allow load-more, while 7 rows set no-more-data
                                    // and show the end footer.
                                    if (data.size() < 15) {
                                        contentView.refreshLayout.setNoMoreData(true);
                                        contentView.refreshLayout.finishLoadMoreWithNoMoreData();
                                        contentView.refreshLayout.setRefreshFooter(new HomeFooterView(mInstance, ""));
                                    }
                                } else {
                                    // An empty page 1 clears the list. The attention feed shows
                                    // the load layout header as its empty state, and other feeds
                                    // show the no-data view with the server message. Later empty
                                    // pages only mark the end.
                                    if (pageNum == 1) {
                                        circleAdapter.setNewInstance(new ArrayList<>());
                                        if (tabType == 0) {
                                            circleAdapter.addHeaderView(contentView.loadLayout);
                                        } else {
                                            showNoDataLay(contentView.recyclerView, contentView.baseNoDataView, bean.getMsg(), 1);
                                        }
                                    }
                                    contentView.refreshLayout.setNoMoreData(true);
                                    contentView.refreshLayout.finishLoadMoreWithNoMoreData();
                                    contentView.refreshLayout.setRefreshFooter(new HomeFooterView(mInstance, ""));
                                }
                            } else {
                                if (pageNum == 1) {
                                    circleAdapter.setNewInstance(new ArrayList<>());
                                    if (tabType == 0) {
                                        circleAdapter.addHeaderView(contentView.loadLayout);
                                    } else {
                                        showNoDataLay(contentView.recyclerView, contentView.baseNoDataView, bean.getMsg(), 1);
                                    }
                                }
                                contentView.refreshLayout.setNoMoreData(true);
                                contentView.refreshLayout.finishLoadMoreWithNoMoreData();
                                contentView.refreshLayout.setRefreshFooter(new HomeFooterView(mInstance, ""));
                            }
                        } else {
                            // A non-zero code shows the empty state on page 1, but on later pages
                            // only a toast, so rows already loaded stay visible.
                            if (pageNum == 1) {
                                if (tabType == 0) {
                                    circleAdapter.addHeaderView(contentView.loadLayout);
                                } else {
                                    showNoDataLay(contentView.recyclerView, contentView.baseNoDataView, bean.getMsg(), 1);
                                }
                            } else {
                                ToastHelper.showTipToast(bean.getMsg());
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void getAttentionAndCircleError(int code, String msg) {
                    LoadingUtils.hideLoading();
                    loadLatch.countDown();
                    requesting = false;
                    if (pageNum == 1) {
                        // On page 1 a code of −1 shows the network-unavailable text and any other
                        // code the server message. Later pages only toast.
                        if (code == -1) {
                            showNoDataLay(contentView.recyclerView, contentView.baseNoDataView, getString(www.yishanxiang.R.string.the_network_cannot_be_connected), 0);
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

    /**
     * Creates mineCollectPresenter before the loads that use it, then starts every section. The
     * hot list asks for page pageNum with three rows; the reload paths that reset pageNum first
     * make this page 1.
     */
    public void loadHomeData() {
        showLoaddingDialog();
        // 初始化 mineCollectPresenter
        if (mineCollectPresenter == null) {
            mineCollectPresenter = new MineCollectPresenter(mInstance);
        }
        loadCarousel();
        loadCircleList();
        loadBanner(0);
        loadOfflineCourses();
        loadConsultationTags();
        loadLivePlan();
        HashMap<String, Object> params = new HashMap<>();
        params.put("params", HttpUtils.buildPageParamsOnly(pageNum, 3));
        mineCollectPresenter.getHotListData(params, new IHotListView() {
            @Override
            public void rspCollectListData(HotListBean bean) {
                // On page 1 the list is emptied and its placeholders cleared before content is
                // set, so a failed or empty page 1 shows the no-data view instead of the
                // placeholder rows.
                loadLatch.countDown();
                if (pageNum == 1) {
                    hotCourseAdapter.setNewInstance(new ArrayList<>());
                    hotCourseAdapter.clearPlaceholders();
                }
                if (bean != null && bean.getCode() == 0) {
                    if (bean.getData() != null && bean.getData().getRows() != null && bean.getData().getRows().size() != 0) {
                        hotListData = bean;
                        showListLay(contentView.hotrecyclerView, contentView.hotbaseNoDataView);
                        if (pageNum == 1) {
                            hotCourseAdapter.setNewInstance(bean.getData().getRows());
                        } else {
                            hotCourseAdapter.addData(bean.getData().getRows());
                        }
                    } else {
                        if (pageNum == 1) {
                            showNoDataLay(contentView.hotrecyclerView, contentView.hotbaseNoDataView, bean.getMsg(), 1);
                        }
                    }
                } else {
                    if (pageNum == 1) {
                        showNoDataLay(contentView.hotrecyclerView, contentView.hotbaseNoDataView, bean.getMsg(), 1);
                    } else {
                        ToastHelper.showTipToast(bean.getMsg());
                    }
                }
            }

            @Override
            public void rspCollectListError(int code, String msg) {
                // The error path hides the dialog, counts down and starts one more waitForLoads
                // thread in addition to the one loadHomeData starts.
                cancelLoadingDialog();
                loadLatch.countDown();
                waitForLoads();  // 调用等待方法
                if (pageNum == 1) {
                    // On page 1 a code of −1 shows the network-unavailable text; other codes show
                    // the server message.
                    if (code == -1) {
                        showNoDataLay(contentView.hotrecyclerView, contentView.hotbaseNoDataView, getString(www.yishanxiang.R.string.the_network_cannot_be_connected), 0);
                    } else {
                        showNoDataLay(contentView.hotrecyclerView, contentView.hotbaseNoDataView, msg, 0);
                    }
                } else {
                    ToastHelper.showTipToast(msg);
                }
            }

            @Override
            public void rspCollectListSuccess() {
                cancelLoadingDialog();
            }
        });
        waitForLoads();  // 调用等待方法
    }

    @Override
    public void refresh() {
        LoadingUtils.showLoading(mInstance);
        pageNum = 1;
        loadOutstandFamilyStatus();
    }

    /**
     * Loads the shortcut grid outside the latch. Only code 0 fills it, and errors are only logged,
     * so the top area stays hidden when the grid never loads.
     */
    public void loadCarousel() {
        if (studentHomePresenter == null) {
            studentHomePresenter = new StudentHomePresenter(mInstance);
        }
        studentHomePresenter.getCarousel(new IkingKongCarouselView() {
            @Override
            public void getCarousel(CarouselBean bean) {
                if (bean.getCode() == 0) {
                    fillKingKong(bean);
                }
            }

            @Override
            public void getCarouselError(int code, String errorMessage) {
                Logger2.error("shPresenter.getCarousel", "***********" + errorMessage);
            }
        });
    }

    @Override
    public void textOnClick(View view, Object o) {
        openCircle(o);
    }

    /**
     * Fetches the conference identity labels for the teaching application. isShow decides whether
     * a spinner is shown, and a successful response with at least one label opens the picker.
     */
    public void loadPostLabels(boolean isShow) {
        if (isShow) {
            LoadingUtils.showLoading(mInstance);
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("lableType", "msk_sys_conference_identity");
        actionPresenter.getLoPolPubCoruPostDiction(params, new ILoPolPubCoruPostLableView() {
            @Override
            public void getPostLableDataError(int code, String msg) {
                LoadingUtils.hideLoading();
            }

            @Override
            public void getPostLableDataSuccess(LableDictionBean lableDictionBean) {
                LoadingUtils.hideLoading();
                if (lableDictionBean != null && (lableDictionBean.getCode() == 200 || lableDictionBean.getCode() == 0)
                        && lableDictionBean.getData() != null && lableDictionBean.getData().size() > 0) {
                    List<LableDictionBean.DataBean> mData = lableDictionBean.getData();
                    showPostJobPicker(mData);
                }
            }
        });
    }

    /**
     * Shows the post picker for the labels. The callback reads the chosen label from the first
     * dialog argument and the reason from the second, then applies for the offline item stored at
     * click time with courseType "1". selectedOfflineItem must be set, which the child click
     * guarantees before loadPostLabels runs.
     */
    public void showPostJobPicker(List<LableDictionBean.DataBean> mData) {
        if (mData == null || mData.size() == 0) {
            return;
        }
        boolean isOnlyOnePost = TextUtils.equals("1", selectedOfflineItem.getIsAlreadySigned());
        DialogUtils.showPostSelectDialog(mInstance, "请选择申请岗位", mData, "1", new YbDoctorFbDialogClickListener() {
            @Override
            public void click(int optionId, Dialog dialog, Object... dialogObj) {
                LableDictionBean.DataBean dataBean = (LableDictionBean.DataBean) dialogObj[0];
                String applyReason = (String) dialogObj[1];   // 第二个参数是申请原因
                applyForTeaching(
                        dataBean.getDictValue(),
                        selectedOfflineItem.getCourseId(),
                        selectedOfflineItem.getScheduleId(),
                        "1",
                        applyReason
                );
            }

            @Override
            public void click(int optionId, Dialog dialog) {
            }
        });
    }

}
