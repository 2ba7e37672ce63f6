/*
 * Lays out one hot-search result row in a RelativeLayout: an icon at the top left, a bold number
 * under it, a small count text at the right edge, and the result text between the number and the
 * count. The views are public fields so a list adapter can fill them after construction. Only a
 * one-argument constructor exists, so the row is created in code rather than inflated from XML.
 */
package com.pridavan.dyzx.view.student.home;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pridavan.dyzx.base.TrackingCodes;

import www.yishanxiang.R;

/**
 * 学员去搜索首页或者点击了搜索详情的时候 最热搜索的Item布局
 */
public class HotSearchItemView extends RelativeLayout {
    private Context context;
    public ImageView imageView;

    public TextView numText;

    /**
     * 观看人数
     */
    public TextView peopleText;

    /**
     * 搜索结果内容
     */
    public TextView contentText;

    /**
     * The row's own layout params with equal side margins from the dpInPixels lookup for 10. They
     * are kept public so a caller can adjust them.
     */
    public LayoutParams params;

    public HotSearchItemView(Context context) {
        super(context);
        this.context = context;

        init();
    }

    private void init() {

        params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.leftMargin = TrackingCodes.dpInPixels.get(10);
        params.rightMargin = TrackingCodes.dpInPixels.get(10);
        setLayoutParams(params);

        imageView = new ImageView(context);
        imageView.setId(R.id.iv_search_result_icon);
        // Its id is the anchor for numText's BELOW rule, so the id must stay set for the number to
        // sit under the icon.
        imageView.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(imageView);

        numText = new TextView(context);
        numText.setId(R.id.tv_search_result_title);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Puts the number under the icon. Its id is the left anchor and top reference for
        // contentText and the top reference for peopleText.
        layoutParams.addRule(RelativeLayout.BELOW, R.id.iv_search_result_icon);
        numText.setTextSize(16);
        numText.setTypeface(Typeface.DEFAULT_BOLD);
        numText.setLayoutParams(layoutParams);
        numText.setGravity(Gravity.CENTER);
        addView(numText);

        peopleText = new TextView(context);
        peopleText.setId(R.id.tv_search_result_all);
        LayoutParams linearLayout = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        linearLayout.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        // Right edge of the row, top-aligned with the number; the 2-step top padding lowers the
        // smaller text to line up with the larger number.
        linearLayout.addRule(RelativeLayout.ALIGN_TOP, R.id.tv_search_result_title);
        peopleText.setLayoutParams(linearLayout);
        peopleText.setPadding(0, TrackingCodes.dpInPixels.get(2), 0, 0);
        peopleText.setTextSize(12);
        peopleText.setTextColor(getResources().getColor(R.color.color_999999));
        addView(peopleText);


        contentText = new TextView(context);
        LayoutParams layoutParams1 = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // RIGHT_OF the number and LEFT_OF the count bound the text width between them.
        // MATCH_PARENT then fills only that gap.
        layoutParams1.addRule(RelativeLayout.RIGHT_OF, R.id.tv_search_result_title);
        layoutParams1.addRule(RelativeLayout.LEFT_OF, R.id.tv_search_result_all);
        layoutParams1.addRule(RelativeLayout.ALIGN_TOP, R.id.tv_search_result_title);
        layoutParams1.leftMargin = TrackingCodes.dpInPixels.get(8);
        layoutParams1.rightMargin = TrackingCodes.dpInPixels.get(8);
        contentText.setPadding(0, TrackingCodes.dpInPixels.get(2), 0, 0);
        contentText.setLayoutParams(layoutParams1);
        contentText.setTextSize(15);
        // Exactly two lines of height even for short text, so every row stays the same size;
        // longer text is cut with an ellipsis at the end.
        contentText.setLines(2);
        contentText.setEllipsize(TextUtils.TruncateAt.END);
        contentText.setTextColor(getResources().getColor(R.color.black_text));
        addView(contentText);
    }
}
