/*
 * Builds, entirely in code, the body of a text-entry dialog: a rounded white vertical panel inside
 * this RelativeLayout that holds a title, a thin divider, an EditText capped at ten characters, a
 * second divider, a grey hint line, a third divider and a bottom row of cancel and confirm labels
 * split by a vertical line. Everything is created in the constructor and nothing is wired up here.
 * Callers use the public fields to change texts, read the input and attach click listeners.
 */
package com.pridavan.dyzx.view;

import android.content.Context;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.base.TrackingCodes;

import www.yishanxiang.R;

public class DialogEditView extends RelativeLayout {
    public TextView editHintTv;
    public TextView cancleText;
    public TextView sureText;
    public TextView titleText;
    public EditText editTv;
    /**
     * Set at the end of the constructor to the vertical line between the cancel and confirm
     * labels; the divider built under the title is a separate local variable with the same name.
     */
    public  View view;
    /**
     * The divider directly under the edit field, inset on both sides, unlike the full-width
     * dividers under the title, above the button row and the one under the hint.
     */
    public  View lineView1;
    public DialogEditView(Context context) {
        super(context);
        // Width matches the parent and height wraps; a parent that adds this view without params
        // of its own starts from these.
        ViewGroup.LayoutParams layoutParams1 = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setLayoutParams(layoutParams1);
        //父布局
        LinearLayout parentLlay = new LinearLayout(context);
        parentLlay.setOrientation(LinearLayout.VERTICAL);
        // RelativeLayout params, because the panel is a direct child of this RelativeLayout.
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // Side margins come from TrackingCodes.dpInPixels at index 30. Every other
        // spacing value taken from that list below works the same way, keyed by index.
        layoutParams.setMargins(TrackingCodes.dpInPixels.get(30), 0,  TrackingCodes.dpInPixels.get(30), 0);
        parentLlay.setLayoutParams(layoutParams);
        parentLlay.setBackgroundResource(R.drawable.shape_round_white_5);
        parentLlay.setGravity(Gravity.CENTER_HORIZONTAL);
        parentLlay.setPadding(0, TrackingCodes.dpInPixels.get(15), 0, 0);
        addView(parentLlay);
        titleText = new TextView(context);
        titleText.setText(context.getString(R.string.prompt));
       // LinearLayout converts these RelativeLayout params when the title is added and keeps the
       // wrap-content size, so the panel's CENTER_HORIZONTAL gravity centres the title.
       LayoutParams layoutParams2 = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        titleText.setLayoutParams(layoutParams2);
        titleText.setTextColor(ContextCompat.getColor(context,R.color.black_text));
        titleText.setTextSize(14);
        parentLlay.addView(titleText);
        View view = new View(context);
        view.setBackgroundColor(ContextCompat.getColor(context, R.color.background));
        // A height of 1 makes this a thin full-width rule between the title and the input.
        parentLlay.addView(view, LayoutParamsUtils.linearLayoutParamsWithMargins(ViewGroup.LayoutParams.MATCH_PARENT, 1, 0, 15, 0, 0));
        editTv = new EditText(context);
        editTv.setBackgroundColor(ContextCompat.getColor(context, R.color.color_f0eef0));
        editTv.setTextColor(context.getResources().getColor(R.color.black));
        editTv.setPadding(TrackingCodes.dpInPixels.get(8),TrackingCodes.dpInPixels.get(8),TrackingCodes.dpInPixels.get(8),TrackingCodes.dpInPixels.get(8));
        // LengthFilter drops characters that would push the text past 10, whether they are typed
        // or pasted; setFilters replaces any filters the EditText already had.
        editTv.setFilters( new InputFilter[] { new InputFilter.LengthFilter(10) });
        editTv.setTextSize(16);
        parentLlay.addView(editTv,LayoutParamsUtils.linearLayoutParamsWithMargins(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 30, 30, 30, 0));
         lineView1 = new View(context);
        lineView1.setBackgroundColor(ContextCompat.getColor(context, R.color.background));
        parentLlay.addView(lineView1, LayoutParamsUtils.linearLayoutParamsWithMargins(ViewGroup.LayoutParams.MATCH_PARENT, 1, 25, 0, 25, 0));
        editHintTv = new TextView(context);
        editHintTv.setTextColor(context.getResources().getColor(R.color.color_999999));
        editHintTv.setTextSize(14);
         editHintTv.setPadding(TrackingCodes.dpInPixels.get(8),0,0,0);
        parentLlay.addView(editHintTv,LayoutParamsUtils.linearLayoutParamsWithMargins(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 30, 5, 30, 0));
        View  view2= new View(context);
        view2.setBackgroundColor(ContextCompat.getColor(context, R.color.background));
        parentLlay.addView(view2, LayoutParamsUtils.linearLayoutParamsWithMargins(ViewGroup.LayoutParams.MATCH_PARENT, 1, 0, 30, 0, 0));
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT , LayoutParams.WRAP_CONTENT));
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        parentLlay.addView(linearLayout);

         cancleText = new TextView(context);
        // Zero width with weight 1 on both labels makes them share equally the row width left over
        // after the fixed-width line between them.
        LinearLayout.LayoutParams linearLayout1 = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT);
        linearLayout1.weight = 1;
        cancleText.setLayoutParams(linearLayout1);
        cancleText.setPadding(0, TrackingCodes.dpInPixels.get(10), 0, TrackingCodes.dpInPixels.get(10));
        cancleText.setText(context.getString(R.string.cancel));
        cancleText.setTextColor(ContextCompat.getColor(context,R.color.color_999999));
        cancleText.setTextSize(13);
        cancleText.setGravity(Gravity.CENTER);
        linearLayout.addView(cancleText);
        this.view = new View(context);
        // Fixed width from index 1 and MATCH_PARENT height, so the line spans the row height,
        // which comes from the padded labels.
        LinearLayout.LayoutParams linearLayout2 = new LinearLayout.LayoutParams(TrackingCodes.dpInPixels.get(1), LayoutParams.MATCH_PARENT);
        this.view.setLayoutParams(linearLayout2);
        this.view.setBackgroundColor(ContextCompat.getColor(context, R.color.background));
        linearLayout.addView(this.view);
        sureText = new TextView(context);
        LinearLayout.LayoutParams sureTextParams = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT);
        sureTextParams.weight = 1;
        sureText.setLayoutParams(sureTextParams);
        sureText.setPadding(0, TrackingCodes.dpInPixels.get(10), 0, TrackingCodes.dpInPixels.get(10));
        sureText.setText(context.getString(R.string.sure));
        sureText.setTextColor(ContextCompat.getColor(context,R.color.study_class_homework_full));
        sureText.setTextSize(13);
        sureText.setGravity(Gravity.CENTER);
        linearLayout.addView(sureText);
    }
}
