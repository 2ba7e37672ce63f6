/*
 * Builds one cell of a medal grid in code: a vertical, centred column with a medal icon, a name
 * label and a short grey divider bar beneath them. The icon and label get resource ids but no
 * content here, so whoever fills the cell looks them up by those ids and sets the image and text.
 */
package com.pridavan.dyzx.view.student.mine;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pridavan.dyzx.base.TrackingCodes;

import www.yishanxiang.R;

public class MedalItemView extends LinearLayout {

    public MedalItemView(Context context) {
        super(context);
        // The context is set before init() because init() hands it to each child. The field
        // declared further down does not change that order.
        this.context = context;
        init();
    }

    private Context context;

    private void init() {
        setOrientation(LinearLayout.VERTICAL);
        setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        setGravity(Gravity.CENTER);

        ImageView imageView = new ImageView(context);
        imageView.setId(R.id.img_medal_icon);

        // CENTER_CROP scales the picture to cover the whole fixed box and trims whatever
        // overflows. Icons of different shapes therefore all fill the same area.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                TrackingCodes.dpInPixels.get(70),
                TrackingCodes.dpInPixels.get(65)
        );
        params.topMargin = TrackingCodes.dpInPixels.get(18);
        imageView.setLayoutParams(params);
        addView(imageView);


        TextView textView = new TextView(context);
        textView.setId(R.id.tv_medal_name);
        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        params1.topMargin = TrackingCodes.dpInPixels.get(10);
        textView.setLayoutParams(params1);
        textView.setTextSize(11f);
        textView.setTextColor(getResources().getColor(R.color.black_text));
        addView(textView);

        // This plain View with only a background colour acts as the divider. Its size comes
        // entirely from its layout params.
        View view = new View(context);
        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(
                TrackingCodes.dpInPixels.get(30),
                TrackingCodes.dpInPixels.get(2)
        );
        params2.topMargin = TrackingCodes.dpInPixels.get(10);
        view.setLayoutParams(params2);
        view.setBackgroundColor(getResources().getColor(R.color.color_EDEDED));
        addView(view);
    }

}
