/*
 * Lets a student write, save and submit text homework for one course chapter, and switch to other
 * chapters of the same course schedule. Intent extras supply the starting chapter, the job text
 * and the purchase flag. initData shows them, restores a draft saved on the device, and fetches
 * the schedule's chapter list, which is flattened into one directory. Every edit is capped at 2000
 * characters and saved as a draft keyed by the user's mobile and the chapter id. A chapter picked
 * in CourseTaskDialog arrives as a CourseTaskEvent; if that chapter is free or bought, chapterId
 * changes, the job details are fetched again and that chapter's draft is restored.
 */
package com.pridavan.dyzx.activity.student;

import android.app.Dialog;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.bean.BaseBean;
import com.pridavan.dyzx.bean.student.CourseTaskBean;
import com.pridavan.dyzx.bean.student.StudyDirectoryBean;
import com.pridavan.dyzx.bean.student.StudyHomeworkBean;
import com.pridavan.dyzx.dialog.CourseTaskDialog;
import com.pridavan.dyzx.event.student.CourseTaskEvent;
import com.pridavan.dyzx.event.student.HomeworkSubmitEvent;
import com.pridavan.dyzx.interfaces.DialogClickListener;
import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.utils.ApiRequest;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.DialogUtils;
import com.pridavan.dyzx.utils.HttpUtils;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.Logger2;
import com.pridavan.dyzx.utils.PreferenceHelper;
import com.pridavan.dyzx.utils.TextHelper;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.view.student.study.StudyAiHandHomeworkView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import www.yishanxiang.R;

/**
 * Opened through ARouter by this path; the caller passes scheduleId, courseName, chapterId,
 * jobTitle, jobContent and isBuy as intent extras.
 */
@Route(path = "/activity/aishhomework")
public class StudyAiHandHomeworkActivity extends BaseActivity{

    private StudyAiHandHomeworkView homeworkView;

    /**
     * Latest chapter picker shown; kept so that the event handler and onDestroy can dismiss it.
     */
    private CourseTaskDialog courseTaskDialog;
    /**
     * Schedule whose chapters are listed; sent as courseScheduleId.
     */
    private String scheduleId;
    private String courseName;
    /**
     * Current chapter: it keys the draft, the job detail request and the submission, and it is
     * replaced when the user switches chapter.
     */
    private String chapterId;
    private String jobTitle;
    private String jobContent;
    /**
     * Wraps the flattened chapter list and its total; it stays null until the chapter list loads,
     * and showCourseTaskDialog checks for that.
     */
    private StudyDirectoryBean.RowBeans directory;
    private String chapterTitle;
    /**
     * The same list object as directory's rows, indexed by the position carried in
     * CourseTaskEvent.
     */
    private List<StudyDirectoryBean.StudyDirectoryListBean> directoryList;
    /**
     * Defaults to false when the extra is absent; while it is false, only chapters whose isFree is
     * "1" can be switched to.
     */
    private boolean isBuy;
    /**
     * Index into directoryList of the chapter chosen most recently.
     */
    private int currentPosition = 0;

    @Override
    public View getLayoutView() {
        // The page is a view built in code, and its child views are reached through that view's
        // fields.
        homeworkView = new StudyAiHandHomeworkView(mInstance);
        return homeworkView;
    }

    @Override
    public void refresh() {
    }

    @Override
    public void initView() {
        // Any missing extra stays null; an empty chapterId makes restoreDraft and saveDraft return
        // without doing anything.
        scheduleId = getIntent().getStringExtra("scheduleId");
        courseName = getIntent().getStringExtra("courseName");
        chapterId = getIntent().getStringExtra("chapterId");
        jobTitle = getIntent().getStringExtra("jobTitle");
        jobContent = getIntent().getStringExtra("jobContent");
        isBuy = getIntent().getBooleanExtra("isBuy", false);
    }

    @Override
    public void initData() {
        setPageTitle(R.string.study_class_homework_hand1);

        // Hides the top bar's divider line and its right-hand text.
        baseView.topView.lineView.setVisibility(View.GONE);
        baseView.topView.rightText.setVisibility(View.GONE);
        homeworkView.courseTitle.setText(courseName);

        // Shows the job title and content from the intent first; loadJobInfo replaces them only
        // after a chapter switch.
        setData();
        restoreDraft();
        loadCourseTasks();
    }

    /**
     * 加载当前课节的作业信息
     */
    private void loadJobInfo() {
        // 加载内容
        LoadingUtils.show(mInstance);
        // Requests the job for the current chapterId; only jobTitle and jobContent are read from
        // the reply before setData redraws the header.
        HashMap<String, Object> params = new HashMap<>();
        params.put("chapterId", chapterId);
        // Page 1 with size 15, nested under the key "params" as HttpUtils.buildPageParams builds
        // it.
        params.put("params", HttpUtils.buildPageParams(1, 15));

        ApiRequest apiRequest = ApiRequest.newInstance(mInstance);
        apiRequest.setUrl(ApiUrls.studyCourseJobDetailsUrl);
        apiRequest.postEncrypted(params, new HttpStringCallBack() {

            @Override
            public void onFailure(int err_code, String msg) {
                // A failure only hides the loading indicator, so the previous job text stays on
                // screen.
                LoadingUtils.dismiss();
            }

            @Override
            public void onSuccess(String result) {
                LoadingUtils.dismiss();
                try {
                    Gson gson = new Gson();
                    StudyHomeworkBean taskBean = gson.fromJson(result, StudyHomeworkBean.class);
                    // Code 0 means success; any other code shows the server's msg as a toast, and
                    // parse errors are printed and otherwise ignored.
                    if (taskBean.getCode() == 0) {
                        StudyHomeworkBean.JobInfoBean dataBean = taskBean.getData().getJobInfo();
                        // 作业标题
                        jobTitle = dataBean.getJobTitle();
                        // 作业描述.需要解析html
                        jobContent = dataBean.getJobContent();

                        setData();
                    } else {
                        ToastHelper.showTipToast(taskBean.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void restoreDraft() {
        // A draft needs both a chapter id and the user's mobile; if either is empty, nothing is
        // read.
        if (TextUtils.isEmpty(chapterId) || TextUtils.isEmpty(userInfo.getMobile())) {
            return;
        }
        // For example, mobile m and chapterId 42 give the key "m_42", so each user has one draft
        // per chapter.
        String key = userInfo.getMobile() + "_" + chapterId;
        String cachedText = PreferenceHelper.getString(key);
        if (!TextUtils.isEmpty(cachedText)) {
            homeworkView.editText.setText(cachedText);
            // A cached "abc" shows "3/2000" and enables the submit button.
            homeworkView.countText.setText(cachedText.length() + "/2000");
            homeworkView.submitBtnView.setEnabled(cachedText.length() > 0);
        } else {
            // Clearing the field keeps the previous chapter's text from lingering after a switch;
            // once the watcher is attached, this also resets the counter.
            homeworkView.editText.setText("");
        }
    }

    /**
     * Uses the same key format as restoreDraft so that the two always agree; saving an empty
     * string overwrites the old draft.
     */
    private void saveDraft(String text) {
        if (TextUtils.isEmpty(chapterId) || TextUtils.isEmpty(userInfo.getMobile())) {
            return;
        }
        String key = userInfo.getMobile() + "_" + chapterId;
        PreferenceHelper.putString(key, text);
    }

    private void confirmSubmit(final String homeworkContent) {
        // Asks for confirmation with the app's base dialog, using an empty title and empty button
        // labels.
        DialogUtils.showBaseDialog(this, "",
                getString(R.string.are_you_sure_to_submit),
                "", "",
                new DialogClickListener() {
                    @Override
                    public void click(int stateCode, Dialog dialog) {
                        // Any non-zero stateCode submits; zero closes the dialog without sending
                        // anything.
                        if (stateCode != 0) {
                            submitHomework(homeworkContent);
                        }
                    }
                });
    }

    @Override
    public void initListeners() {
        homeworkView.editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Length is counted in UTF-16 chars, the same unit substring uses below.
                int length = s.toString().length();
                homeworkView.submitBtnView.setEnabled(length > 0);
                // Pasting 2005 chars keeps the first 2000; setText then runs this watcher again
                // with 2000 chars, and that pass takes the normal path below.
                if (length > 2000) {
                    String limit2000 = s.toString().substring(0, 2000);
                    homeworkView.editText.setText(limit2000);
                    homeworkView.countText.setText("2000/2000");
                    // Moves the cursor to the end of the cut text, since setText would otherwise
                    // leave it at the start.
                    homeworkView.editText.setSelection(2000);
                    // the truncated text already updated the counter and draft
                    return;
                }

                // A draft is saved on every edit, so leaving the page keeps the text.
                homeworkView.countText.setText(length + "/2000");
                saveDraft(s.toString());
            }
        });

        homeworkView.submitBtnView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the click to the analytics autotrack injector before any other handling.
                ViewClickInjector.viewOnClick(this, v);
                // Ignores a second tap that arrives too soon, which keeps two confirm dialogs from
                // stacking.
                if (ActivityStack.isRapidClick()) {
                    return;
                }
                // Whitespace is trimmed before the checks, so " a " becomes "a" and then fails the
                // 2-character rule.
                String homeworkContent = TextHelper.trimWhitespace(homeworkView.editText.getText().toString());
                if (TextUtils.isEmpty(homeworkContent)) {
                    ToastHelper.showTipToast(getString(R.string.please_enter_your_homework));
                    return;
                }
                // Only reached with non-empty text, so this rejects a single character.
                if(homeworkContent.length() < 2){
                    ToastHelper.showTipToast("最少输入2个字符");
                    return;
                }
                confirmSubmit(homeworkContent);
            }
        });

        // 点击切换课节
        homeworkView.chapterLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewClickInjector.viewOnClick(this, v);
                if (ActivityStack.isRapidClick()) {
                    return;
                }
                // Picking a chapter in the dialog comes back as a CourseTaskEvent in
                // onMessageEvent.
                showCourseTaskDialog();
            }
        });
    }

    private void submitHomework(String homeworkContent){
        LoadingUtils.show(mInstance);
        HashMap<String, Object> params = new HashMap<>();
        // chapterId is read when the request is sent, after confirmation.
        params.put("chapterId", chapterId);
        params.put("homeworkContent", homeworkContent);

        ApiRequest apiRequest = ApiRequest.newInstance(mInstance);
        apiRequest.setUrl(ApiUrls.studyCourseSubmitJobUrl);
        apiRequest.postEncrypted(params, new HttpStringCallBack() {

            @Override
            public void onFailure(int err_code, String msg) {
                LoadingUtils.dismiss();
                // On failure the server's message is shown and the text stays in the field.
                ToastHelper.showTipToast(msg);
            }

            @Override
            public void onSuccess(String result) {
                LoadingUtils.dismiss();
                try {
                    Gson gson = new Gson();
                    BaseBean taskBean = gson.fromJson(result, BaseBean.class);
                    if (taskBean.getCode() == 0) {
                        // Posts HomeworkSubmitEvent with code 0 and empty strings before
                        // finishing, so subscribers learn of the submission.
                        EventBus.getDefault().post(new HomeworkSubmitEvent(0, "", ""));
                        finish();
                    } else {
                        ToastHelper.showTipToast(taskBean.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void setData() {
        // With jobTitle "Essay" the title reads as the base string plus " | Essay"; with no
        // jobTitle it is the base string alone.
        String title = getString(R.string.study_hand_homework_title);
        if (!TextUtils.isEmpty(jobTitle)) {
            title = getString(R.string.study_hand_homework_title) + " | " + jobTitle;
        }
        homeworkView.titleTitle.setText(title);
        if (!TextUtils.isEmpty(jobContent)) {
            // Html.fromHtml turns markup into plain text, so "<p>Read ch.3</p>" becomes "Read
            // ch.3", and trim drops the trailing line breaks the paragraph adds.
            String accessories = android.text.Html.fromHtml(jobContent).toString().trim();
            homeworkView.descText.setText(getString(R.string.study_hand_homework_description) + accessories);
        } else {
            homeworkView.descText.setText("");
        }
    }

    /**
     * 重新装载课节
     *
     * @param isBuy
     * @param isFree
     */
    public void reloadChapter(boolean isBuy, boolean isFree) {
        // Stores the purchase flag, then starts the job detail request for the chapterId already
        // switched to.
        this.isBuy = isBuy;
        loadJobInfo();
        // Posted on the current thread's looper, the draft restore runs 100 ms later whether or
        // not the job details have arrived.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                restoreDraft();
            }
        }, 100);
    }

    /**
     * 加载课程章节列表
     */
    public void loadCourseTasks() {
        LoadingUtils.show(mInstance);
        HashMap<String, Object> params = new HashMap<>();
        // All three parameters are sent in one encrypted post.
        params.put("courseScheduleId", scheduleId); // 本期任务ID
        params.put("pageNum", 1); // 页码
        // Only one page of at most 200 directory rows is fetched.
        params.put("pageSize", 200); // 分页数量

        ApiRequest apiRequest = ApiRequest.newInstance(mInstance);
        apiRequest.setUrl(ApiUrls.serviceCourseChapterListUrl);
        apiRequest.postEncrypted(params, new HttpStringCallBack() {

            @Override
            public void onFailure(int err_code, String msg) {
                LoadingUtils.dismiss();
                // A failure is only logged; directory stays null, so opening the picker shows the
                // reload toast.
                Logger2.error(TAG, "code:" + err_code + "------msg:-------" + msg);
            }

            @Override
            public void onSuccess(String result) {
                LoadingUtils.dismiss();
                Log.i("HomeworkLog", "onSuccess: " + result);
                try {
                    Gson gson = new Gson();
                    CourseTaskBean taskBean = gson.fromJson(result, CourseTaskBean.class);
                    if (taskBean.getCode() == 0) {
                        // If there are no rows, fillDirectory is skipped and directory stays null.
                        if (taskBean.getData().getRows() != null && taskBean.getData().getRows().size() > 0) {
                            fillDirectory(taskBean.getData());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void fillDirectory(CourseTaskBean.DataBean dataBean) {
        try {
            // The build runs in a later message on the current thread's looper; the try only
            // covers posting it.
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    // Dismisses the loading indicator again, in case another request showed it in
                    // the meantime.
                    LoadingUtils.dismiss();
                    StudyDirectoryBean.RowBeans directory = new StudyDirectoryBean.RowBeans();
                    directory.setTotal(dataBean.getTotal());
                    List<StudyDirectoryBean.StudyDirectoryListBean> directoryList = new ArrayList<>();
                    if (dataBean.getRows() != null && dataBean.getRows().size() > 0) {
                        StudyDirectoryBean.StudyDirectoryListBean beanListBean;
                        // Flattens directories into chapters: two directories with 3 and 2
                        // chapters give 5 entries, each carrying its directory's id, name, title
                        // and index.
                        for (CourseTaskBean.DataBean.RowsBean rowsBean : dataBean.getRows()) {
                            if (rowsBean.getCourseChapterList() != null && rowsBean.getCourseChapterList().size() > 0) {
                                for (CourseTaskBean.DataBean.RowsBean.CourseChapterListBean courseChapterListBean : rowsBean.getCourseChapterList()) {
                                    beanListBean = new StudyDirectoryBean.StudyDirectoryListBean();
                                    // Fields the reply does not supply are set to empty strings
                                    // rather than left null.
                                    beanListBean.setOrderRule("");
                                    beanListBean.setChapterDirId(rowsBean.getChapterDirId());
                                    beanListBean.setDirName(rowsBean.getDirName());
                                    beanListBean.setDirTitle(rowsBean.getDirTitle());
                                    beanListBean.setDirsIndexNo(rowsBean.getDirsIndexNo());
                                    beanListBean.setDirChapterCount(rowsBean.getDirChapterCount());
                                    beanListBean.setId(courseChapterListBean.getId());
                                    beanListBean.setTimeLength("");
                                    beanListBean.setVideoUrl("");
                                    beanListBean.setIsFree(courseChapterListBean.getIsFree());
                                    beanListBean.setCoverImg("");
                                    beanListBean.setChapterName(courseChapterListBean.getChapterName());
                                    beanListBean.setChapterIndex(courseChapterListBean.getChapterIndex());
                                    beanListBean.setPlayNum("");
                                    beanListBean.setIsCurrentLearnChapter("");
                                    beanListBean.setAlertMsg("");
                                    beanListBean.setLockStatus(courseChapterListBean.getLockStatus());
                                    beanListBean.setStreamStatus("");
                                    beanListBean.setRelCourseData("");
                                    beanListBean.setAuditUrl("");
                                    beanListBean.setCourseWay("");
                                    beanListBean.setOnShowTime("");
                                    beanListBean.setIsSubmitHomework(courseChapterListBean.getIsSubmitHomework());
                                    beanListBean.setHomeworkContent(courseChapterListBean.getHomeworkContent());
                                    beanListBean.setHomeworkAnswer(courseChapterListBean.getHomeworkAnswer());
                                    beanListBean.setHomeworkContentText(courseChapterListBean.getHomeworkContentText());
                                    directoryList.add(beanListBean);
                                }
                            }
                        }
                    }

                    setLoadGone();
                    // directory and directoryList are assigned together so that the dialog's
                    // positions and the list's indexes refer to the same entries.
                    directory.setRows(directoryList);
                    StudyAiHandHomeworkActivity.this.directory = directory;
                    StudyAiHandHomeworkActivity.this.directoryList = directoryList;

                    // The chapter label and count are redrawn only now that the list exists.
                    refreshChapterView();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void buildChapterTitle() {
        try {
            if (directory != null && directory.getRows() != null && directory.getRows().size() > 0) {
                for (StudyDirectoryBean.StudyDirectoryListBean bean : directory.getRows()) {
                    // A linear search by id; if nothing matches, chapterTitle keeps its earlier
                    // value, which is null before the first match.
                    if (TextUtils.equals(bean.getId(), chapterId)) {
                        // The label is the padded chapter index, the separator U+FE31, and the
                        // chapter name.
                        chapterTitle = TextHelper.padNumberString(bean.getChapterIndex()) + " \ufe31 " + bean.getChapterName();
                        break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void refreshChapterView() {
        buildChapterTitle();
        if(directoryList != null){
            homeworkView.chapterTotalTv.setVisibility(View.VISIBLE);
            // Shows the number of flattened chapters, for example "共5讲" for five entries.
            homeworkView.chapterTotalTv.setText("共"+directoryList.size()+"讲");
        }
        // The chapter row is shown even when no title matched; setText(null) then leaves it blank.
        homeworkView.chapterLayout.setVisibility(View.VISIBLE);
        homeworkView.chapterTitle.setText(chapterTitle);
    }

    public void showCourseTaskDialog() {
        // directory stays null until the chapter list has loaded and been flattened.
        if (directory == null || directory.getRows() == null) {
            ToastHelper.showShortToast("获得数据失败，请重新进入当前页面");
            return;
        }
        // A new dialog is made on each open; it gets the current chapterId, and the field is
        // replaced so that later dismissals reach this dialog.
        courseTaskDialog = new CourseTaskDialog(directory, chapterId);
        courseTaskDialog.show(getSupportFragmentManager(), "courseTask");
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed so it does not outlive the activity, before super.onDestroy
        // detaches it from the fragment manager; the state may already be saved.
        DialogFragment fragment = courseTaskDialog;
        if (fragment != null) {
            fragment.dismissAllowingStateLoss();
            courseTaskDialog = null;
        }
        super.onDestroy();
    }

    @Override
    public void onMessageEvent(Object event) {
        // Base handling runs first, then this page reacts only to CourseTaskEvent.
        super.onMessageEvent(event);
        if (event instanceof CourseTaskEvent) {
            // The position indexes directoryList, which has the same order the dialog was given.
            currentPosition = ((CourseTaskEvent) event).getCurrPosition();
            //免费或者已购买，否则不切换课节
            if (!isBuy && !TextUtils.equals("1", directoryList.get(currentPosition).getIsFree())) {
                // A locked chapter only shows a tip; chapterId, the title and the draft stay as
                // they were.
                ToastHelper.showTipToast(getString(R.string.class_live_tip));
            } else {
                // This label uses " | " as its separator, unlike the one built in
                // buildChapterTitle.
                chapterTitle = TextHelper.padNumberString(directoryList.get(currentPosition).getChapterIndex()) + " | " + directoryList.get(currentPosition).getChapterName();
                homeworkView.chapterTitle.setText(chapterTitle);
                // chapterId changes before reloadChapter, so both the new request and the draft
                // restore use the new chapter.
                chapterId = directoryList.get(currentPosition).getId();
                boolean isFree = TextUtils.equals("1", directoryList.get(currentPosition).getIsFree());
                reloadChapter(isBuy, isFree);
            }
            // The picker closes whether the switch happened or was refused.
            if (courseTaskDialog != null) {
                courseTaskDialog.dismiss();
            }
        }
    }

}
