/*
 * Builds a bottom-anchored choice panel entirely in code: an optional title, three option rows
 * split by thin divider lines, a cancel row and an optional hint line, all stacked inside one
 * column aligned to the bottom edge. Every option row and the cancel controls send their taps to a
 * single IMarriageOnClickListener, along with marrageOrSexState. The host tells the rows apart by
 * view id and calls marriageSelect to colour the chosen label. Because the child views are public
 * fields, the host shows the hidden pieces or changes their text after construction.
 */
package com.pridavan.dyzx.view.student.set;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.utils.ScreenUtils2;

import www.yishanxiang.R;

public class MarriageView extends RelativeLayout {

    private Context mContext;
    public TextView marrStateGoalTv, titleTv;
    public LinearLayout marriedNoGestLlay;
    /**
     * Read when a tap happens rather than when the views are built, so it can be set before or
     * after construction; while it is null, taps do nothing.
     */
    private IMarriageOnClickListener iMarriageOnClickListener;
    public TextView marriedNoGestTv;
    public LinearLayout marriedLlay;
    public TextView marriedTv;
    public LinearLayout spinsterhoodLlay;
    public TextView spinsterhoodTv;
    /**
     * Starts at 3 and goes to the listener with every tap; nothing in this class changes it.
     */
    public int marrageOrSexState = 3;
    /**
     * This class never reads these five key strings.
     */
    public static final String MARRIED_NO_GESTATE_TEXT = "marriedGestateText";
    public static final String MARRIED_OR_MAN_TEXT = "marriedText";
    public static final String SPINSTERHOOD_OR_WOMAN_TEXT = "spinsterhoodText";
    public static final String MARRIAGE_OR_SEX_STATE = "marriageState";
    public static final String MARRIAGE_OR_TITLE_TEXT = "titleText";
    public LinearLayout cancelLlay;
    public TextView cancelTv;
    public View lineV;

    /**
     * All four constructors end in init, so building the view from code or from XML gives the same
     * view tree.
     */
    public MarriageView(Context context) {
        super(context);
        init(context);
    }

    public MarriageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MarriageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public MarriageView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * mContext must be stored before createView runs, because every child view and every resource
     * lookup there uses it.
     */
    private void init(Context context) {
        this.mContext = context;
        createView();
    }

    private void createView() {
        // The inner wrapper's horizontal padding insets the panel from both side edges. The value
        // is taken from TrackingCodes.dpInPixels at index 8.
        RelativeLayout parentRly = new RelativeLayout(mContext);
        parentRly.setPadding(TrackingCodes.dpInPixels.get(8), 0, TrackingCodes.dpInPixels.get(8), 0);
        addView(parentRly, LayoutParamsUtils.relativeLayoutParamsWithRuleValue(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        // rootLlay is aligned to the bottom of a wrapper that fills this view, so the panel sits
        // at the bottom of whatever height the view is given.
        LinearLayout rootLlay = new LinearLayout(mContext);
        rootLlay.setOrientation(LinearLayout.VERTICAL);
        rootLlay.setGravity(Gravity.CENTER_HORIZONTAL);
        RelativeLayout.LayoutParams rootParams = LayoutParamsUtils.relativeLayoutParamsSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        rootParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        rootParams.addRule(ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        rootLlay.setBackgroundResource(R.drawable.shape_btn_top_bg);
        parentRly.addView(rootLlay, rootParams);

        // Only the title, the option rows and their dividers go into contentLlay; the cancel row,
        // line3 and the hint are added to rootLlay afterwards and so stack below it in that order.
        LinearLayout contentLlay = new LinearLayout(mContext);
        contentLlay.setOrientation(LinearLayout.VERTICAL);
        contentLlay.setGravity(RelativeLayout.CENTER_HORIZONTAL);
        rootLlay.addView(contentLlay, LayoutParamsUtils.linearLayoutParamsGravity(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL));

        titleTv = new TextView(mContext);
        titleTv.setTextSize(13);
        titleTv.setText(R.string.set_married_title_text);
        // Starts hidden; the host must set titleTv visible to show it.
        titleTv.setVisibility(GONE);
        titleTv.setGravity(RelativeLayout.CENTER_HORIZONTAL);
        titleTv.setTextColor(mContext.getResources().getColor(R.color.color_666666));
        contentLlay.addView(titleTv, LayoutParamsUtils.linearLayoutParamsGravityAndMargins(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 0, 13, 0, 13));

        marriedNoGestLlay = new LinearLayout(mContext);
        // Row ids let a listener tell rows apart with v.getId(). The label TextViews inside a row
        // have no click listener, so a tap on a label falls through to the row, and v is the row
        // layout, not the TextView.
        marriedNoGestLlay.setId(R.id.mine_set_marriage_married_no_gest_tv);
        marriedNoGestLlay.setOrientation(LinearLayout.VERTICAL);
        marriedNoGestLlay.setGravity(RelativeLayout.CENTER_HORIZONTAL);
        contentLlay.addView(marriedNoGestLlay, LayoutParamsUtils.linearLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // This row starts hidden, and so does lineV below it. Showing the row without lineV leaves
        // no divider between it and the married row.
        marriedNoGestLlay.setVisibility(GONE);
        marriedNoGestTv = new TextView(mContext);
        marriedNoGestTv.setTextSize(16);
        marriedNoGestTv.setText(R.string.set_married_no_gestate_text);
        marriedNoGestTv.setTextColor(mContext.getResources().getColor(R.color.black));
        marriedNoGestTv.setPadding(0, TrackingCodes.dpInPixels.get(18), 0, TrackingCodes.dpInPixels.get(14));
        marriedNoGestLlay.addView(marriedNoGestTv, LayoutParamsUtils.linearLayoutParamsGravity(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL));

        lineV = new View(mContext);
        lineV.setBackgroundResource(R.color.background);
        contentLlay.addView(lineV, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils2.dp2px(mContext, 0.5f)));
        lineV.setVisibility(GONE);

        marriedLlay = new LinearLayout(mContext);
        marriedLlay.setId(R.id.mine_set_marriage_married_or_man_tv);
        marriedLlay.setOrientation(LinearLayout.VERTICAL);
        marriedLlay.setGravity(RelativeLayout.CENTER_HORIZONTAL);
        contentLlay.addView(marriedLlay, LayoutParamsUtils.linearLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        marriedTv = new TextView(mContext);
        marriedTv.setTextSize(16);
        marriedTv.setText(R.string.set_married_text);
        marriedTv.setTextColor(mContext.getResources().getColor(R.color.black));
        // The top padding uses index 18 and the bottom uses index 14; spinsterhoodTv swaps them.
        // The larger space therefore goes on the outer edges of the pair and the smaller on each
        // side of the divider between them.
        marriedTv.setPadding(0, TrackingCodes.dpInPixels.get(18), 0, TrackingCodes.dpInPixels.get(14));
        marriedLlay.addView(marriedTv, LayoutParamsUtils.linearLayoutParamsGravity(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL));

        View line = new View(mContext);
        line.setBackgroundResource(R.color.background);
        contentLlay.addView(line, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils2.dp2px(mContext, 0.5f)));

        spinsterhoodLlay = new LinearLayout(mContext);
        spinsterhoodLlay.setId(R.id.mine_set_marriage_spinaterhood_or_woman_tv);
        spinsterhoodLlay.setOrientation(LinearLayout.VERTICAL);
        spinsterhoodLlay.setGravity(RelativeLayout.CENTER_HORIZONTAL);
        contentLlay.addView(spinsterhoodLlay, LayoutParamsUtils.linearLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        spinsterhoodTv = new TextView(mContext);
        spinsterhoodTv.setTextSize(16);
        spinsterhoodTv.setText(R.string.set_spinsterhood_text);
        spinsterhoodTv.setTextColor(mContext.getResources().getColor(R.color.black));
        spinsterhoodTv.setPadding(0, TrackingCodes.dpInPixels.get(14), 0, TrackingCodes.dpInPixels.get(18));
        spinsterhoodLlay.addView(spinsterhoodTv, LayoutParamsUtils.linearLayoutParamsGravity(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL));

        View line2 = new View(mContext);
        line2.setBackgroundResource(R.color.background);
        contentLlay.addView(line2, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils2.dp2px(mContext, 0.5f)));

        cancelLlay = new LinearLayout(mContext);
        cancelLlay.setId(R.id.mine_set_marriage_cancel_llay);
        cancelLlay.setOrientation(LinearLayout.VERTICAL);
        // Added to rootLlay, not contentLlay, so it always sits below the option rows and the
        // divider after the last row.
        rootLlay.addView(cancelLlay, LayoutParamsUtils.linearLayoutParamsGravityAndMargins(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 0, 0, 0, 0));

        cancelTv = new TextView(mContext);
        cancelTv.setTextSize(16);
        cancelTv.setId(R.id.mine_set_marriage_cancel_tv);
        cancelTv.setText(R.string.set_cancel_text);
        cancelTv.setPadding(0, TrackingCodes.dpInPixels.get(14), 0, TrackingCodes.dpInPixels.get(14));
        cancelTv.setTextColor(mContext.getResources().getColor(R.color.color_4e9fff));
        cancelLlay.addView(cancelTv, LayoutParamsUtils.linearLayoutParamsGravity(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL));
        View line3 = new View(mContext);
        line3.setBackgroundResource(R.color.background);
        rootLlay.addView(line3, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils2.dp2px(mContext, 0.5f)));

        // A hint line placed under the cancel divider; it starts GONE and the host shows it when
        // needed.
        marrStateGoalTv = new TextView(mContext);
        marrStateGoalTv.setTextSize(13);
        marrStateGoalTv.setId(R.id.mine_set_marriage_state_goal_tv);
        marrStateGoalTv.setText(R.string.set_married_state_goal_text);
        LinearLayout.LayoutParams marStateLp = LayoutParamsUtils.linearLayoutParamsGravity(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL);
        marStateLp.setMargins(TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(25), TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(10));
        marrStateGoalTv.setLayoutParams(marStateLp);
        marrStateGoalTv.setGravity(Gravity.CENTER_HORIZONTAL);
        marrStateGoalTv.setTextColor(mContext.getResources().getColor(R.color.color_bcbcbc));
        rootLlay.addView(marrStateGoalTv);
        marrStateGoalTv.setVisibility(GONE);

        // A tap on an option row or on cancel reaches the listener with the view tapped.
        OnClickListener report = v -> {
            // A tap made before a listener is attached is simply lost.
            if (iMarriageOnClickListener != null)
                iMarriageOnClickListener.marriageOnClick(v, marrageOrSexState);
        };
        // setOnClickListener makes each of these views clickable. A tap on the cancel text is
        // therefore taken by cancelTv, while a tap on the rest of the cancel row goes to
        // cancelLlay. A listener must treat both ids as cancel.
        for (View row : new View[]{marriedNoGestLlay, marriedLlay, spinsterhoodLlay, cancelLlay, cancelTv})
            row.setOnClickListener(report);
    }

    /**
     * Sets all three option labels back to black, then paints only the passed TextView red. For
     * example, marriageSelect(marriedTv) leaves marriedTv red and the other two black, and null
     * leaves all three black. Any TextView may be passed, so a view that is not one of the three
     * is also painted red.
     */
    public void marriageSelect(TextView id){
        if(marriedNoGestTv != null)
            marriedNoGestTv.setTextColor(mContext.getResources().getColor(R.color.black));
        if(marriedTv != null)
            marriedTv.setTextColor(mContext.getResources().getColor(R.color.black));
        if(spinsterhoodTv != null)
            spinsterhoodTv.setTextColor(mContext.getResources().getColor(R.color.black));
        if(id != null)
            id.setTextColor(mContext.getResources().getColor(R.color.color_f92c1b));
    }

    /**
     * postion receives marrageOrSexState, not the position of the tapped row; use v.getId() to
     * tell which row was tapped.
     */
    public interface IMarriageOnClickListener {
        public void marriageOnClick(View v, int postion);
    }

    /**
     * Replaces any earlier listener; passing null stops taps from being reported.
     */
    public void setiMarriageOnClickListener(IMarriageOnClickListener iMarriageOnClickListener) {
        this.iMarriageOnClickListener = iMarriageOnClickListener;
    }
}
