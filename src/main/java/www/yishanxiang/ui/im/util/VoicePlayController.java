/*
 * Plays chat voice messages through one shared MediaPlayer flow and swaps the bubble icon between
 * a frame animation and a still frame. Callers get the singleton, bind a message, icon, adapter
 * and Activity with instance(...), then call onClick. onClick stops whatever is playing, and a tap
 * on the message already playing only stops it. Otherwise it plays the local file, the SDK path,
 * or downloads first and then plays. The static fields isPlaying, playingUrl and playingController
 * are shared by every controller, and isPlaying(String) lets list rows check whether their message
 * is the one playing.
 */
package www.yishanxiang.ui.im.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.widget.ImageView;

import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMSoundElem;

import java.io.File;

import www.yishanxiang.R;
import www.yishanxiang.core.base.BaseActivity;
import www.yishanxiang.ui.im.entity.MessageDirection;
import www.yishanxiang.ui.im.entity.message.VoiceMessage;
import www.yishanxiang.ui.im.view.MessageAdapter;
import www.yishanxiang.utils.LogUtils;

public class VoicePlayController {

    /**
     * Global flag set right after start() and cleared by stopPlayVoice and release.
     */
    public static boolean isPlaying;

    private static VoicePlayController instance;

    private AnimationDrawable animationDrawable = null;
    private MediaPlayer mediaPlayer = null;

    /**
     * Controller that last started playback; onClick uses it to stop playback begun by a
     * differently bound message.
     */
    public static VoicePlayController playingController;

    /**
     * Holds the message's getUrl() value, not necessarily the path actually played, so rows can
     * match it against their own getUrl().
     */
    public static String playingUrl;

    private VoiceMessage voiceMessage;
    private VoicePlayComplatedListener voicePlayComplatedListener;
    private ImageView voiceImage;
    private MessageAdapter adapter;
    private Activity activity;

    public void setVoicePlayComplatedListener(VoicePlayComplatedListener voicePlayComplatedListener) {
        this.voicePlayComplatedListener = voicePlayComplatedListener;
    }

    /**
     * Called after natural completion, with the adapter bound at that time so the caller can
     * refresh the list.
     */
    public interface VoicePlayComplatedListener {
        public void onPlayComplated(MediaPlayer mp, MessageAdapter adapter);
    }

    public static VoicePlayController getInstance() {
        if (instance == null) {
            synchronized (VoicePlayController.class) {
                if (instance == null) {
                    instance = new VoicePlayController();
                }
            }
        }
        return instance;
    }

    /**
     * Must be called before onClick or stopPlayVoice. The context is cast to Activity, and onClick
     * later casts it to BaseActivity, so other contexts fail with ClassCastException.
     */
    public void instance(VoiceMessage message, ImageView voiceImage, MessageAdapter adapter, Context context) {
        this.voiceMessage = message;
        this.adapter = adapter;
        this.voiceImage = voiceImage;
        this.activity = (Activity) context;
        LogUtils.e("VoicePlayController", "instance");
    }

    /**
     * True only when both strings are non-empty, equal and the flag is set. For example,
     * playingUrl "/v/a" with id "/v/a" while playing gives true; after a stop, playingUrl is null,
     * so the result is false.
     */
    public static boolean isPlaying(String playMsgId){
      return  !TextUtils.isEmpty(playingUrl) && !TextUtils.isEmpty(playMsgId) && playMsgId.equals(playingUrl) && isPlaying;

    }

    /**
     * Resets the animation, restores the still icon for the bubble side, stops and releases the
     * player, then clears the shared state. With no bound message or direction it returns before
     * touching the player or the flags.
     */
    public void stopPlayVoice() {
        if (animationDrawable != null){
            // Shows frame index 2 before stopping, so the bubble rests on a fixed frame instead of
            // wherever the animation was.
            animationDrawable.selectDrawable(2);
            animationDrawable.stop();
        }
        if (voiceMessage == null || voiceMessage.getMessageDirection() == null)
            return;
        LogUtils.e("VoicePlayController", "stopPlayVoice->"+(animationDrawable==null));

        if (voiceMessage.getMessageDirection() == MessageDirection.RECIVER) {
            voiceImage.setImageResource(R.mipmap.voice_left_msg_playing_3);
        } else {
            voiceImage.setImageResource(R.mipmap.voice_right_msg_playing_3);
        }
        // On natural completion the listener has already released and nulled mediaPlayer, so this
        // block is skipped. Exceptions from stop or release are logged and swallowed.
        try {
            if (mediaPlayer != null){
                mediaPlayer.stop();
                mediaPlayer.release();
            }

        }catch (Exception e){
            LogUtils.e("VoicePlayController", "stopPlayVoice-Exception->"+e.getMessage());
        }
        isPlaying = false;
        playingUrl = null;
    }

    /**
     * Same player teardown and flag reset as stopPlayVoice, but it does not touch the animation or
     * icon, so it needs no bound view.
     */
    public void release(){
        try {
            if (mediaPlayer != null){
                mediaPlayer.stop();
                mediaPlayer.release();
            }
        }catch (Exception e){
            LogUtils.e("VoicePlayController", "release-Exception->"+e.getMessage());
        }
        isPlaying = false;
        playingUrl = null;
    }

    /**
     * 语音播放
     *
     */
    private void playVoice(String url) {
        LogUtils.e("VoicePlayController", "playVoice");
        playingUrl = voiceMessage.getUrl();
        AudioManager audioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        mediaPlayer = new MediaPlayer();
        //功放
        audioManager.setMode(AudioManager.MODE_NORMAL);
        audioManager.setSpeakerphoneOn(true);
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_RING);
        try {
            mediaPlayer.reset();// 重置为初始状态
            mediaPlayer.setDataSource(url);
            // prepare() is synchronous and blocks the calling thread. A bad source throws into the
            // catch below before start(), so isPlaying stays false.
            mediaPlayer.prepare();
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

                @Override
                public void onCompletion(MediaPlayer mp) {
                    LogUtils.e("VoicePlayController", "onCompletion");
                    // Nulling the field before stopPlayVoice keeps that method from calling stop()
                    // on a player that is already released.
                    mediaPlayer.release();
                    mediaPlayer = null;
                    stopPlayVoice();
                    if (voicePlayComplatedListener != null) {
                        voicePlayComplatedListener.onPlayComplated(mp, adapter);
                    }
                }
            });

            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {

                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    LogUtils.e("VoicePlayController", "onError-what->"+what+"-extra->"+extra);
                    // Returning true marks the error as handled, so MediaPlayer does not also
                    // invoke the completion listener for it.
                    return true;
                }
            });

            // Recorded before start so a later tap on any message can stop this playback through
            // playingController.
            playingController = this;
            mediaPlayer.start();
            isPlaying = true;
            showAnimation();

            if (voiceMessage.getMessageDirection() == MessageDirection.RECIVER) {

            }
        } catch (Exception e) {
            LogUtils.e("VoicePlayController", "playVoice-Exception->"+e.getMessage());
        }

    }

    /**
     * Both icon resources must be frame animations, because getDrawable() is cast to
     * AnimationDrawable. A failure here is caught by playVoice's catch, with the player already
     * started.
     */
    private void showAnimation() {
        LogUtils.e("VoicePlayController", "showAnimation");
        // 语音播放动画
        if (voiceMessage.getMessageDirection() == MessageDirection.RECIVER) {
            voiceImage.setImageResource(R.drawable.voice_from_icon);
        } else {
            voiceImage.setImageResource(R.drawable.voice_to_icon);
        }
        // 开始播放帧动画
        animationDrawable = (AnimationDrawable) voiceImage.getDrawable();
        animationDrawable.start();
    }

    /**
     * For example, tapping message A while A plays only stops it. Tapping B while A plays stops A,
     * then goes on to play B.
     */
    public void onClick() {

        if (isPlaying){
            //点击的是当前播放的
            LogUtils.e("VoicePlayController", "onClick-playMsgId->"+playingUrl+"-->"+voiceMessage.getUrl());
            if (playingUrl != null && playingUrl.equals(voiceMessage.getUrl())){
                playingController.stopPlayVoice();
                return;
            }
            playingController.stopPlayVoice();
        }

        //这里可能是已经下载完成
        if (!TextUtils.isEmpty(voiceMessage.getLocalUrl()) && new File(voiceMessage.getLocalUrl()).exists()){
            LogUtils.e("VoicePlayController", "message.getLocalUrl()->"+voiceMessage.getLocalUrl());
            playVoice(voiceMessage.getLocalUrl());
            return;
        }
        LogUtils.e("VoicePlayController", "message.getUrl()->"+voiceMessage.getUrl());
        // Missing file: shows a toast, downloads to getUrl(), then records that path as localUrl
        // and plays it. An error only logs, so nothing plays.
        if (!new File(voiceMessage.getUrl()).exists()){
            ((BaseActivity)activity).showToast("语音加载中,请稍等");
            ((TIMSoundElem)voiceMessage.getTimElem()).getSoundToFile(voiceMessage.getUrl(), new TIMCallBack() {
                @Override
                public void onError(int i, String s) {
                    //下载失败
                    LogUtils.e("VoicePlayController","download voice error code=" + i + ",msg=" + s);
                }

                @Override
                public void onSuccess() {
                    //下载成功
                    LogUtils.d("VoicePlayController", "download voice success");
                    voiceMessage.setLocalUrl(voiceMessage.getUrl());
                    playVoice(voiceMessage.getUrl());
                }
            });
            return;
        }
        // File already present at getUrl(), for example the SDK path of a sent message, even
        // though localUrl was never set.
        playVoice(voiceMessage.getUrl());
    }
}
