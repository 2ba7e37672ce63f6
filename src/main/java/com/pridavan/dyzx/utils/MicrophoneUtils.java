/*
 * Checks and requests the record-audio permission, reports whether the microphone is taken, and
 * mutes it, using the activity's context and the AudioManager fetched once in the constructor.
 * isMicrophoneInUse only reads the audio mode and the active recordings. isMicrophoneBusy opens
 * and starts a short-lived recorder to probe the microphone, so it depends on the permission being
 * granted.
 */
package com.pridavan.dyzx.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * The microphone: the record permission, whether something is recording, and muting it.
 */
public class MicrophoneUtils {

    /**
     * The activity's permission-result callback receives this code for the record-audio request.
     */
    private static final int REQUEST_CODE = 1001;
    private final Context context;
    private final AudioManager audioManager;

    public MicrophoneUtils(Activity activity) {
        this.context = activity;
        this.audioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
    }

    public boolean hasAudioPermission() {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;
    }

    public void requestAudioPermission(Activity activity) {
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.RECORD_AUDIO}, REQUEST_CODE);
    }

    /**
     * True while another recording or a call holds the microphone.
     */
    public boolean isMicrophoneInUse() {
        // A call or communication mode counts as in use even when no recording is listed. A null
        // AudioManager gives false.
        return audioManager != null && (audioManager.getMode() == AudioManager.MODE_IN_COMMUNICATION
                || audioManager.getMode() == AudioManager.MODE_IN_CALL
                || !audioManager.getActiveRecordingConfigurations().isEmpty());
    }

    /**
     * True when the microphone cannot be opened for recording now.
     */
    @SuppressWarnings("MissingPermission")
    public boolean isMicrophoneBusy() {
        // Without the permission the probe could not open the microphone, so it reports not busy
        // instead of trying.
        if (!hasAudioPermission()) {
            return false;
        }
        AudioRecord record = null;
        try {
            int size = AudioRecord.getMinBufferSize(16000, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
            // Opens a 16 kHz mono 16-bit PCM recorder on the MIC source. The buffer is at least
            // 2048 bytes, which also covers getMinBufferSize returning a negative error code.
            record = new AudioRecord(MediaRecorder.AudioSource.MIC, 16000, AudioFormat.CHANNEL_IN_MONO,
                    AudioFormat.ENCODING_PCM_16BIT, Math.max(size, 2048));
            if (record.getState() != AudioRecord.STATE_INITIALIZED) {
                return true;
            }
            record.startRecording();
            // A recorder that starts but does not reach RECORDSTATE_RECORDING reads as busy.
            return record.getRecordingState() != AudioRecord.RECORDSTATE_RECORDING;
        } catch (Exception e) {
            return true;
        } finally {
            if (record != null) {
                // Runs on every return path, including the early ones, so the probe never keeps
                // the microphone open.
                record.release();
            }
        }
    }

    /**
     * Mutes the microphone; true when it is muted afterwards.
     */
    public boolean disableMicrophone() {
        if (audioManager == null) {
            return false;
        }
        audioManager.setMicrophoneMute(true);
        // Reads the mute state back, because setMicrophoneMute returns nothing.
        return audioManager.isMicrophoneMute();
    }
}
