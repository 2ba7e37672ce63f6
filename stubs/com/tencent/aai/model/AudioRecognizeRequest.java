// Stand-in for the Tencent ASR SDK (vendor download, not served): the options of one recognition.
package com.tencent.aai.model;

import com.tencent.aai.audio.data.AudioRecordDataSource;

public class AudioRecognizeRequest {
    private AudioRecordDataSource dataSource;
    private int filterDirty;
    private int filterModal;
    private int filterPunc;
    private int convertNumMode = 1;
    private int needvad = 1;

    private AudioRecognizeRequest() {
    }

    public static class Builder {
        private final AudioRecognizeRequest request = new AudioRecognizeRequest();

        public Builder pcmAudioDataSource(AudioRecordDataSource dataSource) {
            request.dataSource = dataSource;
            return this;
        }

        public Builder setFilterDirty(int filterDirty) {
            request.filterDirty = filterDirty;
            return this;
        }

        public Builder setFilterModal(int filterModal) {
            request.filterModal = filterModal;
            return this;
        }

        public Builder setFilterPunc(int filterPunc) {
            request.filterPunc = filterPunc;
            return this;
        }

        public Builder setConvert_num_mode(int convertNumMode) {
            request.convertNumMode = convertNumMode;
            return this;
        }

        public Builder setNeedvad(int needvad) {
            request.needvad = needvad;
            return this;
        }

        public AudioRecognizeRequest build() {
            return request;
        }
    }
}
