/*
 * Builds one horizontal row with a bold title and a date label that fills the rest of the width,
 * both pre-filled with sample text. The ids title and time come from androidx.media's R class,
 * imported here as R, while both colors use the app's own R by full name. A caller can find the
 * two labels by these ids and replace the text.
 */
package com.pridavan.dyzx.view;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.media.R;

import com.pridavan.dyzx.utils.ScreenUtils2;

public class RightsListView extends LinearLayout {

    private final Context mContext;

    public RightsListView(Context mContext) {
        super(mContext);
        this.mContext = mContext;
        init();
    }

    private void init() {
        // Fills its parent, with both labels centred vertically.
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setGravity(Gravity.CENTER_VERTICAL);
        setOrientation(LinearLayout.HORIZONTAL);
        TextView titleTv = new TextView(mContext);
        // This title id is from androidx.media.R, not the app's R.
        titleTv.setId(R.id.title);
        titleTv.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        titleTv.setTextSize(14);
        titleTv.setTextColor(mContext.getResources().getColor(www.yishanxiang.R.color.color_ffce7d));
        titleTv.setText("卓越父母课-个人");
        titleTv.setTypeface(Typeface.DEFAULT_BOLD);
        addView(titleTv);
        TextView timeTv = new TextView(mContext);
        timeTv.setId(R.id.time);
        // Zero width with weight 1 gives this label all the width left after the title.
        LayoutParams layoutParams = new LayoutParams(0, LayoutParams.WRAP_CONTENT);
        layoutParams.weight = 1;
        // Nudges the date down 1 dp and leaves a 26 dp gap after the title.
        layoutParams.topMargin = ScreenUtils2.dp2px(mContext, 1);
        layoutParams.leftMargin = ScreenUtils2.dp2px(mContext, 26);
        timeTv.setLayoutParams(layoutParams);
        timeTv.setTextSize(11);
        timeTv.setTextColor(mContext.getResources().getColor(www.yishanxiang.R.color.color_abb2co));
        timeTv.setText("2023-09-06 到期");
        addView(timeTv);
    }
}
