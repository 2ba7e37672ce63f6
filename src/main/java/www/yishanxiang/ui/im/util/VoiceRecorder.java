/*
 * Wraps one MediaRecorder at a time. startRecording makes a new timestamped file in the voice
 * folder and starts the microphone. Then exactly one of stopRecoding (keep the file and get its
 * length) or discardRecording (delete it) ends the take. releaseRecorder is the shared teardown
 * both use, and startTime and voiceFilePath tie a start to its stop.
 */
package www.yishanxiang.ui.im.util;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.SystemClock;

import java.io.File;

import www.yishanxiang.utils.LogUtils;
import www.yishanxiang.utils.StorageUtils;

/**
 * Records one voice message at a time as AMR into the voice folder.
 */
public class VoiceRecorder {

    private final Handler handler;
    private MediaRecorder recorder;
    private boolean isRecording;
    private long startTime;
    /**
     * Path of the latest take; it stays set after stop or discard, so getVoiceFilePath still names
     * the last file.
     */
    private String voiceFilePath;

    public VoiceRecorder(Handler handler) {
        this.handler = handler;
    }

    public MediaRecorder getRecorder() {
        return recorder;
    }

    public String getVoiceFilePath() {
        return voiceFilePath;
    }

    public boolean isRecording() {
        return isRecording;
    }

    /**
     * Starts a new recording; a recording still running is dropped first.
     */
    public String startRecording(Context context) throws Exception {
        // A take that is still open is stopped and its file deleted, so calling start twice keeps
        // only the newer file.
        if (recorder != null) {
            discardRecording();
        }
        File folder = new File(StorageUtils.getVoiceFolder());
        if (!folder.exists()) {
            folder.mkdirs();
        }
        // Named by the current time in milliseconds, so two takes in the same millisecond would
        // share a name.
        voiceFilePath = new File(folder, System.currentTimeMillis() + ".amr").getAbsolutePath();
        recorder = new MediaRecorder();
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
        recorder.setAudioChannels(1);
        recorder.setAudioSamplingRate(8000);
        recorder.setAudioEncodingBitRate(64);
        recorder.setOutputFile(voiceFilePath);
        // prepare must follow every setter and come before start; if either call fails, the
        // exception reaches the caller with recorder already set.
        recorder.prepare();
        recorder.start();
        isRecording = true;
        // elapsedRealtime is not moved by wall-clock changes, so the length computed on stop stays
        // correct.
        startTime = SystemClock.elapsedRealtime();
        return voiceFilePath;
    }

    /**
     * Stops and deletes the recording.
     */
    public void discardRecording() {
        releaseRecorder();
        if (voiceFilePath != null) {
            File file = new File(voiceFilePath);
            if (file.exists()) {
                file.delete();
            }
        }
    }

    /**
     * Stops the recording and returns its length in whole seconds; 0 or less when nothing usable
     * was recorded.
     */
    public int stopRecoding() {
        // Nothing was started, or it was already released, so there is no take to measure.
        if (recorder == null) {
            return 0;
        }
        releaseRecorder();
        File file = new File(voiceFilePath);
        // A missing or empty file counts as no usable take and returns 0.
        if (!file.exists() || file.length() == 0) {
            return 0;
        }
        // Integer division truncates, so a 2.9 s take returns 2 and a take under one second
        // returns 0.
        return (int) ((SystemClock.elapsedRealtime() - startTime) / 1000);
    }

    private void releaseRecorder() {
        // Cleared before the recorder is touched, so isRecording is false even if stop throws.
        isRecording = false;
        if (recorder != null) {
            try {
                // MediaRecorder.stop throws when almost nothing was captured, for example right
                // after start; the catch lets release still run and frees the microphone.
                recorder.stop();
            } catch (Exception e) {
                LogUtils.e("VoiceRecorder", e);
            }
            recorder.release();
            recorder = null;
        }
    }
}
