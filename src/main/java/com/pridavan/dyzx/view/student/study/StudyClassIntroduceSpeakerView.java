/*
 * Builds in code a vertical speaker block: a top row holding a round avatar, a name and a focus
 * label pushed to the row's right edge, and below it a full-width body text. The constructor only
 * creates and styles the views and fills the focus label from a string resource. The avatar image,
 * the name and the body are left empty for the caller to set through the public fields after
 * construction. Each child that may be looked up gets a resource id.
 */
package com.pridavan.dyzx.view.student.study;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.pridavan.dyzx.base.Dimens;
import com.pridavan.dyzx.utils.AndroidUtilities;
import com.pridavan.dyzx.view.CircleImageView;

import www.yishanxiang.R;

public class StudyClassIntroduceSpeakerView extends LinearLayout {

    public CircleImageView imageView;
    public TextView nameText;
    public TextView focusText;
    public TextView contentText;

    public StudyClassIntroduceSpeakerView(Context context) {
        super(context);

        setOrientation(VERTICAL);
        // Only top padding is applied, using key 16; the sides and the bottom stay at zero.
        setPadding(0, Dimens.dpInPixels.get(16), 0, 0);
        setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        LinearLayout linearLayout2 = new LinearLayout(context);
        linearLayout2.setOrientation(HORIZONTAL);
        linearLayout2.setGravity(Gravity.CENTER_VERTICAL);
        linearLayout2.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(linearLayout2);


        imageView = new CircleImageView(context);
        imageView.setId(R.id.iv_study_class_introduce_speaker_head);
        // Avatar is square, with both sides taken from key 24 of Dimens.dpInPixels.
        RelativeLayout.LayoutParams shape = new RelativeLayout.LayoutParams(Dimens.dpInPixels.get(24), Dimens.dpInPixels.get(24));
        imageView.setLayoutParams(shape);
        linearLayout2.addView(imageView);

        nameText = new TextView(context);
        nameText.setId(R.id.tv_study_class_introduce_speaker_name);
        // The name is as wide as its text, and the left margin of key 8 separates it from the
        // avatar.
        LayoutParams nameParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        nameParams.setMargins(Dimens.dpInPixels.get(8), 0, 0, 0);
        nameText.setLayoutParams(nameParams);
        nameText.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
        nameText.setTextSize(14);
        linearLayout2.addView(nameText);

        focusText = new TextView(context);
        focusText.setId(R.id.tv_study_class_introduce_speaker_focus);
        // Weight 1 gives this label all the width left after the avatar and the name. The RIGHT
        // gravity below then puts its text against the row's right edge.
        LayoutParams focusParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 1);
        focusText.setGravity(Gravity.RIGHT);
        focusText.setLayoutParams(focusParams);
        focusText.setTextColor(ContextCompat.getColor(context, R.color.color_f92c1b));
        focusText.setText(context.getString(R.string.study_class_introduce_focus));
        focusText.setTextSize(12);
        linearLayout2.addView(focusText);


        // This is the second child of the outer vertical layout, so the body text sits beneath the
        // avatar row.
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        linearLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        linearLayout.setOrientation(VERTICAL);
        addView(linearLayout);


        contentText = new TextView(context);
        LayoutParams contentParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // This margin goes through AndroidUtilities.dp, while every other size here is read from
        // Dimens.dpInPixels.
        contentParams.topMargin = AndroidUtilities.dp(10);
        contentText.setId(R.id.tv_study_class_introduce_speaker_content);
        contentText.setLayoutParams(contentParams);
        // Extra spacing 0 and a multiplier of 1.2 make each line of body text 1.2 times its
        // natural height.
        contentText.setLineSpacing(0, 1.2f);
        contentText.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
        contentText.setTextSize(14);
        linearLayout.addView(contentText);


    }
}
