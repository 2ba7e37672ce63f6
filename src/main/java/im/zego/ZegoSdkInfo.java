/*
 * Constants naming the bundled video SDK library and its version string.
 */
package im.zego;

public final class ZegoSdkInfo {
    public static final String VERSION = "2.19.0.21737";
    public static final String LIBRARY_NAME = "ZegoExpressVideo";
}
