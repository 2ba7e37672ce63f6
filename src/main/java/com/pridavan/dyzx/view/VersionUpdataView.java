/*
 * Builds an update prompt entirely in code. A full-size RelativeLayout holds a white rounded card,
 * and a header image is drawn over the card's top edge. The card stacks a bold title, a content
 * line and a row with a cancel button and a confirm button. Title and button captions come from
 * string resources, and the content text starts empty. No listeners are set here; the card and the
 * four text views are public fields, so other code can set their text or handlers.
 */
package com.pridavan.dyzx.view;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.ScreenUtils2;

import www.yishanxiang.R;

public class VersionUpdataView extends RelativeLayout {
    //父容器
    public LinearLayout parentLlay;
    //标题
    public TextView titleText;
    //内容
    public TextView contentText;
    //取消
    public TextView cancleText;
    //确定
    public TextView sureText;
    /**
     * All layout happens in the constructor, so every public field is non-null once the object
     * exists; nothing is inflated from XML.
     */
    public VersionUpdataView(Context context) {
        super(context);
        // Matches the parent in both directions, so horizontal centring of the card and image is
        // measured against the whole area the host provides.
        setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT));
        ImageView imageView = new ImageView(context);
        imageView.setImageResource(R.mipmap.updata_app_dialog_top);
        // The header image spans the full width minus the 27 margins set on each side below; its
        // height comes from ScreenUtils2.dp2px(context,160).
        RelativeLayout.LayoutParams imagePa = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, ScreenUtils2.dp2px(context,160));
        imagePa.addRule(CENTER_HORIZONTAL);
        imagePa.setMargins(TrackingCodes.dpInPixels.get(27),0,TrackingCodes.dpInPixels.get(27),0);
        //父容器
        parentLlay = new LinearLayout(context);
        parentLlay.setOrientation(LinearLayout.VERTICAL);
        // The card has a fixed width of dp2px(288) and wraps its content vertically; the top
        // margin of 100 leaves room above it for the upper part of the header image.
        RelativeLayout.LayoutParams linearLayout = new RelativeLayout.LayoutParams(ScreenUtils2.dp2px(context,288),LayoutParams.WRAP_CONTENT);
        linearLayout.setMargins(0, TrackingCodes.dpInPixels.get(100),0,0);
        linearLayout.addRule(CENTER_HORIZONTAL);
        parentLlay.setLayoutParams(linearLayout);
        parentLlay.setBackgroundResource(R.drawable.shape_round_white_18);
        parentLlay.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        addView(parentLlay);

        // The image is added after the card, so RelativeLayout draws it above the card. The card
        // starts 100 from the top and the image is 160 tall, so the image covers roughly the
        // card's first 60 where the two overlap.
        addView(imageView, imagePa);
        //标题
        titleText = new TextView(context);
        titleText.setText(context.getString(R.string.prompt));
        LinearLayout.LayoutParams ti = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        // The 76 top margin pushes the title below the part of the card that the header image
        // covers; a smaller value would put the title under the image.
        ti.setMargins(0,TrackingCodes.dpInPixels.get(76),0,0);
        titleText.setLayoutParams(ti);
        titleText.setTextColor(ContextCompat.getColor(context,R.color.color_eb4035));
        titleText.setGravity(Gravity.CENTER_HORIZONTAL);
        titleText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        titleText.setTextSize(20);
        parentLlay.addView(titleText);
        //内容
        contentText = new TextView(context);
        LinearLayout.LayoutParams conText = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        // Content sits 20 in from each side of the card and 16 below the title; it shows nothing
        // until contentText is given text.
        conText.setMargins(TrackingCodes.dpInPixels.get(20),TrackingCodes.dpInPixels.get(16),TrackingCodes.dpInPixels.get(20),0);
        contentText.setLayoutParams(conText);
        contentText.setTextColor(ContextCompat.getColor(context,R.color.black));
        contentText.setTextSize(14);
        parentLlay.addView(contentText);

        LinearLayout linearLayout2 = new LinearLayout(context);
        LayoutParams linParentPa = new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        linearLayout2.setLayoutParams(linParentPa);
        linearLayout2.setOrientation(LinearLayout.HORIZONTAL);
        parentLlay.addView(linearLayout2);
        cancleText = new TextView(context);
        // Both buttons are 116 by 40. With cancel's margins of 16 on the left and 24 on the right,
        // and confirm's 16 on the right, the row needs 16+116+24+116+16 = 288, the card width, so
        // widening a button or margin pushes the row past the card.
        LinearLayout.LayoutParams canPa = new LinearLayout.LayoutParams(TrackingCodes.dpInPixels.get(116),TrackingCodes.dpInPixels.get(40));
        canPa.leftMargin = TrackingCodes.dpInPixels.get(16);
        canPa.rightMargin = TrackingCodes.dpInPixels.get(24);
        // The 28 bottom margin on each button sets the gap between the buttons and the card's
        // lower edge.
        canPa.bottomMargin = TrackingCodes.dpInPixels.get(28);
        cancleText.setLayoutParams(canPa);
        cancleText.setText(context.getString(R.string.cancel));
        cancleText.setTextColor(ContextCompat.getColor(context, R.color.color_999999));
        cancleText.setTextSize(15);
        cancleText.setGravity(Gravity.CENTER);
        cancleText.setTypeface(Typeface.DEFAULT_BOLD);
        cancleText.setBackgroundResource(R.drawable.shape_round_color_f6f8fa_50);
        linearLayout2.addView(cancleText);

        sureText = new TextView(context);
        LinearLayout.LayoutParams sureTextPa = new LinearLayout.LayoutParams(TrackingCodes.dpInPixels.get(116),TrackingCodes.dpInPixels.get(40));
        sureTextPa.rightMargin = TrackingCodes.dpInPixels.get(16);
        sureTextPa.bottomMargin = TrackingCodes.dpInPixels.get(28);

        sureText.setLayoutParams(sureTextPa);
        sureText.setText(context.getString(R.string.sure));
        sureText.setTextColor(ContextCompat.getColor(context,R.color.white));
        sureText.setTextSize(15);
        sureText.setTypeface(Typeface.DEFAULT_BOLD);
        sureText.setBackgroundResource(R.drawable.shape_round_color_f92c1b_50);
        sureText.setGravity(Gravity.CENTER);
        linearLayout2.addView(sureText);
    }
}
