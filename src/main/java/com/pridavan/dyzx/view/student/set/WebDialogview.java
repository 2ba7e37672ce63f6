/*
 * Builds a dialog body in code: a vertical LinearLayout inside this RelativeLayout stacks a
 * WebView and, below it, a centred close ImageView. Both are public fields so that code holding
 * this view can load pages and react to taps on the icon.
 */
package com.pridavan.dyzx.view.student.set;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.ScreenUtils2;

import www.yishanxiang.R;

public class WebDialogview extends RelativeLayout {
    public WebView dialogWebView;
    public ImageView closeIv;
    public WebDialogview(Context mContext) {
        super(mContext);
        setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT));
        LinearLayout llay = new LinearLayout(mContext);
        llay.setOrientation(LinearLayout.VERTICAL);
        llay.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT));
        llay.setGravity(Gravity.CENTER_VERTICAL);
        addView(llay);
        //webView
        dialogWebView = new WebView(mContext);
        dialogWebView.setId(R.id.m_web_view);
        dialogWebView.setOverScrollMode(WebView.OVER_SCROLL_NEVER);
        dialogWebView.setBackgroundResource(R.drawable.web_round_color_f92c1b_bg_ffffff_10);
        // The height is the screen height times 0.4, cast to int, which drops the fraction. A
        // 2340-pixel screen gives 936, and a 1921-pixel screen gives 768 (from 768.4).
        RelativeLayout.LayoutParams dcclp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int)(ScreenUtils2.getScreenHeight(mContext) * 0.4));
        llay.addView(dialogWebView, dcclp);
        //关闭
        closeIv = new ImageView(mContext);
        // The icon's box is sized from key 40 in both directions. Padding from key 5 on every side
        // shrinks the area the image is drawn in, while the tappable area stays the full box.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(TrackingCodes.dpInPixels.get(40), TrackingCodes.dpInPixels.get(40));
        // The top margin comes from ScreenUtils2.dp2px with 30, unlike the other sizes in this
        // view, which come from the key lookup.
        lp.topMargin = ScreenUtils2.dp2px(mContext, 30);
        lp.gravity=Gravity.CENTER_HORIZONTAL;
        closeIv.setLayoutParams(lp);
        closeIv.setPadding(TrackingCodes.dpInPixels.get(5), TrackingCodes.dpInPixels.get(5), TrackingCodes.dpInPixels.get(5), TrackingCodes.dpInPixels.get(5));
        closeIv.setImageResource(R.mipmap.dialog_close_icon);
        llay.addView(closeIv);
    }
}
