/*
 * Lays out, entirely in code, the card shown when a medal is awarded: a rounded white panel of
 * fixed height, a decorative image pinned near its top, and a vertical column holding a heading, a
 * medal picture, a medal title and a two-line message. The plain constructor and the one used for
 * XML inflation with attributes both store the context and then call init(), which builds the
 * whole view tree once. All texts and images are fixed resources or literals, and no field exposes
 * the children.
 */
package com.pridavan.dyzx.view.student.mine;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.ScreenUtils2;

import www.yishanxiang.R;

public class MedalDialogView extends RelativeLayout {

    public MedalDialogView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This is assigned before init() because init() reads the field for every child view. The
        // field is declared below the constructors, but it is still set in time.
        this.context = context;
        init();
    }

    public MedalDialogView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    private Context context;

    private void init() {
        // Height is fixed through ScreenUtils2.dp2px for 382, while width follows the parent minus
        // the left and right margins. Content taller than that height is cut off rather than
        // enlarging the card.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, ScreenUtils2.dp2px(context, 382));
        layoutParams.leftMargin = TrackingCodes.dpInPixels.get(30);
        layoutParams.rightMargin = TrackingCodes.dpInPixels.get(30);
        setBackgroundResource(R.drawable.shape_round_white_10);
        setLayoutParams(layoutParams);

        ImageView imageView = new ImageView(context);
        RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
        );
        layoutParams1.addRule(RelativeLayout.CENTER_HORIZONTAL);
        layoutParams1.topMargin = TrackingCodes.dpInPixels.get(36);
        imageView.setLayoutParams(layoutParams1);
        imageView.setImageResource(R.mipmap.medal_dialog_bg);
        // This image is added first, so it is drawn underneath. The column added next fills the
        // whole card and its views draw over this image, which makes it a backdrop rather than a
        // row of the column.
        addView(imageView);

        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT
        );
        // The bottom margin keeps the column's last line away from the card's rounded bottom edge.
        params.bottomMargin = TrackingCodes.dpInPixels.get(40);
        linearLayout.setLayoutParams(params);
        addView(linearLayout);

        TextView textView = new TextView(context);
        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        params1.topMargin = TrackingCodes.dpInPixels.get(36);
        params1.gravity = Gravity.CENTER;
        textView.setLayoutParams(params1);
        ScreenUtils2.identityPx(context, 24);
        textView.setTextSize(24);
        textView.setTextColor(getResources().getColor(R.color.black_text));
        textView.setText(R.string.medal_congratulations_get);
        linearLayout.addView(textView);

        ImageView imageView1 = new ImageView(context);
        // The medal picture is the only child with fixed pixel dimensions from ScreenUtils2.dp2px
        // (155 by 142); the text views wrap their content.
        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(
                ScreenUtils2.dp2px(context, 155),
                ScreenUtils2.dp2px(context, 142)
        );
        params2.gravity = Gravity.CENTER;
        params2.topMargin = TrackingCodes.dpInPixels.get(30);
        imageView1.setLayoutParams(params2);
        imageView1.setImageResource(R.mipmap.medal_img_sel);
        linearLayout.addView(imageView1);


        TextView textView1 = new TextView(context);
        LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        params3.gravity = Gravity.CENTER;
        params3.topMargin = TrackingCodes.dpInPixels.get(20);
        textView1.setLayoutParams(params3);
        textView1.setTextColor(getResources().getColor(R.color.black_text));
        ScreenUtils2.identityPx(context, 18);
        textView1.setTextSize(18);
        // The level title and the message below are literal strings, so the dialog shows the same
        // text each time it is built.
        textView1.setText("传播大使LV.1");
        linearLayout.addView(textView1);


        TextView textView2 = new TextView(context);
        LinearLayout.LayoutParams params4 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        params4.topMargin = TrackingCodes.dpInPixels.get(15);
        params4.gravity = Gravity.CENTER;
        textView2.setLayoutParams(params4);
        // Gravity on the TextView itself centres each line of the two-line message within its own
        // box. The layout gravity above only centres that box in the column.
        textView2.setGravity(Gravity.CENTER);
        textView2.setTextSize(14);
        textView2.setTextColor(getResources().getColor(R.color.color_999999));
        textView2.setText("学习时间超过30分钟，加油！\n在学习的路上【知行课堂】陪你一起走");
        linearLayout.addView(textView2);
    }
}
