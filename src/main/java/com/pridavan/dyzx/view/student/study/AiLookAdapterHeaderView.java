/*
 * Builds a white header block in code, with three public text fields for callers to fill. A bold
 * title and a hint sit in a padded top section, followed by a bold item title on a grey band. All
 * four constructors store the context through init and build the same tree with initView, so
 * attributes passed in do not change the content. A rounded background image is added first and
 * the text tree after it, so the RelativeLayout draws the text over that image.
 */
package com.pridavan.dyzx.view.student.study;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.pridavan.dyzx.base.TrackingCodes;

import www.yishanxiang.R;

public class AiLookAdapterHeaderView extends RelativeLayout {
    public TextView aiLookTitle;
    public TextView aiLookTitleHint;
    public TextView aiLookItemTitle;
    /**
     * Set by init before initView runs, because initView creates every child with it.
     */
    private Context context;

    public AiLookAdapterHeaderView(Context context) {
        super(context);
        init(context);
    }

    public AiLookAdapterHeaderView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AiLookAdapterHeaderView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public AiLookAdapterHeaderView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context){
        this.context = context;
        initView();
    }
    private void initView(){
        setBackgroundColor(ContextCompat.getColor(context,R.color.white));

        ImageView imageView = new ImageView(context);
        // Full width, with a height from TrackingCodes.dpInPixels for 66. It has no positioning
        // rule, so it sits at the header's top-left, beneath the tree added next.
        imageView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, TrackingCodes.dpInPixels.get(66)));
        imageView.setBackgroundResource(R.drawable.shape_round_ff8f27_ffcd9f);
        addView(imageView);

        LinearLayout rootLayout = new LinearLayout(context);
        rootLayout.setOrientation(LinearLayout.VERTICAL);
        // RelativeLayout params with no rules, so this tree also starts at the top and overlaps
        // the image. Because it is added second, it is drawn above the image.
        rootLayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT));
        addView(rootLayout);

        LinearLayout titleLayout = new LinearLayout(context);
        titleLayout.setOrientation(LinearLayout.VERTICAL);
        // LayoutParams here resolves to RelativeLayout's nested type. LinearLayout's addView
        // converts such params to its own kind, keeping width, height and margins.
        titleLayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT));
        titleLayout.setPadding(TrackingCodes.dpInPixels.get(16),TrackingCodes.dpInPixels.get(16),TrackingCodes.dpInPixels.get(16),TrackingCodes.dpInPixels.get(12));
        rootLayout.addView(titleLayout);

        aiLookTitle = new TextView(context);
        LinearLayout.LayoutParams aiLookTitleLP = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
        aiLookTitle.setLayoutParams(aiLookTitleLP);
        aiLookTitle.setTextColor(ContextCompat.getColor(context,R.color.black));
        aiLookTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        // The red bar is placed at the start side, so in right-to-left layouts it moves to the
        // right. The value for 6 from dpInPixels separates it from the text.
        aiLookTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.red_vertical_bar,0,0,0);
        aiLookTitle.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(6));
        aiLookTitle.setTextSize(16);
        titleLayout.addView(aiLookTitle);

        // Given no text here, since callers set the hint. Its top and bottom margins space it from
        // the title above and the grey band below.
        aiLookTitleHint = new TextView(context);
        LinearLayout.LayoutParams aiLookTitleHintLP = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
        aiLookTitleHintLP.topMargin = TrackingCodes.dpInPixels.get(8);
        aiLookTitleHintLP.bottomMargin = TrackingCodes.dpInPixels.get(12);
        aiLookTitleHint.setLayoutParams(aiLookTitleHintLP);
        aiLookTitleHint.setTextColor(ContextCompat.getColor(context,R.color.color_333333));
        aiLookTitleHint.setTextSize(14);

        titleLayout.addView(aiLookTitleHint);

        LinearLayout aiLookItemTitleLayout = new LinearLayout(context);
        aiLookItemTitleLayout.setOrientation(LinearLayout.VERTICAL);
        aiLookItemTitleLayout.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT));
        // The grey band spans the full width because it is a sibling of titleLayout, outside
        // titleLayout's side padding.
        aiLookItemTitleLayout.setBackgroundColor(ContextCompat.getColor(context,R.color.color_f6f8fa));
        aiLookItemTitleLayout.setPadding(TrackingCodes.dpInPixels.get(16),TrackingCodes.dpInPixels.get(12),TrackingCodes.dpInPixels.get(16),TrackingCodes.dpInPixels.get(12));

        rootLayout.addView(aiLookItemTitleLayout);

        // Styled like aiLookTitle, with the same start-side red bar and padding, so the two
        // headings match.
        aiLookItemTitle = new TextView(context);
        LinearLayout.LayoutParams aiLookItemTitleLP = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
        aiLookItemTitle.setLayoutParams(aiLookItemTitleLP);
        aiLookItemTitle.setTextColor(ContextCompat.getColor(context,R.color.black));
        aiLookItemTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        aiLookItemTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.red_vertical_bar,0,0,0);
        aiLookItemTitle.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(6));
        aiLookItemTitle.setTextSize(16);
        aiLookItemTitleLayout.addView(aiLookItemTitle);
    }
}
