/*
 * Builds one fixed-height card in code: a rounded panel holding a title row, a three-line question
 * box and a start row. Every constructor goes through init, which stores the Context in mContext
 * before createView reads it, so the same tree is built however the view is created. The
 * AttributeSet and style arguments go only to the superclass. No field keeps the child views, so
 * callers reach them through the ids set here, such as R.id.my_evaluation_title_iv or
 * R.id.my_evaluation_start_btn.
 */
package com.pridavan.dyzx.view.student.myevalua;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.RoundLinearLayout;

import www.yishanxiang.R;

public class MyEvaluationItemView extends RelativeLayout {
    /**
     * Set once in init before createView runs; createView reads it for every child view and
     * resource lookup, so it must already be assigned by then.
     */
    private Context mContext;

    public MyEvaluationItemView(Context context) {
        super(context);
        init(context);
    }

    /**
     * Builds the tree inside parentLay, whose vertical order is the visual order: title row,
     * question box, start row. It is called only from init, once per instance; a second call would
     * add a second panel beside the first.
     */
    private void createView() {
        int screenW = ScreenUtils2.getScreenWidth(mContext);

        // Multiplies before dividing so integer division does not truncate 872/1400 to zero. For a
        // 1080-pixel screen, 1080*872 = 941760 and 941760/1400 = 672, so the card is 672 pixels
        // tall. The height is fixed, so everything stacked below must fit in it.
        int maxH = screenW * 872/1400;

        RoundLinearLayout parentLay = new RoundLinearLayout(mContext);
        parentLay.setId(R.id.my_evaluation_parent_llay);
        parentLay.setOrientation(LinearLayout.VERTICAL);
        parentLay.setRectAdius(TrackingCodes.dpInPixels.get(5));
        parentLay.setBackgroundResource(R.drawable.shape_round_color_f7f7f7_5);
        // CENTER gravity centers the stacked children in the fixed maxH height, so leftover height
        // is split above the title row and below the start row.
        parentLay.setGravity(Gravity.CENTER);
        parentLay.setPadding(TrackingCodes.dpInPixels.get(13),0, TrackingCodes.dpInPixels.get(13),0);

        LayoutParams parentLayP = new LayoutParams(LayoutParams.MATCH_PARENT, maxH);
        parentLayP.setMargins(TrackingCodes.dpInPixels.get(10), TrackingCodes.dpInPixels.get(5),
                TrackingCodes.dpInPixels.get(10),TrackingCodes.dpInPixels.get(5));

        addView(parentLay,parentLayP);

        RelativeLayout titleRlay = new RelativeLayout(mContext);
        // The title row is a RelativeLayout so the left text column and the right icon group can
        // be placed by rules on the same row.
        parentLay.addView(titleRlay,LayoutParamsUtils.relativeLayoutParamsSize(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        //上位
        LinearLayout titleLeftLlay = new LinearLayout(mContext);
        titleLeftLlay.setOrientation(LinearLayout.VERTICAL);
        titleRlay.addView(titleLeftLlay,LayoutParamsUtils.relativeLayoutParamsWithRuleValue(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,16));
        //标题
        TextView titleTv = new TextView(mContext);
        titleTv.setId(R.id.my_evaluation_title_iv);
        titleTv.setTextColor(mContext.getResources().getColor(R.color.white));
        titleTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        titleTv.setTextSize(16);
        // Two lines at most, then an end ellipsis, so a long title grows the row by no more than
        // one extra line inside the fixed-height panel.
        titleTv.setMaxLines(2);
        titleTv.setEllipsize(TextUtils.TruncateAt.END);

        titleTv.setText("亲子关系40问");

        titleLeftLlay.addView(titleTv, LayoutParamsUtils.linearLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        TextView completeView = new TextView(mContext);
        completeView.setId(R.id.my_evaluation_complete_iv);
        completeView.setTextColor(mContext.getResources().getColor(R.color.white));
        completeView.setTextSize(12);
        // The progress text is a plain string set only here; nothing in this class updates it, so
        // a change has to come through R.id.my_evaluation_complete_iv.
        completeView.setText("未完成1/40");
        completeView.setPadding(TrackingCodes.dpInPixels.get(6), TrackingCodes.dpInPixels.get(2),
                TrackingCodes.dpInPixels.get(6),TrackingCodes.dpInPixels.get(2));
        completeView.setBackgroundResource(R.drawable.shape_white_frame_bg);
        titleLeftLlay.addView(completeView,LayoutParamsUtils.linearLayoutParamsWithMargins(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,0,13,0,0));

        final RelativeLayout titleRlayRight = new RelativeLayout(mContext);
        LayoutParams titleRlayRightP = LayoutParamsUtils.relativeLayoutParamsWithRuleValue(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT,16);
        titleRlayRightP.addRule(RelativeLayout.ALIGN_PARENT_END,RelativeLayout.TRUE);

        // The icon group starts GONE, so it takes no space in the title row until its visibility
        // is changed.
        titleRlayRight.setVisibility(View.GONE);

        titleRlay.addView(titleRlayRight,titleRlayRightP);

        ImageView bookView = new ImageView(mContext);
        bookView.setId(R.id.my_evaluation_book_iv);
        bookView.setImageResource(R.mipmap.my_eual_book);
        bookView.setScaleType(ImageView.ScaleType.FIT_XY);
        LayoutParams bookViewP = LayoutParamsUtils.relativeLayoutParamsSize(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        bookViewP.addRule(RelativeLayout.ALIGN_PARENT_START,RelativeLayout.TRUE);
        // The book's top follows the compress icon while the compress icon sits after the book;
        // one rule is vertical and the other horizontal, so RelativeLayout can resolve both. The
        // id can be named before that view is added because rules are resolved at layout time.
        bookViewP.addRule(RelativeLayout.ALIGN_TOP,R.id.my_evaluation_compress_iv);
        titleRlayRight.addView(bookView, bookViewP);

        ImageView compressImgView = new ImageView(mContext);
        compressImgView.setId(R.id.my_evaluation_compress_iv);
        compressImgView.setScaleType(ImageView.ScaleType.FIT_XY);
        compressImgView.setImageResource(R.mipmap.my_eual_compress_icon);
        LayoutParams compressImgViewP = LayoutParamsUtils.relativeLayoutParamsWithMargins(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,8, 0,0,0);
        compressImgViewP.addRule(RelativeLayout.END_OF,R.id.my_evaluation_book_iv);
        titleRlayRight.addView(compressImgView, compressImgViewP);

        ImageView penImgView = new ImageView(mContext);
        penImgView.setId(R.id.my_evaluation_pen_iv);
        penImgView.setImageResource(R.mipmap.my_eual_pen_icon);
        penImgView.setScaleType(ImageView.ScaleType.FIT_XY);
        LayoutParams penImgViewP = LayoutParamsUtils.relativeLayoutParamsSize(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // The row runs book, compress, pen; the pen also lines up its bottom edge with the
        // compress icon.
        penImgViewP.addRule(RelativeLayout.END_OF,R.id.my_evaluation_compress_iv);
        penImgViewP.addRule(RelativeLayout.ALIGN_BOTTOM,R.id.my_evaluation_compress_iv);
        titleRlayRight.addView(penImgView, penImgViewP);

        //问题
        TextView issueTv = new TextView(mContext);

        issueTv.setId(R.id.my_evaluation_issue_iv);
        issueTv.setTextColor(mContext.getResources().getColor(R.color.white));
        issueTv.setTextSize(14);
        issueTv.setText("和孩子的沟通不顺畅，和孩子相处不愉快，总是发脾气，到底问题出在哪了？和孩子的沟通不顺畅怎么办？和孩子的沟通不顺畅怎么办？和孩子的沟通不顺畅怎么办？");
        issueTv.setBackgroundResource(R.drawable.shape_white_lucency_20_bg);
        // Exactly three lines tall whatever the text length; longer text is cut with an ellipsis,
        // which keeps the box height stable inside the fixed panel.
        issueTv.setLines(3);
        issueTv.setEllipsize(TextUtils.TruncateAt.END);
        issueTv.setGravity(Gravity.CENTER_VERTICAL);
        issueTv.setPadding(TrackingCodes.dpInPixels.get(9), TrackingCodes.dpInPixels.get(8),
                TrackingCodes.dpInPixels.get(9),TrackingCodes.dpInPixels.get(9));
        parentLay.addView(issueTv, LayoutParamsUtils.linearLayoutParamsWithMargins(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT,0,17,0,0));

        //底部开始测评
        LinearLayout evalStartBtnLlay = new LinearLayout(mContext);
        // The id goes on the full-width row, not only on the text, so a lookup by
        // R.id.my_evaluation_start_btn gets the whole row. No click handling is set in this class.
        evalStartBtnLlay.setId(R.id.my_evaluation_start_btn);
        evalStartBtnLlay.setOrientation(LinearLayout.HORIZONTAL);
        evalStartBtnLlay.setGravity(Gravity.CENTER);
        evalStartBtnLlay.setPadding(0,TrackingCodes.dpInPixels.get(5),0,TrackingCodes.dpInPixels.get(5));
        parentLay.addView(evalStartBtnLlay, LayoutParamsUtils.linearLayoutParamsGravityAndMargins(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL,0,19,0,0));


        TextView startEvlaTv = new TextView(mContext);
        startEvlaTv.setId(R.id.my_evaluation_start_btn_tv);
        startEvlaTv.setTextSize(14);
        startEvlaTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        startEvlaTv.setTextColor(mContext.getResources().getColor(R.color.white));
        startEvlaTv.setText(R.string.my_evaluation_start_evalua_btn);
        startEvlaTv.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(5));
        // The icon goes on the start side, which follows the layout direction, spaced from the
        // text by the compound padding set above.
        startEvlaTv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.my_evlua_start_ev_icon,0,0,0);

        evalStartBtnLlay.addView(startEvlaTv,LayoutParamsUtils.linearLayoutParamsGravity(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT,Gravity.CENTER_VERTICAL));

    }

    /**
     * Shared by every constructor. The order matters because createView reads mContext.
     */
    private void init(Context context) {
        this.mContext = context;
        createView();
    }

    /**
     * attrs is passed only to the superclass; no attribute changes what createView builds.
     */
    public MyEvaluationItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MyEvaluationItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public MyEvaluationItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }
}
