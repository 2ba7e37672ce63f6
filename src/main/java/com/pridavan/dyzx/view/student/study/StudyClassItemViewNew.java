/*
 * Builds in code one list entry for a class: a padded row with a fixed 68 by 98 cover view beside
 * a column of title, tags and a learner-count line, then a vertical RecyclerView and a thin
 * divider. Both constructors store the context and call init, which runs createViewStyle once.
 * Calling createViewStyle again would add a second full set of children and point the public
 * fields at the new ones. The public fields are for binding data after construction. The live icon
 * and the count text are kept only as children, so they can be reached only through their ids, and
 * the fixed caption, which has no id, only by position.
 */
package com.pridavan.dyzx.view.student.study;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pridavan.dyzx.base.Dimens;
import com.pridavan.dyzx.utils.FontUtils;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.student.ImageClassVipView;

import www.yishanxiang.R;

public class StudyClassItemViewNew extends LinearLayout {


    public TextView titleText, tagOneText, tagTwoText, tagThreeText, learnedText, lookAllTv;
    public ImageClassVipView vipView;
    public View lineV;
    public RecyclerView classRecycleView;

    private Context context;

    public StudyClassItemViewNew(Context context) {
        super(context);
        // The field must be set before init, because createViewStyle builds every child from
        // this.context rather than from a parameter.
        this.context = context;
        init();
    }

    public StudyClassItemViewNew(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    private void init() {
        createViewStyle();
    }

    public void createViewStyle() {
        setOrientation(VERTICAL);
        setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        LinearLayout content = new LinearLayout(context);
        content.setOrientation(HORIZONTAL);
        // Side padding uses key 16 and vertical padding uses key 0 of Dimens.dpInPixels.
        content.setPadding(Dimens.dpInPixels.get(16), Dimens.dpInPixels.get(0), Dimens.dpInPixels.get(16), Dimens.dpInPixels.get(0));
        content.setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(content);

        vipView = new ImageClassVipView(context);
        LinearLayout.LayoutParams contentParams = new LinearLayout.LayoutParams(Dimens.dpInPixels.get(68), Dimens.dpInPixels.get(98));
        vipView.setLayoutParams(contentParams);
        content.addView(vipView);

        LinearLayout contentLayout = new LinearLayout(context);
        contentLayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // The left padding of key 8 leaves a gap between the text column and the cover view.
        contentLayout.setPadding(Dimens.dpInPixels.get(8), 0, 0, 0);
        contentLayout.setOrientation(VERTICAL);
        content.addView(contentLayout);

        LinearLayout titleLayout = new LinearLayout(context);
        LinearLayout.LayoutParams titleLayoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // The bottom margin of key 10 separates the title row from the tag row below it.
        titleLayoutParams.setMargins(0, 0, 0, Dimens.dpInPixels.get(10));
        titleLayout.setLayoutParams(titleLayoutParams);
        titleLayout.setOrientation(HORIZONTAL);
        contentLayout.addView(titleLayout);

        titleText = new TextView(context);
        // Zero width with weight 1 gives the title every pixel the live icon leaves. When the icon
        // is shown, the title narrows rather than pushing the icon out of the row.
        LinearLayout.LayoutParams titleTextParams = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
        titleText.setLayoutParams(titleTextParams);
        titleText.setId(R.id.tv_study_list_title);
        titleText.setTextColor(ContextCompat.getColor(context, R.color.color000000));
        titleText.setTextSize(15);
        titleText.setMaxLines(2);
        // setLines(2) fixes the height at exactly two lines, so a one-line title still takes the
        // same space and entries line up. Longer titles end with an ellipsis.
        titleText.setLines(2);
        titleText.setEllipsize(TextUtils.TruncateAt.END);
        titleLayout.addView(titleText);

        ImageView liveImage = new ImageView(context);
        liveImage.setId(R.id.iv_study_list_live);
        liveImage.setImageResource(R.mipmap.study_class_live);
        // GONE means the icon takes no width until the caller makes it visible.
        liveImage.setVisibility(GONE);
        titleLayout.addView(liveImage);

        LinearLayout tagLayout = new LinearLayout(context);
        tagLayout.setId(R.id.ll_study_list_tag);
        RelativeLayout.LayoutParams tagParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        tagParams.addRule(RelativeLayout.BELOW, R.id.ll_study_list_teacher);
        tagParams.topMargin = Dimens.dpInPixels.get(2);
        tagLayout.setLayoutParams(tagParams);
        contentLayout.addView(tagLayout);

        tagOneText = new TextView(context);
        tagOneText.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        tagOneText.setId(R.id.tv_study_list_tag_one);
        tagOneText.setTextColor(ContextCompat.getColor(context, R.color.color_eb4035));
        tagOneText.setTextSize(12);
        tagOneText.setBackgroundResource(R.drawable.shape_round_fce5e3_2);
        tagOneText.setPadding(Dimens.dpInPixels.get(4), Dimens.dpInPixels.get(2), Dimens.dpInPixels.get(4), Dimens.dpInPixels.get(2));
        tagLayout.addView(tagOneText);

        tagTwoText = new TextView(context);
        LayoutParams tagTwoParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Tags two and three get a left margin of key 6. Tag one has none, so it lines up with the
        // title's left edge.
        tagTwoParams.setMargins(Dimens.dpInPixels.get(6), 0, 0, 0);
        tagTwoText.setLayoutParams(tagTwoParams);
        tagTwoText.setId(R.id.tv_study_list_tag_two);
        tagTwoText.setTextColor(ContextCompat.getColor(context, R.color.color_eb4035));
        tagTwoText.setTextSize(12);
        tagTwoText.setBackgroundResource(R.drawable.shape_round_fce5e3_2);
        tagTwoText.setPadding(Dimens.dpInPixels.get(4), Dimens.dpInPixels.get(2), Dimens.dpInPixels.get(4), Dimens.dpInPixels.get(2));
        tagLayout.addView(tagTwoText);

        tagThreeText = new TextView(context);
        LayoutParams tagThreeParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        tagThreeParams.setMargins(Dimens.dpInPixels.get(6), 0, 0, 0);
        tagThreeText.setLayoutParams(tagThreeParams);
        tagThreeText.setId(R.id.tv_study_list_tag_three);
        tagThreeText.setTextColor(ContextCompat.getColor(context, R.color.color_eb4035));
        tagThreeText.setTextSize(12);
        tagThreeText.setBackgroundResource(R.drawable.shape_round_fce5e3_2);
        tagThreeText.setPadding(Dimens.dpInPixels.get(4), Dimens.dpInPixels.get(2), Dimens.dpInPixels.get(4), Dimens.dpInPixels.get(2));
        tagLayout.addView(tagThreeText);

        LinearLayout showNum = new LinearLayout(context);
        LinearLayout.LayoutParams showNumParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // The top margin of key 8 sets the count line apart from the tags.
        showNumParams.topMargin = Dimens.dpInPixels.get(8);
        showNum.setLayoutParams(showNumParams);
        showNum.setOrientation(HORIZONTAL);
        contentLayout.addView(showNum);

        learnedText = new TextView(context);
        learnedText.setId(R.id.tv_study_list_learned);
        learnedText.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        learnedText.setTextSize(16);
        learnedText.setTextColor(ContextCompat.getColor(context, R.color.color_eb4035));
        learnedText.setTypeface(Typeface.DEFAULT_BOLD);
        // This call runs last, so the number is drawn with the typeface from
        // FontUtils.getBebasTypeface.
        learnedText.setTypeface(FontUtils.getBebasTypeface(context));
        showNum.addView(learnedText);

        TextView titleTwoText = new TextView(context);
        // A fixed caption placed between the number and the count text. It has no id and is not
        // kept in a field.
        titleTwoText.setText(context.getString(R.string.study_list_people_learn_a1));
        titleTwoText.setTextSize(12);
        titleTwoText.setTextColor(ContextCompat.getColor(context, R.color.color_999999));
        showNum.addView(titleTwoText);

        TextView lineNumText = new TextView(context);
        lineNumText.setId(R.id.tv_study_list_count);
        lineNumText.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        lineNumText.setTextColor(ContextCompat.getColor(context, R.color.color_666666));
        lineNumText.setTextSize(13);
        showNum.addView(lineNumText);

        lookAllTv = new TextView(context);
        lookAllTv.setId(R.id.tv_study_list_learned);
        // Weight 1 lets this link take the rest of the row, and RIGHT text gravity puts its text
        // and icon at the row's right end. Layout gravity BOTTOM with a bottom margin of key 2
        // places it near the bottom of the row, whose height comes from its tallest child.
        LinearLayout.LayoutParams lookAllTvParam = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 1);
        lookAllTvParam.gravity = Gravity.BOTTOM;
        lookAllTvParam.bottomMargin = Dimens.dpInPixels.get(2);
        lookAllTv.setLayoutParams(lookAllTvParam);
        lookAllTv.setTextSize(12);
        lookAllTv.setTextColor(ContextCompat.getColor(context, R.color.color_2d5ea6));
        lookAllTv.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        lookAllTv.setCompoundDrawablePadding(Dimens.dpInPixels.get(4));
        // The icon goes on the end side, after the text in left-to-right layouts, with a gap of
        // key 4 from the text.
        lookAllTv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.look_all_blue_icon, 0);
        lookAllTv.setText("查看所有期数");
        showNum.addView(lookAllTv);

        classRecycleView = new RecyclerView(context);
        LinearLayout.LayoutParams classRecycleViewParam = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        classRecycleView.setLayoutParams(classRecycleViewParam);
        classRecycleView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL,false));
        classRecycleView.setPadding(Dimens.dpInPixels.get(16), 0, Dimens.dpInPixels.get(16), 0);
        classRecycleView.setId(R.id.rc_class_item);
        // Unlike GONE, INVISIBLE still measures and lays out the list, so whatever height it has
        // stays reserved while it is not drawn.
        classRecycleView.setVisibility(INVISIBLE);
        addView(classRecycleView);

        lineV = new View(context);
        lineV.setBackgroundColor(getResources().getColor(R.color.color_f6f6f8));
        // The divider's height is 0.5 dp converted by ScreenUtils2.dp2px, while the other sizes
        // here come from Dimens.dpInPixels. Margins of key 16 on all sides inset the divider and
        // space it from the list.
        LinearLayout.LayoutParams lineVPram = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, ScreenUtils2.dp2px(context, 0.5f));
        lineVPram.setMargins(Dimens.dpInPixels.get(16), Dimens.dpInPixels.get(16), Dimens.dpInPixels.get(16), Dimens.dpInPixels.get(16));
        lineV.setLayoutParams(lineVPram);
        addView(lineV);
    }
}
