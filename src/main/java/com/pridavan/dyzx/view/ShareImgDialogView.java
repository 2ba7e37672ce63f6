/*
 * Builds, in code, a share panel for images as a vertical LinearLayout. It holds one horizontal
 * row of four equal-width entries (WeChat, Moments, QQ, save to local storage) followed by a
 * cancel button. The entry containers and the cancel text are public fields; the class builds the
 * layout only and attaches no click handling.
 */
package com.pridavan.dyzx.view;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pridavan.dyzx.base.TrackingCodes;

import www.yishanxiang.R;

public class ShareImgDialogView extends LinearLayout {
    /**
     * Cancel button and entry containers are exposed so that code outside this class can reach
     * them; the class itself sets no listeners.
     */
    public TextView cancleText;
    public LinearLayout llIcon;
    public LinearLayout qqLin;
    public LinearLayout wechatLin;
    public LinearLayout wechatMomentsLin;
    public LinearLayout saveLocal;
    private Context context;
    public ShareImgDialogView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    private void init() {
        this.setOrientation(LinearLayout.VERTICAL);
        this.setBackgroundResource(R.drawable.shape_round_ffffff_top_15);
        // 22 dp horizontal and 25 dp vertical padding around the whole panel, taken from
        // TrackingCodes.dpToPx.
        this.setPadding(TrackingCodes.dpToPx.get(22).intValue(),TrackingCodes.dpToPx.get(25).intValue(),
                TrackingCodes.dpToPx.get(22).intValue(),TrackingCodes.dpToPx.get(25).intValue());
        this.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView shareText = new TextView(context);
        shareText.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT));
        shareText.setTextSize(17);
        shareText.setTextColor(this.getResources().getColor(R.color.color_999999));
        shareText.setText(R.string.share_to);
        shareText.setPadding(TrackingCodes.dpToPx.get(26).intValue(),0,0,0);

        // Horizontal row that receives the four entries in the order they are added at the end of
        // init.
        llIcon = new LinearLayout(context);
        LayoutParams llParams = new  LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        llIcon.setLayoutParams(llParams);
        llIcon.setOrientation(LinearLayout.HORIZONTAL);


        // One params object shared by all four labels, placing each one 8 dp below its icon;
        // editing it affects every label.
        LayoutParams textParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        textParams.topMargin=TrackingCodes.dpToPx.get(8).intValue();
        wechatLin = new LinearLayout(context);
        // Zero width with weight 1 on each of the four entries gives each one a quarter of the row
        // width.
        LayoutParams wParams = new  LayoutParams(0,ViewGroup.LayoutParams.WRAP_CONTENT,1);
        wechatLin.setLayoutParams(wParams);
        wechatLin.setOrientation(LinearLayout.VERTICAL);
        wechatLin.setGravity(Gravity.CENTER_HORIZONTAL);
        ImageView wechatImage = new ImageView(context);
        wechatImage.setLayoutParams(new  LayoutParams(TrackingCodes.dpToPx.get(40).intValue(),TrackingCodes.dpToPx.get(40).intValue()));
        wechatImage.setImageResource(R.drawable.share_weixin);
        TextView wechatText = new TextView(context);
        wechatText.setLayoutParams(textParams);
        wechatText.setTextSize(12);
        wechatText.setTextColor(this.getResources().getColor(R.color.color_333333));
        wechatText.setText(R.string.share_wechat);
        wechatLin.addView(wechatImage);
        wechatLin.addView(wechatText);

        wechatMomentsLin = new LinearLayout(context);
        LayoutParams cParams = new  LayoutParams(0,ViewGroup.LayoutParams.WRAP_CONTENT,1);
        wechatMomentsLin.setLayoutParams(cParams);
        wechatMomentsLin.setOrientation(LinearLayout.VERTICAL);
        wechatMomentsLin.setGravity(Gravity.CENTER_HORIZONTAL);
        ImageView wmImage = new ImageView(context);
        wmImage.setLayoutParams(new  LayoutParams(TrackingCodes.dpToPx.get(40).intValue(),TrackingCodes.dpToPx.get(40).intValue()));
        wmImage.setImageResource(R.drawable.share_quan);
        TextView wmText = new TextView(context);
        wmText.setLayoutParams(textParams);
        wmText.setTextSize(12);
        wmText.setTextColor(this.getResources().getColor(R.color.color_333333));
        wmText.setText(R.string.share_wechat_monents);
        wechatMomentsLin.addView(wmImage);
        wechatMomentsLin.addView(wmText);

        qqLin = new LinearLayout(context);
        LayoutParams qParams = new  LayoutParams(0,ViewGroup.LayoutParams.WRAP_CONTENT,1);
        qqLin.setLayoutParams(qParams);
        qqLin.setOrientation(LinearLayout.VERTICAL);
        qqLin.setGravity(Gravity.CENTER_HORIZONTAL);
        ImageView qqImage = new ImageView(context);
        qqImage.setLayoutParams(new  LayoutParams(TrackingCodes.dpToPx.get(40).intValue(),TrackingCodes.dpToPx.get(40).intValue()));
        qqImage.setImageResource(R.drawable.share_qq);
        TextView qqText = new TextView(context);
        qqText.setLayoutParams(textParams);
        qqText.setTextSize(12);
        // The QQ label uses color_050505, while the other three labels use color_333333.
        qqText.setTextColor(this.getResources().getColor(R.color.color_050505));
        qqText.setText(R.string.share_qq);
        qqLin.addView(qqImage);
        qqLin.addView(qqText);

        // Save-to-local entry, built the same way as the share entries with its own icon and
        // label.
        saveLocal = new LinearLayout(context);
        LayoutParams blParams = new  LayoutParams(0,ViewGroup.LayoutParams.WRAP_CONTENT,1);
        saveLocal.setLayoutParams(blParams);
        saveLocal.setOrientation(LinearLayout.VERTICAL);
        saveLocal.setGravity(Gravity.CENTER_HORIZONTAL);
        ImageView saveImage = new ImageView(context);
        saveImage.setLayoutParams(new  LayoutParams(TrackingCodes.dpToPx.get(40).intValue(),TrackingCodes.dpToPx.get(40).intValue()));
        saveImage.setImageResource(R.drawable.save_local_icon);
        TextView saveText = new TextView(context);
        saveText.setLayoutParams(textParams);
        saveText.setTextSize(12);
        saveText.setTextColor(this.getResources().getColor(R.color.color_333333));
        saveText.setText(R.string.share_save_local);
        saveLocal.addView(saveImage);
        saveLocal.addView(saveText);

        // Adding order sets the left-to-right order: WeChat, Moments, QQ, then save-local.
        llIcon.addView(wechatLin);
        llIcon.addView(wechatMomentsLin);
        llIcon.addView(qqLin);
        llIcon.addView(saveLocal);
        this.addView(llIcon);
        cancleText = new TextView(context);
        // Full-width, 40 dp high cancel button placed 15 dp below the entry row, with centered
        // text on a rounded background.
        LayoutParams cancleParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,TrackingCodes.dpToPx.get(40).intValue());
        cancleParams.topMargin=TrackingCodes.dpToPx.get(15).intValue();
        cancleText.setLayoutParams(cancleParams);
        cancleText.setTextSize(15);
        cancleText.setTextColor(this.getResources().getColor(R.color.color_999999));
        cancleText.setText(R.string.cancel);
        cancleText.setBackgroundResource(R.drawable.shape_round_eee_50);
        cancleText.setGravity(Gravity.CENTER);
        this.addView(cancleText);

    }

}
