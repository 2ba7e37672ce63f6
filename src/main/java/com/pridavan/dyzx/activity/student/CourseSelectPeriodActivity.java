/*
 * Lets a student pick a course period, or move to another one, and sends that choice to the
 * server. getLayoutView builds the CoursePeriodsView before initView creates the two lists, and
 * initView and initListeners both use that view. initData reads the intent extras, then
 * requestPeriods loads the periods, preselects one, shows the student's masked details and calls
 * setData, which renders a collapsed list through renderList and bindListItem. Clicks on rows, on
 * the expand toggle and on the confirm button all go through handleClick, which shares dataList,
 * visibleList, selectedCourse, selectedItemLayout, canConfirm and expanded. Confirming opens a
 * dialog, then submitSelection posts the choice, sends a MineCourseMessageEvent and finishes the
 * activity.
 */
package com.pridavan.dyzx.activity.student;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.bean.BaseBean;
import com.pridavan.dyzx.bean.DateBaseBean;
import com.pridavan.dyzx.bean.student.CourseListBean;
import com.pridavan.dyzx.event.student.MineCourseMessageEvent;
import com.pridavan.dyzx.interfaces.DialogClickListener;
import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.utils.ApiRequest;
import com.pridavan.dyzx.utils.DataMasker;
import com.pridavan.dyzx.utils.DialogUtils;
import com.pridavan.dyzx.utils.IdCardUtils;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.view.student.course.CoursePeriodsView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import www.yishanxiang.R;

/**
 * @describe：选择期次
 */
@Route(path = "/activity/courseselectper")
public class CourseSelectPeriodActivity extends BaseActivity {

    /**
     * Root view created in getLayoutView; holds the confirm button, the expand toggle, the row
     * container, the notice view and the student info block. Several helpers return early when it
     * is null.
     */
    private CoursePeriodsView periodsView;
    private String courseId;
    private String courseName;
    private String courseType;
    /**
     * Sent as the "id" parameter when the selection is submitted.
     */
    private String studyRecordId;
    /**
     * Tab index carried back in MineCourseMessageEvent; submitSelection replaces it with 99 when
     * the submitted period's scheduleStatus is "2".
     */
    private int currTabPosition;
    /**
     * 0 (also the default when the extra is absent) means first selection, any other value means
     * rescheduling. It decides the title, the scheduleStatus sent in both requests, how the period
     * is preselected, the button and dialog text, and the success toast.
     */
    private int fromPage;
    // 期次列表数据 /课程期次列表 根据courseId
    private List<CourseListBean.DataBean.DataListBean> dataList;
    /**
     * Subset of dataList that is drawn: the first visibleCount items when collapsed, every item
     * when expanded. The instance is created once in initView and refilled in place.
     */
    private List<CourseListBean.DataBean.DataListBean> visibleList;
    //已选中的选择期次
    private CourseListBean.DataBean.DataListBean selectedCourse;
    /**
     * Student details from the period response, shown masked by showPersonInfo; it stays null when
     * the response has none, and then nothing is filled in.
     */
    private CourseListBean.DataBean.PersonInfoBean personInfo;
    private boolean expanded = false;  //标记是否展开状态（默认为收起）
    /**
     * Rows shown while collapsed; setData also uses it to decide whether the expand toggle is
     * needed.
     */
    private int visibleCount = 2;    // 列表默认显示前几条课程，其余的列表展开时显示


    /**
     * Only read in rescheduling mode, where the period with this id is preselected. It is null
     * when the extra is missing.
     */
    private String scheduleId;              // 期次ID
    /**
     * "7" forces scheduleStatus "1" in the period request, whatever fromPage is.
     */
    private String cardSource;              // 卡片来源，缺省0
    /**
     * Passed unchanged as the isTraining request parameter.
     */
    private String courseIsTraining;        // 课程是否是实操课程

    /**
     * Gates the confirm button. It is set true when a period with buyStatus "0" is preselected on
     * load. After a click it is set false for buyStatus "1" and true for any other value.
     */
    private boolean canConfirm = false;      //是否可以确认改期


    /**
     * 处理视图点击事件
     *
     * @param view 被点击的视图
     * @param item 课程期次数据对象
     */
    private void handleClick(View view, CourseListBean.DataBean.DataListBean item) {
        Log.e("btnOnClick: ", "nnnnnnnnnnnnnnnnnnnnnnnn");

        // The selection case runs only when the view passed in carries the row id. bindListItem
        // passes the whole row for clicks on the check area and on the row, so the casts below
        // assume the row's child layout.
        switch (view.getId()) {
            // 选择/取消选择课程期次
            case R.id.course_issue_check_rlay:
                if (item == null) return;
                // Greys the button straight away for a period with buyStatus "1". This also
                // happens on a repeated click, before the duplicate check below returns.
                if (TextUtils.equals("1", item.getBuyStatus())) {
                    periodsView.selectPeriodTv.setTextColor(ContextCompat.getColor(this, R.color.color_999999));
                    periodsView.selectPeriodTv.setBackgroundResource(R.drawable.shape_round_color_f7f7f7_30);
                    periodsView.selectPeriodTv.setText("排期未修改");
                }

                // 重复无效点击
                if (selectedCourse != null) {
                    // A click on the period that is already selected does nothing more, so its row
                    // is not repainted or cleared.
                    if (selectedCourse.getId().equals(item.getId())) {
                        return;
                    }
                }

                // Keeps the isCheck flags in step with selectedCourse, leaving exactly the clicked
                // id marked across the whole list, including rows hidden while collapsed.
                for (int i = 0; i < dataList.size(); i++) {
                    if (item.getId().equals(dataList.get(i).getId())) {
                        dataList.get(i).setCheck(true);
                    } else {
                        dataList.get(i).setCheck(false);
                    }
                }
                // 更新选中状态
                selectedCourse = item;
                periodsView.tvClassNotice.initfte(item.getShoppingNotice());
                // Row children, as bindListItem reads them: 0 is the check area (icon, label), 2
                // is the selected marker image.
                RelativeLayout checkedItem = (RelativeLayout) view;
                checkedItem.setSelected(true);  //切换选中状态
                checkedItem.getChildAt(2).setVisibility(View.VISIBLE);
                RelativeLayout checkedRlay = (RelativeLayout) checkedItem.getChildAt(0);
                setCheckIcon((ImageView) checkedRlay.getChildAt(0), true, false);
                setSelectText((TextView) checkedRlay.getChildAt(1), true, false);

                // The previously selected row is cleared only after the new one is painted.
                // Without this step, two rows would look selected at once.
                if (selectedItemLayout != null) {
                    selectedItemLayout.setSelected(false);
                    selectedItemLayout.getChildAt(2).setVisibility(View.GONE);
                    RelativeLayout oldRlay = (RelativeLayout) selectedItemLayout.getChildAt(0);
                    setCheckIcon((ImageView) oldRlay.getChildAt(0), false, false);
                    setSelectText((TextView) oldRlay.getChildAt(1), false, false);
                }

                // Cached so the next selection can clear this row.
                selectedItemLayout = checkedItem;

                if (TextUtils.equals("1", item.getBuyStatus())) {
                    canConfirm = false;

                } else {
                    // 状态检查
                    canConfirm = true;
                }
                // Repaints the button from canConfirm, which overrides the early grey styling when
                // the period can be confirmed.
                updateSelectButton();
                break;

            case R.id.course_issue_unfold_or_close_tv:
                // The toggle has nothing to do without periods.
                if (dataList == null || dataList.size() <= 0) return;

                // Expanding copies every period into visibleList. Rendering by selectedCourse's id
                // lets the selected row keep its highlight after the views are rebuilt.
                if (!expanded) {  //展开选择期次
                    periodsView.unfoldOrCloseTv.setText("收起");
                    periodsView.unfoldOrCloseTv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.icon_up_araow, 0);
                    visibleList.clear();
                    visibleList.addAll(dataList);
                    // 重新渲染列表
                    if (selectedCourse != null) {
                        renderList(selectedCourse.getId());
                    } else {
                        renderList("");
                    }
                    expanded = true;
                } else {
                    // 收起列表
                    periodsView.unfoldOrCloseTv.setText("展开全部");
                    periodsView.unfoldOrCloseTv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.icon_down_araow, 0);
                    // Collapsing goes back to the first two periods. Example: with 5 periods and
                    // the fourth selected, the fourth row disappears, but selectedCourse is kept,
                    // so the button can still confirm it.
                    visibleList.clear();
                    visibleList.add(dataList.get(0));
                    visibleList.add(dataList.get(1));
                    // 重新渲染列表
                    if (selectedCourse != null) {
                        renderList(selectedCourse.getId());
                    } else {
                        renderList("");
                    }
                    expanded = false;
                }
                break;
            case R.id.course_issue_course_select_period_tv:
                // 状态检查
                if (!canConfirm) {
                    return;
                }

                // 必填检查
                if (selectedCourse == null) {
                    ToastHelper.showToast("数据不全，请返回上一级页面重新进入");
                    return;
                }

                // The dialog names the course and the period's schedule number. Status 0 is the
                // cancel button and only closes the dialog; any other status submits.
                DialogUtils.createConfirmDialog(this, "温馨提示",
                        (fromPage == 0 ? "确认选期到" : "确认改期到") + "《" + courseName + selectedCourse.getScheduleNum() + "》吗？",
                        "取消", "确认", new DialogClickListener() {
                            @Override
                            public void click(int status, Dialog dialog2) {
                                if (status == 0) {
                                    dialog2.dismiss();
                                } else {
                                    // item here is selectedCourse, as passed from initListeners,
                                    // so its scheduleStatus only chooses the tab reported back
                                    // after the submit.
                                    submitSelection(studyRecordId, selectedCourse.getId(), item.getScheduleStatus());
                                }
                            }
                        }).show();
                break;
        }
    }


    // 缓存当前选中的View
    private RelativeLayout selectedItemLayout;

    /**
     * "1" gives the white scheduled-course tag; any other value gives the brown pre-registration
     * tag. A null status throws here, inside bindListItem's try block.
     */
    private void updateStatusLabel(TextView tv, String status) {
        if (status.equals("1")) {
            tv.setText("排期课");
            tv.setTextColor(ContextCompat.getColor(this, R.color.white));
            tv.setBackgroundResource(R.mipmap.schedule_course_icon);
        } else {
            tv.setText("预报名");
            tv.setTextColor(ContextCompat.getColor(this, R.color.color_864b13));
            tv.setBackgroundResource(R.mipmap.sign_upcourse_icon);
        }
    }

    private void setUnfoldVisible(boolean visible) {
        if (periodsView == null) return;
        if (visible) {
            periodsView.unfoldOrCloseTv.setVisibility(View.VISIBLE);
        } else {
            periodsView.unfoldOrCloseTv.setVisibility(View.GONE);
        }
    }


    /**
     * Requests the periods for one course and updates the whole screen from the reply; the loading
     * dialog is closed in both callbacks.
     */
    private void requestPeriods(String courseId, String courseType) {

        LoadingUtils.showLoading(mInstance);

        HashMap<String, Object> mapParams = new HashMap<>();
        mapParams.put("courseId", courseId);

        // Example: cardSource "7" sends "1". With any other source, fromPage 0 sends "1" and
        // fromPage 1 sends "0".
        if (TextUtils.equals(cardSource, "7")) {
            mapParams.put("scheduleStatus", "1");
        } else {
            if (fromPage == 0) {
                mapParams.put("scheduleStatus", "1");
            } else {
                mapParams.put("scheduleStatus", "0");
            }
        }


        mapParams.put("courseType", courseType);
        mapParams.put("isTraining", courseIsTraining);

        ApiRequest request = ApiRequest.newInstance(mInstance);
        request.setUrl(ApiUrls.onlineSelectCourseScheduleNewUrl);
        request.postEncrypted(mapParams, new HttpStringCallBack() {
            @Override
            public void onFailure(int status, final String error) {
                LoadingUtils.dismissLoading();
                ToastHelper.showToast(error);
            }

            @Override
            public void onSuccess(final String json) {
                LoadingUtils.dismissLoading();
                // The Handler is created without a Looper, so it uses the looper of the thread
                // running onSuccess; the parsing and view work run as a later message there.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The toggle is shown first and hidden again if the code is not 0.
                            // setData later corrects it from the list size.
                            periodsView.unfoldOrCloseTv.setVisibility(View.VISIBLE);
                            CourseListBean bean = new Gson().fromJson(json, CourseListBean.class);
                            if (bean != null && bean.getCode() == 0) {
                                bean.setPlacehData(false);
                                if (bean.getData() != null && bean.getData().getDataList() != null) {
                                    //期次列表数据
                                    dataList = bean.getData().getDataList();
                                    // The loop stops at the first match, so at most one period is
                                    // preselected. Selection mode takes the first period with
                                    // buyStatus "0"; rescheduling mode takes the one whose id
                                    // equals scheduleId. Example: buyStatus values "1","0","0"
                                    // select the second.
                                    for (int i = 0; i < dataList.size(); i++) {
                                        if (fromPage == 0) {
                                            if (TextUtils.equals("0", dataList.get(i).getBuyStatus())) {
                                                dataList.get(i).setCheck(true);
                                                selectedCourse = dataList.get(i);
                                                break;
                                            }
                                        } else {
                                            if (TextUtils.equals(scheduleId, dataList.get(i).getId())) {
                                                dataList.get(i).setCheck(true);
                                                selectedCourse = dataList.get(i);
                                                break;
                                            }
                                        }
                                    }

                                    // Only a preselected period with buyStatus "0" enables
                                    // confirming; otherwise canConfirm keeps its previous value.
                                    if (selectedCourse != null && TextUtils.equals("0", selectedCourse.getBuyStatus())) {
                                        canConfirm = true;
                                    }
                                    updateSelectButton();
                                }

                                if (bean.getData() != null && bean.getData().getPersonInfo() != null) {
                                    personInfo = bean.getData().getPersonInfo();
                                }

                                // 显示学员信息
                                showPersonInfo();
                                // Runs even when the response has no list; dataList then keeps the
                                // empty list from initView and nothing is drawn.
                                setData();

                            } else {
                                periodsView.unfoldOrCloseTv.setVisibility(View.GONE);
                                ToastHelper.showToast(bean.getMsg());
                            }

                        } catch (Exception e) {
                            // Parse or view errors are only printed; the loading dialog was closed
                            // already.
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }


    /**
     * The scheduleStatus request value depends on fromPage alone. The scheduleStatus argument is
     * used only to pick the tab sent back.
     */
    private void submitSelection(String id, String courseScheduleId, String scheduleStatus) {
        LoadingUtils.showLoading(mInstance);

        HashMap<String, Object> mapParams = new HashMap<>();
        mapParams.put("id", id);
        mapParams.put("courseScheduleId", courseScheduleId);
        if (fromPage == 0) {
            mapParams.put("scheduleStatus", "1");
        } else {
            mapParams.put("scheduleStatus", "0");
        }


        ApiRequest request = ApiRequest.newInstance(mInstance);
        request.setUrl(ApiUrls.updateCourseScheduleNewUrl);

        request.postEncrypted(mapParams, new HttpStringCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                LoadingUtils.dismissLoading();
                ToastHelper.showToast(strMsg);
            }

            @Override
            public void onSuccess(final String json) {
                LoadingUtils.dismissLoading();
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            BaseBean bean = new Gson().fromJson(json, BaseBean.class);
                            // For code 2002 the reply is parsed again as DateBaseBean. If that
                            // gives an object, a price-mismatch tip is shown and the page stays
                            // open; otherwise it is handled like success.
                            if (bean != null && bean.getCode() == 2002) {
                                DateBaseBean dataBean = new Gson().fromJson(json, DateBaseBean.class);
                                if (dataBean != null) {
                                    DialogUtils.showTipDialog(mInstance, "", "您已报名的期次和本期课程价格不同，无法参课，请选择其他排期", "确定", null);
                                } else {
                                    // Example: a period with scheduleStatus "2" reports tab 99
                                    // instead of the incoming currTabPosition.
                                    if (scheduleStatus.equals("2")) {
                                        currTabPosition = 99;
                                    }

                                    EventBus.getDefault().post(new MineCourseMessageEvent(true, currTabPosition));
                                    finish();
                                }
                            } else if (bean != null && bean.getCode() == 0) {
                                String msg = bean.getMsg();
                                // fromPage 0 and 1 get fixed toasts; any other value shows the
                                // server's message.
                                if (fromPage == 0) {
                                    msg = "选期成功";
                                } else if (fromPage == 1) {
                                    msg = "改期成功";
                                }
                                ToastHelper.showToast(msg);

                                if (scheduleStatus.equals("2")) {
                                    currTabPosition = 99;
                                }
                                EventBus.getDefault().post(new MineCourseMessageEvent(true, currTabPosition));
                                finish();

                            } else {
                                // Any other code shows the server's message and keeps the page
                                // open for another try.
                                ToastHelper.showToast(bean.getMsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
            }
        });

    }


    /**
     * Turns canConfirm into the button's color, background and label. getData calls it before the
     * request, so the button starts greyed.
     */
    private void updateSelectButton() {
        if (periodsView == null) return;

        if (canConfirm) {
            periodsView.selectPeriodTv.setTextColor(ContextCompat.getColor(this, R.color.white));
            periodsView.selectPeriodTv.setBackgroundResource(R.drawable.shape_round_color_f92c1b_30);
            if (fromPage == 0) {
                periodsView.selectPeriodTv.setText("确认排期");
            } else {
                periodsView.selectPeriodTv.setText("确认改期");
            }
        } else {
            periodsView.selectPeriodTv.setTextColor(ContextCompat.getColor(this, R.color.color_999999));
            periodsView.selectPeriodTv.setBackgroundResource(R.drawable.shape_round_color_f7f7f7_30);
            periodsView.selectPeriodTv.setText("排期未修改");
        }
    }

    /**
     * 渲染期次列表并设置选中状态
     *
     * @param checkedId 已选中的期次ID
     */
    private void renderList(String checkedId) {
        // Rebuilds every row from scratch. An empty checkedId is passed when nothing is selected,
        // so no row gets the selected styling. The matching row also refreshes the notice.
        if (periodsView != null && periodsView.courseListLlay != null) {
            periodsView.courseListLlay.removeAllViews();
        }

        // 遍历可见列表，创建期次项
        for (int i = 0; i < visibleList.size(); i++) {
            if (checkedId.equals(visibleList.get(i).getId())) {
                // 标记选中项
                bindListItem(i, visibleList.get(i), true);
                //已选中设置备注及购物须知内容
                periodsView.tvClassNotice.initfte(visibleList.get(i).getShoppingNotice());
            } else {
                bindListItem(i, visibleList.get(i), false);
            }
        }
    }


    /**
     * 绑定列表项数据到视图
     *
     * @param position   列表位置索引
     * @param data       课程期次数据对象
     * @param isSelected 是否选中该项
     */
    private void bindListItem(int position, CourseListBean.DataBean.DataListBean data, boolean isSelected) {

        // Row layout the index lookups below rely on: child 0 is the check area (icon, label,
        // status tag), child 1 the course info (1 code, 2 date line, 3 address line, 4 seats
        // line), child 2 the selected marker. A layout that differs throws, and the row is only
        // logged, left partly bound.
        if (periodsView == null || periodsView.courseListLlay == null) return;

        try {
            RelativeLayout row = periodsView.courseListItemView(periodsView.courseListLlay);

            RelativeLayout check_rlay = (RelativeLayout) row.getChildAt(0);
            LinearLayout course_layout = (LinearLayout) row.getChildAt(1);
            {
                // 获取列表项中的子视图
                ImageView iv_check = (ImageView) check_rlay.getChildAt(0);
                TextView tv_select = (TextView) check_rlay.getChildAt(1);
                TextView tv_sign = (TextView) check_rlay.getChildAt(2);

                TextView tv_code = (TextView) course_layout.getChildAt(1);
                LinearLayout class_layout = (LinearLayout) course_layout.getChildAt(2);
                TextView tv_date = (TextView) class_layout.getChildAt(1);
                LinearLayout attend_layout = (LinearLayout) course_layout.getChildAt(4);
                TextView tv_num = (TextView) attend_layout.getChildAt(1);
                LinearLayout address_layout = (LinearLayout) course_layout.getChildAt(3);
                TextView tv_address = (TextView) address_layout.getChildAt(1);

                // 更新选中状态视觉反馈
                if (isSelected) {
                    // Caching the rendered selected row lets the next click clear it, even though
                    // renderList replaced the earlier views.
                    selectedItemLayout = row;
                    row.setSelected(true);
                    ImageView selectedImg = (ImageView) row.getChildAt(2);
                    selectedImg.setVisibility(View.VISIBLE);
                }

                // The check area and the row both pass the row itself, so handleClick always gets
                // a view with the row's id and children.
                check_rlay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ViewClickInjector.viewOnClick(this, view);
                        Log.e("onClick: ", "hhhhhhhhhhhhhhhhhhhhhhhhh");
                        handleClick(row, data);
                    }
                });

                row.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ViewClickInjector.viewOnClick(this, view);
                        Log.e("onClick: ", "hhhhhhhhhhhhhhhhhhhhhhhhh");
                        handleClick(row, data);
                    }
                });

                // 点击课程信息区域时转发给选择框
                course_layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ViewClickInjector.viewOnClick(this, view);
                        check_rlay.performClick();
                    }
                });

                // 设置选中图标、文字及排期标签
                setCheckIcon(iv_check, isSelected, false);
                setSelectText(tv_select, isSelected, false);
                updateStatusLabel(tv_sign, data.getScheduleStatus());

                // 设置文本内容
                tv_code.setText(data.getScheduleNum());
                // Shown as "start-end"; for courseType "4" the address line is hidden and only the
                // start time is shown.
                tv_date.setText(data.getClassStartTime() + "-" + data.getClassEndTime());
                // Remaining places, with the count suffix.
                tv_num.setText(data.getRemainder() + "名");
                tv_num.setTextColor(ContextCompat.getColor(mInstance, R.color.color_eb4035));
                tv_address.setText(data.getClassAddress());


                if (courseType.equals("4")) {
                    address_layout.setVisibility(View.GONE);
                    tv_date.setText(data.getClassStartTime());
                }

                // iconLayout belongs to periodsView, not to the row, so the last row bound decides
                // it. Example: rows with status "2" then "1" leave it hidden.
                if (data.getScheduleStatus().equals("2")) {
                    periodsView.iconLayout.setVisibility(View.VISIBLE);
                    class_layout.setVisibility(View.GONE);
                    address_layout.setVisibility(View.GONE);
                    attend_layout.setVisibility(View.GONE);
                } else {
                    periodsView.iconLayout.setVisibility(View.GONE);
                }
            }

        } catch (Exception e) {
            Log.e(TAG, "showCourseListItem: ", e);
            e.printStackTrace();
        }
    }


    /**
     * The student block's children 2, 3 and 4 hold the name, phone and ID number lines, with the
     * value at index 1. Each value is masked before display.
     */
    private void showPersonInfo() {
        if (periodsView == null) return;
        if (personInfo == null) return;
        try {
            LinearLayout line_name_llay = (LinearLayout) periodsView.personLlay.getChildAt(2);
            TextView tv_name = (TextView) line_name_llay.getChildAt(1);
            LinearLayout line_phone_llay = (LinearLayout) periodsView.personLlay.getChildAt(3);
            TextView tv_phone = (TextView) line_phone_llay.getChildAt(1);
            LinearLayout line_number_llay = (LinearLayout) periodsView.personLlay.getChildAt(4);
            TextView tv_idnumber = (TextView) line_number_llay.getChildAt(1);

            String name = DataMasker.getInstance().maskName(personInfo.getStudentName());
            tv_name.setText(name);
            tv_phone.setText(DataMasker.getInstance().maskIdCard(personInfo.getStudentPhone()));
            tv_idnumber.setText(IdCardUtils.maskIdCard(personInfo.getIdentityCardNo()));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 设置选择框图标
     */
    private void setCheckIcon(ImageView tv, boolean isChecked, boolean isSelected) {

        // The checked icon shows when either flag is true. Every call here passes isSelected
        // false, so isChecked alone decides.
        if (isChecked == true) {
            tv.setImageResource(R.mipmap.check_icon);
        } else if (isChecked == false) {
            if (isSelected == true) {
                tv.setImageResource(R.mipmap.check_icon);
            } else {
                tv.setImageResource(R.mipmap.check_df_icon);
            }
        }

    }

    /**
     * 设置选择框文本
     */
    private void setSelectText(TextView tv, boolean isChecked, boolean isSelected) {
        // Mirrors setCheckIcon: the red "chosen" label when either flag is true, otherwise the
        // grey "choose" label.
        if (isChecked == true) {
            tv.setText("已选此期");
            tv.setTextColor(ContextCompat.getColor(this, R.color.color_f92c1b));
        } else if (isChecked == false) {
            if (isSelected == true) {
                tv.setText("已选此期");
                tv.setTextColor(ContextCompat.getColor(this, R.color.color_f92c1b));
            } else {
                tv.setText("选择此期");
                tv.setTextColor(ContextCompat.getColor(this, R.color.color_666666));
            }
        }
    }


    @Override
    public View getLayoutView() {
        // Must run before initView and initListeners, which use periodsView without a null check.
        periodsView = new CoursePeriodsView(mInstance);
        return periodsView;
    }

    @Override
    public void initData() {
        // Extras are read first so the request has the course id, type and mode.
        mIntent();
        CacheStore.getStringValue(CacheStore.SERVICE_TEL);
        getData();
    }

    @Override
    public void initListeners() {

        // Both buttons pass selectedCourse as the item. The toggle case ignores it, and the
        // confirm case uses it for the scheduleStatus argument.
        periodsView.unfoldOrCloseTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ViewClickInjector.viewOnClick(this, view);
                handleClick(view, selectedCourse);
            }
        });

        periodsView.selectPeriodTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ViewClickInjector.viewOnClick(this, view);
                handleClick(view, selectedCourse);
            }
        });

    }

    @Override
    public void initView() {
        baseView.topView.rightText.setVisibility(View.GONE);

        // Empty lists let setData and the click cases run before any reply arrives. Only dataList
        // is later replaced by the server's list.
        dataList = new ArrayList<>();
        visibleList = new ArrayList<>();
        // 初始化状态
        periodsView.unfoldOrCloseTv.setText("展开全部");
    }


    /**
     * Greys the button, then starts the request.
     */
    private void getData() {
        updateSelectButton();
        requestPeriods(courseId, courseType);
    }


    private void mIntent() {
        // Without extras every field keeps its default: the strings stay null, fromPage stays 0
        // and cardSource stays null.
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) return;
        courseId = bundle.getString("courseId", "");
        courseName = bundle.getString("courseName", "");
        courseType = bundle.getString("courseType", "");
        studyRecordId = bundle.getString("studyRecordId", "");
        // Defaults to 0 when the extra is absent.
        currTabPosition = bundle.getInt("currTabPosition");

        fromPage = bundle.getInt("from_page", 0);

        if (fromPage == 0) {  //选课
            setPageTitle(R.string.course_issue_updata_title);
        } else {
            setPageTitle("确认改期");
        }

        // No default here, so scheduleId is null when absent and matches no period.
        scheduleId = bundle.getString("scheduleId");
        cardSource = bundle.getString("cardSource", "0");
        courseIsTraining = bundle.getString("courseIsTraining", "0");

    }

    /**
     * 渲染页面列表
     */
    private void setData() {

        // Fills visibleList with the first min(size, visibleCount) periods. Example: 5 periods
        // show 2 with the toggle visible, 2 periods show both with it hidden.
        if (dataList != null && dataList.size() > 0) {
            if (dataList.size() <= visibleCount) {
                for (int i = 0; i < dataList.size(); i++) {
                    visibleList.add(dataList.get(i));
                    // selectedCourse is only replaced by a checked period among the visible ones.
                    // Example: a preselected fourth period of 5 stays selected, but no row is
                    // highlighted until the list is expanded.
                    if (dataList.get(i).isCheck()) {
                        selectedCourse = dataList.get(i);
                    }
                }
            } else {
                for (int i = 0; i < visibleCount; i++) {
                    visibleList.add(dataList.get(i));
                    if (dataList.get(i).isCheck()) {
                        selectedCourse = dataList.get(i);
                    }
                }

            }

            expanded = false;       //默认列表收起状态
            if (dataList.size() <= visibleCount) {
                setUnfoldVisible(false);
            } else {
                setUnfoldVisible(true);
            }

        }

        // Draws the rows, highlighting the selected period when it is visible.
        if (selectedCourse != null) {
            renderList(selectedCourse.getId());
        } else {
            renderList("");
        }

    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void refresh() {

    }
}
