/*
 * Builds one row of a member list entirely in code: a horizontal line holding a round avatar, a
 * name and a day label, with a thin divider underneath, all stacked inside this vertical
 * LinearLayout. Both constructors store the context and then call init(), which creates every
 * child and exposes the avatar, name and day views as public fields so the caller can fill them
 * after construction.
 */
package com.pridavan.dyzx.view.student.study;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.AndroidUtilities;
import com.pridavan.dyzx.view.CircleImageView;
import com.pridavan.dyzx.view.LineView;

import www.yishanxiang.R;

public class StudyReadDetailsMemberItemView extends LinearLayout {

    /**
     * Read by init() to create every child, so both constructors set it before calling init().
     */
    private Context context;

    public CircleImageView avatarImage;
    public TextView nameText;
    public TextView dayText;
    public TextView timeText;

    public StudyReadDetailsMemberItemView (Context context, AttributeSet attrs) {
        super(context,attrs);
        this.context = context;
        init();
    }

    public StudyReadDetailsMemberItemView (Context context) {
        super(context);
        this.context = context;
       init();
    }

    /**
     * Order matters: the avatar row is filled and added before the divider, so the divider sits
     * below it in the vertical root.
     */
    private void init(){
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT));
        setOrientation(VERTICAL);
        // Top padding gives space above each row, and the divider's top margin gives space below
        // it, so stacked rows get even spacing.
        setPadding(0, TrackingCodes.dpInPixels.get(16),0,0);
        setGravity(Gravity.CENTER_VERTICAL);
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setLayoutParams(new LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.MATCH_PARENT,LinearLayoutCompat.LayoutParams.WRAP_CONTENT));
        linearLayout.setGravity(Gravity.CENTER_VERTICAL);

        avatarImage = new CircleImageView(context);
        avatarImage.setId(R.id.study_read_details_member_avatar);
        LayoutParams imageLP = new LayoutParams(TrackingCodes.dpInPixels.get(40), TrackingCodes.dpInPixels.get(40));
        avatarImage.setLayoutParams(imageLP);
        linearLayout.addView(avatarImage);

        nameText = new TextView(context);
        nameText.setId(R.id.tv_study_read_details_name);
        // WRAP_CONTENT width with weight 1 lets the name take the row's spare width, which pushes
        // dayText against the right edge; a long name wraps to two lines and then ends in an
        // ellipsis.
        LayoutParams nameLp = new LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
        nameLp.leftMargin = TrackingCodes.dpInPixels.get(12);
        nameText.setLayoutParams(nameLp);
        nameText.setMaxLines(2);
        nameText.setEllipsize(TextUtils.TruncateAt.END);
        nameText.setTextColor(getResources().getColor(R.color.color000000));
        nameText.setTextSize(15);
        linearLayout.addView(nameText);

        dayText = new TextView(context);
        dayText.setId(R.id.tv_study_read_details_day);
        LayoutParams dayLp = new LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        dayText.setLayoutParams(dayLp);
        dayText.setMaxLines(2);
        dayText.setEllipsize(TextUtils.TruncateAt.END);
        dayText.setTextColor(getResources().getColor(R.color.color_999999));
        dayText.setTextSize(14);
        // Until the caller sets other text, the day label shows this string resource.
        dayText.setText(R.string.study_read_details_member_time);
        linearLayout.addView(dayText);
        addView(linearLayout);
        LineView lineView = new LineView(context);
        lineView.setBackgroundColor(ContextCompat.getColor(context, R.color.color_e4e8ea));
        // The divider spans the full row width as a hairline, and its top margin separates it from
        // the avatar row.
        LinearLayoutCompat.LayoutParams lineViewLp = new LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.MATCH_PARENT, AndroidUtilities.dpToPxCeil(0.25f));
        lineViewLp.topMargin = TrackingCodes.dpInPixels.get(16);

        lineView.setLayoutParams(lineViewLp);
        addView(lineView);
    }
}
