/*
 * Wraps a Tencent AAI speech-recognition client in a lazily created singleton that records from
 * the microphone and streams recognized text back to the caller. setContext must be called before
 * the first startVoice, because the client is built once from that context and then reused. Each
 * startVoice builds a fresh request with its own result and state listeners, starts recognition on
 * a new thread and returns at once; stopVoice stops it on another thread. One startVoice overload
 * forwards only trimmed segment text. The other forwards interim, segment, final and failure
 * results tagged with a status code and uses its own timing configuration.
 */
package com.pridavan.dyzx.ydoctorai.voice;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.aai.AAIClient;
import com.tencent.aai.audio.data.AudioRecordDataSource;
import com.tencent.aai.auth.LocalCredentialProvider;
import com.tencent.aai.exception.ClientException;
import com.tencent.aai.exception.ServerException;
import com.tencent.aai.listener.AudioRecognizeResultListener;
import com.tencent.aai.listener.AudioRecognizeStateListener;
import com.tencent.aai.model.AudioRecognizeConfiguration;
import com.tencent.aai.model.AudioRecognizeRequest;
import com.tencent.aai.model.AudioRecognizeResult;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.interfaces.DialogInputStringListener;
import com.pridavan.dyzx.interfaces.MoreParamVoiceListener;
import com.pridavan.dyzx.utils.AndroidUtilities;
import com.pridavan.dyzx.utils.Logger2;

public class VoiceToTextUtils {
    private AAIClient aaiClient;
    private Context context;
    private AudioRecognizeRequest audioRecognizeRequest;
    /**
     * The instance is shared by all callers; getInstance is synchronized, so concurrent first
     * calls still create only one.
     */
    private static VoiceToTextUtils voiceToTextUtils=null;
    /**
     * Holds the trimmed text of the latest recognized segment from either overload and is
     * overwritten on every segment.
     */
    private String voiceText="";
    public static  synchronized  VoiceToTextUtils getInstance(){
        if(voiceToTextUtils==null){
            voiceToTextUtils=new VoiceToTextUtils();
        }
        return voiceToTextUtils;
    }

    public VoiceToTextUtils setContext(Context context){
        // Returns this so the calls can be chained, as in
        // getInstance().setContext(ctx).startVoice(listener).
        this.context=context;
        return this;
    }
    public void startVoice(DialogInputStringListener listener){
        LocalCredentialProvider localCredentialProvider = new LocalCredentialProvider(TrackingCodes.referrer);
        try {
            // The client is created only on the first start and kept afterwards, so a later
            // setContext does not reach it.
            if(aaiClient==null){
                aaiClient = new AAIClient(context,0 /* AppId */, 0,TrackingCodes.pageSource,localCredentialProvider);
            }

            // Each start replaces the previous request, and stopVoice checks this field to decide
            // whether there is anything to stop.
            audioRecognizeRequest = new AudioRecognizeRequest.Builder()
                    .pcmAudioDataSource(new AudioRecordDataSource(true))  // 录音识别
                    .setFilterDirty(1)  // 过滤脏话
                    .setFilterModal(0)  // 不过滤语气词
                    .setFilterPunc(0)   // 不过滤句末的句号
                    .setConvert_num_mode(1)
                    .setNeedvad(1)
                    .build();
            //创建AudioRecognizeResultListener回调实例对象
            AudioRecognizeResultListener audioRecognizeResultListener = new AudioRecognizeResultListener() {
                /**
                 * 录音分片识别成功 onSliceSuccess
                 * 录音文件识别成功 onSuccess
                 * 录音文件识别失败 onFailure
                 */
                @Override
                public void onSuccess(AudioRecognizeRequest audioRecognizeRequest, String result) {
                    Logger2.error("asr_debug","----onSuccess---"+result);

                }

                @Override
                public void onSegmentSuccess(AudioRecognizeRequest request, AudioRecognizeResult result,
                                             int seqNum) {
                    try {
                        // A null text throws inside the try and is swallowed, so empty or missing
                        // segments never reach the listener.
                        if(result!=null&&!TextUtils.isEmpty(result.getText().toString())){
                            voiceText= result.getText().toString();
                            if(!TextUtils.isEmpty(voiceText)){
                                voiceText=voiceText.trim();
                            }
                            if(listener!=null){
                                // This overload forwards only segment results; slice results are
                                // only logged and failures are ignored.
                                listener.click(voiceText);
                            }
                            Logger2.error("asr_debug","----onSegmentSuccess---"+result.getText());
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onSliceSuccess(AudioRecognizeRequest
                                                   audioRecognizeRequest, AudioRecognizeResult
                                                   audioRecognizeResult, int i) {
                    AndroidUtilities.post(new Runnable() {
                        @Override
                        public void run() {
                            Logger2.error("asr_debug", "----onSliceSuccess---" + audioRecognizeResult.getText());
                        }
                    });


                }

                @Override
                public void onFailure(AudioRecognizeRequest audioRecognizeRequest, ClientException e, ServerException ex, String result) {
                }

            };
            AudioRecognizeStateListener audioRecognizeStateListener = new AudioRecognizeStateListener(){

                /**
                 * onStartRecord 开始录音回调.
                 * onNextAudioData 录音音频流回调
                 * onStopRecord 停止录音回调
                 * onVoiceDb 返回当前音频流对应的db.
                 * onVoiceVolume 返回当前音频流对应的音量.
                 */
                // 录音状态回调
                @Override
                public void onStartRecord(AudioRecognizeRequest request) {
                }

                @Override
                public void onNextAudioData(short[] bytes, int len) {
                }

                @Override
                public void onStopRecord(AudioRecognizeRequest request) {
                }

                @Override
                public void onSilentDetectTimeOut() {
                }

                @Override
                public void onVoiceDb(float decibel) {
                }

                @Override
                public void onVoiceVolume(AudioRecognizeRequest
                                                  request, int
                                                  volume) {
                    Logger2.error("asr_debug", "----onVoiceVolume---" + volume);
                    AndroidUtilities.post(new Runnable() {
                        @Override
                        public void run() {
                        }
                    });
                }
            };
            // Recognition starts off the calling thread, so startVoice returns before recording
            // begins and any exception inside is only printed.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try{
                        if(aaiClient!=null){
                            // Passing null as the configuration leaves the client's own defaults
                            // in place, unlike the other overload.
                            aaiClient.startAudioRecognize(audioRecognizeRequest,audioRecognizeResultListener,audioRecognizeStateListener,null);
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }).start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void stopVoice(){
        // Returns early when there is no client or request, so calling stop before any start does
        // nothing.
        if(aaiClient==null){
            return;
        }
        if(audioRecognizeRequest==null){
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                try{
                    if(aaiClient!=null){
                        aaiClient.stopAudioRecognize();
                        // The request is cleared only after stopAudioRecognize returns without
                        // throwing; if it throws, the field keeps the old request.
                        audioRecognizeRequest=null;
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Same set-up as the other startVoice, but the listener receives a status code first. It gets
     * 0 with interim slice text and its index, 1 with trimmed segment text and sequence number, 2
     * with the request and final result, and 3 with both exceptions and the result text.
     */
    public void startVoice(MoreParamVoiceListener listener){
        LocalCredentialProvider localCredentialProvider = new LocalCredentialProvider(TrackingCodes.referrer);
        try {
            if(aaiClient==null){
                aaiClient = new AAIClient(context,0 /* AppId */, 0,TrackingCodes.pageSource,localCredentialProvider);
            }

            audioRecognizeRequest = new AudioRecognizeRequest.Builder()
                    .pcmAudioDataSource(new AudioRecordDataSource(true))  // 录音识别
                    .setFilterDirty(1)  // 过滤脏话
                    .setFilterModal(0)  // 不过滤语气词
                    .setFilterPunc(0)   // 不过滤句末的句号
                    .setConvert_num_mode(1)
                    .setNeedvad(1)
                    .build();
            //创建AudioRecognizeResultListener回调实例对象
            AudioRecognizeResultListener audioRecognizeResultListener = new AudioRecognizeResultListener() {
                /**
                 * 录音分片识别成功 onSliceSuccess
                 * 录音文件识别成功 onSuccess
                 * 录音文件识别失败 onFailure
                 */

                @Override
                public void onSuccess(AudioRecognizeRequest audioRecognizeRequest, String result) {
                    Logger2.error("asr_debug","----onSuccess---"+result);
                    try{
                        if(listener!=null){
                            // The final result is forwarded as status 2 without any emptiness
                            // check.
                            listener.click(2,audioRecognizeRequest,result);
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                }

                @Override
                public void onSegmentSuccess(AudioRecognizeRequest request, AudioRecognizeResult result,
                                             int seqNum) {
                    try {
                        if(result!=null&&!TextUtils.isEmpty(result.getText().toString())){
                            voiceText= result.getText().toString();
                            if(!TextUtils.isEmpty(voiceText)){
                                voiceText=voiceText.trim();
                            }
                            if(listener!=null){
                                // Segment text is trimmed before it is forwarded, while the log
                                // below prints the untrimmed text.
                                listener.click(1,voiceText,seqNum);
                            }
                            Logger2.error("asr_debug","----onSegmentSuccess---"+result.getText());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onSliceSuccess(AudioRecognizeRequest
                                                   audioRecognizeRequest, AudioRecognizeResult
                                                   audioRecognizeResult, int i) {
                    Logger2.error("asr_debug", "----onSliceSuccess---" + audioRecognizeResult.getText());
                    if(audioRecognizeResult!=null){
                        try {
                            // Interim text is forwarded only when it is non-empty, so listeners
                            // never see a blank status 0 event.
                            if(!TextUtils.isEmpty(audioRecognizeResult.getText().toString())&&listener!=null){
                                listener.click(0,audioRecognizeResult.getText().toString(),i);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                }

                @Override
                public void onFailure(AudioRecognizeRequest audioRecognizeRequest, ClientException e, ServerException ex, String result) {
                    try {
                        if(listener!=null){
                            // Failures go out as status 3 with both exception arguments and the
                            // result string passed on unchanged.
                            listener.click(3,e,ex,result);
                        }
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                }

            };
            AudioRecognizeStateListener audioRecognizeStateListener = new AudioRecognizeStateListener(){

                /**
                 * onStartRecord 开始录音回调.
                 * onNextAudioData 录音音频流回调
                 * onStopRecord 停止录音回调
                 * onVoiceDb 返回当前音频流对应的db.
                 * onVoiceVolume 返回当前音频流对应的音量.
                 */
                // 录音状态回调
                @Override
                public void onStartRecord(AudioRecognizeRequest request) {
                }

                @Override
                public void onNextAudioData(short[] bytes, int len) {
                }

                @Override
                public void onStopRecord(AudioRecognizeRequest request) {
                }

                @Override
                public void onSilentDetectTimeOut() {
                }

                @Override
                public void onVoiceDb(float decibel) {
                    // Here the decibel level is only logged.
                    Logger2.error("asr_debug","----onVoiceDb---"+decibel);
                }

                @Override
                public void onVoiceVolume(AudioRecognizeRequest
                                                  request, int
                                                  volume) {
                    Logger2.error("asr_debug", "----onVoiceVolume---" + volume);
                    AndroidUtilities.post(new Runnable() {
                        @Override
                        public void run() {
                        }
                    });
                }
            };

            // Only this overload passes a configuration into startAudioRecognize below, so these
            // silence and volume settings do not apply to the other startVoice.
            AudioRecognizeConfiguration audioRecognizeConfiguration =
                    new AudioRecognizeConfiguration.Builder()
                            // 不使用内部自带的静音检测
                            .setSilentDetectTimeOut(false)
                            // 设置语音尾端点检测时长
                            .audioFlowSilenceTimeOut(3000)
                            // 音量回调的最小间隔
                            .minVolumeCallbackTime(80)
                            .build();
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try{
                        if(aaiClient!=null){
                            aaiClient.startAudioRecognize(audioRecognizeRequest,audioRecognizeResultListener,audioRecognizeStateListener,audioRecognizeConfiguration);
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }).start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
