// Stand-in for XUpdate (com.xuexiang.xupdate, not served by Maven Central; the project holds its two
// default listeners in listener/a): only the members this app and those listeners call, under the
// obfuscated names they use.
package com.xuexiang.xupdate;

import com.xuexiang.xupdate.entity.UpdateError;

/** Reports failures to XUpdate's failure listener. */
public class c_2 {
    private c_2() {
    }

    public static void t(int code, String message) {
        XUpdate.get().getOnUpdateFailureListener().a(new UpdateError(code, message));
    }
}
