// Stand-in for XUpdate (com.xuexiang.xupdate, not served by Maven Central; the project holds its two
// default listeners in listener/a): only the members this app and those listeners call, under the
// obfuscated names they use.
package com.xuexiang.xupdate.listener;

import com.xuexiang.xupdate.entity.UpdateError;

/**
 * Told of every failure. The app overrides it under both names it knows (the project's default
 * listener overrides a, its application onFailure); the library calls a, which by default hands on
 * to onFailure.
 */
public interface OnUpdateFailureListener {
    default void onFailure(UpdateError error) {
    }

    default void a(UpdateError error) {
        onFailure(error);
    }
}
