// Stand-in for the LiteAV super player demo module (Tencent; a source module, not served): the
// audio player's progress bar; it draws and tracks touch like PointSeekBar and reports to its own
// listener type.
package com.tencent.liteav.demo.superplayer.ui.view;

import android.content.Context;
import android.util.AttributeSet;

public class PointSeekBar1 extends PointSeekBar {

    public interface OnSeekBarChangeListener {
        void onProgressChanged(PointSeekBar1 seekBar, int progress, boolean fromUser);

        void onStartTrackingTouch(PointSeekBar1 seekBar);

        void onStopTrackingTouch(PointSeekBar1 seekBar);
    }

    public PointSeekBar1(Context context) {
        super(context);
    }

    public PointSeekBar1(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PointSeekBar1(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnSeekBarChangeListener(final OnSeekBarChangeListener listener) {
        if (listener == null) {
            super.setOnSeekBarChangeListener((PointSeekBar.OnSeekBarChangeListener) null);
            return;
        }
        super.setOnSeekBarChangeListener(new PointSeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(PointSeekBar seekBar, int progress, boolean fromUser) {
                listener.onProgressChanged(PointSeekBar1.this, progress, fromUser);
            }

            @Override
            public void onStartTrackingTouch(PointSeekBar seekBar) {
                listener.onStartTrackingTouch(PointSeekBar1.this);
            }

            @Override
            public void onStopTrackingTouch(PointSeekBar seekBar) {
                listener.onStopTrackingTouch(PointSeekBar1.this);
            }
        });
    }
}
