/*
 * Shows a teacher's countdown screen before a scheduled live session and hands off to live
 * pushing. createView builds the back button, an animated background, the countdown text and a
 * start button, and keeps the countdown TextView in a field. startInitData reads liveNo from the
 * bundle, asks the API for the session detail and writes the remaining time into that field, so
 * createView must have run before the response arrives. Pressing start either launches
 * LivePushActivity at once when TCUtils reports record permission, or waits for
 * onRequestPermissionsResult with request code 100.
 */
package www.yishanxiang.ui.activity.liveAppoint;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.R;
import www.yishanxiang.core.apis.CcApiClient;
import www.yishanxiang.core.apis.CcApiResult;
import www.yishanxiang.core.base.AppFonts;
import www.yishanxiang.core.base.BaseActivity;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.LiveDetailInfo;
import www.yishanxiang.ui.component.AlterDialog;
import www.yishanxiang.ui.live.LivePushActivity;
import www.yishanxiang.ui.live.imp.TCUtils;
import www.yishanxiang.utils.AndroidUtilities;
import www.yishanxiang.utils.TimeUtils;

public class TeacherLiveTimerActivity extends BaseActivity {

    /**
     * Context kept so views and the delayed animation runnable can be built from it.
     */
    private Context activity;
    private TextView time;
    /**
     * Session number from the incoming bundle key "liveNo"; Bundle.getInt yields 0 when the key is
     * absent.
     */
    private int liveNo;
    /**
     * The current time is formatted with this pattern into a string and passed to
     * TimeUtils.getCountDown beside the session's live time.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    @Override
    public View createView() {
        activity = this;
        actionBarView.setVisibility(View.GONE);
        FrameLayout frameLayout = new FrameLayout(activity);
        frameLayout.setVisibility(View.GONE);

        ImageView back = new ImageView(activity);
        back.setImageResource(R.mipmap.back);
        back.setBackgroundDrawable(AppFonts.createBarSelectorDrawable());
        back.setScaleType(ImageView.ScaleType.CENTER);
        frameLayout.addView(back, LayoutHelper.createFrame(48, 48f, Gravity.NO_GRAVITY, 0f, 30f, 0f, 0f));
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        ImageView timerBack = new ImageView(activity);
        timerBack.setImageResource(R.mipmap.live_timer_back);
        timerBack.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The negative 500 px margin lets the background image extend beyond the frame's edge
        // instead of being clipped to it.
        frameLayout.addView(timerBack,LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT, Gravity.NO_GRAVITY, 0f, 0f, -AndroidUtilities.px(500), 0f));
        LinearLayout linearLayout = new LinearLayout(activity);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        frameLayout.addView(linearLayout, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER));

        TextView title = new TextView(activity);
        title.setText("距离您的直播还有");
        title.setTextSize(24);
        title.setTextColor(Color.WHITE);
        title.setTypeface(AppFonts.typeface);
        linearLayout.addView(title, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL));

        time = new TextView(activity);
        // Placeholder text that stays on screen if there is no bundle or the detail request fails
        // or returns no data.
        time.setText("1天1时20分");
        time.setTextSize(50);
        time.setTextColor(Color.WHITE);
        time.setTypeface(AppFonts.typeface);
        linearLayout.addView(time, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 0, 30, 0, 0));

        ImageView imageView = new ImageView(activity);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When this returns false nothing starts here; pushing begins only if
                // onRequestPermissionsResult later gets request code 100 with every result
                // granted.
                if (TCUtils.checkRecordPermission(TeacherLiveTimerActivity.this)) {
                    startLivePush();
                }

            }
        });
        imageView.setImageResource(R.mipmap.start_live);
        linearLayout.addView(imageView, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 95, 0, 0));

        // The background animation starts 100 ms after the view is built, not inside createView.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Animation animation = AnimationUtils.loadAnimation(activity, R.anim.live_timer_anim);
                timerBack.startAnimation(animation);
            }
        },100);


        frameLayout.setVisibility(View.VISIBLE);


        return frameLayout;
    }

    @Override
    protected boolean showDarkStatus() {
        return false;
    }

    @Override
    public void startInitData() {
        super.startInitData();
        Bundle bundle = getBundle();
        // Without a bundle no request is made and the placeholder countdown remains.
        if (bundle != null) {
            liveNo = bundle.getInt("liveNo");
            ApplicationLoader.apiClient.liveInfoDetail(liveNo, new CcApiClient.OnCcListener() {
                @Override
                public void onResponse(CcApiResult result) {
                    if (result.isOk()) {
                        LiveDetailInfo detailInfo = (LiveDetailInfo) result.getData();
                        if (detailInfo != null) {
                            // The countdown is computed once, from the time of the response;
                            // nothing in this class updates it afterwards.
                            time.setText(TimeUtils.getCountDown(detailInfo.getLiveTime(), dateFormat.format(new Date())));
                        }
                    }
                }
            });

        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 100){
            // Any single denied result shows the dialog and returns, and closing the dialog
            // finishes the screen. An empty grantResults array skips the loop and goes straight to
            // startLivePush.
            for (int grantResult : grantResults) {
                if (grantResult != PackageManager.PERMISSION_GRANTED){
                    showAlterDialog("需要读写外部存储、摄像头、录音权限才能继续,请在设置中开启该权限!", new AlterDialog.OnAlterDialogClickListener() {
                        @Override
                        public void onClick() {
                            finish();
                        }
                    });
                    return;
                }
            }
            startLivePush();
        }
    }

    /**
     * Forwards the same bundle, so LivePushActivity receives liveNo, then finishes this screen so
     * Back does not return to the countdown.
     */
    private void startLivePush(){
        Bundle bundle = getBundle();
        startPage(new LivePushActivity(),bundle);
        finish();
    }
}
