// Stand-in for the Tencent ASR SDK (vendor download, not served): recording options of a
// recognition.
package com.tencent.aai.model;

public class AudioRecognizeConfiguration {
    private boolean silentDetectTimeOut = true;
    private int audioFlowSilenceTimeOut;
    private int minVolumeCallbackTime;

    private AudioRecognizeConfiguration() {
    }

    public static class Builder {
        private final AudioRecognizeConfiguration configuration = new AudioRecognizeConfiguration();

        public Builder setSilentDetectTimeOut(boolean silentDetectTimeOut) {
            configuration.silentDetectTimeOut = silentDetectTimeOut;
            return this;
        }

        public Builder audioFlowSilenceTimeOut(int timeOutMillis) {
            configuration.audioFlowSilenceTimeOut = timeOutMillis;
            return this;
        }

        public Builder minVolumeCallbackTime(int millis) {
            configuration.minVolumeCallbackTime = millis;
            return this;
        }

        public AudioRecognizeConfiguration build() {
            return configuration;
        }
    }
}
