/*
 * Shows the detail screen for one membership rights item. It reads the rights type and id from the
 * intent, applies type-specific artwork and title, then asks LearnPresenter for the detail. From
 * the returned DataBean it fills the summary, the certificate badge, the label chips, the course
 * directory list and the purchase bar. detailBean is the shared state every later handler reads,
 * so those handlers depend on a successful load having happened first. Picking a label re-queries
 * the directories for that label and swaps the list. A PaySuccessEvent for this id marks the item
 * as owned locally instead of reloading the page.
 */
package com.pridavan.dyzx.activity.student.camp;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.pridavan.dyzx.adapter.student.camp.GoodParentsAgeListAdapter;
import com.pridavan.dyzx.adapter.student.camp.GoodParentsDetailAdapter;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.bean.UserInfoBean;
import com.pridavan.dyzx.bean.student.camp.GoodParentsDetailBean;
import com.pridavan.dyzx.event.student.PaySuccessEvent;
import com.pridavan.dyzx.interfaces.AdapterClickListener;
import com.pridavan.dyzx.interfaces.DialogClickListener;
import com.pridavan.dyzx.interfaces.learn.IBaseMemberRightsAppDtoFilterView;
import com.pridavan.dyzx.interfaces.learn.IBaseMemberRightsAppDtoView;
import com.pridavan.dyzx.presenter.LearnPresenter;
import com.pridavan.dyzx.utils.CommonUtils;
import com.pridavan.dyzx.utils.DialogUtils;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.view.student.camp.GoodParentsDetailView;

import java.util.ArrayList;
import java.util.List;

import www.yishanxiang.R;

/**
 * 权益详情页面
 */
@Route(path = "/activity/goodpardetail")
public class GoodParentsDetailActivity extends BaseActivity {
    /**
     * Built in getLayoutView and kept here because every method reaches widgets through its public
     * fields.
     */
    private GoodParentsDetailView view;
    /**
     * rightsType chooses artwork and title and is forwarded to the checkout and certificate
     * screens. rightsId identifies the item in every request and in the payment event match.
     */
    private String rightsId, rightsType = "";
    private LearnPresenter presenter;
    /**
     * Null until the first successful detail response. An empty getStudentMemberRightsId means the
     * user has not bought the item, which gates the certificate, directory clicks and the purchase
     * bar.
     */
    private GoodParentsDetailBean.DataBean detailBean;
    private GoodParentsAgeListAdapter labelAdapter;
    private GoodParentsDetailAdapter dirAdapter;
    /**
     * Label id of the highlighted chip. It stays null when the detail has no labels, which makes
     * the payment handler skip the filtered reload.
     */
    private String selectedLabelId;

    @Override
    public View getLayoutView() {
        view = new GoodParentsDetailView(mInstance);
        return view;
    }

    @Override
    public void initData() {
        // Both values come from the router bundle keys "rightsType" and "id".
        rightsType = getIntent().getStringExtra("rightsType");
        rightsId = getIntent().getStringExtra("id");

        // Created once and reused by refresh, pull-to-refresh and label requests.
        if (presenter == null) {
            presenter = new LearnPresenter(mInstance);
        }

        // The default artwork is set first so that types without their own images keep it. Only
        // the first two cases replace it.
        view.bgImage.setBackgroundResource(R.mipmap.default_detail_big_img);
        switch (rightsType) {
            case "parentExcellently":
                view.bgImage.setBackgroundResource(R.mipmap.good_parents_detail_bg);
                view.imgView.setImageResource(R.mipmap.good_parents_detail_img);
                // The title joins the type name with the shared "detail" suffix string.
                setPageTitle(getString(R.string.good_parents) + getString(R.string.detail));
                break;
            case "parentWisdom":
                view.bgImage.setBackgroundResource(R.mipmap.wise_parents_detail_big_img);
                view.imgView.setImageResource(R.mipmap.wise_parents_detail_small_img);
                setPageTitle(getString(R.string.wise_parents) + getString(R.string.detail));
                break;
            case "parentOutstanding":
                setPageTitle(getString(R.string.excellence_parents) + getString(R.string.detail));
                break;
            case "instructors":
                setPageTitle(getString(R.string.instructor_certificate) + getString(R.string.detail));
                break;
            case "vipMiddleGate":
                setPageTitle(getString(R.string.vip_overspending) + getString(R.string.detail));
                break;
            // Unknown types keep the default background and leave the page title unchanged.
            default:
                break;
        }

        //详情数据
        getData();
    }

    /**
     * 获取详情数据
     */
    private void getData() {
        // The success path calls setLoadGone, and both failure paths call setLoadShow, which
        // replaces this indicator with the result or an error state.
        LoadingUtils.showLoading(mInstance);
        presenter.getBaseMemberRightsAppDto(rightsId, new IBaseMemberRightsAppDtoView() {
            @Override
            public void getBaseMemberRightsAppDto(GoodParentsDetailBean bean) {
                // Code 0 means success. Any other code shows the server message. If code is 0 but
                // data is null, loading is hidden yet nothing is filled.
                if (bean.getCode() == 0) {
                    setLoadGone();
                    detailBean = bean.getData();
                    if (detailBean != null) {
                        setData();
                    }
                } else {
                    setLoadShow(bean.getMsg(), 1, R.color.white);
                }
            }

            @Override
            public void getBaseMemberRightsAppDtoError(int code, String msg) {
                // Code -1 is treated as no connectivity and shows a fixed network message instead
                // of msg.
                if (code == -1) {
                    setLoadShow(getString(R.string.the_network_cannot_be_connected), 0, R.color.white);
                } else
                    setLoadShow(msg, 0, R.color.white);
            }
        });
    }

    /**
     * 设置数据
     */
    private void setData() {
        //概要
        view.titleText.setText(detailBean.getRightsName());
        // The name goes to titleText and the rights title to introduceText.
        view.introduceText.setText(detailBean.getRightsTitle());
        showCertificateStatus();

        // Each load shows the expand toggle and starts with the HTML introduction collapsed.
        view.openText.setVisibility(View.VISIBLE);
        view.collegeLayout.setVisibility(View.GONE);
        // The image getter and tag handler are null, so no images are fetched for img tags in the
        // introduction.
        view.collegeIntroduce.setText(Html.fromHtml(detailBean.getIntroduceInfo(), null, null));

        //标签
        loadLabels();

        //课程列表
        view.partText.setText(String.format(getString(R.string.total_of_some), detailBean.getDirNumber()));
        // A fresh layout manager and adapter are built on each load, so a refresh replaces the
        // list instead of updating it.
        view.partRecycler.setLayoutManager(new LinearLayoutManager(mInstance, LinearLayoutManager.VERTICAL, false));
        dirAdapter = new GoodParentsDetailAdapter();
        // Only directories with at least one scheduled course are kept. For example, entries with
        // 2, 0 and null schedules become a one-item list. loadFilteredDirs applies the same rule.
        List<GoodParentsDetailBean.DirBean> list = new ArrayList<>();
        if (detailBean.getDirList() != null) {
            for (int i = 0; i < detailBean.getDirList().size(); i++) {
                if (detailBean.getDirList().get(i).getCourseScheduleList() != null && detailBean.getDirList().get(i).getCourseScheduleList().size() > 0) {
                    list.add(detailBean.getDirList().get(i));
                }
            }
        }
        dirAdapter.setNewInstance(list);
        view.partRecycler.setAdapter(dirAdapter);
        // Directory items are selectable only when the item is already owned. The payment event
        // flips this later.
        dirAdapter.setSelectable(!TextUtils.isEmpty(detailBean.getStudentMemberRightsId()));
        setDirClickListener();

        //价格显示
        showPriceInfo();
    }

    /**
     * 标签
     */
    private void loadLabels() {
        // An empty label list hides the chip row and leaves selectedLabelId unset.
        if (detailBean.getFirstLabelList().size() > 0) {
            // The first label is marked selected in the bean so the adapter draws it highlighted,
            // matching selectedLabelId set below.
            detailBean.getFirstLabelList().get(0).setSelect(true);
            view.recyclerView.setLayoutManager(new LinearLayoutManager(mInstance, LinearLayoutManager.HORIZONTAL, false));
            labelAdapter = new GoodParentsAgeListAdapter(detailBean.getFirstLabelList());
            view.recyclerView.setAdapter(labelAdapter);

            //默认选中首个
            selectedLabelId = labelAdapter.getData().get(0).getLabelId();

            // The listener is attached only when chips exist, so labelAdapter is non-null inside
            // it.
            setLabelClickListener();
        } else {
            view.recyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * 标签点击事件
     */
    private void setLabelClickListener() {
        labelAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Rapid repeated taps are ignored so that overlapping filter requests are not
                // sent.
                if (ActivityStack.isRapidClick()) {
                    return;
                }
                // Single selection is kept by clearing every flag and then setting the tapped one.
                // position indexes both the bean list and the adapter data because the adapter was
                // built from that list.
                for (int i = 0; i < detailBean.getFirstLabelList().size(); i++) {
                    detailBean.getFirstLabelList().get(i).setSelect(false);
                }
                detailBean.getFirstLabelList().get(position).setSelect(true);
                labelAdapter.notifyDataSetChanged();
                selectedLabelId = labelAdapter.getData().get(position).getLabelId();
                // The loading indicator is shown before the filtered request starts.
                LoadingUtils.showLoading(mInstance);
                loadFilteredDirs();
            }
        });
    }

    /**
     * 加载条件过滤后的目录
     */
    private void loadFilteredDirs() {
        // The request sends the current rightsId and selectedLabelId. Only the response's
        // directory list is used; summary, price and certificate stay unchanged.
        presenter.getBaseMemberRightsAppDtoFilter(rightsId, selectedLabelId, new IBaseMemberRightsAppDtoFilterView() {
            @Override
            public void getBaseMemberRightsAppDtoFilter(GoodParentsDetailBean bean) {
                if (bean.getCode() == 0) {
                    List<GoodParentsDetailBean.DirBean> list = new ArrayList<>();
                    if (bean.getData() != null && bean.getData().getDirList() != null) {
                        for (int i = 0; i < bean.getData().getDirList().size(); i++) {
                            if (bean.getData().getDirList().get(i).getCourseScheduleList() != null && bean.getData().getDirList().get(i).getCourseScheduleList().size() > 0) {
                                list.add(bean.getData().getDirList().get(i));
                            }
                        }
                    }
                    // Replaces the adapter data in place. The directory count text set in setData
                    // is not recalculated.
                    dirAdapter.setNewInstance(list);
                } else {
                    // On a server or request failure, a toast is shown and the previous list stays
                    // visible.
                    ToastHelper.showTipToast(bean.getMsg());
                }
            }

            @Override
            public void getBaseMemberRightsAppDtoFilterError(int code, String msg) {
                ToastHelper.showTipToast(msg);
            }
        });
    }

    /**
     * 显示价格信息
     */
    private void showPriceInfo() {
        // The purchase bar and join count appear only for items not yet owned. For owned items the
        // method returns before any price formatting.
        if (TextUtils.isEmpty(detailBean.getStudentMemberRightsId())) {
            view.bottomLayout.setVisibility(View.VISIBLE);
            view.joinCountText.setVisibility(View.VISIBLE);
            view.joinText.setVisibility(View.VISIBLE);
            view.joinCountText.setText(String.format(getString(R.string.people_have_join_in), detailBean.getStudyNumber()));
        } else return;
        //考试
        if (TextUtils.equals(detailBean.getNeedExamPrice(), "1")) {
            // The exam price block is shown only when needExamPrice is "1".
            view.examinationLayout.setVisibility(View.VISIBLE);
            String price = CommonUtils.formatCount(detailBean.getExamPrice());
            // The formatted price is split at the first dot, and the fraction keeps the dot:
            // "12.50" becomes "12" and ".50". Without a dot, the whole string goes to the integer
            // view and the decimal view is left as it was.
            if (price.contains(".")) {
                String integer = price.substring(0, price.indexOf("."));
                view.examinationMoney.setText(integer);
                String decimals = price.substring(price.indexOf("."));
                view.examinationDecimal.setText(decimals);
            } else view.examinationMoney.setText(price);
        }

        //学习
        String cardPrice = CommonUtils.formatCount(detailBean.getCardPrice());
        // The discount line appears only when buyDiscount is "1". The rate falls back to 0.0 and
        // its float text is inserted into the string resource.
        if (TextUtils.equals("1", detailBean.getBuyDiscount())) {
            view.discountText.setVisibility(View.VISIBLE);
            view.discountText.setText(String.format(getString(R.string.enjoy_discount), CommonUtils.parseFloatTimesTen(detailBean.getDiscountRate(), 0.0F) + ""));
        }
        // Same integer and fraction split as the exam price, applied to the card price.
        if (cardPrice.contains(".")) {
            String integer = cardPrice.substring(0, cardPrice.indexOf("."));
            view.learningMoney.setText(integer);
            String decimals = cardPrice.substring(cardPrice.indexOf("."));
            view.learningDecimal.setText(decimals);
        } else view.learningMoney.setText(cardPrice);
    }

    /**
     * 显示证书信息
     */
    private void showCertificateStatus() {
        // With no certificate name, the badge is hidden. Otherwise it is red only when the item is
        // owned and the electronic certificate status is "1", and grey in every other case. The
        // certificate click handler checks the same conditions.
        if (TextUtils.isEmpty(detailBean.getCertificateName()))
            view.certificateText.setVisibility(View.GONE);
        else {
            view.certificateText.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(detailBean.getStudentMemberRightsId())) {
                view.certificateText.setBackgroundResource(R.drawable.shape_round_color_c5c5c5_50);
            } else {
                //证书获取状态
                if (!TextUtils.equals("1", detailBean.getElectronicCertificateStatus())) {
                    view.certificateText.setBackgroundResource(R.drawable.shape_round_color_c5c5c5_50);
                } else {
                    view.certificateText.setBackgroundResource(R.drawable.shape_round_color_f92c1b_50);
                }
            }
        }
    }

    @Override
    public void initListeners() {
        //刷新
        view.refreshLayout.setEnableAutoLoadMore(false);
        // Load-more is turned off, so the layout serves only as pull-to-refresh.
        view.refreshLayout.setEnableLoadMore(false);
        view.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull reloads the detail and also collapses the introduction, since setData
                // only hides the expanded layout and does not reset the toggle text or icon.
                getData();
                view.openText.setText(getString(R.string.evaluation_proposal_unfold_text));
                view.openText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.instructor_detail_open, 0);
                view.collegeLayout.setVisibility(View.GONE);
                // The refresh is finished right after the request is issued, not in its callback,
                // so the loading indicator from getData covers the wait.
                view.refreshLayout.finishRefresh();
            }
        });

        //展开收起
        view.openText.setOnClickListener(v -> {
            if (ActivityStack.isRapidClick()) {
                return;
            }
            // The current visibility of collegeLayout decides the direction. The text and arrow
            // icon are swapped to match.
            if (view.collegeLayout.getVisibility() == View.VISIBLE) {
                view.openText.setText(getString(R.string.evaluation_proposal_unfold_text));
                view.openText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.instructor_detail_open, 0);
                view.collegeLayout.setVisibility(View.GONE);
            } else {
                view.openText.setText(getString(R.string.study_class_homework_pack_up));
                view.openText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.instructor_detail_close, 0);
                view.collegeLayout.setVisibility(View.VISIBLE);
            }
        });

        //证书
        view.certificateText.setOnClickListener(v -> {
            if (ActivityStack.isRapidClick()) {
                return;
            }
            // Taps before the detail has loaded are ignored.
            if (detailBean == null) {
                return;
            }

            // Not owned shows a "not bought" dialog, owned but status not "1" shows a "not
            // obtained" dialog, and only status "1" opens the certificate page.
            if (TextUtils.isEmpty(detailBean.getStudentMemberRightsId())) {
                DialogUtils.showHighlightedDialog(mInstance, "", getString(R.string.the_certificate_is_not_buy), "", null);
            } else {
                //证书获取状态
                if (!TextUtils.equals("1", detailBean.getElectronicCertificateStatus())) {
                    DialogUtils.showHighlightedDialog(mInstance, "", getString(R.string.the_certificate_is_not_obtained), "", null);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("rightsId", rightsId);
                    bundle.putString("rightsType", rightsType);
                    // The certificate page receives the certificate name under the key
                    // "certificateId".
                    bundle.putString("certificateId", detailBean.getCertificateName());
                    RouteNavigator.navigate(mInstance, "0", "/activity/certificate", bundle, "0");
                }
            }
        });
        //购买
        view.joinText.setOnClickListener(v -> {
            if (ActivityStack.isRapidClick()) {
                return;
            }
            // Stops here when checkLogin reports the user is not logged in.
            if (!CommonUtils.checkLogin(mInstance)) {
                return;
            }

            // When no cached user info exists, the verification check is skipped and checkout
            // proceeds.
            UserInfoBean userInfoBean = CacheStore.getUserInfo();
            if (userInfoBean != null) {
                // Users whose isAuth is "0" must complete real-name verification first, except for
                // the parentExcellently type. Only dialog callback type 1, the confirm button,
                // opens the verification form.
                if ("0".equals(userInfoBean.getIsAuth()) && !rightsType.equals("parentExcellently")) {
                    // 显示弹窗
                    DialogUtils.showDialog(mInstance, "提示", "您还未实名认证，请进行实名认证", "取消", "去认证", new DialogClickListener() {
                        @Override
                        public void click(int type, Dialog dialog) {
                            if (type == 1) {
                                RouteNavigator.navigateSimple(mInstance, "0", "/activity/certifwriteinfo", "0");
                            }
                        }
                    });
                    return;
                }
            }

            // The checkout bundle uses type "1" for instructors and "0" for every other type, with
            // buyType fixed to "rights".
            Bundle bundle = new Bundle();
            bundle.putString("id", rightsId);
            bundle.putString("image", detailBean.getDetailCover());
            if (TextUtils.equals("instructors", rightsType)) {
                bundle.putString("type", "1");
            } else
                bundle.putString("type", "0");  // 1 导师证书0 其他
            bundle.putString("buyType", "rights");
            bundle.putString("rightsType", rightsType);
            RouteNavigator.navigate(mInstance, "0", "/activity/checkstand", bundle, "0");
        });

    }

    private void setDirClickListener() {
        dirAdapter.setAdapterClickListener(new AdapterClickListener() {
            @Override
            public void onAdapterClick(int position, View view, int sub_position) {
                // Null directory entries are ignored before the debounce and login checks run.
                if (dirAdapter.getData().get(position) == null) {
                    return;
                }

                if (ActivityStack.isRapidClick()) {
                    return;
                }
                if (!CommonUtils.checkLogin(mInstance)) {
                    return;
                }

                // Unowned items show a prompt to buy the rights instead of opening a course.
                if (TextUtils.isEmpty(detailBean.getStudentMemberRightsId())) {
                    DialogUtils.showHighlightedDialog(mInstance, "", getString(R.string.purchase_of_interest_before_learning_the_course), "", null);
                    return;
                }

                // sub_position indexes the schedule list of the tapped directory. The course type
                // name picks the destination.
                String courseType = dirAdapter.getData().get(position).getCourseScheduleList().get(sub_position).getCourseTypeName();
                if (!TextUtils.isEmpty(courseType)) {
                    String path = "";
                    Bundle bundle = new Bundle();
                    // 线下课 opens the offline detail by schedule id under "id". 专业课 and 服务课 open the
                    // same course detail with courseType "5" and "4", plus title and scheduleId.
                    // Any other name leaves path empty, so nothing opens.
                    switch (courseType) {
                        case "线下课":
                            bundle.putString("id", dirAdapter.getData().get(position).getCourseScheduleList().get(sub_position).getScheduleId());
                            path = "/activity/stuofflinedetails";
                            break;
                        case "专业课":
                            bundle.putString("title", dirAdapter.getData().get(position).getCourseScheduleList().get(sub_position).getScheduleNum());
                            bundle.putString("courseType", "5");
                            bundle.putString("scheduleId", dirAdapter.getData().get(position).getCourseScheduleList().get(sub_position).getScheduleId());
                            path = "/activity/coursedetail";
                            break;
                        case "服务课":
                            bundle.putString("title", dirAdapter.getData().get(position).getCourseScheduleList().get(sub_position).getScheduleNum());
                            bundle.putString("courseType", "4");
                            bundle.putString("scheduleId", dirAdapter.getData().get(position).getCourseScheduleList().get(sub_position).getScheduleId());
                            path = "/activity/coursedetail";
                            break;
                    }
                    if (!TextUtils.isEmpty(path)) {
                        RouteNavigator.navigate(mInstance, "0", path, bundle, "0");
                    }
                }
            }
        });
    }

    @Override
    public void onMessageEvent(Object event) {
        super.onMessageEvent(event);
        if (event instanceof PaySuccessEvent) {
            PaySuccessEvent paySuccessEvent = (PaySuccessEvent) event;
            // Only type 0 events for this rightsId apply. The owned marker is set to "1" locally;
            // any non-empty value works, because the checks only test for emptiness.
            if (paySuccessEvent.getType() == 0 && TextUtils.equals(paySuccessEvent.getId(), rightsId)) {
                detailBean.setStudentMemberRightsId("1");
                dirAdapter.setSelectable(true);
                // Without labels, no reload happens. The existing directory list stays but becomes
                // selectable.
                if (!TextUtils.isEmpty(selectedLabelId)) {
                    loadFilteredDirs();
                }
                // Hiding the bar removes the join and price controls now that the item is owned.
                view.bottomLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void refresh() {
        // Reruns the full detail load. Unlike pull-to-refresh, it does not collapse the
        // introduction toggle.
        getData();
    }

    /**
     * Left empty; all setup happens in initData and initListeners.
     */
    @Override
    public void initView() {

    }
}
