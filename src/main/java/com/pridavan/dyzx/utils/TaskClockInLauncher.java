/*
 * Turns a live-study task item into the arguments of the clock-in flow. These are a Bundle of
 * string, int, long and boolean extras, plus a TaskDetailsBean.DataBean carrying type, name and
 * form URL. Both go to the CustomPlanTaskJump singleton once it has the activity and user info,
 * and clockInFlag is passed through unchanged. Nothing happens when the activity or the item is
 * null.
 */
package com.pridavan.dyzx.utils;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.pridavan.dyzx.activity.student.study.model.TaskDetailsBean;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.bean.UserInfoBean;
import com.pridavan.dyzx.bean.student.LiveStudyLevelBean;
import com.pridavan.dyzx.interfaces.CustomPlanTaskJump;

/**
 * 组装任务打卡参数并交给 {@link CustomPlanTaskJump} 执行打卡。
 */
public final class TaskClockInLauncher {

    public static void launchClockIn(Activity activity,
                                     UserInfoBean userInfo,
                                     String courseId,
                                     String rangName,
                                     String courseName,
                                     String outEvaluatePackageId,
                                     LiveStudyLevelBean.TaskItem item,
                                     boolean clockInFlag) {
        if (activity == null || item == null) return;
        // An empty rangName falls back to the item's task type value as text. An empty
        // outEvaluatePackageId falls back to the cached student id for the "studenId" extra.
        String effectiveRangName = TextUtils.isEmpty(rangName) ? String.valueOf(item.taskTypeValue()) : rangName;
        String stuId = TextUtils.isEmpty(outEvaluatePackageId) ? CacheStore.getStudentId() : outEvaluatePackageId;
        Bundle b = new Bundle();
        // Every string extra taken from input goes through nonNull, so a null courseId is stored
        // as "" rather than null.
        b.putString("planId", nonNull(courseId));
        b.putString("studenId", nonNull(stuId));
        // Keys with no source here get fixed empty strings, zeros or false, so each key carries a
        // value.
        b.putString("isState", "");
        b.putString("planType", nonNull(effectiveRangName));
        b.putString("planName", nonNull(courseName));
        b.putString("planStudentName", "");
        b.putString("levelId", "");
        b.putString("configId", nonNull(item.getTaskConfigId()));
        // One completion flag is written under two keys: "1" when the item is finished, "0"
        // otherwise.
        String finished = item.isFinished() ? "1" : "0";
        b.putString("isCompleteEvaluation", finished);
        b.putString("isCompleteEva", finished);
        b.putString("evaluationListId", nonNull(item.getEvaluationListId()));
        b.putString("evaluationAgeType", nonNull(item.getEvaluationAgeType()));
        b.putString("personExplainId", nonNull(item.getPersonExplainId()));
        b.putString("doctorHomeConfigId", "");
        // This flag is separate from isFinished and follows whether the task was completed today.
        b.putString("isPunch", item.isTodayCompleted() ? "1" : "0");
        b.putString("expectEffect", nonNull(item.getTaskDesc()));
        b.putString("courseScheduleId", "");
        // The recommended task id fills both taskId and recommendTaskId. The task name likewise
        // fills both taskName and evaluationName.
        b.putString("taskId", nonNull(item.getRecommendTaskId()));
        b.putString("isLiveStudyMiniEval","1");
        b.putString("recommendTaskId", nonNull(item.getRecommendTaskId()));
        b.putString("taskName", nonNull(item.getTaskName()));
        b.putString("evaluationCount", nonNull(item.getEvaluationCount()));
        b.putString("evaluatePackageId", nonNull(item.getEvaluatePackageId()));
        b.putString("evaluationListRecordId", nonNull(item.getEvaluationListRecordId()));
        b.putString("evaluationName", nonNull(item.getTaskName()));
        b.putString("levelName", "");
        b.putString("baikeManageId", "");
        b.putString("baikeManageUrl", "");
        b.putString("evaluateReportUrl", "");
        b.putString("detailAdvanceReportStatus", "");
        b.putString("videoId", "");
        b.putString("videoUrl", "");
        b.putString("videoCoverImg", "");
        b.putString("fileUrl", "");
        b.putString("richTextContent", "");
        b.putString("isNeedAddChild", "");
        b.putInt("isAgree", 0);
        b.putInt("agreeNum", 0);
        b.putLong("finishNumber", 0L);
        b.putLong("videoLength", 0L);
        b.putBoolean("isRelearn", false);

        // Only type, name and form URL are set on this task object. The rest of the clock-in data
        // travels in the Bundle.
        TaskDetailsBean.DataBean task = new TaskDetailsBean.DataBean();
        task.setTaskType(item.taskTypeValue());
        task.setTaskName(nonNull(item.getTaskName()));
        task.setFormUrl(nonNull(item.getFormUrl()));

        CustomPlanTaskJump.getInstance()
                .setContext(activity)
                .setUserInfo(userInfo)
                .clockIn(task, b, clockInFlag);
    }

    /**
     * Maps null to "" and returns any other string unchanged.
     */
    private static String nonNull(String s) {
        return s == null ? "" : s;
    }
}
