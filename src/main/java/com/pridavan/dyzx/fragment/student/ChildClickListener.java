/*
 * Routes child-view clicks in the comment list of SCCircleDetailCommListFragment by view id. A
 * click can open the commenter's home page, toggle a like, confirm a delete, follow the author,
 * open a follow popup, open the reply input, or show the full reply dialog. Each branch reads the
 * comment at the clicked position from the fragment's answerAdapter. The popup branch hands one
 * popup and one dialog to BackKeyListener, CancelFollowClickListener and DislikeClickListener.
 */
package com.pridavan.dyzx.fragment.student;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.pridavan.dyzx.activity.student.mine.PersonalHomepageActivity;
import com.pridavan.dyzx.activity.student.wisdowcity.CircleDetailActivity;
import com.pridavan.dyzx.activity.student.wisdowcity.ExpertsHomeActivity;
import com.pridavan.dyzx.dialog.CircleDetailCommentReplyDialog;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.HttpUtils;
import com.pridavan.dyzx.view.student.question.FollowDialogView;

import org.jetbrains.annotations.NotNull;

import www.yishanxiang.R;

class ChildClickListener implements OnItemChildClickListener {
    /**
     * Host fragment. Its package-private adapter, context (mInstance), list view, commentId and
     * reply dialog are read and written directly here.
     */
    final SCCircleDetailCommListFragment fragment;

    ChildClickListener(SCCircleDetailCommListFragment circleDetailCommListFragment) {
        this.fragment = circleDetailCommListFragment;
    }

    @Override
    public void onItemChildClick(@NonNull @NotNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        // Returns early when ActivityStack reports a rapid click, so quick repeat taps do nothing
        // in any branch.
        if (ActivityStack.isRapidClick()) {
            return;
        }
        if (view.getId() == R.id.iv_question_detail_answer_head) {
            Intent intent;
            // Course teachers ("1") open the expert page keyed by teacher id. Anyone else opens
            // the personal page keyed by the commenter's person id.
            if (TextUtils.equals("1", fragment.answerAdapter.getData().get(position).getIsCourseTeacher())) {
                intent = new Intent(fragment.mInstance, ExpertsHomeActivity.class);
                intent.putExtra("id", fragment.answerAdapter.getData().get(position).getTeacherId());//老师id
            } else {
                intent = new Intent(fragment.mInstance, PersonalHomepageActivity.class);
                intent.putExtra("id", fragment.answerAdapter.getData().get(position).getCommentPersonId());
            }
            fragment.startActivity(intent);
        } else if (view.getId() == R.id.llay_question_detail_answer_like) {
            fragment.toggleCommentLike(position);
        } else if (view.getId() == R.id.tv_circle_detail_comment_delete) {
            // null must be passed: confirmDeleteComment deletes only when its circleId argument is
            // null.
            fragment.confirmDeleteComment(position, null);
        } else if (view.getId() == R.id.tv_sc_follow) {
            // The request is sent only while the author is not yet followed ("0"). Any other value
            // makes the tap do nothing.
            if (TextUtils.equals("0", fragment.answerAdapter.getData().get(position).getIsConcern()))
                HttpUtils.followCircle(fragment.mInstance, fragment.answerAdapter.getData().get(position).getCommentPersonId(), position, "0");
        } else if (view.getId() == R.id.image_sc_more) {
            // Builds a full-screen popup around a new FollowDialogView. The three listeners below
            // each capture this popup and dialog, so they can fade the dialog and dismiss this
            // particular popup.
            PopupWindow popupWindow = new PopupWindow(fragment.mInstance);
            FollowDialogView followDialog = new FollowDialogView(fragment.mInstance);
            popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            followDialog.changeBgColor(followDialog, 0, 956301312, 1700, true);
            popupWindow.showAtLocation(followDialog, Gravity.BOTTOM, 0, 0);
            popupWindow.setAnimationStyle(R.style.pop_shop_anim);
            popupWindow.setContentView(followDialog);

            // The dialog view must be able to take focus in touch mode to receive the back key,
            // which BackKeyListener handles.
            followDialog.setFocusable(true);
            followDialog.setFocusableInTouchMode(true);
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);
            followDialog.shareText.setVisibility(View.GONE);
            followDialog.setOnKeyListener(new BackKeyListener(this, followDialog, popupWindow));
            popupWindow.setBackgroundDrawable(null);
            popupWindow.showAsDropDown(fragment.listView);
            // position is captured now, so a later tap on cancel still refers to the comment whose
            // more button opened this popup.
            followDialog.cancleText.setOnClickListener(new CancelFollowClickListener(this, position, followDialog, popupWindow));
            followDialog.disText.setOnClickListener(new DislikeClickListener(this, followDialog, popupWindow));
        } else if (view.getId() == R.id.rv_circle_detail_comment_reply) {
            //弹出回复框
            fragment.commentId = fragment.answerAdapter.getData().get(position).getCommentId();
            // commentId is stored on the fragment before the dialog opens, because the fragment's
            // click(String) callback reads it to know which comment the reply belongs to. If
            // answerInputDialog is null, the id is still stored but no dialog appears.
            if (fragment.answerInputDialog != null) {
                // The hint shows the nickname of the comment's author.
                fragment.answerInputDialog.setHint(fragment.answerAdapter.getData().get(position).getNickName());
                fragment.answerInputDialog.show(fragment.mInstance.getSupportFragmentManager(), "replay");
            }
        } else if (view.getId() == R.id.tv_question_expert_reply_unfold) {
            ((CircleDetailActivity)fragment.mInstance).commentReplyDialog = new CircleDetailCommentReplyDialog(fragment.answerAdapter.getData().get(position));
            ((CircleDetailActivity)fragment.mInstance).commentReplyDialog.show(fragment.mInstance.getSupportFragmentManager(), "qdcrd");
        }
    }
}
