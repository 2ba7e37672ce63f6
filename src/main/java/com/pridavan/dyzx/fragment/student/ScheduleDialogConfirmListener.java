/*
 * Confirm handler for the DialogSignln opened by CourseScheduleParser. A click submits the sign-in
 * for callback.scheduleId through the fragment's submitBookClubSign.
 */
package com.pridavan.dyzx.fragment.student;

import android.app.Dialog;

import com.pridavan.dyzx.interfaces.DialogClickListener;

/**
 * 签到对话框确认监听，确认后提交签到
 */
class ScheduleDialogConfirmListener implements DialogClickListener {
    final CourseScheduleParser parser;

    ScheduleDialogConfirmListener(CourseScheduleParser parser) {
        this.parser = parser;
    }

    @Override
    public void click(int position, Dialog dialog) {
        // 提交签到
        parser.callback.fragment.submitBookClubSign(parser.callback.scheduleId);
    }
}
