/*
 * Builds a white search-result section in code, stacked vertically. It has a header row with a
 * square icon and a bold title, a RecyclerView for the result rows, a centred grey "more" text,
 * and a divider strip at the bottom. No child is stored in a field. Each child that other code
 * must reach carries a resource id, so it can be found with findViewById on this view after
 * construction. The RecyclerView gets a vertical LinearLayoutManager here, but no adapter is set
 * in this class.
 */
package com.pridavan.dyzx.view.student.home;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.ScreenUtils2;

import static com.pridavan.dyzx.base.TrackingCodes.dpInPixels;

import www.yishanxiang.R;

public class NewSearchAllView extends LinearLayout {
    public NewSearchAllView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout headerLayout = new LinearLayout(context);
        headerLayout.setOrientation(HORIZONTAL);
        headerLayout.setGravity(Gravity.CENTER_VERTICAL);
        // Top padding 12 and bottom 2, in dpInPixels indices, keep the header tight against the
        // list that follows it.
        headerLayout.setPadding(TrackingCodes.dpInPixels.get(16),TrackingCodes.dpInPixels.get(12),TrackingCodes.dpInPixels.get(16), dpInPixels.get(2));
        addView(headerLayout,new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));

        ImageView ivHeaderIcon = new ImageView(context);
        ivHeaderIcon.setId(R.id.iv_search_result_icon);
        // A fixed 16 by 16 square, so icons of any size are scaled into the same box; the 6-unit
        // right margin is the gap before the title.
        LayoutParams iconParams = new LayoutParams(dpInPixels.get(16), dpInPixels.get(16));
        iconParams.rightMargin = TrackingCodes.dpInPixels.get(6);
        headerLayout.addView(ivHeaderIcon,iconParams);

        TextView tvSearchTitle = new TextView(context);
        tvSearchTitle.setId(R.id.tv_search_result_title);
        tvSearchTitle.setTextSize(16);
        tvSearchTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tvSearchTitle.setTextColor(ContextCompat.getColor(context, R.color.black));
        // WRAP_CONTENT width leaves the title at its text width, right after the icon, with no
        // weight taking the rest of the row.
        headerLayout.addView(tvSearchTitle,new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        RecyclerView rvSearchResult = new RecyclerView(context);
        rvSearchResult.setId(R.id.rv_search_result);
        // Vertical and not reversed, so item 0 is drawn at the top, directly under the header.
        rvSearchResult.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false));
        // With nested scrolling off and a WRAP_CONTENT height, the list does not scroll by itself
        // inside a scrolling parent; the parent scrolls the whole section.
        rvSearchResult.setNestedScrollingEnabled(false);
        addView(rvSearchResult,new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView tvSearchMore = new TextView(context);
        tvSearchMore.setId(R.id.tv_search_result_all);
        tvSearchMore.setGravity(Gravity.CENTER);
        // The text is fixed here, so outside code only needs the id to attach a click handler or
        // hide the row.
        tvSearchMore.setText("查看更多内容 >");
        tvSearchMore.setTextSize(11);
        tvSearchMore.setTextColor(ContextCompat.getColor(context, R.color.color_b9b9b9));
        // A fixed height of index 36 plus centred gravity centres the text vertically inside that
        // strip.
        addView(tvSearchMore,new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dpInPixels.get(36)));

        View dividerView = new View(context);
        dividerView.setBackgroundColor(Color.parseColor("#F8F9FB"));
        // The divider height comes from ScreenUtils2.dp2px(context, 8), not from
        // dpInPixels like the other sizes.
        addView(dividerView,new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils2.dp2px(context,8)));


    }

}
