/*
 * Second and last attempt to center the task row; it calls scrollToTaskRow with the parent's saved
 * arguments, and that call returns if the holder is still missing.
 */
package com.pridavan.dyzx.activity.student.study;

class PlanRowScrollRetryRunnable implements Runnable {
    final PlanRowScrollRunnable parent;

    PlanRowScrollRetryRunnable(PlanRowScrollRunnable parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        parent.fragment.scrollToTaskRow(parent.recyclerView, parent.layoutManager, parent.groupPosition, parent.taskIndex);
    }
}
