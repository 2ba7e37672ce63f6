// Stand-in for XUpdate (com.xuexiang.xupdate, not served by Maven Central; the project holds its two
// default listeners in listener/impl): only the members this app and those listeners call.
package com.xuexiang.xupdate.proxy.impl;

/** The update checker: hooks run around the check request. */
public class DefaultUpdateChecker {

    /** After the check request has answered or failed. */
    public void onAfterCheck() {
    }

    /** Before the check request is sent. */
    public void onBeforeCheck() {
    }
}
