/*
 * Shows the homework of one offline class and the works students have submitted for it, and sends
 * a newly submitted work to a streaming AI reviewer. loadHomeworks fetches the homework list.
 * onHomeworkLoaded stores it in homeworkRows, selects the first entry and, when the course is
 * bought, fills the header and loads page 1 of the submitted works with loadHomeworkDetails. A
 * HomeworkSubmitEvent sets needAiCorrect, so the next successful details response scrolls to the
 * first work and calls requestAiCompletion. Streamed chunks are appended to the adapter, and when
 * the stream ends the collected text is saved by saveAiCorrection. homeworkId, appId,
 * currentIndex, pageNum and isBought are shared by all of these callbacks, so the order in which
 * they are set matters.
 */
package com.pridavan.dyzx.fragment.student;

import android.content.Intent;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.pridavan.dyzx.activity.student.home.StudyOfflineClassActivity;
import com.pridavan.dyzx.activity.student.mine.PersonalHomepageActivity;
import com.pridavan.dyzx.adapter.student.study.StudyAiWriteOffLineClasAdapter;
import com.pridavan.dyzx.base.BaseLazyFragment;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.bean.BaseBean;
import com.pridavan.dyzx.bean.student.StudyOffLineClasHomeworkBean;
import com.pridavan.dyzx.bean.student.StudyOffLineClasHwBean;
import com.pridavan.dyzx.bean.student.UsrInfoAndChildBean;
import com.pridavan.dyzx.dialog.CourseOffLineClasTaskDialog;
import com.pridavan.dyzx.event.student.CourseOffLineClasTaskEvent;
import com.pridavan.dyzx.event.student.HomeworkSubmitEvent;
import com.pridavan.dyzx.event.student.SwitchDirEvent;
import com.pridavan.dyzx.interfaces.AdapterClickListener;
import com.pridavan.dyzx.interfaces.learn.IEditHomeWorksView;
import com.pridavan.dyzx.interfaces.learn.IJobAgreeOperateView;
import com.pridavan.dyzx.interfaces.learn.IOffLineClasHomeWorksView;
import com.pridavan.dyzx.interfaces.learn.IStudyCourseOffLineClasJobDetailsView;
import com.pridavan.dyzx.interfaces.learn.IUserInfoAndChildView;
import com.pridavan.dyzx.presenter.LearnPresenter;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.AndroidUtilities;
import com.pridavan.dyzx.utils.CommonUtils;
import com.pridavan.dyzx.utils.DateUtils2;
import com.pridavan.dyzx.utils.HttpUtils;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.Logger2;
import com.pridavan.dyzx.utils.TextHelper;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.view.student.AiWriteHeadView;
import com.pridavan.dyzx.view.student.myevalua.BaseNoDataView;
import com.pridavan.dyzx.view.student.study.StudyAiWriteOffLineClasView;
import com.pridavan.dyzx.ydoctorai.bean.response.YDoctorAiCompletionNoCeResponse;
import com.pridavan.dyzx.ydoctorai.mvp.view.IYDoctorAiNoCeCompletionView;
import com.pridavan.dyzx.ydoctorai.network.SseHttpClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import www.yishanxiang.R;

/**
 * Implements AdapterClickListener so the adapter can send avatar and like clicks back through
 * onAdapterClick, with adapter positions that include the header.
 */
public class StudyAiWriteOffLineClasFragment extends BaseLazyFragment implements AdapterClickListener {

    private StudyAiWriteOffLineClasView classView;
    /**
     * Page of the submitted-works list. It is reset to 1 on refresh, on a newly selected homework
     * and on submission, and raised by one on load-more. loadHomeworks also sends it, with a page
     * size of 200.
     */
    private int pageNum = 1;
    private String courseScheduleId;
    private String courseId = "";
    /**
     * Id of the selected homework. It is set from the loaded list, from SwitchDirEvent, from the
     * task dialog and from HomeworkSubmitEvent. It is sent with the details request and passed to
     * the activity through setRemoteUrl.
     */
    private String homeworkId = "";

    private boolean isBought;
    public StudyOffLineClasHwBean.DataBean homeworkData;
    private LearnPresenter presenter;
    private AiWriteHeadView headView;
    private String homeworkContentText;
    private StudyAiWriteOffLineClasAdapter adapter;
    private String homeworkAnswer;
    /**
     * Set only from HomeworkSubmitEvent. saveAiCorrection sends it, so it stays empty until a
     * submission arrives.
     */
    private String homeworkRecordId = "";
    private LinearLayoutManager layoutManager;
    /**
     * AI id of the homework, sent with both the completion request and the save. It is assigned
     * only in onHomeworkLoaded, from the first row.
     */
    private String appId = "";
    /**
     * Becomes true in lazyLoad. Until then applyBuyState only stores the flag and touches no
     * views.
     */
    private boolean isLazyLoaded = false;
    private List<StudyOffLineClasHwBean.DataBean.RowsBean> homeworkRows;
    /**
     * True only while a bought homework list is shown. Pull-to-refresh reloads the details only
     * when this is set, and otherwise just stops the indicator.
     */
    private boolean hasHomework = false;
    private int currentIndex = 0;
    /**
     * Set when the last details page returned fewer than 15 rows. The scroll listener uses it to
     * give the final item a larger bottom padding.
     */
    private boolean isLastPage = false;
    private CourseOffLineClasTaskDialog taskDialog;
    /**
     * Raised by a homework submission and cleared by the next successful details response once the
     * AI request has been scheduled.
     */
    private boolean needAiCorrect = false;
    /**
     * Together with pendingContent, makes the filtered error tip show once. A chunk that holds the
     * error sets pendingContent; the tip is shown and this flag set; further chunks return early
     * until a normal delta clears the flag again.
     */
    private boolean aiReplyFlushed = false;
    private String pendingContent = "";
    /**
     * Text the stream has produced so far. It is cleared at the start of each request, replaced by
     * the tip on an error chunk, and trimmed and saved when the stream finishes.
     */
    private String aiCorrectContent = "";
    private YDoctorAiCompletionNoCeResponse.DataBean aiResponseData;

    /**
     * Both ids are sent with the homework list request; courseScheduleId has no other default.
     */
    public StudyAiWriteOffLineClasFragment(String courseId, String courseScheduleId) {
        this.courseId = courseId;
        this.courseScheduleId = courseScheduleId;
    }

    // ===== 发送作业到 AI 完成问答 =====

    private void requestAiCompletion(String homeWorkContent) {
        // Shows a type-1 waiting text in the adapter first, then clears the collected text so the
        // new stream starts from an empty string.
        adapter.appendText(1, "AI正在点评您的作业...");
        aiCorrectContent = "";
        // The student profile is converted to JSON through Gson. If no profile has loaded yet, or
        // the conversion throws, a null "user" entry goes into the request.
        JSONObject user = null;
        if (studentUser != null) {
            try {
                String json = new Gson().toJson(studentUser);
                user = new JSONObject(json);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("appId", appId);
        map.put("message", homeWorkContent);
        // With stream set to true, the presenter delivers the reply in chunks through getChatMsg,
        // then signals the end through getChatMsgFinish, or signals failure through
        // getChatMsgError.
        map.put("stream", true);
        map.put("test", false);
        map.put("model", "qwen-plus-adb");
        map.put("user", user);
        presenter.completionSse(map, new IYDoctorAiNoCeCompletionView() {
            @Override
            public void getChatMsg(YDoctorAiCompletionNoCeResponse data) {
                if (data.getDataObj() != null) {
                    aiResponseData = data.getDataObj();
                    YDoctorAiCompletionNoCeResponse.DataBean.ChoicesBean.DeltaBean delta = null;
                    if (data != null && data.getDataObj().getChoices() != null && data.getDataObj().getChoices().size() > 0) {
                        Logger2.error(TAG, "getChatMsg: ---------------" + (data.getDataObj().getChoices().get(0).getDelta() != null ? data.getDataObj().getChoices().get(0).getDelta().getContent() : null));
                        // Every non-empty delta of this chunk is appended in order. For example,
                        // chunks "Good" and " work" leave aiCorrectContent as "Good work". A chunk
                        // holding the error marker replaces the whole text with the tip.
                        for (YDoctorAiCompletionNoCeResponse.DataBean.ChoicesBean choice : data.getDataObj().getChoices()) {
                            delta = choice.getDelta();
                            if (delta != null && !TextUtils.isEmpty(delta.getContent())) {
                                String errorTip = filterAiError(delta.getContent());
                                if (!TextUtils.isEmpty(errorTip)) {
                                    aiCorrectContent = errorTip;
                                    pendingContent = aiCorrectContent;
                                } else {
                                    aiReplyFlushed = false;
                                    aiCorrectContent = aiCorrectContent + delta.getContent();
                                }
                            }
                        }
                        // Once the tip has been shown, later chunks are not displayed until a
                        // normal delta resets the flag. Their text is still collected.
                        if (aiReplyFlushed) {
                            return;
                        }
                        // A pending tip is shown instead of the raw chunk and then cleared, so it
                        // is displayed only once.
                        if (!TextUtils.isEmpty(pendingContent)) {
                            aiReplyFlushed = true;
                            showAiReply(pendingContent);
                            pendingContent = "";
                            return;
                        }
                        // After the loop, delta holds the last choice's delta, so only that
                        // choice's text is appended to the view, although all choices were added
                        // to aiCorrectContent.
                        if (delta != null) {
                            showAiReply(delta.getContent());
                        }
                    }
                }
            }

            @Override
            public void getChatMsgError(int code, String message) {
                Logger2.error(TAG, "getChatMsg: -code-" + code + "--message--" + message);
                // A failed stream shows a fixed message and does not save any correction.
                showAiReply("Ai回答失败，检查重试!");
            }

            @Override
            public void getChatMsgFinish(boolean isFinsh) {
                Logger2.error(TAG, "getChatMsg: -----isFinsh-----");
                // The text is trimmed before it is stored on the first adapter item and saved, so
                // the stored review has no leading or trailing whitespace.
                if (!TextUtils.isEmpty(aiCorrectContent))
                    aiCorrectContent = aiCorrectContent.trim();
                if (adapter != null && adapter.getData().size() > 0) {
                    adapter.getData().get(0).setAiCorrectContent(aiCorrectContent);
                }
                saveAiCorrection();
            }
        });
    }

    /**
     * Returns the replacement tip when a chunk contains "llm error", and an empty string
     * otherwise. The caller treats the empty result as normal text.
     */
    private String filterAiError(String content) {
        if (!TextUtils.isEmpty(content) && content.contains("llm error")) {
            return "内容涉及敏感信息，咱们可以换个话题聊聊哦~";
        }
        return "";
    }

    // ===== 作业数据加载完成 =====

    private void onHomeworkLoaded(StudyOffLineClasHwBean.DataBean homeworkData) {
        try {
            // The work is posted to the looper of the calling thread, so it runs after the current
            // callback returns. The try only covers the posting; exceptions inside run are not
            // caught here.
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    LoadingUtils.dismiss();
                    setLoadGone();
                    // The new rows replace the old list. The selection returns to the first
                    // homework before homeworkId and appId are read.
                    StudyAiWriteOffLineClasFragment.this.homeworkData = homeworkData;
                    homeworkRows = StudyAiWriteOffLineClasFragment.this.homeworkData.getRows();
                    currentIndex = 0;
                    homeworkId = homeworkRows.get(currentIndex).getId();
                    appId = homeworkRows.get(currentIndex).getHomeworkAiId();

                    // The rows are stored whether or not the course is bought, but the header,
                    // label and details are only shown for a bought course.
                    if (isBought) {
                        classView.directoryText.setVisibility(View.VISIBLE);
                        if (homeworkRows != null && homeworkRows.size() > 0) {
                            currentIndex = 0;
                            // The label is the padded one-based number and the title. For example,
                            // index 0 gives padNumberString("1") + " | " + title.
                            classView.directoryText.setText(TextHelper.padNumberString(currentIndex + 1 + "") + " | " + homeworkRows.get(currentIndex).getHomeworkTitle());
                        }
                        refreshHeader(0);
                        hasHomework = true;
                        classView.notBuyLayout.setVisibility(View.GONE);
                        classView.headTipView.setVisibility(View.GONE);
                        // pageNum goes back to 1 before the details load, so the response replaces
                        // the list instead of appending to it. updateCurrentAnswer then reads the
                        // answer that matches homeworkId.
                        pageNum = 1;
                        loadHomeworkDetails();
                        updateCurrentAnswer();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // ===== 网络请求 =====

    private void saveAiCorrection() {
        // Sends the record id, the AI id and the final text. Success and failure are only logged.
        HashMap<String, Object> map = new HashMap<>();
        map.put("homeworkRecordId", homeworkRecordId);
        map.put("appId", appId);
        map.put("aiCorrectContent", aiCorrectContent);
        presenter.editOffLineClasHomeWork(map, new IEditHomeWorksView() {
            @Override
            public void editHomeWorkError(int code, String msg) {
                Logger2.error(TAG, "editHomeWorkError: -code-" + code + "--message--" + msg);
            }

            @Override
            public void editHomeWorkSuccess(BaseBean bean) {
                Logger2.error(TAG, "editHomeWorkSuccess: " + bean.toString());
            }
        });
    }

    /**
     * Returns the largest of the per-span last positions. For example, {7, 9} gives 9. It reads
     * positions[0], so the array needs at least one entry.
     */
    private int maxPosition(int[] positions) {
        int max = positions[0];
        for (int value : positions) {
            if (value > max) {
                max = value;
            }
        }
        return max;
    }

    /**
     * Stops both the refresh and the load-more indicators right away.
     */
    public void finishRefreshAndLoad() {
        classView.refreshLayout.finishRefresh();
        classView.refreshLayout.finishLoadMore();
    }

    /**
     * 更新当前选中作业的答案字段（从已加载的列表中查找匹配ID）
     */
    private void updateCurrentAnswer() {
        // Copies the answer and content of the first row whose id equals homeworkId. If no row
        // matches, the previous values are kept.
        if (homeworkRows != null && homeworkRows.size() > 0) {
            for (int i = 0; i < homeworkRows.size(); i++) {
                if (TextUtils.equals(homeworkRows.get(i).getId(), homeworkId)) {
                    homeworkAnswer = homeworkRows.get(i).getHomeworkAnswer();
                    homeworkContentText = homeworkRows.get(i).getHomeworkContent();
                    break;
                }
            }
            Logger2.error("ybDoctor", "------进入getCurrChapterAnaswerInfo-------homeworkAnswer：" + homeworkAnswer + "---homeworkContentText:----" + homeworkContentText);
        }
    }

    /**
     * Asks for one page of up to 200 homework entries for this course schedule.
     */
    private void loadHomeworks() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("courseScheduleId", courseScheduleId);
        map.put("courseId", courseId);
        map.put("pageNum", pageNum);
        map.put("pageSize", 200);

        presenter.getOffLineClasHomeWorks(map, new IOffLineClasHomeWorksView() {
            @Override
            public void getHomeWorks(StudyOffLineClasHwBean bean) {
                // A code-0 response with rows goes to onHomeworkLoaded. An empty list shows the
                // no-homework layout and re-enables the activity's hand text in its false state.
                // Other codes, and the error callback, change nothing.
                if (bean.getCode() == 0) {
                    if (bean.getData().getRows() != null && bean.getData().getRows().size() > 0) {
                        onHomeworkLoaded(bean.getData());
                    } else {
                        classView.notBuyLayout.setVisibility(View.VISIBLE);
                        classView.headTipView.setVisibility(View.GONE);
                        classView.tipText.setText("暂未发布作业 ");
                        hasHomework = false;
                        if (getActivity() instanceof StudyOfflineClassActivity) {
                            ((StudyOfflineClassActivity) getActivity()).setHandTextEnabled(true);
                            ((StudyOfflineClassActivity) getActivity()).updateHandText(false);
                        }
                    }
                }
            }

            @Override
            public void getHomeWorksError(int code, String message) {
            }
        });
    }

    /**
     * Submitted works are paged 15 at a time for the selected homeworkId.
     */
    private void loadHomeworkDetails() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("homeworkId", homeworkId);
        map.put("params", HttpUtils.buildPageParams(pageNum, 15));

        presenter.getStudyOffLineClasCourseJobDetails(map, new IStudyCourseOffLineClasJobDetailsView() {
            @Override
            public void getFinish() {
                // The indicators stop 500 ms after the request finishes.
                AndroidUtilities.postDelayed(() -> {
                    classView.refreshLayout.finishRefresh();
                    classView.refreshLayout.finishLoadMore();
                }, 500);
            }

            @Override
            public void getStudyCourseJobDetails(StudyOffLineClasHomeworkBean bean) {
                // On page 1 the list is emptied before the response code is checked, so a failed
                // first page leaves an empty list.
                if (pageNum == 1) {
                    adapter.setNewInstance(new ArrayList<>());
                    adapter.clearPlaceholders();
                }

                if (bean.getCode() == 0) {
                    if (bean.getData() != null && bean.getData().getDataList().getRows() != null && bean.getData().getDataList().getRows().size() != 0) {
                        // A full page of 15 means more may exist. For example, 15 rows keep
                        // load-more enabled, while 9 rows set isLastPage and disable it.
                        if (bean.getData().getDataList().getRows().size() >= 15) {
                            isLastPage = false;
                        } else {
                            isLastPage = true;
                        }
                        if (pageNum == 1) {
                            adapter.setNewInstance(bean.getData().getDataList().getRows());
                        } else {
                            adapter.addData(bean.getData().getDataList().getRows());
                        }
                        classView.refreshLayout.setEnableLoadMore(bean.getData().getDataList().getRows().size() < 15 ? false : true);
                    } else {
                        classView.refreshLayout.setEnableLoadMore(false);
                    }

                    // 作业提交后滚动到第一条作业并触发Ai批改
                    if (needAiCorrect) {
                        scrollToTopItem();
                        // When TrackingCodes.logTag is empty, a toast is shown and the method
                        // returns before needAiCorrect is cleared. The flag therefore stays set
                        // and the next successful page tries again.
                        if (TextUtils.isEmpty(TrackingCodes.logTag)) {
                            ToastHelper.showTipToast("艺博士token为空，请退出重新进入课程");
                            return;
                        }
                        // After 500 ms the content of the first list item, if any, is sent for
                        // review.
                        AndroidUtilities.postDelayed(() -> {
                            if (adapter.getData().size() > 0) {
                                requestAiCompletion(adapter.getData().get(0).getHomeWorkContent());
                            }
                        }, 500);
                        needAiCorrect = false;
                    }
                } else {
                    ToastHelper.showTipToast(bean.getMsg());
                }
            }

            @Override
            public void getStudyCourseJobDetailsError(int code, String message) {
                // On failure the indicators are stopped right away, not after the delay that
                // getFinish uses.
                ToastHelper.showTipToast(message);
                classView.refreshLayout.finishRefresh();
                classView.refreshLayout.finishLoadMore();
            }
        });
    }

    /**
     * Profile of the student, fetched by loadUserInfo and sent with every AI request. It stays
     * null until that request succeeds.
     */
    private UsrInfoAndChildBean.DataBean.UserBean studentUser = null;

    private void loadUserInfo() {
        // If the base class has no userInfo, an empty student id is sent.
        String studentId = userInfo != null ? userInfo.getStudentId() : "";
        HashMap<String, Object> map = new HashMap<>();
        map.put("studentId", studentId);

        presenter.getUserInfoAndChild(map, new IUserInfoAndChildView() {
            @Override
            public void getUserInfoAndChildError(int code, String msg) {
                Logger2.error(TAG, "getUserInfoAndChildError: -code-" + code + "--message--" + msg);
            }

            @Override
            public void getUserInfoAndChildSuccess(UsrInfoAndChildBean data) {
                if (data != null && data.getData() != null) {
                    if (data.getData().getUser() != null) {
                        // Only a non-null user replaces the stored one, so a partial response
                        // keeps the earlier profile.
                        studentUser = data.getData().getUser();
                    }
                }
            }
        });
    }

    /**
     * 点赞/取消点赞切换
     */
    private void toggleAgree(int position) {
        // The current isAgree value is sent as the operation type, so the server receives the
        // state before the toggle.
        HashMap<String, Object> map = new HashMap<>();
        map.put("homeworkId", adapter.getData().get(position).getId());
        map.put("type", adapter.getData().get(position).getIsAgree());
        LoadingUtils.show(mInstance);
        presenter.getOffLineClasJobAgreeOperate(map, new IJobAgreeOperateView() {
            @Override
            public void getJobAgreeOperate(BaseBean bean) {
                // On success the item is flipped locally. "0" becomes "1" and the count rises by
                // one; any other value becomes "0" and the count falls by one. For example,
                // agreeNum "5" with isAgree "0" becomes "6" and "1". A count that does not parse
                // is counted as 0.
                if (bean.getCode() == 0) {
                    if (TextUtils.equals("0", adapter.getData().get(position).getIsAgree())) {
                        adapter.getData().get(position).setIsAgree("1");
                        adapter.getData().get(position).setAgreeNum(CommonUtils.parseIntFloor(adapter.getData().get(position).getAgreeNum(), 0) + 1 + "");
                    } else {
                        adapter.getData().get(position).setIsAgree("0");
                        adapter.getData().get(position).setAgreeNum(CommonUtils.parseIntFloor(adapter.getData().get(position).getAgreeNum(), 0) - 1 + "");
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    ToastHelper.showTipToast(bean.getMsg());
                }
            }

            @Override
            public void getJobAgreeOperateError(int code, String message) {
            }
        });
    }

    // ===== UI 操作 =====

    private void scrollToTopItem() {
        // Position 0 is the header once it has been added, so position 1 is the first submitted
        // work. The scroll is posted so it runs after the list's next layout pass.
        classView.recyclerView.post(() -> classView.recyclerView.scrollToPosition(1));
    }

    /**
     * 刷新头部作业标题/内容栏，同步 Activity 中的作业状态
     */
    private void refreshHeader(int currentIndex) {
        if (adapter != null && homeworkRows != null && homeworkRows.size() > 0) {
            // The header is attached only once. Later calls just rewrite its texts.
            if (!adapter.hasHeaderLayout()) {
                adapter.addHeaderView(headView);
            }
            headView.titleText.setText(homeworkRows.get(currentIndex).getHomeworkTitle());
            // An empty or non-positive submission count tells the activity that this homework has
            // not been submitted, and any other count that it has. Both branches hide headTipView.
            if (TextUtils.isEmpty(homeworkRows.get(currentIndex).getStudentHomeworkNum()) || Integer.parseInt(homeworkRows.get(currentIndex).getStudentHomeworkNum()) <= 0) {
                classView.headTipView.setVisibility(View.GONE);
                if (getActivity() instanceof StudyOfflineClassActivity) {
                    ((StudyOfflineClassActivity) getActivity()).onAiWriteStatusChanged(false, homeworkRows.get(currentIndex).getHomeworkTitle(), homeworkRows.get(currentIndex).getHomeworkContent());
                }
            } else {
                classView.headTipView.setVisibility(View.GONE);
                if (getActivity() instanceof StudyOfflineClassActivity) {
                    ((StudyOfflineClassActivity) getActivity()).onAiWriteStatusChanged(true, homeworkRows.get(currentIndex).getHomeworkTitle(), homeworkRows.get(currentIndex).getHomeworkContent());
                }
            }
            // The homework content is converted from HTML to plain text before it is shown.
            String text = Html.fromHtml(homeworkRows.get(currentIndex).getHomeworkContent()).toString();
            headView.contentText.setText(text);
            headView.countText.setVisibility(View.GONE);

            headView.dateText.setText(getString(R.string.deadline) + homeworkRows.get(currentIndex).getHomeworkEndDate());
            // An end date of "0" means no deadline, so the date line is hidden.
            if (TextUtils.equals(homeworkRows.get(currentIndex).getHomeworkEndDate(), "0")) {
                headView.dateText.setVisibility(View.GONE);
            } else {
                headView.dateText.setVisibility(View.VISIBLE);
            }
            // 截止日期当天结束后视为过期，据此更新 Activity 的交作业状态
            if (getActivity() instanceof StudyOfflineClassActivity) {
                // The deadline date is parsed as the start of that day, then 86400000 ms (one day)
                // is added, so the whole deadline day still counts as open. With no deadline,
                // endTime stays 0 and the homework never counts as expired.
                long millis = System.currentTimeMillis();
                long endTime = 0;
                if (!TextUtils.equals("0", homeworkRows.get(currentIndex).getHomeworkEndDate())) {
                    endTime = DateUtils2.parseToMillis(homeworkRows.get(currentIndex).getHomeworkEndDate(), "yyyy-MM-dd") + 86400000;
                }
                // An expired homework enables the hand text and sets its expired state. Otherwise
                // the hand text is set to the open state and disabled.
                if (endTime > 0 && millis > endTime) {
                    ((StudyOfflineClassActivity) getActivity()).setHandTextEnabled(true);
                    ((StudyOfflineClassActivity) getActivity()).updateHandText(true);
                } else {
                    ((StudyOfflineClassActivity) getActivity()).updateHandText(false);
                    ((StudyOfflineClassActivity) getActivity()).setHandTextEnabled(false);
                }
            }
        }
        // This runs even when no rows are loaded. It passes homeworkId, not the row at the given
        // index.
        if (getActivity() instanceof StudyOfflineClassActivity) {
            // 通知 Activity 刷新并同步当前作业 id
            ((StudyOfflineClassActivity) mInstance).refreshCurrentTab();
            ((StudyOfflineClassActivity) mInstance).setRemoteUrl(homeworkId);
        }
    }

    /**
     * With no rows, the label is hidden and the list is fetched, which leads to onHomeworkLoaded.
     * With rows and a bought course, the label is shown again for currentIndex and page 1 of the
     * details is reloaded. With rows and no purchase, nothing changes.
     */
    private void refreshDirectory() {
        if (homeworkRows == null || homeworkRows.size() == 0) {
            classView.directoryText.setVisibility(View.GONE);
            loadHomeworks();
        } else {
            if (isBought) {
                classView.directoryText.setVisibility(View.VISIBLE);
                classView.directoryText.setText(TextHelper.padNumberString(currentIndex + 1 + "") + " | " + homeworkRows.get(currentIndex).getHomeworkTitle());
                hasHomework = true;
                classView.notBuyLayout.setVisibility(View.GONE);
                classView.headTipView.setVisibility(View.GONE);
                pageNum = 1;
                loadHomeworkDetails();
            }
        }
    }

    /**
     * Gives the header its background and margins of 16, 12, 16 and 16 dp, looked up in
     * TrackingCodes.dpInPixels. The casts sit inside the try, so a different parent layout type is
     * only logged.
     */
    private void initHeadLayout() {
        if (headView != null) {
            headView.topLayout.setBackgroundResource(R.drawable.shape_round_ff8f27_ffcd9f_4);
            headView.linearLayout.setVisibility(View.GONE);
            try {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) headView.topLayout.getLayoutParams();
                layoutParams.setMargins(TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(12), TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(16));
                RelativeLayout.LayoutParams contentLayoutParams = (RelativeLayout.LayoutParams) headView.contentText.getLayoutParams();
                contentLayoutParams.setMargins(0, 0, 0, 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 更新适配器中的文本（流式输出AI回复）
     */
    private void showAdapterTip(int type, String content) {
        // The adapter is created in initData, so calls made before that are ignored.
        if (adapter != null)
            adapter.appendText(type, content);
    }

    /**
     * Type 1 is the AI reply slot of the adapter; each call appends the given text.
     */
    public void showAiReply(String content) {
        showAdapterTip(1, content);
    }

    // ===== BaseFragment 接口实现 =====

    @Override
    public View getLayoutView() {
        // headView has to exist before initHeadLayout runs, because that method does nothing while
        // it is null.
        classView = new StudyAiWriteOffLineClasView(mInstance);
        headView = new AiWriteHeadView(mInstance);
        initHeadLayout();
        return classView;
    }

    /**
     * A directory switch sets the purchase flag and takes the chapter id as homeworkId before the
     * state is applied to the views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(Object event) {
        if (event instanceof SwitchDirEvent) {
            SwitchDirEvent switchDirEvent = (SwitchDirEvent) event;
            isBought = switchDirEvent.getIsbuy();
            homeworkId = switchDirEvent.getChapterId();
            applyBuyState(switchDirEvent.getIsbuy());
        }
    }

    @Override
    public void refresh() {
    }

    /**
     * Only stores the flag. Unlike switchBuyState and applyBuyState, it makes no request and
     * changes no view.
     */
    public void setBuy(boolean isBuy) {
        this.isBought = isBuy;
    }

    /**
     * 显示任务目录弹窗
     */
    public void showCourseTaskDialog() {
        if (homeworkData != null && homeworkData.getRows() != null) {
            // The dialog receives the loaded rows, the current homeworkId and 0. The chosen entry
            // comes back as a CourseOffLineClasTaskEvent.
            taskDialog = new CourseOffLineClasTaskDialog(homeworkData, homeworkId, 0);
            taskDialog.show(getChildFragmentManager(), "courseTask");
        } else {
            ToastHelper.showShortToast("获得数据失败，请重新进入当前页面");
        }
    }

    @Override
    public void initData() {
        // The presenter is created only once, even if initData runs again.
        if (presenter == null) {
            presenter = new LearnPresenter(mInstance);
        }
        removeTopView();
        classView.setBackgroundColor(ContextCompat.getColor(mInstance, R.color.color_ffffff));
        adapter = new StudyAiWriteOffLineClasAdapter(this);
        layoutManager = new LinearLayoutManager(mInstance, RecyclerView.VERTICAL, false);
        classView.recyclerView.setLayoutManager(layoutManager);
        classView.recyclerView.setAdapter(adapter);
        // The adapter starts with an empty list, so appendText and getData have a list to work on
        // before any request returns.
        adapter.setNewInstance(new ArrayList<>());
    }

    @Override
    public void initListeners() {
        // 切换/查看任务目录
        classView.directoryText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Repeated fast taps are ignored.
                if (ActivityStack.isRapidClick()) {
                    return;
                }
                showCourseTaskDialog();
            }
        });

        // 下拉刷新 / 上拉加载更多
        classView.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh reloads page 1 only when homework is shown. Otherwise the indicator is
                // simply stopped.
                if (hasHomework) {
                    pageNum = 1;
                    loadHomeworkDetails();
                } else {
                    classView.refreshLayout.finishRefresh();
                }
            }
        });
        classView.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (isLoadding)
                    return;
                // The page is raised before the request, and the response appends its rows through
                // addData.
                pageNum += 1;
                loadHomeworkDetails();
            }
        });

        // 点击头像跳转个人主页
        adapter.addChildClickViewIds(R.id.iv_study_class_homework_list_head);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if (ActivityStack.isRapidClick()) {
                    return;
                }
                Intent intent = new Intent(mInstance, PersonalHomepageActivity.class);
                // Opens the profile of the student behind the tapped avatar, using the id stored
                // on the list item.
                intent.putExtra("id", StudyAiWriteOffLineClasFragment.this.adapter.getData().get(position).getStudentId());
                startActivity(intent);
            }
        });

        // 条目点击回调（头像 / 点赞）
        adapter.setClickListener(this, 0);

        // 滚动停止时调整最后可见项的底部间距
        classView.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // Only works once scrolling has stopped, so padding changes do not happen during a
                // fling.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    int lastVisibleItemPosition;
                    if (layoutManager instanceof GridLayoutManager) {
                        lastVisibleItemPosition = ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
                    } else if (layoutManager instanceof LinearLayoutManager) {
                        lastVisibleItemPosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                    } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                        StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
                        int[] lastPositions = new int[staggeredGridLayoutManager.getSpanCount()];
                        staggeredGridLayoutManager.findLastVisibleItemPositions(lastPositions);
                        lastVisibleItemPosition = maxPosition(lastPositions);
                    } else {
                        // Layout managers of other types give -1.
                        lastVisibleItemPosition = -1;
                    }

                    try {
                        if (headView != null) {
                            // The first idle scroll sets the header margins to zero, replacing
                            // those from initHeadLayout.
                            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) headView.topLayout.getLayoutParams();
                            layoutParams.setMargins(0, 0, 0, 0);
                        }
                        // 获取最后可见项的 View
                        View childView = recyclerView.getLayoutManager().findViewByPosition(lastVisibleItemPosition);
                        // Only the final item of the final page gets 34 dp of bottom padding;
                        // every other visible last item gets 14 dp.
                        if (isLastPage && lastVisibleItemPosition == recyclerView.getLayoutManager().getItemCount() - 1) {
                            // 最后一条：加大底部间距
                            Logger2.error("scrollDebug", "-------滑动到底了--------");
                            childView.setPadding(TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(34));
                        } else {
                            childView.setPadding(TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(14));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            }
        });
    }

    /**
     * 切换购买状态，当状态改变时自动重新加载数据
     */
    public void switchBuyState(boolean isBuy) {
        // A change of purchase state reloads the homework list, and the profile too if it is
        // missing. An unchanged state only redraws the header for currentIndex.
        boolean stateChanged = isBought != isBuy;
        isBought = isBuy;
        if (stateChanged) {
            if (studentUser == null) {
                loadUserInfo();
            }
            loadHomeworks();
        } else {
            refreshHeader(currentIndex);
        }
    }

    /**
     * 应用购买状态到UI
     */
    public void applyBuyState(boolean isBuy) {
        // The flag is stored before the lazy-load check, so refreshDirectory uses it once lazyLoad
        // runs.
        isBought = isBuy;
        if (!isLazyLoaded) {
            return;
        }
        // When not bought, the purchase prompt is shown, hasHomework is cleared and the activity's
        // hand text is enabled in its false state.
        if (!isBuy) {
            classView.notBuyLayout.setVisibility(View.VISIBLE);
            classView.headTipView.setVisibility(View.GONE);
            classView.tipText.setText("我们可以为您提供课程疑问解答、学习成长路径指引、作业点评。陪练。购买课程后进行咨询哦~");
            hasHomework = false;
            if (getActivity() instanceof StudyOfflineClassActivity) {
                ((StudyOfflineClassActivity) getActivity()).setHandTextEnabled(true);
                ((StudyOfflineClassActivity) getActivity()).updateHandText(false);
            }
        } else {
            refreshDirectory();
        }
    }

    @Override
    protected void showListLay(RecyclerView rv, BaseNoDataView view) {
        if (rv != null && view != null) {
            rv.setVisibility(View.VISIBLE);
            view.setVisibility(View.GONE);
        }
    }

    @Override
    protected void showNoDataLay(RecyclerView rv, BaseNoDataView view, String string, int i1, int i2) {
        if (rv != null && view != null) {
            rv.setVisibility(View.GONE);
            view.setVisibility(View.VISIBLE);
            view.setLoadShow(string, i1, i2);
        }
    }

    @Override
    protected void lazyLoad() {
        // The flag is set before refreshDirectory so later applyBuyState calls reach the views.
        isLazyLoaded = true;
        refreshDirectory();
        loadUserInfo();
    }

    /**
     * 条目点击回调：type 为 1 时打开个人主页，否则点赞/取消点赞
     */
    @Override
    public void onAdapterClick(int currentPosition, View currentView, int type) {
        // Adapter positions include the header, so the header count is subtracted. For example,
        // with one header, position 3 maps to data index 2.
        if (ActivityStack.isRapidClick()) {
            return;
        }
        if (type == 1) {
            Intent intent = new Intent(mInstance, PersonalHomepageActivity.class);
            intent.putExtra("id", adapter.getData().get(currentPosition - adapter.getHeaderLayoutCount()).getStudentId());
            startActivity(intent);
        } else {
            // 点赞/取消点赞
            toggleAgree(currentPosition - adapter.getHeaderLayoutCount());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The dialog is dismissed only while attached, allowing state loss because this runs
        // during teardown.
        if (taskDialog != null && taskDialog.isAdded()) {
            taskDialog.dismissAllowingStateLoss();
            taskDialog = null;
        }
        // Calls stopListening on the shared SseHttpClient instance when the fragment is destroyed.
        SseHttpClient.getInstance().stopListening();
    }

    /**
     * 接收作业提交事件 - 刷新头部和列表，触发AI批改
     */
    @Override
    public void onMessageEvent(Object event) {
        super.onMessageEvent(event);
        if (event instanceof HomeworkSubmitEvent) {
            HomeworkSubmitEvent submitEvent = (HomeworkSubmitEvent) event;
            pageNum = 1;
            // updateCurrentAnswer runs with the previous homeworkId, before the event's id
            // replaces it.
            updateCurrentAnswer();
            homeworkId = submitEvent.getId();
            homeworkRecordId = submitEvent.getHwId();
            // If the submitted id is not in the list, position stays 0 and the first homework is
            // used.
            int position = 0;
            if (homeworkRows != null && homeworkRows.size() > 0) {
                for (int i = 0; i < homeworkRows.size(); i++) {
                    if (TextUtils.equals(homeworkRows.get(i).getId(), submitEvent.getId())) {
                        position = i;
                        break;
                    }
                }
                // A zero or empty count is raised to "1", so refreshHeader tells the activity that
                // this homework has been submitted.
                if (TextUtils.isEmpty(homeworkRows.get(position).getStudentHomeworkNum()) || Integer.parseInt(homeworkRows.get(position).getStudentHomeworkNum()) == 0) {
                    homeworkRows.get(position).setStudentHomeworkNum("1");
                }
            }
            // The header is redrawn, page 1 is reloaded (pageNum was reset above), and
            // needAiCorrect is set for the details response handler to act on.
            refreshHeader(position);
            loadHomeworkDetails();
            needAiCorrect = true;
        }
        // 接收任务目录弹窗事件
        if (event instanceof CourseOffLineClasTaskEvent) {
            if (homeworkRows != null && homeworkRows.size() > 0) {
                // The chosen index becomes currentIndex. For a bought course, homeworkId follows
                // it, the header is redrawn and applyBuyState reloads the details through
                // refreshDirectory. Otherwise only a tip is shown.
                currentIndex = ((CourseOffLineClasTaskEvent) event).getCurrPosition();
                if (isBought) {
                    homeworkId = homeworkRows.get(currentIndex).getId();
                    refreshHeader(currentIndex);
                    applyBuyState(isBought);
                } else {
                    ToastHelper.showTipToast(getString(R.string.class_live_tip));
                }
                // The dialog is closed in both cases, but only when a list is loaded.
                if (taskDialog != null) {
                    taskDialog.dismiss();
                }
            }
        }
    }
}
