// Stand-in for MobSDK (com.mob, not served by Maven Central): only the members this app calls.
package com.mob;

import android.content.Context;

/**
 * Holds the app context for Mob's products (ShareSDK, MobLink). The policy grant only allows the
 * SDK to talk to Mob's servers, which the stand-in never does; it is kept as given.
 */
public final class MobSDK {

    private static volatile Context context;
    private static volatile boolean policyGranted;

    private MobSDK() {
    }

    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }

    public static void submitPolicyGrantResult(boolean granted) {
        policyGranted = granted;
    }
}
