/*
 * Builds, in code, a voice-answer panel with rounded top corners, stacked vertically. It holds a
 * tip, a 1dp divider, a 110dp editable box for the recognized text, a 100dp wave line view, and a
 * bottom row. The bottom row has a text-input icon, a long-press voice button that fills the
 * remaining width, and a "发送" label. The view attaches no listeners and starts no animation
 * itself. Its parts are exposed as public fields for whoever drives recording and sending.
 */
package com.pridavan.dyzx.view.student.study;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.view.LineView;

import jaygoo.widget.wlv.WaveLineView;

import www.yishanxiang.R;

/**
 * @Description: 语音回答
 */
public class StudyAnswerVoiceView extends LinearLayout {

    public TextView tipText;
    public EditText editText;
    public WaveLineView waveLineView;
    public LinearLayout voiceLayout;
    public TextView voiceText;
    public TextView textView;
    public ImageView inputImage;
    public ImageView imageView;

    public StudyAnswerVoiceView(Context context) {
        super(context);
        setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        setBackgroundResource(R.drawable.shape_round_white_top_20);
        // Side padding is 16dp, with 24dp above the tip and 19dp below the bottom row.
        setPadding(TrackingCodes.dpInPixels.get(16),TrackingCodes.dpInPixels.get(24),
                TrackingCodes.dpInPixels.get(16),TrackingCodes.dpInPixels.get(19));
        setOrientation(VERTICAL);

        tipText = new TextView(context);
        LayoutParams tpParams = new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
        tipText.setLayoutParams(tpParams);
        tipText.setText(context.getString(R.string.speech_recognition));
        tipText.setGravity(Gravity.CENTER_HORIZONTAL);
        tipText.setTextColor(ContextCompat.getColor(context,R.color.color_999999));
        tipText.setTextSize(14);
        addView(tipText);

        View view = new LineView(context);
        // A 1dp-high divider. Its margins put 16dp between it and the tip and 12dp between it and
        // the text box.
        LinearLayoutCompat.LayoutParams viewParams = new LinearLayoutCompat.LayoutParams(LayoutParams.MATCH_PARENT,TrackingCodes.dpInPixels.get(1));
        viewParams.topMargin = TrackingCodes.dpInPixels.get(16);
        viewParams.bottomMargin = TrackingCodes.dpInPixels.get(12);
        view.setLayoutParams(viewParams);
        addView(view);

        //识别结果
        editText = new EditText(context);
        // The recognized-text box has a fixed 110dp height. Unlike the written-answer input, it
        // has no length filter.
        LayoutParams editParams = new LayoutParams(LayoutParams.MATCH_PARENT,TrackingCodes.dpInPixels.get(110));
        editText.setLayoutParams(editParams);
        editText.setBackgroundColor(ContextCompat.getColor(getContext(),R.color.color_ffffff));
        editText.setGravity(Gravity.START);
        editText.setHintTextColor(ContextCompat.getColor(context,R.color.color_666666));
        editText.setHint(context.getString(R.string.study_answer_want_to_say));
        editText.setTextColor(ContextCompat.getColor(context,R.color.color_333333));
        editText.setTextSize(16);
        // Adds no extra spacing and multiplies the line height by 1.2 for readability in the 16sp
        // text.
        editText.setLineSpacing(0f,1.2f);//设置行间距
        addView(editText);

        waveLineView = new WaveLineView(context);
        LayoutParams wLineParams = new LayoutParams(LayoutParams.MATCH_PARENT,TrackingCodes.dpInPixels.get(100));
        wLineParams.setMargins(TrackingCodes.dpInPixels.get(15),0,TrackingCodes.dpInPixels.get(15),0);
        waveLineView.setLayoutParams(wLineParams);
        waveLineView.setVisibility(VISIBLE);
        // The wave line view sits between the text box and the bottom row, with 15dp of horizontal
        // inset.
        addView(waveLineView);

        LinearLayout horLayout = new LinearLayout(context);
        horLayout.setOrientation(HORIZONTAL);
        horLayout.setGravity(Gravity.CENTER_VERTICAL);
        horLayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT));
        addView(horLayout);

        inputImage = new ImageView(context);
        inputImage.setLayoutParams(new LayoutParams(TrackingCodes.dpInPixels.get(24),TrackingCodes.dpInPixels.get(24)));
        inputImage.setImageResource(R.mipmap.study_class_answer_text);
        horLayout.addView(inputImage);

        FrameLayout frameLayout = new FrameLayout(context);
        // Zero width with weight 1 makes the voice button span the row between the 24dp input icon
        // and the 80dp send label. Its 22dp and 16dp margins keep gaps on both sides.
        LayoutParams frameParams = new LayoutParams(0,TrackingCodes.dpInPixels.get(40));
        frameParams.setMargins(TrackingCodes.dpInPixels.get(22),0,TrackingCodes.dpInPixels.get(16),0);
        frameParams.weight = 1;
        frameLayout.setLayoutParams(frameParams);
        frameLayout.setBackgroundResource(R.drawable.shape_round_color_eb4035_50);
        voiceLayout = new LinearLayout(context);
        // voiceLayout is added to the FrameLayout without layout params, so the frame gives it
        // default params that fill the frame. CENTER gravity then centers the microphone label
        // inside the red pill.
        voiceLayout.setGravity(Gravity.CENTER);
        voiceText = new TextView(context);
        voiceText.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT));
        voiceText.setTextSize(15);
        voiceText.setText(context.getString(R.string.long_press_voice_answer));
        voiceText.setTextColor(ContextCompat.getColor(context,R.color.color_ffffff));
        // The microphone icon sits at the start of the "long press" text with a 6dp gap.
        voiceText.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.study_class_answer_microphone,0,0,0);
        voiceText.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(6));
        voiceLayout.addView(voiceText);
        frameLayout.addView(voiceLayout);
        horLayout.addView(frameLayout);

        textView = new TextView(context);
        // The send label has a fixed 80x40dp size, matching the voice button's 40dp height so the
        // row stays even.
        LayoutParams textParams = new LayoutParams(TrackingCodes.dpInPixels.get(80),TrackingCodes.dpInPixels.get(40));
        textView.setLayoutParams(textParams);
        textView.setBackgroundResource(R.drawable.shape_round_color_d8d9df_50);
        textView.setTextColor(ContextCompat.getColor(context,R.color.white));
        textView.setPadding(TrackingCodes.dpInPixels.get(15),0,TrackingCodes.dpInPixels.get(15),0);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(14);
        textView.setText("发送");
        horLayout.addView(textView);
    }
}
