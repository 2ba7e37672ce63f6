/*
 * Builds, entirely in code, one row of a collected-items list: a bold title across the top, then a
 * block with a fixed-size cover image on the left and, to its right, a row of three tag chips, a
 * teacher line, and a bottom strip holding a progress text and a fixed "已收藏" label with an icon. A
 * sold-out corner image is pinned to the top end of the row and starts hidden. init creates every
 * child once and exposes it through a public field, so callers fill in text, images and visibility
 * by writing to those fields after construction. Placement relies on RelativeLayout rules that
 * refer to sibling views by resource id, so the ids set in init must stay unique within each
 * parent.
 */
package com.pridavan.dyzx.view.student.mine;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.view.student.ImageClassVipView;

import www.yishanxiang.R;

public class CollectListItemView extends RelativeLayout {

    /**
     * Public so callers set content directly; each field is assigned only inside init, so it is
     * null until a constructor has run init.
     */
    public TextView             titleTv;
    /**
     * Built with visibility GONE, so it takes no space and shows nothing until a caller makes it
     * visible.
     */
    public ImageView            soldOutCornerMarkIv;
    public ImageClassVipView    imgView;

    public TextView             tagOneText;

    public TextView             tagTwoText;

    public TextView             tagThreeText;

    /**
     * Its text and left icon are set once in init, and nothing in this class changes them
     * afterwards.
     */
    public TextView             isCollectTv;


    public TextView             teacherTv;

    /**
     * Takes all width of the bottom strip that isCollectTv leaves free, because init gives it zero
     * width and weight 1.
     */
    public TextView learnedTv;

    /**
     * Used to build every child and to resolve colors in init; in the three-argument constructor
     * it is the third argument, not the one handed to super.
     */
    private Context context;


    /**
     * attrs goes only to super, and init applies no XML attributes to the children; context1 must
     * be stored before init runs, since init builds every child from it.
     */
    public CollectListItemView(Context context, AttributeSet attrs, Context context1) {
        super(context, attrs);
        this.context = context1;
        init();
    }


    /**
     * The same context serves the view itself and all of its children.
     */
    public CollectListItemView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    /**
     * Builds the whole tree once: mainLay holds the title, contentLay and the corner mark, and
     * contentLay holds the image plus everything laid out to its right. Calling it a second time
     * would add a second copy of the tree and repoint the public fields at the new views.
     */
    private void init() {

        RelativeLayout mainLay = new RelativeLayout(context);
        LayoutParams mainLayParam = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // All sizes, margins and paddings in this class are read from
        // TrackingCodes.dpInPixels by fixed index.
        mainLayParam.bottomMargin = TrackingCodes.dpInPixels.get(16);
        mainLay.setLayoutParams(mainLayParam);
        addView(mainLay);

        titleTv = new TextView(context);
        // contentLay's BELOW rule looks up this id among mainLay's children, so the id must be set
        // before layout.
        titleTv.setId(R.id.tv_collect_item_title);
        LayoutParams titleParam = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        titleParam.topMargin = TrackingCodes.dpInPixels.get(16);
        titleTv.setLayoutParams(titleParam);
        titleTv.setTextColor(ContextCompat.getColor(this.context,R.color.color_333333));
        titleTv.setTextSize(16);
        titleTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        mainLay.addView(titleTv);

        RelativeLayout contentLay = new RelativeLayout(context);
        LayoutParams contentLayParam = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // Puts the image block under the title; the title itself stays at the top of mainLay
        // because it has no vertical rule, only a top margin.
        contentLayParam.addRule(RelativeLayout.BELOW,R.id.tv_collect_item_title);
        contentLayParam.topMargin = TrackingCodes.dpInPixels.get(5);
        contentLay.setLayoutParams(contentLayParam);
        mainLay.addView(contentLay);

        imgView = new ImageClassVipView(context);
        // This id anchors the RIGHT_OF rules of the tag row, teacher line and bottom strip, and
        // the strip's ALIGN_BOTTOM rule.
        imgView.setId(R.id.iv_collect_item_img);
        // Fixed size from dpInPixels entries 72 and 104; because the bottom strip aligns to this
        // view's bottom edge, the image height sets where that strip sits.
        imgView.setLayoutParams(new LinearLayout.LayoutParams(TrackingCodes.dpInPixels.get(72), TrackingCodes.dpInPixels.get(104)));
        contentLay.addView(imgView);

        LinearLayout tagsLayout = new LinearLayout(context);
        tagsLayout.setId(R.id.llay_collect_item_tag);
        LayoutParams tagsLayoutParam = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // With no vertical rule the tag row starts at the top of contentLay, level with the image
        // top, shifted right by entry 8.
        tagsLayoutParam.addRule(RelativeLayout.RIGHT_OF,R.id.iv_collect_item_img);
        tagsLayoutParam.leftMargin = TrackingCodes.dpInPixels.get(8);
        tagsLayout.setLayoutParams(tagsLayoutParam);
        contentLay.addView(tagsLayout);

        // All three chips share color, text size, background and padding; only the second and
        // third get a left margin (entry 4), so the first sits flush and the margins form the gaps
        // between chips.
        tagOneText = new TextView(context);
        tagOneText.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        tagOneText.setId(R.id.tv_study_list_tag_one);
        tagOneText.setTextColor(ContextCompat.getColor(context, R.color.color_eb4035));
        tagOneText.setTextSize(10);
        tagOneText.setBackgroundResource(R.drawable.shape_round_fce5e3_2);
        tagOneText.setPadding(TrackingCodes.dpInPixels.get(7), TrackingCodes.dpInPixels.get(2), TrackingCodes.dpInPixels.get(7), TrackingCodes.dpInPixels.get(2));
        tagsLayout.addView(tagOneText);


        tagTwoText = new TextView(context);
        LinearLayout.LayoutParams tagTwoTextParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        tagTwoTextParam.setMargins(TrackingCodes.dpInPixels.get(4),0,0,0);
        tagTwoText.setLayoutParams(tagTwoTextParam);
        tagTwoText.setId(R.id.tv_study_list_tag_two);
        tagTwoText.setTextColor(ContextCompat.getColor(context, R.color.color_eb4035));
        tagTwoText.setTextSize(10);
        tagTwoText.setBackgroundResource(R.drawable.shape_round_fce5e3_2);
        tagTwoText.setPadding(TrackingCodes.dpInPixels.get(7), TrackingCodes.dpInPixels.get(2), TrackingCodes.dpInPixels.get(7), TrackingCodes.dpInPixels.get(2));
        tagsLayout.addView(tagTwoText);


        tagThreeText = new TextView(context);
        LinearLayout.LayoutParams tagThreeTextParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        tagThreeTextParam.setMargins(TrackingCodes.dpInPixels.get(4),0,0,0);
        tagThreeText.setLayoutParams(tagThreeTextParam);
        tagThreeText.setId(R.id.tv_study_list_tag_three);
        tagThreeText.setTextColor(ContextCompat.getColor(context, R.color.color_eb4035));
        tagThreeText.setTextSize(10);
        tagThreeText.setBackgroundResource(R.drawable.shape_round_fce5e3_2);
        tagThreeText.setPadding(TrackingCodes.dpInPixels.get(7), TrackingCodes.dpInPixels.get(2), TrackingCodes.dpInPixels.get(7), TrackingCodes.dpInPixels.get(2));
        tagsLayout.addView(tagThreeText);

        teacherTv = new TextView(context);
        teacherTv.setId(R.id.tv_collect_item_introduce);
        teacherTv.setGravity(Gravity.CENTER);
        LayoutParams teacherTvParam = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Placed below the tag row and right of the image; the top margin (entry 13) is added
        // beneath the tag row's height.
        teacherTvParam.addRule(RelativeLayout.BELOW,R.id.llay_collect_item_tag);
        teacherTvParam.addRule(RelativeLayout.RIGHT_OF,R.id.iv_collect_item_img);
        teacherTvParam.setMargins(TrackingCodes.dpInPixels.get(8),TrackingCodes.dpInPixels.get(13),0,0);
        teacherTv.setLayoutParams(teacherTvParam);
        teacherTv.setTextColor(ContextCompat.getColor(this.context,R.color.color_666666));
        teacherTv.setTextSize(13);
        contentLay.addView(teacherTv);


        LinearLayout learnedLay = new LinearLayout(context);
        learnedLay.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams learnedParam = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        learnedParam.setMargins(TrackingCodes.dpInPixels.get(8),0,0,0);
        // Pinning the strip to the image's bottom edge keeps it at the foot of the block however
        // much text sits above it.
        learnedParam.addRule(RelativeLayout.ALIGN_BOTTOM,R.id.iv_collect_item_img);
        learnedParam.addRule(RelativeLayout.RIGHT_OF,R.id.iv_collect_item_img);
        learnedLay.setLayoutParams(learnedParam);
        learnedLay.setGravity(Gravity.CENTER);
        contentLay.addView(learnedLay);

        learnedTv = new TextView(context);
        learnedTv.setId(R.id.tv_collect_item_learned);
        // Zero width with weight 1 makes the LinearLayout hand this view all leftover width, which
        // pushes isCollectTv to the right end of the strip.
        LinearLayout.LayoutParams learnedTvParam = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT);
        learnedTvParam.weight = 1;
        learnedTv.setLayoutParams(learnedTvParam);
        learnedTv.setTextColor(ContextCompat.getColor(this.context,R.color.color_999999));
        learnedTv.setTextSize(12);
        learnedLay.addView(learnedTv);

        isCollectTv = new TextView(context);
        isCollectTv.setId(R.id.tv_collect_item_iscollect);
        LinearLayout.LayoutParams isCollectTvParam = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        isCollectTv.setLayoutParams(isCollectTvParam);
        isCollectTv.setTextColor(ContextCompat.getColor(this.context,R.color.color_999999));
        isCollectTv.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(1));
        // Icon on the left only; the three zeros mean no top, right or bottom drawable.
        isCollectTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.collected_icon,0,0,0);
        isCollectTv.setTextSize(12);
        isCollectTv.setText("已收藏");
        learnedLay.addView(isCollectTv);

        soldOutCornerMarkIv = new ImageView(context);
        soldOutCornerMarkIv.setId(R.id.tv_collect_item_issoldout);
        LayoutParams soldOutCornerMarkParam = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Pinned to the top end corner of mainLay, independent of the other children; being added
        // last, it draws above the title when they overlap.
        soldOutCornerMarkParam.addRule(RelativeLayout.ALIGN_PARENT_END,RelativeLayout.TRUE);
        soldOutCornerMarkParam.addRule(RelativeLayout.ALIGN_PARENT_TOP,RelativeLayout.TRUE);
        soldOutCornerMarkIv.setLayoutParams(soldOutCornerMarkParam);
        soldOutCornerMarkIv.setImageResource(R.mipmap.sold_out_corner_mark_icon);
        mainLay.addView(soldOutCornerMarkIv);
        soldOutCornerMarkIv.setVisibility(GONE);


    }


}
