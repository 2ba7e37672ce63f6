/*
 * Builds one record row: a bold title with an icon at its start, followed by a
 * MineStudyListItemView, stacked vertically with key-15 padding on the left and right. The title
 * starts as R.string.today and carries an id, so the owner can find it and change its text.
 */
package com.pridavan.dyzx.recycle;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.view.student.mine.MineStudyListItemView;

import www.yishanxiang.R;

public class LtLearnRecordItemView extends LinearLayout {
    public LtLearnRecordItemView(Context context) {
        super(context);
        setLayoutParams(new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
        setOrientation(VERTICAL);
        setPadding(
                TrackingCodes.dpInPixels.get(15),
                0,
                TrackingCodes.dpInPixels.get(15),
                0
        );

        TextView textView = new TextView(context);
        textView.setTextSize(16);
        textView.setTextColor(ContextCompat.getColor(context,R.color.black));
        textView.setText(context.getString(R.string.today));
        textView.setId(R.id.tv_learn_record_title);
        // Relative start side: the icon sits left of the text in left-to-right layouts and right
        // of it in right-to-left ones. The zeros leave the other three sides without a drawable.
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                R.mipmap.learn_today,
                0, 0, 0);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setTypeface(Typeface.DEFAULT_BOLD);
        textView.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(2));
        textView.setPadding(0,TrackingCodes.dpInPixels.get(15),0,0);
        addView(textView);
        addView(new MineStudyListItemView(context));
    }
}
