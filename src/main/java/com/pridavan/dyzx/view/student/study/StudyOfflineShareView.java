/*
 * Builds a white vertical form for writing a comment: a prompt line, a FlowTagView for tags, then
 * a gray rounded box holding an input field and a character counter. Everything is built inside
 * the constructor. editText, countText and flowTagView are public so the caller can supply tags,
 * read the typed text and change the counter.
 */
package com.pridavan.dyzx.view.student.study;

import android.content.Context;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.tag.FlowTagView;

import www.yishanxiang.R;

public class StudyOfflineShareView extends LinearLayout {

    public EditText editText;

    public TextView countText;

    public FlowTagView flowTagView;

    public StudyOfflineShareView(Context context) {
        super(context);
        int padding = ScreenUtils2.dp2px(context, 1);

        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        setOrientation(LinearLayout.VERTICAL);
        // Uniform padding of 15 on every side of the form.
        setPadding(TrackingCodes.dpInPixels.get(15), TrackingCodes.dpInPixels.get(15),
                TrackingCodes.dpInPixels.get(15), TrackingCodes.dpInPixels.get(15));

        TextView pleaseText = new TextView(context);
        LayoutParams params2 = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // There is 10 above the prompt and 15 below it, between it and the tag view.
        params2.setMargins(0, TrackingCodes.dpInPixels.get(10), 0, TrackingCodes.dpInPixels.get(15));
        pleaseText.setLayoutParams(params2);
        pleaseText.setText(context.getString(R.string.study_famous_class_comment_tip));
        pleaseText.setTextColor(ContextCompat.getColor(context, R.color.black_text));
        pleaseText.setTextSize(16);
        addView(pleaseText);

        flowTagView = new FlowTagView(context);
        // The tag view takes the full width and only the height its tags need.
        flowTagView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(flowTagView);

        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(VERTICAL);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // The 15 margins above and below separate the gray box from the tags and from the bottom
        // padding.
        layoutParams.setMargins(0, TrackingCodes.dpInPixels.get(15), 0, TrackingCodes.dpInPixels.get(15));
        linearLayout.setLayoutParams(layoutParams);
        linearLayout.setBackgroundResource(R.drawable.shape_round_box_gray_5);
        linearLayout.setPadding(TrackingCodes.dpInPixels.get(10), TrackingCodes.dpInPixels.get(10),
                TrackingCodes.dpInPixels.get(10), TrackingCodes.dpInPixels.get(10));
        addView(linearLayout);

        editText = new EditText(context);
        editText.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // The minimum height, 200 converted by ScreenUtils2.dp2px, keeps the box tall even when
        // empty.
        editText.setMinHeight(ScreenUtils2.dp2px(context, 200));
        // A null background removes the default EditText background and its underline, so only the
        // gray rounded box around it shows.
        editText.setBackground(null);
        // START alone carries no vertical flag, so text and hint start at the top of the tall
        // field instead of its middle.
        editText.setGravity(Gravity.START);
        editText.setHintTextColor(ContextCompat.getColor(context, R.color.color_666666));
        editText.setHint(context.getString(R.string.study_famous_class_comment_input_number_tip));
        editText.setTextColor(ContextCompat.getColor(context, R.color.black_text));
        editText.setTextSize(15);
        linearLayout.addView(editText);

        countText = new TextView(context);
        LayoutParams params1 = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        countText.setLayoutParams(params1);
        countText.setTextColor(ContextCompat.getColor(context, R.color.color_999999));
        // The counter starts at 0 of 1000.
        countText.setText("0" + "/" + "1000");
        // Right alignment puts the counter in the lower-right corner of the box, under the input.
        countText.setGravity(Gravity.RIGHT);
        countText.setTextSize(14);
        linearLayout.addView(countText);


    }
}
