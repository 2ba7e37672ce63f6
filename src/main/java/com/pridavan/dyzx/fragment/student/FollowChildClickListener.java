/*
 * Routes taps on child views inside follow-list rows, using the position to read the row's
 * SCFollow from the fragment's adapter. The more icon builds a full-window popup that hosts a
 * FollowDialogView and wires its back key and its share, cancel and dismiss texts. Both closing
 * paths, PopupKeyListener and DisTextClickListener, fade the background first and dismiss 50 ms
 * later. The star control flips isStart, moves the star count by one and redraws the list. The
 * only fragment state it uses is followAdapter, mInstance and followView.
 */
package com.pridavan.dyzx.fragment.student;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.pridavan.dyzx.bean.student.QuestionFollowBean;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.view.student.question.FollowDialogView;

import www.yishanxiang.R;

class FollowChildClickListener implements OnItemChildClickListener {
    /**
     * Supplies the adapter holding the row data, the context for the popup and dialog, and the
     * followView anchor.
     */
    final SCFollowFragment fragment;

    FollowChildClickListener(SCFollowFragment scfollowfragment) {
        this.fragment = scfollowfragment;
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        // This assumes every adapter item is an SCFollow.
        final QuestionFollowBean.SCFollow data = this.fragment.followAdapter.getData().get(position);
        switch (view.getId()) {
            case R.id.image_sc_more:
                ToastHelper.showTipToast("ASDADA");
                final PopupWindow popupWindow = new PopupWindow(this.fragment.mInstance);
                final FollowDialogView dialogView = new FollowDialogView(this.fragment.mInstance);
                // The popup covers the whole window.
                popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
                dialogView.changeBgColor(dialogView, 0, 0x39000000, 1700, true);
                popupWindow.showAtLocation(dialogView, Gravity.BOTTOM, 0, 0);
                popupWindow.setAnimationStyle(R.style.pop_shop_anim);
                popupWindow.setContentView(dialogView);
                // The dialog view is made focusable, including in touch mode, so it can receive
                // the back key that PopupKeyListener handles; that listener consumes only
                // KEYCODE_BACK.
                dialogView.setFocusable(true);
                dialogView.setFocusableInTouchMode(true);
                popupWindow.setFocusable(true);
                popupWindow.setOutsideTouchable(true);
                //解决按back键
                dialogView.setOnKeyListener(new PopupKeyListener(this, dialogView, popupWindow));
                popupWindow.setBackgroundDrawable(null);
                popupWindow.showAsDropDown(this.fragment.followView);
                dialogView.shareText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ViewClickInjector.viewOnClick(this, view);
                        ToastHelper.showTipToast("分享");
                    }
                });
                dialogView.cancleText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ViewClickInjector.viewOnClick(this, view);
                        ToastHelper.showTipToast("取消关注");
                    }
                });
                // Only the dismiss text closes the popup, after fading the background and waiting
                // 50 ms; the share and cancel texts above just show a toast and leave it open.
                dialogView.disText.setOnClickListener(new DisTextClickListener(this, dialogView, popupWindow));
                break;
            case R.id.tv_sc_star:
                // Worked example: isStart 0 with start "12" becomes isStart 1 with "13", and a
                // second tap returns to 0 with "12". start must hold an integer string, or
                // parseInt throws NumberFormatException.
                if (data.getIsStart() == 0) {
                    data.setIsStart(1);
                    data.setStart("" + (Integer.parseInt(data.getStart()) + 1));
                } else {
                    data.setStart("" + (Integer.parseInt(data.getStart()) - 1));
                    data.setIsStart(0);
                }
                // The SCFollow object is changed in place, so the adapter has to be told before
                // the row shows the new count.
                this.fragment.followAdapter.notifyDataSetChanged();
                break;
            // tv_sc_commit and tv_sc_follow are registered as child click ids by the fragment, but
            // they reach the default branch and do nothing.
            case R.id.tv_sc_share:
                ToastHelper.showTipToast("分享");
                break;
            default:
                break;
        }
    }
}
