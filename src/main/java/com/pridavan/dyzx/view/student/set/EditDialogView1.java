/*
 * Builds a prompt dialog card in code with a borderless field of fixed height and two fixed-size
 * buttons centred by spacers. The constructor builds everything in one pass. bottomHeight, the
 * result of ScreenUtils2.dp2px for 1, is the unit that scales the button row's sizes and its top
 * gap. Callers reach the title, field and buttons through the public fields.
 */
package com.pridavan.dyzx.view.student.set;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.utils.ScreenUtils2;

import www.yishanxiang.R;

public class EditDialogView1 extends RelativeLayout {
    public TextView titleText;
    public TextView cancleText;
    public TextView sureText;
    public View view;
    public EditText editTv;

    public EditDialogView1(Context context) {
        super(context);
        int bottomHeight = ScreenUtils2.dp2px(context, 1);
        RelativeLayout rlayout = this;
        // The card sets its own layout params: full width, wrapped height.
        rlayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        RelativeLayout.LayoutParams relativeLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        relativeLayoutParams.setMargins(TrackingCodes.dpInPixels.get(10), 0, TrackingCodes.dpInPixels.get(10), 0);
        linearLayout.setLayoutParams(relativeLayoutParams);
        linearLayout.setBackgroundResource(R.drawable.shape_round_white_5);
        linearLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        // Equal top and bottom padding of 32, so the buttons need no bottom margin.
        linearLayout.setPadding(0, TrackingCodes.dpInPixels.get(32), 0, TrackingCodes.dpInPixels.get(32));
        rlayout.addView(linearLayout);
        titleText = new TextView(context);
        titleText.setText(context.getString(R.string.prompt));
        titleText.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        titleText.setTextColor(ContextCompat.getColor(context, R.color.black_text));
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        linearLayout.addView(titleText);
        editTv = new EditText(context);
        // Removing the background drops the EditText underline, leaving the text directly on the
        // card.
        editTv.setBackground(null);
        editTv.setTextColor(context.getResources().getColor(R.color.black));
        editTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        editTv.setGravity(Gravity.CENTER_VERTICAL);
        editTv.setHintTextColor(context.getResources().getColor(R.color.color_999999));
        // Horizontal padding only; vertical centring comes from the gravity and the fixed height.
        editTv.setPadding(TrackingCodes.dpInPixels.get(16), 0, TrackingCodes.dpInPixels.get(16), 0);
        // Height 44, with side margins of 32 and a gap of 16 below the title.
        linearLayout.addView(editTv, LayoutParamsUtils.linearLayoutParamsWithMargins(ViewGroup.LayoutParams.MATCH_PARENT, 44f, 32f, 16f, 32f, 0f));


        //取消、确定
        LinearLayout bottomLayout = new LinearLayout(context);
        RelativeLayout.LayoutParams relativeLayoutParams1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The gap above the buttons is 24 times bottomHeight; if bottomHeight is 3, that is 72
        // pixels.
        relativeLayoutParams1.topMargin = bottomHeight * 24;
        bottomLayout.setLayoutParams(relativeLayoutParams1);

        bottomLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.addView(bottomLayout);
        // Three weight-1 spacers (before cancel, between the buttons and after confirm) split the
        // width the buttons leave over equally, so the pair stays centred. For example, a
        // 1000-pixel row with two 348-pixel buttons leaves 304, about 101 per gap.
        bottomLayout.addView(new View(context), new LinearLayout.LayoutParams(0, bottomHeight, 1));
        //取消
        cancleText = new TextView(context);
        cancleText.setText(context.getString(R.string.cancel));
        cancleText.setTextColor(ContextCompat.getColor(context, R.color.color_999999));
        cancleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        cancleText.setBackgroundResource(R.drawable.shape_round_color_f6f8fa_50);
        cancleText.setGravity(Gravity.CENTER);
        // Cancel is 116 by 40 times bottomHeight; with bottomHeight 3 that is 348 by 120 pixels.
        bottomLayout.addView(cancleText, new LinearLayout.LayoutParams(bottomHeight * 116, bottomHeight * 40));
        // The middle spacer is the one kept in the public view field.
        bottomLayout.addView(view = new View(context), new LinearLayout.LayoutParams(0, bottomHeight, 1));
        //确定按钮
        sureText = new TextView(context);
        sureText.setText(context.getString(R.string.sure));
        sureText.setTextColor(ContextCompat.getColor(context, R.color.white));
        sureText.setBackgroundResource(R.drawable.shape_round_color_eb4035_50);
        sureText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        sureText.setGravity(Gravity.CENTER);
        bottomLayout.addView(sureText, new LinearLayout.LayoutParams(bottomHeight * 116, bottomHeight * 40));
        // Closing spacer that balances the first one, keeping the outer gaps equal.
        bottomLayout.addView(new View(context), new LinearLayout.LayoutParams(0, bottomHeight, 1));
    }
}
