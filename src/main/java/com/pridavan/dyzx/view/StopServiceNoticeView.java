/*
 * Builds a static maintenance-notice screen in code on a white background. init runs once from the
 * constructor and chains children in a RelativeLayout. At the top sits a banner sized to the
 * screen width, with an icon pulled up to overlap its bottom edge. A title and a message stack
 * beneath the icon. At the bottom sits a hotline row, with a logo directly above it. The title,
 * message and hotline text views are public, so callers can replace the default texts after
 * construction.
 */
package com.pridavan.dyzx.view;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.ScreenUtils2;

import www.yishanxiang.R;

/**
 * 服务暂停公告页
 */
public class StopServiceNoticeView extends RelativeLayout {
    public ImageView topImageBg;

    public TextView msgTitleTv;
    public TextView msgContentTv;

    public LinearLayout serverTelLay;
    public TextView serverTelTv;

    private Context context;
    public StopServiceNoticeView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    private void init() {
        setBackgroundColor(ContextCompat.getColor(context, R.color.white));

        // Height keeps a 240:375 ratio to the width. Multiplying before dividing avoids integer
        // truncation: a 1080 px screen gives 1080 * 240 / 375 = 691 px.
        int topImageBgWidth = ScreenUtils2.getScreenWidth(context);
        int topImageBgHeight = topImageBgWidth * 240 / 375;
        topImageBg = new ImageView(context);
        topImageBg.setId(R.id.stop_service_notice_top_bg_iv);
        LayoutParams adParams = new LayoutParams(topImageBgWidth,
                topImageBgHeight);
        topImageBg.setLayoutParams(adParams);
        topImageBg.setImageResource(R.mipmap.stop_service_notice_top_bg);
        // FIT_XY stretches the drawable to exactly the computed box, ignoring its own aspect
        // ratio.
        topImageBg.setScaleType(ImageView.ScaleType.FIT_XY);
        addView(topImageBg);



        ImageView noticeIcon = new ImageView(context);
        noticeIcon.setId(R.id.stop_service_notice_icon_iv);
        LayoutParams adParams1 = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        adParams1.addRule(BELOW,R.id.stop_service_notice_top_bg_iv);
        adParams1.addRule(CENTER_HORIZONTAL);
        // The negative margin moves the icon 30dp up from the banner's bottom edge, so the two
        // overlap by that much.
        adParams1.topMargin = -ScreenUtils2.dp2px(context,30.0F);
        noticeIcon.setLayoutParams(adParams1);
        noticeIcon.setImageResource(R.mipmap.stop_service_notice_icon);
        addView(noticeIcon);

        msgTitleTv = new TextView(context);
        msgTitleTv.setId(R.id.stop_service_notice_msg_title_tv);
        LayoutParams adParams2 = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        adParams2.addRule(BELOW,R.id.stop_service_notice_icon_iv);
        adParams2.addRule(CENTER_HORIZONTAL);
        // Margins are read from TrackingCodes.dpSizes and used as pixel values. Each key used in
        // this class must be present, because the lookup result is unboxed with intValue(). The
        // side margins keep wrapped title text away from the screen edges.
        adParams2.topMargin = TrackingCodes.dpSizes.get(22).intValue();
        adParams2.leftMargin = TrackingCodes.dpSizes.get(16).intValue();
        adParams2.rightMargin = TrackingCodes.dpSizes.get(16).intValue();
        msgTitleTv.setLayoutParams(adParams2);
        msgTitleTv.setText("系统维护中");
        // The single-argument setTextSize uses scaled pixels, so the sizes 22 and 14 follow the
        // user's font-size setting.
        msgTitleTv.setTextSize(22);
        //加粗
        msgTitleTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        msgTitleTv.setTextColor(getResources().getColor(R.color.color_141414));
        addView(msgTitleTv);

        msgContentTv = new TextView(context);
        msgContentTv.setId(R.id.stop_service_notice_msg_content_tv);
        LayoutParams adParams3 = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        adParams3.addRule(BELOW,R.id.stop_service_notice_msg_title_tv);
        adParams3.addRule(CENTER_HORIZONTAL);
        adParams3.topMargin = TrackingCodes.dpSizes.get(16).intValue();
        adParams3.leftMargin = TrackingCodes.dpSizes.get(16).intValue();
        adParams3.rightMargin = TrackingCodes.dpSizes.get(16).intValue();
        msgContentTv.setLayoutParams(adParams3);
        msgContentTv.setText("为了提供更优质稳定的用户体验，正在开展技术升级，\n" +
                " 升级期间给您带来的不便，敬请谅解。");
        msgContentTv.setTextSize(14);
        // Centre gravity keeps both lines of the two-line message centred within the view's own
        // width.
        msgContentTv.setGravity(Gravity.CENTER);
        msgContentTv.setTextColor(getResources().getColor(R.color.color_8e8e8e));
        addView(msgContentTv);

        serverTelLay = new LinearLayout(context);
        serverTelLay.setId(R.id.stop_service_notice_server_tel_lay);
        serverTelLay.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams adParams4 = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        // The hotline row is anchored to the parent's bottom, independent of the content above it.
        // The logo is then positioned relative to this row, not to the message.
        adParams4.addRule(ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        adParams4.addRule(CENTER_HORIZONTAL);
        adParams4.bottomMargin = TrackingCodes.dpSizes.get(13).intValue();
        serverTelLay.setLayoutParams(adParams4);
        serverTelLay.setGravity(Gravity.CENTER_VERTICAL);
        serverTelLay.setPadding(0,TrackingCodes.dpSizes.get(8).intValue(),0,TrackingCodes.dpSizes.get(8).intValue());
        addView(serverTelLay);

        TextView tvt = new TextView(context);
        // Children of serverTelLay need LinearLayout.LayoutParams because their parent is a
        // LinearLayout. The WRAP_CONTENT constants are inherited from ViewGroup.
        tvt.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT));
        tvt.setText("咨询服务热线：");
        tvt.setTextSize(14);
        tvt.setTextColor(getResources().getColor(R.color.color_8e8e8e));
        serverTelLay.addView(tvt);

        serverTelTv = new TextView(context);
        serverTelTv.setId(R.id.stop_service_notice_server_tel_tv);
        LinearLayout.LayoutParams adParams5 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);

        serverTelTv.setLayoutParams(adParams5);
        serverTelTv.setText("400-000-0000");
        serverTelTv.setTextSize(14);
        serverTelTv.setTextColor(getResources().getColor(R.color.color_fe2b16));
        serverTelLay.addView(serverTelTv);

        ImageView splashImageLogo = new ImageView(context);
        LayoutParams adParams6 = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        // ABOVE refers to the row's id set earlier, so the logo moves with the row rather than
        // with the message text.
        adParams6.addRule(ABOVE,R.id.stop_service_notice_server_tel_lay);
        adParams6.addRule(CENTER_HORIZONTAL);
        splashImageLogo.setImageResource(R.mipmap.stop_service_notice_logo);
        splashImageLogo.setLayoutParams(adParams6);

        addView(splashImageLogo);
    }
}
