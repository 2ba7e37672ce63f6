/*
 * Builds, entirely in code, a full-screen result page on a red background. It has a title bar with
 * a back arrow and a centred title, then a white rounded card holding an icon and a "¥" price.
 * Below that is a scrolling list of three numbered steps: fill in a questionnaire, a binding step
 * and a live-stream step, each with a heading, a description and a red pill button. All work
 * happens in the constructor, and nothing is filled in or wired up here. The public fields let a
 * caller later set the texts, attach click listeners and reveal the step parts that start GONE.
 */
package com.pridavan.dyzx.view.student.expert;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.FontUtils;
import com.pridavan.dyzx.utils.RippleUtils;
import com.pridavan.dyzx.utils.ScreenUtils2;

import www.yishanxiang.R;

/**
 * Widgets a caller must reach after construction are kept as public fields. Every other widget is
 * a local in the constructor, so it can only be reached by walking the view tree or by its id.
 */
public class ExpertPayResultView extends FrameLayout {
    /**
     * Kept from the constructor argument, though the constructor itself works with its parameter
     * rather than this field.
     */
    private Context context;
    /**
     * Holds ScreenUtils2.dp2px(context, 1) and is used as a multiplier (44 * dp, 40 * dp, dp *
     * 15). Any rounding in that single conversion is multiplied too, so 40 * dp can differ from
     * dp2px(context, 40).
     */
    private int dp;
    public ImageView backImage;
    public NestedScrollView scrollView;
    /**
     * seektv and seekbtn belong to step one, weixintv to step two, and livtv and livebtn to step
     * three. xu2 is the dashed connector under the step-two badge and starts GONE.
     */
    public TextView tvtag, tvPrice, seektv, seekbtn, livtv, livebtn, weixintv, xu2;
    /**
     * weixlay, livebtn0 and zhibo2 start GONE, so a caller must set them VISIBLE to show those
     * parts. linearbtn0 is visible from the start.
     */
    public LinearLayout linearbtn0, livebtn0, weixlay, zhibo2;
    /**
     * The title gets no text and no colour here; the caller supplies both.
     */
    public TextView centerText;

    public ExpertPayResultView(Context context) {
        super(context);
        this.context = context;
        dp = ScreenUtils2.dp2px(context, 1);

        //设置背景
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // The card and step list start below the title bar, so this red fill is what shows behind
        // the title bar, the logo and the strip above the card.
        setBackgroundColor(ContextCompat.getColor(context, R.color.color_eb4035));

        //顶部 (类似阴影)冒出的logo
        ImageView topLogoIcon = new ImageView(context);
        // Added first, so every later child of this FrameLayout draws over it. With no gravity or
        // margin given, it sits at the top-left corner behind the title bar.
        topLogoIcon.setLayoutParams(new RelativeLayout.LayoutParams(ScreenUtils2.dp2px(context, 120), ScreenUtils2.dp2px(context, 120)));
        topLogoIcon.setImageResource(R.mipmap.member_detail_top_logo);
        //添加
        addView(topLogoIcon);

        // The title bar height is the status-bar height plus 44 * dp. For example, a 72 px status
        // bar with dp = 3 gives 72 + 132 = 204 px, and the content container below is offset by
        // the same value.
        int titleViewHeight = ScreenUtils2.getStatusBarHeight(context) + 44 * dp;
        RelativeLayout topLayout = new RelativeLayout(context);
        LayoutParams topLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, titleViewHeight);
        topLayout.setLayoutParams(topLayoutParams);
        addView(topLayout);

        //返回按钮
        backImage = new ImageView(context);
        RelativeLayout.LayoutParams backImageParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // Both the back arrow and the title are full bar height but pushed down by the status-bar
        // height. They therefore occupy only the 44 * dp band beneath the status bar instead of
        // sitting under the system icons.
        backImageParams.setMargins(0, ScreenUtils2.getStatusBarHeight(context), 0, 0);
        backImage.setLayoutParams(backImageParams);
        // Horizontal padding from dpValues entry 15 widens the arrow's bounds, and so its touch
        // area, on both sides without changing the icon size.
        backImage.setPadding(TrackingCodes.dpValues.get(15).intValue(), 0, TrackingCodes.dpValues.get(15).intValue(), 0);
        backImage.setImageResource(R.mipmap.study_class_white_back);
        topLayout.addView(backImage);
        //标题
        centerText = new TextView(context);
        RelativeLayout.LayoutParams centerTextParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        centerTextParams.setMargins(0, ScreenUtils2.getStatusBarHeight(context), 0, 0);
        // The wrap-content title is centred on the whole bar width, not on the space to the right
        // of the back arrow.
        centerTextParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        centerText.setLayoutParams(centerTextParams);
        centerText.setGravity(Gravity.CENTER);
        centerText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        topLayout.addView(centerText);

        RelativeLayout relativeLayout = new RelativeLayout(context);
        FrameLayout.LayoutParams relativeLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        // The content container starts 20 * dp below the title bar. It is added after the title
        // bar, so without this margin it would draw over it.
        relativeLayoutParams.setMargins(0, titleViewHeight + 20 * dp, 0, 0);
        addView(relativeLayout, relativeLayoutParams);

        //底部大圆角卡片
        View scoreView = new View(context);
        scoreView.setBackgroundResource(R.drawable.shape_round_white_top_15);
        // The white card with rounded top corners starts 27 below the container top (through
        // LayoutParamsUtils). The 55-size icon starts at the very top, so it sticks out above the
        // card's upper edge.
        RelativeLayout.LayoutParams scoreViewLayoutParams = LayoutParamsUtils.relativeLayoutParamsWithMargins(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 0, 27, 0, 0);
        relativeLayout.addView(scoreView, scoreViewLayoutParams);

        //图标
        ImageView tag2 = new ImageView(context);
        tag2.setImageResource(R.mipmap.common_icons_miniprogram);
        // Ids tag2 and tag1 let RelativeLayout rules refer to these views; the price row below is
        // placed BELOW tag2.
        tag2.setId(R.id.tag2);
        RelativeLayout.LayoutParams tag2Params = LayoutParamsUtils.relativeLayoutParamsWithRuleValue(55, 55, RelativeLayout.CENTER_HORIZONTAL);
        relativeLayout.addView(tag2, tag2Params);

        LinearLayout linearLayout1 = new LinearLayout(context);
        linearLayout1.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout1.setId(R.id.tag1);
        // The price row holds the currency sign and the number side by side, centred horizontally,
        // with a top margin of 20 passed through LayoutParamsUtils.
        RelativeLayout.LayoutParams linearLayout1Params = LayoutParamsUtils.relativeLayoutParamsWithMargins(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0, 20, 0, 0);
        linearLayout1Params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        linearLayout1Params.addRule(RelativeLayout.BELOW, R.id.tag2);
        relativeLayout.addView(linearLayout1, linearLayout1Params);

        //价格货币符 (¥)
        tvtag = new TextView(context);
        tvtag.setTextColor(getResources().getColor(R.color.color_333333));
        tvtag.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        // Only the currency sign is fixed text; tvPrice stays empty until the caller sets the
        // amount.
        tvtag.setText("¥");
        tvtag.setTypeface(Typeface.DEFAULT_BOLD);
        linearLayout1.addView(tvtag);

        tvPrice = new TextView(context);
        tvPrice.setTextSize(TypedValue.COMPLEX_UNIT_SP, 40);
        tvPrice.setTextColor(getResources().getColor(R.color.color_333333));
        // The amount uses the FontUtils typeface at twice the sign's size (40 sp against 20 sp),
        // while the sign is bold default.
        tvPrice.setTypeface(FontUtils.getBebasTypeface(context));
        linearLayout1.addView(tvPrice);




        scrollView = new NestedScrollView(context);
        RelativeLayout.LayoutParams scrollViewParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // The step list scrolls inside the card, starting 80 (via dp2px) below the container top.
        // The icon and price row are outside the scroll view and do not scroll.
        scrollViewParams.topMargin = ScreenUtils2.dp2px(context, 80);
        // Turns off the overscroll edge effect at both ends of the list.
        scrollView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        scrollView.setLayoutParams(scrollViewParams);
        relativeLayout.addView(scrollView);


        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        RelativeLayout.LayoutParams layout2Params = LayoutParamsUtils.relativeLayoutParamsWithMargins(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 16, 48, 16, 0);
        layout2Params.addRule(RelativeLayout.BELOW, R.id.tag1);
        // A NestedScrollView accepts only one direct child, so every step row goes into this
        // vertical column, which centres its rows horizontally.
        scrollView.addView(linearLayout, layout2Params);

        // Each step row has the same shape: a narrow left column with a numbered badge and a
        // dashed line, and a right column with a grey card and a pill button. Steps two and three
        // repeat this block, so a layout change must be made in all three places.
        LinearLayout layout3 = new LinearLayout(context);
        layout3.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams layout3Params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layout3.setLayoutParams(layout3Params);
        linearLayout.addView(layout3);

        LinearLayout editlinear1 = new LinearLayout(context);
        editlinear1.setOrientation(LinearLayout.VERTICAL);
        editlinear1.setGravity(Gravity.CENTER_VERTICAL);
        LinearLayout.LayoutParams editlinear1Params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        editlinear1.setLayoutParams(editlinear1Params);
        layout3.addView(editlinear1);

        TextView textNum = new TextView(context);
        // The badge is a fixed square from dpValues entry 20 with a red rounded background and a
        // centred white digit. Entry 15 sets the gap between the badge and the card.
        LinearLayout.LayoutParams textNumParams = new LinearLayout.LayoutParams(TrackingCodes.dpValues.get(20).intValue(), TrackingCodes.dpValues.get(20).intValue());
        textNumParams.rightMargin = TrackingCodes.dpValues.get(15).intValue();
        textNum.setLayoutParams(textNumParams);
        textNum.setGravity(Gravity.CENTER);
        textNum.setBackgroundResource(R.drawable.shape_round_eb4035);
        textNum.setTextColor(getResources().getColor(R.color.white));
        textNum.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        textNum.setText("1");
        editlinear1.addView(textNum);

        TextView text2 = new TextView(context);
        // The connector uses a dashed-line layer list as background, sized from dpValues entries 1
        // wide and 140 tall. Its length is fixed and does not follow the height of the card beside
        // it.
        LinearLayout.LayoutParams text2Params = new LinearLayout.LayoutParams(TrackingCodes.dpValues.get(1).intValue(), TrackingCodes.dpValues.get(140).intValue());
        text2Params.leftMargin = TrackingCodes.dpValues.get(10).intValue();
        text2.setLayoutParams(text2Params);
        text2.setGravity(Gravity.CENTER);
        text2.setBackgroundResource(R.drawable.layer_list_vertical_imaginary_line1);
        text2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        editlinear1.addView(text2);

        LinearLayout layout4 = new LinearLayout(context);
        layout4.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams layout4Params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layout4.setLayoutParams(layout4Params);
        layout3.addView(layout4);

        LinearLayout third1 = new LinearLayout(context);
        third1.setOrientation(LinearLayout.VERTICAL);
        // The grey card wraps its content with 15 * dp padding on every side, with the bold
        // heading stacked above the description.
        third1.setPadding(dp * 15, dp * 15, dp * 15, dp * 15);
        third1.setBackgroundResource(R.drawable.shape_round_f6f8fa);
        LinearLayout.LayoutParams third1Params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        third1.setLayoutParams(third1Params);
        layout4.addView(third1);

        TextView text = new TextView(context);
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        text.setLayoutParams(textParams);
        text.setTextColor(getResources().getColor(R.color.text_color_black));
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        text.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        text.setText("第一步");
        third1.addView(text);

        // The step-one description is left empty for the caller. Unlike weixintv, it has no line
        // limit and grows with its text.
        seektv = new TextView(context);
        LinearLayout.LayoutParams seektvParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        seektvParams.topMargin = TrackingCodes.dpValues.get(10).intValue();
        seektv.setLayoutParams(seektvParams);
        seektv.setTextColor(getResources().getColor(R.color.text_color_black));
        seektv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        third1.addView(seektv);


        //第一步的 填写咨询问卷 按钮
        linearbtn0 = new LinearLayout(context);
        // linearbtn0, weixlay and livebtn0 all receive the id item_linear. findViewById with that
        // id returns only the first match in the tree, which is this step-one button, so reach a
        // particular button through its public field.
        linearbtn0.setId(R.id.item_linear);
        linearbtn0.setOrientation(LinearLayout.HORIZONTAL);
        linearbtn0.setBackgroundResource(R.drawable.shape_round_color_eb4035_50);
        linearbtn0.setGravity(Gravity.CENTER);
        // The pill is MATCH_PARENT inside the wrap-content right column, so it takes the width
        // that column measures from the grey card. Its height is 40 * dp.
        LinearLayout.LayoutParams linearbtn0Params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 40 * dp);
        linearbtn0Params.topMargin = TrackingCodes.dpValues.get(8).intValue();
        layout4.addView(linearbtn0, linearbtn0Params);

        seekbtn = new TextView(context);
        seekbtn.setTextColor(getResources().getColor(R.color.white));
        // The icon sits left of the label with a gap from dpValues entry 5, and the pill centres
        // icon and label together.
        seekbtn.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_on_questionnaire, 0, 0, 0);
        seekbtn.setCompoundDrawablePadding(TrackingCodes.dpValues.get(5).intValue());
        seekbtn.setTypeface(RippleUtils.primaryTypeface);
        seekbtn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        seekbtn.setGravity(Gravity.CENTER);
        seekbtn.setText("填写咨询问卷");
        LinearLayout.LayoutParams seekbtnParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        linearbtn0.addView(seekbtn, seekbtnParams);

        //第二步 微信
        LinearLayout layout7 = new LinearLayout(context);
        // Step two copies step one's structure, differing only in connector visibility, the fixed
        // two-line description and the hidden button.
        layout7.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams layout7Params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layout7.setLayoutParams(layout7Params);
        linearLayout.addView(layout7);

        LinearLayout editlinear3 = new LinearLayout(context);
        editlinear3.setOrientation(LinearLayout.VERTICAL);
        editlinear3.setGravity(Gravity.CENTER_VERTICAL);
        LinearLayout.LayoutParams editlinear3Params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        editlinear3.setLayoutParams(editlinear3Params);
        layout7.addView(editlinear3);

        //第二步的序号
        TextView textNum2 = new TextView(context);
        LinearLayout.LayoutParams textNum2Params = new LinearLayout.LayoutParams(TrackingCodes.dpValues.get(20).intValue(), TrackingCodes.dpValues.get(20).intValue());
        textNum2Params.rightMargin = TrackingCodes.dpValues.get(15).intValue();
        textNum2.setLayoutParams(textNum2Params);
        textNum2.setGravity(Gravity.CENTER);
        textNum2.setBackgroundResource(R.drawable.shape_round_eb4035);
        textNum2.setTextColor(getResources().getColor(R.color.white));
        textNum2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        textNum2.setText("2");
        editlinear3.addView(textNum2);

        // This connector starts GONE, matching the hidden step-three row. A caller showing zhibo2
        // would set xu2 visible as well to draw the line between the two badges.
        xu2 = new TextView(context);
        xu2.setVisibility(GONE);
        LinearLayout.LayoutParams xu2Params = new LinearLayout.LayoutParams(TrackingCodes.dpValues.get(1).intValue(), TrackingCodes.dpValues.get(140).intValue());
        xu2Params.leftMargin = TrackingCodes.dpValues.get(10).intValue();
        xu2.setLayoutParams(xu2Params);
        xu2.setGravity(Gravity.CENTER);
        xu2.setBackgroundResource(R.drawable.layer_list_vertical_imaginary_line1);
        xu2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        editlinear3.addView(xu2);

        LinearLayout layout74 = new LinearLayout(context);
        layout74.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams layout74Params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layout74.setLayoutParams(layout74Params);
        layout7.addView(layout74);

        LinearLayout third74 = new LinearLayout(context);
        third74.setOrientation(LinearLayout.VERTICAL);
        third74.setPadding(dp * 15, dp * 15, dp * 15, dp * 15);
        third74.setBackgroundResource(R.drawable.shape_round_f6f8fa);
        LinearLayout.LayoutParams third74Params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        third74.setLayoutParams(third74Params);
        layout74.addView(third74);

        TextView text7 = new TextView(context);
        LinearLayout.LayoutParams text7Params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        text7.setLayoutParams(text7Params);
        text7.setTextColor(getResources().getColor(R.color.text_color_black));
        text7.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        text7.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        text7.setText("第二步");
        third74.addView(text7);

        weixintv = new TextView(context);
        LinearLayout.LayoutParams weixintvParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        weixintvParams.topMargin = TrackingCodes.dpValues.get(10).intValue();
        weixintv.setLayoutParams(weixintvParams);
        // setLines(2) fixes the text height at exactly two lines. A one-line text leaves a blank
        // line, and longer text does not make the card taller.
        weixintv.setLines(2);
        weixintv.setTextColor(getResources().getColor(R.color.text_color_black));
        weixintv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

        third74.addView(weixintv);
        //第二步的去绑定微信
        weixlay = new LinearLayout(context);
        // The bind button starts GONE, so step two shows only its description until the caller
        // makes weixlay visible.
        weixlay.setVisibility(GONE);
        weixlay.setId(R.id.item_linear);
        weixlay.setOrientation(LinearLayout.HORIZONTAL);
        weixlay.setBackgroundResource(R.drawable.shape_round_color_eb4035_50);
        weixlay.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams weixlayParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 40 * dp);
        weixlayParams.topMargin = TrackingCodes.dpValues.get(10).intValue();
        layout74.addView(weixlay, weixlayParams);

        TextView weixinbtn = new TextView(context);
        weixinbtn.setTextColor(getResources().getColor(R.color.white));
        weixinbtn.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_weixin_bg, 0, 0, 0);
        weixinbtn.setCompoundDrawablePadding(TrackingCodes.dpValues.get(5).intValue());
        weixinbtn.setTypeface(RippleUtils.primaryTypeface);
        weixinbtn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        weixinbtn.setGravity(Gravity.CENTER);
        weixinbtn.setText("去绑定微信");
        LinearLayout.LayoutParams weixinbtnParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        weixlay.addView(weixinbtn, weixinbtnParams);

        //第三部分的直播
        zhibo2 = new LinearLayout(context);
        // The whole step-three row starts GONE, so by default the list shows only steps one and
        // two.
        zhibo2.setVisibility(GONE);
        zhibo2.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams zhibo2params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        zhibo2.setLayoutParams(zhibo2params);
        linearLayout.addView(zhibo2);

        LinearLayout editlinear5 = new LinearLayout(context);
        editlinear5.setOrientation(LinearLayout.VERTICAL);
        editlinear5.setGravity(Gravity.CENTER_VERTICAL);
        LinearLayout.LayoutParams editlinear5Params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        editlinear5.setLayoutParams(editlinear5Params);
        zhibo2.addView(editlinear5);

        //第三步的序号
        TextView textNum4 = new TextView(context);
        LinearLayout.LayoutParams textNum4Params = new LinearLayout.LayoutParams(TrackingCodes.dpValues.get(20).intValue(), TrackingCodes.dpValues.get(20).intValue());
        textNum4Params.rightMargin = TrackingCodes.dpValues.get(15).intValue();
        textNum4.setLayoutParams(textNum4Params);
        textNum4.setGravity(Gravity.CENTER);
        textNum4.setBackgroundResource(R.drawable.shape_round_eb4035);
        textNum4.setTextColor(getResources().getColor(R.color.white));
        textNum4.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        textNum4.setText("3");
        editlinear5.addView(textNum4);

        // The connector under the last badge starts GONE, and no field keeps a reference to it.
        TextView text56 = new TextView(context);
        text56.setVisibility(GONE);
        LinearLayout.LayoutParams text56Params = new LinearLayout.LayoutParams(TrackingCodes.dpValues.get(1).intValue(), TrackingCodes.dpValues.get(140).intValue());
        text56Params.leftMargin = TrackingCodes.dpValues.get(10).intValue();
        text56.setLayoutParams(text56Params);
        text56.setGravity(Gravity.CENTER);
        text56.setBackgroundResource(R.drawable.layer_list_vertical_imaginary_line1);
        text56.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        editlinear5.addView(text56);

        LinearLayout layout6 = new LinearLayout(context);
        layout6.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams layout6Params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layout6.setLayoutParams(layout6Params);
        zhibo2.addView(layout6);

        LinearLayout third5 = new LinearLayout(context);
        third5.setOrientation(LinearLayout.VERTICAL);
        third5.setPadding(dp * 15, dp * 15, dp * 15, dp * 15);
        third5.setBackgroundResource(R.drawable.shape_round_f6f8fa);
        LinearLayout.LayoutParams third5Params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        third5.setLayoutParams(third5Params);
        layout6.addView(third5);

        TextView text5 = new TextView(context);
        LinearLayout.LayoutParams text5Params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        text5.setLayoutParams(text5Params);
        text5.setTextColor(getResources().getColor(R.color.text_color_black));
        text5.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        text5.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        text5.setText("第三步");
        third5.addView(text5);

        livtv = new TextView(context);
        LinearLayout.LayoutParams livtvParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        livtvParams.topMargin = TrackingCodes.dpValues.get(10).intValue();
        livtv.setLayoutParams(livtvParams);
        livtv.setTextColor(getResources().getColor(R.color.text_color_black));
        livtv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

        third5.addView(livtv);
        //第三步的去观看直播
        livebtn0 = new LinearLayout(context);
        // Its visibility is separate from zhibo2's. Making the step-three row visible still leaves
        // this watch button hidden until livebtn0 itself is set VISIBLE.
        livebtn0.setVisibility(GONE);
        livebtn0.setId(R.id.item_linear);
        livebtn0.setOrientation(LinearLayout.HORIZONTAL);
        livebtn0.setBackgroundResource(R.drawable.shape_round_color_eb4035_50);
        livebtn0.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams livebtn0Params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 40 * dp);
        livebtn0Params.topMargin = TrackingCodes.dpValues.get(10).intValue();
        layout6.addView(livebtn0, livebtn0Params);

        livebtn = new TextView(context);
        livebtn.setTextColor(getResources().getColor(R.color.white));
        livebtn.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_live_broadcast, 0, 0, 0);

        livebtn.setCompoundDrawablePadding(TrackingCodes.dpValues.get(5).intValue());
        livebtn.setTypeface(RippleUtils.primaryTypeface);
        livebtn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        livebtn.setGravity(Gravity.CENTER);
        livebtn.setText("去观看直播");
        LinearLayout.LayoutParams livebtnParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        livebtn0.addView(livebtn, livebtnParams);

    }

}
