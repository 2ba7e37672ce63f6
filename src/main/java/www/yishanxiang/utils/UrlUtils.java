package www.yishanxiang.utils;

/**
 * Tells web addresses from local file paths.
 */
public class UrlUtils {

    public static boolean isUrl(String text) {
        return text != null && (text.startsWith("http://") || text.startsWith("https://"));
    }
}
