/*
 * Builds a black full-screen layout with a TXCloudVideoView under a PushCoverView whose header
 * shows the elapsed time. startInitData records the start moment and starts a self-reposting
 * one-second timer on the cover. The exit button and the back key both go through the confirm
 * dialog. onDestroy removes the timer.
 */
package www.yishanxiang.ui.live;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.FrameLayout;

import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.Locale;

import www.yishanxiang.core.base.BaseActivity;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.ui.activity.liveAppoint.LiveEndActivity;
import www.yishanxiang.ui.component.ConfirmDialog;
import www.yishanxiang.ui.live.view.PushCoverView;

/**
 * The teacher's live screen: the camera view under the push cover with the running time. This
 * build has no stream pusher (LiteAV's pusher is not available), so nothing is sent; ending the
 * live opens the summary (LiveEndActivity) with the bundle's liveNo and the time it ran.
 */
public class LivePushActivity extends BaseActivity {

    private PushCoverView coverView;
    private int liveNo;
    /**
     * elapsedRealtime at startInitData; both the running clock and the length handed to the
     * summary are measured from it.
     */
    private long startTime;

    private final Runnable timerRunnable = new Runnable() {
        @Override
        public void run() {
            coverView.getPushHeadView().setLiveingTime(formatTime(SystemClock.elapsedRealtime() - startTime));
            // Re-posts itself every second for as long as the activity lives; only onDestroy stops
            // the loop.
            coverView.postDelayed(this, 1000);
        }
    };

    @Override
    public View createView() {
        actionBarView.setVisibility(View.GONE);
        FrameLayout layout = new FrameLayout(this);
        layout.setBackgroundColor(0xFF000000);
        TXCloudVideoView videoView = new TXCloudVideoView(this);
        layout.addView(videoView, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT));
        coverView = new PushCoverView(this);
        layout.addView(coverView, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT));
        // The header's exit button goes through the same confirmation as the back key.
        coverView.getPushHeadView().setOnExiteLiveClickListener(v -> confirmEnd());
        return layout;
    }

    @Override
    public void startInitData() {
        Bundle bundle = getBundle();
        // With no bundle the live number is 0, and that is what the summary then receives.
        liveNo = bundle == null ? 0 : bundle.getInt("liveNo");
        startTime = SystemClock.elapsedRealtime();
        // Posted rather than run directly, so the first update happens once the cover is attached
        // and then repeats each second.
        coverView.post(timerRunnable);
    }

    private void confirmEnd() {
        showconfirmdialog("确定结束直播吗?", new ConfirmDialog.OnComfirmDialogListener() {
            @Override
            public void onOkClick() {
                Bundle bundle = new Bundle();
                bundle.putInt("liveNo", liveNo);
                // The length is measured at the moment of confirming, in the same HH:MM:SS form
                // the header shows.
                bundle.putString("timelength", formatTime(SystemClock.elapsedRealtime() - startTime));
                startPage(new LiveEndActivity(), bundle);
                // Finishing after opening the summary means back from the summary does not return
                // to this screen.
                finish();
            }

            @Override
            public void onCancle() {
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back never closes the screen directly; only confirming the dialog does.
        confirmEnd();
    }

    @Override
    protected void onDestroy() {
        // Without this the runnable would keep re-posting itself on the cover after the activity
        // is gone.
        coverView.removeCallbacks(timerRunnable);
        super.onDestroy();
    }

    @Override
    public boolean swipeBackEnable() {
        // Swipe-back is off, so the confirm dialog is the only way out.
        return false;
    }

    private static String formatTime(long millis) {
        long seconds = millis / 1000;
        // Hours are not wrapped at 24, and 3,725,000 ms gives 3725 s, which prints as 01:02:05.
        return String.format(Locale.getDefault(), "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
    }
}
