/*
 * Builds a full-screen black preview with a SuperPlayerView player centered vertically and a back
 * arrow kept above it in the top-left corner. Each constructor stores the context and calls
 * initView, which creates both children; callers reach them through the public videoView and
 * backImage fields.
 */
package com.pridavan.dyzx.view.student.question;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.tencent.liteav.demo.superplayer.SuperPlayerView;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.ScreenUtils2;

import www.yishanxiang.R;

/**
 * @Description:预览大图
 */
public class VideoPreviewView extends RelativeLayout {

    public SuperPlayerView videoView;
    private Context mContext;
    public ImageView backImage;

    /**
     * mContext must be set before initView, which reads it immediately.
     */
    public VideoPreviewView(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    private void initView() {
        setBackgroundColor(ContextCompat.getColor(mContext, R.color.black));
        // Asks to fill the parent; a parent that adds this view with its own params replaces
        // these.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        //返回按钮
        backImage = new ImageView(mContext);
        backImage.setId(R.id.spv_circle_go_back_iv);
        backImage.setImageResource(R.mipmap.base_back_white);
        backImage.setPadding(TrackingCodes.dpInPixels.get(15), TrackingCodes.dpInPixels.get(15), TrackingCodes.dpInPixels.get(15), TrackingCodes.dpInPixels.get(15));
        // No position rules, so the back button sits at the top-left; its 15 padding widens the
        // tappable area around the icon.
        LayoutParams backParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        backImage.setLayoutParams(backParams);
        // Added before the player, which would draw over it, so it is brought to front below.
        addView(backImage);

        //视频高度：屏幕高度减去固定边距
        int videoH = ScreenUtils2.getScreenHeight(mContext) - TrackingCodes.dpInPixels.get(78);
        videoView = new SuperPlayerView(mContext);
        videoView.setId(R.id.spv_circle_video_list);
        videoView.setBackgroundResource(R.color.white);
        // CENTER_VERTICAL splits the leftover height evenly. If the screen were 2000 pixels tall
        // and dpInPixels.get(78) gave 234, videoH would be 1766, leaving 117 above and 117 below
        // when this view fills the screen.
        RelativeLayout.LayoutParams videoRp = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, videoH);
        videoRp.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        videoView.setLayoutParams(videoRp);
        videoView.setGravity(Gravity.CENTER);
        addView(videoView);
        backImage.bringToFront();

    }

    public VideoPreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    public VideoPreviewView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        initView();
    }

    public VideoPreviewView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        mContext = context;
        initView();
    }
}
