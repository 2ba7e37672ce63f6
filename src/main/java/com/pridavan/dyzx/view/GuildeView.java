/*
 * Builds in code a full-screen ViewPager with a rounded start_experiencing text button laid over
 * its bottom. Both children are public fields, so the owner supplies the pager's contents and
 * decides when the hidden button appears.
 */
package com.pridavan.dyzx.view;

import android.content.Context;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.pridavan.dyzx.base.TrackingCodes;

import www.yishanxiang.R;

public class GuildeView extends RelativeLayout {
    private Context context;
    public ViewPager viewPager;
    public TextView textView;

    public GuildeView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    private void init(){
        LayoutParams params;

        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        viewPager = new ViewPager(context);
        viewPager.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(viewPager);

        textView = new TextView(context);
        // The button spans the full width before margins, with its height taken from
        // dpInPixels.get(44).
        params = new LayoutParams(LayoutParams.MATCH_PARENT, TrackingCodes.dpInPixels.get(44));
        // Added after the ViewPager so it overlays the pages. Side and bottom margins come from
        // dpInPixels.
        params.addRule(ALIGN_PARENT_BOTTOM);
        params.bottomMargin = TrackingCodes.dpInPixels.get(50);
        params.rightMargin = TrackingCodes.dpInPixels.get(40);
        params.leftMargin = TrackingCodes.dpInPixels.get(40);
        textView.setLayoutParams(params);
        textView.setGravity(Gravity.CENTER);
        textView.setText(R.string.start_experiencing);
        textView.setBackgroundResource(R.drawable.shape_round_color_f92c1b_50);
        textView.setTextColor(getResources().getColor(R.color.white));
        // The button starts GONE and nothing in this class shows it, so the owner must make it
        // visible.
        textView.setVisibility(GONE);
        addView(textView);

    }

}
