/*
 * Builds one list item for a question entry, entirely in code. The item is a rounded white card
 * holding a single-line title, a horizontal row container, a horizontal RecyclerView strip and a
 * content text of up to five lines, followed by a grey strip 10 high that separates it from the
 * next item. All construction happens in init, which the only constructor runs, so every public
 * child exists once the view is created. Nothing here fills in text or data; callers reach the
 * children through the public fields or through the ids given to the title and content views.
 */
package com.pridavan.dyzx.view.student.question;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pridavan.dyzx.base.TrackingCodes;

import www.yishanxiang.R;

/**
 * 问答条目的通用ui
 */
public class ExpertQuestiItemView extends LinearLayout {
    private Context context;

    /**
     * Only parent of the four content children. The side margins of 16 and the 12/20 padding sit
     * on it alone, so the grey spacer below it still spans the full width.
     */
    private LinearLayout linearLayout;//带圆角背景的内容布局
    /**
     * Added empty here; anything a caller puts in it appears between the title and the icon strip,
     * because the children are added in that order.
     */
    public LinearLayout topLayout;//标题下方的横向布局
    public TextView titleView;//标题
    public RecyclerView recyclerView;//标题图标数据布局
    public TextView contentView;//内容




    public ExpertQuestiItemView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    private void init(){
        // Vertical, so the card and the spacer stack one above the other.
        setOrientation(VERTICAL);
        // Full width, with height fitted to the
        // content.
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT));

        linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(VERTICAL);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
        params.leftMargin = TrackingCodes.dpInPixels.get(16);
        params.rightMargin = TrackingCodes.dpInPixels.get(16);
        linearLayout.setLayoutParams(params);
        linearLayout.setBackgroundResource(R.drawable.shape_round_white_10);
        // Padding is left, top, right, bottom: 12 at the sides and 20 above and below, each taken
        // through TrackingCodes.dpInPixels like every size in this view.
        linearLayout.setPadding(TrackingCodes.dpInPixels.get(12),TrackingCodes.dpInPixels.get(20),TrackingCodes.dpInPixels.get(12),TrackingCodes.dpInPixels.get(20));

        topLayout = new LinearLayout(context);
        topLayout.setOrientation(HORIZONTAL);
        topLayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT));
        topLayout.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);

        titleView = new TextView(context);
        titleView.setId(R.id.tv_question_help_title);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        titleView.setLayoutParams(titleParams);
        titleView.setTextSize(15);
        titleView.setTextColor(context.getResources().getColor(R.color.black));
        // The title is cut to one line with an ellipsis at the end, so a long question never wraps
        // and pushes the row container down.
        titleView.setMaxLines(1);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        // Only takes effect once a caller sets a compound drawable on the title; the icon and text
        // are then 8 apart.
        titleView .setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(8));

        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false));
        LayoutParams recLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        recLayoutParams.topMargin = TrackingCodes.dpInPixels.get(8);
        recLayoutParams.bottomMargin = TrackingCodes.dpInPixels.get(8);
        recyclerView.setLayoutParams(recLayoutParams);
        // A minimum of 20 high and 100 wide keeps space reserved for the strip even while it has
        // no items.
        recyclerView.setMinimumHeight(TrackingCodes.dpInPixels.get(20));
        recyclerView.setMinimumWidth(TrackingCodes.dpInPixels.get(100));
        // Turns off the edge glow when the strip is scrolled past either end.
        recyclerView.setOverScrollMode(OVER_SCROLL_NEVER);



        contentView = new TextView(context);
        contentView.setId(R.id.tv_question_help_content);
        LayoutParams contentLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
        contentView.setLayoutParams(contentLayoutParams);
        contentView.setTextSize(14);
        contentView.setTextColor(context.getResources().getColor(R.color.home_tv_bottom_content));
        // Content stops at five lines, with the last one ending in an ellipsis.
        contentView.setMaxLines(5);
        contentView.setEllipsize(TextUtils.TruncateAt.END);
        contentView.setPadding(0,0,0,0);


        // The order of these adds is the vertical order on screen: title, row container, icon
        // strip, content.
        linearLayout.addView(titleView);
        linearLayout.addView(topLayout);
        linearLayout.addView(recyclerView);
        linearLayout.addView(contentView);

        // Full-width grey spacer 10 high. It is added to the outer layout after the card, so
        // consecutive items are separated by a band outside the rounded background.
        View view = new View(context);
        LayoutParams viewParams = new LayoutParams(LayoutParams.MATCH_PARENT,TrackingCodes.dpInPixels.get(10));
        view.setLayoutParams(viewParams);
        view.setBackgroundColor(context.getResources().getColor(R.color.color_f7f7f7));


        addView(linearLayout);
        addView(view);

    }
}
