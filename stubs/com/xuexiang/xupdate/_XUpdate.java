// Stand-in for XUpdate (com.xuexiang.xupdate, not served by Maven Central; the project holds its two
// default listeners in listener/impl): only the members this app and those listeners call.
package com.xuexiang.xupdate;

import com.xuexiang.xupdate.entity.UpdateError;

/** Reports failures to XUpdate's failure listener. */
public class _XUpdate {
    private _XUpdate() {
    }

    public static void onUpdateError(int code, String message) {
        XUpdate.get().getOnUpdateFailureListener().onFailure(new UpdateError(code, message));
    }
}
