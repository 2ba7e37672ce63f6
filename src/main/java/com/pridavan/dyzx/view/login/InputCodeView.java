/*
 * Builds, entirely in code, a full-size white vertical screen for entering a received code. It
 * stacks a bold heading, a row with the phone number and a sent notice, a CodeView input, a hidden
 * voice-code link, a weighted spacer and a bottom "cannot receive" link. Both constructors build
 * everything once through init. After that, the public fields are how outside code fills
 * phoneText, shows voiceText and reaches the input; phoneText gets no text here.
 */
package com.pridavan.dyzx.view.login;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.view.CodeView;

import www.yishanxiang.R;

public class InputCodeView extends LinearLayout {

    public InputCodeView(Context context) {
        super(context);
        init(context);
    }

    public InputCodeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Assigned only inside init, so they are set by the time a constructor returns; phoneText
     * starts empty and voiceText starts GONE.
     */
    public TextView phoneText, sendText, receivedText, voiceText;//phone手机号，send_code发送验证码，input_cannot_received收不到码，voice_text语音验证码
    public CodeView codeView;//输入框

    /**
     * Called from both constructors. LinearLayout stacks children top to bottom in the order
     * addView is called, so moving an addView call moves that element on screen. The MATCH_PARENT
     * params set on the view itself are used when a parent adds it without params of its own, so
     * the screen then fills its parent.
     */
    private void init(Context context) {
        //输入验证码界面
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT));
        setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        setGravity(Gravity.CENTER_HORIZONTAL);
        setOrientation(LinearLayout.VERTICAL);
        //输入验证码标识
        TextView text = new TextView(context);
        LinearLayout.LayoutParams textParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        // Margins and paddings in this file are read from TrackingCodes.dpInPixels by key
        // and used directly as pixel values.
        textParams.setMargins(0,
                TrackingCodes.dpInPixels.get(30),
                0, 0);
        text.setLayoutParams(textParams);
        // Plain float text sizes are in sp, unlike the margins and paddings, which are pixel
        // values from the lookup.
        text.setTextSize(17);
        text.setTypeface(Typeface.DEFAULT_BOLD);
        text.setTextColor(ContextCompat.getColor(context, R.color.black));
        text.setText(context.getString(R.string.login_input_code));
        addView(text);
        //输入框上面的文字布局
        LinearLayout textLayout = new LinearLayout(context);
        LinearLayout.LayoutParams textLayoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        // The large bottom margin is the gap between this row and the CodeView added right after
        // it.
        textLayoutParams.setMargins(0,
                TrackingCodes.dpInPixels.get(10),
                0,
                TrackingCodes.dpInPixels.get(50));
        textLayout.setLayoutParams(textLayoutParams);
        textLayout.setOrientation(LinearLayout.HORIZONTAL);
        addView(textLayout);
        //手机号
        phoneText = new TextView(context);
        phoneText.setTextColor(ContextCompat.getColor(context, R.color.color_999999));
        phoneText.setTextSize(13);
        // Right padding only, so the gap falls between the phone number and sendText in the
        // horizontal row.
        phoneText.setPadding(0, 0,
                TrackingCodes.dpInPixels.get(10),
                0);
        textLayout.addView(phoneText);
        //验证码已发送
        sendText = new TextView(context);
        LinearLayout.LayoutParams sendTextParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        sendText.setLayoutParams(sendTextParams);
        sendText.setTextSize(13);
        sendText.setTextColor(ContextCompat.getColor(context, R.color.color_ff8d84));
        sendText.setText(context.getString(R.string.login_send_code));
        textLayout.addView(sendText);
        //输入框
        codeView = new CodeView(context, 4);
        addView(codeView);
        //语音验证码
        voiceText = new TextView(context);
        // Starts GONE, so it takes no space and the spacer follows codeView directly until outside
        // code makes it visible.
        voiceText.setVisibility(View.GONE);
        LinearLayout.LayoutParams voiceTextParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        voiceTextParams.setMargins(0,
                TrackingCodes.dpInPixels.get(24), 0, 0);
        voiceText.setLayoutParams(voiceTextParams);
        voiceText.setTextColor(ContextCompat.getColor(context, R.color.color_f92c1b));
        voiceText.setText(context.getString(R.string.login_input_send_voice));
        voiceText.setTextSize(13);
        voiceText.setPadding(TrackingCodes.dpInPixels.get(10),
                TrackingCodes.dpInPixels.get(10),
                TrackingCodes.dpInPixels.get(10),
                TrackingCodes.dpInPixels.get(10));
        addView(voiceText);
        //占位布局,撑开布局
        View view = new View(context);
        // One pixel wide with zero height and weight 1: after the other children are measured,
        // this spacer takes all leftover vertical space and pushes receivedText to the bottom
        // edge. It gets that space only when this layout has a fixed height, as the MATCH_PARENT
        // params give it.
        LinearLayout.LayoutParams viewParams = new LinearLayout.LayoutParams(1, 0);
        viewParams.weight = 1;
        view.setLayoutParams(viewParams);
        addView(view);
        //收不到验证码
        receivedText = new TextView(context);
        LinearLayout.LayoutParams receivedTextParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        receivedText.setLayoutParams(receivedTextParams);
        receivedText.setTextSize(12);
        receivedText.setTextColor(ContextCompat.getColor(context, R.color.color_f92c1b));
        // The bottom padding uses key 30 where the other sides use 10, leaving a larger gap under
        // the link at the screen's bottom edge.
        receivedText.setPadding(TrackingCodes.dpInPixels.get(10),
                TrackingCodes.dpInPixels.get(10),
                TrackingCodes.dpInPixels.get(10),
                TrackingCodes.dpInPixels.get(30));
        receivedText.setText(context.getString(R.string.login_input_cannot_received));
        addView(receivedText);
    }
}
