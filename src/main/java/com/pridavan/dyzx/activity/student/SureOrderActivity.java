/*
 * Shows a confirm-order page that works in one of two modes, chosen by the "sourceAc" extra. In
 * mode 1 (self-use of a card) it loads a course's schedules and, after a confirm dialog, forwards
 * to the card-bag route. In any other mode it loads schedules and forwards to another route with
 * the chosen schedule. initData reads the extras, builds the one adapter that mode needs, then
 * picks a request. The response puts the preselected item first, sets the price, fills the masked
 * person info and shows two rows until the expand toggle is used.
 */
package com.pridavan.dyzx.activity.student;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.pridavan.dyzx.adapter.student.study.CardSelfClassListAdapter;
import com.pridavan.dyzx.adapter.student.study.SureOrderClassListAdapter;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.base.MyApplication;
import com.pridavan.dyzx.bean.student.CourseListBean;
import com.pridavan.dyzx.bean.student.StudyOfflineClassBean;
import com.pridavan.dyzx.bean.student.SureOrderBean;
import com.pridavan.dyzx.interfaces.DialogClickListener;
import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.interfaces.ISureOrderClAdapterClickListener;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.ApiRequest;
import com.pridavan.dyzx.utils.CommonUtils;
import com.pridavan.dyzx.utils.DataMasker;
import com.pridavan.dyzx.utils.DialogUtils;
import com.pridavan.dyzx.utils.IdCardUtils;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.NumberUtils;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.view.student.study.SureOrderView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import www.yishanxiang.R;

/**
 * @describe：确认订单页面
 */
@Route(path = "/activity/sureorder")
public class SureOrderActivity extends BaseActivity implements ISureOrderClAdapterClickListener {

    /**
     * Adapter for the schedule mode (sourceType other than 1); it stays null in mode 1, so code
     * that touches it either null-checks it or runs only in this mode.
     */
    private SureOrderClassListAdapter classListAdapter;
    /**
     * Adapter for mode 1; it stays null in the other mode.
     */
    private CardSelfClassListAdapter cardSelfListAdapter;
    /**
     * Comes from the "sourceAc" extra and defaults to 0 when the extra is absent. 1 selects the
     * course path, any other value the schedule path, and 2 also allows the discount label.
     */
    private int sourceType;                                          //来源
    /**
     * 2 labels the price as a service fee in refreshPriceView; the value is also passed on to the
     * card-bag route.
     */
    private int cardType;
    /**
     * When 7, the course request also sends scheduleStatus "1".
     */
    private int cardSource;
    private SureOrderView view;
    private Bundle intentBundle;
    /**
     * Full server list with the preselected schedule moved to index 0; it holds the checked flags
     * that the adapter clicks change.
     */
    private List<SureOrderBean.DataBean.ScheduleListBean> scheduleList = new ArrayList<>();
    /**
     * Rows the adapter shows: the first two of scheduleList while collapsed, or all of them while
     * expanded.
     */
    private List<SureOrderBean.DataBean.ScheduleListBean> displayedScheduleList = new ArrayList<SureOrderBean.DataBean.ScheduleListBean>();
    /**
     * Schedule response data; getIsTraining on it picks which of the two schedule prices is used.
     */
    private SureOrderBean.DataBean orderData;
    /**
     * Full course-schedule list for mode 1, preselected item first; displayedCourseList mirrors it
     * the way displayedScheduleList mirrors scheduleList.
     */
    private List<CourseListBean.DataBean.DataListBean> courseList = new ArrayList<>();
    private List<CourseListBean.DataBean.DataListBean> displayedCourseList = new ArrayList<CourseListBean.DataBean.DataListBean>();
    private SureOrderBean.DataBean.PersonInfoBean orderPersonInfo;
    private CourseListBean.DataBean.PersonInfoBean coursePersonInfo;
    private CourseListBean.DataBean courseData;
    /**
     * Null until a schedule is matched or clicked; the confirm button refuses to continue while it
     * is null.
     */
    private SureOrderBean.DataBean.ScheduleListBean selectedSchedule = null;
    /**
     * Null until a course schedule is chosen; navigateToCardBag and the confirm dialog read it.
     */
    private CourseListBean.DataBean.DataListBean selectedCourse = null;
    /**
     * Shared by the toggle and both click handlers, so a new selection keeps the current collapsed
     * or expanded view.
     */
    private boolean expanded = false;
    //卡片名称
    private String cardName = "";
    //期数ID
    private String scheduleId = "";
    //卡片详情id
    private String cardDetailId = "";
    //卡包ID
    private String cardId = "";
    //人员ID
    private String ownerPersonId = "";
    //课程ID
    private String courseId = "";
    //课程类型
    private String courseType;
    //课程价格
    private String price = "0";
    //零元购
    private String zeroYuanBuy = "0";
    /**
     * Only set outside mode 1; the price refreshes read it only when sourceType is 2.
     */
    private StudyOfflineClassBean.DataBean offlineClassData;
    //转卖相关
    private int resaleFeeFlag;
    /**
     * Together with resaleFeeFlag and certFee, decides whether the order becomes a zero-yuan
     * purchase.
     */
    private int payResaleFeeFlag;
    //转卖价格
    private String resaleFee;
    //自用须知内容
    private String exchangeRule;
    //证书费
    private String certFee;

    /**
     * Creates the view that later steps use through the view field, so this must run before
     * initData, and adds the activity to the application's list.
     */
    @Override
    public View getLayoutView() {
        // Every later view access goes through this field, so it must be set before initData or
        // any listener touches it.
        view = new SureOrderView(mInstance);
        MyApplication.getInstance().addActivity(this);
        return view;
    }

    /**
     * mIntent must run first because setAdapter and getData both branch on sourceType. In mode 1
     * the zero-yuan rule covers the flag pairs (0,1), (1,1) and (0,0), and in each case certFee
     * must be empty or parse to 0. For example, flags 0 and 0 with certFee "" give resaleFee "0"
     * and zeroYuanBuy "1". Flags 1 and 0 keep the incoming resaleFee. Because updateCoursePrice
     * copies resaleFee, a zeroed fee becomes the displayed course price.
     */
    @Override
    public void initData() {
        mIntent();//需要传过来的数据
        setAdapter();
        getData();
        view.noteLayout.setVisibility(View.GONE);
        if (1 == sourceType) {
            setPageTitle(R.string.sure_the_selected_period);
            view.sureText.setText("确认激活");

            //满足转卖费条件且证书费为0时，按零元购处理
            if (0 == resaleFeeFlag && 1 == payResaleFeeFlag && (TextUtils.isEmpty(certFee) || 0 == NumberUtils.parseDouble(certFee))) {
                resaleFee = "0";
                zeroYuanBuy = "1";
            } else if (1 == resaleFeeFlag && 1 == payResaleFeeFlag && (TextUtils.isEmpty(certFee) || 0 == NumberUtils.parseDouble(certFee))) {
                resaleFee = "0";
                zeroYuanBuy = "1";
            } else if (0 == resaleFeeFlag && 0 == payResaleFeeFlag && (TextUtils.isEmpty(certFee) || 0 == NumberUtils.parseDouble(certFee))) {
                resaleFee = "0";
                zeroYuanBuy = "1";
            }
        } else {
            view.sureText.setText(getString(R.string.select_scheduling));
            // Offline class data arrives as a serializable extra and is needed by the discount
            // label when sourceType is 2.
            offlineClassData = (StudyOfflineClassBean.DataBean) getIntent().getSerializableExtra("data");
        }
    }

    /**
     * 更新价格
     */
    private void updateSchedulePrice(SureOrderBean.DataBean.ScheduleListBean entity) {
        if (1 == orderData.getIsTraining()) {
            price = entity.getFirstTrainingPrice();
        } else {
            price = entity.getSecondTrainingPrice();
        }
    }

    /**
     * 更新价格
     */
    private void updateCoursePrice(CourseListBean.DataBean.DataListBean entity) {
        price = resaleFee;
    }

    /**
     * 跳转
     *
     * @param id
     */
    private void navigateToCardBag(String id) {
        intentBundle.putString("scheduleNum",selectedCourse.getScheduleNum());
        intentBundle.putString("scheduleId", id);
        intentBundle.putString("cardId", cardId);
        intentBundle.putString("usePersonId", ownerPersonId);
        intentBundle.putString("courseId", courseId);
        intentBundle.putString("orderType", "3");
        intentBundle.putString("isZeroYuanBuy", zeroYuanBuy);
        intentBundle.putInt("cardType", cardType);
        RouteNavigator.navigate(mInstance, "0", "/activity/cardbagchestan",
                intentBundle, "0");
    }

    /**
     * 获取期数数据
     */
    private void loadScheduleData(String scheduleId) {
        LoadingUtils.showLoading(mInstance);
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("scheduleId", scheduleId);
        ApiRequest apiRequest = ApiRequest.newInstance(mInstance);
        apiRequest.setUrl(ApiUrls.confirmOrderSelectScheduleUrl);
        apiRequest.postEncrypted(hashMap, new HttpStringCallBack() {
            @Override
            public void onSuccess(String result) {
                LoadingUtils.hideLoading();
                new Handler().post(new Runnable() {
                    public void run() {
                        try {
                            SureOrderBean entity = new Gson().fromJson(result, SureOrderBean.class);
                            if (null != entity && 0 == entity.getCode() && entity.getData() != null) {
                                if (entity.getData() == null) {
                                    ToastHelper.showTipToast("获得数据失败");
                                    return;
                                }
                                // The order matters: orderData must be set before selectSchedule,
                                // because updateSchedulePrice reads getIsTraining from it.
                                orderData = entity.getData();
                                orderPersonInfo = entity.getData().getPersonInfo();
                                List<SureOrderBean.DataBean.ScheduleListBean> listDataBeans = selectSchedule(entity.getData().getScheduleList(), scheduleId);
                                scheduleList = listDataBeans;
                                refreshOrderPersonInfo();
                                // refreshScheduleList runs after selectSchedule, so the price
                                // labels it triggers show the matched schedule's price.
                                refreshScheduleList();
                            } else {
                                // Reached for a nonzero code or missing data; the server message
                                // is shown as a toast.
                                ToastHelper.showTipToast(entity.getMsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }

            @Override
            public void onFailure(int error_no, String msg) {
                // On failure the lists and selection stay unchanged; only the loader is hidden and
                // the message shown.
                LoadingUtils.hideLoading();
                ToastHelper.showTipToast(msg);
            }
        });
    }

    /**
     * Does nothing; data loads only once, from initData.
     */
    @Override
    public void refresh() {

    }

    /**
     * 获取期数数据
     */
    private void loadCourseData(String courseId, String currTabId, String courseType) {
        LoadingUtils.showLoading(mInstance);
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("courseId", courseId);
        hashMap.put("courseType", courseType);
        if (cardSource == 7) {
            hashMap.put("scheduleStatus", "1");
        }
        ApiRequest apiRequest = ApiRequest.newInstance(mInstance);
        apiRequest.setUrl(ApiUrls.onlineSelectCourseScheduleNewUrl);
        apiRequest.postEncrypted(hashMap, new HttpStringCallBack() {
            @Override
            public void onSuccess(String result) {
                LoadingUtils.hideLoading();
                new Handler().post(new Runnable() {
                    public void run() {
                        try {
                            CourseListBean entity = new Gson().fromJson(result, CourseListBean.class);
                            if (null != entity && 0 == entity.getCode()) {
                                if (entity.getData() == null) {
                                    ToastHelper.showTipToast("获得数据失败");
                                    return;
                                }
                                courseData = entity.getData();
                                coursePersonInfo = entity.getData().getPersonInfo();
                                // Uses the scheduleId field from the extras, not a parameter, so
                                // the schedule the caller named is preselected.
                                List<CourseListBean.DataBean.DataListBean> listDataBeans = selectCourse(entity.getData().getDataList(), scheduleId);
                                courseList = listDataBeans;
                                refreshCoursePersonInfo();
                                refreshCourseList();
                                showNote();
                            } else {
                                ToastHelper.showTipToast(entity.getMsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }

            @Override
            public void onFailure(int error_no, String msg) {
                LoadingUtils.hideLoading();
                ToastHelper.showTipToast(msg);
            }
        });
    }

    /**
     * 选中课程期数，找到对应期数时将其移到首位，否则选中第一项
     */
    private List<CourseListBean.DataBean.DataListBean> selectCourse(List<CourseListBean.DataBean.DataListBean> list, String id) {
        if (1 == sourceType && TextUtils.isEmpty(id)) {
            list.get(0).setChecked(true);
            updateCoursePrice(list.get(0));
            selectedCourse = list.get(0);
            return list;
        }
        boolean found = false;
        if (null != list && list.size() > 0) {
            for (int i = 0; i < list.size(); ++i) {
                if (TextUtils.equals(id, list.get(i).getId())) {
                    list.get(i).setChecked(true);
                    updateCoursePrice(list.get(i));
                    selectedCourse = list.get(i);
                    // Removing then inserting is safe inside the loop only because the loop breaks
                    // right after.
                    list.remove(i);
                    list.add(0, selectedCourse);
                    found = true;
                    break;
                }
            }
        }
        if (!found) {
            list.get(0).setChecked(true);
            updateCoursePrice(list.get(0));
            selectedCourse = list.get(0);
        }
        return list;
    }

    /**
     * 选中指定期数并将其移到首位
     */
    private List<SureOrderBean.DataBean.ScheduleListBean> selectSchedule(List<SureOrderBean.DataBean.ScheduleListBean> list, String id) {
        if (1 == sourceType && TextUtils.isEmpty(id)) {
            list.get(0).setChecked(true);
            updateSchedulePrice(list.get(0));
            selectedSchedule = list.get(0);
            return list;
        }
        if (null != list && list.size() > 0) {
            for (int i = 0; i < list.size(); ++i) {
                if (TextUtils.equals(id, list.get(i).getId())) {
                    list.get(i).setChecked(true);
                    updateSchedulePrice(list.get(i));
                    selectedSchedule = list.get(i);
                    list.remove(i);
                    list.add(0, selectedSchedule);
                    return list;
                }
            }
        }
        return list;
    }

    /**
     * Runs before any data arrives, so the adapter starts with an empty list and is filled later
     * through setList. Only the adapter for the current mode is created.
     */
    private void setAdapter() {
        if (1 == sourceType) {
            cardSelfListAdapter = new CardSelfClassListAdapter(this, courseType);
            view.recyclerView.setAdapter(cardSelfListAdapter);
            cardSelfListAdapter.addData(courseList);
        } else {
            classListAdapter = new SureOrderClassListAdapter(this);
            view.recyclerView.setAdapter(classListAdapter);
            classListAdapter.addData(scheduleList);
        }
    }

    @Override
    public void initListeners() {
        // Expand/collapse toggle. It does nothing when the incoming scheduleId is empty or no rows
        // are shown. Collapsing keeps the first two items of the full list; expanding shows them
        // all. In mode 1 it also swaps the arrow icon.
        view.allText.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                ViewClickInjector.viewOnClick(this, view);
                if (1 == sourceType) {
                    if (TextUtils.isEmpty(scheduleId) || displayedCourseList == null || displayedCourseList.size() <= 0) {
                        return;
                    }
                    if (expanded) {
                        expanded = false;
                        SureOrderActivity.this.view.allText.setText(getString(R.string.on_all));
                        SureOrderActivity.this.view.allText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.icon_down_araow, 0);
                        displayedCourseList.clear();
                        if (courseList != null && courseList.size() > 0) {
                            displayedCourseList.add(courseList.get(0));
                        }
                        if (courseList != null && courseList.size() > 1) {
                            displayedCourseList.add(courseList.get(1));
                        }
                        cardSelfListAdapter.setList(displayedCourseList);
                    } else {
                        expanded = true;
                        SureOrderActivity.this.view.allText.setText(getString(R.string.pack_up_all));
                        SureOrderActivity.this.view.allText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.icon_up_araow, 0);
                        displayedCourseList.clear();
                        displayedCourseList.addAll(courseList);
                        cardSelfListAdapter.setList(displayedCourseList);
                    }
                } else {
                    if (TextUtils.isEmpty(scheduleId) || displayedScheduleList == null || displayedScheduleList.size() <= 0) {
                        return;
                    }

                    if (expanded) {
                        expanded = false;
                        SureOrderActivity.this.view.allText.setText("展开全部");
                        displayedScheduleList.clear();
                        // Reads indexes 0 and 1 directly; the toggle is made visible only when the
                        // list has more than two items.
                        displayedScheduleList.add(scheduleList.get(0));
                        displayedScheduleList.add(scheduleList.get(1));
                        classListAdapter.setList(displayedScheduleList);
                    } else {
                        expanded = true;
                        SureOrderActivity.this.view.allText.setText(getString(R.string.pack_up_all));
                        displayedScheduleList.clear();
                        displayedScheduleList.addAll(scheduleList);
                        classListAdapter.setList(displayedScheduleList);
                    }
                }
            }
        });
        // Ignores rapid repeat taps. The local scheduleId shadows the field and holds the id of
        // the selected item, not the one from the extras.
        view.sureText.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                ViewClickInjector.viewOnClick(this, view);
                if (ActivityStack.isRapidClick()) {
                    return;
                }
                String scheduleId = "";
                if (1 == sourceType) {
                    // Mode 1 needs the card detail, price and owner ids from the extras; if any is
                    // missing the user is told to go back and reopen the page.
                    if (TextUtils.isEmpty(cardDetailId) || TextUtils.isEmpty(price) || TextUtils.isEmpty(ownerPersonId)) {
                        ToastHelper.showTipToast("数据丢失，请返回上一页重新进入");
                        return;
                    }

                    if (selectedCourse == null) {
                        ToastHelper.showTipToast("请先选择期数");
                        return;
                    }
                    scheduleId = selectedCourse.getId();
                } else {
                    if (selectedSchedule == null) {
                        ToastHelper.showTipToast("请先选择期数");
                        return;
                    }
                    scheduleId = selectedSchedule.getId();
                }
                // Stores the chosen id in the shared extras bundle, which navigateToCardBag
                // forwards.
                intentBundle.putString("scheduleId", scheduleId);
                if (1 == sourceType) {
                    // A schedule with status "1" needs a positive remainder. As in onAdapterClick,
                    // parseIntFloor treats a blank or non-integer remainder as 0.
                    if (selectedCourse != null && TextUtils.equals("1", selectedCourse.getScheduleStatus())) {
                        // For example, a remainder of "3" passes, while "0" blocks the order with
                        // a full-class toast.
                        boolean isMaxNum = CommonUtils.parseIntFloor(selectedCourse.getRemainder(), 0) > 0 ? true : false;
                        if (!isMaxNum) {
                            ToastHelper.showTipToast("该期课程已满员，不可报名");
                            return;
                        }
                    }
                    // An effectively final copy is needed because the anonymous dialog listener
                    // captures it.
                    String finalScheduleId = scheduleId;
                    // Asks for confirmation, naming cardName followed by the schedule number.
                    // Position 0 is cancel and dismisses; any other position goes on to the
                    // card-bag route.
                    DialogUtils.showSelectNumberDialog(SureOrderActivity.this, "温馨提示", "确认选期到《" + cardName + selectedCourse.getScheduleNum() + "》吗？", "取消", "确认", new DialogClickListener() {
                        @Override
                        public void click(int position, Dialog dialog) {
                            if (0 == position) {
                                dialog.dismiss();
                            } else {
                                navigateToCardBag(finalScheduleId);
                            }
                        }
                    }).show();
                } else {
                    // The other mode builds a new bundle with courseType fixed to "1", then
                    // finishes so this page leaves the back stack.
                    Bundle mBundle = new Bundle();
                    mBundle.putString("courseScheduleId", scheduleId);
                    mBundle.putString("courseId", courseId);
                    mBundle.putString("courseType", "1");
                    RouteNavigator.navigate(mInstance, "0", "/activity/ccstand", mBundle, "0");
                    finish();
                }
            }
        });
    }

    @Override
    public void initView() {
        setPageTitle(R.string.sure_the_order);
    }

    /**
     * 获取传递过来的数据
     */
    private void mIntent() {
        Intent intent = getIntent();
        if (null == intent) {
            return;
        }
        intentBundle = intent.getExtras();
        if (null == intentBundle) {
            return;
        }
        cardName = intentBundle.getString("cardName");
        scheduleId = intentBundle.getString("scheduleId");
        sourceType = intentBundle.getInt("sourceAc");
        cardDetailId = intentBundle.getString("cardDetailId");
        cardId = intentBundle.getString("cardId");
        ownerPersonId = intentBundle.getString("ownerPersonId");
        courseId = intentBundle.getString("courseId");
        courseType = intentBundle.getString("courseType", "");
        resaleFeeFlag = intentBundle.getInt("isResaleFee");
        payResaleFeeFlag = intentBundle.getInt("isPayResaleFee");
        //转卖价格
        resaleFee = intentBundle.getString("resaleFee");
        intentBundle.getInt("currTabPosition");
        exchangeRule = intentBundle.getString("exchangeRule");
        cardType = intentBundle.getInt("cardType");
        cardSource = intentBundle.getInt("cardSource");
        //证书费
        certFee = intentBundle.getString("certFee");
    }

    /**
     * 刷新价格标签及零元购状态
     */
    private void refreshPriceLabels() {
        if (2 == sourceType && TextUtils.equals("1", offlineClassData.getIsOrderDiscount())) {
            view.discountText.setVisibility(View.VISIBLE);
            float discountRate = CommonUtils.parseFloatTimesTen(offlineClassData.getDiscountRate(), 0);
            view.discountText.setText(String.format(getString(R.string.enjoy_discount), "" + discountRate));
        }

        if (null != view && null != orderData) {
            if (1 == orderData.getIsTraining()) {
                view.earlyPrice.setText(getString(R.string.price_of_course) + ":");
            } else {
                view.earlyPrice.setText(getString(R.string.mine_card_bag_club_cost_title) + ":");
            }
            view.priceText.setText(CommonUtils.formatCount(price));

            //满足转卖费条件且证书费为0时，按零元购处理
            if (0 == resaleFeeFlag && 1 == payResaleFeeFlag && (TextUtils.isEmpty(certFee) || 0 == NumberUtils.parseDouble(certFee))) {
                resaleFee = "0";
                zeroYuanBuy = "1";
            } else if (1 == resaleFeeFlag && 1 == payResaleFeeFlag && (TextUtils.isEmpty(certFee) || 0 == NumberUtils.parseDouble(certFee))) {
                resaleFee = "0";
                zeroYuanBuy = "1";
            } else if (0 == resaleFeeFlag && 0 == payResaleFeeFlag && (TextUtils.isEmpty(certFee) || 0 == NumberUtils.parseDouble(certFee))) {
                resaleFee = "0";
                zeroYuanBuy = "1";
            }
        }
    }

    /**
     * 价格
     */
    private void refreshPriceView() {
        if (2 == sourceType && TextUtils.equals("1", offlineClassData.getIsOrderDiscount())) {
            view.discountText.setVisibility(View.VISIBLE);
            // Unlike refreshPriceLabels, this inserts the raw discount rate string into the label.
            view.discountText.setText(String.format(getString(R.string.enjoy_discount), offlineClassData.getDiscountRate()));
        }

        if (null != view && null != courseData) {
            String priceName = "";
            if (2 == cardType) {
                priceName = "服务费：";
            } else {
                priceName = "会务费：";
            }

            view.priceSubLayout.setVisibility(View.GONE);
            view.certFeeLay.setVisibility(View.GONE);
            if (0 == resaleFeeFlag || 0 == payResaleFeeFlag) {
                view.priceSubLayout.setVisibility(View.VISIBLE);
            }
            //证书费
            if (!TextUtils.isEmpty(certFee) && 0 < NumberUtils.parseDouble(certFee)) {
                view.certFeeLay.setVisibility(View.VISIBLE);
                if (0 == NumberUtils.parseDouble(price)) {
                    view.priceSubLayout.setVisibility(View.GONE);
                }
            }
            view.priceText.setText(CommonUtils.formatCount(price));
            view.certFeePrTv.setText("证书费：");
            view.certFeeTv.setText(CommonUtils.formatCount(certFee));
            view.earlyPrice.setText(priceName);
            view.priceText.setText(CommonUtils.formatCount(price));
        }
    }

    /**
     * 刷新期数列表
     */
    private void refreshScheduleList() {
        if (null != scheduleList && scheduleList.size() > 0) {
            if (displayedScheduleList.size() > 0) {
                displayedScheduleList.clear();
            }
            if (scheduleList.size() > 2) {
                view.recyclerView.setBackgroundResource(R.drawable.shape_round_white_top_8);
                view.allText.setVisibility(View.VISIBLE);
                displayedScheduleList.add(scheduleList.get(0));
                displayedScheduleList.add(scheduleList.get(1));
            } else {
                view.recyclerView.setBackgroundResource(R.drawable.shape_round_white_8);
                view.allText.setVisibility(View.GONE);
                displayedScheduleList.addAll(scheduleList);
            }
            if (null != classListAdapter) {
                classListAdapter.setList(displayedScheduleList);
            }
            refreshPriceLabels();
        } else {
            SureOrderBean.DataBean.ScheduleListBean noScheedule = new SureOrderBean.DataBean.ScheduleListBean();
            noScheedule.setHaveScheedule(false);
            noScheedule.setChecked(false);
            displayedScheduleList.add(noScheedule);
        }
    }

    /**
     * 刷新课程
     */
    private void refreshCourseList() {
        if (null != courseList && courseList.size() > 0) {
            if (displayedCourseList.size() > 0) {
                displayedCourseList.clear();
            }
            if (courseList.size() > 2) {
                view.recyclerView.setBackgroundResource(R.drawable.shape_round_white_top_8);
                view.allText.setVisibility(View.VISIBLE);
                if (null != courseList && courseList.size() > 0) {
                    displayedCourseList.add(courseList.get(0));
                }
                if (null != courseList && courseList.size() > 1) {
                    displayedCourseList.add(courseList.get(1));
                }
            } else {
                view.recyclerView.setBackgroundResource(R.drawable.shape_round_white_8);
                view.allText.setVisibility(View.GONE);
                displayedCourseList.addAll(courseList);
            }
            if (null != cardSelfListAdapter) {
                cardSelfListAdapter.setList(displayedCourseList);
            }
            refreshPriceView();
        } else {
            CourseListBean.DataBean.DataListBean noScheedule = new CourseListBean.DataBean.DataListBean();
            noScheedule.setHaveScheedule(false);
            noScheedule.setChecked(false);
            displayedCourseList.add(noScheedule);
        }
    }

    /**
     * 显示自用须知
     */
    private void showNote() {
        if (null != view && null != coursePersonInfo && 1 == sourceType && !TextUtils.isEmpty(exchangeRule)) {
            view.noteLayout.setVisibility(View.VISIBLE);
            view.noteText.setText("自用须知");
            view.webView.initfte(exchangeRule);
        }
    }

    /**
     * 刷新下单人员信息
     */
    private void refreshOrderPersonInfo() {
        if (null != view && null != orderPersonInfo) {
            view.userName.setText(DataMasker.getInstance().maskName(orderPersonInfo.getStudentName()));
            view.userPhone.setText(DataMasker.getInstance().maskIdCard(orderPersonInfo.getStudentPhone()));
            view.userCard.setText(IdCardUtils.maskIdCard(orderPersonInfo.getIdentityCardNo()));
        }
    }

    /**
     * 刷新自用人个人信息
     */
    private void refreshCoursePersonInfo() {
        if (null != view && null != coursePersonInfo) {
            view.userName.setText(DataMasker.getInstance().maskName(coursePersonInfo.getStudentName()));
            view.userPhone.setText(DataMasker.getInstance().maskIdCard(coursePersonInfo.getStudentPhone()));
            view.userCard.setText(IdCardUtils.maskIdCard(coursePersonInfo.getIdentityCardNo()));
        }
    }

    /**
     * 刷新数据
     */
    private void getData() {
        if (TextUtils.isEmpty(scheduleId)) {
            refreshScheduleList();
        } else if (1 == sourceType) {
            loadCourseData(courseId, "1", courseType);
        } else {
            loadScheduleData(scheduleId);
        }
    }

    /**
     * pos indexes the displayed rows, while the id match runs over the full list. Clicking a
     * checked row does nothing. A row with buyStatus "1", or with scheduleStatus "1" and no
     * remainder, shows a dialog instead. The new choice is not moved to the front. Example:
     * collapsed [a,b,c] with a checked; clicking b checks b, unchecks a, shows [a,b] and shows b's
     * price.
     */
    @Override
    public void onAdapterClick(int pos, View view, SureOrderBean.DataBean.ScheduleListBean entity) {
        if (displayedScheduleList.get(pos).isChecked()) {
            return;
        }
        if (TextUtils.equals("1", displayedScheduleList.get(pos).getBuyStatus())) {
            DialogUtils.showHighlightedDialog(mInstance, "", getString(R.string.no_duplicate_registration), "", null);
            return;
        }
        if (TextUtils.equals("1", entity.getScheduleStatus())) {
            int reserveNumber = CommonUtils.parseIntFloor(displayedScheduleList.get(pos).getRemainder(), 0);//剩余名额
            boolean isMaxNum = reserveNumber > 0 ? true : false;
            if (!isMaxNum) {
                DialogUtils.showHighlightedDialog(mInstance, "", getString(R.string.the_registration_is_full), "", null);
                return;
            }
        }
        if (displayedScheduleList.size() > 0) {
            displayedScheduleList.clear();
        }
        for (int i = 0; i < scheduleList.size(); ++i) {
            if (entity.getId().equals(scheduleList.get(i).getId())) {
                scheduleList.get(i).setChecked(true);
                updateSchedulePrice(scheduleList.get(i));
                selectedSchedule = scheduleList.get(i);
            } else {
                scheduleList.get(i).setChecked(false);
            }
        }
        this.view.priceText.setText(CommonUtils.formatCount(price));
        if (!expanded) {
            displayedScheduleList.add(scheduleList.get(0));
            if (scheduleList.size() > 1) {
                displayedScheduleList.add(scheduleList.get(1));
            }
            classListAdapter.setList(displayedScheduleList);
        } else {
            displayedScheduleList.addAll(scheduleList);
            classListAdapter.setList(displayedScheduleList);
        }
    }

    /**
     * Unlike onAdapterClick there are no checks for already checked, bought or full schedules. It
     * checks the clicked id across the full list, unchecks the rest, sets the price (always
     * resaleFee) and rebuilds the displayed rows to match the current expanded state.
     */
    @Override
    public void onCardselfAdapterClick(int pos, View view, CourseListBean.DataBean.DataListBean entity) {
        if (displayedCourseList.size() > 0) {
            displayedCourseList.clear();
        }
        for (int i = 0; i < courseList.size(); ++i) {
            if (entity.getId().equals(courseList.get(i).getId())) {
                courseList.get(i).setChecked(true);
                updateCoursePrice(courseList.get(i));
                selectedCourse = courseList.get(i);
            } else {
                courseList.get(i).setChecked(false);
            }
        }

        this.view.priceText.setText(CommonUtils.formatCount(price));
        if (!expanded) {
            if (null != courseList && courseList.size() > 0) {
                displayedCourseList.add(courseList.get(0));
            }
            if (null != courseList && courseList.size() > 1) {
                displayedCourseList.add(courseList.get(1));
            }
            cardSelfListAdapter.setList(displayedCourseList);
        } else {
            displayedCourseList.addAll(courseList);
            cardSelfListAdapter.setList(displayedCourseList);
        }
    }
}
