/*
 * Click handler for an option in the follow menu built by StudyOfflineShareListFragment. It fades
 * the dialog view's background, then closes the popup window 50 ms later through
 * FollowMenuClickDismissTask.
 */
package com.pridavan.dyzx.fragment.student;

import android.os.Handler;
import android.view.View;
import android.widget.PopupWindow;

import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.pridavan.dyzx.view.student.question.FollowDialogView;

class FollowMenuClickListener implements View.OnClickListener {
    final FollowDialogView view;
    final PopupWindow window;

    FollowMenuClickListener(StudyOfflineShareListFragment fragment, FollowDialogView view, PopupWindow window) {
        this.view = view;
        this.window = window;
    }


    @Override
    public void onClick(View v) {
        ViewClickInjector.viewOnClick(this, v);
        view.hideBgColor(view);
        // A Handler built with no looper argument posts to the calling thread's looper, which is
        // the main thread that delivers clicks.
        new Handler().postDelayed(new FollowMenuClickDismissTask(this), 50);

    }
}
