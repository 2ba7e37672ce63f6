/*
 * Builds, entirely in code, the content of a check-in success sheet. It has a headline row, a card
 * with a cover image, a date block, a hint and a QR code, then a five-way share row and a cancel
 * bar. The constructor stacks these in parentLlay, which is pinned to the bottom of this view, and
 * calls bottomShareLay last so the share panel ends up below the card. Several views get no text,
 * image or listener here, such as tvNum, leftImage, tvDay, tvMMYY, hintTv, qrCodeIv and the share
 * cells. They are exposed as public fields so the holder of this view can fill them and wire
 * clicks after construction.
 */
package com.pridavan.dyzx.view.student.checkin;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.FontUtils;
import com.pridavan.dyzx.utils.ScreenUtils2;

import www.yishanxiang.R;

public class SignDialogView extends RelativeLayout {
    /**
     * Kept so bottomShareLay, which runs after the constructor body, can create its views with the
     * same Context.
     */
    private Context context;
    public LinearLayout parentLlay;
    public LinearLayout topLlay;
    /**
     * tv0, tvNum and tv1 sit side by side in topLlay to form one bold line. Only tvNum is red and
     * has no text set here.
     */
    public TextView tv0;
    public TextView tvNum;
    public TextView tv1;
    /**
     * Card that holds the cover image, the text block under it and the two sentence views laid
     * over the image.
     */
    public RelativeLayout rlImg;
    public ImageView leftImage;
    public TextView tvDay;//日期
    public TextView tvMMYY;//月 年
    public TextView hintTv;
    public ImageView qrCodeIv;
    public TextView tvSentence1;
    public TextView tvSentence;
    public LinearLayout llIcon;
    /**
     * The four share cells and saveLocal are plain containers with no listeners here, so clicks
     * must be attached through these fields.
     */
    public LinearLayout wechatLin;
    public LinearLayout wechatMomentsLin;
    public LinearLayout qqLin;
    public LinearLayout qqSpaceLin;
    public LinearLayout saveLocal;
    public TextView cancleText;


    /**
     * Only a Context constructor exists, so this view can be built in code but not inflated from
     * XML.
     */
    public SignDialogView(Context context) {
        super(context);
        this.context = context;
        // These params describe this view for whatever parent receives it, but a parent's addView
        // with its own params replaces them.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setLayoutParams(layoutParams);
        /**
         * 竖直排列 item
         */
        parentLlay = new LinearLayout(context);
        parentLlay.setOrientation(LinearLayout.VERTICAL);
        RelativeLayout.LayoutParams rllp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Aligning parentLlay to the parent bottom keeps the whole stack at the bottom edge when
        // this view is taller than its content.
        rllp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        rllp.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        parentLlay.setLayoutParams(rllp);
        parentLlay.setBackgroundColor(ContextCompat.getColor(context, R.color.translate));
        parentLlay.setGravity(Gravity.CENTER);

        // parentLlay must be attached before bottomShareLay runs, because that method appends the
        // share panel to it.
        addView(parentLlay);

        /**
         * 顶部一行文字描述
         */
        topLlay = new LinearLayout(context);
        topLlay.setOrientation(LinearLayout.HORIZONTAL);
        topLlay.setGravity(Gravity.CENTER_HORIZONTAL);
        // The 24dp bottom padding is the gap between the headline and the card.
        topLlay.setPadding(0, 0, 0, ScreenUtils2.dp2px(context, 24));
        LinearLayout.LayoutParams llllpp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        parentLlay.addView(topLlay, llllpp);

        // One params object is shared by tv0, tvNum and tv1, so any change to llp later moves all
        // three.
        LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tv0 = new TextView(context);
        tv0.setLayoutParams(llp);
        tv0.setText("签到成功");
        tv0.setTextColor(getResources().getColor(R.color.white));
        tv0.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        tv0.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        topLlay.addView(tv0);

        tvNum = new TextView(context);
        tvNum.setLayoutParams(llp);
        tvNum.setTextColor(getResources().getColor(R.color.color_eb4035));
        tvNum.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        tvNum.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        topLlay.addView(tvNum);

        tv1 = new TextView(context);
        tv1.setLayoutParams(llp);
        tv1.setText("学点");
        tv1.setTextColor(getResources().getColor(R.color.white));
        tv1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        tv1.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        topLlay.addView(tv1);

        /**
         * 顶部一行文字描述结束
         */

        /**
         * 一张背景图
         * 一个日期  一个标题
         */
        double bili = 0.8;
        double screenHeight = (ScreenUtils2.getScreenHeight(context)) * bili;
        rlImg = new RelativeLayout(context);
        // The card width is 0.8 of the screen width, truncated. For example, a 1080 px wide screen
        // gives 864 px. This literal must stay equal to bili, because imageHeight is derived from
        // bili and would otherwise not match the card's inner width.
        ViewGroup.LayoutParams lllp = new RelativeLayout.LayoutParams((int) (ScreenUtils2.getScreenWidth(context) * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT);
        rlImg.setLayoutParams(lllp);

        rlImg.setBackgroundResource(R.drawable.shape_round_color_ffffff_4);
        // The inner padding here is what the image height calculation below subtracts twice.
        rlImg.setPadding(TrackingCodes.dpInPixels.get(5), TrackingCodes.dpInPixels.get(5), TrackingCodes.dpInPixels.get(5), TrackingCodes.dpInPixels.get(5));
        parentLlay.addView(rlImg);

        /**
         * 图片
         * 下面背景图 text
         *
         * 按照宽高比例537*345 算  图片 537*345
         */
        double screenW = ((ScreenUtils2.getScreenWidth(context) * bili) - (ScreenUtils2.dp2px(context, 5) + ScreenUtils2.dp2px(context, 5)));
        // The image height comes from the card width (scaled screen width) less 5dp + 5dp, times 345/537.
        // Example: a 2000 px screen gives 1600 px; if 5dp is 15 px, that leaves 1570 px, and 1570
        // * 345 / 537 truncates to 1008 px.
        int imageHeight = (int) (screenW * 345 / 537);

        leftImage = new ImageView(context);
        // With FIT_XY and a fixed height, any bitmap is stretched to exactly the card's inner
        // width by imageHeight. The card keeps its 537:345 shape whatever the source size.
        RelativeLayout.LayoutParams leftImageLp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, imageHeight);
        leftImage.setLayoutParams(leftImageLp);
        leftImage.setScaleType(ImageView.ScaleType.FIT_XY);
        // This id is the anchor for the text block's BELOW rule. Without it, the text block would
        // sit at the top of rlImg over the image.
        leftImage.setId(R.id.image_study_left_cover);
        rlImg.addView(leftImage);
        /**
         * 背景图，默认隐藏
         */
        ImageView zhuzi = new ImageView(context);
        // zhuzi has no layout rules, so if it were made visible it would cover leftImage at the
        // same position and size.
        RelativeLayout.LayoutParams zhuziLp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, imageHeight);
        zhuzi.setLayoutParams(zhuziLp);
        zhuzi.setScaleType(ImageView.ScaleType.FIT_XY);
        zhuzi.setImageResource(R.mipmap.sign_in_dialog_bg);
        rlImg.addView(zhuzi);
        zhuzi.setVisibility(View.GONE);

        /**
         * 在文字模块，包括日期，描述，旁边的二维码
         */
        RelativeLayout relativeLayout = new RelativeLayout(context);
        RelativeLayout.LayoutParams textLp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // This puts the date, hint and QR block directly under the cover image inside the card.
        textLp.addRule(RelativeLayout.BELOW, R.id.image_study_left_cover);
        relativeLayout.setLayoutParams(textLp);
        relativeLayout.setBackgroundResource(R.drawable.shape_round_tr_left_bottom_right_bottom_4);
        // The end padding is 0, so the QR code, which aligns to the parent end, sits flush with
        // the card's inner right edge.
        relativeLayout.setPadding(TrackingCodes.dpInPixels.get(8), TrackingCodes.dpInPixels.get(8), 0, TrackingCodes.dpInPixels.get(3));
        relativeLayout.setGravity(Gravity.CENTER_VERTICAL);
        rlImg.addView(relativeLayout);

        //日期
        tvDay = new TextView(context);
        RelativeLayout.LayoutParams llp5 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tvDay.setLayoutParams(llp5);
        tvDay.setTypeface(FontUtils.getBebasTypeface(context));
        tvDay.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
        tvDay.setTextColor(getResources().getColor(R.color.black));
        tvDay.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        // tvMMYY and hintTv position themselves against this id. Removing it would collapse both
        // onto the top-left corner.
        tvDay.setId(R.id.sign_dialog_tv_day);
        relativeLayout.addView(tvDay);

        //月 年
        tvMMYY = new TextView(context);
        RelativeLayout.LayoutParams llp6 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Bottom-aligned with the 30sp day and placed 7dp after it. The 4dp bottom padding added
        // below raises the smaller month and year text above the day's bottom edge.
        llp6.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.sign_dialog_tv_day);
        llp6.addRule(RelativeLayout.RIGHT_OF, R.id.sign_dialog_tv_day);
        llp6.setMarginStart(ScreenUtils2.dp2px(context, 7));
        tvMMYY.setLayoutParams(llp6);
        tvMMYY.setTypeface(FontUtils.getBebasTypeface(context));
        tvMMYY.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tvMMYY.setTextColor(getResources().getColor(R.color.black));
        tvMMYY.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tvMMYY.setPadding(0, 0, 0, ScreenUtils2.dp2px(context, 4));
        relativeLayout.addView(tvMMYY);

        hintTv = new TextView(context);
        RelativeLayout.LayoutParams llp7 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Placed under the day only, so a long hint can run under the QR code, which has no rule
        // tying it to this text.
        llp7.addRule(RelativeLayout.BELOW, R.id.sign_dialog_tv_day);
        hintTv.setLayoutParams(llp7);
        hintTv.setTypeface(FontUtils.getBebasTypeface(context));
        hintTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        hintTv.setTextColor(getResources().getColor(R.color.color_999999));
        relativeLayout.addView(hintTv);

        /**
         * 二维码
         */
        qrCodeIv = new ImageView(context);
        qrCodeIv.setId(R.id.sign_dialog_qrcode_iv);
        // The QR code is a fixed 56dp square at the end of the text block.
        int ra = ScreenUtils2.dp2px(context, 56);
        RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(ra, ra);
        rlp.addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE);
        qrCodeIv.setLayoutParams(rlp);
        relativeLayout.addView(qrCodeIv);

        tvSentence1 = new TextView(context);
        RelativeLayout.LayoutParams rlpLayout1 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // This view has no alignment rules, so it sits at the top-left of rlImg inside the card
        // padding, over the image. The 35dp top margin and 30dp end margin keep it off the top
        // edge and clear of the right side.
        rlpLayout1.setMargins(0, ScreenUtils2.dp2px(context, 35), ScreenUtils2.dp2px(context, 30), 0);
        tvSentence1.setLayoutParams(rlpLayout1);
        tvSentence1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tvSentence1.setTextColor(getResources().getColor(R.color.white));
        // The id is needed by tvSentence's BELOW rule.
        tvSentence1.setId(R.id.sign_dialog_tv_sentence1);
        rlImg.addView(tvSentence1);

        tvSentence = new TextView(context);
        RelativeLayout.LayoutParams rlpLayout2 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        rlpLayout2.addRule(RelativeLayout.BELOW, R.id.sign_dialog_tv_sentence1);
        // tvSentence is indented 15dp from the start, 10dp under tvSentence1, and also keeps 30dp
        // from the end.
        rlpLayout2.setMargins(ScreenUtils2.dp2px(context, 15), ScreenUtils2.dp2px(context, 10), ScreenUtils2.dp2px(context, 30), 0);
        tvSentence.setLayoutParams(rlpLayout2);
        tvSentence.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tvSentence.setTextColor(getResources().getColor(R.color.white));
        tvSentence.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        rlImg.addView(tvSentence);

        // Hidden by default, so only tvSentence1 shows over the image until the holder changes
        // this.
        tvSentence.setVisibility(View.GONE);

        // This must come after the card is added, because the share panel is appended to
        // parentLlay and so appears below it.
        bottomShareLay();
    }

    /**
     * Appends the white bottom panel to parentLlay. The panel holds one row of five equal share
     * cells and a full-width cancel bar, and it stores each cell and the cancel view in the public
     * fields.
     */
    private void bottomShareLay() {
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setBackgroundResource(R.drawable.shape_round_ffffff_top_15);
        linearLayout.setPadding(TrackingCodes.dpInPixels.get(24), TrackingCodes.dpInPixels.get(24), TrackingCodes.dpInPixels.get(24), TrackingCodes.dpInPixels.get(24));
        LinearLayout.LayoutParams linPams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The 40dp top margin separates the panel from the card above it.
        linPams.topMargin = ScreenUtils2.dp2px(context, 40);
        linearLayout.setLayoutParams(linPams);
        parentLlay.addView(linearLayout);

        llIcon = new LinearLayout(context);
        LinearLayout.LayoutParams llIconPams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        llIcon.setLayoutParams(llIconPams);
        llIcon.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.addView(llIcon);

        // Shared by all five cell labels, so the 8dp gap between icon and label is changed in one
        // place for every cell.
        LinearLayout.LayoutParams imgPams8 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        imgPams8.topMargin = TrackingCodes.dpInPixels.get(8);

        wechatLin = new LinearLayout(context);
        // Each cell has width 0 and weight 1, so the row's width is split into five equal parts.
        // For example, a 1000 px inner row gives each cell 200 px, with its icon and label
        // centred.
        LinearLayout.LayoutParams llIconPams0 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
        wechatLin.setLayoutParams(llIconPams0);
        wechatLin.setOrientation(LinearLayout.VERTICAL);
        wechatLin.setGravity(Gravity.CENTER_HORIZONTAL);
        ImageView image1 = new ImageView(context);
        LinearLayout.LayoutParams imgPams1 = new LinearLayout.LayoutParams(TrackingCodes.dpInPixels.get(40), TrackingCodes.dpInPixels.get(40));
        image1.setLayoutParams(imgPams1);
        image1.setImageResource(R.drawable.share_weixin);
        TextView textview1 = new TextView(context);
        textview1.setLayoutParams(imgPams8);
        // The single-argument setTextSize is in sp, the same as the explicit COMPLEX_UNIT_SP calls
        // above.
        textview1.setTextSize(12);
        textview1.setTextColor(getResources().getColor(R.color.color_050505));
        textview1.setText(R.string.share_wechat);
        wechatLin.addView(image1);
        wechatLin.addView(textview1);


        wechatMomentsLin = new LinearLayout(context);
        LinearLayout.LayoutParams llIconPams2 = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
        wechatMomentsLin.setLayoutParams(llIconPams2);
        wechatMomentsLin.setOrientation(LinearLayout.VERTICAL);
        wechatMomentsLin.setGravity(Gravity.CENTER_HORIZONTAL);
        ImageView image2 = new ImageView(context);
        LinearLayout.LayoutParams imgPams2 = new LinearLayout.LayoutParams(TrackingCodes.dpInPixels.get(40), TrackingCodes.dpInPixels.get(40));
        image2.setLayoutParams(imgPams2);
        image2.setImageResource(R.drawable.share_quan);
        TextView textview2 = new TextView(context);
        textview2.setLayoutParams(imgPams8);
        textview2.setTextSize(12);
        textview2.setTextColor(getResources().getColor(R.color.color_050505));
        textview2.setText(R.string.share_wechat_monents);
        wechatMomentsLin.addView(image2);
        wechatMomentsLin.addView(textview2);


        qqLin = new LinearLayout(context);
        LinearLayout.LayoutParams llIconPams11 = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
        qqLin.setLayoutParams(llIconPams11);
        qqLin.setOrientation(LinearLayout.VERTICAL);
        qqLin.setGravity(Gravity.CENTER_HORIZONTAL);
        //QQ
        ImageView image3 = new ImageView(context);
        LinearLayout.LayoutParams imgPams3 = new LinearLayout.LayoutParams(TrackingCodes.dpInPixels.get(40), TrackingCodes.dpInPixels.get(40));
        image3.setLayoutParams(imgPams3);
        image3.setImageResource(R.drawable.share_qq);
        TextView textview3 = new TextView(context);
        textview3.setLayoutParams(imgPams8);
        textview3.setTextSize(12);
        textview3.setTextColor(getResources().getColor(R.color.color_050505));
        textview3.setText(R.string.share_qq);
        qqLin.addView(image3);
        qqLin.addView(textview3);

        qqSpaceLin = new LinearLayout(context);
        LinearLayout.LayoutParams llIconPams4 = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
        qqSpaceLin.setLayoutParams(llIconPams4);
        qqSpaceLin.setOrientation(LinearLayout.VERTICAL);
        qqSpaceLin.setGravity(Gravity.CENTER_HORIZONTAL);
        //QQ空间
        ImageView image4 = new ImageView(context);
        LinearLayout.LayoutParams imgPams4 = new LinearLayout.LayoutParams(TrackingCodes.dpInPixels.get(40), TrackingCodes.dpInPixels.get(40));
        image4.setLayoutParams(imgPams4);
        image4.setImageResource(R.drawable.share_jian);
        TextView textview4 = new TextView(context);
        textview4.setLayoutParams(imgPams8);
        textview4.setTextSize(12);
        textview4.setTextColor(getResources().getColor(R.color.color_050505));
        textview4.setText(R.string.share_qq_space);
        qqSpaceLin.addView(image4);
        qqSpaceLin.addView(textview4);

        saveLocal = new LinearLayout(context);
        LinearLayout.LayoutParams llIconPams5 = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
        saveLocal.setLayoutParams(llIconPams5);
        saveLocal.setOrientation(LinearLayout.VERTICAL);
        saveLocal.setGravity(Gravity.CENTER_HORIZONTAL);
        //保存到本地
        ImageView image5 = new ImageView(context);
        LinearLayout.LayoutParams imgPams5 = new LinearLayout.LayoutParams(TrackingCodes.dpInPixels.get(40), TrackingCodes.dpInPixels.get(40));
        image5.setLayoutParams(imgPams5);
        image5.setImageResource(R.drawable.save_local_icon);
        TextView textview5 = new TextView(context);
        textview5.setLayoutParams(imgPams8);
        textview5.setTextSize(12);
        textview5.setTextColor(getResources().getColor(R.color.color_050505));
        textview5.setText(R.string.share_save_local);
        saveLocal.addView(image5);
        saveLocal.addView(textview5);

        // The order of these calls sets the left-to-right order: WeChat, Moments, QQ, QQ Space,
        // then save to local.
        llIcon.addView(wechatLin);
        llIcon.addView(wechatMomentsLin);
        llIcon.addView(qqLin);
        llIcon.addView(qqSpaceLin);
        llIcon.addView(saveLocal);


        cancleText = new TextView(context);
        // The cancel bar spans the panel width at a fixed height from dpInPixels for 40, 16 below
        // the icon row.
        LinearLayout.LayoutParams cancelPams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, TrackingCodes.dpInPixels.get(40));
        cancelPams.topMargin = TrackingCodes.dpInPixels.get(16);
        cancleText.setLayoutParams(cancelPams);
        cancleText.setTextSize(14);
        cancleText.setTextColor(getResources().getColor(R.color.color_999999));
        cancleText.setText(R.string.cancel);
        // Gravity CENTER centres the label both ways within the fixed-height rounded bar.
        cancleText.setBackgroundResource(R.drawable.shape_round_eee_50);
        cancleText.setGravity(Gravity.CENTER);
        linearLayout.addView(cancleText);
    }
}
