/*
 * Builds in code one card for a horizontal row of directory entries: a spacer of key 15, a 200 dp
 * wide rounded box and another spacer of key 15, all at a height of key 100. The box is a
 * RelativeLayout whose children are placed by rules that refer to sibling ids. It holds a top row
 * with the number, a price badge and two hidden live markers, a two-line title below that row,
 * duration and seen texts along the bottom, and a play icon in the bottom-right corner. Only the
 * live tag's text is filled in here; the caller sets the other content and visibility through the
 * public fields.
 */
package com.pridavan.dyzx.view.student.study;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.pridavan.dyzx.base.Dimens;
import com.pridavan.dyzx.utils.ScreenUtils2;

import www.yishanxiang.R;

public class StudyDirectoryCrossView extends LinearLayout {

    public View leftView;
    public ImageView rightImage;
    public TextView numText;
    public TextView priceText;
    public ImageView stateImage;
    public TextView liveText;
    public TextView titleText;
    public TextView durationText;
    public TextView seenText;

    public StudyDirectoryCrossView(Context context){
        super(context);

        // WRAP_CONTENT width makes the card as wide as its three children: key 15 plus 200 dp plus
        // key 15. The height is fixed at key 100.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, Dimens.dpInPixels.get(100)));
        setOrientation(HORIZONTAL);

        leftView = new View(context);
        leftView.setId(R.id.view_study_class_directory_cross_left);
        // At 1 pixel high, this spacer only adds width. The matching spacer at the end mirrors it.
        LayoutParams leftViewParams = new LayoutParams(Dimens.dpInPixels.get(15), 1);
        leftView.setLayoutParams(leftViewParams);
        addView(leftView);

        RelativeLayout directoryLayout = new RelativeLayout(context);
        directoryLayout.setId(R.id.view_study_class_directory_content);
        // The width is fixed at 200 dp, and the MATCH_PARENT height fills the card's fixed height.
        // Padding of key 10 insets every rule-placed child.
        directoryLayout.setLayoutParams(new LayoutParams(ScreenUtils2.dp2px(context,200), LayoutParams.MATCH_PARENT));
        directoryLayout.setBackgroundResource(R.drawable.shape_round_bg_5);
        directoryLayout.setPadding(Dimens.dpInPixels.get(10),Dimens.dpInPixels.get(10),Dimens.dpInPixels.get(10),Dimens.dpInPixels.get(10));
        addView(directoryLayout);

        rightImage = new ImageView(context);
        rightImage.setId(R.id.iv_study_class_directory_cross_state);
        RelativeLayout.LayoutParams rightImageParams = new RelativeLayout.LayoutParams(ScreenUtils2.dp2px(context,23), ScreenUtils2.dp2px(context, 23));
        // Together these two rules pin the 23 dp icon to the bottom-right corner, inside the
        // padding.
        rightImageParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        rightImageParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        rightImage.setImageResource(R.mipmap.study_class_directory_list_play);
        rightImage.setLayoutParams(rightImageParams);
        directoryLayout.addView(rightImage);

        LinearLayout directoryTopLayout = new LinearLayout(context);
        // This id is required, because titleText's BELOW rule finds the top row through it.
        directoryTopLayout.setId(R.id.ll_study_class_directory_cross_top);
        directoryTopLayout.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        directoryTopLayout.setOrientation(HORIZONTAL);
        directoryTopLayout.setGravity(Gravity.CENTER_VERTICAL);
        directoryLayout.addView(directoryTopLayout);

        numText = new TextView(context);
        numText.setId(R.id.tv_study_class_directory_cross_num);
        numText.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        numText.setTextColor(ContextCompat.getColor(context,R.color.color000000));
        numText.setTextSize(16);
        numText.setTypeface(Typeface.DEFAULT_BOLD);
        directoryTopLayout.addView(numText);

        priceText = new TextView(context);
        priceText.setId(R.id.tv_study_class_directory_cross_price);
        LayoutParams priceTextParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        priceTextParams.leftMargin = Dimens.dpInPixels.get(8);
        priceText.setLayoutParams(priceTextParams);
        // Only a background image is set here; the badge shows no text unless the caller sets
        // some.
        priceText.setBackgroundResource(R.mipmap.icon_dialog_free);
        directoryTopLayout.addView(priceText);

        stateImage = new ImageView(context);
        stateImage.setId(R.id.iv_study_class_directory_cross_states);
        stateImage.setPadding(Dimens.dpInPixels.get(5), 0, 0, 0);
        stateImage.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, Dimens.dpInPixels.get(11)));
        stateImage.setImageResource(R.mipmap.study_class_directory_live);
        // The state icon and the live tag both start GONE and take no room in the top row until
        // the caller shows them.
        stateImage.setVisibility(GONE);
        directoryTopLayout.addView(stateImage);

        liveText = new TextView(context);
        LayoutParams liveTextParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        liveTextParams.setMargins(Dimens.dpInPixels.get(5), 0, 0, 0);
        liveText.setLayoutParams(liveTextParams);
        liveText.setVisibility(GONE);
        liveText.setText(context.getString(R.string.study_class_directory_live));
        liveText.setPadding(Dimens.dpInPixels.get(4), Dimens.dpInPixels.get(2), Dimens.dpInPixels.get(4), Dimens.dpInPixels.get(2));
        liveText.setTextColor(ContextCompat.getColor(context,R.color.white));
        // White 11 sp text sits on a background image, padded by key 4 at the sides and key 2 at
        // the top and bottom.
        liveText.setBackgroundResource(R.mipmap.study_class_directory_list_live_bg);
        liveText.setTextSize(11);
        directoryTopLayout.addView(liveText);

        titleText = new TextView(context);
        titleText.setId(R.id.tv_study_class_directory_cross_title);
        RelativeLayout.LayoutParams titleTextParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        titleTextParams.addRule(RelativeLayout.BELOW, R.id.ll_study_class_directory_cross_top);
        titleTextParams.setMargins(0,Dimens.dpInPixels.get(5),0,0);
        titleText.setLayoutParams(titleTextParams);
        // The title is exactly two lines tall whatever its length, and ends in an ellipsis when it
        // runs longer.
        titleText.setLines(2);
        titleText.setEllipsize(TextUtils.TruncateAt.END);
        titleText.setTextColor(ContextCompat.getColor(context,R.color.color_333333));
        titleText.setTextSize(14);
        directoryLayout.addView(titleText);

        durationText = new TextView(context);
        durationText.setId(R.id.tv_study_class_directory_cross_duration);
        RelativeLayout.LayoutParams durationTextParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Anchored to the bottom edge, so its position does not depend on the title above it.
        durationTextParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        durationTextParams.setMargins(0,Dimens.dpInPixels.get(3),0,0);
        durationText.setLayoutParams(durationTextParams);
        durationText.setTextColor(ContextCompat.getColor(context,R.color.color_999999));
        durationText.setTextSize(11);
        // A minimum width of key 10 keeps seenText, which sits to the right of this view, offset
        // from the left even when the duration is empty.
        durationText.setMinWidth(Dimens.dpInPixels.get(10));
        directoryLayout.addView(durationText);

        seenText = new TextView(context);
        seenText.setId(R.id.tv_study_class_directory_cross_seen);
        RelativeLayout.LayoutParams seenTextParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        seenTextParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        // RIGHT_OF resolves through the duration text's id, so that id must stay set for the two
        // texts to sit side by side.
        seenTextParams.addRule(RelativeLayout.RIGHT_OF, R.id.tv_study_class_directory_cross_duration);
        seenText.setLayoutParams(seenTextParams);
        seenText.setTextColor(ContextCompat.getColor(context,R.color.color_999999));
        seenText.setTextSize(11);
        directoryLayout.addView(seenText);

        // This spacer is not kept in a field; it only balances leftView on the right.
        View rightView = new View(context);
        LayoutParams rightViewParams = new LayoutParams(Dimens.dpInPixels.get(15), 1);
        rightView.setLayoutParams(rightViewParams);
        addView(rightView);
    }
}
