// Stand-in for the Getui push SDK (com.getui:gtsdk, not served by Maven Central): only the members this app calls.
package com.igexin.sdk.message;

/**
 * A message the push service delivers to GTIntentService. The stand-in never delivers one.
 */
public class GTCmdMessage {
}
