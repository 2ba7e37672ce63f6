/*
 * Handles a tap on the popup's delete entry. It closes the popup first, stops on a rapid repeat
 * click or a failed login check, and then opens a confirmation dialog. A ConfirmDeleteListener
 * built from this object carries the fragment and row index on to deleteQuestion.
 */
package com.pridavan.dyzx.fragment.student;

import android.view.View;
import android.widget.PopupWindow;

import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.CommonUtils;
import com.pridavan.dyzx.utils.DialogUtils;

import www.yishanxiang.R;

class DeleteClickListener implements View.OnClickListener {
    final MineQuestionHelpListFragment fragment;
    final PopupWindow popupWindow;
    final int position;

    DeleteClickListener(MineQuestionHelpListFragment fragment0, final PopupWindow flag, int position0) {
        fragment = fragment0;
        popupWindow = flag;
        position = position0;
    }

    @Override
    public void onClick(View v) {
        ViewClickInjector.viewOnClick(this, v);
        // The popup is dismissed before the guards, so it closes even when the rapid-click or
        // login check stops the delete.
        popupWindow.dismiss();
        if (ActivityStack.isRapidClick()) {
            return;
        }
        if (!CommonUtils.checkLogin(fragment.mInstance)) {
            return;
        }
        DialogUtils.showDialog(fragment.mInstance, "", fragment.getString(R.string.sure_you_want_to_delete_it)
                , "", "", new ConfirmDeleteListener(this));
    }
}
