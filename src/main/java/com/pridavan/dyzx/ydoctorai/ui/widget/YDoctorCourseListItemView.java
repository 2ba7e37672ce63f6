/*
 * The row is built in code inside a RelativeLayout. The cover and the button are added first with
 * generated ids, so the text column can anchor between them with RIGHT_OF and LEFT_OF. The four
 * child views are public fields that the adapter writes to directly, and every size comes from
 * TrackingCodes.dpInPixels.
 */
package com.pridavan.dyzx.ydoctorai.ui.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.pridavan.dyzx.base.TrackingCodes;

import www.yishanxiang.R;

/**
 * Course row of the AI chat: the cover at the left, the course and chapter names beside it, and
 * the "join plan" button at the right, whose text, background and visibility the adapter sets.
 */
public class YDoctorCourseListItemView extends RelativeLayout {
    /**
     * Kept for building the children and resolving colours in initView.
     */
    private Context context;
    public ImageView courseImage;
    public TextView courseName;
    public TextView subCourseName;
    public TextView joinTheProgram;

    public YDoctorCourseListItemView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    private void initView() {
        // Only top and bottom are padded, so the cover and the button reach the row's left and
        // right edges.
        setPadding(0, TrackingCodes.dpInPixels.get(8), 0, TrackingCodes.dpInPixels.get(8));

        courseImage = new ImageView(context);
        // A generated id lets the text column name the cover in its RIGHT_OF rule; a view without
        // an id cannot serve as an anchor.
        courseImage.setId(View.generateViewId());
        // A fixed 96 by 64 box; CENTER_CROP fills it and trims the image's overflow rather than
        // leaving empty bands.
        LayoutParams imageParams = new LayoutParams(TrackingCodes.dpInPixels.get(96), TrackingCodes.dpInPixels.get(64));
        imageParams.addRule(CENTER_VERTICAL, TRUE);
        courseImage.setLayoutParams(imageParams);
        courseImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(courseImage);

        joinTheProgram = new TextView(context);
        // The id serves as the LEFT_OF anchor for the text column.
        joinTheProgram.setId(View.generateViewId());
        LayoutParams joinParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Pinned to the right edge and centred vertically; the left margin is added to the gap
        // RelativeLayout leaves before a LEFT_OF neighbour.
        joinParams.addRule(ALIGN_PARENT_RIGHT, TRUE);
        joinParams.addRule(CENTER_VERTICAL, TRUE);
        joinParams.leftMargin = TrackingCodes.dpInPixels.get(8);
        joinTheProgram.setLayoutParams(joinParams);
        joinTheProgram.setPadding(
                TrackingCodes.dpInPixels.get(10),
                TrackingCodes.dpInPixels.get(4),
                TrackingCodes.dpInPixels.get(10),
                TrackingCodes.dpInPixels.get(4));
        joinTheProgram.setTextSize(12);
        joinTheProgram.setGravity(Gravity.CENTER);
        joinTheProgram.setTextColor(ContextCompat.getColor(context, R.color.white));
        joinTheProgram.setText("加入计划");
        joinTheProgram.setBackgroundResource(R.drawable.shape_round_color_eb4035_50);
        addView(joinTheProgram);

        // The text column sits between the cover and the button.
        LinearLayout textLay = new LinearLayout(context);
        textLay.setOrientation(LinearLayout.VERTICAL);
        // The MATCH_PARENT width is narrowed by RIGHT_OF and LEFT_OF to the space between cover
        // and button, so long names wrap or ellipsize instead of running under the button.
        LayoutParams textParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        textParams.addRule(RIGHT_OF, courseImage.getId());
        textParams.addRule(LEFT_OF, joinTheProgram.getId());
        textParams.addRule(CENTER_VERTICAL, TRUE);
        // Gap of the 10 entry between the cover and the text.
        textParams.leftMargin = TrackingCodes.dpInPixels.get(10);
        textLay.setLayoutParams(textParams);
        addView(textLay);

        courseName = new TextView(context);
        courseName.setTextSize(15);
        // The course name may take two lines before an ellipsis; the chapter name below keeps to
        // one line.
        courseName.setMaxLines(2);
        courseName.setEllipsize(TextUtils.TruncateAt.END);
        courseName.setTypeface(Typeface.DEFAULT_BOLD);
        courseName.setTextColor(ContextCompat.getColor(context, R.color.black));
        textLay.addView(courseName);

        subCourseName = new TextView(context);
        LinearLayout.LayoutParams subParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Small gap between the two names.
        subParams.topMargin = TrackingCodes.dpInPixels.get(4);
        subCourseName.setLayoutParams(subParams);
        subCourseName.setTextSize(13);
        subCourseName.setSingleLine(true);
        subCourseName.setEllipsize(TextUtils.TruncateAt.END);
        subCourseName.setTextColor(ContextCompat.getColor(context, R.color.color_9a9a9a));
        textLay.addView(subCourseName);
    }
}
