/*
 * Builds dialog-style content: a rounded white card inset by 30-lookup side margins, holding a
 * title, a web view half the screen tall and a full-width confirm text under it. Callers fill
 * webView and attach a click handler to sureText; this class sets neither. Sizes come from
 * TrackingCodes.dpInPixels lookups keyed by the number shown.
 */
package com.pridavan.dyzx.view.student;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.BaseX5WebView;

import www.yishanxiang.R;

public class PayContractView extends RelativeLayout {

    public TextView sureText;
    public BaseX5WebView webView;
    public TextView titleText;

    public PayContractView(Context context) {
        super(context);

        // WRAP_CONTENT height lets the card set this view's height: the title, plus the web view,
        // plus the confirm text with its margins.
        setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(TrackingCodes.dpInPixels.get(30),0,TrackingCodes.dpInPixels.get(30),0);
        linearLayout.setLayoutParams(layoutParams);
        linearLayout.setBackgroundResource(R.drawable.shape_round_white_5);
        linearLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        linearLayout.setPadding(0, TrackingCodes.dpInPixels.get(15),0,0);
        addView(linearLayout);

        titleText = new TextView(context);
        titleText.setText(context.getString(R.string.prompt));
        titleText.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        titleText.setTextColor(ContextCompat.getColor(context, R.color.black_text));
        titleText.setTextSize(14);
        linearLayout.addView(titleText);

        webView = new BaseX5WebView(context);
        // Integer half of ScreenUtils2.getScreenHeight, e.g. 2340 gives 1170. It is read once at
        // construction, so the web view's height stays fixed after that.
        webView.setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, ScreenUtils2.getScreenHeight(context)/2));
        linearLayout.addView(webView);

        LinearLayout contractBottomLayout = new LinearLayout(context);
        contractBottomLayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        contractBottomLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.addView(contractBottomLayout);

        sureText = new TextView(context);
        // Written as LinearLayout.LayoutParams because the parent is a LinearLayout; in this
        // RelativeLayout subclass, plain LayoutParams means RelativeLayout.LayoutParams.
        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        layoutParams1.setMargins(TrackingCodes.dpInPixels.get(15),TrackingCodes.dpInPixels.get(10),TrackingCodes.dpInPixels.get(15),TrackingCodes.dpInPixels.get(15));
        sureText.setLayoutParams(layoutParams1);
        sureText.setPadding(0, TrackingCodes.dpInPixels.get(10),0, TrackingCodes.dpInPixels.get(10));
        sureText.setText(context.getString(R.string.sure));
        sureText.setTextColor(ContextCompat.getColor(context, R.color.study_class_homework_full));
        sureText.setTextSize(15);
        sureText.setGravity(Gravity.CENTER);
        contractBottomLayout.addView(sureText);
    }
}
