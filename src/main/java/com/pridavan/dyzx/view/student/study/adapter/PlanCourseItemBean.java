/*
 * A plain data holder for the plan list: a level card carries its tasks in groupTaskItems, and the
 * adapter reads the task fields only from those nested items.
 */
package com.pridavan.dyzx.view.student.study.adapter;

import com.pridavan.dyzx.activity.student.study.model.StudyLevelTaskListBean;

import java.util.List;

/**
 * One row of the plan's course list. itemType 3 is a level (group) with its task rows in
 * groupTaskItems; itemType 1 is a task. status is "completed", "in_progress" or "not_started".
 */
public class PlanCourseItemBean {
    /**
     * PlanCourseListAdapter never reads this; every item it receives is drawn as a level card.
     */
    public int itemType;

    // task row
    public String courseTitle;
    public String tagName;
    /**
     * Any value other than "completed" or "in_progress", null included, is shown as 去学习.
     */
    public String status;
    public String statusText;
    public String taskType;
    public StudyLevelTaskListBean.DataBean.LevelListBean taskNode;

    // level group
    public String groupSectionTitle;
    public String groupSectionRightLabel;
    public boolean groupShowIcon;
    public int groupSectionIndex;
    /**
     * Flipped in place by the adapter when the title is tapped, so this flag holds the fold state
     * across rebinds.
     */
    public boolean groupCollapsed;
    public StudyLevelTaskListBean.DataBean.LevelListBean groupLevelNode;
    public List<PlanCourseItemBean> groupTaskItems;
}
