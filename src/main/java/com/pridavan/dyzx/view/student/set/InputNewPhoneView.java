/*
 * Builds, in code, the body of a screen for entering a new phone number. A scrollable column
 * stacks a country-code label and phone field, an SMS code field with a send-code label, a confirm
 * button and a bottom prompt. Every constructor goes through init, which stores the context before
 * createView builds the tree, so all public fields are set once construction returns. The owner
 * reads phoneTv and smsCodeTv and handles clicks on the labelled views, which carry ids to tell
 * them apart.
 */
package com.pridavan.dyzx.view.student.set;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.base.TrackingCodes;

import www.yishanxiang.R;

public class InputNewPhoneView extends LinearLayout {


    private Context mContext;
    public TextView countryTv;
    public ImageView countryArrowIv;
    public EditText phoneTv;
    public EditText smsCodeTv;
    public TextView sendSmsCodeTv;
    public TextView btnTv;
    public TextView bottomPrTv;
    /**
     * This column inside the scroll view holds every row, and it is public so the owner can add or
     * adjust rows.
     */
    public LinearLayout parentLlay;


    public InputNewPhoneView(Context context) {
        super(context);
        init(context);
    }

    public InputNewPhoneView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public InputNewPhoneView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public InputNewPhoneView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context mContext) {
        this.mContext = mContext;
        createView();
    }

    private void createView() {
        // The outer view only hosts the scroll view, and its background shows wherever the rows do
        // not cover it.
        setOrientation(LinearLayout.VERTICAL);
        setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));

        // NestedScrollView accepts only one direct child, so every row goes into parentLlay rather
        // than into the scroll view itself.
        NestedScrollView nestedScrollView = new NestedScrollView(mContext);
        nestedScrollView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        addView(nestedScrollView,LayoutParamsUtils.linearLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));



        parentLlay= new LinearLayout(mContext);
        parentLlay.setOrientation(LinearLayout.VERTICAL);
        parentLlay.setGravity(Gravity.CENTER_HORIZONTAL);
        // NestedScrollView extends FrameLayout, so its child takes FrameLayout params.
        FrameLayout.LayoutParams parentLlayParams=LayoutParamsUtils.frameLayoutParamsSize(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        nestedScrollView.addView(parentLlay,parentLlayParams);

        // This tip is a local view created GONE, so it takes no space. Its height is fixed at the
        // key-10 entry, with key-13 padding on all sides.
        TextView logoutPhoneStateTip = new TextView(mContext);
        logoutPhoneStateTip.setVisibility(GONE);
        logoutPhoneStateTip.setTextColor(mContext.getResources().getColor(R.color.color_797979));
        logoutPhoneStateTip.setTextSize(15);
        logoutPhoneStateTip.setBackgroundColor(mContext.getResources().getColor(R.color.color_f6f8fa));
        logoutPhoneStateTip.setPadding(TrackingCodes.dpInPixels.get(13), TrackingCodes.dpInPixels.get(13),
                TrackingCodes.dpInPixels.get(13), TrackingCodes.dpInPixels.get(13));
        parentLlay.addView(logoutPhoneStateTip, LayoutParamsUtils.linearLayoutParams(LayoutParams.WRAP_CONTENT, TrackingCodes.dpInPixels.get(10)));



        // The first row holds the country-code label, a phone field that stretches, and then the
        // dropdown arrow.
        LinearLayout countryLayout = new LinearLayout(mContext);
        countryLayout.setOrientation(LinearLayout.HORIZONTAL);
        countryLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        countryLayout.setGravity(Gravity.CENTER_VERTICAL);
        countryLayout.setPadding(TrackingCodes.dpInPixels.get(13),
                TrackingCodes.dpInPixels.get(10),TrackingCodes.dpInPixels.get(13),TrackingCodes.dpInPixels.get(10));

        parentLlay.addView(countryLayout, LayoutParamsUtils.linearLayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        countryTv = new TextView(mContext);
        countryTv.setId(R.id.login_country_tv);
        countryTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
        countryTv.setTextSize(16);
        // The trailing spaces and bar separate the country code visually from the number typed
        // after it.
        countryTv.setText("+86" + "  | ");
        countryLayout.addView(countryTv, LayoutParamsUtils.linearLayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));


        phoneTv = new EditText(mContext);
        phoneTv.setTextColor(ContextCompat.getColor(mContext, R.color.black));
        phoneTv.setTextSize(16);
        phoneTv.setSingleLine();
        // TYPE_CLASS_PHONE brings up a phone keypad, and the 11-character LengthFilter truncates
        // longer input. For example, pasting 13 digits into an empty field keeps the first 11.
        // setFilters replaces any filters the field had before.
        phoneTv.setInputType(InputType.TYPE_CLASS_PHONE);
        InputFilter[] phoneNumberFilter= new InputFilter[1];
        phoneNumberFilter[0] = new InputFilter.LengthFilter(11);
        phoneTv.setFilters(phoneNumberFilter);
        phoneTv.setHint(R.string.set_input_new_phone_phone_pr_text);
        phoneTv.setHintTextColor(ContextCompat.getColor(mContext, R.color.color_8c8c8c));
        phoneTv.setBackground(null);
        // Weight 1 on a WRAP_CONTENT width gives the field its own width plus all the leftover
        // space, which keeps the arrow at the row's right end.
        LinearLayout.LayoutParams phoneTvParams = LayoutParamsUtils.linearLayoutParamsWithWeight(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
        countryLayout.addView(phoneTv, phoneTvParams);



        countryArrowIv = new ImageView(mContext);
        countryArrowIv.setImageResource(R.mipmap.down_arrows_country_icon);
        // The padding surrounds the arrow icon, so the view, and with it the touchable area, is
        // larger than the image.
        countryArrowIv.setPadding(TrackingCodes.dpInPixels.get(16),
                TrackingCodes.dpInPixels.get(10),TrackingCodes.dpInPixels.get(16),TrackingCodes.dpInPixels.get(10));
        countryLayout.addView(countryArrowIv, LayoutParamsUtils.linearLayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));


        // The second row holds the SMS code field and the send-code label.
        LinearLayout smsCodeLayout = new LinearLayout(mContext);
        smsCodeLayout.setOrientation(LinearLayout.HORIZONTAL);
        smsCodeLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        smsCodeLayout.setGravity(Gravity.CENTER_VERTICAL);
        smsCodeLayout.setPadding(TrackingCodes.dpInPixels.get(13), TrackingCodes.dpInPixels.get(10),
                TrackingCodes.dpInPixels.get(13), TrackingCodes.dpInPixels.get(10));

        LinearLayout.LayoutParams smsCodeLayoutParams = LayoutParamsUtils.linearLayoutParamsWithMargins(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 0, 1, 0, 0);
        parentLlay.addView(smsCodeLayout, smsCodeLayoutParams);


        smsCodeTv = new EditText(mContext);
        smsCodeTv.setTextColor(ContextCompat.getColor(mContext, R.color.black));
        smsCodeTv.setTextSize(16);
        smsCodeTv.setSingleLine();
        // The numeric input type and a 4-character LengthFilter limit the code to four digits, and
        // longer input is truncated to the first four.
        smsCodeTv.setInputType(InputType.TYPE_CLASS_NUMBER);
        InputFilter[] smsCodeFilter= new InputFilter[1];
        smsCodeFilter[0] = new InputFilter.LengthFilter(4);
        smsCodeTv.setFilters(smsCodeFilter);
        smsCodeTv.setHint(R.string.set_input_new_phone_smscode_pr_text);
        smsCodeTv.setHintTextColor(ContextCompat.getColor(mContext, R.color.color_8c8c8c));
        smsCodeTv.setBackground(null);
        // Turning off long-click suppresses the long-press selection menu on this field.
        smsCodeTv.setLongClickable(false);
        LinearLayout.LayoutParams smsCodeTvParams = LayoutParamsUtils.linearLayoutParamsWithWeight(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
        smsCodeLayout.addView(smsCodeTv, smsCodeTvParams);


        sendSmsCodeTv = new TextView(mContext);
        // The clickable labels carry ids so that one shared click listener can tell them apart.
        sendSmsCodeTv.setId(R.id.input_new_phone_send_smscode_tv);
        sendSmsCodeTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_f92c1b));
        sendSmsCodeTv.setTextSize(15);
        sendSmsCodeTv.setSingleLine();
        sendSmsCodeTv.setText(R.string.set_phone_send_smscode_btn_text);
        sendSmsCodeTv.setPadding(TrackingCodes.dpInPixels.get(15),
                TrackingCodes.dpInPixels.get(8),TrackingCodes.dpInPixels.get(15),TrackingCodes.dpInPixels.get(8));

        LinearLayout.LayoutParams sendSmsCodeTvParams = LayoutParamsUtils.linearLayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        smsCodeLayout.addView(sendSmsCodeTv, sendSmsCodeTvParams);




        // The confirm button is a TextView on a rounded background with its text centered. Its
        // height comes from the key-12 vertical padding, and its width is the full width less the
        // margins passed to LayoutParamsUtils.
        btnTv = new TextView(mContext);
        btnTv.setId(R.id.input_new_phone_btn_tv);
        btnTv.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        btnTv.setTextSize(15);
        btnTv.setSingleLine();
        btnTv.setGravity(Gravity.CENTER);
        btnTv.setText(R.string.set_input_new_phone_sure_text);
        btnTv.setBackgroundResource(R.drawable.shape_round_color_f92c1b_50);
        btnTv.setPadding(0,TrackingCodes.dpInPixels.get(12),
                0,TrackingCodes.dpInPixels.get(12));
        LinearLayout.LayoutParams btnParams = LayoutParamsUtils.linearLayoutParamsWithMargins(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT,20,50,20,0);
        parentLlay.addView(btnTv, btnParams);


        // The bottom prompt uses smaller text and has its own id, so the owner can identify it in
        // click handling.
        bottomPrTv = new TextView(mContext);
        bottomPrTv.setId(R.id.input_new_phone_callphone_tv);
        bottomPrTv.setTextColor(mContext.getResources().getColor(R.color.color_999999));
        bottomPrTv.setTextSize(12);
        bottomPrTv.setText(R.string.set_input_new_phone_bottom_pr_text);
        bottomPrTv.setPadding(0,TrackingCodes.dpInPixels.get(10),
                0,TrackingCodes.dpInPixels.get(10));
        LinearLayout.LayoutParams bottomPrTvParams = LayoutParamsUtils.linearLayoutParamsWithMargins(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT,0, 11,0,0);
        parentLlay.addView(bottomPrTv, bottomPrTvParams);

    }

    public void setiSetOnClickListener() {
    }
}
