// Stand-in for the Tencent ASR (speech recognition) SDK (vendor download, not served): only the
// members this app calls. Recognition runs on Tencent's servers, which are not reached from here,
// so a start is answered with onFailure.
package com.tencent.aai;

import android.content.Context;

import com.tencent.aai.auth.LocalCredentialProvider;
import com.tencent.aai.exception.ClientException;
import com.tencent.aai.listener.AudioRecognizeResultListener;
import com.tencent.aai.listener.AudioRecognizeStateListener;
import com.tencent.aai.model.AudioRecognizeConfiguration;
import com.tencent.aai.model.AudioRecognizeRequest;

public class AAIClient {
    public static final int ERROR_SERVICE_UNAVAILABLE = -1;

    public AAIClient(Context context, int appId, int projectId, String secretId,
                     LocalCredentialProvider credentialProvider) {
    }

    public void startAudioRecognize(AudioRecognizeRequest request, AudioRecognizeResultListener resultListener,
                                    AudioRecognizeStateListener stateListener,
                                    AudioRecognizeConfiguration configuration) {
        if (resultListener != null) {
            String message = "speech recognition service unavailable";
            // Answers at once on the caller's thread, before this call returns, and ignores the
            // state listener and configuration. The SDK records audio and reports through both
            // listeners.
            resultListener.onFailure(request, new ClientException(ERROR_SERVICE_UNAVAILABLE, message), null, message);
        }
    }

    public void stopAudioRecognize() {
    }

    public void release() {
    }
}
