// Stand-in for XUpdate (com.xuexiang.xupdate, not served by Maven Central; the project holds its two
// default listeners in listener/a): only the members this app and those listeners call, under the
// obfuscated names they use.
package com.xuexiang.xupdate.proxy.impl;

/** The update checker: hooks run around the check request. */
public class d_2 {

    /** After the check request has answered or failed. */
    public void d() {
    }

    /** Before the check request is sent. */
    public void i() {
    }
}
