/*
 * Builds a question list item. It shows a one-line title led by an icon, a horizontal list below
 * it, and a content excerpt of up to five lines, all inside a padded block. A 10-tall grey band
 * follows the block as a separator. The title row, title, list and content are exposed as public
 * fields for a caller to fill, and the list gets a layout manager but no adapter here.
 */
package com.pridavan.dyzx.view.student.question;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pridavan.dyzx.base.TrackingCodes;

import www.yishanxiang.R;

public class ExpertQuestItemView extends LinearLayout {

    private Context context;

    public ExpertQuestItemView(Context context,boolean isTrue) {
        super(context);
    }

    public ExpertQuestItemView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    private void init() {
        setOrientation(VERTICAL);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        linearLayout = new LinearLayout(context);
        linearLayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        linearLayout.setOrientation(VERTICAL);
        // Padding of 16 on the sides and 20 on top and bottom surrounds every content child. The
        // grey band is added outside it.
        linearLayout.setPadding(TrackingCodes.dpInPixels.get(16),TrackingCodes.dpInPixels.get(20),TrackingCodes.dpInPixels.get(16),TrackingCodes.dpInPixels.get(20));

        topLayout = new LinearLayout(context);
        topLayout.setOrientation(HORIZONTAL);
        topLayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        topLayout.setGravity(Gravity.CENTER_VERTICAL  | Gravity.LEFT);

        titleView = new TextView(context);
        titleView.setId(R.id.tv_question_help_title);
        // Width 0 with weight 1 lets the title take all free width in its row, so a long title
        // ends in an ellipsis on one line instead of running past the row's edge.
        LayoutParams titleParams = new LayoutParams(0, LayoutParams.WRAP_CONTENT);
        titleParams.weight = 1;
        titleView.setLayoutParams(titleParams);

        // The icon is drawn at its intrinsic size to the left of the text, with an 8 gap.
        // Context.getDrawable needs API 21 or later.
        titleView.setCompoundDrawablesWithIntrinsicBounds(context.getDrawable(R.mipmap.expert_quest_icon),null,null,null);
        titleView.setTextSize(15);
        titleView.setTextColor(context.getResources().getColor(R.color.black));
        titleView.setMaxLines(1);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        titleView.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(8));

        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context,HORIZONTAL,false));
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.topMargin = TrackingCodes.dpInPixels.get(8);
        params.bottomMargin = TrackingCodes.dpInPixels.get(8);
        recyclerView.setLayoutParams(params);
        // The minimum size of 20 high and 100 wide keeps the list's space reserved even while it
        // has no items. The 8 margins above and below space it from the title and the content.
        recyclerView.setMinimumHeight(TrackingCodes.dpInPixels.get(20));
        recyclerView.setMinimumWidth(TrackingCodes.dpInPixels.get(100));
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        //content
        contentView = new TextView(context);
        contentView.setId(R.id.tv_question_help_content);
        contentView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        contentView.setTextSize(14);
        contentView.setTextColor(context.getResources().getColor(R.color.home_tv_bottom_content));
        contentView.setMaxLines(5);
        contentView.setEllipsize(TextUtils.TruncateAt.END);
       contentView.setPadding(0,0,0,0);


        topLayout.addView(titleView);
        linearLayout.addView(topLayout);
        linearLayout.addView(recyclerView);
        linearLayout.addView(contentView);

        // Added to this view after the padded block, so it forms the grey band at the bottom of
        // the item.
        View bottomView = new View(context);
        bottomView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, TrackingCodes.dpInPixels.get(10)));
        bottomView.setBackgroundColor(context.getResources().getColor(R.color.color_f7f7f7));

        addView(linearLayout);
        addView(bottomView);
    }

    private LinearLayout linearLayout;

    public LinearLayout bottomLayout;

    public TextView commontView;

    /**
     * 图标
     */
    public ImageView hotListView;

    public TextView timeView;

    public TextView titleView;
    public RecyclerView recyclerView;
    public TextView contentView;

    public LinearLayout topLayout;
}
