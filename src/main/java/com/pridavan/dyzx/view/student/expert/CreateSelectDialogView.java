/*
 * Builds, entirely in code, a panel with a 30-unit header strip, a scrolling middle section and a
 * button bar pinned to the bottom, all held in one RelativeLayout. Each constructor stores the
 * Context and calls init, which runs createTop, then createContent, and then adds the bottom bar.
 * Because RelativeLayout draws later children on top, the bar is drawn above the earlier parts
 * wherever they overlap. The scroll area has no placement rules; its top and bottom margins keep
 * it clear of the header and the bar. Host code reaches the interactive parts through the public
 * TVback, mTVConfirm and mPayView fields, which are assigned during construction.
 */
package com.pridavan.dyzx.view.student.expert;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.view.tag.FlowTagView;

import www.yishanxiang.R;

public class CreateSelectDialogView extends RelativeLayout {

    /**
     * The same Context passed to the constructor, kept so createTop, createContent and init can
     * build child views after super() returns.
     */
    private Context context;
    /**
     * Close icon at the right of the header; no listener is attached here, so the host must supply
     * the dismiss behaviour.
     */
    public ImageView TVback;
    /**
     * Clickable container around the button label; it spans the whole padded pill, while the inner
     * TextView covers only its text, so click handling belongs on this field.
     */
    public RelativeLayout mTVConfirm;
    /**
     * Tag area placed below the two prompt lines; nothing is added to it here, so its content
     * comes from the host.
     */
    public FlowTagView mPayView;

    public CreateSelectDialogView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public CreateSelectDialogView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    private void init() {
        // Full width, with height taken from the content.
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setBackgroundColor(getResources().getColor(R.color.white));
        setBackgroundResource(R.drawable.shape_round_left_top_righ);

        // The order of these steps sets the draw order of the header, the scroll area and the
        // bottom bar.
        createTop();
        createContent();

        LinearLayout llBottom = new LinearLayout(context);
        LayoutParams layoutParamsbt = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        layoutParamsbt.setMargins(
                TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(12),
                TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(12));
        // Pinned to the panel bottom; the 70-unit bottom margin of the scroll view in
        // createContent reserves this space, so any change to the bar's margins or padding means
        // revisiting that margin.
        layoutParamsbt.addRule(ALIGN_PARENT_BOTTOM);
        llBottom.setLayoutParams(layoutParamsbt);
        llBottom.setPadding(0, TrackingCodes.dpInPixels.get(10), 0, TrackingCodes.dpInPixels.get(12));
        llBottom.setOrientation(LinearLayout.VERTICAL);
        llBottom.setGravity(Gravity.CENTER);
        addView(llBottom);

        mTVConfirm = new RelativeLayout(context);
        // Fixed ids from the shared resources let the host find the button container and its label
        // with findViewById.
        mTVConfirm.setId(R.id.set_logout_rlay);
        LinearLayout.LayoutParams tvlp = LayoutParamsUtils.linearLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tvlp.weight = 1;
        mTVConfirm.setBackgroundResource(R.drawable.shape_round_color_f92c1b_50);
        mTVConfirm.setPadding(TrackingCodes.dpInPixels.get(13), TrackingCodes.dpInPixels.get(10), TrackingCodes.dpInPixels.get(13), TrackingCodes.dpInPixels.get(10));
        llBottom.addView(mTVConfirm, tvlp);
        TextView sureTv = new TextView(context);
        sureTv.setId(R.id.set_logout_tv);
        sureTv.setTextColor(context.getResources().getColor(R.color.white));
        sureTv.setTextSize(15);
        sureTv.setText("创建");
        LayoutParams layoutParams = LayoutParamsUtils.relativeLayoutParamsSize(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Both centring rules together put the label in the middle of the padded pill along both
        // axes.
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        mTVConfirm.addView(sureTv, layoutParams);
    }

    private void createContent() {
        NestedScrollView nestedScrollView = new NestedScrollView(context);
        // Over-scroll effects are turned off, so the section shows no edge glow when it is dragged
        // past its ends.
        nestedScrollView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        LayoutParams layoutParams1 = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // Margins, not BELOW or ABOVE rules, place the scroll area. The top value of 30 matches
        // the header height set in createTop, and the bottom value of 70 leaves room for the
        // button bar, so both numbers must follow those views' sizes.
        layoutParams1.bottomMargin = TrackingCodes.dpInPixels.get(70);
        layoutParams1.topMargin = TrackingCodes.dpInPixels.get(30);
        nestedScrollView.setLayoutParams(layoutParams1);
        LinearLayout llContent = new LinearLayout(context);
        llContent.setGravity(Gravity.CENTER);
        llContent.setOrientation(LinearLayout.VERTICAL);
        llContent.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // NestedScrollView accepts only one direct child, so every later piece of content is added
        // to llContent.
        addView(nestedScrollView);
        nestedScrollView.addView(llContent);

        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.leftMargin = TrackingCodes.dpInPixels.get(16);
        layoutParams.topMargin = TrackingCodes.dpInPixels.get(12);

        LayoutParams layoutParams2 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams2.leftMargin = TrackingCodes.dpInPixels.get(16);
        layoutParams2.topMargin = TrackingCodes.dpInPixels.get(16);

        TextView titleTv = new TextView(context);
        titleTv.setGravity(Gravity.CENTER);
        titleTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        titleTv.setTextSize(18);
        titleTv.setTextColor(getResources().getColor(R.color.black));
        titleTv.setText("创建后你将成为家庭主");
        llContent.addView(titleTv, LayoutParamsUtils.linearLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView descTv = new TextView(context);
        descTv.setGravity(Gravity.CENTER);
        descTv.setTextSize(16);
        descTv.setTextColor(getResources().getColor(R.color.color_e73b35));
        descTv.setText("请选择您本人的家庭身份");
        descTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        // The instruction line sits 5 units under the title with no side margins, styled bold and
        // red to stand apart from the title.
        llContent.addView(descTv, LayoutParamsUtils.linearLayoutParamsWithMargins(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0, TrackingCodes.dpInPixels.get(5), 0, 0));

        mPayView = new FlowTagView(context);
        LinearLayout.LayoutParams bodyParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        bodyParams.topMargin = TrackingCodes.dpInPixels.get(12);
        bodyParams.bottomMargin = TrackingCodes.dpInPixels.get(16);
        // Because the width is MATCH_PARENT, this horizontal centring has no visible effect unless
        // the width is changed to something narrower.
        bodyParams.gravity = Gravity.CENTER_HORIZONTAL;
        llContent.addView(mPayView, bodyParams);
    }

    private void createTop() {
        // 标题区域
        RelativeLayout rlFilterTop = new RelativeLayout(context);
        // Fixed 30-unit height; the scroll view's top margin depends on this value.
        rlFilterTop.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, TrackingCodes.dpInPixels.get(30)));
        addView(rlFilterTop);

        TextView TVTitle = new TextView(context);
        // INVISIBLE rather than GONE: the title is still measured and keeps its centred space but
        // is not drawn. The bar and caption below are handled the same way, which leaves the close
        // icon as the only visible header content.
        TVTitle.setVisibility(INVISIBLE);
        LayoutParams layoutParams = new LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        TVTitle.setLayoutParams(layoutParams);
        TVTitle.setTextSize(17);
        TVTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        TVTitle.setTextColor(getResources().getColor(R.color.text_color_black));
        TVTitle.setText(R.string.expert_select_title);

        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        lp.addRule(RelativeLayout.CENTER_VERTICAL);
        linearLayout.setGravity(Gravity.CENTER_VERTICAL);

        TextView boldLine = new TextView(context);
        boldLine.setVisibility(INVISIBLE);
        boldLine.setLayoutParams(new LayoutParams(TrackingCodes.dpInPixels.get(4), TrackingCodes.dpInPixels.get(20)));
        boldLine.setBackgroundResource(R.color.color_eb4035);
        linearLayout.addView(boldLine);

        // No text is set on this caption, and like the other header labels it stays invisible.
        TextView bottomTV = new TextView(context);
        bottomTV.setVisibility(INVISIBLE);
        LayoutParams tp = new LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        tp.leftMargin = TrackingCodes.dpInPixels.get(10);
        bottomTV.setLayoutParams(tp);
        bottomTV.setTextSize(16);
        bottomTV.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        bottomTV.setTextColor(getResources().getColor(R.color.text_color_black));
        linearLayout.addView(bottomTV);

        TVback = new ImageView(context);
        LayoutParams Bp = new LayoutParams(
                TrackingCodes.dpInPixels.get(18),
                TrackingCodes.dpInPixels.get(18));
        Bp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        Bp.addRule(RelativeLayout.CENTER_VERTICAL);
        Bp.rightMargin = TrackingCodes.dpInPixels.get(10);
        Bp.topMargin = TrackingCodes.dpInPixels.get(5);
        TVback.setLayoutParams(Bp);
        TVback.setImageResource(R.mipmap.audio_course_list_close);

        // The left group goes in first, then the centred title, then the close icon, which is last
        // and so drawn on top.
        rlFilterTop.addView(linearLayout, lp);
        rlFilterTop.addView(TVTitle);
        rlFilterTop.addView(TVback);
    }
}
