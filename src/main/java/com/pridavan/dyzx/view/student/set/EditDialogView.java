/*
 * Builds the rounded white card of a prompt dialog in code: a title, a text field with a rounded
 * background, a thin divider, a hint line, and a row with cancel and confirm buttons. Everything
 * is created in the single constructor. That constructor takes only a Context, so the view cannot
 * be inflated from XML and is created with new. No listeners are set, and the hint starts empty;
 * callers fill in text and wire the buttons through the public fields.
 */
package com.pridavan.dyzx.view.student.set;

import android.content.Context;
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

public class EditDialogView extends RelativeLayout {
    public TextView titleText;
    public TextView cancleText;
    public TextView sureText;
    public View view;
    public View lineView1;
    public EditText editTv;
    public TextView editHintTv;

    public EditDialogView(Context context) {
        super(context);
        int bottomHeight = ScreenUtils2.dp2px(context, 1);
        RelativeLayout rlayout = this;
        // Asks its parent for full width and a height that wraps the card.
        rlayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        RelativeLayout.LayoutParams relativeLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Side margins of dpInPixels for 10 inset the card from the dialog edges.
        relativeLayoutParams.setMargins(TrackingCodes.dpInPixels.get(10), 0, TrackingCodes.dpInPixels.get(10), 0);
        linearLayout.setLayoutParams(relativeLayoutParams);
        linearLayout.setBackgroundResource(R.drawable.shape_round_white_5);
        linearLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        // Top padding only; the space below the buttons comes from their bottom margins of 24.
        linearLayout.setPadding(0, TrackingCodes.dpInPixels.get(32), 0, 0);
        rlayout.addView(linearLayout);
        titleText = new TextView(context);
        // Starts with the shared prompt string; callers may replace it through the field.
        titleText.setText(context.getString(R.string.prompt));
        titleText.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        titleText.setTextColor(ContextCompat.getColor(context, R.color.black_text));
        titleText.setTextSize(16);
        linearLayout.addView(titleText);

        // The rounded background resource replaces the EditText's default background, so its usual
        // underline is not drawn.
        editTv = new EditText(context);
        editTv.setBackgroundResource(R.drawable.shape_round_editdl_faf8fa_4);
        editTv.setTextColor(context.getResources().getColor(R.color.black));
        editTv.setTextSize(14);
        editTv.setHintTextColor(context.getResources().getColor(R.color.color_999999));
        editTv.setPadding(TrackingCodes.dpInPixels.get(12), TrackingCodes.dpInPixels.get(10), TrackingCodes.dpInPixels.get(12), TrackingCodes.dpInPixels.get(10));
        // Margins of 20 on the sides and 19 on top place the field under the title.
        linearLayout.addView(editTv, LayoutParamsUtils.linearLayoutParamsWithMargins(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 20f, 19f, 20f, 0f));

        //分割线
        lineView1 = new View(context);
        lineView1.setBackgroundColor(ContextCompat.getColor(context, R.color.background));
        // Divider with a height value of 1 and side margins of 25, drawn in the background colour
        // between the field and the hint line.
        linearLayout.addView(lineView1, LayoutParamsUtils.linearLayoutParamsWithMargins(ViewGroup.LayoutParams.MATCH_PARENT, 1f, 25f, 0f, 25f, 0f));

        // Hint line below the divider; it stays empty until a caller sets its text.
        editHintTv = new TextView(context);
        editHintTv.setTextColor(context.getResources().getColor(R.color.color_333333));
        editHintTv.setTextSize(12);
        linearLayout.addView(editHintTv, LayoutParamsUtils.linearLayoutParamsWithMargins(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 20f, 10f, 20f, 0f));

        //取消、确定
        LinearLayout bottomLayout = new LinearLayout(context);
        // Plain row whose width the two weighted buttons split between them.
        bottomLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        bottomLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.addView(bottomLayout);
        //取消
        cancleText = new TextView(context);
        // Both buttons use width 0 with weight 1, so they split the row in half whatever their
        // text. Cancel has no right margin, so the row reads margin, cancel, margin, confirm,
        // margin. That gives three equal gaps of dpInPixels.get(24) each.
        LinearLayout.LayoutParams relativeLayoutParams1 = new LinearLayout.LayoutParams(0, RelativeLayout.LayoutParams.WRAP_CONTENT);
        relativeLayoutParams1.weight = 1;
        relativeLayoutParams1.setMargins(TrackingCodes.dpInPixels.get(24), TrackingCodes.dpInPixels.get(24), 0, TrackingCodes.dpInPixels.get(24));
        cancleText.setLayoutParams(relativeLayoutParams1);
        cancleText.setBackgroundResource(R.drawable.shape_round_color_f6f8fa_50);
        // Button height comes from the text plus top and bottom padding of 9, since the layout
        // height is WRAP_CONTENT.
        cancleText.setPadding(0, TrackingCodes.dpInPixels.get(9), 0, TrackingCodes.dpInPixels.get(9));
        cancleText.setText(context.getString(R.string.cancel));
        cancleText.setTextColor(ContextCompat.getColor(context, R.color.color_999999));
        cancleText.setTextSize(15);
        cancleText.setGravity(Gravity.CENTER);
        bottomLayout.addView(cancleText);
        //确定按钮
        sureText = new TextView(context);
        LinearLayout.LayoutParams relativeLayoutParams2 = new LinearLayout.LayoutParams(0, RelativeLayout.LayoutParams.WRAP_CONTENT);
        relativeLayoutParams2.weight = 1;
        // Same weight and height rule as cancel, so the two buttons always match in size.
        relativeLayoutParams2.setMargins(TrackingCodes.dpInPixels.get(24), TrackingCodes.dpInPixels.get(24), TrackingCodes.dpInPixels.get(24), TrackingCodes.dpInPixels.get(24));
        sureText.setLayoutParams(relativeLayoutParams2);
        sureText.setPadding(0, TrackingCodes.dpInPixels.get(9), 0, TrackingCodes.dpInPixels.get(9));
        sureText.setText(context.getString(R.string.sure));
        // Filled background with white text sets confirm apart from the cancel button.
        sureText.setBackgroundResource(R.drawable.shape_round_color_f92c1b_50);
        sureText.setTextColor(ContextCompat.getColor(context, R.color.white));
        sureText.setTextSize(15);
        sureText.setGravity(Gravity.CENTER);
        bottomLayout.addView(sureText);
    }
}
