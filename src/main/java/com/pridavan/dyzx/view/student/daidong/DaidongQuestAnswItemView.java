/*
 * Builds a question-and-answer card in code. It has a bold question title, a label view for the
 * question type, and an inner box holding the answer text and its time. Every constructor,
 * including the two used for XML inflation, ends in the same init, so the card is built the same
 * way however it is created. The children are public fields with ids, and their placeholder texts
 * stay until a caller sets real content.
 */
package com.pridavan.dyzx.view.student.daidong;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.view.BaseLabelView;

import www.yishanxiang.R;

public class DaidongQuestAnswItemView extends LinearLayout {

    private Context context;
    /**
     * The params object that init assigns to this view, kept in a field so a caller can reach the
     * same instance.
     */
    public LayoutParams parnetLp;
    public TextView issueTitle;
    /**
     * Holds the question-type labels. Nothing is added to it here.
     */
    public BaseLabelView leabView;
    public TextView answerContentView;
    public TextView answerTimeView;


    public DaidongQuestAnswItemView(Context context) {
        super(context);
        this.context = context;
        init();
    }


    public DaidongQuestAnswItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public DaidongQuestAnswItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }


    /**
     * Sets its own LayoutParams, so 16dp side and bottom margins space the cards apart. A parent
     * that passes other params when adding this view replaces these.
     */
    private void init() {
        parnetLp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        parnetLp.setMargins(TrackingCodes.dpInPixels.get(16), 0, TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(16));
        this.setLayoutParams(parnetLp);
        this.setOrientation(LinearLayout.VERTICAL);
        // Outer card background with 8dp padding. answLayout below gets its own rounded background
        // and 9dp padding, forming an inset box inside the card.
        this.setBackgroundResource(R.drawable.shape_round_bg_f6f8fa_4);
        this.setPadding(TrackingCodes.dpInPixels.get(8), TrackingCodes.dpInPixels.get(8), TrackingCodes.dpInPixels.get(8), TrackingCodes.dpInPixels.get(8));
        issueTitle = new TextView(context);
        issueTitle.setId(R.id.dd_issue_answ_issue_title_iv);
        LayoutParams issueTitleParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        issueTitle.setLayoutParams(issueTitleParams);
        issueTitle.setText("---");
        issueTitle.setTypeface(Typeface.DEFAULT_BOLD);
        // The question title stops at two lines with an ellipsis, and the answer text below does
        // the same.
        issueTitle.setMaxLines(2);
        issueTitle.setEllipsize(TextUtils.TruncateAt.END);
        issueTitle.setTextSize(16);
        issueTitle.setTextColor(ContextCompat.getColor(context, R.color.black));
        this.addView(issueTitle);
        //问题类型 标签
        leabView = new BaseLabelView(context);
        leabView.setId(R.id.dd_issue_answ_leab_lay);
        LayoutParams leabParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        leabParams.topMargin = TrackingCodes.dpInPixels.get(5);
        leabView.setLayoutParams(leabParams);
        this.addView(leabView);
        // 回答布局
        LinearLayout answLayout = new LinearLayout(context);
        LayoutParams answLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        answLayoutParams.topMargin = TrackingCodes.dpInPixels.get(8);
        answLayout.setLayoutParams(answLayoutParams);
        answLayout.setOrientation(LinearLayout.VERTICAL);
        answLayout.setBackgroundResource(R.drawable.shape_round_bg_fffff_4);
        answLayout.setPadding(TrackingCodes.dpInPixels.get(9), TrackingCodes.dpInPixels.get(9), TrackingCodes.dpInPixels.get(9), TrackingCodes.dpInPixels.get(9));
        this.addView(answLayout);
        // 回答问题内容
        answerContentView = new TextView(context);
        answerContentView.setId(R.id.dd_issue_answ_answ_content_iv);
        LayoutParams answerContentViewParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        answerContentView.setLayoutParams(answerContentViewParams);
        answerContentView.setTextSize(14);
        answerContentView.setTextColor(context.getResources().getColor(R.color.color_666666));
        answerContentView.setMaxLines(2);
        answerContentView.setText("-------");
        answerContentView.setEllipsize(TextUtils.TruncateAt.END);
        answLayout.addView(answerContentView);
        //回答时间
        answerTimeView = new TextView(context);
        answerTimeView.setId(R.id.dd_issue_answ_answ_timer_iv);
        LayoutParams answerTimeViewParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        answerTimeViewParams.topMargin = TrackingCodes.dpInPixels.get(5);
        answerTimeView.setLayoutParams(answerTimeViewParams);
        answerTimeView.setTextSize(12);
        answerTimeView.setTextColor(context.getResources().getColor(R.color.color_999999));
        answerTimeView.setText("-");
        // Negative drawable padding pulls the time text 3dp closer to the clock icon than zero
        // padding would.
        answerTimeView.setCompoundDrawablePadding(-TrackingCodes.dpInPixels.get(3));
        answerTimeView.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.dd_ia_time_icon, 0, 0, 0);
        // CENTER_VERTICAL centers the time text against the height of the icon.
        answerTimeView.setGravity(Gravity.CENTER_VERTICAL);
        answLayout.addView(answerTimeView);
    }
}
