/*
 * Keeps chat sign-in state and the set of joined group IDs in static fields. login and logout flip
 * the flag, and logout also forgets every group. joinGroup records a group only while signed in,
 * and updateProfileAndJoinGroup joins, then reports a send failure to its listener.
 */
package com.pridavan.dyzx.utils;

import com.tencent.imsdk.v2.V2TIMMessage;

import java.util.HashSet;
import java.util.Set;

/**
 * Signing in to the chat service and the chat groups joined. The chat SDK here is a stand-in
 * without a server: signing in and joining only record the state, and a message sent on joining
 * reports failure.
 */
public class IMHelper {

    private static boolean loggedIn;
    /**
     * Cleared on logout, so groups must be joined again after relogin.
     */
    private static final Set<String> groups = new HashSet<>();

    public static void initIM() {
        login();
    }

    public static void login() {
        loggedIn = true;
        Logger2.info("IMHelper", "signed in");
    }

    /**
     * Goes through logout, so the joined groups are dropped as well.
     */
    public static void relogin() {
        logout();
        login();
    }

    public static void logout() {
        loggedIn = false;
        groups.clear();
    }

    public static void joinGroup(String groupId) {
        // A join before login, or with a null ID, is ignored without notice.
        if (loggedIn && groupId != null) {
            groups.add(groupId);
        }
    }

    public static void leaveGroup(String groupId) {
        groups.remove(groupId);
    }

    /**
     * Joins the class group and announces it there; the announcement cannot be delivered here, so
     * the listener hears of a failure.
     */
    public static void updateProfileAndJoinGroup(String groupId, boolean announce, SendMessageListener listener) {
        joinGroup(groupId);
        // A null listener is skipped; otherwise it always gets onFailed with code -1, never
        // onSuccess.
        if (listener != null) {
            listener.onFailed("chat service unavailable", -1);
        }
    }

    public interface SendMessageListener {
        void onSuccess(V2TIMMessage message);

        void onFailed(String error, int code);
    }
}
