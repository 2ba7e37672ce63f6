// Stand-in for the LiteAV SDK (Tencent; native core, not loaded on the JVM): the view a LiteAV
// player renders into, here a frame holding one TextureView.
package com.tencent.rtmp.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;
import android.widget.FrameLayout;

public class TXCloudVideoView extends FrameLayout {

    private TextureView mVideoView;

    public TXCloudVideoView(Context context) {
        super(context);
        init(context);
    }

    public TXCloudVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        mVideoView = new TextureView(context);
        addView(mVideoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public TextureView getHWVideoView() {
        return mVideoView;
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        stop(true);
    }

    /** Drops the rendering view; with clearLastFrame a fresh, empty one takes its place. */
    public void stop(boolean clearLastFrame) {
        if (clearLastFrame && mVideoView != null) {
            removeView(mVideoView);
            init(getContext());
        }
    }
}
