// Stand-in for XUpdate (com.xuexiang.xupdate, not served by Maven Central; the project holds its two
// default listeners in listener/impl): only the members this app and those listeners call.
package com.xuexiang.xupdate.entity;

/**
 * A failed check, download or install. Codes: 2000 request failed, 2001 not on Wi-Fi, 2004 no new
 * version, 2005 empty answer, 2006 answer not understood, 4000 download failed, 5000 install failed.
 */
public class UpdateError extends Throwable {
    private final int code;

    public UpdateError(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    @Override
    public String toString() {
        return "UpdateError{code=" + code + ", message='" + getMessage() + "'}";
    }
}
