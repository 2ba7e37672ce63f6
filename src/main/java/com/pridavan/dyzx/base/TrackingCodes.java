/*
 * Holds process-wide values in public static fields that any class may read or reassign, plus a
 * nested set of event code strings. String fields without an initializer start as null, while
 * pageSource, sessionId and logTag start as empty strings.
 */
package com.pridavan.dyzx.base;

import java.util.List;

public class TrackingCodes {
    public static String pageSource = "";
    public static String referrer;
    public static String deviceToken;
    public static String channelId;
    public static String sessionId = "";
    /**
     * Starts null and is separate from the alias fields below. Those copy the reference in
     * DimenList.dimens when this class initializes, so a later reassignment of DimenList.dimens is
     * not seen through them, though changes inside that same list are.
     */
    public static List<Integer> dpInPixels = null;
    public static String logTag = "";
    // Other names of the dp-to-pixel table (see DimenList): entry i is i dp in pixels.
    public static List<Integer> dpSizes = DimenList.dimens, dpValues = DimenList.dimens,
            dimensionValues = DimenList.dimens, dpMap = DimenList.dimens,
            dpPixels = DimenList.dimens, dpCache = DimenList.dimens, dpToPx = DimenList.dimens,
            dimens = DimenList.dimens, sizes = DimenList.dimens,
            pixelSizes = DimenList.dimens, sizeMap = DimenList.dimens,
            dimensions = DimenList.dimens;
    /**
     * These four stay null until some caller assigns them.
     */
    public static String aiToken;
    public static String accessKeyId;
    public static String accessKeySecret;
    public static String securityToken;

    /**
     * Each code is "A" followed by the digits in its field name; for example, code2000010 holds
     * "A2000010". None is final, so a reassignment changes the value for every reader.
     */
    public static class EventCodes {
        public static String code200006 = "A200006";
        public static String code200007 = "A200007";
        public static String code200008 = "A200008";
        public static String code200009 = "A200009";
        public static String code2000010 = "A2000010";
        public static String code2000011 = "A2000011";

        public static String code100001 = "A100001";
        public static String code100002 = "A100002";
        public static String code100003 = "A100003";
        public static String code100004 = "A100004";
        public static String code100005 = "A100005";
        public static String code100006 = "A100006";

        public static String code100007 = "A100007";
        public static String code100008 = "A100008";
        public static String code100009 = "A100009";
        public static String code1000010 = "A1000010";
        public static String code1000011 = "A1000011";
        public static String code1000012 = "A1000012";
        public static String code1000013 = "A1000013";
        public static String code1000014 = "A1000014";
        public static String code1000015 = "A1000015";
        public static String code1000016 = "A1000016";

        public static String code1000017 = "A1000017";
        public static String code1000018 = "A1000018";
        public static String code1000019 = "A1000019";
        public static String code1000020 = "A1000020";
        public static String code1000021 = "A1000021";
        public static String code1000022 = "A1000022";
        public static String code1000023 = "A1000023";

        public static String code200001 = "A200001";
        public static String code200002 = "A200002";
        public static String code200003 = "A200003";
        public static String code200004 = "A200004";
    }

}
