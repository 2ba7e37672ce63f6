/*
 * Lays out a single full-width button, 48 high, in a vertical LinearLayout with 16 of padding on
 * the sides and below. The label set here is the text shown before any recording starts.
 */
package com.pridavan.dyzx.ydoctorai.ui.widget;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.pridavan.dyzx.base.TrackingCodes;

import www.yishanxiang.R;

/**
 * Content of the voice input dialog: the press-and-hold button at the bottom of the screen. Its
 * text says what a press does; YDoctorAiVoiceDialog switches it while recording.
 */
public class YdoctorAiVoiceView extends LinearLayout {
    public TextView voiceText;

    public YdoctorAiVoiceView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        // Bottom gravity only moves the button when this view is taller than it, for example when
        // it is given the full height of the dialog.
        setGravity(Gravity.BOTTOM);
        setPadding(
                TrackingCodes.dpInPixels.get(16),
                0,
                TrackingCodes.dpInPixels.get(16),
                TrackingCodes.dpInPixels.get(16));

        voiceText = new TextView(context);
        voiceText.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, TrackingCodes.dpInPixels.get(48)));
        voiceText.setGravity(Gravity.CENTER);
        voiceText.setTextSize(16);
        voiceText.setTextColor(ContextCompat.getColor(context, R.color.color_414141));
        voiceText.setBackgroundResource(R.drawable.shape_round_color_ffffff_8);
        voiceText.setText("长按说话语音识别");
        addView(voiceText);
    }
}
