/*
 * Lets a student move an enrolled course to a different scheduled period. initData reads the
 * intent extras and then requests the course's schedule list with an encrypted POST. On success,
 * the handler marks the current period, builds the rows (two at first, with an expand toggle) and
 * fills in the masked personal info. Every selection, expand, collapse and select-button tap goes
 * through onCourseItemClick, which shares dataList, visibleCourseList, selectedBean,
 * selectedLayout, expanded and changeable with the list-building methods. Confirming calls
 * submitChangePeriod, which posts a MineCourseMessageEvent and closes the screen.
 */
package com.pridavan.dyzx.activity.student;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.bean.BaseBean;
import com.pridavan.dyzx.bean.DateBaseBean;
import com.pridavan.dyzx.bean.student.CourseListBean;
import com.pridavan.dyzx.event.student.MineCourseMessageEvent;
import com.pridavan.dyzx.interfaces.DialogClickListener;
import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.ApiRequest;
import com.pridavan.dyzx.utils.DataMasker;
import com.pridavan.dyzx.utils.DialogUtils;
import com.pridavan.dyzx.utils.IdCardUtils;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.view.student.course.CourseChangePeriodsView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import www.yishanxiang.R;

/**
 * Registered under this routing path, so other screens open it by path and supply the extras that
 * mIntent reads.
 */
@Route(path = "/activity/coursechangeper")
public class CourseChangePeriodActivity extends BaseActivity {

    /**
     * Holds every period from the server and is replaced as a whole by each successful response;
     * selection clicks change its check flags in place.
     */
    private List<CourseListBean.DataBean.DataListBean> dataList;
    /**
     * Rendered subset, holding either the first visibleCount periods or all of them after
     * expanding; refreshCourseList rebuilds the rows from it.
     */
    private List<CourseListBean.DataBean.DataListBean> visibleCourseList;//当前展示的课程数据
    /**
     * Stays null until a response item matches scheduleId or is flagged checked; onCourseItemClick
     * does nothing while it is null.
     */
    private CourseListBean.DataBean.DataListBean selectedBean;//默认展示的课程数据、选择后存放的课程数据
    private CourseListBean.DataBean.PersonInfoBean personInfo;

    private CourseChangePeriodsView periodsView;


    private String courseId;
    private String courseType;
    private String scheduleId;//这期课程的id
    private String studyRecordId;//学习记录id

    /**
     * Set by addCourseItem for the row drawn as checked and by each item click, so the previously
     * chosen row can be reset to unchecked without rebuilding the list.
     */
    private RelativeLayout selectedLayout;//当前选择后主动刷新展示的item，作用于点击展开后可以重置已选择期次
    private boolean expanded = false;//两种状态，true:展开  false:收起
    /**
     * Drives the select button's look and whether confirming is allowed; it is true only while the
     * picked period differs from scheduleId, or when the response had no match.
     */
    private boolean changeable = false;//未修改false,已修改true
    /**
     * The collapse branch in onCourseItemClick adds indexes 0 and 1 directly, so this value and
     * that code must stay in step.
     */
    private int visibleCount = 2;//锁定显示数量
    /**
     * Echoed back in every MineCourseMessageEvent this screen posts.
     */
    private int tabPosition;

    @Override
    public View getLayoutView() {
        // Keeps the created view in periodsView so the other methods can reach its child widgets.
        return periodsView = new CourseChangePeriodsView(mInstance);
    }


    @Override
    public void initData() {
        // Extras must be read first, because getData sends courseId and courseType and the
        // response handler compares items with scheduleId.
        mIntent();
        getData();
    }

    @Override
    public void initListeners() {
        // Routed through onCourseItemClick with selectedBean, so the toggle does nothing until
        // some period is selected.
        periodsView.unfoldOrCloseTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewClickInjector.viewOnClick(this, v);
                onCourseItemClick(v, selectedBean);
            }
        });

        // The event is posted on every tap, whether or not onCourseItemClick went on to open the
        // confirm dialog.
        periodsView.selectPeriodTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewClickInjector.viewOnClick(this, v);
                onCourseItemClick(v, selectedBean);
                EventBus.getDefault().post(new MineCourseMessageEvent(true,tabPosition));
            }
        });


    }

    @Override
    public void initView() {
        setPageTitle(R.string.course_issue_change_title);
        baseView.topView.rightText.setVisibility(View.GONE);
        dataList = new ArrayList<>();
        visibleCourseList = new ArrayList<>();
        periodsView.unfoldOrCloseTv.setText("展开");//默认为收起，所以展示展开

    }

    @Override
    public void refresh() {

    }


    private void getData() {
        // changeable is still false here, so the button starts in its unchanged, grey state until
        // the response arrives.
        refreshSelectPeriodButton();
        requestCourseList(courseId, courseType);
    }


    private void mIntent() {
        Bundle bundle = getIntent().getExtras();
        // Without extras the id fields stay null; missing keys in a present bundle become empty
        // strings and tabPosition becomes 0.
        if (bundle == null) {
            return;
        }
        courseId = bundle.getString("courseid", "");
        courseType = bundle.getString("courseType", "");
        studyRecordId = bundle.getString("studyRecordId", "");
        scheduleId = bundle.getString("scheduleId", "");//用来于当前课程期次做比较，判断是否已修改
        tabPosition=bundle.getInt("currTabPosition");
    }


    /**
     * Copies the leading periods into visibleCourseList and picks up any checked one as
     * selectedBean. For example, with 5 periods the first 2 are shown and the toggle appears; with
     * 2 periods both are shown and the toggle is hidden. The list is appended to without being
     * cleared first.
     */
    private void setData() {
        if (dataList != null && dataList.size() > 0) {
            if (dataList.size() <= visibleCount) {

                for (int i = 0; i < dataList.size(); i++) {
                    visibleCourseList.add(dataList.get(i));
                    if (dataList.get(i).isCheck()) {//找出已被选择的数据
                        selectedBean = dataList.get(i);
                    }
                }

            } else {

                for (int i = 0; i < visibleCount; i++) {
                    visibleCourseList.add(dataList.get(i));
                    if (dataList.get(i).isCheck()) {//找出已被选择的数据
                        selectedBean = dataList.get(i);
                    }
                }
            }

            expanded = false;//默认收起
            if (dataList.size() <= visibleCount) {
                setUnfoldVisible(false);
            } else {
                setUnfoldVisible(true);
            }

        }
        // An empty id matches no row, so every row is drawn unchecked when nothing is selected.
        refreshCourseList(selectedBean == null ? "" : selectedBean.getId());
    }


    /**
     * Single dispatcher for three kinds of view, chosen by view id; the rapid-click guard drops
     * repeated taps before any state changes.
     */
    private void onCourseItemClick(View view, CourseListBean.DataBean.DataListBean bean) {
        if (ActivityStack.isRapidClick()) {
            return;
        }
        if (selectedBean == null || bean == null) {
            return;
        }

        int viewId = view.getId();
        // A period's top row was tapped.
        if (viewId == R.id.course_issue_check_rlay) {
            //判断是否可重复选择导致的
            if (TextUtils.equals("1", bean.getBuyStatus())) {
                DialogUtils.showHighlightedDialog(mInstance, "", getString(R.string.no_duplicate_registration), "", null);
                return;

            }

            if (selectedBean.getId().equals(bean.getId())) {
                return;
            }

            // Leaves exactly one check flag set, the one matching the tapped bean, so setData sees
            // the same selection later.
            for (int i = 0; i < dataList.size(); i++) {
                //刷新数据
                if (bean.getId().equals(dataList.get(i).getId())) {
                    dataList.get(i).setCheck(true);
                } else {
                    dataList.get(i).setCheck(false);
                }
            }

            selectedBean = bean;

            // The casts rely on the icon being child 0 and the name child 1 of the top row, the
            // same positions addCourseItem reads.
            RelativeLayout checkRlay = (RelativeLayout) view;
            ImageView checkImage = (ImageView) checkRlay.getChildAt(0);
            TextView checkNameTv = (TextView) checkRlay.getChildAt(1);
            setCheckIcon(checkImage, false, true);
            setCheckText(checkNameTv, false, true);


            // Only the old row and the new row are restyled; the rest of the list is not rebuilt.
            if (selectedLayout != null) {
                //刷新原本选择后的数据
                ImageView checkImageBefore = (ImageView) selectedLayout.getChildAt(0);
                TextView checkNameTvBefore = (TextView) selectedLayout.getChildAt(1);
                setCheckIcon(checkImageBefore, false, false);
                setCheckText(checkNameTvBefore, false, false);
            }
            selectedLayout = (RelativeLayout) view;

            // Example: with scheduleId "A", picking "B" sets changeable to true and turns the
            // button red; picking "A" again sets it back to false and turns it grey.
            if (scheduleId.equals(bean.getId())) {
                changeable = false;//未修改期次
            } else {
                changeable = true;//修改期次
            }
            refreshSelectPeriodButton();

        } else if (viewId == R.id.course_issue_unfold_or_close_tv) {
            // Expanding shows all periods; the rebuild marks the selected one by id.
            if (expanded == false) {// status false 展开
                periodsView.unfoldOrCloseTv.setText("收起");
                visibleCourseList.clear();
                visibleCourseList.addAll(dataList);
                refreshCourseList(selectedBean.getId());
                expanded = true;//展开
            } else {
                //收起
                periodsView.unfoldOrCloseTv.setText("展开");
                // Collapsing keeps only indexes 0 and 1 and rebuilds. It is reached only when the
                // toggle was visible, that is, when there are more than visibleCount periods.
                visibleCourseList.clear();
                visibleCourseList.add(dataList.get(0));
                visibleCourseList.add(dataList.get(1));
                refreshCourseList(selectedBean.getId());
                expanded = false;//收起
            }

        } else if (viewId == R.id.course_issue_course_select_period_tv) {
            // An unchanged selection ignores the tap.
            if (!changeable) {
                return;
            }
            if (TextUtils.isEmpty(studyRecordId) || selectedBean == null) {
                ToastHelper.showTipToast("数据不全，请返回上一级页面重新进入");
                return;
            }

            // Only button index 1 submits; any other index closes the dialog without a request.
            DialogUtils.showDialog(mInstance, "", "是否确定改期", "取消", "确定", new DialogClickListener() {
                @Override
                public void click(int i, Dialog dialog) {
                    // A second rapid-click guard inside the dialog stops a double confirm from
                    // sending two change requests.
                    if (ActivityStack.isRapidClick()) {
                        return;
                    }

                    if (i == 1) {
                        submitChangePeriod(studyRecordId, selectedBean.getId());
                    }
                }
            });


        }
    }


    /**
     * Clears the container and adds one row per visible period, checking the row whose id equals
     * the argument. The argument is dereferenced, so callers pass "" rather than null.
     */
    private void refreshCourseList(String id) {
        if (periodsView == null) {
            return;
        }
        if (periodsView.courseListLlay != null) {
            periodsView.courseListLlay.removeAllViews();
        }

        for (int i = 0; i < visibleCourseList.size(); i++) {
            if (id.equals(visibleCourseList.get(i).getId())) {
                addCourseItem(i, visibleCourseList.get(i), true);
            } else {
                addCourseItem(i, visibleCourseList.get(i), false);
            }
        }

    }


    /**
     * A status of "1" gets the scheduled-class style and anything else gets the pre-registration
     * style; a null status throws.
     */
    private void setStatusButton(TextView button, String status) {
        if (status.equals("1")) {
            button.setText("排期课");
            button.setTextColor(ContextCompat.getColor(this, R.color.white));
            button.setBackgroundResource(R.mipmap.schedule_course_icon);

        } else {
            button.setText("预报名");
            button.setTextColor(ContextCompat.getColor(this, R.color.color_864b13));
            button.setBackgroundResource(R.mipmap.sign_upcourse_icon);
        }

    }


    /**
     * Builds one card through the view's factory, then reaches its widgets by child position. The
     * top row holds icon, name and status; the bottom rows 1 to 5 each hold a value at child 1,
     * and child 6 is the divider. Any exception is printed and the card is left unfinished.
     */
    private void addCourseItem(int index, CourseListBean.DataBean.DataListBean bean, boolean checked) {
        if (periodsView == null) {
            return;
        }

        try {
            RelativeLayout mRelative = periodsView.courseListItemView(periodsView.courseListLlay, bean.getScheduleStatus());
            RelativeLayout topCourseItemView = (RelativeLayout) mRelative.getChildAt(0);
            LinearLayout bottomCourseItemView = (LinearLayout) mRelative.getChildAt(1);


            ImageView checkImage = (ImageView) topCourseItemView.getChildAt(0);
            TextView checkNameTv = (TextView) topCourseItemView.getChildAt(1);
            TextView statusTv = (TextView) topCourseItemView.getChildAt(2);


            //获得里面的控件
            TextView classNum = (TextView) ((LinearLayout) bottomCourseItemView.getChildAt(1)).getChildAt(1);
            TextView startTime = (TextView) ((LinearLayout) bottomCourseItemView.getChildAt(2)).getChildAt(1);
            TextView endTime = (TextView) ((LinearLayout) bottomCourseItemView.getChildAt(3)).getChildAt(1);
            TextView remainderTv = (TextView) ((LinearLayout) bottomCourseItemView.getChildAt(4)).getChildAt(1);
            TextView address = (TextView) ((LinearLayout) bottomCourseItemView.getChildAt(5)).getChildAt(1);
            //设置数据
            if (checked) {
                // Rows drawn unchecked leave selectedLayout as it was.
                selectedLayout = topCourseItemView;//记录展开后的已选的，用于收起后的显示
            }
            topCourseItemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ViewClickInjector.viewOnClick(this, v);
                    onCourseItemClick(v, bean);
                }
            });

            // Forwards taps on the detail area to the top row, so onCourseItemClick always gets
            // the top row as its view and its id matches the item branch.
            bottomCourseItemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ViewClickInjector.viewOnClick(this, v);
                    topCourseItemView.performClick();
                }
            });

            setCheckIcon(checkImage, checked, false);
            setCheckText(checkNameTv, checked, false);

            setStatusButton(statusTv, bean.getScheduleStatus());

            classNum.setText(bean.getScheduleNum());
            startTime.setText(bean.getClassStartTime());
            endTime.setText(bean.getClassEndTime());
            // Concatenating with a string hands setText text rather than a number.
            remainderTv.setText(bean.getRemainder() + "");
            address.setText(bean.getClassAddress());

            //处理分割线，当总条目小于显示条目时，分割线要显示出来（最后一条除外）
            View dividingLine = bottomCourseItemView.getChildAt(6);
            if (dataList.size() > visibleCount) {
                dividingLine.setVisibility(View.VISIBLE);
            } else if (index < (visibleCount - 1)) {
                dividingLine.setVisibility(View.VISIBLE);
            } else {
                dividingLine.setVisibility(View.INVISIBLE);
            }


        } catch (Exception e) {
            e.printStackTrace();

        }

    }

    /**
     * GONE removes the toggle from the layout entirely instead of leaving a blank gap.
     */
    private void setUnfoldVisible(boolean isVisibility) {
        if (periodsView == null) {
            return;
        }
        if (isVisibility) {
            periodsView.unfoldOrCloseTv.setVisibility(View.VISIBLE);
        } else {
            periodsView.unfoldOrCloseTv.setVisibility(View.GONE);
        }


    }

    /**
     * Shows one of two looks, an active select button or a grey unchanged label, depending on
     * changeable.
     */
    private void refreshSelectPeriodButton() {
        if (periodsView == null) {
            return;
        }

        if (changeable) {
            periodsView.selectPeriodTv.setTextColor(ContextCompat.getColor(this, R.color.white));
            periodsView.selectPeriodTv.setBackgroundResource(R.drawable.shape_round_color_f92c1b_30);
            periodsView.selectPeriodTv.setText("选择排期");
        } else {
            periodsView.selectPeriodTv.setTextColor(ContextCompat.getColor(this, R.color.color_999999));
            periodsView.selectPeriodTv.setBackgroundResource(R.drawable.shape_round_color_f7f7f7_30);
            periodsView.selectPeriodTv.setText("排期未修改");

        }
    }

    /**
     * Reads the name, phone and ID-number fields by child position 1 to 3 of personLlay and shows
     * each through a masking helper. Any failure is only printed.
     */
    private void showPersonInfo() {
        if (periodsView == null) {
            return;
        }

        if (personInfo == null) {
            return;
        }

        try {
            TextView nameTv = (TextView) ((LinearLayout) periodsView.personLlay.getChildAt(1)).getChildAt(1);
            TextView phoneTv = (TextView) ((LinearLayout) periodsView.personLlay.getChildAt(2)).getChildAt(1);
            TextView idCardTv = (TextView) ((LinearLayout) periodsView.personLlay.getChildAt(3)).getChildAt(1);
            nameTv.setText(DataMasker.getInstance().maskName(personInfo.getStudentName()));
            phoneTv.setText(DataMasker.getInstance().maskIdCard(personInfo.getStudentPhone()));
            idCardTv.setText(IdCardUtils.maskIdCard(personInfo.getIdentityCardNo()));

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void setCheckIcon(ImageView imageView, boolean isSelect, boolean currentSelected) {
        if (isSelect) {
            imageView.setImageResource(R.mipmap.check_icon);
        } else {
            if (currentSelected) {
                imageView.setImageResource(R.mipmap.check_icon);
            } else {
                imageView.setImageResource(R.mipmap.check_df_icon);
            }
        }

    }

    private void setCheckText(TextView textView, boolean isSelect, boolean currentSelected) {
        if (isSelect) {
            textView.setText("已选此期");
            textView.setTextColor(ContextCompat.getColor(this, R.color.color_f92c1b));
        } else {
            if (currentSelected) {
                textView.setText("已选此期");
                textView.setTextColor(ContextCompat.getColor(this, R.color.color_f92c1b));
            } else {
                textView.setText("选择此期");
                textView.setTextColor(ContextCompat.getColor(this, R.color.color_666666));
            }
        }

    }


    /**
     * 排期课程列表
     */
    private void requestCourseList(String courseId, String courseType) {
        // The loader is hidden in both callbacks.
        LoadingUtils.showLoading(mInstance);
        HashMap<String, Object> map = new HashMap<>();
        map.put("courseId", courseId);
        // The same fixed "0" is sent with the change request.
        map.put("scheduleStatus", "0");
        map.put("courseType", courseType);
        ApiRequest apiRequest = ApiRequest.newInstance(mInstance);
        apiRequest.setUrl(ApiUrls.COURSE_SCHEDULE_LIST);
        apiRequest.postEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String msg) {
                LoadingUtils.hideLoading();
                ToastHelper.showTipToast(msg);
            }

            @Override
            public void onSuccess(String result) {
                LoadingUtils.hideLoading();
                // A Handler made with no arguments uses the calling thread's looper, so parsing
                // and UI updates run later as a posted task on that thread.
                Handler mHandler = new Handler();
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            CourseListBean courseItemBean = new Gson().fromJson(result, CourseListBean.class);
                            // Code 0 counts as success; any other code shows the server's message.
                            if (courseItemBean != null && courseItemBean.getCode() == 0) {
                                courseItemBean.setPlacehData(false);
                                if (courseItemBean.getData() != null && courseItemBean.getData().getDataList() != null) {
                                    dataList = courseItemBean.getData().getDataList();

                                    // Flags the period whose id equals scheduleId; if several
                                    // match, the last one becomes selectedBean.
                                    for (int i = 0; i < dataList.size(); i++) {
                                        if (scheduleId.equals(dataList.get(i).getId())) {
                                            dataList.get(i).setCheck(true);
                                            selectedBean = dataList.get(i);
                                        }
                                    }

                                    // Example: an empty scheduleId, or one that matches no period,
                                    // enables the select button straight away, so the student can
                                    // pick and submit.
                                    if (TextUtils.isEmpty(scheduleId) || selectedBean == null || (!scheduleId.equals(selectedBean.getId()))) {
                                        changeable = true;
                                    }
                                    refreshSelectPeriodButton();
                                }

                                if (courseItemBean.getData() != null && courseItemBean.getData().getPersonInfo() != null) {
                                    personInfo = courseItemBean.getData().getPersonInfo();
                                }
                                // Returns early when the response carried no person info.
                                showPersonInfo();
                                // Runs after dataList has been replaced and selectedBean found, so
                                // the first build shows the current period as checked.
                                setData();

                            } else {
                                ToastHelper.showTipToast(courseItemBean.getMsg());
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
     * id is the study record being changed and courseScheduleId is the chosen period.
     */
    private void submitChangePeriod(String id, String courseScheduleId) {
        LoadingUtils.showLoading(mInstance);
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("courseScheduleId", courseScheduleId);
        map.put("scheduleStatus", "0");
        ApiRequest apiRequest = ApiRequest.newInstance(mInstance);
        apiRequest.setUrl(ApiUrls.CHANGE_COURSE_SCHEDULE);
        apiRequest.postEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String msg) {
                LoadingUtils.hideLoading();
                ToastHelper.showTipToast(msg);
            }

            @Override
            public void onSuccess(String result) {
                LoadingUtils.hideLoading();
                Handler mHandler = new Handler();
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            BaseBean baseBean = new Gson().fromJson(result, BaseBean.class);
                            // Code 2002 with a body that parses as DateBaseBean shows the
                            // price-mismatch dialog and keeps the screen open.
                            if (baseBean != null && baseBean.getCode() == 2002) {
                                DateBaseBean dateBaseBean = new Gson().fromJson(result, DateBaseBean.class);
                                if (dateBaseBean != null) {
                                    DialogUtils.showHighlightedDialog(mInstance, "", "您已报名的期次和本期课程价格不同，无法参课，请选择其他排期", "确定", null);
                                    return;
                                }
                                //刷新报名数据页面
                                EventBus.getDefault().post(new MineCourseMessageEvent(true, tabPosition));
                                finish();
                            }
                            // Other outcomes show the server message, notify the enrolled-course
                            // list and close the screen; the catch below does the same when
                            // parsing fails.
                            ToastHelper.showTipToast(baseBean.getMsg());
                            //刷新报名数据页面
                            EventBus.getDefault().post(new MineCourseMessageEvent(true, tabPosition));
                            finish();
                        } catch (Exception e) {
                            e.printStackTrace();
                            //刷新报名数据页面
                            EventBus.getDefault().post(new MineCourseMessageEvent(true, tabPosition));
                            finish();
                        }


                    }
                });
            }
        });
    }


}
