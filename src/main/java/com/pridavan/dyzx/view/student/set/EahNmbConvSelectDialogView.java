/*
 * Builds, entirely in code, a white panel pinned to the bottom of a full-size container. The panel
 * holds a bold title row with a close icon, a divider, a content row of an image beside a title
 * and a minus/count/plus stepper, and a wide confirm button. Each constructor calls init, which
 * stores the context and then runs createView. createView builds the title and divider itself and
 * hands the middle row to initContentLay, which in turn hands the stepper to initNmbView. Only
 * after that does it append the confirm button, so the children stack in that order. The view
 * attaches no listeners and keeps no count; callers reach the widgets through the public fields.
 */
package com.pridavan.dyzx.view.student.set;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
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
import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.utils.ScreenUtils2;

import www.yishanxiang.R;

public class EahNmbConvSelectDialogView extends RelativeLayout {
    /**
     * Confirm button, added last so it sits below the content row.
     */
    public TextView sureText;
    /**
     * Close icon at the right end of the title row; this view sets no click handling on it.
     */
    public ImageView titleClose;
    public ImageView iconIv;
    public TextView contentTitleTv;

    /**
     * subIv and addTv are the minus and plus text buttons, nmbTv shows the count, and titleTv is
     * the heading.
     */
    public TextView subIv, addTv, titleTv, nmbTv, cancelTv;
    /**
     * Set by init before createView runs, because every builder method reads it.
     */
    private Context mContext;

    private void init(Context context) {
        this.mContext = context;
        createView();
    }

    private void createView() {
        // Outer container sized to fill this view; the white panel is placed inside it.
        RelativeLayout contentRlay = new RelativeLayout(mContext);
        addView(contentRlay, LayoutParamsUtils.relativeLayoutParamsWithRuleValue(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 1));

        LinearLayout contentLay = new LinearLayout(mContext);
        contentLay.setOrientation(LinearLayout.VERTICAL);
        contentLay.setGravity(Gravity.CENTER_HORIZONTAL);
        RelativeLayout.LayoutParams lp = LayoutParamsUtils.relativeLayoutParamsSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        contentLay.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        // Together with the full-size container this pushes the panel to the bottom edge, leaving
        // any space above it uncovered.
        lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        contentRlay.addView(contentLay, lp);

        // Inner column that receives the title row, divider, content row and button, in that
        // order.
        LinearLayout lly = new LinearLayout(mContext);
        lly.setOrientation(LinearLayout.VERTICAL);
        contentLay.addView(lly, LayoutParamsUtils.linearLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        //标题
        LinearLayout titleLay = new LinearLayout(mContext);
        titleLay.setOrientation(LinearLayout.HORIZONTAL);
        titleLay.setGravity(RelativeLayout.CENTER_VERTICAL);
        lly.addView(titleLay, LayoutParamsUtils.linearLayoutParamsWithMargins(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0f, 16f, 0f, 16f));

        titleTv = new TextView(mContext);
        titleTv.setTextSize(16);
        titleTv.setText("兑换");
        titleTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        titleTv.setTextColor(mContext.getResources().getColor(R.color.black));
        // Width 0 with weight 1 lets the title take all the width left over, which pushes the
        // close icon to the right end of the row.
        titleLay.addView(titleTv, LayoutParamsUtils.linearLayoutParamsWithWeightAndMargins(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0F, 16, 0, 0, 0));

        titleClose = new ImageView(mContext);
        titleClose.setId(R.id.evalua_code_type_list_close_iv);
        titleClose.setImageResource(R.mipmap.eca_title_close_icon);
        LinearLayout.LayoutParams lp2 = LayoutParamsUtils.linearLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Padding rather than margins widens the icon's touch area, by 10 on the left and 16 on
        // the right of the drawn image.
        titleClose.setPadding(TrackingCodes.dpInPixels.get(10), 0, TrackingCodes.dpInPixels.get(16), 0);
        titleLay.addView(titleClose, lp2);

        View lineView = new View(mContext);
        lineView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_f0f0f0));
        lly.addView(lineView, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils2.dp2px(mContext, 0.5f)));


        // Must run before the confirm button is created, so the content row lands above the button
        // in the column.
        initContentLay(lly);

        sureText = new TextView(mContext);
        // Fixed height from dpInPixels for 40, with 16 on every side, so the button spans the
        // panel width less both side margins.
        LinearLayout.LayoutParams lp99 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, TrackingCodes.dpInPixels.get(40));
        lp99.leftMargin = TrackingCodes.dpInPixels.get(16);
        lp99.rightMargin = TrackingCodes.dpInPixels.get(16);
        lp99.topMargin = TrackingCodes.dpInPixels.get(16);
        lp99.bottomMargin = TrackingCodes.dpInPixels.get(16);
        sureText.setText("确认兑换");
        sureText.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        sureText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        sureText.setBackgroundResource(R.drawable.shape_round_color_eb4035_50);
        sureText.setGravity(Gravity.CENTER);
        lly.addView(sureText, lp99);
    }


    /**
     * Adds a horizontal row with margins on the top and sides but none below, since the confirm
     * button's own top margin supplies that gap.
     */
    private void initContentLay(LinearLayout mainLay) {
        LinearLayout linearLayout = new LinearLayout(mContext);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams lps = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lps.setMargins(TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(16), 0);
        linearLayout.setGravity(Gravity.CENTER_VERTICAL);
        mainLay.addView(linearLayout, lps);

        iconIv = new ImageView(mContext);
        // With CENTER_CROP the image is scaled to cover this box and any overflow is cut off
        // rather than letterboxed.
        LayoutParams iconLp = LayoutParamsUtils.relativeLayoutParamsSize(139, 77);
        iconIv.setPadding(TrackingCodes.dpInPixels.get(10), 0, TrackingCodes.dpInPixels.get(16), 0);
        iconIv.setImageResource(R.mipmap.suo_suo_tree_img);
        iconIv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        linearLayout.addView(iconIv, iconLp);

        // Column to the right of the icon, holding the content title above the stepper.
        LinearLayout linearLayout1 = new LinearLayout(mContext);
        linearLayout1.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams lps1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lps1.leftMargin = TrackingCodes.dpInPixels.get(11);
        linearLayout.addView(linearLayout1, lps1);

        // Left without text here; whoever holds the view fills it through the field.
        contentTitleTv = new TextView(mContext);
        contentTitleTv.setTextSize(14);
        contentTitleTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        contentTitleTv.setTextColor(mContext.getResources().getColor(R.color.black));
        linearLayout1.addView(contentTitleTv, LayoutParamsUtils.linearLayoutParamsGravity(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.LEFT));

        // The stepper goes last so it sits under the content title.
        initNmbView(linearLayout1);
    }

    /**
     * Builds a row of minus, count and plus, with a top margin of 18 under the content title; it
     * only draws them and neither reads nor changes the count.
     */
    private void initNmbView(LinearLayout rootLay) {
        LinearLayout linearLayout = new LinearLayout(mContext);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams lps = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lps.topMargin = TrackingCodes.dpInPixels.get(18);
        linearLayout.setGravity(Gravity.CENTER_VERTICAL);
        rootLay.addView(linearLayout, lps);

        subIv = new TextView(mContext);
        // Both buttons get the same 25 by 25 size and the same rounded background, so they form a
        // matching pair around the count.
        LayoutParams iconLp = LayoutParamsUtils.relativeLayoutParamsSize(25, 25);
        subIv.setBackgroundResource(R.drawable.shape_round_f3f3f3_3);
        subIv.setTextSize(15);
        subIv.setText("－");
        subIv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        subIv.setGravity(Gravity.CENTER);
        subIv.setTextColor(mContext.getResources().getColor(R.color.color_5c5c5c));
        linearLayout.addView(subIv, iconLp);

        nmbTv = new TextView(mContext);
        nmbTv.setTextSize(14);
        nmbTv.setTextColor(mContext.getResources().getColor(R.color.color_333333));
        // Initial count shown until a caller changes it.
        nmbTv.setText("1");
        // Margins of 12 on each side keep the count clear of both buttons.
        linearLayout.addView(nmbTv, LayoutParamsUtils.linearLayoutParamsWithMargins(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 12f, 0f, 12f, 0f));

        addTv = new TextView(mContext);
        LayoutParams iconLp2 = LayoutParamsUtils.relativeLayoutParamsSize(25, 25);
        addTv.setBackgroundResource(R.drawable.shape_round_f3f3f3_3);
        addTv.setTextSize(15);
        addTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        addTv.setText("＋");
        addTv.setGravity(Gravity.CENTER);
        addTv.setTextColor(mContext.getResources().getColor(R.color.color_5c5c5c));
        linearLayout.addView(addTv, iconLp2);
    }


    /**
     * Each of the four constructors passes its arguments to the matching RelativeLayout
     * constructor and then builds the same tree; any attributes go only to the superclass.
     */
    public EahNmbConvSelectDialogView(Context context) {
        super(context);
        init(context);
    }

    public EahNmbConvSelectDialogView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public EahNmbConvSelectDialogView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public EahNmbConvSelectDialogView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }
}
