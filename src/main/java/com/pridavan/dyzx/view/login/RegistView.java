/*
 * Builds a scrollable registration form in code. In screen order it shows a bold title with hint,
 * an 11-digit phone field with a hidden clear icon, and a 6-digit code field with a get-code text
 * beside it. Below them come a row with voice-code and not-received texts, an agreement row, a
 * next-step label and an already-registered link. The NestedScrollView holds a single vertical
 * LinearLayout, allLayout, and every row is appended to it in that order. Interactive views are
 * kept in public fields so the owning screen attaches listeners, shows deleteImage and reads both
 * inputs; the class sets no listeners itself.
 */
package com.pridavan.dyzx.view.login;

import android.content.Context;
import android.graphics.Typeface;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import com.pridavan.dyzx.base.TrackingCodes;

import www.yishanxiang.R;

/**
 * 注册
 */

public class RegistView extends NestedScrollView {


    /**
     * Full-width centered label showing R.string.the_next_step over a rounded drawable background.
     */
    public TextView textView;
    public TextView agreementText;
    public TextView titleText;
    public TextView loginText;
    public ImageView agreeImage;
    public EditText phoneEdit;
    public TextView hintText;
    public TextView voiceText;
    public TextView receivedText;
    /**
     * Verification-code input, limited to 6 characters, sharing its row with sendText.
     */
    public EditText codeEdit;
    public TextView sendText;
    public ImageView deleteImage;

    /**
     * Code-only constructor; like the attrs constructor it builds the full child tree through
     * init.
     */
    public RegistView(Context context) {
        super(context);
        init(context);
    }

    public RegistView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
        setBackgroundColor(ContextCompat.getColor(context,R.color.white));
        // OVER_SCROLL_NEVER turns off the edge effect when the form is scrolled past its top or
        // bottom.
        setOverScrollMode(OVER_SCROLL_NEVER);

        // NestedScrollView accepts only one direct child and throws IllegalStateException on a
        // second one. Every row therefore goes into allLayout, never into this view.
        LinearLayout allLayout = new LinearLayout(context);
        allLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
        allLayout.setOrientation(LinearLayout.VERTICAL);
        allLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        allLayout.setPadding(TrackingCodes.dpInPixels.get(26),TrackingCodes.dpInPixels.get(20),TrackingCodes.dpInPixels.get(26),TrackingCodes.dpInPixels.get(26));
        addView(allLayout);

        LinearLayout titleLayout = new LinearLayout(context);
        // LinearLayout converts FrameLayout params when the child is added, keeping width and
        // height; LinearLayout-only fields such as weight start at their defaults.
        titleLayout.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,FrameLayout.LayoutParams.WRAP_CONTENT));
        titleLayout.setGravity(Gravity.BOTTOM);
        titleLayout.setOrientation(LinearLayout.HORIZONTAL);
        allLayout.addView(titleLayout);

        titleText = new TextView(context);
        titleText.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,FrameLayout.LayoutParams.WRAP_CONTENT));
        titleText.setTextColor(ContextCompat.getColor(context,R.color.black));
        titleText.setText(context.getString(R.string.regist));
        titleText.setTypeface(Typeface.DEFAULT_BOLD);
        titleText.setTextSize(26f);
        titleLayout.addView(titleText);

        hintText = new TextView(context);
        hintText.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,FrameLayout.LayoutParams.WRAP_CONTENT));
        hintText.setTextColor(ContextCompat.getColor(context,R.color.color_999999));
        hintText.setText(context.getString(R.string.regist_hint));
        hintText.setPadding(TrackingCodes.dpInPixels.get(5),0,0,0);
        hintText.setTextSize(14f);
        titleLayout.addView(hintText);

        LinearLayout phoneLayout = new LinearLayout(context);
        phoneLayout.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,FrameLayout.LayoutParams.WRAP_CONTENT));
        phoneLayout.setOrientation(LinearLayout.HORIZONTAL);
        // The 53 top padding separates the phone row from the title, and the 5 bottom padding
        // keeps the input off the divider below.
        phoneLayout.setPadding(0,TrackingCodes.dpInPixels.get(53),0,TrackingCodes.dpInPixels.get(5));
        phoneLayout.setGravity(Gravity.CENTER_VERTICAL);
        allLayout.addView(phoneLayout);

        phoneEdit = new EditText(context);
        // Width 0 with weight 1 lets the field take all width not used by deleteImage, or the
        // whole row while deleteImage is GONE.
        LinearLayout.LayoutParams phone_alp = new LinearLayout.LayoutParams(0,LinearLayout.LayoutParams.WRAP_CONTENT);
        phone_alp.weight = 1;
        phoneEdit.setLayoutParams(phone_alp);
        phoneEdit.setBackground(null);
        // TYPE_CLASS_NUMBER selects a digit keypad, and the LengthFilter cuts any typed or pasted
        // text to at most 11 characters.
        phoneEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
        phoneEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
        phoneEdit.setTextColor(ContextCompat.getColor(context,R.color.black));
        phoneEdit.setTextSize(18f);
        phoneEdit.setTypeface(Typeface.DEFAULT_BOLD);
        phoneEdit.setHintTextColor(ContextCompat.getColor(context,R.color.color_cccccc));
        phoneEdit.setHint(R.string.login_input_phone_num);
        phoneLayout.addView(phoneEdit);

        deleteImage = new ImageView(context);
        deleteImage.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,FrameLayout.LayoutParams.WRAP_CONTENT));
        deleteImage.setImageResource(R.mipmap.login_edit_close);
        deleteImage.setPadding(TrackingCodes.dpInPixels.get(10),0,TrackingCodes.dpInPixels.get(10),0);
        // GONE rather than INVISIBLE, so the icon reserves no width until a caller shows it.
        deleteImage.setVisibility(GONE);
        phoneLayout.addView(deleteImage);

        View lineView = new View(context);
        lineView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,TrackingCodes.dpInPixels.get(1)));
        lineView.setBackgroundColor(ContextCompat.getColor(context,R.color.background));
        allLayout.addView(lineView);

        LinearLayout codeEditLayout = new LinearLayout(context);
        codeEditLayout.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,FrameLayout.LayoutParams.WRAP_CONTENT));
        codeEditLayout.setOrientation(LinearLayout.HORIZONTAL);
        // Only top padding (15) is set, so hor_line sits directly under the code row.
        codeEditLayout.setPadding(0,TrackingCodes.dpInPixels.get(15),0,0);
        codeEditLayout.setGravity(Gravity.CENTER_VERTICAL);
        allLayout.addView(codeEditLayout);

        codeEdit = new EditText(context);
        // This reuses phone_alp, the same object phoneEdit holds, so both fields get width 0 and
        // weight 1. Any later change made through one field's params object changes the other's
        // layout too.
        codeEdit.setLayoutParams(phone_alp);
        codeEdit.setBackground(null);
        codeEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
        // A LengthFilter of 6 cuts any longer input, typed or pasted, to 6 characters.
        codeEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
        codeEdit.setTextColor(ContextCompat.getColor(context,R.color.black));
        codeEdit.setTextSize(18f);
        codeEdit.setTypeface(Typeface.DEFAULT_BOLD);
        // With long click off, the long-press that opens the selection and paste actions does
        // nothing on this field.
        codeEdit.setLongClickable(false);
        codeEdit.setHintTextColor(ContextCompat.getColor(context,R.color.color_cccccc));
        codeEdit.setHint(R.string.login_input_code);
        codeEditLayout.addView(codeEdit);

        sendText = new TextView(context);
        sendText.setTextSize(14f);
        sendText.setTextColor(ContextCompat.getColor(context,R.color.color_f92c1b));
        sendText.setText(context.getString(R.string.regist_get_code));
        sendText.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT));
        // Padding of 10 on every side makes the tap area larger than the text itself.
        sendText.setPadding(TrackingCodes.dpInPixels.get(10),TrackingCodes.dpInPixels.get(10),TrackingCodes.dpInPixels.get(10),TrackingCodes.dpInPixels.get(10));
        codeEditLayout.addView(sendText);

        View hor_line = new View(context);
        hor_line.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,TrackingCodes.dpInPixels.get(1)));
        hor_line.setBackgroundColor(ContextCompat.getColor(context,R.color.background));
        allLayout.addView(hor_line);


        // A RelativeLayout lets two texts share one row at opposite edges without a weighted
        // spacer.
        RelativeLayout voiceLayout = new RelativeLayout(context);
        voiceLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
        allLayout.addView(voiceLayout);

        voiceText = new TextView(context);
        // The RelativeLayout converts these plain params with no rules, which leaves this text at
        // the row's top-left.
        voiceText.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT));
        voiceText.setPadding(0,TrackingCodes.dpInPixels.get(14),TrackingCodes.dpInPixels.get(10),TrackingCodes.dpInPixels.get(10));
        voiceText.setTextColor(ContextCompat.getColor(context,R.color.color_666666));
        voiceText.setText(context.getString(R.string.login_input_send_voice));
        voiceText.setTextSize(14f);
        // The relative variant puts the icon on the start side, so it moves to the right edge in
        // right-to-left layouts.
        voiceText.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.regist_voice,0,0,0);
        voiceText.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(3));
        voiceLayout.addView(voiceText);


        receivedText = new TextView(context);
        RelativeLayout.LayoutParams rtLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
        // ALIGN_PARENT_RIGHT pins this text to the row's right edge; its top padding of 14 matches
        // voiceText so both texts sit on the same line.
        rtLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        receivedText.setLayoutParams(rtLayoutParams);
        receivedText.setTextSize(14f);
        receivedText.setTextColor(ContextCompat.getColor(context,R.color.color_999999));
        receivedText.setPadding(TrackingCodes.dpInPixels.get(10),TrackingCodes.dpInPixels.get(14),0,TrackingCodes.dpInPixels.get(10));
        receivedText.setText(context.getString(R.string.login_input_cannot_received));
        voiceLayout.addView(receivedText);


        LinearLayout agreeLayout = new LinearLayout(context);
        agreeLayout.setGravity(Gravity.CENTER_VERTICAL);
        LinearLayout.LayoutParams al_lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        // The 100 top margin opens a large gap between the input block and the agreement row.
        al_lp.topMargin=TrackingCodes.dpInPixels.get(100);
        agreeLayout.setLayoutParams(al_lp);
        agreeLayout.setOrientation(LinearLayout.HORIZONTAL);
        allLayout.addView(agreeLayout);

        agreeImage = new ImageView(context);
        agreeImage.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,FrameLayout.LayoutParams.WRAP_CONTENT));
        agreeImage.setImageResource(R.mipmap.login_check);
        // Vertical padding of 8 enlarges the checkbox image's tap area, and the end padding of 4
        // spaces it from the agreement text.
        agreeImage.setPadding(0,TrackingCodes.dpInPixels.get(8),TrackingCodes.dpInPixels.get(4),TrackingCodes.dpInPixels.get(8));
        agreeLayout.addView(agreeImage);

        agreementText = new TextView(context);
        agreementText.setTextSize(14f);
        agreementText.setText(context.getString(R.string.login_agreement));
        agreementText.setTextColor(ContextCompat.getColor(context,R.color.color_bababa));
        // The highlight color is what shows behind selected text or a pressed clickable span. It
        // matters only once a caller adds links to the agreement text.
        agreementText.setHighlightColor(ContextCompat.getColor(context,R.color.translate));
        agreeLayout.addView(agreementText);

        textView = new TextView(context);
        LinearLayout.LayoutParams nlp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        // Margins of 20 above and 30 below separate the next-step label from the agreement row and
        // from the login link.
        nlp.setMargins(0,TrackingCodes.dpInPixels.get(20),0,TrackingCodes.dpInPixels.get(30));
        textView.setLayoutParams(nlp);
        textView.setText(context.getString(R.string.the_next_step));
        textView.setTextColor(ContextCompat.getColor(context,R.color.white));
        textView.setBackgroundResource(R.drawable.shape_round_study_buy);
        textView.setTextSize(14f);
        textView.setGravity(Gravity.CENTER);
        textView.setPadding(0,TrackingCodes.dpInPixels.get(10),0,TrackingCodes.dpInPixels.get(10));
        allLayout.addView(textView);


        loginText = new TextView(context);
        // The 60 spacing is top padding, not margin, so it counts as part of the link's own bounds
        // and touch area.
        loginText.setPadding(0,TrackingCodes.dpInPixels.get(60),0,0);
        loginText.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,FrameLayout.LayoutParams.WRAP_CONTENT));
        loginText.setText(context.getString(R.string.i_have_registered));
        loginText.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(5));
        // The icon goes in the end slot, after the text, with 5 of padding between them.
        loginText.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0,R.mipmap.regist_login,0);
        loginText.setTextColor(ContextCompat.getColor(context,R.color.color_f92c1b));
        loginText.setTextSize(14f);
        allLayout.addView(loginText);

    }
}
