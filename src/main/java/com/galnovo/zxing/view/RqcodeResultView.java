/*
 * Builds a full-screen white result page in code, stacked vertically: a blank view as tall as the
 * status bar, a 47dp title bar with a back icon on the left and a bold centered title, and a gray
 * content area whose text view shows the result. initView calls titleView before contentView, and
 * a vertical LinearLayout stacks children in the order added, so that call order fixes the
 * top-to-bottom layout. Every constructor stores the context first because both helpers read it.
 * titleText, contentTv and backImage are public so callers can fill and wire them.
 */
package com.galnovo.zxing.view;

import android.content.Context;
import android.graphics.Typeface;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.galnovo.zxing.R;
import com.galnovo.zxing.util.ScreenUtil;

public class RqcodeResultView extends LinearLayout {

    public TextView titleText;
    public TextView contentTv;
    public ImageView backImage;
    private Context context;

    public RqcodeResultView(@NonNull Context context) {
        super(context);
        this.context = context;
        this.initView();
    }

    /**
     * Added last with MATCH_PARENT height, so it takes the space left below the title bar; the
     * 15dp padding keeps text off the edges.
     */
    private void contentView(){
        LinearLayout contentLlay = new LinearLayout(context);
        LayoutParams lp4 = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        contentLlay.setLayoutParams(lp4);
        contentLlay.setBackgroundColor(ContextCompat.getColor(context,R.color.interval_line_gray3));
        contentLlay.setPadding(ScreenUtil.dpToPxRounded(context, 15), ScreenUtil.dpToPxRounded(context, 15), ScreenUtil.dpToPxRounded(context, 15), ScreenUtil.dpToPxRounded(context, 15));
        addView(contentLlay);
        contentTv = new TextView(context);
        lp4 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        contentTv.setLayoutParams(lp4);
        contentTv.setTextColor(ContextCompat.getColor(context,R.color.black));
        // The one-argument setTextSize interprets 14 as sp.
        contentTv.setTextSize(14);
        contentLlay.addView(contentTv);
    }

    private void initView(){
        this.setOrientation(VERTICAL);
        this.setBackgroundColor(ContextCompat.getColor(context,R.color.white));
        this.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT)
        );
        titleView();
        View lineView = new View(context);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, ScreenUtil.dpToPxRounded(context, 1));
        lineView.setLayoutParams(layoutParams);
        lineView.setBackgroundColor(ContextCompat.getColor(context,R.color.background));
        contentView();
    }

    private void titleView(){
        // A blank view of status-bar height is added first so the title bar starts below the
        // status bar area.
        int statusHeight = ScreenUtil.getStatusBarHeight(context);
        View height = new View(context);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, statusHeight);
        height.setLayoutParams(layoutParams);
        addView(height);
        RelativeLayout baseTitleView = new RelativeLayout(context);
        LayoutParams relativeLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, ScreenUtil.dpToPxRounded(context, 47));
        baseTitleView.setLayoutParams(relativeLayoutParams);
        //添加view
        addView(baseTitleView);
        //返回键
        backImage = new ImageView(context);
        // Wraps its width but matches the 47dp bar height; 15dp padding on both sides widens it
        // horizontally.
        backImage.setLayoutParams(new RelativeLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT,LayoutParams.MATCH_PARENT)
        );
        backImage.setPadding(ScreenUtil.dpToPxRounded(context,15)
                ,0,ScreenUtil.dpToPxRounded(context,15),0);
        backImage.setImageResource(R.mipmap.base_back);
        //设置id
        backImage.setId(R.id.iv_base_back);
        //添加view
        baseTitleView.addView(backImage);
        //标题
        titleText = new TextView(context);
        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Centered in the whole bar, so the title position does not depend on the back icon's
        // width.
        layoutParams2.addRule(RelativeLayout.CENTER_IN_PARENT);
        titleText.setLayoutParams(layoutParams2);
        titleText.setTypeface(Typeface.DEFAULT_BOLD);
        titleText.setTextColor(ContextCompat.getColor(context,R.color.black));
        titleText.setTextSize(14);
        // The LengthFilter also applies to setText, so a title longer than 10 characters is cut to
        // its first 10.
        titleText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
        //添加view
        baseTitleView.addView(titleText);
    }

    /**
     * Like the other constructors, assigns context before initView because titleView and
     * contentView read the field; attrs and style values go only to LinearLayout.
     */
    public RqcodeResultView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.initView();
    }

    public RqcodeResultView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        this.initView();
    }

    public RqcodeResultView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
        this.initView();
    }
}
