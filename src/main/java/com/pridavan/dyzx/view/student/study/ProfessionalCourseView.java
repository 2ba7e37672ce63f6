/*
 * Builds a course list row entirely in code inside a ConstraintLayout. A bold one-line title runs
 * across the top, with a cover image below it that carries a VIP badge on its top-left corner and
 * a tag label on its bottom-right corner. To the right of the image sit a horizontal RecyclerView,
 * a name line, a learner count, and a current price beside a struck-through original price, with a
 * thin divider under the image. Each constructor runs init, which adds the children in a fixed
 * order, so later children can be constrained to the ids of earlier ones. The children are public
 * fields that callers fill after construction.
 */
package com.pridavan.dyzx.view.student.study;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.RoundedImagView;

import www.yishanxiang.R;

public class ProfessionalCourseView extends ConstraintLayout {
    private Context context;
    //图片
    public RoundedImagView image;
    public ImageView vipImg;
    //标题
    public TextView titleTxt;
    //现价、原价、名字、标签
    public TextView realPriceTxt,priceTxt,nameTxt,tagTxt;

    public ImageView reImg;
    public TextView learnText;
    public RecyclerView recyclerView;

    public ProfessionalCourseView(@NonNull Context context) {
        super(context);
        init(context);
    }

    private void init(Context context){
        this.context = context;
        // Horizontal padding uses the same TrackingCodes.dpInPixels table as every margin below;
        // top and bottom padding stay 0, so vertical spacing comes only from the children's
        // margins.
        setPadding(TrackingCodes.dpInPixels.get(16),0,TrackingCodes.dpInPixels.get(16),0);
        //添加标题
        titleTxt = new TextView(context);
        // The id is required because the image is constrained below the title through
        // titleTxt.getId(); without it the image would have no valid anchor.
        titleTxt.setId(R.id.title_tv);
        ConstraintLayout.LayoutParams layoutParams = LayoutParamsUtils.constraintLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
        layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        layoutParams.topMargin = TrackingCodes.dpInPixels.get(16);
        titleTxt.setLayoutParams(layoutParams);
        // Fixing the title to one line keeps its height constant, so a long title cannot push the
        // image and everything tied to it further down.
        titleTxt.setLines(1);
        titleTxt.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
        titleTxt.setTextSize(16);
        titleTxt.setText("13-18岁青春期孩子的成长指南成长指南南指南子的成长指南成长指南南指南");
        titleTxt.setTypeface(Typeface.DEFAULT_BOLD);
        addView(titleTxt);
        //添加图片
        image = new RoundedImagView(context);
        image.setId(R.id.image);
        image.setCornerRadius(4);
        // The 72 by 104 size goes straight to LayoutParamsUtils, unlike the margins, which are
        // looked up through dpInPixels.
        layoutParams = LayoutParamsUtils.constraintLayoutParams(72, 104);
        layoutParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
        layoutParams.topToBottom = titleTxt.getId();
        layoutParams.topMargin = TrackingCodes.dpInPixels.get(6);
        image.setLayoutParams(layoutParams);
        // The shape drawable is the initial content; CENTER_CROP fills the box while keeping the
        // aspect ratio and crops whatever overflows.
        image.setImageResource(R.drawable.shape_round_color_d3d3d5_1);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(image);
        //VIP标志
        vipImg = new ImageView(context);
        vipImg.setId(R.id.vip_image);
        layoutParams = LayoutParamsUtils.constraintLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Tying both edges to the image's left and top puts the badge on its top-left corner, and
        // adding it after the image draws it on top.
        layoutParams.leftToLeft = image.getId();
        layoutParams.topToTop = image.getId();
        vipImg.setLayoutParams(layoutParams);
        vipImg.setImageResource(R.mipmap.question_follow_vip);
        addView(vipImg);
        //图片右下角标签
        tagTxt = new TextView(context);
        layoutParams = LayoutParamsUtils.constraintLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Anchored to the image's bottom-right corner and added later, so it draws over the cover;
        // padding of 3 horizontally and 2 vertically frames the text on its background shape.
        layoutParams.rightToRight = image.getId();
        layoutParams.bottomToBottom = image.getId();
        tagTxt.setLayoutParams(layoutParams);
        tagTxt.setTextColor(ContextCompat.getColor(context, R.color.white));
        tagTxt.setTextSize(11);
        tagTxt.setPadding(TrackingCodes.dpInPixels.get(3),TrackingCodes.dpInPixels.get(2),TrackingCodes.dpInPixels.get(3),TrackingCodes.dpInPixels.get(2));
        tagTxt.setId(R.id.tv_image_class);
        tagTxt.setText("专业课");
        tagTxt.setBackgroundResource(R.drawable.shape_round_left_bottom_5);
        addView(tagTxt);
        //右上角标志
        reImg = new ImageView(context);
        layoutParams = LayoutParamsUtils.constraintLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Pinned to the parent's top-right corner with a top margin of 13. It needs no id because
        // nothing is constrained to it. Added after the full-width title, it draws over the
        // title's right end.
        layoutParams.rightToRight = LayoutParams.PARENT_ID;
        layoutParams.topToTop = LayoutParams.PARENT_ID;
        layoutParams.topMargin = TrackingCodes.dpInPixels.get(13);
        reImg.setLayoutParams(layoutParams);
        reImg.setImageResource(R.mipmap.icon_re);
        addView(reImg);
        //右侧RecyclerView
        recyclerView = new RecyclerView(context);
        recyclerView.setId(R.id.id_recycler);
        // Lays items out in a single left-to-right row; these params come from the plain
        // LayoutParams constructor rather than LayoutParamsUtils.
        recyclerView.setLayoutManager(new LinearLayoutManager(context,RecyclerView.HORIZONTAL, false));
        layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Starts level with the image top, offset 2 down and 8 to the right, so the right-hand
        // column begins beside the cover.
        layoutParams.topToTop = image.getId();
        layoutParams.leftToRight = image.getId();
        layoutParams.leftMargin = TrackingCodes.dpInPixels.get(8);
        layoutParams.topMargin = TrackingCodes.dpInPixels.get(2);
        recyclerView.setLayoutParams(layoutParams);
        // nameTxt hangs below this list, so the minimum height keeps the name line at a steady
        // offset even when the list has no items and would otherwise wrap to zero height.
        recyclerView.setMinimumHeight(TrackingCodes.dpInPixels.get(20));
        // Disables the edge glow when the list is dragged past its ends.
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        addView(recyclerView);
        //右侧名字
        nameTxt = new TextView(context);
        nameTxt.setId(R.id.name_tv);
        layoutParams = LayoutParamsUtils.constraintLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Left-aligned with the list and 8 below it, so its vertical position follows the list's
        // measured height.
        layoutParams.leftToLeft = recyclerView.getId();
        layoutParams.topToBottom = recyclerView.getId();
        layoutParams.topMargin = TrackingCodes.dpInPixels.get(8);
        nameTxt.setLayoutParams(layoutParams);
        nameTxt.setTextColor(ContextCompat.getColor(context, R.color.color_666666));
        nameTxt.setTextSize(13);
        nameTxt.setText("王明｜ 9讲");
        addView(nameTxt);
        //右侧底部现价
        realPriceTxt = new TextView(context);
        realPriceTxt.setId(R.id.tv_study_list_price);
        layoutParams = LayoutParamsUtils.constraintLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 0 is ConstraintLayout's PARENT_ID, so this pins the price to the parent's right edge
        // inside the padding, with its bottom level with the image bottom.
        layoutParams.rightToRight = 0;
        layoutParams.bottomToBottom = image.getId();
        realPriceTxt.setLayoutParams(layoutParams);
        realPriceTxt.setTextColor(ContextCompat.getColor(context, R.color.color_eb4035));
        realPriceTxt.setTextSize(16);
        realPriceTxt.setTypeface(Typeface.DEFAULT_BOLD);
        realPriceTxt.setText("免费");
        addView(realPriceTxt);

        priceTxt = new TextView(context);
        priceTxt.setId(R.id.tv_price);
        layoutParams = LayoutParamsUtils.constraintLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Sits 4 to the left of the current price and is constrained to both its top and bottom,
        // so the smaller 11-size text is vertically centred against the 16-size price.
        layoutParams.rightToLeft = realPriceTxt.getId();
        layoutParams.topToTop = realPriceTxt.getId();
        layoutParams.bottomToBottom = realPriceTxt.getId();
        layoutParams.rightMargin = TrackingCodes.dpInPixels.get(4);
        priceTxt.setLayoutParams(layoutParams);
        priceTxt.setTextColor(ContextCompat.getColor(context, R.color.color_999999));
        priceTxt.setTextSize(11);
        priceTxt.setText("¥666");
        // Draws the original price with a line through it.
        priceTxt.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        addView(priceTxt);
        //右侧学习个数
        learnText = new TextView(context);
        learnText.setId(R.id.tv_sc_time);
        layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.leftToLeft = recyclerView.getId();
        layoutParams.leftToRight = image.getId();
        // With its bottom on the image bottom, the learner count lines up with the price row at
        // the foot of the cover.
        layoutParams.bottomToBottom = image.getId();
        learnText.setLayoutParams(layoutParams);
        learnText.setTextSize(12);
        learnText.setTextColor(getResources().getColor(R.color.color_999999));
        learnText.setText("2323人已学");
        addView(learnText);

        View view = new View(context);
        // The divider is as tall as ScreenUtils2.dp2px gives for 0.5, spans the full width and
        // sits 16 below the image. As the lowest child, it marks the bottom of the row when the
        // row wraps its height.
        layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, ScreenUtils2.dp2px(context,.5f));
        layoutParams.leftToLeft = LayoutParams.PARENT_ID;
        layoutParams.topToBottom = image.getId();
        layoutParams.topMargin = TrackingCodes.dpInPixels.get(16);
        view.setLayoutParams(layoutParams);
        view.setBackgroundResource(R.color.background);
        addView(view);
    }

    /**
     * Used for XML inflation. attrs reach only the superclass, and init builds the same children
     * regardless.
     */
    public ProfessionalCourseView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Passes the style attribute to the superclass only; init builds the children exactly as in
     * the other constructors.
     */
    public ProfessionalCourseView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }
}
