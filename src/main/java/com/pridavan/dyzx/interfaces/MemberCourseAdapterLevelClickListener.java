/*
 * Reports a level click inside nested lists: task, son and level positions locate it in the passed
 * level list.
 */
package com.pridavan.dyzx.interfaces;

import android.view.View;

import com.pridavan.dyzx.bean.student.study.LearnTaskLevelBean;

import java.util.List;

public interface MemberCourseAdapterLevelClickListener {
    void onAdapterClick(int taskPosition, View view, int sonPosition, int levelPosition, List<LearnTaskLevelBean.DataBean.LevelListBean> list);
}
