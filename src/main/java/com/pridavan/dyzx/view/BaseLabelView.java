/*
 * Shows a horizontal row of small text tags inside a RelativeLayout. Every constructor runs
 * initView, which creates the single tag row and adds it. createTag then fills that row,
 * rebuilding it from the given list on each call, and itemView styles each tag. The row is the
 * only state kept between calls.
 */
package com.pridavan.dyzx.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.pridavan.dyzx.base.TrackingCodes;

import java.util.List;

import www.yishanxiang.R;

public class BaseLabelView extends RelativeLayout {


    /**
     * A LinearLayout with its default horizontal orientation, so tags line up left to right in
     * list order.
     */
    private LinearLayout tagLayout;
    private Context context;
    public BaseLabelView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public BaseLabelView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public BaseLabelView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    private void initView(){
        tagLayout = new LinearLayout(context);
        tagLayout.setId(R.id.llay_collect_item_tag);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // RIGHT_OF only places the row if a child with id iv_collect_item_img is added to this
        // same layout. Without that anchor the rule has no effect and the row stays at the left
        // edge.
        layoutParams.addRule(RelativeLayout.RIGHT_OF, R.id.iv_collect_item_img);
        tagLayout.setLayoutParams(layoutParams);
        addView(tagLayout);
    }

    /**
     * margin is an index into TrackingCodes.dpInPixels, not a size. textColor is a color
     * resource id, back is a drawable resource id, and textSize is in sp.
     */
    private TextView itemView(String str,int margin,int textColor,int textSize,int back){
        TextView textView = new TextView(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(TrackingCodes.dpInPixels.get(margin),0,0, 0);
        textView.setLayoutParams(layoutParams);
        textView.setMaxLines(1);
        textView.setTextColor(ContextCompat.getColor(context, textColor));
        textView.setTextSize(textSize);
        textView.setText(str);
        textView.setBackgroundResource(back);
        // Every tag gets the same inner padding: entry 6 of TrackingCodes.dpInPixels on the sides
        // and entry 2 on the top and bottom.
        textView.setPadding(TrackingCodes.dpInPixels.get(6),TrackingCodes.dpInPixels.get(2), TrackingCodes.dpInPixels.get(6), TrackingCodes.dpInPixels.get(2));
        return textView;
    }

    public void createTag(List<String> tag,int textColor,int textSize,int back){
        if(tagLayout==null){
            return;
        }
        // A null or empty list returns before removeAllViews, so the tags from an earlier call
        // stay on screen.
        if(tag==null||tag.size()==0){
            return;
        }
        tagLayout.removeAllViews();
        // The first tag gets margin index 0 and every later tag gets entry 4 as its left margin.
        // For ["A","B","C"], A uses entry 0 while B and C use entry 4.
        for (int index = 0; index < tag.size(); index++) {
            if(index==0){
                tagLayout.addView(itemView(tag.get(index),0,textColor,textSize,back));
            }else{
                tagLayout.addView(itemView(tag.get(index),4,textColor,textSize,back));
            }
        }
    }
}
