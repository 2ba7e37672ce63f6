/*
 * Builds a confirm-dialog body in code. A white rounded card holds a bold title, up to three
 * message lines and a cancel/confirm button row, and a close icon sits over the card's top corner.
 * Every child is created in the constructor and exposed as a public field, so the caller fills,
 * shows and wires them after construction. Card spacing comes from TrackingCodes.dpInPixels, while
 * the button row is sized from the dp value computed first. The second and third message lines
 * start GONE and take no space until a caller shows them.
 */
package com.pridavan.dyzx.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.ScreenUtils2;

import www.yishanxiang.R;

public class DialogBaseCloseView extends RelativeLayout {

    /**
     * Pixel size of one dp as returned by ScreenUtils2.dp2px. It is set before the button row is
     * built because every spacer and button size there is a multiple of it.
     */
    private int dp;

    public ImageView topCloseBtn;
    public TextView titleText;
    public TextView contentText;
    public TextView contentText2;
    public TextView contentText3;
    public LinearLayout parentLlay;
    public TextView sureText;
    public TextView cancleText;
    /**
     * The gap between the two buttons. Unlike the outer spacers it is kept in a field, so code
     * holding the dialog can reach it.
     */
    public View view;

    public DialogBaseCloseView(Context context) {
        super(context);
        dp = ScreenUtils2.dp2px(context, 1.0F);
        // The root spans the parent's width and is only as tall as its children, so the dialog's
        // height follows the visible text lines.
        setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        parentLlay = new LinearLayout(context);
        parentLlay.setOrientation(LinearLayout.VERTICAL);
        LayoutParams layoutParams = new LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Every spacing in this view is looked up in TrackingCodes.dpInPixels by integer
        // key. Key 10 gives the card's side margins.
        layoutParams.setMargins(TrackingCodes.dpInPixels.get(10), 0, TrackingCodes.dpInPixels.get(10), 0);
        parentLlay.setLayoutParams(layoutParams);
        parentLlay.setBackgroundResource(R.drawable.shape_round_white_5);
        // Centre-horizontal gravity places wrap_content children, such as the message lines, in
        // the middle of the card's width.
        parentLlay.setGravity(Gravity.CENTER_HORIZONTAL);
        parentLlay.setPadding(0, TrackingCodes.dpInPixels.get(32), 0, TrackingCodes.dpInPixels.get(32));
        addView(parentLlay);

        topCloseBtn = new ImageView(context);
        LayoutParams topCloseBtnParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // The icon is added after the card, so it draws on top of the card. ALIGN_PARENT_END pins
        // it to the right edge in left-to-right layouts and to the left edge in right-to-left
        // ones. With no vertical rule it sits at the top of the root, over the card's top padding.
        topCloseBtnParams.addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE);
        topCloseBtn.setLayoutParams(topCloseBtnParams);
        // The padding widens the tappable area around the image without changing the image's drawn
        // size.
        topCloseBtn.setPadding(
                TrackingCodes.dpInPixels.get(10)
                , TrackingCodes.dpInPixels.get(12)
                , TrackingCodes.dpInPixels.get(25)
                , TrackingCodes.dpInPixels.get(10));
        topCloseBtn.setImageResource(R.mipmap.close_black_icon);
        addView(topCloseBtn);

        titleText = new TextView(context);
        titleText.setText(context.getString(R.string.prompt));
        LinearLayout.LayoutParams titleTextParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        titleText.setLayoutParams(titleTextParams);
        titleText.setTextColor(ContextCompat.getColor(context, R.color.black_text));
        titleText.setGravity(Gravity.CENTER_HORIZONTAL);
        titleText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        parentLlay.addView(titleText);

        contentText = new TextView(context);
        LinearLayout.LayoutParams contentTextParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // The bottom margin here sets the gap above the button row while the lines below stay
        // GONE.
        contentTextParams.setMargins(TrackingCodes.dpInPixels.get(20), TrackingCodes.dpInPixels.get(15), TrackingCodes.dpInPixels.get(20), TrackingCodes.dpInPixels.get(20));
        contentText.setLayoutParams(contentTextParams);
        contentText.setTextColor(ContextCompat.getColor(context, R.color.black_text));
        contentText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        parentLlay.addView(contentText);

        contentText2 = new TextView(context);
        LinearLayout.LayoutParams contentTextParams2 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        contentTextParams2.setMargins(TrackingCodes.dpInPixels.get(20), TrackingCodes.dpInPixels.get(25), TrackingCodes.dpInPixels.get(20), 0);
        contentText2.setLayoutParams(contentTextParams2);
        contentText2.setTextColor(ContextCompat.getColor(context, R.color.black_text));
        contentText2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        parentLlay.addView(contentText2);
        // It is hidden after being added. GONE keeps the view at its index between the first line
        // and the buttons but gives it no space, so a caller only has to set its text and
        // visibility.
        contentText2.setVisibility(GONE);

        contentText3 = new TextView(context);
        LinearLayout.LayoutParams contentTextParams3 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        contentTextParams3.setMargins(TrackingCodes.dpInPixels.get(20), 0, TrackingCodes.dpInPixels.get(20), 0);
        contentText3.setLayoutParams(contentTextParams3);
        contentText3.setTextColor(ContextCompat.getColor(context, R.color.black_text));
        contentText3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        parentLlay.addView(contentText3);
        contentText3.setVisibility(GONE);

        LinearLayout tumban = new LinearLayout(context);
        LayoutParams templayoutParams = new LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        tumban.setLayoutParams(templayoutParams);
        tumban.setOrientation(LinearLayout.HORIZONTAL);
        // Added last to the card, so the button row always comes after every message line.
        parentLlay.addView(tumban);

        // 第一个占位视图
        View view12 = new View(context);
        // Outer spacer, 32 dp wide and 1 dp tall, so only its width affects the row.
        LinearLayout.LayoutParams view12Params = new LinearLayout.LayoutParams(32 * dp, dp);
        tumban.addView(view12, view12Params);

        cancleText = new TextView(context);
        // Width 0 with weight 1 on both buttons makes them split equally whatever width the
        // spacers leave. For a 300 dp row that is 300 − (32 + 24 + 32) = 212 dp, so each button is
        // 106 dp wide and 40 dp tall.
        LinearLayout.LayoutParams cancleTextParams = new LinearLayout.LayoutParams(
                0,
                40 * dp,  // 固定高度 40dp
                1);
        cancleText.setText(context.getString(R.string.cancel));
        cancleText.setTextColor(ContextCompat.getColor(context, R.color.color_999999));
        cancleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        cancleText.setBackgroundResource(R.drawable.shape_round_color_f6f8fa_50);
        cancleText.setGravity(Gravity.CENTER);
        tumban.addView(cancleText, cancleTextParams);

        // 中间占位视图
        view = new View(context);
        LinearLayout.LayoutParams viewParams = new LinearLayout.LayoutParams(24 * dp, dp);
        tumban.addView(view, viewParams);

        sureText = new TextView(context);
        LinearLayout.LayoutParams sureTextParams = new LinearLayout.LayoutParams(
                0,
                40 * dp,  // 相同高度
                1);
        sureText.setText(context.getString(R.string.sure));
        sureText.setTextColor(ContextCompat.getColor(context, R.color.white));
        sureText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        // Apart from its label, this background and the white text are all that set the confirm
        // button apart from cancel.
        sureText.setBackgroundResource(R.drawable.shape_round_color_eb4035_50);
        sureText.setGravity(Gravity.CENTER);
        tumban.addView(sureText, sureTextParams);
        // 最后一个占位视图
        View view1 = new View(context);
        LinearLayout.LayoutParams view1Params = new LinearLayout.LayoutParams(32 * dp, dp);
        // The closing spacer matches the first, so the two buttons sit symmetrically in the row.
        tumban.addView(view1, view1Params);

    }

}
