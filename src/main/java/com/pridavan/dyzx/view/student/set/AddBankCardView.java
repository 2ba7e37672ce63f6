/*
 * Builds, in code, a full-screen form for adding a bank card. A title bar made taller by the
 * status bar height holds a back image; below it a vertical column holds a heading, a prompt, a
 * digits-only card field with a photo icon, card-type and address rows with arrows, and a submit
 * button; a note sits at the bottom. The view only lays things out. Its public fields are where a
 * host attaches click handling and reads or sets values, and the type and address rows are
 * TextViews, so their text has to be set by the host rather than typed.
 */
package com.pridavan.dyzx.view.student.set;

import android.content.Context;
import android.graphics.Typeface;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.utils.ScreenUtils2;

import www.yishanxiang.R;

/**
 * 设置 - 添加银行卡View
 */

public class AddBankCardView extends RelativeLayout {

    private Context mContext;

    /**
     * Back image in the title bar, public so a host can attach its click handler.
     */
    public ImageView backImage;

    /**
     * Card number input. It is single-line, takes numbers only and has no background, so the
     * divider below it is the only line that marks the field.
     */
    public EditText bankCardEdt;

    /**
     * Icon beside the card field with the id add_band_card_photo_iv. No action is attached to it
     * here.
     */
    public ImageView photoIv;

    /**
     * Row for the card type, with the id add_band_card_type_llay. cardTypeTv inside it shows its
     * hint until the host sets text.
     */
    public LinearLayout cardTypeLlay;

    public TextView cardTypeTv;

    /**
     * Row for the address, with the id add_band_card_address_llay. It holds addressSelectTv, a
     * TextView, so the address is displayed rather than typed.
     */
    public LinearLayout addressEdtLlay;

    public TextView addressSelectTv;

    /**
     * Submit button. This view never reads the form, so the host's click handler has to collect
     * the values from bankCardEdt, cardTypeTv and addressSelectTv.
     */
    public TextView submitTv;


    public AddBankCardView(Context context) {
        super(context);
        init(context);
    }

    public AddBankCardView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AddBankCardView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public AddBankCardView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        createView();
    }

    private void createView() {

        // Status bar height from ScreenUtils2. It is added to the title bar height and also used
        // as the back image's top margin, so the image sits below a strip of that height at the
        // top of the bar.
        int top = ScreenUtils2.getStatusBarHeight(mContext);

        AddBankCardView.this.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        // Fills the parent by setting its own layout params. A parent that adds this view with
        // other params replaces them.
        AddBankCardView.this.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        RelativeLayout titleLlay = new RelativeLayout(mContext);
        // This id is required, because contentLlay's BELOW rule points at it to start under the
        // bar.
        titleLlay.setId(R.id.add_band_card_title_llay);
        // Bar height is TrackingCodes.dpInPixels.get(48) plus top; e.g. if those come to 144 and
        // 72, the bar is 216 tall.
        titleLlay.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, TrackingCodes.dpInPixels.get(48) + top));
        AddBankCardView.this.addView(titleLlay);

        View backgroundV = new View(mContext);
        backgroundV.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        backgroundV.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // With alpha 0 this full-bar white layer draws nothing, so the bar looks see-through while
        // the alpha stays at 0.
        backgroundV.setAlpha(0);
        titleLlay.addView(backgroundV);

        backImage = new ImageView(mContext);
        backImage.setId(R.id.add_band_card_back_iv);
        LayoutParams bIsType = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        // Because of the top margin, the MATCH_PARENT height works out to the bar height minus
        // top; with the numbers above that is 216 - 72 = 144, the part below the status strip.
        bIsType.setMargins(0, top, 0, 0);
        backImage.setLayoutParams(bIsType);
        // Horizontal padding enlarges the tap area around the back icon without enlarging the
        // icon.
        backImage.setPadding(TrackingCodes.dpInPixels.get(15), 0, TrackingCodes.dpInPixels.get(15), 0);
        backImage.setImageResource(R.mipmap.base_back);
        titleLlay.addView(backImage);


        LinearLayout contentLlay = new LinearLayout(mContext);
        LayoutParams cLLP = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // BELOW keeps the form from drawing under the title bar. It depends on titleLlay keeping
        // its id.
        cLLP.addRule(RelativeLayout.BELOW,R.id.add_band_card_title_llay);
        contentLlay.setLayoutParams(cLLP);
        contentLlay.setOrientation(LinearLayout.VERTICAL);
        contentLlay.setPadding(TrackingCodes.dpInPixels.get(15), TrackingCodes.dpInPixels.get(15), TrackingCodes.dpInPixels.get(15), TrackingCodes.dpInPixels.get(15));
        AddBankCardView.this.addView(contentLlay);

        TextView titleTv = new TextView(mContext);
        titleTv.setTextColor(ContextCompat.getColor(mContext, R.color.black_text));
        titleTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        titleTv.setTextSize(24);
        titleTv.setText(R.string.add_bank_card_title_text);
        contentLlay.addView(titleTv, LayoutParamsUtils.linearLayoutParamsGravityAndMargins(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 0, 10, 0, 0));

        TextView titleText1Tv = new TextView(mContext);
        titleText1Tv.setTextColor(ContextCompat.getColor(mContext, R.color.black));
        titleText1Tv.setTextSize(14);
        titleText1Tv.setGravity(15);
        titleText1Tv.setText("请绑定本人的银行卡");
        contentLlay.addView(titleText1Tv, LayoutParamsUtils.linearLayoutParamsGravityAndMargins(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 0, 6, 0, 0));

        LinearLayout cardEdtLlay = new LinearLayout(mContext);
        cardEdtLlay.setOrientation(LinearLayout.HORIZONTAL);
        cardEdtLlay.setGravity(Gravity.CENTER_VERTICAL);
        cardEdtLlay.setPadding(TrackingCodes.dpInPixels.get(11), 0, TrackingCodes.dpInPixels.get(3), 0);
        contentLlay.addView(cardEdtLlay, LayoutParamsUtils.linearLayoutParamsWithMargins(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 0, 20, 0, 0));

        // Each divider is added to contentLlay directly after its row rather than inside it. The
        // order of these addView calls is therefore what puts each line under the right row.
        View cardLine = new View(mContext);
        cardLine.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_f3f3f3));
        contentLlay.addView(cardLine, LayoutParamsUtils.linearLayoutParamsWithMargins(LayoutParams.MATCH_PARENT, 1, 0, 0, 0, 0));

        bankCardEdt = new EditText(mContext);
        bankCardEdt.setHintTextColor(mContext.getResources().getColor(R.color.color_999999));
        bankCardEdt.setTextSize(14);
        // A null background removes EditText's default underline, leaving the separate divider as
        // the only line under the field.
        bankCardEdt.setBackground(null);
        bankCardEdt.setSingleLine();
        bankCardEdt.setHint(R.string.add_bank_card_edt_hint_text);
        // TYPE_CLASS_NUMBER brings up a numeric keyboard and limits input to digits, so the number
        // cannot contain spaces or dashes.
        bankCardEdt.setInputType(InputType.TYPE_CLASS_NUMBER);
        bankCardEdt.setLineSpacing(1, (float) 1.1);
        bankCardEdt.setTextColor(mContext.getResources().getColor(R.color.black_text));
        bankCardEdt.setPadding(0, TrackingCodes.dpInPixels.get(15), 0, TrackingCodes.dpInPixels.get(15));
        // Weight 1 lets the field take whatever width is left after the 40-size photo icon and the
        // row's padding.
        LinearLayout.LayoutParams bParams = LayoutParamsUtils.linearLayoutParamsWeight(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1);
        cardEdtLlay.addView(bankCardEdt, bParams);

        photoIv = new ImageView(mContext);
        photoIv.setId(R.id.add_band_card_photo_iv);
        photoIv.setImageResource(R.mipmap.add_bank_card_photo_icon);
        photoIv.setPadding(TrackingCodes.dpInPixels.get(3), TrackingCodes.dpInPixels.get(12), TrackingCodes.dpInPixels.get(3), TrackingCodes.dpInPixels.get(12));
        cardEdtLlay.addView(photoIv, LayoutParamsUtils.linearLayoutParamsWithMargins(40, 40, 0, 0, 0, 0));

        cardTypeLlay = new LinearLayout(mContext);
        cardTypeLlay.setId(R.id.add_band_card_type_llay);
        cardTypeLlay.setOrientation(LinearLayout.HORIZONTAL);
        cardTypeLlay.setGravity(Gravity.CENTER_VERTICAL);
        cardTypeLlay.setPadding(TrackingCodes.dpInPixels.get(11), 0, TrackingCodes.dpInPixels.get(3), 0);
        LinearLayout.LayoutParams bcnNLParams = LayoutParamsUtils.linearLayoutParamsWithMargins(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 0, 20, 0, 0);
        contentLlay.addView(cardTypeLlay, bcnNLParams);

        View cardTypeLine = new View(mContext);
        cardTypeLine.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_f3f3f3));
        contentLlay.addView(cardTypeLine, LayoutParamsUtils.linearLayoutParamsWithMargins(LayoutParams.MATCH_PARENT, 1, 0, 0, 0, 0));

        // Styled like the card field, with the same hint colour, text size, single line and
        // padding, so the three rows match even though only the first one accepts typing.
        cardTypeTv = new TextView(mContext);
        cardTypeTv.setHintTextColor(mContext.getResources().getColor(R.color.color_999999));
        cardTypeTv.setTextSize(14);
        cardTypeTv.setBackground(null);
        cardTypeTv.setSingleLine();
        cardTypeTv.setHint(R.string.add_bank_card_type_hint_text);
        cardTypeTv.setLineSpacing(1, (float) 1.1);
        cardTypeTv.setTextColor(mContext.getResources().getColor(R.color.black_text));
        cardTypeTv.setPadding(0, TrackingCodes.dpInPixels.get(15), 0, TrackingCodes.dpInPixels.get(15));
        LinearLayout.LayoutParams bctParams = LayoutParamsUtils.linearLayoutParamsWeight(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1);
        cardTypeLlay.addView(cardTypeTv, bctParams);

        ImageView cardRightIv = new ImageView(mContext);
        cardRightIv.setImageResource(R.mipmap.card_add_right_arrows_icon);
        cardTypeLlay.addView(cardRightIv, LayoutParamsUtils.linearLayoutParamsWithMargins(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 5, 0, 13, 0));

        addressEdtLlay = new LinearLayout(mContext);
        addressEdtLlay.setId(R.id.add_band_card_address_llay);
        addressEdtLlay.setOrientation(LinearLayout.HORIZONTAL);
        addressEdtLlay.setGravity(Gravity.CENTER_VERTICAL);
        addressEdtLlay.setPadding(TrackingCodes.dpInPixels.get(11), 0, TrackingCodes.dpInPixels.get(3), 0);
        LinearLayout.LayoutParams bALParams = LayoutParamsUtils.linearLayoutParamsWithMargins(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 0, 20, 0, 0);
        contentLlay.addView(addressEdtLlay, bALParams);

        View addressLine = new View(mContext);
        addressLine.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_f3f3f3));
        contentLlay.addView(addressLine, LayoutParamsUtils.linearLayoutParamsWithMargins(LayoutParams.MATCH_PARENT, 1, 0, 0, 0, 0));

        addressSelectTv = new TextView(mContext);
        addressSelectTv.setHintTextColor(mContext.getResources().getColor(R.color.color_999999));
        addressSelectTv.setTextSize(14);
        addressSelectTv.setBackground(null);
        addressSelectTv.setSingleLine();
        addressSelectTv.setHint(R.string.add_bank_card_address_hint_text);
        addressSelectTv.setLineSpacing(1, (float) 1.1);
        addressSelectTv.setTextColor(mContext.getResources().getColor(R.color.black_text));
        addressSelectTv.setPadding(0, TrackingCodes.dpInPixels.get(15), 0, TrackingCodes.dpInPixels.get(15));
        LinearLayout.LayoutParams baParams = LayoutParamsUtils.linearLayoutParamsWeight(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1);
        addressEdtLlay.addView(addressSelectTv, baParams);

        ImageView addressRightIv = new ImageView(mContext);
        addressRightIv.setImageResource(R.mipmap.card_add_right_arrows_icon);
        addressRightIv.setPadding(TrackingCodes.dpInPixels.get(5), TrackingCodes.dpInPixels.get(11), TrackingCodes.dpInPixels.get(3), TrackingCodes.dpInPixels.get(11));
        addressEdtLlay.addView(addressRightIv, LayoutParamsUtils.linearLayoutParamsWithMargins(40, 40, 5, 0, 0, 0));

        // Id add_band_submit_tv, white centred text on the shape_round_color_f92c1b_50 background.
        // Its height comes from the get(12) padding above and below the text.
        submitTv = new TextView(mContext);
        submitTv.setId(R.id.add_band_submit_tv);
        submitTv.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        submitTv.setBackgroundResource(R.drawable.shape_round_color_f92c1b_50);
        submitTv.setTextSize(16);
        submitTv.setText(R.string.add_bank_card_submit_text);
        submitTv.setGravity(Gravity.CENTER);
        submitTv.setPadding(0, TrackingCodes.dpInPixels.get(12), 0, TrackingCodes.dpInPixels.get(12));
        contentLlay.addView(submitTv, LayoutParamsUtils.linearLayoutParamsWithMargins(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 0, 30, 0, 0));

        // This note is added to the root RelativeLayout rather than to the column, so its place
        // does not depend on how tall the form is.
        TextView useGoalTv = new TextView(mContext);
        useGoalTv.setTextColor(mContext.getResources().getColor(R.color.color_bcbcbc));
        useGoalTv.setTextSize(13);
        useGoalTv.setText(R.string.bank_card_use_goal_text);
        useGoalTv.setGravity(Gravity.CENTER);
        useGoalTv.setPadding(TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(20), TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(30));
        LayoutParams ugParams = new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        // ALIGN_PARENT_BOTTOM pins the note to the bottom edge of this view.
        ugParams.addRule(ALIGN_PARENT_BOTTOM,TRUE);
        ugParams.addRule(CENTER_VERTICAL,TRUE);
        useGoalTv.setLayoutParams(ugParams);
        AddBankCardView.this.addView(useGoalTv);
    }
}
