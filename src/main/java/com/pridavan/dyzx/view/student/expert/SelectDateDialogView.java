/*
 * Builds, in code, a picker panel with rounded top corners: a 56dp bar with cancel on the left, a
 * bold centred title and confirm on the right, then a 1dp divider and a scrolling body. The body
 * holds a "预约时间" heading, a date RecyclerView with a hidden prompt text laid over it, and a hidden
 * "直播连麦" heading above a hidden FlowTagView. Either constructor builds the tree once. The owning
 * code reaches the buttons, recycler, prompt and tag view through public fields to wire clicks and
 * adapters and to change visibility.
 */
package com.pridavan.dyzx.view.student.expert;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.view.tag.FlowTagView;

import www.yishanxiang.R;

public class SelectDateDialogView extends LinearLayout {
    /**
     * Kept so createTop and createContent, which run from the constructor, can create child views.
     */
    private Context context;
    public TextView mTVCancel, mTVConfirm, prTv, timeTitleText;
    public RecyclerView dateRecycler;
    public FlowTagView mTagView;

    public SelectDateDialogView(Context context) {
        super(context);
        this.context = context;
        // Both constructors build the same view tree, whether the view is created in code or
        // inflated from XML.
        init();
    }

    public SelectDateDialogView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    private void init() {
        setOrientation(LinearLayout.VERTICAL);
        setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        setBackgroundColor(getResources().getColor(R.color.white));
        // Replaces the white color set just above, so the rounded drawable is the background that
        // shows.
        setBackgroundResource(R.drawable.shape_round_ffffff_top_8);
        // Children are added in call order, which is their top-to-bottom order: bar, divider,
        // body.
        createTop();
        View view1 = new View(context);
        // A 1dp full-width line separates the bar from the body.
        view1.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, TrackingCodes.dpInPixels.get(1)));
        view1.setBackgroundColor(getResources().getColor(R.color.color_eeeeee));
        addView(view1);
        createContent();
    }

    private void createTop() {
        RelativeLayout relativeLayout = new RelativeLayout(context);
        // The bar is a fixed 56dp high; its three TextViews centre vertically within it.
        relativeLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, TrackingCodes.dpInPixels.get(56)));
        addView(relativeLayout);

        TextView textView = new TextView(context);
        RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Centred on the whole bar, so the widths of the buttons do not shift the title.
        textParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        textView.setLayoutParams(textParams);
        textView.setTextSize(17f);
        textView.setTextColor(getResources().getColor(R.color.text_color_black));
        textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        textView.setText(R.string.expert_select_title);

        mTVCancel = new TextView(context);
        RelativeLayout.LayoutParams cancelParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Cancel and confirm each sit 20dp in from their side; the 10dp by 4dp padding makes the
        // tap area larger than the text.
        cancelParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        cancelParams.addRule(RelativeLayout.CENTER_VERTICAL);
        cancelParams.leftMargin = TrackingCodes.dpInPixels.get(20);
        mTVCancel.setLayoutParams(cancelParams);
        mTVCancel.setPadding(TrackingCodes.dpInPixels.get(10),
                TrackingCodes.dpInPixels.get(4),
                TrackingCodes.dpInPixels.get(10),
                TrackingCodes.dpInPixels.get(4));
        mTVCancel.setTextSize(16f);
        mTVCancel.setTextColor(getResources().getColor(R.color.color_666666));
        mTVCancel.setText(R.string.cancle);

        mTVConfirm = new TextView(context);
        RelativeLayout.LayoutParams confirmParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        confirmParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        confirmParams.addRule(RelativeLayout.CENTER_VERTICAL);
        confirmParams.rightMargin = TrackingCodes.dpInPixels.get(20);
        mTVConfirm.setLayoutParams(confirmParams);
        mTVConfirm.setPadding(TrackingCodes.dpInPixels.get(10),
                TrackingCodes.dpInPixels.get(4),
                TrackingCodes.dpInPixels.get(10),
                TrackingCodes.dpInPixels.get(4));
        mTVConfirm.setTextSize(16f);
        mTVConfirm.setTextColor(getResources().getColor(R.color.color_eb4035));
        mTVConfirm.setText(R.string.sure);

        // Each view is placed by its own rules, so add order only decides which one draws on top
        // if they overlap.
        relativeLayout.addView(mTVCancel);
        relativeLayout.addView(textView);
        relativeLayout.addView(mTVConfirm);

    }

    private void createContent() {
        // A NestedScrollView holds one direct child, so every body view goes into linearLayout;
        // the body scrolls when it is taller than the space the panel gets.
        NestedScrollView scrollView = new NestedScrollView(context);
        scrollView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        addView(scrollView);
        scrollView.addView(linearLayout);

        LinearLayout.LayoutParams topParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        topParams.leftMargin = TrackingCodes.dpInPixels.get(16);
        topParams.topMargin = TrackingCodes.dpInPixels.get(16);
        TextView textView1 = new TextView(context);
        textView1.setLayoutParams(topParams);
        textView1.setTextSize(16f);
        textView1.setTextColor(getResources().getColor(R.color.text_color_black));
        textView1.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        // Fixed heading text rather than a string resource, unlike the title in the bar.
        textView1.setText("预约时间");
        linearLayout.addView(textView1);
        //时间选择
        RelativeLayout timeRl = new RelativeLayout(context);
        timeRl.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        linearLayout.addView(timeRl);

        // No LayoutManager or adapter is set here; the recycler shows no items until the owner
        // sets both.
        dateRecycler = new RecyclerView(context);
        LinearLayout.LayoutParams dateParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        dateParams.topMargin = TrackingCodes.dpInPixels.get(12);
        dateParams.leftMargin = TrackingCodes.dpInPixels.get(10);
        dateParams.rightMargin = TrackingCodes.dpInPixels.get(16);
        timeRl.addView(dateRecycler, dateParams);


        prTv = new TextView(context);
        RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params2.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // Centred horizontally 50dp from the top of timeRl, which puts the prompt over the date
        // list when it is made visible; it starts GONE.
        params2.topMargin = TrackingCodes.dpInPixels.get(50);
        prTv.setLayoutParams(params2);
        prTv.setTextColor(ContextCompat.getColor(context, R.color.black_text));
        prTv.setVisibility(View.GONE);
        prTv.setTextSize(15f);
        timeRl.addView(prTv);

        timeTitleText = new TextView(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.leftMargin = TrackingCodes.dpInPixels.get(16);
        layoutParams.topMargin = TrackingCodes.dpInPixels.get(24);
        timeTitleText.setLayoutParams(layoutParams);
        timeTitleText.setTextSize(16f);
        timeTitleText.setTextColor(getResources().getColor(R.color.text_color_black));
        timeTitleText.setText("直播连麦");
        timeTitleText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        // Starts GONE together with mTagView; the owner shows both when that section applies.
        timeTitleText.setVisibility(View.GONE);
        linearLayout.addView(timeTitleText);

        mTagView = new FlowTagView(context);

        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams1.topMargin = TrackingCodes.dpInPixels.get(10);
        layoutParams1.leftMargin = TrackingCodes.dpInPixels.get(16);
        layoutParams1.rightMargin = TrackingCodes.dpInPixels.get(16);
        // The 20dp bottom margin keeps the last section off the panel's bottom edge.
        layoutParams1.bottomMargin = TrackingCodes.dpInPixels.get(20);
        mTagView.setLayoutParams(layoutParams1);
        mTagView.setVisibility(View.GONE);
        linearLayout.addView(mTagView);
    }
}
