/*
 * Builds a white, rounded-top panel for entering a verification code. It holds a header with a
 * close icon and a centred title, then a divider, a row with a phone label and a send-code label,
 * a CodeView, and a confirm button. Everything is created in the one constructor. The pieces a
 * host interacts with are public fields, so it can set the phone text, attach click handlers and
 * read the code. The only behaviour wired here restyles the confirm button from CodeView's
 * callbacks: grey on each onInput, highlighted with white text on onSucess.
 */
package com.pridavan.dyzx.view.student;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.view.CodeView;

import www.yishanxiang.R;

public class SecurityVerificationView extends LinearLayout {

    public ImageView closeImage;
    public TextView codeText;
    public CodeView codeView;
    public TextView sureText;
    public TextView phoneText;

    public SecurityVerificationView(Context context) {
        super(context);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setBackgroundResource(R.drawable.shape_round_white_top_20);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        // A RelativeLayout lets the title centre across the full width regardless of the close
        // icon on the left.
        RelativeLayout relativeLayout = new RelativeLayout(context);
        relativeLayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(relativeLayout);

        closeImage = new ImageView(context);
        closeImage.setImageResource(R.mipmap.security_verification_dialog_close);
        // The padding widens the close icon's touch area without changing the image.
        closeImage.setPadding(TrackingCodes.dpInPixels.get(24),TrackingCodes.dpInPixels.get(24),TrackingCodes.dpInPixels.get(20),TrackingCodes.dpInPixels.get(24));
        closeImage.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        relativeLayout.addView(closeImage);


        TextView textView = new TextView(context);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        textView.setLayoutParams(layoutParams);
        textView.setTextSize(18);
        textView.setTypeface(Typeface.DEFAULT_BOLD);
        textView.setTextColor(ContextCompat.getColor(context, R.color.color000000));
        textView.setText(context.getString(R.string.fund_security_verification));
        relativeLayout.addView(textView);

        View view = new View(context);
        view.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, TrackingCodes.dpInPixels.get(1)));
        view.setBackgroundColor(ContextCompat.getColor(context, R.color.color_e9e9e9));
        addView(view);

        // Wrap-content width plus this panel's CENTER_HORIZONTAL gravity centres the phone and
        // send-code pair.
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        linearLayout.setPadding(0,TrackingCodes.dpInPixels.get(40),0,TrackingCodes.dpInPixels.get(40));
        linearLayout.setOrientation(HORIZONTAL);
        linearLayout.setGravity(Gravity.CENTER_VERTICAL);
        addView(linearLayout);

        phoneText = new TextView(context);
        phoneText.setTextSize(15);
        phoneText.setTextColor(ContextCompat.getColor(context, R.color.color_999999));
        phoneText.setPadding(0,0,TrackingCodes.dpInPixels.get(10),0);
        phoneText.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        linearLayout.addView(phoneText);


        // Starts with the send-code string and an accent colour; nothing here changes it or
        // handles its clicks.
        codeText = new TextView(context);
        codeText.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        codeText.setTextColor(ContextCompat.getColor(context, R.color.color_eb4035));
        codeText.setTextSize(15);
        codeText.setText(context.getString(R.string.login_send_code));
        codeText.setPadding(TrackingCodes.dpInPixels.get(7),TrackingCodes.dpInPixels.get(2),TrackingCodes.dpInPixels.get(7),TrackingCodes.dpInPixels.get(2));
        linearLayout.addView(codeText);

        // Added with its own default layout; the 4 is passed straight to CodeView.
        codeView = new CodeView(context, 4);
        addView(codeView);

        // Starts in the same grey style that onInput applies, so the button looks the same before
        // any input as after a reset.
        sureText = new TextView(context);
        LayoutParams layoutParams1 = new LayoutParams(LayoutParams.MATCH_PARENT, TrackingCodes.dpInPixels.get(44));
        layoutParams1.setMargins(TrackingCodes.dpInPixels.get(16),TrackingCodes.dpInPixels.get(40),TrackingCodes.dpInPixels.get(16),TrackingCodes.dpInPixels.get(40));
        sureText.setLayoutParams(layoutParams1);
        sureText.setText(context.getString(R.string.confirm_the_payment));
        sureText.setGravity(Gravity.CENTER);
        sureText.setTextSize(15);
        sureText.setBackgroundResource(R.drawable.shape_round_color_f7f7f7_50);
        sureText.setTextColor(ContextCompat.getColor(context,R.color.color_999999));

        // These callbacks only change the button's look; no click handler is set on sureText here.
        codeView.setOnInputListener(new CodeView.OnInputListener() {
            @Override
            public void onInput() {
                sureText.setBackgroundResource(R.drawable.shape_round_color_f7f7f7_50);
                sureText.setTextColor(ContextCompat.getColor(context,R.color.color_999999));
            }

            @Override
            public void onSucess(String code) {
                sureText.setBackgroundResource(R.drawable.shape_round_color_f92c1b_50);
                sureText.setTextColor(ContextCompat.getColor(context,R.color.colorWhite));
            }
        });

        addView(sureText);



    }

}
