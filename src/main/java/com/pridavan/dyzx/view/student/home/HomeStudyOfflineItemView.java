/*
 * Builds, entirely in code, one row for an offline study item: a rounded cover image with a badge
 * over its top-left corner and an icon over its bottom-right corner, a bold title and a
 * description to its right, a bottom bar of learner, comment and share counts, and a thin divider
 * under it. All three constructors go through init, which creates the children in a fixed order.
 * Later views are constrained to the ids of earlier ones, so image must exist before the title,
 * badge and bottom bar, and bottomLin must exist before the divider. Callers fill the row through
 * the public view fields, which start with fixed sample text and a plain shape drawable.
 */
package com.pridavan.dyzx.view.student.home;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.RoundedImagView;

import www.yishanxiang.R;

/**
 * Public fields hold the views a caller updates per item. The study icon, the share icon and the
 * share count are not kept in fields.
 */
public class HomeStudyOfflineItemView extends ConstraintLayout {
    public RoundedImagView image;
    public ImageView vipImg;
    public TextView titleTxt;
    public TextView desTxt;

    public LinearLayout bottomLin;
    public TextView learnTxt;
    public TextView commitText;

    /**
     * Kept so that initBottom, which takes no parameter, can build its views. init sets it before
     * calling initBottom, and the bottom bar depends on that order.
     */
    private Context context;

    public HomeStudyOfflineItemView(@NonNull Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        // Horizontal padding only. The vertical gaps come from the image's top margin and the
        // divider's top margin.
        setPadding(TrackingCodes.dpInPixels.get(16),0,TrackingCodes.dpInPixels.get(16),0);
        image = new RoundedImagView(context);
        image.setId(R.id.image);
        image.setCornerRadius(4);
        // Size comes from LayoutParamsUtils applied to 68 by 98. The image is pinned to the
        // parent's top-left corner, 24 below the top.
        ConstraintLayout.LayoutParams imgParams = LayoutParamsUtils
                .constraintLayoutParams(68, 98);
        imgParams.leftToLeft = LayoutParams.PARENT_ID;
        imgParams.topToTop = LayoutParams.PARENT_ID;
        imgParams.topMargin= TrackingCodes.dpInPixels.get(24);
        image.setLayoutParams(imgParams);
        // Shows a rounded grey shape until a caller sets a cover. CENTER_CROP fills the bounds by
        // cropping instead of letting the cover's proportions leave gaps.
        image.setImageResource(R.drawable.shape_round_color_d3d3d5_1);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(image);

        vipImg = new ImageView(context);
        vipImg.setId(R.id.vip_iv);
        ConstraintLayout.LayoutParams rollImgParams = LayoutParamsUtils.constraintLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Constrained to the image's own left and top edges, so the badge sits on its top-left
        // corner. Because it is added after the image, it draws on top of it. Callers can show or
        // hide it through vipImg.
        rollImgParams.leftToLeft= image.getId();
        rollImgParams.topToTop= image.getId();
        vipImg.setLayoutParams(rollImgParams);
        vipImg.setImageResource(R.mipmap.question_follow_vip);
        addView(vipImg);

        // Pinned to the image's bottom-right corner. It has no id and no field, so later code can
        // reach it only by child index.
        ImageView studyImage = new ImageView(context);
        ConstraintLayout.LayoutParams studyImageParams = LayoutParamsUtils.constraintLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        studyImageParams.rightToRight= image.getId();
        studyImageParams.bottomToBottom= image.getId();
        studyImage.setLayoutParams(studyImageParams);
        studyImage.setImageResource(R.mipmap.icon_study_offline);
        addView(studyImage);

        titleTxt = new TextView(context);
        titleTxt.setId(R.id.title_tv);
        // Width 0 means match constraints: the title stretches from the image's right edge plus
        // the left margin to the parent's right edge. Long titles wrap inside that span and are
        // cut with an ellipsis after two lines.
        ConstraintLayout.LayoutParams titleParams = LayoutParamsUtils.constraintLayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleParams.leftToRight= image.getId();
        titleParams.topToTop= image.getId();
        titleParams.rightToRight= LayoutParams.PARENT_ID;
        titleParams.leftMargin= TrackingCodes.dpInPixels.get(8);
        titleTxt.setLayoutParams(titleParams);
        titleTxt.setMaxLines(2);
        titleTxt.setEllipsize(TextUtils.TruncateAt.END);
        titleTxt.setTextColor(ContextCompat.getColor(context,R.color.black));
        titleTxt.setTextSize(16);
        titleTxt.setText("13-18岁青春期孩子的成长指南｜广州站13-18岁青春期孩子的成长指南｜广州站");
        titleTxt.setTypeface(Typeface.DEFAULT_BOLD);
        addView(titleTxt);

        desTxt = new TextView(context);
        desTxt.setId(R.id.classarea_tv);
        ConstraintLayout.LayoutParams desParams = LayoutParamsUtils.constraintLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Left-aligned with the title and placed 4 below it, so its top moves down as the title
        // grows from one line to two.
        desParams.leftToLeft= titleTxt.getId();
        desParams.topToBottom= titleTxt.getId();
        desParams.topMargin= TrackingCodes.dpInPixels.get(4);
        desTxt.setLayoutParams(desParams);
        desTxt.setMaxLines(2);
        desTxt.setEllipsize(TextUtils.TruncateAt.END);
        desTxt.setTextColor(ContextCompat.getColor(context,R.color.color_666666));
        desTxt.setTextSize(13);
        desTxt.setText("13-18岁青春期孩子的成长指南｜广州站13-18岁青春期孩子的成长指南｜广州站");
        addView(desTxt);

        //底部样式
        initBottom();

        // A hairline divider, 0.5 dp as ScreenUtils2 converts it, placed 24 below the bottom bar.
        // It is constrained to bottomLin's id, so it must be created after initBottom has run.
        View viewLine = new View(context);
        ConstraintLayout.LayoutParams viewLineParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ScreenUtils2.dp2px(context,0.5f));
        viewLineParams.leftToLeft= LayoutParams.PARENT_ID;
        viewLineParams.topToBottom= bottomLin.getId();
        viewLineParams.topMargin= TrackingCodes.dpInPixels.get(24);
        viewLine.setLayoutParams(viewLineParams);
        viewLine.setBackgroundResource(R.color.background);
        addView(viewLine);
    }

    /**
     * Builds the count bar and adds it under the image. Each call creates a new bar and reassigns
     * bottomLin, learnTxt and commitText. init calls it once, after image exists, because the bar
     * is constrained to the image's id.
     */
    public void initBottom(){
        bottomLin = new LinearLayout(context);
        bottomLin.setId(R.id.ll);
        ConstraintLayout.LayoutParams lineParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        lineParams.leftToLeft= LayoutParams.PARENT_ID;
        lineParams.topToBottom= image.getId();
        lineParams.setMargins(0, TrackingCodes.dpInPixels.get(8),0,0);
        // A horizontal row whose children are centred vertically, so the icons line up with the
        // counts.
        bottomLin.setGravity(Gravity.CENTER_VERTICAL);
        bottomLin.setOrientation(LinearLayout.HORIZONTAL);
        bottomLin.setLayoutParams(lineParams);

        learnTxt = new TextView(context);
        learnTxt.setId(R.id.tv_sc_time);
        // The weight is what decides this width, not the base value of 1222. Since this is the
        // only weighted child, it takes up the difference between the bar's width and the total it
        // measured. For example, with a 1000 px bar and 200 px for the two count groups, the total
        // is 1422 and the difference is -422, so learnTxt ends up 800 px wide. This pushes both
        // groups to the right edge.
        LinearLayout.LayoutParams learnParams = new LinearLayout.LayoutParams(1222, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
        learnTxt.setLayoutParams(learnParams);
        learnTxt.setTextSize(12);
        learnTxt.setTextColor(getResources().getColor(R.color.color_999999));
        learnTxt.setText("2333人已学过");
        bottomLin.addView(learnTxt);

        // The comment group: a 16 by 16 icon followed by the count. Its right margin of 24
        // separates it from the share group.
        LinearLayout commitLinear = new LinearLayout(context);
        commitLinear.setGravity(Gravity.CENTER_VERTICAL);
        LinearLayout.LayoutParams commitLinearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        commitLinearParams.rightMargin=TrackingCodes.dpInPixels.get(24);
        commitLinear.setLayoutParams(commitLinearParams);
        commitLinear.setOrientation(LinearLayout.HORIZONTAL);
        ImageView commitImage = new ImageView(context);
        commitImage.setLayoutParams(LayoutParamsUtils.linearLayoutParams(16, 16));
        commitImage.setImageResource(R.mipmap.circle_detail_reply_icon);
        commitLinear.addView(commitImage);
        // Stored in a field so callers can set the comment count directly.
        commitText = new TextView(context);
        commitText.setId(R.id.tv_sc_commit);
        commitText.setTextSize(12);
        commitText.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT));
        commitText.setTextColor(getResources().getColor(R.color.color_999999));
        commitText.setText("11");
        // The left padding leaves a gap between the icon and the number.
        commitText.setPadding(TrackingCodes.dpInPixels.get(4),0,0,0);
        commitLinear.addView(commitText);
        bottomLin.addView(commitLinear);

        LinearLayout shareLinear = new LinearLayout(context);
        shareLinear.setGravity(Gravity.CENTER_VERTICAL);
        shareLinear.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT));
        shareLinear.setOrientation(LinearLayout.HORIZONTAL);
        ImageView shareImage = new ImageView(context);
        shareImage.setLayoutParams(LayoutParamsUtils.linearLayoutParams(16, 16));
        shareImage.setImageResource(R.mipmap.home_detail_share);
        shareLinear.addView(shareImage);
        // The share count has an id but no field, so callers reach it with
        // findViewById(R.id.tv_sc_share) on this view.
        TextView sTxt = new TextView(context);
        sTxt.setId(R.id.tv_sc_share);
        sTxt.setTextSize(14);
        sTxt.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        sTxt.setTextColor(getResources().getColor(R.color.color_999999));
        sTxt.setText("189");
        sTxt.setPadding(TrackingCodes.dpInPixels.get(4),0,0,0);
        shareLinear.addView(sTxt);
        bottomLin.addView(shareLinear);
        // The bar is added to the layout only after all of its children are attached.
        addView(bottomLin);
    }

    /**
     * Like the other constructors, it passes attrs to the superclass, but init reads no
     * attributes, so every constructor builds the same tree.
     */
    public HomeStudyOfflineItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public HomeStudyOfflineItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }
}
