/*
 * Lets a student type a text answer to an offline-class homework and submit it. initView reads the
 * course and homework ids from the Intent, and initData starts loadHomeworks, which fetches the
 * course's homework rows. handleHomeworkData then stores them in homeworkData and rows, finds
 * homeworkId to set currentIndex, and fills the title, the description and the chapter bar.
 * Tapping the chapter bar opens CourseOffLineClasTaskDialog; its CourseOffLineClasTaskEvent
 * switches the shown homework when isBuy is true. Submitting posts homeworkId with the trimmed
 * text, and on success it broadcasts HomeworkSubmitEvent and closes.
 */
package com.pridavan.dyzx.activity.student;

import android.app.Dialog;
import android.os.Handler;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.bean.StudyOffLineClasSubmitDataBean;
import com.pridavan.dyzx.bean.student.StudyOffLineClasHwBean;
import com.pridavan.dyzx.dialog.CourseOffLineClasTaskDialog;
import com.pridavan.dyzx.event.student.CourseOffLineClasTaskEvent;
import com.pridavan.dyzx.event.student.HomeworkSubmitEvent;
import com.pridavan.dyzx.interfaces.DialogClickListener;
import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.ApiRequest;
import com.pridavan.dyzx.utils.DialogUtils;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.Logger2;
import com.pridavan.dyzx.utils.TextHelper;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.view.student.study.StudyAiHandOffLineClasHwkView;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import www.yishanxiang.R;

@Route(path = "/activity/aiofflineclasshhomework")
public class StudyAiOffLineClasHandHwActivity extends BaseActivity {

    private StudyAiHandOffLineClasHwkView view;
    private String courseId;
    private String courseName;
    /**
     * Id of the homework being answered. It starts as the Intent's "homeWorkId" and is rewritten
     * to the id of rows[currentIndex] after loading and after a dialog choice; submitHomework
     * sends it.
     */
    private String homeworkId;
    /**
     * Position in rows of the shown homework; it stays 0 when homeworkId is not found in a freshly
     * loaded list.
     */
    private int currentIndex = 0;
    /**
     * Allows switching homework from the task dialog; false when the Intent has no "isBuy" extra.
     */
    private boolean isBuy;
    /**
     * Loaded response data; null until loadHomeworks succeeds, which showTaskDialog checks before
     * opening.
     */
    public StudyOffLineClasHwBean.DataBean homeworkData;
    private List<StudyOffLineClasHwBean.DataBean.RowsBean> rows;

    /**
     * Chapter-bar text: padded 1-based position, a separator, then text from the row.
     */
    private String chapterText;
    /**
     * Kept so onDestroy and onMessageEvent can dismiss it.
     */
    private CourseOffLineClasTaskDialog taskDialog;

    @Override
    public View getLayoutView() {
        view = new StudyAiHandOffLineClasHwkView(mInstance);
        return view;
    }

    @Override
    public void initData() {
        setPageTitle(R.string.study_class_homework_hand1);
        baseView.topView.lineView.setVisibility(View.GONE);
        baseView.topView.rightText.setVisibility(View.GONE);

        view.courseTitle.setText(courseName);
        loadHomeworks();
    }

    @Override
    public void initListeners() {
        view.editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Caps input at 2000 characters. Pasting 2005 characters keeps the first 2000, and
                // setText re-enters this watcher with length 2000, so the else branch shows
                // "2000/2000". The button is enabled for any non-empty text, whitespace included.
                int length = s.toString().length();
                view.submitBtnView.setEnabled(length > 0);
                if (length > 2000) {
                    String text = s.toString().substring(0, 2000);
                    view.editText.setText(text);
                    view.countText.setText("2000" + "/" + "2000");
                    view.editText.setSelection(2000);
                } else {
                    view.countText.setText(length + "/" + "2000");
                }
            }
        });

        view.submitBtnView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Drops taps that come too soon after a previous one, so the confirm dialog is not
                // stacked.
                if (ActivityStack.isRapidClick()) {
                    return;
                }
                // Trimming comes before the checks, so all-space input counts as empty and one
                // visible character fails the two-character minimum.
                String content = TextHelper.trimWhitespace(view.editText.getText().toString());
                if (TextUtils.isEmpty(content)) {
                    ToastHelper.showTipToast(getString(R.string.please_enter_your_homework));
                    return;
                }
                if (content.length() < 2) {
                    ToastHelper.showTipToast("最少输入2个字符");
                    return;
                }

                showSubmitConfirm(content);
            }
        });

        view.chapterLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ActivityStack.isRapidClick()) {
                    return;
                }
                showTaskDialog();
            }
        });

    }

    @Override
    public void initView() {

        String scheduleId = getIntent().getStringExtra("scheduleId");
        // Each missing extra leaves its field null; isBuy alone has a default.
        courseId = getIntent().getStringExtra("courseId");
        courseName = getIntent().getStringExtra("courseName");
        homeworkId = getIntent().getStringExtra("homeWorkId");
        isBuy = getIntent().getBooleanExtra("isBuy", false);
    }

    @Override
    public void refresh() {
    }

    private void showSubmitConfirm(final String content) {

        DialogUtils.showBaseDialog(this, "",
                getString(R.string.are_you_sure_to_submit),
                "", "", new DialogClickListener() {
                    @Override
                    public void click(int index, Dialog dialog) {
                        // Index 0 is the dismiss choice; any other index submits the text.
                        if (index != 0) {
                            submitHomework(content);
                        }
                    }
                });

    }

    private void showChapterInfo() {
        // Rebuilds chapterText from homeworkId first; the count label reads e.g. "共12条" for 12
        // rows.
        updateChapterTitle();
        if (rows != null) {
            view.chapterTotalTv.setVisibility(View.VISIBLE);
            view.chapterTotalTv.setText("共" + rows.size() + "条");
        }
        view.chapterLayout.setVisibility(View.VISIBLE);
        view.chapterTitle.setText(chapterText);
    }

    //提交
    private void submitHomework(String content) {
        // The loading overlay stays until one of the two callbacks hides it.
        LoadingUtils.showLoading(mInstance);
        HashMap<String, Object> params = new HashMap<>();
        params.put("homeworkId", homeworkId);//作业id
        params.put("homeworkContent", content);//提交时填写的文字内容
        ApiRequest mApiServer = ApiRequest.newInstance(mInstance);
        mApiServer.setUrl(ApiUrls.studyBusinessCourseSubmitJobUrl);
        mApiServer.postEncrypted(params, new HttpStringCallBack() {
            @Override
            public void onFailure(int errorCode, String errorMsg) {
                LoadingUtils.hideLoading();
                ToastHelper.showTipToast(errorMsg);
            }

            @Override
            public void onSuccess(String data) {
                LoadingUtils.hideLoading();
                try {
                    StudyOffLineClasSubmitDataBean bean1 = new Gson().fromJson(data, StudyOffLineClasSubmitDataBean.class);
                    // Success needs code 0 and a non-null data block. The new record id travels
                    // with homeworkId in HomeworkSubmitEvent to EventBus subscribers before the
                    // screen closes. Parse errors are only printed.
                    if (bean1.getCode() == 0 && bean1.getData() != null) {
                        EventBus.getDefault().post(new HomeworkSubmitEvent(0, homeworkId, "", bean1.getData().getId()));
                        finish();
                    } else {
                        ToastHelper.showTipToast(bean1.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void setData() {
        // Does nothing while rows is null or empty.
        if (rows != null && rows.size() > 0) {
            String title = getString(R.string.study_hand_homework_title);
            String homeworkTitle = rows.get(currentIndex).getHomeworkTitle();
            if (!TextUtils.isEmpty(homeworkTitle)) {
                // The fixed prefix gets " | " and the homework title appended only when that title
                // is non-empty.
                title = getString(R.string.study_hand_homework_title) + " | " + rows.get(currentIndex).getHomeworkTitle();
            }
            view.titleTitle.setText(title);

            if (!TextUtils.isEmpty(rows.get(currentIndex).getHomeworkContent())) {
                // The HTML content is flattened to plain text and trimmed before the description
                // prefix is added.
                String desc = Html.fromHtml(rows.get(currentIndex).getHomeworkContent()).toString().trim();
                view.descText.setText(getString(R.string.study_hand_homework_description) + desc);
            } else {
                view.descText.setText("");
            }
        }
    }


    private void handleHomeworkData(StudyOffLineClasHwBean.DataBean data) {
        try {
            // Posting through a Handler on the current thread's looper runs the update after the
            // current callback returns. Rows must be stored and currentIndex located before
            // setData and showChapterInfo read them.
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    LoadingUtils.hideLoading();
                    setLoadGone();
                    homeworkData = data;
                    rows = homeworkData.getRows();
                    // Locating is skipped when homeworkId is null, so currentIndex stays at its
                    // prior value.
                    if (homeworkId != null && rows.size() > 0) {
                        StudyAiOffLineClasHwData(rows);
                    }
                    setData();
                    showChapterInfo();
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setBuy(boolean buy) {
        isBuy = buy;
    }

    private void updateChapterTitle() {
        try {
            // Picks the first row whose id equals homeworkId and builds chapterText from its
            // padded 1-based position and its title; a match at index 2 pads "3". With no match
            // chapterText keeps its previous value.
            if (homeworkData != null && homeworkData.getRows() != null && homeworkData.getRows().size() > 0) {
                for (int i = 0; i < homeworkData.getRows().size(); i++) {
                    if (TextUtils.equals(homeworkData.getRows().get(i).getId(), homeworkId)) {
                        String chapterNumber = TextHelper.padNumberString((i + 1) + "");
                        chapterText = chapterNumber + " ︱ " + homeworkData.getRows().get(i).getHomeworkTitle();
                        break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 定位当前作业的位置
     */
    private void StudyAiOffLineClasHwData(List<StudyOffLineClasHwBean.DataBean.RowsBean> rows) {
        // Stops at the first match, so duplicate ids resolve to the earliest row.
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i).getId().equals(homeworkId)) {
                currentIndex = i;
                break;
            }
        }
        // When homeworkId was not found, this replaces it with the id at currentIndex (row 0 on
        // first load), so later submissions target that row.
        homeworkId = rows.get(currentIndex).getId();
    }

    /**
     * 获取作业 学生接口
     */
    public void loadHomeworks() {
        // Only page 1 with 200 rows is requested, so at most 200 homeworks are listed.
        LoadingUtils.showLoading(mInstance);
        HashMap<String, Object> params = new HashMap<>();
        params.put("courseId", courseId);//课程ID
        params.put("pageNum", 1);//页码
        params.put("pageSize", 200);//每页数量

        ApiRequest mApiServer = ApiRequest.newInstance(mInstance);
        mApiServer.setUrl(ApiUrls.businessCourseHomeWorksUrl);
        mApiServer.postEncrypted(params, new HttpStringCallBack() {
            @Override
            public void onFailure(int errorCode, String errorMsg) {
                LoadingUtils.hideLoading();
                Logger2.error(TAG, "code:" + errorCode + "------msg:-------" + errorMsg);
            }

            @Override
            public void onSuccess(String data) {
                LoadingUtils.hideLoading();
                Log.i("wxy", "onSuccess: "+data);
                try {
                    StudyOffLineClasHwBean bean = new Gson().fromJson(data, StudyOffLineClasHwBean.class);
                    // Only code 0 with at least one row reaches handleHomeworkData. Otherwise
                    // homeworkData stays null, and the chapter tap shows the reload toast.
                    if (bean.getCode() == 0) {
                        if (bean.getData().getRows() != null && bean.getData().getRows().size() > 0) {
                            handleHomeworkData(bean.getData());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissal allows state loss because the activity is already being destroyed.
        if (taskDialog != null && taskDialog.isAdded()) {
            taskDialog.dismissAllowingStateLoss();
            taskDialog = null;
        }
    }

    /**
     * 线下班--显示课程任务dialog
     */
    public void showTaskDialog() {
        if (homeworkData != null && homeworkData.getRows() != null) {
            //作业
            taskDialog = new CourseOffLineClasTaskDialog(homeworkData, homeworkId, 1);
            taskDialog.show(getSupportFragmentManager(), "courseTask");
        } else {
            ToastHelper.showShortToast("获得数据失败，请重新进入当前页面");
        }
    }


    @Override
    public void onMessageEvent(Object event) {
        super.onMessageEvent(event);
        if (event instanceof CourseOffLineClasTaskEvent) {
            CourseOffLineClasTaskEvent messageEvent = ((CourseOffLineClasTaskEvent) event);
            // The chosen position becomes currentIndex in both branches; it indexes rows directly,
            // so it must lie within rows.
            currentIndex = messageEvent.getCurrPosition();
            if (isBuy) {
                //设置作业内容文字
                String chapterNumber = TextHelper.padNumberString((currentIndex + 1) + "");
                // This path builds the bar from the padded position and the row's homework
                // content, then moves homeworkId to the chosen row so a submit targets it.
                chapterText = chapterNumber + " | " + rows.get(currentIndex).getHomeworkContent();
                view.chapterTitle.setText(chapterText);
                homeworkId = rows.get(currentIndex).getId();
                setBuy(isBuy);
                setData();
            } else {
                ToastHelper.showTipToast(getString(R.string.class_live_tip));
            }
            // The dialog closes whichever branch ran.
            if (taskDialog != null) {
                taskDialog.dismiss();
            }
        }
    }
}
