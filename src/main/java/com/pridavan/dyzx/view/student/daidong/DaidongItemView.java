/*
 * Builds, in code, one vertical block of a list: a header row with an icon, a bold title, a
 * right-aligned 全部 label and an arrow; then an area where a nested RecyclerView and a hidden
 * empty-state view share the same space; then a thick grey divider. Both constructors store the
 * context and then call init, which creates every child once. The parts callers need are public
 * fields, so an owner can fill the title, give the sub-list an adapter and switch between the list
 * and the empty view. Children are added top to bottom, so the order of the addView calls is the
 * on-screen order.
 */
package com.pridavan.dyzx.view.student.daidong;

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
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.student.myevalua.BaseNoDataView1;

import www.yishanxiang.R;

import static com.pridavan.dyzx.base.TrackingCodes.dpInPixels;

/**
 * describe 带动圈Item
 */
public class DaidongItemView extends LinearLayout {

    /**
     * Read by init while the constructor is still running, so it must be assigned before init is
     * called, because every child view is created from it.
     */
    private Context context;
    public TextView titleTv;

    public DaidongItemView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public ImageView iconImage;
    public RecyclerView subRecyclerView;
    public TextView allBtnTv;
    public View lineV;
    public BaseNoDataView1 baseNoDataView;

    public DaidongItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    private void init() {
        setOrientation(VERTICAL);
        // Every instance carries this same id, so the id does not tell apart several of these
        // blocks placed in one parent.
        setId(R.id.dd_course_parent_lay);
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(HORIZONTAL);
        linearLayout.setPadding(dpInPixels.get(10), dpInPixels.get(9), dpInPixels.get(12), dpInPixels.get(9));
        // These are plain ViewGroup params; LinearLayout converts them to its own type when the
        // row is added, keeping full width and wrapped height.
        linearLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        linearLayout.setGravity(Gravity.CENTER_VERTICAL);
        addView(linearLayout);

        iconImage = new ImageView(context);
        iconImage.setId(R.id.dd_course_list_title_iv);
        // LayoutParams here resolves to LinearLayout.LayoutParams, inherited through this class,
        // which is the type the header row expects from its children.
        LayoutParams imageParams = new LayoutParams(dpInPixels.get(28), dpInPixels.get(28));
        imageParams.topMargin = dpInPixels.get(3);
        iconImage.setLayoutParams(imageParams);
        iconImage.setImageResource(R.mipmap.dd_course_icon);
        linearLayout.addView(iconImage);

        titleTv = new TextView(context);
        titleTv.setId(R.id.dd_course_list_title_tv);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        titleTv.setLayoutParams(titleParams);
        titleTv.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
        titleTv.setTextSize(18f);
        titleTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        linearLayout.addView(titleTv);

        allBtnTv = new TextView(context);
        allBtnTv.setId(R.id.dd_all_tv);
        // Zero width with weight 1 makes this label take all the width left after the icon, title
        // and arrow, and END gravity puts its text against the arrow. For example, in a 360-wide
        // row where the other parts use 200, the label spans 160 and its text sits at the right
        // edge of that span.
        LayoutParams allBtnParams = new LayoutParams(0, LayoutParams.WRAP_CONTENT);
        allBtnParams.weight = 1;
        allBtnParams.topMargin = dpInPixels.get(2);
        allBtnParams.leftMargin = dpInPixels.get(5);
        allBtnTv.setLayoutParams(allBtnParams);
        allBtnTv.setTextColor(ContextCompat.getColor(context, R.color.color_999999));
        allBtnTv.setTextSize(12f);
        allBtnTv.setText("全部");
        allBtnTv.setPadding(dpInPixels.get(8), dpInPixels.get(5), dpInPixels.get(2), dpInPixels.get(5));
        allBtnTv.setGravity(Gravity.CENTER_VERTICAL|Gravity.END);
        linearLayout.addView(allBtnTv);

        ImageView arrowsRightIv = new ImageView(context);
        arrowsRightIv.setId(R.id.dd_all_arrows_right);
        LayoutParams arrowsRightParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        arrowsRightParams.topMargin = dpInPixels.get(2);
        arrowsRightIv.setLayoutParams(arrowsRightParams);
        arrowsRightIv.setImageResource(R.mipmap.dd_small_arrows_icon);
        linearLayout.addView(arrowsRightIv);

        // The sub-list and the empty-state view are stacked in one RelativeLayout, so the empty
        // view can cover the list instead of pushing it down.
        RelativeLayout relativeLayout = new RelativeLayout(context);
        relativeLayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(relativeLayout);

        subRecyclerView = new RecyclerView(context);
        RelativeLayout.LayoutParams subRecyclerViewParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        subRecyclerView.setLayoutParams(subRecyclerViewParams);
        // With nested scrolling off, the sub-list does not pass its scroll events to an enclosing
        // scrolling parent.
        subRecyclerView.setNestedScrollingEnabled(false);
        relativeLayout.addView(subRecyclerView);

        // Added after the RecyclerView, so it is drawn above it, and its white background hides
        // the list while it is shown. It starts GONE, leaving the list visible until a caller
        // switches it.
        baseNoDataView = new BaseNoDataView1(context);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.topMargin = dpInPixels.get(30);
        params.bottomMargin = dpInPixels.get(40);
        baseNoDataView.setLayoutParams(params);
        baseNoDataView.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        relativeLayout.addView(baseNoDataView);
        baseNoDataView.setVisibility(GONE);

        // Added last, so this divider always closes the block below the list area.
        lineV = new View(context);
        LayoutParams lineVParams = new LayoutParams(LayoutParams.MATCH_PARENT, ScreenUtils2.dp2px(context, 8));
        lineV.setLayoutParams(lineVParams);
        lineV.setBackgroundColor(ContextCompat.getColor(context, R.color.color_f6f8fa));
        addView(lineV);

    }
}
