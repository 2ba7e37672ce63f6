/*
 * Builds, in code, a card-style row for a collected-items list: a rounded background with inner
 * padding, a fixed-size cover image on the left, and to its right a single-line bold title, a row
 * of three tag chips, a teacher line and a bottom strip with a progress text and a collected icon.
 * Every text element sits to the right of the image, and there is no sold-out mark. init creates
 * each child once and exposes it as a public field for callers to fill after construction.
 * Positions come from RelativeLayout rules that point at sibling ids inside contentLay, so those
 * ids must stay unique there.
 */
package com.pridavan.dyzx.view.student.mine;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.view.student.ImageClassVipView;

import www.yishanxiang.R;

public class CollectListNewItemView extends RelativeLayout {

    /**
     * Public so callers set content directly; each field is assigned only in init and is null
     * before it runs.
     */
    public TextView             titleTv;
    public ImageClassVipView    imgView;

    public TextView             tagOneText;

    public TextView             tagTwoText;

    public TextView             tagThreeText;

    /**
     * An ImageView rather than a TextView: it shows only a fixed icon set in init, with no label.
     */
    public ImageView isCollectTv;


    /**
     * Created INVISIBLE, so it shows nothing until a caller sets it visible, yet unlike GONE it
     * still reserves its space below the tag row.
     */
    public TextView             teacherTv;

    public TextView learnedTv;

    /**
     * Context for every child and for color lookups; the three-argument constructor takes it from
     * its third argument.
     */
    private Context context;


    /**
     * attrs reaches only super; context1 must be stored before init, which builds all children
     * from it.
     */
    public CollectListNewItemView(Context context, AttributeSet attrs, Context context1) {
        super(context, attrs);
        this.context = context1;
        init();
    }


    public CollectListNewItemView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    /**
     * Builds the tree once; mainLay has a single child, contentLay, and all RIGHT_OF, BELOW and
     * ALIGN_BOTTOM rules resolve among contentLay's children.
     */
    private void init() {

        RelativeLayout mainLay = new RelativeLayout(context);
        // The rounded background plus padding from entry 12 on each side forms the card; the
        // bottom margin on its params (entry 16) spaces one card from the next.
        mainLay.setBackgroundResource(R.drawable.shape_round_ffffff_8);
        mainLay.setPadding(TrackingCodes.dpInPixels.get(12), TrackingCodes.dpInPixels.get(12), TrackingCodes.dpInPixels.get(12), TrackingCodes.dpInPixels.get(12));
        LayoutParams mainLayParam = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        mainLayParam.bottomMargin = TrackingCodes.dpInPixels.get(16);
        mainLay.setLayoutParams(mainLayParam);
        addView(mainLay);

        RelativeLayout contentLay = new RelativeLayout(context);
        LayoutParams contentLayParam = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        contentLay.setLayoutParams(contentLayParam);
        mainLay.addView(contentLay);

        imgView = new ImageClassVipView(context);
        // Anchor for the RIGHT_OF rules of the title, tags, teacher line and bottom strip, and for
        // the strip's ALIGN_BOTTOM rule.
        imgView.setId(R.id.iv_collect_item_img);
        imgView.setLayoutParams(new LinearLayout.LayoutParams(TrackingCodes.dpInPixels.get(72), TrackingCodes.dpInPixels.get(104)));
        contentLay.addView(imgView);

        titleTv = new TextView(context);
        titleTv.setId(R.id.tv_collect_item_title);
        LayoutParams titleTvParam = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // No vertical rule, so the title sits at the top of contentLay, level with the image top.
        titleTvParam.addRule(RelativeLayout.RIGHT_OF,R.id.iv_collect_item_img);
        titleTvParam.leftMargin = TrackingCodes.dpInPixels.get(8);
        titleTv.setLayoutParams(titleTvParam);
        titleTv.setTextColor(ContextCompat.getColor(this.context,R.color.color_333333));
        titleTv.setTextSize(16);
        // A one-line limit keeps the title's height, and so the tag row's position below it, fixed
        // regardless of title length.
        titleTv.setMaxLines(1);
        titleTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        contentLay.addView(titleTv);


        LinearLayout tagsLayout = new LinearLayout(context);
        tagsLayout.setId(R.id.llay_collect_item_tag);
        LayoutParams tagsLayoutParam = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Below the title and right of the image, with left and top margins both taken from entry
        // 8.
        tagsLayoutParam.addRule(RelativeLayout.BELOW,R.id.tv_collect_item_title);
        tagsLayoutParam.addRule(RelativeLayout.RIGHT_OF,R.id.iv_collect_item_img);
        tagsLayoutParam.setMargins(TrackingCodes.dpInPixels.get(8),TrackingCodes.dpInPixels.get(8),0,0);
        tagsLayout.setLayoutParams(tagsLayoutParam);
        contentLay.addView(tagsLayout);

        // The chips share one style; only the second and third get an entry-4 left margin, which
        // forms the gaps between chips.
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
        teacherTv.setVisibility(View.INVISIBLE);
        teacherTv.setId(R.id.tv_collect_item_introduce);
        teacherTv.setGravity(Gravity.CENTER);
        LayoutParams teacherTvParam = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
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
        // Pinned to the image's bottom edge so the strip stays at the foot of the card's content
        // whatever sits above it.
        learnedParam.addRule(RelativeLayout.ALIGN_BOTTOM,R.id.iv_collect_item_img);
        learnedParam.addRule(RelativeLayout.RIGHT_OF,R.id.iv_collect_item_img);
        learnedLay.setLayoutParams(learnedParam);
        learnedLay.setGravity(Gravity.CENTER);
        contentLay.addView(learnedLay);

        learnedTv = new TextView(context);
        learnedTv.setId(R.id.tv_collect_item_learned);
        // Zero width with weight 1 gives this text all space left after the icon, which pushes the
        // icon to the right end.
        LinearLayout.LayoutParams learnedTvParam = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT);
        learnedTvParam.weight = 1;
        learnedTv.setLayoutParams(learnedTvParam);
        learnedTv.setTextColor(ContextCompat.getColor(this.context,R.color.color_999999));
        learnedTv.setTextSize(12);
        learnedLay.addView(learnedTv);

        isCollectTv = new ImageView(context);
        isCollectTv.setId(R.id.tv_collect_item_iscollect);
        LinearLayout.LayoutParams isCollectTvParam = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        isCollectTv.setLayoutParams(isCollectTvParam);
        // The icon is fixed here; nothing in this class changes it or reacts to clicks.
        isCollectTv.setImageResource(R.mipmap.collected_new_icon);
        learnedLay.addView(isCollectTv);


    }


}
