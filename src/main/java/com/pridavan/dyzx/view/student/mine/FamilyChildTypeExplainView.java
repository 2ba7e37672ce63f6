/*
 * Builds a white full-screen page whose only content area, contentLay, sits inside a vertical
 * NestedScrollView. contentItem creates a full-width image view and asks the Glide utility to load
 * a URL into it. That view is returned without being attached, so it shows only once something
 * adds it to contentLay. Every constructor stores the context and builds the layout, so
 * contentItem can use mContext after any of them.
 */
package com.pridavan.dyzx.view.student.mine;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.GlideImageUtils;

public class FamilyChildTypeExplainView extends LinearLayout {
    private Context mContext;

    /**
     * Vertical column padded by the dpInPixels entry for 16 on the left, right and bottom, with no
     * top padding. It is the scroll view's only child, so scrolling content belongs here.
     */
    public LinearLayout contentLay;

    private void init(Context context) {
        this.mContext = context;
        createView();
    }

    private void createView() {
        setOrientation(VERTICAL);
        setBackgroundColor(getResources().getColor(android.R.color.white));
        setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        ));

        NestedScrollView scrollView = new NestedScrollView(mContext);
        scrollView.setOverScrollMode(NestedScrollView.OVER_SCROLL_NEVER);
        scrollView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(scrollView);

        contentLay = new LinearLayout(mContext);
        contentLay.setOrientation(VERTICAL);
        contentLay.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
        contentLay.setPadding(
                TrackingCodes.dpInPixels.get(16),0,
                TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(16));
        scrollView.addView(contentLay);
    }

    /**
     * Returns a full-width, wrap-content-height image view whose picture is loaded through
     * GlideImageUtils with mContext, so init must have run before this is called.
     */
    public ImageView contentItem(String url) {
        ImageView imageView = new ImageView(mContext);
        imageView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        GlideImageUtils.getInstance().loadBitmap(mContext,url,imageView);
        return imageView;
    }

    public FamilyChildTypeExplainView(Context context) {
        super(context);
        init(context);
    }

    public FamilyChildTypeExplainView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FamilyChildTypeExplainView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public FamilyChildTypeExplainView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

}
