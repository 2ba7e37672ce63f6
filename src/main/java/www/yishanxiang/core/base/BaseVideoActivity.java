/*
 * Provides a base activity for screens that host an AliVideoView player, forwarding lifecycle
 * events to it and resizing it when orientation changes. onResume, onWindowFocusChanged and
 * onConfigurationChanged all call updatePlayerViewMode. That method lays the player out as a 16:9
 * strip in portrait or full screen in landscape, then reports the mode through orientationChange.
 * The OnVideoListener callbacks are empty hooks, and showMore shows the share dialog only to
 * logged-in users, routing each share choice to a hook for subclasses. Results for two request
 * codes are forwarded to the Tencent SDK with a QQShareListener.
 */
package www.yishanxiang.core.base;

import android.content.Intent;
import android.content.res.Configuration;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.alivc.player.VcPlayerLog;
import com.aliyun.vodplayer.media.IAliyunVodPlayer;
import com.tencent.tauth.Tencent;

import www.yishanxiang.alibaba.AliVideoView;
import www.yishanxiang.alibaba.OnVideoListener;
import www.yishanxiang.alibaba.utils.DisplayUtils;
import www.yishanxiang.alibaba.widget.AliyunScreenMode;
import www.yishanxiang.core.AccountController;
import www.yishanxiang.core.QQShareListener;
import www.yishanxiang.ui.activity.register.OneKeyLogin;
import www.yishanxiang.ui.component.ShareShowMoreDialog;

public class BaseVideoActivity extends BaseActivity implements OnVideoListener {
    protected AliVideoView videoView;
    /**
     * Built on the first logged-in call to showMore and reused after that.
     */
    private ShareShowMoreDialog shareDialog;
    @Override
    public void finish() {
        super.finish();
    }
    @Override
    protected void onDestroy() {
        if(videoView!=null){
            videoView.onDestroy();
            // Set to null after destroy so later lifecycle callbacks skip the released player.
            videoView=null;
        }
        super.onDestroy();
    }
    @Override
    protected void onStop() {
        if(videoView!=null){
            videoView.onStop();
        }
        super.onStop();
    }
    @Override
    protected void onPause() {
        if(videoView!=null){
            videoView.pause();
        }
        super.onPause();
    }
    @Override
    protected void onResume() {
        // The layout is refreshed before the player resumes, so the player already has the size
        // for the current orientation.
        updatePlayerViewMode();
        if(videoView!=null){
            videoView.onResume();
        }
        super.onResume();
    }
    @Override
    public View createView() {
        // Returns null here; subclasses provide their own layout.
        return null;
    }

    @Override
    public boolean swipeBackEnable() {
        return false;
    }

    /**
     * 显示和隐藏模式图片
     */
    public void showModeIcon(boolean isGone) {
        // There is no null check, so call this only after videoView is set.
        videoView.modeGone(isGone);
    }
    @Override
    public void onPrepared() {

    }
    @Override
    public void onFirstFrameStart() {

    }

    @Override
    public void onPlayStateSwitch(IAliyunVodPlayer.PlayerState playerState) {

    }

    @Override
    public void onNetUnConnected() {

    }

    @Override
    public void onUrlTimeExpired(String vid, String quality) {

    }

    @Override
    public void onReNetConnected(boolean isReconnect) {

    }

    @Override
    public void onCompletion() {

    }

    @Override
    public void onNext() {

    }

    @Override
    public void onStopped() {

    }

    @Override
    public void onSeekComplete() {

    }

    @Override
    public void onSeekStart() {

    }

    @Override
    public void showMore() {
        // Users who are not logged in are sent to one-key login instead of seeing the dialog.
        if (AccountController.getInstance().isLogin()) {
            if (shareDialog == null) {
                shareDialog = new ShareShowMoreDialog(this);
            }
            // The listener is set again on every call, mapping the four options to the share hooks
            // below.
            shareDialog.setOnShareListener(new ShareShowMoreDialog.OnShareListener() {
                @Override
                public void onFriend() {
                    onShareFriend();
                }

                @Override
                public void onCircleFriend() {
                    onShareCircle();
                }

                @Override
                public void onQQ() {
                    onShareQQ();
                }

                @Override
                public void onQzone() {
                    onShareQzone();
                }
            });
            shareDialog.show();
        } else {
            new OneKeyLogin();
            OneKeyLogin.initLogin(mContext, false);
        }
    }

    @Override
    public void onCast2Tv() {

    }

    /**
     * 微信好友
     */
    @Override
    public void onShareFriend() {

    }

    /**
     * 微信朋友圈
     */
    @Override
    public void onShareCircle() {

    }

    /**
     * QQ
     */
    public void onShareQQ() {

    }

    /**
     * QQ空间
     */
    public void onShareQzone() {

    }

    /**
     * 适配异形屏
     */
    public void updatePlayerViewMode() {
        if (videoView != null) {
            int orientation = this.getResources().getConfiguration().orientation;
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                //设置view的布局，宽高之类
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                videoView.setSystemUiVisibility(View.VISIBLE);
                ViewGroup.LayoutParams aliyunVodPlayerViewParams = videoView.getLayoutParams();
                // Height is width times 9/16; for example, a screen 1080 pixels wide gives 607.5,
                // truncated to 607.
                aliyunVodPlayerViewParams.height = (int) (DisplayUtils.getWidth(this) * 9.0f / 16);
                aliyunVodPlayerViewParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                orientationChange(true, AliyunScreenMode.Small);

            } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                //非异形屏时才设置全屏
                if (!isStrangeDevice()) {
                    // Devices matched by isStrangeDevice keep the normal window flags and system
                    // bars, while the player is still sized to fill its parent.
                    getWindow().setFlags(
                            WindowManager.LayoutParams.FLAG_FULLSCREEN,
                            WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    // Hides the status and navigation bars; IMMERSIVE_STICKY lets them reappear
                    // briefly after a swipe and then hide again.
                    videoView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN|View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
                }
                ViewGroup.LayoutParams aliyunVodPlayerViewParams = videoView.getLayoutParams();
                aliyunVodPlayerViewParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                aliyunVodPlayerViewParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                // Both branches report true with the new mode; any other orientation value leaves
                // the layout unchanged.
                orientationChange(true, AliyunScreenMode.Full);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //处理全屏下的返回键逻辑
        if (videoView != null) {
            // When the player view returns false, this returns false and skips super, so the
            // activity's default handling does not run for that key.
            if (!videoView.onKeyDown(keyCode, event)) {
                return false;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        updatePlayerViewMode();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        updatePlayerViewMode();
    }

    @Override
    public void orientationChange(boolean from, AliyunScreenMode currentMode) {

    }

    /**
     * 是否为异形屏
     */
    protected boolean isStrangeDevice() {
        // Matches Build.DEVICE against a fixed list; the last two entries also require a matching
        // Build.MANUFACTURER.
        boolean isStrangeDevice = ("mx5".equalsIgnoreCase(android.os.Build.DEVICE))
                || ("Redmi Note2".equalsIgnoreCase(android.os.Build.DEVICE))
                || ("Z00A_1".equalsIgnoreCase(android.os.Build.DEVICE))
                || ("hwH60-L02".equalsIgnoreCase(android.os.Build.DEVICE))
                || ("hermes".equalsIgnoreCase(android.os.Build.DEVICE))
                || ("V4".equalsIgnoreCase(android.os.Build.DEVICE) && "Meitu".equalsIgnoreCase(android.os.Build.MANUFACTURER))
                || ("m1metal".equalsIgnoreCase(android.os.Build.DEVICE) && "Meizu".equalsIgnoreCase(android.os.Build.MANUFACTURER));
        // Logs the device name and the result on every check.
        VcPlayerLog.e("lfj1115 ", " Build.Device = " + android.os.Build.DEVICE + " , isStrange = " + isStrangeDevice);

        return isStrangeDevice;
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only these two request codes reach the Tencent SDK, and super always runs afterwards.
        if(requestCode == 10104||requestCode == 10103) {
            Tencent.onActivityResultData(requestCode, resultCode, data, new QQShareListener(this));
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
