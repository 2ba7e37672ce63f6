/*
 * Builds one list card entirely in code. The top part is a rounded, colored card holding a bold
 * title of up to two lines, a hidden underlined link and a share button at the end. Below it sit a
 * serrated strip and a white footer split into two equal halves, each showing a hint label
 * followed by a count. Every constructor goes through init, which stores the context and then
 * calls createView, so the whole tree exists once construction returns. Callers reach the outer
 * container and the share button through the public fields, and the other text views through the
 * resource ids assigned here.
 */
package com.pridavan.dyzx.view.student.myevalua;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.RoundRelativeLayout;

import www.yishanxiang.R;

public class EvaluaCodeManageItemView extends RelativeLayout {

    /**
     * Set by init before createView runs. createView reads it on its first line, so reversing that
     * order would hand a null context to every view constructor.
     */
    private Context mContext;
    /**
     * Outer container that stacks the card above the footer section. The footer's BELOW rule
     * refers to the card inside this container, so both must share this same parent.
     */
    public RelativeLayout parentLlay;
    /**
     * Share button, exposed so a caller can attach a click handler. It is pinned to the end of the
     * card, and the title column is laid out to its start.
     */
    public TextView shareCodeTv;

    public EvaluaCodeManageItemView(Context context) {
        super(context);
        init(context);
    }

    private void createView() {
        parentLlay = new RelativeLayout(mContext);
        parentLlay.setId(R.id.evalua_code_manage_parent_llay);
        // Height wraps its content, so the item's total height comes from the fixed card height
        // below plus the footer section.
        addView(parentLlay, LayoutParamsUtils.relativeLayoutParamsWithMargins(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 10, 10, 10,0));



        // The card height follows the screen width at a 90:345 ratio. Multiplying before dividing
        // keeps integer precision: a 1080-pixel-wide screen gives 1080*90 = 97200, and 97200/345 =
        // 281 after truncation.
        int itemHeight = ScreenUtils2.getScreenWidth(mContext)*90/345;
        RoundRelativeLayout contentRlay = new RoundRelativeLayout(mContext);
        contentRlay.setId(R.id.evalua_code_manage_content_rlay);
        contentRlay.setRectAdius(TrackingCodes.dpInPixels.get(9));
        contentRlay.setBackgroundResource(R.drawable.shape_round_color_f5f5f5_size_100_12);
        // Corner radius and padding come from TrackingCodes.dpInPixels lookups rather than from
        // raw numbers.
        contentRlay.setPadding(TrackingCodes.dpInPixels.get(13),TrackingCodes.dpInPixels.get(10),TrackingCodes.dpInPixels.get(13),TrackingCodes.dpInPixels.get(10));
        // The card fills the width and only its height is fixed.
        LayoutParams contentRlayLP = new LayoutParams(LayoutParams.MATCH_PARENT, itemHeight);
        parentLlay.addView(contentRlay, contentRlayLP);
        LinearLayout linearLayout1 = new LinearLayout(mContext);
        linearLayout1.setOrientation(LinearLayout.VERTICAL);

        RelativeLayout.LayoutParams linePrLp = LayoutParamsUtils.relativeLayoutParamsSize(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        linePrLp.addRule(RelativeLayout.CENTER_VERTICAL,RelativeLayout.TRUE);
        linePrLp.addRule(RelativeLayout.ALIGN_PARENT_START,RelativeLayout.TRUE);
        // START_OF names the share button's id even though that button is added later.
        // RelativeLayout resolves sibling rules when it measures, so the column still ends before
        // the button and a long title wraps instead of running under it.
        linePrLp.addRule(RelativeLayout.START_OF,R.id.evalua_code_manage_share_btn_tv);
        contentRlay.addView(linearLayout1, linePrLp);


        TextView codeTitleTv = new TextView(mContext);
        codeTitleTv.setId(R.id.evalua_code_manage_title_tv);
        codeTitleTv.setTextColor(mContext.getResources().getColor(R.color.white));
        codeTitleTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        codeTitleTv.setTextSize(18);
        codeTitleTv.setText("亲子关系40问题");
        // Titles are cut at two lines with an ellipsis at the end, which keeps the text inside the
        // fixed-height card.
        codeTitleTv.setMaxLines(2);
        codeTitleTv.setEllipsize(TextUtils.TruncateAt.END);
        codeTitleTv.setGravity(Gravity.TOP);
        linearLayout1.addView(codeTitleTv, LayoutParamsUtils.linearLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));


        TextView codeIntoTv = new TextView(mContext);
        codeIntoTv.setId(R.id.evalua_code_manage_into_btn_tv);
        codeIntoTv.setId(R.id.evalua_code_manage_into_btn_tv);
        codeIntoTv.setTextColor(mContext.getResources().getColor(R.color.white));
        codeIntoTv.setTextSize(10);
        codeIntoTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        codeIntoTv.setText(R.string.evaluatiocode_manage_into_btn);
        // GONE removes the link from layout entirely, so the column measures as the title alone
        // and is centered vertically on that basis.
        codeIntoTv.setVisibility(GONE);
        linearLayout1.addView(codeIntoTv, LayoutParamsUtils.linearLayoutParamsWithMargins(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0, 8,0, 4));


        shareCodeTv = new TextView(mContext);
        shareCodeTv.setId(R.id.evalua_code_manage_share_btn_tv);
        shareCodeTv.setTextSize(12);
        shareCodeTv.setTextColor(mContext.getResources().getColor(R.color.color_fc9395));
        shareCodeTv.setText(R.string.evaluatiocode_manage_into_btn);
        shareCodeTv.setBackgroundResource(R.drawable.shape_round_white_30);
        shareCodeTv.setPadding(TrackingCodes.dpInPixels.get(16),TrackingCodes.dpInPixels.get(5),TrackingCodes.dpInPixels.get(16),TrackingCodes.dpInPixels.get(5));
        RelativeLayout.LayoutParams codeIntoTvLP = LayoutParamsUtils.relativeLayoutParamsSize(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Centered vertically and pinned to the end edge of the card, so its position does not
        // depend on how many lines the title takes.
        codeIntoTvLP.addRule(RelativeLayout.CENTER_VERTICAL,RelativeLayout.TRUE);
        codeIntoTvLP.addRule(RelativeLayout.ALIGN_PARENT_END,RelativeLayout.TRUE);
        contentRlay.addView(shareCodeTv, codeIntoTvLP);




        LinearLayout numLlay = new LinearLayout(mContext);
        numLlay.setOrientation(LinearLayout.VERTICAL);
        // The negative top margin pulls the footer section upward, so it overlaps the bottom of
        // the card by that amount.
        RelativeLayout.LayoutParams numLlayLp = LayoutParamsUtils.relativeLayoutParamsWithMargins(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 0, -9, 0, 0);
        // BELOW relies on the card's id, which is why the card is given an id when it is created.
        numLlayLp.addRule(RelativeLayout.BELOW,R.id.evalua_code_manage_content_rlay);
        parentLlay.addView(numLlay, numLlayLp);

        //锯齿
        View sawtoothView = new View(mContext);
        // The strip is a plain View with a WRAP_CONTENT height, so its height follows the size of
        // the mipmap set as its background.
        sawtoothView.setBackgroundResource(R.mipmap.sawtoot_icon);
        numLlay.addView(sawtoothView, LayoutParamsUtils.linearLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout linearLayout2 = new LinearLayout(mContext);
        linearLayout2.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout2.setGravity(Gravity.CENTER_VERTICAL);
        linearLayout2.setBackgroundResource(R.drawable.shape_round_white_bottom_10);
        numLlay.addView(linearLayout2, LayoutParamsUtils.linearLayoutParamsWithWeightGravityAndMargins(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 16,Gravity.NO_GRAVITY,0,0,0,0));

        LinearLayout useLlay = new LinearLayout(mContext);
        useLlay.setId(R.id.evalua_code_manage_use_llay);
        useLlay.setOrientation(LinearLayout.HORIZONTAL);
        useLlay.setPadding(0,TrackingCodes.dpInPixels.get(14),0,TrackingCodes.dpInPixels.get(14));
        useLlay.setGravity(Gravity.CENTER);
        // Both halves get zero width and weight 1, so they split the row equally around the
        // divider. For example, a 1001-pixel row with a 1-pixel divider leaves 500 pixels for each
        // half.
        linearLayout2.addView(useLlay, LayoutParamsUtils.linearLayoutParamsWithWeightGravity(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1,Gravity.CENTER_VERTICAL));

        TextView usePrTv = new TextView(mContext);
        usePrTv.setId(R.id.evalua_code_manage_use_pr_tv);
        usePrTv.setTextColor(mContext.getResources().getColor(R.color.color_999999));
        usePrTv.setTextSize(12);
        usePrTv.setText(R.string.evaluatiocode_manage_use_hint);
        useLlay.addView(usePrTv, LayoutParamsUtils.linearLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView useNumTv = new TextView(mContext);
        useNumTv.setId(R.id.evalua_code_manage_use_tv);
        useNumTv.setTextColor(mContext.getResources().getColor(R.color.color_090909));
        useNumTv.setTextSize(12);
        // The count text is set here in code, and the id on this view lets it be looked up and
        // replaced later.
        useNumTv.setText("11");
        useLlay.addView(useNumTv, LayoutParamsUtils.linearLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));


        View prV = new View(mContext);
        prV.setBackgroundResource(R.color.color_efefef);
        // Thin vertical divider between the two halves, sized 1 by 18 in the helper's units and
        // centered vertically in the row.
        linearLayout2.addView(prV, LayoutParamsUtils.linearLayoutParamsGravity(1, 18,Gravity.CENTER_VERTICAL));


        LinearLayout unusedLlay = new LinearLayout(mContext);
        unusedLlay.setId(R.id.evalua_code_manage_unused_llay);
        unusedLlay.setOrientation(LinearLayout.HORIZONTAL);
        unusedLlay.setPadding(0,TrackingCodes.dpInPixels.get(14),0,TrackingCodes.dpInPixels.get(14));
        unusedLlay.setGravity(Gravity.CENTER);
        linearLayout2.addView(unusedLlay, LayoutParamsUtils.linearLayoutParamsWithWeightGravity(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1,Gravity.CENTER_VERTICAL));

        TextView unusedPrTv = new TextView(mContext);
        unusedPrTv.setId(R.id.evalua_code_manage_unused_pr_tv);
        unusedPrTv.setTextColor(mContext.getResources().getColor(R.color.color_999999));
        unusedPrTv.setTextSize(12);
        unusedPrTv.setText(R.string.evaluatiocode_manage_unused_hint);
        unusedLlay.addView(unusedPrTv, LayoutParamsUtils.linearLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView unsusedNumTv = new TextView(mContext);
        unsusedNumTv.setId(R.id.evalua_code_manage_unused_tv);
        unsusedNumTv.setTextColor(mContext.getResources().getColor(R.color.color_090909));
        unsusedNumTv.setTextSize(12);
        unsusedNumTv.setText("13");
        unusedLlay.addView(unsusedNumTv, LayoutParamsUtils.linearLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));


    }

    /**
     * Assigns mContext first because every line of createView depends on it.
     */
    private void init(Context context) {
        mContext = context;
        createView();
    }

    public EvaluaCodeManageItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public EvaluaCodeManageItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Builds the same fixed tree as the other constructors. The attributes and style values only
     * reach the superclass and are not read here.
     */
    public EvaluaCodeManageItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }
}
