/*
 * Builds in code a dimmed, full-screen panel that shows an obtained certificate. It has a title
 * row with a close icon, a large image area with scrolling text laid over it, and a rounded button
 * below. The whole tree is created in the single Context constructor, so the view can only be made
 * from code. The image, the text and the click handling are left to the caller through public
 * fields.
 */
package com.pridavan.dyzx.view.student.member;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.ScreenUtils2;

import www.yishanxiang.R;

public class MemberCertificateView extends LinearLayout {

    /**
     * Public handles; imageView has no image and contentText no text until the caller sets them.
     */
    public RelativeLayout llContent;
    public ImageView ivClose,imageView;
    public TextView contentText,applyText;
    public MemberCertificateView(Context context){
        super(context);

        setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT));

        setBackgroundColor(ContextCompat.getColor(context,R.color.black_99));
        setOrientation(LinearLayout.VERTICAL);
        // Gravity CENTER keeps the title row, the certificate box and the button together as one
        // group in the middle of the screen.
        setGravity(Gravity.CENTER);

        RelativeLayout rootBody = new RelativeLayout(context);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        // 35 dp side margins make the title row narrower than the screen.
        params.leftMargin = ScreenUtils2.dp2px(context,35);
        params.rightMargin = ScreenUtils2.dp2px(context,35);
        rootBody.setLayoutParams(params);
        addView(rootBody);

        TextView titleTxt = new TextView(context);
        RelativeLayout.LayoutParams rootParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The title is centered in the row while the close icon sits at the row's end edge, so
        // both share one line.
        rootParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        titleTxt.setLayoutParams(rootParams);
        titleTxt.setText(context.getString(R.string.you_have_obtained_the_certificate));
        titleTxt.setTextSize(16);
        titleTxt.setTextColor(ContextCompat.getColor(context,R.color.white));
        rootBody.addView(titleTxt);


        ivClose = new ImageView(context);
        RelativeLayout.LayoutParams closeParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
        closeParams.addRule(RelativeLayout.ALIGN_PARENT_END);
        ivClose.setLayoutParams(closeParams);
        // 2 dp padding slightly enlarges the icon's touch area.
        ivClose.setPadding(TrackingCodes.dpInPixels.get(2),TrackingCodes.dpInPixels.get(2),TrackingCodes.dpInPixels.get(2),TrackingCodes.dpInPixels.get(2));
        ivClose.setImageResource(R.mipmap.member_certificate_close_ic);
        // Has a resource id so it can be found or matched by that id.
        ivClose.setId(R.id.member_detial_cert_close);
        rootBody.addView(ivClose);

        llContent = new RelativeLayout(context);

        // The box is 60% of screen height by 85% of width, each truncated to int; for example, a
        // 1080 x 2340 px screen gives 918 x 1404 px.
        int linHig = (int) (ScreenUtils2.getScreenHeight(context) * 0.6f);
        int contentW = (int) (ScreenUtils2.getScreenWidth(context) * 0.85f);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(contentW, linHig);
        layoutParams.topMargin= ScreenUtils2.dp2px(context,24);
        layoutParams.gravity = Gravity.CENTER;
        llContent.setLayoutParams(layoutParams);
        addView(llContent);

        imageView = new ImageView(context);
        // Fills the box, so the image forms the backdrop for the text placed over it.
        imageView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,FrameLayout.LayoutParams.MATCH_PARENT));
        llContent.addView(imageView);


        RelativeLayout liBody = new RelativeLayout(context);
        liBody.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT));
        // liBody is added after the image, so it and its text draw on top; the 39 dp and 32 dp
        // side padding set the text column's edges.
        liBody.setPadding(TrackingCodes.dpInPixels.get(39),0,TrackingCodes.dpInPixels.get(32),0);
        llContent.addView(liBody);

        NestedScrollView scrollView = new NestedScrollView(context);
        RelativeLayout.LayoutParams scrollLParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT);
        // Top and bottom margins of 145 dp and 110 dp confine the text to a band in the middle of
        // the box, and longer text scrolls within that band.
        scrollLParams.topMargin = ScreenUtils2.dp2px(context,145);
        scrollLParams.bottomMargin = TrackingCodes.dpInPixels.get(110);
        scrollView.setOverScrollMode(NestedScrollView.OVER_SCROLL_NEVER);
        scrollView.setLayoutParams(scrollLParams);
        liBody.addView(scrollView);


        contentText = new TextView(context);
        contentText.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,FrameLayout.LayoutParams.WRAP_CONTENT));
        contentText.setTextColor(ContextCompat.getColor(context,R.color.color_666666));
        contentText.setTextSize(15f);
        scrollView.addView(contentText);


        applyText = new TextView(context);
        // Here LayoutParams is the LinearLayout.LayoutParams this class inherits, giving a fixed
        // 120 x 40 dp button placed 32 dp below the box.
        LayoutParams textLParams = new LayoutParams(ScreenUtils2.dp2px(context,120), TrackingCodes.dpInPixels.get(40));
        textLParams.setMargins(0,TrackingCodes.dpInPixels.get(32),0,0);
        applyText.setLayoutParams(textLParams);
        applyText.setBackgroundResource(R.drawable.shape_round_strock_white_20);
        applyText.setText(context.getString(R.string.member_certificate_save));
        applyText.setTextSize(14f);
        applyText.setTextColor(ContextCompat.getColor(context,R.color.white));
        applyText.setGravity(Gravity.CENTER);
        addView(applyText);

    }
}
