/*
 * Builds, entirely in code, one row for an offline study list. The row is a horizontal
 * LinearLayout with a weighted text column on the left and a fixed-size rounded image on the
 * right. The column stacks three children top to bottom: a title of up to two lines, a line of
 * three small tag chips, and a time label. The title, the three tags and the image are kept in
 * public fields so a caller can fill them directly. The time label is kept in no field, so it can
 * only be reached through its id, R.id.tv_mine_study_offline_time.
 */
package com.pridavan.dyzx.view.student.mine;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.pridavan.dyzx.base.DimenList;
import com.pridavan.dyzx.view.RoundedImagView;

import www.yishanxiang.R;

public class MineStudyOfflineItemView extends LinearLayout {

    /**
     * These are filled in once by init() and are then reused. Each of them also carries an id, so
     * a lookup by id finds the same view.
     */
    public TextView tagOneText, tagTwoText, tagThreeText, titleText;
    public RoundedImagView imageView;
    /**
     * Kept because init() needs a Context to create every child view.
     */
    private Context context;

    public MineStudyOfflineItemView(Context context) {
        super(context);
        // This must be assigned before init() runs, because init() reads this field rather than
        // the constructor argument; if the order were reversed, every child would be built with a
        // null Context.
        this.context = context;
        init();
    }

    /**
     * The order of the addView calls fixes the on-screen order. The text column goes in first so
     * it sits on the left, and the image goes in last so it sits on the right. The time label is
     * added after the tag line, so it sits below the tags.
     */
    private void init() {
        this.setOrientation(HORIZONTAL);
        // The values from DimenList.dimens are passed straight to APIs that take pixels, so here
        // the same looked-up size pads all four sides of the row.
        this.setPadding(DimenList.dimens.get(15), DimenList.dimens.get(15), DimenList.dimens.get(15), DimenList.dimens.get(15));
        this.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        LinearLayout textLayout = new LinearLayout(context);
        // A width of 0 together with weight 1 makes the column take whatever width is left after
        // the fixed image width and this column's right margin. For example, if the row has 300 px
        // of inner width, the image is 100 px wide and the margin is 10 px, the column gets 190
        // px.
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
        textParams.weight = 1;
        textParams.setMargins(0, 0, DimenList.dimens.get(10), 0);
        textLayout.setLayoutParams(textParams);
        textLayout.setOrientation(VERTICAL);
        addView(textLayout);
        titleText = new TextView(context);
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleText.setLayoutParams(titleParams);
        titleText.setId(R.id.tv_mine_study_offline_title);
        titleText.setTextColor(ContextCompat.getColor(context, R.color.black));
        titleText.setTextSize(16);
        // A long title stops at two lines, and the last visible line ends with an ellipsis instead
        // of growing the row's height.
        titleText.setMaxLines(2);
        titleText.setEllipsize(TextUtils.TruncateAt.END);
        textLayout.addView( titleText);
        LinearLayout tagTitleLayout = new LinearLayout(context);
        // With WRAP_CONTENT the tag line is only as wide as its three chips, and the chips sit
        // side by side because LinearLayout is horizontal by default.
        LinearLayout.LayoutParams tagTitleParams = new LinearLayout.LayoutParams( ViewGroup.LayoutParams.WRAP_CONTENT,  ViewGroup.LayoutParams.WRAP_CONTENT);
        tagTitleParams.setMargins(0, DimenList.dimens.get(5), 0, 0);
        tagTitleLayout.setLayoutParams(tagTitleParams);
        textLayout.addView(tagTitleLayout);
        tagOneText = new TextView(context);
        tagOneText.setLayoutParams(new LinearLayout.LayoutParams( ViewGroup.LayoutParams.WRAP_CONTENT,  ViewGroup.LayoutParams.WRAP_CONTENT));
        tagOneText.setId(R.id.tv_mine_study_offline_tag_one);
        tagOneText.setTextColor(ContextCompat.getColor(context, R.color.color_9da4b3));
        // Text sizes given through setTextSize(float) are in sp, so these chips use 8sp text on a
        // rounded drawable background.
        tagOneText.setTextSize(8);
        tagOneText.setBackgroundResource(R.drawable.shape_round_bg_50);
        tagOneText.setPadding(DimenList.dimens.get(5), DimenList.dimens.get(1), DimenList.dimens.get(5), DimenList.dimens.get(1));
        tagTitleLayout.addView( tagOneText);
        tagTwoText = new TextView(context);
        LinearLayout.LayoutParams tagTwoParams = new LinearLayout.LayoutParams( ViewGroup.LayoutParams.WRAP_CONTENT,  ViewGroup.LayoutParams.WRAP_CONTENT);
        // Only the second and third chips get a left margin. The spacing therefore appears only
        // between chips, and the first chip stays flush with the title above it.
        tagTwoParams.setMargins(DimenList.dimens.get(5), 0, 0, 0);
        tagTwoText.setLayoutParams(tagTwoParams);
        tagTwoText.setId(R.id.tv_mine_study_offline_tag_two);
        tagTwoText.setTextColor(ContextCompat.getColor(context, R.color.color_9da4b3));
        tagTwoText.setTextSize(8);
        tagTwoText.setBackgroundResource(R.drawable.shape_round_bg_50);
        tagTwoText.setPadding(DimenList.dimens.get(5), DimenList.dimens.get(1), DimenList.dimens.get(5), DimenList.dimens.get(1));
        tagTitleLayout.addView( tagTwoText);
        tagThreeText = new TextView(context);
        LinearLayout.LayoutParams tagThreeParams = new LinearLayout.LayoutParams( ViewGroup.LayoutParams.WRAP_CONTENT,  ViewGroup.LayoutParams.WRAP_CONTENT);
        tagThreeParams.setMargins(DimenList.dimens.get(5), 0, 0, 0);
        tagThreeText.setLayoutParams(tagThreeParams);
        tagThreeText.setId(R.id.tv_mine_study_offline_tag_three);
        tagThreeText.setTextColor(ContextCompat.getColor(context, R.color.color_9da4b3));
        tagThreeText.setTextSize(8);
        tagThreeText.setBackgroundResource(R.drawable.shape_round_bg_50);
        tagThreeText.setPadding(DimenList.dimens.get(5), DimenList.dimens.get(1), DimenList.dimens.get(5), DimenList.dimens.get(1));
        tagTitleLayout.addView( tagThreeText);
        TextView timeText = new TextView(context);
        timeText.setId(R.id.tv_mine_study_offline_time);
        LinearLayout.LayoutParams timeParams = new LinearLayout.LayoutParams( ViewGroup.LayoutParams.WRAP_CONTENT,  ViewGroup.LayoutParams.WRAP_CONTENT);
        timeParams.setMargins(0, DimenList.dimens.get(5), 0, 0);
        timeText.setLayoutParams( timeParams);
        timeText.setTextSize(10);
        timeText.setTextColor(ContextCompat.getColor(context, R.color.color_adadad));
        textLayout.addView( timeText);
        imageView = new RoundedImagView(context);
        imageView.setId(R.id.iv_mine_study_offline);
        imageView.setCornerRadius(2);
        // The image has a fixed width and height taken from DimenList.dimens. Because it is not
        // weighted, it keeps that size, and the text column absorbs any change in the row's width.
        LinearLayout.LayoutParams tagParams = new LinearLayout.LayoutParams( DimenList.dimens.get(100),  DimenList.dimens.get(60));
        imageView.setLayoutParams( tagParams);
        addView( imageView);
    }
}
