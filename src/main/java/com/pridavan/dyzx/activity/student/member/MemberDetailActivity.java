/*
 * Shows one membership rights package: its cover, join count, price, certificate entry, bottom
 * join bar and a course list, and lets the user open courses or go to checkout. The card and
 * rights ids come from the intent extras and are sent to the presenter's rights detail request.
 * When that succeeds, setData renders the page and starts a second request for the course list,
 * which builds the adapter and attaches its click listeners. All course clicks are gated by
 * rapid-click, login and ownership checks. A type 0 PaySuccessEvent marks the rights as owned and
 * reloads everything.
 */
package com.pridavan.dyzx.activity.student.member;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pridavan.dyzx.adapter.student.camp.MemberCourseListAdapter;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.bean.UserInfoBean;
import com.pridavan.dyzx.bean.student.camp.CourseOrSchedulesBean;
import com.pridavan.dyzx.bean.student.camp.MemberRightsDetailsBean;
import com.pridavan.dyzx.event.student.PaySuccessEvent;
import com.pridavan.dyzx.interfaces.DialogClickListener;
import com.pridavan.dyzx.interfaces.MemberAdapterClickListener;
import com.pridavan.dyzx.interfaces.learn.ICourseOrSchedulesView;
import com.pridavan.dyzx.interfaces.learn.IMemberRightsDetailsView;
import com.pridavan.dyzx.presenter.MemberDetailPresenter;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.CommonUtils;
import com.pridavan.dyzx.utils.DialogUtils;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.view.student.member.MemberDetailView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import www.yishanxiang.R;

/**
 * 功能：会员 详情
 */
@Route(path = "/activity/memberdetailac")
public class MemberDetailActivity extends BaseActivity {

    /**
     * 卡ID
     */
    private String cardId;

    /**
     * 会员权益ID
     */
    private String rightsId;

    /**
     * 视图
     */
    private MemberDetailView view;

    /**
     * 列表 适配器
     */
    private MemberCourseListAdapter courseListAdapter;

    /**
     * 课程数据
     */
    private CourseOrSchedulesBean.DataBean courseData;

    /**
     * 列表 适配器集合
     */
    private List<CourseOrSchedulesBean.DataBean.RowsBean> courseRows;

    /**
     * 会员权益 详情
     */
    private MemberRightsDetailsBean.DataBean rightsDetail;

    /**
     * Presenter
     */
    private MemberDetailPresenter presenter;

    /**
     * Builds the page view and keeps it in the view field, which every other method uses to reach
     * the title bar, refresh layout, list and bottom widgets.
     */
    @Override
    public View getLayoutView() {
        view = new MemberDetailView(mInstance);
        return view;
    }

    @Override
    public void onMessageEvent(Object message) {
        super.onMessageEvent(message);
        if (message instanceof PaySuccessEvent) {
            PaySuccessEvent event = (PaySuccessEvent) message;
            // Type 0 marks a successful payment. If it is for the rights on screen, isHavingRights
            // is set to "1" right away, so the bottom join bar hides before the reload finishes.
            // getData still runs for any type 0 event, whatever its id.
            if (event.getType() == 0) {// 支付成功 通知
                if (null != rightsDetail && TextUtils.equals(event.getId(), rightsDetail.getRightsId())) {
                    rightsDetail.setIsHavingRights("1");
                    updateBottomLayout();
                }
                getData();
            }
        }
    }

    @Override
    public void initData() {
        // The presenter is created only once, because getData and loadCourseOrSchedules call it
        // directly; reruns of initData reuse the same instance.
        if (null == presenter) {
            presenter = new MemberDetailPresenter(mInstance);
        }
        //请求数据
        getData();
    }

    @Override
    public void refresh() {
        getData();
    }

    @Override
    public void initListeners() {
        //返回
        view.mTitle.backImage.setOnClickListener(this::onBackClick);
        //证书
        view.mTitle.rightText.setOnClickListener(this::onCertificateClick);
        // Load-more is switched off, so the refresh layout only supports pull-to-refresh of the
        // whole page.
        view.refreshLayout.setEnableAutoLoadMore(false);
        view.refreshLayout.setEnableLoadMore(false);
        //刷新
        view.refreshLayout.setOnRefreshListener(refreshLayout -> {
            // finishRefresh runs right after the request starts, not when it ends, so the pull
            // spinner closes at once and the LoadingUtils indicator shows progress instead.
            getData();
            view.refreshLayout.finishRefresh();
        });

        view.joinText.setOnClickListener(this::onJoinClick);
    }

    /**
     * 加入
     */
    private void onJoinClick(View v) {
        // Each step returns early: rapid repeat taps, failed login check, missing real-name
        // verification, and a detail that has not loaded yet.
        if (ActivityStack.isRapidClick()) {
            return;
        }

        if (!CommonUtils.checkLogin(mInstance)) {
            return;
        }
        UserInfoBean userInfo = CacheStore.getUserInfo();
        if (null != userInfo) {
            // Real-name verification is demanded only when the cached user has isAuth "0", the
            // detail is loaded and the rights type is not "2". If no user info is cached, this
            // check is skipped entirely.
            if ("0".equals(userInfo.getIsAuth()) && null != rightsDetail && !(rightsDetail.getRightsType().equals("2"))) {
                DialogUtils.showDialog(mInstance, "提示", "您还未实名认证，请进行实名认证", "取消", "去认证", new DialogClickListener() {
                    @Override
                    public void click(int item, Dialog dialog) {
                        // Item 1 is the "去认证" button; it opens the certification form. Both
                        // buttons end the join attempt because of the return below.
                        if (item == 1) {
                            RouteNavigator.navigateSimple(mInstance, "0", "/activity/certifwriteinfo", "0");
                        }
                    }
                });
                return;
            }
        }
        if (null == rightsDetail) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("id", rightsDetail.getRightsId());
        bundle.putString("image", rightsDetail.getDetailCover());
        // The checkstand type is "1" only for rights type "instructors". Any other type, for
        // example "2", sends "0".
        if (TextUtils.equals("instructors", rightsDetail.getRightsType())) {
            bundle.putString("type", "1");
        } else {
            bundle.putString("type", "0");
        }
        // buyType "rights" together with the raw rightsType tells the checkstand this is a rights
        // purchase.
        bundle.putString("buyType", "rights");
        bundle.putString("rightsType", rightsDetail.getRightsType());
        RouteNavigator.navigate(mInstance, "0", "/activity/checkstand", bundle, "0");
    }

    @Override
    public void initView() {
        //沉浸式
        setStatusBar(false);
        //移除顶部
        removeTopView();
        //获取参数
        mIntent();
        // Replaces the title's back icon with the white variant.
        view.mTitle.backImage.setImageResource(R.mipmap.base_back_white);
    }

    /**
     * 返回
     */
    private void onBackClick(View view) {
        //快速点击
        if (ActivityStack.isRapidClick()) {
            return;
        }
        finish();
    }

    /**
     * 获取传递参数
     */
    private void mIntent() {
        final Intent intent = getIntent();
        // With no intent or no extras, cardId and rightsId stay null, and getData then puts null
        // values into its request params.
        if (null == intent) {
            return;
        }
        final Bundle bundle = intent.getExtras();
        if (null == bundle) {
            return;
        }
        cardId = bundle.getString("cardId");
        rightsId = bundle.getString("rightsId");
    }

    /**
     * 获取 会员权益详情
     */
    private void getData() {
        // On success this indicator is not dismissed here; the course request started from setData
        // dismisses it in its getFinish.
        LoadingUtils.show(mInstance);
        final Map<String, Object> params = new HashMap<>();
        params.put("rightsId", rightsId);
        params.put("cardId", cardId);
        presenter.getMemberRightsDetail(params, new IMemberRightsDetailsView() {
            @Override
            public void getMemberRightsDetailsData(MemberRightsDetailsBean dataBean) {
                // A non-zero code is a server-side failure. Its message is shown in the load state
                // with mode 1, while the error callback below uses mode 0.
                if (0 != dataBean.getCode()) {
                    LoadingUtils.dismiss();
                    setLoadShow(dataBean.getMsg(), 1, R.color.white);
                } else {
                    setLoadGone();
                    rightsDetail = dataBean.getData();
                    if (null != rightsDetail) {
                        setData();
                    }
                }
            }

            @Override
            public void getMemberRightsDetailsError(int dataType, String errorMsg) {
                LoadingUtils.dismiss();
                // dataType -1 means the network was unreachable, so the localized connection
                // message replaces errorMsg.
                if (-1 == dataType) {
                    setLoadShow(getString(R.string.the_network_cannot_be_connected), 0, R.color.white);
                } else {
                    setLoadShow(errorMsg, 0, R.color.white);
                }
            }

            @Override
            public void getFinish() {

            }
        });
    }

    /**
     * Fires the course list request first, then fills the static parts from rightsDetail while
     * that request is in flight.
     */
    private void setData() {
        //课程列表
        loadCourseOrSchedules(rightsDetail.getRightsId());
        //背景
        GlideImageUtils.getInstance().loadDrawable(mInstance, rightsDetail.getDetailCover(), view.bgView);
        setupTitleBar();
        //底部
        updateBottomLayout();
        //加入文字
        view.joinCountText.setText("已有" + rightsDetail.getPurchaseCount() + "人加入");
        // formatCount's result is used only when it contains "万"; otherwise the raw learnPrice
        // string is shown unchanged.
        final String s = CommonUtils.formatCount(rightsDetail.getLearnPrice());
        if (!s.contains("万")) {
            view.learningMoney.setText(rightsDetail.getLearnPrice());
        } else {
            view.learningMoney.setText(s);
        }
        //系统是否配置了证书
        if ((!TextUtils.isEmpty(rightsDetail.getCertificateId()) && TextUtils.equals("1", rightsDetail.getElectronicCertificateStatus()))
                && TextUtils.equals("1", rightsDetail.getWhetherSetCertificate())
        ) {
            view.mTitle.rightText.setVisibility(View.VISIBLE);
        } else {
            view.mTitle.rightText.setVisibility(View.GONE);
        }
    }

    //设置 列表选择监听
    private void setAdapterListener() {
        // onAdapterClick handles a course nested in a row: position indexes the rows and
        // childPosition indexes that row's course list. onItemClick handles a schedule item and
        // casts it to BusinessCourseSchedulesBean.
        courseListAdapter.setAdapterClickListener(new MemberAdapterClickListener() {
            @Override
            public void onAdapterClick(int position, View item, int childPosition) {
                if (courseListAdapter.getData().get(position) == null) {
                    return;
                }
                //快速点击
                if (ActivityStack.isRapidClick()) {
                    return;
                }
                //是否登录
                if (!CommonUtils.checkLogin(mInstance)) {
                    return;
                }
                // Ownership is required: an empty or "0" isHavingRights shows the buy-first dialog
                // instead of opening the course.
                if (TextUtils.isEmpty(rightsDetail.getIsHavingRights()) || TextUtils.equals("0", rightsDetail.getIsHavingRights())) {
                    DialogUtils.showHighlightedDialog(mInstance, "", getString(R.string.purchase_of_interest_before_learning_the_course), "", null);
                    return;
                }
                String courseType = courseListAdapter.getData().get(position).getCourseList().get(childPosition).getCourseType();
                if (TextUtils.isEmpty(courseType)) {
                    return;
                }
                String route = "";
                final Bundle bundle = new Bundle();
                // Course types "1" and "4" open the course list page by courseId. Type "5" opens
                // course detail titled with the course name and keyed by scheduleId. Any other
                // type leaves route empty, so nothing opens.
                switch (courseType) {
                    case "1":
                    case "4":
                        bundle.putString("courseId", courseListAdapter.getData().get(position).getCourseList().get(childPosition).getCourseId());
                        bundle.putString("courseType", courseListAdapter.getData().get(position).getCourseList().get(childPosition).getCourseType());
                        route = "/activity/coursedetaillist";
                        break;
                    case "5":
                        bundle.putString("title", courseListAdapter.getData().get(position).getCourseList().get(childPosition).getCourseName());
                        bundle.putString("courseType", courseListAdapter.getData().get(position).getCourseList().get(childPosition).getCourseType());
                        bundle.putString("scheduleId", courseListAdapter.getData().get(position).getCourseList().get(childPosition).getScheduleId());
                        route = "/activity/coursedetail";
                        break;
                }
                if (!TextUtils.isEmpty(route)) {
                    RouteNavigator.navigate(mInstance, "0", route, bundle, "0");
                }
            }

            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                //快速点击
                if (ActivityStack.isRapidClick()) {
                    return;
                }
                //是否登录
                if (!CommonUtils.checkLogin(mInstance)) {
                    return;
                }
                // This handler checks ownership before the null item check, the reverse of the
                // order in onAdapterClick.
                if (TextUtils.isEmpty(rightsDetail.getIsHavingRights()) || TextUtils.equals("0", rightsDetail.getIsHavingRights())) {
                    DialogUtils.showHighlightedDialog(mInstance, "", getString(R.string.purchase_of_interest_before_learning_the_course), "", null);
                    return;
                }
                if (adapter.getData().get(position) == null) {
                    return;
                }
                CourseOrSchedulesBean.DataBean.RowsBean.CourseListBean.BusinessCourseSchedulesBean course =
                        (CourseOrSchedulesBean.DataBean.RowsBean.CourseListBean.BusinessCourseSchedulesBean) adapter.getData().get(position);
                if (course == null) {
                    return;
                }
                String route = "";
                final Bundle bundle = new Bundle();
                // A courseId of "-100" skips the schedule-type switch and goes to the course list
                // page, with scheduleType passed as courseType.
                if (Objects.equals(course.getCourseId(), "-100")) {
                    bundle.putString("courseId", course.getCourseId());
                    bundle.putString("courseType", course.getScheduleType());
                    route = "/activity/coursedetaillist";
                } else {
                    if (TextUtils.isEmpty(course.getScheduleType())) {
                        return;
                    }
                    // Schedule type "1" opens the offline detail page with scheduleId under the
                    // key "id". Type "4" opens course detail titled with the schedule number.
                    switch (course.getScheduleType()) {
                        case "1":
                            bundle.putString("id", course.getScheduleId());
                            route = "/activity/stuofflinedetails";
                            break;
                        case "4":
                            bundle.putString("title", course.getScheduleNum());
                            bundle.putString("courseType", course.getScheduleType());
                            bundle.putString("scheduleId", course.getScheduleId());
                            route = "/activity/coursedetail";
                            break;
                    }
                }
                RouteNavigator.navigate(mInstance, "0", route, bundle, "0");
            }
        });
    }

    private void setupTitleBar() {
        if (null == rightsDetail) {
            return;
        }
        // Styles the right title text as the "我的证书" button with a left icon, using padding taken
        // from TrackingCodes.dimens at index 2.
        view.mTitle.rightText.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.certificate_ic_while, 0, 0, 0);
        view.mTitle.rightText.setCompoundDrawablePadding(TrackingCodes.dimens.get(2));
        view.mTitle.rightText.setText("我的证书");
        view.mTitle.rightText.setTextColor(getResources().getColor(R.color.white));
        // The list's vertical layout manager is installed here, on every setData call, rather than
        // in setupCourseList.
        view.recyclerView.setLayoutManager(new LinearLayoutManager(mInstance, LinearLayoutManager.VERTICAL, false));
    }

    //更新底部UI
    private void updateBottomLayout() {
        // The join bar shows only when isHavingRights is exactly "0". Null or empty hides it, even
        // though the click handlers treat empty as not owned.
        if (TextUtils.equals("0", rightsDetail.getIsHavingRights())) {
            view.bottomLayout.setVisibility(View.VISIBLE);
        } else {
            view.bottomLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 获取课程集合
     */
    private void loadCourseOrSchedules(String id) {
        // getFinish dismisses the indicator, which also closes the one left open by getData.
        LoadingUtils.show(mInstance);
        Map<String, Object> params = new HashMap<>();
        params.put("rightsId", id);
        presenter.getCourseOrSchedules(params, new ICourseOrSchedulesView() {
            @Override
            public void getCourseOrScheduleData(CourseOrSchedulesBean dataBean) {
                // On code 0 the count is shown even if the data is null, because showCourseCount
                // checks for null itself. The list is built only when data exists.
                if (0 == dataBean.getCode()) {
                    setLoadGone();
                    courseData = dataBean.getData();
                    //显示 数量
                    showCourseCount();
                    if (null != courseData) {
                        courseRows = courseData.getRows();
                        //适配器
                        setupCourseList();
                    }
                } else {
                    setLoadShow(dataBean.getMsg(), 1, R.color.white);
                }
            }

            @Override
            public void getCourseOrScheduleError(int dataType, String errorMsg) {
                // Same mapping as the detail request: -1 shows the connection message, and other
                // failures show the server's errorMsg.
                if (-1 == dataType) {
                    setLoadShow(getString(R.string.the_network_cannot_be_connected), 0, R.color.white);
                } else {
                    setLoadShow(errorMsg, 0, R.color.white);
                }
            }

            @Override
            public void getFinish() {
                LoadingUtils.dismiss();
            }
        });
    }

    //显示课程数量
    private void showCourseCount() {
        if (courseData == null) {
            return;
        }
        // dirNumber fills the section count; for example, 3 reads "共3部分". The join count text also
        // becomes visible only at this point.
        view.tvTopTxt3.setText("共" + courseData.getDirNumber() + "部分");
        view.joinCountText.setVisibility(View.VISIBLE);

    }

    //设置课程列表
    private void setupCourseList() {
        List<CourseOrSchedulesBean.DataBean.RowsBean> datas = new ArrayList<>();

        if (null == rightsDetail) {
            return;
        }
        // With null or empty rows no adapter is built, so any adapter from an earlier load stays
        // attached and its listener stays in place.
        if (null == courseRows || courseRows.size() <= 0) {
            return;
        }
        //没有动画
        ((SimpleItemAnimator) view.recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        //课程列表
        courseListAdapter = new MemberCourseListAdapter(courseRows, rightsDetail.getIsHavingRights());
        //适配器
        view.recyclerView.setAdapter(courseListAdapter);
        //条目选择监听
        setAdapterListener();
    }

    /**
     * 证书
     */
    private void onCertificateClick(View view) {
        //快速点击
        if (ActivityStack.isRapidClick()) {
            return;
        }
        if (null == rightsDetail) {
            return;
        }
        // The extra named "rightsId" carries cardId, not rightsId, alongside the rights type and
        // certificateId.
        final Intent intent = new Intent(mInstance, MemberCertificateActivity.class);
        intent.putExtra("rightsId", cardId);
        intent.putExtra("rightsType", rightsDetail.getRightsType());
        intent.putExtra("certificateId", rightsDetail.getCertificateId());
        startActivity(intent);
    }
}
