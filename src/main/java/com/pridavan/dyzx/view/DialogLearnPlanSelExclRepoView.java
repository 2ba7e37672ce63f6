/*
 * Builds, in code, the body of a selection dialog: a rounded white vertical panel with a title
 * row, made of a bold title and a close icon, followed by two stacked full-width choice buttons.
 * The first button has a filled drawable and white text, and the second a light drawable and black
 * text. Neither button gets text here; callers set it and attach listeners through the public
 * fields. The close icon carries a resource id so it can be looked up.
 */
package com.pridavan.dyzx.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.pridavan.dyzx.base.TrackingCodes;

import www.yishanxiang.R;

public class DialogLearnPlanSelExclRepoView extends RelativeLayout {


    public TextView titleText;
    public ImageView titleClose;
    //父布局
    public LinearLayout parentLlay;


    //简化
    public TextView simpleBtnTv;
    //完整

    public TextView fullText;

    public DialogLearnPlanSelExclRepoView(Context context) {
        super(context);
        ViewGroup.LayoutParams layoutParams1 = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setLayoutParams(layoutParams1);

        //父布局
        parentLlay = new LinearLayout(context);
        parentLlay.setOrientation(LinearLayout.VERTICAL);
        // RelativeLayout params, because the panel is added directly to this RelativeLayout.
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

        layoutParams.setMargins(TrackingCodes.dpInPixels.get(10), 0,  TrackingCodes.dpInPixels.get(10), 0);
        parentLlay.setLayoutParams(layoutParams);
        parentLlay.setBackgroundResource(R.drawable.shape_round_white_8);
        parentLlay.setGravity(Gravity.CENTER_HORIZONTAL);
        // Bottom padding (index 21) differs from top padding (index 15). Each value is read
        // separately from TrackingCodes.dpInPixels.
        parentLlay.setPadding(  TrackingCodes.dpInPixels.get(8), TrackingCodes.dpInPixels.get(15), TrackingCodes.dpInPixels.get(8), TrackingCodes.dpInPixels.get(21));
        addView(parentLlay);
        //标题部分
        LinearLayout titleLlay = new LinearLayout(context);
        titleLlay.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams layoutParamsTitle = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        titleLlay.setLayoutParams(layoutParamsTitle);
        // Centres the title text and the close icon vertically against each other.
        titleLlay.setGravity(Gravity.CENTER_VERTICAL);
        parentLlay.addView(titleLlay);
        titleText = new TextView(context);
        titleText.setText("请选择测评报告");
        // Width 0 with weight 1 gives the title all the row width the close icon does not take,
        // which pushes the icon to the right end.
        LinearLayout.LayoutParams layoutParamsTitle2 = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT);
        layoutParamsTitle2.weight =1;
        layoutParamsTitle2.leftMargin = TrackingCodes.dpInPixels.get(8);
        titleText.setLayoutParams(layoutParamsTitle2);
        titleText.setTextColor(ContextCompat.getColor(context,R.color.black_text));
        // Because the title box fills the spare row width, this left-aligns the text instead of
        // letting it follow the panel's centring.
        titleText.setGravity(Gravity.CENTER_VERTICAL|Gravity.LEFT);
        titleText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        titleLlay.addView(titleText);
        titleClose = new ImageView(context);
        // The id lets the close icon be found with findViewById or told apart in a shared click
        // listener.
        titleClose.setId(R.id.evalua_code_type_list_close_iv);
        titleClose.setImageResource(R.mipmap.learn_phan_selexclro_close_icon);
        LinearLayout.LayoutParams layoutParamsTitle3=new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // The icon view wraps its content, so this padding enlarges the tappable area around the
        // icon without scaling the drawn image.
        titleClose.setPadding(TrackingCodes.dpInPixels.get(8),      TrackingCodes.dpInPixels.get(5),      TrackingCodes.dpInPixels.get(8),      TrackingCodes.dpInPixels.get(5));
        titleLlay.addView(titleClose,layoutParamsTitle3);

        //   简化
        simpleBtnTv = new TextView(context);
        // MATCH_PARENT width with the same side margins on both buttons keeps them equal in width
        // and inset from the panel padding.
        LinearLayout.LayoutParams trainSignupStatusIvLayoutParams2 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        trainSignupStatusIvLayoutParams2.topMargin = TrackingCodes.dpInPixels.get(14);
        trainSignupStatusIvLayoutParams2.leftMargin = TrackingCodes.dpInPixels.get(8);
        trainSignupStatusIvLayoutParams2.rightMargin = TrackingCodes.dpInPixels.get(8);
        simpleBtnTv.setLayoutParams(trainSignupStatusIvLayoutParams2);
        simpleBtnTv.setTextColor(ContextCompat.getColor(context, R.color.white));
        // Vertical padding, not a fixed height, sets the button height, so the button grows with
        // the text size.
        simpleBtnTv.setPadding(0, TrackingCodes.dpInPixels.get(12), 0, TrackingCodes.dpInPixels.get(12));
        simpleBtnTv.setTextSize(14);
        simpleBtnTv.setBackgroundResource(R.drawable.shape_round_f92c1b_50);
        simpleBtnTv.setGravity(Gravity.CENTER);
        parentLlay.addView(simpleBtnTv);

        fullText = new TextView(context);
        LinearLayout.LayoutParams fullTextParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // The top margin here (index 10) is smaller than the first button's (index 14) and sets
        // the gap between the two choices.
        fullTextParams.topMargin = TrackingCodes.dpInPixels.get(10);
        fullTextParams.leftMargin = TrackingCodes.dpInPixels.get(8);
        fullTextParams.rightMargin = TrackingCodes.dpInPixels.get(8);
        fullText.setLayoutParams(fullTextParams);
        fullText.setTextColor(ContextCompat.getColor(context,R.color.black));
        fullText.setTextSize(14);
       // Uses the same vertical padding and gravity as the first button, so both render at the
       // same height and differ only in background and text colour.
       fullText.setBackgroundResource(R.drawable.shape_round_color_f6f8fa_50);
        fullText.setPadding(0, TrackingCodes.dpInPixels.get(12),0,TrackingCodes.dpInPixels.get(12));
        fullText.setGravity(Gravity.CENTER);
        parentLlay.addView(fullText);

    }
}
