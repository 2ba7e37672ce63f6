// Stand-in for the Tencent ASR SDK (vendor download, not served): holds the secret used to sign
// requests.
package com.tencent.aai.auth;

public class LocalCredentialProvider {
    private final String secretKey;

    public LocalCredentialProvider(String secretKey) {
        this.secretKey = secretKey;
    }
}
