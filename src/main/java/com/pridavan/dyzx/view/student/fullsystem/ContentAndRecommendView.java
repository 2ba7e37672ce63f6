/*
 * Builds in code a vertical section made of a rounded card followed by a recommendation strip. The
 * card holds a title row (a bold label on the left, a picture on the right), a rounded image and a
 * horizontally scrolling list. Below the card come a "推荐" header and a second horizontal list.
 * Everything is created once in init from each constructor, and callers fill it through the public
 * fields: they set text and images, and attach adapters to recommendViewCenter and recommendView,
 * which show nothing until an adapter is set.
 */
package com.pridavan.dyzx.view.student.fullsystem;

import android.content.Context;
import android.graphics.Color;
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
import com.pridavan.dyzx.view.RoundedImagView;

import www.yishanxiang.R;

public class ContentAndRecommendView extends LinearLayout {
    private Context context;
    /**
     * These fields are public so the owning screen can set the title text, the right-hand picture
     * and the content image directly. Nothing in this class writes data into them after init.
     */
    public TextView tvThirdSort;
    public ImageView ivRight;
    public RoundedImagView imageContent;

    public RelativeLayout layoutContentTitle,layoutCommendTitle;
    public LinearLayout layoutContent;
    public RecyclerView recommendViewCenter;
    public RecyclerView recommendView;

    public ContentAndRecommendView(Context context) {
        super(context);
        init(context);
    }

    public ContentAndRecommendView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ContentAndRecommendView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public ContentAndRecommendView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        // These params describe this view's own size in its parent: full width, with the height
        // following its children.
        setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setOrientation(LinearLayout.VERTICAL);

        layoutContent = new LinearLayout(context);
        layoutContent.setOrientation(LinearLayout.VERTICAL);
        LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Keeps the card 16 in from each side and 10 below whatever precedes it, each value passed
        // through ScreenUtils2.dp2px.
        layoutParams.leftMargin = ScreenUtils2.dp2px(context, 16);
        layoutParams.rightMargin = ScreenUtils2.dp2px(context, 16);
        layoutParams.topMargin = ScreenUtils2.dp2px(context, 10);

        layoutContent.setLayoutParams(layoutParams);
        layoutContent.setBackgroundResource(R.drawable.shape_color_fff4e8_12);


        layoutContentTitle = new RelativeLayout(context);
        LayoutParams layoutContentTitleParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutContentTitle.setLayoutParams(layoutContentTitleParams);

        layoutContentTitle.setLayoutParams(layoutContentTitleParams);

        tvThirdSort = new TextView(context);
        tvThirdSort.setTextColor(Color.BLACK);
        tvThirdSort.setTextSize(17);
        tvThirdSort.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tvThirdSort.setBackgroundResource(R.mipmap.system_growth_third_sort_title_bg_1);
        // The right padding of 20 against 14 on the left gives the background image more room
        // after the text than before it.
        tvThirdSort.setPadding(ScreenUtils2.dp2px(context, 14), ScreenUtils2.dp2px(context, 8), ScreenUtils2.dp2px(context, 20), ScreenUtils2.dp2px(context, 8));

        RelativeLayout.LayoutParams layoutTitleParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutTitleParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        tvThirdSort.setLayoutParams(layoutTitleParams);
        layoutContentTitle.addView(tvThirdSort);


        ivRight = new ImageView(context);
        // A fixed 70 by 54 box pinned to the row's right edge, 20 in from it. The label is pinned
        // to the left edge independently.
        RelativeLayout.LayoutParams layoutIvRightParams = new RelativeLayout.LayoutParams(ScreenUtils2.dp2px(context, 70), ScreenUtils2.dp2px(context, 54));
        layoutIvRightParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        layoutIvRightParams.rightMargin = ScreenUtils2.dp2px(context, 20);
        ivRight.setLayoutParams(layoutIvRightParams);
        ivRight.setImageResource(R.mipmap.system_growth_third_sort_right_icon_1);
        layoutContentTitle.addView(ivRight);

        layoutContent.addView(layoutContentTitle);

        // 圆角图片
        imageContent = new RoundedImagView(context);
        LayoutParams imageLayoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        imageLayoutParams.gravity = Gravity.CENTER; // 居中
        // With MATCH_PARENT width and WRAP_CONTENT height, adjustViewBounds lets the height follow
        // the image's aspect ratio. For example, a 600 by 300 image in a 328-wide slot is shown
        // 164 high. The corner radius of 12 is passed as is, not through dp2px like the other
        // sizes.
        imageContent.setAdjustViewBounds(true);
        imageContent.setCornerRadius(12);
        imageContent.setLayoutParams(imageLayoutParams);
        layoutContent.addView(imageContent);

        // 中间的RecyclerView
        recommendViewCenter = new RecyclerView(context);
        LayoutParams layoutViewCenterParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutViewCenterParams.setMargins(0, ScreenUtils2.dp2px(context, 10), 0, 0);
        recommendViewCenter.setLayoutParams(layoutViewCenterParams);

        // Items scroll sideways. With overscroll set to NEVER, no edge effect appears at either
        // end.
        recommendViewCenter.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        recommendViewCenter.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
        layoutContent.addView(recommendViewCenter);


        // The card is added before the header and the bottom list, which fixes their top-to-bottom
        // order.
        addView(layoutContent);

        layoutCommendTitle = new RelativeLayout(context);
        // The header has a fixed height of 46. The point image and the text are both aligned to
        // its bottom, so the text, 14 in from the left and 6 above the bottom, sits over the lower
        // part of the 30-square point image.
        LayoutParams layoutCommendTitleParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils2.dp2px(context, 46));
        layoutCommendTitle.setLayoutParams(layoutCommendTitleParams);

        ImageView ivPoint = new ImageView(context);
        ivPoint.setImageResource(R.mipmap.iv_full_system_title_point_bg);
        RelativeLayout.LayoutParams layout = new RelativeLayout.LayoutParams(ScreenUtils2.dp2px(context, 30),ScreenUtils2.dp2px(context, 30));
        layout.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        ivPoint.setLayoutParams(layout);
        layoutCommendTitle.addView(ivPoint);

        RelativeLayout.LayoutParams layoutCommendTitleTextParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutCommendTitleTextParams.setMargins(ScreenUtils2.dp2px(context, 14), 0, 0, ScreenUtils2.dp2px(context, 6));
        layoutCommendTitleTextParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        TextView tv = new TextView(context);
        tv.setLayoutParams(layoutCommendTitleTextParams);
        tv.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
        tv.setTextSize(20);
        tv.setText("推荐");
        tv.setTypeface(Typeface.DEFAULT_BOLD);
        layoutCommendTitle.addView(tv);
        addView(layoutCommendTitle);


        // 底部的RecyclerView
        recommendView = new RecyclerView(context);
        LayoutParams layoutViewParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutViewParams.setMargins(0, ScreenUtils2.dp2px(context, 10), 0, 0);
        recommendView.setLayoutParams(layoutViewParams);

        recommendView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        recommendView.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);

        addView(recommendView);

    }

}
