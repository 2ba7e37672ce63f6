/*
 * Flattens a list of levels, each holding a task list, into one list with one node per task,
 * ordered by level and then by task. Each node is a fresh LevelListBean carrying the level's
 * fields, the level's selected-media agree values, the task's own fields, the task's position in
 * the source lists and a type from getNodeType. Levels whose task list is null or empty add no
 * nodes, so the output length is the sum of all task list sizes. getNodeType is public and can
 * also be called on its own with raw task fields.
 */
package com.pridavan.dyzx.utils;

import android.text.TextUtils;

import com.pridavan.dyzx.activity.student.study.model.StudyLevelTaskListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 计划任务平行结构转换工具类
 * 
 * 作用：将每个关卡下的任务逐个展开为独立节点，得到扁平列表
 * 输入：List<LevelListBean> levelList（每个关卡包含 taskList）
 * 输出：List<LevelListBean> flatList（按关卡和任务索引展开）
 */
public class PlanTaskFlattenUtil {

    /**
     * 平行结构转扁平化节点
     * @param levelList 关卡列表
     * @return 扁平化的节点列表
     */
    public static List<StudyLevelTaskListBean.DataBean.LevelListBean> convertToFlatList(List<StudyLevelTaskListBean.DataBean.LevelListBean> levelList) {
        LogUtils.log("PlanTaskFlattenUtil.convertToFlatList - levelList size: " + (levelList == null ? "null" : levelList.size()));
        
        List<StudyLevelTaskListBean.DataBean.LevelListBean> flatList = new ArrayList<>();

        // A null or empty input gives a new empty list, never null, so callers can iterate the
        // result directly.
        if (levelList == null || levelList.isEmpty()) {
            LogUtils.log("PlanTaskFlattenUtil.convertToFlatList - levelList is empty");
            return flatList;
        }

        // 遍历所有关卡
        for (int levelIndex = 0; levelIndex < levelList.size(); levelIndex++) {
            // Each level must be non-null, because its getters are called without a check.
            // selectedMedia is read once per level and used for all of that level's task nodes.
            StudyLevelTaskListBean.DataBean.LevelListBean level = levelList.get(levelIndex);
            StudyLevelTaskListBean.DataBean.LevelListBean.SelectedMediaBean selectedMediaBean = level.getSelectedMedia();
            LogUtils.log("处理关卡 " + levelIndex + ": " + level.getLevelName() + 
                    ", taskList size: " + (level.getTaskList() == null ? "null" : level.getTaskList().size()));
            
            // taskList 为空的关卡跳过
            if (level.getTaskList() == null || level.getTaskList().isEmpty()) {
                // Skipped levels still use up their index, so levelIndex stays the position in the
                // input list. For example, levels [A(2 tasks), B(0), C(1)] give nodes with
                // levelIndex 0, 0 and 2.
                continue;
            }
            // taskSize is stored on every node of the level as totalTasksInLevel. A node is
            // therefore its level's last task when taskIndexInLevel equals taskSize - 1.
            int taskSize = level.getTaskList().size();
            LogUtils.log("  任务组: " + level.getLevelName() + ", taskList size: " + taskSize);
            
            // 遍历该关卡下的所有任务，为每个任务创建一个独立的节点
            for (int taskIndex = 0; taskIndex < level.getTaskList().size(); taskIndex++) {
                StudyLevelTaskListBean.DataBean.LevelListBean.TaskListBean task = level.getTaskList().get(taskIndex);
                
                // 为每个任务创建一个独立的 LevelListBean 对象
                // 注意：虽然这里叫 LevelListBean，但实际上是用来表示具体的任务节点
                StudyLevelTaskListBean.DataBean.LevelListBean taskNode = new StudyLevelTaskListBean.DataBean.LevelListBean();
                
                // 复制关卡级别的基本信息
                taskNode.setLevelId(level.getLevelId());
                taskNode.setLevelName(level.getLevelName());
                taskNode.setIndexNo(level.getIndexNo());
                taskNode.setIndexNoName(level.getIndexNoName());
                taskNode.setIsUnlock(level.getIsUnlock());
                taskNode.setVideoCoverImg(level.getVideoCoverImg());
                taskNode.setVideoUrl(level.getVideoUrl());
                taskNode.setVideoName(level.getVideoName());
                taskNode.setVideoId(level.getVideoId());
                taskNode.setFileName(level.getFileName());
                taskNode.setFileUrl(level.getFileUrl());
                taskNode.setStorageFileType(level.getStorageFileType());
                taskNode.setOriginalFileName(level.getOriginalFileName());
                taskNode.setVideoStorageUrl(level.getVideoStorageUrl());
                taskNode.setLevelIndexNoName(level.getLevelIndexNoName());
                taskNode.setCloseLevelPrefix(level.getCloseLevelPrefix());
                taskNode.setVideoPlayUrl(level.getVideoPlayUrl());
                taskNode.setVideoTimeLength(level.getVideoTimeLength());
                taskNode.setFileSize(level.getFileSize());
                taskNode.setUnlockTime(level.getUnlockTime());
                taskNode.setIsLatestUnlocked(level.isIsLatestUnlocked());
                taskNode.setFileType(level.getFileType());
                taskNode.setIsExclusiveTodo(level.getIsExclusiveTodo());

                // Without selected media, the node's agree fields stay as the new bean left them.
                if (selectedMediaBean != null){
                    taskNode.setAgreeNum(selectedMediaBean.getAgreeNum());
                    taskNode.setIsAgree(selectedMediaBean.getIsAgree());
                }


                // 设置具体任务的信息
                taskNode.setTaskFileUrl(task.getFileUrl());
                taskNode.setTaskIsAgree(task.getIsAgree());
                taskNode.setTaskAgreeNum(task.getAgreeNum());
                taskNode.setTaskVideoUrl(task.getVideoUrl());
                taskNode.setTaskVideoId(task.getVideoId());
                taskNode.setTaskVideoCoverImg(task.getVideoCoverImg());
                taskNode.setTaskFinishNumber(task.getFinishNumber());
                taskNode.setTaskVideoTimeLength(task.getVideoTimeLength());
                taskNode.setPackageResultId(task.getPackageResultId());
                taskNode.setCourseType(task.getCourseType());
                taskNode.setChapterNum(task.getChapterNum());
                taskNode.setScheduleNum(task.getScheduleNum());
                // Several task values are turned into strings by concatenation to fit the node's
                // setters. getIsPunch must return a String, since it is passed to getNodeType
                // below. A null isPunch therefore becomes the text "null" on the node, while
                // getNodeType still sees null.
                taskNode.setTodayIsPunch(task.getTodayIsPunch() + "");
                taskNode.setEvaluationQuestionOptionIds(task.getEvaluationQuestionOptionIds());
                taskNode.setConfigId(task.getConfigId());
                taskNode.setAppId(task.getAppId());
                taskNode.setTaskId(task.getId());
                taskNode.setTaskLabel(task.getTaskLabel());
                taskNode.setExecuteWay(task.getExecuteWay());
                taskNode.setCourseId(task.getCourseId());
                taskNode.setFinishTime(task.getFinishTime());
                taskNode.setStudyExecutionPlanId(task.getStudyExecutionPlanId());
                taskNode.setParentId(task.getParentId());
                taskNode.setSortNo(task.getSortNo());
                taskNode.setCourseName(task.getCourseName());
                taskNode.setCreateTime(task.getCreateTime());
                taskNode.setTaskDays(task.getTaskDays()+"");
                taskNode.setTaskTypeName(task.getTaskTypeName());
                taskNode.setRetestGroupIdsNum(task.getRetestGroupIdsNum()+"");
                taskNode.setSendType(task.getSendType());
                taskNode.setChildConfigIds(task.getChildConfigIds());
                taskNode.setIsCurrentTask(task.getIsCurrentTask());
                taskNode.setIsNeedAddChild(task.getIsNeedAddChild());
                taskNode.setRichTextContent(task.getRichTextContent());
                taskNode.setIsNeedAddChildConfig(task.getIsNeedAddChildConfig());
                taskNode.setHasChildMatchAgeLimit(task.getHasChildMatchAgeLimit());
                taskNode.setHasRealChild(task.getHasRealChild());

                taskNode.setTaskName(task.getTaskName());
                taskNode.setTaskType(task.getTaskType());
                taskNode.setTaskLabelType(task.getTaskLabelType());
                taskNode.setCompletedNum(task.getCompletedNum());
                taskNode.setExpectEffect(task.getExpectEffect());
                taskNode.setIsCompleteEvaluation(task.getIsCompleteEvaluation());

                taskNode.setBaikeManageId(task.getBaikeManageId());
                taskNode.setBaikeManageUrl(task.getBaikeManageUrl());
                taskNode.setEvaluationListId(task.getEvaluationListId());
                taskNode.setEvaluationAgeType(task.getEvaluationAgeType());
                taskNode.setPersonExplainId(task.getPersonExplainId());
                taskNode.setDoctorHomeConfigId(task.getDoctorHomeConfigId());
                taskNode.setIsPunch(task.getIsPunch()+"");
                taskNode.setCourseScheduleId(task.getCourseScheduleId());
                taskNode.setEvaluateReportUrl(task.getEvaluateReportUrl());
                taskNode.setDetailAdvanceReportStatus(task.getDetailAdvanceReportStatus());
                taskNode.setEvaluationCount(task.getEvaluationCount());
                taskNode.setEvaluatePackageId(task.getEvaluatePackageId());
                taskNode.setIsCompleteEva(task.getIsCompleteEva());
                taskNode.setChapterList(task.getChapterList());
                taskNode.setEvaluationListRecordId(task.getEvaluationListRecordId());
                taskNode.setEvaluationName(task.getEvaluationName());
                taskNode.setCourseIsFinish(task.getCourseIsFinish());
                taskNode.setIsVirtualTask(task.getIsVirtualTask());
                taskNode.setFinishNumber(task.getFinishNumber());
                taskNode.setFormUrl(task.getFormUrl());
                // 任务没有播放位置时使用关卡的播放位置
                String lastPlayPosition = task.getLastPlayPosition();

                // TextUtils.isEmpty treats null and "" alike, so either one falls back to the
                // level's position, which may itself be empty.
                if (TextUtils.isEmpty(lastPlayPosition)){
                     lastPlayPosition = level.getLastPlayPosition();
                }

                taskNode.setLastPlayPosition(lastPlayPosition);
                taskNode.setIsCompleteEva(task.getIsCompleteEva());
                // The sectionIndex set just below is the level's indexNo minus one, so indexNo 3
                // gives 2. Unlike levelIndex, it does not depend on the level's place in the input
                // list.
                taskNode.setIsFinish(task.getIsFinish());
                // 设置 sectionIndex
                taskNode.setSectionIndex(level.getIndexNo() - 1);
                
                // 设置任务标签（从任务中获取）
                taskNode.setTaskLabel(task.getTaskLabel());
                
                // 计算并设置 type 字段
                int type = getNodeType(
                    task.getTaskType(),
                    task.getCourseIsFinish(),
                    task.getIsCompleteEva(),
                    task.getIsCompleteEvaluation(),
                    task.getIsPunch(),
                    task.getIsFinish()
                );
                // type comes from the raw task fields, not from the stringified copies on the
                // node. For example, a task of type 2 with isPunch "2" and isFinish "0" gets type
                // 1.
                taskNode.setType(type);
                
                // levelIndex 是关卡在 levelList 中的索引（从0开始）
                taskNode.setLevelIndex(levelIndex);
                // taskIndexInLevel 是任务在该关卡 taskList 中的索引（从0开始）
                taskNode.setTaskIndexInLevel(taskIndex);
                // totalTasksInLevel 是该关卡总任务数
                taskNode.setTotalTasksInLevel(taskSize);
                
                // 设置标题（优先使用任务名称，如果没有则使用关卡名称）
                String title = !TextUtils.isEmpty(task.getTaskName()) ? task.getTaskName() : level.getLevelName();
                // A null or empty task name falls back to the level name: task name "" in level
                // "Week 1" gives the title "Week 1".
                taskNode.setTitle(title);
                
                LogUtils.log("    创建节点: " + title + 
                    ", type=" + type + 
                    ", levelIndex=" + levelIndex + ", taskIndexInLevel=" + taskIndex + 
                    ", totalTasksInLevel=" + taskSize);

                // Nodes are appended in loop order. Consecutive nodes with the same levelIndex
                // form one level's run of totalTasksInLevel entries.
                flatList.add(taskNode);
            }
        }
        
        LogUtils.log("PlanTaskFlattenUtil.convertToFlatList - 最终节点数: " + flatList.size());

        return flatList;
    }

    /**
     * 根据任务属性计算节点类型
     * @param taskType 任务类型
     * @param courseIsFinish 课程是否完成
     * @param isCompleteEva 是否完成评估
     * @param isCompleteEvaluation 是否完成问卷评估
     * @param isPunch 是否打卡
     * @param isFinish 是否完成
     * @return 节点类型：0、1 或 2（isFinish 为 "2" 时）
     */
    public static int getNodeType(int taskType, String courseIsFinish, String isCompleteEva, 
                                   String isCompleteEvaluation, String isPunch, String isFinish) {
        // Checks run in a fixed order. An isFinish of "2" wins over every task type; after that,
        // taskType picks which flag decides between 1 and 0. Only the exact string "1" counts as
        // done (for punch types, isPunch "2" also counts), so null, "" or "true" give 0. The
        // literal is the receiver of each equals, so null inputs are fine. Any taskType not
        // listed, such as 99, falls back to isFinish.
        try {
            // isFinish="2" 时类型为2
            if ("2".equals(isFinish)) {
                // Example: taskType 20 with isFinish "2" returns 2 even when isCompleteEva is "0".
                // With isFinish "0", isCompleteEva null and isCompleteEvaluation "1", it returns
                // 1, since either flag is enough for types 20 and 21. Types 38, 16 and 17 look
                // only at isCompleteEvaluation.
                return 2;
            }

            // 根据任务类型判断完成状态
            if (taskType == 6 || taskType == 7 || taskType == 8) {
                // courseIsFinish 字段
                return "1".equals(courseIsFinish) ? 1 : 0;
            } else if (taskType == 20 || taskType == 21) {
                // isCompleteEva / isCompleteEvaluation 字段
                return ("1".equals(isCompleteEva) || "1".equals(isCompleteEvaluation)) ? 1 : 0;
            } else if (taskType == 38 || taskType == 16 || taskType == 17) {
                // isCompleteEvaluation 字段
                return "1".equals(isCompleteEvaluation) ? 1 : 0;
            } else if (taskType == 2 || taskType == 3 || taskType == 30) {
                // isPunch 字段
                return ("1".equals(isPunch) || "2".equals(isPunch) || "1".equals(isFinish)) ? 1 : 0;
            } else {
                // 默认判断：isFinish 字段
                return "1".equals(isFinish) ? 1 : 0;
            }
        } catch (Exception e) {
            // 发生异常，返回0
            return 0;
        }
    }

      
}
