/*
 * Builds, entirely in code, a row card with a cover image on the left and text stacked to its
 * right. Every child is exposed as a public field so a caller can fill it in. All placement uses
 * RelativeLayout rules keyed to the cover's id, so the cover must keep R.id.image for the title,
 * tag strip, subtitle, corner label and price to land beside or over it. The three constructors
 * differ only in what they pass to the superclass, and each then runs init once. The price and the
 * bottom divider start hidden and take no space until a caller shows them.
 */
package com.pridavan.dyzx.view.student.question;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.RoundedImagView;

import www.yishanxiang.R;

public class CurriculumCarView extends RelativeLayout {

    private Context mContext;

    public RoundedImagView image;

    public ImageView vipImg;

    /**
     * 显示语音课 视频课
     */
    public TextView topTxt;

    /**
     * 标题
     */
    public TextView curriculumTitle;
    public TextView textView;

    public RecyclerView recyclerTagView;

    /**
     * 价格
     */
    public TextView realPriceTxt;

    public View lineView;

    public CurriculumCarView(Context context) {
        super(context);
        init(context);
    }

    public CurriculumCarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CurriculumCarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Children are added in drawing order. In a RelativeLayout later children paint over earlier
     * ones, so the badge and the corner label, both added after the cover, appear on top of it
     * where they overlap.
     */
    private void init(Context context) {
        mContext = context;
        // Gives the card itself a fixed id, so a parent or click handler can match it by
        // R.id.circle_curriculum.
        setId(R.id.circle_curriculum);

        // The cover is created first and given R.id.image before any sibling rule refers to that
        // id.
        image = new RoundedImagView(mContext);
        image.setId(R.id.image);
        image.setCornerRadius(4);
        LayoutParams layoutThumb = LayoutParamsUtils.relativeLayoutParamsSize(68,98);
        image.setLayoutParams(layoutThumb);
        image.setImageResource(R.drawable.shape_round_color_d3d3d5_1);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(image);

        vipImg = new ImageView(mContext);
        // With no position rules, the badge sits at this layout's top-left corner.
        vipImg.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        vipImg.setImageResource(R.mipmap.question_follow_vip);
        addView(vipImg);

        topTxt = new TextView(mContext);
        LayoutParams imageSubscript = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Aligning both the right and bottom edges with the cover pins the label over the cover's
        // bottom-right corner.
        imageSubscript.addRule(ALIGN_RIGHT, R.id.image);
        imageSubscript.addRule(ALIGN_BOTTOM, R.id.image);
        topTxt.setLayoutParams(imageSubscript);
        topTxt.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        topTxt.setTextSize(11);
        topTxt.setPadding(TrackingCodes.dpInPixels.get(3),TrackingCodes.dpInPixels.get(2),TrackingCodes.dpInPixels.get(3),TrackingCodes.dpInPixels.get(2));
        topTxt.setId(R.id.tv_image_class);
        topTxt.setBackgroundResource(R.drawable.shape_round_left_bottom_5);
        addView(topTxt);

        curriculumTitle = new TextView(mContext);
        curriculumTitle.setId(R.id.tv_sc_title);
        LayoutParams curriculumParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        curriculumParams.leftMargin = TrackingCodes.dpInPixels.get(8);
        // MATCH_PARENT width with RIGHT_OF makes the title span from the cover's right edge, plus
        // the 8 margin, to this layout's right edge. The two-line limit with an end ellipsis caps
        // its height.
        curriculumParams.addRule(RIGHT_OF, R.id.image);
        curriculumParams.addRule(ALIGN_TOP, R.id.image);
        curriculumTitle.setLayoutParams(curriculumParams);
        curriculumTitle.setTextColor(ContextCompat.getColor(mContext, R.color.black));
        curriculumTitle.setTextSize(16);
        curriculumTitle.setMaxLines(2);
        curriculumTitle.setEllipsize(TextUtils.TruncateAt.END);
        addView(curriculumTitle);

        recyclerTagView = new RecyclerView(mContext);
        recyclerTagView.setLayoutManager(new LinearLayoutManager(mContext,RecyclerView.HORIZONTAL,false));
        LayoutParams tagParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        tagParams.addRule(RIGHT_OF, R.id.image);
        // Placed under the title, so a two-line title pushes the strip down. The strip has no id,
        // and no sibling is positioned against it.
        tagParams.addRule(BELOW,curriculumTitle.getId());
        tagParams.leftMargin = TrackingCodes.dpInPixels.get(8);
        tagParams.topMargin = TrackingCodes.dpInPixels.get(4);
        recyclerTagView.setLayoutParams(tagParams);
        // The minimum height keeps the strip from collapsing to nothing while it has no items.
        recyclerTagView.setMinimumHeight(TrackingCodes.dpInPixels.get(20));
        recyclerTagView.setOverScrollMode(OVER_SCROLL_NEVER);
        addView(recyclerTagView);

        textView = new TextView(mContext);
        textView.setId(R.id.textView);
        LayoutParams textParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Bottom-aligned with the cover, the subtitle shares the cover's last line with the price.
        // The single-line limit stops it from growing upward into the tag strip.
        textParams.addRule(ALIGN_BOTTOM,R.id.image);
        textParams.leftMargin = TrackingCodes.dpInPixels.get(8);
        textParams.addRule(RIGHT_OF,R.id.image);
        textView.setLayoutParams(textParams);
        textView.setTextSize(13);
        textView.setLines(1);
        textView.setTextColor(getResources().getColor(R.color.color_999999));
        addView(textView);

        realPriceTxt = new TextView(mContext);
        realPriceTxt.setVisibility(GONE);
        realPriceTxt.setId(R.id.tv_study_list_price);
        LayoutParams realPriceParams = LayoutParamsUtils.relativeLayoutParamsSize(
                LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        // ALIGN_PARENT_END puts the price at the end edge (the right in left-to-right layouts), on
        // the same bottom line as the subtitle.
        realPriceParams.addRule(ALIGN_PARENT_END);
        realPriceParams.addRule(ALIGN_BOTTOM,image.getId());

        realPriceTxt.setLayoutParams(realPriceParams);
        realPriceTxt.setTextColor(ContextCompat.getColor(mContext, R.color.color_eb4035));
        realPriceTxt.setTextSize(15);
        addView(realPriceTxt);

        lineView = new View(mContext);
        lineView.setVisibility(GONE);
        // The divider is ScreenUtils2.dp2px of 0.5 tall and full width. It sits under the cover
        // with a 24 gap above it.
        LayoutParams lineParams = new LayoutParams(LayoutParams.MATCH_PARENT, ScreenUtils2.dp2px(mContext, 0.5f));
        lineParams.addRule(BELOW,image.getId());
        lineParams.topMargin = TrackingCodes.dpInPixels.get(24);
        lineView.setLayoutParams(lineParams);
        lineView.setBackgroundResource(R.color.color_f6f8fa);
        addView(lineView);
    }
}
