/*
 * Builds a white, vertically scrolling page around a single text view. The caller sets the text
 * through the public contentTv after construction, and text taller than the view scrolls inside
 * the NestedScrollView.
 */
package com.pridavan.dyzx.view.student.mine;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import com.pridavan.dyzx.base.TrackingCodes;

import www.yishanxiang.R;

public class FamilyTrackListLookCommView extends LinearLayout {
    private Context mContext;
    private NestedScrollView parentScroView;
    private LinearLayout contentLay;
    public TextView contentTv;


    public FamilyTrackListLookCommView(Context context) {
        super(context);
        init(context);
    }

    public FamilyTrackListLookCommView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FamilyTrackListLookCommView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public FamilyTrackListLookCommView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void createView() {
        setOrientation(VERTICAL);

        // Fills this view and scrolls its content vertically, with over-scroll effects disabled.
        parentScroView = new NestedScrollView(mContext);
        parentScroView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        parentScroView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        parentScroView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        addView(parentScroView);

        // A NestedScrollView takes only one direct child, so the text is wrapped in this layout,
        // which also carries the padding.
        contentLay = new LinearLayout(mContext);
        contentLay.setOrientation(VERTICAL);
        LayoutParams contentLayLp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        contentLay.setLayoutParams(contentLayLp);
        // Padding is the 10 entry on the left and right and the 13 entry on the top and bottom, so
        // the text never touches the scroll edges.
        contentLay.setPadding(TrackingCodes.dpInPixels.get(10), TrackingCodes.dpInPixels.get(13), TrackingCodes.dpInPixels.get(10), TrackingCodes.dpInPixels.get(13));
        parentScroView.addView(contentLay);

        contentTv = new TextView(mContext);
        // Full width, so the text wraps at the padded edge; wrapped height, so long text makes the
        // scrolling content taller than the screen.
        LayoutParams contentTvLp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        contentTv.setLayoutParams(contentTvLp);
        contentTv.setTextColor(ContextCompat.getColor(mContext, R.color.black));
        contentTv.setTextSize(14);
        contentLay.addView(contentTv);
    }

    /**
     * The context is stored before createView because every child is built from mContext.
     */
    private void init(Context context) {
        mContext = context;
        createView();
    }
}
