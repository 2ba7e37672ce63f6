/*
 * Builds a full-screen vertical layout. On top is a gray header row with a fixed-mode MtabLayout2
 * at its start and a two-label new/hot switch at its end; below it a ViewPager takes the remaining
 * height. All parts are public fields. The tabs and the pager are not linked to each other here,
 * and the switch changes only its look through setBtnShowState, with no click handling in this
 * class.
 */
package com.pridavan.dyzx.view;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.view.tablayout.MtabLayout2;

import www.yishanxiang.R;

public class TablayouViewPagerWrapItem extends LinearLayout {
    public RelativeLayout tabParentRlay;
    public MtabLayout2 tabLayout;
    public ViewPager viewPager;

    public TextView newMsgTv, hotMsgTv;

    public TablayouViewPagerWrapItem(Context context) {
        super(context);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setOrientation(LinearLayout.VERTICAL);
        // Lets the root itself take focus while in touch mode.
        setFocusableInTouchMode(true);

        tabParentRlay = new RelativeLayout(context);
        tabParentRlay.setBackgroundColor(ContextCompat.getColor(context, R.color.color_f7f7f7));
        LinearLayout.LayoutParams headerLayout2 = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        headerLayout2.gravity = Gravity.CENTER_VERTICAL;
        tabParentRlay.setLayoutParams(headerLayout2);
        addView(tabParentRlay);


        tabLayout = new MtabLayout2(context);

        // The tab strip is wrap-width with a fixed height looked up for 42, placed at the header's
        // top-left with small left and top margins.
        RelativeLayout.LayoutParams headerLayout = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, TrackingCodes.dpInPixels.get(42));
        headerLayout.leftMargin = TrackingCodes.dpInPixels.get(2);
        headerLayout.topMargin = TrackingCodes.dpInPixels.get(4);
        tabLayout.setLayoutParams(headerLayout);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        // The indicator is colored with R.color.translate and sized to its text rather than the
        // full tab. Unselected tabs are black and the selected one is color_eb4035.
        tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(context, R.color.translate));
        tabLayout.setTabIndicatorFullWidth(false);
        tabLayout.setTabTextColors(ContextCompat.getColor(context, R.color.black), ContextCompat.getColor(context, R.color.color_eb4035));
        // Null removes the touch ripple on the tabs.
        tabLayout.setTabRippleColor(null);
        tabParentRlay.addView(tabLayout);

        // Added after the tab strip, so where the two overlap in the RelativeLayout the switch is
        // drawn over it.
        tabParentRlay.addView(tabRightMenuLay());

        viewPager = new ViewPager(context);
        // A fixed id lets the pager's saved state, and fragment adapters that key on the container
        // id, find it.
        viewPager.setId(R.id.vp_study);
        viewPager.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        LinearLayout.LayoutParams headerLayout3 = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        viewPager.setLayoutParams(headerLayout3);
        // Hides the edge glow when swiping past the first or last page.
        viewPager.setOverScrollMode(OVER_SCROLL_NEVER);
        addView(viewPager);
    }

    /**
     * Text color is set by hand next to setSelected, because setTextColor with a single int does
     * not follow the selected state.
     */
    private void checkedHotMsg() {
        hotMsgTv.setSelected(true);
        hotMsgTv.setTextColor(ContextCompat.getColor(getContext(), R.color.colorWhite));

        newMsgTv.setSelected(false);
        newMsgTv.setTextColor(ContextCompat.getColor(getContext(), R.color.color_666666));
    }

    /**
     * Mirror of checkedHotMsg: exactly one of the two labels is selected after either call.
     */
    private void checkedNewMsg() {
        newMsgTv.setSelected(true);
        newMsgTv.setTextColor(ContextCompat.getColor(getContext(), R.color.colorWhite));

        hotMsgTv.setSelected(false);
        hotMsgTv.setTextColor(ContextCompat.getColor(getContext(), R.color.color_666666));
    }

    private LinearLayout tabRightMenuLay() {
        LinearLayout menuLay = new LinearLayout(getContext());
        RelativeLayout.LayoutParams headerLayout = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // ALIGN_PARENT_END follows layout direction, so in
        // right-to-left layouts the switch sits on the left.
        headerLayout.addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE);
        headerLayout.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        // Keeps the switch off the header's right edge by the lookup for 15.
        headerLayout.rightMargin = TrackingCodes.dpInPixels.get(15);
        menuLay.setLayoutParams(headerLayout);
        menuLay.setOrientation(LinearLayout.HORIZONTAL);
        menuLay.setGravity(Gravity.CENTER);
        menuLay.setBackgroundResource(R.drawable.shape_round_color_f6f6f6_30);

        newMsgTv = new TextView(getContext());
        // Both labels get the same 44 by 26 lookup size, so the switch is two equal segments.
        LinearLayout.LayoutParams headerLayout2 = new LinearLayout.LayoutParams(TrackingCodes.dpInPixels.get(44), TrackingCodes.dpInPixels.get(26));
        newMsgTv.setLayoutParams(headerLayout2);
        newMsgTv.setTextColor(ContextCompat.getColor(getContext(), R.color.colorWhite));
        newMsgTv.setTextSize(11f);
        newMsgTv.setText(R.string.new_msg_text);
        // Starts with the new label selected, the same state setBtnShowState(0) produces.
        newMsgTv.setSelected(true);
        newMsgTv.setBackgroundResource(R.drawable.selector_audio_hot_msg_bg);
        newMsgTv.setGravity(Gravity.CENTER);
        menuLay.addView(newMsgTv);

        hotMsgTv = new TextView(getContext());
        LinearLayout.LayoutParams headerLayout3 = new LinearLayout.LayoutParams(TrackingCodes.dpInPixels.get(44), TrackingCodes.dpInPixels.get(26));
        hotMsgTv.setLayoutParams(headerLayout3);
        hotMsgTv.setTextColor(ContextCompat.getColor(getContext(), R.color.color_666666));
        hotMsgTv.setTextSize(11f);
        hotMsgTv.setText(R.string.hot_msg_text);
        hotMsgTv.setBackgroundResource(R.drawable.selector_audio_new_msg_bg);
        hotMsgTv.setGravity(Gravity.CENTER);
        menuLay.addView(hotMsgTv);
        return menuLay;
    }

    /**
     * 0 selects the new label and 1 the hot label; any other value leaves the current selection
     * unchanged.
     */
    public void setBtnShowState(int state) {
        if (state == 0) {
            checkedNewMsg();
        } else if (state == 1) {
            checkedHotMsg();
        }
    }
}
