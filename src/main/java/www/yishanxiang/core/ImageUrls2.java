/*
 * Plain static fields that none of the code marks final, so any code may replace them at run time.
 * Readers see whatever value was assigned last.
 */
package www.yishanxiang.core;

/**
 * Addresses of the card pictures that the card lists load, and the debug switch of the API
 * client. The server's picture addresses are not known here; an empty address makes the image
 * loader show the placeholder.
 */
public class ImageUrls2 {

    public static boolean debugMode = false;

    public static String cardImage = "";
    public static String usedCardImage = "";
    public static String vipCardBg = "";
    public static String vipCardAltBg = "";
    public static String vipCardBgUrl = "";
    public static String vipCardStatusTwoBgUrl = "";
}
