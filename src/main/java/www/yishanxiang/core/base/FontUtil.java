package www.yishanxiang.core.base;

/**
 * The app's typefaces under the name the gift dialog uses; see AppFonts.
 */
public class FontUtil extends AppFonts {
}
