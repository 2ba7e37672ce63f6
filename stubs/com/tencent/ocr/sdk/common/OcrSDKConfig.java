// Stand-in for the Tencent OCR SDK (vendor download, not served): the keys and default mode of the
// SDK.
package com.tencent.ocr.sdk.common;

public class OcrSDKConfig {
    private String secretId;
    private String secretKey;
    private String tempToken;
    private OcrType ocrType;
    private OcrModeType modeType;

    private OcrSDKConfig() {
    }

    public static Builder newBuilder(String secretId, String secretKey, String tempToken) {
        Builder builder = new Builder();
        builder.config.secretId = secretId;
        builder.config.secretKey = secretKey;
        builder.config.tempToken = tempToken;
        return builder;
    }

    public static class Builder {
        private final OcrSDKConfig config = new OcrSDKConfig();

        public Builder ocrType(OcrType ocrType) {
            config.ocrType = ocrType;
            return this;
        }

        public Builder setModeType(OcrModeType modeType) {
            config.modeType = modeType;
            return this;
        }

        public OcrSDKConfig build() {
            return config;
        }
    }
}
