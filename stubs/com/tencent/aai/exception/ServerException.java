// Stand-in for the Tencent ASR SDK (vendor download, not served): an error reported by the
// recognition server.
package com.tencent.aai.exception;

public class ServerException extends Exception {
    private final int code;

    public ServerException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
