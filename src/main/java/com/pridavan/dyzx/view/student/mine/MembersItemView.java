/*
 * Builds a membership offer card in one constructor. A background image holds a top row with a
 * status badge and an icon, a middle row with a bold name, a learner-count line and a red price,
 * and a full-width start button at the bottom. Views that other code may need to fill are stored
 * in public fields declared after the constructor, while the price symbol and the filler views
 * stay local. Literal texts set here, such as the count, amount and button label, stay until a
 * caller writes to those fields. The button also carries the id member_study, so it can be found
 * by id as well.
 */
package com.pridavan.dyzx.view.student.mine;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.FontUtils;
import com.pridavan.dyzx.utils.RippleUtils;
import com.pridavan.dyzx.utils.ScreenUtils2;

import www.yishanxiang.R;

public class MembersItemView extends LinearLayout {
    public MembersItemView(Context context) {
        super(context);
        // One density unit is resolved once through ScreenUtils2.dp2px and kept in the dp field.
        // The button margins further down are multiples of it.
        dp= ScreenUtils2.dp2px(context,1);

        // linayout is the card itself: it carries the background image and stacks the three
        // sections vertically inside this outer LinearLayout.
        linayout = new LinearLayout(context);
        linayout.setBackgroundResource(R.mipmap.member_zy_bg);
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams2.topMargin = TrackingCodes.dpInPixels.get(10);
        linayout.setLayoutParams(layoutParams2);
        linayout.setOrientation(LinearLayout.VERTICAL);
        addView(linayout);


        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        linearLayout.setOrientation(HORIZONTAL);
        linayout.addView(linearLayout);


        LinearLayout linearLayout1 = new LinearLayout(context);
        linearLayout1.setOrientation(LinearLayout.HORIZONTAL);
        // This inner row holds the badge, filler and icon. It is added with wrap-content params
        // from LayoutParamsUtils, while its parent row spans the card width.
        linearLayout.addView(linearLayout1,LayoutParamsUtils.linearLayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT ));
        linearbtn0 = new LinearLayout(context);
        linearbtn0.setOrientation(LinearLayout.HORIZONTAL);
        linearbtn0.setBackgroundResource(R.drawable.shape_round_study_member);
        linearbtn0.setGravity(Gravity.CENTER);
        // The badge has a fixed height from dp2px for 22 and a wrap-content width, so its rounded
        // background stretches horizontally with the status text.
        LinearLayout.LayoutParams layoutbtn0 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,ScreenUtils2.dp2px(context,22));
        // Offsets of 0.8 units shift the badge slightly right and down from the card's top-left
        // corner; dp2px accepts a float here.
        layoutbtn0.leftMargin = ScreenUtils2.dp2px(context, 0.8f);
        layoutbtn0.topMargin = ScreenUtils2.dp2px(context, 0.8f);
        linearLayout1.addView(linearbtn0,layoutbtn0);

        tvStatus = new TextView(context);
        tvStatus.setGravity(Gravity.RIGHT);
        tvStatus.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        tvStatus.setTypeface(RippleUtils.primaryTypeface);
        // The icon is drawn to the left of the status text at its own size, separated from it by
        // the compound padding set below.
        tvStatus.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_grqy_bg, 0, 0, 0);
        // This CENTER call replaces the RIGHT gravity set a few lines earlier, so the text and its
        // leading drawable end up centred in the badge.
        tvStatus.setGravity(Gravity.CENTER);
        tvStatus.setTextColor(getResources().getColor(R.color.white));
        tvStatus.setCompoundDrawablePadding( TrackingCodes.dpInPixels.get(3));
        LinearLayout.LayoutParams layoutParams8 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT
        );
        layoutParams8.leftMargin=ScreenUtils2.dp2px(context, 15);
        layoutParams8.rightMargin=ScreenUtils2.dp2px(context, 15);
        linearbtn0.addView(tvStatus, layoutParams8);




        View view1 = new View(context);
        // This empty filler sits between the badge and the icon. Its params come from
        // LayoutParamsUtils.linearLayoutParamsWithWeight, which gives it a layout weight in the
        // row.
        linearLayout1.addView(view1, LayoutParamsUtils.linearLayoutParamsWithWeight(0, 1, 1));

        defaultImgIv = new ImageView(context);
        LinearLayout.LayoutParams linearLayout4Params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        linearLayout4Params.rightMargin = TrackingCodes.dpInPixels.get(16);
        defaultImgIv.setLayoutParams(linearLayout4Params);
        defaultImgIv.setImageResource(R.mipmap.member_zy_cm_icon);
        linearLayout1.addView(defaultImgIv);



        LinearLayout linearLayout12 = new LinearLayout(context);
        linearLayout12.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        linearLayout12.setOrientation(HORIZONTAL);
        linayout.addView(linearLayout12);


        LinearLayout linearLayout120 = new LinearLayout(context);
        LinearLayout.LayoutParams linearLayout1param = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT
        );
        // Only left and top margins are set, indenting the name block from the card's edge and
        // from the badge row above.
        linearLayout1param.setMargins(TrackingCodes.dpInPixels.get(15), TrackingCodes.dpInPixels.get(5), 0, 0);
        linearLayout120.setLayoutParams(linearLayout1param);
        linearLayout120.setOrientation(LinearLayout.VERTICAL);
        linearLayout12.addView(linearLayout120);

        nickText = new TextView(context);
        nickText.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        nickText.setTextColor(ContextCompat.getColor(context, R.color.black));
        nickText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        nickText.setTextSize(15);
        linearLayout120.addView(nickText);

        introduceText = new TextView(context);
        LinearLayout.LayoutParams introduceTextParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        introduceTextParams.topMargin = TrackingCodes.dpInPixels.get(5);
        introduceText.setText("2323人已学");
        introduceText.setTextSize(12);
        introduceText.setTextColor(ContextCompat.getColor(context, R.color.color_7c7c7c));
        introduceText.setLayoutParams(introduceTextParams);
        linearLayout120.addView(introduceText);


        View view2 = new View(context);
        // A second weighted filler, between the name block and the price, plays the same role as
        // view1 in the top row.
        linearLayout12.addView(view2, LayoutParamsUtils.linearLayoutParamsWithWeight(0, 1, 1));

        LinearLayout linear = new LinearLayout(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT
        );
        // The right margin keeps the price away from the card's right edge.
        layoutParams.rightMargin = TrackingCodes.dpInPixels.get(15);
        linear.setLayoutParams(layoutParams);
        linear.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout12.addView(linear);

        TextView priceSymbolText = new TextView(context);//价格符号¥
        LinearLayout.LayoutParams priceSymbolTextParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT
        );
        priceSymbolText.setLayoutParams(priceSymbolTextParams);
        priceSymbolText.setTextColor(ContextCompat.getColor(context, R.color.color_d31316));
        priceSymbolText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        priceSymbolText.setText("¥");
        priceSymbolText.setTypeface(Typeface.SANS_SERIF);
        linear.addView(priceSymbolText);

        amountTv = new TextView(context);
        amountTv.setText("8000");
        amountTv.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        amountTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
        // The amount uses the typeface from FontUtils.getBebasTypeface at 30 sp, while the symbol
        // in front stays sans serif at 14 sp.
        amountTv.setTypeface(FontUtils.getBebasTypeface(context));
        amountTv.setTextColor(ContextCompat.getColor(context, R.color.color_d31316));
        linear.addView(amountTv);

        studybtn = new TextView(context);
        studybtn.setId(R.id.member_study);
        studybtn.setTextColor(getResources().getColor(R.color.white));
        studybtn.setBackgroundResource(R.mipmap.member_zy_right_btn_icon);
        studybtn.setTypeface(RippleUtils.primaryTypeface);
        studybtn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        studybtn.setGravity(Gravity.CENTER);
        studybtn.setText("立即学习");
        // Bottom padding lifts the label upward inside the button image, moving it off the image's
        // vertical centre.
        studybtn.setPadding(0,0,0, TrackingCodes.dpInPixels.get(6));
        LinearLayout.LayoutParams layoutbtn = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        // Margins scale from the stored unit. For example, if dp2px returned 3 for 1, the button
        // would get a 45 px top margin and 30 px on each side.
        layoutbtn.topMargin = dp*15;
        layoutbtn.leftMargin = dp*10;
        layoutbtn.rightMargin = dp*10;
        linayout.addView(studybtn,layoutbtn);



    }
    /**
     * Pixel size of one density unit, set in the constructor before any use.
     */
    private int dp;
    /**
     * Wrapper around tvStatus that holds the badge background. Being public, it can be changed
     * separately from the status text.
     */
    public LinearLayout linearbtn0;
    public ImageView defaultImgIv;
    public TextView nickText;
    public TextView introduceText;
    public LinearLayout linayout;
    public TextView tvStatus;
    public TextView studybtn;
    public TextView amountTv;
}
