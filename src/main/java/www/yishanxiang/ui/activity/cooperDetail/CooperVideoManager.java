/*
 * A single shared registry of AliVideoView players: list items add their players, and the detail
 * screen calls release to destroy them all at once.
 */
package www.yishanxiang.ui.activity.cooperDetail;

import java.util.ArrayList;
import java.util.List;

import www.yishanxiang.alibaba.AliVideoView;

/**
 * The players made by the cooperation list items, so the detail screen can release them all when
 * it closes.
 */
public class CooperVideoManager {

    private static final CooperVideoManager instance = new CooperVideoManager();
    private final List<AliVideoView> videos = new ArrayList<>();

    public static CooperVideoManager getInstance() {
        return instance;
    }

    public void addVideo(AliVideoView videoView) {
        // Null and players already held are ignored, so a player added twice is still destroyed
        // only once.
        if (videoView != null && !videos.contains(videoView)) {
            videos.add(videoView);
        }
    }

    /**
     * Stops and drops every player.
     */
    public void release() {
        for (AliVideoView videoView : videos) {
            videoView.onDestroy();
        }
        // Cleared after destroying, so the registry holds no destroyed players and can take new
        // ones afterwards.
        videos.clear();
    }
}
