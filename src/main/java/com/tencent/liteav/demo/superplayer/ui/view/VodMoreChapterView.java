/*
 * A RelativeLayout that inflates the chapter popup layout into itself from every constructor
 * through init and keeps the Context. Checked-change events from radio groups and compound buttons
 * are passed on to ViewClickInjector, and the nested receiver reacts only to the platform
 * volume-change broadcast. Callback declares speed, hardware-acceleration and mirror hooks for the
 * host.
 */
package com.tencent.liteav.demo.superplayer.ui.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.CompoundButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.tencent.liteav.demo.superplayer.R;

public class VodMoreChapterView extends RelativeLayout
        implements RadioGroup.OnCheckedChangeListener, CompoundButton.OnCheckedChangeListener {


    // 广播接收相关
    private static final String EXTRA_VOLUME_STREAM_TYPE = "android.media.EXTRA_VOLUME_STREAM_TYPE";
    /**
     * Matched against each received intent's action; the stream-type extra key above is read
     * together with it.
     */
    private static final String VOLUME_CHANGED_ACTION = "android.media.VOLUME_CHANGED_ACTION";

    private Context                                 mContext;

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Passes the toggle to ViewClickInjector with this view as the listener and does nothing
        // else; the RadioGroup overload below does the same for group selections.
        ViewClickInjector.compoundButtonOnChecked(this, buttonView, isChecked);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        ViewClickInjector.radioGroupOnChecked(this, group, checkedId);
    }






    /**
     * Handles only intents whose action equals VOLUME_CHANGED_ACTION, reading the stream-type
     * extra with -1 as the default when it is absent.
     */
    private class VolumeBroadcastReceiver extends BroadcastReceiver {

        public VolumeBroadcastReceiver() {
            super();
        }
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (VOLUME_CHANGED_ACTION.equals(action)) {
                intent.getIntExtra(EXTRA_VOLUME_STREAM_TYPE, -1);
            }
        }
    }



    public VodMoreChapterView(Context context) {
        super(context);
        init(context);
    }


    public VodMoreChapterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public VodMoreChapterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mContext = context;

        // Passing this as root attaches the inflated layout as children of this view, so each
        // constructor calls init once to avoid duplicate children.
        LayoutInflater.from(context).inflate(R.layout.superplayer_more_popup__chapter_view, this);


    }

    public void setCallback(Callback callback) {
    }


    /**
     * Methods the host implements to receive speed, hardware-acceleration and mirror changes.
     */
    public interface Callback {

        /**
         * 更改播放速度的回调
         */
        void onSpeedChange(float speedLevel);


        /**
         * 开启硬件加速
         *
         * @param isAccelerate true-开启硬件加速，false-关闭硬件加速
         */
        void onHWAcceleration(boolean isAccelerate);

        /**
         * 开启镜像
         *
         * @param isMirror true-开启镜像，false-关闭镜像
         */
        void onMirrorChange(boolean isMirror);


    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
    }
}
