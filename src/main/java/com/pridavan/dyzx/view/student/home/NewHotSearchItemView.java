/*
 * Builds one hot-search row in code as a RelativeLayout. It holds an icon, a horizontal
 * LinearLayout with a bold number and a one-line content text, and a grey people text pinned to
 * the right edge. All children are created once in init, which the only constructor calls. They
 * are then exposed as public fields, so other code fills in text and images after construction.
 * Every margin and padding is looked up from dpInPixels by index.
 */
package com.pridavan.dyzx.view.student.home;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import static com.pridavan.dyzx.base.TrackingCodes.dpInPixels;

import www.yishanxiang.R;

public class NewHotSearchItemView extends RelativeLayout {

    /**
     * Kept only so init can construct the child views; it is the same Context passed to super.
     */
    private Context context;
    public TextView contentText;
    /**
     * The row's own params, applied to this view in init; a parent that adds the view with params
     * of its own replaces them.
     */
    public LayoutParams params;
    public ImageView imageView;
    public TextView numText;
    public TextView peopleText;

    public NewHotSearchItemView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    private void init() {
        params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.leftMargin = dpInPixels.get(17);
        params.rightMargin = dpInPixels.get(15);
        // Bottom padding, not a margin, spaces rows apart, so the gap counts inside this view's
        // measured height.
        setPadding(0,0,0, dpInPixels.get(16));
        setLayoutParams(params);

        imageView = new ImageView(context);
        imageView.setId(R.id.iv_search_result_icon);
        imageView.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(imageView);

        // The only rule-free extra is a small top margin, which offsets the number and content
        // line from the row's top edge.
        LayoutParams params1 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params1.topMargin = dpInPixels.get(2);
        LinearLayout layout = new LinearLayout(context);
        layout.setLayoutParams(params1);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        addView(layout);

        numText = new TextView(context);
        numText.setId(R.id.tv_search_result_title);
        numText.setTextSize(16);
        numText.setTypeface(Typeface.DEFAULT_BOLD);
        numText.setGravity(Gravity.CENTER);
        layout.addView(numText);

        peopleText = new TextView(context);
        peopleText.setId(R.id.tv_search_result_all);
        LayoutParams p = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Pinned to the row's right edge; ALIGN_TOP names the id that is given to numText above.
        p.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        p.addRule(RelativeLayout.ALIGN_TOP, R.id.tv_search_result_title);
        peopleText.setLayoutParams(p);
        peopleText.setPadding(0, dpInPixels.get(2), 0, 0);
        peopleText.setTextSize(12);
        peopleText.setTextColor(getResources().getColor(R.color.color_999999));
        addView(peopleText);

        contentText = new TextView(context);
        LayoutParams t = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Side margins keep the content text clear of the number on its left and of the row's
        // right side.
        t.leftMargin = dpInPixels.get(11);
        t.rightMargin = dpInPixels.get(8);
        contentText.setLayoutParams(t);
        contentText.setGravity(Gravity.CENTER_VERTICAL);
        contentText.setCompoundDrawablePadding(dpInPixels.get(4));
        contentText.setTextSize(14);
        // One line with END ellipsis keeps long content from wrapping and growing the row's
        // height.
        contentText.setLines(1);
        contentText.setEllipsize(TextUtils.TruncateAt.END);
        contentText.setTextColor(getResources().getColor(R.color.color000000));
        layout.addView(contentText);
    }
}
