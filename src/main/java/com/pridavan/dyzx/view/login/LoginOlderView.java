/*
 * Builds a white, vertically stacked phone-login form entirely in code. The form has a bold title
 * with a smaller hint beside it, an 11-character phone field with a hidden clear icon, a divider,
 * a right-aligned registration prompt, a full-width action label and an agreement row of an image
 * and text. Both constructors run init, which creates every child and keeps the ones a screen
 * needs in public fields. The owning screen attaches listeners, toggles deleteImage and reads
 * phoneEdit after construction; this class sets no listeners itself. All padding and margin values
 * come from TrackingCodes.dpInPixels lookups.
 */
package com.pridavan.dyzx.view.login;

import android.content.Context;
import android.graphics.Typeface;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.pridavan.dyzx.base.TrackingCodes;

import www.yishanxiang.R;

/**
 * 较老版本登录注册
 */

public class LoginOlderView extends LinearLayout {
    /**
     * Clear icon at the end of the phone row. It starts GONE, so it takes no width until a caller
     * makes it visible.
     */
    public ImageView deleteImage;
    /**
     * Full-width centered action label showing R.string.login_send_code over a rounded drawable
     * background.
     */
    public TextView textView;
    public TextView agreementText;
    public TextView registText;
    public ImageView agreeImage;
    /**
     * Phone input capped at 11 characters by a LengthFilter, so typed or pasted text beyond that
     * length is cut off.
     */
    public EditText phoneEdit;
    public TextView titleText;
    public TextView hintText;


    public LoginOlderView(Context context) {
        super(context);
        init(context);
    }

    /**
     * Inflation constructor: attrs go only to the superclass, so the child tree still comes from
     * init and never from XML content.
     */
    public LoginOlderView(Context context,@Nullable AttributeSet attrs) {
        super(context,attrs);
        init(context);
    }

    /**
     * Children are added top to bottom in call order, so reordering the addView calls reorders the
     * screen.
     */
    private void init(Context context) {
        setOrientation(LinearLayout.VERTICAL);
        // These params are only a default; params that a parent assigns when adding this view,
        // such as during XML inflation, replace them.
        setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT));
        setBackgroundColor(ContextCompat.getColor(context,R.color.white));
        // Of the direct children only agreeLayout has WRAP_CONTENT width, so it is the one this
        // gravity centers; the MATCH_PARENT rows fill the column anyway.
        setGravity(Gravity.CENTER_HORIZONTAL);
        setPadding(TrackingCodes.dpInPixels.get(26),TrackingCodes.dpInPixels.get(10),TrackingCodes.dpInPixels.get(26),TrackingCodes.dpInPixels.get(26));

        LinearLayout titleLayout = new LinearLayout(context);
        titleLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT));
        // BOTTOM gravity lines the 14sp hint up with the bottom edge of the 26sp title instead of
        // its top.
        titleLayout.setGravity(Gravity.BOTTOM);
        titleLayout.setOrientation(LinearLayout.HORIZONTAL);
        addView(titleLayout);

        titleText = new TextView(context);
        titleText.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT));
        titleText.setTextColor(ContextCompat.getColor(context,R.color.black));
        titleText.setText(context.getString(R.string.login));
        titleText.setTypeface(Typeface.DEFAULT_BOLD);
        titleText.setTextSize(26f);
        titleLayout.addView(titleText);

        hintText = new TextView(context);
        hintText.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT));
        hintText.setTextColor(ContextCompat.getColor(context,R.color.color_999999));
        hintText.setPadding(TrackingCodes.dpInPixels.get(5),0,0,0);
        hintText.setText(context.getString(R.string.login_hint));
        hintText.setTextSize(14f);
        titleLayout.addView(hintText);

        LinearLayout phoneLayout = new LinearLayout(context);
        phoneLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT));
        phoneLayout.setOrientation(LinearLayout.HORIZONTAL);
        // The 53 top padding separates the phone row from the title, and the 5 bottom padding
        // keeps the input off the divider added next.
        phoneLayout.setPadding(0,TrackingCodes.dpInPixels.get(53),0,TrackingCodes.dpInPixels.get(5));
        phoneLayout.setGravity(Gravity.CENTER_VERTICAL);
        addView(phoneLayout);

        phoneEdit = new EditText(context);
        // Width 0 with weight 1 gives the field all the row width left after deleteImage; while
        // deleteImage is GONE the field spans the whole row.
        LayoutParams phone_alp = new LinearLayout.LayoutParams(0,LinearLayout.LayoutParams.WRAP_CONTENT);
        phone_alp.weight = 1;
        phoneEdit.setLayoutParams(phone_alp);
        // Clearing the background removes the EditText's own underline; lineView below draws the
        // divider instead.
        phoneEdit.setBackground(null);
        // TYPE_CLASS_PHONE selects a phone keypad for this field.
        phoneEdit.setInputType(InputType.TYPE_CLASS_PHONE);
        phoneEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
        phoneEdit.setTextColor(ContextCompat.getColor(context,R.color.black));
        phoneEdit.setTextSize(18f);
        phoneEdit.setTypeface(Typeface.DEFAULT_BOLD);
        phoneEdit.setHintTextColor(ContextCompat.getColor(context,R.color.color_cccccc));
        phoneEdit.setHint(R.string.login_input_phone_num);
        phoneLayout.addView(phoneEdit);

        deleteImage = new ImageView(context);
        deleteImage.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT));
        deleteImage.setImageResource(R.mipmap.login_edit_close);
        deleteImage.setPadding(TrackingCodes.dpInPixels.get(10),0,TrackingCodes.dpInPixels.get(10),0);
        deleteImage.setVisibility(GONE);
        phoneLayout.addView(deleteImage);


        View lineView = new View(context);
        // A full-width strip one dpInPixels unit tall, drawn in the background color as the
        // field's underline.
        lineView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,TrackingCodes.dpInPixels.get(1)));
        lineView.setBackgroundColor(ContextCompat.getColor(context,R.color.background));
        addView(lineView);


        registText = new TextView(context);
        // RIGHT gravity inside a MATCH_PARENT width pushes the prompt text to the right edge of
        // the column.
        registText.setGravity(Gravity.RIGHT);
        registText.setPadding(0,TrackingCodes.dpInPixels.get(14),0,0);
        registText.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT));
        registText.setText(context.getString(R.string.login_no_account));
        registText.setTextColor(ContextCompat.getColor(context,R.color.color_666666));
        registText.setTextSize(14f);
        addView(registText);

        textView = new TextView(context);
        LayoutParams send_alp = new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
        // Margins of 30 above and 40 below set this label apart from the prompt and from the
        // agreement row.
        send_alp.setMargins(0,TrackingCodes.dpInPixels.get(30),0,TrackingCodes.dpInPixels.get(40));
        textView.setLayoutParams(send_alp);
        textView.setText(context.getString(R.string.login_send_code));
        textView.setTextColor(ContextCompat.getColor(context,R.color.white));
        textView.setBackgroundResource(R.drawable.shape_round_color_66_tr_b9_50);
        textView.setTextSize(14f);
        textView.setGravity(Gravity.CENTER);
        textView.setPadding(0,TrackingCodes.dpInPixels.get(10),0,TrackingCodes.dpInPixels.get(10));
        addView(textView);

        LinearLayout agreeLayout = new LinearLayout(context);
        agreeLayout.setGravity(Gravity.CENTER_VERTICAL);
        agreeLayout.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT));
        agreeLayout.setOrientation(LinearLayout.HORIZONTAL);
        addView(agreeLayout);

        agreeImage = new ImageView(context);
        agreeImage.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT));
        agreeImage.setImageResource(R.mipmap.login_check);
        agreeLayout.addView(agreeImage);

        agreementText = new TextView(context);
        agreementText.setPadding(TrackingCodes.dpInPixels.get(3),0,0,0);
        agreementText.setTextSize(11f);
        agreementText.setText(context.getString(R.string.login_agreement));
        agreementText.setTextColor(ContextCompat.getColor(context,R.color.color_bababa));
        // The highlight color is what shows behind selected text or a pressed clickable span. It
        // matters only once a caller puts links into this text.
        agreementText.setHighlightColor(ContextCompat.getColor(context,R.color.translate));
        agreeLayout.addView(agreementText);
    }
}
