// Stand-in for XUpdate (com.xuexiang.xupdate, not served by Maven Central; the project holds its two
// default listeners in listener/a): only the members this app and those listeners call, under the
// obfuscated names they use.
package com.xuexiang.xupdate;

import android.content.Context;

/** Starts building one update check. */
public class b {
    private b() {
    }

    public static a_2.c_2 i(Context context) {
        return new a_2.c_2(context);
    }
}
