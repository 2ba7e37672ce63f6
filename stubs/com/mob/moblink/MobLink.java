// Stand-in for MobLink (com.mob.moblink, not served by Maven Central): only the members this app calls.
package com.mob.moblink;

/**
 * Scenes are restored from links resolved by Mob's servers, which cannot be reached here, so the
 * listener is kept but never called.
 */
public final class MobLink {

    private static volatile RestoreSceneListener restoreSceneListener;

    private MobLink() {
    }

    public static void setRestoreSceneListener(RestoreSceneListener listener) {
        restoreSceneListener = listener;
    }
}
