/*
 * Routes taps on the child views of the comment row to the matching action, reading and changing
 * the fields of a CourseCommentReplyDialog. It uses answerAdapter for the row data, comment for
 * the reply hint, inputDialog for writing, and handler for follow results. A head tap opens a
 * profile, a like tap defers to the dialog, and a reply tap opens the input dialog after the
 * host's purchase checks. A follow tap sends a request, and the more icon opens a full-screen
 * popup whose listeners receive this object, the popup view and the window.
 */
package com.pridavan.dyzx.dialog;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.pridavan.dyzx.activity.student.CourseDetailActivity;
import com.pridavan.dyzx.activity.student.home.StudyOfflineClassActivity;
import com.pridavan.dyzx.activity.student.mine.PersonalHomepageActivity;
import com.pridavan.dyzx.activity.student.wisdowcity.ExpertsHomeActivity;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.HttpUtils;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.view.student.question.FollowDialogView;

import org.jetbrains.annotations.NotNull;

import www.yishanxiang.R;

/**
 * Handles child taps on the comment row. The position indexes answerAdapter, whose only row is the
 * comment.
 */
class CourseCommentChildClickListener implements OnItemChildClickListener {

    /**
     * Every branch reads this dialog's fields, so its answerAdapter, comment, inputDialog and
     * handler must exist before the first tap arrives.
     */
    final CourseCommentReplyDialog replyDialog;

    CourseCommentChildClickListener(CourseCommentReplyDialog dialog) {
        replyDialog = dialog;
    }

    @Override
    public void onItemChildClick(@NotNull @NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        // One rapid-click guard covers every branch, and nothing runs while the row list is empty.
        if (ActivityStack.isRapidClick()) return;
        if (null != replyDialog.answerAdapter.getData() && replyDialog.answerAdapter.getData().size() > 0) {
            // The head, like, reply, follow and more views are told apart by resource id; a tap on
            // any other child does nothing.
            if (view.getId() == R.id.iv_question_detail_answer_head) {
                Intent intent;
                // Identity label "1" opens the expert home with the teacher id. Any other value
                // opens the personal homepage with the student id.
                if (TextUtils.equals("1", replyDialog.answerAdapter.getData().get(position).getIdentityLabel())) {
                    intent = new Intent(replyDialog.getActivity(), ExpertsHomeActivity.class);
                    // Both profile screens read the id from the same extra key "id"; only the
                    // field taken from the row differs.
                    intent.putExtra("id", replyDialog.answerAdapter.getData().get(position).getTeacherId());
                } else {
                    intent = new Intent(replyDialog.getActivity(), PersonalHomepageActivity.class);
                    intent.putExtra("id", replyDialog.answerAdapter.getData().get(position).getStudentId());
                }
                replyDialog.startActivity(intent);
            } else if (view.getId() == R.id.llay_question_detail_answer_like) {
                // Like state and its request live in the dialog; this listener only passes the
                // tapped position.
                replyDialog.toggleCommentLike(position);
            } else if (view.getId() == R.id.rv_circle_detail_comment_reply) {
                // Replying is blocked with a toast when StudyOfflineClassActivity.isAiEnabled() or
                // CourseDetailActivity.isCoursePurchased() returns false. Other hosts skip both
                // checks.
                if (replyDialog.getActivity() instanceof StudyOfflineClassActivity) {
                    StudyOfflineClassActivity activity = (StudyOfflineClassActivity) replyDialog.getActivity();
                    if (activity != null && !activity.isAiEnabled()) {
                        ToastHelper.showMessage(replyDialog.getString(R.string.please_purchase_the_course_first));
                        return;
                    }
                }
                // The two instanceof checks are independent, so a host activity of any other type
                // goes straight to the input dialog.
                if (replyDialog.getActivity() instanceof CourseDetailActivity) {
                    CourseDetailActivity activity = (CourseDetailActivity) replyDialog.getActivity();
                    if (activity != null && !activity.checkPurchased()) {
                        ToastHelper.showMessage(replyDialog.getString(R.string.please_purchase_the_course_first));
                        return;
                    }
                }
                String name;
                if (!TextUtils.isEmpty(replyDialog.comment.getNickName())) {
                    name = replyDialog.comment.getNickName();
                } else {
                    name = replyDialog.comment.getNickName();
                }
                replyDialog.inputDialog.setHint(name);
                // The "comment" tag is what CourseCommentReplyDialog.click(String) checks before
                // posting.
                replyDialog.inputDialog.show(replyDialog.getChildFragmentManager(), "comment");
            } else if (view.getId() == R.id.tv_sc_follow) {
                // Sends a follow with flag "0" only when the row's follow flag is "0". Unfollow
                // goes through the more popup.
                if (TextUtils.equals("0", replyDialog.answerAdapter.getData().get(position).getIsMineFollow()))
                    HttpUtils.followPersonWithHandler(replyDialog.getActivity(), replyDialog.answerAdapter.getData().get(position).getStudentId(), position, "0", replyDialog.handler);
            } else if (view.getId() == R.id.image_sc_more) {
                // A new PopupWindow and FollowDialogView are built on every tap, so nothing
                // carries over from an earlier popup.
                PopupWindow shareAppWindow = new PopupWindow(replyDialog.getActivity());
                FollowDialogView dialogView = new FollowDialogView(replyDialog.getActivity());
                // The popup covers the screen.
                shareAppWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                shareAppWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
                dialogView.changeBgColor(dialogView, 0, 0x39000000, 1700, true);
                shareAppWindow.showAtLocation(dialogView, Gravity.BOTTOM, 0, 0);
                shareAppWindow.setAnimationStyle(R.style.pop_shop_anim);
                shareAppWindow.setContentView(dialogView);
                dialogView.setFocusable(true);
                // Making the view focusable in touch mode lets it receive key presses, so
                // PopupKeyListener can handle keys such as back.
                dialogView.setFocusableInTouchMode(true);
                shareAppWindow.setFocusable(true);
                // Together with focusable, this lets a touch outside the popup reach it, and the
                // background is set to null below.
                shareAppWindow.setOutsideTouchable(true);
                // The share option is hidden, leaving only the cancel and dis options.
                dialogView.shareText.setVisibility(View.GONE);
                dialogView.setOnKeyListener(new PopupKeyListener(this, dialogView, shareAppWindow));
                shareAppWindow.setBackgroundDrawable(null);
                shareAppWindow.showAsDropDown(view);
                // Cancel sends the unfollow; the other option only closes the popup.
                dialogView.cancleText.setOnClickListener(new CancelClickListener(this, position, dialogView, shareAppWindow));
                // Each listener gets this object, the popup view and the window so it can close
                // the popup; the cancel listener also gets the row position for its request.
                dialogView.disText.setOnClickListener(new DisClickListener(this, dialogView, shareAppWindow));
            }
        }
    }


}
