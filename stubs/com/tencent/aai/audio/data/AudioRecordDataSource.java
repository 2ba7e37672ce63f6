// Stand-in for the Tencent ASR SDK (vendor download, not served): the microphone audio source of
// a recognition request.
package com.tencent.aai.audio.data;

public class AudioRecordDataSource {
    private final boolean saveAudio;

    /** @param saveAudio whether the recording is also kept in a file */
    public AudioRecordDataSource(boolean saveAudio) {
        this.saveAudio = saveAudio;
    }
}
