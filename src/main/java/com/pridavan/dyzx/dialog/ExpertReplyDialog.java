/*
 * Shows one expert answer in a card: a title, an optional time line, the answer text in a scroll
 * area 300dp high, and a close button. The answer arrives only through the one-argument
 * constructor.
 */
package com.pridavan.dyzx.dialog;

import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.pridavan.dyzx.bean.student.QuestionAnswerBean;

/**
 * An expert's whole answer: the expert, the time and the text, in a scrolling card.
 */
public class ExpertReplyDialog extends CardDialogFragment {

    private final QuestionAnswerBean.ListBean answer;

    /**
     * Leaves answer null, so buildContent dismisses the dialog at once; this is what a
     * system-recreated instance gets.
     */
    public ExpertReplyDialog() {
        this.answer = null;
    }

    public ExpertReplyDialog(QuestionAnswerBean.ListBean answer) {
        this.answer = answer;
    }

    @Override
    protected void buildContent(LinearLayout card) {
        if (answer == null) {
            dismissAllowingStateLoss();
            return;
        }
        // The title falls back from the teacher name to the nick name, and to 专家回复 only when the
        // nick name is null. An empty nick name gives an empty title.
        String name = !TextUtils.isEmpty(answer.getTeacherName()) ? answer.getTeacherName() : answer.getNickName();
        addText(card, name == null ? "专家回复" : name, 17, true);
        if (!TextUtils.isEmpty(answer.getCreateTime())) {
            addText(card, answer.getCreateTime(), 12, false);
        }
        ScrollView scroll = new ScrollView(card.getContext());
        TextView content = new TextView(card.getContext());
        content.setText(answer.getAnswerContent());
        content.setTextSize(15);
        content.setTextColor(TEXT_DARK);
        content.setLineSpacing(dp(4), 1f);
        scroll.addView(content);
        // Added with its own fixed 300dp params rather than params(), so the scroll area gets no
        // 14dp top margin.
        card.addView(scroll, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dp(300)));
        addButtons(card, null, null, "关闭", v -> dismissAllowingStateLoss());
    }
}
