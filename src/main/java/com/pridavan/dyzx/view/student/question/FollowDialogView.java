/*
 * Builds a bottom panel with share, cancel-follow and dismiss rows, exposed as public TextViews so
 * the owner can attach actions. The same view also animates other views' backgrounds.
 * changeBgColor fades a given view between a chosen colour and a remembered default, and
 * hideBgColor clears the background. The remembered default is kept in two fields that the first
 * changeBgColor call fills and every later call on this instance reuses.
 */
package com.pridavan.dyzx.view.student.question;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.pridavan.dyzx.base.TrackingCodes;

import www.yishanxiang.R;

public class FollowDialogView extends LinearLayout {
    /**
     * init runs from either constructor and needs this context to build child views, so it is
     * assigned before init is called.
     */
    private Context context;
    public RelativeLayout relativeLayout;
    public TextView shareText, cancleText, disText;

    public FollowDialogView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    /**
     * This is the inflation constructor, and it runs the same init.
     */
    public FollowDialogView(Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }


    private void init() {
        this.setOrientation(LinearLayout.VERTICAL);
        this.setLayoutParams(new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        // Full size, vertical and bottom gravity together put the rounded panel at the bottom,
        // with the rest of this view empty above it.
        this.setGravity(Gravity.BOTTOM);
        relativeLayout = new RelativeLayout(context);
        relativeLayout.setPadding(
                TrackingCodes.dpInPixels.get(14),
                TrackingCodes.dpInPixels.get(17),
                TrackingCodes.dpInPixels.get(14),
                TrackingCodes.dpInPixels.get(35)
        );
        relativeLayout.setBackgroundResource(R.drawable.shape_round_f5f5f5_top_10);
        this.addView(relativeLayout);
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setBackgroundColor(getResources().getColor(R.color.white));
        linearLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        // This drawable replaces the white colour set two lines up as the background.
        linearLayout.setBackgroundResource(R.drawable.shape_round_white_3);
        relativeLayout.addView(linearLayout);

        //分享
        LinearLayout.LayoutParams layoutParamsMpWc = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, TrackingCodes.dpInPixels.get(54));
        // This single params object (height entry 54, left margin entry 20) is given to both
        // shareText and cancleText, so changing it alters both rows.
        layoutParamsMpWc.leftMargin = TrackingCodes.dpInPixels.get(20);
        shareText = new TextView(context);
        shareText.setLayoutParams(layoutParamsMpWc);
        shareText.setTextSize(14);
        shareText.setBackgroundColor(getResources().getColor(R.color.white));
        shareText.setTextColor(getResources().getColor(R.color.color_333333));
        shareText.setCompoundDrawablesWithIntrinsicBounds(context.getDrawable(R.mipmap.sc_follow_share), null, null, null);
        shareText.setText(R.string.share);
        shareText.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(12));
        shareText.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        // A divider, entry 1 tall, sits between the share and cancel-follow rows.
        View view = new View(context);
        view.setBackgroundColor(getResources().getColor(R.color.color_f5f5f5));
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, TrackingCodes.dpInPixels.get(1)));
        //取消关注
        cancleText = new TextView(context);
        cancleText.setLayoutParams(layoutParamsMpWc);
        cancleText.setTextSize(14);
        cancleText.setTextColor(getResources().getColor(R.color.color_333333));
        cancleText.setBackgroundColor(getResources().getColor(R.color.white));
        cancleText.setCompoundDrawablesWithIntrinsicBounds(context.getDrawable(R.mipmap.sc_follow_cancle), null, null, null);
        cancleText.setText(R.string.cancel_follow);
        cancleText.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(12));
        cancleText.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        // A spacer, entry 20 tall, separates the dismiss row from the two action rows.
        View view2 = new View(context);
        view2.setBackgroundColor(getResources().getColor(R.color.color_f5f5f5));
        view2.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, TrackingCodes.dpInPixels.get(20)));

        disText = new TextView(context);
        // The dismiss row gets its own params (height entry 42, no left margin), and its text is
        // centred.
        layoutParamsMpWc = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, TrackingCodes.dpInPixels.get(42));
        disText.setLayoutParams(layoutParamsMpWc);
        disText.setTextSize(14);
        disText.setTextColor(getResources().getColor(R.color.color_333333));
        disText.setBackgroundColor(getResources().getColor(R.color.white));
        disText.setText(R.string.cancel);
        disText.setGravity(Gravity.CENTER);

        // The add order sets the top-to-bottom order of the rows.
        linearLayout.addView(shareText);
        linearLayout.addView(view);
        linearLayout.addView(cancleText);
        linearLayout.addView(view2);
        linearLayout.addView(disText);
    }



    /**
     * The first changeBgColor call sets this flag, and after that firstDefaultColor stays fixed
     * for the life of this instance.
     */
    private boolean firstDefaultColorHasSet = false ;

    private int firstDefaultColor ;
    /**
     * 渐变 背景色
     */
    public void changeBgColor(View view, int selectColor,
                                 int   defaultColor, int duration,
                                 boolean reversal) {
        if(view == null) return ;
        int startColor;
        int endColor ;
        // The background is set to partTranslucent before it is read below. On the first call the
        // captured colour is therefore that resource's colour, when it yields a ColorDrawable.
        view.setBackgroundColor(getResources().getColor(R.color.partTranslucent));
        if(!firstDefaultColorHasSet) {
            // A background that is not a ColorDrawable throws ClassCastException, which is caught
            // here. Every branch sets the flag, so the read is tried only once.
            try {
                ColorDrawable colorDrawable = ((ColorDrawable)view.getBackground());
                if(colorDrawable != null) {
                    firstDefaultColor = colorDrawable.getColor() ;
                    firstDefaultColorHasSet = true ;
                }else {
                    firstDefaultColorHasSet = true ;
                }
            }catch (Exception e) {
                e.printStackTrace();
                firstDefaultColorHasSet = true ;
            }
        }
        // Every branch above leaves the flag true, so firstDefaultColor replaces defaultColor as
        // one end of the fade.
        if(firstDefaultColorHasSet) {
            defaultColor = firstDefaultColor ;
        }
        // With reversal true the fade runs from selectColor to the default; with reversal false it
        // runs from the default to selectColor.
        if(reversal) {
            startColor = selectColor ;
            endColor = defaultColor ;
        }else {
            startColor = defaultColor ;
            endColor = selectColor ;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // ofArgb interpolates each ARGB channel and calls setBackgroundColor on every frame
            // for duration milliseconds. Below API 21 the end colour is set at once.
            ObjectAnimator buttonColor = ObjectAnimator.ofArgb(view, "backgroundColor",
                    startColor, endColor);
            buttonColor.setDuration(duration);
            buttonColor.start();
        }else {
            view.setBackgroundColor(endColor);
        }
    }
    /**
     * 关闭 背景色变成透明色
     */
    public void hideBgColor(View view ) {
        // Removes the background drawable entirely; a later changeBgColor sets partTranslucent
        // again before it animates.
        if(view == null) return ;
        view.setBackground(null);
    }

}
