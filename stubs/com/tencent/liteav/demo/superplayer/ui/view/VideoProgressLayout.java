// Stand-in for the LiteAV super player demo module (Tencent; a source module, not served): the
// box that shows the target time while the user drags across the video.
package com.tencent.liteav.demo.superplayer.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class VideoProgressLayout extends LinearLayout {

    private TextView mTvTime;
    private ProgressBar mProgressBar;

    public VideoProgressLayout(Context context) {
        super(context);
        init(context);
    }

    public VideoProgressLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        setBackgroundColor(0x99000000);
        int pad = Math.round(8 * getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
        mTvTime = new TextView(context);
        mTvTime.setTextColor(Color.WHITE);
        addView(mTvTime);
        mProgressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        mProgressBar.setMax(100);
        addView(mProgressBar, new LayoutParams(Math.round(120 * getResources().getDisplayMetrics().density),
                LayoutParams.WRAP_CONTENT));
        setVisibility(GONE);
    }

    public void setTimeText(String text) {
        mTvTime.setText(text);
    }

    public void setProgress(int progress) {
        mProgressBar.setProgress(progress);
    }

    public void setProgressVisibility(boolean visible) {
        mProgressBar.setVisibility(visible ? VISIBLE : GONE);
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }
}
