/*
 * Builds the content of a bottom sheet for choosing a time range: four centred choices (one year,
 * three months, one month, seven days) divided by thin lines, then a thick grey band and a cancel
 * row, all pinned to the bottom of a container that fills the view. Every constructor runs init,
 * which stores the context and then builds the widgets. The choice rows and the cancel row are
 * public fields with resource ids, so click handling lives outside this class. marriageSelect
 * highlights one label by turning the four choice labels black and the given one red.
 */
package com.pridavan.dyzx.view.student.set;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.ScreenUtils2;

import www.yishanxiang.R;

/**
 * Bottom dialog content for choosing the query time range.
 */
public class SelfInfoGiUseNmbDialogView extends RelativeLayout {
    /**
     * Set by init before createView, which uses it for every widget, colour and string.
     */
    private Context mContext;
    /**
     * Each timeParagrLlay row is full width and wraps one centred label, so a tap anywhere across
     * the row lands on the row rather than only on its text. cancelLlay wraps cancelTv in the same
     * way.
     */
    public LinearLayout timeParagrLlay, timeParagrLlay1, timeParagrLlay2, timeParagrLlay3, cancelLlay;
    /**
     * oneYearTv, threeMonthsTv, oneMonthTv and sevenDaysTv are the four choices that
     * marriageSelect recolours. titleTv starts hidden, and cancelTv is the cancel label.
     */
    public TextView oneYearTv, threeMonthsTv, oneMonthTv, sevenDaysTv, titleTv, cancelTv;
    public static final String QUERY_CONDITION_TAB_KEY = "querConditionTabKey";
    /**
     * A public int that starts at 0; this class never changes it, so it is read and written from
     * outside.
     */
    public int querConditionIndex = 0;

    /**
     * Each of the four standard view constructors ends in init, so the sheet is built the same way
     * whether the view is created in code or inflated from XML.
     */
    public SelfInfoGiUseNmbDialogView(Context context) {
        super(context);
        init(context);
    }

    public SelfInfoGiUseNmbDialogView(Context context,
                                      AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SelfInfoGiUseNmbDialogView(Context context,
                                      AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public SelfInfoGiUseNmbDialogView(Context context,
                                      AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void createView() {
        // rootRlay fills this view and has a padding of 8 on the left and right, which insets the
        // sheet from the screen edges.
        RelativeLayout rootRlay = new RelativeLayout(mContext);
        rootRlay.setPadding(TrackingCodes.dpInPixels.get(8), 0, TrackingCodes.dpInPixels.get(8), 0);
        this.addView(rootRlay, LayoutParamsUtils.relativeLayoutParamsWithRuleValue(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, 1));
        {
            LinearLayout parentLlay = new LinearLayout(mContext);
            parentLlay.setOrientation(LinearLayout.VERTICAL);
            parentLlay.setGravity(Gravity.CENTER_HORIZONTAL);
            RelativeLayout.LayoutParams paramsRlay = LayoutParamsUtils.relativeLayoutParamsSize(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

            // Together with the ALIGN_PARENT_BOTTOM rule below, this keeps the panel at the bottom
            // centre of the full-height root, so the space above the panel stays empty.
            paramsRlay.addRule(CENTER_HORIZONTAL, RelativeLayout.TRUE);
            parentLlay.setBackgroundResource(R.drawable.shape_btn_top_bg);
            paramsRlay.addRule(ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
            rootRlay.addView(parentLlay, paramsRlay);
            {
                LinearLayout contentLlay = new LinearLayout(mContext);
                contentLlay.setOrientation(LinearLayout.VERTICAL);
                contentLlay.setGravity(CENTER_HORIZONTAL);
                // contentLlay holds the title, the four choices and their dividers. cancelLlay is
                // added later to parentLlay, directly below contentLlay.
                parentLlay.addView(contentLlay, LayoutParamsUtils.linearLayoutParamsGravity(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL));
                {
                    titleTv = new TextView(mContext);
                    titleTv.setTextSize(13);
                    titleTv.setText(R.string.self_info_gi_dialog_title);
                    // GONE removes the title from the layout, including its top and bottom margins
                    // of 13, until a caller shows it.
                    titleTv.setVisibility(GONE);
                    titleTv.setGravity(CENTER_HORIZONTAL);
                    titleTv.setTextColor(mContext.getResources().getColor(R.color.color_666666));
                    contentLlay.addView(titleTv, LayoutParamsUtils.linearLayoutParamsGravityAndMargins(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 0, 13, 0, 13));

                    timeParagrLlay = new LinearLayout(mContext);
                    // The distinct ids let a shared click handler tell the four rows apart.
                    timeParagrLlay.setId(R.id.self_info_gi_dialog_time_paragr_lay);
                    timeParagrLlay.setOrientation(LinearLayout.VERTICAL);
                    timeParagrLlay.setGravity(CENTER_HORIZONTAL);
                    contentLlay.addView(timeParagrLlay, LayoutParamsUtils.linearLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                    {
                        oneYearTv = new TextView(mContext);
                        oneYearTv.setTextSize(16);
                        oneYearTv.setText(R.string.self_info_gi_one_year);
                        oneYearTv.setTextColor(mContext.getResources().getColor(R.color.black));
                        // The top two rows get 18 of padding above and 14 below, while the bottom
                        // two get 14 above and 18 below. Every row therefore adds the same 32 of
                        // padding around its text; only the split differs, giving extra room at
                        // the outer edges of the list.
                        oneYearTv.setPadding(0, TrackingCodes.dpInPixels.get(18), 0, TrackingCodes.dpInPixels.get(14));
                        timeParagrLlay.addView(oneYearTv, LayoutParamsUtils.linearLayoutParamsGravity(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL));
                    }
                    View lineView = new View(mContext);
                    lineView.setBackgroundResource(R.color.background);
                    // A full-width divider, 0.8 high, converted by ScreenUtils2.dp2px and coloured
                    // with the background colour.
                    contentLlay.addView(lineView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, ScreenUtils2.dp2px(mContext, 0.8F)));

                    timeParagrLlay1 = new LinearLayout(mContext);
                    timeParagrLlay1.setId(R.id.self_info_gi_dialog_time_paragr_lay1);
                    timeParagrLlay1.setOrientation(LinearLayout.VERTICAL);
                    timeParagrLlay1.setGravity(CENTER_HORIZONTAL);
                    contentLlay.addView(timeParagrLlay1, LayoutParamsUtils.linearLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                    {
                        threeMonthsTv = new TextView(mContext);
                        threeMonthsTv.setTextSize(16);
                        threeMonthsTv.setText(R.string.self_info_gi_three_months);
                        threeMonthsTv.setTextColor(mContext.getResources().getColor(R.color.black));
                        threeMonthsTv.setPadding(0, TrackingCodes.dpInPixels.get(18), 0, TrackingCodes.dpInPixels.get(14));
                        timeParagrLlay1.addView(threeMonthsTv, LayoutParamsUtils.linearLayoutParamsGravity(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL));
                    }
                    View lineView1 = new View(mContext);
                    lineView1.setBackgroundResource(R.color.background);
                    contentLlay.addView(lineView1, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, ScreenUtils2.dp2px(mContext, 0.8F)));

                    timeParagrLlay2 = new LinearLayout(mContext);
                    timeParagrLlay2.setId(R.id.self_info_gi_dialog_time_paragr_lay2);
                    timeParagrLlay2.setOrientation(LinearLayout.VERTICAL);
                    timeParagrLlay2.setGravity(CENTER_HORIZONTAL);
                    contentLlay.addView(timeParagrLlay2, LayoutParamsUtils.linearLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                    {
                        oneMonthTv = new TextView(mContext);
                        oneMonthTv.setTextSize(16);
                        oneMonthTv.setText(R.string.self_info_gi_one_month);
                        oneMonthTv.setTextColor(mContext.getResources().getColor(R.color.black));
                        oneMonthTv.setPadding(0, TrackingCodes.dpInPixels.get(14), 0, TrackingCodes.dpInPixels.get(18));
                        timeParagrLlay2.addView(oneMonthTv, LayoutParamsUtils.linearLayoutParamsGravity(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL));
                    }
                    View lineView2 = new View(mContext);
                    lineView2.setBackgroundResource(R.color.background);
                    contentLlay.addView(lineView2, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, ScreenUtils2.dp2px(mContext, 0.8F)));

                    timeParagrLlay3 = new LinearLayout(mContext);
                    timeParagrLlay3.setId(R.id.self_info_gi_dialog_time_paragr_lay3);
                    timeParagrLlay3.setOrientation(LinearLayout.VERTICAL);
                    timeParagrLlay3.setGravity(CENTER_HORIZONTAL);
                    contentLlay.addView(timeParagrLlay3, LayoutParamsUtils.linearLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                    {
                        sevenDaysTv = new TextView(mContext);
                        sevenDaysTv.setTextSize(16);
                        sevenDaysTv.setText(R.string.self_info_gi_seven_days);
                        sevenDaysTv.setTextColor(mContext.getResources().getColor(R.color.black));
                        sevenDaysTv.setPadding(0, TrackingCodes.dpInPixels.get(14), 0, TrackingCodes.dpInPixels.get(18));
                        timeParagrLlay3.addView(sevenDaysTv, LayoutParamsUtils.linearLayoutParamsGravity(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL));
                    }
                    View lineView5 = new View(mContext);
                    lineView5.setBackgroundResource(R.color.color_f5f5f5);
                    // An 8-high f5f5f5 band that separates the group of choices from the cancel
                    // row beneath it.
                    contentLlay.addView(lineView5, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, ScreenUtils2.dp2px(mContext, 8)));

                    cancelLlay = new LinearLayout(mContext);
                    // The cancel row and its label reuse the mine_set_marriage ids as they stand,
                    // so a listener looking them up by id must use those names.
                    cancelLlay.setId(R.id.mine_set_marriage_cancel_llay);
                    cancelLlay.setOrientation(LinearLayout.VERTICAL);
                    cancelLlay.setGravity(CENTER_HORIZONTAL);
                    // Even though this code sits inside the contentLlay block, the cancel row is
                    // added to parentLlay, which makes it the second child of the panel.
                    parentLlay.addView(cancelLlay, LayoutParamsUtils.linearLayoutParamsGravityAndMargins(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 0, 0, 0, 0));
                    {
                        cancelTv = new TextView(mContext);
                        cancelTv.setTextSize(16);
                        cancelTv.setId(R.id.mine_set_marriage_cancel_tv);
                        cancelTv.setText(R.string.set_cancel_text);
                        cancelTv.setPadding(0, TrackingCodes.dpInPixels.get(14), 0, TrackingCodes.dpInPixels.get(14));
                        cancelTv.setTextColor(mContext.getResources().getColor(R.color.black));
                        cancelLlay.addView(cancelTv, LayoutParamsUtils.linearLayoutParamsGravity(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL));
                    }
                }
            }
        }
    }

    /**
     * All four choice labels are reset to black first, and only then is the given view coloured
     * f92c1b, so at most one choice ends up red. Passing null leaves all four black. Passing
     * cancelTv would colour that label red as well, because the method does not check which view
     * it receives.
     */
    public void marriageSelect(TextView marriageTv) {
        if (oneYearTv != null) {
            oneYearTv.setTextColor(mContext.getResources().getColor(R.color.black));
        }
        if (threeMonthsTv != null) {
            threeMonthsTv.setTextColor(mContext.getResources().getColor(R.color.black));
        }
        if (oneMonthTv != null) {
            oneMonthTv.setTextColor(mContext.getResources().getColor(R.color.black));
        }
        if (sevenDaysTv != null) {
            sevenDaysTv.setTextColor(mContext.getResources().getColor(R.color.black));
        }

        if (marriageTv != null) {
            marriageTv.setTextColor(mContext.getResources().getColor(R.color.color_f92c1b));
        }

    }

    /**
     * The context must be stored before createView is called, because every view and resource
     * lookup in createView reads mContext.
     */
    private void init(Context context) {
        mContext = context;
        createView();
    }
}
