/*
 * Builds the body of a dialog in code: a rounded white panel set 51 below the top, an icon centred
 * over the panel's upper edge, a message line and a full-width confirm button inside the panel,
 * and a round close icon below it. The outer RelativeLayout holds the panel, the icon and the
 * close button, and the panel's id is the anchor for the close button's position. Message text and
 * click handling are not set here; the owner sets them through the public contentText, sureText
 * and closeIv.
 */
package com.pridavan.dyzx.view;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.pridavan.dyzx.utils.ScreenUtils2;

import www.yishanxiang.R;

import static com.pridavan.dyzx.base.TrackingCodes.dpInPixels;

public class LiveMakeDialogView extends RelativeLayout {
    /**
     * Pixels for one dp, computed once and used as a multiplier: if dp2px returns 3, the spacers
     * are 60 px wide and the button is 120 px tall.
     */
    private int dp;
    public TextView contentText,sureText;
    public ImageView closeIv;
    public LinearLayout parentLlay;
    public View view;
    public LiveMakeDialogView(Context context) {
        super(context);
        dp = ScreenUtils2.dp2px(context, 1);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        setLayoutParams(layoutParams);
        RelativeLayout relativeLayout = new RelativeLayout(context);
        // The panel needs an id so the close icon can be placed BELOW it.
        relativeLayout.setId(R.id.live_make_dialog_rlay);
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // The 51 top margin leaves room above the panel for the top icon, which starts at the
        // outer layout's top edge and reaches down over the panel.
        params.setMargins(dpInPixels.get(10),dpInPixels.get(51),
                dpInPixels.get(10),0);
        relativeLayout.setLayoutParams(params);
        relativeLayout.setBackgroundResource(R.drawable.shape_round_white_20);
        addView(relativeLayout);
        ImageView imageView = new ImageView(context);
        LayoutParams params1 = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // The background art is pinned to the panel's top. parentLlay has no rules and is added
        // after it, so the content starts at the same top edge and is drawn over the art.
        params1.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        imageView.setLayoutParams(params1);
        imageView.setImageResource(R.mipmap.live_make_dialog_bg);
        relativeLayout.addView(imageView);
        parentLlay = new LinearLayout(context);
        parentLlay.setOrientation(LinearLayout.VERTICAL);
        LayoutParams params2 = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        parentLlay.setLayoutParams(params2);
        parentLlay.setGravity(Gravity.CENTER_HORIZONTAL);
        // The 41 top padding pushes the message down past the part of the panel that the top icon
        // overlaps.
        parentLlay.setPadding(0,dpInPixels.get(41),0,
                dpInPixels.get(22));
        relativeLayout.addView(parentLlay);
        ImageView topIcon = new ImageView(context);
        LayoutParams params3 = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params3.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        topIcon.setLayoutParams(params3);
        topIcon.setImageResource(R.mipmap.live_make_dialog_top_icon);
        // Added after the panel and with no vertical rule, the icon sits at the very top and is
        // drawn over the panel's upper edge.
        addView(topIcon);
        contentText = new TextView(context);
        LinearLayout.LayoutParams params4 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params4.setMargins(dpInPixels.get(20),
                dpInPixels.get(30),dpInPixels.get(20),
                0);
        contentText.setLayoutParams(params4);
        contentText.setTextColor(ContextCompat.getColor(context,R.color.color_333333));
        contentText.setTextSize(TypedValue.COMPLEX_UNIT_SP,16);
        contentText.setGravity(Gravity.CENTER_HORIZONTAL);
        parentLlay.addView(contentText);
        LinearLayout linearLayout = new LinearLayout(context);
        LinearLayout.LayoutParams params5 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params5.topMargin= dpInPixels.get(30);
        linearLayout.setLayoutParams(params5);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        parentLlay.addView(linearLayout);
        View view1 = new View(context);
        // A 20 dp spacer on each side with the weighted, zero-width button between them makes the
        // button take all the remaining width: in a 300 dp row it is 260 dp wide.
        LinearLayout.LayoutParams params6 = new LinearLayout.LayoutParams(20*dp, dp);
        linearLayout.addView(view1,params6);

        sureText = new TextView(context);
        LinearLayout.LayoutParams params7 = new LinearLayout.LayoutParams(0, 40*dp, 1);
        sureText.setText(context.getString(R.string.sure));
        sureText.setTextColor(ContextCompat.getColor(context,R.color.white));
        sureText.setTextSize(TypedValue.COMPLEX_UNIT_SP,15);
        sureText.setBackgroundResource(R.drawable.shape_round_color_eb4035_50);
        sureText.setGravity(Gravity.CENTER);
        linearLayout.addView(sureText,params7);
        View view2 = new View(context);
        LinearLayout.LayoutParams params8 = new LinearLayout.LayoutParams(20*dp, dp);
        linearLayout.addView(view2,params8);

        closeIv = new ImageView(context);
        // The close icon is 40 by 40 with 5 padding on each side, leaving a 30 by 30 image,
        // centred 25 below the panel.
        LayoutParams params9 = new LayoutParams(dpInPixels.get(40),
                dpInPixels.get(40));
        params9.addRule(RelativeLayout.BELOW, R.id.live_make_dialog_rlay);
        params9.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        params9.topMargin = dpInPixels.get(25);
        closeIv.setLayoutParams(params9);
        closeIv.setPadding(dpInPixels.get(5), dpInPixels.get(5),
                dpInPixels.get(5), dpInPixels.get(5));
        closeIv.setImageResource(R.mipmap.dialog_close_icon);
        addView(closeIv);
    }
}
