/*
 * Builds a vertical message list page: a pull-to-refresh SmartRefreshLayout using MClassicsHeader
 * and MClassicsFooter, wrapping a RelativeLayout that holds a white SwipeRecyclerView. The
 * constructor styles titleText with a bold centred label and a leading icon, then calls
 * initRefreshRlay to add the refresh area. The refresh layout and the list are public fields; this
 * class sets no adapter, layout manager or listeners.
 */
package com.pridavan.dyzx.view.message;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.view.MClassicsFooter;
import com.pridavan.dyzx.view.MClassicsHeader;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import www.yishanxiang.R;

/**
 * Description: Message list view
 */

public class MessageListView extends LinearLayout {

    private Context mContext;
    /**
     * Refresh container from initRefreshRlay; each call to that method replaces this reference
     * with a new instance.
     */
    public SmartRefreshLayout smartRefreshLayout;
    public SwipeRecyclerView recyclerView;
    public TextView titleText;


    public MessageListView(Context context) {
        super(context);
        this.mContext = context;

        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        setLayoutParams(lp);
        setOrientation(VERTICAL);

        titleText = new TextView(mContext);
        titleText.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        titleText.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        titleText.setPadding(TrackingCodes.dpInPixels.get(15), TrackingCodes.dpInPixels.get(15), TrackingCodes.dpInPixels.get(15), TrackingCodes.dpInPixels.get(15));
        titleText.setTextColor(ContextCompat.getColor(context, R.color.black));
        titleText.setTextSize(15);
        titleText.setTypeface(Typeface.DEFAULT_BOLD);
        titleText.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.study_hand_homework_left, 0, 0, 0);
        titleText.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(3));
        titleText.setGravity(Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL);

        // The constructor calls initRefreshRlay once; a second call would append another refresh
        // layout and repoint both public fields to the new views.
        initRefreshRlay();
    }

    /**
     * Creates the refresh layout, then puts the list inside it. SmartRefreshLayout treats the
     * RelativeLayout as its content and the list scrolls within it.
     */
    public void initRefreshRlay() {
        smartRefreshLayout = new SmartRefreshLayout(mContext);
        smartRefreshLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // With FOCUS_BEFORE_DESCENDANTS, the refresh layout is offered focus before the list or
        // any other descendant.
        smartRefreshLayout.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
        smartRefreshLayout.setRefreshHeader(new MClassicsHeader(mContext));
        smartRefreshLayout.setRefreshFooter(new MClassicsFooter(mContext));
        addView(smartRefreshLayout);

        RelativeLayout rl = new RelativeLayout(mContext);
        rl.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        smartRefreshLayout.addView(rl);

        recyclerView = new SwipeRecyclerView(mContext);
        recyclerView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        recyclerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Turns off the list's edge effect, so pull gestures past either end show only the refresh
        // header or footer.
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        rl.addView(recyclerView);
    }
}
