/*
 * Posted after the target group was jumped to the top of the list, so layout can create the
 * group's view holder before the fragment measures and centers the task row.
 */
package com.pridavan.dyzx.activity.student.study;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

class PlanRowScrollRunnable implements Runnable {
    final PlanAllCourseFragment fragment;
    final RecyclerView recyclerView;
    final int groupPosition;
    final LinearLayoutManager layoutManager;
    final int taskIndex;

    PlanRowScrollRunnable(PlanAllCourseFragment fragment, RecyclerView recyclerView, int groupPosition, LinearLayoutManager layoutManager, int taskIndex) {
        this.fragment = fragment;
        this.recyclerView = recyclerView;
        this.groupPosition = groupPosition;
        this.layoutManager = layoutManager;
        this.taskIndex = taskIndex;
    }

    @Override
    public void run() {
        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(groupPosition);
        // If the holder is still missing, one more post waits another message-loop turn; that
        // retry does not post again.
        if (holder == null) {
            recyclerView.post(new PlanRowScrollRetryRunnable(this));
            return;
        }
        fragment.scrollToTaskRow(recyclerView, layoutManager, groupPosition, taskIndex);
    }
}
