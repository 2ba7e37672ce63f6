package www.yishanxiang.core.base;

/**
 * The app's typefaces under the name some cells use; see AppFonts.
 */
public class FontManager extends AppFonts {
}
