/*
 * Plays a recorded live in a full-width player on a black background, taking the URL and title
 * from the activity bundle. createView builds the player first, then startInitData sets the title,
 * initialises the player and starts playback. videoView must therefore exist before startInitData
 * runs.
 */
package www.yishanxiang.ui.activity.personal;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import www.yishanxiang.alibaba.AliVideoView;
import www.yishanxiang.alibaba.utils.DisplayUtils;
import www.yishanxiang.core.base.BaseVideoActivity;

/**
 * Plays the recording of a live from a personal homepage: the bundle's liveUrl, titled
 * liveTitle.
 */
public class PersonalHomepageLivePlayActivity extends BaseVideoActivity {

    @Override
    public View createView() {
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(0xFF000000);
        videoView = new AliVideoView(this);
        videoView.setShareImageRes(0);
        videoView.showMode(true);
        // The player's own back control closes the activity.
        videoView.setVideoBackClickListener(this::finish);
        // Height is width × 9 / 16 for a 16:9 frame; e.g. a 1080-pixel-wide screen gives 607.5,
        // truncated to 607 by the int cast.
        layout.addView(videoView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (DisplayUtils.getWidth(this) * 9.0f / 16.0f)));
        return layout;
    }

    @Override
    public void startInitData() {
        Bundle bundle = getBundle();
        // Without a bundle nothing plays and the title stays unset.
        if (bundle != null) {
            actionBarView.setTitleViewText(bundle.getString("liveTitle"));
            // initPlayer is called before startPlay so the player is ready for the URL.
            videoView.initPlayer();
            videoView.startPlay(bundle.getString("liveUrl"), bundle.getString("liveTitle"));
        }
    }
}
