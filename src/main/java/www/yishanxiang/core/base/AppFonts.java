/*
 * Loads the regular and bold typefaces once, when the class initializes, and exposes them under
 * many alias fields, so screens written against different names share the same two objects. It
 * also builds StateListDrawable backgrounds that show a pressed layer while touched, all through
 * pressedSelector. The typeface fields are set only during class initialization. If
 * ApplicationLoader.context is still null at that moment, the fallbacks stay for the life of the
 * process.
 */
package www.yishanxiang.core.base;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.utils.AndroidUtilities;

/**
 * The app's two typefaces (Source Han Sans SC regular and bold, from assets/fonts) under the names
 * the screens use, and the pressed-state backgrounds of buttons. Without the font files the
 * system's default and bold typefaces stand in.
 */
public class AppFonts {

    /**
     * Colour of the pressed layer used by the bar, no-limit and rect selectors.
     */
    private static final int PRESSED_COLOR = 0x0f000000;

    /**
     * Declaration order matters: these two must be initialized before the aliases below read them,
     * or the aliases would copy null.
     */
    public static Typeface typefaceRegular = load("fonts/SourceHanSansSC-Regular.otf", Typeface.DEFAULT);
    public static Typeface typefaceBold = load("fonts/SourceHanSansSC-Bold.otf", Typeface.DEFAULT_BOLD);

    // regular text
    public static Typeface typeface = typefaceRegular;
    /**
     * Each alias copies the reference at class initialization. Assigning a new value to
     * typefaceRegular later does not change any alias.
     */
    public static Typeface defaultTypeface = typefaceRegular;
    public static Typeface DEFAULT_FONT = typefaceRegular;
    public static Typeface NORMAL = typefaceRegular;
    public static Typeface normal = typefaceRegular;
    public static Typeface normalFont = typefaceRegular;
    public static Typeface normalTypeface = typefaceRegular;
    public static Typeface regular = typefaceRegular;
    public static Typeface regularTypeface = typefaceRegular;
    public static Typeface textFont = typefaceRegular;
    public static Typeface textTypeface = typefaceRegular;
    public static Typeface bodyFont = typefaceRegular;
    public static Typeface bodyTypeface = typefaceRegular;
    public static Typeface contentTypeface = typefaceRegular;
    public static Typeface cjkTypeface = typefaceRegular;
    public static Typeface buttonTypeface = typefaceRegular;
    public static Typeface dialogTypeface = typefaceRegular;
    public static Typeface labelTypeface = typefaceRegular;
    public static Typeface mainTypeface = typefaceRegular;
    public static Typeface nameTypeface = typefaceRegular;
    public static Typeface userNameTypeface = typefaceRegular;
    public static Typeface primaryTypeface = typefaceRegular;
    public static Typeface secondaryTypeface = typefaceRegular;
    public static Typeface subtitleTypeface = typefaceRegular;
    public static Typeface timeTypeface = typefaceRegular;
    public static Typeface symbolFont = typefaceRegular;

    // titles, amounts and emphasis
    public static Typeface bold = typefaceBold;
    /**
     * Aliases of the bold face. "medium" also maps to bold, since no medium weight is loaded.
     */
    public static Typeface boldTypeface = typefaceBold;
    public static Typeface medium = typefaceBold;
    public static Typeface TITLE = typefaceBold;
    public static Typeface titleFont = typefaceBold;
    public static Typeface titleTypeface = typefaceBold;
    public static Typeface headingTypeface = typefaceBold;
    public static Typeface emphasis = typefaceBold;
    public static Typeface emphasisTypeface = typefaceBold;
    public static Typeface emphasized = typefaceBold;
    public static Typeface highlightTypeface = typefaceBold;
    public static Typeface selectedTypeface = typefaceBold;
    public static Typeface amount = typefaceBold;
    public static Typeface amountTypeface = typefaceBold;
    public static Typeface numberTypeface = typefaceBold;

    /**
     * Returns the fallback when no context exists yet, or when Typeface.createFromAsset throws
     * because the asset cannot be read.
     */
    private static Typeface load(String assetPath, Typeface fallback) {
        Context context = ApplicationLoader.context;
        if (context == null) {
            return fallback;
        }
        try {
            return Typeface.createFromAsset(context.getAssets(), assetPath);
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    /**
     * StateListDrawable uses the first state set that matches, and an empty set matches every
     * state. The pressed entry must therefore be added first; in reverse order the pressed look
     * would never show.
     */
    private static Drawable pressedSelector(Drawable pressed, Drawable normal) {
        StateListDrawable drawable = new StateListDrawable();
        drawable.addState(new int[]{android.R.attr.state_pressed}, pressed);
        drawable.addState(new int[]{}, normal);
        return drawable;
    }

    private static GradientDrawable roundRect(float radius, int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(radius);
        drawable.setColor(color);
        return drawable;
    }

    /**
     * Transparent, greyed while pressed; for action bar buttons.
     */
    public static Drawable createBarSelectorDrawable() {
        // A radius of 0 gives square corners.
        return createBarSelectorDrawable(0);
    }

    /**
     * Transparent, greyed while pressed, with corners of the given radius in pixels.
     */
    public static Drawable createBarSelectorDrawable(int radius) {
        // Unlike createSelectorRectFDrawable, this radius is taken as pixels and is not converted
        // from dp.
        return pressedSelector(roundRect(radius, PRESSED_COLOR), new ColorDrawable(0));
    }

    /**
     * Transparent, greyed while pressed, not clipped to any shape.
     */
    public static Drawable createSelectorNoLimitDrawable() {
        // Builds the same drawable as createSelectorRectDrawable: a flat pressed colour over a
        // transparent normal state.
        return pressedSelector(new ColorDrawable(PRESSED_COLOR), new ColorDrawable(0));
    }

    /**
     * Transparent rectangle, greyed while pressed.
     */
    public static Drawable createSelectorRectDrawable() {
        return pressedSelector(new ColorDrawable(PRESSED_COLOR), new ColorDrawable(0));
    }

    /**
     * Rounded rectangle in the given colour, darker while pressed. The radii (top-left,
     * top-right, bottom-right, bottom-left) are in dp.
     */
    public static Drawable createSelectorRectFDrawable(float topLeft, float topRight, float bottomRight, float bottomLeft, int color) {
        // GradientDrawable.setCornerRadii takes an x and a y radius per corner, in the order
        // top-left, top-right, bottom-right, bottom-left. Each value is given twice, so every
        // corner is a circular arc.
        float[] radii = {AndroidUtilities.dp(topLeft), AndroidUtilities.dp(topLeft), AndroidUtilities.dp(topRight), AndroidUtilities.dp(topRight),
                AndroidUtilities.dp(bottomRight), AndroidUtilities.dp(bottomRight), AndroidUtilities.dp(bottomLeft), AndroidUtilities.dp(bottomLeft)};
        GradientDrawable normal = new GradientDrawable();
        normal.setCornerRadii(radii);
        normal.setColor(color);
        GradientDrawable pressed = new GradientDrawable();
        pressed.setCornerRadii(radii);
        pressed.setColor(darker(color));
        return pressedSelector(pressed, normal);
    }

    /**
     * Scales red, green and blue by 0.9 and truncates, leaving alpha unchanged; the unsigned shift
     * keeps alpha from sign-extending. For example, 0xFFFFFFFF gives 255 * 0.9 = 229.5, truncated
     * to 229 (0xE5), so the result is 0xFFE5E5E5.
     */
    private static int darker(int color) {
        int a = color >>> 24;
        int r = (int) (((color >> 16) & 0xff) * 0.9f);
        int g = (int) (((color >> 8) & 0xff) * 0.9f);
        int b = (int) ((color & 0xff) * 0.9f);
        return (a << 24) | (r << 16) | (g << 8) | b;
    }
}
