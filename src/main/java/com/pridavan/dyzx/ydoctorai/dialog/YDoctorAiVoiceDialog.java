/*
 * Shows a bottom-anchored dialog that turns a press-and-hold on its label into streaming speech
 * recognition through the Tencent AAI client. Touch events post runnables and numbered messages to
 * one Handler, which acts as a small state machine: message 0 starts recording, and messages 1 and
 * 2 stop it. The shared start flag makes a stop happen only after a start. Each recognized segment
 * is trimmed and handed to the input listener, while the touch listener hears down, up or slide.
 * Starting and stopping the SDK each run on a new thread.
 */
package com.pridavan.dyzx.ydoctorai.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.tencent.aai.AAIClient;
import com.tencent.aai.audio.data.AudioRecordDataSource;
import com.tencent.aai.auth.LocalCredentialProvider;
import com.tencent.aai.exception.ClientException;
import com.tencent.aai.exception.ServerException;
import com.tencent.aai.listener.AudioRecognizeResultListener;
import com.tencent.aai.listener.AudioRecognizeStateListener;
import com.tencent.aai.model.AudioRecognizeRequest;
import com.tencent.aai.model.AudioRecognizeResult;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.interfaces.DialogInputStringListener;
import com.pridavan.dyzx.interfaces.YdDialogVoiceTouchListener;
import com.pridavan.dyzx.utils.AndroidUtilities;
import com.pridavan.dyzx.utils.Logger2;
import com.pridavan.dyzx.ydoctorai.ui.activity.YiDoctorAiChatActivity;
import com.pridavan.dyzx.ydoctorai.ui.widget.YdoctorAiVoiceView;

import www.yishanxiang.R;

/**
 * 语音识别文本  现实
 */
public class YDoctorAiVoiceDialog extends DialogFragment {

    public YdoctorAiVoiceView contentView;
    /**
     * Set only when the hosting context is the chat activity; while it is null, message 0 marks
     * start but records nothing.
     */
    private YiDoctorAiChatActivity mdAiInstance = null;
    /**
     * Holds the latest trimmed segment; onDestroy sets it to null.
     */
    private String voiceText = "";
    private AAIClient aaiClient;
    private AudioRecognizeRequest audioRecognizeRequest;
    /**
     * True from a message 0 until the next 1 or 2, so a release that arrives without a started
     * recording does nothing.
     */
    private boolean start = false;
    private float startY;
    /**
     * Set once the finger moves more than 50 px vertically during a gesture, and reset on release.
     */
    private boolean isScrolling = false;
    private DialogInputStringListener listener;
    private Runnable longPressRunnable;
    /**
     * Built with only a callback, so it uses the Looper of the thread that constructs this
     * fragment.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            // Codes: 0 means the long press was confirmed, 1 means release without sliding, and 2
            // means release after sliding.
            switch (msg.what) {
                case 0:
                    start = true;
                    // start is already true here, so a later release still runs the stop path,
                    // where stopVoice returns at once because no request exists.
                    if(mdAiInstance==null){
                        return false;
                    }
                    startVoice();
                    contentView.voiceText.setText("松手发送");
                    if (touchListener != null)
                        touchListener.down();
                    break;
                case 2:
                case 1:
                    // A quick tap released within 100 ms never reaches case 0, so start stays
                    // false and this branch is skipped.
                    if (start) {
                        start = false;
                        stopVoice();
                        if(msg.what==1){
                            if (touchListener != null)
                                touchListener.up();
                        }else  {
                            if (touchListener != null)
                                touchListener.slide();
                        }
                        contentView.voiceText.setText("长按说话语音识别");
                    }
                    break;
            }
            return false;
        }
    });
    private void initListener() {
        contentView.voiceText.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    // On press, the starting Y is remembered and the long press is confirmed 100
                    // ms later unless cancelled first.
                    case MotionEvent.ACTION_DOWN:
                        startY = event.getY();  // 记录初始位置
                        longPressRunnable = new Runnable() {
                            @Override
                            public void run() {
                                // Re-checked when the runnable fires, so a drag past the threshold
                                // within the first 100 ms suppresses recording.
                                if (!isScrolling) {
                                    // 执行长按后的逻辑
                                    onLongPressConfirmed();
                                }
                            }
                        };
                        // 延时发送一个标志位用于标识，满足长按的需求
                        handler.postDelayed(longPressRunnable, 100);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        float currentY = event.getY();
                        // For example, startY 200 and currentY 260 differ by 60, which is more
                        // than 50, so the gesture counts as a slide; a recording already in
                        // progress keeps running until release.
                        if (Math.abs(currentY - startY) > 50f) {  // 设定一个阈值50px
                            isScrolling = true;
                            handler.removeCallbacks(longPressRunnable);  // 取消 Handler 发送标识
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        // Cancels a pending start, so a release inside the first 100 ms never
                        // begins recording.
                        handler.removeCallbacks(longPressRunnable);
                        Message msg = new Message();
                        if(!isScrolling){
                            // The 1000 is an absolute uptime in milliseconds, not a delay; once
                            // device uptime is past it, the message is handled without waiting.
                            msg.what = 1;   handler.sendMessageAtTime(msg, 1000);
                            Logger2.error("wangwu", "----------------长按逻辑  -如果用户只是长按而没有滑动，则在这里处理长按抬起事件 down-up ------------------");
                        }else{
                            msg.what = 2;   handler.sendMessageAtTime(msg, 1000);
                            Logger2.error("wangwu", "----------------长按滑动抬起 down-move ------------------");
                        }

                        // Cleared here so the next gesture starts undecided.
                        isScrolling = false;
                        break;
                }
                // Consuming every event keeps MOVE, UP and CANCEL arriving for the whole gesture.
                return true;  // 表示事件已被处理
            }
            private void onLongPressConfirmed() {
                Logger2.error("wangwu", "----------------down 长按逻辑  -这里不会等待用户抬起手指，而是立即执行------------------");
                Message msg = new Message();
                msg.what = 0;
                // Routed through the handler, so recording starts on the handler's thread instead
                // of inside the runnable.
                handler.sendMessage(msg);
            }
        });
    }

    private void startVoice() {
        LocalCredentialProvider credential = new LocalCredentialProvider(TrackingCodes.referrer);
        try {
            // Built once and reused by later presses; onDestroy drops it.
            if (aaiClient == null){
                // 腾讯云 app id 占位
                aaiClient = new AAIClient(getActivity(), 0, 0,  TrackingCodes.pageSource, credential);
            }
            // A new request is built on every press because stopVoice clears this field after a
            // successful stop.
            audioRecognizeRequest = new AudioRecognizeRequest.Builder()
                    .pcmAudioDataSource(new AudioRecordDataSource(true))
                    .setFilterDirty(1)
                    .setFilterModal(0)
                    .setFilterPunc(0)
                    .setConvert_num_mode(1)
                    .setNeedvad(1)
                    .build();
            AudioRecognizeResultListener audioRecognizeResultListener = new AudioRecognizeResultListener() {
                // Slice results are only logged; only completed segments reach the input listener.
                public void onSliceSuccess(AudioRecognizeRequest request, final AudioRecognizeResult result, int seq) {
                    AndroidUtilities.post(new Runnable() {
                        @Override
                        public void run() {
                            Logger2.error("wangwu", "----onSliceSuccess---" + result.getText());
                        }
                    });
                }

                public void onSegmentSuccess(AudioRecognizeRequest request, AudioRecognizeResult result, int seq) {
                    try {
                        // A null text makes getText().toString() throw, and the catch below
                        // swallows that, so the segment is simply dropped.
                        if (result != null && !TextUtils.isEmpty(result.getText().toString())) {
                            voiceText = result.getText().toString();
                            if (!TextUtils.isEmpty(voiceText))
                                voiceText = voiceText.trim();

                            // Called directly from the SDK callback rather than posted, so the
                            // listener runs on whatever thread delivers segments and fires once
                            // per segment.
                            if(listener!=null) listener.click(voiceText);

                            Logger2.error("wangwu", "----onSegmentSuccess---" + result.getText());
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
                public void onSuccess(AudioRecognizeRequest request, String result) {
                    Logger2.error("wangwu", "----onSuccess---" + result);
                }
                public void onFailure(AudioRecognizeRequest request, ClientException clientExcepion, ServerException serverException, String message) {
                }
            };

            AudioRecognizeStateListener audioRecognizeStateListener = new AudioRecognizeStateListener() {
                public void  onStartRecord(AudioRecognizeRequest request) {
                }

                public void onVoiceDb(float db) {
                }

                public void  onVoiceVolume(AudioRecognizeRequest request, final int volume) {
                    Logger2.error("wangwu", "----onVoiceVolume---" + volume);
                    AndroidUtilities.post(new Runnable() {
                        @Override
                        public void run() {
                        }
                    });
                }
                public void  onNextAudioData(short[] audioData, int readBufferLength) {
                }

                public void  onStopRecord(AudioRecognizeRequest request) {
                }
                public void  onSilentDetectTimeOut() {
                }
            };
            final AudioRecognizeResultListener audioRecognizeResultListener2 = audioRecognizeResultListener;
            final AudioRecognizeStateListener audioRecognizeStateListener2 = audioRecognizeStateListener;
            new Thread(new Runnable() {  //开启子线程
                @Override
                public void run() {
                    try {
                        // Re-checked on the worker thread because onDestroy may set the client to
                        // null after this thread was started.
                        if (aaiClient != null) {
                            aaiClient.startAudioRecognize(
                                    audioRecognizeRequest,
                                    audioRecognizeResultListener2,
                                    audioRecognizeStateListener2,
                                    null);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }).start();
        } catch (Exception e){
            e.printStackTrace();
        }

    }

    private void stopVoice() {
        // Nothing was started, or the last stop already completed and cleared the request.
        if (audioRecognizeRequest == null){
            return;
        }
        // Copied so that onDestroy, which nulls aaiClient right after calling stopVoice, cannot
        // make this thread see null and skip the stop.
        final AAIClient client = aaiClient;
        new Thread(new Runnable() {  //开启子线程
            @Override
            public void run() {
                try {
                    if (client != null) {
                        client.stopAudioRecognize();
                        // Cleared only after the client is asked to stop, which lets the next
                        // press build a new request.
                        audioRecognizeRequest = null;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.study_answer_dialog_style);
        // The instanceof test is also false when getContext() returns null, so no cast is
        // attempted in that case.
        if (getContext()instanceof YiDoctorAiChatActivity){
            mdAiInstance = (YiDoctorAiChatActivity) getContext();
        }
    }
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        contentView = new YdoctorAiVoiceView(this.getActivity());
        // The listener is attached after the view exists, because it installs itself on
        // contentView.voiceText.
        initListener();
        return contentView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops any recording before dropping the client; stopVoice has already taken its own
        // reference to the client.
        if (aaiClient != null){
            stopVoice();
        }
        aaiClient = null;
        voiceText = null;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Full width, content height, anchored to
            // the bottom.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.getWindow().getAttributes().windowAnimations = R.style.window_share_anim;;
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
        }
    }


    /**
     * Receives each trimmed recognized segment as it arrives.
     */
    public void setInputListener(DialogInputStringListener listener) {
        this.listener = listener;
    }
    private YdDialogVoiceTouchListener touchListener;
    /**
     * Receives down when recording starts, up on a normal release and slide on a release after
     * dragging.
     */
    public void setVoiceToucjLinstener(YdDialogVoiceTouchListener listener) {
        this.touchListener = listener;
    }
}
