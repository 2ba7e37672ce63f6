/*
 * Builds, entirely in code, a one-row comment bar: a rounded input box that takes all the width
 * left over, followed by a send label on its own rounded background. Every constructor goes
 * through init, which stores the context and then calls createView, so the children exist as soon
 * as construction returns. The input container, the EditText and the send label are public fields,
 * so the owner can read the typed text and attach listeners to them directly.
 */
package com.pridavan.dyzx.view.student.set;

import android.content.Context;
import android.text.InputType;
import android.text.method.ScrollingMovementMethod;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.pridavan.dyzx.base.TrackingCodes;

import www.yishanxiang.R;

public class FamTrackCommentDialogView extends LinearLayout {
    /**
     * Set by init before createView runs, because createView reads it for every child view and
     * every color lookup.
     */
    private Context mContext;
    public LinearLayout inputLayout;
    public EditText inputText;
    public TextView sentBtnTv;

    public FamTrackCommentDialogView(Context context) {
        super(context);
        init(context);
    }

    public FamTrackCommentDialogView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FamTrackCommentDialogView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public FamTrackCommentDialogView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * The parameter shadows the field, hence the explicit this; the assignment must come before
     * createView, which reads mContext throughout.
     */
    private void init(Context mContext) {
        this.mContext = mContext;
        createView();
    }

    private void createView() {
        // The root places its two children side by side, fills the parent's width and wraps its
        // height. It centers them vertically so the send label stays aligned with the input box as
        // the box grows taller.
        setOrientation(LinearLayout.HORIZONTAL);
        setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_f7f7f7));
        setGravity(Gravity.CENTER_VERTICAL);

        // All four sides use the same entry, key 8, of TrackingCodes.dpInPixels.
        setPadding(TrackingCodes.dpInPixels.get(8),
                TrackingCodes.dpInPixels.get(8),
                TrackingCodes.dpInPixels.get(8),
                TrackingCodes.dpInPixels.get(8));

        inputLayout = new LinearLayout(mContext);
        inputLayout.setId(R.id.ll_study_class_answer_input);
        inputLayout.setOrientation(LinearLayout.HORIZONTAL);
        // Width 0 with weight 1 gives the input box all the width left after the padding, the send
        // label and its left margin are measured. For example, on a 1080 px row, if the padding
        // took 32 px and the label plus margin took 100 px, the box would get 1080 - 32 - 100 =
        // 948 px.
        LinearLayout.LayoutParams inputLayoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
        inputLayoutParams.weight = 1;
        inputLayout.setGravity(Gravity.CENTER_VERTICAL);
        inputLayout.setLayoutParams(inputLayoutParams);
        // The null background is replaced two lines later by the shape_round_white_8 drawable,
        // which is the one that shows.
        inputLayout.setBackground(null);
        inputLayout.setVisibility(View.VISIBLE);
        inputLayout.setBackgroundResource(R.drawable.shape_round_white_8);
        addView(inputLayout);

        inputText = new EditText(mContext);
        LinearLayout.LayoutParams inputTextParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // Fills the rounded box's width, with a small bottom margin taken from the dpInPixels
        // entry for key 2.
        inputTextParams.bottomMargin = TrackingCodes.dpInPixels.get(2);
        inputText.setLayoutParams(inputTextParams);
        inputText.setTextColor(ContextCompat.getColor(mContext, R.color.black));
        inputText.setHint("评论");
        inputText.setHintTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
        inputText.setTextSize(14);
        // Clearing the EditText's own background removes its default underline, so only the
        // container's rounded shape is drawn.
        inputText.setBackground(null);
        // The multi-line input type lets the field grow up to six lines. Past that,
        // ScrollingMovementMethod and the vertical scrollbar scroll the text inside the field
        // instead of making the row taller.
        inputText.setMaxLines(6);
        inputText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        inputText.setVerticalScrollBarEnabled(true);
        inputText.setOverScrollMode(View.OVER_SCROLL_ALWAYS);
        inputText.setScrollBarStyle(View.SCROLLBARS_INSIDE_INSET);
        inputText.setMovementMethod(new ScrollingMovementMethod());
        inputText.setTextIsSelectable(true);
        inputText.setPadding(TrackingCodes.dpInPixels.get(8), TrackingCodes.dpInPixels.get(10), TrackingCodes.dpInPixels.get(8), TrackingCodes.dpInPixels.get(10));
        inputText.setImeOptions(EditorInfo.IME_ACTION_DONE);
        inputLayout.addView(inputText);

        // The send action is a plain TextView. Its id and the public field let the owner attach a
        // click handler, and setTextSize(16) is read in sp, the unit TextView.setTextSize(float)
        // uses.
        sentBtnTv = new TextView(mContext);
        sentBtnTv.setTextSize(16);
        sentBtnTv.setId(R.id.mine_set_marriage_cancel_tv);
        sentBtnTv.setText("发送");
        sentBtnTv.setPadding(TrackingCodes.dpInPixels.get(14), TrackingCodes.dpInPixels.get(6), TrackingCodes.dpInPixels.get(14), TrackingCodes.dpInPixels.get(6));
        sentBtnTv.setTextColor(mContext.getResources().getColor(R.color.white));
        sentBtnTv.setBackgroundResource(R.drawable.shape_round_eb4035_8);
        LinearLayout.LayoutParams sentBtnParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // The left margin keeps a gap between the input box and the send label.
        sentBtnParams.leftMargin = TrackingCodes.dpInPixels.get(13);
        sentBtnTv.setLayoutParams(sentBtnParams);
        sentBtnTv.setGravity(Gravity.CENTER);
        addView(sentBtnTv);
    }
}
