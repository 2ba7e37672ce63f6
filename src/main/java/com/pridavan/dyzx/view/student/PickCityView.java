/*
 * Builds a full-screen vertical city picker entirely in code. From top to bottom it holds a search
 * row, a one-line warning strip that starts hidden, a current-location row, a grey divider, and an
 * empty FrameLayout that takes the remaining height. The constructor calls initView once; initView
 * creates every child and keeps in public fields the ones outside code works with. The view holds
 * no state beyond what the widgets themselves keep, so text, visibility and listeners are changed
 * directly on those fields after construction. Every spacing value is a lookup in
 * TrackingCodes.dpInPixels.
 */
package com.pridavan.dyzx.view.student;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.pridavan.dyzx.base.TrackingCodes;

import www.yishanxiang.R;

public class PickCityView extends LinearLayout {

    /**
     * Search input. Like the other public fields, any code holding this view can reach it without
     * findViewById.
     */
    public EditText seekEdit;

    /**
     * Rounded grey box that holds the search icon, the input and the clear icon. It takes whatever
     * width seekTv leaves free.
     */
    public RelativeLayout seekRlay;

    public ImageView cancelIv;

    public TextView seekTv;

    /**
     * Row holding titleTip. It starts GONE, so the warning takes no space until it is made
     * VISIBLE.
     */
    public LinearLayout tipLlay;

    public TextView titleTip;

    /**
     * 当前定位
     */
    public TextView currPrTv;

    /**
     * Shows the current city. It starts with placeholder text and a String tag, both set in
     * initView.
     */
    public TextView tvCurrCity;

    /**
     * 重新定位
     */
    public TextView tvReLocation;

    public PickCityView(Context context) {
        super(context);
        initView();
    }

    private void initView(){
        // The root fills its parent both ways. A parent that adds this view with params of its own
        // replaces these.
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
        setBackgroundResource(R.color.white);
        setOrientation(LinearLayout.VERTICAL);
        setLayoutParams(layoutParams);

        // Search row: the rounded input box on the left, the seekTv label on the right, both
        // centred vertically.
        LinearLayout searchLay = new LinearLayout(getContext());
        searchLay.setOrientation(HORIZONTAL);
        searchLay.setPadding(TrackingCodes.dpInPixels.get(16),TrackingCodes.dpInPixels.get(8),TrackingCodes.dpInPixels.get(16),TrackingCodes.dpInPixels.get(8));
        LayoutParams searchLayParam = new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
        searchLayParam.gravity = Gravity.CENTER_VERTICAL;
        searchLay.setLayoutParams(searchLayParam);
        addView(searchLay);

        seekRlay = new RelativeLayout(getContext());
        // Width 0 with weight 1 makes the box absorb all horizontal space not used by seekTv and
        // its left margin. That keeps the label at its natural width at the right end.
        android.widget.LinearLayout.LayoutParams seekRlayParam = new android.widget.LinearLayout.LayoutParams(0,LayoutParams.WRAP_CONTENT);
        seekRlayParam.weight=1;
        seekRlayParam.gravity = Gravity.CENTER_VERTICAL;
        seekRlay.setLayoutParams(seekRlayParam);
        seekRlay.setBackgroundResource(R.drawable.shape_round_f1f3f5_30);
        seekRlay.setPadding(TrackingCodes.dpInPixels.get(12),0,TrackingCodes.dpInPixels.get(8),0);
        searchLay.addView(seekRlay);

        ImageView seekIv = new ImageView(getContext());
        // This id is required because seekEdit anchors its start edge to the icon through the
        // END_OF rule below.
        seekIv.setId(R.id.iv_action_seek_icon);
        RelativeLayout.LayoutParams seekIvParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
        seekIvParam.addRule(RelativeLayout.CENTER_VERTICAL,RelativeLayout.TRUE);
        seekIv.setLayoutParams(seekIvParam);
        seekIv.setImageResource(R.mipmap.action_top_seek_icon);
        seekRlay.addView(seekIv);

        seekEdit = new EditText(getContext());
        RelativeLayout.LayoutParams seekEditParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
        seekEditParam.leftMargin = TrackingCodes.dpInPixels.get(8);
        seekEditParam.addRule(RelativeLayout.CENTER_VERTICAL);
        // START_OF refers to cancelIv, which is added later. RelativeLayout resolves sibling ids
        // when it measures, not when addView runs, so the add order is fine as long as both ids
        // stay set.
        seekEditParam.addRule(RelativeLayout.START_OF,R.id.iv_action_cancel_icon);
        seekEditParam.addRule(RelativeLayout.END_OF,R.id.iv_action_seek_icon);
        seekEdit.setLayoutParams(seekEditParam);
        seekEdit.setTextSize(12);
        // Single line together with IME_ACTION_SEARCH makes the keyboard offer a search action
        // instead of a newline. Nothing here listens for that action, so a listener has to be
        // attached to seekEdit from outside.
        seekEdit.setSingleLine();
        seekEdit.setEllipsize(TextUtils.TruncateAt.END);
        seekEdit.setTextColor(ContextCompat.getColor(getContext(),R.color.color_333333));
        seekEdit.setHintTextColor(ContextCompat.getColor(getContext(),R.color.color_999999));
        seekEdit.setHint("找城市");
        // A null background drops the default EditText underline, so only the rounded box behind
        // the input shows.
        seekEdit.setBackground(null);
        seekEdit.setGravity(Gravity.LEFT);
        seekEdit.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        seekRlay.addView(seekEdit);

        cancelIv = new ImageView(getContext());
        cancelIv.setId(R.id.iv_action_cancel_icon);
        RelativeLayout.LayoutParams cancelIvParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
        cancelIvParam.addRule(RelativeLayout.CENTER_VERTICAL,RelativeLayout.TRUE);
        // ALIGN_PARENT_END pins the clear icon to the box's end edge. seekEdit's START_OF rule
        // then stops the text just before it.
        cancelIvParam.addRule(RelativeLayout.ALIGN_PARENT_END,RelativeLayout.TRUE);
        cancelIv.setLayoutParams(cancelIvParam);
        cancelIv.setImageResource(R.mipmap.edit_cancel_icon);
        cancelIv.setPadding(TrackingCodes.dpInPixels.get(3),TrackingCodes.dpInPixels.get(2),TrackingCodes.dpInPixels.get(1),TrackingCodes.dpInPixels.get(2));
        seekRlay.addView(cancelIv);

        // Plain text label shown as the search button; no click handling is attached to it here.
        seekTv=new TextView(getContext());
        LayoutParams seekTvParam = new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        seekTvParam.leftMargin = TrackingCodes.dpInPixels.get(8);
        seekTvParam.gravity = Gravity.CENTER_VERTICAL;
        seekTv.setLayoutParams(seekTvParam);
        seekTv.setTextSize(14);
        seekTv.setTextColor(ContextCompat.getColor(getContext(),R.color.color_333333));
        seekTv.setText("搜索");
        searchLay.addView(seekTv);

        tipLlay = new LinearLayout(getContext());
        tipLlay.setOrientation(HORIZONTAL);
        LayoutParams tipLlayParam = new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
        tipLlayParam.gravity = Gravity.CENTER_VERTICAL;
        tipLlay.setLayoutParams(tipLlayParam);
        tipLlay.setVisibility(GONE);
        addView(tipLlay);

        titleTip = new TextView(getContext());
        titleTip.setId(R.id.tv_action_hint);
        titleTip.setTypeface(Typeface.DEFAULT_BOLD);
        titleTip.setTextColor(ContextCompat.getColor(getContext(),R.color.color_eb4035));
        titleTip.setBackgroundColor(ContextCompat.getColor(getContext(),R.color.color_fce5e3));
        titleTip.setTextSize(12);
        titleTip.setSingleLine();
        // A marquee scrolls only while the TextView is focused or selected, which is why it is
        // made focusable, including in touch mode, below. A repeat limit of -1 keeps it scrolling
        // without end.
        titleTip.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        titleTip.setMarqueeRepeatLimit(-1);
        titleTip.setFocusable(true);
        titleTip.setFocusableInTouchMode(true);
        titleTip.setPadding(TrackingCodes.dpInPixels.get(16),0,TrackingCodes.dpInPixels.get(16),0);
        titleTip.setText("当前定位失败，请重新开启定位");
        titleTip.setGravity(Gravity.CENTER_VERTICAL);
        // The fixed height with centred vertical gravity keeps the strip one row tall whatever the
        // text length.
        LayoutParams titleTipParam = new LayoutParams(LayoutParams.MATCH_PARENT,TrackingCodes.dpInPixels.get(30));
        titleTip.setLayoutParams(titleTipParam);
        tipLlay.addView(titleTip);

        LinearLayout locationLay = new LinearLayout(getContext());
        locationLay.setOrientation(HORIZONTAL);
        // Current-location row: the labelled location icon, the city name, then the re-locate
        // link.
        locationLay.setPadding(TrackingCodes.dpInPixels.get(16),TrackingCodes.dpInPixels.get(20),TrackingCodes.dpInPixels.get(16),TrackingCodes.dpInPixels.get(20));
        LayoutParams locationLayParam = new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
        locationLayParam.gravity = Gravity.CENTER_VERTICAL;
        locationLay.setLayoutParams(locationLayParam);
        addView(locationLay);

        currPrTv = new TextView(getContext());
        currPrTv.setText("当前：");
        currPrTv.setTextColor(ContextCompat.getColor(getContext(),R.color.black));
        currPrTv.setTextSize(15);
        // A relative start drawable puts the location icon before the text in both left-to-right
        // and right-to-left layouts.
        currPrTv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.icon_pick_city_location,0,0,0);
        currPrTv.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(2));
        currPrTv.setGravity(Gravity.CENTER_VERTICAL);
        currPrTv.setTypeface(Typeface.DEFAULT_BOLD);
        locationLay.addView(currPrTv);

        tvCurrCity=new TextView(getContext());
        tvCurrCity.setText("无");
        // The tag is the String "-88", not a number, so any code comparing it has to compare
        // strings.
        tvCurrCity.setTag("-88");
        tvCurrCity.setTextColor(ContextCompat.getColor(getContext(),R.color.black));
        tvCurrCity.setTextSize(15);
        tvCurrCity.setTypeface(Typeface.DEFAULT_BOLD);
        // Width 0 with weight 1 lets the city name fill the middle of the row, pushing
        // tvReLocation to the right end.
        LayoutParams tvCurrCityParam = new LayoutParams(0,LayoutParams.WRAP_CONTENT);
        tvCurrCityParam.weight=1;
        tvCurrCity.setLayoutParams(tvCurrCityParam);
        locationLay.addView(tvCurrCity);

        tvReLocation = new TextView(getContext());
        tvReLocation.setText("重新定位");
        tvReLocation.setTextColor(ContextCompat.getColor(getContext(),R.color.color_eb4035));
        tvReLocation.setTextSize(15);
        tvReLocation.setTypeface(Typeface.DEFAULT_BOLD);
        LayoutParams tvReLocationParam = new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        tvReLocation.setLayoutParams(tvReLocationParam);
        locationLay.addView(tvReLocation);

        // Grey strip that separates the header rows from the content area below.
        View newView = new View(getContext());
        newView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,TrackingCodes.dpInPixels.get(12)));
        newView.setBackgroundResource(R.color.color_f6f8fa);
        addView(newView);

        // As the last child with MATCH_PARENT height in a vertical layout, this frame gets the
        // height left under the rows above. Its id lets other code find it with findViewById to
        // put content into it.
        FrameLayout framelayout = new FrameLayout(getContext());
        framelayout.setId(R.id.container);
        framelayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT));
        addView(framelayout);
    }
}
