/*
 * Builds a scrolling certificate screen in code: a red heading, a fixed-size white card and a
 * hidden apply button, stacked and centered in one column. The card layers a full-size ImageView
 * under a text overlay. The overlay's inner NestedScrollView fills a band between a top margin and
 * a bottom margin, so long content scrolls inside the card while the card scrolls with the page.
 * The constructor sets only the heading and button labels. A caller uses the public view fields to
 * load the image, set the content text and show the button.
 */
package com.pridavan.dyzx.view.student.camp;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.ScreenUtils2;

import www.yishanxiang.R;

public class CertificateView extends ScrollView {
    public ImageView imageView;
    public TextView applyText;
    public TextView titleText;
    public TextView contentText;
    public TextView bottomText;

    public CertificateView(Context context) {
        super(context);
        //移除上下滑动阴影
        setOverScrollMode(ScrollView.OVER_SCROLL_NEVER);
        setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        setBackgroundColor(ContextCompat.getColor(context, R.color.color_f7f7f7));
        // A ScrollView takes a single direct child, so every section goes into this one vertical
        // column. The column wraps its height, so the page scrolls only once the content is taller
        // than the screen.
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        addView(linearLayout);

        titleText = new TextView(context);
        titleText.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        titleText.setText(context.getString(R.string.you_have_obtained_the_certificate));
        titleText.setTextSize(16f);
        // Top and bottom padding both use the value at index 28 of
        // TrackingCodes.dpInPixels, in pixels.
        titleText.setPadding(0, TrackingCodes.dpInPixels.get(28), 0, TrackingCodes.dpInPixels.get(28));
        titleText.setTextColor(ContextCompat.getColor(context, R.color.color_f84840));
        linearLayout.addView(titleText);

        // The card has a fixed size from ScreenUtils2.dp2px applied to 320 by 480. Its white
        // background shows around the image wherever the drawable does not fill the card.
        RelativeLayout imageLayout = new RelativeLayout(context);
        LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(ScreenUtils2.dp2px(context, 320)
                , ScreenUtils2.dp2px(context, 480));
        imageParams.bottomMargin = TrackingCodes.dpInPixels.get(30);
        imageLayout.setLayoutParams(imageParams);
        imageLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        linearLayout.addView(imageLayout);

        imageView = new ImageView(context);
        imageView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT
                , FrameLayout.LayoutParams.MATCH_PARENT));
        // The image is added before textLayout, so the text overlay is drawn on top of it.
        imageLayout.addView(imageView);

        RelativeLayout textLayout = new RelativeLayout(context);
        textLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT
                , RelativeLayout.LayoutParams.MATCH_PARENT));
        textLayout.setPadding(TrackingCodes.dpInPixels.get(39), 0, TrackingCodes.dpInPixels.get(32), 0);
        imageLayout.addView(textLayout);
        NestedScrollView scroll = new NestedScrollView(context);
        RelativeLayout.LayoutParams scrollParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT
                , RelativeLayout.LayoutParams.MATCH_PARENT);
        // The text band starts below the card's upper part and stops above the bottom margin from
        // index 110, so the content is confined to that window of the image. Content taller than
        // the band scrolls inside it without moving the page.
        scrollParams.topMargin = ScreenUtils2.dp2px(context, 170);
        scrollParams.bottomMargin = TrackingCodes.dpInPixels.get(110);
        scroll.setOverScrollMode(NestedScrollView.OVER_SCROLL_NEVER);
        scroll.setLayoutParams(scrollParams);
        textLayout.addView(scroll);
        contentText = new TextView(context);
        contentText.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT
                , FrameLayout.LayoutParams.WRAP_CONTENT));
        contentText.setTextColor(ContextCompat.getColor(context, R.color.color_666666));
        contentText.setTextSize(15f);
        scroll.addView(contentText);

        applyText = new TextView(context);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ScreenUtils2.dp2px(context, 214)
                , TrackingCodes.dpInPixels.get(40));
        params.setMargins(0, 0, 0, TrackingCodes.dpInPixels.get(30));
        applyText.setLayoutParams(params);
        applyText.setBackgroundResource(R.drawable.shape_round_study_buy);
        applyText.setText(context.getString(R.string.applying_for_paper_certificates));
        applyText.setTextSize(16f);
        // GONE means the button takes no space in the column until a caller makes it visible.
        applyText.setVisibility(GONE);
        applyText.setTextColor(ContextCompat.getColor(context, R.color.white));
        applyText.setGravity(Gravity.CENTER);
        linearLayout.addView(applyText);
    }

}
