/*
 * Builds a flat white card with a shadow, in which the view itself is the container rather than an
 * inner wrapper. It holds a bold title at the top, a colored share label centered at the end, and
 * two count columns side by side below the title, each showing a number above a hint. Each
 * constructor calls init, which stores the context and then runs createView. Layout rules link
 * siblings by the ids set here, so every id must be assigned before a rule names it.
 */
package com.pridavan.dyzx.view.student.myevalua;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.AndroidUtilities;
import com.pridavan.dyzx.utils.ShadowDrawable;

import www.yishanxiang.R;

public class EvaluaCodeManageNewItemView extends RelativeLayout {
    private Context mContext;
    public RelativeLayout parentLlay;


    public EvaluaCodeManageNewItemView(Context context) {
        super(context);
        init(context);
    }


    /**
     * Share label, exposed so callers can attach a click handler.
     */
    public TextView shareCodeTv;

    private void createView() {

        // The outer container id is set on this view itself, because this layout has no inner
        // wrapper to carry it.
        this.setId(R.id.evalua_code_manage_parent_llay);

        // Full width and a fixed height of 150 are handed to relativeLayoutParamsSize.
        LayoutParams contentRlayLP = LayoutParamsUtils.relativeLayoutParamsSize(ViewGroup.LayoutParams.MATCH_PARENT, 150);
        setLayoutParams(contentRlayLP);
        this.setPadding(
                TrackingCodes.dpInPixels.get(32),
                TrackingCodes.dpInPixels.get(36),
                TrackingCodes.dpInPixels.get(32),
                TrackingCodes.dpInPixels.get(20));
        // The margins change after setLayoutParams and still take effect, because the view holds
        // this same params object. The negative bottom margin lets the next card overlap this one
        // by that amount.
        contentRlayLP.setMargins(0, 0, 0, -TrackingCodes.dpInPixels.get(16));

        // Replaces the background with a ShadowDrawable built from a white fill, two sizes from
        // dpToPxRound(8) and dpToPxRound(16), a shadow color, and zero offsets.
        ShadowDrawable.applyTo(this, Color.parseColor("#FFFFFF"), AndroidUtilities.dpToPxRound(8), Color.parseColor("#128C312A"), AndroidUtilities.dpToPxRound(16), 0, 0, false);


        TextView codeTitleTv = new TextView(mContext);
        codeTitleTv.setId(R.id.evalua_code_manage_title_tv);
        codeTitleTv.setTextColor(mContext.getResources().getColor(R.color.black));
        codeTitleTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        codeTitleTv.setTextSize(16);
        codeTitleTv.setText("亲子关系40问题");
        codeTitleTv.setMaxLines(2);
        codeTitleTv.setEllipsize(TextUtils.TruncateAt.END);
        codeTitleTv.setGravity(Gravity.TOP);
        // The title has no rules, so it sits at the top-start corner inside the padding. Both
        // count columns hang below it by its id.
        this.addView(codeTitleTv, LayoutParamsUtils.relativeLayoutParamsSize(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));


        shareCodeTv = new TextView(mContext);
        shareCodeTv.setId(R.id.evalua_code_manage_share_btn_tv);
        shareCodeTv.setTextSize(14);
        shareCodeTv.setTextColor(mContext.getResources().getColor(R.color.color_eb4035));
        shareCodeTv.setText(R.string.evaluatiocode_manage_into_btn);
        RelativeLayout.LayoutParams codeIntoTvLP = LayoutParamsUtils.relativeLayoutParamsSize(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Centered against the whole card height, so the label's position does not depend on the
        // title or the columns.
        codeIntoTvLP.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        codeIntoTvLP.addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE);
        this.addView(shareCodeTv, codeIntoTvLP);


        LinearLayout useLlay = new LinearLayout(mContext);
        useLlay.setId(R.id.evalua_code_manage_use_llay);
        useLlay.setOrientation(LinearLayout.VERTICAL);
        useLlay.setGravity(Gravity.CENTER);
        this.addView(useLlay, LayoutParamsUtils.relativeLayoutParamsSize(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ((LayoutParams) useLlay.getLayoutParams()).addRule(RelativeLayout.BELOW, codeTitleTv.getId());
        ((LayoutParams) useLlay.getLayoutParams()).topMargin = TrackingCodes.dpInPixels.get(16);

        TextView useNumTv = new TextView(mContext);
        useNumTv.setId(R.id.evalua_code_manage_use_tv);
        useNumTv.setTextColor(mContext.getResources().getColor(R.color.color_eb4035));
        useNumTv.setTextSize(16);
        useNumTv.setText("11");
        // Each number sits above its hint and is centered horizontally over it.
        useLlay.addView(useNumTv, LayoutParamsUtils.linearLayoutParamsGravity(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,Gravity.CENTER_HORIZONTAL));


        TextView usePrTv = new TextView(mContext);
        usePrTv.setId(R.id.evalua_code_manage_use_pr_tv);
        usePrTv.setTextColor(mContext.getResources().getColor(R.color.color_999999));
        usePrTv.setTextSize(14);
        usePrTv.setText(R.string.evaluatiocode_manage_use_hint);
        useLlay.addView(usePrTv, LayoutParamsUtils.linearLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));



        LinearLayout unusedLlay = new LinearLayout(mContext);
        unusedLlay.setId(R.id.evalua_code_manage_unused_llay);
        unusedLlay.setOrientation(LinearLayout.VERTICAL);
        unusedLlay.setGravity(Gravity.CENTER);
        // linearLayoutParams are not RelativeLayout params, so RelativeLayout swaps in its own
        // params when the child is added. That is why the casts below succeed.
        this.addView(unusedLlay, LayoutParamsUtils.linearLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ((LayoutParams) unusedLlay.getLayoutParams()).addRule(RelativeLayout.BELOW, codeTitleTv.getId());
        ((LayoutParams) unusedLlay.getLayoutParams()).addRule(RelativeLayout.RIGHT_OF, useLlay.getId());
        ((LayoutParams) unusedLlay.getLayoutParams()).topMargin = TrackingCodes.dpInPixels.get(16);
        ((LayoutParams) unusedLlay.getLayoutParams()).leftMargin = TrackingCodes.dpInPixels.get(48);

        TextView unsusedNumTv = new TextView(mContext);
        unsusedNumTv.setId(R.id.evalua_code_manage_unused_tv);
        unsusedNumTv.setTextColor(mContext.getResources().getColor(R.color.color_eb4035));
        unsusedNumTv.setTextSize(16);
        unsusedNumTv.setText("13");
        unusedLlay.addView(unsusedNumTv, LayoutParamsUtils.linearLayoutParamsGravity(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,Gravity.CENTER_HORIZONTAL));


        TextView unusedPrTv = new TextView(mContext);
        unusedPrTv.setId(R.id.evalua_code_manage_unused_pr_tv);
        unusedPrTv.setTextColor(mContext.getResources().getColor(R.color.color_999999));
        unusedPrTv.setTextSize(14);
        unusedPrTv.setText(R.string.evaluatiocode_manage_unused_hint);
        unusedLlay.addView(unusedPrTv, LayoutParamsUtils.linearLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));




    }

    private void init(Context context) {
        mContext = context;
        createView();
    }

    public EvaluaCodeManageNewItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public EvaluaCodeManageNewItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public EvaluaCodeManageNewItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }
}
