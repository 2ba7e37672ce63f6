/*
 * Builds, entirely in code, a rounded vertical panel for typing a written answer. The panel has a
 * header row with a close icon at the start and a "发布" label pushed to the far end, and a
 * multi-line input box below it capped at 800 characters. The view attaches no listeners. The
 * close icon, the label and the input box are public fields, so click and text handling is left to
 * whoever holds the view.
 */
package com.pridavan.dyzx.view.student.study;

import android.content.Context;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.ScreenUtils2;

import www.yishanxiang.R;

/**
 * @Description: 回答
 */
public class StudyAnswerInputView extends LinearLayout {

    /**
     * Passed to the LengthFilter on the input box, so typed or pasted text beyond 800 characters
     * is cut off rather than rejected.
     */
    private final int MAX_INPUT_NMB = 800;

    public ImageView ivClose;
    public TextView textView;
    public EditText editText;

    public StudyAnswerInputView(Context context) {
        super(context);
        int line = ScreenUtils2.dp2px(context,1);
        setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT));
        setBackgroundResource(R.drawable.shape_round_answer_input_bg);
        // Pads all four sides equally, so the header row and input box sit 24dp in from the
        // rounded background's edges.
        setPadding(TrackingCodes.dpInPixels.get(24),TrackingCodes.dpInPixels.get(24),
                TrackingCodes.dpInPixels.get(24),TrackingCodes.dpInPixels.get(24) );
        setOrientation(VERTICAL);
        //关闭、发布
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(HORIZONTAL);
        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        params1.gravity = Gravity.CENTER_VERTICAL;
        // Separates the header row from the input box below it.
        params1.bottomMargin = TrackingCodes.dpInPixels.get(21);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        layout.setLayoutParams(params1);
        addView(layout);

        //关闭
        ivClose = new ImageView(context);
        ivClose.setImageResource(R.mipmap.close_black_icon);
        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(TrackingCodes.dpInPixels.get(14),TrackingCodes.dpInPixels.get(14));
        ivClose.setLayoutParams(params2);
        layout.addView(ivClose);

        // The Space has zero width and weight 1, so it takes up all the width left over in the
        // row. This pushes the "发布" label flush against the row's end no matter how wide the panel
        // is.
        Space space = new Space(context);
        LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(0,ViewGroup.LayoutParams.WRAP_CONTENT);
        params3.weight = 1;
        space.setLayoutParams(params3);
        layout.addView(space);

        //发布
        textView = new TextView(context);
        // The label has a fixed 54x28dp size so its pill background keeps the same shape whatever
        // the text. The text is centered inside it.
        LinearLayout.LayoutParams params4 = new LinearLayout.LayoutParams(TrackingCodes.dpInPixels.get(54),TrackingCodes.dpInPixels.get(28));
        textView.setLayoutParams(params4);
        textView.setBackgroundResource(R.drawable.shape_round_color_d8d9df_50);
        textView.setTextColor(ContextCompat.getColor(context,R.color.white));
        textView.setTextSize(13);
        textView.setGravity(Gravity.CENTER);
        textView.setText("发布");
        layout.addView(textView);

        //输入框
        editText = new EditText(context);
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_INPUT_NMB)});//最大输入长度
        editText.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ScreenUtils2.dp2px(getContext(),150.0f)));
        editText.setMinHeight(TrackingCodes.dpInPixels.get(35));
        editText.setMaxHeight(TrackingCodes.dpInPixels.get(90));
        // With the default EditText background removed, the box draws no underline and shows the
        // panel's rounded background instead.
        editText.setBackground(null);
        // Only horizontal gravity is given, so text and hint start at the leading edge and are not
        // centered in the box.
        editText.setGravity(Gravity.START);
        editText.setHintTextColor(ContextCompat.getColor(context,R.color.color_999999));
        editText.setHint(context.getString(R.string.study_answer_want_to_say));
        editText.setTextColor(ContextCompat.getColor(context,R.color.black_text));
        editText.setTextSize(14);
        addView(editText);
    }
}
