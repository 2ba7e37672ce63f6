/*
 * Builds one step of a medal grade track in code: a horizontal row with a circle icon followed by
 * a connector line, and a small red grade label placed under them inside a RelativeLayout. The
 * three child views are public fields, so the code that creates the item can change their images
 * and text after the constructor has built them.
 */
package com.pridavan.dyzx.view.student.mine;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pridavan.dyzx.base.TrackingCodes;

import www.yishanxiang.R;

public class MedalDetailItemView extends RelativeLayout {
    private Context context;
    public ImageView imageView;
    public ImageView lineImage;
    public TextView gradeText;

    public MedalDetailItemView(Context context) {
        super(context);
        // The context must be stored before init() runs, because init() passes this field to every
        // child view constructor. If the two lines were swapped, the children would receive null.
        this.context = context;
        init();
    }

    private void init() {
        setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));

        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setGravity(Gravity.CENTER);
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);

        imageView = new ImageView(context);
        imageView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        imageView.setImageResource(R.mipmap.medal_grade_circle_sel);
        linearLayout.addView(imageView);

        lineImage = new ImageView(context);
        // Only the connector has a fixed width, taken from TrackingCodes.dpInPixels for 38. Items
        // placed side by side therefore repeat circle and line at the same spacing.
        lineImage.setLayoutParams(new LinearLayout.LayoutParams(TrackingCodes.dpInPixels.get(38), LinearLayout.LayoutParams.WRAP_CONTENT));
        lineImage.setImageResource(R.mipmap.medal_grade_sel);
        linearLayout.addView(lineImage);
        addView(linearLayout);

        gradeText = new TextView(context);
        // This is only the initial text; gradeText is public, so the owner can overwrite it.
        gradeText.setText("1级");
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // No RelativeLayout rule is set, so the label sits at the item's top-left corner. The top
        // margin is what moves it down from the top, under the icon row.
        layoutParams.topMargin = TrackingCodes.dpInPixels.get(20);
        gradeText.setLayoutParams(layoutParams);
        gradeText.setTextColor(getResources().getColor(R.color.color_f92c1b));
        gradeText.setTextSize(10);
        addView(gradeText);
    }
}
