/*
 * Handles child-view clicks on the parent comment row of CircleDetailCommentReplyDialog, working
 * through the dialog's package-private adapter, handler, inputDialog and comment fields. An avatar
 * tap opens an expert or personal homepage, and a like tap calls likeComment. The follow button
 * and the unfollow option in the "more" popup send follow requests that carry the dialog's
 * handler. A tap on the reply area opens the input dialog tagged "comment". Each click is dropped
 * during a rapid-click window or when the adapter has no rows.
 */
package com.pridavan.dyzx.dialog;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.pridavan.dyzx.activity.student.mine.PersonalHomepageActivity;
import com.pridavan.dyzx.activity.student.wisdowcity.ExpertsHomeActivity;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.HttpUtils;
import com.pridavan.dyzx.view.student.question.FollowDialogView;

import org.jetbrains.annotations.NotNull;

import www.yishanxiang.R;

class ItemChildClickListener implements OnItemChildClickListener {
    final CircleDetailCommentReplyDialog ccrDialog;

    ItemChildClickListener(CircleDetailCommentReplyDialog ccrDialog) {
        this.ccrDialog = ccrDialog;
    }

    @Override
    public void onItemChildClick(@NonNull @NotNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        if (ActivityStack.isRapidClick()) {
            // 防止快速点击
            return;
        }
        // The position indexes commentAdapter, which holds only the parent comment, so an empty
        // list leaves nothing to act on.
        if (ccrDialog.commentAdapter.getData() == null || ccrDialog.commentAdapter.getData().size() <= 0) {
            return;
        }
        if (view.getId() == R.id.iv_question_detail_answer_head) {
            Intent intent;
            // isCourseTeacher "1" opens the expert page by teacherId; otherwise the personal
            // homepage opens by commentPersonId.
            if (TextUtils.equals("1", ccrDialog.commentAdapter.getData().get(position).getIsCourseTeacher())) {
                intent = new Intent(ccrDialog.getActivity(), ExpertsHomeActivity.class);
                intent.putExtra("id", ccrDialog.commentAdapter.getData().get(position).getTeacherId());
            } else {
                intent = new Intent(ccrDialog.getActivity(), PersonalHomepageActivity.class);
                intent.putExtra("id", ccrDialog.commentAdapter.getData().get(position).getCommentPersonId());
            }
            ccrDialog.startActivity(intent);
        } else if (view.getId() == R.id.llay_question_detail_answer_like) {
            ccrDialog.likeComment(position);
        } else if (view.getId() == R.id.tv_sc_follow) {

            // Only a row whose isConcern is "0" sends a request, and it passes "0"; the unfollow
            // path in the popup below passes "1".
            if (TextUtils.equals("0", ccrDialog.commentAdapter.getData().get(position).getIsConcern())) {
                HttpUtils.followPersonWithHandler(ccrDialog.getActivity(), ccrDialog.commentAdapter.getData().get(position).getCommentPersonId(), position, "0", ccrDialog.handler);

            }
        } else if (view.getId() == R.id.image_sc_more) {
            //点击更多取关按钮
            PopupWindow pop = new PopupWindow(ccrDialog.getActivity());
            FollowDialogView view1 = new FollowDialogView(ccrDialog.getActivity());
            pop.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
            pop.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
            view1.changeBgColor(view1, 0, 0x39000000, 1700, true);
            pop.showAtLocation(view1, Gravity.BOTTOM, 0, 0);
            pop.setAnimationStyle(R.style.pop_shop_anim);
            pop.setContentView(view1);
            view1.setFocusable(true);
            view1.setFocusableInTouchMode(true);
            pop.setFocusable(true);
            pop.setOutsideTouchable(true);
            //关闭分享文案
            view1.shareText.setVisibility(View.GONE);
            view1.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    // Back hides the tinted background first and closes the popup 50 ms later;
                    // returning true keeps the key from reaching the dialog behind it.
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        view1.hideBgColor(view1);
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                pop.dismiss();
                            }
                        }, 50);// 延迟关闭弹窗

                        return true;
                    }
                    return false;
                }
            });
            pop.setBackgroundDrawable(null);
            pop.showAsDropDown(view);
            view1.cancleText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sends "1" for the same person and position, and the dialog's handler flips
                    // isConcern when a 512 message arrives.
                    HttpUtils.followPersonWithHandler(ccrDialog.getActivity(), ccrDialog.commentAdapter.getData().get(position).getCommentPersonId(), position, "1", ccrDialog.handler);
                    view1.hideBgColor(view1);
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            pop.dismiss();
                        }
                    }, 50);// 延迟关闭弹窗
                }
            });

            //点击取消
            view1.disText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    view1.hideBgColor(view1);
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            pop.dismiss();
                        }
                    }, 50);// 延迟关闭弹窗

                }
            });

        } else if (view.getId() == R.id.rv_circle_detail_comment_reply) {
            String name = "";
            // The hint uses the nickname when present, otherwise the student name.
            if (!TextUtils.isEmpty(ccrDialog.comment.getNickName())) {
                name = ccrDialog.comment.getNickName();
            } else {
                name = ccrDialog.comment.getStudentName();
            }


            ccrDialog.inputDialog.setHint(name);
            ccrDialog.inputDialog.show(ccrDialog.getChildFragmentManager(), "comment");
        }
    }
}
