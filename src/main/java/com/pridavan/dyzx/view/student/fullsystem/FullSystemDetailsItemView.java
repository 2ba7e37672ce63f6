/*
 * Builds in code a section with a title bar on top and, below it, a category list followed by a
 * recommendation list. init runs from every constructor. It creates the bar, whose left side
 * carries a point image and the title text and whose right side carries a "习惯广场" link row. It then
 * creates a column holding categoryView and, inside layoutIntroductionRecommend, recommendView.
 * Callers fill the section through the public fields: titleTxt starts empty, categoryView has no
 * layout manager or adapter yet, and recommendView has a vertical layout manager but no adapter.
 */
package com.pridavan.dyzx.view.student.fullsystem;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pridavan.dyzx.utils.ScreenUtils2;

import www.yishanxiang.R;

public class FullSystemDetailsItemView extends LinearLayout {
    private Context context;
    public RecyclerView categoryView;//集合view
    public LinearLayout layoutRight,layoutIntroductionRecommend;
    public RelativeLayout layoutTitle;//标题部分
    public TextView titleTxt;//标题内容
    public RecyclerView recommendView;//推荐布局

    public FullSystemDetailsItemView(Context context) {
        super(context);
        init(context);
    }

    public FullSystemDetailsItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FullSystemDetailsItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public FullSystemDetailsItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        setOrientation(VERTICAL);
        LayoutParams layout = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setLayoutParams(layout);


        layoutTitle = new RelativeLayout(context);
        // The title bar is 55 high. Both of its left-hand children are aligned to its bottom, the
        // text 14 in from the left and 10 up, so the text sits over the lower part of the
        // 30-square point image.
        LayoutParams layoutTitleParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils2.dp2px(context, 55));
        layoutTitle.setLayoutParams(layoutTitleParams);
        layoutTitle.setBackgroundResource(R.mipmap.bg_full_system_title_1);

        ImageView ivPoint = new ImageView(context);
        ivPoint.setImageResource(R.mipmap.iv_full_system_title_point_bg);
        RelativeLayout.LayoutParams ivPointParams = new RelativeLayout.LayoutParams(ScreenUtils2.dp2px(context, 30),ScreenUtils2.dp2px(context, 30));
        ivPointParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        ivPoint.setLayoutParams(ivPointParams);
        layoutTitle.addView(ivPoint);

        RelativeLayout.LayoutParams layoutTitleTextParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutTitleTextParams.setMargins(ScreenUtils2.dp2px(context, 14), 0, 0, ScreenUtils2.dp2px(context, 10));
        layoutTitleTextParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

        titleTxt = new TextView(context);
        titleTxt.setLayoutParams(layoutTitleTextParams);
        titleTxt.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
        titleTxt.setTextSize(20);
        titleTxt.setText("");
        titleTxt.setTypeface(Typeface.DEFAULT_BOLD);
        layoutTitle.addView(titleTxt);


        addView(layoutTitle);

        layoutRight= new LinearLayout(context);
        // R.id.layout_right_more lets callers find this link row by id to attach a click handler.
        // The row fills the bar's height, is pinned right 16 in from the edge, and centres its
        // text and arrow vertically.
        layoutRight.setId(R.id.layout_right_more);
        RelativeLayout.LayoutParams layoutRightParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutRightParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        layoutRightParams.rightMargin = ScreenUtils2.dp2px(context, 16);
        layoutRight.setOrientation(HORIZONTAL);
        layoutRight.setGravity(Gravity.CENTER_VERTICAL);
        layoutRight.setLayoutParams(layoutRightParams);
        layoutTitle.addView(layoutRight);


        TextView tvxyq = new TextView(context);
        tvxyq.setText("习惯广场");
        tvxyq.setTextColor(ContextCompat.getColor(context, R.color.color_f92c1b));
        tvxyq.setTextSize(14);
        layoutRight.addView(tvxyq);

        ImageView iv= new ImageView(context);
        iv.setImageResource(R.mipmap.icon_full_system_more);
        // LayoutParams here resolves to LinearLayout's, which matches layoutRight, the parent of
        // this 20-square icon.
        iv.setLayoutParams(new LayoutParams(ScreenUtils2.dp2px(context, 20),ScreenUtils2.dp2px(context, 20)));
        layoutRight.addView(iv);

        LinearLayout layoutCenter = new LinearLayout(context);
        layoutCenter.setOrientation(LinearLayout.VERTICAL);
        layoutCenter.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(layoutCenter);

        // No layout manager is set on categoryView here. A caller must set one, along with an
        // adapter, before any category appears.
        categoryView = new RecyclerView(context);
        LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, ScreenUtils2.dp2px(context, 5), 0, 0);
        categoryView.setLayoutParams(layoutParams);
        // Padding of 5 on the left, top and right but none at the bottom, together with the top
        // margin of 5, insets the list from the title bar.
        categoryView.setPadding(ScreenUtils2.dp2px(context, 5), ScreenUtils2.dp2px(context, 5), ScreenUtils2.dp2px(context, 5), 0);
        layoutCenter.addView(categoryView);

        // Public, so callers can add more views around recommendView inside this column.
        layoutIntroductionRecommend = new LinearLayout(context);
        layoutIntroductionRecommend.setOrientation(LinearLayout.VERTICAL);
        LayoutParams layoutIntroductionRecommendParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutIntroductionRecommend.setLayoutParams(layoutIntroductionRecommendParams);
        layoutCenter.addView(layoutIntroductionRecommend);

        recommendView = new RecyclerView(context);
        LayoutParams layoutCenterIntroductionParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutCenterIntroductionParams.setMargins(0, 0, 0, ScreenUtils2.dp2px(context, 5));
        recommendView.setLayoutParams(layoutCenterIntroductionParams);
        // With nested scrolling off, this list does not take part in nested scrolling with an
        // enclosing scrolling parent. Its bottom margin of 5 separates it from whatever follows
        // the section.
        recommendView.setNestedScrollingEnabled(false);
        recommendView.setLayoutManager(new LinearLayoutManager(context));
        layoutIntroductionRecommend.addView(recommendView);
    }
}
