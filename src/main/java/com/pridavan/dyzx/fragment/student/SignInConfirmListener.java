/*
 * Dialog listener that, on any click, goes from the parser to its callback and submits the
 * book-club sign-in for that callback's schedule id.
 */
package com.pridavan.dyzx.fragment.student;

import android.app.Dialog;

import com.pridavan.dyzx.interfaces.DialogClickListener;

class SignInConfirmListener implements DialogClickListener {
    final SpeReadZyScheduleParser parser;

    SignInConfirmListener(SpeReadZyScheduleParser parser) {
        this.parser = parser;
    }

    @Override
    public void click(int which, Dialog dialog) {
        SpeReadZyScheduleCallback callback = parser.callback;
        callback.fragment.submitBookClubSign(callback.courseScheduleId);
    }
}
