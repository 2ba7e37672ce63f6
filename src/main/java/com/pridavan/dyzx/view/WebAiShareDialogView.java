/*
 * Builds a share panel in code whose shape depends on the type given to the constructor. The panel
 * has an optional row with a speed entry and a timer entry, a row of equally weighted share
 * entries, and a full-width cancel button. All layout happens once in init, which each constructor
 * calls; no click listeners are set here, and the entry containers are public fields. The timer
 * entry reads MyApplication's videoTimingManager and, while a countdown runs, keeps its own
 * CountDownTimer, which onDetachedFromWindow cancels. After construction, setShareSpeedName is the
 * only way to change the speed label.
 */
package com.pridavan.dyzx.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pridavan.dyzx.base.MyApplication;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.DateUtils2;

import www.yishanxiang.R;

public class WebAiShareDialogView extends LinearLayout {
    private Context context;
    /**
     * Chooses which rows and entries appear. Only the two-argument constructor sets it, and only
     * init reads it, so the layout is fixed once construction ends.
     */
    private int type;
    public LinearLayout linearLayout2;
    public LinearLayout speedLin;
    public ImageView speedImage;

    /**
     * init always sees this default, because init runs inside the constructor before any setter
     * can be called; only setShareSpeedName can switch the label to its selected look.
     */
    private String shareSpeedName = "正常";
    private TextView speedText;
    public LinearLayout timedLin;
    public ImageView timedImage;
    public TextView timedText;
    /**
     * Refreshes timedText once a second while a countdown runs; cancelled and set to null in
     * onDetachedFromWindow.
     */
    private CountDownTimer shareTime;
    //微信
    public LinearLayout llIcon;

    public LinearLayout wechatLin;

    //微信朋友圈
    public LinearLayout wechatMomentsLin;

    //QQ分享
    public LinearLayout qqLin;

    //QQ空间
    public LinearLayout qqSpaceLin;

    //圈子
    public LinearLayout ciecleLin;
    //长图分享
    public LinearLayout imageLin;
    //取消
    public TextView cancleText;
    /**
     * Leaves type at 0, which shows the speed and timer row and leaves out the circle entry.
     */
    public WebAiShareDialogView(Context context) {
        super(context);
        this.context = context;
        init();
    }
    public WebAiShareDialogView(Context context , int type) {
        super(context);
        this.context = context;
        this.type = type;
        init();
    }

    /**
     * Adds children in order: the speed/timer row when the type allows it, then the share entry
     * row, then the cancel button.
     */
    private void init(){
        this.setOrientation(VERTICAL);
        this.setBackgroundResource(R.drawable.shape_round_ffffff_top_8);
        // Padding is 24 on the left, right and bottom, with none on top.
        this.setPadding(TrackingCodes.dpInPixels.get(24),0,TrackingCodes.dpInPixels.get(24),TrackingCodes.dpInPixels.get(24));
        this.setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT));

        TextView textView = new TextView(context);
        textView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT));
        textView.setTextSize(17);
        textView.setTextColor(getResources().getColor(R.color.color_999999));
        textView.setText(R.string.share_to);
        textView.setPadding(TrackingCodes.dpInPixels.get(26),0,0,0);

        linearLayout2 = new LinearLayout(context);
        LinearLayout.LayoutParams PA = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
        linearLayout2.setLayoutParams(PA);

        // speedText and timedText both use this one params object, so changing its margin later
        // moves both labels.
        LinearLayout.LayoutParams textPa = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        textPa.topMargin = TrackingCodes.dpInPixels.get(12);
        //类型为2时不显示倍速和定时
        if (type == 2){
            // This only matters if the row were attached; the check further down attaches it for
            // types 0 and 1 only, so for type 2 it is never added.
            linearLayout2.setVisibility(View.GONE);
        }
        speedLin = new LinearLayout(context);
        LinearLayout.LayoutParams speedLinPa = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
       //两倍速
        speedLin.setLayoutParams(speedLinPa);
        speedLin.setOrientation(LinearLayout.VERTICAL);
        speedLin.setGravity(Gravity.CENTER);

        speedImage = new ImageView(context);
        LinearLayout.LayoutParams sign = new LinearLayout.LayoutParams(TrackingCodes.dpInPixels.get(40),TrackingCodes.dpInPixels.get(40));

        speedImage.setLayoutParams(sign);

        speedText = new TextView(context);
        speedText.setLayoutParams(textPa);
        speedText.setTextSize(14);
        //这里根据是否为2倍速和正常来判断
        if (!shareSpeedName.equals("正常") && !shareSpeedName.equals("1.0")){
            speedText.setText(shareSpeedName + "倍播放");
            speedText.setTextColor(getResources().getColor(R.color.color_eb4035));
            speedImage.setImageResource(R.mipmap.share_speed_selected);
        }else {
            speedText.setText(R.string.share_speed);
            speedText.setTextColor(getResources().getColor(R.color.color_333333));
            speedImage.setImageResource(R.mipmap.share_speed);

        }

        speedLin.addView(speedImage);
        speedLin.addView(speedText);
        ////定时
        timedLin = new LinearLayout(context);
        LinearLayout.LayoutParams timedLinPa = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        // The 18 left margin is the gap between the speed entry and the timer entry.
        timedLinPa.leftMargin = TrackingCodes.dpInPixels.get(18);
        timedLin.setLayoutParams(timedLinPa);
        timedLin.setOrientation(LinearLayout.VERTICAL);
        timedLin.setGravity(Gravity.CENTER);

        timedImage = new ImageView(context);
        LinearLayout.LayoutParams signTime = new LinearLayout.LayoutParams(TrackingCodes.dpInPixels.get(40),TrackingCodes.dpInPixels.get(40));
        timedImage.setLayoutParams(signTime);

        timedText = new TextView(context);
        timedText.setLayoutParams(textPa);
        timedText.setTextSize(14);
        //判断定时是否开始
        if (!MyApplication.getInstance().videoTimingManager.getStatus().equals("不开启")){
            timedImage.setImageResource(R.mipmap.share_fixedtime_icon);
            //判断是否为播完本章
            if (MyApplication.getInstance().videoTimingManager.getStatus().equals("播完本章")){
                timedText.setTextColor(getResources().getColor(R.color.color_eb4035));
                timedText.setText("播完本章");

            }else {
                // Any earlier countdown is stopped before it is replaced, so two timers never
                // write to timedText at the same time.
                if (shareTime != null) {
                    shareTime.cancel();
                    shareTime = null;
                }

                // Runs for the manager's remaining seconds times 1000 ms and ticks every 1000 ms;
                // for 90 remaining seconds it lasts 90000 ms. It counts down from the value read
                // here and does not check the manager again, and timedText stays empty until the
                // first onTick arrives.
                shareTime = new CountDownTimer(MyApplication.getInstance().videoTimingManager.getRemainingSeconds() * 1000,1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Each tick sets the red colour again. The integer division truncates, so
                        // 89400 ms left gives 89 seconds.
                        timedText.setTextColor(getResources().getColor(R.color.color_eb4035));
                        // 剩余秒数
                        int seconds = (int) (millisUntilFinished / 1000);
                        // 显示剩余时间
                        timedText.setText(DateUtils2.formatSecondsColon(seconds));
                    }

                    // Returns the label and icon to the idle timer look; it does not change
                    // videoTimingManager.
                    @Override
                    public void onFinish() {
                        // 倒计时结束的处理
                        //显示定时
                        timedText.setTextColor(getResources().getColor(R.color.color_333333));
                        timedText.setText(R.string.share_timed);
                        timedImage.setImageResource(R.mipmap.share_timed);
                    }
                }.start();
            }
        }else {
            timedText.setTextColor(getResources().getColor(R.color.color_333333));
            timedText.setText(R.string.share_timed);
            timedImage.setImageResource(R.mipmap.share_timed);
        }

        timedLin.addView(timedImage);
        timedLin.addView(timedText);

        linearLayout2.addView(speedLin);
        linearLayout2.addView(timedLin);
        //类型为0和1
        if (type == 0 || type == 1){
            // For any type other than 0 or 1, the speed/timer row is never part of this view.
            this.addView(linearLayout2);
        }
        //微信
        llIcon = new LinearLayout(context);
        LinearLayout.LayoutParams weChatll = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
        // The 24 top margin separates the share entries from the row above, or from the top
        // padding edge when that row is absent.
        weChatll.topMargin = TrackingCodes.dpInPixels.get(24);
        llIcon.setLayoutParams(weChatll);
        llIcon.setOrientation(LinearLayout.HORIZONTAL);

        // All six entry labels share this params object, so a margin change here moves every
        // label.
        LinearLayout.LayoutParams iconPa = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        iconPa.topMargin = TrackingCodes.dpInPixels.get(12);

        wechatLin = new LinearLayout(context);
        // Each entry has width 0 and weight 1, so visible entries split the row equally. Type 0
        // shows four entries at a quarter each. Types 1 and 2 add the circle entry, and type 4
        // reveals the image entry, giving five at a fifth each. A GONE entry takes no share.
        LinearLayout.LayoutParams lin = new LinearLayout.LayoutParams(0,LayoutParams.WRAP_CONTENT,1.0f);
        wechatLin.setLayoutParams(lin);
        wechatLin.setOrientation(LinearLayout.VERTICAL);
        wechatLin.setGravity(Gravity.CENTER_HORIZONTAL);
        ImageView weChat =  new ImageView(context);
        LinearLayout.LayoutParams wech = new LinearLayout.LayoutParams(TrackingCodes.dpInPixels.get(40),TrackingCodes.dpInPixels.get(40));
        weChat.setLayoutParams(wech);
        weChat.setImageResource(R.drawable.share_weixin);
        TextView textView2 = new TextView(context);
        textView2.setLayoutParams(iconPa);
        textView2.setTextSize(14);
        textView2.setTextColor(getResources().getColor(R.color.color_333333));
        textView2.setText(R.string.share_wechat);

        wechatLin.addView(weChat);
        wechatLin.addView(textView2);

        //微信朋友圈
        wechatMomentsLin = new LinearLayout(context);
        LinearLayout.LayoutParams lin2 = new LinearLayout.LayoutParams(0,LayoutParams.WRAP_CONTENT,1.0f);
        wechatMomentsLin.setLayoutParams(lin2);
        wechatMomentsLin.setOrientation(LinearLayout.VERTICAL);
        wechatMomentsLin.setGravity(Gravity.CENTER_HORIZONTAL);
        ImageView weChat2 =  new ImageView(context);
        LinearLayout.LayoutParams wech2 = new LinearLayout.LayoutParams(TrackingCodes.dpInPixels.get(40),TrackingCodes.dpInPixels.get(40));
        weChat2.setLayoutParams(wech2);
        weChat2.setImageResource(R.drawable.share_quan);

        TextView textView3 = new TextView(context);
        textView3.setLayoutParams(iconPa);
        textView3.setTextSize(14);
        textView3.setTextColor(getResources().getColor(R.color.color_333333));
        textView3.setText(R.string.share_wechat_monents);

        wechatMomentsLin.addView(weChat2);
        wechatMomentsLin.addView(textView3);
        //QQ
        qqLin = new LinearLayout(context);
        LinearLayout.LayoutParams qqLinP = new LinearLayout.LayoutParams(0,LayoutParams.WRAP_CONTENT,1.0f);
        qqLin.setLayoutParams(qqLinP);
        qqLin.setOrientation(LinearLayout.VERTICAL);
        qqLin.setGravity(Gravity.CENTER_HORIZONTAL);
        ImageView qqImg =  new ImageView(context);
        LinearLayout.LayoutParams qqImgP = new LinearLayout.LayoutParams(TrackingCodes.dpInPixels.get(40),TrackingCodes.dpInPixels.get(40));
        qqImg.setLayoutParams(qqImgP);
        qqImg.setImageResource(R.drawable.share_qq);
        TextView textView4 = new TextView(context);
        textView4.setLayoutParams(iconPa);
        textView4.setTextSize(14);
        textView4.setTextColor(getResources().getColor(R.color.color_333333));
        textView4.setText(R.string.share_qq);

        qqLin.addView(qqImg);
        qqLin.addView(textView4);

        //qq空间
        qqSpaceLin = new LinearLayout(context);
        LinearLayout.LayoutParams qqSpaceLinP = new LinearLayout.LayoutParams(0,LayoutParams.WRAP_CONTENT,1.0f);
        qqSpaceLin.setLayoutParams(qqSpaceLinP);
        qqSpaceLin.setOrientation(LinearLayout.VERTICAL);
        qqSpaceLin.setGravity(Gravity.CENTER_HORIZONTAL);
        ImageView qqSpaceImg =  new ImageView(context);
        LinearLayout.LayoutParams qqSpaceImgP = new LinearLayout.LayoutParams(TrackingCodes.dpInPixels.get(40),TrackingCodes.dpInPixels.get(40));
        qqSpaceImg.setLayoutParams(qqSpaceImgP);
        qqSpaceImg.setImageResource(R.drawable.share_jian);
        TextView textView5 = new TextView(context);
        textView5.setLayoutParams(iconPa);
        textView5.setTextSize(14);
        textView5.setTextColor(getResources().getColor(R.color.color_333333));
        textView5.setText(R.string.share_qq_space);

        qqSpaceLin.addView(qqSpaceImg);
        qqSpaceLin.addView(textView5);

        //圈子
        ciecleLin = new LinearLayout(context);
        LinearLayout.LayoutParams ciecleLinP = new LinearLayout.LayoutParams(0,LayoutParams.WRAP_CONTENT,1.0f);
        ciecleLin.setLayoutParams(ciecleLinP);
        ciecleLin.setOrientation(LinearLayout.VERTICAL);
        ciecleLin.setGravity(Gravity.CENTER_HORIZONTAL);
        ImageView ciecleImg =  new ImageView(context);
        LinearLayout.LayoutParams ciecleImgP = new LinearLayout.LayoutParams(TrackingCodes.dpInPixels.get(40),TrackingCodes.dpInPixels.get(40));
        ciecleImg.setLayoutParams(ciecleImgP);
        ciecleImg.setImageResource(R.drawable.share_zhihui);
        TextView textView6 = new TextView(context);
        textView6.setLayoutParams(iconPa);
        textView6.setTextSize(14);
        textView6.setTextColor(getResources().getColor(R.color.color_333333));
        textView6.setText("圈子");

        ciecleLin.addView(ciecleImg);
        ciecleLin.addView(textView6);

        //长图分享
        imageLin = new LinearLayout(context);
        LinearLayout.LayoutParams ciecleLinP7 = new LinearLayout.LayoutParams(0,LayoutParams.WRAP_CONTENT,1.0f);
        imageLin.setLayoutParams(ciecleLinP7);
        imageLin.setOrientation(LinearLayout.VERTICAL);
        imageLin.setGravity(Gravity.CENTER_HORIZONTAL);
        ImageView ciImg =  new ImageView(context);
        LinearLayout.LayoutParams ciecleImgP7 = new LinearLayout.LayoutParams(TrackingCodes.dpInPixels.get(40),TrackingCodes.dpInPixels.get(40));
        ciImg.setLayoutParams(ciecleImgP7);
        ciImg.setImageResource(R.mipmap.share_long_img_icon);
        TextView ciTextView = new TextView(context);
        ciTextView.setLayoutParams(iconPa);
        ciTextView.setTextSize(14);
        ciTextView.setTextColor(getResources().getColor(R.color.color_333333));
        ciTextView.setText("分享图片");
        //长图文默认隐藏
        imageLin.setVisibility(View.GONE);
        imageLin.addView(ciImg);
        imageLin.addView(ciTextView);

        // Child order fixes the order from left to right: WeChat, Moments, QQ, QQ space and image
        // share, then circle when it is added.
        llIcon.addView(wechatLin);
        llIcon.addView(wechatMomentsLin);
        llIcon.addView(qqLin);
        llIcon.addView(qqSpaceLin);
        llIcon.addView(imageLin);
        //类型为1和2
        if (type == 1 || type == 2){
            // The circle entry is added rather than shown or hidden, so for other types ciecleLin
            // exists but has no parent.
            llIcon.addView(ciecleLin);
        }
        //类型为4
        if (type == 4){
            // Type 4 only reveals the image entry; both earlier checks exclude 4, so it gets
            // neither the circle entry nor the speed/timer row.
            imageLin.setVisibility(View.VISIBLE);
        }
        this.addView(llIcon);
        //取消
        cancleText = new TextView(context);
        // The cancel button is full width and 40 tall, sitting 20 below the entry row.
        LinearLayout.LayoutParams cancel = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, TrackingCodes.dpInPixels.get(40));
        cancel.topMargin = TrackingCodes.dpInPixels.get(20);
        cancleText.setLayoutParams(cancel);
        cancleText.setTextSize(15);
        cancleText.setTextColor(getResources().getColor(R.color.color_999999));
        cancleText.setText(R.string.cancel);
        cancleText.setBackgroundResource(R.drawable.shape_round_eee_50);

        cancleText.setGravity(Gravity.CENTER);

        this.addView(cancleText);

    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the countdown when the view leaves the window, so ticks stop writing to detached
        // views. Nothing restarts it if the view is attached again.
        if (shareTime != null) {
            shareTime.cancel();
            shareTime = null;
        }
        super.onDetachedFromWindow();
    }
    /**
     * Stores the name and, when the label exists, redraws it. Any name other than "正常" or "1.0"
     * shows the name plus "X" in red with the selected icon, so "1.5" gives "1.5X". Either of
     * those two values restores the default label. A null argument throws, because equals is
     * called on it.
     */
    public void setShareSpeedName(String shareSpeedName) {
        this.shareSpeedName = shareSpeedName;
        if (speedText != null){
            if (!shareSpeedName.equals("正常") && !this.shareSpeedName.equals("1.0")){
                speedText.setText(this.shareSpeedName + "X");
                speedText.setTextColor(getResources().getColor(R.color.color_eb4035));
                speedImage.setImageResource(R.mipmap.share_speed_selected);
            }else {
                speedText.setText(R.string.share_speed);
                speedText.setTextColor(getResources().getColor(R.color.color_333333));
                speedImage.setImageResource(R.mipmap.share_speed);

            }
        }
    }
}
