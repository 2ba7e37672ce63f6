/*
 * Builds a share panel in code as a vertical LinearLayout: an optional row with playback-speed and
 * timer controls, a horizontal row of share entries, then a cancel button. The int type chosen at
 * construction decides which parts are attached or shown. The timer entry reads the app-wide
 * videoTimingManager once, while the panel is built, and may start a CountDownTimer that rewrites
 * its label every second until it finishes or the view is detached. setShareSpeedName can be
 * called at any time after construction to restyle the speed entry.
 */
package com.pridavan.dyzx.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pridavan.dyzx.base.MyApplication;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.DateUtils2;

import www.yishanxiang.R;

public class ShareDialogView extends LinearLayout {
    public TextView cancleText;
    public LinearLayout llIcon;
    public LinearLayout linearLayout2;
    public LinearLayout speedLin;
    public ImageView speedImage;
    private TextView speedText;
    public LinearLayout timedLin;
    public ImageView timedImage;
    public TextView timedText;
    public LinearLayout qqLin;
    public LinearLayout wechatLin;
    public LinearLayout wechatMomentsLin;
    public LinearLayout qqSpaceLin;
    public LinearLayout ciecleLin;
    public LinearLayout imageLin;
    public LinearLayout qrCodeLin;
    /**
     * Compared against "正常" and "1.0" to pick the plain or the highlighted speed look; the initial
     * value selects the plain one.
     */
    private String shareSpeedName = "正常";
    private Context context;

    /**
     * Countdown that drives timedText; it is created only in init when a timer with remaining time
     * is active, and onDetachedFromWindow cancels it and sets it to null.
     */
    private CountDownTimer shareTime;
    /**
     * Selects the layout variant: 0 or 1 attach the speed/timer row, 1 or 2 add the circle entry,
     * and 4 reveals the share-image entry; the one-argument constructor leaves it at 0.
     */
    private int type;
    public ShareDialogView(Context context) {
        super(context);
        this.context = context;
        init();
    }
    public ShareDialogView(Context context,int type) {
        super(context);
        this.context = context;
        // type must be assigned before init runs, because init reads it while deciding what to
        // attach.
        this.type=type;
        init();
    }
    private void init() {
        this.setOrientation(LinearLayout.VERTICAL);
        this.setBackgroundResource(R.drawable.shape_round_ffffff_top_8);
        this.setPadding(TrackingCodes.dpToPx.get(24).intValue(),TrackingCodes.dpToPx.get(24).intValue(),
                TrackingCodes.dpToPx.get(24).intValue(),TrackingCodes.dpToPx.get(30).intValue());
        this.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));


        TextView shareText = new TextView(context);
        shareText.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT));
        shareText.setTextSize(17);
        shareText.setTextColor(this.getResources().getColor(R.color.color_999999));
        shareText.setText(R.string.share_to);
        shareText.setPadding(TrackingCodes.dpToPx.get(26).intValue(),0,0,0);


        // Row that holds the speed entry and the timer entry side by side.
        linearLayout2 = new LinearLayout(context);
        LayoutParams speedTimedParams = new  LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        linearLayout2 .setLayoutParams(speedTimedParams);
        // The same params object is given to both speedText and timedText, so a change to its
        // margin moves both labels.
        LayoutParams speedTextParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        speedTextParams.topMargin=TrackingCodes.dpToPx.get(12).intValue();
        // Type 2 hides this row; the row is also attached only for types 0 and 1, further down.
        if(type == 2){
            linearLayout2.setVisibility(GONE);
        }

        speedLin = new LinearLayout(context);
        LayoutParams speedParams = new  LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        speedLin.setLayoutParams(speedParams);
        speedLin.setOrientation(LinearLayout.VERTICAL);
        speedLin.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER);
        speedImage = new ImageView(context);
        speedImage.setLayoutParams(new  LayoutParams(TrackingCodes.dpToPx.get(40).intValue(),TrackingCodes.dpToPx.get(40).intValue()));
        speedText = new TextView(context);
        speedText.setLayoutParams(speedTextParams);
        speedText.setTextSize(14);

        // During construction the field still holds its initial "正常", so the else branch runs;
        // setShareSpeedName restyles the entry later, using an "X" suffix instead of this one.
        if(!shareSpeedName.equals("正常") && !shareSpeedName.equals("1.0")){
            speedText.setText(shareSpeedName+"倍播放");
            speedText.setTextColor(this.getResources().getColor(R.color.color_eb4035));
            speedImage.setImageResource(R.mipmap.share_speed_selected);
        }else {
            speedText.setText(R.string.share_speed);
            speedText.setTextColor(this.getResources().getColor(R.color.color_333333));
            speedImage.setImageResource(R.mipmap.share_speed);
        }

        speedLin.addView(speedImage);
        speedLin.addView(speedText);

        timedLin = new LinearLayout(context);
        LayoutParams timedParams = new  LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        timedParams.leftMargin=TrackingCodes.dpToPx.get(18).intValue();
        timedLin.setLayoutParams(timedParams);
        timedLin.setOrientation(LinearLayout.VERTICAL);
        timedLin.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER);
        timedImage = new ImageView(context);
        timedImage.setLayoutParams(new  LayoutParams(TrackingCodes.dpToPx.get(40).intValue(),TrackingCodes.dpToPx.get(40).intValue()));
        timedText = new TextView(context);
        timedText.setLayoutParams(speedTextParams);
        timedText.setTextSize(14);

        // The timer status is read only once, here; the label shows the default text, the fixed
        // "播完本章" text, or a live countdown for any other status.
        if(MyApplication.getInstance().videoTimingManager.getStatus().equals("不开启")){
            timedText.setTextColor(this.getResources().getColor(R.color.color_333333));
            timedText.setText(R.string.share_timed);
            timedImage.setImageResource(R.mipmap.share_timed);
        }else {
            timedImage.setImageResource(R.mipmap.share_fixedtime_icon);
            if(MyApplication.getInstance().videoTimingManager.getStatus().equals("播完本章")){
                timedText.setTextColor(this.getResources().getColor(R.color.color_eb4035));
                timedText.setText("播完本章");
            }else {
                if (shareTime != null) {
                    shareTime.cancel();
                    shareTime = null;
                }
                // Remaining seconds become milliseconds with one tick per second; for example, 90
                // remaining seconds gives a 90000 ms timer whose first tick shows 90 formatted by
                // DateUtils2.formatSecondsColon.
                shareTime = new CountDownTimer(MyApplication.getInstance().videoTimingManager.getRemainingSeconds() * 1000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        timedText.setTextColor(getResources().getColor(R.color.color_eb4035));
                        // Integer division truncates, so 89500 ms left displays as 89 seconds.
                        int srt = (int) (millisUntilFinished / 1000);

                        timedText.setText(DateUtils2.formatSecondsColon(srt));
                    }


                    @Override
                    public void onFinish() {
                        timedText.setTextColor(getResources().getColor(R.color.color_333333));
                        timedText.setText(R.string.share_timed);
                        timedImage.setImageResource(R.mipmap.share_timed);
                    }
                };
                shareTime.start();
            }
        }
        timedLin.addView(timedImage);
        timedLin.addView(timedText);


        linearLayout2.addView(speedLin);
        linearLayout2.addView(timedLin);
        // Only types 0 and 1 attach the speed/timer row, so for type 2 and any other value it
        // never appears.
        if(type == 0 || type == 1){
            this.addView(linearLayout2);
        }

        llIcon = new LinearLayout(context);
        LayoutParams llParams = new  LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        llParams.topMargin=TrackingCodes.dpToPx.get(24).intValue();
        llIcon.setLayoutParams(llParams);
        llIcon.setOrientation(LinearLayout.HORIZONTAL);

        // One params object shared by every entry label, giving each a 12 dp gap below its icon.
        LayoutParams textParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        textParams.topMargin=TrackingCodes.dpToPx.get(12).intValue();
        wechatLin = new LinearLayout(context);
        // Zero width with weight 1 makes the visible entries split the row width equally; entries
        // that are GONE take no share.
        LayoutParams wParams = new  LayoutParams(0,ViewGroup.LayoutParams.WRAP_CONTENT,1);
        wechatLin.setLayoutParams(wParams);
        wechatLin.setOrientation(LinearLayout.VERTICAL);
        wechatLin.setGravity(Gravity.CENTER_HORIZONTAL);
        ImageView wechatImage = new ImageView(context);
        wechatImage.setLayoutParams(new  LayoutParams(TrackingCodes.dpToPx.get(40).intValue(),TrackingCodes.dpToPx.get(40).intValue()));
        wechatImage.setImageResource(R.drawable.share_weixin);
        TextView wechatText = new TextView(context);
        wechatText.setLayoutParams(textParams);
        wechatText.setTextSize(14);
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
        wmText.setTextSize(14);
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
        qqText.setTextSize(14);
        qqText.setTextColor(this.getResources().getColor(R.color.color_333333));
        qqText.setText(R.string.share_qq);
        qqLin.addView(qqImage);
        qqLin.addView(qqText);

        qqSpaceLin = new LinearLayout(context);
        LayoutParams qsParams = new  LayoutParams(0,ViewGroup.LayoutParams.WRAP_CONTENT,1);
        qqSpaceLin.setLayoutParams(qsParams);
        qqSpaceLin.setOrientation(LinearLayout.VERTICAL);
        qqSpaceLin.setGravity(Gravity.CENTER_HORIZONTAL);
        ImageView qsImage = new ImageView(context);
        qsImage.setLayoutParams(new  LayoutParams(TrackingCodes.dpToPx.get(40).intValue(),TrackingCodes.dpToPx.get(40).intValue()));
        qsImage.setImageResource(R.drawable.share_jian);
        TextView qsText = new TextView(context);
        qsText.setLayoutParams(textParams);
        qsText.setTextSize(14);
        qsText.setTextColor(this.getResources().getColor(R.color.color_333333));
        qsText.setText(R.string.share_qq_space);
        qqSpaceLin.addView(qsImage);
        qqSpaceLin.addView(qsText);

        ciecleLin = new LinearLayout(context);
        LayoutParams blParams = new  LayoutParams(0,ViewGroup.LayoutParams.WRAP_CONTENT,1);
        ciecleLin.setLayoutParams(blParams);
        ciecleLin.setOrientation(LinearLayout.VERTICAL);
        ciecleLin.setGravity(Gravity.CENTER_HORIZONTAL);
        ImageView ciecleImage = new ImageView(context);
        ciecleImage.setLayoutParams(new  LayoutParams(TrackingCodes.dpToPx.get(40).intValue(),TrackingCodes.dpToPx.get(40).intValue()));
        ciecleImage.setImageResource(R.drawable.share_zhihui);
        TextView ciecleText = new TextView(context);
        ciecleText.setLayoutParams(textParams);
        ciecleText.setTextSize(14);
        ciecleText.setTextColor(this.getResources().getColor(R.color.color_333333));
        ciecleText.setText("圈子");
        ciecleLin.addView(ciecleImage);
        ciecleLin.addView(ciecleText);


        imageLin = new LinearLayout(context);
        LayoutParams longImageParams = new  LayoutParams(0,ViewGroup.LayoutParams.WRAP_CONTENT,1);
        imageLin.setLayoutParams(longImageParams);
        imageLin.setOrientation(LinearLayout.VERTICAL);
        imageLin.setGravity(Gravity.CENTER_HORIZONTAL);
        ImageView ciecleLongImage = new ImageView(context);
        ciecleLongImage.setLayoutParams(new  LayoutParams(TrackingCodes.dpToPx.get(40).intValue(),TrackingCodes.dpToPx.get(40).intValue()));
        ciecleLongImage.setImageResource(R.mipmap.share_long_img_icon);
        TextView ciecleLongText = new TextView(context);
        ciecleLongText.setLayoutParams(textParams);
        ciecleLongText.setTextSize(14);
        ciecleLongText.setTextColor(this.getResources().getColor(R.color.color_333333));
        ciecleLongText.setText("分享图片");
        imageLin.addView(ciecleLongImage);
        imageLin.addView(ciecleLongText);
        // Hidden by default; it becomes visible only for type 4, after the entries are added.
        imageLin.setVisibility(GONE);


        qrCodeLin = new LinearLayout(context);
        LayoutParams qrCodeParams = new  LayoutParams(0,ViewGroup.LayoutParams.WRAP_CONTENT,1);
        qrCodeLin.setLayoutParams(qrCodeParams);
        qrCodeLin.setOrientation(LinearLayout.VERTICAL);
        qrCodeLin.setGravity(Gravity.CENTER_HORIZONTAL);
        ImageView qrCodeImage = new ImageView(context);
        qrCodeImage.setLayoutParams(new  LayoutParams(TrackingCodes.dpToPx.get(40).intValue(),TrackingCodes.dpToPx.get(40).intValue()));
        qrCodeImage.setImageResource(R.mipmap.share_qrcode_icon);
        TextView qrCodeText = new TextView(context);
        qrCodeText.setLayoutParams(textParams);
        qrCodeText.setTextSize(14);
        qrCodeText.setTextColor(this.getResources().getColor(R.color.color_333333));
        qrCodeText.setText("二维码");
        qrCodeLin.addView(qrCodeImage);
        qrCodeLin.addView(qrCodeText);


        // Left-to-right order of the entries: type 0 shows five equal slots, while types 1, 2 and
        // 4 show six (the circle entry for 1 and 2, the share-image entry for 4).
        llIcon.addView(wechatLin);
        llIcon.addView(wechatMomentsLin);
        llIcon.addView(qrCodeLin);
        llIcon.addView(qqLin);
        llIcon.addView(qqSpaceLin);
        llIcon.addView(imageLin);
        // The circle entry is added as the last child, so it appears after the hidden share-image
        // slot.
        if(type == 1 || type == 2){
            llIcon.addView(ciecleLin);
        }
        if(type == 4){
            imageLin.setVisibility(VISIBLE);
        }
        this.addView(llIcon);
        cancleText = new TextView(context);
        // Full-width, 40 dp high button, 40 dp below the entry row; the class sets no click
        // listener on it or on any entry, and they are public fields.
        LayoutParams cancleParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,TrackingCodes.dpToPx.get(40).intValue());
        cancleParams.topMargin=TrackingCodes.dpToPx.get(40).intValue();
        cancleText.setLayoutParams(cancleParams);
        cancleText.setTextSize(15);
        cancleText.setTextColor(this.getResources().getColor(R.color.color_999999));
        cancleText.setText(R.string.cancel);
        cancleText.setBackgroundResource(R.drawable.shape_round_eee_50);
        cancleText.setGravity(Gravity.CENTER);
        this.addView(cancleText);

    }

    /**
     * Cancelling here stops the countdown from rewriting the label after the panel leaves the
     * window; nothing restarts it afterwards.
     */
    @Override
    protected void onDetachedFromWindow() {
        if (shareTime != null) {
            shareTime.cancel();
            shareTime = null;
        }
        super.onDetachedFromWindow();
    }

    /**
     * Stores the name first, so it is kept even if restyling is skipped or fails; a null name
     * throws at the equals call below.
     */
    public void setShareSpeedName(String shareSpeedName){
        this.shareSpeedName = shareSpeedName;
        // Returns early while the speed label has not been built.
        if(speedText==null){
            return;
        }
        // "正常" or "1.0" restores the plain label, color and icon; any other value, such as "1.5",
        // shows "1.5X" in the highlight color with the selected icon.
        if(shareSpeedName.equals("正常") || shareSpeedName.equals("1.0")){
            speedText.setText(R.string.share_speed);
            speedText.setTextColor(ShareDialogView.this.getResources().getColor(R.color.color_333333));
            speedImage.setImageResource(R.mipmap.share_speed);
        }else {
            speedText.setText(shareSpeedName+"X");
            speedText.setTextColor(ShareDialogView.this.getResources().getColor(R.color.color_eb4035));
            speedImage.setImageResource(R.mipmap.share_speed_selected);
        }
    }

}
