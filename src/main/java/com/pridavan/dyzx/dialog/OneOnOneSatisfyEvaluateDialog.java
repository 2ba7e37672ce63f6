/*
 * Collects a satisfaction rating in a card: a header with the plan and teacher, a tappable line of
 * stars, a comment box of at most 200 characters, and cancel and submit buttons. setEvaluateInfo
 * and setSignInInfo fill the fields before the dialog is shown. Submit closes the dialog and
 * passes the stars, the comment text, labelId and recordId to the listener.
 */
package com.pridavan.dyzx.dialog;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pridavan.dyzx.interfaces.OnSatisfyEvaluateListener;

/**
 * 满意度评价 of a one-on-one plan: stars (1 to 5) for the teacher, and a comment; submit hands the
 * stars, the comment, the chosen tag and the sign-in record's id to the listener.
 */
public class OneOnOneSatisfyEvaluateDialog extends CardDialogFragment {

    private String planName;
    private String teacherName;
    private OnSatisfyEvaluateListener listener;
    private int labelId;
    private String recordId;
    /**
     * Starts at 5, so submitting without any tap sends five stars.
     */
    private int stars = 5;

    public void setEvaluateInfo(String planName, String teacherName, OnSatisfyEvaluateListener listener) {
        this.planName = planName;
        this.teacherName = teacherName;
        this.listener = listener;
    }

    /**
     * The sign-in being rated: its kind, the chosen tag and its id.
     */
    public void setSignInInfo(int signInType, int labelId, String recordId) {
        this.labelId = labelId;
        this.recordId = recordId;
    }

    @Override
    protected void buildContent(LinearLayout card) {
        addText(card, "满意度评价", 17, true);
        // With a teacher name, the teacher line starts on a new line after the plan name, prefixed
        // 服务老师：.
        addText(card, (planName == null ? "" : planName) + (teacherName == null ? "" : "\n服务老师：" + teacherName), 14, false);
        TextView starsTv = addText(card, starText(), 24, false);
        starsTv.setTextColor(ACCENT);
        starsTv.setOnClickListener(v -> {
            // Tapping cycles 5, 1, 2, 3, 4, 5: with stars at 5, 5 % 5 + 1 gives 1; with 3, it
            // gives 4. The value therefore stays from 1 to 5.
            stars = stars % 5 + 1;
            starsTv.setText(starText());
        });
        // The comment is read only when submit is tapped, so whatever is in the box at that moment
        // is sent.
        EditText comment = addInput(card, "说说您的感受吧", 200);
        addButtons(card, "取消", v -> dismissAllowingStateLoss(), "提交", v -> {
            dismissAllowingStateLoss();
            if (listener != null) {
                listener.onSubmit(stars, comment.getText().toString(), labelId, recordId);
            }
        });
    }

    /**
     * Builds five characters, filled for the first stars positions: stars 3 gives ★★★☆☆.
     */
    private String starText() {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < 5; i++) {
            text.append(i < stars ? '★' : '☆');
        }
        return text.toString();
    }
}
